/*
 * Shows one kind of bill rows as a paged list with pull-to-refresh and load-more, and billType()
 * picks the kind, so subclasses change only that value. initData wires the views and both gestures
 * to httpBills and loads the first page at once. The field page is the state they share: a refresh
 * resets it to 1, each successful response moves it forward by one, and httpBills reads it to
 * choose whether the answer replaces the list or is appended to it.
 */
package com.pririlix.sheshidu.fragment.bills;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.adapter.NewBillsAdapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.NewBillsBean;
import com.pririlix.sheshidu.fragment.MyFragments;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * "充值" page of the old BillsActivity: the user's D-coin bill rows of one kind, from the same
 * request as NewBillsActivity (getUserDcoinBillDetail) plus "type", bound by NewBillsAdapter.
 * RrofitFragment (收益) and ConsumptionFragment (消费) are the same page with another type.
 */
public class RechargeFragment extends MyFragments {

    private SmartRefreshLayout smart;
    private RecyclerView recycle;
    private NewBillsAdapter newBillsAdapter;
    /**
     * Next page to request, starting at 1; a failure or a non-zero status leaves it unchanged, so
     * the next load-more asks for the same page again.
     */
    private int page = 1;
    /**
     * Rows asked for per page, and also the count below which a response is taken as the last
     * page.
     */
    private final int pagesize = 15;

    /** The kind of bill rows: 1 income, 2 recharge, 3 consumption. */
    protected int billType() {
        return 2;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bills_list;
    }

    @Override
    protected void initData(View view) {
        smart = view.findViewById(R.id.bills_smart);
        recycle = view.findViewById(R.id.bills_recycle);
        recycle.setLayoutManager(new LinearLayoutManager(mContext));
        newBillsAdapter = new NewBillsAdapter(R.layout.item_recharge);
        recycle.setAdapter(newBillsAdapter);
        smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                httpBills();
            }
        });
        smart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more leaves page alone, because it already points one past the last page
                // received.
                httpBills();
            }
        });
        httpBills();
    }

    private void httpBills() {
        // Captured before the request because the success handler increments page, so the choice
        // between replace and append stays tied to the page that was actually asked for.
        final boolean isRefresh = page == 1;
        String json = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", billType());
            jsonObject.put("pageNum", page);
            jsonObject.put("pageSize", pagesize);
            jsonObject.put("userId", SpUtils.getString(mContext, "userId"));
            json = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        RetrofitUtils.getIntance().create(ApiServer.class)
                .getUserDcoinBillDetail(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        // Both indicators are finished because one handler serves refresh and
                        // load-more alike, and only one of them is running at a time.
                        smart.finishRefresh(true);
                        smart.finishLoadMore(true);
                        NewBillsBean bean = new Gson().fromJson(responseBody.string(), NewBillsBean.class);
                        // With a non-zero status, the current rows and page number are kept as
                        // they are.
                        if (bean.getStatus() != 0) {
                            return;
                        }
                        List<NewBillsBean.DataBean.RowsBean> rows = bean.getData().getRows();
                        if (isRefresh) {
                            newBillsAdapter.setNewData(rows);
                            // The empty placeholder is installed only when the first page comes
                            // back empty; an empty later page simply appends nothing.
                            if (rows.isEmpty()) {
                                newBillsAdapter.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.all_null, (ViewGroup) recycle.getParent(), false));
                            }
                        } else {
                            newBillsAdapter.addData(rows);
                        }
                        page++;
                        // Example with pagesize 15: page 1 returns 15 rows, so page becomes 2 and
                        // load-more stays on; page 2 returns 7 rows, page becomes 3, and 7 < 15
                        // ends load-more. If the last page holds exactly 15 rows, one more request
                        // returns 0 rows and then ends it.
                        if (rows.size() < pagesize) {
                            smart.finishLoadMoreWithNoMoreData();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure both indicators report failure, and the rows and page stay
                        // unchanged.
                        smart.finishRefresh(false);
                        smart.finishLoadMore(false);
                    }
                });
    }
}
