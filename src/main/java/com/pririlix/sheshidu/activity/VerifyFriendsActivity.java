/*
 * Shows an incoming friend request whose data arrives as Intent extras, and lets the user accept
 * it, reject it, open the requester's home page or leave. initView binds the websocket service and
 * reads the extras, intData fills the profile views, and the click handler starts one of two HTTP
 * calls. The callbacks of those calls run on the main thread, and every one of their outcomes
 * finishes the activity. If the socket is open when an accept succeeds, it also sends two chat
 * messages, creates chat list entries in both directions and, after a delay, deletes stored
 * records. The socket client is shared between the service callback and those handlers, and it
 * stays null until the service connects.
 */
package com.pririlix.sheshidu.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.DontDobleClickUtils;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.SpMainLocationUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.BlackListOutBean;
import com.pririlix.sheshidu.bean.ChatAdress;
import com.pririlix.sheshidu.bean.ChatMsg;
import com.pririlix.sheshidu.bean.DataContent;
import com.pririlix.sheshidu.bean.DeleteArecordBean;
import com.pririlix.sheshidu.bean.UserPhoneBean;
import com.pririlix.sheshidu.websoket.JWebSocketClient;
import com.pririlix.sheshidu.websoket.JWebSocketClientService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

public class VerifyFriendsActivity extends BaseActivity {

