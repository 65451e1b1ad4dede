/*
 * Shows a paged, pull-to-refresh list of mission rows from rewardorderFindAll, called with a fixed
 * first argument of 3. The paging works the same way as in the all-missions list: page starts at
 * 1, setData replaces the rows on refresh or appends them on load-more, and it advances page after
 * each status-0 reply. Unlike that list, this fragment has no EventBus reload and does not keep
 * its request subscriptions.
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

public class MyMissionPassFragment extends MyFragment {


    /**
     * These three views are assigned by MyMissionPassFragment_ViewBinding and nulled by its
     * unbind.
     */
    @BindView(R.id.resh_img)
    ImageView reshImg;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    private MyMissionAllAdapter myMissionAdapter;
    /**
     * Next page to request. Refresh resets it to 1, and only setData advances it, so a failed
     * reply makes the next request ask for the same page.
     */
    private int page=1;
    private int pageSize=10;

    @Override
    protected int getLayoutId() {
        return R.layout.mymission_fragment;
    }

    @Override
    protected void initData() {
        // Plays the animated refresh graphic in reshImg.
        Glide.with(mContext).asGif().load(R.drawable.refersh_ssd).into(reshImg);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerview.setLayoutManager(manager);
        myMissionAdapter = new MyMissionAllAdapter(R.layout.item_mymission);
        recyclerview.setAdapter(myMissionAdapter);
        recyclerview.addItemDecoration(new TLeaveItemDivider());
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
                // While page is still 1, no page has loaded yet, so a load-more replaces the list
                // rather than appending to it.
                boolean type=page==1;
                httpgetRewardorderFindAll(type);
            }
        });
        page = 1;
        httpgetRewardorderFindAll(true);
    }
    /**
     * Adds 20 px above the first item and 30 px below the last. A single-item list gets only the
     * top offset, because position 0 matches the first branch.
     */
    private class TLeaveItemDivider extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = 20;
            } else if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
                outRect.bottom = 30;
            }else if(parent.getChildAdapterPosition(view) == 0){
                outRect.top = 20;
            }
        }
    }
    /**
     * The reply arrives on the main thread. type true replaces the adapter's data, and type false
     * appends.
     */
    private void httpgetRewardorderFindAll(boolean type) {
        // The returned subscription is not stored, so nothing here cancels it.
        RetrofitUtils.getIntance().create(ApiServer.class).rewardorderFindAll(3,page,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        try {
                            String json=responseBody.string();
                            MyMissionBean myMissionBean  =new Gson().fromJson(json, MyMissionBean.class);
                            // Any status other than 0 shows the server's msg as a toast and then
                            // finishes both indicators as failed, with page unchanged.
                            if (myMissionBean.getStatus()==0){
                                if (myMissionBean.getData().getRows().size() > 0) {
                                    setData(type, (ArrayList<MyMissionBean.DataBean.RowsBean>) myMissionBean.getData().getRows());

                                } else {
                                    // An empty reply still passes through setData so a refresh
                                    // clears the old rows. The empty-state layout is then set on
                                    // the adapter.
                                    setData(type, (ArrayList<MyMissionBean.DataBean.RowsBean>) myMissionBean.getData().getRows());
                                    myMissionAdapter.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.all_null, (ViewGroup) recyclerview.getParent(), false));
                                }
                                // Both indicators are finished because the callback does not know
                                // which gesture started the request.
                                smart.finishRefresh(true);
                                smart.finishLoadMore(true);
                            }else {
                                ToastUtil.showShort(mContext,myMissionBean.getMsg());
                                smart.finishRefresh(false);
                                smart.finishLoadMore(false);
                            }
                        }catch (JsonSyntaxException e){
                            if (smart!=null) {
                                smart.finishRefresh(false);
                                smart.finishLoadMore(false);
                            }
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // smart becomes null after unbind, so it is checked before use.
                        if (smart!=null) {
                            smart.finishRefresh(false);
                            smart.finishLoadMore(false);
                        }
                        if (throwable instanceof SocketTimeoutException) {
                            ToastUtil.showShort(mContext, "网络连接超时");

                        } else if (throwable instanceof ConnectException) {
                            ToastUtil.showShort(mContext, "服务器无响应");

                        }else if (throwable instanceof UnknownHostException && recyclerview != null) {
                            myMissionAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.null_network, (ViewGroup) recyclerview.getParent(), false));

                        }
                        System.out.print(throwable);
                    }
                });
    }

    /**
     * page++ runs first, so an empty load-more still advances it. For example, if page 2 returns 0
     * rows, page becomes 3, and load-more is marked finished with no more data until onResume
     * clears that state.
     */
    private void setData(Boolean type, ArrayList<MyMissionBean.DataBean.RowsBean> assist_directory) {
        page++;
        int size = assist_directory.size();
        if (type) {
            myMissionAdapter.setNewData(assist_directory);
        } else {
            if (size > 0) {
                myMissionAdapter.addData(assist_directory);
            } else {
                myMissionAdapter.loadMoreEnd(type);
                smart.finishLoadMoreWithNoMoreData();//底部提示没有更多数据

            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-enables load-more on each resume after the end of the list was reached.
        smart.setNoMoreData(false);

    }
}
