/*
 * Shows a paged list of the user's fans and, on a tap, stores the chosen fan's nickName and userId
 * for another screen. initData registers for a sticky String event that sets aiter, attaches to
 * the presenter and requests the first page. The result comes back through showData, which
 * attaches the adapter, fills it and sets the count label. Pull to refresh resets page to 1, while
 * load more widens pagesize by 10, and both request again through the presenter. A tap writes a
 * two-element list through SpAiteUtils under a key chosen by aiter and calls finish(); taps index
 * into rows, which showData or httpFans last replaced.
 */
package com.pririlix.sheshidu.fragment.choosefriends;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.SpAiteUtils;
import com.pririlix.sheshidu.activity.ReleaseActivity;
import com.pririlix.sheshidu.adapter.AiteChooseFansAdapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.FansBean;
import com.pririlix.sheshidu.bean.FanscxBean;
import com.pririlix.sheshidu.contract.AiteChooseFansContract;
import com.pririlix.sheshidu.fragment.MyFragment;
import com.pririlix.sheshidu.presenter.AiteChooseFansPresentre;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FansFragment extends MyFragment implements AiteChooseFansContract.IAiteChooseFansView {
    AiteChooseFansPresentre aiteChooseFansPresentre;
    LinearLayoutManager linearLayoutManager;
    AiteChooseFansAdapter chooseFollowAdapter;
    /**
     * page is the 1-based page number sent with each request, and pagesize starts at 10. Unless
     * setData has advanced page, the first load-more asks for page 1 with size 20 and the second
     * for page 1 with size 30.
     */
    int page = 1;
    int pagesize = 10;
    /**
     * Last list received. Item clicks index into it by adapter position, so it has to hold the
     * same rows the adapter shows.
     */
    List<FansBean.DataBean.RowsBean> rows;

    @BindView(R.id.recyclerview)
    RecyclerView recommendRecyview;
    @BindView(R.id.swipeLayout)
    SmartRefreshLayout swipeLayout;
    @BindView(R.id.fansnumb)
    TextView fansnumb;

    /**
     * Set only by the sticky String event, it decides which key a tap writes to. If it is null or
     * any value other than "AIters" or "AIter", a tap does nothing.
     */
    String aiter;
    ArrayList<String> chosseList;

    @Override
    protected void initData() {
        // The isRegistered check stops a repeated initData from registering twice, which EventBus
        // rejects. Registering also delivers any pending sticky String right away, so aiter is set
        // before the user can tap.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        aiteChooseFansPresentre = new AiteChooseFansPresentre();
        // Results from the presenter arrive through showData.
        aiteChooseFansPresentre.attachView(this::showData);
        aiteChooseFansPresentre.requestAiteChooseFansData(page, pagesize);

        linearLayoutManager = new LinearLayoutManager(getContext());
        recommendRecyview.setLayoutManager(linearLayoutManager);
        // The adapter is only created here; it is attached to the RecyclerView in showData once a
        // response arrives.
        chooseFollowAdapter = new AiteChooseFansAdapter(getContext(), R.layout.item_choosefollow);
        swipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh goes back to the first page but keeps any enlarged pagesize, and the new
                // rows replace the list through showData.
                page = 1;
                aiteChooseFansPresentre.requestAiteChooseFansData(page, pagesize);
                // The indicator is closed as soon as the request is issued rather than in
                // showData.
                swipeLayout.finishRefresh(true);
            }
        });
        swipeLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load more keeps page as it is and asks for 10 more items, e.g. size 10 becomes
                // 20. Because showData replaces the whole list, the earlier rows come back again
                // inside the larger page.
                pagesize += 10;
                aiteChooseFansPresentre.requestAiteChooseFansData(page, pagesize);
                swipeLayout.finishLoadMore(true);
            }
        });
        chooseFollowAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The two branches differ only in the key written, "aiteNames" or "aiteName". Both
                // store the tapped fan as [nickName, userId as text].
                if (aiter != null && aiter.equals("AIters")) {
                    chosseList = new ArrayList<>();
                    chosseList.add(rows.get(position).getNickName());
                    chosseList.add(String.valueOf(rows.get(position).getUserId()));
                    SpAiteUtils.putList(mContext,"aiteNames",chosseList);
                    finish();
                }else if (aiter != null && aiter.equals("AIter")){
                    chosseList = new ArrayList<>();
                    Intent intent = new Intent(getActivity(), ReleaseActivity.class);
                    chosseList.add(rows.get(position).getNickName());
                    chosseList.add(String.valueOf(rows.get(position).getUserId()));
                    SpAiteUtils.putList(mContext,"aiteName",chosseList);
                    finish();

                }

            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_choosefans;
    }

    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    public void onEvent(String string) {
        aiter = string;
        Log.e("onEventonEvent", string);
    }

    /**
     * Sends the same page request directly: page and pagesize are turned into a JSON body with
     * Gson, and the call runs on the io scheduler with its result handled on the main thread.
     * isRefresh decides whether setData replaces the list or appends to it.
     */
    void httpFans(boolean isRefresh) {
        FanscxBean fanscxBean = new FanscxBean();
        fanscxBean.setPageNum(page);
        fanscxBean.setPageSize(pagesize);
        Gson gson = new Gson();
        String aiteChooseFans = gson.toJson(fanscxBean);
        final RequestBody aiteChooseFansBody =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                        aiteChooseFans);
        RetrofitUtils.getIntance().
                create(ApiServer.class).
                getMyFans(aiteChooseFansBody).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<FansBean>() {
            @Override
            public void accept(FansBean bean) throws Exception {
                // A non-zero status leaves the list untouched but still closes both indicators.
                if (bean.getStatus() == 0) {
                    if (bean.getData().getRows().size() > 0) {
                        rows = bean.getData().getRows();
                        setData(isRefresh, (ArrayList<FansBean.DataBean.RowsBean>) bean.getData().getRows());
                        // This label counts only the rows in this batch, while showData uses the
                        // server's total.
                        fansnumb.setText(bean.getData().getRows().size() + "个粉丝");
                    } else {
                        setData(isRefresh, (ArrayList<FansBean.DataBean.RowsBean>) bean.getData().getRows());
                        chooseFollowAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.empty_normal, (ViewGroup) recommendRecyview.getParent(), false));
                    }
                }
                swipeLayout.finishRefresh(true);
                swipeLayout.finishLoadMore(true);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // The null check covers a view that was unbound before the error arrived.
                if (swipeLayout != null) {
                    swipeLayout.finishRefresh(false);
                    swipeLayout.finishLoadMore(false);
                }
                System.out.print(throwable);
            }
        });
    }

    private void setData(Boolean isRefresh, ArrayList<FansBean.DataBean.RowsBean> list) {
        // page advances on every call, even for an empty batch, so the next httpFans asks for the
        // following page.
        page++;
        final int size = list.size();
        if (isRefresh) {
            chooseFollowAdapter.setNewData(list);

        } else {
            if (size > 0) {
                chooseFollowAdapter.addData(list);
            }

        }

        // A short batch means there are no further pages. For example, with pagesize 10, a batch
        // of 6 rows ends loading, while exactly 10 rows marks this load complete and allows
        // another.
        if (size < pagesize) {
            //第一页如果不够一页就不显示没有更多数据布局
            chooseFollowAdapter.loadMoreEnd(isRefresh);

        } else {
            chooseFollowAdapter.loadMoreComplete();
        }
    }

    @Override
    public void showData(FansBean bean) {

        // Only status 0 replaces rows, which item clicks read from, together with the list.
        if (bean.getStatus() == 0) {
            rows = bean.getData().getRows();
            if (bean.getData().getRows().size() > 0) {
                // Setting the adapter on every response is what first attaches it, since initData
                // only creates it.
                recommendRecyview.setAdapter(chooseFollowAdapter);
                chooseFollowAdapter.setNewData(bean.getData().getRows());
                // The count uses the total reported by the server, not the number of rows in this
                // page.
                fansnumb.setText(bean.getData().getTotal() + "个粉丝");
            } else {
                recommendRecyview.setAdapter(chooseFollowAdapter);
                chooseFollowAdapter.setNewData(bean.getData().getRows());
                // For an empty status 0 result, the aites_null layout becomes the empty view. It
                // is inflated against the RecyclerView's parent without being attached.
                chooseFollowAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.aites_null, (ViewGroup) recommendRecyview.getParent(), false));
            }

        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initData, so later String events no longer reach this
        // fragment.
        EventBus.getDefault().unregister(this);
        aiteChooseFansPresentre.detachView(this::showData);
    }
}
