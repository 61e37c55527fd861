/*
 * Lets the user pick a Wi-Fi network from a list reported by the drone relay and send it to the
 * relay as its target network. init wires the views and registers the fragment as a drone
 * listener. Refresh sends a list request, and the asynchronous ALRETRA_RELAY_WIFI_LIST event builds
 * a MyAdapter from drone.airRelayAck. Tapping a row stores its SSID in selectItem, and the reset
 * button sends a set-Wi-Fi instruction with it. Every request disables buttons and shows the
 * overlay layout until a success, failure or timeout event restores them.
 */
package com.alretra.drone.alretraDrone.view.setting.relayControl;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.alretraDrone.bean.NotifyBean;
import com.alretra.drone.alretraDrone.view.setting.SettingBaseFragment;
import com.alretra.drone.utils.AlretraToast;
import com.alretra.drone.widgets.notice.AnimMessage;
import com.bridalor.application.AlretraApplication;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.drone.bean.RelayWifiItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 遥控器WIFI
 */
public class H501MRelayWifiFragment extends SettingBaseFragment implements AlretraDroneInterfaces.OnDroneListener {

    private ListView mListView;
    private MyAdapter mMyAdapter;
    private WifiManager wifiManager;
    private Button alretraRelayRefresh;
    private Button alretraRelayReset;
    private FrameLayout alretraRelayDialogLay;
    /**
     * SSID of the last tapped row. The empty string means nothing has been picked yet, and the
     * reset button checks for that.
     */
    private String selectItem = "";
    /**
     * Position of the last tapped row, -1 until a tap. It reaches the adapter only through handler
     * message 2.
     */
    private int listViewScrollItem = -1;

    /**
     * Set from the host in onAttach, so the host must implement OnRelayClickCallback or the cast
     * throws ClassCastException.
     */
    private OnRelayClickCallback listener;
    private AlretraDroneApplication app;

