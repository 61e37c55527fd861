/*
 * Binds the activity_alretra_pic_show layout: the full-size photo (PhotoView), the title bar with
 * back and name, the bottom bar with delete, details and download, the details container and the
 * download progress bar.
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

import com.alretra.drone.R;
import uk.co.senab.photoview.PhotoView;

/**
 * Holds typed references into the activity_alretra_pic_show view tree. The private constructor
 * means bind, directly or through inflate, is the only source of instances, and each instance has
 * all eleven children present.
 */
public final class ActivityAlretraPicShowBinding implements ViewBinding {
  /**
   * This is the top of the tree, returned by getRoot with its RelativeLayout type so callers need
   * no cast. bind performs that cast on the view it is given.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A PhotoView, so any code that uses its zoom features depends on this exact class. bind fails
   * with ClassCastException if the layout puts another view class under this id.
   */
  @NonNull
  public final PhotoView alretraBigImg;

  @NonNull
  public final LinearLayout alretraDeleteLay;

  @NonNull
  public final ImageView alretraShareBigBack;

  @NonNull
  public final TextView alretraShareBigTitle;

  @NonNull
  public final LinearLayout alretraShareDelBottom;

  /**
   * Also a RelativeLayout like the root, but it is a separate child found below the root, not the
   * root itself.
   */
  @NonNull
  public final RelativeLayout alretraShareDelTitle;

  @NonNull
  public final LinearLayout alretraShareDetaileLay;

  @NonNull
  public final ImageView alretraShareDownBtn;

  @NonNull
  public final LinearLayout alretraShareDwnLay;

  @NonNull
  public final FrameLayout fragmentShowDetial;

  @NonNull
  public final ProgressBar pbPlayProcessBar;

  /**
   * Only bind calls this, after every lookup has succeeded. It copies the twelve references into
   * final fields that are never reassigned.
   */
  private ActivityAlretraPicShowBinding(@NonNull RelativeLayout rootView, @NonNull PhotoView alretraBigImg, @NonNull LinearLayout alretraDeleteLay, @NonNull ImageView alretraShareBigBack, @NonNull TextView alretraShareBigTitle, @NonNull LinearLayout alretraShareDelBottom, @NonNull RelativeLayout alretraShareDelTitle, @NonNull LinearLayout alretraShareDetaileLay, @NonNull ImageView alretraShareDownBtn, @NonNull LinearLayout alretraShareDwnLay, @NonNull FrameLayout fragmentShowDetial, @NonNull ProgressBar pbPlayProcessBar) {
    this.rootView = rootView;
    this.alretraBigImg = alretraBigImg;
    this.alretraDeleteLay = alretraDeleteLay;
    this.alretraShareBigBack = alretraShareBigBack;
    this.alretraShareBigTitle = alretraShareBigTitle;
    this.alretraShareDelBottom = alretraShareDelBottom;
    this.alretraShareDelTitle = alretraShareDelTitle;
    this.alretraShareDetaileLay = alretraShareDetaileLay;
    this.alretraShareDownBtn = alretraShareDownBtn;
    this.alretraShareDwnLay = alretraShareDwnLay;
    this.fragmentShowDetial = fragmentShowDetial;
    this.pbPlayProcessBar = pbPlayProcessBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlretraPicShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent without attaching, so the root is built without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlretraPicShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the parent only shapes the root's layout params. The
    // optional addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_alretra_pic_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlretraPicShowBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup jumps out of this labeled block to the error path. id is updated before each
    // lookup, so it names the view that was absent at the time of the jump.
    missingId: {
      id = R.id.alretraBigImg;
      // findChildViewById searches the descendants of rootView, not rootView itself. Its generic
      // result is cast to PhotoView on assignment.
      PhotoView alretraBigImg = ViewBindings.findChildViewById(rootView, id);
      if (alretraBigImg == null) {
        break missingId;
      }

      id = R.id.alretraDeleteLay;
      LinearLayout alretraDeleteLay = ViewBindings.findChildViewById(rootView, id);
      if (alretraDeleteLay == null) {
        break missingId;
      }

      id = R.id.alretraShareBigBack;
      ImageView alretraShareBigBack = ViewBindings.findChildViewById(rootView, id);
      if (alretraShareBigBack == null) {
        break missingId;
      }

      id = R.id.alretraShareBigTitle;
      TextView alretraShareBigTitle = ViewBindings.findChildViewById(rootView, id);
      if (alretraShareBigTitle == null) {
        break missingId;
      }

      id = R.id.alretraShareDelBottom;
      LinearLayout alretraShareDelBottom = ViewBindings.findChildViewById(rootView, id);
      if (alretraShareDelBottom == null) {
        break missingId;
      }

      id = R.id.alretraShareDelTitle;
      RelativeLayout alretraShareDelTitle = ViewBindings.findChildViewById(rootView, id);
      if (alretraShareDelTitle == null) {
        break missingId;
      }

      id = R.id.alretraShareDetaileLay;
      LinearLayout alretraShareDetaileLay = ViewBindings.findChildViewById(rootView, id);
      if (alretraShareDetaileLay == null) {
        break missingId;
      }

      id = R.id.alretraShareDownBtn;
      ImageView alretraShareDownBtn = ViewBindings.findChildViewById(rootView, id);
      if (alretraShareDownBtn == null) {
        break missingId;
      }

      id = R.id.alretraShareDwnLay;
      LinearLayout alretraShareDwnLay = ViewBindings.findChildViewById(rootView, id);
      if (alretraShareDwnLay == null) {
        break missingId;
      }

      id = R.id.fragmentShowDetial;
      FrameLayout fragmentShowDetial = ViewBindings.findChildViewById(rootView, id);
      if (fragmentShowDetial == null) {
        break missingId;
      }

      id = R.id.pbPlayProcessBar;
      ProgressBar pbPlayProcessBar = ViewBindings.findChildViewById(rootView, id);
      if (pbPlayProcessBar == null) {
        break missingId;
      }

      // The cast of rootView happens last, so a missing child is reported before a wrong root type
      // would be detected.
      return new ActivityAlretraPicShowBinding((RelativeLayout) rootView, alretraBigImg, alretraDeleteLay, alretraShareBigBack, alretraShareBigTitle, alretraShareDelBottom, alretraShareDelTitle, alretraShareDetaileLay, alretraShareDownBtn, alretraShareDwnLay, fragmentShowDetial, pbPlayProcessBar);
    }
    // Reached only by a break. getResourceName maps the int id to package:type/entry. Because the
    // lookups stop at the first miss, a tree lacking both alretraDeleteLay and pbPlayProcessBar
    // reports only alretraDeleteLay, which is looked up earlier.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as a NullPointerException carrying that name, not as a null result, so
    // callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
