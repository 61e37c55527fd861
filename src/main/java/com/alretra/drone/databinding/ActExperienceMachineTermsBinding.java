/*
 * Binds R.layout.act_experience_machine_terms (trial aircraft terms page): read tip, terms image, agreement row and next button.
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

public final class ActExperienceMachineTermsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvExperienceMachineTip;

  @NonNull
  public final ImageView tvExperienceMachineContent;

  @NonNull
  public final LinearLayout llExperienceMachineNextTip;

  @NonNull
  public final TextView tvExperienceMachineNext;

  private ActExperienceMachineTermsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvExperienceMachineTip,
      @NonNull ImageView tvExperienceMachineContent,
      @NonNull LinearLayout llExperienceMachineNextTip,
      @NonNull TextView tvExperienceMachineNext) {
    this.rootView = rootView;
    this.tvExperienceMachineTip = tvExperienceMachineTip;
    this.tvExperienceMachineContent = tvExperienceMachineContent;
    this.llExperienceMachineNextTip = llExperienceMachineNextTip;
    this.tvExperienceMachineNext = tvExperienceMachineNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActExperienceMachineTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActExperienceMachineTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_experience_machine_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActExperienceMachineTermsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvExperienceMachineTip;
      TextView tvExperienceMachineTip = ViewBindings.findChildViewById(rootView, id);
      if (tvExperienceMachineTip == null) {
        break missingId;
      }

      id = R.id.tvExperienceMachineContent;
      ImageView tvExperienceMachineContent = ViewBindings.findChildViewById(rootView, id);
      if (tvExperienceMachineContent == null) {
        break missingId;
      }

      id = R.id.llExperienceMachineNextTip;
      LinearLayout llExperienceMachineNextTip = ViewBindings.findChildViewById(rootView, id);
      if (llExperienceMachineNextTip == null) {
        break missingId;
      }

      id = R.id.tvExperienceMachineNext;
      TextView tvExperienceMachineNext = ViewBindings.findChildViewById(rootView, id);
      if (tvExperienceMachineNext == null) {
        break missingId;
      }

      return new ActExperienceMachineTermsBinding((LinearLayout) rootView, tvExperienceMachineTip, tvExperienceMachineContent, llExperienceMachineNextTip, tvExperienceMachineNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
