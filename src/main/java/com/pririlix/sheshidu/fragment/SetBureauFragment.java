/*
 * Builds a screen with a horizontal strip of merchants and two vertical group lists, "recommended"
 * and "latest", held in one pull-to-refresh layout, with tab labels that switch between the lists.
 * Each list has its own adapter and its own page counter. Both lists come from the same POST
 * endpoint, told apart by a types value of 2 or 1. The field types decides which list the visible
 * tab shows and which list the refresh and load-more gestures fetch. onResume reloads the
 * merchants and the first page of both lists, and each response handler runs on the main thread
 * and closes the refresh and load-more indicators. Scrolling and tab clicks also post string
 * events on the default EventBus.
 */
package com.pririlix.sheshidu.fragment;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.DontDobleClickUtils;
import com.pririlix.sheshidu.Utils.HomeRetrofitUtils;
import com.pririlix.sheshidu.Utils.NewFunctionUtils;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.activity.GoodStoreListActivity;
import com.pririlix.sheshidu.activity.GroupOfficeListActivity;
import com.pririlix.sheshidu.adapter.GoodGameAdapter;
import com.pririlix.sheshidu.adapter.GoodGamesAdapter;
import com.pririlix.sheshidu.adapter.GoodStoreAdapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.GoodGameBean;
import com.pririlix.sheshidu.bean.GoodStoreBean;
import com.pririlix.sheshidu.bean.GroupPostBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

public class SetBureauFragment extends MyFragments {

    @BindView(R.id.GoodstoreRecycle)
    RecyclerView GoodstoreRecycle;
    @BindView(R.id.GoodGameRecycle)
    RecyclerView GoodGameRecycle;


    @BindView(R.id.resh_img)
    ImageView reshImg;
    @BindView(R.id.GoodstoreImg)
    ImageView GoodstoreImg;

