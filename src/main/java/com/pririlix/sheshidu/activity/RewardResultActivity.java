/*
 * Shows a reward's result screen: a header with title, tag, unit price and progress fetched from
 * the server, above a three-page ViewPager holding ReResulTreviewedFragment, ReResulPassedFragment
 * and ReResulRejectedFragment. initView reads rewardId from the launching intent, saves it under
 * rewardResultId, builds the pager and starts ResultData, whose JSON reply fills the header on
 * status 0 or overwrites the token and restarts MainActivity on 401. Tapping one of the three
 * labels only moves the pager; onPageSelected then restyles labels and indicators through two
 * arrays indexed by page position. The activity stays registered with EventBus from initView to
 * onDestroy, and onEvent shows or hides the count badge from each Event's message.
 */
package com.pririlix.sheshidu.activity;

import android.content.Intent;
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

import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.Event;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.adapter.MyFragmentPagerAdapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.fragment.ReResulPassedFragment;
import com.pririlix.sheshidu.fragment.ReResulRejectedFragment;
import com.pririlix.sheshidu.fragment.ReResulTreviewedFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 悬赏结果Activity - 显示悬赏任务的各阶段结果
 * 包含审核结果列表、悬赏信息展示等功能
 */
public class RewardResultActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {


    @BindView(R.id.base_back)
    FrameLayout baseBack;                 // 返回按钮
    @BindView(R.id.base_title)
    TextView baseTitle;                   // 标题
    @BindView(R.id.reward_result_first)
    TextView rewardResultFirst;           // 未审核标签
    @BindView(R.id.reward_result_second)
    TextView rewardResultSecond;          // 已通过标签
    @BindView(R.id.reward_result_Numb1)
    TextView rewardResultNumb1;           // 未审核任务数量提示
    @BindView(R.id.view1)
    View view1;                           // 未审核状态指示器
    @BindView(R.id.view2)
    View view2;                           // 已通过状态指示器
    @BindView(R.id.view3)
    View view3;                           // 未通过状态指示器
    @BindView(R.id.reward_result_viewpager)
    ViewPager rewardResultViewpager;      // 结果列表分页视图

    // 分页按钮引用数组
    private TextView [] reward_result_Args;
    // 各页面状态指示器引用数组
    private View[] reward_result_viewarr;

    @BindView(R.id.reward_result_third)
    TextView rewardResultThird;           // 未通过标签

    // 各标签宽度数组
    private int [] reward_result_widthArgs;
    @BindView(R.id.reward_result_title)
    TextView rewardResultTitle;           // 任务标题
    @BindView(R.id.reward_result_money)
    TextView rewardResultMoney;           // 任务金额
    @BindView(R.id.reward_result_linear)
    LinearLayout rewardResultLinear;      // 任务信息布局
    @BindView(R.id.reward_result_tag)
    TextView rewardResultTag;             // 任务标签
    @BindView(R.id.reward_result_speed)
    TextView rewardResultSpeed;           // 任务进度

    /**
     * 0 when the launching intent has no rewardId extra; that 0 is still stored and sent to the
     * server.
     */
    private long rewardId;                // 悬赏任务ID

