// Stands in for the app's real backend, which can't be had. The core: an HTTP server (the JDK's
// com.sun.net.httpserver) and the chat websocket server (Java-WebSocket), both on 127.0.0.1
// only, one router, one in-memory store, and one route class per area registering its routes.
// Tests and the start harness call Backend.start(...) and stop() the handle it returns; other
// areas add their route class to ROUTES (or register on handle.router) side by side.
package com.pririlix.sheshidu.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Backend {

    public static final int DEFAULT_HTTP_PORT = 18080;
    public static final int DEFAULT_WS_PORT = 18081;

    /** One area's routes: registers them on the router; the store is shared by all areas. */
    public interface Routes {
        void register(Router router, Store store);
    }

    /** The route classes, one per area. */
    static final Routes[] ROUTES = {
            Uploads::register,
            LaunchRoutes::register,
            LoginRoutes::register,
            ProfileRoutes::register,
            MatchingRoutes::register,
            MessageRoutes::register,
            CentreRoutes::register,
            WalletRoutes::register,
            VipRoutes::register,
            PlayWithRoutes::register,
            MerchantRoutes::register,
            RewardRoutes::register,
            DynamicRoutes::register,
            PublishRoutes::register,
            CircleRoutes::register,
            SearchRoutes::register,
            SocialRoutes::register,
            SettingsRoutes::register,
            SharingRoutes::register,
    };

    /** A running stand-in. */
    public static final class Handle {
        /** e.g. "http://127.0.0.1:18080/" - the app's base_url. */
        public final String baseUrl;
        /** e.g. "ws://127.0.0.1:18081/" - the app's websocket_url. */
        public final String wsUrl;
        public final Store store;
        public final Router router;
        private final HttpServer http;
        private final ChatSocket socket;
        private final ExecutorService pool;

        Handle(String baseUrl, String wsUrl, Store store, Router router, HttpServer http,
               ChatSocket socket, ExecutorService pool) {
            this.baseUrl = baseUrl;
            this.wsUrl = wsUrl;
            this.store = store;
            this.router = router;
            this.http = http;
            this.socket = socket;
            this.pool = pool;
        }

        /** The latest SMS code sent to the phone, or null. */
        public String latestSmsCode(String phone) {
            synchronized (store) {
                return store.sms.latestCode(phone);
            }
        }

        /** The payment provider's notification (Alipay / WeChat Pay): for test code only. */
        public boolean providerNotifyPaid(String orderNo) {
            synchronized (store) {
                return store.payments.providerNotifyPaid(orderNo);
            }
        }

        /** The carrier's answer to a one-click login token (the local number): tests only. */
        public void confirmOneClickToken(String keyToken, String phone) {
            synchronized (store) {
                com.google.gson.JsonObject row = new com.google.gson.JsonObject();
                row.addProperty("keyToken", keyToken);
                row.addProperty("phone", phone);
                store.table("oneClickToken").insert(row);
            }
        }

        /** The real-name verify service's answer for a verify token: tests only. */
        public boolean confirmRealNameVerify(String verifyToken, boolean passed) {
            synchronized (store) {
                com.google.gson.JsonObject v = store.table("realNameVerify")
                        .find(x -> verifyToken.equals(Store.str(x, "verifyToken")));
                if (v != null) {
                    v.addProperty("passed", passed);
                }
                return v != null;
            }
        }

        /** The operator's review of a play-with skill application (2 passed, 3 refused): tests only. */
        public boolean reviewPlayWithSkill(long skillId, boolean passed) {
            synchronized (store) {
                com.google.gson.JsonObject s = store.table("playWithSkill").byId(skillId);
                if (s != null) {
                    s.addProperty("isAuthentication", passed ? 2 : 3);
                    s.addProperty("irregularity", passed ? "" : "资料不符合要求");
                }
                return s != null;
            }
        }

        /** The operator's review of a merchant application (isApply 1 passed, 2 refused): tests only. */
        public boolean reviewBusiness(long businessId, boolean passed) {
            synchronized (store) {
                com.google.gson.JsonObject b = store.table("business").byId(businessId);
                if (b != null) {
                    b.addProperty("isApply", passed ? "1" : "2");
                    b.addProperty("isOpen", passed ? "1" : "0");
                    b.addProperty("refuseReason", passed ? "" : "资料不符合要求");
                }
                return b != null;
            }
        }

        public void stop() {
            http.stop(0);
            pool.shutdownNow();
            try {
                socket.stop(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private Backend() {
    }

    /** Starts on the default ports 18080 (HTTP) and 18081 (websocket). */
    public static Handle start() throws IOException {
        return start(DEFAULT_HTTP_PORT, DEFAULT_WS_PORT);
    }

    /** Starts the HTTP server and the chat socket on 127.0.0.1 at the given ports. */
    public static Handle start(int httpPort, int wsPort) throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        final Store store = new Store();
        final Router router = new Router();
        for (Routes r : ROUTES) {
            r.register(router, store);
        }
        HttpServer http = HttpServer.create(new InetSocketAddress(loopback, httpPort), 0);
        String host = "http://127.0.0.1:" + http.getAddress().getPort();
        store.uploads.baseUrl = host;
        ExecutorService pool = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "backend-http");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", ex -> serve(ex, store, router));
        ChatSocket socket = new ChatSocket(new InetSocketAddress(loopback, wsPort), store);
        socket.startAndWait();
        http.start();
        Handle h = new Handle(host + "/", "ws://127.0.0.1:" + socket.getPort() + "/", store, router,
                http, socket, pool);
        System.out.println("[backend] listening on " + h.baseUrl + " and " + h.wsUrl);
        return h;
    }

    private static void serve(HttpExchange ex, Store store, Router router) throws IOException {
        try {
            byte[] body = readAll(ex.getRequestBody());
            Map<String, String> headers = new HashMap<>();
            for (Map.Entry<String, List<String>> e : ex.getRequestHeaders().entrySet()) {
                if (!e.getValue().isEmpty()) {
                    headers.put(e.getKey().toLowerCase(java.util.Locale.ROOT), e.getValue().get(0));
                }
            }
            Req req = new Req(store, ex.getRequestMethod().toUpperCase(java.util.Locale.ROOT),
                    ex.getRequestURI().getRawPath(), ex.getRequestURI().getRawQuery(), headers,
                    headers.get("content-type"), body);
            Reply reply;
            try {
                synchronized (store) {
                    reply = router.dispatch(req);
                }
            } catch (Exception e) {
                e.printStackTrace();
                reply = Reply.fail(500, "服务器错误");
            }
            if (reply == null) {
                System.out.println("[backend] no route: " + req.method + " " + req.path);
                reply = Reply.notFound();
            } else {
                System.out.println("[backend] " + req.method + " " + req.path + " -> " + reply.httpCode);
            }
            ex.getResponseHeaders().set("Content-Type", reply.contentType);
            ex.sendResponseHeaders(reply.httpCode, reply.body.length == 0 ? -1 : reply.body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(reply.body);
            }
        } finally {
            ex.close();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
