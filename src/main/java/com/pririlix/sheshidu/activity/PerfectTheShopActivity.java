/*
 * Collects the last step of a shop application and sends the whole application to the server.
 * Values from the launching Intent are held unchanged until submit. The screen itself adds a logo,
 * up to six store photos, opening and closing times from a two-wheel picker built from bundled
 * data, a phone number and an agreement checkbox. Picking a logo uploads it at once and keeps the
 * returned URL in urlpath1, and removing it asks the server to delete that URL. Submit validates
 * the inputs and uploads the store photos, and only that upload's response calls
 * httpbusinessinsert, whose success clears the saved address data and opens the review screen.
 */
package com.pririlix.sheshidu.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.BitmapUtil;
import com.pririlix.sheshidu.Utils.BussinessAdressSpUtils;
import com.pririlix.sheshidu.Utils.DontDobleClickUtils;
import com.pririlix.sheshidu.Utils.FullyGridLayoutManager;
import com.pririlix.sheshidu.Utils.GlideCacheEngine;
import com.pririlix.sheshidu.Utils.GlideEngine;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.SimulateNetAPI;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.adapter.GridImagessAdapter;
import com.pririlix.sheshidu.adapter.ShopSelecleAdapter1;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.api.MyApp;
import com.pririlix.sheshidu.bean.BlackListOutBean;
import com.pririlix.sheshidu.bean.BusinessBean;
import com.pririlix.sheshidu.bean.MissBean;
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
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * ButterKnife binds the views in onCreate, while initView and intData override BaseActivity hooks;
 * getLayout supplies the layout that every bound id comes from.
 */
