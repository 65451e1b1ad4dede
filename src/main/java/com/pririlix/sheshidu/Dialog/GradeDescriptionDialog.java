/*
 * Modal dialog in the shared prompt style that shows a fixed text on how growth points raise the
 * member level; its one button, gradedescription_know, only dismisses it, and nothing is reported
 * back to the caller.
 */
package com.pririlix.sheshidu.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.pririlix.sheshidu.R;

/**
 * "等级说明" of MemberGrowthActivity: how growth points raise the member level; one button closes it.
 */
public class GradeDescriptionDialog extends Dialog {

    public GradeDescriptionDialog(Activity context) {
        super(context, R.style.basepromptDialog);
        setContentView(R.layout.gradedescriptiondialog);
        ((TextView) findViewById(R.id.gradedescription_text)).setText("成长值决定会员等级：每日签到、发布动态、完成悬赏任务和消费都可以获得成长值，成长值累计达到对应等级的门槛后自动升级，等级越高可享受的会员权益越多。");
        findViewById(R.id.gradedescription_know).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
