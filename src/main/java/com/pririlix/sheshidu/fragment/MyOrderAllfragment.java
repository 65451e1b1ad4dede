/*
 * Shows a paged list of orders fetched with query type 1, using a pull-to-refresh layout that
 * drives a RecyclerView adapter. Refresh, the first load in initData and an EventBus string event
 * all reset pagenum to 1 and call httpOrderByStatus, while load-more requests the current pagenum.
 * Responses arrive on the main thread and go through setData, which advances pagenum and decides
 * whether more pages exist. The request subscriptions are kept in disposables and cleared, along
 * with the EventBus registration, when the view is destroyed.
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
import com.pririlix.sheshidu.adapter.MyOrderAllAdapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.OrderByStatusBean;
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

public class MyOrderAllfragment extends MyFragment {


    @BindView(R.id.resh_img)
    ImageView reshImg;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    /**
     * Next page to request, starting at 1; setData advances it after each successful response.
     */
    int pagenum=1;
    int pagesize=20;
    /**
     * Order type sent on load-more; refresh and the first load pass the literal 1.
     */
    int orderalltype=1;

    private MyOrderAllAdapter groupBureauAllAdapter;
    private final CompositeDisposable disposables = new CompositeDisposable();
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_myorderall;
    }

    @Override
    protected void initData() {
        // EventBus throws when the same subscriber registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Glide.with(mContext).asGif().load(R.drawable.refersh_ssd).into(reshImg);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recycleview.setLayoutManager(linearLayoutManager);
        groupBureauAllAdapter = new MyOrderAllAdapter(R.layout.myorder_item);
        recycleview.setAdapter(groupBureauAllAdapter);
        TLeaveItemDivider tLeaveItemDivider = new TLeaveItemDivider();
        recycleview.addItemDecoration(tLeaveItemDivider);
        //下拉数据
        smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pagenum=1;
                httpOrderByStatus(true,1);
            }
        });
        //上拉加载更多
        smart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Passes pagenum==1 as the refresh flag, so a load-more before any page has loaded
                // replaces the list instead of appending.
                httpOrderByStatus(pagenum==1,orderalltype);
            }
        });
        pagenum=1;
        httpOrderByStatus(true,1);
    }

    /**
     * Every String posted on EventBus reaches this method on the main thread; only the exact text
     * canCeOutTradeNo reloads page 1 and re-enables load-more.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifycanCeOutTradeNo(String trand_no){
        if (trand_no.equals("canCeOutTradeNo")){
            pagenum=1;
            httpOrderByStatus(true,1);
            smart.setNoMoreData(false);
        }
    }

    /**
     * shuaxin selects replace (true) or append (false) in setData; the parameter orderalltype
     * shadows the field of the same name.
     */
    private void httpOrderByStatus(boolean shuaxin ,int orderalltype){
        disposables.add(RetrofitUtils.getIntance().create(ApiServer.class)
                .getOrderByStatus(pagenum,pagesize,orderalltype)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<OrderByStatusBean>() {
                    @Override
                    public void accept(OrderByStatusBean orderByStatusBean) throws Exception {

                        // Only status 0 updates the list. Any other status finishes the refresh
                        // and load-more indicators as failed.
                        if (orderByStatusBean.getStatus()==0){
                            if (orderByStatusBean.getData().getRows().size()>0){
                                setData(shuaxin,(ArrayList) orderByStatusBean.getData().getRows());
                            }else {
                                setData(shuaxin,(ArrayList) orderByStatusBean.getData().getRows());
                                smart.finishLoadMoreWithNoMoreData();
                                groupBureauAllAdapter.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.all_null,
                                        (ViewGroup) recycleview.getParent(),false));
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
                        // smart is checked because the error can arrive after the view binding has
                        // been cleared.
                        if (smart!=null){
                            smart.finishRefresh(false);
                            smart.finishLoadMore(false);
                        }

                        // Timeouts and refused connections only show a toast; an unknown host
                        // swaps in the null_network empty view; other errors are just printed.
                        if (throwable instanceof SocketTimeoutException){
                            ToastUtil.showShort(mContext, "网络连接超时");
                        }else if(throwable instanceof ConnectException){
                            ToastUtil.showShort(mContext, "服务器无响应");
                        } else if (throwable instanceof UnknownHostException){
                            groupBureauAllAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.null_network,
                                    (ViewGroup) recycleview.getParent(),false));
                        }
                        System.out.print(throwable);

                    }
                }));
    }

    /**
     * Example with pagesize 20: a refresh returning 20 rows replaces the list, keeps load-more
     * open and moves pagenum from 1 to 2; a following load-more returning 7 rows appends them,
     * marks the end and sets pagenum to 3.
     */
    private void setData(Boolean isRefresh, ArrayList<OrderByStatusBean.DataBean.RowsBean> newsBeanList){
        // Incremented even for an empty page, so pagenum counts handled responses rather than
        // pages that had rows.
        pagenum++;
        int size = newsBeanList.size();
        if (isRefresh) {
            groupBureauAllAdapter.setNewData(newsBeanList);
        } else {
            if (size > 0) {
                groupBureauAllAdapter.addData(newsBeanList);
            }
        }
        // A short page is taken as the last one; loadMoreEnd receives isRefresh and the refresh
        // layout is told no more data remains.
        if (size < pagesize) {
            groupBureauAllAdapter.loadMoreEnd(isRefresh);
            smart.finishLoadMoreWithNoMoreData();

        } else {
            groupBureauAllAdapter.loadMoreComplete();

        }
    }

    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // Disposes in-flight requests so their callbacks no longer run after the view is gone.
        disposables.clear();
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Adds 20 px above the first item and 30 px below the last; other items get no offset. For a
     * single item only the top offset applies, since position 0 is tested first.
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
