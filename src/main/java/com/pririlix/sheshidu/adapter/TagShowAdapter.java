/*
 * Displays tag rows, one name per row, each with a clickable view that opens InteresttagActivity.
 * A row whose tag name is null is hidden rather than removed, so the item count still equals the
 * data size.
 */
package com.pririlix.sheshidu.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.activity.InteresttagActivity;
import com.pririlix.sheshidu.bean.TagBean;

import java.util.List;

public class TagShowAdapter extends RecyclerView.Adapter<TagShowAdapter.ViewHolder> {
    private List<TagBean.DataBean> data;
    private LayoutInflater mInflater;
    private Context context;

    public TagShowAdapter(Context context, List<TagBean.DataBean> data){
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.data = data;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = mInflater.inflate(R.layout.tagshowlayout, parent, false);
        ViewHolder viewHolder = new ViewHolder(inflate);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A null name collapses the whole row with GONE so it takes no space; the else branch must
        // set VISIBLE again because a recycled holder may have been hidden.
        if (data.get(position).getTagName()==null){
            holder.show_layout.setVisibility(View.GONE);
        }else {
            holder.show_layout.setVisibility(View.VISIBLE);
            holder.tagshow_name.setText(data.get(position).getTagName());
            // Every shown row opens the same InteresttagActivity with no extras, so the tapped tag
            // is not passed on.
            holder.tagshow_imag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityUtils.startActivity(new Intent(context, InteresttagActivity.class));
                }
            });
        }


    }

    @Override
    public int getItemCount() {
        // Hidden rows are counted too, since nothing is filtered out of data.
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private final TextView tagshow_name;
        private final TextView tagshow_imag;
        private final LinearLayout show_layout;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tagshow_name = itemView.findViewById(R.id.tagshow_name);
            tagshow_imag = itemView.findViewById(R.id.tagshow_imag);
            show_layout = itemView.findViewById(R.id.show_layout);

        }
    }
}
