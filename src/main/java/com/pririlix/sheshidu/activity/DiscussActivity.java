/*
 * Shows a paged list of comments fetched from the server, sends an upDateNumbstatus request, and
 * sends the user's location over the app's websocket service. intData sets up the list and its
 * refresh controls, then loads the first page and sends the status request; pull to refresh resets
 * page to 1 and replaces the list, while load more appends the next page after a delay. The shared
 * page counter is advanced by setData after each status-0 response, and pagesize decides when the
 * list is marked as finished. Binding to the websocket service in initView leads to a delayed
 * location message once the service connects, and onDestroy unbinds it.
 */
package com.pririlix.sheshidu.activity;

import android.content.ComponentName;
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
import com.pririlix.sheshidu.adapter.DiscussAdapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.AiteBean;
import com.pririlix.sheshidu.bean.BlackListOutBean;
import com.pririlix.sheshidu.bean.ChatAdress;
import com.pririlix.sheshidu.bean.ChatMsg;
import com.pririlix.sheshidu.bean.DataContent;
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
import java.util.List;

import okhttp3.ResponseBody;

//评论
public class DiscussActivity extends BaseActivity {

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
    /**
     * Shown in initView and dismissed by every response or failure handled in httpData.
     */
    private LoadingDialog appLoadingDialog;
    LinearLayoutManager linearLayoutManager;
    DiscussAdapter discussAdapter;
    /**
     * Next page to request, starting at 1; setData advances it after each status-0 response, so
     * after a refresh it becomes 2.
     */
    int page=1;
    /**
     * Rows per page; a page with fewer rows than this is taken as the last one.
     */
    int pagesize=5;
    /**
     * Rows of the most recent non-empty page; an empty page leaves it unchanged.
     */
    List<AiteBean.DataBean.RowsBean> data;
    private JWebSocketClient client;
    private JWebSocketClientService jWebSClientService;
    private JWebSocketClientService.JWebSocketClientBinder binder;

    @Override
    public int getLayout() {
        return R.layout.activity_discuss;
    }

