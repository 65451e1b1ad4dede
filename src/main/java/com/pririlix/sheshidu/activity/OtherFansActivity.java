/*
 * Shows a paged list of the fans of another user, whose id comes from the "otherid" intent extra
 * (0 if it is absent). Each request is an OtherFans object (page number, page size, user id)
 * turned into JSON by Gson and handed to the presenter. The presenter answers through
 * OtherFansdata, which replaces the whole adapter list. The presenter is attached in initView and
 * detached in onDestroy. Load-more raises the page size while refresh resets the page number, and
 * tapping a row opens OthersHomeActivity for that fan.
 */
package com.pririlix.sheshidu.activity;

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
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.adapter.OtherfansdataAdapter;
import com.pririlix.sheshidu.bean.OtherFans;
import com.pririlix.sheshidu.bean.OtherFansBean;
import com.pririlix.sheshidu.contract.OtherFansContract;
import com.pririlix.sheshidu.presenter.OtherFansPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class OtherFansActivity extends BaseActivity implements OtherFansContract.IOtherFansView {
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
    @BindView(R.id.resh_img)
    ImageView reshImg;
    @BindView(R.id.base_null_imag)
    LinearLayout baseNullImag;
    /**
     * Presenter for this screen. It is attached in initView and detached in onDestroy.
     */
    OtherFansContract.IOtherFansPresenter  IOtherFansPresenter;

    private OtherfansdataAdapter otherfansdataAdapter;
    int pageNum = 1;
    int pagesize = 10;
    /**
     * The rows from the latest successful response. The adapter shows the same list, so an item
     * position indexes it directly.
     */
    private List<OtherFansBean.DataBean.RowsBean> rows;
    long otherid;

    @Override
    public int getLayout() {
        return R.layout.actuvity_otherfocus;
    }

    @Override
    protected void intData() {

    }

    @Override
    protected void initView() {
        otherid = getIntent().getLongExtra("otherid",0);
        baseTitle.setText("Ta的粉丝");
        // Plays the refresh GIF in reshImg through Glide.
        Glide.with(this).asGif().load(R.drawable.refersh_ssd).into(reshImg);
        baseBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        IOtherFansPresenter=new OtherFansPresenter();
        IOtherFansPresenter.attachView(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        otherfansdataAdapter = new OtherfansdataAdapter(R.layout.item_otherfansdataadapter);
        otherfollowsearchRecycle.setLayoutManager(manager);
        otherfollowsearchRecycle.setAdapter(otherfansdataAdapter);
        final OtherFans otherFans = new OtherFans();
        otherFans.setPageNum(pageNum);
        otherFans.setPageSize(pagesize);
        otherFans.setUserId(otherid);
        String s = new Gson().toJson(otherFans);
        // First load: page 1 with 10 rows.
        IOtherFansPresenter.requestOtherFansData(s);

        otherfollowsearchSmart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more keeps pageNum and adds 10 to the page size, so it fetches the list
                // again from the start. For example, page 1 with size 10 becomes page 1 with size
                // 20, and the response replaces the list through setNewData.
                pagesize += 10;
                OtherFans otherFans = new OtherFans();
                otherFans.setPageNum(pageNum);
                otherFans.setPageSize(pagesize);
                otherFans.setUserId(otherid);

                String s = new Gson().toJson(otherFans);
                IOtherFansPresenter.requestOtherFansData(s);
                // The spinner is finished as soon as the request is handed off, not when the
                // response arrives.
                otherfollowsearchSmart.finishLoadMore(true);
            }
        });
        otherfollowsearchSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh starts again from page 1 but keeps the enlarged page size. After two
                // load-mores it still asks for 30 rows.
                pageNum = 1;
                OtherFans otherFans = new OtherFans();
                otherFans.setPageNum(pageNum);
                otherFans.setPageSize(pagesize);
                otherFans.setUserId(otherid);
                String s = new Gson().toJson(otherFans);
                IOtherFansPresenter.requestOtherFansData(s);
                otherfollowsearchSmart.finishRefresh(true);

            }
        });
        otherfansdataAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Looks up the tapped fan's user id in rows, the list most recently given to the
                // adapter.
                long focusUserId = rows.get(position).getUserId();
                mBundle = new Bundle();
                // The fan's id is passed under the key "focusUserIds".
                mBundle.putLong("focusUserIds", focusUserId);
                skipActivity(OthersHomeActivity.class);
            }
        });

    }

    @Override
    public void OtherFansdata(OtherFansBean otherFansBean) {
        // A status of 0 means success. Any other status shows msg in a long toast and leaves the
        // current list on screen.
        int status = otherFansBean.getStatus();
        String msg = otherFansBean.getMsg();
        if (status==0){
            rows = otherFansBean.getData().getRows();
            // An empty result also goes through setNewData, so the adapter drops the rows it
            // held and shows the empty view.
            if (rows.size()>0){
                otherfollowsearchRecycle.setVisibility(View.VISIBLE);
                baseNullImag.setVisibility(View.GONE);
                otherfansdataAdapter.setNewData(rows);
            }else {
                // The empty layout is inflated with the RecyclerView's parent to get layout
                // params, but is not attached to it; the adapter shows it when it has no data.
                otherfansdataAdapter.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.empty_normal, (ViewGroup) otherfollowsearchRecycle.getParent(), false));
                otherfansdataAdapter.setNewData(rows);
            }
        }else {
            ToastUtil.showLong(this,msg);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching here pairs with the attachView call in initView.
        IOtherFansPresenter.detachView(this);
    }
}
