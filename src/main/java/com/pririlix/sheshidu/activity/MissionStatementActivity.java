/*
 * Lets the user file an appeal against an order: it shows the task details passed in the launching
 * Intent, takes up to 200 characters of text, a phone number or email, and up to three images,
 * then posts them as JSON. Images are chosen in PictureSelector. Each confirmed pick rebuilds
 * imagpanth from local paths, refreshes the grid and uploads every image at once, and the server's
 * comma-separated reply replaces those paths in order. imagesUploading stays set while that upload
 * is pending and blocks both item deletion and submit, so they only read imagpanth when no upload
 * is outstanding. Deleting a grid item removes the same index from the adapter and from imagpanth
 * and asks the server to delete that entry. A successful submit posts an EventBus message and
 * closes the screen.
 */
package com.pririlix.sheshidu.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.DontDobleClickUtils;
import com.pririlix.sheshidu.Utils.FullyGridLayoutManager;
import com.pririlix.sheshidu.Utils.GlideCacheEngine;
import com.pririlix.sheshidu.Utils.GlideEngine;
import com.pririlix.sheshidu.Utils.PhoneVerificationUtils;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.adapter.RefundGridImageAdapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.UserPhoneBean;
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
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 申诉页面
 */
public class MissionStatementActivity extends BaseActivity implements TextWatcher {

