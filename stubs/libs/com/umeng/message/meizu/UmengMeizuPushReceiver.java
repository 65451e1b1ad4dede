/*
 * Stand-in for the Umeng Meizu push channel (com.umeng.message.meizu), which no registry serves.
 * A receiver for Meizu push broadcasts; no push channel exists here, so it ignores what it gets.
 */
package com.umeng.message.meizu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class UmengMeizuPushReceiver extends BroadcastReceiver {

    public UmengMeizuPushReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
