/*
 * Runs the compose screen for a post: the user types text, may pick up to nine gallery items, tag
 * friends, choose a location and a topic, and then sends it with Retrofit. The draft text, the
 * mention ids and the last friend pick are kept in several Sp* stores, so they survive trips to
 * the gallery, the friend chooser and the location screen. onResume and intData read these stores
 * back, and the imagegoin flag and the isLocation key decide when that happens. The publish click
 * chooses uploadsText when there is no media, newprograssVideo when the first path is an mp4, and
 * uploads otherwise. A successful post, the close icon and the back key each clear the stores and
 * reset the location to the "不显示位置" value.
 */
package com.pririlix.sheshidu.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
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
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pririlix.sheshidu.Dialog.LoadingDialog;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.BaseDialog;
import com.pririlix.sheshidu.Utils.DontDobleClickUtils;
import com.pririlix.sheshidu.Utils.FileSizeUtil;
import com.pririlix.sheshidu.Utils.FullyGridLayoutManager;
import com.pririlix.sheshidu.Utils.GlideCacheEngine;
import com.pririlix.sheshidu.Utils.GlideEngine;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.SpAiteRemindIdUtils;
import com.pririlix.sheshidu.Utils.SpAiteUtils;
import com.pririlix.sheshidu.Utils.SpEditextUtils;
import com.pririlix.sheshidu.Utils.SpEtIdUtils;
import com.pririlix.sheshidu.Utils.SpLocationUtils;
import com.pririlix.sheshidu.Utils.SpRelesUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.Utils.videocompressor.Util;
import com.pririlix.sheshidu.Utils.videocompressor.VideoCompress;
import com.pririlix.sheshidu.adapter.HomeFollowAdapter;
import com.pririlix.sheshidu.adapter.PublishGridImageAdapter;
import com.pririlix.sheshidu.api.ApiServer;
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
 * Keeps the compose state in fields that the click handler, the gallery callback, the lifecycle
 * methods and the three upload methods all share. Each Rx subscriber observes on the main thread,
 * so the reply callbacks read and write these fields and views there.
 */
public class ReleasesActivity extends BaseActivity {


