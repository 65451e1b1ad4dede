/*
 * Lists a profile's child tags, one cell each, and adds one extra "add" tile after them unless
 * there are exactly five. A cell at a position below the list size shows a tag name on the view's
 * original background. The tile at the position equal to the size shows the add icon and passes
 * its tap to the OnItemClickListener. The list is held by reference, so the count and binding
 * follow whatever it holds when the adapter is refreshed.
 */
package com.pririlix.sheshidu.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.bean.MyPersonalBean;

import java.util.List;

/**
 * 子标签
 */
public class TagchildrenAdapter extends RecyclerView.Adapter<TagchildrenAdapter.ViewHolder> {
    private List<MyPersonalBean.DataBean.TagManageVOListBean.ChildTagManageVOListBean> childTagManageVOList;
    private LayoutInflater mInflater;
    private Context context;
    /**
     * When the list holds exactly this many tags, getItemCount leaves out the add tile.
     */
    private int maxImageSize = 5;
    private OnItemClickListener mOnItemClickListener;

    public TagchildrenAdapter(Context context, List<MyPersonalBean.DataBean.TagManageVOListBean.ChildTagManageVOListBean> childTagManageVOList){
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.childTagManageVOList = childTagManageVOList;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = mInflater.inflate(R.layout.tagchildrenlayout, parent, false);
        ViewHolder viewHolder = new ViewHolder(inflate);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder,int position) {
        // Example: with 3 tags getItemCount is 4, so position 3 is the add tile; with 5 tags the
        // count is 5 and this branch is never reached.
        if (position == childTagManageVOList.size()) {
            holder.tagchildren_name.setBackgroundResource(R.mipmap.icon_addtag);
            holder.tagchildren_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick();

                }
            });
        } else {
            // Restores the background captured when the holder was created and clears any
            // listener, because a recycled holder may have been the add tile before.
            holder.tagchildren_name.setBackground(holder.defaultBackground);
            holder.tagchildren_name.setOnClickListener(null);
            holder.tagchildren_name.setText(childTagManageVOList.get(position).getTagName());
            }


    }

    @Override
    public int getItemCount() {
        if (childTagManageVOList.size()==maxImageSize){
            return childTagManageVOList.size();
        }else {
            return childTagManageVOList.size()+1;
        }

    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private final TextView tagchildren_name;
        /**
         * Captured from the inflated layout before any bind changes it, so tag cells can be reset
         * to it.
         */
        private final Drawable defaultBackground;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tagchildren_name = itemView.findViewById(R.id.tagchildren_name);
            defaultBackground = tagchildren_name.getBackground();
        }
    }
    public void setmOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick();
    }
}
