/*
 * Shows a paged, pull-to-refresh list of mission orders fetched from the server with a fixed first
 * argument of 4, the current page and a page size of 10. initData sets up the list and the refresh
 * and load-more listeners, then runs the first fetch. Every fetch goes through
 * httpgetRewardorderFindAll, which parses the response on the main thread and passes the rows to
 * setData. The shared page counter is reset to 1 before each full reload and advanced by setData
 * after each successful response. A string event on EventBus can also trigger a reload.
 */
package com.pririlix.sheshidu.fragment.mymission;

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
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.MyMissionBean;
import com.pririlix.sheshidu.fragment.MyFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Package com.pririlix.sheshidu.fragment.mymission
 * @Description: 我的任务--任务失败
 */
public class MyMissionTaskFailedFragment extends MyFragment {


    @BindView(R.id.resh_img)
    ImageView reshImg;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    /**
     * Shared by all callbacks: it takes rows through setNewData on refresh and addData on
     * load-more, and also shows the empty or no-network placeholder.
     */
    private MyMissionAllAdapter myMissionAdapter;
    /**
     * Next page to request; it stays 1 until a response succeeds after the last reset.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Holds every request still in flight so onDestroy can dispose of them before their callbacks
     * touch released views.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    protected void initData() {
        // EventBus throws if the same subscriber registers twice, so this guard keeps a repeated
        // initData call safe.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Glide.with(mContext).asGif().load(R.drawable.refersh_ssd).into(reshImg);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        myMissionAdapter = new MyMissionAllAdapter(R.layout.item_mymission);
        recyclerview.setAdapter(myMissionAdapter);
        recyclerview.addItemDecoration(new TLeaveItemDivider());
        smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                httpgetRewardorderFindAll(true);
            }
        });
        smart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // While page is still 1, meaning nothing has loaded yet, load-more acts as a
                // refresh so the first rows replace the list instead of being appended.
                httpgetRewardorderFindAll(page == 1);

            }
        });
        page = 1;
        httpgetRewardorderFindAll(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mymission_fragment;
    }

    /**
     * 我的接口
     */
    private void httpgetRewardorderFindAll(boolean isRefresh) {
        // Requests the current page on the IO scheduler and handles the result on the main thread;
        // isRefresh decides in setData whether the rows replace the list or extend it.
        compositeDisposable.add(RetrofitUtils.getIntance().create(ApiServer.class).rewardorderFindAll(4, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        try {
                            MyMissionBean myMissionBean = new Gson().fromJson(responseBody.string(), MyMissionBean.class);
                            // Status 0 counts as success; any other status shows the server
                            // message and ends both refresh and load-more as failed.
                            if (myMissionBean.getStatus() == 0) {
                                if (myMissionBean.getData().getRows().size() > 0) {
                                    setData(isRefresh, (ArrayList<MyMissionBean.DataBean.RowsBean>) myMissionBean.getData().getRows());
                                } else {
                                    // Empty rows still go through setData, so a refresh clears the
                                    // old list and a load-more is marked as having no more data
                                    // before the empty placeholder is attached.
                                    setData(isRefresh, (ArrayList<MyMissionBean.DataBean.RowsBean>) myMissionBean.getData().getRows());
                                    myMissionAdapter.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.all_null, (ViewGroup) recyclerview.getParent(), false));
                                }
                                // Both indicators are finished because either gesture may have
                                // started this request.
                                smart.finishRefresh(true);
                                smart.finishLoadMore(true);
                            } else {
                                ToastUtil.showShort(mContext, myMissionBean.getMsg());
                                smart.finishRefresh(false);
                                smart.finishLoadMore(false);
                            }
                        } catch (JsonSyntaxException e) {
                            // smart may already be null if the view bindings were cleared before
                            // the response arrived.
                            if (smart != null) {
                                smart.finishRefresh(false);
                                smart.finishLoadMore(false);
                            }
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (smart != null) {
                            smart.finishRefresh(false);
                            smart.finishLoadMore(false);
                        }
                        // Timeouts and refused connections only show a toast, an unknown host
                        // swaps in the no-network placeholder, and any other error is only
                        // printed.
                        if (throwable instanceof SocketTimeoutException) {
                            ToastUtil.showShort(mContext, "网络连接超时");
                        } else if (throwable instanceof ConnectException) {
                            ToastUtil.showShort(mContext, "服务器无响应");
                        } else if (throwable instanceof UnknownHostException) {
                            myMissionAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.null_network, (ViewGroup) recyclerview.getParent(), false));
                        }
                        System.out.print(throwable);
                    }
                }));
    }

    /**
     * 刷新加载
     */
    private void setData(Boolean isRefresh, ArrayList<MyMissionBean.DataBean.RowsBean> rowsBeans) {
        // The counter advances even for an empty page, so the next load-more asks for the page
        // after it.
        page++;
        int size = rowsBeans.size();
        // Example: a first load of 10 rows sets them and moves page from 1 to 2; a later load-more
        // that returns 0 rows leaves the list unchanged, marks the end and moves page to 3.
        if (isRefresh) {
            myMissionAdapter.setNewData(rowsBeans);
        } else {
            if (size > 0) {
                myMissionAdapter.addData(rowsBeans);
            } else {
                myMissionAdapter.loadMoreEnd(isRefresh);
                smart.finishLoadMoreWithNoMoreData();
            }
        }
    }

    /**
     * Adds 20 px above the first item and 30 px below the last, with no extra space for middle
     * items; a one-item list gets only the top gap because the first branch wins.
     */
    private class TLeaveItemDivider extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = 20;
            } else if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
                outRect.bottom = 30;
            } else if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = 20;
            }
        }
    }

    /**
     * Reloads from page 1 when an EventBus poster sends the string "RefreshDate", and clears the
     * no-more-data flag so load-more works again; other strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshDate(String data) {
        try {
            if (data.equals("RefreshDate")) {
                page = 1;
                httpgetRewardorderFindAll(true);
                smart.setNoMoreData(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the no-more-data flag every time the fragment resumes, so a list that reached its
        // end can load more again.
        smart.setNoMoreData(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes of pending requests before unregistering, so neither network callbacks nor
        // events reach the fragment after it is destroyed.
        compositeDisposable.clear();
        EventBus.getDefault().unregister(this);
    }

}
