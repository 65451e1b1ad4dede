/*
 * Shows a paged list of the user's reward tasks, fetched with getMyRewardTaskByUser and first
 * argument 0, in a RecyclerView inside a SmartRefreshLayout. initData registers the fragment on
 * EventBus and sets up the list, divider and refresh listeners. onResume, pull-to-refresh and the
 * "rewarallover" bus event all reset page to 1 and reload, while load-more fetches the next page
 * after a delay. hettpdata sends the request on an IO thread and handles the reply on the main
 * thread, passing rows to setData, which advances page and decides whether more pages remain. Each
 * subscription is kept in disposables, which onDestroy clears.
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

public class MyRewardAllFragment extends MyFragment {


    @BindView(R.id.reward_all_recycleview)
    RecyclerView rewardAllRecycleview;
    @BindView(R.id.resh_img)
    ImageView reshImg;
    private List<RewardAllBean.DataBean.RowsBean> rows;

    /**
     * Next page to request, counting from 1; setData increments it after each handled page so
     * load-more asks for the one after.
     */
    int page = 1;
    @BindView(R.id.reward_all_smart)
    SmartRefreshLayout rewardAllSmart;
    private MyRewardAllAdapter myRewardAllAdapter;
    /**
     * Collects every request subscription so onDestroy can drop replies that are still pending.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_myrewardall;
    }

    @Override
        protected void initData() {
      // The check keeps a repeated initData from registering the fragment twice, which EventBus
      // treats as an error.
      if (!EventBus.getDefault().isRegistered(this)){
          org.greenrobot.eventbus.EventBus.getDefault().register(this);
      }
        Glide.with(getActivity()).asGif().load(R.drawable.refersh_ssd).into(reshImg);

            LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
            mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rewardAllRecycleview.setLayoutManager(mLayoutManager);
            //创建适配器对象
            myRewardAllAdapter = new MyRewardAllAdapter(R.layout.fragment_itemrewardall);
            //绑定适配器
            rewardAllRecycleview.setAdapter(myRewardAllAdapter);
            //设置分割线
            rewardAllRecycleview.addItemDecoration(new MyRewardAllFragment.TLeaveItemDivider());
            //设置刷新
            rewardAllSmart.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(final RefreshLayout refreshlayout) {
                    // Going back to page 1 with isshua true makes setData replace the whole list
                    // rather than append to it.
                    page = 1;
                    hettpdata(true);
                }
            });
            rewardAllSmart.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(final RefreshLayout refreshlayout) {
                    // Load-more waits 1000 ms before requesting; isshua is true only while page is
                    // still 1, so a first page that has not loaded yet replaces the list instead
                    // of being appended.
                    rewardAllRecycleview.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            hettpdata(page==1?true:false);
                        }
                    }, 1000);
                }
            });


    }

    /**
     * Receives every String posted on the bus, on the main thread; only "rewarallover" triggers a
     * reload from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RewarallOver(String name) {
        if (name.equals("rewarallover")){
            page = 1;
            hettpdata(true);
        }
    }
    /*
  @请求数据
   */
    int pagesize = 10;

  /**
   * isshua picks replace (true) or append (false) for the rows; both consumers run on the main
   * thread because of observeOn.
   */
  private void hettpdata(final boolean isshua) {
    disposables.add(RetrofitUtils.getIntance().create(ApiServer.class).getMyRewardTaskByUser(0, page, pagesize).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<RewardAllBean>() {
      @Override
      public void accept(RewardAllBean bean) throws Exception {
          try {
            // rows keeps the latest page's list, or null when the reply has no data.
            rows = bean.getData() != null ? bean.getData().getRows() : null;
            // Status 0 is handled as success; 401 clears the stored token and restarts
            // MainActivity; any other status only shows the server message.
            if (bean.getStatus() == 0) {
              // Both branches pass the rows to setData; an empty page also marks that there is no
              // more data and installs the all_null layout as the list's empty view.
              if (bean.getData().getRows().size() > 0) {

                  setData(isshua, (ArrayList<RewardAllBean.DataBean.RowsBean>) bean.getData().getRows());

              } else {
                  setData(isshua, (ArrayList<RewardAllBean.DataBean.RowsBean>) bean.getData().getRows());
                rewardAllSmart.finishLoadMoreWithNoMoreData();
                myRewardAllAdapter.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.all_null, (ViewGroup) rewardAllRecycleview.getParent(), false));

              }
            } else if (bean.getStatus() == 401) {
              SpUtils.putString(mContext, "token", "");
              Intent intent = new Intent(mContext, MainActivity.class);
              // Together these flags start MainActivity in a new task and clear the existing one,
              // so Back cannot return to this screen.
              intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
              startActivity(intent);
              ToastUtil.showShort(mContext, bean.getMsg() + "");
            } else {
              ToastUtil.showShort(mContext, bean.getMsg() + "");
            }
            // The refresh and load-more indicators are closed after every status, so they stop
            // spinning even when the server reports an error.
            rewardAllSmart.finishRefresh(true);
            rewardAllSmart.finishLoadMore(true);
          } catch (JsonSyntaxException e) {
            if (rewardAllSmart!=null){
              rewardAllSmart.finishRefresh(false);
              rewardAllSmart.finishLoadMore(false);
            }
            e.printStackTrace();
          }
      }
    }, new Consumer<Throwable>() {
      @Override

      public void accept(Throwable throwable) throws Exception {
          // A timeout or refused connection shows a toast, while an unknown host swaps the list's
          // empty view for the null_network layout; in every case refresh and load-more then end
          // as failed.
          if(throwable instanceof SocketTimeoutException){
              ToastUtil.showShort(mContext,"网络连接超时");
          } else if(throwable instanceof ConnectException){
              ToastUtil.showShort(mContext,"服务器无响应");
          } else if (throwable instanceof UnknownHostException){

              myRewardAllAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.null_network, (ViewGroup) rewardAllRecycleview.getParent(), false));
          }
          // rewardAllSmart is null once the view binding has been cleared by unbind, so it is
          // checked before use.
          if (rewardAllSmart!=null){
              rewardAllSmart.finishRefresh(false);
              rewardAllSmart.finishLoadMore(false);
          }
        System.out.print(throwable);
      }
    }));
  }


    @Override
    public void onResume() {
        super.onResume();
        // Each return to the fragment reloads from page 1, replacing whatever the list showed.
        page=1;
        hettpdata(true);
    }

    /**
     * Example with pagesize 10: page 1 returns 10 rows, so the list is replaced, page becomes 2
     * and loading stays open; page 2 returns 4 rows, so they are appended, page becomes 3 and,
     * since 4 < 10, both the adapter and the layout stop offering more.
     */
    private void setData(Boolean isRefresh, ArrayList<RewardAllBean.DataBean.RowsBean> newData) {
        page++;
        int size = newData.size();
        if (isRefresh) {
            // 数据刷新处理
            myRewardAllAdapter.setNewData(newData);
        } else {
            // An empty page in append mode leaves the list untouched.
            if (size > 0) {
                // 数据集追加处理
                myRewardAllAdapter.addData(newData);
            }
        }
        if (size < pagesize) {
            myRewardAllAdapter.loadMoreEnd(isRefresh);
            rewardAllSmart.finishLoadMoreWithNoMoreData();
        } else {
            myRewardAllAdapter.loadMoreComplete();
        }

    }






    /**
     * Adds a 20-pixel top offset above the item at adapter position 0; the last item gets a zero
     * bottom offset and every other item keeps the default offsets. With a single item, the
     * first-item branch wins.
     */
    private class TLeaveItemDivider extends RecyclerView.ItemDecoration{



        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (parent.getChildAdapterPosition(view) == 0) {//第一个item
                outRect.top = 20;
            } else if(parent.getChildAdapterPosition(view) == (state.getItemCount() -1)){//最后一个item
                outRect.bottom = 0;
            }else if(parent.getChildAdapterPosition(view) == 0){

                outRect.top = 20;

            }
        }
    }




    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering and clearing the subscriptions stops bus events and pending replies from
        // reaching this fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
        disposables.clear();
    }
}
