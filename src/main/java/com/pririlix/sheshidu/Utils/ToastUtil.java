/*
 * Shows short or long toasts after turning the given context into the application context, with
 * MyApp's context as the fallback for null. Both show methods go through appContext.
 */
package com.pririlix.sheshidu.Utils;

import android.content.Context;
import android.widget.Toast;

import com.pririlix.sheshidu.api.MyApp;

/**
 * 吐司提示。用应用的 Context 显示，调用方的界面关闭后提示也能显示完；
 * 传入的 Context 为 null 时（如 model 里取不到当前 Activity）也用应用的 Context。
 */
public class ToastUtil {

    private static Context appContext(Context context) {
        return context != null ? context.getApplicationContext() : MyApp.getContext();
    }

    public static void showShort(Context context, String msg) {
        Toast.makeText(appContext(context), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(Context context, String msg) {
        Toast.makeText(appContext(context), msg, Toast.LENGTH_LONG).show();
    }
}
