/*
 * Lists refund requests that wait for the merchant and lets the merchant approve one from its row.
 * Binding shows the group, apply time, amount and reason. Tapping the row opens refund details for
 * the request id, while the confirm button first asks in a dialog. Only on OK does
 * httpallowBusinessRefundApply send the id to the server. On a "0" status it removes that row and
 * shows the server's message.
 */
package com.pririlix.sheshidu.adapter;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.BaseDialog;
import com.pririlix.sheshidu.Utils.DontDobleClickUtils;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.activity.RefundDetailsActivity;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.OrderMangerPedingBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderMangerPendingAdapter extends BaseQuickAdapter<OrderMangerPedingBean.DataBean.RowsBean, BaseViewHolder> {
    public OrderMangerPendingAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderMangerPedingBean.DataBean.RowsBean item) {
        helper.setText(R.id.tv_name, item.getGroupName());
        helper.setText(R.id.tv_times, "申请时间：" + item.getApplyRefundTime());
        helper.setText(R.id.tv_money, item.getApplyRefundAmount());
        helper.setText(R.id.tv_remake, "退款原因：" + item.getRefundReason());
        // This button has its own listener, so a tap on it asks for confirmation instead of
        // opening the details screen.
        helper.getView(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (DontDobleClickUtils.isFastClick()) {
                    new BaseDialog(mContext, "温馨提示", "同意退款申请，此次交易将关闭。", "确定", "取消", new BaseDialog.OnOkClickListener() {
                        @Override
                        public void onOkClick() {
                            // The position is read when OK is pressed, not when the row was bound,
                            // so it reflects rows removed in the meantime.
                            httpallowBusinessRefundApply(item.getId(),helper.getAdapterPosition());
                        }
                    }, new BaseDialog.OnCancelClickListener() {
                        @Override
                        public void onCancelClick() {
                        }
                    }).show();
                }
            }
        });

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (DontDobleClickUtils.isFastClick()) {
                    Intent intent = new Intent(mContext, RefundDetailsActivity.class);
                    // The id goes out as a String under "itemId", so RefundDetailsActivity must
                    // read it as a String.
                    intent.putExtra("itemId",String.valueOf(item.getId()));
                    mContext.startActivity(intent);
                }
            }
        });

    }

    /**
     * The request runs on the io scheduler, and the reply is handled on the main thread because
     * both callbacks change the adapter and show toasts. The body must be JSON with "status" and
     * "msg" keys. A missing key throws JSONException, which shows the parse-failure toast.
     */
    private void httpallowBusinessRefundApply(long id,int postion) {
        RetrofitUtils.getIntance().create(ApiServer.class).allowBusinessRefundApply(
                id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(responseBody.string());
                            String status = jsonObject.getString("status");
                            String msg = jsonObject.getString("msg");
                            if (status.equals("0")) {
                                // Status "0" means success: the row at postion leaves the data
                                // list and the whole list redraws. Any other status only shows msg
                                // and keeps the row.
                                remove(postion);
                                notifyDataSetChanged();
                                ToastUtil.showShort(mContext,msg);//删除
                            } else {
                                ToastUtil.showShort(mContext,msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtil.showShort(mContext,"数据解析失败");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Request errors are printed and toasted. The row stays.
                        System.out.print(throwable);
                        ToastUtil.showShort(mContext,"网络异常，请稍后重试");
                    }
                });


    }
}
