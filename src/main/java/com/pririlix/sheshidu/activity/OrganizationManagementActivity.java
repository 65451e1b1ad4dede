/*
 * Shows a three-tab pager of group-bureau fragments, with a count badge above each tab. Tab labels
 * and underline views sit in two parallel arrays indexed by page position (0 all, 1 not started, 2
 * cancelled). A tab click moves the pager, and onPageSelected restyles the tabs by clearing every
 * tab with resetButtonColor and then highlighting the selected index. On every resume the business
 * id stored under "newbusinessId" is read from SpUtils and sent to ApiServer.getGroupNumbers. The
 * request runs on the io scheduler, and its result is delivered on the main thread, where it fills
 * the three badges.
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
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.adapter.MyFragmentPagerAdapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.fragment.GroupBureauAllFragment;
import com.pririlix.sheshidu.fragment.GroupBureauCancleFragment;
import com.pririlix.sheshidu.fragment.GroupBureauNotStartedFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class OrganizationManagementActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {
    @BindView(R.id.base_back)
    FrameLayout baseBack;
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.view1)
    TextView view1;
    @BindView(R.id.view2)
    TextView view2;
    @BindView(R.id.view4)
    TextView view4;
    @BindView(R.id.tvNumb1)
    TextView tvNumb1;
    @BindView(R.id.tvNumb2)
    TextView tvNumb2;
    @BindView(R.id.tvNumb3)
    TextView tvNumb3;

    /**
     * Pager whose positions 0, 1 and 2 match the indexes of btnArgs and viewarr, so every array
     * access in onPageSelected uses the page index directly.
     */
    private ViewPager myviewpager;
    private TextView btn_first, btn_second, btn_four;
    private TextView[] btnArgs;
    private View[] viewarr;
    /**
     * Tab widths, filled lazily on the first page change and then kept.
     */
    private int[] widthArgs;
    float cursorX = 0f;


    @Override
    public int getLayout() {
        return R.layout.activity_organization_management;
    }

    @Override
    protected void initView() {
        baseTitle.setTextSize(18);
        baseTitle.setText("组局管理");
        baseTitle.setTextColor(Color.parseColor("#000000"));

        // These three tabs and the pager are looked up by hand, while the views marked with
        // @BindView are filled by ButterKnife.bind in onCreate.
        myviewpager = (ViewPager) findViewById(R.id.myviewpager);
        btn_first = (TextView) findViewById(R.id.btn_first);
        btn_second = (TextView) findViewById(R.id.btn_second);
        btn_four = (TextView) findViewById(R.id.btn_four);
        // The order here must match the fragment order below, because onPageSelected uses the page
        // index for both arrays.
        btnArgs = new TextView[]{btn_first, btn_second, btn_four};
        viewarr = new View[]{view1, view2, view4};
        myviewpager.setOnPageChangeListener(this);
        // A limit of 5 is larger than the two neighbours a three-page pager can have, so all three
        // fragments stay created as the user switches tabs.
        myviewpager.setOffscreenPageLimit(5);
        btn_first.setOnClickListener(this);
        btn_second.setOnClickListener(this);
        btn_four.setOnClickListener(this);

        ArrayList<Fragment> list = new ArrayList<Fragment>();
        list.add(new GroupBureauAllFragment());//全部
        list.add(new GroupBureauNotStartedFragment());//未开始
        list.add(new GroupBureauCancleFragment());

        // The adapter gets the list in the same order as the tabs: all, not started, cancelled.
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), list);
        myviewpager.setAdapter(adapter);


        // Applies by hand the styling that onPageSelected would give page 0, because the page
        // shown first comes with no selection event.
        view1.setVisibility(View.VISIBLE);
        btn_first.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

    }

    @Override
    protected void intData() {
        baseBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Clears every tab back to black_text and normal weight and hides all three underlines, so a
     * caller can then mark just one tab as selected.
     */
    public void resetButtonColor() {
        btn_first.setTextColor(getResources().getColor(R.color.black_text));
        btn_first.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        btn_second.setTextColor(getResources().getColor(R.color.black_text));
        btn_second.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        btn_four.setTextColor(getResources().getColor(R.color.black_text));
        btn_four.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        view1.setVisibility(View.GONE);
        view2.setVisibility(View.GONE);
        view4.setVisibility(View.GONE);

    }


    @Override
    public void onClick(View v) {
        // Each tab id maps to a page index: btn_first to 0, btn_second to 1 and btn_four to 2. The
        // page change then calls onPageSelected, which does the restyling.
        switch (v.getId()) {
            case R.id.btn_first:
                myviewpager.setCurrentItem(0);
                break;
            case R.id.btn_second:
                myviewpager.setCurrentItem(1);
                break;
            case R.id.btn_four:
                myviewpager.setCurrentItem(2);
                break;

        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // The widths are read only once, at the first selection, when layout has already given the
        // tabs their sizes; later selections reuse the same array.
        if (widthArgs == null) {
            widthArgs = new int[]{btn_first.getWidth(), btn_second.getWidth(), btn_four.getWidth()};
        }
        // Resetting first means only index i is left highlighted, whichever tab was selected
        // before.
        resetButtonColor();
        viewarr[i].setVisibility(View.VISIBLE);
        // The ARGB colour is black at alpha D9, which sets the selected tab apart from the plain
        // black_text colour of the others.
        btnArgs[i].setTextColor(Color.parseColor("#D9000000"));
        btnArgs[i].setTypeface(Typeface.defaultFromStyle((Typeface.BOLD)));

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /**
     * Fetches the counts for the business and shows one badge per tab: totalNumbers on tvNumb1,
     * startNumbers on tvNumb2, endNumbers on tvNumb3.
     */
    private void httpgetCommentListCount(long businessId) {
        RetrofitUtils.getIntance().create(ApiServer.class)
                .getGroupNumbers(businessId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        try {
                            String commentListData = responseBody.string();
                            JSONObject jsonObject = new JSONObject(commentListData);
                            // A status of "0" means success. Any other status shows msg in a short
                            // toast and leaves the badges as they were.
                            String status = jsonObject.getString("status");
                            String msg = jsonObject.getString("msg");
                            if (status.equals("0")) {
                                String data = jsonObject.getString("data");
                                JSONObject js = new JSONObject(data);

                                // A count of "0" hides the badge with INVISIBLE, which keeps its
                                // space in the layout. Any other count is parsed: 42 is shown as
                                // "42", while 150 is shown as "99+" and the badge is widened to 27
                                // x 16 dp to fit the longer text.
                                if (!js.getString("totalNumbers").equals("0")) {
                                    tvNumb1.setVisibility(View.VISIBLE);
                                    if (Integer.valueOf(js.getString("totalNumbers")) > 99) {
                                        tvNumb1.setText("99+");
                                        setViewLayoutParams(tvNumb1, DPUtil.dip2px(27), DPUtil.dip2px(16));
                                    } else {
                                        tvNumb1.setText(js.getString("totalNumbers"));
                                    }

                                } else {
                                    tvNumb1.setVisibility(View.INVISIBLE);
                                }
                                if (!js.getString("startNumbers").equals("0")) {
                                    tvNumb2.setVisibility(View.VISIBLE);
                                    if (Integer.valueOf(js.getString("startNumbers")) > 99) {
                                        tvNumb2.setText("99+");
                                        setViewLayoutParams(tvNumb2, DPUtil.dip2px(27), DPUtil.dip2px(16));
                                    } else {
                                        tvNumb2.setText(js.getString("startNumbers"));
                                    }
                                } else {
                                    tvNumb2.setVisibility(View.INVISIBLE);
                                }
                                if (!js.getString("endNumbers").equals("0")) {
                                    tvNumb3.setVisibility(View.VISIBLE);
                                    if (Integer.valueOf(js.getString("endNumbers")) > 99) {
                                        tvNumb3.setText("99+");
                                        setViewLayoutParams(tvNumb3, DPUtil.dip2px(27), DPUtil.dip2px(16));
                                    } else {
                                        tvNumb3.setText(js.getString("endNumbers"));
                                    }

                                } else {
                                    tvNumb3.setVisibility(View.INVISIBLE);
                                }

                            } else {
                                ToastUtil.showShort(OrganizationManagementActivity.this, msg);
                            }

                        } catch (Exception e) {
                            // A missing key or a count that is not an integer throws inside this
                            // try. The exception is printed here, and any badges not yet reached
                            // keep their old values.
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network or stream errors are printed to standard output only, so the
                        // badges keep whatever they showed before.
                        System.out.print(throwable);
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the counts refresh each time the user comes back to this
        // screen. Long.valueOf throws NumberFormatException if the stored string is not a decimal
        // long.
        httpgetCommentListCount(Long.valueOf(SpUtils.getString(this, "newbusinessId")));
    }

    //在需要的地方调用这个函数设置size
    public static void setViewLayoutParams(View view, int width, int height) {
        // The view must already have layout params. New params are set only when the width or
        // height changes, so repeated calls with the same size do not request a relayout.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams.height != height
                || layoutParams.width != width) {
            layoutParams.width = width;
            layoutParams.height = height;
            view.setLayoutParams(layoutParams);
        }
    }
}
