/*
 * Displays a screen of scrolling comments in two BarrageView strips: barrageView is filled from
 * the server list, and barrageView1 receives the user's own posts after a successful send. A
 * java.util.Timer, created in onStart and in onHiddenChanged, calls httpBarrageListData every 40
 * seconds. The ifshow string flag is "true" while the fragment is hidden and blocks those
 * requests. Tapping a comment opens a popup above it for viewing the author's profile, reposting
 * the text or reporting it. The send button opens a bottom input popup whose text goes through
 * httpinsertBarrage. getUserInfor caches the user id, avatar and nickname in SpUtils, and the
 * ownership check and the locally echoed post read them back.
 */
package com.pririlix.sheshidu.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.Dialog.PlayingFun;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.DontDobleClickUtils;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.Utils.WindowUtils;
import com.pririlix.sheshidu.Utils.funofplaying.BarrageAdapter;
import com.pririlix.sheshidu.Utils.funofplaying.BarrageView;
import com.pririlix.sheshidu.activity.CircleImageView;
import com.pririlix.sheshidu.activity.MainActivity;
import com.pririlix.sheshidu.activity.OthersHomeActivity;
import com.pririlix.sheshidu.activity.ReportActivit;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.BarrageData;
import com.pririlix.sheshidu.bean.BlackListOutBean;
import com.pririlix.sheshidu.bean.DeleteArecordBean;
import com.pririlix.sheshidu.bean.MyPersonalBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * 快乐一番
 */
public class FunOfPlayingFragment extends MyFragment {

    /**
     * A new timer is created on each start or show because a cancelled java.util.Timer cannot take
     * new tasks. It is cancelled in onStop, when the fragment is hidden, and in onDestroy.
     */
    private Timer timer;

    private TimerTask task;
    @BindView(R.id.barrage)
    BarrageView barrageView;
    @BindView(R.id.barrage1)
    BarrageView barrageView1;
    @BindView(R.id.fragment_funofplay)
    RelativeLayout fragment_funofplay;

    /**
     * Bound to R.id.pop_send in the fragment layout. The input popup's send button has the same id
     * but is looked up inside its own inflated view, so the two are never confused.
     */
    @BindView(R.id.pop_send)
    ImageView popSend;
    @BindView(R.id.rl_tan)
    TextView rl_tan;
    @BindView(R.id.warnings_img)
    ImageView warningsImg;
    /**
     * Bottom input popup, built anew by each showPopup call. It is dismissed by httpinsertBarrage
     * and by the back-key and touch handlers.
     */
    private PopupWindow sendpopWindow;
    private EditText pop_edt = null;
    private Button pop_send = null;
    private InputMethodManager imm;
    /**
     * Content view of the latest input popup. In showPopup it is shadowed by the anchor parameter
     * of the same name, so it is reached there through this.view.
     */
    private View view;
    /**
     * String flag, "true" while the fragment is hidden and "false" while it is shown.
     * httpBarrageListData only sends a request when it equals "false".
     */
    private String ifshow="false";

    public static FunOfPlayingFragment newInstance() {
        return new FunOfPlayingFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragement_funofplaying;
    }

    /**
     * Sets the status bar, caches the input manager, starts the profile request and configures
     * both barrage views. The barrage list itself is fetched later by the timer started in
     * onStart.
     */
    @Override
    protected void initData() {


        WindowUtils.setStatusBarColor(getActivity(), R.color.transparent);
        WindowUtils.setLightStatusBar(getActivity(), true, true);
        imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        //初始化个人信息
        getUserInfor();


       initBarrage();
        initBarrage1();




    }

    private void initBarrage() {
        // Options for the main strip: items may go into any of the three vertical bands and are
        // clickable. The per-item layout and holder come from the adapter below.
        BarrageView.Options options = new BarrageView.Options()
                .setGravity(BarrageView.GRAVITY_TOP | BarrageView.GRAVITY_MIDDLE | BarrageView.GRAVITY_BOTTOM)
                .setInterval(40)//下一条弹幕距前一条的时间间隔
                .setSpeed(400, 40)
                .setRepeat(1)
                .setClick(true);
        barrageView.setOptions(options);

        // Starts with a null data list. httpBarrageListData appends server items one at a time
        // with add.
        mAdapter = new BarrageAdapter<BarrageData.DataBean>(null, getContext()) {
            @Override
            public int getItemLayout(BarrageData.DataBean dataBean) {
                return R.layout.barrage_item_big;
            }

            @Override
            protected BarrageViewHolder<BarrageData.DataBean> onCreateViewHolder(View view, int type, BarrageData.DataBean entity) {
                return new BigHolder(view);
            }
        };
        barrageView.setAdapter(mAdapter);
    }

