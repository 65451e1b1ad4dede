/*
 * Binds one row of a tier list: icon resource, tier name and bubble name. Only the row whose
 * adapter position equals vipfourPost, fixed at construction, is drawn highlighted and shows the
 * "use" marker. All other rows get the plain background with the marker hidden. Because both
 * branches reset background and marker, recycled rows stay correct. An optional callback runs
 * after this binding with the layout position and can override it.
 */
package com.pririlix.sheshidu.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.bean.VipFourBean;

import java.util.List;

/**
 * 四级VIP的adapter
 */
public class VipFourAdapter extends BaseQuickAdapter<VipFourBean, BaseViewHolder> {

    private ItemVipFourSelectedCallBack mfourVipCallBack;
    /**
     * This position is never updated after construction, so changing the highlighted row means
     * creating a new adapter.
     */
    private int vipfourPost;

    public VipFourAdapter(int layoutResId, List<VipFourBean> data, int vipfourPost) {
        super(layoutResId, data);
        this.vipfourPost = vipfourPost;
    }

    @Override
    protected void convert(BaseViewHolder helper, VipFourBean item) {
        ImageView image = helper.getView(R.id.allvip_item_imagname);
        image.setImageResource(item.getTextbg());
        helper.setText(R.id.allvip_item_vipname, item.getVipname());
        helper.setText(R.id.allvip_bubble_name, item.getVipbubblename());
        if (helper.getAdapterPosition() == vipfourPost) {
            helper.getView(R.id.allvip_item_layout).setBackground(mContext.getDrawable(R.drawable.hhhhh));
            helper.getView(R.id.allvip_use).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.allvip_item_layout).setBackground(mContext.getDrawable(R.drawable.vip_bg));
            helper.getView(R.id.allvip_use).setVisibility(View.GONE);
        }
        if (mfourVipCallBack != null) {
            mfourVipCallBack.convert(helper, helper.getLayoutPosition());
        }
    }

    public void setItemVipFourSelectedCallBack(ItemVipFourSelectedCallBack mfourVipCallBack) {
        this.mfourVipCallBack = mfourVipCallBack;
    }

    public interface ItemVipFourSelectedCallBack {
        void convert(BaseViewHolder helper, int position);
    }
}
