/*
 * Reports the active network through ConnectivityManager. Each check fetches the current
 * NetworkInfo again and answers false when the service or the active network is missing. isWifi
 * and is3rd compare only the network type and do not check whether it is connected.
 */
package com.pririlix.sheshidu.Utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 当前网络状态：是否连接、是否 Wi-Fi、是否移动网络（3G/4G）。
 */
public class NetUtilSS {

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing manager becomes null info, which all three checks treat as false.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    /**
     * 是否有已连接的网络
     */
    public static boolean isConnected(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected();
    }

    /**
     * 当前连接是否 Wi-Fi
     */
    public static boolean isWifi(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * 当前连接是否移动网络
     */
    public static boolean is3rd(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }
}
