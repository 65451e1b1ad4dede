/*
 * Screen that pages a blacklist from ApiServer and lets each row be removed. intData wires the
 * list, the refresh and load-more listeners and the per-row delete callback, then calls httpData
 * for the first page. httpData parses the JSON reply with Gson and hands non-empty pages to
 * setData, which advances page and replaces or appends rows. The shared page counter links these
 * steps: refresh resets it to 1, each non-empty page moves it on, and load-more picks replace or
 * append by checking whether it is still 1. httpDeleteData removes one row after the server
 * confirms.
 */
package com.pririlix.sheshidu.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.Dialog.LoadingDialog;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.adapter.BlackListAdapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.BlackListBean;
import com.pririlix.sheshidu.bean.BlackListOutBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

public class BlacklistSettingActivity extends BaseActivity {


    @BindView(R.id.resh_img)
    ImageView reshImg;
    @BindView(R.id.include_id)
    RelativeLayout includeId;
    @BindView(R.id.base_back)
    FrameLayout baseBack;
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.baseright_img)
    ImageView baserightImg;
    @BindView(R.id.base_right)
    TextView baseRight;


    @BindView(R.id.baseright_layout)
    FrameLayout baserightLayout;
    @BindView(R.id.swipeLayout)
    SmartRefreshLayout swipeLayout;
    LinearLayoutManager linearLayoutManager;
    @BindView(R.id.blacklistnumb)
    TextView blacklistnumb;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.base_backimg)
    ImageView baseBackimg;
    /**
     * Shown in initView and dismissed by httpData's reply, parse-failure or error path;
     * httpDeleteData never touches it.
     */
    private LoadingDialog appLoadingDialog;
    @BindView(R.id.null_ll)
    LinearLayout null_ll;
    @BindView(R.id.blacklist_ll)
    LinearLayout blacklist_ll;
    BlackListAdapter blackListAdapter;
    List<BlackListBean.DataBean.RowsBean> rows;
    /**
     * Next page to request; it starts at 1 and only setData moves it on, so an empty or failed
     * reply leaves it unchanged.
     */
    int page = 1;
    /**
     * Rows per request; setData compares each page's size with it to decide whether more pages
     * exist.
     */
    int pagesize = 10;

    @Override
    protected void initView() {
        // The dialog stays up until one of httpData's callbacks dismisses it.
        appLoadingDialog = new LoadingDialog(this, "Loading...");
        appLoadingDialog.show();
        // Loops the animated refresh image into reshImg.
        Glide.with(this).asGif().load(R.drawable.refersh_ssd).into(reshImg);
        ButterKnife.bind(this);
        baseTitle.setTextSize(18);
        baseTitle.setText("屏蔽设置");
        baseTitle.setTextColor(Color.parseColor("#000000"));


    }


    @Override
    protected void intData() {

        linearLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(linearLayoutManager);
        blackListAdapter = new BlackListAdapter(this, R.layout.item_choosefollow);
        // Pull-to-refresh restarts from page 1 and asks httpData to replace the adapter's rows.
        swipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                httpData(true);
            }
        });
        swipeLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more waits one second before requesting; page == 1 means no page has loaded
                // yet, so that request replaces the rows instead of appending them.
                recyclerview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        httpData(page == 1);
                    }
                }, 1000);
            }
        });
        recyclerview.setAdapter(blackListAdapter);
        blackListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

        });

        //删除点击事件
        blackListAdapter.OnItemBlackClickListener(new BlackListAdapter.OnItemBlackClickListener() {
            @Override
            public void onItemClick(View view, int vosition) {
                // Passes the row itself so that the same row is found and removed where it stands
                // once the delete succeeds, even if earlier deletes shifted the list meanwhile.
                httpDeleteData(blackListAdapter.getData().get(vosition).getId(), blackListAdapter.getData().get(vosition));
            }
        });

        // The first load replaces any rows and, when it returns, dismisses the loading dialog.
        httpData(true);
    }

    /**
     * Both back ids close the screen the same way.
     */
    @OnClick({R.id.base_back, R.id.base_backimg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_backimg:
            case R.id.base_back:
                finish();
                break;
        }
    }

    /**
     * isRefresh only matters for non-empty pages, where setData uses it to choose between
     * replacing and appending.
     */
    private void httpData(Boolean isRefresh) {

        RetrofitUtils.getIntance().create(ApiServer.class)
                .getBlackList(page, pagesize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody body) throws Exception {
                        // The body is read as text; an exception thrown in this consumer reaches
                        // the Throwable consumer below.
                        String s = body.string().toString();
                        try {
                            Gson gson = new Gson();
                            BlackListBean blackListBean = gson.fromJson(s, BlackListBean.class);
                            // Status 0 carries rows, 401 clears the stored token and restarts at
                            // MainActivity, and any other status only shows the server's message.
                            if (blackListBean.getStatus() == 0) {
                                rows = blackListBean.getData().getRows();
                                if (blackListBean.getData().getRows().size() > 0) {

                                    // The cast relies on Gson building a List field as an
                                    // ArrayList, which is its default.
                                    setData(isRefresh, (ArrayList<BlackListBean.DataBean.RowsBean>) blackListBean.getData().getRows());
                                    // The count shown is the size of this page only, e.g. 10 after
                                    // a full first page, not a running total of the loaded pages.
                                    blacklistnumb.setText(blackListBean.getData().getRows().size()+"个用户被屏蔽");
                                } else {
                                    // An empty page sets the all_null empty view but leaves the
                                    // existing rows and page untouched, so a later load-more asks
                                    // for the same page again.
                                    blackListAdapter.setEmptyView(LayoutInflater.from(BlacklistSettingActivity.this).inflate(R.layout.all_null, (ViewGroup) recyclerview.getParent(), false));
                                }
                            } else if (blackListBean.getStatus() == 401) {
                                SpUtils.putString(BlacklistSettingActivity.this, "token", "");
                                Intent intent = new Intent(BlacklistSettingActivity.this, MainActivity.class);
                                // NEW_TASK with CLEAR_TASK drops this screen and the rest of the
                                // task, so back cannot return here with the cleared token.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                ToastUtil.showShort(BlacklistSettingActivity.this, "" + blackListBean.getMsg());
                            } else {
                                ToastUtil.showShort(BlacklistSettingActivity.this, "" + blackListBean.getMsg());
                            }
                            // Both indicators are finished whichever gesture started the request,
                            // and the dialog closes after the first reply.
                            swipeLayout.finishRefresh(true);
                            swipeLayout.finishLoadMore(true);
                            appLoadingDialog.dismiss();
                        } catch (JsonSyntaxException e) {
                            // A reply that is not valid JSON for BlackListBean marks refresh and
                            // load-more as failed and closes the dialog.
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
                        // Network or read errors end both indicators as failed; page is unchanged,
                        // so a later pull retries the same page.
                        if (swipeLayout != null) {
                            swipeLayout.finishRefresh(false);
                            swipeLayout.finishLoadMore(false);
                        }
                        appLoadingDialog.dismiss();
                        System.out.print(throwable);
                    }
                });

    }


    /**
     * Replaces the rows on refresh or appends them on load-more, then tells the adapter and the
     * refresh layout whether further pages exist.
     */
    private void setData(Boolean isRefresh, ArrayList<BlackListBean.DataBean.RowsBean> data) {
        // The page advances before the size check, so after page 1 returns 10 rows the next
        // load-more asks for page 2.
        page++;
        final int size = data.size();
        if (isRefresh) {
            blackListAdapter.setNewData(data);
        } else {
            if (size > 0) {
                blackListAdapter.addData(data);
            }
        }
        // A short page ends paging: with pagesize 10, a page of 4 rows calls loadMoreEnd and stops
        // the refresh layout's load-more.
        if (size < pagesize) {
            blackListAdapter.loadMoreEnd(isRefresh);
            swipeLayout.finishLoadMoreWithNoMoreData();
        } else {
            blackListAdapter.loadMoreComplete();
        }
    }

    /**
     * Deletes the entry with this id on the server; the loading dialog is not shown here, and only
     * the refresh indicator is finished afterwards.
     */
    private void httpDeleteData(long id, BlackListBean.DataBean.RowsBean row) {

        RetrofitUtils.getIntance().create(ApiServer.class)
                .deleteBlackListData(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody body) throws Exception {
                        String s = body.string().toString();
                        try {
                            Gson gson = new Gson();
                            BlackListOutBean deleteDataBean = gson.fromJson(s, BlackListOutBean.class);
                            if (deleteDataBean.getStatus() == 0) {
                                // The row is removed locally only after status 0, if it is still
                                // listed. On any other status it stays and the server message is
                                // shown.
                                int vosition = blackListAdapter.getData().indexOf(row);
                                if (vosition >= 0) {
                                    blackListAdapter.remove(vosition);
                                }
                                // A full redraw follows, so every row below the removed one is
                                // rebound at its new position.
                                blackListAdapter.notifyDataSetChanged();
                                ToastUtil.showShort(BlacklistSettingActivity.this, "" + deleteDataBean.getMsg());
                            } else {
                                ToastUtil.showShort(BlacklistSettingActivity.this, "" + deleteDataBean.getMsg());
                            }
                            // Every outcome, including parse failures and errors, finishes the
                            // refresh indicator as successful.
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields; initView calls bind again on the same activity.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_blacklist_setting;
    }
}
