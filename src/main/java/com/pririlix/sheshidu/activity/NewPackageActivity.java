/*
 * Screen for creating a service package: the user enters a name, a description and a price, picks
 * images, and saves. Picking images through the gallery picker replaces the adapter's list,
 * collects each compressed path into the static list imagpanth and uploads them all in one
 * multipart request. The server's comma-separated reply then replaces those paths with the
 * returned URLs, in the same order. The flags imagesUploading and imagesUploadFailed are set by
 * the upload and checked by both image deletion and saving. Saving validates the fields in order,
 * joins the URLs with commas and posts them with the business id read in initView.
 */
package com.pririlix.sheshidu.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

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
import com.pririlix.sheshidu.Utils.MoneyValueFilter;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.adapter.NewPackageAdapter;
import com.pririlix.sheshidu.adapter.ShopSelecleAdapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.AddPackageBean;
import com.pririlix.sheshidu.bean.BlackListOutBean;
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

public class NewPackageActivity extends BaseActivity {


    @BindView(R.id.newpackge_name_edit)
    EditText newpackgeNameEdit;
    @BindView(R.id.newpackge_count_edit)
    EditText newpackgeCountEdit;
    @BindView(R.id.newpackge_recycle)
    RecyclerView newpackgeRecycle;
    @BindView(R.id.newpackge_maoney_edit)
    EditText newpackgeMaoneyEdit;
    private NewPackageAdapter newPackageAdapter;
    private PictureParameterStyle mPictureParameterStyle;
    /**
     * Caps both the picker and the adapter at six images; the upload-reply and save branches also
     * handle at most six entries.
     */
    private int maxSelectNum = 6;
    private List<LocalMedia> selectList = new ArrayList<>();
    private List<LocalMedia> selectList1;
    /**
     * Holds local compressed paths right after a pick, then the server URLs once the upload reply
     * arrives; deletion assumes its indices match the adapter positions. It is static, so initView
     * assigns a fresh list for each instance.
     */
    private static ArrayList<String> imagpanth;
    /**
     * Numeric form of newbusinessId, sent as the business id when the package is saved.
     */
    private long lnewbusinessId;
    private String newbusinessId;
    /**
     * First holds the raw upload reply, then is overwritten with the comma-joined URL string built
     * on save.
     */
    private String addpackgeurl;
    /**
     * True from the start of uploadImages until a reply or an error arrives; while set, deletion
     * and saving are refused.
     */
    private boolean imagesUploading;
    /**
     * Set only by the upload error handler and cleared when a new upload starts, so saving stays
     * blocked until the user picks images again.
     */
    private boolean imagesUploadFailed;

    @Override
    public int getLayout() {
        return R.layout.activity_newpackage;
    }

    @Override
    protected void intData() {

    }

    @Override
    protected void initView() {
        // Lets the window resize when the soft keyboard opens instead of covering the lower
        // fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        imagpanth = new ArrayList<>();
        // The stored value must parse as a decimal long, or Long.valueOf throws
        // NumberFormatException here and the screen fails to initialise.
        newbusinessId = SpUtils.getString(this, "newbusinessId").trim();
        lnewbusinessId = Long.valueOf(newbusinessId).longValue();
        // MoneyValueFilter is set to 2 digits, matching the two-place 0.00 hint restored when the
        // field loses focus.
        newpackgeMaoneyEdit.setFilters(new InputFilter[]{new MoneyValueFilter().setDigits(2)});
        // Three-column vertical grid for the image thumbnails.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        newpackgeRecycle.setLayoutManager(manager);


        // onAddPicClickListener is a field initialised at construction, so it is already set when
        // initView runs; it opens the picker.
        newPackageAdapter = new NewPackageAdapter(this, onAddPicClickListener);
        // Starts with an empty list; later picks replace it via setList rather than appending.
        newPackageAdapter.setList(selectList);
        newPackageAdapter.setSelectMax(maxSelectNum);
        newpackgeRecycle.setAdapter(newPackageAdapter);

        // Previews the tapped item using the adapter's current data, not the selectList field.
        newPackageAdapter.setOnItemClickListener((v, position) -> {
            List<LocalMedia> selectList = newPackageAdapter.getData();
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                String pictureType = media.getMimeType();
                // PictureMimeType.getMimeType maps the MIME string to a category: 2 is video, 3 is
                // audio, anything else is previewed as an image. The picker is opened with
                // ofImage, so images are the usual case.
                int mediaType = PictureMimeType.getMimeType(pictureType);
                switch (mediaType) {
                    case 2:
                        // 预览视频
                        PictureSelector.create(NewPackageActivity.this).externalPictureVideo(media.getPath());
                        break;
                    case 3:
                        // 预览音频
                        PictureSelector.create(NewPackageActivity.this).externalPictureAudio(media.getPath());
                        break;
                    default:
                        // 预览图片
                        PictureSelector.create(NewPackageActivity.this).themeStyle(R.style.picture_default_style)
                                .setPictureStyle(new PictureParameterStyle())
                                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                .isNotPreviewDownload(true)
                                .imageEngine(GlideEngine.createGlideEngine())
                                .openExternalPreview(position, selectList);
                        break;
                }
            }
        });

