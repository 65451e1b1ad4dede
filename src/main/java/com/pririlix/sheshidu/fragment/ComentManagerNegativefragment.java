/*
 * Shows a paged list of a business's comments inside a pull-to-refresh layout, requested with 3 as
 * the third argument. initData builds the list and attaches the refresh and load-more listeners.
 * onResume, becoming visible again and pull-to-refresh each reset pagenum to 1 and reload, while
 * load-more asks for whatever page pagenum holds. httpgetBusinessCommentList fetches on an IO
 * thread and parses on the main thread, then hands the rows to setData, which advances pagenum and
 * decides whether more pages remain. Each new request disposes the previous one, so only the
 * latest can deliver results.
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

/**
 * 差评
 */

public class ComentManagerNegativefragment extends MyFragment {
    @BindView(R.id.resh_img)
    ImageView reshImg;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;

    /**
     * Next page number to request, starting at 1. setData increments it after every parsed page,
     * and every reload path sets it back to 1 first.
     */
    private int pagenum = 1;
    /**
     * Rows asked for per page. A page that comes back shorter than this is treated as the last
     * one.
     */
    private int pagesize = 13;
    private ComentManagerAllAdapter comentManagerAllAdapter;
    /**
     * Handle of the latest request. A newer request or onDestroyView cancels it before its
     * callbacks can run against a replaced list or an unbound view.
     */
    private Disposable commentListDisposable;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_usercomentall;
    }

    @Override
    protected void initData() {
        Glide.with(mContext).asGif().load(R.drawable.refersh_ssd).into(reshImg);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleview.setLayoutManager(linearLayoutManager);
        // Adds space above the first row and below the last row.
        recycleview.addItemDecoration(new TLeaveItemDivider());
        comentManagerAllAdapter = new ComentManagerAllAdapter(R.layout.comentmanager_item);
        recycleview.setAdapter(comentManagerAllAdapter);
        smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting first makes the request ask for page 1, and passing true makes setData
                // replace the list instead of appending to it.
                pagenum = 1;
                httpgetBusinessCommentList(true);
            }
        });
        smart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Usually pagenum is above 1 here, so the page is appended. If nothing has loaded
                // yet, pagenum is still 1 and the result replaces the list as a refresh would.
                httpgetBusinessCommentList(pagenum == 1 ? true : false);
            }
        });
    }

    private void httpgetBusinessCommentList(final boolean isRefresh) {
        // Disposing first means a slow earlier response can no longer reach setData and mix its
        // rows into the new list, for example page 2 arriving after a pull-to-refresh.
        if (commentListDisposable != null) {
            commentListDisposable.dispose();
        }
        // The stored business id must parse as a long, otherwise Long.valueOf throws here before
        // any request is sent. The 3 is the only request value that differs from the praise
        // fragment, which passes 2.
        commentListDisposable = RetrofitUtils.getIntance().create(ApiServer.class).getBusinessCommentList(pagenum, pagesize,3,Long.valueOf(SpUtils.getString(mContext, "newbusinessId")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        try {

                            String s = responseBody.string().toString();
                            Gson gson = new Gson();
                            CommentManagerBean commentManagerBean = gson.fromJson(s, CommentManagerBean.class);
                            // A status of 0 is success. Any other status only shows the server's
                            // message and leaves the list untouched.
                            if (commentManagerBean.getStatus() == 0) {
                                if (commentManagerBean.getData().getRows().size() > 0) {
                                    setData(isRefresh, (ArrayList<CommentManagerBean.DataBean.RowsBean>) commentManagerBean.getData().getRows());
                                } else {
                                    // An empty page still goes through setData, so a refresh
                                    // clears the old rows and pagenum still advances. Load-more is
                                    // then closed and the empty placeholder is installed.
                                    setData(isRefresh, (ArrayList<CommentManagerBean.DataBean.RowsBean>) commentManagerBean.getData().getRows());
                                    smart.finishLoadMoreWithNoMoreData();
                                    // Inflated against the list's parent so it gets layout params,
                                    // but it is not attached there; the adapter shows it while it
                                    // holds no rows.
                                    comentManagerAllAdapter.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.all_null, (ViewGroup) recycleview.getParent(), false));
                                }

                            } else {
                                ToastUtil.showShort(mContext, "" + commentManagerBean.getMsg());
                            }

                            // Reached on success and on a non-zero status alike, so both spinners
                            // always stop.
                            smart.finishRefresh(true);
                            smart.finishLoadMore(true);
                        } catch (Exception e) {
                            // Parsing or cast failures end up here. smart is checked because
                            // unbinding sets it to null.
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
                        if (smart != null) {
                            smart.finishRefresh(false);
                            smart.finishLoadMore(false);
                        }
                        // Network and other stream errors only stop the spinners and print the
                        // throwable; the user gets no message.
                        System.out.print(throwable);

                    }
                });

    }

    /**
     * With pagesize 13: a refresh that returns 13 rows replaces the list, moves pagenum from 1 to
     * 2 and keeps load-more open. A later load that returns 5 rows appends them, moves pagenum to
     * 3 and marks the end. An empty load-more page leaves the rows as they were.
     */
    private void setData(Boolean isRefresh, ArrayList<CommentManagerBean.DataBean.RowsBean> commentManagerList) {
        pagenum++;
        int size = commentManagerList.size();
        if (isRefresh) {
            comentManagerAllAdapter.setNewData(commentManagerList);
        } else {
            if (size > 0) {
                comentManagerAllAdapter.addData(commentManagerList);
            }
        }
        if (size < pagesize) {
            comentManagerAllAdapter.loadMoreEnd(isRefresh);
            smart.finishLoadMoreWithNoMoreData();
        } else {
            comentManagerAllAdapter.loadMoreComplete();
        }

    }

    @Override
    public void onDestroyView() {
        // Cancelling here stops a late response from touching views that unbinding is about to
        // null.
        if (commentListDisposable != null) {
            commentListDisposable.dispose();
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from page 1, so returning to the fragment always starts from fresh
        // data.
        pagenum = 1;
        httpgetBusinessCommentList(true);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Equivalent to hidden being false: the fragment has just been shown, so the list reloads
        // from page 1.
        if (String.valueOf(hidden).equals("false")) {
            pagenum = 1;
            httpgetBusinessCommentList(true);
        }
    }

    /**
     * Offsets are in pixels: 20 above adapter position 0 and 30 below the last position. With a
     * single row, only the top offset applies because the first branch matches first.
     */
    private class TLeaveItemDivider extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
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
