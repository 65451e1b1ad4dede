/*
 * Shows the fragment_newmyper layout; initData is empty, so no data is loaded.
 */
package com.pririlix.sheshidu.fragment.news;

import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.fragment.MyFragment;

/**
 * 我的
 */
public class NewPersonFragment extends MyFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_newmyper;
    }

    @Override
    protected void initData() {
    }


}
