/*
 * Stand-in for the vendor's user centre (the sign-in service), for the web stand-in's
 * com.sun.net.httpserver.HttpServer: register(server) adds the context /ucenter/. It keeps the
 * accounts it is sent in memory and answers flat JSON objects: "code" (200 = done), "errorMsg",
 * and the fields of the app's response beans. The key pair: this class holds the private key,
 * the app (RsaSecret) the public one; both were made with the JDK for this stand-in.
 *
 * Paths (POST form fields or query parameters) and answers:
 *   registerEmail  username, password, country, deviceId -> user | 410 account exists
 *   login          username (login name, mail or phone), password, country, deviceId -> user | 402
 *   checkEmail     email   -> 418 registered | 200 unknown
 *   checkTelephone mobile  -> 418 registered | 200 unknown
 *   emailCode      email, country -> {key: code encrypted with the private key} | 404
 *   telephoneCode  mobile  -> {key} | 404        (sentCode(account) tells a test the code)
 *   telephoneLogin mobile, country, code (RSAsecurity form), deviceId -> user | 416 wrong code
 *   emailResetPassword / telephoneResetPassword  email / mobile, password, code (RsaSecret
 *                  .encryptByPublic form) -> 200 | 416 wrong code
 *   getUserInfo    id, username, token, deviceId -> user
 *   updateUserInfo id, username, sex, country, app_nick, token, deviceId -> 200
 *   upload         multipart/form-data, first file part -> {imgurl}
 *   avatar/NAME    GET -> the uploaded picture
 *   sendUserImgUrl id, imgurl, token, deviceId -> 200 (facebig and facesmall become imgurl)
 *   updateToken    username, token, deviceId -> 200
 *   webLogin       username, country, token, deviceId -> {tongbu: the shop's and forum's sync scripts,
 *                  shopurl, forumurl: their pages for the user, on the host asked}
 *   logout         username, token, deviceId -> {tongbu: ""} (the token ends)
 *   logoutAccount  username, token, deviceId -> {tongbu: ""} (the account is cancelled)
 *   zones          GET -> {data: the app's zone list, res/raw/coutrycode.json}
 * "token" is the user's token as RSAsecurity.DESAndRSAEncrypt sends it; a wrong or ended one gets
 * 417. A user is {id, username, email, mobile, token (encrypted with the private key), app_nick,
 * facebig, facesmall, sex, level, country}.
 */
