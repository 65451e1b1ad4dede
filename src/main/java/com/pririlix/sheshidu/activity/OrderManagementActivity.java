/*
 * Hosts two order tabs in a ViewPager linked to a TabLayout: a pending-orders fragment and an
 * order-management fragment. initView builds the pager, opens on the second tab and gives it a
 * bold 18 sp custom text view. A tab listener then gives the same styling to whichever tab is
 * selected and removes it from the tab left behind. The back button closes the activity.
 */
package com.pririlix.sheshidu.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.adapter.TitlePagerAdapter;
import com.pririlix.sheshidu.fragment.OrderMangerFragment;
import com.pririlix.sheshidu.fragment.OrderMangerPendingFragment;

public class OrderManagementActivity extends BaseActivity {
    @BindView(R.id.follow_tablayout)
    TabLayout followTablayout;
    @BindView(R.id.follow_viewpager)
    ViewPager followViewpager;
    private TitlePagerAdapter titlePagerAdapter;

    @Override
    protected void initView() {
        titlePagerAdapter = new TitlePagerAdapter(getSupportFragmentManager());
        titlePagerAdapter.addFragment(new OrderMangerPendingFragment());
        titlePagerAdapter.addFragment(new OrderMangerFragment());
        followViewpager.setAdapter(titlePagerAdapter);
        followTablayout.setupWithViewPager(followViewpager);
        // Tab 1 is selected before the listener below is attached, so onTabSelected does not run
        // for it; its styled view is set up by hand in the following lines.
        followTablayout.getTabAt(1).select();
        followTablayout.getTabAt(1).setCustomView(R.layout.tab_item_text);
        TextView tv_top_item = (TextView) followTablayout.getTabAt(1).getCustomView().findViewById(R.id.tv_top_item);
        tv_top_item.setText("订单管理");
        tv_top_item.setTextSize(18);
        tv_top_item.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // These titles are set after setupWithViewPager has filled the tabs from the adapter, so
        // they replace the adapter's page titles.
        followTablayout.getTabAt(0).setText("待处理");
        followTablayout.getTabAt(1).setText("订单管理");
        followTablayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A new view is inflated on every selection and cast to TextView, so the root of
                // tab_item_text must be a TextView. It copies the tab's current text.
                TextView inflate = (TextView) LayoutInflater.from(OrderManagementActivity.this).inflate(R.layout.tab_item_text, null);
                inflate.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                inflate.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                inflate.setText(tab.getText());
                tab.setCustomView(inflate);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Clearing the custom view returns the tab to its default plain text.
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public int getLayout() {

        return R.layout.activity_order_management;
    }

    @Override
    protected void intData() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.follow_black)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.follow_black:
                finish();
                break;
        }
    }

}
