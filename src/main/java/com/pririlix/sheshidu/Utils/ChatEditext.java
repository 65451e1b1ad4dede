package com.pririlix.sheshidu.Utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Message input of the chat screens. Emoticons are inserted as tags like "[微笑]" and shown as
 * images by SpanStringUtils; a pasted text arrives plain, without the spans of its source.
 */
public class ChatEditext extends AppCompatEditText {

    public ChatEditext(Context context) {
        super(context);
    }

    public ChatEditext(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatEditext(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // Paste as plain text, so no foreign styles or images enter the message.
        if (id == android.R.id.paste) {
            id = android.R.id.pasteAsPlainText;
        }
        return super.onTextContextMenuItem(id);
    }
}
