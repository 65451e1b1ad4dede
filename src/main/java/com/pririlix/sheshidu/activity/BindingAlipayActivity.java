/*
 * Screen for binding or changing the merchant's Alipay payout account, using the code flow of
 * SmsCodeActivity. initView reads the phone number and mode from the extras and shows the number.
 * sendCode asks for a code for that number. submit checks the two fields, builds one JSON body and
 * sends it to the update or the bind call, depending on the mode.
 */
package com.pririlix.sheshidu.activity;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.api.ApiServer;

import org.json.JSONObject;

/**
 * 商家收款账户 (AccountManager / Withdrawal; extras "phone", "jumpType" "2" bind or "1" change with "alipayAccount" and "realName"): the Alipay account and real name, confirmed by an SMS code to the merchant's phone (bindAlipayAccountYzm, type 106), go to bindAlipayAccount or updateAlipayAccount.
 */
public class BindingAlipayActivity extends SmsCodeActivity {

    private EditText etAccount;
    private EditText etName;
    private String phone;
    private String jumpType;

    @Override
    public int getLayout() {
        return R.layout.activity_binding_alipay;
    }

    @Override
    protected void initView() {
        initCodeViews("收款账户");
        etAccount = findViewById(R.id.et_alipay_account);
        etName = findViewById(R.id.et_real_name);
        phone = getIntent().getStringExtra("phone");
        jumpType = getIntent().getStringExtra("jumpType");
        ((TextView) findViewById(R.id.tv_phone)).setText(phone);
        // Only "1" prefills the stored account and name. Any other value, including a missing
        // extra, is treated as a first-time bind.
        if ("1".equals(jumpType)) {
            etAccount.setText(getIntent().getStringExtra("alipayAccount"));
            etName.setText(getIntent().getStringExtra("realName"));
        }
    }

    @Override
    protected void sendCode() {
        // The number comes straight from the extras and is parsed without a check, so the caller
        // must pass a numeric phone.
        requestCode(RetrofitUtils.getIntance().create(ApiServer.class).bindAlipayAccountYzm(106, Long.parseLong(phone)));
    }

    @Override
    protected void submit(String yzm) {
        // The fields are checked only at submit time, after a code may already have been sent.
        if (TextUtils.isEmpty(etAccount.getText().toString().trim()) || TextUtils.isEmpty(etName.getText().toString().trim())) {
            ToastUtil.showShort(mContext, "请输入支付宝账号和真实姓名");
            return;
        }
        JSONObject body = new JSONObject();
        try {
            body.put("alipayAccount", etAccount.getText().toString().trim());
            body.put("realName", etName.getText().toString().trim());
            // The phone number in the body is the one from the extras, not anything the user
            // typed.
            body.put("phone", phone);
            body.put("yzm", yzm);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ApiServer apiServer = RetrofitUtils.getIntance().create(ApiServer.class);
        // Mode "1" goes to updateAlipayAccount and everything else to bindAlipayAccount, and both
        // get the same four fields.
        request("1".equals(jumpType) ? apiServer.updateAlipayAccount(json(body)) : apiServer.bindAlipayAccount(json(body)), new Runnable() {
            @Override
            public void run() {
                ToastUtil.showShort(mContext, "保存成功");
                finish();
            }
        });
    }
}
