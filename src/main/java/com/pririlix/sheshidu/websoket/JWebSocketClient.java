package com.pririlix.sheshidu.websoket;

import android.util.Log;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;
import java.util.Map;

/**
 * 聊天长连接（Java-WebSocket 客户端）。收到的消息由 JWebSocketClientService 里的子类处理，
 * 这里只记日志。
 */
public class JWebSocketClient extends WebSocketClient {

    private static final String TAG = "JWebSocketClient";

    public JWebSocketClient(URI serverUri, Map<String, String> httpHeaders) {
        super(serverUri, httpHeaders);
    }

    @Override
    public void onOpen(ServerHandshake handshakedata) {
        Log.e(TAG, "onOpen()");
    }

    @Override
    public void onMessage(String message) {
        Log.e(TAG, "onMessage()");
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        Log.e(TAG, "onClose() " + code + " " + reason);
    }

    @Override
    public void onError(Exception ex) {
        Log.e(TAG, "onError() " + ex);
    }
}
