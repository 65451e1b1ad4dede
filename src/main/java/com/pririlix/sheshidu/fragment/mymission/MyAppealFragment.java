/*
 * Shows pages of mission records from rewardorderFindAll in a RecyclerView inside a
 * SmartRefreshLayout. initData registers with EventBus, wires refresh and load-more, and loads the
 * first page. Each status-0 response goes to setData, which advances page and replaces the list on
 * a refresh, appends on a load-more, or marks no more data when an appended page is empty. The
 * page field is shared state: refresh, the initial load and a RefreshDate event reset it to 1, and
 * only setData advances it. Failures finish both indicators as failed and may show a toast or a
 * network empty view.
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

public class MyAppealFragment extends MyFragment {
    /**
     * Next page number to request; starts at 1 and is advanced only by setData.
     */
    private int page =1;
    /**
     * Rows requested per page, sent as the third argument.
     */
    private int pageSize = 10;

    private MyMissionAllAdapter myMissionAdapter;

    @BindView(R.id.smart)
    SmartRefreshLayout smart;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.resh_img)
    ImageView reshImg;
    @Override
    protected int getLayoutId() {
        return R.layout.mymission_fragment;
    }

    @Override
    protected void initData() {
        // EventBus rejects registering the same subscriber twice, so registration is skipped when
        // initData runs again.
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

        smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Back to the first page so the response replaces the list instead of appending.
                page=1;
                httpgetRewardorderFindAll(true);
            }
        });
        smart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // While page is still 1, no page has loaded, so load-more is treated as a refresh;
                // after the first page, page is 2 and results are appended.
                httpgetRewardorderFindAll(page==1?true:false);
            }
        });
        page=1;
        httpgetRewardorderFindAll(true);
    }

    private void httpgetRewardorderFindAll(boolean isRefresh) {

        // The request runs on the io scheduler and both callbacks run on the main thread, where
        // views are touched; the first argument is fixed at 5.
        RetrofitUtils
                .getIntance()
                .create(ApiServer.class)
                .rewardorderFindAll(5,page,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        try {
                            // The body is read once here; unparseable JSON goes to the
                            // JsonSyntaxException branch below.
                            MyMissionBean bean = new Gson().fromJson(responseBody.string(), MyMissionBean.class);
                            // Status 0 finishes the refresh and load-more indicators as successful;
                            // any other status shows the message and finishes them as failed.
                            if (bean.getStatus()==0) {
                                // Both branches pass the rows to setData; the empty branch also
                                // sets the all_null layout as the adapter's empty view.
                                if (bean.getData().getRows().size()>0){
                                    setData(isRefresh,(ArrayList<MyMissionBean.DataBean.RowsBean>)bean.getData().getRows());
                                }else {
                                    setData(isRefresh,(ArrayList<MyMissionBean.DataBean.RowsBean>)bean.getData().getRows());
                                    myMissionAdapter.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.all_null, (ViewGroup) recyclerview.getParent(), false));

                                }
                                smart.finishRefresh(true);
                                smart.finishLoadMore(true);
                            }else {
                                ToastUtil.showShort(mContext, bean.getMsg());
                                smart.finishRefresh(false);
                                smart.finishLoadMore(false);
                            }
                        } catch (JsonSyntaxException e) {
                            // A parse failure finishes both indicators as failed and shows no
                            // message.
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
                        // Timeouts and refused connections only show a toast; an unknown host sets
                        // the null_network empty view when recyclerview still exists; any other
                        // error is only printed.
                        if (throwable instanceof SocketTimeoutException) {//请求超时
                            ToastUtil.showShort(mContext, "网络连接超时");
                        } else if (throwable instanceof ConnectException) {//连接异常
                            ToastUtil.showShort(mContext, "服务器无响应");
                        }else if (throwable instanceof UnknownHostException && recyclerview != null) {
                            myMissionAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.null_network, (ViewGroup) recyclerview.getParent(), false));
                        }
                        System.out.print(throwable);
                    }
                });

    }

    //设置数据
    private void setData(Boolean rs, ArrayList<MyMissionBean.DataBean.RowsBean> data) {
        // Advanced for every response passed here, including an empty load-more page.
        page++;
        int size = data.size();
        // Example: a refresh returning 10 rows moves page from 1 to 2 and replaces the list; a
        // later load-more returning 0 rows moves page to 3, calls loadMoreEnd(false) and marks the
        // layout as having no more data.
        if (rs) {
            myMissionAdapter.setNewData(data);
        } else {
            if (size > 0) {
                myMissionAdapter.addData(data);
            } else {
                myMissionAdapter.loadMoreEnd(rs);
                smart.finishLoadMoreWithNoMoreData();

            }
        }
    }

    /**
     * Receives any String posted on EventBus, on the main thread; only the exact text RefreshDate
     * reloads page 1 and clears the no-more-data state so load-more works again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshDate(String refreshdata) {
        try {
            if (refreshdata.equals("RefreshDate")){
                page=1;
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
        // Clears the no-more-data flag on each resume, so load-more can be tried again after
        // returning to this screen.
        smart.setNoMoreData(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData, so a destroyed fragment receives no more
        // RefreshDate events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Adds 20 px above the first item and 30 px below the last; with a single item only the top
     * offset applies, because the first check is tested first.
     */
    private class TLeaveItemDivider extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = 20;
            }else if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
                     outRect.bottom = 30;
            }
            else {

                if(parent.getChildAdapterPosition(view) == 0){
                    outRect.top = 20;
                }
            }

        }

    }
}
