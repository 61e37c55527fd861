/*
 * Wraps the view tree of the fragment_home_service layout in typed fields. inflate builds the tree
 * unattached, attaches it to a parent when asked, and passes it to bind. bind looks up ten
 * children by id in a fixed order, casts the root into one more field, and passes all of them to
 * the private constructor. The resulting holder is immutable and only exposes the views; it sets
 * no listeners or state. The first child that is not found aborts bind with a NullPointerException
 * naming that id, and no holder is built.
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

public final class FragmentHomeServiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivOnlineService;

  @NonNull
  public final LinearLayout layoutOnlineService;

  @NonNull
  public final LinearLayout layoutServiceQuestion;

  /**
   * Declared as plain View, so any view class carrying this id is accepted. The typed fields
   * instead fail with ClassCastException when the found view has a different class.
   */
  @NonNull
  public final View lineOnlineService;

  @NonNull
  public final View lineServiceQuestion;

  /**
   * Same object as rootView. bind casts the root rather than looking it up, because
   * findChildViewById searches only below the root.
   */
  @NonNull
  public final RelativeLayout newHomeServiceRoot;

  @NonNull
  public final ViewPager2 novpNewHomeService;

  @NonNull
  public final RelativeLayout rlNewHomeServiceTitle;

  @NonNull
  public final LinearLayout tabNewHomeService;

  @NonNull
  public final AppCompatTextView tvOnlineService;

  @NonNull
  public final AppCompatTextView tvServiceQuestion;

  private FragmentHomeServiceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivOnlineService, @NonNull LinearLayout layoutOnlineService,
      @NonNull LinearLayout layoutServiceQuestion, @NonNull View lineOnlineService,
      @NonNull View lineServiceQuestion, @NonNull RelativeLayout newHomeServiceRoot,
      @NonNull ViewPager2 novpNewHomeService, @NonNull RelativeLayout rlNewHomeServiceTitle,
      @NonNull LinearLayout tabNewHomeService, @NonNull AppCompatTextView tvOnlineService,
      @NonNull AppCompatTextView tvServiceQuestion) {
    this.rootView = rootView;
    this.ivOnlineService = ivOnlineService;
    this.layoutOnlineService = layoutOnlineService;
    this.layoutServiceQuestion = layoutServiceQuestion;
    this.lineOnlineService = lineOnlineService;
    this.lineServiceQuestion = lineServiceQuestion;
    this.newHomeServiceRoot = newHomeServiceRoot;
    this.novpNewHomeService = novpNewHomeService;
    this.rlNewHomeServiceTitle = rlNewHomeServiceTitle;
    this.tabNewHomeService = tabNewHomeService;
    this.tvOnlineService = tvOnlineService;
    this.tvServiceQuestion = tvServiceQuestion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed, so the inflater uses parent only for layout params and never
    // attaches. A null parent leaves the root's layout_ attributes unresolved.
    View root = inflater.inflate(R.layout.fragment_home_service, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps one path for both cases. attachToParent true with a null parent
      // throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeServiceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      id = R.id.ivOnlineService;
      // findChildViewById searches the root's descendants, not the root itself, and casts the
      // result to the variable's type.
      ImageView ivOnlineService = ViewBindings.findChildViewById(rootView, id);
      if (ivOnlineService == null) {
        break missingId;
      }

      id = R.id.layoutOnlineService;
      LinearLayout layoutOnlineService = ViewBindings.findChildViewById(rootView, id);
      if (layoutOnlineService == null) {
        break missingId;
      }

      id = R.id.layoutServiceQuestion;
      LinearLayout layoutServiceQuestion = ViewBindings.findChildViewById(rootView, id);
      if (layoutServiceQuestion == null) {
        break missingId;
      }

      id = R.id.lineOnlineService;
      View lineOnlineService = ViewBindings.findChildViewById(rootView, id);
      if (lineOnlineService == null) {
        break missingId;
      }

      id = R.id.lineServiceQuestion;
      View lineServiceQuestion = ViewBindings.findChildViewById(rootView, id);
      if (lineServiceQuestion == null) {
        break missingId;
      }

      // The root cast comes after five lookups. If one of those children is missing, the
      // missing-id error is thrown before a wrong root type can raise ClassCastException.
      RelativeLayout newHomeServiceRoot = (RelativeLayout) rootView;

      id = R.id.novpNewHomeService;
      ViewPager2 novpNewHomeService = ViewBindings.findChildViewById(rootView, id);
      if (novpNewHomeService == null) {
        break missingId;
      }

      id = R.id.rlNewHomeServiceTitle;
      RelativeLayout rlNewHomeServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlNewHomeServiceTitle == null) {
        break missingId;
      }

      id = R.id.tabNewHomeService;
      LinearLayout tabNewHomeService = ViewBindings.findChildViewById(rootView, id);
      if (tabNewHomeService == null) {
        break missingId;
      }

      id = R.id.tvOnlineService;
      AppCompatTextView tvOnlineService = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineService == null) {
        break missingId;
      }

      id = R.id.tvServiceQuestion;
      AppCompatTextView tvServiceQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceQuestion == null) {
        break missingId;
      }

      // The root is cast a second time for the first argument; it is the same object as
      // newHomeServiceRoot, so getRoot and that field always agree.
      return new FragmentHomeServiceBinding((RelativeLayout) rootView, ivOnlineService,
          layoutOnlineService, layoutServiceQuestion, lineOnlineService, lineServiceQuestion,
          newHomeServiceRoot, novpNewHomeService, rlNewHomeServiceTitle, tabNewHomeService,
          tvOnlineService, tvServiceQuestion);
    }
    // id holds the last id assigned, which is the lookup that failed. If tvServiceQuestion were
    // absent, the message would end with com.alretra.drone:id/tvServiceQuestion.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
