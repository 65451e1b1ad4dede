/*
 * Binds a friend list that is sorted by letter. A row shows the letter header only when it is the
 * first row with that letter, found by scanning from the top with getPositionForSection. A
 * member's name takes their own colour when the membership checks pass; otherwise a fixed default
 * is used. A tap opens OthersHomeActivity for that friend's id.
 */
package com.pririlix.sheshidu.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.DueDateTime;
import com.pririlix.sheshidu.activity.CircleImageView;
import com.pririlix.sheshidu.activity.OthersHomeActivity;

import java.util.List;

/**
 * A–Z friend list of the messages tab: rows sorted by their letter, the letter shown above the
 * first friend of each group, member names in their colour; a tap opens the friend's home.
 */
public class SortAdapter extends RecyclerView.Adapter<SortAdapter.ViewHolder> {

    private final Context mContext;
    private final List<FriendListBeans.DataBean> mData;

    public SortAdapter(Context context, List<FriendListBeans.DataBean> data) {
        this.mContext = context;
        this.mData = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_sort_friend, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final FriendListBeans.DataBean item = mData.get(position);
        String letter = item.getLetter();
        // If the letters are A, A, B, the lookup for 'A' returns 0, so row 0 shows "A" and row 1
        // hides it; the lookup for 'B' returns 2, so row 2 shows "B".
        boolean first = position == getPositionForSection(letter.charAt(0));
        // Set on every bind, because a recycled view may last have shown a group's first row.
        holder.tvLetter.setVisibility(first ? View.VISIBLE : View.GONE);
        holder.tvLetter.setText(letter);
        holder.tvName.setText(item.getNickName());
        // This colour is used unless every member check below passes.
        int color = Color.parseColor("#D9000000");
        // All three fields must be set and isMember must equal 1. The colour is then used only
        // when DueDateTime.dateCompares returns false.
        if (item.getIsMember() == 1 && item.getColorfulName() != null && item.getEndTime() != null) {
            try {
                if (!DueDateTime.dateCompares(item.getEndTime())) {
                    color = Color.parseColor(item.getColorfulName());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        holder.tvName.setTextColor(color);
        // Uses only the first of the comma-separated avatar URLs. A null field becomes an empty
        // string, so split never runs on null.
        String avatar = item.getAvatarUrl() == null ? "" : item.getAvatarUrl().split(",")[0];
        Glide.with(mContext).load(avatar).placeholder(R.mipmap.icon_default_imag).error(R.mipmap.icon_default_imag).into(holder.ivHead);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, OthersHomeActivity.class);
                // The friend's id goes to the home screen under the extra "focusUserIds".
                intent.putExtra("focusUserIds", item.getId());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /** Position of the first friend under the letter, or -1 when there is none. */
    public int getPositionForSection(int section) {
        // Scans linearly from the top on each call, so each bind costs up to one pass over the
        // list. Rows with a null or empty letter are skipped.
        for (int i = 0; i < getItemCount(); i++) {
            String letter = mData.get(i).getLetter();
            // Only the first character of the upper-cased letter is compared with section.
            if (letter != null && !letter.isEmpty() && letter.toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvLetter;
        final TextView tvName;
        final CircleImageView ivHead;

        ViewHolder(View itemView) {
            super(itemView);
            tvLetter = itemView.findViewById(R.id.sort_letter);
            tvName = itemView.findViewById(R.id.sort_name);
            ivHead = itemView.findViewById(R.id.sort_head);
        }
    }
}
