/*
 * Wraps the inflated guide dialog layout and gives callers typed, final references to its root and
 * to seventeen child views, so they need no lookups of their own. Callers enter through one of the
 * inflate overloads or straight through bind. Every path ends in bind, which resolves all children
 * before the constructor runs, so an instance never exists with a view absent. The root is a
 * PercentLinearLayout, and every field points into that one view tree, so the binding is only as
 * current as the views it was built from.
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

import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout;
import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.drone.R;

public final class H501mNewGuideDialogBinding implements ViewBinding {
    @NonNull
    private final PercentLinearLayout rootView;

    @NonNull
    public final ImageView devPic;

    @NonNull
    public final PercentRelativeLayout guide1;

    @NonNull
    public final PercentLinearLayout guide10;

    @NonNull
    public final PercentLinearLayout guide11;

    @NonNull
    public final PercentLinearLayout guide12;

    @NonNull
    public final PercentRelativeLayout guide2;

    @NonNull
    public final PercentRelativeLayout guide3;

    @NonNull
    public final PercentLinearLayout guide4;

    @NonNull
    public final PercentLinearLayout guide5;

    @NonNull
    public final TextView guide5Text;

    @NonNull
    public final PercentLinearLayout guide6;

    @NonNull
    public final PercentLinearLayout guide7;

    @NonNull
    public final PercentLinearLayout guide8;

    @NonNull
    public final PercentLinearLayout guide9;

    @NonNull
    public final PercentRelativeLayout newGuideLay;

    @NonNull
    public final ImageView threePic;

    @NonNull
    public final ImageView twoPic;

    /**
     * Private, so the only way to get an instance is through bind, which has already checked every
     * argument for null; the constructor itself only stores the references.
     */
    private H501mNewGuideDialogBinding(@NonNull PercentLinearLayout rootView, @NonNull ImageView devPic,
            @NonNull PercentRelativeLayout guide1, @NonNull PercentLinearLayout guide10,
            @NonNull PercentLinearLayout guide11, @NonNull PercentLinearLayout guide12,
            @NonNull PercentRelativeLayout guide2, @NonNull PercentRelativeLayout guide3,
            @NonNull PercentLinearLayout guide4, @NonNull PercentLinearLayout guide5,
            @NonNull TextView guide5Text, @NonNull PercentLinearLayout guide6,
            @NonNull PercentLinearLayout guide7, @NonNull PercentLinearLayout guide8,
            @NonNull PercentLinearLayout guide9, @NonNull PercentRelativeLayout newGuideLay,
            @NonNull ImageView threePic, @NonNull ImageView twoPic) {
        this.rootView = rootView;
        this.devPic = devPic;
        this.guide1 = guide1;
        this.guide10 = guide10;
        this.guide11 = guide11;
        this.guide12 = guide12;
        this.guide2 = guide2;
        this.guide3 = guide3;
        this.guide4 = guide4;
        this.guide5 = guide5;
        this.guide5Text = guide5Text;
        this.guide6 = guide6;
        this.guide7 = guide7;
        this.guide8 = guide8;
        this.guide9 = guide9;
        this.newGuideLay = newGuideLay;
        this.threePic = threePic;
        this.twoPic = twoPic;
    }

    @Override
    @NonNull
    public PercentLinearLayout getRoot() {
        // Returns the same object bind received, once its cast to PercentLinearLayout in bind has
        // succeeded.
        return rootView;
    }

    @NonNull
    public static H501mNewGuideDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the root's layout attributes are not turned
        // into layout parameters; whoever adds the root to a container later must supply them if
        // they are needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static H501mNewGuideDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while forcing attachToRoot to false lets the inflater build layout
        // parameters from the parent's type without adding the view yet. The view is added by hand
        // below, and only when asked.
        View root = inflater.inflate(R.layout.h501m_new_guide_dialog, parent, false);
        // With attachToParent true the parent must not be null, since addView is called on it
        // directly; either way the binding is built from the inflated root, not from parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static H501mNewGuideDialogBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup stores its id in id before searching, so when a lookup fails and breaks out
        // of this block, id still names the missing view. Lookups run in field order and the first
        // absent view ends the scan: if guide1 and guide10 were both missing, the message would
        // name guide1 alone.
        missingId: {
            id = R.id.devPic;
            // ViewBindings.findChildViewById searches below rootView, not rootView itself, and
            // yields null when nothing in that tree has the id.
            ImageView devPic = ViewBindings.findChildViewById(rootView, id);
            if (devPic == null) {
                break missingId;
            }

            id = R.id.guide1;
            PercentRelativeLayout guide1 = ViewBindings.findChildViewById(rootView, id);
            if (guide1 == null) {
                break missingId;
            }

            id = R.id.guide10;
            PercentLinearLayout guide10 = ViewBindings.findChildViewById(rootView, id);
            if (guide10 == null) {
                break missingId;
            }

            id = R.id.guide11;
            PercentLinearLayout guide11 = ViewBindings.findChildViewById(rootView, id);
            if (guide11 == null) {
                break missingId;
            }

            id = R.id.guide12;
            PercentLinearLayout guide12 = ViewBindings.findChildViewById(rootView, id);
            if (guide12 == null) {
                break missingId;
            }

            id = R.id.guide2;
            PercentRelativeLayout guide2 = ViewBindings.findChildViewById(rootView, id);
            if (guide2 == null) {
                break missingId;
            }

            id = R.id.guide3;
            PercentRelativeLayout guide3 = ViewBindings.findChildViewById(rootView, id);
            if (guide3 == null) {
                break missingId;
            }

            id = R.id.guide4;
            PercentLinearLayout guide4 = ViewBindings.findChildViewById(rootView, id);
            if (guide4 == null) {
                break missingId;
            }

            id = R.id.guide5;
            PercentLinearLayout guide5 = ViewBindings.findChildViewById(rootView, id);
            if (guide5 == null) {
                break missingId;
            }

            id = R.id.guide5Text;
            TextView guide5Text = ViewBindings.findChildViewById(rootView, id);
            if (guide5Text == null) {
                break missingId;
            }

            id = R.id.guide6;
            PercentLinearLayout guide6 = ViewBindings.findChildViewById(rootView, id);
            if (guide6 == null) {
                break missingId;
            }

            id = R.id.guide7;
            PercentLinearLayout guide7 = ViewBindings.findChildViewById(rootView, id);
            if (guide7 == null) {
                break missingId;
            }

            id = R.id.guide8;
            PercentLinearLayout guide8 = ViewBindings.findChildViewById(rootView, id);
            if (guide8 == null) {
                break missingId;
            }

            id = R.id.guide9;
            PercentLinearLayout guide9 = ViewBindings.findChildViewById(rootView, id);
            if (guide9 == null) {
                break missingId;
            }

            id = R.id.newGuideLay;
            PercentRelativeLayout newGuideLay = ViewBindings.findChildViewById(rootView, id);
            if (newGuideLay == null) {
                break missingId;
            }

            id = R.id.threePic;
            ImageView threePic = ViewBindings.findChildViewById(rootView, id);
            if (threePic == null) {
                break missingId;
            }

            id = R.id.twoPic;
            ImageView twoPic = ViewBindings.findChildViewById(rootView, id);
            if (twoPic == null) {
                break missingId;
            }

            // The cast to PercentLinearLayout happens only after all seventeen lookups have
            // passed, so a root of another type fails here with a ClassCastException rather than
            // with the missing-view message.
            return new H501mNewGuideDialogBinding((PercentLinearLayout) rootView, devPic, guide1,
                    guide10, guide11, guide12, guide2, guide3, guide4, guide5, guide5Text, guide6,
                    guide7, guide8, guide9, newGuideLay, threePic, twoPic);
        }
        // This line is reached only through a break, so id holds the failing id; getResourceName
        // turns it into a readable package:type/entry name for the error text.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null lets callers rely on every public field being
        // non-null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
