/*
 * Binds rejected reward rows for a BaseQuickAdapter list, showing the nickname, the first avatar
 * image, the refusal reason and the formatted audit time. A click on a row opens
 * AdoptionDetailsActivity with that row's id and types as extras.
 */
package com.pririlix.sheshidu.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.TimeStampUtils;
import com.pririlix.sheshidu.activity.AdoptionDetailsActivity;
import com.pririlix.sheshidu.bean.RewardResultDataBean;

import java.util.List;

public class ReResulRejectedAdapter extends BaseQuickAdapter<RewardResultDataBean.DataBean.RowsBean, BaseViewHolder> {


    public ReResulRejectedAdapter(int layoutResId, List<RewardResultDataBean.DataBean.RowsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final RewardResultDataBean.DataBean.RowsBean item) {

        helper.setText(R.id.ReResulRejected_name, item.getNickName());

        // Only the first comma-separated entry of the avatar string is used; a string without
        // commas is used whole, and a null one cannot be split.
        String avatarUrl = item.getAvatarUrl();
        String[] split = avatarUrl.split(",");
        String headUrl = split[0];

        // Glide falls back to the default image when the load fails.
        Glide.with(mContext).load(headUrl).error(R.mipmap.icon_default_imag).into((ImageView) helper.getView(R.id.ReResulRejected_hard));
        // The reason is concatenated as is, so a null reason shows the text "null".
        helper.setText(R.id.ReResulRejected_refusal, "拒绝理由:" + item.getReason());
        helper.setText(R.id.ReResulRejected_text, "审核时间:" + TimeStampUtils.timeStamp2Date(item.getAuditTime()));

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, AdoptionDetailsActivity.class);
                intent.putExtra("rewardTrevId", item.getId());
                intent.putExtra("ReResultype",item.getTypes());
                mContext.startActivity(intent);

            }
        });

    }
}
