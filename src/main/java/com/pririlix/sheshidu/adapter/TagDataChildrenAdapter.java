/*
 * Shows a list of child tags, each as one text cell whose text colour and background follow the
 * item's isSelect flag. The list is held by reference from the constructor, so a caller that flips
 * isSelect on an entry must notify the adapter to repaint it. Taps are not handled here: each cell
 * passes its holder and bound position to the registered OnItemListener, and the caller decides
 * what selection means.
 */
package com.pririlix.sheshidu.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.bean.TagBean;

import java.util.List;

public class TagDataChildrenAdapter extends RecyclerView.Adapter<TagDataChildrenAdapter.ViewHolder> {
    private List<TagBean.DataBean.ChildTagManageVOListBean> childTagManageVOList;
    private LayoutInflater mInflater;
    private Context context;
    private OnItemListener onItemListener;
    /**
     * Starts at -1; setDefSelect overwrites it with any position, with no range check.
     */
    private int defItem = -1;

    public void setDefSelect(int pos){
        this.defItem = pos;
    }

    public TagDataChildrenAdapter(Context context,List<TagBean.DataBean.ChildTagManageVOListBean> childTagManageVOList){
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.childTagManageVOList = childTagManageVOList;
    }

    public void setOnItemListener(OnItemListener onListener){
        this.onItemListener = onListener;
    }

    /**
     * Implemented by the screen to react to a tap; it receives the tapped holder and the position
     * the cell was bound with.
     */
    public interface OnItemListener{
        void onClick(ViewHolder holder, int position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = mInflater.inflate(R.layout.tagchildrenlayout, parent, false);
        ViewHolder viewHolder = new ViewHolder(inflate);
        return viewHolder;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder,int position) {
        holder.tagchildren_name.setText(childTagManageVOList.get(position).getTagName());
        // Both branches set text colour and background, so a recycled holder never keeps the look
        // of the row it showed before.
        if (childTagManageVOList.get(position).isSelect()){
            holder.tagchildren_name.setTextColor(Color.parseColor("#FFCC00"));
            holder.tagchildren_name.setBackgroundResource(R.drawable.tagchildren_bg_t);
        }else {
            holder.tagchildren_name.setTextColor(context.getResources().getColor(R.color.ablacks));
            holder.tagchildren_name.setBackgroundResource(R.drawable.tagchildren_bg);
        }

        holder.tagchildren_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The null check lets the adapter work before or without setOnItemListener; taps
                // then do nothing.
                if (onItemListener!=null){
                    onItemListener.onClick(holder,position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return childTagManageVOList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private final TextView tagchildren_name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tagchildren_name = itemView.findViewById(R.id.tagchildren_name);
        }
    }
}
