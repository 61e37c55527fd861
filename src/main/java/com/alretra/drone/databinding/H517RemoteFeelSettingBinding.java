/*
 * Binds the h517_remote_feel_setting layout to a holder of fifteen typed views: a LinearLayout
 * root, three BezierView instances with their EditText and TextView companions, three
 * RelativeLayout rows, a reset TextView and a ScrollView. Both inflate methods end in bind. bind
 * looks up every child once, in a fixed order, and only then calls the private constructor. Every
 * public field is therefore non-null for the life of the instance.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;
import com.alretra.drone.widgets.BezierView;

public final class H517RemoteFeelSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BezierView exp1;

  @NonNull
  public final BezierView exp2;

  @NonNull
  public final TextView exp2T2;

  @NonNull
  public final EditText exp2Text;

  @NonNull
  public final BezierView exp3;

  @NonNull
  public final TextView exp3T2;

  @NonNull
  public final EditText exp3Text;

  @NonNull
  public final RelativeLayout expLay1;

  @NonNull
  public final RelativeLayout expLay2;

  @NonNull
  public final RelativeLayout expLay3;

  @NonNull
  public final TextView expReset;

  @NonNull
  public final TextView expT2;

  @NonNull
  public final EditText expText;

  @NonNull
  public final ScrollView fellScaleView;

  /**
   * Only bind calls this, after every lookup has succeeded. It just stores the references and
   * never searches the tree itself.
   */
  private H517RemoteFeelSettingBinding(@NonNull LinearLayout rootView, @NonNull BezierView exp1,
      @NonNull BezierView exp2, @NonNull TextView exp2T2, @NonNull EditText exp2Text,
      @NonNull BezierView exp3, @NonNull TextView exp3T2, @NonNull EditText exp3Text,
      @NonNull RelativeLayout expLay1, @NonNull RelativeLayout expLay2,
      @NonNull RelativeLayout expLay3, @NonNull TextView expReset, @NonNull TextView expT2,
      @NonNull EditText expText, @NonNull ScrollView fellScaleView) {
    this.rootView = rootView;
    this.exp1 = exp1;
    this.exp2 = exp2;
    this.exp2T2 = exp2T2;
    this.exp2Text = exp2Text;
    this.exp3 = exp3;
    this.exp3T2 = exp3T2;
    this.exp3Text = exp3Text;
    this.expLay1 = expLay1;
    this.expLay2 = expLay2;
    this.expLay3 = expLay3;
    this.expReset = expReset;
    this.expT2 = expT2;
    this.expText = expText;
    this.fellScaleView = fellScaleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static H517RemoteFeelSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout parameters from a
    // container. The caller must add getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H517RemoteFeelSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching. The parent, when given, only supplies
    // layout parameters, and bind then receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.h517_remote_feel_setting, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws NullPointerException before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static H517RemoteFeelSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each search, so a break leaves it naming exactly the view that failed. For
    // example, if exp1 and exp2 are found but exp2T2 is not, the block exits with id equal to
    // R.id.exp2T2, and no later view is searched.
    missingId: {
      id = com.exo.flyblackhawk.R.id.exp1;
      // The result is cast to the declared type at the assignment, so a view found under this id
      // but of another class throws ClassCastException here instead.
      BezierView exp1 = ViewBindings.findChildViewById(rootView, id);
      if (exp1 == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.exp2;
      BezierView exp2 = ViewBindings.findChildViewById(rootView, id);
      if (exp2 == null) {
        break missingId;
      }

      id = R.id.exp2T2;
      TextView exp2T2 = ViewBindings.findChildViewById(rootView, id);
      if (exp2T2 == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.exp2Text;
      EditText exp2Text = ViewBindings.findChildViewById(rootView, id);
      if (exp2Text == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.exp3;
      BezierView exp3 = ViewBindings.findChildViewById(rootView, id);
      if (exp3 == null) {
        break missingId;
      }

      id = R.id.exp3T2;
      TextView exp3T2 = ViewBindings.findChildViewById(rootView, id);
      if (exp3T2 == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.exp3Text;
      EditText exp3Text = ViewBindings.findChildViewById(rootView, id);
      if (exp3Text == null) {
        break missingId;
      }

      id = R.id.expLay1;
      RelativeLayout expLay1 = ViewBindings.findChildViewById(rootView, id);
      if (expLay1 == null) {
        break missingId;
      }

      id = R.id.expLay2;
      RelativeLayout expLay2 = ViewBindings.findChildViewById(rootView, id);
      if (expLay2 == null) {
        break missingId;
      }

      id = R.id.expLay3;
      RelativeLayout expLay3 = ViewBindings.findChildViewById(rootView, id);
      if (expLay3 == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.expReset;
      TextView expReset = ViewBindings.findChildViewById(rootView, id);
      if (expReset == null) {
        break missingId;
      }

      id = R.id.expT2;
      TextView expT2 = ViewBindings.findChildViewById(rootView, id);
      if (expT2 == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.expText;
      EditText expText = ViewBindings.findChildViewById(rootView, id);
      if (expText == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.fellScaleView;
      ScrollView fellScaleView = ViewBindings.findChildViewById(rootView, id);
      if (fellScaleView == null) {
        break missingId;
      }

      // Reached only when all fourteen child lookups succeed. The cast also requires the passed
      // root itself to be a LinearLayout.
      return new H517RemoteFeelSettingBinding((LinearLayout) rootView, exp1, exp2, exp2T2, exp2Text,
          exp3, exp3T2, exp3Text, expLay1, expLay2, expLay3, expReset, expT2, expText, fellScaleView
          );
    }
    // getResourceName turns the numeric id into its readable resource name for the message. An id
    // unknown to these resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
