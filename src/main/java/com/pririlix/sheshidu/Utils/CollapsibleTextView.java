package com.pririlix.sheshidu.Utils;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Folding text of the recommend list: the same behaviour as ExpandTextView (a few lines first, then
 * "全文" / "收起").
 */
public class CollapsibleTextView extends ExpandTextView {

    public CollapsibleTextView(Context context) {
        super(context);
    }

    public CollapsibleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CollapsibleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
