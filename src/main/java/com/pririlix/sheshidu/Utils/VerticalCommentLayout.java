package com.pririlix.sheshidu.Utils;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Replies under a first-level comment, one line each ("name: text"), at most a given number of
 * them, followed by "展开N条回复" when the total count is larger. Taps on a reply or on the "more"
 * line go to the CommentItemClickListener with the first-level row's position.
 */
public class VerticalCommentLayout extends LinearLayout {

    private int position;
    private int totalCount;
    private CommentItemClickListener listener;

    public interface CommentItemClickListener {
        /** A reply was tapped: the first-level row, the reply and its index. */
        void onItemClick(int position, Object reply, int index);

        /** The "more replies" line was tapped. */
        void onMoreClick(View layout, int position);
    }

    public VerticalCommentLayout(Context context) {
        this(context, null);
    }

    public VerticalCommentLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalCommentLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    /** Position of the first-level row these replies belong to. */
    public void setPosition(int position) {
        this.position = position;
    }

    /** Number of replies the comment has in all, shown ones or not. */
    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setOnCommentItemClickListener(CommentItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the first limit replies (all of them with showAll) and the "more" line when the total
     * count goes beyond what is shown.
     */
    public <T> void addCommentsWithLimit(List<T> replies, int limit, boolean showAll) {
        removeAllViews();
        if (replies == null) {
            return;
        }
        int shown = showAll ? replies.size() : Math.min(limit, replies.size());
        for (int i = 0; i < shown; i++) {
            final int index = i;
            final T reply = replies.get(i);
            TextView line = newLine();
            line.setText(replyText(reply));
            line.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(position, reply, index);
                    }
                }
            });
            addView(line);
        }
        int more = Math.max(totalCount, replies.size()) - shown;
        if (more > 0) {
            TextView moreLine = newLine();
            moreLine.setTextColor(Color.parseColor("#5B6B92"));
            moreLine.setText("展开" + more + "条回复");
            moreLine.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onMoreClick(VerticalCommentLayout.this, position);
                    }
                }
            });
            addView(moreLine);
        }
    }

    private TextView newLine() {
        TextView line = new TextView(getContext());
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        line.setPadding(0, pad, 0, pad);
        line.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        line.setTextColor(Color.parseColor("#333333"));
        return line;
    }

    /** "userName: content" read from the reply's fields (a reply without them shows empty). */
    private CharSequence replyText(Object reply) {
        JsonElement json = new Gson().toJsonTree(reply);
        String name = "";
        String content = "";
        if (json.isJsonObject()) {
            JsonObject object = json.getAsJsonObject();
            if (object.has("userName") && object.get("userName").isJsonPrimitive()) {
                name = object.get("userName").getAsString();
            }
            if (object.has("content") && object.get("content").isJsonPrimitive()) {
                content = object.get("content").getAsString();
            }
        }
        SpannableStringBuilder text = new SpannableStringBuilder();
        if (!name.isEmpty()) {
            text.append(name).append(": ");
            text.setSpan(new ForegroundColorSpan(Color.parseColor("#5B6B92")), 0, name.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        text.append(content);
        return text;
    }
}
