package com.pririlix.sheshidu.Utils.listview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.OnTwoLevelListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * "Second floor" header of a SmartRefreshLayout: it holds a whole page (its children) as tall as
 * the refresh layout, waiting above the visible area. openTwoLevel slides it down over the page
 * (asking the OnTwoLevelListener first when told to); finishTwoLevel slides it back up. The
 * enable flags are kept for the pull gestures of the refresh layout; the floor itself opens only
 * through openTwoLevel.
 */
public class TwoLevelHeader extends FrameLayout {

    private boolean enableTwoLevel = true;
    private boolean enablePullToCloseTwoLevel = true;
    private boolean opened;
    private OnTwoLevelListener onTwoLevelListener;
    private ValueAnimator animator;

    public TwoLevelHeader(Context context) {
        this(context, null);
    }

    public TwoLevelHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwoLevelHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TwoLevelHeader setEnableTwoLevel(boolean enabled) {
        this.enableTwoLevel = enabled;
        return this;
    }

    public TwoLevelHeader setEnablePullToCloseTwoLevel(boolean enabled) {
        this.enablePullToCloseTwoLevel = enabled;
        return this;
    }

    public TwoLevelHeader setOnTwoLevelListener(OnTwoLevelListener listener) {
        this.onTwoLevelListener = listener;
        return this;
    }

    private RefreshLayout refreshLayout() {
        return getParent() instanceof RefreshLayout ? (RefreshLayout) getParent() : null;
    }

    /**
     * Opens the second floor. With widthOnTwoLevelListener the listener is asked first and the
     * floor stays shut when it answers false.
     */
    public TwoLevelHeader openTwoLevel(boolean widthOnTwoLevelListener) {
        if (widthOnTwoLevelListener && onTwoLevelListener != null) {
            RefreshLayout layout = refreshLayout();
            if (layout != null && !onTwoLevelListener.onTwoLevel(layout)) {
                return this;
            }
        }
        opened = true;
        // Drawn above the page that it covers.
        setTranslationZ(1);
        slideTo(getHeight());
        return this;
    }

    /** Closes the second floor and shows the page under it again. */
    public TwoLevelHeader finishTwoLevel() {
        opened = false;
        slideTo(0);
        return this;
    }

    private void slideTo(float translation) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(getTranslationY(), translation);
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setTranslationY((float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // As tall as the refresh layout, whatever height it offers while measuring its header.
        int height = getParent() instanceof View ? ((View) getParent()).getHeight() : 0;
        if (height <= 0) {
            height = getResources().getDisplayMetrics().heightPixels;
        }
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (opened) {
            setTranslationY(h);
        }
    }
}
