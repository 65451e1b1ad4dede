/*
 * Shows a paged list of the user's reward tasks fetched with getMyRewardTaskByUser and first
 * argument 3, reusing MyRewardAllAdapter and its item layout. initData registers the fragment on
 * EventBus and sets up the list, divider and pull-to-refresh and load-more listeners. onResume,
 * pull-to-refresh and the "rewarallover" event reset page to 1 and reload; load-more fetches the
 * next page after one second. hettpRewardCancelled requests on an IO thread, handles the reply on
 * the main thread and hands rows to setData, which advances page and detects the last page. The
 * request subscriptions are not stored, and onDestroy only unregisters from the bus.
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyRewardCancelledFragment extends MyFragment {
    @BindView(R.id.RewardCancelled_img)
    ImageView RewardCancelledImg;
    @BindView(R.id.RewardCancelled_smart)
    SmartRefreshLayout RewardCancelledSmart;
    @BindView(R.id.RewardCancelled_recycleview)
    RecyclerView RewardCancelledRecycleview;

    /**
     * page is the next page to request, counting from 1; pagesize is sent with each request and
     * compared with the returned row count to detect the last page.
     */
    int page=1,pagesize =10;
    private MyRewardAllAdapter myRewardAllAdapter;
    /**
     * Keeps the latest page's rows, or null when the reply has no data.
     */
    private List<RewardAllBean.DataBean.RowsBean> rows;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rewardcancelled;
    }

    @Override
    protected void initData() {
        // The check keeps a repeated initData from registering twice, which EventBus treats as an
        // error.
        if (!EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
        Glide.with(getActivity()).asGif().load(R.drawable.refersh_ssd).into(RewardCancelledImg);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        RewardCancelledRecycleview.setLayoutManager(mLayoutManager);
        //创建适配器对象
        myRewardAllAdapter = new MyRewardAllAdapter(R.layout.fragment_itemrewardall);
        //绑定适配器
        RewardCancelledRecycleview.setAdapter(myRewardAllAdapter);
        //设置分割线
        RewardCancelledRecycleview.addItemDecoration(new MyRewardCancelledFragment.TLeaveItemDivider());
        //设置刷新
        RewardCancelledSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // Resetting to page 1 with isshua true makes setData replace the list instead of
                // appending.
                page = 1;
                hettpRewardCancelled(true);
            }
        });
        RewardCancelledSmart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshlayout) {

                // Waits 1000 ms before requesting; isshua is true only while page is still 1, so a
                // first page not yet loaded replaces the list.
                RewardCancelledRecycleview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hettpRewardCancelled(page == 1 ? true : false);
                    }
                }, 1000);
            }
        });


    }

    /**
     * Receives every String posted on the bus, on the main thread; only "rewarallover" reloads
     * from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RewarallOver(String name) {
        if (name.equals("rewarallover")) {
            page = 1;
            hettpRewardCancelled(true);
        }
    }

    /*
  @请求数据
   */


    private void hettpRewardCancelled(final boolean isshua) {
        // The subscription returned here is not kept, so a reply that arrives later is still
        // delivered to this fragment.
        RetrofitUtils.getIntance().create(ApiServer.class).getMyRewardTaskByUser(3, page, pagesize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RewardAllBean>() {
                    @Override
                    public void accept(RewardAllBean bean) throws Exception {
                        try {
                            rows = bean.getData() != null ? bean.getData().getRows() : null;
                            // Status 0 is success; 401 clears the stored token and restarts
                            // MainActivity in a new cleared task; other statuses only show the
                            // server message.
                            if (bean.getStatus() == 0) {
                                // Both branches hand the rows to setData; an empty page also marks
                                // no more data and installs the all_null layout as the empty view.
                                if (bean.getData().getRows().size() > 0) {

                                    setData(isshua, (ArrayList<RewardAllBean.DataBean.RowsBean>) bean.getData().getRows());

                                } else {
                                    setData(isshua, (ArrayList<RewardAllBean.DataBean.RowsBean>) bean.getData().getRows());
                                    RewardCancelledSmart.finishLoadMoreWithNoMoreData();
                                    myRewardAllAdapter.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.all_null, (ViewGroup) RewardCancelledRecycleview.getParent(), false));

                                }
                            } else if (bean.getStatus() == 401) {
                                SpUtils.putString(mContext, "token", "");
                                Intent intent = new Intent(mContext, MainActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                ToastUtil.showShort(mContext, bean.getMsg() + "");
                            } else {
                                ToastUtil.showShort(mContext, bean.getMsg() + "");
                            }
                            // The indicators close after every status, so they stop spinning even
                            // when the server reports an error.
                            RewardCancelledSmart.finishRefresh(true);
                            RewardCancelledSmart.finishLoadMore(true);
                        } catch (JsonSyntaxException e) {
                            if (RewardCancelledSmart!=null){
                                RewardCancelledSmart.finishRefresh(false);
                                RewardCancelledSmart.finishLoadMore(false);
                            }
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Timeout and refused connection show a toast; an unknown host installs
                        // the null_network empty view, but only while the RecyclerView is still
                        // bound.
                        if (throwable instanceof SocketTimeoutException) {
                            ToastUtil.showShort(mContext, "网络连接超时");
                        } else if (throwable instanceof ConnectException) {
                            ToastUtil.showShort(mContext, "服务器无响应");
                        } else if (throwable instanceof UnknownHostException && RewardCancelledRecycleview != null) {
                            myRewardAllAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.null_network, (ViewGroup) RewardCancelledRecycleview.getParent(), false));
                        }
                        // The layout is null after unbind, so it is checked before the indicators
                        // are closed as failed.
                        if (RewardCancelledSmart!=null){
                            RewardCancelledSmart.finishRefresh(false);
                            RewardCancelledSmart.finishLoadMore(false);
                        }
                        System.out.print(throwable);
                    }
                });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Every return to the fragment reloads page 1 and replaces the list.
        page = 1;
        hettpRewardCancelled(true);
    }

    /**
     * Example with pagesize 10: page 1 returns 10 rows, replacing the list, page becomes 2 and
     * loading stays open; page 2 returns 3 rows, which are appended, page becomes 3 and, since 3 <
     * 10, the adapter and layout stop offering more.
     */
    private void setData(Boolean isRefresh, ArrayList<RewardAllBean.DataBean.RowsBean> newData) {
        page++;
        int size = newData.size();
        if (isRefresh) {
            // 数据刷新处理
            myRewardAllAdapter.setNewData(newData);
        } else {
            // An empty page in append mode leaves the list unchanged.
            if (size > 0) {
                // 数据集追加处理
                myRewardAllAdapter.addData(newData);
            }
        }
        if (size < pagesize) {
            myRewardAllAdapter.loadMoreEnd(isRefresh);
            RewardCancelledSmart.finishLoadMoreWithNoMoreData();
        } else {
            myRewardAllAdapter.loadMoreComplete();
        }

    }


    /**
     * Gives the item at adapter position 0 a 20-pixel top offset; the last item gets a zero bottom
     * offset and every other item keeps the default offsets.
     */
    private class TLeaveItemDivider extends RecyclerView.ItemDecoration {


        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (parent.getChildAdapterPosition(view) == 0) {//第一个item
                outRect.top = 20;
            } else if (parent.getChildAdapterPosition(view) == (state.getItemCount() - 1)) {//最后一个item
                outRect.bottom = 0;
            } else if (parent.getChildAdapterPosition(view) == 0) {

                outRect.top = 20;

            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the bus registration is removed here, so later bus events no longer reach this
        // fragment.
        EventBus.getDefault().unregister(this);
    }

}
