/*
 * Shows a paged, searchable list of posts in a pull-to-refresh RecyclerView and acts as the view
 * for a HomepagenewsPresenter. Every request is a Gson-serialized Dynamic_searchBean. It carries
 * the search text in data, the latitude and longitude read from SpMainLocationUtils, a page number
 * and a page size of count. initData sends the first request and wires refresh and load-more, and
 * onTypeClick restarts the search with new text. Responses arrive in showhomepagenewsData, which
 * passes status-0 rows to setData. setData advances page, so page then names the next page to ask
 * for.
 */
package com.pririlix.sheshidu.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.SpMainLocationUtils;
import com.pririlix.sheshidu.adapter.HomepagenewsAdapter;
import com.pririlix.sheshidu.bean.Dynamic_searchBean;
import com.pririlix.sheshidu.bean.HomepagenewsBean;
import com.pririlix.sheshidu.contract.HomepagenewsContract;
import com.pririlix.sheshidu.contract.ToFragmentListener;
import com.pririlix.sheshidu.presenter.HomepagenewsPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态页
 */
public class DynamicFragment extends MyFragment implements HomepagenewsContract.IHomepagenewsView, ToFragmentListener {

    @BindView(R.id.dynamicfrag_recycleview)
    RecyclerView dynamicfragRecycleview;
    @BindView(R.id.dynamicfrag_smartrefresh)
    SmartRefreshLayout dynamicfragSmartrefresh;
    @BindView(R.id.dynamicfrag_data)
    LinearLayout dynamicfragData;
    @BindView(R.id.dynamicfrag_null)
    RelativeLayout dynamicfragNull;
    private HomepagenewsAdapter homepagenewsAdapter;
    /**
     * Next page number to request. It starts at 1, is reset to 1 by refresh and onTypeClick, and
     * is incremented once for each status-0 response in setData.
     */
    private int page = 1;
    /**
     * Rows asked for per request. setData also compares each response's size with it to decide
     * that no further pages exist.
     */
    private int count = 10;
    private LinearLayoutManager pagenewslinearLayoutManager;
    /**
     * Holds only the rows of the latest status-0 response, not everything shown; the adapter keeps
     * the accumulated list.
     */
    private List<HomepagenewsBean.DataBean.RowsBean> rows;
    /**
     * Replaced by onTypeClick, so the listeners read this field when they fire rather than keeping
     * one presenter instance.
     */
    HomepagenewsContract.IHomepagenewsPresenter IHomepagenewsPresenter;
    private String textecord;
    /**
     * Current search text. Only onTypeClick writes it, and every later request sends it as
     * content, including refresh and load-more.
     */
    String data;
    @BindView(R.id.resh_img)
    ImageView reshImg;

