/*
 * Loads pages of nearby users into a pull-to-refresh list. Pull-down resets pageNum to 1 and
 * reloads, pull-up requests the current pageNum, and both go through httpPeopleNearby, which posts
 * the page number, page size and the stored coordinates and then fills the adapter on the main
 * thread. pageNum is the shared state: it advances only after a successful page, so a failed or
 * rejected request retries the same page next time.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.SpMainLocationUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.adapter.PeopleNearAdapter;
import com.pririlix.sheshidu.adapter.PeopleNearBean;
import com.pririlix.sheshidu.api.ApiServer;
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
 * 附近的人: users near the position that MainActivity / MatchingFragment stored under
 * mainLat/mainLng, paged from /match/peopleNearby. Rows (PeopleNearAdapter) open the user's home.
 */
public class PeopleNearbyActivity extends BaseActivity {

    private SmartRefreshLayout nearbySmart;
    private PeopleNearAdapter peopleNearAdapter;
    /**
     * Next page to request; 1 means the next response replaces the list.
     */
    private int pageNum = 1;
    /**
     * Also the end-of-data threshold: a page with fewer rows than this stops further load-more.
     */
    private final int pageSize = 15;

    @Override
    public int getLayout() {
        return R.layout.activity_people_nearby;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.base_title)).setText("附近的人");
        findViewById(R.id.base_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        nearbySmart = findViewById(R.id.nearby_smart);
        RecyclerView nearbyRecycle = findViewById(R.id.nearby_recycle);
        nearbyRecycle.setLayoutManager(new LinearLayoutManager(this));
        peopleNearAdapter = new PeopleNearAdapter(this, R.layout.peoplenear_item);
        nearbyRecycle.setAdapter(peopleNearAdapter);
        nearbySmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting before the call makes httpPeopleNearby treat this as a refresh.
                pageNum = 1;
                httpPeopleNearby();
            }
        });
        nearbySmart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                httpPeopleNearby();
            }
        });
    }

    @Override
    protected void intData() {
        httpPeopleNearby();
    }

    private void httpPeopleNearby() {
        // Captured now because pageNum can change before the response arrives; the response is
        // placed according to the page it asked for.
        final boolean isRefresh = pageNum == 1;
        String json = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("pageNum", pageNum);
            jsonObject.put("pageSize", pageSize);
            // Coordinates are sent as the strings read from SpMainLocationUtils storage,
            // unchanged.
            jsonObject.put("lat", SpMainLocationUtils.getString(this, "mainLat"));
            jsonObject.put("lng", SpMainLocationUtils.getString(this, "mainLng"));
            json = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // The request runs on an io thread and the callbacks are observed on the main thread,
        // where the adapter and refresh layout are updated.
        RetrofitUtils.getIntance().create(ApiServer.class).peopleNearby(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        // Both indicators are closed on every reply, since the code does not track
                        // whether a refresh or a load-more started the request.
                        nearbySmart.finishRefresh(true);
                        nearbySmart.finishLoadMore(true);
                        JSONObject jsonObject = new JSONObject(responseBody.string());
                        // A non-zero status shows msg and returns before pageNum++, so the list
                        // and page stay as they were.
                        if (jsonObject.getInt("status") != 0) {
                            ToastUtil.showShort(PeopleNearbyActivity.this, jsonObject.optString("msg"));
                            return;
                        }
                        List<PeopleNearBean.DataBean> rows = new Gson().fromJson(
                                jsonObject.getJSONArray("data").toString(),
                                new TypeToken<List<PeopleNearBean.DataBean>>() {
                                }.getType());
                        // Page 1 replaces the adapter's rows; later pages append.
                        if (isRefresh) {
                            peopleNearAdapter.setNewData(rows);
                        } else {
                            peopleNearAdapter.addData(rows);
                        }
                        pageNum++;
                        // Example: a full page of 15 rows moves pageNum from 2 to 3 and leaves
                        // load-more open; a page of 6 rows also advances pageNum but marks the
                        // list as having no more data.
                        if (rows.size() < pageSize) {
                            nearbySmart.finishLoadMoreWithNoMoreData();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // When the request fails, both indicators are closed as failed and pageNum
                        // is not advanced.
                        nearbySmart.finishRefresh(false);
                        nearbySmart.finishLoadMore(false);
                    }
                });
    }
}
