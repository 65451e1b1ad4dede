/*
 * Shows why a business qualification application failed and lets the user resubmit it. initView
 * requests the application record and keeps the raw response body. The remarks text and its
 * divider are shown only when the server returns remarks. The resubmit button passes that raw body
 * on to SubmitQualificationActivity, so the next screen works from the same server response.
 */
package com.pririlix.sheshidu.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.DontDobleClickUtils;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.api.MyApp;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class BusinessAuditFailedActivity extends BaseActivity {

    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.tv_ramarks)
    TextView tvRamarks;
    @BindView(R.id.ramarks_line)
    View ramarksLine;
    /**
     * Raw JSON body of the last application request. It is null until a response arrives and is
     * passed on unparsed with the resubmit intent.
     */
    private String responsedata;

    @Override
    public int getLayout() {
        return R.layout.activity_business_audit_failed;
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
    protected void initView() {
        // The request is only started here. Its result arrives later on the main thread, after the
        // title below has been set.
        httpgetbusinessisApply();
        baseTitle.setTextSize(18f);
        baseTitle.setText("资质审核失败");
        baseTitle.setTextColor(Color.parseColor("#000000"));
    }

    @OnClick({R.id.base_back, R.id.but_update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.but_update:
                // The resubmit flow starts only when isFastClick returns true.
                if (DontDobleClickUtils.isFastClick()) {
                    Intent intent = new Intent(BusinessAuditFailedActivity.this, SubmitQualificationActivity.class);
                    intent.putExtra("responsedata",responsedata);
                    // Registers this activity with MyApp under its class name before the next
                    // screen starts.
                    MyApp.addDestoryActivityesrz(BusinessAuditFailedActivity.this, "BusinessAuditFailedActivity");
                    startActivity(intent);
                }
                break;
        }
    }

    private void httpgetbusinessisApply() {
        RetrofitUtils.getIntance().create(ApiServer.class)
                .businessisApply(2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        try {
                            // The body is stored before parsing, so resubmit still forwards it
                            // even if the parsing below fails.
                            responsedata = responseBody.string();
                            JSONObject o = new JSONObject(responsedata);
                            String msg = o.getString("msg");
                            String status = o.getString("status");
                            if (status.equals("0")) {
                                // data is read with getString, so a missing key throws
                                // JSONException. The catch below reports it with a toast.
                                if (!TextUtils.isEmpty(o.getString("data"))) {
                                    JSONObject data = new JSONObject(o.getString("data"));
                                    String remarks = data.getString("remarks");
                                    String irregularity = new JSONObject(o.getString("data")).getString("irregularity");
                                    // org.json's getString returns the text null for a JSON null
                                    // value. For example, data {remarks: null} hides the remarks
                                    // line and text instead of showing the word null.
                                    if (!remarks.equals("null")) {
                                        ramarksLine.setVisibility(View.VISIBLE);
                                        tvRamarks.setVisibility(View.VISIBLE);
                                        tvRamarks.setText(remarks);
                                    } else {
                                        ramarksLine.setVisibility(View.GONE);
                                        tvRamarks.setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                // A non-zero status shows the server's msg and leaves the remarks
                                // views as they were.
                                ToastUtil.showShort(BusinessAuditFailedActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            ToastUtil.showShort(BusinessAuditFailedActivity.this, "" + e.getMessage());
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Every error is printed, but only timeouts and refused connections also
                        // show a toast, and any other error gives no toast.
                        System.out.print(throwable);
                        if (throwable instanceof SocketTimeoutException) {
                            ToastUtil.showShort(BusinessAuditFailedActivity.this, "网络连接超时");
                        } else if (throwable instanceof ConnectException) {
                            ToastUtil.showShort(BusinessAuditFailedActivity.this, "服务器无响应");
                        }
                    }
                });
    }
}
