/*
 * Shows a paged list of orders requested from ApiServer with status 2, inside a pull-to-refresh
 * layout. initData builds the vertical recycler, the adapter and the refresh and load-more
 * listeners, then loads page 1. ordereceEnd fetches a page off the main thread and hands the rows
 * to setData, which replaces or appends them. pagenum is the cursor these methods share: a refresh
 * or the EventBus reload message resets it to 1, and each page with status 0 advances it.
 * onDestroy removes the EventBus registration.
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
public class FragmentOrdeRreceiEnd extends MyFragment {
    @BindView(R.id.orderece_end_smart)
    SmartRefreshLayout ordereceEndSmart;
    /**
     * Next page to fetch, counting from 1. It is set back to 1 before each refresh and raised by
     * setData after every page with status 0, including empty ones.
     */
    int pagenum = 1;
    /**
     * Page size sent with each request. Fewer rows than this in a reply marks the end of the list.
     */
    int pagesize = 10;
    @BindView(R.id.orderece_end_recycleview)
    RecyclerView ordereceEndRecycleview;
    @BindView(R.id.resh_img)
    ImageView reshImg;
    private FragOrdeRreceiAllAdapter fragOrdeRreceiAllAdapter;

    /**
     * Status used by load-more. The refresh paths pass 2 directly, which is the same value.
     */
    int orderallStatus = 2;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_orderreceiend;
    }

    @Override
    protected void initData() {
        // Skips registering when this fragment is already subscribed, since EventBus throws on a
        // second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Glide.with(getActivity()).asGif().load(R.drawable.refersh_ssd).into(reshImg);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ordereceEndRecycleview.setLayoutManager(linearLayoutManager);
        fragOrdeRreceiAllAdapter = new FragOrdeRreceiAllAdapter(getActivity(), R.layout.item_fragalladapter_layout);
        ordereceEndRecycleview.setAdapter(fragOrdeRreceiAllAdapter);
        ordereceEndRecycleview.addItemDecoration(new TLeaveItemDivider());

        ordereceEndSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh starts again from page 1, and its rows replace the list.
                pagenum = 1;
                ordereceEnd(true, 2);
            }
        });
        ordereceEndSmart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Until a page has loaded, pagenum is 1, so load-more replaces the list rather
                // than appending to it.
                ordereceEnd(pagenum == 1, orderallStatus);
            }
        });
        pagenum = 1;
        ordereceEnd(true, 2);
    }


    //已关闭
    private void ordereceEnd(final boolean isRefresh, int orderStatus) {
        // Asks for page pagenum with the given status on an io thread and handles the reply on the
        // main thread. isRefresh goes to setData to choose between replacing and appending rows.
        RetrofitUtils.getIntance().create(ApiServer.class)
                .getPlayWithOrderByManitoStatus(orderStatus, pagenum, pagesize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<FragOrdeRreceiAllBean>() {
                    @Override
                    public void accept(FragOrdeRreceiAllBean fragOrdeRreceiAllBean) throws Exception {
                        // Replies with a non-zero status are dropped, and the spinners are finished as
                        // failed.
                        if (fragOrdeRreceiAllBean.getStatus() == 0) {
                            if (fragOrdeRreceiAllBean.getData().getRows().size() > 0) {
                                setData(isRefresh, (ArrayList<FragOrdeRreceiAllBean.DataBean.RowsBean>) fragOrdeRreceiAllBean.getData().getRows());
                            } else {
                                // setData still runs for an empty page, so a refresh clears the
                                // earlier rows and pagenum advances. The footer then shows no more
                                // data and the adapter gets the empty-state view.
                                setData(isRefresh, (ArrayList<FragOrdeRreceiAllBean.DataBean.RowsBean>) fragOrdeRreceiAllBean.getData().getRows());
                                ordereceEndSmart.finishLoadMoreWithNoMoreData();
                                // The parent supplies layout params only, and the view is not
                                // attached here. The adapter displays it when its list is empty.
                                View emptyView = LayoutInflater.from(mContext).inflate(R.layout.all_null, (ViewGroup) ordereceEndRecycleview.getParent(), false);
                                fragOrdeRreceiAllAdapter.setEmptyView(emptyView); //数据为空显示的预设界面
                            }
                            // Finishes whichever spinner started the request, refresh or
                            // load-more, as successful.
                            ordereceEndSmart.finishRefresh(true);/*传入false表示刷新失败*/
                            ordereceEndSmart.finishLoadMore(true);
                        } else {
                            ordereceEndSmart.finishRefresh(false);
                            ordereceEndSmart.finishLoadMore(false);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Spinners are finished as failed only if the layout is still bound.
                        if (ordereceEndSmart != null) {
                            ordereceEndSmart.finishRefresh(false);/*传入false表示刷新失败*/
                            ordereceEndSmart.finishLoadMore(false);
                        }

                        // A timeout or a refused connection shows a short toast. An unknown host
                        // puts the network-error view in place while the recycler is bound. Other
                        // errors are printed only.
                        if (throwable instanceof SocketTimeoutException) {
                            ToastUtil.showShort(mContext, "网络连接超时");
                        } else if (throwable instanceof ConnectException) {
                            ToastUtil.showShort(mContext, "服务器无响应");
                        } else if (throwable instanceof UnknownHostException && ordereceEndRecycleview != null) {
                            View emptyError = LayoutInflater.from(getActivity()).inflate(R.layout.null_network, (ViewGroup) ordereceEndRecycleview.getParent(), false);
                            fragOrdeRreceiAllAdapter.setEmptyView(emptyError);
                        }
                        System.out.print(throwable);
                    }
                });
    }

    /**
     * Receives every String posted on the default EventBus, on the main thread. Only
     * eveordeRreceiEnddata triggers a reload of page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OrdeRreceiEndData(String com) {
        if (com.equals("eveordeRreceiEnddata")) {
            pagenum = 1;
            ordereceEnd(true, 2);
        }
    }

    private class TLeaveItemDivider extends RecyclerView.ItemDecoration {

        /**
         * Leaves 20 px above position 0 and 30 px below the last position. A list of one row
         * matches the first branch only, so it has no bottom gap.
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
     * Used only after a status 0 reply. With pagesize 10, a refresh of 10 rows moves pagenum from
     * 1 to 2 and calls loadMoreComplete. A load-more of 0 rows appends nothing, still moves
     * pagenum to 3, and since 0 < 10 it ends loading more.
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
            // isRefresh is handed to the adapter's end-of-list call unchanged.
            fragOrdeRreceiAllAdapter.loadMoreEnd(isRefresh);
            ordereceEndSmart.finishLoadMoreWithNoMoreData();
        } else {
            fragOrdeRreceiAllAdapter.loadMoreComplete();

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering keeps EventBus from holding on to the destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
