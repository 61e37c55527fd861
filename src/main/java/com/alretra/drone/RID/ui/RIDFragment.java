/*
 * Shows the drone's Remote ID module details on a settings screen and keeps them current from
 * drone events. The fragment registers itself as a drone listener when its view is built. RID
 * heartbeat and air software version events are not applied to views directly; they are queued as
 * handler messages, and the labels are filled on the main looper from the shared drone.ridData
 * object as it stands at handling time. Clicks open a web guide, open the operator import screen
 * (whose return triggers a fresh RID info request), or copy the serial number to the clipboard.
 */
package com.alretra.drone.RID.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.briverel.hubsanlib.commonutils.CopyUtils;
import com.briverel.hubsanlib.commonutils.ToastUitl;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.RID.bean.RIDData;
import com.alretra.drone.h517A.view.setting.SettingBaseFragment;
import com.alretra.drone.ucenter.newUserCenter.CommWebActivity;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;

public class RIDFragment extends SettingBaseFragment implements View.OnClickListener, AlretraDroneInterfaces.OnDroneListener {

    private View view;
    public AlretraDroneApplication app;
    private AlretraDrone drone;
    /**
     * Message codes for mHandler: SETRIDMODENAME refreshes model name, version and operator ID,
     * while RIDISOPEN refreshes the serial number, the open state and the function status.
     */
    private static final int SETRIDMODENAME = 0;
    private static final int RIDISOPEN = 1;

