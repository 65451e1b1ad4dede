/*
 * Shows a paged feed of recommended posts near the user's stored main location, and uploads that
 * location over the chat socket. initData wires everything. Each request is built as a DynamicBean
 * with the stored lat/lng, the shared page counter and the page size, serialized into homebean and
 * passed to the home presenter. The presenter answers through showHomeRecommData or httpError, and
 * setData replaces or appends rows and advances page. Every resume binds the websocket service;
 * the connection callback sends the location after a short delay. Pause unbinds it again. String
 * events on the default EventBus can scroll the list to the top or reload page one.
 */
package com.pririlix.sheshidu.fragment;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.BannerImageLoader;
import com.pririlix.sheshidu.Utils.ColorInfo;
import com.pririlix.sheshidu.Utils.GlideUtilsssss;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.SpMainLocationUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.activity.PhoneLoginActivity;
import com.pririlix.sheshidu.activity.PubslishActivity;
import com.pririlix.sheshidu.adapter.ReCommendsFragMentAdapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.api.MyApp;
import com.pririlix.sheshidu.bean.BananaBean;
import com.pririlix.sheshidu.bean.Beans;
import com.pririlix.sheshidu.bean.ChatAdress;
import com.pririlix.sheshidu.bean.ChatMsg;
import com.pririlix.sheshidu.bean.DataContent;
import com.pririlix.sheshidu.bean.DynamicBean;
import com.pririlix.sheshidu.contract.BannerContract;
import com.pririlix.sheshidu.contract.HomeRecommContract;
import com.pririlix.sheshidu.presenter.BannerPresenter;
import com.pririlix.sheshidu.presenter.HomeREcommPresentre;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Both presenters report back through these view callbacks: banner data in showData, feed pages in
 * showHomeRecommData, failures in httpError.
 */
public class RecommendFragment extends MyFragments implements BannerContract.IBannerView, HomeRecommContract.IHomeRecommView {

    @BindView(R.id.recommend_recyview)
    RecyclerView recommendRecyview;
    @BindView(R.id.refresh)
    SmartRefreshLayout swipeLayout;
    @BindView(R.id.editor_fubu)
    ImageView editorFubu;
    @BindView(R.id.resh_img)
    ImageView reshImg;

    private int mScrollY = 0;
    int toolBarPositionY = 0;
    private BannerImageLoader bannerImageLoader;
    private ReCommendsFragMentAdapter recommenAdapter;
    /**
     * Next page number to request. Refresh paths reset it to 1, and setData adds one after each
     * non-empty page. After a first page of 20 rows, page is 2, so the next load-more sends
     * pageNum 2.
     */
    private int page = 1;
    /**
     * Sent with every request and also the end-of-feed threshold in setData: a page with fewer
     * than 20 rows means nothing more to load.
     */
    private int pagesize = 20;
    private BannerContract.IBannerPresenter IBannerPresenter;
    private HomeRecommContract.IHomeRecommPresenter IHomeRecommPresenter;
    private LinearLayoutManager manager;
    /**
     * JSON body of the latest request, rebuilt before every presenter call.
     */
    private String homebean;
    List<ColorInfo> colorList = new ArrayList<>();
    private int count;

    /**
     * Rows of the most recent successful page from showHomeRecommData.
     */
    private List<Beans.DataBean.RowsBean> rows;

