/*
 * Sends a poster to WeChat as a bitmap, or to QQ as a saved file. sharePicture wraps the bitmap in
 * a WeChat image message with a small JPEG thumbnail and hands the request to the API from
 * WeiXinUtil.reg, stopping with a toast when that API is null or the app is not installed.
 * sharePictureToQQFriend builds a parameter bundle for one of the two QQ targets and passes it to
 * MyApp.instance. The result of that call comes back through a ShareListener that shows a toast on
 * success or error.
 */
package com.pririlix.sheshidu.Utils.shareImage;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.Utils.WeiXinUtil;
import com.pririlix.sheshidu.api.MyApp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

/**
 * 分享海报图片：微信（scene 0 好友，1 朋友圈）或 QQ（"QQ" 好友，"QQkj" QQ 空间，图片为本地文件）。
 */
public class ShareImageUtils {

    /**
     * Edge length in px of the square thumbnail.
     */
    private static final int THUMB_SIZE = 150;

    public static void sharePicture(Context context, Bitmap bitmap, int scene) {
        IWXAPI api = WeiXinUtil.reg(context);
        if (api == null || !api.isWXAppInstalled()) {
            ToastUtil.showShort(context, "您还没有安装微信");
            return;
        }
        WXImageObject imgObj = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        // Squashed to a square whatever the poster's aspect ratio, then JPEG-compressed at quality
        // 80 into thumbData.
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        thumb.compress(Bitmap.CompressFormat.JPEG, 80, output);
        msg.thumbData = output.toByteArray();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // A time-based id for this request.
        req.transaction = "img" + System.currentTimeMillis();
        req.message = msg;
        // Any scene other than 1 goes to a chat.
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    /**
     * @param type "QQ" 分享给 QQ 好友，"QQkj" 分享到 QQ 空间
     */
    public static void sharePictureToQQFriend(Activity activity, String filePath, String type) {
        Bundle params = new Bundle();
        // Any other type, null included, shares to a friend.
        if ("QQkj".equals(type)) {
            ArrayList<String> images = new ArrayList<>();
            images.add(filePath);
            // The QQ space request takes a list of image paths; the friend request below takes a
            // single local path.
            params.putInt("req_type", 3);
            params.putStringArrayList("imageUrl", images);
            MyApp.instance.shareToQzone(activity, params, new ShareListener(activity));
        } else {
            params.putInt("req_type", 5);
            params.putString("imageLocalUrl", filePath);
            MyApp.instance.shareToQQ(activity, params, new ShareListener(activity));
        }
    }

    private static class ShareListener implements IUiListener {
        private final Activity activity;

        ShareListener(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onComplete(Object o) {
            ToastUtil.showShort(activity, "分享成功");
        }

        @Override
        public void onError(UiError uiError) {
            ToastUtil.showShort(activity, "分享失败");
        }

        @Override
        public void onCancel() {
        }
    }
}
