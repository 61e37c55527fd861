/*
 * Binds the three required child views of alretra_h507e_horizontal_calibration_fragment to final
 * fields under a FrameLayout root. inflate builds the tree and hands it to bind. bind checks the
 * views in order and throws a NullPointerException naming the first missing ID, so a returned
 * binding has no null fields.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;
import com.jude.rollviewpager.RollPagerView;

public final class AlretraH507eHorizontalCalibrationFragmentBinding implements ViewBinding {
    public final TextView alretraHorizontalCalibrationOver;
    public final FrameLayout alretraHorizontalCalibrationShowBtn;
    public final RollPagerView rollViewPager;
    /**
     * bind casts the given view to FrameLayout for this field. alretraHorizontalCalibrationShowBtn
     * is a separate FrameLayout found by ID below the root.
     */
    private final FrameLayout rootView;

    private AlretraH507eHorizontalCalibrationFragmentBinding(FrameLayout rootView, TextView alretraHorizontalCalibrationOver, FrameLayout alretraHorizontalCalibrationShowBtn, RollPagerView rollViewPager) {
        this.rootView = rootView;
        this.alretraHorizontalCalibrationOver = alretraHorizontalCalibrationOver;
        this.alretraHorizontalCalibrationShowBtn = alretraHorizontalCalibrationShowBtn;
        this.rollViewPager = rollViewPager;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static AlretraH507eHorizontalCalibrationFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only supplies layout params to the inflater, and attaching is done by hand. parent
     * must be non-null when attachToParent is true, or addView throws a NullPointerException.
     */
    public static AlretraH507eHorizontalCalibrationFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.alretra_h507e_horizontal_calibration_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is reassigned before each lookup, so it always names the view currently being sought, and
     * the chain stops at the first null.
     */
    public static AlretraH507eHorizontalCalibrationFragmentBinding bind(View rootView) {
        int id = R.id.alretraHorizontalCalibrationOver;
        TextView alretraHorizontalCalibrationOver = (TextView) ViewBindings.findChildViewById(rootView, R.id.alretraHorizontalCalibrationOver);
        if (alretraHorizontalCalibrationOver != null) {
            id = R.id.alretraHorizontalCalibrationShowBtn;
            FrameLayout alretraHorizontalCalibrationShowBtn = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.alretraHorizontalCalibrationShowBtn);
            if (alretraHorizontalCalibrationShowBtn != null) {
                // The XML ID is roll_view_pager, not the field's camel-case spelling. Because
                // findChildViewById searches only below rootView, the pager must be a descendant,
                // not the root.
                id = R.id.roll_view_pager;
                RollPagerView rollViewPager = (RollPagerView) ViewBindings.findChildViewById(rootView, R.id.roll_view_pager);
                if (rollViewPager != null) {
                    return new AlretraH507eHorizontalCalibrationFragmentBinding((FrameLayout) rootView, alretraHorizontalCalibrationOver, alretraHorizontalCalibrationShowBtn, rollViewPager);
                }
            }
        }
        // Example: if the layout has both calibration views but no roll_view_pager, id still holds
        // R.id.roll_view_pager and the message ends with id/roll_view_pager.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
