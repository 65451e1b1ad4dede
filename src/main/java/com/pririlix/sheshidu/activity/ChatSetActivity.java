/*
 * Shows the settings screen for a chat with one other user, whose ids, name and name colour arrive
 * as intent extras. On start it sends separate asynchronous requests for the viewer's membership
 * status, the other user's profile, whether that user is shielded and whether the two are friends.
 * Each reply updates views on the main thread. A single click handler covers report, block, the
 * shield switch, opening the profile, deleting the friend, and two stacked popup menus for setting
 * or clearing chat backgrounds. The background and remark actions read the UserisVip flag, which
 * only the membership reply sets, so a click before that reply arrives is treated as non-member.
 */
package com.pririlix.sheshidu.activity;

import static android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.BaseDialog;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.SpChosseUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.api.MyApp;
import com.pririlix.sheshidu.bean.BlackListOutBean;
import com.pririlix.sheshidu.bean.DeleteArecordBean;
import com.pririlix.sheshidu.bean.FindShieldIdBean;
import com.pririlix.sheshidu.bean.IsVipBean;
import com.pririlix.sheshidu.bean.MyFavoriteBean;
import com.pririlix.sheshidu.bean.OtherInfoBean;
import com.pririlix.sheshidu.bean.UserPhoneBean;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

