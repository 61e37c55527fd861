/*
 * Binds the views of the activity_oqc_detect layout to typed fields so callers reach them without
 * repeated id lookups. Callers either inflate the layout through one of the inflate overloads,
 * which always end in bind, or hand an already inflated root straight to bind. bind looks up six
 * children by id in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException that names it. If all six are found, it builds a binding whose fields never
 * change afterwards. The root must be a LinearLayout, because bind casts it.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.NormalTitleBar;
import com.alretra.drone.R;

public final class ActivityOqcDetectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView airConnectStatus;

  @NonNull
  public final NormalTitleBar ntbAccountManage;

  @NonNull
  public final TextView tvOQCDetect;

  @NonNull
  public final TextView tvOQCLoginAccount;

  @NonNull
  public final TextView tvSNCode;

  @NonNull
  public final TextView tvScan;

  private ActivityOqcDetectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView airConnectStatus, @NonNull NormalTitleBar ntbAccountManage,
      @NonNull TextView tvOQCDetect, @NonNull TextView tvOQCLoginAccount,
      @NonNull TextView tvSNCode, @NonNull TextView tvScan) {
    this.rootView = rootView;
    this.airConnectStatus = airConnectStatus;
    this.ntbAccountManage = ntbAccountManage;
    this.tvOQCDetect = tvOQCDetect;
    this.tvOQCLoginAccount = tvOQCLoginAccount;
    this.tvSNCode = tvSNCode;
    this.tvScan = tvScan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOqcDetectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOqcDetectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to inflate; parent only supplies layout params here.
    // Attaching happens on the next line, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_oqc_detect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOqcDetectBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    // The lookup order decides which id is reported: if both tvSNCode and tvScan are absent, the
    // block breaks at tvSNCode and the message names only that one.
    missingId: {
      id = R.id.airConnectStatus;
      TextView airConnectStatus = ViewBindings.findChildViewById(rootView, id);
      if (airConnectStatus == null) {
        break missingId;
      }

      id = R.id.ntbAccountManage;
      NormalTitleBar ntbAccountManage = ViewBindings.findChildViewById(rootView, id);
      if (ntbAccountManage == null) {
        break missingId;
      }

      id = R.id.tvOQCDetect;
      TextView tvOQCDetect = ViewBindings.findChildViewById(rootView, id);
      if (tvOQCDetect == null) {
        break missingId;
      }

      id = R.id.tvOQCLoginAccount;
      TextView tvOQCLoginAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvOQCLoginAccount == null) {
        break missingId;
      }

      id = R.id.tvSNCode;
      TextView tvSNCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSNCode == null) {
        break missingId;
      }

      id = R.id.tvScan;
      TextView tvScan = ViewBindings.findChildViewById(rootView, id);
      if (tvScan == null) {
        break missingId;
      }

      return new ActivityOqcDetectBinding((LinearLayout) rootView, airConnectStatus,
          ntbAccountManage, tvOQCDetect, tvOQCLoginAccount, tvSNCode, tvScan);
    }
    // getResourceName gives the full name in package:type/entry form, for example one ending in
    // id/tvScan, which reads more clearly than the bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
