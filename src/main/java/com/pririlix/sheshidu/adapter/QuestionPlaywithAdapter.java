/*
 * Shows a list of question rows as a single-expansion accordion in a RecyclerView. Each row's
 * title and body come from a map in the supplied list, and currentItem records which row, if any,
 * is expanded. A click on a row's layout toggles currentItem and calls notifyDataSetChanged, so
 * every bound row is redrawn and only the chosen one shows its body, an up arrow and a bold title.
 * While expanded, rows 1 and 2 also color fixed character ranges of their body text.
 */
package com.pririlix.sheshidu.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pririlix.sheshidu.R;

import java.util.ArrayList;
import java.util.HashMap;

public class QuestionPlaywithAdapter extends RecyclerView.Adapter<QuestionPlaywithAdapter.ViewHolder> {

    private Context context;
    private ArrayList<HashMap<String, String>> list;
    /**
     * Index of the expanded row, or -1 when all rows are collapsed; only the click listener
     * changes it after construction.
     */
    private int currentItem = -1;

    public QuestionPlaywithAdapter(Context context, ArrayList<HashMap<String, String>> list) {
        this.context = context;
        this.list = list;

    }

    @Override
    public QuestionPlaywithAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.questionotheradapter_layout, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(QuestionPlaywithAdapter.ViewHolder holder, int position) {

        // The map at this position supplies the title under "phoneType" and the body under "time".
        HashMap<String, String> stringStringHashMap = list.get(position);

        // The tag carries the bound position into the click listener below, which reads it back
        // from the view at click time.
        holder.questionother_layout.setTag(position);

        holder.questionother_title.setText(stringStringHashMap.get("phoneType"));

        // The body is reset from the map on every bind, so spans added for an earlier expansion or
        // by a recycled holder never carry over.
        holder.questionother_text.setText(stringStringHashMap.get("time"));

        // Both branches set visibility, arrow and typeface, because a recycled holder may still
        // show the other state.
        if (currentItem == position) {
            holder.questionother_text.setVisibility(View.VISIBLE);

            holder.questionother_img.setImageDrawable(context.getDrawable(R.mipmap.icon_questioncentershang));

            holder.questionother_title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            // Span offsets are character indexes into the body text, end exclusive: 11 to 15
            // colors the four characters at indexes 11 through 14, and 19 to 25 the six at 19
            // through 24. The body must be at least 25 characters long, or setSpan throws
            // IndexOutOfBoundsException.
            if (position == 1) {

                SpannableStringBuilder spanBuider = new SpannableStringBuilder();
                spanBuider.append(holder.questionother_text.getText());
                spanBuider.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.app_color_cheng)), 11, 15, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);//设置字体颜色
                spanBuider.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.app_color_cheng)), 19, 25, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);//设置字体颜色
                holder.questionother_text.setText(spanBuider);

                // LinkMovementMethod lets the TextView handle touches on any clickable spans in
                // its text.
                holder.questionother_text.setMovementMethod(LinkMovementMethod.getInstance());

            } else if (position == 2) {

                // For row 2 the span covers indexes 28 through 38, so its body needs at least 39
                // characters.
                SpannableStringBuilder spanBuider2 = new SpannableStringBuilder();
                spanBuider2.append(holder.questionother_text.getText());
                spanBuider2.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.app_color_cheng)), 28, 39, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);//设置字体颜色
                holder.questionother_text.setText(spanBuider2);

                holder.questionother_text.setMovementMethod(LinkMovementMethod.getInstance());

            }


        } else {
            // GONE removes the body from layout, so a collapsed row shrinks to its title line.
            holder.questionother_text.setVisibility(View.GONE);
            holder.questionother_img.setImageDrawable(context.getDrawable(R.mipmap.icon_questioncenterxia));
            holder.questionother_title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }


        holder.questionother_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with row 3 open, clicking row 3 sets currentItem to -1 and closes it;
                // clicking row 5 instead sets it to 5, and the full rebind collapses row 3.
                int position = (int) v.getTag();
                if (position == currentItem) {
                    currentItem = -1;
                } else {
                    currentItem = position;
                }
                // A whole-list notify is used because the previously expanded row must also be
                // rebound to collapse.
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of an exception.
        return null != list ? list.size() : 0;
    }

    /**
     * Caches the four views of questionotheradapter_layout so each bind avoids findViewById.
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
