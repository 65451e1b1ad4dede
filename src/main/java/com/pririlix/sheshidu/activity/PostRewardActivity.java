/*
 * Shows a reward task's requirement and lets the user submit an answer, with up to six images.
 * initView reads "missId" from the intent and calls httpdata, which shows the requirement text and
 * images and either starts a countdown on the submit button or disables it once the deadline is
 * under a second away. Picked images flow from the picker into MyResultCallback, which fills the
 * grid adapter and the static path list jieGuolistImg. A second item listener removes an entry
 * from both at the same index. On submit, a non-empty path list is uploaded first and the upload
 * response string is sent as urls to the insert call; otherwise urls is "". A successful insert
 * closes the task details screen and this one, then posts "RefreshDate" on EventBus.
 */
package com.pririlix.sheshidu.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.Dialog.LoadingDialog;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.DontDobleClickUtils;
import com.pririlix.sheshidu.Utils.FullyGridLayoutManager;
import com.pririlix.sheshidu.Utils.GlideCacheEngine;
import com.pririlix.sheshidu.Utils.GlideEngine;
import com.pririlix.sheshidu.Utils.NineGridImage.ninegrild.GlideImageLoader;
import com.pririlix.sheshidu.Utils.NineGridImage.ninegrild.NineGirdImageContainer;
import com.pririlix.sheshidu.Utils.NineGridImage.ninegrild.NineGridView;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.TimeStampUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.adapter.PushRewardGridimg1Adapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.api.MyApp;
import com.pririlix.sheshidu.bean.MyMissDetsilsBean;
import com.pririlix.sheshidu.bean.MyMissionBuZouBean;
import com.pririlix.sheshidu.bean.NineGridBean;
import com.pririlix.sheshidu.fragment.mymission.TimeCountDown;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureParameterStyle;

import io.reactivex.Observable;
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
import org.json.JSONArray;
import org.json.JSONObject;

