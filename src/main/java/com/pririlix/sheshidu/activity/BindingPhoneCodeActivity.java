/*
 * Checks the four-digit SMS code for the phone number saved under "userphone", then finishes a QQ
 * or WeChat sign-in or hands over to registration. On start it runs a 60-second resend countdown
 * through the handler, and typing the fourth digit sends the code to the verify presenter. A
 * successful check asks the register presenter about the same number. Status "0" from that builds
 * a QQ (type "4") or WeChat (type "3") login payload for the login presenter, and any other status
 * opens PersonalwriteActivity. A successful login stores the token and profile in SpUtils and
 * restarts MainActivity as a fresh task; the three presenters are attached in initView and
 * detached in onDestroy.
 */
package com.pririlix.sheshidu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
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
import com.pririlix.sheshidu.bean.LoginWxBean;
import com.pririlix.sheshidu.bean.QqLoginBean;
import com.pririlix.sheshidu.contract.JudgeRegisterContract;
import com.pririlix.sheshidu.contract.VerifyYzmContract;
import com.pririlix.sheshidu.contract.WxLoginContract;
import com.pririlix.sheshidu.presenter.JudgeRegisterPresentre;
import com.pririlix.sheshidu.presenter.VerifyYzmPresenter;
import com.pririlix.sheshidu.presenter.WxLoginPresenter;

import org.json.JSONException;
import org.json.JSONObject;

