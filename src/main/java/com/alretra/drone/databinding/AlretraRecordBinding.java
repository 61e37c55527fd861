/*
 * Binds a layout whose root is a SlidingPanel to one object exposing 42 typed view references.
 * Both inflate methods create the view tree and pass it to bind, while code that already holds the
 * root calls bind itself. bind either returns a fully populated instance or throws before any
 * instance exists. Apart from the root, which also fills RecordSlidingPanel, every view is found
 * by ID beneath the root, and all references stay fixed for the instance's lifetime.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;
import com.alretra.drone.widgets.RoundImageView;
import com.elnotix.widget.SlidingPanel;

public final class AlretraRecordBinding implements ViewBinding {
    /**
     * The root as a SlidingPanel; it is the same object stored in RecordSlidingPanel, so getRoot()
     * and that field return one view.
     */
    @NonNull
    private final SlidingPanel rootView;

    /**
     * Every public view field below is final and non-null once an instance exists, because bind
     * leaves its block before reaching the constructor as soon as any lookup returns null; callers
     * can read them without null checks and without repeating lookups.
     */
    @NonNull
    public final TextView RecordAllDis;

    @NonNull
    public final TextView RecordAllNumber;

    @NonNull
    public final TextView RecordAllTime;

    @NonNull
    public final LinearLayout RecordBack;

    @NonNull
    public final TextView RecordMainListAddress;

    @NonNull
    public final TextView RecordMainListDate;

    @NonNull
    public final TextView RecordMainListDis;

    @NonNull
    public final TextView RecordMainListFlyTime;

    /**
     * RecordMainListHandle and RecordMainListLay are separate LinearLayouts found by their own
     * IDs; both must exist in the layout even if a caller uses only one.
     */
    @NonNull
    public final LinearLayout RecordMainListHandle;

    @NonNull
    public final LinearLayout RecordMainListLay;

    @NonNull
    public final TextView RecordMainListMaxHeight;

    @NonNull
    public final ImageView RecordMainListPic;

    @NonNull
    public final TextView RecordMaxAltitude;

    @NonNull
    public final TextView RecordMaxAltitudeDate;

    @NonNull
    public final TextView RecordMaxMileage;

    @NonNull
    public final TextView RecordMaxMileageDate;

    @NonNull
    public final TextView RecordMaxSpeed;

    @NonNull
    public final TextView RecordMaxSpeedDate;

    @NonNull
    public final ImageView RecordNationalMark;

    /**
     * Filled from the root cast in bind, not from an ID lookup, so it never refers to a nested
     * SlidingPanel inside the layout.
     */
    @NonNull
    public final SlidingPanel RecordSlidingPanel;

    @NonNull
    public final TextView RecordTitle;

    @NonNull
    public final TextView RecordXFootprint;

    @NonNull
    public final LinearLayout airFlyNumber;

    @NonNull
    public final EditText etSearchContent;

    @NonNull
    public final LinearLayout firstLog;

    @NonNull
    public final ImageView haiba;

    @NonNull
    public final ImageView licheng;

    @NonNull
    public final LinearLayout llSearchFlyRecord;

    @NonNull
    public final TextView notchScreenFix;

    @NonNull
    public final TextView setting;

    @NonNull
    public final LinearLayout shearLay;

    @NonNull
    public final ImageView speed;

    @NonNull
    public final ImageView switchUser;

    @NonNull
    public final LinearLayout synFlyRecord;

    @NonNull
    public final TextView textView2;

    /**
     * Declared as AppCompatTextView, narrower than the plain TextView fields, so bind's lookup
     * under this ID fails with ClassCastException unless the view there is that class or a
     * subclass; tvSubmittedLogSearch and tvUserLogSearch follow the same rule.
     */
    @NonNull
    public final AppCompatTextView tvBomberLogSearch;

    /**
     * Typed ImageView, unlike the other tv-prefixed fields; the layout must keep an ImageView
     * under R.id.tvFeedback or bind fails with ClassCastException.
     */
    @NonNull
    public final ImageView tvFeedback;

    @NonNull
    public final AppCompatTextView tvSubmittedLogSearch;

    @NonNull
    public final AppCompatTextView tvUserLogSearch;

    @NonNull
    public final TextView userEmail;

    @NonNull
    public final RoundImageView userIcon;

    @NonNull
    public final ImageView zujiImage;

    /**
     * Private, so bind is the only way to build an instance. It takes 43 views by position and
     * many share a type, so the argument order at the end of bind must match this list exactly:
     * swapping two TextViews still compiles but leaves each field pointing at the other's view.
     */
    private AlretraRecordBinding(@NonNull SlidingPanel rootView,
            @NonNull TextView RecordAllDis, @NonNull TextView RecordAllNumber,
            @NonNull TextView RecordAllTime, @NonNull LinearLayout RecordBack,
            @NonNull TextView RecordMainListAddress, @NonNull TextView RecordMainListDate,
            @NonNull TextView RecordMainListDis, @NonNull TextView RecordMainListFlyTime,
            @NonNull LinearLayout RecordMainListHandle, @NonNull LinearLayout RecordMainListLay,
            @NonNull TextView RecordMainListMaxHeight, @NonNull ImageView RecordMainListPic,
            @NonNull TextView RecordMaxAltitude, @NonNull TextView RecordMaxAltitudeDate,
            @NonNull TextView RecordMaxMileage, @NonNull TextView RecordMaxMileageDate,
            @NonNull TextView RecordMaxSpeed, @NonNull TextView RecordMaxSpeedDate,
            @NonNull ImageView RecordNationalMark, @NonNull SlidingPanel RecordSlidingPanel,
            @NonNull TextView RecordTitle, @NonNull TextView RecordXFootprint,
            @NonNull LinearLayout airFlyNumber, @NonNull EditText etSearchContent,
            @NonNull LinearLayout firstLog, @NonNull ImageView haiba, @NonNull ImageView licheng,
            @NonNull LinearLayout llSearchFlyRecord, @NonNull TextView notchScreenFix,
            @NonNull TextView setting, @NonNull LinearLayout shearLay, @NonNull ImageView speed,
            @NonNull ImageView switchUser, @NonNull LinearLayout synFlyRecord,
            @NonNull TextView textView2, @NonNull AppCompatTextView tvBomberLogSearch,
            @NonNull ImageView tvFeedback, @NonNull AppCompatTextView tvSubmittedLogSearch,
            @NonNull AppCompatTextView tvUserLogSearch, @NonNull TextView userEmail,
            @NonNull RoundImageView userIcon, @NonNull ImageView zujiImage) {
        this.rootView = rootView;
        this.RecordAllDis = RecordAllDis;
        this.RecordAllNumber = RecordAllNumber;
        this.RecordAllTime = RecordAllTime;
        this.RecordBack = RecordBack;
        this.RecordMainListAddress = RecordMainListAddress;
        this.RecordMainListDate = RecordMainListDate;
        this.RecordMainListDis = RecordMainListDis;
        this.RecordMainListFlyTime = RecordMainListFlyTime;
        this.RecordMainListHandle = RecordMainListHandle;
        this.RecordMainListLay = RecordMainListLay;
        this.RecordMainListMaxHeight = RecordMainListMaxHeight;
        this.RecordMainListPic = RecordMainListPic;
        this.RecordMaxAltitude = RecordMaxAltitude;
        this.RecordMaxAltitudeDate = RecordMaxAltitudeDate;
        this.RecordMaxMileage = RecordMaxMileage;
        this.RecordMaxMileageDate = RecordMaxMileageDate;
        this.RecordMaxSpeed = RecordMaxSpeed;
        this.RecordMaxSpeedDate = RecordMaxSpeedDate;
        this.RecordNationalMark = RecordNationalMark;
        this.RecordSlidingPanel = RecordSlidingPanel;
        this.RecordTitle = RecordTitle;
        this.RecordXFootprint = RecordXFootprint;
        this.airFlyNumber = airFlyNumber;
        this.etSearchContent = etSearchContent;
        this.firstLog = firstLog;
        this.haiba = haiba;
        this.licheng = licheng;
        this.llSearchFlyRecord = llSearchFlyRecord;
        this.notchScreenFix = notchScreenFix;
        this.setting = setting;
        this.shearLay = shearLay;
        this.speed = speed;
        this.switchUser = switchUser;
        this.synFlyRecord = synFlyRecord;
        this.textView2 = textView2;
        this.tvBomberLogSearch = tvBomberLogSearch;
        this.tvFeedback = tvFeedback;
        this.tvSubmittedLogSearch = tvSubmittedLogSearch;
        this.tvUserLogSearch = tvUserLogSearch;
        this.userEmail = userEmail;
        this.userIcon = userIcon;
        this.zujiImage = zujiImage;
    }

    @Override
    @NonNull
    public SlidingPanel getRoot() {
        // Returns the covariant SlidingPanel type from the ViewBinding contract, so callers need
        // no cast to use the root as a SlidingPanel.
        return rootView;
    }

    /**
     * Inflates with a null parent, so the root's layout_ attributes are not turned into layout
     * params and nothing is attached; the caller adds the returned root wherever it is needed.
     */
    @NonNull
    public static AlretraRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlretraRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false: a non-null parent only supplies layout params during
        // inflation, and attaching happens on the next line instead. attachToParent true with a
        // null parent throws NullPointerException at addView, after inflation has already run.
        View root = inflater.inflate(R.layout.alretra_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlretraRecordBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup, so when a lookup returns null the break leaves id
        // holding that view's ID, and the message after the block names it. Only the first missing
        // view is reported; the rest are never looked up.
        missingId: {
            id = R.id.RecordAllDis;
            // Each lookup's class comes from the declared local type; a view of another class
            // under the ID fails with ClassCastException on assignment, not with the missing-view
            // exception.
            TextView RecordAllDis = ViewBindings.findChildViewById(rootView, id);
            if (RecordAllDis == null) {
                break missingId;
            }

            id = R.id.RecordAllNumber;
            TextView RecordAllNumber = ViewBindings.findChildViewById(rootView, id);
            if (RecordAllNumber == null) {
                break missingId;
            }

            id = R.id.RecordAllTime;
            TextView RecordAllTime = ViewBindings.findChildViewById(rootView, id);
            if (RecordAllTime == null) {
                break missingId;
            }

            id = R.id.RecordBack;
            LinearLayout RecordBack = ViewBindings.findChildViewById(rootView, id);
            if (RecordBack == null) {
                break missingId;
            }

            id = R.id.RecordMainListAddress;
            TextView RecordMainListAddress = ViewBindings.findChildViewById(rootView, id);
            if (RecordMainListAddress == null) {
                break missingId;
            }

            id = R.id.RecordMainListDate;
            TextView RecordMainListDate = ViewBindings.findChildViewById(rootView, id);
            if (RecordMainListDate == null) {
                break missingId;
            }

            id = R.id.RecordMainListDis;
            TextView RecordMainListDis = ViewBindings.findChildViewById(rootView, id);
            if (RecordMainListDis == null) {
                break missingId;
            }

            id = R.id.RecordMainListFlyTime;
            TextView RecordMainListFlyTime = ViewBindings.findChildViewById(rootView, id);
            if (RecordMainListFlyTime == null) {
                break missingId;
            }

            id = R.id.RecordMainListHandle;
            LinearLayout RecordMainListHandle = ViewBindings.findChildViewById(rootView, id);
            if (RecordMainListHandle == null) {
                break missingId;
            }

            id = R.id.RecordMainListLay;
            LinearLayout RecordMainListLay = ViewBindings.findChildViewById(rootView, id);
            if (RecordMainListLay == null) {
                break missingId;
            }

            id = R.id.RecordMainListMaxHeight;
            TextView RecordMainListMaxHeight = ViewBindings.findChildViewById(rootView, id);
            if (RecordMainListMaxHeight == null) {
                break missingId;
            }

            id = R.id.RecordMainListPic;
            ImageView RecordMainListPic = ViewBindings.findChildViewById(rootView, id);
            if (RecordMainListPic == null) {
                break missingId;
            }

            id = R.id.RecordMaxAltitude;
            TextView RecordMaxAltitude = ViewBindings.findChildViewById(rootView, id);
            if (RecordMaxAltitude == null) {
                break missingId;
            }

            id = R.id.RecordMaxAltitudeDate;
            TextView RecordMaxAltitudeDate = ViewBindings.findChildViewById(rootView, id);
            if (RecordMaxAltitudeDate == null) {
                break missingId;
            }

            id = R.id.RecordMaxMileage;
            TextView RecordMaxMileage = ViewBindings.findChildViewById(rootView, id);
            if (RecordMaxMileage == null) {
                break missingId;
            }

            id = R.id.RecordMaxMileageDate;
            TextView RecordMaxMileageDate = ViewBindings.findChildViewById(rootView, id);
            if (RecordMaxMileageDate == null) {
                break missingId;
            }

            id = R.id.RecordMaxSpeed;
            TextView RecordMaxSpeed = ViewBindings.findChildViewById(rootView, id);
            if (RecordMaxSpeed == null) {
                break missingId;
            }

            id = R.id.RecordMaxSpeedDate;
            TextView RecordMaxSpeedDate = ViewBindings.findChildViewById(rootView, id);
            if (RecordMaxSpeedDate == null) {
                break missingId;
            }

            id = R.id.RecordNationalMark;
            ImageView RecordNationalMark = ViewBindings.findChildViewById(rootView, id);
            if (RecordNationalMark == null) {
                break missingId;
            }

            // The root is taken directly because findChildViewById searches only the root's
            // descendants, never the root itself. This cast throws ClassCastException for a root
            // of another class, but only after the 19 earlier lookups have succeeded, so a missing
            // earlier view is reported first.
            SlidingPanel RecordSlidingPanel = (SlidingPanel) rootView;

            // Lookup order decides which ID is reported when several views are missing: with both
            // RecordTitle and zujiImage absent, the exception names RecordTitle and zujiImage is
            // never searched.
            id = R.id.RecordTitle;
            TextView RecordTitle = ViewBindings.findChildViewById(rootView, id);
            if (RecordTitle == null) {
                break missingId;
            }

            id = R.id.RecordXFootprint;
            TextView RecordXFootprint = ViewBindings.findChildViewById(rootView, id);
            if (RecordXFootprint == null) {
                break missingId;
            }

            id = R.id.airFlyNumber;
            LinearLayout airFlyNumber = ViewBindings.findChildViewById(rootView, id);
            if (airFlyNumber == null) {
                break missingId;
            }

            id = R.id.etSearchContent;
            // Must be an EditText; since EditText extends TextView, a plain TextView under this ID
            // would fail the assignment with ClassCastException.
            EditText etSearchContent = ViewBindings.findChildViewById(rootView, id);
            if (etSearchContent == null) {
                break missingId;
            }

            // The ID is first_log while the local and field are firstLog; switch_user,
            // syn_fly_record, user_email and user_icon map the same way below, so an ID rename
            // changes only the R.id reference here, not the field name callers use.
            id = R.id.first_log;
            LinearLayout firstLog = ViewBindings.findChildViewById(rootView, id);
            if (firstLog == null) {
                break missingId;
            }

            id = R.id.haiba;
            ImageView haiba = ViewBindings.findChildViewById(rootView, id);
            if (haiba == null) {
                break missingId;
            }

            id = R.id.licheng;
            ImageView licheng = ViewBindings.findChildViewById(rootView, id);
            if (licheng == null) {
                break missingId;
            }

            id = R.id.llSearchFlyRecord;
            LinearLayout llSearchFlyRecord = ViewBindings.findChildViewById(rootView, id);
            if (llSearchFlyRecord == null) {
                break missingId;
            }

            id = R.id.notchScreenFix;
            TextView notchScreenFix = ViewBindings.findChildViewById(rootView, id);
            if (notchScreenFix == null) {
                break missingId;
            }

            id = R.id.setting;
            TextView setting = ViewBindings.findChildViewById(rootView, id);
            if (setting == null) {
                break missingId;
            }

            id = R.id.shearLay;
            LinearLayout shearLay = ViewBindings.findChildViewById(rootView, id);
            if (shearLay == null) {
                break missingId;
            }

            id = R.id.speed;
            ImageView speed = ViewBindings.findChildViewById(rootView, id);
            if (speed == null) {
                break missingId;
            }

            id = R.id.switch_user;
            ImageView switchUser = ViewBindings.findChildViewById(rootView, id);
            if (switchUser == null) {
                break missingId;
            }

            id = R.id.syn_fly_record;
            LinearLayout synFlyRecord = ViewBindings.findChildViewById(rootView, id);
            if (synFlyRecord == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.tvBomberLogSearch;
            AppCompatTextView tvBomberLogSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvBomberLogSearch == null) {
                break missingId;
            }

            id = R.id.tvFeedback;
            ImageView tvFeedback = ViewBindings.findChildViewById(rootView, id);
            if (tvFeedback == null) {
                break missingId;
            }

            id = R.id.tvSubmittedLogSearch;
            AppCompatTextView tvSubmittedLogSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmittedLogSearch == null) {
                break missingId;
            }

            id = R.id.tvUserLogSearch;
            AppCompatTextView tvUserLogSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvUserLogSearch == null) {
                break missingId;
            }

            id = R.id.user_email;
            TextView userEmail = ViewBindings.findChildViewById(rootView, id);
            if (userEmail == null) {
                break missingId;
            }

            id = R.id.user_icon;
            // userIcon must be a RoundImageView or subclass under R.id.user_icon; any other view
            // class there fails the assignment with ClassCastException.
            RoundImageView userIcon = ViewBindings.findChildViewById(rootView, id);
            if (userIcon == null) {
                break missingId;
            }

            // Last lookup: if zujiImage alone is missing, all 40 earlier lookups and the root cast
            // have already run before the exception names it.
            id = R.id.zujiImage;
            ImageView zujiImage = ViewBindings.findChildViewById(rootView, id);
            if (zujiImage == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order one for one; the first argument
            // and RecordSlidingPanel are the same object, taken from rootView twice.
            return new AlretraRecordBinding((SlidingPanel) rootView, RecordAllDis, RecordAllNumber,
                    RecordAllTime, RecordBack, RecordMainListAddress, RecordMainListDate,
                    RecordMainListDis, RecordMainListFlyTime, RecordMainListHandle,
                    RecordMainListLay, RecordMainListMaxHeight, RecordMainListPic,
                    RecordMaxAltitude, RecordMaxAltitudeDate, RecordMaxMileage,
                    RecordMaxMileageDate, RecordMaxSpeed, RecordMaxSpeedDate, RecordNationalMark,
                    RecordSlidingPanel, RecordTitle, RecordXFootprint, airFlyNumber, etSearchContent,
                    firstLog, haiba, licheng, llSearchFlyRecord, notchScreenFix, setting, shearLay,
                    speed, switchUser, synFlyRecord, textView2, tvBomberLogSearch, tvFeedback,
                    tvSubmittedLogSearch, tvUserLogSearch, userEmail, userIcon, zujiImage);
        }
        // getResourceName returns the full package:type/entry form, so a missing etSearchContent
        // yields Missing required view with ID: <package>:id/etSearchContent, and a missing
        // firstLog is reported as first_log, the layout ID, not the field name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
