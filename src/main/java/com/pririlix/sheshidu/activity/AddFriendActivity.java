/*
 * Searches users by keyword and pages the results into AddSearchFriendAdapter. The search icon and
 * the keyboard send/enter action start a page-1 search of the current text. Pull-to-refresh does
 * the same, but only when the text is non-empty. Load-more, after a 1s delay, fetches the next
 * page of searchKey, the last keyword sent. httphotDatas posts keyword, pageNum and pageSize as
 * JSON to findFriends, and setData advances pageNum, replaces or appends rows, and ends load-more
 * when a page comes back short. pageNum and searchKey are the state these paths share.
 */
package com.pririlix.sheshidu.activity;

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
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.adapter.AddSearchFriendAdapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.AddSearchBean;
import com.pririlix.sheshidu.bean.UserPhoneBean;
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

public class AddFriendActivity extends BaseActivity {


    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.SearRecycle)
    RecyclerView SearRecycle;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout swipeLayout;
    @BindView(R.id.ivSearch)
    ImageView ivSearch;

    private LinearLayoutManager linearLayoutManager;
    @BindView(R.id.resh_img)
    ImageView reshImg;
    @BindView(R.id.addfragment_textcancer)
    ImageView addfragmentTextcancer;

    private AddSearchFriendAdapter addSearchFriendAdapter;
    /**
     * The 1-based page to request next. Callers reset it to 1 for a new search, and setData
     * advances it after each successful response.
     */
    private int pageNum = 1;
    /**
     * A page with fewer rows than this is taken as the last one.
     */
    private int pageSize = 11;
    /**
     * The keyword of the most recent request. Load-more reuses it so that edits to the box after a
     * search don't change which results are paged.
     */
    private String searchKey = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_add_friend;
    }
    
    @Override
    protected void initView() {
        baseTitle.setText("添加好友");
        baseTitle.setTextSize(18);
        Glide.with(this).asGif().load(R.drawable.refersh_ssd).into(reshImg);
        linearLayoutManager = new LinearLayoutManager(this);
        SearRecycle.setLayoutManager(linearLayoutManager);
        addSearchFriendAdapter = new AddSearchFriendAdapter(AddFriendActivity.this,R.layout.item_peoplenear);
        swipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // With empty text no request is sent, so the spinner is stopped at once.
                if (!TextUtils.isEmpty(etSearch.getText().toString())) {
                    pageNum = 1;
                    httphotDatas(true, etSearch.getText().toString());
                }else {
                    swipeLayout.finishRefresh(true);
                }
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while the box has text. Clicking it empties the box,
                // and this watcher then hides the icon again.
                if (s.length() > 0) {
                    addfragmentTextcancer.setVisibility(View.VISIBLE);
                } else {
                    addfragmentTextcancer.setVisibility(View.GONE);
                }
            }
        });
        addfragmentTextcancer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etSearch.setText("");
            }
        });
        swipeLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                // Delays the request by 1000ms after the load-more gesture.
                SearRecycle.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // If no page has loaded yet (pageNum 1), load-more acts as a fresh search
                        // of the current text. Otherwise it continues the old keyword. Example:
                        // searching "ab" loads page 1 and pageNum becomes 2; the user then types
                        // "abc", and load-more requests page 2 of "ab".
                        httphotDatas(pageNum == 1, pageNum == 1 ? etSearch.getText().toString() : searchKey);
                    }
                }, 1000);
            }
        });
        SearRecycle.setAdapter(addSearchFriendAdapter);

    }


    @Override
    protected void intData() {
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The search only proceeds when DontDobleClickUtils.isFastClick() returns true.
                // Empty text shows a toast instead of a request.
                if (DontDobleClickUtils.isFastClick()) {
                    String keyword = etSearch.getText().toString();
                    if (!TextUtils.isEmpty(keyword)) {
                        pageNum = 1;
                        httphotDatas(true, keyword);
                    } else {
                        ToastUtil.showShort(AddFriendActivity.this, "输入内容不能为空");
                    }
                }

            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles both the IME send action and a hardware Enter key. event is null for
                // plain IME actions, which is why it is null-checked.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (DontDobleClickUtils.isFastClick()) {
                        String keyword = etSearch.getText().toString();
                        if (!TextUtils.isEmpty(keyword)) {
                            pageNum = 1;
                            httphotDatas(true, keyword);
                        } else {
                            ToastUtil.showShort(AddFriendActivity.this, "输入内容不能为空");
                        }
                        // Consumes the action once a search has been attempted.
                        return true;
                    }
                }
                // Otherwise Enter key events are still consumed, including one that isFastClick
                // rejected. Other actions return false and get default handling.
                return event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
            }
        });
    }

    /**
     * 普通加载
     */
    private void httphotDatas(final Boolean isRefresh, String content) {

        // Recorded before the request, so it holds the new keyword even if this request fails.
        searchKey = content;
        UserPhoneBean userPhoneBean = new UserPhoneBean();
        Gson gson = new Gson();
        userPhoneBean.setKeyword(content);
        // Reads pageNum at call time. A failed request leaves it unchanged, so a retry asks for
        // the same page.
        userPhoneBean.setPageNum(pageNum);
        userPhoneBean.setPageSize(pageSize);
        String s = gson.toJson(userPhoneBean);
        RetrofitUtils.getIntance().create(ApiServer.class)
                .findFriends(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s))
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        // The body is read into a string once, since a ResponseBody can only be
                        // consumed once.
                        String string = responseBody.string().toString();
                        try {
                            AddSearchBean addSearchBean = new Gson().fromJson(string, AddSearchBean.class);
                            if (addSearchBean.getStatus() == 0) {
                                if (addSearchBean.getData().getRows().size() > 0) {
                                    setData(isRefresh, (ArrayList<AddSearchBean.DataBean.RowsBean>) addSearchBean.getData().getRows());

                                } else {
                                    // Empty rows still go through setData, so a refresh clears the
                                    // old results and load-more is ended. Then the all_null empty
                                    // view is set.
                                    setData(isRefresh, (ArrayList<AddSearchBean.DataBean.RowsBean>)addSearchBean.getData().getRows());
                                    addSearchFriendAdapter.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.all_null, (ViewGroup) SearRecycle.getParent(), false));
                                }

                            } else {
                                // A non-zero status leaves the list and pageNum unchanged.
                                // Appending "" turns a null msg into the text "null".
                                ToastUtil.showShort(AddFriendActivity.this, addSearchBean.getMsg() + "");
                            }
                            // Both indicators are finished whichever gesture started the request,
                            // so neither spinner is left running.
                            swipeLayout.finishRefresh(true);
                            swipeLayout.finishLoadMore(true);
                        } catch (JsonSyntaxException e) {
                            // Null-checked because the bound views may already be cleared when a
                            // late response arrives.
                            if (swipeLayout != null) {
                                swipeLayout.finishRefresh(false);
                                swipeLayout.finishLoadMore(false);
                            }

                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if(swipeLayout!=null){
                            swipeLayout.finishRefresh(false);
                            swipeLayout.finishLoadMore(false);
                        }
                        System.out.print(throwable);
                    }
                });
    }

    private void setData(Boolean isRefresh, ArrayList<AddSearchBean.DataBean.RowsBean> searBeanArrayList) {
        // Advanced on every successful response, even an empty one. Example with pageSize 11: page
        // 1 returns 11 rows, so pageNum becomes 2 and loadMoreComplete runs. Page 2 then returns 4
        // rows, so they are appended, pageNum becomes 3, and load-more is ended.
        pageNum++;
        int size = searBeanArrayList.size();

        if (isRefresh) {
            // A refresh replaces every row with this page.
            addSearchFriendAdapter.setNewData(searBeanArrayList);


        } else {

            if (size > 0) {
                addSearchFriendAdapter.addData(searBeanArrayList);
            }

        }
        // A short page means no further pages, so both the adapter's and the refresh layout's
        // load-more are stopped.
        if (size < pageSize) {
            //第一页如果不够一页就不显示没有更多数据布局
            addSearchFriendAdapter.loadMoreEnd(isRefresh);
            swipeLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件

        } else {
            // A full page keeps load-more enabled for the next page.
            addSearchFriendAdapter.loadMoreComplete();
        }

    }




    /**
     * Both back views just close the screen.
     */
    @OnClick({R.id.base_back, R.id.base_backimg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_backimg:
                finish();
                break;
            case R.id.base_back:
                finish();
                break;
        }
    }

}
