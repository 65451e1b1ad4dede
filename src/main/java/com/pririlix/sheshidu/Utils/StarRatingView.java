/*
 * Draws five stars and fills them from rate, a count of half stars. onMeasure asks for room for
 * five stars plus gaps, and onDraw splits the width into equal cells. For each cell it builds a
 * star with buildStar, paints it grey, then covers it fully or halfway in the fill paint. A tap
 * becomes a cell index for the listener; the view never changes rate itself, so the listener must
 * call setRate.
 */
package com.pririlix.sheshidu.Utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five stars for a score. The rate counts half stars from 0 to 10: 7 shows three and a half stars.
 * A tap on a star reports its index (0 to 4) to the listener, which decides the new rate.
 */
public class StarRatingView extends View {

    private static final int STAR_COUNT = 5;
    private static final int MAX_RATE = STAR_COUNT * 2;

    private final Paint fullPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    /**
     * Half-star count, kept between 0 and MAX_RATE by setRate.
     */
    private int rate;
    private OnClickListener listener;

    public interface OnClickListener {
        void onItemClick(int position);
    }

    public StarRatingView(Context context) {
        this(context, null);
    }

    public StarRatingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarRatingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        fullPaint.setColor(Color.parseColor("#FFB81C"));
        emptyPaint.setColor(Color.parseColor("#E0E0E0"));
    }

    /** Sets the score in half stars (0 to 10) and redraws. */
    public void setRate(int rate) {
        // Clamps out-of-range input: -3 becomes 0 and 12 becomes 10.
        this.rate = Math.max(0, Math.min(MAX_RATE, rate));
        invalidate();
    }

    /** Listens for taps on the stars. */
    public void OnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int starSize = (int) (18 * density);
        int gap = (int) (4 * density);
        // With density 2, a star is 36 px and a gap 8 px, so the wanted width is 5*36 + 4*8 = 212
        // px plus padding. resolveSize lets the parent's spec override it.
        int w = resolveSize(getPaddingLeft() + getPaddingRight() + STAR_COUNT * starSize + (STAR_COUNT - 1) * gap, widthMeasureSpec);
        int h = resolveSize(getPaddingTop() + getPaddingBottom() + starSize, heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    private float cellWidth() {
        // Width per star with padding removed; drawing and hit testing both use it, so taps line
        // up with the stars shown.
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) STAR_COUNT;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = cellWidth();
        // A star takes 85% of its cell so neighbours keep a margin, but never more than the inner
        // height.
        float size = Math.min(cell * 0.85f, getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) {
            return;
        }
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < STAR_COUNT; i++) {
            float cx = getPaddingLeft() + cell * i + cell / 2;
            buildStar(cx, cy, size / 2);
            canvas.drawPath(starPath, emptyPaint);
            // Half-star units left for star i. With rate 7, star 3 gets 1 and is half filled, and
            // star 4 gets -1 and stays grey.
            int halves = rate - i * 2;
            if (halves >= 2) {
                canvas.drawPath(starPath, fullPaint);
            } else if (halves == 1) {
                canvas.save();
                // Clipping to the left half of the star's box lets the same path paint only its
                // left half in the fill colour.
                canvas.clipRect(cx - size / 2, cy - size / 2, cx, cy + size / 2);
                canvas.drawPath(starPath, fullPaint);
                canvas.restore();
            }
        }
    }

    private void buildStar(float cx, float cy, float outer) {
        float inner = outer * 0.4f;
        starPath.reset();
        for (int k = 0; k < 10; k++) {
            // Ten points alternate between the outer and inner radius, 36 degrees apart, starting
            // straight up at -90 degrees.
            double angle = Math.PI / 5 * k - Math.PI / 2;
            float r = k % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (k == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (listener == null || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The cast truncates toward zero, so a touch slightly inside the left padding still
            // gives 0. An x past the last cell gives 5 or more and is dropped.
            int index = (int) ((event.getX() - getPaddingLeft()) / cellWidth());
            if (index >= 0 && index < STAR_COUNT) {
                listener.onItemClick(index);
            }
        }
        // Consuming every event, ACTION_DOWN included, is what makes the view receive the later
        // ACTION_UP.
        return true;
    }
}
