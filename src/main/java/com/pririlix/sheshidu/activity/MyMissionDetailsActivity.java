/*
 * Loads one claimed task order from the server by missId and shows it: title, type, delivery
 * hours, price, the poster's avatar and name, the step list in a RecyclerView, the first
 * requirement with its images in a nine-grid, and a bottom button whose text and action follow the
 * order's status code. httpdata parses the response on the main thread and caches the status and
 * several fields. onViewClicked later reads that cached type and passes the fields as extras to
 * submission, appeal or appeal-details screens, or calls httptgetrewardorder to re-claim the
 * order. The top-right icon opens a bottom menu (share or report), and share opens a centered card
 * that can be rendered to a bitmap and saved or shared. Both popups dim the window while shown and
 * restore it when dismissed, and the back key closes an open popup before it finishes the
 * activity.
 */
package com.pririlix.sheshidu.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.DontDobleClickUtils;
import com.pririlix.sheshidu.Utils.MyItemDecoration;
import com.pririlix.sheshidu.Utils.NineGridImage.ninegrild.GlideImageLoader;
import com.pririlix.sheshidu.Utils.NineGridImage.ninegrild.NineGirdImageContainer;
import com.pririlix.sheshidu.Utils.NineGridImage.ninegrild.NineGridView;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.Utils.saveimage.CommonUtil;
import com.pririlix.sheshidu.Utils.shareImage.ShareImageUtils;
import com.pririlix.sheshidu.adapter.MyMissionBuZouAdapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.api.MyApp;
import com.pririlix.sheshidu.bean.MyMissDetsilsBean;
import com.pririlix.sheshidu.bean.MyMissionBuZouBean;
import com.pririlix.sheshidu.bean.NineGridBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

public class MyMissionDetailsActivity extends BaseActivity {


    /**
     * Bottom action menu (share, report, cancel), built once in intData and shown by youPopWindow.
     */
    private PopupWindow popupWindow;
    /**
     * Centered share card, built once in intData and shown by sharePopWindow after share is picked
     * in the action menu.
     */
    private PopupWindow popupWindows;
    /**
     * Root of the inflated action-menu layout; its touch listener dismisses the menu on taps above
     * the menu panel.
     */
    private View mMenuView;
    /**
     * Root of the inflated share-card layout; its touch listener dismisses the card on touches
     * outside pop_layout.
     */
    private View mMenuViews;
    private TextView pop_share;
    private TextView pop_report;
    private TextView btn_cancel;

    private TextView pop_title;
    private TextView pop_money;
    private ImageView pop_CoreMa;
    private TextView share_img;
    private TextView save_img;
    /**
     * Card area that inRangeOfView tests against and that createBitmapFromView renders for saving
     * and sharing.
     */
    private RelativeLayout pop_layout;

    /**
     * nickName, nickId and title are filled only after a successful load and are passed to the
     * report screen; before that they are null.
     */
    private String nickName;
    private String nickId;
    private String title;
    /**
     * rewardId comes from the launching intent as a string and is parsed only when re-claiming or
     * reporting.
     */
    private String rewardId;
    /**
     * missId is the order id; every detail request, initial or reload, parses it with
     * Long.valueOf, so it must be a numeric string.
     */
    private String missId;
    //任务状态，决定底部按钮的文字和点击行为
    private long type;
    /**
     * Requirement image URLs, split from the comma-separated ImgUrl of the first requirement.
     */
    private List<String> yaoQiuImgList;
    /**
     * URLs shown in the full-screen preview: non-gif entries carry an appended processing query,
     * gif entries are kept as they are.
     */
    private ArrayList<String> taskimaglist;
    /**
     * Raw requirement URLs in the same order as taskimaglist; createData builds the grid from
     * these, so a grid position also indexes taskimaglist.
     */
    private ArrayList<String> taskimaglists;
    /**
     * deliveryTime, unitPrice, titles, appName and classifyNames are cached by httpdata only to be
     * sent as extras to the appeal screens.
     */
    private  String deliveryTime;
    private String unitPrice;
    private String titles;
    private String appName;
    private String classifyNames;

