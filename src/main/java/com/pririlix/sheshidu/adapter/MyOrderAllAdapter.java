/*
 * Binds a user's orders into list rows and drives the actions each order status allows. convert
 * sets the package image, names, status label and colour, and an action button whose text and
 * target depend on orderStatus 0 to 7. Tapping the whole row routes by the same status to a
 * details, comment or status screen. For unpaid orders the adapter makes network calls itself.
 * Paying fetches the order detail and opens GroupBureauPayActivity with a two-decimal amount.
 * Cancelling, after a confirmation dialog, calls the cancel endpoint and posts two EventBus
 * strings.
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
import com.pririlix.sheshidu.activity.MyOrderCommentActivity;
import com.pririlix.sheshidu.activity.MyOrderDetailsActivity;
import com.pririlix.sheshidu.activity.MyOrderStactActivity;
import com.pririlix.sheshidu.activity.UserOrderDeatilsActivity;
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

public class MyOrderAllAdapter extends BaseQuickAdapter<OrderByStatusBean.DataBean.RowsBean, BaseViewHolder> {
    /////////  取消订单 ////////////
    private OncancelOrderAllClickListener mOncancelOrderAllClickListener;

    public MyOrderAllAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, final OrderByStatusBean.DataBean.RowsBean item) {
        //套餐首图
        RadiuImageView ImgUrl = helper.getView(R.id.allorders_handimg);
        // setmealUrls is comma-separated and only the first URL is used; it must not be null. An
        // empty string splits into one empty element, so index 0 always exists.
        String urls = item.getSetmealUrls().split(",")[0];
        // The placeholder shows while loading and the error image on failure. dontAnimate turns
        // off the transition into the loaded image.
        Glide.with(mContext).load(urls).placeholder(R.mipmap.imag_icon_square).dontAnimate().error(R.mipmap.imag_icon_square).into(ImgUrl);

        helper.setText(R.id.tvsjname, item.getBusinessName());
        helper.setText(R.id.tvzjname, item.getGroupName());
        //取消订单
        helper.getView(R.id.tv_cancerpay).setVisibility(View.GONE);

        // The cancel-payment view was hidden just above for every row, and only case 0 shows it
        // again, so a recycled unpaid row does not keep it. A status outside 0 to 7 matches no
        // case and leaves the label, its colour and tv_button as the recycled view last had them.
        switch (item.getOrderStatus()) {
            case 1://已取消
                helper.setText(R.id.tvstate, "已取消");
                ((TextView) helper.getView(R.id.tvstate)).setTextColor(Color.parseColor("#D9000000"));
                // Hidden for the statuses with no action (1 and 4). Every other case makes the
                // button visible and replaces its click listener.
                helper.getView(R.id.tv_button).setVisibility(View.GONE);
                break;
            case 2://待核销
                helper.setText(R.id.tvstate, "待核销");
                ((TextView) helper.getView(R.id.tvstate)).setTextColor(Color.parseColor("#FC6600"));
                helper.getView(R.id.tv_button).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_button, "查看券码");
                // A fresh listener is set in each case because a recycled row would otherwise keep
                // the listener bound to the previous order's item.
                helper.getView(R.id.tv_button).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the screen only when isFastClick returns true.
                        if (DontDobleClickUtils.isFastClick()) {
                            Intent intent = new Intent(mContext, UserOrderDeatilsActivity.class);
                            intent.putExtra("outTradeNo", String.valueOf(item.getOutTradeNo()));
                            mContext.startActivity(intent);
                        }
                    }
                });
                break;
            case 3://待评价
                helper.setText(R.id.tvstate, "待评价");
                ((TextView) helper.getView(R.id.tvstate)).setTextColor(Color.parseColor("#D9000000"));
                helper.getView(R.id.tv_button).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_button, "评价");
                helper.getView(R.id.tv_button).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (DontDobleClickUtils.isFastClick()) {
                            Intent intent = new Intent(mContext, MyOrderCommentActivity.class);
                            // The comment screen gets the business, group and trade number, all as
                            // strings.
                            intent.putExtra("businessId", String.valueOf(item.getBusinessId()));
                            intent.putExtra("groupId", String.valueOf(item.getGroupId()));
                            intent.putExtra("orderId", String.valueOf(item.getOutTradeNo()));
                            mContext.startActivity(intent);
                        }
                    }
                });
                break;
            case 4://已评价
                helper.setText(R.id.tvstate, "已评价");
                ((TextView) helper.getView(R.id.tvstate)).setTextColor(Color.parseColor("#D9000000"));
                helper.getView(R.id.tv_button).setVisibility(View.GONE);
                break;
            case 5://退款中
                helper.setText(R.id.tvstate, "退款中");
                ((TextView) helper.getView(R.id.tvstate)).setTextColor(Color.parseColor("#D9000000"));
                helper.getView(R.id.tv_button).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_button, "退款详情");
                helper.getView(R.id.tv_button).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (DontDobleClickUtils.isFastClick()) {
                            Intent intent = new Intent(mContext, MyOrderDetailsActivity.class);
                            // orderStatus is passed as a string so the one details screen can tell
                            // refund in progress (5), refunded (6) and refund failed (7) apart.
                            intent.putExtra("orderStatus", String.valueOf(item.getOrderStatus()));
                            intent.putExtra("outTradeNo", String.valueOf(item.getOutTradeNo()));
                            mContext.startActivity(intent);
                        }
                    }
                });
                break;
            case 6://已退款
                helper.setText(R.id.tvstate, "已退款");
                ((TextView) helper.getView(R.id.tvstate)).setTextColor(Color.parseColor("#D9000000"));
                helper.getView(R.id.tv_button).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_button, "退款详情");
                helper.getView(R.id.tv_button).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (DontDobleClickUtils.isFastClick()) {
                            Intent intent = new Intent(mContext, MyOrderDetailsActivity.class);
                            intent.putExtra("orderStatus", String.valueOf(item.getOrderStatus()));
                            intent.putExtra("outTradeNo", String.valueOf(item.getOutTradeNo()));
                            mContext.startActivity(intent);
                        }
                    }
                });
                break;
            case 7://退款失败
                helper.setText(R.id.tvstate, "退款失败");
                ((TextView) helper.getView(R.id.tvstate)).setTextColor(Color.parseColor("#D9000000"));
                helper.getView(R.id.tv_button).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_button, "退款详情");
                helper.getView(R.id.tv_button).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (DontDobleClickUtils.isFastClick()) {
                            Intent intent = new Intent(mContext, MyOrderDetailsActivity.class);
                            intent.putExtra("orderStatus", String.valueOf(item.getOrderStatus()));
                            intent.putExtra("outTradeNo", String.valueOf(item.getOutTradeNo()));
                            mContext.startActivity(intent);
                        }
                    }
                });
                break;
            // Unpaid orders get two actions. Pay fetches fresh order data before opening the pay
            // screen; cancel asks for confirmation first.
            case 0://待付款
                helper.getView(R.id.tv_cancerpay).setVisibility(View.VISIBLE);//取消付款
                helper.setText(R.id.tvstate, "待付款");
                ((TextView) helper.getView(R.id.tvstate)).setTextColor(Color.parseColor("#FC6600"));
                helper.getView(R.id.tv_button).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_button, "付款");
                helper.getView(R.id.tv_button).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (DontDobleClickUtils.isFastClick()) {
                            // The order is fetched again instead of reading the amount from this
                            // row. The pay screen opens only from the response handler.
                            httpgetOrderDetail(Long.valueOf(item.getOutTradeNo()));
                        }
                    }
                });
                //点击 取消支付
                helper.getView(R.id.tv_cancerpay).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (DontDobleClickUtils.isFastClick()) {
                            // onOkClick is left empty, so only onCancelClick leads to the order
                            // being cancelled.
                            BaseDialog mBaseDialog = new BaseDialog(mContext, "确认要取消支付吗？", "您的订单还未支付完成，请尽快支付。", "继续支付", "确认取消", new BaseDialog.OnOkClickListener() {
                                @Override
                                public void onOkClick() {

                                }
                            }, new BaseDialog.OnCancelClickListener() {
                                @Override
                                public void onCancelClick() {
                                    httpcancelOrder(Long.valueOf(item.getOutTradeNo()));
                                }
                            });
                            // Nothing is sent to the server until the dialog's cancel callback
                            // runs.
                            mBaseDialog.show();
                        }
                    }
                });
                break;
        }

        helper.setText(R.id.allorders_time, item.getOrderCreateTime());
        // Type 1 means random seating and shows no head count. Any other value shows numbers
        // followed by 人局, so 4 gives 4人局.
        if (item.getTypes() == 1) {
            helper.setText(R.id.allorders_people, "随机拼座");
        } else {
            helper.setText(R.id.allorders_people, item.getNumbers() + "人局");
        }
        // The amount is shown in its raw string form, without the two-decimal truncation used for
        // the pay screen.
        helper.setText(R.id.allorders_sum, "" + item.getAmount());
        // 点击
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DontDobleClickUtils.isFastClick()) {
                    // Routes by the same status as the button. Status 0 has no case here, so
                    // tapping an unpaid row itself does nothing; only its two buttons act.
                    switch (item.getOrderStatus()) {
                        case 1://已取消
                            // Cancelled (1) and reviewed (4) both open MyOrderStactActivity with
                            // just the trade number.
                            Intent intentcacn = new Intent(mContext, MyOrderStactActivity.class);
                            intentcacn.putExtra("outTradeNo", String.valueOf(item.getOutTradeNo()));
                            mContext.startActivity(intentcacn);
                            break;
                        case 2://待核销
                            // Awaiting redemption (2) opens the same voucher screen as its button.
                            Intent intentunwrite = new Intent(mContext, UserOrderDeatilsActivity.class);
                            intentunwrite.putExtra("outTradeNo", String.valueOf(item.getOutTradeNo()));
                            mContext.startActivity(intentunwrite);
                            break;
                        case 3://待评价
                            Intent intentcomment = new Intent(mContext, MyOrderCommentActivity.class);
                            intentcomment.putExtra("businessId", String.valueOf(item.getBusinessId()));
                            intentcomment.putExtra("groupId", String.valueOf(item.getGroupId()));
                            intentcomment.putExtra("orderId", String.valueOf(item.getOutTradeNo()));
                            mContext.startActivity(intentcomment);
                            break;
                        case 4://已评价
                            Intent intentnotice = new Intent(mContext, MyOrderStactActivity.class);
                            intentnotice.putExtra("outTradeNo", String.valueOf(item.getOutTradeNo()));
                            mContext.startActivity(intentnotice);
                            break;
                        case 5://退款中
                            // Refund states 5, 6 and 7 open the same details screen as their
                            // buttons, with the status telling them apart.
                            Intent intentrefund = new Intent(mContext, MyOrderDetailsActivity.class);
                            intentrefund.putExtra("orderStatus", String.valueOf(item.getOrderStatus()));
                            intentrefund.putExtra("outTradeNo", String.valueOf(item.getOutTradeNo()));
                            mContext.startActivity(intentrefund);
                            break;
                        case 6://已退款
                            Intent intefundsc = new Intent(mContext, MyOrderDetailsActivity.class);
                            intefundsc.putExtra("orderStatus", String.valueOf(item.getOrderStatus()));
                            intefundsc.putExtra("outTradeNo", String.valueOf(item.getOutTradeNo()));
                            mContext.startActivity(intefundsc);
                            break;
                        case 7://退款失败
                            Intent intefundfi = new Intent(mContext, MyOrderDetailsActivity.class);
                            intefundfi.putExtra("orderStatus", String.valueOf(item.getOrderStatus()));
                            intefundfi.putExtra("outTradeNo", String.valueOf(item.getOutTradeNo()));
                            mContext.startActivity(intefundfi);
                            break;
                    }
                }
            }
        });
    }

    // 金额截取两位小数并格式化
    private static String truncateToTwoDecimals(String amount) {
        // Drops digits past the second decimal without rounding, toward zero: "12.349" becomes
        // 12.34 and "-1.239" becomes -1.23. A non-numeric string throws NumberFormatException,
        // which the caller's catch turns into a toast.
        BigDecimal b1 = new BigDecimal(amount);
        BigDecimal b2 = b1.setScale(2, BigDecimal.ROUND_DOWN);
        // The pattern always prints at least two decimals, so "5" gives "5.00". The decimal
        // separator follows the device's default locale.
        DecimalFormat df = new DecimalFormat("0.00#");
        return df.format(b2);
    }

    //支付订单 详情
    private void httpgetOrderDetail(long outTradeNo) {
        // Runs the request on the io scheduler and handles the result on the main thread, where
        // activities are started and toasts shown. This call goes through HomeRetrofitUtils, while
        // cancelling uses RetrofitUtils.
        HomeRetrofitUtils.getIntance().create(ApiServer.class).getOrderDetail(outTradeNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody value) throws Exception {
                        try {
                            // string() reads the whole body once. The reply is expected to carry
                            // status, msg and data.
                            String responseBody = value.string();
                            JSONObject jsonObject = new JSONObject(responseBody);
                            // getString throws if status or msg is missing, which lands in the
                            // catch. msg is read even on success, so a reply without it fails too.
                            String status = jsonObject.getString("status");
                            String msg = jsonObject.getString("msg");
                            if (status.equals("0")) {
                                // When data is a JSON object, getString returns its JSON text,
                                // which is parsed again on the next line.
                                String data = jsonObject.getString("data");
                                JSONObject jsonObject1 = new JSONObject(data);
                                Intent payint = new Intent(mContext, GroupBureauPayActivity.class);
                                // totalAmount goes through truncateToTwoDecimals, so "19.999"
                                // reaches the pay screen as "19.99".
                                payint.putExtra("moneys", truncateToTwoDecimals(jsonObject1.getString("totalAmount")));
                                payint.putExtra("outTradeNo", jsonObject1.getString("outTradeNo"));
                                payint.putExtra("orderTimeOut", String.valueOf(jsonObject1.getString("orderTimeOut")));
                                mContext.startActivity(payint);
                            } else {
                                // Any status other than "0" shows the server's msg and opens
                                // nothing.
                                ToastUtil.showShort(mContext, "" + msg);
                            }
                        } catch (Exception e) {
                            // A malformed response prints a stack trace and shows a toast. No
                            // screen opens.
                            e.printStackTrace();
                            ToastUtil.showShort(mContext, "获取订单失败，请稍后重试");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network errors are printed and shown to the user as a toast.
                        System.out.print(throwable);
                        ToastUtil.showShort(mContext, "获取订单失败，请稍后重试");
                    }
                });
    }

    public void setmOncancelOrderAllClickListener(OncancelOrderAllClickListener mOncancelOrderAllClickListener) {
        this.mOncancelOrderAllClickListener = mOncancelOrderAllClickListener;
    }

    /**
     * 取消订单 ID
     */
    public interface OncancelOrderAllClickListener {
        /**
         * Callback shape for a cancel action: the tapped view, an action code and the order's
         * trade number.
         */
        void oncancelOrderAllClick(View v, int action, long outTradeNo);
    }

    //取消订单
    private void httpcancelOrder(long outTradeNo) {
        // Uses the same threading as the detail request: network on io, result on the main thread.
        RetrofitUtils.getIntance().create(ApiServer.class).getcancelOrder(outTradeNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody value) throws Exception {
                        try {
                            String responseBody = value.string();
                            JSONObject jsonObject = new JSONObject(responseBody);
                            String status = jsonObject.getString("status");
                            String msg = jsonObject.getString("msg");
                            if (status.equals("0")) {
                                String data = jsonObject.getString("data");
                                // On success the server's data text is the toast message.
                                ToastUtil.showShort(mContext, "" + data);
                                // Posts two String events, canCeOutTradeNo then orderquantity, for
                                // subscribers elsewhere. The adapter does not remove or change the
                                // row itself.
                                EventBus.getDefault().post("canCeOutTradeNo");
                                EventBus.getDefault().post("orderquantity");
                            } else {
                                ToastUtil.showShort(mContext, "" + msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A malformed reply, or one missing status or msg, shows this toast
                            // and posts no events.
                            ToastUtil.showShort(mContext, "取消订单失败，请稍后重试");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        System.out.print(throwable);
                        // Network failures are printed and shown with the same toast as malformed
                        // replies.
                        ToastUtil.showShort(mContext, "取消订单失败，请稍后重试");
                    }
                });
    }


}
