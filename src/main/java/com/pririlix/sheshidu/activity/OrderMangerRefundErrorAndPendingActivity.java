/*
 * Shows the refund details of one order, fetched by the "outTradeNo" string extra. initView parses
 * the extra to a long and starts the request, and the Disposable is kept so that onDestroy can
 * cancel it. On the main thread Gson maps the response into UserAndBuinessRefundDetailsBean. Order
 * status 5, 6 or 7 then picks the status text and whether a failure reason shows. The shared
 * fields are filled from the bean's order, group, refund-apply and user sections. Two copy buttons
 * put the order number or the refund number on the clipboard, and the back button closes the
 * screen.
 */
package com.pririlix.sheshidu.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.UserAndBuinessRefundDetailsBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

public class OrderMangerRefundErrorAndPendingActivity extends BaseActivity {

    @BindView(R.id.base_title)
    TextView baseTitle;
    //订单状态
    @BindView(R.id.TvOrderType)
    TextView TvOrderType;
    @BindView(R.id.tvUsers_HdName)
    TextView tvUsersHdName;
    @BindView(R.id.tvUsers_orderNumb)
    TextView tvUsersOrderNumb;
    @BindView(R.id.tvUsers_orderNumbCopy)
    TextView tvUsersOrderNumbCopy;
    @BindView(R.id.tvUsers_orderRefundNumb)
    TextView tvUsersOrderRefundNumb;
    @BindView(R.id.tvUsers_orderRefundNumbCopy)
    TextView tvUsersOrderRefundNumbCopy;
    @BindView(R.id.tvUsers_Time)
    TextView tvUsersTime;
    @BindView(R.id.tvUsers_Times)
    TextView tvUsersTimes;
    @BindView(R.id.tvUsers_Way)
    TextView tvUsersWay;
    @BindView(R.id.tvUsers_ErrorWay)
    TextView tvUsersErrorWay;
    @BindView(R.id.tvUsers_Money)
    TextView tvUsersMoney;
    @BindView(R.id.tvUsers_bayNumb)
    TextView tvUsersBayNumb;
    @BindView(R.id.tvUsers_Account)
    TextView tvUsersAccount;
    @BindView(R.id.tvUsers_UserName)
    TextView tvUsersUserName;
    @BindView(R.id.UsersLl)
    LinearLayout UsersLl;

    /**
     * Holds the single request started by initView; disposing it in onDestroy stops the callbacks
     * from touching views after the activity is gone.
     */
    private Disposable mDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void intData() {

    }

    @Override
    protected void initView() {
        baseTitle.setTextSize(18);
        baseTitle.setText("订单详情");
        baseTitle.setTextColor(Color.parseColor("#000000"));

        Intent intent = getIntent();
        String outTradeNo = intent.getStringExtra("outTradeNo");
        // A missing or non-numeric extra makes Long.valueOf throw before the request starts; "987"
        // becomes 987L.
        httpgetOrderDetail(Long.valueOf(outTradeNo));
    }

