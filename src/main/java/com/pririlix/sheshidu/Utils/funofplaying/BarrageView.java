package com.pririlix.sheshidu.Utils.funofplaying;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Barrage (danmaku) area: items of its BarrageAdapter fly across it from right to left, each on a
 * free line. The Options set how often a new item may start (interval, ms), how fast they fly
 * (speed ± wave, px per second), which part of the area is used (gravity: 1 top, 2 middle,
 * 4 bottom third, combinable), how many times each item is shown (repeat, -1 for ever) and whether
 * a tap on an item goes to the adapter's listener.
 */
public class BarrageView extends FrameLayout {

    public static final int GRAVITY_TOP = 1;
    public static final int GRAVITY_MIDDLE = 2;
    public static final int GRAVITY_BOTTOM = 4;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Random random = new Random();
    private final List<ObjectAnimator> running = new ArrayList<>();
    /** The last view started on each line, to know when the line has room again. */
    private View[] lineTails = new View[0];
    private final Map<Object, Integer> shownCount = new IdentityHashMap<>();
    private Options options = new Options();
    private BarrageAdapter adapter;
    private boolean ticking;
    private int lineHeight;

    public BarrageView(Context context) {
        this(context, null);
    }

    public BarrageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarrageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static class Options {
        int gravity = GRAVITY_TOP | GRAVITY_MIDDLE | GRAVITY_BOTTOM;
        long interval = 500;
        int speed = 200;
        int speedWave = 0;
        int repeat = 1;
        boolean click = true;

        public Options setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Options setInterval(long interval) {
            this.interval = interval;
            return this;
        }

        public Options setSpeed(int speed, int wave) {
            this.speed = speed;
            this.speedWave = wave;
            return this;
        }

        public Options setRepeat(int repeat) {
            this.repeat = repeat;
            return this;
        }

        public Options setClick(boolean click) {
            this.click = click;
            return this;
        }
    }

    public void setOptions(Options options) {
        this.options = options;
    }

    public void setAdapter(BarrageAdapter adapter) {
        this.adapter = adapter;
        adapter.attach(this);
        onItemsAdded();
    }

    void onItemsAdded() {
        if (!ticking && adapter != null && adapter.hasNext()) {
            ticking = true;
            handler.post(tick);
        }
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (adapter == null || !adapter.hasNext()) {
                ticking = false;
                return;
            }
            if (getWidth() > 0 && getHeight() > 0) {
                launchNext();
            }
            handler.postDelayed(this, Math.max(16, options.interval));
        }
    };

    @SuppressWarnings("unchecked")
    private void launchNext() {
        // With the line height known from an earlier item, a full area is seen before inflating.
        if (lineHeight > 0 && freeLine(linesFor(lineHeight)) < 0) {
            return;
        }
        final BarrageAdapter.BarrageViewHolder holder = adapter.createAndBind(this, adapter.peek());
        final View view = holder.itemView;
        view.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST));
        lineHeight = Math.max(1, view.getMeasuredHeight());
        int line = freeLine(linesFor(lineHeight));
        if (line < 0) {
            // Every allowed line is still busy: the item waits for the next tick.
            return;
        }
        final Object item = adapter.next();
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.topMargin = line * lineHeight;
        addView(view, lp);
        view.setTranslationX(getWidth());
        lineTails[line] = view;
        if (options.click) {
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapter.performClick(holder);
                }
            });
        }
        int speed = Math.max(20, options.speed + (options.speedWave > 0 ? random.nextInt(options.speedWave * 2 + 1) - options.speedWave : 0));
        float distance = getWidth() + view.getMeasuredWidth();
        final ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, getWidth(), -view.getMeasuredWidth());
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration((long) (distance * 1000 / speed));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                running.remove(animator);
                removeView(view);
                if (adapter != null) {
                    Integer shown = shownCount.get(item);
                    int times = (shown == null ? 0 : shown) + 1;
                    if (options.repeat < 0 || times < options.repeat) {
                        shownCount.put(item, times);
                        adapter.requeue(item);
                        onItemsAdded();
                    } else {
                        shownCount.remove(item);
                    }
                }
            }
        });
        running.add(animator);
        animator.start();
    }

    private int linesFor(int height) {
        int lines = Math.max(1, getHeight() / height);
        if (lineTails.length != lines) {
            lineTails = new View[lines];
        }
        return lines;
    }

    /** A random allowed line whose last barrage has moved fully into view, or -1. */
    private int freeLine(int lines) {
        List<Integer> free = new ArrayList<>();
        for (int i = 0; i < lines; i++) {
            int third = Math.min(2, i * 3 / lines);
            int bit = third == 0 ? GRAVITY_TOP : third == 1 ? GRAVITY_MIDDLE : GRAVITY_BOTTOM;
            if ((options.gravity & bit) == 0) {
                continue;
            }
            View tail = lineTails[i];
            if (tail == null || tail.getParent() != this || tail.getTranslationX() + tail.getWidth() < getWidth() - 20) {
                free.add(i);
            }
        }
        return free.isEmpty() ? -1 : free.get(random.nextInt(free.size()));
    }

    /** Stops the barrage and drops everything still queued or flying. */
    public void destroy() {
        handler.removeCallbacks(tick);
        ticking = false;
        for (ObjectAnimator animator : new ArrayList<>(running)) {
            animator.removeAllListeners();
            animator.cancel();
        }
        running.clear();
        removeAllViews();
        lineTails = new View[0];
        shownCount.clear();
        if (adapter != null) {
            adapter.destroy();
            adapter = null;
        }
    }
}
