/*
 * One static call that switches the status-bar text between dark and light on API 23 and above.
 */
package com.pririlix.sheshidu.Utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * 状态栏文字颜色：dark 为 true 时深色文字，false 时白色文字。
 */
public class BarTextColorUtils {

    public static void setLightStatusBar(Activity activity, boolean dark) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        // The current flags are read and only the light-status-bar bit is changed, so other
        // system-UI flags stay as they were.
        int flags = decorView.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }
}
