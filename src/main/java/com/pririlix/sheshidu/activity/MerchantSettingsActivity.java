/*
 * Loads one merchant's settings from the server and shows its name, category, store photos,
 * business-photo grid, opening and closing times, address, phone, logo, open or closed state and
 * license image, then saves each edit back. Every edit builds a small bean that holds
 * lnewbusinessId plus the one changed value, posts it as JSON through updateInformation, and on
 * status "0" calls MerchantSettingdata again to redraw. MerchantSettingdata(id, false) only
 * refreshes text and images, while MerchantSettingdata(id, true) also rebuilds the business-photo
 * grid. The grid depends on state shared between callbacks: sPhotostimageOss holds the saved photo
 * URLs in grid order, sPhotostimageOssListimg wraps them as LocalMedia, and newimagpanth collects
 * newly picked local files. Picked photos travel MyResultCallbackss → photouploadImages →
 * uploadphotoUtil, and deleted ones travel photodeleteUrls → uploadphotoUtil. Both paths end with
 * a refresh-true reload.
 */
package com.pririlix.sheshidu.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.IBinder;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.BitmapUtil;
import com.pririlix.sheshidu.Utils.DontDobleClickUtils;
import com.pririlix.sheshidu.Utils.FullyGridLayoutManager;
import com.pririlix.sheshidu.Utils.GlideCacheEngine;
import com.pririlix.sheshidu.Utils.GlideEngine;
import com.pririlix.sheshidu.Utils.LastInputEditText;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.SimulateNetAPI;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.Utils.saveimage.RadiuImageView;
import com.pririlix.sheshidu.adapter.MerChantSetingGridImageAdapter;
import com.pririlix.sheshidu.adapter.ShopSelecleAdapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.BlackListOutBean;
import com.pririlix.sheshidu.bean.BusinessPhotoBean;
import com.pririlix.sheshidu.bean.MerchantSettingBean;
import com.pririlix.sheshidu.bean.MissBean;
import com.pririlix.sheshidu.bean.NineGridBean;
import com.pririlix.sheshidu.bean.PerfectStoreBean;
import com.pririlix.sheshidu.bean.UserPhoneBean;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;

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

