/*
 * The app's requests to the after-sales, dealer, OQC, carefree, 4G and live-video token servers,
 * over OkHttpUtil. Each answers its OkHttpUtil.OnDataListener on the main thread with the request
 * URL as written here (callers tell the replies apart by it), the body text, headers and response;
 * a failed request gets onFailure(url, message or HTTP code).
 */
package com.alretra.drone.alretraDrone.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alretra.drone.utils.preference.PreferencesUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Holds only static helpers: each one builds form parameters, posts them through OkHttpUtil and
 * wraps the listener with answer, so every reply reaches the caller on the main thread.
 */
public class SamApi {

    /**
     * Bound to the main looper, so every listener call posted through it runs on the UI thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Listeners get these exact strings back, not the rebased URLs that OkHttpUtil actually sends,
     * so a caller that sorts replies by URL must compare against these constants.
     */
    private static final String USER_BY_PHONE = "https://www.vendor.example/account/Home/login/logincheckmobile";
    private static final String CASE_PRODUCTS = "https://after-sale.service.example/index/service/products.html";
    private static final String CASE_ADD = "https://after-sale.service.example/index/cases/app.html";
    private static final String CASE_UPLOADS = "https://after-sale.service.example/index/cases/uploads.html";
    private static final String CASE_LIST = "https://after-sale.service.example/index/cases/appList.html";
    private static final String CASE_DETAILS = "https://after-sale.example/index/cases/appDetails.html";
    private static final String CASE_DELETE = "https://after-sale.example/index/cases/appDelete.html";
    private static final String OQC_LOGIN = "https://after-sale.example/index/oqc_login/login.html";
    private static final String OQC_LOGOUT = "https://after-sale.example/index/oqc_login/logout.html";
    private static final String OQC_IS_LOGIN = "https://after-sale.vendor.example/index/oqc_login/isLogin.html";
    private static final String OQC_STATISTICS = "https://after-sale.example/index/oqc/statistics.html";
    private static final String DEALER_LOGIN = "https://after-sale-distributor.example/index/login/login.html";
    private static final String DEALER_LOGOUT = "https://after-sale-distributor.vendor.example/index/login/logout.html";
    private static final String DEALER_IS_LOGIN = "https://after-sale-distributor.vendor.example/index/login/isLogin.html";
    private static final String DEALER_REGISTER = "https://after-sale-distributor.vendor.example/index/sales_register/register.html";
    private static final String CAN_BUY_CAREFREE = "https://carefree.vendor.example/index/api/canBuyCarefree";
    private static final String MODULE_4G = "https://4g.api.example/index/api/getModule.html";
    private static final String ORDER_4G = "https://4g.api.example/index/api/orderForApp.html";
    private static final String RTM_TOKEN = "https://4g.api.example/index/api/getRtmToken.html";
    private static final String RTC_TOKEN = "https://4g.api.example/index/api/getRtcToken.html";

    /**
     * Expects alternating key and value arguments: params("id", 7, "email", e) gives {id=7,
     * email=e}. An odd count throws ArrayIndexOutOfBoundsException, a key that is not a String
     * throws ClassCastException, and a repeated key keeps its last value.
     */
    private static Map<String, Object> params(Object... keyValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    /** 登录时保存的令牌 */
    private static String oqcToken() {
        // When no token is saved this reads as "", so the logout, isLogin and statistics calls
        // still go out, carrying an empty token.
        return PreferencesUtils.getInstance().getString("OQC_Token", "");
    }

    private static String dealerToken() {
        // Uses the same empty-string default, read by the dealer logout, isLogin and register
        // calls.
        return PreferencesUtils.getInstance().getString("SALES_CHANNEL_REGISTRATION_TOKEN", "");
    }

    /** 应答交回主线程 */
    private static Callback answer(String url, OkHttpUtil.OnDataListener listener) {
        return new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network errors, timeouts and cancellations all land here; String.valueOf turns a
                // null message into the text "null".
                MAIN.post(() -> listener.onFailure(url, String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Read on okhttp's thread because string() blocks on the network; it also consumes
                // the body, so the Response passed on afterwards cannot be read a second time.
                String body = response.body().string();
                MAIN.post(() -> {
                    // isSuccessful covers codes 200 to 299; a 404 reply, for example, calls
                    // onFailure(url, "404"), and the body text read above is dropped.
                    if (response.isSuccessful()) {
                        listener.onResponse(url, body, response.headers(), response);
                    } else {
                        listener.onFailure(url, String.valueOf(response.code()));
                    }
                });
            }
        };
    }

    private static void post(String url, Map<String, Object> params, OkHttpUtil.OnDataListener listener) {
        OkHttpUtil.getInstance().postBody(url, params, answer(url, listener));
    }

    public static void getUserInfoByPhone(Context context, OkHttpUtil.OnDataListener listener, String mobile) {
        post(USER_BY_PHONE, params("mobile", mobile), listener);
    }

    public static void getProducts(Context context, OkHttpUtil.OnDataListener listener) {
        // With no arguments, params() makes an empty map, so an empty form is posted.
        post(CASE_PRODUCTS, params(), listener);
    }

    public static void addCase(Context context, OkHttpUtil.OnDataListener listener, int productId, String email,
                               String sn, String problem, String phone, int isLost, int isLog, String logs, String pics) {
        // The int arguments productId, isLost and isLog go out as their decimal text, for example
        // 1 becomes "1".
        post(CASE_ADD, params("product_id", productId, "email", email, "sn", sn, "problem", problem, "phone", phone,
                "is_lost", isLost, "is_log", isLog, "logs", logs, "pics", pics), listener);
    }

    /** 案例图片（multipart），应答带图片地址 */
    public static void addCasePicture(OkHttpUtil.OnDataListener listener, File file) {
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(file, MediaType.parse("image/*")))
                .build();
        // Rebased like every other request, while answer is still handed the unrebased
        // CASE_UPLOADS for the listener.
        Request request = new Request.Builder().url(ApiHttpClient.rebase(CASE_UPLOADS)).post(body).build();
        OkHttpUtil.getInstance().getClient().newCall(request).enqueue(answer(CASE_UPLOADS, listener));
    }

