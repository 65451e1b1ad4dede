/*
 * Shows a matching screen that plays a Lottie animation, waits a random 0 to 4 seconds, then asks
 * the server for a random person for the sex code in the "sexType" extra. On a match it shows a
 * fixed image and the person's name, age, sex and industry. The preference flag "isJumpsActivity"
 * is set to "true" in intData and to "false" when the user backs out. Only if it is still "true"
 * 1500 ms after a match does the screen open ChatActivity with the match's details and close.
 * Error statuses and network failures show a toast and close after 2100 ms. Separately, each
 * resume binds to the socket service and, if its client is open, sends the user's id and stored
 * location.
 */
package com.pririlix.sheshidu.activity;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.DueDateTime;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.SpMainLocationUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.Utils.WindowUtils;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.ChatAdress;
import com.pririlix.sheshidu.bean.ChatMsg;
import com.pririlix.sheshidu.bean.DataContent;
import com.pririlix.sheshidu.bean.RandomBena;
import com.pririlix.sheshidu.websoket.JWebSocketClient;
import com.pririlix.sheshidu.websoket.JWebSocketClientService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class MatchingActivity extends BaseActivity {
    @BindView(R.id.image_userheads)
    ImageView imageUserheads;
    @BindView(R.id.tv_usernames)
    TextView tvUsernames;
    @BindView(R.id.tv_userother)
    TextView tvUserother;
    @BindView(R.id.tv_success)
    TextView tvSuccess;
    @BindView(R.id.animation_matching)
    LottieAnimationView animationMatching;
    @BindView(R.id.tv_userothers)
    TextView tv_userothers;
    /**
     * Raw "sexType" extra, parsed only when the delayed request runs; Integer.valueOf throws
     * NumberFormatException there if the extra is missing or not a number.
     */
    private String sexType;
    private AnimationDrawable animationDrawable;
    private JWebSocketClientService jWebSClientService;
    private JWebSocketClient client;
    private JWebSocketClientService.JWebSocketClientBinder binder;
    /**
     * Static, so every instance shares it; initView overwrites it each time a screen is set up.
     */
    private static int delaySeconds;

    private ChatMessageReceiver chatMessageReceiver;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        // nextInt(5) gives 0 to 4, so the request starts 0, 1, 2, 3 or 4 seconds after setup; for
        // example 3 gives a 3000 ms delay.
        delaySeconds = new Random().nextInt(5);
        Log.d("随机时间", delaySeconds * 1000 + "");
        sexType = getIntent().getStringExtra("sexType");
        WindowUtils.setStatusBarColor(MatchingActivity.this, R.color.transparent);
        WindowUtils.setLightStatusBar(this, false, true);
        // The Handler is created on the main thread, so the request is started there after the
        // delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getrandomPeople(Integer.valueOf(sexType));
            }
        }, delaySeconds * 1000);//延迟
        // Lottie loads data.json from assets and takes its images from the lp/ assets folder;
        // progress 0 plays it from the first frame.
        animationMatching.setImageAssetsFolder("lp/");
        animationMatching.setAnimation("data.json");
        animationMatching.setProgress(0);
        animationMatching.playAnimation();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_matching;
    }

    @Override
    protected void intData() {
        // The success callback reads this flag before it opens ChatActivity; both back paths reset
        // it to "false".
        SpUtils.putString(MatchingActivity.this, "isJumpsActivity", "true");
    }

    @OnClick(R.id.base_back)
    public void onViewClicked() {
        // Clearing the flag before finishing stops a success callback that is still waiting from
        // opening ChatActivity after the user has left.
        SpUtils.putString(MatchingActivity.this, "isJumpsActivity", "false");
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles the hardware back key the same way as the on-screen back button; returning true
        // consumes the event so the default back handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            SpUtils.putString(MatchingActivity.this, "isJumpsActivity", "false");
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Label for the matched person's sex, rewritten on each match: 1 gives "男", 2 gives "女", any
     * other value "未知".
     */
    private String sex = "男";

    /**
     * Runs the request on an IO thread and handles the reply on the main thread. Status 0 is a
     * match. Status 1 and every other status show the server message and close after 2100 ms. A
     * thrown error shows a network-failure toast and closes after 2100 ms.
     */
    private void getrandomPeople(int sexCode) {
        RetrofitUtils.getIntance().create(ApiServer.class)
                .randomPeoples(sexCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RandomBena>() {
                    @Override
                    public void accept(final RandomBena randomBena) throws Exception {
                        // Any exception while reading the reply, such as a null data object or a
                        // null industry reaching isEmpty, is printed and dropped; finish is not
                        // called, so the screen stays open with whatever views were already
                        // changed.
                        try {
                            if (randomBena.getStatus() == 0) {
                                tv_userothers.setVisibility(View.GONE);
                                imageUserheads.setImageDrawable(getResources().getDrawable(R.mipmap.open_box_img));
                                animationMatching.cancelAnimation();
                                animationMatching.setVisibility(View.GONE);

                                // The avatar field may hold several URLs joined by commas, and
                                // only the first is stored under "herImg". For example " x,y "
                                // trims to "x,y", splits to [x, y] and stores x.
                                String[] str = randomBena.getData().getAvatarUrl().trim().split(",");
                                List<String> list = Arrays.asList(str);
                                tvUsernames.setText(randomBena.getData().getNickName());
                                SpUtils.putString(MatchingActivity.this.mContext, "herImg", list.get(0));
                                if (randomBena.getData().getSex() == 1) {
                                    sex = "男";
                                } else if (randomBena.getData().getSex() == 2) {
                                    sex = "女";
                                } else {
                                    sex = "未知";
                                }
                                // With an industry the line reads like "25岁 / 女 /IT"; with an
                                // empty one it stops after the sex, as in "25岁 / 女".
                                if (!randomBena.getData().getIndustry().isEmpty()) {
                                    tvUserother.setText(randomBena.getData().getAge() + "岁 / " + sex + " /" + randomBena.getData().getIndustry());
                                } else {
                                    tvUserother.setText(randomBena.getData().getAge() + "岁 / " + sex);
                                }
                                tvSuccess.setVisibility(View.VISIBLE);
                                // After 1500 ms it hands over only if the flag is still "true",
                                // that is, the user has not pressed back in the meantime.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (SpUtils.getString(MatchingActivity.this, "isJumpsActivity") != null && SpUtils.getString(MatchingActivity.this, "isJumpsActivity").equals("true")) {
                                            // Fills the inherited mBundle afresh on each
                                            // hand-over, using the current user's id read from
                                            // preferences at that moment.
                                            mBundle = new Bundle();
                                            mBundle.putString("herName", randomBena.getData().getNickName());
                                            mBundle.putString("herId", String.valueOf(randomBena.getData().getId()));
                                            mBundle.putString("myId", SpUtils.getString(MatchingActivity.this, "userId"));
                                            mBundle.putString("staturs", "true");
                                            //是会员
                                            if (randomBena.getData().getIsMember() != null && randomBena.getData().getIsMember().equals("1")) {
                                                //是会员，且不能为空,会员时间还在规定时间内
                                                if (randomBena.getData().getColorfulName() != null && randomBena.getData().getEndTime() != null && DueDateTime.dateCompares(randomBena.getData().getEndTime()) == false) {
                                                    // The key is added only for a member ("1") whose
                                                    // colorful name and end time are both present and
                                                    // for whom DueDateTime.dateCompares(endTime) returns
                                                    // false; otherwise the bundle has no "colorfulName"
                                                    // entry.
                                                    mBundle.putString("colorfulName", randomBena.getData().getColorfulName());
                                                }
                                            }
                                            skipActivity(ChatActivity.class);
                                            // Finishing after starting ChatActivity takes this
                                            // screen off the back stack.
                                            finish();
                                        }
                                    }
                                }, 1500);
                            }
                            else if (randomBena.getStatus() == 1) {
                                // Status 1 and any other non-zero status behave the same.
                                // Concatenating with "" means a null message is shown as "null".
                                ToastUtil.showShort(MatchingActivity.this, "" + randomBena.getMsg());
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        finish();
                                    }
                                }, 2100);
                            } else {
                                ToastUtil.showShort(MatchingActivity.this, "" + randomBena.getMsg());
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        finish();
                                    }
                                }, 2100);
                            }
                        }
                        catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // The error goes to standard output, and both the toast and finish wait
                        // 2100 ms, so the animation keeps playing until then.
                        System.out.print(e);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showShort(MatchingActivity.this, "网络请求失败");
                                finish();

                            }
                        }, 2100);
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the animation that onStop cancels.
        animationMatching.playAnimation();
        // The bind to the socket service runs 500 ms after every resume, unless the screen has
        // been destroyed by then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isDestroyed()) {
                    bindService();
                }
            }
        }, 500);
    }

    private void bindService() {
        // BIND_AUTO_CREATE creates the service if it is not running. Every call passes the same
        // serviceConnection object.
        bindService(new Intent(
                        MatchingActivity.this, JWebSocketClientService.class),
                serviceConnection, BIND_AUTO_CREATE);
    }


    /**
     * On connect, reuses the service's socket client. If the client is open, it sends one message
     * when a userId is stored, and sends nothing otherwise. If the client is null or closed, it
     * asks the service to start it.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            try {
                binder = (JWebSocketClientService.JWebSocketClientBinder) service;
                jWebSClientService = binder.getService();
                client = jWebSClientService.client;
                if (client != null && client.isOpen()) {
                    if (SpUtils.getString(MatchingActivity.this.mContext, "userId") != null) {
                        // The payload is DataContent serialised with fastjson. Its third argument
                        // is already a Gson JSON string of ChatAdress built from the stored
                        // longitude and latitude. Long.parseLong and Double.valueOf throw on
                        // missing or non-numeric values, and the catch below prints and drops
                        // those errors.
                        jWebSClientService.sendMsg(JSON.toJSONString(new DataContent(
                                1,
                                new ChatMsg(Long.parseLong(SpUtils.getString(mContext, "userId")), null, null, null, 1),
                                new Gson().toJson(new ChatAdress(Double.valueOf(SpMainLocationUtils.getString(mContext, "mainLng")), Double.valueOf(SpMainLocationUtils.getString(mContext, "mainLat")))))));
                    }
                } else {
                    jWebSClientService.initSocketClient();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only logs; binder, jWebSClientService and client keep their old values.
            Log.e("JWebSocketess", "服务与活动成功断开");
        }
    };

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the animation while the screen is not visible; onResume plays it again.
        animationMatching.cancelAnimation();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // unbindService throws IllegalArgumentException when this connection is not bound.
            unbindService(serviceConnection);
        } catch (IllegalArgumentException e) {
            // Left within 500 ms of opening: the bind had not run yet.
            e.printStackTrace();
        }
    }

    private class ChatMessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }


}