public class PerfectTheShopActivity extends BaseActivity {

    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.dp_RecyclerView)
    RecyclerView dpRecyclerView;
    @BindView(R.id.logo_RecyclerView)
    RecyclerView logoRecyclerView;
    @BindView(R.id.start_time)
    TextView startTime;
    @BindView(R.id.end_time)
    TextView endTime;
    @BindView(R.id.tv_phone)
    EditText tvPhone;
    @BindView(R.id.push_logo)
    ImageView pushLogo;
    @BindView(R.id.xieyi_check)
    CheckBox xieyiCheck;
    @BindView(R.id.xiyi_tv)
    TextView xiyiTv;
    @BindView(R.id.xieyi)
    LinearLayout xieyi;
    /**
     * Copied from the launching Intent in initView and passed unchanged to httpbusinessinsert;
     * this screen never edits them. compressPath1, compressPath2 and compressPath3 are sent as the
     * license, ID image and ID badge URLs, and businessType and businessTypenext must hold integer
     * strings because uploadImages parses them.
     */
    private String tvRegistrationNumber;
    private String tvRegistrationName;
    private String compressPath1;
    private String tvRegistUserName;
    private String tvRegistUserNumber;
    private String compressPath2;
    private String compressPath3;
    private String businessType;
    private String businessId;
    private String businessNameNext;
    private String businessTypenext;
    private String businessAdressNext;
    private String businessPhoneNext;
    private String menDianurlpath;
    private String businessIntroduceNext;
    private String lat;
    private String lng;
    /**
     * Static, so one list is shared by every instance of this screen, and initView replaces it
     * with a fresh one. MyResultCallback appends logo paths to it, the logo delete click removes
     * by position, and a failed logo upload empties it.
     */
    private static ArrayList<String> Yyimagpanth;//营业路径
    private GridImagessAdapter adapter;
    /**
     * Written only by onActivityResult, which installs it as the logo adapter's data.
     */
    private List<LocalMedia> selectList1;
    /**
     * Starting data list of the logo adapter; a picker result installs its own list in the adapter
     * in place of this one.
     */
    private List<LocalMedia> selectListes = new ArrayList<>();
    /**
     * Static list of store photo file paths, kept in the same order as adapter1's items so a
     * delete at one position removes the matching path. MyResultCallbacks rebuilds it from each
     * picker result, and submit joins it into urlpath and uploads its files.
     */
    private static ArrayList<String> Yyimagpanths;//门店路径
    private ShopSelecleAdapter1 adapter1;
    private List<LocalMedia> selectList2;
    /**
     * Starting data list of adapter1; onActivityResult replaces this field with a new result list.
     */
    private List<LocalMedia> zselectListes = new ArrayList<>();
    /**
     * Holds the comma-joined local store photo paths while submit validates them. It is then
     * overwritten with the response body of the store photo upload, which becomes the business
     * photo value in the insert request.
     */
    private String urlpath;
    /**
     * Never assigned in this class, so it is still null when both pickers pass it to
     * setPictureStyle.
     */
    private PictureParameterStyle YyPictureParameterStyle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the onViewClicked handler to this activity's views, which
        // must already be in the content view when this runs.
        ButterKnife.bind(this);
    }

    /**
     * Server URL of the uploaded logo, set from the upload response in uploadImage. Null or empty
     * means no logo, and that stops submit at its first check.
     */
    private String urlpath1;

    /**
     * Reads every Intent extra, then wires two lists: a single-slot logo list and a three-column
     * store photo grid capped at six. New logos are added through the separate pushLogo view. It
     * ends by making the agreement text clickable and mirroring the checkbox in isCheckeds.
     */
    @Override
    protected void initView() {
        businessId = getIntent().getStringExtra("businessId");
        baseTitle.setTextSize(18f);
        baseTitle.setText("提交资质");
        baseTitle.setTextColor(Color.parseColor("#000000"));
        businessType = getIntent().getStringExtra("businessType");
        tvRegistrationNumber = getIntent().getStringExtra("tvRegistrationNumber");
        tvRegistrationName = getIntent().getStringExtra("tvRegistrationName");
        compressPath1 = getIntent().getStringExtra("compressPath1");
        tvRegistUserName = getIntent().getStringExtra("tvRegistUserName");
        tvRegistUserNumber = getIntent().getStringExtra("tvRegistUserNumber");
        compressPath2 = getIntent().getStringExtra("compressPath2");
        compressPath3 = getIntent().getStringExtra("compressPath3");
        businessNameNext = getIntent().getStringExtra("businessNameNext");
        businessTypenext = getIntent().getStringExtra("businessTypenext");
        businessAdressNext = getIntent().getStringExtra("businessAdressNext");
        businessPhoneNext = getIntent().getStringExtra("businessPhoneNext");
        menDianurlpath = getIntent().getStringExtra("menDianurlpath");
        lng = getIntent().getStringExtra("lng");
        lat = getIntent().getStringExtra("lat");
        businessIntroduceNext = getIntent().getStringExtra("businessIntroduceNext");
        // Both static path lists start empty for each new screen, so paths left by an earlier
        // instance do not reach this one's submit.
        Yyimagpanth = new ArrayList<>();
        Yyimagpanths = new ArrayList<>();
        // One column plus the adapter cap of one below keep the logo list to a single tile.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this,
                1, 1, false);
        logoRecyclerView.setLayoutManager(manager);
        // No add-picture listener is given here; a logo is picked through the pushLogo view
        // instead, which onViewClicked routes to shouimage.
        adapter = new GridImagessAdapter(this, null, 10);
        adapter.setList(selectListes);
        adapter.setSelectMax(1);
        // Tapping a tile previews it. The MIME type picks the viewer: video and audio open their
        // external players, and anything else, here images, opens the gallery preview at the
        // tapped position over the whole list.
        adapter.setOnItemClickListener((v, position) -> {
            List<LocalMedia> selectList = adapter.getData();
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                // Maps the media's MIME string to the PictureConfig type constants that the switch
                // tests.
                int mimeType = PictureMimeType.getMimeType(media.getMimeType());
                switch (mimeType) {
                    case PictureConfig.TYPE_VIDEO:
                        //预览视频

                        PictureSelector.create(PerfectTheShopActivity.this).externalPictureVideo(media.getPath());
                        break;
                    case PictureConfig.TYPE_AUDIO:
                        //音频 预览音频

                        PictureSelector.create(PerfectTheShopActivity.this).externalPictureAudio(media.getPath());
                        break;
                    default:
                        PictureSelector.create(PerfectTheShopActivity.this).themeStyle(R.style.picture_default_style) // xml设置主题
                                .setPictureStyle(new PictureParameterStyle())// 动态自定义相册主题
                                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 设置相册Activity方向，不设置默认使用系统
                                .isNotPreviewDownload(true)// 预览图片长按是否可以下载
                                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                                .openExternalPreview(position, selectList);
                        break;
                }
            }
        });
        adapter.setmOnItemClickListener(new GridImagessAdapter.OnItemClicksListener() {
            @Override
            public void onItemClick(View img, int position) {
                // Removing the logo hides the list, shows pushLogo again, and asks the server to
                // delete the uploaded file. urlpath1 is cleared at once, so submit then reports a
                // missing logo until a new one is uploaded.
                if (Yyimagpanth != null) {
                    // The adapter item and the Yyimagpanth entry are removed at the same index, so
                    // both must list the logo in the same order.
                    adapter.remove(position);
                    adapter.notifyItemRemoved(position);
                    // Rebinds the items after the removed one so that their positions stay correct
                    // for later clicks.
                    adapter.notifyItemRangeChanged(position, selectListes.size());
                    Yyimagpanth.remove(position);
                    logoRecyclerView.setVisibility(View.GONE);
                    pushLogo.setVisibility(View.VISIBLE);
                    httpdeleteUrl(urlpath1);
                    urlpath1 = "";
                }

            }
        });
        logoRecyclerView.setAdapter(adapter);

        // Three columns for store photos; with setSelectMax(6) below, a full set fills two rows of
        // three.
        FullyGridLayoutManager manager1 = new FullyGridLayoutManager(this,
                3, 1, false);
        dpRecyclerView.setLayoutManager(manager1);
        // The adapter calls onAddPicClickListener when its add tile is tapped, which opens the
        // six-photo gallery. That field is initialised at its declaration, so it is already set
        // during construction, before this line runs.
        adapter1 = new ShopSelecleAdapter1(this, onAddPicClickListener, 2);
        adapter1.setList(zselectListes);
        adapter1.setSelectMax(6);
        adapter1.setmOnItemClickListener(new ShopSelecleAdapter1.OnItemClicksListener() {
            @Override
            public void onItemClick(View img, int position) {
                // The size check stops a delete on an empty path list from throwing. When it
                // passes, the tile and its path are removed at the same position, so the grid and
                // Yyimagpanths must keep photos in the same order, which MyResultCallbacks does by
                // building the paths in result order.
                if (Yyimagpanths != null && Yyimagpanths.size() > 0) {
                    Log.e("删除前", Yyimagpanths.toString());
                    adapter1.remove(position);
                    Yyimagpanths.remove(position);
                    adapter1.notifyItemRemoved(position);
                    adapter1.notifyItemRangeChanged(position, zselectListes.size());
                    adapter1.notifyDataSetChanged();
                    Log.e("删除后", Yyimagpanths.toString());

                }

            }
        });
        // Same preview rules as the logo list, applied to the store photo grid.
        adapter1.setOnItemClickListener((v, position) -> {
            List<LocalMedia> selectList = adapter1.getData();
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                int mimeType = PictureMimeType.getMimeType(media.getMimeType());
                switch (mimeType) {
                    case PictureConfig.TYPE_VIDEO:
                        //预览视频
                        PictureSelector.create(PerfectTheShopActivity.this).externalPictureVideo(media.getPath());
                        break;
                    case PictureConfig.TYPE_AUDIO:
                        //音频 预览音频
                        PictureSelector.create(PerfectTheShopActivity.this).externalPictureAudio(media.getPath());
                        break;
                    default:
                        PictureSelector.create(PerfectTheShopActivity.this).themeStyle(R.style.picture_default_style) // xml设置主题
                                .setPictureStyle(new PictureParameterStyle())// 动态自定义相册主题
                                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 设置相册Activity方向，不设置默认使用系统
                                .isNotPreviewDownload(true)// 预览图片长按是否可以下载
                                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                                .openExternalPreview(position, selectList);
                        break;
                }
            }
        });
        dpRecyclerView.setAdapter(adapter1);
        // The sentence is 19 characters long. Characters 7 to 19 are the bracketed agreement
        // title, the last 12, so the click span and the colour span below cover exactly that
        // title.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("我已阅读并同意《摄氏度商家入驻协议书》");
        // Opens the agreement page in BaseWebViewActivity, passing its address under the
        // "loadsUrls" extra; invalidate redraws the text after the tap.
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                widget.invalidate();
                Intent intent = new Intent(PerfectTheShopActivity.this, BaseWebViewActivity.class);
                intent.putExtra("loadsUrls", "https://shop.example/private_policy/BusinessAgreement.html");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Turns off the default link underline, so the colour span is the only mark of the
                // link.
                ds.setUnderlineText(false);
            }
        }, 7, 19, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // Uses the same 7 to 19 range as the click span, so the coloured text and the tappable
        // text match. If the sentence changes, both ranges must change with it.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.yelloe60)), 7, 19, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        xiyiTv.setText(spannableStringBuilder);
        xiyiTv.setHighlightColor(getResources().getColor(android.R.color.transparent));  //去除点击后的背景色
        xiyiTv.setMovementMethod(LinkMovementMethod.getInstance()); //开始响应点击事件
        // isCheckeds follows the box state and is the last check that submit makes.
        xieyiCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isCheckeds = isChecked;
            }
        });
    }

    /**
     * Shared by both time pickers. The custom layout's buttons read this field when clicked, so
     * they act on the picker built most recently, which is the one being shown.
     */
    private OptionsPickerView personalpicker;
    /**
     * Entries of the first picker wheel, one per item in the bundled data.
     */
    private List<String> houdatatime = new ArrayList<>();
    /**
     * Second-wheel lists, one per houdatatime entry at the same index. A selection joins the two
     * as houdatatime[i] + ":" + misstime[i][j].
     */
    private List<List<String>> misstime = new ArrayList<>();

    /**
     * Fills houdatatime and misstime from the text that SimulateNetAPI returns, parsed as
     * MissBean. For each item z, its getJobprovince value goes into houdatatime and a copy of its
     * getJob_list goes into misstime, so the two lists grow together. Any exception is printed and
     * leaves the lists holding whatever was added before it.
     */
    @Override
    protected void intData() {
        try {
            // A null or malformed text ends in the catch below, because fromJson then fails or
            // getData is called on a null bean.
            String allbank = SimulateNetAPI.getOriginalFundData(PerfectTheShopActivity.this);
            Gson gson = new Gson();
            MissBean missBean = gson.fromJson(allbank, MissBean.class);
            for (int z = 0; z < missBean.getData().size(); z++) {
                houdatatime.add(missBean.getData().get(z).getJobprovince());
                // A raw list filled element by element, so misstime holds its own lists rather
                // than the bean's.
                List list = new ArrayList();
                for (int m = 0; m < missBean.getData().get(z).getJob_list().size(); m++) {
                    list.add(missBean.getData().get(z).getJob_list().get(m));
                }
                misstime.add(list);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the gallery for exactly one image with compression on and preselects the logo
     * adapter's current items. The selection goes to MyResultCallback, which shows it and starts
     * uploadImage. The pushLogo click is the only caller.
     */
    private void shouimage() {
        PictureSelector.create(PerfectTheShopActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picturselt_WeChat_style)
                .imageEngine(GlideEngine.createGlideEngine())
                .isWeChatStyle(true)
                .isUseCustomCamera(false)
                .setPictureStyle(YyPictureParameterStyle)
                .isWithVideoImage(false)
                .maxSelectNum(1)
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
                .isEnableCrop(false)
                .isCompress(true)
                .compressQuality(80)
                .synOrAsy(true)
                .withAspectRatio(3,2)
                .hideBottomControls(true)
                .isGif(false)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)
                .showCropFrame(false)
                .showCropGrid(true)
                .isOpenClickSound(false)
                .selectionData(adapter.getData())
                .isPreviewEggs(false)
                .cutOutQuality(90)
                .minimumCompressSize(10)
                .videoMaxSecond(20)
                .recordVideoSecond(15)
                .isPreviewEggs(true)
                .forResult(new MyResultCallback(adapter));
    }

    /**
     * For a RESULT_OK CHOOSE_REQUEST result, the same picked list goes into both the logo adapter
     * and the store photo adapter. It changes only the adapters: Yyimagpanth and Yyimagpanths are
     * left as they are, so submit still uses the paths recorded by the picker callbacks.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case RESULT_OK:
                if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                    selectList1 = PictureSelector.obtainMultipleResult(data);
                    adapter.setList(selectList1);
                    adapter.notifyDataSetChanged();
                    zselectListes = PictureSelector.obtainMultipleResult(data);
                    adapter1.setList(zselectListes);
                    adapter1.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * Uploads one logo file as the multipart part "file". GIF paths are sent as they are. Other
     * paths go through BitmapUtil.compressImage, and the path it returns names the file actually
     * sent. The response text becomes urlpath1, which submit requires and the delete click passes
     * to httpdeleteUrl.
     */
    public void uploadImage(String path) {
        File file;
        // The ".gif" test is case-sensitive, so a path such as "logo.GIF" is passed through
        // compressImage.
        if (path.endsWith(".gif")) {
            file = new File(path);
        } else {
            file = new File(BitmapUtil.compressImage(path));
        }


        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        // The request runs on the io scheduler and both consumers run on the main thread, so they
        // can change views and fields directly.
        RetrofitUtils.getIntance().create(ApiServer.class)
                .businessupload(part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        try {
                            // string() reads the whole body as text; the raw text is kept as the
                            // logo URL without JSON parsing.
                            urlpath1 = responseBody.string();
                            Log.e(" urlpath", urlpath1);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On an upload failure the chosen logo is taken back off the screen and
                        // the user is told, so a new one can be picked.
                        System.out.print(throwable);
                        Yyimagpanth.clear();
                        adapter.setList(new ArrayList<>());
                        adapter.notifyDataSetChanged();
                        logoRecyclerView.setVisibility(View.GONE);
                        pushLogo.setVisibility(View.VISIBLE);
                        ToastUtil.showShort(PerfectTheShopActivity.this, "店铺logo上传失败，请重新选择");
                    }
                });
    }

    /**
     * Receives the logo picker result. Its compressPath1 field is its own and hides the activity
     * field of the same name, so the license path from the Intent, which uploadImages later sends,
     * is not touched.
     */
    private class MyResultCallback implements OnResultCallbackListener<LocalMedia> {

        /**
         * Weak reference to the logo adapter. If the adapter is gone, onResult still records the
         * path and uploads it, but it skips updating the list.
         */
        private WeakReference<GridImagessAdapter> mAdapterWeakReference;
        private String compressPath1;

        private MyResultCallback(GridImagessAdapter adapter) {
            super();
            this.mAdapterWeakReference = new WeakReference<>(adapter);
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            pushLogo.setVisibility(View.GONE);
            logoRecyclerView.setVisibility(View.VISIBLE);
            // Appends every compressed path and keeps the last one in compressPath1. With
            // maxSelectNum(1) there is one image, so a result with compressed path p gives
            // Yyimagpanth [p] and an upload of p.
            for (LocalMedia media : result) {
                compressPath1 = media.getCompressPath();
                Yyimagpanth.add(compressPath1);

            }
            GridImagessAdapter adapter = mAdapterWeakReference.get();
            if (adapter != null) {
                // The adapter takes the result list itself as its data, so later deletes edit that
                // list.
                adapter.setList(result);
                adapter.notifyDataSetChanged();
            }
            // The upload starts after the list is shown, so the logo appears before the server
            // answers, and uploadImage's error consumer removes it again if the upload fails.
            uploadImage(compressPath1);
            Log.e("营业路径", compressPath1);
        }

        @Override
        public void onCancel() {
        }
    }

    /**
     * Set only by the agreement checkbox listener. It stays false until the box is ticked, so
     * submit stops at its last check.
     */
    private boolean isCheckeds = false;


    /**
     * Scratch value for MyResultCallbacks: the path chosen for the current photo before it is
     * appended to Yyimagpanths.
     */
    private String path;

    /**
     * Receives the store photo picker result. onResult clears Yyimagpanths and rebuilds it in
     * result order, then shows the result in the grid.
     */
    private class MyResultCallbacks implements OnResultCallbackListener<LocalMedia> {

        private WeakReference<ShopSelecleAdapter1> mAdapterWeakReference;

        public MyResultCallbacks(ShopSelecleAdapter1 adapter) {
            super();
            this.mAdapterWeakReference = new WeakReference<>(adapter);
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            // Clearing first means the list holds only this result's paths, one per item.
            Yyimagpanths.clear();
            for (LocalMedia media : result) {

                // Chooses a file path for each photo. A compressed path ending in "g" (for example
                // .jpg, .jpeg or .png) or in "f" (for example .gif) is used as is. Any other
                // ending, or a missing compressed path, falls back to looking up media.getPath()
                // in MediaStore.
                if (media.getCompressPath() != null) {
                    String substring = media.getCompressPath().substring(media.getCompressPath().length() - 1);
                    if (substring.equals("g")) {
                        path = media.getCompressPath();
                    } else if (substring.equals("f")) {
                        path = media.getCompressPath();
                    } else {
                        // Treats the original path as a content Uri and reads its MediaStore DATA
                        // column, the file's path on disk; the value goes through a file Uri only
                        // to come back out as a plain path. If the query gives no cursor, the
                        // original path is used unchanged.
                        Uri uri = Uri.parse(media.getPath());
                        String[] arrayOfString = {MediaStore.Images.Media.DATA};
                        // managedQuery hands the cursor to the activity to manage, so it is not
                        // closed here. getString needs the cursor on a row, so the Uri must match
                        // one.
                        Cursor cursor = managedQuery(uri, arrayOfString, null, null, null);
                        if (cursor != null) {
                            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                            cursor.moveToFirst();
                            String strRet = cursor.getString(column_index);
                            File file = new File(strRet);
                            Uri uriRet = Uri.fromFile(file);
                            path = uriRet.getPath();
                        } else {
                            path = media.getPath();
                        }
                    }
                } else {
                    if (media.getPath() != null) {
                        Uri uri = Uri.parse(media.getPath());
                        String[] arrayOfString = {MediaStore.Images.Media.DATA};
                        Cursor cursor = managedQuery(uri, arrayOfString, null, null, null);
                        if (cursor != null) {
                            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                            cursor.moveToFirst();
                            String strRet = cursor.getString(column_index);
                            File file = new File(strRet);
                            Uri uriRet = Uri.fromFile(file);
                            path = uriRet.getPath();
                        } else {
                            path = media.getPath();
                        }
                    }
                }
                // Called once per result item, so Yyimagpanths has the same length and order as
                // result, which the grid delete click depends on.
                Yyimagpanths.add(path);
            }
            // The grid shows the result list itself, so its items and Yyimagpanths line up by
            // index.
            ShopSelecleAdapter1 adapter = mAdapterWeakReference.get();
            if (adapter != null) {
                adapter.setList(result);
                adapter.notifyDataSetChanged();
            }
            Log.e("门店照片", Yyimagpanths.toString() + "--------------");
        }

        @Override
        public void onCancel() {

        }
    }

    //adapter1实现方法
    private ShopSelecleAdapter1.onAddPicClickListener onAddPicClickListener = new ShopSelecleAdapter1.onAddPicClickListener() {
        // Opens the gallery for up to six images, preselects the grid's current items and hands
        // the result to MyResultCallbacks. Apart from the cap, the crop output quality, the
        // preselected list and the callback, the settings match shouimage.
        @Override
        public void onAddPicClick() {
            PictureSelector.create(PerfectTheShopActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(R.style.picturselt_WeChat_style)
                    .imageEngine(GlideEngine.createGlideEngine())
                    .isWeChatStyle(true)
                    .isUseCustomCamera(false)
                    .setPictureStyle(YyPictureParameterStyle)
                    .isWithVideoImage(false)
                    .maxSelectNum(6)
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
                    .isEnableCrop(false)
                    .isCompress(true)
                    .compressQuality(80)
                    .synOrAsy(true)
                    .withAspectRatio(3, 2)
                    .hideBottomControls(true)
                    .isGif(false)
                    .freeStyleCropEnabled(true)
                    .circleDimmedLayer(false)
                    .showCropFrame(false)
                    .showCropGrid(true)
                    .isOpenClickSound(false)
                    .selectionData(adapter1.getData())
                    .isPreviewEggs(false)
                    .cutOutQuality(80)
                    .minimumCompressSize(10)
                    .videoMaxSecond(20)
                    .recordVideoSecond(15)
                    .isPreviewEggs(true)
                    .forResult(new MyResultCallbacks(adapter1));
        }
    };

    /**
     * Uploads every store photo in one multipart request, then calls httpbusinessinsert from the
     * response, so the application is sent only after the photos are stored. Each file adds a
     * "file" part and an "imagetype" part: two photos give four parts, in the order file,
     * imagetype, file, imagetype.
     */
    public void uploadImages(ArrayList<String> path) {

        //创建MultipartBody.Builder,设置类型
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        //遍历paths中的所有图片绝对路径到builder，以“file”作为多张图片的key
        List<File> list = new ArrayList<>();
        // Paths are sent as they are stored in Yyimagpanths; unlike uploadImage, this method has
        // no compression step.
        for (String filePath : path) {
            File file = new File(filePath);
            list.add(file);
            RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
            builder.addFormDataPart("file", file.getName(), body).addFormDataPart("imagetype", "multipart/form-data");
            builder.build();
        }
        //根据builder创建requestBody
        List<MultipartBody.Part> parts = builder.build().parts();
        // Both consumers run on the main thread. On failure, the error consumer only shows a retry
        // toast, so the form keeps its values and submit can be tapped again.
        RetrofitUtils.getIntance().create(ApiServer.class)
                .businessuploads(parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        try {
                            // The photo response text replaces the comma-joined local paths in
                            // urlpath and is passed on as the business photo value.
                            urlpath = responseBody.string();
                            // Integer.valueOf needs the businessType and businessTypenext extras
                            // to be decimal integer strings such as "2"; a null or any other value
                            // throws NumberFormatException, which the JsonSyntaxException catch
                            // does not handle. compressPath1 here is the activity's field from the
                            // Intent, and the times and phone are read from the views when the
                            // response arrives.
                            httpbusinessinsert(Integer.valueOf(businessType),
                                    tvRegistrationNumber,
                                    tvRegistrationName,
                                    compressPath1,
                                    tvRegistUserName,
                                    businessNameNext,
                                    tvRegistUserNumber,
                                    compressPath2,
                                    compressPath3,
                                    Integer.valueOf(businessTypenext),
                                    businessAdressNext,
                                    businessPhoneNext,
                                    businessIntroduceNext,
                                    menDianurlpath,
                                    urlpath1,
                                    urlpath,
                                    startTime.getText().toString(),
                                    endTime.getText().toString(),
                                    tvPhone.getText().toString()
                            );
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        System.out.print(throwable);
                        ToastUtil.showShort(PerfectTheShopActivity.this, "提交失败，请重试");
                    }
                });
    }

    /**
     * Copies the arguments into a BusinessBean, serialises it with Gson and posts it as UTF-8
     * JSON. The coordinates come from the lat and lng fields, not from parameters. A status of 0
     * counts as success, any other status shows the server's msg, and a network failure is only
     * printed.
     */
    private void httpbusinessinsert(int bussinesstype,
                                    String tvRegistrationNumber,
                                    String tvRegistrationName,
                                    String compressPath1,
                                    String tvRegistUserName,
                                    String businessNameNext,
                                    String tvRegistUserNumber,
                                    String compressPath2,
                                    String compressPath3,
                                    int businessTypenext,
                                    String businessAdressNext,
                                    String businessPhoneNext,
                                    String businessIntroduceNext,
                                    String menDianurlpath,
                                    String urlpath1,
                                    String urlpath,
                                    String businessStart,
                                    String businessEnd,
                                    String businessPhone
    ) {
        BusinessBean businessBean = new BusinessBean();
        Gson gson = new Gson();
        // lng goes into setLon and lat into setLat, both as the strings received in the Intent.
        businessBean.setLon(lng);
        businessBean.setLat(lat);
        businessBean.setBusinessAddress(businessAdressNext);
        businessBean.setBusinessName(businessNameNext);
        businessBean.setBusinessNumbers(tvRegistUserNumber);
        businessBean.setBusinessTypes(businessTypenext);
        businessBean.setBusinessUserName(tvRegistUserName);
        businessBean.setIdBadgeUrl(compressPath3);
        businessBean.setIdImageUrl(compressPath2);
        businessBean.setIntroduce(businessIntroduceNext);
        businessBean.setLicenseUrl(compressPath1);
        businessBean.setPhoneNumber(businessPhoneNext);
        businessBean.setRegisterName(tvRegistrationName);
        businessBean.setRegisterNumber(tvRegistrationNumber);
        businessBean.setStoreUrl(menDianurlpath);
        businessBean.setTypes(bussinesstype);
        businessBean.setBusinessLogo(urlpath1);
        businessBean.setBusinessPhoto(urlpath);
        businessBean.setBusinessStart(businessStart);
        businessBean.setBusinessEnd(businessEnd);
        businessBean.setBusinessPhone(businessPhone);
        String jsonString = gson.toJson(businessBean);
        RetrofitUtils.getIntance().create(ApiServer.class)
                .businessInserts(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        // Reads the body once into a string; calling toString on a String returns
                        // the same text.
                        String retString = responseBody.string().toString();
                        try {
                            BlackListOutBean blackListOutBean = new Gson().fromJson(retString, BlackListOutBean.class);
                            // On success, the saved address data is cleared, this activity is
                            // registered with MyApp under the key "PerfectTheShopActivity", and
                            // skipActivity opens BusinessUnderReviewActivity.
                            if (blackListOutBean.getStatus() == 0) {
                                BussinessAdressSpUtils.clear(PerfectTheShopActivity.this);
                                MyApp.addDestoryActivityesrz(PerfectTheShopActivity.this, "PerfectTheShopActivity");
                                skipActivity(BusinessUnderReviewActivity.class);
                            } else {
                                // Uses the inherited mContext for the toast; the form keeps its
                                // values so it can be corrected and sent again.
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
     * One handler serves six views; any other id that reaches it makes the default branch throw
     * IllegalStateException.
     */
    @OnClick({R.id.but_sure, R.id.base_back, R.id.push_logo, R.id.but_cancle, R.id.start_time, R.id.end_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.but_cancle:
                finish();
                break;
            case R.id.but_sure:
                // Goes on only when isFastClick returns true, so a tap it rejects does nothing.
                if (DontDobleClickUtils.isFastClick()) {
                    // Joins the store photo paths with commas, e.g. [a, b, c] gives "a,b,c", so
                    // that the photo check below can test for at least one. A null or empty list
                    // sets urlpath to "", which fails that check. A size outside 1 to 6 matches no
                    // branch and leaves urlpath unchanged.
                    if (Yyimagpanths != null && Yyimagpanths.size() > 0) {
                        if (Yyimagpanths.size() == 1) {
                            urlpath = Yyimagpanths.get(0);
                        } else if (Yyimagpanths.size() == 2) {
                            urlpath = Yyimagpanths.get(0) + "," + Yyimagpanths.get(1);
                        } else if (Yyimagpanths.size() == 3) {
                            urlpath = Yyimagpanths.get(0) + "," + Yyimagpanths.get(1) + "," + Yyimagpanths.get(2);
                        } else if (Yyimagpanths.size() == 4) {
                            urlpath = Yyimagpanths.get(0) + "," + Yyimagpanths.get(1) + "," + Yyimagpanths.get(2) + "," + Yyimagpanths.get(3);
                        } else if (Yyimagpanths.size() == 5) {
                            urlpath = Yyimagpanths.get(0) + "," + Yyimagpanths.get(1) + "," + Yyimagpanths.get(2) + "," + Yyimagpanths.get(3) + "," + Yyimagpanths.get(4);
                        } else if (Yyimagpanths.size() == 6) {
                            urlpath = Yyimagpanths.get(0) + "," + Yyimagpanths.get(1) + "," + Yyimagpanths.get(2) + "," + Yyimagpanths.get(3) + "," + Yyimagpanths.get(4) + "," + Yyimagpanths.get(5);
                        }
                    } else {
                        urlpath = "";
                    }
                    // The checks run in this order and stop at the first failure: logo, store
                    // photos, start time, end time, phone, then the agreement box. urlpath1 is
                    // only filled after the logo upload responds, and it is cleared again when the
                    // logo is removed.
                    if (TextUtils.isEmpty(urlpath1)) {
                        ToastUtil.showShort(this, "店铺logo不能为空");
                        return;
                    } else if (TextUtils.isEmpty(urlpath)) {
                        ToastUtil.showShort(this, "店铺照片不能为空");
                        return;
                    } else if (TextUtils.isEmpty(startTime.getText().toString())) {
                        ToastUtil.showShort(this, "开始时间不能为空");
                        return;
                    } else if (TextUtils.isEmpty(endTime.getText().toString())) {
                        ToastUtil.showShort(this, "结束时间不能为空");
                        return;
                    } else if (TextUtils.isEmpty(tvPhone.getText().toString())) {
                        ToastUtil.showShort(this, "商家电话不能为空");
                        return;
                    } else if (!isCheckeds) {
                        ToastUtil.showShort(this, "请阅读并勾选以下协议");
                        return;
                    }
                    // Passes the static path list itself, so the files uploaded are the paths it
                    // holds at the moment of the tap.
                    uploadImages(Yyimagpanths);
                }
                break;
            case R.id.base_back:
                finish();
                break;
            // pushLogo is hidden while a logo is shown and visible again after the logo is removed
            // or its upload fails, so this branch opens the picker only when no logo is shown.
            case R.id.push_logo:
                shouimage();
                break;
            // Builds a new picker on every tap from the lists filled by intData. The end_time and
            // start_time branches differ only in which TextView receives the result.
            case R.id.end_time:
                try {
                    personalpicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            // Writes the first wheel's text, a colon, then the second wheel's
                            // text; items "A" and "B" give "A:B".
                            endTime.setText(houdatatime.get(options1) + ":" + misstime.get(options1).get(option2));
                        }
                    }).setLayoutRes(R.layout.pickerview_custom_personal, new CustomListener() {
                        @Override
                        public void customLayout(View v) {
                            // The custom layout supplies the buttons. Finish calls returnData,
                            // which hands the current wheel positions to the
                            // OnOptionsSelectListener above, then dismisses; cancel only
                            // dismisses.
                            final TextView submitView = v.findViewById(R.id.presonal_finish);
                            final TextView cancle = v.findViewById(R.id.presonal_cancel);
                            submitView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    personalpicker.returnData();
                                    personalpicker.dismiss();
                                }
                            });
                            cancle.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    personalpicker.dismiss();
                                }
                            });
                        }
                    }).setLineSpacingMultiplier(2f)
                            .setDividerColor(Color.parseColor("#F6F6F6"))
                            .setDividerType(WheelView.DividerType.FILL)
                            .setTextColorCenter(Color.parseColor("#FC6600"))
                            .setContentTextSize(16)
                            .setCyclic(true, true, true)
                            .isDialog(false)
                            .setOutSideCancelable(false)
                            .build();
                    // Two levels make the wheels linked: for the entry i chosen in the first
                    // wheel, the second wheel shows misstime.get(i).
                    personalpicker.setPicker(houdatatime, misstime);
                    personalpicker.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            // Same picker as the end_time branch, writing to startTime instead.
            case R.id.start_time:
                try {
                    personalpicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            startTime.setText(houdatatime.get(options1) + ":" + misstime.get(options1).get(option2));
                        }
                    }).setLayoutRes(R.layout.pickerview_custom_personal, new CustomListener() {
                        @Override
                        public void customLayout(View v) {
                            final TextView submitView = v.findViewById(R.id.presonal_finish);
                            final TextView cancle = v.findViewById(R.id.presonal_cancel);
                            submitView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    personalpicker.returnData();
                                    personalpicker.dismiss();
                                }
                            });
                            cancle.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    personalpicker.dismiss();
                                }
                            });
                        }
                    }).setLineSpacingMultiplier(2f)
                            .setDividerColor(Color.parseColor("#F6F6F6"))
                            .setDividerType(WheelView.DividerType.FILL)
                            .setTextColorCenter(Color.parseColor("#FC6600"))
                            .setCyclic(true, true, true)
                            .setContentTextSize(16)
                            .isDialog(false)
                            .setOutSideCancelable(false)
                            .build();
                    personalpicker.setPicker(houdatatime, misstime);
                    personalpicker.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + view.getId());
        }
    }

    /**
     * Posts the given URL as JSON to the delete endpoint. The parameter hides the urlpath1 field,
     * so the check in the response compares the URL that was sent with the field's current value.
     * Failures are only printed.
     */
    private void httpdeleteUrl(String urlpath1) {
        UserPhoneBean userParameternf = new UserPhoneBean();
        Gson gson = new Gson();
        userParameternf.setUrl(urlpath1);
        String jsonString = gson.toJson(userParameternf);
        RetrofitUtils.getIntance().create(ApiServer.class)
                .deleteUrl(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String retString = responseBody.string().toString();
                        try {
                            BlackListOutBean blackListOutBean = new Gson().fromJson(retString, BlackListOutBean.class);
                            if (blackListOutBean.getStatus() == 0 && TextUtils.equals(urlpath1, PerfectTheShopActivity.this.urlpath1)) {
                                // The logo URL is cleared on removal; this only clears it if it
                                // still holds the deleted URL, so a newer logo is kept.
                                PerfectTheShopActivity.this.urlpath1 = "";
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

    @Override
    public int getLayout() {
        return R.layout.activity_perfect_the_shop;
    }
}
