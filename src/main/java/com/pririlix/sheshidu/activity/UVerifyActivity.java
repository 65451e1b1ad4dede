/*
 * Runs a phone-number one-key login through the UMVerifyHelper SDK and shows a success toast when
 * a token arrives. onCreate creates the helper and its token listener, then configures the
 * authorization page with a custom XML layout and UI settings, then requests the token. The helper
 * field is shared by all of these steps, so that order must hold. Token results come back through
 * the listener, which moves to the UI thread. On failure it closes the login page. On a success
 * result whose code is not 600001, it keeps the token and closes the page.
 */
package com.pririlix.sheshidu.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.ActivityUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMPreLoginResultListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.model.UMTokenRet;
import com.umeng.umverify.view.UMAbstractPnsViewDelegate;
import com.umeng.umverify.view.UMAuthRegisterXmlConfig;
import com.umeng.umverify.view.UMAuthUIConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class UVerifyActivity extends Activity {
    /**
     * Assigned in onkeyLogin; configLoginTokenPortDialog, the close button and both token
     * callbacks all dereference it.
     */
    private UMVerifyHelper umVerifyHelper;

    private TextView textView;
    private UMTokenResultListener mTokenListener;
    /**
     * Set only from a parsed success result; it stays null until then.
     */
    private String token;
    //屏幕宽高的dp值
    private int mScreenHeightDp;
    private int mScreenWidthDp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before configLoginTokenPortDialog, which calls methods on the helper created
        // here and would throw a NullPointerException otherwise.
        onkeyLogin();
        configLoginTokenPortDialog();
        // Asks for the login token with a timeout of 5000; the outcome is delivered to
        // mTokenListener, not returned.
        umVerifyHelper.getLoginToken(UVerifyActivity.this, 5000);

    }

    private void onkeyLogin() {

        mTokenListener = new UMTokenResultListener() {
            @Override
            public void onTokenSuccess(final String ret) {
                // The SDK callback is handled on the UI thread, since it closes the login page and
                // shows a toast.
                UVerifyActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        UMTokenRet tokenRet = null;
                        // A parse failure only prints the trace and leaves tokenRet null, so the
                        // check below skips the result.
                        try {
                            tokenRet = JSON.parseObject(ret, UMTokenRet.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // A result with code 600001 is ignored and the page stays open; any other
                        // parsed code stores the token, closes the page and shows the toast.
                        if (tokenRet != null && !"600001".equals(tokenRet.getCode())) {
                            token = tokenRet.getToken();

                            umVerifyHelper.quitLoginPage();
                            ToastUtil.showShort(UVerifyActivity.this, "获取认证token成功!");
                        }
                    }
                });
            }

            @Override
            public void onTokenFailed(final String ret) {
                UVerifyActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The page is closed before the body is parsed, so even a result that is
                        // not valid JSON still dismisses it.
                        umVerifyHelper.hideLoginLoading();
                        umVerifyHelper.quitLoginPage();
                        String code = "";
                        try {
                            JSONObject object = new JSONObject(ret);
                            // getString throws JSONException when the code key is absent, which
                            // lands in the catch below with code left empty.
                            code = object.getString("code");
                            if (code.equals("700001")) {

                            } else if (code.equals("700000")) {

                            } else {

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }
                });
            }
        };
        // The same listener is passed both here and to setAuthListener below.
        umVerifyHelper = UMVerifyHelper.getInstance(this, mTokenListener);

        //设置AuthSDK信息，请到申请的产品页面复制
        umVerifyHelper.setAuthSDKInfo("YOUR_AUTH_SDK_INFO");
        umVerifyHelper.setAuthListener(mTokenListener);

        //建议日志开关在调试的时候打开，正式发布的时候去掉日志
        umVerifyHelper.setLoggerEnable(true);
        //采用预取号的时候，可调用此接口
        int timeout = 30000;
        // Pre-fetches the number with a timeout of 30000 so the later login page can open sooner;
        // both callbacks only run on the UI thread and change no state of this activity.
        umVerifyHelper.accelerateLoginPage(timeout, new UMPreLoginResultListener() {
            @Override
            public void onTokenSuccess(final String result) {
                UVerifyActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }

            @Override
            public void onTokenFailed(final String vendor, final String ret) {
                UVerifyActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String msg;
                        try {
                            JSONObject object = new JSONObject(ret);
                            msg = object.getString("msg");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }


    /**
     * 动态添加控件
     */
    protected void initDynamicView() {
        textView = new TextView(getApplicationContext());
        // The view is 50 dp tall and 450 dp from the top, centered horizontally.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ActivityUtils.dp2px(this, 50));
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        layoutParams.setMargins(0, ActivityUtils.dp2px(this, 450), 0, 0);
        textView.setText("-----  自定义view  -----");
        textView.setTextColor(0xff999999);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setLayoutParams(layoutParams);
    }

    /**
     * 配置一键登录的dialog或页面
     */
    private void configLoginTokenPortDialog() {
        initDynamicView();
        // Screen width in dp, truncated to int. For example, 1080 px at density 3.0 gives 360 dp,
        // so the 339 dp login button configured below gets side margins of (360 - 339) / 2 = 10 dp
        // each.
        mScreenWidthDp = (int) (getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().density);
        // Clears configs registered earlier on the helper before this screen's XML layout is added
        // below.
        umVerifyHelper.removeAuthRegisterXmlConfig();
        umVerifyHelper.removeAuthRegisterViewConfig();
        umVerifyHelper.getVerifyId(UVerifyActivity.this);
        //授权页面注册自定义xml
        umVerifyHelper.addAuthRegisterXmlConfig(new UMAuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.activity_uverify, new UMAbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View view) {
                        // The close button in the custom layout dismisses the authorization page
                        // without a token.
                        findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                umVerifyHelper.quitLoginPage();
                            }
                        });
                    }
                })

                .build());
        /**
         *
         *其他view均非自定义
         */

        umVerifyHelper.setAuthUIConfig(new UMAuthUIConfig.Builder()
                .setPrivacyState(true)
                .setLightColor(true)
                .setNavHidden(false)//设置授权页面顶部导航栏是否隐藏，true为隐藏，false为不隐藏
                .setSwitchAccText("其他方式登录")
                .setSwitchAccTextColor(getResources().getColor(R.color.blacks))
                .setSwitchOffsetY(500)
                .setSwitchAccTextSize(20)
                .setSloganText("登录摄氏度体验更多功能")
                .setSloganTextColor(getResources().getColor(R.color.black))
                .setSloganOffsetY(100)
                .setSloganTextSize(25)
                .setSloganHidden(false)
                .setNavHidden(true)
                .setStatusBarHidden(false)
                .setCheckboxHidden(true)
                .setLogoOffsetY(200)
                .setLogoImgPath(getResources().getResourceEntryName(R.mipmap.imag_onekey))
                .setLogoWidth(85)
                .setLogoHeight(85)
                .setNavColor(getResources().getColor(R.color.white))
                .setNumFieldOffsetY(350)
                .setLogBtnBackgroundPath(getResources().getResourceEntryName(R.drawable.login_bg))
                .setLogBtnOffsetY(420)
                .setLogBtnMarginLeftAndRight((mScreenWidthDp - 339) / 2)
                .setPrivacyMargin(115)
                .setLogBtnWidth(339)
                .setLogBtnHeight(55)
                .setLogBtnTextSize(22)
                .setLogBtnText("使用本机号码一键登录")
                .setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT)
                .create());

    }


}
