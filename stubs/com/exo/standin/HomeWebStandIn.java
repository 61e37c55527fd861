/*
 * Stand-in for the vendor's web endpoints that the splash and home screens call (see WebStandIn):
 * the splash ad, the server configuration, app update info, promotions, the care-free order and
 * trial-aircraft offers for a serial number, and their orders. Answers come from the store: what
 * the vendor publishes (splash_ads, service_config, app_updates, promotions, trial_offers keyed by
 * sku = the first two characters of a serial number, and DeviceStandIn's products) is put there by
 * whoever runs the stand-in; orders are kept as they are sent (care-free orders in DeviceStandIn's
 * "orders"). Billing: the pay path only makes a WeChat prepay for a known, unpaid order (a
 * care-free order by orderid, a trial balance order by serial_number), 99 otherwise; nothing here
 * marks an order paid, and the WeChat stand-in answers every payment unpaid.
 */
package com.exo.standin;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

public final class HomeWebStandIn {

    private HomeWebStandIn() {
    }

    public static void register(WebStandIn web) {
        web.register("/index/api/getConfig", HomeWebStandIn::serviceConfig)
                .register("/app/update.html", HomeWebStandIn::appUpdate)
                .register("/api/uc.php", HomeWebStandIn::userCentreAction)
                .register("/index/api/getPromotingEvent", (r, s) -> answer(1, s.list("promotions")))
                .register("/index/api/carefreeProductService", HomeWebStandIn::carefreeOrder)
                .register("/index/api/getOrderDetails", HomeWebStandIn::orderDetails)
                .register("/index/api/getProductBySn.html", HomeWebStandIn::trialOffer)
                .register("/index/api/tryOrder.html", HomeWebStandIn::tryOrder)
                .register("/index/api/wxappapiPay.html", HomeWebStandIn::wxPay);
    }

    private static WebStandIn.Response answer(int code, Object data) {
        JSONObject o = new JSONObject();
        o.put("code", code);
        if (data != null) {
            o.put("data", data);
        }
        return WebStandIn.Response.json(o);
    }

    private static String sku(WebStandIn.Request r, String snParam) {
        String sn = r.param(snParam);
        return sn == null || sn.length() < 2 ? "" : sn.substring(0, 2);
    }

    private static JSONObject last(List<JSONObject> items) {
        return items.isEmpty() ? null : items.get(items.size() - 1);
    }

    /** The last published server configuration ({"config": {...}}, empty when none is published). */
    private static WebStandIn.Response serviceConfig(WebStandIn.Request r, WebStandIn.Store s) {
        JSONObject o = new JSONObject();
        JSONObject config = last(s.list("service_config"));
        o.put("config", config == null ? new JSONObject() : config);
        return WebStandIn.Response.json(o);
    }

    /** The user centre's splash ad (action app_ad): the last published splash_ads item, code 606; 404 when none. */
    private static WebStandIn.Response userCentreAction(WebStandIn.Request r, WebStandIn.Store s) {
        JSONObject ad = last(s.list("splash_ads"));
        if (!"app_ad".equals(r.param("action")) || ad == null) {
            JSONObject o = new JSONObject();
            o.put("code", 404);
            o.put("msg", ad == null ? "no ad published" : "unknown action " + r.param("action"));
            return WebStandIn.Response.json(o);
        }
        return answer(606, ad);
    }

    /** Newest published version, for the asked language when one is published for it. */
    private static WebStandIn.Response appUpdate(WebStandIn.Request r, WebStandIn.Store s) {
        JSONObject version = last(s.find("app_updates", o -> o.getString("language") == null
                || o.getString("language").equals(r.param("language"))));
        return version == null ? answer(0, null) : answer(600, version);
    }

    private static WebStandIn.Response carefreeOrder(WebStandIn.Request r, WebStandIn.Store s) {
        JSONObject product = s.first("products", "sku", sku(r, "serial_number"));
        if (product == null) {
            return answer(98, null);
        }
        String currency = r.param("currency_type");
        JSONObject order = new JSONObject();
        order.put("orderid", "CF" + (s.list("orders").size() + 1));
        order.put("serial_number", r.param("serial_number"));
        order.put("sn", r.param("serial_number"));
        order.put("email_address", r.param("email"));
        order.put("product_sku", product.getString("sku"));
        order.put("currency_type", currency);
        order.put("product_price", product.getString("usd".equals(currency) ? "usd" : "cny"));
        order.put("pay_status", 0);
        order.put("addtime", String.valueOf(System.currentTimeMillis() / 1000));
        order.put("payUrl", "https://mall.vendor.example/index/api/wxappapiPay.html?orderid=" + order.getString("orderid"));
        return answer(1, s.add("orders", order));
    }

    private static WebStandIn.Response orderDetails(WebStandIn.Request r, WebStandIn.Store s) {
        JSONObject order = s.first("orders", "orderid", r.param("orderid"));
        return order == null ? answer(98, null) : answer(100, order);
    }

    /** The trial-aircraft offer for the serial number's sku, with the latest trial order of it. */
    private static WebStandIn.Response trialOffer(WebStandIn.Request r, WebStandIn.Store s) {
        String currency = r.param("currency_type");
        JSONObject offer = last(s.find("trial_offers", o -> sku(r, "serial_number").equals(o.getString("sku"))
                && (currency == null || currency.equals(o.getString("currency_type")))));
        if (offer == null) {
            return answer(0, null);
        }
        JSONObject data = (JSONObject) offer.clone();
        data.put("droneTry", s.first("try_orders", "serial_number", r.param("serial_number")));
        return answer(1, data);
    }

    private static WebStandIn.Response tryOrder(WebStandIn.Request r, WebStandIn.Store s) {
        String currency = r.param("currency_type");
        JSONObject offer = last(s.find("trial_offers", o -> sku(r, "serial_number").equals(o.getString("sku"))
                && (currency == null || currency.equals(o.getString("currency_type")))));
        if (offer == null) {
            return answer(0, null);
        }
        JSONObject order = new JSONObject();
        order.put("serial_number", r.param("serial_number"));
        order.put("email", r.param("email"));
        order.put("currency", currency);
        order.put("total", offer.getString("balance"));
        order.put("description", "0");
        order.put("addtime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        order.put("payUrl", "https://mall.vendor.example/index/api/wxappapiPay.html?serial_number=" + r.param("serial_number"));
        s.remove("try_orders", o -> order.getString("serial_number").equals(o.getString("serial_number")));
        return answer(1, s.add("try_orders", order));
    }

    private static WebStandIn.Response wxPay(WebStandIn.Request r, WebStandIn.Store s) {
        JSONObject order = r.param("orderid") != null ? s.first("orders", "orderid", r.param("orderid"))
                : s.first("try_orders", "serial_number", r.param("serial_number"));
        if (order == null || order.getIntValue("pay_status") == 1) {
            return answer(99, null);
        }
        JSONObject prepay = new JSONObject();
        prepay.put("appid", "YOUR_WX_APP_ID");
        prepay.put("partnerid", "standin");
        prepay.put("prepayid", "prepay-" + (r.param("orderid") != null ? r.param("orderid") : r.param("serial_number")));
        prepay.put("package", "Sign=WXPay");
        prepay.put("noncestr", Long.toHexString(System.nanoTime()));
        prepay.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        prepay.put("sign", "unsigned");
        JSONObject data = new JSONObject();
        data.put("app_response", prepay);
        JSONObject o = new JSONObject();
        o.put("code", 1);
        o.put("errorCode", 0);
        o.put("responseData", data);
        return WebStandIn.Response.json(o);
    }
}
