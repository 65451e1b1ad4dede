/*
 * Hosts a two-page pager with tabs and a search icon at the top of the community area, and starts
 * on the first page. initData styles the status bar and fills the pager with SetBureauFragment and
 * RewardFragment. It links the tabs to the pager and gives the selected tab a bold 18sp custom
 * label, which a tab listener moves as the selection changes. onHiddenChanged reapplies the status
 * bar styling each time the fragment is shown again, and the search icon leads to
 * GroupBureauSearchActivity.
 */
package com.pririlix.sheshidu.fragment;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.WindowUtils;
import com.pririlix.sheshidu.activity.GroupBureauSearchActivity;
import com.pririlix.sheshidu.adapter.TitlePagerAdapter;

/**
 * desc  : 社区头部fragment
 */
public class CommunityHomeFragment extends MyFragment  {



    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private TitlePagerAdapter titlePagerAdapter;



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_communityhome;
    }

    @Override
    protected void initData() {
        //沉浸式透明
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            WindowUtils.setStatusBarColor(getActivity(), R.color.transparent);
            WindowUtils.setLightStatusBar(getActivity(), true, true);
        } else {
            getActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.white));
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        // The child fragment manager is used because both pages live inside this fragment rather
        // than directly in the activity.
        titlePagerAdapter = new TitlePagerAdapter(getChildFragmentManager());

        titlePagerAdapter.addFragment(new SetBureauFragment());
        titlePagerAdapter.addFragment(new RewardFragment());
        viewpager.setAdapter(titlePagerAdapter);
        viewpager.setOffscreenPageLimit(0);

        // setupWithViewPager builds one tab per adapter page, so tabs 0 and 1 exist only because
        // two fragments were added above. The texts set next override whatever titles the adapter
        // supplies.
        tabLayout.setupWithViewPager(viewpager);

        tabLayout.getTabAt(0).setText("组局");

        tabLayout.getTabAt(1).setText("陪玩");

        // Tab 0 is selected before the listener below is registered, so its bold custom label has
        // to be built by hand here instead of by onTabSelected.
        tabLayout.getTabAt(0).select();
        tabLayout.getTabAt(0).setCustomView(R.layout.tab_item_text);
        TextView textView = (TextView) tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tv_top_item);

        textView.setText("组局");
        // The one-argument setTextSize uses sp units, so this matches the 18sp set in
        // onTabSelected.
        textView.setTextSize(18);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));


        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The cast needs the root view of tab_item_text to be a TextView, while the first
                // tab's label above is found by id inside the same layout.
                TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.tab_item_text, null);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                textView.setText(tab.getText());
                tab.setCustomView(textView);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Clearing the custom view returns the tab to its plain text, so only the selected
                // tab keeps the enlarged bold label.
                tab.setCustomView(null);

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // This test equals !hidden, so the styling runs only when the fragment becomes visible.
        // onHiddenChanged fires on show and hide but not on first creation, which initData covers.
        if (String.valueOf(hidden).equals("false")) {
            //沉浸式透明
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                WindowUtils.setStatusBarColor(getActivity(), R.color.transparent);
                WindowUtils.setLightStatusBar(getActivity(), true, true);
            } else {
                getActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.white));
                getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }

        }
    }


    @OnClick(R.id.img_search)
    public void onViewClicked() {
        skipActivity(GroupBureauSearchActivity.class);
    }



}
