/*
 * Stand-in for KsgLikeView (com.kaisengao.likeview.like). No registry serves the library. The app only
 * keeps it in a field, so it is a plain layout here.
 */
package com.kaisengao.likeview.like;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class KsgLikeView extends RelativeLayout {

    public KsgLikeView(Context context) {
        super(context);
    }

    public KsgLikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
