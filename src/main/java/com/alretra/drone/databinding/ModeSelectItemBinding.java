/*
 * Binds the mode_select_item layout: a LinearLayout root plus three required children (a
 * LinearLayout, an ImageView and a TextView), each found by id. The inflate overloads build the
 * view tree and hand its root to bind. bind resolves the children one after another and either
 * returns a binding holding all four references or throws, naming the first child it could not
 * find. All fields are final, so a binding keeps the views found at bind time for its whole life.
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

public final class ModeSelectItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout modeselectLay;

  @NonNull
  public final ImageView mspic;

  @NonNull
  public final TextView mstext;

  private ModeSelectItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout modeselectLay,
      @NonNull ImageView mspic, @NonNull TextView mstext) {
    this.rootView = rootView;
    this.modeselectLay = modeselectLay;
    this.mspic = mspic;
    this.mstext = mstext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModeSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModeSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent but is attached only by addView when attachToParent
    // is true, so a null parent with true throws there.
    View root = inflater.inflate(R.layout.mode_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModeSelectItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The lookups run in field order and stop at the first null, so only one missing view is ever
    // reported. For example, a layout lacking both mspic and mstext yields a message naming only
    // mspic.
    missingId: {
      id = R.id.modeselectLay;
      LinearLayout modeselectLay = ViewBindings.findChildViewById(rootView, id);
      if (modeselectLay == null) {
        break missingId;
      }

      id = R.id.mspic;
      ImageView mspic = ViewBindings.findChildViewById(rootView, id);
      if (mspic == null) {
        break missingId;
      }

      id = R.id.mstext;
      TextView mstext = ViewBindings.findChildViewById(rootView, id);
      if (mstext == null) {
        break missingId;
      }

      // The root cast comes only after every child was found, and it throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new ModeSelectItemBinding((LinearLayout) rootView, modeselectLay, mspic, mstext);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
