/*
 * Binds a list of the user's mission orders to list rows and wires each row's buttons to the
 * action its status allows. convert picks labels, visibility and click targets from the row's
 * numeric types value. Some buttons open other screens, passing the row's id and orderId as string
 * extras. Abandon and re-claim go through two private Retrofit calls that run on the io scheduler
 * and handle the JSON reply on the main thread. On status "0" those calls post the string
 * "RefreshDate" on the default EventBus instead of changing the adapter's data, and on "401" they
 * clear the stored token and restart MainActivity in a fresh task.
 */
package com.pririlix.sheshidu.fragment.mymission;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.BaseDialog;
import com.pririlix.sheshidu.Utils.DontDobleClickUtils;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.activity.MainActivity;
import com.pririlix.sheshidu.activity.MissionStatementActivity;
import com.pririlix.sheshidu.activity.MissionStatementDetailsActivity;
import com.pririlix.sheshidu.activity.MyMissionDetailsActivity;
import com.pririlix.sheshidu.activity.PostRewardActivity;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.MyMissionBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.text.DecimalFormat;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Each row is a nested RowsBean. mContext, used throughout for toasts, dialogs and startActivity,
 * comes from BaseQuickAdapter.
 */
public class MyMissionAllAdapter extends BaseQuickAdapter<MyMissionBean.DataBean.RowsBean, BaseViewHolder> {

    /**
     * Set through setItemCallBack and null until that is called.
     */
    private ItemCallBack callBack;

    /**
     * itemId is the layout resource that BaseQuickAdapter inflates for every row.
     */
    public MyMissionAllAdapter(int itemId) {
        super(itemId);
    }

