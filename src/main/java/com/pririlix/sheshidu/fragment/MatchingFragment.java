/*
 * Drives a screen with two scrolling barrage lanes, a sex filter popup for matching, and buttons
 * for the chat room, matching, nearby people and a rules dialog. A Timer fetches the barrage list
 * every 27 seconds while the fragment is visible, and onHiddenChanged starts and cancels that
 * timer as the fragment is shown and hidden, using the ifshow string as the shared gate. A barrage
 * is sent from a bottom input popup or from a repost button; on success httpinsertBarrage pushes
 * the user's own item into the second lane. The filter popup reads and writes the server-side
 * match habit through typeId, sexType and currentPosition, which must stay in step with the
 * three-entry list built in initScreenDate. The nearby button asks for location permission, then
 * runs a one-shot location fix whose listener stores coordinates and opens the nearby screen.
 */
package com.pririlix.sheshidu.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.Dialog.PerfectInformation;
import com.pririlix.sheshidu.Dialog.PlayingFun;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.DontDobleClickUtils;
import com.pririlix.sheshidu.Utils.HomeRetrofitUtils;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.SpMainLocationUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.Utils.WindowUtils;
import com.pririlix.sheshidu.Utils.funofplaying.BarrageAdapter;
import com.pririlix.sheshidu.Utils.funofplaying.BarrageView;
import com.pririlix.sheshidu.activity.CircleImageView;
import com.pririlix.sheshidu.activity.HomeChatRoomActivity;
import com.pririlix.sheshidu.activity.MainActivity;
import com.pririlix.sheshidu.activity.MatchingActivity;
import com.pririlix.sheshidu.activity.OthersHomeActivity;
import com.pririlix.sheshidu.activity.PeopleNearbyActivity;
import com.pririlix.sheshidu.activity.PhoneLoginActivity;
import com.pririlix.sheshidu.activity.ReportActivit;
import com.pririlix.sheshidu.adapter.HomeScrennAdapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.api.MyApp;
import com.pririlix.sheshidu.bean.BarrageData;
import com.pririlix.sheshidu.bean.BlackListOutBean;
import com.pririlix.sheshidu.bean.DeleteArecordBean;
import com.pririlix.sheshidu.bean.HomeScreenBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class MatchingFragment extends MyFragment {
    /**
     * Top lane of server barrages; it gets its adapter only after the first successful fetch in
     * httpBarrageListData.
     */
    @BindView(R.id.barrage)
    BarrageView barrageView;
    /**
     * Side lane that shows only barrages this user sends, fed by httpinsertBarrage through
     * mAdapter1.
     */
    @BindView(R.id.barrage1)
    BarrageView barrageView1;
    @BindView(R.id.fragment_funofplay)
    LinearLayout fragment_funofplay;
    @BindView(R.id.pop_send)
    LinearLayout popSend;

    /**
     * pop_edt and pop_send point into the input popup inflated by showPopup and are replaced each
     * time that popup opens.
     */
    private EditText pop_edt = null;
    private Button pop_send = null;
    /**
     * Holds "false" while the fragment is visible and "true" while hidden; the timer tasks fetch
     * only on "false", and onHiddenChanged is the main writer.
     */
    private String ifshow = "false";
    /**
     * Adapter for the top lane; each poll appends the fetched items to it.
     */
    private BarrageAdapter<BarrageData.DataBean> mAdapter;
    /**
     * Replaced by a new Timer each time the fragment is shown and cancelled when it is hidden or
     * destroyed.
     */
    private Timer timer;
    private TimerTask task;
    private String matchfree;
    private String matchisMember;
    /**
     * Created by showPopup and dismissed by its back key, outside tap and send handlers;
     * httpinsertBarrage uses it only when isaddFirst is true.
     */
    private PopupWindow sendpopWindow;
    /**
     * Shared keyboard manager used by all the hide calls in the input popup and in
     * httpinsertBarrage.
     */
    private InputMethodManager imm;
    private View view;
    //高德地址
    private AMapLocationClient locationClient = null;
    /**
     * True when a send comes from the input popup, so httpinsertBarrage also closes that popup;
     * the repost button sets it to false first, and the response handlers set it back to true.
     */
    private boolean isaddFirst = true;
    /**
     * Request code matched in onRequestPermissionsResult to start location after the user answers
     * the prompt.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_LOCATION = 1;
    /**
     * Adapter for the side lane, attached right away in initBarrage1.
     */
    private BarrageAdapter<BarrageData.DataBean> mAdapter1;
    private boolean isShow = true;
    @BindView(R.id.warnings_img)
    ImageView warningsImg;
    /**
     * Filter popup object created once in initData and reshown by initChooseMoneyPopWindow on each
     * filter tap.
     */
    private PopupWindow ChoosePopupWindow;
    private View mMenuViews;
    private TextView TvAdd;
    private RecyclerView Recycletype;
    private ImageView Img_Close;
    private int index = 1;
    /**
     * Index into list of the highlighted filter entry; the default 2 is the "男女不限" entry, which
     * matches the default sexType 0.
     */
    private int currentPosition = 2;
    /**
     * Match type sent to the server and passed to matching: 1 and 2 for the two sexes, 0 for no
     * preference, as laid out in initScreenDate.
     */
    private int sexType = 0;

    private HomeScrennAdapter homeScrennAdapter;

    /**
     * Server id of the user's saved match habit, 0 until getMathHabitByUserId fills it, and sent
     * back unchanged by httpSaveMathHabitByUserId.
     */
    private int typeId=0;
    private String sex = "男女不限";
    /**
     * The three filter entries, in the order 1, 2, 0 for type; currentPosition indexes into it.
     */
    private ArrayList<HomeScreenBean.DataBean> list;

    /**
     * While true, closing the filter popup re-reads the saved habit from the server and so drops
     * unsaved clicks; once the save button is pressed it is set to false and nothing in this class
     * sets it back.
     */
    private boolean isGetMathHabitByUserId=true;
    @Override
    protected void initData() {
        try {
            if (!SpUtils.getString(mContext, "token").isEmpty()) {
                getMathHabitByUserId();
                perfectin();
            }
            // Android O and later get a transparent status bar through WindowUtils; older versions
            // get a black bar and a layout that extends under it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                WindowUtils.setStatusBarColor(getActivity(), R.color.transparent);
                WindowUtils.setLightStatusBar(getActivity(), false, true);
            } else {
                getActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.black));
                getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
            imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Both lanes must be configured before the timer's first tick, because that tick runs
            // at once and fills mAdapter.
            initBarrage();
            initBarrage1();
            timer = new Timer();
            //立即开始，每27s拉取一次弹幕
            timer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    if (ifshow.equals("false")) {
                        httpBarrageListData(true);
                    }
                }
            }, 0, 27000);//27秒
            if (ifshow.equals("true")) {
                timer.cancel();
            }

            // The filter popup and its views are built once here; initChooseMoneyPopWindow only
            // wires listeners and shows it.
            ChoosePopupWindow = new PopupWindow(mContext);

            mMenuViews = ((LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.home_screen_pop, null);
            Recycletype = mMenuViews.findViewById(R.id.Recycletype);
            TvAdd = mMenuViews.findViewById(R.id.TvAdd);
            Img_Close = mMenuViews.findViewById(R.id.Img_Close);

            // Must come after the findViewById calls above, since initScreenDate sets the layout
            // manager on Recycletype.
            initScreenDate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Builds the JSON by joining text, e.g. id 12 and matchType 2 give {"id":12,"matchType":2},
     * and posts it; only a non-zero status shows the server's message.
     */
    private void httpSaveMathHabitByUserId(int id,int matchType) {
        String json = "{\"id\":" + id + ",\"matchType\":" + matchType + "}";
        RetrofitUtils.getIntance().create(ApiServer.class).saveMathHabitByUserId(
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)
        )
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String json4 = responseBody.string();
                        JSONObject jsonObject4 = new JSONObject(json4);
                        String status = jsonObject4.getString("status");
                        String msg = jsonObject4.getString("msg");
                        try {
                            if (!status.equals("0")) {
                                ToastUtil.showShort(mContext, msg + "");
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        System.out.print(throwable);
                    }
                });
    }

    /**
     * Loads the saved match habit and maps the server's matchType to a filter index: 0 to position
     * 2, 1 to position 0, 2 to position 1, matching the list order 1, 2, 0 in initScreenDate. Any
     * other matchType leaves currentPosition unchanged.
     */
    private void getMathHabitByUserId() {
        RetrofitUtils.getIntance().create(ApiServer.class).getMathHabitByUserId()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        try {
                            String json = responseBody.string();
                            JSONObject jsonObject = new JSONObject(json);
                            final String status = jsonObject.getString("status");
                            final String msg = jsonObject.getString("msg");
                            String data = jsonObject.getString("data");
                            if (status.equals("0")) {
                                // A JSON null data field reads back as the text "null" through
                                // getString, so this is the check for a user with no saved habit,
                                // which keeps the defaults.
                                if (!data.equals("null")) {
                                    jsonObject = new JSONObject(data);
                                    typeId=Integer.valueOf(jsonObject.getString("id"));
                                    sexType=Integer.valueOf(jsonObject.getString("matchType"));
                                    if(sexType==0){
                                        currentPosition=2;
                                    }else if(sexType==1){
                                        currentPosition=0;
                                    }else if(sexType==2){
                                        currentPosition=1;
                                    }
                                }
                            } else {
                                ToastUtil.showShort(mContext, msg + "");
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        System.out.print(throwable);
                    }
                });

    }

    /**
     * Checks whether the profile is complete: status 401 clears the stored token and shows the
     * message, 1 opens the PerfectInformation dialog, 0 does nothing, and other statuses are
     * ignored.
     */
    private void perfectin() {
        if (SpUtils.getString(MyApp.getContext(), "token").isEmpty()) {
            return;
        }
        RetrofitUtils.getIntance().create(ApiServer.class).getcheckSex().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody responseBody) throws Exception {
                try {
                    JSONObject jsonObject4 = new JSONObject(responseBody.string());
                    String status = jsonObject4.getString("status");
                    final String msg = jsonObject4.getString("msg");
                    switch (status) {
                        case "401":
                            SpUtils.putString(getActivity(), "token", "");
                            ToastUtil.showShort(getActivity(), msg + "");
                            break;
                        case "0":
                            break;
                        //如果没信息 就弹出完善信息界面
                        case "1":
                            PerfectInformation perfectInformation = new PerfectInformation(mContext);
                            perfectInformation.show();
                            ToastUtil.showShort(getActivity(), msg + "");
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.e("fjgdjhfjsdf", throwable + "");
            }
        });
    }

    /**
     * Sets up the top lane's options and adapter; the adapter is not attached here, so the lane
     * stays empty until httpBarrageListData calls setAdapter after a successful fetch.
     */
    private void initBarrage() {

        try {
            BarrageView.Options options =
                    new BarrageView.Options()
                            .setGravity(BarrageView.GRAVITY_TOP | BarrageView.GRAVITY_MIDDLE | BarrageView.GRAVITY_BOTTOM)
                            .setInterval(45)
                            .setSpeed(400, 60)
                            .setRepeat(1)//只弹一次?
                            .setClick(true);
            barrageView.setOptions(options);

            // Every item in the top lane uses barrage_item_big and BigHolder, so each gets the
            // avatar and popup click handling.
            mAdapter = new BarrageAdapter<BarrageData.DataBean>(null, getContext()) {
                @Override
                protected BarrageViewHolder<BarrageData.DataBean> onCreateViewHolder(final View view, int viewType, BarrageData.DataBean data) {

                    return new BigHolder(view);
                }


                @Override
                public int getItemLayout(BarrageData.DataBean data) {
                    return R.layout.barrage_item_big;
                }


            };


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 侧边动画
     */
    private void initBarrage1() {
        // The side lane uses a shorter interval and a lower second speed value than the top lane
        // and attaches its adapter at once; BigHolder1 binds with no click handling.
        try {
            BarrageView.Options options =
                    new BarrageView.Options()
                            .setGravity(BarrageView.GRAVITY_TOP | BarrageView.GRAVITY_MIDDLE | BarrageView.GRAVITY_BOTTOM)
                            .setInterval(40)
                            .setSpeed(400, 40)
                            .setRepeat(1)//只弹一次?
                            .setClick(true);
            barrageView1.setOptions(options);

            barrageView1.setAdapter(mAdapter1 = new BarrageAdapter<BarrageData.DataBean>(null, getContext()) {
                @Override
                protected BarrageViewHolder<BarrageData.DataBean> onCreateViewHolder(final View view, int viewType, BarrageData.DataBean data) {
                    return new BigHolder1(view);
                }

                @Override
                public int getItemLayout(BarrageData.DataBean data) {
                    return R.layout.barrage_item_big1;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.matchingfragment;
    }


    private void initDatas() {
        if (ifshow.equals("false")) {
            httpBarrageListData(true);
        }
    }

    /**
     * Each button first passes the double-click guard, where isFastClick returning false drops the
     * tap, then sends a logged-out user to PhoneLoginActivity.
     */
    @OnClick({R.id.Tv_HomeScreen, R.id.Ll_ChatRoom,R.id.matching_send,
            R.id.people_nearby, R.id.pop_send, R.id.warnings_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.Ll_ChatRoom:
                if (!DontDobleClickUtils.isFastClick()) {
                    return;
                }
                if (SpUtils.getString(mContext, "token").isEmpty()) {
                    startActivity(new Intent(mContext, PhoneLoginActivity.class));
                    return;
                }

                skipActivity(HomeChatRoomActivity.class);
                break;
            case R.id.Tv_HomeScreen:
                if (!DontDobleClickUtils.isFastClick()) {
                    return;
                }
                if (SpUtils.getString(mContext, "token").isEmpty()) {
                    startActivity(new Intent(mContext, PhoneLoginActivity.class));
                    return;
                }
                initChooseMoneyPopWindow();
                break;
            case R.id.matching_send:
                if (!DontDobleClickUtils.isFastClick()) {
                    return;
                }
                if (SpUtils.getString(mContext, "token").isEmpty()) {
                    startActivity(new Intent(mContext, PhoneLoginActivity.class));
                    return;
                }
                // mBundle is rebuilt here so only the current sexType, stored as text, is set when
                // skipActivity runs.
                Log.e("盲盒筛选：",sex+"---"+sexType);
                mBundle = new Bundle();
                mBundle.putString("sexType",String.valueOf(sexType));
                skipActivity(MatchingActivity.class);
                break;
            case R.id.people_nearby:
                if (!DontDobleClickUtils.isFastClick()) {
                    return;
                }
                if (SpUtils.getString(mContext, "token").isEmpty()) {
                    startActivity(new Intent(mContext, PhoneLoginActivity.class));
                    return;
                }
                // Before Android M, location permission is granted at install, so location starts
                // right away.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    //定位是否有权限
                    if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        // Asks for both location permissions and returns; the isJumpNearPeople
                        // flag is stored, and onRequestPermissionsResult starts location when a
                        // grant arrives with request code 1.
                        ActivityCompat.requestPermissions(getActivity(), new String[]{
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION}, MY_PERMISSIONS_REQUEST_CALL_LOCATION);
                        SpUtils.putString(mContext, "isJumpNearPeople", "true");
                        return;
                    } else {
                        //调用定位
                        InitLocation();
                    }
                } else {
                    InitLocation();
                }

                break;
            case R.id.pop_send:
                if (!DontDobleClickUtils.isFastClick()) {
                    return;
                }
                if (SpUtils.getString(mContext, "token").isEmpty()) {
                    startActivity(new Intent(mContext, PhoneLoginActivity.class));
                    return;
                }
                // The keyboard toggle comes first so the keyboard is rising when the input popup
                // appears with its text field focused.
                popupInputMethodWindow();
                showPopup(fragment_funofplay);
                break;
            case R.id.warnings_img:
                if (!DontDobleClickUtils.isFastClick()) {
                    return;
                }
                if (SpUtils.getString(mContext, "token").isEmpty()) {
                    startActivity(new Intent(mContext, PhoneLoginActivity.class));
                    return;
                }
                PlayingFun playingFun = new PlayingFun(getActivity());
                playingFun.show();
                break;
        }
    }

    /**
     * Inflates a new input popup on each call, full width and 250 pixels high, and anchors it at
     * the bottom of parent. The send button rejects blank text after trimming but passes the
     * untrimmed text on.
     */
    private void showPopup(View parent) {

        try {
            view = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pop_sendkeybord, null);
            pop_edt = view.findViewById(R.id.pop_edt);
            pop_send = view.findViewById(R.id.pop_send);
            sendpopWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, 250, true);
            pop_edt.requestFocus();
            final EditText finalPop_edt = pop_edt;
            pop_send.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pop_edt.getText().toString().trim().isEmpty()) {
                        ToastUtil.showShort(getActivity(), "请输入发表的内容...");
                    } else {
                        if (!DontDobleClickUtils.isFastClick()) {
                            return;
                        }
                        httpinsertBarrage(finalPop_edt.getText().toString());
                    }
                }
            });

            pop_edt.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Back closes the keyboard and the popup together and consumes the key, so the
                    // fragment does not also get it.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        //关闭软键盘
                        imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
                        //恢复原来状态
                        sendpopWindow.dismiss();
                        return true;
                    }
                    return false;
                }
            });
            sendpopWindow.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // A touch-down above the top of the text field counts as a tap outside: it
                    // hides the keyboard and dismisses, then repeats both after 200 ms to catch a
                    // keyboard still moving, and consumes the touch.
                    final int edtTop = pop_edt.getTop();
                    int y = (int) event.getY();
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        if (y < edtTop) {
                            //关闭软键盘
                            imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
                            //恢复原来状态
                            sendpopWindow.dismiss();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
                                    //恢复原来状态
                                    sendpopWindow.dismiss();
                                }
                            }, 200);
                            return true;
                        }
                    }
                    return false;
                }
            });
            //设置PopupWindow弹出窗体可点击
            sendpopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            sendpopWindow.setFocusable(true);
            sendpopWindow.setOutsideTouchable(true);
            //将选择框底部放在键盘上方
            sendpopWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * toggleSoftInput shows the keyboard when hidden and hides it when shown, so this is only used
     * right before the input popup opens.
     */
    private void popupInputMethodWindow() {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0,
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 首页弹幕数据
     *
     * @param b
     */
    private void httpBarrageListData(Boolean b) {
        // Fetches the barrage list; status 0 appends each item to mAdapter as a fresh DataBean
        // with type 2 and reattaches the adapter, 401 clears the token and restarts MainActivity
        // in a new cleared task with an expiry toast, and other statuses are ignored.
        HomeRetrofitUtils.getIntance().create(ApiServer.class).getBarrageList()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BarrageData>() {
                    @Override
                    public void accept(BarrageData barrageData) throws Exception {
                        try {
                            if (barrageData.getStatus() == 0) {
                                // Items are added, never cleared, so each 27-second poll appends
                                // the whole list again to the top lane's adapter.
                                for (int i = 0; i < barrageData.getData().size(); i++) {
                                    mAdapter.add(new BarrageData.DataBean(barrageData.getData().get(i).getAvatarUrl(),
                                            barrageData.getData().get(i).getContent(), 2,
                                            barrageData.getData().get(i).getUserId(), barrageData.getData().get(i).getId()));
                                }
                                barrageView.setAdapter(mAdapter);
                            } else if (barrageData.getStatus() == 401) {
                                SpUtils.putString(getActivity(), "token", "");
                                Intent intent = new Intent(getContext(), MainActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                ToastUtil.showLong(mContext, "登陆状态过期，请重新登陆");
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        System.out.print(throwable);
                    }
                });
    }

    /**
     * 侧入动画发送 填充adapter
     */

    private void httpinsertBarrage(final String content) {
        // Only a send from the input popup clears and closes it; the second dismiss after 100 ms
        // repeats the keyboard hide once the popup is gone.
        if (isaddFirst) {
            pop_edt.setText("");
            //关闭软键盘
            imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
            //恢复原来状态
            sendpopWindow.dismiss();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
                    //恢复原来状态
                    sendpopWindow.dismiss();
                }
            }, 100);//延时100毫秒
        }
        // The content goes out as Gson-serialized DeleteArecordBean; the response is parsed as
        // BlackListOutBean, of which only status and msg are read.
        DeleteArecordBean deleteArecordBean = new DeleteArecordBean();
        deleteArecordBean.setContent(content);
        Gson gson = new Gson();
        String strEntity = gson.toJson(deleteArecordBean);
        RetrofitUtils.getIntance().create(ApiServer.class).insertBarrage(
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity)
        )

                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String json4 = responseBody.string().toString();
                        try {
                            BlackListOutBean blackListOutBean = new Gson().fromJson(json4, BlackListOutBean.class);
                            if (blackListOutBean.getStatus() == 0) {
                                // On success the user's own item is built from the stored
                                // avatarUrl and userId with type 0 and id 0 and added to the side
                                // lane after a 500 ms delay.
                                final List<BarrageData.DataBean> dataList = new LinkedList<>();
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        dataList.add(new BarrageData.DataBean(
                                                SpUtils.getString(mContext, "avatarUrl"), content, 0,
                                                Long.valueOf(SpUtils.getString(getContext(), "userId")), 0));

                                        mAdapter1.addList(dataList);
                                    }
                                }, 500);//延时500毫秒
                                ToastUtil.showShort(mContext, "发送成功");
                            } else {
                                ToastUtil.showShort(mContext, blackListOutBean.getMsg());
                            }
                            // isaddFirst is set back to true on success, on a rejected status and
                            // on a parse error, and the error consumer below does the same, so the
                            // next send from the input popup closes it again.
                            isaddFirst = true;
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            isaddFirst = true;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        isaddFirst = true;
                        ToastUtil.showShort(mContext, "网络请求失败");
                        System.out.print(throwable);
                    }
                });
    }

    private void getSurplusFreeMatch() {
        RetrofitUtils.getIntance().create(ApiServer.class).getSurplusFreeMatch().subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody responseBody) throws Exception {
                try {
                    JSONObject jsonObject = new JSONObject(responseBody.string());
                    String status = jsonObject.getString("status");
                    if (status.equals("0")) {
                        String data = jsonObject.getString("data");
                        jsonObject = new JSONObject(data);
                        matchisMember = jsonObject.getString("isMember");
                        matchfree = jsonObject.getString("free");
                        if (matchisMember.equals("0")) {
                            int freeCount = Integer.valueOf(matchfree).intValue();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (throwable instanceof SocketTimeoutException) {//1:网络超时
                    ToastUtil.showShort(getActivity(), "网络连接超时");
                } else if (throwable instanceof ConnectException) {//2:无网络
                    ToastUtil.showShort(getActivity(), "服务器无响应");
                }
            }
        });
    }

    /**
     * Builds the three filter entries, type 1, type 2 and type 0 for no preference, in one row of
     * a three-column grid; the adapter is attached to Recycletype only when the popup opens.
     */
    private void initScreenDate() {

        list = new ArrayList<>();
        list.add(new HomeScreenBean.DataBean(1, "男"));
        list.add(new HomeScreenBean.DataBean(2, "女"));
        list.add(new HomeScreenBean.DataBean(0, "男女不限"));

        Recycletype.setLayoutManager(new GridLayoutManager(mContext, 3));
        homeScrennAdapter = new HomeScrennAdapter(R.layout.home_screen_item, list);
    }

    /**
     * Rewires the filter popup's listeners and shows it; it runs on every filter tap, so each
     * handler is replaced rather than added.
     */
    private void initChooseMoneyPopWindow() {
        try{
            homeScrennAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position1) {
                    // A tap moves the highlight and updates sexType and sex at once, but nothing
                    // is saved until TvAdd is pressed; notifyDataSetChanged rebinds every row so
                    // the callback below repaints them.
                    currentPosition = position1;
                    homeScrennAdapter.notifyDataSetChanged();
                    sexType = list.get(position1).getType();
                    sex = list.get(position1).getSex();

                }
            });

            homeScrennAdapter.setItemSelectedCallBack(new HomeScrennAdapter.ItemSelectedCallBack() {
                @Override
                public void convert(BaseViewHolder helper, int position, TextView tv_name1) {
                    LinearLayout ll = helper.getView(R.id.ll_dubi);
                    //性别筛选选取
                    if (currentPosition == -1) {
                        if (position == 0) {
                            sexType = list.get(position).getType();
                            sex = list.get(position).getSex();
                            ll.setBackground(mContext.getDrawable(R.drawable.homescreen_true_bg));
                            tv_name1.setTextColor(Color.parseColor("#FFFFCC00"));
                        } else {
                            ll.setBackground(mContext.getDrawable(R.drawable.homescreen_false_bg));
                            tv_name1.setTextColor(Color.parseColor("#A6000000"));
                        }
                    } else {
                        // Each row is painted as selected, with a yellow text colour, when its
                        // position equals currentPosition, and as plain otherwise.
                        if (position == currentPosition) {
                            ll.setBackground(mContext.getDrawable(R.drawable.homescreen_true_bg));
                            tv_name1.setTextColor(Color.parseColor("#FFFFCC00"));
                        } else {
                            ll.setBackground(mContext.getDrawable(R.drawable.homescreen_false_bg));
                            tv_name1.setTextColor(Color.parseColor("#A6000000"));
                        }
                    }
                }
            });

            Recycletype.setAdapter(homeScrennAdapter);

            Img_Close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChoosePopupWindow.dismiss();
                }
            });
            //保存匹配筛选信息
            TvAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!DontDobleClickUtils.isFastClick()) {
                        return;
                    }
                    if (!SpUtils.getString(mContext, "token").isEmpty()) {
                        httpSaveMathHabitByUserId(typeId, sexType);
                    } else {
                        Intent intent = new Intent(mContext, PhoneLoginActivity.class);
                        startActivity(intent);
                    }
                    isGetMathHabitByUserId=false;
                    ChoosePopupWindow.dismiss();

                }
            });

            // The popup content fills the screen, so a touch released above pop_layout counts as
            // outside and dismisses; the listener always returns true, consuming touches that
            // reach the root.
            mMenuViews.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    int height = mMenuViews.findViewById(R.id.pop_layout).getTop();
                    int y = (int) event.getY();
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (y < height) {
                            ChoosePopupWindow.dismiss();
                        }
                    }
                    return true;
                }
            });
            ChoosePopupWindow.setOutsideTouchable(true);

            // The window is dimmed to half alpha before showing and restored to 1 in the dismiss
            // listener, so both paths must stay paired.
            darkenBackground(0.5f);
            ChoosePopupWindow.setContentView(mMenuViews);
            ChoosePopupWindow.setClippingEnabled(false);
            //防止键盘顶上去
            ChoosePopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            ChoosePopupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
            ChoosePopupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            ChoosePopupWindow.setFocusable(true);
            ChoosePopupWindow.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.color.transparent));
            //消失监听
            ChoosePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    darkenBackground(1f);
                    if(isGetMathHabitByUserId){
                        getMathHabitByUserId();
                    }
                }
            });

            //窗口的显示动画
            ChoosePopupWindow.setAnimationStyle(R.style.take_photo_anim);

            //设置窗口显示的位置
            ChoosePopupWindow.showAtLocation((View) getActivity().findViewById(R.id.drawer_layout),
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Sets the host window's alpha, e.g. 0.5f dims it while a popup is open and 1f restores it;
     * FLAG_DIM_BEHIND is added each time and not cleared here.
     */
    private void darkenBackground(Float bgcolor) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgcolor;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * activity是否已经destory掉
     *
     * @param activity
     * @return
     */
    public static boolean isDestroy(Activity activity) {
        // Treats a null, finishing or destroyed activity as gone; isDestroyed is checked only on
        // API 17 and above, where it exists.
        return activity == null || activity.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        try {
            // The branch runs when the fragment becomes visible: it posts the string events,
            // restores the status bar, sets ifshow to "false" and starts a new timer whose first
            // fetch runs at once.
            if (String.valueOf(hidden).equals("false")) {
                EventBus.getDefault().post("yuyinstop");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    WindowUtils.setStatusBarColor(getActivity(), R.color.transparent);
                    WindowUtils.setLightStatusBar(getActivity(), false, true);
                } else {
                    getActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.black));
                    getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                }
                ifshow = "false";
                timer = new Timer();
                //立即开始，每27s拉取一次弹幕
                timer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {

                            if (ifshow.equals("false")) {
                                httpBarrageListData(true);
                            }

                    }
                }, 0, 27000);//周期27秒
                //显示礼物动画
                EventBus.getDefault().post("RewardShowImages3");
                EventBus.getDefault().post("RewardShowImages03");


            } else {
                // ifshow is set before the timer is cancelled, so a tick that reads it afterwards
                // skips its fetch.
                ifshow = "true";

                timer.cancel();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Holder for top-lane items: binds the first avatar and the text, opens the poster's profile
     * on an avatar tap, and on an item tap shows a popup with repost and report actions.
     */
    class BigHolder extends BarrageAdapter.BarrageViewHolder<BarrageData.DataBean> {
        private CircleImageView mHeadView;
        private TextView mContent;
        private LinearLayout lliteam;
        private List<String> avatarUrlList;

        BigHolder(View itemView) {
            super(itemView);
            mHeadView = itemView.findViewById(R.id.image);
            mContent = itemView.findViewById(R.id.content);
            lliteam = itemView.findViewById(R.id.lliteam);
        }

        @Override
        protected void onBind(final BarrageData.DataBean data) {
            try {
                if (!isDestroy(getActivity())) {
                    // avatarUrl may hold several comma-separated URLs; only the first is loaded,
                    // and Glide is skipped when the activity is gone so no load starts for a
                    // destroyed context.
                    avatarUrlList = Arrays.asList(data.getAvatarUrl().split(","));
                    Glide.with(mContext).load(avatarUrlList.get(0)).
                            placeholder(R.mipmap.icon_default_imag).
                            dontAnimate().error(R.mipmap.icon_default_imag).into(mHeadView);

                }

                mContent.setText(data.getContent());
                mHeadView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (SpUtils.getString(mContext, "token").isEmpty()) {
                            Intent intent = new Intent(mContext, PhoneLoginActivity.class);
                            startActivity(intent);
                        } else {
                            long userId = data.getUserId();
                            Intent intent = new Intent(mContext, OthersHomeActivity.class);
                            intent.putExtra("focusUserIds", userId);
                            startActivity(intent);
                        }
                    }
                });

                lliteam.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!DontDobleClickUtils.isFastClick()) {
                            return;
                        }
                        if (SpUtils.getString(mContext, "token").isEmpty()) {
                            Intent intent = new Intent(mContext, PhoneLoginActivity.class);
                            startActivity(intent);
                        } else {
                            View allPop_view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_danmu, null);
                            TextView mPopdanmu_add = allPop_view.findViewById(R.id.popdanmu_add);
                            TextView mPopdanmu_cotent = allPop_view.findViewById(R.id.popdanmu_cotent);
                            TextView mPopdanmu_Report = allPop_view.findViewById(R.id.popdanmu_report);
                            CircleImageView mPopdanmu_headimage = allPop_view.findViewById(R.id.popdanmu_headimage);

                            // The report button is hidden when the barrage's userId matches the
                            // stored userId, so users cannot report their own barrage.
                            if (data.getUserId() == Long.valueOf(SpUtils.getString(getActivity(), "userId"))) {
                                mPopdanmu_Report.setVisibility(View.GONE);
                            } else {
                                mPopdanmu_Report.setVisibility(View.VISIBLE);
                            }

                            final PopupWindow popupWindow = new PopupWindow(allPop_view, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
                            popupWindow.setBackgroundDrawable(new BitmapDrawable());
                            // measure(0, 0) uses unspecified sizes to get the popup's natural
                            // width and height before it is shown, which the position below needs.
                            allPop_view.measure(0, 0);
                            int width = allPop_view.getMeasuredWidth();
                            int height = allPop_view.getMeasuredHeight();
                            int[] location = new int[2];
                            v.getLocationOnScreen(location);
                            mPopdanmu_cotent.setText(data.getContent());

                            // Reuses avatarUrlList from this holder's last bind instead of
                            // splitting avatarUrl again.
                            Glide.with(mContext).load(avatarUrlList.get(0)).placeholder(R.mipmap.icon_default_imag).dontAnimate().error(R.mipmap.icon_default_imag).into(mPopdanmu_headimage);

                            mPopdanmu_headimage.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    long userId = data.getUserId();
                                    Intent intent = new Intent(mContext, OthersHomeActivity.class);
                                    intent.putExtra("focusUserIds", userId);
                                    startActivity(intent);
                                    popupWindow.dismiss();
                                }
                            });


                            mPopdanmu_add.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (!DontDobleClickUtils.isFastClick()) {
                                        return;
                                    }
                                    // Clearing isaddFirst tells httpinsertBarrage not to touch the
                                    // input popup, which may not be open during a repost.
                                    isaddFirst = false;
                                    httpinsertBarrage(data.getContent());
                                    popupWindow.dismiss();
                                }
                            });
                            mPopdanmu_Report.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // mBundle carries the barrage text, poster id, barrage id and
                                    // the "弹幕" type into ReportActivit, with an empty nickName.
                                    mBundle = new Bundle();
                                    mBundle.putString("introduce", data.getContent());
                                    mBundle.putString("nickName", "");
                                    mBundle.putLong("nickId", data.getUserId());
                                    mBundle.putLong("ids", data.getId());
                                    mBundle.putString("other", "弹幕");
                                    skipActivity(ReportActivit.class);
                                    popupWindow.dismiss();
                                }
                            });
                            //在指定位置显示PopupWindow
                            popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, location[0] + v.getWidth() / 2 - width / 2, location[1] - height);
                        }
                    }
                });


            } catch (Exception e) {
                e.printStackTrace();
            }

        }


    }

    /**
     * Holder for side-lane items: shows the first comma-separated avatar and the text, with no
     * click handling.
     */
    class BigHolder1 extends BarrageAdapter.BarrageViewHolder<BarrageData.DataBean> {
        private CircleImageView mHeadView;
        private TextView mContent;

        public BigHolder1(View itemView) {
            super(itemView);
            mHeadView = itemView.findViewById(R.id.image);
            mContent = itemView.findViewById(R.id.content);
        }


        @Override
        protected void onBind(final BarrageData.DataBean data) {
            try {
                List<String> avatarUrlList = Arrays.asList(data.getAvatarUrl().split(","));
                Glide.with(mContext).load(avatarUrlList.get(0)).
                        placeholder(R.mipmap.icon_default_imag).
                        dontAnimate().error(R.mipmap.icon_default_imag).into(mHeadView);
                mContent.setText(data.getContent());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CALL_LOCATION:

                //如果请求被取消，那么result数组就是空的
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    InitLocation();
                } else {
                    ToastUtil.showShort(mContext, "定位权限未打开,请打开后再试");
                    // Permission Denied
                }
                break;
            default:
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 定位
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (location != null) {
                String city = location.getCity();
                double latitude = location.getLatitude();//获取纬度
                double longitude = location.getLongitude();//获取经度

                // A coordinate is taken as missing when its text is exactly "0.0", so either one
                // being zero brings in the fixed fallback latitude, longitude and city.
                if (String.valueOf(latitude).equals("0.0") || String.valueOf(longitude).equals("0.0")) {

                    SpMainLocationUtils.putString(mContext, "mainLat", "30.210523");
                    SpMainLocationUtils.putString(mContext, "mainLng", "120.227434");
                    SpMainLocationUtils.putString(mContext, "maincity", "杭州市");
                    //自己首页（所以传首页经纬度）
                    skipActivity(PeopleNearbyActivity.class);
                } else {
                    SpMainLocationUtils.putString(mContext, "mainLat", String.valueOf(latitude));
                    SpMainLocationUtils.putString(mContext, "mainLng", String.valueOf(longitude));
                    SpMainLocationUtils.putString(mContext, "maincity", String.valueOf(city));

                    //自己首页（所以传首页经纬度）
                    skipActivity(PeopleNearbyActivity.class);
                }

            } else {//没有高德定位成功的时候给默认经纬度保证成功
                // A null location gets the same fixed fallback values, so the nearby screen always
                // opens with coordinates stored.
                SpMainLocationUtils.putString(mContext, "mainLat", "30.210523");
                SpMainLocationUtils.putString(mContext, "mainLng", "120.227434");
                SpMainLocationUtils.putString(mContext, "maincity", "杭州市");
                //自己首页（所以传首页经纬度）
                skipActivity(PeopleNearbyActivity.class);
            }
        }
    };

    /**
     * Destroys any earlier client before making a new one, so repeated taps leave one live client
     * with one listener; onDestroy cleans up the last one.
     */
    private void InitLocation() {
        try {
            if (locationClient != null) {
                locationClient.onDestroy();
            }
            locationClient = new AMapLocationClient(getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }

        //设置定位参数
        locationClient.setLocationOption(getDefaultOption());
        // 设置定位监听
        locationClient.setLocationListener(locationListener);
        locationClient.startLocation();

    }

    /**
     * Asks for a single high-accuracy fix with address data and no cached result; since
     * setOnceLocation is true, the 2000 ms interval has no effect on this single fix.
     */
    private AMapLocationClientOption getDefaultOption() {
        //声明AMapLocationClientOption对象
        //设置定位参数
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//可选 设置定位模式 高精度模式

        mOption.setGpsFirst(false);//可选 设置是否优先返回GPS定位结果
        mOption.setHttpTimeOut(30000);//可选，设置网络请求超时时间，单位毫秒
        mOption.setInterval(2000);//可选 设置定位间隔
        mOption.setNeedAddress(true);//可选，设置是否返回地址信息
        mOption.setOnceLocation(true);//可选，设置是否单次定位
        mOption.setOnceLocationLatest(false);//可选，设置是否等待WIFI刷新
        // setLocationProtocol is a static setting, so it applies to the location library as a
        // whole, not only to this option object.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//可选，设置网络请求的协议
        mOption.setSensorEnable(false);//可选 设置是否使用传感器
        mOption.setWifiScan(true); //可选，设置是否开启wifi扫描
        mOption.setLocationCacheEnable(false);

        return mOption;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        // Destroys both lanes and the location client and cancels the timer, so no task calls
        // back into this fragment afterwards.
        super.onDestroy();
        try {
            if (barrageView1 != null) {
                barrageView1.destroy();
            }
            if (barrageView != null) {
                barrageView.destroy();
            }
            if (timer != null) {
                timer.cancel();
            }
            // Setting the field to null lets a later InitLocation skip calling onDestroy on a
            // client that is already destroyed.
            if (locationClient != null) {
                locationClient.onDestroy();
                locationClient = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void openAppDetailSettings(Context context) {
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO)
        {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
        }
        startActivity(localIntent);
    }

}
