/*
 * Shows the user's profile and sends each edit to the server: photo grid, nickname, signature,
 * industry, birthday, city and interest tags. initView opens a loading dialog and asks
 * PersonalInfoPresenter for the profile, and showPersonalData fills the views and builds the photo
 * grid from the comma-separated avatarUrl. Edits are written into small beans, turned into JSON
 * with Gson and passed to UpPersonalInfoPresenter; a status-0 reply in showData clears the grid
 * and requests the profile again, so the screen is redrawn from what the server holds. Photos are
 * added through the gallery picker and upload, reordered by drag, or removed by tap followed by a
 * delete request, and each of these ends in a new avatar URL list sent as one update. The industry
 * and city pickers read lists parsed from the job.json and city.json assets on a worker thread,
 * and they stay closed until the handler sets isLoaded.
 */
package com.pririlix.sheshidu.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.Dialog.CalendarPopWin;
import com.pririlix.sheshidu.Dialog.GenderPopwin;
import com.pririlix.sheshidu.Dialog.LoadingDialog;
import com.pririlix.sheshidu.Dialog.PersonalPhotoPopWin;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.ActivityUtils;
import com.pririlix.sheshidu.Utils.CalendarView;
import com.pririlix.sheshidu.Utils.CustomDatePickers;
import com.pririlix.sheshidu.Utils.DateFormatUtils;
import com.pririlix.sheshidu.Utils.FullyGridLayoutManager;
import com.pririlix.sheshidu.Utils.GetJsonDataUtil;
import com.pririlix.sheshidu.Utils.GlideCacheEngine;
import com.pririlix.sheshidu.Utils.GlideEngine;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.Utils.UploadUtil;
import com.pririlix.sheshidu.adapter.DragRecyclerViewAdapter;
import com.pririlix.sheshidu.adapter.PersonalHanderAdapter;
import com.pririlix.sheshidu.adapter.TagParentAdapter;
import com.pririlix.sheshidu.adapter.TagShowAdapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.BlackListOutBean;
import com.pririlix.sheshidu.bean.CityBean;
import com.pririlix.sheshidu.bean.GetConfigReq;
import com.pririlix.sheshidu.bean.HanderUpBean;
import com.pririlix.sheshidu.bean.IndustrBean;
import com.pririlix.sheshidu.bean.JobDataBean;
import com.pririlix.sheshidu.bean.MyPersonalBean;
import com.pririlix.sheshidu.bean.PersonaCityBean;
import com.pririlix.sheshidu.bean.PersonaEmotionBean;
import com.pririlix.sheshidu.bean.PersonalBean;
import com.pririlix.sheshidu.bean.PresonaIndustryBean;
import com.pririlix.sheshidu.bean.SexBean;
import com.pririlix.sheshidu.bean.TagBean;
import com.pririlix.sheshidu.bean.TagParentBean;
import com.pririlix.sheshidu.bean.UserPhoneBean;
import com.pririlix.sheshidu.contract.IndustryContract;
import com.pririlix.sheshidu.contract.PersonalInfoContract;
import com.pririlix.sheshidu.contract.UpPersonalInfoContract;
import com.pririlix.sheshidu.presenter.IndustryPresenter;
import com.pririlix.sheshidu.presenter.PersonalInfoPresenter;
import com.pririlix.sheshidu.presenter.UpPersonalInfoPresenter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PersonalDataActivity extends BaseActivity implements PersonalInfoContract.IPersonalInfoView, UpPersonalInfoContract.IUpPersonalInfoView, IndustryContract.IIndustryView {


    /**
     * The annotated view fields are filled by ButterKnife.bind(this) in onCreate and stay null
     * before that call, so any code that touches them has to run after binding.
     */
    @BindView(R.id.base_back)
    FrameLayout baseBack;
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.baseright_layout)
    FrameLayout baserightLayout;
    @BindView(R.id.base_right)
    TextView baseRight;
    @BindView(R.id.personal_title)
    LinearLayout personalTitle;


    @BindView(R.id.user_imag)
    CircleImageView userImag;
    @BindView(R.id.user_imag_layout)
    RelativeLayout userImagLayout;
    @BindView(R.id.user_names)
    TextView userNames;
    @BindView(R.id.user_names_layout)
    RelativeLayout userNamesLayout;
    @BindView(R.id.user_texts)
    TextView userTexts;
    @BindView(R.id.user_texts_layout)
    RelativeLayout userTextsLayout;
    @BindView(R.id.user_industry)
    TextView userIndustry;
    @BindView(R.id.user_industry_layout)
    RelativeLayout userIndustryLayout;
    @BindView(R.id.user_birthday)
    TextView userBirthday;
    @BindView(R.id.user_birthday_layout)
    RelativeLayout userBirthdayLayout;
    @BindView(R.id.user_city)
    TextView userCity;
    @BindView(R.id.user_city_layout)
    RelativeLayout userCityLayout;
    @BindView(R.id.personal_recycle)
    RecyclerView personalRecycle;
    @BindView(R.id.tagshow_addimag)
    ImageView tagshowAddimag;
    @BindView(R.id.black_imags)
    ImageView blackImags;
    @BindView(R.id.showtag_layout)
    LinearLayout showtagLayout;
    @BindView(R.id.black_imag_text)
    ImageView blackImagText;
    @BindView(R.id.black_imag_industry)
    ImageView blackImagIndustry;
    @BindView(R.id.black_imag_birthday)
    ImageView blackImagBirthday;
    @BindView(R.id.black_imag_city)
    ImageView blackImagCity;
    @BindView(R.id.black_imag)
    ImageView blackImag;
    @BindView(R.id.tagParent_recycle)
    RecyclerView tagParentRecycle;


    /**
     * Default birthday text in the form year-month-day without zero padding, set to eighteen years
     * before today by intData. The birthday picker opens on it when the birthday label is empty.
     */
    private String timedata;
    private GenderPopwin genderPopwin;
    private CustomDatePickers mDatePicker;//时间选择器
    private CalendarPopWin calendarPopWin;
    private TextView gender_text;
    private String sex;
    /**
     * Constellation name chosen by myCalendar from the month and day it holds. It is sent as the
     * constellation with every birthday update and stays null until myCalendar has run.
     */
    private String xingzuo;
    private String femaleText;
    private String maleText;
    private ImageView gender_seleter;
    private ImageView gender_seleter_nv;
    private TextView gender_text_nv;
    private OptionsPickerView personalpicker;
    private CalendarView calendarView1;
    private CalendarView calendarView2;
    private CalendarView calendarView3;
    private TextView address;
    private TextView bank_addr;
    private List<GetConfigReq.DataBean> data;
    private File tempFile;
    /**
     * Gender code taken from the last successful profile load. It is copied into PersonalBean with
     * each birthday change, so the birthday request carries the gender the server already has.
     */
    int sex1;
    private String nickName;
    private String signature;
    private String image;
    /**
     * Raw comma-separated avatar URL string from the last profile load. upload appends newly
     * uploaded URLs to it, and showPersonalData splits it to build imageOss and the grid cells.
     */
    private String avatarUrl;
    MyPersonalBean myPersonalBean1;
    /**
     * Industry list from the last IndustryData reply whose status was 0; a reply with any other
     * status leaves the earlier list in place.
     */
    private List<IndustrBean.DataBean> datasBeanLists;
    IndustryContract.IIndustryPresenter IIndustryPresenter;
    private List<TagBean.DataBean> data1;
    private TagShowAdapter tagshowAdapter;
    private List<GetConfigReq.DataBean> datasBeanList;


    /**
     * Stores the callback in a static field, so it is shared by every instance of this activity
     * and a later registration replaces an earlier one.
     */
    public static void ItemlistSelectedCallBack(ItemlistSelectedCallBack itemlistSelectedCallBack) {
        mCallBacks=itemlistSelectedCallBack;
    }
    private static ItemlistSelectedCallBack mCallBacks;

    /**
     * Callback contract that receives the profile's tag list as given by MyPersonalBean.
     */
    public interface ItemlistSelectedCallBack {
        void convert( List<MyPersonalBean.DataBean.TagManageVOListBean> tagManageVOList);

    }


    /**
     * Starts the screen: opens the loading dialog, attaches the three presenters and requests the
     * profile and industry data, then sets up the photo grid's drag handling and the gallery
     * picker style. The grid adapter made here is attached to the RecyclerView only later, in
     * showPersonalData.
     */
    @Override
    protected void initView() {

        // This starts the one-time background parse of job.json and city.json. The industry and
        // city pickers read these lists on the main thread, and they do not open until parsing
        // has ended.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);


        baseTitle.setText("个人资料");

        // The dialog stays on screen for the whole first profile request and is not dismissed
        // anywhere in this method.
        appLoadingDialog = new LoadingDialog(this, "Loading...");
        appLoadingDialog.show();

        // attachView runs before the request so the presenter has a view to call back with
        // showPersonalData or showPersonalErrorData.
        iPersonalInfoPresenter = new PersonalInfoPresenter();
        iPersonalInfoPresenter.attachView(PersonalDataActivity.this);
        iPersonalInfoPresenter.requestPersonalInfoData();

        // This presenter is only attached here; every edit path (drag, upload, delete, gender,
        // birthday, industry, city) later sends its JSON through it.
        IUpPersonalInfoPresenter = new UpPersonalInfoPresenter();
        IUpPersonalInfoPresenter.attachView(PersonalDataActivity.this);

        /*行业数据*/
        IIndustryPresenter = new IndustryPresenter();
        // The industry reply arrives in IndustryData, which keeps the list only when its status is
        // 0.
        IIndustryPresenter.attachView(PersonalDataActivity.this);
        IIndustryPresenter.requestIndustryData();


        //照片部分/////

        FullyGridLayoutManager mGridLayoutManager = new FullyGridLayoutManager(PersonalDataActivity.this, 4, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;//禁用它的垂直滑动
            }
        };
        // A four-column grid with its own vertical scrolling turned off, so all the photo cells
        // are laid out at full height.
        personalRecycle.setLayoutManager(mGridLayoutManager);
        // The '+' cell of this adapter calls onAddPicClickListener, which opens the gallery. If
        // the profile has no avatar URLs, showPersonalData replaces this adapter with a new one;
        // the drag callback reads the field each time, so it always notifies the adapter currently
        // stored there.
        personalHanderAdapter = new PersonalHanderAdapter(this, onAddPicClickListener);
        //拖动
        itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                //拖动的方向
                final int dragFlags1 = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                //侧滑的方向
                final int swipeFlags = 0;
                // The cell at position 0 gets no drag flags, so it can't be picked up. It can
                // still be moved aside when another cell is dropped onto it, because onMove
                // accepts 0 as a target.
                if (viewHolder.getAdapterPosition() == 0) {
                    return makeMovementFlags(0, swipeFlags);
                }
                return makeMovementFlags(dragFlags1, swipeFlags);
            }

            /*拖动回调*/
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                //得到当拖拽的viewHolder的Position
                int fromPosition = viewHolder.getAdapterPosition();
                //拿到当前拖拽到的item的viewHolder
                int toPosition = target.getAdapterPosition();
                // The swap acts on imageOss, which showPersonalData builds with Arrays.asList.
                // That fixed-size list allows set, so Collections.swap works on it. Before any
                // profile has loaded, imageOss is null and the move is refused.
                if (imageOss == null || imageOss.size() == 0) {
                    return false;
                }

                // 安全校验：防止数组越界，拖拽到无效区域直接返回false不处理
                if (fromPosition < 0 || fromPosition >= imageOss.size()
                        || toPosition < 0 || toPosition >= imageOss.size()) {
                    return false;
                }
                //两个View的位置交换
                Collections.swap(imageOss, fromPosition, toPosition);
                // The adapter is told about the move so the cells change places on screen; the
                // upload on release takes its order from imageOss.
                personalHanderAdapter.notifyItemMoved(fromPosition, toPosition);
                return true;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

            }


            /*选中状态改变时的回调*/
            @Override
            public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
                // Any non-idle state (drag here, since swipe is off) gives the cell a white
                // background and a 70 ms vibration; in that state the view holder is not null.
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    //拖拽的时候背景（整个item）
                    viewHolder.itemView.setBackgroundColor(Color.WHITE);
                    //拖拽时候震动
                    Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    vibrator.vibrate(70);
                }
                super.onSelectedChanged(viewHolder, actionState);
            }

            /*清除View */
            @Override
            public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                // Runs when the user lets go of a cell. The full imageOss order is joined with
                // commas and sent as the new avatar list, so a pick-up with no move still sends
                // the unchanged list.
                super.clearView(recyclerView, viewHolder);
                //当手指松开时，按新顺序上传头像列表
                HanderUpBean handerUpBean = new HanderUpBean();
                // listToString writes no trailing comma; for example ["a","b","c"] becomes
                // "a,b,c", the same form showPersonalData splits apart.
                handerUpBean.setAvatarUrl(listToString(imageOss));
                String json = gson.toJson(handerUpBean);
                IUpPersonalInfoPresenter.requestUpPersonalInfoData(json);

            }
        });

        //把拖拽事件添加给RecyclerView
        itemTouchHelper.attachToRecyclerView(personalRecycle);

        //参数设置
        getDefaultStyle();
        // Replaces the object getDefaultStyle just built with a new PictureParameterStyle, so the
        // picker opened from the '+' cell uses this second style.
        getWeChatStyle();
    }

    /**
     * 将时间转换为时间戳
     */
    public Long getTimestamp(String time) {
        // Parses text in the pattern yyyy-MM-dd HH:mm:ss in the default time zone and returns
        // epoch milliseconds. A string that doesn't fit the pattern is logged and gives null, so a
        // caller that unboxes the result would throw.
        Long timestamp = null;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            timestamp = simpleDateFormat.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timestamp;
    }

    /**
     * Builds the birthday picker. It lets the user choose from 1971-01-01 up to the date eighteen
     * years before today, and it sets the same eighteen-years-back date as the label's first text.
     */
    @Override
    protected void intData() {
        // 最早可选时间
        long minDate = DateFormatUtils.str2Long("1971-01-01", false);
        // 当前时间
        long maxDate = System.currentTimeMillis();
        // 默认显示时间
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH counts from zero, hence the +1. With today at year Y, month M and day D,
        // timedata becomes (Y-18)-M-D without zero padding, for example month 5 is written "5".
        int year = calendar.get(Calendar.YEAR) - 18;
        int months = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // timedata is also the fallback that onViewClicked passes to the picker when the birthday
        // label is empty.
        timedata = year + "-" + months + "-" + day;
        long tiemdata = ActivityUtils.getStringToDates(timedata);

        // This default text lasts only until showPersonalData writes the server's birthday, or an
        // empty string when the profile has none.
        userBirthday.setText(DateFormatUtils.long2Str(tiemdata, false));
        // The last argument, tiemdata, is the latest date the picker allows, so no birthday less
        // than eighteen years ago can be chosen.
        mDatePicker = new CustomDatePickers(this, new CustomDatePickers.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                userBirthday.setText(DateFormatUtils.long2Str(timestamp, false));
                Log.e("asfkahsfkjbhfkjhdkfjhs", DateFormatUtils.long2Str(timestamp, false));
                // The shared PersonalBean is filled with gender, birthday and constellation before
                // sending. xingzuo is null unless myCalendar has run, and the label is set before
                // the server replies.
                PersonalBean.setSex(sex1);
                PersonalBean.setBirthday(DateFormatUtils.long2Str(timestamp, false));
                PersonalBean.setConstellation(xingzuo);
                String json = gson.toJson(PersonalBean);
                IUpPersonalInfoPresenter.requestUpPersonalInfoData(json);
            }
        }, minDate, tiemdata);
        /**
         * 不显示时间
         */
        mDatePicker.setCancelable(false);
        // The dialog can't be dismissed by tapping outside, shows the date only with no time, and
        // its wheels stop at the ends of the range instead of wrapping.
        mDatePicker.setCanShowPreciseTime(false);
        mDatePicker.setScrollLoop(false);
        mDatePicker.setCanShowAnim(true);

    }

    // ******************All province data list
    private ArrayList<CityBean> options1Items = new ArrayList<>();                          //信息列表，是list的集合
    /**
     * options1Items holds provinces and options2Items holds one city list per province, at the
     * same index. The city picker depends on this pairing: options2Items.get(i) lists the cities
     * of options1Items.get(i).
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();

    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private ArrayList<String> bankNameList = new ArrayList<>();
    /**
     * Worker thread that runs initJsonData. It is created at most once, as the handler checks for
     * null before making it.
     */
    private Thread thread;
    private static final int MSG_LOAD_DATA = 1;
    private static final int MSG_LOAD_SUCCESS = 2;
    private static final int MSG_LOAD_FAILED = 3;
    /**
     * Set to true only on the main thread when MSG_LOAD_SUCCESS arrives. Both pickers return
     * without opening while it is false.
     */
    private boolean isLoaded = false;

    /**
     * Created while the activity is being constructed, so it handles messages on the thread that
     * builds the activity. It starts the asset parse and records that it finished.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // A repeated MSG_LOAD_DATA does not start a second parse, which matters
                    // because initJsonData appends to jbo2Items and options2Items and would leave
                    // them misaligned if run twice.
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;
                case MSG_LOAD_SUCCESS:
                    // Opens the industry and city pickers. initJsonData posts this after both
                    // parses, even when one of them posted MSG_LOAD_FAILED, so the pickers may
                    // open with short or empty lists.
                    isLoaded = true;
                    break;
                // A failed parse changes no state here; isLoaded still waits for MSG_LOAD_SUCCESS.
                case MSG_LOAD_FAILED:
                    break;
            }
        }
    };

    /**
     * Year, month and day strings set by the wheel listeners in myCalendar and joined into a
     * birthday when the confirm button is pressed. They start as empty strings.
     */
    private String years = "";
    private String months = "";
    private String days = "";
    private String province;
    private String city;
    private String job;
    private String jobprovince;

    /**
     * jboItems holds the job categories and jbo2Items one list of job names per category at the
     * same index. The industry picker looks both up with options1.
     */
    private ArrayList<JobDataBean> jboItems = new ArrayList<>();
    private ArrayList<ArrayList<String>> jbo2Items = new ArrayList<>();

    /**
     * Runs on the worker thread. It reads two asset files, turns each into a category list plus
     * per-category name lists, and assigns the fields before it posts MSG_LOAD_SUCCESS. The
     * pickers only read these fields after isLoaded is set.
     */
    private void initJsonData() {
        String jobdata = new GetJsonDataUtil().getJson(this, "job.json");//获取assets目录下的json文件数据
        ArrayList<JobDataBean> joblistBeans = parsesData(jobdata);
        // jboItems is replaced as a whole, while jbo2Items below is appended to. The two stay
        // index-aligned only because this method runs once per activity.
        jboItems = joblistBeans;
        //
        for (int i = 0; i < joblistBeans.size(); i++) {//遍历行业类别
            ArrayList<String> JobName = new ArrayList<>();

            for (int c = 0; c < joblistBeans.get(i).getJob_list().size(); c++) {//遍历该类别的所有职业
                Log.e("KFDKHFKSDF", "" + joblistBeans.get(i).getJob_list().size());
                String CityName = joblistBeans.get(i).getJob_list().get(c);

                JobName.add(CityName);//添加职业


            }
            // One name list per category, added in category order, so index i here matches
            // jboItems.get(i).
            jbo2Items.add(JobName);//添加职业列表


        }

        String CityData = new GetJsonDataUtil().getJson(this, "city.json");//获取assets目录下的json文件数据
        ArrayList<CityBean> cityBeans = parseData(CityData);//用Gson 转成实体
        // Same pairing as the job lists: options1Items is replaced and options2Items gets one city
        // list per province, in order.
        options1Items = cityBeans;
        //
        for (int i = 0; i < cityBeans.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();

            for (int c = 0; c < cityBeans.get(i).getCity_list().size(); c++) {//遍历该省份的所有城市
                String CityName = cityBeans.get(i).getCity_list().get(c);

                cityList.add(CityName);//添加城市


            }
            options2Items.add(cityList);//添加城市列表
        }
        // Posted even if either parse posted MSG_LOAD_FAILED, so isLoaded becomes true once this
        // method ends without throwing.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Reads the text as a JSON array and turns each element into a CityBean by converting it back
     * to a string and passing it to Gson. Any exception stops the loop, posts MSG_LOAD_FAILED and
     * returns the entries parsed so far; for example, if the second of three elements is
     * malformed, a list of one is returned.
     */
    public ArrayList<CityBean> parseData(String result) {//Gson 解析
        ArrayList<CityBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                // optJSONObject gives null for an element that is not an object; the toString call
                // then throws, and the catch below handles it like any other parse error.
                CityBean entity = gson.fromJson(data.optJSONObject(i).toString(), CityBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    /**
     * Same steps as parseData but for JobDataBean, including the partial result and the
     * MSG_LOAD_FAILED message on the first error.
     */
    public ArrayList<JobDataBean> parsesData(String result) {//Gson 解析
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
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }





    /**
     * Routes taps on the profile rows: back closes the screen, name and signature open edit
     * screens, industry and city open pickers, and birthday opens the date dialog.
     */
    @OnClick({R.id.base_back, R.id.user_imag_layout, R.id.user_names_layout, R.id.user_texts_layout, R.id.user_industry_layout, R.id.user_birthday_layout, R.id.user_city_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.user_names_layout:
                // Each branch builds a new mBundle before skipActivity, so it holds only the key
                // set in that branch.
                mBundle = new Bundle();
                mBundle.putString("nickNames", nickName);
                skipActivity(ModifyNameActivity.class);
                break;
            case R.id.user_texts_layout:
                mBundle = new Bundle();
                mBundle.putString("signature", signature);
                skipActivity(ModifyAutographActivity.class);
                break;
            case R.id.user_industry_layout:
                setindustrySelectorPopup();
                break;
            case R.id.user_city_layout:
                ShowPickerView();
                break;
            case R.id.user_birthday_layout:
                // The picker opens on the label's current text, which showPersonalData sets to the
                // server's yyyy-MM-dd birthday; when that text is empty it falls back to the
                // eighteen-years-back default.
                String time = userBirthday.getText().toString();
                if (TextUtils.isEmpty(time)) {
                    mDatePicker.show(timedata);
                } else {
                    mDatePicker.show(time);
                }
                break;
        }
    }

    /**
     * Reloads the profile when the shared preference isLabelRefresh is "true", so changes made on
     * another screen show up on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        String isLabelRefresh = SpUtils.getString(PersonalDataActivity.this, "isLabelRefresh");
        // The null check covers a key that was never written; any value other than "true" leaves
        // the screen as it is.
        if (isLabelRefresh != null) {
            if (isLabelRefresh.equals("true")) {//需要刷新个人资料
                if (personalHanderAdapter != null) {
                    personalHanderAdapter.getData().clear();
                }
                iPersonalInfoPresenter.requestPersonalInfoData();
                // The flag is reset after the request so the reload happens once for each time it
                // is set.
                SpUtils.putString(PersonalDataActivity.this, "isLabelRefresh", "false");
            }
        }
    }

    private LoadingDialog appLoadingDialog;
    private String datalist;
    private LocalMedia localMedia;
    private String path;
    TagParentAdapter tagParentAdapter;
    List<TagParentBean> list = new ArrayList<>();
    private DragRecyclerViewAdapter dragRecyclerViewAdapter;

    /**
     * Fills the screen from a profile reply. Status 0 refreshes every field and rebuilds the photo
     * grid and tag area, status 401 clears the stored token and restarts MainActivity as a new
     * task, and any other status changes nothing but the dialog.
     */
    @Override
    public void showPersonalData(MyPersonalBean mMyPersonalBean) {
        int status = mMyPersonalBean.getStatus();
        String msg = mMyPersonalBean.getMsg();
        if (status == 0) {
            myPersonalBean1 = mMyPersonalBean;
            // The adapter's data is cleared first because this method runs again after every
            // successful edit, and the photo cells are rebuilt from the new avatar list below.
            personalHanderAdapter.getData().clear(); /*清除上次添加的数据 */
            datas = mMyPersonalBean.getData();
            nickName = datas.getNickName();
            avatarUrl = datas.getAvatarUrl();
            // The first URL is shown as the main avatar and stored in preferences. For example
            // "a,b,c" gives "a". An empty avatarUrl gives "" here, because splitting an empty
            // string yields one empty element.
            String split = avatarUrl.split(",")[0];
            SpUtils.putString(PersonalDataActivity.this, "avatarUrl", split);
            Glide.with(mContext).load(split).error(R.mipmap.icon_default_imag).into(userImag);
            SpUtils.putString(PersonalDataActivity.this, "avatarUrl", split);
            /*标签模块*/


            userNames.setText(datas.getNickName());
            List<MyPersonalBean.DataBean.TagManageVOListBean> tagManageVOList = datas.getTagManageVOList();
            signature = datas.getSignature();
            // The label gets three leading spaces for display, while the signature field keeps the
            // raw text that is passed to the signature edit screen.
            userTexts.setText("   " + datas.getSignature());
            userIndustry.setText(datas.getIndustry());
            sex1 = datas.getSex();
            userCity.setText(datas.getCity());

            // The grid cells and both URL lists are built only when some avatar URL exists;
            // otherwise the else branch sets up an empty grid.
            if (!avatarUrl.isEmpty()) {
                // Arrays.asList gives a fixed-size view: drag can swap inside it, but it can't be
                // shortened. Deletions therefore use arrimageOssList, a resizable copy.
                // String.split drops trailing empty pieces, so "a,b," gives two URLs.
                imageOss = Arrays.asList(avatarUrl.trim().split(","));//imageOss要添加不能减少
                arrimageOssList = new ArrayList<>(imageOss);//arrimageOssList 要剪切选择的才会影响服务器
                LocalMedia localMedia = new LocalMedia();
                LocalMedia localMedia2 = new LocalMedia();
                LocalMedia localMedia3 = new LocalMedia();
                LocalMedia localMedia4 = new LocalMedia();
                LocalMedia localMedia5 = new LocalMedia();
                LocalMedia localMedia6 = new LocalMedia();
                LocalMedia localMedia7 = new LocalMedia();
                LocalMedia localMedia8 = new LocalMedia();
                // One LocalMedia cell per URL, in URL order, for one to eight URLs; for example,
                // three URLs take the size-3 branch and add cells for entries 0, 1 and 2. A list
                // of more than eight URLs matches no branch and adds no cells.
                if (imageOss.size() == 1) {
                    localMedia.setPath(imageOss.get(0));

                    personselectList.add(localMedia);

                } else if (imageOss.size() == 2) {
                    localMedia.setPath(imageOss.get(0));
                    localMedia2.setPath(imageOss.get(1));

                    personselectList.add(localMedia);
                    personselectList.add(localMedia2);

                } else if (imageOss.size() == 3) {
                    localMedia.setPath(imageOss.get(0));
                    localMedia2.setPath(imageOss.get(1));
                    localMedia3.setPath(imageOss.get(2));

                    personselectList.add(localMedia);
                    personselectList.add(localMedia2);
                    personselectList.add(localMedia3);
                } else if (imageOss.size() == 4) {
                    localMedia.setPath(imageOss.get(0));
                    localMedia2.setPath(imageOss.get(1));
                    localMedia3.setPath(imageOss.get(2));
                    localMedia4.setPath(imageOss.get(3));

                    personselectList.add(localMedia);
                    personselectList.add(localMedia2);
                    personselectList.add(localMedia3);
                    personselectList.add(localMedia4);
                } else if (imageOss.size() == 5) {
                    localMedia.setPath(imageOss.get(0));
                    localMedia2.setPath(imageOss.get(1));
                    localMedia3.setPath(imageOss.get(2));
                    localMedia4.setPath(imageOss.get(3));
                    localMedia5.setPath(imageOss.get(4));

                    personselectList.add(localMedia);
                    personselectList.add(localMedia2);
                    personselectList.add(localMedia3);
                    personselectList.add(localMedia4);
                    personselectList.add(localMedia5);

                } else if (imageOss.size() == 6) {
                    localMedia.setPath(imageOss.get(0));
                    localMedia2.setPath(imageOss.get(1));
                    localMedia3.setPath(imageOss.get(2));
                    localMedia4.setPath(imageOss.get(3));
                    localMedia5.setPath(imageOss.get(4));
                    localMedia6.setPath(imageOss.get(5));

                    personselectList.add(localMedia);
                    personselectList.add(localMedia2);
                    personselectList.add(localMedia3);
                    personselectList.add(localMedia4);
                    personselectList.add(localMedia5);
                    personselectList.add(localMedia6);
                } else if (imageOss.size() == 7) {
                    localMedia.setPath(imageOss.get(0));
                    localMedia2.setPath(imageOss.get(1));
                    localMedia3.setPath(imageOss.get(2));
                    localMedia4.setPath(imageOss.get(3));
                    localMedia5.setPath(imageOss.get(4));
                    localMedia6.setPath(imageOss.get(5));
                    localMedia7.setPath(imageOss.get(6));

                    personselectList.add(localMedia);
                    personselectList.add(localMedia2);
                    personselectList.add(localMedia3);
                    personselectList.add(localMedia4);
                    personselectList.add(localMedia5);
                    personselectList.add(localMedia6);
                    personselectList.add(localMedia7);
                } else if (imageOss.size() == 8) {
                    localMedia.setPath(imageOss.get(0));
                    localMedia2.setPath(imageOss.get(1));
                    localMedia3.setPath(imageOss.get(2));
                    localMedia4.setPath(imageOss.get(3));
                    localMedia5.setPath(imageOss.get(4));
                    localMedia6.setPath(imageOss.get(5));
                    localMedia7.setPath(imageOss.get(6));
                    localMedia8.setPath(imageOss.get(7));

                    personselectList.add(localMedia);
                    personselectList.add(localMedia2);
                    personselectList.add(localMedia3);
                    personselectList.add(localMedia4);
                    personselectList.add(localMedia5);
                    personselectList.add(localMedia6);
                    personselectList.add(localMedia7);
                    personselectList.add(localMedia8);
                }
                // The cap of eight matches maxSelectNum. The adapter is attached to the
                // RecyclerView here, the first point where the grid is shown.
                personalHanderAdapter.setList(personselectList);
                personalHanderAdapter.setSelectMax(maxSelectNum);
                personalRecycle.setAdapter(personalHanderAdapter);
                // Tapping a photo deletes it at once on screen and then asks the server to delete
                // that URL; the new avatar list is sent only after the server reports status 0.
                personalHanderAdapter.setmOnItemClickListener(new PersonalHanderAdapter.OnItemClicksListener() {

                    @Override
                    public void onItemClick(View v, int position) {
                        if (personselectList != null) {
                            personalHanderAdapter.remove(position);
                            personalHanderAdapter.notifyItemRemoved(position);
                            // Cells from the removed position onward are rebound so their
                            // positions move down by one for the next tap.
                            personalHanderAdapter.notifyItemRangeChanged(position, personselectList.size());
                            String deletedUrl = arrimageOssList.remove(position);
                            // The URL sent for deletion is the one removed from arrimageOssList,
                            // which already reflects earlier deletions. The list uploaded after the
                            // delete succeeds is arrimageOssList, with this position removed.
                            httpdeleteUrl(deletedUrl);
                        }
                    }
                });
                personalHanderAdapter.notifyDataSetChanged();

            } else {
                // With no avatar URLs, a new grid manager and a new adapter over personselectList
                // are set up. No delete listener is set in this branch, so only the '+' cell does
                // anything.
                FullyGridLayoutManager mGridLayoutManager = new FullyGridLayoutManager(PersonalDataActivity.this, 4, GridLayoutManager.VERTICAL, false) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;//禁用它的垂直滑动
                    }
                };
                personalRecycle.setLayoutManager(mGridLayoutManager);
                personalHanderAdapter = new PersonalHanderAdapter(this, onAddPicClickListener);
                personalHanderAdapter.setList(personselectList);
                personalHanderAdapter.setSelectMax(maxSelectNum);
                personalRecycle.setAdapter(personalHanderAdapter);
            }

            // A non-empty tag list shows the tag rows and hides the add-tag layout; an empty or
            // missing list does the reverse. Every path opens the same tag screen.
            if (datas.getTagManageVOList() != null && datas.getTagManageVOList().size() != 0) {
                tagParentRecycle.setVisibility(View.VISIBLE);
                showtagLayout.setVisibility(View.GONE);


                /*外层父布局*/
                tagParentAdapter = new TagParentAdapter(R.layout.tagparentlayout, tagManageVOList);
                LinearLayoutManager RecyclerViewlayoutManager = new LinearLayoutManager(ReflectionUtils.getActivity(), LinearLayoutManager.VERTICAL, false) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;//禁用它的垂直滑动
                    }
                };
                tagParentRecycle.setLayoutManager(RecyclerViewlayoutManager);
                tagParentRecycle.setAdapter(tagParentAdapter);
                // Two listeners are set, the adapter's own callback and BaseQuickAdapter's row
                // click; both open the tag screen with the whole profile bean.
                tagParentAdapter.setmOnItemClickListener(new TagParentAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick() {
                        // The full MyPersonalBean is passed as an extra, so that type has to be
                        // serializable or parcelable for putExtra to accept it.
                        startActivity(new Intent(PersonalDataActivity.this, InteresttagActivity.class).putExtra("bean", mMyPersonalBean));
                    }
                });
                tagParentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                        startActivity(new Intent(PersonalDataActivity.this, InteresttagActivity.class).putExtra("bean", mMyPersonalBean));

                    }
                });


            } else {
                // With no tags, only the add icon is shown, and it opens the same tag screen with
                // the profile bean.
                tagParentRecycle.setVisibility(View.GONE);
                showtagLayout.setVisibility(View.VISIBLE);
                tagshowAddimag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(PersonalDataActivity.this, InteresttagActivity.class).putExtra("bean", mMyPersonalBean));

                    }
                });
            }

            String birthday = datas.getBirthday();
            if (birthday != null) {
                // Keeps the first ten characters, the yyyy-MM-dd part of a value such as
                // yyyy-MM-dd HH:mm:ss. A string shorter than ten characters makes substring throw.
                String splittime = birthday.substring(0, 10);
                userBirthday.setText("" + splittime);
            } else {
                userBirthday.setText("");
            }
        } else if (status == 401) {
            // The token is emptied before MainActivity starts, and the flags clear the task so
            // this screen isn't kept beneath it.
            SpUtils.putString(PersonalDataActivity.this, "token", "");
            Intent intent = new Intent(PersonalDataActivity.this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            ToastUtil.showShort(PersonalDataActivity.this, "" + msg);
        }
        // The dialog opened in initView is dismissed here, or in showPersonalErrorData on failure.
        // This line runs for every status that reaches this method.
        appLoadingDialog.dismiss();
    }

    /**
     * Binds the annotated views once the base class has run its onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /**
     * Opens the gender popup at the bottom of the title bar, keeps its label texts and views, and
     * marks the option that matches sex. It compares against "男" and "女"; any other value leaves
     * both marks as the layout sets them.
     */
    private void GenderuserOnClick() {
        genderPopwin = new GenderPopwin(PersonalDataActivity.this, GenderOnClick);
        genderPopwin.showAtLocation((View) findViewById(R.id.personal_title), Gravity.CENTER | Gravity.BOTTOM, 0, 0);
        gender_text = (TextView) genderPopwin.getContentView().findViewById(R.id.gender_text);
        gender_text_nv = (TextView) genderPopwin.getContentView().findViewById(R.id.gender_text_nv);
        gender_seleter = (ImageView) genderPopwin.getContentView().findViewById(R.id.gender_seleter);
        gender_seleter_nv = (ImageView) genderPopwin.getContentView().findViewById(R.id.gender_seleter_nv);
        maleText = gender_text.getText().toString();
        femaleText = gender_text_nv.getText().toString();
        if (sex.equals("男")) {
            gender_seleter.setVisibility(View.VISIBLE);
            gender_seleter_nv.setVisibility(View.GONE);
        } else if (sex.equals("女")) {
            gender_seleter_nv.setVisibility(View.VISIBLE);
            gender_seleter.setVisibility(View.GONE);
        }
    }

    private int sexs;
    /**
     * Closes the popup on any tap. gender_man sends 1 and gender_nv sends 2 through response; taps
     * on other views only close it.
     */
    private View.OnClickListener GenderOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            genderPopwin.dismiss();
            switch (v.getId()) {
                case R.id.gender_man:
                    sexs = 1;
                    response(sexs);
                    break;
                case R.id.gender_nv:
                    sexs = 2;
                    response(sexs);
                    break;
            }
        }
    };
    /**
     * Closes the calendar popup; only the confirm button sends the birthday, with the gender and
     * constellation held at that moment.
     */
    private View.OnClickListener calendarOnClick = new View.OnClickListener() {
        private Date date;

        @Override
        public void onClick(View v) {
            calendarPopWin.dismiss();
            if (v.getId() == R.id.calendar_sure) {
                // Joins the wheel values without zero padding, so month 3 and day 7 give a string
                // ending in -3-7.
                String birthday = years + "-" + months + "-" + days;
                PersonalBean.setBirthday(birthday);
                PersonalBean.setSex(sex1);
                PersonalBean.setConstellation(xingzuo);
                String json = gson.toJson(PersonalBean);
                IUpPersonalInfoPresenter.requestUpPersonalInfoData(json);
            }
        }
    };
    /**
     * The request beans are instance fields reused for every send, so a value set by an earlier
     * request stays in the bean and goes out again unless it is overwritten.
     */
    Gson gson = new Gson();
    PersonalBean PersonalBean = new PersonalBean();
    SexBean SexBean = new SexBean();
    PersonaCityBean PersonaCityBean = new PersonaCityBean();
    PersonaEmotionBean PersonaEmotionBean = new PersonaEmotionBean();
    PresonaIndustryBean PresonaIndustryBean = new PresonaIndustryBean();

    /**
     * Sends only the SexBean, so a gender change never carries birthday or city fields.
     */
    private void response(int sexs) {
        SexBean.setSex(sexs);
        String j = gson.toJson(SexBean);
        IUpPersonalInfoPresenter.requestUpPersonalInfoData(j);
    }

    /**
     * Opens the three-wheel calendar popup and fills the year, month and day wheels. The wheel
     * listeners only store text into years, months and days; the constellation is then worked out
     * from the month and day already held.
     */
    private void myCalendar(View view) {
        calendarPopWin = new CalendarPopWin(this, calendarOnClick);
        calendarPopWin.showAtLocation((View) findViewById(R.id.personal_title), Gravity.CENTER | Gravity.BOTTOM, 0, 0);
        calendarView1 = (CalendarView) calendarPopWin.getContentView().findViewById(R.id.year);
        calendarView2 = (CalendarView) calendarPopWin.getContentView().findViewById(R.id.month);
        calendarView3 = (CalendarView) calendarPopWin.getContentView().findViewById(R.id.day);

        ArrayList<String> list1 = new ArrayList<>();
        ArrayList<String> list2 = new ArrayList<>();
        ArrayList<String> list3 = new ArrayList<>();

        // The year list runs from 1980 to the current year, read from today's date in the yyyy
        // pattern.
        int youCan = Integer.parseInt(new SimpleDateFormat("yyyy").format(new Date()));
        //年
        for (int i = 1980; i <= youCan; i++) {
            list1.add(i + "");
        }
        //月
        for (int i = 1; i <= 12; i++) {
            list2.add(i + "");
        }
        //日期
        for (int i = 1; i <= 31; i++) {
            list3.add(i + "");
        }
        // The day wheel always lists 1 to 31, whatever month is selected; the birthday string is
        // built from whatever the three wheels report.
        calendarView1.setData(list1);
        calendarView2.setData(list2);
        calendarView3.setData(list3);
        // These listeners fire on later wheel changes, after this method has returned, so the
        // constellation below uses the values held when the popup opened.
        calendarView1.setOnSelectListener(new CalendarView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                years = text;
            }
        });
        calendarView2.setOnSelectListener(new CalendarView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                months = text;
            }
        });
        calendarView3.setOnSelectListener(new CalendarView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                days = text;
            }
        });
        // Both strings must hold whole numbers here, since Integer.parseInt throws on anything
        // else.
        int month = Integer.parseInt(months);
        int day1 = Integer.parseInt(days);
        // Each month has a cutoff day: on or after it the later sign is chosen, before it the
        // earlier one. For example, month 3 day 20 gives 白羊座 and day 19 gives 双鱼座, and month 1 day
        // 21 gives 水瓶座. A month outside 1 to 12 leaves xingzuo unchanged.
        switch (month) {
            case 1:
                if (day1 >= 21) {
                    xingzuo = "水瓶座";
                } else {
                    xingzuo = "摩羯座";
                }
                break;
            case 2:
                if (day1 >= 20) {
                    xingzuo = "双鱼座";
                } else {
                    xingzuo = "水瓶座";
                }
                break;
            case 3:
                if (day1 >= 20) {
                    xingzuo = "白羊座";
                } else {
                    xingzuo = "双鱼座";
                }
                break;
            case 4:
                if (day1 >= 21) {
                    xingzuo = "金牛座";
                } else {
                    xingzuo = "白羊座";
                }
                break;
            case 5:
                if (day1 >= 22) {
                    xingzuo = "双子座";
                } else {
                    xingzuo = "金牛座";
                }
                break;
            case 6:
                if (day1 >= 22) {
                    xingzuo = "巨蟹座";
                } else {
                    xingzuo = "双子座";
                }
                break;
            case 7:
                if (day1 >= 23) {
                    xingzuo = "狮子座";
                } else {
                    xingzuo = "巨蟹座";
                }
                break;
            case 8:
                if (day1 >= 24) {
                    xingzuo = "处女座";
                } else {
                    xingzuo = "狮子座";
                }
                break;
            case 9:
                if (day1 >= 24) {
                    xingzuo = "天秤座";
                } else {
                    xingzuo = "处女座";
                }
                break;
            case 10:
                if (day1 >= 24) {
                    xingzuo = "天蝎座";
                } else {
                    xingzuo = "天秤座";
                }
                break;
            case 11:
                if (day1 >= 23) {
                    xingzuo = "射手座";
                } else {
                    xingzuo = "天蝎座";
                }
                break;
            case 12:
                if (day1 >= 22) {
                    xingzuo = "摩羯座";
                } else {
                    xingzuo = "射手座";
                }
                break;
        }

    }

    /*行业模块实现*/
    @Override
    public void IndustryData(String industryData) {
        // Parses the industry reply into IndustrBean and keeps its data list only when the status
        // is 0.
        Gson gson = new Gson();
        IndustrBean industrBean = gson.fromJson(industryData, IndustrBean.class);
        if (industrBean.getStatus() == 0) {
            datasBeanLists = industrBean.getData();
        }
    }


    /**
     * Builds a new two-level picker on each tap, with categories from jboItems and job names from
     * jbo2Items, and sends the chosen pair as an industry update.
     */
    private void setindustrySelectorPopup() {
        // Returns without a word until the asset lists are loaded, so an early tap does nothing.
        if (!isLoaded) {
            return;
        }
        //选项选择器
        personalpicker = new OptionsPickerView.Builder(PersonalDataActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 picks the category and options2 picks a job within it; the third index
                // is not used because only two levels are given to the picker.
                jobprovince = jboItems.get(options1).getPickerViewText();//获取options1位置的行业类别
                job = jbo2Items.get(options1).get(options2);//options2位置的职业
                // The label shows the new job at once, before the server replies.
                userIndustry.setText(job);
                // The category name goes into profession and the job name into industry.
                PresonaIndustryBean.setProfession(jobprovince);
                PresonaIndustryBean.setIndustry(job);
                String json = gson.toJson(PresonaIndustryBean);
                IUpPersonalInfoPresenter.requestUpPersonalInfoData(json);

            }
        }).setLayoutRes(R.layout.pickerview_custom_personal, new CustomListener() {

            @Override
            public void customLayout(View v) {
                final TextView presonal_finish = (TextView) v.findViewById(R.id.presonal_finish);
                TextView presonal_cancel = (TextView) v.findViewById(R.id.presonal_cancel);
                presonal_finish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData passes the wheels' current positions to onOptionsSelect,
                        // which sends the update; cancel only closes the picker.
                        personalpicker.returnData();
                        personalpicker.dismiss();
                    }
                });
                presonal_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        personalpicker.dismiss();
                    }
                });

            }
        })

                .setLineSpacingMultiplier(2.0f)
                .setDividerColor(Color.parseColor("#F6F6F6"))
                .setDividerType(WheelView.DividerType.FILL)
                .setContentTextSize(16)
                .isDialog(false)
                .setOutSideCancelable(false)
                .build();
        //添加数据给控件
        personalpicker.setPicker(jboItems, jbo2Items);
        // Two-level data only: category, then job. The picker can't be dismissed by tapping
        // outside.
        personalpicker.show();
    }


    /**
     * Builds a new province and city picker on each tap once the assets are loaded. The chosen
     * pair is sent as one string, and the city label isn't changed here, so it shows the new value
     * only after a later profile load.
     */
    private void ShowPickerView() {//弹出城市选择器
        if (!isLoaded) {
            return;
        }
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                province = options1Items.get(options1).getPickerViewText();//获取options1位置中的省份
                // The city list is looked up with the province index, relying on the index pairing
                // built in initJsonData.
                city = options2Items.get(options1).get(option2);//options2位置中的城市
                // Province and city are joined with " | "; for example, province P and city C give
                // "P | C".
                PersonaCityBean.setCity(province + " | " + city);
                String json = gson.toJson(PersonaCityBean);
                IUpPersonalInfoPresenter.requestUpPersonalInfoData(json);
            }
        })
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项的颜色
                .setContentTextSize(20)
                .setOutSideCancelable(false)//设置点击外部不关闭
                .build();
        pvOptions.setPicker(options1Items, options2Items);
        pvOptions.show();
    }

