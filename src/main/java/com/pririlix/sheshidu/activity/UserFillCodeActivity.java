/*
 * Asks the server to text a verification code to a phone number passed in the intent, then checks
 * the four-digit code the user types and moves to UserChangepassActivity once it is accepted.
 * initView sends the first request and starts a 60-second resend countdown, driven by a Handler
 * that reposts itself once a second. The resend control stays disabled until that count reaches
 * zero. The binding-phone presenter's reply comes back to BindingphoneData and the verify
 * presenter's reply to showVerifyYzmData, and onDestroy detaches both presenters and removes any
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

public class UserFillCodeActivity extends BaseActivity implements BindingphoneContract.IBindingphoneView, VerifyYzmContract.IVerifyYzmView {

    @BindView(R.id.userfill_userphone)
    TextView userfillUserphone;
    @BindView(R.id.userfill_verificationcodeview)
    VerificationCodeView userfillVerificationcodeview;
    @BindView(R.id.tv_userfillsend)
    TextView tvUserfillsend;
    @BindView(R.id.etYzm)
    EditText etYzm;


    private String userfillphone;//手机号
    private BindingphoneContract.IBindingphonePresenter iBindingphonePresenter;
    /**
     * Sent unchanged with both the SMS request and the verification request.
     */
    private int code = 104;
    private VerifyYzmContract.IVerifyYzmPresenter IVerifyYzmPresenter;


    @Override
    protected void initView() {
        // Caps input at four characters, the length at which afterTextChanged submits the code.
        etYzm.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        //获取传递过来的参数
        userfillphone = getIntent().getExtras().getString("userfillphone");
        if (userfillphone != null) {
            // ComUtils.getPhonenum formats the number for display; the label is left untouched
            // when the extra is absent.
            userfillUserphone.setText(ComUtils.getPhonenum(userfillphone));
        }

        iBindingphonePresenter = new BindingphonePresenterlmpl();
        iBindingphonePresenter.attachView(this);
        //验证码的presenter
        IVerifyYzmPresenter = new VerifyYzmPresenter();
        IVerifyYzmPresenter.attachView(this);
        etYzm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Submits as soon as the fourth character is entered. Because the length filter
                // keeps the text at four characters or fewer, deleting and retyping the last digit
                // submits again.
                if (s.length() == 4) {
                    IVerifyYzmPresenter.requestVerifyYzmData(code, userfillphone, etYzm.getText().toString().trim());

                }


            }
        });


        fillusermessage();//发短信

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    protected void intData() {

    }

    /**
     * 初始化短信message
     */
    private void fillusermessage() {
        // obj carries the seconds left as an Integer. Sending 60 shows the first countdown value
        // at once, and the SMS request follows.
        Message message = new Message();
        message.what = 1;
        message.obj = 60;
        handler.sendMessage(message);
        iBindingphonePresenter.requestBindingphoneData(userfillphone, code);


    }

    @Override
    public int getLayout() {
        return R.layout.activict_userfillcode;
    }

    // 重新发送按钮的倒计时，每秒减一
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Each tick with n > 0 seconds shows n, disables the button and posts n-1 one second
            // later; at 0 no further message is posted. Starting from 60, that makes 61 ticks,
            // ending with the button enabled about 60 seconds later.
            if (msg.what == 1 && (int) msg.obj > 0) {
                tvUserfillsend.setEnabled(false);
                tvUserfillsend.setTextColor(getResources().getColor(R.color.textGray));
                tvUserfillsend.setText("重新发送（" + msg.obj + "s）");
                Message message = new Message();
                message.what = 1;
                message.obj = (int) msg.obj - 1;
                handler.sendMessageDelayed(message, 1000);
            } else if (msg.what == 1 && (int) msg.obj == 0) {
                // The chain stops here, and the button was disabled until now, so a resend click
                // can only start a new countdown when none is pending and two chains never
                // overlap.
                tvUserfillsend.setEnabled(true);
                tvUserfillsend.setText("重新发送");
                tvUserfillsend.setTextColor(getResources().getColor(R.color.textGray));
            }
        }
    };

    //获取短信验证码的结果
    @Override
    public void BindingphoneData(String res) throws JSONException {
        try {
            JSONObject jsonObject = new JSONObject(res);
            String status = jsonObject.getString("status");
            // Status 0 is success, and 4005, 4003 and 4001 each have their own message. Any other
            // status shows nothing.
            if (status.equals("0")) {
                ToastUtil.showShort(UserFillCodeActivity.this, "短信验证码获取成功，有效时间5分钟。");


            } else if (status.equals("4005")) {
                ToastUtil.showShort(UserFillCodeActivity.this, "提示:你获取验证码太频繁，请稍后再试。");
            } else if (status.equals("4003")) {
                ToastUtil.showShort(UserFillCodeActivity.this, "短信发送失败。");
            } else if (status.equals("4001")) {
                ToastUtil.showShort(UserFillCodeActivity.this, "提示:你当天获取验证码已达到上限，请明天再试。");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //验证短信验证码，成功后跳转到修改密码界面
    @Override
    public void showVerifyYzmData(String res) {
        try {
            JSONObject jsonObject = new JSONObject(res);
            String status = jsonObject.getString("status");
            String msg = jsonObject.getString("msg");
            if (status.equals("0")) {
                ToastUtil.showShort(UserFillCodeActivity.this, "" + msg);
                // The phone is placed under "phone" in mBundle before skipActivity; finish then
                // removes this screen, so pressing back does not return to code entry.
                mBundle = new Bundle();
                mBundle.putString("phone", userfillphone);
                skipActivity(UserChangepassActivity.class);
                finish();

            } else {
                // On failure the server's msg is shown; the entered code is not cleared.
                ToastUtil.showShort(UserFillCodeActivity.this, "" + msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pending ticks are kept, so the countdown goes on while stopped; onDestroy removes them.
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //界面销毁解绑
        IVerifyYzmPresenter.detachView(this);
        iBindingphonePresenter.detachView(this);
        if (handler != null) {
            // Removing all pending ticks stops the countdown from touching the views of a
            // destroyed activity.
            handler.removeCallbacksAndMessages(null);
        }
    }


    @OnClick({R.id.tv_userfillsend, R.id.base_back})
    public void onViewClicked(View view) {
        // tv_userfillsend can only be clicked after the countdown has re-enabled it; a click
        // restarts the countdown and sends another SMS request.
        switch (view.getId()) {
            case R.id.tv_userfillsend:
                //发送验证码
                fillusermessage();
                break;
            case R.id.base_back:
                //返回
                finish();
                break;

        }
    }
}
