/*
 * Shows a web page in a WebView with JavaScript and DOM storage enabled, and closes itself when
 * the page calls back into Java. initView hides the title, gives the on-screen back control and
 * the hardware back key the same rule (step back in page history, otherwise finish), installs the
 * WebView client, loads the page and registers the JavaScript bridge. The page's callJS function
 * is invoked once from a posted task and again after every page finishes loading. Its call to
 * sendDataToAndroid ends the activity.
 */
package com.pririlix.sheshidu.activity;

import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririlix.sheshidu.R;

public class AgreementActivity extends BaseActivity {

    @BindView(R.id.base_back)
    FrameLayout baseBack;
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected void initView() {
        baseTitle.setVisibility(View.GONE);

        baseBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back steps through page history first, and finish only runs when there is no
                // earlier page. With a single page loaded, one tap closes the screen.
                if(webView.canGoBack()){
                    webView.goBack();
                }else {
                    finish();
                }
            }
        });

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //支持js
        webSettings.setJavaScriptEnabled(true);
        //缩放
        webSettings.setSupportZoom(true);
        //缩放按钮
        webSettings.setBuiltInZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(false);
        webSettings.setAppCacheEnabled(true);
        //开启DOM存储
        webSettings.setDomStorageEnabled(true);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                //证书校验失败时取消加载
                handler.cancel();
            }

            // This runs after every page load, including pages reached by navigating inside the
            // view, so callJS is invoked on each newly loaded page and not just the first.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                view.loadUrl("javascript:callJS()");
            }
        });
        webView.loadUrl("https://public.agreement-host.example/private_policy/userAgreement.html");

        webView.addJavascriptInterface(new JSInterface(), "JSInterface");
        // post queues this call on the UI thread, so it runs after initView returns rather than
        // inline with the load started above.
        webView.post(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl("javascript:callJS()");
            }
        });

    }

    public class JSInterface {
        @JavascriptInterface
        public void sendDataToAndroid(String data) {
            finish();
        }
    }

    /**
     * Only the back key is consumed, and returning true keeps the default back handling from also
     * finishing the activity. Every other key returns false without calling super, so it is
     * reported as unhandled.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if(webView.canGoBack()){
                webView.goBack();
            }else {
                finish();
            }
            return true;
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the layout once the base class's onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_agreement;
    }

    @Override
    protected void intData() {

    }
}
