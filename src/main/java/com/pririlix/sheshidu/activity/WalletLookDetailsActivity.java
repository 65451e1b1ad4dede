/*
 * Shows the details of one withdrawal record: its status icon and text, amounts, masked payout
 * account, order number and time. initView reads the "ItemId" intent extra. The value "0" means
 * every field arrives as an intent extra and is shown as passed. Any other value is parsed as a
 * record id and loaded through walletgetDetail, with the amounts cut to two decimals and given a ￥
 * prefix. detailDisposable links that request to onDestroy, and both back controls finish the
 * page.
 */
package com.pririlix.sheshidu.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.PhoneVerificationUtils;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.api.ApiServer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 提现信息详情页
 */
public class WalletLookDetailsActivity extends BaseActivity {

    /**
     * These views stay null until ButterKnife.bind in onCreate runs the generated binding, so
     * nothing may touch them before then.
     */
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.Img_type)
    ImageView ImgType;
    @BindView(R.id.Tv_type)
    TextView TvType;
    @BindView(R.id.Tv_Wallet_Time)
    TextView TvWalletTime;
    @BindView(R.id.Tv_Wallet_Zh)
    TextView TvWalletZh;
    @BindView(R.id.Tv_Wallet_TotleMoney)
    TextView TvWalletTotleMoney;
    @BindView(R.id.Tv_Wallet_Sxf)
    TextView TvWalletSxf;
    @BindView(R.id.Tv_Wallet_Sjdz)
    TextView TvWalletSjdz;
    @BindView(R.id.Tv_Wallet_OrderId)
    TextView TvWalletOrderId;
    @BindView(R.id.Tv_errorAndtime)
    TextView TvErrorAndtime;
    @BindView(R.id.Tv_Wallet_ErroeAndTime)
    TextView TvWalletErroeAndTime;
    @BindView(R.id.RlWallet_OrderId)
    RelativeLayout RlWalletOrderId;

    /**
     * Set only when a record is fetched by id; kept so that onDestroy can cancel a request still
     * in flight and its callback never writes to views of a destroyed page.
     */
    private Disposable detailDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding looks views up in the window's decor view, so the layout must already be set
        // when this runs; a missing view id makes the bind throw.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // The null check covers the "0" path, where no request is made and the field is never
        // assigned.
        if (detailDisposable != null) {
            detailDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_walletrawal_look_details;
    }

    @Override
    protected void initView() {
        // A missing extra makes the equals call below throw; a value other than "0" must parse as
        // a long in httpWalletgetDetail.
        String ItemId = getIntent().getStringExtra("ItemId");
        baseTitle.setTextSize(18);
        baseTitle.setText("提现详情");
        baseTitle.setTextColor(Color.parseColor("#000000"));
        if (ItemId.equals("0")) {
            // Status "1" is success, "2" is failure and "0" is pending; any other value leaves the
            // icon and status texts at their layout defaults, and only the pending case hides the
            // order-number row.
            if (getIntent().getStringExtra("transStatus").equals("1")) {
                RlWalletOrderId.setVisibility(View.VISIBLE);
                ImgType.setImageDrawable(getDrawable(R.mipmap.authenticatio_true));
                TvType.setText("提现成功");
                TvErrorAndtime.setText("到账时间");
                TvWalletErroeAndTime.setText("3个工作日内");
            } else if (getIntent().getStringExtra("transStatus").equals("2")) {
                RlWalletOrderId.setVisibility(View.VISIBLE);
                ImgType.setImageDrawable(getDrawable(R.mipmap.authenticatio_false));
                TvType.setText("提现失败");
                TvErrorAndtime.setText("失败原因");
                TvWalletErroeAndTime.setText("提现异常，请联系客服处理");
            } else if (getIntent().getStringExtra("transStatus").equals("0")) {
                RlWalletOrderId.setVisibility(View.GONE);
                ImgType.setImageDrawable(getDrawable(R.mipmap.timecircle));
                TvType.setText("提现中");
                TvErrorAndtime.setText("到账时间");
                TvWalletErroeAndTime.setText("3个工作日内");
            }

            // Unlike the fetched path, these extras go into the views verbatim, with no ￥ prefix,
            // no truncation and no "--" placeholder for an empty order number.
            TvWalletOrderId.setText(getIntent().getStringExtra("outBizNo"));
            TvWalletSjdz.setText(getIntent().getStringExtra("transAmount"));
            TvWalletSxf.setText(getIntent().getStringExtra("serviceAmount"));
            TvWalletTotleMoney.setText(getIntent().getStringExtra("amount"));
            // payType "1" wraps the masked account as 支付宝(...), "2" as 微信(...), and any other type
            // shows the masked account alone.
            if (getIntent().getStringExtra("payType").equals("1")) {
                TvWalletZh.setText("支付宝(" + PhoneVerificationUtils.XingPhone(getIntent().getStringExtra("account")) + ")");
            } else if (getIntent().getStringExtra("payType").equals("2")) {
                TvWalletZh.setText("微信(" + PhoneVerificationUtils.XingPhone(getIntent().getStringExtra("account")) + ")");
            } else {
                TvWalletZh.setText(PhoneVerificationUtils.XingPhone(getIntent().getStringExtra("account")));
            }
            TvWalletTime.setText(getIntent().getStringExtra("createTime"));
        } else {
            // A non-numeric id throws NumberFormatException here, before any request is made.
            httpWalletgetDetail(Long.valueOf(ItemId));
        }
    }

    @Override
    protected void intData() {

    }

    //获取提现详情
    private void httpWalletgetDetail(Long ivoice_id) {
        // The request runs on the io scheduler and its result is delivered on the main thread,
        // which the view updates in the callbacks require.
        detailDisposable = RetrofitUtils.getIntance().create(ApiServer.class)
                .walletgetDetail(ivoice_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        try {
                            // Any failure in parsing or reading fields lands in the catch below,
                            // so the views set before the failing step keep their new values and
                            // the rest keep their defaults.
                            JSONObject object = new JSONObject(responseBody.string());
                            String status = object.getString("status");
                            object.getString("msg");
                            // Only status "0" fills the page; any other status is ignored
                            // silently, without the toast that network errors get.
                            if (status.equals("0")) {
                                // The data field is read as a string and parsed again as its own
                                // JSON object.
                                String data = object.getString("data");
                                JSONObject jsonObject = new JSONObject(data);
                                if (jsonObject.getString("transStatus").equals("1")) {
                                    RlWalletOrderId.setVisibility(View.VISIBLE);
                                    ImgType.setImageDrawable(getDrawable(R.mipmap.authenticatio_true));
                                    TvType.setText("提现成功");
                                    TvErrorAndtime.setText("到账时间");
                                    TvWalletErroeAndTime.setText("3个工作日内");
                                } else if (jsonObject.getString("transStatus").equals("2")) {
                                    RlWalletOrderId.setVisibility(View.VISIBLE);
                                    ImgType.setImageDrawable(getDrawable(R.mipmap.authenticatio_false));
                                    TvType.setText("提现失败");
                                    TvErrorAndtime.setText("失败原因");
                                    Log.e("remarkremark", jsonObject.getString("remark") + "123");
                                    // org.json returns a JSON null as the string "null", so both
                                    // that and an empty remark fall back to the generic
                                    // contact-support message.
                                    if (jsonObject.getString("remark").equals("null") || jsonObject.getString("remark").equals("")) {
                                        TvWalletErroeAndTime.setText("提现异常，请联系客服处理");
                                    } else {
                                        TvWalletErroeAndTime.setText("" + jsonObject.getString("remark"));
                                    }

                                } else if (jsonObject.getString("transStatus").equals("0")) {
                                    RlWalletOrderId.setVisibility(View.GONE);
                                    ImgType.setImageDrawable(getDrawable(R.mipmap.timecircle));
                                    TvType.setText("提现中");
                                    TvErrorAndtime.setText("到账时间");
                                    TvWalletErroeAndTime.setText("3个工作日内");
                                }
                               // An empty or null order number is shown as "--" rather than left
                               // blank.
                               if (jsonObject.getString("outBizNo").equals("")||jsonObject.getString("outBizNo").equals("null")){
                                   TvWalletOrderId.setText("--");
                               }else {
                                   TvWalletOrderId.setText(jsonObject.getString("outBizNo"));
                               }

                                // Each amount is cut, not rounded, to two places: "12.345" becomes
                                // "￥12.34" and "5" becomes "￥5.00"; a non-numeric amount throws
                                // and stops the remaining fields from being filled.
                                TvWalletSjdz.setText("￥" + truncateToTwoDecimals(jsonObject.getString("transAmount")));
                                TvWalletSxf.setText("￥" + truncateToTwoDecimals(jsonObject.getString("serviceAmount")));
                                TvWalletTotleMoney.setText("￥" + truncateToTwoDecimals(jsonObject.getString("amount")));
                                if (jsonObject.getString("payType").equals("1")) {
                                    TvWalletZh.setText("支付宝(" + PhoneVerificationUtils.XingPhone(jsonObject.getString("account")) + ")");
                                } else if (jsonObject.getString("payType").equals("2")) {
                                    TvWalletZh.setText("微信(" + PhoneVerificationUtils.XingPhone(jsonObject.getString("account")) + ")");
                                } else {
                                    TvWalletZh.setText(PhoneVerificationUtils.XingPhone(jsonObject.getString("account")));
                                }
                                TvWalletTime.setText(jsonObject.getString("createTime"));

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Only failures from the request itself reach this consumer; parse errors are
                    // already caught inside the success consumer.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network errors are printed and reported to the user; the page keeps its layout defaults.
                        System.out.print(throwable);
                        Toast.makeText(WalletLookDetailsActivity.this, "获取提现详情失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Both the title-bar back view and the page's own back view close the page.
     */
    @OnClick({R.id.base_back, R.id.Tv_Wallet_black})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back:
            case R.id.Tv_Wallet_black:
                finish();
                break;
        }
    }

    // 保留两位小数的方法
    private static String truncateToTwoDecimals(String value) {
        // A null or non-numeric string throws here; callers rely on their surrounding catch.
        BigDecimal bd1 = new BigDecimal(value);
        //保留两位小数，多余位数舍去
        BigDecimal bd2 = bd1.setScale(2, BigDecimal.ROUND_DOWN);
        // With scale fixed at 2, the optional third digit never appears, so the output always has
        // exactly two decimals; negatives round toward zero, so -1.239 gives "-1.23".
        DecimalFormat df = new DecimalFormat("0.00#");
        return df.format(bd2);

    }
}
