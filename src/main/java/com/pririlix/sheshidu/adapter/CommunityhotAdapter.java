/*
 * Shows a ranked list of hot communities. Each row has a rank number, title, follower count,
 * rounded image, and either a follow or an unfollow button, depending on isConcern. Follow sends
 * userFollwerCircles straight away. Unfollow first asks for confirmation in a BaseDialog and then
 * sends delUserFollwerCircles. Both requests run on the io scheduler and deliver on the main
 * thread. A response is parsed as JSON, and only status "0" swaps the buttons and updates the
 * bound bean's count and state. The adapter-level fields item_searchnum and defaultNumColors are
 * shared by all rows.
 */
package com.pririlix.sheshidu.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.BaseDialog;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.HomepagesearchBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class CommunityhotAdapter extends BaseQuickAdapter<HomepagesearchBean.DataBean, BaseViewHolder> {
    private int k;
    /**
     * Reassigned on every bind, so it points at whichever row bound last; convert uses it only
     * right after assigning it.
     */
    private TextView item_searchnum;
    /**
     * Holds the original rank-number color so rows ranked 4 and below can undo the orange when
     * they reuse a holder from a top-3 row.
     */
    private ColorStateList defaultNumColors;

    public CommunityhotAdapter(int layoutResId, List<HomepagesearchBean.DataBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(final BaseViewHolder helper, final HomepagesearchBean.DataBean item) {
        helper.setText(R.id.item_searchtitle, item.getTitle());
        helper.setText(R.id.item_searchtext, item.getConcernNumber() + "人关注");
        final ImageView imageView = helper.getView(R.id.item_searchimage);
        // isConcern only decides which button is visible at bind time; the click handlers read
        // item.getIsConcern() live instead.
        final int isConcern = item.getIsConcern();
        final long id = item.getId();
        Glide.with(mContext).load(item.getImage()).centerCrop().error(R.mipmap.imag_icon_square)
                .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(20)))
                .into(imageView);
        item_searchnum = helper.getView(R.id.item_searchnum);
        // Captured once, before any setTextColor call on that view, so the stored colors are the
        // layout's own and never the orange.
        if (defaultNumColors == null) {
            defaultNumColors = item_searchnum.getTextColors();
        }
        // Every pass writes the same text, so at position p > 0 the label is p + 1; for example,
        // position 4 shows "5". At position 0 the loop does not run, which the next check covers.
        for (int i = 0; i < helper.getPosition(); i++) {
            item_searchnum.setText(helper.getPosition() + 1 + "");

        }
        if (helper.getPosition() == 0) {
            item_searchnum.setText(1 + "");

        }
        // Positions 0, 1 and 2 (ranks 1–3) are shown in orange; all other rows get the stored
        // default colors.
        if (helper.getPosition() < 3) {
            item_searchnum.setTextColor(Color.parseColor("#E65A0A"));

        } else {
            item_searchnum.setTextColor(defaultNumColors);
        }

        //关注、取关按钮
        final TextView home_addfollow = helper.getView(R.id.home_addfollow);
        final TextView home_canaerfollow = helper.getView(R.id.home_canaerfollow);
        // An isConcern of 0 means not followed, so the follow button shows. Any other value shows
        // the unfollow button.
        if (isConcern == 0) {
            home_addfollow.setVisibility(View.VISIBLE);
            home_canaerfollow.setVisibility(View.GONE);

        } else {
            home_addfollow.setVisibility(View.GONE);
            home_canaerfollow.setVisibility(View.VISIBLE);
        }
        //点击事件关注
        home_addfollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ApiServer apiServer = RetrofitUtils.getIntance().create(ApiServer.class);
                apiServer.userFollwerCircles(id).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<ResponseBody>() {
                            @Override
                            public void accept(ResponseBody responseBody) throws Exception {
                                // JSONObject.getString throws if "status" or "msg" is missing. In
                                // RxJava 2, an exception thrown in this consumer is passed to the
                                // error consumer.
                                String s = responseBody.string().toString();
                                JSONObject jsonObject = new JSONObject(s);
                                String status = jsonObject.getString("status");
                                String msg = jsonObject.getString("msg");
                                // Any status other than "0" leaves the buttons and count unchanged
                                // and shows no message.
                                if (status.equals("0")) {
                                    home_addfollow.setVisibility(View.GONE);
                                    home_canaerfollow.setVisibility(View.VISIBLE);


                                    // The count shown is computed from the bound item, and the
                                    // new count and state are written to it, so a rebind keeps
                                    // them. If concernNumber is 5 and the item is unfollowed, the
                                    // row shows "6人关注".
                                    if (item.getIsConcern() == 0) {
                                        helper.setText(R.id.item_searchtext, item.getConcernNumber() + 1 + "人关注");
                                        item.setConcernNumber(item.getConcernNumber() + 1);
                                    } else {
                                        helper.setText(R.id.item_searchtext, item.getConcernNumber() + "人关注");
                                    }
                                    // Recording the followed state on the bean makes a later
                                    // rebind show the unfollow button and lets the unfollow
                                    // handler decrement the count.
                                    item.setIsConcern(1);
                                    ToastUtil.showLong(mContext, msg + "");
                                }


                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Failures are printed and reported; the buttons keep their current state.
                                System.out.print(throwable);
                                // The follow path also shows a network-error toast, unlike the
                                // unfollow path.
                                ToastUtil.showLong(mContext, "网络异常，请稍后重试");
                            }
                        });

            }
        });
        //点击事件取关
        home_canaerfollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arguments are the title, the message, and the confirm and cancel labels; the
                // request is sent only from onOkClick.
                new BaseDialog(mContext, "取消关注社区", "你确定取消关注社区吗？", "确定", "取消", new BaseDialog.OnOkClickListener() {
                    @Override
                    public void onOkClick() {

                        ApiServer apiServer = RetrofitUtils.getIntance().create(ApiServer.class);
                        apiServer.delUserFollwerCircles(id).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<ResponseBody>() {
                                    @Override
                                    public void accept(ResponseBody responseBody) throws Exception {
                                        String s = responseBody.string().toString();
                                        JSONObject jsonObject = new JSONObject(s);
                                        String status = jsonObject.getString("status");
                                        String msg = jsonObject.getString("msg");
                                        if (status.equals("0")) {
                                            home_addfollow.setVisibility(View.VISIBLE);
                                            home_canaerfollow.setVisibility(View.GONE);

                                            // Mirrors the follow case: with concernNumber 5 and
                                            // the item followed, the row shows "4人关注".
                                            if (item.getIsConcern() == 1) {
                                                helper.setText(R.id.item_searchtext, item.getConcernNumber() - 1 + "人关注");
                                                item.setConcernNumber(item.getConcernNumber() - 1);
                                            } else {
                                                helper.setText(R.id.item_searchtext, item.getConcernNumber() + "人关注");
                                            }
                                            // Resets the bean so that a rebind shows the follow
                                            // button again.
                                            item.setIsConcern(0);
                                            ToastUtil.showLong(mContext, msg + "");


                                        }

                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        // An unfollow failure is only printed, with no toast, and
                                        // the buttons stay as they were.
                                        System.out.print(throwable);
                                    }
                                });


                    }
                }, null).show();


            }
        });


    }
}
