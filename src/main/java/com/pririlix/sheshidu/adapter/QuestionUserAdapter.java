/*
 * Shows user question rows as a single-expansion accordion in a RecyclerView. Each map in the list
 * gives a title and body text, and currentItem, the only state, holds the expanded index or -1. A
 * click on a row toggles that index and calls notifyDataSetChanged, rebinding every row so at most
 * one shows its body, an up arrow and a bold title. When a row is expanded, a chain of position
 * checks restyles certain rows: some get colored character ranges over the map text, and rows 10
 * and 14 have their body replaced by fixed HTML.
 */
package com.pririlix.sheshidu.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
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

public class QuestionUserAdapter extends RecyclerView.Adapter<QuestionUserAdapter.ViewHolder> {

    private Context context;
    private ArrayList<HashMap<String, String>> list;
    /**
     * Index of the expanded row, -1 for none; read in every bind and written only by the click
     * listener.
     */
    private int currentItem = -1;

    public QuestionUserAdapter(Context context, ArrayList<HashMap<String, String>> list) {
        this.context = context;
        this.list = list;

    }

    @Override
    public QuestionUserAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.questionotheradapter_layout, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(QuestionUserAdapter.ViewHolder holder, int position) {

        HashMap<String, String> stringStringHashMap = list.get(position);

        // The tag lets the click listener learn the row's position at click time.
        holder.questionother_layout.setTag(position);

        holder.questionother_title.setText(stringStringHashMap.get("phoneType"));

        // Setting the plain map text first means each bind starts unstyled; the span branches
        // below read this text back from the TextView and color parts of it.
        holder.questionother_text.setText(stringStringHashMap.get("time"));

        // Every branch sets visibility, arrow and typeface, because holders are reused between
        // expanded and collapsed rows.
        if (currentItem == position) {
            holder.questionother_text.setVisibility(View.VISIBLE);

            holder.questionother_img.setImageDrawable(context.getDrawable(R.mipmap.icon_questioncentershang));

            holder.questionother_title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            // Rows 0 and 1 both color indexes 4 through 9 (end 10 is exclusive), so their bodies
            // need at least 10 characters or setSpan throws IndexOutOfBoundsException.
            if (position == 0) {
                SpannableStringBuilder spanBuider = new SpannableStringBuilder();
                spanBuider.append(holder.questionother_text.getText());
                spanBuider.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.app_color_cheng)), 4, 10, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);//设置字体颜色
                holder.questionother_text.setText(spanBuider);

