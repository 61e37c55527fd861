/*
 * Binds the record log list screen. The views are a RecordTitle and a recordBack group, the
 * shearLay group with shearEdit, shearBt, shearClean and shearResult, two file-choice text views,
 * a ListView, and text views first, forward, next, last and jump beside currentPageText and a
 * jumpPageEdit field. inflate builds record_log_list_activity, and bind looks up seventeen
 * descendants in order, throwing on the first absent one. The root LinearLayout itself serves as
 * RecordSlidingPanel, so getRoot and that field return the same object. All references are final,
 * so a new tree needs a new holder.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class RecordLogListActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, taken from the root itself in bind rather than found by id.
   */
  @NonNull
  public final LinearLayout RecordSlidingPanel;

  @NonNull
  public final TextView RecordTitle;

  @NonNull
  public final TextView currentPageText;

  @NonNull
  public final TextView fileChoose;

  @NonNull
  public final TextView fileChooseCode;

  @NonNull
  public final TextView first;

  @NonNull
  public final TextView forward;

  @NonNull
  public final TextView jump;

  /**
   * Typed as EditText, so callers get editable text access here, unlike the TextView controls
   * beside it.
   */
  @NonNull
  public final EditText jumpPageEdit;

  @NonNull
  public final TextView last;

  /**
   * The only ListView in the layout. This class sets no adapter on it, so its rows depend entirely
   * on the caller.
   */
  @NonNull
  public final ListView logoList;

  @NonNull
  public final TextView next;

  @NonNull
  public final LinearLayout recordBack;

  /**
   * shearBt, shearClean and shearResult are AppCompatTextViews, while the other text controls are
   * plain TextViews.
   */
  @NonNull
  public final AppCompatTextView shearBt;

  @NonNull
  public final AppCompatTextView shearClean;

  @NonNull
  public final EditText shearEdit;

  @NonNull
  public final LinearLayout shearLay;

  @NonNull
  public final AppCompatTextView shearResult;

  private RecordLogListActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout RecordSlidingPanel, @NonNull TextView RecordTitle,
      @NonNull TextView currentPageText, @NonNull TextView fileChoose,
      @NonNull TextView fileChooseCode, @NonNull TextView first, @NonNull TextView forward,
      @NonNull TextView jump, @NonNull EditText jumpPageEdit, @NonNull TextView last,
      @NonNull ListView logoList, @NonNull TextView next, @NonNull LinearLayout recordBack,
      @NonNull AppCompatTextView shearBt, @NonNull AppCompatTextView shearClean,
      @NonNull EditText shearEdit, @NonNull LinearLayout shearLay,
      @NonNull AppCompatTextView shearResult) {
    this.rootView = rootView;
    this.RecordSlidingPanel = RecordSlidingPanel;
    this.RecordTitle = RecordTitle;
    this.currentPageText = currentPageText;
    this.fileChoose = fileChoose;
    this.fileChooseCode = fileChooseCode;
    this.first = first;
    this.forward = forward;
    this.jump = jump;
    this.jumpPageEdit = jumpPageEdit;
    this.last = last;
    this.logoList = logoList;
    this.next = next;
    this.recordBack = recordBack;
    this.shearBt = shearBt;
    this.shearClean = shearClean;
    this.shearEdit = shearEdit;
    this.shearLay = shearLay;
    this.shearResult = shearResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordLogListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created detached and without container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordLogListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching needs attachToParent true and a
    // non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.record_log_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordLogListActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById never matches the root itself, so this view is taken directly from the
      // root. The cast throws ClassCastException at once if the root is not a LinearLayout, before
      // any id is checked.
      LinearLayout RecordSlidingPanel = (LinearLayout) rootView;

      id = R.id.RecordTitle;
      TextView RecordTitle = ViewBindings.findChildViewById(rootView, id);
      if (RecordTitle == null) {
        break missingId;
      }

      // Most ids from here on come from com.exo.flyblackhawk.R, while RecordTitle and shearLay use
      // com.alretra.drone.R. Each int must equal the id actually set on a view in the bound tree,
      // or the lookup returns null and bind throws.
      id = com.exo.flyblackhawk.R.id.currentPageText;
      TextView currentPageText = ViewBindings.findChildViewById(rootView, id);
      if (currentPageText == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.fileChoose;
      TextView fileChoose = ViewBindings.findChildViewById(rootView, id);
      if (fileChoose == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.fileChooseCode;
      TextView fileChooseCode = ViewBindings.findChildViewById(rootView, id);
      if (fileChooseCode == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.first;
      TextView first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.forward;
      TextView forward = ViewBindings.findChildViewById(rootView, id);
      if (forward == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.jump;
      TextView jump = ViewBindings.findChildViewById(rootView, id);
      if (jump == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.jumpPageEdit;
      EditText jumpPageEdit = ViewBindings.findChildViewById(rootView, id);
      if (jumpPageEdit == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.last;
      TextView last = ViewBindings.findChildViewById(rootView, id);
      if (last == null) {
        break missingId;
      }

      // findChildViewById matches by id only and returns its result through an unchecked generic
      // cast. A view of another type carrying this id therefore fails with ClassCastException at
      // this assignment.
      id = com.exo.flyblackhawk.R.id.logoList;
      ListView logoList = ViewBindings.findChildViewById(rootView, id);
      if (logoList == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.recordBack;
      LinearLayout recordBack = ViewBindings.findChildViewById(rootView, id);
      if (recordBack == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.shearBt;
      AppCompatTextView shearBt = ViewBindings.findChildViewById(rootView, id);
      if (shearBt == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.shearClean;
      AppCompatTextView shearClean = ViewBindings.findChildViewById(rootView, id);
      if (shearClean == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.shearEdit;
      EditText shearEdit = ViewBindings.findChildViewById(rootView, id);
      if (shearEdit == null) {
        break missingId;
      }

      // This lookup uses this package's R class again, so if it fails, the message names the
      // shearLay id from that class.
      id = R.id.shearLay;
      LinearLayout shearLay = ViewBindings.findChildViewById(rootView, id);
      if (shearLay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.shearResult;
      AppCompatTextView shearResult = ViewBindings.findChildViewById(rootView, id);
      if (shearResult == null) {
        break missingId;
      }

      // Built only after all seventeen lookups succeed. rootView is passed twice, once as the root
      // and once as RecordSlidingPanel.
      return new RecordLogListActivityBinding((LinearLayout) rootView, RecordSlidingPanel,
          RecordTitle, currentPageText, fileChoose, fileChooseCode, first, forward, jump,
          jumpPageEdit, last, logoList, next, recordBack, shearBt, shearClean, shearEdit, shearLay,
          shearResult);
    }
    // Reached only via break, and id still holds the last id tried, so the message names the first
    // missing view. For example, if jump is absent, the message names jump and jumpPageEdit onward
    // are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
