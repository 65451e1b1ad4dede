/*
 * Binds rows of group activities that have formed. convert fills the labels, the raw headcount,
 * the price, the start time and the first set-meal image. Only for isGroup 2 does it set the
 * "group formed" status and a "view details" button, and tapping that button shows a short
 * "completed" toast instead of opening a screen.
 */
package com.pririlix.sheshidu.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.DontDobleClickUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.Utils.saveimage.RadiuImageView;
import com.pririlix.sheshidu.bean.GroupBureauBeans;

import java.util.Arrays;
import java.util.List;

public class GroupBureauCompletedAdapter extends BaseQuickAdapter<GroupBureauBeans.DataBean.RowsBean, BaseViewHolder> {


    public GroupBureauCompletedAdapter(int layoutResId) {
        super(layoutResId);

    }

    @Override
    protected void convert(BaseViewHolder helper, GroupBureauBeans.DataBean.RowsBean item) {
        helper.setText(R.id.tv1, "活动时间：");
        // Here the second label is "headcount" and tv22 gets the plain number, unlike the other
        // group adapters, which show a seat type.
        helper.setText(R.id.tv2, "人数：");
        helper.setText(R.id.tv3, "金额：");
        // Only status 2 writes tvstate and tv_button; other statuses leave whatever those views
        // already held.
        if (item.getIsGroup() == 2) {
            helper.setText(R.id.tvstate, "已成团");
            ((TextView) helper.getView(R.id.tvstate)).setTextColor(Color.parseColor("#D9000000"));

            helper.setText(R.id.tv_button, "查看详情");

        }

        // Only the first comma-separated URL is loaded, with imag_icon_square shown on failure.
        List<String> stringList = Arrays.asList(item.getSetmealUrls().split(","));
        Glide.with(mContext).load(stringList.get(0)).error(R.mipmap.imag_icon_square).into(((RadiuImageView) helper.getView(R.id.img)));
        helper.setText(R.id.tvname, item.getGroupName());
        helper.setText(R.id.tv11, String.valueOf(item.getStartTime()));
        helper.setText(R.id.tv22, String.valueOf(item.getNumbers()));
        helper.setText(R.id.tv33, String.valueOf(item.getSetmealPrice()));
        // The listener sits on tv_button, not on the whole row.
        helper.getView(R.id.tv_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toast shows only when isFastClick returns true and the row is still status
                // 2.
                if (DontDobleClickUtils.isFastClick()) {
                    if (item.getIsGroup() == 2) {
                        ToastUtil.showShort(mContext, "已完成");
                    }
                }
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick();
    }

    private OnItemClickListener mOnItemClickListener;

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
