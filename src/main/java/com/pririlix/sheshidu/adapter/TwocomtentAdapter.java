/*
 * Binds each comment row's preview of its first reply, showing the reply's date, author name,
 * content and avatar, along with the comment's total reply count. When the reply list is empty,
 * all six preview views are hidden. Tapping the preview area forwards the holder's position to the
 * listener set through setmOnItemClickListener. Tapping the avatar opens OthersHomeActivity for
 * that reply's author.
 */
package com.pririlix.sheshidu.adapter;

import android.content.Intent;
import android.icu.text.SimpleDateFormat;
import android.icu.util.Calendar;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.ImageUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.activity.OthersHomeActivity;
import com.pririlix.sheshidu.bean.CommentBean;

import java.text.ParseException;
import java.util.Date;

public class TwocomtentAdapter extends BaseQuickAdapter<CommentBean.DataBean.RowsBean,BaseViewHolder> {
    public TwocomtentAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBean.DataBean.RowsBean item) {
        // The reply list must not be null. An empty list hides the preview views.
        if (item.getComtentReplyList().size()>0) {
            setReplyViewsVisibility(helper, View.VISIBLE);
            try {
                // The current year decides the date form. A reply from this year shows only MM-dd,
                // while other years show yyyy-MM-dd.
                int year = Calendar.getInstance().get(Calendar.YEAR);
                // createTime must match this pattern, which uses hh for a 12-hour clock. On a
                // ParseException the stack trace is printed and two_time is not set, so it keeps
                // whatever text the recycled view already held.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
                Date parse = simpleDateFormat.parse(item.getComtentReplyList().get(0).getCreateTime());
                // Year, month and day are formatted separately from the parsed Date so that they
                // can be compared and joined with "-".
                String format1 = new SimpleDateFormat("yyyy")
                        .format(parse);
                String format2 = new SimpleDateFormat("MM")
                        .format(parse);
                String format3 = new SimpleDateFormat("dd")
                        .format(parse);

                if (String.valueOf(year).equals(format1)) {
                    helper.setText(R.id.two_time,format2+"-"+format3);
                }else {
                    helper.setText(R.id.two_time,format1+"-"+format2+"-"+format3);
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Name and content come from reply 0. The total on the next line is this comment's own
            // reply count.
            helper.setText(R.id.two_name,item.getComtentReplyList().get(0).getNickName());
            helper.setText(R.id.two_content,item.getComtentReplyList().get(0).getContent());

            //评论总数
            helper.setText(R.id.two_sumhuifu,"---"+"总共"+ item.getReplyCount()+"条评论点击查看");
            // The reply author's avatar loads through ImageUtils.loadRoundImage, with
            // imag_icon_square as the placeholder resource.
            ImageUtils.loadRoundImage(mContext, 0, item.getComtentReplyList().get(0).getAvatarUrl(), R.mipmap.imag_icon_square, (ImageView) helper.getView(R.id.two_hearimag));
            //按钮点击
            helper.getView(R.id.twoll).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener must be set before a tap, because a null mOnItemClickListener
                    // throws here. The position is read at click time, not at bind time.
                    mOnItemClickListener.onItemClick(v,helper.getPosition());
                }
            });
            //头像点击
            helper.getView(R.id.two_hearimag).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, OthersHomeActivity.class);
                    // Passes reply 0's userId as the "focusUserIds" extra.
                    intent.putExtra("focusUserIds",item.getComtentReplyList().get(0).getUserId());
                    mContext.startActivity(intent);
                }
            });
        } else {
            setReplyViewsVisibility(helper, View.GONE);
        }
    }

    /**
     * Applies one visibility value to all six preview views, so a recycled row never shows stale
     * reply content.
     */
    private void setReplyViewsVisibility(BaseViewHolder helper, int visibility) {
        int[] ids = {R.id.twoll, R.id.two_time, R.id.two_name, R.id.two_content, R.id.two_sumhuifu, R.id.two_hearimag};
        for (int id : ids) {
            helper.getView(id).setVisibility(visibility);
        }
    }

    //点击监听
    private OnItemClickListener mOnItemClickListener;
    /**
     * The callback gets the clicked view and the holder's position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
    /**
     * Replaces any listener set before. Only one listener is held at a time.
     */
    public void  setmOnItemClickListener(OnItemClickListener listener){
        this.mOnItemClickListener=listener;
    }
}
