/*
 * Shows a four-page pager of reward lists whose tab labels act as the indicator, with badges for
 * the last three tabs filled from a server count request. initView builds the label and underline
 * arrays, the pager and its four fragments, and registers with EventBus; intData opens the page
 * named by the "types" extra. Label clicks and swipes both go through setCurrentItem, so
 * onPageSelected is the one place that restyles the indicator. Counts are refetched on each
 * onResume and on each "rewarallover" EventBus string, and the activity unregisters in onDestroy.
 */
package com.pririlix.sheshidu.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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
import com.pririlix.sheshidu.bean.RewardNumbersBean;
import com.pririlix.sheshidu.fragment.MyRewardAllFragment;
import com.pririlix.sheshidu.fragment.MyRewardCancelledFragment;
import com.pririlix.sheshidu.fragment.MyRewardCompletedFragment;
import com.pririlix.sheshidu.fragment.MyRewardHaveFragment;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能：我的悬赏
 */
public class MyRewardActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {

    @BindView(R.id.base_back)
    FrameLayout baseBack;
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.Myreward_all)
    TextView MyrewardAll;
    @BindView(R.id.Myreward_allNumb1)
    TextView MyrewardAllNumb1;
    @BindView(R.id.Myreward_have)
    TextView MyrewardHave;
    @BindView(R.id.Myreward_haveNumb2)
    TextView MyrewardHaveNumb2;
    @BindView(R.id.Myreward_viewpager)
    ViewPager MyrewardViewpager;
    @BindView(R.id.Myreward_bottomlinear)
    LinearLayout Myreward_bottomlinear;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.Myreward_Completed)
    TextView MyrewardCompleted;
    @BindView(R.id.Myreward_CompletedNumb3)
    TextView MyrewardCompletedNumb3;
    @BindView(R.id.Myreward_Cancelled)
    TextView MyrewardCancelled;
    @BindView(R.id.Myreward_CancelledNumb4)
    TextView MyrewardCancelledNumb4;


    /**
     * Raw "types" intent extra, matched in intData against "0" to "3" to pick the starting page;
     * any other string leaves the pager on page 0.
     */
    private String types;
    /**
     * Both arrays are index-aligned with pager positions 0 to 3, so onPageSelected can style label
     * i and show underline i directly.
     */
    private TextView[] my_rewardbtnArgs;//指示器文字
    private View[] my_rewardviewarr;//指示器下划线
    /**
     * Widths of the four labels in tab order, captured on the first onPageSelected call and kept
     * from then on.
     */
    private int[] widthArgs;
    @Override
    public int getLayout() {
        return R.layout.activity_my_reward;
    }

    @Override
    protected void initView() {
        types = getIntent().getStringExtra("types");
        // EventBus throws if the same subscriber registers twice, so the check lets initView run
        // again without failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        baseTitle.setTextSize(18);
        baseTitle.setText("我的悬赏");
        baseTitle.setTextColor(Color.parseColor("#000000"));

        /*****指示器*****/
        my_rewardbtnArgs = new TextView[]{MyrewardAll, MyrewardHave, MyrewardCompleted, MyrewardCancelled};
        my_rewardviewarr = new View[]{view1,view2, view3, view4};

        /*****ViewPager的设置*****/
        this.MyrewardViewpager.setOffscreenPageLimit(4);
        this.MyrewardViewpager.setOnPageChangeListener(this);
        /*****指示器点击（文字）*****/
        MyrewardAll.setOnClickListener(this);
        MyrewardHave.setOnClickListener(this);
        MyrewardCompleted.setOnClickListener(this);
        MyrewardCancelled.setOnClickListener(this);

        /*****下面是设置适配器*****/
        ArrayList<Fragment> list = new ArrayList<>();
        list.add(new MyRewardAllFragment());
        list.add(new MyRewardHaveFragment());
        list.add(new MyRewardCompletedFragment());
        list.add(new MyRewardCancelledFragment());

        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), list);
        MyrewardViewpager.setAdapter(adapter);
        // The pager starts on item 0, and selecting the current item does not fire onPageSelected,
        // so the first tab's underline and bold face are set here by hand.
        view1.setVisibility(View.VISIBLE);
        MyrewardAll.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than once in initView means every return to this screen shows fresh
        // counts.
        httpMyRewardSum();
    }

    /*****刷新*****/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RewarallOver(String event) {
        if (event.equals("rewarallover")) {
            httpMyRewardSum();
        }
    }

    /*****数量接口*****/
    private void httpMyRewardSum() {
        // The request runs on an IO thread and its result is delivered on the main thread, so the
        // badge TextViews can be changed directly in the consumer.
        RetrofitUtils.getIntance().create(ApiServer.class).getRewardNumbers().
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<RewardNumbersBean>() {
                    @Override
                    public void accept(RewardNumbersBean rewardNumbersBean) throws Exception {
                        int status = rewardNumbersBean.getStatus();
                        String msg = rewardNumbersBean.getMsg();

                        // Status 0 means the data is valid; any other status only shows the server
                        // message as a short toast and leaves the badges unchanged.
                        if(status==0){
                            RewardNumbersBean.DataBean data = rewardNumbersBean.getData();
                            int conductNumber = data.getConductNumber();//进行中
                            int completeNumber = data.getCompleteNumber();//已完成
                            int cancelNumber = data.getCancelNumber();//已取消

                            // Each badge is hidden for zero and otherwise shown with its number,
                            // e.g. conductNumber 3 shows "3" on the in-progress tab; the first
                            // tab's badge MyrewardAllNumb1 is not touched here.
                            if(conductNumber==0){
                                MyrewardHaveNumb2.setVisibility(View.GONE);
                            }else {
                                MyrewardHaveNumb2.setVisibility(View.VISIBLE);
                                MyrewardHaveNumb2.setText(""+conductNumber);
                            }

                            if(completeNumber==0){
                                MyrewardCompletedNumb3.setVisibility(View.GONE);
                            }else {
                                MyrewardCompletedNumb3.setVisibility(View.VISIBLE);
                                MyrewardCompletedNumb3.setText(""+completeNumber);
                            }

                            if(cancelNumber==0){
                                MyrewardCancelledNumb4.setVisibility(View.GONE);
                            }else {
                                MyrewardCancelledNumb4.setVisibility(View.VISIBLE);
                                MyrewardCancelledNumb4.setText(""+cancelNumber);
                            }
                        }else {
                            ToastUtil.showShort(ReflectionUtils.getActivity(), msg);
                        }

                    }
                }, new Consumer<Throwable>() {
                    // Supplying this error consumer keeps a failed request from reaching RxJava's
                    // global error handler; the error is only printed.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        System.out.print(throwable);
                    }
                });
    }

    /****
     * 恢复默认颜色及字体
     */
    public void resetButtonColor() {
        // Puts all four labels back to black_text in normal weight and hides all four underlines,
        // so the caller can then highlight exactly one tab.
        MyrewardAll.setTextColor(getResources().getColor(R.color.black_text));
        MyrewardAll.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        MyrewardHave.setTextColor(getResources().getColor(R.color.black_text));
        MyrewardHave.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        MyrewardCompleted.setTextColor(getResources().getColor(R.color.black_text));
        MyrewardCompleted.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        MyrewardCancelled.setTextColor(getResources().getColor(R.color.black_text));
        MyrewardCancelled.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        view1.setVisibility(View.GONE);
        view2.setVisibility(View.GONE);
        view3.setVisibility(View.GONE);
        view4.setVisibility(View.GONE);
    }

    @Override
    protected void intData() {
        //返回
        baseBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // A String switch compares with equals, so only the exact strings "0" to "3" move the
        // pager; anything else keeps page 0.
        switch (types){
            case "0":MyrewardViewpager.setCurrentItem(0); break;
            case "1":MyrewardViewpager.setCurrentItem(1); break;
            case "2":MyrewardViewpager.setCurrentItem(2); break;
            case "3":MyrewardViewpager.setCurrentItem(3); break;

        }
    }

    /*****onclick*****/
    @Override
    public void onClick(View view) {
        // Each label id maps to its page index; when the page changes, the pager calls
        // onPageSelected, which does the restyling.
        switch (view.getId()) {
            case R.id.Myreward_all: MyrewardViewpager.setCurrentItem(0); break;
            case R.id.Myreward_have: MyrewardViewpager.setCurrentItem(1); break;
            case R.id.Myreward_Completed: MyrewardViewpager.setCurrentItem(2); break;
            case R.id.Myreward_Cancelled: MyrewardViewpager.setCurrentItem(3); break;
        }
    }

    /*****下面是ViewPager的三个方法*****/
    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {
        // Filled once and never refreshed, so later layout changes to the labels are not
        // reflected.
        if (widthArgs == null) {
            widthArgs = new int[]{MyrewardAll.getWidth(), MyrewardHave.getWidth(), MyrewardCompleted.getWidth(), MyrewardCancelled.getWidth()};
        }
        // Reset first, then highlight one: e.g. position 2 shows view3 and makes MyrewardCompleted
        // bold in #D9000000, which is black at alpha 0xD9.
        resetButtonColor();//恢复默认色
        my_rewardviewarr[position].setVisibility(View.VISIBLE);
        my_rewardbtnArgs[position].setTextColor(Color.parseColor("#D9000000"));
        my_rewardbtnArgs[position].setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//改变字体

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * Writes width and height into the view's existing layout params and calls setLayoutParams
     * only when one of them differs, so an unchanged size requests no new layout; the view must
     * already have layout params.
     */
    public static void setViewLayoutParams(View view, int width, int height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams.height != height || layoutParams.width != width) {
            layoutParams.width = width;
            layoutParams.height = height;
            view.setLayoutParams(layoutParams);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field through MyRewardActivity_ViewBinding, searching the window's
        // decor view.
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops EventBus from delivering events to this destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
