/*
 * Shows a list of comments with pull-to-refresh and load-more, fed by MyCommentsPresenter.
 * initView wires the views, attaches the presenter to this activity and requests the first page.
 * The presenter answers through showData or httpError, and both dismiss the loading dialog. The
 * rows list from the latest successful reply is shared between showData and the item-click
 * handler, which turns a tapped position into a dynamicsId for DynamicDetailsActivity.
 */
package com.pririlix.sheshidu.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pririlix.sheshidu.Dialog.LoadingDialog;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.adapter.CommentAdapter;
import com.pririlix.sheshidu.bean.MyCommentsBean;
import com.pririlix.sheshidu.contract.MyCommentsContract;
import com.pririlix.sheshidu.presenter.MyCommentsPresenter;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

public class CommentActivity extends BaseActivity implements MyCommentsContract.IMyCommentsView {

    @BindView(R.id.comment_recycle)
    RecyclerView commentRecycle;
    private LinearLayoutManager commentManager;
    MyCommentsContract.IMyCommentsPresenter IMyCommentsPresenter;
    private CommentAdapter commentAdapter;
    @BindView(R.id.comment_smart)
    SmartRefreshLayout commentSmart;
    @BindView(R.id.comment_data)
    LinearLayout commentData;

    @BindView(R.id.comment_null)
    RelativeLayout commentNull;
    @BindView(R.id.base_back)
    FrameLayout baseBack;
    @BindView(R.id.base_title)
    TextView baseTitle;
    private List<MyCommentsBean.DataBean.RowsBean> rows;
    /**
     * pageNum is only ever set to 1. Loading more enlarges pageSize instead, so every request
     * starts again from the first row.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private LoadingDialog appLoadingDialog;
    @BindView(R.id.resh_img)
    ImageView reshImg;


    @Override
    protected void initView() {
        baseTitle.setText("我的评论");
        // Shown before the first request is sent. It is dismissed in showData whatever the status,
        // and in httpError for every error type.
        appLoadingDialog = new LoadingDialog(CommentActivity.this, "Loading...");
        appLoadingDialog.show();
        Glide.with(CommentActivity.this).asGif().load(R.drawable.refersh_ssd).into(reshImg);
        baseBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        commentManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        commentRecycle.setLayoutManager(commentManager);
        commentAdapter = new CommentAdapter(R.layout.commentadapter_item);
        commentRecycle.setAdapter(commentAdapter);
        IMyCommentsPresenter = new MyCommentsPresenter();
        IMyCommentsPresenter.attachView(this);
        IMyCommentsPresenter.requestMyCommentsData(pageNum, pageSize);
        commentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mBundle = new Bundle();
                // position indexes into rows, the same list last handed to setNewData, so adapter
                // positions and rows entries stay aligned.
                mBundle.putLong("dynamicsId", rows.get(position).getDynamicsId());
                skipActivity(DynamicDetailsActivity.class);
            }
        });
        commentSmart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Each load-more asks for ten more rows from page 1: (1, 10) becomes (1, 20), then
                // (1, 30), and the whole list is replaced on each reply.
                pageSize = pageSize + 10;
                IMyCommentsPresenter.requestMyCommentsData(pageNum, pageSize);
                // Called as soon as the request is issued, not when data arrives, so the footer
                // stops before the new rows appear.
                commentSmart.finishLoadMore(true);
            }
        });
        commentSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // pageSize is not reset, so a refresh after two load-mores still fetches (1, 30).
                pageNum = 1;
                IMyCommentsPresenter.requestMyCommentsData(pageNum, pageSize);
                commentSmart.finishRefresh(true);
            }
        });
    }

    @Override
    protected void intData() {

    }

    @Override
    public void showData(MyCommentsBean myCommentsBean) {
        int status = myCommentsBean.getStatus();
        // rows is replaced only when status is zero. getData() must then not be null.
        if (0 == status) {
            rows = myCommentsBean.getData().getRows();
            // Only the non-empty case swaps commentData in for commentNull. An empty list leaves
            // both visibilities unchanged and shows an empty view, inflated against the recycler's
            // parent without being attached to it.
            if (rows.size() > 0) {
                commentData.setVisibility(View.VISIBLE);
                commentNull.setVisibility(View.GONE);
                commentAdapter.setNewData(rows);
            } else {
                commentAdapter.setNewData(rows);
                commentAdapter.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.empty_commentnormal, (ViewGroup) commentRecycle.getParent(), false));
            }

        }

        appLoadingDialog.dismiss();

    }

    @Override
    public void httpError(Throwable error) {
        appLoadingDialog.dismiss();
        // Checked in this order, and other Throwable types only dismiss the dialog.
        // UnknownHostException gives no toast; it shows a no-network empty view instead, inflated
        // with the context from ReflectionUtils.getActivity().
        if (error instanceof SocketTimeoutException) {//判断超时异常
            ToastUtil.showShort(mContext, "网络连接超时");
        } else if (error instanceof ConnectException) {
            ToastUtil.showShort(mContext, "服务器无响应");
        } else if (error instanceof UnknownHostException) {
            commentAdapter.setEmptyView(LayoutInflater.from(ReflectionUtils.getActivity()).inflate(R.layout.null_network, (ViewGroup) commentRecycle.getParent(), false));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with attachView in initView. It runs after super.onDestroy, so the presenter is
        // still attached while the base class tears down.
        IMyCommentsPresenter.detachView(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields after super.onCreate has run, using the generated
        // CommentActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayout() {
        return R.layout.mysfragment_comment;
    }
}