package com.exo.standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class UserCentreStandIn {

    public static final String PREFIX = "/ucenter/";

    /** Pairs with RsaSecret's public key (PKCS#8, Base64). */
    private static final String PRIVATE_KEY =
            "MIICdgIBADANBgkqhkiG9w0BAQEFAASCAmAwggJcAgEAAoGBALNmS9dij1Tuy8hZfZpmzVZPDpPMFuX75jal0JCTetnULdAG2dvSu1Uomw6vTcOFy+zqlqCf2G8u1BrMmrvIeMM5463q7hzvc5snYWDUtvUWox5jQ8jZPLe7Nbk1lTFe23nTsqnLQ9NukjQE1e8sfid/iPqt6G0YY6ri6Xi18B7XAgMBAAECgYBP2cgHIgD/QlzlG+QavghGkuC/q1dD3cfd6hc3ytUjMNyFXA9LV3R3lp/RvPilfx/CH7aU3yEUd+kD1q9GxxfsuZsl2Pd3O38uVB2yAucaA49IQXknoKuAMAR72HhXnM9CPkPiFM16HN96+i1dYY38GwxI3KJSpVUHB/y69kkErQJBAL/JzYQKlBoH1rHKCBCxdIX118yyIep7tGiwCdt7+/obhIGhTMxGGCUEmZZEOwx1uT9agBArkpB/RQmpFWCe4GMCQQDvdqgf96AZYguPTxxGvkXKejE74y89Cx5iCWIP7TI93DQONxRVaGVNLmKUg3bMmcyUQsmTD2KNi/oAGJx9vD/9AkBMW9+Me929g3Nyc9rEMrMPBvO1lxKz1i7dI4G5NmL7kGswZXU7O4kva+Zukpnj+xcXZ0PnrEF9cH6fOwe84WS7AkEAjwUJaP5WipJ6YP9Y3g+qU0Ijwabwgb7wSJFeFjEOvs+T76GJ7XDKgAxiKF1USOLawvoYtlKMBApEKGaKoLYcaQJABqa+Zj1NE2T1kHU+DgWp1FUozX8rB1lfdYx4fLlf5T51nnO9auJ8s7IIPjJh0Z3L5v7KU3s3cA0JrQOyV0tfmQ==";

    static class User {
        String id, username, email, mobile, password, appNick, country, facebig, facesmall, token;
        Integer sex;
    }

    private final Map<String, User> users = new ConcurrentHashMap<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, byte[]> avatars = new ConcurrentHashMap<>();
    private final AtomicInteger ids = new AtomicInteger(10000);
    private final SecureRandom random = new SecureRandom();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final PrivateKey privateKey;

    public UserCentreStandIn() {
        try {
            privateKey = KeyFactory.getInstance("RSA").generatePrivate(
                    new PKCS8EncodedKeySpec(Base64.getDecoder().decode(PRIVATE_KEY)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public void register(HttpServer server) {
        server.createContext(PREFIX, this::handle);
    }

    /** The last verification code sent to this mail address or phone number. */
    public String sentCode(String account) {
        return codes.get(account);
    }

    /** What the stand-in keeps of this account (nick, sex, country, avatar, signed in), or null. */
    public Map<String, Object> account(String account) {
        User u = find(account);
        if (u == null) {
            return null;
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("app_nick", u.appNick);
        r.put("sex", u.sex);
        r.put("country", u.country);
        r.put("facebig", u.facebig);
        r.put("password", u.password);
        r.put("signedIn", u.token != null);
        return r;
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(PREFIX.length());
        try {
            if (path.startsWith("avatar/")) {
                byte[] picture = avatars.get(path.substring("avatar/".length()));
                send(ex, picture == null ? 404 : 200, "image/png", picture == null ? new byte[0] : picture);
                return;
            }
            byte[] body = ex.getRequestBody().readAllBytes();
            Map<String, Object> answer = path.equals("upload")
                    ? upload(ex, body) : answer(path, withHost(params(ex, body), ex));
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Map<String, Object> answer(String path, Map<String, String> p) throws Exception {
        switch (path) {
            case "registerEmail": {
                String account = p.get("username");
                if (find(account) != null) {
                    return result(410, "account exists");
                }
                User u = new User();
                u.id = String.valueOf(ids.incrementAndGet());
                u.username = account;
                u.email = account;
                u.mobile = account.matches("\\d+") ? account : "";
                u.password = p.get("password");
                u.country = p.get("country");
                users.put(u.id, u);
                return signIn(u);
            }
            case "login": {
                User u = find(p.get("username"));
                if (u == null || !u.password.equals(p.get("password"))) {
                    return result(402, "wrong account or password");
                }
                return signIn(u);
            }
            case "checkEmail":
                return result(find(p.get("email")) != null ? 418 : 200, "");
            case "checkTelephone":
                return result(find(p.get("mobile")) != null ? 418 : 200, "");
            case "emailCode":
            case "telephoneCode": {
                String account = p.get(path.equals("emailCode") ? "email" : "mobile");
                if (find(account) == null) {
                    return result(404, "account unknown");
                }
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(account, code);
                Map<String, Object> r = result(200, "");
                r.put("key", encryptByPrivate(code));
                return r;
            }
            case "telephoneLogin": {
                String mobile = p.get("mobile");
                User u = find(mobile);
                if (u == null || !decryptHybrid(p.get("code")).equals(codes.get(mobile))) {
                    return result(416, "wrong code");
                }
                codes.remove(mobile);
                return signIn(u);
            }
            case "emailResetPassword":
            case "telephoneResetPassword": {
                String account = p.get(path.startsWith("email") ? "email" : "mobile");
                User u = find(account);
                if (u == null || !decryptByPrivate(p.get("code")).equals(codes.get(account))) {
                    return result(416, "wrong code");
                }
                codes.remove(account);
                u.password = p.get("password");
                return result(200, "");
            }
            case "zones": {
                Map<String, Object> r = result(200, "");
                r.put("data", gson.fromJson(Files.readString(Path.of("src/main/res/raw/coutrycode.json")), Object.class));
                return r;
            }
            default:
                break;
        }
        // Everything below acts for a signed-in user.
        User u = p.containsKey("id") ? users.get(p.get("id")) : find(p.get("username"));
        if (u == null || u.token == null || !u.token.equals(decryptHybrid(p.get("token")))) {
            return result(417, "token invalid");
        }
        switch (path) {
            case "getUserInfo":
                return userJson(u);
            case "updateUserInfo":
                u.sex = Integer.valueOf(p.get("sex"));
                u.country = p.get("country");
                u.appNick = p.get("app_nick");
                return result(200, "");
            case "sendUserImgUrl":
                u.facebig = p.get("imgurl");
                u.facesmall = p.get("imgurl");
                return result(200, "");
            case "updateToken":
                return result(200, "");
            case "webLogin": {
                // The shop and forum pages, on the host the app asked, signed in by the sync scripts for this user.
                String site = "http://" + p.get("Host");
                Map<String, Object> r = result(200, "");
                r.put("tongbu", "<script src=\"" + site + "/mall/sync?uid=" + u.id + "\"></script><script src=\""
                        + site + "/forum/sync?uid=" + u.id + "\"></script>");
                r.put("shopurl", site + "/mall/?uid=" + u.id);
                r.put("forumurl", site + "/forum/?uid=" + u.id);
                return r;
            }
            case "logout":
            case "logoutAccount": {
                u.token = null;
                if (path.equals("logoutAccount")) {
                    users.remove(u.id);
                }
                Map<String, Object> r = result(200, "");
                r.put("tongbu", "");
                return r;
            }
            default:
                return result(404, "unknown path " + path);
        }
    }

    private static Map<String, String> withHost(Map<String, String> params, HttpExchange ex) {
        params.put("Host", ex.getRequestHeaders().getFirst("Host"));
        return params;
    }

    /** A new token for each sign-in; the answer carries it encrypted with the private key. */
    private Map<String, Object> signIn(User u) throws Exception {
        u.token = UUID.randomUUID().toString().replace("-", "");
        return userJson(u);
    }

    private Map<String, Object> userJson(User u) throws Exception {
        Map<String, Object> r = result(200, "");
        r.put("id", u.id);
        r.put("username", u.username);
        r.put("email", u.email);
        r.put("mobile", u.mobile);
        r.put("token", encryptByPrivate(u.token));
        r.put("app_nick", u.appNick);
        r.put("facebig", u.facebig);
        r.put("facesmall", u.facesmall);
        r.put("sex", u.sex);
        r.put("level", "");
        r.put("country", u.country);
        return r;
    }

    private User find(String account) {
        if (account == null || account.isEmpty()) {
            return null;
        }
        for (User u : users.values()) {
            if (account.equals(u.username) || account.equals(u.email) || account.equals(u.mobile)) {
                return u;
            }
        }
        return null;
    }

    private static Map<String, Object> result(int code, String errorMsg) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("code", code);
        r.put("errorMsg", errorMsg);
        return r;
    }

    /** The first file part of a multipart/form-data body becomes an avatar. */
    private Map<String, Object> upload(HttpExchange ex, byte[] body) {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String boundary = "--" + type.substring(type.indexOf("boundary=") + "boundary=".length()).replace("\"", "");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int part = text.indexOf("filename=");
        if (part < 0) {
            return result(400, "no file");
        }
        int start = text.indexOf("\r\n\r\n", part) + 4;
        int end = text.indexOf("\r\n" + boundary, start);
        String name = ids.incrementAndGet() + ".png";
        avatars.put(name, text.substring(start, end).getBytes(StandardCharsets.ISO_8859_1));
        Map<String, Object> r = result(200, "");
        r.put("imgurl", "http://" + ex.getRequestHeaders().getFirst("Host") + PREFIX + "avatar/" + name);
        return r;
    }

    private static Map<String, String> params(HttpExchange ex, byte[] body) {
        Map<String, String> p = new LinkedHashMap<>();
        String query = ex.getRequestURI().getRawQuery();
        String form = new String(body, StandardCharsets.UTF_8);
        for (String pairs : new String[]{query == null ? "" : query, form}) {
            for (String pair : pairs.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    p.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return p;
    }

    /** PKCS#1 with the private key, 20 bytes of plaintext per block, as RsaSecret reads it. */
    private String encryptByPrivate(String data) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, privateKey);
        byte[] plain = data.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < plain.length; i += 20) {
            out.write(cipher.doFinal(plain, i, Math.min(20, plain.length - i)));
        }
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    /** Reads RsaSecret.encryptByPublic: key-size blocks. */
    private String decryptByPrivate(String data) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            byte[] encrypted = Base64.getDecoder().decode(data);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int i = 0; i < encrypted.length; i += 128) {
                out.write(cipher.doFinal(encrypted, i, Math.min(128, encrypted.length - i)));
            }
            return out.toString(StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    /** Reads RSAsecurity.DESAndRSAEncrypt: "Base64(RSA(DES key)):Base64(DES(value))". */
    private String decryptHybrid(String data) {
        try {
            String[] parts = data.split(":");
            Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(Cipher.DECRYPT_MODE, privateKey);
            byte[] key = rsa.doFinal(Base64.getDecoder().decode(parts[0]));
            Cipher des = Cipher.getInstance("DES/ECB/PKCS5Padding");
            des.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "DES"));
            return new String(des.doFinal(Base64.getDecoder().decode(parts[1])), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
