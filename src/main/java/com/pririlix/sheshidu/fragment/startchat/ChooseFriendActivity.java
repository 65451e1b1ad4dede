/*
 * Shows a screen with a back button, a search bar and two pages, FollowsFragment and
 * FanssFragment, switched by tabs tied to a ViewPager and titled "My follows" and "My fans".
 * onCreate binds the annotated views with ButterKnife. initView makes the back button call finish,
 * fills the pager and enlarges the title of whichever tab becomes selected. The search views are
 * bound but not used here.
 */
package com.pririlix.sheshidu.fragment.startchat;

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
import com.pririlix.sheshidu.activity.BaseActivity;
import com.pririlix.sheshidu.adapter.TitlePagerAdapter;

public class ChooseFriendActivity extends BaseActivity {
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);


    }

    @Override
    protected void initView() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The adapter's page order fixes the tab order, with index 0 for FollowsFragment and index
        // 1 for FanssFragment; the getTabAt calls below depend on these two pages existing.
        titlePagerAdapter = new TitlePagerAdapter(getSupportFragmentManager());
        titlePagerAdapter.addFragment(new FollowsFragment());
        titlePagerAdapter.addFragment(new FanssFragment());
        viewpagerNews.setAdapter(titlePagerAdapter);
        tabLayoutNews.setupWithViewPager(viewpagerNews);
        // Titles are set after setupWithViewPager because that call builds the tabs from the
        // adapter, replacing any tabs made earlier.
        tabLayoutNews.getTabAt(0).setText("我的关注");
        tabLayoutNews.getTabAt(1).setText("我的粉丝");
        tabLayoutNews.getTabAt(0).select();
        viewpagerNews.setOffscreenPageLimit(0);

        // This listener is attached after tab 0 is selected, so the first tab keeps the default
        // look until the selection changes once.
        tabLayoutNews.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The selected tab gets a newly inflated 18sp TextView carrying its title, and
                // onTabUnselected removes it again, so only one tab at a time shows the enlarged
                // text.
                TextView title_onSelect = (TextView) LayoutInflater.from(ChooseFriendActivity.this).inflate(R.layout.tab_item_text, null);
                title_onSelect.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                title_onSelect.setText(tab.getText());
                tab.setCustomView(title_onSelect);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.setCustomView(null);

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void intData() {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_choose_friend;
    }


}
