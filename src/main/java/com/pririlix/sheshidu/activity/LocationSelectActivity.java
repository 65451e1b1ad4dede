/*
 * Lets the user pick a place, either from points of interest near a single device fix or from a
 * keyword search in the fix's city, and hands the choice back according to the "types" extra.
 * initView starts the AMap location client, and its fix triggers a nearby category search whose
 * pages fill lv_list. Text in et_search switches to lv_lists and runs keyword searches whose pages
 * fill that list. Both searches are asynchronous and share onPoiSearched, which uses the ifsearch
 * flag and a match against the latest query object to route each response. Tapping a row posts an
 * EventBus event or writes preferences, depending on types, and then finishes the activity.
 */
package com.pririlix.sheshidu.activity;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.pririlix.sheshidu.Dialog.LoadingDialog;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.BussinessAdressSpUtils;
import com.pririlix.sheshidu.Utils.DontDobleClickUtils;
import com.pririlix.sheshidu.Utils.SpLocationUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.listview.AutoListView;
import com.pririlix.sheshidu.adapter.PoiAdapter;
import com.pririlix.sheshidu.bean.LocationMessageEvent;
import com.pririlix.sheshidu.bean.LocationMessageEvents;
import com.pririlix.sheshidu.bean.PoiBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as its own POI search listener, as the refresh and load-more listener of both
 * AutoListViews, and as the map click, marker click and info window handler, the map handlers
 * having no custom behaviour.
 */
