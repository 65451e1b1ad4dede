/*
 * Shows activity-page rows, each with a title, an optional remark line and a rounded image.
 * Tapping a row opens JsCallAndActivity with that row's url and title as extras. It then posts the
 * string "RewardShowImages03" on the default EventBus so other subscribers can react to the
 * navigation.
 */
package com.pririlix.sheshidu.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.activity.JsCallAndActivity;
import com.pririlix.sheshidu.bean.ActivityPageBean;

import org.greenrobot.eventbus.EventBus;

public class AboutAdapter extends BaseQuickAdapter<ActivityPageBean.DataBean.RowsBean, BaseViewHolder> {

    /**
     * This field is stored, but the image load and the click handler below use the base adapter's
     * mContext instead.
     */
    Context mcontext;

    public AboutAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.mcontext=context;
    }


    @Override
    protected void convert(BaseViewHolder helper, final ActivityPageBean.DataBean.RowsBean item) {

        helper.setText(R.id.content_tv,item.getTitle());
        // Both branches set visibility because views are recycled. Otherwise a row without a
        // remark could keep a previous row's remark line.
        if(item.getRemark()!=null){
            helper.getView(R.id.start_time).setVisibility(View.VISIBLE);
            helper.setText(R.id.start_time,item.getRemark());
        }else {
            helper.getView(R.id.start_time).setVisibility(View.GONE);
        }
        // Centre-crop runs before the 15px rounded corners, so the corners are cut from the final
        // cropped shape. A failed load shows the square placeholder.
        Glide.with(mContext).load(item.getImg()).error(R.mipmap.imag_icon_square)
                .apply(new RequestOptions()
                        .transforms(new CenterCrop(), new RoundedCorners(15)))
                .into(((ImageView) helper.getView(R.id.imageUrl)));

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, JsCallAndActivity.class);
                // String.valueOf turns a null url or title into the text "null" rather than a
                // missing extra.
                intent.putExtra("aboutidURL",String.valueOf(item.getUrl()));
                intent.putExtra("aboutidTitle",String.valueOf(item.getTitle()));
                mContext.startActivity(intent);
                // Posted after startActivity has been called, so subscribers get the event once
                // the navigation has been requested.
                EventBus.getDefault().post("RewardShowImages03");
            }
        });



    }
}
