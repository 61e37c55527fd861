/*
 * Child page hosted in the remoteMode frame of H501MRemoteControlFragment, offering three
 * control-response choices as radio buttons. The choice is stored as an int under
 * "H501M_SETTING_REMOTE_MODEL": 1 for the linear button, 2 for sensitive and 3 for slow. On
 * creation getPrefrence reads the value and checks the matching button. Each click checks one
 * button, unchecks the other two and writes its number at once.
 */
package com.alretra.drone.alretraDrone.view.setting.remoteControl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.alretra.drone.R;
import com.alretra.drone.alretraDrone.view.setting.SettingBaseFragment;
import com.alretra.drone.utils.preference.PreferencesUtils;

public class H501MRemoteModeFragment extends SettingBaseFragment {

    /**
     * Inflated root view of the page, kept after onCreateView returns.
     */
    View view;
    private RadioButton alretraSettingControlLinear, alretraSettingControlSensitive, alretraSettingControlSlow;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.h501m_setting_remote_mode, container, false);
        // initView must come first, because getPrefrence sets the checked state on the buttons
        // that initView finds.
        initView(view);
        getPrefrence();
        return view;
    }

    public void initView(View view) {
        alretraSettingControlLinear = (RadioButton) view.findViewById(R.id.alretraSettingControlLinear);
        alretraSettingControlSensitive = (RadioButton) view.findViewById(R.id.alretraSettingControlSensitive);
        alretraSettingControlSlow = (RadioButton) view.findViewById(R.id.alretraSettingControlSlow);
        alretraSettingControlLinear.setOnClickListener(onClickListener);
        alretraSettingControlSensitive.setOnClickListener(onClickListener);
        alretraSettingControlSlow.setOnClickListener(onClickListener);
    }

    public void getPrefrence() {
        // A missing key reads as 2. Values below 1 or above 3 are replaced by 2; for example, a
        // stored 0 or -5 leads to the sensitive button being checked.
        int rcmode = PreferencesUtils.getInstance().getInt("H501M_SETTING_REMOTE_MODEL", 2);
        if (rcmode < 1 || rcmode > 3)
            rcmode = 2;//default second
        switch (rcmode) {
            case 1:
                alretraSettingControlLinear.setChecked(true);
                alretraSettingControlSensitive.setChecked(false);
                alretraSettingControlSlow.setChecked(false);
                // Each case writes its number back, so a corrected out-of-range value is replaced
                // in storage by the value now shown.
                PreferencesUtils.getInstance().putInt("H501M_SETTING_REMOTE_MODEL", 1);
                break;
            case 2:
                alretraSettingControlLinear.setChecked(false);
                alretraSettingControlSensitive.setChecked(true);
                alretraSettingControlSlow.setChecked(false);
                PreferencesUtils.getInstance().putInt("H501M_SETTING_REMOTE_MODEL", 2);
                break;
            case 3:
                alretraSettingControlLinear.setChecked(false);
                alretraSettingControlSensitive.setChecked(false);
                alretraSettingControlSlow.setChecked(true);
                PreferencesUtils.getInstance().putInt("H501M_SETTING_REMOTE_MODEL", 3);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Each case sets all three buttons explicitly rather than relying on a radio group, so exactly
     * one stays checked, and then stores 1, 2 or 3. Clicks from any other view are ignored.
     */
    private final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            switch (v.getId()) {

                case R.id.alretraSettingControlLinear:
                    alretraSettingControlLinear.setChecked(true);
                    alretraSettingControlSensitive.setChecked(false);
                    alretraSettingControlSlow.setChecked(false);
                    PreferencesUtils.getInstance().putInt("H501M_SETTING_REMOTE_MODEL", 1);
                    break;

                case R.id.alretraSettingControlSensitive:
                    alretraSettingControlLinear.setChecked(false);
                    alretraSettingControlSensitive.setChecked(true);
                    alretraSettingControlSlow.setChecked(false);
                    PreferencesUtils.getInstance().putInt("H501M_SETTING_REMOTE_MODEL", 2);
                    break;
                case R.id.alretraSettingControlSlow:
                    alretraSettingControlLinear.setChecked(false);
                    alretraSettingControlSensitive.setChecked(false);
                    alretraSettingControlSlow.setChecked(true);
                    PreferencesUtils.getInstance().putInt("H501M_SETTING_REMOTE_MODEL", 3);
                    break;
                default:
                    break;
            }
        }
    };
}
