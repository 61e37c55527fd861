/*
 * Binds the h501m_surround_dialog layout to a typed holder of ten child views plus the root.
 * inflate always ends in bind. bind first casts the root, then resolves the children by id in
 * field order, and throws on the first one missing. The RelativeLayout root is stored twice, as
 * rootView and as alretraCalibreteLays, so both fields always refer to one object. Nothing is
 * mutable after construction.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class H501mSurroundDialogBinding implements ViewBinding {
    private final RelativeLayout rootView;

    /**
     * Always the same object as rootView, because bind passes the cast root for both constructor
     * parameters.
     */
    public final RelativeLayout alretraCalibreteLays;

    public final TextView alretraConfirmConfirm;

    public final AppCompatTextView alretraConfirmTitle;

    public final ImageView leftImg;

    public final AppCompatTextView leftLeft;

    public final AppCompatTextView leftRight;

    public final TextView noshow;

    public final ImageView rightImg;

    public final AppCompatTextView rightLeft;

    public final AppCompatTextView rightRight;

    public final AppCompatTextView rockType;

    private H501mSurroundDialogBinding(RelativeLayout rootView, RelativeLayout alretraCalibreteLays, TextView alretraConfirmConfirm, AppCompatTextView alretraConfirmTitle, ImageView leftImg, AppCompatTextView leftLeft, AppCompatTextView leftRight, TextView noshow, ImageView rightImg, AppCompatTextView rightLeft, AppCompatTextView rightRight, AppCompatTextView rockType) {
        this.rootView = rootView;
        this.alretraCalibreteLays = alretraCalibreteLays;
        this.alretraConfirmConfirm = alretraConfirmConfirm;
        this.alretraConfirmTitle = alretraConfirmTitle;
        this.leftImg = leftImg;
        this.leftLeft = leftLeft;
        this.leftRight = leftRight;
        this.noshow = noshow;
        this.rightImg = rightImg;
        this.rightLeft = rightLeft;
        this.rightRight = rightRight;
        this.rockType = rockType;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and leaves the root unattached.
     */
    public static H501mSurroundDialogBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static H501mSurroundDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The root is inflated without attaching; it is added to viewGroup only below, and only if
        // asked. viewGroup must then be non-null.
        View root = layoutInflater.inflate(R.layout.h501m_surround_dialog, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Unlike the other lookups, the root cast comes first, so a root that is not a RelativeLayout
     * throws ClassCastException before any child id is checked.
     */
    public static H501mSurroundDialogBinding bind(View view) {
        // The root layout itself doubles as alretraCalibreteLays.
        RelativeLayout alretraCalibreteLays = (RelativeLayout) view;
        // Lookups run in field-declaration order. Several ids here use snake_case (left_img,
        // right_right and others) while the fields use camelCase, so ids and field names differ.
        TextView alretraConfirmConfirm = (TextView) ViewBindings.findChildViewById(view, R.id.alretraConfirmConfirm);
        if (alretraConfirmConfirm != null) {
            AppCompatTextView alretraConfirmTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.alretraConfirmTitle);
            if (alretraConfirmTitle != null) {
                // The three left_ ids fill leftImg, leftLeft and leftRight. A missing left_left
                // stops the search before left_right or any right_ id is tried.
                ImageView leftImg = (ImageView) ViewBindings.findChildViewById(view, R.id.left_img);
                if (leftImg != null) {
                    AppCompatTextView leftLeft = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.left_left);
                    if (leftLeft != null) {
                        AppCompatTextView leftRight = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.left_right);
                        if (leftRight != null) {
                            TextView noshow = (TextView) ViewBindings.findChildViewById(view, R.id.noshow);
                            if (noshow != null) {
                                ImageView rightImg = (ImageView) ViewBindings.findChildViewById(view, R.id.right_img);
                                if (rightImg != null) {
                                    AppCompatTextView rightLeft = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.right_left);
                                    if (rightLeft != null) {
                                        AppCompatTextView rightRight = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.right_right);
                                        if (rightRight != null) {
                                            // Last lookup: reaching it means nine children were
                                            // already found, so only rockType can still make bind
                                            // fail.
                                            AppCompatTextView rockType = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.rockType);
                                            if (rockType != null) {
                                                // The one cast root is passed as both rootView and
                                                // alretraCalibreteLays, making the two fields
                                                // identical references.
                                                return new H501mSurroundDialogBinding(alretraCalibreteLays, alretraCalibreteLays, alretraConfirmConfirm, alretraConfirmTitle, leftImg, leftLeft, leftRight, noshow, rightImg, rightLeft, rightRight, rockType);
                                            }
                                            // The message carries the resource name of the failing
                                            // id, taken from the id constant, and the method
                                            // throws instead of returning a partial binding.
                                            String resourceName = view.getResources().getResourceName(R.id.rockType);
                                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                        }
                                        String resourceName = view.getResources().getResourceName(R.id.right_right);
                                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                    }
                                    String resourceName = view.getResources().getResourceName(R.id.right_left);
                                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                }
                                String resourceName = view.getResources().getResourceName(R.id.right_img);
                                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                            }
                            String resourceName = view.getResources().getResourceName(R.id.noshow);
                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                        }
                        String resourceName = view.getResources().getResourceName(R.id.left_right);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }
                    String resourceName = view.getResources().getResourceName(R.id.left_left);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                String resourceName = view.getResources().getResourceName(R.id.left_img);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            String resourceName = view.getResources().getResourceName(R.id.alretraConfirmTitle);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        String resourceName = view.getResources().getResourceName(R.id.alretraConfirmConfirm);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