public class LocationSelectActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener,
        AutoListView.OnRefreshListener, AutoListView.OnLoadListener
        , AMap.OnMapClickListener, AMap.OnMarkerClickListener
        , AMap.InfoWindowAdapter {
    /**
     * Nearby-search results, backed by poiData through mAdapter; shown whenever ifsearch is false.
     */
    @BindView(R.id.lv_list)
    AutoListView lv_list;
    /**
     * Keyword-search results, backed by poiDatas through mAdapters; lives inside searLl and is
     * shown while ifsearch is true.
     */
    @BindView(R.id.sera_list)
    AutoListView lv_lists;
    @BindView(R.id.ll_loading)
    LinearLayout ll_loading;
    @BindView(R.id.back_tv)
    TextView backTv;
    /*
     * LatLonPoint：封装经纬度的类
     * */
    private LatLonPoint lp = new LatLonPoint(39.907775, 116.247522);//北京市经纬度
    /**
     * Adapter for lv_lists; it keeps a reference to poiDatas, so that list is cleared and appended
     * in place and never reassigned.
     */
    private PoiAdapter mAdapters;
    private LoadingDialog appLoadingDialog;
    /**
     * Read once in initView. "1" and "6" post events, "3" writes the business address preferences,
     * and any other non-null value writes the location preferences; when null, a tap writes
     * nothing but still closes the screen.
     */
    private String types;

    @Override
    protected void initView() {
        // The dialog stays up until a search response arrives.
        appLoadingDialog = new LoadingDialog(this, "Loading...");
        appLoadingDialog.show();
        types = getIntent().getStringExtra("types");
        InitLocation();
        setListener();
        setListeners();
    }


    @Override
    protected void intData() {
        // Every edit that leaves non-blank text starts a fresh keyword search from page 0;
        // clearing the text only swaps back to lv_list and leaves its rows as they were.
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The blank check trims, but search() uses the untrimmed text, so typing "  cafe"
                // searches for "  cafe" while "   " counts as empty.
                if (!et_search.getText().toString().trim().equals("")) {
                    ifsearch = true;
                    lv_list.setVisibility(View.GONE);
                    searLl.setVisibility(View.VISIBLE);
                    search();

                } else {
                    ifsearch = false;
                    searLl.setVisibility(View.GONE);
                    lv_list.setVisibility(View.VISIBLE);

                }

            }
        });
        // Send or Enter repeats the afterTextChanged logic, only when
        // DontDobleClickUtils.isFastClick() returns true.
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if ((actionId == EditorInfo.IME_ACTION_SEND || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) && DontDobleClickUtils.isFastClick()) {
                    et_search.getText().toString();
                    if (!et_search.getText().toString().trim().equals("")) {
                        ifsearch = true;
                        lv_list.setVisibility(View.GONE);
                        searLl.setVisibility(View.VISIBLE);
                        search();

                    } else {
                        ifsearch = false;
                        searLl.setVisibility(View.GONE);
                        lv_list.setVisibility(View.VISIBLE);

                    }
                    // Returning true consumes the action so the IME does not run its default
                    // handling as well.
                    return true;
                } else if (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.activity_location_select;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to views in the current content
        // view.
        ButterKnife.bind(this);
    }

    /**
     * Wires the keyword list; it must run before any keyword response arrives, since onPoiSearched
     * notifies mAdapters.
     */
    private void setListeners() {
        mAdapters = new PoiAdapter(LocationSelectActivity.this, poiDatas);
        lv_lists.setAdapter(mAdapters);
        lv_lists.setOnRefreshListener(this);
        lv_lists.setOnLoadListener(this);

        lv_lists.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // The row id is used as an index into savePoiItems, which receives each keyword
                // page in the same order as poiDatas, so a row maps back to the PoiItem it was
                // built from.
                PoiItem poiItem = savePoiItems.get((int) l);
                // With no types extra the switch is skipped and nothing is stored or posted.
                if (types != null) {
                    switch (types) {
                        case "1":
                            if (DontDobleClickUtils.isFastClick()) {
                                // Prefixing "" turns a null title into the text "null" rather than
                                // passing null into the event.
                                EventBus.getDefault().post(new LocationMessageEvent("" + poiItem.getTitle(), String.valueOf(poiItem.getLatLonPoint().getLatitude()), String.valueOf(poiItem.getLatLonPoint().getLongitude())));
                            }
                            break;
                        case "3":
                            if (DontDobleClickUtils.isFastClick()) {
                                BussinessAdressSpUtils.putString(LocationSelectActivity.this, "latitude", String.valueOf((poiItem.getLatLonPoint().getLatitude())));
                                BussinessAdressSpUtils.putString(LocationSelectActivity.this, "longitude", String.valueOf((poiItem.getLatLonPoint().getLongitude())));
                                // Stores city, district and snippet joined with no separator, for
                                // example "A" + "B" + "C" gives "ABC"; a null part appears as
                                // "null".
                                BussinessAdressSpUtils.putString(LocationSelectActivity.this, "cityname", "" + (poiItem.getCityName() + poiItem.getAdName() + poiItem.getSnippet()));
                            }
                            break;
                        case "6":
                            if (DontDobleClickUtils.isFastClick()) {
                                EventBus.getDefault().post(new LocationMessageEvents("" + poiItem.getTitle(), String.valueOf(poiItem.getLatLonPoint().getLatitude()), String.valueOf(poiItem.getLatLonPoint().getLongitude())));
                            }
                            break;
                        default:
                            // Any types value other than "1", "3" or "6" lands here, and unlike
                            // the other cases the write is not gated by isFastClick.
                            SpLocationUtils.putString(LocationSelectActivity.this, "latitude", String.valueOf(poiItem.getLatLonPoint().getLatitude()));
                            SpLocationUtils.putString(LocationSelectActivity.this, "longitude", String.valueOf(poiItem.getLatLonPoint().getLongitude()));
                            SpLocationUtils.putString(LocationSelectActivity.this, "cityname", "" + poiItem.getTitle());
                            SpUtils.putString(LocationSelectActivity.this, "isLocation", "true");
                            break;
                    }
                }
                // finish runs even when isFastClick blocked the write, so the screen closes either
                // way.
                finish();

                Log.e("iteamdianjisssss",
                        poiItem.getLatLonPoint().getLatitude() + "------" + poiItem.getLatLonPoint().getLongitude()
                                + "--------" + poiItem.getCityName() + "------" +
                                poiItem.getAdName() + "--" + poiItem.getSnippet() + "--");
            }
        });
    }

    @OnClick({R.id.back_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Only back_tv is bound to this handler, so the default branch is never reached
            // through the annotation.
            case R.id.back_tv:
                finish();
                break;
            default:
                break;
        }
    }

    /*
    搜索
     */
    private PoiSearch.Query query, querys;// Poi查询条件类
    /**
     * query holds the latest nearby request and querys the latest keyword request; onPoiSearched
     * drops any response whose query is not equal to the matching one.
     */
    private PoiSearch poiSearch, poiSearchs;// POI搜索
    private PoiAdapter mAdapter;
    /**
     * Zero-based page of the nearby search; onLoad raises it by one, and page 0 is the one that
     * gets the extra header rows.
     */
    private int currentPage = 0;// 当前页面，从0开始计数
    private List<PoiBean> poiData = new ArrayList<>();
    private List<PoiItem> savePoiItem = new ArrayList<>();
    private AMap mAMap;
    private String mKeyWord;
    private String mCity;
    private PoiItem searchPonItem;
    @BindView(R.id.et_search)
    EditText et_search;
    /*
    定位
     */
    private AMapLocationClient locationClient = null;
    private double mLatitude;
    private double mLongitude;
    private AMapLocation mLoc;
    private boolean isSearch;
    /**
     * Zero-based page of the keyword search; search() resets it to 0, which tells doSearchQuery
     * and onPoiSearched to start a fresh list.
     */
    private int currentPages = 0;// 当前页面，从0开始计数
    private List<PoiBean> poiDatas = new ArrayList<>();
    /**
     * Kept parallel to poiDatas: both are cleared when a new keyword search starts and both
     * receive each page in result order.
     */
    private List<PoiItem> savePoiItems = new ArrayList<>();
    private Marker locationMarker;
    private PoiBean mCurrPoiBean;
    /**
     * Selects which list is visible and which branch onPoiSearched and onLoad take; it follows
     * whether et_search holds non-blank text.
     */
    private boolean ifsearch = false;

    AMapLocationListener locationListener = new AMapLocationListener() {

        @Override
        public void onLocationChanged(AMapLocation location) {
            // getDefaultOption asks for a single fix. The fix stores the city used by keyword
            // searches and starts the first nearby search around it. A null location or one that
            // carries an error code shows a toast and no search is made.
            if (location != null && location.getErrorCode() == 0) {
                // Kept for keyword searches, which limit results to this city; a search started
                // before any fix passes null here.
                mCity = location.getCity();

                Log.e("yufs", "當前经度" + location.getLongitude() + "当前维度：" + location.getLatitude() + mCity);
                mLoc = location;
                // lp moves from its preset coordinates to the fix, but the nearby search itself
                // uses the coordinates passed below.
                lp.setLongitude(location.getLongitude());
                lp.setLatitude(location.getLatitude());
                Log.e("yufs", "定位详细信息：" + location.toString());
                mLatitude = location.getLatitude();
                mLongitude = location.getLongitude();
                // The first nearby request uses currentPage as it stands, 0 unless onLoad has
                // raised it.
                doSearchQuery(location.getCity(), location.getLatitude(), location.getLongitude());
            } else {
                Toast.makeText(LocationSelectActivity.this, "定位失败，请打开位置权限", Toast.LENGTH_SHORT).show();
                // No search will follow a failed fix, so the dialog has to be closed here.
                appLoadingDialog.dismiss();
            }
        }
    };

    /**
     * Starts a new keyword search from page 0; an empty field only shows a toast and leaves both
     * lists unchanged.
     */
    public void search() {
        mKeyWord = et_search.getText().toString();
        if (TextUtils.isEmpty(mKeyWord)) {
            android.widget.Toast.makeText(LocationSelectActivity.this, "请输入您要查找的地点", Toast.LENGTH_SHORT).show();
            return;
        }
        // Clearing here and savePoiItems in doSearchQuery keeps both lists empty before the first
        // page of the new search arrives.
        poiDatas.clear();
        currentPages = 0;
        doSearchQuery(mKeyWord, mCity);
    }

    protected void doSearchQuery(String keywrod, String city) {

        // Only a first page hides the list behind ll_loading; later pages append under the visible
        // list.
        if (currentPages == 0) {
            savePoiItems.clear();
            ll_loading.setVisibility(View.VISIBLE);
            lv_lists.setVisibility(View.GONE);
        }
        // A new Query object per call makes the equality check in onPoiSearched accept only the
        // latest keyword request, so results of earlier keystrokes are dropped.
        querys = new PoiSearch.Query(keywrod, "", city);// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        // With 10 per page, currentPages 2 asks for results 21 to 30.
        querys.setPageSize(10);// 设置每页最多返回多少条poiitem
        querys.setPageNum(currentPages);// 设置查询页码
        // Restricts results to the given city instead of letting the search widen beyond it.
        querys.setCityLimit(true);
        try {
            poiSearchs = new PoiSearch(this, querys);
        } catch (com.amap.api.services.core.AMapException e) {
            e.printStackTrace();
        }
        poiSearchs.setOnPoiSearchListener(this);
        poiSearchs.searchPOIAsyn();// 异步搜索
    }

    /**
     * Required by OnPoiSearchListener; no search by id is issued here, so it has no body.
     */
    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {

    }

    /**
     * POI搜索结果回调
     */
    @Override
    public void onPoiSearched(PoiResult result, int rCodess) {
        // Responses with any other code change neither list and only close the loading dialog.
        if (rCodess == 1000) {
            // ifsearch is read when the response arrives, so a response that lands after the user
            // switched lists takes the other branch and fails that branch's query match.
            if (ifsearch) {
                // Runs before the query match, so the load-more footer resets even when the
                // response is then dropped.
                lv_lists.onLoadComplete();
                if (result != null && result.getQuery() != null) {
                    if (result.getQuery().equals(querys)) {

                        // Page 0 reveals the list that doSearchQuery hid; later pages already show
                        // it.
                        if (currentPages == 0) {
                            ll_loading.setVisibility(View.GONE);
                            lv_lists.setVisibility(View.VISIBLE);
                            tv_no_data.setVisibility(View.GONE);
                        }
                        List<PoiItem> poiItems = result.getPois();// 取得当前页的poiitem数据
                        // Added before the empty check so savePoiItems receives the page's items
                        // in the same order as the rows built below.
                        savePoiItems.addAll(poiItems);

                        if (poiItems != null && poiItems.size() > 0) {

                            List<PoiBean> beanList = new ArrayList<>();
                            for (int i = 0; i < poiItems.size(); i++) {
                                PoiItem item = poiItems.get(i);
                                PoiBean bean = new PoiBean();
                                bean.setTitleName(item.getTitle());
                                bean.setCityName(item.getCityName());
                                bean.setAd(item.getAdName());
                                bean.setSnippet(item.getSnippet());
                                bean.setPoint(item.getLatLonPoint());
                                Log.e("yufs", item.getTitle() + "," + item.getProvinceName() + "," + item.getCityName() + "," + item.getAdName() + "," + item.getSnippet() + "," + item.getLatLonPoint() + "\n");
                                beanList.add(bean);
                            }
                            poiDatas.addAll(beanList);
                            mAdapters.notifyDataSetChanged();

                        } else if (currentPages == 0) {
                            ll_loading.setVisibility(View.GONE);
                            lv_lists.setVisibility(View.GONE);
                            tv_no_data.setVisibility(View.VISIBLE);
                            Log.e("iteamdianji", "服务无数据");
                        }
                    }
                } else {
                    Log.e("iteamdianji", "搜到失败了");
                }
            } else {
                // Nearby branch: rows go into poiData and lv_list.
                if (result != null && result.getQuery() != null) {// 搜索poi的结果

                    if (result.getQuery().equals(query)) {// 是否是同一条
                        // Ends the load-more state only for a response matching the latest nearby
                        // query.
                        lv_list.onLoadComplete();
                        int startVal = 0;
                        // Header rows are added once, on the first page, and only after a fix has
                        // been stored in mLoc.
                        if (currentPage == 0 && mLoc != null && isSearch == false) {
                            if (types != null) {
                                // For types "3" the header rows are skipped and the list starts
                                // directly with nearby results.
                                if (!types.equals("3")) {
                                    PoiBean bean = new PoiBean();
                                    PoiBean bean1 = new PoiBean();
                                    // An empty locationtv extra selects the "no location" row and
                                    // fills the second row from the fix; a non-empty one selects a
                                    // second row built from locationtv, lat_tv and lng_tv.
                                    if (getIntent().getStringExtra("locationtv").isEmpty()) {
                                        bean.setLoc(true);
                                        bean.setTitleName("不显示位置");
                                        // Choosing this row with default handling stores latitude
                                        // "0.0" and longitude "0.0", since String.valueOf(0.0) is
                                        // "0.0".
                                        bean.setPoint(new LatLonPoint(0, 0));
                                        bean.setLocAddress("");
                                        bean.setSelected(true);

                                        bean1.setLoc(true);
                                        bean1.setSelected(false);
                                        bean1.setTitleName(mLoc.getPoiName());
                                        bean1.setCityName(mLoc.getCity());
                                        bean1.setPoint(new LatLonPoint(mLoc.getLatitude(), mLoc.getLongitude()));
                                        bean1.setLocAddress(mLoc.getAddress());
                                    } else {
                                        bean.setLoc(true);
                                        bean.setTitleName("不显示位置");
                                        bean.setPoint(new LatLonPoint(0, 0));
                                        bean.setLocAddress("");
                                        bean.setSelected(false);

                                        bean1.setLoc(true);
                                        bean1.setSelected(true);
                                        bean1.setTitleName(getIntent().getStringExtra("locationtv"));
                                        // lat_tv and lng_tv must be decimal strings;
                                        // Double.valueOf throws NumberFormatException on anything
                                        // else and NullPointerException on null.
                                        bean1.setPoint(new LatLonPoint(Double.valueOf(getIntent().getStringExtra("lat_tv")), Double.valueOf(getIntent().getStringExtra("lng_tv"))));
                                        bean1.setLocAddress("");
                                    }
                                    // Inserting at 0 and 1 puts the two rows above the results
                                    // appended below.
                                    poiData.add(0, bean);
                                    poiData.add(1, bean1);
                                    mCurrPoiBean = bean;
                                    startVal = 0;
                                }
                            } else {
                                // A null types value gets the same two header rows as any type
                                // other than "3".
                                PoiBean bean = new PoiBean();
                                PoiBean bean1 = new PoiBean();
                                if (getIntent().getStringExtra("locationtv").isEmpty()) {
                                    bean.setLoc(true);
                                    bean.setTitleName("不显示位置");
                                    bean.setPoint(new LatLonPoint(0, 0));
                                    bean.setLocAddress("");
                                    bean.setSelected(true);

                                    bean1.setLoc(true);
                                    bean1.setSelected(false);
                                    bean1.setTitleName(mLoc.getPoiName());
                                    bean1.setCityName(mLoc.getCity());
                                    bean1.setPoint(new LatLonPoint(mLoc.getLatitude(), mLoc.getLongitude()));
                                    bean1.setLocAddress(mLoc.getAddress());
                                } else {
                                    bean.setLoc(true);
                                    bean.setTitleName("不显示位置");
                                    bean.setPoint(new LatLonPoint(0, 0));
                                    bean.setLocAddress("");
                                    bean.setSelected(false);

                                    bean1.setLoc(true);
                                    bean1.setSelected(true);
                                    bean1.setTitleName(getIntent().getStringExtra("locationtv"));
                                    bean1.setPoint(new LatLonPoint(Double.valueOf(getIntent().getStringExtra("lat_tv")), Double.valueOf(getIntent().getStringExtra("lng_tv"))));
                                    bean1.setLocAddress("");
                                }
                                poiData.add(0, bean);
                                poiData.add(1, bean1);
                                mCurrPoiBean = bean;
                                startVal = 0;
                            }
                        } else if (currentPage == 0 && isSearch == true && searchPonItem != null) {
                            PoiBean bean = new PoiBean();
                            bean.setTitleName(searchPonItem.getTitle());
                            bean.setCityName(searchPonItem.getCityName());
                            bean.setAd(searchPonItem.getAdName());
                            bean.setSnippet(searchPonItem.getSnippet());
                            bean.setPoint(searchPonItem.getLatLonPoint());
                            bean.setSelected(false);
                            poiData.add(bean);
                            mCurrPoiBean = bean;
                            startVal = 0;
                        }

                        List<PoiItem> poiItems = result.getPois();// 取得当前页的poiitem数据
                        result.getSearchSuggestionCitys();// 当搜索不到poiitem数据时，会返回含有搜索关键字的城市信息
                        if (poiItems != null && poiItems.size() > 0) {

                            List<PoiBean> beanList = new ArrayList<>();
                            for (int i = startVal; i < poiItems.size(); i++) {
                                PoiItem item = poiItems.get(i);
                                PoiBean bean = new PoiBean();
                                bean.setTitleName(item.getTitle());
                                bean.setCityName(item.getCityName());
                                bean.setAd(item.getAdName());
                                bean.setSnippet(item.getSnippet());
                                bean.setPoint(item.getLatLonPoint());
                                Log.e("yufs", item.getTitle() + "," + item.getProvinceName() + "," + item.getCityName() + "," + item.getAdName() + "," + item.getSnippet() + "," + item.getLatLonPoint() + "\n");
                                beanList.add(bean);
                            }
                            // Each page is appended, so load-more grows the list rather than
                            // replacing it.
                            poiData.addAll(beanList);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // An empty page closes the dialog; the rows already loaded stay.
                            appLoadingDialog.dismiss();
                            Log.e("iteamdianji111", "没有搜到结果");
                        }
                    }
                } else {
                    appLoadingDialog.dismiss();
                    Log.e("iteamdianji111", "搜到结果失败");

                }
            }
        }
        // The dialog opened in initView closes here, whatever the code.
        appLoadingDialog.dismiss();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false leaves the map's default marker click handling in place.
        return false;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Returning null from both info window methods leaves the map's default info window in
        // use.
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    /**
     * Pull-to-refresh only ends the refresh animation of the visible list; no data is reloaded.
     */
    @Override
    public void onRefresh() {
        if (ifsearch) {
            lv_lists.onRefreshComplete();
        } else {
            lv_list.onRefreshComplete();
        }

    }

    /**
     * Load-more raises the page of whichever search is active and requests it; the response is
     * appended in onPoiSearched. For example, after the first nearby page, currentPage 1 asks for
     * results 21 to 40.
     */
    @Override
    public void onLoad() {
        if (ifsearch) {
            currentPages++;
            doSearchQuery(mKeyWord, mCity);
        } else {
            currentPage++;
            doSearchQuery(mCity, mLatitude, mLongitude);
        }

    }

    /**
     * Wires the nearby list; rows are PoiBeans in poiData, including the header rows added on page
     * 0.
     */
    private void setListener() {
        mAdapter = new PoiAdapter(LocationSelectActivity.this, poiData);
        lv_list.setAdapter(mAdapter);
        lv_list.setOnRefreshListener(this);
        lv_list.setOnLoadListener(this);
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The row id is used as an index into poiData, the same list the adapter draws
                // from.
                PoiBean bean = poiData.get((int) l);
                mCurrPoiBean = bean;
                LatLonPoint latLonPoint = bean.getPoint();
                // Clearing every flag before setting the tapped one keeps exactly one row marked
                // selected.
                for (int j = 0; j < poiData.size(); j++) {
                    poiData.get(j).setSelected(false);
                }
                bean.setSelected(true);
                mAdapter.notifyDataSetChanged();
                if (types != null) {
                    switch (types) {
                        case "1":
                            if (DontDobleClickUtils.isFastClick()) {
                                EventBus.getDefault().post(new LocationMessageEvent(bean.getTitleName(), String.valueOf(latLonPoint.getLatitude()), String.valueOf(latLonPoint.getLongitude())));
                            }
                            break;
                        case "3":
                            if (DontDobleClickUtils.isFastClick()) {
                                BussinessAdressSpUtils.putString(LocationSelectActivity.this, "latitude", String.valueOf((latLonPoint.getLatitude())));
                                BussinessAdressSpUtils.putString(LocationSelectActivity.this, "longitude", String.valueOf((latLonPoint.getLongitude())));
                                BussinessAdressSpUtils.putString(LocationSelectActivity.this, "cityname", "" + (bean.getCityName() + bean.getAd() + bean.getSnippet()));
                            }
                            break;
                        case "6":
                            if (DontDobleClickUtils.isFastClick()) {
                                EventBus.getDefault().post(new LocationMessageEvents(bean.getTitleName(), String.valueOf(latLonPoint.getLatitude()), String.valueOf(latLonPoint.getLongitude())));
                            }
                            break;
                        default:
                            // Written after setSelected(true) on the same bean, so it records the
                            // tapped row's current selection flag.
                            SpLocationUtils.putString(LocationSelectActivity.this, "isSelect", "" + bean.isSelected());
                            SpLocationUtils.putString(LocationSelectActivity.this, "latitude", String.valueOf(latLonPoint.getLatitude()));
                            SpLocationUtils.putString(LocationSelectActivity.this, "longitude", String.valueOf(latLonPoint.getLongitude()));
                            SpLocationUtils.putString(LocationSelectActivity.this, "cityname", "" + bean.getTitleName());
                            SpUtils.putString(LocationSelectActivity.this, "isLocation", "true");
                            break;
                    }
                }
                // As in the keyword list, the screen closes whether or not anything was stored.
                finish();
                Log.e("iteamdianji", bean.getCityName() + bean.getAd() + bean.getSnippet());
            }
        });
    }


    /**
     * The option and listener are set before startLocation so the fix is made with these settings
     * and delivered to locationListener.
     */
    private void InitLocation() {
        try {
            locationClient = new AMapLocationClient(this.getApplicationContext());     //初始化定位

        } catch (Exception e) {
            e.printStackTrace();
        }

        locationClient.setLocationOption(getDefaultOption());      //设置定位参数
        locationClient.setLocationListener(locationListener);     //设置定位回调监听


        locationClient.startLocation();                     //启动定位
    }

    /**
     * The first call creates a draggable marker with the poi_marker_1 icon; later calls only move
     * it and redraw the map.
     */
    private void addmark(double latitude, double longitude) {
        if (locationMarker == null) {
            locationMarker = mAMap.addMarker(new MarkerOptions()
                    .position(new LatLng(latitude, longitude))
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.getResources(),
                            R.mipmap.poi_marker_1)))
                    .draggable(true));
        } else {
            locationMarker.setPosition(new LatLng(latitude, longitude));
            mAMap.invalidate();
        }
    }

    /**
     * Builds the settings for a single high-accuracy fix that carries address details.
     */
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度
        mOption.setGpsFirst(false);//设置是否gps优先
        // 30000 milliseconds gives network location requests 30 seconds.
        mOption.setHttpTimeOut(30000);//设置网络请求超时时间
        mOption.setInterval(2000);//设置定位间隔
        // Needed so the fix carries the city, POI name and address read by locationListener and
        // the header rows.
        mOption.setNeedAddress(true);//设置是否返回逆地理地址信息
        // A single fix means locationListener normally runs once per startLocation.
        mOption.setOnceLocation(true);//设置是否单次定位
        mOption.setOnceLocationLatest(false);//设置是否等待wifi刷新
        // setLocationProtocol is a static setter, so it applies to the class rather than to this
        // one option object.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//设置网络请求的协议
        mOption.setSensorEnable(false);//设置是否使用传感器
        mOption.setWifiScan(true); //设置是否开启wifi扫描
        mOption.setLocationCacheEnable(false); //设置是否使用缓存定位
        return mOption;
    }

    /**
     * Nearby search: an empty keyword plus a list of categories separated by "|", 20 results per
     * page, bounded by a 1000 meter circle around the given coordinates.
     */
    protected void doSearchQuery(String city, double mLatitude, double mLongitude) {
        query = new PoiSearch.Query("", "汽车服务|汽车销售|汽车维修|摩托车服务|餐饮服务|购物服务|生活服务|体育休闲服务|医疗保健服务|住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施", city);// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        query.setPageSize(20);// 设置每页返回多少条数据
        query.setPageNum(currentPage);// 设置查询页码

        if (lp != null) {

            try {
                poiSearch = new PoiSearch(this, query);
            } catch (com.amap.api.services.core.AMapException e) {
                e.printStackTrace();
            }
            // In the SearchBound below, 1000 is the radius in meters and true asks for results
            // sorted by distance from the centre.
            poiSearch.setOnPoiSearchListener(this);
            // 设置搜索区域为以传入坐标为圆心，半径为1000米范围
            poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(mLatitude, mLongitude), 1000, true));
            poiSearch.searchPOIAsyn();
        }
    }


    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy keeps the dialog's window from outliving the activity.
        if (appLoadingDialog != null) {
            appLoadingDialog.dismiss();
        }
        super.onDestroy();
        if (locationClient != null) {
            locationClient.onDestroy();
            // Nulling the client lets onStop's null check skip the destroyed client.
            locationClient = null;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        // Stops location updates once the screen is no longer visible.
        super.onStop();
        if (locationClient != null) {
            locationClient.stopLocation();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    //用于隐藏软键盘
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a touch-down is checked, and the event is always passed on, so the touch still
        // reaches its target.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch falls outside its
     * window bounds; for example, a field at left 20 and width 300 has right 320, so a touch at x
     * 320 counts as outside.
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // The comparisons are strict, so a touch exactly on the field's edge counts as
            // outside.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * A null token means the view is not attached to a window, and nothing is done; otherwise
     * et_search loses focus and the keyboard is hidden unless it was shown with SHOW_FORCED.
     */
    private void hideSoftInput(IBinder token) {
        if (token != null) {
            et_search.clearFocus();
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Container for lv_lists, shown while a keyword search is active.
     */
    @BindView(R.id.sear_ll)
    LinearLayout searLl;
    /**
     * Shown only when a keyword search's first page comes back empty.
     */
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
}
