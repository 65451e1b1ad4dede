/*
 * Lets the user edit a group's announcement and submit it. initView reads the current text, the
 * group name and the group id from the intent. It then styles the right-hand "完成" button as
 * enabled or disabled depending on whether the editor holds text. intData binds to and starts the
 * WebSocket service; once connected, the client is cached, and after 500 ms the code either sends
 * a type-4 message with the stored user id and location or re-initialises the socket. Submitting
 * posts the trimmed text as JSON, and on status "0" it sends a type-5 notice over the socket,
 * shows the server message and closes.
 */
package com.pririlix.sheshidu.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.DontDobleClickUtils;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.SpMainLocationUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.ChatAdress;
import com.pririlix.sheshidu.bean.ChatMsg;
import com.pririlix.sheshidu.bean.DataContent;
import com.pririlix.sheshidu.websoket.JWebSocketClient;
import com.pririlix.sheshidu.websoket.JWebSocketClientService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 群公告
 */
public class GroupAnnouncementActivity extends BaseActivity {

    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.base_right)
    TextView baseRight;
    @BindView(R.id.etd_text)
    EditText etdText;
    String dd ;
    /**
     * Kept as a string and parsed to a long for the request and the socket message, so it must
     * hold digits or Long.valueOf and parseLong throw.
     */
    private String groupId;
    private String groupName;
    /**
     * Announcement text passed in by the caller; the value "暂无公告内容" is treated as having no
     * announcement.
     */
    private String textcount;
    @Override
    public int getLayout() {
        return R.layout.activity_group_announcement;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields, which stay null until this has run.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        // isEmpty is called on textcount directly, so the intent must carry this extra.
        textcount = getIntent().getStringExtra("textcount");
        groupName = getIntent().getStringExtra("groupName");
        groupId = getIntent().getStringExtra("groupId");
        baseTitle.setTextSize(18);
        baseTitle.setText("群公告");
        baseTitle.setTextColor(Color.parseColor("#000000"));
        baseRight.setVisibility(View.VISIBLE);
        baseRight.setText("完成");

        // Real text fills the editor, puts the cursor at its end and shows the button as enabled;
        // the placeholder or an empty string leaves the editor blank and the button styled as
        // disabled.
        if(!textcount.isEmpty()){
            if(!textcount.equals("暂无公告内容")){
                etdText.setText(textcount);
                baseRight.setBackground(getResources().getDrawable(R.drawable.releasebg_enable));
                baseRight.setTextColor(getResources().getColor(R.color.black_text));
                etdText.setSelection(etdText.getText().length());
            }else {
                etdText.setText("");
                baseRight.setBackground(getResources().getDrawable(R.drawable.releasebg_unable));
                baseRight.setTextColor(getResources().getColor(R.color.blacks));
            }
        }else {
            baseRight.setBackground(getResources().getDrawable(R.drawable.releasebg_unable));
            baseRight.setTextColor(getResources().getColor(R.color.blacks));

        }
        // Changes only how the button looks; the click handler does its own length check, so a
        // button that looks disabled still reacts.
        etdText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Length includes whitespace, so a single space already switches to the enabled
                // style.
                if(s.length()>0){
                    baseRight.setBackground(getResources().getDrawable(R.drawable.releasebg_enable));
                    baseRight.setTextColor(getResources().getColor(R.color.black_text));
                }else {
                    baseRight.setBackground(getResources().getDrawable(R.drawable.releasebg_unable));
                    baseRight.setTextColor(getResources().getColor(R.color.blacks));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void intData() {
        // Binding with BIND_AUTO_CREATE creates the service if needed; starting it as well keeps
        // it running after onDestroy unbinds.
        bindService();
        startJWebSClientService();
    }

    /**
     * All three stay null until onServiceConnected runs; client is also reset to null when the
     * socket is found closed.
     */
    private JWebSocketClientService.JWebSocketClientBinder binder;
    private JWebSocketClientService jWebSClientService;
    private JWebSocketClient client;

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {

        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            try {
                //绑定成功后server回调获取client对象
                binder = (JWebSocketClientService.JWebSocketClientBinder) service;
                jWebSClientService = binder.getService();
                client = jWebSClientService.client;
                // Connection callbacks arrive on the main thread, so this Handler posts to the
                // main looper; waiting 500 ms gives the socket time to open before the client is
                // checked.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (client != null && client.isOpen()) {
                            // Type 4 carries the user id plus the saved main longitude and
                            // latitude, which Gson serialises as a ChatAdress string; for example,
                            // the stored strings "120.1" and "30.2" become the coordinates 120.1
                            // and 30.2. Parsing throws if either stored value is missing or not
                            // numeric.
                            ChatMsg chatMsg = new ChatMsg(Long.valueOf(SpUtils.getString(mContext, "userId")), null, null, null, 1);
                            DataContent dataContent = new DataContent(4, chatMsg, new Gson().toJson(new ChatAdress(Double.valueOf(SpMainLocationUtils.getString(mContext, "mainLng")), Double.valueOf(SpMainLocationUtils.getString(mContext, "mainLat")))));
                            String jsonstr = JSON.toJSONString(dataContent);
                            jWebSClientService.sendMsg(jsonstr);
                        } else {
                            // With client left null, httpgroupIndex later skips the socket notice,
                            // because the activity never re-reads the service's new client.
                            client = null;
                            jWebSClientService.initSocketClient();
                        }
                    }
                }, 500);
            } catch (Exception ex) {
                // The try covers only the cast and the scheduling; the delayed Runnable runs
                // outside it.
                ex.printStackTrace();
            }
        }
    };

    private void bindService() {
        Intent bindIntent = new Intent(mContext, JWebSocketClientService.class);
        bindService(bindIntent, serviceConnection, BIND_AUTO_CREATE);
    }

    private void startJWebSClientService() {
        Intent intent = new Intent(mContext, JWebSocketClientService.class);
        // On API 26 and later the foreground variant is used, and the platform then requires the
        // service to call startForeground soon after it starts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the bind in intData; the service started in startJWebSClientService is not
        // stopped here.
        unbindService(serviceConnection);
    }

    /**
     * PostBean has no getters, so Gson reads its private fields; a call with ("Hi", "G", 12) sends
     * {"id":"12","announcement":"Hi","groupName":"G"}.
     */
    private void httpgroupIndex(String annnounce, String username,long id) {
        Gson gson  = new Gson();
        PostBean postBean = new PostBean();
        postBean.setAnnouncement(annnounce);
        postBean.setId(String.valueOf(id));
        postBean.setGroupName(username);
        String json = gson.toJson(postBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // The request runs on the io scheduler and the result is handled on the main thread, where
        // toasts and finish can run.
        RetrofitUtils.getIntance().create(ApiServer.class).upGroupdateById(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody responseBody) throws Exception {
                try {
                    JSONObject jsonObject = new JSONObject(responseBody.string().toString());
                    String resultCode = jsonObject.getString("status");
                    String message = jsonObject.getString("msg");
                    // Only status "0" counts as success; any other value shows msg and keeps the
                    // screen open.
                    if (resultCode.equals("0")) {
                        //修改群公告
                        if (client != null && client.isOpen()) {
                            ChatMsg chatMsg = new ChatMsg(Long.parseLong(SpUtils.getString(GroupAnnouncementActivity.this, "userId")), Long.parseLong(groupId), "群主修改了公告内容", null, 1);
                            DataContent dataContent = new DataContent(5, chatMsg, "7");
                            String jsonstr = JSON.toJSONString(dataContent);
                            jWebSClientService.sendMsg(jsonstr);
                        }


                        ToastUtil.showShort(GroupAnnouncementActivity.this, "" + message);
                        finish();

                    } else {
                        ToastUtil.showShort(GroupAnnouncementActivity.this, "" + message);
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Network and parsing failures are only printed, and the user sees no message.
                System.out.print(throwable);
            }
        });
    }

    @OnClick({R.id.base_back, R.id.base_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.base_right:
                // Proceeds only when isFastClick returns true; any other result drops the tap.
                if (!DontDobleClickUtils.isFastClick()) {
                    return;
                }
                // Length is checked before trimming, so "   " (length 3) passes and is sent as an
                // empty announcement.
                if(etdText.getText().length()>0){
                    //修改群公告
                    httpgroupIndex(etdText.getText().toString().trim(), groupName, Long.valueOf(groupId));

                }else {
                    ToastUtil.showShort(GroupAnnouncementActivity.this,"群公告内容不可为空");
                }

                break;
        }
    }


/**
 * Request body model whose private field names become the JSON keys.
 */
private class PostBean{

    private String id;

    private String announcement;
    private String groupName;


    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setId(String id) {
        this.id = id;
    }
}

}