    @BindView(R.id.base_backimg)
    ImageView baseBackimg;
    @BindView(R.id.add_tv)
    TextView addTv;
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.userimage)
    CircleImageView userimage;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.usersexs_mans)
    LinearLayout usersexsMans;
    @BindView(R.id.usersexs_womans)
    LinearLayout usersexsWomans;
    @BindView(R.id.usersexs_mans_age)
    TextView usersexsMansAge;
    @BindView(R.id.usersexs_womans_age)
    TextView usersexsWomansAge;
    @BindView(R.id.usersign)
    TextView usersign;
    @BindView(R.id.tvnumber)
    TextView tvnumber;
    @BindView(R.id.usersexs_age)
    TextView usersexsAge;
    @BindView(R.id.usersexs_age_layout)
    LinearLayout usersexsAgeLayout;
    @BindView(R.id.base_back)
    FrameLayout baseBack;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    /**
     * Copied from the Intent extras in initView. intData and the click handlers read them later.
     */
    private String userImage;
    private String userName;
    private String userSex;
    private String userAge;
    private String userSign;
    private String userRamark;
    private String userSqlId;
    private String userId;
    private String userSendId;
    /**
     * Set only in onServiceConnected. Until then client is null, and accept skips every websocket
     * step.
     */
    private JWebSocketClientService.JWebSocketClientBinder binder;
    private JWebSocketClientService jWebSClientService;
    private JWebSocketClient client;

    /**
     * The same instance is passed to bindService in initView and to unbindService in onDestroy,
     * because Android matches the unbind by this object.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //service为onBind方法返回的Binder对象，用于系统和Service之间的通信
            binder = (JWebSocketClientService.JWebSocketClientBinder) service;
            // The cast requires the service's onBind to return a JWebSocketClientBinder.
            jWebSClientService = binder.getService();
            client = jWebSClientService.client;

            try {
                //延时后发送当前位置
                final Handler handler = new Handler();
                // The task runs 100 ms later on this thread's Handler. The surrounding try covers
                // only the posting, not the later run.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //判断socket是否连接，未连接则进行连接
                        if (client != null && client.isOpen()) {
                            // Sends a DataContent with code 4 that carries the userId preference
                            // and the stored mainLng and mainLat as a ChatAdress. These
                            // preferences must hold numeric strings, because Long.valueOf and
                            // Double.valueOf are applied to them.
                            jWebSClientService.sendMsg(JSON.toJSONString(new DataContent(4, new ChatMsg(Long.valueOf(SpUtils.getString(mContext, "userId")), null, null, null, 1), new Gson().toJson(new ChatAdress(Double.valueOf(SpMainLocationUtils.getString(VerifyFriendsActivity.this, "mainLng")), Double.valueOf(SpMainLocationUtils.getString(VerifyFriendsActivity.this, "mainLat")))))));
                        } else {
                            // When the socket is closed, the local reference is dropped and the
                            // service is asked to reconnect. client then takes the service's new
                            // connection, so an accept made once it is open still sends.
                            client = null;
                            jWebSClientService.initSocketClient();
                            client = jWebSClientService.client;
                        }
                    }
                }, 100);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // Binding comes first, but it completes asynchronously, so client can still be null when a
        // button is tapped.
        bindService();
        baseTitle.setText("好友申请");
        baseTitle.setTextSize(18);
        // Every extra is read as a string. userSqlId and userSendId must later parse as longs, and
        // userAge and userSex must be present because intData calls equals on them.
        userImage = getIntent().getStringExtra("userImage");
        userName = getIntent().getStringExtra("userName");
        userSex = getIntent().getStringExtra("userSex");
        userAge = getIntent().getStringExtra("userAge");
        userSign = getIntent().getStringExtra("userSign");
        userRamark = getIntent().getStringExtra("userRamark");
        userSqlId = getIntent().getStringExtra("userSqlId");
        userId = getIntent().getStringExtra("userId");
        userSendId = getIntent().getStringExtra("userSendId");

    }

    @Override
    protected void intData() {
        Glide.with(mContext).load(userImage).placeholder(R.mipmap.icon_default_imag).dontAnimate().error(R.mipmap.icon_default_imag).into(userimage);
        username.setText(userName);
        // An age of "0" hides both age labels and skips all gender handling. Example: userSex "1"
        // with userAge "23" shows the male layout with "·23".
        if (userAge.equals("0")) {
            usersexsWomansAge.setVisibility(View.GONE);
            usersexsMansAge.setVisibility(View.GONE);
        } else {
            if (userSex.equals("1")) {
                usersexsMans.setVisibility(View.VISIBLE);
                usersexsWomans.setVisibility(View.GONE);
                usersexsAgeLayout.setVisibility(View.GONE);
                if (!userAge.equals("0")) {
                    usersexsMansAge.setVisibility(View.VISIBLE);
                    usersexsMansAge.setText("·" + userAge);
                } else {
                    usersexsMansAge.setVisibility(View.GONE);
                }
            } else if (userSex.equals("2")) {
                usersexsWomans.setVisibility(View.VISIBLE);
                usersexsAgeLayout.setVisibility(View.GONE);
                usersexsMans.setVisibility(View.GONE);
                if (!userAge.equals("0")) {
                    usersexsWomansAge.setVisibility(View.VISIBLE);
                    usersexsWomansAge.setText("·" + userAge);
                } else {
                    usersexsWomansAge.setVisibility(View.GONE);
                }

            } else {
                // Any sex other than "1" or "2" hides both gender layouts and shows the age in the
                // neutral layout instead.
                usersexsMans.setVisibility(View.GONE);
                usersexsWomans.setVisibility(View.GONE);
                if (userAge.equals("0")) {
                    usersexsAgeLayout.setVisibility(View.GONE);
                } else {
                    usersexsAgeLayout.setVisibility(View.VISIBLE);
                    usersexsAge.setText("·" + userAge);
                }
            }
        }
        usersign.setText(userSign);
        addTv.setText(userRamark);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_verify_friends;
    }


    @OnClick({R.id.jump_ll,R.id.base_backimg, R.id.tv_cancle, R.id.tv_sure, R.id.base_back})
    public void onViewClicked(View view) {
        // Both back views finish the activity. Reject and accept send their request only when
        // DontDobleClickUtils.isFastClick() returns true.
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.jump_ll:
                //跳转个人首页
                Intent intent = new Intent(VerifyFriendsActivity.this, OthersHomeActivity.class);
                // userSendId must parse as a long. OthersHomeActivity receives it as focusUserIds,
                // together with jumpTypes "2".
                intent.putExtra("focusUserIds", Long.valueOf(userSendId));
                intent.putExtra("jumpTypes", "2");
                startActivity(intent);
                break;
            case R.id.base_backimg:
                finish();
                break;
            case R.id.tv_cancle:
                if (DontDobleClickUtils.isFastClick()) {
                    // Reject sends status "2" and accept sends status "1", each with the receiver
                    // id, the request record id and the requester id.
                    httpCancleDatas(userId, userSqlId, "2", userSendId);
                }
                break;
            case R.id.tv_sure:
                if (DontDobleClickUtils.isFastClick()) {
                    httpSureDatas(userId, userSqlId, "1", userSendId);
                }
                break;
        }
    }

    /**
     * 同意好友申请
     */
    private void httpSureDatas(String receiveId, String feedId, String statuss, String userSendIds) {
        // Accepts the request. receiveId is the receiver, feedId is the request record id and
        // must parse as a long, and userSendIds is the requester. The result is sent as JSON to
        // updateFriends.
        UserPhoneBean bean = new UserPhoneBean();
        Gson gson = new Gson();
        bean.setReceiveId(receiveId);
        bean.setId(Long.valueOf(feedId));
        bean.setSendId(userSendIds);
        bean.setStatus(statuss);
        String json = gson.toJson(bean);
        // The request runs on an IO thread and its result arrives on the main thread, so the
        // callbacks can show toasts and finish the activity.
        RetrofitUtils
                .getIntance()
                .create(ApiServer.class)
                .updateFriends(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        // The body can be read only once. RxJava passes other exceptions thrown in
                        // this consumer, such as a failed parseLong, to the error consumer below,
                        // which also finishes.
                        String s = responseBody.string().toString();
                        try {
                            BlackListOutBean bean = new Gson().fromJson(s, BlackListOutBean.class);
                            // Status 0 counts as success. The socket steps run only if the client
                            // is open at this moment, so an accept made before the service
                            // connects updates the server but sends no chat messages and creates
                            // no chat lists.
                            if (bean.getStatus() == 0) {
                                if (client != null && client.isOpen()) {
                                    // Two messages go out. The first carries receiveId then
                                    // userSendIds as its ids, and the second carries the ids
                                    // swapped. Each is wrapped in a DataContent with code 2 and
                                    // "0".
                                    ChatMsg msg = new ChatMsg(Long.parseLong(receiveId), Long.parseLong(userSendIds), "我通过了你的好友申请", null, 1);
                                    String msgJson = JSON.toJSONString(new DataContent(2, msg, "0"));
                                    jWebSClientService.sendMsg(msgJson);
                                    ChatMsg msg1 = new ChatMsg(Long.parseLong(userSendIds), Long.parseLong(receiveId), "我们已经成为好友了", null, 1);
                                    String msgJson1 = JSON.toJSONString(new DataContent(2, msg1, "0"));
                                    jWebSClientService.sendMsg(msgJson1);
                                    //聊天列表数据生成
                                    httpAddChatlists(Long.parseLong(receiveId), Long.parseLong(userSendIds));
                                    //聊天列表数据生成
                                    httpAddChatlists(Long.parseLong(userSendIds), Long.parseLong(receiveId));
                                    // The cleanup runs 200 ms after both chat-list requests have
                                    // started. finish below does not remove this posted task, so
                                    // it still runs after the screen closes.
                                    final Handler handler = new Handler();
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Cleanup runs only when the deletesItemContents
                                            // preference is non-empty. The first delete pairs the
                                            // current userId with the deletesItemContent value,
                                            // and the second pairs the requester with
                                            // deletesItemContents. "Newfriends" is then posted on
                                            // the default EventBus.
                                            if (!SpUtils.getString(VerifyFriendsActivity.this.mContext, "deletesItemContents").isEmpty()) {
                                                httpdeleteArecord(Long.valueOf(SpUtils.getString(VerifyFriendsActivity.this.mContext, "userId")), Long.valueOf(SpUtils.getString(VerifyFriendsActivity.this.mContext, "deletesItemContent")));
                                                httpdeleteArecord(Long.valueOf(userSendIds), Long.valueOf(SpUtils.getString(VerifyFriendsActivity.this.mContext, "deletesItemContents")));
                                                EventBus.getDefault().post("Newfriends");
                                            }
                                        }
                                    }, 200);
                                }

                                // The toast and finish happen whether or not the socket steps ran.
                                ToastUtil.showShort(VerifyFriendsActivity.this, "" + bean.getMsg());
                                finish();
                            } else {
                                ToastUtil.showShort(VerifyFriendsActivity.this, "" + bean.getMsg());
                                finish();
                            }
                        } catch (JsonSyntaxException e) {
                            // A body that is not valid JSON shows the parser's message and closes
                            // the screen.
                            ToastUtil.showShort(VerifyFriendsActivity.this, "" + e.getMessage());
                            finish();
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A network failure also closes the screen, so retrying means opening the
                        // request again.
                        System.out.print(throwable);
                        ToastUtil.showShort(VerifyFriendsActivity.this, "网络请求失败");
                        finish();
                    }
                });
    }

    /**
     * 拒绝好友添加
     */
    private void httpCancleDatas(String receiveId, String id, String status, String sendId) {
        // Builds the same body as accept but posts it to updateById. It has no socket or chat-list
        // steps, and every outcome finishes the activity.
        UserPhoneBean bean = new UserPhoneBean();
        Gson gson = new Gson();
        bean.setSendId(sendId);
        bean.setReceiveId(receiveId);
        bean.setId(Long.valueOf(id));
        bean.setStatus(status);
        String json = gson.toJson(bean);
        RetrofitUtils
                .getIntance()
                .create(ApiServer.class)
                .updateById(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String s = responseBody.string().toString();
                        try {
                            BlackListOutBean bean = new Gson().fromJson(s, BlackListOutBean.class);
                            if (bean.getStatus() == 0) {
                                ToastUtil.showShort(VerifyFriendsActivity.this, "" + bean.getMsg());
                                finish();
                            } else {
                                ToastUtil.showShort(VerifyFriendsActivity.this, "" + bean.getMsg());
                                finish();
                            }
                        } catch (JsonSyntaxException e) {
                            ToastUtil.showShort(VerifyFriendsActivity.this, "" + e.getMessage());
                            finish();
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        System.out.print(throwable);
                        ToastUtil.showShort(VerifyFriendsActivity.this, "网络请求失败");
                        finish();
                    }
                });

    }

    /**
     * 同意好友后生成聊天列表
     */
    private void httpAddChatlists(long userSendId, long userReceiveId) {
        RetrofitUtils
                .getIntance()
                .create(ApiServer.class)
                .addChatList(userSendId,userReceiveId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String s = responseBody.string().toString();
                        try {
                            BlackListOutBean bean = new Gson().fromJson(s, BlackListOutBean.class);
                            // Only a non-zero status is reported. A 401 clears the stored token
                            // and opens MainActivity with the task cleared, which also removes
                            // this screen.
                            if (bean.getStatus() != 0) {
                                if (bean.getStatus() == 401) {
                                    SpUtils.putString(VerifyFriendsActivity.this, "token","");
                                    Intent intent = new Intent(VerifyFriendsActivity.this, MainActivity.class);
                                    // 清除当前任务栈
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                    ToastUtil.showShort(VerifyFriendsActivity.this, "" + bean.getMsg());
                                } else {
                                    ToastUtil.showShort(VerifyFriendsActivity.this, "" + bean.getMsg());
                                }
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network errors are only printed, and the screen stays as it is.
                        System.out.print(throwable);
                    }
                });

    }

    /**
     * 清空用户操作记录数据
     */
    private void httpdeleteArecord(Long delId, Long id) {
        // delId and id are sent together as JSON to deleteArecord. The response status is parsed
        // but nothing depends on it, and errors are only printed.
        DeleteArecordBean bean = new DeleteArecordBean();
        bean.setDelId(delId);
        bean.setId(id);
        String s = new Gson().toJson(bean);
        RetrofitUtils
                .getIntance()
                .create(ApiServer.class)
                .deleteArecord(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String s = responseBody.string().toString();
                        try {
                            new Gson().fromJson(s, BlackListOutBean.class).getStatus();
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

    private void bindService() {
        // BIND_AUTO_CREATE starts the service if it is not running and keeps it alive while this
        // activity stays bound.
        Intent bindIntent = new Intent(mContext, JWebSocketClientService.class);
        bindService(bindIntent, serviceConnection, BIND_AUTO_CREATE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the bind in initView. Unbinding a connection that was never bound makes
        // Android throw IllegalArgumentException.
        unbindService(serviceConnection);
    }
}
