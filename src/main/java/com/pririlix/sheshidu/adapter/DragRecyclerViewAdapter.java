/*
 * Shows a list of image sources as tiles that can be dragged to reorder and deleted, acting as the
 * ItemTouchHelperAdapter that a touch helper calls during gestures. Moves swap two entries and
 * deletes remove one. Each change is applied to contentList first and then announced to the
 * RecyclerView, so the list and the screen stay in step. The list is the caller's own object, so
 * these edits change it too.
 */
package com.pririlix.sheshidu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.contract.ItemTouchHelperAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DragRecyclerViewAdapter extends RecyclerView.Adapter<DragRecyclerViewAdapter.DragHolder> implements ItemTouchHelperAdapter {
    private List<String> contentList = new ArrayList<>();
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;
    private Context context;
    /**
     * When true, the tile at position 0 has no delete icon, and when false, every tile shows one.
     */
    private boolean isShowDelete = false;

    public DragRecyclerViewAdapter(Context context, List<String> contentList) {
        this.context = context;
        this.contentList = contentList;
    }

    @Override
    public DragHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_drag_recyclerview, parent, false);
        return new DragHolder(view);
    }

    @Override
    public void onBindViewHolder(final DragHolder holder, int position) {
        if (isShowDelete) {
            holder.img_delete.setVisibility(View.VISIBLE);
            if (position == 0) {
                holder.img_delete.setVisibility(View.GONE);
            }
        } else {
            holder.img_delete.setVisibility(View.VISIBLE);
        }

        Glide.with(context).load(contentList.get(position)).into(holder.tv_content);

        // Deleting by tap goes through the same removal as a swipe dismissal.
        holder.img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemDissmiss(holder);
            }
        });

    }


    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    private boolean isShowAddItem(int position) {
        int size = contentList.size() == 0 ? 0 : contentList.size();
        return position == size;
    }

    @Override
    public int getItemCount() {
        return contentList.size() + 0;
    }

    @Override
    public void onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
        int src = srcHolder.getAdapterPosition();
        int targetPos = targetHolder.getAdapterPosition();

        // Position 0 can't be dragged from, though other tiles may be dropped onto it. Entries are
        // swapped, not shifted: moving position 1 to 3 in [A,B,C,D] gives [A,D,C,B].
        if (src > 0 && src < contentList.size() && targetPos >= 0 && targetPos < contentList.size()) {
            //更换数据源中的数据Item的位置
            Collections.swap(contentList, src, targetPos);
            //更新UI中的Item的位置
            notifyItemMoved(src, targetPos);
        }
    }

    @Override
    public void onItemDissmiss(RecyclerView.ViewHolder holder) {
        int position = holder.getAdapterPosition();
        // A holder whose removal is already pending has no position, and returning here keeps the
        // list from being indexed with -1.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        //Remove swiped item from list and notify the RecyclerView
        contentList.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public void onItemSelect(RecyclerView.ViewHolder holder) {
        // The picked-up tile grows to 1.2 times its size, and onItemClear restores it to 1.0 when
        // the gesture ends.
        holder.itemView.setScaleX(1.2f);
        holder.itemView.setScaleY(1.2f);
    }

    @Override
    public void onItemClear(RecyclerView.ViewHolder holder) {
        holder.itemView.setScaleX(1.0f);
        holder.itemView.setScaleY(1.0f);
    }

    //添加数据
    public void setContentList(Context context, List<String> contentList, boolean isShowDelete) {
        this.context = context;
        this.contentList = contentList;
        this.isShowDelete = isShowDelete;
        notifyDataSetChanged();
    }

    public class DragHolder extends RecyclerView.ViewHolder {
        private final ImageView tv_content;
        private final ImageView img_delete;

        public DragHolder(View itemView) {
            super(itemView);
            tv_content = (ImageView) itemView.findViewById(R.id.tv_content);
            img_delete = (ImageView) itemView.findViewById(R.id.img_delete);
        }
    }
}
