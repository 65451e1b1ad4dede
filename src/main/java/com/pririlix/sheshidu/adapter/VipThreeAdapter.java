/*
 * Shows a list of VIP styles, each row with an image, a name and a bubble name. The row whose
 * adapter position matches the index given at construction gets the highlighted background and a
 * visible "use" marker; all other rows get the plain background with the marker hidden. An
 * optional callback then receives the holder and its layout position, so it can change the row
 * last.
 */
package com.pririlix.sheshidu.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.bean.VipTherrBean;

import java.util.List;

public class VipThreeAdapter extends BaseQuickAdapter<VipTherrBean, BaseViewHolder> {
    private ItemVipThreeSelectedCallBack moneVipCallBack;
    /**
     * Set only in the constructor, with no setter, so highlighting a different row needs a new
     * adapter.
     */
    private int vipthreepost;
    public void setItemVipThreeSelectedCallBack(ItemVipThreeSelectedCallBack moneVipCallBack) {
        this.moneVipCallBack = moneVipCallBack;
    }

    public VipThreeAdapter(int layoutResId, List<VipTherrBean> data,int vipthreepost) {
        super(layoutResId, data);
        this.vipthreepost=vipthreepost;
    }


    @Override
    protected void convert(BaseViewHolder helper, final VipTherrBean item) {


        helper.setImageResource(R.id.allvip_item_imagname, item.getTextbg());
        helper.setText(R.id.allvip_item_vipname, item.getVipname());
        helper.setText(R.id.allvip_bubble_name, item.getVipbubblename());


        if (helper.getAdapterPosition()==vipthreepost){

            helper.getView(R.id.allvip_item_layout).setBackground(mContext.getDrawable(R.drawable.hhhhh));
            helper.getView(R.id.allvip_use).setVisibility(View.VISIBLE);

        }else{
            helper.getView(R.id.allvip_item_layout).setBackground(mContext.getDrawable(R.drawable.vip_bg));
            helper.getView(R.id.allvip_use).setVisibility(View.GONE);
        }
        // Runs after the highlight, so anything the callback sets overrides it; without a callback
        // the default look stays.
        if (moneVipCallBack != null) {
            moneVipCallBack.convert(helper, helper.getLayoutPosition());
        }


    }


    public interface ItemVipThreeSelectedCallBack {
        void convert(BaseViewHolder helper, int position);
    }
}
