/*
 * Lists the user's reward tasks page by page in a pull-to-refresh RecyclerView, using data from
 * ApiServer.getMyRewardTaskByUser. initData sets up the adapter and the refresh and load-more
 * listeners. onResume and pull-to-refresh reset page to 1 and fetch, while load-more fetches the
 * next page after a one-second delay. hettpRewardCompleted runs the request on an io thread and
 * handles the reply on the main thread, handing rows to setData. setData replaces or appends them,
 * advances page and decides whether more pages exist. The page counter links these calls: only
 * setData moves it forward, and only refresh and onResume set it back to 1.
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
import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.activity.MainActivity;
import com.pririlix.sheshidu.adapter.MyRewardAllAdapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.RewardAllBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的悬赏，已完成碎片
 */
public class MyRewardCompletedFragment extends MyFragment {
    @BindView(R.id.RewardCompleted_recycleview)
    RecyclerView RewardCompletedRecycleview;
    @BindView(R.id.RewardCompleted_smart)
    SmartRefreshLayout RewardCompletedSmart;
    @BindView(R.id.RewardCompleted_img)
    ImageView RewardCompletedImg;
    private MyRewardAllAdapter myRewardAllAdapter;

    /**
     * Holds the rows of the latest reply, or null when that reply had no data object.
     */
    private List<RewardAllBean.DataBean.RowsBean> rows;
    /**
     * page is the 1-based number of the next page to request; pagesize is both the requested size
     * and the threshold setData uses to spot the last page.
     */
    int page=1;
    int pagesize=10;

