/*
 * Binds firmware_step_layout, a RelativeLayout holding five CircleStepView steps, four ImageView
 * lines and two text views, to final fields so callers can update them without repeated view
 * lookups. inflate builds a detached tree, optionally attaches it to a parent and passes the root
 * to bind. bind resolves all eleven ids in sequence and returns a binding only if each one is
 * found. The first absent id aborts with a NullPointerException naming it, so every public field
 * is non-null once an instance exists.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;
import com.alretra.drone.alretraDrone.view.widgets.CircleTextView.CircleStepView;

public final class FirmwareStepLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView line1;

  @NonNull
  public final ImageView line2;

  @NonNull
  public final ImageView line3;

  @NonNull
  public final ImageView line4;

  @NonNull
  public final TextView processText2;

  @NonNull
  public final TextView processText4;

  @NonNull
  public final CircleStepView setp1;

  @NonNull
  public final CircleStepView setp2;

  @NonNull
  public final CircleStepView setp3;

  @NonNull
  public final CircleStepView setp4;

  @NonNull
  public final CircleStepView setp5;

  private FirmwareStepLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView line1,
      @NonNull ImageView line2, @NonNull ImageView line3, @NonNull ImageView line4,
      @NonNull TextView processText2, @NonNull TextView processText4, @NonNull CircleStepView setp1,
      @NonNull CircleStepView setp2, @NonNull CircleStepView setp3, @NonNull CircleStepView setp4,
      @NonNull CircleStepView setp5) {
    this.rootView = rootView;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.processText2 = processText2;
    this.processText4 = processText4;
    this.setp1 = setp1;
    this.setp2 = setp2;
    this.setp3 = setp3;
    this.setp4 = setp4;
    this.setp5 = setp5;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FirmwareStepLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FirmwareStepLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout's own root even when a parent is supplied. The
    // parent only contributes layout params here.
    View root = inflater.inflate(R.layout.firmware_step_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirmwareStepLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a null result leaves the block carrying the id of
    // the missing view and skips all later lookups.
    missingId: {
      // line1 and line3 take their ids from androidx.media's R class, and the others from another
      // package's R class. findChildViewById compares only the integer value, so each lookup finds
      // a view only if that constant equals the id the view carries in the inflated layout.
      id = androidx.media.R.id.line1;
      ImageView line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.line2;
      ImageView line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = androidx.media.R.id.line3;
      ImageView line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.line4;
      ImageView line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.processText2;
      TextView processText2 = ViewBindings.findChildViewById(rootView, id);
      if (processText2 == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.processText4;
      TextView processText4 = ViewBindings.findChildViewById(rootView, id);
      if (processText4 == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.setp1;
      CircleStepView setp1 = ViewBindings.findChildViewById(rootView, id);
      if (setp1 == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.setp2;
      CircleStepView setp2 = ViewBindings.findChildViewById(rootView, id);
      if (setp2 == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.setp3;
      CircleStepView setp3 = ViewBindings.findChildViewById(rootView, id);
      if (setp3 == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.setp4;
      CircleStepView setp4 = ViewBindings.findChildViewById(rootView, id);
      if (setp4 == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.setp5;
      CircleStepView setp5 = ViewBindings.findChildViewById(rootView, id);
      if (setp5 == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned views. The cast requires the layout root to
      // be a RelativeLayout.
      return new FirmwareStepLayoutBinding((RelativeLayout) rootView, line1, line2, line3, line4,
          processText2, processText4, setp1, setp2, setp3, setp4, setp5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric id into its package:type/name form for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
