package com.pririlix.sheshidu.fragment.me.viewpagerUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that swipes horizontally (direction 0) or vertically (direction 1) and whose swiping
 * can be switched off with setScrollow(false). Listener types are ViewPager's.
 */
public class CirculatoryViewPager extends ViewPager {

    private int direction = 0;
    private boolean scrollow = true;

    public CirculatoryViewPager(Context context) {
        super(context);
    }

    public CirculatoryViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDirection(int direction) {
        this.direction = direction;
        if (direction == 1) {
            // A vertical pager: each page is moved back and slid in along y instead of x.
            setPageTransformer(true, new PageTransformer() {
                @Override
                public void transformPage(@NonNull View page, float position) {
                    page.setTranslationX(page.getWidth() * -position);
                    page.setTranslationY(position * page.getHeight());
                }
            });
            setOverScrollMode(OVER_SCROLL_NEVER);
        } else {
            setPageTransformer(false, null);
        }
    }

    public void setScrollow(boolean scrollow) {
        this.scrollow = scrollow;
    }

    /** For the vertical direction, swaps x and y so that ViewPager's horizontal drag follows y. */
    private MotionEvent swap(MotionEvent ev) {
        if (direction == 1) {
            float width = getWidth();
            float height = getHeight();
            ev.setLocation((ev.getY() / height) * width, (ev.getX() / width) * height);
        }
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!scrollow) {
            return false;
        }
        boolean intercepted = super.onInterceptTouchEvent(swap(ev));
        swap(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollow && super.onTouchEvent(swap(ev));
    }
}
