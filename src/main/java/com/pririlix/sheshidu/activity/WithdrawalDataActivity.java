/*
 * Activity that only supplies withdrawaldataactivity_layout as its layout and leaves its view and
 * data setup hooks empty.
 */
package com.pririlix.sheshidu.activity;

import com.pririlix.sheshidu.R;

public class WithdrawalDataActivity extends BaseActivity {

    @Override
    public int getLayout() {
        return R.layout.withdrawaldataactivity_layout;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void intData() {
    }
}
