/*
 * Second step of a merchant qualification form: it collects business type, name, address, phone,
 * introduction and up to three store photos, on top of registration data passed in through the
 * launching intent. Without a "responsedata" extra it checks the input and forwards everything to
 * PerfectTheShopActivity. With that extra it is a resubmission: it parses the earlier response,
 * pre-fills the fields, locks them except those named in "irregularity", and posts an update.
 * Photos are picked with PictureSelector and uploaded as multipart right away, and the returned
 * URLs are kept in the static Yyimagpanth list that submit joins with commas. The address comes
 * back from LocationSelectActivity through BussinessAdressSpUtils and is read in onResume once
 * isresume is set.
 */
package com.pririlix.sheshidu.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.pririlix.sheshidu.Utils.BaseDialog;
import com.pririlix.sheshidu.Utils.BussinessAdressSpUtils;
import com.pririlix.sheshidu.Utils.DontDobleClickUtils;
import com.pririlix.sheshidu.Utils.FullyGridLayoutManager;
import com.pririlix.sheshidu.Utils.GlideCacheEngine;
import com.pririlix.sheshidu.Utils.GlideEngine;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.adapter.ShopSelecleAdapter1;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.api.MyApp;
import com.pririlix.sheshidu.bean.BlackListOutBean;
import com.pririlix.sheshidu.bean.BusinessBean;
import com.pririlix.sheshidu.bean.BusinessType;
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
 * getLayout, initView and intData override BaseActivity hooks, and BaseActivity sets their call
 * order. Most state here lives in fields that several callbacks write: network consumers, the
 * picker result callback, the item listeners and onResume.
 */
