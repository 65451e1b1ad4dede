/*
 * Shows one reward task, loaded by the id passed in the "rewardId" extra, and drives a single
 * claim button through the task's states. initView calls httpdata, which fetches the details on an
 * IO thread and, back on the main thread, fills the views, the step list and the image grid. It
 * also stores the parsed object in data and sets tasktype and tasktypess from the taskTime field.
 * onViewClicked reads those fields to choose what the claim button does. After a claim succeeds,
 * or when an EventBus "RefreshDate" string arrives, httpdata runs again and every view is rebuilt
 * from the new response.
 */
package com.pririlix.sheshidu.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.icu.text.SimpleDateFormat;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.Glide;
import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.Dialog.RewardDetailsPop;
import com.pririlix.sheshidu.Dialog.RewardSharePop;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.DontDobleClickUtils;
import com.pririlix.sheshidu.Utils.MyItemDecoration;
import com.pririlix.sheshidu.Utils.NineGridImage.ninegrild.GlideImageLoader;
import com.pririlix.sheshidu.Utils.NineGridImage.ninegrild.NineGirdImageContainer;
import com.pririlix.sheshidu.Utils.NineGridImage.ninegrild.NineGridView;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.RewardTimeCountDown;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.TimeStampUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.adapter.RewardDetailsAdapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.NineGridBean;
import com.pririlix.sheshidu.bean.RewardDetailsBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Timer;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for a single reward task; view fields are bound by ButterKnife in onCreate and filled by
 * each response that httpdata handles.
 */
