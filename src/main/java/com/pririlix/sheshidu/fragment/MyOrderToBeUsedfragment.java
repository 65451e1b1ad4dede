/*
 * Shows the order list for status code 3 with pull-to-refresh and load-more. Both gestures and
 * onResume go through httptoUsed, which requests the page in toUsedpage on an IO thread and
 * handles the reply on the main thread. setData advances toUsedpage and sets or appends the rows.
 * A page shorter than toUsedpagesize switches load-more to its no-more-data state until onResume
 * clears it. Change animations are turned off on the list's item animator.
 */
package com.pririlix.sheshidu.fragment;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.adapter.ToUsedAdapter;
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

public class MyOrderToBeUsedfragment extends MyFragment {
    @BindView(R.id.to_usedrecycleview)
    RecyclerView toUsedrecycleview;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.resh_img)
    ImageView reshImg;
   private ToUsedAdapter toUsedAdapter;

    /**
     * Page for the next request; reset to 1 by refresh and onResume, raised by setData after each
     * status-0 reply.
     */
    int toUsedpage =1;
    int toUsedpagesize =20;
    int toUsedorderalltype =3;

    @Override
    protected void initData() {
        Glide.with(mContext).asGif().load(R.drawable.refersh_ssd).into(reshImg);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        toUsedrecycleview.setLayoutManager(manager);
        toUsedrecycleview.addItemDecoration(new TLeaveItemDivider());
        toUsedAdapter = new ToUsedAdapter(R.layout.myorder_item);
        toUsedrecycleview.setAdapter(toUsedAdapter);

        //下拉刷新事件
        smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //刷新接口
                toUsedpage = 1;
                // toUsedpage is reset just above, so this loads page 1 and replaces the rows.
                httptoUsed(true,toUsedorderalltype);
            }
        });
        // The refresh flag is true while toUsedpage is still 1. So if no page has loaded yet, for
        // example after a failed first load, load-more replaces rows instead of appending.
        smart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                //刷新接口
                httptoUsed(toUsedpage == 1,toUsedorderalltype);

            }
        });
        // With change animations off, rows updated in place are redrawn directly instead of
        // running the default change animation.
        RecyclerView.ItemAnimator animator = toUsedrecycleview.getItemAnimator();
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
    }private void httptoUsed(boolean toUsedRefresh,int toUsedordertype){
    // Builds the request from toUsedpage, toUsedpagesize and the given status; toUsedRefresh is
    // only used later, by setData.
    ApiServer APIServer = RetrofitUtils.getIntance().create(ApiServer.class);

    APIServer.getOrderByStatus(toUsedpage,toUsedpagesize,toUsedordertype).
            subscribeOn(Schedulers.io()).
            observeOn(AndroidSchedulers.mainThread()).
            subscribe(new Consumer<OrderByStatusBean>() {
                @Override
                public void accept(OrderByStatusBean orderByStatusBean) throws Exception {
                    // smart becomes null once the views are unbound, so a late result must not use
                    // it.
                    if (smart == null) {
                        return;
                    }
                    // The list is updated only when status is 0. Other statuses only end the
                    // refresh and load-more indicators.
                    if (orderByStatusBean.getStatus() == 0) {

                        if (orderByStatusBean.getData().getRows().size() > 0) {
                            setData(toUsedRefresh, (ArrayList<OrderByStatusBean.DataBean.RowsBean>) orderByStatusBean.getData().getRows());
                        }else{

                            // An empty page still passes through setData, so the page advances and
                            // a refresh empties the list before the all_null empty view is set.
                            setData(toUsedRefresh, (ArrayList<OrderByStatusBean.DataBean.RowsBean>)  orderByStatusBean.getData().getRows());
                            smart.finishLoadMoreWithNoMoreData();
                            toUsedAdapter.setEmptyView(LayoutInflater.from(mContext).inflate(
                                    R.layout.all_null,(ViewGroup) toUsedrecycleview.getParent(),false));
                        }
                        // Both indicators close as successful whether or not rows came back.
                        smart.finishRefresh(true);
                        smart.finishLoadMore(true);


                    } else {
                        smart.finishRefresh(false);
                        smart.finishLoadMore(false);
                    }

                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // Guards against a late error after the binding has set smart to null.
                    if (smart != null) {
                        smart.finishRefresh(false);
                        smart.finishLoadMore(false);
                    }
                    // Timeout and refused connection get a toast. An unknown host shows the
                    // null_network layout as the empty view while the list view is still bound.
                    // Other errors are only printed.
                    if (throwable instanceof SocketTimeoutException) {
                        ToastUtil.showShort(mContext, "网络连接超时");
                    } else if (throwable instanceof ConnectException) {
                        ToastUtil.showShort(mContext, "服务器无响应");
                    } else if (throwable instanceof UnknownHostException && toUsedrecycleview != null) {
                        toUsedAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(
                                R.layout.null_network,(ViewGroup) toUsedrecycleview.getParent(),false));
                    }

                    System.out.print(throwable);
                }
            });
}
    /**
     * Increments the page, then sets the rows on refresh or appends a non-empty page otherwise.
     * Fewer rows than toUsedpagesize ends paging. With 20 per page, a load-more for page 3 that
     * returns 0 rows adds nothing, moves toUsedpage to 4 and marks no more data. A full page of 20
     * keeps load-more open.
     */
    private void setData(Boolean toUsedRefresh,ArrayList<OrderByStatusBean.DataBean.RowsBean> lists) {
        toUsedpage++;
        final int size = lists.size();

        if (toUsedRefresh) {
            toUsedAdapter.setNewData(lists);
        } else {
            if (size > 0) {
                toUsedAdapter.addData(lists);
            }
        }
        if (size < toUsedpagesize) {
            toUsedAdapter.loadMoreEnd(toUsedRefresh);
            smart.finishLoadMoreWithNoMoreData();
        } else {
            toUsedAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads from page 1 and clears no-more-data. The reply arrives later on the
        // main thread, so this clearing happens before any no-more-data call that reply makes.
        toUsedpage = 1;
        httptoUsed(true,toUsedorderalltype);
        smart.setNoMoreData(false);
    }

    /**
     * Leaves 20 px above the first row and 30 px below the last; when there is one row only the
     * top gap applies.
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
        return R.layout.fragment_myordertobeused;
    }

}
