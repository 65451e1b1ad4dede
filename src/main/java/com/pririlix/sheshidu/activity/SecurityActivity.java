/*
 * Shows the stored phone under a 安全管理 title and routes four views to one click listener. By the
 * clicked view's id, that listener either finishes the page or opens one of three screens.
 */
package com.pririlix.sheshidu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.ComUtils;
import com.pririlix.sheshidu.Utils.SpUtils;

/**
 * 安全管理 (from Setactivity, and back here after a password change): entries to change the phone
 * (ChangeMobileActivity), change the password (UserwordActivity, given the phone as "userphones")
 * and delete the account (NewOffUserActivity).
 */
public class SecurityActivity extends BaseActivity {

    @Override
    public int getLayout() {
        return R.layout.activity_security;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.base_title)).setText("安全管理");
        // Read once here, and the listener keeps this value, so a phone changed later is not seen
        // until initView runs again.
        final String phone = SpUtils.getString(this, "userphone");
        ((TextView) findViewById(R.id.security_phone_tv)).setText(phone == null || phone.isEmpty() ? "" : ComUtils.getPhonenum(phone));
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.base_back) {
                    finish();
                } else if (id == R.id.security_phone) {
                    skipActivity(ChangeMobileActivity.class);
                } else if (id == R.id.security_pwd) {
                    // mBundle is replaced just before the skipActivity call on this branch; the
                    // other branches leave it as it is.
                    mBundle = new Bundle();
                    mBundle.putString("userphones", phone);
                    skipActivity(UserwordActivity.class);
                } else if (id == R.id.security_logout) {
                    skipActivity(NewOffUserActivity.class);
                }
            }
        };
        // Every id in this array must exist in the layout, since a missing view makes findViewById
        // return null and setOnClickListener throw.
        for (int id : new int[]{R.id.base_back, R.id.security_phone, R.id.security_pwd, R.id.security_logout}) {
            findViewById(id).setOnClickListener(listener);
        }
    }

    @Override
    protected void intData() {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see the newest intent; this method itself re-reads
        // no extras and rebuilds no views.
        setIntent(intent);
    }
}
