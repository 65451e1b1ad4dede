/*
 * Collects a user's skill-certification details for one game category (skill level, platform
 * areas, weekly order days, a daily time window, a unit price and up to three tags) and submits
 * them as JSON. initView reads the intent, starts four lookups by category id that fill the level
 * list, the area popup, the price popup and the system-tag list, and in mode "3" pre-fills the
 * form from a GameErrorBean. Each picker or popup writes its choice into a label and usually a
 * backing field, and the tag handlers rebuild the joined strings TagDate1, TagDate2 and TagDate3
 * after every change. The Next button checks the labels in order, then posts to the update
 * endpoint in mode "3" and to the add endpoint otherwise.
 */
package com.pririlix.sheshidu.activity.playwithview.activity;

import android.content.Context;
import android.graphics.Color;
import android.icu.text.SimpleDateFormat;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.Dialog.LoadingDialog;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.DontDobleClickUtils;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.SimulateNetAPI;
import com.pririlix.sheshidu.Utils.SpTagUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.Utils.zxing.WeekSoftUtils;
import com.pririlix.sheshidu.activity.BaseActivity;
import com.pririlix.sheshidu.activity.playwithview.adapter.ChooseDanJiaAdapter;
import com.pririlix.sheshidu.activity.playwithview.adapter.ChooseDaquAdapter;
import com.pririlix.sheshidu.activity.playwithview.adapter.ChooseZhouQiAdapter;
import com.pririlix.sheshidu.activity.playwithview.adapter.GameDateTagOneAdapter;
import com.pririlix.sheshidu.activity.playwithview.adapter.GameDateTagTwoAdapter;
import com.pririlix.sheshidu.activity.playwithview.bean.ChooseDanJiaBean;
import com.pririlix.sheshidu.activity.playwithview.bean.ChooseDaquBean;
import com.pririlix.sheshidu.activity.playwithview.bean.ChooseZhouQiBean;
import com.pririlix.sheshidu.activity.playwithview.bean.GameErrorBean;
import com.pririlix.sheshidu.activity.playwithview.bean.GanmeDateTagOne;
import com.pririlix.sheshidu.activity.playwithview.bean.GanmeDateTagTwo;
import com.pririlix.sheshidu.activity.playwithview.bean.PostGameBean;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.api.MyApp;
import com.pririlix.sheshidu.bean.MissBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * State lives in fields shared between popups, adapter callbacks and the submit path, so a value
 * chosen in one popup is read later by onViewClicked. Every network result is observed on
 * AndroidSchedulers.mainThread(), so these fields are only touched on the main thread.
 */
