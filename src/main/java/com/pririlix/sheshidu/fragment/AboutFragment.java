/*
 * Shows a paged list of activity rows, fetched through ApiServer.queryActivityPage, in a
 * RecyclerView inside a SmartRefreshLayout. initData sets up the views, the adapter and the
 * refresh and load-more listeners, then requests page 1. httpData runs the request on the io
 * scheduler and handles the reply on the main thread, passing non-empty rows to setData. The page
 * field is state shared by all three: a pull to refresh resets it to 1, and setData advances it
 * after each non-empty page, so the next load-more asks for the following page. Scroll state
 * changes are broadcast as String events on the default EventBus.
 */
package com.pririlix.sheshidu.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.adapter.AboutAdapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.ActivityPageBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class AboutFragment extends MyFragments {
    @BindView(R.id.recycleAbout)
    RecyclerView recycleAbout;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.resh_img)
    ImageView reshImg;
    AboutAdapter aboutAdapter;
    LinearLayoutManager linearLayoutManager;
    /**
     * Next page number to request; starts at 1, and only setData increments it.
     */
    private int page = 1;
    /**
     * Rows requested per page; a reply shorter than this is treated as the last page.
     */
    private int pagesize = 20;

    @Override
    protected void initData(View view) {
        view.setTag(2);
        // asGif makes Glide decode the drawable as an animation, so reshImg plays it rather than
        // showing a still frame.
        Glide.with(mContext).asGif().load(R.drawable.refersh_ssd).into(reshImg);
        linearLayoutManager = new LinearLayoutManager(getContext());
        recycleAbout.setLayoutManager(linearLayoutManager);
        recycleAbout.addOnScrollListener(new MyScrollListener());
        aboutAdapter = new AboutAdapter(getContext(), R.layout.iteam_about);
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 before fetching makes httpData(true) replace the list instead of
                // appending to it.
                page = 1;
                httpData(true);
            }
        });
        smartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // After a one-second delay, page == 1 means no page has loaded yet (for example,
                // the first fetch failed), so load-more then behaves as a refresh; with page at 2
                // or more, the new rows are appended.
                recycleAbout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        httpData(page == 1);
                    }
                }, 1000);
            }
        });
        // The adapter is attached before the first fetch so the reply handled in httpData has a
        // list to fill.
        recycleAbout.setAdapter(aboutAdapter);
        page = 1;
        httpData(true);
    }


    /**
     * isRefresh chooses replace or append in setData, and decides whether an empty reply clears
     * the current rows.
     */
    private void httpData(Boolean isRefresh) {
        ApiServer iApi = RetrofitUtils.getIntance().create(ApiServer.class);
        Observable<ActivityPageBean> observable = iApi.queryActivityPage(page, pagesize);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ActivityPageBean>() {
            @Override
            public void accept(ActivityPageBean bean) throws Exception {
                try {
                    // Status 0 is success; rows reach setData only when non-empty, because setData
                    // always advances page.
                    if (bean.getStatus() == 0) {
                        if (bean.getData().getRows().size() > 0) {
                            setData(isRefresh, (ArrayList<ActivityPageBean.DataBean.RowsBean>) bean.getData().getRows());
                        } else {
                            // An empty reply on a refresh clears the old rows; on a load-more they
                            // stay, and only the empty view is set.
                            if (isRefresh) aboutAdapter.setNewData(new ArrayList<ActivityPageBean.DataBean.RowsBean>());
                            aboutAdapter.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.all_null, (ViewGroup) recycleAbout.getParent(), false));

                        }
                    } else if (bean.getStatus() == 401) {
                        // A 401 status overwrites the saved "token" value through SpUtils and
                        // leaves the list unchanged.
                        SpUtils.putString(mContext,"token","");
                    }
                    // Both finish calls run for every status, so whichever indicator is active
                    // stops.
                    smartLayout.finishRefresh(true);
                    smartLayout.finishLoadMore(true);
                } catch (JsonSyntaxException e) {
                    // A JsonSyntaxException raised while reading the bean ends both indicators as
                    // failed.
                    if (smartLayout != null) {
                        smartLayout.finishRefresh(false);
                        smartLayout.finishLoadMore(false);
                    }
                    e.printStackTrace();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                // A timeout or a refused connection shows a short toast, and an unknown host swaps
                // the empty view to the no-network layout; every error then ends both indicators
                // as failed.
                if (e instanceof SocketTimeoutException) {
                    ToastUtil.showShort(mContext, "网络连接超时");
                } else if (e instanceof ConnectException) {
                    ToastUtil.showShort(mContext, "服务器无响应");
                } else if (e instanceof UnknownHostException) {
                    aboutAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.null_network, (ViewGroup) recycleAbout.getParent(), false));
                }
                if (smartLayout != null) {
                    smartLayout.finishRefresh(false);
                    smartLayout.finishLoadMore(false);
                }
                System.out.print(e);
            }
        });
    }

    private void setData(@NonNull Boolean isRefresh, ArrayList<ActivityPageBean.DataBean.RowsBean> list) {
        // Incremented first, so a full page of 20 rows on page 1 leaves page at 2 for the next
        // load-more.
        page++;
        final int size = list.size();
        if (isRefresh) {
            aboutAdapter.setNewData(list);
        } else {
            if (size > 0) {
                aboutAdapter.addData(list);
            }
        }
        // Example: 7 rows is below 20, so the list is marked as ended and SmartRefreshLayout stops
        // offering load-more; exactly 20 rows only completes the load, so another page can be
        // requested.
        if (size < pagesize) {
            //第一页如果不够一页就不显示没有更多数据布局
            aboutAdapter.loadMoreEnd(isRefresh);
            smartLayout.finishLoadMoreWithNoMoreData();
        } else {
            aboutAdapter.loadMoreComplete();
        }
    }

    private class MyScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            // Idle posts one String event, while dragging and settling both post the same other
            // one, so subscribers only tell apart resting from moving.
            switch (newState) {
                //SCROLL_STATE_IDLE是当屏幕停止滚动时
                case RecyclerView.SCROLL_STATE_IDLE:
                    EventBus.getDefault().post("RewardShowImages01");
                    break;

                //SCROLL_STATE_DRAGGING是当屏幕滚动且用户使用的触碰或手指还在屏幕上时
                case RecyclerView.SCROLL_STATE_DRAGGING:
                    EventBus.getDefault().post("RewardShowImages02");
                    break;

                //SCROLL_STATE_SETTLING是由于用户的手指抬起而屏幕仍然自动滚动时
                case RecyclerView.SCROLL_STATE_SETTLING:
                    EventBus.getDefault().post("RewardShowImages02");
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragmentabout;
    }
}
