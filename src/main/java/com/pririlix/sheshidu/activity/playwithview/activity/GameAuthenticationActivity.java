/*
 * Collects the two items a game certification needs: one screenshot of the player's strongest
 * result and a voice introduction of at least 5 seconds. Both are uploaded to the server as soon
 * as they are chosen, and the returned URLs are then passed to GameDetaActivity. On start the
 * screen loads a sample image by idType. When authenticationType is "3" it also pre-fills both
 * items from a GameErrorBean and colours the fields that the bean's irregularity list names. The
 * int seepkType is a state machine shared by the recorder callbacks, the click handler and the
 * permission result: 1 idle, 2 recording, 3 recorded locally, 6 playing the local file, 4 holding
 * an earlier server recording. Removing an item also asks the server to delete the uploaded copy.
 */
package com.pririlix.sheshidu.activity.playwithview.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.pririlix.sheshidu.Dialog.LoadingDialog;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.BaseDialog;
import com.pririlix.sheshidu.Utils.BitmapUtil;
import com.pririlix.sheshidu.Utils.DontDobleClickUtils;
import com.pririlix.sheshidu.Utils.FullyGridLayoutManager;
import com.pririlix.sheshidu.Utils.GlideCacheEngine;
import com.pririlix.sheshidu.Utils.GlideEngine;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.Utils.autopalyutils.AudioPlayManager;
import com.pririlix.sheshidu.Utils.autopalyutils.AudioRecordManager;
import com.pririlix.sheshidu.Utils.autopalyutils.IAudioPlayListener;
import com.pririlix.sheshidu.Utils.autopalyutils.IAudioRecordListener;
import com.pririlix.sheshidu.activity.BaseActivity;
import com.pririlix.sheshidu.activity.playwithview.adapter.GridimagUpdadteAdapter;
import com.pririlix.sheshidu.activity.playwithview.bean.GameErrorBean;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.api.MyApp;
import com.pririlix.sheshidu.bean.UserPhoneBean;
import com.pririlix.sheshidu.chat.manager.FileUtils;
import com.pririlix.sheshidu.chat.manager.MediaManager;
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

import org.json.JSONObject;

/**
 * 选择游戏认证
 */
