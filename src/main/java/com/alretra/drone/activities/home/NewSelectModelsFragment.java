/*
 * Drives the home model-selection screen: a ViewPager of product images with a dot indicator, plus
 * the network flows tied to whichever aircraft is connected. When the drone reports an activation
 * serial, the fragment fetches the server's record for it. It compares the record's lost flag,
 * remote and serial with the aircraft's own forbid and remote-bound flags, then sends activation
 * commands until the two agree, retrying from AIR_NO_FLY events under per-command counters. The
 * same record decides the bind and buy banners and feeds the carefree and trial-order payment
 * dialogs, which go through the presenter, direct OkHttp calls and the WeChat SDK, with outcomes
 * shown by PayResultActivity through registerActivity. Drone events reach onDroneEvent after
 * initView registers the listener, onDestroy removes it, and mHandler moves UI work onto the main
 * looper; initWidget must call initView before anything else because app and drone are only set
 * there.
 */
package com.alretra.drone.activities.home;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.elbeTro.ui.GGBasicMapActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.briverel.hubsanlib.base.BaseFragment;
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean;
import com.briverel.hubsanlib.basemvp.boby.FormBodys;
import com.briverel.hubsanlib.commonutils.ConvertUtils;
import com.briverel.hubsanlib.commonutils.LogX;
import com.briverel.hubsanlib.commonutils.PermissionUtil;
import com.briverel.hubsanlib.commonutils.StringUtils;
import com.briverel.hubsanlib.commonutils.permission.PermissionReq;
import com.briverel.hubsanlib.commonutils.permission.ResultListener;
import com.briverel.hubsanlib.commonutils.rx.RxBus;
import com.briverel.hubsanlib.commonutils.rx.RxTimerUtil;
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog;
import com.briverel.hubsanlib.commonwidget.onclicktwo.AntiShake;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.activities.AlretraUcenterWebviewActivity;
import com.alretra.drone.activities.bean.AirCarefreeBean;
import com.alretra.drone.activities.bean.CanBuyCareFreeBean;
import com.alretra.drone.activities.bean.CarefreeBean;
import com.alretra.drone.activities.bean.OQCIsLoginBean;
import com.alretra.drone.activities.bean.PromotingEventBean;
import com.alretra.drone.activities.bean.PromotionalActivitiesBean;
import com.alretra.drone.activities.bean.TryOrderBean;
import com.alretra.drone.activities.bean.UpdateAppBus;
import com.alretra.drone.activities.dialog.BuyExchangeDialog;
import com.alretra.drone.activities.dialog.BuyExperienceMachineDialog;
import com.alretra.drone.activities.dialog.BuyPaymentBalanceDialog;
import com.alretra.drone.adapters.ViewPagerAdapter;
import com.alretra.drone.databinding.MainRightPopBinding;
import com.alretra.drone.databinding.NewSelectModelsActivityBinding;
import com.alretra.drone.dialogs.OneButTipsDialog;
import com.alretra.drone.dialogs.PromotionalActivitiesDialog;
import com.alretra.drone.dialogs.WorryFreeExchangeDialog;
import com.alretra.drone.equipmentManage.activity.BindRemoteControlDesActivity;
import com.alretra.drone.equipmentManage.activity.DeviceAssAccountDesActivity;
import com.alretra.drone.equipmentManage.activity.PayResultActivity;
import com.alretra.drone.equipmentManage.bean.AirFlyBindBean;
import com.alretra.drone.equipmentManage.bean.BindDeviceBus;
import com.alretra.drone.equipmentManage.bean.DeviceRemote;
import com.alretra.drone.equipmentManage.bean.MyEquipment;
import com.alretra.drone.equipmentManage.bean.OrderBean;
import com.alretra.drone.equipmentManage.bean.ProductBySku;
import com.alretra.drone.equipmentManage.bean.SynAirBus;
import com.alretra.drone.equipmentManage.dialog.PayCostDialog;
import com.alretra.drone.equipmentManage.dialog.PayExpAirDialog;
import com.alretra.drone.equipmentManage.mvp.contract.NewSelectModelsContract;
import com.alretra.drone.equipmentManage.mvp.presenterImpl.NewSelectModelsPresenterImpl;
import com.alretra.drone.equipmentManage.utils.DevicInfoUtil;
import com.alretra.drone.equipmentManage.utils.DeviceNetTipUtil;
import com.alretra.drone.alretraDrone.api.ApiResponse;
import com.alretra.drone.alretraDrone.api.HubApi;
import com.alretra.drone.alretraDrone.api.MyHttpUtils;
import com.alretra.drone.alretraDrone.api.OkHttpUtil;
import com.alretra.drone.alretraDrone.api.RSAsecurity;
import com.alretra.drone.alretraDrone.api.SamApi;
import com.alretra.drone.alretraDrone.api.bean.UserInfoResponse;
import com.alretra.drone.alretraDrone.api.bean.WebLoginResponse;
import com.alretra.drone.alretraDrone.hutils.DeviceIdUtil;
import com.alretra.drone.alretraDrone.hutils.ValidateHelper;
import com.alretra.drone.ucenter.UCenterCallBack;
import com.alretra.drone.ucenter.UcPreserter;
import com.alretra.drone.ucenter.UserBean;
import com.alretra.drone.ucenter.newUserCenter.CommWebActivity;
import com.alretra.drone.ucenter.newUserCenter.NTWebInfoActivity;
import com.alretra.drone.ucenter.newUserCenter.WebInfoActivity;
import com.alretra.drone.ucenter.newUserCenter.WelcomeTwoActivity;
import com.alretra.drone.utils.Constants;
import com.alretra.drone.utils.GitImageOriginWidthAndHeight;
import com.alretra.drone.utils.MD5Util;
import com.alretra.drone.utils.Utils;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.alretra.drone.widgets.DotsControl;
import com.alretra.drone.wxapi.WXPayEntryActivity;
import com.alretra.drone.wxapi.bean.PayBean;
import com.alretra.drone.wxapi.bean.WPayBean;
import com.bridalor.application.AlretraApplication;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.drone.bean.CommonActivation;
import com.bridalor.drone.bean.CommonNotify;
import com.bridalor.utils.AirImage;
import com.bridalor.utils.AirName;
import com.lorbelix.FlyTipsWebActivity;
import com.lorbelix.StartActivityManager;
import com.elnotix.bean.DataHolder;
import com.elnotix.ui.RecordActivity;
import com.elnotix.util.OSUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import net.tsz.afinal.http.AjaxCallBack;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class NewSelectModelsFragment extends BaseFragment<NewSelectModelsPresenterImpl, NewSelectModelsActivityBinding> implements ViewPager.OnPageChangeListener, AlretraDroneInterfaces.OnDroneListener, UCenterCallBack, NewSelectModelsContract.View {
    /**
     * Model names in page order, copied from productName in initView; onPageSelected reads the
     * entry at the page index and returns early for a page past the end of this list.
     */
    private List<String> mListType = new ArrayList<>();
    /**
     * Index of the chosen page, posted in UpdateAppBus when submit is pressed; initView sets it to
     * 0 and onPageSelected to each newly selected page, so the starting 100 is replaced before any
     * click can read it.
     */
    private int selectItemId = 100;
    /**
     * Pending-request flag for the network-check events: ALRETRA_EFFECTIVE_NETWORK and
     * ALRETRA_INALID_NETWORK act on it and then set it back to false, so each pending request is
     * handled once.
     */
    private boolean selectAlretraMore = false;
    /**
     * Set from the host by a cast in onAttach, so a host that does not implement OnExitAppListener
     * throws ClassCastException on attach.
     */
    private OnExitAppListener onExitAppListener;
    private List<View> views;
    private ViewPagerAdapter vpAdapter;
    /**
     * True for guest sessions; read from preferences in initWidget and again in each onResume, and
     * actions that need an account send the user to gotoLogin instead while it is set.
     */
    boolean isCustomerMode = false;
    /**
     * Argument key read in initWidget.
     */
    public static final String ONE_INDEX = "SelectModel_index";
    /**
     * Names from AirName, filtered by the same developer flags as pics; initView copies them into
     * mListType and shows entry 0 first, so the array must not be empty.
     */
    private String[] productName;
    /**
     * Page indicator sized to pics.length in initView and moved by setCurDot.
     */
    DotsControl dotsControl;
    /**
     * Developer flags are loaded before initView so that the image and name arrays it builds
     * include the developer set when either flag is on.
     */
    boolean isDeveloperMode;
    boolean isDeveloperTest;
    /**
     * Chooses, on ALRETRA_EFFECTIVE_NETWORK, between a direct synchronized UCenter login that
     * opens the web view and the mall-link request whose reply comes back through getResult.
     */
    private boolean loginSuccess;
    private int currentIndex;
    /**
     * Shared drone object from the application, assigned in initView; nearly every method reads
     * its airBaseParameters, so nothing that touches it may run before initView.
     */
    private AlretraDrone drone;
    private AlretraDroneApplication app;
    private UcPreserter ucpreserter;
    /**
     * Bitmaps shown by the pager, one per page; onDestroy recycles them, so no view may draw them
     * afterwards.
     */
    private Bitmap[] pics;
    private String droneName = "";
    /**
     * Server record of the connected aircraft; null means it has not been fetched yet.
     * getEquipmentDetails fills it, onCanReplaceService may assemble one locally, and
     * ALRETRA_AIR_DISCONNECTION clears it so the next aircraft starts over.
     */
    private MyEquipment device = null;
    /**
     * Gate for the polling path: obtainBindDevice fetches only while it is set, getBindDevice
     * clears it as soon as the request is sent, and aircraft disconnection sets it again.
     */
    private boolean isGetDevice = true;
    /**
     * Cached login info, reread from preferences right before each use because login state can
     * change while the fragment lives.
     */
    private UserInfoResponse userInfo = null;
    private IWXAPI wxapi = null;
    /**
     * Order returned by the carefree service call or refreshed by the order-details query;
     * PayCostDialog and getOrderDetails read it.
     */
    private OrderBean orderBean = null;
    /**
     * Last can-buy reply; after a type-1 payment result the launcher callback and the
     * BuyExchangeDialog "bought" action read it to decide whether to show the first-purchase
     * toast.
     */
    private BaseResponseBean<CarefreeBean> mBuyCarefreeResult = null;
    private PromotingEventBean promotingEventBeans = null;
    private List<String> promotingEventNames = new ArrayList<>();
    /**
     * Product offered for this serial, stored by onCarefreeProductBySn or getProductBySku and
     * passed to PayResultActivity as WX_PAY_SKU on a successful payment.
     */
    private ProductBySku productBySku = null;
    /**
     * Built once a product is known and reused by the buy button; until then the button only
     * triggers getCarefreeProductBySn.
     */
    private BuyExchangeDialog buyExchangeDialog = null;
    private Gson gson = new Gson();
    /**
     * Launcher for PayResultActivity, registered in initWidget and unregistered in onDestroy;
     * every launch is skipped while it is null.
     */
    private ActivityResultLauncher<Intent> registerActivity = null;
    /**
     * Last connected serial, read once from preferences during setup.
     */
    private String recentConnectDroneSn = "";
    /**
     * Kept so a second request does not stack another dialog and so disconnection can close it
     * through bindingAccountDialogDis.
     */
    private CommonDialog bindingAccountDialog = null;
    /**
     * Set once the user answers the binding dialog with cancel or a successful choice;
     * showBindingAccountDialog returns early afterwards for the rest of the fragment's life.
     */
    private boolean isShowed = false;
    /**
     * Lets onCanReplaceService show the remote-binding prompt at most once per fragment instance.
     */
    private boolean isShowBindDialog = true;
    //10次机会--获取接口请求次数
    private int actionForbidCount = 0;
    /**
     * The other three counters do the same for cancel-forbid, bind-remote and unbind-remote; all
     * four are reset to zero on aircraft disconnection, and by the success branches of AIR_NO_FLY
     * when something was pending.
     */
    private int actionCancerforbidCount = 0;
    private int aircraftBindRemoteCount = 0;
    private int aircraftCancerRemoteCount = 0;
    /**
     * Each container holds the delayed sends of one command kind, so clearing it cancels retries
     * of that kind without touching the others.
     */
    protected CompositeDisposable actionForbid = new CompositeDisposable();
    protected CompositeDisposable actionCancerforbid = new CompositeDisposable();
    protected CompositeDisposable aircraftBindRemote = new CompositeDisposable();
    protected CompositeDisposable aircraftCancerRemote = new CompositeDisposable();
    /**
     * Lets ALRETRA_HEARTBEAT run autoChooseProduct; showAutoChoose turns it off once a model is
     * matched, and either disconnection event turns it back on.
     */
    private boolean heartBeat = true;
    /**
     * Kept so showPayDialog does not open a second copy and dismissDialog can close it.
     */
    private PayCostDialog payDialog = null;
    private PayExpAirDialog payExpDialog = null;


    /**
     * Handles the lookup started by getBindDevice. Code 100 stores the record and syncs it with
     * action 0. Code 998 with an activation serial present starts from an empty MyEquipment and
     * syncs with action 1, which lets onCanReplaceService fill the record from the aircraft. Every
     * other code, and a null result from a failed read or parse, hides both banners.
     */
    @Override
    public void getEquipmentDetails(BaseResponseBean<MyEquipment> result) {
        LogX.e("DevLog# getEquipmentDetails  result：" + result);
        if (null != result) {
            // The record is stored before syncing because onSynchronizeAirData reads device
            // without a null check.
            if (result.getCode() == 100) {
                device = result.getData();
                onSynchronizeAirData(0);
                LogX.e("DevLog# Email：" + device.getEmail());
                if (device.getEmail() == null || TextUtils.isEmpty(device.getEmail())) {
                    LogX.e("DevLog# showBindingAccountDialog");
                }
            } else if (result.getCode() == 998) {
                // Without an aircraft serial there is nothing to sync, so only the banners are
                // hidden; with one, the empty record exists before onSynchronizeAirData runs, for
                // the same null-safety reason as above.
                if (!TextUtils.isEmpty(drone.airBaseParameters.getActivationSN())) {
                    //如果换绑设备   则同步绑定遥控器指令
                    device = new MyEquipment();
                    onSynchronizeAirData(1);
                    LogX.e("DevLog# showBindingAccountDialog");
                } else {
                    mVBind.llBindNowDevice.setVisibility(GONE);
                    mVBind.llBuyNowDevice.setVisibility(GONE);
                }
            } else {
                mVBind.llBindNowDevice.setVisibility(GONE);
                mVBind.llBuyNowDevice.setVisibility(GONE);
            }
        } else {
            //网络异常
            mVBind.llBindNowDevice.setVisibility(GONE);
            mVBind.llBuyNowDevice.setVisibility(GONE);
        }

    }

    //绑定账号dialog
    private void showBindingAccountDialog() {
        // Returns when a binding dialog is already up, when the user has already answered one, or
        // when Utils.isScreenChange reports true for the activity; otherwise it builds and shows a
        // fresh dialog.
        if (bindingAccountDialog != null && bindingAccountDialog.isShowing()) return;
        if (isShowed) return;
        if (Utils.isScreenChange(getActivity())) return;

        bindingAccountDialog = new CommonDialog.BuilderType(getActivity()).
                setDialogType(CommonDialog.Companion.getTITLE_TIPS()).
                setTitle(R.string.warm_tip).
                setContent(R.string.binding_account_tip).
                setRightButton(R.string.cancel, (di, i) -> {
                    isShowed = true;
                    bindingAccountDialog.dismiss();
                }).
                setLeftButton(R.string.binding_account, (di, i) -> {
                    // Guests go to login. Signed-in users may only proceed when the record has no
                    // email or the same email as their account, in which case the record is handed
                    // to DeviceAssAccountDesActivity under the key AIRBEAN.
                    if (isCustomerMode) {
                        gotoLogin();
                    } else {
                        userInfo = PreferencesUtils.getInstance().getPrefUserInfo();
                        if (device != null && userInfo != null) {
                            if (!TextUtils.isEmpty(device.getEmail()) && !device.getEmail().equals(userInfo.getEmail())) {
                                showShortToast(R.string.device_net_tip10);
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("AIRBEAN", device);
                                openActivity(DeviceAssAccountDesActivity.class, bundle);
                            }
                        } else {
                            // Returning here skips the dismiss and the isShowed flag, so the
                            // dialog stays open and isShowed stays false.
                            showShortToast(R.string.equ_text3);
                            return;
                        }
                    }
                    isShowed = true;
                    bindingAccountDialog.dismiss();
                }).build();
        bindingAccountDialog.show();
    }

    /**
     * Brings the aircraft's forbid and remote-binding flags in line with the server record in
     * device, and asks getCanReplaceService about the banners for records not marked lost. action
     * is passed through unchanged: 1 tells onCanReplaceService to fill device from the aircraft.
     * device must be non-null; the 998 path in getEquipmentDetails creates an empty one for this
     * reason.
     */
    private void onSynchronizeAirData(int action) {
        //判断遥控器是否绑定
        if (null == device.getRemote()) {
            // No remote on the server: a lost record only hides the banners, any other record asks
            // the replace-service check; if the aircraft still reports itself bound, an unbind
            // command follows.
            if (device.getLosted() == 1) {
                mVBind.llBindNowDevice.setVisibility(GONE);
                mVBind.llBuyNowDevice.setVisibility(GONE);
            } else {
                getCanReplaceService(action);
            }
            if (drone.airBaseParameters.isRemoteBinded()) {
                //取消绑定遥控器
                sendActionAircraftSnAPI(CommonActivation.activationMsg.HBS_SERIALNUM_AIRCRAFT_CANCERBIND_REMOTE.getValue(), drone.airBaseParameters.getActivationSN());
            }
        } else {
            // A record with an email already belongs to an account, so both banners stay hidden;
            // without one, the same lost check as above decides whether to ask the replace-service
            // check.
            if (!TextUtils.isEmpty(device.getEmail())) {
                mVBind.llBindNowDevice.setVisibility(GONE);
                mVBind.llBuyNowDevice.setVisibility(GONE);
            } else {
                if (device.getLosted() == 1) {
                    mVBind.llBindNowDevice.setVisibility(GONE);
                    mVBind.llBuyNowDevice.setVisibility(GONE);
                } else {
                    getCanReplaceService(action);
                }
            }

            // True for OQC or agent test accounts, which skip the automatic remote binding below.
            boolean checkAccountType = PreferencesUtils.getInstance().getBoolean("USER_TYPE_OQC_DEVICE", false) || PreferencesUtils.getInstance().getBoolean("USER_TYPE_AGENT_DEVICE", false);
            // Binds only when the aircraft is not yet bound and the server's remote serial equals
            // the control serial the aircraft reports. Example: a server remote serial R1 with
            // control serial R1 and an unbound aircraft sends the bind command; control serial R2
            // sends nothing.
            if (!checkAccountType//经销商测试账号
                    && !drone.airBaseParameters.isRemoteBinded()
                    && !TextUtils.isEmpty(device.getRemote().getRemote_sn())
                    && device.getRemote().getRemote_sn().equals(drone.airBaseParameters.getControlSN())) {
                sendActionAircraftSnAPI(CommonActivation.activationMsg.HBS_SERIALNUM_AIRCRAFT_BIND_REMOTE.getValue(), drone.airBaseParameters.getActivationSN());
            }
        }
        // Forbid sync applies only when the server record's serial is the aircraft's own. Example:
        // lost 1 and not forbidden sends forbid; lost 0 and forbidden sends cancel-forbid; states
        // that already agree send nothing.
        if (device != null && !TextUtils.isEmpty(device.getSerial_number())) {
            if (device.getSerial_number().equals(drone.airBaseParameters.getActivationSN())) {
                if (device.getLosted() == 0 && drone.airBaseParameters.isFlyforbid()) {
                    //取消禁飞
                    sendActionAircraftSnAPI(CommonActivation.activationMsg.HBS_ACTIVATION_SERIALNUM_CANCERFORBID.getValue(), drone.airBaseParameters.getActivationSN());
                } else if (device.getLosted() == 1 && !drone.airBaseParameters.isFlyforbid()) {
                    //禁飞
                    sendActionAircraftSnAPI(CommonActivation.activationMsg.HBS_ACTIVATION_SERIALNUM_FORBID.getValue(), drone.airBaseParameters.getActivationSN());
                }
            }
        } else {
            // With no serial on the server, any forbid and any remote binding on the aircraft are
            // removed, so once both commands take effect the aircraft is neither forbidden nor
            // bound.
            if (drone.airBaseParameters.isFlyforbid()) {
                //后台没有这个飞行器的激活记录 直接取消禁飞
                sendActionAircraftSnAPI(CommonActivation.activationMsg.HBS_ACTIVATION_SERIALNUM_CANCERFORBID.getValue(), drone.airBaseParameters.getActivationSN());
            }
            if (drone.airBaseParameters.isRemoteBinded()) {
                //取消绑定遥控器
                sendActionAircraftSnAPI(CommonActivation.activationMsg.HBS_SERIALNUM_AIRCRAFT_CANCERBIND_REMOTE.getValue(), drone.airBaseParameters.getActivationSN());
            }
        }
    }

    /**
     * One-button prompt shown once per fragment by onCanReplaceService. Confirm follows the same
     * account check as the binding dialog and opens BindRemoteControlDesActivity with the record
     * under AIRBEAN; cancel does nothing.
     */
    private void showBindDialog() {
        OneButTipsDialog dialog = new OneButTipsDialog(getContext(), getResources().
                getString(R.string.warm_tip), getResources().
                getString(R.string.please_bind_remote_control), getResources().
                getString(R.string.bind_now), getResources().
                getString(R.string.no_bind_now), 0);
        dialog.show(getContext());
        dialog.setClicklistener(new OneButTipsDialog.OnCommonClickListenerInterface() {
            @Override
            public void doConfirm() {
                if (isCustomerMode) {
                    gotoLogin();
                } else {
                    userInfo = PreferencesUtils.getInstance().getPrefUserInfo();
                    if (device != null && userInfo != null) {
                        if (!TextUtils.isEmpty(device.getEmail()) && !device.getEmail().equals(userInfo.getEmail())) {
                            showShortToast(getResources().getString(R.string.device_net_tip10));
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("AIRBEAN", device);
                            openActivity(BindRemoteControlDesActivity.class, bundle);
                        }
                    } else {
                        showShortToast(R.string.equ_text3);
                    }
                }

            }

            @Override
            public void doCancel() {
            }
        });
    }

    /**
     * 1代表禁飞
     * 2代表取消禁飞
     * 3代表绑定 & 4代表解绑
     */
    private void onSynAirService(int action) {
        // Schedules one retry of a command through a one-second Observable.timer: action 1 forbid,
        // 2 cancel-forbid, 3 bind, 4 unbind. Each call first increments that kind's counter; on
        // the eleventh call, pending timers of that kind are cleared and the counter reset to 0,
        // but only when some timer is pending. Example: ten unconfirmed AIR_NO_FLY replies
        // schedule ten sends, and the eleventh drops whatever is still queued. Observable.timer
        // emits on RxJava's computation scheduler, so the send runs off the main thread.
        switch (action) {
            case 1:
                if (++actionForbidCount > 10) {
                    if (null != actionForbid && actionForbid.size() > 0) {
                        actionForbid.clear();
                        actionForbidCount = 0;
                    }
                } else {
                    //禁飞
                    actionForbid.add(Observable.timer(1000, TimeUnit.MILLISECONDS).
                            subscribe(new Consumer<Long>() {
                                @Override
                                public void accept(Long aLong) {
                                    // The serial is read when the timer fires, not when it is
                                    // scheduled, so a serial change during the one-second wait is
                                    // picked up.
                                    sendActionAircraftSnAPI(CommonActivation.activationMsg.HBS_ACTIVATION_SERIALNUM_FORBID.getValue(), drone.airBaseParameters.getActivationSN());
                                }
                            }));
                }
                break;
            case 2:
                if (++actionCancerforbidCount > 10) {
                    if (null != actionCancerforbid && actionCancerforbid.size() > 0) {
                        actionCancerforbid.clear();
                        actionCancerforbidCount = 0;
                    }
                } else {
                    actionCancerforbid.add(Observable.timer(1000, TimeUnit.MILLISECONDS).
                            subscribe(new Consumer<Long>() {
                                @Override
                                public void accept(Long aLong) {
                                    sendActionAircraftSnAPI(CommonActivation.activationMsg.HBS_ACTIVATION_SERIALNUM_CANCERFORBID.getValue(), drone.airBaseParameters.getActivationSN());
                                }
                            }));
                }
                break;
            case 3:
                if (++aircraftBindRemoteCount > 10) {
                    if (null != aircraftBindRemote && aircraftBindRemote.size() > 0) {
                        aircraftBindRemote.clear();
                        aircraftBindRemoteCount = 0;
                    }
                } else {
                    //绑定设备
                    aircraftBindRemote.add(Observable.timer(1000, TimeUnit.MILLISECONDS).
                            subscribe(new Consumer<Long>() {
                                @Override
                                public void accept(Long aLong) {
                                    sendActionAircraftSnAPI(CommonActivation.activationMsg.HBS_SERIALNUM_AIRCRAFT_BIND_REMOTE.getValue(), drone.airBaseParameters.getActivationSN());
                                }
                            }));
                }
                break;
            case 4:
                if (++aircraftCancerRemoteCount > 10) {
                    if (null != aircraftCancerRemote && aircraftCancerRemote.size() > 0) {
                        aircraftCancerRemote.clear();
                        aircraftCancerRemoteCount = 0;
                    }
                } else {
                    //取消绑定设备
                    aircraftCancerRemote.add(Observable.timer(1000, TimeUnit.MILLISECONDS).
                            subscribe(new Consumer<Long>() {
                                @Override
                                public void accept(Long aLong) {
                                    sendActionAircraftSnAPI(CommonActivation.activationMsg.HBS_SERIALNUM_AIRCRAFT_CANCERBIND_REMOTE.getValue(), drone.airBaseParameters.getActivationSN());
                                }
                            }));
                }
                break;
            default:
                break;
        }
    }

    /**
     * 禁飞机逻辑管理
     */
    private void sendActionAircraftSnAPI(int action, String serialNumber) {
        // Logs which command is going out and forwards the same action integer and serial to
        // drone.sendMsgAPIH517A.activationAir; the switch only chooses the log line, and other
        // values are sent without one.
        switch (action) {
            case 4:
                LogX.e("sendActionAircraftSnAPI 发送飞行器禁用指令");
                break;
            case 5:
                LogX.e("sendActionAircraftSnAPI 发送取消飞行器禁用指令");
                break;
            case 7:
                LogX.e("sendActionAircraftSnAPI 发送绑定遥控器指令");
                break;
            case 8:
                LogX.e("sendActionAircraftSnAPI 取消解除遥控器绑定指令");
            default:
                break;
        }
        // The aircraft answers through the AIR_NO_FLY drone event, whose handler decides whether
        // to retry.
        drone.sendMsgAPIH517A.activationAir(action, serialNumber);
    }

    /**
     * Handles the replace-service check for the connected serial. Code 100 may fill device from
     * the aircraft and shows the remote-binding prompt once; 72 and 73 load carefree purchase data
     * when DevicInfoUtil allows it; 71 and 74 hide both banners; other codes change nothing. bean
     * must be non-null.
     */
    @Override
    public void onCanReplaceService(BaseResponseBean<String> bean, int action) {
        switch (bean.getCode()) {
            case 100://SN可以切换
                // Action 1 comes from the 998 path, where the server has no record, so one is
                // assembled locally from what the aircraft reports, with lost 0, no email and the
                // control serial as its remote.
                if (action == 1) {
                    if (device == null) {
                        device = new MyEquipment();
                    }
                    device.setName(drone.airBaseParameters.getModelName());
                    if (!TextUtils.isEmpty(drone.airBaseParameters.getActivationSN())) {
                        // Serial and sku are set only when the serial is longer than two
                        // characters; the sku is its first two characters. Example: serial
                        // "AB12345" gives sku "AB"; a two-character serial leaves both unset.
                        if (drone.airBaseParameters.getActivationSN().length() > 2) {
                            device.setSerial_number(drone.airBaseParameters.getActivationSN());
                            device.setSku(drone.airBaseParameters.getActivationSN().substring(0, 2));
                        }
                    }
                    device.setEmail("");
                    device.setSelect(true);
                    device.setLosted(0);
                    DeviceRemote deviceRemote = new DeviceRemote();
                    deviceRemote.setRemote_sn(drone.airBaseParameters.getControlSN());
                    deviceRemote.setDrone_sn(device.getSerial_number());
                    deviceRemote.setBind_time("0");
                    device.setRemote(deviceRemote);
                }
                mVBind.llBindNowDevice.setVisibility(GONE);
                // The flag is cleared before showing, so later responses in the same fragment skip
                // the prompt.
                if (isShowBindDialog) {
                    isShowBindDialog = false;
                    showBindDialog();
                }
                mVBind.llBuyNowDevice.setVisibility(GONE);
                break;
            case 72:
            case 73:
                mVBind.llBindNowDevice.setVisibility(GONE);
                // Fetches the can-buy data for the banner texts and, unless DataHolder says the
                // worry-free dialog was already offered, also runs the SamApi check that can show
                // it; when DevicInfoUtil refuses, the buy banner is hidden.
                if (DevicInfoUtil.INSTANCE.obtainDevicCareRefresh(context, drone.airBaseParameters.getActivationSN())) {
                    getCanBuyCarefree();
                    if (!DataHolder.getInstance().isNoShowBuyCarefree()) {
                        canBuyCarefree();
                    }
                } else {
                    mVBind.llBuyNowDevice.setVisibility(GONE);
                }
                break;
            case 71:
            case 74:
                mVBind.llBindNowDevice.setVisibility(GONE);
                mVBind.llBuyNowDevice.setVisibility(GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Presenter error path; the tag names the failed request. Device lookups hide both banners,
     * payment requests show the payment-failed toast, the service order shows the server message,
     * the can-buy check hides the buy banner and the event list hides its entry. Unknown tags only
     * stop the wait indicator.
     */
    @Override
    public void showMessage(String message, String tag) {
        showWait(false);
        if (tag.equals("getEquipmentDetails") || tag.equals("onCanReplaceService")) {
            mVBind.llBindNowDevice.setVisibility(GONE);
            mVBind.llBuyNowDevice.setVisibility(GONE);
        } else if (tag.equals("onWxappapiPay") || tag.equals("onCarefreeOrderDetails")) {
            showShortToast(getString(R.string.wechat_payment_failed));
        } else if (tag.equals("onCarefreeProductService")) {
            showShortToast(message);
        } else if (tag.equals("onCanBuyCarefree")) {
            mVBind.llBuyNowDevice.setVisibility(GONE);
        } else if (tag.equals("getPromotingEvent")) {
            mVBind.pllPromotingEvent.setVisibility(GONE);
        }
    }

    /**
     * Main-looper handler through which callbacks from other threads reach the UI. what 2 shows
     * text, 5 ends the register wait after the timeout, 7 opens the mall web view with the link
     * from getResult, 8 hides the wait overlay, 9 refreshes the user-type label, 11 starts WeChat
     * payment for a trial order, and 101 reopens the control screen.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 2:
                    // Empty or missing text shows nothing.
                    if (msg.obj != null && !msg.obj.toString().equals("")) {
                        showShortToast(msg.obj.toString());
                    }
                    break;
                case 5:
                    mVBind.alretraLandingWaitDialog.setVisibility(View.GONE);
                    // Both 5 and 7 stop the timer, so a mall link that arrives within six seconds
                    // cancels the pending timeout toast.
                    stopRegisterTime();
                    showShortToast(getResources().getString(R.string.alretra_501_setting_relay_timeout_notify));
                    break;
                case 7:
                    mVBind.alretraLandingWaitDialog.setVisibility(View.GONE);
                    stopRegisterTime();
                    String urlMall = msg.getData().getString("url");
                    String parametMall = msg.getData().getString("paramet");
                    Bundle b = new Bundle();
                    b.putString("one", "7");
                    b.putString("url", urlMall);
                    b.putString("paramet", parametMall);
                    LogX.e("urlMall:" + urlMall + "    ,parametMall:" + parametMall);
                    openActivity(AlretraUcenterWebviewActivity.class, b);
                    break;
                case 8://关闭等待菊花
                    mVBind.alretraLandingWaitDialog.setVisibility(View.GONE);
                    break;
                case 9://刷新界面用户类型状态
                    setUserType();
                    break;
                case 11:
                    // The trial order is passed as msg.obj by showPayExpDialog; type 3 marks it as
                    // a trial-order payment in onWxappapiPay.
                    TryOrderBean tryOrderBean = (TryOrderBean) msg.obj;
                    requestWxappapiPayUrl(tryOrderBean.getPayUrl(), 3);
                    break;
                case 101://重新跳转
                    // The page id from RESTART_CONTROL becomes the selected mode before the
                    // control screen is started.
                    if (msg.obj != null) {
                        drone.airBaseParameters.setAirSelectMode(msg.obj.toString());
                    }
                    // The wait indicator stays up for five seconds; then the submit button
                    // disabled by RESTART_CONTROL is enabled again and the control activity is
                    // started with the current mode.
                    getContext().runOnUiThread(() -> {
                        showWait(true);
                        new Handler(Looper.getMainLooper()).postDelayed(() -> {
                            showWait(false);
                            mVBind.alretraSelectSprinerSubmit.setEnabled(true);
                            StartActivityManager.getActivityManager().startControlActivity(getContext(), drone.airBaseParameters.getAirSelectMode(), false);
                        }, 5000);
                    });
                    break;
            }
        }
    };
    /**
     * Timer for the mall-link wait; startRegisterTimerTask posts mTimeRunnable after six seconds
     * and stopRegisterTime removes it.
     */
    private Handler mTimeHandler = new Handler(Looper.getMainLooper());
    /**
     * Goes through mHandler with what 5 rather than touching views, so the timeout and the mall
     * reply share one path.
     */
    private Runnable mTimeRunnable = () -> {
        Message msg = new Message();
        msg.what = 5;
        mHandler.sendMessage(msg);
    };

    /**
     * Reacts to drone and network events for as long as the listener registered in initView stays
     * registered; several cases only change the selection UI while isOnShow is true, and unlisted
     * event types do nothing.
     */
    @Override
    public void onDroneEvent(AlretraDroneInterfaces.DroneEventsType event, AlretraDrone drone, Object param) {
        switch (event) {
            // A pending request with a working network: logged-in users get a synchronized UCenter
            // login and the web view; others request a mall link on a new thread that passes this
            // fragment as the callback, with the wait overlay shown and a six-second timeout
            // started.
            case ALRETRA_EFFECTIVE_NETWORK:
                if (selectAlretraMore) {
                    if (loginSuccess) {
                        ucpreserter.loginUcsynlogin(app.getThreeBean().getUid(), app.getThreeBean().getUsername());
                        app.getThreeBean().setMallForum("mallForum");
                        Bundle b = new Bundle();
                        b.putString("one", "3");
                        openActivity(AlretraUcenterWebviewActivity.class, b);
                    } else {
                        app.getUcPreserter().requestDirectAccessMallLink(2);
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                app.getHttpThread().doPost(NewSelectModelsFragment.this);
                            }
                        }).start();
                        mVBind.alretraLandingWaitDialog.setVisibility(View.VISIBLE);
                        startRegisterTimerTask();
                    }
                    selectAlretraMore = false;
                }
                break;
            // A failed network check only toasts when a request was pending, but always hides the
            // wait overlay through message 8.
            case ALRETRA_INALID_NETWORK:
                if (selectAlretraMore) {
                    showShortToast(getString(R.string.alretra_person_user_no_network_notify));
                    selectAlretraMore = false;
                }
                Message _timeOutMsg = new Message();
                _timeOutMsg.what = 8;
                mHandler.sendMessage(_timeOutMsg);
                LogX.e("***********" + "ALRETRA_INALID_NETWORK" + "***********");
                break;
            case ALRETRA_TIME_OVER:
                LogX.e("***********" + "ALRETRA_TIME_OVER" + "***********" + param);
                break;
            case ALRETRA_TIME_TASK_TAG:
                LogX.e("***********" + "ALRETRA_TIME_TASK_TAG" + "***********" + param);
                break;
            case ALRETRA_HEARTBEAT:
                // Runs on each heartbeat until showAutoChoose turns heartBeat off, so matching is
                // retried until a known model name arrives.
                if (heartBeat) autoChooseProduct();
                break;
            case ALRETRA_CONNECTION_RELAY: //连接遥控
                // onceTime counts relay connections since the last relay disconnection; only the
                // first clears the DataHolder flag, so the worry-free dialog may be offered again
                // after a fresh relay connection.
                if (onceTime == 0) {
                    DataHolder.getInstance().setNoShowBuyCarefree(false);
                }
                onceTime++;
                if (isOnShow) {
                    // While visible, the relay version is requested first; until the relay reports
                    // a model name, the serial request below is not reached.
                    if (TextUtils.isEmpty(drone.relayHeartBeat.getH501m_modelName())) {
                        LogX.e("请求获取遥控器版本号");
                        drone.sendMsgAPIH517A.sendRequesRelayVersion();
                        return;
                    }
                    //  连接遥控器后如SN码为空
                    if (TextUtils.isEmpty(drone.airBaseParameters.getControlSN())) {
                        // With no control serial yet, the serial is requested at most once every
                        // two seconds.
                        if (Utils.isFastClick("remoteActivation", 2000)) {
                            return;
                        } else {
                            drone.sendMsgAPIH517A.remoteActivation(CommonActivation.activationMsg.HBS_ACTIVATION_SERIALNUM_GET.getValue(), "");
                        }
                    }
                }
                break;
            // Aircraft gone: the record, lookup gate, model name, banners, binding dialog, polling
            // and every pending command retry with its counter are reset, so the next aircraft
            // starts from scratch.
            case ALRETRA_AIR_DISCONNECTION:
                if (isOnShow) {
                    disAutoChoose();
                }
                device = null;
                isGetDevice = true;
                // 切换设备禁用取消等操作，考虑到飞行器未连接情况
                heartBeat = true;
                this.drone.airBaseParameters.setModelName("");
                mVBind.llBindNowDevice.setVisibility(GONE);
                mVBind.llBuyNowDevice.setVisibility(GONE);
                bindingAccountDialogDis();
                if (null != compositeDisposable && compositeDisposable.size() > 0) {
                    compositeDisposable.clear();
                }
                if (null != actionForbid && actionForbid.size() > 0) {
                    actionForbid.clear();
                }
                actionForbidCount = 0;
                if (null != actionCancerforbid && actionCancerforbid.size() > 0) {
                    actionCancerforbid.clear();
                }
                actionCancerforbidCount = 0;
                if (null != aircraftBindRemote && aircraftBindRemote.size() > 0) {
                    aircraftBindRemote.clear();
                }
                aircraftBindRemoteCount = 0;
                if (null != aircraftCancerRemote && aircraftCancerRemote.size() > 0) {
                    aircraftCancerRemote.clear();
                }
                aircraftCancerRemoteCount = 0;
                break;
            // Disables the submit button and hands the page id to message 101 after 200 ms; the
            // handler enables it again five seconds later.
            case RESTART_CONTROL: //收到通知确认跳转控制界面后
                mVBind.alretraSelectSprinerSubmit.setEnabled(false);
                String pageId = param.toString();
                Message _Msg = new Message();
                _Msg.obj = pageId;
                _Msg.what = 101;
                mHandler.sendMessageDelayed(_Msg, 200);
                break;
            case ALRETRA_RELAY_DISCONNECTION:
                // Relay gone: the connection count, heartbeat gate and auto-selected name reset;
                // the selection UI is unlocked only if the aircraft link is also down.
                onceTime = 0;
                heartBeat = true;
                autoAirName = "";
                if (isOnShow) {
                    if (!drone.airConnectionStatus.isAirConnection()) {
                        disAutoChoose();
                    }
                }
                this.drone.airBaseParameters.setModelName("");
                this.drone.relayHeartBeat.setH501m_modelName("");
                break;
            case OQC_TIP_INFO:
                Message tipsMsg = new Message();
                // Routed through mHandler so the label refresh in setUserType runs on the main
                // looper.
                tipsMsg.what = 9;
                mHandler.sendMessage(tipsMsg);
                break;
            case ERROR_PLAY:
                // param must be an Integer; negative values are ignored here and setCurView also
                // drops indexes past the last page.
                Integer pageid = (Integer) param;
                if (pageid >= 0) {
                    setCurView(pageid);
                }
                break;
            case AIR_NO_FLY://设置禁飞绑定遥控器
                // The aircraft reports the result of an activation command; each case compares the
                // wanted and actual state again and either schedules a retry or posts a sticky
                // SynAirBus and drops pending retries. Without a bean or a record the report is
                // ignored.
                AirFlyBindBean bean = (AirFlyBindBean) param;
                if (bean == null || device == null) return;
                switch (bean.getType()) {
                    case 4://禁飞
                        // Still lost and not forbidden means the forbid has not taken effect, so
                        // another attempt is queued. Example: lost 1 and forbid false calls
                        // onSynAirService(1); forbid true counts as success.
                        if (device.getLosted() == 1 && !drone.airBaseParameters.isFlyforbid()) {
                            LogX.e("sendActionAircraftSnAPI 申请禁飞指令发送次数：" + actionForbidCount);
                            onSynAirService(1);
                        } else {
                            LogX.e("sendActionAircraftSnAPI 申请禁飞成功");
                            RxBus.getDefault().postSticky(new SynAirBus());
                            if (null != actionForbid && actionForbid.size() > 0) {
                                actionForbid.clear();
                                actionForbidCount = 0;
                            }
                        }
                        break;
                    case 5://取消禁飞
                        // Mirror of the forbid case: the cancel is repeated while the record is
                        // not lost and the aircraft is still forbidden.
                        if (device.getLosted() == 0 && drone.airBaseParameters.isFlyforbid()) {
                            LogX.e("sendActionAircraftSnAPI 申请取消禁飞指令发送次数：" + actionCancerforbidCount);
                            onSynAirService(2);
                        } else {
                            LogX.e("sendActionAircraftSnAPI 申请取消禁飞成功");
                            RxBus.getDefault().postSticky(new SynAirBus());
                            if (null != actionCancerforbid && actionCancerforbid.size() > 0) {
                                actionCancerforbid.clear();
                                actionCancerforbidCount = 0;
                            }
                        }
                        break;
                    case 7://绑定遥控器
                        // Success when the aircraft reports bound or the server has no remote to
                        // bind; otherwise another bind is queued.
                        if (drone.airBaseParameters.isRemoteBinded() || device.getRemote() == null) {
                            LogX.e("sendActionAircraftSnAPI 申请绑定遥控器成功");
                            RxBus.getDefault().postSticky(new SynAirBus());
                            if (null != aircraftBindRemote && aircraftBindRemote.size() > 0) {
                                aircraftBindRemote.clear();
                                aircraftBindRemoteCount = 0;
                            }
                        } else {
                            LogX.e("sendActionAircraftSnAPI 申请绑定遥控器指令发送次数：" + aircraftBindRemoteCount);
                            //绑定遥控器
                            onSynAirService(3);
                        }
                        break;
                    case 8://取消绑定遥控器
                        // The unbind is repeated only while the aircraft is bound and the server
                        // has no remote; any other combination counts as done.
                        if (drone.airBaseParameters.isRemoteBinded() && device.getRemote() == null) {
                            LogX.e("sendActionAircraftSnAPI 申请解除绑定遥控器指令发送次数：" + aircraftCancerRemoteCount);
                            //取消绑定遥控器
                            onSynAirService(4);
                        } else {
                            LogX.e("sendActionAircraftSnAPI 申请解除绑定遥控器成功");
                            RxBus.getDefault().postSticky(new SynAirBus());
                            if (null != aircraftCancerRemote && aircraftCancerRemote.size() > 0) {
                                aircraftCancerRemote.clear();
                                aircraftCancerRemoteCount = 0;
                            }
                        }
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    /****
     * 是否在购买无忧换方案
     */
    private CanBuyCareFreeBean careFreeBean;

    /**
     * Handles the can-buy reply for the connected serial. Every branch leaves the buy banner
     * hidden; code 100 only prepares its texts and then loads the product. Example: data with no
     * last buy time sets the first-purchase tip and buy label, while a last buy time sets the
     * rebuy tip formatted with that time and the rebuy label. bean must be non-null.
     */
    @Override
    public void onCanBuyCarefree(BaseResponseBean<CarefreeBean> bean) {
        showWait(false);
        mBuyCarefreeResult = bean;
        if (mBuyCarefreeResult.getCode() == 100) {
            mVBind.llBuyNowDevice.setVisibility(GONE);
            if (mBuyCarefreeResult.getData() == null || TextUtils.isEmpty(bean.getData().getLastBuyTime())) {
                // Region selects between two first-purchase tip strings.
                if (Constants.isForeignTaiWan()) {
                    mVBind.tvBuyNowDeviceTip.setText(getString(R.string.devicemanager_buyNowTip1));
                } else {
                    mVBind.tvBuyNowDeviceTip.setText(getString(R.string.devicemanager_buyNowTip));
                }
                mVBind.tvBuyNowDevice.setText(getString(R.string.alretra_care_refresh4));
            } else {
                String lastTime = String.format(getString(R.string.devicemanager_reBuyTip), bean.getData().getLastBuyTime());
                mVBind.tvBuyNowDeviceTip.setText(lastTime);
                mVBind.tvBuyNowDevice.setText(getString(R.string.devicemanager_reBuyNow));
            }
            // The product fetch builds BuyExchangeDialog for the buy button.
            getCarefreeProductBySn();
        } else if (mBuyCarefreeResult.getCode() == 98) {
            mVBind.llBuyNowDevice.setVisibility(GONE);
        } else if (mBuyCarefreeResult.getCode() == 999) {
            mVBind.llBuyNowDevice.setVisibility(GONE);
        } else {
            mVBind.llBuyNowDevice.setVisibility(GONE);
        }
    }

    /**
     * Builds BuyExchangeDialog for the offered product when the reply code is 100 and carries
     * data; the dialog is shown later by the buy button. Choosing a product starts a type-1
     * service order; any other code or missing data leaves the previous dialog in place.
     */
    @Override
    public void onCarefreeProductBySn(BaseResponseBean<ProductBySku> bean) {
        if (bean.getCode() == 100) {
            if (bean.getData() == null) return;
            productBySku = bean.getData();
            buyExchangeDialog = new BuyExchangeDialog(getContext(), productBySku, new BuyExchangeDialog.SelectProductSkuListener() {
                @Override
                public void onSelectProductSku(ProductBySku data) {
                    showWait(true);
                    postCarefreeProductService(1);
                }

                @Override
                public void onBuyYet() {
                    // The first-purchase toast appears when the can-buy reply is missing, not 100,
                    // has no data or has no last buy time; a reply with a last buy time shows
                    // nothing.
                    if (mBuyCarefreeResult == null) {
                        if (Constants.isForeignTaiWan()) {
                            showShortToast(getString(R.string.alretra_care_refresh18));
                        } else {
                            showShortToast(getString(R.string.alretra_care_refresh5));
                        }
                        return;
                    }
                    if (mBuyCarefreeResult.getCode() == 100) {
                        if (mBuyCarefreeResult.getData() == null) {
                            if (Constants.isForeignTaiWan()) {
                                showShortToast(getString(R.string.alretra_care_refresh18));
                            } else {
                                showShortToast(getString(R.string.alretra_care_refresh5));
                            }
                        } else {
                            if (TextUtils.isEmpty(mBuyCarefreeResult.getData().getLastBuyTime())) {
                                if (Constants.isForeignTaiWan()) {
                                    showShortToast(getString(R.string.alretra_care_refresh18));
                                } else {
                                    showShortToast(getString(R.string.alretra_care_refresh5));
                                }
                            }
                        }
                    } else {
                        if (Constants.isForeignTaiWan()) {
                            showShortToast(getString(R.string.alretra_care_refresh18));
                        } else {
                            showShortToast(getString(R.string.alretra_care_refresh5));
                        }
                    }
                }
            });
        }
    }

    /**
     * Handles the service order for both flows: type 1 from the exchange dialog and type 2 from
     * the experience-machine dialog. Code 1 stores the order and opens the payment dialog with the
     * same type; any other code shows the message DeviceNetTipUtil gives for it.
     */
    @Override
    public void onCarefreeProductService(BaseResponseBean<OrderBean> bean, int type) {
        showWait(false);
        if (bean.getCode() == 1) {
            orderBean = bean.getData();
            //显示支付对话框
            showPayDialog(type);
        } else {
            showShortToast(DeviceNetTipUtil.INSTANCE.obtainProductServiceNetTip(getContext(), bean.getCode()));
        }
    }

    /**
     * Turns the order-details reply into a PayResultActivity launch. A paid order (code 100,
     * pay_status 1) goes as WX_PAY_TYPE 1 with the product; an unpaid order or a null reply goes
     * as net code 1; any other reply code is passed as the net code; all of these use pay type 1.
     */
    @Override
    public void onCarefreeOrderDetails(BaseResponseBean<OrderBean> orderBeanBaseResponseBean) {
        showWait(false);
        Intent intent = new Intent(getContext(), PayResultActivity.class);
        if (orderBeanBaseResponseBean != null) {
            if (100 == orderBeanBaseResponseBean.getCode()) {
                orderBean = orderBeanBaseResponseBean.getData();
                if (orderBean != null && orderBean.getPay_status() == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("WX_PAY_TYPE", 1);
                    bundle.putParcelable("WX_PAY_SKU", productBySku);
                    intent.putExtras(bundle);
                    if (registerActivity != null) {
                        registerActivity.launch(intent);
                    }
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("ALRETRA_NET_CODE", 1);
                    bundle.putInt("ALRETRA_PAY_TYPE", 1);
                    intent.putExtras(bundle);
                    if (registerActivity != null) {
                        registerActivity.launch(intent);
                    }
                }
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("ALRETRA_NET_CODE", orderBeanBaseResponseBean.getCode());
                bundle.putInt("ALRETRA_PAY_TYPE", 1);
                intent.putExtras(bundle);
                if (registerActivity != null) {
                    registerActivity.launch(intent);
                }
            }
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("ALRETRA_NET_CODE", 1);
            bundle.putInt("ALRETRA_PAY_TYPE", 1);
            intent.putExtras(bundle);
            if (registerActivity != null) {
                registerActivity.launch(intent);
            }
        }
    }

    /**
     * Asks the presenter for the stored order's details; orderBean must be non-null, and the reply
     * lands in onCarefreeOrderDetails.
     */
    private void getOrderDetails() {
        Map<String, String> params = new HashMap<>();
        params.put("orderid", orderBean.getOrderid());
        mPresenter.onCarefreeOrderDetails(params);
    }

    /**
     * Opens the cost dialog for orderBean unless one is already showing. USD orders go to a web
     * page chosen by region and close the dialogs; other currencies, or a missing currency, pay
     * through WeChat when the app is installed and supported. type is passed on so onWxappapiPay
     * knows the flow.
     */
    private void showPayDialog(int type) {
        if (payDialog != null && payDialog.isShowing()) return;
        payDialog = new PayCostDialog(getContext(), orderBean, 1, new PayCostDialog.PayCallBack() {
            @Override
            public void payCall(OrderBean orderBeans) {
                if (orderBeans != null) {
                    if (!TextUtils.isEmpty(orderBeans.getCurrency_type())) {
                        if (orderBeans.getCurrency_type().equals("usd")) {
                            Bundle bundle = new Bundle();
                            if (Constants.isForeignTaiWan()) {
                                bundle.putString("ALRETRA_COMM_WEB_URL", Constants.ALRETRA_REPLACE_SERVICE_TW_URL);
                            } else {
                                bundle.putString("ALRETRA_COMM_WEB_URL", Constants.ALRETRA_REPLACE_SERVICE_EN_URL);
                            }
                            openActivity(CommWebActivity.class, bundle);
                            dismissDialog();
                        } else {
                            if (Utils.isWxAppInstalledAndSupported(getContext(), wxapi)) {
                                requestWxappapiPayUrl(orderBeans.getPayUrl(), type);
                            } else {
                                showShortToast(R.string.wechat_client_not_installed);
                            }
                        }
                    } else {
                        if (Utils.isWxAppInstalledAndSupported(getContext(), wxapi)) {
                            requestWxappapiPayUrl(orderBeans.getPayUrl(), type);
                        } else {
                            showShortToast(R.string.wechat_client_not_installed);
                        }
                    }
                } else {
                    showShortToast(R.string.pay_failure);
                }
            }
        });
        payDialog.show();
    }

    /**
     * Cost dialog for a trial order. USD orders open the order's own pay URL in a web page titled
     * for order payment; other currencies, or none, hand the order to mHandler as message 11,
     * which requests the WeChat payment with type 3.
     */
    private void showPayExpDialog(TryOrderBean tryOrderBean) {
        if (payExpDialog != null && payExpDialog.isShowing()) return;
        payExpDialog = new PayExpAirDialog(getContext(), tryOrderBean, 1, new PayExpAirDialog.PayCallBack() {
            @Override
            public void payCall(TryOrderBean tryOrderBean) {
                if (tryOrderBean != null) {
                    if (!TextUtils.isEmpty(tryOrderBean.getCurrency())) {
                        if (tryOrderBean.getCurrency().equals("usd")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("ALRETRA_COMM_WEB_URL", tryOrderBean.getPayUrl());
                            bundle.putString("ALRETRA_COMM_WEB_TITLE", context.getString(R.string.order_payment));
                            openActivity(CommWebActivity.class, bundle);
                            dismissDialog();

                        } else {
                            if (Utils.isWxAppInstalledAndSupported(getContext(), wxapi)) {
                                Message msg = new Message();
                                msg.what = 11;
                                msg.obj = tryOrderBean;
                                mHandler.sendMessage(msg);
                            } else {
                                showShortToast(R.string.wechat_client_not_installed);
                            }
                        }
                    } else {
                        if (Utils.isWxAppInstalledAndSupported(getContext(), wxapi)) {
                            Message msg = new Message();
                            msg.what = 11;
                            msg.obj = tryOrderBean;
                            mHandler.sendMessage(msg);
                        } else {
                            showShortToast(R.string.wechat_client_not_installed);
                        }
                    }
                } else {
                    showShortToast(R.string.pay_failure);
                }
            }
        });
        payExpDialog.show();
    }

    /**
     * Handles the server's WeChat payment parameters. For each type, code 99 or a non-zero error
     * code opens PayResultActivity with that code and the type as pay type; error code 0 starts
     * the SDK request with type + 1 as WXTYPE. Example: type 2 with error 0 calls wxPayReq with 3,
     * which onNewIntent later maps to pay type 2. Types outside 1 to 3 are ignored.
     */
    @Override
    public void onWxappapiPay(BaseResponseBean<WPayBean> response, int type) {
        if (type == 1) {
            if (response.getCode() == 99) {
                dismissDialog();
                Intent intent = new Intent(getContext(), PayResultActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("ALRETRA_NET_CODE", response.getCode());
                bundle.putInt("ALRETRA_PAY_TYPE", 1);
                intent.putExtras(bundle);
                if (registerActivity != null) {
                    registerActivity.launch(intent);
                }
                return;
            }
            if (response.getErrorCode() == 0) {
                // The response data must be present whenever the error code is 0.
                wxPayReq(response.getResponseData().getApp_response(), 2);
            } else {
                dismissDialog();
                Intent intent = new Intent(getContext(), PayResultActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("ALRETRA_NET_CODE", response.getErrorCode());
                bundle.putInt("ALRETRA_PAY_TYPE", 1);
                intent.putExtras(bundle);
                if (registerActivity != null) {
                    registerActivity.launch(intent);
                }
            }
        } else if (type == 2) {
            if (response.getCode() == 99) {
                dismissDialog();
                Intent intent = new Intent(getContext(), PayResultActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("ALRETRA_NET_CODE", response.getCode());
                bundle.putInt("ALRETRA_PAY_TYPE", 2);
                intent.putExtras(bundle);
                if (registerActivity != null) {
                    registerActivity.launch(intent);
                }
                return;
            }
            if (response.getErrorCode() == 0) {
                wxPayReq(response.getResponseData().getApp_response(), 3);
            } else {
                dismissDialog();
                Intent intent = new Intent(getContext(), PayResultActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("ALRETRA_NET_CODE", response.getErrorCode());
                bundle.putInt("ALRETRA_PAY_TYPE", 2);
                intent.putExtras(bundle);
                if (registerActivity != null) {
                    registerActivity.launch(intent);
                }
            }
        } else if (type == 3) {
            if (response.getCode() == 99) {
                dismissDialog();
                Intent intent = new Intent(getContext(), PayResultActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("ALRETRA_NET_CODE", response.getCode());
                bundle.putInt("ALRETRA_PAY_TYPE", 3);
                intent.putExtras(bundle);
                if (registerActivity != null) {
                    registerActivity.launch(intent);
                }
                return;
            }
            if (response.getErrorCode() == 0) {
                wxPayReq(response.getResponseData().getApp_response(), 4);
            } else {
                dismissDialog();
                Intent intent = new Intent(getContext(), PayResultActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("ALRETRA_NET_CODE", response.getErrorCode());
                bundle.putInt("ALRETRA_PAY_TYPE", 3);
                intent.putExtras(bundle);
                if (registerActivity != null) {
                    registerActivity.launch(intent);
                }
            }
        }
    }

    /**
     * Takes the banner at currentPosition from the event list, moves the cursor on and measures
     * the image; the size callback then shows the dialog. A list no longer than the cursor shows
     * nothing, and eventBeans must be non-null.
     */
    @Override
    public void getPromotingEvent(PromotingEventBean eventBeans) {
        showWait(false);
        LogX.e("DevLog# getPromotingEvent: " + gson.toJson(eventBeans));
        // The size check keeps the cursor inside the list before any banner is read.
        if (eventBeans.getData() != null && eventBeans.getData().size() > currentPosition) {
            activitiesBeans = eventBeans.getData();
            bannerUrl = activitiesBeans.get(currentPosition).getUrl();
            bannerImg = activitiesBeans.get(currentPosition).getBannerImg();
            bannerId = activitiesBeans.get(currentPosition).getId();
            currentPosition++;
            GitImageOriginWidthAndHeight.getPicSize(bannerImg, onPicPromotionalActivitiesDialogListener);
        }
    }

    @Override
    public NewSelectModelsPresenterImpl initPresenter() {
        return new NewSelectModelsPresenterImpl(this);
    }

    /**
     * Runs the screen setup in a fixed order: WeChat API and mode flags first, then initView
     * (which sets app and drone), then page restore and device lookup, subscriptions, timers, the
     * event list and the result launcher.
     */
    @Override
    protected void initWidget() {
        // The same app id is registered again in wxPayReq just before each payment request.
        wxapi = WXAPIFactory.createWXAPI(getContext(), "YOUR_WX_APP_ID");
        isCustomerMode = PreferencesUtils.getInstance().getBoolean("IS_CUSTOMER_MODE", false);
        isDeveloperMode = PreferencesUtils.getInstance().getBoolean("DEVELOPER_MODE", false);
        isDeveloperTest = PreferencesUtils.getInstance().getBoolean("DEV_DEVELOPER_TESTER", false);
        // initView needs isDeveloperMode and isDeveloperTest already loaded.
        initView();
        Bundle bundle = getArguments();
        if (bundle != null) {
            bundle.getInt(ONE_INDEX);
        }
        app.getTestNetworkAvailable().testIsNetWork();
        // Registers page 1 with the shared button state; onDestroy removes it.
        drone.commonButtonStatus.addPageValue(1);
        initBar(mVBind.rlSselectModelsRoot);
        // Restores the last chosen page; setCurView ignores an index past the current pages.
        setCurView(PreferencesUtils.getInstance().getInt("LASTPRODUCTCHOOSE", 0));
        // With a connected aircraft and a serial the lookup runs at once; otherwise a two-second
        // poll waits for both.
        if (drone.airConnectionStatus.isAirConnection() && !TextUtils.isEmpty(drone.airBaseParameters.getActivationSN())) {
            LogX.e("DevLog# 如果飞行器已连接且SN码不为空 ");
            getBindDevice();
        } else {
            LogX.e("DevLog# 设备连接中的设备通知监听   开启定时器");
            obtainBindDevice();
        }

        // A sticky BindDeviceBus re-runs the same choice, so a bind finished elsewhere refreshes
        // the record.
        addSubscription(RxBus.getDefault().toObservableSticky(BindDeviceBus.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BindDeviceBus>() {
                    @Override
                    public void accept(BindDeviceBus bindDeviceBus) throws Exception {
                        if (drone.airConnectionStatus.isAirConnection() && !TextUtils.isEmpty(drone.airBaseParameters.getActivationSN())) {
                            LogX.e("DevLog# 如果飞行器已连接且SN码不为空 ");
                            getBindDevice();
                        } else {
                            LogX.e("DevLog# 设备连接中的设备通知监听   开启定时器");
                            obtainBindDevice();
                        }
                    }
                }));


        // Half a second after setup, while the fragment is still added and fly tips are enabled,
        // checkShowTips opens the tips page once per day.
        RxTimerUtil.timer("NewSelectModelsFragment_1", 500, new RxTimerUtil.IRxNext() {
            @Override
            public void doNext(long number) {
                if (isAdded() && PreferencesUtils.getInstance().getBoolean("NEED_FLY_TIPS", true))
                    checkShowTips();
            }
        });
        // Read once per setup from preferences.
        recentConnectDroneSn = PreferencesUtils.getInstance().getString("RECENT_CONNECT_DRONE_SN", "");
        getPromotingEvent();
        // Guests go to login, others to the web login that opens the event page.
        mVBind.pllPromotingEvent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PreferencesUtils.getInstance().getBoolean("IS_CUSTOMER_MODE", false)) {
                    gotoLogin();
                } else {
                    toPromotingEvent();
                }
            }
        });
        // Registered during setup so it exists before the fragment starts. Results carry
        // ALRETRA_NET_CODE, ALRETRA_PAY_TYPE and WX_PAY_TYPE from PayResultActivity.
        registerActivity = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent data = result.getData();
                int code = data.getIntExtra("ALRETRA_NET_CODE", -1);
                int payType = data.getIntExtra("ALRETRA_PAY_TYPE", 0);
                int wxType = data.getIntExtra("WX_PAY_TYPE", 0);
                // A WeChat success result without a net code is ignored. Example: WX_PAY_TYPE 1
                // with no net code reads as -1 and returns.
                if (wxType != 0) {
                    if (code < 0) {
                        return;
                    }
                }
                // For carefree payments, the first-purchase toast is shown when the can-buy reply
                // is missing, not 100, or shows no earlier purchase.
                if (payType == 1) {
                    if (mBuyCarefreeResult != null && mBuyCarefreeResult.getCode() == 100) {
                        if (mBuyCarefreeResult.getData() == null || (mBuyCarefreeResult.getData() != null && TextUtils.isEmpty(mBuyCarefreeResult.getData().getLastBuyTime()))) {
                            if (Constants.isForeignTaiWan()) {
                                showShortToast(R.string.alretra_care_refresh18);
                            } else {
                                showShortToast(R.string.alretra_care_refresh5);
                            }
                        }
                    } else {
                        if (Constants.isForeignTaiWan()) {
                            showShortToast(R.string.alretra_care_refresh18);
                        } else {
                            showShortToast(R.string.alretra_care_refresh5);
                        }
                    }
                }
            }
        });
    }

    /**
     * Closes the binding dialog if it is showing; called on disconnection and by the poll while
     * the aircraft is away.
     */
    private void bindingAccountDialogDis() {
        if (bindingAccountDialog != null && bindingAccountDialog.isShowing()) {
            bindingAccountDialog.dismiss();

        }
    }

    /**
     * Requires a network; without one the click does nothing.
     */
    private void toPromotingEvent() {
        if (ValidateHelper.isNetworkAvailable(AlretraDroneApplication.getInstance())) {
            promotingEventLoginRequest();
        }
    }

    /**
     * Web-login reply for the event page; views are touched inside runOnUiThread. Code 200 opens
     * the event page with the sync URLs from the reply; 417 shows the error, opens the welcome
     * screen and finishes the host; other codes show the error. A reply ApiResponse cannot parse
     * is dropped.
     */
    private AjaxCallBack<Object> promotingEventLoginCallBack = new AjaxCallBack<Object>() {
        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onSuccess(final Object t) {
            super.onSuccess(t);
            getContext().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Object object = ApiResponse.get(t.toString(), WebLoginResponse.class);
                    if (null == object) {
                        return;
                    }
                    WebLoginResponse response = (WebLoginResponse) object;
                    if (response.getCode() == 200) {
                        ArrayList<String> tongbuWebUrl = StringUtils.getTongbuWebUrl(response.getTongbu());
                        Bundle bundle = new Bundle();
                        bundle.putStringArrayList("synUrl", tongbuWebUrl);
                        bundle.putString("url", "https://after-sale.vendor.example/index/activity/index");
                        openActivity(NTWebInfoActivity.class, bundle);
                    } else {
                        showShortToast(response.getErrorMsg());
                        if (response.getCode() == 417) {
                            openActivity(WelcomeTwoActivity.class);
                            getContext().finish();
                        }
                    }
                }
            });
        }

        @Override
        public void onFailure(Throwable t, final int errorNo, String strMsg) {
            super.onFailure(t, errorNo, strMsg);
            getContext().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MyHttpUtils.showSysErrorMessage(getContext(), errorNo);
                }
            });
        }
    };

    /**
     * Signs in to the web side with the stored user name, country, the token encrypted by
     * RSAsecurity and the device id; with no stored user it goes to login.
     */
    private void promotingEventLoginRequest() {
        userInfo = PreferencesUtils.getInstance().getPrefUserInfo();
        if (userInfo == null) {
            gotoLogin();
        } else {
            HubApi.webLogin(userInfo.getUsername(),
                    PreferencesUtils.getInstance().getString("CURRENT_COUNTRY", ""),
                    RSAsecurity.INSTANCE.DESAndRSAEncrypt(userInfo.getToken()),
                    DeviceIdUtil.getDeviceId(getContext()),
                    promotingEventLoginCallBack);
        }
    }

    /**
     * Polls every two seconds on the main thread while there is no record and the gate is open.
     * Once the aircraft is connected and has a serial, the lookup runs and
     * compositeDisposable.clear() stops the poll; while the aircraft is away, each tick only
     * closes the binding dialog.
     */
    private void obtainBindDevice() {
        if (device == null && isGetDevice) {
            compositeDisposable.add(Observable.interval(2000, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) {
                            // Each tick rechecks both conditions because the aircraft may connect
                            // between ticks.
                            if (drone.airConnectionStatus.isAirConnection() && !TextUtils.isEmpty(drone.airBaseParameters.getActivationSN())) {
                                if (isGetDevice) {
                                    getBindDevice();
                                }
                                compositeDisposable.clear();
                            } else {
                                //如果飞行器断开连接，那么压根就没有必要去获取绑定设备信息
                                bindingAccountDialogDis();
                            }
                        }
                    }));
        }
    }

    /**
     * Posts the serial to the device lookup under the tag NSMF_BindDevice; failures hide both
     * banners and replies go to getEquipmentDetails on the UI thread.
     */
    private void getBindDevice() {
        LogX.e("DevLog# getBindDevice ");
        Map<String, String> params = new HashMap<>();
        params.put("sn", drone.airBaseParameters.getActivationSN());
        com.briverel.hubsanlib.basemvp.network.OkHttpUtil.getInstance().postBody("https://dl.vendor.example/index/api/getDroneBySn", params, "NSMF_BindDevice", new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                getContext().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showWait(false);
                        mVBind.llBindNowDevice.setVisibility(GONE);
                        mVBind.llBuyNowDevice.setVisibility(GONE);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The body is read on the OkHttp callback thread; a read failure leaves null,
                // which Gson turns into a null result that getEquipmentDetails treats as a network
                // error.
                String body;
                try {
                    body = response.body().string();
                } catch (Exception e) {
                    body = null;
                }
                final String res = body;
                getContext().runOnUiThread(() -> {
                    showWait(false);
                    try {
                        // Parsing runs inside try so malformed JSON hides the banners instead of
                        // throwing on the UI thread.
                        BaseResponseBean<MyEquipment> result = new Gson().fromJson(res, new TypeToken<BaseResponseBean<MyEquipment>>() {
                        }.getType());
                        getEquipmentDetails(result);
                    } catch (Exception e) {
                        LogX.e("DevLog# getBindDevice  Exception：  " + e.getMessage());
                        mVBind.llBindNowDevice.setVisibility(GONE);
                        mVBind.llBuyNowDevice.setVisibility(GONE);
                    }
                });
            }
        });
        // Cleared right after sending, before any reply, so the poll does not start a second
        // lookup.
        isGetDevice = false;
    }

    /**
     * Asks whether the serial can use the replace service and passes the reply with action to
     * onCanReplaceService; failures and unreadable replies hide both banners.
     */
    private void getCanReplaceService(final int action) {
        Map<String, String> params = new HashMap<>();
        params.put("sn", drone.airBaseParameters.getActivationSN());
        com.briverel.hubsanlib.basemvp.network.OkHttpUtil.getInstance().postBody("https://dl.vendor.example/index/api/canReplace", params, "NSMF_CanReplaceService", new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                getContext().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showWait(false);
                        mVBind.llBindNowDevice.setVisibility(GONE);
                        mVBind.llBuyNowDevice.setVisibility(GONE);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Here the body is read inside the UI-thread task, so the read also falls under
                // the try.
                getContext().runOnUiThread(() -> {
                    showWait(false);
                    try {
                        String res = response.body().string();
                        BaseResponseBean<String> result = new Gson().fromJson(res, new TypeToken<BaseResponseBean<String>>() {
                        }.getType());
                        onCanReplaceService(result, action);
                    } catch (Exception e) {
                        mVBind.llBindNowDevice.setVisibility(GONE);
                        mVBind.llBuyNowDevice.setVisibility(GONE);
                    }
                });
            }
        });
    }


    /**
     * Loads the carefree product for the serial and hands the reply to onCarefreeProductBySn;
     * parse errors are swallowed and only the wait indicator is stopped.
     */
    private void getCarefreeProductBySn() {
        Map<String, String> map = new HashMap<>();
        map.put("sn", drone.airBaseParameters.getActivationSN());
        com.briverel.hubsanlib.basemvp.network.OkHttpUtil.getInstance().postBody("https://carefree.vendor.example/index/api/getCarefreeProductBySn", map, "NSMF_CarefreeProductBySn", new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                getContext().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showWait(false);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                getContext().runOnUiThread(() -> {
                    showWait(false);
                    try {
                        String res = response.body().string();
                        BaseResponseBean<ProductBySku> result = new Gson().fromJson(res, new TypeToken<BaseResponseBean<ProductBySku>>() {
                        }.getType());
                        onCarefreeProductBySn(result);
                    } catch (Exception e) {

                    }
                });
            }
        });
    }

    /**
     * Loads the can-buy data for the serial into onCanBuyCarefree; a network failure hides the buy
     * banner and a parse error hides both.
     */
    private void getCanBuyCarefree() {
        Map<String, String> params = new HashMap<>();
        params.put("sn", drone.airBaseParameters.getActivationSN());
        com.briverel.hubsanlib.basemvp.network.OkHttpUtil.getInstance().postBody("https://carefree.vendor.example/index/api/canBuyCarefree", params, "NSMF_CanBuyCarefree", new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                getContext().runOnUiThread(() -> {
                    showWait(false);
                    mVBind.llBuyNowDevice.setVisibility(GONE);
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                getContext().runOnUiThread(() -> {
                    showWait(false);
                    try {
                        String res = response.body().string();
                        BaseResponseBean<CarefreeBean> result = new Gson().fromJson(res, new TypeToken<BaseResponseBean<CarefreeBean>>() {
                        }.getType());
                        onCanBuyCarefree(result);
                    } catch (Exception e) {
                        mVBind.llBindNowDevice.setVisibility(GONE);
                        mVBind.llBuyNowDevice.setVisibility(GONE);
                    }
                });
            }
        });
    }

    /**
     * SamApi reports back to onDataListener, which picks the can-buy branch by URL and may show
     * the worry-free dialog.
     */
    private void canBuyCarefree() {
        SamApi.canBuyCarefree(getContext(), onDataListener, drone.airBaseParameters.getActivationSN());
    }

    private void getPromotingEvent() {
       /*
        活动
         */
        Map<String, Object> map = new HashMap<>();
        // The event list request sends no parameters; the reply lands in getPromotingEvent.
        mPresenter.getPromotingEvent(map);
    }

    /**
     * Builds the form for a service order: account email, serial, json=1 and a currency chosen by
     * region. userInfo must be present, and type is echoed back in onCarefreeProductService.
     */
    private void postCarefreeProductService(int type) {
        userInfo = PreferencesUtils.getInstance().getPrefUserInfo();
        FormBodys.Builder builder = new FormBodys.Builder();
        builder.add("email", userInfo.getEmail());
        builder.add("serial_number", drone.airBaseParameters.getActivationSN());
        builder.add("json", 1);
        if (Constants.isForeignDomestic()) {
            builder.add("currency_type", "cny");
        } else {
            builder.add("currency_type", "usd");
        }
        mPresenter.onCarefreeProductService(builder.build(), type);
    }

    private void requestWxappapiPayUrl(String url, int type) {
        Map<String, Object> map = new HashMap<>();
        // Sends the order's pay URL to the presenter with empty parameters; type comes back in
        // onWxappapiPay.
        mPresenter.onWxappapiPay(url, map, type);
    }

    /**
     * Shows the account-type label only when OQC_TIP_INFO_SERVICE is set. OQC sets the label and
     * shows the detection button, agent replaces the label, and test and Live are appended with
     * "/". Example: OQC plus test plus Live gives the OQC, test and Live texts joined by "/"; OQC
     * plus agent shows only the agent text while the detection button stays visible.
     */
    public void setUserType() {
        if (PreferencesUtils.getInstance().getBoolean("OQC_TIP_INFO_SERVICE", false)) {
            mVBind.userType.setVisibility(VISIBLE);
            String typeName = "";
            boolean factorytest = PreferencesUtils.getInstance().getBoolean("USER_TYPE_OQC_DEVICE", false);
            if (factorytest) {
                typeName = getString(R.string.device_OQC);
                mVBind.tvOQCDetect.setVisibility(VISIBLE);
            }
            if (PreferencesUtils.getInstance().getBoolean("USER_TYPE_AGENT_DEVICE", false)) {
                typeName = getString(R.string.agent_device);
            }
            if (PreferencesUtils.getInstance().getBoolean("USER_TYPE_TEST_DEVICE", false)) {
                if (!TextUtils.isEmpty(typeName)) {
                    typeName = typeName + "/" + getString(R.string.device_factorytest);
                } else {
                    typeName = getString(R.string.device_factorytest);
                }
            }
            boolean isFaeroCheck = PreferencesUtils.getInstance().getBoolean("USER_TYPE_LIVE_DEVICE", false);
            if (isFaeroCheck) {
                if (!TextUtils.isEmpty(typeName)) {
                    typeName = typeName + "/" + "Live";
                } else {
                    typeName = "Live";
                }
            }
            mVBind.userType.setText(typeName);
        } else {
            //普通用户不显示
            mVBind.tvOQCDetect.setVisibility(View.GONE);
            mVBind.userType.setVisibility(View.GONE);
        }
    }

    /**
     * The cast throws when the host does not implement OnExitAppListener.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onExitAppListener = (OnExitAppListener) context;
    }

    /**
     * The Activity overload assigns the listener only below API 23.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            onExitAppListener = (OnExitAppListener) activity;
        }
    }

    /**
     * Loads the application, drone, images, names and fonts, wires the click listeners and builds
     * the pager; entry 0 is shown first, so the name array must not be empty. It also registers
     * this fragment for drone events, which onDestroy undoes.
     */
    public void initView() {
        //加载图像等
        app = (AlretraDroneApplication) AlretraApplication.getApplication();
        drone = app.drone;
        pics = AirImage.optAirNameGetNewMainImage(getContext(), getResources().getBoolean(R.bool.portrait_only), isDeveloperMode || isDeveloperTest);
        productName = AirName.optGetAirNameArray(getContext(), isDeveloperMode || isDeveloperTest);
        mVBind.alretraSelectSprinerSubmit.setTypeface(Typeface.createFromAsset(Objects.requireNonNull(getContext()).getAssets(), "fonts/lan_ting_hei_jian.TTF"));
        mVBind.airName.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/DIN-Regular_0.otf"));
        //试飞员
        userInfo = PreferencesUtils.getInstance().getPrefUserInfo();
        // The one account email checked here hides the flight-record entry.
        if (userInfo != null && "tester@mail.example".equals(userInfo.getEmail())) {
            mVBind.alretraRecordEnter.setVisibility(GONE);
        }
        mVBind.alretraDots.setVisibility(View.VISIBLE);
        dotsControl = new DotsControl(getContext(), mVBind.alretraDots, pics.length);
        mVBind.alretraSelectSprinerSubmit.setOnClickListener(mOnClickListener);
        mVBind.airName.setOnClickListener(mOnClickListener);
        mVBind.airNameBt.setOnClickListener(mOnClickListener);
        mVBind.alretraLandingWaitDialog.setOnClickListener(mOnClickListener);
        mVBind.headImage.setOnClickListener(mOnClickListener);
        mVBind.tvBindNowDevice.setOnClickListener(mOnClickListener);
        mVBind.tvBuyNowDevice.setOnClickListener(mOnClickListener);
        mVBind.tvOQCDetect.setOnClickListener(mOnClickListener);
        mVBind.alretraRecordEnter.setOnClickListener(onClickListener);
        //获取需要的机型列表
        for (int i = 0; i < productName.length; i++) {
            mListType.add(productName[i]);
        }
        String nameAir = mListType.get(0);
        mVBind.airName.setText(nameAir);
        drone.airBaseParameters.setAirSelectModeName(nameAir);
        selectItemId = 0;
        initViewPage();
        drone.events.addDroneListener(this);
        // Tells other listeners to close any equipment dialog when this screen opens.
        drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_CLOSE_EQUIMENT_DIALOG, CommonNotify.DEFAUL);
        ucpreserter = new UcPreserter();
    }

    /**
     * Reacts only to the flight-record entry, with AntiShake blocking repeats. showAutoChoose also
     * puts it on the untouch overlay, where the id does not match, so taps on the overlay are
     * consumed and do nothing.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.alretraRecordEnter) {
                if (AntiShake.check(v.getId())) return;
                selectDialog();
            }
        }
    };


    /**
     * One top-aligned ImageView per bitmap; the pager and the names share the same page order.
     */
    private void initViewPage() {
        views = new ArrayList<>();
        int listsize = pics.length;
        for (int i = 0; i < listsize; i++) {
            ImageView iv = new ImageView(getContext());
            iv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            iv.setScaleType(ImageView.ScaleType.FIT_START);
            iv.setImageBitmap(pics[i]);
            views.add(iv);
        }
        vpAdapter = new ViewPagerAdapter(views);
        mVBind.viewPager.setAdapter(vpAdapter);
        // The offscreen limit equals the page count, so every page stays loaded and no ImageView
        // is rebuilt while swiping.
        mVBind.viewPager.setOffscreenPageLimit(views.size());
        mVBind.viewPager.addOnPageChangeListener(this);
    }

    /**
     * Handles the screen's buttons after an AntiShake check and a map-type reset. Name taps open
     * the product picker, the overlay hides the wait indicator, submit needs the user agreement
     * and then posts UpdateAppBus, bind and buy go to login for guests, and OQC asks SamApi
     * whether the OQC user is logged in.
     */
    public View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (AntiShake.check(v.getId())) return;
            selectGoogleMapReset();
            switch (v.getId()) {
                // Both name views open the product picker with a bottom-up transition.
                case com.exo.flyblackhawk.R.id.airName:
                case R.id.airNameBt:
                    openActivity(ProductSelectDialogActivity.class);
                    getContext().overridePendingTransition(R.anim.activity_bottom_top_in, 0);
                    break;
                case R.id.alretraLandingWaitDialog:
                    mVBind.alretraLandingWaitDialog.setVisibility(View.GONE);
                    break;
                case R.id.alretra_select_spriner_submit:
                    // Without the agreement, the first-run agreement page opens with type 1 and
                    // submit stops there.
                    boolean isAgree = PreferencesUtils.getInstance().getBoolean("IS_AGREE_USE_AGREEMENT", false);
                    //若新安装首次运行APP或用户未同意软件使用协议
                    if (!isAgree) {
                        Bundle b = new Bundle();
                        b.putInt("type", 1);
                        openActivity(FirstOpenAppActivity.class, b);
                        return;
                    }
                    // The receiver gets 2, the page index and the shown name.
                    RxBus.getDefault().postSticky(new UpdateAppBus(2, selectItemId, mVBind.airName.getText().toString()));
                    break;
                case R.id.tvBindNowDevice: //绑定设备
                    if (isCustomerMode) {
                        gotoLogin();
                    } else {
                        userInfo = PreferencesUtils.getInstance().getPrefUserInfo();
                        // Bind uses the same account rule as the dialogs: a record carrying
                        // another account's email is refused.
                        if (device != null && userInfo != null) {
                            if (!TextUtils.isEmpty(device.getEmail()) && !device.getEmail().equals(userInfo.getEmail())) {
                                showShortToast(getResources().getString(R.string.device_net_tip10));
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("AIRBEAN", device);
                                openActivity(BindRemoteControlDesActivity.class, bundle);
                            }
                        } else {
                            showShortToast(R.string.equ_text3);
                        }
                    }
                    break;
                case R.id.tvBuyNowDevice: //购买设备
                    if (isCustomerMode) {
                        gotoLogin();
                    } else {
                        // Reuses the dialog once built; otherwise the product fetch builds it, and
                        // a later press shows it.
                        if (buyExchangeDialog != null) {
                            buyExchangeDialog.show();
                        } else {
                            getCarefreeProductBySn();
                        }
                    }
                    break;
                case R.id.tvOQCDetect: //OQC检测
                    // The reply is routed by URL in onDataListener.
                    SamApi.OQCIsLogin(getContext(), onDataListener);
                    break;
            }
        }
    };

    /**
     * Routes SamApi replies by URL. OQC and dealer login checks store the returned token and open
     * the detection or registration page on code 1, the login page otherwise. The can-buy check
     * shows the worry-free dialog from a code-100 reply with an activity when
     * Constants.isForeign() is true, and records that in DataHolder. Only JSONException is caught.
     */
    public OkHttpUtil.OnDataListener onDataListener = new OkHttpUtil.OnDataListener() {
        @Override
        public void onResponse(String url, String result, Headers headers, Response response) {
            try {
                if (url.contains("https://after-sale.vendor.example/index/oqc_login/isLogin.html")) {
                    // 响应含登录令牌，不写入日志
                    LogX.e("判断OQC用户是否登陆");
                    if (new JSONObject(result).getInt("code") == 1) {
                        // The token is stored under OQC_Token for the detection page to use.
                        OQCIsLoginBean bean = gson.fromJson(result, OQCIsLoginBean.class);
                        PreferencesUtils.getInstance().putString("OQC_Token", bean.getData().getToken());
                        openActivity(OQCDetectActivity.class);
                    } else {
                        openActivity(OQCUserLoginActivity.class);
                    }
                } else if (url.contains("https://carefree.vendor.example/index/api/canBuyCarefree")) {
                    LogX.e("获取无忧换购买详情: " + result);
                    if (new JSONObject(result).getInt("code") == 100) {
                        // Only a code-100 reply is parsed; the banner is measured first and the
                        // dialog shown once the size is known.
                        careFreeBean = gson.fromJson(result, CanBuyCareFreeBean.class);
                        if (careFreeBean.getOther() != null
                                && careFreeBean.getOther().getActivity() != null
                                && Constants.isForeign()) {
                            GitImageOriginWidthAndHeight.getPicSize(careFreeBean.getOther().getActivity_banner(), onPicWorryFreeExchangeDialogListener);
                            DataHolder.getInstance().setNoShowBuyCarefree(true);
                        }
                    }
                } else if (url.contains("https://after-sale-distributor.vendor.example/index/login/isLogin.html")) {
                    // 响应含登录令牌，不写入日志
                    LogX.e("判断销售渠道登记是否登录");
                    if (new JSONObject(result).getInt("code") == 1) {
                        OQCIsLoginBean bean = gson.fromJson(result, OQCIsLoginBean.class);
                        PreferencesUtils.getInstance().putString("SALES_CHANNEL_REGISTRATION_TOKEN", bean.getData().getToken());
                        openActivity(DealerRegistrationActivity.class);
                    } else {
                        openActivity(DealerRegistrationLoginActivity.class);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(String url, String msg) {
            // Any failed SamApi call shows the same network toast.
            app.getToastUtil().showToast(R.string.net_error_tip);
        }
    };

    /**
     * Puts map type 0 back into preferences before each button action.
     */
    private void selectGoogleMapReset() {
        PreferencesUtils.getInstance().putInt("CURRENT_MAP_TYPE_STATU", 0);
    }

    /**
     * Moves the pager without animation; out-of-range indexes are ignored, and the page listener
     * updates name, mode and dots.
     */
    public void setCurView(int position) {
        if (position < 0 || position >= pics.length) {
            return;
        }
        mVBind.viewPager.setCurrentItem(position, false);
    }

    /**
     * Stores the index and moves the dot.
     */
    private void setCurDot(int positon) {
        currentIndex = positon;
        dotsControl.selectPage(positon);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Updates the name, saved page, selected mode and dot for a new page. Indexes 0 to 6 each set
     * their own mode string; a higher index keeps the previous mode but still stores name and
     * index. Pages past the end of mListType are ignored entirely.
     */
    @Override
    public void onPageSelected(int position) {
        if (mListType.size() <= position) {
            return;
        }
        String modelName = mListType.get(position);
        mVBind.airName.setText(modelName);
        PreferencesUtils.getInstance().putInt("LASTPRODUCTCHOOSE", position);
        switch (position) {
            case 0:
                drone.airBaseParameters.setAirSelectMode("H817D");
                break;
            case 1:
                drone.airBaseParameters.setAirSelectMode("H817CY");
                break;
            case 2:
                drone.airBaseParameters.setAirSelectMode("H817C9");
                break;
            case 3:
                drone.airBaseParameters.setAirSelectMode("H717CK");
                break;
            case 4:
                drone.airBaseParameters.setAirSelectMode("H717D");
                break;
            case 5:
                drone.airBaseParameters.setAirSelectMode("H717DR");
                break;
            case 6:
                drone.airBaseParameters.setAirSelectMode("H817DR");
                break;
            default:
                break;
        }
        drone.airBaseParameters.setAirSelectModeName(modelName);
        selectItemId = position;
        setCurDot(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Host callback type, assigned in onAttach.
     */
    public interface OnExitAppListener {
        void doExitApp();
    }

    @Override
    public void showErrorView(String errorMsg) {

    }

    /**
     * Undoes setup: drone listener, location, page value, and the static WeChat markers, set to -1
     * so a later onResume does not replay an old payment result. Bitmaps are recycled one by one,
     * then the launcher is unregistered.
     */
    @Override
    public void onDestroy() {
        isOnShow = false;
        drone.events.removeDroneListener(this);
        drone.gpsManager.closeLocation();
        drone.commonButtonStatus.deletePageValue(1);
        WXPayEntryActivity.WXYUANSHENGPEI = -1;
        WXPayEntryActivity.WXTYPE = -1;
        if (pics != null) {
            if (pics.length > 0) {
                for (int i = 0; i < pics.length; i++) {
                    // recycle frees each bitmap's pixels, and the slot is set to null so no later
                    // code sees a recycled bitmap.
                    pics[i].recycle();
                    pics[i] = null;
                    System.gc();
                }
            }
            pics.clone();
        }
        if (registerActivity != null) {
            // After unregistering, the launcher must not be launched again.
            registerActivity.unregister();
        }
        super.onDestroy();
    }

    /**
     * Records type in the static WXTYPE so the result can be matched later, then builds the SDK
     * request from the server's partner id, prepay id, package, nonce, timestamp and sign,
     * registers the app and sends it.
     */
    void wxPayReq(PayBean payBean, int type) {
        WXPayEntryActivity.WXTYPE = type;
        PayReq req = new PayReq();
        req.appId = "YOUR_WX_APP_ID";
        req.partnerId = payBean.getPartnerid();
        req.prepayId = payBean.getPrepayid();
        req.packageValue = payBean.getWx_package();
        req.nonceStr = payBean.getNoncestr();
        req.timeStamp = payBean.getTimestamp();
        req.sign = payBean.getSign();
        wxapi.registerApp("YOUR_WX_APP_ID");
        wxapi.sendReq(req);
    }

    /**
     * Reads the payment outcome from WX_PAY_TYPE. 0 and 1 become net codes, with pay type 2 when
     * the last request had WXTYPE 3 or 4 and 1 otherwise; 2 opens the success page with the
     * product. Missing or other values only close the payment dialogs.
     */
    public void onNewIntent(Intent intent) {
        if (getContext() == null) return;
        int wxType = intent.getIntExtra("WX_PAY_TYPE", -1);
        dismissDialog();
        Intent errIntent = new Intent(getContext(), PayResultActivity.class);
        Bundle bundle = new Bundle();
        switch (wxType) {
            case 0:
                bundle.putInt("ALRETRA_NET_CODE", 0);
                // WXTYPE 3 and 4 come from types 2 and 3 in onWxappapiPay, the experience-machine
                // flows, and both are reported as pay type 2.
                if (WXPayEntryActivity.WXTYPE == 3 || WXPayEntryActivity.WXTYPE == 4) {
                    bundle.putInt("ALRETRA_PAY_TYPE", 2);
                } else {
                    bundle.putInt("ALRETRA_PAY_TYPE", 1);
                }
                errIntent.putExtras(bundle);
                if (registerActivity != null) {
                    registerActivity.launch(errIntent);
                }
                break;
            case 1:
                bundle.putInt("ALRETRA_NET_CODE", 1);
                if (WXPayEntryActivity.WXTYPE == 3 || WXPayEntryActivity.WXTYPE == 4) {
                    bundle.putInt("ALRETRA_PAY_TYPE", 2);
                } else {
                    bundle.putInt("ALRETRA_PAY_TYPE", 1);
                }
                errIntent.putExtras(bundle);
                if (registerActivity != null) {
                    registerActivity.launch(errIntent);
                }
                break;
            case 2:
                bundle.putInt("WX_PAY_TYPE", 1);
                bundle.putParcelable("WX_PAY_SKU", productBySku);
                errIntent.putExtras(bundle);
                if (registerActivity != null) {
                    registerActivity.launch(errIntent);
                }
                break;
        }
    }

    /**
     * Closes each payment dialog that has been built; a dialog that was never created is skipped.
     */
    private void dismissDialog() {
        if (payDialog != null) {
            payDialog.dismiss();
        }
        if (payExpDialog != null) {
            payExpDialog.dismiss();
        }
        if (buyExchangeDialog != null) {
            buyExchangeDialog.dismiss();
        }

    }

    /**
     * True between onResume and onPause or onStop; relay and aircraft events only change the
     * selection UI while it is set.
     */
    boolean isOnShow = false;

    /**
     * Refreshes the account label and guest flag. When the OSUtils vendor check returns true, the
     * payment result is read from the static WXYUANSHENGPEI with the same mapping as onNewIntent:
     * 0 and 1 become net codes, 2 opens the success page, and other values launch nothing after
     * the dialogs close.
     */
    @Override
    public void onResume() {
        super.onResume();
        setUserType();
        isOnShow = true;
        isCustomerMode = PreferencesUtils.getInstance().getBoolean(
                "IS_CUSTOMER_MODE", false);
        app.mTrackUtil.set117ProAirName("");
        if (OSUtils.isOppo()) {
            dismissDialog();
            Intent errIntent = new Intent(getContext(), PayResultActivity.class);
            Bundle bundle = new Bundle();
            switch (WXPayEntryActivity.WXYUANSHENGPEI) {
                case 0:
                    bundle.putInt("ALRETRA_NET_CODE", 0);
                    if (WXPayEntryActivity.WXTYPE == 3 || WXPayEntryActivity.WXTYPE == 4) {
                        bundle.putInt("ALRETRA_PAY_TYPE", 2);
                    } else {
                        bundle.putInt("ALRETRA_PAY_TYPE", 1);
                    }
                    errIntent.putExtras(bundle);
                    if (registerActivity != null) {
                        registerActivity.launch(errIntent);
                    }
                    break;
                case 1:
                    bundle.putInt("ALRETRA_NET_CODE", 1);
                    if (WXPayEntryActivity.WXTYPE == 3 || WXPayEntryActivity.WXTYPE == 4) {
                        bundle.putInt("ALRETRA_PAY_TYPE", 2);
                    } else {
                        bundle.putInt("ALRETRA_PAY_TYPE", 1);
                    }
                    errIntent.putExtras(bundle);
                    if (registerActivity != null) {
                        registerActivity.launch(errIntent);
                    }
                    break;
                case 2:
                    bundle.putInt("WX_PAY_TYPE", 1);
                    bundle.putParcelable("WX_PAY_SKU", productBySku);
                    errIntent.putExtras(bundle);
                    if (registerActivity != null) {
                        registerActivity.launch(errIntent);
                    }
                    break;
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        isOnShow = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        isOnShow = false;
        // Cancels an unfinished getProductBySn request by its tag before the screen is left.
        com.briverel.hubsanlib.basemvp.network.OkHttpUtil.getInstance().cancelRequest("NSMF_ProductBySn");
        //关闭相关Diglog
        onPauseActivity();
    }

    /**
     * Closes the experience-machine and balance dialogs; getProductBySn also calls it before a new
     * request.
     */
    public void onPauseActivity() {
        //关闭相关Diglog
        if (null != buyExperienceMachineDialog && buyExperienceMachineDialog.isShowing()) {
            buyExperienceMachineDialog.dismiss();
        }
        if (null != buyPaymentBalanceDialog && buyPaymentBalanceDialog.isShowing()) {
            buyPaymentBalanceDialog.dismiss();
        }
    }

    /**
     * Shows the top-right popup menu with flight record, shopping, map and dealer registration;
     * guests are sent to login from the first three. Size comes from screen sizes saved in
     * preferences: y is 2.5% of height, height 23%, width 60% on portrait-only builds and 50%
     * otherwise. Example: 2400 by 1080 portrait gives y 60, height 552, width 648.
     */
    private void selectDialog() {
        Dialog dialog = new Dialog(getContext(), R.style.home_Dialog);
        MainRightPopBinding binding = MainRightPopBinding.inflate(getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.TOP | Gravity.RIGHT);
        dialog.setCanceledOnTouchOutside(true);
        binding.toFlyRecord.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/lan_ting_hei_jian.TTF"));
        binding.toShopping.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/lan_ting_hei_jian.TTF"));
        binding.elbetro.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/lan_ting_hei_jian.TTF"));
        binding.salesChannelRegistration.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/lan_ting_hei_jian.TTF"));

        binding.closePop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        //跳转飞行记录
        binding.toFlyRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCustomerMode) {
                    gotoLogin();
                } else {
                    openActivity(RecordActivity.class);
                }
                dialog.dismiss();
            }
        });
        //跳转商城
        binding.toShopping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCustomerMode) {
                    gotoLogin();
                } else {
                    toShopping();
                }
                dialog.dismiss();

            }
        });

        //Find Plane
        binding.elbetro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCustomerMode) {
                    gotoLogin();
                } else {
                    toElbeTro();
                }
                dialog.dismiss();
            }
        });
        //经销商渠道注册
        binding.salesChannelRegistration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SamApi.salesChannelRegistrationIsLogin(getActivity(), onDataListener);
                dialog.dismiss();
            }
        });

        // Dealer registration is visible only to OQC and agent accounts.
        Boolean isOQCUser = PreferencesUtils.getInstance().getBoolean("USER_TYPE_OQC_DEVICE", false) ||
                PreferencesUtils.getInstance().getBoolean("USER_TYPE_AGENT_DEVICE", false);
        if (isOQCUser) {
            binding.salesChannelRegistration.setVisibility(VISIBLE);
        } else {
            binding.salesChannelRegistration.setVisibility(GONE);
        }
        int screenHeight = PreferencesUtils.getInstance().getInt(Constants.SCREEN_HEIGHT, 0);
        int screenWidth = PreferencesUtils.getInstance().getInt(Constants.SCREEN_WIDTH, 0);
        // Stored screen sizes of 0 give a zero-sized popup.
        lp.y = (int) (0.025 * screenHeight);
        //Portrait and Landscape
        if (getResources().getBoolean(R.bool.portrait_only)) {
            // R.bool.portrait_only selects the wider popup.
            lp.width = (int) (0.6 * screenWidth);
        } else {
            lp.width = (int) (0.5 * screenWidth);
        }
        lp.height = (int) (0.23 * screenHeight);
        dialogWindow.setAttributes(lp);
        dialogWindow.setWindowAnimations(R.style.main_pop_anim);
        dialog.show();
    }

    /**
     * Asks for location permission; when granted, starts location updates and opens the map
     * screen, otherwise offers the settings dialog.
     */
    private void toElbeTro() {
        PermissionReq.with(this)
                .permissions(locationPermissions)
                .result(new ResultListener() {
                    @Override
                    public void onGranted() {
                        super.onGranted();
                        //开启定位
                        drone.gpsManager.openLocation();
                        openActivity(GGBasicMapActivity.class);
                    }

                    @Override
                    public void onDenied() {
                        PermissionUtil.showGoSetDialog(getContext(), 1);
                    }
                }).request();
    }

    /**
     * Needs a network, and a second tap within one second is ignored.
     */
    private void toShopping() {
        if (ValidateHelper.isNetworkAvailable(AlretraDroneApplication.getInstance())) {
            if (!Utils.isFastClick("toShopping", 1000)) {
                webLoginRequest();
            }
        }
    }

    /***
     * Ucenter List Server Response Data (Login && register)
     */
    @Override
    public void getResult(String response) {
        // UCenter reply for the mall link. Codes 209, 210 and 211 store the API version, mall URL
        // and language, then build the mall parameters and send message 7 with both; any other
        // non-zero code sends its processed text as message 2. Code 0, a null bean and parse
        // errors do nothing. Both paths go through mHandler so the UI changes happen on the main
        // looper.
        try {
            UserBean bean = new Gson().fromJson(response, UserBean.class);
            Message msg = mHandler.obtainMessage();
            if (null != bean && bean.code != 0) {
                int code = bean.code;
                String resultCode = "" + code;
                String resultValue = ucpreserter.processingInfo(bean, bean.code);
                LogX.e("r------------------" + code + "  ,resultValueNotify:" + resultValue);
                // The code is compared as a string built from the integer.
                if (resultCode.equals("209") || resultCode.equals("210") || resultCode.equals("211")) {
                    app.getGsonBean().setApiversion(bean.apiversion);
                    app.getGsonBean().setMallurl(bean.data.mallurl);
                    app.getGsonBean().setLang(bean.data.applang);
                    // Mall parameters built by the UCenter helper go to the web view as "paramet".
                    String paramet = app.getUcPreserter().directAccessMallLink(2);
                    Bundle b = new Bundle();
                    b.putString("url", app.getGsonBean().getMallurl());
                    b.putString("paramet", paramet);
                    msg.setData(b);
                    msg.what = 7;
                    mHandler.sendMessage(msg);
                    LogX.e("========209=======");
                } else {
                    //通知其他错误信息
                    msg.what = 2;
                    msg.obj = resultValue;
                    mHandler.sendMessage(msg);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Restarts the six-second timeout, removing any pending one first so only one is ever queued.
     */
    public void startRegisterTimerTask() {
        stopRegisterTime();
        mTimeHandler.postDelayed(mTimeRunnable, 6000);
    }

    public void stopRegisterTime() {
        mTimeHandler.removeCallbacks(mTimeRunnable);
    }


    /**
     * Signs in to the web side for the shop; this request reads the country from
     * Constants.ALRETRA_COUNTRY_NAME, while the event and worry-free logins read CURRENT_COUNTRY.
     */
    private void webLoginRequest() {
        userInfo = PreferencesUtils.getInstance().getPrefUserInfo();
        if (userInfo == null) {
            gotoLogin();
            return;
        }
        HubApi.webLogin(userInfo.getUsername(),
                PreferencesUtils.getInstance().getString(Constants.ALRETRA_COUNTRY_NAME, ""),
                RSAsecurity.INSTANCE.DESAndRSAEncrypt(userInfo.getToken()),
                DeviceIdUtil.getDeviceId(getContext()),
                webLoginCallBack);
    }

    /**
     * Shop web-login reply: code 200 opens the shop URL from the reply as a mall web page with
     * sync URLs; 417 returns to the welcome screen and finishes the host; others show the error.
     * An unparseable reply is dropped.
     */
    AjaxCallBack webLoginCallBack = new AjaxCallBack<String>() {
        @Override
        public void onStart() {
            super.onStart();

        }

        @Override
        public void onSuccess(String t) {
            super.onSuccess(t);
            Object object = ApiResponse.get(t, WebLoginResponse.class);
            if (null == object) {
                return;
            }
            WebLoginResponse response = (WebLoginResponse) object;
            if (response.getCode() == 200) {
                ArrayList<String> tongbuWebUrl = StringUtils.getTongbuWebUrl(response.getTongbu());
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("synUrl", tongbuWebUrl);
                bundle.putString("intoWebType", "mall");
                bundle.putString("url", response.getShopurl());
                openActivity(WebInfoActivity.class, bundle);
            } else {
                showShortToast(response.getErrorMsg());
                if (response.getCode() == 417) {
                    openActivity(WelcomeTwoActivity.class);
                    getContext().finish();
                }
            }
            LogX.e("onSuccess----------------" + t + "##########" + response.toString());

        }

        @Override
        public void onFailure(Throwable t, int errorNo, String strMsg) {
            super.onFailure(t, errorNo, strMsg);
            MyHttpUtils.showSysErrorMessage(AlretraDroneApplication.getInstance(), errorNo);
        }
    };

    /**
     * Opens the welcome screen that leads to login.
     */
    public void gotoLogin() {
        openActivity(WelcomeTwoActivity.class);
    }

    /**
     * Relay connections since the last relay disconnection.
     */
    int onceTime = 0;

    /**
     * False after autoChooseProduct has run; disAutoChoose restores the UI only then, and sets it
     * back to true.
     */
    boolean needAutoChoose = true;

    /**
     * Matches the model name the aircraft reports to a page and mode, and locks the selection.
     * Developer and tester modes skip matching. ACEPROR and its four variants share page 5,
     * ZinoMiniProR and its two variants page 6. Example: "ACEPRORC" selects page 5; an unknown or
     * empty name clears autoAirName and leaves the UI unlocked, so the next heartbeat tries again.
     */
    public void autoChooseProduct() {
        needAutoChoose = false;
        if (PreferencesUtils.getInstance().getBoolean("DEVELOPER_MODE", false)
                || PreferencesUtils.getInstance().getBoolean("DEV_DEVELOPER_TESTER", false)) {
            autoAirName = "";
            return;
        } else {
            String modelName = drone.airBaseParameters.getModelName();
            if (!TextUtils.isEmpty(modelName)) {
                if ("ZinoMiniPro".equals(modelName)) {
                    showAutoChoose();
                    autoAirName = "H817D";
                    setCurView(0);
                } else if ("ZinoMiniSE".equals(modelName)) {
                    showAutoChoose();
                    autoAirName = "H817CY";
                    setCurView(1);
                } else if ("ZinoMini".equals(modelName)) {
                    showAutoChoose();
                    autoAirName = "H817C9";
                    setCurView(2);
                } else if ("ACESE".equals(modelName)) {
                    showAutoChoose();
                    autoAirName = "H717CK";
                    setCurView(3);
                } else if (modelName.equals("ACEPRO")) {
                    showAutoChoose();
                    autoAirName = "H717D";
                    setCurView(4);
                } else if (modelName.equals("ACEPROR")) {
                    showAutoChoose();
                    autoAirName = "H717DR";
                    setCurView(5);
                } else if (modelName.equals("ACEPRORB")) {
                    showAutoChoose();
                    autoAirName = "H717DR";
                    setCurView(5);
                } else if (modelName.equals("ACEPRORC")) {
                    showAutoChoose();
                    autoAirName = "H717DR";
                    setCurView(5);
                } else if (modelName.equals("ACEPRORD")) {
                    showAutoChoose();
                    autoAirName = "H717DR";
                    setCurView(5);
                } else if (modelName.equals("ACEPROREXO")) {
                    showAutoChoose();
                    autoAirName = "H717DR";
                    setCurView(5);
                } else if (modelName.equals("ZinoMiniProR")) {
                    showAutoChoose();
                    autoAirName = "H817DR";
                    setCurView(6);
                } else if (modelName.equals("ZinoMiniProRB")) {
                    showAutoChoose();
                    autoAirName = "H817DR";
                    setCurView(6);
                } else if (modelName.equals("ZINOMINIPROREXO")) {
                    showAutoChoose();
                    autoAirName = "H817DR";
                    setCurView(6);
                } else {
                    autoAirName = "";
                }
            } else {
                autoAirName = "";
            }
        }
    }

    /**
     * Mode string chosen by auto selection; empty when nothing matched or after relay
     * disconnection.
     */
    private String autoAirName = "";

    /**
     * Locks the selection after a match: heartBeat off stops further matching, the overlay takes
     * taps, dots and picker button are hidden and disabled, and the submit button switches to its
     * active look.
     */
    public void showAutoChoose() {
        heartBeat = false;
        mVBind.untouch.setVisibility(View.VISIBLE);
        mVBind.untouch.setOnClickListener(onClickListener);
        mVBind.alretraDots.setVisibility(View.INVISIBLE);
        mVBind.airNameBt.setVisibility(View.INVISIBLE);
        mVBind.airNameBt.setEnabled(false);
        mVBind.airName.setEnabled(false);
        mVBind.alretraSelectSprinerSubmit.setTextColor(ContextCompat.getColor(getContext(), R.color.home_test_press));
        mVBind.alretraSelectSprinerSubmit.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.main_into_bg_active_new));
    }

    /**
     * Undoes showAutoChoose only when autoChooseProduct has run since the last call.
     */
    public void disAutoChoose() {
        if (!needAutoChoose) {
            mVBind.untouch.setVisibility(View.GONE);
            mVBind.untouch.setOnClickListener(onClickListener);
            mVBind.alretraDots.setVisibility(View.VISIBLE);
            mVBind.airNameBt.setVisibility(View.VISIBLE);
            mVBind.airNameBt.setEnabled(true);
            mVBind.airName.setEnabled(true);
            mVBind.alretraSelectSprinerSubmit.setTextColor(ContextCompat.getColor(getContext(), R.color.home_test));
            mVBind.alretraSelectSprinerSubmit.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.home_enter_bg));
        }
        needAutoChoose = true;
    }

    /**
     * Opens the fly-tips page when the stored day differs from today's day of month, stores the
     * new day and returns whether it opened. Example: stored "4" on the 5th opens the page and
     * stores "5"; a second call that day returns false.
     */
    public boolean checkShowTips() {
        boolean needShow = false;
        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        String dayStr = day + "";
        String dayStrLocal = PreferencesUtils.getInstance().getString("DAY_TIPS", "");
        if (!dayStr.equals(dayStrLocal)) {
            needShow = true;
            PreferencesUtils.getInstance().putString("DAY_TIPS", dayStr);
            Bundle bundle = new Bundle();
            bundle.putString("from", "index");
            openActivity(FlyTipsWebActivity.class, bundle);
        }
        return needShow;
    }

    /**
     * Event dialog currently or last shown, checked so only one shows at a time.
     */
    PromotionalActivitiesDialog promotionalActivitiesDialog;
    /**
     * Image and target of the banner being shown, set together with bannerId whenever the cursor
     * advances.
     */
    String bannerImg;
    String bannerUrl;
    /**
     * Called with the measured banner size; hops to the UI thread and shows the dialog for the
     * current banner fields.
     */
    private GitImageOriginWidthAndHeight.OnPicListener onPicPromotionalActivitiesDialogListener = new GitImageOriginWidthAndHeight.OnPicListener() {
        @Override
        public void onImageSize(final int width, final int height) {
            getContext().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LogX.e("DevLog# banner width: " + width + " height: " + height);
                    showPromotionalActivitiesDialog(bannerImg, bannerUrl, width, height);
                }
            });
        }
    };
    /**
     * Event banners from the last reply; currentPosition is the index of the next one to show.
     */
    List<PromotionalActivitiesBean> activitiesBeans = new ArrayList<>();
    int bannerId;
    /**
     * Ids the user chose not to see again, reloaded from preferences each time a dialog is about
     * to show.
     */
    List<String> activeIds = new ArrayList<>();
    int currentPosition = 0;
    /**
     * Any click in the event dialog moves on to the next banner if one is left; the join button
     * also stores the URL and opens it through the web login, or sends guests to login.
     */
    PromotionalActivitiesDialog.PromotionalActivitiesDialogListener promotionalActivitiesDialogListener = new PromotionalActivitiesDialog.PromotionalActivitiesDialogListener() {
        @Override
        public void promotionalActivitiesDialogEvent(View v, String url) {
            if (activitiesBeans.size() > currentPosition) {
                bannerUrl = activitiesBeans.get(currentPosition).getUrl();
                bannerImg = activitiesBeans.get(currentPosition).getBannerImg();
                bannerId = activitiesBeans.get(currentPosition).getId();
                currentPosition++;
                GitImageOriginWidthAndHeight.getPicSize(bannerImg, onPicPromotionalActivitiesDialogListener);
            }
            // The cursor moves before the join check, so joining also queues the next banner.
            if (v.getId() == R.id.tvJoinActivity) {
                webUrl = url;
                if (PreferencesUtils.getInstance().getBoolean("IS_CUSTOMER_MODE", false)) {
                    gotoLogin();
                } else {
                    toPromotionalActivities();
                }
            }
        }
    };
    /**
     * URL of the joined event, read by the login callback.
     */
    String webUrl;

    /**
     * Shows the event dialog unless one is up. A banner whose id is in the stored opt-out list is
     * skipped: the next banner is loaded and measured instead, so the chain continues until a
     * banner passes or the list ends. The null check covers a missing stored list.
     */
    private void showPromotionalActivitiesDialog(String bannerImg, String bannerUrl, int width, int height) {
        activeIds = gson.fromJson(PreferencesUtils.getInstance().getString("NO_PROMPTS_ACTIVE_IDS", ""), new TypeToken<List<String>>() {
        }.getType());
        if (null != promotionalActivitiesDialog && promotionalActivitiesDialog.isShowing()) return;
        if (null != activeIds && activeIds.size() > 0) {
            for (int i = 0; i < activeIds.size(); i++) {
                if (activeIds.get(i).equals(bannerId + "")) {
                    // Skipping ends this call; the measurement callback calls back here for the
                    // next banner.
                    if (activitiesBeans.size() > currentPosition) {
                        this.bannerUrl = activitiesBeans.get(currentPosition).getUrl();
                        this.bannerImg = activitiesBeans.get(currentPosition).getBannerImg();
                        bannerId = activitiesBeans.get(currentPosition).getId();
                        currentPosition++;
                        GitImageOriginWidthAndHeight.getPicSize(this.bannerImg, onPicPromotionalActivitiesDialogListener);
                    }
                    return;
                }
            }
        }
        promotionalActivitiesDialog = new PromotionalActivitiesDialog(getContext(), bannerImg, bannerUrl, promotionalActivitiesDialogListener, width, height, bannerId);
        promotionalActivitiesDialog.show(getContext());
    }

    /**
     * Requires a network.
     */
    private void toPromotionalActivities() {
        if (ValidateHelper.isNetworkAvailable(AlretraDroneApplication.getInstance())) {
            promotionalActivitiesLoginRequest();
        }
    }

    /**
     * Web-login reply for the joined event; same codes as the other login callbacks, with webUrl
     * as the target.
     */
    private AjaxCallBack<Object> promotionalActivitiesLoginCallBack = new AjaxCallBack<Object>() {
        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onSuccess(final Object t) {
            super.onSuccess(t);
            getContext().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Object object = ApiResponse.get(t.toString(), WebLoginResponse.class);
                    if (null == object) {
                        return;
                    }
                    WebLoginResponse response = (WebLoginResponse) object;
                    if (response.getCode() == 200) {
                        ArrayList<String> tongbuWebUrl = StringUtils.getTongbuWebUrl(response.getTongbu());
                        Bundle bundle = new Bundle();
                        bundle.putStringArrayList("synUrl", tongbuWebUrl);
                        bundle.putString("url", webUrl);
                        openActivity(NTWebInfoActivity.class, bundle);
                    } else {
                        showShortToast(response.getErrorMsg());
                        if (response.getCode() == 417) {
                            openActivity(WelcomeTwoActivity.class);
                            getContext().finish();
                        }
                    }
                }
            });
        }

        @Override
        public void onFailure(Throwable t, final int errorNo, String strMsg) {
            super.onFailure(t, errorNo, strMsg);
            getContext().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MyHttpUtils.showSysErrorMessage(getContext(), errorNo);
                }
            });
        }
    };

    /**
     * Same sign-in as promotingEventLoginRequest, answered by the joined-event callback.
     */
    private void promotionalActivitiesLoginRequest() {
        userInfo = PreferencesUtils.getInstance().getPrefUserInfo();
        if (userInfo == null) {
            gotoLogin();
        } else {
            HubApi.webLogin(userInfo.getUsername(),
                    PreferencesUtils.getInstance().getString("CURRENT_COUNTRY", ""),
                    RSAsecurity.INSTANCE.DESAndRSAEncrypt(userInfo.getToken()),
                    DeviceIdUtil.getDeviceId(getContext()),
                    promotionalActivitiesLoginCallBack);
        }
    }

    /**
     * Holds the device poll from obtainBindDevice; cleared on aircraft disconnection or once the
     * lookup has been sent.
     */
    protected CompositeDisposable compositeDisposable = new CompositeDisposable();
    private BuyPaymentBalanceDialog buyPaymentBalanceDialog = null;
    private BuyExperienceMachineDialog buyExperienceMachineDialog = null;

    /**
     * Worry-free dialog, kept so only one shows.
     */
    WorryFreeExchangeDialog worryFreeExchangeDialog;

    /**
     * Reads careFreeBean at callback time, so it must still hold the reply that started the
     * measurement.
     */
    private GitImageOriginWidthAndHeight.OnPicListener onPicWorryFreeExchangeDialogListener = new GitImageOriginWidthAndHeight.OnPicListener() {
        @Override
        public void onImageSize(final int width, final int height) {
            getContext().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showWorryFreeExchangeDialog(careFreeBean.getOther().getActivity_banner(), careFreeBean.getOther().getActivity().getUrl(), width, height);
                }
            });
        }
    };

    /**
     * Keeps activityUrl for the login callback before showing.
     */
    private void showWorryFreeExchangeDialog(String bannerImg, String activityUrl, int width, int height) {
        if (null != worryFreeExchangeDialog && worryFreeExchangeDialog.isShowing()) return;
        this.activityUrl = activityUrl;
        worryFreeExchangeDialog = new WorryFreeExchangeDialog(getContext(), bannerImg, activityUrl, onWorryFreeExchangeListener, width, height);
        worryFreeExchangeDialog.show(getContext());
    }

    /**
     * Close shows the tips dialog; the image opens the offer through the web login, or login for
     * guests.
     */
    WorryFreeExchangeDialog.WorryFreeExchangeDialogListener onWorryFreeExchangeListener = new WorryFreeExchangeDialog.WorryFreeExchangeDialogListener() {
        @Override
        public void worryFreeExchangeDialogOnClick(View view) {
            switch (view.getId()) {
                case R.id.ivClose:
                    showWifiAndBluetoothTips();
                    break;
                case R.id.ivActivityImg:
                    if (PreferencesUtils.getInstance().getBoolean("IS_CUSTOMER_MODE", false)) {
                        gotoLogin();
                    } else {
                        toBuyWorryFreeExchange();
                    }
                    break;
            }

        }
    };
    String activityUrl;

    /**
     * Requires a network.
     */
    private void toBuyWorryFreeExchange() {
        if (ValidateHelper.isNetworkAvailable(AlretraDroneApplication.getInstance())) {
            worryFreeExchangeLoginRequest();
        }
    }

    /**
     * Web-login reply for the worry-free offer, with activityUrl as the target.
     */
    private AjaxCallBack<Object> worryFreeExchangeLoginCallBack = new AjaxCallBack<Object>() {
        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onSuccess(final Object t) {
            super.onSuccess(t);
            getContext().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Object object = ApiResponse.get(t.toString(), WebLoginResponse.class);
                    if (null == object) {
                        return;
                    }
                    WebLoginResponse response = (WebLoginResponse) object;
                    if (response.getCode() == 200) {
                        ArrayList<String> tongbuWebUrl = StringUtils.getTongbuWebUrl(response.getTongbu());
                        Bundle bundle = new Bundle();
                        bundle.putStringArrayList("synUrl", tongbuWebUrl);
                        bundle.putString("url", activityUrl);
                        openActivity(NTWebInfoActivity.class, bundle);
                    } else {
                        showShortToast(response.getErrorMsg());
                        if (response.getCode() == 417) {
                            openActivity(WelcomeTwoActivity.class);
                            getContext().finish();
                        }
                    }
                }
            });
        }

        @Override
        public void onFailure(Throwable t, final int errorNo, String strMsg) {
            super.onFailure(t, errorNo, strMsg);
            getContext().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MyHttpUtils.showSysErrorMessage(getContext(), errorNo);
                }
            });
        }
    };

    /**
     * Same sign-in, answered by the worry-free callback.
     */
    private void worryFreeExchangeLoginRequest() {
        userInfo = PreferencesUtils.getInstance().getPrefUserInfo();
        if (userInfo == null) {
            gotoLogin();
        } else {
            HubApi.webLogin(userInfo.getUsername(),
                    PreferencesUtils.getInstance().getString("CURRENT_COUNTRY", ""),
                    RSAsecurity.INSTANCE.DESAndRSAEncrypt(userInfo.getToken()),
                    DeviceIdUtil.getDeviceId(getContext()),
                    worryFreeExchangeLoginCallBack);
        }
    }

    /**
     * Built on first use and set back to null when dismissed, so the next request builds a fresh
     * one.
     */
    private CommonDialog worryFreeExchangeTipsDialog = null;

    private void showWifiAndBluetoothTips() {
        if (worryFreeExchangeTipsDialog == null) {
            worryFreeExchangeTipsDialog = new CommonDialog.BuilderType(getContext()).setDialogType(CommonDialog.Companion.getTITLE_TIPS()).setTitle(R.string.warm_tip)
                    .setContent(R.string.worry_free_exchange_tips)
                    .setLeftButton("", (dialog, v) -> {

                    }).setRightButton(R.string.i_got_it, (dialog, v) -> {
                        worryFreeExchangeTipsDialog.dismiss();
                    }).setDisListener(dialog -> {
                        worryFreeExchangeTipsDialog = null;
                    }).build();
            // Content size 14 and a maximum height of 350 converted by ConvertUtils.toPx are set
            // only when the dialog is built.
            worryFreeExchangeTipsDialog.dialogData.setContentSize(14);
            worryFreeExchangeTipsDialog.dialogData.setContentMaxHeight(ConvertUtils.toPx(350));
        }
        worryFreeExchangeTipsDialog.show();
    }

    /**
     * Starts the experience-machine flow: checks the serial, closes older dialogs, shows progress
     * and asks the region's store for the product; code 1 chains to getProductBySku, anything else
     * stops progress and shows the code.
     */
    public void getProductBySn() {
        if (null == drone || null == drone.airBaseParameters || TextUtils.isEmpty(drone.airBaseParameters.getActivationSN())) {
            showShortToast(R.string.oqc_sn_code_none);
            return;
        }
        onPauseActivity();
        startProgressDialog();
        Map<String, String> params = new HashMap<>();
        params.put("serial_number", drone.airBaseParameters.getActivationSN());
        String url;
        if (Constants.isForeignDomestic()) {
            params.put("currency_type", "cny");
            url = "https://mall.vendor.example/index/api/getProductBySn.html";
        } else {
            params.put("currency_type", "usd");
            url = "https://shop.vendor.example/index/api/getProductBySn.html";
        }
        com.briverel.hubsanlib.basemvp.network.OkHttpUtil.getInstance().postBody(url, params, "NSMF_ProductBySn", new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                getContext().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showShortToast(R.string.network_error);
                        stopProgressDialog();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                getContext().runOnUiThread(() -> {
                    try {
                        String res = response.body().string();
                        BaseResponseBean<AirCarefreeBean> result = new Gson().fromJson(res, new TypeToken<BaseResponseBean<AirCarefreeBean>>() {
                        }.getType());
                        // The reply is passed along so the experience dialog can show its data.
                        if (result.getCode() == 1) {
                            getProductBySku(result);
                        } else {
                            stopProgressDialog();
                            showShortToast("Request Fail code:" + result.getCode());
                        }
                    } catch (Exception e) {
                        stopProgressDialog();
                    }
                });
            }
        });

    }

    /**
     * Second step: loads the carefree product for the serial; code 100 with data stores it and
     * shows the experience-machine dialog with the first step's reply. Progress stops on any
     * reply.
     */
    private void getProductBySku(BaseResponseBean<AirCarefreeBean> airCarefreeBeanBaseResponseBean) {
        if (TextUtils.isEmpty(drone.airBaseParameters.getActivationSN())) {
            showShortToast(R.string.oqc_sn_code_none);
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("sn", drone.airBaseParameters.getActivationSN());
        com.briverel.hubsanlib.basemvp.network.OkHttpUtil.getInstance().getBody("https://carefree.vendor.example/index/api/getCarefreeProductBySn", map, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                getContext().runOnUiThread(() -> {
                    showShortToast(R.string.network_error);
                    stopProgressDialog();
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                getContext().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        stopProgressDialog();
                        try {
                            String res = response.body().string();
                            BaseResponseBean<ProductBySku> result = new Gson().fromJson(res, new TypeToken<BaseResponseBean<ProductBySku>>() {
                            }.getType());
                            if (result.getCode() == 100) {
                                if (null == result.getData()) return;
                                productBySku = result.getData();
                                showBuyExperienceMachine(airCarefreeBeanBaseResponseBean);

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * account 0 starts a type-2 service order and its payment dialog; any other value requests a
     * trial order. Guests and users without an email go to login first.
     */
    private void showBuyExperienceMachine(BaseResponseBean<AirCarefreeBean> airCarefreeBeanBaseResponseBean) {
        if (null != buyExperienceMachineDialog && buyExperienceMachineDialog.isShowing()) return;
        buyExperienceMachineDialog = new BuyExperienceMachineDialog(getContext(), airCarefreeBeanBaseResponseBean.getData(), new BuyExperienceMachineDialog.BuyExperienceMachineListener() {
            @Override
            public void onBuyExperienceMachine(int account, AirCarefreeBean data) {
                if (isGotoLogin()) {
                    return;
                }
                if (account == 0) {
                    showWait(true);
                    postCarefreeProductService(2);
                } else {
                    requestBuyPaymentBalance();
                }
            }

            @Override
            public void onBuyYet() {

            }
        });
        buyExperienceMachineDialog.show();
    }

    /**
     * Creates a trial order; repeats within three seconds are ignored. The request carries email,
     * serial, a currency by region and check_sign, the MD5 of the email followed by a fixed
     * suffix. Code 1 opens the trial payment dialog; other codes toast.
     */
    public void requestBuyPaymentBalance() {
        if (Utils.isFastClick("requestBuyPaymentBalance", 3000)) {
            return;
        }
        if (TextUtils.isEmpty(drone.airBaseParameters.getActivationSN())) {
            showShortToast(R.string.oqc_sn_code_none);
            return;
        }
        startProgressDialog();
        Map<String, String> params = new HashMap<>();
        userInfo = PreferencesUtils.getInstance().getPrefUserInfo();
        // The email and sign come from the same stored user, which must be present.
        String checkSign = MD5Util.getMD5String(userInfo.getEmail() + "YOUR_SIGN_SALT");
        params.put("email", userInfo.getEmail());
        params.put("serial_number", drone.airBaseParameters.getActivationSN());
        String url;
        if (Constants.isForeignDomestic()) {
            params.put("currency_type", "cny");
            url = "https://mall.vendor.example/index/api/tryOrder.html";
        } else {
            params.put("currency_type", "usd");
            url = "https://shop.vendor.example/index/api/tryOrder.html";
        }
        params.put("check_sign", checkSign);
        com.briverel.hubsanlib.basemvp.network.OkHttpUtil.getInstance().postBody(url, params, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                getContext().runOnUiThread(() -> {
                    showShortToast(R.string.network_error);
                    stopProgressDialog();
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                getContext().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        stopProgressDialog();
                        try {
                            String res = response.body().string();
                            BaseResponseBean<TryOrderBean> result = new Gson().fromJson(res, new TypeToken<BaseResponseBean<TryOrderBean>>() {
                            }.getType());
                            if (result != null && result.getCode() == 1) {
                                showPayExpDialog(result.getData());
                            } else {
                                showShortToast("Request Fail code:" + result.getCode());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });

    }

    /**
     * Balance dialog whose confirm runs the same trial-order request.
     */
    public void showBuyPaymentBalance(int type, AirCarefreeBean data) {
        if (null != buyPaymentBalanceDialog && buyPaymentBalanceDialog.isShowing()) return;
        buyPaymentBalanceDialog = new BuyPaymentBalanceDialog(getContext(), type, data, new BuyPaymentBalanceDialog.BuyPaymentBalanceListener() {
            @Override
            public void onBuyPaymentBalance(int type, AirCarefreeBean data) {
                requestBuyPaymentBalance();
            }

            @Override
            public void onBuyYet() {

            }
        });
        buyPaymentBalanceDialog.show();
    }

    /**
     * Returns true after sending the user to login when in guest mode, with no stored user, or
     * with no email; each of these also turns off Constants.isSHowExperienceMachineTermsDialog.
     */
    private boolean isGotoLogin() {
        if (PreferencesUtils.getInstance().getBoolean("IS_CUSTOMER_MODE", false)) {
            gotoLogin();
            Constants.isSHowExperienceMachineTermsDialog = false;
            return true;
        }
        userInfo = PreferencesUtils.getInstance().getPrefUserInfo();
        if (userInfo == null) {
            gotoLogin();
            Constants.isSHowExperienceMachineTermsDialog = false;
            return true;
        }
        if (TextUtils.isEmpty(userInfo.getEmail())) {
            gotoLogin();
            Constants.isSHowExperienceMachineTermsDialog = false;
            return true;
        }
        return false;
    }

}
