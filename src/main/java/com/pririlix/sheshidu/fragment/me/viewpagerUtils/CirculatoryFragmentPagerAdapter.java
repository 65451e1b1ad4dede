package com.pririlix.sheshidu.fragment.me.viewpagerUtils;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Fragment pager base of CirculatoryViewPager: subclasses give the pages (getItem/getCount).
 */
public abstract class CirculatoryFragmentPagerAdapter extends FragmentPagerAdapter {

    public CirculatoryFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }
}
