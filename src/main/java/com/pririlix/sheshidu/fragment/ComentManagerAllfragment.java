/*
 * Shows a paged, pull-to-refresh list of comments for the business whose id is kept in
 * preferences. Refresh, resume and being shown again all reset pagenum to 1 and reload the list,
 * while load-more asks for the next page. httpgetBusinessCommentList cancels any earlier request,
 * so only the newest answer is applied. setData then replaces or appends rows, advances pagenum
 * and tells the adapter and the SmartRefreshLayout whether more pages exist.
 */
package com.pririlix.sheshidu.fragment;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.adapter.ComentManagerAllAdapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.CommentManagerBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import okhttp3.ResponseBody;

public class ComentManagerAllfragment extends MyFragment {
    @BindView(R.id.resh_img)
    ImageView reshImg;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    /**
     * Next page to request, starting at 1. setData moves it forward after every parsed status-0
     * response, even an empty one.
     */
    private int pagenum = 1;//请求数据页码
    private int pagesize = 13;//每页请求数量
    private ComentManagerAllAdapter comentManagerAllAdapter;//数据适配器;
    /**
     * Handle of the request in flight; it is disposed before a new request starts and when the
     * view is destroyed.
     */
    private Disposable commentListDisposable;

    @Override
    protected void initData() {
        Glide.with(mContext).asGif().load(R.drawable.refersh_ssd).into(reshImg);
        //创建布局管理器(LinearLayoutManager)参数(上下文)
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        //设置为竖向排布
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleview.setLayoutManager(linearLayoutManager);
        recycleview.addItemDecoration(new TLeaveItemDivider());
        //给recycleview绑定适配器
        comentManagerAllAdapter = new ComentManagerAllAdapter(R.layout.comentmanager_item);
        recycleview.setAdapter(comentManagerAllAdapter);
        //刷新
        smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pagenum = 1;
                httpgetBusinessCommentList(true);
            }
        });
        //加载更多
        smart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // While pagenum is still 1, no page has loaded yet, so the result replaces the
                // list instead of being appended.
                httpgetBusinessCommentList(pagenum == 1);
            }
        });
    }

    private void httpgetBusinessCommentList(boolean isRefresh) {
        if (commentListDisposable != null) {
            commentListDisposable.dispose();
        }
        // The business id is parsed from a stored string with Long.valueOf before the request is
        // built, so a value that is not a number throws here. The third argument is always 1.
        commentListDisposable = RetrofitUtils.getIntance().create(ApiServer.class).getBusinessCommentList(pagenum, pagesize,1,Long.valueOf(SpUtils.getString(mContext, "newbusinessId")))
                .subscribeOn(Schedulers.io())  //在子线程 进行耗时操作
                .observeOn(AndroidSchedulers.mainThread()) //主线程  更新UI
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        try {
                            // Parsing and UI updates sit inside try, so a malformed body only ends
                            // the refresh and load-more spinners as failed.
                            CommentManagerBean comentManagerBean = new Gson().fromJson(responseBody.string(), CommentManagerBean.class);
                            if (comentManagerBean.getStatus() == 0) {
                                // An empty page still goes through setData, then also marks the
                                // end of data and shows the all_null layout as the empty view.
                                if (comentManagerBean.getData().getRows().size() > 0) {
                                    setData(isRefresh, (ArrayList<CommentManagerBean.DataBean.RowsBean>) comentManagerBean.getData().getRows());
                                } else {
                                    setData(isRefresh, (ArrayList<CommentManagerBean.DataBean.RowsBean>) comentManagerBean.getData().getRows());
                                    smart.finishLoadMoreWithNoMoreData();
                                    comentManagerAllAdapter.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.all_null, (ViewGroup) recycleview.getParent(), false));

                                }
                            } else {
                                ToastUtil.showShort(mContext, comentManagerBean.getMsg() + "");
                            }
                            // Both spinners end as successful after any parsed response, including
                            // one with a non-zero status.
                            smart.finishRefresh(true);
                            smart.finishLoadMore(true);
                        } catch (Exception e) {
                            if (smart != null) {
                                smart.finishRefresh(false);
                                smart.finishLoadMore(false);
                            }
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // smart is null once the view bindings are cleared, so it is checked
                        // before use.
                        if (smart != null) {
                            smart.finishRefresh(false);
                            smart.finishLoadMore(false);
                        }
                        System.out.print(throwable);
                    }
                });
    }

    private void setData(Boolean isRefresh, ArrayList<CommentManagerBean.DataBean.RowsBean> rowsBeans) {
        // Worked example with pagesize 13: a refresh returning 13 rows replaces the list, pagenum
        // becomes 2 and loading stays open. A next page of 5 rows is appended and pagenum becomes
        // 3; since 5 < 13, loading ends with no more data.
        pagenum++;
        int size = rowsBeans.size();
        if (isRefresh) {
            comentManagerAllAdapter.setNewData(rowsBeans);
        } else {
            if (size > 0) {
                comentManagerAllAdapter.addData(rowsBeans);
            }
        }
        if (size < pagesize) {
            //第一页如果不够一页就不显示没有更多数据布局
            comentManagerAllAdapter.loadMoreEnd(isRefresh);
            smart.finishLoadMoreWithNoMoreData();
        } else {
            comentManagerAllAdapter.loadMoreComplete();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_usercomentall;
    }

    @Override
    public void onDestroyView() {
        // Disposed before super so a late response does not run against views that have been
        // released.
        if (commentListDisposable != null) {
            commentListDisposable.dispose();
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to this screen reloads from the first page.
        pagenum = 1;
        httpgetBusinessCommentList(true);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads page 1 when the fragment is shown again, that is, when hidden is false.
        if (String.valueOf(hidden).equals("false")) {
            pagenum = 1;
            httpgetBusinessCommentList(true);
        }


    }

    /**
     * Adds 20 px above the first item and 30 px below the last one. In a one-item list only the
     * top space applies, because the first check wins.
     */
    private class TLeaveItemDivider extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            //第一项顶部留20，最后一项底部留30
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = 20;
            } else if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
                outRect.bottom = 30;
            } else if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = 20;
            }
        }
    }

}
