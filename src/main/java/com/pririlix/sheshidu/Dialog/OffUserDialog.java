/*
 * Two-button dialog whose buttons map crosswise onto its abstract callbacks. The view with id
 * cancell_agree calls Cancel and then closes the dialog. The view with id cancell_cancer calls
 * Confirm and leaves the dialog open for the subclass to close.
 */
package com.pririlix.sheshidu.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pririlix.sheshidu.R;

public abstract class OffUserDialog extends Dialog implements View.OnClickListener {
    private final Context mContent; //上下文
    private TextView cancell_cancer;

    public OffUserDialog(Context context) {
        super(context, R.style.basepromptDialog);
        setContentView(R.layout.offcancerdialog);
        this.mContent = context;
        initView();
    }
    private void initView() {
        findViewById(R.id.cancell_cancer).setOnClickListener(this);
        findViewById(R.id.cancell_agree).setOnClickListener(this);
        cancell_cancer = (TextView) findViewById(R.id.cancell_cancer);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancell_agree:
                Cancel();
                // Cancel runs before dismiss, so it still sees the dialog showing.
                dismiss();
                break;

            case R.id.cancell_cancer:
                Confirm();
                break;
        }
    }

    public abstract void Cancel();

    public abstract void Confirm();

}