        //删除图片请求
        newPackageAdapter.setmOnItemClickListener(new NewPackageAdapter.OnItemClicksListener() {
            @Override
            public void onItemClick(View view, int position) {

                // The upload reply clears and refills imagpanth, so an index taken mid-upload
                // could point at a different entry; deletion is refused until the reply arrives.
                if (imagesUploading) {
                    ToastUtil.showShort(NewPackageActivity.this, "图片上传中，请稍候");
                    return;
                }
                if (imagpanth != null) {
                    // Asks the server to delete the entry at this position, then removes the same
                    // position from the adapter and from imagpanth so the two lists stay aligned.
                    // The request runs asynchronously; the UI removal does not wait for it.
                    PackagedeleteUrls(imagpanth.get(position));
                    newPackageAdapter.remove(position);
                    newPackageAdapter.notifyItemRemoved(position);
                    newPackageAdapter.notifyItemRangeChanged(position, selectList.size());
                    newPackageAdapter.notifyDataSetChanged();
                    imagpanth.remove(position);
                }
            }
        });
        // Clears the hint while the field has focus and restores it when focus leaves.
        newpackgeNameEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    newpackgeNameEdit.setHint("");
                } else {
                    newpackgeNameEdit.setHint("请输入套餐名称");
                }
            }
        });

        newpackgeMaoneyEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    newpackgeMaoneyEdit.setHint("");
                } else {
                    newpackgeMaoneyEdit.setHint("0.00");
                }
            }
        });
        //最大输入15个字符
        newpackgeNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only shows a toast once the text reaches 15 characters, on every further edit;
                // it does not cut the text.
                if (s.length() >= 15) {
                    ToastUtil.showShort(NewPackageActivity.this, "您最多可输入15字");
                }
            }
        });
        //最大输入100个字符
        newpackgeCountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same warning at 100 characters for the description; nothing is truncated here.
                if (s.length() >= 100) {
                    ToastUtil.showShort(NewPackageActivity.this, "您最多可输入100字");
                }
            }
        });

    }
    /**
     * 套餐删除图片接口
     */
    private void PackagedeleteUrls(String trim) {
        // Wraps the URL in a UserPhoneBean, posts it as JSON to deleteUrl on the io scheduler and
        // handles the reply on the main thread. Status 0 counts as success and shows nothing; any
        // other status toasts the server's msg. Unparseable replies and network errors are only
        // printed.
        UserPhoneBean userPhoneBean = new UserPhoneBean();
        Gson gson = new Gson();
        userPhoneBean.setUrl(trim);
        String json = gson.toJson(userPhoneBean);
        RetrofitUtils.getIntance().create(ApiServer.class)
                .deleteUrl(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String s = responseBody.string().toString();
                        try {
                            BlackListOutBean blackListOutBean = new Gson().fromJson(s, BlackListOutBean.class);
                            if (blackListOutBean.getStatus() != 0) {
                                ToastUtil.showShort(mContext, blackListOutBean.getMsg());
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
     * Only RESULT_OK with PictureConfig.CHOOSE_REQUEST is handled: the returned media replace the
     * adapter's list, while imagpanth and the upload flags are left as they are.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case PictureConfig.CHOOSE_REQUEST:
                        selectList1 = PictureSelector.obtainMultipleResult(data);
                        newPackageAdapter.setList(selectList1);
                        newPackageAdapter.notifyDataSetChanged();
                        break;
                }
                break;
        }


    }

    /**
     * Receives the picker's selection. It holds the adapter through a WeakReference, so the
     * pending callback does not keep the adapter alive.
     */
    private class MyResultCallback implements OnResultCallbackListener<LocalMedia> {

        private String compressPath;
        private WeakReference<NewPackageAdapter> mAdapterWeakReference;

        public MyResultCallback(NewPackageAdapter adapter) {
            super();
            this.mAdapterWeakReference = new WeakReference<>(adapter);
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            // The picker is given the current selection through selectionData, so the result is
            // the whole set, not just new picks. For that reason the list is cleared and rebuilt;
            // for example, keeping two images and adding one gives three paths.
            imagpanth.clear();
            for (LocalMedia media : result) {
                // Compression is enabled in the picker (isCompress true), so the compressed file
                // is what gets uploaded.
                compressPath = media.getCompressPath();
                imagpanth.add(compressPath);
            }
            if (mAdapterWeakReference.get() != null) {
                mAdapterWeakReference.get().setList(result);
                mAdapterWeakReference.get().notifyDataSetChanged();
            }
            // Uploads every selected image again, including earlier ones; the reply replaces all
            // of imagpanth.
            uploadImages(imagpanth);

        }

        /**
         * Cancelling leaves the adapter list, imagpanth and the upload flags unchanged.
         */
        @Override
        public void onCancel() {

        }
    }

    /**
     * Opens the gallery for images only, in multiple-selection mode, up to maxSelectNum,
     * compressing at quality 80. It passes the adapter's data as the preselected set and delivers
     * the result to MyResultCallback.
     */
    private ShopSelecleAdapter.onAddPicClickListener onAddPicClickListener = new ShopSelecleAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(NewPackageActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(R.style.picturselt_WeChat_style)//xml设置主题
                    .imageEngine(GlideEngine.createGlideEngine())
                    .isWeChatStyle(true)// 是否开启微信图片选择风格
                    .isUseCustomCamera(false)
                    .setPictureStyle(mPictureParameterStyle)
                    .isWithVideoImage(false)
                    .maxSelectNum(maxSelectNum)// 最大图片选择数量
                    .maxVideoSelectNum(0) // 视频最大选择数量
                    .imageSpanCount(4)
                    .isReturnEmpty(false)
                    .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .isOriginalImageControl(false)// 是否显示原图控制按钮，如果设置为true则用户可以自由选择是否使用原图，压缩，裁剪功能将会失效
                    .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                    .isSingleDirectReturn(false)
                    .isPreviewImage(true)// 是否可预览图片
                    .isPreviewVideo(true)// 是否可预览视频
                    .isEnablePreviewAudio(true) // 是否可播放音频
                    .isCamera(true)// 是否显示拍照按钮
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .isEnableCrop(false)// 是否裁剪
                    .isCompress(true)// 是否压缩
                    .compressQuality(80)// 图片压缩后输出质量 0~ 100
                    .synOrAsy(true)// 同步true或异步false 压缩
                    .withAspectRatio(3, 2)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                    .hideBottomControls(true)// 是否隐藏uCrop工具栏
                    .isGif(true)// 是否显示gif图片
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                    .circleDimmedLayer(false)// 是否圆形裁剪
                    .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                    .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                    .isOpenClickSound(false)// 是否开启点击声音
                    .selectionData(newPackageAdapter.getData())// 是否传入已选图片
                    .isPreviewEggs(false)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                    .cutOutQuality(90)// 裁剪输出质量
                    .minimumCompressSize(10)// 小于10kb的图片不压缩
                    .videoMaxSecond(20)
                    .recordVideoSecond(15)//视频录制长度
                    .isPreviewEggs(true)
                    .forResult(new MyResultCallback(newPackageAdapter));//结果回调
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires onViewClicked to the back and save buttons through
        // NewPackageActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    /**
     * 上传照片
     *
     * @param paths 本地图片路径
     */
    public void uploadImages(ArrayList<String> paths) {
        // Both flags are set before the request so that deletion and saving are blocked until a
        // reply or an error arrives.
        imagesUploading = true;
        imagesUploadFailed = false;
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);//表单类型
        List<File> files = new ArrayList<>();
        // Each path adds a "file" part named after the file, plus an "imagetype" part, so three
        // images give six form parts.
        for (String photo : paths) {
            File file1 = new File(photo);
            files.add(file1);
            RequestBody photoRequestBody = RequestBody.create(MediaType.parse("image/*"), file1);
            builder.addFormDataPart("file", file1.getName(), photoRequestBody)
                    .addFormDataPart("imagetype", "multipart/form-data")
                    .build();
        }
        MultipartBody multipartBody = builder.build();
        // The parts, not the whole body, are passed to businessuploads.
        List<MultipartBody.Part> parts = multipartBody.parts();
        RetrofitUtils.getIntance().create(ApiServer.class)
                .businessuploads(parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        // Cleared on any reply, whatever its content, so saving can proceed once
                        // this runs.
                        imagesUploading = false;
                        try {
                            addpackgeurl = responseBody.string();
                            // The reply is read as URLs separated by commas, in upload order. For
                            // example, "u1,u2" gives imagpanth [u1, u2], replacing the local
                            // paths.
                            String[] split = addpackgeurl.trim().split(",");
                            List<String> asList = Arrays.asList(split);
                            imagpanth.clear();//防止重复添加图片，重置
                            // Only replies with one to six entries are copied; a longer reply
                            // leaves imagpanth empty after the clear, so saving then asks for
                            // photos.
                            if (asList.size() == 1) {
                                imagpanth.add(asList.get(0));
                            } else if (asList.size() == 2) {
                                imagpanth.add(asList.get(0));
                                imagpanth.add(asList.get(1));
                            } else if (asList.size() == 3) {
                                imagpanth.add(asList.get(0));
                                imagpanth.add(asList.get(1));
                                imagpanth.add(asList.get(2));
                            } else if (asList.size() == 4) {
                                imagpanth.add(asList.get(0));
                                imagpanth.add(asList.get(1));
                                imagpanth.add(asList.get(2));
                                imagpanth.add(asList.get(3));
                            } else if (asList.size() == 5) {
                                imagpanth.add(asList.get(0));
                                imagpanth.add(asList.get(1));
                                imagpanth.add(asList.get(2));
                                imagpanth.add(asList.get(3));
                                imagpanth.add(asList.get(4));
                            } else if (asList.size() == 6) {
                                imagpanth.add(asList.get(0));
                                imagpanth.add(asList.get(1));
                                imagpanth.add(asList.get(2));
                                imagpanth.add(asList.get(3));
                                imagpanth.add(asList.get(4));
                                imagpanth.add(asList.get(5));
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Marks the upload as failed so the save button refuses until a new pick
                        // starts a fresh upload.
                        System.out.print(throwable);
                        imagesUploading = false;
                        imagesUploadFailed = true;
                        ToastUtil.showShort(NewPackageActivity.this, "图片上传失败，请重新选择");

                    }
                });
    }

    @OnClick({R.id.newpackage_addbtn, R.id.newpackage_black})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.newpackage_black://返回
                finish();
                break;
            case R.id.newpackage_addbtn://保存
                // Saving proceeds only when DontDobleClickUtils.isFastClick() returns true;
                // otherwise the tap is ignored.
                if (DontDobleClickUtils.isFastClick()) {
                    // Checks run in order: name, content and price must be non-empty, then the
                    // price range, then the image state. Only the first failing check is toasted.
                    if (TextUtils.isEmpty(newpackgeNameEdit.getText().toString())) {
                        ToastUtil.showShort(this, "请编辑套餐名称");
                    } else if (TextUtils.isEmpty(newpackgeCountEdit.getText().toString())) {
                        ToastUtil.showShort(this, "请编辑套餐内容");
                    } else if (TextUtils.isEmpty(newpackgeMaoneyEdit.getText().toString())) {
                        ToastUtil.showShort(this, "请定制价格");
                    } else if (newpackgeMaoneyEdit.getText().toString() != "" && newpackgeMaoneyEdit.getText().toString().length() > 0) {
                        // The price text is parsed as a double. The accepted range is above 0 and
                        // up to 100000000, so "0.00" is rejected and "12.5" passes.
                        double yiwei = Double.valueOf(newpackgeMaoneyEdit.getText().toString()).doubleValue();
                        if (yiwei <= 0 || yiwei > 100000000) {
                            ToastUtil.showShort(this, "请规格定制价格");
                        } else {
                            // Image checks come after field validation, so an in-progress or
                            // failed upload is only reported once the text fields are valid.
                            if (imagesUploading) {
                                ToastUtil.showShort(this, "图片上传中，请稍候");
                            } else if (imagesUploadFailed) {
                                ToastUtil.showShort(this, "图片上传失败，请重新选择");
                            } else if (imagpanth != null && imagpanth.size() > 0) {
                                // Joins the URLs with commas in the same format as the upload
                                // reply; for example, [a, b, c] gives "a,b,c".
                                if (imagpanth.size() == 1) {
                                    addpackgeurl = imagpanth.get(0);
                                } else if (imagpanth.size() == 2) {
                                    addpackgeurl = imagpanth.get(0) + "," + imagpanth.get(1);
                                } else if (imagpanth.size() == 3) {
                                    addpackgeurl = imagpanth.get(0) + "," + imagpanth.get(1) + "," + imagpanth.get(2);
                                } else if (imagpanth.size() == 4) {
                                    addpackgeurl = imagpanth.get(0) + "," + imagpanth.get(1) + "," + imagpanth.get(2) + "," + imagpanth.get(3);
                                } else if (imagpanth.size() == 5) {
                                    addpackgeurl = imagpanth.get(0) + "," + imagpanth.get(1) + "," + imagpanth.get(2) + "," + imagpanth.get(3) + "," + imagpanth.get(4);
                                } else if (imagpanth.size() == 6) {
                                    addpackgeurl = imagpanth.get(0) + "," + imagpanth.get(1) + "," + imagpanth.get(2) + "," + imagpanth.get(3) + "," + imagpanth.get(4) + "," + imagpanth.get(5);
                                }
                                // The price is sent as its raw text, not as the parsed double.
                                addPackage(newpackgeNameEdit.getText().toString(), newpackgeCountEdit.getText().toString(), newpackgeMaoneyEdit.getText().toString(), addpackgeurl);
                            } else {
                                ToastUtil.showShort(this, "请选择照片!");
                            }

                        }
                    } else {
                        ToastUtil.showShort(this, "请规格定制价格");
                    }

                }
                break;
        }
    }

    /**
     * urls is the comma-joined image URLs and price the price text. The business id is the one
     * parsed in initView.
     */
    private void addPackage(String name, String content, String price, String urls) {
        // Posts the package as JSON to getbusinesssetmealinsert and handles the reply on the main
        // thread. Status "0" closes the screen and toasts the server's msg; any other status only
        // toasts msg and keeps the form.
        AddPackageBean addPackageBean = new AddPackageBean();
        Gson gson = new Gson();
        addPackageBean.setBusinessId(lnewbusinessId);
        addPackageBean.setNames(name);
        addPackageBean.setContent(content);
        addPackageBean.setUrls(urls);
        addPackageBean.setPrice(price);
        String json = gson.toJson(addPackageBean);
        RetrofitUtils.getIntance().create(ApiServer.class)
                .getbusinesssetmealinsert(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        try {
                            JSONObject object = new JSONObject(responseBody.string().toString());
                            // getString throws JSONException if status or msg is missing; the
                            // JsonSyntaxException catch does not cover that, so RxJava passes it
                            // to the error consumer, which only prints it.
                            String status = object.getString("status");
                            String msg = object.getString("msg");
                            // Compared as text; org.json's getString turns a numeric 0 into "0",
                            // so both forms match.
                            if (status.equals("0")) {
                                finish();
                                ToastUtil.showShort(NewPackageActivity.this, "" + msg);
                            } else {
                                ToastUtil.showShort(NewPackageActivity.this, "" + msg);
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

}
