/*
 * Builds a message screen: a ViewPager with a TidingsFragment and an InteractionFragment, tied to
 * a Material TabLayout whose selected tab is drawn through a bold 18sp custom text view. A
 * drop-down menu from the toos_news icon starts one of five activities. The fragment binds to
 * JWebSocketClientService once while setting up its data and unbinds in onDestroy, so the binding
 * spans the fragment's life. On connection it starts the socket client or, if the client is
 * already open, sends the stored user id and location. When shown after being hidden, it reapplies
 * status-bar styling and posts a refresh event.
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
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.pririlix.sheshidu.Dialog.SetPopupWindow;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.DontDobleClickUtils;
import com.pririlix.sheshidu.Utils.SpMainLocationUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.WindowUtils;
import com.pririlix.sheshidu.activity.AddFriendActivity;
import com.pririlix.sheshidu.activity.InteractionActivity;
import com.pririlix.sheshidu.activity.InvitationActivity;
import com.pririlix.sheshidu.activity.MessageSettingActivity;
import com.pririlix.sheshidu.adapter.TitlePagerAdapter;
import com.pririlix.sheshidu.bean.ChatAdress;
import com.pririlix.sheshidu.bean.ChatMsg;
import com.pririlix.sheshidu.bean.DataContent;
import com.pririlix.sheshidu.fragment.news.InteractionFragment;
import com.pririlix.sheshidu.fragment.news.TidingsFragment;
import com.pririlix.sheshidu.fragment.startchat.ChooseFriendActivity;
import com.pririlix.sheshidu.websoket.JWebSocketClient;
import com.pririlix.sheshidu.websoket.JWebSocketClientService;

import org.greenrobot.eventbus.EventBus;

/**
 * 消息Fragment
 */
public class NewsFragment extends MyFragment {

    @BindView(R.id.tab_layout_news)
    TabLayout tabLayoutNews;
    @BindView(R.id.toos_news)
    ImageView toosNews;
    @BindView(R.id.viewpager_news)
    ViewPager viewpagerNews;

    /**
     * Holds the pages in the order added: tab 0 is the TidingsFragment and tab 1 the
     * InteractionFragment.
     */
    private TitlePagerAdapter titlePagerAdapter;
    SetPopupWindow setPopupWindow;
    /**
     * Null until onServiceConnected first runs.
     */
    private JWebSocketClientService jWebSClientService;
    private JWebSocketClientService.JWebSocketClientBinder binder;
    private JWebSocketClient client;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news;
    }

    @Override
    protected void initData() {
        //开启服务
        bindService();
        // API 26 and up gets a transparent status bar with dark icons through WindowUtils; older
        // versions get a white bar with layout under it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WindowUtils.setStatusBarColor(getActivity(), R.color.transparent);
            WindowUtils.setLightStatusBar(getActivity(), true, true);
        } else {
            getActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.white));
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//设置状态栏黑色字体
        }
        setPopupWindow = new SetPopupWindow(getContext(), new int[]{R.id.set, R.id.chat, R.id.interaction, R.id.invitation, R.id.addfriend});
        titlePagerAdapter = new TitlePagerAdapter(getChildFragmentManager());
        titlePagerAdapter.addFragment(new TidingsFragment());
        titlePagerAdapter.addFragment(new InteractionFragment());
        viewpagerNews.setAdapter(titlePagerAdapter);
        // setupWithViewPager rebuilds the tabs from the adapter, so the texts below are set after
        // it to replace the adapter's titles.
        tabLayoutNews.setupWithViewPager(viewpagerNews);
        tabLayoutNews.getTabAt(0).setText("消息");
        tabLayoutNews.getTabAt(1).setText("好友");
        // The selection listener is attached only later, so tab 0 gets its bold custom view by
        // hand in the next lines rather than from onTabSelected.
        tabLayoutNews.getTabAt(0).select();
        // With two pages, a limit of 1 still keeps the other page alive, so neither child is
        // recreated on a switch.
        viewpagerNews.setOffscreenPageLimit(1);
        tabLayoutNews.getTabAt(0).setCustomView(R.layout.tab_item_text);
        TextView view = (TextView) tabLayoutNews.getTabAt(0).getCustomView().
                findViewById(R.id.tv_top_item);
        view.setText("消息");
        view.setTextSize(18);
        view.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        tabLayoutNews.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A fresh view is inflated on every selection, and the layout's root must be a
                // TextView or this cast throws. For example, tapping tab 1 gives it a new bold
                // 18sp "好友" view, while tab 0 loses its custom view in onTabUnselected.
                TextView view = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.tab_item_text, null);
                view.setTextSize(18);
                view.setText(tab.getText());
                view.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tab.setCustomView(view);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Clearing the custom view returns the tab to its default text rendering.
                tab.setCustomView(null);

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        setPopupWindow.setOnItemClickListener(new SetPopupWindow.OnItemClickListener() {
            @Override
            public void OnItemClick(View view) {
                switch (view.getId()) {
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

    /**
     * Fires once per binding made in initData; any failure reading, parsing or sending is caught
     * and printed, and nothing is sent.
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
                // A missing or closed client is started instead of used; the location message is
                // sent only when the client is already open.
                if (client == null || !client.isOpen()) {
                    jWebSClientService.initSocketClient();
                } else {
                    if (SpUtils.getString(mContext, "userId") != null) {
                        // A fastjson-serialized DataContent whose third argument is a Gson JSON
                        // string of the stored longitude and latitude.
                        jWebSClientService.sendMsg(JSON.toJSONString(new DataContent(1,new ChatMsg(Long.parseLong(SpUtils.getString(mContext, "userId")),null,null,null,1),new Gson().toJson(new ChatAdress(Double.valueOf(SpMainLocationUtils.getString(mContext,"mainLng")),Double.valueOf(SpMainLocationUtils.getString(mContext,"mainLat")))))));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

            Log.e("JWebSocketess", "服务与活动成功断开");
        }
    };

    @OnClick({R.id.toos_news})
    public void onViewClicked() {
        //屏蔽多次点击事件
        if (DontDobleClickUtils.isFastClick()) {
            setPopupWindow.showAsDropDown(toosNews);
        }
    }

    private void bindService() {
        Intent intent = new Intent(mContext, JWebSocketClientService.class);
        mContext.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    //隐藏时
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // True only when the fragment becomes visible again.
        if (String.valueOf(hidden).equals("false")) {

            EventBus.getDefault().post("isrefreshtrue");

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                WindowUtils.setStatusBarColor(getActivity(), R.color.transparent);
                WindowUtils.setLightStatusBar(getActivity(), true, true);
            } else {
                getActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.white));
                getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//设置状态栏黑色字体
            }
        }
    }
    @Override
    public void onDestroy() {
        // Ends the binding made in initData, before super.onDestroy runs.
        mContext.unbindService(serviceConnection);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
