/*
 * Shows the order list for status code 4 with pull-to-refresh and load-more, all fetched through
 * httpToevaluated. The request carries toevaluatedpage and toevaluatedpagesize and runs on an IO
 * thread. Its result arrives on the main thread, where setData advances the page and replaces or
 * appends rows. Refresh and onResume reset the page to 1 before calling. Load-more keeps the
 * current page, so the page counter is the state shared by all three entry points.
 */
package com.pririlix.sheshidu.fragment;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.adapter.ToEvaluatedAdapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.OrderByStatusBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;

public class MyOrderToBeEvaluatedfragment extends MyFragment {
    @BindView(R.id.to_evaluatedrecycleview)
    RecyclerView toEvaluatedrecycleview;
    @BindView(R.id.resh_img)
    ImageView reshImg;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    private ToEvaluatedAdapter toEvaluatedAdapter;


    /**
     * Page sent with the next request; setData increments it after each status-0 response.
     */
    int toevaluatedpage =1;
    int toevaluatedpagesize =20;
    int toevaluatedorderalltype =4;


    @Override
    protected void initData() {
        Glide.with(mContext).asGif().load(R.drawable.refersh_ssd).into(reshImg);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        toEvaluatedrecycleview.setLayoutManager(manager);
        toEvaluatedrecycleview.addItemDecoration(new TLeaveItemDivider());
        toEvaluatedAdapter = new ToEvaluatedAdapter(R.layout.myorder_item);
        toEvaluatedrecycleview.setAdapter(toEvaluatedAdapter);

        //下拉刷新事件
        smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //刷新接口
                toevaluatedpage = 1;
                // The page was just set to 1, so this fetches the first page and replaces the
                // rows.
                httpToevaluated(true,toevaluatedorderalltype);
            }
        });
        // Passing toevaluatedpage == 1 makes a load-more behave as a refresh when no page has
        // loaded yet. The first rows then replace the list rather than being added after stale
        // ones.
        smart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                //刷新接口
                httpToevaluated(toevaluatedpage == 1,toevaluatedorderalltype);
            }
        });
    }
    /**
     * The request reads toevaluatedpage at call time; the boolean only chooses replace or append
     * later in setData.
     */
    private void httpToevaluated(boolean toEvaluatedRefresh,int toevaluatedordertype){
        ApiServer APIServer = RetrofitUtils.getIntance().create(ApiServer.class);

        APIServer.getOrderByStatus(toevaluatedpage,toevaluatedpagesize,toevaluatedordertype).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<OrderByStatusBean>() {
                    @Override
                    public void accept(OrderByStatusBean orderByStatusBean) throws Exception {
                        // A response after the binding has been cleared finds smart null and does
                        // nothing.
                        if (smart == null) {
                            return;
                        }
                        if (orderByStatusBean.getStatus() == 0) {

                            if (orderByStatusBean.getData().getRows().size() > 0) {
                                setData(toEvaluatedRefresh, (ArrayList<OrderByStatusBean.DataBean.RowsBean>) orderByStatusBean.getData().getRows());
                            }else{

                               // An empty page still runs setData, which advances the page and, on
                               // refresh, clears old rows before the empty layout is set.
                               setData(toEvaluatedRefresh, (ArrayList<OrderByStatusBean.DataBean.RowsBean>)  orderByStatusBean.getData().getRows());
                                smart.finishLoadMoreWithNoMoreData();
                                toEvaluatedAdapter.setEmptyView(LayoutInflater.from(mContext).inflate(
                                        R.layout.all_null,(ViewGroup) toEvaluatedrecycleview.getParent(),false));
                            }
                        }
                        // One call covers both outcomes: the indicators close as successful only
                        // for status 0. Any other status leaves rows and page unchanged.
                        smart.finishRefresh(orderByStatusBean.getStatus() == 0);
                        smart.finishLoadMore(orderByStatusBean.getStatus() == 0);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (smart != null) {
                            smart.finishRefresh(false);
                            smart.finishLoadMore(false);
                        }
                        // Timeout and refused connection show a toast. An unknown host shows the
                        // null_network layout as the empty view, if the list view is still bound.
                        if (throwable instanceof SocketTimeoutException) {
                            ToastUtil.showShort(mContext, "网络连接超时");
                        } else if (throwable instanceof ConnectException) {
                            ToastUtil.showShort(mContext, "服务器无响应");
                        } else if (throwable instanceof UnknownHostException && toEvaluatedrecycleview != null) {
                            toEvaluatedAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(
                                    R.layout.null_network,(ViewGroup) toEvaluatedrecycleview.getParent(),false));
                        }

                        System.out.print(throwable);
                    }
                });
    }
    /**
     * Raises the page, then replaces rows when toEvaluatedRefresh is true or appends a non-empty
     * page otherwise. Fewer rows than toevaluatedpagesize ends paging. With 20 per page, a refresh
     * returning 12 rows sets them, moves the page from 1 to 2 and marks no more data; a full 20
     * leaves load-more available.
     */
    private void setData(Boolean toEvaluatedRefresh,ArrayList<OrderByStatusBean.DataBean.RowsBean> lists) {
        toevaluatedpage++;
        final int size = lists.size();

        if (toEvaluatedRefresh) {
            toEvaluatedAdapter.setNewData(lists);
        } else {
            if (size > 0) {
                toEvaluatedAdapter.addData(lists);
            }
        }
        if (size < toevaluatedpagesize) {
            toEvaluatedAdapter.loadMoreEnd(toEvaluatedRefresh);
            smart.finishLoadMoreWithNoMoreData();
        } else {
            toEvaluatedAdapter.loadMoreComplete();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Each resume restarts at page 1 and clears no-more-data so load-more can fire again. The
        // response is delivered later on the main thread, so this reset precedes any no-more-data
        // call it makes.
        toevaluatedpage = 1;
        httpToevaluated(true,toevaluatedorderalltype);
        smart.setNoMoreData(false);
    }

    /**
     * First item gets 20 px on top, last item 30 px below; a one-item list gets only the top gap.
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





    @Override
    protected int getLayoutId() {
        return R.layout.fragment_myordertobeevaluated;
    }

}
