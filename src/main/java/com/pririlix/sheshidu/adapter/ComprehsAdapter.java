/*
 * Shows up to five users from a list handed in by the caller, each as its first avatar image and
 * nickname, and opens OthersHomeActivity for the tapped user. The list is held by reference, so
 * changes the caller makes appear once the RecyclerView is told to refresh.
 */
package com.pririlix.sheshidu.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.activity.CircleImageView;
import com.pririlix.sheshidu.activity.OthersHomeActivity;
import com.pririlix.sheshidu.bean.ComprehBean;

import java.util.Arrays;
import java.util.List;

public class ComprehsAdapter extends RecyclerView.Adapter<ComprehsAdapter.ComprehsAdapterViewHolder> {

    private Context mContext;
    private List<ComprehBean.DataBean.UserVoListBean> mResultBeans;

    public ComprehsAdapter(Context context, List<ComprehBean.DataBean.UserVoListBean> resultBeans) {
        mContext = context;
        mResultBeans = resultBeans;
    }

    @NonNull
    @Override
    public ComprehsAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.compreh_item, viewGroup, false);
        return new ComprehsAdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ComprehsAdapterViewHolder holder, int i) {
        // Only the first of the comma-separated avatar URLs is loaded, and the default image shows
        // while loading and on failure.
        List<String> resultList = Arrays.asList(mResultBeans.get(i).getAvatarUrl().split(","));
        Glide.with(mContext)
                .load(resultList.get(0))
                .placeholder(R.mipmap.icon_default_imag)
                .dontAnimate()
                .error(R.mipmap.icon_default_imag)
                .into(holder.compreh_item_img);
        holder.compreh_item_name.setText(mResultBeans.get(i).getNickName());
        // The listener reads the user at the position i captured at bind and passes its id, not a
        // userId field, under focusUserIds.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, OthersHomeActivity.class);
                intent.putExtra("focusUserIds",mResultBeans.get(i).getId());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count is capped at five: 8 users give 5 rows, 3 give 3, and an empty list gives
        // 0.
        if (mResultBeans.size() > 0) {
            if (mResultBeans.size() <= 5) {
                return mResultBeans.size();
            }
            return 5;
        } else {
            return 0;
        }
    }

    public class ComprehsAdapterViewHolder extends RecyclerView.ViewHolder {

        CircleImageView compreh_item_img;
        TextView compreh_item_name;

        public ComprehsAdapterViewHolder(@NonNull View itemView) {
            super(itemView);
            // Views are looked up once per holder, so each bind only sets content.
            compreh_item_img = itemView.findViewById(R.id.compreh_item_img);
            compreh_item_name = itemView.findViewById(R.id.compreh_item_name);
        }
    }
}
