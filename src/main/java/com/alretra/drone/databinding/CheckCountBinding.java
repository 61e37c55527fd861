package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class CheckCountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout checkCountClose;

  /**
   * checkCountRoot is a separate child found by id, not the binding's root; getRoot returns the
   * outer RelativeLayout held in rootView.
   */
  @NonNull
  public final RelativeLayout checkCountRoot;

  @NonNull
  public final AppCompatTextView hiitContent;

  @NonNull
  public final ImageView hiitImg;

  @NonNull
  public final View hiitLine;

  @NonNull
  public final TextView hiitTitle;

  @NonNull
  public final TextView myKnow;

  /**
   * Parameter order matches the field order and bind's constructor call; checkCountClose and
   * checkCountRoot share a type, so swapping them would compile but bind each field to the other
   * view.
   */
  private CheckCountBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout checkCountClose, @NonNull RelativeLayout checkCountRoot,
      @NonNull AppCompatTextView hiitContent, @NonNull ImageView hiitImg, @NonNull View hiitLine,
      @NonNull TextView hiitTitle, @NonNull TextView myKnow) {
    this.rootView = rootView;
    this.checkCountClose = checkCountClose;
    this.checkCountRoot = checkCountRoot;
    this.hiitContent = hiitContent;
    this.hiitImg = hiitImg;
    this.hiitLine = hiitLine;
    this.hiitTitle = hiitTitle;
    this.myKnow = myKnow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent gives the root layout parameters for that parent; attaching is done by hand
   * only when requested, and then parent must be non-null.
   */
  @NonNull
  public static CheckCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.check_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckCountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order, so if check_count_close and my_know are both absent, the
      // exception names check_count_close.
      id = R.id.check_count_close;
      RelativeLayout checkCountClose = ViewBindings.findChildViewById(rootView, id);
      if (checkCountClose == null) {
        break missingId;
      }

      // Only descendants of rootView are searched, so this id must belong to a child view, even
      // though the field name ends in Root.
      id = R.id.checkCountRoot;
      RelativeLayout checkCountRoot = ViewBindings.findChildViewById(rootView, id);
      if (checkCountRoot == null) {
        break missingId;
      }

      id = R.id.hiit_content;
      AppCompatTextView hiitContent = ViewBindings.findChildViewById(rootView, id);
      if (hiitContent == null) {
        break missingId;
      }

      id = R.id.hiit_img;
      ImageView hiitImg = ViewBindings.findChildViewById(rootView, id);
      if (hiitImg == null) {
        break missingId;
      }

      id = R.id.hiitLine;
      View hiitLine = ViewBindings.findChildViewById(rootView, id);
      if (hiitLine == null) {
        break missingId;
      }

      id = R.id.hiitTitle;
      TextView hiitTitle = ViewBindings.findChildViewById(rootView, id);
      if (hiitTitle == null) {
        break missingId;
      }

      id = R.id.my_know;
      TextView myKnow = ViewBindings.findChildViewById(rootView, id);
      if (myKnow == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout; a different root type passes all lookups and then
      // throws ClassCastException here.
      return new CheckCountBinding((RelativeLayout) rootView, checkCountClose, checkCountRoot,
          hiitContent, hiitImg, hiitLine, hiitTitle, myKnow);
    }
    // id still holds the failing lookup's value, which getResourceName turns into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
