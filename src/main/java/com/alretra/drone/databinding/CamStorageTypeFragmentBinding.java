/*
 * Exposes the seven required child views of cam_storage_type_fragment as final typed fields on an
 * object that never changes after construction: two RelativeLayouts, four TextViews and a
 * ScrollView. Either inflate overload ends in bind, which fetches the ids in constructor order and
 * stops at the first one absent, throwing with its resource name. Otherwise bind builds the
 * instance around the root, cast to LinearLayout.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class CamStorageTypeFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bodyMemoryLay;

  @NonNull
  public final TextView bodyMemoryTitle;

  @NonNull
  public final TextView bodyMemoryValue;

  @NonNull
  public final ScrollView camScaleView;

  @NonNull
  public final RelativeLayout sdCardLay;

  @NonNull
  public final TextView sdCardTitle;

  @NonNull
  public final TextView sdCardValue;

  private CamStorageTypeFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bodyMemoryLay, @NonNull TextView bodyMemoryTitle,
      @NonNull TextView bodyMemoryValue, @NonNull ScrollView camScaleView,
      @NonNull RelativeLayout sdCardLay, @NonNull TextView sdCardTitle,
      @NonNull TextView sdCardValue) {
    this.rootView = rootView;
    this.bodyMemoryLay = bodyMemoryLay;
    this.bodyMemoryTitle = bodyMemoryTitle;
    this.bodyMemoryValue = bodyMemoryValue;
    this.camScaleView = camScaleView;
    this.sdCardLay = sdCardLay;
    this.sdCardTitle = sdCardTitle;
    this.sdCardValue = sdCardValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CamStorageTypeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form for a standalone root: no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CamStorageTypeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false keeps the inflater from attaching. Attachment happens in the next step only when
    // asked for, and passing parent still lets its layout params shape the root.
    View root = inflater.inflate(R.layout.cam_storage_type_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CamStorageTypeFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported by name.
    int id;
    missingId: {
      // The lookup order matches the field order and the first null wins, so a layout missing both
      // sdCardLay and bodyMemoryLay reports bodyMemoryLay.
      id = R.id.bodyMemoryLay;
      RelativeLayout bodyMemoryLay = ViewBindings.findChildViewById(rootView, id);
      if (bodyMemoryLay == null) {
        break missingId;
      }

      id = R.id.bodyMemoryTitle;
      TextView bodyMemoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (bodyMemoryTitle == null) {
        break missingId;
      }

      id = R.id.bodyMemoryValue;
      TextView bodyMemoryValue = ViewBindings.findChildViewById(rootView, id);
      if (bodyMemoryValue == null) {
        break missingId;
      }

      id = R.id.camScaleView;
      ScrollView camScaleView = ViewBindings.findChildViewById(rootView, id);
      if (camScaleView == null) {
        break missingId;
      }

      id = R.id.sdCardLay;
      RelativeLayout sdCardLay = ViewBindings.findChildViewById(rootView, id);
      if (sdCardLay == null) {
        break missingId;
      }

      id = R.id.sdCardTitle;
      TextView sdCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (sdCardTitle == null) {
        break missingId;
      }

      id = R.id.sdCardValue;
      TextView sdCardValue = ViewBindings.findChildViewById(rootView, id);
      if (sdCardValue == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new CamStorageTypeFragmentBinding((LinearLayout) rootView, bodyMemoryLay,
          bodyMemoryTitle, bodyMemoryValue, camScaleView, sdCardLay, sdCardTitle, sdCardValue);
    }
    // Reached only through a break, so id always names a view whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
