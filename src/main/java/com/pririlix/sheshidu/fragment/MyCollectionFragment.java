/*
 * Shows the user's collected dynamics as a vertical list with pull-to-refresh and load-more. Every
 * request is built the same way: the stored main latitude and longitude plus the current paging
 * fields go into a DynamicBean. That bean is serialized to JSON with Gson and handed to the
 * presenter, which answers through showData. The presenter is created and attached in initData and
 * detached in onDestroyView. showData replaces the whole list on each success, and a 401 status
 * clears the stored token and restarts MainActivity as a new task.
 */
package com.pririlix.sheshidu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.SpMainLocationUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.activity.DynamicDetailsActivity;
import com.pririlix.sheshidu.activity.MainActivity;
import com.pririlix.sheshidu.adapter.MyCollectionAdapter;
import com.pririlix.sheshidu.bean.CollectionBean;
import com.pririlix.sheshidu.bean.DynamicBean;
import com.pririlix.sheshidu.contract.MyCollectionContract;
import com.pririlix.sheshidu.presenter.MyCollectionPresentre;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class MyCollectionFragment extends MyFragment implements MyCollectionContract.IMyCollectionView {
    @BindView(R.id.collection_recycle)
    RecyclerView collectionRecycle;
    private LinearLayoutManager collectionManager;
    @BindView(R.id.collection_smart)
    SmartRefreshLayout collectionSmart;
    //设置为点赞
    private boolean isLike;
    private MyCollectionAdapter myCollectionAdapter;
    /**
     * Null until the first status-0 response arrives; each later success replaces it.
     */
    private List<CollectionBean.DataBean.MyDynamicsVOListBean> myFavoriteVOList;
    MyCollectionContract.IMyCollectionPresenter IMyCollectionPresenter;
    /**
     * pageNum is never advanced, only reset to 1 on refresh. Load-more grows pageSize instead, so
     * each request asks for page 1 with a larger size.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    @Override
    protected void initData() {
        collectionManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        collectionRecycle.setLayoutManager(collectionManager);
        myCollectionAdapter = new MyCollectionAdapter(getActivity(), R.layout.mycollection_item);
        collectionRecycle.setAdapter(myCollectionAdapter);
        IMyCollectionPresenter = new MyCollectionPresentre();
        IMyCollectionPresenter.attachView(MyCollectionFragment.this);
        Gson gson = new Gson();
        DynamicBean dynamicBean = new DynamicBean();
        // The stored strings are parsed with Double.valueOf, which throws NumberFormatException on
        // text that is not a number.
        dynamicBean.setLat(Double.valueOf(SpMainLocationUtils.getString(mContext, "mainLat")));
        dynamicBean.setLng(Double.valueOf(SpMainLocationUtils.getString(mContext, "mainLng")));
        dynamicBean.setPageNum(pageNum);
        dynamicBean.setPageSize(pageSize);
        String json = gson.toJson(dynamicBean);
        IMyCollectionPresenter.requestMyCollectionData(json);

        //item点击事件
        myCollectionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes myFavoriteVOList, the list from the latest status 0 showData, so
                // it has to match what the adapter is showing.
                mBundle = new Bundle();
                mBundle.putLong("dynamicsId", myFavoriteVOList.get(position).getDynamicsId());
                skipActivity(DynamicDetailsActivity.class);
            }
        });
        //上拉
        collectionSmart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: starting from 10, one pull asks for page 1 with 20 rows, and a second
                // asks for page 1 with 30 rows. The full list is fetched again rather than
                // appended.
                pageSize += 10;
                Gson gson = new Gson();
                DynamicBean dynamicBean = new DynamicBean();
                dynamicBean.setLat(Double.valueOf(SpMainLocationUtils.getString(mContext, "mainLat")));
                dynamicBean.setLng(Double.valueOf(SpMainLocationUtils.getString(mContext, "mainLng")));
                dynamicBean.setPageNum(pageNum);
                dynamicBean.setPageSize(pageSize);
                String json = gson.toJson(dynamicBean);
                IMyCollectionPresenter.requestMyCollectionData(json);
                // The indicator is finished as soon as the request call returns, not from
                // showData, so it reports success whatever status comes back.
                collectionSmart.finishLoadMore(true);
            }
        });
        //下拉
        collectionSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh resets only pageNum and keeps the grown pageSize, so after two
                // load-mores it reloads all 30 rows.
                pageNum = 1;
                Gson gson = new Gson();
                DynamicBean dynamicBean = new DynamicBean();
                dynamicBean.setLat(Double.valueOf(SpMainLocationUtils.getString(mContext, "mainLat")));
                dynamicBean.setLng(Double.valueOf(SpMainLocationUtils.getString(mContext, "mainLng")));
                dynamicBean.setPageNum(pageNum);
                dynamicBean.setPageSize(pageSize);
                String json = gson.toJson(dynamicBean);
                IMyCollectionPresenter.requestMyCollectionData(json);
                collectionSmart.finishRefresh(true);
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.mysfragment_collection;
    }

    @Override
    public void showData(CollectionBean collectionBean) {
        // Only statuses 0 and 401 are handled; any other status leaves the list and session as
        // they were.
        int status = collectionBean.getStatus();

        if (status == 0) {
            // The list is read only on status 0, so an error response may come without data.
            myFavoriteVOList = collectionBean.getData().getMyDynamicsVOList();
            if (myFavoriteVOList.size() > 0) {
                myCollectionAdapter.setNewData(myFavoriteVOList);
            } else {
                // On an empty result the adapter shows the empty layout, and the previous rows are
                // cleared here.
                myCollectionAdapter.setNewData(myFavoriteVOList);
                // The empty view is inflated against the RecyclerView's parent with attachToRoot
                // false, so it gets that parent's layout params without being added to it.
                myCollectionAdapter.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.empty_normal, (ViewGroup) collectionRecycle.getParent(), false));
            }
        } else if(status == 401){
            // The token is emptied before MainActivity starts, so the new screen finds no stored
            // token.
            SpUtils.putString(getActivity(), "token", "");
            Intent intent = new Intent(getActivity(), MainActivity.class);
            // NEW_TASK together with CLEAR_TASK removes the existing task's activities, so
            // MainActivity becomes the only one and Back cannot return here.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Gson gson = new Gson();
        DynamicBean dynamicBean = new DynamicBean();
        dynamicBean.setLat(Double.valueOf(SpMainLocationUtils.getString(mContext, "mainLat")));
        dynamicBean.setLng(Double.valueOf(SpMainLocationUtils.getString(mContext, "mainLng")));
        // Resuming always requests page 1 with the current pageSize; after one load-more that
        // reloads 20 rows, matching what the list held.
        dynamicBean.setPageNum(1);
        dynamicBean.setPageSize(pageSize);
        String json = gson.toJson(dynamicBean);
        IMyCollectionPresenter.requestMyCollectionData(json);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches this fragment, the same instance attached in initData.
        IMyCollectionPresenter.detachView(MyCollectionFragment.this);
    }

}
