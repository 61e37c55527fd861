/*
 * Binds R.layout.dialog_buy_experience_machine (trial aircraft purchase): tip, deposit and final-payment rows with their check marks, and the two buttons.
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

public final class DialogBuyExperienceMachineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvBuyExperienceMachineTip;

  @NonNull
  public final LinearLayout llBuyExchangeRoot;

  @NonNull
  public final ImageView imgBuyCareRefreshState;

  @NonNull
  public final TextView tvBuyExchangeAmount;

  @NonNull
  public final LinearLayout llBuyFinalPaymentRoot;

  @NonNull
  public final ImageView imgBuyFinalPaymentState;

  @NonNull
  public final TextView tvBuyFinalPaymentAmount;

  @NonNull
  public final TextView tvBuyYet;

  @NonNull
  public final TextView tvBuyNow;

  private DialogBuyExperienceMachineBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvBuyExperienceMachineTip,
      @NonNull LinearLayout llBuyExchangeRoot,
      @NonNull ImageView imgBuyCareRefreshState,
      @NonNull TextView tvBuyExchangeAmount,
      @NonNull LinearLayout llBuyFinalPaymentRoot,
      @NonNull ImageView imgBuyFinalPaymentState,
      @NonNull TextView tvBuyFinalPaymentAmount,
      @NonNull TextView tvBuyYet,
      @NonNull TextView tvBuyNow) {
    this.rootView = rootView;
    this.tvBuyExperienceMachineTip = tvBuyExperienceMachineTip;
    this.llBuyExchangeRoot = llBuyExchangeRoot;
    this.imgBuyCareRefreshState = imgBuyCareRefreshState;
    this.tvBuyExchangeAmount = tvBuyExchangeAmount;
    this.llBuyFinalPaymentRoot = llBuyFinalPaymentRoot;
    this.imgBuyFinalPaymentState = imgBuyFinalPaymentState;
    this.tvBuyFinalPaymentAmount = tvBuyFinalPaymentAmount;
    this.tvBuyYet = tvBuyYet;
    this.tvBuyNow = tvBuyNow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuyExperienceMachineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyExperienceMachineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_buy_experience_machine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyExperienceMachineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvBuyExperienceMachineTip;
      TextView tvBuyExperienceMachineTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyExperienceMachineTip == null) {
        break missingId;
      }

      id = R.id.llBuyExchangeRoot;
      LinearLayout llBuyExchangeRoot = ViewBindings.findChildViewById(rootView, id);
      if (llBuyExchangeRoot == null) {
        break missingId;
      }

      id = R.id.imgBuyCareRefreshState;
      ImageView imgBuyCareRefreshState = ViewBindings.findChildViewById(rootView, id);
      if (imgBuyCareRefreshState == null) {
        break missingId;
      }

      id = R.id.tvBuyExchangeAmount;
      TextView tvBuyExchangeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyExchangeAmount == null) {
        break missingId;
      }

      id = R.id.llBuyFinalPaymentRoot;
      LinearLayout llBuyFinalPaymentRoot = ViewBindings.findChildViewById(rootView, id);
      if (llBuyFinalPaymentRoot == null) {
        break missingId;
      }

      id = R.id.imgBuyFinalPaymentState;
      ImageView imgBuyFinalPaymentState = ViewBindings.findChildViewById(rootView, id);
      if (imgBuyFinalPaymentState == null) {
        break missingId;
      }

      id = R.id.tvBuyFinalPaymentAmount;
      TextView tvBuyFinalPaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyFinalPaymentAmount == null) {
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

      return new DialogBuyExperienceMachineBinding((RelativeLayout) rootView, tvBuyExperienceMachineTip, llBuyExchangeRoot, imgBuyCareRefreshState, tvBuyExchangeAmount, llBuyFinalPaymentRoot, imgBuyFinalPaymentState, tvBuyFinalPaymentAmount, tvBuyYet, tvBuyNow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
