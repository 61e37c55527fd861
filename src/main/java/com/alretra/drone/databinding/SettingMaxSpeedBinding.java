/*
 * Binds the setting_max_speed layout: three SeekBar controls, each paired with a text view, plus a
 * cloudDefault text view, all under a LinearLayout. Callers obtain the binding through inflate or
 * bind and then read or drive the bars and labels through the public fields. The layout is
 * inflated with com.alretra.drone.R, but the child lookups in bind use ids from a second resource
 * class.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class SettingMaxSpeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cloudDefault;

  /**
   * courseBar pairs with courseSpeek; horizintalBar with horizintalSpeed; verticalBar with
   * verticalSpeek. The field names keep the layout's spelling.
   */
  @NonNull
  public final SeekBar courseBar;

  @NonNull
  public final TextView courseSpeek;

  @NonNull
  public final SeekBar horizintalBar;

  @NonNull
  public final TextView horizintalSpeed;

  @NonNull
  public final SeekBar verticalBar;

  @NonNull
  public final TextView verticalSpeek;

  private SettingMaxSpeedBinding(@NonNull LinearLayout rootView, @NonNull TextView cloudDefault,
      @NonNull SeekBar courseBar, @NonNull TextView courseSpeek, @NonNull SeekBar horizintalBar,
      @NonNull TextView horizintalSpeed, @NonNull SeekBar verticalBar,
      @NonNull TextView verticalSpeek) {
    this.rootView = rootView;
    this.cloudDefault = cloudDefault;
    this.courseBar = courseBar;
    this.courseSpeek = courseSpeek;
    this.horizintalBar = horizintalBar;
    this.horizintalSpeed = horizintalSpeed;
    this.verticalBar = verticalBar;
    this.verticalSpeek = verticalSpeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingMaxSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingMaxSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id comes from com.alretra.drone.R, while the child ids in bind come from the other
    // R class.
    View root = inflater.inflate(R.layout.setting_max_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingMaxSpeedBinding bind(@NonNull View rootView) {
    // The view ids of this layout live in the com.exo.flyblackhawk resource class.
    int id;
    // findChildViewById matches on the integer value alone. Each constant below therefore finds a
    // view only when that same number is an id inside the tree inflated above.
    missingId: {
      id = com.exo.flyblackhawk.R.id.cloudDefault;
      TextView cloudDefault = ViewBindings.findChildViewById(rootView, id);
      if (cloudDefault == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.courseBar;
      // The node found under this id must be a SeekBar, or the assignment throws
      // ClassCastException.
      SeekBar courseBar = ViewBindings.findChildViewById(rootView, id);
      if (courseBar == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.courseSpeek;
      TextView courseSpeek = ViewBindings.findChildViewById(rootView, id);
      if (courseSpeek == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.horizintalBar;
      SeekBar horizintalBar = ViewBindings.findChildViewById(rootView, id);
      if (horizintalBar == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.horizintalSpeed;
      TextView horizintalSpeed = ViewBindings.findChildViewById(rootView, id);
      if (horizintalSpeed == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.verticalBar;
      SeekBar verticalBar = ViewBindings.findChildViewById(rootView, id);
      if (verticalBar == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.verticalSpeek;
      TextView verticalSpeek = ViewBindings.findChildViewById(rootView, id);
      if (verticalSpeek == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new SettingMaxSpeedBinding((LinearLayout) rootView, cloudDefault, courseBar,
          courseSpeek, horizintalBar, horizintalSpeed, verticalBar, verticalSpeek);
    }
    // id still holds the first lookup that failed, for example the courseBar constant if
    // cloudDefault was found but courseBar was not. That value is resolved through the root's
    // Resources to build the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