public class SubmitQualificationNextActivity extends BaseActivity {
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.business_introduce_next)
    EditText businessIntroduceNext;
    /**
     * Rebuilt on every successful business-type fetch. The custom layout's finish and cancel
     * buttons read this field when tapped, so it must already be assigned by then.
     */
    private OptionsPickerView personalpicker;
    /**
     * Registration type passed through from the intent; on resubmission it is parsed with
     * Integer.valueOf, so it must then be numeric text.
     */
    private String businessType;
    /**
     * These registration extras are not edited here; they are passed on unchanged, either to the
     * next activity or into the update request.
     */
    private String compressPath1;
    private String tvRegistrationName;
    private String tvRegistrationNumber;
    private String compressPath2;
    private String tvRegistUserName;
    private String tvRegistUserNumber;
    private String compressPath3;
    private ShopSelecleAdapter1 adapter;
    /**
     * Written only by onActivityResult for a CHOOSE_REQUEST result.
     */
    private List<LocalMedia> selectList1;
    /**
     * Pre-filled from the stored storeUrl list on resubmission and handed to the adapter as its
     * initial data.
     */
    private List<LocalMedia> selectListes = new ArrayList<>();
    /**
     * Id of the chosen classification, as text. It is set by the type picker or by
     * httpgetClassifyNameById, and submit refuses to continue while it is empty.
     */
    private String businessTypenext;
    /**
     * Taken from the earlier response and parsed with Long.valueOf when the update is sent.
     */
    private String businessId;
    @BindView(R.id.feed_RecyclerView)
    RecyclerView feedRecyclerView;
    /**
     * Non-null means resubmission mode. Because it is static, MyResultCallback and the add-photo
     * lambda read the same value. initView overwrites it from the intent on each creation, so it
     * becomes null when the extra is absent.
     */
    private static String responsedata;
    /**
     * Scratch slot used by MyResultCallback: each picked item's resolved path is stored here and
     * then appended to Yyimagpanth.
     */
    private String path;
    /**
     * lng, lat and address start from the earlier response, are replaced in onResume from stored
     * preferences, and are sent to the location picker as its starting point.
     */
    private String lng;
    private String lat;
    private String address;
    /**
     * Set only just before LocationSelectActivity is launched, so onResume reads the stored
     * address only after the picker has been opened at least once. Nothing resets it.
     */
    private boolean isresume = false;
    /**
     * True from the start of uploadImage until its success or error consumer runs; submit refuses
     * to continue while it is set.
     */
    private boolean uploading = false;
    /**
     * Written both by the submit join and by the upload response, so it holds whichever ran last.
     */
    private String urlpath;
    private ArrayList<String> urlpathlist;
    /**
     * Number of photos pre-filled from storeUrl; it becomes the adapter's select max on
     * resubmission.
     */
    private int nullSize;
    private List<String> licenseUrllist;
    @BindView(R.id.tv_businessTypes)
    TextView tvBusinessTypes;
    @BindView(R.id.business_name_next)
    EditText businessNameNext;
    @BindView(R.id.business_adress_next)
    TextView businessAdressNext;
    @BindView(R.id.business_phone_next)
    EditText businessPhoneNext;
    @BindView(R.id.bussines_dw)
    LinearLayout bussinesDw;
    /**
     * Ordered photo paths. They are local file paths right after a pick and server URLs after a
     * successful upload. Index i is meant to match adapter position i, which the delete listener
     * relies on. Being static, it is shared across instances, and initView replaces it each time.
     */
    private static ArrayList<String> Yyimagpanth;
    @BindView(R.id.but_sure)
    TextView butSure;
    private static String compressPath4;
    @BindView(R.id.tv_xingtype)
    TextView tvXingtype;
    @BindView(R.id.tv_xingname)
    TextView tvXingname;
    @BindView(R.id.tv_xingadress)
    TextView tvXingadress;
    @BindView(R.id.tv_xingphone)
    TextView tvXingphone;
    @BindView(R.id.tv_xingintroduce)
    TextView tvXingintroduce;
    @BindView(R.id.tv_xingmd)
    TextView tvXingmd;
    /**
     * Request code matched in onRequestPermissionsResult to spot the location permission reply.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_LOCATION = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field and wires the @OnClick handler. Views used before this call
        // are still null.
        ButterKnife.bind(this);

    }

    @Override
    protected void initView() {
        // A null value selects the new-application branch below; a JSON string selects
        // resubmission.
        responsedata = getIntent().getStringExtra("responsedata");
        Yyimagpanth = new ArrayList<>();
        baseTitle.setTextSize(18);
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
        // Three-column grid for the store photos.
        FullyGridLayoutManager manager1 = new FullyGridLayoutManager(SubmitQualificationNextActivity.this, 3, GridLayoutManager.VERTICAL, false);
        feedRecyclerView.setLayoutManager(manager1);
        // Created up front so the new-application branch and the two listeners set at the end
        // always have an adapter. The resubmission branch may replace it before those listeners
        // are attached.
        adapter = new ShopSelecleAdapter1(this, onAddPicClickListener, 1);
        businessAdressNext.setEnabled(false);
        if (responsedata != null) {
            try {
                // Resubmission: every editable field is locked first, and the irregularity loop
                // below unlocks only the flagged ones.
                butSure.setText("提交审核");
                businessIntroduceNext.setEnabled(false);
                businessPhoneNext.setEnabled(false);
                bussinesDw.setEnabled(false);
                businessNameNext.setEnabled(false);
                tvBusinessTypes.setEnabled(false);
                // The response is expected to hold a "data" value that is itself a JSON object or
                // JSON text; getString returns it as text, and it is parsed a second time. A
                // missing key or non-numeric value throws into the catch below, which skips all
                // later pre-fill steps.
                JSONObject responseObj = new JSONObject(responsedata);
                String string = responseObj.getString("data");
                JSONObject jsonObject = new JSONObject(string);
                String businessTypes = jsonObject.getString("businessTypes");
                // Async lookup; the type label and businessTypenext are filled in later when the
                // reply arrives.
                httpgetClassifyNameById(Integer.valueOf(businessTypes));
                businessId = jsonObject.getString("businessId");
                lat = jsonObject.getString("lat");
                lng = jsonObject.getString("lon");
                String storeUrl = jsonObject.getString("storeUrl");
                String irregularity = jsonObject.getString("irregularity");
                String trim = irregularity.trim();
                // irregularity is a comma-separated list of rejected field names, for example
                // "phoneNumber,storeUrl", which yields two tokens.
                List<String> arrList = Arrays.asList(trim.split(","));
                businessIntroduceNext.setText(jsonObject.getString("introduce"));
                businessPhoneNext.setText(jsonObject.getString("phoneNumber"));
                businessAdressNext.setText(jsonObject.getString("businessAddress"));
                businessNameNext.setText(jsonObject.getString("businessName"));
                businessNameNext.setSelection(businessNameNext.getText().length());
                businessPhoneNext.setSelection(businessPhoneNext.getText().length());
                businessIntroduceNext.setSelection(businessIntroduceNext.getText().length());
                adapter = new ShopSelecleAdapter1(this, onAddPicClickListener, 1);
                // Fields rejected in review are marked red and unlocked for editing
                for (int i = 0; i < arrList.size(); i++) {
                    // A token matches when it occurs inside the field name, so the token
                    // "phoneNumber" trips only the phone check. Each match turns that label red
                    // and re-enables its input.
                    if ("introduce".contains(arrList.get(i))) {
                        tvXingintroduce.setTextColor(Color.RED);
                        businessIntroduceNext.setEnabled(true);
                    }
                    if ("phoneNumber".contains(arrList.get(i))) {
                        tvXingphone.setTextColor(Color.RED);
                        businessPhoneNext.setEnabled(true);
                    }
                    if ("businessAddress".contains(arrList.get(i))) {
                        tvXingadress.setTextColor(Color.RED);
                        // The address is unlocked by enabling the locate row; businessAdressNext
                        // itself stays disabled in both modes.
                        bussinesDw.setEnabled(true);
                    }
                    if ("businessName".contains(arrList.get(i))) {
                        tvXingname.setTextColor(Color.RED);
                        businessNameNext.setEnabled(true);
                    }
                    // A flagged storeUrl only recolours the label and rebuilds the adapter; the
                    // photo grid is not locked in either case.
                    if ("storeUrl".contains(arrList.get(i))) {
                        tvXingmd.setTextColor(Color.RED);
                        adapter = new ShopSelecleAdapter1(this, onAddPicClickListener, 1);
                    }

                    if ("businessTypes".contains(arrList.get(i))) {
                        tvXingtype.setTextColor(Color.RED);
                        tvBusinessTypes.setEnabled(true);
                    }
                }
                // A JSON null read through getString arrives as the text "null", so the empty case
                // is detected by string comparison.
                if (!storeUrl.equals("null")) {
                    Yyimagpanth.clear();
                    String trim2 = storeUrl.trim();
                    // Each stored URL becomes a LocalMedia whose path is that URL, added to
                    // selectListes and Yyimagpanth in the same order so adapter positions and list
                    // indexes agree. Only lists of one to three entries are loaded.
                    licenseUrllist = Arrays.asList(trim2.split(","));
                    LocalMedia localMedia1 = new LocalMedia();
                    LocalMedia localMedia2 = new LocalMedia();
                    LocalMedia localMedia3 = new LocalMedia();
                    if (licenseUrllist.size() == 1) {
                        localMedia1.setPath(licenseUrllist.get(0));
                        Yyimagpanth.add(licenseUrllist.get(0));
                        selectListes.add(localMedia1);
                        nullSize = 1;
                    } else if (licenseUrllist.size() == 2) {
                        localMedia1.setPath(licenseUrllist.get(0));
                        localMedia2.setPath(licenseUrllist.get(1));
                        Yyimagpanth.add(licenseUrllist.get(0));
                        Yyimagpanth.add(licenseUrllist.get(1));

                        selectListes.add(localMedia1);
                        selectListes.add(localMedia2);
                        nullSize = 2;
                    } else if (licenseUrllist.size() == 3) {
                        localMedia1.setPath(licenseUrllist.get(0));
                        localMedia2.setPath(licenseUrllist.get(1));
                        localMedia3.setPath(licenseUrllist.get(2));
                        Yyimagpanth.add(licenseUrllist.get(0));
                        Yyimagpanth.add(licenseUrllist.get(1));
                        Yyimagpanth.add(licenseUrllist.get(2));
                        selectListes.add(localMedia1);
                        selectListes.add(localMedia2);
                        selectListes.add(localMedia3);
                        nullSize = 3;
                    }
                    // The select max equals the number of stored photos, for example 2 when
                    // storeUrl holds two URLs.
                    adapter.setList(selectListes);
                    adapter.setSelectMax(nullSize);
                    feedRecyclerView.setAdapter(adapter);
                } else {
                    // No stored photos, so the grid allows up to three.
                    adapter.setList(selectListes);
                    adapter.setSelectMax(3);
                    feedRecyclerView.setAdapter(adapter);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // New application: the button advances to the next step instead of submitting.
            butSure.setText("下一步");
            adapter.setList(selectListes);
            adapter.setSelectMax(3);
            feedRecyclerView.setAdapter(adapter);
        }
        // Delete listener. It removes the photo at the tapped position from the adapter, asks the
        // server to delete the URL at the same index of Yyimagpanth, then drops that entry,
        // keeping both lists aligned. It does nothing when Yyimagpanth is empty.
        adapter.setmOnItemClickListener(new ShopSelecleAdapter1.OnItemClicksListener() {
            @Override
            public void onItemClick(View v, int position) {
                if (Yyimagpanth != null && Yyimagpanth.size() > 0) {
                    Log.e("删除前", Yyimagpanth.toString());
                    adapter.remove(position);
                    String s = Yyimagpanth.get(position);
                    httpdeleteUrl(s);
                    Yyimagpanth.remove(position);
                    adapter.notifyItemRemoved(position);
                    // Refreshes positions after the removed item, then redraws the whole grid.
                    adapter.notifyItemRangeChanged(position, selectListes.size());
                    adapter.notifyDataSetChanged();
                    Log.e("删除后", Yyimagpanth.toString());
                }
            }
        });
        // Preview listener. It reads the adapter's current list and opens a player for video or
        // audio, or else the external image preview starting at the tapped position.
        adapter.setOnItemClickListener((v, position) -> {
            List<LocalMedia> selectList = adapter.getData();
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                int mimeType = PictureMimeType.getMimeType(media.getMimeType());
                switch (mimeType) {
                    case PictureConfig.TYPE_VIDEO:
                        PictureSelector.create(SubmitQualificationNextActivity.this).externalPictureVideo(media.getPath());
                        break;
                    case PictureConfig.TYPE_AUDIO:
                        PictureSelector.create(SubmitQualificationNextActivity.this).externalPictureAudio(media.getPath());
                        break;
                    default:
                        PictureSelector.create(SubmitQualificationNextActivity.this)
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
    }

    /**
     * Opens the system app-details page for this package so the user can grant location there.
     * GINGERBREAD and later use the APPLICATION_DETAILS_SETTINGS action with a package URI; FROYO
     * and earlier target the InstalledAppDetails component directly.
     */
    private void openAppDetailSettings(Context context) {
        Intent localIntent = new Intent();
        // Needed when the context passed in is not an activity, since starting an activity outside
        // an activity context requires a new task.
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Only a successful result with request code CHOOSE_REQUEST replaces the adapter's
            // list. Picks made through forResult(callback) arrive in MyResultCallback instead.
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // Replaces the adapter's list outright with the picker's result.
                selectList1 = PictureSelector.obtainMultipleResult(data);
                adapter.setList(selectList1);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // Only grantResults[0] is checked. It corresponds to ACCESS_COARSE_LOCATION because that
        // permission is first in the request arrays built in onViewClicked.
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_LOCATION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Same launch as the click handler once permission is granted. It sets isresume so
                // onResume will read the chosen address, and passes type "3" plus the current
                // address and coordinates through the inherited mBundle, which is filled before
                // skipActivity.
                isresume = true;
                mBundle = new Bundle();
                mBundle.putString("types", "3");
                mBundle.putString("locationtv",address);
                mBundle.putString("lat_tv",lat);
                mBundle.putString("lng_tv",lng);
                skipActivity(LocationSelectActivity.class);
            } else {
                // On denial, a dialog explains why location is needed; its confirm button opens
                // the app's settings page.
                new BaseDialog(mContext, "权限申请", "需要授权位置权限后以正常使用和" +
                        "浏览附近位置的动态内容、附近的人、位置搜索、定位、位置发送等功能" +
                        "，如若打开请到【摄氏度】应用设置【权限】中打开" +
                        "位置权限", "去设置", "取消", new BaseDialog.OnOkClickListener() {
                    @Override
                    public void onOkClick() {
                        openAppDetailSettings(SubmitQualificationNextActivity.this);
                    }
                }, null).show();
            }
        }
        // Forwards the reply to the superclass after local handling.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private PictureParameterStyle YyPictureParameterStyle;
    /**
     * Field initialisers run before initView, so adapter is still null when this lambda is
     * created; it reads adapter only when tapped. On resubmission it first empties the adapter's
     * data, so the new pick replaces every earlier photo rather than adding to them.
     */
    private ShopSelecleAdapter1.onAddPicClickListener onAddPicClickListener = () -> {
        if (responsedata != null) {
            adapter.getData().clear();
        }
        // Multi-select gallery of up to three images with the camera enabled, compression at
        // quality 80 and no cropping. selectionData pre-marks the adapter's current items. The
        // result goes to a MyResultCallback bound to the adapter at tap time, not to
        // onActivityResult.
        PictureSelector.create(SubmitQualificationNextActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picturselt_WeChat_style)
                .imageEngine(GlideEngine.createGlideEngine())
                .isWeChatStyle(true)
                .isUseCustomCamera(false)
                .setPictureStyle(YyPictureParameterStyle)
                .isWithVideoImage(false)
                .maxSelectNum(3)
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
                .selectionData(adapter.getData())
                .isPreviewEggs(false)
                .cutOutQuality(80)
                .minimumCompressSize(10)
                .videoMaxSecond(20)
                .recordVideoSecond(15)
                .isPreviewEggs(true)
                .forResult(new SubmitQualificationNextActivity.MyResultCallback(adapter));
    };

    /**
     * One handler for the location row, the address text, the type selector, submit, cancel and
     * back.
     */
    @OnClick({R.id.but_cancle, R.id.base_back, R.id.tv_businessTypes, R.id.but_sure, R.id.business_adress_next, R.id.bussines_dw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Launches the location picker, requesting location permission first if coarse
            // location is not granted. Below API 23 this case does nothing.
            case R.id.bussines_dw:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCompat.checkSelfPermission(SubmitQualificationNextActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, MY_PERMISSIONS_REQUEST_CALL_LOCATION);
                    } else {
                        isresume = true;
                        mBundle = new Bundle();
                        mBundle.putString("types", "3");
                        mBundle.putString("locationtv",address);
                        mBundle.putString("lat_tv",lat);
                        mBundle.putString("lng_tv",lng);
                        skipActivity(LocationSelectActivity.class);

                    }
                }
                break;
            // Same flow as the location row, started from the address text.
            case R.id.business_adress_next:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCompat.checkSelfPermission(SubmitQualificationNextActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, MY_PERMISSIONS_REQUEST_CALL_LOCATION);
                    } else {
                        isresume = true;
                        mBundle = new Bundle();
                        mBundle.putString("types", "3");
                        mBundle.putString("locationtv",address);
                        mBundle.putString("lat_tv",lat);
                        mBundle.putString("lng_tv",lng);
                        skipActivity(LocationSelectActivity.class);
                    }
                }
                break;

            case R.id.but_sure:
                // Submission continues only when isFastClick returns true, so rapid repeated taps
                // are dropped.
                if (DontDobleClickUtils.isFastClick()) {
                    // Blocks submission while photos are still uploading, since Yyimagpanth would
                    // still hold local paths rather than server URLs.
                    if (uploading) {
                        ToastUtil.showShort(this, "图片上传中，请稍候");
                        return;
                    }
                    // Joins the photo list with commas, for example [a, b] becomes "a,b". An empty
                    // list gives "", which the photo check below rejects.
                    if (Yyimagpanth != null && Yyimagpanth.size() > 0) {
                        if (Yyimagpanth.size() == 1) {
                            urlpath = Yyimagpanth.get(0);
                        } else if (Yyimagpanth.size() == 2) {
                            urlpath = Yyimagpanth.get(0) + "," + Yyimagpanth.get(1);
                        } else if (Yyimagpanth.size() == 3) {
                            urlpath = Yyimagpanth.get(0) + "," + Yyimagpanth.get(1) + "," + Yyimagpanth.get(2);
                        }
                    } else {
                        urlpath = "";
                    }

                    // Checks run in this order: type, name, address, phone present, phone length,
                    // then photos. The first failure shows a toast and stops the submission.
                    if (TextUtils.isEmpty(businessTypenext)) {
                        ToastUtil.showShort(this, "请选择商家类型");
                        return;
                    }

                    if (TextUtils.isEmpty(businessNameNext.getText().toString())) {
                        ToastUtil.showShort(this, "商家名称不可为空");
                        return;
                    }
                    if (TextUtils.isEmpty(businessAdressNext.getText().toString())) {
                        ToastUtil.showShort(this, "商家地址不可为空");
                        return;
                    }

                    if (TextUtils.isEmpty(businessPhoneNext.getText().toString())) {
                        ToastUtil.showShort(this, "商家电话不可为空");
                        return;
                    }

                    // Counts characters only, so "1380013800" (ten digits) is rejected while any
                    // eleven characters pass.
                    if (businessPhoneNext.getText().length() < 11) {
                        ToastUtil.showShort(this, "请正确输入商家电话");
                        return;
                    }

                    if (TextUtils.isEmpty(businessPhoneNext.getText().toString())) {
                        ToastUtil.showShort(this, "商家电话不可为空");
                        return;
                    }

                    if (TextUtils.isEmpty(urlpath)) {
                        ToastUtil.showShort(this, "门店照片不可为空");
                        return;
                    }


                    // Resubmission: businessId, businessType and businessTypenext must be numeric
                    // text here, because they are parsed before the request is built.
                    if (responsedata != null) {
                        httpbusinessupdateinsert(Long.valueOf(businessId),
                                Integer.valueOf(businessType),
                                tvRegistrationNumber,
                                tvRegistrationName,
                                compressPath1,
                                tvRegistUserName,
                                businessNameNext.getText().toString(),
                                tvRegistUserNumber,
                                compressPath2,
                                compressPath3,
                                Integer.valueOf(businessTypenext),
                                businessAdressNext.getText().toString(),
                                businessPhoneNext.getText().toString(),
                                businessIntroduceNext.getText().toString(),
                                urlpath);
                    } else {
                        MyApp.addDestoryActivityesrz(this, "SubmitQualificationNextActivity");
                        // New application: every registration extra is forwarded along with this
                        // page's trimmed inputs, the coordinates and the joined photo URLs under
                        // "menDianurlpath".
                        startActivity(new Intent(this, PerfectTheShopActivity.class)
                                .putExtra("businessType", businessType)
                                .putExtra("tvRegistrationNumber", tvRegistrationNumber)
                                .putExtra("tvRegistrationName", tvRegistrationName)
                                .putExtra("compressPath1", compressPath1)
                                .putExtra("tvRegistUserName", tvRegistUserName)
                                .putExtra("tvRegistUserNumber", tvRegistUserNumber)
                                .putExtra("compressPath2", compressPath2)
                                .putExtra("compressPath3", compressPath3)
                                .putExtra("businessTypenext", businessTypenext)
                                .putExtra("businessNameNext", businessNameNext.getText().toString().trim())
                                .putExtra("businessAdressNext", businessAdressNext.getText().toString().trim())
                                .putExtra("businessPhoneNext", businessPhoneNext.getText().toString().trim())
                                .putExtra("menDianurlpath", urlpath)
                                .putExtra("lng", lng)
                                .putExtra("lat", lat)
                                .putExtra("businessIntroduceNext", businessIntroduceNext.getText().toString().trim()));
                    }
                }
                break;
            case R.id.but_cancle:
                finish();
                break;
            case R.id.base_back:
                finish();
                break;
            case R.id.tv_businessTypes:
                // The classifications are fetched fresh on every accepted tap, and the picker is
                // built from that reply.
                if (DontDobleClickUtils.isFastClick()) {
                    httpgetBusinessType();
                    break;
                }
        }
    }

    /**
     * Fetches all business classifications on the IO thread and builds the option picker on the
     * main thread. The picker is shown only when status is 0 and the list is non-empty.
     */
    private void httpgetBusinessType() {
        RetrofitUtils.getIntance().create(ApiServer.class).businessfindAll()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        try {
                            String string = responseBody.string();
                            BusinessType businessType = new Gson().fromJson(string, BusinessType.class);
                            if (businessType.getStatus() == 0 && businessType.getData().size() > 0) {
                                // Labels are collected in response order, so picker index options1
                                // maps straight back to getData().get(options1).
                                ArrayList<String> strings = new ArrayList<>();
                                for (int i = 0; i < businessType.getData().size(); i++) {
                                    strings.add(businessType.getData().get(i).getClassifyName());
                                }
                                personalpicker = new OptionsPickerView.Builder(SubmitQualificationNextActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                                    @Override
                                    public void onOptionsSelect(int options1, int options2, int options3, View v) {

                                        // The chosen type's label is red on resubmission and grey
                                        // otherwise; the chosen id is stored as text for submit.
                                        if (responsedata != null) {
                                            tvBusinessTypes.setTextColor(Color.RED);
                                        } else {
                                            tvBusinessTypes.setTextColor(Color.parseColor("#A6000000"));
                                        }
                                        tvBusinessTypes.setText(businessType.getData().get(options1).getClassifyName());
                                        businessTypenext = String.valueOf(businessType.getData().get(options1).getId());

                                    }
                                })
                                        .setLayoutRes(R.layout.pickerview_custom_personal, new CustomListener() {
                                            @Override
                                            public void customLayout(View v) {
                                                final TextView tvFinish = v.findViewById(R.id.presonal_finish);
                                                final TextView presonal_cancel = v.findViewById(R.id.presonal_cancel);
                                                tvFinish.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        // returnData fires onOptionsSelect with the current
                                                        // wheel position, and dismiss then closes the
                                                        // picker. Cancel only dismisses, so the previous
                                                        // choice stays.
                                                        personalpicker.returnData();
                                                        personalpicker.dismiss();
                                                    }
                                                });
                                                presonal_cancel.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        personalpicker.dismiss();
                                                    }
                                                });
                                            }
                                        })
                                        .setLineSpacingMultiplier(2)
                                        .setDividerColor(Color.parseColor("#F6F6F6"))
                                        .setDividerType(WheelView.DividerType.FILL)
                                        .setTextColorCenter(Color.parseColor("#FC6600"))
                                        .setContentTextSize(16)
                                        .isDialog(false)
                                        .setOutSideCancelable(false)
                                        .build();
                                personalpicker.setPicker(strings, null, null);
                                personalpicker.show();
                            }
                        } catch (JsonSyntaxException e) {
                            ToastUtil.showShort(SubmitQualificationNextActivity.this, "" + e.getMessage());
                            e.printStackTrace();
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        System.out.print(throwable);
                        ToastUtil.showShort(SubmitQualificationNextActivity.this, "网络请求失败");
                    }
                });
    }

    /**
     * Uploads the given local files in one multipart request. It sets uploading while the request
     * runs and replaces Yyimagpanth with the returned URLs on success.
     */
    public void uploadImage(ArrayList<String> imagepath) {

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        List<File> fileList = new ArrayList<>();
        for (String path : imagepath) {
            File file = new File(path);
            fileList.add(file);
            RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), file);
            builder.addFormDataPart("file", file.getName(), fileBody)
                    .addFormDataPart("imagetype", "multipart/form-data").build();
        }
        List<MultipartBody.Part> parts = builder.build().parts();
        // Callers pass Yyimagpanth itself. The loop above finishes before the request is sent, so
        // the clear in the success consumer cannot disturb the iteration.
        uploading = true;
        RetrofitUtils.getIntance().create(ApiServer.class).businessuploads(parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        uploading = false;
                        try {
                            // The body is read as plain text rather than JSON: a comma-separated
                            // list of URLs, for example "u1,u2" gives [u1, u2]. It replaces the
                            // local paths in the same order, so indexes still match adapter
                            // positions. Only one to three entries are copied.
                            Yyimagpanth.clear();
                            String string = responseBody.string();
                            urlpath =string;
                            List<String> stringList = new ArrayList<>(Arrays.asList(urlpath.trim().split(",")));
                            if (stringList.size() == 1) {
                                Yyimagpanth.add(stringList.get(0));
                            } else if (stringList.size() == 2) {
                                Yyimagpanth.add(stringList.get(0));
                                Yyimagpanth.add(stringList.get(1));
                            } else if (stringList.size() == 3) {
                                Yyimagpanth.add(stringList.get(0));
                                Yyimagpanth.add(stringList.get(1));
                                Yyimagpanth.add(stringList.get(2));
                            }
                            Log.e("营业路径网络s", urlpath + "--------------");
                            Log.e("营业路径网络ss", stringList.toString() + "--------------");
                            Log.e("营业路径网络", Yyimagpanth.toString() + "--------------");
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        System.out.print(throwable);
                        // On failure the photo list and the grid are both emptied, so the user has
                        // to pick the photos again.
                        uploading = false;
                        Yyimagpanth.clear();
                        adapter.setList(new ArrayList<>());
                        adapter.notifyDataSetChanged();
                        ToastUtil.showShort(SubmitQualificationNextActivity.this, "图片上传失败");
                    }
                });
    }


    /**
     * Receives the picker's selection. It holds the adapter weakly so a pending callback does not
     * keep the adapter alive after the screen goes away.
     */
    private class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
        private WeakReference<ShopSelecleAdapter1> mAdapterWeakReference;

        public MyResultCallback(ShopSelecleAdapter1 adapter) {
            super();
            this.mAdapterWeakReference = new WeakReference<>(adapter);
        }

        // Resolves a local file path for each picked image, then uploads them all
        @Override
        public void onResult(List<LocalMedia> result) {
            // Both branches resolve paths the same way; they differ only in their log tag.
            if (responsedata != null) {
                Yyimagpanth.clear();
                for (LocalMedia media : result) {
                    if (media.getCompressPath() != null) {
                        // A compressed path ending in "g" (such as .jpg, .png or .jpeg) or in "f"
                        // (such as .gif) is used as is. Any other compressed path falls back to
                        // resolving the original path through MediaStore.
                        if (media.getCompressPath().substring(media.getCompressPath().length() - 1).equals("g")) {
                            path = media.getCompressPath();
                        } else if (media.getCompressPath().substring(media.getCompressPath().length() - 1).equals("f")) {
                            path = media.getCompressPath();
                        } else {
                            // Treats the media path as a content URI and reads its DATA column to
                            // get a file path. If the query returns no cursor, the raw media path
                            // is used instead.
                            Uri uri = Uri.parse(media.getPath());
                            String[] projection ={MediaStore.Images.Media.DATA};
                            Cursor actualimagecursor = managedQuery(uri, projection, null,null,null);
                            int actual_image_column_index = 0;
                            String img_path="";
                            if(actualimagecursor!=null){
                                actual_image_column_index = actualimagecursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                                actualimagecursor.moveToFirst();
                                img_path=actualimagecursor.getString(actual_image_column_index);
                                Uri newUri = Uri.fromFile(new File(img_path));
                                path = newUri.getPath();
                            }else {
                                path = media.getPath();
                            }
                        }
                    } else if (media.getPath() != null) {
                        Uri uri = Uri.parse(media.getPath());
                        String[] projection ={MediaStore.Images.Media.DATA};
                        Cursor actualimagecursor = managedQuery(uri, projection, null,null,null);
                        int actual_image_column_index = 0;
                        String img_path="";
                        if(actualimagecursor!=null){
                            actual_image_column_index = actualimagecursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                            actualimagecursor.moveToFirst();
                            img_path=actualimagecursor.getString(actual_image_column_index);
                            Uri newUri = Uri.fromFile(new File(img_path));
                            path = newUri.getPath();
                        }else {
                            path = media.getPath();
                        }
                    }
                    Yyimagpanth.add(path);
                }
                // Shows the new selection in the grid if the adapter still exists, then starts the
                // upload for every resolved path.
                if (mAdapterWeakReference.get() != null) {
                    mAdapterWeakReference.get().setList(result);
                    mAdapterWeakReference.get().notifyDataSetChanged();
                }
                Log.e("营业路径", "--------------" + Yyimagpanth.toString());
                uploadImage(Yyimagpanth);
            } else {
                Yyimagpanth.clear();
                for (LocalMedia media : result) {
                    if (media.getCompressPath() != null) {
                        if (media.getCompressPath().substring(media.getCompressPath().length() - 1).equals("g")) {
                            path = media.getCompressPath();
                        } else if (media.getCompressPath().substring(media.getCompressPath().length() - 1).equals("f")) {
                            path = media.getCompressPath();
                        } else {
                            Uri uri = Uri.parse(media.getPath());
                            String[] projection ={MediaStore.Images.Media.DATA};
                            Cursor actualimagecursor = managedQuery(uri, projection, null,null,null);
                            int actual_image_column_index = 0;
                            String img_path="";
                            if(actualimagecursor!=null){
                                actual_image_column_index = actualimagecursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                                actualimagecursor.moveToFirst();
                                img_path=actualimagecursor.getString(actual_image_column_index);
                                Uri newUri = Uri.fromFile(new File(img_path));
                                path = newUri.getPath();
                            }else {
                                path = media.getPath();
                            }
                        }
                    } else if (media.getPath() != null) {
                        Uri uri = Uri.parse(media.getPath());

                        String[] projection ={MediaStore.Images.Media.DATA};
                        Cursor actualimagecursor = managedQuery(uri, projection, null,null,null);
                        int actual_image_column_index = 0;
                        String img_path="";
                        if(actualimagecursor!=null){
                            actual_image_column_index = actualimagecursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                            actualimagecursor.moveToFirst();
                            img_path=actualimagecursor.getString(actual_image_column_index);
                            Uri newUri = Uri.fromFile(new File(img_path));
                            path = newUri.getPath();
                        }else {
                            path = media.getPath();
                        }

                    }
                    Yyimagpanth.add(path);
                }

                if (mAdapterWeakReference.get() != null) {
                    mAdapterWeakReference.get().setList(result);
                    mAdapterWeakReference.get().notifyDataSetChanged();
                }
                Log.e("营业路径null", Yyimagpanth.toString() + "--------------");
                uploadImage(Yyimagpanth);
            }
        }

        @Override
        public void onCancel() {

        }
    }

    /**
     * Asks the server to delete one uploaded photo by posting a UserPhoneBean holding its URL as
     * JSON. The local lists are updated by the caller whatever this returns. A nonzero status
     * shows the server's message, and transport errors are only printed.
     */
    private void httpdeleteUrl(String urls) {
        UserPhoneBean bean = new UserPhoneBean();
        Gson gson = new Gson();
        bean.setUrl(urls);
        String s = gson.toJson(bean);
        RequestBody requestBody = RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), s);
        RetrofitUtils.getIntance().create(ApiServer.class).deleteUrl(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String json = responseBody.string().toString();
                        try {
                            BlackListOutBean blackListOutBean = new Gson().fromJson(json, BlackListOutBean.class);
                            if (blackListOutBean.getStatus() != 0) {
                                ToastUtil.showShort(mContext,blackListOutBean.getMsg());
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
     * Posts the full resubmission as a JSON BusinessBean. Status 0 clears the stored address,
     * registers this activity with MyApp and opens the under-review screen; any other status shows
     * the server's message.
     */
    private void httpbusinessupdateinsert(long businessId,
                                          int types,
                                          String registerNumber,
                                          String registerName,
                                          String licenseUrl,
                                          String businessUserName,
                                          String businessName,
                                          String businessNumbers,
                                          String idImageUrl,
                                          String idBadgeUrl,
                                          int businessTypeId,
                                          String businessAddress,
                                          String phoneNumber,
                                          String introduce,
                                          String storeUrl) {
        BusinessBean businessBean = new BusinessBean();
        Gson gson = new Gson();
        businessBean.setBusinessId(businessId);
        // Longitude and latitude come from the fields rather than from parameters, so they carry
        // the latest values picked through onResume or the earlier response.
        businessBean.setLon(lng);
        businessBean.setLat(lat);
        businessBean.setBusinessAddress(businessAddress);
        businessBean.setBusinessName(businessName);
        businessBean.setBusinessNumbers(businessNumbers);
        businessBean.setBusinessTypes(businessTypeId);
        businessBean.setBusinessUserName(businessUserName);
        businessBean.setIdBadgeUrl(idBadgeUrl);
        businessBean.setIdImageUrl(idImageUrl);
        businessBean.setIntroduce(introduce);
        businessBean.setLicenseUrl(licenseUrl);
        businessBean.setPhoneNumber(phoneNumber);
        businessBean.setRegisterName(registerName);
        businessBean.setRegisterNumber(registerNumber);
        businessBean.setStoreUrl(storeUrl);
        businessBean.setTypes(types);
        String s12 = gson.toJson(businessBean);
        RequestBody requestBody12 = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s12);
        RetrofitUtils.getIntance().create(ApiServer.class).businessupdate(requestBody12)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String json = responseBody.string().toString();
                        Log.e(" responseBodysss", json);
                        try {
                            BlackListOutBean blackListOutBean = new Gson().fromJson(json, BlackListOutBean.class);
                            if (blackListOutBean.getStatus() == 0) {
                                // Clearing the stored address keeps a later form from reusing this
                                // picked location in its onResume.
                                BussinessAdressSpUtils.clear(SubmitQualificationNextActivity.this);
                                MyApp.addDestoryActivityesrz(SubmitQualificationNextActivity.this, "SubmitQualificationNextActivity");
                                skipActivity(BusinessUnderReviewActivity.class);
                            } else {
                                ToastUtil.showShort(mContext,blackListOutBean.getMsg());
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        System.out.print(throwable);
                        ToastUtil.showShort(mContext, "网络请求失败");
                    }
                });
    }

    /**
     * Resolves the stored type id to its label during pre-fill. On status "0" it shows the label
     * and sets businessTypenext, so submit passes the type check without the user choosing again.
     */
    private void httpgetClassifyNameById(int id) {
        RetrofitUtils.getIntance().create(ApiServer.class).getClassifyNameById(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        try {
                            JSONObject responseObj = new JSONObject(responseBody.string().toString());
                            responseObj.getString("msg");
                            // The status is compared as text, so a numeric 0 and the string "0"
                            // both match.
                            if (responseObj.getString("status").equals("0")) {
                                String string = responseObj.getString("data");
                                JSONObject jsonObject = new JSONObject(string);
                                tvBusinessTypes.setTextColor(Color.parseColor("#A6000000"));
                                tvBusinessTypes.setText(jsonObject.getString("classifyName"));
                                businessTypenext = jsonObject.getString("id");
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
    protected void onResume() {
        super.onResume();
        // Picks up the location chosen in LocationSelectActivity, which is stored under
        // "cityname", "latitude" and "longitude". An empty city name keeps the current address and
        // coordinates. Because isresume is never reset, this runs on every later resume.
        if (isresume) {
            if (!BussinessAdressSpUtils.getString(this, "cityname").isEmpty()) {
                address = BussinessAdressSpUtils.getString(this, "cityname");
                lat = BussinessAdressSpUtils.getString(this, "latitude");
                lng = BussinessAdressSpUtils.getString(this, "longitude");
                businessAdressNext.setText(address);
            }
        }
    }

    @Override
    protected void intData() {

    }

    @Override
    public int getLayout() {
        // Layout that BaseActivity inflates for this screen.
        return R.layout.activity_submit_qualification_next;
    }
}
