/*
 * Wraps the view tree of the fragment_pid_parameter_list layout in typed fields, one of which is
 * itself a binding for a nested header. inflate builds the tree unattached, attaches it when
 * asked, and passes it to bind. bind looks up a progress bar, the header view, a list and a
 * refresh layout in that order. It runs H501mSettingHeadBinding.bind on the header view, then
 * casts the root when building the holder. The first missing child ends bind with a
 * NullPointerException naming its id.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentPidParameterListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar pbPidParameter;

  /**
   * Holds a nested binding rather than a view; its views are reached through it, and its root is
   * the child found by id in bind.
   */
  @NonNull
  public final H501mSettingHeadBinding rlPidParameterListTitle;

  @NonNull
  public final RecyclerView rvPidParameterList;

  @NonNull
  public final SmartRefreshLayout srlPidParameterList;

  private FragmentPidParameterListBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar pbPidParameter, @NonNull H501mSettingHeadBinding rlPidParameterListTitle,
      @NonNull RecyclerView rvPidParameterList, @NonNull SmartRefreshLayout srlPidParameterList) {
    this.rootView = rootView;
    this.pbPidParameter = pbPidParameter;
    this.rlPidParameterListTitle = rlPidParameterListTitle;
    this.rvPidParameterList = rvPidParameterList;
    this.srlPidParameterList = srlPidParameterList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPidParameterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPidParameterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the holder is built the same way whether or not a parent is
    // given. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pid_parameter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPidParameterListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      // This id comes from com.exo.flyblackhawk.R, not the imported R. The lookup finds the view
      // only if the inflated layout carries that same integer.
      id = com.exo.flyblackhawk.R.id.pbPidParameter;
      ProgressBar pbPidParameter = ViewBindings.findChildViewById(rootView, id);
      if (pbPidParameter == null) {
        break missingId;
      }

      id = R.id.rlPidParameterListTitle;
      // Looked up as a plain View because only its id is checked here; the typed wrapping happens
      // on the next step.
      View rlPidParameterListTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlPidParameterListTitle == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything the nested bind throws surfaces ahead of a
      // missing list or refresh layout.
      H501mSettingHeadBinding binding_rlPidParameterListTitle = H501mSettingHeadBinding.bind(rlPidParameterListTitle);

      id = com.exo.flyblackhawk.R.id.rvPidParameterList;
      RecyclerView rvPidParameterList = ViewBindings.findChildViewById(rootView, id);
      if (rvPidParameterList == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.srlPidParameterList;
      SmartRefreshLayout srlPidParameterList = ViewBindings.findChildViewById(rootView, id);
      if (srlPidParameterList == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded. A root that is not a
      // RelativeLayout therefore throws ClassCastException only when all four children exist.
      return new FragmentPidParameterListBinding((RelativeLayout) rootView, pbPidParameter,
          binding_rlPidParameterListTitle, rvPidParameterList, srlPidParameterList);
    }
    // id is whichever of the four lookups failed. If that id came from com.exo.flyblackhawk.R, its
    // name is still resolved through the root's own resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
