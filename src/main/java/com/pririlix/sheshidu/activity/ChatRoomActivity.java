/*
 * Runs one group chat screen: it binds to and starts the WebSocket service, listens for that
 * service's broadcasts, and loads the group's message history, member avatars and announcement
 * over HTTP with RxJava, handling every result on the main thread. Outgoing text, image, voice and
 * location messages are wrapped as DataContent JSON and pushed through the bound service's
 * sendMsg. Images and voice recordings are uploaded first, and the server's returned data value
 * becomes the message content. Each broadcast reloads the newest history page after 200 ms. The
 * page counters, the client snapshot and the flags initadapter, isScrollowLast and isreceive are
 * shared across these callbacks, and nothing can be sent until the service connection callback has
 * set jWebSClientService.
 */
package com.pririlix.sheshidu.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Rect;
import android.icu.text.SimpleDateFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.Dialog.LoadingDialog;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.BaseDialog;
import com.pririlix.sheshidu.Utils.BitmapUtil;
import com.pririlix.sheshidu.Utils.ChatEditext;
import com.pririlix.sheshidu.Utils.DontDobleClickUtils;
import com.pririlix.sheshidu.Utils.HomeRetrofitUtils;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.SpMainLocationUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.adapter.ChatHeadImageAdapter;
import com.pririlix.sheshidu.adapter.ChatRoomMessageAdapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.api.MyApp;
import com.pririlix.sheshidu.bean.ChatAdress;
import com.pririlix.sheshidu.bean.ChatMsg;
import com.pririlix.sheshidu.bean.ChatRommBean;
import com.pririlix.sheshidu.bean.DataContent;
import com.pririlix.sheshidu.bean.GroupHeadImageBean;
import com.pririlix.sheshidu.bean.LocationMessageEvents;
import com.pririlix.sheshidu.bean.MessgeFileBena;
import com.pririlix.sheshidu.bean.PostChatRoomBean;
import com.pririlix.sheshidu.chat.emojis.EmojiFragment;
import com.pririlix.sheshidu.chat.emojis.utils.SpanStringUtils;
import com.pririlix.sheshidu.chat.manager.AudioRecordButton;
import com.pririlix.sheshidu.chat.util.LogUtil;
import com.pririlix.sheshidu.chat.util.PictureFileUtil;
import com.pririlix.sheshidu.websoket.JWebSocketClient;
import com.pririlix.sheshidu.websoket.JWebSocketClientService;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 功能描述：群聊天
 */
