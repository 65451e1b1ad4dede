/*
 * Edit field that recolours @-mentions after every change and turns one backspace at the end of a
 * mention into deleting the whole mention. Both calls go to the shared RichParserManager, so only
 * parsers registered there are coloured or deleted as units. Backspace arrives by two routes:
 * hardware keys through onKeyDown, and soft keyboards through the wrapped InputConnection, as a
 * DEL key event or as deleteSurroundingText(1, 0). Each route tries deleteRichItem first and falls
 * back to normal deletion.
 */
package com.pririlix.sheshidu.Utils.aiteView;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Input that shows the rich items of RichParserManager (@-mentions) in their colour and deletes a
 * mention as a whole: a backspace right after "@name " removes all of it.
 */
public class RichEdittext extends AppCompatEditText {

    public RichEdittext(Context context) {
        this(context, null);
    }

    public RichEdittext(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public RichEdittext(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This runs after every edit, including the deletion made by deleteRichItem, so
                // the colour spans are rebuilt over the whole text each time.
                RichParserManager.getManager().colorRichItems(s);
            }
        });
    }

    /** Deletes the mention ending at the cursor; false when there is none. */
    private boolean deleteRichItem() {
        Editable text = getText();
        int cursor = getSelectionStart();
        // Only a collapsed cursor past position 0 qualifies; with a selection, the normal
        // backspace deletes the selection instead.
        if (text == null || cursor != getSelectionEnd() || cursor <= 0) {
            return false;
        }
        // Example: in "hi @Tom " with the cursor at 8, the mention spans 3 to 8, so delete(3, 8)
        // removes it. Without the trailing space nothing matches, and one character is deleted as
        // usual.
        int start = RichParserManager.getManager().itemStartEndingAt(text, cursor);
        if (start < 0) {
            return false;
        }
        text.delete(start, cursor);
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL && deleteRichItem()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection target = super.onCreateInputConnection(outAttrs);
        if (target == null) {
            return null;
        }
        return new InputConnectionWrapper(target, true) {
            @Override
            public boolean sendKeyEvent(KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL && deleteRichItem()) {
                    return true;
                }
                return super.sendKeyEvent(event);
            }

            @Override
            public boolean deleteSurroundingText(int beforeLength, int afterLength) {
                // Only a one-character backward delete counts as backspace; longer or forward
                // deletions pass through unchanged.
                if (beforeLength == 1 && afterLength == 0 && deleteRichItem()) {
                    return true;
                }
                return super.deleteSurroundingText(beforeLength, afterLength);
            }
        };
    }
}
