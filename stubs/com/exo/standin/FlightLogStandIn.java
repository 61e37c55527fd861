/*
 * Stand-in for the vendor's flight-log server (upload, list, download and delete of flight
 * records), as handlers on WebStandIn. The app posts forms to /new_flight_log/api.php with an
 * "act" field:
 *   upload  (multipart: fileName, user, folderOpt, time, sign, remark, file) keeps the record;
 *   search  (user, folderOpt, startTime, endTime, optional page) answers
 *           {"status":"100","files":[download URL...],"current_page":n,"pages":m}, newest first;
 *   delete  (fileName, user) and clean (user, folderOpt) remove kept records.
 * A download URL is GET /new_flight_log/files/<folderOpt>/<user>/<fileName> and answers the bytes
 * that were uploaded. Records are kept in the WebStandIn store, collection "flightlogs".
 * register(WebStandIn.start()) is called by whoever starts the web stand-in.
 */
package com.exo.standin;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FlightLogStandIn {
    public static final String API = "/new_flight_log/api.php";
    public static final String FILES = "/new_flight_log/files/";
    private static final String LOGS = "flightlogs";
    private static final int PAGE_SIZE = 20;

    private FlightLogStandIn() {
    }

    public static void register(WebStandIn web) {
        web.register(API, FlightLogStandIn::api);
        web.register(FILES, FlightLogStandIn::file);
    }

    private static WebStandIn.Response api(WebStandIn.Request request, WebStandIn.Store store) {
        Map<String, String> params = new LinkedHashMap<>(request.params);
        Map<String, byte[]> files = new LinkedHashMap<>();
        String type = header(request, "Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(request.raw, type.substring(type.indexOf("boundary=") + 9), params, files);
        }
        String act = String.valueOf(params.get("act"));
        String user = params.getOrDefault("user", "");
        switch (act) {
            case "upload": {
                String name = params.getOrDefault("fileName", "");
                byte[] data = files.isEmpty() ? new byte[0] : files.values().iterator().next();
                store.remove(LOGS, o -> name.equals(o.getString("fileName")) && user.equals(o.getString("user")));
                JSONObject log = new JSONObject(true);
                log.put("fileName", name);
                log.put("user", user);
                log.put("folderOpt", params.getOrDefault("folderOpt", "0"));
                log.put("time", parseLong(params.get("time"), System.currentTimeMillis() / 1000));
                log.put("remark", params.getOrDefault("remark", ""));
                log.put("data", Base64.getEncoder().encodeToString(data));
                store.add(LOGS, log);
                return ok(null);
            }
            case "search": {
                long start = parseLong(params.get("startTime"), Long.MIN_VALUE);
                long end = parseLong(params.get("endTime"), Long.MAX_VALUE);
                String folder = params.get("folderOpt");
                List<JSONObject> found = store.find(LOGS, o -> (user.isEmpty() || user.equals(o.getString("user")))
                        && (folder == null || folder.equals(o.getString("folderOpt")))
                        && o.getLongValue("time") >= start && o.getLongValue("time") <= end);
                found.sort((a, b) -> Long.compare(b.getLongValue("time"), a.getLongValue("time")));
                int pages = Math.max(1, (found.size() + PAGE_SIZE - 1) / PAGE_SIZE);
                int page = (int) Math.min(Math.max(parseLong(params.get("page"), 1), 1), pages);
                List<String> urls = new ArrayList<>();
                String base = WebStandIn.get() == null ? "" : WebStandIn.get().baseUrl();
                boolean paged = params.containsKey("page");
                for (int i = 0; i < found.size(); i++) {
                    if (paged && (i < (page - 1) * PAGE_SIZE || i >= page * PAGE_SIZE)) continue;
                    JSONObject o = found.get(i);
                    urls.add(base + FILES + o.getString("folderOpt") + "/" + o.getString("user") + "/" + o.getString("fileName"));
                }
                JSONObject answer = new JSONObject(true);
                answer.put("files", urls);
                answer.put("current_page", page);
                answer.put("pages", pages);
                return ok(answer);
            }
            case "delete": {
                String name = params.getOrDefault("fileName", "");
                store.remove(LOGS, o -> name.equals(o.getString("fileName")) && (user.isEmpty() || user.equals(o.getString("user"))));
                return ok(null);
            }
            case "clean": {
                String folder = params.get("folderOpt");
                store.remove(LOGS, o -> user.equals(o.getString("user")) && (folder == null || folder.equals(o.getString("folderOpt"))));
                return ok(null);
            }
            default:
                JSONObject error = new JSONObject(true);
                error.put("status", "101");
                error.put("msg", "unknown act " + act);
                return WebStandIn.Response.json(error);
        }
    }

    private static WebStandIn.Response file(WebStandIn.Request request, WebStandIn.Store store) {
        String[] parts = request.path.substring(FILES.length()).split("/", 3);
        if (parts.length == 3) {
            for (JSONObject o : store.find(LOGS, o -> parts[0].equals(o.getString("folderOpt"))
                    && parts[1].equals(o.getString("user")) && parts[2].equals(o.getString("fileName")))) {
                return new WebStandIn.Response(200, "application/zip", Base64.getDecoder().decode(o.getString("data")));
            }
        }
        return WebStandIn.Response.status(404, "no flight log " + request.path);
    }

    private static WebStandIn.Response ok(JSONObject answer) {
        JSONObject o = new JSONObject(true);
        o.put("status", "100");
        o.put("msg", "ok");
        if (answer != null) o.putAll(answer);
        return WebStandIn.Response.json(o);
    }

    private static long parseLong(String s, long otherwise) {
        try {
            return Long.parseLong(s.trim());
        } catch (Exception e) {
            return otherwise;
        }
    }

    private static String header(WebStandIn.Request request, String name) {
        for (Map.Entry<String, List<String>> e : request.headers.entrySet()) {
            if (e.getKey() != null && e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) {
                return e.getValue().get(0);
            }
        }
        return null;
    }

    /**
     * Form fields go to params, file parts to files (by field name). The raw body is read as
     * ISO-8859-1 so that every byte of a file part is kept.
     */
    private static void parseMultipart(byte[] raw, String boundary, Map<String, String> params, Map<String, byte[]> files) {
        String body = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : body.split("--" + boundary.replace("\"", ""))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String headers = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = attribute(headers, "name");
            if (name == null) continue;
            if (attribute(headers, "filename") != null) {
                files.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String attribute(String headers, String key) {
        int i = headers.indexOf(" " + key + "=\"");
        if (i < 0) i = headers.indexOf(";" + key + "=\"");
        if (i < 0) return null;
        int start = i + key.length() + 3;
        int end = headers.indexOf('"', start);
        return end < 0 ? null : headers.substring(start, end);
    }
}
