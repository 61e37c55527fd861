/*
 * Collects the views of a share screen, built on a FrameLayout root, into one immutable holder.
 * inflate expands the layout and always goes through bind. bind checks ten views by id and takes
 * the eleventh, recordShareOneFly, straight from the root instead of searching for it. A missing
 * view stops binding at once and throws NullPointerException naming that id, so a holder is never
 * returned with fields unset. The map field is a Play services MapView, which this class only
 * locates and does not drive.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.alretra.drone.R;

/**
 * Fields are public and final. getRoot and recordShareOneFly refer to the same FrameLayout object,
 * so a change made through one shows through the other.
 */
public final class AlretraRecordShareBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgShareBtn;

  @NonNull
  public final FrameLayout recordShareOneFly;

  @NonNull
  public final FrameLayout recordSharePicFly;

  @NonNull
  public final TextView shareAddress;

  @NonNull
  public final AppCompatTextView shareBackTV;

  @NonNull
  public final TextView shareDate;

  @NonNull
  public final MapView shareGoogleShowMap;

  @NonNull
  public final AppCompatTextView shareSave;

  @NonNull
  public final ImageView shareShowAirPic;

  @NonNull
  public final TextView shareTallDis;

  @NonNull
  public final TextView shareTallTime;

  private AlretraRecordShareBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgShareBtn,
      @NonNull FrameLayout recordShareOneFly, @NonNull FrameLayout recordSharePicFly,
      @NonNull TextView shareAddress, @NonNull AppCompatTextView shareBackTV,
      @NonNull TextView shareDate, @NonNull MapView shareGoogleShowMap,
      @NonNull AppCompatTextView shareSave, @NonNull ImageView shareShowAirPic,
      @NonNull TextView shareTallDis, @NonNull TextView shareTallTime) {
    this.rootView = rootView;
    this.imgShareBtn = imgShareBtn;
    this.recordShareOneFly = recordShareOneFly;
    this.recordSharePicFly = recordSharePicFly;
    this.shareAddress = shareAddress;
    this.shareBackTV = shareBackTV;
    this.shareDate = shareDate;
    this.shareGoogleShowMap = shareGoogleShowMap;
    this.shareSave = shareSave;
    this.shareShowAirPic = shareShowAirPic;
    this.shareTallDis = shareTallDis;
    this.shareTallTime = shareTallTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlretraRecordShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlretraRecordShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced to false gives parent-derived layout parameters. The
    // optional addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.alretra_record_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlretraRecordShareBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.imgShareBtn;
      ImageView imgShareBtn = ViewBindings.findChildViewById(rootView, id);
      if (imgShareBtn == null) {
        break missingId;
      }

      // No lookup is done here because the root itself is this view. The cast throws
      // ClassCastException if the root is not a FrameLayout, before any later id is checked.
      FrameLayout recordShareOneFly = (FrameLayout) rootView;

      // From here id again tracks the current lookup. It still held R.id.imgShareBtn across the
      // root step, which is harmless because that lookup had already passed.
      id = R.id.recordSharePicFly;
      FrameLayout recordSharePicFly = ViewBindings.findChildViewById(rootView, id);
      if (recordSharePicFly == null) {
        break missingId;
      }

      id = R.id.shareAddress;
      TextView shareAddress = ViewBindings.findChildViewById(rootView, id);
      if (shareAddress == null) {
        break missingId;
      }

      id = R.id.shareBackTV;
      AppCompatTextView shareBackTV = ViewBindings.findChildViewById(rootView, id);
      if (shareBackTV == null) {
        break missingId;
      }

      id = R.id.shareDate;
      TextView shareDate = ViewBindings.findChildViewById(rootView, id);
      if (shareDate == null) {
        break missingId;
      }

      id = R.id.shareGoogleShowMap;
      // Like every lookup here, the result is cast to the declared type. A view of another class
      // under this id throws ClassCastException instead of taking the missing-view path.
      MapView shareGoogleShowMap = ViewBindings.findChildViewById(rootView, id);
      if (shareGoogleShowMap == null) {
        break missingId;
      }

      id = R.id.shareSave;
      AppCompatTextView shareSave = ViewBindings.findChildViewById(rootView, id);
      if (shareSave == null) {
        break missingId;
      }

      id = R.id.shareShowAirPic;
      ImageView shareShowAirPic = ViewBindings.findChildViewById(rootView, id);
      if (shareShowAirPic == null) {
        break missingId;
      }

      id = R.id.shareTallDis;
      TextView shareTallDis = ViewBindings.findChildViewById(rootView, id);
      if (shareTallDis == null) {
        break missingId;
      }

      id = R.id.shareTallTime;
      TextView shareTallTime = ViewBindings.findChildViewById(rootView, id);
      if (shareTallTime == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as recordShareOneFly.
      return new AlretraRecordShareBinding((FrameLayout) rootView, imgShareBtn, recordShareOneFly,
          recordSharePicFly, shareAddress, shareBackTV, shareDate, shareGoogleShowMap, shareSave,
          shareShowAirPic, shareTallDis, shareTallTime);
    }
    // For example, if every view through shareSave is found but shareShowAirPic is not, id is
    // R.id.shareShowAirPic and the message names it. The label and this local both use the name
    // missingId without clashing, because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
