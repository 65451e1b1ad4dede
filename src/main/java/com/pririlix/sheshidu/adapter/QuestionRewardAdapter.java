/*
 * Shows question rows as a single-expansion accordion in a RecyclerView, with no text styling.
 * Each map in the list supplies a title and a body, and currentItem holds the expanded index or
 * -1. Clicking a row toggles that index and rebinds every row with notifyDataSetChanged, so at
 * most one row shows its body, an up arrow and a bold title.
 */
package com.pririlix.sheshidu.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pririlix.sheshidu.R;

import java.util.ArrayList;
import java.util.HashMap;

public class QuestionRewardAdapter extends RecyclerView.Adapter<QuestionRewardAdapter.ViewHolder> {

    private Context context;
    private ArrayList<HashMap<String, String>> list;
    /**
     * Expanded row index; -1 means none, which is also the starting state.
     */
    private int currentItem = -1;

    public QuestionRewardAdapter(Context context, ArrayList<HashMap<String, String>> list) {
        this.context = context;
        this.list = list;

    }

    @Override
    public QuestionRewardAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.questionotheradapter_layout, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(QuestionRewardAdapter.ViewHolder holder, int position) {

        HashMap<String, String> stringStringHashMap = list.get(position);

        // Stores the position on the layout view so the click listener can read which row was
        // tapped.
        holder.questionother_layout.setTag(position);

        holder.questionother_title.setText(stringStringHashMap.get("phoneType"));

        // The body is set on every bind even when it stays hidden, so expanding a row only has to
        // change visibility.
        holder.questionother_text.setText(stringStringHashMap.get("time"));

        // Each branch sets all three views, since a recycled holder may carry the opposite state.
        if (currentItem == position) {
            holder.questionother_text.setVisibility(View.VISIBLE);
            holder.questionother_img.setImageDrawable(context.getDrawable(R.mipmap.icon_questioncentershang));
            holder.questionother_title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        } else {
            holder.questionother_text.setVisibility(View.GONE);
            holder.questionother_img.setImageDrawable(context.getDrawable(R.mipmap.icon_questioncenterxia));
            holder.questionother_title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }


        holder.questionother_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: if row 2 is open, tapping it sets -1 and collapses it; tapping row 4
                // instead opens 4, and the rebind closes 2.
                int position = (int) v.getTag();
                if (position == currentItem) {
                    currentItem = -1;
                } else {
                    currentItem = position;
                }
                // Rebinds all rows so the row that loses expansion is redrawn collapsed as well.
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list.
        return null != list ? list.size() : 0;
    }

    /**
     * Holds the four views of questionotheradapter_layout, looked up once per holder.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private final RelativeLayout questionother_layout;
        private final TextView questionother_title;
        private final ImageView questionother_img;
        private final TextView questionother_text;

        public ViewHolder(View itemView) {
            super(itemView);

            questionother_layout = itemView.findViewById(R.id.questionother_layout);
            questionother_title = itemView.findViewById(R.id.questionother_title);
            questionother_img = itemView.findViewById(R.id.questionother_img);
            questionother_text = itemView.findViewById(R.id.questionother_text);

        }
    }

}
