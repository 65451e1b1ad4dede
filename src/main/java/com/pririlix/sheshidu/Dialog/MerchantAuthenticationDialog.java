/*
 * Shows a consent prompt with two tappable titles in its body text that open the agreement and
 * privacy screens. The Activity passed in is used to start those screens, resolve colors, show
 * toasts and finish. Each button reports a code through the abstract submit before the dialog
 * closes. The back key never simply closes the dialog: it goes through a two-press exit that
 * finishes the Activity.
 */
package com.pririlix.sheshidu.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.activity.AgreementActivity;
import com.pririlix.sheshidu.activity.PrivacyActivity;

public abstract class MerchantAuthenticationDialog extends Dialog implements View.OnClickListener {
    /**
     * Held as an Activity rather than a plain Context because the cancel branch and the back-key
     * branch call finish on it.
     */
    private final Activity mContent;
    Intent intent;
    private String type;
    /**
     * Time of the last unconfirmed back press; 0 means none is pending.
     */
    private long mTouchTime = 0;
    private static final long BACK_WAIT_TIME = 2000; // 2000毫秒内按两次才会退出

    public MerchantAuthenticationDialog(Activity context) {
        super(context, R.style.basepromptDialog);
        setContentView(R.layout.merchant_dialog_privacy);
        this.mContent = context;
        initView();
    }
    private void initView() {
        findViewById(R.id.privacy_cancer).setOnClickListener(this);
        findViewById(R.id.privacy_agree).setOnClickListener(this);

        TextView textview = (TextView) findViewById(R.id.dialog_text);
        // The span offsets below are character indices into this exact string: 16 to 25 covers the
        // first bracketed title with both brackets (indices 16 to 24), and 26 to 35 covers the
        // second (26 to 34). Any change to the wording must move them.
        String s = "在您认证之前，请您认真阅读并了解《摄氏度用户协议》和《摄氏度隐私政策》，点击同意即表示您已阅读并同意全部条款。";
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        stringBuilder.append(s);
        stringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                intent = new Intent(mContent, AgreementActivity.class);
                mContent.startActivity(intent);
                // 处理点击事件

            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(mContent, R.color.yelloe60)); // 设置文本颜色
                ds.setUnderlineText(false); // 取消下划线
            }

        }, 16, 25, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        stringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                intent = new Intent(mContent, PrivacyActivity.class);
                mContent.startActivity(intent);
                // 处理点击事件
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(mContent, R.color.yelloe60)); // 设置文本颜色
                ds.setUnderlineText(false); // 取消下划线
            }

        }, 26, 35, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // Colors the same two ranges with the same color the clickable spans set in
        // updateDrawState.
        stringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContent, R.color.yelloe60)), 16, 25, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        stringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContent, R.color.yelloe60)), 26, 35, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);


        textview.setText(stringBuilder);
        // Without LinkMovementMethod the TextView would draw the spans but never deliver taps to
        // their onClick.
        textview.setMovementMethod(LinkMovementMethod.getInstance());

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: a first press at 10000 ms is at least 2000 ms after 0, so it records 10000
            // and shows the hint. A second press at 11500 ms is only 1500 ms later, so it resets
            // the timer and finishes the Activity.
            if ((System.currentTimeMillis() - mTouchTime) >= BACK_WAIT_TIME) {
                mTouchTime = System.currentTimeMillis();
                Toast.makeText(mContent, "再按一次退出", Toast.LENGTH_SHORT).show();
            } else {
                mTouchTime = 0;
                mContent.finish();
            }
            // The back key is consumed on both branches, so it never reaches the dialog's own back
            // handling.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.privacy_cancer:
                type = "1";
                // submit runs while the dialog is still showing; cancel ("1") then also finishes
                // the Activity, while agree ("2") only closes the dialog.
                submit(type);
                dismiss();
                mContent.finish();
                break;
            case R.id.privacy_agree:
                type = "2";
                submit(type);
                dismiss();
                break;
        }
    }

    public abstract void submit(String type);
}
