/*
 * Loads a paged list of reward check records from the server for a reward id kept in shared
 * preferences, and shows them in a RecyclerView inside a pull-to-refresh layout. Pull-to-refresh,
 * onResume and a "RewardApproved" EventBus string each reset to page one and reload. Load-more
 * waits a second and then fetches the current page. hettpResulthave posts a JSON request on an IO
 * thread and handles the reply on the main thread, passing rows to setData, which replaces or
 * appends them and advances the page counter. The reply's total is posted on EventBus, and a 401
 * status clears the token and restarts MainActivity in a fresh task.
 */
package com.pririlix.sheshidu.fragment;

import android.content.Intent;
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
import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.Event;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.activity.MainActivity;
import com.pririlix.sheshidu.adapter.ReResulTreviewedAdapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.RewardResultBean;
import com.pririlix.sheshidu.bean.RewardResultDataBean;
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

public class ReResulTreviewedFragment extends MyFragment {

    /**
     * page is the next page to request; setData sets it to 2 after a refresh and adds one after
     * each append, and pagesize is also the threshold for detecting the last page.
     */
    int page = 1;
    int pagesize = 10;
    private List<RewardResultDataBean.DataBean.RowsBean> rows;
    /**
     * Read once in initData, defaulting to 0 when nothing is stored, and sent as the reward id on
     * every request.
     */
    private long rewardResultId;
    @BindView(R.id.reresultreviewed_resh_img)
    ImageView reresultreviewedReshImg;

