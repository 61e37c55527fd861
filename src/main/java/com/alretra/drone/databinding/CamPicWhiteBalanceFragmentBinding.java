/*
 * Wraps the inflated cam_pic_white_balance_fragment layout and exposes a ScrollView, two
 * LinearLayouts and three TextViews as typed fields. Both inflate overloads produce the tree and
 * call bind. bind looks up the six children in a fixed order and builds the binding only when all
 * exist and the root is a LinearLayout; otherwise it throws with the first missing id.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

/**
 * Every field is final and non-null after bind, and the private constructor means no other path
 * can produce a partly filled instance.
 */
public final class CamPicWhiteBalanceFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView camScaleView;

  /**
   * First of three TextViews (zinoWhiteBalanceFineDay, zinoWhiteBalanceOrdinary,
   * zinoWhiteBalanceOvercast). bind only finds them and leaves their text and listeners to the
   * caller.
   */
  @NonNull
  public final TextView zinoWhiteBalanceFineDay;

  /**
   * zinoWhiteBalanceLay and zinoWhiteBalanceLinearLayout are two distinct LinearLayouts with
   * separate ids, and both must be present.
   */
  @NonNull
  public final LinearLayout zinoWhiteBalanceLay;

  @NonNull
  public final LinearLayout zinoWhiteBalanceLinearLayout;

  @NonNull
  public final TextView zinoWhiteBalanceOrdinary;

  @NonNull
  public final TextView zinoWhiteBalanceOvercast;

  /**
   * Stores the arguments unchecked, in the same order bind passes them. Two LinearLayout and three
   * TextView parameters sit side by side, so a swapped argument would still compile.
   */
  private CamPicWhiteBalanceFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollView camScaleView, @NonNull TextView zinoWhiteBalanceFineDay,
      @NonNull LinearLayout zinoWhiteBalanceLay,
      @NonNull LinearLayout zinoWhiteBalanceLinearLayout,
      @NonNull TextView zinoWhiteBalanceOrdinary, @NonNull TextView zinoWhiteBalanceOvercast) {
    this.rootView = rootView;
    this.camScaleView = camScaleView;
    this.zinoWhiteBalanceFineDay = zinoWhiteBalanceFineDay;
    this.zinoWhiteBalanceLay = zinoWhiteBalanceLay;
    this.zinoWhiteBalanceLinearLayout = zinoWhiteBalanceLinearLayout;
    this.zinoWhiteBalanceOrdinary = zinoWhiteBalanceOrdinary;
    this.zinoWhiteBalanceOvercast = zinoWhiteBalanceOvercast;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CamPicWhiteBalanceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so no parent LayoutParams are built and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CamPicWhiteBalanceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root bind expects.
    // Attaching happens just below and needs a non-null parent.
    View root = inflater.inflate(R.layout.cam_pic_white_balance_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CamPicWhiteBalanceFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = com.exo.flyblackhawk.R.id.camScaleView;
      ScrollView camScaleView = ViewBindings.findChildViewById(rootView, id);
      if (camScaleView == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.zinoWhiteBalanceFineDay;
      TextView zinoWhiteBalanceFineDay = ViewBindings.findChildViewById(rootView, id);
      if (zinoWhiteBalanceFineDay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.zinoWhiteBalanceLay;
      LinearLayout zinoWhiteBalanceLay = ViewBindings.findChildViewById(rootView, id);
      if (zinoWhiteBalanceLay == null) {
        break missingId;
      }

      // Unlike its neighbours, this id is read from com.alretra.drone.R. It must still match the id
      // on the view inside the inflated tree.
      id = R.id.zinoWhiteBalanceLinearLayout;
      LinearLayout zinoWhiteBalanceLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (zinoWhiteBalanceLinearLayout == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.zinoWhiteBalanceOrdinary;
      TextView zinoWhiteBalanceOrdinary = ViewBindings.findChildViewById(rootView, id);
      if (zinoWhiteBalanceOrdinary == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.zinoWhiteBalanceOvercast;
      TextView zinoWhiteBalanceOvercast = ViewBindings.findChildViewById(rootView, id);
      if (zinoWhiteBalanceOvercast == null) {
        break missingId;
      }

      // Runs only after all six children are found, and the cast of rootView to LinearLayout is
      // its last check.
      return new CamPicWhiteBalanceFragmentBinding((LinearLayout) rootView, camScaleView,
          zinoWhiteBalanceFineDay, zinoWhiteBalanceLay, zinoWhiteBalanceLinearLayout,
          zinoWhiteBalanceOrdinary, zinoWhiteBalanceOvercast);
    }
    // Converts the id kept from the failed lookup into a name for the message. An id the resources
    // do not know makes getResourceName throw first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
