package com.pririlix.sheshidu.Utils;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Text of a post or comment that shows at most MAX_LINES lines at first. When the text is longer,
 * a "全文" link below it opens the whole text and "收起" folds it again.
 */
public class ExpandTextView extends LinearLayout {

    private static final int MAX_LINES = 5;

    private TextView contentText;
    private TextView toggleText;
    private boolean expanded;

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        contentText = new TextView(context);
        contentText.setTextColor(Color.parseColor("#333333"));
        contentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        contentText.setLineSpacing(0, 1.1f);
        addView(contentText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        toggleText = new TextView(context);
        toggleText.setTextColor(Color.parseColor("#5B6B92"));
        toggleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        toggleText.setText("全文");
        toggleText.setVisibility(GONE);
        toggleText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setExpanded(!expanded);
            }
        });
        addView(toggleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Shows the text folded. Whether the link is needed is known only once the text has been laid
     * out at the view's width.
     */
    public void setText(CharSequence text) {
        expanded = false;
        contentText.setMaxLines(Integer.MAX_VALUE);
        contentText.setText(text);
        toggleText.setVisibility(GONE);
        contentText.post(new Runnable() {
            @Override
            public void run() {
                if (contentText.getLineCount() > MAX_LINES) {
                    toggleText.setVisibility(VISIBLE);
                    setExpanded(expanded);
                }
            }
        });
    }

    public CharSequence getText() {
        return contentText.getText();
    }

    private void setExpanded(boolean expand) {
        expanded = expand;
        contentText.setMaxLines(expand ? Integer.MAX_VALUE : MAX_LINES);
        toggleText.setText(expand ? "收起" : "全文");
    }
}
