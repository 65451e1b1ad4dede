/*
 * Checks for WeChat by looking up its package. Checks for Alipay by asking whether any activity
 * handles its URL scheme.
 */
package com.pririlix.sheshidu.Utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * 支付前检查手机上是否装有微信 / 支付宝。
 */
public class IsInstallWeChatOrAliPay {

    public static boolean isWeixinAvilible(Context context) {
        try {
            // getPackageInfo throws NameNotFoundException when the package is not installed, which
            // is turned into false.
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 能处理支付宝 scheme 的应用存在即认为已安装
     */
    public static boolean checkAliPayInstalled(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp"));
        // Null means no installed activity handles the scheme.
        return intent.resolveActivity(context.getPackageManager()) != null;
    }
}
