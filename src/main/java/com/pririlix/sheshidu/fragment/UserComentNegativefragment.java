/*
 * Shows a paged, pull-to-refresh list of comments for the business whose id is stored in
 * preferences under "merchatBusinessId", inflating fragment_usercomentnegative and asking for 13
 * rows per page with 3 as the third request argument. initData wires the list, its divider and the
 * refresh layout's listeners. onResume, becoming visible and pull-down all reset pagenum to 1 and
 * fetch with isRefresh true, while pull-up fetches whatever page pagenum names.
 * httpgetBusinessCommentList runs the request off the main thread, parses the reply and passes the
 * rows to setData, which replaces or appends adapter data, advances pagenum and decides whether
 * more pages exist. Pending requests are kept in disposables and cancelled when the view is
 * destroyed.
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
import com.pririlix.sheshidu.adapter.UserCommentAdapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.CommentManagerBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import okhttp3.ResponseBody;

public class UserComentNegativefragment extends MyFragment {

    @BindView(R.id.resh_img)
    ImageView reshImg;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    /**
     * Created once in initData; every fetch reaches the list through this adapter, via setData or
     * the empty view.
     */
    private UserCommentAdapter comentManagerAllAdapter;
    /**
     * 1-based number of the page to request next. It is reset to 1 before each refresh and
     * incremented by setData after each successful reply, so once page 1 has loaded it holds 2.
     */
    private int pagenum = 1;
    /**
     * Rows per request; a reply with fewer rows than this is treated as the last page.
     */
    private int pagesize = 13;
    /**
     * Holds each request's subscription so onDestroyView can cancel any that are still running.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_usercomentnegative;


    }

    @Override
    protected void initData() {
        // Glide plays the refresh drawable as an animated GIF in reshImg.
        Glide.with(mContext).asGif().load(R.drawable.refersh_ssd).into(reshImg);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleview.setLayoutManager(manager);
        recycleview.addItemDecoration(new TLeaveItemDivider());

        // Each row is inflated from comentmanager_item; the adapter starts empty until the first
        // reply.
        comentManagerAllAdapter = new UserCommentAdapter(R.layout.comentmanager_item);
        recycleview.setAdapter(comentManagerAllAdapter);

        // Pull-down starts again from page 1 and replaces the current rows.
        smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pagenum = 1;
                httpgetBusinessCommentList(true);
            }
        });
        smart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Pull-up requests page pagenum. While pagenum is still 1, meaning no page has
                // loaded since the last reset, the reply replaces the list instead of being
                // appended.
                httpgetBusinessCommentList(pagenum == 1 ? true : false);
            }
        });
    }

    /**
     * Builds the request from the current pagenum, pagesize, the argument 3 and the stored
     * business id parsed with Long.valueOf. isRefresh is only passed on to setData, where it
     * chooses between replacing and appending.
     */
    private void httpgetBusinessCommentList(final boolean isRefresh) {
        // subscribeOn moves the network call to the io scheduler, and observeOn delivers the reply
        // on the main thread, where the views and the adapter may be touched.
        disposables.add(RetrofitUtils.getIntance().create(ApiServer.class).getBusinessCommentList(pagenum, pagesize, 3, Long.valueOf(SpUtils.getString(mContext, "merchatBusinessId")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody it) throws Exception {
                        try {


                            Gson gson = new Gson();
                            // The whole body is read as one string and mapped onto
                            // CommentManagerBean.
                            CommentManagerBean commentManagerBean = gson.fromJson(it.string(), CommentManagerBean.class);
                            // Only status 0 reaches setData. Any other status shows the server's
                            // msg in a toast and leaves the list unchanged.
                            if (commentManagerBean.getStatus() == 0) {
                                if (commentManagerBean.getData().getRows().size() > 0) {
                                    setData(isRefresh, (ArrayList<CommentManagerBean.DataBean.RowsBean>) commentManagerBean.getData().getRows());
                                } else {
                                    // An empty page still goes through setData, so a refresh
                                    // clears the old rows. The footer is then put in the
                                    // no-more-data state and all_null becomes the adapter's empty
                                    // view.
                                    setData(isRefresh, (ArrayList<CommentManagerBean.DataBean.RowsBean>) commentManagerBean.getData().getRows());
                                    smart.finishLoadMoreWithNoMoreData();
                                    // The view is inflated against the list's parent with
                                    // attachToRoot false, so it gets matching layout params
                                    // without being added to that parent.
                                    comentManagerAllAdapter.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.all_null, (ViewGroup) recycleview.getParent(), false));


                                }
                            } else {
                                ToastUtil.showShort(mContext, commentManagerBean.getMsg() + "");
                            }
                            // Both indicators are finished because the same method serves
                            // pull-down, pull-up and onResume, and it does not record which one
                            // started it.
                            smart.finishRefresh(true);
                            smart.finishLoadMore(true);


                        } catch (Exception e) {
                            // Parse errors and missing fields in the reply land here. smart is
                            // checked because the binding's unbind sets it to null.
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
                        // Network and HTTP errors arrive here, and both indicators stop with a
                        // failed result.
                        if (smart != null) {
                            smart.finishRefresh(false);
                            smart.finishLoadMore(false);
                        }
                        System.out.print(throwable);

                    }
                }));
    }

    /**
     * Advances pagenum first, then replaces the rows on refresh or appends non-empty data. Example
     * with pagesize 13: a refresh that returns 13 rows moves pagenum from 1 to 2 and calls
     * loadMoreComplete, so the next pull-up asks for page 2. If that page then returns 4 rows,
     * they are appended, pagenum becomes 3 and loading ends.
     */
    private void setData(Boolean isRefresh, ArrayList<CommentManagerBean.DataBean.RowsBean> data) {
        pagenum++;
        int size = data.size();
        if (isRefresh) {
            comentManagerAllAdapter.setNewData(data);
        } else {
            if (size > 0) {
                comentManagerAllAdapter.addData(data);
            }

        }
        if (size < pagesize) {
            //第一页如果不够一页就不显示没有更多数据布局
            comentManagerAllAdapter.loadMoreEnd(isRefresh);
            smart.finishLoadMoreWithNoMoreData();
        } else {
            // A full page means more rows may follow, so the adapter's load-more state goes back
            // to idle.
            comentManagerAllAdapter.loadMoreComplete();
        }
    }


    /**
     * Adds a 20 px gap above the first item and a 30 px gap below the last. With a single item
     * only the top gap applies, because the first branch is checked first.
     */
    private class TLeaveItemDivider extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = 20;
            } else {
                if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) { // 状态判断 取多条数据中的最后一条
                    outRect.bottom = 30;
                } else if (parent.getChildAdapterPosition(view) == 0) {                 // 状态判断 取多条数据中的第一条
                    outRect.top = 20;
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        // clear cancels pending requests so their callbacks do not reach destroyed views. It also
        // leaves disposables usable for requests made after the view is recreated, and it runs
        // before super.
        disposables.clear();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // pagenum is reset before the call because the request reads it while being built.
        pagenum = 1;
        httpgetBusinessCommentList(true);//每次返回刷新界面
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Same as !hidden: only the change to visible triggers a reload from page 1.
        if (String.valueOf(hidden).equals("false")) {
            //重新显示到最前面时刷新界面
            pagenum = 1;
            httpgetBusinessCommentList(true);
        }
    }
}
