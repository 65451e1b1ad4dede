/*
 * Binds rows for group activities that have ended (isGroup 4). convert writes the labels, seat
 * type, first set-meal image, name, start time and price, and sets the "ended" status only for
 * status 4. A row tap, gated by DontDobleClickUtils.isFastClick(), opens OrderDetailsActivity with
 * the row's fields, again only for status 4.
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
import com.pririlix.sheshidu.Utils.DontDobleClickUtils;
import com.pririlix.sheshidu.Utils.saveimage.RadiuImageView;
import com.pririlix.sheshidu.activity.OrderDetailsActivity;
import com.pririlix.sheshidu.bean.GroupBureauBeans;

import java.util.Arrays;
import java.util.List;

public class GroupBureauPendingAdapter extends BaseQuickAdapter<GroupBureauBeans.DataBean.RowsBean, BaseViewHolder> {


    public GroupBureauPendingAdapter(int layoutResId) {
        super(layoutResId);

    }

    @Override

    protected void convert(BaseViewHolder helper, GroupBureauBeans.DataBean.RowsBean item) {
        helper.setText(R.id.tv1, "活动时间：");
        helper.setText(R.id.tv2, "类型：");
        helper.setText(R.id.tv3, "金额：");
        // types 1 shows random seating; otherwise it shows the headcount plus "人局", e.g. numbers 6
        // gives "6人局".
        if (item.getTypes() == 1) {
            helper.setText(R.id.tv22, String.valueOf("随机拼座"));
        } else {
            helper.setText(R.id.tv22, String.valueOf(item.getNumbers() + "人局"));
        }
        // "Ended" here uses the color GroupBureauAllAdapter gives to not-started rows, not the
        // dark color it uses for ended ones. Other statuses leave tvstate as it was.
        if (item.getIsGroup() == 4) {
            helper.setText(R.id.tvstate, "已结束");
            ((TextView) helper.getView(R.id.tvstate)).setTextColor(Color.parseColor("#FFFC6600"));
        }

        // Only the first comma-separated URL is loaded, with imag_icon_square shown on failure.
        List<String> stringList = Arrays.asList(item.getSetmealUrls().split(","));
        Glide.with(mContext).load(stringList.get(0)).error(R.mipmap.imag_icon_square).into(((RadiuImageView) helper.getView(R.id.img)));
        helper.setText(R.id.tvname, item.getGroupName());
        helper.setText(R.id.tv11, String.valueOf(item.getStartTime()));
        helper.setText(R.id.tv33, String.valueOf(item.getSetmealPrice()));
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DontDobleClickUtils.isFastClick()) {
                    // Rows with any other status ignore the tap.
                    if (item.getIsGroup() == 4) {
                        Intent intent = new Intent(mContext, OrderDetailsActivity.class);
                        intent.putExtra("types", String.valueOf(item.getTypes()));
                        // orderType is "4" for every row that reaches here; the other extras match
                        // those of the other group adapters.
                        intent.putExtra("orderType", String.valueOf(item.getIsGroup()));
                        intent.putExtra("groupName", item.getGroupName());
                        intent.putExtra("startTime", item.getStartTime());
                        intent.putExtra("adress", item.getBusinessAddress());
                        intent.putExtra("setmealName", item.getSetmealName());
                        intent.putExtra("setmealContent", item.getSetmealContent());
                        intent.putExtra("setmealPrice", String.valueOf(item.getSetmealPrice()));
                        intent.putExtra("setmealUrls", item.getSetmealUrls());
                        intent.putExtra("Id", String.valueOf(item.getId()));
                        mContext.startActivity(intent);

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
