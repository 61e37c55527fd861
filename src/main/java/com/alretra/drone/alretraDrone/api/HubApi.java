/*
 * The app's requests to the user centre, the firmware/configuration servers, drone activation and
 * the flight-log server. The user-centre calls post form fields to UCENTER + path and answer their
 * AjaxCallBack with the JSON text (code 200 = done, errorMsg); tokens go as
 * RSAsecurity.DESAndRSAEncrypt makes them. Every URL goes through ApiHttpClient.rebase.
 */
package com.alretra.drone.alretraDrone.api;

import android.content.Context;

import com.alretra.drone.alretraDrone.api.bean.UserInfoResponse;
import com.alretra.drone.utils.preference.PreferencesUtils;

import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Static request helpers. The FinalHttp-based calls need the client in ApiHttpClient to be set
 * first, while uploadFile_flyLog_new uses the OkHttpUtil client instead.
 */
public class HubApi {

    /** 用户中心 */
    public static final String UCENTER = "https://ucenter.vendor.example/ucenter/";
    /** 服务器配置 */
    public static final String SERVICE_CONFIG = "https://dl.vendor.example/index/api/getConfig";
    /** 飞机激活登记 */
    public static final String REGISTER_AIR = "https://dl.vendor.example/index/api/droneActive.html";
    /** 飞行日志服务器：act = search / upload / delete / clean，folderOpt 为日志类型 */
    public static final String FLY_LOG_API = "https://flylog.example/new_flight_log/api.php";

