/*
 * Binds R.layout.dialog_buy_payment_balance (trial aircraft final payment): content text, fee amount and the two buttons.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class DialogBuyPaymentBalanceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvBuyPaymentBalanceContent;

  @NonNull
  public final TextView tvPaymentFeeAmount;

  @NonNull
  public final TextView tvBuyYet;

  @NonNull
  public final TextView tvBuyNow;

  private DialogBuyPaymentBalanceBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvBuyPaymentBalanceContent,
      @NonNull TextView tvPaymentFeeAmount,
      @NonNull TextView tvBuyYet,
      @NonNull TextView tvBuyNow) {
    this.rootView = rootView;
    this.tvBuyPaymentBalanceContent = tvBuyPaymentBalanceContent;
    this.tvPaymentFeeAmount = tvPaymentFeeAmount;
    this.tvBuyYet = tvBuyYet;
    this.tvBuyNow = tvBuyNow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuyPaymentBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyPaymentBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_buy_payment_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyPaymentBalanceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvBuyPaymentBalanceContent;
      TextView tvBuyPaymentBalanceContent = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyPaymentBalanceContent == null) {
        break missingId;
      }

      id = R.id.tvPaymentFeeAmount;
      TextView tvPaymentFeeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentFeeAmount == null) {
        break missingId;
      }

      id = R.id.tvBuyYet;
      TextView tvBuyYet = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyYet == null) {
        break missingId;
      }

      id = R.id.tvBuyNow;
      TextView tvBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyNow == null) {
        break missingId;
      }

      return new DialogBuyPaymentBalanceBinding((RelativeLayout) rootView, tvBuyPaymentBalanceContent, tvPaymentFeeAmount, tvBuyYet, tvBuyNow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
