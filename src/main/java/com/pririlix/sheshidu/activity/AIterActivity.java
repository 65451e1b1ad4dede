/*
 * Shows a paged list fetched from queryTypeList with type 0, with pull-to-refresh and load-more.
 * On opening it also calls upDateNumbstatus(0) and binds to JWebSocketClientService. When the
 * service connects, and again after a status-0 reply, it sends a type-4 DataContent with the
 * stored user id and main location over the socket, or asks the service to reconnect when no open
 * client is held. The field page is shared by both list paths: refresh resets it to 1, and each
 * non-empty reply advances it. A 401 reply clears the stored token and restarts MainActivity in a
 * fresh task.
 */
package com.pririlix.sheshidu.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Build;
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
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.SpMainLocationUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.adapter.AiteAdapter;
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

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

public class AIterActivity extends BaseActivity {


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
    /**
     * 1-based number of the next page to request; setData increments it after each non-empty page.
     */
    int page = 1;
    /**
     * Rows asked for per request; a reply with fewer rows than this is taken as the last page.
     */
    int pagesize = 10;
    @BindView(R.id.swipeLayout)
    SmartRefreshLayout swipeLayout;
    LinearLayoutManager linearLayoutManager;
    AiteAdapter aiteAdapter;
    /**
     * Rows of the most recent non-empty reply; it is only assigned here, and the adapter holds the
     * list that is shown.
     */
    List<AiteBean.DataBean.RowsBean> data;


    /**
     * These three stay null until serviceConnection connects; client is a snapshot of the
     * service's client taken at that moment.
     */
    private JWebSocketClientService.JWebSocketClientBinder binder;
    private JWebSocketClient client;
    private JWebSocketClientService jWebSClientService;
    @Override
    protected void initView() {
        // The connection callback arrives asynchronously after this returns; the binding is
        // released by unbindService in onDestroy.
        bindService();
        ButterKnife.bind(this);
        baseTitle.setTextSize(18);
        baseTitle.setText("@我的");
        baseTitle.setTextColor(Color.parseColor("#000000"));
    }

    @Override
    public int getLayout() {
        return R.layout.activity_aiter;
    }

