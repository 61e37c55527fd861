/*
 * Shows one step of the connection tutorial, whose texts and illustrations depend on the mode the
 * host sets through setSelectModel before onStart. The host activity must implement
 * OnConnectAirListener and receives the back and exit taps. While shown, the fragment listens to
 * drone events: a relay connection brightens the Done button and a disconnection dims it. In modes
 * 2 and 3, Done slides in an OverSettingFragment only when the drone reports a USB connection;
 * removeOverSetting slides it out again.
 */
package com.lorbelix;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.briverel.hubsanlib.base.BaseFragment;
import com.briverel.hubsanlib.basemvp.BasePresenter;
import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.databinding.AlretraInstructionsConnectAirBinding;
import com.alretra.drone.ucenter.newUserCenter.WebTermActivity;
import com.alretra.drone.utils.Utils;
import com.alretra.drone.utils.language.AppLanguageUtils;
import com.alretra.drone.widgets.ShowBigPicDialog;
import com.bridalor.application.AlretraApplication;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.drone.bean.CommonUrl;
import com.bridalor.utils.AirImage;
import com.tandong.swichlayout.SwitchLayout;

public class ConnectAirFragment extends BaseFragment<BasePresenter, AlretraInstructionsConnectAirBinding> implements View.OnClickListener, AlretraDroneInterfaces.OnDroneListener {

    /**
     * Set by casting the host in onAttach; a host that does not implement the interface causes a
     * ClassCastException there.
     */
    private OnConnectAirListener onConnectAirListener;
    private OverSettingFragment overSettingFragment;//alretra 系列图文教程完成fragment
    private String airName;
    private AlretraDroneApplication app;
    private AlretraDrone drone;
    private String locale;

    /**
     * Values 1, 2 or 3 select a layout in onStart; any other value, including the default 0,
     * leaves the layout as inflated.
     */
    private int selectModel = 0;//用户进入的教程类型

    @Override
    protected void initWidget() {
        mVBind.instrucationConnectBack.setOnClickListener(onClickListener);
        mVBind.instrucationConnectExit.setOnClickListener(onClickListener);
        mVBind.instructionOver.setOnClickListener(onClickListener);
        locale = AppLanguageUtils.getAppLanguage(context);
        // The Done button starts dimmed and is brightened only by a ALRETRA_CONNECTION_RELAY event.
        mVBind.instructionOver.setAlpha(0.5f);
        mVBind.instructionWifiNamePic.setOnClickListener(this);
        mVBind.instructionWifiPsdPic.setOnClickListener(this);
        mVBind.instructionWifiSettingOneBg.setOnClickListener(this);
        mVBind.instructionWifiSettingTwoBg.setOnClickListener(this);
        mVBind.instructionZinoConnectTwo.setOnClickListener(this);
        //打开连接说明网页
        mVBind.connectTips1.setOnClickListener(view -> {
            // The Chinese page is chosen when Utils.isLunarSetting is true, otherwise the English
            // one; the web page gets an empty title.
            String connect = CommonUrl.USB_CONNECT_EN;
            if (Utils.isLunarSetting()) {
                connect = CommonUrl.USB_CONNECT_CN;
            }
            Bundle bundle = new Bundle();
            bundle.putString("termUrl", connect);
            bundle.putString("termTitle", "");
            openActivity(WebTermActivity.class, bundle);
        });
    }


    @Override
    public void onStart() {
        super.onStart();
        // The application and drone are fetched here rather than in initWidget, and the fragment
        // registers itself for drone events on each start.
        app = (AlretraDroneApplication) AlretraDroneApplication.getApplication();
        drone = app.drone;
        drone.events.addDroneListener(this);

        airName = drone.airBaseParameters.getAirSelectMode();

        LogX.e("onStart selectModel:" + selectModel);

        // Modes 1 and 2 share the Wi-Fi name layout and differ only in the Done button text. Mode
        // 3 hides both Wi-Fi panels, the password and the bottom name, then shows the third panel
        // and loads the controller connection animation into its image.
        switch (selectModel) {
            case 1:
                mVBind.instructionWifiBottomName.setText(R.string.instructions_wifi_name);
                mVBind.instructionConnTitle.setText(R.string.instructions_connected_air);
                mVBind.instructionOverOrNext.setText(R.string.instructions_course_over);
                mVBind.instructionWifiOne.setVisibility(View.VISIBLE);
                mVBind.instructionWifiTwo.setVisibility(View.GONE);
                break;
            case 2:
                mVBind.instructionWifiBottomName.setText(R.string.instructions_wifi_name);
                mVBind.instructionConnTitle.setText(R.string.instructions_connected_air);
                mVBind.instructionOverOrNext.setText(R.string.alretra_501_gps_check_dialog_accept);
                mVBind.instructionWifiOne.setVisibility(View.VISIBLE);
                mVBind.instructionWifiTwo.setVisibility(View.GONE);
                break;
            case 3:
                mVBind.instructionWifiBottomName.setText(R.string.instructions_connected_control_equipment_wifi_name);
                mVBind.instructionConnTitle.setText(R.string.instructions_connected_control_equipment);
                mVBind.instructionOverOrNext.setText(R.string.alretra_501_gps_check_dialog_accept);
                mVBind.instructionWifiOne.setVisibility(View.GONE);
                mVBind.instructionWifiTwo.setVisibility(View.VISIBLE);
                mVBind.instructionWifiOne.setVisibility(View.GONE);
                mVBind.instructionWifiTwo.setVisibility(View.GONE);
                mVBind.instructionWifiThree.setVisibility(View.VISIBLE);
                mVBind.instructionWifiPwd.setVisibility(View.GONE);
                mVBind.instructionWifiBottomName.setVisibility(View.GONE);
                AirImage.optConnectAirControlGif(context, drone, mVBind.instructionZinoConnectTwo);
                break;
        }
    }

