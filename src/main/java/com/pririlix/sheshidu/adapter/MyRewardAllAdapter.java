/*
 * Binds each reward row from the list response into a card and wires its buttons according to the
 * row's types value (1 in progress, 2 completed, 3 cancelled, 4 taken down, going by the labels
 * set). Each state reuses the same three buttons (over, result, cancer) with different text,
 * visibility and click targets, and a tap on the whole row always opens the details screen. Ending
 * a reward in state 1 or deleting one in state 3 first shows a confirmation dialog. It then sends
 * a Retrofit request on an io thread and handles the reply on the main thread. On status "0" the
 * row is dropped from the adapter and the string "rewarallover" is posted on the default EventBus.
 * Every other button only starts an activity with the reward id as an extra.
 */
package com.pririlix.sheshidu.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.BaseDialog;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.activity.MyRewardDetailsActivity;
import com.pririlix.sheshidu.activity.PushRewardAgainActivity;
import com.pririlix.sheshidu.activity.RewardResultActivity;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.RewardAllBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Adapter over RewardAllBean rows; the item layout given to the constructor must contain every
 * item_rewarall view id looked up in convert, or getView returns nothing to bind.
 */
public class MyRewardAllAdapter extends BaseQuickAdapter<RewardAllBean.DataBean.RowsBean, BaseViewHolder> {
    private int rewarall_overtype;
    private int rewarall_resulttype;

