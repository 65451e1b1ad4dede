/*
 * Shows search results for one keyword in three sections: matching users, matching topics, and a
 * paged list of dynamic posts that can be refreshed and extended. onCompreTypeClick is the entry
 * point. It stores the keyword, resets paging, replaces both presenters, and starts the user,
 * topic and first-page dynamic requests, whose presenters answer through showData and
 * showhomepagenewsData. Pull-to-refresh repeats all three requests for the stored keyword, while
 * load-more asks for the page that setData last advanced to. The "more" links post sticky EventBus
 * strings instead of opening screens here.
 */
package com.pririlix.sheshidu.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bartoszlipinski.recyclerviewheader2.RecyclerViewHeader;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.SpMainLocationUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.adapter.ComprehsAdapter;
import com.pririlix.sheshidu.adapter.HomepagenewsAdapter;
import com.pririlix.sheshidu.adapter.SearchhuaTiAdapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.ComprehBean;
import com.pririlix.sheshidu.bean.Dynamic_searchBean;
import com.pririlix.sheshidu.bean.HomepagenewsBean;
import com.pririlix.sheshidu.bean.SearchTopicBean;
import com.pririlix.sheshidu.contract.CompreFragmentListener;
import com.pririlix.sheshidu.contract.ComprehContract;
import com.pririlix.sheshidu.contract.HomepagenewsContract;
import com.pririlix.sheshidu.presenter.ComprehPresenter;
import com.pririlix.sheshidu.presenter.HomepagenewsPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

/**
 * desc  : 社区-综合fragment
 */
public class ComprehensiveFragment extends MyFragment implements CompreFragmentListener, ComprehContract.IComprehView, HomepagenewsContract.IHomepagenewsView {


    @BindView(R.id.comprehe_user_recycle)
    RecyclerView compreheUserRecycle;
    @BindView(R.id.comprehe_circle_recycle)
    RecyclerView compreheCircleRecycle;
    @BindView(R.id.comprehe_dynamic_recycle)
    RecyclerView compreheDynamicRecycle;
    @BindView(R.id.comprehe_circle_layout)
    RelativeLayout compreheCircleLayout;
    @BindView(R.id.comprehe_user_layout)
    RelativeLayout compreheUserLayout;
    private LinearLayoutManager compreheUserLayoutManager;
    private LinearLayoutManager hautiLayoutManager;
    private HomepagenewsAdapter homepagenewsAdapter;
    ComprehContract.IComprehPresenter IComprehPresenter;
    HomepagenewsContract.IHomepagenewsPresenter IHomepagenewsPresenter;
    private LinearLayoutManager pagenewslinearLayoutManager;
    private SearchhuaTiAdapter searchTopicAdapter;
    private List<ComprehBean.DataBean.UserVoListBean> userVoList;
    private List<ComprehBean.DataBean.CirclesVOListBean> circlesVOList;
    private List<HomepagenewsBean.DataBean.RowsBean> rows;
    @BindView(R.id.comprehe_dynamic_smart)
    SmartRefreshLayout compreheDynamicSmart;
    /**
     * Holds the next page to request, not the last one shown. It is reset to 1 for each new search
     * or refresh, and setData adds one after every dynamic response.
     */
    private int page = 1;
    /**
     * A response with fewer rows than this marks the list's end. For example, 7 rows per page and
     * a reply of 5 rows leads to loadMoreEnd.
     */
    private int count = 7;//每页显示条数
    @BindView(R.id.compreh_more)
    LinearLayout comprehMore;
    private LinearLayout search_more;
    @BindView(R.id.more_ll)
    RelativeLayout moreLl;
    @BindView(R.id.RecyclerViewHeader)
    RecyclerViewHeader RecyclerViewHeader;
    @BindView(R.id.resh_img)
    ImageView reshImg;
    /**
     * Holds the current search keyword, null until onCompreTypeClick first runs. While it is null,
     * refresh and load-more only close their spinners.
     */
    String date;
    /**
     * Holds the topic request in flight. It is disposed before each new topic search and in
     * onDestroyView, so an older reply cannot overwrite newer results.
     */
    private Disposable topicDisposable;
    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        Glide.with(mContext).asGif().load(R.drawable.refersh_ssd).into(reshImg);
        hautiLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        compreheCircleRecycle.setLayoutManager(hautiLayoutManager);

