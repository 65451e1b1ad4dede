/*
 * A fragment that only supplies its layout and tags its root view 1 during setup.
 */
package com.pririlix.sheshidu.fragment;

import android.view.View;

import com.pririlix.sheshidu.R;

public class PlayWithBoss extends MyFragments {

    @Override
    protected void initData(View view) {
        view.setTag(1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.playwithboss_fragment;
    }
}
