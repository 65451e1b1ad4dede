/*
 * Binds each followed-user row: name colour, avatar, nickname, signature and one of two follow
 * views, chosen by the mutual-follow flag. The name gets the item's colorfulName only when
 * isMember is 1, colorfulName and endTime are both non-null, and DueDateTime.dateCompares(endTime)
 * returns false; every other case uses "#D9000000". Taps on either follow view pass the row's
 * focus user id to the listener registered through setFocusOnItemClickLinsenter. A tap on the row
 * opens OthersHomeActivity with that id under "focusUserIds". takepass sends a cancel-follow
 * request for the userId field, which is rewritten on every bind.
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
import com.pririlix.sheshidu.Utils.DueDateTime;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.activity.CircleImageView;
import com.pririlix.sheshidu.activity.OthersHomeActivity;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.FocusUserBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class FocusAdapter extends BaseQuickAdapter<FocusUserBean.DataBean.RowsBean, BaseViewHolder> {
    /**
     * Receives the focus user id from both follow views; it has to be set before a follow view can
     * be tapped, since the click handlers call it directly.
     */
    private OnFocusItemClickLinsenter onFocusItemClickLinsenter;
    List itemList = new ArrayList();

    /**
     * Overwritten with the focus user id of whichever row convert bound most recently; takepass
     * sends this value rather than a per-row id.
     */
    private long userId;

    /**
     * The argument is the layout resource for one row, handed straight to BaseQuickAdapter.
     */
    public FocusAdapter(int interestingpeoplelistitem) {
        super(interestingpeoplelistitem);

    }


    public void setFocusOnItemClickLinsenter(OnFocusItemClickLinsenter focusOnItemClickLinsenter) {
        onFocusItemClickLinsenter = focusOnItemClickLinsenter;
    }


    @Override
    protected void convert(BaseViewHolder helper, FocusUserBean.DataBean.RowsBean item) {
        // Every branch of this block sets the name colour, so a recycled holder never keeps a
        // colourful name from an earlier row.
        if (item.getIsMember() == 1) {
            if (item.getColorfulName() != null && item.getEndTime() != null) {
                // Color.parseColor throws IllegalArgumentException on a string it can't parse; the
                // catch then falls back to the default colour.
                try {
                    if (DueDateTime.dateCompares(item.getEndTime()) == false) {
                        ((TextView) helper.getView(R.id.follow_user_name)).setTextColor(Color.parseColor(item.getColorfulName()));
                    } else {
                        ((TextView) helper.getView(R.id.follow_user_name)).setTextColor(Color.parseColor("#D9000000"));
                    }

                } catch (Exception e) {
                    if (DueDateTime.dateCompares(item.getEndTime()) == false) {
                        ((TextView) helper.getView(R.id.follow_user_name)).setTextColor(Color.parseColor("#D9000000"));
                    } else {
                        ((TextView) helper.getView(R.id.follow_user_name)).setTextColor(Color.parseColor("#D9000000"));
                    }
                }

            } else {
                ((TextView) helper.getView(R.id.follow_user_name)).setTextColor(Color.parseColor("#D9000000"));
            }
        } else {
            ((TextView) helper.getView(R.id.follow_user_name)).setTextColor(Color.parseColor("#D9000000"));
        }
        int parentPosition = getParentPosition(item);
        CircleImageView imageView = helper.getView(R.id.follow_user_imag);

        TextView follow_user_follow = helper.getView(R.id.follow_user_follow);
        TextView follow_user_follows = helper.getView(R.id.follow_user_follows);
        // avatarUrl may hold several comma-separated URLs and only the first is loaded:
        // "a.jpg,b.jpg" loads "a.jpg", and a string with no comma is used whole.
        List<String> list = Arrays.asList(item.getAvatarUrl().split(","));

        Glide.with(mContext)
                .load(list.get(0))//请求的图片资源;
                .placeholder(R.mipmap.icon_default_imag)
                .dontAnimate()
                .error(R.mipmap.icon_default_imag)//加载错误时显示的图片;
                .into((CircleImageView) helper.getView(R.id.follow_user_imag));//填充到的Imageview

        helper.setText(R.id.follow_user_name, item.getNickName());
        userId = item.getFocusUserId();
        // getSignature must not be null; an empty signature shows the fixed placeholder sentence
        // instead.
        if (!item.getSignature().isEmpty()) {
            helper.setText(R.id.follow_user_text, item.getSignature());
        } else {
            helper.setText(R.id.follow_user_text, "这个人很懒什么都没有留下！");
        }

        // Each branch sets both views, because the holder may be reused from a row in the other
        // state: 0 shows follow_user_follows, any other value shows follow_user_follow.
        if (item.getFocusOnEachOther() == 0) {
            follow_user_follow.setVisibility(View.GONE);

            follow_user_follows.setVisibility(View.VISIBLE);

        } else {
            follow_user_follow.setVisibility(View.VISIBLE);
            follow_user_follows.setVisibility(View.GONE);
        }
        // Both views report the same id; the listener decides what following or unfollowing means
        // for that id.
        follow_user_follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFocusItemClickLinsenter.onFocusCallBack(item.getFocusUserId());
            }
        });
        follow_user_follows.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFocusItemClickLinsenter.onFocusCallBack(item.getFocusUserId());
            }
        });
        // Uses the item captured for this bind, so the intent carries the id of the row as it was
        // last bound.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, OthersHomeActivity.class);
                intent.putExtra("focusUserIds", item.getFocusUserId());
                mContext.startActivity(intent);
            }
        });


    }

    /*
     * 取消关注功能*/
    private void takepass(int position) {
        // The request runs on the IO scheduler and the result is handled on the main thread so the
        // toast can be shown; only status "0" produces feedback, and the empty error consumer
        // drops failures silently.
        RetrofitUtils.getIntance().create(ApiServer.class).getcancelFocus(userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody responseBody) throws Exception {
                String json = responseBody.string().toString();
                JSONObject jsonObject = new JSONObject(json);
                String status = jsonObject.getString("status");
                if (status.equals("0")) {
                    ToastUtil.showShort(mContext, "取关成功");
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        });
    }

    /**
     * Implemented by the screen that owns the list; focusUsers is the focus user id of the tapped
     * row.
     */
    public interface OnFocusItemClickLinsenter {
        void onFocusCallBack(long focusUsers);
    }

}
