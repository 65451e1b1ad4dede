/*
 * Composes a post for a chosen community and sends it to the server. A post holds text, the ids of
 * mentioned friends, and either up to nine images or one video. The draft is kept in four string
 * stores: SpChosseUtils (community title and id), SpAiteUtils (the chosen friend's name and id),
 * SpEditextPubUtils (the text) and SpEtIdPubUtils (the mention ids). This lets the draft survive
 * trips to the community picker, the friend chooser and the album; onResume reloads it, and the
 * imagegoin flag decides how much is restored. The publish button goes through release(), which
 * picks a text, image or video upload. A reply with status 0 clears every store and returns to
 * MainActivity; leaving with the back key or the close icon also clears them.
 */
package com.pririlix.sheshidu.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.hw.videoprocessor.VideoProcessor;
import com.jaygoo.widget.RangeSeekBar;
import com.pririlix.sheshidu.Dialog.LoadingDialog;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.FullyGridLayoutManager;
import com.pririlix.sheshidu.Utils.GlideCacheEngine;
import com.pririlix.sheshidu.Utils.GlideEngine;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.SpAiteUtils;
import com.pririlix.sheshidu.Utils.SpChosseUtils;
import com.pririlix.sheshidu.Utils.SpEditextPubUtils;
import com.pririlix.sheshidu.Utils.SpEtIdPubUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.Utils.videocompressor.Util;
import com.pririlix.sheshidu.Utils.videocompressor.VideoCompress;
import com.pririlix.sheshidu.adapter.HomeFollowAdapter;
import com.pririlix.sheshidu.adapter.PublishGridImageAdapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.api.MyApp;
import com.pririlix.sheshidu.bean.AddFollowBean;
import com.pririlix.sheshidu.bean.PublishBena;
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

/**
 * 发布页面
 */
public class PublishActivity extends BaseActivity {

