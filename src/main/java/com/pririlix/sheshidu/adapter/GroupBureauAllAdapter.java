/*
 * Binds one group-activity row (GroupBureauBeans RowsBean) for a list that shows every status.
 * convert fills fixed labels, the seat type, a status text and color keyed on isGroup values 1 to
 * 4, the first set-meal image, the name, the start time and the price. A row tap copies the row's
 * fields into an Intent and opens OrderDetailsActivity, but only when
 * DontDobleClickUtils.isFastClick() returns true.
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

public class GroupBureauAllAdapter extends BaseQuickAdapter<GroupBureauBeans.DataBean.RowsBean, BaseViewHolder> {


    public GroupBureauAllAdapter(int layoutResId) {
        super(layoutResId);

    }

    @Override
    protected void convert(BaseViewHolder helper, GroupBureauBeans.DataBean.RowsBean item) {
        // The labels read "activity time", "type" and "amount"; their values go into tv11, tv22
        // and tv33.
        helper.setText(R.id.tv1, "活动时间：");
        helper.setText(R.id.tv2, "类型：");
        helper.setText(R.id.tv3, "金额：");
        // types 1 shows "random seating"; any other type shows the headcount plus "人局", e.g.
        // numbers 4 gives "4人局".
        if (item.getTypes() == 1) {
            helper.setText(R.id.tv22, String.valueOf("随机拼座"));
        } else {
            helper.setText(R.id.tv22, String.valueOf(item.getNumbers() + "人局"));
        }

        // Status 1 is not started and gets a highlighted color; 2 (group formed), 3 (cancelled)
        // and 4 (ended) share one dark color. Other values leave tvstate as it was.
        switch (item.getIsGroup()) {
            case 1:
                helper.setText(R.id.tvstate, "未开始");
                ((TextView) helper.getView(R.id.tvstate)).setTextColor(Color.parseColor("#FFFC6600"));

                break;
            case 2:
                helper.setText(R.id.tvstate, "已成团");
                ((TextView) helper.getView(R.id.tvstate)).setTextColor(Color.parseColor("#D9000000"));

                break;
            case 3:
                helper.setText(R.id.tvstate, "已取消");
                ((TextView) helper.getView(R.id.tvstate)).setTextColor(Color.parseColor("#D9000000"));

                break;
            case 4:
                helper.setText(R.id.tvstate, "已结束");
                ((TextView) helper.getView(R.id.tvstate)).setTextColor(Color.parseColor("#D9000000"));

                break;
            default:
                break;
        }

        // Only the first comma-separated URL is shown, e.g. "a.jpg,b.jpg" loads a.jpg. A string
        // with no comma is used whole, and a failed load shows imag_icon_square.
        List<String> stringList = Arrays.asList(item.getSetmealUrls().split(","));
        Glide.with(mContext).load(stringList.get(0)).error(R.mipmap.imag_icon_square).into(((RadiuImageView) helper.getView(R.id.img)));
        helper.setText(R.id.tvname, item.getGroupName());
        helper.setText(R.id.tv11, String.valueOf(item.getStartTime()));
        helper.setText(R.id.tv33, String.valueOf(item.getSetmealPrice()));
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent is built and started only when isFastClick returns true.
                if (DontDobleClickUtils.isFastClick()) {
                    Intent intent = new Intent(mContext, OrderDetailsActivity.class);
                    intent.putExtra("types", String.valueOf(item.getTypes()));
                    // orderType carries the isGroup status as a string; types, setmealPrice and Id
                    // are also sent as strings.
                    intent.putExtra("orderType", String.valueOf(item.getIsGroup()));
                    intent.putExtra("groupName", item.getGroupName());
                    intent.putExtra("startTime", item.getStartTime());
                    intent.putExtra("adress", item.getBusinessAddress());
                    intent.putExtra("setmealName", item.getSetmealName());
                    intent.putExtra("setmealContent", item.getSetmealContent());
                    intent.putExtra("setmealPrice", String.valueOf(item.getSetmealPrice()));
                    // The full comma-separated URL string is passed, not only the first image.
                    intent.putExtra("setmealUrls", item.getSetmealUrls());
                    intent.putExtra("Id", String.valueOf(item.getId()));
                    // Every known status from 1 to 4 opens the same screen; other status values
                    // open nothing.
                    switch (item.getIsGroup()) {
                        case 1:
                            mContext.startActivity(intent);
                            break;
                        case 2:
                            mContext.startActivity(intent);
                            break;
                        case 3:
                            mContext.startActivity(intent);
                            break;
                        case 4:
                            mContext.startActivity(intent);
                            break;
                        default:
                            break;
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
