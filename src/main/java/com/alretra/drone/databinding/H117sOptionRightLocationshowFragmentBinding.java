/*
 * Binds the views of the h117s_option_right_locationshow_fragment layout to typed final fields, so
 * callers can reach them without their own findViewById calls. The inflate overloads build the
 * view tree and hand its root to bind. bind looks up eighteen child views by id in a fixed order
 * and constructs a binding only when all of them are found. A binding therefore always holds every
 * view, and getRoot returns the PercentFrameLayout that was passed to bind. If any view is absent,
 * bind throws a NullPointerException naming the first missing id, so the layout and this class
 * must be changed together.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentFrameLayout;
import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout;
import com.alretra.drone.R;

public final class H117sOptionRightLocationshowFragmentBinding implements ViewBinding {
    /**
     * Each public view field is non-null in every instance. The only constructor is private and is
     * reached solely from bind after all lookups succeed. The fields are descendants of rootView,
     * so they share its lifetime.
     */
    public final ImageView CSImage;
    public final PercentLinearLayout CSLay;
    public final ImageView globalSet;
    public final ImageView alretraHeadImage;
    public final PercentLinearLayout alretraHeadLay;
    public final PercentLinearLayout alretraHeadRight;
    public final TextView alretraRockerAileron;
    public final TextView alretraRockerElevator;
    public final LinearLayout alretraRockerLay;
    public final TextView alretraRockerRudder;
    public final TextView alretraRockerThrottle;
    public final PercentLinearLayout llShowPhotometric;
    public final ImageView modeImage;
    public final PercentLinearLayout modeImageLay;
    public final PercentLinearLayout modeSapceLay;
    public final AppCompatTextView modeText;
    public final PercentLinearLayout setheadLay;
    public final ImageView showPhotometricSwitch;
    /**
     * Root of the inflated tree, kept private and exposed through getRoot, which narrows the
     * ViewBinding return type to PercentFrameLayout.
     */
    private final PercentFrameLayout rootView;

    /**
     * Private so that callers must go through bind or inflate, which guarantee every argument was
     * found. The constructor only stores references and does no checking of its own.
     */
    private H117sOptionRightLocationshowFragmentBinding(PercentFrameLayout rootView, ImageView CSImage, PercentLinearLayout CSLay, ImageView globalSet, ImageView alretraHeadImage, PercentLinearLayout alretraHeadLay, PercentLinearLayout alretraHeadRight, TextView alretraRockerAileron, TextView alretraRockerElevator, LinearLayout alretraRockerLay, TextView alretraRockerRudder, TextView alretraRockerThrottle, PercentLinearLayout llShowPhotometric, ImageView modeImage, PercentLinearLayout modeImageLay, PercentLinearLayout modeSapceLay, AppCompatTextView modeText, PercentLinearLayout setheadLay, ImageView showPhotometricSwitch) {
        this.rootView = rootView;
        this.CSImage = CSImage;
        this.CSLay = CSLay;
        this.globalSet = globalSet;
        this.alretraHeadImage = alretraHeadImage;
        this.alretraHeadLay = alretraHeadLay;
        this.alretraHeadRight = alretraHeadRight;
        this.alretraRockerAileron = alretraRockerAileron;
        this.alretraRockerElevator = alretraRockerElevator;
        this.alretraRockerLay = alretraRockerLay;
        this.alretraRockerRudder = alretraRockerRudder;
        this.alretraRockerThrottle = alretraRockerThrottle;
        this.llShowPhotometric = llShowPhotometric;
        this.modeImage = modeImage;
        this.modeImageLay = modeImageLay;
        this.modeSapceLay = modeSapceLay;
        this.modeText = modeText;
        this.setheadLay = setheadLay;
        this.showPhotometricSwitch = showPhotometricSwitch;
    }

    @Override // androidx.viewbinding.ViewBinding
    public PercentFrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the layout's root layout_ attributes have no parent to build
     * LayoutParams from and the view is left unattached. The caller must add getRoot to a
     * container itself.
     */
    public static H117sOptionRightLocationshowFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Requires a non-null parent when attachToParent is true, since parent.addView is called
     * directly on it.
     */
    public static H117sOptionRightLocationshowFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can create matching LayoutParams for the root.
        // Attachment is held back with false and done on the next lines, so bind always receives
        // the layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.h117s_option_right_locationshow_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view tree that has these ids, not only one built by inflate. rootView must be a
     * PercentFrameLayout, or the cast at construction throws ClassCastException.
     */
    public static H117sOptionRightLocationshowFragmentBinding bind(View rootView) {
        // Each step first stores the id it is about to look up in id, then nests the next lookup
        // inside the non-null check. When a lookup fails, control falls out of every block with id
        // still holding that failed id. For example, if everything through modeImageLay resolves
        // but modeSapceLay is absent, id is left as R.id.modeSapceLay and the message names that
        // view. The casts assume the layout declares each id on a view of the listed type.
        int id = com.exo.flyblackhawk.R.id.CSImage;
        ImageView CSImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (CSImage != null) {
            id = com.exo.flyblackhawk.R.id.CSLay;
            PercentLinearLayout CSLay = (PercentLinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (CSLay != null) {
                id = com.exo.flyblackhawk.R.id.globalSet;
                ImageView globalSet = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (globalSet != null) {
                    id = com.exo.flyblackhawk.R.id.alretraHeadImage;
                    ImageView alretraHeadImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (alretraHeadImage != null) {
                        id = com.exo.flyblackhawk.R.id.alretraHeadLay;
                        PercentLinearLayout alretraHeadLay = (PercentLinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (alretraHeadLay != null) {
                            id = com.exo.flyblackhawk.R.id.alretraHeadRight;
                            PercentLinearLayout alretraHeadRight = (PercentLinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (alretraHeadRight != null) {
                                id = com.exo.flyblackhawk.R.id.alretraRockerAileron;
                                TextView alretraRockerAileron = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (alretraRockerAileron != null) {
                                    id = com.exo.flyblackhawk.R.id.alretraRockerElevator;
                                    TextView alretraRockerElevator = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (alretraRockerElevator != null) {
                                        id = R.id.alretraRockerLay;
                                        LinearLayout alretraRockerLay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (alretraRockerLay != null) {
                                            id = com.exo.flyblackhawk.R.id.alretraRockerRudder;
                                            TextView alretraRockerRudder = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (alretraRockerRudder != null) {
                                                id = com.exo.flyblackhawk.R.id.alretraRockerThrottle;
                                                TextView alretraRockerThrottle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (alretraRockerThrottle != null) {
                                                    id = com.exo.flyblackhawk.R.id.llShowPhotometric;
                                                    PercentLinearLayout llShowPhotometric = (PercentLinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                    if (llShowPhotometric != null) {
                                                        id = com.exo.flyblackhawk.R.id.modeImage;
                                                        ImageView modeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                        if (modeImage != null) {
                                                            id = com.exo.flyblackhawk.R.id.modeImageLay;
                                                            PercentLinearLayout modeImageLay = (PercentLinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                            if (modeImageLay != null) {
                                                                id = R.id.modeSapceLay;
                                                                PercentLinearLayout modeSapceLay = (PercentLinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                if (modeSapceLay != null) {
                                                                    id = com.exo.flyblackhawk.R.id.modeText;
                                                                    AppCompatTextView modeText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (modeText != null) {
                                                                        id = com.exo.flyblackhawk.R.id.setheadLay;
                                                                        PercentLinearLayout setheadLay = (PercentLinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                        if (setheadLay != null) {
                                                                            id = com.exo.flyblackhawk.R.id.showPhotometricSwitch;
                                                                            ImageView showPhotometricSwitch = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (showPhotometricSwitch != null) {
                                                                                // Reached only when all eighteen lookups returned
                                                                                // non-null. The argument order must match the
                                                                                // constructor's parameter order, and only the types
                                                                                // are checked, so swapping two views of the same
                                                                                // type would still compile.
                                                                                return new H117sOptionRightLocationshowFragmentBinding((PercentFrameLayout) rootView, CSImage, CSLay, globalSet, alretraHeadImage, alretraHeadLay, alretraHeadRight, alretraRockerAileron, alretraRockerElevator, alretraRockerLay, alretraRockerRudder, alretraRockerThrottle, llShowPhotometric, modeImage, modeImageLay, modeSapceLay, modeText, setheadLay, showPhotometricSwitch);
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
        // getResourceName turns the numeric id into its package:type/entry name, which keeps the
        // message readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws rather than returning null, so callers never receive a partial binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
