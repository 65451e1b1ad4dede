/*
 * Lists the user's fans in a RecyclerView with pull-to-refresh and load-more, acting as the view
 * for FansPresenterImpl. Each request is a Gson-serialized FanscxBean holding PageNum and
 * PageSize. The first load, refresh, load-more and a matching EventBus message each send one.
 * Every status-0 response in showData replaces the whole adapter list. Load-more grows PageSize
 * rather than PageNum, so each time the list is fetched again at a larger size. The fragment
 * registers with EventBus in initData and unregisters in onDestroyView.
 */
package com.pririlix.sheshidu.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.adapter.FansAdapter;
import com.pririlix.sheshidu.bean.FansBean;
import com.pririlix.sheshidu.bean.FanscxBean;
import com.pririlix.sheshidu.contract.FansContract;
import com.pririlix.sheshidu.presenter.FansPresenterImpl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人粉丝详情
 */
public class FansFragment extends MyFragments implements FansContract.IFansView {
    /**
     * Stays 1: refresh sets it to 1, and nothing here increases it.
     */
    int PageNum = 1;
    /**
     * Rows requested per call. It starts at 10, grows by 10 on each load-more and is never reset,
     * so refresh keeps the size reached.
     */
    int PageSize = 10;
    private FansPresenterImpl fansPresenter;
    @BindView(R.id.resh_img)
    ImageView reshImg;
    @BindView(R.id.fans_statistics)
    TextView fansStatistics;
    @BindView(R.id.fans_recycle)
    RecyclerView fansRecycle;
    @BindView(R.id.fans_smart)
    SmartRefreshLayout fansSmart;
    @BindView(R.id.fans_data)
    LinearLayout fansData;
    @BindView(R.id.fans_null)
    LinearLayout fansNull;
    @BindView(R.id.my_fans_null_net)
    LinearLayout myFansNullNet;
    private FansAdapter fansAdapter;
    private LinearLayoutManager manager;
    private int total;
    private String request;
    private List<FansBean.DataBean.RowsBean> rows;

    @Override
    protected int getLayoutId() {
        return R.layout.fansfragment;
    }

    @Override
    protected void initData(View rootView) {
        rootView.setTag(1);
        Glide.with(mContext).asGif().load(R.drawable.refersh_ssd).into(reshImg);
        // The check is needed because EventBus throws when a subscriber that is already registered
        // registers again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        manager = new LinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false);
        fansRecycle.setLayoutManager(manager);
        fansAdapter = new FansAdapter(R.layout.item_fansadapter);
        fansRecycle.setAdapter(fansAdapter);
        fansPresenter = new FansPresenterImpl();
        fansPresenter.attachView(this);
        Gson gson = new Gson();
        FanscxBean fanscxBean = new FanscxBean();
        fanscxBean.setPageNum(PageNum);
        fanscxBean.setPageSize(PageSize);
        // The first request is kept in the field. notifyData builds a new one from the current
        // PageNum and PageSize, so the size reached by load-more is kept.
        request = gson.toJson(fanscxBean);
        fansPresenter.requestLoginData(request);
        fansSmart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: after two load-mores PageSize is 30, so the request asks for page 1
                // with 30 rows, and showData replaces the list with them.
                PageSize = PageSize + 10;
                Gson gson = new Gson();
                FanscxBean fanscxBean = new FanscxBean();
                fanscxBean.setPageNum(PageNum);
                fanscxBean.setPageSize(PageSize);
                String request = gson.toJson(fanscxBean);
                fansPresenter.requestLoginData(request);
                // The spinner stops right after the request is sent, not when showData runs.
                fansSmart.finishLoadMore(true);
            }
        });
        fansSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                PageNum = 1;
                Gson gson = new Gson();
                FanscxBean fanscxBean = new FanscxBean();
                fanscxBean.setPageNum(PageNum);
                fanscxBean.setPageSize(PageSize);
                String request = gson.toJson(fanscxBean);
                fansPresenter.requestLoginData(request);
                // Refresh keeps the grown PageSize, so after two load-mores it asks for 30 rows
                // again. Its spinner also stops before the response arrives.
                fansSmart.finishRefresh(true);
            }
        });
    }

    @Override
    public void showData(FansBean bean) {
        // getData() and its rows are read before the status check, so getData() must be non-null
        // for every status. The fan count text updates for any status, but the list and the three
        // panels change only on status 0.
        int status = bean.getStatus();
        rows = bean.getData().getRows();
        total = bean.getData().getTotal();
        fansStatistics.setText(total + "个粉丝");
        if (status == 0) {
            if (rows.size() > 0) {
                fansData.setVisibility(View.VISIBLE);
                fansNull.setVisibility(View.GONE);
                myFansNullNet.setVisibility(View.GONE);
                // setNewData replaces rather than appends, which fits requests that always start
                // at page 1.
                fansAdapter.setNewData(rows);
            } else {
                // An empty result hides the list and shows fansNull, but the adapter keeps its
                // previous rows.
                fansData.setVisibility(View.GONE);
                fansNull.setVisibility(View.VISIBLE);
                myFansNullNet.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void httpError(Throwable e) {
        // Three exception types are handled. A timeout or a refused connection only shows a toast,
        // and an unknown host swaps in the no-network panel. Any other Throwable is ignored.
        if (e instanceof SocketTimeoutException) {
            ToastUtil.showShort(mContext, "网络连接超时");
        } else if (e instanceof ConnectException) {
            ToastUtil.showShort(mContext, "服务器无响应");
        } else if (e instanceof UnknownHostException) {
            fansData.setVisibility(View.GONE);
            fansNull.setVisibility(View.GONE);
            myFansNullNet.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyData(String message) {
        // Reloads only when the posted String equals this exact message, using the current PageNum
        // and PageSize; every other string is ignored.
        if (message.equals("关注已取关")) {
            FanscxBean fanscxBean = new FanscxBean();
            fanscxBean.setPageNum(PageNum);
            fanscxBean.setPageSize(PageSize);
            fansPresenter.requestLoginData(new Gson().toJson(fanscxBean));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // fansPresenter is dereferenced without a check, so initData must have run before the view
        // is destroyed.
        fansPresenter.detachView(this);
        EventBus.getDefault().unregister(this);
    }

}