    /**
     * 显示完成教程界面 并且判断设备是否连接
     * 连接成功显示OverSettingFragment
     *
     * @param selectModel
     */
    private void addOverSetting(int selectModel) {
        // The USB-connected flag alone decides; with no connection a toast is shown and nothing
        // else changes.
        if (drone.airConnectionStatus.isUSBConnect()) {
            // The null check keeps repeated Done taps from stacking copies.
            // commitAllowingStateLoss lets the add go through even after state has been saved,
            // though the transaction can then be lost on restore.
            if (overSettingFragment == null) {
                overSettingFragment = new OverSettingFragment();
                overSettingFragment.setSelectModel(selectModel);
                SwitchLayout.getSlideFromRight(mVBind.instrucationOverLay, null, 400);
                getChildFragmentManager().beginTransaction().add(R.id.instrucationOverLay, overSettingFragment).commitAllowingStateLoss();
            }
        } else {
            showShortToast(AlretraApplication.getApplication().getResources().getString(R.string.h117_relay_no_connect));
        }
    }

    //隐藏已完成教程
    public void removeOverSetting() {
        if (overSettingFragment != null) {
            SwitchLayout.getSlideFromLeft(mVBind.instrucationOverLay, null, 400);
            getChildFragmentManager().beginTransaction().remove(overSettingFragment).commitAllowingStateLoss();
            // Clearing the reference lets the next Done tap add a fresh OverSettingFragment.
            overSettingFragment = null;
        }
    }

    /**
     * 选择何种教程
     *
     * @param selectModel
     */
    public void setSelectModel(int selectModel) {

        this.selectModel = selectModel;
        LogX.e("连接飞行器 selectModel" + this.selectModel);
    }

    @Override
    public void onStop() {
        // Pairs with the registration in onStart.
        drone.events.removeDroneListener(this);
        super.onStop();
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    public interface OnConnectAirListener {
        void OnConnectAirBack();

        void OnConnectAirExit();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onConnectAirListener = (OnConnectAirListener) context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Below API 23 the listener is assigned here as well; onAttach(Context) assigns it in
        // every case.
        if (android.os.Build.VERSION.SDK_INT < 23) {
            onConnectAirListener = (OnConnectAirListener) activity;
        }

    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.instrucationConnectBack:
                    //通知宿主 返回上一页
                    onConnectAirListener.OnConnectAirBack();
                    break;
                case R.id.instrucationConnectExit:
                    //通知宿主 完全退出教程
                    onConnectAirListener.OnConnectAirExit();
                    break;
                case R.id.instructionOver://完成
                    // In mode 1 a Done tap does nothing here; modes 2 and 3 try to show the
                    // completion overlay.
                    if ((selectModel == 2 || selectModel == 3)) {
                        addOverSetting(selectModel);
                    }
                    break;
            }
        }
    };


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.instruction_zino_connect_two) {
            // This overload returns the controller connection image instead of loading it into a
            // view; a null result shows nothing.
            Bitmap bitmap = AirImage.optConnectAirControlGif(context, drone);
            if (bitmap != null) {
                showImageFollowMe(bitmap);
            }
        }
    }

    private void showImageFollowMe(Bitmap bitmap) {
        ShowBigPicDialog showBigPicDialog = new ShowBigPicDialog(context, bitmap);
        showBigPicDialog.setCanceledOnTouchOutside(true);
        showBigPicDialog.show(context);
    }

    @Override
    public void onDroneEvent(AlretraDroneInterfaces.DroneEventsType event, AlretraDrone drone, Object extra) {
        switch (event) {
            case ALRETRA_CONNECTION_RELAY:
                // Only the alpha changes; the button stays clickable, and addOverSetting still
                // checks the USB flag itself.
                mVBind.instructionOver.setAlpha(1f);
                break;
            case ALRETRA_RELAY_DISCONNECTION:
                mVBind.instructionOver.setAlpha(0.5f);
                break;
        }
    }
}