    View mView;
    private AlretraDrone drone;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mView = inflater.inflate(R.layout.h501m_501_setting_relay_dialog_list, container, false);
        // init must run after inflation because it looks up its views inside mView.
        init(mView);
        return mView;
    }

    private void init(View view) {
        // Needs an attached activity. The drone is the application's shared instance, so events
        // and instructions go through the same object other screens use.
        app = (AlretraDroneApplication) getActivity().getApplication();
        drone = app.drone;
        mListView = view.findViewById(R.id.alretraRelayListView);
        wifiManager = (WifiManager) AlretraDroneApplication.getApplication().getApplicationContext().getSystemService(
                Context.WIFI_SERVICE);
        alretraRelayRefresh = view.findViewById(R.id.alretraRelayRefresh);
        alretraRelayReset = view.findViewById(R.id.alretraRelayReset);
        alretraRelayDialogLay = view.findViewById(R.id.alretraRelayDialogLay);

        // Switches the phone's Wi-Fi on if it is off; it is never switched back here.
        openWifi();

        mListView.setOnItemClickListener(onItemClickListener);

        alretraRelayRefresh.setOnClickListener(onClickListener);
        alretraRelayReset.setOnClickListener(onClickListener);
        alretraRelayDialogLay.setOnClickListener(onClickListener);

        // The list is requested at once only when the connection type is 1. Otherwise the list
        // stays empty until the user presses refresh.
        if (drone.airConnectionStatus.getConnectionType() == 1) {
            getWifiList();
        }
        // Registration is undone in onDestroy. Without that, events would keep reaching a
        // destroyed fragment.
        drone.events.addDroneListener(this);

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // On SDK levels below 23 the Activity overload assigns the listener; the Context overload
        // assigns it as well. Both cast the host to the callback type.
        if (Build.VERSION.SDK_INT < 23) {
            listener = (OnRelayClickCallback) activity;

        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        listener = (OnRelayClickCallback) context;

    }

    private void openWifi() {
        if (!wifiManager.isWifiEnabled()) {
            wifiManager.setWifiEnabled(true);
        }
    }

    /**
     * Starts a list request. Only onDroneEvent, on a list result or a list timeout, re-enables
     * refresh and hides the overlay again.
     */
    public void getWifiList() {
        // Detaching the adapter clears rows from the previous scan, so an old entry cannot be
        // tapped while the new list is pending.
        mListView.setAdapter(null);
        mListView.removeAllViewsInLayout();
        mListView.postInvalidate();
        alretraRelayRefresh.setClickable(false);
        alretraRelayRefresh.setEnabled(false);
        alretraRelayDialogLay.setVisibility(View.VISIBLE);
        drone.alretraSendInstructionAirh501m.sendRelayerInstruction(AlretraDroneInterfaces.RelayerType.ALRETRA_REQUEST_WIFI_LIST);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.alretraRelayReset:
                    // Continues only when a row has been picked; otherwise it just logs.
                    if (!selectItem.equals("")) {
                        // Reset and refresh are both disabled so a second request cannot overlap
                        // this one before an outcome event arrives.
                        alretraRelayReset.setClickable(false);
                        alretraRelayReset.setEnabled(false);
                        alretraRelayRefresh.setEnabled(false);
                        alretraRelayRefresh.setClickable(false);
                        alretraRelayDialogLay.setVisibility(View.VISIBLE);
                        // The fixed key literal and the chosen SSID are stored on drone.relayList
                        // before the ALRETRA_SET_WIFI instruction is sent.
                        drone.relayList.setRelayerKey("12345678");
                        drone.relayList.setRelayerSSID(selectItem);
                        drone.alretraSendInstructionAirh501m.sendRelayerInstruction(AlretraDroneInterfaces.RelayerType.ALRETRA_SET_WIFI);
                    } else {
                        LogX.e("ssid 为空");
                    }
                    break;
                case R.id.alretraRelayRefresh:
                    getWifiList();
                    break;
                default:
                    break;
            }

        }
    };

    /**
     * Bound to the main looper, so its UI work runs on the UI thread whatever thread posts to it.
     * Message 1 is the step after a successful setting; message 2 refreshes the selection.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (app != null) {
                        // Asks, through a drone event, for the settings dialog to close.
                        drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_CLOSE_SETTINGDIALOG, 0);
                        // In this one air-select mode the notice is sent as a 3000 ms suggest-type
                        // ALRETRA_ZINO_TIPS event; in every other mode it is a 1600 ms toast.
                        if ("H717CK".equals(drone.airBaseParameters.getAirSelectMode())) {
                            NotifyBean notifyBean = new NotifyBean(app.getResources().getString(R.string.alretra_501_relay_notify_setting_success_two),
                                    AnimMessage.SUGGEST_TYPE, 3000);
                            app.drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS, notifyBean);
                        } else {
                            commNotify(app.getResources().getString(R.string.alretra_501_relay_notify_setting_success_two), 1600);
                        }

                    }
                    break;
                case 2:
                    if (mMyAdapter != null) {
                        // The adapter records the tapped position; both notify calls then make the
                        // list rebuild its rows.
                        mMyAdapter.setSelectPosition(listViewScrollItem);
                        mMyAdapter.notifyDataSetInvalidated();
                        mMyAdapter.notifyDataSetChanged();
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Posted 200 ms after a success event. It sends message 1 and then removes any copies of
     * itself still pending.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {

            Message message = new Message();
            message.what = 1;
            if (handler != null) {
                handler.sendMessage(message);
                handler.removeCallbacks(mRunnable);
            }
        }
    };
    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Row positions index mList and the adapter's string list alike, because the adapter
            // builds one from the other in the same order.
            RelayWifiItem scanResult = mMyAdapter.getScanResult(position);
            selectItem = scanResult.getRelayWifiListItem();
            listViewScrollItem = position;
            Message message = new Message();
            message.what = 2;
            if (handler != null) {
                handler.sendMessage(message);
            }
        }
    };

    @Override
    public void onDroneEvent(AlretraDroneInterfaces.DroneEventsType event, AlretraDrone drone, Object extra) {
        switch (event) {
            case ALRETRA_RELAY_WIFI_LIST:
                // Each list event replaces the adapter with a new one built from the list the
                // relay acknowledgement currently holds.
                mMyAdapter = new MyAdapter(getActivity(), drone.airRelayAck.getRelayWifiLists());
                mListView.setAdapter(mMyAdapter);
                alretraRelayRefresh.setClickable(true);
                alretraRelayRefresh.setEnabled(true);
                alretraRelayDialogLay.setVisibility(View.GONE);

                break;
            // On success, buttons are re-enabled and the overlay hidden before the notice, and
            // mRunnable then runs the closing step 200 ms later.
            case ALRETRA_RELAYER_SETTING_SUCCESS:
                alretraRelayReset.setClickable(true);
                alretraRelayReset.setEnabled(true);
                alretraRelayRefresh.setEnabled(true);
                alretraRelayRefresh.setClickable(true);
                alretraRelayDialogLay.setVisibility(View.GONE);
                LogX.e("设置成功");
                if ("H717CK".equals(drone.airBaseParameters.getAirSelectMode())) {
                    NotifyBean notifyBean = new NotifyBean(app.getResources().getString(R.string.alretra_501_relay_notify_setting_success),
                            AnimMessage.DESC_TYPE, 3000);
                    app.drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS, notifyBean);
                } else {
                    commNotify(app.getResources().getString(R.string.alretra_501_relay_notify_setting_success), 1200);
                }
                handler.postDelayed(mRunnable, 200);
                break;
            // Unlike success, failure always shows both a toast and a tips event, whatever the
            // air-select mode.
            case ALRETRA_RELAYER_SETTING_FAILED:
                LogX.e("设置失败");
                commNotify(app.getResources().getString(R.string.alretra_501_relay_notify_setting_failed), 1200);
                NotifyBean notifyBean = new NotifyBean(app.getResources().getString(R.string.alretra_501_relay_notify_setting_failed),
                        AnimMessage.SUGGEST_TYPE, 3000);
                app.drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS, notifyBean);
                alretraRelayReset.setClickable(true);
                alretraRelayReset.setEnabled(true);
                alretraRelayRefresh.setEnabled(true);
                alretraRelayRefresh.setClickable(true);
                alretraRelayDialogLay.setVisibility(View.GONE);
                break;
            // Only refresh is re-enabled, because a list request never disables reset.
            case ALRETRA_REQUEST_WIFI_LIST_TIME_OUT:
                LogX.e("请求WiFi列表超时");
                commNotify(app.getResources().getString(R.string.alretra_501_relay_notify_request_timeout), 1200);
                NotifyBean notifyBean1 = new NotifyBean(app.getResources().getString(R.string.alretra_501_relay_notify_request_timeout),
                        AnimMessage.SUGGEST_TYPE, 3000);
                app.drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS, notifyBean1);
                alretraRelayRefresh.setClickable(true);
                alretraRelayRefresh.setEnabled(true);
                alretraRelayDialogLay.setVisibility(View.GONE);
                break;
            // A set timeout re-enables both buttons, since the set request disabled both.
            case ALRETRA_SET_WIFI_TIME_OUT:
                LogX.e("设置WiFi超时");
                commNotify(app.getResources().getString(R.string.alretra_501_relay_notify_request_timeout), 1200);
                NotifyBean notifyBean2 = new NotifyBean(app.getResources().getString(R.string.alretra_501_relay_notify_request_timeout),
                        AnimMessage.SUGGEST_TYPE, 3000);
                app.drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS, notifyBean2);
                alretraRelayReset.setClickable(true);
                alretraRelayReset.setEnabled(true);
                alretraRelayRefresh.setEnabled(true);
                alretraRelayRefresh.setClickable(true);
                alretraRelayDialogLay.setVisibility(View.GONE);
                break;
            default:
                break;
        }

    }

    /**
     * 提示
     */
    public void commNotify(String msg, int duration) {
        // The duration is passed through unchanged in milliseconds; callers here use 1200 or 1600.
        AlretraToast.getAlretraToast().showToastMessage(AlretraApplication.getApplication(), msg, duration);
    }

    /**
     * Keeps the relay items for getScanResult and a parallel list of their SSID strings for
     * display. Both share the same indices.
     */
    public class MyAdapter extends BaseAdapter {
        private Context context;
        private List<RelayWifiItem> mList;
        private List<String> lists = new ArrayList<String>();
        private int defaultSelection = -1;
        private boolean isSelectItem = false;

        public MyAdapter(Context context, List<RelayWifiItem> list) {
            super();
            mList = list;
            this.context = context;
            if (lists.size() > 0) {
                lists.clear();
            }
            // The incoming list must not be null. For example, items A and B give lists ["A","B"],
            // and getScanResult(1) returns B.
            for (int j = 0; j < list.size(); j++) {
                lists.add(list.get(j).getRelayWifiListItem());
            }


        }

        public RelayWifiItem getScanResult(int pos) {
            return mList.get(pos);
        }

        public int getCount() {
            if (lists == null) {
                return 0;
            } else {
                return lists.size();
            }
        }

        /**
         * Returns the position itself, not the item; item lookup goes through getScanResult
         * instead.
         */
        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses the recycled row and the text view cached in its tag. A new row is inflated only
         * when convertView is null.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            ViewHold viewHold;
            if (convertView == null) {
                viewHold = new ViewHold();
                view = LayoutInflater.from(context).inflate(R.layout.alretra_501_setting_relay_dialog_list_item, null);
                viewHold.mTextView = view.findViewById(R.id.alretraRelayListViewItem);
                view.setTag(viewHold);
            } else {
                view = convertView;
                viewHold = (ViewHold) view.getTag();
            }
            viewHold.mTextView.setText(lists.get(position).toString());
            return view;
        }

        /**
         * Accepts values from 0 up to and including the list size and ignores negatives. With
         * three rows, 3 is stored but the initial -1 leaves defaultSelection unchanged.
         */
        public void setSelectPosition(int nowPosition) {
            if (nowPosition >= 0 && nowPosition <= lists.size()) {
                defaultSelection = nowPosition;
                isSelectItem = false;
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Hides the overlay, stops listening for drone events, and cancels a pending mRunnable so the
     * closing step does not run after destruction.
     */
    @Override
    public void onDestroy() {
        alretraRelayDialogLay.setVisibility(View.GONE);
        drone.events.removeDroneListener(this);
        handler.removeCallbacks(mRunnable);
        super.onDestroy();
    }

    /**
     * Caches the row's text view so getView skips findViewById on recycled rows.
     */
    static class ViewHold {
        private TextView mTextView;

    }

    /**
     * The host activity must implement this, since onAttach casts it without a check.
     */
    public interface OnRelayClickCallback {
        /**
         * 取消
         */
        void onBack();

    }

}