    /**
     * Builds a map from alternating keys and values; for example, params("a","1","b","2") gives
     * {a=1, b=2}. A repeated key keeps the later value. An odd argument count throws
     * ArrayIndexOutOfBoundsException when the last key's value is read.
     */
    private static Map<String, String> params(String... keyValues) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put(keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    /**
     * Appends the path to UCENTER, so "login" posts to UCENTER + "login", and sends the fields
     * through ApiHttpClient.post, which rebases the URL.
     */
    private static void uc(String path, Map<String, String> params, AjaxCallBack callBack) {
        ApiHttpClient.post(UCENTER + path, params, callBack);
    }

    public static void login(String username, String password, String country, String deviceId, AjaxCallBack callBack) {
        // The four fields are posted as given; this method transforms none of them, and the answer
        // text goes to callBack.
        uc("login", params("username", username, "password", password, "country", country, "deviceId", deviceId), callBack);
    }

    public static void registerEmail(String username, String password, String country, String deviceId, AjaxCallBack callBack) {
        // Sends the same four fields as login, but to the registerEmail path.
        uc("registerEmail", params("username", username, "password", password, "country", country, "deviceId", deviceId), callBack);
    }

    public static void checkEmail(String email, AjaxCallBack callBack) {
        uc("checkEmail", params("email", email), callBack);
    }

    public static void checkTelephone(String mobile, AjaxCallBack callBack) {
        uc("checkTelephone", params("mobile", mobile), callBack);
    }

    public static void getEmailCode(String email, String country, AjaxCallBack callBack) {
        // The path is emailCode, not the method name; getFindPsswordTelephoneCode likewise posts
        // to telephoneCode.
        uc("emailCode", params("email", email, "country", country), callBack);
    }

    public static void getFindPsswordTelephoneCode(String mobile, AjaxCallBack callBack) {
        uc("telephoneCode", params("mobile", mobile), callBack);
    }

    public static void telephoneLogin(String mobile, String country, String code, String deviceId, AjaxCallBack callBack) {
        // code is sent alongside mobile, country and deviceId in place of a password.
        uc("telephoneLogin", params("mobile", mobile, "country", country, "code", code, "deviceId", deviceId), callBack);
    }

    public static void emailResetPassword(String email, String password, String code, AjaxCallBack callBack) {
        uc("emailResetPassword", params("email", email, "password", password, "code", code), callBack);
    }

    public static void telephoneResetPassword(String mobile, String password, String code, AjaxCallBack callBack) {
        uc("telephoneResetPassword", params("mobile", mobile, "password", password, "code", code), callBack);
    }

    public static void getUserInfo(String id, String username, String token, String deviceId, AjaxCallBack callBack) {
        // From here on, the account calls identify the user by id or username together with token
        // and deviceId.
        uc("getUserInfo", params("id", id, "username", username, "token", token, "deviceId", deviceId), callBack);
    }

    public static void updateUserInfo(String id, String username, String sex, String country, String nick,
                                      String token, String deviceId, AjaxCallBack callBack) {
        // The nickname goes out under the field name app_nick, not nick.
        uc("updateUserInfo", params("id", id, "username", username, "sex", sex, "country", country,
                "app_nick", nick, "token", token, "deviceId", deviceId), callBack);
    }

    /** 上传头像图片（multipart），应答带 imgurl */
    public static void uploadFile(Context context, String path, AjaxCallBack callBack) {
        // Posts multipart through the client directly, because ApiHttpClient.post only takes a
        // string map. For that reason the URL is rebased here by hand.
        AjaxParams params = new AjaxParams();
        params.put("file", new File(path));
        ApiHttpClient.getHttpClient().post(ApiHttpClient.rebase(UCENTER + "upload"), params, callBack);
    }

    public static void sendUserImgUrl(String id, String imgurl, String token, String deviceId, AjaxCallBack callBack) {
        uc("sendUserImgUrl", params("id", id, "imgurl", imgurl, "token", token, "deviceId", deviceId), callBack);
    }

    public static void updateToken(String username, String token, String deviceId, AjaxCallBack callBack) {
        uc("updateToken", params("username", username, "token", token, "deviceId", deviceId), callBack);
    }

    public static void logout(String username, String token, String deviceId, AjaxCallBack callBack) {
        uc("logout", params("username", username, "token", token, "deviceId", deviceId), callBack);
    }

    public static void logoutAccount(String username, String token, String deviceId, AjaxCallBack callBack) {
        uc("logoutAccount", params("username", username, "token", token, "deviceId", deviceId), callBack);
    }

    /** 商城/论坛登录：应答 WebLoginResponse */
    public static void webLogin(String username, String country, String token, String deviceId, AjaxCallBack callBack) {
        uc("webLogin", params("username", username, "country", country, "token", token, "deviceId", deviceId), callBack);
    }

    public static void getFirmwareUpdate(String url, AjaxCallBack callBack) {
        // A plain GET of an address the caller gives, rebased like the others.
        ApiHttpClient.get(url, callBack);
    }

    public static void getServiceConfig(AjaxCallBack callBack) {
        ApiHttpClient.get(SERVICE_CONFIG, callBack);
    }

    /** 飞机激活：应答 ActivationResponse */
    public static void registerAir(String email, String phone, String sn, String remoteSn, String checkSum,
                                   String country, AjaxCallBack callBack) {
        // Posts straight to REGISTER_AIR rather than to the user centre; checkSum is passed
        // through as the caller computed it.
        ApiHttpClient.post(REGISTER_AIR, params("email", email, "phone", phone, "sn", sn, "remoteSn", remoteSn,
                "checkSum", checkSum, "country", country), callBack);
    }

    private static String user() {
        // The saved user's email, or empty text when no user is saved. The two clean calls send it
        // as their user field.
        UserInfoResponse userInfo = PreferencesUtils.getInstance().getPrefUserInfo();
        return userInfo == null ? "" : userInfo.getEmail();
    }

    private static void flyLog(Map<String, String> params, AjaxCallBack callBack) {
        ApiHttpClient.post(FLY_LOG_API, params, callBack);
    }

    /** 当前用户的飞行日志列表（按页，key 为搜索的用户） */
    public static void getRecordLogList(AjaxCallBack callBack, int page, String key) {
        // Sends folderOpt 0 here and 2 in the _FallLog twin. The user field is the given key, not
        // the saved user, and page goes as decimal text, so 3 becomes "3".
        flyLog(params("act", "search", "folderOpt", "0", "user", key, "page", String.valueOf(page)), callBack);
    }

    public static void getRecordLogList_FallLog(AjaxCallBack callBack, int page, String key) {
        flyLog(params("act", "search", "folderOpt", "2", "user", key, "page", String.valueOf(page)), callBack);
    }

    public static void getRecordLogClean(AjaxCallBack callBack) {
        // The clean calls name no file and take the user from the saved user info instead of a
        // parameter.
        flyLog(params("act", "clean", "folderOpt", "0", "user", user()), callBack);
    }

    public static void getRecordLogClean_FallLog(AjaxCallBack callBack) {
        flyLog(params("act", "clean", "folderOpt", "2", "user", user()), callBack);
    }

    public static void getRecordLogList_new(AjaxCallBack callBack, String act, String folderOpt, String user,
                                            String startTime, String endTime, String sign, int page) {
        // Every value the caller supplies is passed through unchanged, and page is turned into
        // decimal text.
        flyLog(params("act", act, "folderOpt", folderOpt, "user", user, "startTime", startTime,
                "endTime", endTime, "sign", sign, "page", String.valueOf(page)), callBack);
    }

    public static void getRecordLogClean_new(AjaxCallBack callBack, String fileName, String sign, String user, int logType) {
        // Deletes one file, and logType becomes folderOpt. For example, 2 gives "2", the value
        // getRecordLogClean_FallLog_new always sends.
        flyLog(params("act", "delete", "fileName", fileName, "sign", sign, "user", user,
                "folderOpt", String.valueOf(logType)), callBack);
    }

    public static void getRecordLogClean_FallLog_new(AjaxCallBack callBack, String fileName, String sign, String user) {
        flyLog(params("act", "delete", "fileName", fileName, "sign", sign, "user", user, "folderOpt", "2"), callBack);
    }

    /**
     * 同步上传飞行日志压缩包（在工作线程调用）：返回应答文本，失败时 null。abnormal 为随附的违规记录包，可为 null。
     */
    public static Object uploadFile_flyLog_new(String time, String fileName, String folderOpt, String sign,
                                               String user, File zip, File abnormal) {
        // Builds the multipart form in a fixed field order. The zip part is named with fileName
        // rather than the zip file's own name, while the abnormal part keeps its file's name.
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("act", "upload")
                .addFormDataPart("time", time)
                .addFormDataPart("fileName", fileName)
                .addFormDataPart("folderOpt", folderOpt)
                .addFormDataPart("sign", sign)
                .addFormDataPart("user", user)
                .addFormDataPart("file", fileName, RequestBody.create(zip, MediaType.parse("application/zip")));
        // The abnormal part is added only when a file is given.
        if (abnormal != null) {
            form.addFormDataPart("abnormal", abnormal.getName(), RequestBody.create(abnormal, MediaType.parse("application/zip")));
        }
        // Rebased by hand, because this request goes through OkHttp and not ApiHttpClient.
        Request request = new Request.Builder().url(ApiHttpClient.rebase(FLY_LOG_API)).post(form.build()).build();
        // execute blocks the calling thread until the answer arrives, and try-with-resources
        // closes the response. Any exception, including a network failure or a null body, makes
        // the method return null.
        try (Response response = OkHttpUtil.getInstance().getClient().newCall(request).execute()) {
            return response.body().string();
        } catch (Exception e) {
            return null;
        }
    }
}
