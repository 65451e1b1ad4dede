/*
 * Shows a paged, pull-to-refresh list of posts from followed users. initData builds the list,
 * attaches a FocusTrendsPresentre and sends a first request whose JSON body comes from a
 * DynamicBean holding the stored main location, page and page size. The presenter answers through
 * showData or httpError. Refresh, the adapter's item callback and the "clickZan"/"ifComment" bus
 * events reset page to 1 and reload, while load more sends the current page. The shared page
 * counter is advanced only by setFollowData, and a reply shorter than pagesize ends loading more.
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
import com.google.gson.Gson;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.SpMainLocationUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.adapter.HomeFollowAdapter;
import com.pririlix.sheshidu.bean.CircleFollowBean;
import com.pririlix.sheshidu.bean.DynamicBean;
import com.pririlix.sheshidu.bean.HomeFollowBeans;
import com.pririlix.sheshidu.contract.FocusTrendsContract;
import com.pririlix.sheshidu.presenter.FocusTrendsPresentre;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FollowFragment extends MyFragments implements FocusTrendsContract.IFocusTrendsView{


    @BindView(R.id.follow_recycle)
    RecyclerView followRecycle;
    /**
     * Still null when the adapter is built in initData; afterwards it holds the rows of the latest
     * status-0 reply.
     */
    private List<HomeFollowBeans.DataBean.RowsBean> rows;
    HomeFollowAdapter homeFollowAdapter;
    FocusTrendsContract.IFocusTrendsPresenter IFocusTrendsPresenter;
    /**
     * Number of the next page to request; it is reset to 1 by every reload path and raised by one
     * in setFollowData after each non-empty page.
     */
    private int page = 1;
    /**
     * Rows asked for per request; a reply with fewer rows than this is taken as the last page.
     */
    private int pagesize=20;
    @BindView(R.id.home_followrecycle_smart)
    SmartRefreshLayout homeFollowrecycleSmart;
    CircleFollowBean circleFollowBean;
    private LinearLayoutManager linearLayoutManager;
    /**
     * 关注页面请求的数据
     */
    private String follodynamibean;

    @BindView(R.id.resh_img)
    ImageView reshImg;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_follow;
    }

    @Override
    protected void initData(View mRootView) {

        mRootView.setTag(0);
        Glide.with(mContext).asGif().load(R.drawable.refersh_ssd).into(reshImg);
        // EventBus throws when an already registered subscriber registers again, so the check
        // keeps a repeated initData on this instance from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        linearLayoutManager=new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        followRecycle.setLayoutManager(linearLayoutManager);
        followRecycle.addOnScrollListener(new MyScrollListener());
        homeFollowAdapter = new HomeFollowAdapter(getActivity(), R.layout.homefollowfragment, rows);
        followRecycle.setAdapter(homeFollowAdapter);
        IFocusTrendsPresenter = new FocusTrendsPresentre();
        IFocusTrendsPresenter.attachView(this);

        Gson gson=new Gson();
        DynamicBean bean=new DynamicBean();
        // Double.valueOf throws when the stored text is not a number, so "mainLat" and "mainLng"
        // must hold numeric strings before the view is built.
        bean.setLat(Double.valueOf(SpMainLocationUtils.getString(mContext, "mainLat")));
        bean.setLng(Double.valueOf(SpMainLocationUtils.getString(mContext, "mainLng")));
        bean.setPageNum(page);
        bean.setPageSize(pagesize);
        follodynamibean=gson.toJson(bean);
        // The first load passes isRefresh true so its rows replace, rather than extend, the
        // adapter's data.
        IFocusTrendsPresenter.requestFocusTrendsData(true,follodynamibean);


        homeFollowAdapter.sethomefollowOnItemClickLinsenter(new HomeFollowAdapter.OnhomefollowItemClickLinsenter() {
            @Override
            public void onhomefollowCallBack() {

                Gson gson=new Gson();
                DynamicBean bean=new DynamicBean();
                bean.setLat(Double.valueOf(SpMainLocationUtils.getString(mContext, "mainLat")));
                bean.setLng(Double.valueOf(SpMainLocationUtils.getString(mContext, "mainLng")));
                page=1;
                bean.setPageNum(1);
                bean.setPageSize(pagesize);
                follodynamibean=gson.toJson(bean);
                IFocusTrendsPresenter.requestFocusTrendsData(true,follodynamibean);
                // A short page earlier may have called finishLoadMoreWithNoMoreData, and this
                // re-enables load more for the fresh first page.
                homeFollowrecycleSmart.setNoMoreData(false);
            }
        });
        homeFollowrecycleSmart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                Gson gson=new Gson();
                DynamicBean bean=new DynamicBean();
                bean.setLat(Double.valueOf(SpMainLocationUtils.getString(mContext, "mainLat")));
                bean.setLng(Double.valueOf(SpMainLocationUtils.getString(mContext, "mainLng")));
                bean.setPageNum(page);
                bean.setPageSize(pagesize);
                follodynamibean=gson.toJson(bean);
                // isRefresh is true only while page is still 1, that is while no non-empty page
                // has arrived since the last reset. Example: after a first page of 20 rows page is
                // 2, so this sends pageNum 2 with isRefresh false and the reply is appended.
                IFocusTrendsPresenter.requestFocusTrendsData(page == 1?true:false,follodynamibean);
            }
        });

        homeFollowrecycleSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page=1;
                Gson gson=new Gson();
                DynamicBean bean=new DynamicBean();
                bean.setLat(Double.valueOf(SpMainLocationUtils.getString(mContext, "mainLat")));
                bean.setLng(Double.valueOf(SpMainLocationUtils.getString(mContext, "mainLng")));
                bean.setPageNum(page);
                bean.setPageSize(pagesize);
                follodynamibean=gson.toJson(bean);
                IFocusTrendsPresenter.requestFocusTrendsData(true,follodynamibean);
            }
        });

    }


    @Override
    public void showData(Boolean isRefresh, HomeFollowBeans homeFocusTrendsBeans) {

        // Only status 0 touches the list; any other status leaves it as it was, and the two calls
        // below still stop the indicators.
        if (homeFocusTrendsBeans.getStatus() == 0) {
            rows = homeFocusTrendsBeans.getData().getRows();
            if (rows.size() > 0) {
                // The cast requires getRows to return an ArrayList, or it throws
                // ClassCastException.
                setFollowData(isRefresh, (ArrayList<HomeFollowBeans.DataBean.RowsBean>) homeFocusTrendsBeans.getData().getRows());
            } else {
                // An empty page clears the list on a refresh and installs the empty layout;
                // setFollowData is not called, so page does not advance and no-more-data is not set.
                if (isRefresh) {
                    homeFollowAdapter.setNewData(rows);
                }
                homeFollowAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.empty_normal, (ViewGroup) followRecycle.getParent(), false));
            }
        }
        // Both indicators are finished because the reply does not say whether a refresh or a load
        // more started it.
        homeFollowrecycleSmart.finishLoadMore(true);
        homeFollowrecycleSmart.finishRefresh(true);
    }

    @Override
    public void httpError(Throwable e) {
        // Timeouts and refused connections only show a toast; an unknown host instead swaps in the
        // no-network empty view; any other error just stops the indicators below.
        if (e instanceof SocketTimeoutException) {
            ToastUtil.showShort(mContext, "网络连接超时");
        } else if (e instanceof ConnectException) {
            ToastUtil.showShort(mContext, "服务器无响应");
        } else if (e instanceof UnknownHostException) {
            homeFollowAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.null_network, (ViewGroup) followRecycle.getParent(), false));
        }
        // The view binding's unbind sets this field to null, so an error that arrives after the
        // view is gone must not touch it.
        if(homeFollowrecycleSmart!=null) {
            homeFollowrecycleSmart.finishLoadMore(false);
            homeFollowrecycleSmart.finishRefresh(false);
        }
    }

    private void setFollowData(Boolean isRefresh, ArrayList<HomeFollowBeans.DataBean.RowsBean> rows) {
        // page moves on before the rows are shown. Example: a first page of 20 rows makes page 2
        // and, since 20 is not below 20, calls loadMoreComplete; a next page of 7 rows makes page
        // 3 and, since 7 < 20, ends loading more.
        page++;
        final int size = rows.size();
        if (isRefresh) {
            homeFollowAdapter.setNewData(rows);
        } else {
            if (size > 0) {
                homeFollowAdapter.addData(rows);
            }
        }
        if (size < pagesize) {
            // Passing isRefresh makes the adapter hide its end-of-list footer when the short page
            // is a first page.
            homeFollowAdapter.loadMoreEnd(isRefresh);
            homeFollowrecycleSmart.finishLoadMoreWithNoMoreData();
        } else {
            homeFollowAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyclickZan(String s) {
        // Every String posted on the bus reaches this method, including this fragment's own scroll
        // events, and only these two values trigger a reload from page 1.
        if (s.equals("clickZan")||s.equals("ifComment")) {
            page=1;
            Gson gson=new Gson();
            DynamicBean bean=new DynamicBean();
            bean.setLat(Double.valueOf(SpMainLocationUtils.getString(mContext, "mainLat")));
            bean.setLng(Double.valueOf(SpMainLocationUtils.getString(mContext, "mainLng")));
            bean.setPageNum(page);
            bean.setPageSize(pagesize);
            follodynamibean=gson.toJson(bean);
            IFocusTrendsPresenter.requestFocusTrendsData(true,follodynamibean);
            homeFollowrecycleSmart.setNoMoreData(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching and unregistering here pair with the attachView and register calls in
        // initData.
        IFocusTrendsPresenter.detachView(this);
        EventBus.getDefault().unregister(this);
    }
    /**
     * Posts "RewardShowImages01" when scrolling stops (idle) and "RewardShowImages02" while
     * dragging or settling, for subscribers elsewhere.
     */
    private class MyScrollListener extends RecyclerView.OnScrollListener {
        // RecyclerView.SCROLL_STATE_IDLE是当屏幕停止滚动时为0；
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any other state value falls through to default and posts nothing.
                switch(newState){
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // This fragment's own notifyclickZan also receives these strings and
                        // ignores them.
                        EventBus.getDefault().post("RewardShowImages01");
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        EventBus.getDefault().post("RewardShowImages02");
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }


    }
}
