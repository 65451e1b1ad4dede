/*
 * Lists mention notifications. Each row gets a label from message_type, up to two optional content
 * lines, the sender's nickname, time and avatar, and the first image of the post. Tapping the
 * avatar opens the sender's OthersHomeActivity with their user id. Tapping elsewhere on the row
 * opens DynamicDetailsActivity for the item's id.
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
import com.pririlix.sheshidu.activity.CircleImageView;
import com.pririlix.sheshidu.activity.DynamicDetailsActivity;
import com.pririlix.sheshidu.activity.OthersHomeActivity;
import com.pririlix.sheshidu.bean.AiteBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AiteAdapter extends BaseQuickAdapter<AiteBean.DataBean.RowsBean, BaseViewHolder> {

    Context mcontext;

    public AiteAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.mcontext=context;
    }


    @Override
    protected void convert(BaseViewHolder helper, final AiteBean.DataBean.RowsBean item) {


        // Types 0, 1 and 2 map to "mentioned in a post", "in a comment" and "in a comment reply".
        // Any other type sets no label, so the view keeps whatever text it last had.
        if(item.getMessage_type() == 0 ){
            helper.setText(R.id.type_masg,"动态中提到了你");
        }else {
            if(item.getMessage_type() == 1 ){
                helper.setText(R.id.type_masg,"评论中提到了你");
            }else {
                if(item.getMessage_type() == 2){
                    helper.setText(R.id.type_masg,"评论回复中提到了你");
                }
            }
        }

        // Each content line is shown only when its value is non-null and hidden otherwise, so
        // recycled rows don't carry old text.
        if(item.getContent() != null){
            helper.getView(R.id.one_comment).setVisibility(View.VISIBLE);
            helper.setText(R.id.one_comment,item.getContent().toString());
        }else {
            helper.getView(R.id.one_comment).setVisibility(View.GONE);
        }

        if(item.getContents() != null){
            helper.getView(R.id.two_comment).setVisibility(View.VISIBLE);
            // The second line is prefixed with "|| " to set it apart from the first.
            helper.setText(R.id.two_comment,"|| "+item.getContents().toString());
        }else {
            helper.getView(R.id.two_comment).setVisibility(View.GONE);
        }
        helper.setText(R.id.zan_nickName,item.getNickName());
        helper.setText(R.id.zan_time,item.getCreateTime());


        // The avatar has its own listener, so a tap on it opens the user's home page and is
        // consumed there instead of reaching the row's listener below.
        helper.getView(R.id.zan_avatarUrl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent othersHome=new Intent(mContext, OthersHomeActivity.class);
                othersHome.putExtra("focusUserIds",item.getUserId());
                mContext.startActivity(othersHome);
            }
        });


        Glide.with(mContext).load(item.getAvatarUrl()).error(R.mipmap.icon_default_imag).into((CircleImageView)helper.getView(R.id.zan_avatarUrl));

        // oss is a comma-separated list and only the first image is shown. A null oss clears the
        // image the view had.
        if(item.getOss() != null){
            List<String> imageList = new ArrayList(Arrays.asList(item.getOss().split(",")));
            // Loads the first image of the list, cropped and given 20px rounded corners. The
            // square placeholder is shown on error.
            Glide.with(mContext)
                    .load(imageList.get(0))
                    .centerCrop().error(R.mipmap.imag_icon_square)
                    .apply(new RequestOptions()
                            .transforms(new CenterCrop(), new RoundedCorners(20)))
                    .into(((ImageView) helper.getView(R.id.zan_oss)));
        }else {
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.zan_oss));
        }


        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, DynamicDetailsActivity.class);
                // The row's own id, not the sender's user id, is what DynamicDetailsActivity
                // receives as "dynamicsId".
                intent.putExtra("dynamicsId",item.getId());
                mContext.startActivity(intent);
            }
        });

    }
}
