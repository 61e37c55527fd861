/*
 * Binds R.layout.notify_view_item: a LinearLayout root with one required TextView, notityText.
 * inflate creates the hierarchy and delegates to bind. bind looks that view up among the root's
 * children and their descendants, and throws a NullPointerException naming the id when it is
 * absent.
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

public final class NotifyViewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView notityText;

  private NotifyViewItemBinding(@NonNull LinearLayout rootView, @NonNull TextView notityText) {
    this.rootView = rootView;
    this.notityText = notityText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true, the view is added to parent afterwards, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.notify_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyViewItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.notityText;
      TextView notityText = ViewBindings.findChildViewById(rootView, id);
      // A null here means no descendant of rootView has the id; the break leaves id set for the
      // message below.
      if (notityText == null) {
        break missingId;
      }

      return new NotifyViewItemBinding((LinearLayout) rootView, notityText);
    }
    // Turns the int id into its resource name, so the exception message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