    private BarrageAdapter<BarrageData.DataBean> mAdapter;

    private void initBarrage1() {
        // Same setup as initBarrage but with a shorter interval and different speed values, for
        // the strip that echoes the user's own posts.
        BarrageView.Options options = new BarrageView.Options()
                .setGravity(BarrageView.GRAVITY_TOP | BarrageView.GRAVITY_MIDDLE | BarrageView.GRAVITY_BOTTOM)
                .setInterval(5)//下一条弹幕距前一条的时间间隔
                .setSpeed(500, 50)
                .setRepeat(1)
                .setClick(true);
        barrageView1.setOptions(options);

        // Filled only by httpinsertBarrage, after a post succeeds, using addList.
        mAdapter1 = new BarrageAdapter<BarrageData.DataBean>(null, getContext()) {
            @Override
            public int getItemLayout(BarrageData.DataBean dataBean) {
                return R.layout.barrage_item_big1;
            }

            @Override
            protected BarrageViewHolder<BarrageData.DataBean> onCreateViewHolder(View view, int type, BarrageData.DataBean entity) {
                return new BigHolder1(view);
            }
        };
        barrageView1.setAdapter(mAdapter1);


    }

    private BarrageAdapter<BarrageData.DataBean> mAdapter1;




    /**
     * Runs on the timer thread. The request runs on the io scheduler and its result is delivered
     * on the main thread, so the adapter is only changed on the main thread.
     */
    private void initDatas() {
        httpBarrageListData(true);
    }

    /**
     * 弹幕的上方条图
     */
    class BigHolder1 extends BarrageAdapter.BarrageViewHolder<BarrageData.DataBean> {
        private ImageView mHeadView;

        private TextView mContent;

        public BigHolder1(View itemView) {
            super(itemView);
            mHeadView = itemView.findViewById(R.id.image);
            mContent = itemView.findViewById(R.id.content);
        }

        @Override
        protected void onBind(BarrageData.DataBean data) {
            // Loads the avatar with a centre crop and 20-pixel rounded corners, falling back to
            // the default image on error.
            Glide.with(mContext)
                .load(data.getAvatarUrl()).centerCrop()
                .error(R.mipmap.icon_default_imag)

                .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(20))).into(mHeadView);

