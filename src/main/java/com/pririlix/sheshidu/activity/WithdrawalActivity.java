/*
 * Runs a merchant withdrawal screen: it loads the account's balance, bound payout account and
 * withdrawal rules, checks an entered amount against them, and posts a confirmed withdrawal. Each
 * onResume calls httgetBusinessWithdrawInfo, which fills the shared fields (balance, counts,
 * limits, fee rate, allowed weekdays). The text watcher from initView and the click handler then
 * read those fields. Pressing the confirm button runs the monthly, daily and optional per-amount
 * checks in that order, then opens a BaseTwoDialog. Only its OK callback reaches
 * httpwithdrawConfirm, which sends the amount, fee and net amount and finishes the activity when
 * the server reports status "0".
 */
package com.pririlix.sheshidu.activity;

import android.content.Intent;
import android.graphics.Color;
import android.icu.text.SimpleDateFormat;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.Dialog.BaseOneDialog;
import com.pririlix.sheshidu.Dialog.BaseTwoDialog;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.CashierInputFilter;
import com.pririlix.sheshidu.Utils.DontDobleClickUtils;
import com.pririlix.sheshidu.Utils.PhoneVerificationUtils;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.BuinessPhoneAndAlipayAccountBean;
import com.pririlix.sheshidu.bean.SureWithdrawPostBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 提现规则：每笔提现金额>=起提金额；每月可提现次数=单月提现上限；  1.判断一下每月的提现次数有没有达到设置的每月提现上限，如果达到了弹框提示已达到每月提现上限不能再提现
 * 只有在设置的每周可提现时间内才能提现，如果不是在设置的时间范围就要提示哪天才能提现。
 * 如果当前是在每月提现次数上限内，和当天是在设置的可提现时间范围内的情况下可以提现，输入提现金额超过可提现金额不可以提现，提前时间为0即为立即打款；需要在点击立即提现后弹出二次确认框
 * 2.点击明细查看后台传过来的明细
 */

public class WithdrawalActivity extends BaseActivity {

