/*
 * Static call that asks the Huawei launcher's badge provider to show a number on the app icon,
 * built from the package and launch-activity names.
 */
package com.pririlix.sheshidu.Utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * 华为桌面角标：通过华为桌面的 ContentProvider 设置应用图标上的数字，0 清除。其他桌面上调用无效果。
 */
public class BadgeUtils {

    public static void setCount(int count, Context context) {
        try {
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            // With no launch intent or component, there is no class name to send, so nothing is
            // set.
            if (launchIntent == null) {
                return;
            }
            ComponentName component = launchIntent.getComponent();
            if (component == null) {
                return;
            }
            Bundle extra = new Bundle();
            extra.putString("package", context.getPackageName());
            extra.putString("class", component.getClassName());
            // Negative counts are sent as 0, which clears the badge.
            extra.putInt("badgenumber", Math.max(count, 0));
            context.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"),
                    "change_badge", null, extra);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