    boolean isFirstLoading =  true;
    private  ReResulTreviewedAdapter  reResulTreviewedAdapter;
    @BindView(R.id.reresultreviewed_recycle)
    RecyclerView reresultreviewedRecycle;
    @BindView(R.id.reresultreviewed_smart)
    SmartRefreshLayout reresultreviewedSmart;
    @Override
    protected void initData() {
        rewardResultId =SpUtils.getLong(getActivity(),"rewardResultId",0L);
        // The guard avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        Glide.with(getActivity()).asGif().load(R.drawable.refersh_ssd).into(reresultreviewedReshImg);
        LinearLayoutManager manager =new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        reresultreviewedRecycle.setLayoutManager(manager);
        // The adapter starts from the rows field, which no reply has set yet on this first pass;
        // later replies reach it through setNewData and addData.
        reResulTreviewedAdapter = new ReResulTreviewedAdapter(R.layout.item_reresultreviewed,rows);
        reresultreviewedRecycle.setAdapter(reResulTreviewedAdapter);
        reresultreviewedRecycle.addItemDecoration(new TLeaveItemDivider());
        reresultreviewedSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page =1;
                // Every request from this fragment sends type 2 as the types value.
                hettpResulthave(true,page,pagesize,rewardResultId,2);
            }
        });

        reresultreviewedSmart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Waits 1000 ms before fetching; page==1 means nothing has loaded yet, so that
                // reply is handled as a refresh instead of an append.
                reresultreviewedRecycle.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hettpResulthave(page==1,page,pagesize,rewardResultId,2);
                    }
                },1000);
            }
        });
        hettpResulthave(true,page,pagesize,rewardResultId,2);
    }
    /**
     * Gives only the first item a 20-pixel top gap; all other items keep zero offsets.
     */
    private class TLeaveItemDivider extends  RecyclerView.ItemDecoration{

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (parent.getChildAdapterPosition(view)==0){
                outRect.top =20;
            }else if (parent.getChildAdapterPosition(view)== state.getItemCount()-1){
                outRect.bottom=0;
            }else  if (parent.getChildAdapterPosition(view)==0){
                outRect.top =20;
            }
        }
    }
    /**
     * The page parameter shadows the field, so the request uses the value passed in while setData
     * updates the field; the bean is serialized with Gson and sent as a UTF-8 JSON body.
     */
    private void hettpResulthave(boolean isRefresh, int page, final int pagesize, long id, final int type) {
        Gson gson = new Gson();
        RewardResultBean rewardResultBean =new RewardResultBean();
        rewardResultBean.setPageNum(page);
        rewardResultBean.setPageSize(pagesize);
        rewardResultBean.setRewardId(id);
        rewardResultBean.setTypes(type);
        String str= gson.toJson(rewardResultBean);
        RetrofitUtils.getIntance().create(ApiServer.class)
                .getrewardCheckList(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), str))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RewardResultDataBean>() {
                    @Override
                    public void accept(RewardResultDataBean data) throws Exception {
                        try {
                            // Status 0 is the success case.
                            if (data.getStatus()==0){
                                rows = data.getData().getRows();
                                // The total is sent as a string inside an Event so other
                                // subscribers can show the count.
                                EventBus.getDefault().post(new Event("" +data.getData().getTotal()));
                                // The ArrayList cast holds because Gson builds List fields as
                                // ArrayList by default.
                                if (data.getData().getRows().size()>0){
                                    setData(isRefresh,(ArrayList<RewardResultDataBean.DataBean.RowsBean>) data.getData().getRows());
                                }else {
                                    // An empty page still goes through setData, so a refresh
                                    // clears the old list before the no-more-data footer and the
                                    // all_null empty view are set.
                                    setData(isRefresh,(ArrayList<RewardResultDataBean.DataBean.RowsBean>) data.getData().getRows());
                                    reresultreviewedSmart.finishLoadMoreWithNoMoreData();
                                    View view = LayoutInflater.from(mContext).inflate(R.layout.all_null, (ViewGroup) reresultreviewedRecycle.getParent(), false);
                                    reResulTreviewedAdapter.setEmptyView(view);
                                }
                            }else if (data.getStatus()==401){
                                SpUtils.putString(mContext, "token","");
                                Intent intent  = new Intent(mContext, MainActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                ToastUtil.showShort(mContext,data.getMsg()+"");
                            }else {
                                ToastUtil.showShort(mContext,data.getMsg()+"");
                            }
                            // Both indicators are finished whatever the status, because either a
                            // refresh or a load-more may have started this request.
                            reresultreviewedSmart.finishRefresh(true);
                            reresultreviewedSmart.finishLoadMore(true);
                        }catch (JsonSyntaxException e){
                            // The null check covers a reply arriving after unbind has cleared the
                            // view fields.
                            if (reresultreviewedSmart!=null){
                                reresultreviewedSmart.finishRefresh(false);
                                reresultreviewedSmart.finishLoadMore(false);
                            }
                            e.printStackTrace();
                        }

                    }
                }, new Consumer<Throwable>() {
                    // Network or conversion errors end both indicators as failed; the view may
                    // already be unbound, hence the null check.
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (reresultreviewedSmart!=null){
                            reresultreviewedSmart.finishRefresh(false);
                            reresultreviewedSmart.finishLoadMore(false);
                        }
                        System.out.print(e);
                    }
                });
    }
    /**
     * For example, a refresh returning 10 rows sets page to 2 and a following load-more of 10 rows
     * sets it to 3. A reply of 4 rows with pagesize 10 counts as the last page, so loadMoreEnd and
     * the no-more-data footer are used; a full page calls loadMoreComplete instead.
     */
    private void setData(Boolean isRefresh, ArrayList<RewardResultDataBean.DataBean.RowsBean> list) {
        page = isRefresh ? 2 : page + 1;
        final int size = list.size();
        if (isRefresh) {
            reResulTreviewedAdapter.setNewData(list);
        } else {
            if (size > 0) {
                reResulTreviewedAdapter.addData(list);
            }
        }

        if (size < pagesize) {
            //第一页如果不够一页就不显示没有更多数据布局
            reResulTreviewedAdapter.loadMoreEnd(isRefresh);
            reresultreviewedSmart.finishLoadMoreWithNoMoreData();
        } else {
            reResulTreviewedAdapter.loadMoreComplete();
        }
    }
    /**
     * Runs on the main thread for any posted String, but only the exact value "RewardApproved"
     * reloads page one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void rewardApproved(String event){
        if (event.equals("RewardApproved")){
            page =1;
            hettpResulthave(true,page,pagesize,rewardResultId,2);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume resets to page one and reloads, so the list reflects changes made while the
        // fragment was hidden.
        page =1;
        hettpResulthave(true,page,pagesize,rewardResultId,2);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData so the bus stops delivering to this fragment
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reresultreviewed;
    }
}
