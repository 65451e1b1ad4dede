/*
 * Blacklist screen that gets its rows through a presenter, following the BlackListContract view
 * and presenter pair. initView builds the list and adapter, attaches itself to a new
 * BlackListPresenter and requests the first page. The presenter answers through showBlackListData,
 * which either fills the adapter or swaps in the empty-state layout. Pull-to-refresh, load-more
 * and the adapter's item callback all repeat the same request with the current pageNum and
 * pageSize, and onDestroy detaches the view.
 */
package com.pririlix.sheshidu.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.adapter.BlockLIstAdapter;
import com.pririlix.sheshidu.bean.BlockListBean;
import com.pririlix.sheshidu.contract.BlackListContract;
import com.pririlix.sheshidu.presenter.BlackListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class BlackListActivity extends BaseActivity implements BlackListContract.IBlackListView{
    @BindView(R.id.base_back)
    FrameLayout baseBack;
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.blacklist_recycle)
    RecyclerView blacklistRecycle;
    @BindView(R.id.blacklist_smart)
    SmartRefreshLayout blacklistSmart;
    @BindView(R.id.blacklist_data)
    LinearLayout blacklistData;
    @BindView(R.id.null_blacklist)
    RelativeLayout nullBlacklist;
    private BlockLIstAdapter blockLIstAdapter;
    private List<BlockListBean.DataBean.RowsBean> rows;
    /**
     * onDestroy calls detachView on it, so initView must have set it first.
     */
    BlackListContract.IBlackListPresenter IBlackListPresenter;
    /**
     * pageNum is only ever reset to 1; paging is done by growing pageSize instead.
     */
    int pageNum = 1;
    int pageSize = 10;

    @Override
    protected void initView() {
        baseTitle.setText("黑名单");
        baseTitle.setTextSize(18);
        baseTitle.setTextColor(Color.parseColor("#000000"));

        baseBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(this);
        blacklistRecycle.setLayoutManager(manager);
        blockLIstAdapter = new BlockLIstAdapter(R.layout.item_blacklist);
        blacklistRecycle.setAdapter(blockLIstAdapter);

        IBlackListPresenter = new BlackListPresenter();
        IBlackListPresenter.attachView(this);
        IBlackListPresenter.requestBlackListData(pageNum,pageSize);
        blacklistSmart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more stays on page 1 and widens the page by 10, so the request fetches the
                // list from the start again: 10 rows, then 20, then 30.
                pageSize = pageSize + 10;
                IBlackListPresenter.requestBlackListData(pageNum,pageSize);
                // The spinner is closed right after the request is issued, not when
                // showBlackListData receives the response.
                blacklistSmart.finishLoadMore(true);
            }
        });

        blacklistSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                // Refresh keeps the enlarged pageSize, so after two load-mores it still asks for
                // 30 rows on page 1.
                IBlackListPresenter.requestBlackListData(pageNum,pageSize);
                blacklistSmart.finishRefresh(true);
            }
        });
        blockLIstAdapter.setmOnItemClickListener(new BlockLIstAdapter.OnItemClickListener() {
            @Override
            public void onItemClick() {
                // The adapter's callback carries no position, so the whole current range is
                // requested again to redraw the list.
                IBlackListPresenter.requestBlackListData(pageNum,pageSize);
            }
        });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void intData() {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_blacklist;
    }

    @Override
    public void showBlackListData(BlockListBean blockListBean) {
        // Only status 0 changes the screen; any other status leaves the previous rows and
        // visibility as they were.
        int status = blockListBean.getStatus();
        if (status == 0){
            rows = blockListBean.getData().getRows();
            if (rows.size()>0) {
                blacklistData.setVisibility(View.VISIBLE);
                nullBlacklist.setVisibility(View.GONE);
                // setNewData replaces the adapter's contents, which fits requests that always
                // start at page 1 with a widened size.
                blockLIstAdapter.setNewData(rows);
            }else{
                // An empty result hides the list block and shows the empty-state layout, while the
                // adapter keeps its old rows.
                blacklistData.setVisibility(View.GONE);
                nullBlacklist.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        IBlackListPresenter.detachView(this);
    }
}
