/*
 * Shows help questions as an accordion with at most one row open. currentItem is the only state. A
 * tap on a row's header sets or clears it, and notifyDataSetChanged then binds every row again, so
 * the row that was open before closes without being tracked separately.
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

/**
 * Plain help list: "phoneType" is the question, "time" the answer, shown under the one row that
 * is open. Same row layout as QuestionUserAdapter, without its per-row highlights.
 */
public class QuestionOtherAdapter extends RecyclerView.Adapter<QuestionOtherAdapter.ViewHolder> {

    private final Context context;
    private final ArrayList<HashMap<String, String>> list;
    /** Position of the open row, or -1 when every row is closed. */
    private int currentItem = -1;

    public QuestionOtherAdapter(Context context, ArrayList<HashMap<String, String>> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.questionotheradapter_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        HashMap<String, String> map = list.get(position);
        // A missing key gives null, which the TextView shows as empty text.
        holder.questionother_title.setText(map.get("phoneType"));
        holder.questionother_text.setText(map.get("time"));
        // This one flag sets the answer's visibility, the arrow icon and the title weight. All
        // three are set on each bind so a recycled row never keeps an open look.
        boolean open = currentItem == position;
        holder.questionother_text.setVisibility(open ? View.VISIBLE : View.GONE);
        holder.questionother_img.setImageDrawable(context.getDrawable(open ? R.mipmap.icon_questioncentershang : R.mipmap.icon_questioncenterxia));
        holder.questionother_title.setTypeface(Typeface.defaultFromStyle(open ? Typeface.BOLD : Typeface.NORMAL));
        holder.questionother_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the holder's position at tap time, not the position captured when the row
                // was bound.
                int clicked = holder.getAdapterPosition();
                // With row 2 open, tapping 2 gives -1 and closes everything; tapping 5 instead
                // opens 5 and closes 2.
                currentItem = clicked == currentItem ? -1 : clicked;
                // A full refresh lets the row that was open before be bound again as closed,
                // without remembering which one it was.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never called with it.
        return null != list ? list.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final RelativeLayout questionother_layout;
        private final TextView questionother_title;
        private final ImageView questionother_img;
        private final TextView questionother_text;

        ViewHolder(View itemView) {
            super(itemView);
            questionother_layout = itemView.findViewById(R.id.questionother_layout);
            questionother_title = itemView.findViewById(R.id.questionother_title);
            questionother_img = itemView.findViewById(R.id.questionother_img);
            questionother_text = itemView.findViewById(R.id.questionother_text);
        }
    }
}
