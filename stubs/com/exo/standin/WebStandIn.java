/*
 * Stand-in for the vendor's web servers (user centre, shop and pay, after-sales, device and service
 * records, firmware info, flight-log upload, fly school): one small HTTP server on 127.0.0.1 at a
 * free port. start() sets the system property "alretra.web.base" to its address, which the app's
 * HTTP helpers (ApiHttpClient.rebase, FinalHttp) put in place of the scheme, host and port of every
 * request URL; stop() clears it. Each part registers handlers by path prefix; a handler reads the
 * request and answers from the JSON store, where the handlers keep what is sent to them. Every
 * request is logged; a path without a handler is answered 404.
 */
package com.exo.standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

public final class WebStandIn {

    /** The setting the app's HTTP helpers read (see ApiHttpClient.WEB_BASE_PROPERTY). */
    public static final String BASE_PROPERTY = "alretra.web.base";

    /** One request as the stand-in received it. */
    public static final class Request {
        public final String method;
        public final String path;
        /** Query and form parameters together (form wins). */
        public final Map<String, String> params;
        public final Map<String, List<String>> headers;
        /** The body as text (form, JSON or other). */
        public final String body;
        /** The body as received (file uploads). */
        public final byte[] raw;

        Request(String method, String path, Map<String, String> params, Map<String, List<String>> headers, String body, byte[] raw) {
            this.method = method;
            this.path = path;
            this.params = params;
            this.headers = headers;
            this.body = body;
            this.raw = raw;
        }

        public String param(String name) {
            return params.get(name);
        }

        /** The body parsed as a JSON object (empty when the body is not JSON). */
        public JSONObject json() {
            try {
                JSONObject o = JSON.parseObject(body);
                return o == null ? new JSONObject() : o;
            } catch (Exception e) {
                return new JSONObject();
            }
        }
    }

    /** An answer: HTTP status, content type and body text. */
    public static final class Response {
        public final int status;
        public final String contentType;
        public final byte[] body;

        public Response(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        public static Response json(Object value) {
            return new Response(200, "application/json; charset=utf-8",
                    JSON.toJSONString(value).getBytes(StandardCharsets.UTF_8));
        }

        public static Response status(int status, String text) {
            return new Response(status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }
    }

    public interface Handler {
        Response handle(Request request, Store store) throws Exception;
    }

    /**
     * The JSON store: named collections of JSON objects, kept for the life of the server.
     */
    public static final class Store {
        private final Map<String, List<JSONObject>> collections = new LinkedHashMap<>();

        public synchronized JSONObject add(String collection, JSONObject item) {
            collections.computeIfAbsent(collection, k -> new ArrayList<>()).add(item);
            return item;
        }

        public synchronized List<JSONObject> list(String collection) {
            return new ArrayList<>(collections.getOrDefault(collection, Collections.emptyList()));
        }

        public synchronized List<JSONObject> find(String collection, Predicate<JSONObject> filter) {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject item : collections.getOrDefault(collection, Collections.emptyList())) {
                if (filter.test(item)) {
                    out.add(item);
                }
            }
            return out;
        }

        /** The first item whose key equals value, or null. */
        public synchronized JSONObject first(String collection, String key, Object value) {
            List<JSONObject> found = find(collection, o -> value != null && value.toString().equals(o.getString(key)));
            return found.isEmpty() ? null : found.get(0);
        }

        public synchronized int remove(String collection, Predicate<JSONObject> filter) {
            List<JSONObject> items = collections.get(collection);
            if (items == null) {
                return 0;
            }
            int before = items.size();
            items.removeIf(filter);
            return before - items.size();
        }

        public synchronized void clear() {
            collections.clear();
        }
    }

    private static WebStandIn running;

    private final HttpServer server;
    private final Store store = new Store();
    private final TreeMap<String, Handler> handlers = new TreeMap<>();
    private final List<Request> requests = new CopyOnWriteArrayList<>();
    private final UserCentreStandIn userCentre = new UserCentreStandIn();
    private final CaseStandIn cases = new CaseStandIn();

    private WebStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
    }

    /**
     * Starts the stand-in (once per process; a second call returns the running one) and points the
     * app's HTTP helpers at it.
     */
    public static synchronized WebStandIn start() {
        if (running == null) {
            try {
                running = new WebStandIn();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            running.userCentre.register(running.server);
            running.register(FeedbackStandIn.PREFIX, new FeedbackStandIn());
            DeviceStandIn.install(running);
            HomeWebStandIn.register(running);
            running.cases.register(running.server);
            FlightLogStandIn.register(running);
            FlySchoolStandIn.install(running);
            LiveTokenStandIn.install(running);
            Module4GStandIn.install(running);
            new FirmwareStandIn().register(running);
            running.server.start();
            System.setProperty(BASE_PROPERTY, running.baseUrl());
        }
        return running;
    }

    /** The running stand-in, or null. */
    public static synchronized WebStandIn get() {
        return running;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.server.stop(0);
            running = null;
            System.clearProperty(BASE_PROPERTY);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The user centre, e.g. for the verification code it sent (sentCode). */
    public UserCentreStandIn userCentre() {
        return userCentre;
    }

    /** The after-sales, dealer and factory-check servers. */
    public CaseStandIn cases() {
        return cases;
    }

    public Store store() {
        return store;
    }

    /** Every request received so far, oldest first. */
    public List<Request> requests() {
        return new ArrayList<>(requests);
    }

    /**
     * Handles every path that starts with pathPrefix; the longest matching prefix wins.
     */
    public synchronized WebStandIn register(String pathPrefix, Handler handler) {
        handlers.put(pathPrefix, handler);
        return this;
    }

    private synchronized Handler handlerFor(String path) {
        Handler found = null;
        int length = -1;
        for (Map.Entry<String, Handler> e : handlers.entrySet()) {
            if (path.startsWith(e.getKey()) && e.getKey().length() > length) {
                found = e.getValue();
                length = e.getKey().length();
            }
        }
        return found;
    }

    private void serve(HttpExchange exchange) throws IOException {
        Response response;
        try {
            Request request = read(exchange);
            requests.add(request);
            Handler handler = handlerFor(request.path);
            response = handler == null
                    ? Response.status(404, "no stand-in handler for " + request.path)
                    : handler.handle(request, store);
        } catch (Exception e) {
            response = Response.status(500, String.valueOf(e));
        }
        exchange.getResponseHeaders().set("Content-Type", response.contentType);
        exchange.sendResponseHeaders(response.status, response.body.length == 0 ? -1 : response.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(response.body);
        }
    }

    private static Request read(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            in.transferTo(buffer);
        }
        String body = buffer.toString(StandardCharsets.UTF_8);
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(body, params);
        }
        return new Request(exchange.getRequestMethod(), exchange.getRequestURI().getPath(), params,
                new LinkedHashMap<>(exchange.getRequestHeaders()), body, buffer.toByteArray());
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }
}
