/*
 * Shows a paged list of play orders fetched from the server, with a SmartRefreshLayout for
 * pull-to-refresh and load-more over a RecyclerView. initData registers with EventBus, sets up the
 * list and listeners, then requests page 1. httpGetPlayWithOrderByUserStatus fetches the current
 * page on the io thread, parses the JSON on the main thread and passes the rows to setData, which
 * moves the page counter forward and either replaces or appends the adapter data. The page field
 * is shared by the listeners, the request and setData, so every refresh path sets it back to 1
 * before requesting. Some String events on the EventBus start the same reload, and onDestroy
 * unregisters.
 */
package com.pririlix.sheshidu.activity.playwithview.fragment;

import android.graphics.Rect;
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
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.activity.playwithview.adapter.MyPlayOrderAdapter;
import com.pririlix.sheshidu.activity.playwithview.bean.MyPlayOderBean;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.fragment.MyFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyPlayOrderAllfragment extends MyFragment {
    @BindView(R.id.resh_img)
    ImageView reshImg;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    private MyPlayOrderAdapter myPlayOrderAdapter;
    /**
     * Next page to request: it starts at 1, goes back to 1 on every refresh, and setData adds one
     * after each successful response, even an empty one.
     */
    private int page = 1;//当前第几页
    private int pageSize = 10;//一页多少数据

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_myorderall;
    }

    /**
     * Uses reshImg, recycleview and smart directly, so those fields must already be bound when
     * this runs.
     */
    @Override
    protected void initData() {
        // Without this check a second call would register the same subscriber twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            // 启用
            EventBus.getDefault().register(this);
        }
        Glide.with(mContext)
                .asGif()
                .load (R.drawable.refersh_ssd)
                .into(reshImg);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        recycleview.setLayoutManager(manager);
        recycleview.addItemDecoration(new TLeaveItemDivider());
        myPlayOrderAdapter = new MyPlayOrderAdapter(getActivity(), R.layout.item_myplayorder);
        recycleview.setAdapter(myPlayOrderAdapter);

        // Pull-to-refresh goes back to page 1 and passes true so that setData replaces the list
        // instead of appending to it.
        smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                httpGetPlayWithOrderByUserStatus(true);
            }
        });
        smart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // If page is still 1, no response has come back yet, so the load is treated as a
                // refresh and the first page replaces the list rather than being appended.
                httpGetPlayWithOrderByUserStatus(page == 1);
            }
        });
        page = 1;
        httpGetPlayWithOrderByUserStatus(true);
    }

    /**
     * isrefresh is final because the callbacks capture it and pass it on to setData; the third
     * request argument is -1 here, while the completed-orders list passes 1.
     */
    private void httpGetPlayWithOrderByUserStatus(final boolean isrefresh) {
        RetrofitUtils.getIntance().create(ApiServer.class)
                .getPlayWithOrderByUserStatus(page, pageSize, -1)
                .subscribeOn(Schedulers.io())//请求数据的事件发生在io线程
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更显UI
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        try {
                            // The body is read as a string once and parsed with Gson; malformed
                            // JSON goes to the JsonSyntaxException branch below.
                            MyPlayOderBean bean = new Gson().fromJson(responseBody.string(), MyPlayOderBean.class);
                            if (bean.getStatus() == 0) {//获取订单成功
                                if (bean.getData().getRows().size() > 0) {//本页是有数据的
                                    setData(isrefresh, (ArrayList<MyPlayOderBean.DataBean.RowsBean>) bean.getData().getRows());
                                } else {
                                    // An empty page still goes through setData so the page counter
                                    // and end-of-list handling happen; the all_null layout is then
                                    // set as the adapter's empty view.
                                    setData(isrefresh, (ArrayList<MyPlayOderBean.DataBean.RowsBean>) bean.getData().getRows());
                                    myPlayOrderAdapter.setEmptyView(LayoutInflater.from(mContext)
                                            .inflate(R.layout.all_null, (ViewGroup) recycleview.getParent(), false));
                                }
                                // Both indicators are finished because the same request serves
                                // refresh and load-more.
                                smart.finishRefresh(true);
                                smart.finishLoadMore(true);
                            } else {//获取订单失败
                                // unbind sets smart to null, so a response that arrives after the
                                // view is gone skips the indicator calls.
                                if (smart != null) {
                                    smart.finishRefresh(false);
                                    smart.finishLoadMore(false);
                                }
                                ToastUtil.showShort(mContext, bean.getMsg());
                            }
                        } catch (JsonSyntaxException e) {
                            // On a parse failure the indicators stop as failed, no toast is shown
                            // and the list stays as it was.
                            if (smart != null) {
                                smart.finishRefresh(false);
                                smart.finishLoadMore(false);
                            }
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (smart != null) {
                            smart.finishRefresh(false);
                            smart.finishLoadMore(false);
                        }
                        // The null_network empty view is only set while the view is bound and the
                        // fragment still has an activity to inflate from.
                        if (recycleview != null && getActivity() != null) {
                            myPlayOrderAdapter.setEmptyView(LayoutInflater.from(getActivity())
                                    .inflate(R.layout.null_network, (ViewGroup) recycleview.getParent(), false));
                        }
                        System.out.print(throwable);
                    }
                });
    }

    /**
     * 设置数据 处理是否还可以加载更多的逻辑
     *
     * @param isrefresh 本次数据请求是否是刷新
     * @param list      刚请求到的数据集合
     */
    private void setData(Boolean isrefresh, ArrayList<MyPlayOderBean.DataBean.RowsBean> list) {
        // The page goes up before the list is checked. For example, a refresh sets page 1; a
        // response with 10 rows leaves page at 2, so the next load-more asks for page 2.
        page++;
        final int size = list.size();
        if (isrefresh) {
            myPlayOrderAdapter.setNewData(list);
        } else {
            if (size > 0) {
                myPlayOrderAdapter.addData(list);
            } else {
                // An empty load-more page marks the end of the list; smart then stops offering
                // load-more until setNoMoreData(false) is called.
                myPlayOrderAdapter.loadMoreEnd(isrefresh);
                smart.finishLoadMoreWithNoMoreData();
            }
        }
    }
    /**
     * EventBus delivers every posted String here on the main thread, but only the seven listed
     * names start a reload from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshDate(String event) {
        try {
            if (event.equals("daijiedan_cancleOrder") || event.equals("daiwanceng_xiuOrderTime") ||
                    event.equals("daiwanceng_postshenshu") || event.equals("yijieshu_pingjia") ||
                    event.equals("peiwanOrder_01") || event.equals("playOrder_timeOut") ||
                    event.equals("fuwuzong_finshOrder")) {//刷新
                page = 1;
                httpGetPlayWithOrderByUserStatus(true);
                // Clears the no-more-data state that setData may have set, so load-more works
                // again on the reloaded list.
                smart.setNoMoreData(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 注销
        EventBus.getDefault().unregister(this);
    }
    /**
     * Spacing in pixels: the adapter's first item gets 20 top and the last gets 30 bottom. With a
     * single item only the top offset applies, because the first branch wins.
     */
    private class TLeaveItemDivider extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = 20;
            } else if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
                outRect.bottom = 30;
            } else if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = 20;
            }
        }
    }
}