public class RewardDetailsActivity extends BaseActivity {
    @BindView(R.id.Rewarddetails_title)
    TextView RewarddetailsTitle;
    @BindView(R.id.Rewarddetails_type)
    TextView RewarddetailsType;
    private ArrayList<RewardDetailsBean> list;
    @BindView(R.id.Rewarddetails_time)
    TextView RewarddetailsTime;
    @BindView(R.id.Rewarddetails_money)
    TextView RewarddetailsMoney;
    @BindView(R.id.Rewarddetails_projectname)
    TextView RewarddetailsProjectname;
    @BindView(R.id.Rewarddetails_hard)
    CircleImageView RewarddetailsHard;
    @BindView(R.id.Rewarddetails_name)
    TextView RewarddetailsName;
    @BindView(R.id.Rewarddetails_description)
    TextView RewarddetailsDescription;
    @BindView(R.id.Rewarddetails_recycle)
    RecyclerView RewarddetailsRecycle;
    @BindView(R.id.Reward_request)
    TextView Rewardrequest;
    @BindView(R.id.Rewarddetails_claim)
    TextView RewarddetailsClaim;
    @BindView(R.id.Rewarddetails_rules)
    TextView RewarddetailsRules;
    /**
     * Last successful details object; the claim, appeal and report handlers read id, orderId,
     * title and other keys from it, so it is null until the first load succeeds.
     */
    private JSONObject data;
    /**
     * Reward id from the launching intent, defaulting to 0 when the extra is absent; both network
     * calls and the appeal and report screens use it.
     */
    private long rewardId;
    @BindView(R.id.base_back)
    FrameLayout baseBack;
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.baseright_img)
    ImageView baserightImg;
    @BindView(R.id.base_right)
    TextView baseRight;
    private Timer mTimer;
    /**
     * Running countdown on the claim button, or null. Case "2" and onDestroy cancel it, and a
     * reload may replace it with a new instance.
     */
    private RewardTimeCountDown RewardTimeCountDown;
    /**
     * Raw taskTime string from the server. Small values such as "-1" to "10" are state codes, and
     * any other value takes the default branch, which treats it as a deadline in seconds.
     */
    private String taskTime;
    /**
     * endtime is the current time from TimeStampUtils and starttime is taskTime scaled to
     * milliseconds; their difference is the countdown length.
     */
    private Long endtime;
    private long starttime = 0;
    /**
     * Title and unit price kept from the last load so the share popup can show them; both stay
     * null if no load has succeeded.
     */
    private String rewardunitPrice;
    private String rewardtitle;
    /**
     * Claim action chosen by the state switch: 1 claim, 2 submit work, 3 claim again, 7 file an
     * appeal, 8 view the appeal. States that set none keep the previous value.
     */
    private int tasktype;
    /**
     * Set to 1 once submitting is no longer allowed (timed out, submitted, reviewed, or a
     * "TimeCountDowntype" event), which makes a type 2 click disable the button instead of opening
     * the submit screen.
     */
    private int tasktypess;
    private RewardSharePop rewardSharePop;
    private List<String> strings;//放图片的集合
    @BindView(R.id.Rewarddetails_imags)
    NineGridView Rewarddetailsimags;
    /**
     * Preview URLs in the same order as strings; non-GIF entries carry the resize and watermark
     * suffix, so a grid position maps to the same preview index.
     */
    private ArrayList<String> imaglist;
    @BindView(R.id.shilitu)
    TextView shilitu;
    @BindView(R.id.refreshs)
    LinearLayout refreshs;//父布局
    private PopupWindow rewardDetailsWindow;
    private RewardDetailsPop rewardDetailsPop;//底部弹出的pop
    private View mMenuView;
    private TextView rewaretails_pop_cancel;//取消按钮
    private TextView rewaretails_share;//分享
    private TextView rewaretails_report;//举报

    /**
     * Layout that the base activity inflates for this screen.
     */
    @Override
    public int getLayout() {
        return R.layout.rewarddetails_layout;
    }

    /**
     * Sets up the static parts of the screen and starts the first load; the register call is
     * guarded because registering the same subscriber twice with EventBus throws.
     */
    @Override
    protected void initView() {
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
        rewardId = getIntent().getLongExtra("rewardId", 0);
        mTimer = new Timer();
        baserightImg.setVisibility(View.VISIBLE);
        // The three-dot icon opens the bottom share/report popup (see onViewClicked).
        baserightImg.setImageDrawable(getResources().getDrawable(R.mipmap.icon_three_spot));
        baseTitle.setText("悬赏详情");
        RewarddetailsRules.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
        RewarddetailsRules.getPaint().setAntiAlias(true);// 抗锯齿
        LinearLayoutManager manager = new LinearLayoutManager(this);
        RewarddetailsRecycle.setLayoutManager(manager);
        // Vertical list of task steps with a custom divider drawable between rows.
        MyItemDecoration myItemDecoration = new MyItemDecoration(this, DividerItemDecoration.VERTICAL);
        myItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.home_recycler_divider));
        RewarddetailsRecycle.addItemDecoration(myItemDecoration);
        // Starts the details request; the views keep their layout defaults until the response
        // arrives.
        httpdata(rewardId);
    }


    /**
     * Fetches the reward details and rebuilds the screen from them. Status "0" fills everything,
     * "401" clears the saved token and restarts MainActivity in a fresh task, and any other status
     * only shows msg. Exceptions thrown inside the success consumer other than JsonSyntaxException
     * (JSONException, NumberFormatException) are routed by RxJava to the error consumer below.
     */
    private void httpdata(long rewardId) {
        RetrofitUtils.getIntance().create(ApiServer.class).getDetailsBean(rewardId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        try {
                            String ress = responseBody.string();
                            JSONObject jsonObject = new JSONObject(ress);
                            // getString throws if status or msg is missing, and the whole response
                            // is then reported as a load failure.
                            String status = jsonObject.getString("status");
                            String msg = jsonObject.getString("msg");
                            // optString returns an empty string when data is absent; that only
                            // matters on status "0", where new JSONObject then throws.
                            String data = jsonObject.optString("data");
                            if (status.equals("0")) {
                                // The parsed object is kept in the field for the click handlers:
                                // id, orderId, title and so on.
                                RewardDetailsActivity.this.data = new JSONObject(data);
                                taskTime = RewardDetailsActivity.this.data.getString("taskTime");
                                // taskTime is in seconds and is scaled to milliseconds so it can
                                // be compared with the current time. A non-numeric value throws
                                // here, before any view is filled.
                                starttime = Long.valueOf(taskTime) * 1000;
                                endtime = TimeStampUtils.date2TimeStamp();
                                // Remaining time in milliseconds. With both values in
                                // milliseconds, a deadline 90 seconds ahead gives 90000. Only case
                                // "1" uses this value; the default branch recomputes its own.
                                long countdown = starttime - endtime;
                                rewardtitle = RewardDetailsActivity.this.data.getString("title");
                                rewardunitPrice = RewardDetailsActivity.this.data.getString("unitPrice");
                                RewarddetailsTitle.setText(RewardDetailsActivity.this.data.getString("title"));
                                RewarddetailsType.setText("类型：" + RewardDetailsActivity.this.data.getString("classifyNames"));
                                RewarddetailsTime.setText("交付时长:" + RewardDetailsActivity.this.data.getString("deliveryTime") + "小时");
                                RewarddetailsMoney.setText("+" + RewardDetailsActivity.this.data.getString("unitPrice") + "币");
                                RewarddetailsMoney.setText("+" + RewardDetailsActivity.this.data.getString("unitPrice") + "币");
                                // org.json returns the text "null" for a JSON null, so both the
                                // empty string and that literal hide the project name row.
                                if (RewardDetailsActivity.this.data.getString("appName").equals("")
                                        || RewardDetailsActivity.this.data.getString("appName").equals("null")) {
                                    RewarddetailsProjectname.setVisibility(View.GONE);
                                } else {
                                    RewarddetailsProjectname.setText("项目名称:" + RewardDetailsActivity.this.data.getString("appName"));
                                }
                                // avatarUrl may hold several comma-separated URLs; only the first
                                // is loaded, and Glide shows the default image while loading and
                                // on error.
                                List<String> avatarUrl = Arrays.asList(RewardDetailsActivity.this.data
                                        .getString("avatarUrl").split(","));
                                Glide.with(mContext).load(avatarUrl.get(0))
                                        .placeholder(R.mipmap.icon_default_imag)//占位符
                                        .dontAnimate()
                                        .error(R.mipmap.icon_default_imag)
                                        .into(RewarddetailsHard);
                                RewarddetailsName.setText(RewardDetailsActivity.this.data.getString("nickName"));
                                RewarddetailsDescription.setText(RewardDetailsActivity.this.data.getString("describes"));
                                String mentstr = RewardDetailsActivity.this.data.getString("taskRequirement");
                                // taskRequirement arrives as a string with escaping backslashes.
                                // Every backslash is removed before it is parsed as a JSON array,
                                // including any inside the text. Only element 0 is shown.
                                String substring = mentstr.replaceAll("\\\\", "");
                                JSONArray jsonArray2 = new JSONArray(substring);
                                // An empty requirement array is treated as one entry with empty
                                // Context, so the text view is cleared rather than an exception
                                // thrown.
                                JSONObject object = jsonArray2.length() > 0 ? (JSONObject) jsonArray2.get(0) : new JSONObject().put("Context", "");
                                RewardDetailsBean rewardDetailsBean = new RewardDetailsBean();
                                rewardDetailsBean.setContext(object.getString("Context"));
                                // optString yields an empty string when ImgUrl is missing, which
                                // the length check below treats the same as null.
                                rewardDetailsBean.setImgUrl(object.optString("ImgUrl"));
                                Rewardrequest.setText(rewardDetailsBean.getContext());
                                // Without images, both the grid and its label ("shilitu") are
                                // hidden.
                                if (rewardDetailsBean.getImgUrl() == null || rewardDetailsBean.getImgUrl().length() <= 0) {
                                    Rewarddetailsimags.setVisibility(View.GONE);
                                    shilitu.setVisibility(View.GONE);
                                } else {
                                    imaglist = new ArrayList<>();
                                    // strings keeps the raw URLs for the grid thumbnails (via
                                    // createData); imaglist gets the preview form of each.
                                    strings = Arrays.asList(rewardDetailsBean.getImgUrl().split(","));
                                    for (int i = 0; i < strings.size(); i++) {
                                        // GIF URLs are left unchanged; every other URL gets an
                                        // image-processing query that resizes it and adds a
                                        // watermark before the preview loads it.
                                        if (strings.get(i).endsWith(".gif")) {
                                            imaglist.add(strings.get(i));
                                        } else {
                                            imaglist.add(strings.get(i) + "?x-oss-process=image/resize,w_1080,h_1920/watermark,image_cHVibGljL2xvZ28ucG5n");
                                        }

                                    }
                                    // Read-only grid: three columns, at most six images, a lone
                                    // image drawn 120 wide with a 1:1 ratio, 5 units of spacing.
                                    Rewarddetailsimags.setVisibility(View.VISIBLE);
                                    Rewarddetailsimags.setImageLoader(new GlideImageLoader());
                                    Rewarddetailsimags.setColumnCount(3);
                                    Rewarddetailsimags.setIsEditMode(false);
                                    Rewarddetailsimags.setSingleImageWidth(120);
                                    Rewarddetailsimags.setSingleImageRatio(1.00f);
                                    Rewarddetailsimags.setMaxNum(6);
                                    Rewarddetailsimags.setSpaceSize(5);
                                    Rewarddetailsimags.setDataList(createData());
                                    Rewarddetailsimags
                                            .setOnItemClickListener(new NineGridView.onItemClickListener() {
                                                @Override
                                                public void onNineGirdAddMoreClick(int maxNum) {
                                                }

                                                @Override
                                                public void onNineGirdItemClick(int position, NineGridBean gridBean, NineGirdImageContainer imageContainer) {

                                                    ImagePreview
                                                            .getInstance()
                                                            .setContext(mContext)
                                                            .setIndex(position)
                                                            .setImageList(imaglist)
                                                            .setShowCloseButton(false)// 是否显示关闭按钮
                                                            .setEnableDragClose(true)// 是否启用上拉/下拉关闭
                                                            .setEnableUpDragClose(true)// 是否启用上拉关闭
                                                            .setDownIconResId(R.drawable.big_downlow)//设置下载按钮图标
                                                            .start();
                                                }

                                                @Override
                                                public void onNineGirdItemDeleted(int position, NineGridBean gridBean,
                                                                                  NineGirdImageContainer imageContainer) {

                                                }
                                            });
                                }
                                // taskStep uses the same escaped-array format as taskRequirement.
                                // Each element must be an object with Context (getString throws
                                // otherwise), and ImgUrl is optional.
                                String str = RewardDetailsActivity.this.data.getString("taskStep");
                                String substring1 = str.replaceAll("\\\\", "");
                                List<RewardDetailsBean> rewardDetailsBeans = new ArrayList<>();
                                JSONArray stepArray = new JSONArray(substring1);
                                for (int i = 0; i < stepArray.length(); i++) {
                                    JSONObject jsonObject2 = (JSONObject) stepArray.get(i);
                                    RewardDetailsBean rewardDetailsBeans1 = new RewardDetailsBean();
                                    rewardDetailsBeans1.setContext(jsonObject2.getString("Context"));
                                    rewardDetailsBeans1.setImgUrl(jsonObject2.optString("ImgUrl"));
                                    rewardDetailsBeans.add(rewardDetailsBeans1);
                                }
                                // A new adapter replaces the old one on every reload, so the step
                                // list always matches the latest response.
                                RewardDetailsAdapter adapter = new RewardDetailsAdapter(R.layout.rewarddetails_item_layout, rewardDetailsBeans);
                                RewarddetailsRecycle.setAdapter(adapter);

                                // The taskTime code picks the claim button's text, style,
                                // clickability, and whether the rules link is shown; it also sets
                                // tasktype for the click handler.
                                switch (RewardDetailsActivity.this.data.getString("taskTime")) {
                                    // Ended task: the button is greyed out and not clickable.
                                    // tasktype is not changed here.
                                    case "-1"://任务已结束
                                        RewarddetailsClaim.setText("任务已结束");
                                        RewarddetailsClaim.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                                        RewarddetailsClaim.setBackground(getDrawable(R.drawable.personalname_pop));
                                        RewarddetailsClaim.setTextColor(getResources().getColor(R.color.blacks));
                                        RewarddetailsClaim.setClickable(false);
                                        RewarddetailsRules.setVisibility(View.GONE);
                                        break;
                                    case "0"://我要认领
                                        RewarddetailsClaim.setText("我要认领");
                                        RewarddetailsClaim.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                                        RewarddetailsClaim.setBackground(getDrawable(R.drawable.sure_bg));
                                        RewarddetailsClaim.setTextColor(getResources().getColor(R.color.black));
                                        RewarddetailsClaim.setClickable(true);
                                        tasktype = 1;
                                        RewarddetailsRules.setVisibility(View.VISIBLE);
                                        break;
                                    // Accepted state: with at least one second left,
                                    // RewardTimeCountDown ticks every 1000 ms on the claim button;
                                    // otherwise the button shows the ended text, a timeout toast
                                    // appears, and tasktypess blocks submitting. tasktype is 2
                                    // either way.
                                    case "1"://接取成功/倒计时
                                        RewarddetailsClaim.setBackground(getDrawable(R.drawable.sure_bg));
                                        RewarddetailsClaim.setTextColor(getResources().getColor(R.color.black));
                                        if (countdown >= 1000) {
                                            RewarddetailsClaim.setClickable(true);
                                            Log.e("当前时间错", TimeStampUtils.date2TimeStamp().toString() + "------" + countdown);
                                            RewardTimeCountDown = new com.pririlix.sheshidu.Utils.RewardTimeCountDown(RewardDetailsActivity.this, countdown, 1000, RewarddetailsClaim);
                                            RewardTimeCountDown.start();
                                        } else {
                                            RewarddetailsClaim.setText("任务已结束");
                                            RewarddetailsClaim.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                                            RewarddetailsClaim.setBackground(getDrawable(R.drawable.personalname_pop));
                                            RewarddetailsClaim.setTextColor(getResources().getColor(R.color.blacks));
                                            ToastUtil.showShort(RewardDetailsActivity.this, "已超时");
                                            tasktypess = 1;
                                        }
                                        tasktype = 2;
                                        RewarddetailsRules.setVisibility(View.GONE);
                                        break;
                                    case "2"://提交成功
                                        // A timer started by an earlier load may still be running;
                                        // cancelling it before changing the text stops it from
                                        // overwriting the status text.
                                        if (RewardTimeCountDown != null) {
                                            RewardTimeCountDown.cancel();
                                            RewardTimeCountDown = null;
                                        }
                                        RewarddetailsClaim.setText("提交成功待审核");
                                        RewarddetailsClaim.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                                        RewarddetailsClaim.setBackground(getDrawable(R.drawable.personalname_pop));
                                        RewarddetailsClaim.setTextColor(getResources().getColor(R.color.blacks));
                                        RewarddetailsClaim.setClickable(false);
                                        RewarddetailsRules.setVisibility(View.GONE);
                                        tasktypess = 1;
                                        break;
                                    case "3"://审核通过
                                        RewarddetailsClaim.setText("已审核通过");
                                        RewarddetailsClaim.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                                        RewarddetailsClaim.setBackground(getDrawable(R.drawable.personalname_pop));
                                        RewarddetailsClaim.setTextColor(getResources().getColor(R.color.blacks));
                                        RewarddetailsClaim.setClickable(false);
                                        RewarddetailsRules.setVisibility(View.GONE);
                                        tasktypess = 1;
                                        break;
                                    case "4"://审核拒绝
                                        RewarddetailsClaim.setText("已拒绝");
                                        RewarddetailsClaim.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                                        RewarddetailsClaim.setBackground(getDrawable(R.drawable.personalname_pop));
                                        RewarddetailsClaim.setTextColor(getResources().getColor(R.color.blacks));
                                        RewarddetailsClaim.setClickable(false);
                                        RewarddetailsRules.setVisibility(View.GONE);
                                        tasktypess = 1;
                                        break;
                                    // Codes "5", "6" and "10" all allow a new claim and share
                                    // tasktype 3, which sends the same claim request as a first
                                    // claim.
                                    case "5":
                                        RewarddetailsClaim.setText("重新认领");
                                        RewarddetailsClaim.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                                        RewarddetailsClaim.setBackground(getDrawable(R.drawable.sure_bg));
                                        RewarddetailsClaim.setTextColor(getResources().getColor(R.color.black));
                                        RewarddetailsClaim.setClickable(true);
                                        tasktype = 3;
                                        RewarddetailsRules.setVisibility(View.VISIBLE);
                                        break;
                                    case "6":
                                        RewarddetailsClaim.setText("重新认领");
                                        RewarddetailsClaim.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                                        RewarddetailsClaim.setBackground(getDrawable(R.drawable.sure_bg));
                                        RewarddetailsClaim.setTextColor(getResources().getColor(R.color.black));
                                        RewarddetailsClaim.setClickable(true);
                                        tasktype = 3;
                                        RewarddetailsRules.setVisibility(View.VISIBLE);
                                        break;
                                    // Appeal can be filed: tasktype 7 opens
                                    // MissionStatementActivity with the task's details.
                                    case "7"://平台申诉
                                        RewarddetailsClaim.setText("平台申诉");
                                        RewarddetailsClaim.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                                        RewarddetailsClaim.setBackground(getDrawable(R.drawable.sure_bg));
                                        RewarddetailsClaim.setTextColor(getResources().getColor(R.color.black));
                                        RewarddetailsClaim.setClickable(true);
                                        tasktype = 7;
                                        RewarddetailsRules.setVisibility(View.GONE);
                                        break;
                                    // "8" and "9" share the view-appeal action, tasktype 8.
                                    case "8"://查看申诉详情
                                    case "9"://查看申诉详情
                                        RewarddetailsClaim.setText("查看申诉详情");
                                        RewarddetailsClaim.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                                        RewarddetailsClaim.setBackground(getDrawable(R.drawable.sure_bg));
                                        RewarddetailsClaim.setTextColor(getResources().getColor(R.color.black));
                                        RewarddetailsClaim.setClickable(true);
                                        tasktype = 8;
                                        RewarddetailsRules.setVisibility(View.GONE);
                                        break;
                                    case "10":
                                        RewarddetailsClaim.setText("重新认领");
                                        RewarddetailsClaim.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                                        RewarddetailsClaim.setBackground(getDrawable(R.drawable.sure_bg));
                                        RewarddetailsClaim.setTextColor(getResources().getColor(R.color.black));
                                        RewarddetailsClaim.setClickable(true);
                                        tasktype = 3;
                                        RewarddetailsRules.setVisibility(View.VISIBLE);
                                        break;
                                    // Any other code is read as a deadline in seconds and handled
                                    // like "1", but the remaining time is recomputed here. For a
                                    // deadline 90 s ahead, countdown2 is 90000 and the timer runs
                                    // about 90 one-second ticks; under one second the task is
                                    // shown as timed out.
                                    default:
                                        RewarddetailsClaim.setBackground(getDrawable(R.drawable.sure_bg));
                                        RewarddetailsClaim.setTextColor(getResources().getColor(R.color.black));
                                        RewarddetailsClaim.setClickable(true);
                                        taskTime = RewardDetailsActivity.this.data.getString("taskTime");
                                        starttime = Long.valueOf(taskTime) * 1000;
                                        endtime = TimeStampUtils.date2TimeStamp();
                                        long countdown2 = starttime - endtime;
                                        if (countdown2 >= 1000) {
                                            RewardTimeCountDown = new com.pririlix.sheshidu.Utils.RewardTimeCountDown(RewardDetailsActivity.this, countdown2, 1000, RewarddetailsClaim);
                                            RewardTimeCountDown.start();
                                        } else {
                                            RewarddetailsClaim.setText("任务已结束");
                                            RewarddetailsClaim.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                                            RewarddetailsClaim.setBackground(getDrawable(R.drawable.personalname_pop));
                                            RewarddetailsClaim.setTextColor(getResources().getColor(R.color.blacks));
                                            ToastUtil.showShort(RewardDetailsActivity.this, "已超时");
                                            tasktypess = 1;
                                        }
                                        tasktype = 2;
                                        RewarddetailsRules.setVisibility(View.GONE);
                                        break;
                                }
                            } else if (status.equals("401")) {
                                SpUtils.putString(RewardDetailsActivity.this, "token", "");
                                Intent intent = new Intent(RewardDetailsActivity.this, MainActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                ToastUtil.showShort(RewardDetailsActivity.this, msg);
                            } else {
                                ToastUtil.showShort(RewardDetailsActivity.this, msg);
                            }
                        } catch (JsonSyntaxException e) {
                        }

                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network and parse errors are printed and shown as a short message, and
                        // the views keep their layout defaults.
                        System.out.print(throwable);
                        ToastUtil.showShort(RewardDetailsActivity.this, "加载失败");
                    }
                });
    }

    /**
     * Wraps each raw image URL in a NineGridBean for the grid; returns null when no image list has
     * been built yet.
     */
    private List<NineGridBean> createData() {
        if (strings != null) {
            List<NineGridBean> beans = new ArrayList<>();
            for (int i = 0; i < strings.size(); i++) {
                String url = strings.get(i);
                beans.add(new NineGridBean(url));
            }
            return beans;
        } else {
            return null;
        }
    }

    /**
     * No extra data loading beyond what initView starts.
     */
    @Override
    protected void intData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Cancels the countdown so it stops ticking against the claim button of a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (RewardTimeCountDown != null) {
            RewardTimeCountDown.cancel();
        }
    }

    /**
     * Handles the back button, the popup icon, the claim button and the rules link. The claim and
     * rules actions run only when DontDobleClickUtils.isFastClick() returns true.
     */
    @OnClick({R.id.base_back, R.id.baseright_img, R.id.Rewarddetails_claim, R.id.Rewarddetails_rules})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.baseright_img:
                // The popup is created on each tap with RewardDetailsClickListener, and it is
                // anchored to the bottom of the root layout (refreshs).
                rewardDetailsPop = new RewardDetailsPop(this, RewardDetailsClickListener);
                rewardDetailsPop.showAtLocation((View) findViewById(R.id.refreshs), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.Rewarddetails_claim://按钮
                if (DontDobleClickUtils.isFastClick()) {
                    // tasktype was set by the last successful load; before any load it is 0, which
                    // matches no case.
                    switch (tasktype) {
                        case 1://我要认领
                            httptaskdata();
                            break;
                        case 2://接取成功
                            // Once submitting is blocked, a tap turns clickability off instead of
                            // opening the submit screen.
                            if (tasktypess == 1) {
                                RewarddetailsClaim.setClickable(false);
                            } else {
                                RewarddetailsClaim.setClickable(true);
                                Intent intent = new Intent(mContext, PostRewardActivity.class);
                                try {
                                    // id and orderId are passed as strings; a missing key is only
                                    // logged, and the submit screen still opens without that
                                    // extra.
                                    intent.putExtra("rewardId", data.getString("id"));
                                    intent.putExtra("missId", data.getString("orderId"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                mContext.startActivity(intent);
                            }
                            break;
                        case 3://重新认领
                            httptaskdata();
                            break;
                        case 7://平台申诉
                            try {
                                // The appeal screen gets the order, the reward id as a string, and
                                // display fields from data. Any missing key skips the launch and
                                // is only logged. The "appNeme" key is kept as spelled.
                                startActivity(new Intent(mContext, MissionStatementActivity.class)
                                        .putExtra("orderId", data.getString("orderId"))
                                        .putExtra("rewardId", String.valueOf(rewardId))
                                        .putExtra("title", data.getString("title"))
                                        .putExtra("money", data.getString("unitPrice"))
                                        .putExtra("time", data.getString("deliveryTime"))
                                        .putExtra("appNeme", data.getString("appName"))
                                        .putExtra("type", data.getString("types")));//任务类型
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            break;
                        case 8://查看申诉
                            try {
                                startActivity(new Intent(mContext, MissionStatementDetailsActivity.class)
                                        .putExtra("orderId", data.getString("orderId"))
                                        .putExtra("rewardId", String.valueOf(rewardId))
                                        .putExtra("title", data.getString("title"))
                                        .putExtra("money", data.getString("unitPrice"))
                                        .putExtra("time", data.getString("deliveryTime"))
                                        .putExtra("appNeme", data.getString("appName"))
                                        .putExtra("type", data.getString("types")));//任务类型

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            break;
                    }
                    break;
                }
            // Opens the claim agreement page in the in-app web view, passed under the "loadsUrls"
            // key.
            case R.id.Rewarddetails_rules://规则
                if (DontDobleClickUtils.isFastClick()) {
                    startActivity(new Intent(RewardDetailsActivity.this, BaseWebViewActivity.class).putExtra("loadsUrls", "https://public.rewards.example/private_policy/ClaimAgreement.html"));
                }
                break;
            default:
                // Only the four ids in the @OnClick list can reach this method, so this is reached
                // only if that list and the switch differ.
                throw new IllegalStateException("Unexpected value: " + view.getId());
        }
    }

    /**
     * Sends the claim request for rewardId. On status "0" it reloads the details so the button
     * shows the new state, then shows the server message. "401" resets the session as httpdata
     * does. Network errors are only printed.
     */
    private void httptaskdata() {
        RetrofitUtils.getIntance().create(ApiServer.class).getrewardorder(rewardId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        try {
                            String ress = responseBody.string();
                            JSONObject jsonObject = new JSONObject(ress);
                            String status = jsonObject.getString("status");
                            String msg = jsonObject.getString("msg");
                            if (status.equals("0")) {
                                httpdata(rewardId);
                                ToastUtil.showShort(RewardDetailsActivity.this, msg);
                            } else if (status.equals("401")) {
                                SpUtils.putString(RewardDetailsActivity.this, "token", "");
                                Intent intent = new Intent(RewardDetailsActivity.this, MainActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                ToastUtil.showShort(RewardDetailsActivity.this, msg);
                            } else {
                                ToastUtil.showShort(RewardDetailsActivity.this, msg);
                            }
                        } catch (JsonSyntaxException e) {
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
     * 把秒级时间戳转为指定格式的日期
     *
     * @param time
     * @return
     */
    public String times(String time) {
        // Formats in the device's default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The value must fit in an int; it is widened to long before multiplying so the
        // millisecond value does not overflow. For example, "60" becomes a Date 60000 ms after the
        // epoch.
        int i = Integer.parseInt(time);
        return sdf.format(new Date((long) i * 1000L));
    }

    /**
     * Zero-pads a time part to two digits: 7 gives "07", while 12 is returned as "12".
     */
    private String getTv(long time) {
        String tv = null;
        if (time >= 10) {
            tv = time + "";
        } else {
            tv = "0" + time;
        }
        return tv;
    }

    /**
     * Countdown parts shared by dateDiff, which fills them, and computeTime, which steps them down
     * by one second.
     */
    private long day;
    private long hour;
    private long min;
    private long sec;

    /**
     * 倒计时计算
     */
    private void computeTime() {
        sec--;
        if (sec < 0) {
            min--;
            sec = 59;
            if (min < 0) {
                min = 59;
                hour--;
                if (hour < 0) {
                    hour = 23;
                    day--;
                    if (day < 0) {
                        day = 0;
                        hour = 0;
                        min = 0;
                        sec = 0;
                    }
                }
            }
        }
    }

    /**
     * Splits the gap between endTime and now into day, hour, min and sec. Both dates go through
     * the same pattern, so the current time is formatted and re-parsed to match endTime's
     * precision. If parsing fails, day stays 0 and the other parts keep their old values.
     */
    private void dateDiff(String endTime) {
        SimpleDateFormat format = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:sss");
        day = 0;
        String sysTimeStr = format.format(new Date(System.currentTimeMillis())); // 获取当前时间
        Date endDate = null;
        Date sysDate = null;
        try {
            endDate = format.parse(endTime);
            sysDate = format.parse(sysTimeStr);
            // Positive when endTime is still ahead. For example, a diff of 90061000 ms gives 1
            // day, 1 hour, 1 minute and 1 second.
            long diff = endDate.getTime() - sysDate.getTime();
            day = diff / (1000 * 60 * 60 * 24);
            hour = (diff % (1000 * 60 * 60 * 24) / (1000 * 60 * 60));
            min = diff % (1000 * 60 * 60 * 24) % (1000 * 60 * 60)
                    / (1000 * 60);
            sec = diff % (1000 * 60 * 60 * 24) % (1000 * 60 * 60) % (1000 * 60)
                    / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives plain String events on the main thread: "TimeCountDowntype" blocks submitting,
     * "RefreshDate" reloads the details, and any other string is ignored. Every String posted to
     * EventBus arrives here while this activity is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyTimeCountDown(String sta) {
        try {
            if (sta.equals("TimeCountDowntype")) {
                tasktypess = 1;

            } else if (sta.equals("RefreshDate")) {
                httpdata(rewardId);
            }
        } catch (
                Exception e) {
            e.printStackTrace();

        }

    }

    /**
     * 底部弹出的点击事件
     */
    private View.OnClickListener RewardDetailsClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            rewardDetailsPop.dismiss();
            switch (v.getId()) {
                case R.id.rewaretails_share:
                    // Uses the title and price saved by the last load; both are null if no load
                    // has succeeded.
                    rewardSharePop = new RewardSharePop(RewardDetailsActivity.this, rewardtitle, rewardunitPrice);
                    rewardSharePop.showAtLocation((View) findViewById(R.id.refreshs),
                            Gravity.CENTER, 0, 0);
                    break;
                case R.id.rewaretails_report:
                    if (DontDobleClickUtils.isFastClick()) {
                        try {
                            // Fills the inherited mBundle before skipActivity. A missing key in
                            // data or a non-numeric userId is caught below, so the report screen
                            // does not open.
                            mBundle = new Bundle();
                            mBundle.putString("other", "悬赏");
                            mBundle.putLong("ids", rewardId);                            //id
                            mBundle.putString("nickName", data.getString("nickName"));                            //昵称
                            mBundle.putLong("nickId", Long.valueOf(data.getString("userId")));                            //昵称id
                            mBundle.putString("introduce", data.getString("title"));                            //标题
                            skipActivity(ReportActivit.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                    break;

            }

        }

    };

}
