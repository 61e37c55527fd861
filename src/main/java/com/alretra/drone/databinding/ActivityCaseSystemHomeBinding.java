/*
 * Holds typed references to the views of the activity_case_system_home layout, so callers can
 * reach them without their own lookups. Callers either inflate the layout through one of the
 * inflate overloads, which end in bind, or pass an already inflated root straight to bind. bind
 * checks every required view in a fixed order. It either returns an immutable binding with every
 * field filled, or throws naming the first missing ID, so a returned instance never holds a null
 * view.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.alretra.drone.R;

public final class ActivityCaseSystemHomeBinding implements ViewBinding {
    /**
     * Root of the hierarchy as passed to bind; getRoot returns it, and it is the same object as
     * caseSystemHomeRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Filled by casting the root itself rather than by a child search, so it always aliases
     * rootView.
     */
    @NonNull
    public final RelativeLayout caseSystemHomeRoot;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final LinearLayout layoutOnlineService;

    @NonNull
    public final LinearLayout layoutServiceQuestion;

    @NonNull
    public final View lineOnlineService;

    @NonNull
    public final View lineServiceQuestion;

    @NonNull
    public final ViewPager2 novpNewHomeService;

    @NonNull
    public final RelativeLayout rlBack;

    @NonNull
    public final RelativeLayout rlNewHomeServiceTitle;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final LinearLayout tabNewHomeService;

    @NonNull
    public final AppCompatTextView tvOnlineService;

    @NonNull
    public final AppCompatTextView tvServiceQuestion;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Private, so instances come only from bind, which has already found every argument; it just
     * stores the references and checks nothing itself.
     */
    private ActivityCaseSystemHomeBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout caseSystemHomeRoot, @NonNull ImageView imgBack,
            @NonNull LinearLayout layoutOnlineService, @NonNull LinearLayout layoutServiceQuestion,
            @NonNull View lineOnlineService, @NonNull View lineServiceQuestion,
            @NonNull ViewPager2 novpNewHomeService, @NonNull RelativeLayout rlBack,
            @NonNull RelativeLayout rlNewHomeServiceTitle, @NonNull RelativeLayout rlTitle,
            @NonNull LinearLayout tabNewHomeService, @NonNull AppCompatTextView tvOnlineService,
            @NonNull AppCompatTextView tvServiceQuestion, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.caseSystemHomeRoot = caseSystemHomeRoot;
        this.imgBack = imgBack;
        this.layoutOnlineService = layoutOnlineService;
        this.layoutServiceQuestion = layoutServiceQuestion;
        this.lineOnlineService = lineOnlineService;
        this.lineServiceQuestion = lineServiceQuestion;
        this.novpNewHomeService = novpNewHomeService;
        this.rlBack = rlBack;
        this.rlNewHomeServiceTitle = rlNewHomeServiceTitle;
        this.rlTitle = rlTitle;
        this.tabNewHomeService = tabNewHomeService;
        this.tvOnlineService = tvOnlineService;
        this.tvServiceQuestion = tvServiceQuestion;
        this.tvTitle = tvTitle;
    }

    /**
     * Narrows the ViewBinding return type to RelativeLayout, so callers get the concrete root type
     * without casting.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no parent layout params and stays detached until
     * the caller adds it somewhere.
     */
    @NonNull
    public static ActivityCaseSystemHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCaseSystemHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout params for the root;
        // attachToRoot stays false so the call returns the layout's own root, which bind needs,
        // rather than the parent.
        View root = inflater.inflate(R.layout.activity_case_system_home, parent, false);
        // A null parent with attachToParent true reaches addView on null, so a parent is required
        // whenever attachment is requested.
        if (attachToParent) {
            parent.addView(root);
        }
        // Validating right after inflation means a layout lacking any expected ID fails here, not
        // later on first use of a field.
        return bind(root);
    }

    /**
     * Accepts any already inflated root; the root must be a RelativeLayout and must contain all
     * thirteen child IDs, otherwise an exception is thrown.
     */
    @NonNull
    public static ActivityCaseSystemHomeBinding bind(@NonNull View rootView0) {
        // This cast runs before any lookup, so a root of another type fails with
        // ClassCastException rather than the missing-ID exception.
        RelativeLayout caseSystemHomeRoot = (RelativeLayout) rootView0;
        // id is reassigned before each lookup so that, after a break, it still holds the ID of the
        // view that was not found.
        int id;
        // Each failed lookup breaks to the error path below and skips the constructor; checks run
        // in field order, so only the first gap is reported, e.g. with both rlBack and tvTitle
        // absent the message names rlBack.
        missingId: {
            id = R.id.imgBack;
            // findChildViewById scans the root's descendants, not the root, and returns null on no
            // match; the assignment casts the result, so a view of another class throws
            // ClassCastException.
            ImageView imgBack = ViewBindings.findChildViewById(rootView0, id);
            if (imgBack == null) {
                break missingId;
            }
            id = R.id.layoutOnlineService;
            LinearLayout layoutOnlineService = ViewBindings.findChildViewById(rootView0, id);
            if (layoutOnlineService == null) {
                break missingId;
            }
            id = R.id.layoutServiceQuestion;
            LinearLayout layoutServiceQuestion = ViewBindings.findChildViewById(rootView0, id);
            if (layoutServiceQuestion == null) {
                break missingId;
            }
            id = R.id.lineOnlineService;
            View lineOnlineService = ViewBindings.findChildViewById(rootView0, id);
            if (lineOnlineService == null) {
                break missingId;
            }
            id = R.id.lineServiceQuestion;
            View lineServiceQuestion = ViewBindings.findChildViewById(rootView0, id);
            if (lineServiceQuestion == null) {
                break missingId;
            }
            id = R.id.novpNewHomeService;
            ViewPager2 novpNewHomeService = ViewBindings.findChildViewById(rootView0, id);
            if (novpNewHomeService == null) {
                break missingId;
            }
            id = R.id.rlBack;
            RelativeLayout rlBack = ViewBindings.findChildViewById(rootView0, id);
            if (rlBack == null) {
                break missingId;
            }
            id = R.id.rlNewHomeServiceTitle;
            RelativeLayout rlNewHomeServiceTitle = ViewBindings.findChildViewById(rootView0, id);
            if (rlNewHomeServiceTitle == null) {
                break missingId;
            }
            id = R.id.rlTitle;
            RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView0, id);
            if (rlTitle == null) {
                break missingId;
            }
            id = R.id.tabNewHomeService;
            LinearLayout tabNewHomeService = ViewBindings.findChildViewById(rootView0, id);
            if (tabNewHomeService == null) {
                break missingId;
            }
            id = R.id.tvOnlineService;
            AppCompatTextView tvOnlineService = ViewBindings.findChildViewById(rootView0, id);
            if (tvOnlineService == null) {
                break missingId;
            }
            id = R.id.tvServiceQuestion;
            AppCompatTextView tvServiceQuestion = ViewBindings.findChildViewById(rootView0, id);
            if (tvServiceQuestion == null) {
                break missingId;
            }
            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView0, id);
            if (tvTitle == null) {
                break missingId;
            }
            // Reached only when all thirteen lookups succeeded; the root is cast again for
            // rootView, giving the same object as caseSystemHomeRoot.
            return new ActivityCaseSystemHomeBinding((RelativeLayout) rootView0, caseSystemHomeRoot, imgBack, layoutOnlineService, layoutServiceQuestion, lineOnlineService, lineServiceQuestion, novpNewHomeService, rlBack, rlNewHomeServiceTitle, rlTitle, tabNewHomeService, tvOnlineService, tvServiceQuestion, tvTitle);
        }
        // Turns the integer ID into its full resource name for the message; getResourceName throws
        // Resources.NotFoundException if the ID cannot be resolved.
        String missingId = rootView0.getResources().getResourceName(id);
        // The failure is an unchecked NullPointerException, so bind declares no checked exception
        // and callers are not forced to handle one.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
