/*
 * Binds each first-level comment bean to a row: the avatar is loaded with Glide, and the name,
 * content, like icon and like count are filled in. When the bean carries a reply list, the row
 * also shows a nested VerticalCommentLayout of second-level replies. Taps on the row group and the
 * like area go through the base adapter's child-click mechanism, so the owner of the adapter
 * handles them. The listener from setmItemClickListener is handed to each nested layout only when
 * a row binds, so rows bound before it is set keep the earlier value.
 */
package com.pririlix.sheshidu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.VerticalCommentLayout;
import com.pririlix.sheshidu.bean.FirstLevelBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class CommentDialogSingleAdapter extends BaseQuickAdapter<FirstLevelBean, BaseViewHolder> {
    private VerticalCommentLayout.CommentItemClickListener mItemClickListener;
    public CommentDialogSingleAdapter(int layoutResId, List<FirstLevelBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, FirstLevelBean item) {

        // 头像控件
        RoundedImageView iv_header = holder.getView(R.id.iv_header);
        // 点赞图片控件
        ImageView iv_like = holder.getView(R.id.iv_like);
        // 点赞文字控件
        TextView tv_like_count = holder.getView(R.id.tv_like_count);
        // 姓名控件
        TextView tv_user_name = holder.getView(R.id.tv_user_name);
        // 说说内容控件
        TextView tv_content = holder.getView(R.id.tv_content);

        // Registers these ids with BaseQuickAdapter's item-child click dispatch; the adapter's
        // OnItemChildClickListener receives the tap along with the row position.
        holder.addOnClickListener(R.id.rl_group);
        holder.addOnClickListener(R.id.ll_like);

        // 是否点赞
        iv_like.setImageResource(item.getIsLike() == 0 ? R.mipmap.ic_delete_history : R.mipmap.ic_delete);

        // 点赞数量
        tv_like_count.setText(item.getLikeCount()+"");
        // 当点赞大于0.时候才显示
        tv_like_count.setVisibility(item.getLikeCount() > 0 ? View.VISIBLE : View.GONE);
        // 内容
        tv_content.setText(item.getContent());
        // 名字
        tv_user_name.setText(item.getUserName());

        // 头像
        Glide.with(mContext)
                .load(item.getHeadImg())
                .into(iv_header);

        // Only a null reply list hides the nested layout. An empty, non-null list still shows it,
        // with a total count of 0.
        if (item.getSecondLevelBeans() != null){
            VerticalCommentLayout verticalCommentLayout = holder.getView(R.id.verticalCommentLayout);
            verticalCommentLayout.setVisibility(View.VISIBLE);
            int commentCount = item.getSecondLevelBeans().size();

            // The total is the full reply count, and the same count is passed as the limit below,
            // so the limit never trims the list.
            verticalCommentLayout.setTotalCount(commentCount);

            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) if the holder is not
            // attached to an adapter at bind time.
            verticalCommentLayout.setPosition(holder.getAdapterPosition());

            verticalCommentLayout.setOnCommentItemClickListener(mItemClickListener);

            //添加评论数据
            verticalCommentLayout.addCommentsWithLimit(item.getSecondLevelBeans(), commentCount, false);
        } else {
            // Recycled holders may still show the layout from an earlier item that had replies, so
            // it has to be hidden explicitly.
            holder.getView(R.id.verticalCommentLayout).setVisibility(View.GONE);
        }
    }

    /**
     * Takes effect only for rows bound after this call, because convert copies the field into each
     * nested layout.
     */
    public void setmItemClickListener(VerticalCommentLayout.CommentItemClickListener listener) {
        this.mItemClickListener = listener;
    }

}
