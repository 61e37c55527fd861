/*
 * Binds the views of R.layout.newselect_table_activity to typed final fields, so callers reach
 * them without doing their own lookups. A caller either uses inflate, which builds the hierarchy
 * and hands it to bind, or calls bind directly on a hierarchy that already exists. bind looks up
 * each required child by id in a fixed order. At the first one it cannot find, it throws a
 * NullPointerException naming that id's resource. The root LinearLayout is held twice: privately
 * for getRoot and publicly as newSelectTableLay.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.briverel.hubsanlib.commonwidget.TabRadioView;
import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.drone.R;

/**
 * Instances are made only by bind, through the private constructor, so every field refers to a
 * view that was actually found; all fields are final and nothing reassigns them.
 */
public final class NewselectTableActivityBinding implements ViewBinding {
  /**
   * Top view of the hierarchy, returned by getRoot. bind casts the root to LinearLayout, so a root
   * of any other class fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cutMainDelete;

  @NonNull
  public final LinearLayout cutMainShare;

  @NonNull
  public final FrameLayout alretraCutDialogLayload;

  @NonNull
  public final ImageView alretraMainTableFaq;

  @NonNull
  public final TabRadioView alretraMainTableFaqRoot;

  @NonNull
  public final ImageView alretraMainTableFlySch;

  @NonNull
  public final TabRadioView alretraMainTableFlySchRoot;

  @NonNull
  public final ImageView alretraMainTableMain;

  @NonNull
  public final TabRadioView alretraMainTableMainRoot;

  @NonNull
  public final ImageView alretraMainTableMake;

  @NonNull
  public final TabRadioView alretraMainTableMakeRoot;

  @NonNull
  public final ImageView alretraMainTablePer;

  @NonNull
  public final TabRadioView alretraMainTablePerRoot;

  @NonNull
  public final ViewPager2 alretraMainTableViewPager;

  @NonNull
  public final TextView alretraProgressBarText;

  @NonNull
  public final PercentRelativeLayout alretraTableFly;

  @NonNull
  public final FrameLayout alretraVideoBottomMenu;

  /**
   * Looked up by R.id.menu_bg, so the field name and the id spelling differ here, unlike the other
   * fields.
   */
  @NonNull
  public final View menuBg;

  @NonNull
  public final RelativeLayout newCutButtomLay;

  /**
   * Same object as rootView: bind takes it by casting the root instead of searching, so it is
   * never null-checked.
   */
  @NonNull
  public final LinearLayout newSelectTableLay;

  @NonNull
  public final ProgressBar progressBar1;

