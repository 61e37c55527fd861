/*
 * Binds the views of the alretra_fragment_new_table_personal layout to typed final fields. Either
 * inflate overload builds the view tree and passes its root to bind. bind looks up twenty required
 * child views in a fixed order and constructs the binding only when every one is found. The first
 * absent ID stops the search and is reported by resource name in a NullPointerException, so a
 * returned instance never holds a null field. Each call to inflate or bind yields a new,
 * independent binding.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;
import com.alretra.drone.alretraDrone.view.widgets.CircleFrameLayoutAll;

public final class AlretraFragmentNewTablePersonalBinding implements ViewBinding {
    /**
     * Every public field is assigned once by the private constructor from a lookup that bind has
     * already checked for null. Code holding a binding can use the fields directly, and they
     * always refer to that one inflated tree.
     */
    public final ImageView centerEdit;
    public final RelativeLayout equipmentLay;
    public final RelativeLayout feedBackLay;
    public final RelativeLayout flyRecordLay;
    public final LinearLayout forumLay;
    public final RelativeLayout alretraPersonSecondLay;
    public final AppCompatTextView alretraPersonUserName;
    public final TextView intoTest;
    public final RelativeLayout logoutLay;
    public final LinearLayout mallLay;
    public final RelativeLayout moreLay;
    public final LinearLayout nameLay;
    public final AppCompatTextView noLoginText;
    /**
     * Held privately and exposed only through getRoot. Its LinearLayout type matches the cast bind
     * applies to the view it is given, so a top-level element of any other class fails there with
     * a ClassCastException.
     */
    private final LinearLayout rootView;
    public final RelativeLayout schoolLay;
    public final RelativeLayout shopLay;
    public final AppCompatTextView showUserEmail;
    public final TextView showUserEmailCopy;
    public final ImageView uicon;
    public final CircleFrameLayoutAll uiconLay;
    public final ImageView vipImage;

    /**
     * Private, so bind is the only way to create an instance. There are eight RelativeLayout,
     * three ImageView and three AppCompatTextView parameters, so the compiler cannot catch a
     * swapped pair, and the argument order in bind must match this list exactly.
     */
    private AlretraFragmentNewTablePersonalBinding(LinearLayout rootView, ImageView centerEdit, RelativeLayout equipmentLay, RelativeLayout feedBackLay, RelativeLayout flyRecordLay, LinearLayout forumLay, RelativeLayout alretraPersonSecondLay, AppCompatTextView alretraPersonUserName, TextView intoTest, RelativeLayout logoutLay, LinearLayout mallLay, RelativeLayout moreLay, LinearLayout nameLay, AppCompatTextView noLoginText, RelativeLayout schoolLay, RelativeLayout shopLay, AppCompatTextView showUserEmail, TextView showUserEmailCopy, ImageView uicon, CircleFrameLayoutAll uiconLay, ImageView vipImage) {
        this.rootView = rootView;
        this.centerEdit = centerEdit;
        this.equipmentLay = equipmentLay;
        this.feedBackLay = feedBackLay;
        this.flyRecordLay = flyRecordLay;
        this.forumLay = forumLay;
        this.alretraPersonSecondLay = alretraPersonSecondLay;
        this.alretraPersonUserName = alretraPersonUserName;
        this.intoTest = intoTest;
        this.logoutLay = logoutLay;
        this.mallLay = mallLay;
        this.moreLay = moreLay;
        this.nameLay = nameLay;
        this.noLoginText = noLoginText;
        this.schoolLay = schoolLay;
        this.shopLay = shopLay;
        this.showUserEmail = showUserEmail;
        this.showUserEmailCopy = showUserEmailCopy;
        this.uicon = uicon;
        this.uiconLay = uiconLay;
        this.vipImage = vipImage;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * With a null parent, LayoutInflater builds no layout params for the root. The container that
     * later receives the root decides its params.
     */
    public static AlretraFragmentNewTablePersonalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AlretraFragmentNewTablePersonalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attachment is never delegated to the inflater, so the returned View is always the
        // inflated root itself. The parent is passed only so the inflater can build matching
        // layout params.
        View root = inflater.inflate(R.layout.alretra_fragment_new_table_personal, parent, false);
        // parent must be non-null whenever attachToParent is true, otherwise addView is invoked on
        // null and throws a NullPointerException before any binding happens.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional attach, so a missing view throws with the inflated tree
        // already added to parent.
        return bind(root);
    }

    /**
     * Each lookup runs only if the previous one succeeded, so the checks go in field order from
     * centerEdit to vipImage and stop at the first miss. The given view is only searched, never
     * modified.
     */
    public static AlretraFragmentNewTablePersonalBinding bind(View rootView) {
        // id is reassigned just before each search, so when control falls out of the nested checks
        // it names the view that was not found.
        int id = R.id.centerEdit;
        // ViewBindings.findChildViewById searches the descendants of rootView but never rootView
        // itself, and returns null when nothing carries the ID. A view found under the ID but of
        // another class makes this cast throw a ClassCastException instead.
        ImageView centerEdit = (ImageView) ViewBindings.findChildViewById(rootView, R.id.centerEdit);
        if (centerEdit != null) {
            id = R.id.equipmentLay;
            RelativeLayout equipmentLay = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.equipmentLay);
            if (equipmentLay != null) {
                id = R.id.feedBackLay;
                RelativeLayout feedBackLay = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.feedBackLay);
                if (feedBackLay != null) {
                    id = R.id.flyRecordLay;
                    RelativeLayout flyRecordLay = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.flyRecordLay);
                    if (flyRecordLay != null) {
                        id = R.id.forumLay;
                        LinearLayout forumLay = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.forumLay);
                        if (forumLay != null) {
                            id = R.id.alretraPersonSecondLay;
                            RelativeLayout alretraPersonSecondLay = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.alretraPersonSecondLay);
                            if (alretraPersonSecondLay != null) {
                                id = R.id.alretraPersonUserName;
                                AppCompatTextView alretraPersonUserName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.alretraPersonUserName);
                                if (alretraPersonUserName != null) {
                                    id = R.id.intoTest;
                                    TextView intoTest = (TextView) ViewBindings.findChildViewById(rootView, R.id.intoTest);
                                    if (intoTest != null) {
                                        id = R.id.logoutLay;
                                        RelativeLayout logoutLay = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.logoutLay);
                                        if (logoutLay != null) {
                                            id = R.id.mallLay;
                                            LinearLayout mallLay = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.mallLay);
                                            if (mallLay != null) {
                                                id = R.id.moreLay;
                                                RelativeLayout moreLay = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.moreLay);
                                                if (moreLay != null) {
                                                    id = R.id.nameLay;
                                                    LinearLayout nameLay = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.nameLay);
                                                    if (nameLay != null) {
                                                        id = R.id.noLoginText;
                                                        AppCompatTextView noLoginText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.noLoginText);
                                                        if (noLoginText != null) {
                                                            id = R.id.schoolLay;
                                                            RelativeLayout schoolLay = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.schoolLay);
                                                            if (schoolLay != null) {
                                                                id = R.id.shopLay;
                                                                RelativeLayout shopLay = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.shopLay);
                                                                if (shopLay != null) {
                                                                    // These resource IDs use underscores, unlike the
                                                                    // camel-case field names, so searching the layout
                                                                    // for showUserEmail will not find the element.
                                                                    id = R.id.show_user_email;
                                                                    AppCompatTextView showUserEmail = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.show_user_email);
                                                                    if (showUserEmail != null) {
                                                                        id = R.id.show_user_email_copy;
                                                                        TextView showUserEmailCopy = (TextView) ViewBindings.findChildViewById(rootView, R.id.show_user_email_copy);
                                                                        if (showUserEmailCopy != null) {
                                                                            id = R.id.uicon;
                                                                            ImageView uicon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.uicon);
                                                                            if (uicon != null) {
                                                                                id = R.id.uiconLay;
                                                                                CircleFrameLayoutAll uiconLay = (CircleFrameLayoutAll) ViewBindings.findChildViewById(rootView, R.id.uiconLay);
                                                                                if (uiconLay != null) {
                                                                                    id = R.id.vipImage;
                                                                                    ImageView vipImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.vipImage);
                                                                                    if (vipImage != null) {
                                                                                        // Reached only when all twenty lookups returned
                                                                                        // non-null. rootView is cast only here, so a wrongly
                                                                                        // typed root is reported only when every child is
                                                                                        // present.
                                                                                        return new AlretraFragmentNewTablePersonalBinding((LinearLayout) rootView, centerEdit, equipmentLay, feedBackLay, flyRecordLay, forumLay, alretraPersonSecondLay, alretraPersonUserName, intoTest, logoutLay, mallLay, moreLay, nameLay, noLoginText, schoolLay, shopLay, showUserEmail, showUserEmailCopy, uicon, uiconLay, vipImage);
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
        // Only reached from a failed lookup. Example: if logoutLay were absent, the eight earlier
        // checks pass and id still holds R.id.logoutLay. getResourceName returns the name in
        // package:type/entry form, so the message ends with id/logoutLay.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing ID is reported, even when several are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
