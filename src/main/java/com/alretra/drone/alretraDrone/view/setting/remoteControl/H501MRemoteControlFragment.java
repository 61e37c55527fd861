/*
 * Shows the remote-control settings page: whether the aircraft may unlock without GPS, an
 * open/close option, a US/JP option, and a row that opens the control-mode sub-page. Every choice
 * is a boolean in PreferencesUtils. The GPS and open/close clicks write their key and then call
 * getPrefrence, which re-reads all keys so the radio buttons match storage. The US/JP clicks write
 * their key and raise a drone event instead. The control-mode row swaps the scroll view for a
 * child H501MRemoteModeFragment in the remoteMode frame, and toRockControlMode toggles between the
 * two views, choosing by whether modeFragment is null.
 */
package com.alretra.drone.alretraDrone.view.setting.remoteControl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;

import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.alretraDrone.view.setting.SettingBaseFragment;
import com.alretra.drone.utils.Constants;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.drone.bean.CommonNotify;

public class H501MRemoteControlFragment extends SettingBaseFragment {

    /**
     * Root view inflated in onCreateView; toRockControlMode uses it to reset the header and to
     * find the back button.
     */
    View view;
    private AlretraDrone drone;
    private RadioButton remoteOpen, remoteClose, remoteUS, remoteJp, alretraNoGPS, alretraYesGPS;
    private ScrollView hubsanbleScrollview;
    private LinearLayout rock_control_mode;
    /**
     * Set when the control-mode sub-page opens and cleared only at the end of its closing
     * animation, so non-null means the sub-page is open or still closing.
     */
    private H501MRemoteModeFragment modeFragment;
    /**
     * The remoteMode frame that hosts the child fragment; it is shown in place of the scroll view.
     */
    FrameLayout hubsanblelay;
    View noGpsSetLine;
    LinearLayout noGpsSet;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.h501m_setting_remote_control, container, false);
        // The drone comes from the application object, and getPrefrence and every click read its
        // parameters, so it must be assigned before getPrefrence runs.
        drone = ((AlretraDroneApplication)getActivity().getApplication()).drone;
        // initView must run before getPrefrence, because getPrefrence calls setChecked on the
        // buttons that initView looks up.
        initView(view);
        getPrefrence();
        setHead(view, false, "", true);
        return view;
    }

    /**
     * Looks up the option buttons and the control-mode row and routes all their clicks to one
     * listener that dispatches on view id.
     */
    public void initView(View view) {
        remoteOpen = (RadioButton) view.findViewById(R.id.remoteOpen);
        remoteClose = (RadioButton) view.findViewById(R.id.remoteClose);
        remoteUS = (RadioButton) view.findViewById(R.id.remoteUS);
        remoteJp = (RadioButton) view.findViewById(R.id.remoteJp);
        alretraNoGPS = (RadioButton) view.findViewById(R.id.alretraNoGPS);
        alretraYesGPS = (RadioButton) view.findViewById(R.id.alretraYesGPS);
        noGpsSetLine = view.findViewById(R.id.noGpsSetLine);
        noGpsSet = (LinearLayout) view.findViewById(R.id.noGpsSet);
        rock_control_mode = (LinearLayout) view.findViewById(R.id.rock_control_mode);
        hubsanbleScrollview = (ScrollView) view.findViewById(R.id.hubsanbleScrollview);
        hubsanblelay = (FrameLayout) view.findViewById(R.id.remoteMode);
        remoteOpen.setOnClickListener(onClickListener);
        remoteClose.setOnClickListener(onClickListener);
        remoteUS.setOnClickListener(onClickListener);
        remoteJp.setOnClickListener(onClickListener);
        alretraNoGPS.setOnClickListener(onClickListener);
        alretraYesGPS.setOnClickListener(onClickListener);
        rock_control_mode.setOnClickListener(onClickListener);
    }

    /**
     * get setting information
     */
    public void getPrefrence() {
        // The GPS key depends on the air select mode: mode "H717CK" reads the 117A key, any other
        // mode reads the H501M key. A missing key reads as false, so "no GPS" is checked by
        // default.
        boolean alretraGpsstatus;
        if ("H717CK".equals(drone.airBaseParameters.getAirSelectMode())) {
            alretraGpsstatus = PreferencesUtils.getInstance().getBoolean(Constants.H_NO_GPS_CAN_UNLOCK_117A, false);
        } else {
            alretraGpsstatus = PreferencesUtils.getInstance().getBoolean(Constants.ALRETRA_NO_GPS_CAN_UNLOCK_H501M, false);
        }
        if (alretraGpsstatus) {
            alretraYesGPS.setChecked(true);
            alretraNoGPS.setChecked(false);
        } else {
            alretraYesGPS.setChecked(false);
            alretraNoGPS.setChecked(true);
        }

        // A missing open/close key reads as false, so remoteClose is checked. A missing US/JP key
        // reads as true, so remoteUS is checked.
        if (!PreferencesUtils.getInstance().getBoolean("SETTING_REMOTE_OPEN_CLOSE_207s", false)) {
            remoteClose.setChecked(true);
        } else {
            remoteOpen.setChecked(true);
        }

        if (!PreferencesUtils.getInstance().getBoolean("SETTING_REMOTE_US_JP", true)) {
            remoteJp.setChecked(true);
        } else {
            remoteUS.setChecked(true);
        }

        remoteUS.setChecked(PreferencesUtils.getInstance().getBoolean("SETTING_REMOTE_US_JP", true));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Every case stores its choice at once, with no confirm step.
     */
    private final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.alretraNoGPS:
                    // Uses the same mode test as getPrefrence, so the value is written to the key
                    // that will be read back.
                    if ("H717CK".equals(drone.airBaseParameters.getAirSelectMode())) {
                        PreferencesUtils.getInstance().putBoolean(Constants.H_NO_GPS_CAN_UNLOCK_117A, false);
                    } else {
                        PreferencesUtils.getInstance().putBoolean(Constants.ALRETRA_NO_GPS_CAN_UNLOCK_H501M, false);
                    }
                    getPrefrence();
                    break;
                case R.id.alretraYesGPS:
                    if ("H717CK".equals(drone.airBaseParameters.getAirSelectMode())) {
                        PreferencesUtils.getInstance().putBoolean(Constants.H_NO_GPS_CAN_UNLOCK_117A, true);
                    } else {
                        PreferencesUtils.getInstance().putBoolean(Constants.ALRETRA_NO_GPS_CAN_UNLOCK_H501M, true);
                    }
                    getPrefrence();
                    break;

                case R.id.remoteOpen:
                    PreferencesUtils.getInstance().putBoolean("SETTING_REMOTE_OPEN_CLOSE_207s", true);
                    getPrefrence();
                    break;

                case R.id.remoteClose:
                    PreferencesUtils.getInstance().putBoolean("SETTING_REMOTE_OPEN_CLOSE_207s", false);
                    getPrefrence();
                    break;

                case R.id.remoteUS:
                    PreferencesUtils.getInstance().putBoolean("SETTING_REMOTE_US_JP", true);
                    // The US/JP cases do not call getPrefrence. They post ALRETRA_REMOTETYPE_CHANGE
                    // on the drone's event bus so that listeners can react to the new value.
                    drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_REMOTETYPE_CHANGE, CommonNotify.DEFAUL);
                    break;

                case R.id.remoteJp:
                    PreferencesUtils.getInstance().putBoolean("SETTING_REMOTE_US_JP", false);
                    drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_REMOTETYPE_CHANGE, CommonNotify.DEFAUL);
                    break;
                case R.id.rock_control_mode:
                    // The sub-page opens unless the connection type is 1 and the relay heartbeat
                    // reports model "HT011A". For example, type 1 with any other model opens it,
                    // while type 1 with "HT011A" ignores the tap.
                    if(!(drone.airConnectionStatus.getConnectionType() == 1 && "HT011A".equals(drone.relayHeartBeat.getModelName()))) {
                        toRockControlMode();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Opens the sub-page when modeFragment is null and closes it otherwise. The back button is
     * rebound to this same method, so one call opens the page and the next call closes it.
     */
    public void toRockControlMode() {
        if (modeFragment == null) {
            hubsanbleScrollview.setVisibility(View.GONE);
            hubsanblelay.setVisibility(View.VISIBLE);
            // The enter animation is skipped when the fragment is detached, but the child fragment
            // is still created and the views are still swapped.
            if (getActivity() != null) {
                Animation alphaAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.h501m_setting_in);
                hubsanblelay.startAnimation(alphaAnimation);
            }
            modeFragment = new H501MRemoteModeFragment();
            // commitAllowingStateLoss lets the replace go through even after the host has saved
            // its state; the transaction may then be lost if the state is restored.
            getChildFragmentManager().beginTransaction().replace(R.id.remoteMode, modeFragment).commitAllowingStateLoss();
            setHead(view, true, getString(R.string.h501m_setting_rock_control_type), true);
            // Rebinds the header back icon so that pressing back while the sub-page is shown runs
            // the closing branch below.
            ImageView back = (ImageView) view.findViewById(com.exo.flyblackhawk.R.id.settingBack);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toRockControlMode();
                }
            });
        } else {
            // The header is reset before anything else. If getActivity is null, only this step
            // happens and modeFragment stays set, so the sub-page stays visible.
            setHead(view, false, "", true);
            if (modeFragment != null && getActivity() != null) {
                Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.h501m_setting_out);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        hubsanblelay.setVisibility(View.GONE);
                        getChildFragmentManager().beginTransaction().remove(modeFragment).commitAllowingStateLoss();
                        modeFragment = null;
                    }
                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                hubsanblelay.startAnimation(animation);
                // The scroll view is made visible right away and fades in while the frame slides
                // out, so both views show during the transition.
                hubsanbleScrollview.setVisibility(View.VISIBLE);
                Animation alphaAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.h501m_setting_in_alpha);
                hubsanbleScrollview.startAnimation(alphaAnimation);
            }
        }
    }
}