    /**
     * Layout manager for the recommended list, kept in a field so that list's scrolling can be
     * controlled later.
     */
    private LinearLayoutManager GoodGameLayoutManager;
    /**
     * Layout manager for the latest list, the counterpart of GoodGameLayoutManager.
     */
    private LinearLayoutManager GoodGameLayoutManagers;
    private PopupWindow newfunctionPopupWindow;//新功能
    @BindView(R.id.tv_tj)
    TextView tvTj;
    @BindView(R.id.tv_sj)
    TextView tvSj;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.GoodGameRecycles)
    RecyclerView GoodGameRecycles;
    //新功能
    private View mMenuView;


    /**
     * Next page number to request for the recommended list. It is reset to 1 before a full reload
     * and raised by setData after each successful response.
     */
    private int page = 1;
    /**
     * Rows requested per page for the recommended list. It is sent as pageSize in every request.
     */
    private int pagesize = 15;
    private GoodGameAdapter goodGameAdapter;

    /**
     * Selects the active tab: 2 means recommended (GoodGameRecycle) and 1 means latest
     * (GoodGameRecycles). It starts at 2 to match the list that initData makes visible.
     */
    private int types = 2;

    /**
     * Next page number for the latest list. It is managed by httpgroupIndexs and setDatas in the
     * same way that page is managed for the recommended list.
     */
    private int pages = 1;
    private int pagesizes = 15;
    private GoodGamesAdapter goodGamesAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setbureau;
    }


    /**
     * Wires up the views after binding: the merchant strip, the two lists with their adapters, and
     * the refresh and load-more listeners. It loads no data itself, because the first fetch
     * happens in onResume.
     */
    @Override
    protected void initData(View view) {
        view.setTag(1);

        // Plays the animated GIF resource in the refresh header image.
        Glide.with(mContext).asGif().load(R.drawable.refersh_ssd).into(reshImg);
        //商家
        GoodstoreRecycle.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // The merchant strip is horizontal, so this decoration pads only its left and right ends.
        GoodstoreRecycle.addItemDecoration(new TLeaveItemDividers());
        //推荐
        GoodGameLayoutManager = new LinearLayoutManager(mContext);
        GoodGameLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        GoodGameRecycle.setLayoutManager(GoodGameLayoutManager);
        GoodGameRecycle.addItemDecoration(new TLeaveItemDivider());
        // Each vertical list gets its own listener instance, but all instances post the same
        // events.
        GoodGameRecycle.addOnScrollListener(new MyScrollListener());
        // The adapter starts without data, and the first page is applied later through setData.
        goodGameAdapter = new GoodGameAdapter(R.layout.goodgame_item, null, 2);
        GoodGameRecycle.setAdapter(goodGameAdapter);

        //最新
        GoodGameLayoutManagers = new LinearLayoutManager(mContext);
        GoodGameLayoutManagers.setOrientation(LinearLayoutManager.VERTICAL);
        GoodGameRecycles.setLayoutManager(GoodGameLayoutManagers);
        GoodGameRecycles.addItemDecoration(new TLeaveItemDivider());
        GoodGameRecycles.addOnScrollListener(new MyScrollListener());
        goodGamesAdapter = new GoodGamesAdapter(R.layout.goodgame_item);
        GoodGameRecycles.setAdapter(goodGamesAdapter);

        //刷新
        smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (types == 2) {
                    // The counter must be reset before the call, because httpgroupIndex reads page
                    // when it builds the request body.
                    page = 1;
                    httpgroupIndex(true, types);
                    httpgetrandomBusiness();

                } else if (types == 1) {
                    pages = 1;
                    httpgroupIndexs(true, types);
                    httpgetrandomBusiness();

                } else {
                    // The click handlers only ever set types to 1 or 2, so for any other value the
                    // indicator is closed at once to keep it from spinning.
                    smart.finishRefresh(true);
                }
            }
        });
        //加载更多
        smart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (types == 2) {
                    // Passing page == 1 makes load-more replace the list if no page has loaded
                    // yet. For example, after a refresh has loaded page 1, page is 2, so this
                    // sends pageNum 2 with false and the rows are appended.
                    httpgroupIndex((page == 1), types);
                } else if (types == 1) {
                    httpgroupIndexs((pages == 1), types);
                } else {
                    smart.finishLoadMore(true);
                }
            }
        });


        // Change animations are turned off for the recommended list so that notifyDataSetChanged
        // does not cross-fade rebound rows. The latest list keeps its default animator.
        RecyclerView.ItemAnimator anim = GoodGameRecycle.getItemAnimator();
        if (anim instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) anim).setSupportsChangeAnimations(false);
        }
        //默认显示第一个
        GoodGameRecycle.setVisibility(View.VISIBLE);
        GoodGameRecycles.setVisibility(View.GONE);
    }

    /**
     * Handles the two tab labels and the two "more" links. Each action runs only when
     * DontDobleClickUtils.isFastClick() returns true, and each accepted click posts
     * "RewardShowImages3".
     */
    @OnClick({R.id.tv_more, R.id.tv_sj, R.id.tv_gmmore, R.id.tv_tj})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_more:
                if (DontDobleClickUtils.isFastClick()) {
                    skipActivity(GoodStoreListActivity.class);
                    EventBus.getDefault().post("RewardShowImages3");
                }
                break;
            case R.id.tv_sj:
                if (DontDobleClickUtils.isFastClick()) {
                    tvSj.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tvTj.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    // Switching tabs only changes types and visibility. The data shown comes from
                    // the last onResume or refresh, so nothing is fetched here.
                    types = 1;
                    GoodGameRecycles.setVisibility(View.VISIBLE);
                    GoodGameRecycle.setVisibility(View.GONE);
                    // Clears any no-more-data state left by the other list, so load-more works
                    // again for the list that is now shown.
                    smart.setNoMoreData(false);
                    EventBus.getDefault().post("RewardShowImages3");
                }
                break;
            case R.id.tv_gmmore:
                if (DontDobleClickUtils.isFastClick()) {
                    skipActivity(GroupOfficeListActivity.class);
                    EventBus.getDefault().post("RewardShowImages3");
                }
                break;
            case R.id.tv_tj:
                if (DontDobleClickUtils.isFastClick()) {
                    tvTj.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tvSj.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    // Makes the recommended list active again, mirroring the tv_sj branch.
                    types = 2;
                    GoodGameRecycle.setVisibility(View.VISIBLE);
                    GoodGameRecycles.setVisibility(View.GONE);
                    smart.setNoMoreData(false);
                    EventBus.getDefault().post("RewardShowImages3");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Pads the right edge of the last merchant by 25 px and the left edge of the first. Because of
     * the else-if, a strip with one item (position 0 equals count - 1) gets only the right
     * padding.
     */
    private class TLeaveItemDividers extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, RecyclerView parent, @NonNull RecyclerView.State state) {
            //首尾item留出间距
            if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
                outRect.right = 25;//右侧的间距
            } else if (parent.getChildAdapterPosition(view) == 0) {
                outRect.left = 25;//左侧间距
            }
        }
    }

    /**
     * Adds 30 px below the last row and 20 px above the first row. A list with a single row gets
     * only the 30 px bottom gap, because the last-item check is made first.
     */
    private class TLeaveItemDivider extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, RecyclerView parent, @NonNull RecyclerView.State state) {
            //首尾item留出间距
            if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
                outRect.bottom = 30;//底部的间距
            } else if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = 20;//头部间距
            }
        }
    }

    /*滑动监听*/
    private class MyScrollListener extends RecyclerView.OnScrollListener {


        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

        }

        /**
         * Tells EventBus subscribers whether a list is moving. It posts "RewardShowImages1" when
         * scrolling stops and "RewardShowImages2" when the user drags or the list settles.
         */
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            switch (newState) {

                //0：静止不动
                case RecyclerView.SCROLL_STATE_IDLE:
                    EventBus.getDefault().post("RewardShowImages1");
                    break;
                //1：滚动视图时
                case RecyclerView.SCROLL_STATE_DRAGGING:
                    //2：动画视图
                case RecyclerView.SCROLL_STATE_SETTLING:
                    // The DRAGGING case has no break, so it falls through and posts the same event
                    // as SETTLING.
                    EventBus.getDefault().post("RewardShowImages2");
                    break;
            }

        }
    }

    /**
     * 获取首页商家
     */
    private void httpgetrandomBusiness() {
        // Fetches the merchant strip. The request runs on an IO thread, and the result is
        // delivered on the main thread so the handler can change views.
        RetrofitUtils.getIntance().create(ApiServer.class).getrandomBusiness()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        try {
                            GoodStoreBean jsonResponse = new Gson().fromJson(responseBody.string(), GoodStoreBean.class);
                            // Status 0 is treated as success. For any other status the strip is
                            // left unchanged, but the indicators are still closed below.
                            if (jsonResponse.getStatus() == 0) {

                                if (jsonResponse.getData().size() > 0) {
                                    GoodstoreImg.setVisibility(View.GONE);
                                    GoodstoreRecycle.setVisibility(View.VISIBLE);
                                    // A new adapter is created on every successful load, which
                                    // replaces the strip's contents. An empty list shows the
                                    // GoodstoreImg placeholder instead.
                                    GoodStoreAdapter goodStoreAdapter = new GoodStoreAdapter(mContext, jsonResponse.getData());
                                    GoodstoreRecycle.setAdapter(goodStoreAdapter);
                                } else {
                                    GoodstoreImg.setVisibility(View.VISIBLE);
                                    GoodstoreRecycle.setVisibility(View.GONE);
                                }
                            }


                            // This handler closes both indicators as successful, as do the list
                            // handlers. A refresh therefore gets a finishRefresh call from each
                            // request it started.
                            smart.finishRefresh(true);
                            smart.finishLoadMore(true);
                        } catch (JsonSyntaxException e) {
                            // The check is needed because unbind sets smart to null, and this
                            // callback can arrive after the view has been torn down.
                            if (smart != null) {
                                smart.finishRefresh(false);
                                smart.finishLoadMore(false);

                            }
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        System.out.print(throwable);
                        if (smart != null) {
                            smart.finishRefresh(false);
                            smart.finishLoadMore(false);

                        }


                    }
                });
    }


    /*获取推荐列表*/
    private void httpgroupIndex(boolean _iscolse, int types) {
        // Builds a JSON body from the current page, pagesize and the types argument. The types
        // argument shadows the field, and callers pass 2 for this list.
        GroupPostBean reqPaylogsSearch = new GroupPostBean();
        Gson gs = new Gson();
        reqPaylogsSearch.setPageNum(page);
        reqPaylogsSearch.setPageSize(pagesize);
        reqPaylogsSearch.setTypes(types);
        String requestbody = gs.toJson(reqPaylogsSearch);

        HomeRetrofitUtils.getIntance().create(ApiServer.class).
                getBusinessHomeGroup(RequestBody.
                        create(MediaType.parse("application/json; charset=utf-8"), requestbody)).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        try {
                            GoodGameBean jsonResponse = new Gson().fromJson(responseBody.string(), GoodGameBean.class);
                            if (jsonResponse.getStatus() == 0) {
                                if (jsonResponse.getData().getRows().size() > 0) {
                                    // The cast requires getRows() to return an ArrayList instance.
                                    setData(_iscolse, (ArrayList<GoodGameBean.DataBean.RowsBean>) jsonResponse.getData().getRows());
                                } else {
                                    // An empty page still goes through setData, so page is
                                    // incremented and a load-more with no rows marks the end. An
                                    // empty-state view is also set on the adapter.
                                    setData(_iscolse, (ArrayList<GoodGameBean.DataBean.RowsBean>) jsonResponse.getData().getRows());
                                    //无数据布局
                                    View view = LayoutInflater.from(mContext).inflate(R.layout.all_null, (ViewGroup) GoodGameRecycle.getParent(), false);
                                    goodGameAdapter.setEmptyView(view);
                                }
                                // Refreshes the whole adapter after setData has replaced or
                                // appended rows.
                                goodGameAdapter.notifyDataSetChanged();
                                smart.finishRefresh(true);
                                smart.finishLoadMore(true);


                            } else {
                                // A non-zero status closes both indicators as failed, and page is
                                // not incremented, so the next load-more asks for the same page
                                // again.
                                smart.finishRefresh(false);
                                smart.finishLoadMore(false);
                            }
                        } catch (JsonSyntaxException e) {
                            if (smart != null) {
                                smart.finishRefresh(false);
                                smart.finishLoadMore(false);
                            }
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        if (smart != null) {
                            smart.finishRefresh(false);
                            smart.finishLoadMore(false);
                        }
                        // Only the recommended-list request shows a toast on a network error. The
                        // latest-list request only prints the error.
                        ToastUtil.showShort(mContext, "网络请求失败");

                        System.out.print(throwable);

                    }
                });


    }

    /*获取最新列表*/
    private void httpgroupIndexs(boolean _iscolse, int types) {
        // Same request as httpgroupIndex, but it is driven by pages and pagesizes and stores its
        // rows through setDatas into goodGamesAdapter.
        GroupPostBean reqPaylogsSearch = new GroupPostBean();
        Gson gs = new Gson();
        reqPaylogsSearch.setPageNum(pages);
        reqPaylogsSearch.setPageSize(pagesizes);
        reqPaylogsSearch.setTypes(types);
        String requestbody = gs.toJson(reqPaylogsSearch);

        HomeRetrofitUtils.getIntance().create(ApiServer.class).
                getBusinessHomeGroup(RequestBody.
                        create(MediaType.parse("application/json; charset=utf-8"), requestbody)).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        try {
                            GoodGameBean jsonResponse = new Gson().fromJson(responseBody.string(), GoodGameBean.class);
                            if (jsonResponse.getStatus() == 0) {
                                if (jsonResponse.getData().getRows().size() > 0) {
                                    setDatas(_iscolse, (ArrayList<GoodGameBean.DataBean.RowsBean>) jsonResponse.getData().getRows());
                                } else {
                                    setDatas(_iscolse, (ArrayList<GoodGameBean.DataBean.RowsBean>) jsonResponse.getData().getRows());
                                    //无数据布局
                                    View view = LayoutInflater.from(mContext).inflate(R.layout.all_null, (ViewGroup) GoodGameRecycle.getParent(), false);
                                    // The empty-state view is set on the latest-list adapter.
                                    goodGamesAdapter.setEmptyView(view);

                                }
                                goodGamesAdapter.notifyDataSetChanged();
                                smart.finishRefresh(true);
                                smart.finishLoadMore(true);

                            } else {
                                smart.finishRefresh(false);
                                smart.finishLoadMore(false);
                            }
                        } catch (JsonSyntaxException e) {
                            if (smart != null) {
                                smart.finishRefresh(false);
                                smart.finishLoadMore(false);
                            }
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (smart != null) {
                            smart.finishRefresh(false);
                            smart.finishLoadMore(false);
                        }
                        System.out.print(throwable);

                    }
                });

    }

    /**
     * Applies one response to the recommended adapter. When _iscolse is true the rows replace the
     * list. When it is false, non-empty rows are appended and an empty response ends paging. For
     * example, a load-more for page 3 that returns 0 rows calls loadMoreEnd and
     * finishLoadMoreWithNoMoreData, and page becomes 4.
     */
    private void setData(Boolean _iscolse, ArrayList<GoodGameBean.DataBean.RowsBean> rows) {
        // The counter advances on every successful response, including an empty one, so it always
        // names the next page to request.
        page++;
        final int size = rows.size();
        if (_iscolse) {
            goodGameAdapter.setNewData(rows);
        } else {
            if (size > 0) {
                goodGameAdapter.addData(rows);
            } else {
                // On this path _iscolse is always false, so the adapter receives
                // loadMoreEnd(false).
                goodGameAdapter.loadMoreEnd(_iscolse);
                smart.finishLoadMoreWithNoMoreData();
            }
        }
    }

    /**
     * Mirrors setData for the latest list, using pages and goodGamesAdapter.
     */
    private void setDatas(Boolean _iscolse, ArrayList<GoodGameBean.DataBean.RowsBean> rows) {
        pages++;
        final int size = rows.size();
        if (_iscolse) {
            goodGamesAdapter.setNewData(rows);
        } else {
            if (size > 0) {
                goodGamesAdapter.addData(rows);
            } else {
                goodGamesAdapter.loadMoreEnd(_iscolse);
                smart.finishLoadMoreWithNoMoreData();
            }
        }
    }

    /**
     * Reloads everything each time the fragment becomes visible: the merchant strip and page 1 of
     * both lists, whichever tab is active. The catch only covers exceptions thrown while the
     * requests are being set up, because the responses are handled asynchronously.
     */
    @Override
    public void onResume() {
        super.onResume();

        try {
            httpgetrandomBusiness();
            // Each counter is reset before its call because the request reads the counter when it
            // is built.
            page = 1;
            httpgroupIndex(true, 2);
            pages = 1;
            httpgroupIndexs(true, 1);
            // Re-enables load-more in case an earlier load had hit the end of a list.
            smart.setNoMoreData(false);


        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Current step of the new-function guide popup, from 1 to 5. It persists between showings and
     * is reset to 1 only after the last step.
     */
    private int postion = 1;

    /**
     * 新功能介绍
     */
    private void initWechatPop() {
        // Shows a full-screen, dimmed popup whose image advances one step per tap, from
        // funcation_img1 to funcation_img5. The tap on step 5 records that the guide was seen
        // through NewFunctionUtils, closes the popup, and resets the guide to step 1.
        try {
            newfunctionPopupWindow = new PopupWindow(mContext);
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            mMenuView = inflater.inflate(R.layout.newfunction1_dialog, null);
            ImageView imgfuncation = (ImageView) mMenuView.findViewById(R.id.Imgfuncation);
            imgfuncation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap moves postion forward by one and shows the image for the new step.
                    // For example, the fourth tap changes postion from 4 to 5 and shows
                    // funcation_img5.
                    if (postion == 1) {
                        postion = 2;
                        imgfuncation.setImageResource(R.mipmap.funcation_img2);
                    } else if (postion == 2) {
                        postion = 3;
                        imgfuncation.setImageResource(R.mipmap.funcation_img3);
                    } else if (postion == 3) {
                        postion = 4;
                        imgfuncation.setImageResource(R.mipmap.funcation_img4);
                    } else if (postion == 4) {
                        postion = 5;
                        imgfuncation.setImageResource(R.mipmap.funcation_img5);
                    } else if (postion == 5) {
                        // Saves the key "newfuncton" with the value "newfunctons1" through
                        // NewFunctionUtils before the popup is dismissed.
                        NewFunctionUtils.putString(getActivity(), "newfuncton", "newfunctons1");
                        newfunctionPopupWindow.dismiss();
                        postion = 1;
                        imgfuncation.setImageResource(R.mipmap.funcation_img1);

                    }
                }
            });
            // Allowing touches outside the popup, together with focus and a background drawable,
            // lets a tap outside the window or the back key dismiss it.
            newfunctionPopupWindow.setOutsideTouchable(true);
            newfunctionPopupWindow.setContentView(mMenuView);
            // With clipping turned off, the MATCH_PARENT popup may extend past the screen bounds,
            // so the dim layer can cover the whole display.
            newfunctionPopupWindow.setClippingEnabled(false);
            newfunctionPopupWindow.setFocusable(true);

            //设置popupwindow的高度和宽度
            newfunctionPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            newfunctionPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            newfunctionPopupWindow.setFocusable(true);
            //设置半透明背景
            ColorDrawable dw = new ColorDrawable(0xb0000000);
            newfunctionPopupWindow.setBackgroundDrawable(dw);

            // The popup is anchored to the host activity's drawer_layout and centered. If
            // getActivity() is null, the resulting exception is caught and printed below.
            newfunctionPopupWindow.showAtLocation((View) getActivity().findViewById(R.id.drawer_layout),
                    Gravity.CENTER, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
