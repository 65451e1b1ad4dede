/*
 * Shows a paged list of orders for one group, whose id arrives in the "groupId" intent extra.
 * initView wires a pull-to-refresh layout and a RecyclerView adapter, then requests page 1. A
 * refresh resets the page to 1, and a load-more asks for the current page. httpgetGroupParticulars
 * posts a JSON body with groupId, pageNum and pageSize and parses the reply with Gson. It hands
 * non-empty rows to setDatas, which replaces or appends them, advances the page counter and ends
 * paging when a short page arrives; requests are kept in a CompositeDisposable that onDestroy
 * disposes.
 */
package com.pririlix.sheshidu.activity;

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

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.adapter.OrderListAdapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.GroupOrderListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class OrderListActivity extends BaseActivity {
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.order_list_recycle)
    RecyclerView orderListRecycle;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.resh_img)
    ImageView reshImg;
    private OrderListAdapter orderListAdapter;
    /**
     * Next page number to request; it starts at 1 and only setDatas moves it forward, by one step
     * for each non-empty page delivered.
     */
    private int page = 1;
    /**
     * Rows per page, sent as pageSize; setDatas also uses it as the threshold, so a page with
     * fewer rows than this is treated as the last one.
     */
    private int pagesize = 10;
    /**
     * Kept as the raw intent extra; each request converts it with Long.valueOf, which throws
     * NumberFormatException if the extra is missing or not numeric.
     */
    private String groupId;
    /**
     * Holds every request subscription so that onDestroy can cancel them all at once.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void initView() {
        Glide.with(mContext).asGif().load(R.drawable.refersh_ssd).into(reshImg);
        baseTitle.setText("订单列表");
        groupId = getIntent().getStringExtra("groupId");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        orderListRecycle.setLayoutManager(linearLayoutManager);
        orderListAdapter = new OrderListAdapter(R.layout.item_orderlist_layout);
        orderListRecycle.setAdapter(orderListAdapter);
        smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always starts over from page 1, and passing true makes the result
                // replace the adapter's rows rather than append to them.
                page = 1;
                httpgetGroupParticulars(true, Long.valueOf(groupId));
            }
        });
        smart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The request runs 100 ms after the load-more gesture, posted on the RecyclerView.
                // Append or replace is decided by page at that moment: if no non-empty page has
                // arrived yet, page is still 1 and the result replaces the list.
                orderListRecycle.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        httpgetGroupParticulars(page == 1, Long.valueOf(groupId));
                    }
                }, 100);

            }
        });
        page = 1;
        // Initial load: page 1 in replace mode.
        httpgetGroupParticulars(true, Long.valueOf(groupId));
    }

    /**
     * isRefresh is true when the rows should replace the adapter contents and false when they
     * should be appended.
     */
    private void httpgetGroupParticulars(boolean isRefresh, long groupId) {
        // The body is built by string concatenation. For groupId 42, page 2 and pagesize 10 it is
        // {"groupId": 42, "pageNum": 2, "pageSize": 10}, spread over lines with tabs; all three
        // values are numbers, so none is quoted.
        String json = "{\n" +
                "\t\"groupId\":\n" + groupId + ",\n" +
                "\t\"pageNum\": " + page + ",\n" +
                "\t\"pageSize\": " + pagesize + "\n" +
                "}";
        disposables.add(RetrofitUtils.getIntance().create(ApiServer.class)
                .getGroupOrderParticulars(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json))

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        try {
                            Gson gson = new Gson();
                            GroupOrderListBean groupOrderListBean = gson.fromJson(responseBody.string(), GroupOrderListBean.class);
                            // Status 0 means success. Any other status only shows the server's msg
                            // as a toast, and appending "" turns a null msg into the text "null".
                            if (groupOrderListBean.getStatus() == 0) {
                                if (groupOrderListBean.getData().getRows().size() > 0) {
                                    setDatas(isRefresh, (ArrayList<GroupOrderListBean.DataBean.RowsBean>) groupOrderListBean.getData().getRows());

                                } else {
                                    // An empty first page clears the list, while an empty later
                                    // page keeps the rows already shown. In both cases paging is
                                    // marked finished, page is not advanced, and the all_null
                                    // layout is set as the adapter's empty view.
                                    if (isRefresh) {
                                        orderListAdapter.setNewData(new ArrayList<GroupOrderListBean.DataBean.RowsBean>());
                                    }
                                    smart.finishLoadMoreWithNoMoreData();
                                    orderListAdapter.setEmptyView(LayoutInflater.from(OrderListActivity.this).inflate(R.layout.all_null, (ViewGroup) orderListRecycle.getParent(), false));
                                }

                            } else {
                                ToastUtil.showShort(OrderListActivity.this, groupOrderListBean.getMsg() + "");
                            }
                            // Both indicators are finished after every parsed reply, whichever
                            // gesture started the request.
                            smart.finishRefresh(true);
                            smart.finishLoadMore(true);

                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            if (smart != null) {
                                smart.finishRefresh(false);
                                smart.finishLoadMore(false);
                            }

                        }

                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Transport and other errors also finish both indicators as failed; the
                        // null check skips this when the view field has been cleared.
                        if (smart != null) {
                            smart.finishRefresh(false);
                            smart.finishLoadMore(false);
                        }
                        System.out.print(throwable);
                    }
                }));
    }

    /**
     * Advances page once per delivered page, then replaces or appends the rows. Example with
     * pagesize 10: page 1 returns 10 rows, page becomes 2 and loadMoreComplete allows another
     * load. Page 2 then returns 4 rows, which are appended; page becomes 3, and since 4 < 10 both
     * the adapter and the refresh layout are told there is no more data.
     */
    private void setDatas(Boolean isRefresh, ArrayList<GroupOrderListBean.DataBean.RowsBean> list) {
        page = page + 1;
        int size = list.size();
        if (isRefresh) {
            orderListAdapter.setNewData(list);
        } else {
            if (size > 0) {
                orderListAdapter.addData(list);
                orderListAdapter.notifyItemRangeChanged(0, size);
            }
        }
        if (size < pagesize) {
            orderListAdapter.loadMoreEnd(isRefresh);
            smart.finishLoadMoreWithNoMoreData();
        } else {
            orderListAdapter.loadMoreComplete();
        }
    }


    @Override
    public int getLayout() {
        return R.layout.order_list_layout;
    }

    @Override
    protected void intData() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Cancels pending requests before teardown so that no reply reaches this activity's views
        // afterwards.
        disposables.dispose();
        super.onDestroy();
    }

    /**
     * Only the back button is bound here, and it closes the screen.
     */
    @OnClick({R.id.base_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
        }
    }
}
