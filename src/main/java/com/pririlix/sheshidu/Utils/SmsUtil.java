/*
 * Opens the SMS app through an ACTION_SENDTO intent with an "smsto:" address and the text in the
 * "sms_body" extra, leaving the sending to the user.
 */
package com.pririlix.sheshidu.Utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 打开系统短信，收件人与正文已填好，由用户确认发送。
 */
public class SmsUtil {

    public static void sendSmsWithBody(Context context, String number, String body) {
        Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
        sendIntent.setData(Uri.parse("smsto:" + number));
        sendIntent.putExtra("sms_body", body);
        // Android requires this flag when an activity is started from a non-Activity context such
        // as the application.
        if (!(context instanceof android.app.Activity)) {
            sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(sendIntent);
    }
}
