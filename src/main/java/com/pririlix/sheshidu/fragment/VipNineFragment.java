/*
 * Supplies its layout resource to MyFragment and loads no data, since initData is empty.
 */
package com.pririlix.sheshidu.fragment;

import com.pririlix.sheshidu.R;

public class VipNineFragment extends MyFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.vipnine_fragment;
    }

    @Override
    protected void initData() {

    }
}