    @Override
    protected void intData() {
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(linearLayoutManager);
        aiteAdapter = new AiteAdapter(this, R.layout.iteam_zandt);
        swipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;//重置页数，重新加载数据
                httpData(true);
            }
        });
        swipeLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The request runs after one second. If page is still 1 because no non-empty page
                // has loaded yet, the result replaces the list as a refresh instead of being
                // appended.
                recyclerview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        httpData(page == 1 ? true : false);
                    }
                }, 1000);
            }
        });
        recyclerview.setAdapter(aiteAdapter);
        httpData(true);
        httpUpadteNumb();
    }

    /**
     * Requests page number page of type 0 on the io scheduler and handles the reply on the main
     * thread. Status 0 with rows goes to setData. Status 0 with no rows shows the empty layout and
     * leaves page unchanged. Status 401 logs out. A parse or network error finishes both
     * indicators as failed.
     */
    private void httpData(Boolean isRefresh) {
        RetrofitUtils.getIntance().create(ApiServer.class).queryTypeList(0, page, pagesize)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody responseBody) throws Exception {
                // responseBody.string() consumes the body, so it can be read only once.
                String s = responseBody.string().toString();
                try {
                    AiteBean aiteBean = new Gson().fromJson(s,AiteBean.class);
                    if (aiteBean.getStatus() == 0) {
                        if (aiteBean.getData().getRows().size() > 0) {
                            data = aiteBean.getData().getRows();
                            setData(isRefresh, (ArrayList) aiteBean.getData().getRows());
                        } else {
                            // Inflating against the RecyclerView's parent without attaching gives
                            // the empty layout that parent's layout params.
                            View feyView = LayoutInflater.from(AIterActivity.this).inflate(R.layout.aites_null, (ViewGroup) recyclerview.getParent(), false);
                            aiteAdapter.setEmptyView(feyView);
                        }
                    } else if (aiteBean.getStatus() == 401) {
                        // FLAG_ACTIVITY_CLEAR_TASK with NEW_TASK removes every activity of the
                        // task, this one included, so the user lands on a fresh MainActivity with
                        // no token.
                        SpUtils.putString(AIterActivity.this, "token", "");
                        Intent intent = new Intent(AIterActivity.this, MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        ToastUtil.showShort(AIterActivity.this, aiteBean.getMsg() + "");
                    }
                    // Reached for every parsed reply; any status other than 0 or 401 only ends the
                    // indicators.
                    swipeLayout.finishRefresh(true);
                    swipeLayout.finishLoadMore(true);
                } catch (JsonSyntaxException e) {
                    if (swipeLayout!=null) {
                        swipeLayout.finishRefresh(false);
                        swipeLayout.finishLoadMore(false);
                    }
                    e.printStackTrace();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (swipeLayout!=null) {
                    swipeLayout.finishRefresh(false);
                    swipeLayout.finishLoadMore(false);
                }
                System.out.print(throwable);
            }
        });
    }

    /**
     * Advances page, then replaces the list on refresh or appends to it otherwise. With pagesize
     * 10, a refresh returning 10 rows sets page to 2 and calls loadMoreComplete. A later load-more
     * returning 4 rows sets page to 3 and appends them. Since 4 < 10, it also ends load-more on
     * both the adapter and swipeLayout.
     */
    private void setData(Boolean isRefresh, ArrayList<AiteBean.DataBean.RowsBean> aiteBeans) {
        page++;
        int size = aiteBeans.size();
        if (isRefresh) {
            aiteAdapter.setNewData(aiteBeans);
        } else {
            if (size > 0) {
                aiteAdapter.addData(aiteBeans);
            }
        }
        if (size < pagesize) {
            //第一页如果不够一页就不显示没有更多数据布局
            aiteAdapter.loadMoreEnd(isRefresh);
            swipeLayout.finishLoadMoreWithNoMoreData();
        } else {
            aiteAdapter.loadMoreComplete();
        }
    }

    /**
     * Only a status-0 reply schedules the socket send 100 ms later on a main-thread Handler. Other
     * statuses, parse errors and network errors send nothing.
     */
    private void httpUpadteNumb() {
        RetrofitUtils.getIntance().create(ApiServer.class).upDateNumbstatus(0)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody responseBody) throws Exception {
                String s = responseBody.string().toString();
                try {
                    BlackListOutBean blackListOutBean = new Gson().fromJson(s,BlackListOutBean.class);
                    if (blackListOutBean.getStatus() == 0) {
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                // client is the one taken when the service connected. A null or
                                // closed client is cleared and the service reconnects instead of
                                // sending. Before the service has connected nothing is done here:
                                // serviceConnection does the same once it connects.
                                if (client != null && client.isOpen()) {
                                    // userId, mainLng and mainLat must be stored as numeric
                                    // strings; otherwise Long.valueOf or Double.valueOf throws
                                    // inside this Runnable. The longitude and latitude go in as a
                                    // Gson-serialised string.
                                    jWebSClientService.sendMsg(JSON.toJSONString(new DataContent(4, new ChatMsg(Long.valueOf(SpUtils.getString(mContext, "userId")), null, null, null, 1),new Gson().toJson(new ChatAdress(Double.valueOf(SpMainLocationUtils.getString(AIterActivity.this,"mainLng")),Double.valueOf(SpMainLocationUtils.getString(AIterActivity.this,"mainLat")))))));
                                }else if (jWebSClientService != null) {
                                    client=null;
                                    jWebSClientService.initSocketClient();
                                }
                            }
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

    @OnClick({R.id.base_backimg, R.id.base_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_backimg:
                finish();
                break;
            case R.id.base_back:

                break;
        }
    }
    private void bindService() {
        Intent bindIntent = new Intent(mContext, JWebSocketClientService.class);
        bindService(bindIntent, serviceConnection, BIND_AUTO_CREATE);
    }
    private void startJWebSClientService() {
        Intent intent = new Intent(mContext, JWebSocketClientService.class);
        // On Android 8.0 and later the service is started as a foreground service, which obliges
        // it to call startForeground soon after starting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }
    }
    /**
     * Caches the binder, the service and its current client. After 100 ms it sends the location
     * message if that client is open; otherwise it clears client and has the service build a new
     * one. client is reread only here, so after a reconnect it stays null in this activity, and
     * httpUpadteNumb takes its reconnect branch.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            binder = (JWebSocketClientService.JWebSocketClientBinder) service;
            jWebSClientService = binder.getService();
            client = jWebSClientService.client;
            // The try covers only scheduling; an exception thrown later inside run() is not caught
            // here.
            try {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (client != null && client.isOpen()) {
                            jWebSClientService.sendMsg(JSON.toJSONString(new DataContent(4, new ChatMsg(Long.valueOf(SpUtils.getString(mContext, "userId")), null, null, null, 1),new Gson().toJson(new ChatAdress(Double.valueOf(SpMainLocationUtils.getString(AIterActivity.this,"mainLng")),Double.valueOf(SpMainLocationUtils.getString(AIterActivity.this,"mainLat")))))));
                        }else {
                            client=null;
                            jWebSClientService.initSocketClient();
                        }
                    }
                }, 100);
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with bindService in initView; unbindService throws IllegalArgumentException if
        // this connection is not bound.
        unbindService(serviceConnection);
    }
}
