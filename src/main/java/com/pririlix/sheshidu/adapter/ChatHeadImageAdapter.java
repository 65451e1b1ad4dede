/*
 * Binds one group member's avatar into a round image and opens that user's home page on tap. The
 * first comma-separated avatar URL is loaded with the default image as both placeholder and error
 * image, and animation is turned off. Taps go through DontDobleClickUtils.isFastClick, so only
 * taps it accepts start OthersHomeActivity with the user id passed under focusUserIds.
 */
package com.pririlix.sheshidu.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.DontDobleClickUtils;
import com.pririlix.sheshidu.Utils.RoundImageView;
import com.pririlix.sheshidu.activity.OthersHomeActivity;
import com.pririlix.sheshidu.bean.GroupHeadImageBean;

import java.util.Arrays;
import java.util.List;

public class ChatHeadImageAdapter extends BaseQuickAdapter<GroupHeadImageBean.DataBean.RowsBean, BaseViewHolder> {
    Context mcontext;

    public ChatHeadImageAdapter(Context mcontext, int layoutResId) {
        super(layoutResId);
        this.mcontext = mcontext;
    }

    @Override
    protected void convert(BaseViewHolder helper, final GroupHeadImageBean.DataBean.RowsBean item) {
        List<String> listOrd = Arrays.asList(item.getAvatarUrl().split(",")); //avatarUrl
        Glide.with(mContext).load(listOrd.get(0))
                .placeholder(R.mipmap.icon_default_imag)
                .dontAnimate()
                .error(R.mipmap.icon_default_imag)
                .into((RoundImageView) helper.getView(R.id.groupitem_imag));
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                   if (DontDobleClickUtils.isFastClick()) {
                       Intent intent = new Intent(mContext, OthersHomeActivity.class);
                       intent.putExtra("focusUserIds", item.getUserId());
                       mContext.startActivity(intent);
                   }
            }
        });


        // Replaces the row's layout params with wrap-content LinearLayout params and a zero end
        // margin. Any exception, such as a cast failure from getView, is printed, and the row
        // keeps its earlier params.
        try {
            RelativeLayout relativeLayout = helper.getView(R.id.relayout);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMarginEnd(0);
            relativeLayout.setLayoutParams(params);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}
