/*
 * Hosts a CirculatoryViewPager, bound through the generated view-binding class, that pages over
 * four child fragments alternating user and merchant pages. initData builds the adapter on the
 * child fragment manager first, then initDatas fills the list and attaches that adapter, so the
 * adapter must exist before initDatas runs. The page-change listener only logs the selected index.
 */
package com.pririlix.sheshidu.fragment.me;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.fragment.MyFragment;
import com.pririlix.sheshidu.fragment.me.viewpagerUtils.CirculatoryFragmentPagerAdapter;
import com.pririlix.sheshidu.fragment.me.viewpagerUtils.CirculatoryViewPager;

import java.util.ArrayList;

/*
 * 切换使用用户信息和商家一件的Fragment
 * */


public class UsersAndMerchantsFrageMent extends MyFragment {

    @BindView(R.id.viewpager)
    CirculatoryViewPager mViewPager;

    private ArrayList<Fragment> mFragments;
    private FragmentAdapter mAdapter;



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_userandmerchant;
    }

    @Override
    protected void initData() {
        // Created before initDatas because initDatas hands mAdapter to the pager; with the order
        // reversed the pager would be given null.
        mAdapter = new FragmentAdapter(getChildFragmentManager());
        initDatas();
        mViewPager.setDirection(0);
        mViewPager.addOnPageChangeListener(new CirculatoryViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                Log.e("scrollowsss1",""+i);
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        mViewPager.setScrollow(true);
    }

    private void initDatas() {
        // Four entries, user and merchant twice each in alternation; getCount reports this list's
        // size, so the pager has four pages.
        mFragments = new ArrayList<>();
        mFragments.add(new UserFragMent());
        mFragments.add(new MetchantFragMent());
        mFragments.add(new UserFragMent());
        mFragments.add(new MetchantFragMent());
        mViewPager.setAdapter(mAdapter);
    }


    /**
     * Reads directly from mFragments, so the list must be filled before the pager asks for items
     * or a count.
     */
    class FragmentAdapter extends CirculatoryFragmentPagerAdapter {

        public FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            // Returns the instance stored at index i rather than creating a new fragment on each
            // call.
            return mFragments.get(i);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

    }

}