    public static void caseInquiry(Context context, OkHttpUtil.OnDataListener listener, int page, String email) {
        // page is sent as text, so page 2 goes out as "2".
        post(CASE_LIST, params("page", page, "email", email), listener);
    }

    public static void getCaseDetails(Context context, OkHttpUtil.OnDataListener listener, int id) {
        post(CASE_DETAILS, params("id", id), listener);
    }

    public static void deleteCase(Context context, OkHttpUtil.OnDataListener listener, int id, String email) {
        post(CASE_DELETE, params("id", id, "email", email), listener);
    }

    public static void OQCLogin(Context context, OkHttpUtil.OnDataListener listener, String username, String password) {
        post(OQC_LOGIN, params("username", username, "password", password), listener);
    }

    public static void OQCLoginOut(Context context, OkHttpUtil.OnDataListener listener) {
        post(OQC_LOGOUT, params("token", oqcToken()), listener);
    }

    public static void OQCIsLogin(Context context, OkHttpUtil.OnDataListener listener) {
        post(OQC_IS_LOGIN, params("token", oqcToken()), listener);
    }

    public static void OQCDetectStatistics(Context context, OkHttpUtil.OnDataListener listener, String sn) {
        post(OQC_STATISTICS, params("token", oqcToken(), "sn", sn), listener);
    }

    public static void salesChannelRegistrationLogin(Context context, OkHttpUtil.OnDataListener listener,
                                                     String username, String password) {
        post(DEALER_LOGIN, params("username", username, "password", password), listener);
    }

    public static void salesChannelRegistrationLogout(Context context, OkHttpUtil.OnDataListener listener) {
        post(DEALER_LOGOUT, params("token", dealerToken()), listener);
    }

    public static void salesChannelRegistrationIsLogin(Context context, OkHttpUtil.OnDataListener listener) {
        post(DEALER_IS_LOGIN, params("token", dealerToken()), listener);
    }

    public static void dealerRegistration(Context context, OkHttpUtil.OnDataListener listener, String sn) {
        post(DEALER_REGISTER, params("token", dealerToken(), "sn", sn), listener);
    }

    public static void canBuyCarefree(Context context, OkHttpUtil.OnDataListener listener, String sn) {
        post(CAN_BUY_CAREFREE, params("sn", sn), listener);
    }

    /** 4G 模块查询：到期时间、续费 key 和状态 */
    public static void getModule4G(Context context, OkHttpUtil.OnDataListener listener, String imei) {
        post(MODULE_4G, params("imei", imei), listener);
    }

    public static void order4GForApp(Context context, OkHttpUtil.OnDataListener listener, String email, String imei,
                                      String currency, String product) {
        post(ORDER_4G, params("email", email, "imei", imei, "currency", currency, "product", product), listener);
    }

    public static void getRTMToken(Context context, OkHttpUtil.OnDataListener listener) {
        // Posts an empty form; the overload below adds channelName.
        post(RTM_TOKEN, params(), listener);
    }

    public static void getRTMToken(Context context, OkHttpUtil.OnDataListener listener, String channelName) {
        post(RTM_TOKEN, params("channelName", channelName), listener);
    }

    /**
     * Takes sn before the listener, unlike the other methods here, so callers must pass the
     * arguments in that order.
     */
    public static void getRTCToken(Context context, String sn, OkHttpUtil.OnDataListener listener) {
        post(RTC_TOKEN, params("sn", sn), listener);
    }
}
