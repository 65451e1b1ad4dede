/*
 * Shows the vipeight_fragment layout. initData does nothing, so no data is loaded.
 */
package com.pririlix.sheshidu.fragment;

import com.pririlix.sheshidu.R;

public class VipEightFragment extends MyFragment {


    @Override
    protected int getLayoutId() {
        return R.layout.vipeight_fragment;
    }

    @Override
    protected void initData() {

    }

}
