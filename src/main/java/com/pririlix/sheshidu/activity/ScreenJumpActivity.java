/*
 * Shows a splash image fetched from the server with a five-second skip countdown, then sends the
 * user to the login screen when no saved token exists, or to the main screen otherwise. initView
 * reads the token and requests the splash rows. A non-empty result stores the first row's jump
 * type, title and jump data, loads its image and starts the countdown through the handler. The
 * handler sends itself one message per second with a decreasing count and navigates when the count
 * reaches zero. Tapping the skip label cancels the countdown and navigates at once, and tapping
 * the image opens a screen chosen by the stored jump type.
 */
package com.pririlix.sheshidu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.DontDobleClickUtils;
import com.pririlix.sheshidu.Utils.HomeRetrofitUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.JumpsPlashBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 闪屏跳过页面
 */

public class ScreenJumpActivity extends BaseActivity {

    @BindView(R.id.startImg)
    ImageView startImg;
    @BindView(R.id.jumpactivity)
    TextView jumpactivity;
    @BindView(R.id.imag_start)
    RelativeLayout imagStart;


    /**
     * Saved login token. Most routing below picks the login screen when it is empty and the main
     * or target screen otherwise.
     */
    private String token;
    /**
     * Title and jump data come from the first splash row and are used only when the image is
     * tapped.
     */
    private String title;
    private String jumpData;
    /**
     * Count carried by the last tick the handler processed, kept so onResume can restart the
     * countdown from it.
     */
    private int time;
    /**
     * Jump type of the first splash row. It stays 0 until a response with at least one row
     * arrives, and onResume reads 0 as meaning no countdown was started.
     */
    private int JumpType;

