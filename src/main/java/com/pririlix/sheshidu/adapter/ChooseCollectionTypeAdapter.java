/*
 * Lists the user's collection accounts, each row showing a real name followed by the account in
 * parentheses, with a check image on one row. Tapping a row first reports that row's name and
 * account to the listener. It then moves the check to that row and redraws the whole list so the
 * previous row loses its check.
 */
package com.pririlix.sheshidu.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.PhoneVerificationUtils;
import com.pririlix.sheshidu.bean.MyCollectionTypeBean;

public class ChooseCollectionTypeAdapter extends BaseQuickAdapter<MyCollectionTypeBean.DataBean, BaseViewHolder> {
    /**
     * Index of the checked row. It starts at 0, so the first row shows as checked before any tap.
     */
    private int currentItem=0;
    public ChooseCollectionTypeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCollectionTypeBean.DataBean item) {
        // The account is shown as returned by PhoneVerificationUtils.XingPhone.
        helper.setText(R.id.tv_NamePhone,item.getRealName()+"("+ PhoneVerificationUtils.XingPhone(item.getAccount())+")");
        if(currentItem==helper.getAdapterPosition()){
            ((ImageView)helper.getView(R.id.img_Check)).setBackground(mContext.getDrawable(R.mipmap.chek_trues));
        }else{
            ((ImageView)helper.getView(R.id.img_Check)).setBackground(mContext.getDrawable(R.mipmap.icon_check_f));
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             // The listener is optional; without it, a tap still moves the check.
             if(mOnClickListener!=null){
                 mOnClickListener.onClick(item.getRealName(),item.getAccount());
             }
             // The position is read at tap time, so it reflects where the row sits now rather than
             // where it was when it was bound.
             currentItem=helper.getAdapterPosition();
             notifyDataSetChanged();
            }
        });

    }
    private OnClickListener mOnClickListener;
    public interface OnClickListener{
        void onClick(String Name,String Account);
    }

    public void setmOnClickListener(OnClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }
}
