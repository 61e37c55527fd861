/*
 * Wraps the view tree of the fragment_manuals_fly_school layout, whose root is a LinearLayout.
 * inflate builds the tree unattached, attaches it to a parent when asked, and calls bind. bind
 * reuses the cast root as one field, finds four children by id, and returns an immutable holder.
 * The first child not found ends bind with a NullPointerException naming its id.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentManualsFlySchoolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a child: bind stores the root itself here, so this field and getRoot return the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout llManualsFlySchool;

  @NonNull
  public final LinearLayout llSelectManualsProduct;

  @NonNull
  public final RelativeLayout rlManualsProductTitle;

  @NonNull
  public final RecyclerView rvManualsFlySchool;

  @NonNull
  public final SmartRefreshLayout srlManualsFlySchool;

  private FragmentManualsFlySchoolBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llManualsFlySchool, @NonNull LinearLayout llSelectManualsProduct,
      @NonNull RelativeLayout rlManualsProductTitle, @NonNull RecyclerView rvManualsFlySchool,
      @NonNull SmartRefreshLayout srlManualsFlySchool) {
    this.rootView = rootView;
    this.llManualsFlySchool = llManualsFlySchool;
    this.llSelectManualsProduct = llSelectManualsProduct;
    this.rlManualsProductTitle = rlManualsProductTitle;
    this.rvManualsFlySchool = rvManualsFlySchool;
    this.srlManualsFlySchool = srlManualsFlySchool;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManualsFlySchoolBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root has no container until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManualsFlySchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching so the holder is built the same way either way.
    // attachToParent true requires a non-null parent because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_manuals_fly_school, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManualsFlySchoolBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      // The cast root is what later fills llManualsFlySchool. A root that is not a LinearLayout
      // throws ClassCastException before any lookup.
      LinearLayout rootView2 = (LinearLayout) rootView;

      // The only id here written with underscores. The field name differs from it, so renaming the
      // layout id means changing this line too.
      id = R.id.ll_select_manuals_product;
      LinearLayout llSelectManualsProduct = ViewBindings.findChildViewById(rootView, id);
      if (llSelectManualsProduct == null) {
        break missingId;
      }

      id = R.id.rlManualsProductTitle;
      RelativeLayout rlManualsProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlManualsProductTitle == null) {
        break missingId;
      }

      id = R.id.rvManualsFlySchool;
      RecyclerView rvManualsFlySchool = ViewBindings.findChildViewById(rootView, id);
      if (rvManualsFlySchool == null) {
        break missingId;
      }

      id = R.id.srlManualsFlySchool;
      SmartRefreshLayout srlManualsFlySchool = ViewBindings.findChildViewById(rootView, id);
      if (srlManualsFlySchool == null) {
        break missingId;
      }

      // The root is passed twice, once cast again for rootView and once as the earlier rootView2,
      // giving two fields for one object.
      return new FragmentManualsFlySchoolBinding((LinearLayout) rootView, rootView2,
          llSelectManualsProduct, rlManualsProductTitle, rvManualsFlySchool, srlManualsFlySchool);
    }
    // Reached only by a break, so id is the first child that was missing, and getResourceName
    // turns it into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
