/*
 * Supplies the playwithgod_fragment layout id to its MyFragments base, and initData only tags the
 * given view with the boxed Integer 0.
 */
package com.pririlix.sheshidu.fragment;

import android.view.View;

import com.pririlix.sheshidu.R;

public class PlayWithGodFragment extends MyFragments {

    @Override
    protected int getLayoutId() {
        return R.layout.playwithgod_fragment;
    }

    @Override
    protected void initData(View view) {
        view.setTag(0);
    }
}
