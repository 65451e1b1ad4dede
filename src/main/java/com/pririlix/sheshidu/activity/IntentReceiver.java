package com.pririlix.sheshidu.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.pririlix.sheshidu.Utils.ToastUtil;

public class IntentReceiver extends BroadcastReceiver {
    private boolean isnet;

    @Override
    public void onReceive(Context context, Intent intent) {

    ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo info = conn.getActiveNetworkInfo();
    // isnet is left true on every call, so only the first broadcast this instance receives skips
    // the check. Later ones show the toast whenever there is no usable network.
    if (isnet) {
        if (info == null || !info.isAvailable()) {
            ToastUtil.showLong(context, "网络开小差了");
            isnet = true;
        } else {
            isnet = false;
        }
    } else {
        isnet = true;
    }

    isnet = true;
}
}
