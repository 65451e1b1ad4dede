/*
 * Shows a merchant qualification application read back from Intent extras and lets the user
 * withdraw it. initView copies the businessId, registerName, phoneNumber, businessAddress and
 * createTime extras into fields and text views. The revoke button opens a RevokeDialog whose
 * Confirm sends businessId to ApiServer.businessdelete. The title-bar back button, the back key
 * and a reply status of "0" each pass a set of screen tags to MyApp.destoryActivityesrz and then
 * finish this screen. One of those tags, "BusinessUnderReviewActivity", is the tag
 * BusinessUnderReviewActivity registers itself under before it opens this screen.
 */
package com.pririlix.sheshidu.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.Dialog.RevokeDialog;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.DontDobleClickUtils;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.api.MyApp;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 商家资质申请-详情-信息回显
 * **/
public class BusinessDetailsActivity extends BaseActivity {


    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.tv_business_name)
    TextView businessName;
    @BindView(R.id.tvbusiness_phone)
    TextView businessPhone;
    @BindView(R.id.business_ifyes)
    TextView businessIfyes;
    @BindView(R.id.tvbusiness_adress)
    TextView businessAdress;
    /**
     * Built anew on each accepted revoke tap; its Confirm reads businessId only when the user
     * presses it.
     */
    private RevokeDialog revokeDialog;
    private String phoneNumber;
    private String registerName;
    private String businessAddress;
    private String createTime;
    /**
     * Kept as the extra's string and parsed to a long only on confirmation; it stays null if the
     * extra was absent.
     */
    private String businessId;
    @BindView(R.id.tv_time)
    TextView tvTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public int getLayout() {
        return R.layout.activity_business_details;
    }

    @Override
    protected void intData() {

    }

    @Override
    protected void initView() {
        // Any exception while reading extras or setting text is printed and swallowed, so the
        // screen still opens with whatever was set before the failure.
        try {
            baseTitle.setTextSize(18);
            baseTitle.setText("我的申请");
            baseTitle.setTextColor(Color.parseColor("#000000"));
            businessId = getIntent().getStringExtra("businessId");
            registerName = getIntent().getStringExtra("registerName");
            phoneNumber = getIntent().getStringExtra("phoneNumber");
            businessAddress = getIntent().getStringExtra("businessAddress");
            createTime = getIntent().getStringExtra("createTime");
            // A missing extra gives null, which TextView shows as empty text.
            tvTime.setText(createTime);
            businessName.setText(registerName);
            businessPhone.setText(phoneNumber);
            businessAdress.setText(businessAddress);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key so the default back handling does not also run;
        // other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            MyApp.destoryActivityesrz("IdentityTypeActivity");
            MyApp.destoryActivityesrz("SubmitQualificationActivity");
            MyApp.destoryActivityesrz("SubmitQualificationNextActivity");
            MyApp.destoryActivityesrz("BusinessUnderReviewActivity");
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.base_back, R.id.but_revoke})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                MyApp.destoryActivityesrz("IdentityTypeActivity");
                MyApp.destoryActivityesrz("SubmitQualificationActivity");
                MyApp.destoryActivityesrz("SubmitQualificationNextActivity");
                MyApp.destoryActivityesrz("BusinessUnderReviewActivity");
                MyApp.destoryActivityesrz("BusinessAuditFailedActivity");
                finish();
                break;
            case R.id.but_revoke:
                //撤销按钮
                if (DontDobleClickUtils.isFastClick()) {
                    // The dialog is built and shown only when DontDobleClickUtils.isFastClick
                    // returns true; otherwise the tap is ignored.
                    revokeDialog = new RevokeDialog(BusinessDetailsActivity.this) {
                        @Override
                        protected void Confirm() {
                            // With no businessId, confirming does nothing; otherwise the id must
                            // be a decimal long string, because Long.parseLong throws on anything
                            // else.
                            if (businessId != null) {
                                httpgetbusinessId(Long.parseLong(businessId));
                            }
                        }
                    };
                    revokeDialog.show();
                }
                break;
        }
    }

    //撤回删除
    private void httpgetbusinessId(long businessId) {
        // The delete request runs on the io scheduler, and its reply is handled on the main
        // thread, where the toasts and finish must run.
        RetrofitUtils.getIntance().create(ApiServer.class).businessdelete(businessId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        // Only Gson's JsonSyntaxException is caught here; a JSONException from
                        // org.json leaves accept, and RxJava hands it to the error consumer below.
                        try {
                            // string() reads the whole body once; a reply without a "msg" or
                            // "status" key makes getString throw JSONException.
                            JSONObject jsonObject = new JSONObject(responseBody.string().toString());
                            String msg = jsonObject.getString("msg");
                            String status = jsonObject.getString("status");
                            // Only "0" counts as success: its msg is toasted, the tagged screens
                            // are passed to MyApp.destoryActivityesrz and this screen closes; any
                            // other status only toasts msg and keeps the screen open.
                            if (status.equals("0")) {
                                ToastUtil.showShort(BusinessDetailsActivity.this, msg);
                                MyApp.destoryActivityesrz("IdentityTypeActivity");
                                MyApp.destoryActivityesrz("SubmitQualificationActivity");
                                MyApp.destoryActivityesrz("SubmitQualificationNextActivity");
                                MyApp.destoryActivityesrz("BusinessUnderReviewActivity");
                                MyApp.destoryActivityesrz("BusinessAuditFailedActivity");
                                finish();
                            } else {
                                ToastUtil.showShort(BusinessDetailsActivity.this, msg);
                            }
                        } catch (JsonSyntaxException e) {
                            ToastUtil.showShort(BusinessDetailsActivity.this, "" + e.getMessage());
                            e.printStackTrace();
                        }
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Reached on transport errors and on exceptions thrown from the success
                        // consumer; in both cases the user sees the fixed "网络请求失败" (network
                        // request failed) text.
                        System.out.print(throwable);
                        ToastUtil.showShort(BusinessDetailsActivity.this, "网络请求失败");
                    }
                });
    }
}
