/*
 * Binds reply rows under a top-level comment, and handles only items of type 2, which use the
 * iteam_twocommment layout. Each bind shows the creation time, nickname, content and avatar, plus
 * a summary line built from the "counts" value that DynamiccomtentAdapter stores while binding its
 * comments. A tap on the row passes the holder's position to the listener set through
 * setmOnItemClickListener. A tap on the avatar opens OthersHomeActivity for the reply's author.
 */
package com.pririlix.sheshidu.adapter;

import android.content.Intent;
import android.icu.text.SimpleDateFormat;
import android.icu.util.Calendar;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.ImageUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.activity.OthersHomeActivity;
import com.pririlix.sheshidu.bean.DynamiccomtentBean;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

public class DynamicTwocomtentAdapter extends BaseMultiItemQuickAdapter<DynamiccomtentBean.DataBean.RowsBean.DynamicComtentVOSBean.ComtentReplyListBean, BaseViewHolder> {

    public DynamicTwocomtentAdapter(List<DynamiccomtentBean.DataBean.RowsBean.DynamicComtentVOSBean.ComtentReplyListBean> data) {
        super(data);
        // Only type 2 gets a layout here, and convert binds nothing for any other type.
        addItemType(2, R.layout.iteam_twocommment);
    }
    @Override
    protected void convert(final BaseViewHolder helper, final DynamiccomtentBean.DataBean.RowsBean.DynamicComtentVOSBean.ComtentReplyListBean item) {
        if (item == null) {
            return;
        }
        switch (item.getItemType()) {
            case 2:
                try {
                    // If the parsed year matches the current year as text, only "MM-dd" is shown;
                    // otherwise "yyyy-MM-dd" is shown. If parsing fails, the exception is printed
                    // and the time view is not set on this bind.
                    int currents = Calendar.getInstance().get(Calendar.YEAR);
                    String timestrings = item.getCreateTime();
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
                    Date  date= sdf.parse(timestrings);
                    SimpleDateFormat formatyear= new SimpleDateFormat("yyyy");
                    String years=formatyear.format(date);
                    SimpleDateFormat formatmonth= new SimpleDateFormat("MM");
                    String monthes=formatmonth.format(date);
                    SimpleDateFormat formatday= new SimpleDateFormat("dd");
                    String days=formatday.format(date);
                    if(String.valueOf(currents).equals(years)){
                        helper.setText(R.id.two_time,monthes+"-"+days);
                    }else{
                        helper.setText(R.id.two_time,years+"-"+monthes+"-"+days);
                    }

                } catch (ParseException e) {
                    e.printStackTrace();
                }
                helper.setText(R.id.two_name,item.getNickName());
                helper.setText(R.id.two_content,item.getContent());
                // "counts" is a single shared key, and every bind of a parent comment overwrites
                // it. This row shows whichever value was written last before it binds.
                helper.setText(R.id.two_sumhuifu,"---总共"+SpUtils.getString(mContext,"counts")+"条评论点击查看");
                ImageUtils.loadRoundImage(mContext, 0, item.getAvatarUrl(), R.mipmap.imag_icon_square, (ImageView) helper.getView(R.id.two_hearimag));


                helper.getView(R.id.twoll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The parent adapter sets this listener right after it builds this
                        // adapter. It opens the parent comment's details and does not use the
                        // position.
                        mOnItemClickListener.onItemClick(v,helper.getPosition());
                    }
                });

                helper.getView(R.id.two_hearimag).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(mContext, OthersHomeActivity.class);
                        intent.putExtra("focusUserIds",item.getUserId());
                        mContext.startActivity(intent);
                    }
                });

                break;
        }
    }
    /**
     * Assigned by the owner of this adapter. Row taps are forwarded through it.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Reports the tapped view and the holder's position.
     */
    public interface OnItemClickListener{
        void onItemClick(View view, int position);
    }

}