    @Override
    protected void initView() {
        rewardId = getIntent().getLongExtra("rewardId", 0);
        // EventBus throws when the same subscriber registers twice, so this check keeps a repeated
        // initView from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Persisted under the key rewardResultId before the pager's fragments are created.
        SpUtils.putLong(this, "rewardResultId", rewardId);
        baseTitle.setText("悬赏结果");
        baseTitle.setTextSize(18);
        baseTitle.setTextColor(Color.parseColor("#000000"));
        // These two arrays, the pager positions and the fragment list share one order, so index 0,
        // 1 and 2 name the same label, indicator and fragment, and onPageSelected indexes both
        // arrays by pager position.
        reward_result_Args = new TextView[]{rewardResultFirst, rewardResultSecond, rewardResultThird};
        reward_result_viewarr = new View[]{view1, view2, view3};
        // A limit of 2 on each side covers all three pages from any position, so switching pages
        // never recreates a fragment.
        rewardResultViewpager.setOffscreenPageLimit(2);// 设置此页面视图保留数
        rewardResultViewpager.setOnPageChangeListener(this);
        rewardResultFirst.setOnClickListener(this);
        rewardResultSecond.setOnClickListener(this);
        rewardResultThird.setOnClickListener(this);
        ArrayList<Fragment> arrayList = new ArrayList<>();
        arrayList.add(new ReResulTreviewedFragment());//未审核
        arrayList.add(new ReResulPassedFragment());//已通过
        arrayList.add(new ReResulRejectedFragment());//未通过
        MyFragmentPagerAdapter myFragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), arrayList);
        rewardResultViewpager.setAdapter(myFragmentPagerAdapter);
        // Page 0 starts as the current item, so its indicator and bold label are set here
        // directly.
        view1.setVisibility(View.VISIBLE);
        rewardResultFirst.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        // Called last, once every view it writes to is set up.
        ResultData(rewardId);
    }

    private void ResultData(long rewardId) {
        // The request runs on the io scheduler and both consumers run on the main thread, so they
        // may touch views directly.
        RetrofitUtils.getIntance().create(ApiServer.class)
                .gettaskDataByRewardId(rewardId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        try {
                            // string() reads the body once; a JSONException from parsing or from a
                            // missing status or msg key is not a JsonSyntaxException, so it leaves
                            // accept and RxJava hands it to the error consumer below.
                            String string = responseBody.string().toString();
                            JSONObject jsonObject = new JSONObject(string);
                            String status = jsonObject.getString("status");
                            String msg = jsonObject.getString("msg");
                            if (status.equals("0")) {
                                // data is parsed only here, so a reply with another status and a
                                // null or non-object data still reaches its branch below.
                                JSONObject jsonObject1 = new JSONObject(jsonObject.getString("data"));
                                rewardResultTitle.setText(jsonObject1.getString("title"));
                                rewardResultTag.setText(jsonObject1.getString("classifyNames"));
                                // For example unitPrice "5" shows as "+5币".
                                rewardResultMoney.setText("+" + jsonObject1.getString("unitPrice") + "币");
                                // For example quantityCompletion 3 and remainingQuantity 7 give
                                // "完成3 | 剩余7".
                                rewardResultSpeed.setText("完成" + jsonObject1.getString("quantityCompletion") + " | 剩余" + jsonObject1.getString("remainingQuantity"));
                            } else if (status.equals("401")) {
                                // Overwrites the stored token, then CLEAR_TASK with NEW_TASK
                                // finishes every activity in the task, this one included, and
                                // makes MainActivity its new root.
                                SpUtils.putString(mContext, "token", "");
                                Intent intent = new Intent(mContext, MainActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                                mContext.startActivity(intent);
                                ToastUtil.showShort(mContext, msg);
                            } else {
                                // Any status other than "0" and "401" only shows msg, and the
                                // header keeps its layout text.
                                ToastUtil.showShort(mContext, msg);
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network failures and exceptions thrown in the success consumer end here
                        // and are only printed to standard output.
                        System.out.print(throwable);
                    }
                });
    }

    /**
     * 重置所有标签和状态指示器的样式
     * 在切换页面时调用，用于恢复未选中状态的样式
     */
    public void resetButtonColor() {
        // Clears the selected look from all three labels and indicators; onPageSelected calls this
        // before highlighting one, so at most one page shows as selected.
        rewardResultFirst.setTextColor(getResources().getColor(R.color.black_text));
        rewardResultFirst.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        rewardResultSecond.setTextColor(getResources().getColor(R.color.black_text));
        rewardResultSecond.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        rewardResultThird.setTextColor(getResources().getColor(R.color.black_text));
        rewardResultThird.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        view1.setVisibility(View.GONE);
        view2.setVisibility(View.GONE);
        view3.setVisibility(View.GONE);
    }

    @Override
    protected void intData() {
        baseBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes only this activity; its onDestroy then unregisters it from EventBus.
                finish();
            }
        });
    }

    /**
     * EventBus事件接收方法
     * 接收未审核任务数量的更新事件
     *
     * @param event 事件对象，包含未审核任务数量
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        String messgae = event.getMessgae();
        // For example a message of "3" shows the badge with the text 3, while "0" hides the badge.
        if (messgae.equals("0")) {
            rewardResultNumb1.setVisibility(View.GONE);
        } else {
            rewardResultNumb1.setVisibility(View.VISIBLE);
            rewardResultNumb1.setText(messgae);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate returns, so the @BindView fields are null before that
        // point.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_reward_result;
    }

    @Override
    public void onClick(View view) {
        // Only moves the pager; the label and indicator styling follows from onPageSelected when
        // the page changes.
        switch (view.getId()) {
            case R.id.reward_result_first:
                rewardResultViewpager.setCurrentItem(0);
                break;
            case R.id.reward_result_second:
                rewardResultViewpager.setCurrentItem(1);
                break;
            case R.id.reward_result_third:
                rewardResultViewpager.setCurrentItem(2);
                break;
        }

    }

    /**
     * 页面滚动时的回调
     * @param position 当前页面位置
     * @param positionOffset 当前页面偏移比例
     * @param positionOffsetPixels 当前页面偏移像素值
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * 页面选中状态改变时的回调
     * 更新标签和指示器样式
     *
     * @param position 新选中的页面位置
     */
    @Override
    public void onPageSelected(int position) {
        if (reward_result_widthArgs == null) {
            /* 防止多次创建新对象 */
            reward_result_widthArgs = new int[]{rewardResultFirst.getWidth(), rewardResultSecond.getWidth(), rewardResultThird.getWidth()};
        }
        // Reset comes before the highlight, otherwise the previous page would keep its bold label
        // and visible indicator.
        resetButtonColor();
        // The three-page adapter keeps position between 0 and 2, matching the length of both
        // arrays.
        reward_result_viewarr[position].setVisibility(View.VISIBLE);
        // #D9000000 is black with alpha D9, that is 217 of 255 or about 85% opacity.
        reward_result_Args[position].setTextColor(Color.parseColor("#D9000000"));
        reward_result_Args[position].setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * 设置视图布局参数的工具方法
     * 用于调整视图的宽度和高度
     *
     * @param mView         要调整的视图
     * @param mWidth        目标宽度
     * @param mHeightValues 目标高度
     */
    public static void setViewLayoutParams(View mView, int mWidth, int mHeightValues) {
        /* 获取视图的布局参数 */
        ViewGroup.LayoutParams params = mView.getLayoutParams();

        // Example: with params 100x50, a call with (100, 50) does nothing, while (120, 50) sets
        // both sizes and reapplies the params; the view must already have layout params, or params
        // is null here.
        if (params.height != mHeightValues || params.width != mWidth) {
            params.width = mWidth;
            params.height = mHeightValues;
            mView.setLayoutParams(params);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so the destroyed activity gets no further
        // events.
        EventBus.getDefault().unregister(this);
    }
}
