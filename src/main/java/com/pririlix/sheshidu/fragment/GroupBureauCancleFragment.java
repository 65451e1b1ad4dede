/*
 * Shows a paged, pull-to-refresh list from ApiServer.businessgroupfindAll for the id stored under
 * "newbusinessId", with type "4", through GroupBureauPendingAdapter. initData wires the
 * RecyclerView, the adapter and the SmartRefreshLayout. Refresh, onResume and becoming visible
 * reset page to 1 and reload, while load-more requests the current page. Responses come back on
 * the main thread: status-0 rows pass through setData, which advances page and decides whether
 * more pages exist. Any other status, a parse failure or a request failure only finishes the
 * indicators.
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
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.adapter.GroupBureauPendingAdapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.GroupBureauBeans;
import com.pririlix.sheshidu.bean.MerchantHomeBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class GroupBureauCancleFragment extends MyFragment {

    @BindView(R.id.resh_img)
    ImageView reshImg;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    /**
     * This is the next page to request. It is reset to 1 by refresh, onResume and onHiddenChanged,
     * and setData increments it after every status-0 response, even an empty one.
     */
    private int page = 1;
    /**
     * This is the page size sent to the server and the threshold setData uses to detect the last
     * page.
     */
    private int pagesize = 13;
    private String newbusinessId;
    private GroupBureauPendingAdapter groupBureauPendingAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_groupbureaupending;
    }

    @Override
    protected void initData() {
        // The trimmed id is parsed with Long.valueOf for each request, so it must hold a numeric
        // value.
        newbusinessId = SpUtils.getString(mContext, "newbusinessId").trim();
        Glide.with(mContext).asGif().load(R.drawable.refersh_ssd).into(reshImg);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        recycleview.setLayoutManager(manager);
        recycleview.addItemDecoration(new GroupBureauCancleFragment.TLeaveItemDivider());
        groupBureauPendingAdapter = new GroupBureauPendingAdapter(R.layout.organizationmanagement_item);
        recycleview.setAdapter(groupBureauPendingAdapter);
        smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // With page at 1, setData replaces the adapter data rather than appending.
                page = 1;
                httpgetbusinessgroupfindAll(true, newbusinessId, page, pagesize, "4");
            }
        });
        smart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // If no page has been loaded yet (page is still 1), load-more behaves like a
                // refresh and replaces the list.
                httpgetbusinessgroupfindAll(page == 1 ? true : false, newbusinessId, page, pagesize, "4");
            }
        });
    }

    /**
     * Builds the request for one page of type "4" records and applies the reply. isRefresh chooses
     * between replacing and extending the list.
     */
    private void httpgetbusinessgroupfindAll(final boolean isRefresh, String newbusinessId, int pageNum, int pageSize, String type) {
        MerchantHomeBean bean = new MerchantHomeBean();
        Gson gson = new Gson();
        bean.setPageNum(pageNum);
        bean.setPageSize(pageSize);
        // Non-numeric id or type text makes valueOf throw NumberFormatException before the request
        // is built.
        bean.setBusinessId(Long.valueOf(newbusinessId));
        bean.setTypes(Integer.valueOf(type));
        String toJson = gson.toJson(bean);

        ApiServer apiServer = RetrofitUtils.getIntance().create(ApiServer.class);

        // The bean's JSON form is sent as a UTF-8 application/json body.
        Observable<ResponseBody> account = apiServer.businessgroupfindAll(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), toJson));
        // Work runs on the IO scheduler and results are observed on the main thread, where the
        // adapter and the refresh layout can be changed.
        account
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        try {
                            String res = responseBody.string();
                            Gson gson = new Gson();
                            GroupBureauBeans groupBureauBeans = gson.fromJson(res, GroupBureauBeans.class);
                            // Status 0 is the only success case. Other statuses leave the list as
                            // it is.
                            if (groupBureauBeans.getStatus() == 0) {
                                if (groupBureauBeans.getData().getRows().size() > 0) {
                                    setData(isRefresh, (ArrayList<GroupBureauBeans.DataBean.RowsBean>) groupBureauBeans.getData().getRows());
                                } else {
                                    // The empty reply still passes through setData, which clears
                                    // the list on a refresh and increments page.
                                    smart.finishLoadMoreWithNoMoreData();
                                    //显示空页面
                                    setData(isRefresh, (ArrayList<GroupBureauBeans.DataBean.RowsBean>) groupBureauBeans.getData().getRows());
                                    // The parent is used only for layout params during inflation;
                                    // the adapter shows the empty layout in place of rows.
                                    groupBureauPendingAdapter.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.all_null, (ViewGroup) recycleview.getParent(), false));
                                }
                                // Both indicators are finished because this method serves both the
                                // refresh and the load-more gestures.
                                smart.finishRefresh(true);
                                smart.finishLoadMore(true);
                            } else {
                                smart.finishRefresh(false);
                                smart.finishLoadMore(false);
                            }
                        } catch (JsonSyntaxException exception) {
                            // Parse failures leave page and the data unchanged; the check skips
                            // the layout if the views have been cleared.
                            if (smart != null) {
                                smart.finishRefresh(false);
                                smart.finishLoadMore(false);
                            }
                            exception.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        //请求失败了
                        if (smart != null) {
                            // After a request failure page is not advanced, so a retry asks for
                            // the same page again.
                            smart.finishRefresh(false);
                            smart.finishLoadMore(false);
                        }
                        System.out.print(throwable);
                    }
                });
    }

    /**
     * Applies one page and advances page. For example, with pagesize 13: a refresh with 13 rows
     * replaces the data, page goes to 2 and load-more stays open. A later load with 4 rows appends
     * them, page goes to 3, and since 4 < 13 load-more is ended.
     */
    private void setData(Boolean isRefresh, ArrayList<GroupBureauBeans.DataBean.RowsBean> groupBureauBeans) {
        page++;
        final int size = groupBureauBeans.size();
        if (isRefresh) {
            groupBureauPendingAdapter.setNewData(groupBureauBeans);
        } else {
            if (size > 0) {
                groupBureauPendingAdapter.addData(groupBureauBeans);
            }
        }
        // loadMoreEnd receives isRefresh, so a short first page hides the end view while a short
        // later page shows it.
        if (size < pagesize) {
            //第一页如果不够一页就不显示没有更多数据布局
            groupBureauPendingAdapter.loadMoreEnd(isRefresh);
            smart.finishLoadMoreWithNoMoreData();
        } else {
            groupBureauPendingAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The argument both sets the field to 1 and passes 1, reloading from the first page on
        // each resume.
        httpgetbusinessgroupfindAll(true, newbusinessId, page = 1, pagesize, "4");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // This compares the text form of hidden, which matches only when the fragment is being
        // shown again.
        if (String.valueOf(hidden).equals("false")){
            httpgetbusinessgroupfindAll(true, newbusinessId, page = 1, pagesize, "4");
        }
    }

    /**
     * Gives position 0 a 20 px top inset and the last position a 30 px bottom inset. A single-item
     * list matches the first branch only, so it gets the top inset alone.
     */
    private class TLeaveItemDivider extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

            // top offset for the first item, bottom offset for the last one
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = 20;
            } else if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
                // The last index comes from the RecyclerView state, so it tracks additions made
                // through addData.
                outRect.bottom = 30;
            } else if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = 20;
            }
        }
    }
}
