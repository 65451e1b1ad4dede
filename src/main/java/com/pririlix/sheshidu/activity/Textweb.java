/*
 * Hosts a WebView test page with JavaScript enabled and exposes JSInterface to it under the global
 * name "name". Through it the page can log strings or close the activity with sendDataToAndroid.
 * The dianji2 button goes the other way: it calls the page's name() function and logs the value it
 * returns.
 */
package com.pririlix.sheshidu.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.ToastUtil;

public class Textweb extends BaseActivity {
    @BindView(R.id.text_webview)
    WebView textWebview;
    @BindView(R.id.dianji1)
    TextView dianji1;
    @BindView(R.id.dianji2)
    TextView dianji2;
    String name;
    String title;
    @Override
    protected void initView() {
        WebSettings webSettings = textWebview.getSettings();
//            设置编码集
        webSettings.setDefaultTextEncodingName("utf-8");
// 允许使用js脚本
        webSettings.setJavaScriptEnabled(true);
        textWebview.setWebChromeClient(new WebChromeClient());
        textWebview.loadUrl("https://test.example/h5/src/ceshi.html");
        textWebview.addJavascriptInterface(new JSInterface(), "name");

    }

    @Override
    public int getLayout() {
        return R.layout.textweb_layout;
    }

    @Override
    protected void intData() {

    }

    public class JSInterface {
        @JavascriptInterface
        public void sendDataToAndroid(String data) {
            Log.e("fskdhfkjsdhfhsdf", data + "");
            // Closes the activity once the page has sent its data.
            finish();
        }
        @JavascriptInterface
        public void sendSummaryFunction(String s){
            Log.e("fskdhfkjsdhfhsdf", s + "");

        }


        @JavascriptInterface
        public void openDirect(String s) {


        }


    }
    @JavascriptInterface
    public void setMessage() {
        ToastUtil.showShort(this, "123456789");
    }
    @JavascriptInterface
    public void setMessage(String s) {
        ToastUtil.showShort(this, s+"");
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @OnClick({R.id.dianji1, R.id.dianji2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dianji1:
                break;
            case R.id.dianji2:
                // evaluateJavascript runs name() in the loaded page and hands its result, encoded
                // as a JSON value string, to onReceiveValue on the UI thread.
                textWebview.evaluateJavascript("name()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        Log.e("fdskjfhksjdfhkjsd", "onReceiveValue value=" + value);
                    }
                });
                break;
        }
    }
}
