/*
 * Two-button confirmation dialog. The cancel button only closes it. The agree button calls the
 * abstract Confirm and leaves the dialog open, so a subclass that wants it closed must call
 * dismiss inside Confirm.
 */
package com.pririlix.sheshidu.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pririlix.sheshidu.R;

public abstract class ModifyGameDialog extends Dialog implements View.OnClickListener {
    private final Context mContent; //上下文
    private TextView viewById;

    public ModifyGameDialog(Context context) {
        super(context, R.style.basepromptDialog);
        setContentView(R.layout.modifygame_dialog);
        this.mContent = context;
        initView();

    }
    private void initView() {
        findViewById(R.id.modifygame_cancer).setOnClickListener(this);
        findViewById(R.id.modifygame_agree).setOnClickListener(this);

        viewById = (TextView) findViewById(R.id.modifygame_cancer);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.modifygame_cancer:
                dismiss();
                break;
            case R.id.modifygame_agree:
                // No dismiss follows here, unlike the cancel branch.
                Confirm();
                break;
        }
    }
    public abstract void Confirm();
}
