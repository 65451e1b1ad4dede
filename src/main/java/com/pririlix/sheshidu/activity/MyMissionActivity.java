/*
 * Shows the user's tasks in six pages of a ViewPager, one fragment per status, with a row of text
 * tabs and an indicator view under each. Page index is the shared key: the fragment list, btnArgs,
 * viewarr, the click switch and the "types" intent extra all use the same order. Selecting a page,
 * by swipe or tab click, goes through onPageSelected, which resets every tab and then highlights
 * the chosen one. The counts shown as badges on three tabs are fetched on start and again each
 * time the string "RefreshDate" is posted on EventBus. Pending requests are cancelled on destroy.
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
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.adapter.MyFragmentPagerAdapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.fragment.mymission.MyAppealFragment;
import com.pririlix.sheshidu.fragment.mymission.MyMissionAllFragment;
import com.pririlix.sheshidu.fragment.mymission.MyMissionPassFragment;
import com.pririlix.sheshidu.fragment.mymission.MyMissionReviewedFragment;
import com.pririlix.sheshidu.fragment.mymission.MyMissionSubmittedFragment;
import com.pririlix.sheshidu.fragment.mymission.MyMissionTaskFailedFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 我的任务
 */
public class MyMissionActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {


    @BindView(R.id.base_back)
    FrameLayout baseBack;
    @BindView(R.id.base_title)
    TextView baseTitle;
    /**
     * Found with findViewById in initView rather than bound, so they are null until initView runs.
     */
    private ViewPager myviewpager;
    private TextView btn_first, btn_second, btn_third, btn_four ,btn_fifth;
    @BindView(R.id.btn_five)
    TextView btnFive;
    /**
     * Tab labels by page index: btnFive (id btn_five) is page 4 and btn_fifth is page 5, matching
     * onClick.
     */
    private TextView[] btnArgs;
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
    @BindView(R.id.view6)
    View view6;
    /**
     * Indicator under each tab by page index; view6 sits at index 4 and view5 at index 5, so page
     * 4 shows view6.
     */
    private View[] viewarr;
    //宽度信息数组
    private int widthArgs[];
    float cursorX = 0;

    /**
     * Raw "types" extra read in initView and used in intData to pick the starting page; it may be
     * null.
     */
    private String types;
    /**
     * Every counts request is added here, so repeated refreshes accumulate and onDestroy can
     * cancel all of them at once.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Count badges for the submitted, under-review and appealed tabs.
     */
    @BindView(R.id.tvNumb2)
    TextView tvNumb2;
    @BindView(R.id.tvNumb3)
    TextView tvNumb3;
    @BindView(R.id.tvNumb4)
    TextView tvNumb4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        // EventBus rejects registering the same subscriber twice, so the check keeps a repeated
        // initView from throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // First badge load; later loads come only from the RefreshDate event.
        httpgetRewardOrderNumbers();

        types = getIntent().getStringExtra("types");

        baseTitle.setTextSize(18);
        baseTitle.setText("我的任务");
        baseTitle.setTextColor(Color.parseColor("#000000"));

        myviewpager = (ViewPager) findViewById(R.id.myviewpager);
        btn_first = (TextView) findViewById(R.id.btn_first);
        btn_second = (TextView) findViewById(R.id.btn_second);
        btn_third = (TextView) findViewById(R.id.btn_third);
        btn_four = (TextView) findViewById(R.id.btn_four);
        btn_fifth = (TextView) findViewById(R.id.btn_fifth);

        btnArgs = new TextView[]{btn_first, btn_second, btn_third, btn_four, btnFive ,btn_fifth};
        viewarr = new View[]{view1, view2, view3, view4, view6, view5};
        //设置viewpager最多同时保留6个页面。
        myviewpager.setOffscreenPageLimit(6);
        //设置viewpager 的滑动监听器。
        myviewpager.setOnPageChangeListener(this);
        //设置各个标签的点击监听器。
        btn_first.setOnClickListener(this);
        // All six tabs share this activity's onClick, which only changes the page; styling follows
        // from onPageSelected.
        btn_second.setOnClickListener(this);
        btn_third.setOnClickListener(this);
        btn_four.setOnClickListener(this);
        btn_fifth.setOnClickListener(this);
        btnFive.setOnClickListener(this);

