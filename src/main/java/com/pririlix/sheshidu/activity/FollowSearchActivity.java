/*
 * Searches the user's followed accounts by nickname. Pressing Enter in the search box hides the
 * keyboard and serialises a FollowBean to JSON. That JSON is passed to FocusUserPresenter, which
 * replies through showData with the rows and total, or through httpError on failure. A clear icon
 * appears whenever the box holds text. The presenter is attached in initView and detached in
 * onDestroy.
 */
package com.pririlix.sheshidu.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.adapter.FollowSearchAdapter;
import com.pririlix.sheshidu.bean.FocusUserBean;
import com.pririlix.sheshidu.bean.FollowBean;
import com.pririlix.sheshidu.contract.FocusUserContract;
import com.pririlix.sheshidu.presenter.FocusUserPresenter;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

public class FollowSearchActivity extends BaseActivity implements FocusUserContract.IFocusUserView {

    @BindView(R.id.base_back)
    FrameLayout baseBack;
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.follow_search_edt)
    EditText followSearchEdt;
    @BindView(R.id.follow_textcancer)
    ImageView followTextcancer;
    @BindView(R.id.followsearch_statistics)
    TextView followsearchStatistics;
    @BindView(R.id.followsearch_recycle)
    RecyclerView followsearchRecycle;
    @BindView(R.id.followsearch_smart)
    SmartRefreshLayout followsearchSmart;
    /**
     * Used only to hide the soft keyboard when a search is submitted.
     */
    InputMethodManager manager;
    private String followSearch;
    FocusUserContract.IFocusUserPresenter IFocusUserPresenter;
    /**
     * Neither paging value changes anywhere in this class, so every search asks for page 1 with 10
     * rows.
     */
    int PageNum = 1;
    int PageSize = 10;
    private FollowSearchAdapter followSearchAdapter;
    private LinearLayoutManager linearLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        baseTitle.setText("我的关注");
        baseTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f);
        IFocusUserPresenter = new FocusUserPresenter();
        IFocusUserPresenter.attachView(this);

        manager = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));
        baseBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Runs on every key event, key-down and key-up alike; only the Enter key down hides the
        // keyboard and searches. Returning false lets the EditText still handle the key.
        followSearchEdt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Handles only the Enter key-down. Returning false for every other key, and after
                // searching, leaves normal EditText handling in place.
                if (i != KeyEvent.KEYCODE_ENTER || keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
                    return false;
                }
                // Hiding is skipped when the input method is not active.
                if (manager.isActive()) {
                    manager.hideSoftInputFromWindow(followSearchEdt.getApplicationWindowToken(), 0);
                }
                followSearch = followSearchEdt.getText().toString();
                // Empty text sends nothing. Text is not trimmed, so a single space (length 1) is
                // still sent as a search.
                if (followSearch.length() > 0) {
                    Gson gson = new Gson();
                    FollowBean userinfoBean = new FollowBean();
                    userinfoBean.setNickName(followSearch);
                    userinfoBean.setPageNum(PageNum);
                    userinfoBean.setPageSize(PageSize);
                    // The JSON keys come from FollowBean's field names, which Gson uses by
                    // default.
                    String searchString = gson.toJson(userinfoBean);
                    IFocusUserPresenter.requestFocusUserData(searchString);
                }
                return false;
            }
        });
        followSearchEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                int length = editable.length();
                // Clearing the box through followTextcancer calls setText(""), which comes back
                // here with length 0 and hides the icon.
                if (length > 0) {
                    followTextcancer.setVisibility(View.VISIBLE);

                } else {
                    followTextcancer.setVisibility(View.GONE);
                }
            }
        });
        followTextcancer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                followSearchEdt.setText("");

            }
        });
    }

    @Override
    protected void intData() {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_followseach;
    }

    @Override
    public void showData(FocusUserBean data) {
        // Each result builds a new layout manager and adapter, so a new search replaces the
        // previous list. The count label shows the server's total, which can exceed the rows
        // listed; for example, 25 gives "25个关注".
        List<FocusUserBean.DataBean.RowsBean> rows = data.getData().getRows();
        int total = data.getData().getTotal();
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        followsearchRecycle.setLayoutManager(linearLayoutManager);
        followSearchAdapter = new FollowSearchAdapter(R.layout.item_followsearchadapter, rows);
        followsearchRecycle.setAdapter(followSearchAdapter);
        followsearchStatistics.setText(total + "个关注");
    }

    @Override
    public void httpError(Throwable e) {
        // Timeout and connection failures only toast. An unknown host shows the no-network empty
        // view only once an adapter exists, meaning after at least one showData. Other errors are
        // not shown.
        if (e instanceof SocketTimeoutException) {
            ToastUtil.showShort(mContext, "网络连接超时");
        } else if (e instanceof ConnectException) {
            ToastUtil.showShort(mContext, "服务器无响应");
        } else if (e instanceof UnknownHostException && followSearchAdapter != null) {
            //无网络时显示空布局
            followSearchAdapter.setEmptyView(LayoutInflater.from(ReflectionUtils.getActivity()).inflate(R.layout.null_network, (ViewGroup) followsearchRecycle.getParent(),false));

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the view attached in initView so the presenter stops calling back into this
        // activity.
        IFocusUserPresenter.detachView(this);
    }
}
