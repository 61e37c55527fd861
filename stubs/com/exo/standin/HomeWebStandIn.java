/*
 * Stand-in for the vendor's web endpoints that the home screen's model list calls (see WebStandIn):
 * app update info, promotions, the care-free exchange and trial-aircraft offers for a serial number,
 * and their orders. Answers come from the store: what the vendor publishes (app_updates,
 * promotions, carefree_activity, carefree_products, trial_offers, keyed by sku = the first two
 * characters of a serial number) is put there by whoever runs the stand-in; orders are kept as
 * they are sent. Billing: the pay path only makes a WeChat prepay for a known, unpaid order (a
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
        web.register("/app/update.html", HomeWebStandIn::appUpdate)
                .register("/index/api/getPromotingEvent", (r, s) -> answer(1, s.list("promotions")))
                .register("/index/api/getCarefreeProductBySn", HomeWebStandIn::carefreeProduct)
                .register("/index/api/canBuyCarefree", HomeWebStandIn::canBuyCarefree)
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

    /** Newest published version, for the asked language when one is published for it. */
    private static WebStandIn.Response appUpdate(WebStandIn.Request r, WebStandIn.Store s) {
        JSONObject version = last(s.find("app_updates", o -> o.getString("language") == null
                || o.getString("language").equals(r.param("language"))));
        return version == null ? answer(0, null) : answer(600, version);
    }

    private static WebStandIn.Response carefreeProduct(WebStandIn.Request r, WebStandIn.Store s) {
        JSONObject product = s.first("carefree_products", "sku", sku(r, "sn"));
        return product == null ? answer(98, null) : answer(100, product);
    }

    /** Last paid care-free order of the serial number, and the current care-free activity. */
    private static WebStandIn.Response canBuyCarefree(WebStandIn.Request r, WebStandIn.Store s) {
        JSONObject paid = last(s.find("carefree_orders", o -> r.param("sn") != null
                && r.param("sn").equals(o.getString("serial_number")) && o.getIntValue("pay_status") == 1));
        JSONObject data = new JSONObject();
        data.put("lastBuyTime", paid == null ? "" : paid.getString("addtime"));
        JSONObject o = new JSONObject();
        o.put("code", 100);
        o.put("data", data);
        o.put("other", last(s.list("carefree_activity")));
        return WebStandIn.Response.json(o);
    }

    private static WebStandIn.Response carefreeOrder(WebStandIn.Request r, WebStandIn.Store s) {
        JSONObject product = s.first("carefree_products", "sku", sku(r, "serial_number"));
        if (product == null) {
            return answer(98, null);
        }
        String currency = r.param("currency_type");
        JSONObject order = new JSONObject();
        order.put("orderid", "CF" + (s.list("carefree_orders").size() + 1));
        order.put("serial_number", r.param("serial_number"));
        order.put("email_address", r.param("email"));
        order.put("product_sku", product.getString("sku"));
        order.put("currency_type", currency);
        order.put("product_price", product.getString("usd".equals(currency) ? "usd" : "cny"));
        order.put("pay_status", 0);
        order.put("addtime", String.valueOf(System.currentTimeMillis() / 1000));
        order.put("payUrl", "https://mall.vendor.example/index/api/wxappapiPay.html?orderid=" + order.getString("orderid"));
        return answer(1, s.add("carefree_orders", order));
    }

    private static WebStandIn.Response orderDetails(WebStandIn.Request r, WebStandIn.Store s) {
        JSONObject order = s.first("carefree_orders", "orderid", r.param("orderid"));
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
        JSONObject order = r.param("orderid") != null ? s.first("carefree_orders", "orderid", r.param("orderid"))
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
