package com.pririlix.sheshidu.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.pririlix.sheshidu.R;

/**
 * Two-button prompt: the caller sets title, himt (the message), cancel and delete (the confirm
 * button) and implements Cancel() and Confirm(). The second constructor argument is the message.
 */
public abstract class BasePromptDialog extends Dialog implements View.OnClickListener {

    public TextView title;
    public TextView himt;
    public TextView cancel;
    public TextView delete;

    public BasePromptDialog(Activity context, String message) {
        super(context, R.style.basepromptDialog);
        setContentView(R.layout.basepromptdialog);
        title = findViewById(R.id.baseprompt_title);
        himt = findViewById(R.id.baseprompt_himt);
        cancel = findViewById(R.id.baseprompt_cancel);
        delete = findViewById(R.id.baseprompt_delete);
        himt.setText(message);
        cancel.setOnClickListener(this);
        delete.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.baseprompt_cancel) {
            Cancel();
        } else if (v.getId() == R.id.baseprompt_delete) {
            Confirm();
        }
    }

    public abstract void Cancel();

    public abstract void Confirm();
}
