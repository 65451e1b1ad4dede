/*
 * Shows a web page whose address and title come from the aboutURL and aboutTitle extras, with a
 * loading dialog around each page load. After the first load that finishes at full progress, it
 * calls the page's luckyDraw_common function with a JSON string holding the stored token, once per
 * activity. A main-frame load error shows a toast and closes the screen. The back controls step
 * back through the WebView's history before finishing.
 */
package com.pririlix.sheshidu.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririlix.sheshidu.Dialog.LoadingDialog;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;

public class AboutWebViewActivity extends BaseActivity {

    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.web_view)
    WebView mWebView;
    /**
     * Built in initView as {"token":"<stored token>"} and passed as a single-quoted JavaScript
     * string argument.
     */
    private String fromData;
    private LoadingDialog loadingDialog;
    /**
     * True until the token has been injected once; onPageFinished clears it.
     */
    private boolean isShowSendFreeTickets=true;
    private String aboutURL,aboutTitle;

    @Override
    protected void initView() {
        fromData = "{\"token\":\"" + SpUtils.getString(this, "token") + "\"}";
        loadingDialog = new LoadingDialog(AboutWebViewActivity.this, "Loading...");
        loadingDialog.show();
        aboutURL = getIntent().getStringExtra("aboutURL");
        aboutTitle = getIntent().getStringExtra("aboutTitle");
        baseTitle.setText(aboutTitle);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(true);
        // File URLs may not read other files or cross-origin content, while JavaScript, DOM
        // storage, content access and file access stay enabled.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setAppCacheEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小 关键点
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        // The load is posted so it runs after initView returns; by then the WebViewClient below is
        // installed and sees the first page's start and finish.
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                mWebView.loadUrl(aboutURL);
            }
        });

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Shown again for every page that starts, pairing with the dismiss in
                // onPageFinished.
                loadingDialog.show();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Every finish dismisses the dialog. Only the first finish at full progress
                // injects the token. The flag blocks repeats.
                loadingDialog.dismiss();
                if (mWebView.getProgress() == 100&&isShowSendFreeTickets){
                    mWebView.post(new Runnable() {
                        @Override
                        public void run() {
                            mWebView.loadUrl("javascript:luckyDraw_common('" + fromData + "')");
                        }
                    });
                    isShowSendFreeTickets = false;
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Also called for failed subresources, not only the main page. Only a main page
                // error closes this screen.
                super.onReceivedError(view, request, error);
                if (request.isForMainFrame()) {
                    loadingDialog.dismiss();
                    ToastUtil.showShort(AboutWebViewActivity.this, "网页加载错误，请稍后重试");
                    finish();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets this WebView load every link itself instead of handing it
                // to another app.
                return false;
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.activity_about_web_view;
    }


    @Override
    protected void intData() {

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    @Override
    protected void onDestroy() {
        // Dismissed before the activity goes, so the dialog's window is not left attached to a
        // destroyed activity.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }
    @OnClick({R.id.base_backimg, R.id.base_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_backimg:
            case R.id.base_back:
                // Both back controls act the same: go back one page if the WebView has history,
                // otherwise close the screen.
                if (mWebView.canGoBack()){
                    mWebView.goBack();
                }else {
                    finish();
                }
                break;
        }
    }
}
