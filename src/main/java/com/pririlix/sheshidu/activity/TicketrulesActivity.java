/*
 * Shows a rules page in a WebView with JavaScript, DOM storage and wide-viewport fitting turned
 * on, and hides the shared title. Both the on-screen back view and the hardware back key first
 * step back through the WebView's history. They leave the activity only when there is no earlier
 * page.
 */
package com.pririlix.sheshidu.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririlix.sheshidu.R;

public class TicketrulesActivity extends BaseActivity {
    @BindView(R.id.base_back)
    FrameLayout baseBack;
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.ticket_webview)
    WebView ticketWebview;
    @Override
    protected void initView() {
        baseTitle.setVisibility(View.GONE);
        baseBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ticketWebview.canGoBack()) {
                    //如果执行这句代码,不会退出Webview
                    ticketWebview.goBack();
                    return;
                } else {
                    //否则退出改Activity
                    finish();
                }
            }
        });

        // Lets page scripts open windows without a user gesture.
        ticketWebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        ticketWebview.getSettings().setJavaScriptEnabled(true);
        ticketWebview.getSettings().setSupportZoom(true);
        ticketWebview.getSettings().setBuiltInZoomControls(false);
        // Wide viewport together with overview mode lays the page out at its declared width and
        // zooms out to fit the screen.
        ticketWebview.getSettings().setUseWideViewPort(true);
        ticketWebview.getSettings().setLoadWithOverviewMode(true);
        ticketWebview.getSettings().setAppCacheEnabled(true);
        ticketWebview.getSettings().setDomStorageEnabled(true);
        ticketWebview.loadUrl("https://vote.example/voteRules.html");
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key so the activity stays open; otherwise the key goes
        // to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (ticketWebview.canGoBack()) {
                //如果执行这句代码,不会退出Webview
                ticketWebview.goBack();
                return true;
            } else {
                //否则退出改Activity
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_tickentrules;
    }

    @Override
    protected void intData() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


}
