/*
 * Stand-in for the 4G module service's renewal endpoints (the token endpoints are LiveTokenStandIn).
 * The vendor's record of each module is the store's "modules_4g" (imei, expire_date, renew_key,
 * status; a test puts it there). Answers, code 1 on success as the app's 4G dialog reads them:
 *   /index/api/getModule.html    imei -> data: the module's expire_date, renew_key, status
 *   /index/api/orderForApp.html  email, imei, currency, product -> data: a new renewal order kept in
 *                                "orders_4g" with pay_status 0 (billing: nothing here marks it paid)
 * An unknown module is refused with code 0.
 */
package com.exo.standin;

import com.alibaba.fastjson.JSONObject;

public final class Module4GStandIn {
    private static int nextOrder = 1;

    private Module4GStandIn() {
    }

    public static WebStandIn install(WebStandIn web) {
        return web
                .register("/index/api/getModule.html", (r, s) -> {
                    JSONObject module = s.first("modules_4g", "imei", r.param("imei"));
                    return module == null ? answer(0, "unknown module", null) : answer(1, "ok", module);
                })
                .register("/index/api/orderForApp.html", (r, s) -> {
                    if (s.first("modules_4g", "imei", r.param("imei")) == null) {
                        return answer(0, "unknown module", null);
                    }
                    JSONObject order = new JSONObject(true);
                    order.put("orderid", "4G" + (nextOrder++));
                    for (String key : new String[]{"email", "imei", "currency", "product"}) {
                        order.put(key, r.param(key));
                    }
                    order.put("pay_status", 0);
                    return answer(1, "ok", s.add("orders_4g", order));
                });
    }

    private static WebStandIn.Response answer(int code, String message, Object data) {
        JSONObject answer = new JSONObject(true);
        answer.put("code", code);
        answer.put("message", message);
        answer.put("data", data);
        return WebStandIn.Response.json(answer);
    }
}
