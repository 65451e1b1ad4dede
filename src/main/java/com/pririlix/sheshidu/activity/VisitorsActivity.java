/*
 * Shows a paged list of the visitors of the user named by the "userId" intent extra. Pages of 10
 * rows are requested from ApiServer on an I/O thread and parsed with Gson on the main thread. The
 * rows go into a VipRecentVisitorsAdapter, replacing the list on refresh or appending otherwise.
 * Pull-to-refresh resets page to 1, and load-more asks for the current page after a one-second
 * delay. Each request's subscription is added to disposables, which is disposed in onDestroy.
 */
package com.pririlix.sheshidu.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.adapter.VipRecentVisitorsAdapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.RecentVisitorsBean;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

public class VisitorsActivity extends BaseActivity {
    @BindView(R.id.base_backimg)
    ImageView baseBackimg;
    @BindView(R.id.base_back)
    FrameLayout baseBack;
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.recentvisitors_recycle)
    RecyclerView recentvisitorsRecycle;
    @BindView(R.id.recentvisitors_smart)
    SmartRefreshLayout swipeLayout;
    private LinearLayoutManager layoutManager;
    /**
     * The next page to request. It starts at 1, goes back to 1 on refresh, and setData raises it
     * only after a non-empty page arrives.
     */
    private int page = 1;
    private int pagesize = 10;
    /**
     * Null until the first non-empty response, and then it holds only the most recent page, not
     * the whole list.
     */
    private List<RecentVisitorsBean.DataBean.RowsBean> rows;
    private VipRecentVisitorsAdapter vipRecentVisitorsAdapter;
    private String userId;
    /**
     * Collects every request subscription so that onDestroy can cancel any that are still running.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public int getLayout() {
        return R.layout.activity_visitors;
    }

    @Override
    protected void initView() {
        // May be null if the extra is absent. httpData then only ends the refresh and load-more
        // states as failed.
        userId=getIntent().getStringExtra("userId");
        baseBackimg.setImageDrawable(getResources().getDrawable(R.mipmap.overall_close));
        baseTitle.setText("他人访客列表");
    }

    @Override
    protected void intData() {
        layoutManager = new LinearLayoutManager(ReflectionUtils.getActivity());
        recentvisitorsRecycle.setLayoutManager(layoutManager);
        // rows is still null here, so the adapter starts with no data.
        vipRecentVisitorsAdapter = new VipRecentVisitorsAdapter(R.layout.recentvisitors_item, rows);
        swipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                httpData(true);
            }
        });
        swipeLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Waits 1000 ms before fetching. A load-more before any page has loaded (page ==
                // 1) is treated as a refresh and replaces the list. At page 3, for example,
                // isRefresh is false and the rows are appended.
                recentvisitorsRecycle.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        httpData(page == 1 ? true : false);
                    }
                }, 1000);
            }
        });

        recentvisitorsRecycle.setAdapter(vipRecentVisitorsAdapter);
        // The first load runs only when a user id was supplied. Otherwise the list stays empty
        // until a gesture calls httpData.
        if (userId!=null){
            httpData(true);
        }

    }

    private void httpData(Boolean isRefresh) {
        if (userId == null) {
            swipeLayout.finishRefresh(false);
            swipeLayout.finishLoadMore(false);
            return;
        }
        // The network call runs on an I/O thread, and both consumers run on the main thread so
        // they can update the views.
        disposables.add(RetrofitUtils.getIntance().create(ApiServer.class)
                .getOtherVisitorVOList(page,pagesize,Long.valueOf(userId)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        // string() reads the whole body into memory before parsing.
                        String data = responseBody.string().toString();
                        try {
                            RecentVisitorsBean recentVisitorsBean = new Gson().fromJson(data, RecentVisitorsBean.class);
                            // A status of 0 counts as success. Any other value shows the empty
                            // layout and the server's message.
                            if (recentVisitorsBean.getStatus() == 0) {
                                if (recentVisitorsBean.getData().getRows().size() > 0) {
                                    rows = recentVisitorsBean.getData().getRows();
                                    setData(isRefresh, (ArrayList<RecentVisitorsBean.DataBean.RowsBean>) recentVisitorsBean.getData().getRows());
                                } else {
                                    // An empty page on refresh clears the list. An empty page on
                                    // load-more keeps the rows already shown. The empty view is
                                    // set in both cases.
                                    if (isRefresh) {
                                        vipRecentVisitorsAdapter.setNewData(new ArrayList<RecentVisitorsBean.DataBean.RowsBean>());
                                    }
                                    vipRecentVisitorsAdapter.setEmptyView(LayoutInflater.from(VisitorsActivity.this).inflate(R.layout.all_null, (ViewGroup) recentvisitorsRecycle.getParent(), false));
                                }
                            } else {
                                vipRecentVisitorsAdapter.setEmptyView(LayoutInflater.from(VisitorsActivity.this).inflate(R.layout.all_null, (ViewGroup) recentvisitorsRecycle.getParent(), false));
                                ToastUtil.showShort(VisitorsActivity.this, "" + recentVisitorsBean.getMsg());
                            }
                            // Both gestures are ended as successful whichever branch ran, because
                            // either one may have started this request.
                            swipeLayout.finishRefresh(true);
                            swipeLayout.finishLoadMore(true);
                        } catch (JsonSyntaxException e) {
                            if (swipeLayout != null) {
                                swipeLayout.finishRefresh(false);
                                swipeLayout.finishLoadMore(false);
                            }
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The null check allows for the layout reference having been cleared
                        // before this callback runs.
                        if (swipeLayout != null) {
                            swipeLayout.finishRefresh(false);
                            swipeLayout.finishLoadMore(false);
                        }
                        System.out.print(throwable);
                    }
                }));

    }

    private void setData(Boolean isRefresh, ArrayList<RecentVisitorsBean.DataBean.RowsBean> data) {
        // page is raised before the size check. For example, a refresh at page 1 that returns 10
        // rows sets the list, moves page to 2 and calls loadMoreComplete. If 7 rows came back, the
        // load-more ends instead.
        page++;
        int size = data.size();
        if (isRefresh) {
            vipRecentVisitorsAdapter.setNewData(data);
        } else {
            if (size > 0) {
                vipRecentVisitorsAdapter.addData(data);
            }
        }
        if (size < pagesize) {
            //第一页如果不够一页就不显示没有更多数据布局
            vipRecentVisitorsAdapter.loadMoreEnd(isRefresh);
            // Also tells SmartRefreshLayout that nothing is left, so it stops starting further
            // load-more requests.
            swipeLayout.finishLoadMoreWithNoMoreData();
        } else {
            vipRecentVisitorsAdapter.loadMoreComplete();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy cancels pending requests, so no callback reaches the
        // views once the screen is going away.
        disposables.dispose();
        super.onDestroy();
    }

    @OnClick(R.id.base_back)
    public void onViewClicked() {
        finish();
    }
}
