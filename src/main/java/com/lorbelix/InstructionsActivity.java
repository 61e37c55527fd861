/*
 * The connect guide opened from the model list: entries for the connection tutorial, the flight
 * tips and going straight into the flight screen. The tutorial (SelectConnectModel, with its
 * children ConnectAirFragment and OverSettingFragment) is laid over this screen; their back and
 * exit buttons come back here through their listeners.
 */
package com.lorbelix;

import android.os.Bundle;
import android.view.View;

import com.briverel.hubsanlib.base.BaseActivity;
import com.briverel.hubsanlib.basemvp.BasePresenter;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.databinding.AlretraInstructionsBinding;
import com.alretra.drone.ucenter.newUserCenter.WebTermActivity;
import com.alretra.drone.utils.Utils;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.bean.CommonUrl;

/**
 * Each tutorial layer reports in pairs: a Back call steps out of one layer and keeps this screen,
 * while an Exit call finishes the whole activity.
 */
public class InstructionsActivity extends BaseActivity<BasePresenter, AlretraInstructionsBinding> implements
        SelectConnectModel.OnSelectModelListener, ConnectAirFragment.OnConnectAirListener, OverSettingFragment.OnConnectOverListener {

    private AlretraDrone drone;
    /**
     * The tutorial laid over this screen; null while the entries are shown.
     */
    private SelectConnectModel selectConnectModel;

    @Override
    public BasePresenter initPreData() {
        return null;
    }

    @Override
    public void initWidget() {
        // The application's shared drone object; only its air select mode is read here, when going
        // straight to the flight screen.
        drone = ((AlretraDroneApplication) AlretraDroneApplication.getApplication()).drone;
        mVBind.instructionsExit.setOnClickListener(onClickListener);
        mVBind.instructionConnectCourse.setOnClickListener(onClickListener);
        mVBind.instructionEnterMain.setOnClickListener(onClickListener);
        mVBind.instructionFly.setOnClickListener(onClickListener);
        mVBind.flyTipsLay.setOnClickListener(onClickListener);
        mVBind.connectTips1.setOnClickListener(onClickListener);
    }

    /**
     * One listener serves all six entries and dispatches on the view id; a click from any other
     * view does nothing.
     */
    private final View.OnClickListener onClickListener = v -> {
        int id = v.getId();
        if (id == R.id.instructionsExit) {
            finish();
        } else if (id == R.id.instructionConnectCourse) {
            addSelectConnectModel();
        } else if (id == R.id.instructionEnterMain) {
            StartActivityManager.getActivityManager().startControlActivity(this, drone.airBaseParameters.getAirSelectMode(), true);
        } else if (id == R.id.instructionFly || id == R.id.flyTipsLay) {
            // Both the flight entry and the tips row open the same tips screen.
            openActivity(FlyTipsActivity.class);
        } else if (id == R.id.connect_tips1) {
            // 连接说明网页
            Bundle bundle = new Bundle();
            // The connection guide page follows the language setting, and an empty title is passed
            // with it.
            bundle.putString("termUrl", Utils.isLunarSetting() ? CommonUrl.USB_CONNECT_CN : CommonUrl.USB_CONNECT_EN);
            bundle.putString("termTitle", "");
            openActivity(WebTermActivity.class, bundle);
        }
    };

    private void addSelectConnectModel() {
        // The null check keeps a second tap on the tutorial entry from stacking another copy over
        // the first.
        if (selectConnectModel == null) {
            selectConnectModel = new SelectConnectModel();
            // commitAllowingStateLoss lets the change go through even after the activity's state
            // was saved, at the price that it may be lost if the activity is later restored from
            // that state.
            getSupportFragmentManager().beginTransaction().add(R.id.instrucationMainFly, selectConnectModel).commitAllowingStateLoss();
        }
    }

    @Override
    public void OnSelectModelBack() {
        if (selectConnectModel != null) {
            getSupportFragmentManager().beginTransaction().remove(selectConnectModel).commitAllowingStateLoss();
            // Clearing the field marks the entries as shown again, so the next tap builds a fresh
            // tutorial and back no longer routes here.
            selectConnectModel = null;
        }
    }

    @Override
    public void OnSelectModelExit() {
        finish();
    }

    @Override
    public void OnConnectAirBack() {
        // 关闭教程步骤，回到入口页
        if (selectConnectModel != null) {
            // The step lives inside the tutorial fragment, so its removal is forwarded there; when
            // the tutorial is already gone the call does nothing.
            selectConnectModel.removeOpenAir();
        }
    }

    @Override
    public void OnConnectAirExit() {
        finish();
    }

    @Override
    public void OnConnectOverBack() {
        if (selectConnectModel != null) {
            selectConnectModel.removerOverSetting();
        }
    }

    @Override
    public void OnConnectOverExit() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // With the tutorial shown, back closes only the tutorial; a further back then leaves the
        // screen as usual.
        if (selectConnectModel != null) {
            OnSelectModelBack();
        } else {
            super.onBackPressed();
        }
    }
}
