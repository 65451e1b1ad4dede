/*
 * Binds visited community rows showing a title, follow count, post count and rounded thumbnail.
 * Tapping a row saves its title and circle id through SpChosseUtils under "title" and "id", then
 * finishes the hosting screen. The constructor casts its context to CommunitySquareActivity, so
 * the adapter works only when created inside that activity.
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
import com.pririlix.sheshidu.bean.VisititamBean;

public class VisititamAdapter extends BaseQuickAdapter<VisititamBean.DataBean.RowsBean, BaseViewHolder> {
    String msg;
    CommunitySquareActivity chooseCommunityActivity;
    public VisititamAdapter(Context context, int layoutResId) {
        super(layoutResId);
        // Any other context type throws ClassCastException. The activity is kept so a row tap can
        // finish it.
        chooseCommunityActivity = (CommunitySquareActivity) context;
    }


    @Override
    protected void convert(BaseViewHolder holder, VisititamBean.DataBean.RowsBean item) {
        holder.setText(R.id.tv1_concern, item.getTitle());
        holder.setText(R.id.tv2_concern,item.getConcernNumber()+"关注");
        holder.setText(R.id.tv4_concern,item.getDynamicNumber()+"帖子");
        // The image is cropped before being rounded with a radius of 10. imag_icon_square is shown
        // if loading fails.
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
                // Under "id" this stores getCircleId, not a row id, as text. A circleId of 15 is
                // saved as "15".
                SpChosseUtils.putString(mContext,"id", String.valueOf(item.getCircleId()));
                // Both values are saved before the activity is finished.
                chooseCommunityActivity.finish();
            }
        });
    }

}
