/*
 * Shows a group chat room screen: it loads room details and pages of stored messages over HTTP,
 * and sends and receives live traffic through a bound websocket service. On start it fetches the
 * room title and announcement and page 1 of messages, starts and binds the service, and registers
 * a broadcast receiver; once connected it sends a frame over the socket if it is open. Each
 * broadcast from the service reloads page 1, while each pull-to-refresh fetches the next page,
 * using a page counter that every successful non-empty load advances. Messages sit in a reversed
 * list where position 0 is drawn at the bottom, so scrolling to 0 brings that end into view. Touch
 * dispatch hides the keyboard and emoji panel when the user taps elsewhere, and leaving through
 * back sends one more frame shortly after finish.
 */
package com.pririlix.sheshidu.activity;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.icu.text.SimpleDateFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.Dialog.LoadingDialog;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.ChatEditext;
import com.pririlix.sheshidu.Utils.DontDobleClickUtils;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.adapter.HomeChatRoomMessageAdapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.ChatMsg;
import com.pririlix.sheshidu.bean.DataContent;
import com.pririlix.sheshidu.bean.HomeChatroomListBean;
import com.pririlix.sheshidu.chat.emojis.EmojiFragment;
import com.pririlix.sheshidu.chat.emojis.utils.SpanStringUtils;
import com.pririlix.sheshidu.websoket.JWebSocketClient;
import com.pririlix.sheshidu.websoket.JWebSocketClientService;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class HomeChatRoomActivity extends BaseActivity implements EmojiFragment.OnEmoticonClickListener {

    @BindView(R.id.btn_send)
    TextView btnSend;
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.chatmsgs_listView)
    RecyclerView chatmsgsListView;
    @BindView(R.id.et_content)
    ChatEditext etContent;
    @BindView(R.id.iv_showEmoji)
    ImageView ivShowEmoji;
    @BindView(R.id.ll_emoji)
    LinearLayout ll_emoji;

    @BindView(R.id.TvMessage)
    TextView TvMessage;
    @BindView(R.id.resh_img)
    ImageView reshImg;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    /**
     * Set in onServiceConnected and null until then; client is replaced whenever the send or
     * connect paths ask the service to reconnect, and the back paths clear it before doing so.
     */
    private JWebSocketClientService jWebSClientService;
    private JWebSocketClientService.JWebSocketClientBinder binder;
    private JWebSocketClient client;
    private ChatMessageReceiver chatMessageReceiver;
    /**
     * Set and cleared within a single onReceive call, so it is true only while that call runs.
     */
    private boolean isreceive = false;
    HomeChatRoomMessageAdapter chatRoomMessageAdapter;
    /**
     * Next page to request, starting at 1; setData(Boolean, ...) advances it after each non-empty
     * load and the receiver resets it to 1. Example: after two loads page is 3, so the next pull
     * asks for page 3.
     */
    int page = 1;
    /**
     * Rows per request; a page returning fewer rows than this is treated as the last one.
     */
    int pagesize = 10;
    /**
     * True for normal loads, which jump to the bottom once data arrives; the refresh listener
     * clears it for a pull so the view is not moved, and each status-0 response sets it back.
     */
    private boolean isScrollowLast = true;
    /**
     * The adapter is built from the first non-empty page only; later pages reach that same adapter
     * through setNewData or addData.
     */
    private boolean initadapter = true;
    LinearLayoutManager linearLayoutManager;
    private LoadingDialog appLoadingDialog;
    /**
     * Gap in milliseconds (6 minutes) above which a time label is shown between two adjacent
     * messages.
     */
    private static final int INTERVAL_TIME = 360000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife looks the annotated IDs up in the current content view, so the layout must
        // already be set when super.onCreate returns.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_home_chat_room;
    }

    @Override
    protected void initView() {
        page = 1;
        // The response is delivered on the main thread, which is busy until initView returns, so
        // appLoadingDialog is already assigned when the callbacks use it.
        httpfindGroupChat(true);
        // Room id 1, the same room id the message request and every ChatMsg use.
        getrandomPeople(1);
        appLoadingDialog = new LoadingDialog(this, "Loading...");
        appLoadingDialog.show();
        // Older pages come only through pull-to-refresh, never through load-more.
        smartLayout.setEnableLoadMore(false);
        // Binding supplies the service object; starting it as well keeps the service running after
        // unbind in onDestroy.
        bindService();
        startJWebSClientService();
        doRegisterReceiver();//注册广播
        /**
         * 监听输入框来设置发送按钮可见
         */
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {//输入框有字即可见未输入不可见
                if (etContent.getText().toString().length() > 0) {//有字
                    btnSend.setVisibility(View.VISIBLE);
                } else {//未输入字
                    btnSend.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The scroll is delayed 250 ms so it runs after the focus change has been handled rather
        // than inside it.
        etContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    handler.sendEmptyMessageDelayed(0, 250);
                }
            }
        });


    }

    /**
     * Bound to the main looper; message 0 scrolls to position 0, the bottom of the reversed list.
     * It is posted on focus and when the emoji panel opens, and onDestroy removes pending ones.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                try {
                    chatmsgsListView.scrollToPosition(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    @Override
    protected void intData() {
        try {
            linearLayoutManager = new LinearLayoutManager(this);
            // Reverse layout draws position 0 at the bottom and stacks higher positions upward.
            linearLayoutManager.setReverseLayout(true);
            chatmsgsListView.setLayoutManager(linearLayoutManager);
            Glide.with(mContext).asGif().load(R.drawable.refersh_ssd).into(reshImg);
            smartLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    // Runs 100 ms later; page == 1 means no page has loaded yet, so that pull
                    // replaces the data, while later pulls append the next page.
                    chatmsgsListView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isScrollowLast = false;
                            httpfindGroupChat(page == 1);
                        }
                    }, 100);
                }
            });

            // A view keeps only one focus listener, so whichever of this and the initView listener
            // is set last is the one in effect; both post the same delayed scroll.
            etContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        handler.sendEmptyMessageDelayed(0, 250);
                    }
                }
            });

            /**
             * 表情显示
             */
            EmojiFragment emojiFragment = EmojiFragment.newInstance(1);
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(R.id.ll_emoji, emojiFragment, "EmojiFragment");
            ft.commit();
            //点击删除之后的回调
            emojiFragment.OnDeleteClickListener(new EmojiFragment.OnDeleteClickListener() {
                @Override
                public void onItemClick() {
                    try {
                        Editable editable = etContent.getText();
                        if (editable.length() > 0) {
                            // A trailing "]" is treated as the end of an emoticon token and
                            // removed back to the last "[". Example: "hi[smile]" has length 9 and
                            // "[" at 2, so start = 9 - (9 - 2) = 2 and "hi" remains.
                            if (editable.toString().endsWith("]")) {
                                int end = editable.length();
                                int start = editable.length() - (end - editable.toString().lastIndexOf("["));
                                editable.delete(start, end);
                            } else {
                                // Any other ending loses just its last character.
                                editable.delete(editable.length() - 1, editable.length());
                            }
                            // Writing the edited text back and moving the cursor to the end keeps
                            // typing at the end after a delete.
                            etContent.setText(editable);
                            etContent.setSelection(etContent.getText().length());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取聊天室信息
     **/
    private void getrandomPeople(int id) {
        // Reads the room record and sets the title; only a room with types "1" shows the scrolling
        // announcement bar.
        RetrofitUtils.getIntance().create(ApiServer.class).selectById(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody responseBody) throws Exception {
                try {
                    String response = responseBody.string();
                    JSONObject jsonObject = new JSONObject(response);
                    // getString throws when a key is absent, so status, msg and data must all be
                    // present, even on failure, or the catch below swallows the response.
                    String code = jsonObject.getString("status");
                    String message = jsonObject.getString("msg");
                    String data = jsonObject.getString("data");
                    if (code.equals("0")) {
                        JSONObject jsonObject1 = new JSONObject(data);
                        String types = jsonObject1.getString("types");
                        baseTitle.setTextSize(18);
                        baseTitle.setText(jsonObject1.getString("names"));
                        baseTitle.setTextColor(Color.parseColor("#000000"));
                        if (types.equals("1")) {
                            TvMessage.setVisibility(View.VISIBLE);
                            Drawable drawable = getResources().getDrawable(R.mipmap.charggimg);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            TvMessage.setCompoundDrawables(drawable, null, null, null);
                            TvMessage.setText(jsonObject1.getString("announcement"));
                            TvMessage.getPaint().setFakeBoldText(true);//加粗
                            // A marquee only runs while the view is selected; a repeat limit of -1
                            // keeps it scrolling.
                            TvMessage.setSelected(true);
                            TvMessage.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                            TvMessage.setMarqueeRepeatLimit(-1);//-1表示不会消失
                            TvMessage.setSingleLine(true);
                        } else {
                            TvMessage.setVisibility(View.GONE);
                        }
                    } else {
                        ToastUtil.showShort(HomeChatRoomActivity.this, "" + message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Request failures are only printed; the title keeps its layout text.
                System.out.print(throwable);
            }
        });
    }


    private void httpfindGroupChat(boolean isrefresh) {
        // Asks for room 1 at the current page and pagesize, so the result depends on page having
        // been advanced by earlier loads.
        RetrofitUtils.getIntance().create(ApiServer.class).getChatRoomMessageList(1, page, pagesize).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody responseBody) throws Exception {
                // The body is read outside the try, and only JsonSyntaxException is caught below;
                // any other exception from accept, such as a non-numeric sendId or stored userId,
                // reaches the Throwable consumer, which ends the refresh as failed.
                String data = responseBody.string().toString();
                try {
                    Gson gson = new Gson();
                    HomeChatroomListBean homeChatroomListBean = gson.fromJson(data, HomeChatroomListBean.class);
                    if (homeChatroomListBean.getStatus() == 0) {
                        if (homeChatroomListBean.getData().getRows().size() > 0) {
                            List<HomeChatroomListBean.DataBean.RowsBean> rowsBeans = homeChatroomListBean.getData().getRows();
                            // Marks time labels on the rows before the adapter receives them.
                            setData(rowsBeans);
                            // For a normal load, 8 rows or fewer stack from the bottom and 9 or
                            // more fill from the top edge; a pull always stacks from the bottom.
                            if (isScrollowLast) {
                                if (homeChatroomListBean.getData().getRows().size() <= 8) {
                                    linearLayoutManager.setStackFromEnd(true);
                                } else {
                                    linearLayoutManager.setStackFromEnd(false);
                                }
                            } else {
                                linearLayoutManager.setStackFromEnd(true);
                            }
                            if (initadapter) {
                                chatRoomMessageAdapter = new HomeChatRoomMessageAdapter(
                                        homeChatroomListBean.getData().getRows(), HomeChatRoomActivity.this);
                            }
                            // typees becomes 1 when the row's sender equals the stored userId and
                            // 2 otherwise.
                            for (int i = 0; i < rowsBeans.size(); i++) {
                                if (Long.valueOf(rowsBeans.get(i).getSendId()) == Long.parseLong(SpUtils.getString(HomeChatRoomActivity.this, "userId"))) {
                                    rowsBeans.get(i).setTypees(1);
                                } else {
                                    rowsBeans.get(i).setTypees(2);
                                }
                            }

                            if (isScrollowLast) {
                                // Posted so the scroll runs after the new rows have been laid out.
                                chatmsgsListView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        //滑动到尾部
                                        chatmsgsListView.scrollToPosition(0);
                                    }
                                });
                            }
                            chatRoomMessageAdapter.notifyItemRangeChanged(0, rowsBeans.size());
                            // Advances page before handing the rows over: page 1 replaces the
                            // adapter data, later pages append.
                            setData(isrefresh, (ArrayList<HomeChatroomListBean.DataBean.RowsBean>) homeChatroomListBean.getData().getRows());//刷新数据
                            initadapter = false;
                        }
                        // Runs on every status-0 response, also when no rows came back, so the
                        // list always holds the current adapter.
                        chatmsgsListView.setAdapter(chatRoomMessageAdapter);
                        isScrollowLast = true;
                    } else {
                        ToastUtil.showShort(HomeChatRoomActivity.this, "" + homeChatroomListBean.getMsg());
                    }
                    // A non-zero status still ends the refresh as successful after its toast.
                    if (smartLayout != null) {
                        smartLayout.finishRefresh(true);
                    }
                } catch (JsonSyntaxException e) {
                    if (smartLayout != null) {
                        smartLayout.finishRefresh(false);
                    }
                    e.printStackTrace();
                }
                // Reached on a parse failure too, so the dialog from initView always closes once a
                // response arrives.
                if (appLoadingDialog.isShowing()) {
                    appLoadingDialog.dismiss();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (smartLayout != null) {
                    smartLayout.finishRefresh(false);
                }
                appLoadingDialog.dismiss();
                System.out.print(throwable);
            }
        });
    }

    /**
     * 收到消息改变消息列表
     */
    private class ChatMessageReceiver extends BroadcastReceiver {
        /**
         * Registered for the service's action string; each broadcast reloads the first page
         * instead of inserting the message it carries.
         */
        @Override
        public void onReceive(Context context, final Intent intent) {
            try {
                isreceive = true;
                if (isreceive) {
                    // Parsing only validates: a non-JSON or absent extra (String.valueOf turns
                    // null into "null", which is not an object) throws and skips the reload.
                    new JSONObject(String.valueOf(intent.getStringExtra("message")));
                    isScrollowLast = true;
                    page = 1;
                    //收到消息改变消息列表
                    httpfindGroupChat(true);
                    isreceive = false;
                    Log.d("HomeChatRomm接收群消息", intent.getStringExtra("message") + "**");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Example: page 1 with 10 rows sets page to 2 and calls loadMoreComplete; a later page with 4
     * rows is appended and calls loadMoreEnd(false).
     */
    private void setData(Boolean isRefresh, ArrayList<HomeChatroomListBean.DataBean.RowsBean> homeChatroomListBean) {
        page++;
        final int size = homeChatroomListBean.size();
        if (isRefresh) {
            chatRoomMessageAdapter.setNewData(homeChatroomListBean);
        } else {
            if (size > 0) {
                chatRoomMessageAdapter.addData(homeChatroomListBean);
                chatRoomMessageAdapter.notifyItemRangeChanged(0, size);
            }
        }
        if (size < pagesize) {
            chatRoomMessageAdapter.loadMoreEnd(isRefresh);//true is gone,false is visible
        } else {
            chatRoomMessageAdapter.loadMoreComplete();
        }
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the device's default time zone; text in another format
     * throws. The android.icu class needs API level 24 or later.
     */
    public static long dateToStamp(String s) throws Exception {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        date = simpleDateFormat.parse(s);
        return date.getTime();
    }

    /**
     * Always flags the last row and flags row i when it is over 6 minutes later than row i + 1.
     * Example: 10:07:00 against 10:00:00 gives 420000 > 360000, so row i shows its time; a parse
     * error stops the loop and leaves later rows unflagged.
     */
    private void setData(List<HomeChatroomListBean.DataBean.RowsBean> homeChatroomListBean) throws Exception {
        try {
            for (int i = 0; i < homeChatroomListBean.size(); i++) {
                if (!(homeChatroomListBean.get(homeChatroomListBean.size() - 1).isShowText())) {
                    homeChatroomListBean.get(homeChatroomListBean.size() - 1).setShowText(true);
                }
                if (i <= homeChatroomListBean.size() - 2) {
                    if ((dateToStamp(homeChatroomListBean.get(i).getSendTime()) - dateToStamp(homeChatroomListBean.get(i + 1).getSendTime()) > INTERVAL_TIME)) {
                        homeChatroomListBean.get(i).setShowText(true);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @OnClick({R.id.base_backimg, R.id.btn_send, R.id.iv_showEmoji})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_backimg:
                try {
                    // The frame is posted 300 ms later and finish() runs immediately, so it is
                    // sent after the activity has started finishing. onKeyDown does the same for
                    // the hardware back key. If the service has not been connected by then,
                    // nothing is sent and no reconnect is asked for.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            // Same frame as onKeyDown sends: type 7, stored userId as sender, room
                            // 1, no text, third field "200".
                            if (client != null && client.isOpen()) {
                                // msg就是json串
                                jWebSClientService.sendMsg(JSON.toJSONString(
                                        new DataContent(7,
                                                new ChatMsg(Long.valueOf(Long.parseLong(SpUtils.getString(mContext, "userId"))),
                                                        Long.valueOf("1"), null, null, 1),
                                                "200")));
                            } else if (jWebSClientService != null) {
                                client = null;
                                jWebSClientService.initSocketClient();
                            }
                        }
                    }, 300);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.btn_send:
                try {
                    // Each click branch proceeds only when DontDobleClickUtils.isFastClick()
                    // returns true.
                    if (DontDobleClickUtils.isFastClick()) {
                        if (!TextUtils.isEmpty(etContent.getText().toString().trim())) {
                            // Text is sent only over an open socket and is cleared only after
                            // sending. On a closed socket the typed text is kept and a reconnect
                            // is requested; client follows the new socket, so the next send goes
                            // out once it is open.
                            if (client != null && client.isOpen()) {
                                // msg就是json串
                                ChatMsg msg =
                                        new ChatMsg(Long.parseLong(SpUtils.getString(mContext, "userId")),
                                                Long.parseLong("1"), etContent.getText().toString(),
                                                null, 1);
                                String chatMsg = JSON.toJSONString(new DataContent(7, msg, "0"));
                                jWebSClientService.sendMsg(chatMsg); // 发送给后台服务器
                                etContent.setText("");
                            } else {
                                jWebSClientService.initSocketClient();
                                client = jWebSClientService.client;
                            }
                        } else {
                            ToastUtil.showShort(mContext, "消息不能为空");
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.iv_showEmoji:
                if (DontDobleClickUtils.isFastClick()) {
                    // The panel opens 300 ms later, then the list is scrolled to the bottom 250 ms
                    // after that.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            ll_emoji.setVisibility(View.VISIBLE);
                            handler.sendEmptyMessageDelayed(0, 250);
                        }
                    }, 300);//300ms后执行Runnable中的run方法
                }
                break;
        }
    }

    @Override
    public void onEmoticonClick(int emoticonId, String emoticon) {
        try {
            int index = etContent.getSelectionStart();// 获取光标所在位置
            StringBuilder stringBuilder = new StringBuilder(etContent.getText().toString());
            stringBuilder.insert(index, emoticon);
            etContent.setText(SpanStringUtils.getEmojiContent(this, etContent, emoticonId, stringBuilder.toString()));
            // 光标移动到下一个位置
            etContent.setSelection(etContent.getText().length());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /***外部隐藏键盘 **/
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            if (ev.getAction() == MotionEvent.ACTION_UP) {
                View v = getCurrentFocus();
                if (!inRangeOfView(btnSend, ev)) {
                    hideIfTouchedOutside(ll_emoji, ev);
                    if (isShouldHideInput(v, ev)) {
                        hideSoftInput(v.getWindowToken());
                    }
                }
                if (inRangeOfView(ivShowEmoji, ev)) {
                    hideSoftInput(v.getWindowToken());
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            ll_emoji.setVisibility(View.VISIBLE);
                            handler.sendEmptyMessageDelayed(0, 250);
                        }
                    }, 300);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.dispatchTouchEvent(ev);
    }


    // 判断是否隐藏button
    private boolean inRangeOfView(View view, MotionEvent ev) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        if (ev.getX() < x || ev.getX() > (x + view.getWidth()) || ev.getY() < y || ev.getY() > (y + view.getHeight())) {
            return false;
        }
        return true;
    }

    // 判断是否隐藏键盘
    private boolean isShouldHideInput(View v, MotionEvent event) {
        try {
            if (v != null && (v instanceof EditText)) {
                int[] leftTop = {0, 0};
                //获取输入框当前的location位置
                v.getLocationInWindow(leftTop);
                int left = leftTop[0];
                int top = leftTop[1];
                int bottom = top + v.getHeight();
                int right = left + v.getWidth();
                if (event.getX() > left && event.getX() < right
                        && event.getY() > top && event.getY() < bottom) {
                    // 点击的是输入框区域，保留点击EditText的事件
                    return false;
                } else {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    // 隐藏键盘
    private void hideSoftInput(IBinder token) {
        if (token != null) {
            try {
                etContent.clearFocus();
                InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // 判断是否隐藏表情的控件
    private void hideIfTouchedOutside(View v, MotionEvent event) {
        try {
            int[] leftTop = {0, 0};
            //获取控件当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int right1 = v.getWidth();
            int bottom1 = top + v.getHeight();
            if (event.getRawX() >= left && event.getRawX() <= right1 && event.getY() >= top && event.getRawY() <= bottom1) {

            } else {
                // 点击控件之外的地方，隐藏表情面板
                if (v.getVisibility() == View.VISIBLE) {
                    v.setVisibility(View.GONE);
                    if (v.getVisibility() == View.GONE) {
                        ll_emoji.setVisibility(View.GONE);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (client != null && client.isOpen()) {
                            // msg就是json串
                            jWebSClientService.sendMsg(JSON.toJSONString(
                                    new DataContent(7,
                                            new ChatMsg(Long.valueOf(Long.parseLong(SpUtils.getString(mContext, "userId"))),
                                                    Long.valueOf("1"), null, null, 1),
                                            "200")));

                        } else if (jWebSClientService != null) {
                            client = null;
                            jWebSClientService.initSocketClient();
                        }
                    }
                }, 300);
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * @说明 绑定服务，获取服务对象.
     **/
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            try {
                //获取JWebSocketClientBinder对象
                binder = (JWebSocketClientService.JWebSocketClientBinder) iBinder;
                //获取JWebSocketClientService对象
                jWebSClientService = binder.getService();
                //获取WebSocketClient对象
                client = jWebSClientService.client;
                // Waits 300 ms, then sends frame type 7 with third field "100" if the socket is
                // open; otherwise it asks for a new socket, and no frame is sent on that path.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (client != null && client.isOpen()) {
                            // msg就是json串
                            jWebSClientService.sendMsg(JSON.toJSONString(
                                    new DataContent(7,
                                            new ChatMsg(Long.valueOf(Long.parseLong(SpUtils.getString(mContext, "userId"))),
                                                    Long.valueOf("1"), null, null, 1),
                                            "100")));

                        } else {
                            jWebSClientService.initSocketClient();
                            client = jWebSClientService.client;
                        }
                    }
                }, 300);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
        }
    };

    /**
     * @说明 绑定服务
     **/
    private void bindService() {
        Intent bindIntent = new Intent(mContext, JWebSocketClientService.class);
        // BIND_AUTO_CREATE creates the service if it is not running yet.
        bindService(bindIntent, serviceConnection, BIND_AUTO_CREATE);
    }

    /**
     * @说明 启动服务（websocket客户端服务）
     **/
    private void startJWebSClientService() {
        Intent intent = new Intent(mContext, JWebSocketClientService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 26 a background start must be a foreground-service start, after which the
            // service has to call startForeground within the platform's time limit.
            startForegroundService(intent);
        } else {
            startService(intent);
        }

    }

    /**
     * 注册广播接收消息
     */
    private void doRegisterReceiver() {
        try {
            chatMessageReceiver = new ChatMessageReceiver();
            // Only broadcasts with this exact action string reach the receiver; a registration
            // failure is swallowed silently.
            IntentFilter filter = new IntentFilter("com.pririlix.sheshidu.websoket.JWebSocketClientService");
            registerReceiver(chatMessageReceiver, filter);
        } catch (Exception e) {
        }
    }

    /**
     * @说明 注销广播.
     **/
    private void unRegisterReceiver() {
        try {
            if (chatMessageReceiver != null) {
                // Unregistering a receiver that is not registered throws, and the empty catch
                // absorbs that.
                unregisterReceiver(chatMessageReceiver);
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops broadcasts from reloading the list after the activity is gone, and
        // unbinding releases the chat service.
        super.onDestroy();
        try {
            unRegisterReceiver();
            // Drops any pending scroll so the handler does not touch the list after destruction.
            handler.removeMessages(0);
            unbindService(serviceConnection);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