                // LinkMovementMethod routes touches on the text to any clickable spans in it.
                holder.questionother_text.setMovementMethod(LinkMovementMethod.getInstance());
            } else if (position == 1) {

                SpannableStringBuilder spanBuider = new SpannableStringBuilder();
                spanBuider.append(holder.questionother_text.getText());
                spanBuider.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.app_color_cheng)), 4, 10, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);//设置字体颜色
                holder.questionother_text.setText(spanBuider);
                holder.questionother_text.setMovementMethod(LinkMovementMethod.getInstance());


            } else if (position == 4) {
                // Row 4 colors indexes 143 through 150, so its body must be at least 151
                // characters long.
                SpannableStringBuilder spanBuider3 = new SpannableStringBuilder();
                spanBuider3.append(holder.questionother_text.getText());
                spanBuider3.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.app_color_cheng)), 143, 151, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);//设置字体颜色
                holder.questionother_text.setText(spanBuider3);
                holder.questionother_text.setMovementMethod(LinkMovementMethod.getInstance());
            } else if (position == 10) {

                // Row 10 ignores the map body and shows fixed HTML: two bold headings, each
                // followed by its text, separated by a line break.
                holder.questionother_text.setText(Html.fromHtml("<b>随机拼座</b>：用户下单后，在活动开始后的有效期内，营业时间内可以随时去门店核销。<br><b>组局（组局包桌/场)</b>：用户下单后，在组局开始前的30分钟内至组局开始后的1小时内去门店核销。"));

            } else if (position == 12) {

                // Row 12 colors two ranges, indexes 30 through 35 and 41 through 44, needing a
                // body of at least 45 characters.
                SpannableStringBuilder spanBuider3 = new SpannableStringBuilder();
                spanBuider3.append(holder.questionother_text.getText());
                spanBuider3.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.app_color_cheng)), 30, 36, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);//设置字体颜色
                spanBuider3.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.app_color_cheng)), 41, 45, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);//设置字体颜色

                holder.questionother_text.setText(spanBuider3);
                holder.questionother_text.setMovementMethod(LinkMovementMethod.getInstance());

            } else if (position == 14) {
                // Row 14 also replaces its body with fixed HTML: an opening line, then two bold
                // headings on their own lines, each followed by its text.
                holder.questionother_text.setText(Html.fromHtml("核销码有时效性，<br><b>组局</b>：在组局开始前的30分钟内至组局开始后的1小时内可以核销，非核销时间段内，核销码无法使用。<br><b>随机拼座</b>：在活动开始后的有效期内，营业时间内可随时去门店核销，非核销时间段内，核销码无法使用。 "));
            } else if (position == 15) {

                // Row 15 colors three ranges, indexes 2 to 5, 22 to 27 and 47 to 51, so its body
                // needs at least 52 characters.
                SpannableStringBuilder spanBuider3 = new SpannableStringBuilder();
                spanBuider3.append(holder.questionother_text.getText());
                spanBuider3.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.app_color_cheng)), 2, 6, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);//设置字体颜色
                spanBuider3.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.app_color_cheng)), 22, 28, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);//设置字体颜色
                spanBuider3.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.app_color_cheng)), 47, 52, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);//设置字体颜色

                holder.questionother_text.setText(spanBuider3);
                holder.questionother_text.setMovementMethod(LinkMovementMethod.getInstance());

            } else if (position == 16) {

                // Row 16 colors indexes 1 through 6, needing at least 7 characters.
                SpannableStringBuilder spanBuider4 = new SpannableStringBuilder();
                spanBuider4.append(holder.questionother_text.getText());
                spanBuider4.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.app_color_cheng)), 1, 7, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);//设置字体颜色

                holder.questionother_text.setText(spanBuider4);
                holder.questionother_text.setMovementMethod(LinkMovementMethod.getInstance());

            } else if (position == 20) {

                // Row 20 colors indexes 2 through 5 and 11 through 16, needing at least 17
                // characters.
                SpannableStringBuilder spanBuider5 = new SpannableStringBuilder();
                spanBuider5.append(holder.questionother_text.getText());
                spanBuider5.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.app_color_cheng)), 2, 6, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);//设置字体颜色
                spanBuider5.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.app_color_cheng)), 11, 17, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);//设置字体颜色

                holder.questionother_text.setText(spanBuider5);
                holder.questionother_text.setMovementMethod(LinkMovementMethod.getInstance());

            } else if (position == 21) {

                // Row 21 colors indexes 4 through 7 and 14 through 19; expanded rows matched by no
                // branch keep the plain map text.
                SpannableStringBuilder spanBuider6 = new SpannableStringBuilder();
                spanBuider6.append(holder.questionother_text.getText());
                spanBuider6.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.app_color_cheng)), 4, 8, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);//设置字体颜色
                spanBuider6.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.app_color_cheng)), 14, 20, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);//设置字体颜色

                holder.questionother_text.setText(spanBuider6);
                holder.questionother_text.setMovementMethod(LinkMovementMethod.getInstance());

            }


        } else {
            // GONE drops the body from layout, so a collapsed row shows only its title line.
            holder.questionother_text.setVisibility(View.GONE);
            holder.questionother_img.setImageDrawable(context.getDrawable(R.mipmap.icon_questioncenterxia));
            holder.questionother_title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }


        holder.questionother_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with row 12 open, a tap on row 12 sets -1 and collapses it; a tap on
                // row 15 sets 15, and the full rebind collapses 12 and applies row 15's spans.
                int position = (int) v.getTag();
                if (position == currentItem) {
                    currentItem = -1;
                } else {
                    currentItem = position;
                }
                // A full rebind is needed because the previously expanded row must also be redrawn
                // collapsed.
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero rows.
        return null != list ? list.size() : 0;
    }

    /**
     * Holds the four views from questionotheradapter_layout, looked up once per holder.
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
