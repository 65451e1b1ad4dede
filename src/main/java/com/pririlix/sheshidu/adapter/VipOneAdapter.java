/*
 * Binds one row of a tier list: icon resource, tier name and bubble name. The row at adapter
 * position onepost, given to the constructor, gets the highlighted background and a visible "use"
 * marker. Every other row is reset to the plain background with the marker hidden, so recycled
 * rows carry no stale state. When a callback is registered, it runs last with the holder and
 * layout position and may override the defaults.
 */
package com.pririlix.sheshidu.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.bean.VipOneBean;

import java.util.List;

/**
 * 一级VIP的adapter
 */

public class VipOneAdapter extends BaseQuickAdapter<VipOneBean, BaseViewHolder> {


    private  ItemVipOneSelectedCallBack moneVipCallBack;

    private int onepost;

    public VipOneAdapter(int layoutResId, List<VipOneBean> data, int onepost) {
        super(layoutResId, data);
        this.onepost=onepost;
    }

    @Override
    protected void convert(BaseViewHolder helper, VipOneBean item) {
        ImageView image= helper.getView(R.id.allvip_item_imagname);
        image.setImageResource(item.getTextbg());
        helper.setText(R.id.allvip_item_vipname,item.getVipname());
        helper.setText(R.id.allvip_bubble_name,item.getVipbubblename());
        // An onepost outside 0 to size−1, such as -1, matches no row, so no row is highlighted.
        if(helper.getAdapterPosition()==onepost){
            helper.getView(R.id.allvip_item_layout).setBackground(mContext.getDrawable(R.drawable.hhhhh));
            helper.getView(R.id.allvip_use).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.allvip_item_layout).setBackground(mContext.getDrawable(R.drawable.vip_bg));
            helper.getView(R.id.allvip_use).setVisibility(View.GONE);
        }
        if(moneVipCallBack!=null){
            moneVipCallBack.convert(helper,helper.getLayoutPosition());
        }
    }

    public void setItemVipOneSelectedCallBack(ItemVipOneSelectedCallBack moneVipCallBack) {
        this.moneVipCallBack = moneVipCallBack;
    }

    public interface ItemVipOneSelectedCallBack {
        void convert(BaseViewHolder helper, int position);
    }
}
