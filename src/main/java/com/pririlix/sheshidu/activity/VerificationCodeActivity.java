/*
 * Code-based sign-in screen for a phone number. On start it asks the server whether the number is
 * registered, sends an SMS code and starts a 60-second resend countdown. When four characters are
 * typed the code is checked. A correct code then either sends the code registration request, whose
 * success stores token, nickname and user id and restarts at MainActivity, or opens
 * PersonalwriteActivity, depending on the registration status. Four presenters carry the requests
 * and call back the view methods below; they are attached in initView and detached in onDestroy.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.ComUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.bean.YzmRegisterBean;
import com.pririlix.sheshidu.contract.BindingphoneContract;
import com.pririlix.sheshidu.contract.JudgeRegisterContract;
import com.pririlix.sheshidu.contract.VerifyYzmContract;
import com.pririlix.sheshidu.contract.YzmRegisterContract;
import com.pririlix.sheshidu.presenter.BindingphonePresenterlmpl;
import com.pririlix.sheshidu.presenter.JudgeRegisterPresentre;
import com.pririlix.sheshidu.presenter.VerifyYzmPresenter;
import com.pririlix.sheshidu.presenter.YzmRegisterPresenter;

import org.json.JSONException;
import org.json.JSONObject;

public class VerificationCodeActivity extends BaseActivity implements YzmRegisterContract.IYzmRegisterView,
        BindingphoneContract.IBindingphoneView, VerifyYzmContract.IVerifyYzmView, JudgeRegisterContract.IJudgeRegisterView {

    @BindView(R.id.base_back)
    FrameLayout baseBack;
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.user_phone)
    TextView userPhone;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.etYzm)
    EditText etYzm;
    /**
     * Passed with every SMS request from sendmessage; the check request passes the same number as
     * a literal.
     */
    private int code = 101;
    /**
     * Phone number taken from the "type" extra and used by every request on this screen.
     */
    private String type;
    private VerifyYzmContract.IVerifyYzmPresenter IVerifyYzmPresenter;
    private YzmRegisterContract.IYzmRegisterPresenter IYzmRegisterPresenter;
    private BindingphoneContract.IBindingphonePresenter iBindingphonePresenter;
    private JudgeRegisterPresentre judgeRegisterPresentre;
    /**
     * Status string from the registration check; it stays null until that answer arrives and
     * decides the branch taken in showVerifyYzmData.
     */
    private String judgeRegisterstatus;
    /** The answer of a code that passed before the registration status was known; the status answer goes on from it. */
    private String verifyWaiting;

    @Override
    protected void intData() {

    }

    @Override
    protected void initView() {
        // Input stops at 4 characters, the same length that triggers the check below.
        etYzm.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        SpUtils.putString(this, "onephone", type);
        userPhone.setText(ComUtils.getPhonenum(type));
        judgeRegisterPresentre = new JudgeRegisterPresentre();
        judgeRegisterPresentre.attachView(this);
        // The registration check starts before the SMS request, but its answer can arrive after
        // the code is typed; verifyWaiting covers that order.
        judgeRegisterPresentre.requestJudgeRegisterData(type);

        IYzmRegisterPresenter = new YzmRegisterPresenter();
        IYzmRegisterPresenter.attachView(this);
        iBindingphonePresenter = new BindingphonePresenterlmpl();
        iBindingphonePresenter.attachView(this);
        // sendmessage uses iBindingphonePresenter, so it must come after that presenter is
        // attached.
        sendmessage();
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
                // Fires each time the text reaches length 4, e.g. deleting one digit and typing
                // another sends a second check.
                if (s.length() == 4) {
                    IVerifyYzmPresenter.requestVerifyYzmData(101, type, etYzm.getText().toString().trim());
                }
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Presenters are detached and pending countdown messages removed, so no callback or tick
        // touches the views after destruction.
        iBindingphonePresenter.detachView(this);
        IVerifyYzmPresenter.detachView(this);
        IYzmRegisterPresenter.detachView(this);
        judgeRegisterPresentre.detachView(this);
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_verificationcode;
    }

    /**
     * Countdown: a message with what 1 and a positive obj n disables the send view, shows n
     * seconds and posts n-1 one second later; obj 0 re-enables it. Starting from 60, the view is
     * enabled again about 60 seconds after sendmessage. Messages with other what values are
     * ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1 && (int) msg.obj > 0) {
                tvSend.setEnabled(false);
                tvSend.setTextColor(getResources().getColor(R.color.textGray));
                tvSend.setText("重新发送（" + msg.obj + "s）");
                //发送延时消息，1秒一次
                Message message = new Message();
                message.what = 1;
                message.obj = ((int) msg.obj) - 1;
                handler.sendMessageDelayed(message, 1000);
            } else if (msg.what == 1 && (int) msg.obj == 0) {
                tvSend.setEnabled(true);
                tvSend.setText("重新发送");
                tvSend.setTextColor(getResources().getColor(R.color.textGray));
            }
        }
    };

    @OnClick({R.id.base_back, R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.tv_send:
                sendmessage();
                break;
            default:
                break;
        }
    }

    /**
     * Each call starts a new countdown and a new SMS request. While the countdown runs the send
     * view is disabled, so a tap can only start one after the previous countdown ends.
     */
    private void sendmessage() {
        Message message = new Message();
        message.what = 1;
        message.obj = 60;
        handler.sendMessage(message);
        iBindingphonePresenter.requestBindingphoneData(type, code);
    }

    /**
     * Only statuses 0, 4005, 4003 and 4001 produce a toast; any other status, or a JSON error,
     * shows nothing.
     */
    @Override
    public void BindingphoneData(String str) {
        try {
            JSONObject jsonObject = new JSONObject(str);
            String status = jsonObject.getString("status");
            if (status.equals("0")) {
                ToastUtil.showShort(VerificationCodeActivity.this, "短信验证码获取成功，有效时间5分钟。");
            } else if (status.equals("4005")) {
                ToastUtil.showShort(VerificationCodeActivity.this, "提示:你获取验证码太频繁，请稍后再试。");
            } else if (status.equals("4003")) {
                ToastUtil.showShort(VerificationCodeActivity.this, "短信发送失败。");
            } else if (status.equals("4001")) {
                ToastUtil.showShort(VerificationCodeActivity.this, "提示:你当天获取验证码已达到上限，请明天再试。");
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
            String msg = jsonObject.getString("msg");
            // For a correct code, registration status "0" sends the request built below. Any other
            // value opens PersonalwriteActivity with logintag "1" and closes this screen. A status
            // not known yet is asked for again, and its answer goes on from this one.
            if (status.equals("0")) {
                // The raw answer is stored and the registration check is requested again;
                // showJudgeRegisterData replays it once the status is set.
                if (judgeRegisterstatus == null) {
                    verifyWaiting = str;
                    judgeRegisterPresentre.requestJudgeRegisterData(type);
                } else if (judgeRegisterstatus.equals("0")) {
                    Gson gson = new Gson();
                    //本地Bean对象
                    YzmRegisterBean yzmRegisterBean = new YzmRegisterBean();
                    // The bean is filled from the typed code, the phone number and values stored
                    // earlier under versionName, phonemodel and deviceToken.
                    yzmRegisterBean.setLoginType(1);
                    yzmRegisterBean.setPhone(type);
                    yzmRegisterBean.setYzm(etYzm.getText().toString().trim());
                    yzmRegisterBean.setSystems(2);
                    yzmRegisterBean.setVersions(SpUtils.getString(this, "versionName"));
                    yzmRegisterBean.setPhoneModel(SpUtils.getString(this, "phonemodel"));
                    yzmRegisterBean.setDeviceToken(SpUtils.getString(this, "deviceToken"));
                    String deliverExchangeSequenceList = gson.toJson(yzmRegisterBean);
                    IYzmRegisterPresenter.requestYzmRegisterData(deliverExchangeSequenceList);
                } else {
                    mBundle = new Bundle();
                    mBundle.putString("logintag", "1");
                    skipActivity(PersonalwriteActivity.class);
                    finish();
                }
            } else {
                // A wrong code keeps the screen open with the server's message; editing the digits
                // back to four sends another check.
                ToastUtil.showShort(VerificationCodeActivity.this, msg + "");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the status, then replays a waiting check answer. verifyWaiting is cleared before the
     * replay and the status is already set, so the replay cannot wait again. A missing status key
     * throws JSONException out of this method and leaves the status unchanged.
     */
    @Override
    public void showJudgeRegisterData(String str) throws JSONException {
        JSONObject jsonObject = new JSONObject(str);
        judgeRegisterstatus = jsonObject.getString("status");
        if (verifyWaiting != null) {
            String answer = verifyWaiting;
            verifyWaiting = null;
            showVerifyYzmData(answer);
        }
    }

    @Override
    public void showYzmRegisterData(String str) {
        try {
            JSONObject jsonObject = new JSONObject(str);
            String status = jsonObject.getString("status");
            String msg = jsonObject.getString("msg");
            if (status.equals("0")) {// 成功跳转下一页
                // On success msg is itself JSON text holding token, nickName and userId. A missing
                // key throws before any value is stored and is caught below.
                JSONObject registerobject = new JSONObject(msg);
                String token = registerobject.getString("token");
                String nickName = registerobject.getString("nickName");
                String userId = registerobject.getString("userId");
                SpUtils.putString(this, "token", token);
                SpUtils.putString(this, "nickName", nickName);
                SpUtils.putString(this, "userId", userId);
                Intent intent = new Intent(this, MainActivity.class);
                // NEW_TASK with CLEAR_TASK finishes every activity of the current task, this one
                // included, so back does not return here.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            } else if (status.equals("2014")) {
                ToastUtil.showShort(VerificationCodeActivity.this, "该号码已经被封号");
            } else if (status.equals("2015")) {
                ToastUtil.showShort(VerificationCodeActivity.this, "该号码已经被注销");
            } else if (status.equals("2006")) {
                ToastUtil.showShort(VerificationCodeActivity.this, "验证码校验失败");
            } else if (status.equals("402")) {
                ToastUtil.showShort(VerificationCodeActivity.this, msg + "");
            } else if (status.equals("2004")) {
                ToastUtil.showShort(VerificationCodeActivity.this, msg + "");
            } else {
                ToastUtil.showShort(VerificationCodeActivity.this, msg + "");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