    /**
     * Right-hand toolbar icon; initView makes it visible and a click on it opens the appeal rules
     * screen.
     */
    @BindView(R.id.baseright_img)
    ImageView baserightImg;
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.feed_edt)
    EditText feedEdt;
    @BindView(R.id.feed_RecyclerView)
    RecyclerView feedRecyclerView;
    @BindView(R.id.feed_edtphone)
    EditText feedEdtphone;
    @BindView(R.id.feed_commit)
    TextView feedCommit;
    /**
     * Character counter shown as "n/200" next to the appeal text.
     */
    @BindView(R.id.feed_edit_remind)
    TextView feedEditRemind;
    /**
     * These views, with TvAppName below, only display the Intent extras read in initView.
     */
    @BindView(R.id.Tv_Title)
    TextView TvTitle;
    @BindView(R.id.Tv_Money)
    TextView TvMoney;
    @BindView(R.id.Tv_Type)
    TextView TvType;
    @BindView(R.id.Tv_Time)
    TextView TvTime;
    @BindView(R.id.Tv_AppName)
    TextView TvAppName;

    /**
     * Order and reward ids from the launching Intent; submit sends rewardId under the key
     * rewardTaskId.
     */
    private String orderId;
    private String rewardId;
    /**
     * Display-only values from the Intent; appNeme also decides whether the project-name row is
     * shown.
     */
    private String title;
    private String money;
    private String time;
    private String appNeme;
    private String type;
    /**
     * Initial empty list given to the adapter; later picks are passed to adapter.setList as new
     * lists.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Selection read in onActivityResult; it only updates the grid and never starts an upload.
     */
    private List<LocalMedia> selectList1;
    private RefundGridImageAdapter adapter;
    /**
     * Shared cap for the grid and the picker; the upload reply handling and the submit join each
     * handle at most three entries, so raising this needs both changed.
     */
    private int maxSelectNum = 3;
    /**
     * Scratch value set for each picked item in onResult before it is appended to imagpanth.
     */
    private String path;
    /**
     * Parallel to the grid's items by index: local file paths right after a pick, then the values
     * returned by the upload, or empty after a failed upload. Null until the first pick.
     */
    private ArrayList<String> imagpanth;
    /**
     * Comma-joined imagpanth sent as feedbackUrl; null when no image has been uploaded.
     */
    private String imagpanthUrl;
    /**
     * True from the start of uploadImage until either of its callbacks runs; both run on the main
     * thread, as do the click handlers that check it.
     */
    private boolean imagesUploading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //绑定butterknife
        ButterKnife.bind(this);
    }

    /**
     * Sets up the toolbar, reads the Intent extras and fills the detail rows.
     */
    @Override
    protected void initView() {
        baseTitle.setTextSize(18);
        baseTitle.setText("申诉");
        baseTitle.setTextColor(Color.parseColor("#000000"));
        baserightImg.setVisibility(View.VISIBLE);
        baserightImg.setImageDrawable(getDrawable(R.mipmap.mission_question_img));

        orderId = getIntent().getStringExtra("orderId");
        rewardId = getIntent().getStringExtra("rewardId");
        title = getIntent().getStringExtra("title");
        money = getIntent().getStringExtra("money");
        time = getIntent().getStringExtra("time");
        appNeme = getIntent().getStringExtra("appNeme");
        type = getIntent().getStringExtra("type");
        // Two watchers are attached: the activity itself enforces the 200-character limit, and the
        // anonymous one below refreshes the counter.
        feedEdt.addTextChangedListener(this);
        feedEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the length of the current text, e.g. "5/200" after the fifth character;
                // the activity's own onTextChanged writes this counter too.
                feedEditRemind.setText(s.length() + "/200");

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        TvTitle.setText(title);
        TvMoney.setText("+" + money + "币");
        TvType.setText("类型：" + type);
        TvTime.setText("交付时长：" + time);
        // appNeme must be non-null here since isEmpty is called on it; an empty name hides the
        // row, any other is shown with a label prefix.
        if (appNeme.isEmpty()) {
            TvAppName.setVisibility(View.GONE);

        } else {
            TvAppName.setVisibility(View.VISIBLE);
            TvAppName.setText("项目名称：" + appNeme);
        }

    }

    /**
     * Builds the three-column image grid and attaches the preview and delete handlers to the
     * adapter.
     */
    @Override
    protected void intData() {
        // Three columns, matching the three-image cap.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(MissionStatementActivity.this, 3, GridLayoutManager.VERTICAL, false);
        feedRecyclerView.setLayoutManager(manager);
        adapter = new RefundGridImageAdapter(MissionStatementActivity.this, onAddPicClickListener);
        adapter.setList(selectList);
        // 设置可选数量
        adapter.setSelectMax(maxSelectNum);
        feedRecyclerView.setAdapter(adapter);
        // Tapping an item previews it by MIME type: video and audio open external players,
        // anything else opens an image preview starting at the tapped position over the adapter's
        // current list.
        adapter.setOnItemClickListener((v, position) -> {
            List<LocalMedia> selectList = adapter.getData();
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                String pictureType = media.getMimeType();
                int mediaType = PictureMimeType.getMimeType(pictureType);
                switch (mediaType) {
                    case PictureConfig.TYPE_VIDEO:
                        // 预览视频
                        PictureSelector.create(MissionStatementActivity.this).externalPictureVideo(media.getPath());
                        break;
                    case PictureConfig.TYPE_AUDIO:
                        // 预览音频
                        PictureSelector.create(MissionStatementActivity.this).externalPictureAudio(media.getPath());
                        break;
                    default:
                        // 预览图片
                        PictureSelector.create(MissionStatementActivity.this)
                                .themeStyle(R.style.picture_default_style)
                                .setPictureStyle(new PictureParameterStyle())
                                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                .isNotPreviewDownload(true)
                                .imageEngine(GlideEngine.createGlideEngine())
                                .openExternalPreview(position, selectList);
                        break;
                }
            }
        });
        // Delete handler: position indexes both the adapter and imagpanth, which stay aligned
        // because both are built from the same selection in the same order.
        adapter.setmOnItemClickListener(new RefundGridImageAdapter.OnItemClicksListener() {
            @Override
            public void onItemClick(View view, int position) {
                // While an upload is pending imagpanth still holds local paths, so deletion is
                // refused rather than sending one of those to the server.
                if (imagesUploading) {
                    ToastUtil.showShort(MissionStatementActivity.this, "图片上传中，请稍候");
                    return;
                }
                Log.e("删除前:", imagpanth.toString());
                // Before the first pick imagpanth is null and nothing is removed.
                if (imagpanth != null) {
                    // The server delete is fire-and-forget; the local entry is removed whatever
                    // its outcome.
                    httpdeleteUrl(imagpanth.get(position));
                    adapter.remove(position);
                    adapter.notifyItemRemoved(position);
                    adapter.notifyItemRangeChanged(position, selectList.size());
                    // Removed last, at the same index, to keep imagpanth aligned with the grid.
                    imagpanth.remove(position);
                }
                Log.e("删除后:", imagpanth.toString());
            }
        });

    }

    /**
     * Opens PictureSelector for images only, multi-select up to maxSelectNum, compressed at
     * quality 80, with the grid's current items preselected so the returned list stands for the
     * whole selection; the result goes to MyResultCallback.
     */
    private RefundGridImageAdapter.onAddPicClickListener onAddPicClickListener = new RefundGridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {

            PictureSelector.create(MissionStatementActivity.this)
                    .openGallery(PictureMimeType.ofImage())//全部.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .theme(R.style.picturselt_WeChat_style)//主题样式
                    .imageEngine(GlideEngine.createGlideEngine())// 图片加载引擎
                    .isWeChatStyle(true)// 是否开启微信图片选择风格
                    .isUseCustomCamera(false)// 是否使用自定义相机
                    .isWithVideoImage(false)//图片和视频是否可以同选,只在ofAll模式下有效
                    .maxSelectNum(maxSelectNum)// 最大图片选择数量
                    .maxVideoSelectNum(0) // 视频最大选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .isReturnEmpty(false)// 在点击确定按钮，未选择任何资源时，是否提示用户
                    .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())// 获取图片资源缓存
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 设置相册Activity方向
                    .isOriginalImageControl(false)// 是否显示原图控制按钮
                    .selectionMode(PictureConfig.MULTIPLE)// 多选  or 单选
                    .isSingleDirectReturn(false)// 单选模式下是否直接返回，PictureConfig.SINGLE模式下有效
                    .isPreviewImage(true)// 是否可预览图片
                    .isPreviewVideo(true)// 是否可预览视频
                    .isEnablePreviewAudio(true) // 是否可播放音频
                    .isCamera(true)// 是否显示拍照按钮
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .isEnableCrop(false)// 是否裁剪
                    .isCompress(true)// 是否压缩
                    .compressQuality(80)// 图片压缩后输出质量 0~ 100
                    .synOrAsy(true)//同步true或异步false 压缩
                    .withAspectRatio(3, 2)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                    .hideBottomControls(true)// 是否隐藏uCrop工具栏
                    .isGif(true)// 是否显示gif图片
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                    .circleDimmedLayer(false)// 是否圆形裁剪
                    .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                    .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                    .isOpenClickSound(false)// 是否开启点击声音
                    .selectionData(adapter.getData())// 传入已选图片
                    .isPreviewEggs(false)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                    .cutOutQuality(90)// 裁剪输出质量
                    .minimumCompressSize(10)// 最小压缩大小
                    .videoMaxSecond(20)// 视频最大多少秒
                    .recordVideoSecond(15)// 视频秒数录制
                    .isPreviewEggs(true)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                    .forResult(new MyResultCallback(adapter));
        }
    };

    /**
     * Keeps the sequence passed in so onTextChanged and afterTextChanged can read its length.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        temp = s;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        feedEditRemind.setText(temp.length() + "/200");
    }

    private CharSequence temp;

    @Override
    public void afterTextChanged(Editable s) {
        // Over 200 characters the text is cut to its first 200 and the cursor is placed after the
        // last one.
        if (temp.length() > 200) {
            ToastUtil.showShort(this, "最多输入200字");
            feedEdt.setText(s.toString().substring(0, 200));
            feedEdt.setSelection(200);//设置光标在最后
        }
    }

    /**
     * For CHOOSE_REQUEST results the grid shows the returned selection; unlike MyResultCallback,
     * imagpanth is not rebuilt and no upload starts.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片、视频、音频选择结果回调
                    selectList1 = PictureSelector.obtainMultipleResult(data);
                    adapter.setList(selectList1);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * Receives the picker result: resolves a file path for each item into a new imagpanth,
     * refreshes the grid and starts the upload.
     */
    private class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
        /**
         * Held weakly; when the adapter has been collected the grid refresh is skipped, but the
         * upload still runs.
         */
        private WeakReference<RefundGridImageAdapter> mAdapterWeakReference;
        private String compressPath;

        public MyResultCallback(RefundGridImageAdapter adapter) {
            super();
            this.mAdapterWeakReference = new WeakReference<>(adapter);
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            // A fresh list per result, so earlier paths and server values are dropped; the result
            // covers the whole selection, not only new picks.
            imagpanth = new ArrayList<>();
            for (LocalMedia media : result) {
                if (media.getCompressPath() != null) {
                    // A compressed path ending in "g" (such as .jpg or .png) or "f" (such as .gif)
                    // is used as is; any other ending is resolved through MediaStore.
                    if (media.getCompressPath().substring(media.getCompressPath().length() - 1).equals("g")) {
                        path = media.getCompressPath();
                    } else if (media.getCompressPath().substring(media.getCompressPath().length() - 1).equals("f")) {
                        path = media.getCompressPath();
                    } else {
                        // media.getPath() is parsed as a Uri and its MediaStore DATA column read
                        // to get a file path; with no cursor the raw path is kept.
                        Uri uri = Uri.parse(media.getPath());
                        String[] proj = {MediaStore.Images.Media.DATA};
                        Cursor actualimagecursor = managedQuery(uri, proj, null, null, null);
                        if (actualimagecursor != null) {
                            int actual_image_column_index = actualimagecursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                            actualimagecursor.moveToFirst();
                            String img_path = actualimagecursor.getString(actual_image_column_index);
                            Uri fileUri = Uri.fromFile(new File(img_path));
                            path = fileUri.getPath();
                        } else {
                            path = media.getPath();
                        }
                    }
                } else {
                    // Without a compressed file, the original path goes through the same
                    // MediaStore lookup.
                    if (media.getPath() != null) {
                        Uri uri = Uri.parse(media.getPath());
                        String[] proj = {MediaStore.Images.Media.DATA};
                        Cursor actualimagecursor = managedQuery(uri, proj, null, null, null);
                        if (actualimagecursor != null) {
                            int actual_image_column_index = actualimagecursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                            actualimagecursor.moveToFirst();
                            String img_path = actualimagecursor.getString(actual_image_column_index);
                            Uri fileUri = Uri.fromFile(new File(img_path));
                            path = fileUri.getPath();
                        } else {
                            path = media.getPath();
                        }
                    }
                }
                // Appended in result order, so imagpanth index i matches grid item i.
                imagpanth.add(path);
            }
            if (mAdapterWeakReference.get() != null) {
                mAdapterWeakReference.get().setList(result);
                mAdapterWeakReference.get().notifyDataSetChanged();
            }
            // The upload starts right after the grid refresh. Until it answers, imagpanth still
            // holds local paths, so a delete or submit in that window waits for it.
            uploadImage(imagpanth);
        }

        @Override
        public void onCancel() {

        }
    }

    //手机屏幕输入法，点击空白区域自动隐藏输入法
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_UP is checked, so the keyboard hides when a tap outside the focused field
        // ends.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            View v = getCurrentFocus();       //获取当前Activity上的焦点控件
            if (isShouldHideInput(v, ev)) {   //判断是否需要隐藏键盘
                hideSoftInput(v.getWindowToken());
            }
        }
        // The event is always passed on, so the tap still reaches the view under it.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * True when the focused view is an EditText and the touch lies outside its window rectangle;
     * bounds are strict, so with left 0 and width 100 an x of 100 counts as outside. Any other
     * focus returns false.
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left) || !(event.getX() < right)
                    || !(event.getY() > top) || !(event.getY() < bottom);
        }
        return false;
    }

    //隐藏软键盘
    private void hideSoftInput(IBinder token) {
        // A null token is ignored.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS hides the keyboard unless it was shown with SHOW_FORCED.
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Uploads every path in one multipart request; the reply is read as comma-separated values
     * that replace imagpanth in order.
     */
    private void uploadImage(ArrayList<String> strings) {
        // Set before the request so delete and submit wait; both callbacks clear it.
        imagesUploading = true;
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        ArrayList<File> files = new ArrayList<>();

        String bodyName = "file";
        // Each file adds a "file" part named after the file plus an "imagetype" text part, so
        // three images give six parts.
        for (String url : strings) {
            File file = new File(url);
            files.add(file);
            RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), file);
            builder.addFormDataPart(bodyName, file.getName(), fileBody)//最后一个参数是file
                    .addFormDataPart("imagetype", "multipart/form-data").build();
        }

        MultipartBody requestBody = builder.build();

        List<MultipartBody.Part> parts = requestBody.parts();
        // The request runs on the io scheduler and both callbacks run on the main thread, where
        // the flag and imagpanth are also read.
        RetrofitUtils.getIntance().create(ApiServer.class).rewardtaskUploads(parts).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//回调方法执行在主线程
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        // Cleared before parsing so that a reply which fails to parse does not
                        // leave delete and submit blocked.
                        imagesUploading = false;
                        try {
                            imagpanth.clear();
                            String str = responseBody.string();
                            // A reply "u1,u2" gives imagpanth [u1, u2]; only one to three values
                            // are kept, and any other count leaves imagpanth empty after the clear
                            // above.
                            List<String> list = Arrays.asList(str.split(","));


                            if (list.size() == 1) {
                                imagpanth.add(0, list.get(0));
                            } else if (list.size() == 2) {
                                imagpanth.add(0, list.get(0));
                                imagpanth.add(1, list.get(1));
                            } else if (list.size() == 3) {
                                imagpanth.add(0, list.get(0));
                                imagpanth.add(1, list.get(1));
                                imagpanth.add(2, list.get(2));
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }

                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        System.out.print(throwable);
                        // On failure the grid and imagpanth are both emptied so they stay aligned,
                        // and the user has to pick again.
                        imagesUploading = false;
                        imagpanth.clear();
                        adapter.setList(new ArrayList<>());
                        adapter.notifyDataSetChanged();
                        ToastUtil.showShort(MissionStatementActivity.this, "图片上传失败");
                    }
                });
    }

    /**
     * Sends the url as JSON through UserPhoneBean; the reply is ignored and an error is only
     * printed, so no local state depends on them.
     */
    private void httpdeleteUrl(String url) {
        UserPhoneBean userPhoneBean = new UserPhoneBean();
        Gson gson1 = new Gson();
        userPhoneBean.setUrl(url);
        String json = gson1.toJson(userPhoneBean);
        RetrofitUtils.getIntance().create(ApiServer.class).deleteUrl(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//回调方法执行在主线程
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        System.out.print(throwable);
                    }
                });
    }

    /**
     * 申诉
     *
     * @PostBody contactWay  联系方式
     * @PostBody content  反馈内容
     * @PostBody feedbackUrl
     * @PostBody orderId
     * @PostBody rewardTaskId
     */
    private void httpPostInsertRewardOrderAppeal(String contactWay, String content, String feedbackUrl, String orderId, String rewardTaskId) {
        // Gson writes PostBean's fields under their own names, so renaming a field changes the
        // request keys; a null feedbackUrl is left out, as Gson skips nulls by default.
        Gson gson = new Gson();
        PostBean postBean = new PostBean();
        postBean.setContactWay(contactWay);
        postBean.setContent(content);
        postBean.setFeedbackUrl(feedbackUrl);
        postBean.setOrderId(orderId);
        postBean.setRewardTaskId(rewardTaskId);
        String json = gson.toJson(postBean);

        RetrofitUtils.getIntance().create(ApiServer.class).insertRewardOrderAppeal(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//回调方法执行在主线程
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        // The reply must hold string fields status and msg; "0" means the appeal
                        // was accepted.
                        try {
                            String string = responseBody.string();
                            JSONObject jsonObject = new JSONObject(string);
                            String status1 = jsonObject.getString("status");
                            String msg1 = jsonObject.getString("msg");
                            if (status1.equals("0")) {
                                // Posts the plain String "RefreshDate" to the default bus;
                                // receivers match on that exact text.
                                EventBus.getDefault().post("RefreshDate");
                                ToastUtil.showShort(MissionStatementActivity.this, msg1);
                                finish();
                            } else {
                                ToastUtil.showShort(MissionStatementActivity.this, msg1);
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
     * Request body for the appeal; it has only setters because Gson reads the fields directly.
     */
    private class PostBean {
        private String contactWay;
        private String content;
        private String feedbackUrl;
        private String orderId;
        private String rewardTaskId;

        public void setContactWay(String contactWay) {
            this.contactWay = contactWay;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setFeedbackUrl(String feedbackUrl) {
            this.feedbackUrl = feedbackUrl;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setRewardTaskId(String rewardTaskId) {
            this.rewardTaskId = rewardTaskId;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_mission_statement;
    }

    /**
     * Back closes the screen, the right icon opens the rules screen, and feed_commit validates and
     * submits.
     */
    @OnClick({R.id.base_back, R.id.baseright_img, R.id.feed_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.baseright_img:
                skipActivity(MissionAppealRulesActivity.class);
                break;
            case R.id.feed_commit:
                // Submission goes on only when DontDobleClickUtils.isFastClick() returns true;
                // otherwise the tap is ignored.
                if (!DontDobleClickUtils.isFastClick()) {
                    return;
                }
                // Submitting now would send local paths, so it waits until the upload has
                // answered.
                if (imagesUploading) {
                    ToastUtil.showShort(this, "图片上传中，请稍候");
                    return;
                }
                // Joins up to three entries with commas, e.g. [a, b] gives "a,b"; with none,
                // imagpanthUrl is not assigned here.
                if (imagpanth != null && imagpanth.size() > 0) {
                    if (imagpanth.size() == 1) {
                        imagpanthUrl = imagpanth.get(0);
                    } else if (imagpanth.size() == 2) {
                        imagpanthUrl = imagpanth.get(0) + "," + imagpanth.get(1);
                    } else if (imagpanth.size() == 3) {
                        imagpanthUrl = imagpanth.get(0) + "," + imagpanth.get(1) + "," + imagpanth.get(2);
                    }
                }
                // Checks run in order: content not blank, contact not blank, then the contact must
                // pass the phone or the email check; only then is the appeal sent, with both
                // strings trimmed.
                if (TextUtils.isEmpty(feedEdt.getText().toString().trim())) {
                    ToastUtil.showShort(this, "反馈内容不可为空");
                } else if (TextUtils.isEmpty(feedEdtphone.getText().toString().trim())) {
                    ToastUtil.showShort(this, "联系方式不可为空");
                } else if (PhoneVerificationUtils.isMobileNO(feedEdtphone.getText().toString().trim()) || PhoneVerificationUtils.isEmails(feedEdtphone.getText().toString().trim())) {
                    httpPostInsertRewardOrderAppeal(feedEdtphone.getText().toString().trim(), feedEdt.getText().toString().trim(), imagpanthUrl, orderId, rewardId);
                } else {
                    ToastUtil.showShort(this, "请输入正确的手机号或邮箱号");
                }
                break;
        }
    }


}
