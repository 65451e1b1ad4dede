/*
 * Shows the user's withdrawal records as a paged list that can be filtered by status and by time
 * range. initView sets up the list and its refresh and load-more listeners, sets the default
 * filters and fetches page 1. The two picker popups change transStatus or startTime/endTime, reset
 * page to 1 and fetch again. httpgetUserDcoinWithdrawList posts the filters and page number as
 * JSON, and setData hands the rows to the adapter and moves page forward, so every request reads
 * these shared fields. Each new request disposes the previous subscription, so only the latest
 * request's response reaches the list.
 */
package com.pririlix.sheshidu.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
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
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.BeforTime;
import com.pririlix.sheshidu.Utils.DontDobleClickUtils;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.adapter.WalledrawalDetailsListAdapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.WalledrawalDetailsListBean;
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

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class WalledrawalDetailsActivity extends BaseActivity {

    @BindView(R.id.base_back)
    FrameLayout baseBack;
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.walledrawaderails_All)
    TextView walledrawaderailsAll;
    @BindView(R.id.walledrawaderails_Time)
    TextView walledrawaderailsTime;
    @BindView(R.id.walledrawaderails_bottomlinear)
    LinearLayout walledrawaderailsBottomlinear;
    @BindView(R.id.walledrawaderails_resh_img)
    ImageView walledrawaderailsReshImg;
    @BindView(R.id.walledrawaderails_recycleview)
    RecyclerView walledrawaderailsRecycleview;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    /**
     * Both pickers are kept in fields so the finish and cancel buttons in their custom layout can
     * reach the built picker instance.
     */
    private OptionsPickerView walledrawaderails_typepicker, walledrawaderails_picker;
    private WalledrawalDetailsListAdapter walledrawalDetailsListAdapter;
    /**
     * Status filter sent as-is in the request: -1 by default and for the first status option,
     * otherwise 1, 2 or 0 as chosen in TypePop.
     */
    private int transStatus;
    /**
     * Both stay empty strings until a TimePop choice fills them from BeforTime, and are sent
     * quoted in the request.
     */
    private String startTime;
    private String endTime;
    /**
     * Next 1-based page to request; setData increments it after every successful response, so
     * load-more asks for the following page.
     */
    private int page = 1;
    /**
     * Rows asked for per request, and also the cut-off in setData: a response with fewer rows than
     * this ends paging.
     */
    private int pagesize = 15;
    /**
     * Handle to the list request in flight, disposed before a new request and in onDestroy so its
     * callbacks stop running.
     */
    private Disposable listDisposable;

    @Override
    protected void initView() {
        Glide.with(mContext).asGif().load(R.drawable.refersh_ssd).into(walledrawaderailsReshImg);
        baseTitle.setTextSize(18);
        baseTitle.setText("提现明细");
        baseTitle.setTextColor(Color.parseColor("#000000"));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        walledrawaderailsRecycleview.setLayoutManager(layoutManager);
        walledrawalDetailsListAdapter = new WalledrawalDetailsListAdapter(R.layout.item_walledrawaldetailslist);
        walledrawaderailsRecycleview.setAdapter(walledrawalDetailsListAdapter);
        smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1 and passes true so setData replaces the list
                // rather than appending to it.
                page = 1;
                httpgetUserDcoinWithdrawList(true);
            }
        });
        smart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // If no page has loaded yet (page is still 1), load-more is treated as a refresh
                // so the adapter's data is replaced.
                httpgetUserDcoinWithdrawList(page == 1);
            }
        });
        // Defaults are all statuses and no time range, then the first page is loaded.
        page = 1;
        transStatus = -1;
        startTime = "";
        endTime = "";
        httpgetUserDcoinWithdrawList(true);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_walledrawaderails;
    }

    @Override
    protected void intData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Cancels a pending list request so its response handler does not run after the activity
        // is gone.
        if (listDisposable != null) {
            listDisposable.dispose();
        }
        super.onDestroy();
    }

    @OnClick({R.id.base_back, R.id.walledrawaderails_All, R.id.walledrawaderails_Time})
    public void onViewClicked(View view) {
        // Back closes the screen; each filter header turns bold, sets the other header to normal
        // and opens its own picker.
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.walledrawaderails_All:
                // The picker opens only when isFastClick returns true; otherwise the tap is
                // dropped.
                if (!DontDobleClickUtils.isFastClick()) {
                    return;
                }
                walledrawaderailsAll.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                walledrawaderailsTime.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                TypePop();
                break;
            case R.id.walledrawaderails_Time:
                if (!DontDobleClickUtils.isFastClick()) {
                    return;
                }
                walledrawaderailsTime.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                walledrawaderailsAll.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                TimePop();
                break;
        }
    }

    /**
     * Builds a new status picker on each call. Picking a label maps it to transStatus, for example
     * the third entry gives 2 and the fourth gives 0.
     */
    private void TypePop() {
        final List<String> list = new ArrayList<>();
        list.clear();
        list.add("全部");
        list.add("提现成功");
        list.add("提现失败");
        list.add("提现中");
        walledrawaderails_typepicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                walledrawaderailsAll.setText(list.get(options1));
                if (list.get(options1).equals("全部")) {
                    transStatus = -1;
                } else if (list.get(options1).equals("提现成功")) {
                    transStatus = 1;
                } else if (list.get(options1).equals("提现失败")) {
                    transStatus = 2;
                } else if (list.get(options1).equals("提现中")) {
                    transStatus = 0;
                }
                // A new filter invalidates the loaded pages, so the list restarts at page 1 and is
                // replaced.
                page = 1;
                httpgetUserDcoinWithdrawList(true);
                // Clears the no-more-data state that an earlier short page may have set through
                // finishLoadMoreWithNoMoreData, so load-more works again.
                smart.setNoMoreData(false);
            }
        }).setLayoutRes(R.layout.pickerview_custom_personal, new CustomListener() {
            @Override
            public void customLayout(View v) {
                // Finish calls returnData, which fires onOptionsSelect with the wheel's current
                // option, then dismisses; cancel only dismisses, so the filters stay as they were.
                final TextView presonal_finish = (TextView) v.findViewById(R.id.presonal_finish);
                TextView presonal_cancel = (TextView) v.findViewById(R.id.presonal_cancel);
                presonal_finish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        walledrawaderails_typepicker.returnData();
                        walledrawaderails_typepicker.dismiss();
                    }
                });
                presonal_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        walledrawaderails_typepicker.dismiss();
                    }
                });
            }
        }).setLineSpacingMultiplier(2f)
                .setDividerColor(Color.parseColor("#F6F6F6"))
                .setDividerType(WheelView.DividerType.FILL)
                .setTextColorCenter(Color.parseColor("#FC6600"))
                .setContentTextSize(16)
                .isDialog(false)
                .setOutSideCancelable(false)
                .build();

        // Single-level picker: only the first list is given, the second and third levels are null.
        walledrawaderails_typepicker.setPicker(list, null, null);
        walledrawaderails_typepicker.show();
    }

    /**
     * Builds a time-range picker. The first option takes both its start and its end from
     * BeforTime's yesterday getters; the other three pair a start time of a week, one month or
     * three months back with the current time as the end.
     */
    private void TimePop() {
        final List<String> list = new ArrayList<>();
        list.clear();
        list.add("昨天");
        list.add("近7天");
        list.add("近一个月");
        list.add("近三个月");
        walledrawaderails_picker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                walledrawaderailsTime.setText(list.get(options1));
                if (list.get(options1).equals("昨天")) {
                    endTime = BeforTime.getInstance().getYesterdayendTime();
                    startTime = BeforTime.getInstance().getYesterdayTime();
                } else if (list.get(options1).equals("近7天")) {
                    startTime = BeforTime.getInstance().getTimeAWeek();
                    endTime = BeforTime.getInstance().getCurrentTime();
                } else if (list.get(options1).equals("近一个月")) {
                    startTime = BeforTime.getInstance().getTimeOneMonth();
                    endTime = BeforTime.getInstance().getCurrentTime();
                } else if (list.get(options1).equals("近三个月")) {
                    startTime = BeforTime.getInstance().getTimeThreeMonth();
                    endTime = BeforTime.getInstance().getCurrentTime();
                }
                page = 1;
                httpgetUserDcoinWithdrawList(true);
                smart.setNoMoreData(false);
            }
        }).setLayoutRes(R.layout.pickerview_custom_personal, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView presonal_finish = (TextView) v.findViewById(R.id.presonal_finish);
                TextView presonal_cancel = (TextView) v.findViewById(R.id.presonal_cancel);
                presonal_finish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        walledrawaderails_picker.returnData();
                        walledrawaderails_picker.dismiss();
                    }
                });
                presonal_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        walledrawaderails_picker.dismiss();
                    }
                });
            }
        }).setLineSpacingMultiplier(2f)
                .setDividerColor(Color.parseColor("#F6F6F6"))
                .setDividerType(WheelView.DividerType.FILL)
                .setTextColorCenter(Color.parseColor("#FC6600"))
                .setContentTextSize(16)
                .isDialog(false)
                .setOutSideCancelable(false)
                .build();

        walledrawaderails_picker.setPicker(list, null, null);
        walledrawaderails_picker.show();
    }

    /**
     * Builds the body by string concatenation. For example, the defaults on page 1 give
     * {"startTime":"","endTime":"","transStatus": -1,"pageNum": 1,"pageSize": 15}. isRefresh is
     * passed on to setData to choose between replacing and appending.
     */
    private void httpgetUserDcoinWithdrawList(final Boolean isRefresh) {
        String jsonParam = "{" +
                "\"startTime\":" + "\"" + startTime + "\"," +
                "\"endTime\":" + "\"" + endTime + "\"," +
                "\"transStatus\": " + transStatus + "," +
                "\"pageNum\": " + page + "," +
                "\"pageSize\": " + pagesize +
                "}";
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParam);
        // Dropping the previous subscription keeps a slow earlier page from arriving after a newer
        // filter's results.
        if (listDisposable != null) {
            listDisposable.dispose();
        }
        // The request runs on the io scheduler and its result is delivered on the main thread,
        // where the adapter and refresh layout can be updated.
        listDisposable = RetrofitUtils.getIntance().create(ApiServer.class).getUserDcoinWithdrawList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String json = responseBody.string().toString();
                        try {
                            WalledrawalDetailsListBean bean = new Gson().fromJson(json, WalledrawalDetailsListBean.class);
                            // Status 0 is success. Rows go to setData even when empty, so a
                            // refresh clears old rows and paging ends, and in that case the empty
                            // layout is also set on the adapter.
                            if (bean.getStatus() == 0) {
                                if (bean.getData().getRows().size() > 0) {
                                    setData(isRefresh, (ArrayList<WalledrawalDetailsListBean.DataBean.RowsBean>) bean.getData().getRows());
                                } else {
                                    setData(isRefresh, (ArrayList<WalledrawalDetailsListBean.DataBean.RowsBean>) bean.getData().getRows());
                                    walledrawalDetailsListAdapter.setEmptyView(LayoutInflater.from(WalledrawalDetailsActivity.this).inflate(R.layout.all_null, (ViewGroup) walledrawaderailsRecycleview.getParent(), false));
                                }
                            }else  if (bean.getStatus()==401){
                                SpUtils.putString(mContext, "token", "");
                                Intent intent = new Intent(mContext, MainActivity.class);
                                intent.setFlags( Intent.FLAG_ACTIVITY_CLEAR_TASK
                                        | Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                ToastUtil.showLong(mContext, "" + bean.getMsg());
                            }
                            // Both indicators are stopped as successful after any response that
                            // parsed, whatever its status.
                            smart.finishRefresh(true);
                            smart.finishLoadMore(true);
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
                        // Network or stream errors also stop both indicators as failed; smart is
                        // checked because it may be unbound by then.
                        if (smart != null) {
                            smart.finishRefresh(false);
                            smart.finishLoadMore(false);
                        }
                        System.out.print(throwable);
                    }
                });
    }

    /**
     * Increments page first, then replaces the data on refresh or appends non-empty rows. A short
     * page, e.g. 7 rows when pagesize is 15, marks the end both in the adapter and in the refresh
     * layout; a full page of 15 leaves load-more open.
     */
    private void setData(Boolean isRefresh, ArrayList<WalledrawalDetailsListBean.DataBean.RowsBean> data) {
        page++;
        final int size = data.size();
        if (isRefresh) {
            walledrawalDetailsListAdapter.setNewData(data);
        } else {
            if (size > 0) {
                walledrawalDetailsListAdapter.addData(data);
            }
        }
        if (size < pagesize) {
            walledrawalDetailsListAdapter.loadMoreEnd(isRefresh);
            smart.finishLoadMoreWithNoMoreData();
        } else {
            walledrawalDetailsListAdapter.loadMoreComplete();
        }
    }
}
