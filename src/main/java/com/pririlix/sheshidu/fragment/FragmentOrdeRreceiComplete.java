/*
 * Shows a paged list of orders requested from ApiServer with status 1, inside a pull-to-refresh
 * layout. initData sets up the recycler, the adapter and the refresh and load-more listeners, then
 * loads the first page. ordereceComplete fetches a page on an io thread and handles the reply on
 * the main thread, passing the rows to setData, which replaces or appends them. pagenum is the
 * paging cursor these methods share: a refresh or the EventBus reload message resets it to 1, and
 * each page with status 0 advances it. Requests are held in a CompositeDisposable, which onDestroy
 * clears when it also drops the EventBus registration.
 */
package com.pririlix.sheshidu.fragment;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.adapter.FragOrdeRreceiAllAdapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.FragOrdeRreceiAllBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressWarnings("unchecked")
public class FragmentOrdeRreceiComplete extends MyFragment {


    @BindView(R.id.orderece_complete_smart)
    SmartRefreshLayout ordereceCompleteSmart;
    /**
     * Next page to request, counting from 1. It is reset to 1 before every refresh, and setData
     * advances it after each page with status 0, including empty pages.
     */
    int pagenum = 1;
    /**
     * Rows asked for per page. A reply with fewer rows than this is taken as the last page.
     */
    int pagesize = 10;
    @BindView(R.id.orderece_complete_recycleview)
    RecyclerView ordereceCompleteRecycleview;
    @BindView(R.id.resh_img)
    ImageView reshImg;
    private FragOrdeRreceiAllAdapter fragOrdeRreceiAllAdapter;
    /**
     * Holds each request's subscription so that onDestroy can dispose all of them together.
     */
    private final CompositeDisposable ordereceDisposables = new CompositeDisposable();

