/*
 * Lets the user type a nickname. initView sets the title and makes the input consume the Enter
 * key. When the save button is tapped, the typed text goes into the inherited mBundle under
 * "writeNames" before skipActivity is called for PersonalwriteActivity. The views used by these
 * handlers are bound by ButterKnife.bind in onCreate.
 */
package com.pririlix.sheshidu.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririlix.sheshidu.R;

public class WriteNameActivity extends BaseActivity {

    @BindView(R.id.base_back)
    FrameLayout baseBack;
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.write_name)
    EditText writeName;
    @BindView(R.id.writesave_name)
    TextView writesaveName;
    @Override
    public int getLayout() {
        return R.layout.writename_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void intData() {

    }

    @Override
    protected void initView() {
        baseTitle.setText("昵称");
        writeName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // event is null when the action comes from the soft keyboard's action button
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    final String contentStr = writeName.getText().toString().trim();
                    TextUtils.isEmpty(contentStr);
                    // Returning true consumes the Enter key event; other actions return false and
                    // get the editor's default handling.
                    return true;
                }
                return false;
            }
        });
        writesaveName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is taken untrimmed here, unlike on the Enter path, and may be empty.
                String contentStr = writeName.getText().toString();
                // A fresh Bundle replaces any earlier one, so only "writeNames" is in it when
                // skipActivity runs.
                mBundle = new Bundle();
                mBundle.putString("writeNames", contentStr);
                skipActivity(PersonalwriteActivity.class);
            }
        });
    }

}
