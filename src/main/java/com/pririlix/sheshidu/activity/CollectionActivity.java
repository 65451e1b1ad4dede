/*
 * Shows the user's saved items in two switchable lists: a vertical list of dynamics (type 1) and a
 * two-column grid of stores (type 2). The dynamics list is fetched with a JSON body carrying the
 * stored latitude, longitude and page number; the store list is fetched with page query
 * parameters. One SmartRefreshLayout serves both lists: its refresh and load-more listeners branch
 * on type, and each success handler passes rows to setData or setDatas, which advance the page
 * counter and decide whether more pages exist. initView loads the first dynamics page, onResume
 * reloads the first store page, and onDestroy disposes every subscription collected in
 * compositeDisposable.
 */
package com.pririlix.sheshidu.activity;

import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.Dialog.LoadingDialog;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.SpMainLocationUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.adapter.MyCollectionAdapter;
import com.pririlix.sheshidu.adapter.MyLikeStoreListAdapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.CollectionBean;
import com.pririlix.sheshidu.bean.DynamicBean;
import com.pririlix.sheshidu.bean.MyBuinessLikeBean;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class CollectionActivity extends BaseActivity {
    @BindView(R.id.collection_recycle)
    RecyclerView collectionRecycle;
    private MyCollectionAdapter myCollectionAdapter;
    private LinearLayoutManager collectionManager;
    @BindView(R.id.collection_smart)
    SmartRefreshLayout smart;
    /**
     * Next page to request for the dynamics list. It is 1-based, is reset to 1 before a refresh,
     * and is incremented by setData after each successful response.
     */
    private int page = 1;
    /**
     * Page size sent to the server, and also the threshold setData uses: a page with fewer than 10
     * rows means the last page was reached.
     */
    private int pagesize = 10;
    @BindView(R.id.base_back)
    FrameLayout baseBack;
    @BindView(R.id.base_title)
    TextView baseTitle;
    private LoadingDialog appLoadingDialog;
    @BindView(R.id.resh_img)
    ImageView reshImg;
    @BindView(R.id.collection_recycles)
    RecyclerView collectionRecycles;
    private MyLikeStoreListAdapter myLikeStoreListAdapter;
    @BindView(R.id.tvDt)
    TextView tvDt;
    @BindView(R.id.tvDp)
    TextView tvDp;
    /**
     * Read by both SmartRefreshLayout listeners to choose which request to run; only the tab
     * clicks in onViewClicked change it.
     */
    private int type = 1;  //1：动态；2门店
    /**
     * Store-list counterparts of page and pagesize, advanced by setDatas.
     */
    private int page1 = 1;
    private int pagesize1 = 10;
    /**
     * Holds every request subscription so onDestroy can cancel pending callbacks before the views
     * they touch go away.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    public int getLayout() {
        return R.layout.mysfragment_collection;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and the click handler through CollectionActivity_ViewBinding;
        // none of those fields may be used before this bind.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        baseTitle.setText("我的收藏");
        //构造Loading对话框
        appLoadingDialog = new LoadingDialog(this, "Loading...");
        // The dialog stays up until the first dynamics request finishes; both its success handler
        // and its error handler dismiss it.
        appLoadingDialog.show();
        Glide.with(this)
                .asGif()
                .load(R.drawable.refersh_ssd)
                .into(reshImg);
        //动态
        collectionManager = new LinearLayoutManager(CollectionActivity.this, LinearLayoutManager.VERTICAL, false);
        collectionRecycle.setLayoutManager(collectionManager);
        myCollectionAdapter = new MyCollectionAdapter(CollectionActivity.this, R.layout.mycollection_item);
        // Whenever the adapter fires this callback, the dynamics list is reloaded from page 1 and
        // its contents are replaced.
        myCollectionAdapter.OnMyCollectionFragMentAdapter(new MyCollectionAdapter.OnMyCollectionFragMentAdapter() {
            @Override
            public void onMyCollectionCallBack() {
                page = 1;
                httpgetMyFavorite(true);
            }
        });
        collectionRecycle.setAdapter(myCollectionAdapter);

        //门店
        collectionRecycles.setLayoutManager(new GridLayoutManager(this, 2));
        // Adds a 40px bottom offset to the last two cells of the grid (see TLeaveItemDivider).
        collectionRecycles.addItemDecoration(new TLeaveItemDivider());
        myLikeStoreListAdapter = new MyLikeStoreListAdapter(R.layout.mylikestore_item);
        collectionRecycles.setAdapter(myLikeStoreListAdapter);

        //刷新加载
        //刷新
        smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh resets only the counter of the list for the current type and replaces
                // that adapter's data; the other list keeps what it has.
                if (type == 1) {
                    page = 1;
                    httpgetMyFavorite(true);
                } else if (type == 2) {
                    page1 = 1;
                    httpgetFavorite(true);
                } else {
                    smart.finishRefresh(true);//如果不调取刷新接口应该取消显示
                }
            }
        });
        //加载
        smart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (type == 1) {
                    // Load-more reuses the current counter. The flag is true only while the
                    // counter is still 1, so a first page fetched here replaces the list instead
                    // of appending to it. Example: after one page of 10 rows, page is 2, the flag
                    // is false, and the next 10 rows are appended.
                    httpgetMyFavorite(page == 1 ? true : false);
                } else if (type == 2) {
                    httpgetFavorite(page1 == 1 ? true : false);
                } else {
                    smart.finishLoadMore(true);//如果不调取刷新接口应该取消显示
                }
            }
        });
        // Initial load for the dynamics list, which matches the starting type of 1.
        page = 1;
        httpgetMyFavorite(true);
    }

    //动态
    private void httpgetMyFavorite(boolean isRefreh) {
        Gson gson = new Gson();
        DynamicBean dynamicBean = new DynamicBean();
        // The coordinates are read as strings saved under mainLat and mainLng and parsed with
        // Double.valueOf, so they must be stored as decimal text.
        dynamicBean.setLat(Double.valueOf((SpMainLocationUtils.getString(mContext, "mainLat"))));
        dynamicBean.setLng(Double.valueOf((SpMainLocationUtils.getString(mContext, "mainLng"))));
        dynamicBean.setPageNum(page);
        dynamicBean.setPageSize(pagesize);
        String json = gson.toJson(dynamicBean);
        // Gson serializes DynamicBean, and the result is sent as a JSON request body.
        RequestBody bodyjson = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        ApiServer apiService = RetrofitUtils.getIntance().create(ApiServer.class);
        // The network call runs on the IO scheduler, and results are delivered on the main thread,
        // where the handlers update the adapters and the refresh layout.
        compositeDisposable.add(apiService.getMyFavorite(bodyjson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CollectionBean>() {
            @Override
            public void accept(CollectionBean collectionBean) throws Exception {
                try {
                    // Status 0 means success. For any other status no rows are applied, but the
                    // refresh indicators are still closed below.
                    if (collectionBean.getStatus() == 0) {
                        if (collectionBean.getData().getMyDynamicsVOList().size() > 0) {
                            setData(isRefreh, (ArrayList<CollectionBean.DataBean.MyDynamicsVOListBean>) collectionBean.getData().getMyDynamicsVOList());
                        } else {
                            // An empty page marks the end of the data. It still goes through
                            // setData, so a refresh clears the old rows and the counter advances,
                            // and then the empty placeholder is attached.
                            smart.finishLoadMoreWithNoMoreData();
                            setData(isRefreh, (ArrayList<CollectionBean.DataBean.MyDynamicsVOListBean>) collectionBean.getData().getMyDynamicsVOList());
                            myCollectionAdapter.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.null_comprehe, (ViewGroup) collectionRecycle.getParent(), false));
                        }
                    }
                    // Reached after either status, so the refresh header and load-more footer stop
                    // spinning and the dialog closes.
                    smart.finishRefresh(true);
                    smart.finishLoadMore(true);
                    appLoadingDialog.dismiss();
                } catch (JsonSyntaxException e) {
                    if (smart != null) {
                        smart.finishRefresh(false);
                        smart.finishLoadMore(false);
                    }
                    appLoadingDialog.dismiss();
                    e.printStackTrace();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Timeouts and refused connections show a short toast, while an unknown host swaps
                // in the no-network placeholder instead. Each error then marks refresh and
                // load-more as failed and dismisses the dialog.
                if (throwable instanceof SocketTimeoutException) {
                    ToastUtil.showShort(mContext,"网络连接超时");
                } else if (throwable instanceof ConnectException) {
                    ToastUtil.showShort(mContext,"服务器无响应");
                } else if (throwable instanceof UnknownHostException) {
                    myCollectionAdapter.setEmptyView(LayoutInflater.from(ReflectionUtils.getActivity()).inflate(R.layout.null_network, (ViewGroup) collectionRecycle.getParent(), false));
                }
                if (smart != null) {
                    smart.finishRefresh(false);
                    smart.finishLoadMore(false);
                }
                appLoadingDialog.dismiss();
                System.out.print(throwable);
            }
        }));
    }

    /**
     * Applies one page of dynamics. It increments page first, replaces the list on refresh or
     * appends otherwise, and ends load-more when the page is short. Example with pagesize 10: a
     * refresh returning 7 rows sets page to 2, shows the 7 rows and disables further loading; a
     * page of 10 rows keeps load-more enabled.
     */
    private void setData(Boolean isRefreh, ArrayList<CollectionBean.DataBean.MyDynamicsVOListBean> methodBeans) {
        page++;
        int size = methodBeans.size();
        if (isRefreh) {
            myCollectionAdapter.setNewData(methodBeans);
        } else {
            if (size > 0) {
                myCollectionAdapter.addData(methodBeans);
            }
        }
        if (size < pagesize) {
            myCollectionAdapter.loadMoreEnd(isRefreh);
            smart.finishLoadMoreWithNoMoreData();
        } else {
            myCollectionAdapter.loadMoreComplete();
        }
    }

    //门店
    private void httpgetFavorite(boolean isRefreh) {
        // Stores are requested with page1 and pagesize1 as call parameters. The raw body is parsed
        // here with Gson, so a malformed body ends up in the JsonSyntaxException catch.
        ApiServer apiService = RetrofitUtils.getIntance().create(ApiServer.class);
        compositeDisposable.add(apiService.getFavorite(page1, pagesize1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody responseBody) throws Exception {
                try {
                    // string() reads and consumes the whole response body, so the body can be read
                    // only once.
                    String string = responseBody.string();
                    Gson gson = new Gson();
                    MyBuinessLikeBean myBuinessLikeBean = gson.fromJson(string, MyBuinessLikeBean.class);
                    if (myBuinessLikeBean.getStatus() == 0) {
                        if (myBuinessLikeBean.getData().getRows().size() > 0) {
                            setDatas(isRefreh, (ArrayList<MyBuinessLikeBean.DataBean.RowsBean>) myBuinessLikeBean.getData().getRows());
                        } else {
                            smart.finishLoadMoreWithNoMoreData();
                            setDatas(isRefreh, (ArrayList<MyBuinessLikeBean.DataBean.RowsBean>) myBuinessLikeBean.getData().getRows());
                            myLikeStoreListAdapter.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.all_null, (ViewGroup) collectionRecycles.getParent(), false));
                        }
                    } else {
                        // A non-zero status shows the server's message as a toast, whereas the
                        // dynamics request shows nothing in that case.
                        ToastUtil.showShort(CollectionActivity.this,myBuinessLikeBean.getMsg());
                    }
                    // Unlike the dynamics request, neither the success path nor the error path of
                    // this request touches the loading dialog.
                    smart.finishRefresh(true);
                    smart.finishLoadMore(true);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    if (smart != null) {
                        smart.finishRefresh(false);
                        smart.finishLoadMore(false);
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                System.out.print(throwable);
                if (throwable instanceof SocketTimeoutException) {
                    ToastUtil.showShort(mContext,"网络连接超时");
                } else if (throwable instanceof ConnectException) {
                    ToastUtil.showShort(mContext,"服务器无响应");
                } else if (throwable instanceof UnknownHostException) {
                    myLikeStoreListAdapter.setEmptyView(LayoutInflater.from(ReflectionUtils.getActivity()).inflate(R.layout.null_network, (ViewGroup) collectionRecycles.getParent(), false));
                }
                if (smart != null) {
                    smart.finishRefresh(false);
                    smart.finishLoadMore(false);
                }
            }
        }));
    }

    /**
     * Store-list twin of setData: it uses page1 and pagesize1 with the same replace, append and
     * end-of-data rules.
     */
    private void setDatas(Boolean isRefreh, ArrayList<MyBuinessLikeBean.DataBean.RowsBean> methodBeans) {
        page1++;
        int size = methodBeans.size();
        if (isRefreh) {
            myLikeStoreListAdapter.setNewData(methodBeans);
        } else {
            if (size > 0) {
                myLikeStoreListAdapter.addData(methodBeans);
            }
        }
        if (size < pagesize1) {
            myLikeStoreListAdapter.loadMoreEnd(isRefreh);
            smart.finishLoadMoreWithNoMoreData();
        } else {
            myLikeStoreListAdapter.loadMoreComplete();
        }
    }

    @Override
    protected void intData() {

    }

    @OnClick({R.id.base_back, R.id.tvDp, R.id.tvDt})
    public void onViewClicked(View view) {
        // Switching tabs changes only type, the tab styling and which RecyclerView is visible. No
        // request is made here, so each list keeps showing whatever it last loaded.
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.tvDp:
                type = 2;
                tvDp.setBackground(getDrawable(R.mipmap.zujubgss));
                tvDt.setBackground(null);
                tvDp.setTextColor(getResources().getColor(R.color.black_text));
                tvDt.setTextColor(getResources().getColor(R.color.ablacks));
                tvDp.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvDt.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                collectionRecycles.setVisibility(View.VISIBLE);
                collectionRecycle.setVisibility(View.GONE);
                break;
            case R.id.tvDt:
                type = 1;
                tvDt.setBackground(getDrawable(R.mipmap.zujubgs));
                tvDp.setBackground(null);
                tvDt.setTextColor(getResources().getColor(R.color.black_text));
                tvDp.setTextColor(getResources().getColor(R.color.ablacks));
                tvDt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvDp.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                collectionRecycle.setVisibility(View.VISIBLE);
                collectionRecycles.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the first page of stores every time the activity comes to the foreground,
        // including the first start, so the store grid is already filled before its tab is chosen.
        page1 = 1;
        httpgetFavorite(true);
    }

    @Override
    protected void onDestroy() {
        // Disposing first stops pending responses from reaching views after the activity is torn
        // down.
        compositeDisposable.dispose();
        super.onDestroy();
    }

    /**
     * Spacing decoration for the two-column store grid.
     */
    private class TLeaveItemDivider extends RecyclerView.ItemDecoration {
        public TLeaveItemDivider() {
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            Log.e("打印条目数量", state.getItemCount() + "");
            //top不用设置
            if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
                outRect.bottom = 40;
            } else if (parent.getChildAdapterPosition(view) == state.getItemCount() - 2) {
                outRect.bottom = 40;
            }
        }
    }
}
