/*
 * Dialog with merchant and personal certification entries, both looked up and wired once in the
 * constructor. Tapping either one only shows a short toast with that entry's label and leaves the
 * dialog open.
 */
package com.pririlix.sheshidu.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.ToastUtil;

public class PersonAuthenticationDialog extends Dialog {
    private final Context mContent;//上下文
    /**
     * Both views are final because they are assigned exactly once, in the constructor.
     */
    private final TextView merchant_authentication,personal_certification;

    public PersonAuthenticationDialog(Context context) {
        super(context, R.style.basepromptDialog);
        setContentView(R.layout.authentication_dialog);
        this.mContent = context;
        merchant_authentication = (TextView) findViewById(R.id.merchant_authentication);
        personal_certification = (TextView) findViewById(R.id.Personal_certification);
        merchant_authentication.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showShort(mContent,"商家认证");
            }
        });
        personal_certification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showShort(mContent,"个人认证");
            }
        });
    }
}
