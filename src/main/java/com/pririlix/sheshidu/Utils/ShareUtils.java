/*
 * Shares a web page link to WeChat through the WeChat Open SDK; shareWeb and sharesWeb differ only
 * in the scene they pass. share registers the app id and stops with a toast when WeChat is not
 * installed. Otherwise it builds a webpage message with title, description and an optional
 * thumbnail and sends it.
 */
package com.pririlix.sheshidu.Utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * 微信网页分享：shareWeb 分享到朋友圈，sharesWeb 发给微信好友。缩略图压到 150x150 的 JPEG（微信限制 32KB）。
 */
public class ShareUtils {

    private static final int THUMB_SIZE = 150;

    /**
     * 分享到朋友圈
     */
    public static void shareWeb(Context context, String appId, String webUrl, String title, String content, Bitmap bitmap) {
        share(context, appId, webUrl, title, content, bitmap, SendMessageToWX.Req.WXSceneTimeline);
    }

    /**
     * 分享给微信好友
     */
    public static void sharesWeb(Context context, String appId, String webUrl, String title, String content, Bitmap bitmap) {
        share(context, appId, webUrl, title, content, bitmap, SendMessageToWX.Req.WXSceneSession);
    }

    private static void share(Context context, String appId, String webUrl, String title, String content, Bitmap bitmap, int scene) {
        // Created and registered on every call; no API object is kept between shares.
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId, true);
        api.registerApp(appId);
        if (!api.isWXAppInstalled()) {
            ToastUtil.showShort(context, "您还没有安装微信");
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = content;
        if (bitmap != null) {
            // Scaled to exactly 150 by 150 pixels, whatever the source proportions.
            Bitmap thumb = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
            msg.thumbData = bmpToByteArray(thumb);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds makes the transaction string differ between requests.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        api.sendReq(req);
    }

    /**
     * Starts at JPEG quality 90 and lowers it by 10 while the output is over 32 KB, stopping at
     * 10. At most nine compressions run, and the quality-10 bytes are returned even if still
     * larger.
     */
    static byte[] bmpToByteArray(Bitmap bmp) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        int quality = 90;
        bmp.compress(Bitmap.CompressFormat.JPEG, quality, output);
        while (output.size() > 32 * 1024 && quality > 10) {
            // Emptied before each retry so the stream holds only the newest attempt.
            output.reset();
            quality -= 10;
            bmp.compress(Bitmap.CompressFormat.JPEG, quality, output);
        }
        return output.toByteArray();
    }
}
