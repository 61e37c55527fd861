/*
 * Stand-in for the 4G live-streaming token server (RTC video and RTM messaging tokens): each request
 * is kept in the store ("rtcToken" by sn, "rtmToken" by channelName) and answered with code 100 and
 * a token made from what was sent.
 */
package com.exo.standin;

import com.alibaba.fastjson.JSONObject;

public final class LiveTokenStandIn {
    private LiveTokenStandIn() {
    }

    public static WebStandIn install(WebStandIn web) {
        return web
                .register("/index/api/getRtcToken.html", (r, s) -> token(s, "rtcToken", "sn", r.param("sn")))
                .register("/index/api/getRtmToken.html", (r, s) -> token(s, "rtmToken", "channelName", r.param("channelName")));
    }

    private static WebStandIn.Response token(WebStandIn.Store store, String kind, String key, String value) {
        JSONObject kept = new JSONObject(true);
        kept.put(key, value);
        kept.put("token", kind + "-" + value);
        store.add(kind, kept);
        JSONObject answer = new JSONObject(true);
        answer.put("code", 100);
        answer.put("msg", "ok");
        answer.put("data", kept.getString("token"));
        return WebStandIn.Response.json(answer);
    }
}
