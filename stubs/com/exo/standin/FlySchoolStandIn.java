/*
 * Stand-in for the vendor's fly-school server (com.telbelix.api.APIService), for the web stand-in
 * (WebStandIn): it answers from what is kept in the store, in the app's BaseResponseBean form
 * ({"code": 1, "data": ...}; paged lists as {"data": [...], "pages": n}, 10 per page).
 *
 * Paths (GET) and store collections:
 *   /index/api/getVideoCategory     lang               -> "flyschool.categories"
 *   /index/api/getMediasByCidMarks  lang, cid, page    -> "flyschool.videos" of that cid, paged
 *   /index/api/getMedias            lang, cid, page    -> "flyschool.videos" (cid 0: all), paged
 *   /index/api/getDrone                                -> "flyschool.drones"
 *   /index/api/getManuals           pid, lang          -> "flyschool.manuals" of that pid (product; 0: all)
 *   /index/api/getExoFaqs.html      page               -> "flyschool.faqs", paged
 * An item with a "lang" field is only listed for a request of the same lang.
 */
package com.exo.standin;

import com.alibaba.fastjson.JSONObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public final class FlySchoolStandIn {

    private static final int PAGE_SIZE = 10;

    private FlySchoolStandIn() {
    }

    public static WebStandIn install(WebStandIn web) {
        return web
                .register("/index/api/getVideoCategory", (r, s) -> ok(s.find("flyschool.categories", lang(r))))
                .register("/index/api/getMediasByCidMarks", (r, s) -> ok(page(r, s.find("flyschool.videos",
                        lang(r).and(o -> String.valueOf(o.getLongValue("cid")).equals(r.param("cid")))))))
                .register("/index/api/getMedias", (r, s) -> ok(page(r, s.find("flyschool.videos",
                        lang(r).and(o -> "0".equals(r.param("cid")) || String.valueOf(o.getLongValue("cid")).equals(r.param("cid")))))))
                .register("/index/api/getDrone", (r, s) -> ok(s.list("flyschool.drones")))
                .register("/index/api/getManuals", (r, s) -> ok(s.find("flyschool.manuals",
                        o -> r.param("pid") == null || "0".equals(r.param("pid")) || String.valueOf(o.getLongValue("pid")).equals(r.param("pid")))))
                .register("/index/api/getExoFaqs.html", (r, s) -> ok(page(r, s.find("flyschool.faqs", lang(r)))));
    }

    private static Predicate<JSONObject> lang(WebStandIn.Request r) {
        return o -> !o.containsKey("lang") || r.param("lang") == null || o.getString("lang").equals(r.param("lang"));
    }

    private static Map<String, Object> page(WebStandIn.Request r, List<JSONObject> all) {
        int page = r.param("page") == null ? 1 : Integer.parseInt(r.param("page"));
        int from = Math.min(all.size(), (page - 1) * PAGE_SIZE);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("data", all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
        out.put("pages", (all.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        return out;
    }

    private static WebStandIn.Response ok(Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", 1);
        answer.put("message", "ok");
        answer.put("data", data);
        return WebStandIn.Response.json(answer);
    }
}