    /**
     * These view fields are filled by ButterKnife.bind in onCreate and stay null until that call
     * has run.
     */
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.text_right)
    TextView textRight;
    @BindView(R.id.ed_money)
    EditText edMoney;
    @BindView(R.id.TvYeMoney)
    TextView TvYeMoney;
    @BindView(R.id.tvSkzh)
    TextView tvSkzh;
    @BindView(R.id.tvFufy)
    TextView tvFufy;
    @BindView(R.id.TvTx)
    TextView TvTx;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv1)
    TextView tv1;
    /**
     * Balance held as text with two decimals so it can be shown and put straight into the input
     * box; the watcher and the all-balance button parse it with Double.valueOf. Until the first
     * load replaces "0.00", every positive amount counts as more than the balance.
     */
    private String multiplyMoney = "0.00";//可提现余额
    private String phone;//绑定手机号
    /**
     * Counts already used, which the confirm handler compares with dayNum and monthNum; both
     * default to 0 until the server answers.
     */
    private int dayWithdrawCount;//日提现次数
    private int monthWithdrawCount;//月提现次数
    /**
     * 1 when the server returned a bound account and 2 when it did not; it is passed to
     * BindingAlipayActivity as a string extra.
     */
    private int jumpType = 2;
    private String alipayAccount;//支付宝账号-提现账号
    private String realName;//真实姓名
    /**
     * Whole-number percent: the fee is amount × serviceCharge × 0.01, so 3 means 3%.
     */
    private int serviceCharge = 0;//服务费率(%)
    /**
     * Kept as strings from the server and parsed with Double.valueOf only on the isLimit == 1 path
     * of the confirm handler.
     */
    private String floorLimit;//起提金额度
    private String upperLimit;//账户余额上限/单笔提现上限
    private String contentTv;//提现二次确认框服务费
    private int dayNum;//单日提现上限
    private int monthNum;//单月提现上限
    private int isLimit = 2;//1=校验单笔提现上下限；其他=不校验
    /**
     * Also goes into the confirm button label while it is greater than 0.
     */
    private int timeliness = 2;//支付时效（大于或等于0的整型正整数，为0即为立即打款）
    /**
     * Comma-separated day names; each piece is compared exactly with week after the info loads.
     */
    private String weekString;//每周可提现时间
    private String week;//获取当前系统时间是星期几
    /**
     * Held so onPause can dispose the info request; each onResume replaces it with a new
     * subscription.
     */
    private Disposable infoDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_withdrawal;
    }

    /**
     * Sets up the title bar, the amount filter and the watcher that alone decides whether the
     * confirm button is enabled. Every step sits inside one try, so an exception partway through
     * skips all later setup.
     */
    @Override
    protected void initView() {
        try {
            // The button starts disabled, so it cannot be pressed until the watcher has seen a
            // valid amount.
            tvSure.setEnabled(false);
            // Formats year, month and day on their own and parses "yyyy-MM-dd" back, which yields
            // a Date at midnight today; it is used only to get the weekday name into week.
            SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy");
            String syStr1 = simpleDateFormat1.format(new Date(System.currentTimeMillis()));
            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("MM");
            String syStr2 = simpleDateFormat2.format(new Date(System.currentTimeMillis()));
            SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat("dd");
            String syStr3 = simpleDateFormat3.format(new Date(System.currentTimeMillis()));
            String syStr = syStr1 + "-" + syStr2 + "-" + syStr3;
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date date = simpleDateFormat.parse(syStr);
            week = getWeek(date);//获取当前系统时间是星期几
            baseTitle.setTextSize(18);
            baseTitle.setText("提现");
            baseTitle.setTextColor(Color.parseColor("#000000"));
            textRight.setVisibility(View.VISIBLE);
            textRight.setText("明细");
            // The filter receives the cap 99999999.99 and this activity; what it allows is decided
            // inside CashierInputFilter.
            edMoney.setFilters(new InputFilter[]{new CashierInputFilter(99999999.99, this)});
            edMoney.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Three outcomes per edit. With balance "50.00": typing "30" enables the
                    // button, and with timeliness 2 its label gives the 2-day payout. Typing "60"
                    // disables it and shows the balance toast. An empty box disables it.
                    if (s.length() > 0) {
                        // Both parses use the current text and the current balance, so an amount
                        // equal to the balance is accepted (30 ≤ 50 and 30 > 0).
                        if (Double.valueOf(s.toString()) <= Double.valueOf(multiplyMoney) && Double.valueOf(s.toString()) > 0) {
                            if (timeliness > 0) {
                                tvSure.setText("预计" + timeliness + "天后打款，确认提现");
                            } else {
                                tvSure.setText("确认提现");
                            }
                            tvSure.setBackground(getDrawable(R.drawable.login_bg));
                            tvSure.setTextColor(getResources().getColor(R.color.textBlack));
                            tvSure.setEnabled(true);
                        } else if (Double.valueOf(s.toString()) > 0) {
                            tvSure.setText("确定提现");
                            tvSure.setBackground(getDrawable(R.drawable.follow_btn));
                            tvSure.setTextColor(getResources().getColor(R.color.blacks));
                            tvSure.setEnabled(false);
                            ToastUtil.showShort(WithdrawalActivity.this, "余额不足，请重新输入提现金额");
                        }
                    } else {
                        tvSure.setText("确定提现");
                        tvSure.setBackground(getDrawable(R.drawable.follow_btn));
                        tvSure.setTextColor(getResources().getColor(R.color.blacks));
                        tvSure.setEnabled(false);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void intData() {

    }

    /**
     * One handler for back, detail, account, confirm and the all-balance button, dispatched on the
     * clicked view's id.
     */
    @OnClick({R.id.base_back, R.id.text_right, R.id.tvSkzh, R.id.tv_sure, R.id.TvTx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.text_right:
                // Navigation goes ahead only when DontDobleClickUtils.isFastClick returns true;
                // the account and confirm branches use the same guard.
                if (DontDobleClickUtils.isFastClick()) {
                    skipActivity(WithdrawalDetailsActivity.class);
                }
                break;
            case R.id.tvSkzh:
                if (DontDobleClickUtils.isFastClick()) {
                    Intent withdrawSkzh = new Intent(this, BindingAlipayActivity.class);
                    withdrawSkzh.putExtra("phone", phone);
                    // The current account and real name are sent only when one was loaded
                    // (jumpType 1); the phone is always sent, even if it is still null.
                    if (jumpType == 1) {
                        withdrawSkzh.putExtra("alipayAccount", alipayAccount);
                        withdrawSkzh.putExtra("realName", realName);
                        withdrawSkzh.putExtra("jumpType", jumpType + "");
                    } else {
                        withdrawSkzh.putExtra("jumpType", jumpType + "");
                    }
                    startActivity(withdrawSkzh);
                }
                break;
            case R.id.tv_sure:
                if (DontDobleClickUtils.isFastClick()) {
                    // Checks run in order: monthly count, then daily count, then the optional
                    // per-amount limits. Before any data loads, monthNum and monthWithdrawCount
                    // are both 0, so 0 < 0 fails and the monthly-limit dialog shows.
                    if (monthWithdrawCount < monthNum) {
                        if (dayWithdrawCount < dayNum) {
                            // Only isLimit == 1 checks the amount against floorLimit and
                            // upperLimit; every other value goes to the shorter path below.
                            if (isLimit == 1) {
                                //提现金额输入：判断输入的提现金额是否大于等于起提金额和小于等于单笔提现上限，满足才可以提现
                                if (TextUtils.isEmpty(alipayAccount)) {
                                    ToastUtil.showShort(WithdrawalActivity.this, "请选择收款账号");
                                    return;
                                }
                                if (TextUtils.isEmpty(edMoney.getText().toString().trim())) {
                                    ToastUtil.showShort(WithdrawalActivity.this, "请输入提现金额");
                                    return;
                                } else if (!TextUtils.isEmpty(edMoney.getText().toString().trim()) && edMoney.getText().toString().trim().length() > 0) {
                                    // Bounds are inclusive: with floorLimit "10" and upperLimit
                                    // "500", both 10 and 500 pass, while 9.99 and 500.01 each get
                                    // their toast.
                                    if (Double.valueOf(edMoney.getText().toString().trim()) <= Double.valueOf(upperLimit)) {
                                        if (Double.valueOf(edMoney.getText().toString().trim()) >= Double.valueOf(floorLimit)) {
                                            // The fee is truncated to two decimals before it is
                                            // subtracted, and the dialog receives that net amount.
                                            // Example: 10.5 at rate 3 gives a fee of about 0.315,
                                            // truncated to 0.31, so the net is 10.5 − 0.31 =
                                            // 10.19. A rate of 0 gives fee 0.00 and net 10.50.
                                            if (serviceCharge == 0) {
                                                contentTv = "本次提现免服务费";
                                            } else {
                                                contentTv = "服务费：" + truncateToTwoDecimals(String.valueOf(Double.valueOf(edMoney.getText().toString().trim()) * (serviceCharge * 0.01))) + " ｜ 费率：" + serviceCharge + "%";
                                            }
                                            //向后台确认一次提现
                                            new BaseTwoDialog(WithdrawalActivity.this, truncateToTwoDecimals(String.valueOf(Double.valueOf(edMoney.getText().toString()) - Double.valueOf(truncateToTwoDecimals(String.valueOf(Double.valueOf(edMoney.getText().toString().trim()) * (serviceCharge * 0.01)))))), contentTv,
                                                    new BaseTwoDialog.OnOkClickListener() {
                                                        @Override
                                                        public void onOkClick() {
                                                            // Account and amounts are read again at OK time, so
                                                            // an edit made while the dialog is open changes what
                                                            // is sent.
                                                            if (alipayAccount != null) {
                                                                // The arguments are, in order: amount truncated to
                                                                // two decimals, truncated fee, rate, payout days and
                                                                // net amount, all computed as described above.
                                                                httpwithdrawConfirm(realName, alipayAccount,
                                                                        truncateToTwoDecimals(edMoney.getText().toString().trim()),
                                                                        truncateToTwoDecimals(String.valueOf(Double.valueOf(edMoney.getText().toString().trim()) * (serviceCharge * 0.01))),
                                                                        serviceCharge,
                                                                        timeliness,
                                                                        truncateToTwoDecimals(String.valueOf(Double.valueOf(edMoney.getText().toString()) - Double.valueOf(truncateToTwoDecimals(String.valueOf(Double.valueOf(edMoney.getText().toString().trim()) * (serviceCharge * 0.01)))))));
                                                            } else {
                                                                ToastUtil.showShort(WithdrawalActivity.this, "请选择收款账号");
                                                            }

                                                        }
                                                    }).show();
                                        } else {
                                            // A toast only; the screen stays open so the amount
                                            // can be changed.
                                            ToastUtil.showShort(WithdrawalActivity.this, "单笔提现最低额度为" + floorLimit + "元，请重新输入提现金额。");
                                        }
                                    } else {
                                        ToastUtil.showShort(WithdrawalActivity.this, "单笔提现最高额度为" + upperLimit + "元，请重新输入提现金额。");
                                    }

                                } else {
                                    ToastUtil.showShort(WithdrawalActivity.this, "请输入提现金额");
                                }
                            } else {
                                // Without limit checks, only the account is tested here, not
                                // the amount. The amount was already held to more than 0 and at
                                // most the balance by the text watcher, which is the only code
                                // that enables this button.
                                if (TextUtils.isEmpty(alipayAccount)) {
                                    ToastUtil.showShort(WithdrawalActivity.this, "请选择收款账号");
                                    return;
                                }
                                // The fee text and net amount are built the same way as on the
                                // limit-checked path.
                                if (serviceCharge == 0) {
                                    contentTv = "本次提现免服务费";
                                } else {
                                    contentTv = "服务费：" + truncateToTwoDecimals(String.valueOf(Double.valueOf(edMoney.getText().toString().trim()) * (serviceCharge * 0.01))) + " ｜ 费率：" + serviceCharge + "%";
                                }
                                //向后台确认一次提现
                                new BaseTwoDialog(WithdrawalActivity.this, truncateToTwoDecimals(String.valueOf(Double.valueOf(edMoney.getText().toString()) - Double.valueOf(truncateToTwoDecimals(String.valueOf(Double.valueOf(edMoney.getText().toString().trim()) * (serviceCharge * 0.01)))))), contentTv,
                                        new BaseTwoDialog.OnOkClickListener() {
                                            @Override
                                            public void onOkClick() {
                                                // The same arguments as on the limit-checked path,
                                                // but with no null check on the account, because the
                                                // empty check above already returned for a null
                                                // account.
                                                httpwithdrawConfirm(realName, alipayAccount,
                                                        truncateToTwoDecimals(edMoney.getText().toString().trim()),
                                                        truncateToTwoDecimals(String.valueOf(Double.valueOf(edMoney.getText().toString().trim()) * (serviceCharge * 0.01))),
                                                        serviceCharge,
                                                        timeliness,
                                                        truncateToTwoDecimals(String.valueOf(Double.valueOf(edMoney.getText().toString()) - Double.valueOf(truncateToTwoDecimals(String.valueOf(Double.valueOf(edMoney.getText().toString().trim()) * (serviceCharge * 0.01)))))));
                                            }
                                        }).show();
                            }
                        } else {
                            // Pressing OK on this dialog finishes the activity; the monthly dialog
                            // below does the same.
                            new BaseOneDialog(false, WithdrawalActivity.this, "温馨提示", "每日提现次数为" + dayNum + "次，您今日已达上限，无法提现", "确定", "", new BaseOneDialog.OnOkClickListener() {
                                @Override
                                public void onOkClick() {
                                    finish();
                                }
                            }, new BaseOneDialog.OnCancelClickListener() {
                                @Override
                                public void onCancelClick() {
                                }
                            }).show();
                        }
                    } else {
                        new BaseOneDialog(false, WithdrawalActivity.this, "温馨提示", "每月提现次数为"+monthNum+"次您本月已达上限，无法提现。", "确定", "", new BaseOneDialog.OnOkClickListener() {
                            @Override
                            public void onOkClick() {
                                finish();
                            }
                        }, new BaseOneDialog.OnCancelClickListener() {
                            @Override
                            public void onCancelClick() {

                            }
                        }).show();
                    }

                }
                break;
            // Fills in the whole balance and moves the cursor to the end. The resulting text
            // change runs the watcher, which enables the button because the amount equals the
            // balance. Nothing happens while the balance is 0.
            case R.id.TvTx://提现全部余额
                if (Double.valueOf(multiplyMoney) > 0) {
                    edMoney.setText(multiplyMoney);
                    edMoney.setSelection(edMoney.getText().toString().length());
                }
                break;
        }
    }

    /**
     * double 转字符串时小数点后保留两位
     */
    private static String truncateToTwoDecimals(String value) {
        // ROUND_DOWN truncates toward zero rather than rounding: "12.3456" becomes 12.34, "-1.239"
        // becomes -1.23, and "5" becomes 5.00, which "0.00#" prints as "5.00". The input must be a
        // numeric string or the BigDecimal constructor throws NumberFormatException.
        BigDecimal bigDecimal = new BigDecimal(value);
        BigDecimal bigDecimal1 = bigDecimal.setScale(2, BigDecimal.ROUND_DOWN);
        return new DecimalFormat("0.00#").format(bigDecimal1);
    }

    /**
     * 软键盘外部点击关闭
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only on finger lift: if the touch ended outside the focused input box, the keyboard is
        // hidden. The event is always passed on afterwards, so views still receive it.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 判断触摸点是否在当前输入框之外
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        // Returns false unless the focused view is an EditText. The comparisons are strict, so a
        // touch exactly on the box's edge counts as outside.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // The touch coordinates are compared with the box's bounds taken from
            // getLocationInWindow plus its width and height.
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    /**
     * A null token, which occurs when nothing has a window, skips the call to the input method
     * service.
     */
    private void hideSoftInput(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Pattern "E" gives the short weekday name in the default locale; that text must match the
     * entries of weekString exactly for the weekday check to pass. It returns null only when
     * formatting throws.
     */
    public static String getWeek(Date date) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("E");
            return sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from BindingAlipayActivity reloads the account and
        // counts. The stored "newbusinessId" must parse as a long, or Long.valueOf throws.
        httgetBusinessWithdrawInfo(Long.valueOf(SpUtils.getString(WithdrawalActivity.this, "newbusinessId")));
    }

    @Override
    protected void onPause() {
        // Disposing stops a response that arrives after the pause from updating fields or opening
        // dialogs.
        if (infoDisposable != null) {
            infoDisposable.dispose();
        }
        super.onPause();
    }

    /**
     * businessId(商户ID)			getBusinessWithdrawInfo
     */
    private void httgetBusinessWithdrawInfo(long newbusinessId) {
        // The network call runs on the io scheduler and the result is handled on the main thread,
        // where the views below are updated.
        infoDisposable = RetrofitUtils.getIntance().create(ApiServer.class).getBusinessWithdrawInfo(newbusinessId)
                .subscribeOn(Schedulers.io()) //子线程访问网络
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        try {
                            // string() reads the body once; the whole JSON text is then mapped
                            // onto BuinessPhoneAndAlipayAccountBean by Gson.
                            String str = responseBody.string();
                            BuinessPhoneAndAlipayAccountBean buinessPhoneAndAlipayAccountBean = new Gson().fromJson(str, BuinessPhoneAndAlipayAccountBean.class);
                            // Status 0 means success; any other status only shows the server's msg
                            // and leaves the fields unchanged.
                            if (buinessPhoneAndAlipayAccountBean.getStatus() == 0) {
                                phone = buinessPhoneAndAlipayAccountBean.getData().getPhone();//绑定手机号
                                dayWithdrawCount = buinessPhoneAndAlipayAccountBean.getData().getDayWithdrawCount();//日提现次数
                                monthWithdrawCount = buinessPhoneAndAlipayAccountBean.getData().getMonthWithdrawCount();//月提现次数
                                // A non-null withdrawal info marks the account as bound (jumpType
                                // 1) and shows the real name next to the account as formatted by
                                // PhoneVerificationUtils.XingPhone.
                                if (buinessPhoneAndAlipayAccountBean.getData().getBusinessWithdrawInfo() != null) {
                                    jumpType = 1;//账号不为空
                                    alipayAccount = buinessPhoneAndAlipayAccountBean.getData().getBusinessWithdrawInfo().getAlipayAccount();//提现账号
                                    realName = buinessPhoneAndAlipayAccountBean.getData().getBusinessWithdrawInfo().getRealName();//真实姓名
                                    tvSkzh.setText(realName + "  " + PhoneVerificationUtils.XingPhone(alipayAccount));
                                } else {
                                    jumpType = 2;//账号为空
                                }
                                // The balance is truncated, not rounded, so 12.349 becomes
                                // "12.34"; without income data, only the label shows "0.00".
                                if (buinessPhoneAndAlipayAccountBean.getData().getBusinessIncome() != null) {
                                    multiplyMoney = truncateToTwoDecimals(String.valueOf(buinessPhoneAndAlipayAccountBean.getData().getBusinessIncome().getBalance()));
                                    TvYeMoney.setText("可提现余额" + multiplyMoney + "(币)");
                                } else {
                                    TvYeMoney.setText("可提现余额" + "0.00" + "(币)");
                                }

                                // Every limit, count cap, fee and weekday rule comes from this
                                // config. Without it, only the fee label changes and the fields
                                // keep their earlier values.
                                if (buinessPhoneAndAlipayAccountBean.getData().getBusinessWithdrawConfig() != null) {
                                    serviceCharge = buinessPhoneAndAlipayAccountBean.getData().getBusinessWithdrawConfig().getServiceCharge();//服务费率
                                    if (serviceCharge == 0) {
                                        tvFufy.setText("免服务费");
                                    } else {
                                        tvFufy.setText("服务费：" + buinessPhoneAndAlipayAccountBean.getData().getBusinessWithdrawConfig().getServiceCharge() + "%");//服务费率
                                    }
                                    timeliness = buinessPhoneAndAlipayAccountBean.getData().getBusinessWithdrawConfig().getTimeliness();
                                    floorLimit = buinessPhoneAndAlipayAccountBean.getData().getBusinessWithdrawConfig().getFloorLimit();
                                    upperLimit = buinessPhoneAndAlipayAccountBean.getData().getBusinessWithdrawConfig().getUpperLimit();
                                    isLimit = buinessPhoneAndAlipayAccountBean.getData().getBusinessWithdrawConfig().getIsLimit();
                                    dayNum = buinessPhoneAndAlipayAccountBean.getData().getBusinessWithdrawConfig().getDayNum();//每日可提现次数
                                    monthNum = buinessPhoneAndAlipayAccountBean.getData().getBusinessWithdrawConfig().getMonthNum();//每月可提现次数
                                    // The string is split on commas and tested with exact
                                    // equality, so "Mon,Tue" matches "Mon" but "Mon, Tue" would
                                    // not match "Tue". On a day not in the list, the dialog's OK
                                    // closes the screen.
                                    weekString = buinessPhoneAndAlipayAccountBean.getData().getBusinessWithdrawConfig().getWeekWithdraw();//每周可提现时间
                                    //当天星期几在设置的可提现时间中，不做弹框提示；不在其中，弹框提示
                                    if (!Arrays.asList(weekString.split(",")).contains(week)) {
                                        new BaseOneDialog(false, WithdrawalActivity.this, "温馨提示", "每" + weekString + "才可提现", "确定", "", new BaseOneDialog.OnOkClickListener() {
                                            @Override
                                            public void onOkClick() {
                                                finish();
                                            }
                                        }, new BaseOneDialog.OnCancelClickListener() {
                                            @Override
                                            public void onCancelClick() {
                                            }
                                        }).show();
                                    }
                                } else {
                                    //免服务费
                                    tvFufy.setText("免服务费");
                                }
                            } else {
                                // The server's message is shown as a toast and no field is
                                // changed.
                                ToastUtil.showShort(mContext, buinessPhoneAndAlipayAccountBean.getMsg());
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failed requests are only printed. In RxJava 2, an exception thrown
                        // inside the success consumer above that is not a JsonSyntaxException is
                        // also delivered here.
                        System.out.print(throwable);
                    }
                });
    }

    /**
     * The amounts arrive as already truncated strings and are sent unchanged; the business id is
     * read again from SpUtils rather than passed in.
     */
    private void httpwithdrawConfirm(String realName_,
                                     String alipayAccount_,
                                     String amount,
                                     String serviceAmount,
                                     int serviceCharge_,
                                     int timeliness_,
                                     String transAmount) {
        //告诉后台确定提现
        SureWithdrawPostBean sureWithdrawPostBean = new SureWithdrawPostBean();
        Gson gson = new Gson();
        sureWithdrawPostBean.setAmount(amount);//提现申请金额(元)
        sureWithdrawPostBean.setServiceAmount(serviceAmount);//服务费(元)
        sureWithdrawPostBean.setTransAmount(transAmount);//到账款(元)
        sureWithdrawPostBean.setTimeliness(timeliness_);//支付时效（大于或等于0的整型正整数，为0即为立即打款）
        sureWithdrawPostBean.setServiceCharge(serviceCharge_);//服务费率(%)
        sureWithdrawPostBean.setRealName(realName_);//真实姓名
        // The same stored id string as in onResume; it must parse as a long or this throws before
        // any request is sent.
        sureWithdrawPostBean.setBusinessId(Long.valueOf(SpUtils.getString(WithdrawalActivity.this, "newbusinessId")));
        sureWithdrawPostBean.setAlipayAccount(alipayAccount_);//支付宝账号
        String postBusinessPositonPostBean = gson.toJson(sureWithdrawPostBean);
        // The bean is sent as a JSON body with an explicit UTF-8 content type.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postBusinessPositonPostBean);
        RetrofitUtils.getIntance().create(ApiServer.class).withdrawConfirm(requestBody)
                .subscribeOn(Schedulers.io()) //子线程访问网络
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        try {
                            JSONObject jsonObject = new JSONObject(responseBody.string());
                            // getString turns a numeric JSON status into text, so 0 and "0" both
                            // compare equal to "0"; a missing key throws a JSONException.
                            String status = jsonObject.getString("status");
                            String msg = jsonObject.getString("msg");
                            // On success the screen finishes and the server message is shown as a
                            // toast; on failure only the message is shown and the screen stays
                            // open.
                            if (status.equals("0")) {
                                finish();
                                ToastUtil.showShort(WithdrawalActivity.this, msg);
                            } else {
                                ToastUtil.showShort(WithdrawalActivity.this, msg);
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network errors, and exceptions from the success consumer other than
                        // JsonSyntaxException, end here with a generic retry toast.
                        System.out.print(throwable);
                        ToastUtil.showShort(WithdrawalActivity.this, "网络异常，请稍后重试");
                    }
                });
    }
}
