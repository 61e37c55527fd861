/*
 * Gives typed access to the value_add_fragment layout: a RelativeLayout root with twenty-one
 * children. They are three TextViews, one LinearLayout, four RelativeLayouts, nine
 * AppCompatTextViews and four plain Views. inflate builds the tree and hands it to bind. bind
 * resolves the children in declaration order and builds the binding only once every one is found,
 * so each public field stays non-null and final for the life of the object. A missing child ends
 * binding with an exception naming the first absent id.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class ValueAddFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a plain TextView, while most labels below are AppCompatTextView. bind casts each
   * found view to its variable's type, so the layout must supply at least that type under each id.
   */
  @NonNull
  public final TextView applyFidouCertifica;

  @NonNull
  public final TextView applyReplacement;

  @NonNull
  public final LinearLayout llFidouCertificaNotice;

  @NonNull
  public final RelativeLayout rlAirName;

  @NonNull
  public final RelativeLayout rlBindControl;

  @NonNull
  public final RelativeLayout rlFeidiCertificaState;

  @NonNull
  public final RelativeLayout rlReplaceServiceState;

  /**
   * AppCompatTextView extends TextView, so code using these fields can make any TextView call on
   * them.
   */
  @NonNull
  public final AppCompatTextView tvAirName;

  @NonNull
  public final AppCompatTextView tvAirNameTitle;

  @NonNull
  public final AppCompatTextView tvBindControl;

  @NonNull
  public final AppCompatTextView tvBindControlStatus;

  @NonNull
  public final AppCompatTextView tvBindControlTitle;

  @NonNull
  public final AppCompatTextView tvFeidiCertificaStateState;

  @NonNull
  public final AppCompatTextView tvFeidiCertificaStateTitle;

  @NonNull
  public final TextView tvFidouCertificaNotice;

  @NonNull
  public final AppCompatTextView tvReplaceServiceState;

  @NonNull
  public final AppCompatTextView tvReplaceServiceStateTitle;

  /**
   * Only View is required for these four, so any widget type under their ids is accepted.
   */
  @NonNull
  public final View vAirNameLine;

  @NonNull
  public final View vBindControlLine;

  @NonNull
  public final View vFeidiCertificaStateLine;

  @NonNull
  public final View vReplaceServiceStateLine;

  /**
   * Parameters arrive in the same order that bind looks the views up. The long runs of
   * AppCompatTextView and View parameters share a type, so if the two orders got out of step, a
   * view would land in the wrong field and the compiler would not catch it.
   */
  private ValueAddFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView applyFidouCertifica, @NonNull TextView applyReplacement,
      @NonNull LinearLayout llFidouCertificaNotice, @NonNull RelativeLayout rlAirName,
      @NonNull RelativeLayout rlBindControl, @NonNull RelativeLayout rlFeidiCertificaState,
      @NonNull RelativeLayout rlReplaceServiceState, @NonNull AppCompatTextView tvAirName,
      @NonNull AppCompatTextView tvAirNameTitle, @NonNull AppCompatTextView tvBindControl,
      @NonNull AppCompatTextView tvBindControlStatus, @NonNull AppCompatTextView tvBindControlTitle,
      @NonNull AppCompatTextView tvFeidiCertificaStateState,
      @NonNull AppCompatTextView tvFeidiCertificaStateTitle,
      @NonNull TextView tvFidouCertificaNotice, @NonNull AppCompatTextView tvReplaceServiceState,
      @NonNull AppCompatTextView tvReplaceServiceStateTitle, @NonNull View vAirNameLine,
      @NonNull View vBindControlLine, @NonNull View vFeidiCertificaStateLine,
      @NonNull View vReplaceServiceStateLine) {
    this.rootView = rootView;
    this.applyFidouCertifica = applyFidouCertifica;
    this.applyReplacement = applyReplacement;
    this.llFidouCertificaNotice = llFidouCertificaNotice;
    this.rlAirName = rlAirName;
    this.rlBindControl = rlBindControl;
    this.rlFeidiCertificaState = rlFeidiCertificaState;
    this.rlReplaceServiceState = rlReplaceServiceState;
    this.tvAirName = tvAirName;
    this.tvAirNameTitle = tvAirNameTitle;
    this.tvBindControl = tvBindControl;
    this.tvBindControlStatus = tvBindControlStatus;
    this.tvBindControlTitle = tvBindControlTitle;
    this.tvFeidiCertificaStateState = tvFeidiCertificaStateState;
    this.tvFeidiCertificaStateTitle = tvFeidiCertificaStateTitle;
    this.tvFidouCertificaNotice = tvFidouCertificaNotice;
    this.tvReplaceServiceState = tvReplaceServiceState;
    this.tvReplaceServiceStateTitle = tvReplaceServiceStateTitle;
    this.vAirNameLine = vAirNameLine;
    this.vBindControlLine = vBindControlLine;
    this.vFeidiCertificaStateLine = vFeidiCertificaStateLine;
    this.vReplaceServiceStateLine = vReplaceServiceStateLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValueAddFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so addView is never reached on this path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValueAddFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached. When attachToParent is true, addView adds the root
    // to parent, and the returned binding still wraps the root, not the parent.
    View root = inflater.inflate(R.layout.value_add_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValueAddFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing breaks out so its id can be reported.
    int id;
    // A layout lacking only vReplaceServiceStateLine passes the first twenty lookups, leaves id as
    // R.id.vReplaceServiceStateLine, and throws with that name, even though every other child was
    // found.
    missingId: {
      id = R.id.applyFidouCertifica;
      TextView applyFidouCertifica = ViewBindings.findChildViewById(rootView, id);
      if (applyFidouCertifica == null) {
        break missingId;
      }

      id = R.id.applyReplacement;
      TextView applyReplacement = ViewBindings.findChildViewById(rootView, id);
      if (applyReplacement == null) {
        break missingId;
      }

      id = R.id.llFidouCertificaNotice;
      LinearLayout llFidouCertificaNotice = ViewBindings.findChildViewById(rootView, id);
      if (llFidouCertificaNotice == null) {
        break missingId;
      }

      id = R.id.rlAirName;
      RelativeLayout rlAirName = ViewBindings.findChildViewById(rootView, id);
      if (rlAirName == null) {
        break missingId;
      }

      id = R.id.rlBindControl;
      RelativeLayout rlBindControl = ViewBindings.findChildViewById(rootView, id);
      if (rlBindControl == null) {
        break missingId;
      }

      id = R.id.rlFeidiCertificaState;
      RelativeLayout rlFeidiCertificaState = ViewBindings.findChildViewById(rootView, id);
      if (rlFeidiCertificaState == null) {
        break missingId;
      }

      id = R.id.rlReplaceServiceState;
      RelativeLayout rlReplaceServiceState = ViewBindings.findChildViewById(rootView, id);
      if (rlReplaceServiceState == null) {
        break missingId;
      }

      id = R.id.tvAirName;
      // The generic lookup is cast to this variable's type on assignment. A view under tvAirName
      // that is a TextView but not an AppCompatTextView throws ClassCastException here and never
      // reaches the null check.
      AppCompatTextView tvAirName = ViewBindings.findChildViewById(rootView, id);
      if (tvAirName == null) {
        break missingId;
      }

      id = R.id.tvAirNameTitle;
      AppCompatTextView tvAirNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAirNameTitle == null) {
        break missingId;
      }

      id = R.id.tvBindControl;
      AppCompatTextView tvBindControl = ViewBindings.findChildViewById(rootView, id);
      if (tvBindControl == null) {
        break missingId;
      }

      id = R.id.tvBindControlStatus;
      AppCompatTextView tvBindControlStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBindControlStatus == null) {
        break missingId;
      }

      id = R.id.tvBindControlTitle;
      AppCompatTextView tvBindControlTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBindControlTitle == null) {
        break missingId;
      }

      id = R.id.tvFeidiCertificaStateState;
      AppCompatTextView tvFeidiCertificaStateState = ViewBindings.findChildViewById(rootView, id);
      if (tvFeidiCertificaStateState == null) {
        break missingId;
      }

      id = R.id.tvFeidiCertificaStateTitle;
      AppCompatTextView tvFeidiCertificaStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFeidiCertificaStateTitle == null) {
        break missingId;
      }

      id = R.id.tvFidouCertificaNotice;
      TextView tvFidouCertificaNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvFidouCertificaNotice == null) {
        break missingId;
      }

      id = R.id.tvReplaceServiceState;
      AppCompatTextView tvReplaceServiceState = ViewBindings.findChildViewById(rootView, id);
      if (tvReplaceServiceState == null) {
        break missingId;
      }

      id = R.id.tvReplaceServiceStateTitle;
      AppCompatTextView tvReplaceServiceStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReplaceServiceStateTitle == null) {
        break missingId;
      }

      id = R.id.vAirNameLine;
      // Only View is asked for here, so this lookup can fail only by the id being absent.
      View vAirNameLine = ViewBindings.findChildViewById(rootView, id);
      if (vAirNameLine == null) {
        break missingId;
      }

      id = R.id.vBindControlLine;
      View vBindControlLine = ViewBindings.findChildViewById(rootView, id);
      if (vBindControlLine == null) {
        break missingId;
      }

      id = R.id.vFeidiCertificaStateLine;
      View vFeidiCertificaStateLine = ViewBindings.findChildViewById(rootView, id);
      if (vFeidiCertificaStateLine == null) {
        break missingId;
      }

      id = R.id.vReplaceServiceStateLine;
      View vReplaceServiceStateLine = ViewBindings.findChildViewById(rootView, id);
      if (vReplaceServiceStateLine == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws. The arguments must follow the
      // constructor's parameter order one for one.
      return new ValueAddFragmentBinding((RelativeLayout) rootView, applyFidouCertifica,
          applyReplacement, llFidouCertificaNotice, rlAirName, rlBindControl, rlFeidiCertificaState,
          rlReplaceServiceState, tvAirName, tvAirNameTitle, tvBindControl, tvBindControlStatus,
          tvBindControlTitle, tvFeidiCertificaStateState, tvFeidiCertificaStateTitle,
          tvFidouCertificaNotice, tvReplaceServiceState, tvReplaceServiceStateTitle, vAirNameLine,
          vBindControlLine, vFeidiCertificaStateLine, vReplaceServiceStateLine);
    }
    // getResourceName turns the int id back into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
