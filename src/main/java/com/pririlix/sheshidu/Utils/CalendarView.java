/*
 * A vertical text wheel. Drag events add to a pixel offset and shift the selected index each time
 * the offset passes half a row. onDraw paints up to three rows on either side of the middle,
 * fading their size and opacity with distance. Lifting the finger animates the offset back to zero
 * and reports the selected row to the listener, while setItems and setSelected change the
 * selection silently.
 */
package com.pririlix.sheshidu.Utils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Scroll wheel of texts (a year, month or day column of the birthday picker). The middle row is
 * the selection, drawn larger and darker; dragging moves the rows and on release the wheel settles
 * on the nearest row and reports it. setData alone reports nothing.
 */
public class CalendarView extends View {

    private static final int VISIBLE_ROWS = 5;

    private final List<String> items = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int selectedIndex;
    /** Drag distance in px from the selected row; positive when rows move down. */
    private float offset;
    private float lastY;
    private ValueAnimator settle;
    private onSelectListener listener;

    public interface onSelectListener {
        void onSelect(String text);
    }

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(ArrayList<String> data) {
        setItems(data);
    }

    protected void setItems(List<String> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        // The old selection is kept if the new list still has it, otherwise it is clamped to the
        // last row; for example, index 30 with a 28-item list becomes 27.
        selectedIndex = items.isEmpty() ? 0 : Math.min(selectedIndex, items.size() - 1);
        offset = 0;
        invalidate();
    }

    /** Moves the wheel to the row at index without reporting it. */
    public void setSelected(int index) {
        if (index >= 0 && index < items.size()) {
            selectedIndex = index;
            offset = 0;
            invalidate();
        }
    }

    public void setOnSelectListener(onSelectListener listener) {
        this.listener = listener;
    }

    /** Called when the wheel has settled on a row after a drag. */
    protected void onSelected(int index) {
        if (listener != null) {
            listener.onSelect(items.get(index));
        }
    }

    private float rowHeight() {
        // Before layout the height is 0, so a 40 dp row is assumed, which matches the default
        // measured height of five 40 dp rows.
        return getHeight() > 0 ? getHeight() / (float) VISIBLE_ROWS : 40 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The default size is 80 dp wide and 200 dp tall unless the parent's spec overrides it.
        setMeasuredDimension(resolveSize((int) (80 * density), widthMeasureSpec),
                resolveSize((int) (40 * density * VISIBLE_ROWS), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (items.isEmpty()) {
            return;
        }
        float row = rowHeight();
        float centerY = getHeight() / 2f;
        float maxText = row * 0.5f;
        // The loop runs from -3 to 3, one row beyond the five visible ones on each side, so a row
        // sliding in during a drag is already drawn.
        for (int i = -VISIBLE_ROWS / 2 - 1; i <= VISIBLE_ROWS / 2 + 1; i++) {
            int index = selectedIndex + i;
            if (index < 0 || index >= items.size()) {
                continue;
            }
            float y = centerY + i * row + offset;
            // Distance is 0 at the middle and 1 at two and a half rows away. With a 100 px row,
            // the next row has distance 0.4, giving text of 50 × 0.86 = 43 px and alpha 255 × 0.72
            // ≈ 183.
            float distance = Math.min(1f, Math.abs(y - centerY) / (row * (VISIBLE_ROWS / 2f)));
            paint.setTextSize(maxText * (1f - 0.35f * distance));
            paint.setColor(Color.argb((int) (255 * (1f - 0.7f * distance)), 0x33, 0x33, 0x33));
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Subtracting half of ascent plus descent centres the glyphs vertically on y rather
            // than placing the baseline there.
            canvas.drawText(items.get(index), getWidth() / 2f, y - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A running settle animation would otherwise keep overwriting offset during the
                // new drag.
                if (settle != null) {
                    settle.cancel();
                }
                lastY = event.getY();
                // This keeps a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                float row = rowHeight();
                // Whole rows dragged past change the selected row; the rest stays as offset.
                while (offset > row / 2 && selectedIndex > 0) {
                    selectedIndex--;
                    offset -= row;
                }
                // With a 100 px row, an offset of 130 moves up one row and leaves 30. At the first
                // or last row these loops stop, so the offset keeps growing until release.
                while (offset < -row / 2 && selectedIndex < items.size() - 1) {
                    selectedIndex++;
                    offset += row;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                settleAndReport();
                return true;
            default:
                return true;
        }
    }

    private void settleAndReport() {
        // The offset animates to 0 over 150 ms, but the listener is told at once, before the
        // animation ends.
        settle = ValueAnimator.ofFloat(offset, 0f);
        settle.setDuration(150);
        settle.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                offset = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        settle.start();
        // items is non-empty here because onTouchEvent passes empty-list events to super, so
        // get(selectedIndex) stays in range.
        onSelected(selectedIndex);
    }
}
