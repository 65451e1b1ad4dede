package com.pririlix.sheshidu.Utils.wxutils;

import android.content.Context;

import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.Utils.WeiXinUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.UUID;

/**
 * 调起微信支付。服务端下单只返回 prepay_id，这里据此组装 PayReq 交给微信；
 * 支付结果由微信回调（WXPayEntryActivity）和服务端的支付通知决定，调起本身不代表已支付。
 */
public class WxPayUtils {

    public static void startWx(Context context, String prepayId) {
        IWXAPI api = WeiXinUtil.reg(context);
        if (api == null || !api.isWXAppInstalled()) {
            ToastUtil.showShort(context, "您还没有安装微信");
            return;
        }
        PayReq req = new PayReq();
        req.appId = WeiXinUtil.APP_ID;
        req.prepayId = prepayId;
        req.packageValue = "Sign=WXPay";
        req.nonceStr = UUID.randomUUID().toString().replace("-", "");
        req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        api.sendReq(req);
    }
}
