/*
 * Stand-in for the vendor's after-sales (case) server, its dealer (sales-channel registration)
 * server and its factory-check (OQC) server, for the JDK HttpServer on loopback. It keeps in
 * memory what the app sends: declared cases with their uploaded pictures, dealer and OQC sessions,
 * dealer registrations and check results, and answers from them in the JSON shapes the app parses
 * ({"code":1,"message":...,"data":...}; code 1 = success, -999 = not logged in).
 *
 * Requests carry their fields as a query string or a urlencoded form body; a picture upload is a
 * multipart form whose (first) file part is the picture. Paths and fields:
 *   /index/service/products.html          -                      product list
 *   /index/cases/uploads.html             multipart file         -> data.url of the kept picture
 *   /index/cases/app.html                 product_id (list position), email, sn, problem,
 *                                         phone, is_lost, is_log, logs, pics (urls joined by ";")
 *   /index/cases/appList.html             page (from 1, 10 a page), email
 *   /index/cases/appDetails.html          id
 *   /index/cases/appDelete.html           id, email (only a case still waiting, done 0)
 *   /index/oqc_login/login.html           username, password    -> data.token
 *   /index/oqc_login/isLogin.html         token
 *   /index/oqc_login/logout.html          token
 *   /index/oqc/statistics.html            token, sn            (a check result)
 *   /index/login/login.html               username, password    -> data.token (dealer)
 *   /index/login/isLogin.html             token
 *   /index/login/logout.html              token
 *   /index/sales_register/register.html   token, sn            (a dealer registration)
 *   /uploads/cases/N.jpg                  GET: the uploaded picture N
 */
