/*
 * Shows the details of one of the user's own rewards. initView reads the reward id and a status
 * code from the launching Intent, styles the bottom button from that status, then starts one
 * network request. The JSON reply fills the header fields, the requirement text with an optional
 * image grid, and a list of task steps. The parsed reply, title and unit price are kept in fields
 * so the menu popup can later share or report the reward. A 401 status blanks the saved token and
 * restarts MainActivity in a fresh task, and onDestroy disposes the request.
 */
package com.pririlix.sheshidu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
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
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.adapter.RewardDetailsAdapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.NineGridBean;
import com.pririlix.sheshidu.bean.RewardDetailsBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 我的悬赏
 */
public class MyRewardDetailsActivity extends BaseActivity {

    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.MyRewarddetails_title)
    TextView MyRewarddetailsTitle;
    @BindView(R.id.MyRewarddetails_type)
    TextView MyRewarddetailsType;
    @BindView(R.id.MyRewarddetails_time)
    TextView MyRewarddetailsTime;
    @BindView(R.id.MyRewarddetails_projectname)
    TextView MyRewarddetailsProjectname;
    @BindView(R.id.MyRewarddetails_hard)
    CircleImageView MyRewarddetailsHard;
    @BindView(R.id.MyRewarddetails_name)
    TextView MyRewarddetailsName;
    @BindView(R.id.MyRewarddetails_money)
    TextView MyRewarddetailsMoney;
    @BindView(R.id.MyRewarddetails_description)
    TextView MyRewarddetailsDescription;
    @BindView(R.id.MyRewarddetails_recycle)
    RecyclerView MyRewarddetailsRecycle;
    @BindView(R.id.MyReward_request)
    TextView MyRewardRequest;
    @BindView(R.id.MyRewarddetails_shilitu)
    TextView MyRewarddetailsShilitu;
    @BindView(R.id.MyRewarddetails_imags)
    NineGridView MyRewarddetailsImags;
    @BindView(R.id.MyRewarddetails_claim)
    TextView MyRewarddetailsClaim;
    /**
     * Raw image URLs from the first requirement entry, split on commas. createData builds the grid
     * items from these, while imagelist holds the same URLs in the same order with query suffixes
     * for full-screen preview, so a grid position maps to the same index in both lists.
     */
    private List<String> strings;
    private ArrayList<String> imagelist;
    /**
     * Reward id from the Intent, 0 when the extra is absent; used for the detail request, the
     * result screen and the report bundle.
     */
    private long rewardId;
    /**
     * Status code as a string; only "1" to "4" change the bottom button, and any other value
     * leaves the button as the layout defines it.
     */
    private String rewardtypeId;
    private RewardDetailsPop rewardDetailsPop;
    @BindView(R.id.baseright_img)
    ImageView baserightImg;
    private ArrayList<RewardDetailsBean> list;
    /**
     * Data object of the last successful reply; it stays null until then, so a report attempt
     * before the reply throws inside its try block and is only printed.
     */
    private JSONObject data;
    /**
     * Title and unit price saved from the reply for the share popup; both are null until the reply
     * has been parsed.
     */
    private String rewardtitle;
    private String rewardunitPrice;
    /**
     * Kept so onDestroy can dispose the request and stop its callback from writing to views after
     * the screen is gone.
     */
    private Disposable detailsDisposable;


    @Override
    protected void initView() {

        rewardId = getIntent().getLongExtra("rewardId", 0);
        rewardtypeId = getIntent().getStringExtra("rewardtypeId");
        baserightImg.setVisibility(View.VISIBLE);
        baserightImg.setImageDrawable(getResources().getDrawable(R.mipmap.icon_three_spot));
        baseTitle.setText("悬赏详情");
        baseTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);

        // Status "1" makes the button open RewardResultActivity for this reward; "2", "3" and "4"
        // show task ended, cancelled or taken down texts in grey with clicks turned off.
        switch (rewardtypeId) {
            case "1":
                MyRewarddetailsClaim.setText("查看悬赏结果");
                MyRewarddetailsClaim.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                MyRewarddetailsClaim.setBackground(getDrawable(R.drawable.sure_bg));
                MyRewarddetailsClaim.setTextColor(getResources().getColor(R.color.black));
                MyRewarddetailsClaim.setClickable(true);
                MyRewarddetailsClaim.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, RewardResultActivity.class);
                        intent.putExtra("rewardId", rewardId);
                        mContext.startActivity(intent);
                    }
                });
                break;
            case "2":
                // No listener is set in these branches and clicks are turned off, so tapping the
                // button does nothing.
                MyRewarddetailsClaim.setClickable(false);
                MyRewarddetailsClaim.setText("任务已结束");
                MyRewarddetailsClaim.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                MyRewarddetailsClaim.setBackground(getDrawable(R.drawable.personalname_pop));
                MyRewarddetailsClaim.setTextColor(getResources().getColor(R.color.blacks));
                break;
            case "3":
                MyRewarddetailsClaim.setClickable(false);
                MyRewarddetailsClaim.setText("任务已取消");
                MyRewarddetailsClaim.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                MyRewarddetailsClaim.setBackground(getDrawable(R.drawable.personalname_pop));
                MyRewarddetailsClaim.setTextColor(getResources().getColor(R.color.blacks));
                break;
            case "4":
                MyRewarddetailsClaim.setClickable(false);
                MyRewarddetailsClaim.setText("任务已下架");
                MyRewarddetailsClaim.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                MyRewarddetailsClaim.setBackground(getDrawable(R.drawable.personalname_pop));
                MyRewarddetailsClaim.setTextColor(getResources().getColor(R.color.blacks));
                break;
        }
        // The request starts only after the button is styled, and its reply fills every other
        // field on the screen.
        httpmyrewarddetails(rewardId);
    }


    @Override
    public int getLayout() {
        return R.layout.myrewarddetails_layout;
    }

    @Override
    protected void intData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected void onDestroy() {
        // Null when the request was never started.
        if (detailsDisposable != null) {
            detailsDisposable.dispose();
        }
        super.onDestroy();
    }

    //   悬赏详情列表
    private void httpmyrewarddetails(long rewardId) {

        // Fetches the reward by id on the io scheduler and handles the reply on the main thread,
        // since the handler writes to views. The body is read as text and parsed by hand: status
        // "0" fills the screen, "401" ends the session, and any other status shows msg as a toast.
        // Failures of the request itself reach the second consumer.
        detailsDisposable = RetrofitUtils.getIntance().create(ApiServer.class).getDetailsBean(rewardId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        try {
                            // string() consumes the response body, so it is read once here and
                            // everything else works on this text.
                            String string = responseBody.string();
                            JSONObject j = new JSONObject(string);
                            String status = j.getString("status");
                            String msg = j.getString("msg");
                            // data arrives as a JSON string and is parsed into an object only when
                            // status is "0".
                            String data = j.optString("data");
                            if (status.equals("0")) {
                                // Stored in the field rather than a local so the report action in
                                // the popup listener can read nickName, userId and title later.
                                MyRewardDetailsActivity.this.data = new JSONObject(data);

                               rewardtitle = MyRewardDetailsActivity.this.data.getString("title");
                                rewardunitPrice = MyRewardDetailsActivity.this.data.getString("unitPrice");
                                MyRewarddetailsTitle.setText(MyRewardDetailsActivity.this.data.getString("title"));
                                MyRewarddetailsType.setText(MyRewardDetailsActivity.this.data.getString("classifyNames"));
                                MyRewarddetailsTime.setText("交付时长:" + MyRewardDetailsActivity.this.data.getString("deliveryTime") + "小时");
                                MyRewarddetailsMoney.setText("+" + MyRewardDetailsActivity.this.data.getString("unitPrice") + "币");
                                // The project name line is hidden when appName is empty or the
                                // text "null", which is what getString returns for a JSON null.
                                if (!MyRewardDetailsActivity.this.data.getString("appName").equals("") && !MyRewardDetailsActivity.this.data.getString("appName").equals("null")) {
                                    MyRewarddetailsProjectname.setText("项目名称:" + MyRewardDetailsActivity.this.data.getString("appName"));
                                } else {
                                    MyRewarddetailsProjectname.setVisibility(View.GONE);
                                }
                                // avatarUrl may hold several comma-separated URLs and only the
                                // first is loaded; for "a.png,b.png" the avatar shows a.png. split
                                // returns at least one element, so get(0) has an entry even for an
                                // empty string.
                                List<String> avatarList = Arrays.asList(MyRewardDetailsActivity.this.data.getString("avatarUrl").split(","));
                                Glide.with(mContext).load(avatarList.get(0))
                                        .placeholder(R.mipmap.icon_default_imag)
                                        .dontAnimate()
                                        .error(R.mipmap.icon_default_imag)
                                        .into(MyRewarddetailsHard);
                                MyRewarddetailsName.setText(MyRewardDetailsActivity.this.data.getString("nickName"));

                                MyRewarddetailsDescription.setText(MyRewardDetailsActivity.this.data.getString("describes"));

                                // The step list is laid out vertically with a drawable divider
                                // between rows.
                                LinearLayoutManager layoutManager = new LinearLayoutManager(MyRewardDetailsActivity.this);
                                MyRewarddetailsRecycle.setLayoutManager(layoutManager);
                                MyItemDecoration decoration = new MyItemDecoration(MyRewardDetailsActivity.this, LinearLayoutManager.VERTICAL);
                                decoration.setDrawable(ContextCompat.getDrawable(MyRewardDetailsActivity.this, R.drawable.home_recycler_divider));
                                MyRewarddetailsRecycle.addItemDecoration(decoration);

                                String taskRequirement = MyRewardDetailsActivity.this.data.getString("taskRequirement");
                                // taskRequirement is a JSON array sent as a string; the regex
                                // removes every backslash so escaped quotes become plain ones
                                // before parsing, turning [{\"Context\":\"x\"}] into
                                // [{"Context":"x"}]. Backslashes inside the content are removed as
                                // well.
                                taskRequirement = taskRequirement.replaceAll("\\\\", "");
                                JSONArray array = new JSONArray(taskRequirement);
                                // Only the first requirement entry is used; an empty array falls
                                // back to an object with an empty Context, so the text is blank
                                // and, with no ImgUrl, the images are hidden.
                                JSONObject object = array.length() > 0 ? (JSONObject) array.get(0) : new JSONObject().put("Context", "");
                                RewardDetailsBean rewardDetailsBean = new RewardDetailsBean();
                                rewardDetailsBean.setContext(object.getString("Context"));
                                rewardDetailsBean.setImgUrl(object.optString("ImgUrl"));
                                MyRewardRequest.setText(rewardDetailsBean.getContext());
                                // An empty ImgUrl hides both the image grid and its label text.
                                if (rewardDetailsBean.getImgUrl() == null || rewardDetailsBean.getImgUrl().length() <= 0) {
                                    MyRewarddetailsImags.setVisibility(View.GONE);
                                    MyRewarddetailsShilitu.setVisibility(View.GONE);
                                } else {
                                    imagelist = new ArrayList<>();
                                    // For each URL, a .gif is kept as is while any other file gets
                                    // a resize and watermark query; for "a.jpg,b.gif" imagelist
                                    // holds a.jpg with the query and b.gif unchanged. Only the
                                    // full-screen preview uses these URLs, the grid loads the
                                    // plain ones through createData.
                                    strings = Arrays.asList(rewardDetailsBean.getImgUrl().split(","));
                                    for (int i = 0; i < strings.size(); i++) {
                                        if (strings.get(i).endsWith(".gif")){
                                            imagelist.add(strings.get(i));
                                        }else {
                                            imagelist.add(strings.get(i)+ "?x-oss-process=image/resize,w_1080,h_1920/watermark,image_cHVibGljL2xvZ28ucG5n");
                                        }
                                    }
                                    MyRewarddetailsImags.setVisibility(View.VISIBLE);
                                    // Read-only grid with three columns, a maximum of six, a
                                    // single image sized 120 with ratio 1.0 and spacing 5.
                                    MyRewarddetailsImags.setImageLoader(new GlideImageLoader());
                                    MyRewarddetailsImags.setColumnCount(3);
                                    MyRewarddetailsImags.setIsEditMode(false);
                                    MyRewarddetailsImags.setSingleImageWidth(120);
                                    MyRewarddetailsImags.setSingleImageRatio(1.0f);
                                    MyRewarddetailsImags.setMaxNum(6);
                                    MyRewarddetailsImags.setSpaceSize(5);
                                    // createData returns null only while strings is null, and
                                    // strings was set just above.
                                    MyRewarddetailsImags.setDataList(createData());
                                    // Only item taps are handled; the add-more and delete
                                    // callbacks are left empty.
                                    MyRewarddetailsImags.setOnItemClickListener(new NineGridView.onItemClickListener() {
                                        @Override
                                        public void onNineGirdAddMoreClick(int dataSize) {
                                        }

                                        @Override
                                        public void onNineGirdItemClick(int position, NineGridBean gridBean, NineGirdImageContainer imageContainer) {
                                            // Preview starts at the tapped position in imagelist,
                                            // which lines up with the grid because both lists come
                                            // from strings in the same order.
                                            ImagePreview
                                                    .getInstance()
                                                    .setContext(mContext)
                                                    // 设置从第几张开始看（索引从0开始）
                                                    .setIndex(position)
                                                    // 显示的图片集合
                                                    .setImageList(imagelist)
                                                    // 设置是否显示关闭按钮
                                                    .setShowCloseButton(false)
                                                    // 设置拖拽关闭是否开启
                                                    .setEnableDragClose(true)
                                                    .setEnableUpDragClose(true)
                                                    // 设置下拉图标资源id
                                                    .setDownIconResId(R.drawable.big_downlow)
                                                    //开始预览
                                                    .start();
                                        }

                                        @Override
                                        public void onNineGirdItemDeleted(int position, NineGridBean gridBean, NineGirdImageContainer imageContainer) {
                                        }
                                    });
                                }

                                // taskStep is cleaned and parsed the same way as taskRequirement,
                                // but every entry becomes one row of the step list; Context is
                                // required in each entry, while a missing ImgUrl becomes an empty
                                // string.
                                String taskStep = MyRewardDetailsActivity.this.data.getString("taskStep");
                                taskStep = taskStep.replaceAll("\\\\", "");
                                List<RewardDetailsBean> list = new ArrayList<>();
                                JSONArray s = new JSONArray(taskStep);

                                for (int i = 0; i < s.length(); i++) {
                                    JSONObject jo = (JSONObject) s.get(i);
                                    RewardDetailsBean rewardDetailsBean2 = new RewardDetailsBean();
                                    rewardDetailsBean2.setContext(jo.getString("Context"));
                                    rewardDetailsBean2.setImgUrl(jo.optString("ImgUrl"));
                                    list.add(rewardDetailsBean2);
                                }
                                // A new adapter is made for each successful reply and replaces any
                                // previous one.
                                RewardDetailsAdapter rewardDetailsAdapter = new RewardDetailsAdapter(R.layout.rewarddetails_item_layout, list);
                                MyRewarddetailsRecycle.setAdapter(rewardDetailsAdapter);
                            } else if (status.equals("401")) {
                                // On 401 the stored token is blanked and MainActivity starts in a
                                // new task with the old task cleared, which removes this screen
                                // and its back stack; the message is still shown.
                                SpUtils.putString(MyRewardDetailsActivity.this, "token", "");
                                Intent intent = new Intent(MyRewardDetailsActivity.this, MainActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                ToastUtil.showShort(MyRewardDetailsActivity.this, msg);
                            } else {
                                ToastUtil.showShort(MyRewardDetailsActivity.this, msg);

                            }
                        } catch (JsonSyntaxException e) {

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures are only printed, so the screen keeps its layout defaults.
                        System.out.print(throwable);
                    }
                });
    }

    /**
     * Wraps each raw URL from strings in a NineGridBean, keeping the order; returns null if
     * strings has not been set.
     */
    private List<NineGridBean> createData() {
        if (strings != null) {
            List<NineGridBean> list = new ArrayList<>();
            for (int i = 0; i < strings.size(); i++) {
                String str = strings.get(i);
                NineGridBean gridBean = new NineGridBean(str);
                list.add(gridBean);
            }
            return list;
        }
        return null;
    }

    /**
     * Back closes the screen; the right icon opens the menu popup at the bottom of the refreshs
     * view, with MyRewardDetailsClickListener handling its buttons.
     */
    @OnClick({R.id.base_back, R.id.baseright_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.baseright_img:
                // A new popup is made on every tap and kept in the field so the listener can
                // dismiss it.
                rewardDetailsPop = new RewardDetailsPop(MyRewardDetailsActivity.this, MyRewardDetailsClickListener);
                rewardDetailsPop.showAtLocation((View) findViewById(R.id.refreshs), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
        }
    }

    /**
     * Handles the menu popup's buttons: the popup is dismissed first, then the chosen action runs.
     * Share passes the title and unit price saved from the reply. Report is allowed only when
     * DontDobleClickUtils.isFastClick returns true; it fills mBundle from the stored reply and
     * opens ReportActivit through skipActivity.
     */
    private View.OnClickListener MyRewardDetailsClickListener = new View.OnClickListener() {
        private RewardSharePop rewardSharePop;

        @Override
        public void onClick(View v) {
            // rewardDetailsPop is assigned before this listener is handed to any popup, so it is
            // set whenever a click arrives here.
            rewardDetailsPop.dismiss();
            switch (v.getId()) {
                case R.id.rewaretails_share:
                    rewardSharePop = new RewardSharePop(MyRewardDetailsActivity.this,rewardtitle,rewardunitPrice);
                    rewardSharePop.showAtLocation((View) findViewById(R.id.refreshs), Gravity.CENTER, 0, 0);
                    break;

                case R.id.rewaretails_report:
                    if (DontDobleClickUtils.isFastClick()) {
                        try {

                            mBundle = new Bundle();
                            mBundle.putString("other","悬赏");
                            mBundle.putLong("ids",rewardId);
                            mBundle.putString("nickName",data.getString("nickName"));
                            // userId arrives as a string and is parsed to a long; a non-numeric
                            // value throws NumberFormatException, which the catch below prints,
                            // and the report screen is then not opened.
                            mBundle.putLong("nickId",Long.valueOf(data.getString("userId")));
                            mBundle.putString("introduce",data.getString("title"));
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
