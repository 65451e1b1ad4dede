/*
 * Shows a paged list of group entries for one business. Rows are fetched from the server with an
 * optional keyword and replace or extend the data in a GoodGameAdapter inside a
 * SmartRefreshLayout. Every trigger ends in httpgroupIndex: the first load, pull to refresh, load
 * more, clearing the keyword, the keyboard send key and the search button. That method posts the
 * page number, page size, types, keyword and businessId as JSON. A status-0 reply goes through
 * setData, which advances the shared page counter and decides whether more pages remain. Every
 * other outcome only ends the indicators as failed.
 */
package com.pririlix.sheshidu.activity;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.DontDobleClickUtils;
import com.pririlix.sheshidu.Utils.HomeRetrofitUtils;
import com.pririlix.sheshidu.adapter.GoodGameAdapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.GoodGameBean;
import com.pririlix.sheshidu.bean.GroupPostBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class GroupOfficeListActivity extends BaseActivity {
    @BindView(R.id.group_recycleview)
    RecyclerView groupRecycleview;
    @BindView(R.id.resh_img)
    ImageView reshImg;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.etKeyword)
    EditText etKeyword;
    private LinearLayoutManager groupOfficelinearLayoutManager;
    private GoodGameAdapter goodGameAdapter;
    /**
     * Next page to request, starting at 1. Only setData advances it, so it stays put when a
     * request fails, and callers reset it to 1 before any request that should start over.
     */
    private int page = 1;
    /**
     * Sent as the page size and used by setData to spot the last page: fewer than 13 rows means no
     * more data.
     */
    private int pagesize = 13;
    /**
     * Keyword of the most recent request, reused by load more so later pages follow the search
     * that loaded the earlier ones.
     */
    private String searchKey = "";
    /**
     * Sent unchanged in every request; nothing in this class changes it from 0.
     */
    private int types = 0;
    /**
     * Stays 0 when the launching intent carries no businessId extra.
     */
    private long businessId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_group_officelist;
    }

    @Override
    protected void intData() {

    }

    @Override
    protected void initView() {
        if(getIntent().getStringExtra("businessId")!=null)
        {
            // The extra arrives as a string and is parsed here. Text that is not a whole number
            // makes Long.valueOf throw NumberFormatException.
            businessId = Long.valueOf(getIntent().getStringExtra("businessId"));
        }
        Log.e("businessId数据打印",businessId+"***");
        Glide.with(this).asGif().load(R.drawable.refersh_ssd).into(reshImg);
        groupOfficelinearLayoutManager = new LinearLayoutManager(this);
        groupRecycleview.setLayoutManager(groupOfficelinearLayoutManager);
        groupRecycleview.addItemDecoration(new TLeaveItemDivider());
        // Starts with no data; rows arrive only through setData.
        goodGameAdapter = new GoodGameAdapter(R.layout.goodgame_item, null, 2);
        groupRecycleview.setAdapter(goodGameAdapter);
        smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1 with the keyword currently typed.
                page = 1;
                if (TextUtils.isEmpty(etKeyword.getText().toString().trim())) {
                    httpgroupIndex(true, businessId, "", types);
                } else {
                    httpgroupIndex(true, businessId, etKeyword.getText().toString().trim(), types);
                }
            }
        });
        smart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (TextUtils.isEmpty(etKeyword.getText().toString().trim())) {
                    // Passing page == 1 as isRefresh means that, if no page has loaded yet, load
                    // more replaces the list instead of appending to it.
                    httpgroupIndex(page == 1, businessId, "", types);
                } else {
                    // Once a page has loaded and the field is not empty, the stored searchKey is
                    // sent rather than the current text. Further pages then keep the earlier
                    // keyword even if the field was edited since.
                    httpgroupIndex(page == 1, businessId, page == 1 ? etKeyword.getText().toString().trim() : searchKey, types);
                }
            }
        });
        etKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the field reloads the unfiltered list at once; typed text does not
                // search until send or the search button.
                if (s.length() <= 0) {
                    page = 1;
                    httpgroupIndex(true, businessId, "", types);
                }

            }
        });
        etKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Reacts to the send action or an Enter key event; event is null for plain editor
                // actions, hence the null check.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    try {
                        // The search runs only when DontDobleClickUtils.isFastClick() returns
                        // true. Otherwise the action is still consumed but nothing is requested.
                        if (DontDobleClickUtils.isFastClick()) {
                            if (!TextUtils.isEmpty(etKeyword.getText().toString().trim())) {
                                page = 1;
                                httpgroupIndex(true, businessId, etKeyword.getText().toString().trim(), types);
                            } else {
                                page = 1;
                                httpgroupIndex(true, businessId, "", types);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    return true;
                }
                return false;
            }
        });
        // Initial load: first page, no keyword.
        page = 1;
        httpgroupIndex(true, businessId, "", types);
    }

    private class TLeaveItemDivider extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Adds 30 px below the last item and 20 px above the first. With a single item,
            // position 0 is also the last, so only the 30 px bottom gap applies.
            if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
                outRect.bottom = 30;
            } else if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = 20;
            }
        }
    }

    /**
     * group_black closes the screen; grouplinear_srach runs the same search as the keyboard send
     * action.
     */
    @OnClick({R.id.group_black, R.id.grouplinear_srach})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.group_black:
                finish();
                break;
            case R.id.grouplinear_srach:
                //搜索
                if (DontDobleClickUtils.isFastClick()) {
                    if (!TextUtils.isEmpty(etKeyword.getText().toString().trim())) {
                        page = 1;
                        httpgroupIndex(true, businessId, etKeyword.getText().toString().trim(), types);
                    } else {
                        page = 1;
                        httpgroupIndex(true, businessId, "", types);
                    }
                }
                break;
        }
    }

    /**
     * 分页获取商家组局列表
     */
    @SuppressLint("CheckResult")
    private void httpgroupIndex(boolean isRefresh, long businessId, String keyword, int types) {
        // Stored before the request is sent, so it holds this keyword even if the request later
        // fails.
        searchKey = keyword;

        final GroupPostBean groupPostBean = new GroupPostBean();
        Gson gson = new Gson();
        groupPostBean.setPageNum(page);
        groupPostBean.setPageSize(pagesize);
        groupPostBean.setTypes(types);
        groupPostBean.setKeyword(keyword);
        groupPostBean.setBusinessId(businessId);
        final String json = gson.toJson(groupPostBean);

        // The request runs on the io scheduler and the reply is handled on the main thread, where
        // views and the adapter may be touched.
        HomeRetrofitUtils.getIntance().create(ApiServer.class).getBusinessHomeGroup(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody t) throws Exception {
                        try {
                            // t.string() reads the whole body. Malformed JSON raises
                            // JsonSyntaxException, which is caught below and ends both indicators
                            // as failed.
                            GoodGameBean goodGameBean = new Gson().fromJson(t.string(), GoodGameBean.class);
                            // Only status 0 is handled. Any other status leaves the list as it is
                            // and ends both indicators as failed.
                            if (goodGameBean.getStatus() == 0) {

                                if (goodGameBean.getData().getRows() != null && goodGameBean.getData().getRows().size() > 0) {
                                    setData(isRefresh, (ArrayList<GoodGameBean.DataBean.RowsBean>) goodGameBean.getData().getRows());
                                } else {
                                    // An empty or missing rows list still goes through setData, so
                                    // a refresh clears the old list; null is replaced by an empty
                                    // list.
                                    setData(isRefresh, goodGameBean.getData().getRows() != null
                                            ? (ArrayList<GoodGameBean.DataBean.RowsBean>) goodGameBean.getData().getRows()
                                            : new ArrayList<GoodGameBean.DataBean.RowsBean>());
                                    smart.finishLoadMoreWithNoMoreData();

                                    // The all_null layout is shown while the adapter holds no
                                    // rows.
                                    goodGameAdapter.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.all_null, (ViewGroup)
                                            groupRecycleview.getParent(), false));
                                }

                                goodGameAdapter.notifyDataSetChanged();
                                smart.finishRefresh(true);
                                smart.finishLoadMore(true);

                            } else {
                                smart.finishRefresh(false);
                                smart.finishLoadMore(false);
                            }
                        } catch (JsonSyntaxException e) {
                            if (smart != null) {
                                smart.finishRefresh(false);
                                smart.finishLoadMore(false);
                            }
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // smart is null-checked because unbinding sets it to null.
                        if (smart != null) {
                            smart.finishRefresh(false);
                            smart.finishLoadMore(false);
                        }
                        System.out.print(e);
                    }
                });


    }

    private void setData(Boolean isRefresh, ArrayList<GoodGameBean.DataBean.RowsBean> rowsBeans) {
        // The counter advances on every successful reply, even an empty one.
        page = page + 1;
        final int size = rowsBeans.size();
        // A refresh replaces all rows; otherwise only a non-empty result is appended.
        if (isRefresh) {
            goodGameAdapter.setNewData(rowsBeans);
        } else {
            if (size > 0) {
                goodGameAdapter.addData(rowsBeans);
            }
        }
        // Example: 13 rows form a full page, so loading stays open for page 2. 5 rows end the
        // list, and the refresh layout shows it has no more data.
        if (size < pagesize) {
            //第一页如果不够一页就不显示没有更多数据布局
            goodGameAdapter.loadMoreEnd(isRefresh);
            smart.finishLoadMoreWithNoMoreData();
        } else {
            goodGameAdapter.loadMoreComplete();
        }
    }

}
