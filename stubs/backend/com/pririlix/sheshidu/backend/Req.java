// Stands in for the app's real backend, which can't be had: one HTTP request as the routes see
// it - path variables, query, JSON body, multipart parts - and the caller resolved from the
// token that Utils.RetrofitUtils sends in the request header "token".
package com.pririlix.sheshidu.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Req {

    /** The header Utils.RetrofitUtils puts the stored token in. */
    public static final String TOKEN_HEADER = "token";

    static final class NotLoggedIn extends RuntimeException {
    }

    static final class BadRequest extends RuntimeException {
        BadRequest(String msg) {
            super(msg);
        }
    }

    public final String method;
    public final String path;
    public final Map<String, String> pathVars = new HashMap<>();
    public final Map<String, String> query;
    final Map<String, String> headers;
    final byte[] body;
    final String contentType;
    final Store store;
    private JsonObject json;
    private List<Multipart.Part> parts;

    Req(Store store, String method, String path, String rawQuery, Map<String, String> headers,
        String contentType, byte[] body) {
        this.store = store;
        this.method = method;
        this.path = path;
        this.query = parseQuery(rawQuery);
        this.headers = headers;
        this.contentType = contentType == null ? "" : contentType;
        this.body = body;
    }

    public String var(String name) {
        String v = pathVars.get(name);
        if (v == null) {
            throw new BadRequest("缺少参数 " + name);
        }
        return v;
    }

    /** A percent-decoded path segment ("+" stays a plus sign there). */
    public static String decode(String segment) {
        try {
            return URLDecoder.decode(segment.replace("+", "%2B"), "UTF-8");
        } catch (java.io.UnsupportedEncodingException | IllegalArgumentException e) {
            return segment;
        }
    }

    public long varLong(String name) {
        try {
            return Long.parseLong(var(name).trim());
        } catch (NumberFormatException e) {
            throw new BadRequest("参数格式错误 " + name);
        }
    }

    public int varInt(String name) {
        return (int) varLong(name);
    }

    public String query(String name) {
        return query.get(name);
    }

    /** The JSON body (an empty object when there is none or it is not an object). */
    public JsonObject json() {
        if (json == null) {
            json = new JsonObject();
            if (body.length > 0 && !contentType.startsWith("multipart/")) {
                try {
                    JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                    if (e.isJsonObject()) {
                        json = e.getAsJsonObject();
                    }
                } catch (RuntimeException ignored) {
                    // not JSON: the route sees an empty body
                }
            }
        }
        return json;
    }

    public List<Multipart.Part> parts() {
        if (parts == null) {
            parts = contentType.startsWith("multipart/")
                    ? Multipart.parse(contentType, body) : Collections.<Multipart.Part>emptyList();
        }
        return parts;
    }

    public String token() {
        String t = headers.get(TOKEN_HEADER);
        if (t == null || t.isEmpty()) {
            t = query.get("token");
        }
        return t == null || t.isEmpty() ? null : t;
    }

    /** The logged-in user, or null. */
    public JsonObject userOrNull() {
        String t = token();
        return t == null ? null : store.userByToken(t);
    }

    /** The logged-in user; routes that need one answer status 401 without it. */
    public JsonObject user() {
        JsonObject u = userOrNull();
        if (u == null) {
            throw new NotLoggedIn();
        }
        return u;
    }

    public long userId() {
        return user().get("userId").getAsLong();
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return m;
        }
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            try {
                String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
                String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8");
                m.put(k, v);
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return m;
    }
}
