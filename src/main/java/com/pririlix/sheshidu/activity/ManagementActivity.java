/*
 * Shows a fixed web page inside a WebView under a title bar, with JavaScript, DOM storage and
 * wide-viewport scaling turned on. Back navigation comes from both the title bar's back frame and
 * the hardware back key. Each first steps back through the WebView history and closes the activity
 * only when no history is left. The page can also close the activity by calling
 * JSInterface.sendDataToAndroid. The page's callJS function is invoked through two paths: a task
 * posted to the view, and onPageFinished.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririlix.sheshidu.R;

public class ManagementActivity extends BaseActivity {

    @BindView(R.id.base_back)
    FrameLayout baseBack;
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.base_right)
    TextView baseRight;
    @BindView(R.id.managent_webView)
    WebView managentWebView;

    @Override
    public int getLayout() {
        return R.layout.activity_managent;
    }

    @Override
    protected void initView() {
        baseTitle.setText("《摄氏度管理规范》");
        baseTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
        baseBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (managentWebView.canGoBack()) {
                    managentWebView.goBack();
                } else {
                    finish();
                }
            }
        });
        managentWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        managentWebView.getSettings().setJavaScriptEnabled(true);
        managentWebView.getSettings().setSupportZoom(true);
        managentWebView.getSettings().setBuiltInZoomControls(false);//不显示缩放控件
        //设置自适应屏幕，两者合用
        managentWebView.getSettings().setUseWideViewPort(true);
        managentWebView.getSettings().setLoadWithOverviewMode(true);
        managentWebView.getSettings().setAppCacheEnabled(true);
        managentWebView.getSettings().setDomStorageEnabled(true);
        managentWebView.setWebViewClient(new WebViewClient() {
            // https的安全问题
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Every certificate error cancels the load; no such error lets the page go on
                // loading.
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs the page's callJS each time a load finishes, including loads reached by
                // going back in history.
                view.loadUrl("javascript:callJS()");
            }
        });
        managentWebView.loadUrl("https://www.sample-host.example/private_policy/managementStandard.html");
        //设置与Js交互的权限
        //通过addJavascriptInterface()将Java对象映射到JS对象
        //参数1：Java对象
        //参数2：Javascript对象名
        managentWebView.addJavascriptInterface(new JSInterface(), "JSInterface");
        //通过post()在WebView中调用JS方法
        managentWebView.post(new Runnable() {
            @Override
            public void run() {
                managentWebView.loadUrl("javascript:callJS()");
            }
        });
    }

    public class JSInterface {
        //通过此注解将方法暴露给JS
        @JavascriptInterface
        //JS调用Android的方法
        public void sendDataToAndroid(String data) {
           finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed in both branches so the system never handles it; every other key
        // returns false without reaching the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (managentWebView.canGoBack()) {
                managentWebView.goBack();
                return true;
            } else {
                finish();
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This class never calls setContentView itself, so the views bind only if the content is
        // already in place when super.onCreate returns.
        ButterKnife.bind(this);
    }

    @Override
    protected void intData() {

    }


}
