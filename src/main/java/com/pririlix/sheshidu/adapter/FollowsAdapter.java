/*
 * Lists followed circles as choices in a picker. Each row shows the title, the follower count with
 * "关注", the post count with "帖子", and a rounded, center-cropped image. Tapping a row stores the
 * circle's title and id as strings through SpChosseUtils under "title" and "id", then finishes the
 * hosting CommunitySquareActivity. The choice is handed over through those stored values, not
 * through a result intent.
 */
package com.pririlix.sheshidu.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.SpChosseUtils;
import com.pririlix.sheshidu.activity.CommunitySquareActivity;
import com.pririlix.sheshidu.bean.CircleFollowBean;

public class FollowsAdapter extends BaseQuickAdapter<CircleFollowBean.DataBean.RowsBean,BaseViewHolder> {
    public FollowsAdapter(Context context, int layoutResId) {
        super(layoutResId);
        // The context must be a CommunitySquareActivity. Any other context makes this cast throw
        // when the adapter is constructed.
        chooseCommunityActivity=(CommunitySquareActivity) context;
    }
    CommunitySquareActivity chooseCommunityActivity;
    String msg;
    @Override
    protected void convert(BaseViewHolder holder, final CircleFollowBean.DataBean.RowsBean item) {
         holder.setText(R.id.tv1_concern,item.getTitle());
         holder.setText(R.id.tv2_concern,item.getConcernNumber()+"关注");
         holder.setText(R.id.tv4_concern,item.getDynamicNumber()+"帖子");
        Glide.with(mContext).load(item.getImage()).centerCrop().error(R.mipmap.imag_icon_square).apply(new RequestOptions().transforms(new CenterCrop(),new RoundedCorners(10)))
                .into((ImageView) holder.getView(R.id.img1_concern));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both values are written before finish is called, so the choice is stored before
                // the picker closes.
                SpChosseUtils.putString(mContext, "title",item.getTitle());
                SpChosseUtils.putString(mContext, "id",String.valueOf(item.getId()));
                chooseCommunityActivity.finish();
            }
        });
    }
}
