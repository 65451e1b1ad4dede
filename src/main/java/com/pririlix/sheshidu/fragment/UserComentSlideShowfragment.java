/*
 * Shows a paged list of comments for the business id kept in preferences under
 * "merchatBusinessId", with pull-to-refresh and load-more on a SmartRefreshLayout. initData builds
 * the vertical list, its spacing decoration and both listeners, and onResume and onHiddenChanged
 * restart from page 1. Each load goes through httpgetBusinessCommentList, which fetches on an io
 * thread, parses the body with Gson on the main thread and hands the rows to setData. setData
 * advances pagenum and replaces or appends the adapter contents. Every pending request sits in one
 * CompositeDisposable that is cleared when the view is destroyed.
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

public class UserComentSlideShowfragment extends MyFragment {


    @BindView(R.id.resh_img)
    ImageView reshImg;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    private UserCommentAdapter comentManagerAllAdapter;
    /**
     * Page sent with the next request. Refresh paths reset it to 1 and setData adds 1 after each
     * response, so it is 2 once the first page has arrived.
     */
    private int pagenum = 1;
    /**
     * Rows asked for per request, and also the threshold setData uses to decide whether more pages
     * exist.
     */
    private int pagesize = 13;
    /**
     * Holds every request subscription so onDestroyView can dispose them together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_usercomentslideshow;
    }

    @Override
    protected void initData() {

        Glide.with(mContext).asGif().load(R.drawable.refersh_ssd).into(reshImg);

        LinearLayoutManager layoutManager1 = new LinearLayoutManager(mContext);
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        recycleview.setLayoutManager(layoutManager1);
        recycleview.addItemDecoration(new TLeaveItemDivider());
        comentManagerAllAdapter = new UserCommentAdapter(R.layout.comentmanager_item);
        recycleview.setAdapter(comentManagerAllAdapter);

        smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting before the call makes the request ask for page 1, and true makes
                // setData replace the list instead of appending.
                pagenum = 1;
                httpgetBusinessCommentList(true);
            }
        });
        //加载更多
        smart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more keeps the current pagenum. It is still 1 only if no response has
                // arrived yet, and in that case the result replaces the list.
                httpgetBusinessCommentList(pagenum == 1);
            }
        });
    }
    /**
     * isRefresh is true when the result should replace the adapter contents and false to append. The
     * business id is parsed with Long.valueOf before the request is built, so this throws unless
     * the stored "merchatBusinessId" value parses as a long.
     */
    private void httpgetBusinessCommentList(boolean isRefresh) {
        // The request runs on Schedulers.io and both callbacks run on the main thread, so they can
        // touch the views and adapter directly.
        disposables.add(RetrofitUtils.getIntance().create(ApiServer.class).getBusinessCommentList(pagenum, pagesize, 4, Long.valueOf(SpUtils.getString(mContext, "merchatBusinessId"))).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody responseBody) throws Exception {
                try {
                    Gson gson = new Gson();
                    // Any failure here, such as a parse error or a null getData(), falls to the
                    // catch below, which fails both spinners.
                    CommentManagerBean commentManagerBean = gson.fromJson(responseBody.string(), CommentManagerBean.class);
                    if (commentManagerBean.getStatus() == 0) {

                        if (commentManagerBean.getData().getRows().size() > 0) {
                            // The cast throws if getRows returns a List that is not an ArrayList,
                            // and the catch handles that too.
                            setData(isRefresh, (ArrayList<CommentManagerBean.DataBean.RowsBean>) commentManagerBean.getData().getRows());
                        } else {

                            // An empty page still goes through setData. It also marks load-more
                            // finished and shows all_null as the adapter's empty view.
                            setData(isRefresh, (ArrayList<CommentManagerBean.DataBean.RowsBean>) commentManagerBean.getData().getRows());
                            smart.finishLoadMoreWithNoMoreData();//设置之后，显示到底全部加载完成
                            comentManagerAllAdapter.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.all_null, (ViewGroup) recycleview.getParent(), false));
                        }
                    } else {

                        // A nonzero status leaves the list as it is and only shows the message.
                        ToastUtil.showShort(mContext, "" + commentManagerBean.getMsg());
                    }
                    // Reached for any parsed status, so the spinner stops whichever gesture
                    // started the request.
                    smart.finishRefresh(true);//是否成功
                    smart.finishLoadMore(true);
                } catch (Exception e) {
                    // smart may already be null if the view was unbound while the response was in
                    // flight.
                    if (smart != null) {
                        smart.finishRefresh(false);//是否成功
                        smart.finishLoadMore(false);
                    }
                    e.printStackTrace();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

                if (smart != null) {
                    smart.finishRefresh(false);//是否成功
                    smart.finishLoadMore(false);
                }
                System.out.print(throwable);

            }
        }));
    }

    /**
     * pagenum grows by 1 on every call, including refresh, where it goes from 1 to 2. A load-more
     * appends only a non-empty page.
     */
    private void setData(Boolean isRefresh, ArrayList<CommentManagerBean.DataBean.RowsBean> getDataArray) {
        pagenum = pagenum + 1;
        int size = getDataArray.size();
        if (isRefresh) {
            comentManagerAllAdapter.setNewData(getDataArray);
        } else {
            if (size > 0) {
                comentManagerAllAdapter.addData(getDataArray);
            }
        }

        // With pagesize 13, a page of 13 rows calls loadMoreComplete, while 12 or fewer calls
        // loadMoreEnd and tells SmartRefreshLayout there is no more data.
        if (size < pagesize) {
            //第一页如果不够一页就不显示没有更多数据布局
            comentManagerAllAdapter.loadMoreEnd(isRefresh);
            smart.finishLoadMoreWithNoMoreData();
        } else {
            comentManagerAllAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the foreground reloads from page 1 and replaces the list.
        pagenum = 1;
        httpgetBusinessCommentList(true);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // True only when hidden is false, so page 1 is reloaded each time the fragment is shown
        // again after being hidden.
        if (String.valueOf(hidden).equals("false")) {
            pagenum = 1;
            httpgetBusinessCommentList(true);
        }
    }

    @Override
    public void onDestroyView() {
        // Disposing before super.onDestroyView keeps pending callbacks from running against a
        // destroyed view.
        disposables.clear();
        super.onDestroyView();
    }

    /**
     * Adds 20 pixels above the first row and 30 below the last. With a single row only the first
     * branch applies, so that row gets the top gap and no bottom gap.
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