    /**
     * Runs for every bound row, including row views recycled from another item, so each text,
     * visibility and listener set below overwrites what an earlier item left on the same views.
     */
    @Override
    protected void convert(BaseViewHolder helper, final MyMissionBean.DataBean.RowsBean item) {
        helper.setText(R.id.Tv_mission_orderId, "编号：" + item.getOrderId());
        helper.setText(R.id.Tv_mission_Title, item.getTitle());
        // The unit price gets a plus sign and a coin suffix and is concatenated as is, with no
        // rounding; for example, a unitPrice of 5 becomes "+5币".
        helper.setText(R.id.Tv_mission_Money, "+" + item.getUnitPrice() + "币");
        helper.getView(R.id.img_fuzi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Here and in most handlers below, the action runs only when
                // DontDobleClickUtils.isFastClick() returns true; a false result drops the tap
                // silently.
                if (DontDobleClickUtils.isFastClick()) {
                    ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(mContext.CLIPBOARD_SERVICE);
                    // Copies only the numeric orderId, without the "编号：" prefix shown on screen,
                    // and the clip label is null.
                    ClipData mClipData = ClipData.newPlainText(null, String.valueOf(item.getOrderId()));
                    cmb.setPrimaryClip(mClipData);
                    ToastUtil.showShort(mContext, "已复制到粘贴板");
                }
            }
        });
        // Each case sets the status label, the time line in Tv_mission_1 and the button bar. A
        // types value outside 1 to 10 matches no case, so those views keep what the reused row
        // view last showed, while the id, title and price above are still refreshed.
        switch (item.getTypes()) {

            case 1://待提交
                helper.setText(R.id.Tv_mission_Type, "待提交");
                helper.getView(R.id.Tv_mission_1).setVisibility(View.VISIBLE);
                // Ll_mission_tv, the reason block, is hidden for every status except 4.
                helper.getView(R.id.Ll_mission_tv).setVisibility(View.GONE);
                helper.setText(R.id.Tv_mission_1, "需在" + item.getCommonTime() + "前提交");
                helper.setText(R.id.Tv_mission_but1, "放弃任务");
                helper.setText(R.id.Tv_mission_but2, "提交任务");
                // Both buttons are made visible explicitly because statuses 5 to 10 hide one of
                // them, and a recycled view may still carry that hidden state.
                helper.getView(R.id.Tv_mission_but1).setVisibility(View.VISIBLE);
                helper.getView(R.id.Tv_mission_but2).setVisibility(View.VISIBLE);
                helper.getView(R.id.Ll_mission_but).setVisibility(View.VISIBLE);
                helper.getView(R.id.Tv_mission_but1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (DontDobleClickUtils.isFastClick()) {
                            // Abandoning asks for confirmation first. Only the OK callback sends
                            // the request, and cancel just closes the dialog.
                            new BaseDialog(mContext, "温馨提示", "放弃任务将错过获取奖励的机会，\n您确定要放弃当前任务吗？", "确定", "取消", new BaseDialog.OnOkClickListener() {
                                @Override
                                public void onOkClick() {
                                    // The abandon request is sent with the row's orderId, whereas
                                    // re-claiming in statuses 5 and 6 sends item.getId().
                                    httpdata(item.getOrderId());
                                }
                            }, new BaseDialog.OnCancelClickListener() {
                                @Override
                                public void onCancelClick() {

                                }
                            }).show();
                        }
                    }
                });
                helper.getView(R.id.Tv_mission_but2).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (DontDobleClickUtils.isFastClick()) {
                            // The submit screen receives id as "rewardId" and orderId as "missId",
                            // both converted to strings.
                            mContext.startActivity(new Intent(mContext, PostRewardActivity.class).putExtra("rewardId", String.valueOf(item.getId())).
                                    putExtra("missId", String.valueOf(item.getOrderId())));
                        }


                    }
                });
                break;
            case 2://待审核
                helper.setText(R.id.Tv_mission_Type, "待审核");
                helper.getView(R.id.Tv_mission_1).setVisibility(View.VISIBLE);
                helper.getView(R.id.Ll_mission_tv).setVisibility(View.GONE);
                helper.setText(R.id.Tv_mission_1, "最晚" + item.getCommonTime() + "前审核");
                // Statuses 2, 3 and 4 hide the whole button bar, so any listeners a recycled view
                // still carries on its buttons cannot be reached.
                helper.getView(R.id.Ll_mission_but).setVisibility(View.GONE);
                break;
            case 3://审核通过
                helper.setText(R.id.Tv_mission_Type, "审核通过");
                helper.getView(R.id.Tv_mission_1).setVisibility(View.VISIBLE);
                helper.getView(R.id.Ll_mission_tv).setVisibility(View.GONE);
                helper.setText(R.id.Tv_mission_1, "审核时间：" + item.getCommonTime());
                helper.getView(R.id.Ll_mission_but).setVisibility(View.GONE);
                break;
            case 4://已拒绝
                helper.setText(R.id.Tv_mission_Type, "已拒绝");
                helper.getView(R.id.Tv_mission_1).setVisibility(View.VISIBLE);
                // Only status 4 shows Ll_mission_tv, filling Tv_mission_2 with the server's
                // rejection reason.
                helper.getView(R.id.Ll_mission_tv).setVisibility(View.VISIBLE);
                helper.setText(R.id.Tv_mission_1, "拒绝时间：" + item.getCommonTime());
                helper.setText(R.id.Tv_mission_2, item.getReason());
                helper.getView(R.id.Ll_mission_but).setVisibility(View.GONE);
                break;
            case 5://已超时
                helper.setText(R.id.Tv_mission_Type, "已超时");
                helper.getView(R.id.Tv_mission_1).setVisibility(View.VISIBLE);
                helper.getView(R.id.Ll_mission_tv).setVisibility(View.GONE);
                helper.setText(R.id.Tv_mission_1, "取消时间：" + item.getCommonTime());
                // Only the right-hand button remains, relabelled to re-claim, and its click sends
                // the reward id to getrewardorder.
                helper.getView(R.id.Tv_mission_but1).setVisibility(View.GONE);
                helper.getView(R.id.Tv_mission_but2).setVisibility(View.VISIBLE);
                helper.setText(R.id.Tv_mission_but2, "重新认领");
                helper.getView(R.id.Ll_mission_but).setVisibility(View.VISIBLE);
                helper.getView(R.id.Tv_mission_but2).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (DontDobleClickUtils.isFastClick()) {
                            // A successful re-claim posts RefreshDate on EventBus instead of
                            // changing this row directly.
                            httptgetrewardorder(item.getId());
                        }
                    }
                });
                break;
            case 6://已放弃
                // Status 6 has the same layout and action as status 5; only the status label and
                // the time prefix differ.
                helper.setText(R.id.Tv_mission_Type, "已放弃");
                helper.getView(R.id.Tv_mission_1).setVisibility(View.VISIBLE);
                helper.getView(R.id.Ll_mission_tv).setVisibility(View.GONE);
                helper.setText(R.id.Tv_mission_1, "放弃时间：" + item.getCommonTime());
                helper.getView(R.id.Tv_mission_but1).setVisibility(View.GONE);
                helper.getView(R.id.Tv_mission_but2).setVisibility(View.VISIBLE);
                helper.setText(R.id.Tv_mission_but2, "重新认领");
                helper.getView(R.id.Ll_mission_but).setVisibility(View.VISIBLE);
                helper.getView(R.id.Tv_mission_but2).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (DontDobleClickUtils.isFastClick()) {
                            httptgetrewardorder(item.getId());
                        }

                    }
                });
                break;
            case 7://待申诉
                helper.setText(R.id.Tv_mission_Type, "待申诉");
                helper.getView(R.id.Tv_mission_1).setVisibility(View.VISIBLE);
                helper.getView(R.id.Ll_mission_tv).setVisibility(View.GONE);
                helper.setText(R.id.Tv_mission_1, "需" + item.getCommonTime() + "前申诉");
                // Statuses 7 to 10 keep only the left-hand button. Unlike the other handlers, they
                // open their screen without the isFastClick check.
                helper.getView(R.id.Ll_mission_but).setVisibility(View.VISIBLE);
                helper.getView(R.id.Tv_mission_but2).setVisibility(View.GONE);
                helper.getView(R.id.Tv_mission_but1).setVisibility(View.VISIBLE);
                helper.setText(R.id.Tv_mission_but1, "申诉");
                helper.getView(R.id.Tv_mission_but1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The appeal form gets orderId, rewardId, title, price, delivery time, app
                        // name and category names, all as strings. The key "appNeme" must match,
                        // spelling included, what the receiving activity reads.
                        mContext.startActivity(new Intent(mContext, MissionStatementActivity.class)
                                .putExtra("orderId", String.valueOf(item.getOrderId()))
                                .putExtra("rewardId", String.valueOf(item.getId()))
                                .putExtra("title", String.valueOf(item.getTitle()))
                                .putExtra("money", String.valueOf(item.getUnitPrice()))
                                .putExtra("time", String.valueOf(item.getDeliveryTime()))
                                .putExtra("appNeme", String.valueOf(item.getAppName()))
                                .putExtra("type", String.valueOf(item.getClassifyNames())));
                    }
                });
                break;
            case 8://申诉中
                // Statuses 8, 9 and 10 differ only in their label and all open the appeal details
                // screen.
                helper.setText(R.id.Tv_mission_Type, "申诉中");
                helper.getView(R.id.Tv_mission_1).setVisibility(View.VISIBLE);
                helper.getView(R.id.Ll_mission_tv).setVisibility(View.GONE);
                helper.setText(R.id.Tv_mission_1, "申诉时间：" + item.getCommonTime());
                helper.getView(R.id.Ll_mission_but).setVisibility(View.VISIBLE);
                helper.getView(R.id.Tv_mission_but2).setVisibility(View.GONE);
                helper.getView(R.id.Tv_mission_but1).setVisibility(View.VISIBLE);
                helper.setText(R.id.Tv_mission_but1, "申诉详情");
                helper.getView(R.id.Tv_mission_but1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The details screen gets orderId and the display fields but no rewardId
                        // extra, unlike the appeal form in status 7.
                        mContext.startActivity(new Intent(mContext, MissionStatementDetailsActivity.class)
                                .putExtra("orderId", String.valueOf(item.getOrderId()))
                                .putExtra("title", String.valueOf(item.getTitle()))
                                .putExtra("money", String.valueOf(item.getUnitPrice()))
                                .putExtra("time", String.valueOf(item.getDeliveryTime()))
                                .putExtra("appNeme", String.valueOf(item.getAppName()))
                                .putExtra("type", String.valueOf(item.getClassifyNames())));
                    }
                });
                break;
            case 9://申诉成功
                helper.setText(R.id.Tv_mission_Type, "申诉成功");
                helper.getView(R.id.Tv_mission_1).setVisibility(View.VISIBLE);
                helper.getView(R.id.Ll_mission_tv).setVisibility(View.GONE);
                helper.setText(R.id.Tv_mission_1, "申诉时间：" + item.getCommonTime());
                helper.getView(R.id.Ll_mission_but).setVisibility(View.VISIBLE);
                helper.getView(R.id.Tv_mission_but2).setVisibility(View.GONE);
                helper.getView(R.id.Tv_mission_but1).setVisibility(View.VISIBLE);
                helper.setText(R.id.Tv_mission_but1, "申诉详情");
                helper.getView(R.id.Tv_mission_but1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mContext.startActivity(new Intent(mContext, MissionStatementDetailsActivity.class)
                                .putExtra("orderId", String.valueOf(item.getOrderId()))
                                .putExtra("title", String.valueOf(item.getTitle()))
                                .putExtra("money", String.valueOf(item.getUnitPrice()))
                                .putExtra("time", String.valueOf(item.getDeliveryTime()))
                                .putExtra("appNeme", String.valueOf(item.getAppName()))
                                .putExtra("type", String.valueOf(item.getClassifyNames())));
                    }
                });
                break;
            case 10://申诉失败
                helper.setText(R.id.Tv_mission_Type, "申诉失败");
                helper.getView(R.id.Tv_mission_1).setVisibility(View.VISIBLE);
                helper.getView(R.id.Ll_mission_tv).setVisibility(View.GONE);
                helper.setText(R.id.Tv_mission_1, "申诉时间：" + item.getCommonTime());
                helper.getView(R.id.Ll_mission_but).setVisibility(View.VISIBLE);
                helper.getView(R.id.Tv_mission_but2).setVisibility(View.GONE);
                helper.getView(R.id.Tv_mission_but1).setVisibility(View.VISIBLE);
                helper.setText(R.id.Tv_mission_but1, "申诉详情");
                helper.getView(R.id.Tv_mission_but1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mContext.startActivity(new Intent(mContext, MissionStatementDetailsActivity.class)
                                .putExtra("orderId", String.valueOf(item.getOrderId()))
                                .putExtra("title", String.valueOf(item.getTitle()))
                                .putExtra("money", String.valueOf(item.getUnitPrice()))
                                .putExtra("time", String.valueOf(item.getDeliveryTime()))
                                .putExtra("appNeme", String.valueOf(item.getAppName()))
                                .putExtra("type", String.valueOf(item.getClassifyNames())));
                    }
                });
                break;

        }

        // A tap anywhere else on the row opens the mission details with the same rewardId/missId
        // pair as the submit screen. Buttons that have their own listeners handle their own taps.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (DontDobleClickUtils.isFastClick()) {
                    mContext.startActivity(new Intent(mContext, MyMissionDetailsActivity.class).putExtra("rewardId", String.valueOf(item.getId()))
                            .putExtra("missId", String.valueOf(item.getOrderId())));
                }

            }
        });
    }

    /**
     * Replaces any earlier callback, and passing null clears it.
     */
    public void setItemCallBack(ItemCallBack callback) {
        this.callBack = callback;
    }

    /**
     * A single no-argument hook that an owner can implement and register through setItemCallBack.
     */
    public interface ItemCallBack {
        void convert();
    }

    /**
     * The Disposable returned by subscribe is discarded, and the annotation silences the lint
     * check for that ignored result.
     */
    @SuppressLint("CheckResult")
    private void httpdata(long id) {
        // The request is made on the io scheduler and observed on the main thread, so the toasts
        // and startActivity calls in both consumers run on the UI thread.
        RetrofitUtils.getIntance().create(ApiServer.class).abandonRewardTask(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                               @Override
                               public void accept(ResponseBody responseBody) throws Exception {
                                   try {
                                       // string() reads the whole body once. The reply is parsed
                                       // as a JSON object whose status and msg fields are read as
                                       // strings.
                                       String s = responseBody.string().toString();
                                       JSONObject jsonObject = new JSONObject(s);
                                       // If status or msg is missing, getString throws a
                                       // JSONException, and RxJava passes it on to the error
                                       // consumer below.
                                       String status = jsonObject.getString("status");
                                       String msg = jsonObject.getString("msg");
                                       // On status "0" no toast is shown, and posting RefreshDate
                                       // is the only effect.
                                       if (status.equals("0")) {
                                           EventBus.getDefault().post("RefreshDate");
                                       } else if (status.equals("401")) {
                                           // A 401 status wipes the saved token. MainActivity then
                                           // starts with NEW_TASK | CLEAR_TASK, which removes
                                           // every activity in the current task, and the server
                                           // msg is toasted.
                                           SpUtils.putString(mContext, "token", "");
                                           Intent intent = new Intent(mContext, MainActivity.class);
                                           intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK | intent.FLAG_ACTIVITY_CLEAR_TASK);
                                           mContext.startActivity(intent);
                                           ToastUtil.showShort(mContext, msg);
                                       } else {
                                           // Any other status code only shows the server's msg
                                           // text.
                                           ToastUtil.showShort(mContext, msg);
                                       }

                                   } catch (JsonSyntaxException e) {
                                       e.printStackTrace();
                                   }


                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Only timeouts and refused connections get a toast. Every
                                // throwable, including a JSONException from the handler above, is
                                // also printed to standard output.
                                if (throwable instanceof SocketTimeoutException) {
                                    //请求超时
                                    ToastUtil.showShort(mContext, "网络连接超时");
                                } else if (throwable instanceof ConnectException) {
                                    //连接错误
                                    ToastUtil.showShort(mContext, "服务器无响应");
                                }
                                System.out.print(throwable);
                            }
                        });
    }

    @SuppressLint("CheckResult")
    private void httptgetrewardorder(long id) {
        RetrofitUtils.getIntance().create(ApiServer.class).getrewardorder(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                               @Override
                               public void accept(ResponseBody responseBody) throws Exception {
                                   try {
                                       // Unlike httpdata, this handler toasts msg on success as
                                       // well as on failure.
                                       String s = responseBody.string();
                                       JSONObject jsonObject = new JSONObject(s);
                                       String status = jsonObject.getString("status");
                                       String msg = jsonObject.getString("msg");
                                       if (status.equals("0")) {
                                           ToastUtil.showShort(mContext, msg);
                                           EventBus.getDefault().post("RefreshDate");
                                       } else if (status.equals("401")) {
                                           // Uses the same 401 handling as httpdata: it clears the
                                           // token, restarts MainActivity in a cleared task and
                                           // toasts msg.
                                           SpUtils.putString(mContext, "token", "");
                                           Intent intent = new Intent(mContext, MainActivity.class);
                                           intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK | intent.FLAG_ACTIVITY_CLEAR_TASK);
                                           mContext.startActivity(intent);
                                           ToastUtil.showShort(mContext, msg);
                                       } else {
                                           ToastUtil.showShort(mContext, msg);
                                       }


                                   } catch (JsonSyntaxException e) {
                                   }

                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Failures here are only printed, and no toast is shown for
                                // timeouts or connection errors.
                                System.out.print(throwable);
                            }
                        });
    }

    /**
     * Cuts value to two decimal places toward zero and then formats it. For example, "3.149"
     * becomes 3.14, "-1.239" becomes -1.23, and "7" becomes 7.00, each printed with the locale's
     * decimal separator. A non-numeric value makes the BigDecimal constructor throw
     * NumberFormatException.
     */
    private static String truncateToTwoDecimals(String value) {
        BigDecimal b = new BigDecimal(value).setScale(2, BigDecimal.ROUND_DOWN);
        // The pattern forces two fraction digits and allows a third, but after setScale(2) no
        // third digit is ever present.
        DecimalFormat df = new DecimalFormat("0.00#");

        return df.format(b);
    }

}