  /**
   * Only stores references and does no lookups or checks; bind is the only caller and passes views
   * it has already verified as non-null.
   */
  private NewselectTableActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cutMainDelete, @NonNull LinearLayout cutMainShare,
      @NonNull FrameLayout alretraCutDialogLayload, @NonNull ImageView alretraMainTableFaq,
      @NonNull TabRadioView alretraMainTableFaqRoot, @NonNull ImageView alretraMainTableFlySch,
      @NonNull TabRadioView alretraMainTableFlySchRoot, @NonNull ImageView alretraMainTableMain,
      @NonNull TabRadioView alretraMainTableMainRoot, @NonNull ImageView alretraMainTableMake,
      @NonNull TabRadioView alretraMainTableMakeRoot, @NonNull ImageView alretraMainTablePer,
      @NonNull TabRadioView alretraMainTablePerRoot, @NonNull ViewPager2 alretraMainTableViewPager,
      @NonNull TextView alretraProgressBarText, @NonNull PercentRelativeLayout alretraTableFly,
      @NonNull FrameLayout alretraVideoBottomMenu, @NonNull View menuBg,
      @NonNull RelativeLayout newCutButtomLay, @NonNull LinearLayout newSelectTableLay,
      @NonNull ProgressBar progressBar1) {
    this.rootView = rootView;
    this.cutMainDelete = cutMainDelete;
    this.cutMainShare = cutMainShare;
    this.alretraCutDialogLayload = alretraCutDialogLayload;
    this.alretraMainTableFaq = alretraMainTableFaq;
    this.alretraMainTableFaqRoot = alretraMainTableFaqRoot;
    this.alretraMainTableFlySch = alretraMainTableFlySch;
    this.alretraMainTableFlySchRoot = alretraMainTableFlySchRoot;
    this.alretraMainTableMain = alretraMainTableMain;
    this.alretraMainTableMainRoot = alretraMainTableMainRoot;
    this.alretraMainTableMake = alretraMainTableMake;
    this.alretraMainTableMakeRoot = alretraMainTableMakeRoot;
    this.alretraMainTablePer = alretraMainTablePer;
    this.alretraMainTablePerRoot = alretraMainTablePerRoot;
    this.alretraMainTableViewPager = alretraMainTableViewPager;
    this.alretraProgressBarText = alretraProgressBarText;
    this.alretraTableFly = alretraTableFly;
    this.alretraVideoBottomMenu = alretraVideoBottomMenu;
    this.menuBg = menuBg;
    this.newCutButtomLay = newCutButtomLay;
    this.newSelectTableLay = newSelectTableLay;
    this.progressBar1 = progressBar1;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewselectTableActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout params from a container and the
    // caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewselectTableActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Even when attaching, parent only supplies layout params,
    // and inflate returns the layout's own root rather than parent. Attaching is then done by hand
    // below.
    View root = inflater.inflate(R.layout.newselect_table_activity, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing, the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static NewselectTableActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids are checked in this order. For example, if both alretraMainTableFaq and progressBar1
      // are absent, the message names only alretraMainTableFaq's resource, because the first miss
      // breaks out.
      id = R.id.cutMainDelete;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when none carries the id. A view of the wrong class at that id
      // fails with ClassCastException at this assignment.
      LinearLayout cutMainDelete = ViewBindings.findChildViewById(rootView, id);
      if (cutMainDelete == null) {
        break missingId;
      }

      id = R.id.cutMainShare;
      LinearLayout cutMainShare = ViewBindings.findChildViewById(rootView, id);
      if (cutMainShare == null) {
        break missingId;
      }

      id = R.id.alretraCutDialogLayload;
      FrameLayout alretraCutDialogLayload = ViewBindings.findChildViewById(rootView, id);
      if (alretraCutDialogLayload == null) {
        break missingId;
      }

      id = R.id.alretraMainTableFaq;
      ImageView alretraMainTableFaq = ViewBindings.findChildViewById(rootView, id);
      if (alretraMainTableFaq == null) {
        break missingId;
      }

      id = R.id.alretraMainTableFaqRoot;
      TabRadioView alretraMainTableFaqRoot = ViewBindings.findChildViewById(rootView, id);
      if (alretraMainTableFaqRoot == null) {
        break missingId;
      }

      id = R.id.alretraMainTableFlySch;
      ImageView alretraMainTableFlySch = ViewBindings.findChildViewById(rootView, id);
      if (alretraMainTableFlySch == null) {
        break missingId;
      }

      id = R.id.alretraMainTableFlySchRoot;
      TabRadioView alretraMainTableFlySchRoot = ViewBindings.findChildViewById(rootView, id);
      if (alretraMainTableFlySchRoot == null) {
        break missingId;
      }

      id = R.id.alretraMainTableMain;
      ImageView alretraMainTableMain = ViewBindings.findChildViewById(rootView, id);
      if (alretraMainTableMain == null) {
        break missingId;
      }

      id = R.id.alretraMainTableMainRoot;
      TabRadioView alretraMainTableMainRoot = ViewBindings.findChildViewById(rootView, id);
      if (alretraMainTableMainRoot == null) {
        break missingId;
      }

      id = R.id.alretraMainTableMake;
      ImageView alretraMainTableMake = ViewBindings.findChildViewById(rootView, id);
      if (alretraMainTableMake == null) {
        break missingId;
      }

      id = R.id.alretraMainTableMakeRoot;
      TabRadioView alretraMainTableMakeRoot = ViewBindings.findChildViewById(rootView, id);
      if (alretraMainTableMakeRoot == null) {
        break missingId;
      }

      id = R.id.alretraMainTablePer;
      ImageView alretraMainTablePer = ViewBindings.findChildViewById(rootView, id);
      if (alretraMainTablePer == null) {
        break missingId;
      }

      id = R.id.alretraMainTablePerRoot;
      TabRadioView alretraMainTablePerRoot = ViewBindings.findChildViewById(rootView, id);
      if (alretraMainTablePerRoot == null) {
        break missingId;
      }

      id = R.id.alretraMainTableViewPager;
      ViewPager2 alretraMainTableViewPager = ViewBindings.findChildViewById(rootView, id);
      if (alretraMainTableViewPager == null) {
        break missingId;
      }

      id = R.id.alretraProgressBarText;
      TextView alretraProgressBarText = ViewBindings.findChildViewById(rootView, id);
      if (alretraProgressBarText == null) {
        break missingId;
      }

      id = R.id.alretraTableFly;
      PercentRelativeLayout alretraTableFly = ViewBindings.findChildViewById(rootView, id);
      if (alretraTableFly == null) {
        break missingId;
      }

      id = R.id.alretraVideoBottomMenu;
      FrameLayout alretraVideoBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (alretraVideoBottomMenu == null) {
        break missingId;
      }

      // The resource name in any exception for this lookup is menu_bg, not menuBg.
      id = R.id.menu_bg;
      View menuBg = ViewBindings.findChildViewById(rootView, id);
      if (menuBg == null) {
        break missingId;
      }

      id = R.id.newCutButtomLay;
      RelativeLayout newCutButtomLay = ViewBindings.findChildViewById(rootView, id);
      if (newCutButtomLay == null) {
        break missingId;
      }

      // Taken by cast rather than lookup, because findChildViewById examines only rootView's
      // children and their descendants, never rootView itself.
      LinearLayout newSelectTableLay = (LinearLayout) rootView;

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is cast again and passed alongside
      // newSelectTableLay, so both fields refer to one object.
      return new NewselectTableActivityBinding((LinearLayout) rootView, cutMainDelete, cutMainShare,
          alretraCutDialogLayload, alretraMainTableFaq, alretraMainTableFaqRoot, alretraMainTableFlySch,
          alretraMainTableFlySchRoot, alretraMainTableMain, alretraMainTableMainRoot,
          alretraMainTableMake, alretraMainTableMakeRoot, alretraMainTablePer, alretraMainTablePerRoot,
          alretraMainTableViewPager, alretraProgressBarText, alretraTableFly, alretraVideoBottomMenu,
          menuBg, newCutButtomLay, newSelectTableLay, progressBar1);
    }
    // Reached only through a break, with id holding the lookup that failed. getResourceName turns
    // it into a full package:type/entry name, and throws Resources.NotFoundException if the id is
    // unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers are not forced to handle a layout that lacks a
    // required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
