package com.pririlix.sheshidu.websoket;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;

/**
 * 聊天长连接服务。页面 bindService 后经 JWebSocketClientBinder 拿到本服务，用 client 判断连接、
 * 用 sendMsg 发 DataContent JSON、连接断开时调 initSocketClient 重连。
 * 地址是字符串资源 websocket_url 后接当前 userId，请求头 "token" 带登录 token（与 RetrofitUtils 相同）。
 * 收到的每一帧原样以 action = 本类全名、extra "message" 广播给聊天页，并按帧里的 action 发 EventBus 事件：
 * 2 私聊、0 撤回 → "messagenewmess"（消息列表刷新）并重算未读数 MessageEvent（首页角标）；
 * 5 群聊 → "newCharoomMessage"（群聊列表刷新）；7 首页聊天室只广播；其余（通知类）→ "freshNumbers"。
 */
public class JWebSocketClientService extends Service {

    private static final String TAG = "JWebSocketClientService";
    private static final String CHANNEL_ID = "websocket";
    private static final int NOTIFICATION_ID = 1002;
    /** 未读数按消息列表第一页统计 */
    private static final int UNREAD_PAGE_SIZE = 100;

    public JWebSocketClient client;
    private final JWebSocketClientBinder mBinder = new JWebSocketClientBinder();

    public class JWebSocketClientBinder extends Binder {
        public JWebSocketClientService getService() {
            return JWebSocketClientService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initSocketClient();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    /**
     * Android O 起页面用 startForegroundService 启动本服务，必须尽快 startForeground。
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "消息服务", NotificationManager.IMPORTANCE_MIN));
            }
            Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(getString(R.string.app_name))
                    .setContentText("消息服务运行中")
                    .build();
            startForeground(NOTIFICATION_ID, notification);
        }
        return START_STICKY;
    }

    /**
     * 新建连接（旧连接先关闭）。connect() 在 Java-WebSocket 自己的线程里连，不阻塞调用方。
     */
    public void initSocketClient() {
        if (client != null) {
            try {
                client.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            client = null;
        }
        URI uri = URI.create(getString(R.string.websocket_url) + SpUtils.getString(this, "userId"));
        Map<String, String> headers = new HashMap<>();
        String token = SpUtils.getString(this, "token");
        if (!token.isEmpty()) {
            headers.put(RetrofitUtils.HEADER_TOKEN, token);
        }
        client = new JWebSocketClient(uri, headers) {
            @Override
            public void onOpen(org.java_websocket.handshake.ServerHandshake handshakedata) {
                super.onOpen(handshakedata);
                queryUnreadCount();
            }

            @Override
            public void onMessage(String message) {
                super.onMessage(message);
                dispatchMessage(message);
            }
        };
        client.connect();
    }

    /**
     * 连接打开时才发送；未连上时丢弃，调用方据 client.isOpen() 决定重连。
     */
    public void sendMsg(String msg) {
        if (client != null && client.isOpen()) {
            client.send(msg);
        } else {
            Log.e(TAG, "sendMsg: socket not open");
        }
    }

    private void dispatchMessage(String message) {
        Intent intent = new Intent(JWebSocketClientService.class.getName());
        intent.setPackage(getPackageName());
        intent.putExtra("message", message);
        sendBroadcast(intent);

        int action = -1;
        try {
            action = new JSONObject(message).optInt("action", -1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        switch (action) {
            case 0:
            case 2:
                EventBus.getDefault().post("messagenewmess");
                queryUnreadCount();
                break;
            case 5:
                EventBus.getDefault().post("newCharoomMessage");
                break;
            case 7:
                break;
            default:
                EventBus.getDefault().post("freshNumbers");
                break;
        }
    }

    /**
     * 未读数 = 消息列表各会话 countStatus 之和，以字符串放进 MessageEvent（MainActivity 按整数解析）。
     */
    private void queryUnreadCount() {
        if (SpUtils.getString(this, "token").isEmpty()) {
            return;
        }
        RetrofitUtils.getIntance().create(ApiServer.class).searchChatList(1, UNREAD_PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        JSONObject json = new JSONObject(responseBody.string());
                        if (json.optInt("status", -1) != 0) {
                            return;
                        }
                        int unread = 0;
                        JSONObject data = json.optJSONObject("data");
                        JSONArray rows = data == null ? null : data.optJSONArray("rows");
                        if (rows != null) {
                            for (int i = 0; i < rows.length(); i++) {
                                JSONObject row = rows.optJSONObject(i);
                                if (row != null && row.optInt("countStatus", 0) > 0) {
                                    unread += row.optInt("countStatus", 0);
                                }
                            }
                        }
                        EventBus.getDefault().post(new MessageEvent(String.valueOf(unread)));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        System.out.print(throwable);
                    }
                });
    }

    @Override
    public void onDestroy() {
        if (client != null) {
            try {
                client.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            client = null;
        }
        super.onDestroy();
    }
}
