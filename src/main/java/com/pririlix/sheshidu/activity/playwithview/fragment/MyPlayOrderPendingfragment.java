/*
 * Shows one paged list of play orders, fetched with status argument 0, with pull-to-refresh and
 * load-more. initData binds the adapter and listeners and then requests page 1. Each reply from
 * httpGetPlayWithOrderByUserStatus goes to setData, which either replaces or extends the list and
 * moves the shared page counter forward. Three EventBus string events restart the list from page
 * 1, and the fragment is unregistered from the bus in onDestroy.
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

public class MyPlayOrderPendingfragment extends MyFragment {


    @BindView(R.id.resh_img)
    ImageView reshImg;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    /**
     * These fields are null after unbind, which is why the request callbacks test smart and
     * recycleview before using them.
     */
    @BindView(R.id.smart)
    SmartRefreshLayout smart;

    private MyPlayOrderAdapter myPlayOrderAdapter;

    /**
     * Holds the page to ask for next. It starts at 1 and is raised by setData after each
     * successful parsed reply.
     */
    private int page = 1;
    private int pageSize = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_myorderall;
    }

    @Override
    protected void initData() {
        // EventBus does not allow the same object to register twice, so registration is skipped if
        // it has already happened.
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
                // A pull-to-refresh sets page back to 1, so the reply replaces the current rows.
                page = 1;
                httpGetPlayWithOrderByUserStatus(true);
            }
        });
        smart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // While page is still 1, nothing has been loaded yet, so load-more works as a
                // refresh. After one page of rows, page is 2 and the call appends.
                httpGetPlayWithOrderByUserStatus(page == 1 ? true : false);
            }
        });
        // The initial load works the same way as a refresh.
        page = 1;
        httpGetPlayWithOrderByUserStatus(true);
    }

    /**
     * 获取陪玩订单列表
     * @param isRefresh 是否为刷新
     */
    private void httpGetPlayWithOrderByUserStatus(final boolean isRefresh) {
        // The network call is made on an IO thread and the response is handled on the main thread.
        // The page and pageSize values are read when the request is built.
        RetrofitUtils.getIntance()
                .create(ApiServer.class)
                .getPlayWithOrderByUserStatus(page, pageSize, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        // If the views were unbound before the reply arrived, the reply is
                        // ignored.
                        if (smart == null) {
                            return;
                        }
                        try {
                            Gson gson = new Gson();
                            MyPlayOderBean bean = gson.fromJson(responseBody.string(), MyPlayOderBean.class);
                            // Only status 0 updates the list. Any other status shows the returned
                            // message and ends both spinners as failed.
                            if (bean.getStatus() == 0) {
                                if (bean.getData().getRows().size() > 0) {
                                    setData(isRefresh, (ArrayList<MyPlayOderBean.DataBean.RowsBean>) bean.getData().getRows());
                                } else {
                                    // setData still runs for empty rows, so a refresh empties the
                                    // list or load-more ends paging. The no-data layout is then
                                    // attached as the empty view.
                                    setData(isRefresh, (ArrayList<MyPlayOderBean.DataBean.RowsBean>) bean.getData().getRows());
                                    myPlayOrderAdapter.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.all_null, (ViewGroup) recycleview.getParent(), false));
                                }
                                // Both refresh and load-more are finished, because either gesture
                                // may have started this request.
                                smart.finishRefresh(true);
                                smart.finishLoadMore(true);
                            } else {
                                ToastUtil.showShort(mContext, bean.getMsg());
                                smart.finishRefresh(false);
                                smart.finishLoadMore(false);
                            }
                        } catch (JsonSyntaxException e) {
                            // A parse failure ends both spinners as failed and does not touch the
                            // list.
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
                            // On a network error, the no-network layout becomes the empty view,
                            // and rows already loaded stay in the adapter.
                            myPlayOrderAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.null_network, (ViewGroup) recycleview.getParent(), false));
                        }

                        System.out.print(throwable);
                    }
                });
    }

    /**
     * Increments page before anything else, so the counter moves on even when the list is empty.
     * For example, a load-more on page 2 that returns 5 rows appends them and leaves page at 3. An
     * empty load-more marks the end in both the adapter and the refresh layout.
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
     * Sets item spacing by adapter position: 20 px above the first item and 30 px below the last.
     * When there is only one item, the first test wins and it gets only the top spacing.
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
     * Handles every posted String on the main thread. Only the three listed values reload page 1
     * and clear the no-more-data state, so load-more can trigger again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshDate(String postion) {
        // Any exception, for example from smart being null after unbind, is printed rather than
        // thrown.
        try {
            if (postion.equals("daijiedan_cancleOrder") ||
                    postion.equals("peiwanOrder_01")
                    ||postion.equals("playOrder_timeOut")) {
                page=1;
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
        // Undoes the registration made in initData, so events are no longer delivered to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
