/*
 * Shows a list of feedback rows with pull-to-refresh and load-more, and opens
 * FeedbackDetailsActivity for a tapped row. initView builds the list, creates a
 * FeedbackDetailsPresenter, attaches this activity as its view and requests rows using pageNum and
 * pageSize. Results come back through showData, which fills the adapter, shows an empty image, or
 * toasts the message. Load-more grows pageSize instead of moving to the next page, so each
 * response replaces the whole list. onDestroy detaches the activity from the presenter.
 */
package com.pririlix.sheshidu.activity;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.adapter.RecentfeedAdapter;
import com.pririlix.sheshidu.bean.FeedbackDetailsBean;
import com.pririlix.sheshidu.contract.FeedbackDetailsContract;
import com.pririlix.sheshidu.presenter.FeedbackDetailsPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class RecentfeedbackActivity extends BaseActivity implements FeedbackDetailsContract.IFeedbackDetailsView {
    /**
     * Only pageSize changes: load-more adds 10 each time (10, 20, 30 …), and refresh sets pageNum
     * back to 1, the value it already has.
     */
    int pageNum = 1, pageSize = 10;
    @BindView(R.id.base_back)
    FrameLayout baseBack;
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.recent_recycleview)
    RecyclerView recentRecycleview;
    @BindView(R.id.recent_smart)
    SmartRefreshLayout recentSmart;
    @BindView(R.id.fankui_null)
    ImageView fankuiNull;
    @BindView(R.id.resh_img)
    ImageView reshImg;
    private LinearLayoutManager linearLayoutManager;
    private RecentfeedAdapter recentfeedAdapter;
    /**
     * Holds the rows last received in showData. The item-click handler indexes it by adapter
     * position, which matches because the adapter was given this same list.
     */
    private List<FeedbackDetailsBean.DataBean.RowsBean> rows;
    FeedbackDetailsContract.IFeedbackDetailsPresenter IFeedbackDetailsPresenter;

    @OnClick(R.id.base_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showData(FeedbackDetailsBean t) {
        // A status of 0 is treated as success; any other value shows msg as a toast and leaves the
        // list and its visibility as they were.
        int status = t.getStatus();
        String msg = t.getMsg();
        if (status == 0) {
            rows = t.getData().getRows();
            // An empty result hides recentSmart and shows the fankuiNull image instead of an empty
            // list.
            if (rows.size() > 0) {
                recentSmart.setVisibility(View.VISIBLE);
                fankuiNull.setVisibility(View.GONE);
                recentfeedAdapter.setNewData(rows);
            } else {
                recentSmart.setVisibility(View.GONE);
                fankuiNull.setVisibility(View.VISIBLE);
            }
        } else {
            // The string concatenation turns a null msg into the text "null" instead of passing
            // null.
            ToastUtil.showShort(RecentfeedbackActivity.this, "" + msg);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_recentfeedback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        IFeedbackDetailsPresenter.detachView(this);
    }

    @Override
    protected void initView() {
        baseTitle.setText("反馈");
        baseTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP,21);

        // Plays the refersh_ssd drawable in reshImg as an animated GIF.
        Glide.with(this).asGif().load(R.drawable.refersh_ssd).into(reshImg);

        //查询全部反馈意见
        linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recentRecycleview.setLayoutManager(linearLayoutManager);
        recentfeedAdapter = new RecentfeedAdapter(R.layout.item_recentfeed);
        recentRecycleview.setAdapter(recentfeedAdapter);

        IFeedbackDetailsPresenter=new FeedbackDetailsPresenter();
        IFeedbackDetailsPresenter.attachView(this);
        // First load, with pageNum 1 and pageSize 10.
        IFeedbackDetailsPresenter.requestFeedbackDetailsData(pageNum,pageSize);

        recentfeedAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Puts the tapped row's id into the inherited mBundle under the key "userid"
                // before calling skipActivity.
                long id = rows.get(position).getId();
                mBundle=new Bundle();
                mBundle.putLong("userid",id);
                skipActivity(FeedbackDetailsActivity.class);
            }
        });

        recentSmart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // For example, after two load-mores the request is (1, 30), which fetches the
                // first 30 rows again rather than rows 21–30, and showData replaces the list with
                // them.
                pageSize+=10;
                    IFeedbackDetailsPresenter.requestFeedbackDetailsData(pageNum, pageSize);
                // This is called right after the request is sent, so the loading indicator stops
                // before any response arrives.
                recentSmart.finishLoadMore(true);
            }
        });
        recentSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The grown pageSize is kept, so a refresh after load-more fetches as many rows as
                // were last shown.
                pageNum = 1;
                    IFeedbackDetailsPresenter.requestFeedbackDetailsData(pageNum, pageSize);
                recentSmart.finishRefresh(true);
            }
        });
    }

    @Override
    protected void intData() {

    }
}
