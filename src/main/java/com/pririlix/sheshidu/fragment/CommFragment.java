/*
 * Searches topics for a string supplied from outside through onCommTypeClick and lists the results
 * with pull-to-refresh only. Each search and each pull-to-refresh calls httpSearchTopicData. That
 * method fetches on an IO thread, parses on the main thread and hands the topics to setData, which
 * replaces the list on both paths. commType remembers the last search string so pull-to-refresh
 * can repeat it. Every request joins one CompositeDisposable, which onDestroyView clears to drop
 * any still pending.
 */
package com.pririlix.sheshidu.fragment;

import android.view.LayoutInflater;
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
import com.pririlix.sheshidu.adapter.SearchTopicAdapters;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.SearchTopicBean;
import com.pririlix.sheshidu.contract.CommFragmentListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

/**
 * 查找话题
 */
public class CommFragment extends MyFragment implements CommFragmentListener {
    @BindView(R.id.comm_recycle)
    RecyclerView commRecycle;
    @BindView(R.id.comm_smatrefresh)
    SmartRefreshLayout commSmatrefresh;
    @BindView(R.id.resh_img)
    ImageView reshImg;
    /**
     * Advanced by setData for each page it receives. pagesize 15 is the length below which a page
     * is taken as the last.
     */
    private int page = 1;
    private int pagesize = 15;
    private SearchTopicAdapters searchTopicAdapter;
    /**
     * Stays null until onCommTypeClick first runs, so a pull-to-refresh before then searches with
     * null.
     */
    private String commType;
    /**
     * Requests are collected here rather than replacing one another, so a new search does not
     * cancel an earlier one. Clearing the container disposes them all at once.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_comm;
    }

    @Override
    protected void initData() {
        Glide.with(mContext).asGif().load(R.drawable.refersh_ssd).into(reshImg);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        commRecycle.setLayoutManager(linearLayoutManager);
        searchTopicAdapter = new SearchTopicAdapters(R.layout.item_searchtopic, getActivity());
        commRecycle.setAdapter(searchTopicAdapter);
        // Only pull-to-refresh is offered, and every request passes true, so results always
        // replace the list.
        commSmatrefresh.setEnableLoadMore(false);
        commSmatrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                try {
                    httpSearchTopicData(true, commType);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });


    }

    @Override
    public void onCommTypeClick(String streams) {
        try {
            // Stored before requesting so that later pull-to-refreshes repeat this same search.
            commType = streams;

            httpSearchTopicData(true, streams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        // clear disposes pending requests but, unlike dispose, leaves the container usable for
        // later adds.
        mDisposables.clear();
        super.onDestroyView();
    }

    private void httpSearchTopicData(final Boolean isRefresh, String streams) {
        mDisposables.add(RetrofitUtils.getIntance().create(ApiServer.class).selectDynamicTopic(streams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        // This read sits outside the try. If it throws, or anything else in accept
                        // throws other than malformed JSON, RxJava's consumer-based observer
                        // passes the exception to the error consumer below.
                        String s = responseBody.string().toString();
                        try {


                            Gson gson = new Gson();
                            SearchTopicBean searchTopicBean = gson.fromJson(s, SearchTopicBean.class);
                            if (searchTopicBean.getStatus() == 0) {
                                // A null data list skips any change to the list but still finishes
                                // the refresh as successful.
                                if (searchTopicBean.getData() != null) {
                                    if (searchTopicBean.getData().size() > 0) {
                                        setData(isRefresh, (ArrayList<SearchTopicBean.DataBean>) searchTopicBean.getData());
                                    } else {
                                        // Installed before setData; with zero topics, setData then
                                        // replaces the list with the empty one, so the placeholder
                                        // shows.
                                        searchTopicAdapter.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.all_null, (ViewGroup) commRecycle.getParent(), false));
                                        setData(isRefresh, (ArrayList<SearchTopicBean.DataBean>) searchTopicBean.getData());
                                    }
                                }

                            } else {
                                ToastUtil.showShort(mContext, "" + searchTopicBean.getMsg());
                            }

                            commSmatrefresh.finishRefresh(true);
                        } catch (JsonSyntaxException e) {
                            if (commSmatrefresh != null) {
                                commSmatrefresh.finishRefresh(false);
                            }
                            e.printStackTrace();
                        }


                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Guarded because unbinding sets the layout field to null.
                        if (commSmatrefresh != null) {
                            commSmatrefresh.finishRefresh(false);

                        }
                        // Only timeouts and connection failures show a message. Any other error
                        // just stops the spinner.
                        if (throwable instanceof SocketTimeoutException) {
                            ToastUtil.showShort(mContext, "网络连接超时");
                        } else if (throwable instanceof ConnectException) {
                            ToastUtil.showShort(mContext, "服务器无响应");
                        }
                    }
                }));
    }

    /**
     * With pagesize 15: 15 topics replace the list and call loadMoreComplete, while 7 topics
     * replace it and call loadMoreEnd(true). page grows by one either way.
     */
    private void setData(Boolean isRefresh, ArrayList<SearchTopicBean.DataBean> data) {
        page++;
        int size = data.size();
        if (isRefresh) {
            searchTopicAdapter.setNewData(data);
        } else {
            if (size > 0) {
                searchTopicAdapter.addData(data);
            }
        }
        if (size < pagesize) {
            searchTopicAdapter.loadMoreEnd(isRefresh);
        } else {
            searchTopicAdapter.loadMoreComplete();
        }

    }

}
