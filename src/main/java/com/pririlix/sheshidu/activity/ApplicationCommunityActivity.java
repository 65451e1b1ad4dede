/*
 * Community application form: the user enters a community name and an introduction, and the
 * confirm button posts them as JSON to the server. If either field is empty or only spaces, the
 * request is not sent and a toast is shown instead. The response status decides the outcome.
 * Status 0 swaps the form for a confirmation panel quoting the name and clears both fields. Status
 * 401 overwrites the saved token and restarts MainActivity in a fresh task. Any other status just
 * shows the server's message. The complete button swaps the panels back, and the title bar's right
 * text opens ApplicationRecordActivity.
 */
package com.pririlix.sheshidu.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.ApplyCircleBean;
import com.pririlix.sheshidu.bean.LogeErorBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * 申请社区
 */

public class ApplicationCommunityActivity extends BaseActivity {

    @BindView(R.id.base_backimg)
    ImageView baseBackimg;
    @BindView(R.id.base_back)
    FrameLayout baseBack;
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.base_right)
    TextView baseRight;
    @BindView(R.id.baseright_img)
    ImageView baserightImg;
    @BindView(R.id.baseright_layout)
    FrameLayout baserightLayout;
    @BindView(R.id.include_id)
    RelativeLayout includeId;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_suggest)
    EditText etSuggest;
    @BindView(R.id.tv_edit_remind)
    TextView tvEditRemind;
    @BindView(R.id.but_sure)
    Button butSure;
    @BindView(R.id.textAply)
    TextView textAply;
    @BindView(R.id.sl_applicationcommnity)
    ScrollView slApplicationcommnity;
    @BindView(R.id.but_complete)
    Button butComplete;
    @BindView(R.id.ll_applicationcommnity)
    LinearLayout llApplicationcommnity;

    @Override
    protected void initView() {
        // Must run before any field below is used, because the annotated views are null until
        // bound.
        ButterKnife.bind(this);
        baseTitle.setText("申请社区");
        baseRight.setText("申请记录");
        baseRight.setVisibility(View.VISIBLE);
        baseTitle.setTextSize(18);
        baseTitle.setTextColor(Color.parseColor("#000000"));
        baseRight.setTextSize(14);
        // Only registers the counter listener. The counter changes on the first edit after this,
        // so until then it keeps whatever text the layout gives it.
        suggestData();
    }

    private void suggestData() {
        etSuggest.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length over 200; for example, a 15-character introduction
                // displays 15/200. The listener only displays the count and does not cap the
                // length.
                tvEditRemind.setText(s.length() + "/200");

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @OnClick({R.id.base_back, R.id.base_right, R.id.but_sure, R.id.but_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.base_right:
                skipActivity(ApplicationRecordActivity.class);
                break;
            case R.id.but_sure:
                // Both fields are trimmed before the check and again when sent, so a field of only
                // spaces counts as empty and surrounding spaces never reach the server.
                if (etName.getText().toString().trim().isEmpty() || etSuggest.getText().toString().trim().isEmpty()) {
                    ToastUtil.showShort(ApplicationCommunityActivity.this, "社区名称或社区介绍为空!!!");
                    return;
                }
                httpApply(etName.getText().toString().trim(), etSuggest.getText().toString().trim());
                break;
            case R.id.but_complete:
                // Returns from the confirmation panel to the form, whose fields a successful
                // submit has already cleared.
                slApplicationcommnity.setVisibility(View.VISIBLE);
                llApplicationcommnity.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Wraps the two strings in a LogeErorBean only so Gson can serialise them, so the JSON keys
     * come from that bean's fields. The request runs on the io scheduler, and both callbacks run
     * on the main thread so they can update views.
     */
    private void httpApply(String title, String introduce) {
        LogeErorBean logeErorBean = new LogeErorBean();
        logeErorBean.setTitle(title);
        logeErorBean.setIntroduce(introduce);
        Gson gson = new Gson();
        String strEntity = gson.toJson(logeErorBean);

        RetrofitUtils.getIntance().create(ApiServer.class)
                .postApplyCircle(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        // The body is read into a string once, since a ResponseBody stream can
                        // only be consumed a single time.
                        String gsonwork = responseBody.string().toString();
                        // Only JsonSyntaxException is caught here: a malformed body is printed to
                        // the log, and the screen is left unchanged with no toast.
                        try {
                            ApplyCircleBean data = new Gson().fromJson(gsonwork, ApplyCircleBean.class);
                            if (data.getStatus() == 0) {
                                slApplicationcommnity.setVisibility(View.GONE);
                                llApplicationcommnity.setVisibility(View.VISIBLE);
                                // The name is read from etName before the field is cleared a few
                                // lines below, so these steps must stay in this order.
                                // Html.fromHtml renders the font tag, which shows the name in red
                                // inside the brackets.
                                String strCode = "您申请的社区" + "[ <bold><font color='red'>" + etName.getText().toString().trim() + "</font></bold> ]" + "已提交成功，预计将在3个工作日内通知您是否审核通过。";
                                    Spanned item = Html.fromHtml(strCode, Html.FROM_HTML_MODE_LEGACY);
                                    textAply.setText(item);
                                etName.setText("");
                                etSuggest.setText("");
                                ToastUtil.showShort(ApplicationCommunityActivity.this, "" + data.getMsg());
                            }else if (data.getStatus() == 401){
                                // Overwrites the saved token. NEW_TASK together with CLEAR_TASK
                                // removes this screen and every activity under it, so MainActivity
                                // becomes the only activity in the task.
                                SpUtils.putString(ApplicationCommunityActivity.this,"token","");
                                Intent intent = new Intent(ApplicationCommunityActivity.this, MainActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                ToastUtil.showShort(ApplicationCommunityActivity.this, "" + data.getMsg());
                            }else {
                                ToastUtil.showShort(ApplicationCommunityActivity.this, "" + data.getMsg());
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Reached when the request itself fails, for example no network or a
                        // non-2xx HTTP response. The form keeps its input so the user can retry.
                        System.out.print(throwable);
                        ToastUtil.showShort(ApplicationCommunityActivity.this, "申请失败，请检查网络后重试");
                    }
                });


    }

    @Override
    public int getLayout() {
        return R.layout.activity_application_community;
    }

    @Override
    protected void intData() {

    }
}
