/*
 * Shows the paged list of orders fetched with query type 2 (pendingPaytype), with pull-to-refresh
 * and load-more on a RecyclerView. Unlike the full order list, initData loads nothing itself; each
 * onResume schedules a reload of page 1 after 200 ms, and refresh plus an EventBus string event
 * reload page 1 as well. Responses come back on the main thread and pass through setData, which
 * advances pendingPaypage and decides whether load-more stays open.
 */
package com.pririlix.sheshidu.fragment;

import android.graphics.Rect;
import android.os.Handler;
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
import com.pririlix.sheshidu.adapter.PendingPaymentAdapter;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyOrderPendingPaymentfragment extends MyFragment {


    @BindView(R.id.resh_img)
    ImageView reshImg;
    @BindView(R.id.pending_payment_recycle)
    RecyclerView pendingPaymentRecycle;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    /**
     * Next page to request; reset to 1 by every reload and advanced by setData.
     */
    int pendingPaypage=1;
    int pendingPaypagesize=20;
    int pendingPaytype=2;

    /**
     * Created in initData; the response callbacks use it without a null check.
     */
    private PendingPaymentAdapter pendingPaymentAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_myorderpendingpayment;
    }

    @Override
    protected void initData() {
        // Checked first because EventBus throws when a subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        Glide.with(mContext).asGif().load(R.drawable.refersh_ssd).into(reshImg);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        pendingPaymentRecycle.setLayoutManager(linearLayoutManager);
        pendingPaymentAdapter = new PendingPaymentAdapter(R.layout.myorder_item);
        pendingPaymentRecycle.setAdapter(pendingPaymentAdapter);
        TLeaveItemDivider tLeaveItemDivider = new TLeaveItemDivider();
        pendingPaymentRecycle.addItemDecoration(tLeaveItemDivider);

        //下拉数据
        smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pendingPaypage=1;
                httpPendingPay(true,pendingPaytype);
            }
        });
        smart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pendingPaypage==1 doubles as the refresh flag, so if no page has loaded yet,
                // load-more replaces the list rather than appending.
                httpPendingPay(pendingPaypage==1,pendingPaytype);
            }
        });
    }

    /**
     * Receives every String posted on EventBus, on the main thread; only canCeOutTradeNo triggers
     * a reload of page 1 and re-opens load-more.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifycanCeOutTradeNo(String trand_no){
        if (trand_no.equals("canCeOutTradeNo")){
            pendingPaypage=1;
            httpPendingPay(true,pendingPaytype);
            smart.setNoMoreData(false);
        }
    }

    /**
     * Responses may arrive after the view is gone, which is why smart is checked against null
     * before the list is touched.
     */
    private void httpPendingPay(boolean shuaxin,int type){
        RetrofitUtils.getIntance().create(ApiServer.class)
                .getOrderByStatus(pendingPaypage,pendingPaypagesize,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<OrderByStatusBean>() {
                    @Override
                    public void accept(OrderByStatusBean orderByStatusBean) throws Exception {
                        if (smart==null){
                            return;
                        }

                        // Only status 0 updates the list. Any other status finishes the refresh
                        // and load-more indicators as failed.
                        if (orderByStatusBean.getStatus()==0){
                            if (orderByStatusBean.getData().getRows().size()>0){
                                setData(shuaxin,(ArrayList) orderByStatusBean.getData().getRows());
                            }else {
                                smart.finishLoadMoreWithNoMoreData();
                                setData(shuaxin,(ArrayList) orderByStatusBean.getData().getRows());
                                pendingPaymentAdapter.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.all_null,
                                        (ViewGroup) pendingPaymentRecycle.getParent(),false));
                            }
                            smart.finishRefresh(true);
                            smart.finishLoadMore(true);
                        }else {
                            smart.finishRefresh(false);
                            smart.finishLoadMore(false);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (smart!=null){
                            smart.finishRefresh(false);
                            smart.finishLoadMore(false);
                        }

                        // Only an unknown host changes the screen, swapping in the null_network
                        // empty view when the list view still exists; timeouts and refused
                        // connections show a toast.
                        if (throwable instanceof SocketTimeoutException){
                            ToastUtil.showShort(mContext, "网络连接超时");
                        }else if(throwable instanceof ConnectException){
                            ToastUtil.showShort(mContext, "服务器无响应");
                        }else if (throwable instanceof UnknownHostException && pendingPaymentRecycle != null){
                            pendingPaymentAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.null_network,
                                    (ViewGroup) pendingPaymentRecycle.getParent(),false));
                        }
                        System.out.print(throwable);

                    }
                });
    }

    /**
     * Example with page size 20: a reload returning 12 rows sets the list to those 12, ends
     * load-more and moves pendingPaypage from 1 to 2.
     */
    private void setData(Boolean isRefresh, ArrayList<OrderByStatusBean.DataBean.RowsBean> newsBeanList){
        // Advanced for every handled response, including empty ones.
        pendingPaypage++;
        int size = newsBeanList.size();
        if (isRefresh) {
            pendingPaymentAdapter.setNewData(newsBeanList);
        } else {
            if (size > 0) {
                pendingPaymentAdapter.addData(newsBeanList);
            }
        }
        // Fewer rows than the page size is taken as the last page, so the refresh layout reports
        // no more data.
        if (size < pendingPaypagesize) {
            pendingPaymentAdapter.loadMoreEnd(isRefresh);
            smart.finishLoadMoreWithNoMoreData();

        } else {
            pendingPaymentAdapter.loadMoreComplete();

        }
    }

    public void onResume() {
        super.onResume();
        // Reload the first page shortly after the fragment becomes visible
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // The 200 ms delay means the view may already be destroyed when this runs; smart
                // being null marks that case.
                if (smart==null){
                    return;
                }
                pendingPaypage=1;
                httpPendingPay(true,pendingPaytype);
                // Re-opens load-more after an earlier short page had closed it.
                smart.setNoMoreData(false);
            }
        }, 200);

    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Adds 20 px above the first item and 30 px below the last; a list of one item gets only the
     * top offset because position 0 is matched first.
     */
    private class TLeaveItemDivider extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

            if (parent.getChildAdapterPosition(view)==0){
                outRect.top=20;
            }else if (parent.getChildAdapterPosition(view)==state.getItemCount()-1){
                outRect.bottom=30;
            }else if (parent.getChildAdapterPosition(view)==0){
                outRect.top=20;
            }
        }
    }
}
