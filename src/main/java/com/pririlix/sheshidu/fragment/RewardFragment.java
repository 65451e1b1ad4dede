/*
 * Shows a paged list of reward tasks from the server in a RecyclerView wrapped in a
 * pull-to-refresh layout. initData sets up the list and the refresh and load-more listeners, then
 * loads the first page. httpData requests the current page through RxJava, and setData either
 * replaces or appends the rows. The shared page counter is reset to 1 by pull-to-refresh or a
 * refresh event on the EventBus, and it advances after each successful page. The fragment
 * registers on the EventBus in initData and unregisters in onDestroy, while pending requests are
 * cancelled in onDestroyView.
 */
package com.pririlix.sheshidu.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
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
import com.pririlix.sheshidu.adapter.RewardAdapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.RewardBean;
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
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 * 悬赏
 * */

public class RewardFragment extends MyFragments {
    /**
     * These view fields are set by the generated binding class and set back to null when it
     * unbinds.
     */
    @BindView(R.id.reward_recycle)
    RecyclerView rewardRecycle;
    @BindView(R.id.resh_img)
    ImageView reshImg;
    @BindView(R.id.reward_smart)
    SmartRefreshLayout rewardSmart;
    @BindView(R.id.Rl)
    RelativeLayout Rl;
    private RewardAdapter rewardAdapter;
    /**
     * Next page number to request: it starts at 1 and setData increments it after each successful
     * response, so after pages 1 and 2 have loaded it holds 3.
     */
    int page = 1;
    /**
     * Rows asked for per request; a response with fewer rows than this ends paging.
     */
    int pagesize = 10;
    private List<RewardBean.DataBean.RowsBean> rows;
    /**
     * Collects every request subscription so onDestroyView can cancel responses still in flight.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    protected void initData(View view) {
        view.setTag(0);
        // EventBus throws if the same subscriber registers twice, so a repeated initData for a new
        // view must not register again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Glide.with(getActivity()).asGif().load(R.drawable.refersh_ssd).into(reshImg);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rewardRecycle.setLayoutManager(layoutManager);
        rewardRecycle.addOnScrollListener(new MyScrollListener());
        rewardRecycle.addItemDecoration(new TLeaveItemDivider());
        rewardAdapter = new RewardAdapter(R.layout.item_rewardlayout);
        rewardRecycle.setAdapter(rewardAdapter);
        rewardSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                httpData(true);
            }
        });
        rewardSmart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // A load-more while page is still 1 means no page has loaded yet, so the first
                // page is loaded as a refresh that replaces the adapter contents instead of
                // appending to them.
                if (page == 1) {
                    httpData(true);
                } else {
                    httpData(false);
                }
            }
        });
        page = 1;
        httpData(true);
    }

    /*
     * 悬赏信息
     * */
    private void httpData(boolean isRefresh) {
        // The request runs on the io scheduler and its result is delivered on the main thread, so
        // both callbacks may touch views directly.
        compositeDisposable.add(RetrofitUtils.getIntance().create(ApiServer.class).getrewardtask(page, pagesize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RewardBean>() {
                    @Override
                    public void accept(RewardBean rewardBean) throws Exception {
                        try {
                            // rows becomes null when the response has no data block.
                            rows = rewardBean.getData() != null ? rewardBean.getData().getRows() : null;
                            if (rewardBean.getStatus() == 0) {
                                if (rewardBean.getData().getRows().size() > 0) {
                                    setData(isRefresh, (ArrayList<RewardBean.DataBean.RowsBean>) rewardBean.getData().getRows());
                                } else {
                                    // An empty page switches the footer to the no-more-data state,
                                    // passes the empty list to setData and shows the empty layout.
                                    rewardSmart.finishLoadMoreWithNoMoreData();
                                    setData(isRefresh, (ArrayList<RewardBean.DataBean.RowsBean>) rewardBean.getData().getRows());
                                    rewardAdapter.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.all_null, (ViewGroup) rewardRecycle.getParent(), false));
                                }
                            } else if (rewardBean.getStatus() == 401) {
                                // On 401 the stored token is blanked and MainActivity is started
                                // as the root of a new task, clearing the existing back stack.
                                SpUtils.putString(mContext, "token", "");
                                Intent intent = new Intent(mContext, MainActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                ToastUtil.showShort(mContext, "" + rewardBean.getMsg());
                            } else {
                                ToastUtil.showShort(mContext, "" + rewardBean.getMsg());
                            }
                            // Both indicators are finished whatever the status, so the refresh or
                            // load-more gesture that started the request stops spinning.
                            rewardSmart.finishRefresh(true);
                            //传入false表示加载失败
                            rewardSmart.finishLoadMore(true);
                        } catch (JsonSyntaxException e) {
                            // Only a JsonSyntaxException is handled here, and it marks both
                            // indicators as failed.
                            if (rewardSmart != null) {
                                rewardSmart.finishRefresh(false);
                                //传入false表示加载失败
                                rewardSmart.finishLoadMore(false);
                            }
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A timeout or a refused connection adds a specific toast, and an unknown
                        // host swaps in the no-network empty view; the generic failure toast below
                        // is shown in every case, so a timeout produces two toasts.
                        if (throwable instanceof SocketTimeoutException) {
                            ToastUtil.showShort(mContext, "网络连接超时");
                        } else if (throwable instanceof ConnectException) {
                            ToastUtil.showShort(mContext, "服务器无响应");
                        } else if (throwable instanceof UnknownHostException) {
                            rewardAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.null_network, (ViewGroup) rewardRecycle.getParent(), false));
                        }
                        if (rewardSmart != null) {
                            rewardSmart.finishRefresh(false);
                            //传入false表示加载失败
                            rewardSmart.finishLoadMore(false);
                        }
                        ToastUtil.showShort(mContext, "网络请求失败");
                        System.out.print(throwable);
                    }
                }));

    }

    /**
     * When w is true the data replaces the list, otherwise non-empty data is appended; page
     * advances even for an empty page. With pagesize 10, a refresh returning 7 rows replaces the
     * list and ends paging, while 10 rows calls loadMoreComplete so another page can load.
     */
    private void setData(Boolean w, ArrayList<RewardBean.DataBean.RowsBean> data) {
        page++;
        final int size = data.size();
        if (w) {
            rewardAdapter.setNewData(data);
        } else {
            if (size > 0) {
                rewardAdapter.addData(data);
            }
        }
        if (size < pagesize) {
            //第一页如果不够一页就不显示没有更多数据布局
            rewardAdapter.loadMoreEnd(w);
            rewardSmart.finishLoadMoreWithNoMoreData();
        } else {
            rewardAdapter.loadMoreComplete();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_playwith;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears any no-more-data state set earlier, so load-more works again each time the
        // fragment resumes.
        rewardSmart.setNoMoreData(false);
    }

    /**
     * Posts "RewardShowImages1" to the EventBus when scrolling stops, and "RewardShowImages2"
     * while the list is being dragged or settling.
     */
    private class MyScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE:
                    // 滚动停止
                    EventBus.getDefault().post("RewardShowImages1");
                    break;
                case RecyclerView.SCROLL_STATE_DRAGGING:
                case RecyclerView.SCROLL_STATE_SETTLING:
                    // 暂停加载
                    EventBus.getDefault().post("RewardShowImages2");
                    break;
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    }

    /**
     * Adds a 40-pixel gap above the first item only; the last item gets a zero bottom offset, and
     * every other item gets the default empty offsets.
     */
    private class TLeaveItemDivider extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent, final RecyclerView.State state) {
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = 40;
            } else if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
                outRect.bottom = 0;
            } else if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = 40;
            }
        }
    }


    /*
     * 刷新数据
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshRewards(String string) {
        try {
            if (string.equals("RefreshRewards") || string.equals("RefreshRewards1s")) {
                page = 1;
                httpData(true);
                rewardSmart.setNoMoreData(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        // Disposing the pending requests here stops their callbacks from touching views that are
        // being released; clear keeps the container usable for a later initData.
        compositeDisposable.clear();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Matches the registration made in initData.
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
