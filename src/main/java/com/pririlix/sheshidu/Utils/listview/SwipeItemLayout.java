/*
 * Lets a RecyclerView row slide sideways to uncover buttons placed to the right of its content.
 * Every visible child is laid out in one horizontal strip that is as tall as the content. The
 * row's scrollX, kept between 0 and the summed menu width, decides how much of the menu shows.
 * OnSwipeItemTouchListener finds the row under each new gesture, moves it with moveTo while the
 * finger drags, and lets it settle through open or close on release. It remembers the row it last
 * opened so that a touch elsewhere shuts that row first.
 */
package com.pririlix.sheshidu.Utils.listview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * List row with hidden buttons on its right: the first child is the row's content, the other
 * children are the menu laid out after it. Swiping the row left reveals the menu; the
 * OnSwipeItemTouchListener added to the RecyclerView does the swiping and keeps one row open at a
 * time.
 */
public class SwipeItemLayout extends ViewGroup {

    /**
     * The running settle animation, kept so that moveTo or a new smoothTo can cancel it before
     * taking over scrollX; null until the first smoothTo.
     */
    private ValueAnimator animator;

    public SwipeItemLayout(Context context) {
        this(context, null);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Total width of the menu children. */
    int menuWidth() {
        int width = 0;
        // Starts at 1 because child 0 is the content; GONE children are skipped just as onLayout
        // skips them, so the width matches what is actually laid out.
        for (int i = 1; i < getChildCount(); i++) {
            if (getChildAt(i).getVisibility() != GONE) {
                width += getChildAt(i).getMeasuredWidth();
            }
        }
        return width;
    }

    boolean isOpen() {
        // Any scroll to the right of zero counts as open, including a row still animating toward
        // closed.
        return getScrollX() > 0;
    }

    void moveTo(int x) {
        if (animator != null) {
            animator.cancel();
        }
        // Clamped to the range 0 to menuWidth: with a 160 px menu, moveTo(-30) scrolls to 0 and
        // moveTo(200) to 160, so the content never slides right or beyond the menu's end.
        scrollTo(Math.max(0, Math.min(menuWidth(), x)), 0);
    }

    void smoothTo(int x) {
        if (animator != null) {
            animator.cancel();
        }
        // Animates from the current scroll, so a settle started mid-drag or mid-animation
        // continues from where the row is; the target is clamped as in moveTo.
        animator = ValueAnimator.ofInt(getScrollX(), Math.max(0, Math.min(menuWidth(), x)));
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo((int) animation.getAnimatedValue(), 0);
            }
        });
        animator.start();
    }

    public void open() {
        smoothTo(menuWidth());
    }

    public void close() {
        smoothTo(0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getChildCount() == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        View content = getChildAt(0);
        // The content is measured first with the parent's specs, then measured again at exactly
        // the resolved size, so the row and its content share one width and height.
        measureChild(content, widthMeasureSpec, heightMeasureSpec);
        int width = resolveSize(content.getMeasuredWidth(), widthMeasureSpec);
        int height = resolveSize(content.getMeasuredHeight(), heightMeasureSpec);
        content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            // Each menu child gets the row's height exactly and its own layout width capped at the
            // row width, so a wrap_content button takes its natural width.
            menu.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), 0, menu.getLayoutParams().width),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        // The row reports only the content's size; the menu lies past the right edge and is seen
        // only by scrolling.
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Children are placed left to right from x 0, content first: on a 400 px row, menu
            // buttons 80 px wide sit at 400–480 and 480–560, fully shown at scrollX 160.
            child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
    }

    /**
     * Swipes the SwipeItemLayout rows of a RecyclerView: a sideways drag on a row moves its menu,
     * on release the row snaps open or shut, and touching anywhere else closes the open row.
     */
    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {

        /**
         * Distance in px that a finger must move before a sideways drag can start.
         */
        private final int touchSlop;
        /**
         * Row under this gesture's ACTION_DOWN, or null when the touch is not on a swipe row.
         */
        private SwipeItemLayout touched;
        /**
         * Row that the last release settled open, closed when a later gesture starts on a
         * different row.
         */
        private SwipeItemLayout opened;
        private float downX;
        private float downY;
        /**
         * The touched row's scrollX at ACTION_DOWN; drag positions are offsets from it, so
         * dragging an already open row continues from its open position.
         */
        private int startScroll;
        private boolean dragging;

        public OnSwipeItemTouchListener(Context context) {
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        private static SwipeItemLayout findSwipeItem(View view) {
            // Depth-first search: returns the item view itself, or else the first SwipeItemLayout
            // found among its descendants.
            if (view instanceof SwipeItemLayout) {
                return (SwipeItemLayout) view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    SwipeItemLayout found = findSwipeItem(group.getChildAt(i));
                    if (found != null) {
                        return found;
                    }
                }
            }
            return null;
        }

        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = e.getX();
                    downY = e.getY();
                    dragging = false;
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    touched = child == null ? null : findSwipeItem(child);
                    if (opened != null && opened != touched && opened.isOpen()) {
                        // A touch elsewhere only closes the open row.
                        opened.close();
                        opened = null;
                        // Clearing touched makes onTouchEvent return early for the rest of this
                        // gesture, which returning true routes there, so nothing else reacts to
                        // the touch.
                        touched = null;
                        return true;
                    }
                    startScroll = touched == null ? 0 : touched.getScrollX();
                    return false;
                case MotionEvent.ACTION_MOVE:
                    if (touched != null && !dragging) {
                        float dx = e.getX() - downX;
                        float dy = e.getY() - downY;
                        // A drag starts only past the slop and when the motion is more sideways
                        // than vertical: dx 20, dy 5 with slop 8 starts one; dx 20, dy 30 is left
                        // to the list's vertical scrolling.
                        if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                            dragging = true;
                            // Stops views above the RecyclerView from intercepting the rest of
                            // this drag.
                            rv.getParent().requestDisallowInterceptTouchEvent(true);
                            return true;
                        }
                    }
                    // Once dragging, keeps claiming events; until then the children and the list's
                    // own scrolling receive them.
                    return dragging;
                case MotionEvent.ACTION_UP:
                    // A tap on an open row's content closes it instead of clicking it.
                    if (touched != null && touched.isOpen() && !dragging && e.getX() < touched.getWidth() - touched.menuWidth()) {
                        touched.close();
                        opened = null;
                        return true;
                    }
                    return false;
                default:
                    return false;
            }
        }

        @Override
        public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            if (touched == null) {
                return;
            }
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    // Moving the finger right lowers scrollX: starting from 160, a 50 px move
                    // right gives 110, and moveTo clamps the result and cancels any settle.
                    touched.moveTo((int) (startScroll - (e.getX() - downX)));
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Settles by which half the row is past: with a 160 px menu, scrollX 81 opens
                    // and scrollX 80 closes.
                    if (touched.getScrollX() > touched.menuWidth() / 2) {
                        touched.open();
                        opened = touched;
                    } else {
                        touched.close();
                        // Clears opened only when it refers to this row.
                        if (opened == touched) {
                            opened = null;
                        }
                    }
                    dragging = false;
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