    @BindView(R.id.base_backimg)
    ImageView baseBackimg;
    @BindView(R.id.base_back)
    FrameLayout baseBack;
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.base_right)
    TextView baseRight;
    @BindView(R.id.baseright_img)
    ImageView baserightImg;
    @BindView(R.id.baseright_layout)
    FrameLayout baserightLayout;
    @BindView(R.id.include_id)
    RelativeLayout includeId;
    /**
     * Three-column grid of the picked media. It is backed by adapter, whose item order matches
     * pathlist.
     */
    @BindView(R.id.recy_release)
    RecyclerView recyRelease;
    /**
     * Post text. Its watcher copies every change into SpEditextUtils and turns the publish button
     * on or off.
     */
    @BindView(R.id.et_release)
    EditText etRelease;
    /**
     * Holds mention ids as comma-joined text. For example, with saved ids "12" and a new pick with
     * id "34", intData writes "34,12". When this field has text, it becomes the remindUid
     * parameter of each upload unless ifdelete is set.
     */
    @BindView(R.id.etId)
    EditText etId;
    @BindView(R.id.img_chose)
    ImageView imgChose;
    @BindView(R.id.aites)
    ImageView aites;
    @BindView(R.id.location_img)
    ImageView locationImg;
    /**
     * Shows the address read in onResume, or an empty string when the no-location value "不显示位置" is
     * stored.
     */
    @BindView(R.id.location_tv)
    TextView locationTv;
    /**
     * Shows "#" plus topicsNames when initView receives a non-empty topic.
     */
    @BindView(R.id.topic_tv)
    TextView topicTv;


    /**
     * Grid adapter. MyResultCallback and onActivityResult replace its list, and the delete
     * listener removes single items.
     */
    private PublishGridImageAdapter adapter;
    /**
     * initView builds this with getDefaultStyle and then replaces it with getWeChatStyle. It is
     * passed both to the gallery and to the image preview.
     */
    private PictureParameterStyle mPictureParameterStyle;
    /**
     * Empty list handed to the adapter first. Later gallery results give the adapter the result
     * list in its place.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Limits both the gallery pick and the grid to nine items.
     */
    private int maxSelectNum = 9;

    /**
     * Paths of the current pick, in the same order as the grid items. It stays null until the
     * gallery returns once. The publish handler treats null and empty alike, as a text-only post.
     */
    ArrayList<String> pathlist = null;
    /**
     * Last path that MyResultCallback.onResult resolved. newprograssVideo reads this field as the
     * video to send.
     */
    String path;
    /**
     * Starts as "". The compression branch of newprograssVideo writes its output to a local
     * variable of the same name, not to this field, and the upload callbacks check this field
     * before calling deleteFolderFile.
     */
    String destPath = "";
    // 各种文件放置的路径
    private String outputDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
    @BindView(R.id.ll_pub)
    LinearLayout llPub;

    /**
     * Set by the MyResultCallback constructor each time showAlbum opens the gallery. uploads reads
     * the adapter through it.
     */
    private WeakReference<PublishGridImageAdapter> mAdapterWeakReference;


    /**
     * Request code that onRequestPermissionsResult matches to recognise the location permission
     * reply.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_LOCATION = 1;
    /**
     * Filled by onActivityResult from any returned data Uri through Util.getFilePath.
     */
    String pathvideo;
    /**
     * lat, lng and address are refreshed from SpLocationUtils in onResume. They are empty strings
     * under the no-location value and are sent with every post.
     */
    String lat;
    String lng;

    List<String> AiteIdlist;
    /**
     * Friend pick read from SpAiteUtils: index 0 is the name and index 1 is the id.
     */
    List<Serializable> aiteName;
    /**
     * Name and id of the friend pick that intData merges into the text. The watcher's empty branch
     * and the aites click both reset them.
     */
    String dyName;
    String dyId;
    /**
     * Sent as remindUid in place of etId's text when ifdelete is true.
     */
    String remindUid;
    String address;
    /**
     * Set to false once the gallery opens or intData has run from onResume, and back to true when
     * the mention chooser opens. While it is false, onResume does not call intData, so a return
     * from the gallery or another screen neither overwrites the text nor adds the pick again.
     */
    boolean imagegoin = true;
    /**
     * Shown at the start of each upload. It is dismissed on the reply, on an error, on a size
     * rejection and on a compression failure.
     */
    LoadingDialog loadingDialog;
    /**
     * Topic taken from the launching Intent. A non-empty value is shown in topicTv and sent as the
     * topic parameter by all three uploads.
     */
    String topicsNames = "";
    /**
     * Chooses between remindUid and etId's text for the remindUid parameter in every upload
     * method.
     */
    boolean ifdelete = false;

    /**
     * Binds the views, reads the topic, styles the title bar as a close icon plus a "发布" button,
     * and attaches the text watcher. It then builds the grid with its preview and delete
     * listeners. The publish button starts disabled; only the watcher or a restored draft in
     * intData enables it.
     */
    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // The launching Intent must supply this extra. An empty string means no topic, and then
        // topicTv keeps its layout text.
        topicsNames = getIntent().getStringExtra("topicsNames");
        if (!topicsNames.isEmpty()) {
            topicTv.setText("#" + topicsNames);
        }
        // One dialog instance, reused by every upload in this screen.
        loadingDialog = new LoadingDialog(this, "正在发布...");
        baseRight.setEnabled(false);
        baseBackimg.setImageDrawable(getDrawable(R.mipmap.close));
        baseTitle.setText("");
        baseRight.setVisibility(View.VISIBLE);
        baseTitle.setTextSize(18);
        baseTitle.setTextColor(Color.parseColor("#000000"));
        baseRight.setText("发布");
        baseRight.setBackground(getResources().getDrawable(R.drawable.releasebg_publish));
        baseRight.setTextColor(getResources().getColor(R.color.blacks));
        // This watcher is what turns the publish button on and off, and it also wipes the draft
        // when the text becomes empty.
        etRelease.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Saves the draft on every change. A later intData can then rebuild the text, even
                // after leaving the screen without pressing img_chose or aites.
                SpEditextUtils.putString(ReleasesActivity.this, "editextContent", s.toString());
                // Enabled exactly when the text is non-empty. Spaces alone still enable it, and
                // the publish handler then rejects them after trimming.
                baseRight.setEnabled(!s.toString().isEmpty() && s.length() > 0);
                if (!s.toString().isEmpty() && s.length() > 0) {
                    baseRight.setTextColor(getResources().getColor(R.color.black_text));

                } else {
                    // Empty text discards the whole draft: all five Sp stores and the pending
                    // friend pick. A later intData then has nothing to restore.
                    SpRelesUtils.clear(ReleasesActivity.this);
                    SpAiteUtils.clear(ReleasesActivity.this);
                    SpEditextUtils.clear(ReleasesActivity.this);
                    SpEtIdUtils.clear(ReleasesActivity.this);
                    SpAiteRemindIdUtils.clear(ReleasesActivity.this);
                    baseRight.setTextColor(getResources().getColor(R.color.blacks));
                    dyName = null;
                    dyId = null;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        //默认样式
        getDefaultStyle();
        //微信样式
        getWeChatStyle();
        // Three columns, vertical scrolling, not reversed.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, RecyclerView.VERTICAL, false);
        recyRelease.setLayoutManager(manager);
        adapter = new PublishGridImageAdapter(this, onAddPicClickListener);
        adapter.setList(selectList);
        // Makes the adapter use the same nine-item limit as the gallery.
        adapter.setSelectMax(maxSelectNum);
        recyRelease.setAdapter(adapter);
        // Tapping a cell previews it by the MIME group that PictureSelector reports for its type.
        // The video and audio groups open the external players. Anything else opens the image
        // pager at the tapped position, with the style set up in initView.
        adapter.setOnItemClickListener((v, position) -> {
            List<LocalMedia> selectList1 = adapter.getData();
            // The size check stops a tap from indexing into an empty list.
            if (selectList1.size() > 0) {
                LocalMedia media = selectList1.get(position);
                int mediaType = PictureMimeType.getMimeType(media.getMimeType());
                switch (mediaType) {
                    case 2:
                        //查看视频
                        PictureSelector.create(this).externalPictureVideo(media.getPath());
                        break;
                    case 3:
                        //查看音频
                        PictureSelector.create(this).externalPictureAudio(media.getPath());
                        break;
                    default:
                        //预览 图片 可长按保存
                        PictureSelector.create(this)
                                .setPictureStyle(mPictureParameterStyle)
                                .isNotPreviewDownload(true)
                                .imageEngine(GlideEngine.createGlideEngine())
                                .openExternalPreview(position, selectList1);
                        break;
                }
            }
        });
        // Delete listener. It acts only once a gallery pick has created pathlist. It removes the
        // same index from the adapter and from pathlist so the two stay aligned; for example,
        // deleting position 1 of [a,b,c] leaves [a,c] in both.
        adapter.setmOnItemClickListener(new PublishGridImageAdapter.OnItemClicksListener() {
            @Override
            public void onItemClick(View v, int position) {
                if (pathlist != null) {
                    adapter.remove(position);
                    adapter.notifyItemRemoved(position);
                    // Rebinds the cells from the removed position onward, so their positions match
                    // after the shift.
                    adapter.notifyItemRangeChanged(position, selectList.size());
                    pathlist.remove(position);
                }
            }
        });


    }

    private PublishGridImageAdapter.onAddPicClickListener onAddPicClickListener = new PublishGridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {

        }
    };

    @Override
    protected void intData() {
        // Seeds the isLocation flag for onResume. On the first resume it reads "true" and is
        // changed to "trues", so intData is not run a second time. On a later resume the value is
        // not "true", so the draft is restored again while imagegoin is still true.
        SpUtils.putString(this, "isLocation", "true");
        // A null list means no pick is pending. A non-null list must hold at least two entries,
        // name then id.
        aiteName = SpAiteUtils.getList(this, "aiteName");
        if (aiteName != null) {
            dyName = aiteName.get(0).toString();
            dyId = aiteName.get(1).toString();
        }

        // A saved draft takes priority: the pick is appended to it and publishing is enabled.
        // Without a draft, only the pick, if there is one, is written and the hints are shown.
        if (!SpEditextUtils.getString(this, "editextContent").isEmpty()) {
            if (dyName != null) {
                etRelease.setText(SpEditextUtils.getString(this, "editextContent") + " @" + dyName + " ");
                String savedIds = SpEtIdUtils.getString(this, "etId");
                // The new id goes first. With no saved ids, the field holds just the new id.
                etId.setText(savedIds.isEmpty() ? dyId : dyId + "," + savedIds);
            } else {
                etRelease.setText(SpEditextUtils.getString(this, "editextContent"));
                etId.setText(SpEtIdUtils.getString(this, "etId"));
            }

            baseRight.setEnabled(true);
            baseRight.setTextColor(getResources().getColor(R.color.black_text));

        } else {
            // With no saved text, the pick becomes the whole text and dyId becomes the whole id
            // list.
            if (dyName != null) {
                etRelease.setText("@" + dyName + " ");
                etId.setText(dyId);
            }
            etRelease.setHint("分享你的新鲜事吧！");
            etId.setHint("分享你的新鲜事吧！");
        }


    }

    /**
     * Handles the five bound clicks. The publish branch needs non-blank text and then chooses the
     * upload by the media picked. Each action, and the empty-text toast, runs only when
     * DontDobleClickUtils.isFastClick() returns true.
     */
    @OnClick({R.id.base_backimg, R.id.base_right, R.id.location_ll, R.id.img_chose, R.id.aites})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_backimg:
                // The close icon drops the draft and stores the no-location value, so the next
                // compose screen opens with no location shown.
                SpRelesUtils.clear(ReleasesActivity.this);
                SpAiteUtils.clear(ReleasesActivity.this);
                SpEditextUtils.clear(ReleasesActivity.this);
                SpEtIdUtils.clear(ReleasesActivity.this);
                SpAiteRemindIdUtils.clear(ReleasesActivity.this);
                SpLocationUtils.putString(ReleasesActivity.this, "cityname", "不显示位置");
                finish();
                break;
            case R.id.base_right:
                // Text that is blank after trimming shows "内容未填写" and posts nothing, even when
                // media is picked.
                if (etRelease.getText().toString().trim().length() > 0) {
                    if (pathlist != null) {
                        if (pathlist.size() > 0) {
                            // Only the first path is checked. "video/mp4" goes to
                            // newprograssVideo, and any other type goes to the image upload.
                            String mimeType = HomeFollowAdapter.getMimeType(pathlist.get(0));
                            if ("video/mp4".equals(mimeType)) {
                                //视频
                                if (DontDobleClickUtils.isFastClick()) {
                                    newprograssVideo();
                                }
                            } else {
                                //图片
                                if (DontDobleClickUtils.isFastClick()) {
                                    uploads();
                                }

                            }
                        } else {
                            if (DontDobleClickUtils.isFastClick()) {
                                uploadsText();
                            }
                        }
                    } else {
                        if (DontDobleClickUtils.isFastClick()) {
                            uploadsText();
                        }
                    }

                } else {
                    if (DontDobleClickUtils.isFastClick()) {
                        ToastUtil.showShort(this, "内容未填写");
                    }

                }
                break;
            case R.id.location_ll:
                // Below Android M this branch does nothing, so the location screen is never opened
                // from here on those versions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Only coarse location is checked, but coarse and fine are requested together.
                    // The reply arrives in onRequestPermissionsResult under
                    // MY_PERMISSIONS_REQUEST_CALL_LOCATION.
                    int checkCallPhonePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
                    if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, MY_PERMISSIONS_REQUEST_CALL_LOCATION);
                        return;
                    } else {
                        // Fills the inherited mBundle with type "0" and the current address and
                        // coordinates, then opens LocationSelectActivity. onResume afterwards
                        // reads the location from SpLocationUtils.
                        mBundle = new Bundle();
                        mBundle.putString("types", "0");
                        mBundle.putString("locationtv", address);
                        mBundle.putString("lat_tv", lat);
                        mBundle.putString("lng_tv", lng);
                        skipActivity(LocationSelectActivity.class);
                    }
                }

                break;

            case R.id.img_chose:
                // Stores the current ids and text before the gallery opens, so a later intData,
                // for example after the friend chooser, restores what was typed.
                SpEtIdUtils.putString(this, "etId", etId.getText().toString());
                SpEditextUtils.putString(this, "editextContent", etRelease.getText().toString());
                showAlbum();
                break;
            case R.id.aites:
                // Saves ids and text and drops the last pick before the friend chooser opens, and
                // marks its return for a reload: onResume then runs intData, which adds a new pick.
                imagegoin = true;
                SpUtils.putString(this, "isLocation", "trues");
                SpAiteUtils.clear(this);
                dyName = null;
                SpEtIdUtils.putString(this, "etId", etId.getText().toString());
                SpEditextUtils.putString(this, "editextContent", etRelease.getText().toString());
                // A sticky post, so the friend chooser can still receive "AIter" if it registers
                // after this call.
                EventBus.getDefault().postSticky("AIter");
                skipActivity(ChooseFriendsActivity.class);
                break;
        }
    }

    //弹出选择
    private void showAlbum() {

        boolean ifmore = true;
        imagegoin = false;
        if (ifmore) {
            // Opens the gallery for all media types with up to nine items, compression at quality
            // 80 and a camera tile. It pre-selects the grid's current items, and MyResultCallback
            // receives the whole new selection and replaces the grid's list with it. Video length
            // limits are 61 seconds to pick and 60 seconds to record.
            PictureSelector.create(ReleasesActivity.this)
                    .openGallery(PictureMimeType.ofAll())
                    .theme(R.style.picturselt_WeChat_style)
                    .imageEngine(GlideEngine.createGlideEngine())
                    .isWeChatStyle(true)
                    .isUseCustomCamera(false)
                    .setPictureStyle(mPictureParameterStyle)
                    .isWithVideoImage(false)
                    .maxSelectNum(maxSelectNum)
                    .maxVideoSelectNum(0)
                    .imageSpanCount(4)
                    .isReturnEmpty(false)
                    .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .isOriginalImageControl(false)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .isSingleDirectReturn(false)
                    .isPreviewImage(true)
                    .isPreviewVideo(true)
                    .isEnablePreviewAudio(true)
                    .isCamera(true)
                    .isZoomAnim(true)
                    .isEnableCrop(false)//是否裁剪
                    .isCompress(true)
                    .compressQuality(80)
                    .synOrAsy(true)
                    .withAspectRatio(3, 2)
                    .hideBottomControls(true)
                    .isGif(true)
                    .freeStyleCropEnabled(true)
                    .circleDimmedLayer(false)
                    .showCropFrame(false)
                    .showCropGrid(true)
                    .isOpenClickSound(false)
                    .selectionData(adapter.getData())
                    .isPreviewEggs(false)
                    .cutOutQuality(90)
                    .minimumCompressSize(10)
                    .videoMaxSecond(61)
                    .recordVideoSecond(60)
                    .isPreviewEggs(true)
                    .forResult(new MyResultCallback(adapter));
        }

    }


    ///选择图片回调
    private class MyResultCallback implements OnResultCallbackListener<LocalMedia> {

        /**
         * Stores the grid adapter in the activity-wide weak reference, replacing any earlier one.
         * onResult and uploads both read the adapter from there.
         */
        public MyResultCallback(PublishGridImageAdapter adapter) {
            mAdapterWeakReference = new WeakReference<>(adapter);
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            // Each result builds a fresh list, so pathlist mirrors the latest selection instead of
            // growing across picks.
            pathlist = new ArrayList<>();
            for (LocalMedia media : result) {
                // Uses the compressed copy when PictureSelector made one. Otherwise it resolves
                // the content Uri to a file path through MediaStore's DATA column, and uses the
                // raw path when the query returns no cursor.
                if (media.getCompressPath() != null) {
                    path = media.getCompressPath();
                } else if (media.getPath() != null) {
                    String realPath;
                    Uri originalPathUri = null;
                    originalPathUri = Uri.parse(media.getPath());
                    String[] proj = {MediaStore.Images.Media.DATA};
                    // managedQuery leaves the cursor's lifecycle to the Activity, so it is not
                    // closed here.
                    Cursor cursor = managedQuery(originalPathUri, proj, null, null, null);
                    if (cursor != null) {
                        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        cursor.moveToFirst();
                        String path = cursor.getString(column_index);
                        // Goes through a file Uri and takes its path back, which yields the file
                        // path from the DATA column.
                        Uri uri = Uri.fromFile(new File(path));
                        path = uri.getPath();
                        realPath = path;
                    } else {
                        realPath = media.getPath();
                    }
                    path = realPath;
                }
                pathlist.add(path);
            }
            // The grid gets the full result list, in the same order as pathlist.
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
     * Builds a style with #393a3e status, title and navigation bars and with the number-count
     * styles turned off. initView calls getWeChatStyle right after, which assigns a new object, so
     * this one is not the one that stays in mPictureParameterStyle.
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
     * 微信样式
     */
    private void getWeChatStyle() {
        // A new object, so none of getDefaultStyle's settings carry over. This is the style that
        // the gallery and the image preview end up using.
        mPictureParameterStyle = new PictureParameterStyle();
        // 是否改变状态栏字体颜色(黑白切换)
        mPictureParameterStyle.isChangeStatusBarFontColor = false;
        // 是否开启右下角已完成(0/9)风格
        mPictureParameterStyle.isOpenCompletedNumStyle = false;
        // 是否开启类似QQ相册带数字选择风格
        mPictureParameterStyle.isOpenCheckNumStyle = true;
        // 状态栏背景颜色
        mPictureParameterStyle.pictureStatusBarColor = Color.parseColor("#393a3e");
        // 相册列表标题栏背景色
        mPictureParameterStyle.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e");
        // 相册父容器背景色
        mPictureParameterStyle.pictureContainerBackgroundColor = ContextCompat.getColor(this, R.color.black);
        // 相册列表标题栏右侧上拉箭头
        mPictureParameterStyle.pictureTitleUpResId = R.drawable.picture_icon_wechat_up;
        // 相册列表标题栏右侧下拉箭头
        mPictureParameterStyle.pictureTitleDownResId = R.drawable.picture_icon_wechat_down;
        // 相册文件夹列表选中图标
        mPictureParameterStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
        // 相册返回箭头
        mPictureParameterStyle.pictureLeftBackIcon = R.drawable.picture_icon_close;
        // 标题栏字体颜色
        mPictureParameterStyle.pictureTitleTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        // 相册右侧取消按钮字体颜色
        mPictureParameterStyle.pictureCancelTextColor = ContextCompat.getColor(this, R.color.picture_color_53575e);
        // 相册右侧默认字体颜色
        mPictureParameterStyle.pictureRightDefaultTextColor = ContextCompat.getColor(this, R.color.picture_color_53575e);
        // 相册右侧选中时字体颜色
        mPictureParameterStyle.pictureRightSelectedTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        // 完成按钮背景样式
        mPictureParameterStyle.pictureUnCompleteBackgroundStyle = R.drawable.picture_send_button_default_bg;
        mPictureParameterStyle.pictureUnCompleteBackgroundStyle = R.drawable.picture_send_button_bg;
        // 相册列表勾选图片样式
        mPictureParameterStyle.pictureCheckedStyle = R.drawable.picture_wechat_num_selector;
        // WeChat-mode drawables, which apply because showAlbum sets isWeChatStyle(true).
        mPictureParameterStyle.pictureWeChatTitleBackgroundStyle = R.drawable.picture_album_bg;
        mPictureParameterStyle.pictureWeChatChooseStyle = R.drawable.picture_wechat_select_cb;
        mPictureParameterStyle.pictureWeChatLeftBackStyle = R.drawable.picture_icon_back;
        // 相册底部背景色
        mPictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(this, R.color.picture_color_grey);
        // 已选数量圆点背景样式
        mPictureParameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
        // 预览界面发送按钮的字体颜色
        mPictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        // 预览界面未选中的字体颜色
        mPictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(this, R.color.picture_color_9b);
        // 预览界面选中后的字体颜色
        mPictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(this, R.color.picture_color_fa632d);
        // 预览界面选未中后的字体颜色
        mPictureParameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        // 预览界面底部背景色
        mPictureParameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(this, R.color.picture_color_half_grey);
        // 外部预览界面删除按钮样式
        mPictureParameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete;
        // 原图按钮勾选样式  需设置.isOriginalImageControl(true); 才有效
        mPictureParameterStyle.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox;
        // 原图文字颜色 需设置.isOriginalImageControl(true); 才有效
        mPictureParameterStyle.pictureOriginalFontColor = ContextCompat.getColor(this, R.color.white);
        // 外部预览界面是否显示删除按钮
        mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = true;
        mPictureParameterStyle.pictureNavBarColor = Color.parseColor("#393a3e");

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Handles results delivered through the Activity result path. Any returned data Uri is
     * resolved into pathvideo; a URISyntaxException is printed and leaves pathvideo unchanged. On
     * RESULT_OK for PictureConfig.CHOOSE_REQUEST, the grid shows the returned list, and pathlist
     * is not updated here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && data.getData() != null) {
            try {
                pathvideo = Util.getFilePath(this, data.getData());
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        }
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case PictureConfig.CHOOSE_REQUEST:
                        // 图片选择结果回调
                        List<LocalMedia> selectLists = PictureSelector.obtainMultipleResult(data);
                        for (LocalMedia media : selectLists) {
                        }
                        adapter.setList(selectLists);
                        adapter.notifyDataSetChanged();
                        break;
                }
                break;
        }
    }

    /**
     * 发布
     */
    public void uploads() {
        // Posts the text with images as type "1". The dialog is shown first and closed on every
        // reply or error path below.
        loadingDialog.show();
        String type = "1";
        String introduce = etRelease.getText().toString().trim();
        HashMap<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("introduce", introduce);
        // These come from onResume: empty strings under the no-location value, or null if no
        // cityname was ever stored.
        map.put("address", address);
        map.put("lat", lat);
        map.put("lng", lng);
        // The topic is sent only when non-empty, so an untopiced post has no topic key at all.
        if (!topicsNames.isEmpty()) {
            map.put("topic", topicsNames);
        }
        // The mention parameter is sent only when etId has text. Its value is the comma-joined
        // ids, or remindUid when ifdelete is set.
        if (!etId.getText().toString().isEmpty()) {
            if (ifdelete) {
                map.put("remindUid", remindUid);
            } else {
                map.put("remindUid", etId.getText().toString());
            }
        }
//      上传多张
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        List<MultipartBody.Part> parts;
        File file;
        RequestBody body;
        List<File> lists = new ArrayList<>();
        for (String path : pathlist) {
            file = new File(path);
            lists.add(file);
            body = RequestBody.create(MediaType.parse("image/*"), file);
            builder.addFormDataPart("file", file.getName(), body).addFormDataPart("imagetype", "multipart/form-data").build();
        }
        // Only the part list goes to insertDynamicTopic, together with the string map of fields.
        parts = builder.build().parts();
        RetrofitUtils.getIntance().create(ApiServer.class)
                .insertDynamicTopic(map, parts).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody responseBody) throws Exception {
                // Gson parses the reply into PublishBena, and its message is toasted whatever the
                // status is.
                String s = responseBody.string().toString();
                PublishBena bean = new Gson().fromJson(s, PublishBena.class);
                //发布成功之后  关闭页面  清除之前的信息
                ToastUtil.showShort(ReleasesActivity.this, "" + bean.getMsg());
                // A refused reply (non-zero status) keeps the grid, the draft and the screen, so
                // it can be sent again; an accepted one clears them and closes the screen.
                if (bean.getStatus() != 0) {
                    loadingDialog.dismiss();
                    return;
                }
                // The weak reference has been set by this point, because this branch needs a
                // gallery pick and a gallery pick constructs MyResultCallback. Clearing its list
                // empties the grid.
                mAdapterWeakReference.get().getData().clear();
                mAdapterWeakReference.get().notifyDataSetChanged();
                // Setting the text to "" fires the TextWatcher's empty branch. That clears every
                // Sp draft store and nulls dyName/dyId.
                etRelease.setText("");
                etRelease.setHint("分享你的新鲜事吧！");
                SpRelesUtils.clear(ReleasesActivity.this);
                SpAiteUtils.clear(ReleasesActivity.this);
                SpEditextUtils.clear(ReleasesActivity.this);
                SpEtIdUtils.clear(ReleasesActivity.this);
                // A plain, non-sticky post, so only subscribers already registered receive
                // "ifComment".
                EventBus.getDefault().post("ifComment");
                SpAiteRemindIdUtils.clear(ReleasesActivity.this);
                // Stores the no-location value, so the next compose screen starts without a
                // location.
                SpLocationUtils.putString(ReleasesActivity.this, "cityname", "不显示位置");
                finish();
                loadingDialog.dismiss();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // On network failure the dialog closes and the screen stays open with the draft
                // kept.
                loadingDialog.dismiss();
                System.out.print(throwable);
            }
        });

    }

    /**
     * 纯文字发布
     */
    public void uploadsText() {
        // Sends the same fields as uploads, but with type "0" and no file parts, through
        // insertDynamicTopicText. The reply handling matches uploads, except that there is no grid
        // to clear.
        loadingDialog.show();
        String type = "0";
        String introduce = etRelease.getText().toString().trim();
        HashMap<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("introduce", introduce);
        map.put("address", address);
        map.put("lat", lat);
        map.put("lng", lng);
        if (!topicsNames.isEmpty()) {
            map.put("topic", topicsNames);
        }
        if (!etId.getText().toString().isEmpty()) {
            if (ifdelete) {
                map.put("remindUid", remindUid);
            } else {
                map.put("remindUid", etId.getText().toString());
            }
        }

        RetrofitUtils.getIntance().create(ApiServer.class)
                .insertDynamicTopicText(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody responseBody) throws Exception {
                String s = responseBody.string().toString();
                PublishBena bean = new Gson().fromJson(s, PublishBena.class);
                //发布成功之后  关闭页面  清除之前的信息
                ToastUtil.showShort(ReleasesActivity.this, "" + bean.getMsg());
                // A non-zero status keeps the draft and the screen for another try; only the
                // dialog closes.
                if (bean.getStatus() != 0) {
                    loadingDialog.dismiss();
                    return;
                }
                // Clearing the text triggers the watcher's empty branch, which already clears the
                // Sp stores and the friend pick.
                etRelease.setText("");
                etRelease.setHint("分享你的新鲜事吧！");
                SpRelesUtils.clear(ReleasesActivity.this);
                SpAiteUtils.clear(ReleasesActivity.this);
                SpEditextUtils.clear(ReleasesActivity.this);
                SpEtIdUtils.clear(ReleasesActivity.this);
                EventBus.getDefault().post("ifComment");
                SpAiteRemindIdUtils.clear(ReleasesActivity.this);
                SpLocationUtils.putString(ReleasesActivity.this, "cityname", "不显示位置");
                finish();
                loadingDialog.dismiss();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A failed request keeps the screen and the draft; only the dialog closes.
                loadingDialog.dismiss();
                System.out.print(throwable);
            }
        });

    }


    /**
     * Posts a video as type "1", taken from the path field. A file under 30 MB is sent as it is. A
     * larger one is compressed to a timestamped mp4 in Downloads and sent only if the result is
     * under 99 MB. Example: a 45 MB clip compressed to 20 MB is sent, while one still at 120 MB is
     * deleted with "视频过大，无法上传".
     */
    public void newprograssVideo() {

        loadingDialog.show();
        String type = "1";
        String introduce = etRelease.getText().toString().trim();
        HashMap<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("introduce", introduce);
        map.put("address", address);
        map.put("lat", lat);
        map.put("lng", lng);
        if (!topicsNames.isEmpty()) {
            map.put("topic", topicsNames);
        }
        if (!etId.getText().toString().isEmpty()) {
            if (ifdelete) {
                map.put("remindUid", remindUid);
            } else {
                map.put("remindUid", etId.getText().toString());
            }
        }

        // Size in MB from FileSizeUtil. A file of exactly 30 MB goes to compression.
        if (FileSizeUtil.getFileOrFilesSize(path, FileSizeUtil.SIZETYPE_MB) < 30) {
            File file = new File(path);
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            List<MultipartBody.Part> parts;
            // One part under the field name "file". Unlike the image upload, there is no
            // "imagetype" part.
            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            builder.addFormDataPart("file", file.getName(), body);
// 构建请求体
            parts = builder.build().parts();
            RetrofitUtils.getIntance().create(ApiServer.class)
                    .insertDynamicTopic(map, parts).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ResponseBody>() {
                @Override
                public void accept(ResponseBody responseBody) throws Exception {
                    try {
                        String s = responseBody.string().toString();
                        PublishBena bean = new Gson().fromJson(s, PublishBena.class);
                        //发布成功之后  关闭页面  清除之前的信息
                        ToastUtil.showShort(ReleasesActivity.this, "" + bean.getMsg());
                        // Only status 0 clears the stores and closes the screen. Other statuses
                        // toast the message and keep the draft.
                        if (bean.getStatus() == 0) {
                            SpRelesUtils.clear(ReleasesActivity.this);
                            SpAiteUtils.clear(ReleasesActivity.this);
                            SpEditextUtils.clear(ReleasesActivity.this);
                            SpEtIdUtils.clear(ReleasesActivity.this);
                            EventBus.getDefault().post("ifComment");
                            SpAiteRemindIdUtils.clear(ReleasesActivity.this);
                            SpLocationUtils.putString(ReleasesActivity.this, "cityname", "不显示位置");
                            finish();
                        }
                        loadingDialog.dismiss();
                        // Uses the destPath field, not a compressed output, since nothing was
                        // compressed on this branch; an empty field means nothing to delete.
                        if (!destPath.isEmpty()) {
                            ReleasesActivity.deleteFolderFile(destPath, true);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        loadingDialog.dismiss();
                        finish();
                        if (!destPath.isEmpty()) {
                            ReleasesActivity.deleteFolderFile(destPath, true);
                        }
                    }

                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    loadingDialog.dismiss();
                    if (!destPath.isEmpty()) {
                        ReleasesActivity.deleteFolderFile(destPath, true);
                    }
                    System.out.print(throwable);
                }
            });
        } else {
            // This local variable hides the destPath field. The file is named VID_ followed by the
            // current time as yyyyMMdd_HHmmss in the device locale.
            String destPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() +
                    File.separator + "VID_" + new SimpleDateFormat("yyyyMMdd_HHmmss", getLocale()).format(new Date()) + ".mp4";

            // The listener's callbacks carry the rest of the flow. The dialog stays shown until
            // onSuccess or onFail closes it.
            VideoCompress.compressVideoLow(path, destPath, new VideoCompress.CompressListener() {

                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess() {
                    // Checks the compressed file, not the original, against the 99 MB limit.
                    if (FileSizeUtil.getFileOrFilesSize(destPath, FileSizeUtil.SIZETYPE_MB) < 99) {
                        File file = new File(destPath);
                        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                        List<MultipartBody.Part> parts;
                        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        builder.addFormDataPart("file", file.getName(), body);
// 构建请求体
                        parts = builder.build().parts();
                        RetrofitUtils.getIntance().create(ApiServer.class)
                                .insertDynamicTopic(map, parts).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ResponseBody>() {
                            @Override
                            public void accept(ResponseBody responseBody) throws Exception {
                                try {
                                    String s = responseBody.string().toString();
                                    PublishBena bean = new Gson().fromJson(s, PublishBena.class);
                                    //发布成功之后  关闭页面  清除之前的信息
                                    ToastUtil.showShort(ReleasesActivity.this, "" + bean.getMsg());
                                    if (bean.getStatus() == 0) {
                                        SpRelesUtils.clear(ReleasesActivity.this);
                                        SpAiteUtils.clear(ReleasesActivity.this);
                                        SpEditextUtils.clear(ReleasesActivity.this);
                                        SpEtIdUtils.clear(ReleasesActivity.this);
                                        EventBus.getDefault().post("ifComment");
                                        SpAiteRemindIdUtils.clear(ReleasesActivity.this);
                                        SpLocationUtils.putString(ReleasesActivity.this, "cityname", "不显示位置");
                                        finish();
                                    }

                                    loadingDialog.dismiss();
                                    // The compressed copy is deleted after the reply, the parse
                                    // failure and the network error alike, so it does not stay in
                                    // Downloads.
                                    new File(destPath).delete();

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    loadingDialog.dismiss();
                                    finish();
                                    new File(destPath).delete();
                                }

                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                loadingDialog.dismiss();
                                new File(destPath).delete();
                                System.out.print(throwable);
                            }
                        });
                    } else {
                        // The result is still too large: the copy is deleted and nothing is sent.
                        loadingDialog.dismiss();
                        new File(destPath).delete();
                        ToastUtil.showShort(ReleasesActivity.this, "视频过大，无法上传");

                    }
                }

                @Override
                public void onFail() {
                    // On compression failure, only the toast and the dialog close run, and the
                    // draft and screen stay. No compressed file is deleted here.
                    ToastUtil.showShort(ReleasesActivity.this, "压缩上传失败请重试" + "");
                    loadingDialog.dismiss();
                }

                @Override
                public void onProgress(float percent) {

                }
            });
        }

        // Logs the original size and the size of whatever the destPath field names, not the local
        // compressed file.
        Log.e("获取文件的大小", "前：" + FileSizeUtil.getFileOrFilesSize(path, FileSizeUtil.SIZETYPE_MB) + "----后：" + FileSizeUtil.getFileOrFilesSize(destPath, FileSizeUtil.SIZETYPE_MB));
    }

    /**
     * Uses the first configured locale on Android N and above and the legacy config.locale below
     * it. It formats the timestamp in the compressed file's name.
     */
    @SuppressWarnings("deprecation")
    private Locale getLocale() {
        Configuration config = getResources().getConfiguration();
        Locale sysLocale = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sysLocale = getSystemLocale(config);
        } else {
            sysLocale = getSystemLocaleLegacy(config);
        }

        return sysLocale;
    }

    @SuppressWarnings("deprecation")
    public static Locale getSystemLocaleLegacy(Configuration config) {
        return config.locale;
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    public static Locale getSystemLocale(Configuration config) {
        return config.getLocales().get(0);
    }

    /**
     * Handles the reply to the location request. Only grantResults[0], the coarse permission,
     * decides. If it is granted, the location picker opens with the same bundle as the click path.
     * If it is denied, a dialog appears whose "去设置" button opens this app's settings page; its
     * cancel button has no listener.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_LOCATION) {//地址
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
                        openAppDetailSettings(ReleasesActivity.this);
                    }
                }, null).show();

            }
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Opens the system app-details page for the given package. From Gingerbread on, it uses the
     * APPLICATION_DETAILS_SETTINGS action with a package: Uri. On Froyo and older, it uses the
     * settings app's InstalledAppDetails class with the package name as an extra.
     * FLAG_ACTIVITY_NEW_TASK lets the intent start from any Context.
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
    public int getLayout() {
        return R.layout.activity_releases;
    }

    /**
     * Refreshes the location from SpLocationUtils on every resume, then decides whether to restore
     * the draft. "不显示位置" means no location: the fields become empty strings and the poi_marker_2
     * icon is shown. Any other value is used as the address together with the stored latitude and
     * longitude. A null cityname leaves the fields as they were.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (SpLocationUtils.getString(ReleasesActivity.this, "cityname") != null) {
            if (SpLocationUtils.getString(ReleasesActivity.this, "cityname").equals("不显示位置")) {
                address = "";
                lat = "";
                lng = "";
                locationTv.setText(address);
                locationImg.setImageDrawable(getDrawable(R.mipmap.poi_marker_2));
            } else {
                address = SpLocationUtils.getString(ReleasesActivity.this, "cityname");
                lat = SpLocationUtils.getString(ReleasesActivity.this, "latitude");
                lng = SpLocationUtils.getString(ReleasesActivity.this, "longitude");
                locationTv.setText(address);
                locationTv.setTextColor(getResources().getColor(R.color.colorAccent));
                locationImg.setImageDrawable(getDrawable(R.mipmap.poi_marker_1));

            }
        }
        // A null isLocation skips the draft logic. The value "true" is only flipped to "trues".
        // Any other value reloads through intData, at most once each time imagegoin is set back to
        // true, as the aites click does before the friend chooser.
        if (SpUtils.getString(this, "isLocation") != null) {
            if (!SpUtils.getString(this, "isLocation").equals("true")) {
                if (imagegoin) {
                    intData();
                    imagegoin = false;
                }
            } else {
                SpUtils.putString(this, "isLocation", "trues");
            }
        }

    }

    /**
     * The back key discards the draft like the close icon does, stores the no-location value and
     * finishes. Every key, back included, returns false without calling super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            SpRelesUtils.clear(ReleasesActivity.this);
            SpAiteUtils.clear(ReleasesActivity.this);
            SpEditextUtils.clear(ReleasesActivity.this);
            SpEtIdUtils.clear(ReleasesActivity.this);
            SpAiteRemindIdUtils.clear(ReleasesActivity.this);
            SpLocationUtils.putString(ReleasesActivity.this, "cityname", "不显示位置");
            finish();
        }

        return false;
    }


    /**
     * 点击空白处 隐藏输入法
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Acts only on ACTION_DOWN and always passes the event on, so hiding the keyboard never
        // consumes the touch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {

                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);

    }

    /**
     * Returns true when the focused view is an EditText and the touch falls outside its bounds in
     * window coordinates. Example: an EditText at left 40, top 300, 600 wide and 120 high spans x
     * 40–640 and y 300–420. A touch at (100, 500) is below it, so the keyboard is hidden.
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        // No focus, or focus on a view that is not an EditText, never hides the keyboard.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // The comparisons are strict, so a touch exactly on an edge, such as x = 40, counts as
            // outside.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // touch point inside the EditText
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * A null token leaves the keyboard alone. HIDE_NOT_ALWAYS does not hide a keyboard that was
     * forced open.
     */
    private void hideSoftInput(IBinder token) {
        if (token != null) {
            InputMethodManager manager = (InputMethodManager)
                    getSystemService(INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    //删除沙盒路径
    public static void deleteFolderFile(String filePath, boolean deleteThisPath) {
        // filePath is relative to the external storage root, which is prefixed as it stands; for
        // example "/Movies/tmp" becomes "<root>/Movies/tmp". Files directly inside are deleted.
        // With deleteThisPath, each subdirectory's direct children are deleted too, one level
        // only, and the directories themselves remain.
        try {
            String sDStateString = Environment.getExternalStorageDirectory().getPath();
            // listFiles returns null for a missing or non-directory path. The exception that
            // follows is caught below and only printed.
            File[] dirFiles = new File(sDStateString + filePath).listFiles();
            for (int i = 0; i < dirFiles.length; i++) {
                if (dirFiles[i].isFile()) {
                    // 如果是文件则删除
                    File photoPath = new File(dirFiles[i].getPath());
                    Log.d("photoPath -->> ", photoPath.getPath());
                    photoPath.delete();
                } else if (deleteThisPath) { // 目录
                    // Deleting a nested directory that is not empty fails silently, because
                    // File.delete returns false for it.
                    File[] files = dirFiles[i].listFiles();// 列出所有文件
                    for (int j = 0; j < files.length; j++) {
                        new File(files[j].getPath()).delete();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
