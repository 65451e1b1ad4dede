/*
 * Pages a fixed list of fragments and serves each page's title from a parallel list at the same
 * index.
 */
package com.pririlix.sheshidu.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pager of the bubble/nickname dress-up tabs; the titles feed the TabLayout bound to it.
 */
public class BubbleTitlePageAdapter extends FragmentPagerAdapter {

    private final ArrayList<Fragment> fragments;
    private final ArrayList<String> titles;

    /**
     * titles must have at least as many entries as fragments. getCount follows fragments while
     * getPageTitle indexes titles by the same position, so a shorter list throws
     * IndexOutOfBoundsException.
     */
    public BubbleTitlePageAdapter(FragmentManager fm, ArrayList<Fragment> fragments, ArrayList<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
