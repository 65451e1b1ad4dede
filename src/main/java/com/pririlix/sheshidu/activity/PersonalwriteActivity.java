/*
 * Collects a new user's profile after login or registration and submits it: gender from two
 * toggled layout pairs, nickname, a birthday from a date picker, a job from a two-level picker,
 * and an avatar picked with PictureSelector. The job lists load from job.json on a worker thread,
 * which reports back through mHandler and sets isLoadeds; the industry list comes from
 * IndustryPresenter. A chosen avatar is uploaded through UploadUtil and the returned string is
 * kept in datalist. On the next-step button the fields are checked, a JSON payload is built for
 * the flow named by the logintag extra and sent to one presenter, whose callback stores the
 * returned token, nickname and user id in SpUtils and opens RegisterTagActivity.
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
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.pririlix.sheshidu.Dialog.PersonalPhotoPopWin;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.ActivityUtils;
import com.pririlix.sheshidu.Utils.CustomDatePickers;
import com.pririlix.sheshidu.Utils.DateFormatUtils;
import com.pririlix.sheshidu.Utils.GetJsonDataUtil;
import com.pririlix.sheshidu.Utils.GlideCacheEngine;
import com.pririlix.sheshidu.Utils.GlideEngine;
import com.pririlix.sheshidu.Utils.PickerScrollSView;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.Utils.UploadUtil;
import com.pririlix.sheshidu.adapter.PublishGridImageAdapter;
import com.pririlix.sheshidu.bean.IndustrBean;
import com.pririlix.sheshidu.bean.JobBean;
import com.pririlix.sheshidu.bean.JobDataBean;
import com.pririlix.sheshidu.bean.LoginWxBean;
import com.pririlix.sheshidu.bean.PersonalBean;
import com.pririlix.sheshidu.bean.PhoneRegisterLoginBean;
import com.pririlix.sheshidu.bean.QqLoginBean;
import com.pririlix.sheshidu.bean.YzmRegisterBean;
import com.pririlix.sheshidu.contract.IndustryContract;
import com.pririlix.sheshidu.contract.PhoneRegisterLoginContract;
import com.pririlix.sheshidu.contract.UpPersonalInfoContract;
import com.pririlix.sheshidu.contract.WxLoginContract;
import com.pririlix.sheshidu.contract.YzmRegisterContract;
import com.pririlix.sheshidu.presenter.IndustryPresenter;
import com.pririlix.sheshidu.presenter.PhoneRegisterLoginPresenter;
import com.pririlix.sheshidu.presenter.UpPersonalInfoPresenter;
import com.pririlix.sheshidu.presenter.WxLoginPresenter;
import com.pririlix.sheshidu.presenter.YzmRegisterPresenter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements five view contracts, one for each presenter created in initView; the presenters hand
 * back raw JSON strings to the callbacks below, which parse status and msg themselves.
 */
public class PersonalwriteActivity extends BaseActivity implements IndustryContract.IIndustryView, WxLoginContract.IWxLoginView, UpPersonalInfoContract.IUpPersonalInfoView, YzmRegisterContract.IYzmRegisterView, PhoneRegisterLoginContract.IPhoneRegisterLoginView {

