/*
 * Declares a RelativeLayout subclass that adds no behaviour: its three constructors pass their
 * arguments straight to the matching RelativeLayout constructors.
 */
package com.pririlix.sheshidu.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class IdentifyingCodeView extends RelativeLayout {
    public IdentifyingCodeView(Context context) {
        super(context);
    }

    public IdentifyingCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IdentifyingCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
