/*
 * Home screen that holds four feed tabs in a ViewPager and opens on the second one. Selecting the
 * first, third or fourth tab sends a user with no stored token to login. For a logged-in user, the
 * third tab asks for location permission or starts a single location fix. The fix is stored under
 * mainLat, mainLng and maincity through SpMainLocationUtils, with fixed fallback values when the
 * fix is missing. The status bar style is applied in initData and again whenever the fragment is
 * shown, and the location client is released in onDestroy.
 */
package com.pririlix.sheshidu.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.android.material.tabs.TabLayout;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.SpMainLocationUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.Utils.WindowUtils;
import com.pririlix.sheshidu.activity.HomesearchActivity;
import com.pririlix.sheshidu.activity.PhoneLoginActivity;
import com.pririlix.sheshidu.activity.PubslishActivity;
import com.pririlix.sheshidu.adapter.TitlePagerAdapter;
import com.pririlix.sheshidu.api.MyApp;

import org.greenrobot.eventbus.EventBus;

/**
 * 首页
 */
public class HomeFragment extends MyFragment {


    /**
     * Request code that onRequestPermissionsResult matches to recognise the location permission
     * reply.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_LOCATION = 1;//定位
    @BindView(R.id.circle)
    ImageView circle;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private TitlePagerAdapter titlePagerAdapter;
    //声明AMapLocationClient类的一个对象
    private AMapLocationClient locationClient = null;
    /**
     * Every callback writes all three keys, so readers of SpMainLocationUtils always get a
     * complete set, either real or fallback.
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                String province = aMapLocation.getCity();//获取城市
                double latitude = aMapLocation.getLatitude();//获取纬度
                double longitude = aMapLocation.getLongitude();//获取经度
                // A latitude or longitude of exactly 0.0 is treated as no fix and falls through to
                // the fallback values.
                if (!String.valueOf(latitude).equals("0.0") && !String.valueOf(longitude).equals("0.0")) {
                    SpMainLocationUtils.putString(mContext, "mainLat", String.valueOf(latitude));//当前纬坐标
                    SpMainLocationUtils.putString(mContext, "mainLng", String.valueOf(longitude));//当前经坐标
                    SpMainLocationUtils.putString(mContext, "maincity", String.valueOf(province));//城市
                } else { //定位无数据规定默认值
                    SpMainLocationUtils.putString(mContext, "mainLat", "30.210523");//当前纬坐标
                    SpMainLocationUtils.putString(mContext, "mainLng", "120.227434");//当前经坐标
                    SpMainLocationUtils.putString(mContext, "maincity", "杭州市");//城市

                }

            } else {//无定位结果时使用默认值
                SpMainLocationUtils.putString(mContext, "mainLat", "30.210523");//当前纬坐标
                SpMainLocationUtils.putString(mContext, "mainLng", "120.227434");//当前经坐标
                SpMainLocationUtils.putString(mContext, "maincity", "杭州市");//城市
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;

    }

    @Override
    protected void initData() {
        // On Android O and above, WindowUtils gives a transparent bar with dark icons. Below O, a
        // white bar is drawn under the content.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WindowUtils.setStatusBarColor(getActivity(), R.color.transparent);
            WindowUtils.setLightStatusBar(getActivity(), true, true);
        } else {
            getActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.white));
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Page order here fixes the tab indices used below: 0 follow, 1 square, 2 nearby, 3
        // activities.
        titlePagerAdapter = new TitlePagerAdapter(getChildFragmentManager());
        titlePagerAdapter.addFragment(new FollowFragment());
        titlePagerAdapter.addFragment(new RecommendFragment());
        titlePagerAdapter.addFragment(new NearbynewsFragment());
        titlePagerAdapter.addFragment(new AboutFragment());
        viewpager.setAdapter(titlePagerAdapter);
        // A limit of 4 keeps all four pages alive, so switching tabs does not recreate them.
        viewpager.setOffscreenPageLimit(4);
        // setupWithViewPager creates one tab per adapter page, so getTabAt(0..3) relies on exactly
        // these four pages.
        tabLayout.setupWithViewPager(viewpager);
        tabLayout.getTabAt(0).setText("关注");
        tabLayout.getTabAt(1).setText("动态广场");
        tabLayout.getTabAt(2).setText("附近动态");
        tabLayout.getTabAt(3).setText("活动");
        // Tab 1 is selected before the listener is attached, so onTabSelected does not run for it.
        // The bold 18sp custom view is therefore applied by hand just below.
        tabLayout.getTabAt(1).select();
        tabLayout.getTabAt(1).setCustomView(R.layout.tab_item_text);

        TextView textView = (TextView) tabLayout.getTabAt(1).getCustomView().findViewById(R.id.tv_top_item);
        textView.setText("动态广场");//设置自定义tab显示文字
        textView.setTextSize(18);//设置tab字号
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//设置自定义tab文字加粗
        // The selected tab gets a bold 18sp custom TextView and the unselected one loses it, so
        // only the current tab looks emphasised.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs 0, 2 and 3 need a login. Tab 1 is open to everyone.
                if (tabLayout.getSelectedTabPosition() == 0 || tabLayout.getSelectedTabPosition() == 2 || tabLayout.getSelectedTabPosition() == 3) {
                    // With no token, the login screen opens but the tab stays selected.
                    if (SpUtils.getString(mContext, "token").isEmpty()) {
                        Intent intent = new Intent(mContext, PhoneLoginActivity.class);
                        mContext.startActivity(intent);
                    } else if (tabLayout.getSelectedTabPosition() == 2 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { //检测定位权限
                        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) !=
                                PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, MY_PERMISSIONS_REQUEST_CALL_LOCATION);
                        } else {
                            InitLocation();
                        }
                    }
                }
                // A fresh view is inflated on each selection and given the tab's own text, so it
                // shows the titles set in initData.
                LayoutInflater inflater = LayoutInflater.from(getContext());
                TextView textView = (TextView) inflater.inflate(R.layout.tab_item_text, null);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                textView.setText(tab.getText());
                tab.setCustomView(textView);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Removing the custom view brings back the tab's default text style.
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


    }

    @OnClick({R.id.editor_fubu, R.id.circle, R.id.iv_search, R.id.tab_layout})
    public void onViewClicked(View view) {
        // Clicks on circle and tab_layout reach this method but match no case, so nothing happens.
        switch (view.getId()) {
            case R.id.editor_fubu://去发布
                if (SpUtils.getString(mContext, "token").isEmpty()) {
                    startActivity(new Intent(mContext, PhoneLoginActivity.class));
                } else {
                    skipActivity(PubslishActivity.class);
                }
                break;
            case R.id.iv_search://去搜索首页
                // With no token, all SpUtils data is cleared before the login screen opens.
                if (SpUtils.getString(MyApp.getContext(), "token").isEmpty()) {
                    SpUtils.clear(mContext);
                    skipActivity(PhoneLoginActivity.class);
                } else {
                    skipActivity(HomesearchActivity.class);
                }
                break;
        }
    }

    /**
     * 权限回调
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CALL_LOCATION:
                // Only the first result is checked, which is the coarse permission, the first one
                // requested.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    InitLocation();
                } else {
                    ToastUtil.showShort(mContext, "定位权限已拒绝,不能发现自己附近的动态");
                }
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 初始化对象，设置参数，启动开始定位操作
     */
    private void InitLocation() {
        //初始化client
        try {
            // The client is created once and reused. If its constructor throws, location is not
            // started and the stored values stay as they were.
            if (locationClient == null) {
                locationClient = new AMapLocationClient(getContext());
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // Options and the listener are set again on every start. With single-location mode, each
        // start delivers one fix to locationListener.
        locationClient.setLocationOption(getDefaultOption());
        //设置定位监听
        locationClient.setLocationListener(locationListener);

        //启动定位
        locationClient.startLocation();
    }

    /**
     * 默认的定位参数
     *
     * @return
     */
    private AMapLocationClientOption getDefaultOption() {
        // A new option object is built on each call with the settings below.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//可选，设置定位模式，可选的模式有高精度、仅设备、仅网络。默认为高精度模式
        mOption.setGpsFirst(false);//可选，设置是否gps优先，只在高精度模式下有效。默认关闭
        mOption.setHttpTimeOut(30000);//可选，设置网络请求超时时间。默认为30秒。在仅设备模式下无效
        mOption.setInterval(2000);//可选，设置定位间隔。默认为2秒
        mOption.setNeedAddress(true);//可选，设置是否返回逆地理地址信息。默认是true
        mOption.setOnceLocation(true);//可选，设置是否单次定位。默认是false
        mOption.setOnceLocationLatest(false);//可选，设置是否等待wifi刷新，默认为false.如果设置为true,会自动变为单次定位，持续定位时不要使用
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//可选， 设置网络请求的协议。可选HTTP或者HTTPS。默认为HTTP
        mOption.setSensorEnable(false);//可选，设置是否使用传感器。默认是false
        mOption.setWifiScan(true); //可选，设置是否开启wifi扫描。默认为true，如果设置为false会同时停止主动刷新，停止以后完全依赖于系统刷新，定位位置可能存在误差
        mOption.setLocationCacheEnable(false); //可选，设置是否使用缓存定位，默认为true
        return mOption;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check runs before equals. Clearing the flag to an empty string makes the jump
        // back to tab 1 happen once per set.
        if (SpUtils.getString(getActivity(), "backfinish") != null && SpUtils.getString(getActivity(), "backfinish").equals("true")) {
            tabLayout.getTabAt(1).select();
            SpUtils.putString(getActivity(), "backfinish", "");
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Shown again: the status bar is re-styled so it matches this screen each time it becomes
        // visible.
        if (String.valueOf(hidden).equals("false")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                WindowUtils.setStatusBarColor(getActivity(), R.color.transparent);
                WindowUtils.setLightStatusBar(getActivity(), true, true);
            } else {
                getActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.white));
                getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }

    }


    /**
     * 销毁定位
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        //销毁定位客户端
        if (locationClient != null) {
            // The client is destroyed and nulled, so a later InitLocation call would create a new
            // one.
            locationClient.onDestroy();
            locationClient = null;
        }
        EventBus.getDefault().unregister(this);

    }
}
