/*
 * Shows a list of recent chats and badge counters for several notice categories, and keeps a
 * websocket service bound while the screen is alive. Chat rows come through
 * RecentContactPresentre, which calls back showData or showErrorData; the counters come from
 * httpQueryNoticeNumb, a Retrofit call run on the io scheduler with results handled on the main
 * thread. Pull-to-refresh, load-more, onResume and EventBus string events all re-enter these same
 * two paths. onResume and the event handler use the presenter that initData creates, so initData
 * must have run first.
 */
package com.pririlix.sheshidu.fragment.news;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.DontDobleClickUtils;
import com.pririlix.sheshidu.Utils.MsgSpUtils;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.SpMainLocationUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.activity.AIterActivity;
import com.pririlix.sheshidu.activity.ChatRoomListActivity;
import com.pririlix.sheshidu.activity.DiscussActivity;
import com.pririlix.sheshidu.activity.FabulouActivity;
import com.pririlix.sheshidu.activity.FansActivity;
import com.pririlix.sheshidu.activity.MessageInteractionActivity;
import com.pririlix.sheshidu.activity.SystemNotificationActivity;
import com.pririlix.sheshidu.adapter.ChatListAdapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.BlackListOutBean;
import com.pririlix.sheshidu.bean.ChatAdress;
import com.pririlix.sheshidu.bean.ChatListBean;
import com.pririlix.sheshidu.bean.ChatMsg;
import com.pririlix.sheshidu.bean.DataContent;
import com.pririlix.sheshidu.bean.MyPersonalBean;
import com.pririlix.sheshidu.bean.NoticeNumbBean;
import com.pririlix.sheshidu.contract.RecentContactContract;
import com.pririlix.sheshidu.fragment.MyFragments;
import com.pririlix.sheshidu.presenter.RecentContactPresentre;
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新消息列表
 */
public class TidingsFragment extends MyFragments implements RecentContactContract.IRecentContactView {

    @BindView(R.id.aite)
    LinearLayout aite;
    @BindView(R.id.pinglun)
    LinearLayout pinglun;
    @BindView(R.id.zan)
    LinearLayout zan;
    @BindView(R.id.fen)
    LinearLayout fen;
    @BindView(R.id.gonggao)
    LinearLayout gonggao;
    @BindView(R.id.aiteNumb)
    TextView aiteNumb;
    @BindView(R.id.commentNumb)
    TextView commentNumb;
    @BindView(R.id.zanNumb)
    TextView zanNumb;
    @BindView(R.id.fansNumb)
    TextView fansNumb;
    @BindView(R.id.systemNumb)
    TextView systemNumb;
    @BindView(R.id.newfriend_ll)
    LinearLayout newfriendLl;
    @BindView(R.id.newfriendNumb)
    TextView newfriendNumb;
    @BindView(R.id.newchatroomNumb)
    TextView newchatroomNumb;
    @BindView(R.id.chats_recy)
    RecyclerView chatRecy;

    @BindView(R.id.swipeLayout)
    SmartRefreshLayout swipeLayout;
    @BindView(R.id.nestScroll)
    NestedScrollView nestScroll;
    @BindView(R.id.resh_img)
    ImageView reshImg;
    @BindView(R.id.llss)
    LinearLayout llss;
    @BindView(R.id.tv_readnumb)
    TextView tvReadnumb;
    /**
     * Created and attached in initData and detached in onDestroy; its results arrive in showData
     * or showErrorData.
     */
    RecentContactPresentre recentContactPresentre;
    ChatListAdapter chatListAdapter;

    /**
     * Holds the row list from the latest successful chat-list response, written by showData and
     * httpData.
     */
    List<ChatListBean.DataBean.RowsBean> rows;
    /**
     * Set only by serviceConnection.onServiceConnected; the isrefreshtrue handler checks this
     * reference and sets it to null when the socket is not open.
     */
    private JWebSocketClient client;
    /**
     * Stays null until the bind completes, which the delayed reconnect in notifynewMeaasges checks
     * before using it.
     */
    private JWebSocketClientService jWebSClientService;
    private JWebSocketClientService.JWebSocketClientBinder binder;
    LinearLayoutManager linearLayoutManager;
    /**
     * Stays at 1 in the code here, so every request asks for the first page.
     */
    int page = 1;
    /**
     * Grows by 20 on each load-more, so older rows are fetched by asking for one larger first
     * page. For example, after two load-mores the request is (1, 60). A pull-to-refresh resets
     * page but not this value.
     */
    int pagesize = 20;
    /**
     * Latest parsed counter response from httpQueryNoticeNumb.
     */
    NoticeNumbBean noticeNumbBean;
    //红点数组
    ArrayList<Integer> readNumb;

