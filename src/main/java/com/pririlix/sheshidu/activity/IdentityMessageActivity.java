/*
 * Collects a person's name and identity-card number, checks them locally, and posts them to the
 * server to get a verification token. That token starts an RPVerify session, whose onFinish
 * callback decides the next step. It reports the numeric result code through describeVerifyResults
 * and opens AuthenticationSuccessOrFiledActivity with a success or failure flag. The exception is
 * a cancelled session, which instead closes this screen and the one registered as
 * "IdentityTypeActivity". Both network calls run on an IO thread and deliver their results on the
 * main thread, where the toasts and navigation happen.
 */
package com.pririlix.sheshidu.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.security.realidentity.RPEventListener;
import com.alibaba.security.realidentity.RPResult;
import com.alibaba.security.realidentity.RPVerify;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.DontDobleClickUtils;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.api.MyApp;
import com.pririlix.sheshidu.bean.UserPhoneBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class IdentityMessageActivity extends BaseActivity {
    @BindView(R.id.base_back)
    FrameLayout baseBack;
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.tvuser_name)
    EditText tvuserName;
    @BindView(R.id.tvuser_icode)
    EditText tvuserIcode;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    private boolean isfinish = false;
    /**
     * Name and identity number handed in by the caller under extras of the same names; both are
     * null when the screen is opened without them.
     */
    private String SoFusername;
    private String SoFusericode;

    /**
     * Prefills the fields only when both extras are present, so a caller passing just one gets
     * empty fields. The cursor is moved to the end of the name, and any exception is caught and
     * printed, which leaves the screen with whatever was set before it.
     */
    @Override
    protected void initView() {
        try {
            baseTitle.setTextSize(18);
            baseTitle.setText("身份认证");
            baseTitle.setTextColor(Color.parseColor("#000000"));
            SoFusername = getIntent().getStringExtra("SoFusername");
            SoFusericode = getIntent().getStringExtra("SoFusericode");
            if (SoFusername != null && SoFusericode != null) {
                tvuserName.setText(SoFusername);
                tvuserIcode.setText(SoFusericode);
                tvuserName.setSelection(tvuserName.getText().length());
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and the click handler after the base class's onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    protected void intData() {

    }


    @OnClick({R.id.base_back, R.id.tv_cancle, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            // Cancel also closes the screen registered in MyApp under the key
            // "IdentityTypeActivity", not only this one.
            case R.id.tv_cancle:
                MyApp.destoryActivityesrz("IdentityTypeActivity");
                finish();
                break;
            case R.id.tv_next:
                // Validation, toasts and the request all run only when
                // DontDobleClickUtils.isFastClick returns true; otherwise the tap does nothing.
                if (DontDobleClickUtils.isFastClick()) {
                    // The four checks cover the invalid cases in turn: both fields empty, number
                    // empty, number shorter than 18 characters, then name empty. For example, name
                    // "A" with a 17-character number passes the second check and fails the third.
                    // A 20-character number passes, since only a minimum length is enforced and no
                    // format is checked.
                    if (TextUtils.isEmpty(tvuserName.getText().toString()) && TextUtils.isEmpty(tvuserIcode.getText().toString())) {
                        ToastUtil.showShort(this, "姓名不可为空");
                        return;
                    }
                    // This check must come before the length check, because an empty number is
                    // also shorter than 18 and would otherwise get the wrong-number message
                    // instead of the number-missing one.
                    if (!TextUtils.isEmpty(tvuserName.getText().toString()) && TextUtils.isEmpty(tvuserIcode.getText().toString())) {
                        ToastUtil.showShort(this, "身份证号不可为空");
                        return;
                    }
                    if (!TextUtils.isEmpty(tvuserName.getText().toString()) && tvuserIcode.getText().length() < 18) {
                        ToastUtil.showShort(this, "请输入正确的身份证号");
                        return;
                    }
                    if (TextUtils.isEmpty(tvuserName.getText().toString()) && !TextUtils.isEmpty(tvuserIcode.getText().toString())) {
                        ToastUtil.showShort(this, "姓名不可为空");
                        return;
                    }
                    httpuserAttestation(tvuserName.getText().toString(), tvuserIcode.getText().toString());
                    isfinish = true;
                }
                break;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_identity_message;
    }

    /**
     * 获取身份Token
     *
     * @param userName  姓名
     * @param userIcode 身份证号
     */
    private void httpuserAttestation(final String userName, final String userIcode) {
        // Sends only name and identity number; describeVerifyResults later builds the same bean
        // type with the result code added.
        UserPhoneBean userPhoneBean = new UserPhoneBean();
        Gson gson = new Gson();
        userPhoneBean.setUserName(userName);
        userPhoneBean.setIdNumbers(userIcode);
        String json = gson.toJson(userPhoneBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // Runs the request on an IO thread and the callbacks on the main thread, which the toasts
        // and startActivity calls below rely on.
        RetrofitUtils.getIntance().create(ApiServer.class).userAttestation(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(final ResponseBody result) throws Exception {
                        try {
                            JSONObject jsonObject = new JSONObject(result.string().toString());
                            String message = jsonObject.getString("msg");
                            // getString converts non-string values, so a numeric status 0 and the
                            // string "0" both count as success; any other status shows the
                            // server's msg as a toast.
                            if (jsonObject.getString("status").equals("0")) {
                                // data is read as a string and parsed again, which works whether
                                // the server sends a nested object or a string holding one.
                                String data = jsonObject.getString("data");
                                JSONObject jsonObject2 = new JSONObject(data);
                                Log.e("认证结果Token", "----");
                                // An empty token ends the flow with no message to the user, while
                                // a missing verifyToken key throws JSONException.
                                if(!jsonObject2.getString("verifyToken").isEmpty()){
                                    RPVerify.start(mContext, jsonObject2.getString("verifyToken"), new RPEventListener() {
                                        @Override
                                        public void onFinish(RPResult auditResult, final String code, final String message) {
                                            final Intent intent = new Intent(IdentityMessageActivity.this, AuthenticationSuccessOrFiledActivity.class);
                                            // On a pass, this activity is registered with MyApp
                                            // under "IdentityMessageActivity", the code is
                                            // reported, and the result screen opens with
                                            // successType "0" and no user details.
                                            if (auditResult == RPResult.AUDIT_PASS) {
                                                // 认证通过
                                                MyApp.addDestoryActivityesrz(IdentityMessageActivity.this,"IdentityMessageActivity");
                                                // Integer.valueOf turns the string code into the int
                                                // the report carries; a non-numeric code throws
                                                // NumberFormatException here.
                                                describeVerifyResults(Integer.valueOf(code), userName, userIcode);
                                                intent.putExtra("successType", "0");
                                                startActivity(intent);
                                                Log.e("认证结果1", message + "----" + code + "----" + auditResult.toString());
                                            } else if (auditResult == RPResult.AUDIT_FAIL) {
                                                // 认证不通过
                                                try {
                                                    MyApp.addDestoryActivityesrz(IdentityMessageActivity.this,"IdentityMessageActivity");
                                                    describeVerifyResults(Integer.valueOf(code), userName, userIcode);
                                                    intent.putExtra("successType", "1");
                                                    intent.putExtra("username", userName);
                                                    intent.putExtra("identitytoken", jsonObject2.getString("verifyToken"));
                                                    intent.putExtra("usericode", userIcode);
                                                    startActivity(intent);
                                                    Log.e("认证结果2", message + "----" + code + "----" + auditResult.toString());
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            } else if (auditResult == RPResult.AUDIT_NOT) {
                                                // 认证未执行或未完成，code为具体错误码
                                                try {
                                                // A code of "-1" is treated as a cancellation: it
                                                // closes the "IdentityTypeActivity" screen and this
                                                // one, shows a cancelled toast, and returns before
                                                // any report or new screen. Any other code, for
                                                // example "3", takes the same path as a failed
                                                // audit.
                                                if(code.equals("-1")){
                                                    MyApp.destoryActivityesrz("IdentityTypeActivity");
                                                    finish();
                                                    ToastUtil.showShort(IdentityMessageActivity.this,"认证已取消");
                                                   return;
                                                }
                                                MyApp.addDestoryActivityesrz(IdentityMessageActivity.this,"IdentityMessageActivity");
                                                describeVerifyResults(Integer.valueOf(code), userName, userIcode);
                                                intent.putExtra("successType", "1");
                                                intent.putExtra("username", userName);
                                                intent.putExtra("identitytoken", jsonObject2.getString("verifyToken"));
                                                intent.putExtra("usericode", userIcode);
                                                startActivity(intent);
                                                Log.e("认证结果3", message + "----" + code + "----" + auditResult.toString());

                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }

                                            }
                                        }
                                    });
                                }
                            } else {
                                ToastUtil.showShort(IdentityMessageActivity.this, message);
                            }

                        } catch (JsonSyntaxException e) {
                            ToastUtil.showShort(IdentityMessageActivity.this, e.getMessage() + "");
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Network or HTTP errors only print and show a toast; the input fields keep
                    // their text, so the user can tap next again.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        System.out.print(throwable);
                        ToastUtil.showShort(IdentityMessageActivity.this, "网络请求失败");
                    }
                });
    }

    /**
     * 上报认证结果
     *
     * @param identifyCode 认证返回的Code码
     * @param userName     姓名
     * @param userIcode    身份证号
     */
    private void describeVerifyResults(final int identifyCode, final String userName, final String userIcode) {
        // Sends the name, identity number and RPVerify code. The server's reply is ignored, and
        // only a request failure reaches the user, as a toast.
        UserPhoneBean userPhoneBean = new UserPhoneBean();
        Gson gson = new Gson();
        userPhoneBean.setUserName(userName);
        userPhoneBean.setIdNumbers(userIcode);
        userPhoneBean.setCode(identifyCode);
        String json = gson.toJson(userPhoneBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        RetrofitUtils.getIntance().create(ApiServer.class).describeVerifyResults(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(final ResponseBody result) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        System.out.print(throwable);
                        ToastUtil.showShort(IdentityMessageActivity.this, "网络请求失败");
                    }
                });
    }
}
