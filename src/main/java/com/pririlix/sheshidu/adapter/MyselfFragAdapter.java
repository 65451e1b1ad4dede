/*
 * Feeds a ViewPager2 from a list of fragments made in advance. createFragment returns the instance
 * already at that index instead of building a new one, and the item count follows the list's
 * current size, with the list held by reference.
 */
package com.pririlix.sheshidu.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

/**
 * ViewPager2 adapter over the tab fragments of MyselfFragment.
 */
public class MyselfFragAdapter extends FragmentStateAdapter {

    private final ArrayList<Fragment> fragments;

    public MyselfFragAdapter(@NonNull FragmentActivity fragmentActivity, ArrayList<Fragment> fragments) {
        super(fragmentActivity);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
