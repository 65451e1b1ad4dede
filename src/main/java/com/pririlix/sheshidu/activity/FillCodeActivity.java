/*
 * Asks for a four-character SMS code sent to the phone number given in the "verifyphone" intent
 * extra, then checks it. initView sets up the screen, and fillendmessage requests an SMS and
 * starts a 60-second resend countdown. That countdown runs on a Handler that re-posts itself once
 * a second. When the input reaches four characters, the verify presenter is called. Both
 * presenters deliver their JSON replies back through BindingphoneData and showVerifyYzmData. A
 * successful check moves on to ChangepassActivity. onDestroy detaches both presenters and clears
 * pending countdown messages.
 */
package com.pririlix.sheshidu.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.ComUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.Utils.VerificationCodeView;
import com.pririlix.sheshidu.contract.BindingphoneContract;
import com.pririlix.sheshidu.contract.VerifyYzmContract;
import com.pririlix.sheshidu.presenter.BindingphonePresenterlmpl;
import com.pririlix.sheshidu.presenter.VerifyYzmPresenter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 输入验证码
 */
public class FillCodeActivity extends BaseActivity implements BindingphoneContract.IBindingphoneView, VerifyYzmContract.IVerifyYzmView {

    @BindView(R.id.base_back)
    FrameLayout baseBack;
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.fill_userphone)
    TextView fillUserphone;
    @BindView(R.id.fill_verificationcodeview)
    VerificationCodeView fillVerificationcodeview;
    @BindView(R.id.tv_fillsend)
    TextView tvFillsend;
    @BindView(R.id.etYzm)
    EditText etYzm;
    /**
     * The same value is sent when requesting the SMS and when verifying it, so the two requests
     * always carry a matching code type.
     */
    private int code = 102;
    private BindingphoneContract.IBindingphonePresenter iBindingphonePresenter;
    private String verifyphone;
    private VerifyYzmContract.IVerifyYzmPresenter IVerifyYzmPresenter;

    @Override
    protected void initView() {
        // Caps input at four characters, which is what lets afterTextChanged treat a length of
        // exactly 4 as "complete".
        etYzm.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        verifyphone = getIntent().getStringExtra("verifyphone");
        fillUserphone.setText(ComUtils.getPhonenum(verifyphone));
        iBindingphonePresenter = new BindingphonePresenterlmpl();
        iBindingphonePresenter.attachView(this);
        IVerifyYzmPresenter = new VerifyYzmPresenter();
        IVerifyYzmPresenter.attachView(this);
        baseTitle.setVisibility(View.GONE);
        etYzm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.length();
                // Fires on each change that leaves four characters. Deleting one digit and typing
                // another sends a new verification request with the new four characters.
                if (length == 4) {
                    IVerifyYzmPresenter.requestVerifyYzmData(code, verifyphone, etYzm.getText().toString().trim());
                }
            }
        });
        // An SMS is requested as soon as the screen opens, so the countdown starts immediately.
        fillendmessage();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void intData() {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_fillcode;
    }

    @OnClick({R.id.base_back, R.id.tv_fillsend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.tv_fillsend:
                fillendmessage();
                break;

        }
    }

    //验证码获取
    private void fillendmessage() {
        // Seeds the countdown with 60 before calling the presenter. The first tick disables
        // tv_fillsend until the count reaches 0, so a new countdown chain normally starts only
        // after the previous one has ended.
        Message msg1 = new Message();
        msg1.what = 1;
        msg1.obj = 60;
        handler.sendMessage(msg1);
        iBindingphonePresenter.requestBindingphoneData(verifyphone, code);
    }

    /**
     * Runs the countdown. Each what=1 message with a positive count updates the button and posts
     * the count minus one after 1000 ms. For example 60 shows "重新发送（60s）", then 59 a second later,
     * down to 1. The 0 message, about 60 s after start, re-enables the button.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // msg.obj holds a boxed Integer, so the cast unboxes it. Messages with any other what
            // value are ignored.
            if (msg.what == 1 && (int) msg.obj > 0) {
                tvFillsend.setEnabled(false);
                tvFillsend.setTextColor(getResources().getColor(R.color.textGray));
                tvFillsend.setText("重新发送（" + msg.obj + "s）");
                Message msg1 = new Message();
                msg1.what = 1;
                msg1.obj = (int) msg.obj - 1;
                handler.sendMessageDelayed(msg1, 1000);
            } else if (msg.what == 1 && (int) msg.obj == 0) {
                tvFillsend.setEnabled(true);
                tvFillsend.setText("重新发送");
                tvFillsend.setTextColor(getResources().getColor(R.color.textGray));
            }
        }
    };

    @Override
    public void BindingphoneData(String tresult) {
        // Only statuses "0", "4005", "4003" and "4001" show a toast; any other status is silent.
        // Unparseable JSON or a missing "status" throws JSONException, which is only logged.
        try {
            JSONObject jsonObject = new JSONObject(tresult);
            String status = jsonObject.getString("status");
            if (status.equals("0")) {
                ToastUtil.showShort(this, "短信验证码获取成功，有效时间5分钟。");
            } else if (status.equals("4005")) {
                ToastUtil.showShort(this, "提示:你获取验证码太频繁，请稍后再试。");
            } else if (status.equals("4003")) {
                ToastUtil.showShort(this, "短信发送失败。");
            } else if (status.equals("4001")) {
                ToastUtil.showShort(this, "提示:你当天获取验证码已达到上限，请明天再试。");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing all handler messages stops the delayed ticks, which would otherwise keep
        // touching tvFillsend after the activity is gone.
        IVerifyYzmPresenter.detachView(this);
        iBindingphonePresenter.detachView(this);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    //页面停止
    @Override
    protected void onStop() {
        super.onStop();
        // Pending ticks are kept, so the countdown goes on while the screen is not visible;
        // onDestroy removes them.
    }

    //短信验证码校验结果
    @Override
    public void showVerifyYzmData(String data) {
        // Both "status" and "msg" must be present, or getString throws and the reply is only
        // logged. On "0" the phone goes into mBundle before skipActivity, and finish removes this
        // screen from the back stack. Any other status just shows the server's msg so the user can
        // edit the code.
        try {
            JSONObject jsonObject = new JSONObject(data);
            String status = jsonObject.getString("status");
            String msg = jsonObject.getString("msg");
            if (status.equals("0")) {
                ToastUtil.showShort(this, "" + msg);
                mBundle = new Bundle();
                mBundle.putString("phone", verifyphone);
                skipActivity(ChangepassActivity.class);
                finish();
            } else {
                ToastUtil.showShort(this, "" + msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
