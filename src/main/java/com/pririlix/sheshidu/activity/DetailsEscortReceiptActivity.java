/*
 * Shows one order's details from the side of the person who serves it. The screen loads the order
 * by the trade number passed in the intent and redraws itself from the two-level status code, 0 to
 * 8, in the server's reply. Each status chooses which tips, reason line and action buttons are
 * visible. Where the reply holds a deadline time string, the screen also starts a countdown for
 * the milliseconds that remain. Button clicks branch on the same status: some actions call the
 * server directly, two first open a popup to pick a reason, and two open the appeal screen. After
 * a successful action the details are reloaded and plain string events are posted on the default
 * EventBus, so other order screens can refresh.
 */
package com.pririlix.sheshidu.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.CustomRoundAngleImageView;
import com.pririlix.sheshidu.Utils.DontDobleClickUtils;
import com.pririlix.sheshidu.Utils.OrderReceiDetailsCountDown;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.TimeStampUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.activity.playwithview.activity.PostAppealActivity;
import com.pririlix.sheshidu.adapter.AbandonOrderAdapter;
import com.pririlix.sheshidu.adapter.RefuseRefundPopAdapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.AbandonOrderBean;
import com.pririlix.sheshidu.bean.OrderReceivingDetailBean;
import com.pririlix.sheshidu.bean.PopAbandonOrderBean;
import com.pririlix.sheshidu.bean.PrivateSetBean;
import com.pririlix.sheshidu.bean.RefuseRefundBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Order details screen. ButterKnife binds the views, and the last loaded DataBean drives both the
 * rendering and every click. One countdown at a time writes into the tips line.
 */
