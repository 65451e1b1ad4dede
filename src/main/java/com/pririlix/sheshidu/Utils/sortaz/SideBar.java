/*
 * Draws the 27 index labels in equal slices of its height and turns touches into letter choices.
 * dispatchTouchEvent maps the finger's y to a slice, and each time that slice changes to a valid
 * one it stores it in choose, tells the listener, shows the letter in the optional TextView and
 * redraws. onDraw highlights the chosen slice. Lifting or cancelling clears the choice and hides
 * the TextView.
 */
package com.pririlix.sheshidu.Utils.sortaz;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Letter index at the side of the friend list: A to Z and "#". Touching or sliding over it reports
 * the letter under the finger, and shows that letter in the given TextView until the finger lifts.
 */
public class SideBar extends View {

    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
            "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    /**
     * Centre-aligned, so each label is drawn around the x it is given, the view's horizontal
     * middle.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Index into LETTERS of the letter under the finger, or -1 when none is held.
     */
    private int choose = -1;
    private TextView textDialog;
    private OnTouchingLetterChangedListener listener;

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
        // 11 sp in px, so the labels follow the user's font scale.
        paint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setTextView(TextView textDialog) {
        this.textDialog = textDialog;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Asks for 24 dp of width and 16 dp per letter of height (27 letters, 432 dp), within what
        // the parent allows.
        setMeasuredDimension(resolveSize((int) (24 * density), widthMeasureSpec),
                resolveSize((int) (16 * density * LETTERS.length), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Splits the height inside the padding into one slice per letter; at 540 px with no
        // padding each slice is 20 px.
        float cell = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) LETTERS.length;
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#FF6A8E") : Color.parseColor("#666666"));
            paint.setFakeBoldText(i == choose);
            // Subtracting half of ascent plus descent from the slice's centre puts the middle of
            // the glyphs on that centre.
            float y = getPaddingTop() + cell * i + cell / 2 - (fm.ascent + fm.descent) / 2;
            canvas.drawText(LETTERS[i], getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Same slice height as onDraw, so a touch maps to the label drawn there; with 20 px
        // slices, y 65 gives index 3, "D".
        float cell = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) LETTERS.length;
        // A view of zero height yields -1, which matches no letter.
        int index = cell <= 0 ? -1 : (int) ((event.getY() - getPaddingTop()) / cell);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                if (textDialog != null) {
                    textDialog.setVisibility(View.INVISIBLE);
                }
                invalidate();
                break;
            default:
                // Reports a letter only when the finger enters a new valid slice, so sliding
                // within one slice calls the listener once; positions past the last letter are
                // ignored and the previous choice stays.
                if (index != choose && index >= 0 && index < LETTERS.length) {
                    choose = index;
                    if (listener != null) {
                        listener.onTouchingLetterChanged(LETTERS[index]);
                    }
                    if (textDialog != null) {
                        textDialog.setText(LETTERS[index]);
                        textDialog.setVisibility(View.VISIBLE);
                    }
                    invalidate();
                }
                break;
        }
        // Consumes every event, so the bar keeps receiving the whole gesture after ACTION_DOWN.
        return true;
    }
}
