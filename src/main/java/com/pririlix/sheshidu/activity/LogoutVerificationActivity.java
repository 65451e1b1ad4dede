package com.pririlix.sheshidu.activity;

import android.widget.TextView;

import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.api.ApiServer;

/**
 * 注销验证 (after NewOffUserActivity): an SMS code to the account's phone (SpUtils "userphone", code type 105) is checked with verifyYzm; then the reasons step, ReasonCancellationActivity, follows.
 */
public class LogoutVerificationActivity extends SmsCodeActivity {

    private String phone;

    @Override
    public int getLayout() {
        return R.layout.activity_logout_verification;
    }

    @Override
    protected void initView() {
        initCodeViews("注销验证");
        phone = SpUtils.getString(this, "userphone");
        ((TextView) findViewById(R.id.tv_phone)).setText(phone);
    }

    @Override
    protected void sendCode() {
        requestCode(RetrofitUtils.getIntance().create(ApiServer.class).getBindingData(phone, 105));
    }

    @Override
    protected void submit(String yzm) {
        request(RetrofitUtils.getIntance().create(ApiServer.class).getVerifyYzmbean(105, phone, yzm), new Runnable() {
            @Override
            public void run() {
                skipActivity(ReasonCancellationActivity.class);
                finish();
            }
        });
    }
}