    PersonalBean PersonalBean = new PersonalBean();
    @BindView(R.id.base_right)
    TextView baseRight;
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.writepersona_imag)
    CircleImageView writepersonaImag;
    @BindView(R.id.writepersona_imag_layout)
    RelativeLayout writepersonaImagLayout;
    @BindView(R.id.writepersona_names)
    EditText writepersonaNames;
    @BindView(R.id.writepersona_names_layout)
    RelativeLayout writepersonaNamesLayout;
    @BindView(R.id.writepersona_birthday)
    TextView writepersonaBirthday;
    @BindView(R.id.writepersona_birthday_layout)
    RelativeLayout writepersonaBirthdayLayout;
    @BindView(R.id.writepersona_industry)
    TextView writepersonaIndustry;
    @BindView(R.id.writepersona_industry_layout)
    RelativeLayout writepersonaIndustryLayout;
    @BindView(R.id.writepersona_nextstep)
    TextView writepersonaNextstep;
    @BindView(R.id.base_back)
    FrameLayout baseBack;
    @BindView(R.id.writepersona_woman_layout)
    LinearLayout writepersonaWomanLayout;
    @BindView(R.id.writepersona_woman_layoutf)
    LinearLayout writepersonaWomanLayoutf;
    @BindView(R.id.writepersona_man_layout)
    LinearLayout writepersonaManLayout;
    @BindView(R.id.writepersona_man_layoutf)
    LinearLayout writepersonaManLayoutf;

    /**
     * Gender code sent through setSex in every payload: the women's toggle writes 2 and the men's
     * writes 1. It starts at 2, the same value the women's toggle writes.
     */
    int sex = 2;
    private CustomDatePickers mDatePicker;
    private String writepersonaNamess;
    private String writepersonaIndustrys;
    private String writepersonaBirthdays;
    private String xingzuo;
    IndustryContract.IIndustryPresenter IIndustryPresenter;
    /**
     * Industry entries from the IndustryPresenter response, set only when that response has status
     * 0 and read by getChildView to fill its scroll picker.
     */
    private List<IndustrBean.DataBean> datasBeanLists;
    private String Industrname;
    /**
     * Intent extra choosing which payload the next-step button builds: "0" a
     * PhoneRegisterLoginBean, "1" a YzmRegisterBean, "2" a QqLoginBean or LoginWxBean depending on
     * qwLoginType. It is dereferenced at submit with no null check, so the extra must be present.
     */
    private String logintag;
    private UpPersonalInfoContract.IUpPersonalInfoPresenter IUpPersonalInfoPresenter;
    private WxLoginContract.IWxLoginPresenter wxLoginPresenter;
    private YzmRegisterContract.IYzmRegisterPresenter IYzmRegisterPresenter;
    PhoneRegisterLoginContract.IPhoneRegisterLoginPresenter IPhoneRegisterLoginPresenter;
    /**
     * Read only inside the logintag "2" branch: "4" builds a QqLoginBean and "3" a LoginWxBean,
     * and both are sent through wxLoginPresenter.
     */
    private String qwLoginType;
    // 相机拍照返回码
    private static final int CAMERA_REQUEST_CODE = 2;
    // 相册选择照片返回码
    private static final int ALBUM_REQUEST_CODE = 1;
    // 裁剪图片的返回码
    private static final int CROP_REQUEST_CODE = 3;
    private PersonalPhotoPopWin personalPhotoPopWin;
    /**
     * Set as a side effect of createTmpFile to the same file it returns.
     */
    private File mCropOutPutFile;
    /**
     * Static, so it is shared by every instance of this activity and keeps its value after an
     * instance is destroyed; openCamera points the camera output at it.
     */
    public static File mCameraTmpFile;
    /**
     * Local path of the last picked image, chosen in MyResultCallback.onResult and passed to
     * upload.
     */
    private String path;
    /**
     * The data field of a successful upload response, sent as avatarUrl; if it is still null or
     * empty at submit, a fixed default URL is put in its place.
     */
    private String datalist;
    private String time;

    //三级联动
    private ArrayList<JobDataBean> jboItems = new ArrayList<>();
    /**
     * Parallel to jboItems: entry i holds the job names of category i, so both lists keep the same
     * size and order and the picker's indexes address both. They are filled once per instance,
     * because mHandler starts the loader thread only while threads is null.
     */
    private ArrayList<ArrayList<String>> jbo2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private ArrayList<String> bankNameList = new ArrayList<>();
    private static final int MSG_LOAD_DATAS = 0x0001;
    private static final int MSG_LOAD_SUCCESSS = 0x0002;
    private static final int MSG_LOAD_FAILEDS = 0x0003;
    private static final int MY_ADD_CASE_CALL_PHONE2 = 7;
    /**
     * Set on the main thread when MSG_LOAD_SUCCESSS arrives; setindustrySelectorPopup refuses to
     * open until it is true.
     */
    private boolean isLoadeds = false;
    /**
     * The loader thread; once it is non-null, further MSG_LOAD_DATAS messages do not start a
     * second loader.
     */
    private Thread threads;
    /**
     * Rebuilt on each open of the job picker; kept in a field so the custom layout's buttons can
     * reach the current instance.
     */
    private OptionsPickerView jobpvOptions;
    Gson gson = new Gson();
    JobBean jobBean = new JobBean();
    private String jobprovince;
    private String job;

    /**
     * Runs on the worker thread started by mHandler. Parses job.json into categories, builds the
     * per-category name lists in jbo2Items, then posts MSG_LOAD_SUCCESSS so the main thread marks
     * the data ready.
     */
    private void initJsonDatas() {

        // GetJsonDataUtil supplies the text of job.json; parseData turns it into beans and returns
        // whatever it parsed before any failure.
        ArrayList<JobDataBean> jsonBeans = parseData(new GetJsonDataUtil().getJson(this, "job.json"));

        // Assigned off the main thread. setindustrySelectorPopup reads jboItems and jbo2Items on
        // the main thread only once isLoadeds is set after this loader has finished.
        jboItems = jsonBeans;
        // Copies each category's job list into a new ArrayList<String>, the form setPicker takes
        // for the second level. A category with an empty job list still adds an empty entry, which
        // keeps the indexes of both lists aligned.
        for (int i = 0; i < jsonBeans.size(); i++) {
            Log.e("KFDKHFKSDF", jsonBeans.size() + "");
            ArrayList<String> CityList = new ArrayList<>();

            for (int c = 0; c < jsonBeans.get(i).getJob_list().size(); c++) {
                Log.e("KFDKHFKSDF", jsonBeans.get(i).getJob_list().size() + "");
                String CityName = jsonBeans.get(i).getJob_list().get(c);
                CityList.add(CityName);
            }
            jbo2Items.add(CityList);
        }

        // Posted even after parseData has posted MSG_LOAD_FAILEDS; in that case the lists hold
        // only what was parsed, possibly nothing, and the picker opens with them.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESSS);
    }

    /**
     * Parses a JSON array, mapping each element to a JobDataBean by turning it back into a string
     * and passing it to Gson. On any exception it logs, posts MSG_LOAD_FAILEDS and returns the
     * beans parsed so far; a non-object element makes optJSONObject return null, and the exception
     * from calling toString on it lands in the same catch.
     */
    public ArrayList<JobDataBean> parseData(String result) {//Gson 解析
        ArrayList<JobDataBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JobDataBean entity = gson.fromJson(data.optJSONObject(i).toString(), JobDataBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILEDS);
        }
        return detail;
    }

    /**
     * Created while the activity is constructed on the main thread, so its messages are handled
     * there; this is how the loader thread's result reaches the main thread before the picker
     * reads the lists.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATAS:
                    // The null check means repeated MSG_LOAD_DATAS messages start the loader at
                    // most once per activity instance.
                    if (threads == null) {
                        threads = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                initJsonDatas();
                            }
                        });
                        threads.start();
                    }
                    break;

                case MSG_LOAD_SUCCESSS:
                    isLoadeds = true;
                    break;

                // Failure ends here; this case leaves isLoadeds unchanged.
                case MSG_LOAD_FAILEDS:
                    break;
            }
        }
    };

    @Override
    protected void initView() {
        // Both extras are read once here and used only when the next-step button is pressed.
        logintag = getIntent().getStringExtra("logintag");
        qwLoginType = getIntent().getStringExtra("qwLoginType");
        // Starts the job.json load through mHandler; the job picker stays blocked until that load
        // posts success.
        mHandler.sendEmptyMessage(MSG_LOAD_DATAS);
        baseTitle.setVisibility(View.GONE);
        IYzmRegisterPresenter = new YzmRegisterPresenter();
        IYzmRegisterPresenter.attachView(this);

        IUpPersonalInfoPresenter = new UpPersonalInfoPresenter();
        IUpPersonalInfoPresenter.attachView(this);
        IIndustryPresenter = new IndustryPresenter();
        IIndustryPresenter.attachView(this);
        // The industry response arrives later in IndustryData, which fills datasBeanLists.
        IIndustryPresenter.requestIndustryData();
        IPhoneRegisterLoginPresenter = new PhoneRegisterLoginPresenter();
        IPhoneRegisterLoginPresenter.attachView(this);
        wxLoginPresenter = new WxLoginPresenter();
        wxLoginPresenter.attachView(this);
        // The listeners sit on the f layout of each gender pair. A tap sets sex and swaps
        // visibility so that the chosen option's plain layout and the other option's f layout are
        // shown, leaving one option marked at a time.
        writepersonaWomanLayoutf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sex = 2;
                writepersonaWomanLayout.setVisibility(View.VISIBLE);
                writepersonaWomanLayoutf.setVisibility(View.GONE);
                writepersonaManLayout.setVisibility(View.GONE);
                writepersonaManLayoutf.setVisibility(View.VISIBLE);
            }
        });
        writepersonaManLayoutf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sex = 1;
                writepersonaWomanLayout.setVisibility(View.GONE);
                writepersonaWomanLayoutf.setVisibility(View.VISIBLE);
                writepersonaManLayout.setVisibility(View.VISIBLE);
                writepersonaManLayoutf.setVisibility(View.GONE);
            }
        });
    }

    PublishGridImageAdapter adapter;
    private PublishGridImageAdapter.onAddPicClickListener onAddPicClickListener = new PublishGridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
        }
    };
    private WeakReference<PublishGridImageAdapter> mAdapterWeakReference;

    @Override
    protected void intData() {
        adapter = new PublishGridImageAdapter(this, onAddPicClickListener);

        // Tapping a grid item previews it: video and audio go to PictureSelector's external
        // players, anything else to the image preview styled with mPictureParameterStyle. An empty
        // list does nothing.
        adapter.setOnItemClickListener((v, position) -> {
            List<LocalMedia> data = adapter.getData();
            if (data.size() > 0) {
                LocalMedia media = data.get(position);
                int mimeType = PictureMimeType.getMimeType(media.getMimeType());
                switch (mimeType) {
                    case PictureConfig.TYPE_VIDEO:
                        PictureSelector.create(PersonalwriteActivity.this).externalPictureVideo(media.getPath());
                        break;
                    case PictureConfig.TYPE_AUDIO:
                        PictureSelector.create(PersonalwriteActivity.this).externalPictureAudio(media.getPath());
                        break;
                    default:
                        PictureSelector.create(PersonalwriteActivity.this)
                                .setPictureStyle(mPictureParameterStyle)
                                .isNotPreviewDownload(true)
                                .imageEngine(GlideEngine.createGlideEngine())
                                .openExternalPreview(position, data);
                        break;
                }
            }
        });
        // Each call builds a new mPictureParameterStyle; getWeChatStyle runs last, so its settings
        // are the ones showAlbum and the preview use.
        getDefaultStyle();
        getWeChatStyle();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * Click handler for the bound views. The next-step case validates the form and sends one
     * payload; the other cases close the screen, open pickers or request permission.
     */
    @OnClick({R.id.base_back, R.id.writepersona_birthday_layout, R.id.writepersona_imag_layout, R.id.writepersona_industry_layout, R.id.writepersona_nextstep})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.writepersona_birthday_layout:
                // showYearMonthDayPicker builds a new picker and sets the birthday text to the
                // default date only on the first open. So show() receives the current choice and
                // the picker opens there.
                showYearMonthDayPicker();
                // The birthday text passed here is either the default day written on the first
                // open or the last day chosen in the picker.
                mDatePicker.show(writepersonaBirthday.getText().toString());
                break;
            case R.id.writepersona_industry_layout:
                setindustrySelectorPopup();

                break;
            case R.id.writepersona_imag_layout:
                // Without storage permission it only requests it, with code 7;
                // onRequestPermissionsResult opens the album once that request is granted. The
                // request goes through the activity that ReflectionUtils.getActivity returns.
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(
                            ReflectionUtils.getActivity(),
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            MY_ADD_CASE_CALL_PHONE2);
                } else {
                    showAlbum();
                }

                break;
            case R.id.writepersona_nextstep:
                // Values are read from the views at click time, so they reflect the latest picker
                // choices already written into the text views.
                writepersonaNamess = writepersonaNames.getText().toString();
                writepersonaIndustrys = writepersonaIndustry.getText().toString();
                writepersonaBirthdays = writepersonaBirthday.getText().toString();


                if (sex == 0) {
                    ToastUtil.showShort(this, "请选择性别");
                    return;
                }
                // Checks stop at the first empty field and show one toast for it; nothing is sent
                // until nickname, birthday and job all have text.
                if (writepersonaNamess.equals("")) {
                    ToastUtil.showShort(this, "请输入昵称");
                    return;
                }
                if (writepersonaBirthdays.equals("")) {
                    ToastUtil.showShort(this, "请选择生日");
                    return;
                }

                if (writepersonaIndustrys.equals("")) {
                    ToastUtil.showShort(this, "请选择职业");
                    return;
                }
                // If no upload has succeeded, datalist is still null and the fixed default avatar
                // URL is sent instead.
                if (datalist == null || datalist.length() <= 0) {
                    datalist = "https://public.avatar-host.example/static/images/Default-Avatar/icon_default_imag.png";
                }
                // Every branch serialises a bean with Gson and hands the JSON to one presenter;
                // all carry the form values, the avatar and an invite id read from SpUtils that
                // defaults to 0 when none is stored. A logintag other than "0", "1" or "2" sends
                // nothing.
                if (logintag.equals("0")) {
                    Gson gson = new Gson();
                    PhoneRegisterLoginBean phoneRegisterLoginBean = new PhoneRegisterLoginBean();
                    // loginType is fixed per branch: 5 here, 4 and 3 in the logintag "2" branch, 1
                    // in the "1" branch; systems is 2 wherever it is set.
                    phoneRegisterLoginBean.setLoginType(5);
                    phoneRegisterLoginBean.setSystems(2);
                    phoneRegisterLoginBean.setVersions(SpUtils.getString(this, "versionName"));
                    phoneRegisterLoginBean.setPhoneModel(SpUtils.getString(this, "phonemodel"));
                    phoneRegisterLoginBean.setDeviceToken(SpUtils.getString(this, "deviceToken"));
                    phoneRegisterLoginBean.setPhone(SpUtils.getString(this, "userphone"));
                    phoneRegisterLoginBean.setSex(sex);
                    phoneRegisterLoginBean.setInvitedId(SpUtils.getLong(this, "paramsData", 0L));
                    phoneRegisterLoginBean.setNickName(writepersonaNamess);
                    phoneRegisterLoginBean.setIndustry(writepersonaIndustrys);
                    phoneRegisterLoginBean.setBirthday(writepersonaBirthdays);
                    phoneRegisterLoginBean.setConstellation(xingzuo);
                    phoneRegisterLoginBean.setAvatarUrl(datalist);
                    String data = gson.toJson(phoneRegisterLoginBean);
                    IPhoneRegisterLoginPresenter.requestPhoneRegisterLoginData(data);
                } else if (logintag.equals("2")) {
                    // Any qwLoginType other than "4" or "3" sends nothing from this branch; both
                    // handled types reply through showWxLoginData.
                    if (qwLoginType.equals("4")) {
                        Gson gson = new Gson();
                        QqLoginBean qqLoginBean = new QqLoginBean();
                        qqLoginBean.setLoginType(4);
                        qqLoginBean.setPhone(SpUtils.getString(this, "userphone"));
                        qqLoginBean.setQq(SpUtils.getString(this, "qqname"));
                        qqLoginBean.setQqOpenid(SpUtils.getString(this, "qqopenid"));
                        qqLoginBean.setSystems(2);
                        qqLoginBean.setVersions(SpUtils.getString(this, "versionName"));
                        qqLoginBean.setPhoneModel(SpUtils.getString(this, "phonemodel"));
                        qqLoginBean.setDeviceToken(SpUtils.getString(this, "deviceToken"));
                        qqLoginBean.setInvitedId(SpUtils.getLong(this, "paramsData", 0L));
                        qqLoginBean.setSex(sex);
                        qqLoginBean.setNickName(writepersonaNamess);
                        qqLoginBean.setIndustry(writepersonaIndustrys);
                        qqLoginBean.setBirthday(writepersonaBirthdays);
                        qqLoginBean.setConstellation(xingzuo);
                        qqLoginBean.setAvatarUrl(datalist);
                        String data = gson.toJson(qqLoginBean);
                        wxLoginPresenter.requestWxLoginData(data);
                    } else if (qwLoginType.equals("3")) {
                        Gson gson = new Gson();
                        // Unlike the other branches, this bean gets no systems, versions, phone
                        // model or device token.
                        LoginWxBean loginWxBean = new LoginWxBean();
                        loginWxBean.setLoginType(3);
                        loginWxBean.setPhone(SpUtils.getString(this, "userphone"));
                        loginWxBean.setWechat(SpUtils.getString(this, "wxname"));
                        loginWxBean.setWxOpenid(SpUtils.getString(this, "wxopenid"));
                        loginWxBean.setInvitedId(SpUtils.getLong(this, "paramsData", 0L));
                        loginWxBean.setSex(sex);
                        loginWxBean.setNickName(writepersonaNamess);
                        loginWxBean.setIndustry(writepersonaIndustrys);
                        loginWxBean.setBirthday(writepersonaBirthdays);
                        loginWxBean.setConstellation(xingzuo);
                        loginWxBean.setAvatarUrl(datalist);
                        String data = gson.toJson(loginWxBean);
                        wxLoginPresenter.requestWxLoginData(data);
                    }

                } else if (logintag.equals("1")) {
                    // This branch reads the phone from the "onephone" key, while the other
                    // branches read "userphone".
                    Gson gson = new Gson();
                    YzmRegisterBean yzmRegisterBean = new YzmRegisterBean();
                    yzmRegisterBean.setLoginType(1);
                    yzmRegisterBean.setPhone(SpUtils.getString(this, "onephone"));
                    yzmRegisterBean.setSystems(2);
                    yzmRegisterBean.setVersions(SpUtils.getString(this, "versionName"));
                    yzmRegisterBean.setPhoneModel(SpUtils.getString(this, "phonemodel"));
                    yzmRegisterBean.setDeviceToken(SpUtils.getString(this, "deviceToken"));
                    yzmRegisterBean.setInvitedId(SpUtils.getLong(this, "paramsData", 0L));
                    yzmRegisterBean.setSex(sex);
                    yzmRegisterBean.setNickName(writepersonaNamess);
                    yzmRegisterBean.setIndustry(writepersonaIndustrys);
                    yzmRegisterBean.setBirthday(writepersonaBirthdays);
                    yzmRegisterBean.setConstellation(xingzuo);
                    yzmRegisterBean.setAvatarUrl(datalist);
                    String data = gson.toJson(yzmRegisterBean);
                    IYzmRegisterPresenter.requestYzmRegisterData(data);
                }

                break;
        }
    }

    /**
     * Handles a status/msg JSON reply: "0" opens RegisterTagActivity, "401" clears the stored
     * token and restarts MainActivity, anything else shows msg. A reply missing either key throws
     * JSONException, which is only logged.
     */
    @Override
    public void showData(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            String status = jsonObject.getString("status");
            String msg = jsonObject.getString("msg");
            if (status.equals("0")) {
                skipActivity(RegisterTagActivity.class);
            } else if (status.equals("401")) {
                SpUtils.putString(this, "token", "");
                Intent intent = new Intent(this, MainActivity.class);//重新启动应用程序
                // NEW_TASK together with CLEAR_TASK removes every activity in the current task,
                // this one included, before MainActivity starts.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                ToastUtil.showShort(this, "" + msg);
            } else {
                ToastUtil.showShort(this, "" + msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills a new mPictureParameterStyle with drawable and colour resources for the picker
     * screens; intData calls getWeChatStyle right after, which replaces this object.
     */
    private void getDefaultStyle() {
        mPictureParameterStyle = new PictureParameterStyle();
        mPictureParameterStyle.isChangeStatusBarFontColor = false;
        mPictureParameterStyle.isOpenCompletedNumStyle = false;
        mPictureParameterStyle.isOpenCheckNumStyle = false;
        mPictureParameterStyle.pictureStatusBarColor = Color.parseColor("#393a3e");
        mPictureParameterStyle.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e");
        mPictureParameterStyle.pictureTitleUpResId = R.drawable.picture_icon_arrow_up;
        mPictureParameterStyle.pictureTitleDownResId = R.drawable.picture_icon_arrow_down;
        mPictureParameterStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
        mPictureParameterStyle.pictureLeftBackIcon = R.drawable.picture_icon_back;
        mPictureParameterStyle.pictureTitleTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        mPictureParameterStyle.pictureCancelTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        mPictureParameterStyle.pictureCheckedStyle = R.drawable.picture_checkbox_selector;
        mPictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(this, R.color.picture_color_grey);
        mPictureParameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
        mPictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(this, R.color.picture_color_fa632d);
        mPictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        mPictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(this, R.color.picture_color_fa632d);
        mPictureParameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        mPictureParameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(this, R.color.picture_color_grey);
        mPictureParameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete;
        mPictureParameterStyle.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox;
        mPictureParameterStyle.pictureOriginalFontColor = ContextCompat.getColor(this, R.color.white);
        mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = true;
        mPictureParameterStyle.pictureNavBarColor = Color.parseColor("#393a3e");
    }

    /**
     * Builds a fresh style object with the check-number style turned on and its own title,
     * send-button and preview resources; since intData calls it last, this is the style in effect.
     */
    private void getWeChatStyle() {
        mPictureParameterStyle = new PictureParameterStyle();
        mPictureParameterStyle.isChangeStatusBarFontColor = false;
        mPictureParameterStyle.isOpenCompletedNumStyle = false;
        mPictureParameterStyle.isOpenCheckNumStyle = true;
        mPictureParameterStyle.pictureStatusBarColor = Color.parseColor("#393a3e");
        mPictureParameterStyle.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e");
        mPictureParameterStyle.pictureContainerBackgroundColor = ContextCompat.getColor(this, R.color.black);
        mPictureParameterStyle.pictureTitleUpResId = R.drawable.picture_icon_wechat_up;
        mPictureParameterStyle.pictureTitleDownResId = R.drawable.picture_icon_wechat_down;
        mPictureParameterStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
        mPictureParameterStyle.pictureLeftBackIcon = R.drawable.picture_icon_close;
        mPictureParameterStyle.pictureTitleTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        mPictureParameterStyle.pictureCancelTextColor = ContextCompat.getColor(this, R.color.picture_color_53575e);
        mPictureParameterStyle.pictureRightDefaultTextColor = ContextCompat.getColor(this, R.color.picture_color_53575e);
        mPictureParameterStyle.pictureRightSelectedTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        mPictureParameterStyle.pictureUnCompleteBackgroundStyle = R.drawable.picture_send_button_default_bg;
        mPictureParameterStyle.pictureUnCompleteBackgroundStyle = R.drawable.picture_send_button_bg;
        mPictureParameterStyle.pictureCheckedStyle = R.drawable.picture_wechat_num_selector;
        mPictureParameterStyle.pictureWeChatTitleBackgroundStyle = R.drawable.picture_album_bg;
        mPictureParameterStyle.pictureWeChatChooseStyle = R.drawable.picture_wechat_select_cb;
        mPictureParameterStyle.pictureWeChatLeftBackStyle = R.drawable.picture_icon_back;
        mPictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(this, R.color.picture_color_grey);
        mPictureParameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
        mPictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        mPictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(this, R.color.picture_color_9b);
        mPictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(this, R.color.picture_color_fa632d);
        mPictureParameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        mPictureParameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(this, R.color.picture_color_half_grey);
        mPictureParameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete;
        mPictureParameterStyle.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox;
        mPictureParameterStyle.pictureOriginalFontColor = ContextCompat.getColor(this, R.color.white);
        mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = true;
        mPictureParameterStyle.pictureNavBarColor = Color.parseColor("#393a3e");
    }

    private PictureParameterStyle mPictureParameterStyle;

    private void showAlbum() {
        // Single-image pick (maxSelectNum 1) with camera, crop and compression enabled.
        // selectionData passes the adapter's current list so earlier picks show as selected, and
        // the result goes to MyResultCallback. adapter is created in intData and must exist before
        // this is called.
        PictureSelector.create(PersonalwriteActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picturselt_WeChat_style)// 主题样式设置
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .isWeChatStyle(true)// 是否开启微信图片选择风格
                .isUseCustomCamera(false)// 是否使用自定义相机
                .setPictureStyle(mPictureParameterStyle)// 动态自定义相册主题
                .isWithVideoImage(false)// 图片和视频是否可以同选,只在ofAll模式下有效
                .maxSelectNum(1)// 最大图片选择数量
                .maxVideoSelectNum(0)// 视频最大选择数量
                .imageSpanCount(4)// 每行显示个数
                .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())// 获取图片资源缓存
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 设置相册Activity方向
                .isOriginalImageControl(false)// 是否开启原图功能
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .isSingleDirectReturn(false)// 单选模式下是否直接返回，PictureConfig.SINGLE模式下有效
                .isPreviewImage(true)// 是否可预览图片
                .isPreviewVideo(true)// 是否可预览视频
                .isEnablePreviewAudio(true) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .isEnableCrop(true)// 是否裁剪
                .isCompress(true)// 是否压缩
                .compressQuality(80)// 图片压缩后输出质量 0~ 100
                .synOrAsy(true)// 压缩 true 同步false 异步
                .withAspectRatio(3, 2)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(true)// 是否隐藏底部uCrop工具栏
                .isGif(true)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .isOpenClickSound(false)// 是否开启点击声音
                .selectionData(adapter.getData())// 传入已选图片
                .isPreviewEggs(false)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .cutOutQuality(90)// 裁剪输出质量
                .minimumCompressSize(10)// 小于10kb的图片不压缩
                .videoMaxSecond(20)//显示多少秒以内的视频or音频也可适用
                .recordVideoSecond(15)//视频秒数录制
                .forResult(new PersonalwriteActivity.MyResultCallback(adapter));
    }

    /**
     * Routes permission results by request code: 2 opens the camera, 1 opens the document picker,
     * and 7, the only code requested in this class, opens the album picker; a denial shows a
     * toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == CAMERA_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                Toast.makeText(PersonalwriteActivity.this, "拍照权限被拒绝", Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == ALBUM_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openZooM();
            } else {
                Toast.makeText(this, "相册权限被拒绝", Toast.LENGTH_LONG).show();
            }
        }

        if (requestCode == MY_ADD_CASE_CALL_PHONE2) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showAlbum();

            } else {
                Toast.makeText(mContext, "存储权限未申请", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * On status "0", msg is itself a JSON object string holding token, nickName and userId, which
     * are stored before moving to RegisterTagActivity. Statuses not listed here show msg.
     */
    @Override
    public void showYzmRegisterData(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            String status = jsonObject.getString("status");
            String msg = jsonObject.getString("msg");
            if (status.equals("0")) {
                // Only on success is msg itself parsed as JSON; if token, nickName or userId is
                // missing, JSONException is thrown, the reply is only logged and no screen change
                // happens.
                JSONObject jsob = new JSONObject(msg);
                String token = jsob.getString("token");
                String nickName = jsob.getString("nickName");
                String userId = jsob.getString("userId");
                SpUtils.putString(this, "token", token);
                SpUtils.putString(this, "nickName", nickName);
                SpUtils.putString(this, "userId", userId);
                skipActivity(RegisterTagActivity.class);
            } else if (status.equals("2014")) {
                ToastUtil.showShort(this, "该号码已经被封号");
            } else if (status.equals("2015")) {
                ToastUtil.showShort(this, "该号码已经被注销");
            } else if (status.equals("2006")) {
                ToastUtil.showShort(this, "验证码校验失败");
            } else if (status.equals("402")) {
                ToastUtil.showShort(this, "" + msg);
            } else if (status.equals("2004")) {
                ToastUtil.showShort(this, "" + msg);
            } else if (status.equals("2010")) {
                ToastUtil.showShort(this, "手机号码格式错误");
            } else if (status.equals("3401")) {
                ToastUtil.showShort(this, "" + msg);
            } else if (status.equals("3015")) {
                ToastUtil.showShort(this, "" + msg);
            } else {
                ToastUtil.showShort(this, "" + msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same status/msg shape as showYzmRegisterData; on "0" msg holds token, avatarUrl, nickName
     * and userId, which are stored before RegisterTagActivity opens. Every other status shows msg.
     */
    @Override
    public void PhoneRegistershowData(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            String status = jsonObject.getString("status");
            String msg = jsonObject.getString("msg");
            if (status.equals("0")) {
                JSONObject jsob = new JSONObject(msg);
                String token = jsob.getString("token");
                String avatarurl = jsob.getString("avatarUrl");
                // avatarUrl may list several URLs separated by commas and only the first is
                // stored: "a,b" stores "a", and a value without commas is stored whole.
                List<String> avatarUrls = Arrays.asList(avatarurl.split(","));
                String nickName = jsob.getString("nickName");
                String userId = jsob.getString("userId");
                SpUtils.putString(this, "token", token);
                SpUtils.putString(this, "avatarUrl", avatarUrls.get(0));
                SpUtils.putString(this, "nickName", nickName);
                SpUtils.putString(this, "userId", userId);
                skipActivity(RegisterTagActivity.class);
            } else if (status.equals("2014")) {
                ToastUtil.showShort(this, "" + msg);
            } else if (status.equals("2015")) {
                ToastUtil.showShort(this, "" + msg);
            } else if (status.equals("2016")) {
                ToastUtil.showShort(this, "" + msg);
            } else if (status.equals("2011")) {
                ToastUtil.showShort(this, "" + msg);
            } else if (status.equals("2009")) {
                ToastUtil.showShort(this, "" + msg);
            } else if (status.equals("2007")) {
                ToastUtil.showShort(this, "" + msg);
            } else if (status.equals("3014")) {
                ToastUtil.showShort(this, "" + msg);
            } else if (status.equals("3015")) {
                ToastUtil.showShort(this, "" + msg);
            } else {
                ToastUtil.showShort(this, "" + msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reply for both the QqLoginBean and LoginWxBean payloads; on "0" it stores token, nickName
     * and userId from msg and opens RegisterTagActivity, otherwise it shows msg.
     */
    @Override
    public void showWxLoginData(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            String status = jsonObject.getString("status");
            String msg = jsonObject.getString("msg");
            if (status.equals("0")) {
                JSONObject jsob = new JSONObject(msg);
                String token = jsob.getString("token");
                String nickName = jsob.getString("nickName");
                String userId = jsob.getString("userId");
                SpUtils.putString(this, "token", token);
                SpUtils.putString(this, "nickName", nickName);
                SpUtils.putString(this, "userId", userId);
                skipActivity(RegisterTagActivity.class);
            } else {
                ToastUtil.showShort(this, "" + msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles only PictureConfig.CHOOSE_REQUEST with RESULT_OK, replacing the adapter's list with
     * the picked media. The request codes 1001 from openCamera and 1002 from openZooM have no case
     * here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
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
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * Receives the picker result for showAlbum: records a file path, starts the upload and
     * refreshes the adapter through a weak reference.
     */
    private class MyResultCallback implements OnResultCallbackListener<LocalMedia> {

        /**
         * Writes the outer mAdapterWeakReference, so the newest callback's adapter is the one that
         * upload's onNext later clears.
         */
        public MyResultCallback(PublishGridImageAdapter adapter) {
            mAdapterWeakReference = new WeakReference<>(adapter);
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            // With maxSelectNum 1 the loop normally sees one item; if several arrive, path ends up
            // holding the last one's.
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
                // The compressed path is used whenever one is present, whatever its extension.
                if (media.getCompressPath() != null) {
                    path = media.getCompressPath();
                } else {
                    // Without a compressed path, the media path is parsed as a content Uri and
                    // MediaStore's DATA column is queried for a file path; if the query returns no
                    // cursor, the raw path is used.
                    if (media.getPath() != null) {
                        Uri intentUri = Uri.parse(media.getPath());
                        String[] proj = {MediaStore.Images.Media.DATA};
                        // managedQuery lets the activity returned by ReflectionUtils.getActivity
                        // manage the cursor; the first row's DATA column is taken as the file
                        // path.
                        Cursor actualimagecursor = ReflectionUtils.getActivity().managedQuery(intentUri, proj, null, null, null);
                        if (actualimagecursor != null) {
                            int column_index = actualimagecursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                            actualimagecursor.moveToFirst();
                            String img_path = actualimagecursor.getString(column_index);
                            Uri url = Uri.fromFile(new File(img_path));
                            Log.e("onResults视频地址", url.getPath().toString());
                            path = url.getPath();
                        } else {
                            path = media.getPath();
                        }

                    }
                }
            }
            // Uploads whatever path holds after the loop; if no item set it in this call, that is
            // the value from an earlier pick, or null.
            upload(path);
            Log.i("onResultspath", "" + path);
            // The adapter may have been collected already; the list is refreshed only while it is
            // still reachable.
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
     * Sends the file at path through UploadUtil and reads the reply JSON. On status "0" it keeps
     * the data field as the avatar URL for submission, shows the local file in the round avatar
     * view with a fallback image on load error, sets the "uplodeimagestart" flag and empties the
     * adapter. A non-zero status changes nothing and shows no message; read, parse and transport
     * errors show the upload-failed toast.
     */
    private void upload(String path) {
        UploadUtil.uploadImage(path, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody body) {
                try {
                    String json = body.string();
                    JSONObject jsonObject = new JSONObject(json);
                    String status = jsonObject.getString("status");
                    if (status.equals("0")) {
                        datalist = jsonObject.getString("data");
                        // Glide loads the local file rather than the returned value, so the avatar
                        // appears without another download.
                        Glide.with(mContext).load(path).error(R.mipmap.icon_default_imag).into(writepersonaImag);
                        SpUtils.putString(PersonalwriteActivity.this, "uplodeimagestart", "true");
                        // Emptying the adapter means the next showAlbum call passes no preselected
                        // image.
                        mAdapterWeakReference.get().getData().clear();
                        mAdapterWeakReference.get().notifyDataSetChanged();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    ToastUtil.showShort(PersonalwriteActivity.this, "头像上传失败");
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtil.showShort(PersonalwriteActivity.this, "头像上传失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showShort(PersonalwriteActivity.this, "头像上传失败");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Opens a two-level job picker built from jboItems and jbo2Items. Until the worker thread
     * posts success it only shows a loading toast, which also keeps the picker from reading lists
     * that are still being filled.
     */
    private void setindustrySelectorPopup() {
        if (!isLoadeds) {
            ToastUtil.showShort(this, "数据加载中，请稍后");
            return;
        }
        jobpvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                jobprovince = jboItems.get(options1).getPickerViewText();
                job = jbo2Items.get(options1).get(options2);
                writepersonaIndustry.setText(job);
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tv_finish = (TextView) v.findViewById(R.id.tv_finish);
                final TextView iv_cancel = (TextView) v.findViewById(R.id.iv_cancel);
                tv_finish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData makes the picker call onOptionsSelect with the current wheel
                        // positions, so the field is updated before the picker closes; cancel only
                        // closes it.
                        jobpvOptions.returnData();
                        jobpvOptions.dismiss();
                    }
                });
                iv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        jobpvOptions.dismiss();
                    }
                });
            }
        })
                .setLineSpacingMultiplier(2.0f)// 设置两横线之间的间隔倍数
                .setDividerColor(Color.parseColor("#F6F6F6")).setDividerType(WheelView.DividerType.FILL)// 设置分割线的类型
                .setContentTextSize(16).isDialog(false).setOutSideCancelable(false)
                .build();

        // Two-level form of setPicker; the matching order of the two lists is what keeps
        // get(options1).get(options2) in range.
        jobpvOptions.setPicker(jboItems, jbo2Items);//二级选择器
        jobpvOptions.show();
    }

    /**
     * Fills a popup of layout pop_industry_selector_bottom with the industry list. Confirm writes
     * Industrname, the last industry the scroll view reported through onSelect, into the job
     * field; cancel closes without change. Other layout ids are ignored.
     */
    public void getChildView(PopupWindow popupWindow, View view, int layoutResID) {
        switch (layoutResID) {
            case R.layout.pop_industry_selector_bottom:
                TextView industry_sure = (TextView) view.findViewById(R.id.industry_sure);
                TextView industry_cancer = (TextView) view.findViewById(R.id.industry_cancer);
                PickerScrollSView industry_address = view.findViewById(R.id.industry_address);
                // datasBeanLists stays null until IndustryData sees status 0.
                industry_address.setData(datasBeanLists);
                industry_address.setSelected(0);
                industry_address.setOnSelectListener(new PickerScrollSView.onSelectListener() {
                    @Override
                    public void onSelect(IndustrBean.DataBean dataBean) {
                        Industrname = dataBean.getIndustry();
                    }
                });
                industry_sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        writepersonaIndustry.setText(Industrname);
                        popupWindow.dismiss();
                    }
                });
                industry_cancer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });
                break;
        }
    }

    /**
     * Birthday picker from 1971-01-01 to the same day 18 years ago; on the first open that latest
     * day is also written into the field as the starting value.
     */
    private void showYearMonthDayPicker() {
        long beginLong = DateFormatUtils.str2Long("1971-01-01", false);//起始时间
        Calendar c = Calendar.getInstance();
        // 最晚可选日期为18年前的今天
        String maxtime = c.get(Calendar.YEAR) - 18 + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH);
        // maxtime adds 1 to Calendar.MONTH because that field is zero-based and has no zero
        // padding, so month 3 day 5 ends in -3-5; ActivityUtils.getStringToDates turns it into the
        // latest selectable timestamp.
        long startTime = ActivityUtils.getStringToDates(maxtime);
        // mDatePicker is null only before the first open, so the field gets the latest allowed day
        // once and later opens keep the user's choice.
        if (mDatePicker == null) {
            writepersonaBirthday.setText(DateFormatUtils.long2Str(startTime, false));//初始化时间
        }
        // A new picker is built on each open with the same range; the callback writes the chosen
        // day back as text, which onViewClicked passes to show() next time.
        mDatePicker = new CustomDatePickers(this, new CustomDatePickers.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                writepersonaBirthday.setText(DateFormatUtils.long2Str(timestamp, false));
            }
        }, beginLong, startTime);
        mDatePicker.setCancelable(false);// 不允许点击屏幕或物理返回键关闭
        mDatePicker.setCanShowPreciseTime(false);// 不显示时和分
        mDatePicker.setScrollLoop(false);// 不允许循环滚动
        mDatePicker.setCanShowAnim(true);// 显示动画
    }

    /**
     * Opens the system picker for images: ACTION_GET_CONTENT before KitKat, ACTION_OPEN_DOCUMENT
     * from KitKat on. It is started from the activity ReflectionUtils.getActivity returns, with
     * request code 1002.
     */
    public void openZooM() {
        Intent intent = new Intent();
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            intent.setAction(Intent.ACTION_GET_CONTENT);
        } else {
            intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
        }
        ReflectionUtils.getActivity().startActivityForResult(intent, 1002);
    }

    /**
     * Starts the camera with request code 1001 only if some app handles ACTION_IMAGE_CAPTURE; the
     * photo goes to a new file from createTmpFile, which is also kept in mCameraTmpFile.
     */
    public void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(ReflectionUtils.getActivity().getPackageManager()) != null) {
            mCameraTmpFile = createTmpFile(PersonalwriteActivity.this);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mCameraTmpFile));
            startActivityForResult(intent, 1001);
        } else {
            ToastUtil.showShort(this, "没有系统相机");
        }
    }

    /**
     * Names the file multi_image_ plus a yyyyMMdd_HHmmss timestamp and .jpg, in the external
     * storage root when it is mounted and in the app cache directory otherwise. Two calls within
     * the same second get the same name. Only a File object is built; the file itself is not
     * created, and only a missing storage root is made.
     */
    public File createTmpFile(Context context) {
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {

            File takePhotoFileDir = Environment
                    .getExternalStorageDirectory();
            if (!takePhotoFileDir.exists()) {
                takePhotoFileDir.mkdirs();
            }
            File file = new File(takePhotoFileDir,
                    TextUtils.concat("multi_image_",
                            new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA)
                                    .format(new Date()), ".jpg").toString());
            mCropOutPutFile = file;
            return file;
        } else {
            // 外部存储不可用时使用缓存目录
            File cacheDir = context.getCacheDir();
            File file = new File(cacheDir,
                    TextUtils.concat("multi_image_",
                            new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA)
                                    .format(new Date()), ".jpg").toString());
            mCropOutPutFile = file;
            return file;
        }

    }

    /**
     * Parses the industry response with Gson; only status 0 replaces datasBeanLists, and other
     * statuses keep the previous list.
     */
    @Override
    public void IndustryData(String json) {
        IndustrBean industrBean = new Gson().fromJson(json, IndustrBean.class);
        if (industrBean.getStatus() == 0) {
            datasBeanLists = industrBean.getData();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_personalwrite;
    }
}
