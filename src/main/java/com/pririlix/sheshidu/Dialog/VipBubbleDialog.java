/*
 * Shows a bubble dialog with a caller-supplied name and image resource. The cancel image dismisses
 * it, while the open-VIP text hands control to the subclass through DialogOpenvip. All views are
 * bound and wired in the constructor, so the dialog is usable as soon as it is built.
 */
package com.pririlix.sheshidu.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pririlix.sheshidu.R;

public abstract class VipBubbleDialog extends Dialog implements View.OnClickListener {
    private final Context mContent;
    private TextView vipdialog_name;
    private ImageView vipdialog_imag;
    private TextView vipdialog_openvip;
    private ImageView vipdialog_cancer;
    private int vipdBubble_imag;
    private String vipBubble_name;

    public VipBubbleDialog(Context context, String vipBubble_name, int vipdBubble_imag) {
        super(context, R.style.basepromptDialog);
        setContentView(R.layout.vipbubble_dialog);
        mContent = context;
        this.vipBubble_name = vipBubble_name;
        this.vipdBubble_imag = vipdBubble_imag;

        vipdialog_name = findViewById(R.id.vipdialog_name);
        vipdialog_imag = findViewById(R.id.vipdialog_imag);
        vipdialog_openvip = findViewById(R.id.vipdialog_openvip);
        vipdialog_cancer = findViewById(R.id.vipdialog_cancer);

        vipdialog_name.setText(vipBubble_name);
        // vipdBubble_imag must be a drawable resource id, since it goes straight to
        // setImageResource.
        vipdialog_imag.setImageResource(vipdBubble_imag);

        vipdialog_cancer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        vipdialog_openvip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This path does not dismiss the dialog; closing it here is left to the subclass's
                // DialogOpenvip.
                DialogOpenvip();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
        }

    }


    public abstract void DialogOpenvip();
}
