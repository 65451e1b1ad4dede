/*
 * Shows a paged list of the current user's follows in a RecyclerView inside a SmartRefreshLayout,
 * with a total count above it. initData sets up the adapter and the pull-to-refresh and load-more
 * listeners, then makes the first request. httpData posts the page and page size as JSON, parses
 * the reply and hands non-empty rows to setData, which replaces or appends them and advances page.
 * The page, rows and disposable fields are shared by these steps, and every callback runs on the
 * main thread. httpUserPriteStatus asks for a user's private-message setting and opens
 * ChatActivity for one entry of rows.
 */
package com.pririlix.sheshidu.fragment.startchat;

import android.content.Intent;
import android.view.LayoutInflater;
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
import com.pririlix.sheshidu.adapter.ChooseFollowAdapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.ChooseFansBean;
import com.pririlix.sheshidu.bean.LogeErorBean;
import com.pririlix.sheshidu.bean.PrivateSetBean;
import com.pririlix.sheshidu.fragment.MyFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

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
import okhttp3.ResponseBody;

/**
 * The three view fields are set by FollowsFragment_ViewBinding and set back to null by its unbind,
 * so they are null once the view is gone.
 */
public class FollowsFragment extends MyFragment {
    @BindView(R.id.recyclerview)
    RecyclerView recommendRecyview;
    LinearLayoutManager linearLayoutManager;
    ChooseFollowAdapter chooseFollowAdapter;
    @BindView(R.id.swipeLayout)
    SmartRefreshLayout swipeLayout;
    /**
     * Holds only the rows of the most recent non-empty page; each such load replaces it rather
     * than adding to it, and httpUserPriteStatus indexes into it by position.
     */
    List<ChooseFansBean.DataBean.RowsBean> rows;
    ChooseFansBean chooseFansBean;
    /**
     * 1-based number of the next page to request; only setData advances it, so an empty or failed
     * load leaves it unchanged, and pull-to-refresh resets it to 1.
     */
    int page = 1;
    @BindView(R.id.follownumb)
    TextView follownumb;
    int pagesize = 10;
    /**
     * Holds only the latest httpData subscription, because each call overwrites it.
     */
    Disposable disposable;

    /**
     * Disposes the latest load so its result is not delivered after the view is torn down.
     */
    @Override
    public void onDestroyView() {
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_choosefollow;
    }

