/*
 * Community tab. initData sets up the header and the three lists, then fetches recommended
 * communities, recently visited communities and followed circles. Each request runs on the io
 * scheduler, and its raw body is parsed with Gson on the main thread; status 0 means success.
 * Replies go through the setData-style helpers, which replace or append adapter rows and end or
 * complete load-more by comparing the row count with pagesize. onResume fetches visits and follows
 * again, and clicking a recommended item fetches follows again after 500 ms. The clear button
 * empties the visit history after confirmation.
 */
package com.pririlix.sheshidu.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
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
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.BaseDialog;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.activity.CommunitySquareActivity;
import com.pririlix.sheshidu.activity.MyConcernActivity;
import com.pririlix.sheshidu.activity.PhoneLoginActivity;
import com.pririlix.sheshidu.adapter.ConcernsAdapter;
import com.pririlix.sheshidu.adapter.FollowAdapter;
import com.pririlix.sheshidu.adapter.VisitAdapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.BlackListOutBean;
import com.pririlix.sheshidu.bean.CircleFollowBean;
import com.pririlix.sheshidu.bean.RecommendDataBean;
import com.pririlix.sheshidu.bean.VisititamBean;
import com.pririlix.sheshidu.presenter.RecommendPresenterImpl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

public class CommunityFragment extends MyFragment {

    int page = 1;
    /**
     * Threshold for the load-more state: fewer rows than this ends load-more, otherwise it
     * completes. Example: 3 rows gives loadMoreEnd and 7 gives loadMoreComplete.
     */
    int pagesize = 5;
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
    @BindView(R.id.community_delete)
    ImageView communityDelete;
    @BindView(R.id.community_rcv1)
    RecyclerView communityRcv1;
    @BindView(R.id.community_more)
    TextView communityMore;
    @BindView(R.id.community_rcv2)
    RecyclerView communityRcv2;
    @BindView(R.id.community_rcv3)
    RecyclerView communityRcv3;
    @BindView(R.id.icare_ll)
    LinearLayout icareLl;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout swipeLayout;
    @BindView(R.id.ll_recy1_recy2)
    LinearLayout llRecy1Recy2;
    @BindView(R.id.ll_delete)
    LinearLayout llDelete;
    @BindView(R.id.nullcircle_image)
    LinearLayout nullcircleImage;
    /**
     * Latest parsed visit reply; circleFollowBean and recommendDataBean below likewise hold the
     * latest follow and recommendation replies, and each response replaces them.
     */
    VisititamBean visititamBean;
    CircleFollowBean circleFollowBean;
    VisitAdapter visitAdapter;
    ConcernsAdapter concernAdapter;
    FollowAdapter followAdapter;
    RecommendPresenterImpl recommendPresenter;
    RecommendDataBean recommendDataBean;
    /**
     * Assigned by both initRecommentData and initConcernData; since initData sets up
     * recommendations first, it ends up holding the follow list's manager.
     */
    LinearLayoutManager linearLayoutManager1;
    LinearLayoutManager linearLayoutManager;

    public static CommunityFragment newInstance() {

        return new CommunityFragment();
    }

    @Override
    protected void initData() {
        baseBackimg.setVisibility(View.GONE);
        baseBack.setVisibility(View.GONE);
        baseRight.setVisibility(View.VISIBLE);
        baseTitle.setText("社区");
        baseTitle.setTextSize(18);
        baseTitle.setTextColor(Color.parseColor("#000000"));
        baseRight.setTextSize(14);
        baseRight.setText("社区广场");
        // Recommendations are set up first; their adapter is attached to community_rcv3 only when
        // that reply arrives.
        initRecommentData();
        initVisitData();
        initConcernData();
    }

    private void initVisitData() {
        linearLayoutManager = new LinearLayoutManager(getContext());
        // Horizontal orientation makes the visit list one side-scrolling row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        communityRcv1.setLayoutManager(linearLayoutManager);
        visitAdapter = new VisitAdapter(R.layout.iteam_visit);
        communityRcv1.setAdapter(visitAdapter);
        visitAdapter.notifyDataSetChanged();
        // Fetches the first 10 visited communities; true makes setData replace the current rows.
        httpVisitData(true);
    }

