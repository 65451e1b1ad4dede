package com.pririlix.sheshidu.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.pririlix.sheshidu.R;

/**
 * Plain web page for agreements and ad links: loads the "loadsUrls" extra and shows the page title.
 * Opened from the ad page ("finshtype" = "advertising"), leaving it goes on to the main screen,
 * because the ad page has already closed itself.
 */
public class BaseWebViewActivity extends BaseActivity {

    private WebView webView;

    @Override
    public int getLayout() {
        return R.layout.activity_base_web_view;
    }

    @Override
    protected void initView() {
        final TextView baseTitle = findViewById(R.id.base_title);
        webView = findViewById(R.id.web_view);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                baseTitle.setText(title);
            }
        });
        findViewById(R.id.base_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        String url = getIntent().getStringExtra("loadsUrls");
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    protected void intData() {

    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
            return;
        }
        if ("advertising".equals(getIntent().getStringExtra("finshtype"))) {
            skipActivity(MainActivity.class);
        }
        finish();
    }
}
