/*
 * Shows two child pages, a PersonalFragment and then an ExclusiveBusinessFragment, in a ViewPager2
 * that is swiped vertically. getLayoutId names the layout to inflate, and initData builds the
 * pages. initData uses myselfViewpager directly, so that view must already be bound when it runs.
 */
package com.pririlix.sheshidu.fragment;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.adapter.MyselfFragAdapter;

import java.util.ArrayList;

public class MyselfFragment extends MyFragment {
    @BindView(R.id.myself_viewpager)
    ViewPager2 myselfViewpager;
    private PersonalFragment personalFragment;
    private ExclusiveBusinessFragment exclusiveBusinessFragment;
    private ArrayList<Fragment> fragments;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_myself;
    }


    @Override
    protected void initData() {
        personalFragment = new PersonalFragment();
        exclusiveBusinessFragment = new ExclusiveBusinessFragment();
        fragments = new ArrayList<>();
        // The order of the list is the page order: index 0, the personal page, is shown first.
        fragments.add(personalFragment);
        fragments.add(exclusiveBusinessFragment);
        myselfViewpager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        MyselfFragAdapter adapter = new MyselfFragAdapter(getActivity(), fragments);
        myselfViewpager.setAdapter(adapter);

    }

}
