/*
 * Shows a pull-to-refresh list of communities for a user whose id comes from the host activity's
 * intent. initData sets up the list, attaches an OtherCommunityPesenter and asks it for page 1;
 * results come back through showOtherCommunityData, which replaces the list contents. Load-more
 * and refresh both re-issue the same request with changed paging values. Tapping a row opens
 * CircleDetailsActivity with that row's id.
 */
package com.pririlix.sheshidu.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.activity.CircleDetailsActivity;
import com.pririlix.sheshidu.adapter.OtherCommunityAdapter;
import com.pririlix.sheshidu.bean.OtherCommunityBean;
import com.pririlix.sheshidu.contract.OtherCommunityContract;
import com.pririlix.sheshidu.presenter.OtherCommunityPesenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class OtherCommunityFragment extends MyFragment implements  OtherCommunityContract.IOtherCommunityView{
    @BindView(R.id.othercommunity_recycle)
    RecyclerView othercommunityRecycle;
    @BindView(R.id.othercommunity_smart)
    SmartRefreshLayout othercommunitySmart;
    /**
     * Created and attached in initData; the refresh and load-more listeners reuse this one
     * instance.
     */
    OtherCommunityContract.IOtherCommunityPresenter IOtherCommunityPresenter;
    private LinearLayoutManager linearLayoutManager;
    private OtherCommunityAdapter otherCommunityAdapter;
    /**
     * Stays 1 throughout: refresh sets it back to 1 and load-more leaves it alone.
     */
    private int pageNum=1;
    /**
     * Grows by 10 on each load-more and is never reset, not even by refresh; after two load-mores
     * a refresh requests page 1 with 30 rows.
     */
    private int pageSize=10;
    /**
     * Null until the first successful non-empty response; the click handler reads it, so items are
     * only clickable once rows are set.
     */
    private List<OtherCommunityBean.DataBean.RowsBean> rows;

    @Override
    protected int getLayoutId() {
        return R.layout.other_community_fragment;
    }

    @Override
    protected void initData() {
        // Read from the host activity's intent under focusUserIds; a missing extra gives 0, which
        // is still sent to the presenter.
        final long focusUserIds = getActivity().getIntent().getLongExtra("focusUserIds", 0);

        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        othercommunityRecycle.setLayoutManager(linearLayoutManager);
        otherCommunityAdapter = new OtherCommunityAdapter(R.layout.othercommunity_item);
        othercommunityRecycle.setAdapter(otherCommunityAdapter);
        IOtherCommunityPresenter = new OtherCommunityPesenter();
        // Attached before the first request so the presenter has a view to deliver the result to.
        IOtherCommunityPresenter.attachView(this);
        IOtherCommunityPresenter.requestOtherCommunityData(focusUserIds, pageNum, pageSize);
        otherCommunityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Indexes into the rows on screen, which showOtherCommunityData replaces
                // only when it shows new ones.
                OtherCommunityBean.DataBean.RowsBean rowsBean = rows.get(i);
                long id = rowsBean.getId();
                // A fresh Bundle each tap; the row id is stored as a decimal string under circleId
                // in the inherited mBundle before the activity starts.
                mBundle = new Bundle();
                mBundle.putString("circleId",id+"");
                skipActivity(CircleDetailsActivity.class);

            }
        });
        othercommunitySmart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Rather than asking for page 2, load-more refetches page 1 with 10 more rows, so
                // the whole list is replaced by a larger one.
                pageSize=pageSize+10;
                IOtherCommunityPresenter.requestOtherCommunityData(focusUserIds, pageNum, pageSize);
                // Ends the footer animation right after issuing the request rather than from
                // showOtherCommunityData.
                othercommunitySmart.finishLoadMore(true);

            }
        });
        othercommunitySmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum=1;
                IOtherCommunityPresenter.requestOtherCommunityData(focusUserIds, pageNum, pageSize);
                othercommunitySmart.finishRefresh(true);

            }
        });
    }

    @Override
    public void showOtherCommunityData(OtherCommunityBean otherCommunityBean) {
        int status = otherCommunityBean.getStatus();
        // Only status 0 with at least one row updates the screen; other statuses or an empty page
        // keep the old rows and adapter contents.
        if (status==0&&otherCommunityBean.getData().getRows().size()>0){
            rows = otherCommunityBean.getData().getRows();
            otherCommunityAdapter.setNewData(rows);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
