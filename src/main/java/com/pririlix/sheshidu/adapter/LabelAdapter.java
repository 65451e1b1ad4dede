/*
 * Shows one row per parent tag, each with its own four-column grid of child tags. The choice lives
 * only in chooseList, the list the caller passes in. The adapter keeps that same reference, adds
 * or removes a child's name on each tap, and hands that same list to the listener, so the caller
 * always holds the current choice. Highlighting is worked out again from the list on every bind.
 */
package com.pririlix.sheshidu.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.bean.TagBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Interest tags of InteresttagActivity: one row per parent tag with its child tags below. A tap
 * toggles a child in the chosen list (names, as the screen sends them) and reports the whole list.
 */
public class LabelAdapter extends BaseQuickAdapter<TagBean.DataBean, BaseViewHolder> {

    /**
     * Stored by reference, not copied. Matching is by name, so children with the same name under
     * different parents share one selection state.
     */
    private final ArrayList<String> chooseList;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        /**
         * Receives the shared chooseList itself, not a snapshot, after each toggle.
         */
        void onItemClick(ArrayList<String> list);
    }

    public LabelAdapter(Context context, int layoutResId, ArrayList<String> chooseList, List<TagBean.DataBean> data) {
        super(layoutResId, data);
        this.chooseList = chooseList;
    }

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, TagBean.DataBean item) {
        helper.setText(R.id.label_parent, item.getTagName());
        RecyclerView children = helper.getView(R.id.label_children);
        // A new layout manager and child adapter are made on every bind, because a recycled row
        // may last have shown a different parent's children.
        children.setLayoutManager(new GridLayoutManager(mContext, 4));
        children.setAdapter(new BaseQuickAdapter<TagBean.DataBean.ChildTagManageVOListBean, BaseViewHolder>(R.layout.item_label_child, item.getChildTagManageVOList()) {
            @Override
            protected void convert(final BaseViewHolder holder, final TagBean.DataBean.ChildTagManageVOListBean child) {
                // String.valueOf turns a null tag name into the text "null", which is then both
                // shown and stored in the list.
                final String name = String.valueOf(child.getTagName());
                holder.setText(R.id.label_child, name);
                // Set on every bind so that a recycled cell never keeps the highlight of the tag
                // it showed before.
                holder.getView(R.id.label_child).setSelected(chooseList.contains(name));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Toggle by name: with the list ["A"], tapping A leaves [] and tapping B
                        // gives ["A", "B"].
                        if (chooseList.contains(name)) {
                            chooseList.remove(name);
                        } else {
                            chooseList.add(name);
                        }
                        // Only this cell is redrawn; other cells that show the same name change on
                        // their next bind.
                        holder.getView(R.id.label_child).setSelected(chooseList.contains(name));
                        // The toggle happens even when no listener was set; only the report is
                        // skipped.
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(chooseList);
                        }
                    }
                });
            }
        });
    }
}
