/*
 * Stand-in for the vendor's firmware information server, on the loopback web stand-in
 * (WebStandIn). It keeps the published products (in the store's "firmware_products" collection)
 * and their firmware files, and answers from them:
 *   GET /index/index/info                               {"code":200,"data":[product...]}
 *   GET /firmware/<product>/<version>/<softwareName>_<version>.bin    the firmware file (404 when
 *                                                       it is not kept, e.g. after withdraw)
 * A product: productName, version, total_size, cn_update_info, en_update_info, forceverVersions,
 * minforcever, firmwares: [{softwareName, version, file (download URL), fileSize, md5}], the shape
 * ProductUpdateBean reads.
 */
package com.exo.standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FirmwareStandIn {
    public static final String INFO_PATH = "/index/index/info";
    public static final String FILE_PREFIX = "/firmware/";
    private static final String PRODUCTS = "firmware_products";

    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private WebStandIn web;
    /** The one WebStandIn.start() installed (tests publish through it). */
    public static FirmwareStandIn current;

    public FirmwareStandIn register(WebStandIn web) {
        this.web = web;
        current = this;
        web.register(INFO_PATH, (request, store) -> {
            JSONObject answer = new JSONObject();
            answer.put("code", 200);
            answer.put("data", new JSONArray(store.list(PRODUCTS).stream().map(o -> (Object) o).collect(java.util.stream.Collectors.toList())));
            return WebStandIn.Response.json(answer);
        });
        web.register(FILE_PREFIX, (request, store) -> {
            byte[] file = files.get(request.path);
            return file == null ? WebStandIn.Response.status(404, "no firmware " + request.path)
                    : new WebStandIn.Response(200, "application/octet-stream", file);
        });
        return this;
    }

    /**
     * Publishes (or replaces) a firmware part of a product at a version; the product's version
     * becomes this version. Returns the file's path on the server.
     */
    public String publish(String productName, String version, String softwareName, byte[] content) {
        String path = FILE_PREFIX + productName + "/" + version + "/" + softwareName + "_" + version + ".bin";
        files.put(path, content);
        WebStandIn.Store store = web.store();
        JSONObject product = store.first(PRODUCTS, "productName", productName);
        if (product == null) {
            product = store.add(PRODUCTS, new JSONObject());
            product.put("productName", productName);
            product.put("cn_update_info", "");
            product.put("en_update_info", "");
            product.put("forceverVersions", "");
            product.put("minforcever", "");
            product.put("firmwares", new JSONArray());
        }
        if (!version.equals(product.getString("version"))) product.put("firmwares", new JSONArray());
        product.put("version", version);
        JSONArray parts = product.getJSONArray("firmwares");
        parts.removeIf(o -> softwareName.equals(((JSONObject) o).getString("softwareName")));
        JSONObject part = new JSONObject();
        part.put("softwareName", softwareName);
        part.put("version", version);
        part.put("file", "https://firmware.vendor.example" + path);
        part.put("fileSize", content.length);
        part.put("md5", md5(content));
        parts.add(part);
        long total = 0;
        for (Object o : parts) total += ((JSONObject) o).getLongValue("fileSize");
        product.put("total_size", total);
        return path;
    }

    /** Removes a published file (its entry stays), so its download fails. */
    public void withdraw(String path) {
        files.remove(path);
    }

    private static String md5(byte[] content) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(content)));
        } catch (Exception e) {
            return "";
        }
    }
}
