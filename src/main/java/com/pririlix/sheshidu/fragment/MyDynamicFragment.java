/*
 * Lists the user's own dynamics with pull-to-refresh and load-more. Each request puts the stored
 * main coordinates and the paging fields into a DynamicBean, serializes it with Gson and passes it
 * to the presenter. The presenter's replies arrive in showData or httpError. The pull indicators
 * are finished from those replies, so they reflect the real outcome. The adapter can also ask for
 * a reload through its callback, which re-sends the current paging.
 */
package com.pririlix.sheshidu.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.SpMainLocationUtils;
import com.pririlix.sheshidu.adapter.MyDyamicsAdapter;
import com.pririlix.sheshidu.bean.DynamicBean;
import com.pririlix.sheshidu.bean.MyDyamicsBean;
import com.pririlix.sheshidu.contract.MyDyamicsContract;
import com.pririlix.sheshidu.presenter.MyDyamicsPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class MyDynamicFragment extends MyFragment implements MyDyamicsContract.IMyDyamicsView {

    @BindView(R.id.dynamic_recycle)
    RecyclerView dynamicRecycle;
    @BindView(R.id.dynamic_smart)
    SmartRefreshLayout dynamicSmart;
    @BindView(R.id.dynamic_datalayout)
    LinearLayout dynamicDatalayout;
    /**
     * showData only ever makes dynamicDatalayout visible and baseNullImag gone; an empty result
     * shows the adapter's empty view instead of switching them back.
     */
    @BindView(R.id.base_null_imag)
    LinearLayout baseNullImag;
    private LinearLayoutManager linearLayoutManager;
    /**
     * pageNum stays 1 except on refresh, where it is set to 1 again; paging grows pageSize
     * instead.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private MyDyamicsAdapter myDyamicsAdapter;
    MyDyamicsContract.IMyDyamicsPresenter IMyDyamicsPresenter;
    /**
     * Holds the JSON of the first request only; later requests build their own strings.
     */
    private String myDyamics;


    @Override
    protected int getLayoutId() {
        return R.layout.myfragment_dynamic;
    }

    @Override
    protected void initData() {
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        dynamicRecycle.setLayoutManager(linearLayoutManager);
        myDyamicsAdapter = new MyDyamicsAdapter(getActivity(), R.layout.mydyamics_item);
        dynamicRecycle.setAdapter(myDyamicsAdapter);
        IMyDyamicsPresenter = new MyDyamicsPresenter();
        IMyDyamicsPresenter.attachView(MyDynamicFragment.this);
        Gson gson = new Gson();
        DynamicBean dynamicBean = new DynamicBean();
        dynamicBean.setLat(Double.valueOf(SpMainLocationUtils.getString(mContext, "mainLat")));
        dynamicBean.setLng(Double.valueOf(SpMainLocationUtils.getString(mContext, "mainLng")));
        dynamicBean.setPageNum(pageNum);
        dynamicBean.setPageSize(pageSize);
        myDyamics = gson.toJson(dynamicBean);
        IMyDyamicsPresenter.requestMyDyamicsData(myDyamics);
        dynamicSmart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: 10 becomes 20, so the request asks for page 1 with 20 rows and the list
                // is replaced, not appended.
                pageSize += 10;
                Gson gson = new Gson();
                DynamicBean dynamicBean = new DynamicBean();
                dynamicBean.setLat(Double.valueOf(SpMainLocationUtils.getString(mContext, "mainLat")));
                dynamicBean.setLng(Double.valueOf(SpMainLocationUtils.getString(mContext, "mainLng")));
                dynamicBean.setPageNum(pageNum);
                dynamicBean.setPageSize(pageSize);
                String json = gson.toJson(dynamicBean);
                // No finishLoadMore here; the indicator ends when showData or httpError runs.
                IMyDyamicsPresenter.requestMyDyamicsData(json);
            }
        });
        dynamicSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // pageSize keeps its grown value, so a refresh reloads every row fetched so far.
                pageNum = 1;
                Gson gson = new Gson();
                DynamicBean dynamicBean = new DynamicBean();
                dynamicBean.setLat(Double.valueOf(SpMainLocationUtils.getString(mContext, "mainLat")));
                dynamicBean.setLng(Double.valueOf(SpMainLocationUtils.getString(mContext, "mainLng")));
                dynamicBean.setPageNum(pageNum);
                dynamicBean.setPageSize(pageSize);
                String json = gson.toJson(dynamicBean);
                IMyDyamicsPresenter.requestMyDyamicsData(json);
            }
        });
        // When the adapter fires this callback, the list is requested again with the unchanged
        // pageNum and pageSize, reloading the same range.
        myDyamicsAdapter.setMyDyamicsOnItemClickLinsenter(new MyDyamicsAdapter.OnMyDyamicsFragMentAdapter() {
            @Override
            public void onMyDyamicsCallBack() {
                Gson gson = new Gson();
                DynamicBean dynamicBean = new DynamicBean();
                dynamicBean.setLat(Double.valueOf(SpMainLocationUtils.getString(mContext, "mainLat")));
                dynamicBean.setLng(Double.valueOf(SpMainLocationUtils.getString(mContext, "mainLng")));
                dynamicBean.setPageNum(pageNum);
                dynamicBean.setPageSize(pageSize);
                String json = gson.toJson(dynamicBean);
                IMyDyamicsPresenter.requestMyDyamicsData(json);
            }
        });
    }

    /**
     * 获得动态列表
     * @param myDyamicsBean
     */
    @Override
    public void showData(MyDyamicsBean myDyamicsBean) {
        int status = myDyamicsBean.getStatus();
        // Both indicators are finished on every reply and succeed only on status 0. Any other
        // status, including 401, just ends them as failed and leaves the list unchanged.
        dynamicSmart.finishRefresh(status == 0);
        dynamicSmart.finishLoadMore(status == 0);
        if (status == 0) {
            // getData() is read only on status 0, so a failure may come without it.
            List<MyDyamicsBean.DataBean.RowsBean> rows = myDyamicsBean.getData().getRows();
            if (rows.size() > 0) {
                dynamicDatalayout.setVisibility(View.VISIBLE);
                baseNullImag.setVisibility(View.GONE);
                myDyamicsAdapter.setNewData(rows);
            } else {
                myDyamicsAdapter.setNewData(rows);
                // The empty view is inflated with the RecyclerView's parent for layout params but
                // is not attached to it; the adapter shows it when it has no rows.
                myDyamicsAdapter.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.empty_normal, (ViewGroup) dynamicRecycle.getParent(), false));
            }
        }
    }

    /**
     * On a request failure the list keeps whatever it showed before and the pull indicators finish as failed.
     */
    @Override
    public void httpError(Throwable ex) {
        dynamicSmart.finishRefresh(false);
        dynamicSmart.finishLoadMore(false);

    }


    @Override
    public void onResume() {
        super.onResume();
        Gson gson = new Gson();
        DynamicBean dynamicBean = new DynamicBean();
        dynamicBean.setLat(Double.valueOf(SpMainLocationUtils.getString(mContext, "mainLat")));
        dynamicBean.setLng(Double.valueOf(SpMainLocationUtils.getString(mContext, "mainLng")));
        // Resuming always asks for page 1 with the current pageSize, so all rows loaded so far
        // come back.
        dynamicBean.setPageNum(1);
        dynamicBean.setPageSize(pageSize);
        String json = gson.toJson(dynamicBean);
        IMyDyamicsPresenter.requestMyDyamicsData(json);
    }
}
