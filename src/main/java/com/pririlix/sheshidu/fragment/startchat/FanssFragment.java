/*
 * Shows a paged, pull-to-refresh list of fan rows fetched from the getMyFans endpoint, together
 * with the fan total from each response. initData sets up the list and the refresh and load-more
 * callbacks, then requests the first page. httpFans sends the page number and page size as a JSON
 * body, and on success setData either replaces or extends the adapter's rows and advances page. A
 * pull resets page to 1, while load-more asks for the page after the last one received.
 */
package com.pririlix.sheshidu.fragment.startchat;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.activity.ChatActivity;
import com.pririlix.sheshidu.adapter.ChooseFansAdapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.FansBean;
import com.pririlix.sheshidu.bean.FanscxBean;
import com.pririlix.sheshidu.bean.PrivateSetBean;
import com.pririlix.sheshidu.fragment.MyFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class FanssFragment extends MyFragment {
    /**
     * 我的粉丝
     */
    @BindView(R.id.recyclerview)
    RecyclerView recommendRecyview;
    @BindView(R.id.swipeLayout)
    SmartRefreshLayout swipeLayout;
    @BindView(R.id.fansnumb)
    TextView fansnumb;
    LinearLayoutManager linearLayoutManager;

    /**
     * page is the next page to request, starting at 1; it grows by one after each non-empty page
     * and is reset to 1 by a pull-to-refresh. pagesize is both the requested size and the
     * threshold for spotting the last page.
     */
    int page = 1;
    int pagesize = 10;

    ChooseFansAdapter chooseFollowAdapter;
    /**
     * rows holds only the rows of the most recent non-empty response, not everything in the
     * adapter; httpUserPriteStatus indexes into it by position.
     */
    List<FansBean.DataBean.RowsBean> rows;
    /**
     * Holds only the latest httpFans subscription, and onDestroyView disposes it so its callbacks
     * stop touching the destroyed views.
     */
    Disposable disposable;

    @Override
    public void onDestroyView() {
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_choosefans;
    }

    @Override
    protected void initData() {
        linearLayoutManager = new LinearLayoutManager(getContext());
        recommendRecyview.setLayoutManager(linearLayoutManager);
        chooseFollowAdapter = new ChooseFansAdapter(getContext(), R.layout.item_choosefollow);


        swipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                httpFans(true);
            }
        });
        swipeLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Passing page == 1 makes load-more act as a refresh while no page has been
                // received, for example after an empty or failed first load, so the adapter's data
                // is replaced instead of appended.
                httpFans(page == 1);
            }
        });


        recommendRecyview.setAdapter(chooseFollowAdapter);



        //请求数据
        httpFans(true);


    }

    void httpFans(boolean isRefresh) {
        // With page 2, the body carries page number 2 and size 10 as Gson serializes them from
        // FanscxBean.
        FanscxBean scxBean = new FanscxBean();
        scxBean.setPageNum(page);
        scxBean.setPageSize(pagesize);
        Gson gson = new Gson();
        String jsonStr = gson.toJson(scxBean);
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), jsonStr);
        Observable<FansBean> observable = RetrofitUtils.getIntance().create(ApiServer.class).getMyFans(requestBody);

        // subscribeOn(io) runs the request off the main thread, and observeOn(mainThread) delivers
        // the result on the thread where the views may be changed.
        disposable = observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<FansBean>() {
            @Override
            public void accept(FansBean response) throws Exception {
                // Only status 0 counts as success; any other status leaves the list unchanged and
                // just ends the refresh or load-more animation below.
                if (response.getStatus() == 0) {
                    if (response.getData().getRows().size() > 0) {
                        rows = response.getData().getRows();
                        setData(isRefresh, (ArrayList<FansBean.DataBean.RowsBean>) response.getData().getRows());//这里设置数据
                        fansnumb.setText(response.getData().getTotal()+"个粉丝");
                    } else {
                        // An empty page shows the all_null empty view and turns off further
                        // load-more; page is not advanced in this case.
                        View view = LayoutInflater.from(getContext()).inflate(R.layout.all_null, (ViewGroup) recommendRecyview.getParent(), false);
                        chooseFollowAdapter.setEmptyView(view);
                        swipeLayout.finishLoadMoreWithNoMoreData();
                    }
                }
                // Both finish calls run for every successful response, so whichever gesture
                // started the request stops its spinner.
                swipeLayout.finishRefresh(true);
                swipeLayout.finishLoadMore(true);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                // The null check covers a failure that arrives after the bound views have been
                // cleared.
                if (swipeLayout != null) {
                    swipeLayout.finishRefresh(false);
                    swipeLayout.finishLoadMore(false);
                }
                // Timeouts and refused connections only show a toast. An unknown host replaces the
                // list content with the null_network empty view, while the view is still there (an
                // earlier request that onDestroyView did not dispose can fail after it is gone).
                if (e instanceof SocketTimeoutException) {
                    ToastUtil.showShort(mContext, "网络连接超时");
                } else if (e instanceof ConnectException) {
                    ToastUtil.showShort(mContext, "服务器无响应");
                } else if (e instanceof UnknownHostException && recommendRecyview != null) {
                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.null_network, (ViewGroup) recommendRecyview.getParent(), false);
                    chooseFollowAdapter.setEmptyView(view);
                }
                System.out.print(e);

            }
        });

    }

    //设置数据
    private void setData(Boolean otherBo, ArrayList<FansBean.DataBean.RowsBean> rowsBeans) {
        // page is advanced before the branch, so it counts the pages received: after a first full
        // page of 10 rows it is 2, and the next load-more requests page 2.
        page++;
        int k = rowsBeans.size();
        // A refresh replaces the adapter data, while a load-more appends, and only when rows
        // arrived.
        if (otherBo) {      //-------------下拉刷新时候数据替换
            chooseFollowAdapter.setNewData(rowsBeans);
        } else {
            if (k > 0) {
                chooseFollowAdapter.addData(rowsBeans);
            }
        }
        //-----------------------------------判断是否需要加载更多
        if (k < pagesize) {
            chooseFollowAdapter.loadMoreEnd(otherBo);
            swipeLayout.finishLoadMoreWithNoMoreData();//没有更多数据
        } else {
            chooseFollowAdapter.loadMoreComplete();
        }

    }


    //判断能否跳转到聊天详情
    private void httpUserPriteStatus(long mOtherUserId, final int position) {
        // Asks whether the user stored under the userId preference may message mOtherUserId, then
        // opens ChatActivity for the entry of rows at position when the answer allows it.
        Observable<PrivateSetBean> observable = RetrofitUtils.getIntance().create(ApiServer.class).queryPrivateSet(Long.valueOf(SpUtils.getString(mContext, "userId")), mOtherUserId);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PrivateSetBean>() {
                    @Override
                    public void accept(PrivateSetBean result) throws Exception {
                        try {
                            // Status 0 with data 1 opens the chat with staturs "true", and data 0
                            // shows a refusal toast; status 1 opens the chat with staturs "false";
                            // any other result does nothing. The extras take herId from the row's
                            // userId and myId from its focusUserId.
                            if (result.getStatus() == 0) {
                                if (result.getData() == 1) {
                                    Intent intent = new Intent(getActivity(), ChatActivity.class);
                                    intent.putExtra("herId",String.valueOf(rows.get(position).getUserId()));
                                    intent.putExtra("myId",String.valueOf(rows.get(position).getFocusUserId()));
                                    intent.putExtra("herName",String.valueOf(rows.get(position).getNickName()));
                                    intent.putExtra("staturs", "true");
                                    startActivity(intent);
                                } else if (result.getData() == 0) {
                                    ToastUtil.showShort(mContext, "该用户拒绝您的私信");
                                }
                            } else if (result.getStatus() == 1) {
                                Intent intent = new Intent(getActivity(), ChatActivity.class);
                                intent.putExtra("herId",String.valueOf(rows.get(position).getUserId()));
                                intent.putExtra("myId",String.valueOf(rows.get(position).getFocusUserId()));
                                intent.putExtra("herName",String.valueOf(rows.get(position).getNickName()));
                                intent.putExtra("staturs", "false");
                                startActivity(intent);
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {

                        System.out.print(e);
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        //注销EventBus
        EventBus.getDefault().unregister(this);
    }




}
