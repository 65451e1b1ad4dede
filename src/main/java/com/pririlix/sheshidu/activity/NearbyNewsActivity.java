/*
 * Shows nearby posts for one location, pairing a static map marker with a paged, refreshable list.
 * The location comes from intent extras in initView. intData places the marker, wires
 * pull-to-refresh, load-more, item clicks and EventBus events, and each of these ends in
 * queryMaill. queryMaill posts the coordinates and the page number, then hands the returned rows
 * to setData, which advances the shared page counter and either replaces or appends the adapter's
 * data. Tapping the map opens a bottom popup that launches turn-by-turn navigation to the same
 * coordinates in one of two external map apps. MapView lifecycle calls are forwarded from the
 * matching activity callbacks.
 */
package com.pririlix.sheshidu.activity;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.Dialog.LoadingDialog;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.MapUtil;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.adapter.NearByNewsAdapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.NearByNewBean;
import com.pririlix.sheshidu.bean.UserPhoneBean;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NearbyNewsActivity extends BaseActivity implements AMap.OnMapClickListener, AMap.OnMarkerClickListener, AMap.InfoWindowAdapter {

    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.near_smart)
    SmartRefreshLayout nearSmart;
    @BindView(R.id.near_recyview)
    RecyclerView nearRecyview;
    @BindView(R.id.adress_tv)
    TextView adressTv;
    @BindView(R.id.resh_img)
    ImageView reshImg;
    private LoadingDialog appLoadingDialog;
    private Marker locationMarker;
    private AMap mAMap;
    /**
     * latx always holds the latitude and laty the longitude: they are passed to LatLng(lat, lng)
     * and to setLat/setLng in that order. initView replaces both, and the address, with intent
     * extras.
     */
    private String latx = "30.210537";
    private String laty = "120.227423";
    private String mAddress = "示例广场";
    private PopupWindow MapPopupWindow;
    private View mMenuView;
    private TextView pop_collection;
    private TextView pop_cancel;
    private TextView pop_report;
    private UiSettings mUiSettings;
    private LinearLayoutManager linearLayoutManager;
    private NearByNewsAdapter nearByNewsAdapter;
    /**
     * page is the next page to request, starting at 1. setData increments it after every
     * successful response, and refresh paths reset it to 1 before querying. pagesize fixes the
     * page length at 15.
     */
    private int page = 1;
    private int pagesize = 15;
    private int p = 1;
    private CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    protected void initView() {
        // The dialog is shown only here, once per activity, and every response or error dismisses
        // it, so later refreshes run without it.
        appLoadingDialog = new LoadingDialog(this, "Loading...");
        appLoadingDialog.show();
        Glide.with(this).asGif().load(R.drawable.refersh_ssd).into(reshImg);
        latx = getIntent().getStringExtra("nearLat");
        laty = getIntent().getStringExtra("nearLng");
        mAddress = getIntent().getStringExtra("nearAdress");
        //附近动态
        baseTitle.setText("附近");
        adressTv.setText(mAddress);
        LayoutInflater inflater = (LayoutInflater) this
                .mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A single popup view is inflated once and reused by every popup built in initMapPop. Its
        // delete entry is hidden, leaving the two navigation choices and cancel.
        mMenuView = inflater.inflate(R.layout.take_pop, null);
        pop_collection = (TextView) mMenuView.findViewById(R.id.pop_collection);
        pop_report = (TextView) mMenuView.findViewById(R.id.pop_report);
        pop_cancel = (TextView) mMenuView.findViewById(R.id.pop_cancel);
        mMenuView.findViewById(R.id.pop_delel).setVisibility(View.GONE);
    }

    @Override
    protected void intData() {
        // The check prevents a second register call, which EventBus rejects if intData runs again
        // on the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            //加上判断
            EventBus.getDefault().register(this);
        }
        initMap(Double.valueOf(latx), Double.valueOf(laty));
        linearLayoutManager = new LinearLayoutManager(this);
        nearRecyview.setLayoutManager(linearLayoutManager);
        nearByNewsAdapter = new NearByNewsAdapter(NearbyNewsActivity.this, R.layout.iteam_circledetailss);
        nearRecyview.setAdapter(nearByNewsAdapter);
        // Clicking any item reloads from page 1 and replaces the whole list; the position is not
        // used.
        nearByNewsAdapter.setmOnItemClickListener(new NearByNewsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                page = 1;
                queryMaill(true);
            }
        });
        nearSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                // finishRefresh runs immediately, so the spinner stops before the response arrives
                // and the list updates later, when it lands.
                queryMaill(true);
                nearSmart.finishRefresh(true);
            }
        });
        nearSmart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Passing page == 1 makes load-more behave like a refresh when no page has loaded
                // yet. For example, after the first load page is 2, so page 2 is requested and
                // appended, and page becomes 3.
                queryMaill(page == 1);
                nearSmart.finishLoadMore(true);
            }
        });
        queryMaill(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // AMap's MapView needs onCreate with the saved state before it draws. The later lifecycle
        // methods forward onResume, onPause and onDestroy in the same way.
        mMapView.onCreate(savedInstanceState);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_nearby_news;
    }

    private void initMap(Double Latx, Double Laty) {
        //初始化地图
        if (mAMap == null) {
            mAMap = mMapView.getMap();
            mUiSettings = mAMap.getUiSettings();
            mUiSettings.setZoomControlsEnabled(false);// 设置缩放按钮是否显示
            mUiSettings.setZoomGesturesEnabled(false);//禁用缩放手势
            // With zoom and scroll gestures off, the map stays fixed on the location, and its only
            // interaction is the tap handled by onMapClick.
            mUiSettings.setScrollGesturesEnabled(false);//禁用拖动手势
            mAMap.setOnMapClickListener(this);
            mAMap.setOnMarkerClickListener(this);
            mAMap.setInfoWindowAdapter(this);// 设置自定义InfoWindow样式
            locationMarker = mAMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.poi_marker_1)))
                    .position(new LatLng(Latx, Laty)));
        }
        //移动到指定位置
        mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Latx, Laty), 16));
    }

    @OnClick({R.id.base_back, R.id.cardview})
    public void onViewClicked(View view) {
        // Only base_back has an action here. A click on cardview reaches this method but matches
        // no branch.
        if (view.getId() == R.id.base_back) {
            finish();
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {
        initMapPop();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false leaves the map's default marker handling in place.
        return false;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Returning null from both InfoWindowAdapter methods leaves info window rendering to the
        // map's defaults.
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    /**
     * Each map tap builds a new PopupWindow around the shared mMenuView. The reused TextViews are
     * relabelled for the two map apps and get fresh listeners, so every handler dismisses the
     * window from the current tap.
     */
    private void initMapPop() {
        pop_collection.setText("高德地图");
        pop_report.setText("百度地图");
        //弹出pop
        MapPopupWindow = new PopupWindow(this);

        // 设置PopupWindow外部区域是否可触摸
        MapPopupWindow.setOutsideTouchable(true);
        mMenuView.setOnTouchListener(new View.OnTouchListener() {

            // The popup fills the screen, so a tap on the dimmed area above the sheet lands in
            // mMenuView. On ACTION_UP the window closes when y is above the top of pop_layout.
            // Returning true consumes every touch.
            public boolean onTouch(View v, MotionEvent event) {
                //获取弹出内容的顶部位置
                int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                //判断点击位置
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        MapPopupWindow.dismiss();
                    }
                }
                return true;
            }
        });
        //取消按钮
        pop_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                //销毁弹出框
                MapPopupWindow.dismiss();
            }
        });

        //设置可点击
        pop_collection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MapUtil.isGdMapInstalled()) {
                    // Navigation starts from 0, 0 with no name, and the destination is the page's
                    // coordinates and address.
                    MapUtil.openGaoDeNavi(NearbyNewsActivity.this, 0, 0, null, Double.valueOf(latx), Double.valueOf(laty), mAddress);
                } else {
                    ToastUtil.showShort(NearbyNewsActivity.this, "尚未安装高德地图");
                }
                MapPopupWindow.dismiss();
            }
        });
        pop_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (MapUtil.isBaiduMapInstalled()) {
                    MapUtil.openBaiDuNavi(NearbyNewsActivity.this, 0, 0, null, Double.valueOf(latx), Double.valueOf(laty), mAddress);
                } else {
                    ToastUtil.showShort(NearbyNewsActivity.this, "尚未安装百度地图");
                }
                MapPopupWindow.dismiss();
            }
        });
        // 设置背景颜色变暗
        darkenBackground(0.5f);
        // 设置弹出窗体的View
        MapPopupWindow.setContentView(mMenuView);
        MapPopupWindow.setClippingEnabled(false);
        MapPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // 设置弹出窗体的高
        MapPopupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的宽
        MapPopupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可点击
        MapPopupWindow.setFocusable(true);
        // A transparent background drawable keeps the full-screen window see-through, so only the
        // window alpha change darkens the activity.
        MapPopupWindow.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.color.transparent));
        MapPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {

                // 设置背景颜色变亮
                darkenBackground(1f);
            }
        });
        MapPopupWindow.setAnimationStyle(R.style.take_photo_anim);
        MapPopupWindow.showAtLocation((View) this.findViewById(R.id.refreshs), Gravity.BOTTOM
                | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 设置添加屏幕的背景透明度
     * 参数bgAlpha表示透明度  1仿佛完全不透明
     */
    private void darkenBackground(Float bgAlpha) {
        // Changing alpha on the activity window's own attributes fades the whole screen behind the
        // popup. FLAG_DIM_BEHIND is added on every call and is never cleared here.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * isRefresh is decided when the request starts, but page is read both now and again in setData
     * when the response arrives.
     */
    private void queryMaill(Boolean isRefresh) {
        UserPhoneBean userPhoneBean = new UserPhoneBean();
        Gson gson = new Gson();
        userPhoneBean.setLat(Double.valueOf(latx));
        userPhoneBean.setLng(Double.valueOf(laty));
        userPhoneBean.setPageNum(page);
        userPhoneBean.setPageSize(pagesize);
        String strEntity = gson.toJson(userPhoneBean);
        // The request runs on the IO scheduler, and the result is observed on the main thread, so
        // adapter and dialog calls are made on the UI thread. The subscription joins mDisposables
        // so onDestroy can cancel it.
        mDisposables.add(RetrofitUtils.getIntance().create(ApiServer.class)
                .getIndexNearbyDynamiscs(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String jsonData = responseBody.string().toString();
                        Gson gson = new Gson();
                        try {
                            NearByNewBean nearByNewBean = gson.fromJson(jsonData, NearByNewBean.class);
                            // Only status 0 updates the list. Any other status leaves the list
                            // unchanged but still dismisses the dialog.
                            if (nearByNewBean.getStatus() == 0) {
                                if (nearByNewBean.getData().getRows().size() > 0) {
                                    // The cast relies on Gson building List fields as ArrayList
                                    // instances.
                                    ArrayList<NearByNewBean.DataBean.RowsBean> rows = (ArrayList<NearByNewBean.DataBean.RowsBean>) nearByNewBean.getData().getRows();
                                    setData(isRefresh, rows);
                                } else {
                                    ArrayList<NearByNewBean.DataBean.RowsBean> rows = (ArrayList<NearByNewBean.DataBean.RowsBean>) nearByNewBean.getData().getRows();
                                    setData(isRefresh, rows);
                                    // An empty page still goes through setData, so the counter
                                    // still advances. It also installs the empty layout, which the
                                    // adapter shows when it holds no rows.
                                    nearByNewsAdapter.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.empty_normal, (ViewGroup) nearRecyview.getParent(), false));
                                }
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }

                        appLoadingDialog.dismiss();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        System.out.print(throwable);
                        appLoadingDialog.dismiss();
                        //网络错误
                    }
                }));
    }

    private void setData(Boolean isRefresh, ArrayList<NearByNewBean.DataBean.RowsBean> rows) {
        // Incrementing first means page moves on even for an empty result; an empty load-more from
        // page 3, for example, leaves page at 4.
        page++;
        final int size = rows.size();
        // A refresh always replaces the data, even with zero rows. Only a non-refresh load with
        // zero rows marks the list as finished.
        if (isRefresh) {
            nearByNewsAdapter.setNewData(rows);
        } else {
            if (size > 0) {
                nearByNewsAdapter.addData(rows);
            } else {
                nearSmart.finishLoadMoreWithNoMoreData();
                nearByNewsAdapter.loadMoreEnd(isRefresh);

            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyclickZan(String event) {
        // Both the like and comment events reload from page 1 so the changed post shows current
        // data; any other string is ignored.
        if (event.equals("clickZan")) {
            page = 1;
            queryMaill(true);
        } else if (event.equals("ifComment")) {
            page = 1;
            queryMaill(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // Disposing first stops pending responses from touching the adapter or dialog after the
        // views are torn down. The map is destroyed before the superclass call.
        mDisposables.dispose();
        mMapView.onDestroy();
        super.onDestroy();
        // Unregister sits in a try block because EventBus reports an error for an object that is
        // not registered.
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
