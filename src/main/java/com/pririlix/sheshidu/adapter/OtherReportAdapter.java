/*
 * Shows report reasons as a single-choice checkbox list whose texts come from one data bean's
 * type-name list. The map holds at most one checked position. Checking a box replaces that
 * position and reports the matching type name and id to the listener. Unchecking the last checked
 * box reports two empty strings. The onBind flag brackets the setChecked calls made while binding,
 * so those calls do not request a full refresh from inside onBindViewHolder.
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
import com.pririlix.sheshidu.bean.OtherReportBean;

import java.util.HashMap;
import java.util.Map;

public class OtherReportAdapter extends RecyclerView.Adapter<OtherReportAdapter.ViewHolder> {

    //存储CheckBox的选择状态
    private Map<Integer, Boolean> map = new HashMap<>();
    private OnItemClickLinsenter onItemClickLinsenter;
    private Context mContext;
    private OtherReportBean.DataBean mList;
    /**
     * Index of the currently checked row, or -1 when none is checked.
     */
    private int checkedPosition = -1;
    //当前是否正在绑定Item
    private boolean onBind;

    public OtherReportAdapter(Context context, OtherReportBean.DataBean mList) {
        this.mContext = context;
        this.mList = mList;
    }

    public void setOnItemClickLinsenter(OnItemClickLinsenter onItemClickLinsenter) {
        this.onItemClickLinsenter = onItemClickLinsenter;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.otherreport_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.oterreport_itemtext.setText((CharSequence) mList.getTypeName().get(position));
        // The listener is installed before setChecked below and captures this bind's position, so
        // a recycled holder reports the row it now shows.
        holder.oterreport_itemcheck.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Checking a row clears the map first. For example, checking row 2 while row 0 is
                // checked leaves only {2=true}. It then reports row 2's entries from the parallel
                // typeName and typeId lists, so typeId must be at least as long as typeName.
                if (isChecked) {
                    //先将记录的选择状态集合清除，再保存新的位置状态
                    map.clear();
                    //保存新的位置状态
                    map.put(position, true);
                    checkedPosition = position;
                    String typeName = mList.getTypeName().get(checkedPosition);
                    String typeId = mList.getTypeId().get(checkedPosition);
                    onItemClickLinsenter.onCallBack(typeName,typeId);
                } else {
                    //移除记录的状态
                    map.remove(position);
                    // Only when no checked position remains is the selection reported as cleared,
                    // with an empty name and id.
                    if (map.size() == 0) {
                        checkedPosition = -1;
                        onItemClickLinsenter.onCallBack("","");
                    }
                }
                // A user tap refreshes every row so the previously checked box is redrawn
                // unchecked; during binding (onBind true) this refresh is skipped.
                if (!onBind) {
                    notifyDataSetChanged();
                }
            }
        });

        //  防止View重用的问题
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
        // The row count is the size of the type-name list; a null bean gives zero rows.
        if (mList != null) {

            return mList.getTypeName().size();
        }
        return 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView oterreport_itemtext;
        private final CheckBox oterreport_itemcheck;

        public ViewHolder(View itemView) {
            super(itemView);
            oterreport_itemtext = (TextView)itemView.findViewById(R.id.oterreport_item_text);
            oterreport_itemcheck = (CheckBox)itemView.findViewById(R.id.oterreport_item_check);

        }
    }

    public interface OnItemClickLinsenter{

        void onCallBack(String name ,String typeId);
    }
}
