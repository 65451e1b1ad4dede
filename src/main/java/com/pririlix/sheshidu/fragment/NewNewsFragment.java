/*
 * Builds a two-page message screen: a ViewPager with a TidingsFragment and an InteractionFragment,
 * tied to a custom TabLayout whose first tab is drawn bold. A drop-down menu opened from the
 * toos_news icon starts one of five activities. The fragment binds to JWebSocketClientService on
 * every resume and unbinds on every pause. Each connection either starts the socket client or, if
 * the client is already open, sends a message carrying the stored user id and location. When the
 * fragment is shown again after being hidden, it repeats the status-bar styling and posts string
 * events on the default EventBus.
 */
package com.pririlix.sheshidu.fragment;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Typeface;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.pririlix.sheshidu.Dialog.SetPopupWindow;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.DontDobleClickUtils;
import com.pririlix.sheshidu.Utils.SpMainLocationUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.WindowUtils;
import com.pririlix.sheshidu.Utils.tablelayout.MyPageTransformer;
import com.pririlix.sheshidu.Utils.tablelayout.MyViewPagerAdapter;
import com.pririlix.sheshidu.Utils.tablelayout.TabLayout;
import com.pririlix.sheshidu.activity.AddFriendActivity;
import com.pririlix.sheshidu.activity.InteractionActivity;
import com.pririlix.sheshidu.activity.InvitationActivity;
import com.pririlix.sheshidu.activity.MessageSettingActivity;
import com.pririlix.sheshidu.bean.ChatAdress;
import com.pririlix.sheshidu.bean.ChatMsg;
import com.pririlix.sheshidu.bean.DataContent;
import com.pririlix.sheshidu.fragment.news.InteractionFragment;
import com.pririlix.sheshidu.fragment.news.TidingsFragment;
import com.pririlix.sheshidu.fragment.startchat.ChooseFriendActivity;
import com.pririlix.sheshidu.websoket.JWebSocketClient;
import com.pririlix.sheshidu.websoket.JWebSocketClientService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NewNewsFragment  extends MyFragment {
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.toos_news)
    ImageView toosNews;
    @BindView(R.id.viewpager_news)
    ViewPager mViewPager;
    /**
     * Index-aligned with mPageTitleList: page i shows mFragmentList.get(i) under the title
     * mPageTitleList.get(i).
     */
    private List<Fragment> mFragmentList;
    private List<String> mPageTitleList;
    /**
     * Page count, also used as the loop bound over mStrs, so it must not exceed that list's two
     * entries or get throws IndexOutOfBoundsException.
     */
    private static final int TAB_NUM=2;
    SetPopupWindow setPopupWindow;
    /**
     * These three stay null until onServiceConnected runs, and are set again on each reconnection.
     */
    private JWebSocketClientService jWebSClientService;
    private JWebSocketClientService.JWebSocketClientBinder binder;
    private JWebSocketClient client;

    /**
     * Runs after every bindService call made from onResume, so each pause/resume cycle repeats it.
     * Any exception raised while reading or parsing preferences or while sending (for example a
     * stored value that is not a number) is caught and printed, and no message goes out that time.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //这个回调函数，就是服务的onBind函数返回的Ibinder对象，在这里完成传递。
            // 返回自定义的IBinder对象，并创建已经与Activity绑定了的service对象
            try {
                binder = (JWebSocketClientService.JWebSocketClientBinder) service;
                jWebSClientService = binder.getService();
                client = jWebSClientService.client;
                // A missing or closed client is started instead of used, so the message is sent
                // only on a later connection, once the client reports that it is open.
                if (client == null || !client.isOpen()) {
                    jWebSClientService.initSocketClient();
                } else {
                    if (SpUtils.getString(mContext, "userId") != null) {
                        // The envelope is a DataContent serialized with fastjson. Its third
                        // argument is itself a Gson JSON string built from the stored longitude
                        // and latitude, so the location travels as nested JSON text. The stored
                        // user id is parsed as a long.
                        jWebSClientService.sendMsg(JSON.toJSONString(new DataContent(1,new ChatMsg(Long.parseLong(SpUtils.getString(mContext, "userId")),null,null,null,1),new Gson().toJson(new ChatAdress(Double.valueOf(SpMainLocationUtils.getString(mContext,"mainLng")),
                                Double.valueOf(SpMainLocationUtils.getString(mContext,"mainLat")))))));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.e("JWebSocketess","服务与活动成功断开");
        }
    };
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_newnews;
    }

    /**
     * Tab titles, read by index in initData.
     */
    private List<String> mStrs = Arrays.asList("消息", "好友");
    @Override
    protected void initData() {
        //获取焦点，结束语音播放
        EventBus.getDefault().post("yuyinstop");
        // On API 26 and up WindowUtils makes the status bar transparent with dark icons. Below
        // that, the window gets a white bar, its layout extends underneath, and the
        // light-status-bar flag is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WindowUtils.setStatusBarColor(getActivity(), R.color.transparent);
            WindowUtils.setLightStatusBar(getActivity(), true, true);
        }else {
            getActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.white));
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//设置状态栏黑色字体
        }
        // The ids passed here are the same ids matched in the click switch below, which is how
        // each menu entry maps to an activity.
        setPopupWindow=new SetPopupWindow(getContext(), new int[]{R.id.set,R.id.chat,R.id.interaction,R.id.invitation,R.id.addfriend});

        mFragmentList = new ArrayList<>();
        mFragmentList.add(new TidingsFragment());
        mFragmentList.add(new InteractionFragment());

        mPageTitleList = new ArrayList<>();
        for (int i = 0; i < TAB_NUM; i++) {
            mPageTitleList.add(mStrs.get(i));
        }
        // With TAB_NUM = 2, both pages stay alive, so switching tabs never recreates either child
        // fragment.
        mViewPager.setOffscreenPageLimit(TAB_NUM);
        mViewPager.setAdapter(new MyViewPagerAdapter(getChildFragmentManager(), mFragmentList, mPageTitleList));
        // Tabs are created from the adapter's titles here, so styling a tab view has to come after
        // this call.
        mTabLayout.setupWithViewPager(mViewPager);
        // Posted so the tab views are in the hierarchy before setScale looks them up.
        mTabLayout.post(new Runnable() {
            @Override
            public void run() {
                setScale(0,1.2f);
            }
        });
        mViewPager.setPageTransformer(false,new MyPageTransformer(mTabLayout));
        // Each branch opens its activity through skipActivity; a view id outside the switch does
        // nothing.
        setPopupWindow.setOnItemClickListener(new SetPopupWindow.OnItemClickListener() {
            @Override
            public void OnItemClick(View view) {
                switch (view.getId()){
                    case R.id.set:
                        skipActivity(MessageSettingActivity.class);
                        break;
                    case R.id.chat:
                        skipActivity(ChooseFriendActivity.class);

                        break;
                    case R.id.interaction:
                        skipActivity(InteractionActivity.class);
                        break;
                    case R.id.invitation:

                        skipActivity(InvitationActivity.class);
                        break;
                    case R.id.addfriend:
                        skipActivity(AddFriendActivity.class);
                        break;
                }
            }
        });
    }

    @OnClick({R.id.toos_news})
    public void onViewClicked() {
        //屏蔽多次点击事件
        if (DontDobleClickUtils.isFastClick()) {
            setPopupWindow.showAsDropDown(toosNews);
        }
    }

    /**
     * Takes child 0 of the tab layout as a LinearLayout, then the TabView at the given index
     * inside it, and sets that tab's text to bold.
     */
    private void setScale(int poisition,float scale) {
        TabLayout.TabView tabView = (TabLayout.TabView) ((LinearLayout) mTabLayout.getChildAt(poisition)).getChildAt(poisition);
        TextView textView=tabView.getTextView();
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    /**
     * BIND_AUTO_CREATE creates the service if it is not running; the result arrives later in
     * serviceConnection.
     */
    private void bindService() {
        Intent intent = new Intent(mContext, JWebSocketClientService.class);
        mContext.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    //隐藏时
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // True only when the fragment becomes visible, because the string form of false is
        // "false".
        if (String.valueOf(hidden).equals("false")) {
            //获取焦点，结束语音播放
            EventBus.getDefault().post("yuyinstop");
            // Unlike initData, this path also posts a refresh event and, on API 26 and up, two
            // further string events.
            EventBus.getDefault().post("isrefreshtrue");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                WindowUtils.setStatusBarColor(getActivity(), R.color.transparent);
                WindowUtils.setLightStatusBar(getActivity(), true, true);
                EventBus.getDefault().post("RewardShowImages3");
                EventBus.getDefault().post("RewardShowImages03");
            }else {
                getActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.white));
                getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//设置状态栏黑色字体
            }
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Paired with unbindService in onPause, so the binding is held only while the fragment is
        // resumed.
        bindService();
    }
    @Override
    public void onPause() {
        super.onPause();
        mContext.unbindService(serviceConnection);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
