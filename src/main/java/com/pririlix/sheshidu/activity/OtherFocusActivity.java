/*
 * Shows a paged list of the accounts another user follows, for the user whose long id arrives in
 * the launching intent under "otherid". initView wires the back button, the list adapter and the
 * refresh and load-more listeners, then requests the first page twice. One request goes through
 * the presenter, and its answer comes back in OtherFocusdata, which fills the adapter. The other
 * goes straight through Retrofit in httpgetOthersFocusUser, and its answer only replaces rows and
 * the item click listener. pageNum, pagesize and rows are shared by all these paths, so each
 * request and each item click reads their current values.
 */
package com.pririlix.sheshidu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.adapter.OtherFollowAdapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.OtherFans;
import com.pririlix.sheshidu.bean.OtherFocusUserBean;
import com.pririlix.sheshidu.contract.OtherFocusContract;
import com.pririlix.sheshidu.presenter.OtherFocusPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class OtherFocusActivity extends BaseActivity implements OtherFocusContract.IOtherFocusView {

    /**
     * pageNum starts at 1, refresh sets it back to 1 and load more never changes it, so more rows
     * are fetched by growing pagesize instead of paging.
     */
    int pageNum=1;
    /**
     * Grows by 10 on each load more (10, then 20, 30 and so on), and refresh keeps the grown
     * value.
     */
    int pagesize=10;
    @BindView(R.id.base_back)
    FrameLayout baseBack;
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.otherfollowsearch_recycle)
    RecyclerView otherfollowsearchRecycle;
    @BindView(R.id.otherfollowsearch_smart)
    SmartRefreshLayout otherfollowsearchSmart;
    @BindView(R.id.otherfollowsearch_statistics)
    TextView otherfollowsearchStatistics;
    private LinearLayoutManager linearLayoutManager;
    private OtherFollowAdapter otherFollowAdapter;
    /**
     * Item clicks read from this list; it stays null until a successful response assigns it.
     */
    private List<OtherFocusUserBean.DataBean.RowsBean> rows;
    /**
     * Set in initView, and 0 when the intent has no "otherid" extra.
     */
    private long otherid;
    /**
     * Kept so onDestroy can dispose the direct Retrofit request.
     */
    private Disposable focusUserDisposable;
    @BindView(R.id.base_null_imag)
    LinearLayout baseNullImag;
    @BindView(R.id.resh_img)
    ImageView reshImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from this activity's content view.
        ButterKnife.bind(this);

    }


    @Override
    public int getLayout() {
        return R.layout.actuvity_otherfocus;
    }

    @Override
    protected void intData() {

    }

    @Override
    protected void initView() {

        baseTitle.setText("Ta的关注");
        // Plays the refresh GIF in reshImg.
        Glide.with(this).asGif().load(R.drawable.refersh_ssd).into(reshImg);
        Intent intent = getIntent();
        otherid = intent.getLongExtra("otherid", 0l);
        baseBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The presenter is attached here, before the first requestOtherFocusData call, and
        // detached in onDestroy.
        IOtherFocusPresenter= new OtherFocusPresenter();
        IOtherFocusPresenter.attachView(this);
            linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            // rows is still null here; OtherFocusdata later supplies the data through setNewData.
            otherFollowAdapter = new OtherFollowAdapter(R.layout.item_otherfollowadapter, rows);
            otherfollowsearchRecycle.setLayoutManager(linearLayoutManager);
            otherfollowsearchRecycle.setAdapter(otherFollowAdapter);

        // First request: page 1 with size 10 for otherid, serialized to JSON with Gson and handed
        // to the presenter.
        OtherFans fans = new OtherFans();
            fans.setPageNum(pageNum);
            fans.setPageSize(pagesize);
            fans.setUserId(otherid);
            String s2 = new Gson().toJson(fans);
        IOtherFocusPresenter.requestOtherFocusData(s2);
            otherfollowsearchSmart.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshlayout) {
                    // Load more asks for page 1 again with a larger size, so the second pull asks
                    // for 20 rows and the response replaces the whole list instead of appending to
                    // it.
                    pagesize  = pagesize+10;
                    OtherFans fans = new OtherFans();
                    fans.setPageNum(pageNum);
                    fans.setPageSize(pagesize);
                    fans.setUserId(otherid);
                    String s2 = new Gson().toJson(fans);
                    IOtherFocusPresenter.requestOtherFocusData(s2);
                    // The loading indicator is closed at once, without waiting for the response.
                    otherfollowsearchSmart.finishLoadMore(true);
                }
            });
            otherfollowsearchSmart.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    // Refresh returns to page 1 but keeps whatever pagesize load more has reached.
                    pageNum =1;
                    OtherFans fans = new OtherFans();
                    fans.setPageNum(pageNum);
                    fans.setPageSize(pagesize);
                    fans.setUserId(otherid);
                    String s2 = new Gson().toJson(fans);
                    IOtherFocusPresenter.requestOtherFocusData(s2);

                    // The refresh indicator is closed at once, without waiting for the response.
                    otherfollowsearchSmart.finishRefresh(true);
                }
            });

            otherFollowAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // position indexes into rows, which each successful response replaces, so rows
                    // must match the list the adapter shows.
                    OtherFocusUserBean.DataBean.RowsBean rowsBean = rows.get(position);
                    long focusUserId = rowsBean.getFocusUserId();
                    // The clicked account's id goes into the inherited mBundle under
                    // "focusUserIds" before skipActivity opens OthersHomeActivity.
                    mBundle = new Bundle();
                    mBundle.putLong("focusUserIds", focusUserId);
                    skipActivity(OthersHomeActivity.class);
                }
            });
        // Second request for the same first page, sent directly instead of through the presenter.
        httpgetOthersFocusUser();
    }

    /**
     * Builds the same page, size and user-id payload as the presenter path and posts it as an
     * application/json body. The call runs on the io scheduler, and the result is handled on the
     * main thread.
     */
    private void httpgetOthersFocusUser() {
        OtherFans otherFans = new OtherFans();
        otherFans.setPageNum(pageNum);
        otherFans.setPageSize(pagesize);
        otherFans.setUserId(otherid);
        String json = new Gson().toJson(otherFans);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, json);
        focusUserDisposable = RetrofitUtils.getIntance().create(ApiServer.class).getOthersFocusUser(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<OtherFocusUserBean>() {
                    @Override
                    public void accept(OtherFocusUserBean bean) throws Exception {
                        int code = bean.getStatus();
                        String message = bean.getMsg();
                        // Status 0 counts as success; any other status shows the server's message
                        // in a long toast.
                        if (code == 0) {
                            // Replaces rows without calling setNewData, so what is displayed
                            // changes only through OtherFocusdata.
                            rows = bean.getData().getRows();
                            // Sets again the same click behaviour that initView set.
                            otherFollowAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    OtherFocusUserBean.DataBean.RowsBean rowsBean = rows.get(position);
                                    long focusUserId = rowsBean.getFocusUserId();
                                    mBundle = new Bundle();
                                    mBundle.putLong("focusUserIds", focusUserId);
                                    skipActivity(OthersHomeActivity.class);
                                }
                            });
                        } else {
                            ToastUtil.showLong(OtherFocusActivity.this, message);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failure is only printed to standard output; nothing is shown to the
                        // user.
                        System.out.print(throwable);
                    }
                });
    }

    /**
     * Assigned in initView; onDestroy uses it without a null check.
     */
    OtherFocusContract.IOtherFocusPresenter IOtherFocusPresenter;
    /**
     * Presenter callback. On status 0 with rows, it shows the list and hides baseNullImag. On
     * status 0 with no rows, it sets empty_normal as the adapter's empty view and passes the empty
     * list. Any other status shows the server's message in a long toast.
     */
    @Override
    public void OtherFocusdata(OtherFocusUserBean otherFocusUserBean) {
        int code = otherFocusUserBean.getStatus();
        String message = otherFocusUserBean.getMsg();
        if (code == 0) {
            rows = otherFocusUserBean.getData().getRows();
            // An empty list takes the else branch, where the adapter's empty view replaces the
            // rows.
            if (rows.size()>0){
                otherfollowsearchRecycle.setVisibility(View.VISIBLE);
                baseNullImag.setVisibility(View.GONE);

                otherFollowAdapter.setNewData(rows);
            }else {
                // Inflated against the RecyclerView's parent for layout parameters but not
                // attached to it (false); the adapter shows it while it holds no data.
                otherFollowAdapter.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.empty_normal,
                        (ViewGroup) otherfollowsearchRecycle.getParent(), false));
                otherFollowAdapter.setNewData(rows);
            }
        } else {
            ToastUtil.showLong(this, message);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches this view from the presenter it was attached to in initView.
        IOtherFocusPresenter.detachView(this);
        if (focusUserDisposable != null) {
            // Disposing stops the direct request's callbacks from running after the activity is
            // destroyed.
            focusUserDisposable.dispose();
        }
    }
}