    /**
     * Shared by bindService and onDestroy, which must pass this same instance for the unbind to
     * match the bind.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast requires the service to return a JWebSocketClientBinder from onBind.
            binder = (JWebSocketClientService.JWebSocketClientBinder) service;
            jWebSClientService = binder.getService();
            // Takes the service's client reference as it is when the connection is made.
            client = jWebSClientService.client;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    /**
     * Wires views, the presenter and the refresh listeners. Counters are requested before the
     * presenter exists because the two requests do not depend on each other.
     */
    @Override
    protected void initData(View view) {
        view.setTag(0);
        Glide.with(mContext).asGif().load(R.drawable.refersh_ssd).into(reshImg);
        // EventBus throws if an object that is already registered registers again, so the check
        // allows this method to run more than once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        httpQueryNoticeNumb();

        recentContactPresentre = new RecentContactPresentre();
        // The presenter needs the view attached before any requestRecentContactData call, or it
        // has nowhere to deliver showData.
        recentContactPresentre.attachView(this);
        linearLayoutManager = new LinearLayoutManager(getContext());
        chatRecy.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        chatListAdapter = new ChatListAdapter(getContext(), R.layout.item_chatlist);
        swipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Only page is reset. The request below asks for the first page with the current,
                // possibly enlarged pagesize.
                page = 1;
                httpQueryNoticeNumb();
                recentContactPresentre.requestRecentContactData(1, pagesize);// 先加载数据,然后页面展示 刷新调用
            }
        });
        swipeLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The 300 ms delay runs the growth and the request after the load-more gesture has
                // started.
                chatRecy.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Example: with 20 rows shown, this makes 40, and showData then replaces
                        // the list with up to 40 rows.
                        pagesize += 20;
                        recentContactPresentre.requestRecentContactData(page, pagesize);// 先加载数据,然后页面展示
                    }
                }, 300);
            }
        });
        // The adapter starts empty; rows arrive later through setNewData in showData.
        chatRecy.setAdapter(chatListAdapter);
        chatListAdapter.notifyDataSetChanged();
        //关闭条目的刷新动画
        RecyclerView.ItemAnimator animator = chatRecy.getItemAnimator();
        // getItemAnimator can return another type or null, so change animations are turned off
        // only when it is a SimpleItemAnimator. This stops rows that setNewData rebinds from
        // cross-fading.
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
    }


    /**
     * 接收eventbus的消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifynewMeaasges(String s) {
        // EventBus delivers the posted String here on the main thread. Strings that match none of
        // the four checks are ignored.
        if (s.equals("messagenewmess")) {
            // A new message reloads the first page at the current size, then refreshes the badges.
            recentContactPresentre.requestRecentContactData(1, pagesize);// 先加载数据,然后页面展示 刷新调用
            httpQueryNoticeNumb();//刷新小红点
            Log.d("消息来了", "++++++");
        } else if (s.equals("newscrollow")) {
            // Scrolls the NestedScrollView to 20 px from its top.
            nestScroll.smoothScrollTo(0, 20);
        }else if (s.equals("isrefreshtrue")) {
            try {
                // Binds again, so a service that was stopped is created again by BIND_AUTO_CREATE.
                bindService();
                httpQueryNoticeNumb();//刷新小红点
                // The 500 ms delay gives the bind time to reach onServiceConnected. If it has not
                // arrived by then, run returns and nothing retries.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (jWebSClientService == null) {
                            return;
                        }
                        // A missing or closed socket is dropped and the service is asked to build
                        // a new one. An open socket gets a JSON DataContent carrying the stored
                        // userId and a Gson-encoded ChatAdress made from the stored longitude and
                        // latitude. The try around this block covers binding and posting; run
                        // executes later, outside it.
                        if (client == null || !client.isOpen()) {
                            client = null;
                            jWebSClientService.initSocketClient();
                        } else {
                            //连接成功，开始发送通信
                            jWebSClientService.sendMsg(JSON.toJSONString(new DataContent(
                                     1,
                                    new ChatMsg(Long.parseLong(SpUtils.getString(mContext, "userId")),
                                            null, null, null, 1),new Gson().toJson(new ChatAdress(Double.valueOf(SpMainLocationUtils.getString(mContext, "mainLng")), Double.valueOf(SpMainLocationUtils.getString(mContext,"mainLat"))))
                                    )));
                        }
                    }
                }, 500);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        else if (s.equals("freshNumbers")) {
            httpQueryNoticeNumb();//刷新小红点
        }
    }
    /**
     * Presenter callback with the parsed chat list. Status 0 with rows replaces the adapter data.
     * Status 0 with no rows, or status 1, clears it, and any other status leaves it unchanged. The
     * refresh and load-more indicators are closed after each of these cases.
     */
    @Override
    public void showData(ChatListBean chatListBean) {
        try {
            if (chatListBean.getStatus() == 0) {
                rows=chatListBean.getData().getRows();
                if (chatListBean.getData().getRows().size() > 0) {

                    // Collects each row's receiveId as a string. The list is stored in its
                    // ArrayList.toString form, for example "[12, 34]", under "receiveList".
                    List<String> list = new ArrayList<>();
                    readNumb = new ArrayList<>();
                    for (int i = 0; i < chatListBean.getData().getRows().size(); i++) {
                        list.add(chatListBean.getData().getRows().get(i).getReceiveId() + "");
                        // Only positive counts are kept. Example: counts 2, 0, 3 give [2, 3],
                        // which sum to 5 and set the text to "5条未读消息".
                        if (chatListBean.getData().getRows().get(i).getCountStatus() > 0) {
                            readNumb.add(chatListBean.getData().getRows().get(i).getCountStatus());
                        }
                    }
                    // The text is updated only when the sum is above zero; llss is set GONE in
                    // both branches.
                    if (readNumb.stream().reduce(Integer::sum).orElse(0) > 0) {
                        llss.setVisibility(View.GONE);
                        tvReadnumb.setText(readNumb.stream().reduce(Integer::sum).orElse(0) + "条未读消息");
                    } else {
                        llss.setVisibility(View.GONE);
                    }
                    MsgSpUtils.putString(getContext(), "receiveList", list.toString());
                    // Replaces the whole list rather than appending, which matches the paging
                    // scheme that grows pagesize on the first page.
                    chatListAdapter.setNewData(chatListBean.getData().getRows());

                    // Example: pagesize 40 with total 35 ends loading with no more data. pagesize
                    // 20 with total 20 is not greater, so load-more stays on and the next
                    // load-more at 40 ends it.
                    if (pagesize > chatListBean.getData().getTotal()) {
                        swipeLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        swipeLayout.setNoMoreData(false);
                    }
                } else {
                    chatListAdapter.setNewData(null);
                }
            } else if (chatListBean.getStatus() == 1) {
                chatListAdapter.setNewData(null);
            }
            // The null check lets this run even when the layout reference is not set.
            if(swipeLayout!=null){
                swipeLayout.finishLoadMore(true);
                swipeLayout.finishRefresh(true);
            }

        } catch (Exception e) {
            // Any exception here, such as a NullPointerException when data is absent, closes both
            // indicators as failed. The adapter then keeps whatever it had.
            if(swipeLayout!=null){
                swipeLayout.finishLoadMore(false);
                swipeLayout.finishRefresh(false);
            }
            e.printStackTrace();
        }
    }

    /**
     * Presenter failure callback; it only closes the indicators as failed and leaves the list as
     * it is.
     */
    @Override
    public void showErrorData() {
        try {
            if(swipeLayout!=null){
                swipeLayout.finishLoadMore(false);
                swipeLayout.finishRefresh(false);
            }
        } catch (Exception e) {
            if(swipeLayout!=null){
                swipeLayout.finishLoadMore(false);
                swipeLayout.finishRefresh(false);
            }
        }
    }


    /**
     * 获取消息列表
     */
    private void httpData(Boolean b) {
        // Fetches the chat list straight from ApiServer with the current page and pagesize. It
        // updates the unread text, "receiveList", rows and the scroll position, but does not pass
        // the rows to the adapter.
        RetrofitUtils.getIntance().create(ApiServer.class).searchChatList(page, pagesize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        // ResponseBody.string reads and consumes the body, so it can be read only
                        // once.
                        String result = responseBody.string().toString();
                        {
                            try {
                                ChatListBean chatListBean = new Gson().fromJson(result, ChatListBean.class);
                                List<String> list = new ArrayList<>();
                                if (chatListBean.getStatus() == 0) {
                                    if (chatListBean.getData().getRows().size() > 0) {
                                        readNumb = new ArrayList<>();
                                        for (int i = 0; i < chatListBean.getData().getRows().size(); i++) {
                                            list.add(chatListBean.getData().getRows().get(i).getReceiveId() + "");
                                            if (chatListBean.getData().getRows().get(i).getCountStatus() > 0) {
                                                readNumb.add(chatListBean.getData().getRows().get(i).getCountStatus());
                                            }
                                        }

                                        if (readNumb.stream().reduce(Integer::sum).orElse(0) > 0) {
                                            llss.setVisibility(View.GONE);
                                            tvReadnumb.setText(readNumb.stream().reduce(Integer::sum).orElse(0) + "条未读消息");
                                        } else {
                                            llss.setVisibility(View.GONE);
                                        }
                                        MsgSpUtils.putString(getContext(), "receiveList", list.toString());
                                        rows=chatListBean.getData().getRows();
                                        // Scrolls to the same 20 px offset as the newscrollow
                                        // event.
                                        nestScroll.smoothScrollTo(0, 20);

                                    }
                                } else if (chatListBean.getStatus() == 1) {


                                }
                                // These indicators are closed as successful after any status,
                                // including status 1.
                                swipeLayout.finishRefresh(true);
                                swipeLayout.finishLoadMore(true);
                            } catch (JsonSyntaxException e) {
                                swipeLayout.finishRefresh(true);
                                swipeLayout.finishLoadMore(true);
                                Log.e("JsonSyntaxException", e.getMessage() + "");
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Both indicators are closed as successful even on failure. Only timeouts
                        // and refused connections show a toast; other errors are only printed.
                        System.out.print(throwable);
                        if(swipeLayout!=null){
                            swipeLayout.finishRefresh(true);
                            swipeLayout.finishLoadMore(true);
                        }
                        if (throwable instanceof SocketTimeoutException) {
                            ToastUtil.showShort(mContext, "网络连接超时");//请求超时
                        } else if (throwable instanceof ConnectException) {
                            ToastUtil.showShort(mContext, "服务器无响应");//连接错误
                        }
                    }
                });
    }

    /**
     * 清除未读消息
     */
    private void httpClearMsgList() {
        // Asks the server to clear unread counts. On status 0 it reloads the first page through
        // the presenter, so showData redraws the zero counts, and then shows a toast. Any other
        // status, or a failure, leaves the list unchanged.
        RetrofitUtils.getIntance().create(ApiServer.class).clearChatListNumb()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String result = responseBody.string().toString();
                        {
                            try {
                                BlackListOutBean blackListOutBean = new Gson().fromJson(result, BlackListOutBean.class);
                                if (blackListOutBean.getStatus() == 0) {
                                    page = 1;
                                    recentContactPresentre.requestRecentContactData(page, pagesize);// 先加载数据,然后页面展示 刷新调用
                                    ToastUtil.showShort(mContext, "未读消息清除成功");
                                }
                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                            }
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
     * 获取通知 数字
     */
    private void httpQueryNoticeNumb() {
        // Fetches the counters and sets three badges. INVISIBLE hides a badge but keeps its space,
        // so the rows do not shift. commentNumb, zanNumb, fansNumb and newchatroomNumb are not
        // touched here.
        RetrofitUtils.getIntance().create(ApiServer.class).queryNoticeNumb()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String result = responseBody.string().toString();
                        {
                            try {
                                noticeNumbBean = new Gson().fromJson(result, NoticeNumbBean.class);
                                if (noticeNumbBean.getStatus() == 0) {
                                    // Text is set only for a positive count; a zero count hides
                                    // the badge and leaves its old text.
                                    if (noticeNumbBean.getData().getAnumber() > 0) {
                                        aiteNumb.setVisibility(View.VISIBLE);
                                        aiteNumb.setText(noticeNumbBean.getData().getAnumber() + "");
                                    } else {
                                        aiteNumb.setVisibility(View.INVISIBLE);
                                    }
                                    if (noticeNumbBean.getData().getSystemNumber() > 0) {
                                        systemNumb.setVisibility(View.VISIBLE);
                                        systemNumb.setText(noticeNumbBean.getData().getSystemNumber() + "");
                                    } else {
                                        systemNumb.setVisibility(View.INVISIBLE);
                                    }

                                    // One badge shows the sum of four counters. Example: friend 1,
                                    // comment 2, likes 0, focus 3 shows "6".
                                    if ((noticeNumbBean.getData().getFriendNumber() + noticeNumbBean.getData().getComtentNumber() + noticeNumbBean.getData().getLikesNumber() + noticeNumbBean.getData().getFocusNumber()) > 0) {
                                        newfriendNumb.setVisibility(View.VISIBLE);
                                        newfriendNumb.setText(noticeNumbBean.getData().getFriendNumber() + noticeNumbBean.getData().getComtentNumber() + noticeNumbBean.getData().getLikesNumber() + noticeNumbBean.getData().getFocusNumber() + "");
                                    } else {
                                        newfriendNumb.setVisibility(View.INVISIBLE);
                                    }
                                }
                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        System.out.print(throwable);
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        // Layout whose views the @BindView fields above refer to.
        return R.layout.fragment_tidings;
    }


    /**
     * Loads the user's profile and stores userId, the first avatar URL and nickName in SpUtils;
     * the isrefreshtrue handler reads userId from there. Example: avatarUrl "a.jpg,b.jpg" stores
     * "a.jpg", and a value without commas is stored whole.
     */
    private void getUserInfor() {
        RetrofitUtils.getIntance().create(ApiServer.class).getPersonalInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MyPersonalBean>() {
                    @Override
                    public void accept(MyPersonalBean model) throws Exception {
                        {
                            try {
                                if (model.getData() != null) {
                                    List<String> list = Arrays.asList(model.getData().getAvatarUrl().split(","));
                                    SpUtils.putString(mContext, "userId", String.valueOf(model.getData().getUserId()));
                                    SpUtils.putString(mContext, "avatarUrl", list.get(0));
                                    SpUtils.putString(mContext, "nickName", model.getData().getNickName());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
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
     * base_back closes the screen. Each other id opens its own activity, but only when
     * DontDobleClickUtils.isFastClick() returns true.
     */
    @OnClick({R.id.base_back, R.id.aite, R.id.pinglun, R.id.zan, R.id.fen, R.id.gonggao, R.id.newfriend_ll, R.id.chatroom_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            //@我的
            case R.id.aite:
                if (DontDobleClickUtils.isFastClick()) {
                    skipActivity(AIterActivity.class);
                }
                break;
            //评论
            case R.id.pinglun:
                if (DontDobleClickUtils.isFastClick()) {
                    skipActivity(DiscussActivity.class);
                }
                break;
            //获赞
            case R.id.zan:
                if (DontDobleClickUtils.isFastClick()) {
                    skipActivity(FabulouActivity.class);
                }
                break;
            //粉丝
            case R.id.fen:
                if (DontDobleClickUtils.isFastClick()) {
                    skipActivity(FansActivity.class);
                }
                break;
            //通知公告
            case R.id.gonggao:
                if (DontDobleClickUtils.isFastClick()) {
                    skipActivity(SystemNotificationActivity.class);
                }
                break;



            //新的朋友
            case R.id.newfriend_ll:
                if (DontDobleClickUtils.isFastClick()) {
                    skipActivity(MessageInteractionActivity.class);
                }
                break;
            //聊天室
            case R.id.chatroom_ll:
                if (DontDobleClickUtils.isFastClick()) {
                    skipActivity(ChatRoomListActivity.class);
                }
                break;


        }
    }

    /**
     * Each time the fragment resumes it reloads the first page at the current pagesize, refreshes
     * the badges and, 500 ms later, binds the websocket service. super.onResume runs after these
     * calls are queued.
     */
    @Override
    public void onResume() {
        recentContactPresentre.requestRecentContactData(1, pagesize);// 先加载数据,然后页面展示
        httpQueryNoticeNumb();//刷新小红点
        new Handler().postDelayed(new Runnable() {
            public void run() {
                bindService();//绑定webSoket
            }
        }, 500);
        super.onResume();

    }

    /**
     * BIND_AUTO_CREATE starts the service if it is not running. The bind result is not checked;
     * success shows up only as a call to onServiceConnected.
     */
    private void bindService() {
        Intent bindIntent = new Intent(mContext, JWebSocketClientService.class);
        mContext.bindService(bindIntent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * 销毁
     */
    @Override
    public void onDestroy() {
        // unbindService throws IllegalArgumentException for a connection that was never bound,
        // which can happen if the fragment is destroyed before the delayed bind from onResume
        // runs. The try keeps that from stopping the cleanup below.
        super.onDestroy();
        try {
            mContext.unbindService(serviceConnection);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Detaching and unregistering stop presenter callbacks and EventBus events from
            // reaching this fragment after it is destroyed.
            recentContactPresentre.detachView(this);
            EventBus.getDefault().unregister(this);//解注册

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