    @Override
    protected void initData() {
        // Plays the refersh_ssd drawable as an animated GIF in the image view.
        Glide.with(getActivity()).asGif().load(R.drawable.refersh_ssd).into(RewardCompletedImg);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        RewardCompletedRecycleview.setLayoutManager(manager);
        myRewardAllAdapter = new MyRewardAllAdapter(R.layout.fragment_itemrewardall);
        RewardCompletedRecycleview.setAdapter(myRewardAllAdapter);
        // The divider only adds space above the first item; see TLeaveItemDivider.
        RewardCompletedRecycleview.addItemDecoration(new TLeaveItemDivider());

        RewardCompletedSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting page before the call makes the request fetch page 1, and isRefresh
                // true makes setData replace the list instead of appending to it.
                page=1;
                hettpRewardCompleted(true);
            }
        });
        RewardCompletedSmart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The fetch runs 1000 ms later on the RecyclerView's handler, and isRefresh is
                // worked out inside run: if page is still 1 at that moment, the result replaces
                // the list rather than being appended.
                RewardCompletedRecycleview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hettpRewardCompleted(page == 1);
                    }
                },1000);
            }
        });

    }

    /**
     * Requests page number page with pagesize rows; isRefresh tells setData whether to replace or
     * append. Each reply path ends by finishing both the refresh and the load-more animation: with
     * true for a parsed reply, with false on a parse or network error.
     */
    private void hettpRewardCompleted(boolean isRefresh) {
        RetrofitUtils.getIntance().create(ApiServer.class).getMyRewardTaskByUser(2, page,pagesize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RewardAllBean>() {
                    @Override
                    public void accept(RewardAllBean bean) throws Exception {
                        try {
                            rows = bean.getData() != null ? bean.getData().getRows() : null;
                            // Status 0 carries rows; 401 clears the saved token and restarts
                            // MainActivity; any other status only shows the server message as a
                            // toast.
                            if (bean.getStatus() == 0) {
                                if (bean.getData().getRows().size() > 0) {
                                    setData(isRefresh, (ArrayList<RewardAllBean.DataBean.RowsBean>) bean.getData().getRows());
                                } else {
                                    // An empty page still goes through setData, so a refresh
                                    // clears the old list and page still advances; after that the
                                    // no-more-data footer and the all_null empty view are shown.
                                    setData(isRefresh, (ArrayList<RewardAllBean.DataBean.RowsBean>) bean.getData().getRows());
                                    RewardCompletedSmart.finishLoadMoreWithNoMoreData(); //完成刷新并标记没有更多数据，显示没有更多数据的状态，
                                    // The empty view is inflated with the RecyclerView's parent
                                    // only for layout params (attach false); the adapter adds it
                                    // itself.
                                    myRewardAllAdapter.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.all_null, (ViewGroup) RewardCompletedRecycleview.getParent(), false));
                                }
                            } else if (bean.getStatus() == 401) {
                                // Clearing the token and starting MainActivity with CLEAR_TASK |
                                // NEW_TASK removes every activity in the current task, this
                                // fragment's host included.
                                SpUtils.putString(mContext, "token", "");
                                Intent intent = new Intent(mContext, MainActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                                        | Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                ToastUtil.showShort(mContext, "" + bean.getMsg());
                            } else {
                                ToastUtil.showShort(mContext, "" + bean.getMsg());
                            }
                            // Both finish calls run for every status, so the spinner stops
                            // whichever gesture, refresh or load-more, started this request.
                            RewardCompletedSmart.finishRefresh(true);
                            RewardCompletedSmart.finishLoadMore(true);
                        } catch (JsonSyntaxException e) {
                            // Only JsonSyntaxException is caught here; the null check covers views
                            // that unbind has already set to null.
                            if (RewardCompletedSmart != null) {
                                RewardCompletedSmart.finishRefresh(false);
                                RewardCompletedSmart.finishLoadMore(false);
                            }
                            e.printStackTrace();
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Views are null-checked because unbind sets these fields to null when the
                        // view goes away before the reply arrives.
                        if (RewardCompletedSmart != null) {
                            RewardCompletedSmart.finishRefresh(false);
                            RewardCompletedSmart.finishLoadMore(false);
                        }
                        if (e instanceof SocketTimeoutException) {
                            ToastUtil.showShort(mContext, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtil.showShort(mContext, "服务器无响应");
                        } else if (e instanceof UnknownHostException && RewardCompletedRecycleview != null) {
                            myRewardAllAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.null_network, (ViewGroup) RewardCompletedRecycleview.getParent(), false));
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rewardcompleted;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the screen reloads from page 1 and replaces the list.
        page=1;
        hettpRewardCompleted(true);
    }

    //实现刷新的方法
    private void setData(Boolean isRefresh, ArrayList<RewardAllBean.DataBean.RowsBean> list) {
        // Example with pagesize 10: a refresh returning 10 rows sets the list, moves page from 1
        // to 2 and leaves load-more open; a following load of 4 rows appends them, moves page to 3
        // and marks no more data.
        page++;
        final int size = list.size();
        if (isRefresh) {
            //刷新数据
            myRewardAllAdapter.setNewData(list);
        } else {
            if (size > 0) {
                //有数据，加载更多
                myRewardAllAdapter.addData(list);
            }
        }

        // A page shorter than pagesize is taken as the last one. A refresh returning 0 rows lands
        // here too, because 0 is less than 10.
        if (size < pagesize) {
            //没有更多数据
            myRewardAllAdapter.loadMoreEnd(isRefresh);
            RewardCompletedSmart.finishLoadMoreWithNoMoreData(); //完成刷新并标记没有更多数据，显示没有更多数据的状态
        } else {
            //还有数据
            myRewardAllAdapter.loadMoreComplete();
        }
    }

    /**
     * Adds 20 px above the item at adapter position 0. The last item keeps a bottom offset of 0,
     * and every other item gets no extra space.
     */
    private class TLeaveItemDivider extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = 20;
            } else if (parent.getChildAdapterPosition(view) == state.getItemCount()-1 ) {
                outRect.bottom = 0;
            } else if(parent.getChildAdapterPosition(view) == 0){
                outRect.top = 20;
            }
        }

    }
}