    /**
     * Starts a new search for the given text. The text is stored for later refresh and load-more,
     * and page is reset. The current presenter is detached before a fresh one is attached. Page 1
     * is then requested with isRefresh true, so the result replaces the previous search's rows. If
     * a stored coordinate cannot be parsed, Double.valueOf throws NumberFormatException, which the
     * catch only logs, so no request is sent.
     */
    @Override
    public void onTypeClick(String data) {
        try {
            this.data = data;
            page = 1;
            if (IHomepagenewsPresenter != null) {
                IHomepagenewsPresenter.detachView(this);
            }
            IHomepagenewsPresenter = new HomepagenewsPresenter();
            IHomepagenewsPresenter.attachView(this);

            Gson gson = new Gson();
            Dynamic_searchBean dynamicSearchBean = new Dynamic_searchBean();
            dynamicSearchBean.setContent(data);
            dynamicSearchBean.setLat(Double.valueOf(SpMainLocationUtils.getString(getActivity(), "mainLat")));
            dynamicSearchBean.setLng(Double.valueOf(SpMainLocationUtils.getString(getActivity(), "mainLng")));
            dynamicSearchBean.setPageNum(1);
            dynamicSearchBean.setPageSize(count);
            String s = gson.toJson(dynamicSearchBean);
            IHomepagenewsPresenter.requestHomepagenewsData(true, s);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dynamic;
    }

    @Override
    protected void initData() {
        // Plays the refersh_ssd drawable as an animated GIF in reshImg.
        Glide.with(mContext).asGif().load(R.drawable.refersh_ssd).into(reshImg);
        IHomepagenewsPresenter = new HomepagenewsPresenter();
        IHomepagenewsPresenter.attachView(this);

        pagenewslinearLayoutManager = new LinearLayoutManager(getActivity(), OrientationHelper.VERTICAL, false);
        dynamicfragRecycleview.setLayoutManager(pagenewslinearLayoutManager);
        // The adapter starts from the rows field as it is now; later pages reach it only through
        // setNewData and addData in setData.
        homepagenewsAdapter = new HomepagenewsAdapter(R.layout.dynamic_item_layout, rows);
        dynamicfragRecycleview.setAdapter(homepagenewsAdapter);

        // First request, built from page and data. If onTypeClick has not run yet, data is null,
        // and Gson's default settings leave the content field out of the JSON.
        Gson gson = new Gson();
        Dynamic_searchBean dynamicSearchBean = new Dynamic_searchBean();
        dynamicSearchBean.setContent(data);
        dynamicSearchBean.setLat(Double.valueOf(SpMainLocationUtils.getString(getActivity(), "mainLat")));
        dynamicSearchBean.setLng(Double.valueOf(SpMainLocationUtils.getString(getActivity(), "mainLng")));
        dynamicSearchBean.setPageNum(page);
        dynamicSearchBean.setPageSize(count);
        String s = gson.toJson(dynamicSearchBean);
        IHomepagenewsPresenter.requestHomepagenewsData(true, s);
        // Pull-to-refresh restarts at page 1 with the current search text and passes isRefresh
        // true, so the response replaces the list instead of being appended.
        dynamicfragSmartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                try {
                    page = 1;
                    Gson gson = new Gson();
                    Dynamic_searchBean dynamicSearchBean = new Dynamic_searchBean();
                    dynamicSearchBean.setContent(data);
                    dynamicSearchBean.setLat(Double.valueOf(SpMainLocationUtils.getString(getActivity(), "mainLat")));
                    dynamicSearchBean.setLng(Double.valueOf(SpMainLocationUtils.getString(getActivity(), "mainLng")));
                    dynamicSearchBean.setPageNum(page);
                    dynamicSearchBean.setPageSize(count);
                    String s = gson.toJson(dynamicSearchBean);
                    IHomepagenewsPresenter.requestHomepagenewsData(true, s);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
//        上拉加载
        dynamicfragSmartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                try {
                    Gson gson = new Gson();
                    Dynamic_searchBean dynamicSearchBean = new Dynamic_searchBean();
                    dynamicSearchBean.setContent(data);
                    dynamicSearchBean.setLat(Double.valueOf(SpMainLocationUtils.getString(getActivity(), "mainLat")));
                    dynamicSearchBean.setLng(Double.valueOf(SpMainLocationUtils.getString(getActivity(), "mainLng")));
                    dynamicSearchBean.setPageNum(page);
                    dynamicSearchBean.setPageSize(count);
                    String s = gson.toJson(dynamicSearchBean);
                    IHomepagenewsPresenter.requestHomepagenewsData(page == 1, s);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The list changes only when status is 0. Any other status leaves it as it is, but both
     * spinners still stop. getData() and getRows() must not be null on status 0.
     */
    @Override
    public void showhomepagenewsData(boolean isRefresh, HomepagenewsBean homepagenewsBean) {
        int status = homepagenewsBean.getStatus();
        if (status == 0) {
            // The field is overwritten with this response's rows only.
            rows = homepagenewsBean.getData().getRows();

            if (rows.size() > 0) {
                // The cast needs getRows() to return an ArrayList; any other List implementation
                // throws ClassCastException here.
                setData(isRefresh, (ArrayList<HomepagenewsBean.DataBean.RowsBean>) (homepagenewsBean.getData().getRows()));
            } else {
                // An empty page still goes through setData, so page advances and the no-more-data
                // state is set. The all_null layout then becomes the adapter's empty view. It is
                // inflated against the RecyclerView's parent for layout params but not attached to
                // it.
                setData(isRefresh, (ArrayList<HomepagenewsBean.DataBean.RowsBean>) (homepagenewsBean.getData().getRows()));
                View inflate = LayoutInflater.from(mContext).inflate(R.layout.all_null, (ViewGroup) dynamicfragRecycleview.getParent(), false);
                homepagenewsAdapter.setEmptyView(inflate);
            }
        }
        // Both indicators are finished whichever gesture started the request, because the response
        // does not carry that information.
        dynamicfragSmartrefresh.finishLoadMore(true);
        dynamicfragSmartrefresh.finishRefresh(true);
    }

    /**
     * Applies one page of rows. page++ runs first on every call, empty pages included. With
     * isFrush the list is replaced; otherwise only a non-empty page is appended. Fewer rows than
     * count ends paging. With count 10, a 7-row page calls loadMoreEnd and
     * finishLoadMoreWithNoMoreData. A full 10-row page calls loadMoreComplete, so a last page of
     * exactly 10 rows takes one more request returning fewer rows before paging stops.
     */
    private void setData(Boolean isFrush, ArrayList<HomepagenewsBean.DataBean.RowsBean> data) {
        page++;
        final int size = data.size();
        if (isFrush) {
            homepagenewsAdapter.setNewData(data);
        } else if (size > 0) {
            homepagenewsAdapter.addData(data);
        }
        if (size < count) {
            homepagenewsAdapter.loadMoreEnd(isFrush);
            dynamicfragSmartrefresh.finishLoadMoreWithNoMoreData();
        } else {
            homepagenewsAdapter.loadMoreComplete();
        }

    }

    /**
     * Detaches the presenter when the view goes away. The null check covers a view destroyed
     * before initData or onTypeClick created a presenter.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (IHomepagenewsPresenter != null) {
            IHomepagenewsPresenter.detachView(this);
        }
    }
}