            mContent.setText(data.getContent());
        }


    }


    /**
     * 弹幕的主内容
     */
    class BigHolder extends BarrageAdapter.BarrageViewHolder<BarrageData.DataBean> {
        private ImageView mHeadView;
        private LinearLayout lliteam;
        private TextView mContent;

        public BigHolder(View itemView) {
            super(itemView);
            mHeadView = itemView.findViewById(R.id.image);
            mContent = itemView.findViewById(R.id.content);
            lliteam = itemView.findViewById(R.id.lliteam);


        }

        @Override
        protected void onBind(BarrageData.DataBean data) {

            // Skips the avatar load when the host activity is null, finishing or destroyed,
            // because Glide rejects loads tied to a destroyed activity.
            if (!isDestroy(getActivity())) {
                Glide.with(mContext).
                        load(data.getAvatarUrl()).centerCrop()
                        .error(R.mipmap.icon_default_imag).into(mHeadView);
            }

            mContent.setText(data.getContent());
            // Opens the author's profile, passing the comment's user id as the focusUserIds extra.
            mHeadView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    long supportUserId = data.getUserId();
                    Intent i = new Intent(mContext, OthersHomeActivity.class);
                    i.putExtra("focusUserIds", supportUserId);

                    startActivity(i);


                }
            });
            lliteam.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                // Continues only when isFastClick returns true. A fresh popup is inflated for each
                // accepted tap.
                if(DontDobleClickUtils.isFastClick()){
                    View conentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_danmu, null);
                    TextView popdanmu_add = conentView.findViewById(R.id.popdanmu_add);
                    TextView popdanmu_content = conentView.findViewById(R.id.popdanmu_cotent);
                    TextView popdanmu_report = conentView.findViewById(R.id.popdanmu_report);
                    CircleImageView popdanmu_headimage = conentView.findViewById(R.id.popdanmu_headimage);
                    // Hides the report option when the comment's author id equals the cached
                    // userId written by getUserInfor. That stored string must hold a number, or
                    // Long.valueOf throws NumberFormatException.
                    if (data.getUserId() == Long.valueOf(SpUtils.getString(getActivity(), "userId"))) {

                        popdanmu_report.setVisibility(View.GONE);
                    } else {


                        popdanmu_report.setVisibility(View.VISIBLE);
                    }
                    final PopupWindow pop = new PopupWindow(
                            conentView,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT, true
                    );
                    // A background drawable lets the focusable popup close on outside touches and
                    // on back presses on older platform versions.
                    pop.setBackgroundDrawable(new BitmapDrawable());

                    // Measures the unattached content so its size is known before it is shown.
                    // Without this the measured width and height are 0, and the placement below
                    // would be off.
                    conentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                    int popupWidth = conentView.getMeasuredWidth();    //  测量弹窗窗位置
                    int popupHeight = conentView.getMeasuredHeight();
                    // Receives the tapped view's screen position. The popup is placed at x = left
                    // + viewWidth/2 - popupWidth/2 and y = top - popupHeight. For example, a view
                    // at (100, 500) that is 200 wide, with a 120x80 popup, gives x = 100 + 100 -
                    // 60 = 140 and y = 500 - 80 = 420, so the popup's bottom edge sits on the
                    // view's top.
                    int[] location = new int[2];
                    //  获取需要显示的控件的位置，准备将popwindow显示在它的上方
                    v.getLocationOnScreen(location);
                    popdanmu_content.setText(data.getContent());
                    Glide.with(mContext).
                            load(data.getAvatarUrl()).centerCrop()
                            .error(R.mipmap.icon_default_imag).into(popdanmu_headimage);
                    // Opens the author's profile, then closes this popup.
                    popdanmu_headimage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            long supportUserId = data.getUserId();
                            Intent i = new Intent(mContext, OthersHomeActivity.class);
                            i.putExtra("focusUserIds", supportUserId);
                            startActivity(i);

                            pop.dismiss();
                        }
                    });
                    // Reposts the same text as the user's own comment through httpinsertBarrage.
                    popdanmu_add.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            httpinsertBarrage(data.getContent());
                            pop.dismiss();
                        }
                    });
                    popdanmu_report.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Fills the shared mBundle before skipActivity opens the report
                            // screen. It holds the text, an empty nickname, the author id, the
                            // comment id and a category label.
                            mBundle =new Bundle();
                            mBundle.putString("introduce", data.getContent());
                            mBundle.putString("nickName", "");
                            mBundle.putLong("nickId", data.getUserId());
                            mBundle.putLong("ids", data.getId());
                            mBundle.putString("other", "弹幕");
                            skipActivity(ReportActivit.class);
                            pop.dismiss();
                        }
                    });
                    // 在控件上方显示
                    pop.showAtLocation(v, Gravity.NO_GRAVITY,
                            (location[0] + v.getWidth() / 2) - popupWidth / 2,
                            location[1] - popupHeight);
                }
            }
            });

        }
    }

    /**
     * warnings_img opens the PlayingFun dialog. pop_send toggles the soft keyboard, then builds
     * the input popup and shows it anchored at the fragment root.
     */
    @OnClick({R.id.pop_send, R.id.warnings_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.warnings_img:
                PlayingFun q = new PlayingFun(getActivity());
                q.show();


                break;

            case R.id.pop_send:
                popupInputMethodWindow();
                showPopup(fragment_funofplay);
                break;
        }
    }

    /**
     * Builds a new full-width, 250-pixel-high focusable popup on each call. It wires up the send,
     * back-key and outside-tap handling, then shows the popup at the bottom of the given anchor.
     */
    private void showPopup(View view) {
        LayoutInflater mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.view = mLayoutInflater.inflate(R.layout.pop_sendkeybord, null);
        pop_edt = this.view.findViewById(R.id.pop_edt);
        pop_send = this.view.findViewById(R.id.pop_send);
        sendpopWindow = new PopupWindow(this.view, ViewGroup.LayoutParams.MATCH_PARENT, 250, true);
        // Gives the text field focus so keyboard input goes straight into it.
        pop_edt.requestFocus();
        final EditText finalPop_edt = pop_edt;

        pop_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (DontDobleClickUtils.isFastClick()) {
                    // The emptiness check uses the trimmed text, but the untrimmed text is sent.
                    // For example, "  hi " passes and is posted as "  hi ", while "   " shows the
                    // prompt toast.
                    if (pop_edt.getText().toString().trim().isEmpty()) {

                        ToastUtil.showShort(getActivity(), "请输入发表的内容...");
                        return;
                    }

                    httpinsertBarrage(finalPop_edt.getText().toString());

                }

            }


        });




        pop_edt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                boolean flag = false;
                // Back hides the keyboard and closes the popup, and returning true consumes the
                // key so it does not also reach the activity. This runs for both the down and the
                // up event of the key.
                if (i == KeyEvent.KEYCODE_BACK) {
                    imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
                    sendpopWindow.dismiss();
                    flag = true;
                }
                return flag;

            }
        });
        // 点击输入框上方区域时收起键盘并关闭弹窗
        sendpopWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Compares the text field's top with the y of the touch reported to the
                // interceptor. For example, a down event at y = 10 with edit_top = 40 closes the
                // popup, while a touch inside or below the field passes through.
                final int edit_top = pop_edt.getTop();
                int y_co = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (y_co < edit_top) {
                        imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
                        sendpopWindow.dismiss();
                        // Repeats the keyboard hide and the dismiss 200 ms later. Returning true
                        // consumes the down event.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
                                sendpopWindow.dismiss();
                            }
                        }, 200);
                        return true;
                    }
                }
                return false;
            }
        });
        // ADJUST_RESIZE resizes the popup's window when the keyboard appears, so the field stays
        // above it.
        sendpopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        sendpopWindow.setFocusable(true);
        sendpopWindow.setOutsideTouchable(true);
        sendpopWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);

    }

    /**
     * Toggles the soft keyboard with no show flags and HIDE_NOT_ALWAYS. It is called just before
     * showPopup so the keyboard is open as the popup appears.
     */
    private void popupInputMethodWindow() {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Sends a request only while ifshow is "false". Each successful reply appends every returned
     * item to mAdapter, so each 40-second tick adds whatever the server sends at that moment.
     */
    private void httpBarrageListData(Boolean isRefresh) {
        if(ifshow.equals("false")){
        RetrofitUtils.getIntance().create(ApiServer.class).getBarrageList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BarrageData>() {
                    @Override
                    public void accept(BarrageData barrageData) throws Exception {
                        try {
                            if (barrageData.getStatus() == 0) {

                                // Copies each item into a new DataBean with the same avatar, text,
                                // user id and id, plus 2 in the third slot; own posts in
                                // httpinsertBarrage pass 0 there.
                                for (int i = 0; i < barrageData.getData().size(); i++) {
                                    mAdapter.add(new BarrageData.DataBean(barrageData.getData().get(i).getAvatarUrl(), barrageData.getData().get(i).getContent(), 2, barrageData.getData().get(i).getUserId(), barrageData.getData().get(i).getId()));

                                }

                            } else if (barrageData.getStatus() == 401) {

                                // Status 401 clears the stored token and starts MainActivity in a
                                // new task, clearing the existing task.
                                SpUtils.putString(getActivity(), "token", "");


                                Intent myintent = new Intent(getContext(), MainActivity.class);
                                myintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                                        Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(myintent);
                                ToastUtil.showLong(mContext, "登陆状态过期，请重新登陆");

                            }

                        } catch (JsonSyntaxException e) {

                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Request failures are only printed, and the strip keeps its current
                        // items.
                        System.out.print(throwable);
                    }
                });
        }
    }


    /**
     * Closes the input popup when the keyboard goes away. The difference is root height minus the
     * bottom of the visible frame. For example, 1920 - 1900 = 20 is below 200, so the popup is
     * dismissed, while 1920 - 1100 = 820 keeps it open.
     */
    private void checkKeybordStacks() {
        fragment_funofplay.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                fragment_funofplay.getWindowVisibleDisplayFrame(r);
                int heightDiff = fragment_funofplay.getRootView().getHeight() - r.bottom;
                if (heightDiff < 200 && sendpopWindow != null) {

                    InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
                    sendpopWindow.dismiss();
                }
            }
        });
    }


    /**
     * Serialises the text into a DeleteArecordBean as JSON and posts it. On status 0 it echoes the
     * post into the upper strip, clears and closes the input popup and shows a toast.
     */
    private void httpinsertBarrage(final String content) {
        DeleteArecordBean deleteArecordBean = new DeleteArecordBean();
        deleteArecordBean.setContent(content);

        Gson gson = new Gson();
        String logstatus = gson.toJson(deleteArecordBean);

        RetrofitUtils.getIntance().create(ApiServer.class).insertBarrage(
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), logstatus
                )
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(final ResponseBody responseBody) throws Exception {

                        // Returns early once the fragment has left its activity, since the rest of
                        // the handler uses the activity's window.
                        if (getActivity() == null) {
                            return;
                        }
                        // An OkHttp response body can be read only once, so the text is stored
                        // before parsing.
                        String risStr = responseBody.string().toString();
                        try {
                            Gson gson = new Gson();
                            BlackListOutBean deletePostBean = gson.fromJson(risStr, BlackListOutBean.class);

                            if (deletePostBean.getStatus() == 0) {
                                final List<BarrageData.DataBean> datas = new LinkedList<>();
                                // The echo is added 1500 ms later using the avatarUrl and userId
                                // cached by getUserInfor, with id 0. It returns early if the
                                // fragment has lost its context by then.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (getContext() == null) {
                                            return;
                                        }
                                        datas.add(new BarrageData.DataBean(SpUtils.getString(mContext, "avatarUrl"), content, 0, Long.valueOf(SpUtils.getString(getContext(), "userId")), 0L));
                                        mAdapter1.addList(datas);
                                    }
                                }, 1500);

                                // Relies on showPopup having run, because pop_edt and
                                // sendpopWindow are assigned there.
                                pop_edt.setText("");
                                imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
                                sendpopWindow.dismiss();
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (getActivity() == null) {
                                            return;
                                        }
                                        imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
                                        sendpopWindow.dismiss();
                                    }
                                }, 200);
                                ToastUtil.showShort(mContext.getApplicationContext(), "发布成功");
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
     * Caches userId, avatarUrl and nickName in SpUtils when data is present. The ownership check
     * in BigHolder and the local echo in httpinsertBarrage read these values back.
     */
    private void getUserInfor() {

        RetrofitUtils.getIntance().create(ApiServer.class).getPersonalInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MyPersonalBean>() {
                    @Override
                    public void accept(MyPersonalBean myPersonalBean) throws Exception {

                        if (myPersonalBean.getData() != null) {
                            SpUtils.putString(mContext, "userId", String.valueOf(myPersonalBean.getData().getUserId()));
                            SpUtils.putString(mContext, "avatarUrl", myPersonalBean.getData().getAvatarUrl());
                            SpUtils.putString(mContext, "nickName", myPersonalBean.getData().getNickName());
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
     * Treats a null, finishing or destroyed activity as gone. isDestroyed exists only from API 17
     * (JELLY_BEAN_MR1), so older versions check only the first two conditions.
     */
    public static boolean isDestroy(Activity mActivity) {
        if (mActivity == null || mActivity.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && mActivity.isDestroyed())) {
            return true;
        } else {
            return false;
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        Log.e("Fragment3", "暂停");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.e("Fragment3", "解绑");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.e("Fragment3", "销毁视图");
    }

    /**
     * Starts a new timer that fetches at once (delay 0) and then every 40000 ms, that is, every 40
     * seconds. If the fragment is hidden (ifshow is "true") the timer is cancelled immediately,
     * and the check in httpBarrageListData blocks any run that starts before then.
     */
    @Override
    public void onStart() {
        super.onStart();

        Log.e("判断是否加载", "开始");
    
        timer = new Timer();
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
            initDatas();
            }
        },0,40000);

        if(ifshow.equals("true")){
            timer.cancel();
        }

    }

    /**
     * hidden is false when the fragment is shown again: the status bar is re-applied, a fresh
     * 40-second timer starts and ifshow is reset to "false". When hidden is true, the timer is
     * cancelled and ifshow becomes "true".
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.e("判断是否加载3", hidden + "");
        if (String.valueOf(hidden).equals("false")) {

            WindowUtils.setStatusBarColor(getActivity(), R.color.transparent);
            WindowUtils.setLightStatusBar(getActivity(), true, true);
            timer = new Timer();
            timer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    initDatas();
                }
            },0,40000);
            ifshow="false";
        }else {
            timer.cancel();
            ifshow="true";
        }
    }

    /**
     * Only logs; fetching restarts in onStart, not here.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.e("Fragment3", "重新开始");

    }


    /**
     * Pairs with onStart: the timer is cancelled here and a new one is created there, since a
     * cancelled Timer cannot be rescheduled.
     */
    @Override
    public void onStop() {
        super.onStop();
        Log.e("Fragment3", "停止");
        timer.cancel();
    }



    /**
     * Releases both barrage views and cancels the timer. The null checks cover views that were
     * never bound and a timer never created because onStart did not run.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("Fragment3", "销毁");

        if(null!=barrageView){
            barrageView.destroy();
        }
        if(null!=barrageView1){
            barrageView1.destroy();
        }
        if(null!=timer){
            timer.cancel();
        }


    }
}
