/*
 * Lists the dynamics of the user whose id arrives as focusUserIds in the hosting activity's
 * intent, requesting them through OtherDynamicPresenter. Each request is one JSON body built with
 * Gson from the stored mainLat and mainLng, pageNum, pageSize and that user id, and initData, the
 * adapter callback, load-more, refresh and onResume all send it the same way. Load-more widens
 * pageSize rather than advancing pageNum, so every response is a window starting at the first row,
 * and showOtherDynamicData replaces the whole list with it. Tapping a row opens the login screen
 * when no token is stored, and otherwise opens that row's details.
 */
package com.pririlix.sheshidu.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.SpMainLocationUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.activity.DynamicDetailsActivity;
import com.pririlix.sheshidu.activity.PhoneLoginActivity;
import com.pririlix.sheshidu.adapter.OtherDynamicAdapter;
import com.pririlix.sheshidu.bean.OtherDybameBean;
import com.pririlix.sheshidu.bean.OtherDynamicBean;
import com.pririlix.sheshidu.contract.OtherDynamicContract;
import com.pririlix.sheshidu.contract.OtherFragmentListener;
import com.pririlix.sheshidu.presenter.OtherDynamicPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class OtherDynamFragment extends MyFragments implements OtherDynamicContract.IOtherDynamicView, OtherFragmentListener {

    @BindView(R.id.othersss_dy)
    RecyclerView othersssDy;
    @BindView(R.id.other_dynamic_smart)
    SmartRefreshLayout otherDynamicSmart;
    @BindView(R.id.resh_img)
    ImageView reshImg;
    /**
     * User whose dynamics are listed, read from the activity intent; 0 when the extra is absent.
     */
    private long focusUserIds;
    private OtherDynamicAdapter otherDynamicAdapter;
    OtherDynamicContract.IOtherDynamicPresenter IOtherDynamicPresenter;
    /**
     * Stays 1 in this code: refresh sets it to 1 again and nothing increments it.
     */
    private int pageNum=1;
    /**
     * Grows by 10 on each load-more and is never reset, so refresh and onResume keep the widened
     * size.
     */
    private int pageSize=10;
    /**
     * Null until a status-0 response with rows is accepted; item clicks read the dynamicsId at the
     * clicked position from it.
     */
    private List<OtherDynamicBean.DataBean.RowsBean> rows;
    @Override
    protected int getLayoutId() {
        return R.layout.other_item;
    }

    @Override
    protected void initData(View view) {
        view.setTag(1);
        Glide.with(mContext).asGif().load(R.drawable.refersh_ssd).into(reshImg);
        Intent intent = getActivity().getIntent();
        focusUserIds =intent.getLongExtra("focusUserIds",0);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        othersssDy.setLayoutManager(linearLayoutManager);
        // The adapter is created once here and reused for every later response.
        otherDynamicAdapter = new OtherDynamicAdapter(getActivity(),R.layout.otherdynamic_item);
        otherDynamicAdapter.setHasStableIds(true);
        othersssDy.setAdapter(otherDynamicAdapter);
        // The presenter is given this view before the first request is sent.
        IOtherDynamicPresenter = new OtherDynamicPresenter();
        IOtherDynamicPresenter.attachView(this);
        Gson gson = new Gson();
        OtherDybameBean otherDybameBean = new OtherDybameBean();
        // The stored coordinates are strings and are parsed to doubles for every request; a value
        // that is not a number throws NumberFormatException.
        otherDybameBean.setLat(Double.parseDouble(SpMainLocationUtils.getString(getActivity(), "mainLat")));
        otherDybameBean.setLng(Double.parseDouble(SpMainLocationUtils.getString(getActivity(), "mainLng")));
        otherDybameBean.setPageNum(pageNum);
        otherDybameBean.setPageSize(pageSize);
        otherDybameBean.setUserId(focusUserIds);
        String s = gson.toJson(otherDybameBean);
        IOtherDynamicPresenter.requestOtherDynamicData(s);
        // When the adapter fires this callback, the current window is requested again with the
        // same pageNum and pageSize.
        otherDynamicAdapter.setotherfollowOnItemClickLinsenter(new OtherDynamicAdapter.OnotherfollowItemClickLinsenter() {
                                                         @Override
                                                         public void onotherfollowCallBack() {
                                                             Gson gson = new Gson();
                                                             OtherDybameBean otherDybameBean = new OtherDybameBean();
                                                             otherDybameBean.setLat(Double.parseDouble(SpMainLocationUtils.getString(getActivity(), "mainLat")));
                                                             otherDybameBean.setLng(Double.parseDouble(SpMainLocationUtils.getString(getActivity(), "mainLng")));
                                                             otherDybameBean.setPageNum(pageNum);
                                                             otherDybameBean.setPageSize(pageSize);
                                                             otherDybameBean.setUserId(focusUserIds);
                                                             String s = gson.toJson(otherDybameBean);
                                                             IOtherDynamicPresenter.requestOtherDynamicData(s);

                                                         }
                                                     }
        );
        otherDynamicSmart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: starting from 10, one load-more asks for page 1 with 20 rows and a
                // second asks for page 1 with 30. Each response replaces the list, so rows already
                // shown come back in it.
                pageSize = pageSize+10;
                Gson gson = new Gson();
                OtherDybameBean otherDybameBean = new OtherDybameBean();
                otherDybameBean.setLat(Double.parseDouble(SpMainLocationUtils.getString(getActivity(), "mainLat")));
                otherDybameBean.setLng(Double.parseDouble(SpMainLocationUtils.getString(getActivity(), "mainLng")));
                otherDybameBean.setPageNum(pageNum);
                otherDybameBean.setPageSize(pageSize);
                otherDybameBean.setUserId(focusUserIds);
                String s = gson.toJson(otherDybameBean);
                IOtherDynamicPresenter.requestOtherDynamicData(s);
                // The indicator is finished as soon as the request is handed to the presenter,
                // before any response arrives.
                otherDynamicSmart.finishLoadMore(true);
            }
        });
        otherDynamicSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Only pageNum is reset, so after two load-mores a refresh still asks for the
                // first 30 rows.
                pageNum =1;
                Gson gson = new Gson();
                OtherDybameBean otherDybameBean = new OtherDybameBean();
                otherDybameBean.setLat(Double.parseDouble(SpMainLocationUtils.getString(getActivity(), "mainLat")));
                otherDybameBean.setLng(Double.parseDouble(SpMainLocationUtils.getString(getActivity(), "mainLng")));
                otherDybameBean.setPageNum(pageNum);
                otherDybameBean.setPageSize(pageSize);
                otherDybameBean.setUserId(focusUserIds);
                String s = gson.toJson(otherDybameBean);
                IOtherDynamicPresenter.requestOtherDynamicData(s);
                otherDynamicSmart.finishRefresh(true);
            }
        });
        otherDynamicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String token = SpUtils.getString(mContext, "token");
                // An empty stored token sends the user to PhoneLoginActivity; otherwise position
                // indexes rows, which holds the list last given to the adapter.
                if (token.isEmpty()){
                    Intent intent = new Intent(mContext, PhoneLoginActivity.class);
                    mContext.startActivity(intent);
                }else {
                    Intent intent = new Intent(mContext, DynamicDetailsActivity.class);
                    intent.putExtra("dynamicsId",rows.get(position).getDynamicsId());
                    mContext.startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume resends the current request, so the list reloads with whatever window
        // load-more has built up.
        Gson gson = new Gson();
        OtherDybameBean otherDybameBean = new OtherDybameBean();
        otherDybameBean.setLat(Double.parseDouble(SpMainLocationUtils.getString(getActivity(), "mainLat")));
        otherDybameBean.setLng(Double.parseDouble(SpMainLocationUtils.getString(getActivity(), "mainLng")));
        otherDybameBean.setPageNum(pageNum);
        otherDybameBean.setPageSize(pageSize);
        otherDybameBean.setUserId(focusUserIds);
        String s = gson.toJson(otherDybameBean);
        IOtherDynamicPresenter.requestOtherDynamicData(s);
    }

    @Override
    public void showOtherDynamicData(OtherDynamicBean otherDynamicBean) {
        int status = otherDynamicBean.getStatus();
        // rows is replaced only when the adapter takes the new rows, so it matches what is shown.
        // Only status 0 changes what the adapter shows.
        if (status == 0){
            List<OtherDynamicBean.DataBean.RowsBean> newRows = otherDynamicBean.getData().getRows();
            otherDynamicBean.getData().getTotal();
            if (newRows.size()>0){
                // If setNewData throws, the exception is logged and rows keeps its earlier list.
                try {
                    otherDynamicAdapter.setNewData(newRows);
                    rows = newRows;
                } catch (Exception e) {
                    Log.d("错误",""+e);
                }
            }else {
                // An empty page leaves the adapter's data and rows as they were and only sets the
                // null_comprehe empty view, inflated against the list's accessibility parent
                // without attaching it.
                otherDynamicAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.null_comprehe, (ViewGroup) othersssDy.getParentForAccessibility(), false));
            }
        }


    }

    @Override
    public void OtherFragmentTypeClick(long types) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
