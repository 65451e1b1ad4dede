/*
 * Screen that searches the user's friends by nickname and lists the answer. initView creates and
 * attaches a MyFriendsPresenter. When Enter is pressed in the search box, it hides the keyboard,
 * packs the typed text with page 1 and size 10 into JSON, and hands that to the presenter. The
 * presenter replies through showData or httpError, and showData rebuilds the list adapter and the
 * friend count on each answer. onDestroy detaches the view from the presenter.
 */
package com.pririlix.sheshidu.activity;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.adapter.FriendsSearchAdapter;
import com.pririlix.sheshidu.bean.FollowBean;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.adapter.FriendListBeans;
import com.pririlix.sheshidu.bean.FriendsBean;
import com.pririlix.sheshidu.contract.MyFriendsContract;
import com.pririlix.sheshidu.presenter.MyFriendsPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class FriendsSearchActivity extends BaseActivity implements MyFriendsContract.IMyFriendsView {
    @BindView(R.id.base_back)
    FrameLayout baseBack;
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.friend_search_edt)
    EditText friendSearchEdt;
    @BindView(R.id.friendsearch_recycle)
    RecyclerView friendsearchRecycle;
    @BindView(R.id.friendsearch_smart)
    SmartRefreshLayout friendsearchSmart;
    @BindView(R.id.friendsearch_statistics)
    TextView friendsearchStatistics;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Paging values sent with every search; nothing here changes them, so each search asks for
     * page 1 with 10 rows.
     */
    int PageNum = 1;
    int PageSize = 10;
    /**
     * Text of the last submitted search, null until Enter is first pressed.
     */
    private String friendSearch;
    MyFriendsContract.IMyFriendsPresenter IMyFriendsPresenter;

    @Override
    public int getLayout() {
        return R.layout.activity_friendssearch;
    }

    @Override
    protected void intData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the activity's content view; they are null until this
        // runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        baseTitle.setText("我的好友");
        baseTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        // Kept in a field so the key listener can close the keyboard on submit.
        manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        IMyFriendsPresenter = new MyFriendsPresenter();
        IMyFriendsPresenter.attachView(this);
        baseBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //搜索监听
        friendSearchEdt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // onKey fires for every key event, down and up alike, so only the Enter key down
                // sends a request with the text typed so far.
                if (keyCode != KeyEvent.KEYCODE_ENTER || event.getAction() != KeyEvent.ACTION_DOWN) {
                    return false;
                }
                // Hides the keyboard only when the input method reports itself active.
                if (manager.isActive()) {
                    manager.hideSoftInputFromWindow(friendSearchEdt.getApplicationWindowToken(), 0); //强制关闭键盘
                }
                friendSearch = friendSearchEdt.getText().toString();
                //提交
                Gson gson = new Gson();
                FollowBean followBean = new FollowBean();
                followBean.setNickName(friendSearch);
                followBean.setPageNum(PageNum);
                followBean.setPageSize(PageSize);
                // The request body is the FollowBean serialised by Gson, carrying nickname, page
                // number and page size.
                String json = gson.toJson(followBean);
                IMyFriendsPresenter.requestMyFriendsData(json);
                // Returning false does not consume the key event, so the edit text still receives
                // it.
                return false;
            }
        });
    }

    InputMethodManager manager;

    @Override
    public void showData(FriendListBeans friends) {
        // The friends route answers the whole list; the search shows those matching the text typed.
        showData(new FriendsBean(friends, friendSearch == null ? "" : friendSearch));
    }

    public void showData(FriendsBean friendsBean) {
        List<FriendsBean.DataBean.RowsBean> rows = friendsBean.getData().getRows();
        int total = friendsBean.getData().getTotal();
        // A new layout manager and adapter are built on every answer, so the previous list is
        // replaced rather than extended.
        linearLayoutManager = new LinearLayoutManager(FriendsSearchActivity.this, LinearLayoutManager.VERTICAL, false);
        friendsearchRecycle.setLayoutManager(linearLayoutManager);
        FriendsSearchAdapter friendsSearchAdapter = new FriendsSearchAdapter(R.layout.item_friendsadapter, rows);
        friendsearchRecycle.setAdapter(friendsSearchAdapter);
        // The count comes from the answer's total, not from the rows shown; with a total of 23 and
        // 10 rows, the label still reads 23.
        friendsearchStatistics.setText(total + "个好友");
    }

    @Override
    public void httpError(Throwable throwable) {
        // A failed search leaves the current list and only reports it.
        ToastUtil.showShort(this, "网络请求失败");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view that was attached to the presenter in initView.
        IMyFriendsPresenter.detachView(this);
    }
}
