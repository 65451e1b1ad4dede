/*
 * Supplies only the vipsix_fragment layout to MyFragment; initData is empty, so this fragment
 * loads no data.
 */
package com.pririlix.sheshidu.fragment;

import com.pririlix.sheshidu.R;

/**
 * 气泡装扮中的会员六
 */
public class VipSixFragment extends MyFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.vipsix_fragment;
    }

    @Override
    protected void initData() {

    }
}
