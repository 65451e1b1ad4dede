/*
 * Shows four record lists as swipeable ViewPager pages under a row of four title tabs, each tab
 * with its own underline view. Tapping a title only moves the pager to that index, and every page
 * change, by tap or by swipe, comes back through onPageSelected, which clears all four tabs and
 * then darkens and bolds the chosen title and shows its underline. The title array, the underline
 * array, the fragment list and the indexes in onClick all share one order, so index 0 is the first
 * tab everywhere. ButterKnife fills the annotated fields in onCreate, so any code that reads them
 * must run after that bind.
 */
package com.pririlix.sheshidu.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.adapter.MyFragmentPagerAdapter;
import com.pririlix.sheshidu.fragment.FragmentOrdeRreceiAll;
import com.pririlix.sheshidu.fragment.FragmentOrdeRreceiComplete;
import com.pririlix.sheshidu.fragment.FragmentOrdeRreceiEnd;
import com.pririlix.sheshidu.fragment.FragmentOrdeRreceiOrde;

import java.util.ArrayList;

public class OrdeReceivingRecordActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener{

    private ViewPager OrderreceivingViewpager;
    private TextView OrderreceivingAll,OrderreceivingOrder,OrderreceivingComplete,OrderreceivingEnd;
    /**
     * Kept in page order, because onPageSelected indexes it with the page number.
     */
    private TextView[] textViewtitle;//标题view
    /**
     * Kept in the same page order as textViewtitle; only the selected page's entry is made
     * visible.
     */
    private View[] viewtag;//下划线view

    @Override
    protected void initView() {
        OrderreceivingViewpager = (ViewPager) findViewById(R.id.Orderreceiving_viewpager);
        OrderreceivingAll = (TextView) findViewById(R.id.Orderreceiving_all);
        OrderreceivingOrder = (TextView) findViewById(R.id.Orderreceiving_Order);
        OrderreceivingComplete = (TextView) findViewById(R.id.Orderreceiving_complete);
        OrderreceivingEnd = (TextView) findViewById(R.id.Orderreceiving_end);
        textViewtitle = new TextView[]{OrderreceivingAll, OrderreceivingOrder, OrderreceivingComplete, OrderreceivingEnd};
        viewtag = new View[]{view1, view2, view3, view4};

        // A limit of 4 keeps up to four pages on each side of the current one, so with four pages
        // every fragment stays alive and switching tabs does not rebuild them.
        OrderreceivingViewpager.setOffscreenPageLimit(4);
        OrderreceivingViewpager.setOnPageChangeListener(this);

        OrderreceivingAll.setOnClickListener(this);
        OrderreceivingOrder.setOnClickListener(this);
        OrderreceivingComplete.setOnClickListener(this);
        OrderreceivingEnd.setOnClickListener(this);

        // The order of this list fixes page indexes 0 to 3 and must match textViewtitle, viewtag
        // and the switch in onClick.
        ArrayList<Fragment> list = new ArrayList<>();
        list.add(new FragmentOrdeRreceiAll());
        list.add(new FragmentOrdeRreceiOrde());
        list.add(new FragmentOrdeRreceiComplete());
        list.add(new FragmentOrdeRreceiEnd());
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), list);
        OrderreceivingViewpager.setAdapter(adapter);
        // The pager starts on page 0 without a selection callback, so the first tab's underline
        // and bold text are set by hand here.
        view1.setVisibility(View.VISIBLE);
        OrderreceivingAll.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    @Override
    protected void intData() {
        OrderreceivingBlack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        OrderreceivingMyskill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                skipActivity(ActivityMySkill.class);
            }
        });
    }

    @Override
    public int getLayout() {
        // Every R.id looked up in initView or bound by ButterKnife must exist in this layout.
        return R.layout.activity_ordereceivingrecord;
    }

    @BindView(R.id.Orderreceiving_black)
    TextView OrderreceivingBlack;
    @BindView(R.id.Orderreceiving_myskill)
    TextView OrderreceivingMyskill;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.Orderreceiving_layout)
    LinearLayout OrderreceivingLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Only moves the pager and leaves the styling to onPageSelected. Tapping the tab that is
     * already current fires no selection, so nothing changes.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.Orderreceiving_all:
                OrderreceivingViewpager.setCurrentItem(0);
                break;
            case R.id.Orderreceiving_Order:
                OrderreceivingViewpager.setCurrentItem(1);
                break;
            case R.id.Orderreceiving_complete:
                OrderreceivingViewpager.setCurrentItem(2);
                break;
            case R.id.Orderreceiving_end:
                OrderreceivingViewpager.setCurrentItem(3);
                break;
        }
    }
    /**
     * Gives all four titles the normal black_text style and hides every underline, leaving no tab
     * marked; onPageSelected calls it first so that only one tab ends up highlighted.
     */
    public void resetButtonColor() {
        OrderreceivingAll.setTextColor(getResources().getColor(R.color.black_text));
        OrderreceivingAll.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        OrderreceivingOrder.setTextColor(getResources().getColor(R.color.black_text));
        OrderreceivingOrder.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        OrderreceivingComplete.setTextColor(getResources().getColor(R.color.black_text));
        OrderreceivingComplete.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        OrderreceivingEnd.setTextColor(getResources().getColor(R.color.black_text));
        OrderreceivingEnd.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        view1.setVisibility(View.GONE);
        view2.setVisibility(View.GONE);
        view3.setVisibility(View.GONE);
        view4.setVisibility(View.GONE);
    }
    private int[] widthArgs;

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    /**
     * i indexes textViewtitle and viewtag directly, so it must lie in 0 to 3. For example, with i
     * = 2 all tabs are cleared, then view3 is shown and the complete title is bolded.
     */
    @Override
    public void onPageSelected(int i) {
        if (widthArgs == null) {
            widthArgs = new int[]{OrderreceivingAll.getWidth(), OrderreceivingOrder.getWidth(), OrderreceivingComplete.getWidth(), OrderreceivingEnd.getWidth()};
        }
        resetButtonColor();
        viewtag[i].setVisibility(View.VISIBLE);
        // The string is in #AARRGGBB form, so this is black drawn at alpha 0xD9, which is 217 of
        // 255.
        textViewtitle[i].setTextColor(Color.parseColor("#D9000000"));
        textViewtitle[i].setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

}
