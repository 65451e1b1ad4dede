/*
 * Shows three bill fragments in a swipeable ViewPager under a TabLayout, and marks the selected
 * tab with a bold 16sp custom label. intData builds the pager adapter, links the tabs to it, names
 * them, and installs a listener that swaps custom labels in and out as the selection moves.
 */
package com.pririlix.sheshidu.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.adapter.TitlePagerAdapter;
import com.pririlix.sheshidu.fragment.bills.ConsumptionFragment;
import com.pririlix.sheshidu.fragment.bills.RechargeFragment;
import com.pririlix.sheshidu.fragment.bills.RrofitFragment;

public class BillsActivity extends BaseActivity {


    @BindView(R.id.base_back)
    FrameLayout baseBack;
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private TitlePagerAdapter titlePagerAdapter;

    @Override
    public int getLayout() {
        return R.layout.activity_bills;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);


    }

    @Override
    protected void initView() {
        baseTitle.setText("账单");
    }

    @Override
    protected void intData() {


        // The order of fragments here fixes the tab order, so indexes 0, 1 and 2 receive the three
        // labels set below.
        titlePagerAdapter = new TitlePagerAdapter(getSupportFragmentManager());
        titlePagerAdapter.addFragment(new RrofitFragment());
        titlePagerAdapter.addFragment(new RechargeFragment());
        titlePagerAdapter.addFragment(new ConsumptionFragment());

        viewpager.setAdapter(titlePagerAdapter);
        // The tab texts are set after this call because linking the tabs to the pager creates the
        // tab objects from the adapter.
        tabLayout.setupWithViewPager(viewpager);
        // With three pages, a limit of 3 keeps every fragment alive while swiping.
        viewpager.setOffscreenPageLimit(3);
        tabLayout.getTabAt(0).setText("收益");
        tabLayout.getTabAt(1).setText("充值");
        tabLayout.getTabAt(2).setText("消费");
        // Tab 0 is selected before the listener is installed, so its bold label is applied by hand
        // in the next lines instead of by onTabSelected.
        tabLayout.getTabAt(0).select();
        tabLayout.getTabAt(0).setCustomView(R.layout.tab_item_text);
        TextView textView1 = (TextView) tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tv_top_item);
        textView1.setText("收益");
        textView1.setTextSize(16);
        textView1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A new label is inflated on every selection with the tab's text. onTabUnselected
                // removes it so the plain tab text shows again.
                TextView textView = (TextView) LayoutInflater.from(
                        BillsActivity.this).inflate(R.layout.tab_item_text, null);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                textView.setText(tab.getText());
                tab.setCustomView(textView);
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


    @OnClick(R.id.base_back)
    public void onViewClicked() {
        finish();
    }
}
