/*
 * Binds each message about a user's posts to a row: the sender's name, coloured for members, a
 * label for the message type, up to two comment texts, the time, the first avatar image and the
 * first post image. Tapping the avatar opens the sender's home page, and tapping anywhere else on
 * the row opens the post's detail page.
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
import com.pririlix.sheshidu.bean.AiteBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DiscussAdapter extends BaseQuickAdapter<AiteBean.DataBean.RowsBean, BaseViewHolder> {
    Context mcontext;

    public DiscussAdapter(Context mcontext, int id) {
        super(id);
        this.mcontext = mcontext;
    }

    @Override
    protected void convert(BaseViewHolder helper, AiteBean.DataBean.RowsBean item) {
        // A member's name takes colorfulName only when both colorfulName and endTime are set and
        // DueDateTime.dateCompares(endTime) returns false. Every other path sets #D9000000, so a
        // recycled row never keeps an earlier row's colour.
        if (item.getIsMember() == 1) {
            if (item.getColorfulName() != null && (item.getEndTime() != null)) {
                try {
                    if (!DueDateTime.dateCompares(item.getEndTime())) {
                        ((TextView) helper.getView(R.id.zan_nickName)).setTextColor(Color.parseColor(item.getColorfulName()));
                    } else {
                        ((TextView) helper.getView(R.id.zan_nickName)).setTextColor(Color.parseColor("#D9000000"));
                    }
                } catch (Exception e) {
                    // A bad colour string or date is caught here, and the name gets #D9000000.
                    e.printStackTrace();
                    ((TextView) helper.getView(R.id.zan_nickName)).setTextColor(Color.parseColor("#D9000000"));
                }
            } else {
                ((TextView) helper.getView(R.id.zan_nickName)).setTextColor(Color.parseColor("#D9000000"));
            }

        } else {
            ((TextView) helper.getView(R.id.zan_nickName)).setTextColor(Color.parseColor("#D9000000"));
        }

        // Types 0, 1 and 2 each set a fixed label, and any other value leaves type_masg unchanged
        // in this bind.
        if (item.getMessage_type() == 0) {
            helper.setText(R.id.type_masg, "评论了你动态");
        } else if (item.getMessage_type() == 1) {
            helper.setText(R.id.type_masg, "评论了你的动态");
        } else if (item.getMessage_type() == 2) {
            helper.setText(R.id.type_masg, "回复了你的评论");
        }
        // These comment views are made visible when the content is present and hidden when it is null.
        if (item.getContent() != null) {
            helper.getView(R.id.one_comment).setVisibility(View.VISIBLE);
            helper.setText(R.id.one_comment, item.getContent().toString());
        } else {
            helper.getView(R.id.one_comment).setVisibility(View.GONE);
        }

        if (item.getContents() != null) {
            helper.getView(R.id.two_comment).setVisibility(View.VISIBLE);
            // The second comment is prefixed with "|| ", so contents "nice" shows as "|| nice".
            helper.setText(R.id.two_comment, "|| " + item.getContents().toString());
        } else {
            helper.getView(R.id.two_comment).setVisibility(View.GONE);
        }
        // The avatar click opens OthersHomeActivity with the sender's userId under focusUserIds.
        // Because the avatar handles its own click, it does not also open the detail page.
        helper.getView(R.id.zan_avatarUrl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, OthersHomeActivity.class);
                intent.putExtra("focusUserIds", item.getUserId());
                mContext.startActivity(intent);
            }
        });
        // createTime is shown as received, with no reformatting.
        helper.setText(R.id.zan_nickName, item.getNickName());
        helper.setText(R.id.zan_time, item.getCreateTime());
        // Only the first comma-separated avatar URL is loaded.
        List<String> avatarUrls = Arrays.asList(item.getAvatarUrl().split(","));
        Glide.with(mContext)
                .load(avatarUrls.get(0))
                .placeholder(R.mipmap.icon_default_imag)
                .dontAnimate()
                .error(R.mipmap.icon_default_imag)
                .into((CircleImageView) helper.getView(R.id.zan_avatarUrl));

        // oss may list several images, and only the first is shown, centre-cropped with 20 px
        // rounded corners. When oss is null the image view is cleared.
        if (item.getOss() != null) {
            List<String> urlList = new ArrayList<String>(Arrays.asList(item.getOss().split(",")));
            // The RequestOptions crop first and then round the corners, so the rounding applies to
            // the cropped image. imag_icon_square shows when loading fails.
            Glide.with(mContext).load(urlList.get(0)).centerCrop().error(R.mipmap.imag_icon_square).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(20))).into((ImageView) helper.getView(R.id.zan_oss));
        } else {
            // Clearing cancels any load still aimed at this recycled view, so an earlier row's
            // image can't land after the view is emptied.
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.zan_oss));
            ((ImageView) helper.getView(R.id.zan_oss)).setImageDrawable(null);
        }

        // A row tap opens DynamicDetailsActivity with the item's id as dynamicsId.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, DynamicDetailsActivity.class);
                intent.putExtra("dynamicsId", item.getId());
                mContext.startActivity(intent);
            }
        });
    }
}
