package com.pririlix.sheshidu.Utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class ImmersionUtil {

    /**
     * Lays content out under the status bar on API 19 and up. Below 19 it does nothing.
     */
    public static void fullScreen(Activity context, boolean lightMode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 当版本为5.0及以上
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = context.getWindow();
                View decorView = window.getDecorView();
                // The bar stays visible; LAYOUT_STABLE keeps the insets the same if it is hidden
                // later.
                int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                window.setStatusBarColor(Color.TRANSPARENT);
                if (lightMode) {
                    // LIGHT_STATUS_BAR only takes effect from API 23. The gray color replaces the
                    // transparent one set above.
                    option = option | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                    window.setStatusBarColor(Color.GRAY);
                }
                decorView.setSystemUiVisibility(option);
                // Without this flag setStatusBarColor has no effect.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            } else {
                // 以下设置状态栏透明功能将该页面中的状态栏全透状态。这样改页面的内容将显示在手机最上方的状态栏中
                //添加到4.4可用
                Window window = context.getWindow();
                WindowManager.LayoutParams attributes = window
                        .getAttributes();
                // API 19 has no status bar color, so the translucent flag is used and lightMode is
                // ignored.
                attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                window.setAttributes(attributes);
            }
        }
    }
}
