/*
 * Shows a paged list of FocusUserBean rows with a total count, pull-to-refresh, load-more, an
 * unfollow action and a button that opens a search screen. Requests are FollowBean JSON strings
 * built from PageNum and PageSize and sent through FocusUserPresenter, whose replies arrive in
 * showData or httpError. Those replies toggle three sibling layouts: data, empty and network
 * error. Unfollowing calls ApiServer directly through Retrofit and RxJava, reloads the list and
 * posts an EventBus message, and the fragment also listens on EventBus for one exact message. The
 * presenter attach and the EventBus registration start in initData and end in onDestroy.
 */
package com.pririlix.sheshidu.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.activity.FollowSearchActivity;
import com.pririlix.sheshidu.adapter.FocusAdapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.FocusUserBean;
import com.pririlix.sheshidu.bean.FollowBean;
import com.pririlix.sheshidu.contract.FocusUserContract;
import com.pririlix.sheshidu.presenter.FocusUserPresenter;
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
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class MyFollowFragment extends MyFragments implements FocusUserContract.IFocusUserView {

    FocusUserContract.IFocusUserPresenter IFocusUserPresenter;
    @BindView(R.id.follow_searchs_user)
    TextView followSearchsUser;
    @BindView(R.id.follow_recycles_user)
    RecyclerView followRecyclesUser;
    @BindView(R.id.follow_smart_user)
    SmartRefreshLayout followSmartUser;
    @BindView(R.id.follow_statistics_user)
    TextView followStatisticsUser;
    /**
     * This is built once with page 1 and size 10 for the first load only.
     */
    private String follows;
    private LinearLayoutManager followlinearLayoutManager;
    private FocusAdapter followAdapter;
    /**
     * This file only ever sets PageNum to 1, so each request asks for the first page. PageSize
     * starts at 10 and grows by 10 per load-more, and each reply replaces the list.
     */
    int PageNum = 1;
    int PageSize = 10;

    @BindView(R.id.my_follow_data)
    RelativeLayout myFollowData;
    @BindView(R.id.my_follow_null)
    RelativeLayout myFollowNull;
    @BindView(R.id.resh_img)
    ImageView reshImg;
    @BindView(R.id.my_follow_null_net)
    LinearLayout myFollowNullNet;
    /**
     * Status of the latest list reply; written and read only in showData.
     */
    private int status;


    @Override
    protected int getLayoutId() {

        return R.layout.myfollowfragment;
    }

    private String mName;
    @Override
    protected void initData(View view) {
        view.setTag(0);
        Glide.with(mContext).asGif().load(R.drawable.refersh_ssd).into(reshImg);
        // EventBus throws if the same subscriber registers twice, so this check keeps a repeated
        // initData from failing.
        if (!EventBus.getDefault().isRegistered(this)) {

            EventBus.getDefault().register(this);

        }
        followlinearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        followRecyclesUser.setLayoutManager(followlinearLayoutManager);
        followAdapter = new FocusAdapter(R.layout.followadapter_item);
        followRecyclesUser.setAdapter(followAdapter);


        IFocusUserPresenter = new FocusUserPresenter();
        IFocusUserPresenter.attachView(this);
        Gson gson = new Gson();
        FollowBean cuBean = new FollowBean();
        cuBean.setPageNum(PageNum);
        cuBean.setPageSize(PageSize);
        follows = gson.toJson(cuBean);
        IFocusUserPresenter.requestFocusUserData(follows);




        //加载更多
        followSmartUser.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more keeps PageNum and asks for 10 more rows, e.g. 10 to 20, so the reply
                // holds the first 20 rows and replaces the list. finishLoadMore is called at once
                // rather than on the reply.
                PageSize += 10;
                Gson gson = new Gson();
                FollowBean cuBean = new FollowBean();
                cuBean.setPageNum(PageNum);
                cuBean.setPageSize(PageSize);
                String s = gson.toJson(cuBean);
                IFocusUserPresenter.requestFocusUserData(s);
                followSmartUser.finishLoadMore(true);
            }
        });
        //刷新
        followSmartUser.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh resets PageNum but keeps the grown PageSize, so a refresh after two
                // load-mores reloads 30 rows.
                PageNum = 1;
                Gson gson = new Gson();
                FollowBean cuBean = new FollowBean();
                cuBean.setPageNum(PageNum);
                cuBean.setPageSize(PageSize);
                String s = gson.toJson(cuBean);
                IFocusUserPresenter.requestFocusUserData(s);
                followSmartUser.finishRefresh(true);
            }
        });
        //取关
        followAdapter.setFocusOnItemClickLinsenter(new FocusAdapter.OnFocusItemClickLinsenter() {
            @Override
            public void onFocusCallBack(long uid) {
                // The cancel call runs on the io scheduler, and its result is handled on the main
                // thread, where the toast and the view updates must run.
                RetrofitUtils.getIntance()
                        .create(ApiServer.class)
                        .getcancelFocus(uid)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<ResponseBody>() {
                            @Override
                            public void accept(ResponseBody responseBody) throws Exception {
                                // The body can be read only once. If it is not JSON or lacks
                                // "status", RxJava routes the exception thrown in this consumer to
                                // the error consumer below, so the failure toast shows.
                                String string = responseBody.string().toString();
                                JSONObject jsonObject = new JSONObject(string);
                                String status = jsonObject.getString("status");
                                // Any status other than "0" is dropped silently, with no toast and
                                // no reload.
                                if (status.equals("0")) {
                                    ToastUtil.showLong(mContext, "取关成功");
                                    PageNum = 1;
                                    Gson gson = new Gson();
                                    FollowBean cuBean = new FollowBean();
                                    cuBean.setPageNum(PageNum);
                                    cuBean.setPageSize(PageSize);
                                    String s = gson.toJson(cuBean);
                                    IFocusUserPresenter.requestFocusUserData(s);
                                    // Tells other subscribers about the unfollow. This fragment's
                                    // own handler matches a different string, so it does not
                                    // reload a second time.
                                    EventBus.getDefault().post("关注已取关");
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                ToastUtil.showShort(mContext, "取关失败");
                            }
                        });
            }
        });
        followSearchsUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skipActivity(FollowSearchActivity.class);
            }
        });
    }

    /**
     * The total text is set before the status check, so getData() must be non-null for every
     * status. A non-zero status leaves the three layouts unchanged.
     */
    @Override
    public void showData(FocusUserBean focusUserBean) {
        status = focusUserBean.getStatus();
        List<FocusUserBean.DataBean.RowsBean> rows = focusUserBean.getData().getRows();
        int total = focusUserBean.getData().getTotal();
        followStatisticsUser.setText(total + "个关注");
        if (status == 0) {
            if (rows.size() > 0) {
                myFollowData.setVisibility(View.VISIBLE);
                myFollowNull.setVisibility(View.GONE);
                myFollowNullNet.setVisibility(View.GONE);
                // setNewData replaces the whole list, which matches the page-1 requests above.
                followAdapter.setNewData(rows);
            } else {
                myFollowData.setVisibility(View.GONE);
                myFollowNull.setVisibility(View.VISIBLE);
                myFollowNullNet.setVisibility(View.GONE);
            }

        }
    }


    @Override
    public void httpError(Throwable ex) {
        // A timeout or a refused connection only shows a toast and leaves the layouts alone. An
        // unknown host, raised when the name cannot be resolved, e.g. with no network, switches to
        // the network-error layout. Other errors are ignored.
        if (ex instanceof SocketTimeoutException) {
            //判断超时异常
            ToastUtil.showShort(mContext, "网络连接超时");
        }else if (ex instanceof ConnectException) {
            //拒绝连接
            ToastUtil.showShort(mContext, "服务器无响应");
        }  else if (ex instanceof UnknownHostException) {
            //网络出错
            myFollowData.setVisibility(View.GONE);
            myFollowNull.setVisibility(View.GONE);
            myFollowNullNet.setVisibility(View.VISIBLE);
        }

    }


    /**
     * True from onResume until onStop.
     */
    private boolean mResume = false;

    /**
     * True only when getUserVisibleHint() holds and the fragment is between onResume and onStop.
     */
    public boolean isRealVisible() {
        return getUserVisibleHint() && mResume;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();
        mResume = true;
        // This reloads with the current PageNum and PageSize, so rows added by load-more
        // are kept on return.
        Gson gson = new Gson();
        FollowBean cuBean = new FollowBean();
        cuBean.setPageNum(PageNum);
        cuBean.setPageSize(PageSize);
        IFocusUserPresenter.requestFocusUserData(gson.toJson(cuBean));
    }

    @Override
    public void onStop() {
        super.onStop();
        mResume = false;
    }
    /**
     * Reloads with the current paging when this exact message is posted on EventBus; delivery is
     * on the main thread and any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyDatarecyle(String message) {
        if (message.equals("关注取关")){
            FollowBean cuBean = new FollowBean();
            cuBean.setPageNum(PageNum);
            cuBean.setPageSize(PageSize);
            IFocusUserPresenter.requestFocusUserData(new Gson().toJson(cuBean));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the presenter attach and the EventBus registration done in initData.
        IFocusUserPresenter.detachView(this);
        EventBus.getDefault().unregister(this);
    }
}
