/*
 * Searches users by nickname and lists the results with pull-to-refresh and paging. A search
 * starts in onUserTypeClick, which stores the keyword, attaches a fresh SearchUserPresenter and
 * asks for page 1. Refresh and load-more reuse the stored keyword and the page field. The
 * presenter answers through showSearchUserData, which passes the rows to setData to replace or
 * append adapter contents and decide whether more pages remain. Tapping a row opens
 * OthersHomeActivity with that user's id in mBundle under "focusUserIds".
 */
package com.pririlix.sheshidu.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.activity.OthersHomeActivity;
import com.pririlix.sheshidu.adapter.SearchUserAdapter;
import com.pririlix.sheshidu.bean.HomesearchUserBena;
import com.pririlix.sheshidu.bean.SearchUserBean;
import com.pririlix.sheshidu.contract.SearchUserContract;
import com.pririlix.sheshidu.contract.UserFragmentListener;
import com.pririlix.sheshidu.presenter.SearchUserPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class UserFragment extends MyFragment implements SearchUserContract.ISearchUserView, UserFragmentListener {


    /**
     * Set only by onUserTypeClick, so refresh and load-more rely on a search having been started
     * first.
     */
    SearchUserContract.ISearchUserPresenter ISearchUserPresenter;

    @BindView(R.id.search_userrecycle)
    RecyclerView searchUserrecycle;
    private LinearLayoutManager linearLayoutManager;
    @BindView(R.id.search_smartrefreshlayout)
    SmartRefreshLayout searchSmartrefreshlayout;
    /**
     * Next page to request. setData sets it to 2 after a refresh and adds 1 after each appended
     * page.
     */
    private int page = 1;//页码
    private int count = 20;//每页数量
    /**
     * Keyword from the latest onUserTypeClick, reused by refresh and load-more.
     */
    private String usermessages = "";
    @BindView(R.id.user_data)
    LinearLayout userData;
    @BindView(R.id.user_null)
    RelativeLayout userNull;
    private SearchUserAdapter searchUserAdapter;
    private List<SearchUserBean.DataBean.RowsBean> rows;
    @BindView(R.id.resh_img)
    ImageView reshImg;


    @Override
    public void onUserTypeClick(String message) {
        try {
            usermessages = message;
            // Detaching the previous presenter first leaves only the new one attached to this
            // view.
            if (ISearchUserPresenter != null) {
                ISearchUserPresenter.detachView(this);
            }
            ISearchUserPresenter = new SearchUserPresenter();
            ISearchUserPresenter.attachView(this);
            Gson gson = new Gson();
            HomesearchUserBena homesearchUserBena = new HomesearchUserBena();
            homesearchUserBena.setNickName(message);
            homesearchUserBena.setPageNum(1);
            homesearchUserBena.setPageSize(count);
            String s = gson.toJson(homesearchUserBena);
            // true makes the result replace the list, and setData then resets page to 2.
            ISearchUserPresenter.requestSearchUserData(true, s);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user;
    }

    @Override
    protected void initData() {
        Glide.with(mContext).asGif().load(R.drawable.refersh_ssd).into(reshImg);

        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        searchUserrecycle.setLayoutManager(linearLayoutManager);

        searchUserAdapter = new SearchUserAdapter(R.layout.searchuser_item, rows);
        searchUserrecycle.setAdapter(searchUserAdapter);
        searchUserAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // the adapter holds every loaded page, rows only the latest one
                long userId = ((SearchUserBean.DataBean.RowsBean) adapter.getData().get(position)).getUserId();
                mBundle = new Bundle();
                mBundle.putLong("focusUserIds",userId);
                skipActivity(OthersHomeActivity.class);
            }
        });


        searchSmartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                try {
                    Gson gson = new Gson();
                    HomesearchUserBena homesearchUserBena = new HomesearchUserBena();
                    homesearchUserBena.setNickName(usermessages);
                    homesearchUserBena.setPageNum(1);
                    homesearchUserBena.setPageSize(count);
                    String s = gson.toJson(homesearchUserBena);
                    ISearchUserPresenter.requestSearchUserData(true, s);
                    // The spinner stops after a fixed 500 ms on this thread's looper, whether or
                    // not the presenter has answered by then.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            searchSmartrefreshlayout.finishRefresh(true);
                        }
                    }, 500);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });


        searchSmartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                try {
                    Gson gson = new Gson();
                    HomesearchUserBena homesearchUserBena = new HomesearchUserBena();
                    homesearchUserBena.setNickName(usermessages);
                    // Asks for the page setData last advanced to, for example 2 after the first
                    // page and 3 after the second.
                    homesearchUserBena.setPageNum(+page);
                    homesearchUserBena.setPageSize(count);
                    String s = gson.toJson(homesearchUserBena);
                    // page is still 1 only before any result has arrived, so in that case the
                    // result replaces the list instead of appending.
                    ISearchUserPresenter.requestSearchUserData((page == 1), s);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            searchSmartrefreshlayout.finishLoadMore(true);
                        }
                    }, 500);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    public void showSearchUserData(boolean isRefresh, SearchUserBean searchUserBean) {
        // Any status other than 0 leaves the list and page unchanged.
        if (searchUserBean.getStatus() == 0) {
            rows = searchUserBean.getData().getRows();
            if (rows.size() > 0) {
                // The ArrayList cast throws if the presenter's list is of another List type.
                setData(isRefresh, (ArrayList<SearchUserBean.DataBean.RowsBean>) rows);
            } else {
                setData(isRefresh, (ArrayList<SearchUserBean.DataBean.RowsBean>) rows);
                // An empty page still goes through setData, which clears the list on refresh, and
                // then fans_null is shown as the adapter's empty view.
                searchUserAdapter.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.fans_null, (ViewGroup) searchUserrecycle.getParent(), false));
            }
        }
    }

    /**
     * Sets page to the one after the page just received. With count 20, a page of 20 rows keeps load-more open and
     * 19 or fewer ends it.
     */
    private void setData(Boolean isRefresh, ArrayList<SearchUserBean.DataBean.RowsBean> getDataArray) {
        page = isRefresh ? 2 : page + 1;
        int size = getDataArray.size();
        if (isRefresh) {
            searchUserAdapter.setNewData(getDataArray);
        } else {
            // An empty load-more page adds nothing, and the short-page check below still ends
            // paging.
            if (size > 0) {
                searchUserAdapter.addData(getDataArray);
            }
        }

        if (size <count) {
            //第一页如果不够一页就不显示没有更多数据布局
            searchUserAdapter.loadMoreEnd(isRefresh);
            searchSmartrefreshlayout.finishLoadMoreWithNoMoreData();
        } else {
            searchUserAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter stays null if no search ever ran, so there is nothing to detach in that
        // case.
        if (ISearchUserPresenter != null) {
            ISearchUserPresenter.detachView(this);
        }

    }


}
