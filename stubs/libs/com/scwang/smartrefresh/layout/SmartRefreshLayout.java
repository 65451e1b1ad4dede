/*
 * Stand-in for SmartRefreshLayout of SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout).
 * No registry serves the 1.x library (the served 2.x kernel lives in com.scwang.smart.refresh with other
 * listener types), so this small replacement keeps the members the app calls. It holds its content
 * (with one child that child; with two, header + content; with three, header + content + footer; the
 * header and footer wait outside the visible area), starts a refresh when the content is pulled down at
 * its top and a load-more when it is pulled up at its end (or through autoRefresh/autoLoadMore), calls
 * the listeners, and goes back to idle when told finishRefresh/finishLoadMore. After "no more data"
 * no load-more starts until setNoMoreData(false).
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Pulls move only the content, and the listener runs as soon as a pull or an auto call starts.
 * This is a much smaller state machine than the real SmartRefreshLayout 1.x, which slides its
 * header or footer into view and animates it through its own states. Touch interception picks a
 * drag direction, onTouchEvent translates the content and on release calls autoRefresh or
 * autoLoadMore. The finish calls only return the state to idle, so a listener that never calls
 * finish blocks every later refresh and load-more.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int STATE_NONE = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING = 2;

    private final float density;
    private final int touchSlop;

    private int state = STATE_NONE;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean noMoreData;
    private float headerHeightDp = 100;
    private float footerHeightDp = 60;
    private float headerTriggerRate = 1f;
    private int reboundDuration = 300;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    private View headerView;
    private View contentView;
    private View footerView;

    private float downY;
    private int dragDirection; // 1 pulling down, -1 pulling up, 0 none

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    // ---- children ----

    private void assignChildren() {
        int count = getChildCount();
        headerView = null;
        footerView = null;
        if (count == 1) {
            contentView = getChildAt(0);
        } else if (count == 2) {
            headerView = getChildAt(0);
            contentView = getChildAt(1);
        } else if (count >= 3) {
            headerView = getChildAt(0);
            contentView = getChildAt(1);
            footerView = getChildAt(2);
        } else {
            contentView = null;
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        assignChildren();
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        assignChildren();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int maxChildHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (child == contentView) {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                maxChildHeight = Math.max(maxChildHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            } else {
                measureChildWithMargins(child, widthMeasureSpec, 0,
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0);
            }
        }
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec)
                : resolveSize(maxChildHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cl = left + lp.leftMargin;
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (child == contentView) {
                int ct = top + lp.topMargin;
                child.layout(cl, ct, cl + w, ct + h);
            } else if (child == headerView) {
                // The header stays above the top edge here because only the content is translated
                // during a pull, unlike the real library, where the header is moved into view as
                // the pull grows.
                child.layout(cl, top - h, cl + w, top);
            } else {
                int bottom = getMeasuredHeight() - getPaddingBottom();
                child.layout(cl, bottom, cl + w, bottom + h);
            }
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    // ---- pulling ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                pickDirection(ev);
                break;
            default:
                break;
        }
        return dragDirection != 0;
    }

    private void pickDirection(MotionEvent ev) {
        if (state != STATE_NONE || contentView == null) {
            return;
        }
        float dy = ev.getY() - downY;
        if (dy > touchSlop && enableRefresh && !canScroll(contentView, -1)) {
            dragDirection = 1;
        } else if (dy < -touchSlop && enableLoadMore && !noMoreData && !canScroll(contentView, 1)) {
            dragDirection = -1;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (contentView == null) {
            return super.onTouchEvent(ev);
        }
        // A pull where no row takes the touch (an empty or hidden list) comes here from its start:
        // the layout keeps it, so a pull refreshes whatever the list holds.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragDirection = 0;
            return true;
        }
        if (dragDirection == 0) {
            if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
                pickDirection(ev);
            }
            return true;
        }
        float offset = (ev.getY() - downY) / 2f;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (dragDirection > 0) {
                    contentView.setTranslationY(Math.max(0, offset));
                } else {
                    contentView.setTranslationY(Math.min(0, offset));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                contentView.animate().translationY(0).setDuration(reboundDuration).start();
                int direction = dragDirection;
                dragDirection = 0;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (direction > 0 && offset >= headerHeightDp * headerTriggerRate * density) {
                        autoRefresh();
                    } else if (direction < 0 && -offset >= footerHeightDp * density) {
                        autoLoadMore();
                    }
                }
                return true;
            default:
                return true;
        }
    }

    /** Whether the content (or the first scrolling view inside it) can still scroll in that direction. */
    private static boolean canScroll(View view, int direction) {
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (isScrollingView(view) || !(view instanceof ViewGroup)) {
            return false;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.getVisibility() == VISIBLE && (isScrollingView(child) || child instanceof ViewGroup)) {
                if (canScroll(child, direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean isScrollingView(View view) {
        return view instanceof RecyclerView || view instanceof AbsListView || view instanceof ScrollView
                || view instanceof NestedScrollView || view instanceof WebView || view instanceof ViewPager;
    }

    // ---- RefreshLayout ----

    @NonNull
    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (state != STATE_NONE || !enableRefresh) {
            return false;
        }
        // The listener is called right away and synchronously, unlike the real autoRefresh, which
        // first animates the header open and calls onRefresh once it is in place.
        state = STATE_REFRESHING;
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (state != STATE_NONE || !enableLoadMore || noMoreData) {
            return false;
        }
        state = STATE_LOADING;
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    @Override
    public SmartRefreshLayout finishRefresh(boolean success) {
        if (state == STATE_REFRESHING) {
            state = STATE_NONE;
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        return finishLoadMore(true);
    }

    @Override
    public SmartRefreshLayout finishLoadMore(boolean success) {
        if (state == STATE_LOADING) {
            state = STATE_NONE;
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore(true);
        return setNoMoreData(true);
    }

    @Override
    public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        this.enableRefresh = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        this.enableLoadMore = enabled;
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
        return this;
    }

    /** @param dp header height in dp; the pull needed to refresh is this times the trigger rate */
    public SmartRefreshLayout setHeaderHeight(float dp) {
        this.headerHeightDp = dp;
        return this;
    }

    public SmartRefreshLayout setHeaderTriggerRate(float rate) {
        this.headerTriggerRate = rate;
        return this;
    }

    /** @param duration ms the content takes to slide back after a pull */
    public SmartRefreshLayout setReboundDuration(int duration) {
        this.reboundDuration = duration;
        return this;
    }
}
