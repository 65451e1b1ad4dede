/*
 * Shows a paged, pull-to-refresh list of reward-check records requested with type 4. initData sets
 * up the list, its divider and listeners and asks for page 1; onResume and the "RewardApproved"
 * bus event reload from page 1 too. hettpResulRejected sends a JSON page request on the IO
 * scheduler and, on the main thread, hands rows to setData, which replaces or appends adapter rows
 * and moves the shared page counter on. onDestroyView clears any requests still pending.
 */
package com.pririlix.sheshidu.fragment;

import android.content.Intent;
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
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.activity.MainActivity;
import com.pririlix.sheshidu.adapter.ReResulRejectedAdapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.RewardResultBean;
import com.pririlix.sheshidu.bean.RewardResultDataBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 已驳回
 */
public class ReResulRejectedFragment extends MyFragment {

    /**
     * Page the next request asks for; reset to 1 for every full reload and moved on only in
     * setData, so page == 1 means nothing has loaded since the last reset.
     */
    int page = 1;
    int pagesize = 10;

    @BindView(R.id.ReResulRejected_recycle)
    RecyclerView ReResulRejectedRecycle;
    @BindView(R.id.ReResulRejected_img)
    ImageView ReResulRejectedImg;
    @BindView(R.id.ReResulRejected_smart)
    SmartRefreshLayout ReResulRejectedSmart;