    @Override
    protected void initData() {
        linearLayoutManager = new LinearLayoutManager(getContext());
        recommendRecyview.setLayoutManager(linearLayoutManager);
        chooseFollowAdapter = new ChooseFollowAdapter(getContext(), R.layout.item_choosefollow);
        swipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting page before the request makes the refresh fetch page 1, and isRefresh
                // makes setData replace the list rather than append to it.
                page = 1;
                httpData(true);
            }
        });

        swipeLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // After a first page has loaded, page is at least 2, so this appends; if nothing
                // has loaded yet, page is still 1 and the gesture acts as a refresh that replaces
                // the list.
                httpData(page == 1);
            }
        });

        recommendRecyview.setAdapter(chooseFollowAdapter);
        httpData(true);
    }

    /**
     * Requests page number page with pagesize rows; isRefresh decides in setData whether the rows
     * replace or extend the adapter's data.
     */
    private void httpData(final Boolean isRefresh) {
        LogeErorBean logeErorBean = new LogeErorBean();
        logeErorBean.setPageNum(page);
        logeErorBean.setPageSize(pagesize);
        Gson gson = new Gson();
        String strEntity = gson.toJson(logeErorBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        // The request runs on the io scheduler and both consumers run on the main thread, so they
        // can update views directly.
        disposable = RetrofitUtils.getIntance().create(ApiServer.class)
                .getChooseFollow(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<okhttp3.ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        // The body is read as a raw string and parsed here, so malformed JSON is
                        // caught below instead of reaching the error consumer.
                        String bean = responseBody.string().toString();
                        try {
                            chooseFansBean = new Gson().fromJson(bean, ChooseFansBean.class);
                            // An empty rows list is treated as end of data: the adapter gets the
                            // all_null layout, load-more is closed, and setData is skipped, so
                            // page does not move.
                            if (chooseFansBean.getData().getRows().size() > 0) {
                                rows = chooseFansBean.getData().getRows();
                                // The cast needs getRows to return an ArrayList at runtime, which
                                // is what Gson creates for a List field by default.
                                setData(isRefresh, (ArrayList<ChooseFansBean.DataBean.RowsBean>) chooseFansBean.getData().getRows());
                                // The header shows the server's total, not the number of rows
                                // loaded so far.
                                follownumb.setText(chooseFansBean.getData().getTotal() + "个关注");
                            } else {
                                chooseFollowAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R
                                                .layout.all_null,
                                        (ViewGroup) recommendRecyview.getParent(), false));
                                swipeLayout.finishLoadMoreWithNoMoreData();
                            }
                            // Both indicators are finished on every parsed reply, because either
                            // gesture may have started this request.
                            swipeLayout.finishRefresh(true);
                            swipeLayout.finishLoadMore(true);
                        } catch (JsonSyntaxException e) {
                            // A parse failure stops both indicators as failed and leaves the list
                            // and page as they were.
                            swipeLayout.finishRefresh(false);
                            swipeLayout.finishLoadMore(false);
                            e.printStackTrace();
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // unbind() sets swipeLayout and recommendRecyview to null, so a response
                        // that arrives after the view is gone (an earlier request that
                        // onDestroyView did not dispose) must not touch them.
                        if (swipeLayout != null) {
                            swipeLayout.finishRefresh(false);
                            swipeLayout.finishLoadMore(false);
                        }
                        // Only timeout and connect failures get a toast; other errors are just
                        // printed.
                        if (throwable instanceof SocketTimeoutException) {//判断超时异常
                            ToastUtil.showShort(mContext, "网络连接超时");
                        }
                        if (throwable instanceof ConnectException) {//判断连接异常，即服务器无响应
                            ToastUtil.showShort(mContext, "服务器无响应");
                        }
                        // A missing network shows the null_network layout as the adapter's empty
                        // view.
                        if (throwable instanceof UnknownHostException && recommendRecyview != null) {//没有网络
                            chooseFollowAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout
                                            .null_network,
                                    (ViewGroup) recommendRecyview.getParent(), false));
                        }
                        System.out.print(throwable);
                    }
                });
    }

    /**
     * Example with pagesize 10: a refresh returning 10 rows replaces the data, moves page from 1
     * to 2 and calls loadMoreComplete; a following load returning 4 rows appends them, moves page
     * to 3 and, since 4 is less than 10, ends load-more on both the adapter and swipeLayout.
     */
    private void setData(Boolean isRefresh, ArrayList<ChooseFansBean.DataBean.RowsBean> classify) {
        page++;
        int size = classify.size();
        if (isRefresh) {
            chooseFollowAdapter.setNewData(classify);
        } else {
            if (size > 0) {
                chooseFollowAdapter.addData(classify);
            }
        }

        if (size < pagesize) {
            //第一页如果不够一页就不显示没有更多数据布局
            chooseFollowAdapter.loadMoreEnd(isRefresh);
            swipeLayout.finishLoadMoreWithNoMoreData();
        } else {
            chooseFollowAdapter.loadMoreComplete();
        }
    }

    /**
     * Asks whether user uid accepts private messages from the stored userId, then opens
     * ChatActivity for the row at position or shows a refusal toast. position must be a valid
     * index into rows, which holds only the last non-empty page.
     */
    private void httpUserPriteStatus(long uid, final int position) {
        RetrofitUtils.getIntance().create(ApiServer.class)
                .queryPrivateSet(Long.valueOf(SpUtils.getString(mContext, "userId")), uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PrivateSetBean>() {
                    @Override
                    public void accept(final PrivateSetBean checkPriStatusBean) throws Exception {
                        try {
                            //判断用户私聊状态 0：拒绝私聊 1：允许私聊
                            if (checkPriStatusBean.getStatus() == 0) {
                                if (checkPriStatusBean.getData() == 1) {
                                    Intent intent = new Intent(getActivity(), ChatActivity.class);
                                    // myId, herId and herName all come from the same row: its
                                    // userId, focusUserId and nickName.
                                    intent.putExtra("myId", String.valueOf(rows.get(position).getUserId()));
                                    intent.putExtra("herId", String.valueOf(rows.get(position).getFocusUserId()));
                                    intent.putExtra("herName", String.valueOf(rows.get(position).getNickName()));
                                    intent.putExtra("staturs", "true");
                                    startActivity(intent);
                                } else if (checkPriStatusBean.getData() == 0) {
                                    ToastUtil.showShort(mContext, "该用户拒绝您的私信");
                                }
                            } else if (checkPriStatusBean.getStatus() == 1) {
                                Intent intent = new Intent(getActivity(), ChatActivity.class);
                                intent.putExtra("myId", String.valueOf(rows.get(position).getUserId()));
                                intent.putExtra("herId", String.valueOf(rows.get(position).getFocusUserId()));
                                intent.putExtra("herName", String.valueOf(rows.get(position).getNickName()));
                                intent.putExtra("staturs", "false");
                                startActivity(intent);
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures are only printed, and the user sees no message.
                        System.out.print(throwable);
                    }
                });

    }
}
