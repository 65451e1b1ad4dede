/*
 * Unbinds an Alipay account. initView shows the name, account and phone passed in the launching
 * Intent, and sendCode requests an SMS code for that phone. submit sends the account, phone and
 * code, and its success step posts the refresh event, closes the detail screen and finishes this
 * one.
 */
package com.pririlix.sheshidu.activity;

import android.widget.TextView;

import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.api.MyApp;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 钱包解绑支付宝 (CollectionTypeDetailsActivity; extras "name", "numberCode", "phone"): an SMS code to the phone (type 107) confirms /pay/way/unBindPayment; the account's detail screen closes too.
 */
public class WalletUnboundAliPayActivity extends SmsCodeActivity {

    private String phone;

    @Override
    public int getLayout() {
        return R.layout.activity_wallet_unbound_alipay;
    }

    @Override
    protected void initView() {
        initCodeViews("解绑支付宝");
        phone = getIntent().getStringExtra("phone");
        ((TextView) findViewById(R.id.tv_phone)).setText(phone);
        ((TextView) findViewById(R.id.tv_alipay_name)).setText(getIntent().getStringExtra("name"));
        ((TextView) findViewById(R.id.tv_alipay_account)).setText(getIntent().getStringExtra("numberCode"));
    }

    @Override
    protected void sendCode() {
        requestCode(RetrofitUtils.getIntance().create(ApiServer.class).getBindingData(phone, 107));
    }

    @Override
    protected void submit(String yzm) {
        JSONObject body = new JSONObject();
        try {
            // The account comes from the Intent extra rather than the TextView, so the body
            // carries exactly what the caller passed. There is no empty check here, unlike
            // binding.
            body.put("account", getIntent().getStringExtra("numberCode"));
            body.put("phone", phone);
            body.put("yzm", yzm);
        } catch (Exception e) {
            e.printStackTrace();
        }
        request(RetrofitUtils.getIntance().create(ApiServer.class).unBindPayment(json(body)), new Runnable() {
            @Override
            public void run() {
                ToastUtil.showShort(mContext, "解绑成功");
                EventBus.getDefault().post("CollectionType");
                // The detail screen is closed by its String name, so finishing this screen does
                // not return the user to the detail page of the account just unbound.
                MyApp.destoryActivity("CollectionTypeDetailsActivity");
                finish();
            }
        });
    }
}
