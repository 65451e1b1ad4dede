/*
 * Renders selectable tag rows, preselecting the names passed in at construction and limiting picks
 * to three. The count is this adapter's picks plus a number stored under the key TagTwoSize.
 * Selection is shown through the checkbox's selected flag, not its checked state. The picked names
 * in list1 are passed to the listener after each change.
 */
package com.pririlix.sheshidu.activity.playwithview.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.SpTagUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.activity.playwithview.bean.GanmeDateTagOne;

import java.util.ArrayList;
import java.util.List;

public class GameDateTagOneAdapter extends BaseQuickAdapter<GanmeDateTagOne.DataBean, BaseViewHolder> {

    Context mcontext;

    private OnItemBlackClickListener mOnItemfClickListener;

    public GameDateTagOneAdapter(Context context, int layoutResId, List<GanmeDateTagOne.DataBean> data,ArrayList<String> list2) {
        super(layoutResId, data);
        mcontext=context;
        list1 =new ArrayList<>();
        this.list2=list2;
    }

    /**
     * Names to preselect. It may be null or empty.
     */
    private ArrayList<String> list2;

    /**
     * Names currently picked. Each bind sets a row's selected look from this list.
     */
    private ArrayList<String> list1;
        @Override
    protected void convert(BaseViewHolder helper, GanmeDateTagOne.DataBean item) {
        helper.setText(R.id.check_tv,item.getTagName());
        ((CheckBox) helper.getView(R.id.check_tv)).setSelected(list1.contains(item.getTagName()));
        // Preselection happens only when a row with a matching name is bound, so names of rows
        // never bound are not in list1 yet. The contains check keeps a rebind from adding a name
        // twice. The listener must be set before binding, because this path calls it.
        if(list2!=null&&list2.size()>0){
            for (int i=0;i<list2.size();i++){
                if(item.getTagName().equals(list2.get(i))&&!list1.contains(item.getTagName())){
                    ((CheckBox) helper.getView(R.id.check_tv)).setSelected(true);
                    list1.add(item.getTagName());
                    mOnItemfClickListener.onItemClick(list1);
                }
            }
        }
        ((CheckBox) helper.getView(R.id.check_tv)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping a selected row always deselects it, with no limit check.
                if (((CheckBox) helper.getView(R.id.check_tv)).isSelected()) {
                    ((CheckBox) helper.getView(R.id.check_tv)).setSelected(false);
                    list1.remove(item.getTagName());
                    mOnItemfClickListener.onItemClick(list1);
                } else {

                    // For example, with two names in list1 and TagTwoSize stored as "1", 2+1 is
                    // not below 3, so the tap is refused with a toast saying at most three tags
                    // can be chosen. With "0" stored, 2+0 is below 3 and the tag is added.
                    if((list1.size()+Integer.valueOf(SpTagUtils.getString(mcontext,"TagTwoSize"))<3)){
                        ((CheckBox) helper.getView(R.id.check_tv)).setSelected(true);
                        list1.add(item.getTagName());
                        mOnItemfClickListener.onItemClick(list1);
                    }else{
                        ToastUtil.showShort(mContext,"最多可选择三个标签");
                    }

                }
            }
        });


    }

    public interface OnItemBlackClickListener{
        void onItemClick(ArrayList<String> list2);
    }

    /**
     * Named like the interface, this method stores the listener.
     */
    public void OnItemBlackClickListener(OnItemBlackClickListener onItemfClickListener) {
        mOnItemfClickListener = onItemfClickListener;
    }
}
