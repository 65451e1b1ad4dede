package com.pririlix.sheshidu.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.HomeRetrofitUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.adapter.GoodGameAdapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.GoodGameBean;
import com.pririlix.sheshidu.bean.GroupPostBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * 组局搜索: group bureaus whose name matches the keyword, from the same home list request as
 * SetBureauFragment (getBusinessHomeGroup with GroupPostBean.keyword), bound by GoodGameAdapter.
 */
public class GroupBureauSearchActivity extends BaseActivity {

    private EditText editQuery;
    private RecyclerView recyclerview;
    private SmartRefreshLayout smart;
    private GoodGameAdapter goodGameAdapter;
    private String keyword = "";
    private int page = 1;
    private final int pagesize = 15;

    @Override
    public int getLayout() {
        return R.layout.activity_group_bureau_search;
    }

    @Override
    protected void initView() {
        editQuery = findViewById(R.id.edit_query);
        recyclerview = findViewById(R.id.recyclerview);
        smart = findViewById(R.id.smart);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        goodGameAdapter = new GoodGameAdapter(R.layout.goodgame_item, null, 2);
        recyclerview.setAdapter(goodGameAdapter);
        smart.setEnableRefresh(false);
        smart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                httpSearch();
            }
        });
        editQuery.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.base_back) {
                    finish();
                } else if (v.getId() == R.id.iv_clear_search) {
                    editQuery.setText("");
                } else if (v.getId() == R.id.iv_search) {
                    search();
                }
            }
        };
        findViewById(R.id.base_back).setOnClickListener(listener);
        findViewById(R.id.iv_clear_search).setOnClickListener(listener);
        findViewById(R.id.iv_search).setOnClickListener(listener);
    }

    @Override
    protected void intData() {

    }

    private void search() {
        keyword = editQuery.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            ToastUtil.showShort(this, "请输入搜索内容");
            return;
        }
        page = 1;
        smart.setNoMoreData(false);
        httpSearch();
    }

    private void httpSearch() {
        final boolean isRefresh = page == 1;
        GroupPostBean groupPostBean = new GroupPostBean();
        groupPostBean.setKeyword(keyword);
        groupPostBean.setPageNum(page);
        groupPostBean.setPageSize(pagesize);
        groupPostBean.setTypes(2);
        String requestbody = new Gson().toJson(groupPostBean);
        HomeRetrofitUtils.getIntance().create(ApiServer.class)
                .getBusinessHomeGroup(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestbody))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        smart.finishLoadMore(true);
                        GoodGameBean bean = new Gson().fromJson(responseBody.string(), GoodGameBean.class);
                        if (bean.getStatus() != 0) {
                            return;
                        }
                        List<GoodGameBean.DataBean.RowsBean> rows = bean.getData().getRows();
                        if (isRefresh) {
                            goodGameAdapter.setNewData(rows);
                            if (rows.isEmpty()) {
                                goodGameAdapter.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.all_null, (ViewGroup) recyclerview.getParent(), false));
                            }
                        } else {
                            goodGameAdapter.addData(rows);
                        }
                        page++;
                        if (rows.size() < pagesize) {
                            smart.finishLoadMoreWithNoMoreData();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        smart.finishLoadMore(false);
                        ToastUtil.showShort(mContext, "网络请求失败");
                    }
                });
    }
}
