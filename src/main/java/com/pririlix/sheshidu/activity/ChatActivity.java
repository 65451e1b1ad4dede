/*
 * Runs a one-to-one chat screen: it reads both user ids from the launching intent, binds and
 * starts JWebSocketClientService, and listens for its broadcasts to learn of new messages. History
 * comes over HTTP ten rows a page into a reversed RecyclerView, so index 0 is the newest row and
 * sits at the bottom. Text, voice, image and location messages go out as DataContent JSON over the
 * service's socket. Each send then records chat-list entries both ways and, 500 ms later, checks
 * chatMsgs, the last message the broadcast receiver parsed. The fields client, jWebSClientService,
 * chatMsgs and page are shared by the connection callback, the receiver, the send paths and the
 * history loader.
 */
package com.pririlix.sheshidu.activity;

import android.Manifest;
import android.app.Activity;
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
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.Dialog.LoadingDialog;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.BaseDialog;
import com.pririlix.sheshidu.Utils.BitmapUtil;
import com.pririlix.sheshidu.Utils.ChatEditext;
import com.pririlix.sheshidu.Utils.DontDobleClickUtils;
import com.pririlix.sheshidu.Utils.DueDateTime;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.SpChosseUtils;
import com.pririlix.sheshidu.Utils.SpMainLocationUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.adapter.ChatMessageAdapter;
import com.pririlix.sheshidu.adapter.GiftAdapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.api.MyApp;
import com.pririlix.sheshidu.bean.BlackListOutBean;
import com.pririlix.sheshidu.bean.ChatAdress;
import com.pririlix.sheshidu.bean.ChatMessageBean;
import com.pririlix.sheshidu.bean.ChatMsg;
import com.pririlix.sheshidu.bean.DataContent;
import com.pririlix.sheshidu.bean.GiftBean;
import com.pririlix.sheshidu.bean.LocationMessageEvent;
import com.pririlix.sheshidu.bean.MessgeFileBena;
import com.pririlix.sheshidu.bean.QueryBackDropBean;
import com.pririlix.sheshidu.bean.ReceiveBean;
import com.pririlix.sheshidu.bean.SumTicKetBean;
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
import java.net.ConnectException;
import java.net.SocketTimeoutException;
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
 * Implementing EmojiFragment.OnEmoticonClickListener lets the emoji panel added in intData call
 * onEmoticonClick when an emoticon is tapped.
 */
public class ChatActivity extends BaseActivity implements EmojiFragment.OnEmoticonClickListener {