        //准备viewpager的适配器的数据  类型为list
        ArrayList<Fragment> listfragment = new ArrayList<>();
        // The order of this list fixes the page indices that every other array and switch in this
        // class relies on.
        listfragment.add(new MyMissionAllFragment());//全部
        listfragment.add(new MyMissionSubmittedFragment());// 已提交
        listfragment.add(new MyMissionReviewedFragment()); // 审核中
        listfragment.add(new MyMissionPassFragment());  //  已通过
        listfragment.add(new MyAppealFragment()); //  已申诉
        listfragment.add(new MyMissionTaskFailedFragment()); // 失败

        MyFragmentPagerAdapter myFragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), listfragment);
        myviewpager.setAdapter(myFragmentPagerAdapter);
        // onPageSelected fires only when the page changes, so the starting page 0 gets its
        // indicator and bold label here.
        view1.setVisibility(View.VISIBLE);
        btn_first.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }


    //把几个标签的格式全部恢复到默认的样式。
    public void resetButtonColor() {
        // Clears bold text, colour and indicator from all six tabs so onPageSelected can mark
        // exactly one.
        btn_first.setTextColor(this.getResources().getColor(R.color.black_text));
        btn_first.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        btn_second.setTextColor(this.getResources().getColor(R.color.black_text));
        btn_second.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        btn_third.setTextColor(this.getResources().getColor(R.color.black_text));
        btn_third.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        btn_four.setTextColor(this.getResources().getColor(R.color.black_text));
        btn_four.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        btnFive.setTextColor(this.getResources().getColor(R.color.black_text));
        btnFive.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        btn_fifth.setTextColor(this.getResources().getColor(R.color.black_text));
        btn_fifth.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        view1.setVisibility(View.GONE);
        view2.setVisibility(View.GONE);
        view3.setVisibility(View.GONE);
        view4.setVisibility(View.GONE);
        view6.setVisibility(View.GONE);
        view5.setVisibility(View.GONE);
    }

    @Override
    protected void intData() {
        baseBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Maps "0" to "4" onto pages 0 to 4; for example "3" opens the passed page. Any other
        // non-null value leaves the pager on page 0, where it already is after the adapter is set.
        if (types != null){
          switch (types){
              case "0":  //全部
                  myviewpager.setCurrentItem(0);
                  break;
              case "1":
                  myviewpager.setCurrentItem(1);
                  break;
              case "2":
                  myviewpager.setCurrentItem(2);
                  break;
              case "3":
                  myviewpager.setCurrentItem(3);
                  break;
              case "4":
                  myviewpager.setCurrentItem(4);
                  break;
          }
        }else{
            myviewpager.setCurrentItem(0);
        }
    }

    @Override
    public void onClick(View v) {
        // Each tab id maps to its page index; setCurrentItem then triggers onPageSelected for the
        // highlighting.
        switch (v.getId()) {
            case R.id.btn_first:
                myviewpager.setCurrentItem(0);
                break;
            case R.id.btn_second:
                myviewpager.setCurrentItem(1);
                break;
            case R.id.btn_third:
                myviewpager.setCurrentItem(2);
                break;
            case R.id.btn_four:
                myviewpager.setCurrentItem(3);
                break;
            case R.id.btn_five:
                myviewpager.setCurrentItem(4);
                break;
            case R.id.btn_fifth:
                myviewpager.setCurrentItem(5);
            default:
                break;
        }

    }


    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {
        // Widths are read only once, on the first selection, when the tabs have been laid out;
        // before layout getWidth returns 0.
        if (widthArgs == null) {
            //获取各个标签的宽度信息
            widthArgs = new int[]{btn_first.getWidth(), btn_second.getWidth(), btn_third.getWidth(), btn_four.getWidth(), btnFive.getWidth(), btn_fifth.getWidth()};
        }
        //把几个标签的格式全部恢复到默认的样式。
        resetButtonColor();
        // position runs 0 to 5 and indexes both arrays directly, so they must stay six entries
        // long and in page order.
        viewarr[position].setVisibility(View.VISIBLE);
        btnArgs[position].setTextColor(Color.parseColor("#D9000000"));
        btnArgs[position].setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_my_mission;
    }


    /**
     * 设置指定View的宽高参数
     *
     * @param v 要设置的View
     * @param w 指定的宽度
     * @param h 指定的高度
     */
    public static void setViewLayoutParams(View v, int w, int h) {
        // Only reassigns when the size differs, avoiding a needless layout pass; setting 17x17 dp
        // on a badge already 17x17 dp does nothing.
        ViewGroup.LayoutParams params = v.getLayoutParams();
        if (params.height != h || params.width != w) {
            params.width = w;
            params.height = h;
            v.setLayoutParams(params);
        }
    }

    /*
    * 获取各状态的任务数量
    * */
    private void httpgetRewardOrderNumbers() {
        // The response is handled on the main thread because it updates the badge views.
        disposables.add(RetrofitUtils.getIntance().create(ApiServer.class)
                .getRewardOrderNumbers()
                .subscribeOn(Schedulers.io())  // 在后台线程中请求数据
                .observeOn(AndroidSchedulers.mainThread()) // 主线程中处理回调
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        try {
                            // The body can be read only once, so it is kept as a String for
                            // parsing.
                            String string = responseBody.string();
                            JSONObject json = new JSONObject(string);
                            // getString also returns numeric values as text, so status 0 sent as a
                            // number still equals "0".
                            String status = json.getString("status");
                            String msg = json.getString("msg");
                            if(status.equals("0")){
                                String data = json.getString("data");
                                JSONObject json1 = new JSONObject(data);

                                // Badge rule: "0" hides the badge but keeps its space (INVISIBLE);
                                // 1 to 99 shows the number in a 17x17 dp badge; above 99, for
                                // example 150, shows "99+" in a wider 27x16 dp badge.
                                if (!json1.getString("submitNumber").equals("0")){
                                    tvNumb2.setVisibility(View.VISIBLE);
                                    // A non-numeric count throws here and is caught below, leaving
                                    // this and the later badges as they were.
                                    if (Integer.valueOf(json1.getString("submitNumber")) > 99){
                                        tvNumb2.setText("99+");
                                        setViewLayoutParams(tvNumb2, DPUtil.dip2px(27),DPUtil.dip2px(16));
                                    }else {
                                        tvNumb2.setText(json1.getString("submitNumber")+"");
                                        setViewLayoutParams(tvNumb2, DPUtil.dip2px(17),DPUtil.dip2px(17));
                                    }

                                }else {
                                    tvNumb2.setVisibility(View.INVISIBLE);
                                }

                                // Same badge rule for the under-review count.
                                if (!json1.getString("examineNumber").equals("0")){
                                    tvNumb3.setVisibility(View.VISIBLE);
                                    if (Integer.valueOf(json1.getString("examineNumber")) > 99){
                                        tvNumb3.setText("99+");
                                        setViewLayoutParams(tvNumb3, DPUtil.dip2px(27),DPUtil.dip2px(16));
                                    }else {
                                        tvNumb3.setText(json1.getString("examineNumber")+"");
                                        setViewLayoutParams(tvNumb3, DPUtil.dip2px(17),DPUtil.dip2px(17));
                                    }

                                }else {
                                    tvNumb3.setVisibility(View.INVISIBLE);
                                }

                                // Same badge rule for the appeal count.
                                if (!json1.getString("appealNumber").equals("0")){
                                    tvNumb4.setVisibility(View.VISIBLE);
                                    if (Integer.valueOf(json1.getString("appealNumber")) > 99){
                                        tvNumb4.setText("99+");
                                        setViewLayoutParams(tvNumb4, DPUtil.dip2px(27),DPUtil.dip2px(16));
                                    }else {
                                        tvNumb4.setText(json1.getString("appealNumber")+"");
                                        setViewLayoutParams(tvNumb4, DPUtil.dip2px(17),DPUtil.dip2px(17));
                                    }

                                }else {
                                    tvNumb4.setVisibility(View.INVISIBLE);
                                }
                            }else{
                                // A non-zero status changes no badge and only shows the server
                                // message.
                                ToastUtil.showShort(MyMissionActivity.this, msg);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network errors are only printed, so badges keep their previous state.
                        System.out.print(throwable);
                    }
                }));
    }

    /**
     * Receives every String posted on EventBus, on the main thread; only "RefreshDate" reloads the
     * counts, and other strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshDate(String evenBean) {
        try {
            if (evenBean.equals("RefreshDate")){
                httpgetRewardOrderNumbers();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    protected void onDestroy() {
        // Unregistering stops further events reaching a destroyed screen, and clear cancels
        // pending requests so their callbacks never touch the badges.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        disposables.clear();
    }

}