public class ChatRoomActivity extends BaseActivity implements EmojiFragment.OnEmoticonClickListener {
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.chatmsgs_listView)
    RecyclerView chatmsgsListView;
    @BindView(R.id.et_content)
    ChatEditext etContent;
    @BindView(R.id.iv_showEmoji)
    ImageView ivShowEmoji;
    @BindView(R.id.btn_send)
    TextView btnSend;
    @BindView(R.id.btnAudio)
    AudioRecordButton btnAudio;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    /**
     * Null until serviceConnection's onServiceConnected runs. Every sendMsg and initSocketClient
     * call in this screen goes through it, so a send before the bind completes throws a
     * NullPointerException, which the surrounding try blocks catch.
     */
    JWebSocketClientService jWebSClientService;
    @BindView(R.id.gif_img)
    ImageView gifImg;
    @BindView(R.id.ivAudio)
    ImageView ivAudio;
    @BindView(R.id.ivAudio1)
    ImageView ivAudio1;
    @BindView(R.id.imagecamera_img)
    ImageView imagecameraImg;
    @BindView(R.id.phonese_img)
    ImageView phoneseImg;
    @BindView(R.id.gifes_img)
    ImageView gifesImg;
    @BindView(R.id.shipines_img)
    ImageView shipinesImg;
    @BindView(R.id.locationes_img)
    ImageView locationesImg;
    @BindView(R.id.rlchat)
    RelativeLayout rlchat;
    @BindView(R.id.ll_emoji)
    LinearLayout ll_emoji;
    @BindView(R.id.llliaotian)
    LinearLayout llliaotian;
    @BindView(R.id.yuyin_ll)
    RelativeLayout yuyinLl;
    @BindView(R.id.rlsbtnAudio)
    RelativeLayout rlsbtnAudio;
    @BindView(R.id.rl_ets)
    RelativeLayout rlEts;
    @BindView(R.id.linell)
    LinearLayout linell;
    @BindView(R.id.sound_recording)
    RelativeLayout soundRecording;
    @BindView(R.id.refreshs)
    LinearLayout refreshs;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.resh_img)
    ImageView reshImg;
    /**
     * Horizontal strip of member avatars, filled one page of pagesizes rows at a time by
     * httpgroupIndex and setDatas.
     */
    @BindView(R.id.ImgRecycle)
    RecyclerView ImgRecycle;
    /**
     * Acts as the "more members" control. httpgroupIndex shows it when the group's total exceeds
     * the rows returned, setDatas hides it when a page comes back short, and its click loads the
     * next page.
     */
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.views)
    View views;
    /**
     * Shown only when the group data's userId equals this user's sendId; tapping it opens the
     * announcement editor with the current text.
     */
    @BindView(R.id.imgGg)
    ImageView imgGg;
    /**
     * Holds the announcement text from httpgetUserImGroupList, or a placeholder when the server
     * sends JSON null; its trimmed text is passed on when imgGg is tapped.
     */
    @BindView(R.id.tvggtext)
    EditText tvggtext;
    /**
     * Set to reverse layout in initView, so adapter position 0 is the newest message and is drawn
     * at the bottom; every scrollToPosition(0) in this class therefore jumps to the latest
     * message.
     */
    LinearLayoutManager linearLayoutManager;
    private JWebSocketClientService.JWebSocketClientBinder binder;
    private ChatMessageReceiver chatMessageReceiver;
    /**
     * Ends up holding the resolved file path of the last picked image; onActivityResult passes it
     * to uploadImage.
     */
    private String path;
    /**
     * Last parsed history response; replaced on every successful httpfindGroupChat call.
     */
    ChatRommBean chatRommBean;
    ChatRoomMessageAdapter chatRoomMessageAdapter;
    LoadingDialog appLoadingDialog;
    private String groupName;
    /**
     * Five minutes in milliseconds (1000 × 60 × 5 = 300000). setData(List) shows a time label on a
     * message when it is more than this far after the message below it in the list.
     */
    private final static int INTERVAL_TIME = 1000 * 60 * 5;
    /**
     * Snapshot of the service's socket client. It is taken in onServiceConnected and refreshed
     * each time this screen asks the service for a new socket, and it is checked with isOpen()
     * before each send.
     */
    private JWebSocketClient client;
    /**
     * Group id from the launching intent. Every use parses it with Long.valueOf or Long.parseLong,
     * so a missing or non-numeric value throws at the first use.
     */
    String receiveId;
    /**
     * Current user's id from the "userId" preference; it is the sender in every ChatMsg and is
     * compared with each row's sendId to tell own messages from others'.
     */
    String sendId;
    /**
     * Request code for the location permission prompt; onRequestPermissionsResult opens
     * LocationSelectActivity when it is granted.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_LOCATION = 1;
    /**
     * Request code for the storage permission prompt; a grant opens the picture gallery. The audio
     * prompt uses the literal code 11 instead of a constant.
     */
    private static final int MY_ADD_CASE_CALL_PHONE2 = 7;
    /**
     * Gallery request code; onActivityResult handles only this code, and only with RESULT_OK.
     */
    public static final int REQUEST_CODE_IMAGE = 0;
    /**
     * Rows of the last non-empty history page; they are marked as own (typees 1) or others'
     * (typees 2) before they reach the adapter.
     */
    List<ChatRommBean.DataBean.RowsBean> rows;
    /**
     * Next history page to request, starting at 1 for the newest messages. setData(Boolean,
     * ArrayList) adds one after each non-empty page, so a pull-to-refresh fetches the next older
     * page.
     */
    int page = 1;
    /**
     * Rows per history page. A page with fewer rows than this tells the adapter that no more
     * history remains.
     */
    int pagesize = 15;
    /**
     * Next member page to request; setDatas adds one after each non-empty page.
     */
    int pages = 1;
    /**
     * Members per avatar page. A shorter page hides img1 and ends loading for the avatar adapter.
     */
    int pagesizes = 8;
    private ChatHeadImageAdapter headImageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife binds the @BindView fields and the @OnClick handler here, so any code that
        // touches those views has to run after this call.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public void onEmoticonClick(int type, String content) {
        try {
            // The emoji text goes in at the cursor, then the whole string is rebuilt with spans
            // and the cursor moves to the end. For example, "hi" with the cursor at 1 and content
            // "[smile]" becomes "h[smile]i". Any exception is printed and the box keeps its old
            // text.
            int index = etContent.getSelectionStart();
            StringBuilder stringBuilder = new StringBuilder(etContent.getText().toString());
            stringBuilder.insert(index, content);
            etContent.setText(SpanStringUtils.getEmojiContent(this, etContent, type, stringBuilder.toString()));
            etContent.setSelection(etContent.getText().length());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds spacing to the avatar strip: 40 px on the left of the first item and 10 px on the right
     * of the last. A single item counts as first, so it gets only the left spacing.
     */
    private class TLeaveItemDividers extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Item offsets are computed from the adapter position; an item that is neither first
            // nor last keeps a zero rect.
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.left = 40;
            } else if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
                outRect.right = 10;
            } else if (parent.getChildAdapterPosition(view) == 0) {
                outRect.left = 40;
            }
        }
    }

    /**
     * The action string has to match the action the WebSocket service broadcasts with, or
     * onReceive never runs. A failure to register is swallowed, and the screen then simply gets no
     * live updates.
     */
    private void doRegisterReceiver() {
        try {
            chatMessageReceiver = new ChatMessageReceiver();
            IntentFilter filter = new IntentFilter("com.pririlix.sheshidu.websoket.JWebSocketClientService");
            registerReceiver(chatMessageReceiver, filter);
        } catch (Exception e) {
        }
    }

    /********************
     * activity和service进行绑定
     ***************************/
    private void bindService() {
        // BIND_AUTO_CREATE creates the service if it is not already running. The binder arrives
        // asynchronously in serviceConnection, which is where jWebSClientService and client are
        // set.
        Intent bindIntent = new Intent(mContext, JWebSocketClientService.class);
        bindService(bindIntent, serviceConnection, BIND_AUTO_CREATE);
    }

    private void startJWebSClientService() {
        Intent mIntent = new Intent(mContext, JWebSocketClientService.class);
        // From Android O on, the service has to be started with startForegroundService, and the
        // platform then requires it to call startForeground within a few seconds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(mIntent);
        } else {
            startService(mIntent);
        }
    }

    /**
     * Handles each broadcast from the WebSocket service. Its "message" extra is JSON with an
     * "extand" field, and every message triggers a reload of the newest history page.
     */
    private class ChatMessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // The flag is set just before it is tested, so the body runs on every broadcast;
                // it is cleared again once the reload has been scheduled.
                isreceive = true;
                if (isreceive) {
                    // A missing "message" extra becomes the text "null", and a missing "extand"
                    // key throws JSONException; both end in the catch below, and nothing is
                    // reloaded.
                    org.json.JSONObject jsonObjects = new org.json.JSONObject(String.valueOf(intent.getStringExtra("message")));
                    String extand = jsonObjects.getString("extand");
                    // An "extand" of "7" also reloads the group info, including the announcement
                    // text and imgGg's visibility, before the chat history.
                    if (extand.equals("7")) {
                        page = 1;
                        // The 200 ms delay runs on the main thread, and page is reset again inside
                        // the runnable in case another load advanced it during the delay.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                isScrollowLast = true;
                                page = 1;
                                httpgetUserImGroupList(Long.valueOf(receiveId));
                                httpfindGroupChat(true, receiveId);

                            }
                        }, 200);
                        isreceive = false;
                    } else {
                        page = 1;
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                isScrollowLast = true;
                                page = 1;
                                httpfindGroupChat(true, receiveId);
                            }
                        }, 200);
                        // Adds one to the stored playPosition, because the new message takes
                        // position 0 in the reversed list and pushes every older row down one
                        // place. For example, "2" becomes "3", and the "-1" written in onPause
                        // becomes "0". A non-numeric value throws NumberFormatException, which is
                        // caught here.
                        SpUtils.putString(mContext, "playPosition", Integer.valueOf(SpUtils.getString(mContext, "playPosition")) + 1 + "");
                        isreceive = false;
                    }
                    Log.d("ChatRomm接收群消息", intent.getStringExtra("message") + "**");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered;
     * the try block swallows that, so calling this twice is harmless.
     */
    private void unRegisterReceiver() {
        try {
            if (chatMessageReceiver != null) {
                unregisterReceiver(chatMessageReceiver);
            }
        } catch (Exception e) {
        }

    }

    @Override
    protected void initView() {
        try {
            views.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            // The service is bound and also started. A started service keeps running after this
            // screen unbinds in onDestroy, while the binding gives this screen its service
            // reference.
            bindService();
            startJWebSClientService();
            doRegisterReceiver();
            // Stays on screen until the first history response or error dismisses it; uploads show
            // and dismiss it again.
            appLoadingDialog = new LoadingDialog(this, "Loading...");
            appLoadingDialog.show();
            // Load-more at the bottom is turned off. Older history is fetched through
            // pull-to-refresh at the top instead.
            smartLayout.setEnableLoadMore(false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(R.color.white));
            }
            // EventBus throws if the same subscriber registers twice, so the check keeps a
            // repeated initView from failing.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            // groupName sets the title and is passed to the announcement screen; receiveId is used
            // as the group id in every request below.
            groupName = getIntent().getStringExtra("name");
            receiveId = getIntent().getStringExtra("receiveId");
            sendId = SpUtils.getString(this, "userId");
            baseTitle.setText(groupName);
            etContent.addTextChangedListener(new TextWatcher() {//输入框内容改变的监听事件
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The send button is visible only while the box holds at least one character;
                    // the check is on untrimmed text, so spaces alone still show it.
                    if (etContent.getText().toString().length() > 0) {
                        btnSend.setVisibility(View.VISIBLE);
                    } else {
                        btnSend.setVisibility(View.GONE);
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            linearLayoutManager = new LinearLayoutManager(this);
            // Reverse layout puts position 0 at the bottom. Together with newest-first pages, the
            // latest message sits next to the input box.
            linearLayoutManager.setReverseLayout(true);
            chatmsgsListView.setLayoutManager(linearLayoutManager);
            Glide.with(mContext).asGif().load(R.drawable.refersh_ssd).into(reshImg);
            smartLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    chatmsgsListView.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            isScrollowLast = false;
                            httpfindGroupChat(page == 1, receiveId);

                        }
                    }, 100);

                }
            });
            chatmsgsListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Every scroll, in either direction, calls OndissmissListener on the message
                    // adapter; the dy sign makes no difference.
                    RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                    if (manager != null && manager instanceof LinearLayoutManager) {
                        ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
                        if (dy < 0) {
                            chatRoomMessageAdapter.OndissmissListener();
                        } else {
                            chatRoomMessageAdapter.OndissmissListener();
                        }
                    }
                }
            });
            etContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // The scroll to the newest message waits 250 ms so it happens after the
                    // keyboard has changed the layout.
                    if (hasFocus) {
                        //等待键盘弹出后执行
                        handler.sendEmptyMessageDelayed(0, 250);
                    }
                }
            });

            // The first history load is delayed 100 ms and uses page 1 with isRefresh true, so its
            // rows replace any list content.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    page = 1;
                    httpfindGroupChat(true, receiveId);

                }
            }, 100);
            // The member paging restarts at 1 before the first avatar request, so that result
            // replaces the strip.
            pages = 1;
            httpgroupIndex(true, Long.valueOf(receiveId));
            httpgetUserImGroupList(Long.valueOf(receiveId));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void intData() {
        try {
            // Recording stays disabled until the audio icon is tapped in onViewClicked.
            btnAudio.setHasRecordPromission(false);
            btnAudio.setAudioFinishRecorderListener(new AudioRecordButton.AudioFinishRecorderListener() {
                @Override
                public void onFinish(float second, final String path) {
                    Log.e("文件路径", path + "*************" + second);
                    final File file = new File(path);

                    if (file.exists()) {
                        RequestBody requestBody = RequestBody.create(MediaType.parse("audio/wav"), file);
                        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
                        RetrofitUtils.getIntance().create(ApiServer.class)
                                .uploadRecord(part)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<MessgeFileBena>() {
                                    @Override
                                    public void accept(MessgeFileBena bean) throws Exception {
                                        try {
                                            if (bean.getStatus() == 0) {
                                                // The content is the uploaded file value plus the
                                                // whole seconds, with the fraction cut off rather
                                                // than rounded. For example, a 3.7 s recording sends
                                                // "<data>,3"; String.valueOf on a float always
                                                // contains a dot, so the substring is safe here.
                                                ChatMsg chat_msg = new ChatMsg(Long.parseLong(sendId)
                                                        , Long.parseLong(receiveId), bean.getData() + "," + String.valueOf(second).substring(0, String.valueOf(second).indexOf(".")), null, 1);
                                                //数据整合
                                                String ms = JSON.toJSONString(new DataContent(5, chat_msg, "2"));
                                                // The third DataContent argument tags the payload
                                                // kind. This screen sends "0" for text, "1" for
                                                // images, "2" for voice and "4" for location.
                                                jWebSClientService.sendMsg(ms);

                                            } else {
                                                ToastUtil.showShort(ChatRoomActivity.this, bean.getMsg().toString());
                                            }
                                        } catch (JsonSyntaxException e) {
                                            e.printStackTrace();
                                        }
                                        // Runs after both success and server-side failure. An
                                        // exception other than JsonSyntaxException skips it and
                                        // goes to the error consumer, which also dismisses the
                                        // dialog.
                                        appLoadingDialog.dismiss();

                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        appLoadingDialog.dismiss();

                                        System.out.print(throwable);
                                    }
                                });

                    }
                }
            });

            // The emoji picker is added into the ll_emoji container, which dispatchTouchEvent and
            // the emoji icon show and hide.
            EmojiFragment emojiFragment = EmojiFragment.newInstance(1);
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.add(R.id.ll_emoji, emojiFragment, "EmojiFragment");
            transaction.commit();
            // Delete removes a whole bracketed emoji code when the text ends with "]", and
            // otherwise removes one character. Empty text is left unchanged.
            emojiFragment.OnDeleteClickListener(new EmojiFragment.OnDeleteClickListener() {
                @Override
                public void onItemClick() {
                    try {
                        Editable editable = etContent.getText();
                        if (editable.length() > 0) {
                            if (editable.toString().endsWith("]")) {
                                int end = editable.toString().lastIndexOf("[");
                                // The start offset reduces to the index of the last "[". For
                                // example, "ok[smile]" has length 9 and "[" at index 2, so
                                // delete(2, 9) leaves "ok".
                                editable.delete(editable.length() - (editable.length() - end), editable.length());
                            } else {
                                editable.delete(editable.length() - 1, editable.length());
                            }
                            etContent.setText(editable);
                            etContent.setSelection(etContent.getText().length());//将光标移至文字最后
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            ImageView ivShowEmoji = (ImageView) findViewById(R.id.iv_showEmoji);
            // The avatar strip scrolls horizontally, and TLeaveItemDividers pads its first and
            // last items.
            ImgRecycle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            ImgRecycle.addItemDecoration(new TLeaveItemDividers());
            headImageAdapter = new ChatHeadImageAdapter(this, R.layout.chatroom_headitem);
            ImgRecycle.setAdapter(headImageAdapter);
            // Each tap loads the next member page after 100 ms. The result replaces the strip only
            // if pages is still 1, that is, if no page has loaded yet; otherwise it is appended.
            img1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    chatmsgsListView.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            httpgroupIndex(pages == 1, Long.valueOf(receiveId));
                        }
                    }, 100);

                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        try {
            // Panel and keyboard handling happens only when the finger lifts, and the event always
            // goes on to super afterwards, so normal clicks still fire.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                View v = getCurrentFocus();
                // A tap on the send button leaves the keyboard and panels as they are, so the user
                // can keep typing after sending. Any other tap closes the voice and emoji panels
                // if it lands outside them, and hides the keyboard when a focused EditText was
                // tapped outside.
                if (!inRangeOfView(btnSend, event)) {
                    hideIfTouchedOutside(yuyinLl, event);
                    hideIfTouchedOutside(ll_emoji, event);
                    if (isShouldHideInput(v, event)) {
                        hideSoftInput(v.getWindowToken());
                    }
                }
                // Tapping the emoji icon hides the keyboard first. The panel appears 300 ms later,
                // once the keyboard is gone, and a further 250 ms later the list scrolls to the
                // newest message.
                if (inRangeOfView(ivShowEmoji, event)) {
                    hideSoftInput(v.getWindowToken());
                    hideIfTouchedOutside(yuyinLl, event);
                    //等待键盘消失并设置表情显示后执行
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            ll_emoji.setVisibility(View.VISIBLE);
                            //等待键盘弹出后执行才能跳到最底部
                            handler.sendEmptyMessageDelayed(0, 250);
                        }
                    }, 300);
                }
                // Outside the audio icon, the voice panel closes whenever the tap lands outside
                // it, so the icon can open the panel without the same tap closing it.
                if (!inRangeOfView(ivAudio, event)) {
                    hideIfTouchedOutside(yuyinLl, event);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * 判断隐藏键盘
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        // Returns true only when the focused view is an EditText and the touch falls outside its
        // bounds in the window. A null or non-EditText focus returns false, and so does a touch
        // inside the box.
        try {
            if (v != null && (v instanceof EditText)) {
                int[] leftTop = {0, 0};
                //获取输入框当前的location位置
                v.getLocationInWindow(leftTop);
                int left = leftTop[0];
                int top = leftTop[1];
                int bottom = top + v.getHeight();
                int right = left + v.getWidth();
                // The comparisons are strict, so a touch exactly on the box's edge counts as
                // outside and hides the keyboard.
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

    /**
     * 隐藏键盘
     */
    private void hideSoftInput(IBinder token) {
        // A null token does nothing, so neither the focus nor the keyboard changes.
        if (token != null) {
            try {
                // Clearing focus means the next tap in the box gains focus again, which fires the
                // focus listener's scroll to the newest message.
                etContent.clearFocus();
                InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Tests the touch point against the box from the view's on-screen top-left corner and its
     * size; the edges count as inside.
     */
    private boolean inRangeOfView(View view, MotionEvent event) {
        int location[] = new int[2];
        view.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        if (event.getX() < x
                || event.getX() > (x + view.getWidth())
                || event.getY() < y
                || event.getY() > (y + view.getHeight())) {
            return false;
        }
        return true;
    }

    /**
     * Closes a panel touched outside its area. Hiding any one panel also resets the audio icons to
     * their idle pair and hides both the voice and emoji panels.
     */
    private void hideIfTouchedOutside(View view, MotionEvent event) {
        try {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            view.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int width = view.getWidth();
            int bottom = top + view.getHeight();
            if ((event.getRawX() < left || event.getRawX() > width || event.getY() < top || event.getRawY() > bottom)) {  //不在输入框内
                if (view.getVisibility() == View.VISIBLE) {
                    view.setVisibility(View.GONE);
                    // Right after setVisibility(GONE), this check is always true, so the reset
                    // runs whenever the panel was visible.
                    if (view.getVisibility() == View.GONE) {
                        ivAudio.setVisibility(View.VISIBLE);
                        ivAudio1.setVisibility(View.GONE);
                        yuyinLl.setVisibility(View.GONE);
                        ll_emoji.setVisibility(View.GONE);
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_IMAGE:
                    try {
                        // Every selected item runs through the loop, but path is overwritten each
                        // time, so only the last item's path reaches uploadImage.
                        List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                        for (LocalMedia media : images) {
                            // The compressed path is used as it is when its last character is "g"
                            // or "f", which covers names such as .jpg, .png, .jpeg and .gif.
                            if (media.getCompressPath().substring(media.getCompressPath().length() - 1).equals("g")) {//g结尾的不压缩
                                path = media.getCompressPath();
                            } else if (media.getCompressPath().substring(media.getCompressPath().length() - 1).equals("f")) {//f结尾的不压缩
                                path = media.getCompressPath();
                            } else {
                                // For any other path, the file path is looked up in the MediaStore
                                // DATA column for the picked URI. When the query returns no
                                // cursor, the raw media path is used.
                                Uri uri = Uri.parse(media.getPath());
                                String[] proj = {MediaStore.Images.Media.DATA};
                                Cursor cursor = this.managedQuery(uri, proj, null, null, null);
                                if (cursor != null) {
                                    int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                                    cursor.moveToFirst();
                                    String filePath = cursor.getString(column_index);
                                    Uri mUri = Uri.fromFile(new File(filePath));
                                    path = mUri.getPath();
                                } else {
                                    path = media.getPath();
                                }

                            }
                        }

                        // Runs once, after the loop; any exception, including a null path, is
                        // printed and nothing is uploaded.
                        uploadImage(path);
                        LogUtil.d("获取图片路径成功:" + path);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

            }
        }
    }


    public void uploadImage(String path) {
        appLoadingDialog.show();
        final File file;
        // GIFs are uploaded unchanged so their animation survives. Other images go through
        // BitmapUtil.compressImage first, and its returned path is what gets uploaded.
        if (path.endsWith(".gif")) {
            file = new File(path);
        } else {
            file = new File(BitmapUtil.compressImage(path));
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        RetrofitUtils.getIntance().create(ApiServer.class)
                .MessagefileUpload(part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MessgeFileBena>() {
                    @Override
                    public void accept(MessgeFileBena bean) throws Exception {
                        try {
                            // A status of 0 means the upload succeeded, and the returned data
                            // value becomes the image message content. Any other status shows the
                            // server's msg as a toast and sends nothing.
                            if (bean.getStatus() == 0) {
                                //图片上传成功后，把图片消息发送到群里
                                ChatMsg chat_msg = new ChatMsg(Long.parseLong(sendId)
                                        , Long.parseLong(receiveId), bean.getData(), null, 1);
                                //数据整合
                                String ms = JSON.toJSONString(new DataContent(5, chat_msg, "1"));
                                jWebSClientService.sendMsg(ms);
                            } else {
                                ToastUtil.showShort(ChatRoomActivity.this, bean.getMsg().toString());
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                        appLoadingDialog.dismiss();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        System.out.print(throwable);
                        appLoadingDialog.dismiss();
                    }
                });


    }

    /**
     * Receives plain-string EventBus events. "statSpeak" shows the recording animation and the
     * cancel hint, "stopSpeak" hides them, and other strings, including the "stopplay" this screen
     * posts itself, are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnreceiveData(String status) {
        try {
            if (status.equals("statSpeak")) {
                tvCancle.setVisibility(View.VISIBLE);
                gifImg.setVisibility(View.VISIBLE);
                RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                Glide.with(this).load(R.drawable.yuyingif).apply(options).into(gifImg);
            } else if (status.equals("stopSpeak")) {
                tvCancle.setVisibility(View.INVISIBLE);
                gifImg.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageWayEvent(LocationMessageEvents event) {
        try {
            // The event whose city name is that exact text is dropped without sending anything.
            if (event.getCityName().equals("不显示位置")) {
                return;
            }
            // The content is "longitude,latitude,cityName". When the socket is not open, a new
            // socket is requested instead and this location is not sent.
            if (client != null && client.isOpen()) {
                ChatMsg chat_msg = new ChatMsg(Long.parseLong(sendId)
                        , Long.parseLong(receiveId), event.getCityLng() + "," + event.getCityLat() + "," + event.getCityName(), null, 1);
                //数据整合
                String ms = JSON.toJSONString(new DataContent(5, chat_msg, "4"));
                jWebSClientService.sendMsg(ms);
            } else {
                jWebSClientService.initSocketClient();
                client = jWebSClientService.client;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Storage permission (code 7). A grant opens the gallery; a denial offers a dialog that
        // leads to the app's settings page.
        if (requestCode == MY_ADD_CASE_CALL_PHONE2) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission Granted
                PictureFileUtil.openGalleryPic(this, REQUEST_CODE_IMAGE);
            } else {
                new BaseDialog(mContext, "权限申请",
                        "需要授权存储空间权限后以正常使用在聊天、动态，头像设置等功能中的图片查看与选中的能力，如若打开请到【摄氏度】应用设置【权限】中打开存储权限", "去设置", "取消", new BaseDialog.OnOkClickListener() {
                    @Override
                    public void onOkClick() {
                        openAppDetailSettings(ChatRoomActivity.this);
                    }
                }, null).show();
            }
        } else if (requestCode == 11) {
            // Microphone and storage permission (code 11). Only the first result is checked, and a
            // grant opens the voice panel.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission Granted
                yuyinLl.setVisibility(View.VISIBLE);
            } else {
                new BaseDialog(mContext, "权限申请",
                        "需要授权麦克风与存储权限后以正常使用录制语音、发送语音消息等功能，如若打开请到【摄氏度】应用设置【权限】中打开麦克风与存储权限", "去设置", "取消", new BaseDialog.OnOkClickListener() {
                    @Override
                    public void onOkClick() {
                        openAppDetailSettings(ChatRoomActivity.this);
                    }
                }, null).show();
            }
        } else if (requestCode == MY_PERMISSIONS_REQUEST_CALL_LOCATION) {
            // Location permission (code 1). Only the first result, coarse location, is checked
            // before opening the location picker.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //coarseLocation Permission Granted
                mBundle = new Bundle();
                // The picker opens with the stored main city, latitude and longitude, read from
                // the location preferences.
                mBundle.putString("locationtv", SpMainLocationUtils.getString(this, "maincity"));
                mBundle.putString("lat_tv", SpMainLocationUtils.getString(this, "mainLat"));
                mBundle.putString("lng_tv", SpMainLocationUtils.getString(this, "mainLng"));
                skipActivity(LocationSelectActivity.class);
            } else {
                new BaseDialog(mContext, "权限申请",
                        "需要授权位置权限后以正常使用和浏览附近位置的动态内容、附近的人、位置搜索、定位、位置发送等功能，如若打开请到【摄氏度】应用设置【权限】中打开位置权限", "去设置", "取消", new BaseDialog.OnOkClickListener() {
                    @Override
                    public void onOkClick() {
                        openAppDetailSettings(ChatRoomActivity.this);
                    }
                }, null).show();
            }
        }
        // The super call comes after this screen's own handling, so fragments still receive the
        // result.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void openAppDetailSettings(Context context) {
        Intent localIntent = new Intent();
        // NEW_TASK lets the settings screen start from any context passed in.
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From API 9 on, the app-details settings action with a "package:" URI is used; older
        // versions fall back to the InstalledAppDetails activity with the package name as an
        // extra.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
        }
        ChatRoomActivity.this.startActivity(localIntent);
    }

    public static long dateToStamp(String s) throws Exception {
        // Parses in the device's default time zone. Text that does not match "yyyy-MM-dd HH:mm:ss"
        // makes parse throw, and the exception propagates to the caller.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = simpleDateFormat.parse(s);
        return date.getTime();
    }

    /**
     * Marks which messages show a time label. The list is newest first, so the last row, the
     * oldest, always shows one, and row i shows one when it was sent more than five minutes after
     * row i+1. Any parse failure stops the marking where it happened.
     */
    private void setData(List<ChatRommBean.DataBean.RowsBean> messageList) throws Exception {
        try {
            for (int i = 0; i < messageList.size(); i++) {
                // This check runs on every loop pass but only changes the last row, so it has the
                // same effect as setting it once.
                if (!messageList.get(messageList.size() - 1).isShowText()) {
                    messageList.get(messageList.size() - 1).setShowText(true);
                }
                if (i <= messageList.size() - 2) {
                    // For example, 10:10:00 minus 10:04:00 is 360000 ms, which is above 300000, so
                    // row i shows its time; a 4-minute gap (240000 ms) does not.
                    if (dateToStamp(messageList.get(i).getSendTime()) - dateToStamp(messageList.get(i + 1).getSendTime()) > INTERVAL_TIME) {
                        messageList.get(i).setShowText(true);
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private void setData(Boolean isRefresh, ArrayList<ChatRommBean.DataBean.RowsBean> data) {
        // page advances before anything else, so the next pull-to-refresh asks for the following
        // older page.
        page++;
        final int size = data.size();
        if (isRefresh) {
            // A refresh replaces the adapter's data; otherwise rows are appended after the rows
            // already shown, which in this reversed list places them higher up as older history.
            chatRoomMessageAdapter.setNewData(data);
        } else {
            if (size > 0) {
                chatRoomMessageAdapter.addData(data);
                // Only the first size positions are redrawn after the append.
                chatRoomMessageAdapter.notifyItemRangeChanged(0, size);
            }
        }
        // A page shorter than pagesize (15) tells the adapter there is no more history; a full
        // page leaves more loading possible.
        if (size < pagesize) {
            chatRoomMessageAdapter.loadMoreEnd(isRefresh);
        } else {
            chatRoomMessageAdapter.loadMoreComplete();
        }

    }


    /**
     * get GlobalLayout Listener
     *
     * @param decorView   Window的根视图
     * @param contentView 需要调整内边距的视图
     */
    private ViewTreeObserver.OnGlobalLayoutListener getGlobalLayoutListener(final View decorView, final View contentView) {

        // The returned listener measures the soft keyboard from the window's visible frame on each
        // layout pass. The Rect is allocated once and reused on every callback.
        final Rect rect = new Rect();
        return new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                try {
                    decorView.getWindowVisibleDisplayFrame(rect);
                    // The keyboard height is the screen height minus the visible frame's bottom;
                    // for example, 2340 − 1500 gives 840 px, while 0 means the keyboard is hidden.
                    int heightDifference = decorView.getContext().getResources().getDisplayMetrics().heightPixels - rect.bottom; //计算软键盘高度
                    if (heightDifference == 0) { //说明键盘是隐藏状态
                        if (contentView.getPaddingBottom() != 0) {
                            contentView.setPadding(0, 0, 0, 0);
                        }
                    } else { //说明键盘是显示状态
                        // When the keyboard is up and the padding differs from its height, the
                        // list scrolls to the newest message and the padding is set to zero.
                        if (contentView.getPaddingBottom() != heightDifference) {

                            setScrollBottom();
                            contentView.setPadding(0, 0, 0, 0);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        };
    }

    /**
     * scroll to the bottom
     */
    private void setScrollBottom() {
        try {
            // Posting runs the scroll after the pending layout pass, so position 0 is measured
            // against the final list height.
            chatmsgsListView.post(() -> {
                if (chatmsgsListView != null) {
                    chatmsgsListView.scrollToPosition(0);
                    //列表是反向布局，位置0是最新的一条
                    View lastchild = linearLayoutManager.findViewByPosition(0);
                    if (lastchild != null) {
                        // The offset call runs only when position 0 already has a laid-out view.
                        linearLayoutManager.scrollToPositionWithOffset(0, Integer.MAX_VALUE);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests one history page for the group as a JSON body of groupId, pageNum = page and
     * pageSize = pagesize. isRefresh decides whether the rows replace the list or are appended.
     */
    private void httpfindGroupChat(boolean isRefresh, String receiveId) {
        PostChatRoomBean bean = new PostChatRoomBean();
        Gson gson = new Gson();
        bean.setGroupId(Long.valueOf(receiveId));
        bean.setPageNum(page);
        bean.setPageSize(pagesize);
        String string = gson.toJson(bean);
        HomeRetrofitUtils.getIntance().create(ApiServer.class)
                .findGroupChat(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), string))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        // The response body can be read only once, so it is turned into a string
                        // before parsing.
                        String result = responseBody.string().toString();
                        try {
                            chatRommBean = new Gson().fromJson(result, ChatRommBean.class);
                            // Status 0 with at least one row updates the list. Status 0 with no
                            // rows only reattaches the current adapter, and any other status shows
                            // the server's msg as a toast.
                            if (chatRommBean.getStatus() == 0) {
                                if (chatRommBean.getData().getRows().size() > 0) {
                                    rows = chatRommBean.getData().getRows();
                                    // A load that jumps to the newest message stacks from the end
                                    // only when the page has 7 rows or fewer; older-page loads
                                    // from a pull always stack from the end.
                                    if (isScrollowLast) {
                                        if (chatRommBean.getData().getRows().size() <= 7) {
                                            linearLayoutManager.setStackFromEnd(true);
                                        } else {
                                            linearLayoutManager.setStackFromEnd(false);
                                        }
                                    } else {
                                        linearLayoutManager.setStackFromEnd(true);
                                    }
                                    // The adapter and its copy handler are created once, on the
                                    // first non-empty page, and then reused; initadapter is
                                    // cleared further down.
                                    if (initadapter) {
                                        chatRoomMessageAdapter = new ChatRoomMessageAdapter(
                                                chatRommBean.getData().getRows(), ChatRoomActivity.this);
                                        chatRoomMessageAdapter.setmOnCopyClickListener(new ChatRoomMessageAdapter.OnCopyClickListener() {
                                            @Override
                                            public void onCopyClick(String data) {
                                                //我们需要获取系统剪切板的服务
                                                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                                //我们需要拷贝的字符串
                                                ClipData mClipData = ClipData.newPlainText(null, data);
                                                //把数据集设置到剪贴板去
                                                cm.setPrimaryClip(mClipData);
                                            }
                                        });
                                    }
                                    // Rows with status 0 are marked as not playing, and each row
                                    // is tagged 1 when the current user sent it and 2 otherwise;
                                    // the adapter reads these two fields.
                                    for (int i = 0; i < rows.size(); i++) {
                                        if (rows.get(i).getStatus() == 0) {
                                            rows.get(i).setPlaying(false);
                                        }
                                        // The stored "userId" is parsed again for every row, and a
                                        // non-numeric value throws.
                                        if (rows.get(i).getSendId() == Long.parseLong(SpUtils.getString(ChatRoomActivity.this, "userId"))) {
                                            rows.get(i).setTypees(1);
                                        } else {
                                            rows.get(i).setTypees(2);
                                        }

                                    }
                                    // Initial loads and broadcast-triggered reloads jump to the
                                    // newest message after layout; a pull for older history keeps
                                    // the scroll position.
                                    if (isScrollowLast) {
                                        chatmsgsListView.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                chatmsgsListView.scrollToPosition(0);
                                            }
                                        });
                                    }
                                    // Time labels are marked before the rows reach the adapter,
                                    // and setData then advances page and hands the rows over.
                                    setData(chatRommBean.getData().getRows());
                                    chatRoomMessageAdapter.notifyItemRangeChanged(0, rows.size());
                                    setData(isRefresh, (ArrayList<ChatRommBean.DataBean.RowsBean>) chatRommBean.getData().getRows());
                                    initadapter = false;
                                }
                                // The adapter is reattached on every successful status, which
                                // rebinds the visible rows.
                                chatmsgsListView.setAdapter(chatRoomMessageAdapter);
                                isScrollowLast = true;
                            } else {
                                ToastUtil.showShort(ChatRoomActivity.this, chatRommBean.getMsg() + "");
                            }
                            //加载完成
                            if (smartLayout != null) {
                                // The refresh indicator closes as successful even for a non-zero
                                // status; it closes as failed only on a JSON syntax error or an
                                // error passed to the error consumer.
                                smartLayout.finishRefresh(true);
                            }
                        } catch (JsonSyntaxException e) {
                            if (smartLayout != null) {
                                smartLayout.finishRefresh(false);
                            }
                            e.printStackTrace();
                        }
                        // Any exception other than JsonSyntaxException skips this and goes to the
                        // error consumer, which dismisses the dialog there.
                        if (appLoadingDialog.isShowing()) {
                            appLoadingDialog.dismiss();
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        //加载失败
                        if (smartLayout != null) {
                            // Network and other errors end the pull as failed and leave page
                            // unchanged, so the same page is requested again on the next pull.
                            smartLayout.finishRefresh(false);
                        }
                        appLoadingDialog.dismiss();
                        System.out.print(throwable);
                    }
                });


    }

    /**
     * True until the first non-empty history page builds chatRoomMessageAdapter.
     */
    private boolean initadapter = true;
    /**
     * True means the next history load should jump to the newest message; a pull-to-refresh clears
     * it and each successful load sets it again.
     */
    private boolean isScrollowLast = true;
    /**
     * Set at the start of each broadcast and cleared once the reload is scheduled.
     */
    private boolean isreceive = false;
    //创建handler,可以更新主线程的ui
    private Handler handler = new Handler() {
        // Created on the main thread, so its messages run there. A message with what 0 scrolls to
        // the newest message, and onDestroy removes any such messages still waiting.
        @Override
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

    /**
     * 群头像
     */
    private void httpgroupIndex(boolean isRefresh, long groupId) {
        // The body is built by concatenation; groupId is a long and the paging values are ints, so
        // it stays valid JSON, for example {"groupId":42,"pageNum":1,"pageSize":8}.
        String s = "{\n" +
                "\t\"groupId\":\n" + groupId + ",\n" +
                "\t\"pageNum\": " + pages + ",\n" +
                "\t\"pageSize\": " + pagesizes + "\n" +
                "}";
        RetrofitUtils.getIntance().create(ApiServer.class)
                .getUsersByGroupId(RequestBody.create(MediaType.parse("application/json; " + "charset=utf-8"), s))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        try {
                            GroupHeadImageBean bean = new Gson().fromJson(responseBody.string(), GroupHeadImageBean.class);
                            if (bean.getStatus() == 0) {
                                // img1 is shown when the server reports more members than this
                                // page returned. For example, a total of 20 with 8 rows shows it,
                                // and setDatas hides it again when a later page has fewer than 8
                                // rows.
                                if (bean.getData().getRows().size() > 0) {
                                    if (bean.getData().getTotal() > bean.getData().getRows().size()) {
                                        img1.setVisibility(View.VISIBLE);
                                    }
                                    // An empty page hides img1 and leaves pages and the strip
                                    // unchanged.
                                    setDatas(isRefresh, (ArrayList<GroupHeadImageBean.DataBean.RowsBean>) bean.getData().getRows());

                                } else {
                                    img1.setVisibility(View.GONE);
                                }
                            } else {
                                ToastUtil.showShort(ChatRoomActivity.this, bean.getMsg() + "");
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
     * 群信息与群公告
     */
    private void httpgetUserImGroupList(long id) {
        // Fetches the group record by id and reads its owner's userId and its announcement from
        // "data".
        RetrofitUtils.getIntance().create(ApiServer.class)
                .selectById(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        try {
                            // org.json errors are JSONException, not JsonSyntaxException, so they
                            // are thrown out of this consumer and passed to the error consumer,
                            // which only prints them.
                            JSONObject jsonObjects = new JSONObject(responseBody.string().toString());
                            //获取接口状态码
                            String status = jsonObjects.getString("status");
                            //获取接口状态码提示语
                            String msg = jsonObjects.getString("msg");
                            if (status.equals("0")) {
                                //获取data对象
                                String data = jsonObjects.getString("data");
                                org.json.JSONObject jsonObject = new org.json.JSONObject(data);
                                String announcement = jsonObject.getString("announcement");
                                String userId = jsonObject.getString("userId");
                                // Only the user whose id matches the group's userId sees the
                                // announcement edit icon.
                                if (userId.equals(sendId)) {//群公告的权限
                                    imgGg.setVisibility(View.VISIBLE);
                                } else {
                                    imgGg.setVisibility(View.GONE);
                                }
                                // org.json's getString turns a JSON null into the text "null", so
                                // that value is replaced with the placeholder message.
                                if (!announcement.equals("null")) {
                                    tvggtext.setText(announcement);
                                } else {
                                    tvggtext.setText("暂无公告内容");

                                }
                            } else {
                                ToastUtil.showShort(ChatRoomActivity.this, msg + "");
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


    private void setDatas(Boolean isRefresh, ArrayList<GroupHeadImageBean.DataBean.RowsBean> data) {
        // pages advances first, so the next img1 tap asks for the following member page.
        pages++;
        final int size = data.size();
        if (isRefresh) {
            headImageAdapter.setNewData(data);
        } else {
            if (size > 0) {
                headImageAdapter.addData(data);
                headImageAdapter.notifyItemRangeChanged(0, size);
            }
        }
        // A short page means no more members: img1 hides and the adapter stops offering more
        // loading.
        if (size < pagesizes) {
            //不够一页时隐藏加载更多按钮
            img1.setVisibility(View.GONE);
            headImageAdapter.loadMoreEnd(isRefresh);
        } else {
            headImageAdapter.loadMoreComplete();
        }

    }

    @OnClick({R.id.base_backimg, R.id.locationes_img, R.id.imgGg, R.id.btn_send, R.id.ivAudio, R.id.iv_showEmoji, R.id.imagecamera_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_backimg:
                finish();
                break;
            case R.id.locationes_img:
                // Below Android M nothing happens here, because the whole branch is inside the
                // version check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this,
                                new String[]{
                                        android.Manifest.permission.ACCESS_COARSE_LOCATION,
                                        Manifest.permission.ACCESS_FINE_LOCATION
                                },
                                MY_PERMISSIONS_REQUEST_CALL_LOCATION);
                    } else {
                        //coarseLocation Permission Granted
                        mBundle = new Bundle();
                        // This click path adds a "types" entry of "6" to the bundle along with the
                        // stored city, latitude and longitude.
                        mBundle.putString("types", "6");
                        mBundle.putString("locationtv", SpMainLocationUtils.getString(this, "maincity"));
                        mBundle.putString("lat_tv", SpMainLocationUtils.getString(this, "mainLat"));
                        mBundle.putString("lng_tv", SpMainLocationUtils.getString(this, "mainLng"));
                        skipActivity(LocationSelectActivity.class);
                    }
                }
                break;
            case R.id.imagecamera_img:
                // The gallery opens immediately when storage write permission is already held;
                // otherwise the prompt's result continues in onRequestPermissionsResult under code
                // 7.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            MY_ADD_CASE_CALL_PHONE2);
                } else {
                    PictureFileUtil.openGalleryPic(this, REQUEST_CODE_IMAGE);

                }
                break;
            case R.id.btn_send:
                // Trimmed text decides emptiness, so a box holding only spaces shows a toast and
                // sends nothing.
                String etContents = etContent.getText().toString().trim();
                if (etContents.length() > 0) {
                    // With an open socket the text goes out tagged "0" and the box is cleared; if
                    // building or sending the message throws, the text stays in the box.
                    if (client != null && client.isOpen()) {
                        try {
                            ChatMsg chat_msg = new ChatMsg(Long.parseLong(sendId)
                                    , Long.parseLong(receiveId), etContents, null, 1);
                            //数据整合
                            String ms = JSON.toJSONString(new DataContent(5, chat_msg, "0"));
                            jWebSClientService.sendMsg(ms);
                            etContent.setText("");


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        /***************
                         * 连接不可用时，重新绑定服务并重连
                         */
                        try {
                            // A reconnect is tried only when a login token is stored; without one
                            // the press does nothing more.
                            if (!SpUtils.getString(MyApp.getContext(), "token").isEmpty()) {
                                bindService();
                                startJWebSClientService();
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {

                                        // The typed text is not sent on this path and the box is
                                        // not cleared, so the user has to press send again once
                                        // the socket is back. After 300 ms, an open socket gets a
                                        // type-1 DataContent with the user id and stored location.
                                        // Otherwise the service rebuilds its socket and client
                                        // follows it.
                                        if (client != null && client.isOpen()) {
                                            jWebSClientService.sendMsg(JSON.toJSONString(new DataContent(1,
                                                    new ChatMsg(Long.valueOf(Long.parseLong(sendId)), null, null, null, 1),
                                                    new Gson().
                                                            toJson(new ChatAdress(Double.valueOf(SpMainLocationUtils.getString(mContext,
                                                                    "mainLng")), Double.valueOf(SpMainLocationUtils.getString(mContext,
                                                                    "mainLat")))))));
                                        } else {
                                            jWebSClientService.initSocketClient();
                                            client = jWebSClientService.client;
                                        }
                                    }
                                }, 300);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    ToastUtil.showShort(mContext, "消息不能为空");
                }
                break;
            case R.id.imgGg://公告
                Intent intent = new Intent(this, GroupAnnouncementActivity.class);
                // The announcement screen gets the current text, the group name and the group id.
                intent.putExtra("textcount", tvggtext.getText().toString().trim());
                intent.putExtra("groupName", groupName);
                intent.putExtra("groupId", receiveId);
                startActivity(intent);
                break;
            case R.id.iv_showEmoji:
                // The panel opens only when isFastClick returns true. dispatchTouchEvent also
                // handles touches on this icon, and that path hides the keyboard first.
                if (DontDobleClickUtils.isFastClick()) {
                    //等待键盘消失并设置表情显示后执行
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            ll_emoji.setVisibility(View.VISIBLE);
                            //等待键盘弹出后执行才能跳到最底部
                            handler.sendEmptyMessageDelayed(0, 250);
                        }
                    }, 300);
                }
                break;
            case R.id.ivAudio:
                // Recording is enabled before the permission check, so the record button is active
                // even while the prompt is showing.
                btnAudio.setHasRecordPromission(true);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.RECORD_AUDIO)
                            != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this,
                                new String[]{
                                        android.Manifest.permission.RECORD_AUDIO,
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                                },
                                11);
                    } else {
                        yuyinLl.setVisibility(View.VISIBLE);
                        ivAudio.setVisibility(View.GONE);
                        ivAudio1.setVisibility(View.VISIBLE);
                        btnAudio.setHasRecordPromission(true);
                    }
                }
                break;
        }

    }


    @Override
    protected void onPause() {
        super.onPause();
        // Stopping playback and writing "-1", which matches no row position, to playPosition
        // happen on pause, stop and destroy alike.
        EventBus.getDefault().post("stopplay");
        SpUtils.putString(mContext, "isPlay", "false");
        SpUtils.putString(mContext, "playPosition", -1 + "");
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().post("stopplay");
        SpUtils.putString(mContext, "isPlay", "false");
        SpUtils.putString(mContext, "playPosition", -1 + "");
    }

    @Override
    protected void onDestroy() {
        // super runs first, and everything after it is inside one try block, so an exception in an
        // early step skips the later releases, including the unbind.
        super.onDestroy();
        try {
            // The handler, receiver, EventBus and service registrations are all released here, so
            // nothing calls into a destroyed activity.
            EventBus.getDefault().unregister(this);
            handler.removeMessages(0);
            unRegisterReceiver();
            EventBus.getDefault().post("stopplay");
            SpUtils.putString(mContext, "isPlay", "false");
            SpUtils.putString(mContext, "playPosition", -1 + "");
            // The message adapter registers itself when it binds a row; it is released after it
            // has stopped playback on "stopplay".
            if (chatRoomMessageAdapter != null) {
                EventBus.getDefault().unregister(chatRoomMessageAdapter);
            }
            // Unbinding does not stop a service that was also started with startService or
            // startForegroundService, so the socket service can keep running after this screen is
            // gone.
            unbindService(serviceConnection);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds the binder callbacks. jWebSClientService and client are set only here, so every send
     * in this screen depends on this callback having run.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            try {
                // The cast works only for a binder from JWebSocketClientService in the same
                // process; any other binder throws ClassCastException, which is caught and leaves
                // the service reference null.
                binder = (JWebSocketClientService.JWebSocketClientBinder) service;
                jWebSClientService = binder.getService();
                client = jWebSClientService.client;
                //延时500ms后发送连接消息，连接不可用则重连
                new Handler().postDelayed(new Runnable() {
                    // client is a snapshot of the service's socket, taken here and again each
                    // time this screen asks the service for a new socket, so later
                    // client.isOpen() checks see the socket that is being opened.
                    // The 500 ms wait gives the socket time to open. If it is open, a type-4
                    // DataContent goes out with the stored userId and the stored main longitude
                    // and latitude. If it is not open, the service is asked to build a new client.
                    public void run() {
                        if (client != null && client.isOpen()) {
                            jWebSClientService.sendMsg(JSON.toJSONString(new DataContent(4,
                                    new ChatMsg(Long.valueOf(Long.parseLong(SpUtils.getString(mContext, "userId")))
                                            , null, null, null, 1),
                                    new Gson().
                                            toJson(new ChatAdress(Double.valueOf(SpMainLocationUtils.getString
                                                    (mContext, "mainLng")), Double.valueOf(SpMainLocationUtils.getString
                                                    (mContext, "mainLat")))))));
                        } else {
                            jWebSClientService.initSocketClient();
                            client = jWebSClientService.client;
                        }
                    }
                }, 500);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Nothing is cleared here, so jWebSClientService and client keep their last references
        // after the service disconnects unexpectedly.
        @Override
        public void onServiceDisconnected(ComponentName name) {

        }

    };

    /**
     * Returns the layout resource for the group chat screen.
     */
    @Override
    public int getLayout() {
        return R.layout.activity_chat_room;
    }


}
