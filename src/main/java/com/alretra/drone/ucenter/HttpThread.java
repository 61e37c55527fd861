/*
 * Posts the user-centre request that UcPreserter prepared (the splash ad request when none was
 * prepared) and hands the reply text to the caller's UCenterCallBack. doPost blocks, so callers run
 * it off the main thread; the request URL goes through ApiHttpClient.rebase.
 */
package com.alretra.drone.ucenter;

import com.alretra.drone.alretraDrone.api.ApiHttpClient;
import com.alretra.drone.alretraDrone.api.OkHttpUtil;
import com.alretra.drone.utils.language.AppLanguageUtils;
import com.bridalor.application.AlretraApplication;
import com.bridalor.drone.AlretraDrone;
import com.briverel.hubsanlib.commonutils.LogX;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

public class HttpThread {

    private final AlretraDrone drone;
    private Map<String, String> mParams;

    public HttpThread(AlretraDrone drone) {
        this.drone = drone;
    }

    /**
     * The next doPost sends these parameters.
     */
    public void setParams(Map<String, String> params) {
        mParams = params;
    }

    public void doPost(UCenterCallBack callBack) {
        Map<String, String> params = mParams;
        mParams = null;
        if (params == null) {
            params = new LinkedHashMap<>();
            params.put("action", Config.ACTION_AD);
            params.put("lang", AppLanguageUtils.getAppLanguage(AlretraApplication.getApplication()));
        }
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            form.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
        }
        Request request = new Request.Builder().url(ApiHttpClient.rebase(Config.UCENTER_URL)).post(form.build()).build();
        String result = "";
        try (Response response = OkHttpUtil.getInstance().getClient().newCall(request).execute()) {
            result = response.body().string();
        } catch (Exception e) {
            LogX.e("用户中心请求失败：" + e);
        }
        callBack.getResult(result);
    }
}