    private void httpgetOrderDetail(long outTradeNo) {
        mDisposable = RetrofitUtils.getIntance().create(ApiServer.class)
                .getBusinessRefundDetail(outTradeNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        try {
                            Gson gson = new Gson();
                            // Gson maps the whole body onto the bean in one step; a body that is
                            // not valid JSON for the bean throws, and the catch below handles it.
                            UserAndBuinessRefundDetailsBean bean = gson.fromJson(responseBody.string(), UserAndBuinessRefundDetailsBean.class);
                            if (bean.getStatus() == 0) {
                                // Status 5 shows the refund-in-progress text and 6 the
                                // refund-success text, and both hide the failure-reason view.
                                // Status 7 shows the failure text and fills that view. Any other
                                // status leaves the status text and the failure-reason view as
                                // they were.
                                if (bean.getData().getBusinessOrder().getOrderStatus() == 5) {
                                    TvOrderType.setText("订单状态：退款中");
                                    tvUsersErrorWay.setVisibility(View.GONE);
                                } else if (bean.getData().getBusinessOrder().getOrderStatus() == 7) {
                                    TvOrderType.setText("订单状态：退款失败");
                                    tvUsersErrorWay.setVisibility(View.VISIBLE);
                                    tvUsersErrorWay.setText("失败原因：" + bean.getData().getBusinessOrder().getRefundFailReason());
                                } else if (bean.getData().getBusinessOrder().getOrderStatus() == 6) {
                                    TvOrderType.setText("订单状态：退款成功");
                                    tvUsersErrorWay.setVisibility(View.GONE);
                                }
                                // These fields are filled for every status that reaches here. Each
                                // chain goes through getData() and a nested section, so a missing
                                // section throws a NullPointerException, which the catch turns
                                // into the load-failure toast.
                                tvUsersHdName.setText("活动名称：" + bean.getData().getBusinessGroup().getGroupName());
                                tvUsersOrderNumb.setText(bean.getData().getBusinessOrder().getOutTradeNo());
                                tvUsersOrderRefundNumb.setText(bean.getData().getBusinessOrder().getRefundNo());
                                tvUsersTime.setText("申请时间：" + bean.getData().getBusinessRefundApply().getApplyRefundTime());
                                tvUsersTimes.setText("退款时间：" + bean.getData().getBusinessOrder().getOrderRefundTime());
                                tvUsersWay.setText("退款原因：" + bean.getData().getBusinessRefundApply().getRefundReason());
                                tvUsersMoney.setText(bean.getData().getBusinessOrder().getTotalAmount());
                                tvUsersBayNumb.setText("购买数量：" + bean.getData().getBusinessOrder().getAmount());
                                // A payWay of 1 selects the first account label, and any other
                                // value, including 0, selects the second.
                                if (bean.getData().getBusinessOrder().getPayWay() == 1) {
                                    tvUsersAccount.setText("退款账户：微信");
                                } else {
                                    tvUsersAccount.setText("退款账户：支付宝");
                                }
                                tvUsersUserName.setText("用户昵称：" + bean.getData().getSysUser().getNickName());
                                // The panel is made visible only after every field above is set;
                                // an exception in any of those lines skips this call.
                                UsersLl.setVisibility(View.VISIBLE);
                            } else {
                                // Appending "" turns a null message into the text "null" before it
                                // reaches the toast.
                                ToastUtil.showShort(mContext, bean.getMsg() + "");
                            }
                        } catch (Exception e) {
                            // Exceptions from parsing or from any bean getter are printed and reported to the user.
                            e.printStackTrace();
                            ToastUtil.showShort(mContext, "加载失败");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network failures are printed and reported to the user.
                        System.out.print(throwable);
                        ToastUtil.showShort(mContext, "加载失败");
                    }
                });
    }

    /**
     * Bound clicks for back and the two copy buttons arrive here and are told apart by view id.
     */
    @OnClick({R.id.base_back, R.id.tvUsers_orderNumbCopy, R.id.tvUsers_orderRefundNumbCopy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.tvUsers_orderNumbCopy:
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
// 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText(null, tvUsersOrderNumb.getText().toString().trim());
// 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                ToastUtil.showShort(mContext, "已复制到粘贴板");
                break;
            case R.id.tvUsers_orderRefundNumbCopy:
                //获取剪贴板管理器：
                ClipboardManager cm1 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
// 创建普通字符型ClipData
                ClipData mClipData1 = ClipData.newPlainText(null, tvUsersOrderRefundNumb.getText().toString().trim());
// 将ClipData内容放到系统剪贴板里。
                cm1.setPrimaryClip(mClipData1);
                ToastUtil.showShort(mContext, "已复制到粘贴板");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // mDisposable stays null if the request was never started, so the check avoids calling
        // dispose on null.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        // Disposal runs before super.onDestroy, so no pending callback is delivered while the
        // activity tears down.
        super.onDestroy();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_order_manger_refund_and_pending;
    }
}
