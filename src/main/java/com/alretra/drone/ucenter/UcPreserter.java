/*
 * Prepares the user-centre requests that HttpThread sends and reads the result codes of the
 * replies: processingInfo gives the code itself for the codes that carry data (606/607 ad,
 * 209-211 mall link) and the server's message otherwise.
 */
package com.alretra.drone.ucenter;

import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.utils.language.AppLanguageUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public class UcPreserter {

    public String processingInfo(UserBean bean, int code) {
        switch (code) {
            case 606:
            case 607:
            case 209:
            case 210:
            case 211:
                return String.valueOf(code);
            default:
                return bean.msg == null ? String.valueOf(code) : bean.msg;
        }
    }

    /**
     * 同步登录用户中心
     */
    public void loginUcsynlogin(String uid, String username) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("action", Config.ACTION_SYNLOGIN);
        params.put("uid", uid);
        params.put("username", username);
        AlretraDroneApplication.Companion.getInstance().getHttpThread().setParams(params);
    }

    /**
     * 请求商城直达链接，type 2：商城
     */
    public void requestDirectAccessMallLink(int type) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("action", Config.ACTION_MALL_LINK);
        params.put("type", String.valueOf(type));
        params.put("lang", AppLanguageUtils.getAppLanguage(AlretraDroneApplication.Companion.getApplication()));
        AlretraDroneApplication.Companion.getInstance().getHttpThread().setParams(params);
    }

    /**
     * 商城直达链接的参数
     */
    public String directAccessMallLink(int type) {
        GsonBean bean = AlretraDroneApplication.Companion.getInstance().getGsonBean();
        return "type=" + type + "&apiversion=" + bean.getApiversion() + "&lang=" + bean.getLang();
    }
}
