/*
 * Runs once per process as the Application. It stores a static application context and instance,
 * subscribes itself to EventBus, and passes activity lifecycle callbacks to ActivityManager. Umeng
 * setup and push registration run once, either at startup when the stored consent flag is "first"
 * or when the "initUMdate" event arrives, and the umInited flag blocks a second run. A QQ Tencent
 * instance is made on the first share. Four separate name-to-activity maps let screens be
 * registered and later closed by name.
 */
package com.pririlix.sheshidu.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.pririlix.sheshidu.Utils.SpUtils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;
import java.util.Map;

/**
 * 应用入口：保存全局 Context，管理按名字登记、成组关闭的界面，持有 QQ 分享实例；
 * 用户同意隐私协议后（StartPrivacyDialog 发出 "initUMdate"）才初始化友盟并注册推送。
 */
public class MyApp extends Application {

    /**
     * Log tag for the push registration results.
     */
    private static final String TAG = "MyApp";
    // 第三方平台的 key，发布时填写
    private static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
    private static final String UMENG_APPKEY = "YOUR_UMENG_APPKEY";
    private static final String UMENG_MESSAGE_SECRET = "YOUR_UMENG_MESSAGE_SECRET";

    /**
     * Set in onCreate; null until then.
     */
    public static Context context;
    public static MyApp instance;
    /** 启动页写入 0，别处不读 */
    public static int flag;

    private Tencent mTencent;
    /**
     * Makes initUMdate run at most once per process, even if both the stored flag and the event
     * trigger it.
     */
    private boolean umInited;

    // 按名字登记的界面，destoryXxx(名字) 关闭登记在该名字下的界面。四组互不相干：
    // 订单/支付/退款/任务等流程
    private static Map<String, Activity> destoryMap = new HashMap<>();
    // 聊天背景设置
    private static Map<String, Activity> destoryMaps = new HashMap<>();
    // 聊天设置页（选完聊天背景后关闭）
    private static Map<String, Activity> destoryMapes = new HashMap<>();
    // 商家入驻、身份认证流程
    private static Map<String, Activity> destoryMapesrz = new HashMap<>();

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        instance = this;
        // Registered before the consent check so that a later "initUMdate" post reaches onEvent.
        // It is never unregistered, since the application lives as long as the process.
        EventBus.getDefault().register(this);
        // ActivityManager receives the lifecycle callbacks of every activity in the app.
        registerActivityLifecycleCallbacks(com.pririlix.sheshidu.activity.ActivityManager.getInstance());
        // 之前已经同意过隐私协议：这次启动不会再收到 "initUMdate"，直接初始化
        if ("first".equals(SpUtils.getString(this, "WEATHER_FIRST_OPEN"))) {
            initUMdate();
        }
    }

    public static Context getContext() {
        return context;
    }

    /**
     * StartPrivacyDialog 在用户同意隐私协议后发出 "initUMdate"
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        // Every String posted on the default bus arrives here; any other text is ignored.
        if ("initUMdate".equals(event)) {
            initUMdate();
        }
    }

    /**
     * 初始化友盟并注册推送；注册成功拿到的 deviceToken 存到 SpUtils "deviceToken"，登录、注册时上传。
     */
    private void initUMdate() {
        if (umInited) {
            return;
        }
        // Set before the SDK calls, so a second trigger returns even if the setup below throws.
        umInited = true;
        // 高德搜索 SDK 要求创建 PoiSearch 等之前确认隐私政策已展示并经用户同意
        com.amap.api.services.core.ServiceSettings.updatePrivacyShow(this, true, true);
        com.amap.api.services.core.ServiceSettings.updatePrivacyAgree(this, true);
        // Registers with the channel name "Umeng" as a phone device.
        UMConfigure.init(this, UMENG_APPKEY, "Umeng", UMConfigure.DEVICE_TYPE_PHONE, UMENG_MESSAGE_SECRET);
        PushAgent mPushAgent = PushAgent.getInstance(this);
        // Registration is asynchronous; the result comes later through this callback.
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                Log.i(TAG, "注册成功：deviceToken：-------->  " + deviceToken);
                // Written through the static application context; each new token overwrites the
                // stored one.
                SpUtils.putString(context, "deviceToken", deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                // A failure is only logged; any token stored before stays in SpUtils.
                Log.e(TAG, "注册失败：-------->  " + "s:" + s + ",s1:" + s1);
            }
        });
    }

    private Tencent getTencent() {
        // Created on the first share and reused after that.
        if (mTencent == null) {
            mTencent = Tencent.createInstance(QQ_APP_ID, context);
        }
        return mTencent;
    }

    /**
     * 分享给 QQ 好友，params 用 req_type、title、summary、targetUrl、imageUrl
     */
    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        // Passes the activity, params and listener straight to the Tencent SDK.
        getTencent().shareToQQ(activity, params, listener);
    }

    /**
     * 分享到 QQ 空间，imageUrl 为图片地址列表
     */
    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        getTencent().shareToQzone(activity, params, listener);
    }

    /**
     * 登记要成组关闭的界面
     */
    public static void addDestoryActivity(Activity activity, String activityName) {
        // A second put under the same name replaces the first activity, which can then no longer
        // be closed through this map.
        destoryMap.put(activityName, activity);
    }

    /**
     * 关闭登记在该名字下的界面（没有则什么都不做）
     */
    public static void destoryActivity(String activityName) {
        // One-shot: the entry is removed, so a second call with the same name does nothing.
        finish(destoryMap, activityName);
    }

    /**
     * Same as addDestoryActivity, but for the chat-background group.
     */
    public static void addDestoryActivitys(Activity activity, String activityName) {
        destoryMaps.put(activityName, activity);
    }

    public static void destoryActivitys(String activityName) {
        finish(destoryMaps, activityName);
    }

    /**
     * Same as addDestoryActivity, but for the chat-settings group.
     */
    public static void addDestoryActivityes(Activity activity, String activityName) {
        destoryMapes.put(activityName, activity);
    }

    public static void destoryActivityes(String activityName) {
        finish(destoryMapes, activityName);
    }

    /**
     * Same as addDestoryActivity, but for the onboarding and verification group.
     */
    public static void addDestoryActivityesrz(Activity activity, String activityName) {
        destoryMapesrz.put(activityName, activity);
    }

    public static void destoryActivityesrz(String activityName) {
        finish(destoryMapesrz, activityName);
    }

    private static void finish(Map<String, Activity> map, String activityName) {
        // The entry is removed before the check, so it leaves the map even when the activity is
        // already finishing.
        Activity activity = map.remove(activityName);
        // An activity that is already finishing is not finished a second time.
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
