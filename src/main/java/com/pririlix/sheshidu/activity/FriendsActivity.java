/*
 * Shows the user's friend list from a presenter and switches between a list, an empty-state layout
 * and a no-network layout. initView sets up the title, the loading GIF, the list adapter and the
 * presenter, then requests page 1 of 10 friends as a JSON FollowBean; pull-to-refresh repeats that
 * same request. Results come back through showData and failures through httpError, the view
 * callbacks of MyFriendsContract, and onDestroy detaches the presenter. Load more is disabled, so
 * only the first page is requested.
 */
package com.pririlix.sheshidu.activity;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.adapter.FriendAdapter;
import com.pririlix.sheshidu.adapter.FriendListBeans;
import com.pririlix.sheshidu.bean.FollowBean;
import com.pririlix.sheshidu.contract.MyFriendsContract;
import com.pririlix.sheshidu.presenter.MyFriendsPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

/**
 * Description：我的好友
 */
public class FriendsActivity extends BaseActivity implements MyFriendsContract.IMyFriendsView {
    /**
     * Page number and size sent with every request; with load more turned off, nothing here sets
     * PageNum to anything but 1.
     */
    int PageNum=1;
    int PageSize=10;
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.friends_recycler)
    RecyclerView friendsRecycler;
    @BindView(R.id.friends_smart)
    SmartRefreshLayout friendsSmart;
    @BindView(R.id.friends_statistics)
    TextView friendsStatistics;
    @BindView(R.id.friends_data)
    RelativeLayout friendsData;
    @BindView(R.id.friends_null)
    LinearLayout friendsNull;
    @BindView(R.id.resh_img)
    ImageView reshImg;
    @BindView(R.id.friends_null_net)
    LinearLayout friendsNullNet;
    MyFriendsContract.IMyFriendsPresenter IMyFriendsPresenter;
    //列表数据
    private List<FriendListBeans.DataBean> rows;
    //列表布局管理器
    private LinearLayoutManager linearLayoutManager;
    //列表适配器
    private FriendAdapter friendAdapter;
    @Override
    public int getLayout() {
        return R.layout.activity_friends;
    }

    @Override
    protected void intData() {

    }

    @Override
    protected void initView() {
        baseTitle.setText("我的好友");
        baseTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);

        //刷新动画
        Glide.with(this).asGif().load(R.drawable.refersh_ssd).into(reshImg);

        //初始化布局管理器和列表适配器
        linearLayoutManager=new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false);
        friendsRecycler.setLayoutManager(linearLayoutManager);
        friendAdapter=new FriendAdapter(R.layout.item_friendsadapter);
        friendsRecycler.setAdapter(friendAdapter);

        //网络请求
        IMyFriendsPresenter=new MyFriendsPresenter();
        // The view is attached before the first request is sent; onDestroy detaches the same view.
        IMyFriendsPresenter.attachView(this);
        Gson gson = new Gson();
        FollowBean followBean = new FollowBean();
        followBean.setPageNum(PageNum);
        followBean.setPageSize(PageSize);
        // The bean carrying page 1 and size 10 is serialized with Gson and passed to the presenter
        // as a plain JSON string.
        String json = gson.toJson(followBean);
        IMyFriendsPresenter.requestMyFriendsData(json);

        //关闭加载更多
        friendsSmart.setEnableLoadMore(false);
        //设置刷新事件
        friendsSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets to the first page and rebuilds the same request that initView sends.
                PageNum=1;
                Gson gson = new Gson();
                FollowBean followBean = new FollowBean();
                followBean.setPageNum(PageNum);
                followBean.setPageSize(PageSize);
                String json = gson.toJson(followBean);
                IMyFriendsPresenter.requestMyFriendsData(json);
                // The refresh indicator is closed as soon as the request is handed to the
                // presenter, not when showData or httpError runs.
                friendsSmart.finishRefresh(true);
            }
        });






    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void showData(FriendListBeans friendListBeans) {
        // Only status 0 changes the screen; any other status leaves the current layouts and list
        // as they were.
        int status = friendListBeans.getStatus();
        rows = friendListBeans.getData();
        if (status==0){
            if (rows.size()>0){
                //有好友
                friendsStatistics.setText(rows.size()+"个好友");
                friendsData.setVisibility(View.VISIBLE);
                friendsNull.setVisibility(View.GONE);
                friendsNullNet.setVisibility(View.GONE);
                friendAdapter.setNewData(rows);
            }else {
                //没有好友
                friendsData.setVisibility(View.GONE);
                friendsNull.setVisibility(View.VISIBLE);
                friendsNullNet.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void httpError(Throwable throwable) {
        // A timeout or refused connection only shows a toast and keeps the current layout; an
        // unknown host swaps to the no-network layout and also sets it as the adapter's empty
        // view.
        if (throwable instanceof SocketTimeoutException) {//请求超时
            ToastUtil.showShort(mContext, "网络连接超时");
        } else if (throwable instanceof ConnectException) {//服务器无响应
            ToastUtil.showShort(mContext, "服务器无响应");
        } else if (throwable instanceof UnknownHostException) {//网络未连接
            friendsNull.setVisibility(View.GONE);
            friendsData.setVisibility(View.GONE);
            friendsNullNet.setVisibility(View.VISIBLE);
            friendAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.null_network, (ViewGroup) friendsRecycler.getParent(), false));
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //Presenter释放
        IMyFriendsPresenter.detachView(this);
    }

    @OnClick({R.id.base_back, R.id.friends_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                //退出当前页面
                finish();
                break;
            case R.id.friends_search:
                //好友查找
                mBundle=new Bundle();
                mBundle.putString("newMessage","newMessage1");
                break;
        }
    }
}
