/*
 * Four sign-in routes feed three presenters, and each presenter's reply comes back through
 * showPwdLoginData, showData or showOneloginData, which all end in loginResult unless the reply is
 * a special case. pwdMode decides what the submit button does. thirdType and thirdOpenid are
 * written just before a WeChat or QQ request and read back when showData handles the reply. The
 * WeChat auth code does not come back through a callback: onResume picks it up from SpUtils. The
 * presenters are attached in initView and detached in onDestroy.
 */
package com.pririlix.sheshidu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.AeriflyUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.Utils.WeiXinUtil;
import com.pririlix.sheshidu.bean.OneloginBean;
import com.pririlix.sheshidu.contract.OneloginContract;
import com.pririlix.sheshidu.contract.PwdLoginContract;
import com.pririlix.sheshidu.contract.WechatQqLoginContract;
import com.pririlix.sheshidu.presenter.OneloginPresenter;
import com.pririlix.sheshidu.presenter.PwdLoginPresenter;
import com.pririlix.sheshidu.presenter.WechatQqLoginPresenter;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.model.UMTokenRet;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录页: the "login required" target of the app. The phone number goes to VerificationCodeActivity
 * for SMS login/registration, or with a password through PwdLoginPresenter. WeChat and QQ sign-in
 * go through WechatQqLoginPresenter (an unbound account continues at BindingphoneActivity), the
 * local number through the Umeng verify token and OneloginPresenter. A successful login stores
 * token, userId, nickName and userphone and opens MainActivity as the only activity of a new task.
 */
