/*
 * Lets a user view and edit the settings of one skill listing: its platform areas, weekly cycle,
 * daily time window and unit price, plus order counts and an approval line. initView starts four
 * requests in parallel: order stats, the listing's current values, the allowed areas and the
 * allowed prices. It also builds the three popups and the two-level time picker data. Each popup
 * or picker confirm sends a full parameter set through updateSelectParameter. That call takes the
 * edited field from its arguments and fills every other field from state that
 * getSelectAuthenticationById loaded or an earlier edit replaced, so edits only work well after
 * that load has finished.
 */
package com.pririlix.sheshidu.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.icu.text.SimpleDateFormat;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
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
import com.pririlix.sheshidu.Dialog.RemoveSkillDialog;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.DontDobleClickUtils;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.SimulateNetAPI;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.Utils.zxing.WeekSoftUtils;
import com.pririlix.sheshidu.activity.playwithview.adapter.ChooseDanJiaAdapter;
import com.pririlix.sheshidu.activity.playwithview.adapter.ChooseDaquAdapter;
import com.pririlix.sheshidu.activity.playwithview.adapter.ChooseZhouQiAdapter;
import com.pririlix.sheshidu.activity.playwithview.bean.ChooseDanJiaBean;
import com.pririlix.sheshidu.activity.playwithview.bean.ChooseDaquBean;
import com.pririlix.sheshidu.activity.playwithview.bean.ChooseZhouQiBean;
import com.pririlix.sheshidu.activity.playwithview.bean.GameErrorBean;
import com.pririlix.sheshidu.activity.playwithview.bean.UpGameDatePostBean;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.api.MyApp;
import com.pririlix.sheshidu.bean.MissBean;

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

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

/**
 * Every network callback here observes on the Android main thread, so the fields below are written
 * by responses and read by click handlers on one thread, in whatever order the responses arrive.
 */
