/*
 * Binds parent tag groups: each row shows the group name and holds a nested RecyclerView of its
 * child tags, laid out in wrapping rows. Each bind creates a new FlexboxLayoutManager and
 * TagchildrenAdapter. The child adapter's click, which comes from its "add" tile, is passed up
 * through this adapter's single OnItemClickListener.
 */
package com.pririlix.sheshidu.adapter;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.bean.MyPersonalBean;

import java.util.ArrayList;
import java.util.List;

public class TagParentAdapter extends BaseQuickAdapter<MyPersonalBean.DataBean.TagManageVOListBean, BaseViewHolder> {
    private List<MyPersonalBean.DataBean.TagManageVOListBean> dataList;
    /**
     * Filled once in the constructor with the tag id of every child across all groups, in group
     * order; later data changes do not refresh it.
     */
    private ArrayList<String> list=new ArrayList<>();
    private TagParentAdapter.OnItemClickListener mOnItemClickListener;
    public TagParentAdapter(int layoutResId, @Nullable List<MyPersonalBean.DataBean.TagManageVOListBean> data) {
        super(layoutResId, data);
        dataList=data;
        // Requires a non-null data list in which every group has a non-null child list, since the
        // loop calls size() on both.
        for (int i = 0; i < dataList.size(); i++) {
            for (int j = 0; j < dataList.get(i).getChildTagManageVOList().size(); j++) {
                list.add(dataList.get(i).getChildTagManageVOList().get(j).getTagId());
            }

        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MyPersonalBean.DataBean.TagManageVOListBean item) {
        helper.setText(R.id.tagparent_name,item.getTagName());
            List<MyPersonalBean.DataBean.TagManageVOListBean.ChildTagManageVOListBean> childTagManageVOList = item.getChildTagManageVOList();
            RecyclerView recyclerView = helper.getView(R.id.tagchildren_recycle);
            FlexboxLayoutManager flexboxLayoutManager=new FlexboxLayoutManager(mContext,
                    FlexDirection.ROW,1){
                // Vertical scrolling is turned off so the nested list grows to fit its tags and
                // the outer list does the scrolling.
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            TagchildrenAdapter tagchildrenAdapter=new TagchildrenAdapter(mContext, childTagManageVOList);
            recyclerView.setLayoutManager(flexboxLayoutManager);
            recyclerView.setAdapter(tagchildrenAdapter);

            tagchildrenAdapter.setmOnItemClickListener(new TagchildrenAdapter.OnItemClickListener() {
                @Override
                public void onItemClick() {
                    // Called with no null check, so setmOnItemClickListener must be called before
                    // any add tile is tapped.
                    mOnItemClickListener.onItemClick();
                }
            });


    }
    public void setmOnItemClickListener(TagParentAdapter.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
    public interface OnItemClickListener {
        void onItemClick();
    }
}
