/*
 * Shows the merchant's not-yet-started group list with pull-to-refresh and paged load-more.
 * initData wires the list and the refresh callbacks. Each callback, onResume and onHiddenChanged
 * sends a JSON request through httpgetbusinessgroupfindAll. That method parses the reply on the
 * main thread and passes the rows to setData, which replaces or appends them and decides whether
 * more pages remain. The shared field page holds the next page number: each entry point resets it
 * to 1 and setData advances it after every successful page.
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
import com.pririlix.sheshidu.adapter.GroupBureauNotStartAdapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.GroupBureauBeans;
import com.pririlix.sheshidu.bean.MerchantHomeBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * 我的团局未开始
 */
public class GroupBureauNotStartedFragment extends MyFragment {


    @BindView(R.id.resh_img)
    ImageView reshImg;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;

    /**
     * Next page to request, starting at 1. setData is the only place it is advanced, and every
     * refresh path resets it to 1 before requesting.
     */
    private int page = 1; //分页页码
    /**
     * Rows asked for per page. A reply with fewer than 13 rows is taken as the last page.
     */
    private int pagesize = 13;//分页条目数
    private String newbusinessId;//商家ID
    private GroupBureauNotStartAdapter groupBureauNotStartAdapter;//团局未开始适配器


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_groupbureaunotstarted;
    }

    @Override
    protected void initData() {

        // The merchant id is read once here and reused by every request. It must later parse as a
        // long.
        newbusinessId = SpUtils.getString(mContext, "newbusinessId").trim();

        Glide.with(mContext).asGif().load(R.drawable.refersh_ssd).into(reshImg);//加载刷新动图控件
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recycleview.setLayoutManager(linearLayoutManager);
        // Spacing comes from TLeaveItemDivider below, not from the item layout.
        recycleview.addItemDecoration(new TLeaveItemDivider());//设置自定义分割线
        groupBureauNotStartAdapter = new GroupBureauNotStartAdapter(R.layout.organizationmanagement_item);//团局未开始适配器
        recycleview.setAdapter(groupBureauNotStartAdapter);
        smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting page before the call makes the reply land in setData with isRefresh
                // true, so the list is replaced and page then becomes 2.
                page = 1;
                httpgetbusinessgroupfindAll(true, newbusinessId, page, pagesize, "1");
            }
        });
        smart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Passing page == 1 as isRefresh means a load-more before any page has arrived
                // replaces the list instead of appending to it.
                httpgetbusinessgroupfindAll(page == 1, newbusinessId, page, pagesize, "1");//分页请求
            }
        });
    }

    /**
     * 团队管理-团局数据请求
     *
     * @param isRefresh   是否刷新
     * @param newbusiness 商家id
     * @param page        页码
     * @param pageSize    条数
     * @param type        类型
     */
    private void httpgetbusinessgroupfindAll(boolean isRefresh, String newbusiness, final int page, int pageSize, String type) {
        // The body carries the page number, page size, merchant id and type as JSON. Long.valueOf
        // throws NumberFormatException here if the stored id is not numeric, so no request is sent
        // in that case.
        MerchantHomeBean merchantHomeBean = new MerchantHomeBean();
        Gson gson = new Gson();
        merchantHomeBean.setPageNum(page);
        merchantHomeBean.setPageSize(pageSize);
        merchantHomeBean.setBusinessId(Long.valueOf(newbusiness));
        merchantHomeBean.setTypes(Integer.valueOf(type));
        String json = gson.toJson(merchantHomeBean);
        // The request runs on the io scheduler, and both callbacks run on the main thread, so they
        // can touch the adapter and refresh layout directly.
        RetrofitUtils.getIntance().create(ApiServer.class).businessgroupfindAll(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        try {
                            // string() reads the whole body, which can be read only once.
                            String string = responseBody.string();
                            Gson gson = new Gson();
                            GroupBureauBeans businessgrouplist = gson.fromJson(string, GroupBureauBeans.class);
                            // Only status 0 touches the list. Any other status finishes refresh
                            // and load-more as failed.
                            if (businessgrouplist.getStatus() == 0) {
                                if (businessgrouplist.getData().getRows().size() > 0) { //团局列表
                                    setData(isRefresh, (ArrayList<GroupBureauBeans.DataBean.RowsBean>) businessgrouplist.getData().getRows());
                                } else {
                                    smart.finishLoadMoreWithNoMoreData();
                                    setData(isRefresh, (ArrayList<GroupBureauBeans.DataBean.RowsBean>) businessgrouplist.getData().getRows());
                                    groupBureauNotStartAdapter.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.all_null, (ViewGroup) recycleview.getParent(), false));
                                }
                                // Both indicators are finished as successful whichever gesture
                                // started the request; finishing one that is not running has no
                                // visible effect.
                                smart.finishRefresh(true);
                                smart.finishLoadMore(true);
                            } else if (smart != null) {
                                smart.finishRefresh(false);
                                smart.finishLoadMore(false);
                            }
                        } catch (JsonSyntaxException e) {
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
                        // Transport errors, such as timeouts or HTTP failures, end up here and
                        // also leave the list as it was.
                        if (smart != null) {
                            smart.finishRefresh(false);
                            smart.finishLoadMore(false);
                        }
                        System.out.print(throwable);
                    }
                });
    }

    /**
     * Merges one page of rows into the adapter and decides whether load-more stays available.
     */
    private void setData(Boolean isRefresh, ArrayList<GroupBureauBeans.DataBean.RowsBean> data) {
        // This advances the field, not the page parameter of the request method. After the first
        // page, page is 2.
        page++;
        final int size = data.size();
        // A refresh swaps in the new list; a later page with rows is appended. An empty later page
        // changes nothing.
        if (isRefresh) {
            groupBureauNotStartAdapter.setNewData(data);
        } else if (size > 0) {
            groupBureauNotStartAdapter.addData(data);
        }
        // Example: 13 rows keep load-more open through loadMoreComplete, while 5 rows or 0 rows
        // end paging on both the adapter and the refresh layout.
        if (size < pagesize) {
            //如果不够一页,显示没有更多数据布局
            groupBureauNotStartAdapter.loadMoreEnd(isRefresh);
            smart.finishLoadMoreWithNoMoreData();
        } else {
            groupBureauNotStartAdapter.loadMoreComplete();


        }
    }


    /**
     * Adds space in pixels around the list ends: 20 above the first item and 30 below the last. A
     * single-item list gets only the top gap, because the first branch wins.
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

    /**
     * Reloads page 1 whenever the fragment resumes. The literal 1 is passed because page was just
     * reset.
     */
    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        httpgetbusinessgroupfindAll(true, newbusinessId, 1, pagesize, "1");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // This runs only when the fragment becomes visible again and reloads page 1 the same way
        // onResume does.
        if (String.valueOf(hidden).equals("false")) {
            page = 1;
            httpgetbusinessgroupfindAll(true, newbusinessId, 1, pagesize, "1");
        }

    }
}
