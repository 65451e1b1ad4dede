/*
 * Binds rows of a list of group bookings into cards. Each row gets fixed captions, a cover image,
 * a name, a start time, a head count, a price and a button. Only rows whose isGroup equals 3 get
 * the cancelled state text, its color and the view-details button label. Only for those rows does
 * a button tap open OrderDetailsActivity with the row's fields as extras and show a short
 * cancelled toast. Every tap first goes through DontDobleClickUtils.isFastClick, and nothing
 * happens when that returns false.
 */
package com.pririlix.sheshidu.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.DontDobleClickUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.Utils.saveimage.RadiuImageView;
import com.pririlix.sheshidu.activity.OrderDetailsActivity;
import com.pririlix.sheshidu.bean.GroupBureauBeans;

import java.util.Arrays;
import java.util.List;

public class GroupBureauRefundAdapter extends BaseQuickAdapter<GroupBureauBeans.DataBean.RowsBean, BaseViewHolder> {
    public GroupBureauRefundAdapter(int resId) {
        super(resId);
    }

    private OnItemClickListener mOnItemClickListener;


    @Override
    protected void convert(BaseViewHolder helper, GroupBureauBeans.DataBean.RowsBean item) {
        // The captions read activity time, number of people and amount; their values go into tv11,
        // tv22 and tv33 below.
        helper.setText(R.id.tv1, "活动时间：");
        helper.setText(R.id.tv2,  "人数：");
        helper.setText(R.id.tv3, "金额：");
        // Value 3 is the cancelled state; any other value leaves tvstate and tv_button as they
        // are.
        if (item.getIsGroup() == 3) {//已取消
            helper.setText(R.id.tvstate, "已取消");
            helper.setTextColor(R.id.tvstate, Color.parseColor("#D9000000"));
            helper.setText(R.id.tv_button, "查看详情");

        }

        // Only the first comma-separated URL is shown, so "a.jpg,b.jpg" loads "a.jpg". setmealUrls
        // must not be null, since split is called on it.
        List<String> list = Arrays.asList(item.getSetmealUrls().split(","));
        Glide.with(mContext).load(list.get(0)).error(R.mipmap.imag_icon_square).into((RadiuImageView)(helper.getView(R.id.img)));
        helper.setText(R.id.tvname,  item.getGroupName());
        helper.setText(R.id.tv11,  String.valueOf(item.getStartTime()));
        helper.setText(R.id.tv22, String.valueOf(item.getNumbers()));
        helper.setText(R.id.tv33,  String.valueOf(item.getSetmealPrice()));
        helper.getView(R.id.tv_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(DontDobleClickUtils.isFastClick()){
                    Intent intent = new Intent(mContext, OrderDetailsActivity.class);
                    // The extras are built on every passing tap, but the activity starts only when
                    // isGroup is 3. The status travels as a string under orderType.
                    intent.putExtra("orderType",String.valueOf(item.getIsGroup()));
                    intent.putExtra("groupName",item.getGroupName());
                    intent.putExtra("startTime",item.getStartTime());
                    intent.putExtra("adress",item.getBusinessAddress());
                    intent.putExtra("setmealName",item.getSetmealName());
                    intent.putExtra("setmealContent",item.getSetmealContent());
                    intent.putExtra("setmealPrice",item.getSetmealPrice());
                    intent.putExtra("setmealUrls",item.getSetmealUrls());
                    if(item.getIsGroup()==3){//已取消
                        mContext.startActivity(intent);
                        ToastUtil.showShort(mContext,"已取消");
                    }
                }
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick();
    }

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
