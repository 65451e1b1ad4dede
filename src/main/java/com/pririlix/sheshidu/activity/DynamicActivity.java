/*
 * Shows a paged list of dynamics entries fetched through MyDyamicsPresenter, using the latitude
 * and longitude stored under "mainLat" and "mainLng". Every request path builds a DynamicBean,
 * turns it into JSON with Gson and passes it to requestMyDyamicsData. The presenter answers
 * through showData or httpError, which fill the adapter or an empty view and close the loading
 * dialog. pageSize is the one piece of paging state that all the paths share: load-more grows it,
 * while refresh, resume, the adapter callback and the "DelDynamics" event all refetch page 1 at
 * the current size. The activity registers itself on the default EventBus in initView and
 * unregisters in onDestroy.
 */
package com.pririlix.sheshidu.activity;

import android.os.Bundle;
import android.util.Log;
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
import com.pririlix.sheshidu.adapter.MyDyamicsAdapter;
import com.pririlix.sheshidu.bean.DynamicBean;
import com.pririlix.sheshidu.bean.MyDyamicsBean;
import com.pririlix.sheshidu.contract.MyDyamicsContract;
import com.pririlix.sheshidu.presenter.MyDyamicsPresenter;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DynamicActivity extends BaseActivity implements MyDyamicsContract.IMyDyamicsView {

    @BindView(R.id.dynamic_recycle)
    RecyclerView dynamicRecycle;

    /**
     * Created and attached in initView; every request goes through it, so onResume, the listeners
     * and the event handler depend on initView having run first.
     */
    MyDyamicsContract.IMyDyamicsPresenter IMyDyamicsPresenter;
    private MyDyamicsAdapter myDyamicsAdapter;
    private LinearLayoutManager linearLayoutManager;
    @BindView(R.id.dynamic_smart)
    SmartRefreshLayout dynamicSmart;
    /**
     * Only ever holds 1 in this code: paging works by growing pageSize, not by moving on to later
     * pages.
     */
    private int pageNum = 1;
    /**
     * Rows asked for per request. It starts at 10, grows by 10 on each load-more and is never
     * reduced, so after two load-mores every later request, refresh included, asks for 30 rows.
     */
    private int pageSize = 10;
    /**
     * JSON of the first request built in initView; later requests build their own strings and
     * leave this unchanged.
     */
    private String myDyamics;


    @BindView(R.id.dynamic_datalayout)
    LinearLayout dynamicDatalayout;
    @BindView(R.id.base_null_imag)
    LinearLayout baseNullImag;
    @BindView(R.id.base_back)
    FrameLayout baseBack;

    private LoadingDialog appLoadingDialog;
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.resh_img)
    ImageView reshImg;



    @Override
    protected void initView() {
        baseTitle.setText("我的动态");

        // EventBus.register throws if this subscriber is already registered, so the check guards
        // against a repeated initView.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }

        /*Loading*/
        appLoadingDialog = new LoadingDialog(this, "Loading...");
        // showData or httpError dismisses this dialog.
        appLoadingDialog.show();

        /*Gif*/
        Glide.with(this).asGif().load(R.drawable.refersh_ssd).into(reshImg);

        /*返回*/
        baseBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DynamicActivity.this.finish();
            }
        });

        linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        dynamicRecycle.setLayoutManager(linearLayoutManager);

        myDyamicsAdapter = new MyDyamicsAdapter(this, R.layout.mydyamics_item);
        dynamicRecycle.setAdapter(myDyamicsAdapter);

        IMyDyamicsPresenter = new MyDyamicsPresenter();
        IMyDyamicsPresenter.attachView(this);



        Gson gson = new Gson();
        DynamicBean dynamicBean = new DynamicBean();
        // Double.valueOf throws if the stored value is not a numeric string; every request path
        // below repeats the same parsing.
        dynamicBean.setLat(Double.valueOf(SpMainLocationUtils.getString(mContext, "mainLat")));
        dynamicBean.setLng(Double.valueOf(SpMainLocationUtils.getString(mContext, "mainLng")));
        dynamicBean.setPageNum(pageNum);
        dynamicBean.setPageSize(pageSize);
        myDyamics = gson.toJson(dynamicBean);
        IMyDyamicsPresenter.requestMyDyamicsData(myDyamics);



        dynamicSmart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more keeps pageNum at 1 and widens the window instead, 10 → 20 → 30, each
                // time refetching every row from the start, which showData then replaces as a
                // whole.
                pageSize += 10;
                Gson gson = new Gson();
                DynamicBean dynamicBean = new DynamicBean();
                dynamicBean.setLat(Double.valueOf(SpMainLocationUtils.getString(mContext, "mainLat")));
                dynamicBean.setLng(Double.valueOf(SpMainLocationUtils.getString(mContext, "mainLng")));
                dynamicBean.setPageNum(pageNum);
                dynamicBean.setPageSize(pageSize);
                String json = gson.toJson(dynamicBean);
                IMyDyamicsPresenter.requestMyDyamicsData(json);
                // The footer is finished as soon as the request is sent, not when showData or
                // httpError arrives.
                dynamicSmart.finishLoadMore(true);
            }
        });

        dynamicSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets pageNum but keeps the grown pageSize, so a refresh after one load-more
                // still asks for 20 rows.
                pageNum = 1;
                Gson gson = new Gson();
                DynamicBean dynamicBean = new DynamicBean();
                dynamicBean.setLat(Double.valueOf(SpMainLocationUtils.getString(mContext, "mainLat")));
                dynamicBean.setLng(Double.valueOf(SpMainLocationUtils.getString(mContext, "mainLng")));
                dynamicBean.setPageNum(pageNum);
                dynamicBean.setPageSize(pageSize);
                String json = gson.toJson(dynamicBean);
                IMyDyamicsPresenter.requestMyDyamicsData(json);
                // As with load-more, the header closes right after sending rather than on the
                // response.
                dynamicSmart.finishRefresh(true);
            }
        });

        // Called back by the adapter; it refetches page 1 at the current size without touching the
        // pageNum field.
        myDyamicsAdapter.setMyDyamicsOnItemClickLinsenter(new MyDyamicsAdapter.OnMyDyamicsFragMentAdapter() {
            @Override
            public void onMyDyamicsCallBack() {

                Gson gson = new Gson();
                DynamicBean dynamicBean = new DynamicBean();
                dynamicBean.setLat(Double.valueOf(SpMainLocationUtils.getString(mContext, "mainLat")));
                dynamicBean.setLng(Double.valueOf(SpMainLocationUtils.getString(mContext, "mainLng")));
                dynamicBean.setPageNum(1);
                dynamicBean.setPageSize(pageSize);
                String json = gson.toJson(dynamicBean);
                IMyDyamicsPresenter.requestMyDyamicsData(json);

            }
        });


    }


    /*加载布局*/
    @Override
    public int getLayout() {
        return R.layout.myfragment_dynamic;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from this activity's window; until this returns they are
        // null.
        ButterKnife.bind(this);
    }

    /*刷新数据*/
    @Override
    public void showData(MyDyamicsBean myDyamicsBean) {
        // getData() is read only after the status check.
        if (myDyamicsBean.getStatus() == 0){
            // Reached only for status 0; any other status skips to the dismiss below and keeps the
            // rows already shown.
            List<MyDyamicsBean.DataBean.RowsBean> rows = myDyamicsBean.getData().getRows();
            // On an empty result, the empty view is set and the adapter is cleared.
            if (rows.size() > 0) {
                // setNewData replaces the adapter's rows with this response rather than appending
                // to them, which is why load-more asks again for everything up to pageSize.
                dynamicDatalayout.setVisibility(View.VISIBLE);//刷新出来数据 历史数据隐藏
                baseNullImag.setVisibility(View.GONE);
                myDyamicsAdapter.setNewData(rows);
            }else {
                // The empty view is inflated against the RecyclerView's parent without attaching
                // it; dynamicDatalayout and baseNullImag keep whatever visibility they had.
                myDyamicsAdapter.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.null_comprehe, (ViewGroup) dynamicRecycle.getParent(), false));
                myDyamicsAdapter.setNewData(rows);
            }
        }

        appLoadingDialog.dismiss();
    }

    @Override
    public void httpError(Throwable throwable) {

        // A timeout or a refused connection only shows a toast, a failed host lookup swaps in the
        // null_network empty view, and any other throwable just closes the dialog.
        if (throwable instanceof SocketTimeoutException) {
            ToastUtil.showShort(mContext, "网络连接超时");
        } else if (throwable instanceof ConnectException) {
            ToastUtil.showShort(mContext, "服务器无响应");
        } else if (throwable instanceof UnknownHostException) {/*//网络未连接*/
            myDyamicsAdapter.setEmptyView(LayoutInflater.from(ReflectionUtils.getActivity()).inflate(R.layout.null_network, (ViewGroup) dynamicRecycle.getParent(), false));
        }

        appLoadingDialog.dismiss();

    }

    @Override
    protected void intData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs each time the activity resumes, refetching page 1 at the current pageSize so rows
        // added by load-more stay in the list.
        Gson gson = new Gson();
        DynamicBean dynamicBean = new DynamicBean();
        dynamicBean.setLat(Double.valueOf(SpMainLocationUtils.getString(mContext, "mainLat")));
        dynamicBean.setLng(Double.valueOf(SpMainLocationUtils.getString(mContext, "mainLng")));
        dynamicBean.setPageNum(1);
        dynamicBean.setPageSize(pageSize);
        String json = gson.toJson(dynamicBean);
        IMyDyamicsPresenter.requestMyDyamicsData(json);


    }

    /**
     * Receives every String posted on the default EventBus, on the main thread; only the value
     * "DelDynamics" triggers a refetch of page 1 at the current size.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshDatess(String DelDynamics) {

        try {
            if (DelDynamics.equals("DelDynamics")) {

                Log.e("fsdfbskjdfbhksdjhf", "123456...........");
                // Redraws the rows already held before the refetched list arrives through
                // showData.
                myDyamicsAdapter.notifyDataSetChanged();
                Gson gson = new Gson();
                DynamicBean dynamicBean = new DynamicBean();
                dynamicBean.setLat(Double.valueOf(SpMainLocationUtils.getString(mContext, "mainLat")));
                dynamicBean.setLng(Double.valueOf(SpMainLocationUtils.getString(mContext, "mainLng")));
                dynamicBean.setPageNum(1);
                dynamicBean.setPageSize(pageSize);
                String json = gson.toJson(dynamicBean);
                IMyDyamicsPresenter.requestMyDyamicsData(json);


            }
        } catch (Exception e) {
            // Any exception here, such as a failed coordinate parse, is printed and the event is
            // otherwise dropped.
            e.printStackTrace();
        }

    }
}
