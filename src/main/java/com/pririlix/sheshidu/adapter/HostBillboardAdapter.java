/*
 * Shows the hot list of circles as ranked rows with a title, follower count, image and rank
 * number, and the top three ranks are highlighted. The follow and unfollow buttons change the row
 * at once and update the bound item, then send the request through Retrofit on an io thread and
 * show the server's message as a toast on the main thread. Unfollow first asks for confirmation in
 * a dialog. Tapping a row either saves the chosen circle and finishes the search screen, or opens
 * the circle details screen, depending on how that screen was launched.
 */
package com.pririlix.sheshidu.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.BaseDialog;
import com.pririlix.sheshidu.Utils.ImageUtils;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.SpChosseUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.activity.CircleDetailsActivity;
import com.pririlix.sheshidu.activity.SearchActivity;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.AddFollowBean;
import com.pririlix.sheshidu.bean.HotBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 初始化适配器
 */
public class HostBillboardAdapter extends BaseQuickAdapter<HotBean.DataBean, BaseViewHolder> {
    /**
     * The constructor's context cast to SearchActivity, so any other context throws
     * ClassCastException there; it is used to read the launch intent and to finish the screen.
     */
    SearchActivity searchActivity;
    /**
     * Taken once, from the first rank view bound, before this adapter has set any colour on it, so
     * ranks below 3 can go back to the layout's own colours.
     */
    private ColorStateList defaultIdColors;

    public HostBillboardAdapter(Context context, int layoutResId) {
        super(layoutResId);
        searchActivity = (SearchActivity) context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HotBean.DataBean item) {
        TextView tv_id = helper.getView(R.id.tv_id_iteamhostbangdan);
        if (defaultIdColors == null) {
            defaultIdColors = tv_id.getTextColors();
        }
        helper.setText(R.id.context_iteamhostbangdan, item.getTitle());
        // Shows for example "12人关注" for 12 followers.
        helper.setText(R.id.concern_iteamhostbangdan, item.getConcernNumber() + "人关注");

        // An isConcern of 0 means not followed; any other value shows the unfollow button. Both
        // buttons are set on every bind because recycled views keep the last row's state.
        if (item.getIsConcern() == 0) {
            helper.getView(R.id.add_concern).setVisibility(View.VISIBLE);
            helper.getView(R.id.delete_concern).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.delete_concern).setVisibility(View.VISIBLE);
            helper.getView(R.id.add_concern).setVisibility(View.GONE);
        }
        ImageUtils.loadRoundImage(mContext,
                10,
                item.getImage(),
                R.drawable.ic_default_img, (ImageView) helper.getView(R.id.img_iteamhostbangdan));

        //热榜调用的
        for (int i = 0; i < helper.getPosition(); i++) {
            tv_id.setText(helper.getPosition() + 1 + "");
        }
        if (helper.getPosition() == 0) {
            tv_id.setText("1");
        }
        // Ranks 1 to 3 (positions 0 to 2) get the highlight colour; a recycled view bound to a
        // lower rank gets the layout's colour back.
        if (helper.getPosition() < 3) {
            tv_id.setTextColor(Color.parseColor("#E65A0A"));
        } else {
            tv_id.setTextColor(defaultIdColors);
        }

        // The listeners are replaced on every bind and capture this bind's holder and item, so a
        // click always acts on the row shown now.
        helper.getView(R.id.add_concern).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //添加关注数据
                httpAddFollowData(item.getId());
                // The buttons and count change at once, without waiting for the request, and the
                // new count and state are written to the item, so a rebind keeps them: 12 followers
                // with isConcern 0 shows "13关注".
                helper.getView(R.id.delete_concern).setVisibility(View.VISIBLE);
                helper.getView(R.id.add_concern).setVisibility(View.GONE);
                // An item that is already followed keeps its count, and only the text is
                // rewritten.
                if (item.getIsConcern() == 0) {
                    helper.setText(R.id.concern_iteamhostbangdan, item.getConcernNumber() + 1 + "关注");
                    item.setConcernNumber(item.getConcernNumber() + 1);
                } else {
                    helper.setText(R.id.concern_iteamhostbangdan, item.getConcernNumber() + "关注");
                }
                item.setIsConcern(1);
            }
        });

        helper.getView(R.id.delete_concern).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the OK action changes anything; the cancel action is null, so dismissing
                // leaves the row and item as they were.
                new BaseDialog(mContext, "取消关注社区", "您确定取消关注社区吗？", "确定", "取消", new BaseDialog.OnOkClickListener() {
                    @Override
                    public void onOkClick() {
                        //取消关注数据
                        httpCancelFollowData(item.getId());
                        helper.getView(R.id.add_concern).setVisibility(View.VISIBLE);
                        helper.getView(R.id.delete_concern).setVisibility(View.GONE);
                        // The count drops only if the item was followed, so 13 becomes "12关注";
                        // afterwards the state is 0 either way.
                        if (item.getIsConcern() == 1) {
                            helper.setText(R.id.concern_iteamhostbangdan, item.getConcernNumber() - 1 + "关注");
                            item.setConcernNumber(item.getConcernNumber() - 1);
                        } else {
                            helper.setText(R.id.concern_iteamhostbangdan, item.getConcernNumber() + "关注");
                        }
                        item.setIsConcern(0);
                    }
                }, null).show();
            }
        });

        //添加关注的Item 监听
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check comes first so equals is never called on null; a non-null extra
                // with any value other than "ture" makes the tap do nothing.
                if (searchActivity.getIntent().getStringExtra("chosecommunity1") != null) {
                    if (searchActivity.getIntent().getStringExtra("chosecommunity1").equals("ture")) {
                        // The title and id go through SpChosseUtils under the keys "title" and
                        // "id", with the id as a string, before the search screen closes.
                        SpChosseUtils.putString(mContext, "title", item.getTitle());
                        SpChosseUtils.putString(mContext, "id", String.valueOf(item.getId()));
                        searchActivity.finish();
                    }
                } else {
                    Intent intent = new Intent(mContext, CircleDetailsActivity.class);
                    // The id is sent as a string extra named "circleId".
                    intent.putExtra("circleId", String.valueOf(item.getId()));
                    mContext.startActivity(intent);
                }

            }
        });

    }

    /**
     * Shared by both request callbacks, so it holds whichever response message came last.
     */
    String msg;

    //添加关注数据
    private void httpAddFollowData(long circleId) {
        Map<String, String> map = new HashMap<>();
        map.put("circleId", String.valueOf(circleId));
        ApiServer apiServer = RetrofitUtils.getIntance().create(ApiServer.class);
        // The request runs on an io thread and its result comes back on the main thread, because
        // the toast needs the UI thread.
        apiServer.getAddFollowData(circleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AddFollowBean>() {
                    @Override
                    public void accept(AddFollowBean addFollowBean) throws Exception {
                        try {
                            msg = addFollowBean.getMsg();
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

    //取消关注
    private void httpCancelFollowData(long circleId) {
        Map<String, String> map = new HashMap<>();
        map.put("circleId", String.valueOf(circleId));
        ApiServer apiServer = RetrofitUtils.getIntance().create(ApiServer.class);
        // This mirrors the follow request on the cancel endpoint, with the same message toast and
        // the same handling of failures.
        apiServer.getCancelFollowData(circleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AddFollowBean>() {
                    @Override
                    public void accept(AddFollowBean addFollowBean) throws Exception {
                        try {
                            msg = addFollowBean.getMsg();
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
