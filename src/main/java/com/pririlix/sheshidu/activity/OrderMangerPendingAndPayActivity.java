/*
 * Shows the detail of one order, fetched by the "outTradeNo" string extra, in one of two panels:
 * the "0" order status fills the pay panel and "2" fills the pending panel. initView parses the
 * extra to a long and starts the request. The response is parsed as JSON on the main thread, which
 * shows only the matching panel and writes the fields into it. Two copy buttons put the order
 * number shown in their panel on the clipboard, and the back button closes the screen.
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

import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.HomeRetrofitUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.api.ApiServer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class OrderMangerPendingAndPayActivity extends BaseActivity {

    @BindView(R.id.base_title)
    TextView baseTitle;
    //订单状态
    @BindView(R.id.TvOrderType)
    TextView TvOrderType;
    //    待使用
    @BindView(R.id.tvPending_HdName)
    TextView tvPendingHdName;
    @BindView(R.id.tvPending_orderNumb)
    TextView tvPendingOrderNumb;
    @BindView(R.id.tvPending_orderNumbCopy)
    TextView tvPendingOrderNumbCopy;
    @BindView(R.id.tvPending_Time)
    TextView tvPendingTime;
    @BindView(R.id.tvPending_bayNumb)
    TextView tvPendingBayNumb;
    @BindView(R.id.tvPending_Money)
    TextView tvPendingMoney;
    @BindView(R.id.tvPending_UserName)
    TextView tvPendingUserName;
    @BindView(R.id.PendingLl)
    LinearLayout PendingLl;
    //待支付
    @BindView(R.id.tvPay_HdName)
    TextView tvPayHdName;
    @BindView(R.id.tvPay_orderNumb)
    TextView tvPayOrderNumb;
    @BindView(R.id.tvPay_orderNumbCopy)
    TextView tvPayOrderNumbCopy;
    @BindView(R.id.tvPay_Time)
    TextView tvPayTime;
    @BindView(R.id.tvPay_bayNumb)
    TextView tvPayBayNumb;
    @BindView(R.id.tvPay_Money)
    TextView tvPayMoney;
    @BindView(R.id.tvPay_UserName)
    TextView tvPayUserName;
    @BindView(R.id.PayLl)
    LinearLayout PayLl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding goes through OrderMangerPendingAndPayActivity_ViewBinding, whose one-argument
        // constructor looks every view up in the window's decor view, so the layout must already
        // be set here; otherwise a required lookup throws.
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
        // Long.valueOf parses the extra as a decimal number, so "123456" becomes 123456L; a
        // missing extra or non-numeric text throws here, before any request is made.
        httpgetOrderDetail(Long.valueOf(outTradeNo));
    }

    private void httpgetOrderDetail(long outTradeNo) {
        // The request runs on the IO scheduler and both callbacks run on the main thread, because
        // they change views and show toasts.
        HomeRetrofitUtils.getIntance().create(ApiServer.class)
                .getOrderDetail(outTradeNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        try {
                            // The body can be read only once, so its text is kept in a local and
                            // then parsed.
                            String string = responseBody.string();
                            JSONObject jsonObject = new JSONObject(string);
                            String msg = jsonObject.getString("msg");
                            // getString turns a numeric status into text, so a JSON 0 and a JSON
                            // "0" both match the check below.
                            String status = jsonObject.getString("status");
                            if (status.equals("0")) {
                                // data is read back as JSON text and parsed again into its own
                                // object, and every field below is read from that object.
                                String data = jsonObject.getString("data");
                                JSONObject jsonObject1 = new JSONObject(data);
                                String orderStatus = jsonObject1.getString("orderStatus");
                                // Each branch shows its own panel and hides the other. An
                                // orderStatus other than "0" or "2" changes no view, so the screen
                                // stays as the layout left it.
                                if (orderStatus.equals("0")) {
                                    TvOrderType.setText("订单状态：待支付");
                                    PayLl.setVisibility(View.VISIBLE);
                                    PendingLl.setVisibility(View.GONE);

                                    tvPayHdName.setText("活动名称：" + jsonObject1.getString("groupName"));
                                    // The order number is set with no label prefix, because the
                                    // copy handler copies this view's text as it is.
                                    tvPayOrderNumb.setText(jsonObject1.getString("outTradeNo"));
                                    tvPayTime.setText("下单时间：" + jsonObject1.getString("orderCreateTime"));
                                    tvPayBayNumb.setText("购买数量：" + jsonObject1.getString("amount"));
                                    tvPayMoney.setText(jsonObject1.getString("totalAmount"));
                                    tvPayUserName.setText("用户昵称：" + jsonObject1.getString("nickName"));

                                } else if (orderStatus.equals("2")) {
                                    TvOrderType.setText("订单状态：待使用");
                                    PendingLl.setVisibility(View.VISIBLE);
                                    PayLl.setVisibility(View.GONE);

                                    tvPendingHdName.setText("活动名称：" + jsonObject1.getString("groupName"));
                                    tvPendingOrderNumb.setText(jsonObject1.getString("outTradeNo"));
                                    tvPendingTime.setText("下单时间：" + jsonObject1.getString("orderCreateTime"));
                                    tvPendingBayNumb.setText("购买数量：" + jsonObject1.getString("amount"));
                                    tvPendingMoney.setText(jsonObject1.getString("totalAmount"));
                                    tvPendingUserName.setText("用户昵称：" + jsonObject1.getString("nickName"));
                                }

                            } else {
                                // Appending "" turns a null msg into the text "null" instead of
                                // passing null to the toast.
                                ToastUtil.showShort(mContext, msg + "");
                            }
                        } catch (Exception e) {
                            // A missing key makes getString throw a JSONException, which is only
                            // printed here with no toast. Views set before the failing key keep
                            // their new text.
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network failures are printed, and the user sees a short message.
                        System.out.print(throwable);
                        ToastUtil.showShort(mContext, "网络请求失败，请稍后重试");
                    }
                });
    }

    /**
     * All three bound clicks come here and are told apart by view id.
     */
    @OnClick({R.id.base_back, R.id.tvPay_orderNumbCopy, R.id.tvPending_orderNumbCopy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.tvPay_orderNumbCopy:
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
// 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText(null, tvPayOrderNumb.getText().toString().trim());
// 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                ToastUtil.showShort(mContext, "已复制到粘贴板");
                break;
            case R.id.tvPending_orderNumbCopy:
                //获取剪贴板管理器：
                ClipboardManager cm1 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
// 创建普通字符型ClipData
                ClipData mClipData1 = ClipData.newPlainText(null, tvPendingOrderNumb.getText().toString().trim());
// 将ClipData内容放到系统剪贴板里。
                cm1.setPrimaryClip(mClipData1);
                ToastUtil.showShort(mContext, "已复制到粘贴板");
                break;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_order_manger_pending_and_pay;
    }
}
