package com.pririlix.sheshidu.Utils.tablelayout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab bar over a ViewPager whose tab views can be reached: its first child is the strip of tabs
 * (a LinearLayout) and each child of the strip is a TabView, whose getTextView() gives the title,
 * so screens can restyle it (bold, scale). setupWithViewPager makes one tab per page from the page
 * titles and keeps the selection, the pages and the indicator line under the selected tab in step.
 */
public class TabLayout extends HorizontalScrollView {

    private final List<Tab> tabs = new ArrayList<>();
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private final SlidingTabStrip tabStrip;
    private OnTabSelectedListener setListener;
    private Tab selectedTab;
    private ViewPager viewPager;
    private PageListener pageListener;

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        tabStrip = new SlidingTabStrip(context);
        addView(tabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public Tab newTab() {
        return new Tab();
    }

    public void addTab(Tab tab) {
        tab.position = tabs.size();
        tabs.add(tab);
        tabStrip.addView(tab.view, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        if (selectedTab == null) {
            selectTab(tab);
        }
    }

    public void removeAllTabs() {
        tabs.clear();
        tabStrip.removeAllViews();
        selectedTab = null;
    }

    @Nullable
    public Tab getTabAt(int index) {
        return index < 0 || index >= tabs.size() ? null : tabs.get(index);
    }

    public int getSelectedTabPosition() {
        return selectedTab != null ? selectedTab.position : -1;
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** Replaces the listener set by the previous call; those added with addOnTabSelectedListener stay. */
    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        if (setListener != null) {
            listeners.remove(setListener);
        }
        setListener = listener;
        if (listener != null) {
            addOnTabSelectedListener(listener);
        }
    }

    void selectTab(Tab tab) {
        Tab previous = selectedTab;
        if (previous == tab) {
            for (OnTabSelectedListener l : new ArrayList<>(listeners)) {
                l.onTabReselected(tab);
            }
            return;
        }
        selectedTab = tab;
        for (Tab t : tabs) {
            t.view.setSelected(t == tab);
        }
        tabStrip.setIndicator(tab.position, 0f);
        if (viewPager != null && viewPager.getCurrentItem() != tab.position) {
            viewPager.setCurrentItem(tab.position);
        }
        if (previous != null) {
            for (OnTabSelectedListener l : new ArrayList<>(listeners)) {
                l.onTabUnselected(previous);
            }
        }
        for (OnTabSelectedListener l : new ArrayList<>(listeners)) {
            l.onTabSelected(tab);
        }
    }

    public void setupWithViewPager(@Nullable ViewPager pager) {
        if (viewPager != null && pageListener != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        viewPager = null;
        removeAllTabs();
        if (pager == null) {
            return;
        }
        PagerAdapter adapter = pager.getAdapter();
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                Tab tab = newTab();
                tab.setText(adapter.getPageTitle(i));
                addTab(tab);
            }
            Tab current = getTabAt(pager.getCurrentItem());
            if (current != null && current != selectedTab) {
                selectTab(current);
            }
        }
        viewPager = pager;
        pageListener = new PageListener();
        pager.addOnPageChangeListener(pageListener);
    }

    private class PageListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            tabStrip.setIndicator(position, positionOffset);
        }

        @Override
        public void onPageSelected(int position) {
            Tab tab = getTabAt(position);
            if (tab != null && tab != selectedTab) {
                selectTab(tab);
            }
            View tabView = tabStrip.getChildAt(position);
            if (tabView != null) {
                smoothScrollTo(tabView.getLeft() - (getWidth() - tabView.getWidth()) / 2, 0);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    /** One tab: its position, title and view. */
    public class Tab {
        private final TabView view;
        private int position = -1;
        private CharSequence text;

        Tab() {
            view = new TabView(getContext(), this);
        }

        public int getPosition() {
            return position;
        }

        public Tab setText(CharSequence text) {
            this.text = text;
            view.textView.setText(text);
            return this;
        }

        public CharSequence getText() {
            return text;
        }

        /** Shows the given view in place of the title; null brings the title back. */
        public Tab setCustomView(@Nullable View customView) {
            view.setCustomView(customView);
            return this;
        }

        @Nullable
        public View getCustomView() {
            return view.customView;
        }

        public TabView getView() {
            return view;
        }

        public void select() {
            selectTab(this);
        }

        public boolean isSelected() {
            return selectedTab == this;
        }
    }

    /** The view of one tab: the title, or a custom view set on the tab. */
    public class TabView extends LinearLayout {
        private final TextView textView;
        private View customView;

        TabView(Context context, final Tab tab) {
            super(context);
            setGravity(Gravity.CENTER);
            setPadding(dp(12), 0, dp(12), 0);
            textView = new TextView(context);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            textView.setSingleLine(true);
            textView.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                    new int[]{Color.parseColor("#333333"), Color.parseColor("#999999")}));
            addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    tab.select();
                }
            });
        }

        public TextView getTextView() {
            return textView;
        }

        void setCustomView(View view) {
            if (customView != null) {
                removeView(customView);
            }
            customView = view;
            if (view != null) {
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                addView(view);
                textView.setVisibility(GONE);
            } else {
                textView.setVisibility(VISIBLE);
            }
        }
    }

    /** The row of tabs, drawing the indicator line under the selected one. */
    private class SlidingTabStrip extends LinearLayout {
        private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private int position;
        private float offset;

        SlidingTabStrip(Context context) {
            super(context);
            setWillNotDraw(false);
            setOrientation(HORIZONTAL);
            indicatorPaint.setColor(Color.parseColor("#FF6A8E"));
        }

        void setIndicator(int position, float offset) {
            this.position = position;
            this.offset = offset;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            View current = getChildAt(position);
            if (current == null) {
                return;
            }
            float center = (current.getLeft() + current.getRight()) / 2f;
            View next = getChildAt(position + 1);
            if (next != null && offset > 0) {
                center += ((next.getLeft() + next.getRight()) / 2f - center) * offset;
            }
            float half = dp(8);
            float height = dp(3);
            canvas.drawRoundRect(center - half, getHeight() - height - dp(2), center + half, getHeight() - dp(2), height / 2, height / 2, indicatorPaint);
        }
    }
}
