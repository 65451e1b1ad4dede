/*
 * Binds each parent tag to a row with a title showing how many of its children are chosen out of
 * five, and a wrapping, non-scrolling list of child chips drawn by ChildrenTagiItemAdapter. Each
 * bind builds a new child adapter over the parent bean's own child list. It also attaches a click
 * listener that flips a child's select flag, restyles its chip and keeps a per-row list of chosen
 * ids in step. Because the flags live in the beans, choices survive rebinding and are recounted
 * from the flags. At most five children per parent can be chosen.
 */
package com.pririlix.sheshidu.adapter;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.bean.TagBean;

import java.util.ArrayList;
import java.util.List;

public class ChildrenTagAdapter extends BaseQuickAdapter<TagBean.DataBean,BaseViewHolder> {
    private ItemTagSelectedCallBack mCallBack;


    public void setItemTagSelectedCallBack(ItemTagSelectedCallBack callBack) {
        this.mCallBack = callBack;
    }

    /**
     * Holds the nested list of the row bound most recently; each bind overwrites it.
     */
    private RecyclerView childtag_recycle;
    public ChildrenTagAdapter(int layoutResId, List<TagBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TagBean.DataBean item) {
        // The chosen-id list is rebuilt from the chips' flags on every bind, so a row bound again
        // keeps its count. For a tag named "A" with no chip chosen, the title reads "A0/5".
        List<String> selesttrue= new ArrayList<>();
        for (TagBean.DataBean.ChildTagManageVOListBean child : item.getChildTagManageVOList()) {
            if (child.isSelect()) {
                selesttrue.add(child.getTagId());
            }
        }
        helper.setText(R.id.tagdata_name,item.getTagName()+selesttrue.size()+"/5");

        // A parent with no children hides its title and nested list and zeroes the title's size;
        // a parent with children shows them again at the title's kept size.
        if (getItem(helper.getAdapterPosition()).getChildTagManageVOList().size()==0){
            helper.getView(R.id.tagdata_name).setVisibility(View.GONE);
            helper.getView(R.id.childtag_recycle).setVisibility(View.GONE);
            ViewGroup.LayoutParams params=  helper.getView(R.id.tagdata_name).getLayoutParams();
            // The original width and height are stored in the view's tag, keyed by its own id.
            // They are saved only while the tag is empty, so a size already zeroed by a later bind
            // is never saved over them.
            if (helper.getView(R.id.tagdata_name).getTag(R.id.tagdata_name) == null) {
                helper.getView(R.id.tagdata_name).setTag(R.id.tagdata_name, new int[]{params.width, params.height});
            }
            params.height=0;
            params.width=0;

        } else {
            helper.getView(R.id.tagdata_name).setVisibility(View.VISIBLE);
            helper.getView(R.id.childtag_recycle).setVisibility(View.VISIBLE);
            // Stays null if this view was never zeroed, and then the layout size is left as it is.
            int[] nameSize = (int[]) helper.getView(R.id.tagdata_name).getTag(R.id.tagdata_name);
            if (nameSize != null) {
                ViewGroup.LayoutParams params = helper.getView(R.id.tagdata_name).getLayoutParams();
                params.width = nameSize[0];
                params.height = nameSize[1];
            }
        }
        List<TagBean.DataBean.ChildTagManageVOListBean> tagManageVOList = item.getChildTagManageVOList();

        childtag_recycle = helper.getView(R.id.childtag_recycle);
        // Lays chips left to right and wraps them onto new lines. Turning off vertical scrolling
        // makes the nested list take the full height of its chips inside the outer row.
        FlexboxLayoutManager manager1=new FlexboxLayoutManager(mContext,FlexDirection.ROW,FlexWrap.WRAP){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // The child adapter works on the same list object as the bean, so a flag set in a click is
        // written into the bean and is read back when the row is bound again.
        ChildrenTagiItemAdapter tagiItemAdapter = new ChildrenTagiItemAdapter(R.layout.item_children_tag, tagManageVOList);
        childtag_recycle.setLayoutManager(manager1);
        childtag_recycle.setAdapter(tagiItemAdapter);
        tagiItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Log.e("positionposition",helper.getAdapterPosition()+"**");
                // The chip's text view is looked up inside the tapped item view, so only that chip
                // is restyled and the child list is not redrawn.
                TextView item_textid = view.findViewById(R.id.item_textid);

                // The flag is true while the chip is chosen. A tap on an unchosen chip highlights
                // it, records its id and sets the flag; the else branch reverses all three.
                if (!tagManageVOList.get(position).isSelect) {
                    // The cap is checked before the id is added. With five chosen, a sixth tap
                    // only shows a short notice and leaves the flag and list unchanged.
                    if (selesttrue.size()<5) {
                        helper.setText(R.id.tagdata_name,item.getTagName() + selesttrue.size() + "/5");

                        item_textid.setBackground(mContext.getDrawable(R.drawable.red_sold_round_sel));
                        item_textid.setTextColor(Color.parseColor("#FFCC00"));
                        selesttrue.add(tagManageVOList.get(position).getTagId());
                        tagManageVOList.get(position).setSelect(true);
                    }else {
                        ToastUtil.showShort(mContext,"最多选择五个");
                    }
                } else {
                    item_textid.setTextColor(Color.parseColor("#000000"));
                    item_textid.setBackground(mContext.getDrawable(R.drawable.red_sold_round_gay));

                    // Removes the first entry equal to this chip's id, and the flag is cleared so
                    // later binds draw the chip plain.
                    selesttrue.remove(tagManageVOList.get(position).getTagId());
                    tagManageVOList.get(position).setSelect(false);
                }

                // Runs after either branch, so the title always ends with the current size of the
                // chosen list.
                if (selesttrue.size() < 6) {
                    helper.setText(R.id.tagdata_name, item.getTagName() + selesttrue.size() + "/5");

                }else {
                    ToastUtil.showShort(mContext,"最多选择五个");
                }

            }
        });




    }

    //定义一个接口
    public interface ItemTagSelectedCallBack {
        //这个回调方法什么时候执行完全看前面自己怎么调用,一般情况下，都是在自定义的方法中调用该回调方法的
        void convert(BaseViewHolder helper, int position);
    }




}
