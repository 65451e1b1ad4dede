/*
 * Shows a business's orders in a paged list that can be narrowed by a keyword search and by a
 * multi-select order-status popup. Every fetch goes through httpgetBusinessOrderList, which posts
 * the business id, a comma-joined status string, the shared page counter and a keyword as JSON. It
 * then hands the returned rows to setData, which advances page and either replaces or appends
 * adapter data. The fields page and sbtype are shared state: search, clear and filter actions
 * reset page to 1 and set sbtype before fetching, while pull-to-refresh and load-more reread them.
 * The status checkbox listeners keep hobbies in step with the popup's ticks, and the confirm
 * button joins it into the request's status.
 */
package com.pririlix.sheshidu.fragment;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.DontDobleClickUtils;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.adapter.OrderMangerAdapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.GroupPostBean;
import com.pririlix.sheshidu.bean.OrderManagerBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * 订单管理
 */

public class OrderMangerFragment extends MyFragment implements CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.edit_query)
    EditText editQuery;
    @BindView(R.id.iv_clear_search)
    ImageView ivClearSearch;
    @BindView(R.id.order_title_layout)
    LinearLayout orderTitleLayout;
    @BindView(R.id.tvsSreen)
    TextView tvsSreen;
    @BindView(R.id.resh_img)
    ImageView reshImg;
    private OrderMangerAdapter orderMangerAdapter;
    private RelativeLayout rel;

    /**
     * Popup content view, inflated once in initData and reused each time the filter is opened, so
     * the checkbox states live on between openings.
     */
    private View orderstatusmMenuView;
    private CheckBox check_Pendingpayment;
    private CheckBox check_used;
    private CheckBox check_evaluated;
    private CheckBox check_evaluatedss;
    private CheckBox check_Cancelled;
    private CheckBox check_Refunded;
    private CheckBox check_progress;
    private CheckBox check_all;
    private PopupWindow popupWindow;
    private PopupWindow orderStatusPop;
    private String businessId;
    private TextView orderstatus_agree;
    private TextView orderstatus_cancer;
    /**
     * Next page number to request. setData increments it after every successful response, so it is
     * 1 only until the first page of the current query has loaded.
     */
    private int page = 1;
    private int pagesize = 15;
    /**
     * Status codes of the ticked popup boxes in tick order. onCheckedChanged adds and removes
     * entries, and the confirm button joins them with commas.
     */
    private ArrayList<String> hobbies = new ArrayList<>();
    /**
     * Status string of the last confirmed filter. It is null until a search, text clear or confirm
     * sets it, and "" after a search or a clear. Refresh and load-more pass it on as orderStatus.
     */
    private String sbtype;
    /**
     * Holds every in-flight order request so that all of them can be disposed together when the
     * view goes away.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onDestroyView() {
        // Disposing before the view is torn down stops late responses from reaching the bound
        // views and the adapter.
        disposables.clear();
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ordermangerfragment;
    }

    @Override
    protected void initData() {

        // Plays the refresh indicator image as an animated GIF.
        Glide.with(mContext).asGif().load(R.drawable.refersh_ssd).into(reshImg);

        // Read once here and parsed with Long.valueOf on every request, so it must hold a numeric
        // id before any fetch runs.
        businessId = SpUtils.getString(mContext, "newbusinessId");

        recycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Adds extra space above the first row and below the last row, as computed in
        // TLeaveItemDivider.
        recycle.addItemDecoration(new TLeaveItemDivider());

        orderMangerAdapter = new OrderMangerAdapter(R.layout.iteam_ordermanger);
        recycle.setAdapter(orderMangerAdapter);

        /***************************    分页    *****************************************/
        //下拉刷新
        smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // Refresh always restarts at page 1 and then picks the arguments. With empty text
                // and no filter yet, status and keyword are both "". Otherwise a null sbtype is
                // sent as "" and the trimmed text is the keyword; for example, text " 123 " with
                // sbtype "0,1" requests status "0,1" and keyword "123".
                page = 1;
                boolean isEmpty = TextUtils.isEmpty(editQuery.getText().toString().trim());

                if (isEmpty) {

                    if (sbtype == null) {
                        page = 1;
                        httpgetBusinessOrderList(true, "", "");
                    } else {
                        page = 1;
                        httpgetBusinessOrderList(true, sbtype, editQuery.getText().toString().trim());

                    }

                } else {

                    if (sbtype == null) {
                        page = 1;
                        httpgetBusinessOrderList(true, "", editQuery.getText().toString().trim());
                    } else {
                        page = 1;
                        httpgetBusinessOrderList(true, sbtype, editQuery.getText().toString().trim());

                    }

                }


            }
        });
        //上拉加载
        smart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {


                // Load-more does not reset page; it requests whatever page setData left. It passes
                // isRefresh true only while page is still 1, so the first batch of a query
                // replaces the list instead of appending to it. When the text is empty, the
                // keyword is "" even if a filter is active.
                boolean isEmpty =
                        TextUtils.isEmpty(editQuery.getText().toString().trim());

                if (isEmpty) {

                    if (sbtype == null) {

                        httpgetBusinessOrderList(page == 1 ? true : false, "", "");

                    } else {

                        httpgetBusinessOrderList(page == 1 ? true : false, sbtype, "");

                    }

                } else {

                    if (sbtype == null) {

                        httpgetBusinessOrderList(page == 1 ? true : false, "", editQuery.getText().toString().trim());
                    } else {
                        httpgetBusinessOrderList(page == 1 ? true : false, sbtype, editQuery.getText().toString().trim());

                    }

                }

            }
        });

        // Initial load: page 1 with empty status and keyword.
        page = 1;
        //默认查全部订单
        httpgetBusinessOrderList(true, "", "");


        editQuery.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Reacts to the keyboard's send action or to a hardware Enter key. Returning true
                // consumes the event, so the editor does not run its default action.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {

                    try {
                        // Runs only when DontDobleClickUtils.isFastClick() returns true. A search
                        // clears sbtype, so a keyword search always runs without the status
                        // filter.
                        if (DontDobleClickUtils.isFastClick()) {

                            sbtype = "";
                            if (TextUtils.isEmpty(editQuery.getText().toString().trim())) {
                                page = 1;
                                httpgetBusinessOrderList(true, "", "");

                            } else {

                                page = 1;
                                httpgetBusinessOrderList(true, "", editQuery.getText().toString().trim());
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    return true;
                }
                return false;

            }


        });

        editQuery.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing shows the clear icon. Emptying the field, whether by deleting the last
                // character or through the clear icon's setText(""), drops the filter and reloads
                // the unfiltered first page.
                if (s.length() > 0) {
                    ivClearSearch.setVisibility(View.VISIBLE);
                } else {
                    sbtype = "";
                    page = 1;
                    httpgetBusinessOrderList(true, "", "");
                    ivClearSearch.setVisibility(View.INVISIBLE);
                }
            }
        });


        // Inflated without a parent; the width and height are set by the PopupWindow below. The
        // final true makes the popup focusable.
        orderstatusmMenuView = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.orderstatus_poplayout, null, false);//订单状态筛选弹窗布局

        orderStatusPop = new PopupWindow(orderstatusmMenuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        orderstatus_cancer = orderstatusmMenuView.findViewById(R.id.orderstatus_cancer);
        orderstatus_agree = orderstatusmMenuView.findViewById(R.id.orderstatus_agree);

        check_all = orderstatusmMenuView.findViewById(R.id.check_all);
        check_Pendingpayment = orderstatusmMenuView.findViewById(R.id.check_Pendingpayment);
        check_used = orderstatusmMenuView.findViewById(R.id.check_used);
        check_evaluated = orderstatusmMenuView.findViewById(R.id.check_evaluated);
        check_evaluatedss = orderstatusmMenuView.findViewById(R.id.check_evaluatedss);
        check_Cancelled = orderstatusmMenuView.findViewById(R.id.check_Cancelled);
        check_Refunded = orderstatusmMenuView.findViewById(R.id.check_Refunded);
        check_progress = orderstatusmMenuView.findViewById(R.id.check_progress);

        // Each status box reports to this fragment's onCheckedChanged. check_all gets its own
        // listener each time the filter is opened.
        check_Pendingpayment.setOnCheckedChangeListener(this);
        check_used.setOnCheckedChangeListener(this);
        check_evaluated.setOnCheckedChangeListener(this);
        check_evaluatedss.setOnCheckedChangeListener(this);
        check_Cancelled.setOnCheckedChangeListener(this);
        check_Refunded.setOnCheckedChangeListener(this);
        check_Refunded.setOnCheckedChangeListener(this);
        check_progress.setOnCheckedChangeListener(this);

        rel = orderstatusmMenuView.findViewById(R.id.rel);

    }


    /**
     * 调用接口:分页查询商家订单列表
     */
    private void httpgetBusinessOrderList(boolean isRefresh, String orderStatus, String keyword) {

        // The request reads page at call time, so every caller sets page before calling, and
        // setData advances it afterwards.
        GroupPostBean response = new GroupPostBean();
        Gson gson = new Gson();

        response.setBusinessId(Long.valueOf(businessId));
        response.setOrderStatus(orderStatus);
        response.setPageNum(page);
        response.setPageSize(pagesize);
        response.setKeyword(keyword);
        String json = gson.toJson(response);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        // The network call runs on the io scheduler and both callbacks run on the main thread,
        // where the views and the adapter can be touched.
        disposables.add(RetrofitUtils.getIntance().create(ApiServer.class)
                .getBusinessOrderList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody resultData) throws Exception {
                        try {
                            // string() reads the whole response body as text before it is parsed.
                            OrderManagerBean bean = new Gson().
                                    fromJson(resultData.string(), OrderManagerBean.class);

                            // Only status 0 updates the list; any other status finishes the
                            // refresh and load-more indicators as failed.
                            if (bean.getStatus() == 0) {

                                // Both branches pass the rows to setData, so page advances even on
                                // an empty result. The empty branch also installs the placeholder
                                // layout as the adapter's empty view.
                                if (bean.getData().getRows().size() > 0) {

                                    setData(isRefresh, (ArrayList<OrderManagerBean.DataBean.RowsBean>) bean.getData().getRows());


                                } else {


                                    setData(isRefresh, (ArrayList<OrderManagerBean.DataBean.RowsBean>) bean.getData().getRows());
                                    orderMangerAdapter.setEmptyView(LayoutInflater.
                                            from(mContext).inflate(R.layout.all_null,
                                            (ViewGroup) recycle.getParent(), false));

                                }
                                orderMangerAdapter.notifyDataSetChanged();
                                // Both indicators are finished because the same request serves
                                // pull-to-refresh and load-more.
                                smart.finishRefresh(true);
                                smart.finishLoadMore(true);
                            } else {
                                smart.finishRefresh(false);
                                smart.finishLoadMore(false);
                            }
                        } catch (JsonSyntaxException e) {
                            // A malformed body is handled like a failed request, so the refresh
                            // and load-more spinners stop instead of spinning on.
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
                        // Network and other stream errors end both indicators as failed and leave
                        // the list and page unchanged.
                        if (smart != null) {
                            smart.finishRefresh(false);
                            smart.finishLoadMore(false);
                        }
                        System.out.print(throwable);
                    }
                }));
    }

    /**
     * Increments page for every successful response. For example, a refresh at page 1 replaces the
     * list and moves page to 2; a load-more then requests page 2, appends it and moves page to 3.
     * A refresh always replaces the list, even with zero rows. A non-refresh with zero rows
     * changes no data and marks both the adapter and the layout as having no more data.
     */
    private void setData(Boolean isRefresh, ArrayList<OrderManagerBean.DataBean.RowsBean> rowsBeans) {
        page++;
        final int size = rowsBeans.size();
        if (isRefresh) {
            orderMangerAdapter.setNewData(rowsBeans);
        } else {
            if (size > 0) {
                orderMangerAdapter.addData(rowsBeans);
            } else {
                orderMangerAdapter.loadMoreEnd(isRefresh);
                smart.finishLoadMoreWithNoMoreData();
            }
        }

    }

    /**
     * Adds 30 px below the last item and 20 px above the first. The last item is checked first, so
     * a list with a single item only gets the bottom gap.
     */
    private class TLeaveItemDivider extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
                outRect.bottom = 30;
            } else if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = 20;
            }

        }
    }


    @OnClick({R.id.iv_search, R.id.iv_clear_search, R.id.tvsSreen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Same search rule as the keyboard action: clear the filter, restart at page 1 and
            // send the trimmed text, or "" when it is empty.
            case R.id.iv_search:
                if (DontDobleClickUtils.isFastClick()) {
                    sbtype = "";
                    if (TextUtils.isEmpty(editQuery.getText().toString().trim())) {
                        page = 1;
                        httpgetBusinessOrderList(true, "", "");

                    } else {

                        page = 1;
                        httpgetBusinessOrderList(true, "", editQuery.getText().toString().trim());
                    }

                }
                break;
            case R.id.iv_clear_search:
                // Setting empty text fires afterTextChanged, which performs the unfiltered reload
                // and hides the icon.
                editQuery.setText("");
                editQuery.setHint("订单编号、昵称、组局名称");


                break;
            case R.id.tvsSreen:

                // Each opening starts from "all" and discards the earlier selection. Unticking a
                // box that was ticked fires onCheckedChanged, which removes its code, and
                // hobbies.clear() then empties whatever remains.
                check_all.setChecked(true);
                check_all.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                check_Pendingpayment.setChecked(false);

                check_used.setChecked(false);

                check_evaluated.setChecked(false);

                check_evaluatedss.setChecked(false);

                check_Cancelled.setChecked(false);

                check_Refunded.setChecked(false);

                check_progress.setChecked(false);

                hobbies.clear();

                // Tapping the rel area of the popup closes it without applying a filter.
                rel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        orderStatusPop.dismiss();
                    }
                });


                // Cancel resets the boxes to "all" but leaves the popup open. Each box that is
                // unticked here removes its code from hobbies through onCheckedChanged.
                orderstatus_cancer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        check_all.setChecked(true);

                        check_Pendingpayment.setChecked(false);

                        check_used.setChecked(false);

                        check_evaluated.setChecked(false);

                        check_evaluatedss.setChecked(false);

                        check_Cancelled.setChecked(false);

                        check_Refunded.setChecked(false);

                        check_progress.setChecked(false);


                    }
                });

                // Confirm joins hobbies in tick order; for example, ticking 待付款 and then 已取消 gives
                // ["0","1"] and the status "0,1". An empty list with "all" ticked fetches every
                // status. An empty list with nothing ticked only shows a toast and keeps the popup
                // open. The keyword is always "" here, and the joined string is kept in sbtype so
                // that refresh and load-more reuse it.
                orderstatus_agree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (DontDobleClickUtils.isFastClick()) {
                            StringBuilder builder = new StringBuilder();
                            for (int i = 0; i < hobbies.size(); i++) {
                                if (i == hobbies.size() - 1) {
                                    builder.append(hobbies.get(i));
                                } else {
                                    builder.append(hobbies.get(i) + ",");
                                }
                            }

                            sbtype = builder.toString();

                            if (builder.toString().isEmpty()) {

                                if (check_all.isChecked()) {
                                    page = 1;
                                    httpgetBusinessOrderList(true, builder.toString(), "");
                                    orderStatusPop.dismiss();

                                } else {

                                    ToastUtil.showShort(getActivity(), "请选择筛选状态");

                                }


                            } else {
                                orderStatusPop.dismiss();
                                page = 1;
                                httpgetBusinessOrderList(true, builder.toString(), "");
                            }


                        }

                    }
                });

                // Ticking "all" unticks every status box, and each untick fires onCheckedChanged
                // to drop that box's code from hobbies. Unticking "all" only returns its font to
                // normal. Calling setChecked(true) on a box that is already ticked does not fire
                // the listener again.
                check_all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            check_all.setChecked(true);
                            check_all.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                            check_Pendingpayment.setChecked(false);
                            check_Pendingpayment.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                            check_used.setChecked(false);
                            check_used.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                            check_evaluated.setChecked(false);
                            check_evaluated.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                            check_evaluatedss.setChecked(false);
                            check_evaluatedss.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                            check_Cancelled.setChecked(false);
                            check_Cancelled.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                            check_Refunded.setChecked(false);
                            check_Refunded.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                            check_progress.setChecked(false);
                            check_progress.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));


                        } else {
                            check_all.setChecked(false);
                            check_all.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        }
                    }
                });

                // Uses a translucent dark background and allows touches outside the popup to close
                // it.
                ColorDrawable dw = new ColorDrawable(0xb0000000);
                orderStatusPop.setBackgroundDrawable(dw);
                orderStatusPop.setOutsideTouchable(true);


                //测量弹窗宽度,使其在标题栏下居中显示
                orderstatusmMenuView.measure(0, 0);
                int offsetX = orderTitleLayout.getWidth() / 2 - orderstatusmMenuView.getMeasuredWidth() / 2;

                orderStatusPop.showAsDropDown(orderTitleLayout, offsetX, 0);

                break;
        }
    }

    /**
     * 订单状态复选框的选中监听事件
     *
     * @param buttonView
     * @param isChecked
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // Ticking any status box unticks "all", which fires that box's listener and unbolds it.
        // The box is then identified by its trimmed label, so the labels in the layout must match
        // these strings exactly. Each label maps to an index and each index to the code sent to
        // the server; for example, 待使用 maps to 1 and adds "2". A label that is not listed leaves
        // the index at -1 and adds nothing.
        int checkTpye = -1;
        if (isChecked) {
            check_all.setChecked(false);
            check_all.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            String trim = buttonView.getText().toString().trim();

            switch (trim) {
                case "待付款":
                    checkTpye = 0;
                    break;
                case "待使用":
                    checkTpye = 1;
                    break;
                case "待评价":
                    checkTpye = 2;
                    break;
                case "已评价":
                    checkTpye = 3;
                    break;
                case "已取消":
                    checkTpye = 4;
                    break;
                case "已退款":
                    checkTpye = 5;
                    break;
                case "退款中":
                    checkTpye = 6;
                    break;
            }
            // The codes do not follow the index order; for example, 已取消 (index 4) adds "1" and 退款中
            // (index 6) adds "5".
            switch (checkTpye) {

                case 0:
                    hobbies.add("0");
                    break;
                case 1:
                    hobbies.add("2");
                    break;

                case 2:
                    hobbies.add("3");

                    break;
                case 3:
                    hobbies.add("4");
                    break;
                case 4:
                    hobbies.add("1");
                    break;
                case 5:
                    hobbies.add("6");
                    break;
                case 6:
                    hobbies.add("5");

                    break;
            }

            // A ticked box is shown in bold, and an unticked box returns to normal in the else
            // branch.
            buttonView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            // Unticking removes the same code that ticking added, matched by label.
            // List.remove(Object) removes only the first matching entry.
            String trim = buttonView.getText().toString().trim();

            switch (trim) {

                case "待付款":
                    hobbies.remove("0");
                    break;
                case "待使用":
                    hobbies.remove("2");
                    break;
                case "待评价":
                    hobbies.remove("3");
                    break;
                case "已评价":
                    hobbies.remove("4");
                    break;
                case "已取消":
                    hobbies.remove("1");
                    break;
                case "已退款":
                    hobbies.remove("6");
                    break;
                case "退款中":
                    hobbies.remove("5");
                    break;

            }

            buttonView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }


    }


}