public class GameAuthenticationActivity extends BaseActivity {
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.update_RecyclerView)
    RecyclerView updateRecyclerView;
    @BindView(R.id.but_Next)
    Button butNext;
    @BindView(R.id.img_seepk)
    ImageView imgSeepk;

    @BindView(R.id.img_seepktrue_resh)
    ImageView imgSeepktrueResh;
    @BindView(R.id.img_seepkfalse)
    ImageView imgSeepkfalse;
    @BindView(R.id.tv_TimeLength)
    TextView tvTimeLength;
    @BindView(R.id.look_img)
    ImageView lookImg;
    @BindView(R.id.tv_Yuyin)
    TextView tv_Yuyin;
    @BindView(R.id.tv_MastPower)
    TextView tv_MastPower;



    /**
     * Grid adapter with a single column and at most one item; its data is the list that the delete
     * listener and the picture selector work on.
     */
    private GridimagUpdadteAdapter gridImagesAdapter;
    /**
     * Written only by onActivityResult when a selection arrives with PictureConfig.CHOOSE_REQUEST.
     */
    private List<LocalMedia> selectList1;
    /**
     * Static, so it is shared by every instance of this screen; initView replaces it with a new
     * list. Holds local image paths in the same order as the adapter items, so the delete listener
     * can remove the same position from both.
     */
    private static ArrayList<String> Yyimagpanth;  //九宫格图片的路径
    private LoadingDialog appLoadingDialog;
    /**
     * Starting data for the adapter; in resubmit mode it holds one LocalMedia whose path is the
     * stored screenshot URL.
     */
    private List<LocalMedia> selectListes = new ArrayList<>();
    /**
     * Starts at 1 (idle). Every branch of the record button, the recorder listener and the
     * permission result reads or moves this value.
     */
    private int seepkType = 1;
    private String idType, authenticationType, nameType;
    /**
     * Local recording accepted by onFinish; it is played in state 3 and deleted when the recording
     * is discarded or the screen is left.
     */
    private File palyfile = null;//音频文件
    /**
     * Comma-separated sample image URL(s) from getImageById, split again when the sample is opened
     * full screen.
     */
    private String imagedataUrl = "";
    /**
     * Length in seconds of the last accepted recording; upLodeLuyin appends it to the uploaded
     * URL.
     */
    private int durations = 0;
    /**
     * updateImageUrl and updateAudioUrl hold bare server URLs, and updateAudioUrls holds
     * "url,seconds". The literal string "null" counts as empty in every check.
     */
    private String updateImageUrl = "", updateAudioUrl = "",updateAudioUrls="";
    /**
     * Set to the path of the accepted recording in onFinish and only logged.
     */
    private String absolutePath="";

    /**
     * Only set when authenticationType is "3"; it is forwarded to GameDetaActivity on Next.
     */
    private GameErrorBean.DataBean gameErrorBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }

    /**
     * Reads the launch extras and prepares the grid and recorder. idType must be an integer string
     * or parseInt throws, and authenticationType must be present because it is compared with
     * equals.
     */
    @Override
    protected void initView() {
        idType = getIntent().getStringExtra("idType");
        authenticationType = getIntent().getStringExtra("authenticationType");  //3：重新提交
        nameType = getIntent().getStringExtra("nameType");  //游戏名称
        // The dialog shown here is dismissed by every outcome of getImageById: success, non-zero
        // status, parse error or network error.
        appLoadingDialog = new LoadingDialog(this, "Loading...");
        appLoadingDialog.show();
        // Asynchronous; the sample image appears in lookImg once the response arrives on the main
        // thread.
        getImageById(Integer.parseInt(idType));

        baseTitle.setTextSize(18);
        baseTitle.setText(nameType+"认证");
        baseTitle.setTextColor(Color.parseColor("#000000"));
        // Each initView starts a fresh path list, replacing the one that any earlier instance left
        // in the static field.
        Yyimagpanth = new ArrayList<>();
        // A span count of 1 makes the grid a single vertical column, which fits the one-image
        // limit.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 1, FullyGridLayoutManager.VERTICAL, false);
        updateRecyclerView.setLayoutManager(manager);//设置布局管理器
        //图片适配器，带添加按钮
        gridImagesAdapter = new GridimagUpdadteAdapter(this, onAddPicClickListener, 1);

        if (authenticationType.equals("3")){
            // Resubmit mode: the voice value is stored as "url,seconds". For example, "a.wav,12"
            // gives updateAudioUrl "a.wav", while updateAudioUrls keeps "a.wav,12" so Next can
            // pass it on unchanged.
            gameErrorBean = (GameErrorBean.DataBean) getIntent().getSerializableExtra("gameErrorBean");
           //最高实力截图
            updateImageUrl=gameErrorBean.getPowerShots();

//            语音
            updateAudioUrl=gameErrorBean.getVoiceUrl().split(",")[0];
            // updateAudioUrls keeps the stored voice value, which already carries the
            // ",seconds" suffix; updateAudioUrl keeps only the URL part.
            this.updateAudioUrls=gameErrorBean.getVoiceUrl();
//            有错误字段
            if (!gameErrorBean.getPowerShots().isEmpty()){
                // A stored screenshot becomes the preselected grid item and the first path. This
                // keeps positions aligned, so deleting position 0 removes it from both lists and
                // asks the server to delete updateImageUrl.
                Yyimagpanth.add(gameErrorBean.getPowerShots());
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(gameErrorBean.getPowerShots());
                selectListes.add(localMedia);
                gridImagesAdapter.setList(selectListes);
                gridImagesAdapter.setSelectMax(1);
            }else{
                // With no stored screenshot the grid starts empty and shows only its add button.
                gridImagesAdapter.setList(selectListes);
                gridImagesAdapter.setSelectMax(1);
            }

          //   有错误截取文件时长
            String aString = updateAudioUrls.substring(0, updateAudioUrls.indexOf(","));
            // Splits the stored voice value at its first comma to show the length, so the value
            // must contain a comma. For example, "a.wav,12" gives aString "a.wav" and bstring
            // "12", and the label reads "12s".
            String bstring= updateAudioUrls.substring(aString.length()+1, updateAudioUrls.length());
            tvTimeLength.setText(bstring + "s");
            imgSeepk.setImageDrawable(getResources().getDrawable(R.mipmap.img_stopspeek));
            imgSeepkfalse.setVisibility(View.INVISIBLE);
            imgSeepktrueResh.setImageDrawable(getResources().getDrawable(R.mipmap.img_speekresh));
            imgSeepktrueResh.setVisibility(View.VISIBLE);
            // State 4 means an earlier server recording exists. The record button then streams
            // updateAudioUrls through MediaManager, and the delete button removes the server copy.
            seepkType = 4;
            imgSeepk.setEnabled(true);

            // irregularity is a comma-separated list of field names. Only "powerShots" and
            // "voiceUrl" are recognised, each turning its label red; for example, "voiceUrl,other"
            // colours only the voice label.
            List<String> out2=Arrays.asList(gameErrorBean.getIrregularity().split(","));
            //标记错误数据
            for (int i=0;i<out2.size();i++){
                if (out2.get(i).equals("powerShots")){
                    tv_MastPower.setTextColor(Color.parseColor("#FF4D4F"));
                }else if (out2.get(i).equals("voiceUrl")){
                    tv_Yuyin.setTextColor(Color.parseColor("#FF4D4F"));
                }
            }
        }

        // The recorder is set up after the views are prepared because its listener writes to
        // tvTimeLength and the three button images.
        initAudioManager();
    }



    /**
     * Attaches the adapter and its two listeners. The list and the one-item limit are set again
     * here so the adapter has data before it is attached.
     */
    @Override
    protected void intData() {
        gridImagesAdapter.setList(selectListes);
        gridImagesAdapter.setSelectMax(1);
        updateRecyclerView.setAdapter(gridImagesAdapter);
        gridImagesAdapter.setOnItemClickListener((v, position) -> {
            List<LocalMedia> selectList = gridImagesAdapter.getData();
            // Guards the preview against an empty list.
            if (selectList.size() > 0) {
                // Video and audio items are ignored; any other mime type opens the full-screen
                // preview at the tapped position.
                int mimeType = PictureMimeType.getMimeType(selectList.get(position).getMimeType());
                switch (mimeType) {
                    case PictureConfig.TYPE_VIDEO:
                        break;
                    case PictureConfig.TYPE_AUDIO:
                        break;
                    default:
                        // 预览图片
                        PictureSelector.create(GameAuthenticationActivity.this)
                                .themeStyle(R.style.picture_default_style)
                                .setPictureStyle(new PictureParameterStyle())  //设置全局配置
                                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 屏幕方向设为未指定
                                .isNotPreviewDownload(true)
                                .imageEngine(GlideEngine.createGlideEngine())
                                .openExternalPreview(position, selectList);
                        break;
                }
            }
        });
        //点击删除删除操作
        gridImagesAdapter.setmOnItemClickListener(new GridimagUpdadteAdapter.OnItemClicksListener() {
            // Delete button on a grid item. It removes the item from the adapter and from the path
            // list at the same index, then clears the server copy.
            @Override
            public void onItemClick(View view, int position) {
                if (Yyimagpanth != null) {
                    gridImagesAdapter.remove(position);
                    gridImagesAdapter.notifyItemRemoved(position);
                    //通知数据发生了改变
                    gridImagesAdapter.notifyItemRangeChanged(position, selectListes.size());
                    Yyimagpanth.remove(position);
                    // The server copy is deleted only when a real URL exists, then updateImageUrl
                    // is cleared so Next asks for a new screenshot.
                    if (!updateImageUrl.equals("null")&&!updateImageUrl.isEmpty()){
                        httpdeleteUrl(updateImageUrl);
                    }
                    updateImageUrl="";
                }
            }
        });
    }

    /**
     * 根据id获取图片实力评估图片
     * @param id
     */
    private void getImageById(int id){
        // Fetches the sample image for the game id and loads it into lookImg.
        RetrofitUtils.getIntance().create(ApiServer.class).getImageById(id)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        try {
                            String json = responseBody.string();
                            JSONObject jsonObject = new JSONObject(json);
                            String status = jsonObject.getString("status");
                            String msg = jsonObject.getString("msg");
                            // The server replies with JSON fields status, msg and data; status "0"
                            // means success and data holds the image URL(s).
                            if (status.equals("0")) {
                                imagedataUrl = jsonObject.getString("data");
                                // Loads with centre crop and 15-pixel rounded corners; on failure
                                // Glide shows the placeholder icon.
                                Glide.with(mContext).load(imagedataUrl).centerCrop()
                                        .error(R.mipmap.imag_icon_square)
                                        .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(15)))
                                        .into(lookImg);
                            } else {
                                ToastUtil.showShort(GameAuthenticationActivity.this, "" + msg);
                            }
                            // Dismissed in both the success and the failure branches, and also in
                            // the catch block, so a malformed body does not leave the dialog open.
                            appLoadingDialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                            appLoadingDialog.dismiss();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A network or HTTP error only prints and closes the dialog; imagedataUrl
                        // stays empty, so tapping the image does nothing.
                        System.out.print(throwable);
                        appLoadingDialog.dismiss();
                    }
                });
    }

    /**
     * Configures the recorder returned by AudioRecordManager.getInstance, giving it a save folder,
     * a 15-second limit and a listener. The listener moves seepkType and updates the record,
     * cancel and confirm buttons.
     */
    private void initAudioManager() {
        File file = FileUtils.getAppRecordDir(GameAuthenticationActivity.this);
        AudioRecordManager.getInstance(this).setAudioSavePath(file.getAbsolutePath());
        AudioRecordManager.getInstance(this).setMaxVoiceDuration(15);
        AudioRecordManager.getInstance(this).setAudioRecordListener(new IAudioRecordListener() {
            @Override
            public void initTipView() {
            }

            // Updates the label with counter as seconds and enters state 2. The main button is
            // disabled, so only the cancel and confirm buttons act while recording.
            @Override
            public void setTimeoutTipView(int counter) {
                tvTimeLength.setText(counter + "s");
                imgSeepkfalse.setVisibility(View.VISIBLE);
                imgSeepktrueResh.setVisibility(View.VISIBLE);
                imgSeepktrueResh.setImageDrawable(getResources().getDrawable(R.mipmap.seek_true));
                imgSeepk.setImageDrawable(getResources().getDrawable(R.mipmap.img_speeking));
                // onFinish accepts a recording only in state 2, so a recording that finishes
                // before this callback first runs is treated as cancelled.
                seepkType = 2;
                imgSeepk.setEnabled(false);
                Log.e("音频文件seepkType", "--" + seepkType);
            }

            @Override
            public void setRecordingTipView() {
            }

            @Override
            public void onStartRecord() {
                Log.e("音频文件seepkType", "--" + seepkType);
            }

            @Override
            public void onFinish(Uri audioPath, int duration) {
                Log.e("音频文件seepkType", "--" + seepkType);
                if (seepkType == 1) {
                    imgSeepkfalse.setVisibility(View.INVISIBLE);
                    imgSeepktrueResh.setVisibility(View.INVISIBLE);
                    imgSeepk.setImageDrawable(getResources().getDrawable(R.mipmap.img_seepk));
                    tvTimeLength.setText("点击开始录音");
                    seepkType = 1;
                    imgSeepk.setEnabled(true);
                } else if (seepkType == 2) {
                    // Example: a 3-second recording shows the "too short" toast and returns to
                    // idle, while an 8-second one is kept.
                    if (duration < 5) {
                        imgSeepkfalse.setVisibility(View.INVISIBLE);
                        imgSeepktrueResh.setVisibility(View.INVISIBLE);
                        imgSeepk.setImageDrawable(getResources().getDrawable(R.mipmap.img_seepk));
                        tvTimeLength.setText("点击开始录音");
                        ToastUtil.showShort(mContext, "录制时间过短");
                        seepkType = 1;
                        imgSeepk.setEnabled(true);
                    } else {
                        // Set before upLodeLuyin because the upload callback appends durations to
                        // the returned URL; with 8 seconds the result is "url,8".
                        durations = duration;
                        palyfile = new File(UriUtils.getFileAbsolutePath(GameAuthenticationActivity.this, audioPath));
                        // If the resolved file does not exist, nothing changes and the state stays
                        // 2.
                        if (palyfile.exists()) {
                            imgSeepk.setImageDrawable(getResources().getDrawable(R.mipmap.img_stopspeek));
                            imgSeepkfalse.setVisibility(View.INVISIBLE);
                            imgSeepktrueResh.setImageDrawable(getResources().getDrawable(R.mipmap.img_speekresh));
                            imgSeepktrueResh.setVisibility(View.VISIBLE);
                            absolutePath=palyfile.getAbsolutePath();
                            Log.e("上传音频文件", absolutePath + "----" + seepkType);
                            tvTimeLength.setText("已录制" + duration + "''");
                            // Uploads right away; updateAudioUrl is only filled when the server
                            // replies with status "0".
                            upLodeLuyin(palyfile);
                            seepkType = 3;
                            imgSeepk.setEnabled(true);
                        }
                    }
                }


                Log.e("音频文件seepkType", "--" + seepkType);
            }

            @Override
            public void onAudioDBChanged(int db) {
            }

            // The recorder reports a recording that was too short: the UI returns to idle in state
            // 1 and shows the toast.
            @Override
            public void setAudioShortTipView() {
                imgSeepkfalse.setVisibility(View.INVISIBLE);
                imgSeepktrueResh.setVisibility(View.INVISIBLE);
                imgSeepk.setImageDrawable(getResources().getDrawable(R.mipmap.img_seepk));
                tvTimeLength.setText("点击开始录音");
                ToastUtil.showShort(mContext, "录制时间过短!");
                seepkType = 1;
                imgSeepk.setEnabled(true);
                Log.e("音频文件seepkType", "--" + seepkType);
            }

            @Override
            public void setCancelTipView() {
                Log.e("音频文件seepkType", "--" + seepkType);
            }

            @Override
            public void destroyTipView() {
                Log.e("音频文件seepkType", "--" + seepkType);
            }
        });
    }

    /**
     * 添加图片按钮
     */
    private GridimagUpdadteAdapter.onAddPicClickListener onAddPicClickListener = new GridimagUpdadteAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Opens the gallery for images only, with at most one selection, the camera button,
            // and compression at quality 80 for files of 10 KB or more. The current grid data is
            // passed in as the existing selection, and the result goes to MyResultCallback, which
            // uploads the image.
            PictureSelector.create(GameAuthenticationActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(R.style.picturselt_WeChat_style)
                    .imageEngine(GlideEngine.createGlideEngine())   // 外部传入图片加载引擎，必传项
                    .isWeChatStyle(true)// 是否开启微信图片选择风格
                    .isUseCustomCamera(false) // 是否使用自定义相机
                    .isWithVideoImage(false) // 图片和视频是否可以同选
                    .maxSelectNum(1)// 最大图片选择数量
                    .maxVideoSelectNum(0) // 视频最大选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .isReturnEmpty(false)// 当未选择数据时点确定按钮是否可以返回空数据
                    .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 屏幕方向设为未指定
                    .isOriginalImageControl(false)  //是否启用原图功能
                    .selectionMode(PictureConfig.MULTIPLE)// 多选 PictureConfig.MULTIPLE
                    .isSingleDirectReturn(false)   //直接返回单选结果，不需要点击确定（单选模式下有效）
                    .isPreviewImage(true)// 是否可预览图片
                    .isPreviewVideo(true) //是否预览视频
                    .isEnablePreviewAudio(true) //是否播放音频
                    .isCamera(true)// 是否显示拍照按钮
                    .isZoomAnim(true) //图片选择、预览页是否开启缩放淡入动画
                    .isEnableCrop(false)// 是否裁剪
                    .isCompress(true)// 是否压缩
                    .compressQuality(80)// 图片压缩后输出质量 0~100
                    .synOrAsy(true)//同步true或异步false 压缩
                    .withAspectRatio(3,2)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                    .hideBottomControls(true)// 是否隐藏uCrop工具栏
                    .isGif(false)// 是否显示gif图片
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                    .circleDimmedLayer(false)// 是否圆形裁剪
                    .showCropFrame(false)// 是否显示裁剪矩形边框
                    .showCropGrid(true)// 是否显示裁剪矩形网格
                    .isOpenClickSound(false)// 是否开启点击声音
                    .selectionData(gridImagesAdapter.getData())// 传入已选图片
                    .isPreviewEggs(false)
                    .cutOutQuality(90)// 裁剪输出质量
                    .minimumCompressSize(10)// 小于10kb的图片不压缩
                    .videoMaxSecond(20)  //显示多少秒以内的视频
                    .recordVideoSecond(15)//录制视频秒数
                    .isPreviewEggs(true) //预览图片时 是否增强左右滑动图片体验
                    .forResult(new MyResultCallback(gridImagesAdapter));
        }
    };

    /**
     * Handles only results delivered with PictureConfig.CHOOSE_REQUEST. It refreshes the grid but,
     * unlike MyResultCallback, neither uploads nor changes the path list or updateImageUrl.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            selectList1 = PictureSelector.obtainMultipleResult(data);
            gridImagesAdapter.setList(selectList1);
            gridImagesAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Receives the picker result, rebuilds the path list and uploads the chosen image. The adapter
     * is held weakly so a pending callback does not keep it alive after the screen is gone.
     */
    private class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
        private WeakReference<GridimagUpdadteAdapter> mAdapterWeakReference;
        private MyResultCallback(GridimagUpdadteAdapter adapter) {
            super();
            this.mAdapterWeakReference = new WeakReference<>(adapter);
        }

        /**
         * The path chosen for the item in progress; since it is a field, it keeps its last value
         * when an item has neither a compressed nor an original path.
         */
        private String compressPath1;

        @Override
        public void onResult(List<LocalMedia> result) {
            // The path list is rebuilt from the full result so that it matches the adapter list
            // set below.
            Yyimagpanth.clear();
            for (LocalMedia media : result) {
                if (media.getCompressPath() != null) {
                    // Looks at the last character of the compressed path. For example, "/x/a.jpg"
                    // and "/x/a.png" end in "g" and "/x/a.gif" ends in "f", so these are used
                    // directly. Any other ending falls through to a MediaStore lookup.
                    String string = media.getCompressPath().substring(media.getCompressPath().length() - 1);
                    if (string.equals("g")) {
                        compressPath1 = media.getCompressPath();
                    } else if (string.equals("f")) {
                        compressPath1 = media.getCompressPath();
                    } else {
                        Uri uri = Uri.parse(media.getPath());
                        String[] projection = {MediaStore.Images.Media.DATA};
                        // Resolves the picker path as a content URI and reads the DATA column of
                        // the first row to get a file path. When the query returns no cursor, the
                        // raw path is used instead.
                        Cursor cursor = managedQuery(uri, projection, null, null, null);
                        if (cursor != null) {
                            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                            cursor.moveToFirst();
                            String filePath = cursor.getString(column_index);
                            Uri photoUri = Uri.fromFile(new File(filePath));
                            compressPath1 = photoUri.getPath();
                        } else {
                            compressPath1 = media.getPath();
                        }
                    }
                } else {
                    // Same lookup when there is no compressed path at all.
                    if (media.getPath() != null) {
                        Uri uri = Uri.parse(media.getPath());
                        String[] projection = {MediaStore.Images.Media.DATA};
                        Cursor cursor = managedQuery(uri, projection, null, null, null);
                        if (cursor != null) {
                            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                            cursor.moveToFirst();
                            String filePath = cursor.getString(column_index);
                            Uri photoUri = Uri.fromFile(new File(filePath));
                            compressPath1 = photoUri.getPath();
                        } else {
                            compressPath1 = media.getPath();
                        }
                    }
                }
                Yyimagpanth.add(compressPath1);
            }

            // The adapter may have been collected; the list is updated only while it is still
            // reachable.
            if (mAdapterWeakReference.get() != null) {
                mAdapterWeakReference.get().setList(result);
                mAdapterWeakReference.get().notifyDataSetChanged();
            }
            // Uploads the path of the last item processed, which is the only one with
            // maxSelectNum(1).
            uploadImages(compressPath1);
            Log.e("营业路径返回上传000", compressPath1 + "-----"+Yyimagpanth.get(0).toString());
        }

        @Override
        public void onCancel() {
        }

    }

    /**
     *音频上传
     * @param palyfile
     */
    private void upLodeLuyin(File palyfile) {
        // Sends the recording as multipart form field "file" with type audio/wav, keeping the
        // local file name. The loading dialog closes on every outcome.
        appLoadingDialog.show();
        RequestBody photo = RequestBody.create(MediaType.parse("audio/wav"), palyfile); //表单类型
        MultipartBody.Part requestBody = MultipartBody.Part.createFormData("file", palyfile.getName(), photo);
        RetrofitUtils.getIntance().create(ApiServer.class).uploadAuthenticationRecord(requestBody)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        try {
                            String json = responseBody.string();
                            JSONObject jsonObject = new JSONObject(json);
                            String status = jsonObject.getString("status");
                            String msg = jsonObject.getString("msg");
                            if (status.equals("0")) {
                                updateAudioUrl = jsonObject.getString("data");
                                // Builds "url,seconds", the same format initView parses in
                                // resubmit mode and the value Next sends.
                                updateAudioUrls=jsonObject.getString("data")+","+durations;
                                Log.e("返回音频文件", updateAudioUrl + "-----");
                            } else {
                                ToastUtil.showShort(GameAuthenticationActivity.this, "" + msg);
                            }
                            appLoadingDialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                            appLoadingDialog.dismiss();
                        }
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
     *上传认证截图
     */
    private void uploadImages(String pailizhao) {
        // Uploads the screenshot and stores the returned URL in updateImageUrl. A GIF is sent as
        // it is, and any other image first goes through BitmapUtil.compressImage, whose returned
        // path is uploaded.
        appLoadingDialog.show();

        File imageCompressFile=null;
        if (pailizhao.endsWith(".gif")){
            imageCompressFile = new File(pailizhao);
        }else {
            imageCompressFile = new File(BitmapUtil.compressImage(pailizhao));
        }



        RequestBody photo = RequestBody.create(MediaType.parse("image/*"), imageCompressFile); //表单类型
        MultipartBody.Part requestBody = MultipartBody.Part.createFormData("file", imageCompressFile.getName(), photo);
        RetrofitUtils.getIntance().create(ApiServer.class).uploadAuthenticationImage(requestBody)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        try {
                            String json = responseBody.string();
                            JSONObject jsonObject = new JSONObject(json);
                            String status = jsonObject.getString("status");
                            String msg = jsonObject.getString("msg");
                            if (status.equals("0")) {
                                // Replaces the previous URL without deleting the older server
                                // copy; only the grid's delete button and the voice reset call
                                // httpdeleteUrl.
                                updateImageUrl = jsonObject.getString("data");
                                Log.e("营业路径返回111", updateImageUrl + "-----");

                            } else {
                                ToastUtil.showShort(GameAuthenticationActivity.this, "" + msg);
                            }
                            appLoadingDialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                            appLoadingDialog.dismiss();
                        }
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
     * 删除已上传到服务器的文件
     *
     * @param url
     */
    private void httpdeleteUrl(String url) {
        // Asks the server to delete an uploaded file by sending the URL as a JSON body built with
        // Gson from UserPhoneBean.
        UserPhoneBean userPhoneBean = new UserPhoneBean();
        Gson gson = new Gson();
        userPhoneBean.setUrl(url);
        String s = gson.toJson(userPhoneBean);
        RetrofitUtils.getIntance().create(ApiServer.class).deleteUrl(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                s)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    // The reply is ignored and errors are only printed, so local state is cleared
                    // whether or not the server deletion succeeds.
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

    @OnClick({R.id.base_back, R.id.but_Next, R.id.img_seepk,
            R.id.img_seepkfalse, R.id.img_seepktrue_resh, R.id.look_img})
    public void onViewClicked(View view) {
        // Handles every bound click: back, Next, the sample image, the record/play button, and the
        // cancel and confirm/delete buttons.
        switch (view.getId()) {
            case R.id.base_back:
                try {
                    // finish() does not stop this method, so playback and recording are still
                    // stopped and the local recording deleted afterwards; any exception is caught
                    // and printed.
                    finish();
                    AudioPlayManager.getInstance().stopPlay();
                    AudioRecordManager.getInstance(GameAuthenticationActivity.this).stopRecord();
                    if (palyfile != null) {
                        palyfile.getAbsoluteFile().delete();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.but_Next: //下一步
                // Continues only when DontDobleClickUtils.isFastClick returns true, which filters
                // out repeated taps.
                if (DontDobleClickUtils.isFastClick()) {
                    // Both uploads must have finished: a screenshot URL and a voice URL, neither
                    // empty nor "null".
                    if (updateImageUrl.equals("null") || updateImageUrl.isEmpty()) {
                        ToastUtil.showShort(GameAuthenticationActivity.this, "请上传最高实力截图");
                        return;
                    }
                    if (updateAudioUrl.equals("null") || updateAudioUrl.isEmpty()) {
                        ToastUtil.showShort(GameAuthenticationActivity.this, "请上传语音介绍");
                        return;
                    }
                // This screen is registered with MyApp under the key "GameAuthenticationActivity"
                // before the next screen starts.
                MyApp.addDestoryActivity(this, "GameAuthenticationActivity");
                Intent intent = new Intent(this, GameDetaActivity.class);
                    if (authenticationType.equals("3")) { //重新提交认证信息
                        intent.putExtra("gameErrorBean", gameErrorBean);
                    }
                intent.putExtra("authenticationType", authenticationType);
                intent.putExtra("nameType", nameType);
                intent.putExtra("idType", idType);
                intent.putExtra("updateImageUrl", updateImageUrl);
                // The extra named "updateAudioUrl" carries updateAudioUrls, the "url,seconds"
                // form, not the bare URL checked above.
                intent.putExtra("updateAudioUrl", updateAudioUrls);
                startActivity(intent);
                }
                break;

            case R.id.look_img:  //点击图片查看大图
                if (DontDobleClickUtils.isFastClick()) {
                    // Opens the sample image(s) full screen. Each non-GIF URL gets a resize and
                    // watermark processing query appended, and GIFs are left unchanged.
                    if (!imagedataUrl.isEmpty()&&!imagedataUrl.equals("null")){
                        // Example: "a.png,b.gif" becomes two entries, "a.png" followed by the
                        // processing query and "b.gif" unchanged, and the preview starts at index
                        // 0.
                        List<String> out1 = Arrays.asList(imagedataUrl.split(","));
                        ArrayList<String> strings = new ArrayList<>();
                        for (int i = 0; i < out1.size(); i++) {
                            String imgs = out1.get(i);
                            if (imgs.endsWith(".gif")) {
                                strings.add(out1.get(i));
                            } else {
                                strings.add(out1.get(i) + "?x-oss-process=image/resize,w_1080,h_1920/" + "watermark,image_cHVibGljL2xvZ28ucG5n");
                            }
                        }
                        ImagePreview.getInstance()
                                .setContext(mContext)
                                .setIndex(0)
                                .setImageList(new ArrayList<>(strings))
                                .setShowCloseButton(false)
                                .setEnableDragClose(true)
                                .setEnableUpDragClose(true)
                                .setDownIconResId(R.drawable.big_downlow)
                                .start();
                    }
                }
                break;

            // The record/play button acts according to seepkType. On API 23 and above it first
            // requires RECORD_AUDIO; on lower levels this case does nothing.
            case R.id.img_seepk: {
                Log.e("音频文件seepkType", "--" + seepkType);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Without the permission it requests microphone and storage access with code
                    // 11 and returns. onRequestPermissionsResult then repeats the action for the
                    // current state.
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                        // No explanation needed; request the permission
                        ActivityCompat.requestPermissions(this,
                                new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, 11);

                        return;
                    } else {
                        // State 1 starts recording; state 2 does nothing here because the button
                        // is disabled while recording.
                        if (seepkType == 1) {
                            AudioRecordManager.getInstance(GameAuthenticationActivity.this).startRecord();
                        } else if (seepkType == 2) {
                        } else if (seepkType == 3) {
                            Log.d("startPlayRecord", Uri.fromFile(palyfile).toString());
                            // State 3 plays the local file. The listener moves to state 6 when
                            // playback starts and back to 3 when it stops or completes, so the
                            // next tap stops or replays.
                            AudioPlayManager.getInstance().startPlay(
                                    mContext, Uri.fromFile(palyfile),
                                    new IAudioPlayListener() {
                                        @Override
                                        public void onStart(Uri uri) {
                                            seepkType = 6;
                                            imgSeepk.setEnabled(true);
                                            imgSeepk.setImageDrawable(getResources().getDrawable(R.mipmap.img_speeking));
                                        }
                                        @Override
                                        public void onStop(Uri uri) {
                                            seepkType = 3;  //停止播放
                                            imgSeepk.setEnabled(true);
                                            imgSeepk.setImageDrawable(getResources().getDrawable(R.mipmap.img_stopspeek));
                                        }
                                        @Override
                                        public void onComplete(Uri uri) {
                                            seepkType = 3;
                                            imgSeepk.setEnabled(true);
                                            imgSeepk.setImageDrawable(getResources().getDrawable(R.mipmap.img_stopspeek));
                                        }
                                    }
                            );
                        } else if (seepkType == 6) {
                            //停止播放
                            seepkType = 3;
                            // State 6 stops playback of the local file; the state is set to 3
                            // first so a later tap replays it.
                            AudioPlayManager.getInstance().stopPlay();
                            imgSeepk.setEnabled(true);
                            imgSeepk.setImageDrawable(getResources().getDrawable(R.mipmap.img_stopspeek));
                        } else if (seepkType == 4) {
                            // State 4 streams the earlier server recording from the URL part of
                            // updateAudioUrls. The button stays disabled until playback completes,
                            // and the state stays 4.
                            imgSeepk.setEnabled(false);
                            imgSeepk.setImageDrawable(getResources().getDrawable(R.mipmap.img_speeking));
                            //开始播放
                            String aString = updateAudioUrls.substring(0, updateAudioUrls.indexOf(","));
                            MediaManager.playSound(aString, new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mediaPlayer) {
                                    imgSeepk.setEnabled(true);
                                    imgSeepk.setImageDrawable(getResources().getDrawable(R.mipmap.img_stopspeek));
                                }
                            });
                        }
                    }
                }
                break;
            }
            case R.id.img_seepkfalse:
                Log.e("音频文件seepkType", "--" + seepkType);
                // The state is set to 1 before stopRecord so that a finish reported by the
                // recorder after stopRecord takes the cancelled branch of onFinish.
                seepkType = 1;
                imgSeepkfalse.setVisibility(View.INVISIBLE);
                imgSeepktrueResh.setVisibility(View.INVISIBLE);
                imgSeepk.setImageDrawable(getResources().getDrawable(R.mipmap.img_seepk));
                tvTimeLength.setText("点击开始录音");
                AudioRecordManager.getInstance(GameAuthenticationActivity.this).stopRecord();
                break;
            // Confirm or delete button. While recording it ends the recording for onFinish to
            // keep; otherwise it discards the current recording, both the local file and the
            // server copy.
            case R.id.img_seepktrue_resh:
                Log.e("音频文件seepkType", "--" + seepkType);
                // The state stays 2 here, so onFinish accepts the recording if it lasted at least
                // 5 seconds.
                if (seepkType == 2) {  //正在录音中
                    AudioRecordManager.getInstance(GameAuthenticationActivity.this).stopRecord();//停止录音
                } else if (seepkType == 3 || seepkType == 6) {  //点击播放中  停止播放
                    // State 3 or 6: stops playback, deletes the local file and the uploaded copy,
                    // and clears both URL fields. Next then asks for a new recording.
                    AudioPlayManager.getInstance().stopPlay();
                    seepkType = 1;
                    imgSeepkfalse.setVisibility(View.INVISIBLE);
                    imgSeepktrueResh.setVisibility(View.INVISIBLE);
                    imgSeepk.setImageDrawable(getResources().getDrawable(R.mipmap.img_seepk));
                    tvTimeLength.setText("点击开始录音");
                    if (palyfile!=null){
                        palyfile.getAbsoluteFile().delete();
                    }
                    //删除上传到服务器上的音频
                    if (!updateAudioUrl.isEmpty()&&!updateAudioUrl.equals("null")){
                        httpdeleteUrl(updateAudioUrl);
                    }
                    updateAudioUrl="";
                    updateAudioUrls="";
                    imgSeepk.setEnabled(true);

                } else if (seepkType == 4) {  //已有录音段 删除
                    // State 4: pauses the streamed server recording, asks the server to delete it
                    // and clears both URL fields, returning to idle.
                    MediaManager.pause();
                    seepkType = 1;
                    imgSeepkfalse.setVisibility(View.INVISIBLE);
                    imgSeepktrueResh.setVisibility(View.INVISIBLE);
                    imgSeepk.setImageDrawable(getResources().getDrawable(R.mipmap.img_seepk));
                    tvTimeLength.setText("点击开始录音");
                    //删除上传到服务器上的音频
                    if (!updateAudioUrl.isEmpty()&&!updateAudioUrl.equals("null")){
                        httpdeleteUrl(updateAudioUrl);
                    }
                    updateAudioUrl="";
                    updateAudioUrls="";
                    imgSeepk.setEnabled(true);

                }
                break;
        }

    }

    /**
     * Only request code 11 is handled here, and only grantResults[0] (RECORD_AUDIO, the first
     * permission requested) is checked. If the request is interrupted and grantResults is empty,
     * the index throws and the catch block absorbs it.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 11) { //录音的权限请求结果
            try {
                // On grant, repeats the interrupted tap: state 1 starts recording, 2 stops it and
                // 3 plays the local file.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //同意
                    if (seepkType == 1) {
                        AudioRecordManager.getInstance(GameAuthenticationActivity.this).startRecord();
                    } else if (seepkType == 2) {
                        AudioRecordManager.getInstance(GameAuthenticationActivity.this).stopRecord();
                    } else if (seepkType == 3) {
                        Log.d("startPlayRecord", Uri.fromFile(palyfile).toString());
                        // Unlike the click path, this listener only changes the button image and
                        // enabled flag; seepkType stays 3 during playback.
                        AudioPlayManager.getInstance().startPlay(
                                mContext, Uri.fromFile(palyfile),
                                new IAudioPlayListener() {

                                    @Override
                                    public void onStart(Uri uri) {
                                        imgSeepk.setEnabled(false);
                                        imgSeepk.setImageDrawable(getResources().getDrawable(R.mipmap.img_speeking));
                                    }

                                    @Override
                                    public void onStop(Uri uri) {
                                        imgSeepk.setEnabled(true);
                                        imgSeepk.setImageDrawable(getResources().getDrawable(R.mipmap.img_stopspeek));
                                    }

                                    @Override
                                    public void onComplete(Uri uri) {
                                        imgSeepk.setEnabled(true);
                                        imgSeepk.setImageDrawable(getResources().getDrawable(R.mipmap.img_stopspeek));
                                    }
                                }
                        );
                    }
                } else {
                    // On denial, shows a dialog whose confirm button opens this app's settings
                    // page so the permissions can be granted there.
                    new BaseDialog(this, "权限申请", "需要授权麦克风与存储权限后以正常使用录制语音、发送语音消息等功能，如若打开请到【摄氏度】应用设置【权限】中打开权麦克风与存储权限", "去设置", "取消", new BaseDialog.OnOkClickListener() {
                        @Override
                        public void onOkClick() {
                            openAppDetailSettings(GameAuthenticationActivity.this);
                        }
                    }, null).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
    /**
     * Opens the system settings page for this app in a new task.
     */
    private void openAppDetailSettings(Context context) {
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // On API 9 and above it uses the application-details settings action with a package URI;
        // on API 8 and below it targets the settings component directly and passes the package
        // name as an extra.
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
     * The hardware back key does the same cleanup as the title-bar back button: finish, stop
     * playback and recording, and delete the local recording.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) { //监听手机的物理键返回
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                finish();
                AudioPlayManager.getInstance().stopPlay();
                AudioRecordManager.getInstance(GameAuthenticationActivity.this).stopRecord();
                if (palyfile!=null){
                    palyfile.getAbsoluteFile().delete();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // Returns false for every key, including back after finishing.
        return false;
    }
    /**
     * Stops both local playback and the streamed server recording whenever the screen leaves the
     * foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        try {
            AudioPlayManager.getInstance().stopPlay();
            MediaManager.pause();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * If a voice URL is present, shows the "recorded" button images again. Only views change here;
     * seepkType keeps whatever value it had.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            if (!updateAudioUrl.isEmpty() && !updateAudioUrl.equals("null")) {
                imgSeepk.setImageDrawable(getResources().getDrawable(R.mipmap.img_stopspeek));
                imgSeepkfalse.setVisibility(View.INVISIBLE);
                imgSeepktrueResh.setImageDrawable(getResources().getDrawable(R.mipmap.img_speekresh));
                imgSeepktrueResh.setVisibility(View.VISIBLE);
                imgSeepk.setEnabled(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Layout resource for this screen.
     */
    @Override
    public int getLayout() {
        return R.layout.activity_game_authentication;
    }
}
