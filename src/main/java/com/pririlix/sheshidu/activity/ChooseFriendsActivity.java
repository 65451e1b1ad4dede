/*
 * Shows three fragment pages in a ViewPager linked to a TabLayout, gives the tabs fixed labels and
 * opens on the second page. Whichever tab is then selected gets a larger custom text label.
 * getLayout supplies the screen's layout, initView wires the back button and pages, and intData
 * does nothing.
 */
package com.pririlix.sheshidu.activity;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.adapter.TitlePagerAdapter;
import com.pririlix.sheshidu.fragment.choosefriends.FansFragment;
import com.pririlix.sheshidu.fragment.choosefriends.FollowFragment;
import com.pririlix.sheshidu.fragment.choosefriends.RecentContactFragment;

public class ChooseFriendsActivity extends BaseActivity {

    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.edit_query)
    EditText editQuery;
    @BindView(R.id.iv_clear_search)
    ImageView ivClearSearch;
    @BindView(R.id.tab_layout_news)
    TabLayout tabLayoutNews;
    @BindView(R.id.viewpager_news)
    ViewPager viewpagerNews;
    @BindView(R.id.back)
    ImageView back;
    private TitlePagerAdapter titlePagerAdapter;

    @Override
    public int getLayout() {
        return R.layout.activity_choose_friends;
    }

    @Override
    protected void initView() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Fragments are added in tab order, so index 0 is recent contacts, 1 is follows and 2 is
        // fans.
        titlePagerAdapter = new TitlePagerAdapter(getSupportFragmentManager());
        titlePagerAdapter.addFragment(new RecentContactFragment());
        titlePagerAdapter.addFragment(new FollowFragment());
        titlePagerAdapter.addFragment(new FansFragment());
        viewpagerNews.setAdapter(titlePagerAdapter);
        // Linking creates one tab per adapter page, so tabs 0 to 2 exist only because three
        // fragments were added; the labels are set after this call, once those tabs exist.
        tabLayoutNews.setupWithViewPager(viewpagerNews);
        tabLayoutNews.getTabAt(0).setText("最近联系");
        tabLayoutNews.getTabAt(1).setText("我的关注");
        tabLayoutNews.getTabAt(2).setText("我的粉丝");
        // Selecting tab 1 also moves the linked pager to page 1. The listener is attached only
        // later, so this tab keeps its plain label until another tab is chosen and it is selected
        // again.
        tabLayoutNews.getTabAt(1).select();
        // A limit of 4 is above the 3 pages, so all three fragments stay alive while the user
        // swipes between them.
        viewpagerNews.setOffscreenPageLimit(4);
        tabLayoutNews.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Inflating with a null parent and casting straight to TextView requires that
                // layout's root to be a TextView.
                TextView view = (TextView) LayoutInflater.from(ChooseFriendsActivity.this).inflate(R.layout.tab_item_text, null);
                // The selected tab's label is drawn at 18sp, copying the tab's current text.
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                view.setText(tab.getText());
                tab.setCustomView(view);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Clearing the custom view brings back the tab's default label for the tab that
                // was left.
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, since the views it looks up must already belong to
        // the content view.
        ButterKnife.bind(this);
    }

    @Override
    protected void intData() {

    }
}
