/*
 * Serves a list of tab fragments made in advance to a ViewPager. The position is used directly as
 * the list index, so tab order is list order. The list is held by reference, and getCount follows
 * its current size.
 */
package com.pririlix.sheshidu.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pager over a fixed list of tab fragments (orders, missions, rewards, comments...).
 */
public class MyFragmentPagerAdapter extends FragmentPagerAdapter {

    private final ArrayList<Fragment> fragments;

    public MyFragmentPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // The position must be within the list; the pager asks only for positions below getCount.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
