/*
 * Shows the available VIP styles, each with its image, name and bubble name. The row whose adapter
 * position equals the pos given at construction gets the highlighted background and the "in use"
 * marker, and every other row gets the default background. An optional callback then runs on each
 * bind with the holder and layout position, so the owner can add its own state or listeners.
 */
package com.pririlix.sheshidu.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.bean.AllVipBean;

import java.util.List;

public class AllVipAdapter extends BaseQuickAdapter<AllVipBean, BaseViewHolder> {


    private ItemAllVipSelectedCallBack mallVipCallBack;

    /**
     * This is fixed at construction. This class offers no way to move the highlight afterwards.
     */
    private int pos;

    public void setItemAllVipSelectedCallBack(ItemAllVipSelectedCallBack callBack) {
        mallVipCallBack = callBack;
    }

    public AllVipAdapter(int layoutResId, List<AllVipBean> data, int pos) {
        super(layoutResId, data);
        this.pos = pos;
    }

    @Override
    protected void convert(BaseViewHolder helper, AllVipBean item) {

        ((ImageView) helper.getView(R.id.allvip_item_imagname)).setImageResource(item.getTextbg());
        helper.setText(R.id.allvip_item_vipname, item.getVipname());

        helper.setText(R.id.allvip_bubble_name, item.getVipbubblename());

        // Both branches set the background and the marker, because recycled rows would otherwise
        // keep the highlight of a row they showed before.
        if (helper.getAdapterPosition() == pos) {
            helper.getView(R.id.allvip_item_layout).setBackground(mContext.getDrawable(R.drawable.hhhhh));
            helper.getView(R.id.allvip_use).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.allvip_item_layout).setBackground(mContext.getDrawable(R.drawable.vip_bg));
            helper.getView(R.id.allvip_use).setVisibility(View.GONE);
        }


        if (mallVipCallBack != null) {
            // This runs after the default styling, so the callback can override it for this row.
            mallVipCallBack.convert(helper, helper.getLayoutPosition());
        }
    }

    public interface ItemAllVipSelectedCallBack {
        void convert(BaseViewHolder viewHolder, int pos);
    }
}
