/*
 * Gives typed access to the views of the dialog_terms_explain layout: a SlidingTabV2Layout, a
 * ViewPager2 and three AppCompatTextViews under a LinearLayout root. The root is also exposed as
 * llTermsExplainRoot. inflate produces the tree and bind resolves the children in a fixed order.
 * An instance appears only when every required view exists. The first absent one ends bind with an
 * exception naming its resource.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.briverel.hubsanlib.commonwidget.flycotab.SlidingTabV2Layout;
import com.alretra.drone.R;

public final class DialogTermsExplainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView imgTermsExplainTip;

  @NonNull
  public final LinearLayout llTermsExplainRoot;

  @NonNull
  public final SlidingTabV2Layout tabTermsExplain;

  @NonNull
  public final AppCompatTextView tvConsiderForNow;

  @NonNull
  public final AppCompatTextView tvYetTermsExplain;

  @NonNull
  public final ViewPager2 vpTermsExplain;

  private DialogTermsExplainBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView imgTermsExplainTip, @NonNull LinearLayout llTermsExplainRoot,
      @NonNull SlidingTabV2Layout tabTermsExplain, @NonNull AppCompatTextView tvConsiderForNow,
      @NonNull AppCompatTextView tvYetTermsExplain, @NonNull ViewPager2 vpTermsExplain) {
    this.rootView = rootView;
    this.imgTermsExplainTip = imgTermsExplainTip;
    this.llTermsExplainRoot = llTermsExplainRoot;
    this.tabTermsExplain = tabTermsExplain;
    this.tvConsiderForNow = tvConsiderForNow;
    this.tvYetTermsExplain = tvYetTermsExplain;
    this.vpTermsExplain = vpTermsExplain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTermsExplainBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form passes no parent, so the returned tree is detached and its root's
    // layout_* attributes go unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTermsExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root params fitting parent while returning the root
    // itself. Attaching is left to the branch below.
    View root = inflater.inflate(R.layout.dialog_terms_explain, parent, false);
    // Callers passing true must supply a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTermsExplainBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup so that a break leaves the ID of the missing view. A layout
    // lacking tabTermsExplain, for instance, breaks with that ID, and the later views are not
    // searched for.
    missingId: {
      id = R.id.imgTermsExplainTip;
      AppCompatTextView imgTermsExplainTip = ViewBindings.findChildViewById(rootView, id);
      if (imgTermsExplainTip == null) {
        break missingId;
      }

      // This field needs no lookup: it is rootView itself. The cast throws ClassCastException
      // early if the layout's top element is not a LinearLayout.
      LinearLayout llTermsExplainRoot = (LinearLayout) rootView;

      id = R.id.tabTermsExplain;
      SlidingTabV2Layout tabTermsExplain = ViewBindings.findChildViewById(rootView, id);
      if (tabTermsExplain == null) {
        break missingId;
      }

      id = R.id.tvConsiderForNow;
      AppCompatTextView tvConsiderForNow = ViewBindings.findChildViewById(rootView, id);
      if (tvConsiderForNow == null) {
        break missingId;
      }

      id = R.id.tvYetTermsExplain;
      AppCompatTextView tvYetTermsExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvYetTermsExplain == null) {
        break missingId;
      }

      id = R.id.vpTermsExplain;
      ViewPager2 vpTermsExplain = ViewBindings.findChildViewById(rootView, id);
      if (vpTermsExplain == null) {
        break missingId;
      }

      // rootView and llTermsExplainRoot are the same object, so getRoot and that field return one
      // view.
      return new DialogTermsExplainBinding((LinearLayout) rootView, imgTermsExplainTip,
          llTermsExplainRoot, tabTermsExplain, tvConsiderForNow, tvYetTermsExplain, vpTermsExplain);
    }
    // Reached only by a break, so id is always the ID of a view that was not found. The full
    // resource name ends in its type/entry part, such as id/vpTermsExplain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
