/*
 * Fragment for the seventh VIP tier. It supplies only the vipseven_fragment layout, and its
 * initData loads nothing.
 */
package com.pririlix.sheshidu.fragment;

import com.pririlix.sheshidu.R;

/**
 * 气泡装扮中的会员七
 */
public class VipSevenFragment extends MyFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.vipseven_fragment;
    }

    @Override
    protected void initData() {

    }
}
