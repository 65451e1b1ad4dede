/*
 * Draws each child tag as one chip whose look comes only from the bean's select flag at bind time.
 * Nothing about which chips are chosen is kept between binds here, so a change must be made in the
 * beans or applied to the chip views directly, as ChildrenTagAdapter's click listener does.
 */
package com.pririlix.sheshidu.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.bean.TagBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds one chip per child tag, drawn chosen or not from its flag. ChildrenTagAdapter's click
 * listener restyles a chip when it is tapped.
 */
public class ChildrenTagiItemAdapter extends BaseQuickAdapter<TagBean.DataBean.ChildTagManageVOListBean, BaseViewHolder> {
    private ItemTagSelectedCallBack mCallBack;
    /**
     * Replaced by a new list on every bind.
     */
    private List<String> cildrenselesttrue;

    /**
     * Points at the chip view of the most recent bind only, because each convert overwrites it.
     */
    private TextView item_textid;

    public void setItemTagSelectedCallBack(ItemTagSelectedCallBack callBack) {
        this.mCallBack = callBack;
    }

    public ChildrenTagiItemAdapter(int layoutResId, List<TagBean.DataBean.ChildTagManageVOListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TagBean.DataBean.ChildTagManageVOListBean item) {
        cildrenselesttrue = new ArrayList<>();
        helper.setText(R.id.item_textid,item.getTagName());
        item_textid = helper.getView(R.id.item_textid);
        // One flag picks both the background and the text color. These match the pair
        // ChildrenTagAdapter applies on a tap, so a tapped chip and a rebound chip look the same.
        item_textid.setBackground(mContext.getDrawable(item.isSelect() ? R.drawable.red_sold_round_sel : R.drawable.red_sold_round_gay));
        item_textid.setTextColor(Color.parseColor(item.isSelect() ? "#FFCC00" : "#000000"));

        // Runs only if a callback was set through the setter, and it is given the list created on
        // this bind.
        if (mCallBack!= null){
            mCallBack.convert(cildrenselesttrue);
        }

    }

    //定义一个接口
    public interface ItemTagSelectedCallBack {
        //这个回调方法什么时候执行完全看前面自己怎么调用,一般情况下，都是在自定义的方法中调用该回调方法的
        void convert(List<String> selesttrue);
    }

}
