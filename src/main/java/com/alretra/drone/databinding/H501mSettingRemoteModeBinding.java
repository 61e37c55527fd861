/*
 * Binds the h501m_setting_remote_mode layout: three RadioButton children under a LinearLayout
 * root, exposed as public final fields. inflate always hands the root to bind, and bind calls the
 * private constructor only after all three ids are found.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class H501mSettingRemoteModeBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final RadioButton alretraSettingControlLinear;

    public final RadioButton alretraSettingControlSensitive;

    public final RadioButton alretraSettingControlSlow;

    private H501mSettingRemoteModeBinding(LinearLayout rootView, RadioButton alretraSettingControlLinear, RadioButton alretraSettingControlSensitive, RadioButton alretraSettingControlSlow) {
        this.rootView = rootView;
        this.alretraSettingControlLinear = alretraSettingControlLinear;
        this.alretraSettingControlSensitive = alretraSettingControlSensitive;
        this.alretraSettingControlSlow = alretraSettingControlSlow;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates detached, with no parent layout params; the caller attaches getRoot() itself.
     */
    public static H501mSettingRemoteModeBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static H501mSettingRemoteModeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // A non-null viewGroup with attachToParent true gets the root added right after inflation.
        // A null viewGroup in that case throws NullPointerException at addView.
        View root = layoutInflater.inflate(R.layout.h501m_setting_remote_mode, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the children in field order and throws for the first absent id, so a layout missing
     * both Sensitive and Slow reports only Sensitive. The LinearLayout cast runs last, after every
     * lookup has succeeded.
     */
    public static H501mSettingRemoteModeBinding bind(View view) {
        RadioButton alretraSettingControlLinear = (RadioButton) ViewBindings.findChildViewById(view, R.id.alretraSettingControlLinear);
        if (alretraSettingControlLinear != null) {
            RadioButton alretraSettingControlSensitive = (RadioButton) ViewBindings.findChildViewById(view, R.id.alretraSettingControlSensitive);
            if (alretraSettingControlSensitive != null) {
                RadioButton alretraSettingControlSlow = (RadioButton) ViewBindings.findChildViewById(view, R.id.alretraSettingControlSlow);
                if (alretraSettingControlSlow != null) {
                    return new H501mSettingRemoteModeBinding((LinearLayout) view, alretraSettingControlLinear, alretraSettingControlSensitive, alretraSettingControlSlow);
                }
                String resourceName = view.getResources().getResourceName(R.id.alretraSettingControlSlow);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            String resourceName = view.getResources().getResourceName(R.id.alretraSettingControlSensitive);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        String resourceName = view.getResources().getResourceName(R.id.alretraSettingControlLinear);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
