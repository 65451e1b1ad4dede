/*
 * Dialog with a single text view that closes the dialog when tapped; it uses the dialog style
 * rather than basepromptDialog.
 */
package com.pririlix.sheshidu.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pririlix.sheshidu.R;

public class PlayingFun extends Dialog implements View.OnClickListener{
    private final Context mContent; //上下文


    public PlayingFun(Context context) {
        super(context, R.style.dialog);
        setContentView(R.layout.playingfundialog);
        this.mContent = context;
        initView();
    }
    private void initView() {
        findViewById(R.id.playfun_dialog_text).setOnClickListener(this);
        TextView textview = (TextView) findViewById(R.id.playfun_dialog_text);
    }
    @Override
    public void onClick(View v) {
        // Only the text view is registered with this listener, so the switch has one case.
        switch (v.getId()){
            case R.id.playfun_dialog_text:
                dismiss();
                break;
        }
    }

}
