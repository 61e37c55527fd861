/*
 * Gives typed access to the views of one list screen. inflate builds the view tree from the layout
 * resource and always hands it to bind. bind finds six required child views by id and stores them,
 * with the root, in an immutable holder. All paths go through bind, so a caller can read a view
 * through a field only after all six lookups have succeeded. Callers use getRoot to place the
 * screen and read the public fields instead of searching by id again.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;
import com.alretra.drone.widgets.swipe.DelSlideListView;

/**
 * The constructor is private, so instances are created only by bind. Every field is final and set
 * once there, so a holder never changes which views it points to.
 */
public final class AlretraRecordHistoryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mainTitle;

  @NonNull
  public final TextView notchScreenFix2;

  @NonNull
  public final DelSlideListView recordFlyList;

  @NonNull
  public final LinearLayout recordListExit;

  @NonNull
  public final LinearLayout titleInfo;

  @NonNull
  public final ImageView tvFeedbackInner;

  private AlretraRecordHistoryListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainTitle, @NonNull TextView notchScreenFix2,
      @NonNull DelSlideListView recordFlyList, @NonNull LinearLayout recordListExit,
      @NonNull LinearLayout titleInfo, @NonNull ImageView tvFeedbackInner) {
    this.rootView = rootView;
    this.mainTitle = mainTitle;
    this.notchScreenFix2 = notchScreenFix2;
    this.recordFlyList = recordFlyList;
    this.recordListExit = recordListExit;
    this.titleInfo = titleInfo;
    this.tvFeedbackInner = tvFeedbackInner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlretraRecordHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlretraRecordHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout parameters from
    // parent without adding the view. The optional add happens next, so attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.alretra_record_history_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlretraRecordHistoryListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.main_title;
      LinearLayout mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.notchScreenFix2;
      TextView notchScreenFix2 = ViewBindings.findChildViewById(rootView, id);
      if (notchScreenFix2 == null) {
        break missingId;
      }

      id = R.id.recordFlyList;
      DelSlideListView recordFlyList = ViewBindings.findChildViewById(rootView, id);
      if (recordFlyList == null) {
        break missingId;
      }

      id = R.id.recordListExit;
      LinearLayout recordListExit = ViewBindings.findChildViewById(rootView, id);
      if (recordListExit == null) {
        break missingId;
      }

      id = R.id.title_info;
      LinearLayout titleInfo = ViewBindings.findChildViewById(rootView, id);
      if (titleInfo == null) {
        break missingId;
      }

      id = R.id.tvFeedbackInner;
      ImageView tvFeedbackInner = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackInner == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout. Any other root type throws
      // ClassCastException here instead of a missing-view error.
      return new AlretraRecordHistoryListBinding((LinearLayout) rootView, mainTitle, notchScreenFix2,
          recordFlyList, recordListExit, titleInfo, tvFeedbackInner);
    }
    // This is reached only through a break, so id holds the first lookup that failed. For example,
    // if the first four views exist but title_info does not, id is R.id.title_info and the message
    // ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
