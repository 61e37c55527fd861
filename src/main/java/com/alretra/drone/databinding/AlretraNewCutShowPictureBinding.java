/*
 * Gives typed access to the nineteen child views of R.layout.alretra_new_cut_show_picture,
 * including a JzvdStd, a PhotoView, a progress bar with its text, and several LinearLayout and
 * ImageView children. inflate creates the tree and hands it to bind. bind looks up the children
 * one by one in field order and only constructs the binding when all are present. Because the
 * constructor is private, every instance comes out of bind with all fields non-null and with a
 * RelativeLayout root. The first absent id aborts the lookups and becomes the subject of the
 * thrown exception.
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
import com.alretra.drone.flysch.utils.videoview.JzvdStd;

import uk.co.senab.photoview.PhotoView;

public final class AlretraNewCutShowPictureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as JzvdStd, so bind accepts only a view of that class, or a subclass, under this id.
   */
  @NonNull
  public final JzvdStd cutVideo;

  @NonNull
  public final FrameLayout alretraCutDialogLay;

  @NonNull
  public final TextView alretraProgressBarText;

  @NonNull
  public final ProgressBar progressBar1;

  /**
   * Unlike the root-named fields of the other bindings, this one is a child looked up by
   * R.id.rlShowTopLayRoot, not rootView. It is a separate view from getRoot.
   */
  @NonNull
  public final RelativeLayout rlShowTopLayRoot;

  @NonNull
  public final FrameLayout showBottomLay;

  @NonNull
  public final ImageView showDetaileBack;

  @NonNull
  public final LinearLayout showDetaileLay;

  @NonNull
  public final TextView showDetialMessage;

  @NonNull
  public final ImageView showPictureBack;

  @NonNull
  public final LinearLayout showPictureCollect;

  @NonNull
  public final ImageView showPictureCollectImage;

  @NonNull
  public final LinearLayout showPictureDelete;

  @NonNull
  public final LinearLayout showPictureDetails;

  @NonNull
  public final LinearLayout showPictureEdit;

  /**
   * PhotoView from the PhotoView library is an ImageView subclass that adds zoom gestures; a plain
   * ImageView under this id fails the cast in bind.
   */
  @NonNull
  public final PhotoView showPictureImage;

  @NonNull
  public final LinearLayout showPictureShare;

  @NonNull
  public final TextView showPictureTitle;

  @NonNull
  public final RelativeLayout showTopLay;

  /**
   * Only bind calls this constructor, passing views in field order. Several neighbours share a
   * type, such as showDetaileBack and showPictureBack, or the LinearLayout run. Swapping two of
   * them would still compile, so the argument and field lists must be edited together.
   */
  private AlretraNewCutShowPictureBinding(@NonNull RelativeLayout rootView,
      @NonNull JzvdStd cutVideo, @NonNull FrameLayout alretraCutDialogLay,
      @NonNull TextView alretraProgressBarText, @NonNull ProgressBar progressBar1,
      @NonNull RelativeLayout rlShowTopLayRoot, @NonNull FrameLayout showBottomLay,
      @NonNull ImageView showDetaileBack, @NonNull LinearLayout showDetaileLay,
      @NonNull TextView showDetialMessage, @NonNull ImageView showPictureBack,
      @NonNull LinearLayout showPictureCollect, @NonNull ImageView showPictureCollectImage,
      @NonNull LinearLayout showPictureDelete, @NonNull LinearLayout showPictureDetails,
      @NonNull LinearLayout showPictureEdit, @NonNull PhotoView showPictureImage,
      @NonNull LinearLayout showPictureShare, @NonNull TextView showPictureTitle,
      @NonNull RelativeLayout showTopLay) {
    this.rootView = rootView;
    this.cutVideo = cutVideo;
    this.alretraCutDialogLay = alretraCutDialogLay;
    this.alretraProgressBarText = alretraProgressBarText;
    this.progressBar1 = progressBar1;
    this.rlShowTopLayRoot = rlShowTopLayRoot;
    this.showBottomLay = showBottomLay;
    this.showDetaileBack = showDetaileBack;
    this.showDetaileLay = showDetaileLay;
    this.showDetialMessage = showDetialMessage;
    this.showPictureBack = showPictureBack;
    this.showPictureCollect = showPictureCollect;
    this.showPictureCollectImage = showPictureCollectImage;
    this.showPictureDelete = showPictureDelete;
    this.showPictureDetails = showPictureDetails;
    this.showPictureEdit = showPictureEdit;
    this.showPictureImage = showPictureImage;
    this.showPictureShare = showPictureShare;
    this.showPictureTitle = showPictureTitle;
    this.showTopLay = showTopLay;
  }

  /**
   * The return type narrows View to RelativeLayout, so callers can use the root's RelativeLayout
   * methods without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlretraNewCutShowPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters. Attaching happens afterwards through addView, so
   * attachToParent true with a null parent throws.
   */
  @NonNull
  public static AlretraNewCutShowPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alretra_new_cut_show_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order decides which id is reported when several children are absent: with both
   * progressBar1 and showTopLay missing, only progressBar1 is named.
   */
  @NonNull
  public static AlretraNewCutShowPictureBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.cutVideo;
      // findChildViewById is generic, so the cast to JzvdStd happens at this assignment; a view of
      // another class under this id throws ClassCastException, not the missing-view error.
      JzvdStd cutVideo = ViewBindings.findChildViewById(rootView, id);
      if (cutVideo == null) {
        break missingId;
      }

      id = R.id.alretraCutDialogLay;
      FrameLayout alretraCutDialogLay = ViewBindings.findChildViewById(rootView, id);
      if (alretraCutDialogLay == null) {
        break missingId;
      }

      id = R.id.alretraProgressBarText;
      TextView alretraProgressBarText = ViewBindings.findChildViewById(rootView, id);
      if (alretraProgressBarText == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.rlShowTopLayRoot;
      RelativeLayout rlShowTopLayRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlShowTopLayRoot == null) {
        break missingId;
      }

      id = R.id.showBottomLay;
      FrameLayout showBottomLay = ViewBindings.findChildViewById(rootView, id);
      if (showBottomLay == null) {
        break missingId;
      }

      id = R.id.showDetaileBack;
      ImageView showDetaileBack = ViewBindings.findChildViewById(rootView, id);
      if (showDetaileBack == null) {
        break missingId;
      }

      id = R.id.showDetaileLay;
      LinearLayout showDetaileLay = ViewBindings.findChildViewById(rootView, id);
      if (showDetaileLay == null) {
        break missingId;
      }

      id = R.id.showDetialMessage;
      TextView showDetialMessage = ViewBindings.findChildViewById(rootView, id);
      if (showDetialMessage == null) {
        break missingId;
      }

      id = R.id.showPictureBack;
      ImageView showPictureBack = ViewBindings.findChildViewById(rootView, id);
      if (showPictureBack == null) {
        break missingId;
      }

      id = R.id.showPictureCollect;
      LinearLayout showPictureCollect = ViewBindings.findChildViewById(rootView, id);
      if (showPictureCollect == null) {
        break missingId;
      }

      id = R.id.showPictureCollectImage;
      ImageView showPictureCollectImage = ViewBindings.findChildViewById(rootView, id);
      if (showPictureCollectImage == null) {
        break missingId;
      }

      id = R.id.showPictureDelete;
      LinearLayout showPictureDelete = ViewBindings.findChildViewById(rootView, id);
      if (showPictureDelete == null) {
        break missingId;
      }

      id = R.id.showPictureDetails;
      LinearLayout showPictureDetails = ViewBindings.findChildViewById(rootView, id);
      if (showPictureDetails == null) {
        break missingId;
      }

      id = R.id.showPictureEdit;
      LinearLayout showPictureEdit = ViewBindings.findChildViewById(rootView, id);
      if (showPictureEdit == null) {
        break missingId;
      }

      id = R.id.showPictureImage;
      // Same typed lookup as above: the view under showPictureImage must be a PhotoView, or this
      // assignment throws ClassCastException.
      PhotoView showPictureImage = ViewBindings.findChildViewById(rootView, id);
      if (showPictureImage == null) {
        break missingId;
      }

      id = R.id.showPictureShare;
      LinearLayout showPictureShare = ViewBindings.findChildViewById(rootView, id);
      if (showPictureShare == null) {
        break missingId;
      }

      id = R.id.showPictureTitle;
      TextView showPictureTitle = ViewBindings.findChildViewById(rootView, id);
      if (showPictureTitle == null) {
        break missingId;
      }

      id = R.id.showTopLay;
      RelativeLayout showTopLay = ViewBindings.findChildViewById(rootView, id);
      if (showTopLay == null) {
        break missingId;
      }

      // The root is cast only here, after all nineteen lookups succeed. A non-RelativeLayout root
      // therefore reports a missing child first when one exists, and otherwise throws
      // ClassCastException at this return.
      return new AlretraNewCutShowPictureBinding((RelativeLayout) rootView, cutVideo,
          alretraCutDialogLay, alretraProgressBarText, progressBar1, rlShowTopLayRoot,
          showBottomLay, showDetaileBack, showDetaileLay, showDetialMessage, showPictureBack,
          showPictureCollect, showPictureCollectImage, showPictureDelete, showPictureDetails,
          showPictureEdit, showPictureImage, showPictureShare, showPictureTitle, showTopLay);
    }
    // id still holds the lookup that failed. getResourceName turns it into a full name of the form
    // package:id/showDetaileLay, which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
