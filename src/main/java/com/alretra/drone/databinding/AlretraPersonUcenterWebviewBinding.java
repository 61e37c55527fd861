/*
 * Binds a FrameLayout-rooted layout to one object holding eight required child views: two
 * ImageViews, a nested FrameLayout, a LinearLayout, two TextViews, another FrameLayout and a
 * ProgressBar. Both inflate methods build the tree and hand it to bind. bind looks each child up
 * by ID once and throws if any is absent; otherwise it stores every reference in a final field
 * that callers read directly.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class AlretraPersonUcenterWebviewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView alretraUcenterWebviewFinish;

    @NonNull
    public final ImageView alretraUcenterWebviewHomeBack;

    /**
     * Found by ID among the root's descendants, so it is a separate FrameLayout from rootView even
     * though both share the type.
     */
    @NonNull
    public final FrameLayout alretraWebViewFragment;

    @NonNull
    public final LinearLayout alretraWebViewLay;

    @NonNull
    public final TextView alretraWebViewTitle;

    @NonNull
    public final TextView alretraWebViewtext;

    @NonNull
    public final FrameLayout alretraWebviewWaitDialog;

    @NonNull
    public final ProgressBar progressBar1;

    /**
     * Private, so only bind creates instances and every field has already passed a null check;
     * argument order must match this list, since several parameters share a type.
     */
    private AlretraPersonUcenterWebviewBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView alretraUcenterWebviewFinish,
            @NonNull ImageView alretraUcenterWebviewHomeBack,
            @NonNull FrameLayout alretraWebViewFragment, @NonNull LinearLayout alretraWebViewLay,
            @NonNull TextView alretraWebViewTitle, @NonNull TextView alretraWebViewtext,
            @NonNull FrameLayout alretraWebviewWaitDialog, @NonNull ProgressBar progressBar1) {
        this.rootView = rootView;
        this.alretraUcenterWebviewFinish = alretraUcenterWebviewFinish;
        this.alretraUcenterWebviewHomeBack = alretraUcenterWebviewHomeBack;
        this.alretraWebViewFragment = alretraWebViewFragment;
        this.alretraWebViewLay = alretraWebViewLay;
        this.alretraWebViewTitle = alretraWebViewTitle;
        this.alretraWebViewtext = alretraWebViewtext;
        this.alretraWebviewWaitDialog = alretraWebviewWaitDialog;
        this.progressBar1 = progressBar1;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlretraPersonUcenterWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes are not converted to layout params,
        // and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlretraPersonUcenterWebviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so a parent only lends layout params;
        // attachToParent true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.alretra_person_ucenter_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlretraPersonUcenterWebviewBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the ID last tried, so a null result breaks out carrying the ID of the
        // first missing view; with alretraWebViewLay and progressBar1 both absent, only
        // <package>:id/alretraWebViewLay is reported and the remaining lookups never run.
        missingId: {
            id = R.id.alretraUcenterWebviewFinish;
            // The declared local type drives the cast inside findChildViewById, so a view of
            // another class under this ID raises ClassCastException instead of the missing-view
            // exception.
            ImageView alretraUcenterWebviewFinish = ViewBindings.findChildViewById(rootView, id);
            if (alretraUcenterWebviewFinish == null) {
                break missingId;
            }

            id = R.id.alretraUcenterWebviewHomeBack;
            ImageView alretraUcenterWebviewHomeBack = ViewBindings.findChildViewById(rootView, id);
            if (alretraUcenterWebviewHomeBack == null) {
                break missingId;
            }

            id = R.id.alretraWebViewFragment;
            FrameLayout alretraWebViewFragment = ViewBindings.findChildViewById(rootView, id);
            if (alretraWebViewFragment == null) {
                break missingId;
            }

            id = R.id.alretraWebViewLay;
            LinearLayout alretraWebViewLay = ViewBindings.findChildViewById(rootView, id);
            if (alretraWebViewLay == null) {
                break missingId;
            }

            id = R.id.alretraWebViewTitle;
            TextView alretraWebViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (alretraWebViewTitle == null) {
                break missingId;
            }

            id = R.id.alretraWebViewtext;
            TextView alretraWebViewtext = ViewBindings.findChildViewById(rootView, id);
            if (alretraWebViewtext == null) {
                break missingId;
            }

            id = R.id.alretraWebviewWaitDialog;
            FrameLayout alretraWebviewWaitDialog = ViewBindings.findChildViewById(rootView, id);
            if (alretraWebviewWaitDialog == null) {
                break missingId;
            }

            id = R.id.progressBar1;
            ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
            if (progressBar1 == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a FrameLayout, even when all eight
            // children were found.
            return new AlretraPersonUcenterWebviewBinding((FrameLayout) rootView,
                    alretraUcenterWebviewFinish, alretraUcenterWebviewHomeBack, alretraWebViewFragment,
                    alretraWebViewLay, alretraWebViewTitle, alretraWebViewtext,
                    alretraWebviewWaitDialog, progressBar1);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
