/*
 * Lists nearby posts in a paged RecyclerView, fetched from the server around a saved or default
 * location. initData sets up the list, registers for EventBus and loads page 1. Pull-to-refresh,
 * item clicks and the "clickZan" or "ifComment" events reset page to 1 and reload, while load-more
 * requests the current page. queryMaill posts the coordinates and paging values, and setData
 * replaces or appends the rows and advances page. onResume updates the coordinates used by later
 * requests, and changes in scroll state are broadcast as string events.
 */
package com.pririlix.sheshidu.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.SpMainLocationUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.adapter.NearByNewsAdapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.NearByNewBean;
import com.pririlix.sheshidu.bean.UserPhoneBean;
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

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 附近的动态
 * A simple {@link Fragment} subclass.
 */
public class NearbynewsFragment extends MyFragments {
    @BindView(R.id.nears_recyview)
    RecyclerView nearRecyview;
    @BindView(R.id.nears_smart)
    SmartRefreshLayout nearSmart;
    @BindView(R.id.resh_img)
    ImageView reshImg;
    private LinearLayoutManager linearLayoutManager;
    private NearByNewsAdapter nearByNewsAdapter;
    /**
     * Sent as the latitude. It is a string because onResume copies it from saved preferences, and
     * it goes back to this default when nothing valid is saved.
     */
    private String latx = "30.210533";
    /**
     * Sent as lng, paired with latx.
     */
    private String laty = "120.227422";
    /**
     * Next page number to request, starting at 1. setData increments it after each non-empty page,
     * and every full reload sets it back to 1.
     */
    private int page = 1;
    private int pagesize = 20;
    private int p = 2;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_nearbynew;
    }

    @Override
    protected void initData(View view) {
        view.setTag(p);
        Glide.with(mContext).asGif().load(R.drawable.refersh_ssd).into(reshImg);
        // The guard is needed because EventBus rejects a second registration of the same
        // subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        linearLayoutManager = new LinearLayoutManager(getActivity());
        nearRecyview.setLayoutManager(linearLayoutManager);
        nearByNewsAdapter = new NearByNewsAdapter(getActivity(), R.layout.iteam_circledetailss);
        // This listener only reports scroll state through EventBus and does not page the list.
        nearRecyview.addOnScrollListener(new MyScrollListener());
        nearRecyview.setAdapter(nearByNewsAdapter);

        nearByNewsAdapter.setmOnItemClickListener(new NearByNewsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view1, int pos) {
                //刷新数据
                page = 1;
                boolean isRefresh = true;
                queryMaill(isRefresh);
                // Clears an earlier no-more-data state so that load-more works again after the
                // reload.
                nearSmart.setNoMoreData(false);
            }
        });
        //下拉刷新
        nearSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //刷新数据
                page = 1;
                boolean isRefresh = true;
                queryMaill(isRefresh);
                // Ends the refresh animation at once, without waiting for the asynchronous
                // response.
                nearSmart.finishRefresh(true);
            }
        });
        //加载更多
        nearSmart.setOnLoadMoreListener(new OnLoadMoreListener() {
            // Requests the current page. If no page has loaded yet (page is still 1), the result
            // replaces the list instead of being appended. finishLoadMore is called straight away,
            // before the response arrives.
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //加载数据
                queryMaill(page == 1);
                nearSmart.finishLoadMore(true);
            }
        });
        boolean isRefresh = true;
        queryMaill(isRefresh);
    }

    /**
     * Sends one page request and routes the reply, with isRefresh deciding whether rows replace
     * the list or are appended. The request runs on the io scheduler and both callbacks run on the
     * main thread, so they may touch views. Only status 0 is handled; any other status leaves the
     * list as it was.
     */
    private void queryMaill(Boolean isRefresh) {
        UserPhoneBean userPhoneBean = new UserPhoneBean();
        Gson gson = new Gson();
        userPhoneBean.setLat(Double.valueOf(latx));
        userPhoneBean.setLng(Double.valueOf(laty));
        userPhoneBean.setPageNum(page);
        userPhoneBean.setPageSize(pagesize);
        String string = gson.toJson(userPhoneBean);
        // The JSON body carries latx, laty, page and pagesize as they stand at call time, so a
        // reset of page must happen before this call.
        Observable<ResponseBody> indexNearbyDynamiscs = RetrofitUtils.getIntance().create(ApiServer.class).getIndexNearbyDynamiscs(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), string));
        indexNearbyDynamiscs.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String string = responseBody.string().toString();
                        Gson gson = new Gson();
                        try {
                            NearByNewBean nearByNewBean = gson.fromJson(string, NearByNewBean.class);
                            int status = nearByNewBean.getStatus();
                            if (status == 0) {
                                if (nearByNewBean.getData().getRows().size() > 0) {
                                    setData(isRefresh, (ArrayList<NearByNewBean.DataBean.RowsBean>) nearByNewBean.getData().getRows());
                                } else {
                                    // An empty page installs the empty view. On a refresh the list
                                    // is also cleared and loading is marked finished. On load-more
                                    // the existing rows stay and page is not advanced.
                                    nearByNewsAdapter.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.empty_normal, (ViewGroup) nearRecyview.getParent(), false));
                                    if (isRefresh) {
                                        nearByNewsAdapter.setNewData(new ArrayList<NearByNewBean.DataBean.RowsBean>());
                                        nearByNewsAdapter.loadMoreEnd(true);
                                        nearSmart.finishLoadMoreWithNoMoreData();
                                    }
                                }
                            }
                        } catch (JsonSyntaxException e) {
                            // Malformed JSON is only logged, and the list keeps its previous
                            // state.
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Timeouts and refused connections show a toast, and an unknown host swaps
                        // in a no-network empty view. Every error is printed.
                        if (throwable instanceof SocketTimeoutException) {
                            ToastUtil.showShort(mContext, "网络连接超时");
                        } else if (throwable instanceof ConnectException) {
                            ToastUtil.showShort(mContext, "服务器无响应");
                        } else if (throwable instanceof UnknownHostException) {
                            nearByNewsAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.null_network, (ViewGroup) nearRecyview.getParent(), false));
                        }
                        System.out.print(throwable);
                    }
                });
    }

    /**
     * Applies a non-empty page and advances page. With pagesize 20: page 1 returning 20 rows
     * replaces the list, page becomes 2 and more can load. A following load returning 7 rows is
     * appended and page becomes 3; since 7 < 20, loading ends and the refresh layout shows no more
     * data.
     */
    private void setData(Boolean isRefresh, ArrayList<NearByNewBean.DataBean.RowsBean> rows) {
        page++;
        //判断是第一次刷新还是加载更多
        final int size = rows.size();
        if (isRefresh) {
            nearByNewsAdapter.setNewData(rows);
        } else {
            if (size > 0) {
                nearByNewsAdapter.addData(rows);
            }
        }
        if (size < pagesize) {
            //第一页如果不够一页就不显示没有更多数据布局
            nearByNewsAdapter.loadMoreEnd(isRefresh);
            nearSmart.finishLoadMoreWithNoMoreData();
        } else {
            nearByNewsAdapter.loadMoreComplete();
        }
    }

    /**
     * Posts "RewardShowImages01" when scrolling stops and "RewardShowImages02" while dragging or
     * settling, for EventBus subscribers to react to; onScrolled adds nothing.
     */
    private class MyScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE:
                    EventBus.getDefault().post("RewardShowImages01");
                    break;
                case RecyclerView.SCROLL_STATE_DRAGGING:
                case RecyclerView.SCROLL_STATE_SETTLING:
                    EventBus.getDefault().post("RewardShowImages02");
                    break;
            }

        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

        }


    }

    @Override
    public void onResume() {
        super.onResume();
        //读取保存的位置，无效时使用默认坐标
        if (!SpMainLocationUtils.getString(getActivity(), "mainLat").isEmpty()) {
            // A saved latitude of "0.0" counts as invalid; otherwise both the saved latitude and
            // longitude are used. The new values only affect requests made after this point.
            if (SpMainLocationUtils.getString(getActivity(), "mainLat").equals("0.0")) {
                latx = "30.210533";
                laty = "120.227422";
            } else {
                latx = SpMainLocationUtils.getString(getActivity(), "mainLat");
                laty = SpMainLocationUtils.getString(getActivity(), "mainLng");
            }
        } else {
            latx = "30.210533";
            laty = "120.227422";
        }
    }

    /**
     * Receives every String posted on the default bus, including this fragment's own scroll
     * events, which match neither branch and are ignored. "clickZan" and "ifComment" each reload
     * from page 1 and re-enable load-more.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyclickZan(String string) {
        boolean isRefresh = true;
        if (string.equals("clickZan")) {
            page = 1;
            queryMaill(isRefresh);
            nearSmart.setNoMoreData(false);
        } else if (string.equals("ifComment")) {
            page = 1;
            queryMaill(isRefresh);
            nearSmart.setNoMoreData(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData so the bus stops delivering events to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
