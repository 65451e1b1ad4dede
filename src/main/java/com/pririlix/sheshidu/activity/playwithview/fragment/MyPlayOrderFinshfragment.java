/*
 * Shows one paged list of play orders, fetched with status argument 2, inside a pull-to-refresh
 * layout. initData sets up the list and the refresh and load-more listeners, then makes the first
 * request. Every request goes through httpGetPlayWithOrderByUserStatus, and its success path
 * passes the rows to setData. The page field is state shared by these methods: a refresh resets it
 * to 1, and setData advances it after each successful parsed reply. Matching EventBus string
 * events also reset it and reload, and the fragment stays registered on the bus until onDestroy.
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

public class MyPlayOrderFinshfragment extends MyFragment {


    @BindView(R.id.resh_img)
    ImageView reshImg;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    /**
     * The generated binding fills these fields and sets them back to null on unbind, so the
     * network callbacks check them before they touch any view.
     */
    @BindView(R.id.smart)
    SmartRefreshLayout smart;

    private MyPlayOrderAdapter myPlayOrderAdapter;

    /**
     * Holds the next page number to request, starting at 1. Because setData increments it, it
     * stays one ahead of the last page shown.
     */
    private int page = 1;
    private int pageSize = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_myorderall;
    }

    @Override
    protected void initData() {
        // The check is needed because EventBus throws if the same subscriber registers twice, and
        // initData may run again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        Glide.with(mContext).asGif().load(R.drawable.refersh_ssd).into(reshImg);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleview.setLayoutManager(manager);
        // Adds spacing above the first row and below the last one.
        recycleview.addItemDecoration(new TLeaveItemDivider());
        myPlayOrderAdapter = new MyPlayOrderAdapter(getActivity(), R.layout.item_myplayorder);
        recycleview.setAdapter(myPlayOrderAdapter);

        smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh starts again from page 1, so the reply replaces the list instead of
                // extending it.
                page = 1;
                httpGetPlayWithOrderByUserStatus(true);
            }
        });
        smart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // If page is still 1, no page has been parsed yet, so load-more acts as a refresh
                // and replaces the list. For example, after the first load page is 2, so this
                // requests page 2 with isRefresh false and the rows are appended.
                httpGetPlayWithOrderByUserStatus(page == 1 ? true : false);
            }
        });
        // The first load on entry behaves the same as a manual refresh.
        page = 1;
        httpGetPlayWithOrderByUserStatus(true);
    }

    /**
     * 获取陪玩订单列表
     * @param isRefresh 是否为刷新
     */
    private void httpGetPlayWithOrderByUserStatus(final boolean isRefresh) {
        // The request runs on an IO thread and the body is delivered on the main thread, so views
        // can be updated. The page sent is the field's value at the moment of the call.
        RetrofitUtils.getIntance()
                .create(ApiServer.class)
                .getPlayWithOrderByUserStatus(page, pageSize, 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        // The views may have been unbound while the request was running; in that
                        // case the reply is dropped.
                        if (smart == null) {
                            return;
                        }
                        try {
                            Gson gson = new Gson();
                            MyPlayOderBean bean = gson.fromJson(responseBody.string(), MyPlayOderBean.class);
                            // Status 0 is treated as success. Any other status shows the server's
                            // message and ends both spinners as failed.
                            if (bean.getStatus() == 0) {
                                if (bean.getData().getRows().size() > 0) {
                                    setData(isRefresh, (ArrayList<MyPlayOderBean.DataBean.RowsBean>) bean.getData().getRows());
                                } else {
                                    // Empty rows still go through setData, so a refresh clears the
                                    // old list and load-more marks the end. The empty layout is
                                    // then attached as the adapter's empty view.
                                    setData(isRefresh, (ArrayList<MyPlayOderBean.DataBean.RowsBean>) bean.getData().getRows());
                                    myPlayOrderAdapter.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.all_null, (ViewGroup) recycleview.getParent(), false));
                                }
                                // Both spinners are ended because this callback does not know
                                // whether a refresh or a load-more started the request.
                                smart.finishRefresh(true);
                                smart.finishLoadMore(true);
                            } else {
                                ToastUtil.showShort(mContext, bean.getMsg());
                                smart.finishRefresh(false);
                                smart.finishLoadMore(false);
                            }
                        } catch (JsonSyntaxException e) {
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
                        if (recycleview != null) {
                            // The network-failure layout is set as the empty view; rows already in
                            // the adapter are kept.
                            myPlayOrderAdapter.setEmptyView(LayoutInflater.from(recycleview.getContext()).inflate(R.layout.null_network, (ViewGroup) recycleview.getParent(), false));
                        }
                        System.out.print(throwable);
                    }
                });
    }

    /**
     * Advances page first, so even an empty reply moves it on. For example, a refresh that returns
     * 10 rows changes page from 1 to 2 and replaces the list. On load-more, a non-empty list is
     * appended; an empty one tells both the adapter and the refresh layout that no more data
     * remains.
     */
    private void setData(Boolean isRefa,
                         ArrayList<MyPlayOderBean.DataBean.RowsBean> list) {
        page++;
        int size = list.size();
        if (isRefa) {//当前是刷新还是加载更多
            myPlayOrderAdapter.setNewData(list);
        } else {
            if (size > 0) {//当前加载更多后有无数据
                myPlayOrderAdapter.addData(list);
            } else {
                // isRefa is false on this branch.
                myPlayOrderAdapter.loadMoreEnd(isRefa);
                smart.finishLoadMoreWithNoMoreData();
            }
        }
    }

    /**
     * Chooses spacing by adapter position: 20 px above the first item and 30 px below the last. A
     * list with a single item gets only the top spacing, because the first test matches first.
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

    /**
     * Receives every posted String on the main thread. The four listed values reload from page 1
     * and turn load-more back on, which finishLoadMoreWithNoMoreData may have switched off. Any
     * other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshDate(String postion) {
        // If something fails here, for example smart being null after unbind, the error is printed
        // instead of crashing.
        try {
            if (postion.equals("daijiedan_cancleOrder") ||
                    postion.equals("yijieshu_pingjia")
                    ||postion.equals("playOrder_timeOut")
                    ||postion.equals("fuwuzong_finshOrder")
            ) {
                page = 1;
                httpGetPlayWithOrderByUserStatus(true);
                smart.setNoMoreData(false);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the register call in initData. Without it, the bus would keep this
        // fragment and keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }
}