public class PostRewardActivity extends BaseActivity {

    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.Recy_jieguo)
    RecyclerView RecyJieguo;
    @BindView(R.id.Et_jieguo)
    EditText EtJieguo;
    @BindView(R.id.Rewarddetails_imags)
    NineGridView NineGridYaoQiu;
    @BindView(R.id.Tv_post_btu)
    TextView TvPostBtu;
    @BindView(R.id.Ll_img)
    LinearLayout LlImg;
    /**
     * Shown when the insert request starts. Dismissed in its success, non-zero-status,
     * JsonSyntaxException and error branches.
     */
    private LoadingDialog appLoadingDialog;
    /**
     * Created in intData. Its items are the picked LocalMedia shown in the grid, and they are
     * handed back to the picker as selectionData.
     */
    private PushRewardGridimg1Adapter adapter1;
    /**
     * Starts empty as the adapter's first list. It is replaced only in onActivityResult;
     * MyResultCallback gives the adapter the picker's list directly instead.
     */
    private List<LocalMedia> selectList1 = new ArrayList<>();

    /**
     * Local file paths for upload, kept index-aligned with the adapter items. The item click
     * listener removes the same position from both.
     */
    private static ArrayList<String> jieGuolistImg;
    @BindView(R.id.Tv_yaoqiu)
    TextView TvYaoqiu;
    /**
     * Requirement image URLs split from the comma-separated ImgUrl. createData and the preview
     * both read it in the same order, so grid position equals list index.
     */
    private List<String> yaoQiuImgList;
    /**
     * Overwritten for each media in MyResultCallback.onResult, then appended to jieGuolistImg.
     */
    private String path1;//选中图片的本地路径
    /**
     * Opens a multi-select image picker capped at six, matching adapter1.setSelectMax(6), with 80%
     * compression. The result goes to MyResultCallback holding adapter1.
     */
    private PushRewardGridimg1Adapter.onAddPicClickListener onAddPicClickListener = new PushRewardGridimg1Adapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {

            // The path list is created in intData for each screen and kept across openings of
            // the picker. jieGuolistImg is static, so it outlives a single instance of this screen.
            if (jieGuolistImg == null) {
                jieGuolistImg = new ArrayList<>();
            }
            // selectionData passes the adapter's current items, so images picked earlier open
            // already ticked in the picker.
            PictureSelector.create(PostRewardActivity.this)
                    .openGallery(PictureMimeType.ofImage())//图片
                    .theme(R.style.picturselt_WeChat_style)//设置自定义样式
                    .imageEngine(GlideEngine.createGlideEngine())
                    .isWeChatStyle(true)
                    .isUseCustomCamera(false)
                    .isWithVideoImage(false)
                    //最大选择数量
                    .maxSelectNum(6)
                    //最大视频数量
                    .maxVideoSelectNum(0)
                    //每行显示个数
                    .imageSpanCount(4)
                    // 是否支持返回空数据回调
                    .isReturnEmpty(false)
                    //加载缓存资源
                    .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .isOriginalImageControl(false)// 是否显示原图控制按钮
                    //1为单选 2为多选
                    .selectionMode(PictureConfig.MULTIPLE)
                    .isSingleDirectReturn(false)
                    .isPreviewImage(true)
                    .isPreviewVideo(true)
                    .isEnablePreviewAudio(true) // 是否可播放音频
                    .isCamera(true)
                    .isZoomAnim(true) // 图片列表点击 缩放效果
                    .isEnableCrop(false)
                    //裁剪   压缩
                    .isCompress(true)
                    .compressQuality(80)
                    .synOrAsy(true)//设置是否使用同步或异步模式
                    .withAspectRatio(3, 2)// 裁剪比例
                    .hideBottomControls(true)
                    .isGif(false)// 是否显示gif图片
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                    .circleDimmedLayer(false)// 是否圆形裁剪
                    .showCropFrame(false)
                    .showCropGrid(true)
                    .isOpenClickSound(false)
                    .selectionData(adapter1.getData())// 是否传入已选图片
                    .isPreviewEggs(false)
                    //裁剪压缩精度
                    .cutOutQuality(80)
                    .minimumCompressSize(10)//图片小于10kb 不压缩
                    //视频最大
                    .videoMaxSecond(20)
                    //视频多少秒
                    .recordVideoSecond(15)
                    .isPreviewEggs(true)
                    .forResult(new MyResultCallback(adapter1));


        }
    };
    /**
     * Task deadline in milliseconds, set from the server's task time in httpdata.
     */
    private long statTime = 0;
    private long thisTime;
    /**
     * Countdown bound to the submit button. It stays null when the deadline has passed or the
     * fetch fails, hence the null check in onDestroy.
     */
    private TimeCountDown timer;
    /**
     * Kept as a string. It is parsed to long for the fetch and sent unchanged as id in the submit
     * body.
     */
    private String missId;
    private long postRewardId;


    @Override
    public int getLayout() {
        return R.layout.activity_post_reward;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        appLoadingDialog = new LoadingDialog(this, "Loading...");


        // Enabled here and disabled only in the timed-out branch of httpdata.
        TvPostBtu.setEnabled(true);
        baseTitle.setTextSize(18);
        baseTitle.setText("提交悬赏");
        baseTitle.setTextColor(Color.parseColor("#000000"));


        // The intent must carry "missId" as a decimal string. Long.valueOf throws
        // NumberFormatException for null or non-numeric text.
        missId = getIntent().getStringExtra("missId");

        httpdata(Long.valueOf(missId));

        // While the answer box has text to scroll, the parent is asked not to intercept, so drags
        // scroll the text rather than the page. The request is lifted on ACTION_UP. Returning
        // false leaves normal EditText handling intact.
        EtJieguo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (v.getId()) {
                    case R.id.Et_jieguo:
                        if (canVerticalScroll(EtJieguo)) {
                            v.getParent().requestDisallowInterceptTouchEvent(true);
                            if (event.getAction() == MotionEvent.ACTION_UP) {
                                v.getParent().requestDisallowInterceptTouchEvent(false);
                            }
                        }
                        break;
                }
                return false;
            }
        });
    }


    @Override
    protected void intData() {
        // Three columns for the picked-image grid.
        FullyGridLayoutManager manager1 = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        RecyJieguo.setLayoutManager(manager1);
        adapter1 = new PushRewardGridimg1Adapter(this, onAddPicClickListener, 3);
        // Resets the shared static list for each new screen, so paths from an earlier instance are
        // not submitted.
        jieGuolistImg = new ArrayList<>();
        adapter1.setList(selectList1);
        adapter1.setSelectMax(6);
        RecyJieguo.setAdapter(adapter1);
        // Removes the tapped image from the adapter and from jieGuolistImg at the same position,
        // keeping the two aligned. Nothing happens while the path list is empty.
        adapter1.setmOnItemClickListener(new PushRewardGridimg1Adapter.OnItemClicksListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (jieGuolistImg != null) {
                    if (jieGuolistImg.size() > 0) {
                        adapter1.remove(position);
                        jieGuolistImg.remove(position);
                        adapter1.notifyItemRemoved(position);
                        adapter1.notifyItemRangeChanged(position, selectList1.size());
                        adapter1.notifyDataSetChanged();
                    }
                }
            }
        });
        // Tapping a picked image opens a full-screen preview of all picked images, starting at the
        // tapped position.
        adapter1.setOnItemClickListener((view, position) -> {
            List<LocalMedia> selectList2 = adapter1.getData();
            if (selectList2.size() > 0) {
                PictureSelector.create(this)
                        .themeStyle(R.style.picture_default_style)
                        .setPictureStyle(new PictureParameterStyle())
                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .isNotPreviewDownload(true)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .openExternalPreview(position, selectList2);
            }

        });
    }

    /**
     * Needs the EditText already laid out, since getLayout() is read directly. Example: content
     * 500px, visible 300px gives a difference of 200. At scrollY 0, the check 0 < 199 is true. If
     * content is 100px, the difference is -200, both tests fail and the result is false.
     */
    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;

        // A difference of 0 means the content exactly fits, so there is nothing to scroll.
        if (scrollDifference == 0) {
            return false;
        }

        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }

    /**
     * Fetches the task by id and parses TaskRequirement, a string holding a JSON array. Only
     * element 0 is used. Its "Context" is required, because getString throws JSONException when it
     * is absent. "ImgUrl" is optional: optString returns "" when absent.
     */
    private void httpdata(final long themissid) {
        Observable<ResponseBody> getTask = RetrofitUtils.getIntance().create(ApiServer.class).getTaskRequirementById(themissid);
        getTask.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody responseBody) throws Exception {
                try {

                    Gson gson = new Gson();
                    MyMissDetsilsBean detsilsBean = gson.fromJson(responseBody.string(), MyMissDetsilsBean.class);
                    int Status = detsilsBean.getStatus();
                    if (Status == 0) {
                        String TaskRequirement = detsilsBean.getData().getTaskRequirement();
                        // Strips every backslash. For example, [{\"Context\":\"a\"}] becomes
                        // [{"Context":"a"}], which JSONArray can parse. Backslashes inside the
                        // text values are removed too.
                        String substring = TaskRequirement.replaceAll("\\\\", "");//去掉Json里转移符\
                        JSONArray jsonArray = new JSONArray(substring);
                        JSONObject joAss;
                        MyMissionBuZouBean missionBean = new MyMissionBuZouBean();
                        // An empty array makes get(0) throw. The catch below then swallows it,
                        // leaving the requirement blank and the countdown unstarted.
                        joAss = (JSONObject) jsonArray.get(0);
                        missionBean.setContext(joAss.getString("Context"));
                        missionBean.setImgUrl(joAss.optString("ImgUrl"));
                        //      被悬赏者要求
                        TvYaoqiu.setText(missionBean.getContext());


                        // An absent or empty ImgUrl hides the whole requirement-image row.
                        if (missionBean.getImgUrl().isEmpty()) {
                            LlImg.setVisibility(View.GONE);
                        } else {
                            LlImg.setVisibility(View.VISIBLE);

                            // Example: "a.jpg,b.jpg" gives two URLs. Arrays.asList returns a
                            // fixed-size list backed by the split array.
                            yaoQiuImgList = Arrays.asList(missionBean.getImgUrl().split(","));
                            NineGridYaoQiu.setImageLoader(new GlideImageLoader());
                            NineGridYaoQiu.setColumnCount(3);
                            NineGridYaoQiu.setIsEditMode(false);
                            NineGridYaoQiu.setSingleImageWidth(100);
                            NineGridYaoQiu.setSingleImageRatio(1.f);
                            NineGridYaoQiu.setMaxNum(6);
                            NineGridYaoQiu.setSpaceSize(8);

                            NineGridYaoQiu.setDataList(createData());
                            NineGridYaoQiu.setOnItemClickListener(new NineGridView.onItemClickListener() {
                                @Override
                                public void onNineGirdAddMoreClick(int leftNum) {

                                }

                                @Override
                                public void onNineGirdItemClick(int position, NineGridBean gridBean, NineGirdImageContainer imageView) {
                                    // The preview opens the full URL list at the tapped grid
                                    // position. This works because createData built the beans in
                                    // list order.
                                    ImagePreview.getInstance()
                                            .setContext(PostRewardActivity.this)
                                            .setIndex(position)
                                            .setImageList(yaoQiuImgList)
                                            .setShowCloseButton(false)//设置是否显示关闭按钮
                                            .setEnableDragClose(true)
                                            .setEnableUpDragClose(true)
                                            //辅助控件..
                                            .setDownIconResId(R.drawable.big_downlow)
                                            .start();
                                }

                                @Override
                                public void onNineGirdItemDeleted(int imgsize, NineGridBean gridBean, NineGirdImageContainer imageView) {

                                }
                            });
                        }

                        // TaskTime is in seconds. Multiplying by 1000L keeps the product in long,
                        // so second counts above about 2.1 million do not overflow int.
                        statTime = detsilsBean.getData().getTaskTime() * 1000L;
                        thisTime = TimeStampUtils.date2TimeStamp();

                        //开启倒计时
                        long min = statTime - thisTime;
                        // At least one 1000 ms tick must remain. For example, 5000 ms left runs a
                        // 5000 ms countdown. Anything under 1000 ms, including a passed deadline,
                        // locks the button as timed out.
                        if (min >= 1000) {
                            //开启倒计时
                            timer = new TimeCountDown(PostRewardActivity.this, min, 1000L, TvPostBtu);
                            timer.start();
                        } else {
                            ToastUtil.showShort(PostRewardActivity.this, "提交已超时");
                            TvPostBtu.setEnabled(false);
                            TvPostBtu.setBackground(getResources().getDrawable(R.drawable.follow_btn));
                            TvPostBtu.setTextColor(getResources().getColor(R.color.blacks));
                            TvPostBtu.setText("提交已超时");
                        }

                    } else if (Status == 401) {
                        // On status 401, the stored token is cleared. MainActivity then starts as
                        // a fresh task, with CLEAR_TASK removing this screen and the rest of the
                        // back stack.
                        SpUtils.putString(PostRewardActivity.this, "token", "");
                        Intent intent = new Intent(PostRewardActivity.this, MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        ToastUtil.showShort(PostRewardActivity.this, detsilsBean.getMsg());
                    } else {
                        ToastUtil.showShort(PostRewardActivity.this, detsilsBean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Network failures are only printed to stdout, and the user sees no message.
                System.out.print(throwable);
            }
        });
    }

    /**
     * 提交悬赏结果
     */
    private void httpPostrewardorderInsertReward(String urls, String answer, String id) {
        appLoadingDialog.show();
        Gson gson = new Gson();
        PostBean postBean = new PostBean();
        postBean.setAnswer(answer);
        postBean.setId(id);
        postBean.setUrls(urls);
        // Gson reads PostBean's private fields, so the body keys are id, answer and urls.
        String postdata = gson.toJson(postBean);

        Observable<ResponseBody> getTask = RetrofitUtils.getIntance().create(ApiServer.class).
                rewardorderInsertReward(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postdata));
        getTask.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody responseBody) throws Exception {
                try {
                    String string = responseBody.string().toString();
                    JSONObject jsonObject = new JSONObject(string);
                    // getString coerces a numeric status to text, so both 0 and "0" match the "0"
                    // check below.
                    String Status = jsonObject.getString("status");
                    String msg = jsonObject.getString("msg");
                    if (Status.equals("0")) {
                        appLoadingDialog.dismiss();
                        ToastUtil.showShort(PostRewardActivity.this, msg);
                        //删除页面
                        MyApp.destoryActivity("MyMissionDetailsActivity");
                        finish();
                        EventBus.getDefault().post("RefreshDate");
                    } else {
                        appLoadingDialog.dismiss();
                        ToastUtil.showShort(PostRewardActivity.this, msg);
                    }
                } catch (JsonSyntaxException e) {
                    appLoadingDialog.dismiss();
                    e.printStackTrace();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                appLoadingDialog.dismiss();
                System.out.print(throwable);
            }
        });
    }

    /**
     * 悬赏图片
     */
    private void uploadImage1(final ArrayList<String> paths) {
        // Builds a form with one "file" part per path, each followed by an "imagetype" field, and
        // posts the parts to rewardtaskUploads. The success callback does nothing with the body.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);//表单类型
        List<File> files = new ArrayList<>();

        for (String path1 : paths) {
            File file = new File(path1);
            files.add(file);
            RequestBody requestBodyFile = RequestBody.create(MediaType.parse("image/*"), file);
            builder.addFormDataPart("file", file.getName(), requestBodyFile)
                    .addFormDataPart("imagetype", "multipart/form-data")
                    .build();
        }
        MultipartBody body = builder.build();
        List<MultipartBody.Part> parts = body.parts();
        Observable<ResponseBody> getupdata = RetrofitUtils.getIntance().create(ApiServer.class).rewardtaskUploads(parts);
        getupdata.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ResponseBody>() {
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
    //被悬赏者要求图片添加
    private List<NineGridBean> createData() {
        // Wraps each URL in a NineGridBean in list order. Returns null when no requirement images
        // were parsed.
        if (yaoQiuImgList != null) {
            List<NineGridBean> list = new ArrayList<>();
            for (int i = 0; i < yaoQiuImgList.size(); i++) {
                String url = yaoQiuImgList.get(i);
                list.add(new NineGridBean(url));
            }
            return list;
        } else {
            return null;
        }
    }
    /**
     * Holds the adapter weakly, so a pending picker callback does not keep it reachable on its
     * own.
     */
    private class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
        private WeakReference<PushRewardGridimg1Adapter> mAdapterWeakReference;

        public MyResultCallback(PushRewardGridimg1Adapter adapter) {
            super();
            this.mAdapterWeakReference = new WeakReference<>(adapter);
        }

        @Override
        public void onResult(List<LocalMedia> result) {

            // The list is rebuilt from the picker result with one path appended per media, in
            // order. Its indices therefore match the adapter list set at the end of this method.
            jieGuolistImg.clear();
            for (LocalMedia media : result) {

                if (media.getCompressPath() != null) {
                    // A compressed path ending in "g" (for example .jpg or .png) or "f" (for
                    // example .gif) is used as is.
                    if (media.getCompressPath().substring(media.getCompressPath().length() - 1).equals("g")) {
                        path1 = media.getCompressPath();
                    } else {
                        if (media.getCompressPath().substring(media.getCompressPath().length() - 1).equals("f")) {
                            path1 = media.getCompressPath();
                        } else {
                            // Any other compressed path falls back to treating the original path
                            // as a content URI. The file path is read from the MediaStore DATA
                            // column of the first row. The raw path is used when the query returns
                            // no cursor.
                            Uri u = Uri.parse(media.getPath());
                            String[] proj = {MediaStore.Images.Media.DATA};
                            Cursor actualimagecursor;
                            actualimagecursor = managedQuery(u, proj, null, null, null);
                            if (null != actualimagecursor) {
                                int actual_image_column_indexu = actualimagecursor.getColumnIndexOrThrow(proj[0]);
                                actualimagecursor.moveToFirst();
                                String img_pathu = actualimagecursor.getString(actual_image_column_indexu);
                                File filedasd = new File(img_pathu);
                                Uri uriTempFile = Uri.fromFile(filedasd);
                                path1 = uriTempFile.getPath();
                            } else {
                                path1 = media.getPath();
                            }
                        }
                    }
                } else if (media.getPath() != null) {
                    Uri u = Uri.parse(media.getPath());
                    String[] proj = {MediaStore.Images.Media.DATA};
                    Cursor actualimagecursor;
                    actualimagecursor = managedQuery(u, proj, null, null, null);
                    if (null != actualimagecursor) {
                        int actual_image_column_indexu = actualimagecursor.getColumnIndexOrThrow(proj[0]);
                        actualimagecursor.moveToFirst();
                        String img_pathu = actualimagecursor.getString(actual_image_column_indexu);
                        File filedasd = new File(img_pathu);
                        Uri uriTempFile = Uri.fromFile(filedasd);
                        path1 = uriTempFile.getPath();

                    } else {
                        path1 = media.getPath();
                    }
                }
                jieGuolistImg.add(path1);
            }
            // The adapter is updated only if it is still reachable through the weak reference.
            if (mAdapterWeakReference.get() != null) {
                mAdapterWeakReference.get().setList(result);
                mAdapterWeakReference.get().notifyDataSetChanged();
            }
        }

        @Override
        public void onCancel() {

        }
    }

    //    点击任意地方软键盘消失
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //获取当前Activity获得焦点的View对象
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // On ACTION_DOWN, the keyboard is hidden when the touch falls outside the focused
            // EditText, and the event then dispatches normally.
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // For other actions, this mirrors Activity's default dispatch: the window handles the
        // event first, and onTouchEvent runs only if nothing consumed it.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * 判断是否隐藏键盘
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        // Only a focused EditText counts. Other views, or no focus, return false and keep the
        // keyboard as is.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // The bounds are strict. Example: a field at left 20, top 100, 300×50 in size. A touch
            // at (50,120) is inside and keeps the keyboard. A touch at (50,200), or exactly on an
            // edge, hides it.
            if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles PictureSelector's CHOOSE_REQUEST result by replacing the adapter list.
        // jieGuolistImg is left unchanged on this path.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList1 = PictureSelector.obtainMultipleResult(data);
                    adapter1.setList(selectList1);
                    adapter1.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * 悬赏图片
     */
    private void uploadImage(final ArrayList<String> paths) {
        // Same multipart form as uploadImage1, sent to businessuploads. The whole raw response
        // string then becomes urls for the insert call. The loading dialog is not yet showing
        // during this upload.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);//表单类型
        List<File> files = new ArrayList<>();

        for (String path1 : paths) {
            File file = new File(path1);
            files.add(file);
            RequestBody requestBodyFile = RequestBody.create(MediaType.parse("image/*"), file);
            builder.addFormDataPart("file", file.getName(), requestBodyFile)
                    .addFormDataPart("imagetype", "multipart/form-data")
                    .build();
        }
        MultipartBody body = builder.build();
        List<MultipartBody.Part> parts = body.parts();
        Observable<ResponseBody> getupdata = RetrofitUtils.getIntance().create(ApiServer.class).businessuploads(parts);
        getupdata.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody responseBody) throws Exception {
                try {
                    // The answer is trimmed again at this point, so edits made while the upload
                    // runs are what get submitted.
                    httpPostrewardorderInsertReward(responseBody.string(), EtJieguo.getText().toString().trim(), missId);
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
     * Back finishes the screen. Submit acts only when DontDobleClickUtils.isTwoFastClick() returns
     * true, and only with a non-blank answer.
     */
    @OnClick({R.id.Tv_post_btu, R.id.base_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.Tv_post_btu:
                if (DontDobleClickUtils.isTwoFastClick()) {
                    if (TextUtils.isEmpty(EtJieguo.getText().toString().trim())) {
                        ToastUtil.showShort(this, "请输入悬赏结果");
                        return;
                    }
                    // With at least one picked path, the images are uploaded first and the insert
                    // follows in the upload callback. Otherwise the insert is sent directly with
                    // empty urls.
                    if (jieGuolistImg != null) {
                        if (jieGuolistImg.size() > 0) {
                            //上传悬赏任务图片
                            uploadImage(jieGuolistImg);
                        } else {
                            httpPostrewardorderInsertReward("", EtJieguo.getText().toString().trim(), missId);
                        }
                    } else {
                        httpPostrewardorderInsertReward("", EtJieguo.getText().toString().trim(), missId);
                    }
                }
                break;
        }
    }

    /**
     * Request body for the insert call, serialized by Gson. It has setters only, because nothing
     * reads it back.
     */
    private class PostBean {
        private String id;
        private String answer;
        private String urls;

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public void setUrls(String urls) {
            this.urls = urls;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * Cancels any started countdown when the screen is destroyed. An exception from cancel is
     * printed rather than thrown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (timer != null) {
                timer.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
