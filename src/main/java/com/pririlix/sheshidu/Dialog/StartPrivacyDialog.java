/*
 * Shows a modal privacy prompt whose text links to the user agreement and privacy policy screens,
 * and reports the user's choice to a subclass through submit. The constructor inflates the layout
 * and builds the styled text; the two buttons then route through onClick, which calls submit
 * before dismissing. Accepting also seeds default values in several preference stores and posts an
 * "initUMdate" event on the default EventBus. Back is intercepted so that two presses within two
 * seconds end the process instead of closing the dialog.
 */
package com.pririlix.sheshidu.Dialog;

import android.app.Dialog;
import android.content.Context;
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
import com.pririlix.sheshidu.Utils.ActivityUtils;
import com.pririlix.sheshidu.Utils.NewFunctionUtils;
import com.pririlix.sheshidu.Utils.SpLocationUtils;
import com.pririlix.sheshidu.Utils.SpMainLocationUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.activity.AgreementActivity;
import com.pririlix.sheshidu.activity.PrivacyActivity;

import org.greenrobot.eventbus.EventBus;

public abstract class StartPrivacyDialog extends Dialog implements View.OnClickListener {
    private final Context mContent;
    private String type;
    /**
     * Time of the last unconfirmed back press; 0 means none, so the first press always falls into
     * the toast branch.
     */
    private long mTouchTime = 0;
    private static final long BACK_WAIT_TIME = 2000;


    public StartPrivacyDialog(Context context) {
        super(context, R.style.basepromptDialog);
        setContentView(R.layout.item_dialog_privacy);
        this.mContent = context;
        initView();
    }

    private void initView() {
        findViewById(R.id.privacy_cancer).setOnClickListener(this);
        findViewById(R.id.privacy_agree).setOnClickListener(this);

        TextView textView = findViewById(R.id.dialog_text);

        // The span offsets below are hard-coded against this exact string, so any edit to the text
        // must recount them. With the four leading spaces at 0 to 3, 《用户协议》 occupies 46 to 51 and
        // 《隐私协议》 53 to 58.
        SpannableStringBuilder style = new SpannableStringBuilder();
        //设置文字
        style.append("    欢迎您使用摄氏度APP！为了更好的帮助您使用摄氏度，请在使用产品前，认真阅读摄氏度:《用户协议》及《隐私协议》的全部内容。");

        //设置部分文字点击事件
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Reuses the shared intent field and starts the activity from the dialog's own
                // context.
                intent = new Intent(mContent, AgreementActivity.class);
                mContent.startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(mContent, R.color.colorPrimary));
                ds.setUnderlineText(false);    //去掉下划线
            }
        };
        // End offset 52 is exclusive, so the span covers 《用户协议》 but not the 及 that follows it.
        style.setSpan(clickableSpan, 46, 52, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);


        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                intent = new Intent(mContent, PrivacyActivity.class);
                mContent.startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(mContent, R.color.colorPrimary));
                ds.setUnderlineText(false);    //去掉下划线
            }
        };
        // Covers 53 to 58, which is 《隐私协议》, and stops before 的 at 59.
        style.setSpan(clickableSpan1, 53, 59, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        //设置部分文字颜色
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(mContent, R.color.app_color_cheng));
        style.setSpan(foregroundColorSpan, 46, 52, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(ContextCompat.getColor(mContent, R.color.app_color_cheng));
        style.setSpan(foregroundColorSpan1, 53, 59, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        textView.setText(style);
        // Without LinkMovementMethod the ClickableSpans render but never receive taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // For example, presses at 10000 and 11500 ms differ by 1500 and exit. A second press
            // at 12500 ms differs by 2500, so it restarts the window and shows the toast again.
            if (System.currentTimeMillis() - mTouchTime < BACK_WAIT_TIME) {
                mTouchTime = 0;
                System.exit(0);
            } else {
                mTouchTime = System.currentTimeMillis();
                Toast.makeText(mContent, "再按一次退出", Toast.LENGTH_SHORT).show();
            }
            // Consuming the back key in both branches keeps the dialog from being cancelled by a
            // single press.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.privacy_cancer:
                // Cancel reports "1" to the subclass. It writes no preferences.
                type = "1";
                submit(type);
                dismiss();
                break;
            case R.id.privacy_agree:
                // Agree reports "2". submit runs before dismiss and before the preference writes
                // below, so the subclass sees the choice before the defaults exist.
                type = "2";
                submit(type);
                dismiss();
                SpUtils.putString(getContext(), "isShareTrace", "true");
                SpLocationUtils.putString(getContext(), "cityname", "不显示位置");
                SpMainLocationUtils.putString(getContext(), "mainLat", "30.210522");
                SpMainLocationUtils.putString(getContext(), "mainLng", "120.227433");

                //同意隐私协议后,通知进行友盟初始化
                EventBus.getDefault().post("initUMdate");

                SpUtils.putString(getContext(), "WEATHER_FIRST_OPEN", "first");
                SpUtils.putString(getContext(), "business", "true");
                SpUtils.putString(getContext(), "timeStamps", "1638436909000");
                NewFunctionUtils.putString(getContext(), "newfuncton", "newfunctons");
                NewFunctionUtils.putString(getContext(), "newfuncton1", "newfuncton1");
                NewFunctionUtils.putString(getContext(), "newfuncton2", "newfuncton2");
                NewFunctionUtils.putString(getContext(), "newfuncton3", "newfuncton3");
                NewFunctionUtils.putString(getContext(), "newfuncton4", "newfuncton4");
                NewFunctionUtils.putString(getContext(), "newfuncton5", "newfuncton5");
                NewFunctionUtils.putString(getContext(), "newfuncton6", "newfuncton6");
                NewFunctionUtils.putString(getContext(), "newfuncton7", "newfuncton7");
                NewFunctionUtils.putString(getContext(), "WalletIsRefresh", "false");
                SpUtils.putString(getContext(), "isNewUser", "0");
                // Stores the brand string from ActivityUtils as the phone model value.
                String phonemod = ActivityUtils.getDeviceBrand();
                SpUtils.putString(getContext(), "phonemodel", phonemod);

                break;
            default:
                break;
        }
    }

    public abstract void submit(String type);

    /**
     * Shared by both link spans and overwritten on every link tap.
     */
    Intent intent;
}
