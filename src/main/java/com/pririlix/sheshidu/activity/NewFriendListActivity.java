/*
 * Shows the paged list of incoming friend requests and lets the user accept one. On start it binds
 * the socket service, which sends a location announcement once connected, and it fires a one-off
 * clear request. The list itself is loaded from onResume and from the pull-to-refresh and
 * load-more listeners, all through httpData(Boolean), which shares pageNum with setData. Accepting
 * a request posts the update and reloads page one. While the socket is open, it also sends
 * greeting messages, creates chat list entries for both users and may delete stored records. The
 * service is unbound in onDestroy.
 */
package com.pririlix.sheshidu.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.Dialog.LoadingDialog;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.SpMainLocationUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.adapter.NewFriendListAdapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.BlackListOutBean;
import com.pririlix.sheshidu.bean.ChatAdress;
import com.pririlix.sheshidu.bean.ChatMsg;
import com.pririlix.sheshidu.bean.DataContent;
import com.pririlix.sheshidu.bean.DeleteArecordBean;
import com.pririlix.sheshidu.bean.NewFriendListBean;
import com.pririlix.sheshidu.bean.UserPhoneBean;
import com.pririlix.sheshidu.websoket.JWebSocketClient;
import com.pririlix.sheshidu.websoket.JWebSocketClientService;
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

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

public class NewFriendListActivity extends BaseActivity {