    @BindView(R.id.base_back)
    FrameLayout baseBack;
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.base_right)
    TextView baseRight;
    @BindView(R.id.include_id)
    RelativeLayout includeId;
    @BindView(R.id.tv_communityname_publishfragment)
    TextView tvCommunitynamePublishfragment;
    @BindView(R.id.et_publish)
    EditText etPublish;
    @BindView(R.id.img_chose)
    ImageView imgChose;
    @BindView(R.id.recy_publish)
    RecyclerView recyPublish;
    /**
     * Starting list handed to the grid adapter. A picker result later gives the adapter the
     * picker's own list through setList, so read adapter.getData() for the current selection
     * rather than this field.
     */
    List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Cap shared by the grid adapter and the picker's image count. Videos are capped separately at
     * one in showAlbum.
     */
    int maxSelectNum = 9;
    /**
     * Shown while an image or video upload runs. Every upload path dismisses it on refusal, on
     * error and on success.
     */
    LoadingDialog loadingDialog;
    private PictureParameterStyle mPictureParameterStyle;
    PublishGridImageAdapter adapter;
    /**
     * Set by the MyResultCallback constructor. Holding the adapter weakly lets a late picker
     * result skip the grid update if the adapter is gone, rather than keep it alive.
     */
    private WeakReference<PublishGridImageAdapter> mAdapterWeakReference;
    /**
     * Holds the comma-separated ids of mentioned friends; each upload sends its text as remindUid
     * when it is not empty.
     */
    @BindView(R.id.etId)
    EditText etId;
    @BindView(R.id.aiteFriend)
    ImageView aiteFriend;
    @BindView(R.id.baseright_layout)
    FrameLayout baserightLayout;
    @BindView(R.id.baseright_img)
    ImageView baserightImg;
    @BindView(R.id.base_backimg)
    ImageView baseBackimg;
    /**
     * Read from SpChosseUtils under "title" and "id". The text watcher and onResume call isEmpty()
     * on circleName without a null check, so getString must return a non-null value for a missing
     * key.
     */
    String circleName;
    String circleID;
    /**
     * Read from SpAiteUtils under "aiteNames". Index 0 is used as the friend's display name and
     * index 1 as the friend's id.
     */
    List<Serializable> aiteName;
    /**
     * The pending mention taken from aiteName; null means there is none to add. The text watcher
     * nulls both fields when the text is cleared, so a removed mention is not appended again on a
     * later restore.
     */
    String dyName, dyId;
    /**
     * Local file paths from the last picker result, in the same order as the grid items. It stays
     * null until the picker first returns, and release() treats null or empty as a text-only post.
     */
    ArrayList<String> pathlist = null;
    /**
     * Overwritten for each item in MyResultCallback.onResult, so after a multi-pick it holds the
     * last item's path. The video compress and cut methods read it as their source file.
     */
    String path;
    String pathvideo;
    String destPath = "";
    /**
     * When true, the next onResume does the full restore, reading the stored mention and
     * rebuilding the text and ids. When false, it only refreshes the community. It starts true,
     * the friend button sets it true, and the community picker, the album and the first restore
     * set it false.
     */
    boolean imagegoin = true;
    private RangeSeekBar rangeSeekBar;
    /**
     * Millisecond timestamps taken when compression starts and succeeds, used only for the
     * duration log. For example, 5000 and 17000 log "12s", since the difference is divided by 1000
     * as a long.
     */
    private long startTime, endTime;
    /**
     * Absolute path of the public Downloads directory, computed when the activity object is
     * created; videoProcessor writes its cut output under it.
     */
    private String outputDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views; the view
        // fields are null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        loadingDialog = new LoadingDialog(PublishActivity.this,"正在压缩上传...");
        // Publish starts disabled; the text watcher and onResume enable it once a community name
        // and some text are both present.
        baseRight.setEnabled(false);
        baseBackimg.setImageDrawable(getDrawable(R.mipmap.close));
        // Hidden here; intData makes the close icon visible again.
        baseBackimg.setVisibility(View.GONE);
        baseTitle.setText("发布动态");
        baseTitle.setTextSize(18);
        baseTitle.setTextColor(Color.parseColor("#000000"));
        baseRight.setVisibility(View.VISIBLE);
        baseRight.setText("发布");
        baseRight.setBackground(getResources().getDrawable(R.drawable.releasebg_publish));
        baseRight.setTextColor(getResources().getColor(R.color.blacks));

        // Listens on every edit of the post text, both typed and set by code. The listener saves
        // the draft and keeps the publish button in step with the enable rule.
        etPublish.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Saves the whole current text as the draft on every change. Calls to setText from
                // intData and onResume also pass through here, so they overwrite the stored draft
                // with the merged text.
                SpEditextPubUtils.putString(PublishActivity.this, "editextContent", s.toString());
                // Publish is allowed only when a community is chosen and the text is not empty.
                // For example, community "Photo" with text "a" enables it and turns it white;
                // deleting the last character disables it and turns it black.
                baseRight.setEnabled(!circleName.isEmpty() && s.length() > 0);
                if (!circleName.isEmpty() && s.length() > 0) {
                    baseRight.setTextColor(getResources().getColor(R.color.white));

                } else {
                    // When either condition fails, the stored mention ids and the stored mention
                    // list are cleared. This drops the saved mention state as soon as the post can
                    // no longer be sent.
                    SpEtIdPubUtils.clear(PublishActivity.this);
                    baseRight.setTextColor(getResources().getColor(R.color.blacks));
                    SpAiteUtils.clear(PublishActivity.this);
                    // Only a fully empty text also clears the visible ids and the pending mention
                    // fields, so the old "@name" cannot be re-added by the next restore.
                    if (s.length() == 0) {
                        etId.setText("");
                        dyName = null;
                        dyId = null;
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //选择器风格
        getDefaultStyle();
        // Runs after getDefaultStyle and replaces mPictureParameterStyle with a new object, so the
        // WeChat style is the one the picker and preview use.
        getWeChatStyle();
        //适配器
        FullyGridLayoutManager manager = new FullyGridLayoutManager(PublishActivity.this, 3, GridLayoutManager.VERTICAL, false);
        // A three-column vertical grid for the selected media.
        recyPublish.setLayoutManager(manager);
        // onAddPicClickListener is a field with an initializer, so it is already set when initView
        // runs.
        adapter = new PublishGridImageAdapter(PublishActivity.this, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);

        recyPublish.setAdapter(adapter);
        // Tapping a thumbnail previews it by MIME type: video and audio open in the picker's
        // external player, and any other type opens the image preview over the whole list,
        // starting at the tapped position.
        adapter.setOnItemClickListener((v, position) -> {
            List<LocalMedia> selectList = adapter.getData();
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                int mimeType = PictureMimeType.getMimeType(media.getMimeType());
                switch (mimeType) {
                    case PictureConfig.TYPE_VIDEO:
                        PictureSelector.create(PublishActivity.this).externalPictureVideo(media.getPath());
                        break;
                    case PictureConfig.TYPE_AUDIO:
                        PictureSelector.create(PublishActivity.this).externalPictureAudio(media.getPath());
                        break;
                    default:
                        PictureSelector.create(PublishActivity.this)
                                .setPictureStyle(mPictureParameterStyle)
                                .isNotPreviewDownload(true)
                                .imageEngine(GlideEngine.createGlideEngine())
                                .openExternalPreview(position, selectList);
                        break;
                }
            }
        });
        // The delete callback removes the same index from the adapter and from pathlist, so the
        // upload list stays aligned with the grid. It only acts after the picker has returned
        // once, because pathlist is null before that.
        adapter.setmOnItemClickListener(new PublishGridImageAdapter.OnItemClicksListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (pathlist != null) {
                    //当图片被删掉时
                    adapter.remove(position);
                    adapter.notifyItemRemoved(position);
                    // Rebinds the items from the removed position to the end of the adapter's
                    // data, so the positions shown by later items match their new indexes.
                    adapter.notifyItemRangeChanged(position, adapter.getData().size() - position);
                    pathlist.remove(position);
                }


            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Full restore, done on the first resume and after returning from the friend chooser.
        // Community, mention and text are all rebuilt from the stores.
        if (imagegoin){
            circleName = SpChosseUtils.getString(PublishActivity.this, "title");
            circleID = SpChosseUtils.getString(PublishActivity.this, "id");
            if (!circleName.isEmpty()) {
                tvCommunitynamePublishfragment.setHint("");
                tvCommunitynamePublishfragment.setText(circleName);
            }

            // A stored mention becomes the pending dyName and dyId. When aiteName is null, the
            // fields keep their previous values.
            aiteName = SpAiteUtils.getList(PublishActivity.this, "aiteNames");
            if (aiteName != null) {
                dyName = aiteName.get(0).toString();
                dyId = aiteName.get(1).toString();
                Log.e("dsgdghghdh", aiteName.get(0).toString() + aiteName.get(1).toString());
            }
            // With a saved text and a pending mention, the text becomes the saved text plus "
            // @name ", and the friend's id goes before any saved ids. For example, text "hi", name
            // "Bob", id "12" and saved ids "7" give "hi @Bob " and "12,7"; with no saved ids, etId
            // is just "12".
            if (!SpEditextPubUtils.getString(PublishActivity.this, "editextContent").isEmpty()) {
                if (dyName != null) {
                    etPublish.setText(SpEditextPubUtils.getString(PublishActivity.this, "editextContent") + " @" + dyName + " ");
                    String savedIds = SpEtIdPubUtils.getString(PublishActivity.this, "etId");
                    etId.setText(savedIds.isEmpty() ? dyId : dyId + "," + savedIds);
                } else {
                    etPublish.setText(SpEditextPubUtils.getString(PublishActivity.this, "editextContent"));
                    etId.setText(SpEtIdPubUtils.getString(PublishActivity.this, "etId"));
                }
            } else {
                // With no saved text, only a pending mention is written, as "@name " with its id
                // alone, and both fields get the placeholder hint.
                if (dyName != null) {
                    etPublish.setText("@" + dyName + " ");
                    etId.setText(dyId);
                }
                etPublish.setHint("分享你的新鲜事吧！");
                etId.setHint("分享你的新鲜事吧！");
            }
            // Applies the same enable rule as the text watcher, because setText above may have
            // left the button in an old state.
            baseRight.setEnabled(!circleName.isEmpty() && etPublish.getText().length() > 0);
            if (!circleName.isEmpty() && etPublish.getText().length() > 0) {
                baseRight.setTextColor(getResources().getColor(R.color.white));

            } else {
                baseRight.setTextColor(getResources().getColor(R.color.blacks));

            }

            Log.e("数据ididid", etId.getText().toString() + "/" + etPublish.getText().toString()
                    + "/" + circleName + "/" + circleID + "---" + pathlist
            );
            // After one full restore, later resumes take the lighter branch until the friend
            // button sets the flag again.
            imagegoin = false;
        }else {
            // Light refresh after returning from the community picker or the album. Only the
            // chosen community and the button state are updated; the typed text and ids are left
            // as they are.
            circleName = SpChosseUtils.getString(PublishActivity.this, "title");
            circleID = SpChosseUtils.getString(PublishActivity.this, "id");
            if (!circleName.isEmpty()) {
                tvCommunitynamePublishfragment.setHint("");
                tvCommunitynamePublishfragment.setText(circleName);
            }

            baseRight.setEnabled(!circleName.isEmpty() && etPublish.getText().length() > 0);
            if (!circleName.isEmpty() && etPublish.getText().length() > 0) {
                baseRight.setTextColor(getResources().getColor(R.color.white));

            } else {
                baseRight.setTextColor(getResources().getColor(R.color.blacks));

            }
            Log.e("数据ididid11", etId.getText().toString() + "/" + etPublish.getText().toString()
                    + "/" + circleName + "/" + circleID + "---" + pathlist
            );
        }



    }

    /**
     * Loads the draft once when the screen is set up. It uses the same rules as the full-restore
     * branch of onResume: community from SpChosseUtils, the pending mention from SpAiteUtils, then
     * the text and ids merged from the two text stores.
     */
    @Override
    protected void intData() {
        // The range bar is only looked up here.
        rangeSeekBar = findViewById(R.id.rangeSeekBar);
        baseBackimg.setVisibility(View.VISIBLE);

        circleName = SpChosseUtils.getString(PublishActivity.this, "title");
        circleID = SpChosseUtils.getString(PublishActivity.this, "id");
        if (!circleName.isEmpty()) {
            tvCommunitynamePublishfragment.setHint("");
            tvCommunitynamePublishfragment.setText(circleName);
        }

        aiteName = SpAiteUtils.getList(PublishActivity.this, "aiteNames");
        if (aiteName != null) {
            dyName = aiteName.get(0).toString();
            dyId = aiteName.get(1).toString();
            Log.e("dsgdghghdh", aiteName.get(0).toString() + aiteName.get(1).toString());
        }
        if (!SpEditextPubUtils.getString(PublishActivity.this, "editextContent").isEmpty()) {
            if (dyName != null) {
                etPublish.setText(SpEditextPubUtils.getString(PublishActivity.this, "editextContent") + " @" + dyName + " ");
                String savedIds = SpEtIdPubUtils.getString(PublishActivity.this, "etId");
                etId.setText(savedIds.isEmpty() ? dyId : dyId + "," + savedIds);
            } else {
                etPublish.setText(SpEditextPubUtils.getString(PublishActivity.this, "editextContent"));
                etId.setText(SpEtIdPubUtils.getString(PublishActivity.this, "etId"));
            }
        } else {
            if (dyName != null) {
                etPublish.setText("@" + dyName + " ");
                etId.setText(dyId);
            }
            etPublish.setHint("分享你的新鲜事吧！");
            etId.setHint("分享你的新鲜事吧！");
        }

    }

    /**
     * One handler for the mention, publish, community, close and album controls. Each branch that
     * leaves the screen first saves the text and ids, so the draft can be restored on return.
     */
    @OnClick({R.id.aiteFriend, R.id.base_right, R.id.ll_chose_publishfragment, R.id.base_backimg,R.id.img_chose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_right:
                //发布,调接口
                if (SpUtils.getString(MyApp.getContext(), "token").isEmpty()) {
                    skipActivity(PhoneLoginActivity.class);
                } else {
                    release();
                }
                break;
            case R.id.ll_chose_publishfragment:
                //选择社区
                imagegoin = false;
                SpEtIdPubUtils.putString(PublishActivity.this, "etId", etId.getText().toString());
                SpEditextPubUtils.putString(PublishActivity.this, "editextContent", etPublish.getText().toString());
                Intent intent = new Intent(PublishActivity.this, CommunitySquareActivity.class);
                // The extra's value is passed exactly as written; the receiving activity reads it.
                intent.putExtra("chosecommunity", "ture");
                startActivity(intent);
                break;
            case R.id.img_chose:
                //多图
                showAlbum();
                break;
            case R.id.aiteFriend:
                // Set to true before opening the friend chooser, so the next onResume reads the
                // chosen friend and appends "@name" and the id.
                imagegoin = true;
                //保存编辑框内容
                SpEtIdPubUtils.putString(PublishActivity.this, "etId", etId.getText().toString());
                SpEditextPubUtils.putString(PublishActivity.this, "editextContent", etPublish.getText().toString());
                // A sticky EventBus event stays stored and is also delivered to subscribers that
                // register later, so the chooser can receive it after it starts.
                EventBus.getDefault().postSticky("AIters");
                skipActivity(ChooseFriendsActivity.class);
                break;
            case R.id.base_backimg:
                // The close icon discards the whole draft: all four stores are cleared before
                // finishing.
                SpChosseUtils.clear(PublishActivity.this);
                SpAiteUtils.clear(PublishActivity.this);
                SpEditextPubUtils.clear(PublishActivity.this);
                SpEtIdPubUtils.clear(PublishActivity.this);
                finish();
                break;
        }
    }



    /**
     * 发布动态
     */
    private void release() {
        // The post type is chosen from the first path alone. If HomeFollowAdapter.getMimeType
        // reports "video/mp4", the video is compressed and sent; any other type goes to the image
        // upload; a null or empty pathlist sends text only. Because the picker does not allow
        // images and videos together, the first item stands for the whole selection.
        if (pathlist != null) {
            if (pathlist.size() > 0) {
                if (("video/mp4").equals(HomeFollowAdapter.getMimeType(pathlist.get(0)))) {
                    newprograssVideo();
                    // The toast appears as soon as the asynchronous upload has started, not when
                    // it finishes.
                    Toast.makeText(PublishActivity.this, "发布视频", Toast.LENGTH_SHORT).show();
                } else {
                    uploads();
                    Toast.makeText(PublishActivity.this, "发布图片", Toast.LENGTH_SHORT).show();
                }

            } else {
                uploadsText();
            }
        } else {
            uploadsText();
        }
    }
    /**
     * 弹出多图选择框
     */
    private void showAlbum() {
        // A local set to true, so the picker always opens.
        boolean is_marketplace = true;
        //保存编辑框内容
        SpEtIdPubUtils.putString(PublishActivity.this, "etId", etId.getText().toString());
        SpEditextPubUtils.putString(PublishActivity.this, "editextContent", etPublish.getText().toString());

        imagegoin = false;
        if (is_marketplace) {
            // Opens the gallery for images and videos but never both together: up to nine images
            // or one video, four per row, with camera capture, 80% image compression and no
            // cropping. selectionData passes in the current grid items so earlier picks start
            // selected. The result arrives in MyResultCallback, not in onActivityResult.
            PictureSelector.create(PublishActivity.this)
                    .openGallery(PictureMimeType.ofAll())
                    .theme(R.style.picturselt_WeChat_style)
                    .imageEngine(GlideEngine.createGlideEngine())
                    .isWeChatStyle(true)// 是否开启微信图片选择风格
                    .isUseCustomCamera(false)// 是否使用自定义相机
                    .setPictureStyle(mPictureParameterStyle)// 动态自定义相册主题
                    .isWithVideoImage(false)// 图片和视频是否可以同选
                    .maxSelectNum(maxSelectNum)// 最大图片选择数量 int
                    .maxVideoSelectNum(1) // 视频最大选择数量 int
                    .imageSpanCount(4)// 每行显示个数 int
                    .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                    .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())
                    // 缓存资源加载引擎
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 页面方向
                    .isOriginalImageControl(false)// 是否显示原图控制按钮
                    .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                    .isSingleDirectReturn(false)// 单选模式下是否直接返回
                    .isPreviewImage(true)// 是否可预览图片
                    .isPreviewVideo(true)// 是否可预览视频
                    .isEnablePreviewAudio(true)// 是否可播放音频
                    .isCamera(true)// 是否显示拍照按钮
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .isEnableCrop(false)// 是否裁剪
                    .isCompress(true)// 是否压缩
                    .compressQuality(80)// 图片压缩后输出质量 0~ 100
                    .synOrAsy(true)//同步true或异步false 压缩
                    .withAspectRatio(3, 2)// 裁剪比例
                    .hideBottomControls(true)// 是否显示uCrop工具栏
                    .isGif(true)// 是否显示gif图片
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                    .circleDimmedLayer(false)// 是否圆形裁剪
                    .showCropFrame(false)// 是否显示裁剪矩形边框
                    .showCropGrid(true)// 是否显示裁剪矩形网格
                    .isOpenClickSound(false)// 是否开启点击声音
                    .selectionData(adapter.getData())// 传入已选图片
                    .isPreviewEggs(false)// 预览图片时 是否增强左右滑动图片体验
                    .cutOutQuality(90)// 裁剪输出质量
                    .minimumCompressSize(10)// 小于多少kb的图片不压缩
                    .forResult(new MyResultCallback(adapter));//结果回调
        }
    }


    //回调
    private class MyResultCallback implements OnResultCallbackListener<LocalMedia> {

        /**
         * Callback for the album picker. It rebuilds pathlist from the chosen media and then shows
         * the same media in the grid.
         */
        public MyResultCallback(PublishGridImageAdapter adapter) {
            mAdapterWeakReference = new WeakReference<>(adapter);
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            pathlist = new ArrayList<>();
            for (LocalMedia media : result) {
                Log.i("onResults", "是否压缩:" + media.isCompressed());
                Log.i("onResults", "压缩:" + media.getCompressPath());
                Log.i("onResults", "原图:" + media.getPath());
                Log.i("onResults", "是否裁剪:" + media.isCut());
                Log.i("onResults", "裁剪:" + media.getCutPath());
                Log.i("onResults", "是否开启原图:" + media.isOriginal());
                Log.i("onResults", "原图路径:" + media.getOriginalPath());
                Log.i("onResults", "Android Q 特有Path:" + media.getAndroidQToPath());
                Log.i("onResults", "宽高: " + media.getWidth() + "x" + media.getHeight());
                Log.i("onResults", "Size: " + media.getSize());
                //对于gif的特殊处理
                if (media.getCompressPath()!=null){
                    String mediapath=media.getCompressPath().substring(media.getCompressPath().length()-1);
                    if (mediapath.equals("g")){
                        path=media.getCompressPath();
                    }else {
                        Uri uri;
                        uri =Uri.parse(media.getPath());
                        // Asks the media store for the DATA column of the original Uri to get a
                        // file path. If the query returns no cursor, the raw path from the picker
                        // is used instead.
                        String[] proj = {MediaStore.Images.Media.DATA};
                        Cursor actualimagecursor = managedQuery(uri, proj, null, null, null);//系统查询到的cursor
                        if (actualimagecursor!=null){
                            int actual_image_column_index = actualimagecursor
                                    .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                            actualimagecursor.moveToFirst();
                            String img_path = actualimagecursor
                                    .getString(actual_image_column_index);
                            Uri u = Uri.fromFile(new File(img_path));
                            Log.e("gif地址",u.getPath().toString());
                            path=u.getPath();
                        }else {
                            path=media.getPath();
                        }

                    }
                }else {
                    // Items with no compressed path take the same media-store lookup on their
                    // original path.
                    if(media.getPath()!=null){
                        Uri uri;
                        uri =Uri.parse(media.getPath());
                        String[] proj = {MediaStore.Images.Media.DATA};
                        Cursor actualimagecursor = managedQuery(uri, proj, null, null, null);//系统查询到的cursor
                        if (actualimagecursor!=null){
                            int actual_image_column_index = actualimagecursor
                                    .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                            actualimagecursor.moveToFirst();
                            String img_path = actualimagecursor
                                    .getString(actual_image_column_index);
                            Uri u = Uri.fromFile(new File(img_path));
                            Log.e("onResults视频地址",u.getPath().toString());
                            path=u.getPath();
                        }else {
                            path=media.getPath();
                        }

                    }
                }
                // Adds whatever path currently holds, the field shared across loop iterations.
                pathlist.add(path);
            }
            Log.i("onResultspath1", "" + result);
            Log.i("onResultspath", "" + pathlist);
            // The grid is updated only if the adapter has not been collected; pathlist is already
            // replaced either way.
            if (mAdapterWeakReference.get() != null) {
                mAdapterWeakReference.get().setList(result);
                mAdapterWeakReference.get().notifyDataSetChanged();
            }

        }

        @Override
        public void onCancel() {
            Log.i("onResults", "PictureSelector Cancel");

        }
    }

    /**
     * Tapping the grid's add cell does nothing here; new media is picked through the img_chose
     * button.
     */
    private PublishGridImageAdapter.onAddPicClickListener onAddPicClickListener = new PublishGridImageAdapter.onAddPicClickListener() {   //添加图片点击
        @Override
        public void onAddPicClick() {

        }
    };

    /**
     * intent回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles results that arrive through the activity result channel rather than the picker
        // callback.
        super.onActivityResult(requestCode, resultCode, data);
        // Any result that carries a Uri is resolved to a file path and stored in pathvideo. A
        // URISyntaxException is only printed and leaves pathvideo unchanged.
        if (data != null && data.getData() != null) {
            try {
                //获取选择视频的全路径字符串 一定要判空避免bug
                pathvideo = Util.getFilePath(this, data.getData());

            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        }
        if (resultCode == RESULT_OK) {
            // 图片选择结果回调
            switch (requestCode) {
                // For request code 188, the returned media replace the grid's list and are logged;
                // pathlist is not updated here.
                case 188:
                    List<LocalMedia> ImagesList = PictureSelector.obtainMultipleResult(data);// 例如 LocalMedia 里面返回三种path
                    for (LocalMedia media : ImagesList) {
                        Log.i(TAG, "是否压缩:" + media.isCompressed());
                        Log.i(TAG, "压缩:" + media.getCompressPath());
                        Log.i(TAG, "原图:" + media.getPath());
                        Log.i(TAG, "是否裁剪:" + media.isCut());
                        Log.i(TAG, "裁剪:" + media.getCutPath());
                        Log.i(TAG, "是否开启原图:" + media.isOriginal());
                        Log.i(TAG, "原图路径:" + media.getOriginalPath());
                        Log.i(TAG, "Android Q 特有Path:" + media.getAndroidQToPath());
                        Log.i(TAG, "宽高: " + media.getWidth() + "x" + media.getHeight());
                        Log.i(TAG, "Size: " + media.getSize());

                    }
                    adapter.setList(ImagesList);
                    adapter.notifyDataSetChanged();
                    break;

            }
        }


    }


    /**
     * 图片上传
     */
    public void uploads() {

        //上传动态内容 circleID:社区的ID etId:@好友的id
        loadingDialog.show();
        // Sends the text and every selected image in one multipart request. The form fields are
        // the community id, type "1", the trimmed text, and remindUid only when mention ids exist.
        Log.e("数据ididid22", etId.getText().toString() + "/" + etPublish.getText().toString()
                + "/" + circleName + "/" + circleID + "---" + pathlist
        );
        HashMap<String, String> params = new HashMap<>();
        params.put("circleId", circleID);
        params.put("type", "1");
        // 动态类型,0纯文字 1图文视频
        params.put("introduce", etPublish.getText().toString().trim());
        if (!etId.getText().toString().isEmpty()) {
            params.put("remindUid", etId.getText().toString());

        }
        Log.i("pathlist", pathlist.toString() + "size::" + pathlist.size());
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        List<File> fileList = new ArrayList<>();
        for (String str : pathlist) {
            File file = new File(str);
            fileList.add(file);//集合
            RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
            builder.addFormDataPart("file", file.getName(), body)
                    .addFormDataPart("imagetype", "multipart/form-data").build();

        }
        MultipartBody multipartBody = builder.build();
        List<MultipartBody.Part> partList = multipartBody.parts();
        // The request runs on the io scheduler and its callbacks run on the main thread, so the
        // dialog and toasts can be touched there.
        RetrofitUtils.getIntance().create(ApiServer.class).postCircleRelease(params, partList)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody body) throws Exception {
                //加入关注社区
                httpAddFollowData(Long.valueOf(circleID));
                Gson gson = new Gson();
                // The response body can be read only once; its JSON is parsed into PublishBena to
                // get the status and message.
                String jsons = body.string().toString();
                PublishBena publishBena = gson.fromJson(jsons, PublishBena.class);
                // Drafts are cleared only after the server accepts the post. A refused reply
                // (non-zero status) or an error only closes the dialog, so the draft stays for a
                // retry.
                if (publishBena.getStatus() != 0) {
                    ToastUtil.showShort(PublishActivity.this, "" + publishBena.getMsg());
                    loadingDialog.dismiss();
                    return;
                }
                // Status 0 counts as accepted: all four draft stores are cleared, then
                // MainActivity opens and this screen finishes.
                SpChosseUtils.clear(PublishActivity.this);
                SpAiteUtils.clear(PublishActivity.this);
                SpEditextPubUtils.clear(PublishActivity.this);
                SpEtIdPubUtils.clear(PublishActivity.this);
                startActivity(new Intent(PublishActivity.this, MainActivity.class));
                finish();
                ToastUtil.showShort(PublishActivity.this, "" + publishBena.getMsg());
                loadingDialog.dismiss();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A network or processing error only prints the throwable and closes the dialog,
                // so the draft and the screen stay for another try.
                System.out.print(throwable);
                loadingDialog.dismiss();
            }
        });
    }


    /**
     * 纯文本
     */
    public void uploadsText() {
        // Sends a text-only post with type "0" through postCircleReleaseText. No loading dialog is
        // shown on this path.
        Log.e("数据ididid11", etId.getText().toString() + "/" + etPublish.getText().toString()
                + "/" + circleName + "/" + circleID + "---" + pathlist
        );
        HashMap<String, String> params = new HashMap<>();
        params.put("circleId", circleID);
        params.put("type", "0");
        // 动态类型,0纯文字 1图文视频
        params.put("introduce", etPublish.getText().toString().trim());
        if (!etId.getText().toString().isEmpty()) {
            params.put("remindUid", etId.getText().toString());
        }
        RetrofitUtils.getIntance().create(ApiServer.class).postCircleReleaseText(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody body) throws Exception {
                //加入关注社区
                httpAddFollowData(Long.valueOf(circleID));
                Gson gson = new Gson();
                String jsons = body.string().toString();
                PublishBena publishBena = gson.fromJson(jsons, PublishBena.class);
                // The server's message is shown before the status check, so it appears for both
                // accepted and refused posts.
                ToastUtil.showShort(PublishActivity.this, "" + publishBena.getMsg());
                // A refused post keeps the draft and the screen, so it can be sent again.
                if (publishBena.getStatus() != 0) {
                    return;
                }
                SpChosseUtils.clear(PublishActivity.this);
                SpAiteUtils.clear(PublishActivity.this);
                SpEditextPubUtils.clear(PublishActivity.this);
                SpEtIdPubUtils.clear(PublishActivity.this);
                startActivity(new Intent(PublishActivity.this, MainActivity.class));
                finish();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                System.out.print(throwable);
                // On error the user is told to retry, and the draft is kept.
                ToastUtil.showShort(PublishActivity.this, "发布失败请重试");
            }
        });
    }

    /**
     * 视频压缩
     */
    public void newprograssVideo() {
        // Compresses the video at `path` with the low setting and then uploads the result. The
        // dialog stays open from before compression until the upload reply or a failure.
        loadingDialog.show();
        // The output file goes in the Downloads directory, named "VID_" plus a yyyyMMdd_HHmmss
        // stamp in the system locale.
        final String destPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()
                + File.separator + "VID_" + new SimpleDateFormat("yyyyMMdd_HHmmss", getLocale()).format(new Date()) + ".mp4";
        //发布视频上传

        HashMap<String, String> params = new HashMap<>();
        params.put("circleId", circleID);
        params.put("type", "1");
        // 动态类型,0纯文字 1图文视频
        params.put("introduce", etPublish.getText().toString().trim());
        if (!etId.getText().toString().isEmpty()) {
            params.put("remindUid", etId.getText().toString());
        }
        // The multipart body is built before the file exists. OkHttp's file body only holds the
        // File and reads it when the request is written, which happens in onSuccess after
        // compression has finished.
        File file = new File(destPath);
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        RequestBody fileRQ = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        builder.addFormDataPart("file", file.getName(), fileRQ);
        MultipartBody multipartBody = builder.build();
        List<MultipartBody.Part> partList = multipartBody.parts();


        // Only `path`, the last item picked, is compressed.
        VideoCompress.compressVideoLow(path, destPath, new VideoCompress.CompressListener() {
            @Override
            public void onStart() {
                //压缩开始
                startTime = System.currentTimeMillis();
                Log.e("测试时间开始: ", new SimpleDateFormat("HH:mm:ss", getLocale()).format(new Date()) + "\n");


            }

            @Override
            public void onSuccess() {
                //压缩成功
                endTime = System.currentTimeMillis();

                // Uploads the compressed file with the same fields as the image post and the same
                // reply handling: follow the community, then on status 0 clear the drafts and
                // return to MainActivity.
                RetrofitUtils.getIntance().create(ApiServer.class).postCircleRelease(params, partList)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody body) throws Exception {
                        //加入关注社区
                        httpAddFollowData(Long.valueOf(circleID));
                        Gson gson = new Gson();
                        String jsons = body.string().toString();
                        PublishBena publishBena = gson.fromJson(jsons, PublishBena.class);
                        // A refused post keeps the draft and the screen, so it can be sent again.
                        if (publishBena.getStatus() != 0) {
                            ToastUtil.showShort(PublishActivity.this, "" + publishBena.getMsg());
                            loadingDialog.dismiss();
                            return;
                        }
                        SpChosseUtils.clear(PublishActivity.this);
                        SpAiteUtils.clear(PublishActivity.this);
                        SpEditextPubUtils.clear(PublishActivity.this);
                        SpEtIdPubUtils.clear(PublishActivity.this);
                        startActivity(new Intent(PublishActivity.this, MainActivity.class));
                        finish();
                        ToastUtil.showShort(PublishActivity.this, "" + publishBena.getMsg());
                        loadingDialog.dismiss();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        loadingDialog.dismiss();
                        System.out.print(throwable);
                    }
                });
                Log.e("测试时间结束: ", new SimpleDateFormat("HH:mm:ss", getLocale()).format(new Date()) + "\n");
                Log.e("测试时间总时间: ", (endTime - startTime) / 1000 + "s" + "\n");
            }

            @Override
            public void onFail() {
                //压缩失败
                ToastUtil.showShort(PublishActivity.this, "压缩失败请重试");
                loadingDialog.dismiss();
            }

            @Override
            public void onProgress(float percent) {
                //压缩进度
                Log.e("测试时间进度: ", String.valueOf(percent) + "%");
            }
        });
    }

    /**
     * 视频压缩上传
     */
    public void prograssVideo() {
        // Like newprograssVideo, but with medium compression, and the form fields and file part
        // are built inside onSuccess. Its reply handler does not send the community follow
        // request.
        loadingDialog.show();
        final String destPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()
                + File.separator + "VID_" + new SimpleDateFormat("yyyyMMdd_HHmmss", getLocale()).format(new Date()) + ".mp4";
        VideoCompress.compressVideoMedium(path, destPath, new VideoCompress.CompressListener() {
            @Override
            public void onStart() {

                //压缩开始
                startTime = System.currentTimeMillis();
                Log.e("测试时间开始: ", new SimpleDateFormat("HH:mm:ss", getLocale()).format(new Date()) + "\n");


            }

            @Override
            public void onSuccess() {
                //压缩成功
                endTime = System.currentTimeMillis();
                Log.e("测试时间结束: ", new SimpleDateFormat("HH:mm:ss", getLocale()).format(new Date()) + "\n");
                Log.e("测试时间总时间: ", (endTime - startTime) / 1000 + "s" + "\n");

                HashMap<String, String> params = new HashMap<>();
                params.put("circleId", circleID);
                params.put("type", "1");
                // 动态类型,0纯文字 1图文视频
                params.put("introduce", etPublish.getText().toString().trim());
                if (!etId.getText().toString().isEmpty()) {
                    params.put("remindUid", etId.getText().toString());
                }
                // The file part is created only once compression has written destPath.
                File file = new File(destPath);
                MultipartBody.Builder builder = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM);
                RequestBody fileRQ = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                builder.addFormDataPart("file", file.getName(), fileRQ);
                MultipartBody multipartBody = builder.build();
                List<MultipartBody.Part> partList = multipartBody.parts();
                RetrofitUtils.getIntance().create(ApiServer.class).postCircleRelease(params, partList)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody body) throws Exception {
                        Gson gson = new Gson();
                        String jsons = body.string().toString();
                        PublishBena publishBena = gson.fromJson(jsons, PublishBena.class);
                        // A refused post keeps the draft and the screen, so it can be sent again.
                        if (publishBena.getStatus() != 0) {
                            ToastUtil.showShort(PublishActivity.this, "" + publishBena.getMsg());
                            loadingDialog.dismiss();
                            return;
                        }
                        SpChosseUtils.clear(PublishActivity.this);
                        SpAiteUtils.clear(PublishActivity.this);
                        SpEditextPubUtils.clear(PublishActivity.this);
                        SpEtIdPubUtils.clear(PublishActivity.this);
                        startActivity(new Intent(PublishActivity.this, MainActivity.class));
                        finish();
                        ToastUtil.showShort(PublishActivity.this, "" + publishBena.getMsg());
                        loadingDialog.dismiss();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        loadingDialog.dismiss();
                        System.out.print(throwable);
                    }
                });

                Log.e("视频压缩后的地址", destPath);

            }

            @Override
            public void onFail() {
                //压缩失败
                ToastUtil.showShort(PublishActivity.this, "压缩失败请重试");
                loadingDialog.dismiss();
            }

            @Override
            public void onProgress(float percent) {
            }
        });
    }

    /**
     * 视频裁剪上传
     *
     * @param startMs
     * @param endMs
     */
    private void videoProcessor(final int startMs, final int endMs) {
        // Cuts `path` from startMs to endMs on a new thread and uploads the cut file. The output
        // path is stored in the destPath field under outputDir.
        loadingDialog.show();
        destPath = outputDir + File.separator + "out_VID_" + new SimpleDateFormat("yyyyMMdd_HHmmss", getLocale()).format(new Date()) + ".mp4";
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean processResult;
                try {
                    // Cutting runs on the worker thread; processResult records whether it finished
                    // without an exception, and only then is the upload built.
                    VideoProcessor.cutVideo(getApplicationContext(),
                            Uri.parse(path), destPath, startMs, endMs);
                    processResult = true;
                } catch (final Exception e) {
                    e.printStackTrace();
                    processResult = false;
                    // On a cut failure the dialog is closed and no upload is made.
                    loadingDialog.dismiss();
                    // A toast needs a looper; this worker thread has none, so it is shown on the
                    // main thread.
                    runOnUiThread(() -> ToastUtil.showShort(PublishActivity.this, "压缩失败请重试"));
                }
                if (processResult) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("circleId", circleID);
                    params.put("type", "1");
                    // 动态类型,0纯文字 1图文视频
                    params.put("introduce", etPublish.getText().toString().trim());
                    if (!etId.getText().toString().isEmpty()) {
                        params.put("remindUid", etId.getText().toString());
                    }
                    File file = new File(destPath);
                    MultipartBody.Builder builder = new MultipartBody.Builder()
                            .setType(MultipartBody.FORM);
                    RequestBody fileRQ = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    builder.addFormDataPart("file", file.getName(), fileRQ);
                    MultipartBody multipartBody = builder.build();
                    List<MultipartBody.Part> partList = multipartBody.parts();
                    // The upload starts from the worker thread, but observeOn moves the reply
                    // handling to the main thread.
                    RetrofitUtils.getIntance().create(ApiServer.class).postCircleRelease(params, partList)
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ResponseBody>() {
                        @Override
                        public void accept(ResponseBody body) throws Exception {
                            Gson gson = new Gson();
                            String jsons = body.string().toString();
                            PublishBena publishBena = gson.fromJson(jsons, PublishBena.class);
                            // A refused post keeps the draft and the screen, so it can be sent again.
                            if (publishBena.getStatus() != 0) {
                                ToastUtil.showShort(PublishActivity.this, "" + publishBena.getMsg());
                                loadingDialog.dismiss();
                                return;
                            }
                            SpChosseUtils.clear(PublishActivity.this);
                            SpAiteUtils.clear(PublishActivity.this);
                            SpEditextPubUtils.clear(PublishActivity.this);
                            SpEtIdPubUtils.clear(PublishActivity.this);
                            startActivity(new Intent(PublishActivity.this, MainActivity.class));
                            finish();
                            ToastUtil.showShort(PublishActivity.this, "" + publishBena.getMsg());
                            loadingDialog.dismiss();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            loadingDialog.dismiss();
                            System.out.print(throwable);
                        }
                    });
                }
            }
        }).start();

    }

    /**
     * 上传指定的视频文件
     *
     * @param filePath
     */
    private void startPreviewActivity(final String filePath) {
        // Uploads an already prepared video file at filePath. It uses the same form fields as the
        // other video paths and the same reply handling, without the community follow request.
        HashMap<String, String> params = new HashMap<>();
        params.put("circleId", circleID);
        params.put("type", "1");
        // 动态类型,0纯文字 1图文视频
        params.put("introduce", etPublish.getText().toString().trim());
        if (!etId.getText().toString().isEmpty()) {
            params.put("remindUid", etId.getText().toString());
        }
        File file = new File(filePath);
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        RequestBody fileRQ = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        builder.addFormDataPart("file", file.getName(), fileRQ);
        MultipartBody multipartBody = builder.build();
        List<MultipartBody.Part> partList = multipartBody.parts();
        RetrofitUtils.getIntance().create(ApiServer.class).postCircleRelease(params, partList)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody body) throws Exception {
                Gson gson = new Gson();
                String jsons = body.string().toString();
                PublishBena publishBena = gson.fromJson(jsons, PublishBena.class);
                // A refused post keeps the draft and the screen, so it can be sent again.
                if (publishBena.getStatus() != 0) {
                    ToastUtil.showShort(PublishActivity.this, "" + publishBena.getMsg());
                    loadingDialog.dismiss();
                    return;
                }
                SpChosseUtils.clear(PublishActivity.this);
                SpAiteUtils.clear(PublishActivity.this);
                SpEditextPubUtils.clear(PublishActivity.this);
                SpEtIdPubUtils.clear(PublishActivity.this);
                startActivity(new Intent(PublishActivity.this, MainActivity.class));
                finish();
                ToastUtil.showShort(PublishActivity.this, "" + publishBena.getMsg());
                loadingDialog.dismiss();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                loadingDialog.dismiss();
                System.out.print(throwable);
            }
        });
        Log.e("filePathfilePath1", filePath);
        // Logs the given file path next to the last picked path.
        Log.e("filePathfilePath2", path);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_publish;
    }

    private Locale getLocale() {
        // Returns the system locale used for file-name stamps and time logs. Android N and later
        // take the first entry of the locale list; older versions read the single locale field.
        Configuration config = getResources().getConfiguration();
        Locale sysLocale = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sysLocale = getSystemLocale(config);
        } else {
            sysLocale = getSystemLocaleLegacy(config);
        }

        return sysLocale;
    }

    public static Locale getSystemLocaleLegacy(Configuration config) {
        return config.locale;
    }

    public static Locale getSystemLocale(Configuration config) {
        return config.getLocales().get(0);
    }

    /**
     * 加入社区关注
     */
    private void httpAddFollowData(long id) {
        // Asks the server to add the user as a follower of community id. Only the id is passed to
        // getAddFollowData; the result message is just logged, and errors are printed.
        HashMap<String, String> params = new HashMap<>();
        params.put("circleId", String.valueOf(id));
        RetrofitUtils.getIntance().create(ApiServer.class).getAddFollowData(id)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<AddFollowBean>() {
            @Override
            public void accept(AddFollowBean followBean) throws Exception {
                // A JsonSyntaxException while reading the message is caught and printed, so the
                // reply handler does not reach the error consumer.
                try {
                    String msg = followBean.getMsg();
                    Log.e("关注社区", msg);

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
     * 按返回键时清除草稿并关闭页面
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key discards the whole draft, like the close icon, before finishing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            SpChosseUtils.clear(PublishActivity.this);
            SpAiteUtils.clear(PublishActivity.this);
            SpEditextPubUtils.clear(PublishActivity.this);
            SpEtIdPubUtils.clear(PublishActivity.this);
            finish();
        }
        // Returns false for every key, and super is never called.
        return false;
    }

    /**
     * 选择器风格
     */

    private void getDefaultStyle() {
        // Builds a dark picker style. initView calls getWeChatStyle right after this and replaces
        // the object, so these values are not the ones the picker uses.
        mPictureParameterStyle = new PictureParameterStyle();
        mPictureParameterStyle.isChangeStatusBarFontColor = false;               // 是否改变状态栏字体颜色(黑白切换)
        mPictureParameterStyle.isOpenCompletedNumStyle = false;                  // 是否开启右下角已完成(0/9)风格
        mPictureParameterStyle.isOpenCheckNumStyle = false;                      // 是否开启类似QQ相册带数字选择风格
        mPictureParameterStyle.pictureStatusBarColor = Color.parseColor("#393a3e"); // 状态栏背景色
        mPictureParameterStyle.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e");// 相册列表标题栏背景色
        mPictureParameterStyle.pictureTitleUpResId = R.drawable.picture_icon_arrow_up;      // 标题栏向上箭头
        mPictureParameterStyle.pictureTitleDownResId = R.drawable.picture_icon_arrow_down;  // 标题栏向下箭头
        mPictureParameterStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval; // 相册文件夹列表选中标记
        mPictureParameterStyle.pictureLeftBackIcon = R.drawable.picture_icon_back;          // 标题栏返回箭头
        mPictureParameterStyle.pictureTitleTextColor = ContextCompat.getColor(this, R.color.picture_color_white);  // 标题文字颜色
        mPictureParameterStyle.pictureCancelTextColor = ContextCompat.getColor(this, R.color.picture_color_white);  // 取消按钮文字颜色
        mPictureParameterStyle.pictureCheckedStyle = R.drawable.picture_checkbox_selector;
        mPictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(this,
                R.color.picture_color_grey);  // 列表底部背景色
        mPictureParameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;        // 已选数量圆点背景样式
        mPictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(this, R.color.picture_color_fa632d);
        // 预览文字颜色
        mPictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(this, R.color.picture_color_white);// 未选中时预览文字颜色
        mPictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(this, R.color.picture_color_fa632d);
        // 底部已完成按钮文字颜色
        mPictureParameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        mPictureParameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(this, R.color.picture_color_grey);// 预览界面底部背景色
        mPictureParameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete; // 预览界面删除按钮样式
        mPictureParameterStyle.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox; //原图控件勾选样式
        mPictureParameterStyle.pictureOriginalFontColor = ContextCompat.getColor(this, R.color.white);// 原图文字颜色
        mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = true;// 预览图片时 是否增加删除按钮
        mPictureParameterStyle.pictureNavBarColor = Color.parseColor("#393a3e");     // 导航栏背景色,防止手机最底部导航栏颜色和操作栏颜色不一致
    }

    /**
     * 微信风格
     */
    private void getWeChatStyle() {
        // 相册主题
        mPictureParameterStyle = new PictureParameterStyle();
        //  是否改变状态栏字体颜色(黑白切换)
        mPictureParameterStyle.isChangeStatusBarFontColor = false;
        //是否开启右下角已完成(0/9)风格
        mPictureParameterStyle.isOpenCompletedNumStyle = false;
        //是否开启类似QQ相册带数字选择风格
        mPictureParameterStyle.isOpenCheckNumStyle = true;
        //  状态栏背景色
        mPictureParameterStyle.pictureStatusBarColor = Color.parseColor("#393a3e");
        //  相册列表标题栏背景色
        mPictureParameterStyle.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e");
        //  相册父容器背景色
        mPictureParameterStyle.pictureContainerBackgroundColor = ContextCompat.getColor(this, R.color.black);
        //相册列表标题栏右侧上拉箭头
        mPictureParameterStyle.pictureTitleUpResId = R.drawable.picture_icon_wechat_up;
        //相册列表标题栏右侧下拉箭头
        mPictureParameterStyle.pictureTitleDownResId = R.drawable.picture_icon_wechat_down;
        //  相册文件夹列表选中标记
        mPictureParameterStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
        //相册返回箭头
        mPictureParameterStyle.pictureLeftBackIcon = R.drawable.picture_icon_close;
        //标题栏字体颜色
        mPictureParameterStyle.pictureTitleTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        //  相册右侧取消按钮字体颜色
        mPictureParameterStyle.pictureCancelTextColor = ContextCompat.getColor(this, R.color.picture_color_53575e);
        // 相册右侧按钮字体默认颜色
        mPictureParameterStyle.pictureRightDefaultTextColor = ContextCompat.getColor(this, R.color.picture_color_53575e);
        // 相册右侧按钮字体选中颜色
        mPictureParameterStyle.pictureRightSelectedTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        //相册右侧按钮背景样式 记得 .isWeChatStyle 要设置成true
        mPictureParameterStyle.pictureUnCompleteBackgroundStyle = R.drawable.picture_send_button_default_bg;
        // This second assignment to the same field is the one that takes effect.
        mPictureParameterStyle.pictureUnCompleteBackgroundStyle = R.drawable.picture_send_button_bg;

        //选择框勾选样式;记得 .isWeChatStyle 要设置成true
        mPictureParameterStyle.pictureCheckedStyle = R.drawable.picture_wechat_num_selector;
        //相册标题背景样式 ,记得 .isWeChatStyle 要设置成true
        mPictureParameterStyle.pictureWeChatTitleBackgroundStyle = R.drawable.picture_album_bg;
        //微信样式 选择框勾选样式;
        mPictureParameterStyle.pictureWeChatChooseStyle = R.drawable.picture_wechat_select_cb;
        //微信样式 返回箭头
        mPictureParameterStyle.pictureWeChatLeftBackStyle = R.drawable.picture_icon_back;
        // 底部背景色
        mPictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(this, R.color.picture_color_grey);
        // 已选数量圆点背景样式
        mPictureParameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
        // 预览字体颜色
        mPictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        // 未选中时预览字体颜色
        mPictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(this, R.color.picture_color_9b);
        //  已完成字体颜色
        mPictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(this, R.color.picture_color_fa632d);
        // 未完成字体颜色
        mPictureParameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(this, R.color.picture_color_9b);
        // 预览界面底部背景色
        mPictureParameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(this, R.color.picture_color_half_grey);
        // 外部预览界面删除按钮样式
        mPictureParameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete;
        //原图控件勾选样式
        mPictureParameterStyle.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox;
        //原图文字颜色
        mPictureParameterStyle.pictureOriginalFontColor = ContextCompat.getColor(this, R.color.white);
        //预览图片时 是否增加删除按钮
        mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = true;
        //导航栏背景色,防止手机最底部导航栏颜色和操作栏颜色不一致
        mPictureParameterStyle.pictureNavBarColor = Color.parseColor("#393a3e");
    }
}
