/*
 * Binds an Alipay account in three steps. initView fills the views and reads the stored phone.
 * sendCode asks the server for an SMS code sent to that phone. submit checks the two inputs, sends
 * them with the code, and on success announces the change and closes the screen. The phone field
 * is shared by sendCode and submit, so both use the number shown on screen.
 */
package com.pririlix.sheshidu.activity;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.api.ApiServer;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 钱包绑定支付宝 (MyCollectionType / WalletWithdrawal): the user's name and Alipay account, confirmed by an SMS code to the user's phone (SpUtils "userphone", type 107), go to /pay/way/bindPayment.
 */
public class WalletBindingAlipayActivity extends SmsCodeActivity {

    private EditText etAccount;
    private EditText etName;
    /**
     * Set in initView and read by sendCode and submit, which both rely on it already being filled.
     */
    private String phone;

    @Override
    public int getLayout() {
        return R.layout.activity_wallet_binding_alipay;
    }

    @Override
    protected void initView() {
        initCodeViews("绑定支付宝");
        etAccount = findViewById(R.id.et_alipay_account);
        etName = findViewById(R.id.et_real_name);
        phone = SpUtils.getString(this, "userphone");
        ((TextView) findViewById(R.id.tv_phone)).setText(phone);
    }

    @Override
    protected void sendCode() {
        requestCode(RetrofitUtils.getIntance().create(ApiServer.class).getBindingData(phone, 107));
    }

    @Override
    protected void submit(String yzm) {
        // Both inputs are trimmed before the check, so text of only spaces counts as empty and no
        // request goes out. The same trimmed text is what the body carries.
        if (TextUtils.isEmpty(etAccount.getText().toString().trim()) || TextUtils.isEmpty(etName.getText().toString().trim())) {
            ToastUtil.showShort(mContext, "请输入支付宝账号和真实姓名");
            return;
        }
        JSONObject body = new JSONObject();
        try {
            body.put("realName", etName.getText().toString().trim());
            body.put("account", etAccount.getText().toString().trim());
            body.put("payType", 1);
            body.put("phone", phone);
            body.put("yzm", yzm);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The Runnable passed to request is the step after the bind. It posts the String
        // "CollectionType" on the default EventBus, so subscribers to that String event can
        // refresh, then closes this screen.
        request(RetrofitUtils.getIntance().create(ApiServer.class).bindPayment(json(body)), new Runnable() {
            @Override
            public void run() {
                ToastUtil.showShort(mContext, "绑定成功");
                EventBus.getDefault().post("CollectionType");
                finish();
            }
        });
    }
}
