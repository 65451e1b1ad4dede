package com.pririlix.sheshidu.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.api.MyApp;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 钱包解绑支付宝 (CollectionTypeDetailsActivity; extras "name", "numberCode", "phone"): an SMS code to the phone (type 107) confirms /pay/way/unBindPayment; the account's detail screen closes too.
 */
public class WalletUnboundAliPayActivity extends BaseActivity {

    private TextView tvSend;
    private EditText etCode;
    private String phone;

    @Override
    public int getLayout() {
        return R.layout.activity_wallet_unbound_alipay;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.base_title)).setText("解绑支付宝");
        tvSend = findViewById(R.id.tv_send_code);
        etCode = findViewById(R.id.et_code);
        findViewById(R.id.base_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendCode();
            }
        });
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(etCode.getText().toString().trim())) {
                    ToastUtil.showShort(mContext, "请输入验证码");
                    return;
                }
                submit(etCode.getText().toString().trim());
            }
        });
        phone = getIntent().getStringExtra("phone");
        ((TextView) findViewById(R.id.tv_phone)).setText(phone);
        ((TextView) findViewById(R.id.tv_alipay_name)).setText(getIntent().getStringExtra("name"));
        ((TextView) findViewById(R.id.tv_alipay_account)).setText(getIntent().getStringExtra("numberCode"));
    }

    @Override
    protected void intData() {

    }

    private void sendCode() {
        request(RetrofitUtils.getIntance().create(ApiServer.class).getBindingData(phone, 107), new Runnable() {
            @Override
            public void run() {
                ToastUtil.showShort(mContext, "短信验证码获取成功，有效时间5分钟。");
                countDown();
            }
        });
    }

    private void submit(String yzm) {
        JSONObject body = new JSONObject();
        try {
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
                MyApp.destoryActivity("CollectionTypeDetailsActivity");
                finish();
            }
        });
    }

    /** Locks the send button for 60 s after a code went out. */
    private void countDown() {
        tvSend.setEnabled(false);
        new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvSend.setText("重新发送（" + millisUntilFinished / 1000 + "s）");
            }

            @Override
            public void onFinish() {
                tvSend.setEnabled(true);
                tvSend.setText("重新发送");
            }
        }.start();
    }

    private static RequestBody json(JSONObject object) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
    }

    /** Runs a request whose answer is status/msg; status 0 goes to onSuccess, others show msg. */
    private void request(Observable<ResponseBody> observable, final Runnable onSuccess) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        JSONObject jsonObject = new JSONObject(responseBody.string());
                        if (jsonObject.optInt("status") == 0) {
                            onSuccess.run();
                        } else {
                            ToastUtil.showShort(mContext, jsonObject.optString("msg"));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.showShort(mContext, "网络请求失败");
                    }
                });
    }
}
