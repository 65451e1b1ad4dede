/*
 * Binds gift rows into a list: each row shows a rounded, center-cropped image, a name and a price
 * text, and an optional callback lets the host add its own per-row changes after the adapter's
 * binding.
 */
package com.pririlix.sheshidu.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.bean.GiftBean;

import java.util.List;

public class GiftAdapter extends BaseQuickAdapter<GiftBean.DataBean, BaseViewHolder> {
    /**
     * Holds the image view of the row bound last; every convert call overwrites it.
     */
    private ImageView item_gift_img1;
    private ItemSelectedCallBack mCallBack;



    public GiftAdapter(int layoutResId, List<GiftBean.DataBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, GiftBean.DataBean item) {
        item_gift_img1 = helper.getView(R.id.item_gift_img);

        Glide.with(mContext).load(item.getImg())
                .centerCrop()
                .error(R.mipmap.icon_default_imag)
                .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(15)))
                .into(item_gift_img1);
        helper.setText(R.id.item_gift_name, item.getName());
        // A price of exactly 0 shows the free label; any other value, e.g. 30, becomes "30度币".
        if (item.getPrice()==0){
            helper.setText(R.id.item_gift_sum, "免费");

        }else {
            helper.setText(R.id.item_gift_sum, item.getPrice()+"度币");

        }

        if (helper.getAdapterPosition() == 0) {
            helper.getView(R.id.ll_iteam_img).setBackground(mContext.getDrawable(R.drawable.jjjjjjj));
        }

        // Runs after the default binding, so any change the callback makes to the row overrides
        // it; the callback receives the layout position.
        if (mCallBack != null)
            mCallBack.convert(helper, helper.getLayoutPosition());
    }

    public void setItemSelectedCallBack(ItemSelectedCallBack callBack) {
        this.mCallBack = callBack;
    }

    public interface ItemSelectedCallBack {
        void convert(BaseViewHolder holder, int position);
    }

}
