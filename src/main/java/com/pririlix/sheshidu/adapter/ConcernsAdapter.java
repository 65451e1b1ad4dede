/*
 * Binds circle rows for a BaseQuickAdapter that starts with no data, showing cover, title,
 * follower and post counts plus a follow or unfollow button. A follow click, or a confirmed
 * unfollow, sends the request, flips the buttons and writes the new isConcern and concernNumber
 * into the bound item at once. It then reports the row to the registered OnItemClickListener.
 * Replies only toast the server's msg. Tapping the row itself opens CircleDetailsActivity for that
 * circle.
 */
package com.pririlix.sheshidu.adapter;

import android.content.Intent;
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
import com.pririlix.sheshidu.activity.CircleDetailsActivity;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.AddFollowBean;
import com.pririlix.sheshidu.bean.RecommendDataBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class ConcernsAdapter extends BaseQuickAdapter<RecommendDataBean.DataBean, BaseViewHolder> {



    /**
     * Starts with no items, so rows appear only once data is given to the base adapter.
     */
    public ConcernsAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(final BaseViewHolder helper, final RecommendDataBean.DataBean item) {

        ImageView imageView = helper.getView(R.id.img1_concern);

        // Crops to the center and rounds the corners by 10 pixels. A failed load shows the square
        // placeholder.
        Glide.with(mContext).load(item.getImage()).centerCrop().error(R.mipmap.imag_icon_square).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(10))).into(imageView);


        helper.setText(R.id.tv1_concern, item.getTitle());
        helper.setText(R.id.tv2_concern, item.getConcernNumber() + "关注");
        helper.setText(R.id.tv4_concern, item.getDynamicNumber()+"帖子");


        // A value of 0 shows follow and any other value shows unfollow. Because the clicks below
        // update the item, this check also reflects changes made on this screen.
        if (item.getIsConcern() == 0) {
            helper.getView(R.id.add_concern).setVisibility(View.VISIBLE);
            helper.getView(R.id.delete_concern).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.add_concern).setVisibility(View.GONE);
            helper.getView(R.id.delete_concern).setVisibility(View.VISIBLE);
        }

        helper.getView(R.id.add_concern).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Sends the request first, then changes the row without waiting for the reply.
                httpAddFollowData((item.getId()));
                helper.getView(R.id.add_concern).setVisibility(View.GONE);
                helper.getView(R.id.delete_concern).setVisibility(View.VISIBLE);

                // Computed from the item, which keeps the new count and state for a rebind: not
                // followed with 12 shows "13关注".
                if (item.getIsConcern() == 0) {
                    helper.setText(R.id.tv2_concern, item.getConcernNumber() + 1 + "关注");
                    item.setConcernNumber(item.getConcernNumber() + 1);
                } else {
                    helper.setText(R.id.tv2_concern, item.getConcernNumber() + "关注");
                }
                // Set after the count so that the check above still saw the old state. A second
                // follow of the same item therefore adds nothing.
                item.setIsConcern(1);

                // Runs on every follow click, so setmOnItemClickListener must be called before
                // rows are clicked, or this throws NullPointerException. It receives the follow
                // button and the holder's current position.
                mOnItemClickListener.onItemClick(v,helper.getAdapterPosition());
            }
        });


        helper.getView(R.id.delete_concern).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                BaseDialog baseDialog = new BaseDialog(mContext, "取消关注社区", "您确定取消关注社区吗？", "确定", "取消", new BaseDialog.OnOkClickListener() {
                    @Override
                    public void onOkClick() {

                        httpCancelFollowData(item.getId());
                        helper.getView(R.id.add_concern).setVisibility(View.VISIBLE);
                        helper.getView(R.id.delete_concern).setVisibility(View.GONE);
                        // A followed item with 12 shows and stores 11. An item not marked followed
                        // keeps its count.
                        if (item.getIsConcern() == 1) {
                            helper.setText(R.id.tv2_concern, (item.getConcernNumber() - 1) + "关注");
                            item.setConcernNumber(item.getConcernNumber() - 1);
                        } else {
                            helper.setText(R.id.tv2_concern, item.getConcernNumber() + "关注");
                        }
                        // Cleared after the count so that a repeated unfollow does not subtract
                        // again.
                        item.setIsConcern(0);

                        // Here v is the unfollow button captured from the enclosing click. The
                        // listener hears of the change only after the user confirms.
                        mOnItemClickListener.onItemClick(v,helper.getAdapterPosition());
                    }
                }, null);
                baseDialog.show();

            }
        });


        //为ItemView设置监听器
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent =new Intent(mContext, CircleDetailsActivity.class);
                // Passes the id as a String extra named circleId, so the receiving screen must
                // read it as a string.
                intent.putExtra("circleId",String.valueOf(item.getId()));
                mContext.startActivity(intent);

            }
        });
    }

    /**
     * Retrofit maps the reply to an AddFollowBean, and its msg is toasted whatever the outcome.
     * Errors are only printed, and the row keeps its click-time change.
     */
    private void httpAddFollowData(long circleId) {

        Map<String, String> map = new HashMap<>();

        map.put("circleId", String.valueOf(circleId));

        RetrofitUtils.getIntance().create(ApiServer.class).getAddFollowData(circleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AddFollowBean>() {
                    @Override
                    public void accept(AddFollowBean dataBean) throws Exception {

                        try {
                            String msg = dataBean.getMsg();

                            ToastUtil.showShort(mContext, msg);

                        } catch (JsonSyntaxException e) {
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
     * Follows the same flow as httpAddFollowData but calls getCancelFollowData.
     */
    private void httpCancelFollowData(long circleId) {

        Map<String, String> map = new HashMap<>();

        map.put("circleId", String.valueOf(circleId));

        RetrofitUtils.getIntance().create(ApiServer.class).getCancelFollowData(circleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AddFollowBean>() {
                    @Override
                    public void accept(AddFollowBean dataBean) throws Exception {

                        try {

                            String msg = dataBean.getMsg();

                            ToastUtil.showShort(mContext, msg);

                        } catch (JsonSyntaxException e) {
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
     * Called by both the follow and unfollow paths. It is set through setmOnItemClickListener.
     */
    private OnItemClickListener mOnItemClickListener;
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
    public void setmOnItemClickListener(OnItemClickListener OnItemClickListener) {
        this.mOnItemClickListener = OnItemClickListener;
    }



}
