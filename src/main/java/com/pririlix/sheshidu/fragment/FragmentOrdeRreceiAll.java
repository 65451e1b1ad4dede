/*
 * Lists orders for status -1 in pages of 10, with pull-to-refresh and load more. Orderreceiall
 * calls ApiServer.getPlayWithOrderByManitoStatus directly through RxJava, runs the request on an
 * io thread and handles the reply on the main thread. setData replaces or appends rows and
 * advances pagenum. The first load, refresh and the "eveorderalldata" bus event reset pagenum to
 * 1, while load more sends the current pagenum. TLeaveItemDivider adds extra space above the first
 * item and below the last.
 */
package com.pririlix.sheshidu.fragment;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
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
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentOrdeRreceiAll extends MyFragment {


    /**
     * Number of the next page to request; setData raises it after every status-0 reply, empty ones
     * included.
     */
    int pagenum = 1;
    int pagesize = 10;
    //全部
    int orderallStatus = -1;
    /**
     * Built without a list; rows reach it only through setNewData and addData in setData.
     */
    private FragOrdeRreceiAllAdapter fragOrdeRreceiAllAdapter;
    @BindView(R.id.orderece_all_recycleview)
    RecyclerView ordereceAllRecycleview;
    @BindView(R.id.orderece_all_smart)
    SmartRefreshLayout ordereceAllSmart;


    @BindView(R.id.resh_img)
    ImageView reshImg;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_orderreceiall;
    }

    @Override
    protected void initData() {
        // EventBus throws on a second registration of the same subscriber, so the check keeps a
        // repeated initData on this instance from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Glide.with(getActivity()).asGif().load(R.drawable.refersh_ssd).into(reshImg);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        ordereceAllRecycleview.setLayoutManager(linearLayoutManager);
        fragOrdeRreceiAllAdapter = new FragOrdeRreceiAllAdapter(getActivity(), R.layout.item_fragalladapter_layout);
        ordereceAllRecycleview.setAdapter(fragOrdeRreceiAllAdapter);
        ordereceAllRecycleview.addItemDecoration(new TLeaveItemDivider());

        ordereceAllSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pagenum = 1;
                Orderreceiall(true, -1);
            }
        });

        ordereceAllSmart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                // isRefresh is true only while pagenum is still 1, so a load more before any page
                // has arrived replaces the list instead of appending to it.
                Orderreceiall(pagenum == 1 ? true : false, orderallStatus);
            }
        });
        pagenum = 1;
        Orderreceiall(true, -1);


    }

    private void Orderreceiall(boolean isRefresh, int status) {
        RetrofitUtils.getIntance().create(ApiServer.class).getPlayWithOrderByManitoStatus(status, pagenum, pagesize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<FragOrdeRreceiAllBean>() {
                    @Override
                    public void accept(FragOrdeRreceiAllBean bean) throws Exception {
                        // With status 0, both branches call setData, so even an empty reply
                        // advances pagenum and, on a refresh, clears the list. The empty branch
                        // then also installs the "all_null" empty view.
                        if (bean.getStatus() == 0) {

                            if (bean.getData().getRows().size() > 0) {
                                // The cast requires getRows to return an ArrayList, or it throws
                                // ClassCastException.
                                setData(isRefresh, (ArrayList<FragOrdeRreceiAllBean.DataBean.RowsBean>) bean.getData().getRows());
                            } else {
                                setData(isRefresh, (ArrayList<FragOrdeRreceiAllBean.DataBean.RowsBean>) bean.getData().getRows());
                                ordereceAllSmart.finishLoadMoreWithNoMoreData();
                                fragOrdeRreceiAllAdapter.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.all_null, (ViewGroup) ordereceAllRecycleview.getParent(), false));
                            }
                            // Both indicators are finished because the reply does not say whether
                            // a refresh or a load more started it.
                            ordereceAllSmart.finishRefresh(true);
                            ordereceAllSmart.finishLoadMore(true);
                        } else {
                            // A non-zero status stops both indicators as failed and leaves the
                            // list and pagenum unchanged.
                            ordereceAllSmart.finishRefresh(false);
                            ordereceAllSmart.finishLoadMore(false);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // unbind sets the view fields to null, so an error that arrives after the
                        // view is gone must skip them.
                        if (ordereceAllSmart != null) {
                            ordereceAllSmart.finishRefresh(false);
                            ordereceAllSmart.finishLoadMore(false);
                        }
                        if (e instanceof SocketTimeoutException) {
                            ToastUtil.showShort(mContext, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtil.showShort(mContext, "服务器无响应");
                        } else if (e instanceof UnknownHostException && ordereceAllRecycleview != null) {
                            fragOrdeRreceiAllAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.null_network, (ViewGroup) ordereceAllRecycleview.getParent(), false));
                        }
                        System.out.print(e);
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OrderreceiallData(String s) {
        // Only the string "eveorderalldata" reloads from the first page; any other String posted
        // on the bus is ignored.
        if (s.equals("eveorderalldata") || s.equals("eveorderalldata")) {
            pagenum = 1;
            Orderreceiall(true, -1);
        }
    }

    private void setData(Boolean isRefresh, ArrayList<FragOrdeRreceiAllBean.DataBean.RowsBean> data) {
        // pagenum moves on before the rows are shown. Example: a first page of 10 rows makes
        // pagenum 2 and calls loadMoreComplete; a page of 4 rows makes it 3 and, since 4 < 10,
        // ends loading more.
        pagenum++;
        final int size = data.size();
        if (isRefresh) {
            fragOrdeRreceiAllAdapter.setNewData(data);
        } else {
            if (size > 0) {
                fragOrdeRreceiAllAdapter.addData(data);
            }
        }

        if (size < pagesize) {
            //第一页如果不够一页就不显示没有更多数据布局
            fragOrdeRreceiAllAdapter.loadMoreEnd(isRefresh);
            ordereceAllSmart.finishLoadMoreWithNoMoreData();// 没有更多数据
        } else {
            fragOrdeRreceiAllAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the register call in initData; the subscription lasts
        // until the fragment itself is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Offsets are in pixels. The item at adapter position 0 gets 20 on top and the last item gets
     * 30 at the bottom. In a one-item list, position 0 matches the first branch only, so that item
     * gets just the top space.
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
