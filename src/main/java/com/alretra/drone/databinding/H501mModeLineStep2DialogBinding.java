/*
 * Exposes the views of the R.layout.h501m_mode_line_step2_dialog layout as typed final fields.
 * Both inflate overloads build the view tree and pass it to bind. bind looks up the four required
 * children under the root and creates the object only when all are present; if any is missing it
 * throws.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.drone.R;

public final class H501mModeLineStep2DialogBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to PercentRelativeLayout, so a layout with
   * another root type fails with ClassCastException.
   */
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final ImageView lmClose;

  @NonNull
  public final PercentRelativeLayout menuLay;

  @NonNull
  public final TextView reEdit;

  @NonNull
  public final TextView startLine;

  /**
   * Private, so every instance comes from bind after all five views were found non-null.
   */
  private H501mModeLineStep2DialogBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull ImageView lmClose, @NonNull PercentRelativeLayout menuLay, @NonNull TextView reEdit,
      @NonNull TextView startLine) {
    this.rootView = rootView;
    this.lmClose = lmClose;
    this.menuLay = menuLay;
    this.reEdit = reEdit;
    this.startLine = startLine;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static H501mModeLineStep2DialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false so that root is the layout's own top view and not parent,
   * then adds it by hand when asked. Passing true with a null parent throws at addView.
   */
  @NonNull
  public static H501mModeLineStep2DialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.h501m_mode_line_step2_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static H501mModeLineStep2DialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.lmClose;
      ImageView lmClose = ViewBindings.findChildViewById(rootView, id);
      if (lmClose == null) {
        break missingId;
      }

      // This id is read from com.exo.flyblackhawk.R rather than from the imported R.
      id = com.exo.flyblackhawk.R.id.menuLay;
      PercentRelativeLayout menuLay = ViewBindings.findChildViewById(rootView, id);
      if (menuLay == null) {
        break missingId;
      }

      id = R.id.reEdit;
      TextView reEdit = ViewBindings.findChildViewById(rootView, id);
      if (reEdit == null) {
        break missingId;
      }

      id = R.id.startLine;
      TextView startLine = ViewBindings.findChildViewById(rootView, id);
      if (startLine == null) {
        break missingId;
      }

      return new H501mModeLineStep2DialogBinding((PercentRelativeLayout) rootView, lmClose,
          menuLay, reEdit, startLine);
    }
    // Reached only through break, with id left at the first lookup that returned null. For
    // example, if lmClose is found but menuLay is not, the message names the menuLay resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
