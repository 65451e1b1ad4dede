/*
 * Shows an order passed in through Intent extras and collects a refund appeal: text of up to 200
 * characters, up to three pictures, and a phone number or email. When the picker returns,
 * MyResultCallback turns each picked item into a local file path, stores the paths in imagpanth
 * and starts a multipart upload right away. The upload response then replaces those paths with the
 * strings the server returns. The imagesUploading flag is shared by the upload, delete and submit
 * handlers, and it blocks deleting and submitting while an upload is running. Submitting joins
 * imagpanth with commas, checks the fields and posts JSON; a dispatchTouchEvent override hides the
 * keyboard when a tap lands outside the focused EditText.
 */
package com.pririlix.sheshidu.activity;

import android.app.Activity;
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
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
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
import com.pririlix.sheshidu.Utils.saveimage.RadiuImageView;
import com.pririlix.sheshidu.adapter.RefundGridImageAdapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.api.MyApp;
import com.pririlix.sheshidu.bean.PostRefundAppealBean;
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

import org.json.JSONObject;

/**
 * 退款申诉界面
 */
public class RefundAppealActivity extends BaseActivity implements TextWatcher {

    /**
     * Views are bound by ButterKnife.bind in onCreate, which runs after super.onCreate.
     */
    @BindView(R.id.base_back)
    FrameLayout baseBack;
    @BindView(R.id.baseright_layout)
    FrameLayout baserightLayout;
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.base_right)
    TextView baseRight;
    @BindView(R.id.feed_edt)
    EditText feedEdt;
    @BindView(R.id.feed_edit_remind)
    TextView feedEditRemind;
    @BindView(R.id.feed_RecyclerView)
    RecyclerView feedRecyclerView;
    @BindView(R.id.feed_edtphone)
    EditText feedEdtphone;
    @BindView(R.id.feed_commit)
    TextView feedCommit;
    @BindView(R.id.tvzjName)
    TextView tvzjName;
    @BindView(R.id.zjImg)
    RadiuImageView zjImg;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.tvName)
    TextView tvName;
    /**
     * Holds the sequence passed to beforeTextChanged; onTextChanged and afterTextChanged read its
     * length to update the counter and enforce the 200-character cap.
     */
    private CharSequence temp;
    /**
     * This empty list is handed to the adapter at start; later picker results are given to the
     * adapter through setList instead.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Caps both the picker and the grid at 3; the joining on submit and the split of the upload
     * response handle at most three entries.
     */
    private int maxSelectNum = 3;
    private RefundGridImageAdapter adapter;
    /**
     * Set only by onActivityResult from the picker's result intent.
     */
    private List<LocalMedia> selectList1;
    /**
     * Working value reused for each item in MyResultCallback.onResult before it is added to
     * imagpanth.
     */
    private String path;
    /**
     * It stays null until the first picker
     * result. It then holds local file paths, and once the upload response arrives it holds the
     * returned URLs. Its order must match the adapter's positions, because the delete handler
     * removes by the same index.
     */
    private ArrayList<String> imagpanth;
    /**
     * Comma-joined form of imagpanth sent as feedbackUrl; it is reset to null on each submit, so
     * an appeal with no pictures sends null.
     */
    private String imagpanthUrl;
    /**
     * Set to true when uploadImage starts and cleared by both the success and the error consumer.
     */
    private boolean imagesUploading;
    /**
     * businessId and groupId are parsed with Long.valueOf on submit, so the extras must be numeric
     * strings or a NumberFormatException is thrown.
     */
    private String businessId;
    private String groupId;
    private String outTradeNo;

    /**
     * SOFT_INPUT_ADJUST_PAN makes the window pan rather than resize when the keyboard opens, so
     * the form layout keeps its size.
     */
    @Override
    public int getLayout() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return R.layout.activity_refund_appeal;
    }

    /**
     * Fills the header from extras and wires the text counter and picture grid. The "types" extra
     * must be present, because equals is called on it directly; "1" shows random seating, and any
     * other value shows the "numbers" extra followed by the party-size text.
     */
    @Override
    protected void initView() {
        businessId = getIntent().getStringExtra("businessId");
        groupId = getIntent().getStringExtra("groupId");
        outTradeNo = getIntent().getStringExtra("outTradeNo");
        tvName.setText(getIntent().getStringExtra("businessName"));
        tvzjName.setText("组局名称：" + getIntent().getStringExtra("groupName"));
        // If the image fails to load, the square placeholder icon is shown instead.
        Glide.with(mContext).load(getIntent().getStringExtra("setmealUrl"))
                .error(R.mipmap.imag_icon_square)
                .into(zjImg);
        tvTime.setText("申请时间：" + getIntent().getStringExtra("startTime"));
        if (getIntent().getStringExtra("types").equals("1")) {
            tvType.setText("类型：随机拼座");
        } else {
            tvType.setText("类型：" + getIntent().getStringExtra("numbers") + "人局");
        }
        tvMoney.setText(getIntent().getStringExtra("setmealPrice"));

        baseTitle.setTextSize(18);
        baseTitle.setText("退款申诉");
        baseTitle.setTextColor(Color.parseColor("#000000"));
        // The activity itself is a TextWatcher that enforces the 200-character cap; the anonymous
        // watcher below also rewrites the counter from the current text length.
        feedEdt.addTextChangedListener(this);
        feedEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                feedEditRemind.setText(s.length() + "/" + 200);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //上传
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        feedRecyclerView.setLayoutManager(manager);
        adapter = new RefundGridImageAdapter(this, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        feedRecyclerView.setAdapter(adapter);
        // A tap on a tile previews it by MIME type: audio, video, or an image gallery preview that
        // starts at the tapped position. The size check skips preview when the list is empty.
        adapter.setOnItemClickListener((view, position) -> {
            List<LocalMedia> data = adapter.getData();
            if (data.size() > 0) {
                LocalMedia media = data.get(position);
                int mimeType = PictureMimeType.getMimeType(media.getMimeType());
                switch (mimeType) {
                    case PictureConfig.TYPE_AUDIO:
                        //预览音频
                        PictureSelector.create(RefundAppealActivity.this).externalPictureAudio(media.getPath());
                        break;
                    case PictureConfig.TYPE_VIDEO:
                        //预览视频
                        PictureSelector.create(RefundAppealActivity.this).externalPictureVideo(media.getPath());
                        break;
                    default:
                        //预览图片
                        PictureSelector.create(RefundAppealActivity.this).themeStyle(R.style.picture_default_style)
                                .setPictureStyle(new PictureParameterStyle())
                                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                .isNotPreviewDownload(true)               //是否外部预览的时候执行下载功能
                                .imageEngine(GlideEngine.createGlideEngine())
                                .openExternalPreview(position, data);
                        break;
                }
            }
        });
        // The delete tap is refused during an upload, because the response would overwrite
        // imagpanth. Otherwise the same index is removed from both the adapter and imagpanth so
        // that they stay aligned.
        adapter.setmOnItemClickListener(new RefundGridImageAdapter.OnItemClicksListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (imagesUploading) {
                    ToastUtil.showShort(RefundAppealActivity.this, "图片上传中，请稍候");
                    return;
                }
                Log.e("删除前:", imagpanth.toString());
                if (imagpanth != null) {
                    adapter.remove(position);
                    adapter.notifyItemRemoved(position);
                    // Rebinds the tiles after the removed one so that their stored positions shift
                    // down by one.
                    adapter.notifyItemRangeChanged(position, selectList.size());
                    imagpanth.remove(position);
                }
                Log.e("删除后:", imagpanth.toString());
            }
        });
    }

    /**
     * 添加图片点击监听
     */
    private RefundGridImageAdapter.onAddPicClickListener onAddPicClickListener = new RefundGridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(RefundAppealActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(R.style.picturselt_WeChat_style)//自定义样式
                    .imageEngine(GlideEngine.createGlideEngine())//图片加载引擎
                    .isWeChatStyle(true)//UI风格，按照微信
                    .isUseCustomCamera(false)//选择图片时是否使用自定义相机输入点击开关
                    .isWithVideoImage(false)
                    .maxSelectNum(maxSelectNum)// 最大图片选择数量
                    .maxVideoSelectNum(0)
                    .imageSpanCount(4)// 每行显示个数
                    .isReturnEmpty(false)//未选择数据时点击按钮是否可以返回
                    .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())//缓存必须设置
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)//屏幕方向
                    .isOriginalImageControl(false)//是否显示原图控制按钮
                    .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                    .isSingleDirectReturn(false)//单选模式下是否直接返回
                    .isPreviewImage(true)// 是否可预览图片
                    .isPreviewVideo(true)// 是否可预览视频
                    .isEnablePreviewAudio(true) // 是否可播放音频
                    .isCamera(true)// 是否显示拍照按钮
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .isEnableCrop(false)// 是否裁剪
                    .isCompress(true)// 是否压缩
                    .compressQuality(80)// 图片压缩后输出质量 0~ 100
                    .synOrAsy(true)//同步true或异步false 压缩
                    .withAspectRatio(3, 2)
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
                    .minimumCompressSize(10)// 小于多少kb的图片不压缩
                    .videoMaxSecond(20) //设置录制的最大时长
                    .recordVideoSecond(15) //视频录制最大时长
                    .isPreviewEggs(true)
                    .forResult(new MyResultCallback(adapter));//结果回调
        }
    };

    private void uploadImage(ArrayList<String> imag) {
        imagesUploading = true;
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        ArrayList types = new ArrayList();
        for (String s : imag) {
            File file = new File(s);
            types.add(file);
            //表单类型
            MediaType MEDIA_TYPE = MediaType.parse("image/*");
            //multipartBody.Builder可以构建复杂的请求体，与普通的FormBody相比就是它可以上传二进制文件
            RequestBody photo = RequestBody.create(MEDIA_TYPE, file);
            builder.addFormDataPart("file", file.getName(), photo)
                    .addFormDataPart("imagetype", "multipart/form-data")
                    .build();
        }
        //multipart集合
        List<MultipartBody.Part> partList = builder.build().parts();
        // The request runs on the IO scheduler, and results are observed on the main thread so
        // that the handlers can touch fields and views.
        RetrofitUtils.getIntance().create(ApiServer.class).businessuploads(partList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody requestBody) throws Exception {
                        // The flag is cleared first, so deleting and submitting are allowed again
                        // even if parsing the body fails.
                        imagesUploading = false;
                        try {
                            imagpanth.clear();
                            // The body is read as text and split on commas; for example "u1,u2"
                            // makes imagpanth ["u1","u2"], replacing the local paths in the same
                            // order. A split that yields more than three pieces adds nothing,
                            // which leaves imagpanth empty.
                            List<String> fileListdda = Arrays.asList(requestBody.string().split(","));
                            if (fileListdda.size() == 1) {
                                imagpanth.add(fileListdda.get(0));
                            } else if (fileListdda.size() == 2) {
                                imagpanth.add(fileListdda.get(0));
                                imagpanth.add(fileListdda.get(1));
                            } else if (fileListdda.size() == 3) {
                                imagpanth.add(fileListdda.get(0));
                                imagpanth.add(fileListdda.get(1));
                                imagpanth.add(fileListdda.get(2));
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    // On failure, both imagpanth and the grid are emptied so that they stay
                    // aligned, and the user has to pick the pictures again.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        System.out.print(throwable);
                        imagesUploading = false;
                        imagpanth.clear();
                        adapter.setList(new ArrayList<>());
                        adapter.notifyDataSetChanged();
                        ToastUtil.showShort(RefundAppealActivity.this, "图片上传失败");
                    }
                });
    }

    /**
     * Wraps the URL in a UserPhoneBean, serializes it to JSON and posts it to deleteUrl; the
     * response is ignored and errors are only printed.
     */
    private void httpdeleteUrl(String url) {

        UserPhoneBean userPhoneBean = new UserPhoneBean();
        Gson gson = new Gson();
        userPhoneBean.setUrl(url);
        String objs = gson.toJson(userPhoneBean);
        RetrofitUtils.getIntance().create(ApiServer.class)
                .deleteUrl(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), objs))
                .subscribeOn(Schedulers.io())//IO线程中运行
                .observeOn(AndroidSchedulers.mainThread())//在主线程中运行
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody requestBody) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        System.out.print(throwable);
                    }
                });
    }

    /**
     * Back closes the screen; commit checks the state and the fields, then posts the appeal.
     */
    @OnClick({R.id.base_back,  R.id.feed_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;

            case R.id.feed_commit:
                // A click is ignored whenever DontDobleClickUtils.isFastClick returns false.
                if (!DontDobleClickUtils.isFastClick()) {
                    return;
                }
                // While an upload is running, imagpanth still holds local paths rather than the
                // returned strings, so submitting is refused.
                if (imagesUploading) {
                    ToastUtil.showShort(this, "图片上传中，请稍候");
                    return;
                }
                // Joins up to three entries with commas; for example ["u1","u2"] becomes "u1,u2".
                // It stays null when there are no pictures.
                imagpanthUrl = null;
                if (imagpanth != null && imagpanth.size() > 0) {
                    if (imagpanth.size() == 1) {
                        imagpanthUrl = imagpanth.get(0);
                    } else if (imagpanth.size() == 2) {
                        imagpanthUrl = imagpanth.get(0) + "," + imagpanth.get(1);
                    } else if (imagpanth.size() == 3) {
                        imagpanthUrl = imagpanth.get(0) + "," + imagpanth.get(1) + "," + imagpanth.get(2);
                    }
                }
                // The checks run in order: content not blank, contact not blank, then contact must
                // pass either the phone check or the email check.
                if (TextUtils.isEmpty(feedEdt.getText().toString().trim())) {
                    ToastUtil.showShort(this, "反馈内容不可为空");
                    return;
                }
                if (TextUtils.isEmpty(feedEdtphone.getText().toString().trim())) {
                    ToastUtil.showShort(this, "联系方式不可为空");
                    return;
                }
                if (!(PhoneVerificationUtils.isIPhone(feedEdtphone.getText().toString().trim())) && !(PhoneVerificationUtils.isEmail(feedEdtphone.getText().toString().trim()))) {
                    ToastUtil.showShort(this, "请输入正确的手机号或邮箱号");
                    return;
                }
                // Both text fields are trimmed before sending.
                httpinsertRefundAppeal(Long.valueOf(businessId), Long.valueOf(groupId), outTradeNo, imagpanthUrl
                        , feedEdt.getText().toString().trim(), feedEdtphone.getText().toString().trim());
                break;
        }
    }

    /**
     * Fills a PostRefundAppealBean, serializes it with Gson and posts it as UTF-8 JSON. The reply
     * is read with org.json, and "status" and "msg" must both be present.
     */
    private void httpinsertRefundAppeal(Long businessId, Long groupId, String orderId, String feedbackUrl, String content, String contactWay) {
        PostRefundAppealBean postRefundAppealBean = new PostRefundAppealBean();
        Gson gson = new Gson();
        postRefundAppealBean.setBusinessId(businessId);
        postRefundAppealBean.setContactWay(contactWay);
        postRefundAppealBean.setFeedbackUrl(feedbackUrl);
        postRefundAppealBean.setGroupId(groupId);
        postRefundAppealBean.setOrderId(orderId);
        postRefundAppealBean.setContent(content);
        String objs = gson.toJson(postRefundAppealBean);
        RetrofitUtils.getIntance().create(ApiServer.class)
                .insertRefundAppeal(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), objs))
                .subscribeOn(Schedulers.io())//IO线程中运行
                .observeOn(AndroidSchedulers.mainThread())//在主线程中运行
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody requestBody) throws Exception {
                        try {
                            JSONObject jsonObject = new JSONObject(requestBody.string());
                            String status = jsonObject.getString("status");
                            String msg = jsonObject.getString("msg");
                            // On status "0", the two order-detail screens named here are passed to
                            // MyApp.destoryActivity, then this screen finishes and the server
                            // message is shown. Any other status only shows the message.
                            if (status.equals("0")) {
                                MyApp.destoryActivity("UserOrderDeatilsActivity");
                                MyApp.destoryActivity("MyOrderDetailsActivity");
                                RefundAppealActivity.this.finish();
                                ToastUtil.showShort(RefundAppealActivity.this, msg);
                            } else {
                                ToastUtil.showShort(RefundAppealActivity.this, msg);
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Network or HTTP errors show a retry toast, and the form stays filled in.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        System.out.print(throwable);
                        ToastUtil.showShort(RefundAppealActivity.this, "提交失败，请稍后重试");
                    }
                });
    }

    @Override
    protected void intData() {

    }

    /**
     * The captured sequence is what the other two callbacks measure.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        temp = s;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        feedEditRemind.setText(temp.length() + "/" + 200);
    }

    /**
     * When the text goes over 200 characters, it is cut to the first 200 and the cursor is moved
     * to the end; for example, pasting text up to 205 characters leaves 200. setText fires the
     * watchers again, but then the length is 200, so no more truncation happens.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (temp.length() > 200) {
            ToastUtil.showShort(this, "最多输入200字");
            feedEdt.setText(s.toString().substring(0, 200));
            feedEdt.setSelection(200);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * For a successful CHOOSE_REQUEST result, the grid is replaced with the returned media.
     * imagpanth is not changed here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 图片选择结果回调
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case PictureConfig.CHOOSE_REQUEST:
                        selectList1 = PictureSelector.obtainMultipleResult(data);
                        adapter.setList(selectList1);
                        adapter.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }
                break;
        }
    }

    /**
     * Only ACTION_UP can hide the keyboard, and the event is always passed on to super so that the
     * tap still reaches its target view.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //判断是否为抬起事件
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                //关闭键盘
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch falls outside its
     * window bounds. For a field at left 0, top 300, width 500 and height 100, a touch at y=450 is
     * outside, so the keyboard is hidden. The comparisons are strict, so a touch exactly on an
     * edge counts as outside.
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            //保留点击EditText的事件
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    /**
     * A null token means there is no attached window, so nothing is hidden.
     */
    private void hideSoftInput(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Holds the adapter through a WeakReference, so the callback only refreshes the grid while
     * that adapter can still be reached.
     */
    private class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
        private String compressPath;
        private WeakReference<RefundGridImageAdapter> mAdapterWeakReference;

        public MyResultCallback(RefundGridImageAdapter adapter) {
            super();
            this.mAdapterWeakReference = new WeakReference<>(adapter);
        }

        /**
         * Builds a fresh imagpanth in picker order. A compressed path that ends in "g" or "f" is
         * used as is. Otherwise the item's path is parsed as a URI and queried for the MediaStore
         * DATA column, falling back to the raw path when the query returns no cursor.
         */
        @Override
        public void onResult(List<LocalMedia> result) {
            imagpanth = new ArrayList<>();
            for (LocalMedia media : result) {
                if (media.getCompressPath() != null) {//判断本地压缩后的路径是否为空
                    if (media.getCompressPath().substring(media.getCompressPath().length() - 1).equals("g")) {
                        path = media.getCompressPath();
                    } else if (media.getCompressPath().substring(media.getCompressPath().length() - 1).equals("f")) {
                        path = media.getCompressPath();
                    } else {
                        Uri uri = Uri.parse(media.getPath());
                        String[] proj = {MediaStore.Images.Media.DATA};
                        Cursor cursor = managedQuery(uri, proj, null, null, null);
                        if (cursor != null) {
                            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                            cursor.moveToFirst();
                            String filePath = cursor.getString(column_index);
                            Uri uriFile = Uri.fromFile(new File(filePath));
                            path = uriFile.getPath();
                        } else {
                            path = media.getPath();
                        }
                    }

                } else if (media.getPath() != null) {
                    //否则返回 path 本地路径
                    Uri uri = Uri.parse(media.getPath());
                    String[] proj = {MediaStore.Images.Media.DATA};
                    Cursor cursor = managedQuery(uri, proj, null, null, null);
                    if (cursor != null) {
                        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        cursor.moveToFirst();
                        String filePath = cursor.getString(column_index);
                        Uri uriFile = Uri.fromFile(new File(filePath));
                        path = uriFile.getPath();
                    } else {
                        path = media.getPath();
                    }
                }
                imagpanth.add(path);
            }

            // The grid is updated before the upload starts, so the tiles appear while their files
            // are still being sent.
            if (mAdapterWeakReference.get() != null) {
                mAdapterWeakReference.get().setList(result);
                mAdapterWeakReference.get().notifyDataSetChanged();
            }
            // The upload starts right away, so imagesUploading stays true until the server
            // replies.
            uploadImage(imagpanth);
        }

        /**
         * Cancelling the picker leaves the grid and imagpanth as they were.
         */
        @Override
        public void onCancel() {

        }
    }
}
