/*
 * Displays a caller-supplied message in a simple dialog that closes when its single confirm button
 * is tapped.
 */
package com.pririlix.sheshidu.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.pririlix.sheshidu.R;

public class TipsDialog extends Dialog implements View.OnClickListener {
    private final Activity mContent;
    private final String mtitle;
    private TextView tipsdialog_text;


    public TipsDialog(Activity context, String title){
        super(context, R.style.basepromptDialog);
        setContentView(R.layout.tipsdialog_layout);
        mContent = context;
        mtitle = title;
        initView();
    }

    private void initView() {
        tipsdialog_text = findViewById(R.id.tipsdialog_text);
        // The title is set once at construction; changing the message later requires a new dialog.
        tipsdialog_text.setText(mtitle);

        findViewById(R.id.tipsdialog_agree).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the confirm button is registered, so this check is the sole dismiss path besides
        // the system's own cancel handling.
        if (id == R.id.tipsdialog_agree) {
            dismiss();
        }

    }

}
