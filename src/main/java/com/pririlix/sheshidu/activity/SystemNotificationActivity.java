/*
 * Shows a paged list of system notifications fetched over Retrofit into a SystemAdapter, with a
 * SmartRefreshLayout driving pull-to-refresh and load-more. The page counter is shared by the two
 * listeners and setData: refresh resets it to 1, and each status-0 reply advances it. When the
 * list loads, a second request calls upDateSystemNotifyStatus. If that request succeeds, and again
 * whenever the bound JWebSocketClientService connects, the activity does one of two things. It
 * sends a type-4 DataContent carrying the user id and the stored mainLng/mainLat over the
 * service's socket, or it asks the service to set up a new socket client. The service is bound in
 * initView and unbound in onDestroy.
 */
package com.pririlix.sheshidu.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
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
import com.pririlix.sheshidu.adapter.SystemAdapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.BlackListOutBean;
import com.pririlix.sheshidu.bean.ChatAdress;
import com.pririlix.sheshidu.bean.ChatMsg;
import com.pririlix.sheshidu.bean.DataContent;
import com.pririlix.sheshidu.bean.SystemBean;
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

import okhttp3.ResponseBody;

public class SystemNotificationActivity extends BaseActivity {
    @BindView(R.id.base_backimg)
    ImageView baseBackimg;
    @BindView(R.id.base_back)
    FrameLayout baseBack;
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.base_right)
    TextView baseRight;
    @BindView(R.id.baseright_img)
    ImageView baserightImg;
    @BindView(R.id.baseright_layout)
    FrameLayout baserightLayout;
    @BindView(R.id.include_id)
    RelativeLayout includeId;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swipeLayout)
    SmartRefreshLayout swipeLayout;
    @BindView(R.id.resh_img)
    ImageView reshImg;
    LinearLayoutManager linearLayoutManager;
    SystemAdapter systemAdapter;
    /**
     * Next page to request, starting at 1. setData increments it after every status-0 reply, empty
     * ones included, and the refresh listener resets it to 1.
     */
    int page = 1;
    /**
     * Sent to the server as the page size and also used as the threshold in setData: a reply with
     * fewer items than this ends load-more.
     */
    int pagesize = 10;
    private LoadingDialog appLoadingDialog;

    /**
     * binder, jWebSClientService and client are set by serviceConnection once the bind completes
     * and stay null until then; onServiceDisconnected leaves them as they are.
     */
    private JWebSocketClientService.JWebSocketClientBinder binder;
    private JWebSocketClientService jWebSClientService;
    private JWebSocketClient client;
    @Override
    protected void initView() {

        // The dialog stays up until the first page request returns; the success, parse-failure
        // and request-failure paths dismiss it.
        appLoadingDialog = new LoadingDialog(this,"Loading...");
        appLoadingDialog.show();


        Glide.with(this)
                .asGif()
                .load(R.drawable.refersh_ssd)
                .into(reshImg);

        // BIND_AUTO_CREATE creates the socket service if it is not already running; onDestroy
        // unbinds the same serviceConnection.
        bindService();

        ButterKnife.bind(this);
        baseTitle.setTextSize(18);
        baseTitle.setText("系统通知");
        baseTitle.setTextColor(Color.parseColor("#000000"));

    }

    @Override
    protected void intData() {
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(linearLayoutManager);
        systemAdapter = new SystemAdapter(R.layout.iteam_system);

        swipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-down starts over from the first page; with isRefresh true, setData
                // replaces the adapter's list instead of appending.
                page = 1;
                httpData(true);
            }
        });

        swipeLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

                // While page is still 1, no page has loaded yet (for example the first request
                // failed), so the result is treated as a refresh and replaces the list; otherwise
                // pages 2, 3, ... are appended.
                httpData(page == 1);
            }
        });
        recyclerview.setAdapter(systemAdapter);


        // The first load passes isRefresh false and appends into the still-empty adapter; the
        // status update request is sent right away, not after this one finishes.
        httpData(false);
        httpUpadteNumb();
    }

    /**
     * Requests the current page and routes the reply: status 0 goes to setData, 401 logs the user
     * out, and any other status shows the server message. isRefresh only decides whether setData
     * replaces or appends.
     */
    private void httpData(Boolean isRefresh) {
        RetrofitUtils.getIntance().create(ApiServer.class)
                .systemNotify(page, pagesize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody s) throws Exception {
                        // ResponseBody.string() reads the whole body at once and can be consumed
                        // only once.
                        String body = s.string().toString();
                        try {
                            SystemBean systemBean = new Gson().fromJson(body, SystemBean.class);
                            if (systemBean.getStatus() == 0) {
                                if (systemBean.getData().size() > 0) {
                                    setData(isRefresh, (ArrayList<SystemBean.DataBean>) systemBean.getData());
                                } else {
                                    // Empty data still goes through setData, so page advances and
                                    // load-more is ended before the all_null layout becomes the
                                    // adapter's empty view.
                                    setData(isRefresh, (ArrayList<SystemBean.DataBean>) systemBean.getData());
                                    systemAdapter.setEmptyView(LayoutInflater.from(SystemNotificationActivity.this).inflate(R.layout.all_null,
                                            (ViewGroup) recyclerview.getParent(), false));
                                }
                            } else if (systemBean.getStatus() == 401) {
                                // Clears the stored token and restarts MainActivity;
                                // FLAG_ACTIVITY_CLEAR_TASK with NEW_TASK removes this activity and
                                // the rest of its task's back stack.
                                SpUtils.putString(SystemNotificationActivity.this, "token", "");
                                Intent intent = new Intent(SystemNotificationActivity.this, MainActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                ToastUtil.showShort(SystemNotificationActivity.this, "" + systemBean.getMsg());
                            } else {
                                ToastUtil.showShort(SystemNotificationActivity.this, "" + systemBean.getMsg());
                            }
                            // Whatever the status, both the refresh and load-more indicators are
                            // closed as successful.
                            swipeLayout.finishRefresh(true);
                            swipeLayout.finishLoadMore(true);
                            appLoadingDialog.dismiss();
                        } catch (JsonSyntaxException E) {
                            if (swipeLayout != null) {
                                swipeLayout.finishRefresh(false);
                                swipeLayout.finishLoadMore(false);
                            }
                            appLoadingDialog.dismiss();
                            E.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        swipeLayout.finishRefresh(false);
                        swipeLayout.finishLoadMore(false);
                        appLoadingDialog.dismiss();

                        // Timeouts and refused connections only show a toast, an unknown host
                        // swaps in the null_network empty view, and any other error is only
                        // printed.
                        if (e instanceof SocketTimeoutException) {//判断超时异常
                            ToastUtil.showShort(mContext, "网络连接超时");
                        } else if (e instanceof ConnectException) {//判断连接异常，我这里把服务器连接异常归为连接异常
                            ToastUtil.showShort(mContext, "服务器无响应");
                        } else if (e instanceof UnknownHostException) {
                            systemAdapter.setEmptyView(LayoutInflater.from(SystemNotificationActivity.this).inflate(R.layout.null_network,
                                    (ViewGroup) recyclerview.getParent(), false));

                        }
                        System.out.print(e);
                    }

                });
    }

    /**
     * page is advanced first, even for an empty list. With pagesize 10, a 10-item reply calls
     * loadMoreComplete so the next load-more asks for the following page. A 7-item reply ends
     * paging, and loadMoreEnd receives isRefresh.
     */
    private void setData(Boolean isRefresh, ArrayList<SystemBean.DataBean> dataBeans) {
        page++;
        int size = dataBeans.size();
        // A refresh replaces the list even when dataBeans is empty, which clears the old rows; in
        // append mode an empty list is skipped.
        if (isRefresh) {
            systemAdapter.setNewData(dataBeans);
        } else {
            if (size > 0) {
                systemAdapter.addData(dataBeans);
            }
        }
        if (size < pagesize) {
            //第一页如果不够一页就不显示没有更多数据布局
            systemAdapter.loadMoreEnd(isRefresh);
            swipeLayout.finishLoadMoreWithNoMoreData();
        } else {
            systemAdapter.loadMoreComplete();
        }

    }

    /**
     * On status 0 it waits 100 ms, then either sends the type-4 DataContent over the open socket
     * or has the service reconnect; failures are only printed.
     */
    private void httpUpadteNumb() {
        RetrofitUtils.getIntance().create(ApiServer.class)
                .upDateSystemNotifyStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody s) throws Exception {
                        String body = s.string().toString();
                        try {
                            BlackListOutBean blackListbean = new Gson().fromJson(body, BlackListOutBean.class);
                            if (blackListbean.getStatus() == 0) {
                                // new Handler() uses the current thread's Looper; observeOn puts
                                // this consumer on the main thread, so the runnable runs there
                                // too.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (client != null && client.isOpen()) {
                                            // Long.parseLong and Double.valueOf need the stored
                                            // userId, mainLng and mainLat to be numeric strings.
                                            // The coordinates go in as a Gson-serialized
                                            // ChatAdress string, and fastjson serializes the whole
                                            // DataContent.
                                            jWebSClientService.sendMsg(JSON.toJSONString(new DataContent(4, new ChatMsg(Long.parseLong(SpUtils.getString(mContext, "userId")), null, null, null, 1),new Gson().toJson(new ChatAdress(Double.valueOf(SpMainLocationUtils.getString(SystemNotificationActivity.this, "mainLng")), Double.valueOf(SpMainLocationUtils.getString(SystemNotificationActivity.this, "mainLat")))))));
                                        } else if (jWebSClientService != null) {
                                            // client is only reassigned in onServiceConnected, so
                                            // it stays null here until the service connects again.
                                            // Before the service has connected nothing is done
                                            // here: serviceConnection does the same once it connects.
                                            client = null;
                                            jWebSClientService.initSocketClient();
                                        }
                                    }
                                }, 100);
                            }
                        } catch (JsonSyntaxException E) {
                            E.printStackTrace();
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
    public int getLayout() {
        return R.layout.activity_system_notification;
    }

    @OnClick({R.id.base_backimg, R.id.base_back})
    public void onViewClicked(View view) {
        // Both back views are routed here and call finish().
        switch (view.getId()) {
            case R.id.base_backimg:
            case R.id.base_back:
                    finish();
                break;
        }
    }
    /**
     * On bind it keeps the binder, the service and the service's current client. After 100 ms it
     * sends the same type-4 DataContent as httpUpadteNumb if that client is open, or else asks the
     * service to initialise a new socket client. client is a snapshot of jWebSClientService.client
     * taken here, so a socket the service creates later is not seen through this field.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            binder = (JWebSocketClientService.JWebSocketClientBinder) service;
            jWebSClientService = binder.getService();
            client = jWebSClientService.client;
            try {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (client != null && client.isOpen()) {
                            jWebSClientService.sendMsg(JSON.toJSONString(new DataContent(4, new ChatMsg(Long.parseLong(SpUtils.getString(mContext, "userId")), null, null, null, 1),new Gson().toJson(new ChatAdress(Double.valueOf(SpMainLocationUtils.getString(SystemNotificationActivity.this, "mainLng")), Double.valueOf(SpMainLocationUtils.getString(SystemNotificationActivity.this, "mainLat")))))));
                        } else {
                            client = null;
                            jWebSClientService.initSocketClient();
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
    /**
     * 绑定服务
     */
    private void bindService() {
        Intent bindIntent = new Intent(mContext, JWebSocketClientService.class);
        bindService(bindIntent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * 开启服务
     */
    private void startJWebSClientService() {
        Intent intent = new Intent(mContext, JWebSocketClientService.class);
        // From Android 8.0 (API 26) a service started from the background needs
        // startForegroundService, and that service must then call startForeground within a few
        // seconds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView also calls ButterKnife.bind; each call looks the views up again and reassigns
        // the same fields.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the bindService call in initView; after unbinding, the service can be destroyed
        // if nothing else is bound to it or started it.
        unbindService(serviceConnection);
    }
}
