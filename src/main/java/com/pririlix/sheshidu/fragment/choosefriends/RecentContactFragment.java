/*
 * Lists recent chat contacts so one can be picked, storing its nickname and receive id and then
 * calling finish(). initData registers for EventBus, attaches the presenter and requests page
 * `page` of size `pagesize`. showData or showErrorData receives the answer and attaches the
 * adapter; on success showData also keeps the rows the click handler indexes into. A sticky String
 * event sets aiter, which picks the preference key used. httpData and setData form a separate
 * Retrofit path that passes the paging values as two arguments and replaces or appends rows.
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
import com.pririlix.sheshidu.adapter.RecentContactAdapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.ChatListBean;
import com.pririlix.sheshidu.contract.RecentContactContract;
import com.pririlix.sheshidu.fragment.MyFragment;
import com.pririlix.sheshidu.presenter.RecentContactPresentre;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecentContactFragment extends MyFragment implements RecentContactContract.IRecentContactView {
    /**
     * Refresh sets page to 1 and setData adds one; load-more adds 10 to pagesize, so from 10 the
     * first load-more asks for 20 rows and the second for 30.
     */
    int page=1,pagesize=10;
    RecentContactAdapter recentContactAdapter;
    LinearLayoutManager linearLayoutManager;
    /**
     * Rows of the last status-0 answer. The click handler indexes them by adapter position, so
     * they must match what the adapter shows.
     */
    List<ChatListBean.DataBean.RowsBean> rows;
    ArrayList<String> chosseList;
    /**
     * Null until a sticky String event arrives; while null, item clicks do nothing.
     */
    String aiter;
    @BindView(R.id.swipeLayout)
    SmartRefreshLayout swipeLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.follownumb)
    TextView follownumb;
    RecentContactPresentre recentContactPresentre;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recentcontact;
    }

    @Override
    protected void initData() {
        // EventBus throws if a subscriber registers twice, so the check lets a repeated initData
        // pass. Registering also delivers any sticky String already posted.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
        recentContactPresentre = new  RecentContactPresentre();
        recentContactPresentre.attachView(this);
        // The request precedes adapter creation; the adapter reaches the RecyclerView only in
        // showData or showErrorData.
        recentContactPresentre.requestRecentContactData(page,pagesize);
        linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerview.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        recentContactAdapter = new RecentContactAdapter(getContext(), R.layout.item_choosefollow);
        swipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Restarts at page 1 with the current, possibly grown, pagesize. The indicator is
                // ended at once, not when the answer arrives.
                page = 1;
                recentContactPresentre.requestRecentContactData(page,pagesize);
                swipeLayout.finishRefresh(true);
            }
        });
        swipeLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // page stays, and asking for 10 more rows lets showData replace the list with a
                // longer one, e.g. 10 rows become 20.
                pagesize=pagesize+10;
                recentContactPresentre.requestRecentContactData(page,pagesize);
                swipeLayout.finishLoadMore(true);

            }
        });

        recentContactAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (aiter!=null) {
                    // "AIters" writes to "aiteNames" and "AIter" to "aiteName", each a list of
                    // nickname then receive id as text, followed by finish(). Other values do
                    // nothing.
                    if (aiter.equals("AIters")) {
                        chosseList=new ArrayList<>();
                        chosseList.add(rows.get(position).getNickName());
                        chosseList.add(String.valueOf(rows.get(position).getReceiveId()));
                        SpAiteUtils.putList(mContext, "aiteNames", chosseList);
                        finish();
                    } else if (aiter.equals("AIter")) {
                        chosseList=new ArrayList<>();
                        Intent intent=new Intent(getActivity(), ReleaseActivity.class);
                        chosseList.add(rows.get(position).getNickName());
                        chosseList.add(String.valueOf(rows.get(position).getReceiveId()));
                        SpAiteUtils.putList(mContext, "aiteName", chosseList);
                        finish();
                    }
                }
            }
        });
    }
    /**
     * Sticky with POSTING mode, so an event posted before registration still arrives at register
     * time. Every String on the bus replaces aiter.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onEvent(String aiter) {
        this.aiter=aiter;
        Log.e("onEventonEvent",aiter);
    }

    /**
     * Passes page and pagesize straight to searchChatList, running the call on the io scheduler
     * and handling the answer on the main thread. refresh decides, through setData, whether rows
     * replace or extend the list.
     */
    private void httpData(Boolean refresh) {
        RetrofitUtils.getIntance().create(ApiServer.class).searchChatList(page,pagesize)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody body) throws Exception {
                // The body is read into one string first, so malformed JSON is caught below and
                // ends the refresh as failed.
                String string = body.string().toString();
                try {
                    ChatListBean chatListBean = new Gson().fromJson(string, ChatListBean.class);
                    if (chatListBean.getData().getRows().size() > 0) {
                        setData(refresh, (ArrayList<ChatListBean.DataBean.RowsBean>) chatListBean.getData().getRows());
                        // Counts the rows in this response, as showData does.
                        follownumb.setText(chatListBean.getData().getRows().size() + "个最近联系人");
                    } else {
                        // An empty page sets the empty view and still calls setData, so page
                        // advances and load-more ends. The count label keeps its earlier text.
                        recentContactAdapter.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.empty_normal, (ViewGroup) recyclerview.getParent(), false));
                        setData(refresh, (ArrayList<ChatListBean.DataBean.RowsBean>) chatListBean.getData().getRows());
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
                // Errors here are only printed, and the refresh state is left as it is.
                System.out.print(throwable);
            }
        });
    }

    /**
     * page rises on every call, empty pages included. A page shorter than pagesize counts as the
     * last: with pagesize 10, 7 rows call loadMoreEnd and 10 rows call loadMoreComplete. Passing
     * refresh hides the end footer after a refresh.
     */
    private void setData(Boolean refresh, ArrayList<ChatListBean.DataBean.RowsBean> data) {
        page++;
        final int size = data.size();
        if (refresh) {
            recentContactAdapter.setNewData(data);
        } else {
            if (size > 0) {
                recentContactAdapter.addData(data);
            }
        }
        if (size < pagesize) {
            recentContactAdapter.loadMoreEnd(refresh);
        } else {
            recentContactAdapter.loadMoreComplete();
        }
    }

    @Override
    public void showData(ChatListBean chatListBean) {
        // Status 0 fills the list and keeps rows, status 1 shows only the empty view, and any
        // other status changes nothing.
        if (chatListBean.getStatus()==0){
            rows=chatListBean.getData().getRows();
            if (chatListBean.getData().getRows().size() > 0) {
                recyclerview.setAdapter(recentContactAdapter);
                recentContactAdapter.setNewData(chatListBean.getData().getRows());
                follownumb.setText(chatListBean.getData().getRows().size() + "个最近联系人");
           } else {
              recyclerview.setAdapter(recentContactAdapter);
               recentContactAdapter.setNewData(chatListBean.getData().getRows());
               recentContactAdapter.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.aites_null, (ViewGroup) recyclerview.getParent(), false));
          }
       } else if (chatListBean.getStatus()==1){
            recyclerview.setAdapter(recentContactAdapter);
            recentContactAdapter.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.aites_null, (ViewGroup) recyclerview.getParent(), false));
      }
    }

    /**
     * A failed request shows the empty view, as status 1 does.
     */
    @Override
    public void showErrorData() {
        recyclerview.setAdapter(recentContactAdapter);
        recentContactAdapter.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.aites_null, (ViewGroup) recyclerview.getParent(), false));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the EventBus registration and the presenter attach made in initData.
        EventBus.getDefault().unregister(this);
        recentContactPresentre.detachView(this);
    }
}
