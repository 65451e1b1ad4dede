/*
 * Stand-in for CBLoopViewPager of ConvenientBanner 2.0.x (com.bigkoo.convenientbanner.view).
 * No registry serves the library. The banner's ViewPager; looping is done by its adapter.
 */
package com.bigkoo.convenientbanner.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class CBLoopViewPager extends ViewPager {

    public CBLoopViewPager(Context context) {
        super(context);
    }

    public CBLoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
