/*
 * Binds the syn_fly layout, a LinearLayout holding cancel, cleanLocalFly, startSyn, textScope and
 * title text views, three buttons and a selectScope LinearLayout. inflate builds the tree and bind
 * checks that all nine children exist before constructing the binding. After that, every public
 * field is non-null and fixed for the binding's lifetime.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class SynFlyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView cleanLocalFly;

  /**
   * selectAll, selectOne and selectSix are Buttons; the matching layout nodes must be Button or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final Button selectAll;

  @NonNull
  public final Button selectOne;

  /**
   * A LinearLayout container looked up by id; it is checked for presence but its children are not
   * bound here.
   */
  @NonNull
  public final LinearLayout selectScope;

  @NonNull
  public final Button selectSix;

  @NonNull
  public final TextView startSyn;

  @NonNull
  public final TextView textScope;

  @NonNull
  public final TextView title;

  private SynFlyBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView cleanLocalFly, @NonNull Button selectAll, @NonNull Button selectOne,
      @NonNull LinearLayout selectScope, @NonNull Button selectSix, @NonNull TextView startSyn,
      @NonNull TextView textScope, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.cleanLocalFly = cleanLocalFly;
    this.selectAll = selectAll;
    this.selectOne = selectOne;
    this.selectScope = selectScope;
    this.selectSix = selectSix;
    this.startSyn = startSyn;
    this.textScope = textScope;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SynFlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SynFlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is always inflated unattached. attachToParent decides whether it is then added by
    // hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.syn_fly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SynFlyBinding bind(@NonNull View rootView) {
    int id;
    // The lookups follow field order, so when several ids are missing the error names the
    // earliest. If only select_one and title are missing, the message names select_one.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.clean_local_fly;
      TextView cleanLocalFly = ViewBindings.findChildViewById(rootView, id);
      if (cleanLocalFly == null) {
        break missingId;
      }

      id = R.id.select_all;
      Button selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.select_one;
      Button selectOne = ViewBindings.findChildViewById(rootView, id);
      if (selectOne == null) {
        break missingId;
      }

      id = R.id.select_scope;
      LinearLayout selectScope = ViewBindings.findChildViewById(rootView, id);
      if (selectScope == null) {
        break missingId;
      }

      id = R.id.select_six;
      Button selectSix = ViewBindings.findChildViewById(rootView, id);
      if (selectSix == null) {
        break missingId;
      }

      id = R.id.start_syn;
      TextView startSyn = ViewBindings.findChildViewById(rootView, id);
      if (startSyn == null) {
        break missingId;
      }

      id = R.id.text_scope;
      TextView textScope = ViewBindings.findChildViewById(rootView, id);
      if (textScope == null) {
        break missingId;
      }

      // R.id.title is resolved by integer like every other lookup; the first matching view under
      // the root is returned.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new SynFlyBinding((LinearLayout) rootView, cancel, cleanLocalFly, selectAll, selectOne,
          selectScope, selectSix, startSyn, textScope, title);
    }
    // Resolves the missing id's full name so the NullPointerException names the view that is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
