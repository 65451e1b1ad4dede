/*
 * Binds reward rows still under review, with nickname, first avatar image and a countdown to the
 * audit time. Each bind reads the current time, subtracts it from the row's audit time and either
 * passes the remainder to the TimeDifference view or hides that view. A click opens
 * ReviewDetailsActivity with the row id.
 */
package com.pririlix.sheshidu.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.TimeDifference;
import com.pririlix.sheshidu.Utils.TimeStampUtils;
import com.pririlix.sheshidu.activity.ReviewDetailsActivity;
import com.pririlix.sheshidu.bean.RewardResultDataBean;

import java.text.ParseException;
import java.util.List;

public class ReResulTreviewedAdapter extends BaseQuickAdapter<RewardResultDataBean.DataBean.RowsBean, BaseViewHolder> {


    private long statTime = 0;
    /**
     * Both fields are overwritten on every bind and used only inside convert, so they hold the
     * values of the most recently bound row.
     */
    private TimeDifference item_treviewed_time;
    private Long currentTime;


    public ReResulTreviewedAdapter(int layoutResId, List<RewardResultDataBean.DataBean.RowsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final RewardResultDataBean.DataBean.RowsBean item) {

        helper.setText(R.id.item_treviewed_name, item.getNickName());
        String avatarUrl = item.getAvatarUrl();
        String[] split = avatarUrl.split(",");
        String headUrl = split[0];


        Glide.with(mContext).load(headUrl).error(R.mipmap.icon_default_imag).into((ImageView) helper.getView(R.id.item_treviewed_hard));

        item_treviewed_time = helper.getView(R.id.item_treviewed_time);
        try {
            // If parsing fails, the exception is only printed and currentTime keeps its earlier
            // value.
            currentTime = TimeStampUtils.date2TimeStamp();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Example: an audit time 60000 ms after now gives remainTime 60000 and a visible
        // countdown; an audit time in the past gives a negative value and hides it.
        long remainTime = item.getAuditTime() - currentTime;

        // only start the countdown when at least one second remains
        if (remainTime >= 1000) {
            item_treviewed_time.setVisibility(View.VISIBLE);
            item_treviewed_time.dateDiff(remainTime);

        } else {
            // INVISIBLE keeps the view's space, so rows with and without a countdown keep the same
            // layout.
            item_treviewed_time.setVisibility(View.INVISIBLE);
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only the row id is passed to the review details screen.
                Intent intent = new Intent(mContext, ReviewDetailsActivity.class);
                intent.putExtra("rewardTrevId", item.getId());
                mContext.startActivity(intent);

            }
        });


    }
}
