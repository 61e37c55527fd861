/*
 * Binds the 28 camera-control child views of the h817d_option_camera layout onto a parent the
 * caller supplies. They include image buttons, a ProgressBar, text read-outs, a recording-time
 * AppCompatTextView and several percent-based containers. Unlike the other bindings here, the
 * layout is inflated straight into that parent, and the parent itself becomes the binding's root,
 * so getRoot returns the caller's ViewGroup rather than a view created by inflation. bind checks
 * the ids one at a time in field order and stops at the first that is absent, reporting its
 * resource name. The ids come from both com.alretra.drone.R and com.exo.flyblackhawk.R, and each
 * must match a view in the inflated tree.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout;
import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.drone.R;

public final class H817dOptionCameraBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is whatever parent or view the caller hands in, not a node
   * created by this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView camType;

  @NonNull
  public final ImageView cameraDown;

  @NonNull
  public final TextView cameraISO;

  @NonNull
  public final PercentRelativeLayout cameraLeftTools;

  @NonNull
  public final ProgressBar cameraPhotoProgress;

  @NonNull
  public final ImageView cameraPhotosOrVideo;

  @NonNull
  public final ImageView cameraPreviewPic;

  @NonNull
  public final ImageView cameraToggleVideoPic;

  @NonNull
  public final ImageView cameraUp;

  @NonNull
  public final PercentRelativeLayout cav;

  @NonNull
  public final TextView cpuText;

  /**
   * The only AppCompatTextView field, so the view with this id must be an AppCompatTextView or a
   * subclass; a plain TextView would fail the assignment in bind with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView alretraCameraRecTime;

  @NonNull
  public final PercentLinearLayout alretraPhotoLay;

  @NonNull
  public final PercentLinearLayout alretraRecTimeLay;

  @NonNull
  public final ImageView imgScreenSwitching;

  @NonNull
  public final TextView setCameraBall;

  @NonNull
  public final ImageView setCameraBg;

  @NonNull
  public final PercentRelativeLayout setCameraFocal;

  /**
   * setCameraLay and setCameraRightLay are plain RelativeLayout while the other containers are
   * percent layouts; the type in the layout must match each field's declared type.
   */
  @NonNull
  public final RelativeLayout setCameraLay;

  @NonNull
  public final ImageView setCameraRightBall;

  @NonNull
  public final ImageView setCameraRightBg;

  @NonNull
  public final RelativeLayout setCameraRightLay;

  @NonNull
  public final PercentRelativeLayout setCoundLay;

  @NonNull
  public final PercentLinearLayout showOperateLay;

  @NonNull
  public final ImageView temperatureImg;

  @NonNull
  public final RelativeLayout temperatureLay;

  @NonNull
  public final TextView temperatureText;

  @NonNull
  public final TextView timerCamTime;

  /**
   * Takes all 28 views in the same order bind finds them. Keep this parameter list and the return
   * statement in bind in step when adding or removing a view: neighbouring parameters often share
   * a type, such as several ImageView, so a swapped pair would still compile.
   */
  private H817dOptionCameraBinding(@NonNull View rootView, @NonNull ImageView camType,
      @NonNull ImageView cameraDown, @NonNull TextView cameraISO,
      @NonNull PercentRelativeLayout cameraLeftTools, @NonNull ProgressBar cameraPhotoProgress,
      @NonNull ImageView cameraPhotosOrVideo, @NonNull ImageView cameraPreviewPic,
      @NonNull ImageView cameraToggleVideoPic, @NonNull ImageView cameraUp,
      @NonNull PercentRelativeLayout cav, @NonNull TextView cpuText,
      @NonNull AppCompatTextView alretraCameraRecTime, @NonNull PercentLinearLayout alretraPhotoLay,
      @NonNull PercentLinearLayout alretraRecTimeLay, @NonNull ImageView imgScreenSwitching,
      @NonNull TextView setCameraBall, @NonNull ImageView setCameraBg,
      @NonNull PercentRelativeLayout setCameraFocal, @NonNull RelativeLayout setCameraLay,
      @NonNull ImageView setCameraRightBall, @NonNull ImageView setCameraRightBg,
      @NonNull RelativeLayout setCameraRightLay, @NonNull PercentRelativeLayout setCoundLay,
      @NonNull PercentLinearLayout showOperateLay, @NonNull ImageView temperatureImg,
      @NonNull RelativeLayout temperatureLay, @NonNull TextView temperatureText,
      @NonNull TextView timerCamTime) {
    this.rootView = rootView;
    this.camType = camType;
    this.cameraDown = cameraDown;
    this.cameraISO = cameraISO;
    this.cameraLeftTools = cameraLeftTools;
    this.cameraPhotoProgress = cameraPhotoProgress;
    this.cameraPhotosOrVideo = cameraPhotosOrVideo;
    this.cameraPreviewPic = cameraPreviewPic;
    this.cameraToggleVideoPic = cameraToggleVideoPic;
    this.cameraUp = cameraUp;
    this.cav = cav;
    this.cpuText = cpuText;
    this.alretraCameraRecTime = alretraCameraRecTime;
    this.alretraPhotoLay = alretraPhotoLay;
    this.alretraRecTimeLay = alretraRecTimeLay;
    this.imgScreenSwitching = imgScreenSwitching;
    this.setCameraBall = setCameraBall;
    this.setCameraBg = setCameraBg;
    this.setCameraFocal = setCameraFocal;
    this.setCameraLay = setCameraLay;
    this.setCameraRightBall = setCameraRightBall;
    this.setCameraRightBg = setCameraRightBg;
    this.setCameraRightLay = setCameraRightLay;
    this.setCoundLay = setCoundLay;
    this.showOperateLay = showOperateLay;
    this.temperatureImg = temperatureImg;
    this.temperatureLay = temperatureLay;
    this.temperatureText = temperatureText;
    this.timerCamTime = timerCamTime;
  }

  /**
   * Returns the parent given to inflate, or whatever view was given to bind, so after inflate the
   * root is already placed in the caller's hierarchy.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is mandatory because the layout is inflated into it, and bind then searches the whole
   * parent rather than only the views just inflated.
   */
  @NonNull
  public static H817dOptionCameraBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because @NonNull is not enforced at runtime; a null parent fails here
    // with the message "parent" before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate adds the inflated views to parent; its return value is not kept
    // because binding works from parent.
    inflater.inflate(R.layout.h817d_option_camera, parent);
    return bind(parent);
  }

  @NonNull
  public static H817dOptionCameraBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // id always holds the id of the lookup in progress, so the break leaves it naming the missing
    // view. For example, if cameraPhotoProgress is absent, the first four lookups succeed, the
    // message names cameraPhotoProgress, and the remaining 23 are never tried.
    missingId: {
      // The ids below mix com.exo.flyblackhawk.R and com.alretra.drone.R; each must equal the id
      // used in the inflated layout, otherwise the lookup returns null and bind throws.
      id = com.exo.flyblackhawk.R.id.camType;
      ImageView camType = ViewBindings.findChildViewById(rootView, id);
      if (camType == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.cameraDown;
      ImageView cameraDown = ViewBindings.findChildViewById(rootView, id);
      if (cameraDown == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.cameraISO;
      TextView cameraISO = ViewBindings.findChildViewById(rootView, id);
      if (cameraISO == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.cameraLeftTools;
      PercentRelativeLayout cameraLeftTools = ViewBindings.findChildViewById(rootView, id);
      if (cameraLeftTools == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.cameraPhotoProgress;
      ProgressBar cameraPhotoProgress = ViewBindings.findChildViewById(rootView, id);
      if (cameraPhotoProgress == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.cameraPhotosOrVideo;
      ImageView cameraPhotosOrVideo = ViewBindings.findChildViewById(rootView, id);
      if (cameraPhotosOrVideo == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.cameraPreviewPic;
      ImageView cameraPreviewPic = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreviewPic == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.cameraToggleVideoPic;
      ImageView cameraToggleVideoPic = ViewBindings.findChildViewById(rootView, id);
      if (cameraToggleVideoPic == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.cameraUp;
      ImageView cameraUp = ViewBindings.findChildViewById(rootView, id);
      if (cameraUp == null) {
        break missingId;
      }

      // cav and cpuText take their ids from the imported com.alretra.drone.R, unlike the lookups
      // before them.
      id = R.id.cav;
      PercentRelativeLayout cav = ViewBindings.findChildViewById(rootView, id);
      if (cav == null) {
        break missingId;
      }

      id = R.id.cpuText;
      TextView cpuText = ViewBindings.findChildViewById(rootView, id);
      if (cpuText == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.alretraCameraRecTime;
      AppCompatTextView alretraCameraRecTime = ViewBindings.findChildViewById(rootView, id);
      if (alretraCameraRecTime == null) {
        break missingId;
      }

      id = R.id.alretraPhotoLay;
      PercentLinearLayout alretraPhotoLay = ViewBindings.findChildViewById(rootView, id);
      if (alretraPhotoLay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.alretraRecTimeLay;
      PercentLinearLayout alretraRecTimeLay = ViewBindings.findChildViewById(rootView, id);
      if (alretraRecTimeLay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.imgScreenSwitching;
      ImageView imgScreenSwitching = ViewBindings.findChildViewById(rootView, id);
      if (imgScreenSwitching == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.setCameraBall;
      TextView setCameraBall = ViewBindings.findChildViewById(rootView, id);
      if (setCameraBall == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.setCameraBg;
      ImageView setCameraBg = ViewBindings.findChildViewById(rootView, id);
      if (setCameraBg == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.setCameraFocal;
      PercentRelativeLayout setCameraFocal = ViewBindings.findChildViewById(rootView, id);
      if (setCameraFocal == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.setCameraLay;
      RelativeLayout setCameraLay = ViewBindings.findChildViewById(rootView, id);
      if (setCameraLay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.setCameraRightBall;
      ImageView setCameraRightBall = ViewBindings.findChildViewById(rootView, id);
      if (setCameraRightBall == null) {
        break missingId;
      }

      // setCameraRightBg uses the imported R while its neighbours use com.exo.flyblackhawk.R.
      id = R.id.setCameraRightBg;
      ImageView setCameraRightBg = ViewBindings.findChildViewById(rootView, id);
      if (setCameraRightBg == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.setCameraRightLay;
      RelativeLayout setCameraRightLay = ViewBindings.findChildViewById(rootView, id);
      if (setCameraRightLay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.setCoundLay;
      PercentRelativeLayout setCoundLay = ViewBindings.findChildViewById(rootView, id);
      if (setCoundLay == null) {
        break missingId;
      }

      id = R.id.showOperateLay;
      PercentLinearLayout showOperateLay = ViewBindings.findChildViewById(rootView, id);
      if (showOperateLay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.temperatureImg;
      ImageView temperatureImg = ViewBindings.findChildViewById(rootView, id);
      if (temperatureImg == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.temperatureLay;
      RelativeLayout temperatureLay = ViewBindings.findChildViewById(rootView, id);
      if (temperatureLay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.temperatureText;
      TextView temperatureText = ViewBindings.findChildViewById(rootView, id);
      if (temperatureText == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.timerCamTime;
      TextView timerCamTime = ViewBindings.findChildViewById(rootView, id);
      if (timerCamTime == null) {
        break missingId;
      }

      // rootView is passed without a cast, so any View type is accepted as the root here, unlike
      // the other bindings, which cast theirs.
      return new H817dOptionCameraBinding(rootView, camType, cameraDown, cameraISO,
          cameraLeftTools, cameraPhotoProgress, cameraPhotosOrVideo, cameraPreviewPic,
          cameraToggleVideoPic, cameraUp, cav, cpuText, alretraCameraRecTime, alretraPhotoLay,
          alretraRecTimeLay, imgScreenSwitching, setCameraBall, setCameraBg, setCameraFocal,
          setCameraLay, setCameraRightBall, setCameraRightBg, setCameraRightLay, setCoundLay,
          showOperateLay, temperatureImg, temperatureLay, temperatureText, timerCamTime);
    }
    // Reached only through a break. getResourceName resolves against rootView's resources, so the
    // id must exist there; otherwise Resources.NotFoundException is thrown instead of this
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
