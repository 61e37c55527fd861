/*
 * Binds the h_video_show_activity layout: the online player surface (a TextureView in a
 * FrameLayout), the local player (JzvdStd), the title bar, the bottom bar with play/pause, times
 * and seek bar, and the download, delete and info buttons with the download progress.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;
import com.alretra.drone.flysch.utils.videoview.JzvdStd;

/**
 * Holds typed references to the views of h_video_show_activity. The constructor is private, so
 * every instance comes from bind, which checks each view for null first.
 */
public final class HVideoShowActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the bound view to FrameLayout, so the layout's top-level
   * element must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView alretraCurrenttime;

  @NonNull
  public final TextView alretraDuration;

  @NonNull
  public final SeekBar alretraSeekbar;

  @NonNull
  public final ImageView alretraShareDownBtn;

  @NonNull
  public final TextView dProcess;

  @NonNull
  public final LinearLayout deleteLay;

  @NonNull
  public final LinearLayout downloadLay;

  /**
   * Typed as JzvdStd from this app's videoview package. In bind, a view of any other class at this
   * id throws ClassCastException instead of being treated as missing.
   */
  @NonNull
  public final JzvdStd localSurfaceView;

  @NonNull
  public final ImageView pause;

  @NonNull
  public final ProgressBar pbPlayProcessBar;

  @NonNull
  public final LinearLayout processLay;

  @NonNull
  public final LinearLayout showinfoLay;

  @NonNull
  public final FrameLayout surfaceLay;

  /**
   * Typed as TextureView, so callers drive rendering through TextureView's API, such as a
   * SurfaceTextureListener, not through a SurfaceHolder.
   */
  @NonNull
  public final TextureView surfaceView;

  @NonNull
  public final LinearLayout vBottomLay;

  @NonNull
  public final TextView vTitle;

  @NonNull
  public final RelativeLayout vTitleLay;

  @NonNull
  public final ImageView vback;

  /**
   * Called only from bind, after each argument has passed its null check. Values are stored
   * without checks.
   */
  private HVideoShowActivityBinding(@NonNull FrameLayout rootView, @NonNull TextView alretraCurrenttime, @NonNull TextView alretraDuration, @NonNull SeekBar alretraSeekbar, @NonNull ImageView alretraShareDownBtn, @NonNull TextView dProcess, @NonNull LinearLayout deleteLay, @NonNull LinearLayout downloadLay, @NonNull JzvdStd localSurfaceView, @NonNull ImageView pause, @NonNull ProgressBar pbPlayProcessBar, @NonNull LinearLayout processLay, @NonNull LinearLayout showinfoLay, @NonNull FrameLayout surfaceLay, @NonNull TextureView surfaceView, @NonNull LinearLayout vBottomLay, @NonNull TextView vTitle, @NonNull RelativeLayout vTitleLay, @NonNull ImageView vback) {
    this.rootView = rootView;
    this.alretraCurrenttime = alretraCurrenttime;
    this.alretraDuration = alretraDuration;
    this.alretraSeekbar = alretraSeekbar;
    this.alretraShareDownBtn = alretraShareDownBtn;
    this.dProcess = dProcess;
    this.deleteLay = deleteLay;
    this.downloadLay = downloadLay;
    this.localSurfaceView = localSurfaceView;
    this.pause = pause;
    this.pbPlayProcessBar = pbPlayProcessBar;
    this.processLay = processLay;
    this.showinfoLay = showinfoLay;
    this.surfaceLay = surfaceLay;
    this.surfaceView = surfaceView;
    this.vBottomLay = vBottomLay;
    this.vTitle = vTitle;
    this.vTitleLay = vTitleLay;
    this.vback = vback;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HVideoShowActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HVideoShowActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, so the inflater returns the layout root itself. A
    // non-null parent is still used to create that root's LayoutParams.
    View root = inflater.inflate(R.layout.h_video_show_activity, parent, false);
    // When attachToParent is true, parent must not be null; otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after addView, so if an id is missing, the exception comes after the root
    // has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static HVideoShowActivityBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block skips the return and reaches the throw. id then still
    // holds the value that failed.
    missingId: {
      id = R.id.alretraCurrenttime;
      TextView alretraCurrenttime = ViewBindings.findChildViewById(rootView, id);
      if (alretraCurrenttime == null) {
        break missingId;
      }

      id = R.id.alretraDuration;
      TextView alretraDuration = ViewBindings.findChildViewById(rootView, id);
      if (alretraDuration == null) {
        break missingId;
      }

      id = R.id.alretraSeekbar;
      SeekBar alretraSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (alretraSeekbar == null) {
        break missingId;
      }

      id = R.id.alretraShareDownBtn;
      ImageView alretraShareDownBtn = ViewBindings.findChildViewById(rootView, id);
      if (alretraShareDownBtn == null) {
        break missingId;
      }

      id = R.id.dProcess;
      TextView dProcess = ViewBindings.findChildViewById(rootView, id);
      if (dProcess == null) {
        break missingId;
      }

      id = R.id.deleteLay;
      LinearLayout deleteLay = ViewBindings.findChildViewById(rootView, id);
      if (deleteLay == null) {
        break missingId;
      }

      id = R.id.downloadLay;
      LinearLayout downloadLay = ViewBindings.findChildViewById(rootView, id);
      if (downloadLay == null) {
        break missingId;
      }

      // Example: if localSurfaceView is absent, the seven lookups before it succeed and the break
      // leaves id at R.id.localSurfaceView. The exception message then names that id.
      id = R.id.localSurfaceView;
      JzvdStd localSurfaceView = ViewBindings.findChildViewById(rootView, id);
      if (localSurfaceView == null) {
        break missingId;
      }

      id = R.id.pause;
      ImageView pause = ViewBindings.findChildViewById(rootView, id);
      if (pause == null) {
        break missingId;
      }

      id = R.id.pbPlayProcessBar;
      ProgressBar pbPlayProcessBar = ViewBindings.findChildViewById(rootView, id);
      if (pbPlayProcessBar == null) {
        break missingId;
      }

      id = R.id.processLay;
      LinearLayout processLay = ViewBindings.findChildViewById(rootView, id);
      if (processLay == null) {
        break missingId;
      }

      id = R.id.showinfoLay;
      LinearLayout showinfoLay = ViewBindings.findChildViewById(rootView, id);
      if (showinfoLay == null) {
        break missingId;
      }

      id = R.id.surfaceLay;
      FrameLayout surfaceLay = ViewBindings.findChildViewById(rootView, id);
      if (surfaceLay == null) {
        break missingId;
      }

      id = R.id.surfaceView;
      TextureView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.vBottomLay;
      LinearLayout vBottomLay = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLay == null) {
        break missingId;
      }

      id = R.id.vTitle;
      TextView vTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTitle == null) {
        break missingId;
      }

      id = R.id.vTitleLay;
      RelativeLayout vTitleLay = ViewBindings.findChildViewById(rootView, id);
      if (vTitleLay == null) {
        break missingId;
      }

      id = R.id.vback;
      ImageView vback = ViewBindings.findChildViewById(rootView, id);
      if (vback == null) {
        break missingId;
      }

      // Reached only after all 18 lookups succeed. The FrameLayout cast of rootView comes last, so
      // a wrong root class is reported only after every id is present.
      return new HVideoShowActivityBinding((FrameLayout) rootView, alretraCurrenttime, alretraDuration, alretraSeekbar, alretraShareDownBtn, dProcess, deleteLay, downloadLay, localSurfaceView, pause, pbPlayProcessBar, processLay, showinfoLay, surfaceLay, surfaceView, vBottomLay, vTitle, vTitleLay, vback);
    }
    // Converts the failing id to its resource name for the message. Only the first missing id in
    // lookup order appears, even if later ones are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
