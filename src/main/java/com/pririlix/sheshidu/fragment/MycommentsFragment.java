/*
 * Shows the user's comments in a pull-to-refresh list through an MVP presenter. initData creates
 * the adapter and presenter, attaches this fragment as the presenter's view and asks for the first
 * 10 comments; results come back through showData and httpError. Load-more and refresh both
 * request from page 1, so each reply replaces the whole list. The presenter is detached in
 * onDestroyView.
 */
package com.pririlix.sheshidu.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.activity.DynamicDetailsActivity;
import com.pririlix.sheshidu.adapter.CommentAdapter;
import com.pririlix.sheshidu.bean.MyCommentsBean;
import com.pririlix.sheshidu.contract.MyCommentsContract;
import com.pririlix.sheshidu.presenter.MyCommentsPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 个人中心——我的评论界面
 */
public class MycommentsFragment extends MyFragment implements MyCommentsContract.IMyCommentsView{
    @BindView(R.id.comment_recycle)
    RecyclerView commentRecycle;
    @BindView(R.id.comment_smart)
    SmartRefreshLayout commentSmart;
    @BindView(R.id.comment_data)
    LinearLayout commentData;
    @BindView(R.id.comment_null)
    RelativeLayout commentNull;
    MyCommentsContract.IMyCommentsPresenter IMyCommentsPresenter;
    private CommentAdapter commentAdapter;
    private LinearLayoutManager commentManager;
    /**
     * pageNum is always 1 when a request is sent; pageSize grows by 10 on each load-more and
     * refresh does not reset it.
     */
    private  int pageNum=1;
    private  int pageSize=10;
    private List<MyCommentsBean.DataBean.RowsBean> rows;
    @Override
    protected void initData() {

        commentManager = new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
        commentRecycle.setLayoutManager(commentManager);
        commentAdapter = new CommentAdapter(R.layout.commentadapter_item);
        commentRecycle.setAdapter(commentAdapter);
        IMyCommentsPresenter = new MyCommentsPresenter();
        IMyCommentsPresenter.attachView(this);
        IMyCommentsPresenter.requestMyCommentsData(pageNum,pageSize);
        commentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // rows is the list from the latest showData, so index i matches the clicked row;
                // mBundle is filled before skipActivity opens the detail screen.
                mBundle =new Bundle();
                mBundle.putLong("dynamicsId",rows.get(i).getDynamicsId());
                skipActivity(DynamicDetailsActivity.class);
            }
        });
        commentSmart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more asks for page 1 again with 10 more items, e.g. 10 becomes 20, so the
                // reply holds the first 20 comments and replaces the list.
                pageSize = pageSize+10;
                IMyCommentsPresenter.requestMyCommentsData(pageNum,pageSize);
                // The footer is finished as soon as the request is sent, not when the reply
                // arrives.
                commentSmart.finishLoadMore(true);
            }
        });
        commentSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh keeps the enlarged pageSize: after two load-mores it asks for 30 items
                // from page 1.
                pageNum = 1;
                IMyCommentsPresenter.requestMyCommentsData(pageNum,pageSize);
                commentSmart.finishRefresh(true);
            }
        });


    }
    @Override
    public void showData(MyCommentsBean bean) {
        int status = bean.getStatus();
        // Only status 0 changes the screen; any other status leaves the list as it was.
        if(status==0){
            rows = bean.getData().getRows();
            if(rows.size()>0){
                // A non-empty result shows the data container and hides the empty-state layout
                // before the rows are set.
                commentData.setVisibility(View.VISIBLE);
                commentNull.setVisibility(View.GONE);
                commentAdapter.setNewData(rows);

            }else {
                // On an empty result, commentData and commentNull keep their current visibility;
                // the adapter is cleared and its empty view is set.
                commentAdapter.setNewData(rows);
                commentAdapter.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.empty_normal,(ViewGroup) commentRecycle.getParent(), false));
            }
        }

    }
    @Override
    protected int getLayoutId() {
        return R.layout.mysfragment_comment;
    }

    @Override
    public void httpError(Throwable e) {

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with attachView in initData, releasing this fragment as the presenter's view when
        // the view hierarchy goes away.
        IMyCommentsPresenter.detachView(this);
    }
}
