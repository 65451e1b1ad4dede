/*
 * Shows one page-by-page list of the user's missions, fetched from the server with a list type of
 * 1 and drawn in a RecyclerView inside a SmartRefreshLayout. initData builds the list, hooks
 * pull-to-refresh and load-more, and loads the first page. httpgetRewardorderFindAll runs the
 * request off the main thread, parses the JSON on the main thread and passes the rows to setData.
 * setData then replaces or appends them and moves the shared page counter forward. An EventBus
 * string event can also reset the list to page 1.
 */
package com.pririlix.sheshidu.fragment.mymission;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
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

public class MyMissionSubmittedFragment extends MyFragment {

    @BindView(R.id.resh_img)
    ImageView reshImg;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    /**
     * Built in initData; setData and the network callbacks use it, so initData must come first.
     */
    private MyMissionAllAdapter myMissionAdapter;
    /**
     * One-based number of the next page to request; refresh and the EventBus event reset it to 1,
     * and setData raises it by one after each successful response.
     */
    private int page = 1;
    /**
     * Number of rows asked for per request; it stays fixed.
     */
    private int pageSize = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.mymission_fragment;


    }

    @Override
    protected void initData() {

        // Registering the same subscriber twice makes EventBus throw, so this check lets initData
        // run again safely; onDestroy undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Glide.with(mContext).asGif().load(R.drawable.refersh_ssd).into(reshImg);


        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(manager);
        myMissionAdapter = new MyMissionAllAdapter(R.layout.item_mymission);
        recyclerview.setAdapter(myMissionAdapter);
        recyclerview.addItemDecoration(new TLeaveItemDivider());
        // Pull-to-refresh restarts from page 1 and replaces every row.
        smart.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                httpgetRewardorderFindAll(true);
            }
        });
        smart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                // page is still 1 when no request has succeeded yet, so load-more then replaces
                // the list. After one success, page is at least 2, so later pages are appended.
                httpgetRewardorderFindAll(page == 1);
            }
        });
        page = 1;
        httpgetRewardorderFindAll(true);

    }

    /**
     * The first argument, 1, picks this fragment's list; isNetwork true makes setData replace the
     * rows, and false appends them.
     */
    private void httpgetRewardorderFindAll(boolean isNetwork) {
        RetrofitUtils.getIntance()
                .create(ApiServer.class)
                .rewardorderFindAll(1, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody body) throws Exception {
                        try {

                            // Only JSON syntax errors are caught here; under RxJava 2, other
                            // exceptions thrown by this consumer are sent to the error consumer
                            // below.
                            MyMissionBean bean = new Gson().fromJson(body.string(), MyMissionBean.class);
                            // Status 0 is the only success case; otherwise the indicators are
                            // closed as failed and the server message is shown.
                            if (bean.getStatus() == 0) {
                                if (bean.getData().getRows().size() > 0) {
                                    setData(isNetwork, (ArrayList<MyMissionBean.DataBean.RowsBean>) bean.getData().getRows());

                                } else {
                                    // An empty page still goes through setData, so a refresh
                                    // empties the list and page advances, and then the empty-state
                                    // layout is set.
                                    setData(isNetwork, (ArrayList<MyMissionBean.DataBean.RowsBean>) bean.getData().getRows());
                                    myMissionAdapter.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.all_null, (ViewGroup) recyclerview.getParent(), false));

                                }
                                // Both indicators are closed, since the same response can finish
                                // either a refresh or a load-more.
                                smart.finishRefresh(true);
                                smart.finishLoadMore(true);
                            } else {
                                // page is left unchanged on a failed status, so the next load-more
                                // asks for the same page again.
                                if (smart != null) {
                                    smart.finishRefresh(false);
                                    smart.finishLoadMore(false);
                                }
                                ToastUtil.showShort(mContext, bean.getMsg());
                            }
                        } catch (JsonSyntaxException ex) {
                            if (smart != null) {
                                smart.finishRefresh(false);
                                smart.finishLoadMore(false);
                            }
                            ex.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {

                        // The fields can be null once the binding has been cleared, and a late
                        // response must not touch them then.
                        if (smart != null) {
                            smart.finishRefresh(false);
                            smart.finishLoadMore(false);
                        }

                        // A timeout or a refused connection shows a toast, an unknown host shows
                        // the no-network empty view, and any other error is only printed.
                        if (e instanceof SocketTimeoutException) {
                            ToastUtil.showShort(mContext, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtil.showShort(mContext, "服务器无响应");
                        } else if (e instanceof UnknownHostException && recyclerview != null) {
                            myMissionAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.null_network, (ViewGroup) recyclerview.getParent(), false));
                        }

                        System.out.print(e);

                    }
                });

    }

    /**
     * Example: the first load of 10 rows replaces the list and leaves page 2; the next load-more
     * of 10 rows appends and leaves page 3; an empty load-more leaves page 4 and ends loading with
     * no more data.
     */
    private void setData(Boolean network, ArrayList<MyMissionBean.DataBean.RowsBean> data) {
        page++;
        final int size = data.size();
        if (network) {
            myMissionAdapter.setNewData(data);
        } else {
            if (size > 0) {
                myMissionAdapter.addData(data);
            } else {
                // Only reached when network is false, so false is passed to the adapter.
                myMissionAdapter.loadMoreEnd(network);
                smart.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshDate(String date) {
        try {
            if (date.equals("RefreshDate")) {
                page = 1;
                httpgetRewardorderFindAll(true);
                smart.setNoMoreData(false);

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public void onResume() {
        super.onResume();


        // Clears the no-more-data state on every resume, so load-more can be used again after the
        // list has ended.
        smart.setNoMoreData(false);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initData, so no events reach the destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Adds 20 px above the first row and 30 px below the last row. With a single row, only the top
     * offset is set, because the position-0 test comes first.
     */
    private class TLeaveItemDivider extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = 20;
            } else if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
                outRect.bottom = 30;
            } else if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = 20;
            }
        }
    }
}
