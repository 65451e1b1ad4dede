/*
 * Binds pending-payment order rows showing the set-meal's first image, the business and group
 * names, a fixed "待付款" state, order time, seat mode and amount. Each row has a pay button and a
 * cancel-payment button. Pay fetches the order detail and opens GroupBureauPayActivity with the
 * amount truncated to two decimals, the trade number and the timeout. Cancel asks for
 * confirmation, calls the cancel endpoint, and on success posts two EventBus strings. Both
 * requests run on the io scheduler and handle results on the main thread.
 */
package com.pririlix.sheshidu.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.BaseDialog;
import com.pririlix.sheshidu.Utils.DontDobleClickUtils;
import com.pririlix.sheshidu.Utils.HomeRetrofitUtils;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.Utils.saveimage.RadiuImageView;
import com.pririlix.sheshidu.activity.GroupBureauPayActivity;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.OrderByStatusBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/*
订单情况适配器
 */
public class PendingPaymentAdapter extends BaseQuickAdapter<OrderByStatusBean.DataBean.RowsBean, BaseViewHolder> {

    public PendingPaymentAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderByStatusBean.DataBean.RowsBean item) {
        RadiuImageView radiuImageView = (RadiuImageView)helper.getView(R.id.allorders_handimg);
        // The URL string must not be null, since split is called on it directly; only the first
        // comma-separated URL is loaded.
        String urls = item.getSetmealUrls();
        String[] split = urls.split(",");
        Glide.with(mContext).load(split[0]).placeholder(R.mipmap.imag_icon_square).dontAnimate().error(R.mipmap.imag_icon_square).into(radiuImageView);

        helper.setText(R.id.tvsjname,item.getBusinessName());
        helper.setText(R.id.tvzjname,item.getGroupName());
        // The state text and its color are fixed here, not read from the item.
        helper.setText(R.id.tvstate,"待付款");

        ((TextView) helper.getView(R.id.tvstate)).setTextColor(Color.parseColor("#FC6600"));

        helper.getView(R.id.tv_button).setVisibility(View.VISIBLE);
        helper.setText(R.id.tv_button,"付款");
        helper.setText(R.id.allorders_time,item.getOrderCreateTime());
        // Type 1 shows random seating. Any other type shows the head count; for example, numbers 4
        // gives "4人局".
        if (item.getTypes() == 1) {
            helper.setText(R.id.allorders_people, "随机拼座");
        } else {
            helper.setText(R.id.allorders_people, item.getNumbers() + "人局");
        }
        // The amount is shown by plain string concatenation, unlike the truncated value sent to
        // the pay screen.
        helper.setText(R.id.allorders_sum,""+item.getAmount());


        helper.getView(R.id.tv_cancerpay).setVisibility(View.VISIBLE);
        helper.getView(R.id.tv_cancerpay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button uses the shared DontDobleClickUtils gate, while the pay button below
                // uses this adapter's own isFastClick.
                if (DontDobleClickUtils.isFastClick()) {

                    // The OK button, labelled to continue paying, does nothing. The cancel button,
                    // labelled to confirm cancelling, is the one that cancels the order.
                    new BaseDialog(mContext, "确认要取消支付吗？", "您的订单还未支付完成，请尽快支付。", "继续支付", "确认取消", new BaseDialog.OnOkClickListener() {

                        @Override
                        public void onOkClick() {

                        }
                    }, new BaseDialog.OnCancelClickListener() {
                        @Override
                        public void onCancelClick() {
                            // The trade number is parsed with Long.valueOf, so a non-numeric value
                            // throws NumberFormatException at this tap.
                            httpcancelOrder(Long.valueOf(item.getOutTradeNo()));
                        }
                    }).show();
                }
            }
        });

        helper.getView(R.id.tv_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The tap is allowed only if at least 1500 ms have passed since the previous pay
                // tap.
                if (isFastClick()) {
                    httpgetOrderDetail(Long.valueOf(item.getOutTradeNo()));
                }
            }
        });
    }
    /**
     * 待付款      获取订单详情并跳转支付页
     */
    private void httpgetOrderDetail(long OutTradeNo) {


        // The detail request goes through HomeRetrofitUtils, while cancelling goes through
        // RetrofitUtils.
        HomeRetrofitUtils.getIntance().create(ApiServer.class).getOrderDetail(OutTradeNo)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody responseBody) throws Exception {
                try {
                    String string = responseBody.string();
                    JSONObject jsonob = new JSONObject(string);
                    String status = jsonob.getString("status");

                    String msg = jsonob.getString("msg");   //提示消息
                    // On status "0", the data field is parsed again as a JSON object holding
                    // totalAmount, outTradeNo and orderTimeOut. Any other status shows msg.
                    if (status.equals("0")) {
                        String data = jsonob.getString("data");

                        JSONObject jsonObject = new JSONObject(data);

                        Intent intent = new Intent(mContext, GroupBureauPayActivity.class);
                        // For example, a totalAmount of "12.349" is passed as "12.34".
                        intent.putExtra("moneys", "" + truncateToTwoDecimals(jsonObject.getString("totalAmount")));

                        intent.putExtra("outTradeNo", jsonObject.getString("outTradeNo"));
                        intent.putExtra("orderTimeOut", String.valueOf(jsonObject.getString("orderTimeOut")));
                        mContext.startActivity(intent);
                    } else {

                        ToastUtil.showShort(mContext, "" + msg);
                    }
                } catch (Exception e) {
                    // JSON and number errors are caught and printed here, so the error consumer
                    // never sees them and no toast appears.
                    e.printStackTrace();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

                System.out.print(throwable);
            }
        });
    }



    public interface OncancelOrderClickListener {
        void oncancelOrderClick(View view, int position, long OutTradeNo);

    }

    private OncancelOrderClickListener mOncancelOrderClickListener;

    public void setmOncancelOrderClickListener(OncancelOrderClickListener mListener) {
        this.mOncancelOrderClickListener = mListener;
    }

    /**
     * A single field shared by all rows, so a pay tap on any row starts the 1500 ms gap for every
     * row.
     */
    private long lastClickTime;    //上一次点击时间毫秒值
    private final int MIN_CLICK_DELAY_TIME = 1500; // 最小点击间隔时间，1.5s

    /**
     * Returns true when the tap is allowed. lastClickTime updates even on a rejected tap, so
     * tapping every 1000 ms keeps being rejected after the first tap.
     */
    private boolean isFastClick() {

        long currentTime = System.currentTimeMillis();
        boolean isAllowClick = true;
        if (currentTime - lastClickTime < MIN_CLICK_DELAY_TIME) {
            isAllowClick = false;
        }
        lastClickTime = currentTime;

        return isAllowClick;
    }
    /**
     * 待付款      获取取消支付
     */
    private void httpcancelOrder(long outTradeNo) {

        RetrofitUtils.getIntance().create(ApiServer.class).getcancelOrder(outTradeNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        try {
                            String string = responseBody.string();
                            JSONObject jsonob = new JSONObject(string);
                            String status = jsonob.getString("status");

                            String msg = jsonob.getString("msg");   //提示消息
                            // On success the data field becomes the toast text, and
                            // "canCeOutTradeNo" then "orderquantity" are posted to EventBus
                            // subscribers of String.
                            if (status.equals("0")) {
                                String data = jsonob.getString("data");

                                ToastUtil.showShort(mContext, "" + data);

                                EventBus.getDefault().post("canCeOutTradeNo");
                                EventBus.getDefault().post("orderquantity");
                            } else {

                                ToastUtil.showShort(mContext, "" + msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        System.out.print(throwable);
                    }
                });

    }
    /**
     * ROUND_DOWN cuts extra digits without rounding, so "9.999" gives 9.99. The pattern "0.00#"
     * then prints at least two decimals, so "5" becomes "5.00". A non-numeric amount throws
     * NumberFormatException.
     */
    private static String truncateToTwoDecimals(String amount) {
        BigDecimal bigDecimal = new BigDecimal(amount).setScale(2, BigDecimal.ROUND_DOWN);
        //DecimalFormat是线程不安全的，因此使用时需要加局部变量
        DecimalFormat decimalFormat = new DecimalFormat("0.00#");
        return decimalFormat.format(bigDecimal);
    }
}
