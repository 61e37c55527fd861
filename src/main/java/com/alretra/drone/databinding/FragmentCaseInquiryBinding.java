/*
 * Binding of fragment_case_inquiry: the pull-to-refresh case list and its no-data text.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

/**
 * Binds R.layout.fragment_case_inquiry, whose root is a RelativeLayout with three child views
 * below it.
 */
public final class FragmentCaseInquiryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Lies below the RelativeLayout root; bind searches only descendants, so this view cannot be the
   * root itself.
   */
  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  @NonNull
  public final RecyclerView rvCourseFsSource;

  @NonNull
  public final TextView tvNoData;

  /**
   * Called only by bind, after all three lookups have returned non-null views.
   */
  private FragmentCaseInquiryBinding(@NonNull RelativeLayout rootView, @NonNull SwipeRefreshLayout srlRefresh, @NonNull RecyclerView rvCourseFsSource, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.srlRefresh = srlRefresh;
    this.rvCourseFsSource = rvCourseFsSource;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCaseInquiryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCaseInquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the inflated root rather than parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.fragment_case_inquiry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs three lookups in order (srlRefresh, rvCourseFsSource, tvNoData); all must succeed for a
   * binding to be returned.
   */
  @NonNull
  public static FragmentCaseInquiryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.srlRefresh;
      SwipeRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.rvCourseFsSource;
      RecyclerView rvCourseFsSource = ViewBindings.findChildViewById(rootView, id);
      if (rvCourseFsSource == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, even when all three
      // children exist.
      return new FragmentCaseInquiryBinding((RelativeLayout) rootView, srlRefresh, rvCourseFsSource, tvNoData);
    }
    // Example: if only tvNoData is missing, the first two lookups pass and the message ends with
    // the resource name of R.id.tvNoData.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
