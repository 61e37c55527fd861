/*
 * Binds the bizhang_layout resource to thirty typed child views plus its root. inflate builds the
 * tree and passes the root to bind, which runs a fixed chain of lookups: the five bottom
 * image/text pairs, the five bottom RelativeLayouts, the root itself cast as clBzRoot, then the
 * same pattern for the top row. Each step runs only if the one before found its view. One id
 * variable tracks the step in progress, so a failure names the first missing view. An instance
 * exists only when every lookup succeeded, which is what keeps the @NonNull fields true.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class BizhangLayoutBinding implements ViewBinding {
    /**
     * getRoot returns this, and bind passes the same ConstraintLayout object in as clBzRoot, so
     * both references always point at one view.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * bottom1 through bottom5 and their Text partners come in numbered pairs of one ImageView and
     * one TextView per slot. Each is found by its own id below the root.
     */
    @NonNull
    public final ImageView bottom1;

    @NonNull
    public final TextView bottom1Text;

    @NonNull
    public final ImageView bottom2;

    @NonNull
    public final TextView bottom2Text;

    @NonNull
    public final ImageView bottom3;

    @NonNull
    public final TextView bottom3Text;

    @NonNull
    public final ImageView bottom4;

    @NonNull
    public final TextView bottom4Text;

    @NonNull
    public final ImageView bottom5;

    @NonNull
    public final TextView bottom5Text;

    /**
     * These five RelativeLayouts are looked up only after all ten bottom image and text views;
     * bind checks them in order 1 to 5.
     */
    @NonNull
    public final RelativeLayout bottomLay1;

    @NonNull
    public final RelativeLayout bottomLay2;

    @NonNull
    public final RelativeLayout bottomLay3;

    @NonNull
    public final RelativeLayout bottomLay4;

    @NonNull
    public final RelativeLayout bottomLay5;

    /**
     * Not found by id: bind casts the root view itself into this field. It therefore has no entry
     * among the child lookups and can never be missing, only of the wrong class.
     */
    @NonNull
    public final ConstraintLayout clBzRoot;

    /**
     * top1 to top5 with their Text views mirror the bottom pairs and are looked up in the same
     * image-then-text order, but only after the root cast.
     */
    @NonNull
    public final ImageView top1;

    @NonNull
    public final TextView top1Text;

    @NonNull
    public final ImageView top2;

    @NonNull
    public final TextView top2Text;

    @NonNull
    public final ImageView top3;

    @NonNull
    public final TextView top3Text;

    @NonNull
    public final ImageView top4;

    @NonNull
    public final TextView top4Text;

    @NonNull
    public final ImageView top5;

    @NonNull
    public final TextView top5Text;

    /**
     * These are the last five lookups in bind; topLay5 is the final check before the constructor
     * runs.
     */
    @NonNull
    public final RelativeLayout topLay1;

    @NonNull
    public final RelativeLayout topLay2;

    @NonNull
    public final RelativeLayout topLay3;

    @NonNull
    public final RelativeLayout topLay4;

    @NonNull
    public final RelativeLayout topLay5;

    /**
     * Private, so every instance comes from bind after all thirty lookups returned non-null views.
     * Many neighbouring parameters share a type, so the call in bind must match this order
     * position for position, because a swap would still compile.
     */
    private BizhangLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bottom1,
            @NonNull TextView bottom1Text, @NonNull ImageView bottom2, @NonNull TextView bottom2Text,
            @NonNull ImageView bottom3, @NonNull TextView bottom3Text, @NonNull ImageView bottom4,
            @NonNull TextView bottom4Text, @NonNull ImageView bottom5, @NonNull TextView bottom5Text,
            @NonNull RelativeLayout bottomLay1, @NonNull RelativeLayout bottomLay2, @NonNull RelativeLayout bottomLay3,
            @NonNull RelativeLayout bottomLay4, @NonNull RelativeLayout bottomLay5,
            @NonNull ConstraintLayout clBzRoot, @NonNull ImageView top1, @NonNull TextView top1Text,
            @NonNull ImageView top2, @NonNull TextView top2Text, @NonNull ImageView top3, @NonNull TextView top3Text,
            @NonNull ImageView top4, @NonNull TextView top4Text, @NonNull ImageView top5, @NonNull TextView top5Text,
            @NonNull RelativeLayout topLay1, @NonNull RelativeLayout topLay2, @NonNull RelativeLayout topLay3,
            @NonNull RelativeLayout topLay4, @NonNull RelativeLayout topLay5) {
        this.rootView = rootView;
        this.bottom1 = bottom1;
        this.bottom1Text = bottom1Text;
        this.bottom2 = bottom2;
        this.bottom2Text = bottom2Text;
        this.bottom3 = bottom3;
        this.bottom3Text = bottom3Text;
        this.bottom4 = bottom4;
        this.bottom4Text = bottom4Text;
        this.bottom5 = bottom5;
        this.bottom5Text = bottom5Text;
        this.bottomLay1 = bottomLay1;
        this.bottomLay2 = bottomLay2;
        this.bottomLay3 = bottomLay3;
        this.bottomLay4 = bottomLay4;
        this.bottomLay5 = bottomLay5;
        this.clBzRoot = clBzRoot;
        this.top1 = top1;
        this.top1Text = top1Text;
        this.top2 = top2;
        this.top2Text = top2Text;
        this.top3 = top3;
        this.top3Text = top3Text;
        this.top4 = top4;
        this.top4Text = top4Text;
        this.top5 = top5;
        this.top5Text = top5Text;
        this.topLay1 = topLay1;
        this.topLay2 = topLay2;
        this.topLay3 = topLay3;
        this.topLay4 = topLay4;
        this.topLay5 = topLay5;
    }

    /**
     * Gives callers the view to show or add to a container; for this binding it is the same object
     * as clBzRoot.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has nothing to build LayoutParams from, so the root's layout_
     * attributes take effect only once the caller adds it somewhere.
     */
    @NonNull
    public static BizhangLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BizhangLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is passed as false even when attaching, so the inflater still derives
        // LayoutParams from parent but returns the new root, not parent, which is what bind needs.
        View root = inflater.inflate(R.layout.bizhang_layout, parent, false);
        // Attaching happens after inflation and before binding. A true attachToParent with a null
        // parent fails here with NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BizhangLayoutBinding bind(@NonNull View rootView) {
        // Written before each lookup and left unchanged on failure, so once the labeled block is
        // left it holds the id of the first view not found.
        int id;
        // Labeled block used as a single exit: a full chain returns from inside it, and every
        // failed check falls out to the break below and then to the throw.
        missingId: {
            // Lookups run strictly in this order and stop at the first null. A view whose id
            // matches but whose class differs fails with ClassCastException at the assignment
            // instead of the exception at the end.
            id = R.id.bottom1;
            ImageView bottom1 = ViewBindings.findChildViewById(rootView, id);
            if (bottom1 != null) {
                id = R.id.bottom1Text;
                TextView bottom1Text = ViewBindings.findChildViewById(rootView, id);
                if (bottom1Text != null) {
                    // Ids for slots 2 to 4, in both rows, are read from a different generated R
                    // class than slots 1 and 5. Only the int value reaches findChildViewById and
                    // getResourceName, so the lookup and the error message behave the same either
                    // way.
                    id = com.exo.flyblackhawk.R.id.bottom2;
                    ImageView bottom2 = ViewBindings.findChildViewById(rootView, id);
                    if (bottom2 != null) {
                        id = com.exo.flyblackhawk.R.id.bottom2Text;
                        TextView bottom2Text = ViewBindings.findChildViewById(rootView, id);
                        if (bottom2Text != null) {
                            id = com.exo.flyblackhawk.R.id.bottom3;
                            ImageView bottom3 = ViewBindings.findChildViewById(rootView, id);
                            if (bottom3 != null) {
                                id = com.exo.flyblackhawk.R.id.bottom3Text;
                                TextView bottom3Text = ViewBindings.findChildViewById(rootView, id);
                                if (bottom3Text != null) {
                                    id = com.exo.flyblackhawk.R.id.bottom4;
                                    ImageView bottom4 = ViewBindings.findChildViewById(rootView, id);
                                    if (bottom4 != null) {
                                        id = com.exo.flyblackhawk.R.id.bottom4Text;
                                        TextView bottom4Text = ViewBindings.findChildViewById(rootView, id);
                                        if (bottom4Text != null) {
                                            // Slot 5 goes back to the R class imported at the top
                                            // of the file.
                                            id = R.id.bottom5;
                                            ImageView bottom5 = ViewBindings.findChildViewById(rootView, id);
                                            if (bottom5 != null) {
                                                id = R.id.bottom5Text;
                                                TextView bottom5Text = ViewBindings.findChildViewById(rootView, id);
                                                if (bottom5Text != null) {
                                                    // The five bottom layouts are checked only once all
                                                    // ten bottom image and text views exist.
                                                    id = R.id.bottomLay1;
                                                    RelativeLayout bottomLay1 = ViewBindings.findChildViewById(rootView, id);
                                                    if (bottomLay1 != null) {
                                                        id = R.id.bottomLay2;
                                                        RelativeLayout bottomLay2 = ViewBindings.findChildViewById(rootView, id);
                                                        if (bottomLay2 != null) {
                                                            id = R.id.bottomLay3;
                                                            RelativeLayout bottomLay3 = ViewBindings.findChildViewById(rootView, id);
                                                            if (bottomLay3 != null) {
                                                                id = R.id.bottomLay4;
                                                                RelativeLayout bottomLay4 = ViewBindings.findChildViewById(rootView, id);
                                                                if (bottomLay4 != null) {
                                                                    id = R.id.bottomLay5;
                                                                    RelativeLayout bottomLay5 = ViewBindings.findChildViewById(rootView, id);
                                                                    if (bottomLay5 != null) {
                                                                        // The root cast comes after the fifteen bottom
                                                                        // lookups, so a root that is not a ConstraintLayout
                                                                        // shows up as ClassCastException only when those all
                                                                        // succeed. If, say, bottom2Text is missing, the
                                                                        // NullPointerException is thrown first and the cast
                                                                        // never runs.
                                                                        ConstraintLayout clBzRoot = (ConstraintLayout) rootView;

                                                                        // The top row repeats the bottom pattern: image and
                                                                        // text for slots 1 to 5, then topLay1 to topLay5,
                                                                        // fifteen more lookups for thirty in all.
                                                                        id = R.id.top1;
                                                                        ImageView top1 = ViewBindings.findChildViewById(rootView, id);
                                                                        if (top1 != null) {
                                                                            id = R.id.top1Text;
                                                                            TextView top1Text = ViewBindings.findChildViewById(rootView, id);
                                                                            if (top1Text != null) {
                                                                                // As in the bottom row, top2 to top4Text take their
                                                                                // ids from the other R class.
                                                                                id = com.exo.flyblackhawk.R.id.top2;
                                                                                ImageView top2 = ViewBindings.findChildViewById(rootView, id);
                                                                                if (top2 != null) {
                                                                                    id = com.exo.flyblackhawk.R.id.top2Text;
                                                                                    TextView top2Text = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (top2Text != null) {
                                                                                        id = com.exo.flyblackhawk.R.id.top3;
                                                                                        ImageView top3 = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (top3 != null) {
                                                                                            id = com.exo.flyblackhawk.R.id.top3Text;
                                                                                            TextView top3Text = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (top3Text != null) {
                                                                                                id = com.exo.flyblackhawk.R.id.top4;
                                                                                                ImageView top4 = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (top4 != null) {
                                                                                                    id = com.exo.flyblackhawk.R.id.top4Text;
                                                                                                    TextView top4Text = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (top4Text != null) {
                                                                                                        // top5 and top5Text again use the imported R class,
                                                                                                        // matching bottom5.
                                                                                                        id = R.id.top5;
                                                                                                        ImageView top5 = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (top5 != null) {
                                                                                                            id = R.id.top5Text;
                                                                                                            TextView top5Text = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (top5Text != null) {
                                                                                                                // Reached only after all ten top image and text
                                                                                                                // views were found.
                                                                                                                id = R.id.topLay1;
                                                                                                                RelativeLayout topLay1 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (topLay1 != null) {
                                                                                                                    id = R.id.topLay2;
                                                                                                                    RelativeLayout topLay2 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (topLay2 != null) {
                                                                                                                        id = R.id.topLay3;
                                                                                                                        RelativeLayout topLay3 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (topLay3 != null) {
                                                                                                                            id = R.id.topLay4;
                                                                                                                            RelativeLayout topLay4 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (topLay4 != null) {
                                                                                                                                // The thirtieth and last lookup; passing it is the
                                                                                                                                // only route to the constructor.
                                                                                                                                id = R.id.topLay5;
                                                                                                                                RelativeLayout topLay5 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (topLay5 != null) {
                                                                                                                                    // clBzRoot is passed twice, once as the rootView
                                                                                                                                    // argument and once for the clBzRoot field, so
                                                                                                                                    // getRoot() and clBzRoot return the same object.
                                                                                                                                    return new BizhangLayoutBinding(clBzRoot, bottom1, bottom1Text, bottom2, bottom2Text, bottom3, bottom3Text, bottom4, bottom4Text, bottom5, bottom5Text, bottomLay1, bottomLay2, bottomLay3, bottomLay4, bottomLay5, clBzRoot, top1, top1Text, top2, top2Text, top3, top3Text, top4, top4Text, top5, top5Text, topLay1, topLay2, topLay3, topLay4, topLay5);
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached from any failed null check above, since each check that fails drops out of
            // the nested ifs to here.
            break missingId;
        }
        // Example: with every bottom view and top1 through top3 present but top3Text missing, the
        // chain stops at the 21st lookup with id holding top3Text's id. The message is the fixed
        // prefix plus that id's name as getResourceName returns it, in package:type/entry form.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
