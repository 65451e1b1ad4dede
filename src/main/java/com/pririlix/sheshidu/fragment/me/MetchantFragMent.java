/*
 * Returns the fragment_mymerchant layout as its layout id and does no data setup, since initData
 * is empty.
 */
package com.pririlix.sheshidu.fragment.me;

import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.fragment.MyFragment;

public class MetchantFragMent extends MyFragment {



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mymerchant;
    }

    @Override
    protected void initData() {
    }

}
