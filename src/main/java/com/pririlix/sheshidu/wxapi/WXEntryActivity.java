package com.pririlix.sheshidu.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.WeiXinUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * WeChat's callback screen for sign-in and sharing. A granted sign-in leaves its code under the
 * SpUtils key "wxcode", which PhoneLoginActivity sends to the backend when it resumes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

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
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp instanceof SendAuth.Resp && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            SpUtils.putString(this, "wxcode", ((SendAuth.Resp) baseResp).code);
        }
        finish();
    }
}
