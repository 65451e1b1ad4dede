/*
 * Shows a pull-to-refresh list of employee records fetched from the server, and opens an add
 * screen only while the server-reported total is below five. onResume and the pull gesture both
 * call httpData(true). The response is parsed with Gson, its total is stored in addNumber, and its
 * rows go to setData, which replaces the adapter's list. The add button checks addNumber, so its
 * limit reflects the last successful response.
 */
package com.pririlix.sheshidu.activity;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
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
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.DontDobleClickUtils;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.Utils.listview.SwipeItemLayout;
import com.pririlix.sheshidu.adapter.StaffListAdapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.StaffListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import okhttp3.ResponseBody;

public class StafflListActivity extends BaseActivity {

    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.resh_img)
    ImageView reshImg;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.tvAdd)
    TextView tvAdd;
    private StaffListAdapter staffListAdapter;
    /**
     * Total count from the last response with status 0. It stays 0 until one arrives, so the add
     * button is not blocked before the first load finishes.
     */
    private int addNumber =0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate because the required-view lookups in the binding throw if the
        // bound ids are not yet in the window.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        baseTitle.setTextSize(18);
        baseTitle.setText("发起人");
        baseTitle.setTextColor(Color.parseColor("#000000"));
        Glide.with(this).asGif().load(R.drawable.refersh_ssd).into(reshImg);
        // Only refresh is enabled and there is no load-more paging, so every fetch replaces the
        // whole list.
        smart.setEnableLoadMore(false);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Lets list rows built with SwipeItemLayout respond to swipe gestures inside the
        // RecyclerView.
        recyclerview.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        staffListAdapter = new StaffListAdapter(R.layout.item_stafflistrecycler);
        recyclerview.setAdapter(staffListAdapter);
        smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
              httpData(true);
            }
        });
    }

    /**
     * Insets each row by 60 on the left and right. The values are raw pixels, not density-scaled.
     */
    private class TLeaveItemDivider extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            outRect.left = 60;
            outRect.right = 60;
        }
    }

    /**
     * isRefresh tells setData whether to replace or append the rows. The request itself takes no
     * paging arguments.
     */
    private void httpData(Boolean isRefresh) {


        RetrofitUtils.getIntance().create(ApiServer.class).businessemployeefindAll()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody body) throws Exception {
                         String jsonData = body.string().toString();

                        try {
                          StaffListBean staffListBean =  new Gson().fromJson(jsonData, StaffListBean.class);

                            // Status 0 is treated as success. Any other status clears the list,
                            // shows the empty view and toasts the server's message.
                            if (staffListBean.getStatus() == 0) {
                                // Stored before the row check, so a total of 5 with an empty rows
                                // list still blocks adding.
                                addNumber = staffListBean.getData().getTotal();
                                if (staffListBean.getData().getRows().size() > 0) {
                                    setData(isRefresh, (ArrayList<StaffListBean.DataBean.RowsBean>) staffListBean.getData().getRows());
                                }else {
                                    // Passing an empty list with isRefresh true clears rows left
                                    // from an earlier load before the empty view is attached.
                                    setData(isRefresh, new ArrayList<StaffListBean.DataBean.RowsBean>());
                                    staffListAdapter.setEmptyView(LayoutInflater.from(StafflListActivity.this).inflate(R.layout.all_null, (ViewGroup) recyclerview.getParent(), false));
                                }
                            } else {
                                setData(isRefresh, new ArrayList<StaffListBean.DataBean.RowsBean>());
                                staffListAdapter.setEmptyView(LayoutInflater.from(StafflListActivity.this).inflate(R.layout.all_null, (ViewGroup) recyclerview.getParent(), false));
                                ToastUtil.showShort(StafflListActivity.this, "" + staffListBean.getMsg());
                            }
                            // Reached for every parsed response, including a non-zero status, so
                            // the spinner stops as a success in those cases too.
                            smart.finishRefresh(true);

                        } catch (JsonSyntaxException e) {
                            if (smart != null) {
                                smart.finishRefresh(false);
                            }
                            e.printStackTrace();
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (smart != null) {
                            smart.finishRefresh(false);
                        }
                        System.out.print(throwable);
                    }
                });}

    /**
     * On refresh the adapter's data is replaced outright, even by an empty list. On append, an
     * empty list adds nothing.
     */
    private void setData(Boolean isRefresh, ArrayList<StaffListBean.DataBean.RowsBean> data) {
        final int size = data.size();
        if (isRefresh) {
            staffListAdapter.setNewData(data);
        } else {
            if (size > 0) {
                staffListAdapter.addData(data);
            }

        }

    }

    @Override
    public int getLayout() {
        return R.layout.activity_staffl_list;
    }

    @Override
    protected void intData() {

    }

    @OnClick({R.id.base_back,R.id.tvAdd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.tvAdd:
                // The add screen opens only when isFastClick() returns true; otherwise the click
                // does nothing.
                if (DontDobleClickUtils.isFastClick()){
                    // A last total of 5 or more shows the limit toast and stays on this screen.
                    // For example, a total of 4 passes and opens AddStaffActivity.
                    if (addNumber >= 5){
                        ToastUtil.showShort(StafflListActivity.this, "只可添加4位发起人");
                        return;
                    }
                    skipActivity(AddStaffActivity.class);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here means that returning from the add screen shows the updated list and
        // refreshes addNumber.
        httpData(true);
    }
}
