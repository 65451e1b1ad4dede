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
 * 钱包绑定支付宝 (MyCollectionType / WalletWithdrawal): the user's name and Alipay account, confirmed by an SMS code to the user's phone (SpUtils "userphone", type 107), go to /pay/way/bindPayment.
 */
public class WalletBindingAlipayActivity extends BaseActivity {

    private TextView tvSend;
    private EditText etCode;
    private EditText etAccount;
    private EditText etName;
    private String phone;

    @Override
    public int getLayout() {
        return R.layout.activity_wallet_binding_alipay;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.base_title)).setText("绑定支付宝");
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
        etAccount = findViewById(R.id.et_alipay_account);
        etName = findViewById(R.id.et_real_name);
        phone = SpUtils.getString(this, "userphone");
        ((TextView) findViewById(R.id.tv_phone)).setText(phone);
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
        request(RetrofitUtils.getIntance().create(ApiServer.class).bindPayment(json(body)), new Runnable() {
            @Override
            public void run() {
                ToastUtil.showShort(mContext, "绑定成功");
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
