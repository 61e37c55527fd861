/*
 * Wraps the view tree of the fragment_new_fly_school layout in typed fields. inflate builds the
 * tree unattached, attaches it when asked, and passes it to bind. bind resolves ten children by id
 * in the order of the field list, casts the root into newFlySchoolRoot, and hands everything to
 * the private constructor. The holder is immutable and only gives access to the views; it adds no
 * behaviour. The first missing child stops bind with a NullPointerException naming that id, so a
 * layout changed without updating this class fails at bind time rather than later.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.alretra.drone.R;

public final class FragmentNewFlySchoolBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgFlySchoolDown;

  @NonNull
  public final ImageView imgFlySchoolHelp;

  @NonNull
  public final LinearLayout layoutFlySchoolCourse;

  @NonNull
  public final LinearLayout layoutFlySchoolRecommend;

  /**
   * A plain View, so any view class with this id satisfies the lookup, while the typed fields
   * throw ClassCastException on a mismatched class.
   */
  @NonNull
  public final View lineFlySchoolCourse;

  @NonNull
  public final View lineFlySchoolRecommend;

  /**
   * Same object as rootView, taken by casting the root because findChildViewById never matches the
   * root itself.
   */
  @NonNull
  public final RelativeLayout newFlySchoolRoot;

  @NonNull
  public final ViewPager2 novpNewFlySchool;

  @NonNull
  public final RelativeLayout rlNewFlySchoolTitle;

  @NonNull
  public final LinearLayout tabNewFlySchool;

  @NonNull
  public final AppCompatTextView tvFlySchoolCourse;

  @NonNull
  public final AppCompatTextView tvFlySchoolRecommend;

  private FragmentNewFlySchoolBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgFlySchoolDown, @NonNull ImageView imgFlySchoolHelp,
      @NonNull LinearLayout layoutFlySchoolCourse, @NonNull LinearLayout layoutFlySchoolRecommend,
      @NonNull View lineFlySchoolCourse, @NonNull View lineFlySchoolRecommend,
      @NonNull RelativeLayout newFlySchoolRoot, @NonNull ViewPager2 novpNewFlySchool,
      @NonNull RelativeLayout rlNewFlySchoolTitle, @NonNull LinearLayout tabNewFlySchool,
      @NonNull AppCompatTextView tvFlySchoolCourse,
      @NonNull AppCompatTextView tvFlySchoolRecommend) {
    this.rootView = rootView;
    this.imgFlySchoolDown = imgFlySchoolDown;
    this.imgFlySchoolHelp = imgFlySchoolHelp;
    this.layoutFlySchoolCourse = layoutFlySchoolCourse;
    this.layoutFlySchoolRecommend = layoutFlySchoolRecommend;
    this.lineFlySchoolCourse = lineFlySchoolCourse;
    this.lineFlySchoolRecommend = lineFlySchoolRecommend;
    this.newFlySchoolRoot = newFlySchoolRoot;
    this.novpNewFlySchool = novpNewFlySchool;
    this.rlNewFlySchoolTitle = rlNewFlySchoolTitle;
    this.tabNewFlySchool = tabNewFlySchool;
    this.tvFlySchoolCourse = tvFlySchoolCourse;
    this.tvFlySchoolRecommend = tvFlySchoolRecommend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewFlySchoolBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes have no container to resolve against
    // until the caller adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewFlySchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed, so parent only supplies layout params and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.fragment_new_fly_school, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewFlySchoolBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      id = R.id.imgFlySchoolDown;
      // The generic lookup casts to the variable's type. A view with this id that is not an
      // ImageView throws ClassCastException instead of the missing-id error.
      ImageView imgFlySchoolDown = ViewBindings.findChildViewById(rootView, id);
      if (imgFlySchoolDown == null) {
        break missingId;
      }

      id = R.id.imgFlySchoolHelp;
      ImageView imgFlySchoolHelp = ViewBindings.findChildViewById(rootView, id);
      if (imgFlySchoolHelp == null) {
        break missingId;
      }

      id = R.id.layoutFlySchoolCourse;
      LinearLayout layoutFlySchoolCourse = ViewBindings.findChildViewById(rootView, id);
      if (layoutFlySchoolCourse == null) {
        break missingId;
      }

      id = R.id.layoutFlySchoolRecommend;
      LinearLayout layoutFlySchoolRecommend = ViewBindings.findChildViewById(rootView, id);
      if (layoutFlySchoolRecommend == null) {
        break missingId;
      }

      id = R.id.lineFlySchoolCourse;
      View lineFlySchoolCourse = ViewBindings.findChildViewById(rootView, id);
      if (lineFlySchoolCourse == null) {
        break missingId;
      }

      id = R.id.lineFlySchoolRecommend;
      View lineFlySchoolRecommend = ViewBindings.findChildViewById(rootView, id);
      if (lineFlySchoolRecommend == null) {
        break missingId;
      }

      // The root cast sits after six lookups. A missing earlier child is therefore reported first,
      // even if the root has the wrong type.
      RelativeLayout newFlySchoolRoot = (RelativeLayout) rootView;

      id = R.id.novpNewFlySchool;
      ViewPager2 novpNewFlySchool = ViewBindings.findChildViewById(rootView, id);
      if (novpNewFlySchool == null) {
        break missingId;
      }

      id = R.id.rlNewFlySchoolTitle;
      RelativeLayout rlNewFlySchoolTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlNewFlySchoolTitle == null) {
        break missingId;
      }

      id = R.id.tabNewFlySchool;
      LinearLayout tabNewFlySchool = ViewBindings.findChildViewById(rootView, id);
      if (tabNewFlySchool == null) {
        break missingId;
      }

      id = R.id.tvFlySchoolCourse;
      AppCompatTextView tvFlySchoolCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvFlySchoolCourse == null) {
        break missingId;
      }

      id = R.id.tvFlySchoolRecommend;
      AppCompatTextView tvFlySchoolRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvFlySchoolRecommend == null) {
        break missingId;
      }

      // The first argument casts the root again; it is the same instance as newFlySchoolRoot, so
      // both fields always point at one view.
      return new FragmentNewFlySchoolBinding((RelativeLayout) rootView, imgFlySchoolDown,
          imgFlySchoolHelp, layoutFlySchoolCourse, layoutFlySchoolRecommend, lineFlySchoolCourse,
          lineFlySchoolRecommend, newFlySchoolRoot, novpNewFlySchool, rlNewFlySchoolTitle,
          tabNewFlySchool, tvFlySchoolCourse, tvFlySchoolRecommend);
    }
    // id still holds the lookup that failed, since each step assigns it before searching. A
    // missing tvFlySchoolRecommend gives a message ending
    // com.alretra.drone:id/tvFlySchoolRecommend.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
