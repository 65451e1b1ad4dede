/*
 * Binds one category row with its icon and name, and reports rows through two callbacks that share
 * one signature. The bind-time callback, if set, is called for each row as it is bound, which lets
 * the caller adjust the row's check image. The click callback is called when the row's Rlclick
 * view is tapped. Both receive the name, classify id, icon URL, check image, adapter position,
 * order price and order unit.
 */
package com.pririlix.sheshidu.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.CustomRoundAngleImageView;
import com.pririlix.sheshidu.bean.CategorySelectionBean;

import java.util.List;

public class CategorySelectionAdapter extends BaseQuickAdapter<CategorySelectionBean.DataBean, BaseViewHolder> {


    public CategorySelectionAdapter(int layoutResId, List<CategorySelectionBean.DataBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, final CategorySelectionBean.DataBean item) {
        CustomRoundAngleImageView customRoundAngleImageView = helper.getView(R.id.categoryselection_haderimg);
        Glide.with(mContext).load(item.getIcon()).into(customRoundAngleImageView);
        helper.setText(R.id.categoryselection_gamename, item.getClassifyNames());

        helper.getView(R.id.Rlclick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String classifyNames = item.getClassifyNames();
                int classifyId = item.getClassifyId();
                String iconUrl = item.getIcon();
                int orderPrice = item.getOrderPrice();
                int orderUnit = item.getOrderUnit();
                // The position is read at click time with getAdapterPosition, so it reflects the
                // row's place then rather than at bind time. It can be -1 while the row is being
                // removed.
                mCallBacks.convert(classifyNames, classifyId, iconUrl, helper.getView(R.id.categoryselection_chickimg), helper.getAdapterPosition(),orderPrice,orderUnit);
            }
        });
        // This runs on each bind, including rebinds after notify calls, so the callback can
        // restore the check image's state on recycled views.
        if (mCallBack != null) {

            mCallBack.convert(item.getClassifyNames(), item.getClassifyId(), item.getIcon(), helper.getView(R.id.categoryselection_chickimg), helper.getAdapterPosition(),item.getOrderPrice(),item.getOrderUnit());
        }
    }

    public void setItemSelectedCallBack(ItemSelectedCallBack mCallBack) {
        this.mCallBack = mCallBack;
    }

    private ItemSelectedCallBack mCallBack;

    public interface ItemSelectedCallBack {
        /**
         * The parameter named itemPosition receives the category's classify id from this adapter,
         * not a list position.
         */
        void convert(String classifyNames, int itemPosition, String iconUrl, ImageView
                checkBox, int position, int orderPrice, int orderUnit);
    }


    public void setItemSelectedCallBacks(ItemSelectedCallBacks mCallBack) {
        this.mCallBacks = mCallBack;
    }

    private ItemSelectedCallBacks mCallBacks;

    public interface ItemSelectedCallBacks {
        void convert(String classifyNames, int itemPosition, String iconUrl, ImageView
                checkBox, int position, int orderPrice, int orderUnit);
    }


}