package com.exo.standin;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class CaseStandIn {
    private static final int PAGE_SIZE = 10;

    /** Product catalogue offered for a case; a case names its product by list position. */
    public final List<String> products;
    /** Declared cases by id, each in the shape the details page reads. */
    public final Map<Integer, Map<String, Object>> cases = new LinkedHashMap<>();
    /** Uploaded case pictures by number. */
    public final Map<Integer, byte[]> pictures = new HashMap<>();
    /** Factory-check results: serial_number, username, time. */
    public final List<Map<String, Object>> checks = new ArrayList<>();
    /** Dealer registrations by serial number: serial_number, username, time. */
    public final Map<String, Map<String, Object>> registrations = new LinkedHashMap<>();

    private final Map<String, String> oqcAccounts = new HashMap<>();
    private final Map<String, String> dealerAccounts = new HashMap<>();
    private final Map<String, String> oqcSessions = new HashMap<>();
    private final Map<String, String> dealerSessions = new HashMap<>();
    private final Gson gson = new Gson();
    private int nextCaseId = 1;
    private int nextPicture = 1;

    public CaseStandIn() {
        this(Arrays.asList("H117S", "H501M", "H517A", "H717A", "H817D"));
    }

    public CaseStandIn(List<String> products) {
        this.products = new ArrayList<>(products);
    }

    public synchronized void addOqcAccount(String username, String password) {
        oqcAccounts.put(username, password);
    }

    public synchronized void addDealerAccount(String username, String password) {
        dealerAccounts.put(username, password);
    }

    public void register(HttpServer server) {
        server.createContext("/index/service/products.html", json(p -> ok("ok", listProducts())));
        server.createContext("/index/cases/uploads.html", this::upload);
        server.createContext("/index/cases/app.html", json(this::addCase));
        server.createContext("/index/cases/appList.html", json(this::listCases));
        server.createContext("/index/cases/appDetails.html", json(this::caseDetails));
        server.createContext("/index/cases/appDelete.html", json(this::deleteCase));
        server.createContext("/index/oqc_login/login.html", json(p -> login(p, oqcAccounts, oqcSessions)));
        server.createContext("/index/oqc_login/isLogin.html", json(p -> isLogin(p, oqcSessions)));
        server.createContext("/index/oqc_login/logout.html", json(p -> logout(p, oqcSessions)));
        server.createContext("/index/oqc/statistics.html", json(this::checkResult));
        server.createContext("/index/login/login.html", json(p -> login(p, dealerAccounts, dealerSessions)));
        server.createContext("/index/login/isLogin.html", json(p -> isLogin(p, dealerSessions)));
        server.createContext("/index/login/logout.html", json(p -> logout(p, dealerSessions)));
        server.createContext("/index/sales_register/register.html", json(this::dealerRegister));
        server.createContext("/uploads/cases/", this::picture);
    }

    // ---- cases ----

    private List<Map<String, Object>> listProducts() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < products.size(); i++) {
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("id", i);
            p.put("name", products.get(i));
            list.add(p);
        }
        return list;
    }

    private Map<String, Object> addCase(Map<String, String> p) {
        String phone = p.get("phone"), sn = p.get("sn"), title = p.get("problem");
        int product = Integer.parseInt(p.getOrDefault("product_id", "-1"));
        if (isEmpty(phone) || isEmpty(sn) || isEmpty(title) || product < 0 || product >= products.size()) {
            return fail("请填写完整的案例信息");
        }
        int id = nextCaseId++;
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("id", id);
        c.put("email", p.getOrDefault("email", ""));
        c.put("repair_id", "R" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%04d", id));
        c.put("phone", phone);
        c.put("product_name", products.get(product));
        c.put("serial_number", sn);
        c.put("title", title);
        c.put("losted", Integer.parseInt(p.getOrDefault("is_lost", "0")));
        c.put("is_log", Integer.parseInt(p.getOrDefault("is_log", "0")));
        c.put("log", isEmpty(p.get("logs")) ? null : p.get("logs"));
        List<Map<String, Object>> imgs = new ArrayList<>();
        for (String url : p.getOrDefault("pics", "").split(";")) {
            if (!url.isEmpty()) {
                Map<String, Object> img = new LinkedHashMap<>();
                img.put("imgs_urls", url);
                imgs.add(img);
            }
        }
        c.put("imgs", imgs);
        c.put("done", 0);
        c.put("create_time", System.currentTimeMillis() / 1000);
        c.put("update_time", System.currentTimeMillis() / 1000);
        c.put("description", "");
        c.put("imgs1", new ArrayList<>());
        c.put("content", "");
        cases.put(id, c);
        return ok("提交成功", null);
    }

    private Map<String, Object> listCases(Map<String, String> p) {
        int page = Integer.parseInt(p.getOrDefault("page", "1"));
        String email = p.getOrDefault("email", "");
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> c : cases.values()) {
            if (email.equals(c.get("email"))) {
                mine.add(0, c);
            }
        }
        int from = Math.min((page - 1) * PAGE_SIZE, mine.size());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("total", mine.size());
        data.put("current_page", page);
        data.put("data", mine.subList(from, Math.min(from + PAGE_SIZE, mine.size())));
        return ok("ok", data);
    }

    private Map<String, Object> caseDetails(Map<String, String> p) {
        Map<String, Object> c = cases.get(Integer.parseInt(p.getOrDefault("id", "0")));
        return c == null ? fail("案例不存在") : ok("ok", c);
    }

    private Map<String, Object> deleteCase(Map<String, String> p) {
        Map<String, Object> c = cases.get(Integer.parseInt(p.getOrDefault("id", "0")));
        if (c == null || !c.get("email").equals(p.getOrDefault("email", ""))) {
            return fail("案例不存在");
        }
        if ((Integer) c.get("done") != 0) {
            return fail("案例已在处理，不能删除");
        }
        cases.remove(c.get("id"));
        return ok("删除成功", null);
    }

    private void upload(HttpExchange ex) throws IOException {
        byte[] file = multipartFile(ex.getRequestHeaders().getFirst("Content-Type"), readAll(ex.getRequestBody()));
        Map<String, Object> answer;
        synchronized (this) {
            if (file == null || file.length == 0) {
                answer = fail("请选择图片");
            } else {
                int n = nextPicture++;
                pictures.put(n, file);
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("url", "http://" + ex.getRequestHeaders().getFirst("Host") + "/uploads/cases/" + n + ".jpg");
                answer = ok("上传成功", data);
            }
        }
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private void picture(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/uploads/cases/".length());
        byte[] bytes;
        synchronized (this) {
            bytes = pictures.get(Integer.parseInt(name.replace(".jpg", "")));
        }
        if (bytes == null) {
            send(ex, 404, "text/plain", new byte[0]);
        } else {
            send(ex, 200, "image/jpeg", bytes);
        }
    }

    // ---- OQC and dealer sessions ----

    private Map<String, Object> login(Map<String, String> p, Map<String, String> accounts, Map<String, String> sessions) {
        String user = p.getOrDefault("username", "");
        if (user.isEmpty() || !p.getOrDefault("password", "").equals(accounts.get(user))) {
            return fail("用户名或密码错误");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, user);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", token);
        return ok("登录成功", data);
    }

    private Map<String, Object> isLogin(Map<String, String> p, Map<String, String> sessions) {
        String token = p.getOrDefault("token", "");
        if (!sessions.containsKey(token)) {
            return notLoggedIn();
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", token);
        return ok("已登录", data);
    }

    private Map<String, Object> logout(Map<String, String> p, Map<String, String> sessions) {
        return sessions.remove(p.getOrDefault("token", "")) != null ? ok("退出成功", null) : notLoggedIn();
    }

    private Map<String, Object> checkResult(Map<String, String> p) {
        String user = oqcSessions.get(p.getOrDefault("token", ""));
        if (user == null) {
            return notLoggedIn();
        }
        String sn = p.getOrDefault("sn", "");
        if (sn.isEmpty()) {
            return fail("序列号不能为空");
        }
        Map<String, Object> check = new LinkedHashMap<>();
        check.put("serial_number", sn);
        check.put("username", user);
        check.put("time", System.currentTimeMillis() / 1000);
        checks.add(check);
        return ok("检测记录上传成功", null);
    }

    private Map<String, Object> dealerRegister(Map<String, String> p) {
        String user = dealerSessions.get(p.getOrDefault("token", ""));
        if (user == null) {
            return notLoggedIn();
        }
        String sn = p.getOrDefault("sn", "");
        if (sn.isEmpty()) {
            return fail("序列号不能为空");
        }
        if (registrations.containsKey(sn)) {
            return fail("该序列号已登记");
        }
        Map<String, Object> reg = new LinkedHashMap<>();
        reg.put("serial_number", sn);
        reg.put("username", user);
        reg.put("time", System.currentTimeMillis() / 1000);
        registrations.put(sn, reg);
        return ok("登记成功", null);
    }

    // ---- plumbing ----

    private interface Answer {
        Map<String, Object> answer(Map<String, String> params);
    }

    private HttpHandler json(Answer answer) {
        return ex -> {
            Map<String, String> params = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            parseForm(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), params);
            Map<String, Object> result;
            synchronized (this) {
                result = answer.answer(params);
            }
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(result).getBytes(StandardCharsets.UTF_8));
        };
    }

    private static Map<String, Object> ok(String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 1);
        m.put("message", message);
        m.put("data", data);
        return m;
    }

    private static Map<String, Object> fail(String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 0);
        m.put("message", message);
        return m;
    }

    private static Map<String, Object> notLoggedIn() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", -999);
        m.put("message", "请先登录");
        return m;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    /** The bytes of the first part of a multipart body that carries a filename. */
    private static byte[] multipartFile(String contentType, byte[] body) {
        if (contentType == null || !contentType.contains("boundary=")) {
            return null;
        }
        String b = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int at = text.indexOf(b);
        while (at >= 0) {
            int headersEnd = text.indexOf("\r\n\r\n", at);
            int next = text.indexOf("\r\n" + b, headersEnd);
            if (headersEnd < 0 || next < 0) {
                return null;
            }
            if (text.substring(at, headersEnd).contains("filename=")) {
                return Arrays.copyOfRange(body, headersEnd + 4, next);
            }
            at = next + 2;
        }
        return null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
