/*
 * Stand-in for the vendor's feedback server, for the web stand-in (WebStandIn): the app's crash
 * logs and suggestions (com.lxj.feedback.helper.SystemErrorUpload) are kept in the store as they
 * were sent, and listed back on request.
 *
 * Paths (POST form fields) and answers ({"code": 200} = kept):
 *   /feedback/crash    user, name, model, log, sign -> code 200 | 400 without log
 *   /feedback/suggest  user, contact, content, model -> code 200 | 400 without content
 *   /feedback/list     GET -> {data: the crashes and suggestions kept, oldest first}
 * Store collections: "crashes" and "suggestions".
 */
package com.exo.standin;

import com.alibaba.fastjson.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class FeedbackStandIn implements WebStandIn.Handler {

    public static final String PREFIX = "/feedback/";

    @Override
    public WebStandIn.Response handle(WebStandIn.Request request, WebStandIn.Store store) {
        String path = request.path.substring(PREFIX.length());
        Map<String, Object> answer = new LinkedHashMap<>();
        switch (path) {
            case "crash":
            case "suggest": {
                String required = path.equals("crash") ? "log" : "content";
                String value = request.param(required);
                if (value == null || value.isEmpty()) {
                    answer.put("code", 400);
                    answer.put("errorMsg", "no " + required);
                    break;
                }
                store.add(path.equals("crash") ? "crashes" : "suggestions", new JSONObject(new LinkedHashMap<>(request.params)));
                answer.put("code", 200);
                break;
            }
            case "list": {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("crashes", store.list("crashes"));
                data.put("suggestions", store.list("suggestions"));
                answer.put("code", 200);
                answer.put("data", data);
                break;
            }
            default:
                return WebStandIn.Response.status(404, "unknown path " + request.path);
        }
        return WebStandIn.Response.json(answer);
    }
}
