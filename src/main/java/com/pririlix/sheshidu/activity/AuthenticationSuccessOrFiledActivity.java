/*
 * Shows the identity check result. Only the exact string "0" counts as success; any other value,
 * including a missing extra, is shown as a failure. The main button either reopens
 * IdentityMessageActivity for a new attempt, passing the earlier name and id number under the keys
 * "SoFusername" and "SoFusericode", or closes IdentityTypeActivity on success. Every exit,
 * including the title-bar back, also closes IdentityMessageActivity through MyApp before
 * finishing.
 */
package com.pririlix.sheshidu.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.api.MyApp;

/**
 * 实名认证结果 (from IdentityMessageActivity): successType "0" passed, "1" failed. A pass closes the
 * identity flow; a failure offers a new attempt prefilled with "username" and "usericode".
 */
public class AuthenticationSuccessOrFiledActivity extends BaseActivity {

    private String successType;

    @Override
    public int getLayout() {
        return R.layout.activity_authentication_result;
    }

    @Override
    protected void initView() {
        successType = getIntent().getStringExtra("successType");
        // The constant is compared first, so a missing extra simply counts as failure.
        boolean success = "0".equals(successType);
        ((TextView) findViewById(R.id.base_title)).setText("身份认证");
        ((ImageView) findViewById(R.id.img_sucess_filed)).setImageResource(success ? R.mipmap.authenticatio_true : R.mipmap.authenticatio_false);
        ((TextView) findViewById(R.id.tv_message)).setText(success ? "认证成功" : "认证失败");
        ((TextView) findViewById(R.id.tv_content)).setText(success ? "你已完成实名认证" : "请核对姓名和身份证号后重新认证");
        TextView tvBack = findViewById(R.id.tv_back);
        tvBack.setText(success ? "完成" : "重新认证");
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // successType is read from the field set in initView, so the button follows the
                // same outcome the screen shows.
                if (!"0".equals(successType)) {
                    Intent intent = new Intent(AuthenticationSuccessOrFiledActivity.this, IdentityMessageActivity.class);
                    intent.putExtra("SoFusername", getIntent().getStringExtra("username"));
                    intent.putExtra("SoFusericode", getIntent().getStringExtra("usericode"));
                    startActivity(intent);
                } else {
                    MyApp.destoryActivityesrz("IdentityTypeActivity");
                }
                // This runs on both branches: on a retry, the old form is closed so only the newly
                // started one remains.
                MyApp.destoryActivityesrz("IdentityMessageActivity");
                finish();
            }
        });
        findViewById(R.id.base_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back closes only the identity form, not IdentityTypeActivity, unlike the success
                // button.
                MyApp.destoryActivityesrz("IdentityMessageActivity");
                finish();
            }
        });
    }

    @Override
    protected void intData() {

    }
}
