/*
 * Binds the group members of an order detail to a row of round avatars, one per member. Tapping an
 * avatar opens that member's home page, and each bind also resets the row container's size to wrap
 * its content.
 */
package com.pririlix.sheshidu.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.DontDobleClickUtils;
import com.pririlix.sheshidu.Utils.RoundImageView;
import com.pririlix.sheshidu.activity.GroupOrderDetalisBaean;
import com.pririlix.sheshidu.activity.OthersHomeActivity;

import java.util.Arrays;

public class OrderDetalisHeadAdapter extends BaseQuickAdapter<GroupOrderDetalisBaean.DataBean.RowsBean.MemberBOListBean, BaseViewHolder> {
    Context mcontext;

    public OrderDetalisHeadAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.mcontext = context;
    }

    /**
     * Only the first entry of the comma-separated avatar list is loaded, so "a.jpg,b.jpg" shows
     * a.jpg. An empty string still yields one empty entry. The placeholder icon shows while
     * loading.
     */
    @Override
    protected void convert(BaseViewHolder helper, GroupOrderDetalisBaean.DataBean.RowsBean.MemberBOListBean item) {
        Glide.with(mcontext)
                .load(Arrays.asList(item.getAvatarUrl().split(",")).get(0))
                .centerCrop().apply(new RequestOptions().placeholder(R.mipmap.icon_default_imag))
                .into((RoundImageView) helper.getView(R.id.groupitem_imag));
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The screen opens only when the click guard returns true, and the user id goes
                // under the "focusUserIds" extra.
                if (DontDobleClickUtils.isFastClick()) {
                    Intent intent = new Intent(mContext, OthersHomeActivity.class);
                    intent.putExtra("focusUserIds", item.getUserId());
                    mContext.startActivity(intent);
                }
            }
        });

        // New LinearLayout params replace whatever the layout gave the container, with zero end
        // margin. Any exception is printed, and the container keeps its earlier params.
        try {
            RelativeLayout container = helper.getView(R.id.relayout);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMarginEnd(0);
            container.setLayoutParams(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
