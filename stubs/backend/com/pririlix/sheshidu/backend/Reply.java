// Stands in for the app's real backend, which can't be had: the answer of a route. Most answers
// are the envelope the app's callers read: {"status": int, "msg": String, "data": ...} with
// status 0 = success, 401 = not logged in, other codes as the callers check them. Paged lists
// go in data as {"rows": [...], "total": n}. A few answers are raw bytes (uploaded files).
package com.pririlix.sheshidu.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.List;

public final class Reply {

    /** Writes nulls too: callers read "data" with org.json getString and expect the key. */
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    final int httpCode;
    final String contentType;
    final byte[] body;

    private Reply(int httpCode, String contentType, byte[] body) {
        this.httpCode = httpCode;
        this.contentType = contentType;
        this.body = body;
    }

    public static Reply envelope(int status, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        o.add("data", data == null ? JsonNull.INSTANCE
                : data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return json(o);
    }

    public static Reply ok(Object data) {
        return envelope(0, "操作成功", data);
    }

    public static Reply ok() {
        return envelope(0, "操作成功", null);
    }

    public static Reply okMsg(String msg, Object data) {
        return envelope(0, msg, data);
    }

    public static Reply fail(int status, String msg) {
        return envelope(status, msg, null);
    }

    /** data = {"rows": rows, "total": total}. */
    public static Reply page(List<? extends JsonElement> rows, int total) {
        JsonObject data = new JsonObject();
        JsonArray arr = new JsonArray();
        for (JsonElement e : rows) {
            arr.add(e);
        }
        data.add("rows", arr);
        data.addProperty("total", total);
        return ok(data);
    }

    /** Pages a whole list by the app's pageNum (from 1) and pageSize. */
    public static Reply page(List<? extends JsonElement> all, int pageNum, int pageSize) {
        return page(Store.slice(all, pageNum, pageSize), all.size());
    }

    public static Reply json(JsonElement e) {
        return new Reply(200, "application/json; charset=utf-8", GSON.toJson(e).getBytes(StandardCharsets.UTF_8));
    }

    public static Reply bytes(String contentType, byte[] body) {
        return new Reply(200, contentType, body);
    }

    public static Reply notFound() {
        return new Reply(404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
    }
}
