// Stands in for the app's real backend, which can't be had: the small router of the stand-in.
// Each route class registers "METHOD /path/{var}" patterns here; the HTTP core hands every request
// to dispatch(), which finds the route, resolves the caller's token and wraps the answer.
package com.pririlix.sheshidu.backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class Router {

    /** One route: answers a request with a Reply (an envelope, a file or an error). */
    public interface Handler {
        Reply handle(Req req) throws Exception;
    }

    private static final class Entry {
        final String method;
        final String[] segments;
        final Handler handler;

        Entry(String method, String pattern, Handler handler) {
            this.method = method;
            this.segments = split(pattern);
            this.handler = handler;
        }
    }

    private final List<Entry> entries = new ArrayList<>();

    /** Registers a route; a later registration of the same method and pattern replaces it. */
    public synchronized Router add(String method, String pattern, Handler handler) {
        String[] segs = split(pattern);
        for (int i = 0; i < entries.size(); i++) {
            Entry e = entries.get(i);
            if (e.method.equals(method) && String.join("/", e.segments).equals(String.join("/", segs))) {
                entries.set(i, new Entry(method, pattern, handler));
                return this;
            }
        }
        entries.add(new Entry(method, pattern, handler));
        return this;
    }

    public Router get(String pattern, Handler h) { return add("GET", pattern, h); }
    public Router post(String pattern, Handler h) { return add("POST", pattern, h); }
    public Router put(String pattern, Handler h) { return add("PUT", pattern, h); }
    public Router delete(String pattern, Handler h) { return add("DELETE", pattern, h); }

    /** Finds the route for the request and runs it; null when no route matches. */
    Reply dispatch(Req req) throws Exception {
        String[] path = split(req.path);
        Entry found = null;
        synchronized (this) {
            for (Entry e : entries) {
                if (e.method.equals(req.method) && match(e.segments, path, req.pathVars)) {
                    found = e;
                    break;
                }
                req.pathVars.clear();
            }
        }
        if (found == null) {
            return null;
        }
        try {
            return found.handler.handle(req);
        } catch (Req.NotLoggedIn e) {
            return Reply.fail(401, "登录已过期，请重新登录");
        } catch (Req.BadRequest e) {
            return Reply.fail(400, e.getMessage());
        }
    }

    private static boolean match(String[] pattern, String[] path, Map<String, String> vars) {
        if (pattern.length != path.length) {
            return false;
        }
        for (int i = 0; i < pattern.length; i++) {
            String p = pattern[i];
            if (p.startsWith("{") && p.endsWith("}")) {
                vars.put(p.substring(1, p.length() - 1), path[i]);
            } else if (!p.equals(path[i])) {
                return false;
            }
        }
        return true;
    }

    private static String[] split(String path) {
        List<String> out = new ArrayList<>();
        for (String s : path.split("/")) {
            if (!s.isEmpty()) {
                out.add(s);
            }
        }
        return out.toArray(new String[0]);
    }
}
