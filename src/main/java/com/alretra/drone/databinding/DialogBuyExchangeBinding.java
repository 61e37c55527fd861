/*
 * Binds R.layout.dialog_buy_exchange (care-free exchange purchase dialog): title, terms text, price row, agreement row and the two buttons.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class DialogBuyExchangeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvTestDeviceTitle;

  @NonNull
  public final TextView tvBuyExchangeContent;

  @NonNull
  public final View rlBuyExchangeLine;

  @NonNull
  public final RelativeLayout rlBuyExchangeAmount;

  @NonNull
  public final TextView tvBuyExchangeAmount;

  @NonNull
  public final LinearLayout llBuyExchangeRoot;

  @NonNull
  public final ImageView imgBuyExchangeState;

  @NonNull
  public final TextView tvBuyYet;

  @NonNull
  public final TextView tvBuyNow;

  private DialogBuyExchangeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvTestDeviceTitle,
      @NonNull TextView tvBuyExchangeContent,
      @NonNull View rlBuyExchangeLine,
      @NonNull RelativeLayout rlBuyExchangeAmount,
      @NonNull TextView tvBuyExchangeAmount,
      @NonNull LinearLayout llBuyExchangeRoot,
      @NonNull ImageView imgBuyExchangeState,
      @NonNull TextView tvBuyYet,
      @NonNull TextView tvBuyNow) {
    this.rootView = rootView;
    this.tvTestDeviceTitle = tvTestDeviceTitle;
    this.tvBuyExchangeContent = tvBuyExchangeContent;
    this.rlBuyExchangeLine = rlBuyExchangeLine;
    this.rlBuyExchangeAmount = rlBuyExchangeAmount;
    this.tvBuyExchangeAmount = tvBuyExchangeAmount;
    this.llBuyExchangeRoot = llBuyExchangeRoot;
    this.imgBuyExchangeState = imgBuyExchangeState;
    this.tvBuyYet = tvBuyYet;
    this.tvBuyNow = tvBuyNow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuyExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_buy_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyExchangeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvTestDeviceTitle;
      TextView tvTestDeviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTestDeviceTitle == null) {
        break missingId;
      }

      id = R.id.tvBuyExchangeContent;
      TextView tvBuyExchangeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyExchangeContent == null) {
        break missingId;
      }

      id = R.id.rlBuyExchangeLine;
      View rlBuyExchangeLine = ViewBindings.findChildViewById(rootView, id);
      if (rlBuyExchangeLine == null) {
        break missingId;
      }

      id = R.id.rlBuyExchangeAmount;
      RelativeLayout rlBuyExchangeAmount = ViewBindings.findChildViewById(rootView, id);
      if (rlBuyExchangeAmount == null) {
        break missingId;
      }

      id = R.id.tvBuyExchangeAmount;
      TextView tvBuyExchangeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyExchangeAmount == null) {
        break missingId;
      }

      id = R.id.llBuyExchangeRoot;
      LinearLayout llBuyExchangeRoot = ViewBindings.findChildViewById(rootView, id);
      if (llBuyExchangeRoot == null) {
        break missingId;
      }

      id = R.id.imgBuyExchangeState;
      ImageView imgBuyExchangeState = ViewBindings.findChildViewById(rootView, id);
      if (imgBuyExchangeState == null) {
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

      return new DialogBuyExchangeBinding((RelativeLayout) rootView, tvTestDeviceTitle, tvBuyExchangeContent, rlBuyExchangeLine, rlBuyExchangeAmount, tvBuyExchangeAmount, llBuyExchangeRoot, imgBuyExchangeState, tvBuyYet, tvBuyNow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
