/*
 * Shows the about screen: it sets the title and routes taps on its rows by view id. Back finishes
 * the activity, and the three agreement rows open AgreementActivity, PrivacyActivity or
 * ManagementStandardActivity through skipActivity.
 */
package com.pririlix.sheshidu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririlix.sheshidu.R;

/**
 * 关于摄氏度
 */
public class AboutSheShiDuActivity extends BaseActivity {
    @BindView(R.id.base_title)
    TextView baseTitle;


    @Override
    public int getLayout() {
        return R.layout.activity_aboutsheshidu;
    }

    @Override
    protected void initView() {
        baseTitle.setText("关于摄氏度");
    }

    @Override
    protected void intData() {

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind runs only after super.onCreate returns, so baseTitle is set from this
        // line on.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.base_back, R.id.sheshidu_official, R.id.user_agreement,R.id.privacy_agreement, R.id.code_of_conduct})
    public void onViewClicked(View view) {
        // Each listed id reaches here through the click listeners attached in
        // AboutSheShiDuActivity_ViewBinding.
        switch (view.getId()) {

            case R.id.base_back:
                finish();
                break;
            case R.id.sheshidu_official:
                break;
            case R.id.user_agreement:
                skipActivity(AgreementActivity.class);
                break;
            case R.id.privacy_agreement:
                skipActivity(PrivacyActivity.class);
                break;
            case R.id.code_of_conduct:
                skipActivity(ManagementStandardActivity.class);
                break;
        }
    }
}
