/*
 * Shows the same hosted page as ManagementActivity in a WebView under a title bar. It enables
 * JavaScript, DOM storage, zoom without on-screen controls, and wide-viewport scaling. Back
 * handling lives in onViewClicked, reached from both the back image and the back frame, and in
 * onKeyDown. Each of these steps back through the WebView history and finishes the activity once
 * that history is empty. The page can close the activity through JSInterface.sendDataToAndroid.
 */
package com.pririlix.sheshidu.activity;

import android.net.http.SslError;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririlix.sheshidu.R;

public class ManagementStandardActivity extends BaseActivity {

    @BindView(R.id.base_backimg)
    ImageView baseBackimg;
    @BindView(R.id.base_back)
    FrameLayout baseBack;
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.webView)
    WebView webView;

    @Override
    public int getLayout() {
        return R.layout.activity_management_standard;
    }

    @Override
    protected void initView() {
        baseTitle.setText("社区管理规范");
        baseTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(false);//不显示缩放控件
        //设置自适应屏幕，两者合用
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);

        webView.setWebViewClient(new WebViewClient() {
            // https的安全问题
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Every certificate error cancels the load; the page is never shown over such an
                // error.
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                //页面加载完成后在WebView中调用JS方法
                // Runs once the page has finished loading. It calls callJS on that page.
                webView.loadUrl("javascript:callJS()");
            }
        });
        webView.loadUrl("https://www.sample-host.example/private_policy/managementStandard.html");
        //设置与Js交互的权限
        //通过addJavascriptInterface()将Java对象映射到JS对象
        //参数1：Java对象
        //参数2：Javascript对象名
        webView.addJavascriptInterface(new JSInterface(), "JSInterface");
    }

    public class JSInterface {
        //通过此注解将方法暴露给JS
        @JavascriptInterface
        //JS调用Android的方法
        public void sendDataToAndroid(String data) {
           // The data string is not read; any call from the page closes the activity.
           finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Both branches return true so the system never handles back itself; other keys return
        // false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            } else {
                finish();
                return true;
            }
        }
        return false;
    }

    @Override
    protected void intData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is never set in this class, so binding relies on super.onCreate having put
        // the content in place first.
        ButterKnife.bind(this);
    }

    @OnClick({ R.id.base_backimg,R.id.base_back})
    public void onViewClicked(View view) {
        // The two ids share one behaviour; clicks from any other view fall through the switch with
        // no effect.
        switch (view.getId()) {
            case R.id.base_back:
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.base_backimg:
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
                break;
        }
    }
}
