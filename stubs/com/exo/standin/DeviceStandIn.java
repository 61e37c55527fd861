/*
 * Stand-in for the vendor's device, activation, worry-free (carefree / replacement service), mall
 * and pay servers, on the web stand-in (WebStandIn). It keeps in the stand-in's store what the app
 * sends - activations, devices with their account, remote controller and orders, device logs,
 * certification requests, orders - and answers from them in the shapes the app parses
 * (BaseResponseBean: {"code":100,"message":...,"data":...}; code 100 = success for the device and
 * worry-free servers, 1 for the device-log and try-order endpoints). Products (the replacement
 * service sold for a model, by sku) are data a test or run adds with addProduct.
 *
 * Billing: the pay endpoint only makes a WeChat prepay for a known order; nothing here marks an
 * order paid (pay_status stays 0), and the WeChat stand-in answers every payment unpaid.
 *
 * Paths (the host of the app's URL is replaced by the web stand-in's) and fields:
 *   /index/api/droneActive.html               email, phone, sn, remoteSn, checkSum, country (activation)
 *                                             -> {"msg":"100"} first activation, "104" again by the
 *                                             same email, "106" by another email, "102" a field missing
 *   /index/api/getDroneList                   email -> data: the account's devices
 *   /index/api/getDroneBySn                   sn -> data: the device (code 101 unknown)
 *   /index/api/droneBind                      type, email, sn, remote_sn, sku: 10 link the device to the
 *                                             account, 11 unlink it, 32 bind the remote, 33 unbind it,
 *                                             4 request the Fidou (FC) certification
 *   /index/api/getFidouState                  sn -> 100 certified, 101 not
 *   /index/api/canReplace                     sn -> 100 replacement service paid, 71 already replaced,
 *                                             72 not bought, 101 unknown device
 *   /index/api/droneLog.html                  serial_number, type, email, remote_sn, addtime, ... (a log)
 *   /index/api/getDroneLog.html               serial_number -> data: active_date, crash (logs with a
 *                                             description), repairs (type "repair"), flylog_lasttime_submit
 *   /index/api/getCarefreeProductBySn         sn -> data: the product for the sn's sku (101 none)
 *   /index/api/canBuyCarefree                 sn -> 100 can buy, 98 bought, 999 not activated, 888 the
 *                                             model's product is given away (its "give_away" is 1);
 *                                             "other": the last published "carefree_activity"
 *   /index/api/carefreeOrder                  email, sn, currency_type -> data: a new order
 *   /index/api/carefreeOrderDetails           orderid -> data: the order
 *   /index/api/replaceOrder                   email, sn, name, email_address, phone, province, city,
 *                                             address, flight_log, currency_type -> data: the device's
 *                                             replacement order
 *   /index/api/updateReplaceOrder             orderid and the fields above -> data: the order
 *   /wxappapipay.php                          orderid -> errorCode 0 and responseData.app_response (a
 *                                             WeChat prepay), errorCode 1 for an unknown order
 */