    private void httpVisitData(final Boolean isRefresh) {
        RetrofitUtils.getIntance().create(ApiServer.class).getVisitData(1, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        // The body is read once into a String, because an OkHttp ResponseBody can
                        // be consumed only a single time.
                        String body = responseBody.string().toString();
                        try {
                            visititamBean = new Gson().fromJson(body, VisititamBean.class);
                            // A non-zero status is ignored, leaving the list and its container as
                            // they were.
                            if (visititamBean.getStatus() == 0) {
                                // With rows, the container is shown and the rows replace the
                                // adapter's. With none, the adapter is emptied and the container
                                // hidden, so an empty history takes no space.
                                if (visititamBean.getData().getRows().size() > 0) {
                                    llRecy1Recy2.setVisibility(View.VISIBLE);
                                    setData(isRefresh, (ArrayList<VisititamBean.DataBean.RowsBean>) visititamBean.getData().getRows());
                                    visitAdapter.notifyItemRangeChanged(0, visititamBean.getData().getRows().size());
                                } else if (visititamBean.getData().getRows().size() <= 0) {
                                    setData(isRefresh, (ArrayList<VisititamBean.DataBean.RowsBean>) visititamBean.getData().getRows());
                                    llRecy1Recy2.setVisibility(View.GONE);
                                }

                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network failures are only printed; the visit list keeps its previous
                        // rows.
                        System.out.print(throwable);
                    }
                });
    }

    /**
     * Shared pattern for all three lists: a refresh replaces the rows, otherwise only a non-empty
     * page is appended; every caller here passes true. Passing isRefresh to loadMoreEnd hides the
     * no-more-data footer on a short first page but shows it on a short later page.
     */
    private void setData(Boolean isRefresh, ArrayList<VisititamBean.DataBean.RowsBean> newData) {

        page++;
        int size = newData.size();
        if (isRefresh) {
            visitAdapter.setNewData(newData);
        } else {
            if (size > 0) {
                visitAdapter.addData(newData);
            }
        }
        if (size < pagesize) {
            //第一页如果不够一页就不显示没有更多数据布局
            visitAdapter.loadMoreEnd(isRefresh);
        } else {
            visitAdapter.loadMoreComplete();
        }
    }

    private void initConcernData() {
        linearLayoutManager1 = new LinearLayoutManager(getContext());
        communityRcv2.setLayoutManager(linearLayoutManager1);
        followAdapter = new FollowAdapter(R.layout.itam_follow);
        communityRcv2.setAdapter(followAdapter);
        httpFollowData(true);
    }

