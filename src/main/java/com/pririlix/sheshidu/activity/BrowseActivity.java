/*
 * Shows the user's browsing history as a paged list, opens a dynamic's details when a row is
 * tapped, and offers a button that clears the history on the server. initView builds the list and
 * attaches a presenter that fetches the data. The presenter reports back through
 * showBrowsingHistoryData, which either replaces the adapter contents or shows the empty state.
 * Pull-to-refresh and load-more both refetch through the same presenter using pageNum and
 * pageSize, and a successful clear also triggers a refetch. The presenter is attached in initView
 * and detached in onDestroy.
 */
package com.pririlix.sheshidu.activity;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.adapter.BrowsingHistoryAdapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.BrowsingHistoryBean;
import com.pririlix.sheshidu.contract.BrowsingHistoryContract;
import com.pririlix.sheshidu.presenter.BrowsingHistoryPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 历史浏览
 */

public class BrowseActivity extends BaseActivity implements BrowsingHistoryContract.IBrowsingHistoryView {

    @BindView(R.id.base_back)
    FrameLayout baseBack;
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.base_right)
    TextView baseRight;
    @BindView(R.id.baseright_layout)
    FrameLayout baserightLayout;
    @BindView(R.id.browse_recycle)
    RecyclerView browseRecycle;
    @BindView(R.id.browse_smart)
    SmartRefreshLayout browseSmart;
    @BindView(R.id.browse_data)
    LinearLayout browseData;
    @BindView(R.id.browse_nulldata)
    LinearLayout browseNulldata;
    private LinearLayoutManager manager;
    /**
     * pageNum never moves past 1 in this class, so paging works by growing pageSize instead.
     */
    private int pageNum = 1;
    /**
     * Grows by 10 with each load-more and is never reset. For example, after two load-mores every
     * later request, a refresh included, asks for page 1 with 30 rows.
     */
    private int pageSize = 10;
    /**
     * Holds the list last handed to the adapter. Item clicks index into it, so it must stay the same
     * list that was handed to the adapter.
     */
    private List<BrowsingHistoryBean.DataBean.RowsBean> rows;
    private BrowsingHistoryAdapter browsingHistoryAdapter;
    /**
     * Created in initView and detached in onDestroy, so it is used only between those two calls.
     */
    BrowsingHistoryContract.IBrowsingHistoryPresenter IBrowsingHistoryPresenter;

    @Override
    public int getLayout() {
        return R.layout.activity_browse;
    }

    @Override
    protected void intData() {

    }

    @Override
    protected void initView() {
        baseTitle.setText("浏览历史");
        baseTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        // This text labels the clear action, but its clicks arrive through baseright_layout in
        // onViewClicked.
        baseRight.setVisibility(View.VISIBLE);
        baseRight.setText("清空");
        baseRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        browseRecycle.setLayoutManager(manager);
        browsingHistoryAdapter = new BrowsingHistoryAdapter(R.layout.browsinghistory_item);
        browseRecycle.setAdapter(browsingHistoryAdapter);
        IBrowsingHistoryPresenter = new BrowsingHistoryPresenter();
        // attachView runs before the first request is made.
        IBrowsingHistoryPresenter.attachView(this);
        IBrowsingHistoryPresenter.requestBrowsingHistoryData(pageNum, pageSize);
        browsingHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each click gets a fresh bundle holding the clicked row's dynamic id under the
                // key dynamicsId. position indexes into rows, which is the same list the adapter
                // shows.
                mBundle = new Bundle();
                mBundle.putLong("dynamicsId", rows.get(position).getDynamicId());
                skipActivity(DynamicDetailsActivity.class);
            }
        });
        //上拉加载
        browseSmart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Loading more refetches page 1 with a page size 10 larger. The whole list
                // therefore arrives again and replaces the adapter data through setNewData, rather
                // than being appended.
                pageSize += 10;
                IBrowsingHistoryPresenter.requestBrowsingHistoryData(pageNum, pageSize);
                // The footer is closed as soon as the request is issued, not when its result
                // arrives.
                browseSmart.finishLoadMore(true);
            }
        });
        //下拉刷新
        browseSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Only pageNum is reset, and any grown pageSize stays, so a refresh asks for as
                // many rows as had been loaded.
                pageNum = 1;
                IBrowsingHistoryPresenter.requestBrowsingHistoryData(pageNum, pageSize);
                browseSmart.finishRefresh(true);
            }
        });
    }

    @Override
    public void showBrowsingHistoryData(BrowsingHistoryBean data) {
        // rows is replaced only together with the adapter data, so a non-zero status changes
        // neither.
        int status = data.getStatus();
        if (status == 0) {
            // getData() and getRows() are used without null checks, so a status of 0 must come
            // with a data object that holds a rows list.
            List<BrowsingHistoryBean.DataBean.RowsBean> newRows = data.getData().getRows();
            // An empty list switches to the empty-state layout. The adapter and rows keep their old
            // rows, hidden.
            if (newRows.size() > 0) {
                rows = newRows;
                browsingHistoryAdapter.setNewData(rows);
                browseData.setVisibility(View.VISIBLE);
                browseNulldata.setVisibility(View.GONE);
            } else {
                browseData.setVisibility(View.GONE);
                browseNulldata.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.base_back, R.id.baseright_layout})
    public void onViewClicked(View view) {
        // Back closes the screen, and the right-hand layout clears the whole history without
        // asking first.
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.baseright_layout:
                deleteBrowsingHistory();
                break;
        }
    }

    //清空浏览历史
    private void deleteBrowsingHistory() {
        // The request runs on the io scheduler and its result is handled on the main thread, where
        // the toast and the refetch can touch the UI.
        RetrofitUtils.getIntance()
                .create(ApiServer.class)
                .getdeleteBrowsingHistory()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String string = responseBody.string();
                        JSONObject object = new JSONObject(string);
                        // The body must be JSON whose status and msg keys can be read as strings.
                        // If not, the JSON call throws inside accept, and RxJava passes that throw
                        // to the error consumer below.
                        String status = object.getString("status");
                        String msg = object.getString("msg");
                        if (status.equals("0")) {
                            // After a successful clear, the list is refetched with the current
                            // page values, and an empty result then switches the screen to the
                            // empty-state layout.
                            IBrowsingHistoryPresenter.requestBrowsingHistoryData(pageNum, pageSize);
                            ToastUtil.showShort(BrowseActivity.this, msg + "");
                        } else if (status.equals("401")) {

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in initView.
        IBrowsingHistoryPresenter.detachView(this);
    }
}
