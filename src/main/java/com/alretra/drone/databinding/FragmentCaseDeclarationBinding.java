/*
 * Binding of fragment_case_declaration: the case form (phone, model, serial, problem, lost flag, flight logs, pictures, submit).
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

/**
 * Gives typed access to eleven views of R.layout.fragment_case_declaration. Its root is a
 * ScrollView, so getRoot and the cast in bind use that type instead of LinearLayout.
 */
public final class FragmentCaseDeclarationBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The EditText fields expose the live input views, so text read from them reflects whatever they
   * hold at the moment of reading.
   */
  @NonNull
  public final EditText etPhoneNum;

  @NonNull
  public final LinearLayout llSelectAircraftType;

  @NonNull
  public final TextView tvAircraftType;

  @NonNull
  public final EditText etSNCode;

  @NonNull
  public final EditText etDescriptiveProblem;

  @NonNull
  public final ImageView ivIsLost;

  @NonNull
  public final TextView tvUploadFlightLog;

  @NonNull
  public final LinearLayout llFlightLog;

  @NonNull
  public final TextView tvFlightLog;

  @NonNull
  public final RecyclerView rvAddImg;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Receives twelve references, root first, in the same order bind looks them up; each field is
   * assigned exactly once.
   */
  private FragmentCaseDeclarationBinding(@NonNull ScrollView rootView, @NonNull EditText etPhoneNum, @NonNull LinearLayout llSelectAircraftType, @NonNull TextView tvAircraftType, @NonNull EditText etSNCode, @NonNull EditText etDescriptiveProblem, @NonNull ImageView ivIsLost, @NonNull TextView tvUploadFlightLog, @NonNull LinearLayout llFlightLog, @NonNull TextView tvFlightLog, @NonNull RecyclerView rvAddImg, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etPhoneNum = etPhoneNum;
    this.llSelectAircraftType = llSelectAircraftType;
    this.tvAircraftType = tvAircraftType;
    this.etSNCode = etSNCode;
    this.etDescriptiveProblem = etDescriptiveProblem;
    this.ivIsLost = ivIsLost;
    this.tvUploadFlightLog = tvUploadFlightLog;
    this.llFlightLog = llFlightLog;
    this.tvFlightLog = tvFlightLog;
    this.rvAddImg = rvAddImg;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Produces a detached ScrollView; nothing is added to any parent.
   */
  @NonNull
  public static FragmentCaseDeclarationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCaseDeclarationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only as the inflation context, so it can supply layout parameters for the
    // ScrollView root without attaching it yet.
    View root = inflater.inflate(R.layout.fragment_case_declaration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after the optional addView, so when attachToParent is true a failed lookup throws with
    // the root already added.
    return bind(root);
  }

  /**
   * Each lookup searches rootView's descendants. The first absent view ends the search, so later
   * IDs are never checked once one fails.
   */
  @NonNull
  public static FragmentCaseDeclarationBinding bind(@NonNull View rootView) {
    int id;
    // The local String below reuses this label's name; Java keeps labels and variables in separate
    // namespaces, so the two do not clash.
    missingId: {
      id = R.id.etPhoneNum;
      EditText etPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNum == null) {
        break missingId;
      }

      id = R.id.llSelectAircraftType;
      LinearLayout llSelectAircraftType = ViewBindings.findChildViewById(rootView, id);
      if (llSelectAircraftType == null) {
        break missingId;
      }

      id = R.id.tvAircraftType;
      TextView tvAircraftType = ViewBindings.findChildViewById(rootView, id);
      if (tvAircraftType == null) {
        break missingId;
      }

      id = R.id.etSNCode;
      EditText etSNCode = ViewBindings.findChildViewById(rootView, id);
      if (etSNCode == null) {
        break missingId;
      }

      id = R.id.etDescriptiveProblem;
      EditText etDescriptiveProblem = ViewBindings.findChildViewById(rootView, id);
      if (etDescriptiveProblem == null) {
        break missingId;
      }

      id = R.id.ivIsLost;
      ImageView ivIsLost = ViewBindings.findChildViewById(rootView, id);
      if (ivIsLost == null) {
        break missingId;
      }

      id = R.id.tvUploadFlightLog;
      TextView tvUploadFlightLog = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadFlightLog == null) {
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

      id = R.id.rvAddImg;
      RecyclerView rvAddImg = ViewBindings.findChildViewById(rootView, id);
      if (rvAddImg == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // ClassCastException results if rootView is not a ScrollView, for instance when a view from
      // another layout is passed to bind.
      return new FragmentCaseDeclarationBinding((ScrollView) rootView, etPhoneNum, llSelectAircraftType, tvAircraftType, etSNCode, etDescriptiveProblem, ivIsLost, tvUploadFlightLog, llFlightLog, tvFlightLog, rvAddImg, tvSubmit);
    }
    // Example: with every view present except tvFlightLog, eight lookups succeed and the ninth
    // breaks, so the message names the resource of R.id.tvFlightLog.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the resource name, never as a
    // null field, which keeps every public field non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
