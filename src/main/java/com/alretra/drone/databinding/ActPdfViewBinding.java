/*
 * Binds the act_pdf_view layout: the title bar, the remotePdfRoot container that PdfViewActivity
 * puts the PDF pager into (and registers for the load states), and the page label inside it.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.NormalTitleBar;
import com.alretra.drone.R;

/**
 * Gives typed access to the three required children of act_pdf_view and to its LinearLayout root.
 * Instances come only from inflate or bind.
 */
public final class ActPdfViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NormalTitleBar ntbPdfView;

  @NonNull
  public final RelativeLayout remotePdfRoot;

  @NonNull
  public final TextView tvPageView;

  /**
   * Only bind calls this, and only after all three lookups returned non-null views.
   */
  private ActPdfViewBinding(@NonNull LinearLayout rootView, @NonNull NormalTitleBar ntbPdfView,
      @NonNull RelativeLayout remotePdfRoot, @NonNull TextView tvPageView) {
    this.rootView = rootView;
    this.ntbPdfView = ntbPdfView;
    this.remotePdfRoot = remotePdfRoot;
    this.tvPageView = tvPageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActPdfViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPdfViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflated root, not parent, is what gets bound. A non-null parent
    // still supplies layout parameters.
    View root = inflater.inflate(R.layout.act_pdf_view, parent, false);
    // When true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActPdfViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it is the id that was not found.
      id = R.id.ntbPdfView;
      NormalTitleBar ntbPdfView = ViewBindings.findChildViewById(rootView, id);
      if (ntbPdfView == null) {
        break missingId;
      }

      id = R.id.remotePdfRoot;
      // The generic lookup is cast to RelativeLayout on assignment. A view of another class with
      // this id throws ClassCastException rather than breaking out.
      RelativeLayout remotePdfRoot = ViewBindings.findChildViewById(rootView, id);
      if (remotePdfRoot == null) {
        break missingId;
      }

      id = R.id.tvPageView;
      TextView tvPageView = ViewBindings.findChildViewById(rootView, id);
      if (tvPageView == null) {
        break missingId;
      }

      // The root cast happens only after every child was found. A non-LinearLayout root throws
      // ClassCastException at this point.
      return new ActPdfViewBinding((LinearLayout) rootView, ntbPdfView, remotePdfRoot,
          tvPageView);
    }
    // Only a break reaches here. If remotePdfRoot is absent, tvPageView is never looked up, so the
    // message names remotePdfRoot even if both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