    @BindView(R.id.Tv_type)
    TextView TvType;
    @BindView(R.id.Tv_title)
    TextView TvTitle;
    @BindView(R.id.Tv_time)
    TextView TvTime;
    @BindView(R.id.Tv_money)
    TextView TvMoney;
    @BindView(R.id.Tv_name)
    TextView TvName;

    @BindView(R.id.Tv_miaosu)
    TextView TvMiaosu;
    @BindView(R.id.Tv_yaoqiu)
    TextView TvYaoqiu;
    @BindView(R.id.Img_hard)
    CircleImageView ImgHard;
    @BindView(R.id.Tv_btu)
    TextView TvBtu;
    @BindView(R.id.Recy_buzou)
    RecyclerView RecyBuzou;


    @BindView(R.id.Rewarddetails_rules)
    TextView RewarddetailsRules;
    @BindView(R.id.Rewarddetails_imags)
    NineGridView NineGridYaoQiu;
    @BindView(R.id.Tv_appName)
    TextView TvAppName;
    @BindView(R.id.Ll_img)
    LinearLayout LlImg;

    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.baseright_img)
    ImageView baserightImg;

    /**
     * Layout resource for this screen, supplied through the base class hook.
     */
    @Override
    public int getLayout() {
        return R.layout.activity_my_reward_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The @BindView fields and the @OnClick handler stay null and inactive until
        // ButterKnife.bind runs here, so view code must run after this.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Sets up the title bar, reads the intent extras, starts the detail request, and prepares the
     * step list with a vertical layout and a divider.
     */
    @Override
    protected void initView() {
        baserightImg.setVisibility(View.VISIBLE);
        baserightImg.setImageDrawable(getResources().getDrawable(R.mipmap.icon_three_spot));
        baseTitle.setTextSize(18f);
        baseTitle.setText("悬赏详情");
        baseTitle.setTextColor(Color.parseColor("#000000"));

        rewardId = getIntent().getStringExtra("rewardId");
        missId = getIntent().getStringExtra("missId");
        // Long.valueOf throws NumberFormatException if the missId extra is missing or not numeric,
        // and this call has no catch around it.
        httpdata(Long.valueOf(missId));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        RecyBuzou.setLayoutManager(linearLayoutManager);
        //分割线
        MyItemDecoration decor = new MyItemDecoration(this, LinearLayoutManager.VERTICAL);
        decor.setDrawable(ContextCompat.getDrawable(this, R.drawable.home_recycler_divider));
        RecyBuzou.addItemDecoration(decor);
    }

    /**
     * Inflates both popup layouts once and caches their child views; click listeners are attached
     * later, each time a popup is shown. The success path of httpdata writes pop_title and
     * pop_money, so these views must exist before a response is handled.
     */
    @Override
    protected void intData() {
        popupWindow = new PopupWindow(this);
        LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = mInflater.inflate(R.layout.take_pop, null);
        pop_share = mMenuView.findViewById(R.id.pop_collection);
        pop_report = mMenuView.findViewById(R.id.pop_report);
        btn_cancel = mMenuView.findViewById(R.id.pop_cancel);
        TextView pop_dels =mMenuView.findViewById(R.id.pop_delel);
        // The delete entry of the shared menu layout is hidden on this screen, and the first entry
        // is relabelled as share.
        pop_dels.setVisibility(View.GONE);
        pop_share.setText("分享");

        popupWindows = new PopupWindow(this);
        LayoutInflater mInflaters = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuViews = mInflaters.inflate(R.layout.reward_share_pop, null);
        pop_title = mMenuViews.findViewById(R.id.pop_title);
        pop_money = mMenuViews.findViewById(R.id.pop_money);
        share_img = mMenuViews.findViewById(R.id.share_img);
        save_img = mMenuViews.findViewById(R.id.save_img);
        pop_CoreMa = mMenuViews.findViewById(R.id.pop_CoreMa);
        pop_layout = mMenuViews.findViewById(R.id.pop_layout);
    }

    /**
     * Wraps each raw URL from taskimaglists in a NineGridBean, in order, and returns null if no
     * requirement images were ever parsed. For raw URLs a.jpg and b.gif it returns two beans in
     * that order.
     */
    private List<NineGridBean> createData() {
        if (taskimaglists != null) {
            //图片地址集合
            List<NineGridBean> imageInfo = new ArrayList<>();
            for (int i = 0; i < taskimaglists.size(); i++) {
                String url = taskimaglists.get(i);
                imageInfo.add(new NineGridBean(url));
            }
            return imageInfo;
        } else {
            return null;
        }
    }

    /**
     * 悬赏的详情
     */

    private void httpdata(long rewardId) {
        RetrofitUtils.getIntance().create(ApiServer.class).getRewardTaskByOrderId(rewardId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody xq) throws Exception {
                        try {
                            // ResponseBody.string() reads and closes the body, so it can be read
                            // only once.
                            String jsonData = xq.string();
                            Gson gson = new Gson();
                            MyMissDetsilsBean myMissDetsilsBean = gson.fromJson(jsonData, MyMissDetsilsBean.class);
                            if (myMissDetsilsBean.getStatus() == 0) {

                               // The type is stored before the switch so that a later button tap
                               // acts on the same status the button label shows.
                               type =  myMissDetsilsBean.getData().getTypes();
                               unitPrice =  myMissDetsilsBean.getData().getUnitPrice();
                               titles =  myMissDetsilsBean.getData().getTitle();
                               deliveryTime =  String.valueOf(myMissDetsilsBean.getData().getDeliveryTime());
                               appName =  myMissDetsilsBean.getData().getAppName();
                               classifyNames = myMissDetsilsBean.getData().getClassifyNames();
                                 // Matches on the string form of the long status: 1 means submit,
                                 // 2 to 4 are read-only labels, 5 and 6 offer a re-claim and show
                                 // the rules link, 7 offers an appeal, and any other value, e.g.
                                 // 8, shows the appeal-details label.
                                 switch (String.valueOf(myMissDetsilsBean.getData().getTypes())) {
                                     case "1":
                                         TvBtu.setText("提交任务");
                                         TvBtu.setBackground(getDrawable(R.drawable.sure_bg));
                                         TvBtu.setTextColor(getResources().getColor(R.color.black));
                                         RewarddetailsRules.setVisibility(View.GONE);
                                         break;
                                     case "2":
                                         TvBtu.setText("提交成功待审核");
                                         TvBtu.setBackground(getDrawable(R.drawable.personalname_pop));
                                         TvBtu.setTextColor(getResources().getColor(R.color.blacks));
                                         RewarddetailsRules.setVisibility(View.GONE);
                                         break;
                                     case "3":
                                         TvBtu.setText("已审核通过");
                                         TvBtu.setBackground(getDrawable(R.drawable.personalname_pop));
                                         TvBtu.setTextColor(getResources().getColor(R.color.blacks));
                                         RewarddetailsRules.setVisibility(View.GONE);
                                         break;
                                     case "4":
                                         TvBtu.setText("已拒绝");
                                         TvBtu.setBackground(getDrawable(R.drawable.personalname_pop));
                                         TvBtu.setTextColor(getResources().getColor(R.color.blacks));
                                         RewarddetailsRules.setVisibility(View.GONE);
                                         break;
                                     case "5":
                                     case "6":
                                         TvBtu.setText("重新认领");
                                         TvBtu.setBackground(getDrawable(R.drawable.sure_bg));
                                         TvBtu.setTextColor(getResources().getColor(R.color.black));
                                         RewarddetailsRules.setVisibility(View.VISIBLE);
                                         break;
                                     case "7":
                                         TvBtu.setText("平台申诉");
                                         TvBtu.setBackground(getDrawable(R.drawable.sure_bg));
                                         TvBtu.setTextColor(getResources().getColor(R.color.black));
                                         RewarddetailsRules.setVisibility(View.GONE);
                                         break;
                                     default:
                                         TvBtu.setText("查看申诉详情");
                                         TvBtu.setBackground(getDrawable(R.drawable.sure_bg));
                                         TvBtu.setTextColor(getResources().getColor(R.color.black));
                                         RewarddetailsRules.setVisibility(View.GONE);
                                    break;
                                }

                                //解析步骤
                                String taskStepJson = myMissDetsilsBean.getData().getTaskStep().replaceAll("\\\\", "");
                                List<MyMissionBuZouBean> buzouList = new ArrayList<>();
                                JSONArray jsonArray = new JSONArray(taskStepJson);
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject2 = (JSONObject) jsonArray.get(i);
                                    MyMissionBuZouBean buzouBean = new MyMissionBuZouBean();
                                    // getString makes Context required and throws JSONException
                                    // when it is missing, while optString makes ImgUrl optional
                                    // and yields an empty string when it is absent.
                                    buzouBean.setContext(jsonObject2.getString("Context"));
                                    buzouBean.setImgUrl(jsonObject2.optString("ImgUrl"));
                                    buzouList.add(buzouBean);
                                }
                                MyMissionBuZouAdapter myMissionBuZouAdapter = new MyMissionBuZouAdapter(R.layout.item_mymissionbuzou, buzouList);
                                RecyBuzou.setAdapter(myMissionBuZouAdapter);
                                //解析要求，只取第一条
                                String taskRequirementJson = myMissDetsilsBean.getData().getTaskRequirement().replaceAll("\\\\", "");
                                // Only the first requirement is shown; an empty array makes get(0)
                                // throw, which ends up in the load-failed toast.
                                JSONObject yaoqiuObject = (JSONObject) new JSONArray(taskRequirementJson).get(0);
                                MyMissionBuZouBean myMissionBuZouBean1 = new MyMissionBuZouBean();
                                myMissionBuZouBean1.setContext(yaoqiuObject.getString("Context"));
                                myMissionBuZouBean1.setImgUrl(yaoqiuObject.optString("ImgUrl"));
                                TvYaoqiu.setText(myMissionBuZouBean1.getContext());
                                // The image block is hidden when the requirement has no ImgUrl;
                                // otherwise both URL lists are rebuilt so a reload does not append
                                // to old entries.
                                if (myMissionBuZouBean1.getImgUrl().isEmpty()) {
                                    LlImg.setVisibility(View.GONE);
                                } else {
                                    LlImg.setVisibility(View.VISIBLE);
                                    taskimaglist = new ArrayList<>();
                                    taskimaglists=new ArrayList<>();
                                    yaoQiuImgList = Arrays.asList(myMissionBuZouBean1.getImgUrl().split(","));
                                    //判断是否是动图

                                    for (int i = 0; i < yaoQiuImgList.size(); i++) {
                                        // Only URLs ending in .gif skip the query, presumably so
                                        // animated images are not resized and flattened; the test
                                        // is case-sensitive.
                                        if (yaoQiuImgList.get(i).endsWith(".gif")){
                                            taskimaglist.add(yaoQiuImgList.get(i));
                                        }else {
                                            taskimaglist.add(yaoQiuImgList.get(i)+"?x-oss-process=image/resize,w_1080,h_1920/watermark,image_cHVibGljL2xvZ28ucG5n");
                                        }
                                        taskimaglists.add(yaoQiuImgList.get(i));
                                    }


                                    NineGridYaoQiu.setImageLoader(new GlideImageLoader());
                                    // 设置图片宫格数
                                    NineGridYaoQiu.setColumnCount(3);
                                    NineGridYaoQiu.setIsEditMode(false);
                                    // 设置单张图片的宽度
                                    NineGridYaoQiu.setSingleImageWidth(100);
                                    // 设置单张图片的宽度和高度比
                                    NineGridYaoQiu.setSingleImageRatio(1);
                                    // 设置图片最大数量
                                    NineGridYaoQiu.setMaxNum(6);
                                    // 设置图片间的间距
                                    NineGridYaoQiu.setSpaceSize(8);
                                    // The grid is read-only with three columns and at most six
                                    // cells, and it shows the raw URLs from createData.
                                    NineGridYaoQiu.setDataList(createData());
                                    // 设置点击事件监听
                                    NineGridYaoQiu.setOnItemClickListener(new NineGridView.onItemClickListener() {
                                        @Override
                                        public void onNineGirdAddMoreClick(int amountNum) {

                                        }

                                        @Override
                                        public void onNineGirdItemDeleted(int position, NineGridBean dragItem, NineGirdImageContainer dragImageView) {

                                        }

                                        @Override
                                        public void onNineGirdItemClick(int position, NineGridBean nineGirdImageView, NineGirdImageContainer nineGridView) {
                                            ImagePreview
                                                    .getInstance()
                                                    .setContext(MyMissionDetailsActivity.this)
                                                    // 设置从第几张开始看（索引从0开始）
                                                    .setIndex(position)
                                                    // 预览带水印参数的图片地址
                                                    .setImageList(taskimaglist)
                                                    // 不显示关闭按钮
                                                    .setShowCloseButton(false)
                                                    // 启用拖拽关闭
                                                    .setEnableDragClose(true)
                                                    // 启用上拉关闭
                                                    .setEnableUpDragClose(true)
                                                    // 设置下载按钮的图标
                                                    .setDownIconResId(R.drawable.big_downlow)
                                                    // 开启预览
                                                    .start();
                                        }
                                    });
                                }


                                TvTitle.setText(myMissDetsilsBean.getData().getTitle());
                                TvType.setText("类型："+myMissDetsilsBean.getData().getClassifyNames());
                                TvTime.setText("交付时长："+myMissDetsilsBean.getData().getDeliveryTime()+"小时");
                                TvMoney.setText("+"+myMissDetsilsBean.getData().getUnitPrice()+"币");
                                // isEmpty throws on a null app name, and that exception is caught
                                // by the catch below like any other parse error.
                                if (myMissDetsilsBean.getData().getAppName().isEmpty()) {
                                    TvAppName.setVisibility(View.GONE);
                                } else {
                                    TvAppName.setVisibility(View.VISIBLE);
                                    TvAppName.setText("项目名称：" + myMissDetsilsBean.getData().getAppName());
                                }
                                // Only the first comma-separated avatar URL is loaded; an empty
                                // string still splits into one empty entry, so get(0) does not
                                // throw.
                                List<String> hardList = Arrays.asList(myMissDetsilsBean.getData().getAvatarUrl().split(","));
                                Glide.with(mContext)
                                        .load(hardList.get(0))
                                        .placeholder(R.mipmap.icon_default_imag)
                                        .dontAnimate()
                                        .error(R.mipmap.icon_default_imag)
                                        .into(ImgHard);
                                TvName.setText(myMissDetsilsBean.getData().getNickName());
                                TvMiaosu.setText(myMissDetsilsBean.getData().getDescribes());

                                // Fills the share card ahead of time so it is ready when the share
                                // popup opens.
                                pop_title.setText(myMissDetsilsBean.getData().getTitle());
                                pop_money.setText("+" + myMissDetsilsBean.getData().getUnitPrice());
                                nickName = myMissDetsilsBean.getData().getNickName();
                                // The user id is kept as a string and parsed back to a long only
                                // when a report is filed.
                                nickId = String.valueOf(myMissDetsilsBean.getData().getUserId());
                                title = myMissDetsilsBean.getData().getTitle();

                            }else if (myMissDetsilsBean.getStatus()==401){
                                // An empty token logs the user out, and CLEAR_TASK with NEW_TASK
                                // drops this screen and the rest of the back stack before
                                // MainActivity starts.
                                SpUtils.putString(MyMissionDetailsActivity.this, "token", "");
                                Intent intent = new Intent(MyMissionDetailsActivity.this, MainActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                ToastUtil.showShort(MyMissionDetailsActivity.this, myMissDetsilsBean.getMsg());
                            }   else {
                                ToastUtil.showShort(MyMissionDetailsActivity.this, myMissDetsilsBean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showShort(MyMissionDetailsActivity.this, "数据加载失败，请稍后重试");
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network or HTTP errors land here and not in the try block above, so they
                        // get a separate toast.
                        System.out.print(throwable);
                        ToastUtil.showShort(MyMissionDetailsActivity.this, "网络异常，请稍后重试");
                    }
                });

    }
    /**
     * 重新认领
     * @param rewardId
     */
    private void httptgetrewardorder(String rewardId) {
        RetrofitUtils.getIntance().create(ApiServer.class).getrewardorder(Long.valueOf(rewardId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody xiangQing) throws Exception {
                        try {
                            String jsondata;
                            jsondata = xiangQing.string();
                            JSONObject jsonObject = new JSONObject(jsondata);
                            // org.json getString returns the string form even when status is a
                            // JSON number, so a numeric 0 still matches the string 0.
                            String status = jsonObject.getString("status");
                            String msg = jsonObject.getString("msg");
                            if (status.equals("0")) {
                                httpdata(Long.valueOf(missId));
                                ToastUtil.showShort(MyMissionDetailsActivity.this, msg);
                                EventBus.getDefault().post("RefreshDate");
                            } else if (status.equals("401")) {
                                SpUtils.putString(MyMissionDetailsActivity.this, "token", "");
                                Intent intent = new Intent(MyMissionDetailsActivity.this, MainActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                ToastUtil.showShort(MyMissionDetailsActivity.this, msg);
                            } else {
                                ToastUtil.showShort(MyMissionDetailsActivity.this, msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showShort(MyMissionDetailsActivity.this, "操作失败，请稍后重试");
                            httpdata(Long.valueOf(missId));
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        System.out.print(throwable);
                        ToastUtil.showShort(MyMissionDetailsActivity.this, "网络异常，请稍后重试");
                        httpdata(Long.valueOf(missId));
                    }
                });

    }

    /**
     * Cuts a decimal string to two places toward zero, with no rounding up, then formats it with
     * at least two decimals. For 3.4567 it gives 3.45, for 5 it gives 5.00, and for -1.239 it
     * gives -1.23; a non-numeric string makes the BigDecimal constructor throw
     * NumberFormatException.
     */
    private static String truncateToTwoDecimals(String whiteValue) {

        BigDecimal b1 = new BigDecimal(whiteValue).setScale(2,
                BigDecimal.ROUND_DOWN);
        DecimalFormat decimalFormat = new DecimalFormat("0.00#");//格式化小数
        return decimalFormat.format(b1);

    }

    /**
     * Each guarded action runs only when DontDobleClickUtils.isFastClick returns true; back has no
     * such guard and finishes at once.
     */
    @OnClick({R.id.Rewarddetails_rules, R.id.Tv_btu, R.id.base_back, R.id.baseright_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.Rewarddetails_rules:
                if (DontDobleClickUtils.isFastClick()) {
                    startActivity(new Intent(MyMissionDetailsActivity.this, BaseWebViewActivity.class).putExtra("loadsUrls", "https://agreements.example/private_policy/ClaimAgreement.html"));
                }
                break;
            case R.id.Tv_btu:
                if (DontDobleClickUtils.isFastClick()) {
                    // Acts on the cached status from the last load. Because type starts at 0, a
                    // tap before the first response arrives takes the default branch and opens the
                    // appeal-details screen.
                    switch (String.valueOf(type)) {
                        case "1":
                            // Registers this activity with MyApp under its name before opening the
                            // submit screen.
                            MyApp.addDestoryActivity(MyMissionDetailsActivity.this    , "MyMissionDetailsActivity");
                            startActivity(new Intent(mContext, PostRewardActivity.class)
                                    .putExtra("rewardId", rewardId)
                                    .putExtra("missId", missId));
                            break;
                        // Statuses 2, 3 and 4 are display-only and ignore taps.
                        case "2":
                        case "3":
                        case "4":
                            break;
                        case "7":
                            //提交申诉
                            startActivity(new Intent(mContext, MissionStatementActivity.class)
                                    .putExtra("orderId",String.valueOf(missId))
                                    .putExtra("rewardId", String.valueOf(rewardId))
                                    .putExtra("title", titles)
                                    .putExtra("money", unitPrice)
                                    .putExtra("time", deliveryTime)
                                    .putExtra("appNeme", appName)
                                    .putExtra("type", classifyNames)
                            );
                            break;
                        case "5":
                        case "6":
                            //重新认领
                           httptgetrewardorder(rewardId);
                            break;
                        default:
                            startActivity(new Intent(mContext, MissionStatementDetailsActivity.class)
                            .putExtra("orderId",String.valueOf(missId))
                            .putExtra("title", titles)
                            .putExtra("money", unitPrice)
                            .putExtra("time", deliveryTime)
                            .putExtra("appNeme", appName)
                            .putExtra("type", classifyNames));
                            break;
                    }
                }
                break;
            case R.id.base_back:
                finish();
                break;
            case R.id.baseright_img:
                if (DontDobleClickUtils.isFastClick()) {
                    youPopWindow();
                }
                break;

        }
    }

    /**
     * Shows the action menu full-screen with a transparent background, anchored at the bottom of
     * rl_parent. The window is dimmed while the menu is open, and the dismiss listener restores
     * full opacity. Listeners are set again on each call, which replaces the previous ones.
     */
    private void youPopWindow() {
        popupWindow.setOutsideTouchable(true);
        // 点击弹窗内容以外的区域时关闭
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            // Only touches not taken by the menu's own buttons reach this root listener. An
            // ACTION_UP above the top of pop_layout counts as a tap outside the panel and closes
            // the menu, and returning true consumes every touch here.
            public boolean onTouch(View v, MotionEvent event) {

                int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        popupWindow.dismiss();
                    }
                }
                return true;
            }
        });
        //设置背景灰色
        darkenBackground(0.5f);

        popupWindow.setContentView(mMenuView);
        pop_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DontDobleClickUtils.isFastClick()) {
                    popupWindow.dismiss();
                    // The menu is dismissed first, so its dismiss listener resets the dim, and
                    // sharePopWindow then dims the window again for the card.
                    sharePopWindow();

                }
            }
        });
        pop_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DontDobleClickUtils.isFastClick()) {
                    try {
                        // mBundle is filled here before skipActivity is called. Long.valueOf
                        // throws if rewardId or nickId is null, as nickId is before a successful
                        // load, and the catch then only closes the menu.
                        mBundle = new Bundle();
                        mBundle.putString("other", "悬赏");
                        mBundle.putLong("ids", Long.valueOf(rewardId));
                        mBundle.putString("nickName", nickName);
                        mBundle.putLong("nickId", Long.valueOf(nickId));
                        mBundle.putString("introduce", title);
                        skipActivity(ReportActivit.class);
                        popupWindow.dismiss();
                    } catch (Exception e) {
                        popupWindow.dismiss();
                        e.printStackTrace();
                    }
                }
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DontDobleClickUtils.isFastClick()) {
                    popupWindow.dismiss();
                }

            }
        });
        // With clipping off and MATCH_PARENT size, the popup covers the whole screen, so the root
        // touch listener sees taps outside the panel.
        popupWindow.setClippingEnabled(false);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // 设置弹出窗体的高
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的宽
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //透明背景
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.color.transparent));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackground(1f);
            }
        });
        popupWindow.setAnimationStyle(R.style.take_photo_anim);
        popupWindow.showAtLocation((View) findViewById(R.id.rl_parent), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Shows the share card centered over rl_parent, with the same full-screen, dimming and
     * restore-on-dismiss setup as the action menu. Save and share both render pop_layout to a
     * bitmap first, so the card must be laid out, which it is while the popup is showing.
     */
    private void sharePopWindow() {
        popupWindows.setOutsideTouchable(true);
        // 点击分享卡片以外的区域时关闭
        mMenuViews.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch event outside the card, not only a release, closes it. Touches on the
                // card's own buttons are handled by those buttons before they reach this listener.
                if (!inRangeOfView(pop_layout, event)) {
                    popupWindows.dismiss();
                }
                return true;
            }
        });
        //设置背景灰色
        darkenBackground(0.5f);

        popupWindows.setContentView(mMenuViews);
        save_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DontDobleClickUtils.isFastClick()) {
                    try {
                        Bitmap bitmap = createBitmapFromView(pop_layout);
                        // The bitmap comes from the visible card, so it holds whatever title and
                        // price httpdata last wrote into it.
                        CommonUtil.saveBitmap1file(bitmap, mContext);
                        popupWindows.dismiss();
                    } catch (Exception e) {
                        popupWindows.dismiss();
                        e.printStackTrace();
                    }
                }
            }
        });
        share_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DontDobleClickUtils.isFastClick()) {
                    try {
                        Bitmap bitmap = createBitmapFromView(pop_layout);
                        // The catch also dismisses the card, so a failed render or share never
                        // leaves the popup stuck open.
                        ShareImageUtils.sharePicture(mContext, bitmap, 0);
                        popupWindows.dismiss();
                    } catch (Exception e) {
                        popupWindows.dismiss();
                        e.printStackTrace();
                    }
                }
            }
        });
        popupWindows.setClippingEnabled(false);
        popupWindows.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // 设置弹出窗体的高
        popupWindows.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的宽
        popupWindows.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //透明背景
        popupWindows.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.color.transparent));
        popupWindows.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackground(1f);
            }
        });
        popupWindows.showAtLocation((View) findViewById(R.id.rl_parent), Gravity.CENTER, 0, 0);
    }

    /**
     * Checks whether the touch falls inside the view's rectangle on screen, with its edges counted
     * as inside. The event's x and y are relative to the receiving full-screen root and are
     * compared directly with screen coordinates. For a view at (100, 400) sized 500 by 300, a
     * touch at (600, 700) is inside and one at (601, 700) is outside.
     */
    private boolean inRangeOfView(View view, MotionEvent ev) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        if (ev.getX() < x || ev.getX() > (x + view.getWidth()) || ev.getY() < y || ev.getY() > (y + view.getHeight())) {
            return false;
        }
        return true;
    }

    /**
     * 把View绘制成bitmap，ImageView则直接取其图片
     */
    public static Bitmap createBitmapFromView(View view) {
        // For an ImageView backed by a BitmapDrawable, the drawable's own bitmap is returned
        // rather than a copy, so recycling it would also affect the view.
        if (view instanceof ImageView) {
            Drawable drawable = ((ImageView) view).getDrawable();
            if (drawable instanceof BitmapDrawable) {
                return ((BitmapDrawable) drawable).getBitmap();
            }
        }
        view.clearFocus();
        // Bitmap.createBitmap throws IllegalArgumentException when the view has zero width or
        // height, for example before it is laid out.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        if (bitmap != null) {
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
            // Detaching the bitmap from the canvas leaves the returned bitmap unattached to any
            // canvas.
            canvas.setBitmap(null);
        }
        return bitmap;
    }

    /**
     * 使背景变暗
     *
     * @param bgcolor 窗口透明度
     */
    private void darkenBackground(Float bgcolor) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgcolor;
        // The dim flag is added on each call and never cleared; with alpha 1 the window still
        // looks undimmed.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //监听按键之后点击是返回键，但是pop展开的时候如果点击返回键需要把pop关闭
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The action menu is checked before the share card; since opening the card dismisses
            // the menu, at most one of the two is showing at any time.
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else if (popupWindows.isShowing()) {
                popupWindows.dismiss();
            } else {
                finish();
            }
            // Consuming back here keeps the default handling from also closing the activity while
            // a popup is open.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
