/*
 * Builds a route URI for the AMap or Baidu Maps app and starts it with the intent bound to that
 * app's package. If the app is not installed, startActivity throws ActivityNotFoundException, so
 * check first with isGdMapInstalled or isBaiduMapInstalled. The origin is added only when slat is
 * non-zero; otherwise the map app plans from its own current location. Names and the package name
 * are URI-encoded, and a null name is sent as empty.
 */
package com.pririlix.sheshidu.Utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.pririlix.sheshidu.api.MyApp;

/**
 * 调起高德 / 百度地图导航到商家或聊天里的位置（坐标为高德坐标 gcj02）。起点纬度、经度为 0 时用我的位置。
 */
public class MapUtil {

    private static final String PN_GAODE_MAP = "com.autonavi.minimap";
    private static final String PN_BAIDU_MAP = "com.baidu.BaiduMap";

    public static boolean isGdMapInstalled() {
        return isInstallPackage(PN_GAODE_MAP);
    }

    public static boolean isBaiduMapInstalled() {
        return isInstallPackage(PN_BAIDU_MAP);
    }

    private static boolean isInstallPackage(String packageName) {
        try {
            // Looks up the package through the application context. NameNotFoundException means
            // the app is not installed.
            MyApp.getContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 高德地图路线规划
     */
    public static void openGaoDeNavi(Context context, double slat, double slon, String sname,
                                     double dlat, double dlon, String dname) {
        StringBuilder builder = new StringBuilder("amapuri://route/plan?sourceApplication=")
                .append(Uri.encode(context.getPackageName()));
        // Only slat is tested, so an origin at latitude 0 is treated as no origin whatever its
        // longitude.
        if (slat != 0) {
            builder.append("&sname=").append(Uri.encode(sname == null ? "" : sname))
                    .append("&slat=").append(slat)
                    .append("&slon=").append(slon);
        }
        // Doubles are appended in Java's default form: 39.9042 stays 39.9042, but a value below
        // 0.001 such as 0.0001 becomes 1.0E-4.
        builder.append("&dlat=").append(dlat)
                .append("&dlon=").append(dlon)
                .append("&dname=").append(Uri.encode(dname == null ? "" : dname))
                .append("&dev=0")
                .append("&t=0");
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(builder.toString()));
        intent.setPackage(PN_GAODE_MAP);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        context.startActivity(intent);
    }

    /**
     * 百度地图路线规划（坐标类型 gcj02，由百度地图自行换算）
     */
    public static void openBaiDuNavi(Context context, double slat, double slon, String sname,
                                     double dlat, double dlon, String dname) {
        StringBuilder builder = new StringBuilder("baidumap://map/direction?mode=driving&coord_type=gcj02");
        if (slat != 0) {
            // Example: origin=latlng:30.5,114.3|name:Home. Only the name is encoded; the ',' and
            // '|' separators are written as they are.
            builder.append("&origin=latlng:").append(slat).append(",").append(slon)
                    .append("|name:").append(Uri.encode(sname == null ? "" : sname));
        }
        builder.append("&destination=latlng:").append(dlat).append(",").append(dlon)
                .append("|name:").append(Uri.encode(dname == null ? "" : dname))
                .append("&src=").append(Uri.encode(context.getPackageName()));
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(builder.toString()));
        intent.setPackage(PN_BAIDU_MAP);
        context.startActivity(intent);
    }
}