    @BindView(R.id.backimage)
    ImageView backimage;
    @BindView(R.id.base_backimg)
    LinearLayout baseBackimg;
    @BindView(R.id.base_right0)
    TextView baseRight0;
    @BindView(R.id.base_right1)
    TextView baseRight1;
    @BindView(R.id.baseright_tv)
    ImageView baserightTv;
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.chatmsgs_listView)
    RecyclerView chatmsgListView;
    @BindView(R.id.btn_send)
    TextView btnSend;
    @BindView(R.id.shipines_img)
    ImageView shipinesImg;
    @BindView(R.id.phonese_img)
    ImageView phoneseImg;
    @BindView(R.id.imagecamera_img)
    ImageView imagecameraImg;
    @BindView(R.id.locationes_img)
    ImageView locationesImg;
    @BindView(R.id.gifes_img)
    ImageView gifesImg;
    @BindView(R.id.resh_img)
    ImageView reshImg;
    @BindView(R.id.et_content)
    ChatEditext etContent;
    @BindView(R.id.iv_showEmoji)
    ImageView ivShowEmoji;
    @BindView(R.id.ivAudio)
    ImageView ivAudio;
    @BindView(R.id.ivAudio1)
    ImageView ivAudio1;
    @BindView(R.id.btnAudio)
    AudioRecordButton btnAudio;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.yuyin_ll)
    RelativeLayout yuyinLl;
    @BindView(R.id.gif_img)
    ImageView gifImg;
    @BindView(R.id.ll_emoji)
    LinearLayout ll_emoji;
    @BindView(R.id.rl_ets)
    RelativeLayout rlEts;
    @BindView(R.id.rl_base)
    RelativeLayout rlBase;
    @BindView(R.id.chatbg)
    ImageView chatbg;
    @BindView(R.id.rlchat)
    RelativeLayout rlchat;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;



    /**
     * Gift-popup label taken from the layout that intData inflates; the gift popup is built from
     * those views only when giftspopupWindow runs.
     */
    private TextView pop_gift_free;
   /**
    * Views of the shield/report menu, looked up once in intData from the inflated shield_pop
    * layout.
    */
   TextView popShield_shield,popShield_report,popShield_cancel,popShield_cancleshield;

    /**
     * The page of history rows parsed last. It is reassigned on every successful non-empty load,
     * and its value at the moment the adapter is first built goes to the ChatMessageAdapter
     * constructor.
     */
    List<ChatMessageBean.DataBean.RowsBean> rows;
    TextView item_gift_name;
    //历史记录
    List<ChatMessageBean.DataBean.RowsBean> list;
    /**
     * Kept as strings from intent extras; every send and load parses myId and herId with
     * Long.parseLong, so a missing or non-numeric extra throws inside the surrounding try blocks
     * and nothing is sent.
     */
    String myId,userIsFollow,herName,herId,colorfulName;
    /**
     * Ids of rows whose status is 0 in the last loaded page; rebuilt as a new list on every load,
     * so it never carries ids from earlier pages.
     */
    ArrayList<String> readId;

    /**
     * Kept only to hand to the ChatMessageAdapter constructor when the adapter is first built.
     */
    Bundle savedInstanceStates;
    /**
     * Copy of the service's socket client. It is refreshed in onServiceConnected and after each
     * initSocketClient call here; every send checks client.isOpen() before using the service.
     */
    private JWebSocketClient client;
    JWebSocketClientService jWebSClientService;
    private JWebSocketClientService.JWebSocketClientBinder binder;
    private ChatMessageReceiver chatMessageReceiver;
    /**
     * Raw JSON string of the last broadcast, overwritten by each onReceive.
     */
    String message;
    ChatMessageBean chatMessageBean;
    /**
     * Last ChatMsg parsed by ChatMessageReceiver. Each send path reads it 500 ms later; an id of
     * -1 or -2 on a message whose sender is the current user drives the toast or friend-request
     * dialog.
     */
    ReceiveBean.ChatMsgBean chatMsgs;
    ChatMessageAdapter chatMessageAdapter;
    LinearLayoutManager linearLayoutManager;
    private List<ChatMessageBean.DataBean.RowsBean> chatMessageList = new ArrayList<>();
    /**
     * Period in milliseconds (1000) of webSocketRunnable, and the delay before its first run.
     */
    private static final long HEART_BEAT_RATE = 1 * 1000;
    /**
     * 5 * 60 * 1000 = 300000 ms; two neighbouring rows further apart than this get a time label in
     * setData(List).
     */
    private static final int INTERVAL_TIME = 5 * 60 * 1000;
    /**
     * Next page number to request. It starts at 1, setData(Boolean, ArrayList) adds one after each
     * loaded page, and the broadcast receiver resets it to 1 before reloading.
     */
    private int page = 1;
    private int pagesize = 10;
    /**
     * Index of the selected gift in the popup; -1 means nothing chosen yet, and the first gift is
     * then shown as selected.
     */
    private int currentPosition=-1;
    private int currentPosition1=-1;
    /**
     * True for normal loads and false only while a pull-to-refresh page is loading. It picks
     * stackFromEnd and whether the list jumps to the newest row, and is set back to true after
     * each successful response.
     */
    private boolean isScrollowLast = true;
    /**
     * Set at the start of each onReceive and cleared once the reload has been started for a
     * non-null message.
     */
    private boolean isreceive =false;
    private List<GiftBean.DataBean> data;
    private GiftAdapter giftAdapter;
    /**
     * Id and price of the highlighted gift, written by the item click and by the first bind when
     * nothing is selected.
     */
    private int giftId;
    private int giftPrice;
    private EditText gift_sum;
    private TextView gift_send_records,du_sum;
    private LinearLayout gift_pop;
    private PopupWindow giftpopupWindow;
    private RelativeLayout rls;
    private RecyclerView makegift_recyview;
    private LinearLayout du_sum_layout;
    /**
     * Shown in initView and in uploadImage; dismissed by the history, voice-upload and
     * image-upload callbacks, on success or failure.
     */
    LoadingDialog appLoadingDialog;
    /**
     * Root views of the gift popup (mMenuViews) and the shield menu (mMenuView), inflated once in
     * intData.
     */
    private View mMenuView,mMenuViews;

    /**
     * Request codes for onRequestPermissionsResult. Location uses 1 and gallery storage uses 7;
     * the audio request passes the literal 11.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_LOCATION = 1;
    private static final int MY_ADD_CASE_CALL_PHONE2 = 7;
    /**
     * Bubble styles for the two sides, set by httpQueryBackDropData. They reach ChatMessageAdapter
     * only through its constructor, so values set after the adapter exists are not passed on here.
     */
    private String mybubble,herbubble;
    /**
     * Main-thread handler whose message 0 scrolls to position 0, the newest row in the reversed
     * list. It is sent 250 ms after the input gains focus or the emoji panel opens, so the scroll
     * happens after the layout has resized.
     */
    private  Handler  handler=new  Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what==0){
                try {
                    // Wrapped in try because the message can arrive after views are gone;
                    // onDestroy also removes pending what-0 messages.
                    chatmsgListView.scrollToPosition(0);
                }catch (Exception  e){
                    e.printStackTrace();
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Stored so that httpChatMeassge can pass it to ChatMessageAdapter later.
        savedInstanceStates=savedInstanceState;
        ButterKnife.bind(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_chat;
    }

    /**
     * Inserts the emoticon text at the cursor, then rebuilds the whole text through
     * SpanStringUtils so the codes are drawn as images. The cursor always ends at the end, not
     * after the insert: with "hi", cursor 1 and "[smile]", the text becomes "h[smile]i" and the
     * cursor goes to 9.
     */
    @Override
    public void onEmoticonClick(int id, String emoticons) {
        try {
            int selectionStart = etContent.getSelectionStart();
            StringBuilder stringBuilder = new StringBuilder(etContent.getText().toString());
            stringBuilder.insert(selectionStart, emoticons);
            Log.d("sssssssss",stringBuilder.toString()+"-----"+emoticons);
            etContent.setText(SpanStringUtils.getEmojiContent(this, etContent, id, stringBuilder.toString()));
            etContent.setSelection(etContent.getText().length());
        }catch (Exception  e){
            e.printStackTrace();
        }

    }

    /**
     * Listens only for the service's action string, and RECEIVER_NOT_EXPORTED keeps broadcasts
     * from other apps out. Each call first releases the receiver of the previous call, so only
     * one is registered at a time. Registration errors are swallowed.
     */
    private void doRegisterReceiver() {
        try {
            unRegisterReceiver();
            chatMessageReceiver = new ChatMessageReceiver();
            IntentFilter filter = new IntentFilter("com.pririlix.sheshidu.websoket.JWebSocketClientService");
            ContextCompat.registerReceiver(this, chatMessageReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }catch (Exception  ee){

        }

    }

    /**
     * Unregisters the current receiver if one exists. The field is not cleared, so a second call
     * tries again, and the resulting exception is swallowed.
     */
    private void unRegisterReceiver() {

        try {
            if (chatMessageReceiver != null) {
                unregisterReceiver(chatMessageReceiver);
            }
        }catch (Exception  ee){

        }

    }


    /**
     * Reads the extras, starts the service link and receiver, shows the loading dialog and wires
     * the input box. Any exception skips the rest of the setup, because one try covers all of it.
     */
    @Override
    protected void initView() {

        try {
            myId=getIntent().getStringExtra("myId");
            herId=getIntent().getStringExtra("herId");
            herName=getIntent().getStringExtra("herName");
            userIsFollow=getIntent().getStringExtra("userIsFollow");
            colorfulName=getIntent().getStringExtra("colorfulName");
            Glide.with(this).asGif().load(R.drawable.refersh_ssd).into(reshImg);
            // Binding delivers jWebSClientService later through serviceConnection; until then the
            // field is null. Starting the service also schedules the one-second webSocketRunnable
            // check.
            bindService();
            startJWebSClientService();
            // Registers for the service's broadcasts; each one reloads the newest page through
            // ChatMessageReceiver.
            doRegisterReceiver();
            ButterKnife.bind(this);
            setStatusBarColor(this);
            appLoadingDialog = new LoadingDialog(this, "Loading...");
            appLoadingDialog.show();
            // EventBus throws when the same subscriber registers twice, so registration is
            // guarded. It receives LocationMessageEvent and String events on the main thread.
            if(!EventBus.getDefault().isRegistered(this)){
                EventBus.getDefault().register(this);}
            // Only pull-to-refresh is used to page back through older history; load-more is off.
            smartLayout.setEnableLoadMore(false);
            if (colorfulName!=null){
                // Color.parseColor throws IllegalArgumentException on a string it cannot parse,
                // which jumps to the catch and skips the text watcher and focus listener below.
                baseTitle.setTextColor(Color.parseColor(colorfulName));
            }
            // The title is set only when all three of myId, herId and herName are present.
            if (myId != null && herId != null && herName != null) {
                baseTitle.setText(herName);
            }

            // Either value of userIsFollow hides both follow buttons; a null value leaves them as
            // the layout has them.
            if (userIsFollow != null) {
                if (userIsFollow.equals("0")) {
                    baseRight0.setVisibility(View.GONE);
                    baseRight1.setVisibility(View.GONE);
                } else {
                    baseRight0.setVisibility(View.GONE);
                    baseRight1.setVisibility(View.GONE);
                }
            }
            // Shows the send button only while the box holds at least one character, empty text
            // hides it again.
            etContent.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    if (etContent.getText().toString().length() > 0) {
                        btnSend.setVisibility(View.VISIBLE);
                    } else {
                        btnSend.setVisibility(View.GONE);
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
            // On focus, waits 250 ms and then scrolls to the newest row, so the latest message
            // stays in view after the keyboard resizes the window.
            etContent.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus){
                    handler.sendEmptyMessageDelayed(0, 250);
                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * 沉浸式状态栏
     * @param activity
     */
    public void setStatusBarColor(Activity activity) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(activity.getResources().getColor(R.color.white));
            }
        }catch (Exception  e){
            e.printStackTrace();
        }
    }



    /**
     * Loads the backdrop settings, inflates both popup layouts, sets up the reversed list,
     * pull-to-refresh, voice recording and the emoji panel, and then asks for the first history
     * page.
     */
    @Override
    protected void intData() {
       try {
           // Needs herId to be numeric, because Long.valueOf throws otherwise and the rest of
           // intData is skipped.
           httpQueryBackDropData();
           // Inflated once and kept; giftspopupWindow later wraps this same view in a new
           // PopupWindow.
           mMenuViews = ((LayoutInflater) mContext
                   .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                   R.layout.make_gift_pop, null);
           pop_gift_free=mMenuViews.findViewById(R.id.pop_gift_free);
           rls=mMenuViews.findViewById(R.id.rls);
           makegift_recyview=mMenuViews.findViewById(R.id.makegift_recyview);
           du_sum=mMenuViews.findViewById(R.id.du_sum);
           du_sum_layout=mMenuViews.findViewById(R.id.du_sum_layout);
           gift_send_records=mMenuViews.findViewById(R.id.gift_send_records);
           gift_sum=mMenuViews.findViewById(R.id.gift_sum);
           gift_pop=mMenuViews.findViewById(R.id.gift_pop);
           mMenuView = ((LayoutInflater) mContext
                   .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                   R.layout.shield_pop, null);
           popShield_shield=mMenuView.findViewById(R.id.popShield_shield);
           popShield_report=mMenuView.findViewById(R.id.popShield_report);
           popShield_cancel=mMenuView.findViewById(R.id.popShield_cancel);
           popShield_cancleshield=mMenuView.findViewById(R.id.popShield_cancleshield);
           linearLayoutManager = new LinearLayoutManager(this);
           // Reverse layout puts adapter position 0 at the bottom, so the newest row at index 0
           // sits by the input box and scrollToPosition(0) means "go to newest".
           linearLayoutManager.setReverseLayout(true);
           chatmsgListView.setLayoutManager(linearLayoutManager);
           // Pull-to-refresh loads the next older page. setData already advanced page, so after
           // the first load this requests page 2 with isRefresh false and appends. page == 1 holds
           // only when nothing has loaded yet, and then it replaces.
           smartLayout.setOnRefreshListener(new OnRefreshListener() {
               @Override
               public void onRefresh(RefreshLayout refreshLayout) {
                   chatmsgListView.postDelayed(new Runnable() {
                       @Override
                       public void run() {
                           // Clearing this before the request keeps the list from jumping to the
                           // newest row, and forces stackFromEnd true for the result.
                           isScrollowLast = false;
                           httpChatMeassge(page == 1, Long.parseLong(myId), Long.parseLong(herId));
                       }
                   }, 100);
               }
           });
           // Recording stays off until the user taps ivAudio, which turns it on.
           btnAudio.setHasRecordPromission(false);
           // Called when a recording ends. The WAV file is uploaded as multipart field "file", and
           // on status 0 the returned URL and duration go out as a voice message. A file that does
           // not exist is silently ignored and no upload happens.
           btnAudio.setAudioFinishRecorderListener((seconds, filePathes) -> {
               Log.e("文件路径", filePathes + "*************" + seconds);
               File fileAudio = new File(filePathes);
               if (fileAudio.exists()) {
                   //1.创建RequestBody
                   RequestBody body = RequestBody.create(MediaType.parse("audio/wav"), fileAudio);
                   //2.创建Part 第二个参数为后台接参
                   MultipartBody.Part part = MultipartBody.Part.createFormData("file", fileAudio.getName(), body);
                   //3.进行上传
                   RetrofitUtils.getIntance().create(ApiServer.class).uploadRecord(part).subscribeOn(Schedulers.io())
                           .observeOn(AndroidSchedulers.mainThread())
                           .subscribe(new Consumer<MessgeFileBena>() {
                               @Override
                               public void accept(MessgeFileBena bean) throws Exception {
                                   try {

                                       // The "staturs" extra gates every send: "true" sends, any
                                       // other value shows a toast that the account is gone, and
                                       // null does nothing. The loading dialog is dismissed in
                                       // every case.
                                       if (getIntent().getStringExtra("staturs") != null) {
                                           if (getIntent().getStringExtra("staturs").equals("true")) {
                                               if (bean.getStatus() == 0) {
                                                   //发送
                                                   // Content is "<url>,<whole seconds>" (cut, not
                                                   // rounded: 3.7f gives "3"), as ChatMessageAdapter
                                                   // parses it; the extand of a voice message is "2".
                                                   ChatMsg chatMsg = new ChatMsg(Long.parseLong(myId), Long.parseLong(herId), bean.getData() + "," + String.valueOf(seconds).substring(0, String.valueOf(seconds).indexOf(".")), null, 1);
                                                   String json1 = JSON.toJSONString(new DataContent(2, chatMsg, "2"));
                                                   jWebSClientService.sendMsg(json1);
                                                   // Called once per direction (mine to hers, hers to
                                                   // mine), so each side gets an entry; a failure
                                                   // status shows the server's message, and 401 logs
                                                   // out.
                                                   httpAddChatlists(Long.parseLong(myId), Long.parseLong(herId));
                                                   httpAddChatlists(Long.parseLong(herId), Long.parseLong(myId));


                                                   // After 500 ms, looks at the last message the
                                                   // receiver parsed. If its sender is the current
                                                   // user, id -1 shows a blocked toast and id -2 offers
                                                   // SendFriendApplicationActivity for herId. A reply
                                                   // that has not arrived by then is missed, and an
                                                   // older chatMsgs is checked instead.
                                                   new Handler().postDelayed(new Runnable() {
                                                       @Override
                                                       public void run() {
                                                           if (chatMsgs != null) {
                                                               if (chatMsgs.getSendId() == Long.parseLong(SpUtils.getString(ChatActivity.this, "userId"))) {
                                                                   if (chatMsgs.getId() == -1) {
                                                                       ToastUtil.showShort(ChatActivity.this, "消息发送失败，你已被该用户屏蔽");
                                                                   } else if(chatMsgs.getId() == -2){
                                                                       new BaseDialog(mContext, "聊天已达上限", "是否添加为好友进行畅聊无阻", "添加", "取消", new BaseDialog.OnOkClickListener() {
                                                                           @Override
                                                                           public void onOkClick() {
                                                                               Intent intent=new Intent(ChatActivity.this, SendFriendApplicationActivity.class);
                                                                               intent.putExtra("receiveIds",Long.valueOf(herId));
                                                                               startActivity(intent);
                                                                           }
                                                                       }, null).show();

                                                                   }
                                                               }
                                                           }
                                                       }
                                                   }, 500);
                                               }
                                           } else {
                                               ToastUtil.showShort(ChatActivity.this, "该用户已注销");
                                           }
                                       }
                                   } catch (JsonSyntaxException e) {
                                       e.printStackTrace();
                                   }
                                   appLoadingDialog.dismiss();
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   // Upload failures are only printed, and nothing is sent; the
                                   // dialog is still dismissed.
                                   System.out.print(throwable);
                                   appLoadingDialog.dismiss();
                               }
                           });
               }
           });

           /*将EmojiFragment显示出来*/
           EmojiFragment emojiFragment = EmojiFragment.newInstance(1);
           // Adds the emoji grid into ll_emoji. The panel's visibility is switched separately by
           // the emoji button and the touch handling.
           FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
           transaction.add(R.id.ll_emoji, emojiFragment, "EmojiFragment");
           transaction.commit();

           // Backspace from the emoji panel. If the text ends with "]", everything from the last
           // "[" is removed as one emoticon: "ab[smile]" (length 9, "[" at 2) becomes "ab".
           // Otherwise one character goes. A "]" with no "[" gives index -1, and that exception is
           // caught.
           emojiFragment.OnDeleteClickListener(new EmojiFragment.OnDeleteClickListener() {
               @Override
               public void onItemClick() {
                   try {
                       Editable editable = etContent.getText();
                       if (editable.length() > 0) {
                           if (editable.toString().endsWith("]")) {
                               editable.delete(editable.length() - (editable.length() - editable.toString().lastIndexOf("[")), editable.length());
                           } else {
                               editable.delete(editable.length() - 1, editable.length());
                           }
                           // Setting the edited Editable back and moving the cursor to the end
                           // keeps the cursor valid after the deletion.
                           etContent.setText(editable);
                           etContent.setSelection(etContent.getText().length());
                       }
                   }catch (Exception  e){
                       e.printStackTrace();
                   }
               }
           });

           // First history load, 100 ms after setup, with isRefresh false; the callback builds the
           // adapter and appends this page to it.
           new Handler().postDelayed(new Runnable() {
               @Override
               public void run() {
                   httpChatMeassge(false, Long.parseLong(myId), Long.parseLong(herId));
               }
           }, 100);
           // Scrolling in either direction calls the adapter's OndissmissListener.
           chatmsgListView.addOnScrollListener(new RecyclerView.OnScrollListener() {

               @Override
               public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                   super.onScrolled(recyclerView, dx, dy);
                   RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

                   if (layoutManager != null && layoutManager instanceof LinearLayoutManager) {
                       ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                       if (dy < 0) {
                           chatMessageAdapter.OndissmissListener();
                       } else {
                           chatMessageAdapter.OndissmissListener();
                       }
                   }
               }

           });

       }catch (Exception  e){
           e.printStackTrace();
       }
    }

    /**
     * ButterKnife routes each listed view's click here; the switch branches on the clicked view
     * id.
     */
    @OnClick({R.id.base_backimg, R.id.base_right1, R.id.base_right0,   R.id.btn_send,R.id.baseright_tv, R.id.ivAudio, R.id.ivAudio1, R.id.iv_showEmoji,R.id.locationes_img,R.id.shipines_img,R.id.imagecamera_img,R.id.phonese_img,R.id.gif_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_backimg:
                finish();

                break;

            // Sends a follow request for herId. A response with status "0" hides both follow
            // buttons and shows a toast; network errors are ignored.
            case R.id.base_right0:

                RetrofitUtils.getIntance().create(ApiServer.class).getanswerFocus(Long.valueOf(herId)).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<ResponseBody>() {
                            @Override
                            public void accept(ResponseBody datas) throws Exception {
                                String json=datas.string().toString();
                                JSONObject jsonObject=new JSONObject(json);
                                if (jsonObject.getString("status").equals("0")){
                                    baseRight1.setVisibility(View.GONE);
                                    baseRight0.setVisibility(View.GONE);
                                    ToastUtil.showShort(mContext, "关注成功");
                                }

                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {

                            }});
                break;
            // Same as the follow branch but calls getcancelFocus; both buttons are hidden on
            // status "0".
            case R.id.base_right1:
                RetrofitUtils.getIntance().create(ApiServer.class).getcancelFocus(Long.valueOf(herId)).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<ResponseBody>() {
                            @Override
                            public void accept(ResponseBody datas) throws Exception {
                                String json=datas.string().toString();
                                JSONObject  jsonObject=new JSONObject(json);
                                if (jsonObject.getString("status").equals("0")){
                                    baseRight1.setVisibility(View.GONE);
                                    baseRight0.setVisibility(View.GONE);
                                    ToastUtil.showShort(mContext, "取关成功");
                                }

                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                            }
                        });
                break;

            case R.id.baseright_tv:
                // Registers this activity with MyApp under "chatActivity", then passes both ids,
                // her name and any title color to ChatSetActivity in mBundle.
                MyApp.addDestoryActivity(this,"chatActivity");
                mBundle = new Bundle();
                mBundle.putString("mysid", myId);
                mBundle.putString("hersid",herId );
                mBundle.putString("hersname",herName );
                if (colorfulName!=null){
                    mBundle.putString("colorfulName", colorfulName);
                }
                skipActivity(ChatSetActivity.class);

                break;

            // The text is trimmed before the empty check, so a message of only spaces shows the
            // empty toast and nothing is sent.
            case R.id.btn_send:
                String message = etContent.getText().toString().trim();
                if (message.length() <= 0) {
                    ToastUtil.showShort(mContext, "消息不能为空");
                    return;
                }

                // Sends over the socket only when the client is open; otherwise the else branch
                // restarts the connection, and the text stays in the box unsent.
                if (client != null && client.isOpen()) {
                    try {
                        if (getIntent().getStringExtra("staturs") != null) {
                            if (getIntent().getStringExtra("staturs").equals("true")) {
                                ChatMsg chatMsg = new ChatMsg(Long.parseLong(myId), Long.parseLong(herId), message, null, 1);
                                // Every chat send here uses DataContent type 2. The third argument
                                // marks the kind: "0" text, "1" image, "2" voice and "4" location.
                                String json = JSON.toJSONString(new DataContent(2, chatMsg, "0"));
                                jWebSClientService.sendMsg(json);
                                // The box is cleared right away. The list is not changed locally;
                                // it reloads when the service broadcasts the echoed message.
                                etContent.setText("");
                                httpAddChatlists(Long.parseLong(myId), Long.parseLong(herId));
                                httpAddChatlists(Long.parseLong(herId), Long.parseLong(myId));


                                // Same 500 ms check of chatMsgs as in the voice path: -1 shows the
                                // blocked toast, -2 offers a friend request.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (chatMsgs != null) {
                                            if (chatMsgs.getSendId() == Long.parseLong(SpUtils.getString(ChatActivity.this, "userId"))) {
                                                if (chatMsgs.getId() == -1) {
                                                    ToastUtil.showShort(ChatActivity.this, "消息发送失败，你已被该用户屏蔽");
                                                } else if(chatMsgs.getId() == -2){
                                                        new BaseDialog(mContext, "聊天已达上限", "是否添加为好友进行畅聊无阻", "添加", "取消", new BaseDialog.OnOkClickListener() {
                                                            @Override
                                                            public void onOkClick() {
                                                                Intent intent=new Intent(ChatActivity.this, SendFriendApplicationActivity.class);
                                                                intent.putExtra("receiveIds",Long.valueOf(herId));
                                                                startActivity(intent);
                                                            }
                                                        }, null).show();

                                                }
                                            }
                                        }
                                    }
                                }, 500);
                            } else {
                                ToastUtil.showShort(ChatActivity.this, "该用户已注销");
                            }
                        }
                    }catch (Exception  e){
                        e.printStackTrace();
                    }
                } else {

                    // Reconnect path, taken only when a token is stored. It rebinds and restarts
                    // the service, and after 300 ms either sends a type-1 DataContent with the
                    // user id and stored location on an open socket, or asks the service for a new
                    // socket.
                    try {
                        if (!SpUtils.getString(MyApp.getContext(), "token").isEmpty()){
                            bindService();
                            startJWebSClientService();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (client != null && client.isOpen()) {
                                        jWebSClientService.sendMsg(JSON.toJSONString(new DataContent(1,new
                                                ChatMsg(Long.valueOf(SpUtils.getString(mContext, "userId")),null,null,null,1),
                                                new Gson().toJson(new ChatAdress(Double.valueOf(SpMainLocationUtils.getString(mContext,"mainLng")),
                                                        Double.valueOf(SpMainLocationUtils.getString(mContext,"mainLat")))))));

                                    } else {
                                        jWebSClientService.initSocketClient();
                                        client = jWebSClientService.client;

                                    }
                                }
                            }, 300);}
                    }catch (Exception  e){
                       e.printStackTrace();
                    }


                }
                break;
            // The gif button has no action.
            case R.id.gif_img:


                break;
            case R.id.imagecamera_img:

                // Opening the gallery needs WRITE_EXTERNAL_STORAGE. Without it, the request is
                // made with code 7 and onRequestPermissionsResult opens the gallery once granted.
                // The pick returns to onActivityResult as REQUEST_CODE_IMAGE.
                if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(ChatActivity.this, new
                            String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_ADD_CASE_CALL_PHONE2);
                } else {
                    PictureFileUtil.openGalleryPic(this, REQUEST_CODE_IMAGE);
                }


                break;
            // The video and phone buttons only show a toast.
            case R.id.shipines_img:

                ToastUtil.showShort(this,"敬请期待");

                break;
            case R.id.phonese_img:
                ToastUtil.showShort(this,"敬请期待");
                break;
            case R.id.locationes_img:
                // Location runs only on API 23 and above; on older versions the tap does nothing.
                // Without coarse location, both location permissions are requested with code 1,
                // and the grant branch opens the same picker.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    //检查定位权限，未授予则申请
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                            != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this,
                                new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                                MY_PERMISSIONS_REQUEST_CALL_LOCATION);
                        return;
                    }
                    // Passes the stored city name and coordinates to LocationSelectActivity with
                    // type "1".
                    mBundle=new Bundle();
                    mBundle.putString("types","1");
                    mBundle.putString("locationtv",SpMainLocationUtils.getString(this,"maincity"));
                    mBundle.putString("lat_tv",SpMainLocationUtils.getString(this,"mainLat"));
                    mBundle.putString("lng_tv",SpMainLocationUtils.getString(this,"mainLng"));
                    skipActivity(LocationSelectActivity.class);
                }
                break;
            case R.id.ivAudio:
                // Recording is enabled before the permission check, so the flag is on even while
                // the request is pending or after it is denied.
                btnAudio.setHasRecordPromission(true);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    // Asks for microphone and both storage permissions under code 11.
                    // onRequestPermissionsResult then checks only the first result, RECORD_AUDIO.
                    if (ContextCompat.checkSelfPermission(ChatActivity.this, android.Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                        //未申请权限，申请
                        ActivityCompat.requestPermissions(ChatActivity.this, new String[]{Manifest.permission.RECORD_AUDIO,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE}, 11);
                    } else {
                        //已申请权限
                        yuyinLl.setVisibility(View.VISIBLE);
                        ivAudio.setVisibility(View.GONE);
                        ivAudio1.setVisibility(View.VISIBLE);
                        btnAudio.setHasRecordPromission(true);

                    }
                }

                break;
            // Closes the voice panel and swaps the two audio icons back.
            case R.id.ivAudio1:
                ivAudio.setVisibility(View.VISIBLE);
                ivAudio1.setVisibility(View.GONE);
                yuyinLl.setVisibility(View.GONE);
                break;
            case R.id.iv_showEmoji:
                // Guarded by DontDobleClickUtils.isFastClick. The panel is shown after 300 ms and
                // the list scrolls to the newest row 250 ms after that. dispatchTouchEvent runs
                // the same sequence for touches on this icon.
                if (DontDobleClickUtils.isFastClick()) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ll_emoji.setVisibility(View.VISIBLE);
                            handler.sendEmptyMessageDelayed(0, 250);
                        }
                    }, 300);

                }
                break;
        }
    }



    /**
     * Created on the main thread at field initialization, so the heartbeat runnable runs on the UI
     * thread.
     */
    private  Handler mHandler = new Handler();
    private void bindService() {
        // BIND_AUTO_CREATE creates the service if needed; serviceConnection receives it
        // asynchronously.
        bindService(new Intent(mContext, JWebSocketClientService.class), serviceConnection, BIND_AUTO_CREATE);
    }

    /**
     * startForegroundService is required from API 26 to start a service while the app may be in
     * the background. Both branches remove any pending heartbeat before posting a new one, so
     * calling this once more leaves one pending heartbeat.
     */
    private void startJWebSClientService() {
        Intent intent = new Intent(mContext, JWebSocketClientService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent);
            mHandler.removeCallbacks(webSocketRunnable);
            mHandler.postDelayed(webSocketRunnable, HEART_BEAT_RATE);
        } else {
            startService(intent);
            mHandler.removeCallbacks(webSocketRunnable);
            mHandler.postDelayed(webSocketRunnable, HEART_BEAT_RATE);
        }

    }

    /**
     * The cast works only for a binder from the same-process JWebSocketClientService. client
     * copies the service's client reference at this moment, and again each time this screen asks
     * the service for a new socket.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            try {
                binder = (JWebSocketClientService.JWebSocketClientBinder) iBinder;
                jWebSClientService = binder.getService();
                client = jWebSClientService.client;
                // After 500 ms an open socket gets a DataContent of type 4 with the user id and
                // stored location. Otherwise the service is asked to build a new socket. mainLng
                // and mainLat must be stored as numeric strings or Double.valueOf throws.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (client != null && client.isOpen()) {
                            jWebSClientService.sendMsg(JSON.toJSONString(new DataContent(4, new
                                    ChatMsg(Long.valueOf(SpUtils.getString(mContext, "userId")), null, null, null, 1),
                                    new Gson().toJson(new ChatAdress(Double.valueOf(SpMainLocationUtils.getString(mContext, "mainLng")), Double.valueOf(SpMainLocationUtils.getString(mContext, "mainLat")))))));

                        } else {
                            // client follows the new socket, so send actions go out once it
                            // is open.
                            jWebSClientService.initSocketClient();
                            client = jWebSClientService.client;

                        }
                    }
                }, 500);
            }catch (Exception  e){
                e.printStackTrace();
            }
        }

        // The fields are not cleared on disconnect, so the heartbeat still sees a non-null
        // service.
        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    /**
     * Runs every HEART_BEAT_RATE from the first startJWebSClientService call and reposts itself at
     * the end, until onDestroy removes it. When the service or its socket client is missing, it
     * binds, starts and registers a receiver again.
     */
    private Runnable webSocketRunnable = new Runnable() {
        @Override
        public void run() {

            // Only checks that a service and client object exist, not that the socket is open. An
            // existing but closed client leads to no rebind here.
            if (jWebSClientService != null && jWebSClientService.client != null) {
                Log.e("每秒钟检测","111");
            } else {
                bindService();
                startJWebSClientService();
                doRegisterReceiver();
                Log.e("每秒钟检测","2222");
            }
            mHandler.postDelayed(this, HEART_BEAT_RATE);
        }
    };


    /**
     * Posts an addChatList for the (fromId, toId) pair. Status 0 is silent. Status 401 empties the
     * token, restarts MainActivity in a cleared task and shows the message. Any other status shows
     * the server's message, and network errors are only printed.
     */
    final void httpAddChatlists(long  fromId,long  toId){
        RetrofitUtils.getIntance().create(ApiServer.class).addChatList( fromId,toId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody datas) throws Exception {
                        String json = datas.string().toString();
                        try {
                            BlackListOutBean bean = new Gson().fromJson(json, BlackListOutBean.class);
                            if (bean.getStatus() != 0) {
                                if (bean.getStatus() == 401) {
                                    SpUtils.putString(ChatActivity.this, "token", "");
                                    Intent intent = new Intent(ChatActivity.this, MainActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                    ToastUtil.showShort(ChatActivity.this, "" + bean.getMsg());

                                } else {

                                    ToastUtil.showShort(ChatActivity.this, "" + bean.getMsg());
                                }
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
     * Requests one page of history for toId at the current page and pagesize. On status 0 it
     * builds the adapter once, marks time labels and sides, and hands the rows to setData, which
     * replaces or appends depending on isRefresh. It also ends the refresh and closes the loading
     * dialog.
     */
    private void httpChatMeassge( boolean isRefresh, long  fromId,long  toId) {

        RetrofitUtils.getIntance().create(ApiServer.class).searchChatMessage(toId, page, pagesize).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody datas) throws Exception {
                        String json=datas.string().toString();
                        try {
                            chatMessageBean = new Gson().fromJson(json, ChatMessageBean.class);
                            if (chatMessageBean.getStatus()==0) {
                                if (chatMessageBean.getData().getRows().size()>0){
                                    // On a normal load, a page of 5 rows or fewer sets
                                    // stackFromEnd true, and 6 to 10 rows set it false. A
                                    // pull-to-refresh result always sets it true.
                                    if (isScrollowLast){
                                        if (chatMessageBean.getData().getRows().size()<=5){
                                            linearLayoutManager.setStackFromEnd(true);
                                        }else {
                                            linearLayoutManager.setStackFromEnd(false);
                                        }

                                    }else {
                                        linearLayoutManager.setStackFromEnd(true);
                                    }
                                    // Built only on the first non-empty page. rows is still null
                                    // at that point, since it is assigned below, so the rows reach
                                    // the adapter through setData.
                                    if(initadapter){
                                        chatMessageAdapter = new ChatMessageAdapter(rows, savedInstanceStates,mybubble,herbubble,ChatActivity.this);

                                        // Copies a message's text to the system clipboard as plain
                                        // text with no label.
                                        chatMessageAdapter.setmOnCopyClickListener(new ChatMessageAdapter.OnCopyClickListener() {
                                            @Override
                                            public void onCopyClick(String text) {
                                                ClipboardManager  clipboardManager= (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                                ClipData clipData=ClipData.newPlainText(null,text);
                                                clipboardManager.setPrimaryClip(clipData);
                                            }
                                        });
                                        // Sends a type-0 DataContent carrying the clicked message
                                        // id, the user ids and the stored location. If the socket
                                        // is not open, the click does nothing.
                                        chatMessageAdapter.setmOnItemClickListener(new ChatMessageAdapter.OnItemClickListener() {
                                            @Override
                                            public void onItemClick( long  MesID) {
                                                if (client != null && client.isOpen()) {
                                                    jWebSClientService.sendMsg(JSON.toJSONString(new DataContent(0, new
                                                            ChatMsg(Long.valueOf(SpUtils.getString(mContext, "userId")),Long.valueOf(herId),null,MesID,1),
                                                            new Gson().toJson(new ChatAdress(Double.valueOf(SpMainLocationUtils.getString(ChatActivity.this,"mainLng")),
                                                                    Double.valueOf(SpMainLocationUtils.getString(ChatActivity.this,"mainLat")))))));

                                                }
                                            }
                                        });
                                        initadapter=false;
                                    }
                                    // Rebuilt for this page only; rows now points at the same list
                                    // that setData receives.
                                    readId=new ArrayList<>();
                                    rows =  chatMessageBean.getData().getRows();
                                    // Marks which rows show a time label before the adapter is
                                    // notified; see setData(List).
                                    setData( chatMessageBean.getData().getRows());

                                    // Collects the ids of status-0 rows and sets typees to 1 for
                                    // rows the current user sent and 2 for the rest. The stored
                                    // userId must parse as a long.
                                    for (int h=0;h<rows.size();h++){
                                        if ( rows.get(h).getStatus()==0){
                                            readId.add(String.valueOf( rows.get(h).getId()));
                                        }
                                        if ( rows.get(h).getSendId() == Long.parseLong(SpUtils.getString(ChatActivity.this, "userId"))) {
                                           rows.get(h).setTypees(1);
                                        } else {
                                            rows.get(h).setTypees(2);
                                        }
                                    }
                                    chatMessageAdapter.notifyItemRangeChanged(0, rows.size());
                                    // Gson builds List fields as ArrayList, which is why this cast
                                    // holds.
                                    setData(isRefresh, (ArrayList<ChatMessageBean.DataBean.RowsBean>)
                                            chatMessageBean.getData().getRows());
                                    // Posted so the scroll runs after the new rows are laid out; a
                                    // pull-to-refresh skips it and keeps the position.
                                    if (isScrollowLast) {
                                        chatmsgListView.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                chatmsgListView.scrollToPosition(0);
                                            }
                                        });
                                    }
                                } else {
                                    // An empty page leaves the adapter as it was. If no page has
                                    // had rows yet, chatMessageAdapter is still null here.
                                    list = new ArrayList<>();
                               }
                                // The adapter is set again after every successful response, even
                                // when it is already attached.
                                chatmsgListView.setAdapter(chatMessageAdapter);
                                isScrollowLast = true;
                            } else if (chatMessageBean.getStatus()==401){
                                SpUtils.clear(ChatActivity.this);
                                Intent intent = new Intent(ChatActivity.this, MainActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                ToastUtil.showShort(ChatActivity.this, "" + chatMessageBean.getMsg());


                            } else {

                                ToastUtil.showShort(ChatActivity.this, "" + chatMessageBean.getMsg());
                            }
                            // Ends the pull-to-refresh spinner and closes the loading dialog
                            // opened in initView.
                            smartLayout.finishRefresh(true);
                            appLoadingDialog.dismiss();

                        } catch (JsonSyntaxException e) {
                            if (smartLayout != null) {
                                smartLayout.finishRefresh(false);
                            }
                            appLoadingDialog.dismiss();
                            e.printStackTrace();
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        System.out.print(throwable);
                        if (smartLayout != null) {
                            smartLayout.finishRefresh(false);
                        }
                        appLoadingDialog.dismiss();
                    }
                });


    }
    /**
     * True until the first adapter is built, so the listeners are attached only once.
     */
    private boolean initadapter=true;

    /**
     * Advances page and then replaces (isRefresh) or appends the rows. After the first load, page
     * is 2, so a pull-to-refresh fetches page 2 and appends it at the top of the screen. A
     * broadcast reload resets page to 1 and replaces everything, which drops older pages that were
     * loaded before.
     */
    private void setData(Boolean isRefresh, ArrayList<ChatMessageBean.DataBean.RowsBean> list) {


        page++;
        final int size = list.size();

        // isRefresh replaces even an empty list; when appending, an empty page is skipped.
        if (isRefresh) {
            chatMessageAdapter.setNewData(list);
        } else {
            if (size > 0) {
                chatMessageAdapter.addData(list);
                chatMessageAdapter.notifyItemRangeChanged(0, size);
            }
        }
        // A short page (under 10 rows) tells the adapter there is no more to load; a full page
        // only marks this load complete.
        if (size < pagesize) {
            chatMessageAdapter.loadMoreEnd(isRefresh);
        } else {
            chatMessageAdapter.loadMoreComplete();
        }


    }

    /**
     * Handles the three request codes. A grant continues the original action: the gallery, the
     * voice panel or the location picker. A denial shows a BaseDialog whose OK button opens the
     * app's settings page.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == MY_ADD_CASE_CALL_PHONE2) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                PictureFileUtil.openGalleryPic(this, REQUEST_CODE_IMAGE);

            } else {
                new BaseDialog(mContext, "权限申请", "需要授权存储空间权限后以正常使用在聊天、动态，头像设置等功能中的图片查看与选中的能力，如若打开请到【摄氏度】应用设置【权限】中打开存储权限", "去设置", "取消",new BaseDialog.OnOkClickListener(){
                    @Override
                    public void onOkClick() {
                        openAppDetailSettings(ChatActivity.this);
                    }
                }, null).show();
            }

        } else if (requestCode == 11) {
            // Only the first result (RECORD_AUDIO) is checked. On a grant, the voice panel is
            // shown without swapping the two audio icons as the click path does.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //用户同意，执行操作
                yuyinLl.setVisibility(View.VISIBLE);


            } else {
                //用户不同意，自行处理
                new BaseDialog(mContext, "权限申请", "需要授权麦克风与存储权限后以正常使用录制语音、发送语音消息等功能，如若打开请到【摄氏度】应用设置【权限】中打开权麦克风与存储权限", "去设置", "取消",new BaseDialog.OnOkClickListener(){
                    @Override
                    public void onOkClick() {
                        openAppDetailSettings(ChatActivity.this);
                    }
                }, null).show();
            }
        } else if (requestCode == MY_PERMISSIONS_REQUEST_CALL_LOCATION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                mBundle=new Bundle();
                mBundle.putString("types","1");
                mBundle.putString("locationtv",SpMainLocationUtils.getString(this,"maincity"));
                mBundle.putString("lat_tv",SpMainLocationUtils.getString(this,"mainLat"));
                mBundle.putString("lng_tv",SpMainLocationUtils.getString(this,"mainLng"));
                skipActivity(LocationSelectActivity.class);
            } else {
                //用户不同意，自行处理
                new BaseDialog(mContext, "权限申请", "需要授权位置权限后以正常使用和浏览附近位置的动态内容、附近的人、定位、位置搜索、位置发送等功能，如若打开请到【摄氏度】应用设置【权限】中打开位置权限", "去设置", "取消",new BaseDialog.OnOkClickListener(){
                    @Override
                    public void onOkClick() {
                        openAppDetailSettings(ChatActivity.this);
                    }
                }, null).show();
            }
        }
        // super runs after this screen's handling so fragments still get their callbacks.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * From API 9, opens the app-details settings screen with a package: URI for this app; the
     * second branch covers API 8 and below. FLAG_ACTIVITY_NEW_TASK is added so the context used
     * does not need to be an activity.
     */
    private void openAppDetailSettings(Context context) {

        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // api>8
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
        }
        startActivity(localIntent);
    }

    /**
     * Request code 0, passed to PictureFileUtil.openGalleryPic and matched in onActivityResult.
     */
    public static final int REQUEST_CODE_IMAGE = 0;

    /**
     * Path of the last picked image, passed to uploadImage.
     */
    private String path;

    /**
     * Only RESULT_OK for REQUEST_CODE_IMAGE is handled. The loop keeps overwriting path, so only
     * the last selection is uploaded, once, after the loop.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            //图片选择结果回调
            if (requestCode == REQUEST_CODE_IMAGE) {
                List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia localMedia : images) {
                    // A compressed path whose last character is "g" (".jpg", ".png", ".jpeg") or
                    // "f" (".gif") is used as is. Any other ending resolves the original URI
                    // through the MediaStore DATA column, or falls back to getPath when the query
                    // returns no cursor.
                    if(localMedia.getCompressPath().substring(localMedia.getCompressPath().length()-1).equals("g")){
                        path=localMedia.getCompressPath();
                    }else if(localMedia.getCompressPath().substring(localMedia.getCompressPath().length()-1).equals("f")){
                        path=localMedia.getCompressPath();
                    }else {
                        Cursor cursor = managedQuery(Uri.parse(localMedia.getPath()),
                                new String[]{MediaStore.Images.Media.DATA},
                                null, null, null);
                        if (cursor != null) {    //如果是文件选择器返回的内容
                            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                            cursor.moveToFirst();
                            String locAlbumPath = cursor.getString(column_index);
                            path = Uri.fromFile(new File(locAlbumPath)).getPath();
                        } else {
                            path = localMedia.getPath();
                        }
                    }

                }

                uploadImage(path);
                LogUtil.d("获取图片路径成功:" + path);
            }

        }
    }

    /**
     * Uploads one image and sends the returned URL as a chat message with kind "1", through the
     * same "staturs" check and 500 ms chatMsgs check as text messages.
     */
    public void uploadImage(String path) {
        appLoadingDialog.show();
        File file;
        // Files ending in ".gif" are uploaded unchanged; everything else goes through
        // BitmapUtil.compressImage, and the path it returns is uploaded.
        if (path.endsWith(".gif")) {
            file = new File(path);
        } else {
            file = new File(BitmapUtil.compressImage(path));
        }
        //创建RequestBody
        RequestBody body = RequestBody.create(MediaType.parse("image/*")
                , file);
        //创建Part 第二个参数是后台接参
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), body);
        RetrofitUtils.getIntance().create(ApiServer.class).MessagefileUpload(part).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MessgeFileBena>() {
                    @Override
                    public void accept(MessgeFileBena datas) throws Exception {
                        try {
                            if (getIntent().getStringExtra("staturs") != null) {
                                if (getIntent().getStringExtra("staturs").equals("true")) {
                                    //发送
                                    ChatMsg chatMsg = new ChatMsg(Long.parseLong(myId), Long.parseLong(herId), datas.getData(), null, 1);
                                    String json = JSON.toJSONString(new DataContent(2, chatMsg, "1"));
                                    jWebSClientService.sendMsg(json);
                                    httpAddChatlists(Long.parseLong(myId), Long.parseLong(herId));
                                    httpAddChatlists(Long.parseLong(herId), Long.parseLong(myId));


                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (chatMsgs != null) {
                                                if (chatMsgs.getSendId() == Long.parseLong(SpUtils.getString(ChatActivity.this, "userId"))) {
                                                    if (chatMsgs.getId() == -1) {
                                                        ToastUtil.showShort(ChatActivity.this, "消息发送失败，你已被该用户屏蔽");
                                                    } else if(chatMsgs.getId() == -2){
                                                        new BaseDialog(mContext, "聊天已达上限", "是否添加为好友进行畅聊无阻", "添加", "取消", new BaseDialog.OnOkClickListener() {
                                                            @Override
                                                            public void onOkClick() {
                                                                Intent intent=new Intent(ChatActivity.this, SendFriendApplicationActivity.class);
                                                                intent.putExtra("receiveIds",Long.valueOf(herId));
                                                                startActivity(intent);
                                                            }
                                                        }, null).show();

                                                    }
                                                }
                                            }
                                        }
                                    }, 500);
                                } else {
                                    ToastUtil.showShort(ChatActivity.this, "该用户已注销");
                                }
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                        appLoadingDialog.dismiss();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only timeouts and refused connections get a toast; other errors fail
                        // silently. The dialog is dismissed in every case.
                        if(throwable instanceof SocketTimeoutException){

                            ToastUtil.showShort(mContext, "网络连接超时");

                        }else if(throwable instanceof ConnectException){

                            ToastUtil.showShort(mContext, "服务器无响应");
                        }
                        appLoadingDialog.dismiss();
                    }
                });
    }

    /**
     * Acts only on ACTION_UP and always passes the event to super afterwards, also from the catch.
     * A touch outside the send button closes the voice and emoji panels and, when an EditText has
     * focus and the touch is outside it, hides the keyboard. A touch on the emoji icon hides the
     * keyboard and opens the emoji panel after 300 ms.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            if (ev.getAction() == MotionEvent.ACTION_UP) {
                View v = getCurrentFocus();
                if (!inRangeOfView(btnSend, ev)) {
                    hideIfTouchedOutside(yuyinLl, ev);
                    hideIfTouchedOutside(ll_emoji, ev);
                    if (isShouldHideInput(v, ev)) {
                        hideSoftInput(v.getWindowToken());
                    }
                }
                if (inRangeOfView(ivShowEmoji, ev)) {
                    // getCurrentFocus can be null here; the resulting exception is caught and the
                    // event is still dispatched.
                    hideSoftInput(v.getWindowToken());
                    hideIfTouchedOutside(yuyinLl, ev);

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ll_emoji.setVisibility(View.VISIBLE);
                            handler.sendEmptyMessageDelayed(0, 250);
                        }
                    }, 300);
                }
                if (!inRangeOfView(ivAudio, ev)) {
                    hideIfTouchedOutside(yuyinLl, ev);
                }

            }
            // 必不可少，否则所有的组件都不会有TouchEvent了
            return super.dispatchTouchEvent(ev);
        }catch (Exception  e){
            e.printStackTrace();
            return super.dispatchTouchEvent(ev);
        }


    }

    //获取是否移动到控件
    private boolean inRangeOfView(View view, MotionEvent ev) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        if (ev.getX() < x
                || ev.getX() > (x + view.getWidth())
                || ev.getY() < y
                || ev.getY() > (y + view.getHeight())) {
            return false;
        }
        return true;
    }

    /**
     * 判断点击位置是否在输入框之外
     */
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
                    return false;
                } else {
                    return true;
                }
            }
            return false;
        }catch (Exception  e){
            e.printStackTrace();
        }
        return false;
    }

    /**
     * When the given panel is visible and the touch falls outside its bounds, hides it and resets
     * the whole input bar. Both audio icons are restored, and both the voice and emoji panels are
     * closed, so hiding either one closes both.
     */
    private void hideIfTouchedOutside(View view, MotionEvent ev) {
        try {
            int[] leftTop = {0, 0};
            //获取控件当前的location位置
            view.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int right = view.getWidth();
            int bottom = top + view.getHeight();
            if (ev.getRawX() < left || ev.getRawX() > right
                    || ev.getY() < top || ev.getRawY() > bottom) {
                if (view.getVisibility() == View.VISIBLE) {
                    view.setVisibility(View.GONE);
                    if (view.getVisibility() == View.GONE) {
                        ivAudio.setVisibility(View.VISIBLE);
                        ivAudio1.setVisibility(View.GONE);
                        yuyinLl.setVisibility(View.GONE);
                        ll_emoji.setVisibility(View.GONE);
                    }
                }
            }
        }catch (Exception  e){
            e.printStackTrace();
        }
    }
    /**
     * 多种隐藏软件盘方法的其中一种
     * @param token
     */
    private void hideSoftInput(IBinder token) {
        // A null token does nothing. Clearing focus first means the input box loses focus along
        // with the keyboard, and its focus listener does not fire.
        if (token != null) { InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            etContent.clearFocus();
            try {
                manager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
            }catch (Exception  e){

                e.printStackTrace();
            }
        }
    }

    /**
     * Requesting focus fires the focus listener, which scrolls to the newest row 250 ms later.
     */
    public void  showSoftInput(){
        etContent.requestFocus();
        InputMethodManager  manager= (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        manager.showSoftInput(etContent,InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * Hidden height is the screen height minus the bottom of the visible window frame: with
     * heightPixels 2340 and rect.bottom 1440, 900 px are covered. A non-zero value different from
     * the bottom padding scrolls to the newest row; padding is kept at 0 in both cases.
     */
    private ViewTreeObserver.OnGlobalLayoutListener getGlobalLayoutListener(final View decorView, final View contentView) {
        return new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                try {
                    Rect rect = new Rect();
                    //1、获取主窗体的可见区域
                    decorView.getWindowVisibleDisplayFrame(rect);
                    //2、计算主窗体被遮挡的高度
                    int mainInvisibleHeight = decorView.getContext().getResources().getDisplayMetrics().heightPixels - rect.bottom;
                    if (mainInvisibleHeight == 0) {
                        if (contentView.getPaddingBottom() != 0) {
                            contentView.setPadding(0, 0, 0, 0);
                        }
                    } else {
                        if (contentView.getPaddingBottom() != mainInvisibleHeight) {
                            setScrollBottom();
                            contentView.setPadding(0, 0, 0, 0);
                        }
                    }
                }catch (Exception  e){
                    e.printStackTrace();
                }
            }
        };
    }


    //内容区域自动往下滑动一段距离
    private void setScrollBottom() {
        // Posted so it runs after the pending layout. It jumps to row 0, and only if row 0 already
        // has a view does it apply the offset scroll.
        try {
            chatmsgListView.post(() -> {
                if (chatmsgListView != null) {
                    chatmsgListView.scrollToPosition(0);
                    View views = linearLayoutManager.findViewByPosition(0);
                    if (views == null) {
                        return;
                    }
                    linearLayoutManager.scrollToPositionWithOffset(0, Integer.MAX_VALUE);
                }
            });
        }catch (Exception  e){
            e.printStackTrace();
        }
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the default time zone and returns epoch milliseconds. A
     * string in another shape throws ParseException to the caller.
     */
    public static long dateToStamp(String time) throws Exception {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = simpleDateFormat.parse(time);
        return date.getTime();
    }

    /**
     * Sets showText on the last row of the page, and on every row i whose time is more than 300000
     * ms after row i+1. For 12:10:00 followed by 12:04:00 on the same day, the difference is
     * 360000 and row i is marked; 12:04:00 then 12:00:00 gives 240000 and is not. A parse failure
     * stops marking the remaining rows.
     */
    private void setData( List<ChatMessageBean.DataBean.RowsBean>  rows) throws Exception {
       try {
           for (int i = 0; i < rows.size(); i++) {
               if (!rows.get(rows.size() - 1).isShowText()) {    //进来肯定第一次显示，设置标记
                   rows.get(rows.size() - 1).setShowText(true);
               }
               if (i <= rows.size() - 2) {
                   if (dateToStamp(rows.get(i).getSendTime()) - dateToStamp(rows.get(i + 1).getSendTime()) > INTERVAL_TIME) {
                       rows.get(i).setShowText(true);
                   }

               }
           }
       }catch (Exception  e){
           e.printStackTrace();
       }
    }


    /**
     * Registered for the service's broadcasts. Each one parses the "message" extra as ReceiveBean
     * and stores its ChatMsg in chatMsgs. When that ChatMsg is non-null, it reloads the newest
     * page, replacing the list, and bumps the stored playPosition.
     */
    private class ChatMessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            try {
                isreceive=true;
                    message = intent.getStringExtra("message");
                    ReceiveBean chatMessage1 = new Gson().fromJson(message, ReceiveBean.class);
                    chatMsgs = chatMessage1.getChatMsg();
                    Log.d("撤回消息消息", "chatMsgs");
                    ChatMessageBean.DataBean.RowsBean  receivedRow = new ChatMessageBean.DataBean.RowsBean();
                    if (chatMsgs != null) {
                        receivedRow.setContent(chatMsgs.getContent());
                        if (chatMsgs.getSendId() == Long.parseLong(SpUtils.getString(ChatActivity.this, "userId"))) {
                            receivedRow.setTypees(1);
                        } else {
                            receivedRow.setTypees(2);
                        }
                    }


                    if (isreceive) {
                        if (chatMsgs != null) {
                            page=1;
                            httpChatMeassge( true, Long.parseLong(myId), Long.parseLong(herId));
                            // Adds one to the stored playPosition: "3" becomes "4", and "-1" from
                            // onPause becomes "0". A non-numeric value throws after the reload has
                            // started, which leaves isreceive true.
                            SpUtils.putString(mContext,"playPosition",Integer.valueOf( SpUtils.getString(mContext,"playPosition"))+1+"");
                            isreceive=false;
                        }
                    }

            }catch (Exception e){
                e.printStackTrace();
            }


        }
    }

    /**
     * On status 0, keeps the gift list in data, which giftspopupWindow's adapter and item clicks
     * index into; failures are only printed.
     */
    private void httpGiftdata( ){

        RetrofitUtils.getIntance().create(ApiServer.class).acvotegift().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GiftBean>() {
                    @Override
                    public void accept(GiftBean datas) throws Exception {
                        try {
                            if (datas.getStatus() == 0) {
                                data= datas.getData();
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
     * Balance from getVotePoll; 0 until a response arrives. It is shown in the gift popup and
     * checked before a gift send.
     */
    private int dcoin;

    /**
     * Reads the balance from the getVotePoll response into dcoin when the status is 0 and data is
     * present; failures leave the old value.
     */
    private void httpgetVotePolDdata( ){

        RetrofitUtils.getIntance().create(ApiServer.class).getVotePoll().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody datas) throws Exception {
                        String json=datas.string();
                        try {
                            SumTicKetBean bean = new Gson().fromJson(json, SumTicKetBean.class);
                            if (bean.getStatus() == 0) {
                                if (bean.getData()!=null){
                                    dcoin =bean.getData().getDcoin();
                                }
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
     * Wraps the inflated gift layout in a focusable PopupWindow shown at the bottom of
     * R.id.refreshs. The gift grid uses data, so the gift list must be loaded first.
     */
    private void giftspopupWindow() {


        gift_send_records.setText("赠送");
        du_sum.setTextColor(R.color.textBlack);
        gift_pop.setBackground(getDrawable(R.color.white));
        gift_sum.setVisibility(View.GONE);
        rls.setVisibility(View.GONE);

        du_sum.setText(dcoin +"");

        giftpopupWindow = new PopupWindow(mMenuViews, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        mMenuViews.setOnTouchListener(new View.OnTouchListener() {

            //空白区域点击事件
            public boolean onTouch(View v, MotionEvent event) {
                // A touch release above the top of gift_pop (the dimmed area) clears the selection
                // to -1 and closes the popup; returning true consumes every touch on the root
                // view.
                int heights=mMenuViews.findViewById(R.id.gift_pop).getTop();

                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < heights) {
                        currentPosition=-1;
                        giftpopupWindow.dismiss();
                    }
                }
                return true;
            }

        });
        //赠送礼物
        gift_send_records.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A balance of 0 or below shows a recharge toast; otherwise a toast shows the
                // chosen gift's name, id and price.
                if (dcoin <=0){
                    ToastUtil.showShort(ChatActivity.this,"度币不足,请充值后再来正送");
                }else {
                    ToastUtil.showShort(ChatActivity.this,name+"--"+giftId+"--"+giftPrice);
                }



            }
        });

        //下面就是创建内容布局，实现点击事件，调用popupWindow.showAtLocation（）；方法显示。
        makegift_recyview.setLayoutManager(new GridLayoutManager(this, 4));
        giftAdapter = new GiftAdapter(R.layout.item_giftlayout, data);
        makegift_recyview.setAdapter(giftAdapter);
        // A tap stores the tapped gift's name, id and price, makes it the current position, and
        // redraws every cell so only that cell is highlighted.
        giftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                name = data.get(position).getName();
                giftId =data.get(position).getId();
                giftPrice =data.get(position).getPrice();
                currentPosition=position;
                giftAdapter.notifyDataSetChanged();
            }
        });
        giftAdapter.setItemSelectedCallBack(new GiftAdapter.ItemSelectedCallBack() {
            @Override
            public void convert(BaseViewHolder holder, int position) {
                LinearLayout linearLayout = holder.getView(R.id.ll_iteam_img);
                item_gift_name=holder.getView(R.id.item_gift_name);

                // Before any tap, binding position 0 makes the first gift the selection and
                // highlights it. After a tap, only the matching cell gets the highlight and the
                // others lose it.
                if (currentPosition ==-1){
                    if(position==0){
                        name=data.get(position).getName();
                        giftId=data.get(position).getId();
                        giftPrice=data.get(position).getPrice();
                        linearLayout.setBackground(mContext.getDrawable(R.drawable.jjjjjjj));
                        item_gift_name.setText(""+data.get(position).getPolls()+"人气");
                    }
                }else {
                    if (position==currentPosition){
                        linearLayout.setBackground(mContext.getDrawable(R.drawable.jjjjjjj));
                        item_gift_name.setText(""+data.get(position).getPolls()+"人气");
                    }else {
                        linearLayout.setBackground(null);
                    }
                }


            }

        });

        du_sum_layout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                giftpopupWindow.dismiss();
            }
        });

        giftpopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //设置弹窗外可点击
        giftpopupWindow.setOutsideTouchable(true);

        //设置弹窗可获取焦点
        giftpopupWindow.setFocusable(true);
        // 0xb0000000 is black at alpha 176 of 255, about 69% opacity, drawn behind the popup's
        // content.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        giftpopupWindow.setBackgroundDrawable(dw);

        //showAsDropDown(View anchor)：相对某个控件的位置（正左下方），无偏移
        //showAsDropDown(View anchor, int xoff, int yoff)：相对某个控件的位置，有偏移;有偏移 正左下方的x,y轴的偏移量
        //showAtLocation(View parent, int gravity, int x, int y)：相对于父控件的位置（例如正中央Gravity.CENTER，下方Gravity.BOTTOM等），可以设置偏移或无偏移
        giftpopupWindow.showAtLocation((View) findViewById(R.id.refreshs), Gravity.BOTTOM, 0, 0);


    }

    /**
     * Name of the highlighted gift, shown in the send toast.
     */
    String name;



    /**
     * Receives the place picked on the location screen. A name equal to the "no location" choice
     * is ignored. Otherwise, with an open socket, it sends "lng,lat,name" as kind "4": longitude
     * 10.5, latitude 20.25 and name "Park" give "10.5,20.25,Park". A closed socket gets a new one,
     * and the location is not sent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LocationMessageEvent location){
        try {
            if (location.getCityName().equals("不显示位置")){
            }else {
                if (client != null && client.isOpen()) {
                    if (getIntent().getStringExtra("staturs") != null) {
                        if (getIntent().getStringExtra("staturs").equals("true")) {
                            ChatMsg chatMsg = new ChatMsg(Long.parseLong(myId), Long.parseLong(herId), location.getCityLng()+","+location.getCityLat()+","+location.getCityName(), null, 1);
                            String json = JSON.toJSONString(new DataContent(2, chatMsg, "4"));
                            jWebSClientService.sendMsg(json);
                            etContent.setText("");
                            httpAddChatlists(Long.parseLong(myId), Long.parseLong(herId));
                            httpAddChatlists(Long.parseLong(herId), Long.parseLong(myId));


                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (chatMsgs != null) {
                                        if (chatMsgs.getSendId() == Long.parseLong(SpUtils.getString(ChatActivity.this, "userId"))) {
                                            if (chatMsgs.getId() == -1) {
                                                ToastUtil.showShort(ChatActivity.this, "消息发送失败，你已被该用户屏蔽");
                                            } else if(chatMsgs.getId() == -2){
                                                new BaseDialog(mContext, "聊天已达上限", "是否添加为好友进行畅聊无阻", "添加", "取消", new BaseDialog.OnOkClickListener() {
                                                    @Override
                                                    public void onOkClick() {
                                                        Intent intent=new Intent(ChatActivity.this, SendFriendApplicationActivity.class);
                                                        intent.putExtra("receiveIds",Long.valueOf(herId));
                                                        startActivity(intent);
                                                    }
                                                }, null).show();

                                            }
                                        }
                                    }
                                }
                            }, 500);
                        } else {
                            ToastUtil.showShort(ChatActivity.this, "该用户已注销");
                        }
                    }
                } else {

                    jWebSClientService.initSocketClient();
                    client = jWebSClientService.client;
                }
            }
        }catch (Exception  e){
            e.printStackTrace();
        }
    }

    /**
     * Starts or stops the recording indicator on the "statSpeak" and "stopSpeak" strings; any
     * other String event, such as "stopplay", falls through.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnreceiveData(String message) {
        try {

            if (message.equals("statSpeak")) {
                tvCancle.setVisibility(View.VISIBLE);
                gifImg.setVisibility(View.VISIBLE);
                RequestOptions requestOption = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                Glide.with(this).load(R.drawable.yuyingif).apply(requestOption).into(gifImg);
            } else if (message.equals("stopSpeak")) {
                tvCancle.setVisibility(View.INVISIBLE);
                gifImg.setVisibility(View.GONE);
            }
        }catch (Exception  e){
            e.printStackTrace();
        }

    }

    /**
     * Applies membership styling for both users. For me, an active membership, judged by
     * dateCompares returning false, sets my bubble and the chat background; a lapsed or absent one
     * sets the bubble to "vip" and hides the background. For her, it sets her bubble and title
     * color the same way. A member with a null end time changes nothing on that side.
     */
    private void httpQueryBackDropData() {

        RetrofitUtils.getIntance().create(ApiServer.class).getBackdropAndBubble( Long.valueOf(herId)).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<QueryBackDropBean>() {
            @Override
            public void accept(QueryBackDropBean Bean) throws Exception {
                try {
                    if (Bean.getStatus() == 0) {
                        if (Bean.getData().getIsMember()==1){
                            if (Bean.getData().getEndTime()!=null ){
                            if (!DueDateTime.dateCompares(Bean.getData().getEndTime())){
                            mybubble=Bean.getData().getBubble();
                                if (Bean.getData().getMemberBackdropList().size()>0){
                                    chatbg.setVisibility(View.VISIBLE);
                                    // The eight known names map to bundled backdrops; any other
                                    // value is loaded with Glide as an image address.
                                    switch (Bean.getData().getMemberBackdropList().get(0).getBackdrop()){
                                        case "ChatBackground01":
                                            chatbg.setImageDrawable(getDrawable(R.drawable.backdrop1));
                                            break;
                                        case "ChatBackground02":
                                            chatbg.setImageDrawable(getDrawable(R.drawable.backdrop2));
                                            break;
                                        case "ChatBackground03":
                                            chatbg.setImageDrawable(getDrawable(R.drawable.backdrop3));
                                            break;
                                        case "ChatBackground04":
                                            chatbg.setImageDrawable(getDrawable(R.drawable.backdrop4));
                                            break;
                                        case "ChatBackground05":
                                            chatbg.setImageDrawable(getDrawable(R.drawable.backdrop5));
                                            break;
                                        case "ChatBackground06":
                                            chatbg.setImageDrawable(getDrawable(R.drawable.backdrop6));
                                            break;
                                        case "ChatBackground07":
                                            chatbg.setImageDrawable(getDrawable(R.drawable.backdrop7));
                                            break;
                                        case "ChatBackground08":
                                            chatbg.setImageDrawable(getDrawable(R.drawable.backdrop8));
                                            break;
                                           default :
                                               Glide.with(ChatActivity.this).load(Bean.getData().getMemberBackdropList().get(0).getBackdrop()) .into(chatbg);
                                               break;
                                    }

                                }else {
                                    chatbg.setVisibility(View.GONE);
                                }
                            }else {
                                chatbg.setVisibility(View.GONE);
                                mybubble="vip";
                            }
                        }
                        }else {
                            chatbg.setVisibility(View.GONE);
                             mybubble="vip";
                          }

                        if (Bean.getData().getToIsMember()==1){
                            if (Bean.getData().getToEndTime()!=null ){
                                if (!DueDateTime.dateCompares(Bean.getData().getToEndTime())){
                                    herbubble=Bean.getData().getToBubble();
                                    //处理彩色ID
                                    if (Bean.getData().getToColorfulName()!=null){
                                        colorfulName=Bean.getData().getToColorfulName();
                                        // A color string parseColor cannot read throws
                                        // IllegalArgumentException. That is not a
                                        // JsonSyntaxException, so it goes to the error consumer
                                        // and the log line below is skipped.
                                        baseTitle.setTextColor(Color.parseColor(colorfulName));
                                    }
                                }else {
                                    herbubble="vip";
                                }
                            }
                        } else {
                            herbubble="vip";
                        }

                        Log.e("BubbleBubblessss",mybubble+"----"+herbubble+"----");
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

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing posts "stopplay" and resets the stored flags to "false" and "-1"; onStop and
        // onDestroy do the same.
        EventBus.getDefault().post("stopplay");
        SpUtils.putString(mContext, "isPlay", "false");
        SpUtils.putString(mContext,"playPosition",-1+"");
    }
    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().post("stopplay");
        SpUtils.putString(mContext, "isPlay", "false");
        SpUtils.putString(mContext,"playPosition",-1+"");
    }
    @Override
    protected void onResume() {
        super.onResume();
        try {
            // After 50 ms, reloads the backdrop and bubbles only when "isreshchat" is "true", then
            // stores "false" so the reload runs once per time the flag is set.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(SpChosseUtils.getString(ChatActivity.this,"isreshchat")!=null&&SpChosseUtils.getString(ChatActivity.this,"isreshchat").equals("true")){
                        httpQueryBackDropData();
                        SpChosseUtils.putString(ChatActivity.this,"isreshchat","false");
                    }
                }
            },50);
        }catch (Exception  e){

        }
    }

    /**
     * EventBus is unregistered before "stopplay" is posted, so this activity does not receive its
     * own event. The message adapter, which registers itself when it binds a row, is unregistered
     * after it has stopped playback on that event. Playback state is reset the same way as in
     * onPause and onStop.
     */
    @Override
    protected void onDestroy() {
        // Cleanup is in one try, so an exception in any step skips the steps after it, including
        // unbinding the service.
        super.onDestroy();
        try {
            EventBus.getDefault().unregister(this);
            // Drops pending scroll messages so none run against this destroyed screen's views.
            handler.removeMessages(0);
            // Stops the one-second heartbeat; otherwise it would keep rebinding and restarting the
            // service after the screen is gone.
            mHandler.removeCallbacks(webSocketRunnable);
            unRegisterReceiver();
            EventBus.getDefault().post("stopplay");
            SpUtils.putString(mContext, "isPlay", "false");
            SpUtils.putString(mContext,"playPosition",-1+"");
            if (chatMessageAdapter != null) {
                EventBus.getDefault().unregister(chatMessageAdapter);
            }
            // Releases the binding made through serviceConnection.
            unbindService(serviceConnection);
        }catch (Exception  e){
            e.printStackTrace();
        }

    }
}
