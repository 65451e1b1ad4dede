/*
 * Shows the same capped strip of round avatars as GroupItemAdapter, with the same item layout and
 * tap behaviour. Here every item gets an end margin of 0, so none overlap. getItemCount caps the
 * shown entries at the constructor's size. Each bound item loads its avatar with Glide and opens
 * OthersHomeActivity for that user on tap.
 */
package com.pririlix.sheshidu.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.DontDobleClickUtils;
import com.pririlix.sheshidu.Utils.RoundImageView;
import com.pririlix.sheshidu.activity.OthersHomeActivity;
import com.pririlix.sheshidu.bean.GroupItemBean;

import java.util.ArrayList;

/**
 * 圆形头像列表，条目之间不重叠
 */
public class GroupItemNotAdapter  extends RecyclerView.Adapter<GroupItemNotAdapter.ViewHolder> {
    private Context Context;
    private ArrayList<GroupItemBean> groupItemBean;
    /**
     * Cap on shown items; entries past it are never bound.
     */
    private int size;
    private LayoutInflater mInflater;
    public GroupItemNotAdapter(Context context, ArrayList<GroupItemBean> groupItemBean, int size) {
        mInflater = LayoutInflater.from(context);
        this.Context = context;
        this.groupItemBean = groupItemBean;
        this.size = size;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View view = mInflater.inflate(R.layout.group_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // centerCrop fills the round view, and the placeholder shows until the image arrives.
        Glide.with(Context).load(groupItemBean.get(position).getImag()).centerCrop().
                apply(new RequestOptions().placeholder(R.mipmap.icon_default_imag)).into(holder.view);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The profile opens only when isFastClick returns true, with the user id in
                // focusUserIds.
                if (DontDobleClickUtils.isFastClick()) {
                    Intent intent = new Intent(Context, OthersHomeActivity.class);
                    intent.putExtra("focusUserIds", groupItemBean.get(position).getUserId());
                    Context.startActivity(intent);
                }

            }
        });

        //条目之间不重叠
        try {
            // New params with margin 0 are set on each bind, so a holder never carries an offset
            // from earlier use. Failures are printed and skipped.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMarginEnd(0);
            holder.relativeLayout.setLayoutParams(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Returns the smaller of the list length and size: 2 items with size 4 show 2, 6 items
        // show 4, and an empty list shows 0.
        if (groupItemBean.size() > 0) {
            return groupItemBean.size() <= size ? groupItemBean.size() : size;
        } else {
            return 0;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final RelativeLayout relativeLayout;
        private final RoundImageView view;

        public ViewHolder(View view) {
            super(view);
            this.view = (RoundImageView) view.findViewById(R.id.groupitem_imag);
            this.relativeLayout = (RelativeLayout)view.findViewById(R.id.relayout);
        }
    }
}
