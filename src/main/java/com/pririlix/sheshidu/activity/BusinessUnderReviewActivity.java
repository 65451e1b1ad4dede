/*
 * Shows that a merchant qualification application is under review and fetches its details when the
 * view is set up. initView starts ApiServer.businessisApply(0). A status of "0" with non-null data
 * fills businessId, registerName, phoneNumber, businessAddress and createTime, and a msg other
 * than "null" is shown in the ll_mg block. but_look registers this screen with
 * MyApp.addDestoryActivityesrz, then passes those five values as extras to
 * BusinessDetailsActivity. Back, by key or by title button, passes four screen tags to
 * MyApp.destoryActivityesrz and finishes.
 */
package com.pririlix.sheshidu.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.api.MyApp;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商家资质申请-审核中
 **/
public class BusinessUnderReviewActivity extends BaseActivity {


    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.ll_mg)
    LinearLayout llMg;
    /**
     * Stays null until a successful reply with data arrives; but_look tests it before opening the
     * details screen.
     */
    private String businessId;
    private String registerName;
    private String phoneNumber;
    private String businessAddress;
    private String createTime;
    /**
     * Holds the status request so onDestroy can dispose it, and its reply then no longer reaches
     * this activity's views.
     */
    private Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Null if initView never started the request.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_business_under_review;
    }

    @Override
    protected void intData() {

    }

    @Override
    protected void initView() {
        httpgetbusinessisApply();
        baseTitle.setTextSize(18);
        baseTitle.setText("资质审核中");
        baseTitle.setTextColor(Color.parseColor("#000000"));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key after passing the tagged screens on; other keys go to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            MyApp.destoryActivityesrz("IdentityTypeActivity");
            MyApp.destoryActivityesrz("SubmitQualificationActivity");
            MyApp.destoryActivityesrz("SubmitQualificationNextActivity");
            MyApp.destoryActivityesrz("PerfectTheShopActivity");
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.base_back, R.id.but_look})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                MyApp.destoryActivityesrz("IdentityTypeActivity");
                MyApp.destoryActivityesrz("SubmitQualificationActivity");
                MyApp.destoryActivityesrz("SubmitQualificationNextActivity");
                MyApp.destoryActivityesrz("PerfectTheShopActivity");
                finish();
                break;
            case R.id.but_look:
                // Until the status reply sets businessId, a tap on this button does nothing.
                if (businessId != null){
                    Intent inteny = new Intent(BusinessUnderReviewActivity.this, BusinessDetailsActivity.class);
                    inteny.putExtra("businessId",businessId);
                    inteny.putExtra("registerName",registerName);
                    inteny.putExtra("phoneNumber",phoneNumber);
                    inteny.putExtra("businessAddress",businessAddress);
                    inteny.putExtra("createTime",createTime);
                    // Registers this activity under the tag that BusinessDetailsActivity later
                    // passes to MyApp.destoryActivityesrz, so leaving the details screen can also
                    // close this one.
                    MyApp.addDestoryActivityesrz(this, "BusinessUnderReviewActivity");
                    startActivity(inteny);
                }
                break;
        }
    }

    //查询商家状态
    private void httpgetbusinessisApply() {
        // The request runs on the io scheduler and its reply is handled on the main thread, where
        // the views are updated.
        disposable = RetrofitUtils.getIntance().create(ApiServer.class).businessisApply(0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        try {
                            JSONObject jsonObject = new JSONObject(responseBody.string().toString());
                            String msg = jsonObject.getString("msg");
                            String status = jsonObject.getString("status");
                            if (status.equals("0")) {
                                // org.json's getString turns a JSON null into the text "null", so
                                // this comparison detects empty data; in that case no field is set
                                // and but_look stays inactive.
                                if (!jsonObject.getString("data").equals("null")) {
                                    // The data text is parsed again for each key. A missing key
                                    // throws JSONException, and fields read before it keep their
                                    // new values.
                                    businessId = new JSONObject(jsonObject.getString("data")).getString("businessId");
                                    registerName = new JSONObject(jsonObject.getString("data")).getString("registerName");
                                    phoneNumber = new JSONObject(jsonObject.getString("data")).getString("phoneNumber");
                                    businessAddress = new JSONObject(jsonObject.getString("data")).getString("businessAddress");
                                    createTime = new JSONObject(jsonObject.getString("data")).getString("createTime");
                                    // msg is compared with "null" the same way, so the message
                                    // block becomes visible only for real message text.
                                    if (!msg.equals("null")) {
                                        tvMsg.setText(msg);
                                        llMg.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else {
                                // A status other than "0" only toasts msg; the fields keep their
                                // previous values.
                                ToastUtil.showShort(BusinessUnderReviewActivity.this, msg);
                            }
                        } catch (JsonSyntaxException | JSONException e) {
                            // Both Gson's and org.json's parse exceptions are caught, so bad JSON
                            // toasts its own message and never reaches the network-failure
                            // handler.
                            ToastUtil.showShort(BusinessUnderReviewActivity.this, "" + e.getMessage());
                            e.printStackTrace();
                        }
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Transport failures show the fixed "网络请求失败" (network request failed)
                        // text.
                        System.out.print(throwable);
                        ToastUtil.showShort(BusinessUnderReviewActivity.this, "网络请求失败");
                    }
                });
    }


}
