/*
 * Reads the app's own version name from the package manager, using this app's package name and
 * flag 0, and turns a null name or a failed lookup into empty text.
 */
package com.pririlix.sheshidu.Utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 应用自身的信息
 */
public class UserUtils {

    /**
     * 当前版本名（清单里的 versionName），取不到时返回 ""。
     */
    public static String getVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