    //动态的绑定服务
    private void bindService() {

        // BIND_AUTO_CREATE creates the service if it is not running. The result arrives
        // asynchronously in serviceConnection.onServiceConnected.
        Intent bindIntent = new Intent(mContext, JWebSocketClientService.class);
        mContext.bindService(bindIntent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    //创建服务通消息的连接类
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast succeeds only because the service returns its own binder class in the same
            // process; getService exposes the service instance whose client field holds the
            // socket.
            binder = (JWebSocketClientService.JWebSocketClientBinder) service;
            jWebSClientService = binder.getService();
            client = jWebSClientService.client;
            try {

                // The location is uploaded only when a non-empty token is stored, i.e. the user is
                // logged in.
                if (!SpUtils.getString(MyApp.getContext(), "token").isEmpty()) {
                    // A Handler with no Looper argument uses the current thread's looper, and
                    // service callbacks run on the main thread, so run executes there 100 ms
                    // later.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // With an open socket it sends a DataContent of type 4. It carries a
                            // ChatMsg with the stored user id and a Gson string of main lng/lat,
                            // and the whole thing is serialized with fastjson.
                            if (client != null && client.isOpen()) {
                                //上传主定位
                                jWebSClientService.sendMsg(JSON.toJSONString(new DataContent(4, new ChatMsg(Long.parseLong(SpUtils.getString(mContext, "userId")),
                                        null, null,
                                        null, 1), new Gson().toJson(new ChatAdress(Double.valueOf(SpMainLocationUtils.getString(mContext, "mainLng")), Double.valueOf(SpMainLocationUtils.getString(mContext, "mainLat"))))
                                )));
                            } else {
                                // With no open socket nothing is sent this time; the service is
                                // asked to build a new client, and the next resume tries the
                                // upload again.
                                client = null;
                                jWebSClientService.initSocketClient();
                            }
                        }
                    }, 100);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Android calls this only when the service's process is lost, not after unbindService,
            // so it does not run on every pause.
            Log.e("JWebSocketess", "服务与活动成功断开");
        }
    };
    /**
     * The service fields stay null until the first onServiceConnected.
     */
    private JWebSocketClientService.JWebSocketClientBinder binder;
    private JWebSocketClientService jWebSClientService;
    private JWebSocketClient client;

    //    开启服务
    private void startJWebSClientService() {
        Intent intent = new Intent(mContext, JWebSocketClientService.class);
        // From Android O, an app that may be in the background must start the service with
        // startForegroundService; older versions use startService.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mContext.startForegroundService(intent);
        } else {
            mContext.startService(intent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recommend;
    }

    @Override
    protected void initData(View view) {
        view.setTag(1);
        GlideUtilsssss.init(getActivity());
        // Animates the refresh indicator image with a GIF drawable.
        Glide.with(mContext)
                .asGif()
                .load(R.drawable.refersh_ssd)
                .into(reshImg);

        // The guard is needed because EventBus throws if the same subscriber is registered twice,
        // for example when initData runs again for a new view.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        SpUtils.getString(getContext(), "token");
        // For a logged-in user, reports activity to the server; activeuser clears the token if the
        // server rejects it.
        if (!SpUtils.getString(mContext, "token").isEmpty()) {
            activeuser();
        }
        // Banner results arrive in showData.
        IBannerPresenter = new BannerPresenter();
        IBannerPresenter.attachView(this);
        IBannerPresenter.requestBannerData(0);
        recommenAdapter = new ReCommendsFragMentAdapter(getActivity(), R.layout.homerecommentfragment, rows);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        // Stops the list from dispatching nested scroll events to its parent layout.
        recommendRecyview.setNestedScrollingEnabled(false);
        recommendRecyview.setLayoutManager(manager);
        recommendRecyview.addOnScrollListener(new MyScrollListener());
        // Stable ids let RecyclerView match existing item views across notifyDataSetChanged, which
        // the chart callback below relies on.
        recommenAdapter.setHasStableIds(true);
        recommendRecyview.setAdapter(recommenAdapter);
        IHomeRecommPresenter = new HomeREcommPresentre();
        IHomeRecommPresenter.attachView(this);

        //主定位的经纬度
        String mainLat = SpMainLocationUtils.getString(mContext, "mainLat");
        Gson gson = new Gson();
        DynamicBean bean = new DynamicBean();
        bean.setLat(Double.parseDouble(mainLat));
        bean.setLng(Double.parseDouble(SpMainLocationUtils.getString(mContext, "mainLng")));
        bean.setPageNum(page);
        bean.setPageSize(pagesize);
        homebean = gson.toJson(bean);

        // refresh=true makes setData replace the adapter contents with page 1.
        IHomeRecommPresenter.requestHomeRecommData(true, homebean);


        // Reloads page 1 on the adapter's request. setNoMoreData(false) turns footer loading back
        // on after finishLoadMoreWithNoMoreData disabled it.
        recommenAdapter.setReCommendsOnItemClickLinsenter(new ReCommendsFragMentAdapter.OnReCommendsItemClickLinsenter() {
            @Override
            public void onReCommendsCallBack() {
                page = 1;
                Gson gson = new Gson();
                DynamicBean bean = new DynamicBean();
                bean.setLat(Double.valueOf(SpMainLocationUtils.getString(mContext, "mainLat")));
                bean.setLng(Double.valueOf(SpMainLocationUtils.getString(mContext, "mainLng")));
                bean.setPageNum(1);
                bean.setPageSize(pagesize);
                homebean = gson.toJson(bean);

                IHomeRecommPresenter.requestHomeRecommData(true, homebean);
                swipeLayout.setNoMoreData(false);
            }
        });

        recommenAdapter.setCharItemClickLinsenter(new ReCommendsFragMentAdapter.OnCharItemClickLinsenter() {
            @Override
            public void onCharCallBack() {
                // Redraws every row without fetching new data.
                recommenAdapter.notifyDataSetChanged();
            }
        });

        //上拉加载更多
        swipeLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                Gson gson = new Gson();
                DynamicBean bean = new DynamicBean();
                bean.setLat(Double.valueOf(SpMainLocationUtils.getString(mContext, "mainLat")));
                bean.setLng(Double.valueOf(SpMainLocationUtils.getString(mContext, "mainLng")));
                bean.setPageNum(page);
                bean.setPageSize(pagesize);
                homebean = gson.toJson(bean);

                // Requests the current page. page==1 means no non-empty page has arrived yet, so
                // that result replaces the list rather than being appended.
                IHomeRecommPresenter.requestHomeRecommData(page == 1, homebean);
            }
        });

        //下拉刷新
        swipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-down always restarts from page 1, and the result replaces the list.
                page = 1;
                Gson gson = new Gson();
                DynamicBean bean = new DynamicBean();
                bean.setLat(Double.valueOf(SpMainLocationUtils.getString(mContext, "mainLat")));
                bean.setLng(Double.valueOf(SpMainLocationUtils.getString(mContext, "mainLng")));
                bean.setPageNum(page);
                bean.setPageSize(pagesize);
                homebean = gson.toJson(bean);

                IHomeRecommPresenter.requestHomeRecommData(true, homebean);

            }
        });
    }

    /**
     * Runs the request on the io scheduler and handles it on the main thread. Any status other
     * than "0" blanks the stored token, so later token checks treat the user as logged out. Errors
     * are only printed.
     */
    private void activeuser() {
        RetrofitUtils.getIntance().create(ApiServer.class)
                .addActiveUser().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody s) throws Exception {
                        // A ResponseBody can be read only once, so its text is taken here and
                        // parsed as JSON.
                        String str = s.string().toString();
                        JSONObject jsonObject = new JSONObject(str);
                        if (!jsonObject.getString("status").equals("0")) {

                            SpUtils.putString(getActivity(), "token", "");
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
    public void showData(BananaBean data) {

    }


    /**
     * Status 0 with rows goes to setData. Status 401 blanks the token and shows the server
     * message. Both the load-more and the refresh indicators are finished in every case, so
     * whichever one started this request stops spinning.
     */
    @Override
    public void showHomeRecommData(boolean refresh, Beans beans) {
        if (beans.getStatus() == 0) {
            rows = beans.getData().getRows();

            // An empty page skips setData, so page does not advance and the no-more-data state is
            // not set.
            if (rows.size() > 0) {
                setData(refresh, (ArrayList<Beans.DataBean.RowsBean>) beans.getData().getRows());
            }
        } else if (beans.getStatus() == 401) {
            SpUtils.putString(getActivity(), "token", "");
            ToastUtil.showLong(getActivity(), "" + beans.getMsg());
        }
        swipeLayout.finishLoadMore(true);
        swipeLayout.finishRefresh(true);
    }

    /**
     * swipeLayout is null-checked because the binding's unbind sets it to null, and an error can
     * arrive after the view is gone. Errors other than the three checked types show no message.
     */
    @Override
    public void httpError(Throwable e) {
        if (e instanceof SocketTimeoutException) {
            ToastUtil.showShort(mContext, "网络连接超时");
        } else if (e instanceof ConnectException) {
            ToastUtil.showShort(mContext, "服务器无响应");
        } else if (e instanceof UnknownHostException) {
            // Inflated with the list's parent for layout params but not attached; the adapter
            // shows it as its empty view.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.null_network, (ViewGroup) recommendRecyview.getParent(), false);
            recommenAdapter.setEmptyView(view);
        }
        if (swipeLayout != null) {
            swipeLayout.finishLoadMore(false);
            swipeLayout.finishRefresh(false);
        }
    }


    /**
     * Increments page before anything else. Example: a refresh with 20 rows replaces the list,
     * page becomes 2, and loadMoreComplete keeps paging on. A later page of 7 rows is appended,
     * page becomes 3, and the footer is set to no more data.
     */
    private void setData(Boolean isRefresh, ArrayList<Beans.DataBean.RowsBean> data) {
        page++;
        final int size = data.size();
        if (isRefresh) {
            recommenAdapter.setNewData(data);
        } else {
            if (size > 0) {
                recommenAdapter.addData(data);
            }
        }

        if (size < pagesize) {
            recommenAdapter.loadMoreEnd(isRefresh);
            swipeLayout.finishLoadMoreWithNoMoreData();
        } else {
            recommenAdapter.loadMoreComplete();
        }
    }

    /**
     * Posts "RewardShowImages01" when the list stops and "RewardShowImages02" while dragging or
     * settling. This fragment's own notifyScrollowTop receives these too but matches none of its
     * branches.
     */
    private class MyScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            switch (newState) {
                //停止滚动状态
                case RecyclerView.SCROLL_STATE_IDLE:
                    EventBus.getDefault().post("RewardShowImages01");
                    break;
                //拖动状态
                case RecyclerView.SCROLL_STATE_DRAGGING:
                case RecyclerView.SCROLL_STATE_SETTLING:
                    //惯性滑动状态
                    EventBus.getDefault().post("RewardShowImages02");
                    break;
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Binding on every resume, with unbinding in onPause, gives each resume a fresh
        // onServiceConnected and so a fresh location upload.
        bindService();//绑定服务
    }

    @Override
    public void onPause() {
        super.onPause();
        mContext.unbindService(serviceConnection);
    }

    /**
     * Publishing requires a login: without a token the login screen opens instead.
     */
    @OnClick(R.id.editor_fubu)
    public void onViewClicked() {
        if (SpUtils.getString(mContext, "token").isEmpty()) {
            Intent intent = new Intent(mContext, PhoneLoginActivity.class);
            mContext.startActivity(intent);
        } else {
            skipActivity(PubslishActivity.class);
        }
    }

    /**
     * Runs on the main thread for every String posted to the default bus. "scrollow" scrolls to
     * the top. "scrollows", "ifComment" and "clickZan" reload page 1 and re-enable load-more, and
     * any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyScrollowTop(String message) {
        if (message.equals("scrollow")) {
            recommendRecyview.smoothScrollToPosition(0);
        } else if (message.equals("scrollows") || message.equals("ifComment") || message.equals("clickZan")) {

            page = 1;
            Gson gson = new Gson();
            DynamicBean bean = new DynamicBean();
            bean.setLat(Double.valueOf(SpMainLocationUtils.getString(mContext, "mainLat")));
            bean.setLng(Double.valueOf(SpMainLocationUtils.getString(mContext, "mainLng")));
            bean.setPageNum(page);
            bean.setPageSize(pagesize);
            homebean = gson.toJson(bean);
            /*
             * 更新最新数据
             * */
            IHomeRecommPresenter.requestHomeRecommData(true, homebean);
            swipeLayout.setNoMoreData(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
