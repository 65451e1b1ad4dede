/*
 * Renders recommended community rows with a title, follow count, post count, a rounded image and a
 * follow and unfollow button pair. The item's isConcern picks which of the two buttons is visible.
 * Follow sends its request and updates the row and the item straight away. Unfollow first asks for
 * confirmation in a BaseDialog and acts only on OK. Replies arrive on the main thread, where the
 * server msg is toasted, while errors are only printed.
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
import com.pririlix.sheshidu.bean.RecommendDataBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class SuqareRecommendAdapter extends BaseQuickAdapter<RecommendDataBean.DataBean, BaseViewHolder> {
    /**
     * Holds the last server message from either request and is replaced by every reply.
     */
    String msg;

    public SuqareRecommendAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendDataBean.DataBean item) {
        helper.setText(R.id.tv1_concern, item.getTitle());
        helper.setText(R.id.tv2_concern, item.getConcernNumber() + "关注");
        helper.setText(R.id.tv4_concern, item.getDynamicNumber() + "帖子");
        // When isConcern is 0 only the add button shows, and any other value shows only the delete
        // button. Both views are set on every bind so that a recycled row does not keep the
        // previous item's buttons.
        if (item.getIsConcern() == 0) {
            helper.getView(R.id.add_concern).setVisibility(View.VISIBLE);
            helper.getView(R.id.delete_concern).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.delete_concern).setVisibility(View.VISIBLE);
            helper.getView(R.id.add_concern).setVisibility(View.GONE);
        }
        // The image is cropped first and then rounded with a radius of 10. It falls back to
        // imag_icon_square if loading fails.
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
                // The button swap and count update happen before any reply. If the request fails,
                // the row and its item still show "followed".
                httpAddFollowData(item.getId());
                helper.getView(R.id.delete_concern).setVisibility(View.VISIBLE);
                helper.getView(R.id.add_concern).setVisibility(View.GONE);
                // The count uses the item's isConcern, and the new count and state are written to
                // the item, so a rebind keeps them. For concernNumber 8 and isConcern 0 the label
                // becomes 9; an already followed item keeps 8.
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
                // Tapping only opens the dialog. The request and the row update happen in the OK
                // listener, and the last argument supplies no listener for the other button.
                new BaseDialog(mContext, "取消关注社区", "您确定取消关注社区吗？", "确定", "取消", new BaseDialog.OnOkClickListener() {
                    @Override
                    public void onOkClick() {
                        //请求网络
                        httpCancelFollowData(item.getId());
                        // The buttons swap immediately, without waiting for the server.
                        helper.getView(R.id.add_concern).setVisibility(View.VISIBLE);
                        helper.getView(R.id.delete_concern).setVisibility(View.GONE);
                        // With concernNumber 8 and isConcern 1 the label shows 7 and the item
                        // stores 7. Other isConcern values leave the count as it is.
                        if (item.getIsConcern() == 1) {
                            helper.setText(R.id.tv2_concern, (item.getConcernNumber() - 1) + "关注");
                            item.setConcernNumber(item.getConcernNumber() - 1);
                        } else {
                            helper.setText(R.id.tv2_concern, item.getConcernNumber() + "关注");
                        }
                        // isConcern is set to 0 so a rebind shows the add button and the next
                        // follow increments the count.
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
        // getAddFollowData receives the id directly. The call runs on an io thread and its result
        // is delivered on the main thread for the toast.
        RetrofitUtils.getIntance().create(ApiServer.class)
                .getAddFollowData(circleid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AddFollowBean>() {
                    @Override
                    public void accept(AddFollowBean addFollowBean) throws Exception {
                        try {
                            // The shared msg field is overwritten here before the toast reads it.
                            msg = addFollowBean.getMsg();
                            ToastUtil.showShort(mContext, SuqareRecommendAdapter.this.msg);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors are printed to standard output only. There is no toast, and the
                        // row is not changed back.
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
        // This mirrors the follow call but uses getCancelFollowData, and its reply is read as an
        // AddFollowBean.
        RetrofitUtils.getIntance().create(ApiServer.class)
                .getCancelFollowData(circleid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AddFollowBean>() {
                    @Override
                    public void accept(AddFollowBean addFollowBean) throws Exception {
                        try {
                            msg = addFollowBean.getMsg();
                            ToastUtil.showShort(mContext, SuqareRecommendAdapter.this.msg);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed cancel is only printed, so the row keeps showing "not
                        // followed".
                        System.out.print(throwable);
                    }
                });

    }
}
