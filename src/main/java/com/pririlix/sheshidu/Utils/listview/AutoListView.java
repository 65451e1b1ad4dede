/*
 * ListView that adds a centred grey hint TextView as a non-selectable header and footer, both
 * hidden until used, and acts as its own scroll listener. onTouchEvent tracks a pull from the top.
 * The start point is taken only while the first row is visible, the header shows while the finger
 * is below it, and lifting more than 60 dp below it sets refreshing and calls onRefresh.
 * onScrollStateChanged starts a load when scrolling stops with the last row visible. The
 * refreshing and loading flags block repeats until the owner calls the matching complete method,
 * and a refresh in progress also blocks loading.
 */
package com.pririlix.sheshidu.Utils.listview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * List with pull-down refresh and load-more at the end. Pulling down from the top past a short
 * distance asks the OnRefreshListener to reload; scrolling to the last row asks the OnLoadListener
 * for the next page. The owner ends each with onRefreshComplete() / onLoadComplete().
 */
public class AutoListView extends ListView implements AbsListView.OnScrollListener {

    private final TextView headerView;
    private final TextView footerView;
    private OnRefreshListener onRefreshListener;
    private OnLoadListener onLoadListener;
    private boolean refreshing;
    private boolean loading;
    /**
     * -1 means no pull is under way; any value of 0 or more is the Y where the pull began.
     */
    private float downY = -1;

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnLoadListener {
        void onLoad();
    }

    public AutoListView(Context context) {
        this(context, null);
    }

    public AutoListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public AutoListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        headerView = hintView(context);
        headerView.setVisibility(GONE);
        footerView = hintView(context);
        footerView.setVisibility(GONE);
        addHeaderView(headerView, null, false);
        addFooterView(footerView, null, false);
        setOnScrollListener(this);
    }

    private TextView hintView(Context context) {
        TextView view = new TextView(context);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        view.setPadding(0, pad, 0, pad);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.parseColor("#999999"));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        return view;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.onRefreshListener = listener;
    }

    public void setOnLoadListener(OnLoadListener listener) {
        this.onLoadListener = listener;
    }

    public void onRefreshComplete() {
        refreshing = false;
        // Only the visibility is reset here; the next pull sets the text again on MOVE.
        headerView.setVisibility(GONE);
    }

    public void onLoadComplete() {
        loading = false;
        footerView.setVisibility(GONE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A touch that starts below the top row can still become a pull, because MOVE
                // takes the start point once row 0 scrolls into view.
                downY = getFirstVisiblePosition() == 0 ? ev.getY() : -1;
                break;
            case MotionEvent.ACTION_MOVE:
                if (downY < 0 && getFirstVisiblePosition() == 0) {
                    downY = ev.getY();
                }
                if (downY >= 0 && !refreshing && onRefreshListener != null) {
                    // Example: at density 3.0 pullDistance is 180 px, so the header reads 松开刷新
                    // only once the finger is more than 180 px below downY.
                    boolean far = ev.getY() - downY > pullDistance();
                    headerView.setVisibility(ev.getY() - downY > 0 ? VISIBLE : GONE);
                    headerView.setText(far ? "松开刷新" : "下拉刷新");
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (downY >= 0 && !refreshing && onRefreshListener != null) {
                    // CANCEL never starts a refresh, even past the distance; it only hides the
                    // header.
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && ev.getY() - downY > pullDistance()) {
                        refreshing = true;
                        headerView.setText("正在刷新...");
                        headerView.setVisibility(VISIBLE);
                        onRefreshListener.onRefresh();
                    } else {
                        headerView.setVisibility(GONE);
                    }
                }
                // The start point is reset on every UP or CANCEL, so each pull must begin again
                // from row 0.
                downY = -1;
                break;
            default:
                break;
        }
        // Every event is still passed on, so the list scrolls normally during a pull.
        return super.onTouchEvent(ev);
    }

    private float pullDistance() {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // With header and footer added, getAdapter() returns the wrapping adapter that counts
        // them, so count - 1 is the footer's position. The last check needs at least one data row:
        // 10 rows give a count of 12 > 2, while an empty list never asks for more.
        if (scrollState == SCROLL_STATE_IDLE && !loading && !refreshing && onLoadListener != null
                && getAdapter() != null && getLastVisiblePosition() >= getAdapter().getCount() - 1
                && getCount() > getHeaderViewsCount() + getFooterViewsCount()) {
            loading = true;
            footerView.setText("正在加载...");
            footerView.setVisibility(VISIBLE);
            onLoadListener.onLoad();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
