/*
 * Wraps an inflated layout whose root is a PercentFrameLayout and holds direct references to
 * twenty-two of its child views. Callers use an inflate overload, which inflates the layout and
 * passes the new root to bind, or they call bind on a view that is already inflated. bind looks up
 * each required child by id in a fixed order. Only when every lookup succeeds does it build the
 * object through the private constructor. The first absent child makes it throw a
 * NullPointerException naming that resource, and all fields are final, so the references never
 * change after binding.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentFrameLayout;
import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout;
import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.drone.R;

/**
 * Instances exist only through bind, because the constructor is private, so every public field is
 * non-null once an instance exists.
 */
public final class H501mOptionRightLocationshowFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the narrowed PercentFrameLayout type
   * instead of plain View.
   */
  @NonNull
  private final PercentFrameLayout rootView;

  @NonNull
  public final ImageView CSImage;

  @NonNull
  public final PercentLinearLayout CSLay;

  @NonNull
  public final PercentRelativeLayout belowPositionView;

  @NonNull
  public final ImageView alretraHeadImage;

  @NonNull
  public final PercentLinearLayout alretraHeadLay;

  @NonNull
  public final PercentLinearLayout alretraHeadRight;

  @NonNull
  public final TextView alretraRockerAileron;

  @NonNull
  public final TextView alretraRockerElevator;

  @NonNull
  public final LinearLayout alretraRockerLay;

  @NonNull
  public final TextView alretraRockerRudder;

  @NonNull
  public final TextView alretraRockerThrottle;

  @NonNull
  public final PercentFrameLayout alretraSelectMapLay;

  @NonNull
  public final PercentFrameLayout alretraSelectMapLocationLay;

  @NonNull
  public final ImageView mapModelBtn;

  @NonNull
  public final ImageView modeImage;

  @NonNull
  public final PercentLinearLayout modeImageLay;

  @NonNull
  public final PercentLinearLayout modeSapceLay;

  @NonNull
  public final TextView modeText;

  @NonNull
  public final PercentLinearLayout setheadLay;

  @NonNull
  public final ImageView topFind;

  @NonNull
  public final PercentLinearLayout topLeftTools;

  @NonNull
  public final ImageView topMapCalibration;

  /**
   * Called only from bind after every lookup has returned a non-null view; it stores the
   * references as given and performs no checks of its own.
   */
  private H501mOptionRightLocationshowFragmentBinding(@NonNull PercentFrameLayout rootView,
      @NonNull ImageView CSImage, @NonNull PercentLinearLayout CSLay,
      @NonNull PercentRelativeLayout belowPositionView, @NonNull ImageView alretraHeadImage,
      @NonNull PercentLinearLayout alretraHeadLay, @NonNull PercentLinearLayout alretraHeadRight,
      @NonNull TextView alretraRockerAileron, @NonNull TextView alretraRockerElevator,
      @NonNull LinearLayout alretraRockerLay, @NonNull TextView alretraRockerRudder,
      @NonNull TextView alretraRockerThrottle, @NonNull PercentFrameLayout alretraSelectMapLay,
      @NonNull PercentFrameLayout alretraSelectMapLocationLay, @NonNull ImageView mapModelBtn,
      @NonNull ImageView modeImage, @NonNull PercentLinearLayout modeImageLay,
      @NonNull PercentLinearLayout modeSapceLay, @NonNull TextView modeText,
      @NonNull PercentLinearLayout setheadLay, @NonNull ImageView topFind,
      @NonNull PercentLinearLayout topLeftTools, @NonNull ImageView topMapCalibration) {
    this.rootView = rootView;
    this.CSImage = CSImage;
    this.CSLay = CSLay;
    this.belowPositionView = belowPositionView;
    this.alretraHeadImage = alretraHeadImage;
    this.alretraHeadLay = alretraHeadLay;
    this.alretraHeadRight = alretraHeadRight;
    this.alretraRockerAileron = alretraRockerAileron;
    this.alretraRockerElevator = alretraRockerElevator;
    this.alretraRockerLay = alretraRockerLay;
    this.alretraRockerRudder = alretraRockerRudder;
    this.alretraRockerThrottle = alretraRockerThrottle;
    this.alretraSelectMapLay = alretraSelectMapLay;
    this.alretraSelectMapLocationLay = alretraSelectMapLocationLay;
    this.mapModelBtn = mapModelBtn;
    this.modeImage = modeImage;
    this.modeImageLay = modeImageLay;
    this.modeSapceLay = modeSapceLay;
    this.modeText = modeText;
    this.setheadLay = setheadLay;
    this.topFind = topFind;
    this.topLeftTools = topLeftTools;
    this.topMapCalibration = topMapCalibration;
  }

  /**
   * Narrows the ViewBinding return type, so callers get the root as a PercentFrameLayout without
   * casting.
   */
  @Override
  @NonNull
  public PercentFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout params are not resolved
   * against any container and the caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static H501mOptionRightLocationshowFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H501mOptionRightLocationshowFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself rather than
    // parent, while a non-null parent still supplies layout params; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.h501m_option_right_locationshow_fragment, parent, false);
    // attachToParent true requires a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a child is missing the exception is thrown after the
    // view has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all required ids, but the final cast also requires
   * rootView itself to be a PercentFrameLayout, and that cast runs only after every child has been
   * found.
   */
  @NonNull
  public static H501mOptionRightLocationshowFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id it searched
    // for, and the block can only end by returning or breaking. For example, if CSImage and CSLay
    // are found but belowPositionView is not, id holds R.id.belowPositionView at the break and the
    // message names that resource.
    missingId: {
      // Ids come from two different R classes, this package's R and another imported by full name.
      // Each id must match the id used in the inflated layout, or the lookup returns null and bind
      // throws.
      id = com.exo.flyblackhawk.R.id.CSImage;
      ImageView CSImage = ViewBindings.findChildViewById(rootView, id);
      if (CSImage == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.CSLay;
      PercentLinearLayout CSLay = ViewBindings.findChildViewById(rootView, id);
      if (CSLay == null) {
        break missingId;
      }

      id = R.id.belowPositionView;
      PercentRelativeLayout belowPositionView = ViewBindings.findChildViewById(rootView, id);
      if (belowPositionView == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.alretraHeadImage;
      ImageView alretraHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (alretraHeadImage == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.alretraHeadLay;
      PercentLinearLayout alretraHeadLay = ViewBindings.findChildViewById(rootView, id);
      if (alretraHeadLay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.alretraHeadRight;
      PercentLinearLayout alretraHeadRight = ViewBindings.findChildViewById(rootView, id);
      if (alretraHeadRight == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.alretraRockerAileron;
      TextView alretraRockerAileron = ViewBindings.findChildViewById(rootView, id);
      if (alretraRockerAileron == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.alretraRockerElevator;
      TextView alretraRockerElevator = ViewBindings.findChildViewById(rootView, id);
      if (alretraRockerElevator == null) {
        break missingId;
      }

      id = R.id.alretraRockerLay;
      LinearLayout alretraRockerLay = ViewBindings.findChildViewById(rootView, id);
      if (alretraRockerLay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.alretraRockerRudder;
      TextView alretraRockerRudder = ViewBindings.findChildViewById(rootView, id);
      if (alretraRockerRudder == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.alretraRockerThrottle;
      TextView alretraRockerThrottle = ViewBindings.findChildViewById(rootView, id);
      if (alretraRockerThrottle == null) {
        break missingId;
      }

      id = R.id.alretraSelectMapLay;
      PercentFrameLayout alretraSelectMapLay = ViewBindings.findChildViewById(rootView, id);
      if (alretraSelectMapLay == null) {
        break missingId;
      }

      id = R.id.alretraSelectMapLocationLay;
      PercentFrameLayout alretraSelectMapLocationLay = ViewBindings.findChildViewById(rootView, id);
      if (alretraSelectMapLocationLay == null) {
        break missingId;
      }

      id = R.id.mapModelBtn;
      ImageView mapModelBtn = ViewBindings.findChildViewById(rootView, id);
      if (mapModelBtn == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.modeImage;
      ImageView modeImage = ViewBindings.findChildViewById(rootView, id);
      if (modeImage == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.modeImageLay;
      PercentLinearLayout modeImageLay = ViewBindings.findChildViewById(rootView, id);
      if (modeImageLay == null) {
        break missingId;
      }

      id = R.id.modeSapceLay;
      PercentLinearLayout modeSapceLay = ViewBindings.findChildViewById(rootView, id);
      if (modeSapceLay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.modeText;
      TextView modeText = ViewBindings.findChildViewById(rootView, id);
      if (modeText == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.setheadLay;
      PercentLinearLayout setheadLay = ViewBindings.findChildViewById(rootView, id);
      if (setheadLay == null) {
        break missingId;
      }

      id = R.id.topFind;
      ImageView topFind = ViewBindings.findChildViewById(rootView, id);
      if (topFind == null) {
        break missingId;
      }

      id = R.id.topLeftTools;
      PercentLinearLayout topLeftTools = ViewBindings.findChildViewById(rootView, id);
      if (topLeftTools == null) {
        break missingId;
      }

      id = R.id.topMapCalibration;
      ImageView topMapCalibration = ViewBindings.findChildViewById(rootView, id);
      if (topMapCalibration == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeed. The argument order must match the
      // constructor's parameter order, because several neighbouring parameters share a type and a
      // swap would still compile.
      return new H501mOptionRightLocationshowFragmentBinding((PercentFrameLayout) rootView, CSImage,
          CSLay, belowPositionView, alretraHeadImage, alretraHeadLay, alretraHeadRight,
          alretraRockerAileron, alretraRockerElevator, alretraRockerLay, alretraRockerRudder,
          alretraRockerThrottle, alretraSelectMapLay, alretraSelectMapLocationLay, mapModelBtn,
          modeImage, modeImageLay, modeSapceLay, modeText, setheadLay, topFind, topLeftTools,
          topMapCalibration);
    }
    // The label and this local share the name missingId without conflict, because Java keeps
    // labels and variables in separate namespaces; getResourceName turns the numeric id into its
    // readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
