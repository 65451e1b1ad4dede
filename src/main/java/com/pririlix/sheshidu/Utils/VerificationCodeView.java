/*
 * An EditText that keeps its normal input handling but draws its own face. The constructor limits
 * input to CODE_LENGTH digits and turns off the cursor, background and copy-paste menu. onDraw
 * paints one rounded box per digit and highlights the current box while the view is focused.
 * onSelectionChanged keeps the caret at the end so the boxes fill in order.
 */
package com.pririlix.sheshidu.Utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Input for an SMS code: CODE_LENGTH boxes, one digit each. Digits typed fill the boxes from the
 * left.
 */
public class VerificationCodeView extends AppCompatEditText {

    private static final int CODE_LENGTH = 4;

    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint digitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public VerificationCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(density);
        digitPaint.setTextAlign(Paint.Align.CENTER);
        digitPaint.setTextSize(22 * getResources().getDisplayMetrics().scaledDensity);
        digitPaint.setColor(Color.parseColor("#333333"));
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // LengthFilter drops any digit beyond the fourth, so the text never has more characters
        // than there are boxes.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        setCursorVisible(false);
        setLongClickable(false);
        setBackground(null);
        setMinHeight((int) (48 * density));
        // Returning false from onCreateActionMode stops the selection toolbar from opening;
        // together with setLongClickable(false), this keeps copy and paste off.
        setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The boxes replace the normal text drawing.
        float density = getResources().getDisplayMetrics().density;
        float gap = 12 * density;
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Boxes are square. With density 2 and a 300 px inner width, the gap is 24, so side is the
        // smaller of the height and (300 - 72) / 4 = 57.
        float side = Math.min(height, (width - gap * (CODE_LENGTH - 1)) / CODE_LENGTH);
        // Leftover width is split evenly on both sides, so the row of boxes sits centred.
        float start = getPaddingLeft() + (width - side * CODE_LENGTH - gap * (CODE_LENGTH - 1)) / 2;
        float top = getPaddingTop() + (height - side) / 2;
        String code = getText() == null ? "" : getText().toString();
        Paint.FontMetrics fm = digitPaint.getFontMetrics();
        for (int i = 0; i < CODE_LENGTH; i++) {
            float left = start + i * (side + gap);
            box.set(left, top, left + side, top + side);
            // The highlighted box is the next one to fill: with two digits typed, box 2 is
            // highlighted, and once all four are filled none is.
            boxPaint.setColor(i == code.length() && isFocused() ? Color.parseColor("#FF6A8E") : Color.parseColor("#CCCCCC"));
            canvas.drawRoundRect(box, 4 * density, 4 * density, boxPaint);
            if (i < code.length()) {
                // drawText's y is the baseline, so subtracting half of ascent plus descent centres
                // the digit vertically in the box.
                canvas.drawText(code.substring(i, i + 1), box.centerX(), box.centerY() - (fm.ascent + fm.descent) / 2, digitPaint);
            }
        }
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Digits are only added or removed at the end.
        if (getText() != null && (selStart != getText().length() || selEnd != getText().length())) {
            // Moving the caret to the end calls onSelectionChanged again, which now sees the end
            // position and does nothing more.
            setSelection(getText().length());
        }
    }
}
