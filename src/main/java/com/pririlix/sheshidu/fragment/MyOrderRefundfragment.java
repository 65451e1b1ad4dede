/*
 * Shows one paged list of orders, fetched with the status code in refundorderalltype, with
 * pull-to-refresh and load-more. Refresh, load-more and onResume all call httprefund. It requests
 * page refundpage of refundpagesize rows on an IO thread and passes a successful result to setData
 * on the main thread. setData advances refundpage and either replaces or appends the adapter's
 * rows, so the page counter is the state every path reads or resets. A non-zero status or an error
 * only closes the indicators, plus a toast or a no-network view for some network errors.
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
import com.pririlix.sheshidu.adapter.RefundAdaper;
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

public class MyOrderRefundfragment extends MyFragment {


    /**
     * Next page to request. It starts at 1, setData raises it after each status-0 response, and
     * refresh and onResume set it back to 1.
     */
    int refundpage =1;
    int refundpagesize =20;
    /**
     * Status value sent with every request from this list.
     */
    int refundorderalltype =5;
    @BindView(R.id.resh_img)
    ImageView reshImg;
    String text = "";
    @BindView(R.id.refund_recycleview)
    RecyclerView refundRecycleview;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    private RefundAdaper refundAdaper;

    @Override
    protected void initData() {
        Glide.with(mContext).asGif().load(R.drawable.refersh_ssd).into(reshImg);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        refundRecycleview.setLayoutManager(manager);
        refundRecycleview.addItemDecoration(new TLeaveItemDivider());
        refundAdaper = new RefundAdaper(R.layout.myorder_item);
        refundRecycleview.setAdapter(refundAdaper);
        //下拉刷新事件
        smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //刷新接口
                refundpage = 1;
                // The page is reset before the call because httprefund reads refundpage when it
                // builds the request.
                httprefund(true,refundorderalltype);
            }
        });
        // Load-more counts as a refresh while refundpage is still 1, for example when the first
        // load failed and nothing advanced the page. The first rows then replace the list instead
        // of being appended.
        smart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                //刷新接口
                httprefund(refundpage == 1,refundorderalltype);
            }
        });
    }
    private void httprefund(boolean refundRefresh,int refundType){
        ApiServer APIServer = RetrofitUtils.getIntance().create(ApiServer.class);

        APIServer.getOrderByStatus(refundpage,refundpagesize,refundType).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<OrderByStatusBean>() {
                    @Override
                    public void accept(OrderByStatusBean orderByStatusBean) throws Exception {
                        // Only status 0 touches the list and page; any other status just closes
                        // both indicators as failed.
                        if (orderByStatusBean.getStatus() == 0) {

                            if (orderByStatusBean.getData().getRows().size() > 0) {
                                setData(refundRefresh, (ArrayList<OrderByStatusBean.DataBean.RowsBean>) orderByStatusBean.getData().getRows());
                            }else{

                                // An empty page still goes through setData, so the page advances
                                // and a refresh clears old rows before the empty layout is shown.
                                setData(refundRefresh, (ArrayList<OrderByStatusBean.DataBean.RowsBean>)  orderByStatusBean.getData().getRows());
                                smart.finishLoadMoreWithNoMoreData();
                                refundAdaper.setEmptyView(LayoutInflater.from(mContext).inflate(
                                        R.layout.all_null,(ViewGroup) refundRecycleview.getParent(),false));
                            }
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
                        // smart is null once the binding has been cleared, so a late error skips
                        // the indicators.
                        if (smart != null) {
                            smart.finishRefresh(false);
                            smart.finishLoadMore(false);
                        }
                            // Timeouts and refused connections get a toast. An unknown host puts
                            // the null_network layout in as the empty view, but only while the
                            // list view is still bound.
                            if (throwable instanceof SocketTimeoutException) {
                                ToastUtil.showShort(mContext, "网络连接超时");
                            } else if (throwable instanceof ConnectException) {
                                ToastUtil.showShort(mContext, "服务器无响应");
                            } else if (throwable instanceof UnknownHostException && refundRecycleview != null) {
                                refundAdaper.setEmptyView(LayoutInflater.from(getActivity()).inflate(
                                        R.layout.null_network,(ViewGroup) refundRecycleview.getParent(),false));
                             }

                            System.out.print(throwable);
                    }
                });
    }
    /**
     * Counts the page, then replaces rows on refresh or appends them otherwise. A page shorter
     * than refundpagesize marks the end. With 20 per page, a load-more returning 7 rows appends
     * them, moves refundpage from 2 to 3 and sets no-more-data; a full 20 keeps load-more open.
     */
    private void setData(Boolean refundRefresh,ArrayList<OrderByStatusBean.DataBean.RowsBean> lists) {
        refundpage++;
        final int size = lists.size();
        if (refundRefresh) {
            refundAdaper.setNewData(lists);
        } else {
            if (size > 0) {
                refundAdaper.addData(lists);
            }
        }
        if (size < refundpagesize) {
            refundAdaper.loadMoreEnd(refundRefresh);
            smart.finishLoadMoreWithNoMoreData();
        } else {
            refundAdaper.loadMoreComplete();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from page 1 and clears no-more-data so load-more works again after
        // an earlier short page. The response comes later on the main thread, so this reset runs
        // first.
        refundpage = 1;
        httprefund(true,refundorderalltype);
        smart.setNoMoreData(false);
    }


    /**
     * Adds 20 px above the first item and 30 px below the last; a single item matches the first
     * test and gets only the top gap.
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
        return R.layout.fragment_myorderrefund;
    }

}
