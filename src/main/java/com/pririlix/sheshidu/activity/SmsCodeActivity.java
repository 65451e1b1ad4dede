package com.pririlix.sheshidu.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * Base of the screens that confirm a step with an SMS code (layout ids base_title, base_back,
 * tv_send_code, et_code, tv_submit): tv_send_code calls sendCode(), tv_submit calls submit(code)
 * once a code is typed. Answers are status/msg envelopes.
 */
public abstract class SmsCodeActivity extends BaseActivity {

    protected TextView tvSend;
    protected EditText etCode;
    private CountDownTimer timer;

    /** Sets the title and wires back, send and submit. */
    protected void initCodeViews(String title) {
        ((TextView) findViewById(R.id.base_title)).setText(title);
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
    }

    protected abstract void sendCode();

    protected abstract void submit(String yzm);

    @Override
    protected void intData() {

    }

    /** Asks for a code; once it went out, says so and locks the send button. */
    protected void requestCode(Observable<ResponseBody> observable) {
        request(observable, new Runnable() {
            @Override
            public void run() {
                ToastUtil.showShort(mContext, "短信验证码获取成功，有效时间5分钟。");
                countDown();
            }
        });
    }

    /** Locks the send button for 60 s after a code went out. */
    private void countDown() {
        tvSend.setEnabled(false);
        timer = new CountDownTimer(60000, 1000) {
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

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    protected static RequestBody json(JSONObject object) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
    }

    /** Runs a request whose answer is status/msg; status 0 goes to onSuccess, others show msg. */
    protected void request(Observable<ResponseBody> observable, final Runnable onSuccess) {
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