public class BindingPhoneCodeActivity extends BaseActivity implements VerifyYzmContract.IVerifyYzmView, WxLoginContract.IWxLoginView, JudgeRegisterContract.IJudgeRegisterView {
    @BindView(R.id.base_back)
    FrameLayout baseBack;
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.include_id)
    RelativeLayout includeId;
    @BindView(R.id.bd_verificationcodeview)
    VerificationCodeView bdVerificationcodeview;
    @BindView(R.id.tv_bdsend)
    TextView tvBdsend;
    @BindView(R.id.bd_user_phone)
    TextView bdUserPhone;
    @BindView(R.id.etYzm)
    EditText etYzm;
    private String type, userphone;
    private VerifyYzmContract.IVerifyYzmPresenter IVerifyYzmPresenter;
    private WxLoginContract.IWxLoginPresenter wxLoginPresenter;
    /**
     * Overwritten with the "type" extra in initView; its value picks the login branch in
     * showJudgeRegisterData.
     */
    private String LoginType = "";
    private JudgeRegisterPresentre judgeRegisterPresentre;
    private String xieyi, judgeRegisterstatus, userphones;

    @Override
    protected void intData() {

    }


    @Override
    protected void initView() {

        //设置EditText的显示方式为验证码格式

        etYzm.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        type = getIntent().getStringExtra("type");
        LoginType = type;
        wxLoginPresenter = new WxLoginPresenter();
        wxLoginPresenter.attachView(this);
        baseTitle.setVisibility(View.GONE);
        // The number BindingphoneActivity stored before opening this screen; it is both displayed
        // and used for every request here.
        userphone = SpUtils.getString(this, "userphone");
        judgeRegisterPresentre = new JudgeRegisterPresentre();
        judgeRegisterPresentre.attachView(this);
        IVerifyYzmPresenter = new VerifyYzmPresenter();
        IVerifyYzmPresenter.attachView(this);

        bdUserPhone.setText(ComUtils.getPhonenum(userphone));


        etYzm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Verification starts only when the fourth character arrives; 101 is the same code
                // value BindingphoneActivity sends when asking for the SMS.
                if (s.length() == 4) {
                    IVerifyYzmPresenter.requestVerifyYzmData(101, userphone, etYzm.getText().toString().trim());
                }

            }
        });
        // The countdown starts at once because the SMS was already requested on the previous
        // screen before it opened this one.
        bdsendmessage();

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pending ticks are kept, so the countdown goes on while stopped; onDestroy removes them.
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each presenter attached in initView is detached here, matching the three attachView
        // calls.
        wxLoginPresenter.detachView(this);
        judgeRegisterPresentre.detachView(this);
        IVerifyYzmPresenter.detachView(this);
        if (handler != null) {
            //清除消息，防止内存越泄露
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_bingding_code;
    }

    /**
     * Counts the resend label down one step per second: each message with what 1 carries the
     * remaining seconds as an Integer and reposts itself with one less after 1000 ms. Starting
     * from 60, the label reads 60s, 59s … 1s, and the message holding 0 arrives about 60 seconds
     * after the first and re-enables the view. Messages with any other what are ignored. The
     * no-argument constructor ties it to the looper of the thread creating the activity, which
     * lets it touch views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1 && (Integer) msg.obj > 0) {
                tvBdsend.setEnabled(false);
                tvBdsend.setTextColor(getResources().getColor(R.color.textGray));
                tvBdsend.setText("重新发送（" + msg.obj + "s）");
                Message message = new Message();
                message.what = 1;
                message.obj = (Integer) msg.obj - 1;
                handler.sendMessageDelayed(message, 1000);
            } else if (msg.what == 1 && ((Integer) msg.obj == 0)) {
                tvBdsend.setEnabled(true);
                tvBdsend.setText("重新发送");
                tvBdsend.setTextColor(getResources().getColor(R.color.textGray));
            }
        }
    };

    @OnClick(R.id.base_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
        }
    }

    /**
     * Posts the first tick with no delay; the handler schedules every later one.
     */
    private void bdsendmessage() {
        Message message = new Message();
        message.what = 1;
        message.obj = 60;
        handler.sendMessage(message);
    }

    /**
     * Handles the login reply. On status "0", "msg" holds a nested JSON string; otherwise it is
     * plain text shown as a toast. All four fields are read before anything is stored, so a
     * missing key throws JSONException and leaves SpUtils unchanged.
     */
    @Override
    public void showWxLoginData(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            String status = jsonObject.getString("status");
            String msg = jsonObject.getString("msg");
            if (status.equals("0")) {
                JSONObject jsonObject1 = new JSONObject(msg);
                String auth = jsonObject1.getString("token");
                String nname = jsonObject1.getString("nickName");
                String uid = jsonObject1.getString("userId");
                // This local shadows the field; what gets stored is the phone returned by the
                // server.
                String userphone = jsonObject1.getString("phone");
                SpUtils.putString(this, "userphone", userphone);
                SpUtils.putString(this, "token", auth);
                SpUtils.putString(this, "nickName", nname);
                SpUtils.putString(this, "userId", uid);

                Intent intent = new Intent(this, MainActivity.class);
                // NEW_TASK with CLEAR_TASK removes every activity in the current task, so back
                // from MainActivity does not lead to these binding screens.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            } else {
                ToastUtil.showShort(this, "" + msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showJudgeRegisterData(String data) throws JSONException {
        JSONObject jsonObject = new JSONObject(data);
        judgeRegisterstatus = jsonObject.getString("status");
        if (judgeRegisterstatus.equals("0")) {
            if (LoginType.equals("4")) {
                Gson gson = new Gson();
                // The QQ payload also carries systems 2, the app version, phone model and device
                // token; the WeChat one below has none of these.
                QqLoginBean loginWxBean = new QqLoginBean();
                loginWxBean.setLoginType(4);
                loginWxBean.setPhone(userphone);
                loginWxBean.setQq(SpUtils.getString(this, "qqname"));
                loginWxBean.setQqOpenid(SpUtils.getString(this, "qqopenid"));
                // The code is read again from the field, so it matches what the verify step
                // accepted unless the user edited it since.
                loginWxBean.setYzm(etYzm.getText().toString().trim());
                loginWxBean.setSystems(2);
                loginWxBean.setVersions(SpUtils.getString(this, "versionName"));
                loginWxBean.setPhoneModel(SpUtils.getString(this, "phonemodel"));
                loginWxBean.setDeviceToken(SpUtils.getString(this, "deviceToken"));
                String loginWxBean1 = gson.toJson(loginWxBean);
                wxLoginPresenter.requestWxLoginData(loginWxBean1);
            } else if (LoginType.equals("3")) {
                Gson gson = new Gson();
                LoginWxBean loginWxBean = new LoginWxBean();
                loginWxBean.setLoginType(3);
                loginWxBean.setPhone(userphone);
                loginWxBean.setWechat(SpUtils.getString(this, "wxname"));
                loginWxBean.setWxOpenid(SpUtils.getString(this, "wxopenid"));
                loginWxBean.setYzm(etYzm.getText().toString().trim());
                String loginWxBean1 = gson.toJson(loginWxBean);
                wxLoginPresenter.requestWxLoginData(loginWxBean1);
            }
        } else {
            // mBundle is filled just before skipActivity, the same order BindingphoneActivity
            // uses; finish then closes this screen.
            mBundle = new Bundle();
            mBundle.putString("logintag", "2");
            mBundle.putString("qwLoginType", LoginType);
            skipActivity(PersonalwriteActivity.class);
            finish();
        }
    }

    @Override
    public void showVerifyYzmData(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            String status = jsonObject.getString("status");
            String msg = jsonObject.getString("msg");
            if (status.equals("0")) {
                judgeRegisterPresentre.requestJudgeRegisterData(userphone);
            } else {
                ToastUtil.showShort(this, "" + msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