public class MerchantSettingsActivity extends BaseActivity {
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.merchant_logoimg)
    ImageView merchantLogoimg;
    @BindView(R.id.merchant_store)
    TextView merchantStore;
    @BindView(R.id.merchant_management)
    TextView merchantManagement;
    @BindView(R.id.merchant_photo)
    RecyclerView merchantPhoto;
    @BindView(R.id.merchant_starttime)
    TextView merchantStarttime;
    @BindView(R.id.merchant_endtime)
    TextView merchantEndtime;
    @BindView(R.id.merchant_address)
    TextView merchantAddress;
    /**
     * Editable phone number field. Its value is saved when the IME "done" action fires, and also
     * when a touch lands outside the focused EditText (see isHideInput).
     */
    @BindView(R.id.merchant_tel)
    LastInputEditText merchantTel;
    /**
     * Container that initView always hides.
     */
    @BindView(R.id.RadioGroup_layout)
    LinearLayout RadioGroupLayout;

    /**
     * Holds the logo picker's selection. showlogoimg clears it and passes it as selectionData, and
     * MyResultCallback replaces its list with the picked result.
     */
    MerChantSetingGridImageAdapter adapter;
    /**
     * Shows the first of up to three store photo URLs from storeUrl. Tapping it opens a
     * full-screen preview at index 0.
     */
    @BindView(R.id.shopPhoto1)
    RadiuImageView shopPhoto1;
    /**
     * Shows the second store photo and previews from index 1.
     */
    @BindView(R.id.shopPhoto2)
    RadiuImageView shopPhoto2;
    /**
     * Shows the third store photo and previews from index 2.
     */
    @BindView(R.id.shopPhoto3)
    RadiuImageView shopPhoto3;
    /**
     * Checked from the server's businessOff value: 0 checks rb_business, anything else checks
     * rb_closedown.
     */
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.merchant_storelayout)
    RelativeLayout merchantStorelayout;
    /**
     * Last start time picked, built as first-level label + ":" + second-level label from the start
     * picker.
     */
    private String starttime;
    /**
     * Last end time picked, built the same way from the end picker's lists.
     */
    private String endtime;
    /**
     * Request code sent with the WRITE_EXTERNAL_STORAGE permission request when the logo is tapped
     * without that permission.
     */
    private static final int MY_ADD_CASE_CALL_PHONE2 = 0X007;
    /**
     * Business id as the trimmed string stored under "newbusinessId" in SpUtils. It is parsed into
     * lnewbusinessId.
     */
    private String newbusinessId;
    /**
     * Full-screen popup that shows the license image. It is built once in initView and configured
     * again on every tap of merchant_qualifications.
     */
    private PopupWindow qualificapopupWindow;
    /**
     * Weak reference to the logo adapter. MyResultCallback's constructor sets it, so the callback
     * does not keep the adapter alive.
     */
    private WeakReference<MerChantSetingGridImageAdapter> mAdapterWeakReference;
    /**
     * ImageView inside the popup layout. dobusinessdata loads the license image into it before the
     * popup is ever shown.
     */
    private ImageView qualificaimag;
    private View mQualificaMenuView;

    /**
     * Numeric form of newbusinessId. Every request and every bean in this class uses it to
     * identify the business.
     */
    private long lnewbusinessId;
    /**
     * Start-time picker. A new one is built on every tap so that its finish and cancel handlers
     * refer to the current instance.
     */
    private OptionsPickerView jobpvOptions;
    /**
     * Store photo URLs from the last reload, split on ",". createData also reads them.
     */
    private List<String> strings;
    private PictureParameterStyle mPictureParameterStyle;
    private int maxSelectNums;
    /**
     * Picker result received through onActivityResult for requestCode 188; it replaces the
     * business-photo adapter's list.
     */
    private List<LocalMedia> selectList1;
    /**
     * How many more business photos the gallery may return. It is set to 6 minus the number
     * already saved, e.g. 4 saved photos leave 2.
     */
    private int maxSelectNum = 6;
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Raw response body of the logo upload. The whole string is saved as the business logo value.
     */
    private String logostring;
    private boolean preventrefresh;
    /**
     * Comma-separated business-photo URLs from the server. Non-empty means the refresh path builds
     * grid items from it.
     */
    private String businessPhoto;
    /**
     * Raw response body of the multi-photo upload. It is placed in front of the existing URLs
     * before saving.
     */
    public String photoaddpackgeurl;
    /**
     * First-level labels for the start-time picker, one per entry of the parsed MissBean data.
     */
    private List<String> houdatatime = new ArrayList<>();
    /**
     * Second-level labels for the start-time picker. Index i holds the job_list of first-level
     * entry i, so misstime.get(o1).get(o2) pairs with houdatatime.get(o1).
     */
    private List<List<String>> misstime = new ArrayList<>();
    /**
     * End-time counterparts of the two start lists above. They are filled from a second parse of
     * the same data, so the two pickers never share list objects.
     */
    private List<String> endhoudatatime = new ArrayList<>();
    private List<List<String>> endmisstime = new ArrayList<>();
    private OptionsPickerView endjobpvOptions;
    /**
     * Static list of compressed local paths for newly picked business photos. MyResultCallbackss
     * appends to it, initView replaces it, and uploadphotoUtil clears it after a successful save.
     */
    private static ArrayList<String> newimagpanth;
    /**
     * LocalMedia wrappers for the saved photo URLs, shown in the grid. The refresh path appends to
     * it without clearing, so uploadphotoUtil clears it before each refresh-true reload.
     */
    List<LocalMedia> sPhotostimageOssListimg = new ArrayList<>();
    /**
     * Static list that gathers the compressed logo paths from each logo pick; initView replaces it
     * with an empty list.
     */
    private static ArrayList<String> merchantlogo;
    private ShopSelecleAdapter shopSelecleAdapter;
    /**
     * Mutable list of the saved business-photo URLs, in the same order as the grid items. Item
     * clicks remove entries by position, and the upload and delete callbacks join what remains.
     */
    private ArrayList<String> sPhotostimageOss;
    /**
     * Comma-joined string of the newly uploaded URLs followed by the existing ones, sent by
     * photouploadImages.
     */
    private String photoaddpackgeurlsss;
    /**
     * Drops any input chunk that is exactly a single space: returning "" discards it, and
     * returning null keeps the source as typed. Typing "1 2" key by key therefore yields "12",
     * while a pasted "1 2" arrives as one chunk and is kept.
     */
    private InputFilter filter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                   int dstart, int dend) {
            if (source.equals(" ")) {
                return "";
            }
            return null;
        }


    };
    private boolean hasFocus;

    /**
     * Add-picture listener handed to the logo adapter. It does nothing, so the logo can only be
     * changed through the merchant_logoimg click.
     */
    private MerChantSetingGridImageAdapter.onAddPicClickListener onAdddddPicClickListener = new MerChantSetingGridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
        }
    };


    @Override
    public int getLayout() {
        return R.layout.activity_merchant_settings;
    }

    /**
     * Fills the two-level picker data for the start and end pickers.
     * SimulateNetAPI.getOriginalFundData returns JSON text that Gson maps onto MissBean. Any
     * exception is printed and leaves the lists with whatever had been added before the failure.
     */
    @Override
    protected void intData() {
        try {
            // First parse, which feeds the start picker.
            String originalFundData = SimulateNetAPI.getOriginalFundData(this);
            MissBean startBean = new Gson().fromJson(originalFundData, MissBean.class);
            // For each data entry, adds its getJobprovince label as a first-level item and its
            // whole job_list as that item's second-level list, keeping both lists index-aligned.
            for (int i = 0; i < startBean.getData().size(); i++) {
                houdatatime.add(startBean.getData().get(i).getJobprovince());
                List<String> ProfessionalOne = new ArrayList<>();
                for (int j = 0; j < startBean.getData().get(i).getJob_list().size(); j++) {
                    String profession_one = startBean.getData().get(i).getJob_list().get(j);
                    ProfessionalOne.add(profession_one);
                }
                misstime.add(ProfessionalOne);
            }
            // Second independent parse of the same text, so the end picker gets its own list
            // instances.
            String originalFundData1 = SimulateNetAPI.getOriginalFundData(this);
            MissBean endBean = new Gson().fromJson(originalFundData1, MissBean.class);
            for (int i = 0; i < endBean.getData().size(); i++) {
                endhoudatatime.add(endBean.getData().get(i).getJobprovince());
                List<String> ProfessionalOne = new ArrayList<>();
                for (int j = 0; j < endBean.getData().get(i).getJob_list().size(); j++) {
                    String profession_one = endBean.getData().get(i).getJob_list().get(j);
                    ProfessionalOne.add(profession_one);
                }
                endmisstime.add(ProfessionalOne);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void initView() {
        // Static lists are replaced each time the screen initialises, so paths from an earlier
        // instance are not carried over.
        newimagpanth = new ArrayList<>();//商家图片
        RadioGroupLayout.setVisibility(View.GONE);
        baseTitle.setText("商家设置");
        merchantlogo = new ArrayList<>();
        // The stored id is trimmed before parsing. An empty or non-numeric value makes
        // Long.valueOf throw a NumberFormatException.
        newbusinessId = SpUtils.getString(this, "newbusinessId").trim();
        lnewbusinessId = Long.valueOf(newbusinessId);
        // Initial load with refresh=true, which also builds the business-photo grid.
        MerchantSettingdata(lnewbusinessId, true);
        qualificapopupWindow = new PopupWindow(this);
        LayoutInflater inflater = (LayoutInflater)
                mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The popup's content view is inflated once with a null parent; its size comes from the
        // popup's MATCH_PARENT settings when shown.
        mQualificaMenuView = inflater.inflate(R.layout.pop_qualifica, null);
        qualificaimag = mQualificaMenuView.findViewById(R.id.qualifica);
        // Starts the license image request now, so the popup already has the image when it opens.
        dobusinessdata(lnewbusinessId);
        adapter = new MerChantSetingGridImageAdapter(this, onAdddddPicClickListener);
        // Preview handler for the logo adapter. It picks a player from
        // PictureMimeType.getMimeType: 2 opens the video player, 3 the audio player, and anything
        // else the image preview at the tapped position.
        adapter.setOnItemClickListener((v, position) -> {
            List<LocalMedia> selectList = adapter.getData();
            // An empty list skips the preview, which would otherwise index into nothing.
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                String pictureType = media.getMimeType();
                int mimeType = PictureMimeType.getMimeType(pictureType);
                switch (mimeType) {
                    case 2:
                        //预览视频
                        PictureSelector.create(MerchantSettingsActivity.this).externalPictureVideo(media.getPath());
                        break;
                    case 3:
                        //预览音频
                        PictureSelector.create(MerchantSettingsActivity.this).externalPictureAudio(media.getPath());
                        break;
                    default:
                        //预览图片
                        PictureSelector.create(MerchantSettingsActivity.this).setPictureStyle(mPictureParameterStyle)
                                .isNotPreviewDownload(true)
                                .imageEngine(GlideEngine.createGlideEngine()).openExternalPreview(position, selectList);
                        break;
                }
            }
        });
        /**
         * 输入电话号码的时候控制空格
         */
        merchantTel.setFilters(new InputFilter[]{filter});
        /**
         * 输入电话号码完成的时候的键盘监听事件
         */
        merchantTel.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 防止虚拟软键盘被点两次
                if (actionId == EditorInfo.IME_ACTION_DONE && DontDobleClickUtils.isFastClick()) {

                    String telstring = merchantTel.getText().toString();
                    // An empty field is never sent; a toast asks for input instead.
                    if (!TextUtils.isEmpty(telstring)) {
                        merchantTel.clearFocus();
                        merchantTel.setCursorVisible(true);
                        // Builds a bean with only the business id and the new phone set, then
                        // posts it as JSON to updateInformation.
                        PerfectStoreBean perfectStoreBean = new PerfectStoreBean();
                        Gson gson = new Gson();
                        perfectStoreBean.setBusinessId(lnewbusinessId);
                        perfectStoreBean.setBusinessPhone(telstring);
                        String s = gson.toJson(perfectStoreBean);
                        RetrofitUtils.getIntance().create(ApiServer.class)
                                .updateInformation(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                                        s))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<ResponseBody>() {
                                    @Override
                                    public void accept(ResponseBody responseBody) throws Exception {
                                        JSONObject jsonObject = new JSONObject(responseBody.string().toString());
                                        String status = jsonObject.getString("status");
                                        String msg = jsonObject.getString("msg");
                                        // Status "0" means saved. The screen reloads without
                                        // rebuilding the photo grid, then the soft keyboard is
                                        // hidden.
                                        if (status.equals("0")) {
                                            MerchantSettingdata(lnewbusinessId, false);
                                            hintKbTwo();

                                        } else {
                                            // Any other status shows the server's msg as a toast.
                                            ToastUtil.showShort(MerchantSettingsActivity.this, msg);
                                        }
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        System.out.print(throwable);
                                    }
                                });
                    } else {
                        ToastUtil.showShort(MerchantSettingsActivity.this, "输入内容不能为空");
                    }
                    // Returns false after handling "done", so the action is not marked as
                    // consumed.
                    return false;
                }
                // 判断是否是回车键
                return event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
            }
        });

    }

    /**
     * 点击软件盘以外的区域 隐藏软键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isHideInput(v, ev)) {
                HideSoftInput(v.getWindowToken());
                v.clearFocus();
            }
        }
        return super.dispatchTouchEvent(ev);
    }


    /**
     * Returns true when v is an EditText and the touch lies outside its bounds, and in that case
     * also saves the phone field as a side effect. Bounds come from getLocationInWindow and
     * exclude the edges. For example, a field at (40, 300) sized 600×100 keeps focus for a touch
     * at (100, 350) but saves and hides for one at (100, 500). It returns false when nothing is
     * focused or the focused view is not an EditText.
     */
    private boolean isHideInput(View v, MotionEvent ev) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left
                    + v.getWidth();
            if (ev.getX() > left && ev.getX() < right
                    && ev.getY() > top && ev.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                //获取输入电话号码
                String newphostring = merchantTel.getText().toString();
                if (!TextUtils.isEmpty(newphostring)) {
                    PerfectStoreBean perfectStoreBean = new PerfectStoreBean();
                    Gson gson = new Gson();
                    perfectStoreBean.setBusinessId(lnewbusinessId);
                    perfectStoreBean.setBusinessPhone(newphostring);
                    String s = gson.toJson(perfectStoreBean);
                    RetrofitUtils.getIntance().create(ApiServer.class)
                            .updateInformation(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                                    s))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<ResponseBody>() {
                                @Override
                                public void accept(ResponseBody responseBody) throws Exception {
                                    JSONObject jsonObject = new JSONObject(responseBody.string().toString());
                                    String status = jsonObject.getString("status");
                                    String msg = jsonObject.getString("msg");
                                    if (status.equals("0")) {
                                        // A successful save reloads without refresh, which leaves
                                        // the keyboard to dispatchTouchEvent.
                                        MerchantSettingdata(lnewbusinessId, false);
                                    } else {
                                        ToastUtil.showShort(MerchantSettingsActivity.this, msg);
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    System.out.print(throwable);
                                }
                            });
                } else {
                    ToastUtil.showShort(MerchantSettingsActivity.this, "输入内容不能为空");
                }
                // Reports "outside" even when the phone was empty and only a toast was shown, so
                // the keyboard is still hidden.
                return true;
            }
        }
        return false;
    }

    /**
     * Add-picture handler for the business-photo grid. It empties the adapter's data, then opens
     * the image gallery in multiple mode, capped at maxSelectNum, with the camera offered and
     * compression on. The empty list is passed as selectionData, so nothing starts pre-selected.
     * The result goes to MyResultCallbackss.
     */
    private ShopSelecleAdapter.onAddPicClickListener onAddPicClickListener = new ShopSelecleAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
                    shopSelecleAdapter.getData().clear();
                    PictureSelector.create(MerchantSettingsActivity.this).openGallery(PictureMimeType.ofImage())
                            .theme(R.style.picturselt_WeChat_style)     //PictureSelector 主题
                            .imageEngine(GlideEngine.createGlideEngine())
                            .isWeChatStyle(true)
                            .isUseCustomCamera(false)
                            .setPictureStyle(mPictureParameterStyle)
                            .isWithVideoImage(false) //图片和视频是否能同选，只针对gif和视频
                            .maxSelectNum(maxSelectNum)
                            .maxVideoSelectNum(0)
                            .imageSpanCount(4)    // 每行显示个数
                            .isReturnEmpty(false)   // 未选择数据时点击按钮是否可以返回
                            .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine()) //配置缓存加载引擎，如agb、loader
                            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                            .isOriginalImageControl(false) // 是否开启原图功能  true 开启功能，false，关闭功能，就不显示原图按钮
                            .selectionMode(PictureConfig.MULTIPLE)
                            .isSingleDirectReturn(false)   // 单选模式下是否直接返回,PictureConfig.SINGLE模式下有效
                            .isPreviewImage(true)// 是否可预览图片
                            .isPreviewVideo(true)  // 是否可预览视频
                            .isEnablePreviewAudio(true) //是否可播放音频
                            .isCamera(true)  // 是否显示拍照按钮 ture or false
                            .isZoomAnim(true)  // 图片列表点击 缩放效果 默认true
                            .isEnableCrop(false)
                            .isCompress(true)// 是否压缩 true or false
                            .compressQuality(80)
                            .synOrAsy(true)//同步true或异步false 压缩 默认同步
                            .withAspectRatio(3, 2)
                            .hideBottomControls(true)
                            .isGif(true)// 是否显示gif图片
                            .freeStyleCropEnabled(true)  // 裁剪框是否可拖拽
                            .circleDimmedLayer(false)
                            .showCropFrame(false)
                            .showCropGrid(true)  // 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                            .isOpenClickSound(false)
                            .selectionData(shopSelecleAdapter.getData())
                            .isPreviewEggs(false)
                            .cutOutQuality(90)
                            .minimumCompressSize(10)// 小于多大不压缩
                            .videoMaxSecond(20)//显示多少秒以内的视频or音频
                            .recordVideoSecond(15)
                            .isPreviewEggs(true)//预览小动画
                            .forResult(new MyResultCallbackss(shopSelecleAdapter));//结果回调
        }
    };

    /**
     * 根据view来隐藏软键盘
     */
    private void HideSoftInput(IBinder token) {
        if (token != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    /**
     * Comma-joined URLs left after a delete, which photodeleteUrls sends to uploadphotoUtil.
     */
    String updatepath = null;

    //删除商家图片后重新提交剩余图片
    private void photodeleteUrls(String url) {
        UserPhoneBean userPhoneBean = new UserPhoneBean();
        Gson gson = new Gson();
        userPhoneBean.setUrl(url);
        String s = gson.toJson(userPhoneBean);
        RetrofitUtils.getIntance().create(ApiServer.class)
                .deleteUrl(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                        s))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String string = responseBody.string().toString();
                        try {
                            BlackListOutBean blackListOutBean = new Gson().fromJson(string, BlackListOutBean.class);
                            // Only status 0 from the delete call continues to the save. Any other
                            // status leaves the stored photo string unchanged.
                            if (blackListOutBean.getStatus() == 0) {
                                // Joins the remaining entries for list sizes 1 through 6,
                                // separated by commas.
                                if (sPhotostimageOss != null && sPhotostimageOss.size() > 0) {
                                    if (sPhotostimageOss.size() == 1) {
                                        updatepath = sPhotostimageOss.get(0);
                                    } else if (sPhotostimageOss.size() == 2) {
                                        updatepath = sPhotostimageOss.get(0) + "," + sPhotostimageOss.get(1);
                                    } else if (sPhotostimageOss.size() == 3) {
                                        updatepath = sPhotostimageOss.get(0) + "," + sPhotostimageOss.get(1) + "," + sPhotostimageOss.get(2);
                                    } else if (sPhotostimageOss.size() == 4) {
                                        updatepath = sPhotostimageOss.get(0) + "," + sPhotostimageOss.get(1) + "," + sPhotostimageOss.get(2) + "," + sPhotostimageOss.get(3);
                                    } else if (sPhotostimageOss.size() == 5) {
                                        updatepath = sPhotostimageOss.get(0) + "," + sPhotostimageOss.get(1) + "," + sPhotostimageOss.get(2) + "," + sPhotostimageOss.get(3) + "," + sPhotostimageOss.get(4);
                                    } else if (sPhotostimageOss.size() == 6) {
                                        updatepath = sPhotostimageOss.get(0) + "," + sPhotostimageOss.get(1) + "," + sPhotostimageOss.get(2) + "," + sPhotostimageOss.get(3) + "," + sPhotostimageOss.get(4) + "," + sPhotostimageOss.get(5);
                                    }
                                    uploadphotoUtil(updatepath);
                                } else {
                                    // When no photos remain, an empty string is saved as the
                                    // business-photo value.
                                    uploadphotoUtil("");
                                }
                            }
                        } catch (JsonSyntaxException e) {
                            // Only Gson parse errors are caught here; other exceptions thrown in
                            // accept go to RxJava's error consumer, which prints them.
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

    //隐藏当前焦点的软键盘
    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) ReflectionUtils.getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && ReflectionUtils.getActivity().getCurrentFocus() != null
                && ReflectionUtils.getActivity().getCurrentFocus().getWindowToken() != null) {
            imm.hideSoftInputFromWindow(ReflectionUtils.getActivity().getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * ButterKnife routes clicks on the listed ids here. Each branch either navigates, opens a
     * picker or popup, or posts a single-field update.
     */
    @OnClick({R.id.base_back, R.id.merchant_logoimg, R.id.merchant_starttime,
            R.id.merchant_endtime, R.id.merchant_qualifications, R.id.rb_business, R.id.rb_closedown})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            // The logo picker opens only if the storage permission is already granted when the
            // view is tapped; otherwise this tap just requests the permission.
            case R.id.merchant_logoimg:
                //访问相册
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(ReflectionUtils.getActivity(),
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            MY_ADD_CASE_CALL_PHONE2);
                } else {
                    showlogoimg();
                }
                break;
            case R.id.merchant_starttime:
                starttime();
                break;
            case R.id.merchant_endtime:
                endtime();
                break;
            // The popup opens only when DontDobleClickUtils.isFastClick() returns true. Its setup
            // is repeated on each open, and any exception is printed instead of crashing.
            case R.id.merchant_qualifications:
                //防止快速点击
                if (DontDobleClickUtils.isFastClick()) {
                    try {
                        //设置SelectmPicPopupWindow的View
                        qualificapopupWindow.setOutsideTouchable(true);
                        qualificapopupWindow.setContentView(mQualificaMenuView);
                        qualificapopupWindow.setClippingEnabled(false);
                        // Every touch on the popup's content is consumed. On ACTION_UP the popup
                        // is dismissed when the touch's y differs from the top of the qualifica
                        // image.
                        mQualificaMenuView.setOnTouchListener(new View.OnTouchListener() {
                            public boolean onTouch(View v, MotionEvent event) {
                                int height = mQualificaMenuView.findViewById(R.id.qualifica).getTop();
                                int y = (int) event.getY();
                                if (event.getAction() == MotionEvent.ACTION_UP) {
                                    if (y < height || y > height) {
                                        qualificapopupWindow.dismiss();
                                    }
                                }
                                return true;
                            }
                        });
                        //避免popWindow的键盘遮挡事件,也就是说popWindow底部会平行被键盘顶起；
                        qualificapopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                        qualificapopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                        qualificapopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                        //设置SelectPicPopupWindow弹出窗体可点击
                        qualificapopupWindow.setFocusable(true);
                        //实例化一个ColorDrawable颜色为半透明
                        ColorDrawable dw = new ColorDrawable(0xB0000000);
                        qualificapopupWindow.setBackgroundDrawable(dw);
                        //居中显示
                        qualificapopupWindow.showAtLocation((View) findViewById(R.id.refreshs),
                                Gravity.CENTER, 0, 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            // Marks the business as open with businessOff 0, the same value that reloads as a
            // checked rb_business. A failed save is silent; only a success triggers a reload.
            case R.id.rb_business:
                PerfectStoreBean perfectStoreBean = new PerfectStoreBean();
                Gson gson = new Gson();
                perfectStoreBean.setBusinessId(lnewbusinessId);
                perfectStoreBean.setBusinessOff(0);
                String s = gson.toJson(perfectStoreBean);
                RetrofitUtils.getIntance().create(ApiServer.class)
                        .updateInformation(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                                s))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<ResponseBody>() {
                            @Override
                            public void accept(ResponseBody responseBody) throws Exception {
                                JSONObject jsonObject = new JSONObject(responseBody.string().toString());
                                String status = jsonObject.getString("status");
                                String msg = jsonObject.getString("msg");
                                if (status.equals("0")) {
                                    MerchantSettingdata(lnewbusinessId, false);

                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                System.out.print(throwable);
                            }
                        });
                break;
            // Marks the business as closed with businessOff 1. Any non-zero value reloads as
            // rb_closedown.
            case R.id.rb_closedown:
                PerfectStoreBean perfectStoreBeann = new PerfectStoreBean();
                Gson gsonn = new Gson();
                perfectStoreBeann.setBusinessId(lnewbusinessId);
                perfectStoreBeann.setBusinessOff(1);
                String storeJson = gsonn.toJson(perfectStoreBeann);
                RetrofitUtils.getIntance().create(ApiServer.class)
                        .updateInformation(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                                storeJson))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<ResponseBody>() {
                            @Override
                            public void accept(ResponseBody responseBody) throws Exception {
                                JSONObject jsonObject = new JSONObject(responseBody.string().toString());
                                String status = jsonObject.getString("status");
                                String msg = jsonObject.getString("msg");
                                if (status.equals("0")) {
                                    MerchantSettingdata(lnewbusinessId, false);

                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                System.out.print(throwable);
                            }
                        });
                break;
        }
    }

    /**
     * Opens the gallery for a single logo image with the camera hidden. The logo adapter is
     * cleared first so nothing starts pre-selected, and MyResultCallback then uploads the pick.
     */
    private void showlogoimg() {
        Boolean _headImage = true;
        if (_headImage) {
            adapter.getData().clear();
            PictureSelector.create(MerchantSettingsActivity.this).openGallery(PictureMimeType.ofImage())
                    .theme(R.style.picturselt_WeChat_style)     //PictureSelector 主题
                    .imageEngine(GlideEngine.createGlideEngine())
                    .isWeChatStyle(true)
                    .isUseCustomCamera(false)
                    .setPictureStyle(mPictureParameterStyle)
                    .isWithVideoImage(false) //图片和视频是否能同选，只针对gif和视频
                    .maxSelectNum(1)
                    .maxVideoSelectNum(0)
                    .imageSpanCount(4)    // 每行显示个数
                    .isReturnEmpty(false)   // 未选择数据时点击按钮是否可以返回
                    .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine()) //配置缓存加载引擎，如agb、loader
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .isOriginalImageControl(false) // 是否开启原图功能  true 开启功能，false，关闭功能，就不显示原图按钮
                    .selectionMode(PictureConfig.MULTIPLE)
                    .isSingleDirectReturn(false)   // 单选模式下是否直接返回,PictureConfig.SINGLE模式下有效
                    .isPreviewImage(true)// 是否可预览图片
                    .isPreviewVideo(true)  // 是否可预览视频
                    .isEnablePreviewAudio(true) //是否可播放音频
                    .isCamera(false)  // 是否显示拍照按钮 ture or false
                    .isZoomAnim(true)  // 图片列表点击 缩放效果 默认true
                    .isEnableCrop(false)
                    .isCompress(true)// 是否压缩 true or false
                    .compressQuality(80)
                    .synOrAsy(true)//同步true或异步false 压缩 默认同步
                    .withAspectRatio(3, 2)
                    .hideBottomControls(true)
                    .isGif(true)// 是否显示gif图片
                    .freeStyleCropEnabled(true)  // 裁剪框是否可拖拽
                    .circleDimmedLayer(false)
                    .showCropFrame(false)
                    .showCropGrid(true)  // 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                    .isOpenClickSound(false)
                    .selectionData(adapter.getData())
                    .isPreviewEggs(false)
                    .cutOutQuality(90)
                    .minimumCompressSize(10)// 小于多大不压缩
                    .videoMaxSecond(20)//显示多少秒以内的视频or音频
                    .recordVideoSecond(15)
                    .forResult(new MyResultCallback(adapter));//结果回调
        }
    }

    /**
     * Builds and shows the start-time picker from houdatatime and misstime. On confirm it writes
     * the text view at once, then posts only businessStart and reloads on status "0".
     */
    private void starttime() {
        //条件选择器初始化，自定义布局
        jobpvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                starttime = houdatatime.get(options1) + ":" + misstime.get(options1).get(option2);
                // The label changes before the server responds. A failed save leaves it showing
                // the new value until the next reload.
                merchantStarttime.setText(starttime);
                PerfectStoreBean perfectStoreBean = new PerfectStoreBean();
                Gson gson = new Gson();
                perfectStoreBean.setBusinessId(lnewbusinessId);
                perfectStoreBean.setBusinessStart(starttime);
                String starting = gson.toJson(perfectStoreBean);
                RetrofitUtils.getIntance().create(ApiServer.class)
                        .updateInformation(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                                starting))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<ResponseBody>() {
                            @Override
                            public void accept(ResponseBody responseBody) throws Exception {
                                JSONObject jsonObject = new JSONObject(responseBody.string().toString());
                                String status = jsonObject.getString("status");
                                String msg = jsonObject.getString("msg");
                                if (status.equals("0")) {
                                    MerchantSettingdata(lnewbusinessId, false);

                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                System.out.print(throwable);
                            }
                        });
            }

        })
                .setLayoutRes(R.layout.pickerview_custom_personal, new CustomListener() {
                    @Override
                    public void customLayout(View v) {

                        TextView presonal_finish = (TextView) v.findViewById(R.id.presonal_finish);
                        TextView presonal_cancel = (TextView) v.findViewById(R.id.presonal_cancel);
                        //设置点击完成事件
                        presonal_finish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                jobpvOptions.returnData();
                                jobpvOptions.dismiss();
                            }
                        });
                        //设置点击取消事件
                        presonal_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                jobpvOptions.dismiss();
                            }
                        });
                    }
                })
                .setLineSpacingMultiplier(2.0f)//行间距倍数
                .setDividerColor(Color.parseColor("#F6F6F6"))//分割线颜色
                .setTextColorCenter(Color.parseColor("#FC6600"))//设置选中项文字颜色
                .setDividerType(WheelView.DividerType.FILL) //分隔线类型
                .setContentTextSize(16) //字体大小
                .isDialog(false)//是否显示为对话框样式
                .setOutSideCancelable(false)  // 点击空白区域是否取消

                .build();
        // Two-level data: misstime must hold one inner list for each houdatatime entry, in the
        // same order.
        jobpvOptions.setPicker(houdatatime, misstime);
        jobpvOptions.show();
    }

    /**
     * Mirror of starttime for the closing time: it uses the end-picker lists, sets businessEnd,
     * and reloads on status "0".
     */
    private void endtime() {
        //条件选择器初始化，自定义布局
        endjobpvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                endtime = endhoudatatime.get(options1) + ":" + endmisstime.get(options1).get(option2);
                merchantEndtime.setText(endtime);
                PerfectStoreBean perfectStoreBean = new PerfectStoreBean();
                Gson gson = new Gson();
                perfectStoreBean.setBusinessId(lnewbusinessId);
                perfectStoreBean.setBusinessEnd(endtime);
                String ending = gson.toJson(perfectStoreBean);
                RetrofitUtils.getIntance().create(ApiServer.class)
                        .updateInformation(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                                ending))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<ResponseBody>() {
                            @Override
                            public void accept(ResponseBody responseBody) throws Exception {
                                JSONObject jsonObject = new JSONObject(responseBody.string().toString());
                                String status = jsonObject.getString("status");
                                String msg = jsonObject.getString("msg");
                                if (status.equals("0")) {
                                    MerchantSettingdata(lnewbusinessId, false);

                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                System.out.print(throwable);
                            }
                        });
            }

        })
                .setLayoutRes(R.layout.pickerview_custom_personal, new CustomListener() {
                    @Override
                    public void customLayout(View v) {

                        TextView presonal_finish = (TextView) v.findViewById(R.id.presonal_finish);
                        TextView presonal_cancel = (TextView) v.findViewById(R.id.presonal_cancel);
                        //设置点击完成事件
                        presonal_finish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                endjobpvOptions.returnData();
                                endjobpvOptions.dismiss();
                            }
                        });
                        //设置点击取消事件
                        presonal_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                endjobpvOptions.dismiss();
                            }
                        });
                    }
                })
                .setLineSpacingMultiplier(2.0f)//行间距倍数
                .setDividerColor(Color.parseColor("#F6F6F6"))//分割线颜色
                .setTextColorCenter(Color.parseColor("#FC6600"))//设置选中项文字颜色
                .setDividerType(WheelView.DividerType.FILL) //分隔线类型
                .setContentTextSize(16) //字体大小
                .isDialog(false)//是否显示为对话框样式
                .setOutSideCancelable(false)  // 点击空白区域是否取消
                .build();
        endjobpvOptions.setPicker(endhoudatatime, endmisstime);
        endjobpvOptions.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    //商家证照数据请求
    private void dobusinessdata(long lnewbusinessId) {
        RetrofitUtils.getIntance().create(ApiServer.class).getLicense(lnewbusinessId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {

                        try {
                            // A JSONException from a malformed body is not caught by the
                            // JsonSyntaxException handler below; RxJava sends it to the error
                            // consumer, which prints it.
                            JSONObject jsonObject = new JSONObject(responseBody.string().toString());
                            String status = jsonObject.getString("status");
                            String msg = jsonObject.getString("msg");
                            if (status.equals("0")) {
                                String data = jsonObject.getString("data");
                                RoundedCorners roundedCorners = new RoundedCorners(55);
                                RequestOptions options = new RequestOptions()
                                        .error(R.mipmap.imag_icon_square)
                                        .transform(roundedCorners);
                                Glide.with(MerchantSettingsActivity.this).load(data).apply(options).into(qualificaimag);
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

    //商家设置数据请求
    private void MerchantSettingdata(long newbusinessId, boolean refresh) {

        RetrofitUtils.getIntance().create(ApiServer.class).getbusinessemployee(newbusinessId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MerchantSettingBean>() {
                    @Override
                    public void accept(MerchantSettingBean merchantSettingBean) throws Exception {
                        int status = merchantSettingBean.getStatus();
                        if (status == 0) {
                            try {
                                // Builds the preview list shared by the three store-photo click
                                // handlers. It is final because the anonymous listeners capture
                                // it.
                                final ArrayList<String> newOssImglists = new ArrayList<>();
                                MerchantSettingBean.DataBean data = merchantSettingBean.getData();
                                merchantStore.setText(data.getBusinessName());
                                merchantManagement.setText(data.getClassifyName());
                                // Splits storeUrl on commas. An empty storeUrl splits into one
                                // empty string, which gives size 1, while a null storeUrl throws
                                // and skips the rest of the redraw.
                                strings = Arrays.asList(data.getStoreUrl().split(","));
                                for (int i = 0; i < strings.size(); i++) {
                                    // GIF URLs are previewed unchanged. Every other URL gets a
                                    // fixed image-processing query appended, for the full-screen
                                    // preview only; the thumbnails below load the plain URLs.
                                    if (strings.get(i).endsWith(".gif")) {
                                        newOssImglists.add(strings.get(i));
                                    } else {
                                        newOssImglists.add(strings.get(i) + "?x-oss-process=image/resize,w_1080,h_1920/watermark,image_cHVibGljL2xvZ28ucG5n");

                                    }
                                }
                                businessPhoto = data.getBusinessPhoto();
                                // Only sizes 1, 2 and 3 change visibility and load images. Any
                                // other count leaves the three views as they were.
                                if (strings.size() == 1) {
                                    shopPhoto1.setVisibility(View.VISIBLE);
                                    Glide.with(mContext)
                                            .load(strings.get(0))
                                            .error(R.mipmap.imag_icon_square)
                                            .into(shopPhoto1);
                                } else if (strings.size() == 2) {
                                    shopPhoto1.setVisibility(View.VISIBLE);
                                    shopPhoto2.setVisibility(View.VISIBLE);
                                    Glide.with(mContext)
                                            .load(strings.get(0))
                                            .error(R.mipmap.imag_icon_square)
                                            .into(shopPhoto1);
                                    Glide.with(mContext)
                                            .load(strings.get(1))
                                            .error(R.mipmap.imag_icon_square)
                                            .into(shopPhoto2);
                                } else if (strings.size() == 3) {
                                    shopPhoto1.setVisibility(View.VISIBLE);
                                    shopPhoto2.setVisibility(View.VISIBLE);
                                    shopPhoto3.setVisibility(View.VISIBLE);
                                    Glide.with(mContext)
                                            .load(strings.get(0))
                                            .error(R.mipmap.imag_icon_square)
                                            .into(shopPhoto1);
                                    Glide.with(mContext)
                                            .load(strings.get(1))
                                            .error(R.mipmap.imag_icon_square)
                                            .into(shopPhoto2);
                                    Glide.with(mContext)
                                            .load(strings.get(2))
                                            .error(R.mipmap.imag_icon_square)
                                            .into(shopPhoto3);
                                }
                                // Each thumbnail opens ImagePreview at its own index over the full
                                // processed list, so the user can swipe on to the other photos.
                                shopPhoto1.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ImagePreview
                                                .getInstance()
                                                // 上下文
                                                .setContext(mContext)
                                                // 设置从第几张开始看（索引从0开始）
                                                .setIndex(0)
                                                .setImageList(newOssImglists)
                                                // 是否显示左边按钮
                                                .setShowCloseButton(false)
                                                // 允许使用下滑手势关闭预览图
                                                .setEnableDragClose(true)
                                                // 允许手指向上拖动关闭（退出）页面
                                                .setEnableUpDragClose(true)
                                                //  自定义保存按钮的Icon
                                                .setDownIconResId(R.drawable.big_downlow)
                                                // 开始预览
                                                .start();
                                    }
                                });
                                shopPhoto2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ImagePreview
                                                .getInstance()
                                                // 上下文
                                                .setContext(mContext)
                                                // 设置从第几张开始看（索引从0开始）
                                                .setIndex(1)
                                                .setImageList(newOssImglists)
                                                // 是否显示左边按钮
                                                .setShowCloseButton(false)
                                                // 允许使用下滑手势关闭预览图
                                                .setEnableDragClose(true)
                                                // 允许手指向上拖动关闭（退出）页面
                                                .setEnableUpDragClose(true)
                                                //  自定义保存按钮的Icon
                                                .setDownIconResId(R.drawable.big_downlow)
                                                // 开始预览
                                                .start();
                                    }
                                });
                                shopPhoto3.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ImagePreview
                                                .getInstance()
                                                // 上下文
                                                .setContext(mContext)
                                                // 设置从第几张开始看（索引从0开始）
                                                .setIndex(2)
                                                .setImageList(newOssImglists)
                                                // 是否显示左边按钮
                                                .setShowCloseButton(false)
                                                // 允许使用下滑手势关闭预览图
                                                .setEnableDragClose(true)
                                                // 允许手指向上拖动关闭（退出）页面
                                                .setEnableUpDragClose(true)
                                                //  自定义保存按钮的Icon
                                                .setDownIconResId(R.drawable.big_downlow)
                                                // 开始预览
                                                .start();
                                    }
                                });
                                merchantStarttime.setText(data.getBusinessStart());
                                merchantEndtime.setText(data.getBusinessEnd());
                                merchantAddress.setText(data.getBusinessAddress());
                                // Caps the address at two lines before measuring how it wraps.
                                merchantAddress.setMaxLines(2);
                                // One-shot pre-draw check: the listener removes itself first so it
                                // runs only once for this layout. A wrapped address is
                                // left-aligned and a single line is right-aligned. Returning true
                                // lets the frame draw.
                                merchantAddress.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                                    @Override
                                    public boolean onPreDraw() {
                                        merchantAddress.getViewTreeObserver().removeOnPreDrawListener(this);
                                        if (merchantAddress.getLineCount() > 1) {//大于1时本来是两行
                                            merchantAddress.setGravity(Gravity.LEFT);
                                        } else {
                                            merchantAddress.setGravity(Gravity.RIGHT);
                                        }
                                        return true;
                                    }
                                });
                                merchantTel.setText(data.getBusinessPhone());
                                // The logo is centre-cropped, then rounded with a 20-px corner
                                // radius, with a placeholder if the load fails.
                                RequestOptions options = new RequestOptions()
                                        .transforms(new CenterCrop(), new RoundedCorners(20));
                                Glide.with(MerchantSettingsActivity.this).
                                        load(data.getBusinessLogo()).
                                        centerCrop().
                                        error(R.mipmap.imag_icon_square).
                                        apply(options).
                                        into(merchantLogoimg);
                                // RadioGroup.check changes the selection without a click, so the
                                // @OnClick save handlers are not re-triggered by this reload.
                                if (data.getBusinessOff() == 0) {
                                    rg.check(R.id.rb_business);
                                } else {
                                    rg.check(R.id.rb_closedown);
                                }
                                // Rebuilds the grid only when asked; refresh-false reloads after
                                // field edits keep the grid and its delete positions stable.
                                if (refresh) {
                                    if (businessPhoto != null && businessPhoto.length() > 0) {
                                        // A new layout manager and adapter are created on each
                                        // rebuild, with onAddPicClickListener wired to the add
                                        // button.
                                        FullyGridLayoutManager fullyGridLayoutManager = new FullyGridLayoutManager(MerchantSettingsActivity.this, 3, 1, false);
                                        merchantPhoto.setLayoutManager(fullyGridLayoutManager);
                                        shopSelecleAdapter = new ShopSelecleAdapter(MerchantSettingsActivity.this, onAddPicClickListener);
                                        // Copies into a mutable ArrayList, because Arrays.asList
                                        // would fail on the remove done by item clicks. The
                                        // remaining pick allowance is 6 minus the saved count,
                                        // e.g. 6 - 3 = 3.
                                        sPhotostimageOss = new ArrayList<String>(Arrays.asList(businessPhoto.split(",")));
                                        maxSelectNum = 6 - sPhotostimageOss.size();
                                        LocalMedia imgimag1 = new LocalMedia();
                                        LocalMedia imgimag2 = new LocalMedia();
                                        LocalMedia imgimag3 = new LocalMedia();
                                        LocalMedia imgimag4 = new LocalMedia();
                                        LocalMedia imgimag5 = new LocalMedia();
                                        LocalMedia imgimag6 = new LocalMedia();
                                        // Wraps each saved URL as a LocalMedia path for sizes 1
                                        // through 6 and appends them to sPhotostimageOssListimg.
                                        // That list must be empty beforehand, which
                                        // uploadphotoUtil ensures before each refresh-true reload.
                                        if (sPhotostimageOss.size() == 1) {
                                            imgimag1.setPath(sPhotostimageOss.get(0));
                                            sPhotostimageOssListimg.add(imgimag1);
                                        } else if (sPhotostimageOss.size() == 2) {
                                            imgimag1.setPath(sPhotostimageOss.get(0));
                                            imgimag2.setPath(sPhotostimageOss.get(1));
                                            sPhotostimageOssListimg.add(imgimag1);
                                            sPhotostimageOssListimg.add(imgimag2);
                                        } else if (sPhotostimageOss.size() == 3) {
                                            imgimag1.setPath(sPhotostimageOss.get(0));
                                            imgimag2.setPath(sPhotostimageOss.get(1));
                                            imgimag3.setPath(sPhotostimageOss.get(2));
                                            sPhotostimageOssListimg.add(imgimag1);
                                            sPhotostimageOssListimg.add(imgimag2);
                                            sPhotostimageOssListimg.add(imgimag3);
                                        } else if (sPhotostimageOss.size() == 4) {
                                            imgimag1.setPath(sPhotostimageOss.get(0));
                                            imgimag2.setPath(sPhotostimageOss.get(1));
                                            imgimag3.setPath(sPhotostimageOss.get(2));
                                            imgimag4.setPath(sPhotostimageOss.get(3));
                                            sPhotostimageOssListimg.add(imgimag1);
                                            sPhotostimageOssListimg.add(imgimag2);
                                            sPhotostimageOssListimg.add(imgimag3);
                                            sPhotostimageOssListimg.add(imgimag4);
                                        } else if (sPhotostimageOss.size() == 5) {
                                            imgimag1.setPath(sPhotostimageOss.get(0));
                                            imgimag2.setPath(sPhotostimageOss.get(1));
                                            imgimag3.setPath(sPhotostimageOss.get(2));
                                            imgimag4.setPath(sPhotostimageOss.get(3));
                                            imgimag5.setPath(sPhotostimageOss.get(4));
                                            sPhotostimageOssListimg.add(imgimag1);
                                            sPhotostimageOssListimg.add(imgimag2);
                                            sPhotostimageOssListimg.add(imgimag3);
                                            sPhotostimageOssListimg.add(imgimag4);
                                            sPhotostimageOssListimg.add(imgimag5);
                                        } else if (sPhotostimageOss.size() == 6) {
                                            imgimag1.setPath(sPhotostimageOss.get(0));
                                            imgimag2.setPath(sPhotostimageOss.get(1));
                                            imgimag3.setPath(sPhotostimageOss.get(2));
                                            imgimag4.setPath(sPhotostimageOss.get(3));
                                            imgimag5.setPath(sPhotostimageOss.get(4));
                                            imgimag6.setPath(sPhotostimageOss.get(5));
                                            sPhotostimageOssListimg.add(imgimag1);
                                            sPhotostimageOssListimg.add(imgimag2);
                                            sPhotostimageOssListimg.add(imgimag3);
                                            sPhotostimageOssListimg.add(imgimag4);
                                            sPhotostimageOssListimg.add(imgimag5);
                                            sPhotostimageOssListimg.add(imgimag6);
                                        }
                                        shopSelecleAdapter.setList(sPhotostimageOssListimg);
                                        shopSelecleAdapter.setSelectMax(6);
                                        merchantPhoto.setAdapter(shopSelecleAdapter);
                                        // Tapping an item deletes that photo. The server delete is
                                        // sent first, then the item is removed from the adapter
                                        // and the views are notified, and finally the URL is
                                        // removed from sPhotostimageOss at the same position. This
                                        // keeps the two lists aligned for later taps.
                                        shopSelecleAdapter.setmOnItemClickListener(new ShopSelecleAdapter.OnItemClicksListener() {
                                            @Override
                                            public void onItemClick(View view, int position) {
                                                if (sPhotostimageOssListimg != null) {
                                                    photodeleteUrls(sPhotostimageOss.get(position));
                                                    shopSelecleAdapter.remove(position);
                                                    shopSelecleAdapter.notifyItemRemoved(position);
                                                    shopSelecleAdapter.notifyItemRangeChanged(position, sPhotostimageOssListimg.size());
                                                    sPhotostimageOss.remove(position);

                                                }
                                            }
                                        });
                                        shopSelecleAdapter.notifyDataSetChanged();
                                    } else {
                                        FullyGridLayoutManager fullyGridLayoutManager = new FullyGridLayoutManager(MerchantSettingsActivity.this, 3, 1, false);
                                        merchantPhoto.setLayoutManager(fullyGridLayoutManager);
                                        shopSelecleAdapter = new ShopSelecleAdapter(MerchantSettingsActivity.this, onAddPicClickListener);
                                        shopSelecleAdapter.setList(sPhotostimageOssListimg);
                                        shopSelecleAdapter.setSelectMax(6);
                                        merchantPhoto.setAdapter(shopSelecleAdapter);
                                        maxSelectNum = 6;
                                    }
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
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
     * For requestCode 188 with RESULT_OK, replaces the business-photo grid with the picked items.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 188) {
            selectList1 = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia media : selectList1) {
            }
            shopSelecleAdapter.setList(selectList1);
            shopSelecleAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Wraps each store URL from the last reload in a NineGridBean. It returns null if no reload
     * has filled strings yet.
     */
    private List<NineGridBean> createData() {
        if (strings != null) {
            List<NineGridBean> textList = new ArrayList<>();
            for (int i = 0; i < strings.size(); i++) {
                String text = strings.get(i);
                textList.add(new NineGridBean(text));
            }
            return textList;
        }
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    //访问相册选择商家logo的回调数据
    private class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
        private String comprLOGOPath;

        public MyResultCallback(MerChantSetingGridImageAdapter adapter) {

            // Writes the outer class's weak-reference field rather than a field of its own.
            mAdapterWeakReference = new WeakReference<>(adapter);
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            for (LocalMedia media : result) {
                comprLOGOPath = media.getCompressPath();
                merchantlogo.add(comprLOGOPath);
            }
            if (mAdapterWeakReference.get() != null) {
                mAdapterWeakReference.get().setList(result);
                mAdapterWeakReference.get().notifyDataSetChanged();
            }
            shopSelecleAdapter.getData().clear();
            // With maxSelectNum(1), only one item is expected, so the last path is that single
            // pick.
            uploadlogoImage(comprLOGOPath);

        }

        @Override
        public void onCancel() {
            Log.i("onResults", "PictureSelector Cancel");
        }
    }

    /**
     * Uploads the chosen logo as a multipart part named "file". GIFs are sent unchanged; other
     * images are first passed through BitmapUtil.compressImage, and the path it returns is the
     * file sent. The raw response body is then saved as the logo.
     */
    private void uploadlogoImage(String ICONgetPath) {
        File IConfile;
        if (ICONgetPath.endsWith(".gif")) {
            IConfile = new File(ICONgetPath);
        } else {
            //压缩后的Bitmap
            String compressImage = BitmapUtil.compressImage(ICONgetPath);
            IConfile = new File(compressImage);
        }

        RequestBody requestImg = RequestBody.create(MediaType.parse("image/*"), IConfile);
        MultipartBody.Part fileBody = MultipartBody.Part.createFormData("file", IConfile.getName(), requestImg);
        RetrofitUtils.getIntance().create(ApiServer.class).businessupload(fileBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        try {
                            logostring = responseBody.string();
                            Imageuploadlogo(logostring);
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
     * Saves the logo value on the business with a bean holding only the id and the logo, then
     * reloads without rebuilding the grid on status "0".
     */
    private void Imageuploadlogo(String imagstring) {
        PerfectStoreBean perfectStoreBean = new PerfectStoreBean();
        Gson gson = new Gson();
        perfectStoreBean.setBusinessId(lnewbusinessId);
        perfectStoreBean.setBusinessLogo(imagstring);
        String s = gson.toJson(perfectStoreBean);
        RetrofitUtils.getIntance().create(ApiServer.class)
                .updateInformation(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                        s))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        JSONObject jsonObject = new JSONObject(responseBody.string().toString());
                        String status = jsonObject.getString("status");
                        String msg = jsonObject.getString("msg");
                        if (status.equals("0")) {
                            MerchantSettingdata(lnewbusinessId, false);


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
     * Receives new business-photo picks. It appends each compressed path to the static
     * newimagpanth, shows the picks in the grid adapter if it still exists, then uploads every
     * path in newimagpanth.
     */
    private class MyResultCallbackss implements OnResultCallbackListener<LocalMedia> {
        /**
         * Own weak reference, which hides the outer field of the same name inside this class.
         */
        private WeakReference<ShopSelecleAdapter> mAdapterWeakReference;
        private String compressPath;

        public MyResultCallbackss(ShopSelecleAdapter adapter) {
            mAdapterWeakReference = new WeakReference<>(adapter);
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            for (LocalMedia media : result) {
                compressPath = media.getCompressPath();
                newimagpanth.add(compressPath);
            }
            if (mAdapterWeakReference.get() != null) {

                mAdapterWeakReference.get().setList(result);
                mAdapterWeakReference.get().notifyDataSetChanged();
            }
            photouploadImages(newimagpanth);
        }

        @Override
        public void onCancel() {
        }
    }

    /**
     * Sends all listed files in one multipart request. Each file adds a "file" part and an
     * "imagetype" part, so two paths give four parts: file, imagetype, file, imagetype. The
     * build() call inside the loop discards its result; the parts come from the final build.
     */
    private void photouploadImages(ArrayList<String> newimagpanth) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        List<File> list = new ArrayList<>();
        for (String path : newimagpanth) {
            File file = new File(path);
            list.add(file);
            RequestBody requestImg = RequestBody.create(MediaType.parse("image/*"), file);
            builder.addFormDataPart("file", file.getName(), requestImg)
                    .addFormDataPart("imagetype", "multipart/form-data")
                    .build();
        }
        Log.e("kshdgkjshkjshdg", "" + list);
        // Retrofit receives the parts list rather than the body, so the per-file parts are sent in
        // order.
        List<MultipartBody.Part> parts = builder.build().parts();
        Log.e("kshdgkjshkjshdg", "" + parts);

        RetrofitUtils.getIntance().create(ApiServer.class).businessuploads(parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        try {
                            photoaddpackgeurl = responseBody.string();

                            Log.e("查看数据长度0000", sPhotostimageOss + "*********");
                            // Puts the response body in front of the saved URLs, comma-joined, for
                            // 1 to 6 saved entries. For example, saved [a, b] gives body + ",a,b",
                            // and with no saved URLs the body alone is saved.
                            if (sPhotostimageOss != null && sPhotostimageOss.size() > 0) {
                                if (sPhotostimageOss.size() == 1) {
                                    photoaddpackgeurlsss = photoaddpackgeurl + "," + sPhotostimageOss.get(0);
                                } else if (sPhotostimageOss.size() == 2) {
                                    photoaddpackgeurlsss = photoaddpackgeurl + "," + sPhotostimageOss.get(0) + "," + sPhotostimageOss.get(1);
                                } else if (sPhotostimageOss.size() == 3) {
                                    photoaddpackgeurlsss = photoaddpackgeurl + "," + sPhotostimageOss.get(0) + "," + sPhotostimageOss.get(1) + "," + sPhotostimageOss.get(2);
                                } else if (sPhotostimageOss.size() == 4) {
                                    photoaddpackgeurlsss = photoaddpackgeurl + "," + sPhotostimageOss.get(0) + "," + sPhotostimageOss.get(1) + "," + sPhotostimageOss.get(2) + "," + sPhotostimageOss.get(3);
                                } else if (sPhotostimageOss.size() == 5) {
                                    photoaddpackgeurlsss = photoaddpackgeurl + "," + sPhotostimageOss.get(0) + "," + sPhotostimageOss.get(1) + "," + sPhotostimageOss.get(2) + "," + sPhotostimageOss.get(3) + "," + sPhotostimageOss.get(4);
                                } else if (sPhotostimageOss.size() == 6) {
                                    photoaddpackgeurlsss = photoaddpackgeurl + "," + sPhotostimageOss.get(0) + "," + sPhotostimageOss.get(1) + "," + sPhotostimageOss.get(2) + "," + sPhotostimageOss.get(3) + "," + sPhotostimageOss.get(4) + "," + sPhotostimageOss.get(5);
                                }
                                Log.e("查看数据长度sssss", photoaddpackgeurlsss + "*********");
                                uploadphotoUtil(photoaddpackgeurlsss);
                            } else {
                                Log.e("查看数据长度sssss111", photoaddpackgeurl + "*********");
                                uploadphotoUtil(photoaddpackgeurl);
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
     * Saves the business-photo string. On status "0" it clears the wrapped grid list and the
     * pending local paths, then reloads with refresh=true so the grid is rebuilt from the server's
     * value. Without those clears the rebuild would append duplicate items and resend old files.
     */
    private void uploadphotoUtil(String imagstring) {
        BusinessPhotoBean perfectStorePhotoBean = new BusinessPhotoBean();
        Gson gson = new Gson();
        perfectStorePhotoBean.setBusinessId(lnewbusinessId);
        perfectStorePhotoBean.setBusinessPhoto(imagstring);
        String s = gson.toJson(perfectStorePhotoBean);
        RetrofitUtils.getIntance().create(ApiServer.class)
                .updateInformation(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                        s))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        JSONObject jsonObject = new JSONObject(responseBody.string().toString());
                        String status = jsonObject.getString("status");
                        String msg = jsonObject.getString("msg");
                        if (status.equals("0")) {
                            sPhotostimageOssListimg.clear();
                            newimagpanth.clear();
                            MerchantSettingdata(lnewbusinessId, true);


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
