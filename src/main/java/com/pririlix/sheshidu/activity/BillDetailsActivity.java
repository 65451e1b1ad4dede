/*
 * Shows a paged list of a business's income and expense entries, with income and expense totals,
 * filtered by entry type and by month. initView sets up the title, the loading gif and the month
 * picker. intData wires the list adapter and the pull-to-refresh and load-more listeners, then
 * sends the first request. Each filter change, refresh or load-more sets or reads the shared page,
 * type and time fields and calls httpgetBusinessIncomeDetailList, whose response goes through
 * setData to replace or append adapter rows. Requests are held in a CompositeDisposable that
 * onDestroy clears, so results that arrive later are not delivered.
 */
package com.pririlix.sheshidu.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.icu.text.SimpleDateFormat;
import android.os.Bundle;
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
import com.pririlix.sheshidu.Dialog.CustomDatePicker;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.DontDobleClickUtils;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.adapter.BillDetailsAdapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.BillDetailsBean;
import com.pririlix.sheshidu.bean.BillDetailsPostBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class BillDetailsActivity extends BaseActivity {


    @BindView(R.id.TvAll)
    TextView TvAll;
    @BindView(R.id.TvType)
    TextView TvType;
    @BindView(R.id.TvTime)
    TextView TvTime;
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.TvTimes)
    TextView TvTimes;
    @BindView(R.id.recycleview)
    RecyclerView recycle;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.resh_img)
    ImageView reshImg;
    @BindView(R.id.tvSrMoney)
    TextView tvSrMoney;
    @BindView(R.id.tvZcMoney)
    TextView tvZcMoney;
    @BindView(R.id.base_back)
    FrameLayout baseBack;
    /**
     * Income type filter sent to the server; "-1" is the value the all tab resets it to, and the
     * type picker sets "1" or "2".
     */
    private String type = "-1";
    /**
     * Month filter sent as year and month joined by a dash; empty until a month is picked, and
     * emptied again by the all tab.
     */
    private String time = "";
    /**
     * Next page number to request; reset to 1 before any fresh query and advanced by setData after
     * each successful list response.
     */
    private int page = 1;
    /**
     * Page size sent with each request, and also the threshold setData uses to decide that a first
     * page was the last one.
     */
    private int pagesize = 15;
    private OptionsPickerView personalpicker;
    private CustomDatePicker customDatePicker;
    /**
     * Year and month strings the month picker opens on; they start at the device's current month
     * and then follow the last pick.
     */
    private String yyyy, mm;
    private BillDetailsAdapter billDetailsAdapter;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();


    @Override
    public int getLayout() {
        return R.layout.activity_bill_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected void onDestroy() {
        // Disposes in-flight requests so their result handlers do not run after the screen is
        // gone.
        compositeDisposable.clear();
        super.onDestroy();
    }

    @Override
    protected void initView() {
        baseTitle.setTextSize(18);
        baseTitle.setText("账单明细");
        baseTitle.setTextColor(Color.parseColor("#000000"));

        Glide.with(this).asGif()
                .load(R.drawable.refersh_ssd)
                .into(reshImg);


        // Year and month are formatted separately from the current clock so the picker can be
        // reopened on the first day of that month.
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy");
        yyyy = sdf2.format(new Date(System.currentTimeMillis()));
        SimpleDateFormat sdf3 = new SimpleDateFormat("MM");
        mm = sdf3.format(new Date(System.currentTimeMillis()));
        // The handler gets year and month strings; it stores them for the next opening, builds the
        // year-month filter, labels both time views and reloads from page 1.
        customDatePicker = new CustomDatePicker(mContext, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String times, String time) {
                yyyy = times;
                mm = time;
                BillDetailsActivity.this.time = times + "-" + time;
                TvTime.setText(times + "年" + time + "月");
                TvTimes.setText(times + "年" + time + "月");
                page = 1;

                httpgetBusinessIncomeDetailList(true);

            }

        }, "2010-01-01 00:00", "2050-01-01 23:59", "2010-01-01 00:00", null);
        customDatePicker.showSpecificTime(false);
        customDatePicker.setIsLoop(false);
    }

    @Override
    protected void intData() {
        recycle.setLayoutManager(new LinearLayoutManager(this));
        billDetailsAdapter = new BillDetailsAdapter(this, R.layout.item_billdetails);
        recycle.setAdapter(billDetailsAdapter);

        // Pull-to-refresh always restarts from page 1 and replaces the list.
        smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                httpgetBusinessIncomeDetailList(true);


            }
        });
        smart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more appends the next page, but while page is still 1 (no list response has
                // advanced it yet) the result is treated as a refresh and replaces the rows.
                httpgetBusinessIncomeDetailList(page == 1 ? true : false);

            }
        });
        page = 1;
        httpgetBusinessIncomeDetailList(true);

    }


    /**
     * Handles the three filter tabs and back. A tab acts only when DontDobleClickUtils.isFastClick
     * returns true; it then bolds itself, un-bolds the other two and calls setNoMoreData(false) so
     * load-more works again after an earlier last-page result.
     */
    @OnClick({R.id.TvAll, R.id.TvType, R.id.TvTime, R.id.base_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.TvAll:
                if (DontDobleClickUtils.isFastClick()) {
                    TvAll.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    TvTime.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    TvType.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    TvTime.setText("时间");
                    TvType.setText("类型");
                    TvTimes.setText("");
                    // Clearing both filters and the page brings back the unfiltered first page.
                    type = "-1";
                    time = "";
                    page = 1;
                    httpgetBusinessIncomeDetailList(true);
                    smart.setNoMoreData(false);
                }

                break;
            case R.id.TvType:
                if (DontDobleClickUtils.isFastClick()) {
                    TvType.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    TvAll.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    TvTime.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    // No request is sent here; the type query runs only once the user confirms in
                    // the picker.
                    TypePop();
                    smart.setNoMoreData(false);
                }

                break;
            case R.id.TvTime:
                if (DontDobleClickUtils.isFastClick()) {
                    TvTime.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    TvAll.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    TvType.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    // The picker opens on the first day of the stored year and month.
                    customDatePicker.show(yyyy + "-" + mm + "-01 00:00");
                    smart.setNoMoreData(false);
                }

                break;
            case R.id.base_back:
                finish();
                break;
        }
    }

    /**
     * Rebuilds the type picker over a two-entry list each time it opens. Confirming maps entry 0
     * to type "2" and entry 1 to type "1", restarts at page 1 and shows the chosen label on the
     * tab.
     */
    private void TypePop() {
        final ArrayList<String> list = new ArrayList<>();
        list.clear();
        list.add("提现");
        list.add("商家结算");
        personalpicker = new OptionsPickerView.Builder(BillDetailsActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                if (list.get(options1).equals("商家结算")) {
                    type = "1";
                } else if (list.get(options1).equals("提现")) {
                    type = "2";
                }
                page = 1;
                httpgetBusinessIncomeDetailList(true);
                TvType.setText(list.get(options1));


            }
        })
                .setLayoutRes(R.layout.pickerview_custom_personal, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        // The custom layout's own buttons close the picker; because outside taps
                        // are turned off below, they are the only way to close it.
                        final TextView tvFinish = (TextView) v.findViewById(R.id.presonal_finish);
                        TextView ivCancel = (TextView) v.findViewById(R.id.presonal_cancel);

                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData passes the current wheel position to the select
                                // listener above before the dialog closes; cancel skips that step,
                                // so the filters stay unchanged.
                                personalpicker.returnData();
                                personalpicker.dismiss();
                            }
                        });

                        ivCancel.setOnClickListener(new View.OnClickListener() {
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
                .isDialog(false)
                .setOutSideCancelable(false)
                .build();
        personalpicker.setPicker(list, null, null);
        personalpicker.show();
    }

    /**
     * Posts the business id, type, month, page and page size as JSON. The id is read through
     * SpUtils under the key "newbusinessId" and parsed as a long. The call runs on the io
     * scheduler and its result is handled on the main thread; refresh tells setData whether to
     * replace or append rows.
     */
    private void httpgetBusinessIncomeDetailList(boolean refresh) {
        BillDetailsPostBean postBean = new BillDetailsPostBean();
        Gson gson = new Gson();
        postBean.setBusinessId(Long.valueOf(SpUtils.getString(this, "newbusinessId")));
        postBean.setIncomeType(type);
        postBean.setMonth(time);
        postBean.setPageNum(page);
        postBean.setPageSize(pagesize);
        String pushDataPost = gson.toJson(postBean);
        compositeDisposable.add(RetrofitUtils.getIntance().create(ApiServer.class)
                .getBusinessIncomeDetailList(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), pushDataPost))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody body) throws Exception {

                        try {
                            BillDetailsBean bean = new Gson().fromJson(body.string(), BillDetailsBean.class);
                            // Status 0 is the success case: totals are shown and rows go to
                            // setData. Any other status only shows the server message.
                            if (bean.getStatus() == 0) {
                                tvSrMoney.setText("收入 " + truncateToTwoDecimals(bean.getData().getIncome()));
                                tvZcMoney.setText("支出 " + truncateToTwoDecimals(bean.getData().getExpend()));
                                if (bean.getData().getBusinessIncomeDetailList().size() > 0) {
                                    setData(refresh, (ArrayList<BillDetailsBean.DataBean.BusinessIncomeDetailListBean>) bean.getData().getBusinessIncomeDetailList());
                                } else {
                                    // An empty page still goes through setData so the page counter
                                    // and the no-more-data state update; the empty placeholder is
                                    // attached afterwards.
                                    setData(refresh, (ArrayList<BillDetailsBean.DataBean.BusinessIncomeDetailListBean>) bean.getData().getBusinessIncomeDetailList());
                                    View view = LayoutInflater.from(BillDetailsActivity.this).inflate(R.layout.all_null, (ViewGroup) recycle.getParent(), false);
                                    billDetailsAdapter.setEmptyView(view);
                                }
                            } else {
                                ToastUtil.showShort(BillDetailsActivity.this, bean.getMsg());

                            }
                            // The refresh layout is finished as successful for both status
                            // outcomes. It is finished as failed on a JSON parse error or a
                            // request error below.
                            if (smart != null) {
                                smart.finishLoadMore(true);
                                smart.finishRefresh(true);
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            if (smart != null) {
                                smart.finishLoadMore(false);
                                smart.finishRefresh(false);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        System.out.print(e);
                        if (smart != null) {
                            smart.finishLoadMore(false);
                            smart.finishRefresh(false);
                            // On a request error the placeholder is attached, and no rows are
                            // added or replaced.
                            View view = LayoutInflater.from(BillDetailsActivity.this).inflate(R.layout.all_null, (ViewGroup) recycle.getParent(), false);
                            billDetailsAdapter.setEmptyView(view);
                        }
                    }
                }));
    }

    /**
     * Advances page on every call, even for an empty result. On refresh the rows are replaced, and
     * fewer than pagesize rows ends loading: 8 rows gives page 2 and no more data, while 15 rows
     * leaves load-more on. On load-more a non-empty page is appended and an empty one ends
     * loading.
     */
    private void setData(Boolean isRefresh, ArrayList<BillDetailsBean.DataBean.BusinessIncomeDetailListBean> data) {
        page++;
        final int size = data.size();
        if (isRefresh) {
            billDetailsAdapter.setNewData(data);
            billDetailsAdapter.notifyDataSetChanged();
            if (size < pagesize) {
                //第一页如果不够一页就不显示没有更多数据布局
                billDetailsAdapter.loadMoreEnd(isRefresh);
                smart.finishLoadMoreWithNoMoreData();
            }
        } else {
            if (size > 0) {
                billDetailsAdapter.addData(data);
                billDetailsAdapter.notifyDataSetChanged();
            } else {
                billDetailsAdapter.loadMoreEnd(isRefresh);
                smart.finishLoadMoreWithNoMoreData();
            }
        }

    }

    /**
     * Cuts a decimal string to two places toward zero and prints it with at least two decimals:
     * "12.349" gives "12.34", "-1.239" gives "-1.23" and "5" gives "5.00". The optional third
     * digit in the pattern never shows because the scale is already 2. A non-numeric string throws
     * NumberFormatException.
     */
    private static String truncateToTwoDecimals(String a) {
        BigDecimal b = new BigDecimal(a).setScale(2, BigDecimal.ROUND_DOWN);
        DecimalFormat df = new DecimalFormat("0.00#");
        return df.format(b);
    }
}
