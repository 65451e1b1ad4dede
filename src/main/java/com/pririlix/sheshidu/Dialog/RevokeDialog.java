/*
 * Two-button prompt: revoke_agree runs the subclass's Confirm() and revoke_cancer dismisses, with
 * both clicks routed through one onClick.
 */
package com.pririlix.sheshidu.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.pririlix.sheshidu.R;

/**
 * 提示dialog
 */

public abstract class RevokeDialog extends Dialog implements View.OnClickListener {

    private final Context mContent;

    public RevokeDialog(Context mContent) {
        super(mContent,R.style.basepromptDialog);
        setContentView(R.layout.revoke_dialog);
        this.mContent = mContent;
        initView();
    }

    private void initView() {
        findViewById(R.id.revoke_agree).setOnClickListener(this);
        findViewById(R.id.revoke_cancer).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Confirm() does not dismiss, so after agreeing the dialog stays open unless the subclass
        // closes it; unknown ids are ignored.
        switch (v.getId()){
            case R.id.revoke_agree:
               Confirm();

                break;
            case R.id.revoke_cancer:
                dismiss();
                break;
            default:
                break;
        }
    }

    protected abstract void Confirm();
}
