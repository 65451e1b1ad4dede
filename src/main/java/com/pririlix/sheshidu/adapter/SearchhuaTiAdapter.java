/*
 * Lists topic names in a RecyclerView. Each row shows the topic text, and a tap starts
 * DynamicByTopicActivity with that text as its only extra. The list is held by reference, so
 * callers must notify the adapter after changing it.
 */
package com.pririlix.sheshidu.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.activity.DynamicByTopicActivity;
import com.pririlix.sheshidu.bean.SearchTopicBean;

import java.util.List;

/**
 * Topics of the comprehensive search results (same row as SearchTopicAdapters); a tap opens the
 * topic's posts.
 */
public class SearchhuaTiAdapter extends RecyclerView.Adapter<SearchhuaTiAdapter.ViewHolder> {

    private final Context context;
    private final List<SearchTopicBean.DataBean> list;

    public SearchhuaTiAdapter(Context context, List<SearchTopicBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_searchtopic, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final so that the click listener below reads this row's own item when it fires.
        final SearchTopicBean.DataBean item = list.get(position);
        holder.tvhuati.setText(item.getTopic());
        // A new listener is set on every bind, replacing the one left on a recycled row, so a tap
        // always opens the topic now shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is started from the context passed to the constructor.
                Intent intent = new Intent(context, DynamicByTopicActivity.class);
                // The topic text is sent under the key "topicnames"; nothing else identifies the
                // topic.
                intent.putExtra("topicnames", item.getTopic());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvhuati;

        ViewHolder(View itemView) {
            super(itemView);
            tvhuati = itemView.findViewById(R.id.tvhuati);
        }
    }
}
