/*
 * Shows the screen where the user types an SMS code sent to their stored phone number; a correct
 * code opens NewMoblieActivity. initView starts a 60-second resend countdown, attaches both
 * presenters, reads the phone number from SpUtils and asks for a code to be sent. Typing the
 * fourth digit sends the code off for checking. The presenters hand raw JSON back to
 * BindingphoneData and showVerifyYzmData, and each reads the status field to choose a toast.
 * onDestroy clears pending countdown ticks and detaches both presenters.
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
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.Utils.VerificationCodeView;
import com.pririlix.sheshidu.contract.BindingphoneContract;
import com.pririlix.sheshidu.contract.VerifyYzmContract;
import com.pririlix.sheshidu.presenter.BindingphonePresenterlmpl;
import com.pririlix.sheshidu.presenter.VerifyYzmPresenter;

import org.json.JSONException;
import org.json.JSONObject;

public class UserMobileCodeActivity extends BaseActivity implements BindingphoneContract.IBindingphoneView,VerifyYzmContract.IVerifyYzmView {
    @BindView(R.id.base_back)
    FrameLayout baseBack;
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.etYzm)
    EditText etYzm;
    @BindView(R.id.bd_mobile_phone)
    TextView bdMobilePhone;
    @BindView(R.id.mobile_verificationcodeview)
    VerificationCodeView mobileVerificationcodeview;
    @BindView(R.id.tv_mobilesend)
    TextView tvMobilesend;
    /**
     * Set from SpUtils in initView and used both in the send request and in every verify request.
     */
    private String userphone;
    private BindingphoneContract.IBindingphonePresenter IBindingphonePresenter;
    VerifyYzmContract.IVerifyYzmPresenter IVerifyYzmPresenter;
    /**
     * The same value goes with the send request and with each verify request.
     */
    private int code = 103;

    @Override
    protected void initView() {
        // Input is capped at four characters, so the watcher's length check below can only match
        // once the field is full.
        etYzm.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        baseTitle.setVisibility(View.GONE);
        // The countdown starts before the send request is made, and it does not depend on whether
        // sending succeeds.
        bdsendmessage();
        // Both presenters are created before the watcher is added, because afterTextChanged calls
        // IVerifyYzmPresenter.
        IVerifyYzmPresenter = new VerifyYzmPresenter();
        IVerifyYzmPresenter.attachView(this);
        IBindingphonePresenter = new BindingphonePresenterlmpl();
        IBindingphonePresenter.attachView(this);
        // The number is read here, before the watcher is added and before the send request,
        // because both of those use it.
        userphone = SpUtils.getString(this, "userphone");
        etYzm.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void afterTextChanged(Editable s) {
                // 这里的s就是输入的验证码了，可以实现自己想要实现的逻辑
                if (s.length() == 4) {
                    // Four is also the most the filter allows. If the user deletes a digit and
                    // types a fourth one again, another verify request is sent. The text is
                    // trimmed before sending, so spaces around the digits give a shorter code.
                    IVerifyYzmPresenter.requestVerifyYzmData(code,userphone,etYzm.getText().toString().trim());
                }
            }
        });
        IBindingphonePresenter.requestBindingphoneData(userphone,code);
    }

    /**
     * Pending ticks are kept, so the countdown goes on while the screen is hidden; onDestroy
     * removes them.
     */
    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        IBindingphonePresenter.detachView(this);
        IVerifyYzmPresenter.detachView(this);
    }




    /**
     * Each tick is a what==1 message whose obj holds the seconds left as an Integer. Starting from
     * 60, the label shows 60s, 59s and so on down to 1s, one per second. The tick carrying 0
     * re-enables the button, about 60 seconds after the start.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1 && (int) msg.obj > 0) {
                tvMobilesend.setEnabled(false);
                tvMobilesend.setTextColor(getResources().getColor(R.color.textGray));
                tvMobilesend.setText("重新发送（" + msg.obj + "s）");

                // A new Message is built for each tick because the one being handled is recycled
                // once handleMessage returns.
                Message message = new Message();
                message.what = 1;
                message.obj = (int) msg.obj - 1;
                handler.sendMessageDelayed(message, 1000);

            } else if (msg.what == 1 && (int) msg.obj == 0) {
                // Zero ends the chain: no further tick is posted, and the button can be tapped
                // again.
                tvMobilesend.setEnabled(true);
                tvMobilesend.setText("重新发送");
                tvMobilesend.setTextColor(getResources().getColor(R.color.textGray));
            }
        }
    };

    private void bdsendmessage() {
        Message msg = new Message();
        msg.what = 1;
        // The first tick is sent without delay, so the 60s label appears at once.
        msg.obj = 60;
        handler.sendMessage(msg);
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
        return R.layout.activity_usermobile;
    }


    /**
     * Only base_back is bound to this handler, so the switch has a single case.
     */
    @OnClick(R.id.base_back)
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
        }
    }
    /**
     * Status "0" and three error codes each get their own toast. Any other status shows nothing. A
     * body that is not JSON, or that has no status, is only logged.
     */
    @Override
    public void BindingphoneData(String str) {
        try {
            JSONObject jsonObject = new JSONObject( str);
            String status = jsonObject.getString("status");
            if (status.equals("0")) {
                ToastUtil.showShort(this,"短信验证码获取成功，有效时间5分钟。");
            } else if (status.equals("4005")) {
                ToastUtil.showShort(this,"提示:你获取验证码太频繁，请稍后再试。");
            } else if (status.equals("4003")) {
                ToastUtil.showShort(this,"短信发送失败。");
            } else if (status.equals("4001")) {
                ToastUtil.showShort(this,"提示:你当天获取验证码已达到上限，请明天再试。");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showVerifyYzmData(String str) {
        try {
            JSONObject jsonObject = new JSONObject(str);
            String status = jsonObject.getString("status");
            // getString throws if msg is missing, so even a successful status is then ignored and
            // only logged.
            String msg = jsonObject.getString("msg");
            if (status.equals("0")) {
                ToastUtil.showShort(this, ""+msg);
                skipActivity(NewMoblieActivity.class);
                // Finishing this screen after opening the next one means Back does not return to
                // the code entry.
                finish();
            } else  {
                ToastUtil.showShort(this, ""+msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
