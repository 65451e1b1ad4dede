/*
 * Shows one circle: a header with its image, name, member count, notice and follow state, plus two
 * paged lists of its posts, newest and hottest, shown one at a time. The circle id from the
 * launching intent drives every request: one loads the header, two page through the lists with
 * type 1 or 2, and two follow or unfollow it. The newest and hottest flows mirror each other, each
 * with its own adapter, refresh layout and page counter, and each page response passes through
 * setNewData or setHotData. Every subscription is collected into one CompositeDisposable, which is
 * disposed in onDestroy. The app bar's expanded, collapsed and in-between states restyle the
 * header bar's colours, icons and title.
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

import androidx.annotation.Nullable;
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
import com.pririlix.sheshidu.Utils.SpCommentUtils;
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

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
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
public class CircleDetailsActivity extends BaseActivity {


    @BindView(R.id.rl_base)
    RelativeLayout includeId;


    /**
     * Hottest list; it lives inside smart_hot, and only one of the two refresh layouts is visible
     * at a time.
     */
    @BindView(R.id.recycle_hot)
    RecyclerView recycle_hot;

    /**
     * Newest list, inside smart_new.
     */
    @BindView(R.id.recycle_new)
    RecyclerView recycle_new;

    @BindView(R.id.hottest_circledetails)
    TextView hottestCircledetails;

    @BindView(R.id.uptodate_circledetails)
    TextView uptodateCircledetails;

    @BindView(R.id.ll_circledetails)
    RelativeLayout llCircledetails;

    @BindView(R.id.rl_circle)
    RelativeLayout rlCircle;

    @BindView(R.id.appbar_circledetails)
    AppBarLayout appbarCircledetails;

    /**
     * Wraps the hottest list; its refresh and load-more listeners drive hotPage, and making it
     * visible or gone switches tabs.
     */
    @BindView(R.id.smart_hot)
    SmartRefreshLayout smart_hot;

    @BindView(R.id.smart_new)
    SmartRefreshLayout smart_new;

    @BindView(R.id.editor_circledetails)
    ImageView editorCircledetails;

    @BindView(R.id.base_backimg)
    LinearLayout baseBackimg;

    @BindView(R.id.backimage)
    ImageView backimage;

    @BindView(R.id.base_title)
    TextView baseTitle;

    /**
     * Follow button; its text mirrors isConcern and its colours change with the app bar state.
     */
    @BindView(R.id.base_right)
    TextView baseRight;

    @BindView(R.id.baseright_img)
    ImageView baserightImg;

    @BindView(R.id.baseright_layout)
    LinearLayout baserightLayout;

    @BindView(R.id.notify_ll)
    LinearLayout notifyLl;

    /**
     * Adapters are created in intNewData and inthotData and then filled only through setNewData
     * and setHotData.
     */
    CircleDetailsNewAdapter circleDetailsNewAdapter;
    CircleDetailsAllAdapter circleDetailsAdapter;
    /**
     * Holds the rows of the last non-empty hottest page, not the whole list, and is replaced on
     * every such response.
     */
    List<CircleDetailsBean.DataBean.RowsBean> rows;
    /**
     * Rows of the last non-empty newest page, replaced the same way.
     */
    List<CircleNewBean.DataBean.RowsBean> circleNewrows;
    /**
     * Page of the newest list: every handled newest response advances it, and every reload
     * resets it to 1.
     */
    int page = 1;
    /**
     * Page of the hottest list, advanced and reset the same way.
     */
    int hotPage = 1;
    /**
     * Gathers every request subscription via trackDisposable so that onDestroy can cancel them all
     * together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Passed to doOnSubscribe in each request chain, so each subscription is added to disposables
     * the moment it starts.
     */
    private final Consumer<Disposable> trackDisposable = new Consumer<Disposable>() {
        @Override
        public void accept(Disposable disposable) throws Exception {
            disposables.add(disposable);
        }
    };
    /**
     * Rows asked for per page, in both lists; a page with fewer rows than this counts as the last
     * one.
     */
    int pagesize = 20;
    int type = 1;
    /**
     * Circle id from the intent as text, parsed with Long.valueOf for each request, so it must
     * hold a number.
     */
    String circleIds;
    /**
     * data and beanData get the same header object in httpHomeData; both stay null until that
     * response arrives.
     */
    AccordingToBean.DataBean data;
    AccordingToBean.DataBean beanData;
    /**
     * 0 means not following and any other value means following; it is set from the server and
     * then flipped locally by the follow button.
     */
    int isConcern;
    /**
     * Notice text handed to the notice screen, with a fallback when nothing has loaded.
     */
    String notify;
    @BindView(R.id.circle_headimage)
    ImageView circleHeadimage;
    @BindView(R.id.circle_name)
    TextView circleNames;
    @BindView(R.id.circle_follow)
    TextView circleFollows;
    @BindView(R.id.notice)
    TextView notice;

    @Override
    public int getLayout() {
        return R.layout.activity_circle_detail;
    }


    /**
     * Reads the circle id, starts the header request, binds views and sets the expanded look of
     * the header bar, then hooks the app bar listener that restyles it on scroll.
     */
    @Override
    protected void initView() {
        circleIds = getIntent().getStringExtra("circleId");
        Log.e("circleIdscircleIds", circleIds);
        // An empty id skips the header request. The response comes back later through observeOn on
        // the main thread, so the views bound below are in place when it is handled.
        if (!circleIds.isEmpty()) {
            httpHomeData(Long.valueOf(circleIds));
        }
        //绑定
        ButterKnife.bind(this);
        // These starting colours and icons match the EXPANDED branch below.
        baseTitle.setVisibility(View.GONE);
        baseRight.setVisibility(View.VISIBLE);
        baseRight.setBackground(getDrawable(R.drawable.login_bg1));
        baseRight.setTextColor(Color.parseColor("#D46E52"));
        baserightImg.setVisibility(View.VISIBLE);
        baserightImg.setImageDrawable(getDrawable(R.drawable.image_sear1));
        includeId.setBackgroundColor(Color.parseColor("#D46E52"));
        // Each state repaints the same views, so the look follows the state and not the way the
        // bar got there.
        appbarCircledetails.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                Log.d("STATEss", state.name());
                // Expanded uses the accent colour with white back and search icons. The title
                // keeps whatever the in-between state last set, which is empty text.
                if (state == State.EXPANDED) {
                    //展开状态
                    rlCircle.setBackgroundColor(Color.parseColor("#D46E52"));
                    appbarCircledetails.setBackgroundColor(Color.parseColor("#D46E52"));
                    includeId.setBackgroundColor(Color.parseColor("#D46E52"));
                    baseRight.setBackground(getDrawable(R.drawable.login_bg1));
                    baseRight.setTextColor(Color.parseColor("#D46E52"));
                    backimage.setImageDrawable(getDrawable(R.mipmap.back_write));
                    baserightImg.setImageDrawable(getDrawable(R.drawable.image_sear1));

                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    baseTitle.setVisibility(View.VISIBLE);
                    // beanData is set by httpHomeData; until then the title is left as it is.
                    if (beanData != null && !beanData.getTitle().isEmpty()) {
                        baseTitle.setText(beanData.getTitle());
                    }
                    // Collapsed switches to a white bar with dark icons and an inverted follow
                    // button, so the title and icons stay readable on white.
                    rlCircle.setBackgroundColor(Color.parseColor("#ffffff"));
                    baseRight.setBackground(getDrawable(R.drawable.login_bg));
                    baseRight.setTextColor(Color.parseColor("#ffffff"));
                    appbarCircledetails.setBackgroundColor(Color.parseColor("#ffffff"));
                    includeId.setBackgroundColor(Color.parseColor("#ffffff"));
                    backimage.setImageDrawable(getDrawable(R.mipmap.back_black));
                    baserightImg.setImageDrawable(getDrawable(R.drawable.img_search));
                } else {
                    //中间状态
                    baseTitle.setVisibility(View.VISIBLE);
                    // In between, the title is cleared so the circle name shows only when fully
                    // collapsed.
                    baseTitle.setText("");
                    appbarCircledetails.setBackgroundColor(Color.parseColor("#D46E52"));
                    includeId.setBackgroundColor(Color.parseColor("#D46E52"));
                }
            }
        });
    }

    /**
     * Sets up both lists; each setup ends by asking for its own first page.
     */
    @Override
    protected void intData() {
        intNewData();
        inthotData();
    }

    /**
     * Wires the newest list to its layout manager, adapter and refresh listeners, then loads page
     * 1.
     */
    protected void intNewData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycle_new.setLayoutManager(linearLayoutManager);
        circleDetailsNewAdapter = new CircleDetailsNewAdapter(R.layout.iteam_circledetailss, circleNewrows);
        //刷新数据
        smart_new.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh starts over: page goes back to 1 and the response replaces the
                // adapter contents.
                page = 1;
                httpNewData(true);
            }
        });
        //加载数据
        smart_new.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The fetch is delayed one second after the load-more gesture.
                recycle_new.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Passing page == 1 makes this a replace rather than an append when no
                        // page has been handled yet. After the first page, page is 2 and the
                        // result is appended.
                        httpNewData(page == 1);
                    }
                }, 1000);
            }
        });
        // Any item click reloads the list from page 1, replacing what is shown.
        circleDetailsNewAdapter.setmOnItemClickListener(new CircleDetailsNewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                page = 1;
                httpNewData(true);
            }
        });
        recycle_new.setAdapter(circleDetailsNewAdapter);
        recycle_new.setNestedScrollingEnabled(false);
        // Reset before the first request so the request asks for page 1 even if the counter moved
        // before this setup ran.
        page = 1;
        httpNewData(true);
    }

    /**
     * Same wiring as intNewData for the hottest list, with hotPage, smart_hot and
     * circleDetailsAdapter.
     */
    protected void inthotData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycle_hot.setLayoutManager(linearLayoutManager);
        circleDetailsAdapter = new CircleDetailsAllAdapter(R.layout.iteam_circledetailss, rows);
        //刷新数据
        smart_hot.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                hotPage = 1;
                httphotDatas(true);
            }
        });
        //加载数据
        smart_hot.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                recycle_hot.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // As in the newest list, this replaces the data while hotPage is still 1
                        // and appends otherwise.
                        httphotDatas(hotPage == 1);
                    }
                }, 1000);
            }
        });
        circleDetailsAdapter.setmOnItemClickListener(new CircleDetailsAllAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                hotPage = 1;
                httphotDatas(true);
            }
        });
        recycle_hot.setAdapter(circleDetailsAdapter);
        recycle_hot.setNestedScrollingEnabled(false);
        hotPage = 1;
        // Unlike the newest path, load-more on smart_hot is never turned on or off here; only the
        // adapter's loadMoreEnd or loadMoreComplete reacts to page size.
        httphotDatas(true);
    }


    /**
     * Handles every clickable header control: back, follow toggle, tab switches, notice, search
     * and the compose button.
     */
    @OnClick({R.id.base_backimg, R.id.editor_circledetails, R.id.hottest_circledetails, R.id.uptodate_circledetails, R.id.base_right,
            R.id.baseright_img, R.id.notify_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.base_backimg:
                finish();
                break;
            case R.id.base_right:
                // The label and isConcern flip at once, before the server answers. A failed follow
                // request changes them back.
                if (isConcern == 0) {
                    //加关注
                    httpAddFollowData(Long.valueOf(circleIds));
                    baseRight.setText("已关注");
                    isConcern = 1;
                } else {
                    //取消关注
                    httpCancelFollowData(Long.valueOf(circleIds));
                    baseRight.setText("+关注");
                    isConcern = 0;
                }
                break;

            case R.id.hottest_circledetails://最热动态
                // Tabs work by showing one refresh layout and hiding the other; both lists stay
                // loaded, so switching sends no request.
                smart_new.setVisibility(View.GONE);
                smart_hot.setVisibility(View.VISIBLE);
                // Both colours are black, at different alpha: the #D9 label marks the active tab
                // and the #59 one the faded tab.
                uptodateCircledetails.setTextColor(Color.parseColor("#59000000"));
                hottestCircledetails.setTextColor(Color.parseColor("#D9000000"));
                break;

            case R.id.uptodate_circledetails://最新动态
                smart_hot.setVisibility(View.GONE);
                smart_new.setVisibility(View.VISIBLE);
                uptodateCircledetails.setTextColor(Color.parseColor("#D9000000"));
                hottestCircledetails.setTextColor(Color.parseColor("#59000000"));
                break;
            case R.id.notify_ll:
                // The notice from the header response is used when it is loaded and not empty;
                // otherwise a fixed "no notice" text is sent.
                if (data != null && !data.getNotice().isEmpty()) {
                    notify = data.getNotice();
                } else {
                    notify = "暂无公告";
                }
                // mBundle is filled before skipActivity is called, with the notice under the key
                // "notify".
                mBundle = new Bundle();
                mBundle.putString("notify", notify);
                skipActivity(CircleNoticeActivity.class);
                break;

            case R.id.baseright_img:
                // The search screen gets the circle id under the key "circleIds", which is not the
                // key this activity reads.
                Intent intent1 = new Intent(this, CircleSearchActivity.class);
                intent1.putExtra("circleIds", circleIds);
                startActivity(intent1);
                break;
            case R.id.editor_circledetails:
                Intent intent = new Intent(this, ReleaseActivity.class);
                // Stores a two-item list, the circle id then its title, under "reles" before
                // opening the composer. The title is empty if the header response has not arrived.
                List<String> circleIdAndTitle = new ArrayList<>();
                circleIdAndTitle.add(circleIds);
                circleIdAndTitle.add(beanData != null ? beanData.getTitle() : "");
                SpRelesUtils.putList(CircleDetailsActivity.this, "reles", circleIdAndTitle);
                startActivity(intent);
                break;

            default:
                break;
        }
    }

    //最新数据
    private void httpNewData(Boolean isRefresh) {
        // Asks for one page of the newest list (type 1) with the current page and pagesize, then
        // parses the raw body with Gson and routes by status: 0 fills the list, 401 sends the user
        // to login, and anything else shows the server message.
        RetrofitUtils.getIntance().create(ApiServer.class)
                .getCircleDetailsData(Long.valueOf(circleIds), 1, page, pagesize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(trackDisposable)
                .subscribe(
                        new Consumer<ResponseBody>() {
                            @Override
                            public void accept(ResponseBody responseBody) throws Exception {
                                // The body is read before the try, so only Gson parse errors are
                                // caught below; a failure here goes nowhere in this method.
                                String s = responseBody.string().toString();
                                try {
                                    //解析数据
                                    CircleNewBean circleNewBean = new Gson().fromJson(s, CircleNewBean.class);
                                    //判断返回状态码
                                    if (circleNewBean.getStatus() == 0) {
                                        // A non-empty page decides whether load-more stays on and
                                        // then goes to setNewData; an empty page shows the empty
                                        // view.
                                        if (circleNewBean.getData().getRows().size() > 0) {
                                            // Keeps the last non-empty page in circleNewrows.
                                            circleNewrows = circleNewBean.getData().getRows();
                                            // This compares the rows of the current page with
                                            // pagesize and with the server total. For example,
                                            // total 12 with 12 rows on
                                            // the first page turns load-more off, while total 45
                                            // with 20 rows keeps it on.
                                            if (circleNewBean.getData().getRows().size() < pagesize
                                                    || circleNewBean.getData().getRows().size() ==
                                                    circleNewBean.getData().getTotal()) {
                                                //数据全部加载完毕
                                                smart_new.setEnableLoadMore(false);
                                            } else {
                                                //还有更多数据
                                                smart_new.setEnableLoadMore(true);
                                            }
                                            // setNewData advances page, so the next load-more asks
                                            // for the following page.
                                            setNewData(isRefresh, (ArrayList<CircleNewBean.DataBean.RowsBean>) circleNewBean.getData().getRows());
                                        } else {
                                            if (circleNewBean.getData().getRows().size() <= 0) {
                                                // The empty layout is inflated against the list's
                                                // parent for layout params without being attached.
                                                // Passing the empty rows on still advances page and,
                                                // on a refresh, clears what was shown.
                                                circleDetailsNewAdapter.setEmptyView(LayoutInflater.from(CircleDetailsActivity.this).inflate(R.layout.empty_normal, (ViewGroup) recycle_new.getParent(), false));
                                                setNewData(isRefresh, (ArrayList<CircleNewBean.DataBean.RowsBean>) circleNewBean.getData().getRows());

                                            }
                                        }
                                    } else if (circleNewBean.getStatus() == 401) {
                                        // Status 401 opens the login screen as a new task with the
                                        // old task cleared, and shows the server message.
                                        Intent it = new Intent(CircleDetailsActivity.this, PhoneLoginActivity.class);
                                        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        startActivity(it);
                                        ToastUtil.showLong(CircleDetailsActivity.this, circleNewBean.getMsg() + "");
                                    } else {
                                        ToastUtil.showLong(CircleDetailsActivity.this, circleNewBean.getMsg() + "");
                                    }
                                    // Both indicators are finished after any parsed status,
                                    // because this handler serves both refresh and load-more.
                                    smart_new.finishRefresh(true);
                                    smart_new.finishLoadMore(true);
                                } catch (JsonSyntaxException e) {
                                    // A parse failure ends both indicators as failed, and page
                                    // stays where it was.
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
                                // A network error finishes both indicators with a failure.
                                if (smart_new != null) {
                                    smart_new.finishRefresh(false);
                                    smart_new.finishLoadMore(false);
                                }
                                System.out.print(throwable);
                            }
                        }
                );
    }

    /**
     * Applies one newest page: advances page, replaces or appends rows, and tells the adapter if
     * more pages may exist.
     */
    private void setNewData(Boolean refresh, ArrayList<CircleNewBean.DataBean.RowsBean> rows) {
        // The counter goes up for every handled page, empty ones too. For example, a refresh that
        // returns 20 rows leaves page at 2.
        page++;
        int size = rows.size();
        // A refresh replaces everything, even with zero rows; a load-more appends only when it has
        // rows.
        if (refresh) {
            circleDetailsNewAdapter.setNewData((List<CircleNewBean.DataBean.RowsBean>) rows);
        } else {
            if (size > 0) {
                circleDetailsNewAdapter.addData(rows);
            }
        }
        // A short page ends paging; with pagesize 20, 7 rows call loadMoreEnd and 20 rows call
        // loadMoreComplete. refresh goes to loadMoreEnd as its argument.
        if (size < pagesize) {
            circleDetailsNewAdapter.loadMoreEnd(refresh);
        } else {
            circleDetailsNewAdapter.loadMoreComplete();
        }
    }

    //最热数据
    private void httphotDatas(Boolean isRefresh) {
        // This is the hottest list (type 2). It uses hotPage and shares pagesize with the newest list.
        RetrofitUtils.getIntance().create(ApiServer.class)
                .getCircleDetailsData(Long.valueOf(circleIds), 2, hotPage, pagesize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(trackDisposable)
                .subscribe(
                        new Consumer<ResponseBody>() {
                            @Override
                            public void accept(ResponseBody responseBody) throws Exception {
                                String s = responseBody.string().toString();
                                try {
                                    //解析数据
                                    CircleDetailsBean circleDetailsBean = new Gson().fromJson(s, CircleDetailsBean.class);
                                    //判断返回状态码
                                    if (circleDetailsBean.getStatus() == 0) {
                                        // A non-empty page is kept in rows and applied through
                                        // setHotData.
                                        if (circleDetailsBean.getData().getRows().size() > 0) {
                                            rows = circleDetailsBean.getData().getRows();
                                            setHotData(isRefresh, (ArrayList<CircleDetailsBean.DataBean.RowsBean>) circleDetailsBean.getData().getRows());
                                        } else {
                                            if (circleDetailsBean.getData().getRows().size() <= 0) {
                                                // Same empty handling as the newest list, against
                                                // recycle_hot's parent, and hotPage still advances.
                                                circleDetailsAdapter.setEmptyView(LayoutInflater.from(CircleDetailsActivity.this).inflate(R.layout.empty_normal, (ViewGroup) recycle_hot.getParent(), false));
                                                setHotData(isRefresh, (ArrayList<CircleDetailsBean.DataBean.RowsBean>) circleDetailsBean.getData().getRows());
                                            }
                                        }
                                    } else if (circleDetailsBean.getStatus() == 401) {
                                        Intent it = new Intent(CircleDetailsActivity.this, PhoneLoginActivity.class);
                                        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        startActivity(it);
                                        ToastUtil.showLong(CircleDetailsActivity.this, circleDetailsBean.getMsg() + "");
                                    } else {
                                        ToastUtil.showLong(CircleDetailsActivity.this, circleDetailsBean.getMsg() + "");
                                    }
                                    // Finished after any parsed status, the same as the newest
                                    // list.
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
                                System.out.print(throwable);
                            }
                        }
                );
    }

    /**
     * Mirrors setNewData for the hottest list: advances hotPage, replaces or appends, and compares
     * the size with pagesize to end paging.
     */
    private void setHotData(Boolean refresh, ArrayList<CircleDetailsBean.DataBean.RowsBean> rows) {
        hotPage++;
        int size = rows.size();
        if (refresh) {
            circleDetailsAdapter.setNewData((List<CircleDetailsBean.DataBean.RowsBean>) rows);
        } else {
            if (size > 0) {
                circleDetailsAdapter.addData(rows);
            }
        }
        if (size < pagesize) {
            circleDetailsAdapter.loadMoreEnd(refresh);
        } else {
            circleDetailsAdapter.loadMoreComplete();
        }
    }

    /**
     * Sends the follow request for the circle. The caller has already set the button to followed,
     * so only a failed request changes state here.
     */
    private void httpAddFollowData(long circleId) {
        Map<String, String> parameters = new HashMap<>();
        parameters.put("circleId", String.valueOf(circleId));
        RetrofitUtils.getIntance().create(ApiServer.class).getAddFollowData(circleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(trackDisposable)
                .subscribe(
                        new Consumer<AddFollowBean>() {
                            @Override
                            public void accept(AddFollowBean addFollowBean) throws Exception {
                                try {
                                    String msg = addFollowBean.getMsg();
                                    // On success only the server message is shown; isConcern and
                                    // the label stay as the click set them.
                                    ToastUtil.showShort(CircleDetailsActivity.this, msg);
                                } catch (JsonSyntaxException e) {
                                    e.printStackTrace();
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // A network or server error puts the button back to not followed,
                                // undoing the change made in onViewClicked.
                                isConcern = 0;
                                baseRight.setText("+关注");
                                System.out.print(throwable);
                            }
                        }
                );
    }

    /**
     * Sends the unfollow request for the circle. The caller has already set the button to not
     * followed.
     */
    private void httpCancelFollowData(long circleId) {
        Map<String, String> parameters = new HashMap<>();
        parameters.put("circleId", String.valueOf(circleId));
        RetrofitUtils.getIntance().create(ApiServer.class).getCancelFollowData(circleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(trackDisposable)
                .subscribe(
                        new Consumer<AddFollowBean>() {
                            @Override
                            public void accept(AddFollowBean addFollowBean) throws Exception {
                                try {
                                    String msg = addFollowBean.getMsg();
                                    ToastUtil.showShort(CircleDetailsActivity.this, msg);
                                } catch (JsonSyntaxException e) {
                                    e.printStackTrace();
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // On failure the followed state and label are restored.
                                isConcern = 1;
                                baseRight.setText("已关注");
                                System.out.print(throwable);
                            }
                        }
                );
    }

    //圈子信息
    private void httpHomeData(long circles) {
        // Loads the circle header. On status 0 with data, it stores the object, sets the follow
        // state and label, and fills the image, name, member count and notice.
        RetrofitUtils.getIntance().create(ApiServer.class).accordingToQuery(circles)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(trackDisposable)
                .subscribe(
                        new Consumer<AccordingToBean>() {
                            @Override
                            public void accept(AccordingToBean accordingToBean) throws Exception {

                                try {
                                    // Status 0 with null data changes nothing, so the header keeps
                                    // its layout defaults and data stays null.
                                    if (accordingToBean.getStatus() == 0) {
                                        //如果Data不为空
                                        if (accordingToBean.getData() != null) {
                                            // Stored twice; data is read by the notice click,
                                            // beanData by the title and compose code.
                                            data = accordingToBean.getData();
                                            beanData = accordingToBean.getData();
                                            // Seeds the follow toggle from the server; later
                                            // clicks flip it locally.
                                            isConcern = beanData.getIsConcern();
                                            if (isConcern == 0) {
                                                baseRight.setText("+关注");
                                            } else {
                                                baseRight.setText("已关注");
                                            }
                                            // Glide center-crops the image with 10-pixel rounded
                                            // corners, and a load error shows the default square
                                            // icon.
                                            Glide.with(mContext).load(accordingToBean.getData().getImage()).centerCrop().error(R.mipmap.imag_icon_square).apply(new RequestOptions()
                                                    .transforms(new CenterCrop(),
                                                            new RoundedCorners(10))).into(circleHeadimage);
                                            circleNames.setText(accordingToBean.getData().getTitle());
                                            // Shows the member count from the response, followed
                                            // by a fixed label.
                                            circleFollows.setText(accordingToBean.getData().getConcernNumber() + "成员关注");
                                            // An empty notice shows the placeholder text instead.
                                            if (!accordingToBean.getData().getNotice().isEmpty()) {
                                                notice.setText(accordingToBean.getData().getNotice());

                                            } else {
                                                notice.setText("暂无公告...");

                                            }
                                        }

                                    } else if (accordingToBean.getStatus() == 401) {
                                        // Same 401 handling as the list requests: login opens in a
                                        // fresh task.
                                        Intent it = new Intent(CircleDetailsActivity.this, PhoneLoginActivity.class);
                                        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        startActivity(it);
                                        ToastUtil.showLong(CircleDetailsActivity.this, accordingToBean.getMsg() + "");
                                    } else {
                                        ToastUtil.showLong(CircleDetailsActivity.this, accordingToBean.getMsg() + "");
                                    }
                                } catch (JsonSyntaxException e) {
                                    e.printStackTrace();
                                }

                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // A failed header request is only printed, so the header keeps its
                                // defaults and the follow state stays 0.
                                System.out.print(throwable);
                            }
                        }
                );
    }


    /**
     * Binds the annotated views right after the base setup in super.onCreate.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Cancels every tracked request before teardown, so no response still in flight updates the
     * views of a finished activity.
     */
    @Override
    protected void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A stored "ifComment" value of "true" means both lists must reload. The string is read
        // twice, and the null check comes first so the equals call is never made on null.
        if (SpCommentUtils.getString(this, "ifComment") != null) {
            if (SpCommentUtils.getString(this, "ifComment").equals("true")) {
                // Both requests start from page 1 and each advances its own counter when it
                // returns.
                page = 1;
                hotPage = 1;
                httphotDatas(true);
                httpNewData(true);
                // Clearing the stored values makes the reload run once per flag, not on every
                // resume.
                SpCommentUtils.clear(this);
            }
        }
    }


}
