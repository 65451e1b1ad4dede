/*
 * Loads the rows of MyLikesBean's getMyDynamicsVOList into a paged RecyclerView with
 * pull-to-refresh and load-more. Requests go through a MyLikesPresenter attached in initView and
 * detached in onDestroy; each one is a DynamicBean turned into JSON, holding the stored main
 * latitude and longitude plus a page number and size. Results come back to showMyLikesData or
 * httpError through the IMyLikesView contract. showMyLikesData hands a non-empty page to setData,
 * which replaces or appends rows and moves pageNum forward. Initial load, refresh, load-more, the
 * adapter callback and onResume all send this same request shape.
 */
package com.pririlix.sheshidu.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.pririlix.sheshidu.Dialog.LoadingDialog;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.SpMainLocationUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.adapter.FabulousAdapter;
import com.pririlix.sheshidu.bean.DynamicBean;
import com.pririlix.sheshidu.bean.MyLikesBean;
import com.pririlix.sheshidu.contract.MyLikesContract;
import com.pririlix.sheshidu.presenter.MyLikesPresenter;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

public class FabulousActivity extends BaseActivity implements MyLikesContract.IMyLikesView {
    @BindView(R.id.fabulous_recycle)
    RecyclerView fabulousRecycle;
    @BindView(R.id.fabulous_smart)
    SmartRefreshLayout fabulousSmart;
    @BindView(R.id.fabulous_datalayout)
    LinearLayout fabulousDatalayout;
    @BindView(R.id.fabulous_nulllayout)
    LinearLayout fabulousNulllayout;
    @BindView(R.id.base_back)
    FrameLayout baseBack;
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.resh_img)
    ImageView reshImg;
    private FabulousAdapter fabulousAdapter;
    MyLikesContract.IMyLikesPresenter IMyLikesPresenter;
    private LinearLayoutManager fabulousLayoutManager;
    /**
     * Next page to ask for. setData moves it, and onRefresh sets it back to 1.
     */
    private int pageNum=1;
    private int  pageSize=10;
    /**
     * Last page returned by a status-0 response. On an empty refresh it is passed to setNewData to
     * clear the list.
     */
    private List<MyLikesBean.DataBean.MyDynamicsVOListBean>rows;
    private LoadingDialog appLoadingDialog;
    @Override
    public int getLayout() {
        return R.layout.mysfragment_fabulous;

    }


    @Override
    protected void initView() {
        baseTitle.setText("我的点赞");
        // The dialog is dismissed in showMyLikesData, or in httpError on a timeout, a refused
        // connection or an unknown host.
        appLoadingDialog = new LoadingDialog(this, "Loading...");
        appLoadingDialog.show();
        Glide.with( this ).asGif().load(R.drawable.refersh_ssd).into(reshImg);
        baseBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        fabulousLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        fabulousRecycle.setLayoutManager(fabulousLayoutManager);
        fabulousAdapter = new FabulousAdapter(FabulousActivity.this, R.layout.fabulousadapter_item);
        fabulousRecycle.setAdapter(fabulousAdapter);
                // attachView(this) gives the presenter this activity as its IMyLikesView before
                // the first request goes out.
                IMyLikesPresenter = new MyLikesPresenter();
                IMyLikesPresenter.attachView(this);
                Gson gson = new Gson();
                DynamicBean bean = new DynamicBean();
                // Double.valueOf throws if the stored string is not a number. The same lookup is
                // repeated in every request builder below.
                bean.setLat(Double.valueOf(SpMainLocationUtils.getString(FabulousActivity.this.mContext, "mainLat")));
                bean.setLng(Double.valueOf(SpMainLocationUtils.getString(FabulousActivity.this.mContext, "mainLng")));
                bean.setPageNum(pageNum);
                bean.setPageSize(pageSize);
                String s = gson.toJson(bean);
                // The first load passes refresh true, so setData replaces the list and sets
                // pageNum to 2.
                IMyLikesPresenter.requestMyLikesData( true,s);
                // After an adapter item action, page 1 of 10 rows is fetched again. pageNum is not
                // reset here, but the refresh flag makes setData set it to 2, so load-more carries
                // on from page 2.
                fabulousAdapter.setlikeitfollowOnItemClickLinsenter(new FabulousAdapter.OnlikeitfollowItemClickLinsenter() {
                    @Override
                    public void onlikeitfollowCallBack() {
                        Gson gson = new Gson();
                        DynamicBean bean = new DynamicBean();
                        bean.setLat(Double.valueOf(SpMainLocationUtils.getString(FabulousActivity.this.mContext, "mainLat")));
                        bean.setLng(Double.valueOf(SpMainLocationUtils.getString(FabulousActivity.this.mContext, "mainLng")));
                        bean.setPageNum(1);
                        bean.setPageSize(10);
                        String s = gson.toJson(bean);
                        IMyLikesPresenter.requestMyLikesData( true,s);


                    }
                });
            // Each load-more asks for the next page of pageSize rows. The refresh flag is true only
            // while pageNum is still 1.
            fabulousSmart.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    Gson gson = new Gson();
                    DynamicBean bean = new DynamicBean();
                    bean.setLat(Double.valueOf(SpMainLocationUtils.getString(FabulousActivity.this.mContext, "mainLat")));
                    bean.setLng(Double.valueOf(SpMainLocationUtils.getString(FabulousActivity.this.mContext, "mainLng")));
                    bean.setPageNum(pageNum);
                    bean.setPageSize(pageSize);
                    String s = gson.toJson(bean);
                    IMyLikesPresenter.requestMyLikesData((pageNum==1), s);
                    // The load-more footer is closed as soon as the request is sent, not when the
                    // response arrives.
                    fabulousSmart.finishLoadMore(true);
                }
            });
        fabulousSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Only pageNum is reset here. pageSize stays fixed, so a refresh asks for one
                // page.
                pageNum= 1;
                Gson gson = new Gson();
                DynamicBean bean = new DynamicBean();
                bean.setLat(Double.valueOf(SpMainLocationUtils.getString(FabulousActivity.this.mContext, "mainLat")));
                bean.setLng(Double.valueOf(SpMainLocationUtils.getString(FabulousActivity.this.mContext, "mainLng")));
                bean.setPageNum(pageNum);
                bean.setPageSize(pageSize);
                String s = gson.toJson(bean);
                IMyLikesPresenter.requestMyLikesData( true, s);
                // As with load-more, the refresh header closes right after sending, before
                // showMyLikesData runs.
                fabulousSmart.finishRefresh(true);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        Gson gson = new Gson();
        DynamicBean bean = new DynamicBean();
        bean.setLat(Double.valueOf(SpMainLocationUtils.getString(FabulousActivity.this.mContext, "mainLat")));
        bean.setLng(Double.valueOf(SpMainLocationUtils.getString(FabulousActivity.this.mContext, "mainLng")));
        // The literals 1 and 10 match the starting pageNum and pageSize. Because refresh is true,
        // the result replaces the list and pageNum becomes 2 again, whatever page was shown
        // before.
        bean.setPageNum( 1);
        bean.setPageSize(10);
        String s = gson.toJson(bean);
        IMyLikesPresenter.requestMyLikesData( true, s);

    }
    @Override
    protected void intData() {

    }
    @Override
    public void showMyLikesData(boolean isRefresh, MyLikesBean myLikesBean) {
        //获取状态码
        int status = myLikesBean.getStatus();
        // Only status 0 touches the list. Any other status falls through to the dialog dismissal
        // and shows nothing.
        if (status == 0) {
            rows =myLikesBean.getData().getMyDynamicsVOList();
            if (rows.size() > 0) {
                // The cast needs the returned list to be an ArrayList. Empty pages never reach
                // setData, so they leave pageNum unchanged.
                setData(isRefresh, (ArrayList<MyLikesBean.DataBean.MyDynamicsVOListBean>) myLikesBean.getData().getMyDynamicsVOList());
                fabulousDatalayout.setVisibility(View.VISIBLE);
                fabulousNulllayout.setVisibility(View.GONE);

            } else {
                // On an empty load-more page only the empty view is set and the rows already shown
                // stay. On an empty refresh, setNewData with the empty rows clears the list.
                fabulousAdapter.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.zans_null, (ViewGroup) fabulousRecycle.getParent(), false));
                if (isRefresh) {
                    fabulousAdapter.setNewData(rows);
                }
            }
        }
        // Runs for every response, whatever its status.
        appLoadingDialog.dismiss();

    }

    /**
     * Every listed error closes the loading dialog. An unknown host, treated as no network, shows
     * the null_network empty view. A timeout or a refused connection shows a toast.
     */
    @Override
    public void httpError(Throwable throwable) {
        if (throwable instanceof SocketTimeoutException) {
            appLoadingDialog.dismiss();
            ToastUtil.showShort(mContext, "网络连接超时");

        } else if (throwable instanceof ConnectException) {
            appLoadingDialog.dismiss();
            ToastUtil.showShort(mContext, "服务器无响应");

        } else if (throwable instanceof UnknownHostException) {//没有网络
            appLoadingDialog.dismiss();
            fabulousAdapter.setEmptyView(LayoutInflater.from(ReflectionUtils.getActivity()).inflate(R.layout.null_network, (ViewGroup) fabulousRecycle.getParent(), false));
        }

    }
    /**
     * A refresh holds page 1, so pageNum becomes 2; otherwise pageNum advances. A refresh
     * replaces the list, otherwise non-empty rows are
     * appended. Fewer rows than pageSize ends paging: with pageSize 10, 7 rows means no more data,
     * while 10 rows keeps load-more open.
     */
    private void setData(Boolean isRefresh, ArrayList<MyLikesBean.DataBean.MyDynamicsVOListBean> newdata) {
        // This replaces rather than increments on refresh, because refreshes do not always reset
        // pageNum first (the adapter callback and onResume leave it as it is).
        pageNum = isRefresh ? 2 : pageNum + 1;
        final int size = newdata.size();
        if (isRefresh) {
            fabulousAdapter.setNewData(newdata);
        } else {
            if (size > 0) {

                fabulousAdapter.addData(newdata);
            }

        }
        if (size < pageSize) {
            fabulousAdapter.loadMoreEnd(isRefresh);

            // Besides the adapter's end state, this also tells the SmartRefreshLayout that there
            // is no more data to load.
            fabulousSmart.finishLoadMoreWithNoMoreData();
        } else {
            fabulousAdapter.loadMoreComplete();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching here is paired with attachView in initView.
        IMyLikesPresenter.detachView(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife finds FabulousActivity_ViewBinding for this class and fills the @BindView
        // fields from the content view.
        ButterKnife.bind(this);
    }
}