    /**
     * Status sent by load-more. The refresh and the first load pass the same value, 1, as a
     * literal.
     */
    int orderallStatus = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_orderreceicomplete;
    }

    @Override
    protected void initData() {
        // EventBus throws if the same subscriber registers twice, so this check lets initData run
        // again without failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        Glide.with(getActivity()).asGif().load(R.drawable.refersh_ssd).into(reshImg);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ordereceCompleteRecycleview.setLayoutManager(linearLayoutManager);
        fragOrdeRreceiAllAdapter = new FragOrdeRreceiAllAdapter(getActivity(), R.layout.item_fragalladapter_layout);
        ordereceCompleteRecycleview.setAdapter(fragOrdeRreceiAllAdapter);
        // Adds the first-row and last-row gaps described in TLeaveItemDivider.
        ordereceCompleteRecycleview.addItemDecoration(new TLeaveItemDivider());

        ordereceCompleteSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pagenum = 1;
                // A refresh restarts paging from page 1 and replaces the list.
                ordereceComplete(true, 1);
            }
        });
        ordereceCompleteSmart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // While no page has loaded, pagenum is still 1, so load-more acts as a refresh and
                // replaces the list instead of appending to it.
                ordereceComplete(pagenum == 1, orderallStatus);
            }
        });

        // Initial load: page 1 replaces whatever the adapter holds.
        pagenum = 1;
        ordereceComplete(true, 1);
    }

    //已完成
    private void ordereceComplete(final boolean isRefresh, int orderStatus) {
        // Requests page pagenum with the given status. isRefresh is passed on to setData and
        // decides whether the rows replace or extend the list. Both reply paths finish the refresh
        // and load-more spinners.
        ordereceDisposables.add(RetrofitUtils.getIntance().create(ApiServer.class)
                .getPlayWithOrderByManitoStatus(orderStatus, pagenum, pagesize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<FragOrdeRreceiAllBean>() {
                    @Override
                    public void accept(FragOrdeRreceiAllBean fragOrdeRreceiAllBean) throws Exception {
                        // The views may already be unbound when the reply arrives.
                        if (ordereceCompleteSmart == null) {
                            return;
                        }
                        // Only status 0 fills the list. Any other status finishes both spinners
                        // as failed.
                        if (fragOrdeRreceiAllBean.getStatus() == 0) {
                            if (fragOrdeRreceiAllBean.getData().getRows().size() > 0) {
                                setData(isRefresh, (ArrayList<FragOrdeRreceiAllBean.DataBean.RowsBean>) fragOrdeRreceiAllBean.getData().getRows());
                            } else {
                                // An empty page still goes through setData, so a refresh clears
                                // the old rows and pagenum advances. The footer is then marked as
                                // having no more data and the empty-state layout is set.
                                setData(isRefresh, (ArrayList<FragOrdeRreceiAllBean.DataBean.RowsBean>) fragOrdeRreceiAllBean.getData().getRows());
                                ordereceCompleteSmart.finishLoadMoreWithNoMoreData();
                                // Inflated against the recycler's parent only for layout params
                                // (attach is false). The adapter itself shows the view when it has
                                // no rows.
                                View emptyView = LayoutInflater.from(mContext).inflate(R.layout.all_null, (ViewGroup) ordereceCompleteRecycleview.getParent(), false);
                                fragOrdeRreceiAllAdapter.setEmptyView(emptyView); //数据为空显示的预设界面
                            }
                            // Both spinners are finished because the request may have come from
                            // either a pull-to-refresh or a load-more.
                            ordereceCompleteSmart.finishRefresh(true);/*传入false表示刷新失败*/
                            ordereceCompleteSmart.finishLoadMore(true);
                        } else {
                            ordereceCompleteSmart.finishRefresh(false);
                            ordereceCompleteSmart.finishLoadMore(false);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The spinners are touched only while the views are still bound.
                        if (ordereceCompleteSmart != null) {
                            ordereceCompleteSmart.finishRefresh(false);/*传入false表示刷新失败*/
                            ordereceCompleteSmart.finishLoadMore(false);
                        }
                        // Timeouts and refused connections show a short toast. An unknown host
                        // sets the network-error empty view if the recycler is still bound. Any
                        // other error is only printed.
                        if (throwable instanceof SocketTimeoutException) {
                            ToastUtil.showShort(mContext, "网络连接超时");
                        } else if (throwable instanceof ConnectException) {
                            ToastUtil.showShort(mContext, "服务器无响应");
                        } else if (throwable instanceof UnknownHostException && ordereceCompleteRecycleview != null) {
                            View emptyError = LayoutInflater.from(getActivity()).inflate(R.layout.null_network, (ViewGroup) ordereceCompleteRecycleview.getParent(), false);
                            fragOrdeRreceiAllAdapter.setEmptyView(emptyError);
                        }
                        System.out.print(throwable);
                    }
                }));
    }


    /**
     * Runs on the main thread for each String posted on the default EventBus. Only the exact text
     * eveorderComplete reloads page 1, and other strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OrderCompleteData(String com) {
        if (com.equals("eveorderComplete")) {
            pagenum = 1;
            ordereceComplete(true, 1);
        }

    }

    private class TLeaveItemDivider extends RecyclerView.ItemDecoration {

        /**
         * Adds 20 px above the first row and 30 px below the last. With a single row, position 0
         * is both first and last, and the first branch wins, so that row gets only the top gap.
         */
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            //表示是否为第一个条目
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
     * Called only for replies with status 0. Example with pagesize 10: a refresh returning 10 rows
     * sets pagenum to 2 and calls loadMoreComplete. A following load-more returning 4 rows appends
     * them and sets pagenum to 3, and because 4 < 10 it ends loading more on both the adapter and
     * the layout.
     */
    private void setData(Boolean isRefresh, ArrayList<FragOrdeRreceiAllBean.DataBean.RowsBean> fragOrdeRreceiAllBean) {
        pagenum = pagenum + 1;
        int size = fragOrdeRreceiAllBean.size();
        if (isRefresh) {
            fragOrdeRreceiAllAdapter.setNewData(fragOrdeRreceiAllBean);
        } else {
            if (size > 0) {
                fragOrdeRreceiAllAdapter.addData(fragOrdeRreceiAllBean);
            }
        }
        if (size < pagesize) {
            // isRefresh is passed through to the adapter's end-of-list call.
            fragOrdeRreceiAllAdapter.loadMoreEnd(isRefresh);
            ordereceCompleteSmart.finishLoadMoreWithNoMoreData();
        } else {
            fragOrdeRreceiAllAdapter.loadMoreComplete();

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from holding the destroyed fragment. Clearing disposes
        // every pending request, so no reply reaches its callbacks afterwards.
        EventBus.getDefault().unregister(this);
        ordereceDisposables.clear();
    }
}
