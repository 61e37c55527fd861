/*
 * Binds the recommended fly school list layout. inflate creates the view tree, and bind resolves
 * the RecyclerView and SmartRefreshLayout by id, throwing with the id's name if either is absent.
 * The root view serves twice, as rootView and as llRecommendFlySchoolList, so both fields refer to
 * one object.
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

public final class FragmentRecommendFlySchoolBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind fills it from the root itself instead of looking it up, so it
   * can never be missing.
   */
  @NonNull
  public final RelativeLayout llRecommendFlySchoolList;

  @NonNull
  public final RecyclerView rvRecommendFlySchoolList;

  @NonNull
  public final SmartRefreshLayout srlRecommendFlySchoolList;

  private FragmentRecommendFlySchoolBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout llRecommendFlySchoolList,
      @NonNull RecyclerView rvRecommendFlySchoolList,
      @NonNull SmartRefreshLayout srlRecommendFlySchoolList) {
    this.rootView = rootView;
    this.llRecommendFlySchoolList = llRecommendFlySchoolList;
    this.rvRecommendFlySchoolList = rvRecommendFlySchoolList;
    this.srlRecommendFlySchoolList = srlRecommendFlySchoolList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendFlySchoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendFlySchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters; attaching is done through addView, so
    // the binding always wraps the inflated root.
    View root = inflater.inflate(R.layout.fragment_recommend_fly_school, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendFlySchoolBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // This field needs no lookup because the root is taken directly; the cast throws
      // ClassCastException if the root is not a RelativeLayout, before any id is checked.
      RelativeLayout llRecommendFlySchoolList = (RelativeLayout) rootView;

      id = R.id.rvRecommendFlySchoolList;
      RecyclerView rvRecommendFlySchoolList = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendFlySchoolList == null) {
        break missingId;
      }

      id = R.id.srlRecommendFlySchoolList;
      SmartRefreshLayout srlRecommendFlySchoolList = ViewBindings.findChildViewById(rootView, id);
      if (srlRecommendFlySchoolList == null) {
        break missingId;
      }

      return new FragmentRecommendFlySchoolBinding((RelativeLayout) rootView,
          llRecommendFlySchoolList, rvRecommendFlySchoolList, srlRecommendFlySchoolList);
    }
    // Reached only by a break, with id holding the id of rvRecommendFlySchoolList or
    // srlRecommendFlySchoolList, whichever was checked first and found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
