/*
 * Explanation dialog whose only behavior is closing: the constructor loads the sign-in explanation
 * layout and makes its close image dismiss the dialog.
 */
package com.pririlix.sheshidu.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.pririlix.sheshidu.R;

/**
 * 提示dialog
 */

public abstract class SignInExplainDialog extends Dialog {

    private final Context mContent;
    private final ImageView signin_explain_cancer;

    public SignInExplainDialog(Context mContent) {
        super(mContent,R.style.basepromptDialog);
        setContentView(R.layout.sign_dialog_explainlayout);
        this.mContent = mContent;
        // Must follow setContentView: before it, findViewById returns null and setting the
        // listener would throw.
        signin_explain_cancer = findViewById(R.id.signin_explain_cancer);
        signin_explain_cancer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SignInExplainDialog.this.dismiss();
            }
        });
    }


}
