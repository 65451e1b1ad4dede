/*
 * Binds each category row to a list item with its title, follow count, post count and a rounded
 * thumbnail. Tapping a row saves that row's title and id through SpChosseUtils under "title" and
 * "id", then closes the hosting screen. The constructor casts its context to
 * CommunitySquareActivity, so this adapter can only be built inside that activity.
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
import com.pririlix.sheshidu.bean.RightClassFyBean;

public class RightFlyClassAdapter extends BaseQuickAdapter<RightClassFyBean.DataBean.RowsBean, BaseViewHolder> {
    String msg;
    CommunitySquareActivity chooseCommunityActivity;
    public RightFlyClassAdapter(Context context, int layoutResId) {
        super(layoutResId);
        // The cast throws ClassCastException for any other context. The reference is kept so that
        // a row tap can finish that activity.
        chooseCommunityActivity = (CommunitySquareActivity) context;
    }


    @Override
    protected void convert(BaseViewHolder holder, RightClassFyBean.DataBean.RowsBean item) {
        holder.setText(R.id.tv1_concern, item.getTitle());
        holder.setText(R.id.tv2_concern,item.getConcernNumber()+"关注");
        holder.setText(R.id.tv4_concern,item.getDynamicNumber()+"帖子");

        // CenterCrop runs before RoundedCorners(10), so the corners are rounded on the already
        // cropped image. A failed load shows imag_icon_square.
        Glide.with(mContext)
                .load(item.getImage())
                .centerCrop()
                .error(R.mipmap.imag_icon_square)
                .apply(new RequestOptions()
                        .transforms(new CenterCrop(), new RoundedCorners(10)))
                .into((ImageView) holder.getView(R.id.img1_concern));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpChosseUtils.putString(mContext,"title",item.getTitle());
                // The id is stored as text, so an id of 42 is saved as "42".
                SpChosseUtils.putString(mContext,"id", String.valueOf(item.getId()));
                // Both values are written before finish() closes the activity.
                chooseCommunityActivity.finish();
            }
        });
    }

}
