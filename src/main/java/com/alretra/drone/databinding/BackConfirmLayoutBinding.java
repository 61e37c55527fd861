/*
 * Binds the back_confirm_layout resource to eight typed child views plus its RelativeLayout root.
 * inflate creates the view tree and hands the root to bind. bind checks the children in a fixed
 * order and builds the binding only if every one is present. A failure reports only the first
 * missing id. Callers reach the dialog's scroll area, texts, three buttons and image through the
 * public fields.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class BackConfirmLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * content is the first view bind looks for, so a layout missing it fails before any other
     * lookup runs.
     */
    @NonNull
    public final ScrollView content;

    @NonNull
    public final TextView dialogTittleTxt;

    @NonNull
    public final TextView message;

    /**
     * negativeButton, noShowButton and positiveButton share the AppCompatButton type and are bound
     * in that order. Nothing here attaches listeners; callers must do that through these fields.
     */
    @NonNull
    public final AppCompatButton negativeButton;

    @NonNull
    public final AppCompatButton noShowButton;

    @NonNull
    public final AppCompatButton positiveButton;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final ImageView tipImg;

    /**
     * Private, so every instance comes from bind with all eight views already checked non-null.
     * Several neighbouring parameters share a type, so the call in bind must keep this exact
     * order, because a swap would still compile.
     */
    private BackConfirmLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ScrollView content,
            @NonNull TextView dialogTittleTxt, @NonNull TextView message, @NonNull AppCompatButton negativeButton,
            @NonNull AppCompatButton noShowButton, @NonNull AppCompatButton positiveButton,
            @NonNull TextView secondText, @NonNull ImageView tipImg) {
        this.rootView = rootView;
        this.content = content;
        this.dialogTittleTxt = dialogTittleTxt;
        this.message = message;
        this.negativeButton = negativeButton;
        this.noShowButton = noShowButton;
        this.positiveButton = positiveButton;
        this.secondText = secondText;
        this.tipImg = tipImg;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout_ attributes are not turned into LayoutParams until the
     * caller adds the view somewhere.
     */
    @NonNull
    public static BackConfirmLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BackConfirmLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the return value as the new root, which bind needs, while parent is
        // still used for LayoutParams. A true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.back_confirm_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BackConfirmLayoutBinding bind(@NonNull View rootView) {
        // Holds the id currently being searched, so after a failed check it names the view that
        // was not found.
        int id;
        // Labeled block with a single exit: the full chain returns from inside, and any failed
        // check reaches the break and then the throw.
        missingId: {
            // The lookup order is content, dialogTittleTxt, message, negativeButton, noShowButton,
            // positiveButton, secondText, tipImg, and it stops at the first null. A view whose id
            // matches but whose class differs fails with ClassCastException at the assignment
            // instead.
            id = R.id.content;
            ScrollView content = ViewBindings.findChildViewById(rootView, id);
            if (content != null) {
                id = R.id.dialogTittleTxt;
                TextView dialogTittleTxt = ViewBindings.findChildViewById(rootView, id);
                if (dialogTittleTxt != null) {
                    id = R.id.message;
                    TextView message = ViewBindings.findChildViewById(rootView, id);
                    if (message != null) {
                        id = R.id.negativeButton;
                        AppCompatButton negativeButton = ViewBindings.findChildViewById(rootView, id);
                        if (negativeButton != null) {
                            id = R.id.noShowButton;
                            AppCompatButton noShowButton = ViewBindings.findChildViewById(rootView, id);
                            if (noShowButton != null) {
                                id = R.id.positiveButton;
                                AppCompatButton positiveButton = ViewBindings.findChildViewById(rootView, id);
                                if (positiveButton != null) {
                                    id = R.id.secondText;
                                    TextView secondText = ViewBindings.findChildViewById(rootView, id);
                                    if (secondText != null) {
                                        id = R.id.tipImg;
                                        ImageView tipImg = ViewBindings.findChildViewById(rootView, id);
                                        if (tipImg != null) {
                                            // The root must be a RelativeLayout for this cast to
                                            // succeed.
                                            return new BackConfirmLayoutBinding((RelativeLayout) rootView, content, dialogTittleTxt, message, negativeButton, noShowButton, positiveButton, secondText, tipImg);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Example: with content through negativeButton present and noShowButton missing, id holds
        // R.id.noShowButton, so the message names that id and the last three lookups never run.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
