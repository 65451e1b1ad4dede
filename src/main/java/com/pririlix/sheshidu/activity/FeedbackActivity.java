/*
 * Shows a feedback form: the user picks a type, writes up to 200 characters, gives a contact
 * value, may attach up to three images, and then posts it to the server. ButterKnife binds the
 * views in onCreate, and initView wires up the radio group, the text watchers and the image grid.
 * Picks come back through the static MyResultCallback, which replaces the adapter's list and fills
 * the static imagpanth with compressed paths. Submit then goes through upload() when imagpanth is
 * set, or through a direct submitFeedback call otherwise. Both paths branch on the JSON status
 * field in the same way.
 */
package com.pririlix.sheshidu.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.DontDobleClickUtils;
import com.pririlix.sheshidu.Utils.FullyGridLayoutManager;
import com.pririlix.sheshidu.Utils.GlideCacheEngine;
import com.pririlix.sheshidu.Utils.GlideEngine;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.Utils.UploadUtil;
import com.pririlix.sheshidu.adapter.GridImageAdapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureParameterStyle;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 意见反馈
 **/
public class FeedbackActivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.base_back)
    FrameLayout baseBack;
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.base_right)
    TextView baseRight;
    @BindView(R.id.baseright_layout)
    FrameLayout baserightLayout;
    @BindView(R.id.feed_radioGroup)
    RadioGroup feedRadioGroup;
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
    /**
     * Given to the adapter in initView; later picker results are passed to setList in its place.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private GridImageAdapter adapter;
    /**
     * The cap of 3 is used both by the grid adapter (setSelectMax) and by the picker
     * (maxSelectNum).
     */
    private int maxSelectNum = 3;
    private PictureParameterStyle mPictureParameterStyle;
    private CharSequence temp;
    /**
     * Static, so the static MyResultCallback can fill it; cleared in initView so each new form
     * starts without picks. Stays null until the first picker
     * result from MyResultCallback, and a non-null value, even an empty list, sends submit through
     * upload(). Entries are kept index-for-index with the adapter's list.
     */
    private static ArrayList<String> imagpanth;
    private String feededtphone;
    /**
     * Sent as the feedbackType form value. The radio listener sets it to 1, 2 or 3, and it starts
     * at 1 to match the button checked in initView.
     */
    private int feedbackType = 1;
    private List<LocalMedia> selectList1;
    private String result;

    @Override
    public int getLayout() {
        // ADJUST_PAN makes the window slide up instead of resizing when the keyboard opens, so the
        // form layout keeps its size.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        imagpanth = null;
        baseTitle.setText("意见反馈");
        baseTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        baseRight.setVisibility(View.VISIBLE);
        baseRight.setText("历史反馈");

        //默认为建议反馈
        feedRadioGroup.check(R.id.radioGroup_jianyi);
        //初始化FeedbackType
        feedRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked button id to the numeric type: radioGroup_jianyi gives 1,
                // radioGroup_zixun 2 and radioGroup_tousu 3; any other id leaves feedbackType
                // unchanged.
                switch (checkedId) {
                    //单选监听
                    case R.id.radioGroup_jianyi:
                        feedbackType = 1;
                        break;
                    case R.id.radioGroup_zixun:
                        feedbackType = 2;
                        break;
                    case R.id.radioGroup_tousu:
                        feedbackType = 3;
                    default:
                        break;
                }
            }
        });

        //edt监听响应
        feedEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Writes a counter such as "57/200" from the current length. The activity's own
                // onTextChanged writes the same text, since both watchers are registered on
                // feedEdt.
                feedEditRemind.setText(s.length() + "" + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Registers the activity itself as a second watcher; its afterTextChanged enforces the
        // 200-character cap.
        feedEdt.addTextChangedListener(this);

        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        feedRecyclerView.setLayoutManager(manager);
        // The adapter calls onAddPicClickListener to open the picker; it starts with selectList
        // and is capped at maxSelectNum items.
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);

        feedRecyclerView.setAdapter(adapter);
        // Tapping a thumbnail previews it by media type: video and audio open external players on
        // the item's path, and anything else opens the image preview at that position over the
        // whole list. The size check skips the lookup when the list is empty.
        adapter.setOnItemClickListener((v, position) -> {
            List<LocalMedia> selectList = adapter.getData();
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                String pictureType = media.getMimeType();
                int mediaType = PictureMimeType.getMimeType(pictureType);
                switch (mediaType) {
                    case PictureConfig.TYPE_VIDEO:
                        // 预览视频
                        PictureSelector.create(FeedbackActivity.this)
                                .externalPictureVideo(media.getPath());
                        break;
                    case PictureConfig.TYPE_AUDIO:
                        // 预览音频
                        PictureSelector.create(FeedbackActivity.this).externalPictureAudio(media.getPath());
                        break;
                    default:
                        // 预览图片
                        PictureSelector
                                .create(FeedbackActivity.this)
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
        // A second listener, separate from the preview one, removes an entry. It acts only once
        // imagpanth exists, and it removes from the adapter and from imagpanth at the same index.
        // For example, with three picks, removing position 1 leaves the former items 0 and 2 in
        // both lists.
        adapter.setmOnItemClickListener(new GridImageAdapter.OnItemClicksListener() {
            @Override
            public void onItemClick(View view, int position) {
                if(imagpanth!=null){
                    adapter.remove(position);
                    adapter.notifyItemRemoved(position);
                    // Rebinds the items from the removed position onward so their displayed
                    // positions refresh.
                    adapter.notifyItemRangeChanged(position, selectList.size());
                    imagpanth.remove(position);
                }
            }
        });
        //edtPhone监听
        feedEdtphone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The commit button is enabled only while this field is non-empty. The text is not
                // trimmed here, so input made only of spaces enables the button and is then
                // rejected by the trimmed check on submit.
                feededtphone = feedEdtphone.getText().toString();
                if (!feededtphone.equals("")) {
                    feedCommit.setEnabled(true);
                    feedCommit.setBackgroundResource(R.drawable.login_bg);
                } else {
                    feedCommit.setEnabled(false);
                    feedCommit.setBackgroundResource(R.drawable.login_bgf);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        temp = s;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        feedEditRemind.setText(s.length() + "" + "/200");

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Cuts the text to its first 200 characters and puts the cursor at the end. setText fires
        // the watchers again, but the new length is exactly 200, so this branch does not repeat.
        // For example, pasting up to 230 characters leaves 200 and shows one toast.
        if (s.length() > 200) {
            ToastUtil.showShort(FeedbackActivity.this, "最多输入200字");
            feedEdt.setText(s.toString().substring(0, 200));
            feedEdt.setSelection(200);
        }
    }

    /**
     * 注意的重写监听获取选择图片的方法实现
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Opens the gallery for images only, in multi-select mode up to maxSelectNum, with
            // compression at quality 80. The current adapter data is passed through selectionData
            // as the already-chosen items. The result goes to a new MyResultCallback that holds
            // the adapter weakly.
            PictureSelector.create(FeedbackActivity.this)
                    .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .theme(R.style.picturselt_WeChat_style)//主题样式(不设置为默认样式)
                    .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                    .isWeChatStyle(true)// 是否开启微信图片选择风格
                    .isUseCustomCamera(false)// 是否使用自定义相机
                    .setPictureStyle(mPictureParameterStyle)//动态自定义相册主题
                    .isWithVideoImage(false)//图片和视频是否可以同选
                    .maxSelectNum(maxSelectNum)// 最大图片选择数量
                    .maxVideoSelectNum(0) // 视频最大选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                    .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())// 设置图片缓存引擎
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 设置相册Activity方向，不设置默认使用系统
                    .isOriginalImageControl(false)// 是否显示原图控制按钮，如果设置为true则用户可以自由选择是否使用原图，压缩、裁剪功能将会失效
                    .selectionMode(PictureConfig.MULTIPLE)// 单选或多选
                    .isSingleDirectReturn(false)// 单选模式下是否直接返回，PictureConfig.SINGLE模式下有效
                    .isPreviewImage(true)// 是否可预览图片
                    .isPreviewVideo(true)// 是否可预览视频
                    .isEnablePreviewAudio(true) // 是否可播放音频
                    .isCamera(true)// 是否显示拍照按钮
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .isEnableCrop(false)//是否裁剪
                    .isCompress(true)//是否压缩
                    .compressQuality(80)
                    .synOrAsy(true)//同步true或异步false 压缩
                    .withAspectRatio(3,2)//裁剪比例 如16:9 3:2 3:4 3:2 1:1 可自定义
                    .hideBottomControls(true)//是否隐藏uCrop工具栏
                    .isGif(true)//是否显示gif图片
                    .freeStyleCropEnabled(true)// 裁剪框可拖拽
                    .circleDimmedLayer(false) //是否圆形裁剪
                    .showCropFrame(false)// 是否显示裁剪边框
                    .showCropGrid(true)// 是否显示裁剪矩形网格
                    .isOpenClickSound(false)// 拍照是否开启声音
                    .selectionData(adapter.getData())// 是否传入已选图片
                    .isPreviewEggs(false)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                    .cutOutQuality(90)// 裁剪输出质量
                    .minimumCompressSize(10)// 小于10kb的图片不压缩
                    .videoMaxSecond(20)// 显示多少秒以内的视频
                    .recordVideoSecond(15)
                    .isPreviewEggs(true)
                    .forResult(new MyResultCallback(adapter));
        }
    };

    /**
     * 选择结果回调
     */
    private static class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
        /**
         * Held weakly so the pending picker callback does not keep the adapter reachable; each use
         * checks get() for null first.
         */
        private WeakReference<GridImageAdapter> mAdapterWeakReference;

        public MyResultCallback(GridImageAdapter adapter) {
            super();
            this.mAdapterWeakReference = new WeakReference<>(adapter);
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            // A fresh list replaces any earlier one, so paths from a previous pick never linger,
            // and it takes one compressed path per result item in result order.
            imagpanth = new ArrayList<>();
            String compressPath = null;
            for (LocalMedia media : result) {
                compressPath = media.getCompressPath();
                imagpanth.add(compressPath);
            }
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
     * 展示数据
     */
    @Override
    protected void intData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // bind looks up views in the window's decor view, so it relies on super.onCreate having
        // set the layout. It builds FeedbackActivity_ViewBinding, which assigns the fields and the
        // click handlers.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(FeedbackActivity.this);
    }

    /**
     * One handler for the three bound clickable views, told apart by id: back finishes the
     * activity, the right-hand layout opens RecentfeedbackActivity, and commit validates the form
     * and sends it.
     */
    @OnClick({R.id.base_back, R.id.baseright_layout, R.id.feed_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.baseright_layout:
                //跳转至最近反馈
                skipActivity(RecentfeedbackActivity.class);
                break;
            case R.id.feed_commit:
                // The form is sent only when DontDobleClickUtils.isFastClick() returns true;
                // otherwise the tap does nothing.
                if (DontDobleClickUtils.isFastClick()) {
                    //反馈类型
                    String feedbacktype = String.valueOf(feedbackType);

                    //联系电话
                    String etfeedback_phoneum = feedEdtphone.getText().toString().trim();

                    //反馈说明
                    String etfeedback_text = feedEdt.getText().toString().trim();

                    // The checks run in order: contact, then text, then type. The first failure
                    // shows a toast and returns without sending anything.
                    if (etfeedback_phoneum.isEmpty()) {
                        ToastUtil.showShort(FeedbackActivity.this, "请填写联系方式");
                        return;
                    } else if (etfeedback_text.isEmpty()) {
                        ToastUtil.showShort(FeedbackActivity.this, "请填写反馈说明");
                        return;
                    } else if (feedbacktype.isEmpty()) {
                        ToastUtil.showShort(FeedbackActivity.this, "请选择反馈类型");
                        return;
                    }
                    // The form fields go under the keys contactWay, content and feedbackType, and
                    // the same map feeds both request paths.
                    HashMap<String, String> map = new HashMap<>();
                    map.put("contactWay", etfeedback_phoneum);
                    map.put("content", etfeedback_text);
                    map.put("feedbackType", feedbacktype);
                    if (imagpanth != null) {
                        upload(map);
                    } else {
                        // The direct request gets a one-element part list whose part has an empty
                        // name and an empty value.
                        MultipartBody.Part body = MultipartBody.Part.createFormData("", "");
                        // The request runs on the io scheduler and its result is handled on the
                        // main thread, so the toasts, finish and startActivity run there.
                        RetrofitUtils.getIntance().create(ApiServer.class)
                                .submitFeedback(map, Collections.singletonList(body))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<ResponseBody>() {
                                    @Override
                                    public void accept(ResponseBody responseBody) throws Exception {
                                        // The body is read and parsed inside accept. If reading or
                                        // parsing throws, or if status or msg is missing
                                        // (getString), RxJava passes the exception to the error
                                        // consumer below, which shows the failure toast.
                                        String string = responseBody.string().toString();
                                        JSONObject jsonObject = new JSONObject(string);
                                        String status = jsonObject.getString("status");
                                        String msg = jsonObject.getString("msg");
                                        if (status.equals("0")) {
                                            ToastUtil.showShort(FeedbackActivity.this, "提交成功");
                                            finish();
                                        } else if (status.equals("401")) {
                                            SpUtils.putString(FeedbackActivity.this, "token", "");
                                            Intent intent = new Intent(FeedbackActivity.this, MainActivity.class);
                                            // CLEAR_TASK together with NEW_TASK clears the task
                                            // before MainActivity starts, so pressing back does
                                            // not return to this form after the token is cleared.
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                            startActivity(intent);
                                        } else {
                                            ToastUtil.showShort(FeedbackActivity.this, "" + msg);
                                        }
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        System.out.print(throwable);
                                        ToastUtil.showShort(FeedbackActivity.this, "提交失败，请稍后重试");
                                    }
                                });
                    }
                }
                break;
        }
    }

    /**
     * 进行上传
     */
    private void upload(HashMap<String, String> map) {
        // Sends the form map together with the image paths in imagpanth through UploadUtil; the
        // observer acts only in onNext and onError.
        UploadUtil.uploadImagess(map, imagpanth, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                String string = null;
                try {
                    // An IOException from reading the body, or a JSONException from bad JSON or a
                    // missing status, ends in the failure toast. Unlike the direct submit, msg is
                    // read with optString, so a missing msg shows an empty toast instead of
                    // failing.
                    string = responseBody.string();
                    JSONObject jsonObject = new JSONObject(string);
                    String status = jsonObject.getString("status");
                    // Status "0" shows a toast, then RecentfeedbackActivity is opened and this
                    // activity finishes. "401" clears the token and restarts MainActivity; any
                    // other status shows the server's msg.
                    if (status.equals("0")) {
                        ToastUtil.showShort(FeedbackActivity.this, "反馈成功,感谢反馈");
                        skipActivityFinish(RecentfeedbackActivity.class);
                    } else if (status.equals("401")) {
                        SpUtils.putString(FeedbackActivity.this, "token", "");
                        Intent intent = new Intent(FeedbackActivity.this, MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    } else {
                        ToastUtil.showShort(FeedbackActivity.this, "" + jsonObject.optString("msg"));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    ToastUtil.showShort(FeedbackActivity.this, "提交失败，请稍后重试");
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtil.showShort(FeedbackActivity.this, "提交失败，请稍后重试");
                }
            }

            @Override
            public void onError(Throwable e) {
                // Transport or stream errors reported by the upload observable get the same
                // failure toast as a bad response.
                ToastUtil.showShort(FeedbackActivity.this, "提交失败，请稍后重试");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results for CHOOSE_REQUEST are handled, and they replace the adapter's
        // list. imagpanth is not touched here, so its paths come only from MyResultCallback.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    selectList1 = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia in : selectList1) {
                    }
                    adapter.setList(selectList1);
                    adapter.notifyDataSetChanged();
                    break;

            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
