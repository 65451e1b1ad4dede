/*
 * Account management screen that shows the masked phone number, the payout account binding state
 * and the identity verification state. The verification state comes from the isAauthentication
 * intent extra read in initView. Each onResume reloads the withdraw info for the business id
 * stored under newbusinessId, which fills the phone field and the account row. That phone is
 * passed on when the user opens BindingAlipayActivity. Tapping the verification row while
 * unverified asks the server about today's verification and opens IdentityMessageActivity unless
 * the reply's data is "0".
 */
package com.pririlix.sheshidu.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.DontDobleClickUtils;
import com.pririlix.sheshidu.Utils.PhoneVerificationUtils;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.BuinessPhoneAndAlipayAccountBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class AccountManagerActivity extends BaseActivity {


    @BindView(R.id.base_title)
    TextView baseTitle;

    @BindView(R.id.tvSkzh)
    TextView tvSkzh;

    @BindView(R.id.TvPhone)
    TextView TvPhone;

    @BindView(R.id.TvRz)
    TextView TvRz;

    private String isAauthentication;//true 没有 false有
    /**
     * Filled by the withdraw-info response in onResume and null until that request succeeds, so a
     * tap on tvSkzh before then sends a null phone extra.
     */
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_account_manager;
    }

    @Override
    protected void intData() {

    }

    @Override
    protected void initView() {
        baseTitle.setTextSize(18);
        baseTitle.setText("账户管理");
        baseTitle.setTextColor(Color.parseColor("#000000"));

        isAauthentication = getIntent().getStringExtra("isAauthentication");
        // getStringExtra returns null when the extra is absent, and equals on null throws, so
        // every caller that starts this screen must supply the extra.
        if (isAauthentication.equals("true")) {
            TvRz.setText("去认证");
        } else {
            TvRz.setTextColor(getResources().getColor(R.color.blacks));
            TvRz.setText("已认证");
        }
    }

    @OnClick({R.id.base_back, R.id.tvSkzh, R.id.TvRz})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.tvSkzh:
                // The branch runs only when DontDobleClickUtils.isFastClick returns true.
                if (DontDobleClickUtils.isFastClick()) {
                    Intent intent = new Intent(AccountManagerActivity.this, BindingAlipayActivity.class);
                    intent.putExtra("phone", phone);
                    intent.putExtra("jumpType", "2");
                    startActivity(intent);
                }

                break;
            case R.id.TvRz:
                if (DontDobleClickUtils.isFastClick()) {
                    // When the user is already verified, a tap on this row does nothing.
                    if (isAauthentication.equals("true")) {
                        httpgetTodayIsAuthentication();
                    }

                }
                break;
        }
    }

    /**
     * 获取认证信息
     */
    private void httpgetTodayIsAuthentication() {
        // The request runs on the io scheduler and its result arrives on the main thread, so both
        // consumers may update views and start activities.
        Observable<ResponseBody> todayIsAuthentication = RetrofitUtils.
                getIntance().
                create(ApiServer.class).
                getTodayIsAuthentication();
        todayIsAuthentication.subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody jsonObject) throws Exception {
                        try {
                            // string() consumes the response body, so it can be read only once.
                            // getString throws JSONException if msg, status or data is missing.
                            // That is not a JsonSyntaxException, so the catch below does not
                            // handle it, and in RxJava 2 it reaches the error consumer, which
                            // shows the network-failure toast.
                            JSONObject jsonObject1 = new JSONObject(jsonObject.string().toString());
                            String msg = jsonObject1.getString("msg");

                            String status = jsonObject1.getString("status");
                            // A status of "0" marks success; any other status only shows the
                            // server's msg.
                            if (status.equals("0")) {
                                String data = jsonObject1.getString("data");

                                // When data is "0" only the server message is shown; any other
                                // value opens IdentityMessageActivity.
                                if (data.equals("0")) {

                                    ToastUtil.showShort(AccountManagerActivity.this, "" + msg);
                                } else {
                                    skipActivity(IdentityMessageActivity.class);
                                }
                            } else {
                                ToastUtil.showShort(AccountManagerActivity.this, msg);

                            }

                        } catch (JsonSyntaxException e) {
                            ToastUtil.showShort(AccountManagerActivity.this, ""+e.getMessage());

                            e.printStackTrace();
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        System.out.print(throwable);
                        ToastUtil.showShort(AccountManagerActivity.this, "网络请求失败");
                    }
                });

    }

    /**
     * 获取用户信息
     */
    private void httgetBusinessWithdrawInfo(long businessId) {

        // Gson maps the body onto BuinessPhoneAndAlipayAccountBean. A malformed body throws
        // JsonSyntaxException, which is only logged, so the rows keep their previous text.
        Observable<ResponseBody> observable = RetrofitUtils.getIntance().
                create(ApiServer.class).
                getBusinessWithdrawInfo(businessId);
        observable.subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        try {
                            BuinessPhoneAndAlipayAccountBean mBuinessPhoneAndAlipayAccount = new Gson().fromJson(responseBody.string(), BuinessPhoneAndAlipayAccountBean.class);
                            if (mBuinessPhoneAndAlipayAccount.getStatus() == 0) {
                                phone = mBuinessPhoneAndAlipayAccount.getData().getPhone();

                                // Only the displayed number goes through XingPhone; the raw number
                                // stays in phone for the binding screen.
                                TvPhone.setText(PhoneVerificationUtils.XingPhone(phone));


                                // A null withdraw info means no payout account is bound, so the
                                // row invites binding and stays enabled. When an account is bound,
                                // the row shows the name and account and is disabled, so taps on
                                // tvSkzh no longer reach onViewClicked.
                                if (mBuinessPhoneAndAlipayAccount.getData().getBusinessWithdrawInfo() != null) {

                                    String alipayAccount = mBuinessPhoneAndAlipayAccount.getData().getBusinessWithdrawInfo().getAlipayAccount();
                                    String realName = mBuinessPhoneAndAlipayAccount.getData().getBusinessWithdrawInfo().getRealName();
                                    tvSkzh.setText(realName + "  " + PhoneVerificationUtils.XingPhone(alipayAccount));
                                    tvSkzh.setTextColor(Color.parseColor("#A6000000"));

                                    tvSkzh.setEnabled(false);
                                } else {
                                    tvSkzh.setText("去绑定");
                                    tvSkzh.setTextColor(Color.parseColor("#FFFC6600"));
                                    tvSkzh.setEnabled(true);

                                }


                            } else {
                                ToastUtil.showShort(mContext, mBuinessPhoneAndAlipayAccount.getMsg());
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed request is only printed: no toast appears and the rows keep
                        // whatever they showed before.
                        System.out.print(throwable);

                    }
                });

    }

    @Override
    protected void onResume() {
        super.onResume();

        // This runs on every resume, so returning from the binding screen refreshes the phone and
        // account rows. Long.valueOf throws NumberFormatException if the stored newbusinessId is
        // not a decimal number.
        httgetBusinessWithdrawInfo(Long.valueOf(SpUtils.getString(this, "newbusinessId")));

    }
}
