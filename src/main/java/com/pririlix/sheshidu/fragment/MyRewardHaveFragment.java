/*
 * Lists the user's reward tasks in a pull-to-refresh RecyclerView, calling
 * ApiServer.getMyRewardTaskByUser with a first argument of 1. initData builds the list and
 * registers the refresh and load-more listeners. onResume and refresh reset page to 1 and reload;
 * load-more waits one second and then requests the current page. hettprewardhave fetches on an io
 * thread and answers on the main thread, and setData then replaces or appends the rows and moves
 * page forward. The page counter is the shared state: only setData increments it.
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
 * 我的悬赏，待接受碎片
 */
public class MyRewardHaveFragment  extends MyFragment{
    @BindView(R.id.myrewardhave_recycleview)
    RecyclerView myrewardhaveRecycleview;
    @BindView(R.id.myrewardhave_smart)
    SmartRefreshLayout myrewardhaveSmart;
    @BindView(R.id.myrewardhave_img)
    ImageView myrewardhaveImg;
    private MyRewardAllAdapter myRewardAllAdapter;

    /**
     * Latest reply's rows, or null when the reply had no data object.
     */
    private List<RewardAllBean.DataBean.RowsBean> rows;
    int page=1;
    /**
     * pagesize is sent with each request and is also the count below which setData treats a page
     * as the last.
     */
    int pagesize=10;

    @Override
    protected void initData() {
        // Shows the refersh_ssd drawable as an animated GIF.
        Glide.with(getActivity()).asGif().load(R.drawable.refersh_ssd).into(myrewardhaveImg);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        myrewardhaveRecycleview.setLayoutManager(manager);
        myRewardAllAdapter = new MyRewardAllAdapter(R.layout.fragment_itemrewardall);
        myrewardhaveRecycleview.setAdapter(myRewardAllAdapter);
        myrewardhaveRecycleview.addItemDecoration(new TLeaveItemDivider());

        myrewardhaveSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Setting page to 1 first makes the request fetch the first page, and passing true
                // makes setData replace the list.
                page=1;
                hettprewardhave(true);

            }
        });
        myrewardhaveSmart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Delays the request by 1000 ms; page == 1 is checked when run executes, so a load
                // that starts before any page has arrived replaces the list instead of appending.
                myrewardhaveRecycleview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hettprewardhave(page == 1);
                    }
                }, 1000);
            }
        });

    };
    /**
     * Requests page number page of pagesize rows; isRefresh is passed on to setData. A parsed
     * reply finishes refresh and load-more with true; a parse or network failure finishes them
     * with false.
     */
    private void hettprewardhave(boolean isRefresh) {
        RetrofitUtils.getIntance().create(ApiServer.class).getMyRewardTaskByUser(1, page,pagesize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RewardAllBean>() {
                    @Override
                    public void accept(RewardAllBean bean) throws Exception {
                        try {
                            rows = bean.getData() != null ? bean.getData().getRows() : null;
                            // Status 0 feeds rows to setData; 401 clears the stored token and
                            // restarts MainActivity in a new task; any other status shows the
                            // server message.
                            if (bean.getStatus() == 0) {
                                if (bean.getData().getRows().size() > 0) {
                                    setData(isRefresh, (ArrayList<RewardAllBean.DataBean.RowsBean>) bean.getData().getRows());
                                } else {
                                    // Even an empty page goes through setData, so a refresh
                                    // empties the list; then the no-more-data footer and the
                                    // all_null empty view are set.
                                    setData(isRefresh, (ArrayList<RewardAllBean.DataBean.RowsBean>)  bean.getData().getRows());
                                    myrewardhaveSmart.finishLoadMoreWithNoMoreData(); //完成刷新并标记没有更多数据，显示没有更多数据的状态
                                    myRewardAllAdapter.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.all_null, (ViewGroup) myrewardhaveRecycleview.getParent(), false));

                                }
                            } else if (bean.getStatus() == 401) {
                                // FLAG_ACTIVITY_CLEAR_TASK with NEW_TASK clears the current task
                                // before MainActivity starts, so this fragment's activity is
                                // closed as well.
                                SpUtils.putString(mContext, "token", "");
                                Intent intent = new Intent(mContext, MainActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                                        | Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                ToastUtil.showShort(mContext, "" + bean.getMsg());
                            } else {
                                ToastUtil.showShort(mContext, "" + bean.getMsg());

                            }
                            // Reached for every status, so the refresh header and load-more footer
                            // stop in all three cases.
                            myrewardhaveSmart.finishRefresh(true);
                            myrewardhaveSmart.finishLoadMore(true);
                        } catch (JsonSyntaxException e) {
                            // The null check covers the case where unbind has already cleared the
                            // view fields.
                            if (myrewardhaveSmart != null) {
                                myrewardhaveSmart.finishRefresh(false);
                                myrewardhaveSmart.finishLoadMore(false);
                            }
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Timeout and refused connection show a toast; an unknown host shows the
                        // null_network empty view when the RecyclerView is still bound.
                        if (e instanceof SocketTimeoutException) {
                            ToastUtil.showShort(mContext, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtil.showShort(mContext, "服务器无响应");
                        } else if (e instanceof UnknownHostException && myrewardhaveRecycleview != null) {
                            myRewardAllAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.null_network, (ViewGroup) myrewardhaveRecycleview.getParent(), false));

                        }
                        // Runs after the error message for every error type, so both spinners stop
                        // even when no message was shown.
                        if (myrewardhaveSmart != null) {
                            myrewardhaveSmart.finishRefresh(false);
                            myrewardhaveSmart.finishLoadMore(false);
                        }
                        System.out.print(e);

                    }
                });
    };



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_myrewardhave;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back to the screen always reloads the first page and replaces the list.
        page=1;
        hettprewardhave(true);
    }

    //实现刷新的方法
    private void setData(Boolean isRefresh, ArrayList<RewardAllBean.DataBean.RowsBean> list) {
        // Example with pagesize 10: the first reply of 10 rows moves page from 1 to 2 and keeps
        // load-more open; a second reply of 3 rows is appended, page becomes 3, and loading ends.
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

        // Fewer than pagesize rows, including 0, means no further page is expected.
        if (size < pagesize) {
            //没有更多数据
            myRewardAllAdapter.loadMoreEnd(isRefresh);
            myrewardhaveSmart.finishLoadMoreWithNoMoreData(); //完成刷新并标记没有更多数据，显示没有更多数据的状态
        } else {
            //还有数据
            myRewardAllAdapter.loadMoreComplete();
        }
    }

    /**
     * Offsets are in pixels: adapter position 0 gets 20 above it, the last position keeps a zero
     * bottom, and the rest get no extra space.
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
