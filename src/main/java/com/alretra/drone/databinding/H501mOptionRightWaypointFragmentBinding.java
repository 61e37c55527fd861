/*
 * Binds a layout that is inflated straight into a caller-supplied parent instead of getting its
 * own detached root. inflate requires that parent, inflates the layout into it and then binds the
 * parent itself, so getRoot returns the caller's container rather than a view created by the
 * layout. bind looks up nineteen required children by id in a fixed order. It builds the object
 * through the private constructor only if all nineteen are present; otherwise it throws a
 * NullPointerException naming the first absent id. Fields are final and fixed once bound.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout;
import com.alretra.drone.R;

public final class H501mOptionRightWaypointFragmentBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is the caller's container that the layout was inflated
   * into; it is never cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView alretraDelLine;

  @NonNull
  public final ImageView alretraDelPoint;

  @NonNull
  public final PercentLinearLayout alretraDeletPiont;

  @NonNull
  public final ImageView alretraFocus;

  @NonNull
  public final ImageView alretraGuide;

  @NonNull
  public final PercentLinearLayout alretraGuidePiont;

  @NonNull
  public final ImageView alretraUploadImage;

  @NonNull
  public final TextView alretraUploadText;

  @NonNull
  public final PercentLinearLayout alretraWayDraw;

  @NonNull
  public final ImageView alretraWayLine;

  @NonNull
  public final ImageView alretraWayPoint;

  @NonNull
  public final TextView alretraWaypointOtherMode;

  @NonNull
  public final TextView leftWaypoint;

  @NonNull
  public final PercentLinearLayout mapRightLayTwo;

  @NonNull
  public final LinearLayout rightDeleteRoute;

  @NonNull
  public final LinearLayout rightDrawRoute;

  @NonNull
  public final LinearLayout rightGuide;

  @NonNull
  public final LinearLayout rightUpload;

  @NonNull
  public final TextView textView3;

  /**
   * Called only from bind after every lookup succeeded; it stores the references unchanged.
   */
  private H501mOptionRightWaypointFragmentBinding(@NonNull View rootView,
      @NonNull ImageView alretraDelLine, @NonNull ImageView alretraDelPoint,
      @NonNull PercentLinearLayout alretraDeletPiont, @NonNull ImageView alretraFocus,
      @NonNull ImageView alretraGuide, @NonNull PercentLinearLayout alretraGuidePiont,
      @NonNull ImageView alretraUploadImage, @NonNull TextView alretraUploadText,
      @NonNull PercentLinearLayout alretraWayDraw, @NonNull ImageView alretraWayLine,
      @NonNull ImageView alretraWayPoint, @NonNull TextView alretraWaypointOtherMode,
      @NonNull TextView leftWaypoint, @NonNull PercentLinearLayout mapRightLayTwo,
      @NonNull LinearLayout rightDeleteRoute, @NonNull LinearLayout rightDrawRoute,
      @NonNull LinearLayout rightGuide, @NonNull LinearLayout rightUpload,
      @NonNull TextView textView3) {
    this.rootView = rootView;
    this.alretraDelLine = alretraDelLine;
    this.alretraDelPoint = alretraDelPoint;
    this.alretraDeletPiont = alretraDeletPiont;
    this.alretraFocus = alretraFocus;
    this.alretraGuide = alretraGuide;
    this.alretraGuidePiont = alretraGuidePiont;
    this.alretraUploadImage = alretraUploadImage;
    this.alretraUploadText = alretraUploadText;
    this.alretraWayDraw = alretraWayDraw;
    this.alretraWayLine = alretraWayLine;
    this.alretraWayPoint = alretraWayPoint;
    this.alretraWaypointOtherMode = alretraWaypointOtherMode;
    this.leftWaypoint = leftWaypoint;
    this.mapRightLayTwo = mapRightLayTwo;
    this.rightDeleteRoute = rightDeleteRoute;
    this.rightDrawRoute = rightDrawRoute;
    this.rightGuide = rightGuide;
    this.rightUpload = rightUpload;
    this.textView3 = textView3;
  }

  /**
   * Returns the parent passed to inflate, or whatever view was passed to bind, so the root may
   * also contain views that are not from this layout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * This class has no detached or single-argument overload; the layout can only be inflated into
   * an existing parent.
   */
  @NonNull
  public static H501mOptionRightWaypointFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail at once with the message "parent", because the
    // @NonNull annotation alone does not stop a null at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument inflate attaches the new views to parent; its
    // return value is ignored and parent is bound directly.
    inflater.inflate(R.layout.h501m_option_right_waypoint_fragment, parent);
    // If a child is missing, the layout has already been added to parent by the time bind throws.
    return bind(parent);
  }

  /**
   * No cast is applied to rootView, so any view whose subtree holds all nineteen ids is accepted.
   */
  @NonNull
  public static H501mOptionRightWaypointFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the id it searched
    // for. For example, if alretraDelLine through alretraFocus are found but alretraGuide is not, id
    // equals R.id.alretraGuide at the break and the message names that resource.
    missingId: {
      // Most ids here come from an R class imported by full name, not from this package's R; each
      // must match the id in the inflated layout, or the lookup returns null.
      id = com.exo.flyblackhawk.R.id.alretraDelLine;
      ImageView alretraDelLine = ViewBindings.findChildViewById(rootView, id);
      if (alretraDelLine == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.alretraDelPoint;
      ImageView alretraDelPoint = ViewBindings.findChildViewById(rootView, id);
      if (alretraDelPoint == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.alretraDeletPiont;
      PercentLinearLayout alretraDeletPiont = ViewBindings.findChildViewById(rootView, id);
      if (alretraDeletPiont == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.alretraFocus;
      ImageView alretraFocus = ViewBindings.findChildViewById(rootView, id);
      if (alretraFocus == null) {
        break missingId;
      }

      // alretraGuide, alretraWaypointOtherMode and textView3 are the only ids here taken from this
      // package's R.
      id = R.id.alretraGuide;
      ImageView alretraGuide = ViewBindings.findChildViewById(rootView, id);
      if (alretraGuide == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.alretraGuidePiont;
      PercentLinearLayout alretraGuidePiont = ViewBindings.findChildViewById(rootView, id);
      if (alretraGuidePiont == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.alretraUploadImage;
      ImageView alretraUploadImage = ViewBindings.findChildViewById(rootView, id);
      if (alretraUploadImage == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.alretraUploadText;
      TextView alretraUploadText = ViewBindings.findChildViewById(rootView, id);
      if (alretraUploadText == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.alretraWayDraw;
      PercentLinearLayout alretraWayDraw = ViewBindings.findChildViewById(rootView, id);
      if (alretraWayDraw == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.alretraWayLine;
      ImageView alretraWayLine = ViewBindings.findChildViewById(rootView, id);
      if (alretraWayLine == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.alretraWayPoint;
      ImageView alretraWayPoint = ViewBindings.findChildViewById(rootView, id);
      if (alretraWayPoint == null) {
        break missingId;
      }

      id = R.id.alretraWaypointOtherMode;
      TextView alretraWaypointOtherMode = ViewBindings.findChildViewById(rootView, id);
      if (alretraWaypointOtherMode == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.leftWaypoint;
      TextView leftWaypoint = ViewBindings.findChildViewById(rootView, id);
      if (leftWaypoint == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.mapRightLayTwo;
      PercentLinearLayout mapRightLayTwo = ViewBindings.findChildViewById(rootView, id);
      if (mapRightLayTwo == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.rightDeleteRoute;
      LinearLayout rightDeleteRoute = ViewBindings.findChildViewById(rootView, id);
      if (rightDeleteRoute == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.rightDrawRoute;
      LinearLayout rightDrawRoute = ViewBindings.findChildViewById(rootView, id);
      if (rightDrawRoute == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.rightGuide;
      LinearLayout rightGuide = ViewBindings.findChildViewById(rootView, id);
      if (rightGuide == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.rightUpload;
      LinearLayout rightUpload = ViewBindings.findChildViewById(rootView, id);
      if (rightUpload == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed. Arguments must follow the constructor's
      // parameter order, since neighbours such as alretraDelLine and alretraDelPoint share a type
      // and a swap would still compile.
      return new H501mOptionRightWaypointFragmentBinding(rootView, alretraDelLine, alretraDelPoint,
          alretraDeletPiont, alretraFocus, alretraGuide, alretraGuidePiont, alretraUploadImage,
          alretraUploadText, alretraWayDraw, alretraWayLine, alretraWayPoint, alretraWaypointOtherMode,
          leftWaypoint, mapRightLayTwo, rightDeleteRoute, rightDrawRoute, rightGuide, rightUpload,
          textView3);
    }
    // getResourceName converts the numeric id into its readable resource name, so the message
    // identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
