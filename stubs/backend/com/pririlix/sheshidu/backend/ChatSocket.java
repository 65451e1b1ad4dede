// Stands in for the app's real backend, which can't be had: its chat websocket (Java-WebSocket's
// server on 127.0.0.1). Frames are the app's DataContent JSON {action, chatMsg{sendId,
// receiveId, ...}, extand}. Action 1 registers the connection as chatMsg.sendId; actions 2
// (private message) and 0 (recall) go to the receiver's and the sender's connections (the
// sender's screen reloads on its echo; a receiver who shielded the sender gets nothing and the
// sender an echo with chatMsg.id -1); 5 (group) and 7 (public room) go to every registered
// connection, the sender's too; 4 (presence refresh) only re-registers.
// MessageRoutes.record keeps what the frames say (messages, recalls, the sender's position).
package com.pririlix.sheshidu.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

final class ChatSocket extends WebSocketServer {

    private final Store store;
    private final Map<WebSocket, Long> userOf = new HashMap<>();
    private final CountDownLatch started = new CountDownLatch(1);
    private volatile Exception startError;

    ChatSocket(InetSocketAddress address, Store store) {
        super(address);
        this.store = store;
        setReuseAddr(true);
    }

    void startAndWait() throws java.io.IOException {
        start();
        try {
            if (!started.await(10, TimeUnit.SECONDS) || startError != null) {
                throw new java.io.IOException("chat socket did not start", startError);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new java.io.IOException(e);
        }
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) {
            startError = ex;
            started.countDown();
        }
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        synchronized (store) {
            userOf.remove(conn);
        }
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        JsonObject frame;
        try {
            JsonElement e = JsonParser.parseString(message);
            if (!e.isJsonObject()) {
                return;
            }
            frame = e.getAsJsonObject();
        } catch (RuntimeException e) {
            return;
        }
        long action = Store.num(frame, "action", -1);
        JsonObject msg = frame.has("chatMsg") && frame.get("chatMsg").isJsonObject()
                ? frame.getAsJsonObject("chatMsg") : new JsonObject();
        long sendId = Store.num(msg, "sendId", 0);
        long receiveId = Store.num(msg, "receiveId", 0);
        List<WebSocket> targets = new ArrayList<>();
        synchronized (store) {
            boolean shielded = action == 2 && SocialRoutes.shielded(store, receiveId, sendId);
            if (sendId != 0 && store.userById(sendId) != null) {
                userOf.put(conn, sendId);
                if (!shielded) {
                    MessageRoutes.record(store, frame);
                }
            }
            if (shielded) {
                msg.addProperty("id", -1);
                message = frame.toString();
                targets.add(conn);
            } else if (action == 2 || action == 0) {
                for (Map.Entry<WebSocket, Long> e : userOf.entrySet()) {
                    if (e.getValue() == receiveId || e.getValue() == sendId) {
                        targets.add(e.getKey());
                    }
                }
            } else if (action == 5 || action == 7) {
                targets.addAll(userOf.keySet());
            }
        }
        for (WebSocket c : targets) {
            if (c.isOpen()) {
                c.send(message);
            }
        }
    }
}
