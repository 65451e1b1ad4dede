/*
 * Shows a pull-to-refresh list of a user's posts, but only after OtherFragmentTypeClick is called
 * with that user's id. That call builds the adapter, creates and attaches an
 * OtherDynamicPresenter, requests page 1 and installs the load-more and refresh listeners.
 * Responses arrive in showOtherDynamicData, which replaces the list contents when the status is 0
 * and rows are present.
 */
package com.pririlix.sheshidu.fragment;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.adapter.OtherDynamicAdapter;
import com.pririlix.sheshidu.bean.OtherDynamicBean;
import com.pririlix.sheshidu.contract.OtherDynamicContract;
import com.pririlix.sheshidu.contract.OtherFragmentListener;
import com.pririlix.sheshidu.presenter.OtherDynamicPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class OtherDynamicFragment extends MyFragment implements OtherDynamicContract.IOtherDynamicView,OtherFragmentListener {
    @BindView(R.id.othersss_dy)
    RecyclerView othersssDy;
    @BindView(R.id.other_dynamic_smart)
    SmartRefreshLayout otherDynamicSmart;
    /**
     * Null until OtherFragmentTypeClick runs; each call replaces it with a new presenter.
     */
    OtherDynamicContract.IOtherDynamicPresenter IOtherDynamicPresenter;
    private OtherDynamicAdapter otherDynamicAdapter;
    private RecyclerView viewById;
    private int pageNum=1;
    private int pageSize=10;


    @Override
    protected int getLayoutId() {
        return R.layout.other_item;
    }

    /**
     * The setup lives here, not in initData, so the list stays empty until the host calls this; a
     * repeat call builds a new adapter and presenter and replaces both listeners, but pageNum and
     * pageSize keep their current values.
     */
    @Override
    public void OtherFragmentTypeClick(final long othermessage) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        othersssDy.setLayoutManager(linearLayoutManager);
        otherDynamicAdapter = new OtherDynamicAdapter(R.layout.otherdynamic_item);
        othersssDy.setAdapter(otherDynamicAdapter);

        IOtherDynamicPresenter = new OtherDynamicPresenter();
        IOtherDynamicPresenter.attachView(this);
        IOtherDynamicPresenter.requestOtherDynamicData(othermessage, pageNum, pageSize);
        otherDynamicSmart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Page 1 is refetched with 10 more rows instead of requesting the next page, and
                // refresh does not shrink it back.
                pageSize=pageSize+10;
                IOtherDynamicPresenter.requestOtherDynamicData(othermessage, pageNum, pageSize);
                // Called right after issuing the request rather than from showOtherDynamicData.
                otherDynamicSmart.finishLoadMore(true);

            }
        });
        otherDynamicSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum=1;
                IOtherDynamicPresenter.requestOtherDynamicData(othermessage, pageNum, pageSize);
                otherDynamicSmart.finishRefresh(true);
            }
        });
    }

    @Override
    protected void initData() {
        viewById = (RecyclerView) getActivity().findViewById(R.id.othersss_dy);
    }


    @Override
    public void showOtherDynamicData(OtherDynamicBean otherDynamicBean) {
        int status = otherDynamicBean.getStatus();
        // Any non-zero status leaves the list unchanged.
        if (status!=0) return;
        otherDynamicBean.getData().getTotal();
        List<OtherDynamicBean.DataBean.RowsBean> rows = otherDynamicBean.getData().getRows();
        if (status==0&&rows.size()>0){
            // Any exception from replacing the data, including a null adapter when
            // OtherFragmentTypeClick has not run, is logged at debug level and the list keeps its
            // old contents.
            try {
                otherDynamicAdapter.setNewData(rows);
            } catch (Exception e) {
                Log.d("错误",""+e);
            }

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
