/*
 * Answers whether an active, connected network exists. It returns false when ConnectivityManager
 * is unavailable or there is no active network, which is the same test as NetUtilSS.isConnected.
 */
package com.pririlix.sheshidu.Utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络是否可用
 */
public class NetUtils {

    public static boolean isNetworkEnable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