        //垂直列表
        pagenewslinearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayout.VERTICAL, false);
        compreheDynamicRecycle.setLayoutManager(pagenewslinearLayoutManager);
        // Attaches the header view to the dynamic list so it scrolls along with the rows.
        RecyclerViewHeader.attachTo(compreheDynamicRecycle);
        // rows is still null at this point, and the list is filled later through setData.
        homepagenewsAdapter = new HomepagenewsAdapter(R.layout.dynamic_item_layout, rows);
        compreheDynamicRecycle.setAdapter(homepagenewsAdapter);
        //设置加载更多监听
        compreheDynamicSmart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page has already been advanced by setData, so page == 1 here only if no page has
                // loaded yet. If "mainLat" or "mainLng" is missing or not a number, Double.valueOf
                // throws. The catch logs it and stops the load-more spinner.
                try {
                    if (date!=null){
                        Gson gson = new Gson();
                        Dynamic_searchBean compreh = new Dynamic_searchBean();
                        compreh.setContent(date);
                        compreh.setLat(Double.valueOf(SpMainLocationUtils.getString(getActivity(), "mainLat")));
                        compreh.setLng(Double.valueOf(SpMainLocationUtils.getString(getActivity(), "mainLng")));
                        compreh.setPageNum(page);
                        compreh.setPageSize(count);
                        String s = gson.toJson(compreh);
                        // Passing page == 1 as the refresh flag makes setData replace the list
                        // instead of appending when no page has arrived yet.
                        IHomepagenewsPresenter.requestHomepagenewsData(page == 1, s);//请求数据
                    }else {
                        compreheDynamicSmart.finishLoadMore(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    compreheDynamicSmart.finishLoadMore(false);
                }

            }
        });
        compreheDynamicSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                try {
                    if (date!=null){
                        // page is reset before the request is built, so page 1 is asked for;
                        // setData then moves it to 2.
                        page = 1;
                        // A refresh reloads the topic and user sections as well, not just the
                        // dynamic list.
                        httpSearchTopicData(true,date);
                        IComprehPresenter.requestComprehData(date);
                        Gson gson = new Gson();
                        Dynamic_searchBean compreh = new Dynamic_searchBean();
                        compreh.setContent(date);
                        compreh.setLat(Double.valueOf(SpMainLocationUtils.getString(getActivity(), "mainLat")));
                        compreh.setLng(Double.valueOf(SpMainLocationUtils.getString(getActivity(), "mainLng")));
                        compreh.setPageNum(page);
                        compreh.setPageSize(count);
                        String s = gson.toJson(compreh);
                        IHomepagenewsPresenter.requestHomepagenewsData(true, s);//请求数据
                    }else {
                        // With no keyword there is nothing to reload, so the spinner is closed as
                        // a success.
                        compreheDynamicSmart.finishRefresh(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    compreheDynamicSmart.finishRefresh(false);
                }
            }
        });

        comprehMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // postSticky keeps the last posted value, so a subscriber that registers after
                // this tap still receives it. The header's search_more posts the same string.
                EventBus.getDefault().postSticky("JumpKey");
            }
        });

        // A search sent before this page was attached kept only its keyword (getActivity() was
        // null then), so it runs again now that the page is here.
        if (date != null) {
            onCompreTypeClick(date);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_comprehe;
    }

    @Override
    public void onCompreTypeClick(String text) {
        try {
            // Paging restarts, and the keyword is stored before anything can throw, so a failed
            // call still leaves date set for refresh and for initData.
            page = 1;
            date = text;
            if (IComprehPresenter != null) {
                // The old presenters are detached before new ones replace them, so only the new
                // pair stays attached to this view.
                IComprehPresenter.detachView(this);
            }
            if (IHomepagenewsPresenter != null) {
                IHomepagenewsPresenter.detachView(this);
            }
            IComprehPresenter = new ComprehPresenter();
            IComprehPresenter.attachView(this);//将view也就是当前页面当做参数传入到p中使 p和v可以相互持有引用
            IComprehPresenter.requestComprehData(text);//请求数据
            //搜索话题
            httpSearchTopicData(true,text);
            //动态数据
            IHomepagenewsPresenter = new HomepagenewsPresenter();
            IHomepagenewsPresenter.attachView(this);//将view也就是当前页面当做参数传入到p中使 p和v可以相互持有引用
            Gson gson = new Gson();
            Dynamic_searchBean compreh = new Dynamic_searchBean();
            compreh.setContent(text);
            // If the activity is gone or "mainLat" or "mainLng" is not a number, this throws after
            // the user and topic requests were already sent. The dynamic list is then not
            // requested, and the catch only prints the error.
            compreh.setLat(Double.valueOf(SpMainLocationUtils.getString(getActivity(), "mainLat")));
            compreh.setLng(Double.valueOf(SpMainLocationUtils.getString(getActivity(), "mainLng")));
            compreh.setPageNum(page);
            compreh.setPageSize(count);
            String s = gson.toJson(compreh);
            IHomepagenewsPresenter.requestHomepagenewsData(true, s);//请求数据
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void showData(ComprehBean comprehBean) {
        // Any status other than 0 is ignored here and leaves the user section as it was.
        if (comprehBean.getStatus() == 0) {
            userVoList = comprehBean.getData().getUserVoList();
            circlesVOList = comprehBean.getData().getCirclesVOList();
            //用户数据
            if (userVoList.size() > 0) {
                compreheUserLayout.setVisibility(View.VISIBLE);
                // A new horizontal layout manager and adapter are created for every response
                // rather than reusing the earlier ones.
                compreheUserLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                compreheUserRecycle.setLayoutManager(compreheUserLayoutManager);
                // search_layout is inflated only to reach its search_more view, which then gets
                // the same sticky "JumpKey" click as comprehMore.
                View header = LayoutInflater.from(getActivity()).inflate(R.layout.search_layout, null);
                search_more = header.findViewById(R.id.search_more);
                ComprehsAdapter comprehsAdapter = new ComprehsAdapter(mContext, userVoList);
                compreheUserRecycle.setAdapter(comprehsAdapter);
                // Five or more users show the "more" link, so a reply with 4 users hides it.
                if (userVoList.size() >= 5) {
                    comprehMore.setVisibility(View.VISIBLE);
                } else {
                    comprehMore.setVisibility(View.GONE);
                }
            } else {
                comprehMore.setVisibility(View.GONE);
                compreheUserLayout.setVisibility(View.GONE);
            }


            if (search_more != null) {
                search_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().postSticky("JumpKey");
                    }
                });
            }
        }
    }

    @Override
    public void showhomepagenewsData(boolean isRefresh, HomepagenewsBean homepagenewsBean) {
        int status = homepagenewsBean.getStatus();
        String msg = homepagenewsBean.getMsg();
        //设置数据
        if (status == 0) {
            rows = homepagenewsBean.getData().getRows();
            // userVoList and circlesVOList come from the latest showData, which for a new search
            // may not have arrived yet. The empty view therefore depends on which reply lands
            // first.
            if (rows.size() > 0 || (circlesVOList != null && circlesVOList.size() > 0) || (userVoList != null && userVoList.size()>0)) {//如果有数据动态数据。话题。用户数据至少有一项数据
                setData(isRefresh, (ArrayList<HomepagenewsBean.DataBean.RowsBean>) homepagenewsBean.getData().getRows());
            } else {
                //无数据显示一张空页面
                setData(isRefresh, (ArrayList<HomepagenewsBean.DataBean.RowsBean>) homepagenewsBean.getData().getRows());
                //没数据隐藏布局
                homepagenewsAdapter.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.all_null, (ViewGroup) compreheDynamicRecycle.getParent(), false));
                // Besides the empty view, the user section is hidden when all three result lists
                // are empty.
                compreheUserLayout.setVisibility(View.GONE);
            }
        } else if (status == 401) {
        } else {
            // Status 401 falls through silently, and any other nonzero status shows the server
            // message.
            ToastUtil.showLong(getActivity(), "" + msg);
        }
        // Both spinners are closed after every reply, whatever its status, so neither keeps
        // spinning after an error status.
        compreheDynamicSmart.finishLoadMore(true);
        compreheDynamicSmart.finishRefresh(true);
    }

    /**
     * 将请求返回的数据，设置到adapter中。
     *
     * @param isRefresh 是否是刷新
     * @param list      数据
     */
    private void setData(Boolean isRefresh, ArrayList<HomepagenewsBean.DataBean.RowsBean> list) {
        // page advances even when the reply is empty. For example, a refresh returning 7 rows
        // replaces the list, sets page to 2 and keeps load-more on. A later reply of 3 rows is
        // appended, sets page to 3 and ends loading.
        page++;
        final int size = list.size();
        if (isRefresh) {
            homepagenewsAdapter.setNewData(list);
        } else {
            // An empty load-more reply adds nothing, and the shown rows stay as they were.
            if (size > 0) {
                homepagenewsAdapter.addData(list);
            }
        }
        if (size < count) {
            //第一页如果不够一页就不显示没有更多数据布局
            homepagenewsAdapter.loadMoreEnd(isRefresh);
        } else {
            homepagenewsAdapter.loadMoreComplete();
        }
    }

    /***
     * 解除绑定
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the presenters and disposing the topic request stops later replies from
        // reaching views that belong to the destroyed layout.
        if (IComprehPresenter != null) {
            IComprehPresenter.detachView(this);//解除绑定
        }
        if (IHomepagenewsPresenter != null) {
            IHomepagenewsPresenter.detachView(this);
        }
        if (topicDisposable != null) {
            topicDisposable.dispose();
        }
    }

    @OnClick({R.id.comprehe_user_layout, R.id.more_communities_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tapping the user section does nothing; only the more-topics text acts.
            case R.id.comprehe_user_layout:
                break;
            case R.id.more_communities_text:
                //跳转到话题更多
                EventBus.getDefault().postSticky("JumpKeyhuati");
                break;
        }
    }


    /**
     * 按关键字搜索话题并显示结果
     */
    private void httpSearchTopicData(Boolean isRefresh,String q) {
        // Disposing the earlier request first means that, of several quick searches, only the last
        // one's topics reach the list.
        if (topicDisposable != null) {
            topicDisposable.dispose();
        }
        topicDisposable = RetrofitUtils.getIntance().create(ApiServer.class).selectDynamicTopic(q)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        // Reading the body happens outside the try. If it throws there, the RxJava
                        // lambda subscriber hands the error to the second consumer below, which
                        // prints it.
                        String json = responseBody.string().toString();
                        try {
                            Gson gson = new Gson();
                            SearchTopicBean searchTopicBean = gson.fromJson(json, SearchTopicBean.class);
                            if (searchTopicBean.getStatus() == 0) {
                                // A status-0 reply with null data leaves the topic section exactly
                                // as it was.
                                if (searchTopicBean.getData() != null) {
                                    //数据
                                    if (searchTopicBean.getData().size() > 0) {
                                        compreheCircleLayout.setVisibility(View.VISIBLE);
                                        searchTopicAdapter = new SearchhuaTiAdapter(mContext, searchTopicBean.getData());
                                        compreheCircleRecycle.setAdapter(searchTopicAdapter);
                                        // As with users, five or more topics show the "more" row,
                                        // and fewer hide it.
                                        if (searchTopicBean.getData().size() >= 5) {
                                            moreLl.setVisibility(View.VISIBLE);
                                        } else {
                                            moreLl.setVisibility(View.GONE);
                                        }
                                    } else {
                                        compreheCircleLayout.setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                ToastUtil.showShort(mContext, "" + searchTopicBean.getMsg());
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network and other errors are only printed, and the topic section keeps
                        // its earlier state.
                        System.out.print(throwable);
                    }
                });
    }

}
