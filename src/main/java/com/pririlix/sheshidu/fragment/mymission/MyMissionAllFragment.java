/*
 * Shows a paged, pull-to-refresh list of mission rows loaded from rewardorderFindAll with a fixed
 * first argument of 0. initData sets up the list and the refresh and load-more listeners, then
 * asks for page 1. Each request parses the JSON reply into MyMissionBean, and setData either
 * replaces or appends the rows and advances the shared page counter. A "RefreshDate" string posted
 * on EventBus reloads from page 1. Requests are kept in a CompositeDisposable, which onDestroy
 * clears when it also unregisters from EventBus.
 */
package com.pririlix.sheshidu.fragment.mymission;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.MyMissionBean;
import com.pririlix.sheshidu.fragment.MyFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyMissionAllFragment extends MyFragment {
    /**
     * These three views are assigned by MyMissionAllFragment_ViewBinding, and its unbind sets them
     * back to null.
     */
    @BindView(R.id.resh_img)
    ImageView reshImg;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    private MyMissionAllAdapter myMissionAdapter;
    /**
     * Next page to request. Refresh and the EventBus event reset it to 1, and only setData moves
     * it forward, which happens only after a status-0 reply. A failed or malformed reply therefore
     * leaves it unchanged, and the same page is asked for again.
     */
    private int page=1;
    private int pageSize=10;
    /**
     * Holds every request subscription so onDestroy can dispose of those still in flight.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected int getLayoutId() {
        return R.layout.mymission_fragment;
    }

    @Override
    protected void initData() {
        // EventBus throws if the same subscriber registers twice, so this check stops a repeated
        // initData from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Glide.with(mContext).asGif().load(R.drawable.refersh_ssd).into(reshImg);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerview.setLayoutManager(manager);
        myMissionAdapter = new MyMissionAllAdapter(R.layout.item_mymission);
        recyclerview.setAdapter(myMissionAdapter);
        recyclerview.addItemDecoration(new TLeaveItemDivider());
        smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting the page before the call makes the request fetch page 1 and, because
                // type is true, replace the whole list.
                page = 1;
                httpgetRewardorderFindAll(true);
            }
        });
        smart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // While no page has loaded yet, page is still 1, so a load-more replaces the list
                // instead of appending to it. For example, after a failed first load, pulling up
                // fetches page 1 as a fresh list.
                boolean type=page==1;
                httpgetRewardorderFindAll(type);
            }
        });
        // First load when the fragment is set up. It follows the same path as a pull-to-refresh.
        page = 1;
        httpgetRewardorderFindAll(true);
    }
    /**
     * Adds 20 px above the first item and 30 px below the last. With a single item, position 0
     * matches the first branch, so it gets only the top offset.
     */
    private class TLeaveItemDivider extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = 20;
            } else if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
                outRect.bottom = 30;
            }else if(parent.getChildAdapterPosition(view) == 0){
                outRect.top = 20;
            }
        }
    }
    /**
     * Runs the network call on the io scheduler and delivers the reply on the main thread. type
     * true replaces the adapter's data, and type false appends to it.
     */
    private void httpgetRewardorderFindAll(boolean type) {
        disposables.add(RetrofitUtils.getIntance().create(ApiServer.class).rewardorderFindAll(0,page,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        try {
                            // The body can be read as a string only once, so the parsed text is
                            // kept in json.
                            String json=responseBody.string();
                            MyMissionBean myMissionBean  =new Gson().fromJson(json, MyMissionBean.class);
                            // Only status 0 counts as success. Any other status shows the server's
                            // msg as a toast and finishes both refresh and load-more as failed,
                            // leaving page unchanged.
                            if (myMissionBean.getStatus()==0){
                                if (myMissionBean.getData().getRows().size() > 0) {
                                    setData(type, (ArrayList<MyMissionBean.DataBean.RowsBean>) myMissionBean.getData().getRows());
                                } else {
                                    // An empty page still goes through setData, so a refresh
                                    // clears the old rows and page still advances. After that, the
                                    // empty-state layout is set on the adapter.
                                    setData(type, (ArrayList<MyMissionBean.DataBean.RowsBean>) myMissionBean.getData().getRows());
                                    myMissionAdapter.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.all_null, (ViewGroup) recyclerview.getParent(), false));
                                }
                                // Both finish calls are made because this callback cannot tell
                                // whether a refresh or a load-more started the request.
                                smart.finishRefresh(true);
                                smart.finishLoadMore(true);
                            }else {
                                smart.finishRefresh(false);
                                smart.finishLoadMore(false);
                                ToastUtil.showShort(mContext,myMissionBean.getMsg());
                            }
                        }catch (JsonSyntaxException e){
                            // smart is null once the view binding has been cleared, so it is
                            // checked before the indicators are stopped.
                            if (smart!=null) {
                                smart.finishRefresh(false);
                                smart.finishLoadMore(false);
                            }
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (smart!=null) {
                            smart.finishRefresh(false);
                            smart.finishLoadMore(false);
                        }
                        // Timeouts and refused connections only show a toast and leave the current
                        // rows in place.
                        if (throwable instanceof SocketTimeoutException) {
                            ToastUtil.showShort(mContext, "网络连接超时");
                        } else if (throwable instanceof ConnectException) {
                            ToastUtil.showShort(mContext, "服务器无响应");
                        }else if (throwable instanceof UnknownHostException) {
                            // Only an unknown host swaps in the no-network layout as the adapter's
                            // empty view.
                            myMissionAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.null_network, (ViewGroup) recyclerview.getParent(), false));

                        }
                        System.out.print(throwable);
                    }
                }));
    }

    /**
     * page is incremented before anything else, so even an empty reply advances it. For example,
     * if page 2 is loaded with type false and returns 0 rows, page becomes 3, the adapter ends
     * load-more and the footer shows no more data. Load-more then stays blocked until
     * setNoMoreData(false) is called in onResume or the refresh event.
     */
    private void setData(Boolean type, ArrayList<MyMissionBean.DataBean.RowsBean> assist_directory) {
        page++;
        int size = assist_directory.size();
        if (type) {
            myMissionAdapter.setNewData(assist_directory);
        } else {
            if (size > 0) {
                myMissionAdapter.addData(assist_directory);
            } else {
                myMissionAdapter.loadMoreEnd(type);
                smart.finishLoadMoreWithNoMoreData();//底部提示没有更多数据

            }
        }
    }
    /**
     * Delivered on the main thread. Any string other than "RefreshDate" is ignored, and a null
     * string throws inside the try, where it is caught and logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshDate(String refreshDate) {
        try {
            if (refreshDate.equals("RefreshDate")) {
                page = 1;
                httpgetRewardorderFindAll(true);
                // Clears the no-more-data state, so pulling up can load the following pages again
                // after the reload.
                smart.setNoMoreData(false);
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-enables load-more on every resume, even if the end of the list was reached before.
        smart.setNoMoreData(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing here stops replies from reaching views after destruction. The unregister call
        // pairs with the register call in initData.
        disposables.clear();
        EventBus.getDefault().unregister(this);
    }
}