    @Override
    protected void initView() {
        // The dialog stays up until httpData's first callback dismisses it.
        appLoadingDialog = new LoadingDialog(this, "Loading...");
        appLoadingDialog.show();
        Glide.with(this).asGif().load(R.drawable.refersh_ssd).into(reshImg);
        // BIND_AUTO_CREATE starts the websocket service if needed, and the connection callback
        // then sends the location message.
        bindService();
        // Fills the @BindView fields, so baseTitle can only be used after this call.
        ButterKnife.bind(this);
        baseTitle.setTextSize(18);
        baseTitle.setText("评论");
        baseTitle.setTextColor(Color.parseColor("#000000"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    @Override
    protected void intData() {
        // The adapter is created and attached before the first load, so setData always has an
        // adapter to put rows into.
        linearLayoutManager= new LinearLayoutManager(this);
        recyclerview.setLayoutManager(linearLayoutManager);
        discussAdapter=new DiscussAdapter(this, R.layout.iteam_zandt);
        swipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting page makes the request fetch the first page, and passing true makes
                // setData replace the list rather than append.
                page=1;
                httpData(true);
            }
        });
        swipeLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // After a 1500 ms delay, page is still 1 only if no request has succeeded yet, and
                // then the result replaces the list; for example, after two good pages page is 3,
                // so false is passed and rows are appended.
                recyclerview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        httpData(page==1? true :false);
                        discussAdapter.notifyDataSetChanged();
                    }
                },1500);
            }
        });
        recyclerview.setAdapter(discussAdapter);
        // The first load passes false, so its rows are appended to the still-empty adapter.
        this.httpData(false);
        this.httpUpadteNumb();
    }

    /**
     * Requests the current page of pagesize rows for type 1 on an io thread and handles the result
     * on the main thread.
     */
    private void httpData(Boolean isRefresh) {
        RetrofitUtils.getIntance().create(ApiServer.class).queryTypeList(1, page, pagesize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String string = responseBody.string().toString();
                        try {
                            Gson gson=new Gson();
                            AiteBean fromJson = gson.fromJson(string, AiteBean.class);
                            // Status 0 is success, 401 is handled as an expired login, and any
                            // other status only shows the server's message.
                            if (fromJson.getStatus()==0) {
                                if (fromJson.getData().getRows().size() > 0) {
                                    DiscussActivity.this.data = fromJson.getData().getRows();
                                    setData(isRefresh,(ArrayList<AiteBean.DataBean.RowsBean>) fromJson.getData().getRows());
                                } else {
                                    // An empty page still goes through setData, so page advances
                                    // and load more is ended, and then the empty-comment view is
                                    // set.
                                    setData(isRefresh,(ArrayList<AiteBean.DataBean.RowsBean>) fromJson.getData().getRows());
                                    discussAdapter.setEmptyView(LayoutInflater.from(DiscussActivity.this).inflate(R.layout.empty_commentnormal, (ViewGroup) recyclerview.getParent(), false));
                                }
                            } else if (fromJson.getStatus()==401){
                                // Clearing the stored token before opening MainActivity logs the
                                // user out locally.
                                SpUtils.putString(DiscussActivity.this,"token","");
                                Intent intent = new Intent(DiscussActivity.this, MainActivity.class);
                                // 如果已经有activity实例则之前的都被清理掉
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                ToastUtil.showShort(DiscussActivity.this, fromJson.getMsg()+"");
                            }else {
                                ToastUtil.showShort(DiscussActivity.this,fromJson.getMsg()+"");
                            }
                            // Reached from all three status branches, so the indicators and the
                            // dialog are cleared even when the server rejects the request.
                            swipeLayout.finishRefresh(true);
                            swipeLayout.finishLoadMore(true);
                            appLoadingDialog.dismiss();
                        } catch (JsonSyntaxException e) {
                            // Malformed JSON ends both indicators as failed rather than
                            // successful.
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
                        if (swipeLayout != null) {
                            swipeLayout.finishRefresh(false);
                            swipeLayout.finishLoadMore(false);
                        }
                        appLoadingDialog.dismiss();
                        // Timeouts and refused connections only show a toast, an unknown host sets
                        // the no-network layout as the list's empty view, and other errors are
                        // only printed.
                        if (throwable instanceof SocketTimeoutException) {
                            ToastUtil.showShort(mContext, "网络连接超时");
                        } else if (throwable instanceof ConnectException) {
                            ToastUtil.showShort(mContext, "服务器无响应");
                        } else if (throwable instanceof UnknownHostException) {
                            discussAdapter.setEmptyView(LayoutInflater.from(DiscussActivity.this).inflate(R.layout.null_network, (ViewGroup) recyclerview.getParent(), false));
                        }
                        System.out.print(throwable);
                    }
                });
    }

    /**
     * 组装数据
     * @param isRefresh
     * @param newData
     */
    private void setData(Boolean isRefresh, ArrayList<AiteBean.DataBean.RowsBean> newData) {
        // Incremented before anything else, whatever the size, so an empty page also moves the
        // counter on.
        this.page++;
        int size = newData.size();
        // With pagesize 5, a page of 3 rows gives 3 < 5, so load more is ended and the footer
        // shows no more data; a full page of 5 keeps load more open.
        if(isRefresh){
            discussAdapter.setNewData(newData);
        }else{
            // When appending, an empty page adds nothing.
            if(size>0){
                discussAdapter.addData(newData);
            }
        }

        if (size < pagesize) {
            discussAdapter.loadMoreEnd(isRefresh);
            swipeLayout.finishLoadMoreWithNoMoreData();
        } else {
            discussAdapter.loadMoreComplete();
        }
    }
    /**
     * 刷新状态
     */
    private void httpUpadteNumb() {
        // Sends upDateNumbstatus with argument 1; the parsed status does not change the screen,
        // and parse errors and failures are only printed.
        RetrofitUtils.getIntance().create(ApiServer.class).upDateNumbstatus(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String string = responseBody.string().toString();
                        try {
                            Gson gson=new Gson();
                            BlackListOutBean fromJson = gson.fromJson(string, BlackListOutBean.class);
                            fromJson.getStatus();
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
        // Both the back image and its enclosing frame close the screen.
        switch (view.getId()) {
            case R.id.base_backimg:
            case R.id.base_back:
                finish();
                break;
        }
    }
    //进行绑定
    private ServiceConnection serviceConnection = new ServiceConnection() {
        //服务连接
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            try {
                // Expects the binder returned by JWebSocketClientService; any other type throws
                // ClassCastException, which the catch below prints.
                binder = (JWebSocketClientService.JWebSocketClientBinder) service;
                jWebSClientService = binder.getService();
                client = jWebSClientService.client;
                // 延迟发送，避免握手未完成
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (client != null && client.isOpen()) {
                            // Message type 4 carries the stored user id and an address built from
                            // the saved longitude and latitude, so all three stored strings must
                            // parse as numbers when this runs.
                            jWebSClientService.sendMsg(JSON.toJSONString(new DataContent(4, new ChatMsg(Long.valueOf(SpUtils.getString(mContext, "userId")), null, null, null, 1), new Gson().toJson(new ChatAdress(Double.valueOf(SpMainLocationUtils.getString(DiscussActivity.this, "mainLng")), Double.valueOf(SpMainLocationUtils.getString(DiscussActivity.this, "mainLat")))))));
                        } else {
                            // A missing or closed client is dropped and the service is asked to
                            // create a new socket client; no message is sent in that case.
                            client = null;
                            //如果掉线就重连
                            jWebSClientService.initSocketClient();
                        }
                    }
                }, 100);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //断开连接
        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };
    //连接websocket
    private void bindService() {
        Intent bindIntent = new Intent(mContext, JWebSocketClientService.class);
        bindService(bindIntent, serviceConnection, BIND_AUTO_CREATE);
    }

    /**
     * 开启websoket
     */
    private void startJWebSClientService() {
        Intent intent = new Intent(mContext, JWebSocketClientService.class);
        // From Android O on, a service started this way must be started as a foreground service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }
    }
    @Override
    protected void onDestroy() {
        // Finishes both indicators so no refresh or load-more animation stays running as the
        // screen closes, and lets go of the chat service.
        super.onDestroy();
        if (swipeLayout != null) {
            swipeLayout.finishRefresh(true);
            swipeLayout.finishLoadMore(true);
        }
        // Pairs with the bindService call made in initView.
        unbindService(serviceConnection);
    }
}
