/*
 * Shows reviews of a game provider: avatar, nickname, a shortened review date, a satisfaction
 * label for scores 1 to 5, optional text and a wrapping set of tags. Each bind builds a new tag
 * adapter and flexbox layout manager for the row's nested RecyclerView, or detaches the adapter
 * when the review has no tags.
 */
package com.pririlix.sheshidu.adapter;

import android.icu.text.SimpleDateFormat;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.activity.CircleImageView;
import com.pririlix.sheshidu.bean.OtherGameEvaluateBean;
import com.pririlix.sheshidu.bean.OtherGameTagDataBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class OtherGameDetailAdapter extends BaseQuickAdapter<OtherGameEvaluateBean.DataDTO.RowsDTO, BaseViewHolder> {
    public OtherGameDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, OtherGameEvaluateBean.DataDTO.RowsDTO item) {
        List<String> urlList = Arrays.asList(item.getAvatarUrl().split(","));
        CircleImageView circleImageView = helper.getView(R.id.item_gamedetail_hand);
        Glide.with(mContext).load(urlList.get(0)).placeholder(R.mipmap.imag_icon_square).dontAnimate().error(R.mipmap.imag_icon_square).into(circleImageView);
        helper.setText(R.id.item_gamedetail_name, item.getNickName());
        // Keeps the part of createTime before the first space and compares its first four
        // characters with the current year. For a "yyyy-MM-dd HH:mm" value, a same-year review
        // shows only the MM-dd part (indexes 5 to 9), and any other year shows the full date. A
        // null or empty time shows dashes.
        if (item.getCreateTime() != null && !item.getCreateTime().isEmpty()) {
            String substring = item.getCreateTime().substring(0, item.getCreateTime().indexOf(" "));
            String ss = new SimpleDateFormat("yyyy").format(new Date(System.currentTimeMillis()));

            if (ss.equals(substring.substring(0, 4))) {
                helper.setText(R.id.item_gamedetail_time, substring.substring(5, 10));
            } else {
                helper.setText(R.id.item_gamedetail_time, substring);
            }
        } else {
            helper.setText(R.id.item_gamedetail_time, "----");
        }

        // Scores run from very poor at 1 to very satisfied at 5. Other values set no label.
        if (item.getScore() == 1) {
            helper.setText(R.id.item_gamedetail_satisfaction, "非常差");
        } else if (item.getScore() == 2) {
            helper.setText(R.id.item_gamedetail_satisfaction, "较差");
        } else if (item.getScore() == 3) {
            helper.setText(R.id.item_gamedetail_satisfaction, "一般");
        } else if (item.getScore() == 4) {
            helper.setText(R.id.item_gamedetail_satisfaction, "比较满意");
        } else if (item.getScore() == 5) {
            helper.setText(R.id.item_gamedetail_satisfaction, "非常满意");
        }

        // Empty text hides the view with GONE, so the row takes no space for it.
        if (item.getContent() != null && !item.getContent().isEmpty()) {
            helper.getView(R.id.item_gamedetail_context).setVisibility(View.VISIBLE);
            helper.setText(R.id.item_gamedetail_context, item.getContent());
        } else {
            helper.getView(R.id.item_gamedetail_context).setVisibility(View.GONE);
        }


        if (item.getTag() != null && !item.getTag().isEmpty()) {
            RecyclerView recyclerView = helper.getView(R.id.item_gamedetail_recycle);

            List<String> asList = Arrays.asList(item.getTag().split(","));
            List<OtherGameTagDataBean> otherGameTagDataBeanList = new ArrayList<>();
            // The ++i and --i cancel out inside the call, so each tag gets a 1-based number and
            // its own text. For example, "fun,calm" yields (1, fun) and (2, calm), and the loop
            // still advances by one.
            for (int i = 0; i < asList.size(); i++) {
                otherGameTagDataBeanList.add(new OtherGameTagDataBean(++i, asList.get(--i)));
            }

            OtherGamechicenTagAdapter otherGamechicenTagAdapter = new OtherGamechicenTagAdapter(R.layout.item_othertagdatalayout, otherGameTagDataBeanList);

            // Vertical scrolling is turned off so tags wrap into rows inside the review item and
            // the outer list does all the scrolling.
            FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext, FlexDirection.ROW, FlexWrap.WRAP) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
            recyclerView.setLayoutManager(flexboxLayoutManager);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(otherGamechicenTagAdapter);
        } else {
            // A reused row drops the tags of the review it showed before.
            ((RecyclerView) helper.getView(R.id.item_gamedetail_recycle)).setAdapter(null);
        }
    }
}