    /**
     * Countdown driver: each message with what 1 carries the remaining seconds in obj. A positive
     * count updates the skip label and queues the next tick one second later with the count minus
     * one, and a zero count navigates. Starting from 5, the label shows 5, 4, 3, 2, 1 one second
     * apart and the screen leaves at about five seconds.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                // Recorded before the branch so a tick removed by onStop can be replayed. If the
                // tick for 3 was handled and 2 is queued, time is 3 and onResume redisplays 3s.
                time = (int) msg.obj;
                if (msg.what == 1 && (int) msg.obj > 0) {
                    jumpactivity.setText("跳过 " + msg.obj + "s");
                    Message message = new Message();
                    message.what = 1;
                    message.obj = (int) msg.obj - 1;
                    handler.sendMessageDelayed(message, 1000);
                } else if (msg.what == 1 && (int) msg.obj == 0) {
                    // Zero reached: route by login state and finish, so Back does not return to
                    // the splash.
                    if (token.isEmpty()) {
                        startActivity(new Intent(ScreenJumpActivity.this, PhoneLoginActivity.class));
                        finish();
                    } else {
                        startActivity(new Intent(ScreenJumpActivity.this, MainActivity.class));
                        finish();
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // The token is read before the request is issued so the response and countdown callbacks
        // can route on it.
        token = SpUtils.getString(this, "token");
        HttpDataScreen();
    }

    //启动页图片
    private void HttpDataScreen() {
        // Requests splash data with arguments 1, 1 on the IO scheduler and handles the result on
        // the main thread so views can be touched.
        HomeRetrofitUtils.getIntance().create(ApiServer.class)
                .getjumpsPlash(1, 1).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<JumpsPlashBean>() {
                    @Override
                    public void accept(JumpsPlashBean homeBean) throws Exception {
                        try {
                            // Status 0 counts as success. Any other status only shows the server
                            // message and starts no countdown, so the user stays on this screen.
                            if (homeBean.getStatus() == 0) {
                                if (homeBean.getData().getRows().size() > 0) {
                                    // The countdown starts at 5 before the row fields are read. If
                                    // reading them throws, the countdown still runs and the catch
                                    // shows the error.
                                    Message message = new Message();
                                    message.what = 1;
                                    message.obj = 5;
                                    handler.sendMessage(message);
                                    JumpType = homeBean.getData().getRows().get(0).getJumpType();
                                    title = homeBean.getData().getRows().get(0).getTitle();
                                    jumpData = homeBean.getData().getRows().get(0).getJumpData();
                                    if (!TextUtils.isEmpty(homeBean.getData().getRows().get(0).getImg())) {
                                        String imgCode = homeBean.getData().getRows().get(0).getImg().trim();
                                        // The image address is trimmed before loading, and
                                        // dontAnimate turns off Glide's transition when the image
                                        // appears.
                                        Glide.with(mContext).load(homeBean.getData().getRows().get(0).getImg().trim()).dontAnimate().into(startImg);
                                    }
                                } else {
                                    // No splash rows: skip the countdown and route immediately.
                                    if (token.isEmpty()) {
                                        startActivity(new Intent(ScreenJumpActivity.this, PhoneLoginActivity.class));
                                        finish();
                                    } else {
                                        startActivity(new Intent(ScreenJumpActivity.this, MainActivity.class));
                                        finish();
                                    }
                                }
                            } else {
                                ToastUtil.showShort(ScreenJumpActivity.this, "" + homeBean.getMsg());
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            ToastUtil.showShort(ScreenJumpActivity.this, "" + ex.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // On a request failure the toast is shown and a final 0 tick leaves at once.
                        System.out.print(e);
                        ToastUtil.showShort(ScreenJumpActivity.this, "网络连接出错，请检查网络连接状态");
                        Message message = new Message();
                        message.what = 1;
                        message.obj = 0;
                        handler.sendMessage(message);
                    }
                });
    }

    @Override
    public int getLayout() {
        return R.layout.screenjump_layout;
    }

    @Override
    protected void intData() {

    }

    /**
     * Handles taps on the skip label and on the splash image. Both act only when
     * DontDobleClickUtils.isFastClick() returns true.
     */
    @OnClick({R.id.jumpactivity, R.id.startImg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.jumpactivity:
                try {
                    if (handler != null) {
                        // Pending ticks are removed first so a queued zero tick cannot start a
                        // second navigation after this one.
                        handler.removeMessages(1);
                    }
                    if (DontDobleClickUtils.isFastClick()) {
                        if (token.isEmpty()) {
                            startActivity(new Intent(this, PhoneLoginActivity.class));
                            finish();
                        } else {
                            startActivity(new Intent(this, MainActivity.class));
                            finish();
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case R.id.startImg:
                if (DontDobleClickUtils.isFastClick()) {
                    try {
                        // Each jump type picks a destination, guarded by the login token, and
                        // without a token the login screen opens instead. Types 1 to 9 finish this
                        // activity on both paths, 12, 14, 15, 17 and 18 never finish it, and 10
                        // and 19 finish it only when routing to login.
                        if (JumpType == 1) {
                            //原生h5页面
                            if (token.isEmpty()) {
                                startActivity(new Intent(this, PhoneLoginActivity.class));
                                finish();
                            } else {
                                mBundle = new Bundle();
                                // jumpData is passed as the page address and title as the page
                                // title. String.valueOf turns a null field into the text "null".
                                mBundle.putString("aboutidURL", String.valueOf(jumpData));
                                mBundle.putString("aboutidTitle", String.valueOf(title));
                                skipActivity(JsCallAndActivity.class);
                                finish();
                            }
                        } else if (JumpType == 2) {
                            //动态详情
                            if (token.isEmpty()) {
                                startActivity(new Intent(this, PhoneLoginActivity.class));
                                finish();
                            } else {
                                mBundle = new Bundle();
                                // Long.valueOf throws NumberFormatException on non-numeric
                                // jumpData. The catch below swallows it and nothing opens, which
                                // also holds for types 5 and 12.
                                mBundle.putLong("dynamicsId", Long.valueOf(jumpData));
                                skipActivity(DynamicDetailsActivity.class);
                                finish();
                            }
                        } else if (JumpType == 3) {
                            //话题结果页面
                            if (token.isEmpty()) {
                                startActivity(new Intent(this, PhoneLoginActivity.class));
                                finish();
                            } else {
                                mBundle = new Bundle();
                                mBundle.putString("topicnames", String.valueOf(jumpData));
                                skipActivity(DynamicByTopicActivity.class);
                                finish();
                            }
                        } else if (JumpType == 4) {
                            //个人信息编辑入口
                            if (token.isEmpty()) {
                                startActivity(new Intent(this, PhoneLoginActivity.class));
                                finish();
                            } else {
                                skipActivity(PersonalDataActivity.class);
                                finish();
                            }
                        } else if (JumpType == 5) {
                            //个人主页详情入口
                            if (token.isEmpty()) {
                                startActivity(new Intent(this, PhoneLoginActivity.class));
                                finish();
                            } else {
                                mBundle = new Bundle();
                                mBundle.putLong("focusUserIds", Long.valueOf(jumpData));
                                skipActivity(OthersHomeActivity.class);
                                finish();
                            }
                        } else if (JumpType == 7) {
                            //发布动态界面
                            if (token.isEmpty()) {
                                startActivity(new Intent(this, PhoneLoginActivity.class));
                                finish();
                            } else {
                                skipActivity(PubslishActivity.class);
                                finish();
                            }
                        } else if (JumpType == 9) {
                            //兑换/领取/报名 奖励的列表
                            if (token.isEmpty()) {
                                startActivity(new Intent(this, PhoneLoginActivity.class));
                                finish();
                            } else {
                                // Opens the reward list with a JumpTypes extra of "1" through a
                                // plain Intent rather than mBundle.
                                startActivity(new Intent(this, PushRewardActivity.class).putExtra("JumpTypes", "1"));
                                finish();
                            }
                        } else if (JumpType == 10) {
                            //刷新你的奖励
                            if (token.isEmpty()) {
                                startActivity(new Intent(this, PhoneLoginActivity.class));
                                finish();
                            } else {
                                // Logged in: posts the string "RefreshRewards" on the default
                                // EventBus for its subscribers and stays on this screen.
                                EventBus.getDefault().post("RefreshRewards");
                            }
                        } else if (JumpType == 12) {
                            //奖励详情
                            if (token.isEmpty()) {
                                startActivity(new Intent(this, PhoneLoginActivity.class));
                            } else {
                                mBundle = new Bundle();
                                mBundle.putLong("rewardId", Long.valueOf(jumpData));
                                skipActivity(RewardDetailsActivity.class);
                            }
                        } else if (JumpType == 14) {
                            //问答界面
                            if (token.isEmpty()) {
                                startActivity(new Intent(this, PhoneLoginActivity.class));
                            } else {
                                skipActivity(QuestionCenterActivity.class);
                            }
                        } else if (JumpType == 15) {
                            //意见反馈
                            if (token.isEmpty()) {
                                startActivity(new Intent(this, PhoneLoginActivity.class));
                            } else {
                                skipActivity(FeedbackActivity.class);
                            }
                        } else if (JumpType == 17) {
                            //奖励钱包
                            if (token.isEmpty()) {
                                startActivity(new Intent(this, PhoneLoginActivity.class));
                            } else {
                                skipActivity(WalletActivity.class);
                            }
                        } else if (JumpType == 18) {
                            //我的奖励详情
                            if (token.isEmpty()) {
                                startActivity(new Intent(this, PhoneLoginActivity.class));
                            } else {
                                // jumpData is split on commas. The first part becomes the long
                                // rewardId and the second the rewardtypeId string, so "12,3"
                                // gives 12 and "3". Fewer than two parts throws, and the exception
                                // is caught below.
                                List<String> myRewardID = Arrays.asList(jumpData.trim().split(","));
                                mBundle = new Bundle();
                                mBundle.putLong("rewardId", Long.valueOf(myRewardID.get(0)));
                                mBundle.putString("rewardtypeId", String.valueOf(myRewardID.get(1)));
                                skipActivity(MyRewardDetailsActivity.class);
                            }
                        } else if (JumpType == 19) {
                            //我的奖励详情（任务详情）
                            if (token.isEmpty()) {
                                startActivity(new Intent(this, PhoneLoginActivity.class));
                                finish();
                            } else {
                                // Same comma split as type 18, but both parts are passed as the
                                // string extras rewardId and missId on an explicit Intent.
                                List<String> myRewardID = Arrays.asList(jumpData.trim().split(","));
                                Intent intent = new Intent(mContext, MyMissionDetailsActivity.class);
                                intent.putExtra("rewardId", String.valueOf(myRewardID.get(0)));
                                intent.putExtra("missId", String.valueOf(myRewardID.get(1)));
                                startActivity(intent);
                            }
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                }
                break;
        }
    }

    /**
     * Stopping removes queued ticks so the countdown cannot navigate while the screen is hidden.
     * onResume restarts it.
     */
    @Override
    protected void onStop() {
        super.onStop();
        try {
            if (handler != null) {
                handler.removeMessages(1);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Restarts the countdown from the saved time only once a splash row has set JumpType.
     * removeMessages first keeps two countdowns from running at once. On the first resume JumpType
     * is still 0, so the response handler starts the countdown instead.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            if (JumpType != 0) {
                handler.removeMessages(1);
                Message obt = new Message();
                obt.what = 1;
                obt.obj = time;
                handler.sendMessage(obt);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Drops any remaining ticks so the handler does not act on a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (handler != null) {
                handler.removeMessages(1);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
