package com.pririlix.sheshidu.Dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pririlix.sheshidu.R;

/**
 * Account-deletion warning (CancellationActivity, NewOffUserActivity): the wallet still holds a
 * balance, which goes to the platform after deletion. Like OffUserDialog, the callers implement
 * Cancel() and Confirm() and dismiss it themselves.
 */
public abstract class CancellDialog extends android.app.Dialog implements View.OnClickListener {

    public CancellDialog(Context context) {
        super(context, R.style.basepromptDialog);
        setContentView(R.layout.cancelldialog);
        ((TextView) findViewById(R.id.cancelldialog_text)).setText("您的钱包内仍有未提现或未使用的余额，注销后余额将归平台所有，确定继续注销吗？");
        findViewById(R.id.cancelldialog_cancel).setOnClickListener(this);
        findViewById(R.id.cancelldialog_sure).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cancelldialog_cancel) {
            Cancel();
        } else if (v.getId() == R.id.cancelldialog_sure) {
            Confirm();
        }
    }

    public abstract void Cancel();

    public abstract void Confirm();
}
