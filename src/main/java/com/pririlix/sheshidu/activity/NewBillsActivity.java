/*
 * Shows a paged list of bill records for one month and the stored user, and lets the user pick
 * another month from a calendar icon. initView sets up the header and a year-month picker, and
 * intData sets up the list, pull-to-refresh and load-more, then fetches the first page.
 * httpgetDCoinRechargeList posts the month, page and page size as JSON and passes the returned
 * rows to setData, which advances the page and decides whether more pages remain. The fields yyyy,
 * mm and page hold the query that the picker, the listeners and each request share, so yyyy and mm
 * must be set before intData sends its first request.
 */
package com.pririlix.sheshidu.activity;

import android.content.Intent;
import android.graphics.Color;
import android.icu.text.SimpleDateFormat;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.Dialog.CustomDatePicker;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.adapter.NewBillsAdapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.NewBillsBean;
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
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * 消费明细交易记录
 */
public class NewBillsActivity extends BaseActivity {

    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.baseright_img)
    ImageView baserightImg;
    @BindView(R.id.recycle_consumption)
    RecyclerView recycleConsumption;
    @BindView(R.id.smart_consumption)
    SmartRefreshLayout smartConsumption;
    private LinearLayoutManager linearLayoutManager;
    /**
     * One-based page number sent as pageNum; set back to 1 on a refresh or a month change, and
     * raised by setData after each response with status 0.
     */
    private int page = 1;
    /**
     * Rows asked for per request; setData treats a reply shorter than this as the last page.
     */
    private int pagesize = 15;
    private NewBillsAdapter newBillsAdapter;

    /**
     * Four-digit year and, below, two-digit month; they are joined with a hyphen for the request's
     * month value and for the picker's start text.
     */
    private String yyyy;
    private String mm;
    private CustomDatePicker customDatePicker;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_new_bills;
    }

    @Override
    protected void initView() {
        baseTitle.setTextSize(18);
        baseTitle.setText("账单");
        baseTitle.setTextColor(Color.parseColor("#000000"));
        baserightImg.setVisibility(View.VISIBLE);
        baserightImg.setImageDrawable(getDrawable(R.mipmap.img_rili));
        // 当前日期
        yyyy = new SimpleDateFormat("yyyy").format(new Date(System.currentTimeMillis()));
        mm = new SimpleDateFormat("MM").format(new Date(System.currentTimeMillis()));
        //日历选择
        customDatePicker = new CustomDatePicker(mContext, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time1, String time2) {
                yyyy = time1;
                mm = time2;
                page = 1;
                httpgetDCoinRechargeList(true);
                smartConsumption.setNoMoreData(false);
            }
        }, "2010-01-01 00:00", yyyy + "-12-30 23:59", "2010-01-01 00:00", null); // 可选月份
        // Hides the time columns, so only the date parts can be picked.
        customDatePicker.showSpecificTime(false); // 是否展示时间 false:不显示
        customDatePicker.setIsLoop(true); // 是否循环滚动


    }

    @Override
    protected void intData() {
        linearLayoutManager = new LinearLayoutManager(this);
        recycleConsumption.setLayoutManager(linearLayoutManager);
        newBillsAdapter = new NewBillsAdapter(R.layout.item_recharge);

        //刷新加载
        smartConsumption.setOnRefreshListener(new OnRefreshListener() {
            // Pulling down sets page to 1 and reloads as a refresh, which replaces the list
            // instead of appending to it.
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // 刷新
                page = 1;
                httpgetDCoinRechargeList(true);

            }
        });
        smartConsumption.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // 加载更多
                recycleConsumption.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // After a one-second delay, loads the next page. It counts as a refresh
                        // only while page is still 1, that is, when no successful page has been
                        // loaded yet.
                        httpgetDCoinRechargeList(page == 1 ? true : false);
                    }
                }, 1000);
            }
        });
        recycleConsumption.setAdapter(newBillsAdapter);
        // The first load starts at page 1 as a refresh.
        page = 1;
        httpgetDCoinRechargeList(true);
    }

    //得到后台返回的数据
    private void httpgetDCoinRechargeList(Boolean isRegresh) {
        // Builds the JSON body by joining strings: the month as year-hyphen-month, pageNum,
        // pageSize and the stored userId, which is placed without quotes.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "{\n" + "\t\"month\":\n" +
                "\"" + yyyy + "-" + mm + "" + "\",\n" +
                "\t\"pageNum\": " + page + ",\n" +
                "\t\"pageSize\": " + pagesize + "," + "\n" +
                "\t\"userId\": " + SpUtils.getString(this, "userId") + "}");
        // The request runs on the io scheduler, and the result is handled on the main thread,
        // where the adapter and refresh layout can be changed.
        RetrofitUtils.getIntance().create(ApiServer.class).getUserDcoinBillDetail(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responeStr) throws Exception {
                        String resoneJson = responeStr.string().toString();
                        try {
                            NewBillsBean rechargeListBean = new Gson().fromJson(resoneJson, NewBillsBean.class);
                            // Status 0 means success. Both branches pass the rows to setData, so
                            // an empty page still replaces the list on a refresh and marks the
                            // end; an empty page also shows the empty layout.
                            if (rechargeListBean.getStatus() == 0) {
                                if (rechargeListBean.getData().getRows().size() > 0) {
                                    setData(isRegresh, (ArrayList<NewBillsBean.DataBean.RowsBean>) rechargeListBean.getData().getRows());
                                } else {
                                    setData(isRegresh, (ArrayList<NewBillsBean.DataBean.RowsBean>) rechargeListBean.getData().getRows());
                                    newBillsAdapter.setEmptyView(LayoutInflater.from(NewBillsActivity.this).inflate(R.layout.all_null, (ViewGroup) recycleConsumption.getParent(), false));
                                }

                            } else if (rechargeListBean.getStatus() == 401) {
                                // Status 401 clears the stored token and opens MainActivity in a
                                // new task with the old task cleared, then shows the server's
                                // message.
                                SpUtils.putString(mContext, "token", "");
                                Intent intent = new Intent(mContext, MainActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                ToastUtil.showLong(mContext, "" + rechargeListBean.getMsg());
                            }
                            // Ends both the refresh and the load-more indicator, whichever one
                            // started the request; this also runs for statuses other than 0 and
                            // 401.
                            smartConsumption.finishRefresh(true);
                            smartConsumption.finishLoadMore(true);
                        } catch (JsonSyntaxException e) {

                            // Checked for null because unbinding sets this field to null.
                            if (smartConsumption != null) {
                                smartConsumption.finishRefresh(false);
                                smartConsumption.finishLoadMore(false);
                            }
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (smartConsumption != null) {
                            smartConsumption.finishRefresh(false);
                            smartConsumption.finishLoadMore(false);
                        }
                        // A timeout or a refused connection shows a toast, an unknown host shows
                        // the no-network layout as the empty view, and any other error is only
                        // printed.
                        if (throwable instanceof SocketTimeoutException) {
                            ToastUtil.showShort(mContext, "网络连接超时");

                        } else if (throwable instanceof ConnectException) {
                            ToastUtil.showShort(mContext, "服务器无响应");
                        } else if (throwable instanceof UnknownHostException) {
                            newBillsAdapter.setEmptyView(LayoutInflater.from(NewBillsActivity.this).inflate(R.layout.null_network, (ViewGroup) recycleConsumption.getParent(), false));
                        }
                        System.out.print(throwable);
                    }
                });
    }

    /**
     * On a refresh, the adapter's list is replaced; otherwise non-empty rows are appended. With
     * pagesize 15, a reply of 15 rows calls loadMoreComplete so the next page can load. A later
     * reply of 7 rows is shorter than 15, so loading ends and the refresh layout shows no more
     * data until the picker clears that state.
     */
    private void setData(Boolean isRegresh, ArrayList<NewBillsBean.DataBean.RowsBean> data) {
        // Adds one to page, so page 1 becomes 2, ready for the next request.
        page = ++page;
        int size = data.size();
        if (isRegresh) {
            newBillsAdapter.setNewData(data);
        } else {
            if (size > 0) {
                newBillsAdapter.addData(data);
            }
        }
        if (size < pagesize) {
            //第一页如果不够一页就不显示没有更多数据布局
            newBillsAdapter.loadMoreEnd(isRegresh);
            smartConsumption.finishLoadMoreWithNoMoreData();
        } else {
            newBillsAdapter.loadMoreComplete();
        }

    }


    @OnClick({R.id.base_back, R.id.base_backimg, R.id.baseright_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back:
            case R.id.base_backimg:
                finish();
                break;
            case R.id.baseright_img:
                //选择年月
                customDatePicker.show(yyyy + "-" + mm + "-01 00:00");
                break;
        }
    }
}