//照片部分


    private static final int ALBUM_REQUEST_CODE = 1;
    private static final int CAMERA_REQUEST_CODE = 2;
    private static final int CROP_REQUEST_CODE = 3;

    private PersonalPhotoPopWin personalPhotoPopWin;

    /**
     * Static list of URLs returned by the last upload. MyResultCallback replaces it with a new
     * empty list before calling upload, so it is not null when onNext adds to it.
     */
    private static ArrayList<String> personimagpanth;

    /**
     * Uploads one local image file. On status 0 it appends the returned URL(s) to the current
     * avatar list and sends that list as an update; a read or JSON error, or a failed request,
     * shows a toast and reloads the profile.
     */
    private void upload(String path) {
        UploadUtil.uploadImage(path, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody value) {
                try {
                    String string = value.string();
                    JSONObject json = new JSONObject(string);
                    // org.json's getString coerces a number to text, so both a numeric 0 and a
                    // string "0" pass. Any other status is ignored with no toast and no reload.
                    if (json.getString("status").equals("0")) {
                        datalist = json.getString("data");
                        // The data field may hold several comma-separated URLs, and each one is
                        // added to personimagpanth.
                        String[] arrlist = datalist.split(",");
                        for (int h = 0; h < arrlist.length; h++) {
                            personimagpanth.add(arrlist[h]);

                        }
                        HanderUpBean handerUpBean = new HanderUpBean();

                        // New URLs go after the existing ones; for example, avatarUrl "a,b" and
                        // data "c" give "a,b,c". With an empty avatarUrl only "c" is sent, so no
                        // leading comma appears.
                        if (!avatarUrl.isEmpty()) {
                            Log.e("FKSDFKJSDKFJ01111", "" + datalist);
                            handerUpBean.setAvatarUrl(avatarUrl + "," + datalist);
                        } else {
                            Log.e("FKSDFKJSDKFJ0", "" + datalist);
                            handerUpBean.setAvatarUrl(datalist);
                        }
                        String json1 = gson.toJson(handerUpBean);
                        IUpPersonalInfoPresenter.requestUpPersonalInfoData(json1);
                        // Stores "true" under uplodeimagestart in preferences after the avatar
                        // update is sent.
                        SpUtils.putString(PersonalDataActivity.this, "uplodeimagestart", "true");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.e("ksdhfkjsdhf", "" + e);
                    // Reading the body or parsing it failed, so the profile is reloaded and the
                    // grid rebuilt from what the server has.
                    restoreAfterFailure("上传失败");
                } catch (JSONException e) {
                    e.printStackTrace();
                    restoreAfterFailure("上传失败");
                }

            }

            @Override
            public void onError(Throwable e) {
                restoreAfterFailure("上传失败");
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Shows the message and requests the profile again. The grid may already have been changed
     * locally, by a tap delete or by a picked image, and the reload puts it back in line with the
     * server.
     */
    private void restoreAfterFailure(String message) {
        ToastUtil.showShort(PersonalDataActivity.this, message);
        iPersonalInfoPresenter.requestPersonalInfoData();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_personal;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the three presenters attached in initView, so none of them keeps a reference to
        // this finished activity.
        iPersonalInfoPresenter.detachView(PersonalDataActivity.this);
        IUpPersonalInfoPresenter.detachView(PersonalDataActivity.this);
        IIndustryPresenter.detachView(PersonalDataActivity.this);
    }


    /**
     * Handles a status and msg JSON reply. Status 0 clears the grid, deletes the picker's cached
     * files and reloads the profile, status 401 clears the token and restarts MainActivity, and
     * any other status only shows the message.
     */
    @Override
    public void showData(String mData) {
        try {
            JSONObject json = new JSONObject(mData);
            String status = json.getString("status");
            String message = json.getString("msg");
            // As in upload, getString turns a numeric status into text before it is compared.
            if (status.equals("0")) {
                personalHanderAdapter.getData().clear();
                personalHanderAdapter.notifyDataSetChanged();
                //删除缓存
                PictureFileUtils.deleteAllCacheDirFile(PersonalDataActivity.this);
                ToastUtil.showShort(PersonalDataActivity.this, "" + message);
                // 重新请求个人资料
                iPersonalInfoPresenter.requestPersonalInfoData();
            } else if (status.equals("401")) {
                SpUtils.putString(PersonalDataActivity.this, "token", "");
                Intent intent = new Intent(PersonalDataActivity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                ToastUtil.showShort(PersonalDataActivity.this, "" + message);
            } else {
                // Any other status keeps the current screen and only shows the server's message.
                ToastUtil.showShort(PersonalDataActivity.this, "" + message);
            }
        } catch (JSONException e) {
            // A missing status or msg key ends up here, and nothing is shown to the user.
            e.printStackTrace();
        }
    }

    @Override
    public void showPersonalErrorData(Throwable data) {
        // On a failed profile load only the dialog is closed; all views keep their earlier
        // content.
        appLoadingDialog.dismiss();
    }

    private PersonalHanderAdapter personalHanderAdapter;
    /**
     * Caps the grid at eight photos, the same count that showPersonalData's branches can build
     * cells for.
     */
    private int maxSelectNum = 8;// 可以选择最大张数
    /**
     * Cells built from the avatar URLs in showPersonalData; each successful load appends to this
     * list.
     */
    List<LocalMedia> personselectList = new ArrayList<>();
    private ItemTouchHelper itemTouchHelper;

    //监听加号按钮用来启动图库
    private PersonalHanderAdapter.onAddPicClickListener onAddPicClickListener = new PersonalHanderAdapter.onAddPicClickListener() {
        // Opens the gallery for images only, one at a time, with the camera allowed. Each pick is
        // cropped to a square (2:2), compressed at quality 80 unless under 10 KB, and handed to
        // MyResultCallback.
        @SuppressLint("WrongConstant")
        @Override
        public void onAddPicClick() {

            // The style set by getWeChatStyle in initView is passed in as mPictureParameterStyle.
            PictureSelector.create(PersonalDataActivity.this).openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、照片.ofImage()、视频.ofVideo()、音频.ofAudio()

                    .theme(R.style.picturselt_WeChat_style)//主题样式设置
                    .imageEngine(GlideEngine.createGlideEngine())//外部传入图片加载引擎，必传项
                    .isWeChatStyle(true)                    //启动微信风格
                    .isUseCustomCamera(false)
                    .setPictureStyle(mPictureParameterStyle)//动态自定义相册主题
                    .isWithVideoImage(false)// 图片和视频是否可以同选,只在ofAll模式下有效
                    .maxSelectNum(1)//设置图片选的数量
                    .maxVideoSelectNum(0)// 视频最大选择数量
                    .imageSpanCount(4)//每行图片原数
                    .isReturnEmpty(false)// 在点击确定按钮，未选择图片时是否返回
                    .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())//缓存
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .isOriginalImageControl(false)                  //显示原图按钮
                    .selectionMode(PictureConfig.MULTIPLE)//多选 or 单选
                    .isSingleDirectReturn(false)//如果图片只选1张的情况下，是否单独启用该条原则
                    .isPreviewImage(true)// 是否可预览图片
                    .isPreviewVideo(true)// 是否可预览视频
                    .isEnablePreviewAudio(true) // 是否可播放音频
                    .isCamera(true)// 是否显示拍照按钮
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .isEnableCrop(true)// 是否裁剪
                    .isCompress(true)// 是否压缩
                    .compressQuality(80)// 图片压缩后输出质量
                    .synOrAsy(true)//同步true或异步false 压缩
                    .withAspectRatio(2, 2)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                    .hideBottomControls(true)// 是否隐藏uCrop工具栏
                    .isGif(false)// 是否显示gif图片
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                    .circleDimmedLayer(false)// 是否圆形裁剪
                    .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                    .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                    .isOpenClickSound(false)// 是否开启点击声音
                    .isPreviewEggs(false)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                    .cutOutQuality(90)// 裁剪输出质量
                    .minimumCompressSize(10)// 小于10kb的图片不压缩
                    .forResult(new MyResultCallback((personalHanderAdapter)));
        }
    };

    //动态设置相册主题
    private PictureParameterStyle mPictureParameterStyle;

    /**
     * 默认
     */
    private void getDefaultStyle() {
        // Fills a PictureParameterStyle with colours and icons for the gallery. initView calls
        // getWeChatStyle right after this, which replaces the field with a new object.
        mPictureParameterStyle = new PictureParameterStyle();
        // 是否改变状态栏字体颜色(黑白切换)
        mPictureParameterStyle.isChangeStatusBarFontColor = false;
        // 是否开启右下角已完成(0/9)风格
        mPictureParameterStyle.isOpenCompletedNumStyle = false;
        // 是否开启右下角购买 风格(仅限于微信模式)
        mPictureParameterStyle.isOpenCheckNumStyle = false;
        mPictureParameterStyle.pictureStatusBarColor = Color.parseColor("#393a3e");
        mPictureParameterStyle.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e");

        // 标题向上箭头
        mPictureParameterStyle.pictureTitleUpResId = R.drawable.picture_icon_arrow_up;
        // 标题向下箭头
        mPictureParameterStyle.pictureTitleDownResId = R.drawable.picture_icon_arrow_down;
        // 相册文件夹列表选中圆点
        mPictureParameterStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
        // 相册返回箭头
        mPictureParameterStyle.pictureLeftBackIcon = R.drawable.picture_icon_back;
        // 标题颜色
        mPictureParameterStyle.pictureTitleTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        // 相册右侧取消按钮颜色
        mPictureParameterStyle.pictureCancelTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        // 相册列表勾选图片样式
        mPictureParameterStyle.pictureCheckedStyle = R.drawable.picture_checkbox_selector;
        // 相册列表底部背景色
        mPictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(this, R.color.picture_color_grey);
        // 已选数量圆点背景样式
        mPictureParameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
        // 相册列表底下预览文字色值(预览按钮可点击时的色值)
        mPictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(this, R.color.picture_color_fa632d);
        // 相册列表底下不可预览文字色值(预览按钮不可点击时的色值)
        mPictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        // 相册列表已完成色值(已完成 可点击色值)
        mPictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(this, R.color.picture_color_fa632d);
        // 相册列表未完成色值(请选择 不可点击色值)
        mPictureParameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        // 预览界面底部背景色
        mPictureParameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(this, R.color.picture_color_grey);
        // 外部预览界面删除按钮样式
        mPictureParameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete;
        // 原图按钮勾选样式  需设置.isOriginalImageControl(true); 才有效
        mPictureParameterStyle.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox;
        // 原图文字颜色 需设置.isOriginalImageControl(true); 才有效
        mPictureParameterStyle.pictureOriginalFontColor = ContextCompat.getColor(this, R.color.white);
        // 外部预览删除按钮
        mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = true;

        mPictureParameterStyle.pictureNavBarColor = Color.parseColor("#393a3e");

    }

    /**
     * 微信风格可参考这里
     */
    private void getWeChatStyle() {

        // Builds the style the gallery opened from the '+' cell actually uses, because initView
        // calls this after getDefaultStyle and it assigns a fresh object to
        // mPictureParameterStyle.
        mPictureParameterStyle = new PictureParameterStyle();
        // 是否改变状态栏字体颜色(黑白切换)
        mPictureParameterStyle.isChangeStatusBarFontColor = false;
        // 是否开启右下角已完成(0/9)风格
        mPictureParameterStyle.isOpenCompletedNumStyle = false;
        // 是否开启右下角购买 风格(仅限于微信模式)
        mPictureParameterStyle.isOpenCheckNumStyle = true;
        mPictureParameterStyle.pictureStatusBarColor = Color.parseColor("#393a3e");
        mPictureParameterStyle.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e");

        mPictureParameterStyle.pictureContainerBackgroundColor = ContextCompat.getColor(this, R.color.black);

        // 微信的标题向上箭头
        mPictureParameterStyle.pictureTitleUpResId = R.drawable.picture_icon_wechat_up;

        // 微信的标题向下箭头
        mPictureParameterStyle.pictureTitleDownResId = R.drawable.picture_icon_wechat_down;

        // 相册文件夹列表选中圆点
        mPictureParameterStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;

        // 相册返回箭头
        mPictureParameterStyle.pictureLeftBackIcon = R.drawable.picture_icon_close;
        // 标题颜色
        mPictureParameterStyle.pictureTitleTextColor = ContextCompat.getColor(this, R.color.picture_color_white);

        // 相册右侧取消按钮颜色
        mPictureParameterStyle.pictureCancelTextColor = ContextCompat.getColor(this, R.color.picture_color_53575e);
        // 相册右侧按钮默认未选中的背景圆圈颜色和文字颜色值
        mPictureParameterStyle.pictureRightDefaultTextColor = ContextCompat.getColor(this, R.color.picture_color_53575e);
        // 相册右侧按钮选中的背景圆圈颜色和文字颜色值
        mPictureParameterStyle.pictureRightSelectedTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        // 相册右侧按钮默认文字 例如继续
        mPictureParameterStyle.pictureUnCompleteBackgroundStyle = R.drawable.picture_send_button_default_bg;
        // 相册右侧已完成按钮 例如完成
        mPictureParameterStyle.pictureUnCompleteBackgroundStyle = R.drawable.picture_send_button_bg;
        // 图片列表选中样式
        mPictureParameterStyle.pictureCheckedStyle = R.drawable.picture_wechat_num_selector;
        // 标题栏背景
        mPictureParameterStyle.pictureWeChatTitleBackgroundStyle = R.drawable.picture_album_bg;
        // 微信样式 选择器底部item样式
        mPictureParameterStyle.pictureWeChatChooseStyle = R.drawable.picture_wechat_select_cb;
        // 返回箭头样式
        mPictureParameterStyle.pictureWeChatLeftBackStyle = R.drawable.picture_icon_back;

        // 相册列表底部背景色
        mPictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(this, R.color.picture_color_grey);
        // 已选数量圆点背景样式
        mPictureParameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
        // 相册列表底下预览文字色值(预览按钮可点击时的色值)
        mPictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        // 相册列表底下不可预览文字色值(预览按钮不可点击时的色值)
        mPictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(this, R.color.picture_color_9b);
        // 相册列表已完成色值(已完成 可点击色值)
        mPictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(this, R.color.picture_color_fa632d);
        // 相册列表未完成色值(请选择 不可点击色值)
        mPictureParameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        // 预览界面底部背景色
        mPictureParameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(this, R.color.picture_color_half_grey);
        // 外部预览界面删除按钮样式
        mPictureParameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete;
        // 原图按钮勾选样式  需设置.isOriginalImageControl(true); 才有效
        mPictureParameterStyle.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox;
        // 原图文字颜色 需设置.isOriginalImageControl(true); 才有效
        mPictureParameterStyle.pictureOriginalFontColor = ContextCompat.getColor(this, R.color.white);
        // 外部预览删除按钮
        mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = true;

        mPictureParameterStyle.pictureNavBarColor = Color.parseColor("#393a3e");
    }

    /**
     * Receives the gallery result, picks a file path for the image, starts the upload and shows
     * the picked image in the grid until the profile reloads. As an inner class it also reads and
     * writes the activity's path and adapter fields directly.
     */
    @SuppressLint("StaticFieldLeak")
    private class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
        /**
         * The adapter is held weakly, so the grid update at the end is skipped if the adapter has
         * already been collected.
         */
        private WeakReference<PersonalHanderAdapter> mAdapterWeakReference;
        private String compressPath;

        public MyResultCallback(PersonalHanderAdapter adapter) {
            super();
            this.mAdapterWeakReference = new WeakReference<>(adapter);
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            // A fresh list for each result, to which upload adds the URLs the server returns.
            personimagpanth = new ArrayList<>();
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
                // A compressed path is used whenever one is present, whatever its extension.
                if (media.getCompressPath() != null) {
                    path = media.getCompressPath();
                } else if (media.getPath() != null) {
                    // With no compressed file, the content URI is resolved to a file path through
                    // the MediaStore DATA column; when no cursor comes back, the raw path is used
                    // as it is.
                    Uri uri = Uri.parse(media.getPath());
                    String[] proj = {MediaStore.Images.Media.DATA};
                    // managedQuery ties the cursor to the activity's lifecycle; moveToFirst below
                    // reads the first matching row.
                    Cursor actualimagecursor = ReflectionUtils.getActivity().managedQuery(uri, proj, null, null, null);
                    if (actualimagecursor != null) {
                        int actual_image_column_index = actualimagecursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        actualimagecursor.moveToFirst();
                        String img_path = actualimagecursor.getString(actual_image_column_index);
                        Uri.fromFile(new File(img_path));
                        Log.e("onResults视频地址", Uri.fromFile(new File(img_path)).getPath().toString());
                        path = Uri.fromFile(new File(img_path)).getPath();

                    } else {
                        // A media item with neither a compressed path nor a path leaves path
                        // holding whatever value it had before.
                        path = media.getPath();
                    }
                }
            }
            // The adapter's data is cleared and upload is called with the last path set in the
            // loop; since maxSelectNum(1) allows one image, that is the image just picked.
            personalHanderAdapter.getData().clear();
            upload(path);
            // The grid shows the local pick right away; after the server accepts it, showData
            // reloads the profile and rebuilds the grid from the URLs.
            if (mAdapterWeakReference.get() != null) {
                mAdapterWeakReference.get().setList(result);
                mAdapterWeakReference.get().notifyDataSetChanged();
            }
        }


        @Override
        public void onCancel() {
        }
    }


    private PersonalInfoContract.IPersonalInfoPresenter iPersonalInfoPresenter;
    private UpPersonalInfoContract.IUpPersonalInfoPresenter IUpPersonalInfoPresenter;
    private String Industrname;
    private String categoryName;
    /**
     * Avatar URLs from the last profile load, in display order. Drag swaps entries in place, and
     * the joined list is sent on release.
     */
    private List<String> imageOss;


    private LinearLayoutManager linearLayoutManager;

    /**
     * Resizable copy of imageOss made at load time. Tap-delete removes entries from it, and what
     * is left is sent as the new avatar list once the server confirms the delete.
     */
    private List<String> arrimageOssList;

    /**
     * Joins the entries with commas and no trailing comma: ["a","b","c"] gives "a,b,c", one entry
     * gives just that entry, and an empty list gives "". This is the inverse of the split in
     * showPersonalData as long as no URL contains a comma.
     */
    public String listToString(List list) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i < list.size() - 1) {
                sb.append(list.get(i) + ",");
            } else {//最后一项分割线就不要了
                sb.append(list.get(i));
            }
        }
        return sb.toString();
    }

    /*删除照片*/
    private void httpdeleteUrl(String url) {
        // Sends {url} as JSON to the delete endpoint on an io thread and handles the reply on the
        // main thread. On status 0 the remaining arrimageOssList is sent as the new avatar list;
        // on any other status the server's message is shown.
        UserPhoneBean userPhoneBean = new UserPhoneBean();
        Gson gson = new Gson();
        userPhoneBean.setUrl(url);
        String s = gson.toJson(userPhoneBean);
        // The body is sent as application/json with UTF-8 charset, built from the Gson output just
        // above.
        RetrofitUtils.getIntance().create(ApiServer.class).deleteUrl(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                               @Override
                               public void accept(ResponseBody responseBody) throws Exception {
                                   // An exception thrown in this consumer, such as from reading
                                   // the body, is passed by RxJava to the error consumer below,
                                   // which shows the delete-failure message and reloads the
                                   // profile.
                                   String string = responseBody.string().toString();
                                   try {
                                       Gson gson = new Gson();
                                       BlackListOutBean mBlackListOutBean = gson.fromJson(string, BlackListOutBean.class);
                                       // Only a confirmed delete sends the shortened list, so the
                                       // server's stored list and its files change together.
                                       if (mBlackListOutBean.getStatus() == 0) {
                                           //更新用户头像列表
                                           Log.e("FKSDFJSDF", "" + String.valueOf(arrimageOssList));
                                           HanderUpBean handerUpBean = new HanderUpBean();
                                           handerUpBean.setAvatarUrl(listToString((arrimageOssList)));
                                           String json = gson.toJson(handerUpBean);
                                           IUpPersonalInfoPresenter.requestUpPersonalInfoData(json);
                                       } else {
                                           ToastUtil.showShort(PersonalDataActivity.this.mContext, mBlackListOutBean.getMsg());
                                       }
                                   } catch (JsonSyntaxException e) {
                                       // A reply that isn't valid JSON for BlackListOutBean is
                                       // only printed; the grid keeps its local deletion until the
                                       // next profile load.
                                       e.printStackTrace();
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                System.out.print(throwable);
                                // A failed delete request reloads the profile, which puts back the
                                // cell already removed from the grid.
                                restoreAfterFailure("删除失败");
                            }
                        });
    }

    /**
     * Data part of the last profile reply with status 0, written and read only in
     * showPersonalData.
     */
    private MyPersonalBean.DataBean datas;


}
