package com.pririlix.sheshidu.Utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Input whose cursor always stays after the last character: a tap anywhere in the text moves it to
 * the end, so the text is edited from its end only (phone numbers, amounts).
 */
public class LastInputEditText extends AppCompatEditText {

    public LastInputEditText(Context context) {
        super(context);
    }

    public LastInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LastInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // getText() is still null while the super constructor runs.
        if (getText() == null) {
            return;
        }
        int end = getText().length();
        if (selStart != end || selEnd != end) {
            setSelection(end);
        }
    }
}
