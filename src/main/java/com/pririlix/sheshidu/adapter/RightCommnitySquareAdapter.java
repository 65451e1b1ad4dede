/*
 * Binds each circle row of a square list: title, follower count with "关注", post count with "帖子", a
 * rounded image, and a follow or unfollow button chosen from isConcern. A follow tap updates the
 * row and its item at once and sends the request. An unfollow tap first asks for confirmation in a
 * BaseDialog and does the same on OK. The two request methods only show the server's message and
 * never touch the row.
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
import com.pririlix.sheshidu.bean.RightClassFyBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class RightCommnitySquareAdapter extends BaseQuickAdapter<RightClassFyBean.DataBean.RowsBean, BaseViewHolder> {
    /**
     * The last message from either follow request, written on the main thread just before it is
     * toasted.
     */
    String msg;


    /**
     * The argument is the layout resource inflated for each row.
     */
    public RightCommnitySquareAdapter(int fragmentrightcommunitysquare) {
        super(fragmentrightcommunitysquare);
    }

    @Override
    protected void convert(BaseViewHolder helper, RightClassFyBean.DataBean.RowsBean item) {
        helper.setText(R.id.tv1_concern, item.getTitle());
        helper.setText(R.id.tv2_concern, item.getConcernNumber() + "关注");
        helper.setText(R.id.tv4_concern, item.getDynamicNumber() + "帖子");


        // isConcern 0 shows the follow button; any other value shows the unfollow button.
        if (item.getIsConcern() == 0) {
            helper.getView(R.id.add_concern).setVisibility(View.VISIBLE);
            helper.getView(R.id.delete_concern).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.delete_concern).setVisibility(View.VISIBLE);
            helper.getView(R.id.add_concern).setVisibility(View.GONE);
        }


        // Loads the circle image center-cropped with corners rounded by 10 pixels, falling back to
        // the square icon on error.
        Glide.with(mContext)
                .load(item.getImage()).centerCrop()
                .error(R.mipmap.imag_icon_square)
                .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(10)))
                .into((ImageView) helper.getView(R.id.img1_concern));


        /*添加关注*/
        helper.getView(R.id.add_concern).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request's result never updates the views, so the row shows as followed right
                // away, whatever the server replies.
                httpAddFollowData(Long.valueOf(item.getId()));

                helper.getView(R.id.delete_concern).setVisibility(View.VISIBLE);
                helper.getView(R.id.add_concern).setVisibility(View.GONE);

                // The count is computed from the item, and the new count and state are written to
                // it, so a rebind keeps them. A row not following shows count + 1, e.g. 10 becomes
                // "11关注". Otherwise it shows the item's count.
                if (item.getIsConcern() == 0) {
                    helper.setText(R.id.tv2_concern, item.getConcernNumber() + 1 + "关注");
                    item.setConcernNumber(item.getConcernNumber() + 1);
                } else {
                    helper.setText(R.id.tv2_concern, item.getConcernNumber() + "关注");
                }
                item.setIsConcern(1);
            }
        });

        /*取消关注*/
        helper.getView(R.id.delete_concern).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Nothing changes until OK is pressed in the confirmation dialog; cancelling
                // leaves the row and item as they were.
                BaseDialog baseDialog = new BaseDialog(mContext, "取消关注社区", "您确定取消关注社区吗？", "确定", "取消", new BaseDialog.OnOkClickListener() {
                    @Override
                    public void onOkClick() {

                        httpCancelFollowData(Long.valueOf(item.getId()));

                        helper.getView(R.id.add_concern).setVisibility(View.VISIBLE);
                        helper.getView(R.id.delete_concern).setVisibility(View.GONE);
                        // Only a row following drops by one, e.g. 10 becomes "9关注", and the
                        // item keeps it. Otherwise it shows the item's count unchanged.
                        if (item.getIsConcern() == 1) {
                            helper.setText(R.id.tv2_concern, item.getConcernNumber() - 1 + "关注");
                            item.setConcernNumber(item.getConcernNumber() - 1);

                        } else {

                            helper.setText(R.id.tv2_concern, item.getConcernNumber() + "关注");
                        }
                        item.setIsConcern(0);
                    }
                }, null);
                baseDialog.show();
            }
        });


    }


    /*加入社区*/
    private void httpAddFollowData(long circleId) {
        Map<String, String> map = new HashMap<>();
        map.put("circleId", String.valueOf(circleId));
        // The circle id goes straight to getAddFollowData. On a reply, the server's msg is stored
        // and toasted on the main thread; errors are only printed to standard output.
        ApiServer apiServer = RetrofitUtils.getIntance().create(ApiServer.class);
        apiServer.getAddFollowData(circleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AddFollowBean>() {
                    @Override
                    public void accept(AddFollowBean s) throws Exception {
                        try {
                            msg = s.getMsg();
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

    /*取消社区*/
    private void httpCancelFollowData(long circleId) {
        Map<String, String> map = new HashMap<>();
        map.put("circleId", String.valueOf(circleId));
        // Works like httpAddFollowData but calls getCancelFollowData, with the same message and
        // error handling.
        ApiServer apiServer = RetrofitUtils.getIntance().create(ApiServer.class);
        apiServer.getCancelFollowData(circleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AddFollowBean>() {
                    @Override
                    public void accept(AddFollowBean s) throws Exception {
                        try {
                            msg = s.getMsg();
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
}