    @BindView(R.id.base_backimg)
    ImageView baseBackimg;
    @BindView(R.id.base_back)
    FrameLayout baseBack;
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.resh_img)
    ImageView reshImg;
    @BindView(R.id.newFriendRecycle)
    RecyclerView newFriendRecycle;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout swipeLayout;

    private LinearLayoutManager linearLayoutManager;
    private NewFriendListAdapter newFriendListAdapter;

    /**
     * binder, jWebSClientService and client are set only in onServiceConnected. Until then client
     * is null, so the socket steps in httpSureDatas are skipped if an accept finishes before the
     * connection.
     */
    private JWebSocketClientService.JWebSocketClientBinder binder;
    private JWebSocketClientService jWebSClientService;
    private JWebSocketClient client;
    private LoadingDialog appLoadingDialog;

    /**
     * 1-based index of the next page to request. setData increments it after each non-empty page,
     * and every refresh path resets it to 1.
     */
    private int pageNum = 1;
    /**
     * Rows requested per page; a page with fewer rows than this is taken as the last one.
     */
    private int pageSize = 11;

    /**
     * Callback for the bind made in bindService. On connect it caches the service and whatever
     * client the service holds at that moment.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            binder = (JWebSocketClientService.JWebSocketClientBinder) service;
            jWebSClientService = binder.getService();
            client = jWebSClientService.client;
            try {
                //判断WebSocket是否处于打开状态
                new Handler().postDelayed(new Runnable() {
                    // Runs 100 ms later on the main thread. An open client gets a type 4
                    // DataContent holding the "userId" preference and a ChatAdress built from the
                    // stored "mainLng" and "mainLat" strings; those strings must parse as numbers
                    // or Double.valueOf throws.
                    public void run() {
                        if (client != null && client.isOpen()) {
                            ChatMsg chatMsg = new ChatMsg(Long.valueOf(Long.parseLong(SpUtils.getString(mContext, "userId"))), null, null, null, 1);
                            DataContent dataContent = new DataContent(4, chatMsg, new Gson().toJson(new ChatAdress(Double.valueOf(SpMainLocationUtils.getString(NewFriendListActivity.this, "mainLng")), Double.valueOf(SpMainLocationUtils.getString(NewFriendListActivity.this, "mainLat")))));
                            jWebSClientService.sendMsg(JSON.toJSONString(dataContent));
                        } else {
                            // The service is asked to reconnect and client then takes its new
                            // connection, so an accept made once it is open still sends the
                            // socket announcements.
                            client = null;
                            jWebSClientService.initSocketClient();
                            client = jWebSClientService.client;
                        }
                    }
                }, 100);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_new_friend_list;
    }

    @Override
    protected void initView() {
        // Both delete-record keys are emptied on each start. The deferred deletion in
        // httpSureDatas therefore runs only if "deletesItemContents" is written after this point.
        SpUtils.putString(this,"deletesItemContents","");
        SpUtils.putString(this,"deletesItemContent","");
        // Paired with unbindService in onDestroy.
        bindService();
        baseTitle.setText("新的朋友");
        baseTitle.setTextSize(18);
        appLoadingDialog = new LoadingDialog(this, "Loading...");
        // The dialog is dismissed by both httpData(Boolean) callbacks, whose first run comes from
        // onResume.
        appLoadingDialog.show();

        Glide.with(mContext).asGif().load(R.drawable.refersh_ssd).into(reshImg);
        linearLayoutManager = new LinearLayoutManager(this);
        newFriendRecycle.setLayoutManager(linearLayoutManager);

        newFriendListAdapter = new NewFriendListAdapter(this, R.layout.item_newfriendlist);
        // Each accept tap passes status "1" to httpSureDatas. receiveId, id and sendId arrive as
        // strings and must hold numbers.
        newFriendListAdapter.OnItemBlackClickListener(new NewFriendListAdapter.OnItemBlackClickListener() {
            @Override
            public void onItemClick(String receiveId, String id, String sendId) {
                httpSureDatas(receiveId, id, "1", sendId);
            }
        });

        //下拉刷新相关
        swipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Starting again at page 1 with isRefresh true makes setData replace the adapter
                // data instead of appending to it.
                pageNum = 1;
                httpData(true);
            }
        });
        //加载更多
        swipeLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Waits one second, then passes pageNum == 1, so a load-more before any page has
                // arrived counts as a refresh. Example: once page 1 has loaded pageNum is 2, so
                // this call appends page 2.
                newFriendRecycle.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        httpData(pageNum == 1);
                    }
                }, 1000);
            }
        });
        newFriendRecycle.setAdapter(newFriendListAdapter);
        // This no-argument overload sends the clear request and ignores its body; it does not load
        // the list.
        httpData();
    }

    /**
     * Fetches page pageNum of pageSize rows on the io scheduler and handles the result on the main
     * thread.
     */
    private void httpData(Boolean isRefresh) {
        RetrofitUtils.getIntance().create(ApiServer.class)
                .friendlistfindAll(pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<NewFriendListBean>() {
                    @Override
                    public void accept(NewFriendListBean newFriendListBean) throws Exception {
                        try {
                            // Status 0 with rows goes to setData. Status 0 with no rows only sets
                            // the all_null empty view, leaving pageNum and the current adapter
                            // data unchanged.
                            if (newFriendListBean.getStatus() == 0) {
                                if (newFriendListBean.getData().getRows().size() > 0) {
                                    setData(isRefresh, (ArrayList<NewFriendListBean.DataBean.RowsBean>) newFriendListBean.getData().getRows());
                                } else {
                                    newFriendListAdapter.setEmptyView(LayoutInflater.from(NewFriendListActivity.this).inflate(R.layout.all_null, (ViewGroup) newFriendRecycle.getParent(), false));
                                }
                            } else if (newFriendListBean.getStatus() == 401) {
                                // Status 401 clears the stored token, restarts MainActivity in a
                                // fresh task that clears this one, then shows the server message.
                                // Any other status only shows the message.
                                SpUtils.putString(NewFriendListActivity.this, "token", "");
                                Intent intent = new Intent(NewFriendListActivity.this, MainActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                NewFriendListActivity.this.startActivity(intent);
                                ToastUtil.showShort(NewFriendListActivity.this, "" + newFriendListBean.getMsg());
                            } else {
                                ToastUtil.showShort(NewFriendListActivity.this, "" + newFriendListBean.getMsg());
                            }
                            // Both the refresh and load-more indicators are closed whichever
                            // branch ran, so neither spinner stays open.
                            swipeLayout.finishRefresh(true);
                            swipeLayout.finishLoadMore(true);
                            appLoadingDialog.dismiss();
                        } catch (JsonSyntaxException e) {
                            // A JsonSyntaxException inside the handler ends both indicators as
                            // failed.
                            if (swipeLayout != null) {
                                swipeLayout.finishRefresh(false);
                                swipeLayout.finishLoadMore(false);
                            }
                            appLoadingDialog.dismiss();
                            e.printStackTrace();
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network failures end both indicators as failed and drop the dialog. A
                        // timeout or refused connection shows a toast, an unknown host swaps in
                        // the null_network empty view, and other errors are only printed.
                        if (swipeLayout != null) {
                            swipeLayout.finishRefresh(false);
                            swipeLayout.finishLoadMore(false);
                        }
                        appLoadingDialog.dismiss();
                        if (throwable instanceof SocketTimeoutException) {
                            ToastUtil.showShort(mContext, "网络连接超时");
                        } else if (throwable instanceof ConnectException) {
                            ToastUtil.showShort(mContext, "服务器无响应");
                        } else if (throwable instanceof UnknownHostException) {
                            newFriendListAdapter.setEmptyView(LayoutInflater.from(NewFriendListActivity.this).inflate(R.layout.null_network, (ViewGroup) newFriendRecycle.getParent(), false));
                        }
                        System.out.print(throwable);
                    }
                });
    }

    /**
     * Applies one page. pageNum advances first so the next load-more asks for the following page;
     * a refresh replaces the data, otherwise the rows are appended.
     */
    private void setData(Boolean isRefresh, ArrayList<NewFriendListBean.DataBean.RowsBean> rows) {
        pageNum++;
        int size = rows.size();
        if (isRefresh) {
            newFriendListAdapter.setNewData(rows);
        } else {
            if (size > 0) {
                newFriendListAdapter.addData(rows);
            }
        }
        // With pageSize 11, a page of 7 rows stops load-more in both the adapter and the layout. A
        // full page of 11 calls loadMoreComplete so another page can be requested.
        if (size < pageSize) {
            //第一页如果不够一页就不显示没有更多数据布局
            newFriendListAdapter.loadMoreEnd(isRefresh);
            swipeLayout.finishLoadMoreWithNoMoreData();
        } else {
            newFriendListAdapter.loadMoreComplete();
        }

    }

    @Override
    protected void intData() {
    }

    /**
     * Fires the clear request on the io scheduler; success is ignored and failures are printed.
     */
    private void httpData() {
        RetrofitUtils.getIntance().create(ApiServer.class)
                .clear()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        System.out.print(throwable);
                    }
                });
    }

    /**
     * Sends the friend update as a JSON UserPhoneBean. Long.valueOf(id) throws
     * NumberFormatException before any request is made if id is not numeric.
     */
    private void httpSureDatas(final String receiveId, final String id, String status, final String userSendIds) {
        UserPhoneBean userPhoneBean = new UserPhoneBean();
        final Gson mGson = new Gson();
        userPhoneBean.setReceiveId(receiveId);
        userPhoneBean.setId(Long.valueOf(id));
        userPhoneBean.setSendId(userSendIds);
        userPhoneBean.setStatus(status);
        String userpBean = mGson.toJson(userPhoneBean);
        RetrofitUtils.getIntance().create(ApiServer.class)
                .updateFriends(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), userpBean))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        // The body can be read only once, so it is kept as a string before
                        // parsing.
                        String results = responseBody.string().toString();
                        try {
                            BlackListOutBean blackBean = new Gson().fromJson(results, BlackListOutBean.class);
                            // On success the list reloads from page 1 so the accepted request
                            // shows its new state.
                            if (blackBean.getStatus() == 0) {
                                pageNum = 1;
                                httpData(true);
                                // The socket messages, chat lists and record deletion all need an
                                // open client; the toast below shows either way.
                                if (client != null && client.isOpen()) {
                                    // Two type 2 messages go out. The first goes from receiveId to
                                    // the sender, saying the current nickname accepted the
                                    // request; the second goes the other way, announcing the
                                    // friendship.
                                    ChatMsg eventChatMsg = new ChatMsg(Long.parseLong(receiveId), Long.parseLong(userSendIds), SpUtils.getString(mContext, "nickName") + "通过了你的好友申请", null, 1);
                                    DataContent eventDataContent = new DataContent(2, eventChatMsg, "0");
                                    String eventchatMsgJson = JSON.toJSONString(eventDataContent);
                                    jWebSClientService.sendMsg(eventchatMsgJson);

                                    ChatMsg eventChatMsg2 = new ChatMsg(Long.parseLong(userSendIds), Long.parseLong(receiveId), "我们已经成为好友了", null, 1);
                                    DataContent eventDataContent2 = new DataContent(2, eventChatMsg2, "0");
                                    String eventchatMsgJson2 = JSON.toJSONString(eventDataContent2);
                                    jWebSClientService.sendMsg(eventchatMsgJson2);
                                    // A chat list entry is added for each direction of the pair.
                                    httpAddChatlists(Long.parseLong(receiveId), Long.parseLong(userSendIds));
                                    httpAddChatlists(Long.parseLong(userSendIds), Long.parseLong(receiveId));
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            // After 200 ms, a non-empty "deletesItemContents"
                                            // triggers two deletions. One is for the current user
                                            // with the id from "deletesItemContent", the other for
                                            // the sender with the id from "deletesItemContents";
                                            // then "Newfriends" is posted on the default EventBus.
                                            // Both keys and "userId" must parse as longs.
                                            if (!SpUtils.getString(mContext,"deletesItemContents").isEmpty()){
                                                httpdeleteArecord(Long.valueOf(SpUtils.getString(mContext,"userId")),Long.valueOf(SpUtils.getString(mContext,"deletesItemContent")));
                                                httpdeleteArecord(Long.valueOf(userSendIds),Long.valueOf(SpUtils.getString(mContext,"deletesItemContents")));
                                                EventBus.getDefault().post("Newfriends");
                                            }
                                        }
                                    },200);
                                }
                                ToastUtil.showShort(NewFriendListActivity.this, "" + blackBean.getMsg());
                            } else {
                                ToastUtil.showShort(NewFriendListActivity.this, "" + blackBean.getMsg());
                            }
                        } catch (JsonSyntaxException e) {
                            // Unparseable JSON shows the exception message.
                            ToastUtil.showShort(NewFriendListActivity.this, "" + e.getMessage());
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        System.out.print(throwable);
                        ToastUtil.showShort(NewFriendListActivity.this, "网络请求失败");
                    }
                });
    }

    /**
     * BIND_AUTO_CREATE creates the service if needed, and serviceConnection receives the binder.
     */
    private void bindService() {
        Intent bindIntent = new Intent(mContext, JWebSocketClientService.class);
        bindService(bindIntent, serviceConnection, Context.BIND_AUTO_CREATE);//绑定成功后，服务端会执行onBind()方法
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume restarts at page 1 and replaces the list, including the first show after
        // initView.
        pageNum = 1;
        httpData(true);
    }


    /**
     * Registers a chat list entry for the ordered pair. Only non-zero statuses get a reaction: 401
     * uses the same logout flow as httpData, and any other non-zero status shows the message.
     */
    private void httpAddChatlists(long receiveId, long userSendId) {
        RetrofitUtils.getIntance().create(ApiServer.class)
                .addChatList(receiveId, userSendId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String results = responseBody.string().toString();
                        try {
                            BlackListOutBean blackBean = new Gson().fromJson(results, BlackListOutBean.class);
                            if (blackBean.getStatus() != 0) {
                                if (blackBean.getStatus() == 401) {
                                    SpUtils.putString(NewFriendListActivity.this, "token", "");
                                    Intent intent = new Intent(NewFriendListActivity.this, MainActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    NewFriendListActivity.this.startActivity(intent);
                                    ToastUtil.showShort(NewFriendListActivity.this, "" + blackBean.getMsg());
                                } else {
                                    ToastUtil.showShort(NewFriendListActivity.this, "" + blackBean.getMsg());
                                }
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        System.out.print(throwable);
                    }
                });


    }

    /**
     * Deletes one record through a JSON DeleteArecordBean. The parsed status is read, but nothing
     * acts on it.
     */
    private void httpdeleteArecord(Long delId , Long id) {
        DeleteArecordBean deleteArecordBean = new DeleteArecordBean();
        deleteArecordBean.setDelId(delId);
        deleteArecordBean.setId(id);
        String deletes = new Gson().toJson(deleteArecordBean);
        RetrofitUtils.getIntance().create(ApiServer.class)
                .deleteArecord(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), deletes))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String results = responseBody.string().toString();
                        try {
                            new Gson().fromJson(results, BlackListOutBean.class).getStatus();
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        System.out.print(throwable);
                    }
                });

    }

    @OnClick({R.id.base_backimg, R.id.base_back})
    public void onViewClicked(View view) {
        // Both back controls just finish the screen.
        switch (view.getId()) {
            case R.id.base_backimg:
                finish();
                break;
            case R.id.base_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bind made in initView. onServiceDisconnected does nothing, so the cached
        // service fields stay set.
        unbindService(serviceConnection);
    }
}
