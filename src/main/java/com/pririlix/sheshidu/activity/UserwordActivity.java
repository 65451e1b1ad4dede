/*
 * Account screen that shows the phone number from the "userphones" extra and offers two routes:
 * one opens UserFillCodeActivity with that number, the other opens UserSetPasswodActivity. The
 * second route is hidden when the "hasPasswords" extra is "N".
 */
package com.pririlix.sheshidu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririlix.sheshidu.R;

public class UserwordActivity extends BaseActivity {

    @BindView(R.id.base_back)
    FrameLayout baseBack;
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.userword_phone)
    TextView userwordPhone;
    @BindView(R.id.tv_key_userword)
    TextView tvKeyUserword;
    @BindView(R.id.other_userword_btn)
    TextView otherUserwordBtn;

    @Override
    protected void intData() {

    }

    @Override
    protected void initView() {
        baseTitle.setVisibility(View.GONE);
        // The extras are read again on each use rather than kept in a field; when "userphones" is
        // absent the phone view keeps its layout text.
        if (getIntent().getExtras().getString("userphones") != null) {
            userwordPhone.setText(getIntent().getExtras().getString("userphones"));
        }
        if (getIntent().getExtras().getString("hasPasswords") != null) {
            // Only the exact string "N" hides the button; any other value, such as "Y" or "",
            // shows it, and an absent extra leaves the layout's own visibility.
            if (getIntent().getExtras().getString("hasPasswords").equals("N")) {
                otherUserwordBtn.setVisibility(View.GONE);
            } else
                otherUserwordBtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayout() {
        return R.layout.avtivity_userword;
    }

    @OnClick({R.id.base_back, R.id.tv_key_userword, R.id.other_userword_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.tv_key_userword:
                mBundle = new Bundle();
                // The number is passed on under a different key, "userfillphone", in a new mBundle
                // ahead of skipActivity.
                mBundle.putString("userfillphone", getIntent().getExtras().getString("userphones"));
                skipActivity(UserFillCodeActivity.class);
                break;
            case R.id.other_userword_btn:
                skipActivity(UserSetPasswodActivity.class);
                break;
        }
    }
}