    private void httpFollowData(final Boolean isRefresh) {
        // Asks for 5 followed circles, matching pagesize: a full reply of 5 leaves load-more open,
        // and 4 or fewer ends it.
        RetrofitUtils.getIntance().create(ApiServer.class).getFollowData(1, 5)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String body = responseBody.string().toString();
                        try {
                            circleFollowBean = new Gson().fromJson(body, CircleFollowBean.class);
                            if (circleFollowBean.getStatus() == 0) {
                                // A null data block means no follows, so the list is hidden and
                                // the placeholder shown; otherwise the reverse, and the rows go to
                                // setFollowDataData.
                                if (circleFollowBean.getData() != null) {
                                    communityRcv2.setVisibility(View.VISIBLE);
                                    nullcircleImage.setVisibility(View.GONE);
                                    setFollowDataData(isRefresh, (ArrayList<CircleFollowBean.DataBean.RowsBean>) circleFollowBean.getData().getRows());
                                } else {
                                    communityRcv2.setVisibility(View.GONE);
                                    nullcircleImage.setVisibility(View.VISIBLE);
                                }
                            } else if (circleFollowBean.getStatus() == 401) {
                                // Status 401 opens the phone login screen. NEW_TASK with
                                // CLEAR_TASK removes the current task's activities, so back cannot
                                // return here, and the server message is then shown.
                                Intent intent = new Intent(getActivity(), PhoneLoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                // Concatenating with an empty string turns a null message into the
                                // text null rather than passing null.
                                ToastUtil.showLong(getActivity(), "" + circleFollowBean.getMsg());
                            } else {
                                ToastUtil.showLong(getActivity(), "" + circleFollowBean.getMsg());
                            }
                            // Any parsed reply, whatever its status, finishes the refresh and
                            // load-more indicators as successful; a parse failure finishes them as
                            // failed.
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
                        // Only timeouts and refused connections get a toast; any other error just
                        // finishes the indicators as failed and is printed.
                        if (throwable instanceof SocketTimeoutException) {
                            ToastUtil.showShort(getActivity(), "网络连接超时");
                        } else if (throwable instanceof ConnectException) {
                            ToastUtil.showShort(getActivity(), "服务器无响应");
                        }
                        if (swipeLayout != null) {
                            swipeLayout.finishRefresh(false);
                            swipeLayout.finishLoadMore(false);
                        }
                        System.out.print(throwable);
                    }
                });
    }

    /**
     * Same replace-or-append and load-more rules as setData, applied to the follow adapter.
     */
    private void setFollowDataData(Boolean isRefresh, ArrayList<CircleFollowBean.DataBean.RowsBean> newData) {
        page++;
        int size = newData.size();
        if (isRefresh) {
            followAdapter.setNewData(newData);
        } else {
            if (size > 0) {
                followAdapter.addData(newData);
            }
        }
        if (size < pagesize) {
            followAdapter.loadMoreEnd(isRefresh);
        } else {
            followAdapter.loadMoreComplete();
        }
    }


    private void initRecommentData() {
        // A fresh manager is needed because one LayoutManager instance can serve only one
        // RecyclerView; vertical is its default orientation.
        linearLayoutManager1 = new LinearLayoutManager(getContext());
        communityRcv3.setLayoutManager(linearLayoutManager1);


        concernAdapter = new ConcernsAdapter(R.layout.itam_concern);
        // A click schedules a follow-list fetch 500 ms later on a Handler bound to the calling
        // thread's looper; the clicked view and position are not used.
        concernAdapter.setmOnItemClickListener(new ConcernsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                final Handler handler2 = new Handler();
                handler2.postDelayed(new Runnable() {
                    public void run() {
                        httpFollowData(true);
                    }
                }, 500);
            }
        });
        httpRecomment();
    }

    private void httpRecomment() {
        RetrofitUtils.getIntance().create(ApiServer.class).getRecommendData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String body = responseBody.string().toString();
                        try {
                            recommendDataBean = new Gson().fromJson(body, RecommendDataBean.class);
                            if (recommendDataBean.getStatus() == 0) {
                                // Rows go to setRecommentData before the adapter is attached. With
                                // none, the adapter is attached and given the empty_normal view,
                                // inflated against community_rcv3's parent for layout params
                                // without being added to it.
                                if (recommendDataBean.getData().size() > 0) {
                                    setRecommentData(true, (ArrayList<RecommendDataBean.DataBean>) recommendDataBean.getData());
                                    communityRcv3.setAdapter(concernAdapter);
                                } else {
                                    communityRcv3.setAdapter(concernAdapter);
                                    concernAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.empty_normal, (ViewGroup) communityRcv3.getParent(), false));
                                }


                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        System.out.print(throwable);
                        if (throwable instanceof SocketTimeoutException) {
                            ToastUtil.showShort(getActivity(), "网络连接超时");
                        } else if (throwable instanceof ConnectException) {
                            ToastUtil.showShort(getActivity(), "服务器无响应");
                        }
                    }
                });
    }


    /**
     * Same rules as setData for the recommendation adapter; the single caller passes true, so rows
     * are always replaced. Example: 5 recommendations meet pagesize and call loadMoreComplete,
     * while 2 call loadMoreEnd(true).
     */
    private void setRecommentData(Boolean isRefresh, ArrayList<RecommendDataBean.DataBean> newData) {

        page++;
        int size = newData.size();
        if (isRefresh) {
            concernAdapter.setNewData(newData);
        } else {
            if (size > 0) {
                concernAdapter.addData(newData);
            }
        }
        if (size < pagesize) {
            //第一页如果不够一页就不显示没有更多数据布局
            concernAdapter.loadMoreEnd(isRefresh);
        } else {
            concernAdapter.loadMoreComplete();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_community;
    }

    /**
     * ButterKnife routes the clear button, the header's right-hand link and the more link here by
     * view id.
     */
    @OnClick({R.id.community_delete, R.id.base_right, R.id.community_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.community_delete:
                // Deletion runs only from the dialog's confirm button; no cancel listener is
                // passed.
                new BaseDialog(mContext, "清空最近访问社区", "您确定清空社区吗？", "确定", "取消", new BaseDialog.OnOkClickListener() {
                    @Override
                    public void onOkClick() {
                        httpDeleteCircleData();
                    }
                }, null
                ).show();
                break;
            case R.id.base_right:
                // Both links start activities through the context without asking for a result.
                getContext().startActivity(new Intent(getContext(), CommunitySquareActivity.class));
                break;
            case R.id.community_more:
                getContext().startActivity(new Intent(getContext(), MyConcernActivity.class));
                break;
        }
    }

    private void httpDeleteCircleData() {
        RetrofitUtils.getIntance().create(ApiServer.class).deleteAllCircleData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String body = responseBody.string().toString();
                        try {
                            BlackListOutBean blackListOutBean = new Gson().fromJson(body, BlackListOutBean.class);
                            // On success only the visit container is hidden; the adapter keeps its
                            // rows until the next visit fetch replaces them.
                            if (blackListOutBean.getStatus() == 0) {
                                llRecy1Recy2.setVisibility(View.GONE);
                                ToastUtil.showShort(getContext(), "" + blackListOutBean.getMsg());

                            } else {
                                ToastUtil.showShort(getContext(), "" + blackListOutBean.getMsg());
                            }
                            // The refresh indicator is finished as successful on every path,
                            // including parse and network errors.
                            swipeLayout.finishRefresh(true);
                        } catch (JsonSyntaxException e) {
                            swipeLayout.finishRefresh(true);
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        swipeLayout.finishRefresh(true);
                        System.out.print(throwable);
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Visits and follows are fetched again with refresh true on each resume, so the shown rows
        // are replaced; recommendations are not fetched again.
        httpVisitData(true);
        httpFollowData(true);
    }
}
