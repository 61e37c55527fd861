/*
 * Binds remove_fly, a LinearLayout holding four text views: cancel, cleanLocal, cleanRemote and
 * cleanLocalRemote. inflate creates the tree and calls bind. bind searches below the root in the
 * order cancel, clean_local, clean_local_remote, clean_remote and stops at the first one missing.
 * Callers reach the four views through the public fields and the root through getRoot.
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

import com.alretra.drone.R;

public final class RemoveFlyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView cleanLocal;

  @NonNull
  public final TextView cleanLocalRemote;

  @NonNull
  public final TextView cleanRemote;

  private RemoveFlyBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView cleanLocal, @NonNull TextView cleanLocalRemote,
      @NonNull TextView cleanRemote) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.cleanLocal = cleanLocal;
    this.cleanLocalRemote = cleanLocalRemote;
    this.cleanRemote = cleanRemote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemoveFlyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and has no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoveFlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params, and attaching happens in the next step.
    // That step needs attachToParent true and a non-null parent.
    View root = inflater.inflate(R.layout.remove_fly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoveFlyBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup so the failure path below can name the missing view.
    // For example, without clean_remote the three earlier lookups succeed and the message names
    // clean_remote.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.clean_local;
      TextView cleanLocal = ViewBindings.findChildViewById(rootView, id);
      if (cleanLocal == null) {
        break missingId;
      }

      id = R.id.clean_local_remote;
      TextView cleanLocalRemote = ViewBindings.findChildViewById(rootView, id);
      if (cleanLocalRemote == null) {
        break missingId;
      }

      id = R.id.clean_remote;
      TextView cleanRemote = ViewBindings.findChildViewById(rootView, id);
      if (cleanRemote == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the given tree is not a LinearLayout.
      return new RemoveFlyBinding((LinearLayout) rootView, cancel, cleanLocal, cleanLocalRemote,
          cleanRemote);
    }
    // Turns the failing int id into its package:type/name form so the message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
