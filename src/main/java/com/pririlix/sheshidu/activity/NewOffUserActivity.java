/*
 * Shows the account-cancellation screen. initView fills the title, the phone number stored under
 * "userphone", and a clickable link inside the agreement text, then starts a three-second
 * countdown that keeps the confirm button disabled. The countdown runs through handler, which
 * posts itself a message each second with one less remaining. Tapping the enabled confirm button
 * asks the server whether cancellation may proceed. Depending on the returned status, it shows a
 * tip, shows a confirmation dialog, or opens LogoutVerificationActivity. onDestroy drops any
 * pending countdown message.
 */
package com.pririlix.sheshidu.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.Dialog.CancellDialog;
import com.pririlix.sheshidu.Dialog.TipsDialog;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.ComUtils;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.api.MyApp;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class NewOffUserActivity extends BaseActivity {

    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.cancer_phone)
    TextView cancerPhone;
    @BindView(R.id.confirm_cancellation)
    TextView confirmCancellation;
    @BindView(R.id.offuser_agreement_text)
    TextView offuserAgreementText;

    private CancellDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public int getLayout() {
        return R.layout.newoffuser_activity;
    }

    @Override
    protected void initView() {
        MyApp.addDestoryActivity(this, "NewOffUserActivity");
        String phone = SpUtils.getString(this, "userphone");
        baseTitle.setText("注销账号");
        baseTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Copies the text set in the layout so spans can be added to it; that text must be at
        // least 20 characters long, or the setSpan calls below throw IndexOutOfBoundsException.
        builder.append(offuserAgreementText.getText());
        // Clicking the span opens CancellationNoticeActivity; updateDrawState colours it and
        // removes the underline that ClickableSpan would otherwise draw.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                skipActivity(CancellationNoticeActivity.class);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(NewOffUserActivity.this, R.color.app_color_cheng));
                ds.setUnderlineText(false);
            }
        };
        builder.setSpan(clickableSpan, 14, 20, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // Colours the same range, characters 14 through 19, with a separate span, independent of
        // the clickable span's paint.
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(NewOffUserActivity.this, R.color.app_color_cheng)),
                14,20,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        offuserAgreementText.setText(builder);
        // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpan, so
        // the link would not respond.
        offuserAgreementText.setMovementMethod(LinkMovementMethod.getInstance());
        cancerPhone.setText("注销账号 " + ComUtils.getPhonenum(phone));
        bdsendmessages();
    }

    /**
     * Starts the countdown at 3. handler shows "(3s)" at once, then 2 and 1 one second apart, and
     * enables the button when the value reaches 0, about three seconds after initView.
     */
    private void bdsendmessages() {
        Message message = new Message();
        message.what = 1;
        message.obj = 3;
        handler.sendMessage(message);

    }

    @Override
    protected void intData() {

    }
    @OnClick({R.id.base_back,  R.id.confirm_cancellation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;

            case R.id.confirm_cancellation:
                // The request runs on the IO scheduler and its result arrives on the main thread,
                // where the dialogs and activity launches below must happen.
                RetrofitUtils.getIntance()
                        .create(ApiServer.class)
                        .getapplyLogout()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())

                        .subscribe(new Consumer<ResponseBody>() {
                                @Override
                                public void accept(ResponseBody responseBody)throws Exception {
                                    // Reads the whole body as text. getString throws JSONException
                                    // if "status" or "msg" is absent, and that lands in the catch
                                    // below with a retry tip.
                                    String ss = responseBody.string().toString();
                                    try {
                                        JSONObject object = new JSONObject(ss);
                                        String status = object.getString("status");
                                        object.getString("msg");
                                        // Status "6" blocks cancellation with a tip, "7" asks for
                                        // confirmation first, and "0" goes straight to
                                        // verification. Any other status does nothing visible.
                                        if (status.equals("6")) {
                                            new TipsDialog(NewOffUserActivity.this, "您有进行中的订单/任务尚未完成，暂时不能注销").show();
                                        } else if (status.equals("7")) {

                                            // The callbacks read the dialog field, which is
                                            // assigned before show(), so it is already set by the
                                            // time a button can be pressed; each "7" response
                                            // replaces it with a new dialog.
                                            dialog = new CancellDialog(NewOffUserActivity.this) {
                                                @Override
                                                public void Cancel() {
                                                    dialog.dismiss();
                                                }

                                                @Override
                                                public void Confirm() {
                                                    //注销
                                                    skipActivity(LogoutVerificationActivity.class);
                                                    dialog.dismiss();
                                                }
                                            };
                                            dialog.show();

                                        } else if (status.equals("0")) {
                                            //注销

                                            skipActivity(LogoutVerificationActivity.class);
                                        }
                                    } catch (JSONException e) {
                                        // Also reached when the body is not valid JSON at all.
                                        e.printStackTrace();
                                        new TipsDialog(NewOffUserActivity.this, "注销请求失败，请稍后重试").show();
                                    }

                                }
                            },
                                new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable)throws Exception {
                                        // Network and HTTP failures arrive here. Without an error
                                        // consumer, RxJava would raise
                                        // OnErrorNotImplementedException for them.
                                        System.out.print(throwable);
                                        new TipsDialog(NewOffUserActivity.this, "注销请求失败，请稍后重试").show();
                                    }
                                });
                break;

        }
    }
    /**
     * Created with no Looper argument, it uses the looper of the thread that builds the activity,
     * the main thread, so handleMessage may update views.
     */
    private Handler handler = new Handler() {

        @Override

        public void handleMessage(Message msg) {
            // msg.obj holds a boxed Integer of seconds left. While it is positive, the button
            // stays disabled and greyed and shows the count, and the next tick is scheduled one
            // second later with one less. For example, obj 2 shows "(2s)" and posts obj 1.
            if (msg.what == 1 && (int) msg.obj > 0) {
                confirmCancellation.setEnabled(false);
                confirmCancellation.setBackgroundResource(R.drawable.personalname_pop);
                confirmCancellation.setTextColor(getResources().getColor(R.color.ablacks));
                confirmCancellation.setText("直接注销" + "(" + msg.obj + "s)");
                Message message = new Message();

                message.what = 1;

                message.obj = (int) msg.obj - 1;

                handler.sendMessageDelayed(message, 1000);//发送消息

            } else if (msg.what == 1 && (int) msg.obj == 0) {
                confirmCancellation.setEnabled(true);
                confirmCancellation.setText("直接注销");
                confirmCancellation.setTextColor(getResources().getColor(R.color.black_text));
                confirmCancellation.setBackgroundResource(R.drawable.login_bg);
            }
        }

    };

    private void initview() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing all pending messages stops a countdown tick from touching views after the
        // activity is destroyed.
        if(handler!=null)
        handler.removeCallbacksAndMessages(null);
    }
}
