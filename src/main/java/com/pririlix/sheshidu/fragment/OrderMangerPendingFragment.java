/*
 * Shows a paged list fetched from the getBusinessRefundApplyList endpoint for the business id
 * stored in SpUtils under newbusinessId. Pull-to-refresh and onResume reset page to 1 and replace
 * the list. Load-more asks for the current page and appends it, or replaces the list while page is
 * still 1. Every request goes through httpgetBusinessRefundApplyList. A status-0 response goes to
 * setData, which advances page and tells both the adapter and the SmartRefreshLayout when a short
 * page means there is no more data. A non-zero status, a JSON parse error or a request error only
 * finishes the indicators as failed.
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
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.adapter.OrderMangerPendingAdapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.OrderMangerPedingBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import okhttp3.ResponseBody;

public class OrderMangerPendingFragment extends MyFragment {
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.resh_img)
    ImageView reshImg;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    /**
     * Next page to request, starting at 1; setData increments it after each status-0 response,
     * including empty ones.
     */
    private int page = 1;
    /**
     * Rows per request; a response with fewer rows than this is treated as the last page.
     */
    private int pagesize = 13;
    private OrderMangerPendingAdapter orderMangerPendingAdapter;
    private String businessId;

    @Override
    protected int getLayoutId() {
        return R.layout.ordermangerpendingfragment;
    }

    @Override
    protected void initData() {

        Glide.with(mContext).asGif().load(R.drawable.refersh_ssd).into(reshImg);
        // Kept as a string and parsed with Long.valueOf at each request, which throws
        // NumberFormatException when the value is null or not numeric.
        businessId = SpUtils.getString(mContext, "newbusinessId");
        recycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycle.addItemDecoration(new TLeaveItemDivider());
        smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                try {
                    httpgetBusinessRefundApplyList(true, Long.valueOf(businessId));
                } catch (NumberFormatException e) {
                    // A business id that cannot be parsed sends no request, so the refresh
                    // indicator is finished as failed here.
                    smart.finishRefresh(false);
                    e.printStackTrace();
                }
            }
        });
        smart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                try {
                    // page == 1 means no page has loaded since the last reset, so this load-more
                    // replaces the list instead of appending to it.
                    httpgetBusinessRefundApplyList(page == 1, Long.valueOf(businessId));
                } catch (NumberFormatException e) {
                    smart.finishLoadMore(false);
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Adds pixel spacing at the ends of the list: 20 above the first item and 30 below the last.
     * With a single item, position 0 is also the last position, so only the bottom 30 is applied.
     */
    private class TLeaveItemDivider extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {//底部添加间隔
                outRect.bottom = 30;
            } else if (parent.getChildAdapterPosition(view) == 0) {//顶部添加间隔
                outRect.top = 20;
            }
        }
    }

    /**
     * BooRefresh true replaces the list with the response and false appends it. Only status 0
     * touches the list; other statuses finish the refresh and load-more indicators as failed.
     */
    private void httpgetBusinessRefundApplyList(boolean BooRefresh, long businessId) {
        // The request runs on an IO thread and its result is handled on the main thread, where the
        // adapter and refresh layout may be touched; page is read when the call is built.
        RetrofitUtils
                .getIntance()
                .create(ApiServer.class)
                .getBusinessRefundApplyList(page, pagesize, businessId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        try {
                            String string = responseBody.string();
                            Gson gson = new Gson();
                            OrderMangerPedingBean orderMangerPedingBean = gson.fromJson(string, OrderMangerPedingBean.class);
                            if (orderMangerPedingBean.getStatus() == 0) {
                                // A new adapter is created only after a status-0 response, and
                                // only when none exists yet or the list no longer holds this one.
                                if (orderMangerPendingAdapter == null || recycle.getAdapter() != orderMangerPendingAdapter) {
                                    orderMangerPendingAdapter = new OrderMangerPendingAdapter(R.layout.iteam_ordermangerpending);
                                    recycle.setAdapter(orderMangerPendingAdapter);
                                }
                                // A non-empty page goes straight to setData. An empty rows list,
                                // or a null one replaced by a new empty list, is passed as an
                                // empty page, which still advances page and then shows the
                                // all_null empty view with no more data to load.
                                if (orderMangerPedingBean.getData().getRows() != null && orderMangerPedingBean.getData().getRows().size() > 0) {
                                    setData(BooRefresh, (ArrayList<OrderMangerPedingBean.DataBean.RowsBean>) orderMangerPedingBean.getData().getRows());
                                } else {
                                    setData(BooRefresh, orderMangerPedingBean.getData().getRows() == null
                                            ? new ArrayList<OrderMangerPedingBean.DataBean.RowsBean>()
                                            : (ArrayList<OrderMangerPedingBean.DataBean.RowsBean>) orderMangerPedingBean.getData().getRows());
                                    smart.finishLoadMoreWithNoMoreData();
                                    orderMangerPendingAdapter.setEmptyView(LayoutInflater.from(mContext).
                                            inflate(R.layout.all_null, (ViewGroup) recycle.getParent(), false));
                                }
                                // Both indicators are finished on every status-0 path, whether
                                // refresh or load-more started the request.
                                smart.finishRefresh(true);
                                smart.finishLoadMore(true);
                            } else {
                                smart.finishRefresh(false);
                                smart.finishLoadMore(false);
                            }
                        } catch (JsonSyntaxException e) {
                            // smart may already be null here, because the binding's unbind clears
                            // it and the response can arrive after that.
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
                        System.out.print(throwable);
                    }
                });
    }

    /**
     * Example with pagesize 13: a refresh returning 13 rows replaces the list, moves page from 1
     * to 2 and keeps load-more open. A following load-more returning 5 rows appends them and moves
     * page to 3, and because 5 < 13 it marks the end on both the adapter and the layout.
     */
    private void setData(Boolean BooRefresh, ArrayList<OrderMangerPedingBean.DataBean.RowsBean> rowBeans) {
        page++;
        int size = rowBeans.size();
        if (BooRefresh) {
            orderMangerPendingAdapter.setNewData(rowBeans);
        } else {
            if (size > 0) {
                orderMangerPendingAdapter.addData(rowBeans);
            }
        }
        if (size < pagesize) {
            orderMangerPendingAdapter.loadMoreEnd(BooRefresh);//完成加载，判定是否显示结束
            smart.finishLoadMoreWithNoMoreData();
        } else {
            orderMangerPendingAdapter.loadMoreComplete();//加载完成
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        try {
            // Resetting page before the call makes each return to this fragment reload from the
            // first page; any exception, such as an unparseable business id, is only printed.
            page = 1;
            httpgetBusinessRefundApplyList(true, Long.valueOf(businessId));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
