/*
 * Shows VIP-style rows from VipTwoBean items, setting the image, name and bubble name on each
 * bind. The row at the position fixed at construction gets the highlighted background and the
 * visible "use" marker, while every other row gets the plain background with the marker hidden. A
 * registered callback is handed the holder and its layout position last, after that styling.
 */
package com.pririlix.sheshidu.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.bean.VipTwoBean;

import java.util.List;

public class VipTwoAdapter extends BaseQuickAdapter<VipTwoBean, BaseViewHolder> {

    private ItemVipTwoSelectedCallBack mtowVipCallBack;
    /**
     * Compared with getAdapterPosition on each bind; a value past the last row leaves every row
     * plain.
     */
    private int viptwopost;
    public void setItemVipTwoSelectedCallBack(ItemVipTwoSelectedCallBack mtowVipCallBack) {
        this.mtowVipCallBack = mtowVipCallBack;
    }

    public VipTwoAdapter(int layoutResId, List<VipTwoBean> data, int viptwopost) {
        super(layoutResId, data);
        this.viptwopost=viptwopost;
    }


    @Override
    protected void convert(BaseViewHolder helper, final VipTwoBean item) {


        helper.setImageResource(R.id.allvip_item_imagname, item.getTextbg());
        helper.setText(R.id.allvip_item_vipname, item.getVipname());
        helper.setText(R.id.allvip_bubble_name, item.getVipbubblename());


        if (helper.getAdapterPosition()==viptwopost){

            helper.getView(R.id.allvip_item_layout).setBackground(mContext.getDrawable(R.drawable.hhhhh));
            helper.getView(R.id.allvip_use).setVisibility(View.VISIBLE);

        }else{
            helper.getView(R.id.allvip_item_layout).setBackground(mContext.getDrawable(R.drawable.vip_bg));
            helper.getView(R.id.allvip_use).setVisibility(View.GONE);
        }
        // Null until setItemVipTwoSelectedCallBack is called; because it runs last, the callback
        // can override the highlight.
        if (mtowVipCallBack != null) {
            mtowVipCallBack.convert(helper, helper.getLayoutPosition());
        }

    }


    public interface ItemVipTwoSelectedCallBack {
        void convert(BaseViewHolder helper, int position);
    }
}