public class GameDetaActivity extends BaseActivity {
    /**
     * Bound by ButterKnife.bind in onCreate. The Next button validates the text of tvDengji,
     * tvDaqu, tvZouqi, tvTimeDuan and tvDanjia, and the trimmed text of tvDengji and tvDaqu is
     * also what gets submitted.
     */
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.tv_dengji)
    TextView tvDengji;
    @BindView(R.id.tv_daqu)
    TextView tvDaqu;
    @BindView(R.id.tv_zouqi)
    TextView tvZouqi;
    @BindView(R.id.tv_TimeDuan)
    TextView tvTimeDuan;
    @BindView(R.id.tv_danjia)
    TextView tvDanjia;
    /**
     * Turned red in mode 3 when the entry's irregularity list contains oneselfTag.
     */
    @BindView(R.id.TvgameTagName)
    TextView TvgameTagName;
    @BindView(R.id.tv_biaoqian)
    TextView tvBiaoqian;
    /**
     * Hidden once three own tags exist and shown again when the count drops below three; which
     * list gives the count differs between handlers.
     */
    @BindView(R.id.img_addTag)
    ImageView imgAddTag;
    @BindView(R.id.recyview_Tag1)
    RecyclerView recyviewTag1;
    @BindView(R.id.recyview_Tag2)
    RecyclerView recyviewTag2;
    /**
     * Anchor view for the three bottom popups and for the tag-input window.
     */
    @BindView(R.id.refreshs)
    LinearLayout refreshs;
    @BindView(R.id.Ll_TimeDuan)
    LinearLayout LlTimeDuan;
    @BindView(R.id.but_Next)
    Button butNext;

    /**
     * Area list inside the area popup. It gets its adapter only after getDaquAreaById succeeds, so
     * the popup shows no rows until then.
     */
    private RecyclerView recycleChosseDaqu;
    /**
     * Used only by the area list. initView, intData and addZdyTag declare local managers with the
     * same name that shadow this field, and getDaquAreaById sets this one's justification from the
     * area count.
     */
    private FlexboxLayoutManager manager;
    /**
     * Popup contents are inflated once in initView and reused on every open: mMenuViews for areas,
     * mMenuView for weekdays and mMenuView1 for prices.
     */
    private View mMenuViews;
    private View mMenuView;
    private View mMenuView1;
    private PopupWindow choosePopupWindow;

    private RecyclerView recycleChosseZhouqi;
    private PopupWindow chooseZhouQiPopupWindow;
    private TextView Tv_Cancle, Tv_Sure;
    /**
     * Selections handed back by the area and weekday adapters. dengjiListDate stays null until the
     * level lookup succeeds, and that keeps the level picker from opening.
     */
    private ArrayList<String> daQuListDate, zhouQiListDate, dengjiListDate;

    /**
     * Record id of the entry being corrected. It is set only in mode 3 and sent only in that mode.
     */
    private String ids;
    private InputMethodManager imm;
    private LinearLayout llsend;

    private PopupWindow sendpopWindow;
    /**
     * Views of the tag-input window. showPopup replaces them each time it inflates a fresh layout.
     */
    private EditText pop_edt = null;
    private Button pop_send = null;
    private View view;
    private int currentPosition = -1, currentPositions = -1;


    private TextView pop_cancel, pop_Sure;

    /**
     * Previously submitted entry read from the intent in mode 3; it stays null in other modes.
     */
    private GameErrorBean.DataBean gameErrorBean;
    /**
     * System tags restored in mode 3 and later handed to the system-tag adapter. The field is null
     * when no system tags were restored and in every other mode.
     */
    private ArrayList<String> errorTagList;
    private TextView Tvdanjia_Sure;
    private ImageView Img_Close;
    /**
     * The chosen price and its unit, kept as strings. An empty danjiaName means no price has been
     * chosen, and the price popup's confirm button rejects that state.
     */
    private String danjiaunit = "";
    private String danjiaName = "";
    private PopupWindow chooseDanJiaPopupWindow;
    private RecyclerView recycleDanJia;
    private OptionsPickerView chooseDengji_picker, personalpicker;
    /**
     * stsrtTime and endTime hold HH:mm values and get :00 appended on submit. yyyy, mm and dd are
     * today's date parts; they are refreshed each time the time picker opens and only build
     * dateDiff inputs.
     */
    private String endTime, zhouqiDate = "", daquDate = "", stsrtTime, yyyy, mm, dd;
    /**
     * httpBiaoQianDate holds every system tag from the server and is used to reject duplicate own
     * tags. TagDatelist1 holds the selected system tags and TagDatelist2 the selected own tags.
     */
    private ArrayList<String> httpBiaoQianDate, TagDatelist1, TagDatelist2;
    /**
     * Own-tag beans shown in recyviewTag2, each with a selected flag. This list, not TagDatelist2,
     * caps how many own tags can be created.
     */
    private ArrayList<GanmeDateTagTwo.DataBean> TagTwoDatelist;
    /**
     * TagDate1 joins the selected system tags, TagDate3 the selected own tags and TagDate2 both.
     * For example, system [A] and own [x, y] give A, then x,y, then A,x,y. Only TagDate1 and
     * TagDate3 are submitted.
     */
    private String TagDate1 = "", TagDate2 = "", authenticationType, nameType, idType, TagDate3 = "",
            updateImageUrl, updateAudioUrl;
    private GameDateTagOneAdapter gameDateTagOneAdapter;
    private GameDateTagTwoAdapter gameDateTagTwoAdapter;
    private ChooseZhouQiAdapter chooseZhouQiAdapter;

    /**
     * Shown in initView and dismissed by getTagById's result or error, so the screen stays covered
     * until the tag lookup ends. It is shown again while a submission is in flight.
     */
    private LoadingDialog appLoadingDialog;

    /**
     * Time picker columns: houdatatime lists start times, and misstime.get(i) lists the end times
     * offered for start i. Both lists must stay the same length and in the same order for the
     * cascading picker to line up.
     */
    private List<String> houdatatime = new ArrayList<>();
    private List<List<String>> misstime = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.activity_game_deta;
    }


    /**
     * Binds the annotated view fields to this activity's views; the bound fields are null before
     * the bind call.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Requires the intent extras authenticationType and a numeric idType. A missing
     * authenticationType throws at equals, and Integer.parseInt fails on a missing or non-numeric
     * idType.
     */
    @Override
    protected void initView() {
        // The dialog is dismissed only by the system-tag lookup, not by the other three lookups.
        appLoadingDialog = new LoadingDialog(this, "Loading...");
        appLoadingDialog.show();
        // Resets the stored own-tag count so a fresh screen starts at zero; mode 3 overwrites it
        // below with the restored count.
        SpTagUtils.putString(GameDetaActivity.this, "TagTwoSize", "0");
        authenticationType = getIntent().getStringExtra("authenticationType");
        nameType = getIntent().getStringExtra("nameType");
        idType = getIntent().getStringExtra("idType");
        updateImageUrl = getIntent().getStringExtra("updateImageUrl");
        updateAudioUrl = getIntent().getStringExtra("updateAudioUrl");
        baseTitle.setTextSize(18);
        baseTitle.setText(nameType + "认证");
        baseTitle.setTextColor(Color.parseColor("#000000"));
        // The four lookups run on the io scheduler and deliver on the main thread in any order.
        // Their callbacks can only run after initView returns, so the tag lists created below
        // already exist when any result arrives.
        getTagById(Integer.parseInt(idType));
        getDengjiEstateById(Integer.parseInt(idType));
        getDaquAreaById(Integer.parseInt(idType));
        getPriceById(Integer.parseInt(idType));
        TagDatelist1 = new ArrayList<>();
        TagDatelist2 = new ArrayList<>();
        TagTwoDatelist = new ArrayList<>();
        // Builds the own-tag list over the still-empty TagTwoDatelist; mode 3 calls this again
        // once restored tags are in the list.
        addZdyTag();

        // Mode 3 reopens an existing entry: its stored values fill the labels and backing fields
        // so it can be resubmitted with only the changed parts edited.
        if (authenticationType.equals("3")) {
            gameErrorBean = (GameErrorBean.DataBean) getIntent().getSerializableExtra("gameErrorBean");

            // A null or empty getOneselfTag() means no own tags. Each tag is
            // added to both lists as selected, so it counts toward the three-tag cap at once.
            if (!TextUtils.isEmpty(gameErrorBean.getOneselfTag())) {
                TagDate3 = gameErrorBean.getOneselfTag();
                String[] tag2 = gameErrorBean.getOneselfTag().split(",");
                List<String> biaoqian2 = Arrays.asList(tag2);
                for (int i = 0; i < biaoqian2.size(); i++) {
                    TagDatelist2.add(biaoqian2.get(i));
                    TagTwoDatelist.add(new GanmeDateTagTwo.DataBean(biaoqian2.get(i), "", true));
                }
                SpTagUtils.putString(this, "TagTwoSize", String.valueOf(biaoqian2.size()));
                addZdyTag();
            }

            // System tags are copied into TagDatelist1 and errorTagList. errorTagList reaches the
            // system-tag adapter later, when getTagById completes.
            if (!TextUtils.isEmpty(gameErrorBean.getSystemTag())) {
                TagDate1 = gameErrorBean.getSystemTag();
                errorTagList = new ArrayList<>(Arrays.asList(gameErrorBean.getSystemTag().split(",")));
                TagDatelist1.addAll(errorTagList);
            }

            // getIrregularity must not be null. Its comma-split entries name flagged fields, and
            // only oneselfTag is acted on below.
            List<String> irregularity = Arrays.asList(gameErrorBean.getIrregularity().split(","));


            // idType switches to the entry's classifyId after the four lookups were already
            // started with the intent's value; submission sends this new value.
            idType = String.valueOf(gameErrorBean.getClassifyId());
            ids = String.valueOf(gameErrorBean.getId());
            // The level, area and cycle labels take the stored strings directly. zhouqiDate is set
            // too, because submission sends that field and not the cycle label.
            tvDengji.setText(gameErrorBean.getSkillEstate());


            tvDaqu.setText(gameErrorBean.getPlatformArea());


            tvZouqi.setText(gameErrorBean.getOrderCycle());
            zhouqiDate = gameErrorBean.getOrderCycle();

            // Drops the last three characters, so a stored 09:00:00 becomes 09:00; submission
            // appends :00 again.
            endTime = gameErrorBean.getOrderEndTime().substring(0, gameErrorBean.getOrderEndTime().length() - 3);
            stsrtTime = gameErrorBean.getOrderStartTime().substring(0, gameErrorBean.getOrderStartTime().length() - 3);
            tvTimeDuan.setText(stsrtTime + "至" +
                    endTime);
            // The stored price and unit seed danjiaName and danjiaunit, so the entry can be
            // resubmitted without reopening the price popup.
            tvDanjia.setText(gameErrorBean.getOrderPrice() + "");
            danjiaName = gameErrorBean.getOrderPrice() + "";
            danjiaunit = gameErrorBean.getOrderUnit() + "";
            // A single oneselfTag entry anywhere in the list is enough to mark the own-tag heading
            // red.
            for (int i = 0; i < irregularity.size(); i++) {
                if (irregularity.get(i).equals("oneselfTag")) {
                    TvgameTagName.setTextColor(Color.parseColor("#FF4D4F"));
                }
            }

        }


        // Used to hide the keyboard whenever the tag-input window closes.
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        daQuListDate = new ArrayList<>();

        // The area popup object is built here, but chooseDaqu applies its content, listeners and
        // size on each open.
        choosePopupWindow = new PopupWindow(mContext);
        //取得popupwindow的view
        mMenuViews = ((LayoutInflater) mContext.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.chossedaqu_pop, null);
        recycleChosseDaqu = mMenuViews.findViewById(R.id.recycleChosseDaqu);
        pop_cancel = mMenuViews.findViewById(R.id.pop_cancel);
        pop_Sure = mMenuViews.findViewById(R.id.pop_Sure);

        // canScrollVertically returns false, so the list does not scroll by itself and its rows
        // wrap instead.
        manager = new FlexboxLayoutManager(mContext, FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        zhouQiListDate = new ArrayList<>();
        chooseZhouQiPopupWindow = new PopupWindow(mContext);
        //取得popupwindow的view
        mMenuView = ((LayoutInflater) mContext.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.chossezouqi_pop, null);
        recycleChosseZhouqi = mMenuView.findViewById(R.id.recycleChosseZhouqi);
        Tv_Cancle = mMenuView.findViewById(R.id.Tv_Cancle);
        Tv_Sure = mMenuView.findViewById(R.id.Tv_Sure);
        // Local manager for the weekday list. It shadows the field, which stays reserved for the
        // area list.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(mContext, FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        //设置内容项居左
        manager.setJustifyContent(JustifyContent.FLEX_START);


        recycleChosseZhouqi.setLayoutManager(manager);
        recycleChosseZhouqi.setNestedScrollingEnabled(false);
        recycleChosseZhouqi.setHasFixedSize(true);
        // The seven weekdays are fixed here, each pairing a label with a value from 1 to 7.
        ArrayList<ChooseZhouQiBean.DataBean> list_date = new ArrayList<>();
        list_date.add(new ChooseZhouQiBean.DataBean("周一", "1"));
        list_date.add(new ChooseZhouQiBean.DataBean("周二", "2"));
        list_date.add(new ChooseZhouQiBean.DataBean("周三", "3"));
        list_date.add(new ChooseZhouQiBean.DataBean("周四", "4"));
        list_date.add(new ChooseZhouQiBean.DataBean("周五", "5"));
        list_date.add(new ChooseZhouQiBean.DataBean("周六", "6"));
        list_date.add(new ChooseZhouQiBean.DataBean("周日", "7"));
        chooseZhouQiAdapter = new ChooseZhouQiAdapter(this, R.layout.item_zhouqi, list_date);

        // The adapter reports its full current selection on every tap. The activity keeps that
        // reference and reads it only when the popup's confirm button is pressed.
        chooseZhouQiAdapter.OnItemBlackClickListener(new ChooseZhouQiAdapter.OnItemBlackClickListener() {
            @Override
            public void onItemClick(ArrayList<String> zhouQiListDate2) {
                zhouQiListDate = zhouQiListDate2;
            }

        });
        recycleChosseZhouqi.setAdapter(chooseZhouQiAdapter);

        chooseDanJiaPopupWindow = new PopupWindow(mContext);
        //取得popupwindow的view
        mMenuView1 = ((LayoutInflater) mContext.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.danjia_pop, null);
        Img_Close = mMenuView1.findViewById(R.id.Img_Close);
        recycleDanJia = mMenuView1.findViewById(R.id.recycleDanJia);
        Tvdanjia_Sure = mMenuView1.findViewById(R.id.Tv_Sure);

        recycleDanJia.setLayoutManager(new LinearLayoutManager(this));
        String s1 = null;

        // Reads the time-picker data from SimulateNetAPI as JSON into MissBean. Each entry's
        // getJobprovince becomes a start time and its getJob_list the matching end times. Any
        // exception is only printed, which leaves the picker with whatever rows were added before
        // it.
        try {
            s1 = SimulateNetAPI.getOriginalFundData1(this);

            MissBean bean = new Gson().fromJson(s1, MissBean.class);
            ArrayList<String> bean2;
            for (int i = 0; i < bean.getData().size(); i++) {
                houdatatime.add(bean.getData().get(i).getJobprovince());
                bean2 = new ArrayList<>();
                for (int j = 0; j < bean.getData().get(i).getJob_list().size(); j++) {
                    bean2.add(bean.getData().get(i).getJob_list().get(j));
                }
                misstime.add(bean2);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Only gives recyviewTag1 its wrapping, left-aligned layout; the adapter arrives later from
     * getTagById.
     */
    @Override
    protected void intData() {
        FlexboxLayoutManager manager = new FlexboxLayoutManager(mContext, FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        //设置内容项居左
        manager.setJustifyContent(JustifyContent.FLEX_START);


        recyviewTag1.setLayoutManager(manager);
        recyviewTag1.setNestedScrollingEnabled(false);
        recyviewTag1.setHasFixedSize(true);
    }

    /**
     * Fetches the category's system tags as one comma-separated string, builds the system-tag
     * adapter and its selection callback, and dismisses the loading dialog once the lookup ends. A
     * non-zero status shows the server's msg as a toast and builds no adapter.
     */
    private void getTagById(int idType) {

        ApiServer apiServer = RetrofitUtils.getIntance().create(ApiServer.class);
        Observable<ResponseBody> responseBodyObservable = apiServer.getTagById(idType);
        responseBodyObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        try {
                            String s = responseBody.string();
                            JSONObject jsonObject = new JSONObject(s);
                            String status = jsonObject.getString("status");
                            String msg = jsonObject.getString("msg");
                            if (status.equals("0")) {
                                String data = jsonObject.getString("data");
                                // Splitting an empty data string yields one empty entry, so an
                                // empty response still produces a single blank tag.
                                String[] biaoqian1 = data.split(",");
                                ArrayList<GanmeDateTagOne.DataBean> list = new ArrayList<>();
                                // Kept as a field so showPopup can refuse an own tag that matches
                                // a system tag.
                                httpBiaoQianDate = new ArrayList<>(Arrays.asList(biaoqian1));
                                for (int i = 0; i < httpBiaoQianDate.size(); i++) {
                                    list.add(new GanmeDateTagOne.DataBean(httpBiaoQianDate.get(i)));
                                }
                                // errorTagList is passed as is; it is null unless mode 3 restored
                                // system tags.
                                gameDateTagOneAdapter = new GameDateTagOneAdapter(GameDetaActivity.this, R.layout.item_gamedatetag1, list, errorTagList);
                                // The adapter hands back its list of selected system tags. That
                                // list replaces TagDatelist1, and the joined strings are rebuilt
                                // from it and from TagDatelist2.
                                gameDateTagOneAdapter.OnItemBlackClickListener(new GameDateTagOneAdapter.OnItemBlackClickListener() {
                                    @Override
                                    public void onItemClick(ArrayList<String> tagList) {
                                        TagDatelist1 = tagList;

                                        // Joining covers one to three entries, and any other size
                                        // leaves TagDate1 at its last value. With system [A, B]
                                        // and own [x], TagDate1 becomes A,B, TagDate3 becomes x
                                        // and TagDate2 becomes A,B,x.
                                        if (tagList.size() <= 0 && TagDatelist2.size() <= 0) {
                                            TagDate3 = "";
                                            TagDate2 = "";
                                            TagDate1 = "";
                                        } else {

                                            if (tagList.size() > 0) {
                                                if (tagList.size() == 1) {
                                                    TagDate1 = tagList.get(0);
                                                } else if (tagList.size() == 2) {
                                                    TagDate1 = tagList.get(0) + "," + tagList.get(1);
                                                } else if (tagList.size() == 3) {
                                                    TagDate1 = tagList.get(0) + "," + tagList.get(1) + "," + tagList.get(2);
                                                }

                                            } else {
                                                TagDate1 = "";

                                            }


                                            // Own tags are joined the same way. TagDate2 gets
                                            // TagDate1 as a prefix only when TagDate1 is
                                            // non-empty, so no leading comma appears.
                                            if (TagDatelist2.size() > 0) {
                                                if (TagDatelist2.size() == 1) {
                                                    if (TagDate1.isEmpty()) {
                                                        TagDate2 = TagDatelist2.get(0);
                                                        TagDate3 = TagDatelist2.get(0);
                                                    } else {
                                                        TagDate3 = TagDatelist2.get(0);
                                                        TagDate2 = TagDate1 + "," + TagDatelist2.get(0);
                                                    }

                                                } else if (TagDatelist2.size() == 2) {
                                                    if (TagDate1.isEmpty()) {
                                                        TagDate3 = TagDatelist2.get(0) + "," + TagDatelist2.get(1);
                                                        TagDate2 = TagDatelist2.get(0) + "," + TagDatelist2.get(1);
                                                    } else {
                                                        TagDate3 = TagDatelist2.get(0) + "," + TagDatelist2.get(1);
                                                        TagDate2 = TagDate1 + "," + TagDatelist2.get(0) + "," + TagDatelist2.get(1);
                                                    }

                                                } else if (TagDatelist2.size() == 3) {
                                                    if (TagDate1.isEmpty()) {
                                                        TagDate3 = TagDatelist2.get(0) + "," + TagDatelist2.get(1) + "," + TagDatelist2.get(2);
                                                        TagDate2 = TagDatelist2.get(0) + "," + TagDatelist2.get(1) + "," + TagDatelist2.get(2);
                                                    } else {
                                                        TagDate3 = TagDatelist2.get(0) + "," + TagDatelist2.get(1) + "," + TagDatelist2.get(2);
                                                        TagDate2 = TagDate1 + "," + TagDatelist2.get(0) + "," + TagDatelist2.get(1) + "," + TagDatelist2.get(2);
                                                    }

                                                }

                                            } else {
                                                TagDate3 = "";
                                                TagDate2 = TagDate1;

                                            }


                                        }

                                    }


                                });

                                recyviewTag1.setAdapter(gameDateTagOneAdapter);
                            } else {
                                ToastUtil.showShort(GameDetaActivity.this, msg + "");
                            }
                            // Dismissed on success and on a non-zero status alike. The catch and
                            // error branches dismiss too, so each way this lookup can end takes
                            // the dialog down.
                            appLoadingDialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                            appLoadingDialog.dismiss();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        // A network failure is only printed; the system-tag list then stays
                        // without an adapter.
                        System.out.print(throwable);
                        appLoadingDialog.dismiss();
                    }
                });
    }

    /**
     * Rebuilds the own-tag list from scratch: a new wrapping layout manager, a new adapter over
     * TagTwoDatelist and both callbacks, then the add button's visibility from TagDatelist2. It is
     * called again whenever the list needs a full rebuild, for example after restoring tags or
     * deleting the last one.
     */
    private void addZdyTag() {

        FlexboxLayoutManager manager = new FlexboxLayoutManager(mContext, FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        //设置内容项居左
        manager.setJustifyContent(JustifyContent.FLEX_START);


        recyviewTag2.setLayoutManager(manager);
        recyviewTag2.setNestedScrollingEnabled(false);
        recyviewTag2.setHasFixedSize(true);

        gameDateTagTwoAdapter = new GameDateTagTwoAdapter(GameDetaActivity.this, R.layout.item_gamedatetag2, TagTwoDatelist);
        // Delete tap: the adapter removes the bean. Once none remain, both own-tag lists are
        // cleared and the whole list is rebuilt. The add button shows while fewer than three beans
        // are left.
        gameDateTagTwoAdapter.OnItemBlackClickListener(new GameDateTagTwoAdapter.OnItemBlackClickListener() {
            @Override
            public void onItemClick(int position) {

                gameDateTagTwoAdapter.remove(position);

                if (TagTwoDatelist.size() == 0) {
                    TagTwoDatelist.clear();
                    TagDatelist2.clear();
                    addZdyTag();

                }
                if (TagTwoDatelist.size() < 3) {
                    imgAddTag.setVisibility(View.VISIBLE);
                } else {
                    imgAddTag.setVisibility(View.GONE);
                }
                gameDateTagTwoAdapter.notifyItemChanged(position);
            }

        });

        // A tap on an own tag toggles it. IsSelect is the bean's state before the tap: true
        // deselects it and drops the tag from TagDatelist2, while false selects it only while
        // system plus own selections total fewer than three. Example: two system tags and one own
        // tag already selected make 3, so a further selection is refused with a toast.
        gameDateTagTwoAdapter.OnCheckItemBlackClickListener(new GameDateTagTwoAdapter.OnCheckItemBlackClickListener() {
            @Override
            public void onItemClick(int position, String
                    tag2, LinearLayout ll_ContentGame, TextView
                                            tv_ContentGame, ImageView hook_img_tag, GanmeDateTagTwo.DataBean
                                            dataBean, boolean IsSelect) {

                if (IsSelect) {
                    hook_img_tag.setVisibility(View.VISIBLE);
                    dataBean.setSelect(false);
                    TagDatelist2.remove(tag2);
                    // The background swap is posted 400 ms later on a main-thread Handler, while
                    // the bean flag and the list change take effect at once.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ll_ContentGame.setBackground(getDrawable(R.drawable.homescreen_false_bg));
                        }
                    }, 400);
                    gameDateTagTwoAdapter.notifyItemChanged(position);
                } else {


                    // The strict less-than keeps the combined selection at three or fewer after
                    // this add.
                    if (TagDatelist2.size() + TagDatelist1.size() < 3) {
                        hook_img_tag.setVisibility(View.GONE);
                        dataBean.setSelect(true);
                        TagDatelist2.add(tag2);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ll_ContentGame.setBackground(getDrawable(R.drawable.homescreen_true_bg));
                            }
                        }, 400);

                        gameDateTagTwoAdapter.notifyItemChanged(position);
                    } else {
                        ToastUtil.showShort(mContext, "最多可选择三个标签");
                    }


                }


                // The same rebuild of TagDate1, TagDate2 and TagDate3 as in the system-tag
                // callback, run after every toggle, including a refused one.
                if (TagDatelist1.size() <= 0 && TagDatelist2.size() <= 0) {
                    TagDate3 = "";
                    TagDate2 = "";
                    TagDate1 = "";
                } else {
                    if (TagDatelist1.size() > 0) {
                        if (TagDatelist1.size() == 1) {
                            TagDate1 = TagDatelist1.get(0);
                        } else if (TagDatelist1.size() == 2) {
                            TagDate1 = TagDatelist1.get(0) + "," + TagDatelist1.get(1);
                        } else if (TagDatelist1.size() == 3) {
                            TagDate1 = TagDatelist1.get(0) + "," + TagDatelist1.get(1) + "," + TagDatelist1.get(2);
                        }

                    } else {
                        TagDate1 = "";

                    }

                    if (TagDatelist2.size() > 0) {


                        if (TagDatelist2.size() == 1) {
                            if (TagDate1.isEmpty()) {
                                TagDate3 = TagDatelist2.get(0);
                                TagDate2 = TagDatelist2.get(0);
                            } else {

                                TagDate3 = TagDatelist2.get(0);
                                TagDate2 = TagDate1 + "," + TagDatelist2.get(0);
                            }

                        } else if (TagDatelist2.size() == 2) {
                            if (TagDate1.isEmpty()) {
                                TagDate3 = TagDatelist2.get(0) + "," + TagDatelist2.get(1);
                                TagDate2 = TagDatelist2.get(0) + "," + TagDatelist2.get(1);
                            } else {
                                TagDate3 = TagDatelist2.get(0) + "," + TagDatelist2.get(1);
                                TagDate2 = TagDate1 + "," + TagDatelist2.get(0) + "," + TagDatelist2.get(1);
                            }

                        } else if (TagDatelist2.size() == 3) {
                            if (TagDate1.isEmpty()) {
                                TagDate3 = TagDatelist2.get(0) + "," + TagDatelist2.get(1) + "," + TagDatelist2.get(2);
                                TagDate2 = TagDatelist2.get(0) + "," + TagDatelist2.get(1) + "," + TagDatelist2.get(2);
                            } else {
                                TagDate3 = TagDatelist2.get(0) + "," + TagDatelist2.get(1) + "," + TagDatelist2.get(2);
                                TagDate2 = TagDate1 + "," + TagDatelist2.get(0) + "," + TagDatelist2.get(1) + "," + TagDatelist2.get(2);
                            }

                        }

                    } else {
                        TagDate3 = "";
                        TagDate2 = TagDate1;

                    }
                }


                // Stores the selected own-tag count under TagTwoSize through SpTagUtils after each
                // toggle.
                SpTagUtils.putString(GameDetaActivity.this, "TagTwoSize", String.valueOf(TagDatelist2.size()));
            }
        });

        recyviewTag2.setAdapter(gameDateTagTwoAdapter);

        // The initial visibility here uses TagDatelist2, the selected own tags, while the delete
        // callback uses TagTwoDatelist, all own-tag beans.
        if (TagDatelist2.size() >= 3) {
            imgAddTag.setVisibility(View.GONE);
        } else {
            imgAddTag.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Opens a bottom input window 250 pixels high for creating an own tag. It inflates a fresh
     * layout on each call, so the field references point at the window currently shown. Exceptions
     * are printed and swallowed.
     */
    private void showPopup(View parent) {
        try {
            view = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                    R.layout.pop_sendtags, null);
            pop_edt = view.findViewById(R.id.pop_edt);
            pop_send = view.findViewById(R.id.pop_send);
            llsend = view.findViewById(R.id.llsend);


            pop_send.setText("添加");
            pop_edt.setHint("请输入要创建的标签...");


            //以下都是设置popwindow的性质
            sendpopWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, 250,
                    true);

            pop_edt.requestFocus();//获取焦点

            // Runs only when DontDobleClickUtils.isFastClick() returns true. Validation order:
            // non-empty after trimming, at most five characters, not among the selected own tags,
            // and not equal to any trimmed system tag. Each failure shows a toast and keeps the
            // window open.
            pop_send.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (DontDobleClickUtils.isFastClick()) {
                        if (!pop_edt.getText().toString().trim().isEmpty()) {
                            // Length counts the chars of the trimmed text, so "  abc  " counts as
                            // 3.
                            if (pop_edt.getText().toString().trim().length() <= 5) {
                                if (TagDatelist2 != null && TagDatelist2.size() > 0) {
                                    for (int i = 0; i < TagDatelist2.size(); i++) {
                                        if (TagDatelist2.get(i).equals(pop_edt.getText().toString().trim())) {
                                            ToastUtil.showShort(GameDetaActivity.this, "该标签已创建,不可重复创建");
                                            return;
                                        }
                                    }
                                }

                                if (httpBiaoQianDate != null && httpBiaoQianDate.size() > 0) {
                                    for (int i = 0; i < httpBiaoQianDate.size(); i++) {
                                        if (httpBiaoQianDate.get(i).trim().equals(pop_edt.getText().toString().trim())) {
                                            ToastUtil.showShort(GameDetaActivity.this, "该标签已创建,不可重复创建");
                                            return;
                                        }
                                    }
                                }


                                // The new tag is added as selected to both lists. The count cap is
                                // enforced in onViewClicked before the window opens, not here.
                                TagDatelist2.add(pop_edt.getText().toString().trim());
                                TagTwoDatelist.add(new GanmeDateTagTwo.DataBean(pop_edt.getText().toString().trim(), "", true));


                                // The adapter is pointed at the same TagTwoDatelist instance
                                // again, so it redraws with the new bean.
                                gameDateTagTwoAdapter.setNewData(TagTwoDatelist);


                                // The joined strings are rebuilt exactly as in the toggle handler,
                                // now counting the new tag as selected.
                                if (TagDatelist1.size() <= 0 && TagDatelist2.size() <= 0) {
                                    TagDate3 = "";
                                    TagDate2 = "";
                                    TagDate1 = "";
                                } else {
                                    if (TagDatelist1.size() > 0) {
                                        if (TagDatelist1.size() == 1) {
                                            TagDate1 = TagDatelist1.get(0);
                                        } else if (TagDatelist1.size() == 2) {
                                            TagDate1 = TagDatelist1.get(0) + "," + TagDatelist1.get(1);
                                        } else if (TagDatelist1.size() == 3) {
                                            TagDate1 = TagDatelist1.get(0) + "," + TagDatelist1.get(1) + "," + TagDatelist1.get(2);
                                        }

                                    } else {
                                        TagDate1 = "";

                                    }

                                    if (TagDatelist2.size() > 0) {
                                        if (TagDatelist2.size() == 1) {
                                            if (TagDate1.isEmpty()) {
                                                TagDate3 = TagDatelist2.get(0);
                                                TagDate2 = TagDatelist2.get(0);
                                            } else {
                                                TagDate3 = TagDatelist2.get(0);
                                                TagDate2 = TagDate1 + "," + TagDatelist2.get(0);
                                            }

                                        } else if (TagDatelist2.size() == 2) {
                                            if (TagDate1.isEmpty()) {
                                                TagDate3 = TagDatelist2.get(0) + "," + TagDatelist2.get(1);
                                                TagDate2 = TagDatelist2.get(0) + "," + TagDatelist2.get(1);
                                            } else {
                                                TagDate3 = TagDatelist2.get(0) + "," + TagDatelist2.get(1);
                                                TagDate2 = TagDate1 + "," + TagDatelist2.get(0) + "," + TagDatelist2.get(1);
                                            }

                                        } else if (TagDatelist2.size() == 3) {
                                            if (TagDate1.isEmpty()) {
                                                TagDate3 = TagDatelist2.get(0) + "," + TagDatelist2.get(1) + "," + TagDatelist2.get(2);
                                                TagDate2 = TagDatelist2.get(0) + "," + TagDatelist2.get(1) + "," + TagDatelist2.get(2);
                                            } else {
                                                TagDate3 = TagDatelist2.get(0) + "," + TagDatelist2.get(1) + "," + TagDatelist2.get(2);
                                                TagDate2 = TagDate1 + "," + TagDatelist2.get(0) + "," + TagDatelist2.get(1) + "," + TagDatelist2.get(2);
                                            }

                                        }

                                    } else {
                                        TagDate3 = "";
                                        TagDate2 = TagDate1;

                                    }


                                }
                                // Stores the new selected own-tag count under TagTwoSize.
                                SpTagUtils.putString(GameDetaActivity.this, "TagTwoSize", String.valueOf(TagDatelist2.size()));

                                if (TagDatelist2.size() >= 3) {
                                    imgAddTag.setVisibility(View.GONE);
                                } else {
                                    imgAddTag.setVisibility(View.VISIBLE);
                                }

                                // Clearing the field leaves it empty; the window is discarded
                                // below and the next open inflates a new one.
                                pop_edt.setText("");

                                // The keyboard is hidden and the window dismissed at once, then
                                // both again 100 ms later on a main-thread Handler.
                                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                                sendpopWindow.dismiss();

                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                                        sendpopWindow.dismiss();
                                    }
                                }, 100);//设置延迟时间


                                // Repeats the add-button visibility check, this time against the
                                // bean count in TagTwoDatelist.
                                if (TagTwoDatelist.size() < 3) {
                                    imgAddTag.setVisibility(View.VISIBLE);
                                } else {
                                    imgAddTag.setVisibility(View.GONE);
                                }

                            } else {
                                ToastUtil.showShort(GameDetaActivity.this, "最多只能输入5个字符...");
                            }
                        } else {
                            ToastUtil.showShort(GameDetaActivity.this, "请输入要添加标签的内容...");
                        }
                    }
                }
            });

            // Back while the field has focus hides the keyboard and closes the window. Returning
            // true consumes the event; other keys return false and reach the field normally.
            pop_edt.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    boolean flag = false;
                    if (keyCode == KeyEvent.KEYCODE_BACK) {//监听返回键
                        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                        //关闭软键盘
                        sendpopWindow.dismiss();//dismiss掉PopupWindow
                        flag = true;
                    }
                    return flag;
                }
            });
            // A press above the field's top edge, in the window's own coordinates, closes the
            // window and hides the keyboard, with a repeat 200 ms later, and the event is
            // consumed. Other touches return false and are handled by the window as usual.
            sendpopWindow.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    boolean flag = false;
                    //取得输入框的顶部位置（以便与确定点击的位置是否在输入框区域）
                    int top = pop_edt.getTop();
                    //取得点击坐标的Y轴数值
                    int y = (int) event.getY();
                    //取得事件参数（点击，移动，放起）
                    int action = event.getAction();
                    //当点击事件发生，且点击Y轴坐标小于输入框区域的Top
                    if (action == MotionEvent.ACTION_DOWN && y < top) {
                        //关闭软键盘
                        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                        //dismiss掉PopupWindow
                        sendpopWindow.dismiss();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                                sendpopWindow.dismiss();
                            }
                        }, 200);//设置延迟时间

                        flag = true;
                    }
                    return flag;
                }
            });
            // ADJUST_RESIZE lets the window resize for the keyboard, focusable lets the field take
            // input, and outside touches are allowed to dismiss it.
            sendpopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            sendpopWindow.setFocusable(true);//设置PopupWindow可获得焦点
            sendpopWindow.setOutsideTouchable(true);//设置PopupWindow可点击窗口外边
            //showAtLocation这个方法是根据父控件来定位PopupWindow的位置
            sendpopWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * toggleSoftInput flips the keyboard's current state, so hidden becomes shown. It runs just
     * before showPopup so the keyboard is up when the window appears; if the keyboard were already
     * shown, it would be hidden instead.
     */
    private void popupInputMethodWindow() {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Fills dengjiListDate from a comma-separated string. On any failure nothing is set, and the
     * level row stays inert because onViewClicked opens the picker only for a non-empty list.
     */
    private void getDengjiEstateById(int idType) {


        ApiServer apiServer = RetrofitUtils.getIntance().create(ApiServer.class);
        Observable<ResponseBody> responseBodyObservable = apiServer.getEstateById(idType);
        responseBodyObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        try {
                            String s = responseBody.string();
                            JSONObject jsonObject = new JSONObject(s);
                            String status = jsonObject.getString("status");
                            String msg = jsonObject.getString("msg");
                            if (status.equals("0")) {
                                String data = jsonObject.getString("data");
                                String[] dengjidate = data.split(",");
                                dengjiListDate = new ArrayList<>(Arrays.asList(dengjidate));
                            } else {
                                ToastUtil.showShort(GameDetaActivity.this, msg + "");
                            }
                        } catch (Exception e) {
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
     * Builds a new single-column wheel picker on each open. The finish button calls returnData,
     * which fires onOptionsSelect with the current wheel position, then dismisses; cancel only
     * dismisses. options1 indexes the list passed in, which shadows the field of the same name.
     */
    private void chooseDengji(ArrayList<String> dengjiListDate) {

        chooseDengji_picker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                tvDengji.setText(dengjiListDate.get(options1));


            }
        })
                .setLayoutRes(R.layout.pickerview_custom_personal, new CustomListener() {

                    @Override
                    public void customLayout(View v) {


                        final TextView tv_Title = v.findViewById(R.id.ty_Name);
                        tv_Title.setText("选择技能等级");
                        final TextView tvFinish = v.findViewById(R.id.presonal_finish);
                        final TextView tvCancel = v.findViewById(R.id.presonal_cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                chooseDengji_picker.returnData();
                                chooseDengji_picker.dismiss();

                            }
                        });

                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                chooseDengji_picker.dismiss();
                            }
                        });

                    }
                })
                .setLineSpacingMultiplier(2.0f)
                .setDividerColor(Color.parseColor("#F6F6F6"))
                .setDividerType(WheelView.DividerType.FILL)
                .setTextColorCenter(Color.parseColor("#FC6600"))
                .setContentTextSize(16)
                .isDialog(false)

                .setOutSideCancelable(false)
                .build();
        // Only the first column gets data; the null second and third columns make this a
        // single-wheel picker.
        chooseDengji_picker.setPicker(dengjiListDate, null, null);


        chooseDengji_picker.show();

    }

    /**
     * Fetches the category's areas as a comma-separated string and builds the area adapter. Any
     * failure leaves the popup without rows and only prints or toasts.
     */
    private void getDaquAreaById(int idType) {
        ApiServer apiServer = RetrofitUtils.getIntance().create(ApiServer.class);
        Observable<ResponseBody> responseBodyObservable = apiServer.getAreaById(idType);
        responseBodyObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        try {
                            String s = responseBody.string();
                            JSONObject jsonObject = new JSONObject(s);
                            String status = jsonObject.getString("status");
                            String msg = jsonObject.getString("msg");
                            if (status.equals("0")) {
                                String data = jsonObject.getString("data");
                                ArrayList<ChooseDaquBean.DataBean> list = new ArrayList<>();
                                String[] zhouqi = data.split(",");
                                List<String> gameAreaDate = new ArrayList<>(Arrays.asList(zhouqi));
                                for (int i = 0; i < gameAreaDate.size(); i++) {
                                    list.add(new ChooseDaquBean.DataBean(gameAreaDate.get(i)));
                                }

                                // Three or fewer areas are centered in the row, while more are
                                // left-aligned so wrapped rows line up.
                                if (gameAreaDate.size() <= 3) {
                                    manager.setJustifyContent(JustifyContent.CENTER);

                                } else {
                                    //设置内容项居左
                                    manager.setJustifyContent(JustifyContent.FLEX_START);
                                }

                                recycleChosseDaqu.setLayoutManager(manager);
                                recycleChosseDaqu.setNestedScrollingEnabled(false);
                                recycleChosseDaqu.setHasFixedSize(true);
                                ChooseDaquAdapter chooseDaquAdapter = new ChooseDaquAdapter(R.layout.item_choosedaqu, list);
                                // As with the weekdays, the adapter's selection list is kept by
                                // reference and read on confirm.
                                chooseDaquAdapter.OnItemBlackClickListener(new ChooseDaquAdapter.OnItemBlackClickListener() {
                                    @Override
                                    public void onItemClick(ArrayList<String> daQuListDate2) {
                                        daQuListDate = daQuListDate2;
                                    }

                                });
                                recycleChosseDaqu.setAdapter(chooseDaquAdapter);
                            } else {
                                ToastUtil.showShort(GameDetaActivity.this, msg + "");
                            }
                        } catch (Exception e) {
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
     * Listeners are reattached and window settings reapplied on every open; setOnClickListener
     * replaces the previous listener rather than adding another.
     */
    private void chooseDaqu() {
        try {
            pop_cancel.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    choosePopupWindow.dismiss();
                }
            });

            pop_Sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // Joins one to twelve areas with commas, so [A, B, C] gives A,B,C. A larger
                    // selection leaves daquDate as it was while the label still takes that value.
                    // Submission reads the label, not daquDate.
                    if (daQuListDate != null) {
                        if (daQuListDate.size() > 0) {
                            if (daQuListDate.size() == 1) {
                                daquDate = daQuListDate.get(0);
                            } else if (daQuListDate.size() == 2) {
                                daquDate = daQuListDate.get(0) + "," + daQuListDate.get(1);
                            } else if (daQuListDate.size() == 3) {
                                daquDate = daQuListDate.get(0) + "," + daQuListDate.get(1) + "," + daQuListDate.get(2);
                            } else if (daQuListDate.size() == 4) {
                                daquDate = daQuListDate.get(0) + "," + daQuListDate.get(1) + "," + daQuListDate.get(2) + "," + daQuListDate.get(3);
                            } else if (daQuListDate.size() == 5) {
                                daquDate = daQuListDate.get(0) + "," + daQuListDate.get(1) + "," + daQuListDate.get(2) + "," + daQuListDate.get(3) + "," + daQuListDate.get(4);
                            } else if (daQuListDate.size() == 6) {
                                daquDate = daQuListDate.get(0) + "," + daQuListDate.get(1) + "," + daQuListDate.get(2) + "," + daQuListDate.get(3) + "," + daQuListDate.get(4) + "," + daQuListDate.get(5);
                            } else if (daQuListDate.size() == 7) {
                                daquDate = daQuListDate.get(0) + "," + daQuListDate.get(1) + "," + daQuListDate.get(2) + "," + daQuListDate.get(3) + "," + daQuListDate.get(4) + "," + daQuListDate.get(5) + "," + daQuListDate.get(6);
                            } else if (daQuListDate.size() == 8) {
                                daquDate = daQuListDate.get(0) + "," + daQuListDate.get(1) + "," + daQuListDate.get(2) + "," + daQuListDate.get(3) + "," + daQuListDate.get(4) + "," + daQuListDate.get(5) + "," + daQuListDate.get(6) + "," + daQuListDate.get(7);
                            } else if (daQuListDate.size() == 9) {
                                daquDate = daQuListDate.get(0) + "," + daQuListDate.get(1) + "," + daQuListDate.get(2) + "," + daQuListDate.get(3) + "," + daQuListDate.get(4) + "," + daQuListDate.get(5) + "," + daQuListDate.get(6) + "," + daQuListDate.get(7) + "," + daQuListDate.get(8);
                            } else if (daQuListDate.size() == 10) {
                                daquDate = daQuListDate.get(0) + "," + daQuListDate.get(1) + "," + daQuListDate.get(2) + "," + daQuListDate.get(3) + "," + daQuListDate.get(4) + "," + daQuListDate.get(5) + "," + daQuListDate.get(6) + "," + daQuListDate.get(7) + "," + daQuListDate.get(8) + "," + daQuListDate.get(9);
                            } else if (daQuListDate.size() == 11) {
                                daquDate = daQuListDate.get(0) + "," + daQuListDate.get(1) + "," + daQuListDate.get(2) + "," + daQuListDate.get(3) + "," + daQuListDate.get(4) + "," + daQuListDate.get(5) + "," + daQuListDate.get(6) + "," + daQuListDate.get(7) + "," + daQuListDate.get(8) + "," + daQuListDate.get(9) + "," + daQuListDate.get(10);
                            } else if (daQuListDate.size() == 12) {
                                daquDate = daQuListDate.get(0) + "," + daQuListDate.get(1) + "," + daQuListDate.get(2) + "," + daQuListDate.get(3) + "," + daQuListDate.get(4) + "," + daQuListDate.get(5) + "," + daQuListDate.get(6) + "," + daQuListDate.get(7) + "," + daQuListDate.get(8) + "," + daQuListDate.get(9) + "," + daQuListDate.get(10) + "," + daQuListDate.get(11);
                            }
                            tvDaqu.setText(daquDate);
                            choosePopupWindow.dismiss();
                        } else {
                            // An empty selection clears daquDate and keeps the popup open.
                            daquDate = "";
                            ToastUtil.showShort(GameDetaActivity.this, "请选择平台大区");
                        }
                    } else {
                        ToastUtil.showShort(GameDetaActivity.this, "请选择平台大区");
                    }


                }
            });
            // Outside touches do not dismiss; only cancel, confirm or back close this popup.
            choosePopupWindow.setOutsideTouchable(false);
            // Dims the activity before showing. The dismiss listener restores full opacity, so
            // each close path, including cancel, brightens the screen again.
            darkenBackground(0.5f);

            choosePopupWindow.setContentView(mMenuViews);
            choosePopupWindow.setClippingEnabled(false);
            choosePopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

            // 设置PopupWindow弹出窗体的高
            choosePopupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
            // 设置PopupWindow弹出窗体的宽
            choosePopupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            // 设置PopupWindow弹出窗体可获得焦点
            choosePopupWindow.setFocusable(true);

            choosePopupWindow.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.color.transparent));

            //设置SelectPicPopupWindow关闭监听

            choosePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    darkenBackground(1.0f);

                }
            });

            choosePopupWindow.setAnimationStyle(R.style.take_photo_anim);
            // Full-screen popup anchored at the bottom of refreshs, animated with take_photo_anim.
            choosePopupWindow.showAtLocation((View) findViewById(R.id.refreshs),
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);  //这个是将你的窗口添加到指定的View的什么位置

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sets the whole activity window's alpha: 0.5 while a popup is up and 1.0 after.
     * FLAG_DIM_BEHIND is added on every call, so only alpha differs between the two states.
     */
    private void darkenBackground(Float bgcolor) {
        WindowManager.LayoutParams lp = getWindow()
                .getAttributes();
        lp.alpha = bgcolor;
        getWindow()
                .addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }


    /**
     * Back calls SpTagUtils.clear and finishes. The method returns false for every key without
     * calling super, so no key event is reported as handled here.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            try {
                SpTagUtils.clear(GameDetaActivity.this);
                GameDetaActivity.this.finish();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        return false;
    }


    /**
     * Two-column picker: the first wheel chooses a start from houdatatime and the second an end
     * from misstime for that start. Finish only calls returnData; the picker closes from inside
     * onOptionsSelect when the window passes the checks, so a refused choice leaves it open for
     * another try.
     */
    private void chooseTimeDuan() {
        try {
            personalpicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {

                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置

                    stsrtTime = houdatatime.get(options1);
                    // Both fields take the new values before the checks below; only the label and
                    // the dismissal wait for a passing choice.
                    endTime = misstime.get(options1).get(option2);
                    // An end equal to the start is refused outright.
                    if (stsrtTime.equals(endTime)) {
                        ToastUtil.showShort(GameDetaActivity.this, "结束时间需大于开始时间");

                        return;
                    }
                    // A 23:00 start always puts the end on the next day. Example: 23:00 to 11:30
                    // is 12 h 30 min, dateDiff returns 12, which is not over 12, so it is
                    // accepted; 23:00 to 12:00 gives 13 and is refused.
                    if (stsrtTime.equals("23:00")) {
                        if (dateDiff(yyyy + "-" + mm + "-" + dd + " " + stsrtTime, yyyy + "-" + mm + "-" + (Integer.parseInt(dd) + 1) + " " + endTime, "yyyy-MM-dd HH:mm") > 12) {
                            ToastUtil.showShort(GameDetaActivity.this, "接单时间段不能超过12个小时");

                        } else {
                            tvTimeDuan.setText(stsrtTime + "～" + endTime);
                            personalpicker.dismiss();
                        }

                    } else {


                        // An end hour below the start hour means an overnight window, so the end
                        // date is built as today plus one day. Example: 22:00 to 08:00 is 10 hours
                        // and accepted; 20:00 to 09:00 is 13 and refused. The two-char substring
                        // assumes zero-padded hours.
                        if (Integer.valueOf(stsrtTime.substring(0, 2)) > Integer.valueOf(endTime.substring(0, 2))) {

                            if (dateDiff(yyyy + "-" + mm + "-" + dd + " " + stsrtTime, yyyy + "-" + mm + "-" + (Integer.parseInt(dd) + 1) + " " + endTime, "yyyy-MM-dd HH:mm") > 12) {
                                ToastUtil.showShort(GameDetaActivity.this, "接单时间段不能超过12个小时");

                            } else {
                                tvTimeDuan.setText(stsrtTime + "～" + endTime);
                                personalpicker.dismiss();
                            }

                        } else {
                            // Same-day window. 08:00 to 21:00 is 13 hours and refused, while 09:00
                            // to 21:00 is exactly 12 and accepted. Equal hours with a later end
                            // minute, such as 10:00 to 10:30, also land here, and dateDiff gives
                            // 0.
                            if (dateDiff(yyyy + "-" + mm + "-" + dd + " " + stsrtTime, yyyy + "-" + mm + "-" + dd + " " + endTime, "yyyy-MM-dd HH:mm") > 12) {
                                ToastUtil.showShort(GameDetaActivity.this, "接单时间段不能超过12个小时");
                            } else {
                                tvTimeDuan.setText(stsrtTime + "～" + endTime);
                                personalpicker.dismiss();
                            }

                        }
                    }
                }
            })
                    .setLayoutRes(R.layout.pickerview_custom_personal, new CustomListener() {


                        @Override
                        public void customLayout(View v) {


                            final TextView tv_Title = v.findViewById(R.id.ty_Name);
                            tv_Title.setText("选择接单时间段");
                            final TextView tvFinish = v.findViewById(R.id.presonal_finish);
                            final TextView tvCancel = v.findViewById(R.id.presonal_cancel);
                            tvFinish.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // Finish does not dismiss here; onOptionsSelect decides
                                    // whether the picker closes.
                                    personalpicker.returnData();


                                }
                            });

                            tvCancel.setOnClickListener(new View.OnClickListener() {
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
                    .setTextColorCenter(Color.parseColor("#FC6600"))
                    .setCyclic(false, false, false)
                    .setContentTextSize(16)
                    .isDialog(false)
                    .setOutSideCancelable(false)
                    .build();

            // Cascading data: the second wheel's rows come from misstime at the first wheel's
            // index.
            personalpicker.setPicker(houdatatime, misstime); //二级联动选择器

            personalpicker.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Listeners are set again on every open. Submit sends zhouqiDate, the days joined with commas.
     */
    private void chooseZhouQi() {
        try {
            Tv_Cancle.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    chooseZhouQiPopupWindow.dismiss();
                }
            });

            Tv_Sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // zhouQiListDate starts as an empty list from initView and is replaced by
                    // whatever the weekday adapter reports; confirm requires at least one day.
                    if (zhouQiListDate != null) {
                        if (zhouQiListDate.size() > 0) {
                            // The copy, not the adapter's live list, goes to WeekSoftUtils for the
                            // label and to join for zhouqiDate.
                            ArrayList<String> zhouQiListDate2 = new ArrayList<>(zhouQiListDate);

                            tvZouqi.setText(WeekSoftUtils.weekUtils(zhouQiListDate2));
                            zhouqiDate = TextUtils.join(",", zhouQiListDate2);
                            chooseZhouQiPopupWindow.dismiss();
                        } else {
                            ToastUtil.showShort(GameDetaActivity.this, "请选择接单周期");
                        }
                    } else {
                        ToastUtil.showShort(GameDetaActivity.this, "请选择接单周期");
                    }
                }
            });
            chooseZhouQiPopupWindow.setOutsideTouchable(false);
            // Dims behind the popup; the dismiss listener set below restores full opacity.
            darkenBackground(0.5f);

            chooseZhouQiPopupWindow.setContentView(mMenuView);
            chooseZhouQiPopupWindow.setClippingEnabled(false);
            chooseZhouQiPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

            // 设置PopupWindow弹出窗体的高
            chooseZhouQiPopupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
            // 设置PopupWindow弹出窗体的宽
            chooseZhouQiPopupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            // 设置PopupWindow弹出窗体可获得焦点
            chooseZhouQiPopupWindow.setFocusable(true);

            chooseZhouQiPopupWindow.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.color.transparent));

            //设置SelectPicPopupWindow关闭监听

            chooseZhouQiPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    darkenBackground(1.0f);

                }
            });

            chooseZhouQiPopupWindow.setAnimationStyle(R.style.take_photo_anim);
            chooseZhouQiPopupWindow.showAtLocation((View) findViewById(R.id.refreshs),
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);  //这个是将你的窗口添加到指定的View的什么位置

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 计算两个时间相差的小时数（不计整天部分），不足一小时或解析失败时返回0
     *
     * @param str1 开始时间
     * @param str2 结束时间
     * @param pat1 时间格式
     * @return 小时相差
     */
    public long dateDiff(String str1, String str2, String pat1) {
        // Parses both strings with the given pattern and returns only the hours part of the
        // difference, because whole days are removed by the modulo and minutes are truncated.
        // Example: 22:00 to 09:30 the next day is 11 h 30 min and returns 11, while a difference
        // of exactly 24 hours returns 0. A negative difference, such as -3 hours, also returns 0.
        SimpleDateFormat sd = new SimpleDateFormat(pat1);
        long hour;
        try {
            java.util.Date date = sd.parse(str2);
            java.util.Date mydate = sd.parse(str1);
            long diff = date.getTime() - mydate.getTime();
            long day = diff / (24 * 60 * 60 * 1000);
            hour = diff % (24 * 60 * 60 * 1000) / (60 * 60 * 1000);
            long min = diff % (24 * 60 * 60 * 1000) % (60 * 60 * 1000) / (60 * 1000);
            long sec = diff % (24 * 60 * 60 * 1000) % (60 * 60 * 1000) % (60 * 1000) / 1000;
            // Prints the day, hour, minute and second parts to standard output; only the hour part
            // is returned.
            System.out.println("时间相差：" + day + "天" + hour + "小时" + min + "分钟" + sec + "秒。");
        } catch (ParseException e) {

            e.printStackTrace();
            return 0;
        }
        if (hour > 0) {
            return hour;
        }
        return 0;
    }


    /**
     * data is a JSON object whose price is a comma-separated list and whose unit is one integer
     * shared by every price. A non-numeric unit throws in parseInt, is caught, and leaves the
     * price list without an adapter.
     */
    private void getPriceById(int idType) {
        ApiServer apiServer = RetrofitUtils.getIntance().create(ApiServer.class);
        Observable<ResponseBody> responseBodyObservable = apiServer.getPriceById(idType);
        responseBodyObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        try {
                            String s = responseBody.string();
                            JSONObject jsonObject = new JSONObject(s);
                            String status = jsonObject.getString("status");
                            String msg = jsonObject.getString("msg");
                            if (status.equals("0")) {
                                String data = jsonObject.getString("data");
                                JSONObject jsonObject1 = new JSONObject(data);
                                String price = jsonObject1.getString("price");
                                String unit = jsonObject1.getString("unit");
                                ArrayList<ChooseDanJiaBean.DataBean> list = new ArrayList<>();
                                String[] danjia = price.split(",");
                                ArrayList<String> danjiaList = new ArrayList<>(Arrays.asList(danjia));

                                for (int i = 0; i < danjiaList.size(); i++) {
                                    list.add(new ChooseDanJiaBean.DataBean(danjiaList.get(i), Integer.parseInt(unit)));
                                }


                                ChooseDanJiaAdapter chooseDanJiaAdapter = new ChooseDanJiaAdapter(R.layout.item_danjia, list);
                                // Selection callback: stores the tapped row's price, unit and
                                // position, then redraws every row so the bind callback below
                                // moves the check mark.
                                chooseDanJiaAdapter.setItemSelectedCallBacks(new ChooseDanJiaAdapter.ItemSelectedCallBacks() {
                                    @Override
                                    public void convert(String danjiaName2, String danjiaunit2, ImageView img_danjia_true, int position) {

                                        danjiaName = danjiaName2;
                                        danjiaunit = danjiaunit2;
                                        currentPositions = position;


                                        chooseDanJiaAdapter.notifyDataSetChanged();

                                    }
                                });
                                // Bind callback, run per row. Until a row is tapped, row 0 is
                                // drawn checked and its values become the default choice when it
                                // binds; after a tap, only currentPositions is checked. In mode 3
                                // this default replaces the restored price once row 0 binds.
                                chooseDanJiaAdapter.setItemSelectedCallBack(new ChooseDanJiaAdapter.ItemSelectedCallBack() {
                                    @Override
                                    public void convert(String danjiaName2, String danjiaunit2, ImageView img_danjia_true, int position) {

                                        if (currentPositions == -1) {//尚未选择时默认选中第一项
                                            if (position == 0) {
                                                danjiaName = danjiaName2;
                                                danjiaunit = danjiaunit2;
                                                img_danjia_true.setImageDrawable(getDrawable(R.mipmap.check_danjia_true));
                                            } else {
                                                img_danjia_true.setImageDrawable(getDrawable(R.mipmap.check_danjia_false));
                                            }


                                        } else {
                                            if (position == currentPositions) {
                                                img_danjia_true.setImageDrawable(getDrawable(R.mipmap.check_danjia_true));

                                            } else {
                                                img_danjia_true.setImageDrawable(getDrawable(R.mipmap.check_danjia_false));

                                            }
                                        }

                                    }


                                });
                                recycleDanJia.setAdapter(chooseDanJiaAdapter);
                            } else {
                                ToastUtil.showShort(GameDetaActivity.this, msg + "");
                            }
                        } catch (Exception e) {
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
     * Listeners and window settings are reapplied on each open, as in the other popups; the list
     * itself was filled once by getPriceById.
     */
    private void chooseDanJIa() {
        try {
            Img_Close.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    chooseDanJiaPopupWindow.dismiss();
                }
            });

            Tvdanjia_Sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // Unit 1 labels the price per 局 (round) and any other unit per 时 (hour). The
                    // label is for display and validation; submission sends danjiaName and
                    // danjiaunit.
                    if (!danjiaName.isEmpty()) {

                        if (danjiaunit.equals("1")) {
                            tvDanjia.setText(danjiaName + "/局");
                        } else {
                            tvDanjia.setText(danjiaName + "/时");
                        }
                        chooseDanJiaPopupWindow.dismiss();
                    } else {
                        ToastUtil.showShort(GameDetaActivity.this, "请选择接单单价");
                    }


                }
            });
            chooseDanJiaPopupWindow.setOutsideTouchable(false);
            darkenBackground(0.5f);

            chooseDanJiaPopupWindow.setContentView(mMenuView1);
            chooseDanJiaPopupWindow.setClippingEnabled(false);
            chooseDanJiaPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

            // 设置PopupWindow弹出窗体的高
            chooseDanJiaPopupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
            // 设置PopupWindow弹出窗体的宽
            chooseDanJiaPopupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            // 设置PopupWindow弹出窗体可获得焦点
            chooseDanJiaPopupWindow.setFocusable(true);

            chooseDanJiaPopupWindow.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.color.transparent));

            //设置SelectPicPopupWindow关闭监听

            chooseDanJiaPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    darkenBackground(1.0f);

                }
            });

            chooseDanJiaPopupWindow.setAnimationStyle(R.style.take_photo_anim);
            chooseDanJiaPopupWindow.showAtLocation((View) findViewById(R.id.refreshs),
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);  //这个是将你的窗口添加到指定的View的什么位置

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Every row except back and the add-tag icon goes through DontDobleClickUtils.isFastClick(),
     * and its action runs only when that returns true.
     */
    @OnClick({R.id.base_back, R.id.Ll_daqu, R.id.Ll_zouqi, R.id.but_Next, R.id.img_addTag, R.id.Ll_danjia, R.id.Ll_dengji, R.id.Ll_TimeDuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                SpTagUtils.clear(GameDetaActivity.this);
                GameDetaActivity.this.finish();
                break;
            case R.id.Ll_dengji:

                // The picker opens only after the level lookup has filled a non-empty list; before
                // that, taps do nothing.
                if (DontDobleClickUtils.isFastClick()) {
                    if (dengjiListDate != null && dengjiListDate.size() > 0) {
                        chooseDengji(dengjiListDate);
                    }
                }

                break;


            case R.id.Ll_daqu:

                if (DontDobleClickUtils.isFastClick()) {
                    chooseDaqu();
                }

                break;


            case R.id.Ll_zouqi:

                if (DontDobleClickUtils.isFastClick()) {
                    chooseZhouQi();
                }

                break;

            // Today's year, month and day are captured as zero-padded strings in the device's
            // default time zone before the picker opens; they feed dateDiff only.
            case R.id.Ll_TimeDuan:

                if (DontDobleClickUtils.isFastClick()) {
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
                    Date curDate = new Date(System.currentTimeMillis());//获取当前时间
                    yyyy = formatter.format(curDate);

                    SimpleDateFormat formatter1 = new SimpleDateFormat("MM");
                    Date curDate1 = new Date(System.currentTimeMillis());//获取当前时间
                    mm = formatter1.format(curDate1);

                    SimpleDateFormat formatter2 = new SimpleDateFormat("dd");
                    Date curDate23 = new Date(System.currentTimeMillis());//获取当前时间
                    dd = formatter2.format(curDate23);
                    chooseTimeDuan();
                }
                break;
            case R.id.Ll_danjia:
                if (DontDobleClickUtils.isFastClick()) {

                    chooseDanJIa();
                }
                break;


            // Opening the input needs fewer than three selected tags overall and fewer than three
            // own-tag beans. For example, one system tag plus two own tags selected makes three
            // and shows the selection toast.
            case R.id.img_addTag:
                if (TagDatelist1.size() + TagDatelist2.size() < 3) {
                    if (TagTwoDatelist.size() >= 3) {
                        ToastUtil.showShort(GameDetaActivity.this, "最多可创建三个标签");
                        return;
                    }
                    popupInputMethodWindow();
                    showPopup(refreshs);
                } else {
                    ToastUtil.showShort(GameDetaActivity.this, "最多可选择三个标签");
                }
                break;

            // Checks run in display order and stop at the first empty label, then require TagDate3
            // or TagDate1 to be non-empty. Times get :00 appended, so 09:00 is sent as 09:00:00.
            case R.id.but_Next:

                if (TextUtils.isEmpty(tvDengji.getText().toString().trim())) {
                    ToastUtil.showShort(GameDetaActivity.this, "请选择技能等级");
                    return;
                }

                if (TextUtils.isEmpty(tvDaqu.getText().toString().trim())) {
                    ToastUtil.showShort(GameDetaActivity.this, "请选择平台大区");
                    return;
                }

                if (TextUtils.isEmpty(tvZouqi.getText().toString().trim())) {
                    ToastUtil.showShort(GameDetaActivity.this, "请选择接单周期");
                    return;
                }

                if (TextUtils.isEmpty(tvTimeDuan.getText().toString().trim())) {
                    ToastUtil.showShort(GameDetaActivity.this, "请选择接单时段");
                    return;

                }

                if (TextUtils.isEmpty(tvDanjia.getText().toString().trim())) {
                    ToastUtil.showShort(GameDetaActivity.this, "请选择接单单价");
                    return;
                }
                if (TagDate3.isEmpty() && TagDate1.isEmpty()) {
                    ToastUtil.showShort(GameDetaActivity.this, "请设置游戏标签");
                    return;
                }


                // Arguments follow the method's parameter order: oneselfTag takes TagDate3,
                // systemTag takes TagDate1, powerShots the image URL and voiceUrl the audio URL
                // from the intent.
                httaddAuthenticationByUser(idType, nameType, TagDate3, zhouqiDate, endTime + ":00", danjiaName, stsrtTime + ":00", tvDaqu.getText().toString().trim(), updateImageUrl, tvDengji.getText().toString().trim(), TagDate1, updateAudioUrl, danjiaunit);
                break;
            default:
                break;
        }
    }

    /**
     * Serializes a PostGameBean with Gson and posts it as UTF-8 JSON. Mode 3 adds the id and uses
     * the update endpoint; every other mode uses the add endpoint without an id.
     */
    private void httaddAuthenticationByUser(final String classifyId, final String classifyNames, final String oneselfTag, final String orderCycle, final String orderEndTime, final String orderPrice, final String orderStartTime, final String platformArea, final String powerShots, final String skillEstate, final String systemTag, final String voiceUrl, String orderUnit) {

        appLoadingDialog.show();
        PostGameBean postGameBean = new PostGameBean();
        Gson gson = new Gson();
        if (authenticationType.equals("3")) {
            postGameBean.setId(ids);
        }
        postGameBean.setClassifyId(classifyId);
        postGameBean.setClassifyNames(classifyNames);
        postGameBean.setOneselfTag(oneselfTag);
        postGameBean.setOrderCycle(orderCycle);
        postGameBean.setOrderEndTime(orderEndTime);
        postGameBean.setOrderPrice(orderPrice);
        postGameBean.setOrderStartTime(orderStartTime);
        postGameBean.setPlatformArea(platformArea);
        postGameBean.setPowerShots(powerShots);
        postGameBean.setSkillEstate(skillEstate);
        postGameBean.setSystemTag(systemTag);
        postGameBean.setVoiceUrl(voiceUrl);
        postGameBean.setOrderUnit(orderUnit);
        String json = gson.toJson(postGameBean);
        ApiServer apiServer = RetrofitUtils.getIntance().create(ApiServer.class);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Observable<ResponseBody> observable;

        if (authenticationType.equals("3")) {
            observable = apiServer.updateAuthenticationById(body);
        } else {
            observable = apiServer.addAuthenticationByUser(body);
        }
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        try {
                            JSONObject jsonObject = new JSONObject(responseBody.string());
                            String status = jsonObject.getString("status");
                            String msg = jsonObject.getString("msg");
                            if (status.equals("0")) {
                                // On success, sets isRefreshGameDate to true in SpUtils, closes
                                // GameAuthenticationActivity through MyApp and finishes this one.
                                // Other statuses only toast msg and keep the form open.
                                SpUtils.putString(GameDetaActivity.this, "isRefreshGameDate", "true");
                                ToastUtil.showShort(GameDetaActivity.this, msg + "");
                                MyApp.destoryActivity("GameAuthenticationActivity");
                                GameDetaActivity.this.finish();
                            } else {
                                ToastUtil.showShort(GameDetaActivity.this, msg + "");
                            }


                            appLoadingDialog.dismiss();

                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            appLoadingDialog.dismiss();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        System.out.print(throwable);
                        // Network failures show a generic failure toast and keep the form so it
                        // can be resubmitted.
                        ToastUtil.showShort(GameDetaActivity.this, "网络请求失败");
                        appLoadingDialog.dismiss();
                    }
                });
    }


}
