/*
 * Shows a paged list of entries fetched from the server in a RecyclerView with pull-to-refresh and
 * load-more, and binds to the websocket service. intData wires the list and its gesture listeners,
 * then starts the first page request and a separate status-update request. httpData parses each
 * page with Gson and passes non-empty rows to setData, which advances the shared page counter and
 * either replaces or appends the adapter's rows. When the status update succeeds, and separately
 * once the bound service connects, a message built from the stored user id and location is sent
 * over the service's socket if it is open; otherwise the service is asked to reconnect. The
 * service is bound in initView and unbound in onDestroy.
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
import com.pririlix.sheshidu.adapter.ZanAdapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.BlackListOutBean;
import com.pririlix.sheshidu.bean.ChatAdress;
import com.pririlix.sheshidu.bean.ChatMsg;
import com.pririlix.sheshidu.bean.DataContent;
import com.pririlix.sheshidu.bean.ZanBean;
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

public class FabulouActivity extends BaseActivity {
    @BindView(R.id.base_back)
    FrameLayout baseBack;
    @BindView(R.id.base_backimg)
    ImageView baseBackimg;

    @BindView(R.id.base_right)
    TextView baseRight;
    @BindView(R.id.baseright_img)
    ImageView baserightImg;
    @BindView(R.id.baseright_layout)
    FrameLayout baserightLayout;
    @BindView(R.id.base_title)
    TextView baseTitle;

    @BindView(R.id.swipeLayout)
    SmartRefreshLayout swipeLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.include_id)
    RelativeLayout includeId;


    @BindView(R.id.resh_img)
    ImageView reshImg;
    /**
     * Shown in initView before the first request; httpData dismisses it once a response has been
     * parsed or the request has failed.
     */
    private LoadingDialog appLoadingDialog;
    LinearLayoutManager linearLayoutManager;
    ZanAdapter zanAdapter;
    /**
     * Next page to request. Pull-to-refresh resets it to 1 and setData increments it after each
     * non-empty page, so after the first ten-row load it is 2.
     */
    int page = 1;//当前页数
    int pagesize = 10;//加载数量
    List<ZanBean.DataBean.RowsBean> data;
    @Override
    public int getLayout() {
        return R.layout.activity_fabulou;
    }

    @Override
    protected void initView() {
        // The dialog is up before intData issues the first request, so the first load is covered
        // by it.
        appLoadingDialog = new LoadingDialog(this, "Loading...");
        appLoadingDialog.show();
        Glide.with(this).asGif()
                .load(R.drawable.refersh_ssd)
                .into(reshImg);
        // Binding is asynchronous: the service fields below stay null until
        // serviceConnection.onServiceConnected runs.
        bindService();
        ButterKnife.bind(this);
        baseTitle.setText("赞");
        baseTitle.setTextSize(18);
        baseTitle.setTextColor(Color.parseColor("#000000"));
    }

    @Override
    protected void intData() {
        linearLayoutManager=new LinearLayoutManager(this);
        recyclerview.setLayoutManager(linearLayoutManager);
        //创建适配器
        zanAdapter=new ZanAdapter(this,R.layout.iteam_zandt);
        //刷新
        swipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting before the request makes httpData fetch the first page, and the true
                // flag makes setData replace the rows instead of appending them.
                page = 1;
                httpData(true);
            }
        });
        swipeLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The load-more request runs only after a 1.5 second delay.
                recyclerview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // If no page has loaded yet, for example because the first page came back
                        // empty, a load-more gesture replaces the list instead of appending to it.
                        Boolean isRefresh = page == 1;
                        httpData(isRefresh);
                    }
                }, 1500);
            }
        });

        recyclerview.setAdapter(zanAdapter);
        // Both requests run independently; neither waits for the other.
        httpData(true);
        httpUpadteNumb();
    }

    /**
     * Requests the current page with pagesize rows; isRefresh is only passed through to setData.
     */
    private void httpData(Boolean isRefresh){
                RetrofitUtils.getIntance().create(ApiServer.class)
                .queryTypeList(2,page, pagesize)
                .subscribeOn(Schedulers.io())   // 切换到IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread()) // 切换到主线程显示结果
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        //成功
                        String s=responseBody.string().toString();
                        try {
                            ZanBean zanBean= new Gson().fromJson(s,ZanBean.class);
                            // A status of 0 with rows goes to setData. With no rows, setData is
                            // not called, so page does not advance, and the adapter shows the
                            // empty layout instead.
                            if (zanBean.getStatus()==0){
                                data=zanBean.getData().getRows();
                                if (zanBean.getData().getRows().size()>0){
                                    // Gson builds List fields as ArrayList by default, which is
                                    // what allows this cast.
                                    setData(isRefresh, (ArrayList<ZanBean.DataBean.RowsBean>) zanBean.getData().getRows());
                                }else {
                                    // Inflated against the list's parent only for layout params
                                    // and not attached; the adapter shows it when it has no rows.
                                    View view = LayoutInflater.from(FabulouActivity.this).inflate(R.layout.zans_null, (ViewGroup) recyclerview.getParent(), false);//没有人赞 图片
                                    zanAdapter.setEmptyView(view);
                                }
                            }else if (zanBean.getStatus()==401){
                                SpUtils.putString(FabulouActivity.this,"token","");
                                Intent intent = new Intent(FabulouActivity.this, MainActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |Intent.FLAG_ACTIVITY_CLEAR_TASK);//清空任务栈后启动新的activity
                                startActivity(intent);
                                ToastUtil.showShort(FabulouActivity.this,zanBean.getMsg()+"");
                            }else {
                                ToastUtil.showShort(FabulouActivity.this,zanBean.getMsg()+"");
                            }
                            // Both finish calls run whichever gesture started the request, so the
                            // one not in progress is unaffected.
                            appLoadingDialog.dismiss();
                            swipeLayout.finishRefresh(true);
                            swipeLayout.finishLoadMore(true);
                        } catch (JsonSyntaxException e) {
                            if (swipeLayout != null){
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
                        //失败
                        if (swipeLayout != null){
                            swipeLayout.finishRefresh(false);
                            swipeLayout.finishLoadMore(false);
                        }
                        appLoadingDialog.dismiss();
                        // Timeouts and refused connections only show a toast; an unknown host
                        // replaces the list with the no-network layout; any other error is only
                        // printed.
                        if (throwable instanceof SocketTimeoutException){
                            ToastUtil.showShort(mContext,"网络连接超时");
                        }else if (throwable instanceof ConnectException){
                            ToastUtil.showShort(mContext,"服务器无响应");
                        }else if (throwable instanceof UnknownHostException){
                            View view = LayoutInflater.from(FabulouActivity.this).inflate(R.layout.null_network, (ViewGroup) recyclerview.getParent(), false);
                            zanAdapter.setEmptyView(view);
                        }

                        System.out.print(throwable);
                    }
                });
    }



    /**
     * page advances before the rows are applied. With pagesize 10, a page of 7 rows ends paging
     * and disables further load-more, while a full page of 10 leaves load-more enabled for the
     * next page.
     */
    private void setData(Boolean isRefresh, ArrayList<ZanBean.DataBean.RowsBean> mList) {
        page++;
        final int size = mList.size();
        if (isRefresh) {
            zanAdapter.setNewData(mList);
        } else {
            if (size > 0) {
                zanAdapter.addData(mList);
            }
        }

        if (size < pagesize) {
            //第一页如果不够一页就不显示没有更多数据布局
            zanAdapter.loadMoreEnd(isRefresh);
            swipeLayout.finishLoadMoreWithNoMoreData();
        } else {
            zanAdapter.loadMoreComplete();
        }

    }
    /**
     * Reports a status update to the server; only a status of 0 triggers the socket message, and
     * failures are only printed.
     */
    private void httpUpadteNumb(){
        RetrofitUtils.getIntance().create(ApiServer.class)
                .upDateNumbstatus(2)
                .subscribeOn(Schedulers.io())   // 切换到IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread()) // 切换到主线程显示结果
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        //成功
                        String s=responseBody.string().toString();
                        try {
                            BlackListOutBean blackListOutBean= new Gson().fromJson(s, BlackListOutBean.class);
                           if (blackListOutBean.getStatus()==0){
                               // Runs on the main thread because of observeOn, so the Handler
                               // posts back to the main looper.
                               new Handler().postDelayed(new Runnable() {
                                   public void run() {
                                       // client is the reference captured in onServiceConnected,
                                       // not a fresh read from the service.
                                       if (client != null && client.isOpen()) {
                                           // Needs userId, mainLng and mainLat stored as numeric
                                           // strings, or the parsing throws. The address is
                                           // serialised by Gson first and handed to DataContent as
                                           // a JSON string, and fastjson then serialises the whole
                                           // envelope.
                                           jWebSClientService.sendMsg(JSON.toJSONString(new DataContent(4,
                                                   new ChatMsg(Long.parseLong(SpUtils.getString(mContext,"userId")),null,null,null,1),
                                                   new Gson().toJson(new ChatAdress(Double.valueOf(SpMainLocationUtils.getString(FabulouActivity.this,"mainLng")),Double.valueOf(SpMainLocationUtils.getString(FabulouActivity.this,"mainLat")) )))));

                                       } else if (jWebSClientService != null) {
                                           // Drops the stale reference and asks the service to
                                           // reconnect. This screen sends nothing further itself
                                           // after that. Before the service has connected nothing
                                           // is done here: serviceConnection does the same once it
                                           // connects.
                                           client = null;
                                           jWebSClientService.initSocketClient();

                                       }
                                   }
                               }, 100);//100毫秒后执行Runnable中的run方法
                           }
                            } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        //失败

                        System.out.print(throwable);
                    }
                });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    @OnClick({R.id.base_backimg, R.id.base_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.base_backimg) {
            finish();
        }
    }
    /**
     * 绑定服务
     */
    private void bindService() {
        // BIND_AUTO_CREATE creates the service if it is not running; the binding lasts until
        // onDestroy unbinds it.
        Intent bindIntent = new Intent(mContext, JWebSocketClientService.class);
        bindService(bindIntent, serviceConnection, BIND_AUTO_CREATE);
    }
    private JWebSocketClientService jWebSClientService;
    private JWebSocketClientService.JWebSocketClientBinder binder;
    private JWebSocketClient client;
    /**
     * Bridges the bound service into this screen by filling the three fields above.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            try {
                binder = (JWebSocketClientService.JWebSocketClientBinder) service;
                jWebSClientService = binder.getService();
                // Keeps a snapshot of the service's client at connect time; a client the service
                // creates later is not seen here.
                client = jWebSClientService.client;
                // Same 100 ms send-or-reconnect step as in httpUpadteNumb. Here jWebSClientService
                // has just been set, so the reconnect branch needs no null check.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (client != null && client.isOpen()) {
                            jWebSClientService.sendMsg(JSON.toJSONString(new DataContent(4,
                                    new ChatMsg(Long.parseLong(SpUtils.getString(mContext,"userId")),null,null,null,1),
                                    new Gson().toJson(new ChatAdress(Double.valueOf(SpMainLocationUtils.getString(FabulouActivity.this,"mainLng")),Double.valueOf(SpMainLocationUtils.getString(FabulouActivity.this,"mainLat")) )))));

                        } else {
                            client = null;
                            jWebSClientService.initSocketClient();

                        }
                    }
                }, 100);//100毫秒后执行Runnable中的run方法
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // Leaves the service fields as they were when the service disconnects.
        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    private void startJWebSClientService() {
        Intent intent = new Intent(mContext, JWebSocketClientService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //Android8.0使用startForegroundService在前台开启服务
            startForegroundService(intent);
        } else {
            startService(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the bindService call made in initView.
        unbindService(serviceConnection);
    }
}
