/*
 * Shows a paged list of play orders like the all-orders fragment, but passes 1 as the third
 * request argument and reloads on fewer events. initData registers with EventBus, sets up the
 * RecyclerView and refresh listeners, and loads page 1. The request runs on the io thread and its
 * JSON is parsed on the main thread; setData then moves the shared page counter forward and
 * replaces or appends the adapter rows. Pull-to-refresh and matching EventBus strings both set
 * page back to 1 before reloading, and onDestroy unregisters the subscriber.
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

public class MyPlayOrderCompletedfragment extends MyFragment {
    @BindView(R.id.resh_img)
    ImageView reshImg;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    private MyPlayOrderAdapter myPlayOrderAdapter;
    /**
     * Page that the next request will send; every refresh sets it to 1, and setData adds one after
     * each successful response, even an empty one.
     */
    private int page = 1;//当前第几页
    private int pageSize = 10;//一页多少数据

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_myorderall;
    }

    /**
     * Uses the bound view fields directly, so it must run after binding.
     */
    @Override
    protected void initData() {
        // Guards against registering the same subscriber twice, which EventBus would reject with
        // an exception.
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

        // Refresh always starts again at page 1 and replaces the list.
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
                // Until the first response moves page past 1, load-more acts as a refresh, so the
                // first rows replace the list instead of being added to it.
                httpGetPlayWithOrderByUserStatus(page == 1);
            }
        });
        page = 1;
        httpGetPlayWithOrderByUserStatus(true);
    }

    /**
     * Same flow as the all-orders request except the third argument is 1; isrefresh is final so
     * the callbacks can pass it to setData.
     */
    private void httpGetPlayWithOrderByUserStatus(final boolean isrefresh) {
        RetrofitUtils.getIntance().create(ApiServer.class)
                .getPlayWithOrderByUserStatus(page, pageSize, 1)
                .subscribeOn(Schedulers.io())//请求数据的事件发生在io线程
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更显UI
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        try {
                            // The body string is read once; invalid JSON goes to the catch below.
                            MyPlayOderBean bean = new Gson().fromJson(responseBody.string(), MyPlayOderBean.class);
                            if (bean.getStatus() == 0) {//获取订单成功
                                if (bean.getData().getRows().size() > 0) {//本页是有数据的
                                    setData(isrefresh, (ArrayList<MyPlayOderBean.DataBean.RowsBean>) bean.getData().getRows());
                                } else {
                                    // setData still runs for an empty page so the counter and the
                                    // no-more-data handling stay consistent, then the all_null
                                    // layout becomes the empty view.
                                    setData(isrefresh, (ArrayList<MyPlayOderBean.DataBean.RowsBean>) bean.getData().getRows());
                                    myPlayOrderAdapter.setEmptyView(LayoutInflater.from(mContext)
                                            .inflate(R.layout.all_null, (ViewGroup) recycleview.getParent(), false));
                                }
                                // The null check covers a response that arrives after unbind has
                                // set smart to null.
                                if (smart != null) {
                                    smart.finishRefresh(true);
                                    smart.finishLoadMore(true);
                                }
                            } else {//获取订单失败
                                // The server's message is shown as a toast before both indicators
                                // are marked as failed.
                                ToastUtil.showShort(mContext, bean.getMsg());
                                if (smart != null) {
                                    smart.finishRefresh(false);
                                    smart.finishLoadMore(false);
                                }
                            }
                        } catch (JsonSyntaxException e) {
                            // A parse failure leaves the list unchanged and only stops the
                            // indicators.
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
                        // Inflating the null_network view needs both a bound list and an attached
                        // activity.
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
        // The counter moves forward even when the page is empty. For example, after a refresh page
        // is 1; a full page of 10 rows leaves it at 2 for the next load-more.
        page++;
        final int size = list.size();
        if (isrefresh) {
            myPlayOrderAdapter.setNewData(list);
        } else {
            if (size > 0) {
                myPlayOrderAdapter.addData(list);
            } else {
                // Only a load-more with no rows ends the list; smart stops offering load-more
                // until a reload calls setNoMoreData(false).
                myPlayOrderAdapter.loadMoreEnd(isrefresh);
                smart.finishLoadMoreWithNoMoreData();
            }
        }
    }
    /**
     * Any String posted on EventBus arrives here on the main thread; only the four listed names
     * reload this list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshDate(String event) {
        try {
            if (event.equals("daiwanceng_xiuOrderTime") ||
                    event.equals("daiwanceng_postshenshu") || event.equals("playOrder_timeOut") ||
                    event.equals("fuwuzong_finshOrder")) {//刷新
                page = 1;
                httpGetPlayWithOrderByUserStatus(true);
                // Clears a no-more-data state left by an earlier empty load-more.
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
     * Adds a 20px top offset to the adapter's first item and a 30px bottom offset to its last.
     * With one item only the top applies, because the first branch is checked first.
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
