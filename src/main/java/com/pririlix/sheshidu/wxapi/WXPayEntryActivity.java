package com.pririlix.sheshidu.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pririlix.sheshidu.Utils.WeiXinUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat Pay's callback screen: posts the sticky String event that the pay screens
 * (WalletActivity, GroupBureauPayActivity, JsCallAndActivity...) handle in notifyWxpaySuccess:
 * "paySuccess", "paycance" (cancelled) or "payerro". The order itself is marked paid only by the
 * backend's payment notification.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WeiXinUtil.reg(this).handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        WeiXinUtil.reg(this).handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                EventBus.getDefault().postSticky("paySuccess");
            } else if (baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                EventBus.getDefault().postSticky("paycance");
            } else {
                EventBus.getDefault().postSticky("payerro");
            }
        }
        finish();
    }
}
