/*
 * Binds passed reward rows for a BaseQuickAdapter list. convert fills in the nickname, loads the
 * first avatar URL with Glide, shows the formatted audit time and wires a click that opens
 * AdoptionDetailsActivity for that row.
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

public class ReResulPassedAdapter extends BaseQuickAdapter<RewardResultDataBean.DataBean.RowsBean, BaseViewHolder> {


    public ReResulPassedAdapter(int layoutResId, List<RewardResultDataBean.DataBean.RowsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final RewardResultDataBean.DataBean.RowsBean item) {

        helper.setText(R.id.ReResulPassed_name, item.getNickName());
        // avatarUrl holds a comma-separated list; the first entry is the head image
        String avatarUrl = item.getAvatarUrl();
        // avatarUrl must be non-null; a value with no comma splits into one element, so split[0]
        // is then the whole string.
        String[] split = avatarUrl.split(",");
        String headUrl = split[0];

        // If the load fails, Glide shows the default image instead.
        Glide.with(mContext).load(headUrl).error(R.mipmap.icon_default_imag).into((ImageView) helper.getView(R.id.ReResulPassed_hard));
        helper.setText(R.id.ReResulPassed_text, "审核时间:" + TimeStampUtils.timeStamp2Date(item.getAuditTime()));

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The id and types extras tell the details screen which reward to show and which
                // result type it has.
                Intent intent = new Intent(mContext, AdoptionDetailsActivity.class);
                intent.putExtra("rewardTrevId", item.getId());
                intent.putExtra("ReResultype",item.getTypes());
                mContext.startActivity(intent);

            }
        });


    }
}
