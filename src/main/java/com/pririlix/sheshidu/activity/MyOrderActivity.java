/*
 * Shows the user's orders as five tabs, each a fragment page in a ViewPager, with count badges on
 * four of the tabs. initView builds the tab arrays, the fragments and the adapter and registers
 * for EventBus, and intData then opens the page named by the "types" intent extra. Tab taps, page
 * selection, onResume and an "orderquantity" EventBus message all lead to httporderquantity, which
 * fetches the counts on an IO thread and updates the badges on the main thread. The fields bound
 * through ButterKnife must be in place before initView runs, since it uses view1 and baseTitle
 * directly.
 */
package com.pririlix.sheshidu.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.taobao.windvane.util.DPUtil;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.adapter.MyFragmentPagerAdapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.OrderQuantityBean;
import com.pririlix.sheshidu.fragment.MyOrderAllfragment;
import com.pririlix.sheshidu.fragment.MyOrderPendingPaymentfragment;
import com.pririlix.sheshidu.fragment.MyOrderRefundfragment;
import com.pririlix.sheshidu.fragment.MyOrderToBeEvaluatedfragment;
import com.pririlix.sheshidu.fragment.MyOrderToBeUsedfragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyOrderActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {
    /**
     * Tab labels in page order; index i must match page i of fraglist, because onPageSelected
     * indexes it by position.
     */
    private TextView[] btnArgs;
    /**
     * Tab widths, filled lazily the first time a page is selected.
     */
    private int[] widthArgs;
    /**
     * Underline indicators, one per tab, indexed by page position like btnArgs.
     */
    private View[] viewarr;
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.base_back)
    FrameLayout baseBack;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.view5)
    View view5;
    @BindView(R.id.tvNumb1)
    TextView tvNumb1;
    @BindView(R.id.tvNumb2)
    TextView tvNumb2;
    @BindView(R.id.tvNumb3)
    TextView tvNumb3;
    @BindView(R.id.tvNumb4)
    TextView tvNumb4;
    @BindView(R.id.tvNumb5)
    TextView tvNumb5;
    private ViewPager myviewpager;

    /**
     * Raw "types" extra naming the page to open first; intData maps "0" to "4" onto pages 0 to 4.
     */
    private String types;

    private TextView btn_fifth;
    private TextView btn_four;
    private TextView btn_second;
    private TextView btn_third;
    private TextView btn_first;
    float cursorX = 0.0F;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_my_order;
    }

    /**
     * Sets up the views, tabs and pager; intData depends on myviewpager and types being set here.
     */
    @Override
    protected void initView() {
        // The guard keeps a repeated initView from registering twice, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        types = getIntent().getStringExtra("types");
        baseTitle.setTextSize(18);
        baseTitle.setText("我的订单");
        baseTitle.setTextColor(Color.parseColor("#000000"));
        myviewpager = findViewById(R.id.myviewpager);
        btn_first = findViewById(R.id.btn_first);
        btn_second = findViewById(R.id.btn_second);
        btn_third = findViewById(R.id.btn_third);
        btn_four = findViewById(R.id.btn_four);
        btn_fifth = findViewById(R.id.btn_fifth);

        // Both arrays list tabs in the same order the fragments are added below, so one position
        // indexes a tab, its underline and its page together.
        btnArgs = new TextView[]{btn_first, btn_second, btn_third, btn_four, btn_fifth};
        viewarr = new View[]{view1, view2, view3, view4, view5};
        // With five pages, a limit of 5 keeps every fragment alive once it has been created, so
        // switching tabs does not rebuild them.
        myviewpager.setOffscreenPageLimit(5);
        myviewpager.setOnPageChangeListener(this);


        btn_first.setOnClickListener(this);
        btn_second.setOnClickListener(this);
        btn_third.setOnClickListener(this);
        btn_four.setOnClickListener(this);
        btn_fifth.setOnClickListener(this);

        // Page order: index 0 holds all orders, and indices 1 to 4 are the pages whose badges
        // httporderquantity fills (tvNumb2 to tvNumb5).
        ArrayList<Fragment> fraglist = new ArrayList<>();
        fraglist.add(new MyOrderAllfragment());
        fraglist.add(new MyOrderPendingPaymentfragment());
        fraglist.add(new MyOrderToBeUsedfragment());
        fraglist.add(new MyOrderToBeEvaluatedfragment());
        fraglist.add(new MyOrderRefundfragment());


        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fraglist);
        myviewpager.setAdapter(adapter);

        // Styles the first tab by hand, because onPageSelected only runs when the selection
        // changes and page 0 starts out already selected.
        view1.setVisibility(View.VISIBLE);
        btn_first.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

    }

    /**
     * Requests the order counts and shows each one as a badge; it can be called repeatedly, and
     * each call starts a new request.
     */
    private void httporderquantity() {


        RetrofitUtils.getIntance().create(ApiServer.class).getOrderStatusList()
                .subscribeOn(Schedulers.io())//IO线程加载数据
                .observeOn(AndroidSchedulers.mainThread())   //Main线程显示数据
                .subscribe(new Consumer<OrderQuantityBean>() {
                    @Override
                    public void accept(OrderQuantityBean orderQuantityBean) throws Exception {
                        // Only status 0 updates the badges; any other status leaves them as they
                        // were.
                        if (orderQuantityBean.getStatus() == 0) {
                            OrderQuantityBean.DataBean data = orderQuantityBean.getData();

                            // For each count, zero hides its badge; 1 to 99 shows the number in a
                            // 17x17 dp badge; above 99 shows "99+" in a wider 27x16 dp badge. For
                            // example, a pay count of 150 shows "99+", and 5 shows "5". Counts
                            // below zero take the numeric branch.
                            if (data.getPay() == 0) {
                                tvNumb2.setVisibility(View.GONE);
                            } else {
                                tvNumb2.setVisibility(View.VISIBLE);
                                if (data.getPay() > 99) {
                                    tvNumb2.setText("99+");
                                    setViewLayoutParams(tvNumb2, DPUtil.dip2px(27), DPUtil.dip2px(16));
                                } else {
                                    tvNumb2.setText(data.getPay() + "");
                                    setViewLayoutParams(tvNumb2, DPUtil.dip2px(17), DPUtil.dip2px(17));

                                }
                            }
                            if (data.getToUse() == 0) {
                                tvNumb3.setVisibility(View.GONE);
                            } else {
                                tvNumb3.setVisibility(View.VISIBLE);
                                if (data.getToUse() > 99) {
                                    tvNumb3.setText("99+");
                                    setViewLayoutParams(tvNumb3, DPUtil.dip2px(27), DPUtil.dip2px(16));
                                } else {
                                    tvNumb3.setText(data.getToUse() + "");
                                    setViewLayoutParams(tvNumb3, DPUtil.dip2px(17), DPUtil.dip2px(17));

                                }
                            }
                            if (data.getEvaluate() == 0) {
                                tvNumb4.setVisibility(View.GONE);
                            } else {
                                tvNumb4.setVisibility(View.VISIBLE);
                                if (data.getEvaluate() > 99) {
                                    tvNumb4.setText("99+");
                                    setViewLayoutParams(tvNumb4, DPUtil.dip2px(27), DPUtil.dip2px(16));
                                } else {
                                    tvNumb4.setText(data.getEvaluate() + "");
                                    setViewLayoutParams(tvNumb4, DPUtil.dip2px(17), DPUtil.dip2px(17));

                                }
                            }
                            if (data.getRefund() == 0) {
                                tvNumb5.setVisibility(View.GONE);
                            } else {
                                tvNumb5.setVisibility(View.VISIBLE);
                                if (data.getRefund() > 99) {
                                    tvNumb5.setText("99+");
                                    setViewLayoutParams(tvNumb5, DPUtil.dip2px(27), DPUtil.dip2px(16));
                                } else {
                                    tvNumb5.setText(data.getRefund() + "");
                                    setViewLayoutParams(tvNumb5, DPUtil.dip2px(17), DPUtil.dip2px(17));

                                }
                            }

                        }

                    }
                }, new Consumer<Throwable>() {
                    // A failed request only prints the throwable, so the badges keep their
                    // previous values.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        System.out.print(throwable);
                    }
                });


    }

    /**
     * Puts every tab back to normal black text and hides all five underlines, so the caller only
     * has to highlight the selected one.
     */
    public void resetButtonColor() {
        btn_first.setTextColor(getResources().getColor(R.color.black_text));
        btn_first.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        btn_second.setTextColor(getResources().getColor(R.color.black_text));
        btn_second.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        btn_third.setTextColor(getResources().getColor(R.color.black_text));
        btn_third.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        btn_four.setTextColor(getResources().getColor(R.color.black_text));
        btn_four.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        btn_fifth.setTextColor(getResources().getColor(R.color.black_text));
        btn_fifth.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        view1.setVisibility(View.GONE);
        view2.setVisibility(View.GONE);
        view3.setVisibility(View.GONE);
        view4.setVisibility(View.GONE);
        view5.setVisibility(View.GONE);
    }

    /**
     * Wires the back button and moves to the starting page. A missing "types" extra leaves types
     * null, and switching on a null String throws a NullPointerException. A value outside "0" to
     * "4" leaves typs at -1, which matches no case, so the pager stays on page 0.
     */
    @Override
    protected void intData() {

        baseBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        int typs = -1;
        switch (types) {
            case "0":
                typs = 0;
                break;
            case "1":
                typs = 1;
                break;
            case "2":
                typs = 2;
                break;
            case "3":
                typs = 3;
                break;
            case "4":
                typs = 4;
                break;
        }
        // Selecting page 0 here fires no page change, since it is already current; the initial
        // styling from initView covers that case.
        switch (typs) {
            case 0:
                myviewpager.setCurrentItem(0);

                break;
            case 1:
                myviewpager.setCurrentItem(1);

                break;
            case 2:
                myviewpager.setCurrentItem(2);

                break;
            case 3:
                myviewpager.setCurrentItem(3);

                break;
            case 4:
                myviewpager.setCurrentItem(4);

                break;

        }
    }

    /**
     * Tapping a tab moves the pager to that page. When the page actually changes, onPageSelected
     * also runs and requests the counts, so that tap sends two requests.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_first:
                myviewpager.setCurrentItem(0);
                httporderquantity();
                break;


            case R.id.btn_second:
                myviewpager.setCurrentItem(1);
                httporderquantity();
                break;

            case R.id.btn_third:
                myviewpager.setCurrentItem(2);
                httporderquantity();
                break;

            case R.id.btn_four:
                myviewpager.setCurrentItem(3);
                httporderquantity();
                break;

            case R.id.btn_fifth:
                myviewpager.setCurrentItem(4);
                httporderquantity();

                break;


        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Runs whenever the selected page changes, by swipe or by setCurrentItem. It restyles the tabs
     * and refreshes the badge counts.
     */
    @Override
    public void onPageSelected(int position) {
        // The widths are read once, at the first selection, when the tabs have been laid out.
        if (widthArgs == null) {
            widthArgs = new int[]{btn_first.getWidth(), btn_second.getWidth(), btn_third.getWidth(),
                    btn_four.getWidth(), btn_fifth.getWidth()};
        }
        // Reset first, then highlight: the chosen tab turns bold with #D9000000 text and its
        // underline shows.
        resetButtonColor();
        viewarr[position].setVisibility(View.VISIBLE);
        btnArgs[position].setTextColor(Color.parseColor("#D9000000"));
        btnArgs[position].setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        httporderquantity();
    }

    /**
     * Refreshes the counts whenever the activity comes back to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        httporderquantity();
    }

    /**
     * Resizes a view's layout params in pixels. When both sizes already match, it returns early
     * and setLayoutParams is not called.
     */
    public static void setViewLayoutParams(View view, int width, int height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams.height == height && layoutParams.width == width) {
            return;
        }
        layoutParams.width = width;
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
    }

    /**
     * Unregisters so EventBus no longer holds this activity after it is destroyed; the guard
     * matches the one used at registration.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    // 指定方法运行在何线程
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyorderquantity(String msg) {
        // EventBus delivers every posted String here on the main thread; only "orderquantity"
        // triggers a refresh, and any other string is ignored.
        if (msg.equals("orderquantity")) {
            httporderquantity();
        }

    }
}