    /**
     * BaseQuickAdapter inflates layoutResId once per created holder and then calls convert for
     * each bind.
     */
    public MyRewardAllAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Runs on every bind, including recycled holders. Because of this each handled state sets the
     * visibility of all three buttons and installs fresh listeners, so a card never shows the
     * buttons of the row it displayed before.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final RewardAllBean.DataBean.RowsBean item) {
        helper.setText(R.id.item_rewaralltitle, item.getTitle());
        // The unit price gets a "+" in front and the coin suffix, so a price of 5 is shown as
        // "+5币".
        helper.setText(R.id.item_rewarallmoney, "+" + item.getUnitPrice() + "币");
        helper.setText(R.id.item_rewaralltag, item.getClassifyNames());
        helper.setText(R.id.item_rewarall_deadline, "截止时间：" + item.getDeadlineTime());
        // Progress is the completed quantity over the remaining quantity, so 3 and 10 give
        // "完成进度：3/10".
        helper.setText(R.id.item_rewarall_speed, "完成进度：" + item.getQuantityCompletion() + "/" + item.getRemainingQuantity());
        helper.setText(R.id.item_rewarall_orderId, "编号：" + item.getId());
        // Tapping the id label copies the id, turned into a string by concatenation, to the
        // clipboard.
        helper.getView(R.id.item_rewarall_orderId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager copyorderId = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                copyorderId.setPrimaryClip(ClipData.newPlainText(null, item.getId() + ""));
                // The toast confirms that the id was copied to the clipboard.
                ToastUtil.showShort(mContext, "复制到粘贴板");
            }
        });
        // The types value picks the labels and targets: item_rewarall_result means "view result"
        // in state 1 but "publish again" in states 2 and 3, and item_rewarall_over means "end" in
        // state 1 but "delete" in state 3.
        switch (item.getTypes()) {
            case 1:
                //进行中
                helper.setText(R.id.item_rewarall_Type, "进行中");
                // In progress: the end and view-result buttons are shown and the cancer button is
                // hidden.
                helper.getView(R.id.item_rewarall_over).setVisibility(View.VISIBLE);
                helper.setText(R.id.item_rewarall_over, "结束悬赏");
                helper.getView(R.id.item_rewarall_result).setVisibility(View.VISIBLE);
                helper.setText(R.id.item_rewarall_result, "查看结果");
                helper.getView(R.id.item_rewarall_cancer).setVisibility(View.GONE);
                //查看结果
                helper.getView(R.id.item_rewarall_result).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //查看结果
                        Intent intent = new Intent(mContext, RewardResultActivity.class);
                        // RewardResultActivity reads the reward under the key "rewardId"; all four
                        // states pass it the same way.
                        intent.putExtra("rewardId", item.getId());
                        mContext.startActivity(intent);
                    }
                });
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, MyRewardDetailsActivity.class);
                        intent.putExtra("rewardId", item.getId());
                        // rewardtypeId is passed as a string equal to the case number, here "1",
                        // so the details screen knows the state.
                        intent.putExtra("rewardtypeId", "1");
                        mContext.startActivity(intent);
                    }
                });
                //结束悬赏
                helper.getView(R.id.item_rewarall_over).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Nothing is sent until the user confirms in this dialog; the cancel
                        // listener is empty, so choosing cancel only closes the dialog.
                        new BaseDialog(mContext, "温馨提示", "悬赏结束后用户将无法领取，\n您确定结束当前悬赏吗？", "确定", "取消", new BaseDialog.OnOkClickListener() {
                            @Override
                            public void onOkClick() {
                                // Each confirmation builds a new ApiServer proxy from the Retrofit
                                // instance that RetrofitUtils returns.
                                retrofit2.Retrofit retrofit = RetrofitUtils.getIntance();
                                ApiServer apiServer = retrofit.create(ApiServer.class);
                                Observable<ResponseBody> observable = apiServer.getcancelrrewardtask(item.getId());
                                // The request runs on Schedulers.io(), and observeOn moves the
                                // reply to the main thread, because the toasts and the adapter
                                // changes below must run on the UI thread.
                                observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ResponseBody>() {
                                    @Override
                                    public void accept(ResponseBody responseBody) throws Exception {
                                        // The response body can be read only once, so it is copied
                                        // into a string before it is parsed.
                                        String json = responseBody.string().toString();
                                        try {
                                            JSONObject jsonObject = new JSONObject(json);
                                            // A status of "0" means success; any other value shows
                                            // the server's msg. getString throws if either key is
                                            // missing from the reply.
                                            String result = jsonObject.getString("status");
                                            String msg = jsonObject.getString("msg");
                                            if (result.equals("0")) {
                                                // The position is looked up from the item itself
                                                // when the response arrives, so a recycled holder
                                                // cannot point at a different row.
                                                int position = getData().indexOf(item);
                                                if (position >= 0) {
                                                    // An index of -1 means the row is already gone, so
                                                    // the remove is skipped. BaseQuickAdapter's remove
                                                    // takes the item out of its data list and notifies
                                                    // the removal.
                                                    remove(position);
                                                }
                                                // The full refresh after the removal makes every
                                                // visible card bind again against the new list.
                                                notifyDataSetChanged();
                                                // The plain String event lets String subscribers on
                                                // the bus react to the ended reward; the delete path
                                                // posts the same string.
                                                EventBus.getDefault().post("rewarallover");
                                                ToastUtil.showShort(mContext, "结束成功");
                                            } else {
                                                ToastUtil.showShort(mContext, msg);
                                            }
                                        } catch (JsonSyntaxException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        // Network or stream errors end up here, and the user sees
                                        // a fixed "try again later" toast instead of a server
                                        // message.
                                        System.out.print(throwable);
                                        ToastUtil.showShort(mContext, "操作失败，请稍后重试");
                                    }
                                });

                            }
                        }, new BaseDialog.OnCancelClickListener() {
                            @Override
                            public void onCancelClick() {

                            }
                        }).show();
                    }
                });
                break;
            // Completed: the end button is hidden, the result button becomes "publish again" and
            // the cancer button becomes "view result".
            case 2:
                //已完成
                helper.setText(R.id.item_rewarall_Type, "已完成");
                helper.getView(R.id.item_rewarall_over).setVisibility(View.GONE);
                helper.getView(R.id.item_rewarall_cancer).setVisibility(View.VISIBLE);
                helper.getView(R.id.item_rewarall_result).setVisibility(View.VISIBLE);
                helper.setText(R.id.item_rewarall_result, "再次发布");
                helper.setText(R.id.item_rewarall_cancer, "查看结果");
                // 再次发布
                helper.getView(R.id.item_rewarall_result).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, PushRewardAgainActivity.class);
                        // PushRewardAgainActivity gets the reward id under "PushrewardId" with
                        // types "1"; the cancelled state passes the same extras.
                        intent.putExtra("PushrewardId", item.getId());
                        intent.putExtra("types", "1");
                        mContext.startActivity(intent);
                    }
                });
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, MyRewardDetailsActivity.class);
                        intent.putExtra("rewardId", item.getId());
                        // The details screen gets rewardtypeId "2" for a completed reward.
                        intent.putExtra("rewardtypeId", "2");
                        mContext.startActivity(intent);
                    }
                });

                //查看结果
                helper.getView(R.id.item_rewarall_cancer).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //查看结果
                        Intent intent = new Intent(mContext, RewardResultActivity.class);
                        intent.putExtra("rewardId", item.getId());
                        mContext.startActivity(intent);
                    }
                });
                break;
            case 3:
                // Cancelled: all three buttons are visible, with the over button relabelled
                // "delete reward" and the other two as in the completed state.
                helper.setText(R.id.item_rewarall_Type, "已取消");
                helper.getView(R.id.item_rewarall_over).setVisibility(View.VISIBLE);
                helper.getView(R.id.item_rewarall_cancer).setVisibility(View.VISIBLE);
                helper.setText(R.id.item_rewarall_over, "删除悬赏");
                helper.getView(R.id.item_rewarall_result).setVisibility(View.VISIBLE);
                helper.setText(R.id.item_rewarall_result, "再次发布");
                helper.setText(R.id.item_rewarall_cancer, "查看结果");
                // 再次发布
                helper.getView(R.id.item_rewarall_result).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, PushRewardAgainActivity.class);
                        intent.putExtra("PushrewardId", item.getId());
                        intent.putExtra("types", "1");
                        mContext.startActivity(intent);
                    }
                });
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, MyRewardDetailsActivity.class);
                        intent.putExtra("rewardId", item.getId());
                        // The details screen gets rewardtypeId "3" for a cancelled reward.
                        intent.putExtra("rewardtypeId", "3");
                        mContext.startActivity(intent);
                    }
                });
                //查看结果
                helper.getView(R.id.item_rewarall_cancer).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //查看结果
                        Intent intent = new Intent(mContext, RewardResultActivity.class);
                        intent.putExtra("rewardId", item.getId());
                        mContext.startActivity(intent);
                    }
                });
                //删除悬赏
                helper.getView(R.id.item_rewarall_over).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Deleting follows the same confirm-then-request flow as ending, but it
                        // calls deleterewardtask and shows the server's msg on success instead of
                        // a fixed text.
                        new BaseDialog(mContext, "温馨提示", "是否确定删除？", "确定", "取消", new BaseDialog.OnOkClickListener() {
                            @Override
                            public void onOkClick() {
                                retrofit2.Retrofit retrofit = RetrofitUtils.getIntance();
                                ApiServer apiServer = retrofit.create(ApiServer.class);
                                Observable<ResponseBody> observable = apiServer.deleterewardtask(item.getId());
                                observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ResponseBody>() {
                                    @Override
                                    public void accept(ResponseBody responseBody) throws Exception {
                                        String json = responseBody.string().toString();
                                        try {
                                            JSONObject jsonObject = new JSONObject(json);
                                            String result = jsonObject.getString("status");
                                            String msg = jsonObject.getString("msg");
                                            if (result.equals("0")) {
                                                // The position is looked up again when the reply
                                                // arrives, as in the end flow, so the right row is
                                                // removed even if the holder has since shown another
                                                // item.
                                                int position = getData().indexOf(item);
                                                if (position >= 0) {
                                                    remove(position);
                                                }
                                                notifyDataSetChanged();
                                                ToastUtil.showShort(mContext, msg);
                                                // The same "rewarallover" string as after ending is
                                                // posted, so one subscriber handles both changes.
                                                EventBus.getDefault().post("rewarallover");
                                            } else {
                                                ToastUtil.showShort(mContext, msg);
                                            }
                                        } catch (JsonSyntaxException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        System.out.print(throwable);
                                        // Failed deletes show the same generic retry toast as
                                        // failed end requests.
                                        ToastUtil.showShort(mContext, "操作失败，请稍后重试");
                                    }
                                });
                            }
                        }, new BaseDialog.OnCancelClickListener() {
                            @Override
                            public void onCancelClick() {

                            }
                        }).show();

                    }
                });
                break;
            // Taken down: only the view-result button stays, on the cancer slot; the other two
            // buttons are hidden and their old listeners cannot be reached.
            case 4:
                //已下架
                helper.setText(R.id.item_rewarall_Type, "已下架");
                helper.getView(R.id.item_rewarall_over).setVisibility(View.GONE);
                helper.getView(R.id.item_rewarall_cancer).setVisibility(View.VISIBLE);
                helper.getView(R.id.item_rewarall_result).setVisibility(View.GONE);
                helper.setText(R.id.item_rewarall_cancer, "查看结果");
                //查看结果
                helper.getView(R.id.item_rewarall_cancer).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //查看结果
                        Intent intent = new Intent(mContext, RewardResultActivity.class);
                        intent.putExtra("rewardId", item.getId());
                        mContext.startActivity(intent);
                    }
                });
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, MyRewardDetailsActivity.class);
                        intent.putExtra("rewardId", item.getId());
                        // The details screen gets rewardtypeId "4" for a reward that was taken
                        // down.
                        intent.putExtra("rewardtypeId", "4");
                        mContext.startActivity(intent);
                    }
                });
                break;
        }
    }
}
