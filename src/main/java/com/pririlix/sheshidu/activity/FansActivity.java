/*
 * Shows a paged fan list fetched straight through Retrofit, and reports to a websocket service.
 * initView shows a loading dialog and binds JWebSocketClientService. intData sets up the adapter
 * and the refresh and load-more listeners, loads the first page with httpFans, and calls
 * httpUpadteNumb. httpFans posts a FanscxBean JSON to getMyFans and passes results to setData,
 * which replaces or appends rows and advances page. The service connection callback and
 * httpUpadteNumb share the client and jWebSClientService fields, and each sends the same type-4
 * DataContent message after a 100 ms delay. The binding is released in onDestroy.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.pririlix.sheshidu.adapter.FanAdapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.BlackListOutBean;
import com.pririlix.sheshidu.bean.ChatAdress;
import com.pririlix.sheshidu.bean.ChatMsg;
import com.pririlix.sheshidu.bean.DataContent;
import com.pririlix.sheshidu.bean.FansBean;
import com.pririlix.sheshidu.bean.FanscxBean;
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

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class FansActivity extends BaseActivity {

    @BindView(R.id.base_back)
    FrameLayout baseBack;
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.baseright_layout)
    FrameLayout baserightLayout;
    @BindView(R.id.baseright_img)
    ImageView baserightImg;
    @BindView(R.id.base_right)
    TextView baseRight;
    @BindView(R.id.swipeLayout)
    SmartRefreshLayout swipeLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    FanAdapter fansAdapter;
    LinearLayoutManager linearLayoutManager;
    /**
     * Last non-empty page of rows received by httpFans.
     */
    List<FansBean.DataBean.RowsBean> rows;
    /**
     * Next page to request. setData adds one after every successful status-0 response, and refresh
     * sets it back to 1.
     */
    int page = 1;
    int pageSize = 10;
    @BindView(R.id.base_backimg)
    ImageView baseBackimg;
    @BindView(R.id.include_id)
    RelativeLayout includeId;
    @BindView(R.id.resh_img)
    ImageView reshImg;
    /**
     * Shown in initView and dismissed by both result handlers of httpFans.
     */
    private LoadingDialog appLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_fans;
    }

    @Override
    protected void initView() {
        appLoadingDialog = new LoadingDialog(this, "Loading...");
        appLoadingDialog.show();
        Glide.with( this ).asGif().load(R.drawable.refersh_ssd).into(reshImg);
        // Binding is asynchronous. jWebSClientService and client stay null until
        // onServiceConnected runs.
        bindService();
        ButterKnife.bind(this);
        baseTitle.setTextSize(18);
        baseTitle.setText("粉丝");
        baseTitle.setTextColor(Color.parseColor("#000000"));
        baseBackimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void intData() {
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(linearLayoutManager);
        fansAdapter = new FanAdapter(R.layout.item_fansadapter);
        swipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh( RefreshLayout refreshLayout) {
                // page is reset before httpFans(true), so the refreshed first page replaces the
                // list and setData sets page to 2.
                page = 1;
                httpFans(true);
            }
        });
        swipeLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore( RefreshLayout refreshLayout) {
                // Load-more waits 1500 ms before requesting. The refresh flag is true only if page
                // is still 1, for example when no earlier page has arrived.
                recyclerview.postDelayed(new Runnable() {//上拉加载更多
                    @Override
                    public void run() {
                        httpFans(page == 1);
                        // Runs right after the request is sent, before its rows arrive.
                        fansAdapter.notifyDataSetChanged();

                    }
                }, 1500);
            }
        });
        recyclerview.setAdapter(fansAdapter);
        // The first load passes refresh false, so its rows are appended to the empty adapter. page
        // goes from 1 to 2 either way.
        httpFans(false);
        httpUpadteNumb();
    }

    /**
     * page and pageSize are read when the request is built, so a page change made before the
     * response arrives does not alter what is asked for.
     */
    void httpFans(final boolean isRefresh) {
        FanscxBean bean = new FanscxBean();
        bean.setPageNum(page);
        bean.setPageSize(pageSize);
        Gson gson = new Gson();
        String s = gson.toJson(bean);
        // This RequestBody.create overload encodes the JSON string with the charset named in the
        // media type, here UTF-8.
        RequestBody mRequestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        // The request runs on the io scheduler and both consumers run on the main thread, so they
        // can touch views.
        RetrofitUtils.getIntance().create(ApiServer.class).getMyFans(mRequestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<FansBean>() {

                    @Override
                    public void accept(FansBean fansBean) throws Exception {
                        // Any exception while handling the body is printed and swallowed. The
                        // dialog and the refresh and load-more states below are still finished.
                        try {
                            if (fansBean.getStatus() == 0) {
                                if (fansBean.getData().getRows().size() > 0) {
                                    rows = fansBean.getData().getRows();
                                    setData(isRefresh, (ArrayList<FansBean.DataBean.RowsBean>) fansBean.getData().getRows());
                                } else {
                                    // An empty page still goes through setData, so a refresh
                                    // clears the list and paging is marked as ended before the
                                    // fans_null empty view is set.
                                    setData(isRefresh, (ArrayList<FansBean.DataBean.RowsBean>) fansBean.getData().getRows());
                                    fansAdapter.setEmptyView(LayoutInflater.from(FansActivity.this).inflate(R.layout.fans_null, (ViewGroup) recyclerview.getParent(), false));
                                }
                            }   else if(fansBean.getStatus()==401){
                                //清除token并回到主页
                                SpUtils.putString(FansActivity.this, "token", "");
                                Intent in = new Intent(FansActivity.this, MainActivity.class);
                                in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(in);
                                ToastUtil.showShort(FansActivity.this, "" + fansBean.getMsg());

                            }else {

                                ToastUtil.showShort(FansActivity.this, "" + fansBean.getMsg());
                            }

                        } catch (Exception msg) {

                            msg.printStackTrace();
                        }
                        // These three steps run for every response that reaches accept, whatever
                        // its status.
                        appLoadingDialog.dismiss();
                        swipeLayout.finishRefresh(true);
                        swipeLayout.finishLoadMore(true);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // swipeLayout is checked for null before use. Failed requests finish
                        // refresh and load-more with false.
                        if (swipeLayout != null) {
                            swipeLayout.finishRefresh(false);
                            swipeLayout.finishLoadMore(false);
                        }
                        appLoadingDialog.dismiss();
                        if (throwable instanceof SocketTimeoutException) {
                            ToastUtil.showShort(mContext, "网络连接超时");

                        } else if (throwable instanceof ConnectException) {
                            ToastUtil.showShort(mContext, "服务器无响应");

                        } else if (throwable instanceof UnknownHostException) {//没有网络

                            // Only an unknown host changes the list, swapping in the null_network
                            // empty view. Other errors are only printed.
                            fansAdapter.setEmptyView(LayoutInflater.from(FansActivity.this).inflate(R.layout.null_network, (ViewGroup) recyclerview.getParent(), false));
                        }
                        System.out.print(throwable);
                    }
                });

    }
    private void setData(Boolean isRefresh, ArrayList<FansBean.DataBean.RowsBean> newdata) {
        // page advances on every call, even when the page is empty. Example: after a refresh sets
        // page to 1, a 4-row result leaves page at 2 and ends paging, since 4 is less than
        // pageSize 10.
        page = page + 1;
        final int size = newdata.size();
        if (isRefresh) {
            fansAdapter.setNewData(newdata);
        } else {
            if (size > 0) {
                fansAdapter.addData(newdata);
            }
        }
        if (size < pageSize) {
            // Fewer rows than pageSize means the server has nothing more. Both the adapter and the
            // SmartRefreshLayout are told so.
            fansAdapter.loadMoreEnd(isRefresh);
            swipeLayout.finishLoadMoreWithNoMoreData();
        } else {
            fansAdapter.loadMoreComplete();
        }
    }

    /**
     * Calls upDateNumbstatus(3). On status 0 it waits 100 ms, then sends the type-4 socket message
     * if the socket is open. Otherwise it drops the client and asks the service to reconnect
     * without resending; before the service has connected, serviceConnection does this when it connects.
     */
    private void httpUpadteNumb() {

        RetrofitUtils.getIntance().create(ApiServer.class).upDateNumbstatus(3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {

                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        // The body is read whole as a string, so it can be consumed only once.
                        // Only a JSON syntax error from Gson is caught below.
                        String s = responseBody.string().toString();
                        Gson gson = new Gson();
                        try {
                            BlackListOutBean blackListOutBean = gson.fromJson(s, BlackListOutBean.class);

                            if (blackListOutBean.getStatus() == 0) {
                                // The Handler binds to the main thread's looper, because this
                                // consumer runs there after observeOn.
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        if (client != null && client.isOpen()){
                                            // Long.parseLong throws if the stored userId is not
                                            // numeric. ChatAdress gets the longitude first, then
                                            // the latitude.
                                            jWebSClientService.sendMsg(JSON.toJSONString(new DataContent(4,new ChatMsg(Long.valueOf(Long.parseLong(SpUtils.getString(mContext, "userId"))),null,null,null,1),new Gson().toJson(new ChatAdress(Double.valueOf(SpMainLocationUtils.getString(FansActivity.this, "mainLng")),Double.valueOf(SpMainLocationUtils.getString(FansActivity.this, "mainLat"))))))) ;
                                        }else if (jWebSClientService != null){
                                            // Dropping the local reference means only a later
                                            // onServiceConnected refreshes client from the
                                            // service.
                                            client = null;
                                            jWebSClientService.initSocketClient();
                                        }                                            }
                                }, 100);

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

    //===========================================socket
    private JWebSocketClient client;
    private JWebSocketClientService jWebSClientService;

    private JWebSocketClientService.JWebSocketClientBinder binder;

    /**
     * When the service connects, the binder is cast, the service and its client are cached, and
     * after 100 ms the type-4 message is sent or a reconnect is asked for.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            try {
                binder = (JWebSocketClientService.JWebSocketClientBinder) service;
                    jWebSClientService = binder.getService();
                    client = jWebSClientService.client;
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    if (client != null && client.isOpen()){
                        jWebSClientService.sendMsg(JSON.toJSONString(new DataContent(4,new ChatMsg(Long.valueOf(Long.parseLong(SpUtils.getString(mContext, "userId"))),null,null,null,1),new Gson().toJson(new ChatAdress(Double.valueOf(SpMainLocationUtils.getString(FansActivity.this, "mainLng")),Double.valueOf(SpMainLocationUtils.getString(FansActivity.this, "mainLat"))))))) ;
                    }else{
                        client = null;
                        jWebSClientService.initSocketClient();
                    }                                            }
            }, 100);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    private void bindService() {
        Intent bindIntent = new Intent(mContext, JWebSocketClientService.class);
        // BIND_AUTO_CREATE creates the service if it is not running. The binding lasts until
        // unbindService in onDestroy.
        bindService(bindIntent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /*启动服务（websocket客户端服务）*/
    private void startJWebSClientService() {
        Intent intent = new Intent(mContext, JWebSocketClientService.class);
        // From Android 8.0, a background app must use startForegroundService. The service is then
        // expected to call startForeground soon after it starts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the binding made in initView. Pending Handler posts and Retrofit consumers are
        // not cancelled here.
        unbindService(serviceConnection);
    }

}
