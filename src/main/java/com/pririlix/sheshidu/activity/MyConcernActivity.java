/*
 * Screen listing the communities the user follows, loaded page by page with pull to refresh and
 * load more. intData sets up the list and the refresh listeners and fetches page 1. onResume calls
 * it again, so each return to the screen rebuilds the adapter and reloads. httpSerachData requests
 * page number page with 15 rows, parses the body with Gson and hands the rows to setData, which
 * appends or replaces them and advances page. All requests are held in one CompositeDisposable,
 * which onDestroy disposes.
 */
package com.pririlix.sheshidu.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.adapter.FollowAdapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.CircleFollowBean;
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
import java.util.ArrayList;

import okhttp3.ResponseBody;

public class MyConcernActivity extends BaseActivity  {
@BindView(R.id.base_backimg)
ImageView baseBackimg;
@BindView(R.id.base_back)
FrameLayout baseBack;
@BindView(R.id.base_title)
TextView baseTitle;
@BindView(R.id.base_right)
TextView baseRight;
@BindView(R.id.baseright_img)
ImageView baserightImg;
@BindView(R.id.baseright_layout)
FrameLayout baserightLayout;
@BindView(R.id.include_id)
RelativeLayout includeId;
@BindView(R.id.rec_myconcern)
RecyclerView recMyconcern;
@BindView(R.id.smartLayout)
SmartRefreshLayout swipeLayout;
    /**
     * Next page to request; setData advances it after each successful page, and refresh resets it
     * to 1.
     */
    int page=1;
    /**
     * Rows per page; a page shorter than this marks the end of the list.
     */
    int pagesize=15;
    FollowAdapter followAdapter;
    LinearLayoutManager linearLayoutManager1;
    CircleFollowBean circleFollowBean;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    @Override
    protected void initView() {
        ButterKnife.bind(this);
        baseTitle.setText("我关注的社区");
    }
    @Override
    public int getLayout() {
        return R.layout.activity_my_concern;
    }

    @Override
    protected void intData() {

        linearLayoutManager1 = new LinearLayoutManager(this);
        recMyconcern.setLayoutManager(linearLayoutManager1);
        followAdapter = new FollowAdapter(R.layout.itam_follow);
        swipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reset before the call so the request fetches page 1 with isRefresh true.
                page=1;
                httpSerachData(true);
            }
        });
        swipeLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The load-more request starts one second after the gesture. isRefresh is page==1,
                // so load more replaces the list only when no page has been loaded yet.
                recMyconcern.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        httpSerachData(page==1);
                    }
                }, 1000);
            }
        });
        recMyconcern.setAdapter(followAdapter);
        page=1;
        httpSerachData(true);

    }

    /**
     * 加载关注的社区列表
     */
    private void httpSerachData(Boolean isRefresh) {
        final ApiServer apiStores = RetrofitUtils.getIntance().create(ApiServer.class);
        compositeDisposable.add(apiStores.getFollowData(page, pagesize).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody responseBody) throws Exception {
                //防止json出错崩溃哟。
                String responseJson = responseBody.string().toString();
                try {
                    Gson gson = new Gson();
                    circleFollowBean = gson.fromJson(responseJson, CircleFollowBean.class);
                    // Status 0 is success, and 401 sends the user to the phone login screen. Any
                    // other status only shows the server's message.
                    if (circleFollowBean.getStatus() == 0) {
                        if (circleFollowBean.getData() != null) {
                            setData(isRefresh, (ArrayList<CircleFollowBean.DataBean.RowsBean>)  circleFollowBean.getData().getRows());
                        } else {
                            // A success with no data object shows the empty layout and leaves the
                            // list unchanged.
                            followAdapter.setEmptyView(LayoutInflater.from(MyConcernActivity.this).inflate(R.layout.empty_normal, (ViewGroup) recMyconcern.getParent(), false));
                        }
                    }  else if (circleFollowBean.getStatus() == 401) {
                        Intent intent = new Intent(MyConcernActivity.this, PhoneLoginActivity.class);
                        // NEW_TASK together with CLEAR_TASK drops every activity in the task, so
                        // back does not return here after login.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        ToastUtil.showLong(MyConcernActivity.this,circleFollowBean.getMsg()+"");
                    } else {
                        ToastUtil.showLong(MyConcernActivity.this, circleFollowBean.getMsg() + "");
                    }
                    // Any parsed response ends the refresh and load-more indicators as successful,
                    // including responses with error statuses.
                    swipeLayout.finishRefresh(true);
                    swipeLayout.finishLoadMore(true);
                } catch (JsonSyntaxException e) {
                    if (swipeLayout != null) {
                        swipeLayout.finishRefresh(false);
                        swipeLayout.finishLoadMore(false);
                    }
                    e.printStackTrace();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Only timeouts and refused connections get a message; other failures just stop
                // the indicators.
                if (throwable instanceof SocketTimeoutException) {
                    ToastUtil.showShort(MyConcernActivity.this, "网络连接超时");
                } else if (throwable instanceof ConnectException) {
                    ToastUtil.showShort(MyConcernActivity.this, "服务器无响应");
                }
                if (swipeLayout != null) {
                    swipeLayout.finishRefresh(false);
                    swipeLayout.finishLoadMore(false);
                }
                System.out.print(throwable);
            }
        }));
    }


    private void setData(Boolean isRefresh, ArrayList<CircleFollowBean.DataBean.RowsBean>  list) {
        // page grows before the rows are checked, so an empty page still moves it on. After a
        // first page of 15 rows, page is 2 and the next load more asks for page 2.
        page++;
        final int size = list.size();
        if (isRefresh) {
            followAdapter.setNewData(list);
        } else {
            if (size > 0) {
                followAdapter.addData(list);
            }
        }
        // Fewer rows than pagesize ends loading more. 8 rows with pagesize 15 calls loadMoreEnd,
        // while exactly 15 leaves more pages possible.
        if (size < pagesize) {
            followAdapter.loadMoreEnd(isRefresh);
        } else {
            followAdapter.loadMoreComplete();
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs the whole setup again on every resume, so the list is rebuilt and reloaded from
        // page 1.
        intData();
    }
    @Override
    protected void onDestroy() {
        // Disposed before super.onDestroy so that callbacks of pending requests are not delivered
        // after the screen is torn down.
        compositeDisposable.dispose();
        super.onDestroy();
    }
    /**
     * The back image closes the screen; a click on the title is bound but does nothing.
     */
    @OnClick({R.id.base_backimg, R.id.base_title})

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_backimg:
                finish();
                break;
            case R.id.base_title:
                break;
            default:
                break;
        }
    }
}
