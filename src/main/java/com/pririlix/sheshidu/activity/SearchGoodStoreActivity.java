/*
 * Searches merchants by keyword and shows the results as a paged list inside a pull-to-refresh
 * layout. The search button, the keyboard send or enter action and pull-down each reset page to 1
 * and load the first page, while pull-up loads the next page. httpgroupIndex posts the page, page
 * size and keyword as JSON, parses the response and hands the rows to setData. setData advances
 * page and either replaces or appends the adapter's rows. Request subscriptions are held in a
 * CompositeDisposable that is cleared when the activity is destroyed.
 */
package com.pririlix.sheshidu.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.pririlix.sheshidu.adapter.SearchGoodStoreListAdapter;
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

//搜索商家
public class SearchGoodStoreActivity extends BaseActivity {


    @BindView(R.id.edit_query)
    EditText editQuery;
    @BindView(R.id.iv_clear_search)
    ImageView ivClearSearch;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.resh_img)
    ImageView reshImg;


    /**
     * Next page to request. It starts at 1 and setData advances it after each successful response,
     * including empty ones.
     */
    private int page=1;
    /**
     * Page size sent with every request.
     */
    private int pagesize=13;
    /**
     * Keyword of the last request. Load-more reuses it after page one so later pages follow the
     * earlier search even if the text box has changed.
     */
    private String searchKey = "";

    SearchGoodStoreListAdapter goodStoreAdapter;

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Clearing before super.onDestroy disposes pending requests, so their callbacks do not
        // reach the views of a destroyed screen.
        compositeDisposable.clear();
        super.onDestroy();
    }

    @Override
    protected void initView() {
        // Plays the refresh GIF resource in reshImg.
        Glide.with(this).asGif().load(Integer.valueOf(R.drawable.refersh_ssd)).into(reshImg);

        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Adds gaps above the first row and below the last one.
        recyclerview.addItemDecoration(new TLeaveItemDivider());

        goodStoreAdapter = new SearchGoodStoreListAdapter(R.layout.searchgoodstores_item);
        recyclerview.setAdapter(goodStoreAdapter);

        //下拉刷新
        smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Empty search text: end the refresh animation at once without a request and leave
                // the current list as it is.
                if (TextUtils.isEmpty(editQuery.getText().toString().trim())) {
                    smart.finishRefresh(true);
                    return;
                }
                page = 1;
                httpgroupIndex(true, editQuery.getText().toString().trim());
            }
        });
        //上拉加载更多
        smart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Before any successful load (page is 1) this acts as a first search with the box
                // text. Afterwards it appends the next page of searchKey. For example, after
                // searching "cafe" page is 2, and typing "tea" then pulling up still requests page
                // 2 of "cafe".
                httpgroupIndex(page == 1? true : false, page == 1 ? editQuery.getText().toString().trim() : searchKey);
            }
        });

        editQuery.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Reacts to the keyboard send action or an enter key. Returning true consumes the
                // event even when no search runs.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    try {
                        // Searches only when isFastClick() returns true and the trimmed text is
                        // not empty.
                        if (DontDobleClickUtils.isFastClick() && !TextUtils.isEmpty(editQuery.getText().toString().trim())) {
                            //搜索框默认动作
                            page = 1;
                            httpgroupIndex(true, editQuery.getText().toString().trim());
                        }
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }
                    return true;
                }
                return false;
            }
        });

        editQuery.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // INVISIBLE keeps the clear icon's space in the layout while hiding it.
                if (s.length() <= 0) {
                    ivClearSearch.setVisibility(View.INVISIBLE);
                } else {
                    ivClearSearch.setVisibility(View.VISIBLE);
                }
            }
        });

    }


    @OnClick({R.id.base_back, R.id.iv_clear_search, R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.iv_clear_search:
                // Clearing the text fires the watcher, which hides the clear icon. The list is
                // left as it was.
                editQuery.setText("");
                editQuery.setHint("搜索商家、组局名");
                break;
            case R.id.iv_search:
                if (DontDobleClickUtils.isFastClick()) {
                    page = 1;
                    // This path has no empty-text check, so an empty keyword is sent as it is.
                    httpgroupIndex(true, editQuery.getText().toString().trim ());
                }
                break;
        }
    }

    //请求页面数据
    private void httpgroupIndex(boolean isRefresh, String keyword){
        // searchKey is set before the request, so it holds this keyword whether or not the request
        // succeeds.
        searchKey = keyword;
        GroupPostBean allPostBean = new GroupPostBean();
        Gson gson = new Gson();
        allPostBean.setPageNum(page);
        allPostBean.setPageSize(pagesize);
        allPostBean.setKeyword(keyword);
        String postBean = gson.toJson(allPostBean);
        // The body is GroupPostBean serialized as JSON and sent as application/json. The
        // subscription goes into compositeDisposable so it can be disposed.
        compositeDisposable.add(HomeRetrofitUtils.getIntance().create(ApiServer.class).getBusinessLists(
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postBean))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody responseBody) throws Exception {
                try {
                    // The raw body is parsed with Gson here. A malformed body raises
                    // JsonSyntaxException, which is caught below so both spinners end as failed.
                    GoodStoreListBean goodStoreListBean = new Gson().fromJson(responseBody.string(), GoodStoreListBean.class);
                    if (goodStoreListBean.getStatus() == 0){
                        if (goodStoreListBean.getData().getRows().size() > 0){
                            setData(isRefresh, (ArrayList<GoodStoreListBean.DataBean.RowsBean>) goodStoreListBean.getData().getRows());
                        }else {
                            // Empty page: mark no more data and still pass the empty list to
                            // setData, so a refresh clears the list and page advances. Then
                            // install the empty-state view.
                            smart.finishLoadMoreWithNoMoreData();
                            setData(isRefresh, (ArrayList<GoodStoreListBean.DataBean.RowsBean>) goodStoreListBean.getData().getRows());
                            goodStoreAdapter.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.all_null,(ViewGroup) recyclerview.getParent(),false));
                        }
                        goodStoreAdapter.notifyDataSetChanged();
                        smart.finishRefresh(true);
                        smart.finishLoadMore(true);
                    } else {
                        // Non-zero status: both spinners end as failed, and the list and page stay
                        // unchanged.
                        smart.finishRefresh(false);
                        smart.finishLoadMore(false);
                    }
                }catch (JsonSyntaxException e){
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
                if (smart != null) {
                    smart.finishRefresh(false);
                    smart.finishLoadMore(false);
                }
                System.out.print(e);
            }
        }));
    }


    private void setData(Boolean isRefresh, ArrayList<GoodStoreListBean.DataBean.RowsBean> data) {
        // page advances on every call, even for an empty result, so a refresh of page 1 always
        // leaves page at 2.
        page++;
        int size = data.size();
        if (isRefresh) {
            // A refresh replaces the adapter's rows. Load-more appends non-empty rows, or ends
            // loading with no more data.
            goodStoreAdapter.setNewData(data);
        } else {
            if (size > 0) {
                goodStoreAdapter.addData(data);
            } else {
                goodStoreAdapter.loadMoreEnd(isRefresh);
                smart.finishLoadMoreWithNoMoreData();
            }
        }
    }

    private class TLeaveItemDivider extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect,
                                   View view,
                                   RecyclerView parent,
                                   RecyclerView.State state) {
            // The last item gets 30 px below it and the first gets 20 px above it. In a one-item
            // list that item matches the first test only, so it gets just the bottom gap.
            if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
                outRect.bottom = 30;
            } else if ((parent.getChildAdapterPosition(view) == 0)) {//第一个item距离上方留出一点距离
                outRect.top = 20;
            }
        }
    }


    @Override
    protected void intData() {
    }

    @Override
    public int getLayout() {
        return R.layout.activity_search_good_store;
    }

}
