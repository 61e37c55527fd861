/*
 * Binding of activity_case_details: the case details page (state badge, case fields, user pictures, outcome, delete).
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

/**
 * Holds typed references into the activity_case_details view tree. With a private constructor,
 * bind is the only way to get an instance, and it returns one only after all 24 children below the
 * root have been found.
 */
public final class ActivityCaseDetailsBinding implements ViewBinding {
  /**
   * This is the top of the tree, returned by getRoot as a LinearLayout. bind casts the passed view
   * to that type, so a root of another type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCaseDetailsGen;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivCaseState;

  @NonNull
  public final TextView tvCaseState;

  @NonNull
  public final TextView tvCaseCode;

  @NonNull
  public final TextView tvCopyCaseCode;

  @NonNull
  public final TextView tvUserPhone;

  @NonNull
  public final TextView tvAircraftType;

  @NonNull
  public final TextView tvAircraftSnCode;

  @NonNull
  public final TextView tvCaseDescription;

  @NonNull
  public final TextView tvIsLost;

  @NonNull
  public final LinearLayout llFlightLog;

  @NonNull
  public final TextView tvFlightLog;

  /**
   * This container and rvUserUploadImg below are looked up and stored separately. The binding
   * records no link between the two beyond both being found under the same root.
   */
  @NonNull
  public final RelativeLayout rlUserUploadImg;

  /**
   * bind only finds this view and sets nothing on it. This class gives it no adapter or layout
   * manager, and the same holds for rvAnalysisImage.
   */
  @NonNull
  public final RecyclerView rvUserUploadImg;

  @NonNull
  public final LinearLayout llCaseOutcome;

  @NonNull
  public final TextView tvProcessingTime;

  @NonNull
  public final TextView tvAnalysisDescription;

  @NonNull
  public final TextView tvAnalysisImage;

  @NonNull
  public final RelativeLayout rlAnalysisImage;

  @NonNull
  public final RecyclerView rvAnalysisImage;

  @NonNull
  public final TextView tvProcessingResult;

  @NonNull
  public final TextView tvDelete;

