/*
 * Each login creates a new RtmClient whose listener forwards connection changes and token expiry
 * as events, reads the stored token for that side, starts the asynchronous login and keeps the
 * client in the field for its type. Logout calls logout and then release on that client and clears
 * the field, so each side can log in again afterwards.
 */
package com.alretra.drone.Communication4G.utils;

import android.content.Context;

import com.alretra.drone.Communication4G.model.RTMSendMessageBus;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.briverel.hubsanlib.commonutils.LogX;
import com.briverel.hubsanlib.commonutils.rx.RxBus;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmClientListener;

/**
 * 4G 实时消息（RTM）登录：手机端（loginType 1）与遥控器端（loginType 2）各用一个客户端，
 * token 取自服务器下发并存入的 RTM_USER_TOKEN / RTM_JOYSTIC_USER_TOKEN。
 * 登录结果以 RTMSendMessageBus(1, 结果码, loginType) 发出并回调 RTMLoginCallback，
 * 连接状态变化以 RTMSendMessageBus(4, 状态) 发出，token 过期按登录结果码 6 发出。
 */
public class RTMLoginUtil {
    /**
     * These values are the loginType carried in RTMSendMessageBus and passed to both
     * RTMLoginCallback methods.
     */
    public static final int LOGIN_TYPE_PHONE = 1;
    public static final int LOGIN_TYPE_JOYSTICK = 2;
    // RTM 登录结果码：0 成功，6 token 过期
    private static final int LOGIN_ERR_TOKEN_EXPIRED = 6;
    // 声网项目 App ID（由服务器侧 token 绑定，客户端不单独配置）
    private static final String APP_ID = "";

    /**
     * Each method receives the loginType, 1 or 2, of the client whose login finished.
     */
    public interface RTMLoginCallback {
        void onRTMLoginSuccess(int type);

        void onRTMLoginFailure(int type);
    }

    private final Context context;
    private final RTMLoginCallback callback;
    /**
     * Null before login, after a failed createInstance and after logout.
     */
    private RtmClient phoneClient;
    private RtmClient joystickClient;

    public RTMLoginUtil(Context context, RTMLoginCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * The prefix keeps the two sides apart for the same sn: sn ABC logs in as phone_ABC here and
     * as joystick_ABC for the joystick.
     */
    public void doRTMLoginPhone(String sn) {
        phoneClient = login(LOGIN_TYPE_PHONE, "RTM_USER_TOKEN", "phone_" + sn);
    }

    public void doRTMLoginJoystick(String sn) {
        joystickClient = login(LOGIN_TYPE_JOYSTICK, "RTM_JOYSTIC_USER_TOKEN", "joystick_" + sn);
    }

    public void doRTMLogoutPhone() {
        logout(phoneClient);
        phoneClient = null;
    }

    public void doRTMLogoutJoystick() {
        logout(joystickClient);
        joystickClient = null;
    }

    /**
     * If createInstance throws, failure is reported at once and null is returned; otherwise the
     * result comes later through the ResultCallback.
     */
    private RtmClient login(final int type, String tokenKey, String userId) {
        RtmClient client;
        try {
            client = RtmClient.createInstance(context, APP_ID, new RtmClientListener() {
                @Override
                public void onConnectionStateChanged(int state, int reason) {
                    LogX.e("RTM state type:" + type + " state:" + state + " reason:" + reason);
                    RxBus.getDefault().postSticky(new RTMSendMessageBus(4, new ErrorInfo(state), type));
                }

                @Override
                public void onTokenExpired() {
                    // Expiry reuses the login-result event type 1 with code 6, so subscribers
                    // handle it alongside failed logins; the callback is not called here.
                    RxBus.getDefault().postSticky(new RTMSendMessageBus(1, new ErrorInfo(LOGIN_ERR_TOKEN_EXPIRED), type));
                }
            });
        } catch (Exception e) {
            LogX.e("RTM createInstance failed: " + e);
            callback.onRTMLoginFailure(type);
            return null;
        }
        String token = PreferencesUtils.getInstance().getString(tokenKey, "");
        client.login(token, userId, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                // Success is posted with code 0 before the callback runs.
                RxBus.getDefault().postSticky(new RTMSendMessageBus(1, new ErrorInfo(0), type));
                callback.onRTMLoginSuccess(type);
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                // The SDK's ErrorInfo is forwarded unchanged, so the event carries its own error
                // code.
                RxBus.getDefault().postSticky(new RTMSendMessageBus(1, errorInfo, type));
                callback.onRTMLoginFailure(type);
            }
        });
        return client;
    }

    /**
     * A null client is skipped; logout gets no callback, so its result is not observed before
     * release.
     */
    private void logout(RtmClient client) {
        if (client != null) {
            client.logout(null);
            client.release();
        }
    }
}
