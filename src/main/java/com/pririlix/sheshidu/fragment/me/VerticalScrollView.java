/*
 * Records the Y of each touch-down and compares every later move against it to decide which view
 * handles the drag. For a move below the starting point, onInterceptTouchEvent returns false so
 * this view does not take the move from its children, and dispatchTouchEvent lets the parent
 * intercept; for a move level with or above the start, it asks the parent not to intercept. The y1
 * and y2 fields are shared by both overrides, and both write the same values from the same event.
 */
package com.pririlix.sheshidu.fragment.me;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class VerticalScrollView  extends ScrollView {
    public VerticalScrollView(Context context) {
        super(context);
    }

    public VerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    /**
     * Y of the latest down event; 0 until the first touch.
     */
    float y1 = 0;
    /**
     * Y of the latest move event.
     */
    float y2 = 0;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                y2 = ev.getY();
                // Example: down at 100 and move to 140 gives y1 < y2, so false is returned; a move
                // to 60 falls through to ScrollView's own decision.
                if (y1 < y2) {
                    return false;
                }
                break;
            case MotionEvent.ACTION_DOWN:
                if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                    y1 = ev.getY();
                    // ScrollView decides on down as usual, so children still get the tap and the
                    // move cases above still run.
                    return super.onInterceptTouchEvent(ev);
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                y2 = ev.getY();
                // Passing true keeps the parent from taking upward or level drags away from this
                // view; passing false on downward drags lets the parent claim them.
                if (y1 < y2) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_DOWN:
                if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                    y1 = ev.getY();
                    // The down event goes on to ScrollView and its children.
                    return super.dispatchTouchEvent(ev);
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
