/*
 * Binds like-notification rows. Each row gets the liker's name colour from membership data, a
 * phrase chosen by what was liked, up to two text lines, the liker's first avatar, and the first
 * image of the liked content with rounded corners. The avatar opens the liker's profile, and a tap
 * elsewhere on the row opens the dynamic details screen. Colours, visibility and the content image
 * are reset on each bind because rows are reused.
 */
package com.pririlix.sheshidu.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.DueDateTime;
import com.pririlix.sheshidu.activity.CircleImageView;
import com.pririlix.sheshidu.activity.DynamicDetailsActivity;
import com.pririlix.sheshidu.activity.OthersHomeActivity;
import com.pririlix.sheshidu.bean.ZanBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

//点赞消息

public class ZanAdapter extends BaseQuickAdapter<ZanBean.DataBean.RowsBean, BaseViewHolder> {

    Context mcontext;

    public ZanAdapter(Context mcontext, int layoutResId) {
        super(layoutResId);
        this.mcontext = mcontext;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ZanBean.DataBean.RowsBean item) {


        // A custom name colour needs membership 1 plus both a colour string and an end time; every
        // other case gets the fixed default colour.
        if (item.getIsMember() == 1) { //是会员
            if (item.getColorfulName()!=null && item.getEndTime() != null) {//是否有名字颜色和到期时间
                try {

                    //判断是否过期---true代表过期，false 是没有过期
                    if (!DueDateTime.dateCompares(item.getEndTime())){
                        //设置名字颜色
                        ((TextView) helper.getView(R.id.zan_nickName)).setTextColor(Color.parseColor(item.getColorfulName()));

                    }else{

                        ((TextView) helper.getView(R.id.zan_nickName)).setTextColor(Color.parseColor("#D9000000"));

                    }
                } catch (Exception e) {
                    // A bad colour string or date lands here, and the name gets the default colour.
                    e.printStackTrace();
                    ((TextView) helper.getView(R.id.zan_nickName)).setTextColor(Color.parseColor("#D9000000"));
                }
            }else{
                //没有颜色
                ((TextView) helper.getView(R.id.zan_nickName)).setTextColor(Color.parseColor("#D9000000"));
            }
        }else{
            ((TextView) helper.getView(R.id.zan_nickName)).setTextColor(Color.parseColor("#D9000000"));
        }


        // Message types 0, 1 and 2 pick the phrases for a liked post, a liked comment and a liked
        // comment reply; any other value leaves the earlier text in place.
        if (item.getMessage_type() == 0) {
            helper.setText(R.id.type_masg, "赞了你的动态");
        } else if (item.getMessage_type() == 1) {
            helper.setText(R.id.type_masg, "赞了你的评论");
        } else if (item.getMessage_type() == 2) {
            helper.setText(R.id.type_masg, "赞了你的评论回复");
        }

        // These views are made visible when the content is present and hidden when it is null.
        if (item.getContent() != null) {
            helper.getView(R.id.one_comment).setVisibility(View.VISIBLE);
            helper.setText(R.id.one_comment, item.getContent().toString());
        } else {
            helper.getView(R.id.one_comment).setVisibility(View.GONE);
        }

        if (item.getContents() != null) {
            helper.getView(R.id.two_comment).setVisibility(View.VISIBLE);
            // The second line gets a "|| " prefix, e.g. contents "hi" shows "|| hi".
            helper.setText(R.id.two_comment, "|| " + item.getContents().toString());
        } else {
            helper.getView(R.id.two_comment).setVisibility(View.GONE);
        }

        // The avatar has its own listener, so a tap on it opens the liker's profile under
        // "focusUserIds" instead of the row's dynamic details.
        helper.getView(R.id.zan_avatarUrl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mContext, OthersHomeActivity.class);
                intent.putExtra("focusUserIds", item.getUserId());
                mContext.startActivity(intent);
            }
        });


        helper.setText(R.id.zan_time, item.getCreateTime());
        helper.setText(R.id.zan_nickName, item.getNickName());
        // Only the first comma-separated avatar URL is used, and getAvatarUrl must not be null
        // because split is called on it.
        List<String> avstarUrlList = Arrays.asList(item.getAvatarUrl().split(","));
        Glide.with(mContext).load(avstarUrlList.get(0)).placeholder(R.mipmap.icon_default_imag).dontAnimate().error(R.mipmap.icon_default_imag).into((CircleImageView) helper.getView(R.id.zan_avatarUrl));

        // oss may list several comma-separated image URLs; only the first is loaded,
        // center-cropped and rounded with a 20 px corner radius, with a fallback icon on error. A
        // null oss clears the image view, so a reused row does not keep an earlier picture.
        if(item.getOss()!=null){
            //图片地址
            List<String> avstars = new ArrayList<>(Arrays.asList(item.getOss().split(",")));
            Glide.with(mContext).load(avstars.get(0)).centerCrop().error(R.mipmap.imag_icon_square).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(20))).into((ImageView) helper.getView(R.id.zan_oss));
        } else {
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.zan_oss));
        }



        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, DynamicDetailsActivity.class);
                // The row's own id goes to DynamicDetailsActivity under "dynamicsId".
                intent.putExtra("dynamicsId", item.getId());
                mContext.startActivity(intent);
            }
        });

    }


}
