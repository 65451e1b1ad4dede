/*
 * Shows a merchant's income screen. On every resume it loads the settled income, balance and
 * verification state for the business id stored through SpUtils. It writes the amounts truncated
 * to two decimals and restyles the verification label. The isAauthentication flag set from that
 * response decides where clicks go. When the merchant is unverified, the withdraw and verification
 * buttons call a second request, which either opens the identity page or shows the server's
 * message; a verified merchant goes straight to withdrawal. Both requests run on an IO thread and
 * deliver their results on the main thread.
 */
package com.pririlix.sheshidu.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.DontDobleClickUtils;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.api.ApiServer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class MerchantIncomeActivity extends BaseActivity {
    @BindView(R.id.business_username)
    TextView businessUsername;
    @BindView(R.id.TvZd)
    LinearLayout TvZd;
    @BindView(R.id.TvSumMoney)
    TextView TvSumMoney;
    @BindView(R.id.TvTx)
    LinearLayout TvTx;
    @BindView(R.id.TvYeMoney)
    TextView TvYeMoney;
    @BindView(R.id.TvbillManager)
    TextView TvbillManager;
    /**
     * Display name taken from the starting Intent. When the extra is absent it stays null and the
     * label is left unchanged.
     */
    private String businessName;
    /**
     * True when the last income response reported the merchant as unverified. It stays false until
     * that response arrives, so an early tap on withdraw opens the withdrawal page directly.
     */
    private boolean isAauthentication;


    @Override
    public int getLayout() {
        return R.layout.activity_merchant_income;
    }

    @Override
    protected void initView() {
        businessName = getIntent().getStringExtra("businessName");
        if (businessName != null) {
            businessUsername.setText(businessName);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field and wires onViewClicked to the listed ids; those fields are
        // null until this call.
        ButterKnife.bind(this);
    }

    @Override
    protected void intData() {
    }

    /**
     * Verification label. The income callback switches its text, colour and background between the
     * verified and unverified styles.
     */
    @BindView(R.id.TvrzType)
    TextView TvrzType;

    @OnClick({R.id.TvTx, R.id.TvZd, R.id.TvbillManager, R.id.TvrzType, R.id.business_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.TvTx:
                // The tap is handled only when DontDobleClickUtils.isFastClick() returns true;
                // otherwise it is ignored.
                if (DontDobleClickUtils.isFastClick()) {
                    // Unverified merchants go through the daily verification check instead of the
                    // withdrawal page.
                    if (isAauthentication) {
                        httpgetTodayIsAuthentication();
                    } else {
                        skipActivity(WithdrawalActivity.class);
                    }
                }
                break;
            case R.id.TvZd:
                skipActivity(BillDetailsActivity.class);
                break;
            case R.id.TvbillManager:
                Intent intent = new Intent(MerchantIncomeActivity.this, AccountManagerActivity.class);
                // The flag is sent as the string "true" or "false", so the receiving page must
                // read a string extra, not a boolean.
                intent.putExtra("isAauthentication", String.valueOf(isAauthentication));
                startActivity(intent);
                break;
            case R.id.TvrzType:
                // The label reacts only while the merchant is unverified; for a verified merchant,
                // tapping it does nothing.
                if (DontDobleClickUtils.isFastClick() && isAauthentication) {
                    httpgetTodayIsAuthentication();
                }
                break;
            case R.id.business_back:
                finish();
                break;
            default:
                break;
        }
    }


    /**
     * 查询今日认证状态，可认证时进入身份信息页
     */
    private void httpgetTodayIsAuthentication() {

        RetrofitUtils.getIntance().create(ApiServer.class)
                .getTodayIsAuthentication()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody body) throws Exception {
                        try {
                            // A response body can be read only once, so it is turned into a
                            // JSONObject straight away.
                            JSONObject jsonObject = new JSONObject(body.string().toString());
                            String msg = jsonObject.getString("msg");
                            String status = jsonObject.getString("status");
                            // Status "0" means the call succeeded. In that case, data "0" only
                            // shows the server's msg, and any other data value opens
                            // IdentityMessageActivity.
                            if (status.equals("0")) {
                                String data = jsonObject.getString("data");
                                if (data.equals("0")) {
                                    ToastUtil.showShort(MerchantIncomeActivity.this, "" + msg);
                                } else {
                                    skipActivity(IdentityMessageActivity.class);
                                }
                            } else {
                                // A non-zero status shows the server's msg as it is.
                                ToastUtil.showShort(MerchantIncomeActivity.this, msg);
                            }
                        } catch (JsonSyntaxException e) {
                            ToastUtil.showShort(MerchantIncomeActivity.this, "" + e.getMessage());
                            e.printStackTrace();
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Network and other failures print the error and show a fixed failure
                        // toast.
                        System.out.print(e);
                        ToastUtil.showShort(MerchantIncomeActivity.this, "网络请求失败");

                    }
                });
    }

    /**
     * 获取收入信息收益详情
     */
    private void httgetBusinessIncomeDetail(long businessId) {
        RetrofitUtils.getIntance().create(ApiServer.class)
                .getBusinessIncomeDetail(businessId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody body) throws Exception {
                        try {
                            JSONObject jsonObject = new JSONObject(body.string());
                            String status = jsonObject.getString("status");
                            String msg = jsonObject.getString("msg");
                            if (status.equals("0")) {
                                // The data field holds a nested JSON object, so it is read as a
                                // string and parsed a second time.
                                JSONObject jsonObject1 = new JSONObject(jsonObject.getString("data"));
                                // Both amounts go through truncateToTwoDecimals, so a settleIncome
                                // of "12.349" shows as 12.34, not 12.35.
                                TvSumMoney.setText(truncateToTwoDecimals(jsonObject1.getString("settleIncome")));
                                TvYeMoney.setText(truncateToTwoDecimals(jsonObject1.getString("balance")));
                                // "1" means verified, which sets the flag false and uses the
                                // dark-text style. Any other value sets the flag true and uses
                                // white text.
                                if (jsonObject1.getString("isAuthentication").equals("1")) {
                                    isAauthentication = false;
                                    TvrzType.setBackground(getResources().getDrawable(R.mipmap.profit_background));
                                    TvrzType.setTextColor(Color.parseColor("#FF000000"));
                                    TvrzType.setText("已认证");

                                } else {
                                    isAauthentication = true;
                                    TvrzType.setBackground(getResources().getDrawable(R.mipmap.profit_backgrounds));
                                    TvrzType.setTextColor(Color.parseColor("#FFFFFFFF"));
                                    TvrzType.setText("去认证");
                                }
                            } else {
                                // On a non-zero status only a toast appears, and the amounts and
                                // label keep their previous values.
                                ToastUtil.showShort(mContext, msg);
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Failures here are only printed, so the screen keeps whatever it showed
                        // before.
                        System.out.print(e);

                    }
                });
    }

    //保留两位小数（截断），不满两位显示两位
    private static String truncateToTwoDecimals(String strValue) {
        // ROUND_DOWN cuts toward zero, so "-1.239" becomes -1.23 and "5" becomes 5.00. A string
        // that is not a decimal number makes the BigDecimal constructor throw
        // NumberFormatException.
        BigDecimal b = new BigDecimal(strValue).setScale(2, BigDecimal.ROUND_DOWN);
        // The scale is already 2, so the optional third digit of "0.00#" never appears and the
        // output always has exactly two decimals; for example, 5.00 prints as "5.00".
        DecimalFormat df = new DecimalFormat("0.00#");
        return df.format(b);
    }

    @Override
    protected void onResume() {
        // Runs each time the screen returns to the foreground, so the totals and verification
        // state are fetched again after coming back from withdrawal or verification.
        super.onResume();
        // The stored "newbusinessId" must be a decimal long, or Long.valueOf throws
        // NumberFormatException.
        httgetBusinessIncomeDetail(Long.valueOf(SpUtils.getString(this, "newbusinessId")));
    }
}
