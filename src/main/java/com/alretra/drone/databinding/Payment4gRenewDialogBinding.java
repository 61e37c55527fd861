/*
 * Binds R.layout.payment_4g_renew_dialog, rooted in a PercentRelativeLayout, to eight required
 * child views: a PercentLinearLayout, a plain View, a RelativeLayout, a ScrollView and four
 * TextViews. inflate builds the hierarchy and passes it to bind. bind looks up each child by id in
 * a fixed order and either constructs the binding or throws a NullPointerException naming the
 * first missing id. The fields refer to the live views in the hierarchy, so changes made through
 * them show in the displayed layout.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout;
import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.drone.R;

public final class Payment4gRenewDialogBinding implements ViewBinding {
  /**
   * Root type comes from the hubsanlib percent widgets; bind casts to PercentRelativeLayout, so
   * the layout's root must be that class or a subclass.
   */
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final PercentLinearLayout llDialog;

  /**
   * Typed as plain View, so a view of any class at rlBuyExchangeLine passes the lookup.
   */
  @NonNull
  public final View rlBuyExchangeLine;

  @NonNull
  public final RelativeLayout rlPaymentFeeAmount;

  /**
   * The lookup matches only by id; the ScrollView type is enforced by the cast on assignment in
   * bind.
   */
  @NonNull
  public final ScrollView svTermsContent;

  @NonNull
  public final TextView tvBuyNow;

  @NonNull
  public final TextView tvBuyPaymentBalanceContent;

  @NonNull
  public final TextView tvBuyYet;

  @NonNull
  public final TextView tvPaymentFeeAmount;

  /**
   * Stores the references bind found; it performs no checks of its own.
   */
  private Payment4gRenewDialogBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull PercentLinearLayout llDialog, @NonNull View rlBuyExchangeLine,
      @NonNull RelativeLayout rlPaymentFeeAmount, @NonNull ScrollView svTermsContent,
      @NonNull TextView tvBuyNow, @NonNull TextView tvBuyPaymentBalanceContent,
      @NonNull TextView tvBuyYet, @NonNull TextView tvPaymentFeeAmount) {
    this.rootView = rootView;
    this.llDialog = llDialog;
    this.rlBuyExchangeLine = rlBuyExchangeLine;
    this.rlPaymentFeeAmount = rlPaymentFeeAmount;
    this.svTermsContent = svTermsContent;
    this.tvBuyNow = tvBuyNow;
    this.tvBuyPaymentBalanceContent = tvBuyPaymentBalanceContent;
    this.tvBuyYet = tvBuyYet;
    this.tvPaymentFeeAmount = tvPaymentFeeAmount;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Payment4gRenewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Payment4gRenewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params. A true attachToParent with a null parent
    // reaches addView on null.
    View root = inflater.inflate(R.layout.payment_4g_renew_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Payment4gRenewDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order. For example, if tvBuyNow and tvPaymentFeeAmount are both
      // absent, the exception names tvBuyNow.
      id = R.id.llDialog;
      PercentLinearLayout llDialog = ViewBindings.findChildViewById(rootView, id);
      if (llDialog == null) {
        break missingId;
      }

      id = R.id.rlBuyExchangeLine;
      View rlBuyExchangeLine = ViewBindings.findChildViewById(rootView, id);
      if (rlBuyExchangeLine == null) {
        break missingId;
      }

      id = R.id.rlPaymentFeeAmount;
      RelativeLayout rlPaymentFeeAmount = ViewBindings.findChildViewById(rootView, id);
      if (rlPaymentFeeAmount == null) {
        break missingId;
      }

      id = R.id.svTermsContent;
      ScrollView svTermsContent = ViewBindings.findChildViewById(rootView, id);
      if (svTermsContent == null) {
        break missingId;
      }

      id = R.id.tvBuyNow;
      TextView tvBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyNow == null) {
        break missingId;
      }

      id = R.id.tvBuyPaymentBalanceContent;
      TextView tvBuyPaymentBalanceContent = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyPaymentBalanceContent == null) {
        break missingId;
      }

      id = R.id.tvBuyYet;
      TextView tvBuyYet = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyYet == null) {
        break missingId;
      }

      id = R.id.tvPaymentFeeAmount;
      TextView tvPaymentFeeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentFeeAmount == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root is cast here, so a root of another
      // class throws ClassCastException.
      return new Payment4gRenewDialogBinding((PercentRelativeLayout) rootView, llDialog,
          rlBuyExchangeLine, rlPaymentFeeAmount, svTermsContent, tvBuyNow,
          tvBuyPaymentBalanceContent, tvBuyYet, tvPaymentFeeAmount);
    }
    // id keeps the value set just before the failed lookup; getResourceName throws
    // Resources.NotFoundException if that id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
