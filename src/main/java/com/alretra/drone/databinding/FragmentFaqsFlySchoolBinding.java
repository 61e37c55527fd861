/*
 * Wraps the view tree of the fragment_faqs_fly_school layout in typed fields. inflate builds the
 * tree without attaching it, optionally adds it to a parent, then hands it to bind; bind casts the
 * root, looks up the list and refresh children by id, and builds an immutable holder. A missing
 * child stops bind with a NullPointerException that names the missing id.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentFaqsFlySchoolBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind casts the root into this field rather than searching for it.
   */
  @NonNull
  public final RelativeLayout rlFaqsFlySchool;

  @NonNull
  public final RecyclerView rvFaqsFlySchool;

  @NonNull
  public final SmartRefreshLayout srlFaqsFlySchool;

  private FragmentFaqsFlySchoolBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlFaqsFlySchool, @NonNull RecyclerView rvFaqsFlySchool,
      @NonNull SmartRefreshLayout srlFaqsFlySchool) {
    this.rootView = rootView;
    this.rlFaqsFlySchool = rlFaqsFlySchool;
    this.rvFaqsFlySchool = rvFaqsFlySchool;
    this.srlFaqsFlySchool = srlFaqsFlySchool;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaqsFlySchoolBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater has no container to resolve the root's layout params
    // against, and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaqsFlySchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, so parent is used only to build layout params. Attaching
    // happens below, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_faqs_fly_school, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaqsFlySchoolBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      // A root of any type other than RelativeLayout throws ClassCastException here, before any id
      // lookup runs.
      RelativeLayout rlFaqsFlySchool = (RelativeLayout) rootView;

      id = R.id.rvFaqsFlySchool;
      RecyclerView rvFaqsFlySchool = ViewBindings.findChildViewById(rootView, id);
      if (rvFaqsFlySchool == null) {
        break missingId;
      }

      id = R.id.srlFaqsFlySchool;
      SmartRefreshLayout srlFaqsFlySchool = ViewBindings.findChildViewById(rootView, id);
      if (srlFaqsFlySchool == null) {
        break missingId;
      }

      return new FragmentFaqsFlySchoolBinding((RelativeLayout) rootView, rlFaqsFlySchool,
          rvFaqsFlySchool, srlFaqsFlySchool);
    }
    // Reached only through a break, so id holds the first id that was not found; the message then
    // reads e.g. "Missing required view with ID: com.alretra.drone:id/srlFaqsFlySchool".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
