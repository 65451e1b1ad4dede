/*
 * Renders hot community rows with a title, counts, a rounded image and a pair of follow and
 * unfollow buttons. Only one button of the pair is visible, chosen by the item's isConcern.
 * Tapping follow sends the follow request and updates the row and the item at once. Tapping
 * unfollow opens a confirmation dialog, and only its OK action sends the cancel request and
 * updates the row. Each request runs on an io thread and replies on the main thread, where the
 * server's msg is toasted and errors are only printed.
 */
package com.pririlix.sheshidu.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.BaseDialog;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.AddFollowBean;
import com.pririlix.sheshidu.bean.HotBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class SuqareHotdAdapter extends BaseQuickAdapter<HotBean.DataBean, BaseViewHolder> {
    /**
     * Holds the message from the most recent reply of either request and is overwritten by each
     * reply.
     */
    String msg;

    public SuqareHotdAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, HotBean.DataBean item) {
        helper.setText(R.id.tv1_concern, item.getTitle());
        helper.setText(R.id.tv2_concern, item.getConcernNumber() + "关注");
        helper.setText(R.id.tv4_concern, item.getDynamicNumber() + "帖子");
        // An isConcern of 0 means not followed and shows only the add button. Any other value
        // shows only the delete button. Both visibilities are set on every bind because row views
        // are recycled and may still carry the previous item's state.
        if (item.getIsConcern() == 0) {
            helper.getView(R.id.add_concern).setVisibility(View.VISIBLE);
            helper.getView(R.id.delete_concern).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.delete_concern).setVisibility(View.VISIBLE);
            helper.getView(R.id.add_concern).setVisibility(View.GONE);
        }

        // CenterCrop runs before RoundedCorners(10), so the rounding applies to the cropped image.
        // A failed load falls back to imag_icon_square.
        Glide.with(mContext)
                .load(item.getImage())
                .centerCrop()
                .error(R.mipmap.imag_icon_square)
                .apply(new RequestOptions()
                        .transforms(new CenterCrop(), new RoundedCorners(10)))
                .into((ImageView) helper.getView(R.id.img1_concern));

        //关注
        helper.getView(R.id.add_concern).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The buttons and count change at once, without waiting for the reply. A failed
                // request leaves the new state on screen and in the item.
                httpAddFollowData(item.getId());
                helper.getView(R.id.delete_concern).setVisibility(View.VISIBLE);
                helper.getView(R.id.add_concern).setVisibility(View.GONE);
                // The count is based on the item's isConcern, and the new count and state are
                // written to the item, so a rebind keeps them. With concernNumber 5 and isConcern 0
                // the label reads 6; if the item was already followed it stays 5.
                if (item.getIsConcern() == 0) {
                    helper.setText(R.id.tv2_concern, (item.getConcernNumber() + 1) + "关注");
                    item.setConcernNumber(item.getConcernNumber() + 1);
                } else {
                    helper.setText(R.id.tv2_concern, item.getConcernNumber() + "关注");
                }
                item.setIsConcern(1);
            }
        });

        //取消关注
        helper.getView(R.id.delete_concern).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No request is sent when the button is tapped. Work starts only in the OK
                // listener, and the final argument passes no listener for the other button.
                new BaseDialog(mContext, "取消关注社区", "您确定取消关注社区吗？", "确定", "取消", new BaseDialog.OnOkClickListener() {
                    @Override
                    public void onOkClick() {
                        //请求网络
                        httpCancelFollowData(item.getId());
                        // As with follow, the buttons swap before any reply arrives.
                        helper.getView(R.id.add_concern).setVisibility(View.VISIBLE);
                        helper.getView(R.id.delete_concern).setVisibility(View.GONE);
                        // For concernNumber 6 and isConcern 1 the label reads 5 and the item keeps
                        // 5. For any other isConcern value the count is left unchanged.
                        if (item.getIsConcern() == 1) {
                            helper.setText(R.id.tv2_concern, (item.getConcernNumber() - 1) + "关注");
                            item.setConcernNumber(item.getConcernNumber() - 1);
                        } else {
                            helper.setText(R.id.tv2_concern, item.getConcernNumber() + "关注");
                        }
                        // Resetting isConcern to 0 makes a later rebind show the add button and
                        // allows the next follow to add 1 again.
                        item.setIsConcern(0);
                    }
                }, null).show();
            }
        });
    }

    /**
     * 添加关注的接口
     */
    private void httpAddFollowData(long circleid) {
        HashMap<String, String> stringHashMap = new HashMap<>();
        stringHashMap.put("circleId", String.valueOf(circleid));
        // getAddFollowData is called with the raw id. subscribeOn(io) keeps the call off the UI
        // thread, and observeOn(mainThread) lets the toast run safely.
        RetrofitUtils.getIntance().create(ApiServer.class)
                .getAddFollowData(circleid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AddFollowBean>() {
                    @Override
                    public void accept(AddFollowBean addFollowBean) throws Exception {
                        try {
                            // Each reply overwrites the shared msg field before it is toasted.
                            msg = addFollowBean.getMsg();
                            ToastUtil.showShort(mContext, SuqareHotdAdapter.this.msg);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network or parsing failures end here with the throwable printed to
                        // standard output. No toast is shown, and the row keeps the state it was
                        // already given.
                        System.out.print(throwable);
                    }
                });

    }

    /**
     * 取消关注的接口
     */
    private void httpCancelFollowData(long circleid) {
        HashMap<String, String> stringHashMap = new HashMap<>();
        stringHashMap.put("circleId", String.valueOf(circleid));
        // Uses the same io and main thread pattern as the follow request but calls
        // getCancelFollowData. Its reply is also read as an AddFollowBean.
        RetrofitUtils.getIntance().create(ApiServer.class)
                .getCancelFollowData(circleid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AddFollowBean>() {
                    @Override
                    public void accept(AddFollowBean addFollowBean) throws Exception {
                        try {
                            msg = addFollowBean.getMsg();
                            ToastUtil.showShort(mContext, SuqareHotdAdapter.this.msg);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures are only printed, so a failed cancel still leaves the row
                        // showing "not followed".
                        System.out.print(throwable);
                    }
                });

    }
}
