/*
 * Binds one review row. It loads the avatar with Glide, fills in the texts, and builds a nested
 * three-column grid from the comma-separated photo string. It shows the reply block only when
 * there is reply text. Visibility is set in both branches of each check because rows are recycled
 * and may last have shown a review with or without photos or a reply.
 */
package com.pririlix.sheshidu.adapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.activity.CircleImageView;
import com.pririlix.sheshidu.bean.MerChantDetailsCommentBean;

import java.util.Arrays;

/**
 * One review on a store's page: author, score, date, text, photos and the store's reply if any.
 */
public class MerchantDetailsCommentListAdapter extends BaseQuickAdapter<MerChantDetailsCommentBean.DataBean.RowsBean, BaseViewHolder> {

    public MerchantDetailsCommentListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MerChantDetailsCommentBean.DataBean.RowsBean item) {
        // The avatar field can hold several comma-separated URLs, and only the first is used. A
        // null field becomes an empty string, so split never runs on null.
        String avatar = item.getAvatarUrl() == null ? "" : item.getAvatarUrl().split(",")[0];
        Glide.with(mContext).load(avatar).placeholder(R.mipmap.icon_default_imag).error(R.mipmap.icon_default_imag)
                .into((CircleImageView) helper.getView(R.id.comment_head));
        helper.setText(R.id.comment_name, item.getNickName());
        // The score gets the "分" suffix; for example, 4 becomes "4分".
        helper.setText(R.id.comment_point, item.getPoint() + "分");
        helper.setText(R.id.comment_time, item.getCreateTime());
        helper.setText(R.id.comment_content, item.getComment());
        RecyclerView photos = helper.getView(R.id.comment_photos);
        // A null or empty string hides the grid. Otherwise "a.jpg,b.jpg" gives two cells, and
        // VISIBLE is set again because this recycled row may have been hidden.
        if (item.getCommentPhoto() != null && !item.getCommentPhoto().isEmpty()) {
            photos.setVisibility(View.VISIBLE);
            photos.setLayoutManager(new GridLayoutManager(mContext, 3));
            // A new photo adapter is built on each bind from the split URLs, one cell per
            // comma-separated entry.
            photos.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_comment_photo, Arrays.asList(item.getCommentPhoto().split(","))) {
                @Override
                protected void convert(BaseViewHolder holder, String url) {
                    Glide.with(mContext).load(url).placeholder(R.mipmap.imag_icon_square).into((android.widget.ImageView) holder.getView(R.id.comment_photo));
                }
            });
        } else {
            photos.setVisibility(View.GONE);
        }
        // An empty reply string counts as no reply.
        boolean hasReply = item.getReply() != null && !item.getReply().isEmpty();
        helper.getView(R.id.comment_reply_layout).setVisibility(hasReply ? View.VISIBLE : View.GONE);
        if (hasReply) {
            helper.setText(R.id.comment_reply, "商家回复：" + item.getReply());
            // The reply time is written only when a reply is shown. When the block is hidden,
            // older text stays in it but cannot be seen.
            helper.setText(R.id.comment_reply_time, item.getReplyTime());
        }
    }
}
