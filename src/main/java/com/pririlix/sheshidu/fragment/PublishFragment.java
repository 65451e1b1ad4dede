/*
 * Builds and sends a community post made of text, an optional picked media set and an optional
 * mentioned friend. The community arrives as a sticky EventBus list event that sets circleName and
 * circleID. The mention arrives as a sticky comma-joined string that sets dyId and userName. The
 * picker callback fills pathlist, pickedVideo and path, which release() reads to choose a
 * text-only post (uploadsText), an image upload (uploads) or a video compression followed by a
 * delayed multipart post (prograssVideo). EventBus registration happens in initData and is undone
 * in onDestroy.
 */
package com.pririlix.sheshidu.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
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
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.FullyGridLayoutManager;
import com.pririlix.sheshidu.Utils.GlideCacheEngine;
import com.pririlix.sheshidu.Utils.GlideEngine;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.Utils.UploadUtil;
import com.pririlix.sheshidu.Utils.videocompressor.Util;
import com.pririlix.sheshidu.Utils.videocompressor.VideoCompress;
import com.pririlix.sheshidu.activity.ChooseFriendsActivity;
import com.pririlix.sheshidu.activity.CommunitySquareActivity;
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
import java.lang.ref.WeakReference;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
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

public class PublishFragment extends MyFragment {
    /**
     * Paths from the last picker result. It is null until the picker returns and again once a media
     * post has started, and release() treats null as a text-only post.
     */
    ArrayList<String> pathlist = null;
    /**
     * Set by the picker callback from the first picked item's mime type; value 2 is the same kind
     * the preview switch plays as video.
     */
    boolean pickedVideo;
    /**
     * The one limit given to both the grid adapter and the picker, so the grid and the picker
     * agree on how many tiles can be filled.
     */
    int maxSelectNum = 9;
    PublishGridImageAdapter adapter;
    /**
     * Only the initial backing list handed to the adapter in initData; picker results later give
     * the adapter a new list through setList.
     */
    List<LocalMedia> selectList = new ArrayList<>();
    @BindView(R.id.img_chose)
    ImageView imgChose;
    @BindView(R.id.et_publish)
    EditText etPublish;
    @BindView(R.id.recy_publish)
    RecyclerView recyPublish;
    @BindView(R.id.base_back)
    FrameLayout baseBack;
    @BindView(R.id.baseright_img)
    ImageView baserightImg;
    @BindView(R.id.aiteFriend)
    ImageView aiteFriend;
    @BindView(R.id.baseright_layout)
    FrameLayout baserightLayout;
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.base_right)
    TextView baseRight;
    @BindView(R.id.img_publishfragment)
    ImageView imgPublishfragment;
    @BindView(R.id.tv_communityname_publishfragment)
    TextView tvCommunitynamePublishfragment;
    @BindView(R.id.ll_chose_publishfragment)
    LinearLayout llChosePublishfragment;
    @BindView(R.id.include_id)
    RelativeLayout includeId;
    @BindView(R.id.base_backimg)
    ImageView baseBackimg;
    private PictureParameterStyle mPictureParameterStyle;
    /**
     * Written only by the MyResultCallback constructor, so it is non-null only after showAlbum has
     * run once. uploads() and prograssVideo() read it, and they are reached only after the picker
     * has returned.
     */
    private WeakReference<PublishGridImageAdapter> mAdapterWeakReference;
    /**
     * circleName and circleID come from onEvent(ArrayList); userName comes from onEvent(String)
     * together with dyId.
     */
    String circleName, circleID, userName;
    /**
     * Sent as remindUid when non-null. It keeps its value across posts, because release() resets
     * only the views.
     */
    String dyId;
    /**
     * Rebuilt by each prograssVideo call; the delayed upload reads this field when its runnable
     * fires, not at compression start.
     */
    String destPath = "";
    /**
     * path holds the resolved path of the last item from the picker callback and is the
     * compression source. pathvideo is filled from the result intent's data URI in
     * onActivityResult.
     */
    String path,pathvideo;
    /**
     * Public Downloads directory, resolved when the fragment is constructed; compressed videos are
     * written here.
     */
    private String outputDir = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();

    /**
     * The grid's add tile opens the same picker as the img_chose button.
     */
    private PublishGridImageAdapter.onAddPicClickListener onAddPicClickListener = new PublishGridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            showAlbum();
        }
    };

    /**
     * Takes no arguments; all state comes later from EventBus events and the picker.
     */
    public static PublishFragment newInstance() {
        PublishFragment fragment = new PublishFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_publish;
    }

    @Override
    protected void initData() {
        // EventBus rejects registering the same subscriber twice, so the check lets initData run
        // again without throwing. Sticky events already posted are delivered as soon as
        // registration happens.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Puts the cursor after any text already in the field.
        etPublish.setSelection(etPublish.getText().length());
        // The publish button starts disabled; the text watcher and the community event both
        // recompute it.
        baseRight.setEnabled(false);
        baseBackimg.setVisibility(View.GONE);
        baseTitle.setText("发布动态");
        baseTitle.setTextSize(18);
        baseTitle.setTextColor(Color.parseColor("#000000"));
        baseRight.setVisibility(View.VISIBLE);
        baseRight.setText("发布");
        baseRight.setBackground(getResources().getDrawable(R.drawable.releasebg_publish));
        baseRight.setTextColor(getResources().getColor(R.color.blacks));

        etPublish.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Publishing needs both a chosen community and non-empty text. circleName and
                // circleID are set together by the sticky list event. The state is recomputed when
                // the text changes and when a community is chosen.
                baseRight.setEnabled(circleName != null && s.length() > 0);

                // The text color mirrors the enabled state: white when publishing is possible,
                // otherwise the dark color.
                if (circleName != null && s.length() > 0) {
                    baseRight.setTextColor(getResources().getColor(R.color.white));
                }else {
                    baseRight.setTextColor(getResources().getColor(R.color.blacks));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // getWeChatStyle runs second and assigns a new PictureParameterStyle, so its settings are
        // the ones used by the picker and the preview.
        getDefaultStyle();
        getWeChatStyle();

        // Three-column vertical grid for the picked media tiles.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(getContext(),
                3, GridLayoutManager.VERTICAL, false);
        recyPublish.setLayoutManager(manager);

        adapter = new PublishGridImageAdapter(getContext(), onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        recyPublish.setAdapter(adapter);
        // Tapping a tile opens a viewer chosen by the item's mime kind: 2 plays a video, 3 plays
        // audio, anything else opens the image preview at that position.
        adapter.setOnItemClickListener((v, position) -> {
            // Shadows the field on purpose, reading the adapter's current data so the position
            // matches what is on screen.
            List<LocalMedia> selectList = adapter.getData();

            // Guards the get(position) call against an empty grid.
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                String pictureType = media.getMimeType();
                int mediaType = PictureMimeType.getMimeType(pictureType);
                switch (mediaType) {
                    case 2:

                        PictureSelector.create(this).externalPictureVideo(media.getPath());
                        break;
                    case 3:

                        PictureSelector.create(this).externalPictureAudio(media.getPath());
                        break;
                    default:
                        // 预览图片
                      PictureSelector.create(this)
                                .setPictureStyle(mPictureParameterStyle)//预览页面自定义样式
                                .isNotPreviewDownload(true)//预览图片长按是否可以下载
                                .imageEngine(GlideEngine.createGlideEngine())
                                .openExternalPreview(position, selectList);
                        break;
                }
            }
        });
    }

    /**
     * ButterKnife routes these view IDs here; each case starts one user action.
     */
    @OnClick({R.id.base_right, R.id.img_chose, R.id.ll_chose_publishfragment, R.id.baseright_img,R.id.aiteFriend})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.base_right:
                release();

                break;

            case R.id.aiteFriend:

                // The sticky "AIters" string is a marker for the friend picker. This fragment also
                // subscribes to sticky strings, so onEvent(String) must skip it.
                EventBus.getDefault().postSticky("AIters");
                skipActivity(ChooseFriendsActivity.class);
                break;

            case R.id.img_chose:
                showAlbum();
                break;
            case R.id.ll_chose_publishfragment:
                // The "chosecommunity" extra opens the square activity in choosing mode;
                // onEvent(ArrayList) is where a community name and id are received.
                Intent intent = new Intent(getActivity(), CommunitySquareActivity.class);
                intent.putExtra("chosecommunity", "ture");
                getActivity().startActivity(intent);
                break;

        }
    }

    /**
     * Chooses the post kind from the picker state, starts it, then resets the form views.
     */
    private void release() {

        if (pathlist != null) {
           // The media kind is judged from the mime type of the first picked item. Images go to
           // the image upload, while a video is compressed and sent as video. pathlist stays null
           // until the picker has returned once, so with no selection the post is text-only.
           if (!pickedVideo){
               uploads();
               Toast.makeText(getContext(), "发布图片", Toast.LENGTH_SHORT).show();

            }else {
               //压缩上传
               prograssVideo();
               Toast.makeText(getContext(), "发布视频", Toast.LENGTH_SHORT).show();

           }
           // Clearing pathlist makes the next post text-only unless the picker returns again.
           pathlist = null;
        } else {
            uploadsText();
        }

        // The reset runs after the upload methods have already read etPublish, so the text they
        // send is not affected. Clearing etPublish fires onTextChanged with length 0, which
        // disables the publish button again. circleName, circleID and dyId are not cleared.
        tvCommunitynamePublishfragment.setText("");
        tvCommunitynamePublishfragment.setHint("选择社区让更多人看到");
        etPublish.setText("");
        etPublish.setHint("留下这一刻你的想法...！");

    }

    /**
     * Sticky, so a community chosen before registration is delivered when initData registers. The
     * list must hold at least two items: index 0 is the display name and index 1 the id.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    public void onEvent(ArrayList list) {

        circleName = list.get(0).toString();
        circleID = list.get(1).toString();

        tvCommunitynamePublishfragment.setText(circleName);
        // The community is now set, so only the text length decides the button state, matching the
        // text watcher's rule.
        baseRight.setEnabled(etPublish.getText().length() > 0);
        baseRight.setTextColor(getResources().getColor(etPublish.getText().length() > 0 ? R.color.white : R.color.blacks));
    }

    /**
     * Runs on the main thread because it writes to etPublish.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(String name) {
        // The marker this fragment posts for the friend picker is not a mention.
        if ("AIters".equals(name)) {
            return;
        }

        // Splits "id,name", so "12,Tom" gives dyId "12" and userName "Tom". With no comma, get(1)
        // throws. With "12,A,B", userName is "A".
        ArrayList<String> all = new ArrayList<>(Arrays.asList(name.split(",")));
        dyId = all.get(0);
        userName = all.get(1);
        // Replaces the whole text with the mention, so anything typed before is lost.
        etPublish.setText("@" + userName + " ");

    }

    /**
     * Opens the gallery for all media kinds with at most maxSelectNum items and at most one video.
     * isWithVideoImage(false) keeps images and video from being picked together, which is what
     * lets release() judge the kind from the first item alone. The current grid data is passed as
     * the preselection, so reopening keeps earlier picks. The result returns through a new
     * MyResultCallback, which also replaces the adapter's weak reference.
     */
    private void showAlbum() {

        // Local flag fed to isWeChatStyle.
        Boolean isWeChatStyle = true;
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofAll())
                .theme(R.style.picturselt_WeChat_style)
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .isWeChatStyle(isWeChatStyle)// 是否开启微信图片选择风格


                .isUseCustomCamera(false)
                .setPictureStyle(mPictureParameterStyle)// 动态自定义相册主题
                .isWithVideoImage(false)
                .maxSelectNum(maxSelectNum)
                .maxVideoSelectNum(1)

                .imageSpanCount(4)
                .isReturnEmpty(false)
                .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())// 获取图片资源缓存
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .isOriginalImageControl(false)

                .selectionMode(PictureConfig.MULTIPLE)// 多选
                .isSingleDirectReturn(false)

                .isPreviewImage(true) //是否可以预览图片
                .isPreviewVideo(true)//是否可预览视频
                .isEnablePreviewAudio(true) //是否可播放音频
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
                .circleDimmedLayer(false) //圆形裁剪
                .showCropFrame(false) //是否显示裁剪矩形边框圆形剪切时忽略
                .showCropGrid(true) //是否显示裁剪矩形网格圆形剪切时忽略
                .isOpenClickSound(false)
                .selectionData(adapter.getData())
                .isPreviewEggs(false)

                .cutOutQuality(90)
                .minimumCompressSize(100)
                .forResult(new MyResultCallback(adapter));
    }

    /**
     * If the result intent carries a data URI, it is converted to a file path in pathvideo, and a
     * URISyntaxException is only printed. For the picker's request code, a successful result
     * replaces the grid list and redraws it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data != null && data.getData() != null){
            try {
                pathvideo= Util.getFilePath(getContext(), data.getData());
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        }

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {

                case PictureConfig.CHOOSE_REQUEST: {
                    // obtainMultipleResult reads the selection out of the result intent.
                    List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : result) {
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
                    adapter.setList(result);
                    adapter.notifyDataSetChanged();
                }
                break;
            }
        }
    }

    /**
     * Builds a picker style with the dark title and status bar colors, orange accents and a back
     * arrow icon.
     */
    private void getDefaultStyle() {
        mPictureParameterStyle = new PictureParameterStyle();

        mPictureParameterStyle.isChangeStatusBarFontColor = false;// 是否改变状态栏字体颜色(黑白字体)
        mPictureParameterStyle.isOpenCompletedNumStyle = false;// 是否开启右下角已完成(0/9)风格
        mPictureParameterStyle.isOpenCheckNumStyle = false;//是否开启类似QQ相册带数字选择风格

        mPictureParameterStyle.pictureStatusBarColor = Color.parseColor("#393a3e");// 设置状态栏颜色
        mPictureParameterStyle.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e");// 设置相册标题栏背景颜色

        mPictureParameterStyle.pictureTitleUpResId = R.drawable.picture_icon_arrow_up;// 设置相册标题向上图标
        mPictureParameterStyle.pictureTitleDownResId = R.drawable.picture_icon_arrow_down;// 设置相册标题向下图标
        mPictureParameterStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;// 设置相册选中文件夹样式
        mPictureParameterStyle.pictureLeftBackIcon = R.drawable.picture_icon_back;//设置返回箭头图标
        mPictureParameterStyle.pictureTitleTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);// 设置相册标题字体颜色
        mPictureParameterStyle.pictureCancelTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);// 设置相册右侧取消按钮字体颜色

        mPictureParameterStyle.pictureCheckedStyle = R.drawable.picture_checkbox_selector;// 设置选择图片按钮勾选样式
        mPictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(getContext(), R.color.picture_color_grey);// 设置相册底部背景色
        mPictureParameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;// 设置相册选择图片数字背景样式

        mPictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_fa632d);// 设置底部预览按钮字体颜色
        mPictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);// 设置底部预览按钮不可用时字体颜色

        mPictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_fa632d);// 设置底部已完成按钮字体颜色
        mPictureParameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);// 设置底部未完成按钮字体颜色
        mPictureParameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(getContext(), R.color.picture_color_grey);// 设置预览页面底部背景色
        mPictureParameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete;// 设置外部预览删除按钮样式
        mPictureParameterStyle.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox;// 设置原图选择按钮样式
        mPictureParameterStyle.pictureOriginalFontColor = ContextCompat.getColor(getContext(), R.color.white);// 设置原图字体颜色
        mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = true;// 外部预览界面是否显示删除按钮
        mPictureParameterStyle.pictureNavBarColor = Color.parseColor("#393a3e");// 导航条颜色
    }

    /**
     * Builds the dark picker style with numbered check marks and a close icon, replacing whatever
     * getDefaultStyle built.
     */
    private void getWeChatStyle() {
        mPictureParameterStyle = new PictureParameterStyle();

        // 是否改变状态栏字体颜色(黑白字体)
        mPictureParameterStyle.isChangeStatusBarFontColor = false;

        mPictureParameterStyle.isOpenCompletedNumStyle = false;// 右下角完成按钮是否显示已选数字格式

        mPictureParameterStyle.isOpenCheckNumStyle = true;// 是否开启数字选择样式

        mPictureParameterStyle.pictureStatusBarColor = Color.parseColor("#393a3e");// 状态栏背景颜色

        mPictureParameterStyle.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e");// 图片列表标题栏背景颜色

        mPictureParameterStyle.pictureContainerBackgroundColor = ContextCompat.getColor(getContext(), R.color.black);

        mPictureParameterStyle.pictureTitleUpResId = R.drawable.picture_icon_wechat_up; // 相册标题栏向上的箭头资源文件

        mPictureParameterStyle.pictureTitleDownResId = R.drawable.picture_icon_wechat_down;// 相册标题栏向下的箭头资源文件

        mPictureParameterStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;// 设置相册文件夹列表选中状态图标

        mPictureParameterStyle.pictureLeftBackIcon = R.drawable.picture_icon_close;//图片列表左上角返回箭头图标


        mPictureParameterStyle.pictureTitleTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);// 图片列表标题栏字体颜色

        mPictureParameterStyle.pictureCancelTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_53575e);// 图片列表标题栏右侧取消按钮字体颜色

        mPictureParameterStyle.pictureRightDefaultTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_53575e);// 图片列表标题栏右侧未选择字体颜色

        mPictureParameterStyle.pictureRightSelectedTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);// 图片列表标题栏右侧选择字体颜色

        mPictureParameterStyle.pictureUnCompleteBackgroundStyle = R.drawable.picture_send_button_default_bg; // 图片列表底部右侧完成按钮背景样式

        // This assignment overrides the previous line, so picture_send_button_bg is the background
        // used.
        mPictureParameterStyle.pictureUnCompleteBackgroundStyle = R.drawable.picture_send_button_bg; // 图片列表底部右侧完成按钮背景样式

        mPictureParameterStyle.pictureCheckedStyle = R.drawable.picture_wechat_num_selector;// 图片列表选中样式

        mPictureParameterStyle.pictureWeChatTitleBackgroundStyle = R.drawable.picture_album_bg;// 图片列表标题栏背景样式

        mPictureParameterStyle.pictureWeChatChooseStyle = R.drawable.picture_wechat_select_cb;

        mPictureParameterStyle.pictureWeChatLeftBackStyle = R.drawable.picture_icon_back;

        mPictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(getContext(), R.color.picture_color_grey);// 图片列表底部背景色

        mPictureParameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;// 图片列表选中数字背景样式
        mPictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);// 图片预览底部标题栏字体颜色

        mPictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_9b);// 图片预览底部标题栏字体颜色

        mPictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_fa632d);// 图片列表底部右侧完成按钮字体颜色

        mPictureParameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_9b);// 图片列表底部右侧未完成按钮字体颜色

        mPictureParameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(getContext(), R.color.picture_color_half_grey);// 图片预览底部背景颜色


        mPictureParameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete;// 外部预览图片删除按钮样式

        mPictureParameterStyle.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox;// 原图按钮勾选样式

        mPictureParameterStyle.pictureOriginalFontColor = ContextCompat.getColor(getContext(), R.color.white);// 原图文字颜色

        mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = true;// 外部预览图片是否显示删除按钮

        mPictureParameterStyle.pictureNavBarColor = Color.parseColor("#393a3e");// 导航栏或屏幕底部虚拟按键背景颜色
    }

    /**
     * Inner class, so it writes the fragment's pathlist, pickedVideo and path fields directly. It
     * holds the adapter only through the fragment's weak reference.
     */
    private class MyResultCallback implements OnResultCallbackListener<LocalMedia> {


        /**
         * Each new callback overwrites the fragment's reference, so it always points at the
         * adapter passed to the latest showAlbum call.
         */
        public MyResultCallback(PublishGridImageAdapter adapter) {
            mAdapterWeakReference = new WeakReference<>(adapter);
        }

        @Override
        public void onResult(List<LocalMedia> result) {

            // A fresh list each time, so earlier picks are dropped and only this result is posted.
            pathlist = new ArrayList<>();
            // An empty result gives false, so release() would take the image branch with an empty
            // pathlist.
            pickedVideo = !result.isEmpty() && PictureMimeType.getMimeType(result.get(0).getMimeType()) == 2;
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



                // A compressed path is preferred when the picker produced one; both suffix
                // branches store it.
                if (media.getCompressPath() != null) {
                    if (media.getCompressPath().substring(media.getCompressPath().length()-1).equals("g")){
                        path = media.getCompressPath();
                    } else {
                        path = media.getCompressPath();
                    }
                }
                else if (media.getPath() != null) {
                    // Otherwise the path is treated as a content URI, and the MediaStore DATA
                    // column is queried for a file path. If the query returns no cursor, the raw
                    // path is kept as is.
                    Uri uri = Uri.parse(media.getPath());
                    String[] proj = {MediaStore.Images.Media.DATA};
                    // 通过媒体库查询文件的真实路径
                    Cursor cursor = getActivity().managedQuery(uri, proj, null, null, null);
                    if (cursor!=null){
                        // 获取数据列的索引
                        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        // 将光标移至开头
                        cursor.moveToFirst();

                        String filePath = cursor.getString(column_index);
                        // Passing through Uri.fromFile and getPath turns the file path into a
                        // plain path string again.
                        Uri path1 = Uri.fromFile(new File(filePath));
                        Log.e("onResults视频地址", path1.getPath().toString());

                        path = path1.getPath();

                    }else {
                        path = media.getPath();
                    }
                }

                // path is a field, not a local, so after the loop it holds the last item's path,
                // and prograssVideo() compresses that value.
                pathlist.add(path);
            }

            Log.i("onResultspath",path+"");


            // The adapter may already be collected; the grid is updated only while it is still
            // reachable.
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
     * Posts an image set: type "1", the chosen community, the trimmed text and remindUid when a
     * friend was mentioned. The path list goes to UploadUtil.uploadImages, and the grid is emptied
     * as soon as that call returns.
     */
    public void uploads() {


        HashMap<String, String> params = new HashMap<>();
        params.put("circleId", circleID);
        params.put("type", "1");
        params.put("introduce", etPublish.getText().toString().trim());
        if (dyId != null) {
            params.put("remindUid", dyId);
        }
        Log.i("pathlist",pathlist.toString()+"size::"+pathlist.size());


        UploadUtil.uploadImages(getContext(), params, pathlist);
        mAdapterWeakReference.get().getData().clear();
        mAdapterWeakReference.get().notifyDataSetChanged();

    }

    /**
     * Posts text only, with type "0" and the same other fields as the image post. The request runs
     * on the IO scheduler, and the result is handled on the main thread.
     */
    public void uploadsText() {


        HashMap<String, String> params = new HashMap<>();
        params.put("circleId", circleID);
        params.put("type", "0");
        params.put("introduce", etPublish.getText().toString().trim());
        if (dyId != null) {
            params.put("remindUid", dyId);
        }


        RetrofitUtils.getIntance().create(ApiServer.class).postCircleReleaseText(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        // The body is parsed with Gson into PublishBena. Appending "" turns a null
                        // msg into the text "null" rather than a crash.
                        String release = responseBody.string().toString();
                        PublishBena publishBena = new Gson().fromJson(release, PublishBena.class);
                        // Only the server's msg is shown here. Failures below are printed and
                        // shown as a toast.
                        ToastUtil.showShort(getContext(), publishBena.getMsg() + "");
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures are printed to stdout, and the user sees a generic failure
                        // toast.
                        System.out.print(throwable);
                        ToastUtil.showShort(getContext(), "发布失败");
                    }

                });

    }

    /**
     * Compresses the video at the path field into a timestamped mp4 in Downloads, then posts it.
     * The trimmed text is captured first because release() clears etPublish right after this call
     * returns.
     */
    public void prograssVideo() {
        final String introduce = etPublish.getText().toString().trim();
        // The file name has seconds resolution (yyyyMMdd_HHmmss in the device locale), so two
        // compressions started in the same second get the same destPath.
        destPath = outputDir + File.separator + "out_VID_" + new SimpleDateFormat("yyyyMMdd_HHmmss", getLocale()).format(new Date()) + ".mp4";
        VideoCompress.compressVideoMedium(path, destPath,new VideoCompress.CompressListener(){
            @Override
            public void onStart() {
                // Records the start time through Util.writeFile.
                Util.writeFile(getContext(),"Start at: " + new SimpleDateFormat("HH:mm:ss", getLocale()).format(new Date()) + "\n");
            }

                    @Override
                    public void onSuccess() {
                        ToastUtil.showShort(getContext(), "压缩成功");
                        // After compression succeeds, the upload waits 1000 ms. The runnable then
                        // builds one multipart part named "file" from destPath, read at that
                        // moment, and posts it together with the form fields.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                HashMap<String, String> params = new HashMap<>();
                                // The same fields as an image post: type "1", the community id,
                                // the captured text and remindUid when set.
                                params.put("circleId", circleID);
                                params.put("type", "1");
                                params.put("introduce", introduce);
                                if (dyId != null) {
                                    params.put("remindUid", dyId);
                                }
                                MultipartBody.Builder builder = null;
                                List<MultipartBody.Part> parts=null;
                                    File file = new File(destPath);
                                    builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

                                    RequestBody imageBody = RequestBody.create(MediaType.parse
                                            ("multipart/form-data"), file);

                                    builder.addFormDataPart("file", file.getName(), imageBody);
                                     parts = builder.build().parts();


                                RetrofitUtils.getIntance().create(ApiServer.class).postCircleRelease(params,parts)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Consumer<ResponseBody>() {
                                            @Override
                                            public void accept(ResponseBody responseBody) throws Exception {
                                                String release = responseBody.string().toString();
                                                PublishBena publishBena = new Gson().fromJson(release, PublishBena.class);
                                                ToastUtil.showShort(getContext(), publishBena.getMsg()+"");
                                            }

                                        }, new Consumer<Throwable>() {
                                            @Override
                                            public void accept(Throwable throwable) throws Exception {
                                                System.out.print(throwable);
                                                ToastUtil.showShort(getContext(), "发布失败");
                                            }

                                        });

                            }
                        },1000);

                // The grid is emptied right after success, before the delayed upload runs.
                mAdapterWeakReference.get().getData().clear();
                mAdapterWeakReference.get().notifyDataSetChanged();
                        Log.e("视频压缩后的地址", destPath);

            }

            @Override
            public void onFail() {
                // On compression failure nothing is uploaded, and the grid keeps its items.
                ToastUtil.showShort(getContext(), "压缩失败");
            }

            @Override
            public void onProgress(float percent) {
                // A toast is shown for every progress callback, with the raw float followed by %.
                ToastUtil.showShort(getContext(), String.valueOf(percent) + "%");
            }
        });
    }

    /**
     * Picks the primary locale for the timestamp formats. API 24 and later reads the first entry
     * of the locale list, and older versions read config.locale.
     */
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


    public static Locale getSystemLocaleLegacy(Configuration config){
        return config.locale;
    }

    @TargetApi(Build.VERSION_CODES.N)
    public static Locale getSystemLocale(Configuration config){
        // Index 0 is the user's preferred locale.
        return config.getLocales().get(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initData, so no events reach the fragment after it is
        // destroyed.
        EventBus.getDefault().unregister(this);

    }
}