  /**
   * Only bind calls this, after all 24 lookups have succeeded. It stores the root plus those 24
   * views in final fields, so each binding keeps pointing at the same tree for its lifetime.
   */
  private ActivityCaseDetailsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCaseDetailsGen, @NonNull RelativeLayout rlBack, @NonNull TextView tvTitle, @NonNull ImageView ivCaseState, @NonNull TextView tvCaseState, @NonNull TextView tvCaseCode, @NonNull TextView tvCopyCaseCode, @NonNull TextView tvUserPhone, @NonNull TextView tvAircraftType, @NonNull TextView tvAircraftSnCode, @NonNull TextView tvCaseDescription, @NonNull TextView tvIsLost, @NonNull LinearLayout llFlightLog, @NonNull TextView tvFlightLog, @NonNull RelativeLayout rlUserUploadImg, @NonNull RecyclerView rvUserUploadImg, @NonNull LinearLayout llCaseOutcome, @NonNull TextView tvProcessingTime, @NonNull TextView tvAnalysisDescription, @NonNull TextView tvAnalysisImage, @NonNull RelativeLayout rlAnalysisImage, @NonNull RecyclerView rvAnalysisImage, @NonNull TextView tvProcessingResult, @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.llCaseDetailsGen = llCaseDetailsGen;
    this.rlBack = rlBack;
    this.tvTitle = tvTitle;
    this.ivCaseState = ivCaseState;
    this.tvCaseState = tvCaseState;
    this.tvCaseCode = tvCaseCode;
    this.tvCopyCaseCode = tvCopyCaseCode;
    this.tvUserPhone = tvUserPhone;
    this.tvAircraftType = tvAircraftType;
    this.tvAircraftSnCode = tvAircraftSnCode;
    this.tvCaseDescription = tvCaseDescription;
    this.tvIsLost = tvIsLost;
    this.llFlightLog = llFlightLog;
    this.tvFlightLog = tvFlightLog;
    this.rlUserUploadImg = rlUserUploadImg;
    this.rvUserUploadImg = rvUserUploadImg;
    this.llCaseOutcome = llCaseOutcome;
    this.tvProcessingTime = tvProcessingTime;
    this.tvAnalysisDescription = tvAnalysisDescription;
    this.tvAnalysisImage = tvAnalysisImage;
    this.rlAnalysisImage = rlAnalysisImage;
    this.rvAnalysisImage = rvAnalysisImage;
    this.tvProcessingResult = tvProcessingResult;
    this.tvDelete = tvDelete;
  }

  /**
   * The return type is narrowed to LinearLayout, so callers can use LinearLayout methods on the
   * root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is created without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a non-null parent supply layout params while the view
    // stays detached. The explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_case_details, parent, false);
    // Attaching calls addView on parent, so parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaseDetailsBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block to the error path after it. id is assigned before
    // each of the 24 lookups, so at the break it holds the id of the view that was not found.
    missingId: {
      id = R.id.llCaseDetailsGen;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when the id is absent. The generic result is cast to the declared type here, so a view of
      // another class under this id throws ClassCastException.
      LinearLayout llCaseDetailsGen = ViewBindings.findChildViewById(rootView, id);
      if (llCaseDetailsGen == null) {
        break missingId;
      }

      id = R.id.rlBack;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.ivCaseState;
      ImageView ivCaseState = ViewBindings.findChildViewById(rootView, id);
      if (ivCaseState == null) {
        break missingId;
      }

      id = R.id.tvCaseState;
      TextView tvCaseState = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseState == null) {
        break missingId;
      }

      id = R.id.tvCaseCode;
      TextView tvCaseCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseCode == null) {
        break missingId;
      }

      id = R.id.tvCopyCaseCode;
      TextView tvCopyCaseCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyCaseCode == null) {
        break missingId;
      }

      id = R.id.tvUserPhone;
      TextView tvUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPhone == null) {
        break missingId;
      }

      id = R.id.tvAircraftType;
      TextView tvAircraftType = ViewBindings.findChildViewById(rootView, id);
      if (tvAircraftType == null) {
        break missingId;
      }

      id = R.id.tvAircraftSnCode;
      TextView tvAircraftSnCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAircraftSnCode == null) {
        break missingId;
      }

      id = R.id.tvCaseDescription;
      TextView tvCaseDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseDescription == null) {
        break missingId;
      }

      id = R.id.tvIsLost;
      TextView tvIsLost = ViewBindings.findChildViewById(rootView, id);
      if (tvIsLost == null) {
        break missingId;
      }

      id = R.id.llFlightLog;
      LinearLayout llFlightLog = ViewBindings.findChildViewById(rootView, id);
      if (llFlightLog == null) {
        break missingId;
      }

      id = R.id.tvFlightLog;
      TextView tvFlightLog = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightLog == null) {
        break missingId;
      }

      id = R.id.rlUserUploadImg;
      RelativeLayout rlUserUploadImg = ViewBindings.findChildViewById(rootView, id);
      if (rlUserUploadImg == null) {
        break missingId;
      }

      id = R.id.rvUserUploadImg;
      // RecyclerView comes from androidx, so a RecyclerView of another package under this id fails
      // the cast on assignment.
      RecyclerView rvUserUploadImg = ViewBindings.findChildViewById(rootView, id);
      if (rvUserUploadImg == null) {
        break missingId;
      }

      id = R.id.llCaseOutcome;
      LinearLayout llCaseOutcome = ViewBindings.findChildViewById(rootView, id);
      if (llCaseOutcome == null) {
        break missingId;
      }

      id = R.id.tvProcessingTime;
      TextView tvProcessingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessingTime == null) {
        break missingId;
      }

      id = R.id.tvAnalysisDescription;
      TextView tvAnalysisDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalysisDescription == null) {
        break missingId;
      }

      id = R.id.tvAnalysisImage;
      TextView tvAnalysisImage = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalysisImage == null) {
        break missingId;
      }

      id = R.id.rlAnalysisImage;
      RelativeLayout rlAnalysisImage = ViewBindings.findChildViewById(rootView, id);
      if (rlAnalysisImage == null) {
        break missingId;
      }

      id = R.id.rvAnalysisImage;
      RecyclerView rvAnalysisImage = ViewBindings.findChildViewById(rootView, id);
      if (rvAnalysisImage == null) {
        break missingId;
      }

      id = R.id.tvProcessingResult;
      TextView tvProcessingResult = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessingResult == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      // The root is cast only after every child has been found. So if a tree lacks a child and
      // also has a non-LinearLayout root, it fails with the missing-view NullPointerException.
      return new ActivityCaseDetailsBinding((LinearLayout) rootView, llCaseDetailsGen, rlBack, tvTitle, ivCaseState, tvCaseState, tvCaseCode, tvCopyCaseCode, tvUserPhone, tvAircraftType, tvAircraftSnCode, tvCaseDescription, tvIsLost, llFlightLog, tvFlightLog, rlUserUploadImg, rvUserUploadImg, llCaseOutcome, tvProcessingTime, tvAnalysisDescription, tvAnalysisImage, rlAnalysisImage, rvAnalysisImage, tvProcessingResult, tvDelete);
    }
    // Reached only through a break. getResourceName converts the int id into a package:type/entry
    // string. The lookups run from llCaseDetailsGen to tvDelete and stop at the first miss, so a
    // tree missing both tvFlightLog and tvDelete reports only tvFlightLog.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is thrown rather than returned, so no partly filled binding ever reaches a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