public class ChatSetActivity extends BaseActivity {
    @BindView(R.id.base_back)
    FrameLayout baseBack;
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.userimage)
    CircleImageView userimage;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.usersign)
    TextView usersign;
    @BindView(R.id.chat_port)
    LinearLayout chatPort;
    @BindView(R.id.chat_block)
    LinearLayout chatBlock;
    @BindView(R.id.chat_switch)
    Switch chatSwitch;
    @BindView(R.id.deleteTv)
    TextView deleteTv;

    /**
     * The ids are kept as strings and parsed with Long.valueOf at each use, so any path that runs
     * must find them holding decimal digits, or NumberFormatException is thrown.
     */
    private String hersid,mysid,hersname,colorfulName;
    /**
     * The first popup is the background menu shown from the bottom. The second is the
     * clear-background menu, opened only from the first one's cancel option.
     */
    private PopupWindow chatSetBgPopupWindow,chatSetCancleBgPopupWindow;
    /**
     * The first four views belong to mMenuView and the last two to mMenuViews. They are looked up
     * once in intData and reused every time a popup opens.
     */
    private TextView pop_setthisbg,pop_cancelbg,pop_setallbg,pop_cancel,pop_setthis,pop_canceall;
    private View mMenuView, mMenuViews;
    /**
     * Starts as false and is set only when isvip gets a status 0 reply. A non-zero status or a
     * network error leaves the previous value in place.
     */
    private boolean UserisVip;

    @Override
    public int getLayout() {
        return R.layout.activity_chat_set;
    }

    @Override
    protected void initView() {

        // Fired first but not awaited. Its reply can arrive after any of the requests below, or
        // after the user has already clicked.
        isvip();

        mysid = getIntent().getStringExtra("mysid");
        hersid = getIntent().getStringExtra("hersid");
        hersname = getIntent().getStringExtra("hersname");
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException for text it cannot parse. A null extra simply keeps the
        // layout's colour.
        colorfulName = getIntent().getStringExtra("colorfulName");

        baseTitle.setVisibility(View.VISIBLE);
        baseTitle.setText("设置");

        if (colorfulName != null) {
            username.setTextColor(Color.parseColor(colorfulName));
        }

        // Profile and shield state are fetched only when an id was passed. Without one, the
        // avatar, name, signature and switch keep their layout defaults.
        if (hersid != null) {
            getUserInfor(Long.valueOf(hersid));
            httpFindShieldId(Long.valueOf(hersid));
        }

        // The friend check alone decides whether the delete button is visible.
        if (hersid != null) {
            httpSearchFriend(Long.valueOf(hersid));
        }

    }

    @Override
    protected void intData() {

        // Both menu layouts are inflated here without a parent. The same view objects are then
        // handed to the popups on every open, so each popup keeps a single content view.
        mMenuView = ((LayoutInflater)mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.chatsetbg_pop, null);

        //这只页面不同方案的文字定义
        pop_setthisbg = mMenuView.findViewById(R.id.pop_setthisbg);
        pop_cancelbg = mMenuView.findViewById(R.id.pop_cancelbg);
        pop_setallbg = mMenuView.findViewById(R.id.pop_setallbg);
        pop_cancel = mMenuView.findViewById(R.id.pop_cancel);

        //取消聊天背景的文字定义
        mMenuViews = ((LayoutInflater)mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.chatsetcanclebg_pop,null);
        pop_setthis = mMenuViews.findViewById(R.id.pop_setthis);//各聊各的
        pop_canceall = mMenuViews.findViewById(R.id.pop_canceall);

        //创建PopupWindow方案选择选择框
        chatSetBgPopupWindow = new PopupWindow(mContext);
        //创建一个取消聊天背景PopupWindow
        chatSetCancleBgPopupWindow = new PopupWindow();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate. Until then the @BindView fields are null, so
        // nothing that touches them may run before this line.
        ButterKnife.bind(this);
    }

    /**
     * Handles all eight clickable ids in one switch. Rows that need the other user's id parse
     * hersid inside the case.
     */
    @OnClick({R.id.base_back, R.id.chat_port, R.id.chat_block, R.id.chat_switch, R.id.jump_ll,R.id.chat_setbg,R.id.chat_setremarks,R.id.deleteTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back://返回
                finish();
                break;
            case R.id.chat_port://举报
                // mBundle is not declared in this class, so it is inherited. It is filled
                // immediately before skipActivity opens the report screen with the source "私信",
                // the nickname, an empty ids string and the numeric id.
                mBundle = new Bundle();
                mBundle.putString("other", "私信");
                mBundle.putString("nickName", hersname);
                mBundle.putString("ids", "");
                mBundle.putLong("nickId",Long.valueOf(hersid));
                skipActivity(ReportActivit.class);
                break;
            case R.id.chat_setbg:

                // Any exception while building or showing the menu is caught and printed. In that
                // case no popup appears and the click does nothing visible.
                try{

                    // The listeners are attached again on every click. setOnClickListener replaces
                    // the earlier listener, so opening the menu several times does not stack
                    // handlers.
                    if (UserisVip){
                        //首先是判断是否vip，是vip可以选择聊天背景图，否则开通会员
                        pop_setthisbg.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {//跳转到添加聊天背景页面
                                // Registers this activity under the key "chatSetActivity" with
                                // both MyApp registries before moving on. This follows the same
                                // key-based scheme that httpdeleteArecord uses to close
                                // "chatActivity".
                                MyApp.addDestoryActivitys(ChatSetActivity.this, "chatSetActivity");
                                MyApp.addDestoryActivityes(ChatSetActivity.this, "chatSetActivity");
                                Intent intent = new Intent(ChatSetActivity.this, ChooseChatBgActivity.class);
                                // setWay "1" together with the other user's id sets a background
                                // for this chat only. The all-chats option below sends setWay "2"
                                // with toUserId "0", the same pairing httpinsertMemberBackdrop
                                // uses when clearing.
                                intent.putExtra("setWay", "1");
                                intent.putExtra("toUserId", hersid);
                                startActivity(intent);
                                chatSetBgPopupWindow.dismiss();
                            }
                        });

                        pop_cancelbg.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // The first menu is dismissed before the second one is configured
                                // and shown, so only one dimmed overlay is visible at a time.
                                chatSetBgPopupWindow.dismiss();

                                //取消聊天背景主题
                                pop_setthis.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Clears the background for this chat only. It sends
                                        // setWay 1 with both ids and an empty image string.
                                        httpinsertMemberBackdrop(Long.valueOf(mysid), Long.valueOf(hersid), 1, "");
                                        chatSetCancleBgPopupWindow.dismiss();
                                    }
                                });

                                pop_canceall.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Clears the background for every chat. It sends setWay 2
                                        // with toUserId 0, matching the "set for all" option's use
                                        // of "0".
                                        httpinsertMemberBackdrop(Long.valueOf(mysid), (long) 0, 2, "");
                                        chatSetCancleBgPopupWindow.dismiss();
                                    }
                                });

                                chatSetCancleBgPopupWindow.setOutsideTouchable(true);

                                //点击外部关闭
                                mMenuViews.setOnTouchListener(new View.OnTouchListener() {
                                    public boolean onTouch(View v, MotionEvent event) {
                                        int height = mMenuViews.findViewById(R.id.pop_layout).getTop();
                                        int y = (int) event.getY();
                                        if (event.getAction() == MotionEvent.ACTION_UP) {
                                            if (y < height) {
                                                chatSetCancleBgPopupWindow.dismiss();
                                            }
                                        }
                                        return true;
                                    }
                                });
                                chatSetCancleBgPopupWindow.setContentView(mMenuViews);
                                // With clipping off and MATCH_PARENT in both directions, the
                                // window may extend past the screen bounds, so the dim background
                                // covers the whole display.
                                chatSetCancleBgPopupWindow.setClippingEnabled(false);
                                chatSetCancleBgPopupWindow.setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE);
                                chatSetCancleBgPopupWindow.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
                                chatSetCancleBgPopupWindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
                                // A focusable popup receives key events, so the back key dismisses
                                // it instead of leaving the activity.
                                chatSetCancleBgPopupWindow.setFocusable(true);//获取焦点
                                //设置背景颜色变暗
                                ColorDrawable dw = new ColorDrawable(0xb0000000);
                                chatSetCancleBgPopupWindow.setBackgroundDrawable(dw);
                                // findViewById(R.id.refreshs) only provides the window to attach
                                // to. The menu itself is centred on screen.
                                chatSetCancleBgPopupWindow.showAtLocation((View) findViewById(R.id.refreshs), Gravity.CENTER, 0, 0);
                            }
                        });

                        pop_setallbg.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MyApp.addDestoryActivitys(ChatSetActivity.this, "chatSetActivity");
                                MyApp.addDestoryActivityes(ChatSetActivity.this, "chatSetActivity");
                                Intent intent = new Intent(ChatSetActivity.this, ChooseChatBgActivity.class);
                                intent.putExtra("setWay", "2");
                                intent.putExtra("toUserId", "0");
                                startActivity(intent);
                                chatSetBgPopupWindow.dismiss();
                            }
                        });

                        pop_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                chatSetBgPopupWindow.dismiss();
                            }
                        });

                        chatSetBgPopupWindow.setOutsideTouchable(true);

                        //点击外部关闭
                        mMenuView.setOnTouchListener(new View.OnTouchListener() {
                            public boolean onTouch(View v, MotionEvent event) {
                                int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                                int y = (int) event.getY();
                                if (event.getAction() == MotionEvent.ACTION_UP) {
                                    if (y < height) {
                                        chatSetBgPopupWindow.dismiss();
                                    }
                                }
                                return true;
                            }
                        });
                        chatSetBgPopupWindow.setContentView(mMenuView);
                        chatSetBgPopupWindow.setClippingEnabled(false);
                        chatSetBgPopupWindow.setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE);
                        chatSetBgPopupWindow.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
                        chatSetBgPopupWindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
                        chatSetBgPopupWindow.setFocusable(true);//获取焦点
                        //设置背景颜色变暗
                        ColorDrawable dw = new ColorDrawable(0xb0000000);
                        chatSetBgPopupWindow.setBackgroundDrawable(dw);
                        // Unlike the clear menu, the background menu is anchored at the bottom,
                        // horizontally centred.
                        chatSetBgPopupWindow.showAtLocation((View) findViewById(R.id.refreshs), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    }else {
                        // Non-members get a dialog instead of the menu. Confirming opens the
                        // membership center with openvip "0" in mBundle, and the cancel button has
                        // no listener.
                        new BaseDialog(mContext, "温馨提示", "您尚未开通会员，快去开通会员吧", "立即开通", "我在想想", new BaseDialog.OnOkClickListener() {
                            @Override
                            public void onOkClick() {
                                mBundle = new Bundle();
                                mBundle.putString("openvip","0");
                                skipActivity(MembershipCenterActivity.class);
                            }
                        }, null).show();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                break;
            case R.id.chat_block://屏蔽
                // The block request runs only after the user confirms. It posts the other user's
                // id as dislikeId in a JSON body and does not change the shield switch.
                new BaseDialog(mContext, "温馨提示", "拉黑后你将无法查看此人相关信息", "直接拉黑", "我再想想", new BaseDialog.OnOkClickListener() {
                    @Override
                    public void onOkClick() {
                        Gson gson = new Gson();
                        MyFavoriteBean myFavoriteBean = new MyFavoriteBean();
                        myFavoriteBean.setDislikeId(Long.valueOf(hersid));
                        String json = gson.toJson(myFavoriteBean);
                        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
                        RetrofitUtils.getIntance().create(ApiServer.class).dislikeuser(body)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<ResponseBody>() {
                                    @Override
                                    public void accept(ResponseBody responseBody) throws Exception {
                                        // ResponseBody.string() reads and closes the body, so it
                                        // can be consumed only once. The text is then parsed by
                                        // Gson.
                                        String data = responseBody.string().toString();
                                        Gson gson = new Gson();
                                        BlackListOutBean favoriteBean = gson.fromJson(data, BlackListOutBean.class);
                                        // Status 0 means success; otherwise the server's message
                                        // is shown. Network errors show a failure message.
                                        if (favoriteBean.getStatus()==0){
                                            ToastUtil.showShort(ChatSetActivity.this,"拉黑成功");
                                        }else{
                                            ToastUtil.showShort(ChatSetActivity.this,favoriteBean.getMsg());
                                        }
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        ToastUtil.showShort(ChatSetActivity.this,"网络请求失败");
                                    }
                                });
                    }
                }, null).show();


                break;
            case R.id.chat_setremarks://备注
                if (UserisVip){
                }else{
                    // Non-members see the same upsell dialog as for backgrounds, but this path
                    // opens the membership center without filling mBundle first.
                    new BaseDialog(mContext, "温馨提示", "您尚未开通会员，快去开通会员吧", "立即开通", "我在想想", new BaseDialog.OnOkClickListener() {
                        @Override
                        public void onOkClick() {
                            skipActivity(MembershipCenterActivity.class);
                        }
                    }, null).show();
                }
                break;
            case R.id.chat_switch://拉黑
                // A Switch toggles itself before onClick runs, so isChecked already shows the new
                // state. Checked adds the shield and unchecked removes it. The network error
                // handlers of those requests flip the switch back.
                if (chatSwitch.isChecked()) {
                    httpAddShielduser(Long.valueOf(hersid), Long.valueOf(mysid));
                } else {
                    httpDeleteData(Long.valueOf(hersid));
                }
                break;
            case R.id.jump_ll:
                Intent intent = new Intent(this, OthersHomeActivity.class);
                // The profile screen receives the id as a long extra named focusUserIds, not as
                // the string stored here.
                intent.putExtra("focusUserIds", Long.valueOf(hersid));
                startActivity(intent);
                break;
            case R.id.deleteTv://删除好友
                //弹出框进行提示
                new BaseDialog(mContext, "删除好友", "确定删除该好友？", "确定", "取消", new BaseDialog.OnOkClickListener() {
                    @Override
                    public void onOkClick() {
                        // Deletion is sent only after confirmation. On success httpdeleteArecord
                        // also closes the chat screen and this one.
                        httpdeleteArecord(Long.valueOf(hersid));
                    }
                }, null).show();

                break;
        }
    }

    /**
     * 初始化用户个人信息
     */
    private void getUserInfor(Long userIds) {
        // Fetches the other user's public profile. A status 0 reply fills the avatar, nickname and
        // signature, while any other status leaves the views untouched.
        RetrofitUtils.getIntance().create(ApiServer.class).getOtherInfo(userIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<OtherInfoBean>() {
                    @Override
                    public void accept(OtherInfoBean otherInfoBean) {
                        if (otherInfoBean.getStatus() == 0) {
                            String avatarUrl = otherInfoBean.getData().getAvatarUrl();
                            // avatarUrl may hold several comma-separated URLs, and only the first
                            // is shown. For example, "a.jpg,b.jpg" loads a.jpg, and a value with
                            // no comma loads as is.
                            List<String> images = Arrays.asList(avatarUrl.split(","));
                            Glide.with(mContext).load(images.get(0)).placeholder(R.mipmap.icon_default_imag).dontAnimate().error(R.mipmap.icon_default_imag).into(userimage);
                            username.setText(otherInfoBean.getData().getNickName());
                            String signcontent = otherInfoBean.getData().getSignature();
                            // An empty signature is replaced by a default line. Both forms carry
                            // the "个性签名：" prefix.
                            if (signcontent.isEmpty()) {
                                usersign.setText("个性签名：这个人很懒，什么都没有留下");
                            } else {
                                usersign.setText("个性签名：" + otherInfoBean.getData().getSignature());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors are only printed to standard output, so the screen keeps its
                        // layout defaults.
                        System.out.print(throwable);
                    }
                });

    }

    //这个方法是查询是否拉黑该用户1代表拉黑0代表没有
    private void httpFindShieldId(Long shieldId) {
        // Sets the switch from the reply: data 0 unchecks and 1 checks, while any other value
        // leaves it unchanged. setChecked does not fire the click handler, so this does not send a
        // shield request back.
        RetrofitUtils.getIntance().create(ApiServer.class).findShieldId(shieldId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String data = responseBody.string().toString();
                        Gson gson = new Gson();
                        FindShieldIdBean findShieldIdBean;
                        try {
                            findShieldIdBean = gson.fromJson(data, FindShieldIdBean.class);
                            if (findShieldIdBean.getStatus() == 0) {
                                if (findShieldIdBean.getData() == 0) {
                                    chatSwitch.setChecked(false);
                                } else if (findShieldIdBean.getData() == 1) {
                                    chatSwitch.setChecked(true);
                                }
                            } else {
                                // A non-zero status shows the server message. The + "" turns a
                                // null message into the text "null" rather than passing null to
                                // the toast.
                                ToastUtil.showShort(ChatSetActivity.this, findShieldIdBean.getMsg() + "");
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

    //屏蔽用户
    private void httpAddShielduser(Long toshieldId, Long login_message_myid) {
        // DeleteArecordBean is reused here as the request body, carrying the shielded id and the
        // viewer's own id.
        DeleteArecordBean deleteArecordBean = new DeleteArecordBean();
        deleteArecordBean.setShieldId(toshieldId);
        deleteArecordBean.setUserId(login_message_myid);
        Gson gson = new Gson();
        String json = gson.toJson(deleteArecordBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        RetrofitUtils.getIntance().create(ApiServer.class).addShielduser(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String data = responseBody.string().toString();
                        Gson gson = new Gson();
                        BlackListOutBean blackListBean;
                        try {
                            blackListBean = gson.fromJson(data, BlackListOutBean.class);
                            // On success nothing is shown, because the switch already displays the
                            // new state. A non-zero status shows the message but leaves the switch
                            // checked.
                            if (blackListBean.getStatus() == 0) {

                            } else {
                                ToastUtil.showShort(ChatSetActivity.this, blackListBean.getMsg() + "");
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        System.out.print(throwable);
                        // Only a network failure undoes the toggle, unchecking the switch the user
                        // had just turned on.
                        chatSwitch.setChecked(false);
                        ToastUtil.showShort(ChatSetActivity.this, "网络请求失败");
                    }
                });
    }

    //取消用户屏蔽
    private void httpDeleteData(Long showileserId) {
        // Only the shielded user's id is sent here. Unlike the add call, the viewer's own id is
        // not part of this request.
        RetrofitUtils.getIntance().create(ApiServer.class).cancleShieldId(showileserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String data = responseBody.string().toString();
                        Gson gson = new Gson();
                        BlackListOutBean blackListBean;
                        try {
                            blackListBean = gson.fromJson(data, BlackListOutBean.class);
                            if (blackListBean.getStatus() == 0) {

                            } else {
                                ToastUtil.showShort(ChatSetActivity.this, blackListBean.getMsg() + "");
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        System.out.print(throwable);
                        // This mirrors httpAddShielduser: a network failure re-checks the switch
                        // the user had just turned off.
                        chatSwitch.setChecked(true);
                        ToastUtil.showShort(ChatSetActivity.this, "网络请求失败");
                    }
                });
    }

    private void httpdeleteArecord(Long friendid) {
        RetrofitUtils.getIntance().create(ApiServer.class).deleteByUserId(friendid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String data = responseBody.string().toString();
                        Gson gson = new Gson();
                        BlackListOutBean blackListBean;
                        try {
                            blackListBean = gson.fromJson(data, BlackListOutBean.class);
                            // On success the string event "Newfriends" is posted on the default
                            // EventBus, and the server message is shown. The chat screen
                            // registered as "chatActivity" is closed through MyApp, then this
                            // activity finishes.
                            if (blackListBean.getStatus() == 0) {
                                //刷新新好友列表
                                EventBus.getDefault().post("Newfriends");

                                ToastUtil.showShort(mContext, blackListBean.getMsg());
                                MyApp.destoryActivity("chatActivity");
                                finish();
                            } else {
                                // On failure the screen stays open and only the server message is
                                // shown.
                                ToastUtil.showShort(mContext, blackListBean.getMsg());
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

    //是否是好友
    private void httpSearchFriend(Long userId){
        RetrofitUtils.getIntance().create(ApiServer.class).findIsFirendById(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String data = responseBody.string().toString();
                        Gson gson = new Gson();
                        BlackListOutBean blackListBean = null;
                        try {
                            blackListBean = gson.fromJson(data, BlackListOutBean.class);
                            if (blackListBean.getStatus() == 0) {
                                // The friend flag arrives as a string. "0" hides the delete button
                                // and "1" shows it, and any other value keeps the layout's
                                // visibility.
                                if (blackListBean.getData().equals("0")){
                                    //0代表没有
                                    deleteTv.setVisibility(View.GONE);
                                }else if (blackListBean.getData().equals("1")){
                                    //1代表有
                                    deleteTv.setVisibility(View.VISIBLE);
                                }

                            } else {
                                // A non-zero status shows the server message through mContext.
                                ToastUtil.showShort(mContext,blackListBean.getMsg());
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

    //判断是否是vip
    private void isvip() {
        RetrofitUtils.getIntance().create(ApiServer.class).getIsMember()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<IsVipBean>() {
                    @Override
                    public void accept(IsVipBean isVipBean) throws Exception {
                        int status = isVipBean.getStatus();
                        String msg = isVipBean.getMsg();
                        if (status == 0) {
                            // getIsMember 0 means non-member, and any other value counts as a
                            // member.
                            if (isVipBean.getData().getIsMember() == 0) {
                                //非会员
                                UserisVip = false;
                            } else {
                                //会员
                                UserisVip = true;
                            }
                        } else {
                            ToastUtil.showShort(ChatSetActivity.this, msg);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Timeouts and refused connections get a toast on the activity returned by
                        // ReflectionUtils.getActivity(). Every other error is only logged.
                        Log.e("fjahfas",throwable+"");
                        if (throwable instanceof SocketTimeoutException) {
                            ToastUtil.showShort(ReflectionUtils.getActivity(),"网络连接超时");

                        } else if (throwable instanceof ConnectException) {
                            ToastUtil.showShort(ReflectionUtils.getActivity(),"服务器无响应");

                        }
                    }
                });
    }

    //取消聊天背景
    private void httpinsertMemberBackdrop(long maidId,long toMaidId,int setWay,String image){
        // Builds the JSON body from the viewer's id, the target id, setWay and image. The two
        // callers send 1 with the other user's id, or 2 with 0, and always an empty image.
        UserPhoneBean userPhoneBean=new UserPhoneBean();
        Gson gson  = new Gson();
        userPhoneBean.setUserId(maidId);
        userPhoneBean.setToUserId(toMaidId);
        userPhoneBean.setSetWay(setWay);
        userPhoneBean.setBackdrop(image);
        String json = gson.toJson(userPhoneBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json);
        RetrofitUtils.getIntance().create(ApiServer.class).deleteMemberBackdrop(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String data = responseBody.string().toString();
                        Gson gson = new Gson();
                        BlackListOutBean blackListBean;
                        try {
                            blackListBean = gson.fromJson(data, BlackListOutBean.class);
                            if (blackListBean.getStatus()==0){
                                // On success the string "true" is stored under "isreshchat"
                                // through SpChosseUtils before the message is shown.
                                SpChosseUtils.putString(ChatSetActivity.this,"isreshchat","true");
                                ToastUtil.showShort(ChatSetActivity.this,blackListBean.getMsg()+"");
                            }else{
                                ToastUtil.showShort(ChatSetActivity.this,blackListBean.getMsg()+"");
                            }
                        } catch (JsonSyntaxException e) {
                            // A reply that is not valid JSON shows the parser's message as a toast
                            // instead of failing silently.
                            ToastUtil.showShort(ChatSetActivity.this,e.getMessage()+"");
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        System.out.print(throwable);
                        // A network failure shows a generic message, and the stored flag is left
                        // unchanged.
                        ToastUtil.showShort(ChatSetActivity.this,"网络请求失败");
                    }
                });

    }

}
