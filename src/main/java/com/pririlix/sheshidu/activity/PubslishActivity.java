/*
 * Lets the user compose a post (text, up to nine pictures or one video, up to three topics, a
 * location and @ mentions) and sends it with Retrofit and RxJava. Draft text, the id field, the
 * last @ pick and the location live in the Sp* stores, so they survive trips to the picker,
 * friend, topic and location screens. On return, onResume reads those stores back into the fields.
 * Media chosen in PictureSelector reach MyResultCallback, which fills pathlist. The publish button
 * then goes through release() to one of three upload methods. Success clears the stores, posts
 * EventBus strings and finishes.
 */
package com.pririlix.sheshidu.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jaygoo.widget.RangeSeekBar;
import com.pririlix.sheshidu.Dialog.LoadingDialog;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.BaseDialog;
import com.pririlix.sheshidu.Utils.DontDobleClickUtils;
import com.pririlix.sheshidu.Utils.FileSizeUtil;
import com.pririlix.sheshidu.Utils.FullyGridLayoutManager;
import com.pririlix.sheshidu.Utils.GlideCacheEngine;
import com.pririlix.sheshidu.Utils.GlideEngine;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.SpAiteUtils;
import com.pririlix.sheshidu.Utils.SpChosseUtils;
import com.pririlix.sheshidu.Utils.SpEditextPubUtils;
import com.pririlix.sheshidu.Utils.SpEtIdPubUtils;
import com.pririlix.sheshidu.Utils.SpLocationUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.Utils.aiteView.AtRichParser;
import com.pririlix.sheshidu.Utils.aiteView.RichParserManager;
import com.pririlix.sheshidu.Utils.videocompressor.Util;
import com.pririlix.sheshidu.Utils.videocompressor.VideoCompress;
import com.pririlix.sheshidu.adapter.HomeFollowAdapter;
import com.pririlix.sheshidu.adapter.PublishGridImageAdapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.api.MyApp;
import com.pririlix.sheshidu.bean.PublishBena;
import com.pririlix.sheshidu.bean.TopicValuesBean;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureParameterStyle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.net.URISyntaxException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * skipActivity, mBundle and mContext are used here without being declared in this class, so they
 * come from BaseActivity or one of its ancestors; getLayout, intData and initView are its hooks.
 */
public class PubslishActivity extends BaseActivity {


