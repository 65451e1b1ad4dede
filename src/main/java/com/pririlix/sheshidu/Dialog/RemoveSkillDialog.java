/*
 * Two-button prompt whose subclass supplies Confirm(); the constructor loads the layout and routes
 * clicks on both buttons to onClick.
 */
package com.pririlix.sheshidu.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pririlix.sheshidu.R;

/**
 * 提示dialog
 */

public abstract  class RemoveSkillDialog extends Dialog implements View.OnClickListener {

    private final Context mContent;
    private TextView viewById;

    public RemoveSkillDialog(Context mContent) {
        super(mContent,R.style.basepromptDialog);
        setContentView(R.layout.removeskill_dialog);
        this.mContent = mContent;
        initView();
    }

    private void initView() {
        findViewById(R.id.removeskill_cancer).setOnClickListener(this);
        findViewById(R.id.removeskill_agree).setOnClickListener(this);
        // Holds the same removeskill_cancer view that was just given a listener; nothing else in
        // this class reads it.
        viewById = (TextView) findViewById(R.id.removeskill_cancer);
    }

    @Override
    public void onClick(View v) {
        // The removeskill_agree button only dismisses, while removeskill_cancer calls Confirm()
        // and leaves dismissing to the subclass; other ids are ignored.
        switch (v.getId()){
            case R.id.removeskill_agree:
                dismiss();
                break;
            case R.id.removeskill_cancer:
                Confirm();
                break;
            default:
                break;
        }
    }

    public abstract void Confirm();
}
