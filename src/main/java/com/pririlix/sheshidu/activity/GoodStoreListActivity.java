/*
 * Shows a two-column, paged list of stores fetched from the server, optionally filtered by a
 * keyword from the search field. httpgroupIndex posts the current page, page size and keyword as
 * JSON and parses the reply on the main thread. It hands the rows to setData, which replaces or
 * appends adapter data and advances page. Refresh, load more, search, clearing the field and
 * onResume all go through httpgroupIndex, and page is reset to 1 before each fresh load. Requests
 * are collected in one CompositeDisposable that onDestroy clears.
 */
package com.pririlix.sheshidu.activity;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.DontDobleClickUtils;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.adapter.GoodStoreListAdapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.GoodStoreListBean;
import com.pririlix.sheshidu.bean.GroupPostBean;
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

/**
 * Description：好店列表
 */
public class GoodStoreListActivity extends BaseActivity {
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.edit_query)
    TextView editQuery;
    @BindView(R.id.iv_clear_search)
    ImageView ivClearSearch;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.resh_img)
    ImageView reshImg;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;

    /**
     * 设置当前页
     */
    private int page = 1;
    /**
     * 设置没页的大小
     */
    private int pagesize = 13;
    /**
     * Adds pixel margins to the first and last rows of the two-column grid, based on the total
     * item count. For an even count, the last two positions get 20 below and positions 0 and 1 get
     * 10 above, e.g. with 6 items, 4 and 5 get bottom and 0 and 1 get top. For an odd count, only
     * the last position gets 20 below, e.g. position 4 of 5. Because bottom is checked first, with
     * 2 items positions 0 and 1 get the bottom margin and no top margin.
     */
    private class TLeaveItemDivider extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            Log.e("打印条目数量",state.getItemCount()+"");
            if (state.getItemCount() % 2 == 0) {
                if (parent.getChildAdapterPosition(view) == state.getItemCount() -1
                        || parent.getChildAdapterPosition(view) == state.getItemCount() -2){
                    outRect.bottom = 20;
                } else if (parent.getChildAdapterPosition(view) == 0 || parent.getChildAdapterPosition(view) == 1){
                    outRect.top = 10;
                }
            }else {
                if (parent.getChildAdapterPosition(view) == state.getItemCount()  - 1){
                    outRect.bottom = 20;
                }else if (parent.getChildAdapterPosition(view) == 0 || parent.getChildAdapterPosition(view) == 1){
                    outRect.top = 10;
                }
            }
        }
    }

    GoodStoreListAdapter goodStoreAdapter;
    private final CompositeDisposable disposables = new CompositeDisposable();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    @Override
    protected void initView() {
        //设置头部
        baseTitle.setTextSize(18f);
        baseTitle.setText("好店列表");
        baseTitle.setTextColor(Color.parseColor("#000000"));
        //开启加载动画
        Glide.with(this).asGif().load(R.drawable.refersh_ssd).into(reshImg);
        //设置recycler
        recyclerview.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerview.addItemDecoration(new TLeaveItemDivider());
        //设置适配器
        goodStoreAdapter = new GoodStoreListAdapter(R.layout.goodstores_item);

        recyclerview.setAdapter(goodStoreAdapter);
        /**
         * 刷新
         */
        smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always restarts from page 1 and sends the trimmed text as the keyword,
                // which is empty when the field is blank.
                page = 1;
                if (TextUtils.isEmpty(editQuery.getText().toString().trim())) {
                    httpgroupIndex(true, "");
                } else {
                    httpgroupIndex(true, editQuery.getText().toString().trim());
                }
            }
        });
        /**
         * 加载
         */
        smart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (TextUtils.isEmpty(editQuery.getText().toString().trim())) {
                    // While page is still 1, meaning no response has advanced it yet, load more is
                    // treated as a refresh, so adapter data is replaced rather than appended.
                    httpgroupIndex(page == 1 ? true : false, "");
                } else {
                    httpgroupIndex(page == 1 ? true : false, editQuery.getText().toString().trim());
                }
            }
        });

        /**
         * 搜索编辑框的使用
         */
        editQuery.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Emptying the field reloads the unfiltered first page and hides the clear icon;
                // typing only shows the icon and sends no request.
                if (editable.length() <= 0) {
                    page = 1;
                    httpgroupIndex(true, "");
                    ivClearSearch.setVisibility(View.INVISIBLE);
                } else ivClearSearch.setVisibility(View.VISIBLE);
            }
        });

    }

    @Override
    public int getLayout() {
        return R.layout.activity_good_store_list;
    }

    @Override
    protected void intData() {

    }

    @OnClick({R.id.base_back, R.id.LLSeach, R.id.iv_clear_search, R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.LLSeach:

                // Opens SearchGoodStoreActivity only when DontDobleClickUtils.isFastClick returns
                // true.
                if (DontDobleClickUtils.isFastClick()) {
                    skipActivity(SearchGoodStoreActivity.class);
                }
                break;
            case R.id.iv_clear_search:
                // Setting empty text fires afterTextChanged above, and that listener performs the
                // reload of the unfiltered list.
                editQuery.setText("");
                break;
            case R.id.iv_search:
                page = 1;
                httpgroupIndex(true, editQuery.getText().toString().trim());
                break;
            default:
                break;
        }
    }

    /**
     * 请求获取好店列表
     *
     * @param isRefresh
     * @param query
     */
    private void httpgroupIndex(boolean isRefresh, String query) {
        GroupPostBean groupPostBean = new GroupPostBean();
        Gson gson = new Gson();
        groupPostBean.setPageNum(page);
        groupPostBean.setPageSize(pagesize);
        groupPostBean.setKeyword(query);
        String json = gson.toJson(groupPostBean);
        // The request runs on an IO thread and its results are observed on the main thread, so the
        // callbacks below can touch views directly. The subscription is kept in disposables so
        // onDestroy can cancel it.
        disposables.add(RetrofitUtils.getIntance().create(ApiServer.class).getBusinessLists(
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody body) throws Exception {
                        try {
                            // A reply that is not valid JSON for GoodStoreListBean falls to the
                            // JsonSyntaxException branch.
                            GoodStoreListBean groupTopicBean = new Gson().fromJson(body.string(), GoodStoreListBean.class);
                            if (groupTopicBean.getStatus() == 0) {
                                if (groupTopicBean.getData().getRows().size() > 0) {
                                    // The cast relies on Gson filling a List field with an
                                    // ArrayList.
                                    setData(isRefresh, (ArrayList<GoodStoreListBean.DataBean.RowsBean>) groupTopicBean.getData().getRows());
                                } else {
                                    // An empty page marks no more data and still goes through
                                    // setData, so a refresh clears old rows; the all_null layout
                                    // becomes the adapter's empty view.
                                    smart.finishLoadMoreWithNoMoreData();
                                    setData(isRefresh, (ArrayList<GoodStoreListBean.DataBean.RowsBean>) groupTopicBean.getData().getRows());
                                    goodStoreAdapter.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.all_null, (ViewGroup) recyclerview.getParent(), false));
                                }
                                goodStoreAdapter.notifyDataSetChanged();
                                smart.finishRefresh(true);
                                smart.finishLoadMore(true);
                            } else {
                                // A non-zero status ends both indicators as failed and leaves the
                                // list and page unchanged.
                                smart.finishRefresh(false);
                                smart.finishLoadMore(false);
                            }
                        } catch (JsonSyntaxException e) {
                            if (smart !=null){
                                smart.finishRefresh(false);
                                smart.finishLoadMore(false);
                            }

                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Stream errors end both indicators as failed and leave page as it is, so
                        // the next load more asks for the same page again.
                        if (smart !=null){
                            smart.finishRefresh(false);
                            smart.finishLoadMore(false);
                        }
                        System.out.print(throwable);
                    }
                }));


    }

    /**
     * 数据的加载
     *
     * @param isRefresh
     * @param dataMHDBean
     */
    private void setData(Boolean isRefresh, ArrayList<GoodStoreListBean.DataBean.RowsBean> dataMHDBean) {
        // Example: a refresh returning 13 rows sets page to 2 and replaces the data. A later load
        // more returning 5 rows appends them, sets page to 3 and, since 5 < 13, ends paging.
        page++;
        final int size = dataMHDBean.size();
        if (isRefresh) {

            goodStoreAdapter.setNewData(dataMHDBean);
        } else {
            if (size > 0) {
                goodStoreAdapter.addData(dataMHDBean);

            }
        }
        // Fewer rows than pagesize marks this as the last page; a full page leaves load more open.
        if (size < pagesize) {
            //第一页如果不够一页就不显示没有更多数据布局
            goodStoreAdapter.loadMoreEnd(isRefresh);
            smart.finishLoadMoreWithNoMoreData();
        } else {
            goodStoreAdapter.loadMoreComplete();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to this screen reloads page 1 with no keyword, whatever the field shows, and
        // clears the no-more-data state left by earlier paging.
        page = 1;
        httpgroupIndex(true, "");
        smart.setNoMoreData(false);

    }

    @Override
    protected void onDestroy() {
        // Clearing disposes any request still running, so its callbacks do not touch the views of
        // a destroyed activity.
        disposables.clear();
        super.onDestroy();
    }


}