    private TextView tvImport,tvRIDModelName,tvRIDSNCode,tvRIDVer,
            tvRIDSNCopy,tdRIDOperatorID, tvOperatorImport;
    private View vJARIDImport,vOperatorImport;
    private LinearLayout llJARIDImport;
    private LinearLayout llOperatorImport;
    private TextView tvRIDFunctionStatus;
    private TextView tvOpen, tvClose, tvUnknow;
    private LinearLayout llUserGuide;
    /**
     * Created in onCreateView and unregistered in onDestroy; it stays null until the view has been
     * built.
     */
    private ActivityResultLauncher<Intent> registerActivity = null;

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        this.view = layoutInflater.inflate(R.layout.h517a_setting_remotely_rid, viewGroup,false);
        this.app = (AlretraDroneApplication) getMActivity().getApplication();
        this.drone = app.drone;
        // From here on, onDroneEvent receives every drone event, so the view fields must be
        // assigned by initView before any message is handled.
        this.drone.events.addDroneListener(this);
        initView(this.view);
        // Refresh RID info after returning from the operator import screen
        registerActivity = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // The result code is not checked, so even a cancelled import screen leads to
                    // another RID info request.
                    drone.sendMsgAPIH517A.getRIDInfo();
                });
        return this.view;
    }

    public void initView(View view) {
        this.tvImport = (TextView) view.findViewById(R.id.tvImport);
        this.tvRIDModelName = (TextView) view.findViewById(R.id.tvRIDModelName);
        this.tvRIDSNCode = (TextView) view.findViewById(R.id.tvRIDSNCode);
        this.tvRIDVer = (TextView) view.findViewById(R.id.tvRIDVer);
        this.tvOpen = (TextView) view.findViewById(R.id.tvOpen);
        this.tvClose = (TextView) view.findViewById(R.id.tvClose);
        this.tvUnknow = (TextView) view.findViewById(R.id.tvUnknow);
        this.tvOperatorImport = (TextView) view.findViewById(R.id.tvOperatorImport);
        this.tvRIDSNCopy = (TextView) view.findViewById(R.id.tvRIDSNCopy);
        this.tdRIDOperatorID = (TextView) view.findViewById(R.id.tdRIDOperatorID);
        this.llJARIDImport = (LinearLayout) view.findViewById(R.id.llJARIDImport);
        this.llOperatorImport = (LinearLayout) view.findViewById(R.id.llOperatorImport);
        this.vJARIDImport = view.findViewById(R.id.vJARIDImport);
        this.vOperatorImport = view.findViewById(R.id.vOperatorImport);
        this.tvRIDFunctionStatus = (TextView) view.findViewById(R.id.tvRIDFunctionStatus);
        this.llUserGuide = (LinearLayout) view.findViewById(R.id.llUserGuide);

        this.tvImport.setOnClickListener(this);
        this.tvRIDSNCopy.setOnClickListener(this);
        this.tvOperatorImport.setOnClickListener(this);
        this.llUserGuide.setOnClickListener(this);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llUserGuide:
                Intent intent = new Intent(getActivity(), CommWebActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("ALRETRA_COMM_WEB_URL", "https://aftersales.example/rid_description/");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.tvOperatorImport:
                // Only the US and European Union region IDs open the import screen; for any other
                // region the click does nothing.
                if (drone.ridData.getReginID() == RIDData.COUNTRY_REGION.COUNTRY_REGION_US.value()
                    ||drone.ridData.getReginID() == RIDData.COUNTRY_REGION.COUNTRY_REGION_EUROPEAN_UNION.value()){
                    registerActivity.launch(new Intent(getMActivity(), RIDOperatorImportActivity.class));
                }
                break;
            case R.id.tvRIDSNCopy:
                String sn = this.tvRIDSNCode.getText().toString();
                // Skips copying when the label is empty or still shows the localized "unknown"
                // placeholder, so only a real serial reaches the clipboard.
                if (!TextUtils.isEmpty(sn) && !sn.equals(getString(R.string.unknown))) {
                    CopyUtils.copyStringToClipBoard(getMActivity(), sn);
                    ToastUitl.showShort(R.string.Living_copy_success);
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        this.drone.events.removeDroneListener(this);
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // The launcher is null if onCreateView never ran, for example when the fragment is
        // destroyed before its view was created.
        if (registerActivity != null) {
            registerActivity.unregister();
        }
        super.onDestroy();
    }

    /**
     * Only two event types are acted on and all others are ignored; each becomes a message, so
     * view work happens on the main looper rather than on the thread that delivered the event.
     */
    public void onDroneEvent(AlretraDroneInterfaces.DroneEventsType droneEventsType, AlretraDrone alretraDrone, Object obj) {
        switch (droneEventsType) {
            case ALRETRA_RID_HB:
                Message msg = new Message();
                msg.what = RIDISOPEN;
                mHandler.sendMessage(msg);
                break;
            case ALRETRA_AIR_SOFT_VERSION:
                msg = new Message();
                msg.what = SETRIDMODENAME;
                mHandler.sendMessage(msg);
                break;
        }
    }

    /**
     * Because the handler reads drone.ridData when it handles a message, several quick events all
     * show the latest data rather than the data at each event.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SETRIDMODENAME:
                    tvRIDModelName.setText(drone.ridData.getRIDModeName());
                    tvRIDVer.setText(drone.ridData.getRIDVer());
                    tdRIDOperatorID.setText(drone.ridData.getRIDOperatorID());
                    break;
                case RIDISOPEN:
                    // When no RID module is reported, nothing is updated, so the serial, the open
                    // state and the status keep their previous or layout-default values.
                    if (drone.ridData.isRIDIsInstalled()) {
                        tvRIDSNCode.setText(drone.ridData.getRIDSN());
                        if (drone.ridData.isRIDIsOpen()) {
                            tvOpen.setVisibility(View.VISIBLE);
                            tvClose.setVisibility(View.GONE);
                            tvUnknow.setVisibility(View.GONE);
                        } else {
                            tvOpen.setVisibility(View.GONE);
                            tvClose.setVisibility(View.VISIBLE);
                            tvUnknow.setVisibility(View.GONE);
                        }

                        // Three independent checks pick the status: isChecked 1 with error 0 shows
                        // good in white, isChecked 1 with a nonzero error shows bad in red, and
                        // isChecked 0 shows not ready in yellow; any other isChecked value leaves
                        // the previous text and colour.
                        if (drone.ridData.getIsChecked() == 1 && drone.ridData.getErrorCode() == 0) {
                            tvRIDFunctionStatus.setText(getMActivity().getString(R.string.cloudStatusGood));
                            tvRIDFunctionStatus.setTextColor(ContextCompat.getColor(getMActivity(),R.color.white));
                        }
                        if (drone.ridData.getIsChecked() == 1 && drone.ridData.getErrorCode() != 0) {
                            // The error is printed in lowercase hex without padding, e.g. an error
                            // code of 26 is shown as "-code: 0x1a".
                            tvRIDFunctionStatus.setText(getMActivity().getString(R.string.cloudStatusBad) + " -code: 0x" + Integer.toHexString(drone.ridData.getErrorCode()));
                            tvRIDFunctionStatus.setTextColor(ContextCompat.getColor(getMActivity(),R.color.red));
                        }
                        if (drone.ridData.getIsChecked() == 0) {
                            tvRIDFunctionStatus.setText(getMActivity().getString(R.string.rid_not_ready));
                            tvRIDFunctionStatus.setTextColor(ContextCompat.getColor(getMActivity(),R.color.yellow));
                        }
                    }
                    break;
            }
        }
    };

}
