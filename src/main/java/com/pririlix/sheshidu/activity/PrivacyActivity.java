/*
 * Shows a privacy policy page in a JavaScript-enabled WebView and lets that page close the
 * activity. initView wires the back control, configures the WebView, loads the page, exposes a
 * JSInterface object to it and calls the page's callJS function, both right after setup and again
 * whenever a page finishes loading. When the page calls sendDataToAndroid, the activity finishes.
 * Back navigation, from the title bar or the hardware key, first steps back through the WebView
 * history and closes the activity only when there is none.
 */
package com.pririlix.sheshidu.activity;

import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririlix.sheshidu.R;

public class PrivacyActivity extends BaseActivity {

    @BindView(R.id.base_back)
    FrameLayout baseBack;
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.privacy_webView)
    WebView privacyWebView;
    @Override
    protected void initView() {

        baseTitle.setVisibility(View.GONE);
        baseBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (privacyWebView.canGoBack()) {
                    privacyWebView.goBack();
                } else {
                    finish();
                }
            }
        });
        privacyWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        privacyWebView.getSettings().setJavaScriptEnabled(true);
        privacyWebView.getSettings().setSupportZoom(true);
        privacyWebView.getSettings().setBuiltInZoomControls(true);
        privacyWebView.getSettings().setUseWideViewPort(true);
        privacyWebView.getSettings().setLoadWithOverviewMode(true);
        privacyWebView.getSettings().setAppCacheEnabled(true);
        privacyWebView.getSettings().setDomStorageEnabled(true);
        privacyWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书无效时拒绝加载
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after every finished load, including pages reached by links, so callJS is
                // invoked on each page that defines it.
                view.loadUrl("javascript:callJS()");
            }
        });
        privacyWebView.loadUrl(" https://policy.example/private_policy/privacyAgreement.html");
        // Registered under the name the page's script uses to reach sendDataToAndroid.
        privacyWebView.addJavascriptInterface(new JSInterface(),"JSInterface");
        //调用js中的函数：callJS
        privacyWebView.post(new Runnable() {
            @Override
            public void run() {
                privacyWebView.loadUrl("javascript:callJS()");
            }
        });
    }
    public class JSInterface {
        //必要的方法修饰
        @JavascriptInterface
        public void sendDataToAndroid(String json) {
            // The json payload is ignored, so any call from the page closes the screen.
            finish();
        }
    }
    @Override
    protected void intData() {

    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed here; every other key returns false without reaching the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (privacyWebView.canGoBack()) {
                privacyWebView.goBack();
                return true;
            }else{
                finish();
                return true;
            }
        }
        return false;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass call comes first; ButterKnife.bind then searches the window's views,
        // which exist only once the layout has been set.
        super.onCreate(savedInstanceState);
        //绑定初始化ButterKnife
        ButterKnife.bind(this);
    }
    @Override
    public int getLayout() {
        // This layout must contain base_back, base_title and privacy_webView, because the binding
        // requires all three.
        return R.layout.activity_privacy;
    }
}