public class ActivityGameSingleSet extends BaseActivity {

    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.base_right)
    TextView baseRight;
    @BindView(R.id.text_right)
    TextView textRight;
    /**
     * Tv_jiedanNumber, Tv_fuwuNumber and Tv_shouruNumber are filled only by getOrderNum, straight
     * from the response strings, with no formatting.
     */
    @BindView(R.id.Tv_jiedanNumber)
    TextView Tv_jiedanNumber;
    @BindView(R.id.Tv_fuwuNumber)
    TextView Tv_fuwuNumber;
    @BindView(R.id.Tv_shouruNumber)
    TextView Tv_shouruNumber;

    /**
     * Besides showing the areas, this label's trimmed text is the area value that
     * updateSelectParameter sends for types 2, 3 and 4, so whatever it shows is what gets saved
     * with other edits.
     */
    @BindView(R.id.orderreceset_daqu)
    TextView orderrecesetDaqu;
    @BindView(R.id.gamesingleset_set)
    TextView gamesinglesetSet;
    /**
     * Shows either the raw cycle string from the server or the WeekSoftUtils form after a popup
     * confirm; the value actually sent is kept separately in orderCycle.
     */
    @BindView(R.id.orderreceset_week)
    TextView orderrecesetWeek;
    @BindView(R.id.orderreceset_time)
    TextView orderrecesetTime;

    /**
     * Shows the price followed by one of two suffixes, picked by whether the unit is 1.
     */
    @BindView(R.id.orderreceset_price)
    TextView orderrecesetPrice;
    @BindView(R.id.gamesingleset_lv)
    TextView gamesinglesetLv;
    @BindView(R.id.gamesingleset_tag)
    TextView gamesinglesetTag;
    @BindView(R.id.gamesingleset_vioe)
    TextView gamesinglesetVioe;
    /**
     * Approval line; visible only when the loaded secondary approval status is above zero, and its
     * text is set only for statuses 1, 2, 3 and 5.
     */
    @BindView(R.id.gamesingleset_time)
    TextView gamesinglesetTime;
    @BindView(R.id.gamesingleset_jietu)
    TextView gamesinglesetJietu;


    /**
     * gameName, id and classifyId come from the launching Intent; initView parses id as a long and
     * classifyId as an int, so a missing or non-numeric extra makes Long.valueOf or
     * Integer.valueOf throw NumberFormatException there.
     */
    private String gameName;
    private String id;
    private String classifyId;


    //定义浮动窗口要显示的布局
    private View mMenuView;
    /**
     * Week popup state: zhouQiListDate is replaced wholesale by the adapter callback on each tap,
     * and orderCycle holds the comma-joined raw weekday values that the server receives.
     */
    private PopupWindow weekpopupWindow;
    private RecyclerView weekrecycle;
    private TextView Tv_Cancle;
    private TextView Tv_Sure;
    private ChooseZhouQiAdapter chooseZhouQiAdapter;
    private ArrayList<String> zhouQiListDate;
    /**
     * Starts as the server's cycle string and is replaced only by a confirmed week popup; updates
     * of every other field resend it unchanged.
     */
    private String orderCycle;


    /**
     * yyyy, mm and dd are captured when the time row is tapped and are only used to build the date
     * strings that dateDiff compares.
     */
    private OptionsPickerView personalpicker;
    private String yyyy;
    private String mm;
    private String dd;

    /**
     * Held as "HH:mm" without seconds: the loaded "09:00:00" becomes "09:00" by dropping the last
     * three characters, and updates append ":00" again before sending.
     */
    private String stsrtTime;
    private String endTime;

    /**
     * Two linked picker columns: hourdatatime.get(i) is a start time and misstime.get(i) is the
     * list of end times offered for it, so both lists must stay the same length and in the same
     * order.
     */
    private List<String> hourdatatime = new ArrayList<>();
    private List<List<String>> misstime = new ArrayList<>();

    //定义浮动窗口要显示的布局
    private View mDaQuMenuView;
    /**
     * Area popup state; DaQuListDate holds the names chosen so far, replaced by the area adapter
     * callback on each change.
     */
    private PopupWindow DaQuPopupWindow;
    private RecyclerView recycleChosseDaqu;
    private TextView dQpop_cancel;
    private TextView dQpop_Sure;
    private ArrayList<String> DaQuListDate;
    /**
     * Layout manager for the area list only; its justification is chosen once the area count is
     * known, in getDaquAreaById.
     */
    private FlexboxLayoutManager manager;

    //定义浮动窗口要显示的布局
    private View mPriceMenuView;
    /**
     * Price popup state: danjiaName is the chosen price as text and danjiaunit the unit as text;
     * both are parsed with Integer.valueOf on every update, so each must hold an integer string
     * before any edit is confirmed.
     */
    private PopupWindow PricePopupWindow;
    private ImageView Img_Close;
    private RecyclerView recyclemPrice;
    private TextView Tvdanjia_Sure;
    private String danjiaName = "";
    private String danjiaunit;
    private int currentPosition = -1;
    /**
     * Stays -1 until a price row is tapped; while -1 the price list marks rows by matching names,
     * and afterwards by matching this position.
     */
    private int currentPositions = -1;

    private RemoveSkillDialog removeSkillDialog;

    /**
     * Created and shown only by getSelectAuthenticationById; every exit path of that request
     * dismisses it.
     */
    private LoadingDialog appLoadingDialog;

    /**
     * Secondary approval status of the listing, 0 until getSelectAuthenticationById stores the
     * server value; it decides whether the edit button opens ModifyGameActivity or only shows a
     * toast.
     */
    private int Applicastatus = 0;


    @Override
    protected void initView() {
        // The extras must be read before the requests below, because each request takes its key
        // from id or classifyId.
        gameName = getIntent().getStringExtra("gameName");
        id = getIntent().getStringExtra("id");
        classifyId = getIntent().getStringExtra("classifyId");
        baseTitle.setTextSize(18);
        baseTitle.setText(gameName);
        baseTitle.setTextColor(Color.parseColor("#000000"));
        baseRight.setVisibility(View.VISIBLE);
        baseRight.setTextSize(16);
        baseRight.setText("移除技能");
        baseRight.setTextColor(Color.parseColor("#D9000000"));

        // The four requests run at once and each writes its own views and fields when it answers;
        // none waits for another.
        getOrderNum(Integer.valueOf(classifyId));

        getSelectAuthenticationById(Long.valueOf(id));

        //获取大区信息
        getDaquAreaById(Integer.parseInt(classifyId));

        //获取单价信息
        getPriceById(Integer.parseInt(classifyId));

        // Starts empty so that confirming the week popup before any tap shows the empty-selection
        // toast instead of failing on null.
        zhouQiListDate = new ArrayList<>();
        // The week popup is built once here; orderrecesetweek only attaches listeners and settings
        // to it and shows it on each open.
        weekpopupWindow = new PopupWindow(mContext);
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent because the view becomes the popup's content later, not a
        // child of this screen.
        mMenuView = inflater.inflate(R.layout.chossezouqi_pop, null);
        weekrecycle = mMenuView.findViewById(R.id.recycleChosseZhouqi);
        Tv_Cancle = mMenuView.findViewById(R.id.Tv_Cancle);
        Tv_Sure = mMenuView.findViewById(R.id.Tv_Sure);
        /**
         * 创建一个FlexboxLayoutManager
         */
        FlexboxLayoutManager manager = new FlexboxLayoutManager(mContext, FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                //禁止垂直滑动
                return false;
            }
        };
        //主轴方向起点对齐
        manager.setJustifyContent(JustifyContent.FLEX_START);
        // This local manager, not the field of the same name, lays out the week list, with start
        // alignment and wrapping rows; vertical scrolling is turned off, so all seven chips must
        // fit the popup.
        weekrecycle.setLayoutManager(manager);
        weekrecycle.setNestedScrollingEnabled(false);
        weekrecycle.setHasFixedSize(true);

        // Seven weekday chips; the second argument ("1" to "7") is the raw value collected into
        // zhouQiListDate and joined into orderCycle.
        ArrayList<ChooseZhouQiBean.DataBean> list = new ArrayList<>();
        list.add(new ChooseZhouQiBean.DataBean("周一", "1"));
        list.add(new ChooseZhouQiBean.DataBean("周二", "2"));
        list.add(new ChooseZhouQiBean.DataBean("周三", "3"));
        list.add(new ChooseZhouQiBean.DataBean("周四", "4"));
        list.add(new ChooseZhouQiBean.DataBean("周五", "5"));
        list.add(new ChooseZhouQiBean.DataBean("周六", "6"));
        list.add(new ChooseZhouQiBean.DataBean("周日", "7"));


        chooseZhouQiAdapter = new ChooseZhouQiAdapter(this, R.layout.item_zhouqi, list);
        chooseZhouQiAdapter.OnItemBlackClickListener(new ChooseZhouQiAdapter.OnItemBlackClickListener() {
            @Override
            public void onItemClick(ArrayList<String> list) {
                // The adapter hands back its whole current selection, so this assignment replaces
                // rather than appends.
                zhouQiListDate = list;
            }
        });
        weekrecycle.setAdapter(chooseZhouQiAdapter);

        // Fills both picker columns from SimulateNetAPI.getOriginalFundData1 parsed as MissBean;
        // each data entry adds one start time and its list of end times.
        try {
            String json = SimulateNetAPI.getOriginalFundData1(this);
            Gson gson = new Gson();
            MissBean missBean = gson.fromJson(json, MissBean.class);
            for (int position = 0; position < missBean.getData().size(); position++) {
                hourdatatime.add(missBean.getData().get(position).getJobprovince());

                List<String> minuteList = new ArrayList<>();
                for (int mposition = 0; mposition < missBean.getData().get(position).getJob_list().size(); mposition++) {
                    minuteList.add(missBean.getData().get(position).getJob_list().get(mposition));
                }

                misstime.add(minuteList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Starts empty, like zhouQiListDate, so an unchanged confirm reaches the empty-selection
        // toast.
        DaQuListDate = new ArrayList<>();
        DaQuPopupWindow = new PopupWindow(mContext);
        LayoutInflater layoutInflaters = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mDaQuMenuView = layoutInflaters.inflate(R.layout.chossedaqu_pop, null);
        recycleChosseDaqu = mDaQuMenuView.findViewById(R.id.recycleChosseDaqu);
        dQpop_cancel = mDaQuMenuView.findViewById(R.id.pop_cancel);
        dQpop_Sure = mDaQuMenuView.findViewById(R.id.pop_Sure);

        // Kept in a field because getDaquAreaById sets its justification and attaches it once the
        // area list arrives; vertical scrolling is off here too.
        this.manager = new FlexboxLayoutManager(mContext, FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                //禁止垂直滑动
                return false;
            }
        };

        // The price popup is built once; getPriceById attaches its adapter when prices arrive, and
        // orderreceSetPrice attaches listeners and shows it.
        PricePopupWindow = new PopupWindow(mContext);
        LayoutInflater layoutInflaterdanjia = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mPriceMenuView = layoutInflaterdanjia.inflate(R.layout.danjia_pop, null);
        Img_Close = mPriceMenuView.findViewById(R.id.Img_Close);
        recyclemPrice = mPriceMenuView.findViewById(R.id.recycleDanJia);
        Tvdanjia_Sure = mPriceMenuView.findViewById(R.id.Tv_Sure);
        // A vertical list, one price per row, unlike the wrapping chip layouts of the other two
        // popups.
        recyclemPrice.setLayoutManager(new LinearLayoutManager(this));

    }

    /**
     * Left empty; all loading starts from initView.
     */
    @Override
    protected void intData() {

    }


    @Override
    public int getLayout() {
        return R.layout.activity_gamesingleset;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * One handler for all clickable rows; the ids in the annotation must match the cases below,
     * since any other id reaches the default branch and throws IllegalStateException.
     */
    @OnClick({R.id.base_back, R.id.base_right, R.id.orderreceset_daqulayout, R.id.gamesingleset_set, R.id.orderreceset_timelayout, R.id.orderreceset_weeklayout, R.id.orderreceset_pricelayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.base_right:

                // A fresh dialog on every tap; Confirm sends the removal and closes the dialog at
                // once, without waiting for the server's answer.
                removeSkillDialog = new RemoveSkillDialog(ActivityGameSingleSet.this) {
                    @Override
                    public void Confirm() {
                        removeSkill(Long.valueOf(id));
                        removeSkillDialog.dismiss();
                    }
                };
                removeSkillDialog.show();

                break;
            case R.id.gamesingleset_set:
                // Statuses 0, 2 and 3 open the full edit screen with id and classifyId; 1 and 5
                // only show an under-review toast; any other value, such as 4, does nothing.
                switch (Applicastatus) {
                    case 0:
                    case 2:
                    case 3:
                        // Registers this activity with MyApp under the given name before
                        // ModifyGameActivity starts.
                        MyApp.addDestoryActivity(this, "ActivityGameSingleSet");
                        Intent intent = new Intent(this, ModifyGameActivity.class);
                        intent.putExtra("id", id);
                        intent.putExtra("classifyId", classifyId);
                        startActivity(intent);
                        break;
                    case 1:
                        ToastUtil.showShort(this, "提交资料更新，审核中");
                        break;
                    case 5:
                        ToastUtil.showShort(this, "提交资料更新，审核中");
                        break;
                }

                break;
            case R.id.orderreceset_daqulayout:
                // Each popup or picker opens only when DontDobleClickUtils.isFastClick() returns
                // true, so repeated taps inside its window are ignored.
                if (DontDobleClickUtils.isFastClick()) {
                    orderrecesetDaQu();
                }

                break;
            case R.id.orderreceset_timelayout:
                if (DontDobleClickUtils.isFastClick()) {
                    // Today's year, month and day as zero-padded strings; chooseTimeDuan joins
                    // them into "yyyy-MM-dd HH:mm" text for dateDiff.
                    SimpleDateFormat sdfyy = new SimpleDateFormat("yyyy");
                    yyyy = sdfyy.format(new Date(System.currentTimeMillis()));

                    SimpleDateFormat sdfmm = new SimpleDateFormat("MM");
                    mm = sdfmm.format(new Date(System.currentTimeMillis()));

                    SimpleDateFormat sdfdd = new SimpleDateFormat("dd");
                    dd = sdfdd.format(new Date(System.currentTimeMillis()));
                    chooseTimeDuan();
                }

                break;
            case R.id.orderreceset_weeklayout:
                if (DontDobleClickUtils.isFastClick()) {
                    orderrecesetweek();
                }

                break;
            case R.id.orderreceset_pricelayout:
                if (DontDobleClickUtils.isFastClick()) {
                    orderreceSetPrice();
                }

                break;
            // Reached only by an id listed in @OnClick that has no case here.
            default:
                throw new IllegalStateException("Unexpected value: " + view.getId());
        }
    }

    /**
     * Reads status and msg from the JSON reply; on "0" the three counters come from the nested
     * data object as strings, otherwise msg is toasted.
     */
    private void getOrderNum(int classifyId) {
        RetrofitUtils.getIntance().create(ApiServer.class).getOrderNum(classifyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                               @Override
                               public void accept(ResponseBody responseBody) throws Exception {
                                   try {
                                       // The body can be read only once, so it is turned into a
                                       // string before parsing.
                                       String s = responseBody.string();
                                       JSONObject jsonObject = new JSONObject(s);
                                       String status = jsonObject.getString("status");
                                       String msg = jsonObject.getString("msg");
                                       if (status.equals("0")) {
                                           String objectdata = jsonObject.getString("data");
                                           JSONObject jsonObjectdata = new JSONObject(objectdata);
                                           String orderReceivingNum = jsonObjectdata.getString("orderReceivingNum");
                                           String serviceNum = jsonObjectdata.getString("serviceNum");
                                           String totalIncome = jsonObjectdata.getString("totalIncome");

                                           Tv_jiedanNumber.setText(orderReceivingNum);
                                           Tv_fuwuNumber.setText(serviceNum);
                                           Tv_shouruNumber.setText(totalIncome);
                                       } else {
                                           ToastUtil.showShort(ActivityGameSingleSet.this, "" + msg);
                                       }


                                   } catch (Exception e) {
                                       e.printStackTrace();
                                   }


                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // A network failure is only printed, so the counters keep their
                                // layout values.
                                System.out.print(throwable);
                            }
                        });
    }


    /**
     * 移除技能
     *
     * @param id
     */
    private void removeSkill(long id) {
        // Status "0" means the skill was removed: the stored flag is set, msg is toasted and the
        // screen closes; other statuses only toast msg.
        RetrofitUtils.getIntance().create(ApiServer.class).removeSkill(id)
                .subscribeOn(Schedulers.io())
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
                                           // Stores "true" under "myskillIsRefresh" through
                                           // SpUtils before closing; the price confirm stores the
                                           // same flag.
                                           SpUtils.putString(ActivityGameSingleSet.this, "myskillIsRefresh", "true");
                                           ToastUtil.showShort(ActivityGameSingleSet.this, "" + msg);
                                           finish();
                                       } else {
                                           ToastUtil.showShort(ActivityGameSingleSet.this, "" + msg);
                                       }
                                   } catch (Exception e) {
                                       e.printStackTrace();
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                System.out.print(throwable);
                            }
                        });
    }


    /**
     * 单个技能编辑显示
     *
     * @param orderGoodsId
     */
    private void getSelectAuthenticationById(long orderGoodsId) {
        // The loading dialog covers only this request; the other three load without it.
        appLoadingDialog = new LoadingDialog(this, "Loading...");
        appLoadingDialog.show();
        RetrofitUtils.getIntance().create(ApiServer.class).selectAuthenticationById(orderGoodsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                               @Override
                               public void accept(ResponseBody responseBody) throws Exception {
                                   try {
                                       /**
                                        * 接单时间段
                                        */
                                       String orderStartTime;     //开始时间
                                       String orderEndTime;       //结束时间

                                       String s = responseBody.string();
                                       Gson gson = new Gson();
                                       // Parsed with Gson into GameErrorBean, so every field below
                                       // is read through its getters; a status other than 0 toasts
                                       // getMsg and touches no fields.
                                       GameErrorBean gameErrorBean = gson.fromJson(s, GameErrorBean.class);
                                       if (gameErrorBean.getStatus() == 0) {
                                           orderStartTime = gameErrorBean.getData().getOrderStartTime();
                                           orderEndTime = gameErrorBean.getData().getOrderEndTime();

                                           orderrecesetDaqu.setText(gameErrorBean.getData().getPlatformArea());
                                           orderrecesetWeek.setText(gameErrorBean.getData().getOrderCycle());
                                           // The raw cycle is stored apart from the label, because
                                           // the label may later show a reformatted form while
                                           // updates must send the raw one.
                                           orderCycle = gameErrorBean.getData().getOrderCycle();

                                           // Drops the last three characters, for example
                                           // "22:00:00" becomes "22:00"; a string shorter than
                                           // three characters throws, and the catch below still
                                           // dismisses the loading dialog.
                                           stsrtTime = orderStartTime.substring(0, orderStartTime.length() - 3);
                                           endTime = orderEndTime.substring(0, orderEndTime.length() - 3);

                                           // These become the fallback price and unit for every
                                           // update type except 4, and they decide which row the
                                           // price list marks before any tap.
                                           danjiaName = String.valueOf(gameErrorBean.getData().getOrderPrice());
                                           danjiaunit = String.valueOf(gameErrorBean.getData().getOrderUnit());
                                           orderrecesetTime.setText(stsrtTime + "～" + endTime);
                                           // Unit 1 gets one suffix and every other unit the
                                           // other; orderreceSetPrice makes the same choice on the
                                           // string "1".
                                           if (gameErrorBean.getData().getOrderUnit() == 1) {
                                               orderrecesetPrice.setText(gameErrorBean.getData().getOrderPrice() + "/局");
                                           } else {
                                               orderrecesetPrice.setText(gameErrorBean.getData().getOrderPrice() + "/时");
                                           }
                                           gamesinglesetLv.setText(gameErrorBean.getData().getSkillEstate());

                                           // System and own tags are joined with a comma when both
                                           // are non-empty, or either is shown alone; when both
                                           // are empty the label keeps its layout text.
                                           if (!gameErrorBean.getData().getSystemTag().isEmpty() && !gameErrorBean.getData().getOneselfTag().isEmpty()) {
                                               gamesinglesetTag.setText(gameErrorBean.getData().getSystemTag() + "," + gameErrorBean.getData().getOneselfTag());
                                           } else if (gameErrorBean.getData().getSystemTag().isEmpty() && !gameErrorBean.getData().getOneselfTag().isEmpty()) {
                                               gamesinglesetTag.setText(gameErrorBean.getData().getOneselfTag());
                                           } else if (!gameErrorBean.getData().getSystemTag().isEmpty() && gameErrorBean.getData().getOneselfTag().isEmpty()) {
                                               gamesinglesetTag.setText(gameErrorBean.getData().getSystemTag());
                                           }

                                           String timeCreate;
                                           // The approval line is stamped with the update time, or
                                           // with the create time when no update time is present.
                                           if (gameErrorBean.getData().getUpdateTime() == null || gameErrorBean.getData().getUpdateTime().isEmpty()) {
                                               timeCreate = gameErrorBean.getData().getCreateTime();
                                           } else {
                                               timeCreate = gameErrorBean.getData().getUpdateTime();
                                           }


                                           // Any status above zero shows the line, but only 1, 2,
                                           // 3 and 5 set text below, so another positive status
                                           // shows the layout text.
                                           if (gameErrorBean.getData().getSecondaryApprovalStatus() > 0) {
                                               gamesinglesetTime.setVisibility(View.VISIBLE);
                                           } else {
                                               gamesinglesetTime.setVisibility(View.GONE);
                                           }
                                           /**
                                            * 1.审核中
                                            * 2.审核通过
                                            * 3.审核不通过
                                            * 5.审核中
                                            */
                                           Applicastatus = gameErrorBean.getData().getSecondaryApprovalStatus();
                                           // Statuses 1 and 5 share the under-review text; 2 and 3
                                           // have passed and failed texts; each is prefixed with
                                           // timeCreate minus its last three characters.
                                           switch (Applicastatus) {
                                               case 1:
                                               case 5:
                                                   gamesinglesetTime.setText((timeCreate.substring(0, (timeCreate.length() - 3)) + "提交资料更新，审核中"));
                                                   break;
                                               case 2:
                                                   gamesinglesetTime.setText((timeCreate.substring(0, (timeCreate.length() - 3)) + "提交资料更新，审核通过"));
                                                   break;
                                               case 3:
                                                   gamesinglesetTime.setText((timeCreate.substring(0, (timeCreate.length() - 3)) + "提交资料更新，审核不通过"));
                                                   break;
                                           }

                                       } else {
                                           ToastUtil.showShort(ActivityGameSingleSet.this, "" + gameErrorBean.getMsg());
                                       }

                                       // Dismissed here on every handled reply, in the catch on a
                                       // parse error, and in the error consumer on a network
                                       // failure.
                                       appLoadingDialog.dismiss();
                                   } catch (Exception e) {
                                       e.printStackTrace();
                                       appLoadingDialog.dismiss();
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                System.out.print(throwable);
                                appLoadingDialog.dismiss();
                            }
                        });
    }


    /**
     * 获取接单单价
     */
    private void getPriceById(int classifyId) {
        // The data object holds price as a comma-separated list and unit as one value that every
        // row shares.
        RetrofitUtils.getIntance().create(ApiServer.class).getPriceById(classifyId)
                .subscribeOn(Schedulers.io())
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
                                           String dataObject = jsonObject.getString("data");
                                           JSONObject jsonObjectdata = new JSONObject(dataObject);
                                           String price = jsonObjectdata.getString("price");
                                           String unit = jsonObjectdata.getString("unit");

                                           ArrayList<ChooseDanJiaBean.DataBean> list = new ArrayList<>();
                                           // For example a price of "10,20,30" with a unit of "1"
                                           // gives three rows, each carrying unit 1; a non-numeric
                                           // unit throws in parseInt below and no adapter is set.
                                           List<String> mpricestrin = new ArrayList<>(Arrays.asList(price.split(",")));
                                           for (int i = 0; i < mpricestrin.size(); i++) {
                                               list.add(new ChooseDanJiaBean.DataBean(mpricestrin.get(i), Integer.parseInt(unit)));
                                           }
                                           ChooseDanJiaAdapter chooseDanJiaAdapter = new ChooseDanJiaAdapter(R.layout.item_danjia, list);
                                           /**
                                            * 选中单价的监听
                                            */
                                           chooseDanJiaAdapter.setItemSelectedCallBacks(new ChooseDanJiaAdapter.ItemSelectedCallBacks() {
                                               @Override
                                               public void convert(String name,String danjiatag, ImageView imageView, int postion) {
                                                   danjiaName = name;
                                                   danjiaunit = danjiatag;
                                                   currentPositions = postion;
                                                   chooseDanJiaAdapter.notifyDataSetChanged();
                                               }
                                           });

                                           // Called for each row as it is bound, to set the row's
                                           // check image.
                                           chooseDanJiaAdapter.setItemSelectedCallBack(new ChooseDanJiaAdapter.ItemSelectedCallBack() {
                                               @Override
                                               public void convert(String name,String danjiatag, ImageView imageView, int postion) {
                                                   // Until a price is tapped, binding marks the row of
                                                   // the current price as checked. When no price was
                                                   // loaded, row 0 becomes the current choice.
                                                   if (currentPositions == -1) {
                                                       if (postion == 0 && danjiaName.isEmpty()) {
                                                           danjiaName = name;
                                                           danjiaunit = danjiatag;
                                                       }
                                                       // Matching by name means that before any tap, two
                                                       // rows with the same price text, such as "10,10",
                                                       // would both be checked.
                                                       if (name.equals(danjiaName)) {
                                                           imageView.setImageDrawable(getDrawable(R.mipmap.check_danjia_true));
                                                       } else {
                                                           imageView.setImageDrawable(getDrawable(R.mipmap.check_danjia_false));
                                                       }
                                                   } else {
                                                       // After a tap only the tapped position is checked,
                                                       // even when other rows carry the same price text.
                                                       if (postion == currentPositions) {
                                                           imageView.setImageDrawable(getDrawable(R.mipmap.check_danjia_true));
                                                       } else {
                                                           imageView.setImageDrawable(getDrawable(R.mipmap.check_danjia_false));
                                                       }
                                                   }
                                               }
                                           });


                                           // The adapter is attached only on a successful reply;
                                           // otherwise the popup opens with an empty list.
                                           recyclemPrice.setAdapter(chooseDanJiaAdapter);
                                       } else {
                                           ToastUtil.showShort(ActivityGameSingleSet.this, "" + msg);
                                       }


                                   } catch (Exception e) {
                                       e.printStackTrace();
                                   }

                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                System.out.print(throwable);
                            }
                        });
    }


    /**
     * 接单价格
     */

    private void orderreceSetPrice() {
        // Listeners and window settings are set again on every open; they replace the previous
        // ones, so repeated opens do not stack handlers.
        try {
            //设置按钮监听
            Img_Close.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    PricePopupWindow.dismiss();
                }
            });
            Tvdanjia_Sure.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // danjiaName is empty only when neither the loaded listing nor a tap has set a
                    // price; in that case a toast asks for one and the popup stays open.
                    if (!danjiaName.isEmpty()) {
                        // danjiaunit is compared as a string, so "1" gets one suffix and any other
                        // unit text the other.
                        if (danjiaunit.equals("1")) {
                            orderrecesetPrice.setText(danjiaName + "/局");
                        } else {
                            orderrecesetPrice.setText(danjiaName + "/时");
                        }
                        PricePopupWindow.dismiss();
                        // Type 4 sends the chosen price and unit as str1 and str2; the area, cycle
                        // and time come from the label and the held fields.
                        updateSelectParameter(4, Long.valueOf(id), danjiaName, danjiaunit);
                        // The flag is stored right after the request is sent, without waiting for
                        // its reply.
                        SpUtils.putString(ActivityGameSingleSet.this, "myskillIsRefresh", "true");
                    } else {
                        ToastUtil.showShort(ActivityGameSingleSet.this, "请选择接单单价");
                    }
                }
            });
            //设置外部不可触摸
            PricePopupWindow.setOutsideTouchable(false);

            //背景颜色变淡
            darkenBackground(0.5f);
            // 设置SelectPicPopupWindow的View
            PricePopupWindow.setContentView(mPriceMenuView);
            // The popup fills the whole window; clipping is off and the soft input mode is set to
            // resize.
            PricePopupWindow.setClippingEnabled(false);
            PricePopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            PricePopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            PricePopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            //设置SelectPicPopupWindow可获得焦点
            PricePopupWindow.setFocusable(true);
            //设置SelectPicPopupWindow弹出窗体的背景
            PricePopupWindow.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.color.transparent));
            //窗口消失，背景颜色回复
            PricePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                // Every dismissal path, whether close, confirm or back, lands here and restores
                // full window alpha.
                @Override
                public void onDismiss() {
                    darkenBackground(1f);
                }
            });
            // All three popups share this animation style and the same anchor view, shown at the
            // bottom, horizontally centred.
            PricePopupWindow.setAnimationStyle(R.style.take_photo_anim);
            //显示SelectPicPopupWindow
            PricePopupWindow.showAtLocation((View) findViewById(R.id.refreshs), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        } catch (Exception e) {
            e.printStackTrace();


        }
    }

    /**
     * 获取接单的接单平台大区
     */

    private void getDaquAreaById(int classUpSteam) {
        // data is a plain comma-separated string of area names; each name becomes one chip in the
        // area popup.
        RetrofitUtils.getIntance().create(ApiServer.class).getAreaById(classUpSteam)
                .subscribeOn(Schedulers.io())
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
                                           List<String> mplatformAreastrin = new ArrayList<>(Arrays.asList(data.split(",")));
                                           for (int i = 0; i < mplatformAreastrin.size(); i++) {
                                               list.add(new ChooseDaquBean.DataBean(mplatformAreastrin.get(i)));
                                           }
                                           // Three or fewer areas are centred and more are
                                           // start-aligned, for example 2 chips centred and 5
                                           // wrapped from the left.
                                           if (mplatformAreastrin.size() <= 3) {
                                               manager.setJustifyContent(JustifyContent.CENTER);
                                           } else {
                                               manager.setJustifyContent(JustifyContent.FLEX_START);
                                           }
                                           // The manager, fixed-size flag and adapter are attached
                                           // on each successful reply; until then the area popup
                                           // shows an empty list.
                                           recycleChosseDaqu.setLayoutManager(manager);
                                           recycleChosseDaqu.setNestedScrollingEnabled(false);
                                           recycleChosseDaqu.setHasFixedSize(true);

                                           final ChooseDaquAdapter adapter = new ChooseDaquAdapter(R.layout.item_choosedaqu, list);
                                           adapter.OnItemBlackClickListener(new ChooseDaquAdapter.OnItemBlackClickListener() {
                                               @Override
                                               public void onItemClick(ArrayList<String> list) {
                                                   // The adapter hands back its full current selection,
                                                   // which replaces DaQuListDate.
                                                   DaQuListDate = list;
                                               }
                                           });
                                           recycleChosseDaqu.setAdapter(adapter);
                                       } else {
                                           ToastUtil.showShort(ActivityGameSingleSet.this, "" + msg);
                                       }
                                   } catch (Exception e) {
                                       e.printStackTrace();
                                   }

                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                System.out.print(throwable);
                            }
                        });
    }

    /**
     * 接单平台
     */

    private void orderrecesetDaQu() {
        // Opening the area popup attaches its listeners and settings each time, in the same way as
        // the price popup.
        try {
            //设置按钮监听
            dQpop_cancel.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    DaQuPopupWindow.dismiss();
                }
            });
            dQpop_Sure.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Both null and empty selections end in the same toast, and the popup stays
                    // open.
                    if (null != DaQuListDate) {
                        if (DaQuListDate.size() > 0) {
                            // Type 1 sends the chosen areas joined by commas, for example
                            // ["A","B"] becomes "A,B"; the cycle, time and price come from held
                            // fields.
                            updateSelectParameter(1, Long.valueOf(id), StringUtils.join(DaQuListDate, ","), "");
                            DaQuPopupWindow.dismiss();
                            // The label takes the same joined text, which is what types 2 to 4
                            // later send as the area.
                            orderrecesetDaqu.setText(StringUtils.join(DaQuListDate, ","));
                        } else {
                            ToastUtil.showShort(ActivityGameSingleSet.this, "请选择平台大区");
                        }
                    } else {
                        ToastUtil.showShort(ActivityGameSingleSet.this, "请选择平台大区");
                    }

                }
            });
            //设置外部不可触摸
            DaQuPopupWindow.setOutsideTouchable(false);

            //背景颜色变淡
            darkenBackground(0.5f);
            // 设置SelectPicPopupWindow的View
            DaQuPopupWindow.setContentView(mDaQuMenuView);
            // Same window setup as the price popup: full screen, unclipped, resizing for soft
            // input.
            DaQuPopupWindow.setClippingEnabled(false);
            DaQuPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            DaQuPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            DaQuPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            //设置SelectPicPopupWindow可获得焦点
            DaQuPopupWindow.setFocusable(true);
            //设置SelectPicPopupWindow弹出窗体的背景
            DaQuPopupWindow.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.color.transparent));
            //窗口消失，背景颜色回复
            DaQuPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    darkenBackground(1f);
                }
            });
            DaQuPopupWindow.setAnimationStyle(R.style.take_photo_anim);
            //显示SelectPicPopupWindow
            DaQuPopupWindow.showAtLocation((View) findViewById(R.id.refreshs), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        } catch (Exception e) {
            e.printStackTrace();


        }
    }


    /**
     * 接单周期 pop
     */
    private void orderrecesetweek() {
        // Opening the week popup attaches its listeners and settings each time, in the same way as
        // the price popup.
        try {
            //设置按钮监听
            Tv_Cancle.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    weekpopupWindow.dismiss();
                }
            });
            Tv_Sure.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Null and empty selections end in the same toast, and the popup stays open.
                    if (null != zhouQiListDate) {
                        if (zhouQiListDate.size() > 0) {
                            // The label shows the WeekSoftUtils form while the server gets the raw
                            // values joined with commas. Later updates of other fields resend these
                            // same values.
                            orderrecesetWeek.setText(WeekSoftUtils.weekUtils(zhouQiListDate));
                            orderCycle = StringUtils.join(zhouQiListDate, ",");
                            weekpopupWindow.dismiss();
                            // Type 2 sends the joined raw values as str1; orderCycle has already
                            // been set to the same string above.
                            updateSelectParameter(2, Long.valueOf(id), StringUtils.join(zhouQiListDate, ","), "");
                        } else {
                            ToastUtil.showShort(ActivityGameSingleSet.this, "请选择接单周期");
                        }

                    } else {
                        ToastUtil.showShort(ActivityGameSingleSet.this, "请选择接单周期");
                    }
                }
            });
            //设置外部不可触摸
            weekpopupWindow.setOutsideTouchable(false);
            //背景颜色变淡
            darkenBackground(0.5f);
            // 设置SelectPicPopupWindow的View
            weekpopupWindow.setContentView(mMenuView);
            // Same window setup as the other two popups.
            weekpopupWindow.setClippingEnabled(false);
            weekpopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            weekpopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            weekpopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            //设置SelectPicPopupWindow可获得焦点
            weekpopupWindow.setFocusable(true);
            //设置SelectPicPopupWindow弹出窗体的背景
            weekpopupWindow.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.color.transparent));
            //窗口消失，背景颜色回复
            weekpopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    darkenBackground(1f);
                }
            });
            weekpopupWindow.setAnimationStyle(R.style.take_photo_anim);
            //显示SelectPicPopupWindow
            weekpopupWindow.showAtLocation((View) findViewById(R.id.refreshs), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        } catch (Exception e) {
            e.printStackTrace();


        }
    }


    /**
     * Sets the alpha of this activity's window: 0.5f while a popup is open and 1f when it closes;
     * FLAG_DIM_BEHIND is added on each call and is not cleared anywhere in this class.
     */
    private void darkenBackground(Float bgcolor) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgcolor;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * 接单时间段
     **/
    private void chooseTimeDuan() {
        // A new picker is built on each open, over the hourdatatime and misstime columns filled in
        // initView.
        try {
            // options1 indexes the start column and option2 the end list for that start; the
            // picker is dismissed here only when the window is accepted.
            personalpicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // The picked times overwrite stsrtTime and endTime even when the window is
                    // then rejected, so later updates of other fields send the rejected times.
                    stsrtTime = hourdatatime.get(options1);
                    endTime = misstime.get(options1).get(option2);//获取对应的二级选项
                    // A window with equal start and end is rejected with a toast before any span
                    // check.
                    if (stsrtTime.equals(endTime)) {
                        ToastUtil.showShort(ActivityGameSingleSet.this, "结束时间需大于开始时间");
                    } else {
                        // A start of "23:00" always puts the end on the next day: 23:00 to 05:00
                        // gives 6 hours and is accepted.
                        if (stsrtTime.equals("23:00")) {
                            long time = dateDiff(yyyy + "-" + mm + "-" + dd + " " + stsrtTime, yyyy + "-" + mm + "-" + (Integer.parseInt(dd) + 1) + " " + endTime, "yyyy-MM-dd HH:mm");
                            // dateDiff returns only the hour part, so 12 hours 30 minutes gives 12
                            // and passes, while 13 hours gives 13 and is rejected.
                            if (time > 12) {
                                ToastUtil.showShort(ActivityGameSingleSet.this, "接单时间段不能超过12个小时");
                            } else {
                                orderrecesetTime.setText(stsrtTime + "~" + endTime);
                                personalpicker.dismiss();
                                // Type 3 sends start and end with seconds appended, for example
                                // "23:00:00" and "05:00:00".
                                updateSelectParameter(3, Long.valueOf(id), stsrtTime + ":00", endTime + ":00");
                            }
                        } else if (Integer.valueOf(stsrtTime.substring(0, 2)) > Integer.valueOf(endTime.substring(0, 2))) {
                            long time = dateDiff(yyyy + "-" + mm + "-" + dd + " " + stsrtTime, yyyy + "-" + mm + "-" + (Integer.parseInt(dd) + 1) + " " + endTime, "yyyy-MM-dd HH:mm");
                            if (time > 12) {
                                ToastUtil.showShort(ActivityGameSingleSet.this, "接单时间段不能超过12个小时");
                            } else {
                                orderrecesetTime.setText(stsrtTime + "~" + endTime);
                                personalpicker.dismiss();
                                updateSelectParameter(3, Long.valueOf(id), stsrtTime + ":00", endTime + ":00");
                            }
                        } else {
                            // Otherwise both times fall on the same day: 09:00 to 21:00 gives 12
                            // and is accepted, 09:00 to 22:00 gives 13 and is rejected.
                            long time = dateDiff(yyyy + "-" + mm + "-" + dd + " " + stsrtTime, yyyy + "-" + mm + "-" + dd + " " + endTime, "yyyy-MM-dd HH:mm");
                            if (time > 12) {
                                ToastUtil.showShort(ActivityGameSingleSet.this, "接单时间段不能超过12个小时");
                            } else {
                                orderrecesetTime.setText(stsrtTime + "~" + endTime);
                                personalpicker.dismiss();
                                updateSelectParameter(3, Long.valueOf(id), stsrtTime + ":00", endTime + ":00");
                            }

                        }
                    }
                }
            })
                    .setLayoutRes(R.layout.pickerview_custom_personal, new CustomListener() {
                        @Override
                        public void customLayout(View v) {
                            // The custom layout supplies the title and its own finish and cancel
                            // buttons.
                            TextView tv_name = (TextView) v.findViewById(R.id.ty_Name);
                            tv_name.setText("选择接单时间段");
                            TextView finishTv = (TextView) v.findViewById(R.id.presonal_finish);
                            TextView cancelTv = (TextView) v.findViewById(R.id.presonal_cancel);
                            finishTv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Finish asks the picker to report its current selection,
                                    // which runs onOptionsSelect above.
                                    personalpicker.returnData();
                                }
                            });
                            cancelTv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Cancel closes the picker without touching stsrtTime or
                                    // endTime.
                                    personalpicker.dismiss();
                                }
                            });
                        }
                    })
                    .setLineSpacingMultiplier(2)
                    .setDividerColor(Color.parseColor("#F6F6F6"))
                    .setDividerType(WheelView.DividerType.FILL)
                    .setTextColorCenter(Color.parseColor("#FC6600"))
                    .setCyclic(false, false, false)
                    .setContentTextSize(16)
                    .isDialog(false)//是否显示为对话框样式
                    .setOutSideCancelable(false)
                    .build();
            // The two lists are passed as linked columns, so the second wheel always shows the end
            // times of the selected start.
            personalpicker.setPicker(hourdatatime, misstime);
            personalpicker.show();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Parses both strings with the given format and splits their millisecond difference into days,
     * hours, minutes and seconds, but returns only the hour part.
     */
    public long dateDiff(String startTime, String endTime, String format) {
        // 按照传入的格式生成一个simpledateformate对象
        SimpleDateFormat sd = new SimpleDateFormat(format);
        // Milliseconds per day, hour and minute, used to split the difference.
        long nd = 1000 * 24 * 60 * 60;// 一天的毫秒数
        long nh = 1000 * 60 * 60;// 一小时的毫秒数
        long nm = 1000 * 60;// 一分钟的毫秒数
        long diff;
        long day = 0;
        long hour = 0;
        long min = 0;
        // 获得两个时间的毫秒时间差异
        try {
            // A ParseException from either string makes the method return 0, which every caller
            // treats as an accepted span.
            diff = sd.parse(endTime).getTime() - sd.parse(startTime).getTime();
            day = diff / nd;// 计算差多少天
            // The hour part ignores whole days: a 25-hour difference gives day 1 and hour 1, so
            // the method returns 1.
            hour = diff % nd / nh;// 计算差多少小时
            min = diff % nd % nh / nm;// 计算差多少分钟
            long sec = diff % nd % nh % nm / 1000;// 计算差多少秒//输出结果
            System.out.println("时间相差：" + day + "天" + hour + "小时" + min + "分钟" + sec + "秒。");
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
        // A negative difference gives a negative hour, which becomes 0 here.
        return hour > 0 ? hour : 0;
    }


    /**
     * 接单单价时间
     *
     * @param type
     * @param id
     * @param str1
     * @param str2
     */
    private void updateSelectParameter(int type, long id, String str1, String str2) {
        //上传接单时间&单价
        String string;
        // Builds one full UpGameDatePostBean: type 1 takes the area from str1, type 2 the cycle
        // from str1, type 3 start and end from str1 and str2, type 4 price and unit from str1 and
        // str2; every other field comes from held state.
        Gson gson = new Gson();
        UpGameDatePostBean postbean = new UpGameDatePostBean();
        postbean.setId(id);
        // Any other type leaves only the id set before the body is serialized and sent.
        switch (type) {
            case 1:
                postbean.setPlatformArea(str1);
                // The cycle is resent as the raw values last loaded or chosen.
                postbean.setOrderCycle(orderCycle);
                postbean.setOrderStartTime(stsrtTime + ":00");
                postbean.setOrderEndTime(endTime + ":00");
                // Integer.valueOf throws NumberFormatException on an empty or non-integer
                // danjiaName or danjiaunit, and that happens before any request is made.
                postbean.setOrderPrice(Integer.valueOf(danjiaName));
                postbean.setOrderUnit(Integer.valueOf(danjiaunit));
                break;
            case 2:
                // Types 2 to 4 read the area from the label text, not from DaQuListDate, so it is
                // whatever the label shows at that moment.
                postbean.setPlatformArea(orderrecesetDaqu.getText().toString().trim());
                postbean.setOrderCycle(str1);
                postbean.setOrderStartTime(stsrtTime + ":00");
                postbean.setOrderEndTime(endTime + ":00");
                postbean.setOrderPrice(Integer.valueOf(danjiaName));
                postbean.setOrderUnit(Integer.valueOf(danjiaunit));
                break;
            // str1 and str2 already carry seconds, added by chooseTimeDuan, so nothing is appended
            // here.
            case 3:
                postbean.setPlatformArea(orderrecesetDaqu.getText().toString().trim());
                postbean.setOrderCycle(orderCycle);
                postbean.setOrderStartTime(str1);
                postbean.setOrderEndTime(str2);
                postbean.setOrderPrice(Integer.valueOf(danjiaName));
                postbean.setOrderUnit(Integer.valueOf(danjiaunit));
                break;
            case 4:
                postbean.setPlatformArea(orderrecesetDaqu.getText().toString().trim());
                postbean.setOrderCycle(orderCycle);
                postbean.setOrderStartTime(stsrtTime + ":00");
                postbean.setOrderEndTime(endTime + ":00");
                // Type 4 parses the price and unit from the arguments, so both must be integer
                // strings.
                postbean.setOrderPrice(Integer.valueOf(str1));
                postbean.setOrderUnit(Integer.valueOf(str2));
                break;
        }

        string = gson.toJson(postbean);

        // Sends the serialized bean as a JSON request body.
        RetrofitUtils.getIntance().create(ApiServer.class).updateSelectParameter(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), string))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                               @Override
                               public void accept(ResponseBody responseBody) throws Exception {
                                   // The reply body is read once into a string before parsing.
                                   String string = responseBody.string().toString();
                                   try {
                                       JSONObject result = new JSONObject(string);
                                       String status = result.getString("status");
                                       String msg = result.getString("msg");
                                       // Status "0" passes silently; any other status shows msg as
                                       // a long toast, and the labels already changed by the
                                       // caller keep their new values.
                                       switch (status) {
                                           case "0":

                                               break;
                                           default:
                                               ToastUtil.showLong(mContext, "" + msg);
                                               break;
                                       }

                                   } catch (JsonSyntaxException e) {
                                       e.printStackTrace();
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                System.out.print(throwable);
                                // A network failure shows a long toast; the labels and held fields
                                // keep the values set before the request was sent.
                                ToastUtil.showLong(mContext, "保存失败，请检查网络");
                            }
                        });
    }


}
