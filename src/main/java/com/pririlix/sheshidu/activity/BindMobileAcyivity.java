/*
 * Screen that confirms binding a new phone number. On start it asks one presenter to send an SMS
 * code to the phone given in the intent extra "newphone", and it runs a 60-second resend countdown
 * through a Handler that re-posts itself. Once four code characters are typed, it sends the phone
 * and code as JSON through a second presenter. Replies come back to BindingphoneData and showData,
 * which read a string "status" from JSON; a successful bind stores the phone and returned token in
 * SpUtils and opens the success screen. onDestroy clears pending ticks and detaches both
 * presenters.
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

import com.google.gson.Gson;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.ComUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.Utils.VerificationCodeView;
import com.pririlix.sheshidu.api.MyApp;
import com.pririlix.sheshidu.bean.BindNewPhoneBean;
import com.pririlix.sheshidu.contract.BindingphoneContract;
import com.pririlix.sheshidu.contract.NewBindPhoneContract;
import com.pririlix.sheshidu.presenter.BindingphonePresenterlmpl;
import com.pririlix.sheshidu.presenter.NewBindPhonePresenter;

import org.json.JSONException;
import org.json.JSONObject;

public class BindMobileAcyivity extends BaseActivity implements BindingphoneContract.IBindingphoneView, NewBindPhoneContract.INewBindPhoneView {
    @BindView(R.id.base_back)
    FrameLayout baseBack;
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.new_mobile_phone)
    TextView newMobilePhone;
    @BindView(R.id.new_verificationcodeview)
    VerificationCodeView newVerificationcodeview;
    @BindView(R.id.new_mobilesend)
    TextView newMobilesend;
    @BindView(R.id.etYzm)
    EditText etYzm;

    @Override
    public int getLayout() {
        return R.layout.activity_bindmobile;
    }

    @Override
    protected void initView() {

        // 设置输入框的最大长度.
        etYzm.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});

        baseTitle.setVisibility(View.GONE);

        // Starts the resend countdown at once, before the SMS request below is made.
        bdsendmessage();
        // getExtras() returns null when the intent carries no extras, so launching this screen
        // without "newphone" throws here.
        newphone = getIntent().getExtras().getString("newphone");
        newMobilePhone.setText(ComUtils.getPhonenum(newphone));
        IBindingphonePresenter = new BindingphonePresenterlmpl();
        IBindingphonePresenter.attachView(this);
        // Requests the SMS code for the new number, passing the fixed code 105; the reply arrives
        // in BindingphoneData.
        IBindingphonePresenter.requestBindingphoneData(newphone, code);
        INewBindPhonePresenter = new NewBindPhonePresenter();
        INewBindPhonePresenter.attachView(this);


        etYzm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 输入满4位验证码时提交绑定请求
                if (s.length() == 4) {
                    // Because the filter above caps input at four characters, this runs each time
                    // the length becomes 4, including after a digit is deleted and retyped, so the
                    // same phone can be submitted again with a new code.
                    Gson gson = new Gson();
                    BindNewPhoneBean bindNewPhoneBean = new BindNewPhoneBean();
                    bindNewPhoneBean.setPhone(newphone);
                    bindNewPhoneBean.setYzm(etYzm.getText().toString().trim());
                    String s1 = gson.toJson(bindNewPhoneBean);
                    INewBindPhonePresenter.requestNewBindPhoneData(s1);
                }
            }
        });
    }

    /**
     * Seeds the countdown with 60 seconds; the handler then counts down from there.
     */
    private void bdsendmessage() {
        Message message = new Message();
        message.what = 1;
        message.obj = 60;
        handler.sendMessage(message);//执行
    }


    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Example: obj 60 disables the button, shows "重新发送（60s）" at once and posts 59 one
            // second later; at 1 it posts 0, so after about 60 s the zero branch re-enables the
            // button and drops the seconds from its label.
            if (msg.what == 1 && (int) msg.obj > 0) {
                newMobilesend.setEnabled(false);
                newMobilesend.setTextColor(getResources().getColor(R.color.textGray));
                newMobilesend.setText("重新发送（" + msg.obj + "s）");
                Message message = new Message();
                message.what = 1;
                message.obj = (int) msg.obj - 1;
                handler.sendMessageDelayed(message, 1000);
            } else if (msg.what == 1 && (int) msg.obj == 0) {
                newMobilesend.setEnabled(true);
                newMobilesend.setText("重新发送");
                newMobilesend.setTextColor(getResources().getColor(R.color.textGray));
            }
        }
    };
    BindingphoneContract.IBindingphonePresenter IBindingphonePresenter;
    NewBindPhoneContract.INewBindPhonePresenter INewBindPhonePresenter;
    private String newphone;
    private int code = 105;

    @Override
    protected void intData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the back-button click through the generated binding
        // class.
        ButterKnife.bind(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pending ticks are kept, so the countdown goes on while stopped; onDestroy removes them.
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Passing null removes every pending countdown message, so no tick touches the views
            // of a destroyed activity.
            handler.removeCallbacksAndMessages(null);
        }
        // Both presenters are assigned only in initView, so these calls rely on it having run.
        IBindingphonePresenter.detachView(this);
        INewBindPhonePresenter.detachView(this);
    }

    @OnClick(R.id.base_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                //返回
                finish();
                break;
        }
    }

    @Override
    public void BindingphoneData(String bean) {
        // Shows a toast only for statuses 0, 4005, 4003 and 4001; any other status is ignored, and
        // malformed JSON or a missing "status" or "msg" key is only logged.
        try {
            JSONObject jsonObject = new JSONObject(bean);
            String status = jsonObject.getString("status");
            String msg = jsonObject.getString("msg");
            if (status.equals("0")) {
                //短信发送成功
                ToastUtil.showShort(this, "短信验证码获取成功，有效时间5分钟。");
            } else if (status.equals("4005")) {
                ToastUtil.showShort(this, "提示:你获取验证码太频繁，请稍后再试。");

            } else if (status.equals("4003")) {
                //短信发送失败
                ToastUtil.showShort(this, "短信发送失败。");
            } else if (status.equals("4001")) {
                ToastUtil.showShort(this, "提示:你当天获取验证码已达到上限，请明天再试。");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showData(String newbindphone) {
        try {
            JSONObject jsonObject = new JSONObject(newbindphone);
            String status = jsonObject.getString("status");
            String msg = jsonObject.getString("msg");
            // On success, "msg" is itself a JSON string that holds the token; the new phone and
            // token overwrite the stored values before the success screen opens and this one
            // finishes. Any other status shows the server's msg as a toast.
            if (status.equals("0")) {
                String token = SpUtils.getString(MyApp.getContext(), "token");
                String msg1 = jsonObject.getString("msg");
                JSONObject jsonObject1 = new JSONObject(msg1);
                token = jsonObject1.getString("token");
                SpUtils.putString(this, "userphone", newphone);
                SpUtils.putString(this, "token", token);
                String token1 = SpUtils.getString(MyApp.getContext(), "token");
                skipActivity(BindingSucceededActivity.class);
                finish();
            } else {
                //手机号验证码错误
                ToastUtil.showShort(this, "" + msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
