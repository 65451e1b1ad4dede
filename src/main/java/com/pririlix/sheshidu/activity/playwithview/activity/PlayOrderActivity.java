/*
 * Builds the user's play-with order screen. initView sets the title and back button, creates four
 * tab fragments in a fixed order and hands them to a ViewPager through MyFragmentPagerAdapter. It
 * then binds the TabLayout to that pager and names each tab from TITLES.
 */
package com.pririlix.sheshidu.activity.playwithview.activity;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.activity.BaseActivity;
import com.pririlix.sheshidu.activity.playwithview.fragment.MyPlayOrderAllfragment;
import com.pririlix.sheshidu.activity.playwithview.fragment.MyPlayOrderCompletedfragment;
import com.pririlix.sheshidu.activity.playwithview.fragment.MyPlayOrderFinshfragment;
import com.pririlix.sheshidu.activity.playwithview.fragment.MyPlayOrderPendingfragment;
import com.pririlix.sheshidu.adapter.MyFragmentPagerAdapter;

import java.util.ArrayList;

/**
 * 陪玩订单 (the user's side, from the "my" page): tabs over the user's play-with orders by status,
 * as MyOrderActivity does for group-bureau orders. Status -1 all, 0 in progress, 1 completed,
 * 2 ended; each tab fragment loads its own pages.
 */
public class PlayOrderActivity extends BaseActivity {

    /**
     * Each index matches the fragment added at the same position in initView; reordering one
     * without the other mislabels the tabs.
     */
    private static final String[] TITLES = {"全部", "进行中", "已完成", "已结束"};

    @Override
    public int getLayout() {
        return R.layout.activity_play_order;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.base_title)).setText("陪玩订单");
        findViewById(R.id.base_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ArrayList<Fragment> fraglist = new ArrayList<>();
        fraglist.add(new MyPlayOrderAllfragment());
        fraglist.add(new MyPlayOrderPendingfragment());
        fraglist.add(new MyPlayOrderCompletedfragment());
        fraglist.add(new MyPlayOrderFinshfragment());
        ViewPager viewPager = findViewById(R.id.playorder_viewpager);
        TabLayout tabLayout = findViewById(R.id.playorder_tab);
        // A limit equal to the page count keeps all four pages attached, so switching tabs does
        // not destroy and recreate a tab's view.
        viewPager.setOffscreenPageLimit(fraglist.size());
        viewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fraglist));
        tabLayout.setupWithViewPager(viewPager);
        // The texts are set after setupWithViewPager because that call rebuilds the tabs from the
        // adapter and would replace earlier texts. getTabAt returns null past the tab count, so
        // TITLES must not be longer than the fragment list.
        for (int i = 0; i < TITLES.length; i++) {
            tabLayout.getTabAt(i).setText(TITLES[i]);
        }
    }

    @Override
    protected void intData() {

    }
}
