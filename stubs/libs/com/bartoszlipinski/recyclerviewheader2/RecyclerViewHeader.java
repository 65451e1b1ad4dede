/*
 * Stand-in for RecyclerViewHeader of recyclerviewheader2 (com.bartoszlipinski.recyclerviewheader2).
 * The served 2.0.1 aar is built on the old support library (attachTo takes
 * android.support.v7.widget.RecyclerView), so it can't attach to androidx's RecyclerView; this small
 * replacement takes its place. Placed over the top of a vertical list (as a later sibling in a
 * FrameLayout/RelativeLayout), attachTo reserves the header's height above the first row, moves the
 * header with the list's scrolling, and passes drags that start on the header to the list.
 */
package com.bartoszlipinski.recyclerviewheader2;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewHeader extends RelativeLayout {

    private RecyclerView recyclerView;
    private boolean recyclerWantsTouch;

    public RecyclerViewHeader(Context context) {
        super(context);
    }

    public RecyclerViewHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public final void attachTo(@NonNull final RecyclerView recycler) {
        if (recycler.getLayoutManager() == null) {
            throw new IllegalStateException("Be sure to attach RecyclerViewHeader after setting your RecyclerView's LayoutManager.");
        }
        this.recyclerView = recycler;
        recycler.addItemDecoration(new HeaderItemDecoration(), 0);
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                onScrollChanged();
            }
        });
        recycler.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                recycler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!recycler.isComputingLayout()) {
                            recycler.invalidateItemDecorations();
                        }
                        onScrollChanged();
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
            }
        });
    }

    private void onScrollChanged() {
        if (recyclerView == null) {
            return;
        }
        // Only the vertical scroll offset is followed, so horizontal or reversed layouts are not
        // tracked here, though the library's header supports them.
        setTranslationY(-recyclerView.computeVerticalScrollOffset());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (changed && recyclerView != null) {
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    if (!recyclerView.isComputingLayout()) {
                        recyclerView.invalidateItemDecorations();
                    }
                }
            });
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        recyclerWantsTouch = false;
        if (recyclerView != null) {
            MotionEvent event = toRecycler(ev);
            recyclerWantsTouch = recyclerView.onInterceptTouchEvent(event);
            event.recycle();
        }
        return recyclerWantsTouch || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (recyclerWantsTouch) {
            MotionEvent event = toRecycler(ev);
            recyclerView.onTouchEvent(event);
            event.recycle();
            return true;
        }
        return super.onTouchEvent(ev);
    }

    private MotionEvent toRecycler(MotionEvent ev) {
        MotionEvent event = MotionEvent.obtain(ev);
        event.offsetLocation(getLeft() + getTranslationX() - recyclerView.getLeft(),
                getTop() + getTranslationY() - recyclerView.getTop());
        return event;
    }

    private class HeaderItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // Only the child at layout position 0 gets the header's space. In a grid, the other
            // cells of the first row are not pushed down, unlike the library, which offsets the
            // whole first row.
            if (parent.getChildLayoutPosition(view) == 0) {
                MarginLayoutParams lp = getLayoutParams() instanceof MarginLayoutParams
                        ? (MarginLayoutParams) getLayoutParams() : null;
                outRect.top = getHeight() + (lp == null ? 0 : lp.topMargin + lp.bottomMargin);
            }
        }
    }
}
