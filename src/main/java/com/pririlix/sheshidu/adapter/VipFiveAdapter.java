/*
 * Binds one row of a tier list: icon resource, tier name and bubble name. The position given to
 * the constructor is fixed for the adapter's life. Only the row at that adapter position gets the
 * highlighted background and a visible "use" marker, and every other row gets the plain background
 * with the marker hidden. Both branches set both properties, so recycled rows never keep a stale
 * highlight. An optional callback then runs with the holder and layout position, so it can
 * override this default state.
 */
package com.pririlix.sheshidu.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.bean.VipFiveBean;

import java.util.List;

/**
 * 五级vip的adapter
 */
public class VipFiveAdapter extends BaseQuickAdapter<VipFiveBean, BaseViewHolder> {

    private  ItemVipFiveSelectedCallBack mfiveVipCallBack;
    private int vipfivepost;
    public VipFiveAdapter(int layoutResId, List<VipFiveBean> data, int vipfivepost) {
        super(layoutResId, data);
        this.vipfivepost=vipfivepost;
    }

    @Override
    protected void convert(BaseViewHolder helper, VipFiveBean item) {
        ImageView image= helper.getView(R.id.allvip_item_imagname);
        image.setImageResource(item.getTextbg());
        helper.setText(R.id.allvip_item_vipname,item.getVipname());
        helper.setText(R.id.allvip_bubble_name,item.getVipbubblename());
        // The highlight compares the adapter position, but the callback below receives the layout
        // position. The two can differ while list updates are pending.
        if(helper.getAdapterPosition()==vipfivepost){
            helper.getView(R.id.allvip_item_layout).setBackground(mContext.getDrawable(R.drawable.hhhhh));
            helper.getView(R.id.allvip_use).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.allvip_item_layout).setBackground(mContext.getDrawable(R.drawable.vip_bg));
            helper.getView(R.id.allvip_use).setVisibility(View.GONE);
        }
       if(mfiveVipCallBack!=null){
            mfiveVipCallBack.convert(helper,helper.getLayoutPosition());
        }
    }

    public void setItemVipFiveSelectedCallBack(ItemVipFiveSelectedCallBack mfiveVipCallBack) {
        this.mfiveVipCallBack = mfiveVipCallBack;
    }

    public interface ItemVipFiveSelectedCallBack {
        void convert(BaseViewHolder helper, int position);
    }
}
