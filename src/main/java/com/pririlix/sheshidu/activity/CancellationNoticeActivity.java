/*
 * Shows a cancellation notice page inside a WebView and lets the page close the screen. initView
 * sets the title and makes the back button step back through the WebView's history before
 * finishing. It also enables JavaScript and DOM storage and installs a client that cancels on
 * certificate errors and calls the page's callJS function after each load. It then loads the
 * notice and registers JSInterface under the name "JSInterface", whose sendDataToAndroid method
 * finishes the activity when the page calls it.
 */
package com.pririlix.sheshidu.activity;

import android.net.http.SslError;
import android.os.Bundle;
import android.util.TypedValue;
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

public class CancellationNoticeActivity extends BaseActivity {
    @BindView(R.id.cancellationnotice_web_view)
    WebView cancellationnoticeWebView;
    @BindView(R.id.base_back)
    FrameLayout baseBack;
    @BindView(R.id.base_title)
    TextView baseTitle;

    @Override
    public int getLayout() {
        return R.layout.activity_cancellationnotice;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields; any code that reads them must run after this call.
        ButterKnife.bind(this);

    }

    @Override
    protected void initView() {
        baseTitle.setText("注销须知");
        baseTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
        baseBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back first pops one page of WebView history; only when none is left does it
                // close the activity.
                if (cancellationnoticeWebView.canGoBack()){
                    cancellationnoticeWebView.goBack();
                }else {
                    finish();
                }
            }
        });
        // Lets scripts on the page open windows without a user gesture.
        cancellationnoticeWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        //设置是否允许JS
        cancellationnoticeWebView.getSettings().setJavaScriptEnabled(true);
        //设置是否支持放大缩小
        cancellationnoticeWebView.getSettings().setSupportZoom(true);
        //设置是否设置内置变焦控件
        cancellationnoticeWebView.getSettings().setBuiltInZoomControls(false);
        //设置控件是否自适应屏幕
        cancellationnoticeWebView.getSettings().setUseWideViewPort(true);
        //设置WebView是否自适应屏幕
        cancellationnoticeWebView.getSettings().setLoadWithOverviewMode(false);
        //设置缓存为true
        cancellationnoticeWebView.getSettings().setAppCacheEnabled(true);
        //设置是否设置DOM缓存
        cancellationnoticeWebView.getSettings().setDomStorageEnabled(true);

        cancellationnoticeWebView.setWebViewClient(new WebViewClient(){
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load instead of proceeding, so that page is
                // not shown.
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Calls the page's global callJS function after every finished load, including
                // pages reached through links.
                view.loadUrl("javascript:callJS()");
            }
        });
        cancellationnoticeWebView.loadUrl("https://public.company.example/private_policy/LogoutAbout.html");
        cancellationnoticeWebView.addJavascriptInterface(new JSInterface()
                ,"JSInterface");
        // Queued on the view's message queue, so this extra callJS call runs after initView
        // returns, not when the page has finished loading.
        cancellationnoticeWebView.post(new Runnable() {
            @Override
            public void run() {
                cancellationnoticeWebView.loadUrl("javascript:callJS()");
            }
        });

    }

    @Override
    protected void intData() {

    }
    /**
     * 交互
     */
    public class JSInterface{
        /**
         * Only methods with this annotation can be called from page script; the data argument is
         * ignored and the call just closes the activity.
         */
        @JavascriptInterface
        public void sendDataToAndroid(String data){
            finish();

        }
    }
}
