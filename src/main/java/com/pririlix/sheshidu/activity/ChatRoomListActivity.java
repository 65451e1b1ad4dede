/*
 * Shows a paged list of chat groups loaded from the server, with pull-to-refresh and load-more.
 * initView registers with EventBus and shows a loading dialog, and intData sets up the
 * RecyclerView and both listeners, then requests page 1. Every request goes through
 * httpgetUserImGroupList, which fetches on an io thread, parses the JSON with Gson on the main
 * thread and hands the rows to setData. setData keeps the field page as the next page to fetch. A
 * "newCharoomMessage" String posted on EventBus reloads from page 1, and onDestroy cancels pending
 * requests.
 */
package com.pririlix.sheshidu.activity;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.adapter.ChatRoomListAdapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.ChatRoomListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatRoomListActivity extends BaseActivity {

    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.resh_img)
    ImageView reshImg;
    @BindView(R.id.chats_recy)
    RecyclerView chatsRecy;
    @BindView(R.id.swipeLayout)
    SmartRefreshLayout swipeLayout;
    /**
     * Each path of the request callbacks dismisses this dialog: success, error status, JSON
     * failure and request failure.
     */
    private LoadingDialog appLoadingDialog;
    private ChatRoomListAdapter chatRoomListAdapter;
    private String[] IMG_URL_ARR1 = {"http://img.hb.aicdn.com/eca438704a81dd1fa83347cb8ec1a49ec16d2802c846-laesx2_fw658", "http://img.hb.aicdn.com/eca438704a81dd1fa83347cb8ec1a49ec16d2802c846-laesx2_fw658"};
    private LinearLayoutManager linearLayoutManager;
    /**
     * Next page to request. setData sets it to 1 on a refresh and then adds one, so after page 1
     * loads it holds 2.
     */
    private int page = 1;//页数
    /**
     * Rows asked for per request; setData also uses it as the limit, so a response with fewer rows
     * counts as the last page.
     */
    private int pagesize = 15;
    /**
     * Collects each request's subscription so onDestroy can cancel any that are still running.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    public int getLayout() {
        return R.layout.activity_chat_room_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields; they stay null until this call.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        // EventBus throws if the same subscriber registers twice, so registration happens only
        // when it has not been done already.
        if (!EventBus.getDefault().isRegistered(this)) {     //加上判断
            EventBus.getDefault().register(this);
        }
        baseTitle.setTextSize(18);
        baseTitle.setText("聊天室列表");
        baseTitle.setTextColor(Color.parseColor("#000000"));
        appLoadingDialog = new LoadingDialog(this, "Loading...");
        appLoadingDialog.show();
        // Plays the animated drawable as a GIF in reshImg.
        Glide.with(this)
                .asGif()
                .load(R.drawable.refersh_ssd)
                .into(reshImg);

    }

    @Override
    protected void intData() {
        linearLayoutManager = new LinearLayoutManager(this);
        chatRoomListAdapter = new ChatRoomListAdapter(R.layout.item_chatroomlist);
        chatsRecy.setLayoutManager(linearLayoutManager);
        chatsRecy.addItemDecoration(new TLeaveItemDivider());
        chatsRecy.setAdapter(chatRoomListAdapter);

        swipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh always asks for page 1 with b true, so the result replaces the
                // current list.
                httpgetUserImGroupList(true, 1, pagesize);

            }
        });

        swipeLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // 加载下一页
                httpgetUserImGroupList(page == 1, page, pagesize);
            }
        });
        httpgetUserImGroupList(true, 1, pagesize);

    }

    @OnClick(R.id.base_back)
    public void onViewClicked() {
        finish();
    }


    /**
     * 聊天群列表
     */
    private void httpgetUserImGroupList(boolean b, int page, int pagesize) {

        // The request runs on the io scheduler and the result is handled on the main thread
        // because the handler updates views; the Disposable is added to compositeDisposable so it
        // can be cancelled.
        compositeDisposable.add(RetrofitUtils.getIntance().create(ApiServer.class).getUserImGroupList(page, pagesize).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody responseBody) throws Exception {
                try {
                    Gson gson = new Gson();
                    // responseBody.string() reads the whole body in one go; status 0 is the
                    // success value checked next.
                    ChatRoomListBean chatRoomListBean = gson.fromJson(responseBody.string(), ChatRoomListBean.class);
                    if (chatRoomListBean.getStatus() == 0) {
                        if (chatRoomListBean.getData().getRows().size() > 0) {
                            setData(b, (ArrayList<ChatRoomListBean.DataBean.RowsBean>) chatRoomListBean.getData().getRows());

                        } else {
                            swipeLayout.finishLoadMoreWithNoMoreData();
                            setData(b, (ArrayList<ChatRoomListBean.DataBean.RowsBean>) chatRoomListBean.getData().getRows());
                            chatRoomListAdapter.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.all_null, (ViewGroup) chatsRecy.getParent(), false));
                        }
                        // Both animations are ended whichever one started the request; true marks
                        // the result as successful.
                        swipeLayout.finishRefresh(true);//true表示将刷新的结果成功还是失败
                        swipeLayout.finishLoadMore(true);
                    } else {
                        swipeLayout.finishRefresh(false);
                        swipeLayout.finishLoadMore(false);

                        // Joining with "" turns a null message into the text "null" instead of
                        // passing null.
                        ToastUtil.showShort(ChatRoomListActivity.this, "" + chatRoomListBean.getMsg());
                    }
                    appLoadingDialog.dismiss();
                } catch (JsonSyntaxException e) {
                    if (swipeLayout != null) {
                        swipeLayout.finishRefresh(false);
                        swipeLayout.finishLoadMore(false);
                    }
                    appLoadingDialog.dismiss();
                    e.printStackTrace();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Handles request failures and uncaught exceptions from the success path by ending
                // both animations as failed and closing the dialog.
                if (swipeLayout != null) {
                    swipeLayout.finishRefresh(false);
                    swipeLayout.finishLoadMore(false);
                }
                appLoadingDialog.dismiss();
                System.out.print(throwable);
            }
        }));

    }


    /**
     * Example: a refresh that returns 15 rows sets page to 2, replaces the list and calls
     * loadMoreComplete because 15 is not below pagesize. A following load-more that returns 7 rows
     * sets page to 3, appends the rows, and since 7 < 15 it ends loading and blocks further
     * load-more.
     */
    private void setData(Boolean b, ArrayList<ChatRoomListBean.DataBean.RowsBean> rows) {
        if (b) {
            // 刷新时从第一页重新计数
            page = 1;
        }
        page = page + 1;
        int size = rows.size();
        if (b) {
            // setNewData replaces every row in the adapter with this page.
            chatRoomListAdapter.setNewData(rows);
        } else {
            // When appending, an empty page changes nothing.
            if (size > 0) {
                chatRoomListAdapter.addData(rows);
            }
        }
        if (size < pagesize) {
            //第一页如果不够一页就不显示没有更多数据布局
            chatRoomListAdapter.loadMoreEnd(b);//true is gone,false is visible
            // After this, SmartRefreshLayout no longer fires onLoadMore; only a refresh can bring
            // the list back.
            swipeLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
        } else {
            chatRoomListAdapter.loadMoreComplete();
        }
    }

    /**
     * Adds 30 pixels above the first item and 30 below the last; other items get no offset. In a
     * one-item list, position 0 matches the first branch only, so that item gets the top gap but
     * not the bottom gap.
     */
    private class TLeaveItemDivider extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (parent.getChildAdapterPosition(view) == 0) { // Top
                outRect.top = 30;
            } else if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) { // Bottom
                outRect.bottom = 30;
            } else if (parent.getChildAdapterPosition(view) == 0)
            {
                outRect.top = 30;
            }
        }

    }

    /**
     * EventBus calls this on the main thread for every String event, but only "newCharoomMessage"
     * reloads the list from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifynewMeaasges(String message) {
        if (message.equals("newCharoomMessage")) {
            httpgetUserImGroupList(true, 1, pagesize);
            Log.d("群消息来了", "++++++");
        }


    }

    @Override
    protected void onDestroy() {
        // Cancels pending requests before the activity is torn down, so their callbacks no longer
        // reach the views or the dialog.
        compositeDisposable.clear();
        super.onDestroy();
        // Any exception from unregistering is only printed, so destruction still completes.
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