package com.exo.standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class DeviceStandIn {
    private static int nextOrder = 1;

    private DeviceStandIn() {
    }

    /** Registers the device, activation, worry-free, mall and pay paths on the web stand-in (WebStandIn.start does). */
    public static WebStandIn install(WebStandIn web) {
        return web
                .register("/index/api/droneActive.html", DeviceStandIn::registerAir)
                .register("/index/api/getDroneList", (r, s) -> ok(100, devicesOf(s, r.param("email"))))
                .register("/index/api/getDroneBySn", (r, s) -> {
                    JSONObject device = s.first("devices", "serial_number", r.param("sn"));
                    return device == null ? fail(101, "unknown device") : ok(100, device);
                })
                .register("/index/api/droneBind", DeviceStandIn::droneBind)
                .register("/index/api/getFidouState", (r, s) -> s.first("fidou", "sn", r.param("sn")) != null
                        ? ok(100, "certified") : fail(101, "not certified"))
                .register("/index/api/canReplace", DeviceStandIn::canReplace)
                .register("/index/api/droneLog.html", (r, s) -> {
                    JSONObject log = new JSONObject(true);
                    log.putAll(r.params);
                    s.add("droneLogs", log);
                    return ok(1, "");
                })
                .register("/index/api/getDroneLog.html", DeviceStandIn::droneLogs)
                .register("/index/api/getCarefreeProductBySn", (r, s) -> {
                    JSONObject product = productFor(s, r.param("sn"));
                    return product == null ? fail(101, "no product") : ok(100, product);
                })
                .register("/index/api/canBuyCarefree", DeviceStandIn::canBuyCarefree)
                .register("/index/api/carefreeOrder", DeviceStandIn::carefreeOrder)
                .register("/index/api/carefreeOrderDetails", (r, s) -> {
                    JSONObject order = s.first("orders", "orderid", r.param("orderid"));
                    return order == null ? fail(101, "unknown order") : ok(100, order);
                })
                .register("/index/api/replaceOrder", DeviceStandIn::replaceOrder)
                .register("/index/api/updateReplaceOrder", DeviceStandIn::updateReplaceOrder)
                .register("/wxappapipay.php", DeviceStandIn::wxPay);
    }

    /** Adds the replacement-service product sold for a model (sku = first two letters of its sn). */
    public static void addProduct(WebStandIn web, String sku, String name, String cny, String usd) {
        JSONObject product = new JSONObject(true);
        product.put("sku", sku);
        product.put("name", name);
        product.put("cny", cny);
        product.put("usd", usd);
        web.store().add("products", product);
    }

    private static WebStandIn.Response registerAir(WebStandIn.Request r, WebStandIn.Store s) {
        String email = r.param("email"), sn = r.param("sn");
        JSONObject answer = new JSONObject(true);
        if (empty(email) || empty(sn) || empty(r.param("checkSum"))) {
            answer.put("msg", "102");
            return WebStandIn.Response.json(answer);
        }
        JSONObject activation = s.first("activations", "sn", sn);
        if (activation != null) {
            answer.put("msg", email.equals(activation.getString("email")) ? "104" : "106");
            return WebStandIn.Response.json(answer);
        }
        activation = new JSONObject(true);
        for (String key : new String[]{"email", "phone", "sn", "remoteSn", "country"}) {
            activation.put(key, r.param(key));
        }
        activation.put("addtime", now());
        s.add("activations", activation);
        JSONObject device = deviceFor(s, sn);
        device.put("email", email);
        if (!empty(r.param("remoteSn"))) {
            device.put("remote", remote(sn, r.param("remoteSn")));
        }
        answer.put("msg", "100");
        return WebStandIn.Response.json(answer);
    }

    private static WebStandIn.Response droneBind(WebStandIn.Request r, WebStandIn.Store s) {
        String sn = r.param("sn"), email = r.param("email"), remoteSn = r.param("remote_sn");
        if (empty(sn)) {
            return fail(101, "no sn");
        }
        JSONObject device = s.first("devices", "serial_number", sn);
        String type = r.param("type");
        if ("10".equals(type)) {
            device = deviceFor(s, sn);
            if (!empty(device.getString("email")) && !device.getString("email").equals(email)) {
                return fail(103, "linked to another account");
            }
            device.put("email", email);
            return ok(100, "");
        }
        if (device == null) {
            return fail(101, "unknown device");
        }
        JSONObject remote = device.getJSONObject("remote");
        switch (type == null ? "" : type) {
            case "11":
                device.put("email", "");
                return ok(100, "");
            case "32":
                if (remote != null && !empty(remote.getString("remote_sn"))) {
                    return fail(105, "a remote controller is bound");
                }
                device.put("remote", remote(sn, remoteSn));
                return ok(100, "");
            case "33":
                if (remote == null || !String.valueOf(remoteSn).equals(remote.getString("remote_sn"))) {
                    return fail(104, "not this remote controller");
                }
                device.remove("remote");
                return ok(100, "");
            case "4":
                if (remote == null || !String.valueOf(remoteSn).equals(remote.getString("remote_sn"))) {
                    return fail(104, "not this remote controller");
                }
                JSONObject request = new JSONObject(true);
                request.put("sn", sn);
                request.put("remote_sn", remoteSn);
                request.put("email", email);
                request.put("addtime", now());
                s.add("fidou", request);
                return ok(100, "");
            default:
                return fail(101, "unknown type");
        }
    }

    private static WebStandIn.Response canReplace(WebStandIn.Request r, WebStandIn.Store s) {
        String sn = r.param("sn");
        JSONObject device = s.first("devices", "serial_number", sn);
        if (device == null) {
            return fail(101, "unknown device");
        }
        JSONObject order = device.getJSONObject("order");
        if (order != null && order.getIntValue("pay_status") == 1) {
            return fail(71, "replaced");
        }
        return s.find("orders", o -> sn.equals(o.getString("sn")) && o.getIntValue("pay_status") == 1).isEmpty()
                ? fail(72, "no replacement service") : ok(100, "");
    }

    private static WebStandIn.Response droneLogs(WebStandIn.Request r, WebStandIn.Store s) {
        String sn = r.param("serial_number");
        JSONObject activation = s.first("activations", "sn", sn);
        JSONArray crash = new JSONArray(), repairs = new JSONArray();
        JSONObject lastSubmit = null;
        for (JSONObject log : s.find("droneLogs", o -> String.valueOf(sn).equals(o.getString("serial_number")))) {
            if ("repair".equals(log.getString("type"))) {
                repairs.add(log);
            } else if (!empty(log.getString("description"))) {
                crash.add(log);
            } else if (String.valueOf(log.getString("type")).startsWith("flylog")) {
                lastSubmit = log;
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("active_date", activation == null ? "" : activation.getString("addtime"));
        data.put("crash", crash);
        data.put("repairs", repairs);
        data.put("flylog_lasttime_submit", lastSubmit);
        return ok(100, data);
    }

    private static WebStandIn.Response canBuyCarefree(WebStandIn.Request r, WebStandIn.Store s) {
        String sn = r.param("sn");
        if (s.first("activations", "sn", sn) == null) {
            return fail(999, "not activated");
        }
        JSONObject product = productFor(s, sn);
        if (product != null && product.getIntValue("give_away") == 1) {
            return fail(888, "given away");
        }
        if (!s.find("orders", o -> String.valueOf(sn).equals(o.getString("sn")) && o.getIntValue("pay_status") == 1).isEmpty()) {
            return fail(98, "bought");
        }
        List<JSONObject> activity = s.list("carefree_activity");
        JSONObject answer = new JSONObject(true);
        answer.put("code", 100);
        answer.put("message", "ok");
        answer.put("other", activity.isEmpty() ? null : activity.get(activity.size() - 1));
        return WebStandIn.Response.json(answer);
    }

    private static WebStandIn.Response carefreeOrder(WebStandIn.Request r, WebStandIn.Store s) {
        JSONObject product = productFor(s, r.param("sn"));
        if (product == null) {
            return fail(101, "no product");
        }
        JSONObject order = newOrder(r, product);
        order.put("kind", "carefree");
        s.add("orders", order);
        return ok(100, order);
    }

    private static WebStandIn.Response replaceOrder(WebStandIn.Request r, WebStandIn.Store s) {
        JSONObject device = s.first("devices", "serial_number", r.param("sn"));
        if (device == null) {
            return fail(101, "unknown device");
        }
        JSONObject product = productFor(s, r.param("sn"));
        if (product == null) {
            return fail(101, "no product");
        }
        JSONObject order = newOrder(r, product);
        order.put("kind", "replace");
        copyAddress(r, order);
        s.add("orders", order);
        device.put("order", order);
        return ok(100, order);
    }

    private static WebStandIn.Response updateReplaceOrder(WebStandIn.Request r, WebStandIn.Store s) {
        JSONObject order = s.first("orders", "orderid", r.param("orderid"));
        if (order == null) {
            return fail(101, "unknown order");
        }
        if (order.getIntValue("pay_status") == 1) {
            return fail(102, "paid");
        }
        copyAddress(r, order);
        return ok(100, order);
    }

    /** Billing: a WeChat prepay for a known, unpaid order; the payment itself is never made here. */
    private static WebStandIn.Response wxPay(WebStandIn.Request r, WebStandIn.Store s) {
        JSONObject order = s.first("orders", "orderid", r.param("orderid"));
        JSONObject answer = new JSONObject(true);
        if (order == null || order.getIntValue("pay_status") == 1) {
            answer.put("errorCode", 1);
            answer.put("message", order == null ? "unknown order" : "paid");
            return WebStandIn.Response.json(answer);
        }
        JSONObject prepay = new JSONObject(true);
        prepay.put("appid", "YOUR_WECHAT_APP_ID");
        prepay.put("partnerid", "standin");
        prepay.put("prepayid", "prepay-" + order.getString("orderid"));
        prepay.put("package", "Sign=WXPay");
        prepay.put("noncestr", Long.toHexString(System.nanoTime()));
        prepay.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        prepay.put("sign", "unsigned");
        JSONObject data = new JSONObject(true);
        data.put("app_response", prepay);
        answer.put("errorCode", 0);
        answer.put("responseData", data);
        return WebStandIn.Response.json(answer);
    }

    private static List<JSONObject> devicesOf(WebStandIn.Store s, String email) {
        return s.find("devices", d -> !empty(email) && email.equals(d.getString("email")));
    }

    /** The device with this sn, made (model by the sn's first two letters) when it is new. */
    private static JSONObject deviceFor(WebStandIn.Store s, String sn) {
        JSONObject device = s.first("devices", "serial_number", sn);
        if (device == null) {
            device = new JSONObject(true);
            device.put("serial_number", sn);
            device.put("sku", sn.length() >= 2 ? sn.substring(0, 2) : sn);
            device.put("email", "");
            device.put("losted", 0);
            JSONObject product = productFor(s, sn);
            if (product != null) {
                device.put("name", product.getString("name"));
                device.put("product", product);
            }
            s.add("devices", device);
        }
        return device;
    }

    private static JSONObject productFor(WebStandIn.Store s, String sn) {
        return sn == null || sn.length() < 2 ? null : s.first("products", "sku", sn.substring(0, 2));
    }

    private static JSONObject remote(String sn, String remoteSn) {
        JSONObject remote = new JSONObject(true);
        remote.put("remote_sn", remoteSn);
        remote.put("drone_sn", sn);
        remote.put("bind_time", now());
        return remote;
    }

    private static synchronized JSONObject newOrder(WebStandIn.Request r, JSONObject product) {
        boolean usd = "usd".equals(r.param("currency_type"));
        JSONObject order = new JSONObject(true);
        order.put("orderid", "SO" + (nextOrder++));
        order.put("sn", r.param("sn") == null ? r.param("serial_number") : r.param("sn"));
        order.put("email", r.param("email"));
        order.put("product_sku", product.getString("sku"));
        order.put("product_price", product.getString(usd ? "usd" : "cny"));
        order.put("currency_type", usd ? "usd" : "cny");
        order.put("pay_status", 0);
        return order;
    }

    private static void copyAddress(WebStandIn.Request r, JSONObject order) {
        for (String key : new String[]{"name", "email_address", "phone", "province", "city", "address"}) {
            order.put(key, r.param(key));
        }
        order.put("flight_log", "1".equals(r.param("flight_log")) ? 1 : 0);
    }

    private static WebStandIn.Response ok(int code, Object data) {
        JSONObject answer = new JSONObject(true);
        answer.put("code", code);
        answer.put("message", "ok");
        answer.put("data", data);
        return WebStandIn.Response.json(answer);
    }

    private static WebStandIn.Response fail(int code, String message) {
        JSONObject answer = new JSONObject(true);
        answer.put("code", code);
        answer.put("message", message);
        return WebStandIn.Response.json(answer);
    }

    private static boolean empty(String text) {
        return text == null || text.isEmpty();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }
}
