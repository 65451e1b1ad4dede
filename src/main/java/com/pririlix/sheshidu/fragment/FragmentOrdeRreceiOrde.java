/*
 * Shows a paged list of order rows fetched from the server by status, with pull-to-refresh and
 * load-more. initData wires the list, the listeners and the bus subscription, then loads page one.
 * ordereceOrece sends the request and passes the rows to setData, which replaces or appends them
 * and advances pagenum. pagenum is shared state: every reload path resets it to 1 before fetching,
 * and each successful page increments it. A specific EventBus string also reloads page one, and
 * onDestroyView cancels pending requests.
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

public class FragmentOrdeRreceiOrde extends MyFragment {
    @BindView(R.id.orderece_orece_recycleview)
    RecyclerView ordereceOreceRecycleview;
    @BindView(R.id.orderece_orece_smart)
    SmartRefreshLayout ordereceOreceSmart;
    /**
     * Created in initData; every response path writes to it, so no request may start before
     * initData has run.
     */
    private FragOrdeRreceiAllAdapter fragOrdeRreceiAllAdapter;
    /**
     * Collects every in-flight request so onDestroyView can cancel them all at once.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Next page to request, 1-based; reset to 1 before each reload and incremented by setData
     * after each successful response, so pages 1, 2, 3 are requested in order.
     */
    int pagenum = 1;
    /**
     * Sent to the server as the page length, and also used by setData as the threshold: a page
     * with fewer rows ends paging.
     */
    int pagesize = 10;
    @BindView(R.id.resh_img)
    ImageView reshImg;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_orderreceiorece;
    }

    /**
     * Status sent on load-more; the refresh paths pass 0 directly instead of reading this field.
     */
    int orderallStatus = 0;

    @Override
    protected void initData() {
        // Guard keeps the fragment from registering twice, which EventBus rejects with an
        // exception, if initData runs again on the same instance.
        if (EventBus.getDefault().isRegistered(this)) {
        } else {
            EventBus.getDefault().register(this);
        }
        Glide.with(getActivity()).asGif().load(R.drawable.refersh_ssd).into(reshImg);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        ordereceOreceRecycleview.setLayoutManager(manager);
        //初始化适配器
        fragOrdeRreceiAllAdapter = new FragOrdeRreceiAllAdapter(getActivity(), R.layout.item_fragalladapter_layout);
        ordereceOreceRecycleview.setAdapter(fragOrdeRreceiAllAdapter);
        ordereceOreceRecycleview.addItemDecoration(new TLeaveItemDivider());
        //刷新
        ordereceOreceSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pagenum = 1;
                ordereceOrece(true, 0);
            }
        });
        //加载
        ordereceOreceSmart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Passing pagenum == 1 as isRefresh makes load-more replace the data rather than
                // append it when no page has loaded yet.
                ordereceOrece(pagenum == 1, orderallStatus);
            }
        });
        pagenum = 1;
        ordereceOrece(true, 0);
    }


    //按状态分页获取接单列表
    private void ordereceOrece(boolean isRefresh, int status) {
        disposables.add(RetrofitUtils.getIntance().create(ApiServer.class)
                .getPlayWithOrderByManitoStatus(status, pagenum, pagesize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<FragOrdeRreceiAllBean>() {
                    @Override
                    public void accept(FragOrdeRreceiAllBean bean) throws Exception {
                        // A non-zero status counts as a failure: both indicators stop as failed
                        // and the list is left unchanged.
                        if (bean.getStatus() == 0) {
                            if (bean.getData().getRows().size() > 0) {
                                setData(isRefresh, (ArrayList<FragOrdeRreceiAllBean.DataBean.RowsBean>) bean.getData().getRows());
                            } else {
                                setData(isRefresh, (ArrayList<FragOrdeRreceiAllBean.DataBean.RowsBean>) bean.getData().getRows());
                                // An empty page ends paging and installs the empty-data layout as
                                // the adapter's empty view.
                                ordereceOreceSmart.finishLoadMoreWithNoMoreData();
                                fragOrdeRreceiAllAdapter.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.all_null, (ViewGroup) ordereceOreceRecycleview.getParent(), false));
                            }
                            // Both finish calls run because the same method serves refresh and
                            // load-more, and only one of the two indicators is active at a time.
                            ordereceOreceSmart.finishRefresh(true);
                            ordereceOreceSmart.finishLoadMore(true);
                        } else {
                            ordereceOreceSmart.finishRefresh(false);
                            ordereceOreceSmart.finishLoadMore(false);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The views may already be null after unbinding, hence the check; the
                        // toasts need only the context.
                        if (ordereceOreceSmart != null) {
                            ordereceOreceSmart.finishRefresh(false);
                            ordereceOreceSmart.finishLoadMore(false);
                        }
                        if (throwable instanceof SocketTimeoutException) {
                            ToastUtil.showShort(mContext, "网络连接超时");
                        } else if (throwable instanceof ConnectException) {
                            ToastUtil.showShort(mContext, "服务器无响应");
                        } else if (throwable instanceof UnknownHostException && ordereceOreceRecycleview != null) {
                            fragOrdeRreceiAllAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.null_network, (ViewGroup) ordereceOreceRecycleview.getParent(), false));
                        }
                        System.out.print(throwable);
                    }
                }));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OrdeRreceiOrdeData(String message) {
        // Only this exact message reloads page one; any other String posted on the bus is ignored.
        if (message.equals("eveOrdeRreceidata")) {
            pagenum = 1;
            ordereceOrece(true, 0);
        }
    }

    private void setData(Boolean isRefresh, ArrayList<FragOrdeRreceiAllBean.DataBean.RowsBean> square) {
        // Incremented before the size check, so a short or empty page also advances the counter;
        // the next reload resets it.
        pagenum++;
        final int size = square.size();
        if (isRefresh) {
            fragOrdeRreceiAllAdapter.setNewData(square);
        } else {
            if (size > 0) {
                // Empty pages are skipped so the adapter's data stays unchanged.
                fragOrdeRreceiAllAdapter.addData(square);
            }
        }
        // Example: with pagesize 10, a page of 7 rows ends paging, while a full page of 10 keeps
        // load-more enabled, so the next call may return an empty page that ends paging there.
        if (size < pagesize) {
            //第一页如果不够一页就不显示没有更多数据布局
            fragOrdeRreceiAllAdapter.loadMoreEnd(isRefresh);
            ordereceOreceSmart.finishLoadMoreWithNoMoreData();
        } else {
            fragOrdeRreceiAllAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onDestroyView() {
        // Clearing before super cancels pending requests, so their callbacks do not touch views
        // released while the view is destroyed; clear, unlike dispose, leaves the container usable
        // if the view is recreated.
        disposables.clear();
        super.onDestroyView();
    }

    /**
     * Adds 20px above the first item and 30px below the last; a single-item list gets only the top
     * offset because the first check wins.
     */
    private class TLeaveItemDivider extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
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
