/*
 * Wires a clear button to an EditText: the button's visibility follows whether the text is empty,
 * and clicking it empties the text. Each call adds another watcher, so calling it twice on one
 * field stacks them.
 */
package com.pririlix.sheshidu.Utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

public class EditTextUtils {

    /**
     * 输入框有内容时显示清除按钮，点按钮清空输入框。
     */
    public static void clearButtonListener(final EditText editText, final View clearView) {
        // The watcher reacts only to later changes, so the starting state is set here.
        clearView.setVisibility(editText.getText().length() > 0 ? View.VISIBLE : View.GONE);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                clearView.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        clearView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptying the text fires afterTextChanged, which hides the button again.
                editText.setText("");
            }
        });
    }
}
