/*
 * Lists followed accounts so one can be picked, storing its nickname and id and then calling
 * finish(). initData registers for EventBus, attaches the presenter and requests page `page` of
 * size `pagesize`. The answer reaches showData, which attaches the adapter, fills it and keeps the
 * rows the click handler indexes into. A sticky String event sets aiter, which picks the
 * preference key the choice is saved under. httpData and setData form a separate Retrofit path
 * that posts the paging values as JSON and then replaces or appends rows.
 */
package com.pririlix.sheshidu.fragment.choosefriends;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.SpAiteUtils;
import com.pririlix.sheshidu.activity.ReleaseActivity;
import com.pririlix.sheshidu.adapter.AiteChooseFollowAdapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.ChooseFansBean;
import com.pririlix.sheshidu.bean.LogeErorBean;
import com.pririlix.sheshidu.contract.AiteChooseFollowContract;
import com.pririlix.sheshidu.fragment.MyFragment;
import com.pririlix.sheshidu.presenter.AiteChooseFollowPresentre;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FollowFragment extends MyFragment implements AiteChooseFollowContract.IAiteChooseFollowView {
    /**
     * Sent with each request. Refresh puts page back to 1 and setData adds one, while load-more
     * adds 10 to pagesize, so from 10 the first load-more asks for 20 rows and the second for 30.
     */
    int page=1,pagesize=10;
    AiteChooseFollowAdapter chooseFollowAdapter;
    LinearLayoutManager linearLayoutManager;
    /**
     * Rows of the latest response. The click handler reads rows.get(position), so these must be
     * the rows the adapter shows.
     */
    List<ChooseFansBean.DataBean.RowsBean> rows;
    ArrayList<String> chosseList;

    /**
     * Set from the sticky String event. It stays null until one arrives, and while it is null item
     * clicks do nothing.
     */
    String aiter;
    @BindView(R.id.swipeLayout)
    SmartRefreshLayout swipeLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recommendRecyview;
    @BindView(R.id.follownumb)
    TextView follownumb;

    AiteChooseFollowPresentre aiteChooseFollowPresentre;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_choosefollow;
    }

    @Override
    protected void initData() {
        // EventBus throws if a subscriber registers twice, so the check lets a repeated initData
        // pass. Registering also hands any sticky String already posted to onEvent.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
        aiteChooseFollowPresentre = new AiteChooseFollowPresentre();
        aiteChooseFollowPresentre.attachView(this);
        // The request goes out before the adapter exists; the adapter is attached to the
        // RecyclerView only in showData, when the presenter answers.
        aiteChooseFollowPresentre.requestAiteChooseFollowData(page,pagesize);
        linearLayoutManager = new LinearLayoutManager(getContext());
        recommendRecyview.setLayoutManager(linearLayoutManager);

        chooseFollowAdapter = new AiteChooseFollowAdapter(getContext(), R.layout.item_choosefollow);
        swipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts at page 1 with whatever pagesize load-more has reached. It ends
                // the indicator as soon as the request is issued, not when the answer arrives.
                page = 1;
                aiteChooseFollowPresentre.requestAiteChooseFollowData(page,pagesize);
                swipeLayout.finishRefresh(true);
            }
        });
        swipeLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more keeps page and asks for 10 more rows, and showData then replaces the
                // whole list, e.g. 10 shown rows become the first 20.
                pagesize=pagesize+10;
                aiteChooseFollowPresentre.requestAiteChooseFollowData(page,pagesize);
                swipeLayout.finishLoadMore(true);
            }
        });
        chooseFollowAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (aiter!=null) {
                    // "AIters" saves under "aiteNames" and "AIter" under "aiteName". Both store a
                    // two-item list, nickname then focus user id as text, and then call finish();
                    // any other value is ignored.
                    if (aiter.equals("AIters")) {
                        chosseList=new ArrayList<>();
                        chosseList.add(rows.get(position).getNickName());
                        chosseList.add(String.valueOf(rows.get(position).getFocusUserId()));
                        SpAiteUtils.putList(mContext, "aiteNames", chosseList);
                        finish();
                    } else if (aiter.equals("AIter")) {
                        chosseList=new ArrayList<>();
                        Intent intent=new Intent(getActivity(), ReleaseActivity.class);
                        chosseList.add(rows.get(position).getNickName());
                        chosseList.add(String.valueOf(rows.get(position).getFocusUserId()));
                        SpAiteUtils.putList(mContext, "aiteName", chosseList);
                        finish();
                    }
                }
            }
        });
    }


    /**
     * Sticky with POSTING mode, so it runs on the posting thread, or at registration for an event
     * posted earlier. Every String posted on the bus replaces aiter.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onEvent(String aiter) {
        this.aiter=aiter;
        Log.e("onEventonEvent",aiter);
    }

    /**
     * Sends page and pagesize as a JSON body, runs the call on the io scheduler and handles the
     * answer on the main thread. refresh decides, through setData, whether rows replace or extend
     * the list.
     */
    private void httpData(Boolean refresh) {
        LogeErorBean logeErorBean = new LogeErorBean();
        logeErorBean.setPageNum(page);
        logeErorBean.setPageSize(pagesize);
        Gson gson = new Gson();
        String json = gson.toJson(logeErorBean);
        RetrofitUtils.getIntance().create(ApiServer.class)
                .getChooseFollow(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody body) throws Exception {
                // The body is read into one string first, so malformed JSON is caught below and
                // ends the refresh as failed.
                String string = body.string().toString();
                try {
                    ChooseFansBean chooseFansBean = new Gson().fromJson(string, ChooseFansBean.class);
                    if (chooseFansBean.getData().getRows().size() > 0) {
                        rows = chooseFansBean.getData().getRows();
                        setData(refresh, (ArrayList<ChooseFansBean.DataBean.RowsBean>) chooseFansBean.getData().getRows());
                        // This label counts the rows in this response, whereas showData shows the
                        // server's total.
                        follownumb.setText(chooseFansBean.getData().getRows().size() + "个关注");
                    } else {
                        chooseFollowAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.empty_normal, (ViewGroup) recommendRecyview.getParent(), false));
                        // An empty page still goes through setData, so page advances and load-more
                        // is marked ended; the count label is hidden.
                        setData(refresh, (ArrayList<ChooseFansBean.DataBean.RowsBean>) chooseFansBean.getData().getRows());
                        follownumb.setVisibility(View.GONE);
                    }
                    swipeLayout.finishRefresh(true);
                } catch (JsonSyntaxException e) {

                    swipeLayout.finishRefresh(false);
                    e.printStackTrace();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                swipeLayout.finishRefresh(false);
                System.out.print(throwable);
            }
        });
    }

    /**
     * page rises on every call, empty pages included. A page shorter than pagesize counts as the
     * last: with pagesize 10, 7 rows call loadMoreEnd and 10 rows call loadMoreComplete. Passing
     * refresh hides the end footer after a refresh.
     */
    private void setData(Boolean refresh, ArrayList<ChooseFansBean.DataBean.RowsBean> data) {
        page++;
        final int size = data.size();
        if (refresh) {
            chooseFollowAdapter.setNewData(data);
        } else {
            if (size > 0) {
                chooseFollowAdapter.addData(data);
            }
        }
        if (size < pagesize) {
            chooseFollowAdapter.loadMoreEnd(refresh);
        } else {
            chooseFollowAdapter.loadMoreComplete();
        }
    }

    /**
     * Only status 0 replaces rows and the list together, setting the adapter again. An empty list
     * shows the aites_null layout.
     */
    @Override
    public void showData(ChooseFansBean chooseFansBean) {

        // Any status other than 0 leaves the list and rows as they were.
        if (chooseFansBean.getStatus()==0){
            rows = chooseFansBean.getData().getRows();
            if (chooseFansBean.getData().getRows().size() > 0) {
                    recommendRecyview.setAdapter(chooseFollowAdapter);
                    chooseFollowAdapter.setNewData(chooseFansBean.getData().getRows());
                    follownumb.setText(chooseFansBean.getData().getTotal() + "个关注");
            } else {
                    recommendRecyview.setAdapter(chooseFollowAdapter);
                    chooseFollowAdapter.setNewData(chooseFansBean.getData().getRows());
                    chooseFollowAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.aites_null, (ViewGroup) recommendRecyview.getParent(), false));
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the EventBus registration and the presenter attach made in initData.
        EventBus.getDefault().unregister(this);
        aiteChooseFollowPresentre.detachView(this);
    }
}