    @BindView(R.id.base_back)
    FrameLayout baseBack;
    @BindView(R.id.base_backimg)
    ImageView baseBackimg;
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.base_right)
    TextView baseRight;
    @BindView(R.id.et_publish)
    EditText etPublish;
    @BindView(R.id.aiteFriend)
    ImageView aiteFriend;
    @BindView(R.id.img_chose)
    ImageView imgChose;
    @BindView(R.id.location_img)
    ImageView locationImg;
    @BindView(R.id.location_tv)
    TextView locationTv;
    @BindView(R.id.huati_tv)
    TextView huatiTv;
    private RangeSeekBar rangeSeekBar;
    @BindView(R.id.recy_publish)
    RecyclerView recyPublish;
    LoadingDialog loadingDialog;
    /**
     * The initial empty list handed to the adapter; picker results later replace the adapter's
     * list through setList.
     */
    List<LocalMedia> selectList = new ArrayList<>();
    private PictureParameterStyle mPictureParameterStyle;
    /**
     * Set each time a MyResultCallback is built, so onResult can reach the adapter without the
     * callback holding it strongly.
     */
    private WeakReference<PublishGridImageAdapter> mAdapterWeakReference;
    PublishGridImageAdapter adapter;

    /**
     * One cap shared by the adapter grid and the picker's maxSelectNum.
     */
    int maxSelectNum = 9;

    /**
     * Stays null until the first picker result, and release() treats null or empty as a text-only
     * post. Entry i is the file path for adapter item i, which is why the delete listener removes
     * the same index from both.
     */
    ArrayList<String> pathlist = null;
    @BindView(R.id.baseright_img)
    ImageView baserightImg;
    @BindView(R.id.baseright_layout)
    FrameLayout baserightLayout;

    /**
     * Has an empty body; new media are added through the img_chose button and showAlbum instead.
     */
    private PublishGridImageAdapter.onAddPicClickListener onAddPicClickListener = new PublishGridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {

        }
    };

    /**
     * path holds the last path resolved in MyResultCallback.onResult, and newprograssVideo uploads
     * that one file. pathvideo is filled in onActivityResult from the result Intent's data Uri.
     */
    String path, pathvideo;

    /**
     * dyName and dyId hold the latest @ pick: entries 0 and 1 of the stored "aiteNames" list. The
     * TextWatcher nulls both when the text becomes empty.
     */
    String dyName = null;
    String dyId = null;
    List<Serializable> aiteName;
    /**
     * Holds the picked ids joined with commas, newest first; for example, pick 42 after a saved
     * "7" gives "42,7".
     */
    @BindView(R.id.etId)
    EditText etId;
    private List<String> dylist;
    private List<String> namelist;
    /**
     * Comma-joined ids sent as "remindUid"; while it is null the upload methods leave the key out.
     */
    String remindUid;

    /**
     * Read only by the deleteFolderFile calls in the direct (under 30 MB) video branch; the
     * compression branch declares a local destPath that hides this field.
     */
    String destPath = "";/*输出路径*/
    private long startTime;    //开始时间
    private long endTime;     //结束时间
    /**
     * Cleared before opening the album and after each @ reload in onResume, set again when @ opens
     * ChooseFriendsActivity.
     */
    boolean imagegoin = true;
    /**
     * Computed once when the Activity object is built, before onCreate runs.
     */
    private String outputDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
    @BindView(R.id.include_id)
    RelativeLayout includeId;
    /**
     * lat, lng and address are loaded in onResume from SpLocationUtils and become empty strings
     * when the stored city name is the "不显示位置" marker. All three go into every upload as form
     * fields.
     */
    private String lng;

    private String address;
    private String lat;
    /**
     * values1 to values3 are the raw topic names from the last TopicValuesBean; values1 also
     * drives the hint choice in intData and onResume.
     */
    private String values1 = "", values2 = "", values3 = "";
    /**
     * The same topics with a "#" prefix, joined with spaces into huatiTv's label; the topic click
     * resets them before opening ChooseTopicActivity.
     */
    private String values11 = "", values12 = "", values13 = "";
    /**
     * Rebuilt from the nested non-empty values on each TopicValuesBean and joined with commas into
     * topicStr, which is sent as "topic" only when non-empty.
     */
    private List<String> topicList;
    private String topicStr = "";

    @Override
    protected void intData() {

        dylist = new ArrayList<>();
        namelist = new ArrayList<>();
        topicList = new ArrayList<>();
        // Registers an AtRichParser with the shared RichParserManager.
        RichParserManager.getManager().registerRichParser(new AtRichParser());

        rangeSeekBar = (RangeSeekBar) findViewById(R.id.rangeSeekBar);
        baseBackimg.setVisibility(View.VISIBLE);

        // When the store returns a list, it is read by position: index 0 as the name and index 1
        // as the id.
        aiteName = SpAiteUtils.getList(this, "aiteNames");

        if (aiteName != null) {
            dyName = aiteName.get(0).toString();
            dyId = aiteName.get(1).toString();
        }

        if (!(SpEditextPubUtils.getString(this, "editextContent").isEmpty())) {//有数据

            if (dyName != null) {
                etPublish.setText(SpEditextPubUtils.getString(this, "editextContent") + " @" + dyName + " ");
                etId.setText(dyId + "," + SpEtIdPubUtils.getString(this, "etId"));
            } else {
                etPublish.setText(SpEditextPubUtils.getString(this, "editextContent"));
                etId.setText(SpEtIdPubUtils.getString(this, "etId"));
            }
        } else {//没有文本数据

            if (dyName != null) {
                etPublish.setText("@" + dyName + " ");
                etId.setText(dyId);
            }


            // Keeps the prompt hint only while no topic name has been received.
            if (values1.isEmpty()) {
                etPublish.setHint("分享你的新鲜事吧！");
            } else {
                etPublish.setHint("");
            }
        }


    }

    /**
     * Runs the one-time setup: EventBus registration, the store flags that onResume reads, the
     * publish button look, the draft TextWatcher and the media grid with its click handlers.
     */
    @Override
    protected void initView() {
        // The guard stops a second register call for the same subscriber, which EventBus would
        // reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Seeds the flag that onResume checks: the first resume after this sees "true" and only
        // changes it to "trues", so the @ reload runs only on later resumes.
        SpUtils.putString(this, "isLocation", "true");
        SpUtils.putString(this, "ifshoutopic", "true");
        loadingDialog = new LoadingDialog(this, "正在发布...");
        // Sets the close icon and then hides the view, while intData sets the same view VISIBLE;
        // whichever of the two runs last decides whether the close button shows.
        baseBackimg.setImageDrawable(getDrawable(R.mipmap.close));
        baseBackimg.setVisibility(View.GONE);
        baseTitle.setText("");
        baseTitle.setTextSize(18);
        baseTitle.setTextColor(Color.parseColor("#000000"));

        baseRight.setVisibility(View.VISIBLE);
        baseRight.setText("发布");
        baseRight.setBackground(getResources().getDrawable(R.drawable.releasebg_unable));
        baseRight.setTextColor(getResources().getColor(R.color.blacks));

        // Each text change writes the whole text as the draft. Emptying the field also wipes the
        // saved ids and @ pick, nulls dyName and dyId, and greys the publish button. The upload
        // success paths that call setText("") rely on this.
        etPublish.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                SpEditextPubUtils.putString(PubslishActivity.this, "editextContent", s.toString());


                if (s.length() > 0) {
                    baseRight.setBackground(getResources().getDrawable(R.drawable.releasebg_enable));
                    baseRight.setTextColor(getResources().getColor(R.color.black_text));
                } else {
                    SpEtIdPubUtils.clear(PubslishActivity.this);
                    baseRight.setBackground(getResources().getDrawable(R.drawable.releasebg_unable));
                    baseRight.setTextColor(getResources().getColor(R.color.blacks));
                    SpAiteUtils.clear(PubslishActivity.this);
                    dyName = null;
                    dyId = null;
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }


        });

        getDefaultStyle();
        getWeChatStyle();
        //相册
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        recyPublish.setLayoutManager(manager);
        adapter = new PublishGridImageAdapter(this, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        recyPublish.setAdapter(adapter);
        // Opens a preview that matches the tapped item's MIME type: the player for video, the
        // audio player for audio, and the gallery preview for anything else, starting at the
        // tapped position.
        adapter.setOnItemClickListener((v, position) -> {
            List<LocalMedia> selectList1 = adapter.getData();
            if (selectList1.size() > 0) {
                LocalMedia media = selectList1.get(position);
                int mimeType = PictureMimeType.getMimeType(media.getMimeType());
                switch (mimeType) {
                    case PictureConfig.TYPE_VIDEO:
                        // 预览视频

                        PictureSelector.create(PubslishActivity.this).externalPictureVideo(media.getPath());
                        break;
                    case PictureConfig.TYPE_AUDIO:
                        // 预览音频
                        PictureSelector.create(PubslishActivity.this).externalPictureAudio(media.getPath());
                        break;
                    default:
                        // 预览图片
                        PictureSelector.create(PubslishActivity.this)
                                .setPictureStyle(mPictureParameterStyle)

                                .isNotPreviewDownload(true)
                                .imageEngine(GlideEngine.createGlideEngine())

                                .openExternalPreview(position, selectList1);
                        break;
                }

            }
        });


        // The delete action removes the item from the adapter and the same index from pathlist,
        // keeping paths and thumbnails aligned. It does nothing before the first picker result,
        // while pathlist is still null.
        adapter.setmOnItemClickListener(new PublishGridImageAdapter.OnItemClicksListener() {
            @Override
            public void onItemClick(View view, int position) {

                if (pathlist != null) {
                    adapter.remove(position);
                    adapter.notifyItemRemoved(position);
                    adapter.notifyItemRangeChanged(position, selectList.size());
                    pathlist.remove(position);
                }

            }
        });

    }

    /**
     * One handler for the six ButterKnife-bound clicks: close, publish, topic, location, album and
     * @ friend.
     */
    @OnClick({R.id.base_backimg, R.id.base_right, R.id.image_topic, R.id.location_ll, R.id.img_chose, R.id.aiteFriend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Closing discards the draft. It clears every store and writes the "不显示位置" marker, so
            // the next opening of this screen starts blank with no location.
            case R.id.base_backimg:
                SpChosseUtils.clear(this);
                SpAiteUtils.clear(this);
                SpEditextPubUtils.clear(this);
                SpEtIdPubUtils.clear(this);
                SpLocationUtils.putString(this, "cityname", "不显示位置");
                finish();

                break;
            case R.id.base_right:

                // Without a stored token the user is sent to the login screen and nothing is
                // posted.
                if (SpUtils.getString(MyApp.getContext(), "token").isEmpty()) {
                    skipActivity(PhoneLoginActivity.class);
                } else {
                    // Trimmed text is required, so media with no text, or whitespace alone, never
                    // posts. release() runs only when DontDobleClickUtils.isFastClick() returns
                    // true.
                    if (etPublish.getText().toString().trim().length()>0){//有文本才允许发送


                        if (DontDobleClickUtils.isFastClick()) {//防双击操作

                            release();
                        }
                    }

                }



                break;


            // Picking a topic first sets isjumpLocation to false, which blocks the location button
            // until onResume sets both flags back. Earlier picks go to ChooseTopicActivity nested,
            // so values2 is passed only with values1, and values3 only with both.
            case R.id.image_topic:

                isjumpLocation = false;
                if (isjumpTopic) {
                    SpUtils.putString(this, "ifshoutopic", "true");
                    Intent intent = new Intent(this, ChooseTopicActivity.class);
                    if (!values1.isEmpty()) {
                        intent.putExtra("values1", values1.trim());
                        if (!values2.isEmpty()) {
                            intent.putExtra("values2", values2.trim());
                            if (!values3.isEmpty()) {
                                intent.putExtra("values3", values3.trim());
                            }
                        }
                    }
                    // The display strings and topicList are emptied here, so the next
                    // TopicValuesBean rebuilds the topic list from scratch instead of adding to
                    // it.
                    values11 = "";
                    values12 = "";
                    values13 = "";
                    topicList.clear();

                    startActivity(intent);

                }


                break;
            // This mirrors the topic case: it blocks the topic button until the next onResume.
            case R.id.location_ll:
                isjumpTopic = false;
                if (isjumpLocation) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//判断当前系统版本号
                        //先判断当前系统版本
                        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) !=
                                PackageManager.PERMISSION_GRANTED) {//访问位置服务权限没有开启
                            //检查权限更新，是否允许定位
                            ActivityCompat.requestPermissions(this,// Calling Activity
                                    new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                                            Manifest.permission.ACCESS_FINE_LOCATION},// Permissions
                                    MY_PERMISSIONS_REQUEST_CALL_LOCATION); //1 is sent as a request code

                        } else {
                            // Passes the current address and coordinates to LocationSelectActivity
                            // through mBundle; onRequestPermissionsResult fills the same four keys
                            // once permission is granted.
                            mBundle = new Bundle();
                            mBundle.putString("types", "0");
                            mBundle.putString("locationtv", address);
                            mBundle.putString("lat_tv", lat);
                            mBundle.putString("lng_tv", lng);
                            skipActivity(LocationSelectActivity.class);
                        }
                    }
                }


                break;

            case R.id.img_chose:
                // Opens PictureSelector; the picked media come back through MyResultCallback.
                showAlbum();
                break;
            case R.id.aiteFriend:
                // The draft is saved and the last pick dropped, so the next onResume reads only a
                // pick that ChooseFriendsActivity stores under "aiteNames" this time (chosen by the
                // sticky "AIters").
                imagegoin = true;
                SpAiteUtils.clear(this);
                dyName = null;
                SpEtIdPubUtils.putString(this, "etId", etId.getText().toString());
                SpEditextPubUtils.putString(this, "editextContent", etPublish.getText().toString());
                EventBus.getDefault().postSticky("AIters");
                skipActivity(ChooseFriendsActivity.class);
                break;
        }
    }


    /**
     * Only the first path's MIME type decides the route. The picker is set with
     * isWithVideoImage(false) and maxVideoSelectNum(1), so a selection that starts with a video is
     * expected to be that one video. A null or empty pathlist always posts text only.
     */
    private void release() {
        // remindUid is narrowed before any upload runs, so all three upload paths send only ids
        // whose "@name" still appears in the text.
        refreshRemindUid(etPublish.getText().toString());
        if (pathlist != null) {
            if (pathlist.size() > 0) {
                if (String.valueOf(HomeFollowAdapter.getMimeType(pathlist.get(0))).startsWith("video/")) {
                    newprograssVideo();
                } else {
                    uploads();
                }


            } else {
                uploadsText();
            }
        } else {
            uploadsText();
        }
    }

    private void refreshRemindUid(String text) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < dylist.size(); i++) {
            if (text.contains(namelist.get(i))) {
                if (stringBuilder.length() > 0) {
                    stringBuilder.append(",");
                }
                stringBuilder.append(dylist.get(i));
            }
        }
        remindUid = stringBuilder.length() > 0 ? stringBuilder.toString() : null;
    }

    /**
     * The two flags stop the topic and location buttons both opening from one resume; onResume
     * sets them back to true.
     */
    private boolean isjumpTopic = true;
    private boolean isjumpLocation = true;

    private static final int MY_PERMISSIONS_REQUEST_CALL_LOCATION = 1;


    /**
     * Saves both fields before leaving, because onResume may rewrite them from the stores. It sets
     * imagegoin to false so the return from the album skips the @ reload. selectionData passes the
     * current adapter items, so they show as already ticked in the picker.
     */
    private void showAlbum() {
        SpEtIdPubUtils.putString(this, "etId", etId.getText().toString());
        SpEditextPubUtils.putString(this, "editextContent", etPublish.getText().toString());

        imagegoin = false;

        Boolean isPicture = true;
        if (isPicture) {
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofAll())
                    .theme(R.style.picturselt_WeChat_style)
                    .imageEngine(GlideEngine.createGlideEngine())
                    .isWeChatStyle(true)
                    .isUseCustomCamera(false)
                    .setPictureStyle(mPictureParameterStyle)// 动态自定义相册主题
                    .isWithVideoImage(false)
                    .maxSelectNum(maxSelectNum)
                    .maxVideoSelectNum(1)
                    .imageSpanCount(4)
                    .isReturnEmpty(false)
                    .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)/*自动旋转模式*/
                    .isOriginalImageControl(false)
                    .selectionMode(PictureConfig.MULTIPLE)/*多选*/
                    .isSingleDirectReturn(false)/*如果设置为单选模式, 并且isCamera(false), isOriginalControl(false), isEnableCrop(false), isCompress(false). 这4个属性都为false. 就会在选择照片后，直接返回*/
                    .isPreviewImage(true)
                    .isPreviewVideo(true)// 是否可预览视频,只针对ofAll 模式有效
                    .isEnablePreviewAudio(true) // 是否可播放音频
                    .isCamera(true)/*是否展示拍照按钮*/
                    .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                    .isEnableCrop(false)/*是否启动裁剪 默认false*/
                    .isCompress(true)/*压缩功能*/
                    .compressQuality(80)/*压缩质量  默认80*/
                    .synOrAsy(true)/*true 同步  false 异步*/
                    .withAspectRatio(3, 2)/*裁剪 宽高比，设置如果大于图片本身宽高则无效*/
                    .hideBottomControls(true)
                    .isGif(true)/*显示gif图片*/
                    .freeStyleCropEnabled(true)/*裁剪框可拖拽*/
                    .circleDimmedLayer(false)/*是否圆形裁剪*/
                    .showCropFrame(false)
                    .showCropGrid(true)
                    .isOpenClickSound(false)/*拍照是否打开声音*/
                    .selectionData(adapter.getData())
                    .isPreviewEggs(false)/*预览图片时 是否增强左右滑动图片体验  默认false */
                    .cutOutQuality(90)
                    .minimumCompressSize(10)/*小于10kb的图片不压缩*/
                    .videoMaxSecond(61)
                    .recordVideoSecond(60)
                    .forResult(new MyResultCallback((adapter)));
        }


    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers to this Activity's views after the base
        // onCreate.
        ButterKnife.bind(this);

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (data.getData() != null) {
                try {
                    pathvideo = Util.getFilePath(this, data.getData());
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
            }
        }

        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case PictureConfig.CHOOSE_REQUEST:
                        // onResult Callback
                        List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                        adapter.setList(result);
                        adapter.notifyDataSetChanged();
                        break;
                }

                break;
        }
    }

    public void uploads() {

        // The dialog stays up until the response or error consumer dismisses it.
        loadingDialog.show();
        HashMap<String, String> stringHashMap = new HashMap<>();
        stringHashMap.put("type", "1");
        stringHashMap.put("introduce", etPublish.getText().toString().trim());
        stringHashMap.put("address", address);
        stringHashMap.put("lat", lat);
        stringHashMap.put("lng", lng);
        if (!(topicStr.isEmpty())) {
            stringHashMap.put("topic", topicStr);
        }
        if (remindUid != null) {
            stringHashMap.put("remindUid", remindUid);
        }

        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);

        List<File> file = new ArrayList<>();

        for (String path : pathlist) {

            File file1 = new File(path);
            file.add(file1);
            RequestBody body = RequestBody.create(MediaType.parse("image/*"), file1);

            builder.addFormDataPart("file", file1.getName(), body)
                    .addFormDataPart("imagetype", "multipart/form-data")
                    .build();
        }
        MultipartBody requestBody = builder.build();
        List<MultipartBody.Part> parts = requestBody.parts();

        RetrofitUtils.getIntance().create(ApiServer.class)
                .insertDynamicTopic(stringHashMap, parts)
                .subscribeOn(Schedulers.io())                //请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())   //请求完成后在主线程更新UI
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody response) throws Exception {
                        // response.string() reads the whole body; the finally block closes the
                        // response on every outcome, including a parse failure.
                        String string = response.string().toString();
                        try {

                            PublishBena publishBena = new Gson().fromJson(string, PublishBena.class);
                            // Status 0 means the server accepted the post; any other status shows
                            // the server's message and keeps the screen open.
                            if (publishBena.getStatus() == 0) {
                                // Clearing the field fires the TextWatcher, which stores an empty
                                // draft, clears the saved ids and @ target and nulls dyName and dyId.
                                etPublish.setText("");
                                etPublish.setHint("分享你的新鲜事吧！");
                                SpChosseUtils.clear(PubslishActivity.this);
                                SpAiteUtils.clear(PubslishActivity.this);
                                SpEditextPubUtils.clear(PubslishActivity.this);
                                SpEtIdPubUtils.clear(PubslishActivity.this);
                                SpLocationUtils.putString(PubslishActivity.this, "cityname", "不显示位置");
                                loadingDialog.dismiss();
                                ToastUtil.showShort(PubslishActivity.this, "" + publishBena.getMsg());
                                finish();
                                // These EventBus strings are posted after finish(); this class has
                                // no String subscriber, so only other subscribers receive them.
                                EventBus.getDefault().post("scrollows");
                                EventBus.getDefault().post("clickZan");
                            } else {
                                loadingDialog.dismiss();
                                ToastUtil.showShort(PubslishActivity.this, "" + publishBena.getMsg());
                            }
                        } catch (Exception e) {
                            loadingDialog.dismiss();
                            ToastUtil.showShort(PubslishActivity.this, e.getMessage());
                        } finally {
                            response.close();
                        }


                    }
                }, new Consumer<Throwable>() {
                    // A network error dismisses the dialog and shows a toast; text and media stay
                    // for another try.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        System.out.print(throwable);
                        loadingDialog.dismiss();
                        ToastUtil.showShort(PubslishActivity.this, "网络请求失败");
                    }
                });


    }

    /**
     * Text-only post with type "0" and the same form fields as the other paths, without a loading
     * dialog.
     */
    public void uploadsText() {

        HashMap<String, String> stringHashMap = new HashMap<>();
        stringHashMap.put("type", "0");
        stringHashMap.put("introduce", etPublish.getText().toString().trim());
        stringHashMap.put("address", address);
        stringHashMap.put("lat", lat);
        stringHashMap.put("lng", lng);
        if (!(topicStr.isEmpty())) {
            stringHashMap.put("topic", topicStr);
        }
        if (remindUid != null) {
            stringHashMap.put("remindUid", remindUid);
        }

        RetrofitUtils.getIntance().create(ApiServer.class)
                .insertDynamicTopicText(stringHashMap)
                .subscribeOn(Schedulers.io())                //请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())   //请求完成后在主线程更新UI
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody response) throws Exception {
                        // The parse sits outside any try. RxJava's lambda observer sends an
                        // exception thrown in this consumer to the error consumer, which then
                        // shows the network-failure toast.
                        String string = response.string().toString();
                        PublishBena publishBena = new Gson().fromJson(string, PublishBena.class);
                        if (publishBena.getStatus() == 0) {
                            // Clearing the field fires the TextWatcher and wipes the draft and @
                            // data once the server has accepted the post.
                            etPublish.setText("");
                            etPublish.setHint("分享你的新鲜事吧！");
                            SpChosseUtils.clear(PubslishActivity.this);
                            SpAiteUtils.clear(PubslishActivity.this);
                            SpEditextPubUtils.clear(PubslishActivity.this);
                            SpEtIdPubUtils.clear(PubslishActivity.this);
                            SpLocationUtils.putString(PubslishActivity.this, "cityname", "不显示位置");
                            ToastUtil.showShort(PubslishActivity.this, "" + publishBena.getMsg());
                            EventBus.getDefault().post("scrollows");
                            EventBus.getDefault().post("clickZan");
                        } else {
                            // A refused post keeps the text and the screen, so it can be sent
                            // again.
                            ToastUtil.showShort(PubslishActivity.this, "" + publishBena.getMsg());
                            return;
                        }
                        // Finishes only once the server has accepted the post.
                        finish();
                    }
                }, new Consumer<Throwable>() {
                    // A network error prints the throwable and shows a message. The screen stays
                    // open with the text kept.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        System.out.print(throwable);
                        ToastUtil.showShort(PubslishActivity.this, "网络请求失败");
                    }
                });


    }

    /**
     * Uploads the single video at path. Under 30 MB it is sent as is. Otherwise it is compressed
     * into Downloads and sent only if the result is under 99 MB. Example: 45 MB compressed to 20
     * MB is uploaded; compressed to 120 MB gives the "too large" toast.
     */
    public void newprograssVideo() {


        loadingDialog.show();
        HashMap<String, String> stringHashMap = new HashMap<>();
        stringHashMap.put("type", "1");
        stringHashMap.put("introduce", etPublish.getText().toString().trim());
        stringHashMap.put("address", address);
        stringHashMap.put("lat", lat);
        stringHashMap.put("lng", lng);
        if (!(topicStr.isEmpty())) {
            stringHashMap.put("topic", topicStr);
        }
        if (remindUid != null) {
            stringHashMap.put("remindUid", remindUid);
        }


        // The size is given in megabytes, because SIZETYPE_MB is passed.
        double fileOrFilesSize = FileSizeUtil.getFileOrFilesSize(path, FileSizeUtil.SIZETYPE_MB);
        if (fileOrFilesSize < 30.00) {

            File file1 = new File(path);
            MultipartBody.Builder builder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM);

            RequestBody pathVideo = RequestBody.create(MediaType.parse("multipart/form-data"), file1);
            builder.addFormDataPart("file", file1.getName(), pathVideo);

            MultipartBody requestBody = builder.build();
            List<MultipartBody.Part> parts = requestBody.parts();

            RetrofitUtils.getIntance().create(ApiServer.class)
                    .insertDynamicTopic(stringHashMap, parts)
                    .subscribeOn(Schedulers.io())                //请求在新的线程中执行
                    .observeOn(AndroidSchedulers.mainThread())   //请求完成后在主线程更新UI
                    .subscribe(new Consumer<ResponseBody>() {
                        @Override
                        public void accept(ResponseBody response) throws Exception {

                            try {
                                String string = response.string().toString();//返回的结果
                                PublishBena publishBena = new Gson().fromJson(string, PublishBena.class);
                                // Unlike uploads(), this path never clears etPublish, so the
                                // TextWatcher does not fire; the stores are cleared directly
                                // instead.
                                if (publishBena.getStatus() == 0) {
                                    SpChosseUtils.clear(PubslishActivity.this);
                                    SpAiteUtils.clear(PubslishActivity.this);
                                    SpEditextPubUtils.clear(PubslishActivity.this);
                                    SpEtIdPubUtils.clear(PubslishActivity.this);
                                    SpLocationUtils.putString(PubslishActivity.this, "cityname", "不显示位置");
                                    ToastUtil.showShort(PubslishActivity.this, "" + publishBena.getMsg());
                                    EventBus.getDefault().post("scrollows");
                                    EventBus.getDefault().post("clickZan");
                                } else {
                                    ToastUtil.showShort(PubslishActivity.this, "" + publishBena.getMsg());
                                }

                                // The screen finishes whatever status comes back, even when the
                                // server refuses the post.
                                loadingDialog.dismiss();
                                finish();
                                deleteFolderFile(destPath, true);
                            } catch (Exception e) {
                                e.printStackTrace();
                                finish();
                                loadingDialog.dismiss();
                                deleteFolderFile(destPath, true);
                            }

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {

                            loadingDialog.dismiss();
                            deleteFolderFile(destPath, true);

                            System.out.print(throwable);
                            Log.e("异常：", String.valueOf(throwable.getMessage()));
                        }
                    });
        } else {
            // This local destPath hides the field inside this block. Its name uses the
            // second-level time in the device locale, for example VID_20240101_120000.mp4 in
            // Downloads.
            String destPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()
                    + File.separator + "VID_"
                    + new SimpleDateFormat("yyyyMMdd_HHmmss", getLocale()).format(new Date()) + ".mp4";

            // The upload and the cleanup of the compressed file happen in onSuccess; onFail only
            // shows a toast and dismisses the dialog.
            VideoCompress.compressVideoLow(path, destPath, new VideoCompress.CompressListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess() {

                    //判断压缩后的视频文件是否小于99M
                    double fileOrFilesSize1 = FileSizeUtil.getFileOrFilesSize(destPath, FileSizeUtil.SIZETYPE_MB);


                    // A second limit applies after compression; a file still too big is deleted
                    // without being uploaded.
                    if (fileOrFilesSize1 < 99.00) {

                        File file1 = new File(destPath);
                        MultipartBody.Builder builder = new MultipartBody.Builder()
                                .setType(MultipartBody.FORM);

                        RequestBody pathVideo = RequestBody.create(MediaType.parse("multipart/form-data"), file1);
                        builder.addFormDataPart("file", file1.getName(), pathVideo);

                        MultipartBody requestBody = builder.build();
                        List<MultipartBody.Part> parts = requestBody.parts();

                        RetrofitUtils.getIntance().create(ApiServer.class)
                                .insertDynamicTopic(stringHashMap, parts)
                                .subscribeOn(Schedulers.io())                //请求在新的线程中执行
                                .observeOn(AndroidSchedulers.mainThread())   //请求完成后在主线程更新UI
                                .subscribe(new Consumer<ResponseBody>() {
                                    @Override
                                    public void accept(ResponseBody response) throws Exception {

                                        try {
                                            String string = response.string().toString();//返回的结果
                                            PublishBena publishBena = new Gson().fromJson(string, PublishBena.class);
                                            if (publishBena.getStatus() == 0) {
                                                SpChosseUtils.clear(PubslishActivity.this);
                                                SpAiteUtils.clear(PubslishActivity.this);
                                                SpEditextPubUtils.clear(PubslishActivity.this);
                                                SpEtIdPubUtils.clear(PubslishActivity.this);
                                                SpLocationUtils.putString(PubslishActivity.this, "cityname", "不显示位置");
                                                ToastUtil.showShort(PubslishActivity.this, "" + publishBena.getMsg());
                                                EventBus.getDefault().post("scrollows");
                                                EventBus.getDefault().post("clickZan");
                                            } else {
                                                ToastUtil.showShort(PubslishActivity.this, "" + publishBena.getMsg());
                                            }

                                            loadingDialog.dismiss();
                                            finish();
                                            // Deletes the compressed copy after the upload,
                                            // whatever the status; the source video at path is
                                            // never touched.
                                            new File(destPath).delete();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            finish();
                                            loadingDialog.dismiss();
                                            new File(destPath).delete();
                                        }

                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {

                                        loadingDialog.dismiss();
                                        new File(destPath).delete();

                                        System.out.print(throwable);
                                        Log.e("异常：", String.valueOf(throwable.getMessage()));
                                    }
                                });
                    } else {
                        loadingDialog.dismiss();
                        new File(destPath).delete();
                        ToastUtil.showShort(PubslishActivity.this, "视频过大，无法上传");
                    }


                }

                @Override
                public void onFail() {
                    ToastUtil.showShort(PubslishActivity.this, "压缩失败请重试");
                    loadingDialog.dismiss();
                }

                @Override
                public void onProgress(float percent) {

                }
            });
        }

        // This log runs right after the branch above starts its work. destPath here is the field
        // again, because the local one exists only inside the else block.
        double fileOrFilesSize1 = FileSizeUtil.getFileOrFilesSize(path, FileSizeUtil.SIZETYPE_MB);
        double fileOrFilesSize2 = FileSizeUtil.getFileOrFilesSize(destPath, FileSizeUtil.SIZETYPE_MB);

        Log.e("获取文件的大小", "前：" + fileOrFilesSize1 + "----后：" + fileOrFilesSize2);
    }


    /**
     * Returns the first locale in the configuration's list on Android N and later, and the single
     * legacy locale field on older releases.
     */
    private Locale getLocale() {
        Configuration config = getResources().getConfiguration();
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? getSystemLocale(config)
                : getSystemLocaleLegacy(config);
    }

    @SuppressWarnings("deprecation")
    public static Locale getSystemLocaleLegacy(Configuration config) {
        return config.locale;
    }

    @TargetApi(Build.VERSION_CODES.N)
    public static Locale getSystemLocale(Configuration config) {
        return config.getLocales().get(0);
    }

    /**
     * Syncs the UI with the stores on each return. It sets both navigation flags back, loads the
     * location, reloads a new @ pick if imagegoin allows, and refreshes the topic label.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isjumpTopic = true;
        isjumpLocation = true;
        etPublish.clearFocus();
        // The "不显示位置" marker empties address and coordinates and shows the plain marker icon. Any
        // other stored city name is loaded with its stored latitude and longitude and shown in the
        // accent color.
        if (SpLocationUtils.getString(this, "cityname") != null) {
            if (SpLocationUtils.getString(this, "cityname").equals("不显示位置")) {
                address = "";
                lat = "";
                lng = "";

                locationTv.setText(address);
                locationImg.setImageDrawable(getDrawable(R.mipmap.poi_marker_2));
            } else {
                address = SpLocationUtils.getString(this, "cityname");
                lat = SpLocationUtils.getString(this, "latitude");
                lng = SpLocationUtils.getString(this, "longitude");
                locationTv.setText(address);
                locationTv.setTextColor(getResources().getColor(R.color.colorAccent));
                locationImg.setImageDrawable(getDrawable(R.mipmap.poi_marker_1));
            }
        }
        // The first resume after initView only changes the flag from "true" to "trues", because
        // intData has just restored the draft; every later resume takes the else branch.
        if (SpUtils.getString(this, "isLocation") != null) {
            if (SpUtils.getString(this, "isLocation").equals("true")) {
                SpUtils.putString(this, "isLocation", "trues");

            } else {
                // showAlbum sets imagegoin to false, and this branch sets it to false as well.
                // The aiteFriend case sets it back to true, so the @ reload below runs on each
                // return from ChooseFriendsActivity, and adds a mention only when a friend was
                // picked there.
                if (imagegoin) {
                    aiteName = SpAiteUtils.getList(this, "aiteNames");

                    if (aiteName != null) {
                        dyName = aiteName.get(0).toString();
                        dyId = aiteName.get(1).toString();

                        // dylist gains each new @ target once and is never cleared here. release()
                        // keeps in remindUid only the targets still mentioned in the text.
                        if (!dylist.contains(dyId)) {
                            dylist.add(dyId);
                            namelist.add("@" + dyName);
                        }
                        // Joins the whole dylist, for example [12, 34] becomes "12,34"; release()
                        // later narrows it to the ids still mentioned.
                        StringBuilder stringBuilder = new StringBuilder();
                        if (dylist != null) {
                            if (dylist.size() > 0) {
                                for (int i = 0; i < dylist.size(); i++) {
                                    if (i < dylist.size() - 1) {
                                        stringBuilder.append(dylist.get(i) + ",");
                                    } else {
                                        stringBuilder.append(dylist.get(i));
                                    }
                                }
                            }
                        }

                        remindUid = stringBuilder.toString();
                        Log.e("dsgdghghdh", aiteName.get(0).toString() + aiteName.get(1).toString() + "--" + remindUid);
                    }


                    // Same merge as intData: the draft saved before opening ChooseFriendsActivity
                    // gets " @name " appended, and the new id goes in front of the saved ids.
                    if (!(SpEditextPubUtils.getString(this, "editextContent").isEmpty())) {//有数据
                        if (dyName != null) {
                            etPublish.setText(SpEditextPubUtils.getString(this, "editextContent") + " @" + dyName + " ");
                            etId.setText(dyId + "," + SpEtIdPubUtils.getString(this, "etId"));
                        } else {
                            etPublish.setText(SpEditextPubUtils.getString(this, "editextContent"));
                            etId.setText(SpEtIdPubUtils.getString(this, "etId"));
                        }

                    } else {//没有文本数据
                        if (dyName != null) {
                            etPublish.setText("@" + dyName + " ");
                            etId.setText(dyId);
                        }

                        if (values1.isEmpty()) {
                            etPublish.setHint("分享你的新鲜事吧！");
                        } else {
                            etPublish.setHint("");
                        }
                    }

                    // Only the text color changes here; the background stays as the TextWatcher
                    // last set it.
                    if (etPublish.getText().length() > 0) {
                        baseRight.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        baseRight.setTextColor(getResources().getColor(R.color.blacks));
                    }

                    // The @ store is not cleared by the reload, so without this reset a later
                    // resume, for example from the topic screen, would append the same " @name "
                    // again.
                    imagegoin = false;
                } else {

                    //根据内容是否为空切换发布按钮样式
                    if (etPublish.getText().length() > 0) {
                        baseRight.setBackground(getResources().getDrawable(R.drawable.releasebg_enable));
                        baseRight.setTextColor(getResources().getColor(R.color.black_text));
                    } else {
                        baseRight.setBackground(getResources().getDrawable(R.drawable.releasebg_unable));
                        baseRight.setTextColor(getResources().getColor(R.color.blacks));
                    }

                }
            }
        }

        // A stored "false" empties the topic label and restores the hint. Otherwise the hint is
        // set only when the trimmed text is empty; initView and the topic click both store "true".
        if (SpUtils.getString(this, "ifshoutopic") != null) {
            if (SpUtils.getString(this, "ifshoutopic").equals("false")) {
                huatiTv.setText("");
                etPublish.setHint("分享你的新鲜事吧！");
            } else {
                if (TextUtils.isEmpty(etPublish.getText().toString().trim())) {
                    etPublish.setHint("分享你的新鲜事吧！");
                }
            }
        }
    }

    /**
     * Back does the same cleanup as the close button and then calls finish() directly.
     * super.onKeyDown is never called, and false is returned for every key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {

            SpChosseUtils.clear(this);
            SpAiteUtils.clear(this);
            SpEditextPubUtils.clear(this);
            SpEtIdPubUtils.clear(this);
            SpLocationUtils.putString(this, "cityname", "不显示位置");

            finish();

        }


        return false;
    }

    /**
     * initView calls this and then getWeChatStyle, which assigns a new style object to the same
     * field, so the picker and previews use the WeChat style.
     */
    private void getDefaultStyle() {
        mPictureParameterStyle = new PictureParameterStyle();
        mPictureParameterStyle.isChangeStatusBarFontColor = false;
        mPictureParameterStyle.isOpenCompletedNumStyle = false;
        mPictureParameterStyle.isOpenCheckNumStyle = false;
        mPictureParameterStyle.pictureStatusBarColor = Color.parseColor("#393a3e");
        mPictureParameterStyle.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e");
        mPictureParameterStyle.pictureTitleUpResId = R.drawable.picture_icon_arrow_up;
        mPictureParameterStyle.pictureTitleDownResId = R.drawable.picture_icon_arrow_down;
        mPictureParameterStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
        mPictureParameterStyle.pictureLeftBackIcon = R.drawable.picture_icon_back;
        mPictureParameterStyle.pictureTitleTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        mPictureParameterStyle.pictureCancelTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        mPictureParameterStyle.pictureCheckedStyle = R.drawable.picture_checkbox_selector;
        mPictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(this, R.color.picture_color_grey);
        mPictureParameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
        mPictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(this, R.color.picture_color_fa632d);
        mPictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        mPictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(this, R.color.picture_color_fa632d);
        mPictureParameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        mPictureParameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(this, R.color.picture_color_grey);
        mPictureParameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete;
        mPictureParameterStyle.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox;
        mPictureParameterStyle.pictureOriginalFontColor = ContextCompat.getColor(this, R.color.white);
        mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = true;
        mPictureParameterStyle.pictureNavBarColor = Color.parseColor("#393a3e");
    }

    /**
     * Builds the style used by the picker in showAlbum and by the image preview in the grid click
     * handler.
     */
    private void getWeChatStyle() {
        mPictureParameterStyle = new PictureParameterStyle();
        mPictureParameterStyle.isChangeStatusBarFontColor = false;
        mPictureParameterStyle.isOpenCompletedNumStyle = false;
        mPictureParameterStyle.isOpenCheckNumStyle = true;
        mPictureParameterStyle.pictureStatusBarColor = Color.parseColor("#393a3e");
        mPictureParameterStyle.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e");
        mPictureParameterStyle.pictureContainerBackgroundColor = ContextCompat.getColor(this, R.color.black);

        mPictureParameterStyle.pictureTitleUpResId = R.drawable.picture_icon_wechat_up;
        mPictureParameterStyle.pictureTitleDownResId = R.drawable.picture_icon_wechat_down;
        mPictureParameterStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
        mPictureParameterStyle.pictureLeftBackIcon = R.drawable.picture_icon_close;
        mPictureParameterStyle.pictureTitleTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        mPictureParameterStyle.pictureCancelTextColor = ContextCompat.getColor(this, R.color.picture_color_53575e);
        mPictureParameterStyle.pictureRightDefaultTextColor = ContextCompat.getColor(this, R.color.picture_color_53575e);
        mPictureParameterStyle.pictureRightSelectedTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        mPictureParameterStyle.pictureUnCompleteBackgroundStyle = R.drawable.picture_send_button_default_bg;
        mPictureParameterStyle.pictureUnCompleteBackgroundStyle = R.drawable.picture_send_button_bg;
        mPictureParameterStyle.pictureCheckedStyle = R.drawable.picture_wechat_num_selector;
        mPictureParameterStyle.pictureWeChatTitleBackgroundStyle = R.drawable.picture_album_bg;
        mPictureParameterStyle.pictureWeChatChooseStyle = R.drawable.picture_wechat_select_cb;
        mPictureParameterStyle.pictureWeChatLeftBackStyle = R.drawable.picture_icon_back;
        mPictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(this, R.color.picture_color_grey);
        mPictureParameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
        mPictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        mPictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(this, R.color.picture_color_9b);
        mPictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(this, R.color.picture_color_fa632d);
        mPictureParameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        mPictureParameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(this, R.color.picture_color_half_grey);
        mPictureParameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete;
        mPictureParameterStyle.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox;
        mPictureParameterStyle.pictureOriginalFontColor = ContextCompat.getColor(this, R.color.white);
        mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = true;
        mPictureParameterStyle.pictureNavBarColor = Color.parseColor("#393a3e");
    }

    /**
     * grantResults[0] belongs to the first requested permission, coarse location. When it is
     * granted, LocationSelectActivity opens as the location click would; otherwise a dialog offers
     * a button to the app's settings page.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CALL_LOCATION: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mBundle = new Bundle();
                    mBundle.putString("types", "0");
                    mBundle.putString("locationtv", address);
                    mBundle.putString("lat_tv", lat);
                    mBundle.putString("lng_tv", lng);
                    skipActivity(LocationSelectActivity.class);
                } else {
                    new BaseDialog(mContext, "权限申请", "需要授权位置权限后以正常使用和浏览附近位置的动态内容、附近的人、位置搜索、定位、位置发送等功能，如若打开请到【摄氏度】应用设置【权限】中打开位置权限", "去设置", "取消", new BaseDialog.OnOkClickListener() {
                        @Override
                        public void onOkClick() {
                            openAppDetailSettings(PubslishActivity.this);
                        }
                    }, null).show();
                }
            }
            break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * On Gingerbread and later, opens the system app-details screen for this package; on Froyo and
     * earlier, opens the settings app's InstalledAppDetails screen by class name. NEW_TASK lets it
     * start from a plain Context.
     */
    private void openAppDetailSettings(Context context) {
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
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

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Formats the SHA-1 digest of the first signing certificate as colon-separated uppercase hex.
     * Each byte is padded to two digits, for example bytes 0x0A and 0xFF give "0A:FF" once the
     * trailing colon is cut. It returns null if the package or the algorithm is not found.
     */
    public static String sHA1(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), PackageManager.GET_SIGNATURES);
            byte[] cert = info.signatures[0].toByteArray();
            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] publicKey = md.digest(cert);
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < publicKey.length; i++) {
                String appendString = Integer.toHexString(0xFF & publicKey[i])
                        .toUpperCase(Locale.US);
                if (appendString.length() == 1)
                    hexString.append("0");
                hexString.append(appendString);
                hexString.append(":");
            }
            String result = hexString.toString();

            Log.e("jhjhjghjghjghj", result);
            Log.e("jhjhjghjghjghj1111", result.substring(0, result.length() - 1));
            return result.substring(0, result.length() - 1);
        } catch (PackageManager.NameNotFoundException ex) {
            ex.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Runs on the main thread for each posted TopicValuesBean. getValues1 to getValues3 must not
     * return null, because isEmpty is called on each. Example: "a", "b", "" give topicStr "a,b"
     * and label "#a #b " after the reset the topic click performed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onreceivesEvent(TopicValuesBean topicValuesBean) {
        values1 = topicValuesBean.getValues1();
        values2 = topicValuesBean.getValues2();
        values3 = topicValuesBean.getValues3();
        // A later topic is added only when every earlier one is non-empty, so topicList holds a
        // prefix of the three values.
        if (!(values1.isEmpty())) {

            values11 = "#" + values1;
            topicList.add(values1);
            if (!(values2.isEmpty())) {
                values12 = "#" + values2;
                topicList.add(values2);
                if (!(values3.isEmpty())) {
                    values13 = "#" + values3;
                    topicList.add(values3);
                }
            }
        }
        StringBuilder stringBuilder = new StringBuilder();
        if (topicList != null) {
            if (topicList.size() > 0) {
                for (int i = 0; i < topicList.size(); i++) {
                    if (i < topicList.size() - 1) {
                        stringBuilder.append(topicList.get(i) + ",");
                    } else {
                        stringBuilder.append(topicList.get(i));
                    }
                }
            }
        }
        topicStr = stringBuilder.toString();

        huatiTv.setText(values11 + " " + values12 + " " + values13);

        Log.d("字符串传来的值", stringBuilder.toString() + "------------" + values11 + "**");


    }

    /**
     * 点击软键盘出现的时候外部空白区减少焦点
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Compares the touch point with the EditText's window bounds using strict inequalities, so a
     * touch on the border counts as outside. Example: left 0 and width 100 keep x 50 inside and x
     * 100 outside. A non-EditText or null focus never hides the keyboard.
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0}; //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    /**
     * 多种隐藏软件盘方法的其中一种
     */
    private void hideSoftInput(IBinder token) {
        // A null window token is ignored.
        if (token != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Receives the picker result and keeps pathlist in the same order as the adapter's list.
     */
    private class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
        public MyResultCallback(PublishGridImageAdapter adapter) {
            super();
            mAdapterWeakReference = new WeakReference<>(adapter);
        }

        @Override
        public void onResult(List<LocalMedia> result) {

            // pathlist is rebuilt on each result, because the picker returns the full selection,
            // including items that were preselected.
            pathlist = new ArrayList<>();
            for (LocalMedia media : result) {
                if (media.getCompressPath() != null) {
                    // A compressed path ending in "g" or "f" (for example "IMG_1.jpg" or "a.gif")
                    // is used as is. Any other compressed file falls back to the MediaStore DATA
                    // column of the original Uri.
                    if (media.getCompressPath().substring(media.getCompressPath().length() - 1).equals("g")) {
                        path = media.getCompressPath();

                    } else if (media.getCompressPath().substring(media.getCompressPath().length() - 1).equals("f")) {
                        path = media.getCompressPath();
                    } else {
                        Uri uri = Uri.parse(media.getPath());
                        String[] proj = {MediaStore.Images.Media.DATA};
                        // When the query returns no cursor, the picker's raw path is used
                        // unchanged.
                        Cursor cursor = managedQuery(uri, proj, null, null, null);
                        if (cursor != null) {
                            int column_index = cursor
                                    .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);

                            cursor.moveToFirst();
                            String dataPath = cursor.getString(column_index);

                            Uri fileUri = Uri.fromFile(new File(dataPath));
                            path = fileUri.getPath();
                        } else {
                            path = media.getPath();
                        }

                    }

                } else if (media.getPath() != null) {
                    Uri uri = Uri.parse(media.getPath());
                    String[] proj = {MediaStore.Images.Media.DATA};
                    Cursor cursor = managedQuery(uri, proj, null, null, null);
                    if (cursor != null) {
                        int column_index = cursor
                                .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);

                        cursor.moveToFirst();
                        String dataPath = cursor.getString(column_index);

                        Uri fileUri = Uri.fromFile(new File(dataPath));
                        path = fileUri.getPath();
                    } else {
                        path = media.getPath();
                    }
                }

                // path is a field, so each entry holds whatever the branches above last assigned
                // to it.
                pathlist.add(path);
            }

            // The adapter is refreshed only if it is still reachable through the weak reference.
            if (mAdapterWeakReference.get() != null) {
                mAdapterWeakReference.get().setList(result);
                mAdapterWeakReference.get().notifyDataSetChanged();
            }
        }




        @Override
        public void onCancel() {

        }
    }

    /**
     * Appends filePath to the external storage root without adding a separator. It deletes the
     * files directly in that folder and, when deleteThisPath is true, the entries one level inside
     * each subfolder. The folder itself is kept. Any exception, including a null listing, is
     * caught and printed.
     */
    public static void deleteFolderFile(String filePath, boolean deleteThisPath) {
        // 空路径会指向外部存储根目录，不做删除
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        try {
            String photoPath = Environment.getExternalStorageDirectory().getPath();
            File[] files = new File(photoPath + filePath).listFiles();
            for (int i = 0; i < files.length; i++) {
                if (files[i].isFile()) {
                    File oldPath = new File(files[i].getPath());
                    Log.d("photoPath -->> ", oldPath.getPath());
                    oldPath.delete();
                } else if (deleteThisPath) {
                    File[] childFiles = files[i].listFiles();
                    for (int j = 0; j < childFiles.length; j++) {
                        new File(childFiles[j].getPath()).delete();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView, so EventBus drops this Activity when it is
        // destroyed.
        EventBus.getDefault().unregister(this);

    }

    @Override
    public int getLayout() {
        // The layout that BaseActivity inflates for this screen.
        return R.layout.activity_pubslish;
    }
}