public class DetailsEscortReceiptActivity extends BaseActivity {

    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.DetailsEscort_name)
    TextView DetailsEscortName;
    @BindView(R.id.DetailsEscort_gameimg)
    CustomRoundAngleImageView DetailsEscortGameimg;
    @BindView(R.id.DetailsEscort_gamename)
    TextView DetailsEscortGamename;
    @BindView(R.id.DetailsEscort_gamemoney)
    TextView DetailsEscortGamemoney;
    @BindView(R.id.DetailsEscort_gameunit)
    TextView DetailsEscortGameunit;
    @BindView(R.id.DetailsEscort_platform)
    TextView DetailsEscortPlatform;
    @BindView(R.id.DetailsEscort_number)
    TextView DetailsEscortNumber;
    @BindView(R.id.DetailsEscort_ordertime)
    TextView DetailsEscortOrdertime;
    @BindView(R.id.DetailsEscort_severtime)
    TextView DetailsEscortSevertime;
    /**
     * Container of the two action buttons, text1 and text2; hiding it hides both buttons whatever
     * their own visibility is.
     */
    @BindView(R.id.DetailsEscort_text_layout)
    LinearLayout DetailsEscortTextLayout;
    @BindView(R.id.DetailsEscort_money_bi)
    TextView DetailsEscortMoneyBi;
    /**
     * Status label, set to a fixed text for each status in the load callback.
     */
    @BindView(R.id.DetailsEscort_State)
    TextView DetailsEscortState;
    @BindView(R.id.DetailsEscort_handimg)
    CustomRoundAngleImageView DetailsEscortHandimg;
    /**
     * Shows the user's cancel or refund reason, or the refusal reason given for an appeal,
     * depending on status.
     */
    @BindView(R.id.DetailsEscort_reason)
    TextView DetailsEscortReason;
    /**
     * Secondary action button. Its label and its click meaning depend on the status: abandon the
     * order (0), refuse cancellation (3) or refuse the refund (4).
     */
    @BindView(R.id.DetailsEscort_text1)
    TextView DetailsEscortText1;
    /**
     * Primary action button. By status it accepts (0), starts service (1), agrees to cancel (3),
     * agrees to refund (4) or adds appeal material (5).
     */
    @BindView(R.id.DetailsEscort_text2)
    TextView DetailsEscortText2;
    /**
     * Tips line. A running countdown writes into it, and the status cases write fixed texts into
     * it.
     */
    @BindView(R.id.DetailsEscort_Tips)
    TextView DetailsEscortTips;

    private int type = 4;
    /**
     * Sent as "titlenum" when status 5 opens the appeal screen; status 3 sends the literal 2
     * instead, so the appeal screen can tell the two entries apart.
     */
    private int num = 1;

    /**
     * Content of the abandon popup, inflated once in initView and set as the popup content on
     * every opening.
     */
    private View mMenuView;
    private PopupWindow abandonOrderpopupWindow;
    private TextView abandonorder_title;
    private TextView abandonorder_titles;
    private ImageView abandonorder_Close;
    private TextView abandonorder_Sure;
    private RecyclerView recycle_abandonorder;
    /**
     * The three fixed abandon reasons, built in initView; the adapter created on each opening
     * renders this same list.
     */
    private ArrayList<AbandonOrderBean> abandonOrderBean;
    /**
     * Reason chosen in the abandon popup and sent as userCancelReason. It is set by a tap, or by
     * binding row 0 while nothing is selected.
     */
    private String abandonorderName;
    /**
     * Reason chosen in the refuse-refund popup and passed to Refuserefund. It is filled the same
     * way as abandonorderName.
     */
    private String refuseRefundName;
    /**
     * Details from the last successful load. The click handlers read the status, trade number and
     * user fields from it, so they act on what the screen last showed.
     */
    private OrderReceivingDetailBean.DataBean data;
    /**
     * Row index tapped in the refuse-refund popup; -1 means no tap yet, in which case row 0 is
     * painted as selected. It is reset to -1 when that popup is dismissed.
     */
    private int countentPositions = -1;
    /**
     * Trade number from the intent, kept as a string and parsed with Long.valueOf on every reload.
     */
    private String outTradeNostate;
    /**
     * The countdown currently writing into the tips line. It is cancelled before each redraw and
     * in onDestroy, so a previous timer does not keep overwriting the text.
     */
    private OrderReceiDetailsCountDown receiCountDown;
    /**
     * Deadline in milliseconds, parsed from the server's time string for the current status.
     */
    private long starttime = 0;

    /**
     * Milliseconds left until the deadline, computed as starttime minus endtime.
     */
    private long timeOut;
    /**
     * Current time stamp taken at redraw, subtracted from starttime.
     */
    private long endtime;
    /**
     * Row index tapped in the abandon popup, with the same -1 rule as countentPositions; it is
     * reset on dismiss.
     */
    private int currentPositions = -1;
    /**
     * Holds data.getUserId() from the last load; the contact button uses it as the chat partner's
     * id.
     */
    private long manitoId;

    @Override
    public int getLayout() {
        // Layout resource for this screen, returned to the base class.
        return R.layout.activity_detailsescortreceipt;
    }

    @Override
    protected void intData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Sets the title, starts the first load and builds both reason popups once: their reason
     * lists, inflated content and RecyclerView layout managers. Later, abandonOrder and
     * refuseRefund only attach a fresh adapter and listeners and show the popup.
     */
    @Override
    protected void initView() {
        baseTitle.setTextSize(18);
        baseTitle.setText("订单详情");
        baseTitle.setTextColor(Color.parseColor("#000000"));
        // The extra must hold a decimal number: Long.valueOf throws NumberFormatException on null
        // or non-numeric text, here and on every reload.
        outTradeNostate = getIntent().getStringExtra("OutTradeNostate");
        OrderReceivingDetail(Long.valueOf(outTradeNostate));
        // Abandon reasons in display order; the last entry is the catch-all choice, and row 0 is
        // the default when the user taps nothing.
        abandonOrderBean = new ArrayList<>();
        abandonOrderBean.add(new AbandonOrderBean("接单时间冲突"));
        abandonOrderBean.add(new AbandonOrderBean("临时有事"));
        abandonOrderBean.add(new AbandonOrderBean("其他"));
        // The popup is created empty; abandonOrder sets its content, size, focus and listeners
        // before each show.
        abandonOrderpopupWindow = new PopupWindow(this);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so the root gets no parent layout params; the popup itself
        // is sized MATCH_PARENT when shown.
        mMenuView = inflater.inflate(R.layout.abandonorder_pop, null);
        abandonorder_title = mMenuView.findViewById(R.id.abandonorder_title);
        abandonorder_titles = mMenuView.findViewById(R.id.abandonorder_titles);
        abandonorder_Close = mMenuView.findViewById(R.id.abandonorder_Close);
        abandonorder_Sure = mMenuView.findViewById(R.id.abandonorder_Sure);
        recycle_abandonorder = mMenuView.findViewById(R.id.recycle_abandonorder);
        recycle_abandonorder.setLayoutManager(new LinearLayoutManager(this));

        // Four fixed refuse-refund reasons; as in the abandon list, row 0 is the default when
        // nothing is tapped.
        refuseRefundBean = new ArrayList<>();
        refuseRefundBean.add(new RefuseRefundBean("服务已完成"));
        refuseRefundBean.add(new RefuseRefundBean("用户恶意捣乱诈骗"));
        refuseRefundBean.add(new RefuseRefundBean("双方协商一致"));
        refuseRefundBean.add(new RefuseRefundBean("其他"));
        // Same pattern as the abandon popup: an empty PopupWindow whose settings are applied in
        // refuseRefund.
        refuseRefundpopupWindow = new PopupWindow(this);
        LayoutInflater inflaters = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        refuseRefundMenuView = inflaters.inflate(R.layout.refuserefund_pop, null);
        refuseRefund_title = refuseRefundMenuView.findViewById(R.id.refuseRefund_title);
        refuseRefund_titles = refuseRefundMenuView.findViewById(R.id.refuseRefund_titles);
        refuseRefund_Close = refuseRefundMenuView.findViewById(R.id.refuseRefund_Close);
        refuseRefund_Sure = refuseRefundMenuView.findViewById(R.id.refuseRefund_Sure);
        recyclerefuseRefund = refuseRefundMenuView.findViewById(R.id.recycle_refuseRefund);
        recyclerefuseRefund.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * 请求订单详情
     *
     * @param outTradeNo
     */
    private void OrderReceivingDetail(long outTradeNo) {

        // The request runs on the io scheduler and the result arrives on the main thread, so the
        // callbacks can touch views. A reply status of 0 redraws the screen; any other status only
        // toasts the server's msg.
        RetrofitUtils.getIntance().create(ApiServer.class).getManitoPlayWithOrderDetail(outTradeNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<OrderReceivingDetailBean>() {
                               @Override
                               public void accept(OrderReceivingDetailBean OrderReceivingBean) throws Exception {
                                   int status = OrderReceivingBean.getStatus();
                                   String msg = OrderReceivingBean.getMsg();
                                   if (status == 0) {
                                       // Every reload may start a new timer, so the old one is
                                       // stopped first; otherwise it would keep writing the
                                       // previous status's countdown into the tips line.
                                       if (receiCountDown != null) {
                                           receiCountDown.cancel();
                                       }
                                       data = OrderReceivingBean.getData();
                                       // avatarUrl is a comma-separated list and only the first
                                       // entry is shown. A string without commas splits into a
                                       // one-element list, so get(0) still returns the whole
                                       // value.
                                       List<String> avatarUrlList = Arrays.asList(data.getAvatarUrl().split(","));
                                       // Glide center-crops the image and rounds its corners by 15
                                       // pixels; the square placeholder shows while loading and
                                       // also on error.
                                       Glide.with(mContext)
                                               .load(avatarUrlList.get(0))
                                               .placeholder(R.mipmap.imag_icon_square)
                                               .dontAnimate()
                                               .error(R.mipmap.imag_icon_square)
                                               .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(15)))
                                               .into(DetailsEscortHandimg);
                                       DetailsEscortName.setText(data.getNickName());
                                       // Saved for the contact button, which may be pressed long
                                       // after this reply.
                                       manitoId = data.getUserId();
                                       Glide.with(mContext)
                                               .load(data.getIcon())
                                               .placeholder(R.mipmap.imag_icon_square)
                                               .dontAnimate()
                                               .error(R.mipmap.imag_icon_square)
                                               .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(15)))
                                               .into(DetailsEscortGameimg);
                                       DetailsEscortGamename.setText(data.getClassifyNames());
                                       // Unit code 1 is priced per round ("币/局"); every other
                                       // value is priced per hour ("币/时"). For example, price 20
                                       // with unit 1 shows "20币/局".
                                       if (data.getOrderUnit() == 1) {
                                           DetailsEscortGamemoney.setText(data.getOrderPrice() + "币/局");
                                       } else {
                                           DetailsEscortGamemoney.setText(data.getOrderPrice() + "币/时");
                                       }
                                       // Amount 3 renders as "x3单".
                                       DetailsEscortGameunit.setText("x" + data.getAmount() + "单");
                                       DetailsEscortPlatform.setText("平台费: " + data.getPlatformIncome() + "币");
                                       // Projected income is concatenated to "" so a number
                                       // becomes text for setText.
                                       DetailsEscortMoneyBi.setText("" + data.getProjectedIncome());
                                       DetailsEscortNumber.setText("订单编号: " + data.getOutTradeNo());
                                       DetailsEscortOrdertime.setText("下单时间: " + data.getCreateTime());
                                       DetailsEscortSevertime.setText("服务时间: " + data.getServiceTime());
                                       // Each case sets the visibility of tips, reason and buttons
                                       // itself, because a reload can move the order from one
                                       // status to another on the same views. Codes outside 0 to 8
                                       // leave the views as they were.
                                       switch (data.getManitoTwoLevelStatus()) {
                                           case 0:
                                               DetailsEscortState.setText("待接单");
                                               DetailsEscortTips.setVisibility(View.VISIBLE);
                                               DetailsEscortReason.setVisibility(View.GONE);
                                               DetailsEscortTextLayout.setVisibility(View.VISIBLE);
                                               DetailsEscortText1.setVisibility(View.VISIBLE);
                                               DetailsEscortText2.setVisibility(View.VISIBLE);
                                               // A missing or empty deadline shows a fixed reminder
                                               // instead of a timer.
                                               if (data.getOrderTimeOut() == null || data.getOrderTimeOut().isEmpty()) {
                                                   DetailsEscortTips.setText("请在有效期内接单，超时将自动取消订单");
                                               } else {
                                                   // The deadline text is converted to a millisecond
                                                   // stamp by TimeStampUtils and compared with the
                                                   // current stamp. For example, a deadline 90,000 ms
                                                   // ahead gives timeOut 90000, and a timer runs for 90
                                                   // seconds with one tick per 1000 ms. The status is
                                                   // passed along with the tips view.
                                                   String startTime = TimeStampUtils.dateToStamp(data.getOrderTimeOut());
                                                   starttime = Long.valueOf(startTime);
                                                   endtime = TimeStampUtils.date2TimeStamp();
                                                   timeOut = starttime - endtime;
                                                   // Less than one tick left, including deadlines
                                                   // already past (negative timeOut), starts no timer
                                                   // and only toasts that the time is up.
                                                   if (timeOut >= 1000) {
                                                       receiCountDown = new OrderReceiDetailsCountDown(DetailsEscortReceiptActivity.this, timeOut, 1000, DetailsEscortTips, data.getManitoTwoLevelStatus());
                                                       receiCountDown.start();
                                                   } else {
                                                       ToastUtil.showShort(DetailsEscortReceiptActivity.this, "已超时");
                                                   }
                                               }
                                               // Status 0, waiting for acceptance: the left button
                                               // abandons the order and the right one accepts it.
                                               DetailsEscortText1.setText("放弃订单");
                                               DetailsEscortText2.setText("立即接单");
                                               break;
                                           // Status 1, accepted but not started: only the right
                                           // button, to start service, is shown.
                                           case 1:
                                               DetailsEscortState.setText("待服务");
                                               DetailsEscortTips.setVisibility(View.VISIBLE);
                                               DetailsEscortReason.setVisibility(View.GONE);
                                               DetailsEscortTextLayout.setVisibility(View.VISIBLE);
                                               DetailsEscortText1.setVisibility(View.GONE);
                                               DetailsEscortText2.setVisibility(View.VISIBLE);
                                               DetailsEscortTips.setText("已接单，待提供服务");
                                               DetailsEscortText2.setText("开启服务");
                                               break;
                                           // Status 2, in service: no buttons; the countdown runs
                                           // on the service confirm time.
                                           case 2:
                                               DetailsEscortState.setText("服务中");
                                               DetailsEscortTips.setVisibility(View.VISIBLE);
                                               DetailsEscortReason.setVisibility(View.GONE);
                                               DetailsEscortTextLayout.setVisibility(View.GONE);
                                               if (data.getServiceConfirmTime() == null || data.getServiceConfirmTime().isEmpty()) {
                                                   DetailsEscortTips.setText("请在有效期内接单，超时将自动取消订单");
                                               } else {
                                                   String startTime = TimeStampUtils.dateToStamp(data.getServiceConfirmTime());
                                                   starttime = Long.valueOf(startTime);
                                                   endtime = TimeStampUtils.date2TimeStamp();
                                                   timeOut = starttime - endtime;
                                                   if (timeOut >= 1000) {
                                                       receiCountDown = new OrderReceiDetailsCountDown(DetailsEscortReceiptActivity.this, timeOut, 1000, DetailsEscortTips, data.getManitoTwoLevelStatus());
                                                       receiCountDown.start();
                                                   } else {
                                                       ToastUtil.showShort(DetailsEscortReceiptActivity.this, "已超时");
                                                   }
                                               }
                                               break;
                                           // Status 3, cancellation requested: shows the user's
                                           // cancel reason. The left button leads to the appeal
                                           // screen and the right one agrees to cancel.
                                           case 3:
                                               DetailsEscortState.setText("取消中");
                                               DetailsEscortTips.setVisibility(View.VISIBLE);
                                               DetailsEscortReason.setVisibility(View.VISIBLE);
                                               DetailsEscortTextLayout.setVisibility(View.VISIBLE);
                                               DetailsEscortText1.setVisibility(View.VISIBLE);
                                               DetailsEscortText2.setVisibility(View.VISIBLE);
                                               if (data.getServiceCancelTime() == null || data.getServiceCancelTime().isEmpty()) {
                                                   DetailsEscortTips.setText("请在有效期内接单，超时将自动取消订单");
                                               } else {
                                                   String startTime = TimeStampUtils.dateToStamp(data.getServiceCancelTime());
                                                   starttime = Long.valueOf(startTime);
                                                   endtime = TimeStampUtils.date2TimeStamp();
                                                   timeOut = starttime - endtime;
                                                   if (timeOut >= 1000) {
                                                       receiCountDown = new OrderReceiDetailsCountDown(DetailsEscortReceiptActivity.this, timeOut, 1000, DetailsEscortTips, data.getManitoTwoLevelStatus());
                                                       receiCountDown.start();
                                                   } else {
                                                       ToastUtil.showShort(DetailsEscortReceiptActivity.this, "已超时");
                                                   }
                                               }
                                               DetailsEscortReason.setText("取消原因：" + data.getUserCancelReason());
                                               DetailsEscortText1.setText("申请拒绝");
                                               DetailsEscortText2.setText("同意取消");
                                               break;
                                           // Status 4, refund requested: counts down to the refund
                                           // expiry. When that has passed, the tips line itself
                                           // says the refund is overdue instead of showing a
                                           // toast.
                                           case 4:
                                               DetailsEscortState.setText("退款中");
                                               DetailsEscortReason.setVisibility(View.VISIBLE);
                                               DetailsEscortTextLayout.setVisibility(View.VISIBLE);
                                               DetailsEscortText1.setVisibility(View.VISIBLE);
                                               DetailsEscortText2.setVisibility(View.VISIBLE);
                                               if (data.getApplyRefundExpireTime() == null || data.getApplyRefundExpireTime().isEmpty()) {
                                                   DetailsEscortTips.setText("请在有效期内接单，超时将自动取消订单");
                                               } else {
                                                   String startTime = TimeStampUtils.dateToStamp(data.getApplyRefundExpireTime());
                                                   starttime = Long.valueOf(startTime);
                                                   endtime = TimeStampUtils.date2TimeStamp();
                                                   timeOut = starttime - endtime;
                                                   if (timeOut >= 1000) {
                                                       receiCountDown = new OrderReceiDetailsCountDown(DetailsEscortReceiptActivity.this, timeOut, 1000, DetailsEscortTips, data.getManitoTwoLevelStatus());
                                                       receiCountDown.start();
                                                   } else {
                                                       DetailsEscortTips.setText("退款中,已超时");
                                                   }
                                               }
                                               // The left button opens the refuse-refund popup and
                                               // the right one agrees to the refund.
                                               DetailsEscortReason.setText("退款原因：" + data.getUserRefundReason());
                                               DetailsEscortText1.setText("拒绝退款");
                                               DetailsEscortText2.setText("同意退款");
                                               break;
                                           // Status 5, awaiting an appeal: counts down to the
                                           // appeal expiry; the only button adds material on the
                                           // appeal screen.
                                           case 5:
                                               DetailsEscortState.setText("待申诉");
                                               DetailsEscortTips.setVisibility(View.VISIBLE);
                                               DetailsEscortReason.setVisibility(View.GONE);
                                               DetailsEscortTextLayout.setVisibility(View.VISIBLE);
                                               DetailsEscortText1.setVisibility(View.GONE);
                                               DetailsEscortText2.setVisibility(View.VISIBLE);
                                               if (data.getAppealExpireTime() == null || data.getAppealExpireTime().isEmpty()) {
                                                   DetailsEscortTips.setText("请在有效期内接单，超时将自动取消订单");
                                               } else {
                                                   String startTime = TimeStampUtils.dateToStamp(data.getAppealExpireTime());
                                                   starttime = Long.valueOf(startTime);
                                                   endtime = TimeStampUtils.date2TimeStamp();
                                                   timeOut = starttime - endtime;
                                                   if (timeOut >= 1000) {
                                                       receiCountDown = new OrderReceiDetailsCountDown(DetailsEscortReceiptActivity.this, timeOut, 1000, DetailsEscortTips, data.getManitoTwoLevelStatus());
                                                       receiCountDown.start();
                                                   } else {
                                                       ToastUtil.showShort(DetailsEscortReceiptActivity.this, "已超时");
                                                   }
                                               }
                                               DetailsEscortText2.setText("补充资料");
                                               break;
                                           // Status 6, appeal in progress: both buttons are
                                           // hidden, and the reason line shows the refusal reason
                                           // that was sent.
                                           case 6:
                                               DetailsEscortState.setText("申诉中");
                                               DetailsEscortTips.setVisibility(View.VISIBLE);
                                               DetailsEscortReason.setVisibility(View.VISIBLE);
                                               DetailsEscortTextLayout.setVisibility(View.VISIBLE);
                                               DetailsEscortText1.setVisibility(View.GONE);
                                               DetailsEscortText2.setVisibility(View.GONE);
                                               DetailsEscortTips.setText("已申诉拒绝用户取消订单申请，请耐心等待平");
                                               DetailsEscortReason.setText("拒绝原因：" + data.getManitoRefuseRefundReason());
                                               break;
                                           // Statuses 7 and 8 are final: the action row is hidden
                                           // and only fixed texts remain.
                                           case 7:
                                               DetailsEscortState.setText("订单已完成");
                                               DetailsEscortReason.setVisibility(View.GONE);
                                               DetailsEscortTips.setText("订单已完成，度币已发放");
                                               DetailsEscortTextLayout.setVisibility(View.GONE);
                                               break;
                                           case 8:
                                               DetailsEscortState.setText("订单已退款");
                                               DetailsEscortReason.setVisibility(View.GONE);
                                               DetailsEscortTextLayout.setVisibility(View.GONE);
                                               DetailsEscortTips.setText("你放弃订单，订单取消");
                                               break;
                                       }
                                   } else {
                                       ToastUtil.showShort(DetailsEscortReceiptActivity.this, msg);
                                   }
                               }
                           }, new Consumer<Throwable>() {
                               // Timeouts and refused connections get their own toast; other
                               // failures are only printed, and the screen keeps its previous
                               // content.
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   if (throwable instanceof SocketTimeoutException) {//判断超时异常
                                       ToastUtil.showShort(mContext, "网络连接超时");
                                   } else if (throwable instanceof ConnectException) {//判断连接异常
                                       ToastUtil.showShort(mContext, "服务器无响应");
                                   }
                                   System.out.print(throwable);
                               }
                           }
                );
    }

    /**
     * Reloads each time the screen returns to the front, for example after the appeal screen, so
     * the status, buttons and countdown match the server.
     */
    @Override
    protected void onResume() {
        super.onResume();
        OrderReceivingDetail(Long.valueOf(outTradeNostate));
    }

    /**
     * Stops the countdown so it does not keep ticking into the views of a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (receiCountDown != null) {
            receiCountDown.cancel();
        }
    }

    /**
     * ButterKnife routes clicks on these five ids here. The two action buttons branch on the
     * status in the last loaded data, and statuses without a case ignore the click.
     */
    @OnClick({R.id.DetailsEscort_copy, R.id.DetailsEscort_contact, R.id.DetailsEscort_text1, R.id.DetailsEscort_text2, R.id.base_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.DetailsEscort_copy://复制订单
                // When DontDobleClickUtils.isFastClick returns false, the click is dropped.
                if (!DontDobleClickUtils.isFastClick()) {
                    return;
                }
                ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(CLIPBOARD_SERVICE);
                // Copies the trade number as plain text with a null label.
                ClipData textCd = ClipData.newPlainText(null, data.getOutTradeNo());
                clipboard.setPrimaryClip(textCd);
                ToastUtil.showShort(mContext, "已复制到粘贴板");
                break;
            case R.id.DetailsEscort_contact://联系客户
                if (!DontDobleClickUtils.isFastClick()) {
                    return;
                }
                // Stores the partner's first avatar and nickname in preferences under herImg and
                // herName before the chat permission check runs.
                List<String> avatarUrlList = Arrays.asList(data.getAvatarUrl().split(","));
                SpUtils.putString(mContext, "herImg", avatarUrlList.get(0));
                SpUtils.putString(mContext, "herName", data.getNickName());
                // The same id goes in as the numeric accept id and, as a string, as the chat
                // partner id.
                httpUserPriteStatus(manitoId, data.getNickName(), manitoId + "");

                break;
            case R.id.DetailsEscort_text1:
                switch (data.getManitoTwoLevelStatus()) {
                    case 0://放弃订单
                        abandonOrder(Long.valueOf(data.getOutTradeNo()));
                        break;
                    case 3://拒绝取消
                        // Refusing a cancellation opens the appeal screen with titlenum 2 and the
                        // order fields, placed in the inherited mBundle before skipActivity.
                        mBundle = new Bundle();
                        mBundle.putInt("titlenum", 2);
                        mBundle.putString("outTradeNo", data.getOutTradeNo());
                        mBundle.putString("manitoId", String.valueOf(data.getManitoId()));
                        mBundle.putString("classifyId", String.valueOf(data.getClassifyId()));
                        mBundle.putString("classifyNames", String.valueOf(data.getClassifyNames()));
                        skipActivity(PostAppealActivity.class);
                        break;
                    case 4://拒绝退款
                        // Refusing a refund first asks for a reason in the popup; the request is
                        // sent from there.
                        refuseRefund(Long.valueOf(data.getOutTradeNo()));
                        break;
                }
                break;
            case R.id.DetailsEscort_text2:
                switch (data.getManitoTwoLevelStatus()) {
                    case 0://立即接单
                        OrdersimmeDiately(Long.valueOf(data.getOutTradeNo()));
                        break;
                    case 1://开启服务
                        OrderOpenService(Long.valueOf(data.getOutTradeNo()));
                        break;
                    case 3://同意取消
                        AgreeCancelOrder(Long.valueOf(data.getOutTradeNo()));
                        break;
                    case 4://同意退款
                        Agreetorefund(Long.valueOf(data.getOutTradeNo()));
                        break;
                    case 5://补充资料
                        // Status 5 fills the same bundle keys, with titlenum taken from num (1).
                        mBundle = new Bundle();
                        mBundle.putInt("titlenum", num);
                        mBundle.putString("outTradeNo", data.getOutTradeNo());
                        mBundle.putString("manitoId", String.valueOf(data.getManitoId()));
                        mBundle.putString("classifyId", String.valueOf(data.getClassifyId()));
                        mBundle.putString("classifyNames", String.valueOf(data.getClassifyNames()));
                        skipActivity(PostAppealActivity.class);
                        break;
                }
                break;
            case R.id.base_back:
                finish();
                break;
        }
    }

    /**
     * 同意取消订单
     *
     * @param outTradeNo
     */
    private void AgreeCancelOrder(long outTradeNo) {
        // Server action followed by a refresh. The raw body is parsed with org.json, and "status"
        // is compared as the string "0". On success the details reload, three list events are
        // posted and the server msg is toasted; on any other status only the msg is toasted.
        RetrofitUtils.getIntance().create(ApiServer.class).getmanitoAgreeCancelOrder(outTradeNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                               @Override
                               public void accept(ResponseBody AgreeCancelBean) throws Exception {
                                   try {
                                       // ResponseBody.string() consumes the body, so it can be
                                       // read only once.
                                       String data = AgreeCancelBean.string().toString();
                                       JSONObject jsonObject = new JSONObject(data);
                                       String status = jsonObject.getString("status");
                                       String msg = jsonObject.getString("msg");
                                       if (status.equals("0")) {
                                           OrderReceivingDetail(Long.valueOf(outTradeNostate));
                                           // Subscribers match these exact strings, so renaming
                                           // one here silently stops that refresh.
                                           EventBus.getDefault().post("eveorderalldata");
                                           EventBus.getDefault().post("eveorderComplete");
                                           EventBus.getDefault().post("eveordeRreceiEnddata");
                                           ToastUtil.showShort(mContext, msg);
                                       } else {
                                           ToastUtil.showShort(mContext, msg);
                                       }
                                   } catch (Exception e) {
                                       e.printStackTrace();
                                   }
                               }
                           }, new Consumer<Throwable>() {
                               // Network failures are only printed here; no toast is shown.
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   System.out.print(throwable);
                               }
                           }
                );
    }

    /**
     * 同意退款
     *
     * @param outTradeNo
     */
    private void Agreetorefund(long outTradeNo) {
        // Same flow as AgreeCancelOrder: on status "0" it reloads, posts the same three events and
        // toasts the msg.
        RetrofitUtils.getIntance().create(ApiServer.class).getmanitoAgreeRefund(outTradeNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                               @Override
                               public void accept(ResponseBody AgreeRefundBean) throws Exception {
                                   try {
                                       String data = AgreeRefundBean.string().toString();
                                       JSONObject jsonObject = new JSONObject(data);
                                       String status = jsonObject.getString("status");
                                       String msg = jsonObject.getString("msg");
                                       if (status.equals("0")) {
                                           OrderReceivingDetail(Long.valueOf(outTradeNostate));
                                           EventBus.getDefault().post("eveorderalldata");
                                           EventBus.getDefault().post("eveorderComplete");
                                           EventBus.getDefault().post("eveordeRreceiEnddata");
                                           ToastUtil.showShort(mContext, msg);
                                       } else {
                                           ToastUtil.showShort(mContext, msg);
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
                           }
                );
    }

    /**
     * 开启服务
     *
     * @param outTradeNo
     */
    private void OrderOpenService(long outTradeNo) {
        // Starting service posts two events before reloading. On success the status moves on, and
        // the reload redraws the buttons for it.
        RetrofitUtils.getIntance().create(ApiServer.class).getOpenService(outTradeNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                               @Override
                               public void accept(ResponseBody OpenServiceBean) throws Exception {
                                   try {
                                       String data = OpenServiceBean.string().toString();
                                       JSONObject jsonObject = new JSONObject(data);
                                       String status = jsonObject.getString("status");
                                       String msg = jsonObject.getString("msg");
                                       if (status.equals("0")) {
                                           EventBus.getDefault().post("eveorderalldata");
                                           EventBus.getDefault().post("eveorderComplete");
                                           OrderReceivingDetail(Long.valueOf(outTradeNostate));
                                           ToastUtil.showShort(DetailsEscortReceiptActivity.this, msg);
                                       } else {
                                           ToastUtil.showShort(DetailsEscortReceiptActivity.this, msg);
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
                           }
                );
    }

    /**
     * 立即接单
     *
     * @param outTradeNo
     */
    private void OrdersimmeDiately(long outTradeNo) {
        // Accepting ignores the server msg and toasts a fixed success or failure text. Besides
        // reloading, it posts eveOrdeRreceidata along with the two common events.
        RetrofitUtils.getIntance().create(ApiServer.class).getOrdersimmediately(outTradeNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                               @Override
                               public void accept(ResponseBody simmediatelyBean) throws Exception {
                                   try {
                                       String data = simmediatelyBean.string().toString();
                                       JSONObject jsonObject = new JSONObject(data);
                                       String status = jsonObject.getString("status");
                                       if (status.equals("0")) {
                                           OrderReceivingDetail(Long.valueOf(outTradeNostate));
                                           EventBus.getDefault().post("eveorderalldata");
                                           EventBus.getDefault().post("eveorderComplete");
                                           EventBus.getDefault().post("eveOrdeRreceidata");
                                           ToastUtil.showShort(DetailsEscortReceiptActivity.this, "接单成功");
                                       } else {
                                           ToastUtil.showShort(DetailsEscortReceiptActivity.this, "接单失败");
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
                           }
                );
    }


    /**
     * 放弃订单弹框
     */
    private void abandonOrder(final long OutTradeNo) {
        // Any exception during setup is printed and the popup is simply not shown.
        try {
            abandonorder_title.setText("选择放弃订单的原因");
            abandonorder_titles.setText("放弃订单次数过多将产生负面影响");
            // A new adapter is built on each opening over the shared reason list, and two
            // callbacks are set on it: one for taps and one for painting rows during binding.
            final AbandonOrderAdapter abandonOrderAdapter = new AbandonOrderAdapter(R.layout.item_abandonorder, abandonOrderBean);
            // Tap callback: records the tapped text and index, then rebinds every row so only the
            // tapped row shows the checked icon.
            abandonOrderAdapter.setItemSelectedCallBacks(new AbandonOrderAdapter.ItemSelectedCallBacks() {
                @Override
                public void convert(String data, ImageView cb_item, int position) {
                    abandonorderName = data;
                    currentPositions = position;
                    abandonOrderAdapter.notifyDataSetChanged();
                }
            });
            // Binding callback: with no tap yet (-1), row 0 is painted checked and its text is
            // stored, so confirming without a tap sends the first reason. After a tap, for example
            // on row 2, only row 2 is painted checked.
            abandonOrderAdapter.setItemSelectedCallBack(new AbandonOrderAdapter.ItemSelectedCallBack() {
                @Override
                public void convert(String data, ImageView cb_item, int position) {
                    if (currentPositions == -1) {
                        if (position == 0) {
                            cb_item.setImageDrawable(getDrawable(R.mipmap.check_danjia_true));
                            abandonorderName = data;
                        } else {
                            cb_item.setImageDrawable(getDrawable(R.mipmap.check_danjia_false));
                        }
                    } else {
                        if (position == currentPositions) {
                            cb_item.setImageDrawable(getDrawable(R.mipmap.check_danjia_true));
                        } else {
                            cb_item.setImageDrawable(getDrawable(R.mipmap.check_danjia_false));
                        }
                    }
                }
            });
            recycle_abandonorder.setAdapter(abandonOrderAdapter);
            // The close icon only dismisses; no request is sent.
            abandonorder_Close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    abandonOrderpopupWindow.dismiss();
                }
            });
            // Confirming needs a chosen reason; otherwise it only asks for one. The order number
            // and reason go through Gson into a JSON body.
            abandonorder_Sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (abandonorderName != null) {
                        PopAbandonOrderBean abandonOrderBean = new PopAbandonOrderBean();
                        Gson gson = new Gson();
                        abandonOrderBean.setOutTradeNo(OutTradeNo);
                        abandonOrderBean.setUserCancelReason(abandonorderName);
                        String strEntity = gson.toJson(abandonOrderBean);
                        // The body is sent as application/json in UTF-8.
                        RetrofitUtils.getIntance().create(ApiServer.class)
                                .getmanitoGiveUpOrder(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<ResponseBody>() {
                                               @Override
                                               public void accept(ResponseBody ManitoCancelBean) throws Exception {
                                                   try {
                                                       String data = ManitoCancelBean.string().toString();
                                                       JSONObject jsonObject = new JSONObject(data);
                                                       String status = jsonObject.getString("status");
                                                       // On success this path reloads the details, posts
                                                       // the events and closes the popup, and the
                                                       // popup stays open when the status is not "0".
                                                       if (status.equals("0")) {
                                                           OrderReceivingDetail(Long.valueOf(outTradeNostate));
                                                           EventBus.getDefault().post("eveorderalldata");
                                                           EventBus.getDefault().post("eveOrdeRreceidata");
                                                           EventBus.getDefault().post("eveordeRreceiEnddata");
                                                           abandonOrderpopupWindow.dismiss();
                                                       } else {
                                                           ToastUtil.showShort(mContext, "操作失败");
                                                       }
                                                   } catch (JsonSyntaxException e) {
                                                       e.printStackTrace();
                                                   }
                                               }
                                           }, new Consumer<Throwable>() {
                                               @Override
                                               public void accept(Throwable throwable) throws Exception {
                                                   // Specific toasts for timeout or refused connection
                                                   // are followed by a generic failure toast, so those
                                                   // cases show two messages.
                                                   if (throwable instanceof SocketTimeoutException) {//判断超时异常
                                                       ToastUtil.showShort(mContext, "网络连接超时");
                                                   } else if (throwable instanceof ConnectException) {//判断连接异常
                                                       ToastUtil.showShort(mContext, "服务器无响应");
                                                   }
                                                   ToastUtil.showShort(mContext, "网络请求失败");
                                                   System.out.print(throwable);
                                               }
                                           }
                                );
                    } else {
                        ToastUtil.showShort(DetailsEscortReceiptActivity.this, "请选择放弃的理由");
                    }
                }
            });
            // Outside touches do not close the popup, but focusable lets it take input; it fills
            // the screen with a transparent background. The window is dimmed to 0.5 before
            // showing, and the dismiss listener restores it.
            abandonOrderpopupWindow.setOutsideTouchable(false);
            darkenBackground(0.5f);
            abandonOrderpopupWindow.setContentView(mMenuView);
            abandonOrderpopupWindow.setClippingEnabled(false);
            abandonOrderpopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            abandonOrderpopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            abandonOrderpopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            abandonOrderpopupWindow.setFocusable(true);
            abandonOrderpopupWindow.setBackgroundDrawable(ContextCompat.getDrawable(this, R.color.transparent));
            // Restores full window opacity and clears the tapped index, so the next opening
            // defaults to row 0 again.
            abandonOrderpopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    darkenBackground(1.0f);
                    currentPositions = -1;
                }
            });
            abandonOrderpopupWindow.setAnimationStyle(R.style.take_photo_anim);
            // Shown at the bottom center, anchored to the view with id refreshs, with the slide
            // style set just above.
            abandonOrderpopupWindow.showAtLocation((View) findViewById(R.id.refreshs), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断对方关闭了私信功能
     */
    private void httpUserPriteStatus(long acceptId, String herName, String herID) {
        // Checks whether the other user accepts private messages before opening chat. The own id
        // is read from preferences and must parse as a long. A reply status of 0 with data 1 opens
        // chat with staturs "true", and data 0 shows a refusal toast. Status 1 opens chat with
        // staturs "false", and any other status does nothing.
        RetrofitUtils.getIntance().create(ApiServer.class).queryPrivateSet(Long.valueOf(SpUtils.getString(mContext, "userId")), acceptId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<PrivateSetBean>() {
            @Override
            public void accept(PrivateSetBean result) throws Exception {
                try {
                    if (result.getStatus() == 0) {//请求成功
                        int data = result.getData();
                        if (data == 1) {//未封禁
                            Intent intent = new Intent(DetailsEscortReceiptActivity.this, ChatActivity.class);
                            intent.putExtra("herName", herName);
                            // herID is already a String, so String.valueOf passes it through
                            // unchanged.
                            intent.putExtra("herId", String.valueOf(herID));
                            intent.putExtra("myId", SpUtils.getString(DetailsEscortReceiptActivity.this, "userId"));
                            intent.putExtra("staturs", "true");
                            startActivity(intent);
                        } else if (data == 0) {//封禁私信
                            ToastUtil.showShort(mContext, "该用户拒绝您的私信");
                        }
                    } else if (result.getStatus() == 1) {
                        Intent intent = new Intent(DetailsEscortReceiptActivity.this, ChatActivity.class);
                        intent.putExtra("herName", herName);
                        intent.putExtra("herId", String.valueOf(herID));
                        intent.putExtra("myId", SpUtils.getString(DetailsEscortReceiptActivity.this, "userId"));
                        intent.putExtra("staturs", "false");
                        startActivity(intent);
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
     * Views and state of the refuse-refund popup, created in initView and wired on each opening in
     * refuseRefund.
     */
    private View refuseRefundMenuView;
    private PopupWindow refuseRefundpopupWindow;
    private TextView refuseRefund_title;
    private TextView refuseRefund_titles;
    private ImageView refuseRefund_Close;
    private TextView refuseRefund_Sure;
    private RecyclerView recyclerefuseRefund;
    /**
     * The four fixed refuse-refund reasons shown by the popup's adapter.
     */
    private ArrayList<RefuseRefundBean> refuseRefundBean;

    /**
     * 拒绝退款弹框
     */
    private void refuseRefund(final long OutTradeNo) {
        // Same structure as abandonOrder: a fresh adapter, tap and bind callbacks, and the same
        // window settings and dimming.
        try {
            refuseRefund_title.setText("选择拒绝退款原因");
            // Rows reuse the item_abandonorder layout.
            final RefuseRefundPopAdapter refuseRefundPopAdapter = new RefuseRefundPopAdapter(R.layout.item_abandonorder, refuseRefundBean);
            refuseRefundPopAdapter.setItemSelectedCallBacks(new RefuseRefundPopAdapter.ItemSelectedCallBacks() {
                @Override
                public void convert(String data, ImageView cb_items, int position) {
                    refuseRefundName = data;
                    countentPositions = position;
                    refuseRefundPopAdapter.notifyDataSetChanged();
                }
            });
            refuseRefundPopAdapter.setItemSelectedCallBack(new RefuseRefundPopAdapter.ItemSelectedCallBack() {
                @Override
                public void convert(String data, ImageView cb_items, int position) {
                    // With no tap yet, row 0 is painted checked and becomes refuseRefundName, so
                    // confirming without a tap sends the first reason.
                    if (countentPositions == -1) {
                        if (position == 0) {
                            cb_items.setImageDrawable(getDrawable(R.mipmap.check_danjia_true));
                            refuseRefundName = data;
                        } else {
                            cb_items.setImageDrawable(getDrawable(R.mipmap.check_danjia_false));
                        }
                    } else {
                        if (position == countentPositions) {
                            cb_items.setImageDrawable(getDrawable(R.mipmap.check_danjia_true));
                        } else {
                            cb_items.setImageDrawable(getDrawable(R.mipmap.check_danjia_false));
                        }
                    }
                }
            });
            recyclerefuseRefund.setAdapter(refuseRefundPopAdapter);
            refuseRefund_Close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    refuseRefundpopupWindow.dismiss();
                }
            });
            // Confirming sends the request and dismisses at once, without waiting for the reply;
            // the result appears as a toast and a reload.
            refuseRefund_Sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (refuseRefundName != null) {
                        Refuserefund(OutTradeNo, refuseRefundName);
                        refuseRefundpopupWindow.dismiss();
                    } else {
                        ToastUtil.showShort(DetailsEscortReceiptActivity.this, "请选择拒绝退款理由");
                    }
                }
            });
            refuseRefundpopupWindow.setOutsideTouchable(false);
            darkenBackground(0.5f);
            refuseRefundpopupWindow.setContentView(refuseRefundMenuView);
            refuseRefundpopupWindow.setClippingEnabled(false);
            refuseRefundpopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            refuseRefundpopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            refuseRefundpopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            refuseRefundpopupWindow.setFocusable(true);
            refuseRefundpopupWindow.setBackgroundDrawable(ContextCompat.getDrawable(this, R.color.transparent));
            // Undoes the dimming and clears the tapped index for the next opening.
            refuseRefundpopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    darkenBackground(1.0f);
                    countentPositions = -1;
                }
            });
            refuseRefundpopupWindow.setAnimationStyle(R.style.take_photo_anim);
            refuseRefundpopupWindow.showAtLocation((View) findViewById(R.id.refreshs), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 拒绝退款
     *
     * @param reason
     */
    private void Refuserefund(long outTradeNo, String reason) {
        // The JSON is built by concatenation, with the number unquoted and the reason in quotes.
        // For example, 123 with the reason "其他" gives
        // {"outTradeNo":123,"manitoRefuseRefundReason":"其他"}. The reasons come from the fixed list
        // built in initView.
        String json = "{\"outTradeNo\":" + outTradeNo + ",\"manitoRefuseRefundReason\":\"" + reason + "\"}";

        // On status "0" it posts two events, reloads and toasts the msg; otherwise it only toasts
        // the msg.
        RetrofitUtils.getIntance().create(ApiServer.class).getmanitoRefuseRefund(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                               @Override
                               public void accept(ResponseBody RefuseRefundBean) throws Exception {
                                   try {
                                       String data = RefuseRefundBean.string();
                                       JSONObject jsonObject = new JSONObject(data);
                                       String status = jsonObject.getString("status");
                                       String msg = jsonObject.getString("msg");
                                       if (status.equals("0")) {
                                           EventBus.getDefault().post("eveorderalldata");
                                           EventBus.getDefault().post("eveorderComplete");
                                           OrderReceivingDetail(Long.valueOf(outTradeNostate));
                                           ToastUtil.showShort(mContext, msg);
                                       } else {
                                           ToastUtil.showShort(mContext, msg);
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
                           }
                );
    }

    /**
     * 改变此时的背景
     *
     * @param bgAlpha 透明度
     */
    private void darkenBackground(Float bgAlpha) {
        // Sets the alpha of this activity's window: 0.5 while a popup is open makes the screen
        // behind it see-through, and 1.0 restores it. FLAG_DIM_BEHIND is added on every call, and
        // setAttributes applies the change.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }
}