    /**
     * Taken from saved preferences once in initData, defaulting to 0, and sent unchanged with
     * every request.
     */
    private long rewardResultId;
    private ReResulRejectedAdapter reResulRejectedAdapter;
    private List<RewardResultDataBean.DataBean.RowsBean> rows;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    protected void initData() {

        rewardResultId = SpUtils.getLong(getActivity(), "rewardResultId", 0);
        Glide.with(getActivity()).asGif().load(R.drawable.refersh_ssd).into(ReResulRejectedImg);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        ReResulRejectedRecycle.setLayoutManager(linearLayoutManager);
        reResulRejectedAdapter = new ReResulRejectedAdapter(R.layout.item_reresulrejected, rows);
        ReResulRejectedRecycle.setAdapter(reResulRejectedAdapter);
        ReResulRejectedRecycle.addItemDecoration(new TLeaveItemDivider());


        ReResulRejectedSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                hettpResulRejected(true, page, pagesize, rewardResultId, 4);
            }
        });

        ReResulRejectedSmart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Delays the fetch by one second; page is read when the delayed task runs, not
                // when load-more fires.
                ReResulRejectedRecycle.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Counts as a refresh only while page is 1. Example: once page 1 has
                        // loaded, page is 2, so this fetches page 2 and appends it.
                        hettpResulRejected(page == 1, page, pagesize, rewardResultId, 4);

                    }
                }, 1000);
            }
        });

        //请求RecyclerView数据
        hettpResulRejected(true, page, pagesize, rewardResultId, 4);


    }

    /**
     * 收到审核通过事件时刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void rewardApproved(String info) {
        // Reloads page 1 for this string only; any other bus string is ignored.
        if (info.equals("RewardApproved")) {
            page = 1;
            hettpResulRejected(true, page, pagesize, rewardResultId, 4);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reresulrejected;
    }

    /**
     * Offsets rows: adapter position 0 gets a 20-pixel gap above it, the last row a zero bottom
     * offset, and the rest keep their given offsets.
     */
    private class TLeaveItemDivider extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = 20;
            } else if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
                outRect.bottom = 0;
            } else if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = 20;
            }


        }
    }

    /**
     * Builds and subscribes one page request; type goes out as the request body's types value and
     * isRefresh is passed on to setData.
     */
    private void hettpResulRejected(boolean isRefresh, int pageNum, int pageSize, long rewardId, int type) {

        Gson gson = new Gson();
        RewardResultBean bean = new RewardResultBean();
        bean.setPageNum(pageNum);
        bean.setPageSize(pageSize);
        bean.setRewardId(rewardId);
        bean.setTypes(type);

        String tstring = gson.toJson(bean);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), tstring);
        // The subscription joins compositeDisposable; both consumers run on the main thread
        // because of observeOn, so they may update views directly.
        compositeDisposable.add(RetrofitUtils.getIntance().create(ApiServer.class).getrewardCheckList(requestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<RewardResultDataBean>() {
            @Override
            public void accept(RewardResultDataBean bean) throws Exception {
                try {
                    rows = bean.getData() != null ? bean.getData().getRows() : null;
                    if (bean.getStatus() == 0) {
                        if (bean.getData().getRows().size() > 0) {
                            setData(isRefresh, (ArrayList<RewardResultDataBean.DataBean.RowsBean>) bean.getData().getRows());
                        } else {
                            // Even an empty page goes through setData, so a refresh empties the
                            // list, after which load-more is ended and the all_null layout is
                            // shown as the empty view.
                            setData(isRefresh, (ArrayList<RewardResultDataBean.DataBean.RowsBean>) bean.getData().getRows());
                            ReResulRejectedSmart.finishLoadMoreWithNoMoreData();
                            reResulRejectedAdapter.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.all_null, (ViewGroup) ReResulRejectedRecycle.getParent(), false));
                        }
                    } else if (bean.getStatus() == 401) {
                        // A 401 blanks the stored token and launches MainActivity as a new task
                        // with any existing task for it cleared, then shows the reply's message.
                        SpUtils.putString(mContext, "token", "");
                        Intent intent = new Intent(mContext, MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        ToastUtil.showShort(mContext, "" + bean.getMsg());
                    } else {
                        ToastUtil.showShort(mContext, "" + bean.getMsg());
                    }
                    ReResulRejectedSmart.finishRefresh(true);
                    ReResulRejectedSmart.finishLoadMore(true);
                } catch (JsonSyntaxException e) {
                    if (ReResulRejectedSmart != null) {
                        ReResulRejectedSmart.finishRefresh(false);
                        ReResulRejectedSmart.finishLoadMore(false);
                    }
                    e.printStackTrace();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                // Any error from the call lands here; the null check guards against a view field
                // already set to null by unbind.
                if (ReResulRejectedSmart != null) {
                    ReResulRejectedSmart.finishRefresh(false);
                    ReResulRejectedSmart.finishLoadMore(false);
                }

                System.out.print(e);
            }
        }));


    }

    /**
     * The parameter rows shadows the field of the same name, so only the page passed in is used.
     * With pagesize 10, a refresh of 10 rows sets page to 2; a following load-more of 3 rows
     * appends them, sets page to 3 and ends load-more.
     */
    private void setData(Boolean isRefresh, ArrayList<RewardResultDataBean.DataBean.RowsBean> rows) {

        page = isRefresh ? 2 : page + 1;
        final int size = rows.size();
        if (isRefresh) {
            reResulRejectedAdapter.setNewData(rows);
        } else {
            if (size > 0) {
                reResulRejectedAdapter.addData(rows);
            }
        }
        // Fewer rows than pagesize marks the last page, ending load-more on both the adapter and
        // the refresh layout.
        if (size < pagesize) {
            //第一页如果不够一页就不显示没有更多数据布局
            reResulRejectedAdapter.loadMoreEnd(isRefresh);

            ReResulRejectedSmart.finishLoadMoreWithNoMoreData();
        } else {
            reResulRejectedAdapter.loadMoreComplete();
        }
    }


    @Override
    public void onDestroyView() {
        // Cancels requests still in flight so no reply reaches the views after they are released;
        // clear() keeps the container reusable when the view is created again.
        compositeDisposable.clear();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume restarts from page 1 and replaces the list.
        page = 1;
        hettpResulRejected(true, page, pagesize, rewardResultId, 4);

    }
}
