/*
 * A screen with two password fields and a confirm button, with its title hidden. ButterKnife fills
 * the fields in onCreate and sends clicks from the back button and confirm button to
 * onViewClicked, where back closes the screen.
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
import com.xw.repo.XEditText;

public class ChangePasswordActivity extends BaseActivity {

    @BindView(R.id.base_back)
    FrameLayout baseBack;
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.again_pass)
    XEditText againPass;
    @BindView(R.id.change_pass)
    XEditText changePass;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    @Override
    public int getLayout() {
        return R.layout.activity_changepass;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        // Only the title is hidden; the back button stays visible and keeps working.
        baseTitle.setVisibility(View.GONE);
    }

    @Override
    protected void intData() {

    }

    @OnClick({R.id.base_back, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.tv_confirm:

                break;
        }
    }
}