public class PhoneLoginActivity extends BaseActivity implements PwdLoginContract.IPwdLoginView,
        WechatQqLoginContract.IWechatQqLoginView, OneloginContract.IOneloginView {

    /** Login types as the backend and BindingphoneActivity ("logintype") use them. */
    private static final String LOGIN_WECHAT = "3";
    private static final String LOGIN_QQ = "4";
    private static final String QQ_APP_ID = "YOUR_QQ_APP_ID";

    private EditText etLoginPhone;
    private LinearLayout llLoginPwd;
    private EditText etLoginPwd;
    private TextView tvLoginSubmit;
    private TextView tvLoginSwitch;

    /** false: SMS-code login (the default); true: password login. */
    private boolean pwdMode = false;
    /** The type of the WeChat/QQ request in flight, "3" or "4". */
    private String thirdType = "";
    /**
     * QQ openid from the SDK result; showData passes it to optString as the fallback. It is only
     * set on the QQ path.
     */
    private String thirdOpenid = "";

    private PwdLoginContract.IPwdLoginPresenter pwdLoginPresenter;
    private WechatQqLoginContract.IWechatQqLoginPresenter wechatQqLoginPresenter;
    private OneloginContract.IOneloginPresenter oneloginPresenter;
    /**
     * Rebuilt on every one-click tap; the token callbacks use it to close the authorization page.
     */
    private UMVerifyHelper umVerifyHelper;
    private Tencent tencent;
    /**
     * Kept so onActivityResult can hand the QQ SDK's result to the listener of the latest qqLogin
     * call; null until QQ login is first tried.
     */
    private IUiListener qqListener;

    @Override
    public int getLayout() {
        return R.layout.activity_phone_login;
    }

    @Override
    protected void initView() {
        etLoginPhone = findViewById(R.id.et_login_phone);
        llLoginPwd = findViewById(R.id.ll_login_pwd);
        etLoginPwd = findViewById(R.id.et_login_pwd);
        tvLoginSubmit = findViewById(R.id.tv_login_submit);
        tvLoginSwitch = findViewById(R.id.tv_login_switch);
        // Needs the views found above; with pwdMode false the password row starts hidden and
        // submit reads "获取验证码".
        showMode();

        // Presenters must be attached before any click can send a request; their replies arrive in
        // the show* methods below.
        pwdLoginPresenter = new PwdLoginPresenter();
        pwdLoginPresenter.attachView(this);
        wechatQqLoginPresenter = new WechatQqLoginPresenter();
        wechatQqLoginPresenter.attachView(this);
        oneloginPresenter = new OneloginPresenter();
        oneloginPresenter.attachView(this);

        // A single listener sends every click to onViewClicked's switch.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        };
        // Every id here must exist in the layout, or findViewById returns null and
        // setOnClickListener throws. An id with no case in onViewClicked is clickable but does
        // nothing.
        int[] ids = {R.id.tv_login_submit, R.id.tv_login_switch, R.id.tv_forget_pwd, R.id.tv_onelogin,
                R.id.img_login_wechat, R.id.img_login_qq, R.id.tv_login_agreement, R.id.tv_login_privacy};
        for (int id : ids) {
            findViewById(id).setOnClickListener(listener);
        }
    }

    @Override
    protected void intData() {

    }

    private void showMode() {
        llLoginPwd.setVisibility(pwdMode ? View.VISIBLE : View.GONE);
        tvLoginSubmit.setText(pwdMode ? "登录" : "获取验证码");
        tvLoginSwitch.setText(pwdMode ? "验证码登录" : "密码登录");
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login_switch:
                pwdMode = !pwdMode;
                showMode();
                break;
            case R.id.tv_login_submit:
                String phone = etLoginPhone.getText().toString().trim();
                // Checked before both modes, so neither the password request nor the code screen
                // ever gets an invalid number.
                if (!AeriflyUtils.isMobile(phone)) {
                    ToastUtil.showShort(this, "请输入正确的手机号");
                    return;
                }
                if (pwdMode) {
                    String pwd = etLoginPwd.getText().toString().trim();
                    if (TextUtils.isEmpty(pwd)) {
                        ToastUtil.showShort(this, "请输入密码");
                        return;
                    }
                    // loginType 2 marks a password login. The body is the device fields plus
                    // "password", and the reply goes to showPwdLoginData.
                    pwdLoginPresenter.requestPwdLoginData(loginBody(2, phone).put("password", pwd).json());
                } else {
                    // VerificationCodeActivity sends the code itself and reads the phone as "type".
                    SpUtils.putString(this, "userphone", phone);
                    Intent intent = new Intent(this, VerificationCodeActivity.class);
                    intent.putExtra("type", phone);
                    startActivity(intent);
                }
                break;
            case R.id.tv_forget_pwd:
                skipActivity(VerifyPhoneActivity.class);
                break;
            case R.id.tv_onelogin:
                oneLogin();
                break;
            case R.id.img_login_wechat:
                wechatLogin();
                break;
            case R.id.img_login_qq:
                qqLogin();
                break;
            case R.id.tv_login_agreement:
                skipActivity(AgreementActivity.class);
                break;
            case R.id.tv_login_privacy:
                skipActivity(PrivacyActivity.class);
                break;
        }
    }

    /** The device fields every login body carries, as VerificationCodeActivity sends them. */
    private Body loginBody(int loginType, String phone) {
        // The loginType numbers here (2, 3, 4) are sent as ints, while thirdType holds "3"/"4" as
        // strings; the two must stay in step.
        return new Body().put("loginType", loginType).put("phone", phone).put("systems", 2)
                .put("versions", SpUtils.getString(this, "versionName"))
                .put("phoneModel", SpUtils.getString(this, "phonemodel"))
                .put("deviceToken", SpUtils.getString(this, "deviceToken"));
    }

    /** WeChat answers in wxapi.WXEntryActivity, which leaves the auth code under "wxcode". */
    private void wechatLogin() {
        IWXAPI iwxapi = WeiXinUtil.reg(this);
        // A null API from WeiXinUtil.reg and a missing WeChat app both end in the same toast.
        if (iwxapi == null || !iwxapi.isWXAppInstalled()) {
            ToastUtil.showShort(this, "请先安装微信");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "sheshidu_login";
        // No result comes back here; onResume reads the code that WXEntryActivity saves.
        iwxapi.sendReq(req);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs when the user returns from the WeChat app, which is when the saved
        // code first becomes visible.
        String code = SpUtils.getString(this, "wxcode");
        if (!TextUtils.isEmpty(code)) {
            // Cleared before the request so a later resume, such as coming back from
            // BindingphoneActivity, does not send the same code again.
            SpUtils.putString(this, "wxcode", "");
            // Set before the request so showData stores the openid under the wx keys.
            thirdType = LOGIN_WECHAT;
            // The phone is "" because a WeChat login has no number yet.
            wechatQqLoginPresenter.requestWechatQqLoginData(loginBody(3, "").put("code", code).json());
        }
    }

    private void qqLogin() {
        // Created once and reused for later taps.
        if (tencent == null) {
            tencent = Tencent.createInstance(QQ_APP_ID, getApplicationContext());
        }
        // A new listener on each tap replaces the old one, so onActivityResult always feeds the
        // latest request.
        qqListener = new IUiListener() {
            @Override
            public void onComplete(Object o) {
                try {
                    // A result that is not a JSONObject throws ClassCastException, and a missing
                    // "openid" throws JSONException; both end in the catch and its toast. A
                    // missing access_token is sent as "".
                    JSONObject jsonObject = (JSONObject) o;
                    thirdType = LOGIN_QQ;
                    thirdOpenid = jsonObject.getString("openid");
                    wechatQqLoginPresenter.requestWechatQqLoginData(loginBody(4, "")
                            .put("qqOpenid", thirdOpenid)
                            .put("accessToken", jsonObject.optString("access_token")).json());
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showShort(PhoneLoginActivity.this, "QQ登录失败");
                }
            }

            @Override
            public void onError(UiError uiError) {
                ToastUtil.showShort(PhoneLoginActivity.this, "QQ登录失败");
            }

            @Override
            public void onCancel() {
                ToastUtil.showShort(PhoneLoginActivity.this, "已取消QQ登录");
            }
        };
        tencent.login(this, "all", qqListener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The QQ SDK returns its result through onActivityResult. Forwarding happens only once a
        // QQ login has created a listener.
        if (qqListener != null) {
            Tencent.onActivityResultData(requestCode, resultCode, data, qqListener);
        }
    }

    /** One-click login with the local number: the Umeng verify token goes to getKeyLoginInfo. */
    private void oneLogin() {
        UMTokenResultListener tokenListener = new UMTokenResultListener() {
            @Override
            public void onTokenSuccess(final String ret) {
                // Both callbacks move to the UI thread before they touch the helper, the presenter
                // or toasts.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        UMTokenRet tokenRet = null;
                        try {
                            tokenRet = JSON.parseObject(ret, UMTokenRet.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // 600001 only reports that the authorization page was shown.
                        if (tokenRet != null && !"600001".equals(tokenRet.getCode())) {
                            // The page is closed before the token goes to the server.
                            umVerifyHelper.quitLoginPage();
                            OneloginBean oneloginBean = new OneloginBean();
                            oneloginBean.setKeyToken(tokenRet.getToken());
                            // The body carries only keyToken, serialized by Gson; the reply goes
                            // to showOneloginData.
                            oneloginPresenter.requestOneloginData(new Gson().toJson(oneloginBean));
                        }
                    }
                });
            }

            @Override
            public void onTokenFailed(final String ret) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        umVerifyHelper.hideLoginLoading();
                        umVerifyHelper.quitLoginPage();
                        ToastUtil.showShort(PhoneLoginActivity.this, "一键登录不可用，请使用验证码登录");
                    }
                });
            }
        };
        // The listener is given both to getInstance and to setAuthListener, and the SDK info is
        // set before getLoginToken, with 5000 passed as the timeout.
        umVerifyHelper = UMVerifyHelper.getInstance(this, tokenListener);
        umVerifyHelper.setAuthSDKInfo("YOUR_AUTH_SDK_INFO");
        umVerifyHelper.setAuthListener(tokenListener);
        umVerifyHelper.getLoginToken(this, 5000);
    }

    @Override
    public void showPwdLoginData(String data) {
        // Password replies have no special case and go straight to loginResult.
        loginResult(data);
    }

    /**
     * Status "0" is a login like the others. Any other status with openid data means the WeChat or
     * QQ account has no phone yet: its openid and name are kept for BindingPhoneCodeActivity and
     * BindingphoneActivity asks for the phone.
     */
    @Override
    public void showData(String data) {
        // Example: status "1" with data {"openid":"o","nickName":"n"} and thirdType "4" stores
        // qqopenid "o" and qqname "n", then opens BindingphoneActivity with logintype "4" and
        // skips loginResult. Status "0", a reply with no data.openid, or unparsable JSON falls
        // through to loginResult.
        try {
            JSONObject jsonObject = new JSONObject(data);
            String status = jsonObject.getString("status");
            JSONObject info = jsonObject.optJSONObject("data");
            if (!"0".equals(status) && info != null && info.has("openid")) {
                if (LOGIN_QQ.equals(thirdType)) {
                    SpUtils.putString(this, "qqopenid", info.optString("openid", thirdOpenid));
                    SpUtils.putString(this, "qqname", info.optString("nickName"));
                } else {
                    SpUtils.putString(this, "wxopenid", info.optString("openid"));
                    SpUtils.putString(this, "wxname", info.optString("nickName"));
                }
                // A fresh Bundle is built so no keys from an earlier navigation are carried along.
                mBundle = new Bundle();
                mBundle.putString("logintype", thirdType);
                skipActivity(BindingphoneActivity.class);
                // Returning here keeps loginResult from toasting the non-zero status.
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        loginResult(data);
    }

    /** 402 with data.phone: the local number has no account; PersonalwriteActivity registers it (loginType 5). */
    @Override
    public void showOneloginData(String data) {
        // Example: {"status":"402","data":{"phone":"p"}} stores userphone "p" and opens
        // PersonalwriteActivity with logintag "0". A 402 with no data object, or any other status,
        // goes to loginResult, which toasts msg.
        try {
            JSONObject jsonObject = new JSONObject(data);
            JSONObject info = jsonObject.optJSONObject("data");
            if ("402".equals(jsonObject.getString("status")) && info != null) {
                SpUtils.putString(this, "userphone", info.optString("phone"));
                mBundle = new Bundle();
                mBundle.putString("logintag", "0");
                skipActivity(PersonalwriteActivity.class);
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        loginResult(data);
    }

    /** On status "0", msg is a JSON string with token, nickName, userId and phone. */
    private void loginResult(String data) {
        // Missing status or msg, or a msg that is not JSON when status is "0", only logs the
        // exception: no toast and no navigation.
        try {
            JSONObject jsonObject = new JSONObject(data);
            String status = jsonObject.getString("status");
            String msg = jsonObject.getString("msg");
            if (status.equals("0")) {
                JSONObject login = new JSONObject(msg);
                SpUtils.putString(this, "token", login.getString("token"));
                SpUtils.putString(this, "nickName", login.getString("nickName"));
                SpUtils.putString(this, "userId", login.getString("userId"));
                // The phone is optional in msg, so optString stores "" when it is absent; token,
                // nickName and userId are required.
                SpUtils.putString(this, "userphone", login.optString("phone"));
                Intent intent = new Intent(this, MainActivity.class);
                // NEW_TASK with CLEAR_TASK drops the login screens from the back stack, so Back
                // from MainActivity does not return here.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            } else if (status.equals("2014")) {
                ToastUtil.showShort(this, "该号码已经被封号");
            } else if (status.equals("2015")) {
                ToastUtil.showShort(this, "该号码已经被注销");
            } else {
                ToastUtil.showShort(this, msg + "");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in initView, so the presenters no longer hold this activity.
        pwdLoginPresenter.detachView(this);
        wechatQqLoginPresenter.detachView(this);
        oneloginPresenter.detachView(this);
    }

    /** A JSON request body built field by field. */
    private static class Body {
        /**
         * Wraps a JSONObject so fields can be chained; put logs a JSONException instead of
         * throwing and still returns this, and json() returns the compact string.
         */
        private final JSONObject object = new JSONObject();

        Body put(String key, Object value) {
            try {
                object.put(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return this;
        }

        String json() {
            return object.toString();
        }
    }
}
