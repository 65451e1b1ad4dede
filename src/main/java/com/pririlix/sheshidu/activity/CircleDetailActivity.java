/*
 * Shows one circle, whose id arrives as the "circleId" intent extra: a header with the circle's
 * image, name, member count, notice and a follow toggle, above two paged lists of the circle's
 * posts, newest and hottest, shown one at a time. initView reads the id, sends the header request
 * and styles the bar; intData then sets up both lists, and each list keeps its own page counter,
 * adapter and refresh layout. Every request runs on the io scheduler and is handled on the main
 * thread. There, status 0 fills the views, 401 sends the user to the phone login screen in a fresh
 * task, and any other status shows the server message. The header response stores the circle info
 * and follow flag, which the collapsing bar, follow button, publish button and notice link read
 * later.
 */
package com.pririlix.sheshidu.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.AppBarStateChangeListener;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.SpRelesUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.adapter.CircleDetailsAllAdapter;
import com.pririlix.sheshidu.adapter.CircleDetailsNewAdapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.AccordingToBean;
import com.pririlix.sheshidu.bean.AddFollowBean;
import com.pririlix.sheshidu.bean.CircleDetailsBean;
import com.pririlix.sheshidu.bean.CircleNewBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * 圈子详情
 */
public class CircleDetailActivity extends BaseActivity {
    @BindView(R.id.backimage)
    ImageView backimage;
    @BindView(R.id.base_backimg)
    LinearLayout baseBackimg;
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.base_right)
    TextView baseRight;
    @BindView(R.id.baseright_img)
    ImageView baserightImg;
    @BindView(R.id.baseright_layout)
    LinearLayout baserightLayout;
    @BindView(R.id.hottest_circledetails)
    TextView hottestCircledetails;
    @BindView(R.id.uptodate_circledetails)
    TextView uptodateCircledetails;
    @BindView(R.id.editor_circledetails)
    ImageView editorCircledetails;
    //新发布
    @BindView(R.id.recycle_new)
    RecyclerView recycle_new;
    @BindView(R.id.smart_new)
    SmartRefreshLayout smart_new;
    @BindView(R.id.rl_base)
    RelativeLayout includeId;
    @BindView(R.id.appbar_circledetails)
    AppBarLayout appbarCircledetails;
    @BindView(R.id.rl_circle)
    RelativeLayout rlCircle;
    //最热门
    @BindView(R.id.recycle_hot)
    RecyclerView recycle_hot;
    @BindView(R.id.smart_hot)
    SmartRefreshLayout smart_hot;
    @BindView(R.id.circle_headimage)
    ImageView circleHeadimage;
    @BindView(R.id.circle_name)
    TextView circleNames;
    @BindView(R.id.circle_follow)
    TextView circleFollows;
    @BindView(R.id.ll_circledetails)
    RelativeLayout llCircledetails;
    @BindView(R.id.notice)
    TextView notice;
    /**
     * Adapter for the hot list. It is built in inthotData and filled only through setHotData.
     */
    CircleDetailsAllAdapter circleDetailsAdapter;
    /**
     * Adapter for the newest list. It is built in intNewData and filled only through setNewData.
     */
    CircleDetailsNewAdapter circleDetailsNewAdapter;
    /**
     * Holds the rows of the last non-empty hot response. The adapter receives this field's value
     * once, when inthotData builds it.
     */
    List<CircleDetailsBean.DataBean.RowsBean> rows;
    List<CircleNewBean.DataBean.RowsBean> circleNewrows;
    /**
     * Page counters for the new list (page) and the hot list (hotPage). Each refresh sets its
     * counter back to 1, and each status-0 response moves it forward by one.
     */
    int page = 1;
    int hotPage = 1;
    /**
     * Rows asked for per request. A response with fewer rows than this is treated as the last page
     * by setNewData and setHotData.
     */
    int pagesize = 20;
    /**
     * Circle id as the string from the intent. Long.valueOf parses it for every request, so it
     * must hold a decimal number.
     */
    String circleIds;
    int type = 1;
    @BindView(R.id.notify_ll)
    LinearLayout notifyLl;
    /**
     * Follow flag from the header response: 0 means not followed, any other value means followed.
     * The follow button reads it to choose a request, and the success handlers set it to 1 or 0.
     */
    int isConcern;
    /**
     * This and beanData are set to the same object by httpHomeData. Both are null until a status-0
     * response with data arrives, which is why their readers check for null.
     */
    AccordingToBean.DataBean data;
    AccordingToBean.DataBean beanData;
    /**
     * Notice text last passed on to the notice screen.
     */
    String notify;

    @Override
    public int getLayout() {
        return R.layout.activity_circle_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        // Every request in this screen parses this id, so the extra must be present.
        circleIds = getIntent().getStringExtra("circleId");
        Log.e("circleIdscircleIds", circleIds);
        // The header request goes out before the bar is styled. Its callback is posted to the main
        // thread, so it runs after this method returns.
        if (!circleIds.isEmpty()) {
            httpHomeData(Long.valueOf(circleIds));
        }
        ButterKnife.bind(this);
        // The starting look matches the expanded bar: title hidden, accent background, light-style
        // follow button and the light search icon.
        baseTitle.setVisibility(View.GONE);
        //改变颜色状态
        baseRight.setVisibility(View.VISIBLE);
        baseRight.setBackground(getDrawable(R.drawable.login_bg1));
        baseRight.setTextColor(Color.parseColor("#D46E52"));
        baserightImg.setVisibility(View.VISIBLE);
        baserightImg.setImageDrawable(getDrawable(R.drawable.image_sear1));
        includeId.setBackgroundColor(Color.parseColor("#D46E52"));

        // Recolors the bar as the header scrolls. Expanded uses the accent color with light icons.
        // Collapsed turns everything white, switches to dark icons and shows the circle title. Any
        // state in between clears the title and restores the accent backgrounds, but leaves the
        // follow button and icons as the last full state set them.
        appbarCircledetails.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                Log.d("STATEss", state.name());
                if (state == State.EXPANDED) {
                    rlCircle.setBackgroundColor(Color.parseColor("#D46E52"));
                    appbarCircledetails.setBackgroundColor(Color.parseColor("#D46E52"));
                    includeId.setBackgroundColor(Color.parseColor("#D46E52"));
                    baseRight.setBackground(getDrawable(R.drawable.login_bg1));
                    baseRight.setTextColor(Color.parseColor("#D46E52"));
                    backimage.setImageDrawable(getDrawable(R.mipmap.back_write));
                    baserightImg.setImageDrawable(getDrawable(R.drawable.image_sear1));
                } else if (state == State.COLLAPSED) {
                    //改变颜色状态
                    baseTitle.setVisibility(View.VISIBLE);
                    // 圈子信息可能尚未加载完成
                    if (beanData != null && !beanData.getTitle().isEmpty()) {
                        baseTitle.setText(beanData.getTitle());
                    }
                    // Collapsed look: white backgrounds, dark back arrow and search icon, and the
                    // follow button switches to its white-text style.
                    rlCircle.setBackgroundColor(Color.parseColor("#ffffff"));
                    baseRight.setBackground(getDrawable(R.drawable.login_bg));
                    baseRight.setTextColor(Color.parseColor("#ffffff"));
                    appbarCircledetails.setBackgroundColor(Color.parseColor("#ffffff"));
                    includeId.setBackgroundColor(Color.parseColor("#ffffff"));
                    backimage.setImageDrawable(getDrawable(R.mipmap.back_black));
                    baserightImg.setImageDrawable(getDrawable(R.drawable.img_search));

                } else {
                    //改变颜色状态
                    baseTitle.setVisibility(View.VISIBLE);
                    baseTitle.setText("");
                    appbarCircledetails.setBackgroundColor(Color.parseColor("#D46E52"));
                    includeId.setBackgroundColor(Color.parseColor("#D46E52"));

                }
            }
        });
    }

    @Override
    protected void intData() {
        // Both lists start loading here, one after the other, each with its own page counter.
        intNewData();
        inthotData();

    }

    //最新
    protected void intNewData() {
        // Sets up the newest list. Load-more waits one second before asking. If page is still 1,
        // no status-0 response has arrived yet, so that request counts as a refresh and replaces
        // the list instead of appending to it.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recycle_new.setLayoutManager(manager);
        circleDetailsNewAdapter = new CircleDetailsNewAdapter(R.layout.iteam_circledetailss, circleNewrows);
        smart_new.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                httpNewData(true);
            }
        });
        smart_new.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                recycle_new.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        httpNewData(page == 1);
                    }
                }, 1000);
            }
        });
        // With nested scrolling off, the list does not pass its scroll events to a
        // nested-scrolling parent.
        recycle_new.setAdapter(circleDetailsNewAdapter);
        recycle_new.setNestedScrollingEnabled(false);
        // The first load asks for page 1 and replaces whatever the adapter holds.
        page = 1;
        httpNewData(true);
    }

    // 最热
    protected void inthotData() {
        // Same setup as intNewData, but for the hot list, its hotPage counter and smart_hot.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recycle_hot.setLayoutManager(manager);
        circleDetailsAdapter = new CircleDetailsAllAdapter(R.layout.iteam_circledetailss, rows);
        smart_hot.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                hotPage = 1;
                httphotDatas(true);
            }
        });
        smart_hot.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                recycle_hot.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        httphotDatas(hotPage == 1);
                    }
                }, 1000);
            }
        });
        recycle_hot.setAdapter(circleDetailsAdapter);
        recycle_hot.setNestedScrollingEnabled(false);
        hotPage = 1;
        httphotDatas(true);
    }


    /**
     * Routes taps on the bar buttons, the two tab labels, the publish button and the notice row.
     */
    @OnClick({R.id.base_backimg, R.id.base_right, R.id.baseright_img, R.id.hottest_circledetails, R.id.uptodate_circledetails, R.id.editor_circledetails, R.id.notify_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_backimg:
                finish();
                break;
            case R.id.base_right:
                //关注与取消关注的接口
                if (isConcern == 0) {
                    httpAddFollowData(Long.valueOf(circleIds));
                } else {
                    httpCancelFollowData(Long.valueOf(circleIds));
                }
                break;
            //查询搜索界面
            case R.id.baseright_img:
                Intent intent = new Intent(this, CircleSearchActivity.class);
                intent.putExtra("circleIds", circleIds);
                startActivity(intent);
                break;
            //选择hot
            case R.id.hottest_circledetails:
                // The tabs only swap which refresh layout is visible and which label is darker.
                // Both lists keep their loaded rows and page counters. The two colors are black at
                // two alpha levels.
                smart_new.setVisibility(View.GONE);
                smart_hot.setVisibility(View.VISIBLE);
                uptodateCircledetails.setTextColor(Color.parseColor("#59000000"));
                hottestCircledetails.setTextColor(Color.parseColor("#D9000000"));
                break;
            //选择uptodate
            case R.id.uptodate_circledetails:
                smart_hot.setVisibility(View.GONE);
                smart_new.setVisibility(View.VISIBLE);
                uptodateCircledetails.setTextColor(Color.parseColor("#D9000000"));
                hottestCircledetails.setTextColor(Color.parseColor("#59000000"));
                break;
            //发布
            case R.id.editor_circledetails:
                // The circle id and title are saved as a list under "reles", in that order, before
                // ReleaseActivity starts.
                Intent intents = new Intent(this, ReleaseActivity.class);
                List<String> list = new ArrayList<>();
                list.add(circleIds);
                // beanData is set only by httpHomeData; until the circle info has arrived the title
                // is left empty.
                list.add(beanData != null ? beanData.getTitle() : "");
                SpRelesUtils.putList(this, "reles", list);
                startActivity(intents);
                break;
            //跳转圈子公告
            case R.id.notify_ll:
                // data is set only by httpHomeData; until the circle info has arrived, as for an
                // empty notice, the placeholder text is shown.
                if (data != null && !data.getNotice().isEmpty()) {
                    notify = data.getNotice();
                } else {
                    notify = "暂无公告";
                }
                // The notice text goes into mBundle under "notify" before skipActivity is called.
                mBundle = new Bundle();
                mBundle.putString("notify", notify);
                skipActivity(CircleNoticeActivity.class);
                break;
        }
    }

    /**
     * Requests page `page` of the newest list. The list selector is 1 here and 2 in httphotDatas;
     * apart from the page counter, that is the only difference between the two requests. isRefresh
     * decides whether the rows replace the adapter's data or are added to it.
     */
    private void httpNewData(final Boolean isRefresh) {
        //异步任务
        Observable<ResponseBody> login = RetrofitUtils.getIntance().create(ApiServer.class).getCircleDetailsData(Long.valueOf(circleIds), 1, page
                , pagesize);
        login.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody value) throws Exception {
                        // The body is read as text and parsed with Gson here, so malformed JSON
                        // lands in the catch below, which ends both refresh and load-more as
                        // failed.
                        String s = value.string().toString();
                        try {
                            CircleNewBean bean = new Gson().fromJson(s, CircleNewBean.class);
                            if (bean.getStatus() == 0) {
                                if (bean.getData().getRows().size() > 0) {
                                    circleNewrows = bean.getData().getRows();
                                    // This compares the rows of earlier pages plus this response with
                                    // total. If total is 15 and page 1 returns 15 rows, load-more is
                                    // turned off. If total is 45, it stays on until page 3 returns
                                    // the last 5 rows.
                                    if ((page - 1) * pagesize + bean.getData().getRows().size() >= bean.getData().getTotal()) {
                                        smart_new.setEnableLoadMore(false);
                                    } else {
                                        smart_new.setEnableLoadMore(true);
                                    }
                                    setNewData(isRefresh, (ArrayList<CircleNewBean.DataBean.RowsBean>) bean.getData().getRows());
                                } else if (bean.getData().getRows().size() <= 0) {
                                    circleDetailsNewAdapter.setEmptyView(LayoutInflater.from(CircleDetailActivity.this).inflate(R.layout.empty_normal, (ViewGroup) recycle_new.getParent(), false));
                                    setNewData(isRefresh, (ArrayList<CircleNewBean.DataBean.RowsBean>) bean.getData().getRows());
                                }
                            } else if (bean.getStatus() == 401) {
                                // A 401 restarts at the phone login screen. The two flags clear
                                // the current task, and this screen with it.
                                Intent intent = new Intent(CircleDetailActivity.this, PhoneLoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                ToastUtil.showLong(CircleDetailActivity.this, "" + bean.getMsg());
                            } else {
                                ToastUtil.showLong(CircleDetailActivity.this, "" + bean.getMsg());
                            }
                            // Both indicators are finished because either a pull-to-refresh or a
                            // load-more may have started this request. This runs for every parsed
                            // status, 401 included.
                            smart_new.finishRefresh(true);
                            smart_new.finishLoadMore(true);
                        } catch (JsonSyntaxException e) {
                            if (smart_new != null) {
                                smart_new.finishRefresh(false);
                                smart_new.finishLoadMore(false);
                            }
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network and stream errors end both indicators as failed and leave page
                        // and the list unchanged, so the next load-more asks for the same page
                        // again.
                        if (smart_new != null) {
                            smart_new.finishRefresh(false);
                            smart_new.finishLoadMore(false);
                        }
                        //报错
                        System.out.print(throwable);
                    }
                });
    }

    //设置数据
    private void setNewData(Boolean isRefresh, ArrayList<CircleNewBean.DataBean.RowsBean> list) {
        // page goes up for every status-0 response, empty ones too. For example, a refresh fetches
        // page 1 and gets 20 rows: page becomes 2 and loadMoreComplete keeps load-more open. A
        // later load-more that gets 7 rows appends them, page becomes 3, and loadMoreEnd marks the
        // end.
        page++;
        int size = list.size();
        if (isRefresh) {
            circleDetailsNewAdapter.setNewData(list);
        } else {
            // On a load-more, an empty page leaves the list as it is.
            if (size > 0) {
                circleDetailsNewAdapter.addData(list);
            }
        }
        if (size < pagesize) {
            //第一页如果不够一页就不显示没有更多数据布局
            circleDetailsNewAdapter.loadMoreEnd(isRefresh);
        } else {
            circleDetailsNewAdapter.loadMoreComplete();
        }
    }

    /**
     * Hot counterpart of httpNewData, using list selector 2 and hotPage. It does not compare the
     * rows against a total, so smart_hot's load-more switch is never changed here. The end of the
     * list is marked only by the adapter when a page comes back short.
     */
    private void httphotDatas(final Boolean isRefresh) {
        //异步任务
        Observable<ResponseBody> login = RetrofitUtils.getIntance().create(ApiServer.class).getCircleDetailsData(Long.valueOf(circleIds), 2, hotPage
                , pagesize);
        login.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody value) throws Exception {
                        String s = value.string().toString();
                        try {
                            CircleDetailsBean bean = new Gson().fromJson(s, CircleDetailsBean.class);
                            if (bean.getStatus() == 0) {
                                if (bean.getData().getRows().size() > 0) {
                                    // rows keeps the last non-empty page, while the adapter itself
                                    // is fed through setHotData.
                                    rows = bean.getData().getRows();
                                    setHotData(isRefresh, (ArrayList<CircleDetailsBean.DataBean.RowsBean>) bean.getData().getRows());
                                } else if (bean.getData().getRows().size() <= 0) {
                                    circleDetailsAdapter.setEmptyView(LayoutInflater.from(CircleDetailActivity.this).inflate(R.layout.empty_normal, (ViewGroup) recycle_hot.getParent(), false));
                                    setHotData(isRefresh, (ArrayList<CircleDetailsBean.DataBean.RowsBean>) bean.getData().getRows());
                                }
                            } else if (bean.getStatus() == 401) {
                                // Same 401 handling as the newest list: login screen in a cleared
                                // task, then the server message.
                                Intent intent = new Intent(CircleDetailActivity.this, PhoneLoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                ToastUtil.showLong(CircleDetailActivity.this, "" + bean.getMsg());
                            } else {
                                ToastUtil.showLong(CircleDetailActivity.this, "" + bean.getMsg());
                            }
                            // Both indicators end here for every parsed status, whichever gesture
                            // started the request.
                            smart_hot.finishRefresh(true);
                            smart_hot.finishLoadMore(true);
                        } catch (JsonSyntaxException e) {
                            if (smart_hot != null) {
                                smart_hot.finishRefresh(false);
                                smart_hot.finishLoadMore(false);
                            }
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (smart_hot != null) {
                            smart_hot.finishRefresh(false);
                            smart_hot.finishLoadMore(false);
                        }
                        //报错
                        System.out.print(throwable);
                    }
                });
    }

    //设置数据
    private void setHotData(Boolean isRefresh, ArrayList<CircleDetailsBean.DataBean.RowsBean> list) {
        // Page goes up after every status-0 response, even an empty one. A refresh asks for page 1
        // and leaves hotPage at 2, so the next load-more asks for page 2.
        hotPage++;
        // With pagesize 20, a load-more that gets 20 rows appends them and keeps load-more open.
        // One that gets 5 rows appends them and ends it. A refresh that gets 5 rows replaces the
        // list and ends it with isRefresh true.
        int size = list.size();
        if (isRefresh) {
            circleDetailsAdapter.setNewData(list);
        } else {
            if (size > 0) {
                circleDetailsAdapter.addData(list);
            }
        }
        if (size < pagesize) {
            //第一页如果不够一页就不显示没有更多数据布局
            circleDetailsAdapter.loadMoreEnd(isRefresh);
        } else {
            circleDetailsAdapter.loadMoreComplete();
        }
    }

    /**
     * Sends the follow request for the circle. The handler does not check a status: any response
     * that arrives sets the button to "已关注", sets isConcern to 1 and shows the message. An error
     * changes neither, so the next tap tries to follow again.
     */
    private void httpAddFollowData(long circleId) {
        Map<String, String> map = new HashMap<>();
        map.put("circleId", String.valueOf(circleId));
        //异步任务
        Observable<AddFollowBean> login = RetrofitUtils.getIntance().create(ApiServer.class).getAddFollowData(circleId);
        login.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AddFollowBean>() {
                    @Override
                    public void accept(AddFollowBean loginBeans) throws Exception {
                        try {
                            baseRight.setText("已关注");
                            isConcern = 1;
                            String msg = loginBeans.getMsg();
                            ToastUtil.showShort(CircleDetailActivity.this, msg);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        //报错
                        System.out.print(throwable);
                    }
                });
    }

    /**
     * Unfollow counterpart. Any response shows its message, resets the button to "+关注" and sets
     * isConcern to 0. An error leaves the button and flag as they were.
     */
    private void httpCancelFollowData(long circleId) {
        Map<String, String> map = new HashMap<>();
        map.put("circleId", String.valueOf(circleId));
        //异步任务
        Observable<AddFollowBean> login = RetrofitUtils.getIntance().create(ApiServer.class).getCancelFollowData(circleId);
        login.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AddFollowBean>() {
                    @Override
                    public void accept(AddFollowBean loginBeans) throws Exception {
                        try {
                            String msg = loginBeans.getMsg();
                            ToastUtil.showShort(CircleDetailActivity.this, msg);
                            baseRight.setText("+关注");
                            isConcern = 0;

                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        //报错
                        System.out.print(throwable);
                    }
                });
    }

    /**
     * Loads the circle info once, from initView. With status 0 and data, it stores the bean in
     * data and beanData, sets the follow flag and button text, and fills the header. Status 0 with
     * null data changes nothing.
     */
    private void httpHomeData(long id) {
        //异步任务
        Observable<AccordingToBean> login = RetrofitUtils.getIntance().create(ApiServer.class).accordingToQuery(id);
        login.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AccordingToBean>() {
                    @Override
                    public void accept(AccordingToBean loginBeans) throws Exception {
                        try {
                            if (loginBeans.getStatus() == 0) {
                                if (loginBeans.getData() != null) {
                                    data = loginBeans.getData();
                                    beanData = loginBeans.getData();
                                    // The server's flag replaces the default 0, so from here on
                                    // the follow button can choose unfollow.
                                    isConcern = loginBeans.getData().getIsConcern();
                                    if (isConcern == 0) {
                                        baseRight.setText("+关注");
                                    } else {
                                        baseRight.setText("已关注");
                                    }
                                    // The circle image is center-cropped with 10-pixel rounded
                                    // corners. If loading fails, the square placeholder icon is
                                    // shown instead.
                                    Glide.with(CircleDetailActivity.this.mContext)
                                            .load(loginBeans.getData().getImage())
                                            .centerCrop()
                                            .error(R.mipmap.imag_icon_square)
                                            .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(10)))
                                            .into(circleHeadimage);
                                    //圈子名称
                                    circleNames.setText(loginBeans.getData().getTitle());
                                    //成员
                                    circleFollows.setText(loginBeans.getData().getConcernNumber() + "成员关注");
                                    //公告
                                    if (!loginBeans.getData().getNotice().isEmpty()) {
                                        notice.setText(loginBeans.getData().getNotice());
                                    } else {
                                        notice.setText("暂无公告...");
                                    }
                                }
                            } else if (loginBeans.getStatus() == 401) {
                                Intent intent = new Intent(CircleDetailActivity.this, PhoneLoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                ToastUtil.showLong(CircleDetailActivity.this, "" + loginBeans.getMsg());
                            } else {
                                ToastUtil.showLong(CircleDetailActivity.this, "" + loginBeans.getMsg());
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        //报错
                        System.out.print(throwable);
                    }
                });
    }

}
