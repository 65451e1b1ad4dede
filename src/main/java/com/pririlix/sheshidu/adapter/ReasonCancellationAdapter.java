/*
 * Lists cancellation reason tags, each with a checkbox, and keeps at most one checked. map holds
 * the checked position; checking a box clears it, stores the new position and reports that tag
 * through the listener, while unchecking the last one reports an empty string. After a user change
 * the whole list is rebound, so other rows redraw as unchecked from map.
 */
package com.pririlix.sheshidu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.bean.ReasonCancellationBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ReasonCancellationAdapter extends RecyclerView.Adapter<ReasonCancellationAdapter.ViewHolder> {

    private Context mContext;
    private ArrayList<ReasonCancellationBean> mList;
    private OnItemClickLinsenter onItemClickLinsenter;
    /**
     * Holds at most one entry, position to true, because every check clears it first; each bind
     * reads it to decide the box state.
     */
    private Map<Integer, Boolean> map = new HashMap<>();
    /**
     * -1 means no reason is checked.
     */
    private int checkedPosition = -1;
    /**
     * True only while onBindViewHolder sets the box state, so the listener skips
     * notifyDataSetChanged during a bind.
     */
    private boolean onBind;//解决checkbox多次调用onCheckedChanged的问题

    public ReasonCancellationAdapter(Context mContext, ArrayList<ReasonCancellationBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    /*点击事件的回调接口*/
    public void setOnItemClickLinsenter(OnItemClickLinsenter onItemClickLinsenter){
        this.onItemClickLinsenter = onItemClickLinsenter;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.reasoncancellation_item, viewGroup,false);
        ViewHolder holder = new ViewHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {//动态设置
        // The listener captures this bind-time position, so the tag and map key refer to the row
        // as it was when bound.
        holder.oterreport_itemtext.setText(mList.get(position).getTagname());

        //如果复用了holder~此方法可能会重新调用多次~注意这个bug
        holder.oterreport_itemcheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    map.clear();//每次只保存一条数据
                    map.put(position, true);
                    checkedPosition = position;
                    String s = mList.get(position).getTagname();
                    onItemClickLinsenter.onCallBack(s);
                } else {
                    map.remove(position);
                    if (map.size() == 0) {
                        checkedPosition = -1;
                        onItemClickLinsenter.onCallBack("");
                    }
                }

                if (!onBind) {
                    // Rebinding every row unchecks the previously checked box, since map now holds
                    // only the new position.
                    notifyDataSetChanged();
                }

            }
        });

        // The listener is already attached here, so setChecked still runs it when the recycled box
        // changes state; onBind only stops the nested notifyDataSetChanged.
        onBind = true;
        if (map != null && map.containsKey(position)) {
            holder.oterreport_itemcheck.setChecked(true);
        } else {
            holder.oterreport_itemcheck.setChecked(false);
        }
        onBind = false;

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView oterreport_itemtext;
        private final CheckBox oterreport_itemcheck;

        public ViewHolder(View itemView) {
            super(itemView);
            oterreport_itemtext = itemView.findViewById(R.id.oterreport_item_text);
            oterreport_itemcheck = itemView.findViewById(R.id.oterreport_item_check);
        }
    }

    public interface OnItemClickLinsenter {
        void onCallBack(String s);
    }

}
