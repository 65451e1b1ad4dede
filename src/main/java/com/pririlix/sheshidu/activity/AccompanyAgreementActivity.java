/*
 * Shows an agreement page in a JavaScript-enabled WebView and closes the screen when page script
 * calls back through the JSInterface bridge. After each page finishes loading, the client runs the
 * page's callJS() function on the view's thread. SSL errors cancel the load rather than
 * continuing. The toolbar back control and the hardware back key both step back through the
 * WebView history first, and they finish the activity only when there is no history left.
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

public class AccompanyAgreementActivity extends BaseActivity {


    @BindView(R.id.base_back)
    FrameLayout baseBack;
    @BindView(R.id.peiwan_webView)
    WebView peiwanWebView;
    @BindView(R.id.base_title)
    TextView baseTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_accompany_agreement;
    }

    @Override
    protected void intData() {

    }

    @Override
    protected void initView() {
        // The title text is hidden on this screen, so the web page fills the header role.
        baseTitle.setVisibility(View.GONE);
        baseBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pages opened inside the web view are stepped back one at a time before the
                // screen itself closes.
                if (peiwanWebView.canGoBack()) {
                    peiwanWebView.goBack();
                } else {
                    finish();
                }
            }
        });
        peiwanWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        peiwanWebView.getSettings().setJavaScriptEnabled(true);
        peiwanWebView.getSettings().setSupportZoom(true);
        peiwanWebView.getSettings().setBuiltInZoomControls(true);
        // A wide viewport with overview mode first fits the page to the screen width, and the zoom
        // settings let the user zoom in from there.
        peiwanWebView.getSettings().setUseWideViewPort(true);
        peiwanWebView.getSettings().setLoadWithOverviewMode(true);
        peiwanWebView.getSettings().setAppCacheEnabled(true);
        peiwanWebView.getSettings().setDomStorageEnabled(true);
        peiwanWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling refuses the page on any certificate error, so the load stops and
                // nothing from that page is shown.
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Requested once the page has finished loading, so the page script that defines
                // callJS() is already in place.
                peiwanWebView.post(new Runnable() {
                    @Override
                    public void run() {
                        // Call the JavaScript function
                        String javascriptFunction = "javascript:callJS()";
                        peiwanWebView.loadUrl(javascriptFunction);
                    }
                });
            }
        });

        peiwanWebView.loadUrl("https://agreements.example/private_policy/PlayAgreement.html");
        // Page scripts call sendDataToAndroid through the window object named JSInterface.
        peiwanWebView.addJavascriptInterface(new JSInterface(), "JSInterface");
    }

    /**
     * This is the bridge object exposed to page JavaScript. Any call to sendDataToAndroid finishes
     * the activity, and the data argument is never read.
     */
    public class JSInterface {
        @JavascriptInterface
        public void sendDataToAndroid(String data) {
            finish();
        }
    }

    /**
     * Both branches consume the back key and return true, so the system's own back handling does
     * not also close the screen. All other keys return false and go on to default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (peiwanWebView.canGoBack()) {
                peiwanWebView.goBack();
                return true;
            } else {
                finish();
                return true;
            }
        }
        return false;

    }


}
