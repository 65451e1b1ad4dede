/*
 * Handles Umeng push messages by parsing the "body" extra into a UMessage, choosing a launch
 * target from the "MT" extra value, posting a system notification and reporting the message
 * through UTrack. onMessage builds the launch intent and calls showNotifications, which registers
 * the "push" channel on Android 8 and later before notifying. Any exception in parsing, building
 * or posting is caught and logged, and the message is then not tracked.
 */
package com.pririlix.sheshidu.activity;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.pririlix.sheshidu.R;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageService;
import com.umeng.message.entity.UMessage;

import java.util.Map;

import org.json.JSONObject;

public class MyPushIntentService extends UmengMessageService {
    private static final String TAG = MyPushIntentService.class.getName();
    /**
     * A field rather than a local, so its value carries over between messages when a message has
     * no extra map.
     */
    private String messageType = "";

    @Override
    public void onMessage(Context context, Intent intent) {
        String message = intent.getStringExtra("body");
        try {
            //1.获取消息
            UMessage msg = new UMessage(new JSONObject(message));
            Map<String, String> extra = msg.extra;
            Intent new_intent = new Intent();
            if (extra != null) {
                // If extra has no "MT" key this becomes null, and the equals call below then
                // throws into the catch, so no notification is shown.
                messageType = extra.get("MT");
                Log.e("dfkhskjdfhksdf", "" + messageType);
            }

            // Only "1000" gives the intent a target class; for any other value the intent is left
            // without a component.
            if (messageType.equals("1000")) {
                new_intent.setClass(context, MainActivity.class);
            }
            // NEW_TASK is needed to start an activity from a service context, which has no task of
            // its own.
            new_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            //2.显示通知栏
            showNotifications(context, msg, new_intent);
            Log.e("kdhfkshdfsld", "" + msg);
            // Runs only after showNotifications returns without throwing.
            UTrack.getInstance(getApplicationContext())
                .trackMsgClick(msg);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    @SuppressLint("NewApi")
    public void showNotifications(Context context, UMessage msg, Intent new_intent) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // From Android 8 a notification without a registered channel is dropped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not make a new one, so repeating
            // this on every message is harmless.
            notificationManager.createNotificationChannel(new NotificationChannel("push", "推送消息", NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "push");
        builder.setContentTitle(msg.title)
            .setContentText(msg.text)
            .setTicker(msg.ticker)
            .setWhen(System.currentTimeMillis())
            .setSmallIcon(R.mipmap.logo)
            .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.logo))
            .setColor(Color.parseColor("#41b5ea"))
            .setDefaults(Notification.DEFAULT_ALL)
            .setAutoCancel(true);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its intent
        // data with that of the newest message.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, new_intent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(contentIntent);
        // The fixed id 100 makes each new push replace the previous notification instead of adding
        // another.
        notificationManager.notify(100, builder.build());
    }
}
