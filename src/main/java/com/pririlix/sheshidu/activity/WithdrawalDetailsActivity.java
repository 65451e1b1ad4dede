/*
 * Shows a paged list of withdrawal records from the server, filtered by a withdrawal status and a
 * date range picked from two bottom wheel pickers. The first load in initView, pull-to-refresh,
 * load-more and each picker confirmation all go through httpdatawithdrawal. That method posts the
 * filter as JSON and handles the reply on the main thread. Successful replies pass to setData,
 * which advances the shared pager counter and either replaces or appends adapter rows.
 * transStatus, startTime and endTime persist between requests, so refresh and load-more reuse the
 * last chosen filters.
 */
package com.pririlix.sheshidu.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.pririlix.sheshidu.adapter.WithdrawalAdapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.WithdrawalDataBean;
import com.pririlix.sheshidu.bean.WithdrawalDetailsPostBean;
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

/**
 * 提现明细
 */

public class WithdrawalDetailsActivity extends BaseActivity {


    @BindView(R.id.base_back)
    FrameLayout baseBack;
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.TvAll)
    TextView TvAll;
    @BindView(R.id.TvTime)
    TextView TvTime;
    @BindView(R.id.resh_img)
    ImageView reshImg;
    @BindView(R.id.recycleview_withdrawal)
    RecyclerView recyclevieWithdrawal;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;


    /**
     * Shared by both pickers: TypePop and TimePop each replace it with a newly built picker, and
     * the confirm and cancel buttons in the custom layout reach the picker through this field, not
     * a local.
     */
    private OptionsPickerView personalpicker;
    /**
     * startTime and endTime stay null until a time range is picked; refresh, load-more and the
     * status picker send whatever they hold at that moment.
     */
    private String startTime;
    private String endTime;
    private int transStatus = -1;//全部
    /**
     * Next page to request. It is reset to 1 before any fresh query and incremented by setData
     * after each status-0 reply, e.g. the first load asks for page 1 and leaves pager at 2 for the
     * next load-more.
     */
    private int pager = 1;//页码 默认1
    private int pagersize = 10;//页条数

    /**
     * Last parsed server reply, overwritten on every response.
     */
    private WithdrawalDataBean withdrawalDataBean;
    private WithdrawalAdapter withdrawalAdapter;
    /**
     * Request in flight; disposed before each new request and in onDestroy, so a stale reply never
     * reaches the adapter or a finished activity.
     */
    private Disposable listDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and the base_back click handler via
        // WithdrawalDetailsActivity_ViewBinding; any code touching those fields depends on this
        // having run.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        if (listDisposable != null) {
            listDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_withdrawal_details;
    }

    @OnClick({R.id.base_back})
    public void onViewClicked(View view) {
        // base_back is the only bound id, so the switch just closes the screen.
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
        }
    }

    @Override
    protected void initView() {
        // Plays the animated refresh drawable in reshImg.
        Glide.with(mContext).asGif().load(R.drawable.refersh_ssd).into(reshImg);
        baseTitle.setTextSize(18);
        baseTitle.setText("提现明细");
        baseTitle.setTextColor(Color.parseColor("#000000"));
        LinearLayoutManager llm = new LinearLayoutManager(this);
        recyclevieWithdrawal.setLayoutManager(llm);
        // The adapter inflates each withdrawal row from withdrawal_layout.
        withdrawalAdapter = new WithdrawalAdapter(this, R.layout.withdrawal_layout);
        recyclevieWithdrawal.setAdapter(withdrawalAdapter);

        TvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The style change and the picker happen only when isFastClick() returns true;
                // otherwise the tap is ignored. Bolding this tab and unbolding the other marks
                // which filter is being edited.
                if (DontDobleClickUtils.isFastClick()) {//防连点工具
                    TvAll.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    TvTime.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    TypePop();
                }
            }
        });
        TvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DontDobleClickUtils.isFastClick()) {//防连点工具
                    TvTime.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    TvAll.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    TimePop();
                }
            }
        });
        smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1, and isRefresh=true makes setData replace
                // the list.
                pager = 1;
                httpdatawithdrawal(true, transStatus, pager, pagersize, startTime, endTime);
            }
        });
        smart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // While pager is still 1, for example because the first request failed, a
                // load-more counts as a refresh, so the fetched page replaces the list instead of
                // being appended.
                httpdatawithdrawal(pager == 1 ? true : false, transStatus, pager, pagersize, startTime, endTime);
            }
        });
        pager = 1;
        // The first load passes empty date strings explicitly instead of the still-null
        // startTime/endTime fields, with transStatus at its default of -1.
        httpdatawithdrawal(true, transStatus, pager, pagersize, "", "");
    }

    @Override
    protected void intData() {

    }

    /**
     * Builds and shows a new status picker on every call.
     */
    private void TypePop() {//类型的筛选
        final List<String> list = new ArrayList<>();
        list.clear();
        list.add("全部");
        list.add("提现成功");
        list.add("提现失败");
        list.add("提现中");
        personalpicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Maps the picked label back to a server status code by comparing text, so each
                // label here must match one added above: All gives -1, succeeded 1, failed 2, in
                // progress 0. Any pick restarts at page 1 as a refresh.
                TvAll.setText(list.get(options1));
                if (list.get(options1).equals("全部")) {
                    transStatus = -1;
                } else if (list.get(options1).equals("提现成功")) {
                    transStatus = 1;
                } else if (list.get(options1).equals("提现失败")) {
                    transStatus = 2;
                } else if (list.get(options1).equals("提现中")) {
                    transStatus = 0;
                }
                pager = 1;
                httpdatawithdrawal(true, transStatus, pager, pagersize, startTime, endTime);
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_personal, new CustomListener() {

                    @Override
                    public void customLayout(View v) {

                        final TextView optionsTvFinish = (TextView) v.findViewById(R.id.presonal_finish);
                        final TextView optionsTvCancel = (TextView) v.findViewById(R.id.presonal_cancel);

                        //选择确定时触发
                        optionsTvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Confirm calls returnData() to hand the current wheel selection
                                // to the select listener, then closes the picker. Cancel below
                                // only closes it, leaving the filters and the list unchanged.
                                personalpicker.returnData();
                                personalpicker.dismiss();
                            }
                        });

                        //选择取消时触发
                        optionsTvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                personalpicker.dismiss();
                            }
                        });
                    }

                })
                .setLineSpacingMultiplier(2.0f)
                .setDividerColor(Color.parseColor("#F6F6F6"))
                .setDividerType(WheelView.DividerType.FILL)
                .setTextColorCenter(Color.parseColor("#FC6600"))
                .setContentTextSize(16)
                .isDialog(false)//是否显示为对话框样式
                .setOutSideCancelable(false)
                .build();
        personalpicker.setPicker(list, null, null);
        personalpicker.show();
    }


    /**
     * Builds and shows a new date-range picker; choosing a range keeps the current status filter.
     */
    private void TimePop() {//时间的筛选
        final List<String> list = new ArrayList<>();
        list.clear();
        list.add("昨天");
        list.add("近7天");
        list.add("近一个月");
        list.add("近三个月");
        personalpicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                TvTime.setText(list.get(options1));
                // Yesterday takes both its start and end bound from BeforTime; the other three
                // ranges end at the current time and differ only in their start.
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
                pager = 1;
                httpdatawithdrawal(true, transStatus, pager, pagersize, startTime, endTime);
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_personal, new CustomListener() {

                    @Override
                    public void customLayout(View v) {

                        final TextView optionsTvFinish = (TextView) v.findViewById(R.id.presonal_finish);
                        final TextView optionsTvCancel = (TextView) v.findViewById(R.id.presonal_cancel);

                        //选择确定时触发
                        optionsTvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                personalpicker.returnData();
                                personalpicker.dismiss();
                            }
                        });

                        //选择取消时触发
                        optionsTvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                personalpicker.dismiss();
                            }
                        });
                    }

                })
                .setLineSpacingMultiplier(2.0f)
                .setDividerColor(Color.parseColor("#F6F6F6"))
                .setDividerType(WheelView.DividerType.FILL)
                .setTextColorCenter(Color.parseColor("#FC6600"))
                .setContentTextSize(16)
                .isDialog(false)//是否显示为对话框样式
                .setOutSideCancelable(false)
                .build();
        personalpicker.setPicker(list, null, null);
        personalpicker.show();
    }

    /**
     * Serializes the filter into a WithdrawalDetailsPostBean as JSON and posts it. The business id
     * is read via SpUtils under key newbusinessId and must parse as a long, or Long.valueOf throws
     * before any request starts. The call runs on the io scheduler, the reply is handled on the
     * main thread, and isRefresh is passed on to setData to choose between replacing and
     * appending.
     */
    private void httpdatawithdrawal(final boolean isRefresh, int transStatus, int pageNum, int pageSize, String startTime, String endtime) {

        WithdrawalDetailsPostBean bean = new WithdrawalDetailsPostBean();
        Gson gson = new Gson();
        bean.setBusinessId(Long.valueOf(SpUtils.getString(this, "newbusinessId")));
        bean.setPageNum(pageNum);
        bean.setPageSize(pageSize);
        bean.setStartTime(startTime);
        bean.setEndTime(endtime);
        bean.setTransStatus(transStatus);
        String json = gson.toJson(bean);
        // Disposing the previous subscription means only the latest request's reply is applied;
        // e.g. switching status while page 3 loads drops that page instead of appending rows from
        // the old filter.
        if (listDisposable != null) {
            listDisposable.dispose();
        }
        listDisposable = RetrofitUtils.getIntance().create(ApiServer.class)
                .getBusinessWithdrawDetailList(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                               @Override
                               public void accept(ResponseBody responseBody) throws Exception {
                                   String myOfficialDataBeanstr = responseBody.string().toString();
                                   try {
                                       withdrawalDataBean = new Gson().fromJson(myOfficialDataBeanstr, WithdrawalDataBean.class);//解析
                                       // Status 0 is success and 401 takes the logout path; any
                                       // other status ends both the refresh and load-more
                                       // indicators as failed.
                                       if (withdrawalDataBean.getStatus() == 0) {
                                           if (withdrawalDataBean.getData().getRows()!=null&&withdrawalDataBean.getData().getRows().size() > 0) {
                                               setData(isRefresh, (ArrayList<WithdrawalDataBean.DataBean.RowsBean>) withdrawalDataBean.getData().getRows());
                                           }else{
                                               // An empty or null row list still goes through
                                               // setData, so pager advances and a refresh replaces
                                               // the old rows. Load-more is then closed and the
                                               // adapter's empty view is installed.
                                               setData(isRefresh, (ArrayList<WithdrawalDataBean.DataBean.RowsBean>) withdrawalDataBean.getData().getRows());
                                               smart.finishLoadMoreWithNoMoreData();

                                               withdrawalAdapter.setEmptyView(LayoutInflater.from(mContext)
                                                       .inflate(R.layout.all_null, (ViewGroup) recyclevieWithdrawal.getParent(), false));
                                           }
                                           withdrawalAdapter.notifyDataSetChanged();
                                           smart.finishRefresh(true);
                                           smart.finishLoadMore(true);

                                       } else if (withdrawalDataBean.getStatus() == 401) {
                                           // Clears the stored token and restarts MainActivity
                                           // with FLAG_ACTIVITY_CLEAR_TASK, which removes this
                                           // activity and the rest of the task, then shows the
                                           // server's message.
                                           SpUtils.putString(WithdrawalDetailsActivity.this, "token", "");
                                           Intent intent = new Intent(WithdrawalDetailsActivity.this, MainActivity.class);
                                           intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                           startActivity(intent);
                                           ToastUtil.showShort(WithdrawalDetailsActivity.this, "" + withdrawalDataBean.getMsg());
                                       } else {
                                           smart.finishRefresh(false);//传入false表示加载失败
                                           smart.finishLoadMore(false);//传入false表示加载失败
                                       }
                                   } catch (JsonSyntaxException e) {
                                       Log.e("dfishifgsdifsfgsd", "" + e);
                                       if (smart != null) {
                                           smart.finishRefresh(false);//传入false表示加载失败
                                           smart.finishLoadMore(false);//传入false表示加载失败
                                       }

                                       e.printStackTrace();
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Network and other stream errors end both indicators as failed,
                                // after checking that smart is not null.
                                if (smart != null) {
                                    smart.finishRefresh(false);//传入false表示加载失败
                                    smart.finishLoadMore(false);//传入false表示加载失败
                                }
                                System.out.print(throwable);
                            }
                        });
    }

    /**
     * Advances pager before anything else, so even a short or empty page moves it on. With
     * pagersize 10, a refresh returning 7 rows replaces the list and, since 7 < 10, ends
     * load-more. A load-more returning exactly 10 rows is appended and leaves load-more open for
     * another page.
     */
    private void setData(final Boolean isRefresh, final ArrayList<WithdrawalDataBean.DataBean.RowsBean> rowsBeans) {
        pager++;
        // A null list counts as zero rows, so it is never appended and always ends load-more.
        final int size = rowsBeans == null ? 0 : rowsBeans.size();
        if (isRefresh) {
            withdrawalAdapter.setNewData(rowsBeans);
        } else {
            if (size > 0) {
                withdrawalAdapter.addData(rowsBeans);
            }
        }
        if (size < pagersize) {
            //第一页如果不够一页就不显示没有更多数据布局
            withdrawalAdapter.loadMoreEnd(isRefresh);
            smart.finishLoadMoreWithNoMoreData();
        } else {
            withdrawalAdapter.loadMoreComplete();
        }
    }
}
