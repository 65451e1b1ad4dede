/*
 * Shows a paged list of recent visitors with pull-to-refresh and load-more, using a different list
 * adapter for members and non-members. initView attaches a RecentVisitorsPresenter and asks for
 * the first page, and the presenter answers through showRecentVisitorsData or showErrorData. After
 * a success status, isvip asks whether the user is a member before installing an adapter and
 * filling it through setDatafalse or setDatatrue, which advance page. The loading flag stops
 * overlapping load-more requests and is cleared when a reply, an error or the membership result
 * arrives. onDestroy detaches the presenter and disposes pending membership requests.
 */
package com.pririlix.sheshidu.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.adapter.RecentVisitorsAdapter;
import com.pririlix.sheshidu.adapter.VipRecentVisitorsAdapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.IsVipBean;
import com.pririlix.sheshidu.bean.RecentVisitorsBean;
import com.pririlix.sheshidu.contract.RecentVisitorsContract;
import com.pririlix.sheshidu.presenter.RecentVisitorsPresenter;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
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
import java.util.ArrayList;
import java.util.List;

public class RecentVisitorsActivity extends BaseActivity implements RecentVisitorsContract.IRecentVisitorsView {
    @BindView(R.id.base_backimg)
    ImageView baseBackimg;
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.base_back)
    FrameLayout baseBack;
    @BindView(R.id.recentvisitors_recycle)
    RecyclerView recentvisitorsRecycle;
    @BindView(R.id.recentvisitors_smart)
    SmartRefreshLayout recentvisitorsSmart;
    @BindView(R.id.open_vip_recent)
    TextView openVipRecent;
    @BindView(R.id.open_vip_recent_layout)
    LinearLayout openVipRecentLayout;
    RecentVisitorsContract.IRecentVisitorsPresenter IRecentVisitorsPresenter;
    private LinearLayoutManager layoutManager;
    private RecentVisitorsAdapter recentVisitorsAdapter;
    private VipRecentVisitorsAdapter vipRecentVisitorsAdapter;
    /**
     * Replaced with each successful page's rows; the adapters are built in initView with whatever
     * it holds at that moment.
     */
    private List<RecentVisitorsBean.DataBean.RowsBean> rows;
    /**
     * Starts at 1, is reset to 1 by a refresh and grows by one after every page handed to an
     * adapter.
     */
    private int page = 1;
    private int pagesize = 15;
    /**
     * True while a load-more request started by this screen is waiting for its reply.
     */
    private boolean loading;
    private final CompositeDisposable disposables = new CompositeDisposable();


    @Override
    protected void intData() {
        recentvisitorsSmart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // A load-more is ignored while one is in flight. It passes page == 1 as the
                // refresh flag, so before any page has arrived a load-more replaces the list
                // instead of appending.
                if (!loading) {
                    loading = true;
                    IRecentVisitorsPresenter.requestRecentVisitorsData(page == 1, page, pagesize);
                }
                // The load-more spinner is stopped at once, not when the data arrives.
                recentvisitorsSmart.finishLoadMore();
            }
        });
        recentvisitorsSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh resets paging and always requests page 1 as a refresh, without
                // checking loading.
                page = 1;
                IRecentVisitorsPresenter.requestRecentVisitorsData(true, page, pagesize);
                recentvisitorsSmart.finishRefresh();

            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.activity_recent_visitors;
    }

    @Override
    protected void initView() {
        baseBackimg.setImageDrawable(getResources().getDrawable(R.mipmap.overall_close));
        baseTitle.setText("近期访客");
        openVipRecent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Puts openvip = "0" into the shared mBundle before skipActivity opens
                // MembershipCenterActivity, then closes this screen.
                mBundle = new Bundle();
                mBundle.putString("openvip", "0");
                skipActivity(MembershipCenterActivity.class);
                finish();
            }
        });
        IRecentVisitorsPresenter = new RecentVisitorsPresenter();
        IRecentVisitorsPresenter.attachView(this);
        IRecentVisitorsPresenter.requestRecentVisitorsData(true, page, pagesize);
        layoutManager = new LinearLayoutManager(ReflectionUtils.getActivity());
        recentvisitorsRecycle.setLayoutManager(layoutManager);
        // Both adapters use the same item layout and rows; isvip attaches only one of them,
        // depending on membership.
        recentVisitorsAdapter = new RecentVisitorsAdapter(R.layout.recentvisitors_item, rows);
        vipRecentVisitorsAdapter = new VipRecentVisitorsAdapter(R.layout.recentvisitors_item, rows);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void showRecentVisitorsData(boolean isRresh, RecentVisitorsBean recentVisitorsBean) {
        // Status 0 moves on to the membership check; any other status shows the message and clears
        // loading so the next load-more can run.
        int status = recentVisitorsBean.getStatus();
        String msg = recentVisitorsBean.getMsg();
        if (status == 0) {
            rows = recentVisitorsBean.getData().getRows();
            isvip(isRresh, recentVisitorsBean);

        } else {
            loading = false;
            ToastUtil.showShort(RecentVisitorsActivity.this, msg);
        }
    }

    @Override
    public void showErrorData() {
        loading = false;
    }

    private void isvip(boolean isresh, RecentVisitorsBean recentVisitorsBean) {
        // Kept in disposables so onDestroy cancels it if the screen closes before the reply.
        disposables.add(RetrofitUtils.getIntance().create(ApiServer.class)
                .getIsMember()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<IsVipBean>() {
                    @Override
                    public void accept(IsVipBean isVipBean) throws Exception {
                        loading = false;
                        int status = isVipBean.getStatus();
                        String msg = isVipBean.getMsg();
                        if (status == 0) {
                            int isMember = isVipBean.getData().getIsMember();
                            // isMember 0 means non-member: the open-membership banner is shown
                            // with the plain adapter. Any other value hides the banner and uses
                            // the member adapter. The adapter is set again for every page.
                            if (isMember == 0) {
                                openVipRecentLayout.setVisibility(View.VISIBLE);
                                recentvisitorsRecycle.setAdapter(recentVisitorsAdapter);
                                setDatafalse(isresh, (ArrayList<RecentVisitorsBean.DataBean.RowsBean>) recentVisitorsBean.getData().getRows());
                            } else {
                                openVipRecentLayout.setVisibility(View.GONE);
                                recentvisitorsRecycle.setAdapter(vipRecentVisitorsAdapter);
                                setDatatrue(isresh, (ArrayList<RecentVisitorsBean.DataBean.RowsBean>) recentVisitorsBean.getData().getRows());

                            }


                        } else {
                            ToastUtil.showShort(RecentVisitorsActivity.this, msg);

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        loading = false;
                        Log.e("fjahfas", "" + throwable);
                        // Only timeouts and connection failures produce a toast; other errors are
                        // just logged.
                        if (throwable instanceof SocketTimeoutException) {
                            ToastUtil.showShort(ReflectionUtils.getActivity(), "网络连接超时");
                        } else if (throwable instanceof ConnectException) {
                            ToastUtil.showShort(ReflectionUtils.getActivity(), "服务器无响应");
                        }
                    }
                }));
    }

    private void setDatatrue(Boolean isresh, ArrayList<RecentVisitorsBean.DataBean.RowsBean> rows) {
        // page advances even for an empty page. For example, a refresh returning 15 rows at page 1
        // sets page to 2; the next load-more asks for page 2, and an empty reply still moves it to
        // 3.
        page++;
        int size = rows.size();
        // 刷新
        if (isresh) {
            vipRecentVisitorsAdapter.setNewData(rows);

        } else {
            // 加载更多
            if (size > 0) {
                vipRecentVisitorsAdapter.addData(rows);
            }
        }
        // An empty page ends paging on both the adapter and the refresh layout; a non-empty page
        // only marks this load as complete.
        if (size <= 0) {
            vipRecentVisitorsAdapter.loadMoreEnd(isresh);
            recentvisitorsSmart.finishLoadMoreWithNoMoreData();
        } else {
            vipRecentVisitorsAdapter.loadMoreComplete();

        }
    }

    /**
     * Same steps as setDatatrue but on the non-member adapter; the two must stay in step.
     */
    private void setDatafalse(Boolean isresh, ArrayList<RecentVisitorsBean.DataBean.RowsBean> rows) {
        page++;
        int size = rows.size();
        // 刷新
        if (isresh) {
            recentVisitorsAdapter.setNewData(rows);

        } else {
            // 加载更多
            if (size > 0) {
                recentVisitorsAdapter.addData(rows);
            }
        }
        if (size <= 0) {
            recentVisitorsAdapter.loadMoreEnd(isresh);
            recentvisitorsSmart.finishLoadMoreWithNoMoreData();
        } else {
            recentVisitorsAdapter.loadMoreComplete();

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching keeps the presenter from calling back into a destroyed screen, and dispose
        // cancels any pending membership request.
        IRecentVisitorsPresenter.detachView(this);
        disposables.dispose();
    }

    @OnClick({R.id.base_back, R.id.open_vip_recent_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.open_vip_recent_layout:
                Log.e("hsdfshdfsd", "123.....");
                // Tapping the banner does the same as tapping the openVipRecent text: it opens the
                // membership screen with openvip = "0" and closes this one.
                mBundle = new Bundle();
                mBundle.putString("openvip", "0");
                skipActivity(MembershipCenterActivity.class);
                finish();
                break;
        }
    }
}
