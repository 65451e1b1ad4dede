/*
 * Shows two swipeable pages, the followed list (MyFollowFragment) and fans (FansFragment), with
 * titles "关注" and "粉丝" in a custom TabLayout linked to a ViewPager. The "intents" extra picks
 * which tab is selected once the tabs exist, and that tab's text is set bold. A MyPageTransformer
 * built from the same TabLayout handles page-change effects. The header buttons close the screen
 * or open FriendsActivity.
 */
package com.pririlix.sheshidu.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.tablelayout.MyPageTransformer;
import com.pririlix.sheshidu.Utils.tablelayout.MyViewPagerAdapter;
import com.pririlix.sheshidu.Utils.tablelayout.TabLayout;
import com.pririlix.sheshidu.adapter.TitlePagerAdapter;
import com.pririlix.sheshidu.fragment.FansFragment;
import com.pririlix.sheshidu.fragment.MyFollowFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FollowActivity extends BaseActivity {

    @BindView(R.id.follow_black)
    LinearLayout followBlack;
    @BindView(R.id.follow_friends)
    LinearLayout followFriends;
    @BindView(R.id.follow_viewpager)
    ViewPager followViewpager;
    @BindView(R.id.follow_tablayouts)
    TabLayout followTablayouts;
    private List<Fragment> mFragmentLists;
    private List<String> mPageTitleList;
    /**
     * Must not exceed the size of mStrss (2), since the title loop indexes it directly.
     */
    private static final int TAB_NUM = 2;
    private TitlePagerAdapter titlePagerAdapter;
    /**
     * Title order must match fragment order: index 0 is the follow page, index 1 is fans.
     */
    private List<String> mStrss = Arrays.asList("关注", "粉丝");

    @Override
    protected void initView() {
        // Expected values are "0", which opens on fans, and "1", which opens on follows; any other
        // value keeps the default tab. The extra must be present, because the posted runnable
        // calls equals on it.
        String intents = getIntent().getStringExtra("intents");
        mFragmentLists = new ArrayList<>();
        MyFollowFragment myFollowFragment = new MyFollowFragment();
        mFragmentLists.add(myFollowFragment);

        FansFragment fansFragment = new FansFragment();
        mFragmentLists.add(fansFragment);

        mPageTitleList = new ArrayList<>();

        for (int i = 0; i < TAB_NUM; i++) {
            mPageTitleList.add(mStrss.get(i));
        }
        // With only two pages, a limit of 2 keeps both fragments created while swiping.
        followViewpager.setOffscreenPageLimit(2);
        followViewpager.setAdapter(new MyViewPagerAdapter(getSupportFragmentManager(), mFragmentLists, mPageTitleList));
        followTablayouts.setupWithViewPager(followViewpager);
        // Posting defers the selection until after initView returns, so the tab views built by
        // setupWithViewPager can be found by setScale.
        followTablayouts.post(new Runnable() {
            @Override
            public void run() {
                if (intents.equals("0")) {
                    followTablayouts.getTabAt(1).select();
                    // Each branch bolds the tab it selects.
                    setScale(1, 1.2f);
                }
                if (intents.equals("1")) {
                    followTablayouts.getTabAt(0).select();
                    setScale(0, 1.2f);
                }

            }
        });
        //设置viewpager页面切换效果
        followViewpager.setPageTransformer(false, new MyPageTransformer(followTablayouts));
    }

    //Tab的加粗实现
    private void setScale(int from, float to) {
        // The first child of the TabLayout is taken as the tab strip. from indexes the tab
        // within it, so 0 gives the first tab's view.
        View tabView = ((LinearLayout) followTablayouts.getChildAt(0)).getChildAt(from);
        ((TabLayout.TabView) tabView).getTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void intData() {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_follow;
    }

    /**
     * follow_black closes this screen, while follow_friends opens FriendsActivity on top of it.
     */
    @OnClick({R.id.follow_black, R.id.follow_friends})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.follow_black:
                finish();
                break;
            case R.id.follow_friends:
                skipActivity(FriendsActivity.class);
                break;
        }
    }
}
