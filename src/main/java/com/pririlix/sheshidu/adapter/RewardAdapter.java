/*
 * Binds reward list rows: the poster's nickname and avatar, title, category names, completed and
 * remaining counts, and the unit price shown as "+N币". Tapping the avatar area opens the poster's
 * home page with their user id. Tapping elsewhere on the row opens the reward details by reward id
 * and posts the string event "RewardShowImages3" on the default EventBus.
 */
package com.pririlix.sheshidu.adapter;

import android.content.Intent;
import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.activity.CircleImageView;
import com.pririlix.sheshidu.activity.OthersHomeActivity;
import com.pririlix.sheshidu.activity.RewardDetailsActivity;
import com.pririlix.sheshidu.bean.RewardBean;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RewardAdapter extends BaseQuickAdapter<RewardBean.DataBean.RowsBean,BaseViewHolder> {

    private OnItemBlackClickListener mOnItemfClickListener;
    public RewardAdapter(int layoutResId) {
        super(layoutResId);

    }

    @Override
    protected void convert(BaseViewHolder helper, RewardBean.DataBean.RowsBean item) {
        helper.setText(R.id.item_rewardname,item.getNickName());
        helper.setText(R.id.item_rewardtitle,item.getTitle());
        helper.setText(R.id.item_rewardtag,item.getClassifyNames());
        // With 3 completed and 7 remaining this shows "完成3 | 剩余7".
        helper.setText(R.id.item_rewardcompleted,"完成"+item.getQuantityCompletion()+" | 剩余"+item.getRemainingQuantity());
        helper.setText(R.id.item_rewardmoney,"+"+item.getUnitPrice()+"币");
        CircleImageView view3 = helper.getView(R.id.item_rewardhard);
        // avatarUrl may hold several comma-separated URLs, and only the first is loaded, so "a,b"
        // loads "a" and a value without a comma is used whole. The default image serves as
        // placeholder and on error.
        List<String> split = Arrays.asList(item.getAvatarUrl().split(","));
        Glide.with(mContext).load(split.get(0)) .placeholder(R.mipmap.icon_default_imag).dontAnimate().error(R.mipmap.icon_default_imag).into(view3);

        helper.getView(R.id.reward_hander_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, OthersHomeActivity.class);
                intent.putExtra("focusUserIds",item.getUserId());
                mContext.startActivity(intent);
            }
        });
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mContext, RewardDetailsActivity.class);
                intent.putExtra("rewardId",item.getId());
                mContext.startActivity(intent);
                // Posted right after the details screen is launched; subscribers to String events
                // on the default bus receive it.
                EventBus.getDefault().post("RewardShowImages3");
            }
        });
    }

    /**
     * Listener type with a no-argument callback, registered through the method of the same name
     * below.
     */
    public interface OnItemBlackClickListener {
        void onItemClick();
    }

    public void OnItemBlackClickListener(OnItemBlackClickListener mOnItemfClickListener) {
        this.mOnItemfClickListener = mOnItemfClickListener;
    }

}
