/*
 * Drives the screen for writing a post in a circle: the user types text, adds @-mentions through a
 * friend chooser, and picks up to nine images or one video. The post goes to the server as a form
 * or multipart request. Draft state lives in four Sp* stores (circle pick, last mention, text,
 * mention ids) rather than in the activity, so it survives leaving for the chooser, and intData
 * rebuilds it from onResume when imagegoin allows. A picker result fills both the grid adapter and
 * pathlist, index for index, and the publish button chooses a route from pathlist: a video is
 * compressed by newprograssVideo and then uploaded, images go through uploads, and no files means
 * uploadsText. A server status of 0 clears every draft store and closes the screen, and the close
 * icon and the back key discard the draft the same way.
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
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.pririlix.sheshidu.Dialog.LoadingDialog;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.FullyGridLayoutManager;
import com.pririlix.sheshidu.Utils.GlideCacheEngine;
import com.pririlix.sheshidu.Utils.GlideEngine;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.SpAiteUtils;
import com.pririlix.sheshidu.Utils.SpCommentUtils;
import com.pririlix.sheshidu.Utils.SpEditextUtils;
import com.pririlix.sheshidu.Utils.SpEtIdUtils;
import com.pririlix.sheshidu.Utils.SpRelesUtils;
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

import io.reactivex.Observable;
import io.reactivex.Observer;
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

public class ReleaseActivity extends BaseActivity {

    @BindView(R.id.baseright_img)
    ImageView baserightImg;
    @BindView(R.id.base_backimg)
    ImageView baseBackimg;
    @BindView(R.id.base_back)
    FrameLayout baseBack;
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.base_right)
    TextView baseRight;
    @BindView(R.id.baseright_layout)
    FrameLayout baserightLayout;
    @BindView(R.id.img_chose)
    ImageView imgChose;
    @BindView(R.id.recy_release)
    RecyclerView recyRelease;
    @BindView(R.id.et_release)
    EditText etRelease;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.ll_pub)
    LinearLayout llPub;
    @BindView(R.id.etId)
    EditText etId;
    @BindView(R.id.aites)
    ImageView aites;
    @BindView(R.id.include_id)
    RelativeLayout includeId;
    /**
     * Grid of picked media; each picker result replaces its list, a delete shrinks it, and
     * showAlbum hands its data back to the picker as the preselection.
     */
    private PublishGridImageAdapter adapter;
    /**
     * Empty list given to the adapter at start; the click handlers and uploads read adapter data
     * rather than this field once picks arrive.
     */
    private List<LocalMedia> selectList = new ArrayList<>();



    /**
     * Caps both the grid (setSelectMax) and the picker (maxSelectNum) at 9 items, so the two
     * limits stay in step when this value changes.
     */
    private int maxSelectNum = 9;
    /**
     * Set only by the MyResultCallback constructor, so it is null until the picker has opened
     * once; uploads and prograssVideo reach the adapter through it.
     */
    private WeakReference<PublishGridImageAdapter> mAdapterWeakReference;
    /**
     * Null until the first picker result, then one file path per picked item in the adapter's
     * order; base_right reads it to choose between image, video and text posting.
     */
    ArrayList<String> pathlist = null;
    /**
     * Last path resolved in MyResultCallback; both video routes compress this file.
     */
    String path;
    /**
     * Filled only from an activity result whose Intent carries a data Uri, turned into a file path
     * by Util.getFilePath.
     */
    String pathvideo;
    /**
     * Output file of prograssVideo's compression, read again when its delayed upload runs.
     */
    String destPath = "";
    /**
     * circleIds comes from the stored circle pick; dyName and dyId hold the last chosen mention,
     * clearing the text nulls both, and opening the chooser nulls dyName.
     */
    String circleIds, dyName, dyId;
    /**
     * Shown from the start of an image or video upload until its result, refusal, error or
     * compression failure.
     */
    LoadingDialog loadingDialog;
    /**
     * startTime and endTime bracket the compression in newprograssVideo and feed only the duration
     * log.
     */
    private long startTime;
    private long endTime;
    /**
     * Stored mention as a two-item list of name then id, read by intData.
     */
    List<Serializable> aiteName;
    /**
     * Public Downloads directory, resolved when the activity object is constructed; prograssVideo
     * writes its compressed video here.
     */
    private String outputDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
    /**
     * Gate for onResume: true means the next resume reloads the fields from the stores. It starts
     * true so the first resume loads the draft and is set true before opening the chooser;
     * showAlbum and every reload set it false, so returning from the picker keeps what is on
     * screen.
     */
    boolean imagegoin = true;


    /**
     * Picker and preview theme; whichever style builder runs last decides its value.
     */
    private PictureParameterStyle mPictureParameterStyle;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(this, "正在压缩上传...");
        // Publish starts disabled; the text watcher and intData enable it once there is text.
        baseRight.setEnabled(false);
        baseBackimg.setImageDrawable(getDrawable(R.mipmap.close));
        baseTitle.setText("发布动态");
        baseRight.setVisibility(View.VISIBLE);
        baseTitle.setTextSize(18);
        baseTitle.setTextColor(Color.parseColor("#000000"));
        baseRight.setText("发布");
        baseRight.setBackground(getResources().getDrawable(R.drawable.releasebg_publish));
        baseRight.setTextColor(getResources().getColor(R.color.blacks));
        etRelease.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke saves the whole text, so it survives a trip to the chooser or
                // picker and intData can restore it; text set from code also passes through this
                // watcher.
                SpEditextUtils.putString(ReleaseActivity.this, "editextContent", s.toString());
                // Publish is enabled only for non-empty text, so media alone cannot be sent
                // without some text.
                if (s.toString().isEmpty() || s.length() <= 0) {
                    baseRight.setEnabled(false);
                } else {
                    baseRight.setEnabled(true);
                }
                if (!s.toString().isEmpty() && s.length() > 0) {
                    baseRight.setTextColor(getResources().getColor(R.color.white));
                } else {
                    // When the text becomes empty, the stored mention ids and mention name are
                    // dropped too, with the etId box, dyName and dyId, so a cleared post brings
                    // no old @-mentions back on the next reload.
                    SpEtIdUtils.clear(ReleaseActivity.this);
                    baseRight.setTextColor(getResources().getColor(R.color.blacks));
                    SpAiteUtils.clear(ReleaseActivity.this);
                    etId.setText("");
                    dyName = null;
                    dyId = null;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Both builders assign a new PictureParameterStyle to the same field, so only the second
        // one's settings reach the picker and previews.
        getDefaultStyle();
        getWeChatStyle();
        // Three-column vertical grid for the picked media.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        recyRelease.setLayoutManager(manager);
        // Adapter built with the empty add-cell listener declared at the end of the class; it
        // shows selectList at first and allows at most maxSelectNum items.
        adapter = new PublishGridImageAdapter(this, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        recyRelease.setAdapter(adapter);
        // Tapping an item previews it by its mime type: videos and audio open in the library's
        // external players, and anything else opens the image preview at the tapped position over
        // the whole list. The local selectList hides the field and holds the adapter's current
        // data.
        adapter.setOnItemClickListener((v, position) -> {
            List<LocalMedia> selectList = adapter.getData();
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                String pictureType = media.getMimeType();
                switch (PictureMimeType.getMimeType(pictureType)) {
                    case PictureConfig.TYPE_VIDEO:
                        PictureSelector.create(ReleaseActivity.this).externalPictureVideo(media.getPath());
                        break;
                    case PictureConfig.TYPE_AUDIO:
                        PictureSelector.create(ReleaseActivity.this).externalPictureAudio(media.getPath());
                        break;
                    default:
                        PictureSelector.create(this)
                                .setPictureStyle(mPictureParameterStyle)
                                .isNotPreviewDownload(true)
                                .imageEngine(GlideEngine.createGlideEngine())
                                .openExternalPreview(position, selectList);
                        break;
                }
            }
        });
        // Delete handler: removes the item from the adapter and from pathlist at the same index,
        // so the upload list keeps matching the grid; before any picker result pathlist is null
        // and nothing is removed.
        adapter.setmOnItemClickListener(new PublishGridImageAdapter.OnItemClicksListener() {
            @Override
            public void onItemClick(View view, int i) {
                if (pathlist != null) {
                    adapter.remove(i);
                    adapter.notifyItemRemoved(i);
                    // Rebinds the items after the removed one so their positions shift down by
                    // one.
                    adapter.notifyItemRangeChanged(i, selectList.size());
                    pathlist.remove(i);

                }
            }
        });
    }

    @Override
    protected void intData() {

        // Stored circle pick as a two-item list: index 0 is the circle id sent with every post,
        // and index 1 is the name shown above the text.
        List<Serializable> myList = SpRelesUtils.getList(this, "reles");
        if (myList != null) {
            circleIds = myList.get(0).toString();
            tvRelease.setText(myList.get(1).toString());
            Log.e("dghsrhdrhh", myList.get(0).toString() + myList.get(1).toString());
        }
        // Mention saved by the chooser; when none is stored, dyName and dyId keep their current
        // values.
        aiteName = SpAiteUtils.getList(this, "aiteName");
        if (aiteName != null) {
            dyName = aiteName.get(0).toString();
            dyId = aiteName.get(1).toString();
            Log.e("dsgdghghdh", aiteName.get(0).toString() + aiteName.get(1).toString());
        }
        // A non-empty stored draft is restored, with a newly chosen mention appended; an empty one
        // leaves at most the mention and the hints.
        if (!SpEditextUtils.getString(this, "editextContent").isEmpty()) {
            if (dyName != null) {
                // Example: stored text "hi", dyName "abc", dyId "42" and stored etId "17" give the
                // text "hi @abc " and the ids "42,17". The newest mention id goes first, and an
                // empty stored etId leaves "42".
                etRelease.setText(SpEditextUtils.getString(this, "editextContent") + " @" + dyName + " ");
                String savedIds = SpEtIdUtils.getString(this, "etId");
                etId.setText(savedIds.isEmpty() ? dyId : dyId + "," + savedIds);
            } else {
                etRelease.setText(SpEditextUtils.getString(this, "editextContent"));
                etId.setText(SpEtIdUtils.getString(this, "etId"));
            }
            // Restored text counts as content, so publish is enabled here just as typing would
            // enable it.
            baseRight.setEnabled(true);
            baseRight.setTextColor(getResources().getColor(R.color.white));


        } else {
            // No stored text: a chosen mention starts the post on its own, for example dyName
            // "abc" and dyId "42" give the text "@abc " and the ids "42".
            if (dyName != null) {
                etRelease.setText("@" + dyName + " ");
                etId.setText(dyId);
            }
            etRelease.setHint("分享你的新鲜事吧！");
            etId.setHint("分享你的新鲜事吧！");
        }
        Log.e("数据ididid", etId.getText().toString() + "/" + etRelease.getText().toString());
    }

    @Override
    public int getLayout() {
        return R.layout.activity_release;
    }

    @OnClick({R.id.base_backimg, R.id.img_chose, R.id.base_right, R.id.aites})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.aites:
                imagegoin = true;
                // The draft text and mention ids are saved and the last pick dropped before
                // leaving, because onResume rebuilds the fields from these stores on return. The
                // sticky event stays posted, so the chooser can receive it after it starts.
                SpAiteUtils.clear(this);
                dyName = null;
                SpEtIdUtils.putString(ReleaseActivity.this, "etId", etId.getText().toString());
                SpEditextUtils.putString(this, "editextContent", etRelease.getText().toString());
                EventBus.getDefault().postSticky("AIter");
                skipActivity(ChooseFriendsActivity.class);
                break;
            case R.id.base_backimg:
                // Closing discards the whole draft (circle pick, mention, text and ids), so the
                // next open starts empty.
                SpRelesUtils.clear(this);
                SpAiteUtils.clear(this);
                SpEditextUtils.clear(this);
                SpEtIdUtils.clear(this);
                finish();
                break;
            case R.id.img_chose:
                // Saves text and ids before opening the picker, as the chooser route does;
                // showAlbum then stops onResume from reloading over the fields on return.
                SpEtIdUtils.putString(ReleaseActivity.this, "etId", etId.getText().toString());
                SpEditextUtils.putString(this, "editextContent", etRelease.getText().toString());
                showAlbum();
                break;
            case R.id.base_right:
                // Chooses the post kind from pathlist. Only the first path's mime type is checked,
                // and only "video/mp4" counts as video: ["a.mp4"] compresses and uploads a video,
                // ["a.jpg", "b.png"] uploads images, and null or an empty list sends text only.
                if (pathlist!=null){
                    if (pathlist.size() > 0) {//已选择了文件
                        if ("video/mp4".equals(HomeFollowAdapter.getMimeType(pathlist.get(0)))) {//判断有视频
                            newprograssVideo();//上传视频
                            Toast.makeText(this, "发布视频", Toast.LENGTH_SHORT).show();
                        } else {
                            uploads();//上传图片
                            Toast.makeText(this, "发布图片", Toast.LENGTH_SHORT).show();
                        }
                    } else { //发布文本
                        uploadsText();
                    }

                }else { //发布文本
                    uploadsText();
                }

                break;
        }
    }

    private void showAlbum() {
        // Marks the coming resume as a return from the picker, so onResume does not reload the
        // stored draft over the grid and fields.
        imagegoin = false;
        Boolean isNotMaxSelect = true;
        if (isNotMaxSelect) {
            // Opens the library gallery for images and video with up to maxSelectNum items and at
            // most one video. Images are compressed at quality 80, videos are limited to 25
            // seconds and camera recording to 15. The adapter's data is passed as the
            // preselection, and the result arrives in MyResultCallback rather than
            // onActivityResult.
            PictureSelector.create(ReleaseActivity.this)
                    .openGallery(PictureMimeType.ofAll())
                    .theme(R.style.picturselt_WeChat_style)
                    .imageEngine(GlideEngine.createGlideEngine())
                    .isWeChatStyle(true)
                    .isUseCustomCamera(false)
                    .setPictureStyle(mPictureParameterStyle)
                    .isWithVideoImage(false)
                    .maxSelectNum(maxSelectNum)
                    .maxVideoSelectNum(1) // 设置视频可以选择的个数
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
                    .isEnableCrop(false)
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
                    .videoMaxSecond(25)
                    .recordVideoSecond(15)
                    .isPreviewEggs(true)
                    .forResult(new MyResultCallback(adapter));
        }
    }

    /**
     * 返回结果回调
     */
    private class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
        /**
         * Stores the adapter in the activity's mAdapterWeakReference field rather than in this
         * callback, so later callbacks and uploads all read that one reference.
         */
        public MyResultCallback(PublishGridImageAdapter adapter) {
            mAdapterWeakReference = new WeakReference<>(adapter);
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            // Each result rebuilds pathlist from scratch in result order, so it lines up with the
            // list handed to the adapter below.
            pathlist = new ArrayList<>();
            for (LocalMedia media : result) {
                Log.i("TAG", "是否压缩:" + media.isCompressed());
                Log.i("路径压缩", "压缩:" + media.getCompressPath());
                Log.i("路径原图", "原图:" + media.getPath());
                Log.i("TAG", "是否裁剪:" + media.isCut());
                Log.i("TAG", "裁剪:" + media.getCutPath());
                Log.i("TAG", "是否开启原图:" + media.isOriginal());
                Log.i("路径原图路径", "原图路径:" + media.getOriginalPath());
                Log.i("TAG", "Android Q 特有Path:" + media.getAndroidQToPath());
                Log.i("TAG", "宽高: " + media.getWidth() + "x" + media.getHeight());
                Log.i("TAG", "Size: " + media.getSize());
                // Prefers the compressed file. Otherwise the path is treated as a content Uri and
                // MediaStore is queried for its DATA column, falling back to the raw path when no
                // cursor comes back. Example: a compressed image yields its compressed file, while
                // an uncompressed video with a content path yields the file path from the first
                // row.
                if (media.getCompressPath() != null) {
                    path = media.getCompressPath();
                } else if (media.getPath() != null) {
                    Uri resultUri = Uri.parse(media.getPath());
                    String[] VIDEO = {MediaStore.Video.VideoColumns.DATA};
                    Cursor cursor = managedQuery(resultUri, VIDEO, null, null, null);
                    if (cursor != null) {
                        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DATA);
                        cursor.moveToFirst();
                        String videopath = cursor.getString(column_index);
                        Uri resultUris = Uri.fromFile(new File(videopath));
                        Log.e("onResults视频地址", resultUris.getPath().toString());
                        path = resultUris.getPath();
                    } else {
                        path = media.getPath();
                    }
                }
                pathlist.add(path);
            }
            Log.i("sfegegrhbdfaef", "" + pathlist);
            // The grid shows the same result list that pathlist was built from, so index i in both
            // names the same item.
            if (mAdapterWeakReference.get() != null) {
                mAdapterWeakReference.get().setList(result);
                mAdapterWeakReference.get().notifyDataSetChanged();
            }
        }

        @Override
        public void onCancel() {
            Log.i("TAG", "PictureSelector Cancel");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }


    /**
     * Handles results from the request-code route: any data Uri is resolved into pathvideo, and a
     * successful CHOOSE_REQUEST replaces the grid's list. pathlist is filled only by
     * MyResultCallback, not here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && data.getData() != null) {
            Uri uri = data.getData();
            try {
                pathvideo = Util.getFilePath(this, uri);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        }
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        Log.i(TAG, "是否压缩:" + media.isCompressed());
                        Log.i(TAG, "压缩:" + media.getCompressPath());
                        Log.i(TAG, "原图:" + media.getPath());
                        Log.i(TAG, "是否裁剪:" + media.isCut());
                        Log.i(TAG, "裁剪:" + media.getCutPath());
                        Log.i(TAG, "是否开启原图:" + media.isOriginal());
                        Log.i(TAG, "原图路径:" + media.getOriginalPath());
                        Log.i(TAG, "Android Q 特有Path:" + media.getAndroidQToPath());
                    }
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }


    /**
     * Image post: the circle id, type "1" and the text go in as fields, remindUid only when etId
     * holds ids, and each path in pathlist becomes a file part. base_right calls this only with a
     * non-empty pathlist.
     */
    public void uploads() {
        loadingDialog.show();
        HashMap<String, String> params = new HashMap<>();
        params.put("circleId", circleIds);
        params.put("type", "1");
        // The text is trimmed for sending, while the draft store keeps it as typed.
        params.put("introduce", etRelease.getText().toString().trim());
        if (!etId.getText().toString().isEmpty()) {
            params.put("remindUid", etId.getText().toString());
        }
        Log.i("pathlist", pathlist + "size::" + pathlist.size());
        List<MultipartBody.Part> parts;
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        List<File> fileList = new ArrayList<>();
        for (String str : pathlist) {
            File file = new File(str);
            fileList.add(file);
            RequestBody requestBody = RequestBody.create(
                    MediaType.parse("image/*"),
                    file);

            // Each pass adds a "file" part and an "imagetype" text part to the shared builder; the
            // inner build result is discarded. Example: three images give six parts, alternating
            // file and imagetype.
            builder.addFormDataPart("file", file.getName(), requestBody)
                    .addFormDataPart("imagetype", "multipart/form-data")
                    .build();

        }
        parts = builder.build().parts();

        Observable<ResponseBody> body = RetrofitUtils.getIntance().create(ApiServer.class).postCircleRelease(params, parts);
        // The request runs on the io scheduler and its result on the main thread, so the callbacks
        // can touch the dialog and views.
        body.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String json = responseBody.string().toString();
                        PublishBena mCircleDetailsBean = new Gson().fromJson(json, PublishBena.class);
                        // The server message is shown for both outcomes, before the status check.
                        ToastUtil.showShort(ReleaseActivity.this, mCircleDetailsBean.getMsg() + "");
                        // A refused post keeps the draft and the screen, so it can be sent again.
                        if (mCircleDetailsBean.getStatus() != 0) {
                            loadingDialog.dismiss();
                            return;
                        }
                        // Success empties the grid, drops every draft store and sets the ifComment
                        // flag to "true" before closing.
                        mAdapterWeakReference.get().getData().clear();
                        mAdapterWeakReference.get().notifyDataSetChanged();
                        SpRelesUtils.clear(ReleaseActivity.this);
                        SpAiteUtils.clear(ReleaseActivity.this);
                        SpEditextUtils.clear(ReleaseActivity.this);
                        SpEtIdUtils.clear(ReleaseActivity.this);
                        SpCommentUtils.putString(ReleaseActivity.this, "ifComment", "true");
                        finish();
                        loadingDialog.dismiss();
                    }
                }, new Consumer<Throwable>() {


                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        loadingDialog.dismiss();
                        //加载失败
                        System.out.print(throwable);
                    }
                });
    }

    /**
     * Text-only post with type "0". Publish stays disabled until the response so the same post
     * cannot be sent twice, and a refusal or error enables it again.
     */
    public void uploadsText() {
        baseRight.setEnabled(false);
        HashMap<String, String> params = new HashMap<>();
        params.put("circleId", circleIds);
        params.put("type", "0");
        params.put("introduce", etRelease.getText().toString().trim());
        if (!etId.getText().toString().isEmpty()) {
            params.put("remindUid", etId.getText().toString());
        }
        Observable<ResponseBody> body = RetrofitUtils.getIntance().create(ApiServer.class).postCircleReleaseText(params);
        body.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String json = responseBody.string().toString();
                        PublishBena mCircleDetailsBean = new Gson().fromJson(json, PublishBena.class);
                        ToastUtil.showShort(ReleaseActivity.this, mCircleDetailsBean.getMsg() + "");
                        // A refused post keeps the draft and the screen, so it can be sent again.
                        if (mCircleDetailsBean.getStatus() != 0) {
                            baseRight.setEnabled(true);
                            return;
                        }
                        SpRelesUtils.clear(ReleaseActivity.this);
                        SpAiteUtils.clear(ReleaseActivity.this);
                        SpEditextUtils.clear(ReleaseActivity.this);
                        SpEtIdUtils.clear(ReleaseActivity.this);
                        SpCommentUtils.putString(ReleaseActivity.this, "ifComment", "true");
                        finish();
                    }
                }, new Consumer<Throwable>() {


                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        //加载失败
                        System.out.print(throwable);
                        // On a network or parse error the draft stays on screen and publish is
                        // enabled again for a retry.
                        baseRight.setEnabled(true);
                        ToastUtil.showShort(ReleaseActivity.this, "发布失败请重试");
                    }
                });
    }

    /**
     * Compresses path at medium quality into outputDir as out_VID_ plus a yyyyMMdd_HHmmss stamp,
     * so the name changes only once per second. On success it waits 1000 ms, uploads that file
     * with type "1" and opens CircleDetailsActivity for the circle.
     */
    public void prograssVideo() {
        destPath = outputDir + File.separator + "out_VID_" + new SimpleDateFormat("yyyyMMdd_HHmmss", getLocale()).format(new Date()) + ".mp4";

        VideoCompress.compressVideoMedium(path, destPath, new VideoCompress.CompressListener() {
            @Override
            public void onStart() {

                // The start time goes to Util.writeFile rather than to the log.
                Util.writeFile(ReleaseActivity.this, "Start at: " + new SimpleDateFormat("HH:mm:ss", getLocale()).format(new Date()) + "\n");
            }

            @Override
            public void onSuccess() {
                ToastUtil.showShort(ReleaseActivity.this, "压缩成功");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        HashMap<String, String> params = new HashMap<>();
                        params.put("circleId", circleIds);
                        params.put("type", "1");
                        params.put("introduce", etRelease.getText().toString().trim());
                        if (!etId.getText().toString().isEmpty()) {
                            params.put("remindUid", etId.getText().toString());
                        }
                        // destPath is read when the delayed task runs, so it still has to name the
                        // file this compression wrote.
                        File file = new File(destPath);
                        List<MultipartBody.Part> parts;
                        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                        RequestBody requestBody = RequestBody.create(
                                MediaType.parse("multipart/form-data"),
                                file);


                        builder.addFormDataPart("file", file.getName(), requestBody);
                        parts = builder.build().parts();


                        Observable<ResponseBody> body = RetrofitUtils.getIntance().create(ApiServer.class).postCircleRelease(params, parts);
                        body.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<ResponseBody>() {
                                    @Override
                                    public void accept(ResponseBody responseBody) throws Exception {
                                        String json = responseBody.string().toString();
                                        PublishBena mCircleDetailsBean = new Gson().fromJson(json, PublishBena.class);
                                        ToastUtil.showShort(ReleaseActivity.this, mCircleDetailsBean.getMsg() + "");
                                        // A refused post keeps the draft and the screen, so it can be sent again.
                                        if (mCircleDetailsBean.getStatus() != 0) {
                                            return;
                                        }

                                        SpRelesUtils.clear(ReleaseActivity.this);
                                        SpAiteUtils.clear(ReleaseActivity.this);
                                        SpEditextUtils.clear(ReleaseActivity.this);
                                        SpEtIdUtils.clear(ReleaseActivity.this);
                                        // This route opens the circle's detail screen, passing
                                        // circleIds as its circleId extra, instead of setting the
                                        // ifComment flag.
                                        Intent intent = new Intent(ReleaseActivity.this, CircleDetailsActivity.class);
                                        intent.putExtra("circleId", circleIds);
                                        startActivity(intent);
                                        finish();
                                    }
                                }, new Consumer<Throwable>() {


                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        //加载失败
                                        System.out.print(throwable);
                                    }
                                });
                    }
                }, 1000);

                // Runs as soon as the delayed upload is scheduled, so the grid empties before the
                // request is sent.
                mAdapterWeakReference.get().getData().clear();
                mAdapterWeakReference.get().notifyDataSetChanged();
                Log.e("视频压缩后的地址", destPath);

            }

            @Override
            public void onFail() {
                ToastUtil.showShort(ReleaseActivity.this, "压缩失败");
            }

            @Override
            public void onProgress(float percent) {
                // Each progress callback shows a toast with the raw percent value.
                ToastUtil.showShort(ReleaseActivity.this, "正在压缩上传" + String.valueOf(percent) + "%");
            }
        });

    }

    /**
     * Video post: the dialog is shown, the video at path is compressed at low quality into
     * Downloads as VID_ plus the time stamp, and the request is sent only after compression
     * succeeds. The dialog is dismissed on refusal, success, network error and compression
     * failure.
     */
    public void newprograssVideo() {
        loadingDialog.show();
        String destPaths = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + File.separator + "VID_" + new SimpleDateFormat("yyyyMMdd_HHmmss", getLocale()).format(new Date()) + ".mp4";
        HashMap<String, String> params = new HashMap<>();
        params.put("circleId", circleIds);
        params.put("type", "1");
        params.put("introduce", etRelease.getText().toString().trim());
        if (!etId.getText().toString().isEmpty()) {
            params.put("remindUid", etId.getText().toString());
        }
        File file = new File(destPaths);
        List<MultipartBody.Part> parts;
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The file body is built before compression writes the file; OkHttp reads a file body only
        // when the request is written, so the compressed output is what gets sent.
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("multipart/form-data"),
                file);


        builder.addFormDataPart("file", file.getName(), requestBody);
        parts = builder.build().parts();
        VideoCompress.compressVideoLow(path, destPaths, new VideoCompress.CompressListener() {
            @Override
            public void onStart() {
                startTime = System.currentTimeMillis();
                Log.e("测试时间开始: ", new SimpleDateFormat("HH:mm:ss", getLocale()).format(new Date()) + "\n");
            }

            @Override
            public void onSuccess() {
                // endTime is taken before the upload, so the logged duration covers compression
                // only.
                endTime = System.currentTimeMillis();
                Observable<ResponseBody> body = RetrofitUtils.getIntance().create(ApiServer.class).postCircleRelease(params, parts);
                body.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<ResponseBody>() {
                            @Override
                            public void accept(ResponseBody responseBody) throws Exception {
                                String json = responseBody.string().toString();
                                PublishBena mCircleDetailsBean = new Gson().fromJson(json, PublishBena.class);
                                ToastUtil.showShort(ReleaseActivity.this, mCircleDetailsBean.getMsg() + "");
                                // A refused post keeps the draft and the screen, so it can be sent again.
                                if (mCircleDetailsBean.getStatus() != 0) {
                                    loadingDialog.dismiss();
                                    return;
                                }
                                SpRelesUtils.clear(ReleaseActivity.this);
                                SpAiteUtils.clear(ReleaseActivity.this);
                                SpEditextUtils.clear(ReleaseActivity.this);
                                SpEtIdUtils.clear(ReleaseActivity.this);
                                SpCommentUtils.putString(ReleaseActivity.this, "ifComment", "true");
                                loadingDialog.dismiss();
                                finish();
                            }
                        }, new Consumer<Throwable>() {


                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                loadingDialog.dismiss();
                                //加载失败
                                System.out.print(throwable);
                            }
                        });
                Log.e("测试时间结束: ", new SimpleDateFormat("HH:mm:ss", getLocale()).format(new Date()) + "\n");
                // Whole seconds by integer division: 12500 ms logs "12s".
                Log.e("测试时间总时间: ", (endTime - startTime) / 1000 + "s\n");
            }

            @Override
            public void onFail() {
                // A compression failure keeps the draft, so publish can be pressed again.
                loadingDialog.dismiss();
                ToastUtil.showShort(ReleaseActivity.this, "压缩失败请重试");
            }

            @Override
            public void onProgress(float percent) {
                Log.e("测试时间进度: ", String.valueOf(percent) + "%");
            }
        });
    }


    /**
     * Locale for the file-name and log timestamps: the first entry of the configuration's locale
     * list on Android N and later, and the single locale field before that.
     */
    private Locale getLocale() {
        Configuration config = getResources().getConfiguration();
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? getSystemLocale(config) : getSystemLocaleLegacy(config);
    }

    /**
     * 获取系统语言区域（Android N 以下）
     *
     * @param config 配置
     * @return Locale
     */
    public static Locale getSystemLocaleLegacy(Configuration config) {
        return config.locale;
    }

    /**
     * Android N and later only; returns the first, highest-priority locale.
     */
    public static Locale getSystemLocale(Configuration config) {
        return config.getLocales().get(0);
    }

    /**
     * Builds the same single-file multipart request as the video routes but with only circleId and
     * introduce as fields (no type or remindUid), and hands the response to the caller's observer
     * on the main thread.
     */
    public void getvideos(String path, Observer<ResponseBody> observer) {
        HashMap<String, String> params = new HashMap<>();
        params.put("circleId", circleIds);
        params.put("introduce", etRelease.getText().toString().trim());
        List<MultipartBody.Part> parts;
        File file = new File(path);

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        RequestBody requestBody = RequestBody.create(
                MediaType.parse("multipart/form-data"),
                file);


        builder.addFormDataPart("file", file.getName(), requestBody);

        parts = builder.build().parts();

        Observable<ResponseBody> body = RetrofitUtils.getIntance().create(ApiServer.class).postCircleRelease(params, parts);
        body.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first resume and after the friend chooser. It is skipped while imagegoin is
        // false, which showAlbum and each reload set.
        if (imagegoin) {
            intData();
            imagegoin = false;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The back key discards the draft the same way the close icon does; every key, back
            // included, returns false.
            case KeyEvent.KEYCODE_BACK:
                SpRelesUtils.clear(this);
                SpAiteUtils.clear(this);
                SpEditextUtils.clear(this);
                SpEtIdUtils.clear(this);
                finish();
                break;

            default:
                break;
        }
        return false;
    }

    private void getDefaultStyle() {
        // Dark theme with plain checkboxes and no numbered checks.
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

    private void getWeChatStyle() {
        // Numbered check style with a black list background and a close icon at the top left.
        mPictureParameterStyle = new PictureParameterStyle();
        // 是否改变状态栏字体颜色(黑白字体反转效果)
        mPictureParameterStyle.isChangeStatusBarFontColor = false;
        mPictureParameterStyle.isOpenCompletedNumStyle = false;
        // 开启数字勾选样式
        mPictureParameterStyle.isOpenCheckNumStyle = true;
        // 状态栏背景色
        mPictureParameterStyle.pictureStatusBarColor = Color.parseColor("#393a3e");
        // 标题栏背景色
        mPictureParameterStyle.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e");
        // 图片列表背景色
        mPictureParameterStyle.pictureContainerBackgroundColor = ContextCompat.getColor(this, R.color.black);
        // 标题栏箭头
        mPictureParameterStyle.pictureTitleUpResId = R.drawable.picture_icon_wechat_up;
        mPictureParameterStyle.pictureTitleDownResId = R.drawable.picture_icon_wechat_down;
        // 专辑选中圆点颜色
        mPictureParameterStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
        mPictureParameterStyle.pictureLeftBackIcon = R.drawable.picture_icon_close;    // 左箭头
        mPictureParameterStyle.pictureTitleTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        mPictureParameterStyle.pictureCancelTextColor = ContextCompat.getColor(this, R.color.picture_color_53575e);
        // 右边按钮文字颜色（未选择/已选择）
        mPictureParameterStyle.pictureRightDefaultTextColor = ContextCompat.getColor(this, R.color.picture_color_53575e);
        mPictureParameterStyle.pictureRightSelectedTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        // 右边编辑背景色
        mPictureParameterStyle.pictureUnCompleteBackgroundStyle = R.drawable.picture_send_button_default_bg;
        // Of the two pictureUnCompleteBackgroundStyle assignments, this later one is the value
        // kept.
        mPictureParameterStyle.pictureUnCompleteBackgroundStyle = R.drawable.picture_send_button_bg;
        // 勾选样式
        mPictureParameterStyle.pictureCheckedStyle = R.drawable.picture_wechat_num_selector;
        // 相册标题背景样式
        mPictureParameterStyle.pictureWeChatTitleBackgroundStyle = R.drawable.picture_album_bg;
        // 相册右边勾选图标样式
        mPictureParameterStyle.pictureWeChatChooseStyle = R.drawable.picture_wechat_select_cb;
        // 相册返回箭头
        mPictureParameterStyle.pictureWeChatLeftBackStyle = R.drawable.picture_icon_back;
        // 底部已完成区域背景色
        mPictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(this, R.color.picture_color_grey);
        mPictureParameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
        // 预览文字颜色
        mPictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(this, R.color.picture_color_white);

        // 预览界面未完成按钮文字颜色
        mPictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(this, R.color.picture_color_9b);
        // 预览界面已完成按钮文字颜色
        mPictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(this, R.color.picture_color_fa632d);
        // 预览界面未完成按钮文字颜色
        mPictureParameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(this, R.color.picture_color_9b);
        // 预览界面底部背景色
        mPictureParameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(this, R.color.picture_color_half_grey);
        // 外部预览界面删除按钮样式
        mPictureParameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete;
        // 原图按钮勾选样式  需设置.isOriginalImageControl(true); 才有效果
        mPictureParameterStyle.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox;
        mPictureParameterStyle.pictureOriginalFontColor = ContextCompat.getColor(this, R.color.white);
        mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = true;
        // 外部预览界NavBar颜色
        mPictureParameterStyle.pictureNavBarColor = Color.parseColor("#393a3e");
    }

    /**
     * Taps on the grid's add cell do nothing; the picker opens only from the img_chose button.
     */
    private PublishGridImageAdapter.onAddPicClickListener onAddPicClickListener = new PublishGridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
        }
    };

}
