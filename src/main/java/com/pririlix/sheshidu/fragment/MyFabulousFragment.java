/*
 * Loads a paged list of MyLikesBean rows and shows it in a vertical list with pull-to-refresh and
 * load-more. Each request is a DynamicBean holding the stored main latitude and longitude plus
 * paging values. Gson turns it into JSON, which goes to MyLikesPresenter; the result arrives in
 * showMyLikesData. The presenter is attached in initData and detached in onDestroyView. Requests
 * go out from initData, onResume, the adapter callback, refresh and load-more, and every one
 * passes true as its refresh flag. pageSize is the state they share: load-more grows it and later
 * requests keep the larger size.
 */
package com.pririlix.sheshidu.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.SpMainLocationUtils;
import com.pririlix.sheshidu.adapter.FabulousAdapter;
import com.pririlix.sheshidu.bean.DynamicBean;
import com.pririlix.sheshidu.bean.MyLikesBean;
import com.pririlix.sheshidu.contract.MyLikesContract;
import com.pririlix.sheshidu.presenter.MyLikesPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MyFabulousFragment extends MyFragment implements MyLikesContract.IMyLikesView{

    @BindView(R.id.fabulous_recycle)
    RecyclerView fabulousRecycle;
    @BindView(R.id.fabulous_smart)
    SmartRefreshLayout fabulousSmart;
    @BindView(R.id.fabulous_datalayout)
    LinearLayout fabulousDatalayout;
    @BindView(R.id.fabulous_nulllayout)
    LinearLayout fabulousNulllayout;
    /**
     * Created in initData; setData replaces or appends its rows and drives its load-more end
     * state.
     */
    private FabulousAdapter fabulousAdapter;
    private LinearLayoutManager fabulousLayoutManager;
    /**
     * Sent only by initData and refresh, and refresh resets it to 1. setData adds one for each
     * non-empty reply it shows, while the other requests hard-code page 1.
     */
    private int pageNum = 1;
    /**
     * Rows asked for per request. It starts at 10, grows by 10 on each load-more and never
     * shrinks, so a refresh after two load-mores asks for 30 rows.
     */
    private int pageSize =10;
    /**
     * Holds the list from the latest status-0 reply and is only read to test for emptiness.
     */
    private List<MyLikesBean.DataBean.MyDynamicsVOListBean> rows;
    MyLikesContract.IMyLikesPresenter IMyLikesPresenter;
    @Override
    protected int getLayoutId() {
        return R.layout.mysfragment_fabulous;
    }

    /**
     * Runs from MyFragment.onCreateView after ButterKnife binding, so the bound view fields are
     * set here. It wires the list and presenter, sends the first request, then installs the
     * listeners.
     */
    @Override
    protected void initData() {
        fabulousLayoutManager = new LinearLayoutManager(getActivity(),RecyclerView.VERTICAL,false);
        fabulousRecycle.setLayoutManager(fabulousLayoutManager);
        fabulousAdapter = new FabulousAdapter(getActivity(),R.layout.fabulousadapter_item);
        fabulousRecycle.setAdapter(fabulousAdapter);
        IMyLikesPresenter = new MyLikesPresenter();
        IMyLikesPresenter.attachView(this);
        Gson gson = new Gson();
        DynamicBean dynamicBean = new DynamicBean();
        // The coordinates are stored as strings. parseDouble throws if "mainLat" or "mainLng" is
        // missing or not a number, which would abort initData; the same holds for every other
        // request built in this class.
        dynamicBean.setLat(Double.parseDouble(SpMainLocationUtils.getString(mContext,"mainLat")));
        dynamicBean.setLng(Double.parseDouble(SpMainLocationUtils.getString(mContext,"mainLng")));
        dynamicBean.setPageNum(pageNum);
        dynamicBean.setPageSize(pageSize);
        String s = gson.toJson(dynamicBean);
        IMyLikesPresenter.requestMyLikesData(true,s);

        fabulousAdapter.setlikeitfollowOnItemClickLinsenter(new FabulousAdapter.OnlikeitfollowItemClickLinsenter() {
            @Override
            public void onlikeitfollowCallBack() {
                Gson gson = new Gson();
                DynamicBean dynamicBean = new DynamicBean();
                dynamicBean.setLat(Double.parseDouble(SpMainLocationUtils.getString(mContext,"mainLat")));
                dynamicBean.setLng(Double.parseDouble(SpMainLocationUtils.getString(mContext,"mainLng")));
                // This always asks for page 1 with the current pageSize.
                dynamicBean.setPageNum(1);
                dynamicBean.setPageSize(pageSize);
                String s = gson.toJson(dynamicBean);
                IMyLikesPresenter.requestMyLikesData(true,s);
            }
        });

        fabulousSmart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Each load-more widens pageSize by 10 (10, 20, 30 …). The request always asks for
                // page 1, so the response replaces the adapter contents.
                pageSize+=10;
                Gson gson = new Gson();
                DynamicBean dynamicBean = new DynamicBean();
                dynamicBean.setLat(Double.parseDouble(SpMainLocationUtils.getString(mContext,"mainLat")));
                dynamicBean.setLng(Double.parseDouble(SpMainLocationUtils.getString(mContext,"mainLng")));
                dynamicBean.setPageNum(1);
                dynamicBean.setPageSize(pageSize);
                String s = gson.toJson(dynamicBean);
                IMyLikesPresenter.requestMyLikesData(true,s);

                // finishLoadMore runs as soon as requestMyLikesData returns, not when the reply
                // arrives, so the footer stops before the new rows appear.
                fabulousSmart.finishLoadMore(true);
            }
        });
        fabulousSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum=1;
                Gson gson = new Gson();
                DynamicBean dynamicBean = new DynamicBean();
                dynamicBean.setLat(Double.parseDouble(SpMainLocationUtils.getString(mContext,"mainLat")));
                dynamicBean.setLng(Double.parseDouble(SpMainLocationUtils.getString(mContext,"mainLng")));
                dynamicBean.setPageNum(pageNum);
                dynamicBean.setPageSize(pageSize);
                String s = gson.toJson(dynamicBean);
                IMyLikesPresenter.requestMyLikesData(true,s);

                // As with load-more, the refresh header is closed right after the request is sent,
                // before any reply.
                fabulousSmart.finishRefresh(true);
            }
        });
    }

    /**
     * Requests again on every return to the fragment, using page 1 and the grown pageSize, so rows
     * gained by load-more stay. On first display this follows the request already sent from
     * initData, so two requests go out.
     */
    @Override
    public void onResume() {
        super.onResume();
        Gson gson = new Gson();
        DynamicBean dynamicBean = new DynamicBean();
        dynamicBean.setLat(Double.parseDouble(SpMainLocationUtils.getString(mContext,"mainLat")));
        dynamicBean.setLng(Double.parseDouble(SpMainLocationUtils.getString(mContext,"mainLng")));
        dynamicBean.setPageNum(1);
        dynamicBean.setPageSize(pageSize);
        String s = gson.toJson(dynamicBean);
        IMyLikesPresenter.requestMyLikesData(true,s);
    }

    @Override
    public void showMyLikesData(boolean isRefersh,MyLikesBean bean) {
        int status = bean.getStatus();
        // A non-zero status leaves both layouts as they were. getData() and the list must be
        // non-null on status 0.
        if (status==0){
            rows= bean.getData().getMyDynamicsVOList();
            // An empty list shows the empty layout and skips setData, so pageNum and the load-more
            // footer are not updated.
            if (rows.size()>0){

                // The cast needs the list to be an ArrayList, which is what Gson builds for a List
                // field; any other List type would throw ClassCastException.
                setData(isRefersh,(ArrayList<MyLikesBean.DataBean.MyDynamicsVOListBean>)bean.getData().getMyDynamicsVOList());
                fabulousDatalayout.setVisibility(View.VISIBLE);
                fabulousNulllayout.setVisibility(View.GONE);
            }else{
                fabulousDatalayout.setVisibility(View.GONE);
                fabulousNulllayout.setVisibility(View.VISIBLE);
            }
        }
    }
    /**
     * Counts a page, then replaces or appends rows; a reply shorter than pageSize is taken as the
     * last page. Example: after one load-more pageSize is 20. A reply of 15 rows ends load-more
     * and the footer shows no more data, while 20 rows keeps load-more open.
     */
    private void setData(Boolean isRefresh, ArrayList<MyLikesBean.DataBean.MyDynamicsVOListBean> newData) {
        pageNum++;
        int size = newData.size();
        if (isRefresh) {
            fabulousAdapter.setNewData(newData);
        } else {
            if (size > 0) {
                fabulousAdapter.addData(newData);
            }
        }
        if (size < pageSize) {
            //第一页如果不够一页就不显示没有更多数据布局
            fabulousAdapter.loadMoreEnd(isRefresh);
            fabulousSmart.finishLoadMoreWithNoMoreData();
        } else {
            fabulousAdapter.loadMoreComplete();
        }
    }
    /**
     * Errors are ignored: the layouts, the list and both footers stay as they were.
     */
    @Override
    public void httpError(Throwable ex) {

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the attach from initData. super runs first and has already unbound the view
        // fields.
        IMyLikesPresenter.detachView(this);
    }
}
