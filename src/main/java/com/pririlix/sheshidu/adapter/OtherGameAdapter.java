/*
 * Lists another user's game skills as rows with icon, game name, rank, price, unit and an order
 * button, and can cap how many rows it reports. The button opens order confirmation with the
 * provider's and the game's details. The row itself opens the game detail screen. setShowOnlyCount
 * stores the cap and redraws, and getItemCount applies that cap on every layout pass.
 */
package com.pririlix.sheshidu.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.CustomRoundAngleImageView;
import com.pririlix.sheshidu.activity.ConfirmOrderActivity;
import com.pririlix.sheshidu.activity.OtherGameDetailsActivity;
import com.pririlix.sheshidu.bean.OtherInfoBean;

import java.util.Arrays;
import java.util.List;

public class OtherGameAdapter extends BaseQuickAdapter<OtherInfoBean.DataBean.PlayWithAuthenticationListBean, BaseViewHolder> {
    /**
     * When true, getItemCount reports at most mCount rows. Both fields change only through
     * setShowOnlyCount.
     */
    private boolean mIsShowOnlyCount;
    private int mCount = 2;

    public OtherGameAdapter() {
        super(R.layout.item_othergamelayout);
    }

    @Override
    protected void convert(BaseViewHolder helper, OtherInfoBean.DataBean.PlayWithAuthenticationListBean item) {
        // The list is built before the listener so that a click sends the first avatar URL as
        // "gamedetahand".
        List<String> avatarUrlList = Arrays.asList(item.getAvatarUrl().split(","));

        CustomRoundAngleImageView image = helper.getView(R.id.othergame_haderimg);

        Glide.with(mContext).load(item.getIcon()).placeholder(R.mipmap.imag_icon_square).dontAnimate().error(R.mipmap.imag_icon_square).into(image);

        helper.setText(R.id.othergame_name, item.getClassifyNames());
        helper.setText(R.id.othergame_duanwei, item.getSkillEstate());
        helper.setText(R.id.othergame_money, item.getOrderPrice() + "");
        // Unit 1 is labelled per round, and every other value falls to per hour.
        if (item.getOrderUnit() == 1) {
            helper.setText(R.id.othergame_unit, "币/局");
        } else {
            helper.setText(R.id.othergame_unit, "币/时");
        }
        TextView iimageView = helper.getView(R.id.othergame_state);
        // Code 0 enables the button as "order now". Code 1 shows "stopped taking orders", and
        // disabling the view keeps taps from reaching the listener set below.
        switch (item.getOrderOff()) {
            case 0:
                iimageView.setText("立即下单");
                iimageView.setTextColor(mContext.getResources().getColor(R.color.black));
                iimageView.setBackgroundResource(R.drawable.login_bg);
                iimageView.setEnabled(true);
                break;
            case 1:
                iimageView.setText("停止接单");
                iimageView.setTextColor(mContext.getResources().getColor(R.color.white));
                iimageView.setBackgroundResource(R.drawable.tingjiedan_bg);
                iimageView.setEnabled(false);
                break;
        }

        iimageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ConfirmOrderActivity.class);

                intent.putExtra("gamedetaid", item.getUserId());
                intent.putExtra("gamedetahand", avatarUrlList.get(0));
                intent.putExtra("gamedetaname", item.getNickName());
                // The price goes out as a String while the unit goes out as its raw value, so
                // ConfirmOrderActivity must read each with the matching getter.
                intent.putExtra("gamedetaprice", String.valueOf(item.getOrderPrice()));
                intent.putExtra("gamedetaUnit", item.getOrderUnit());
                intent.putExtra("detagameid", item.getClassifyId());
                intent.putExtra("datagamename", item.getClassifyNames());
                intent.putExtra("datagamenamehand", item.getIcon());
                ActivityUtils.startActivity(intent);
            }
        });

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(mContext, OtherGameDetailsActivity.class);

                intent.putExtra("gameclassifyId", item.getClassifyId());
                intent.putExtra("gameuserId", item.getUserId());

                ActivityUtils.startActivity(intent);
            }
        });
    }

    /**
     * Passes a fixed count of 2, so true shows at most 2 rows.
     */
    public void setShowOnlyThree(boolean showOnlyThree) {
        setShowOnlyCount(showOnlyThree, 2);
    }

    public void setShowOnlyCount(boolean isShowOnlyCount, int count) {
        mIsShowOnlyCount = isShowOnlyCount;
        mCount = count;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // With 5 rows counted by the superclass, the flag on and mCount 2, the result is 2. With 1
        // row it stays 1, and with the flag off every row shows. Rows past the cap are never
        // bound.
        return (mIsShowOnlyCount && super.getItemCount() > mCount) ? mCount : super.getItemCount();
    }
}
