/*
 * Shows one group order's details to the buyer, fetched from the server by the order number passed
 * in the launching intent. initView starts the detail request, and its callback fills the views
 * and stores order, group, business and amount values in fields. The click handlers later read
 * those fields to navigate, dial, copy text, open the chat room and start a refund. intData
 * inflates one popup view that initMapPop wraps in a new PopupWindow each time the map link is
 * pressed. The refund button first fetches the order's refund record, then opens a refund status
 * screen or, when there is no record, works out the refundable amount from the hours left before
 * the group starts.
 */
package com.pririlix.sheshidu.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.DontDobleClickUtils;
import com.pririlix.sheshidu.Utils.MapUtil;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.TimeStampUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.Utils.saveimage.RadiuImageView;
import com.pririlix.sheshidu.Utils.zxing.CreatZxingCord;
import com.pririlix.sheshidu.adapter.GroupItemNotAdapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.api.MyApp;
import com.pririlix.sheshidu.bean.GroupItemBean;
import com.pririlix.sheshidu.bean.UserAndBuinessRefundDetailsBean;
import com.pririlix.sheshidu.bean.UserOrderDeactBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class UserOrderDeatilsActivity extends BaseActivity {

    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.zjnameTv)
    TextView zjnameTv;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.addressTv)
    TextView addressTv;
    @BindView(R.id.timeTv)
    TextView timeTv;
    @BindView(R.id.tv_orderNumb)
    TextView tv_orderNumb;
    @BindView(R.id.fiv)
    RadiuImageView fiv;
    @BindView(R.id.tv_bayNumb)
    TextView tv_bayNumb;
    @BindView(R.id.tv_ssMoney)
    TextView tv_ssMoney;
    @BindView(R.id.tv_sqTime)
    TextView tv_sqTime;
    @BindView(R.id.tvguizhe)
    TextView tvguizhe;
    @BindView(R.id.tcnameTv)
    TextView tcnameTv;
    @BindView(R.id.tccontentTv)
    TextView tccontentTv;
    @BindView(R.id.tcfenNumb)
    TextView tcfenNumb;
    @BindView(R.id.imgCord)
    ImageView imgCord;
    @BindView(R.id.tvCordNumb)
    TextView tvCordNumb;
    @BindView(R.id.tvCordNumbIsShow)
    TextView tvCordNumbIsShow;

    @BindView(R.id.zujuPerson)
    LinearLayout zujuPerson;
    @BindView(R.id.LlAddChatRoom)
    CardView LlAddChatRoom;


    @BindView(R.id.group__recycleview)
    RecyclerView group__recycleview;


    /**
     * Business phone from the detail response; it stays null until that response arrives, and the
     * dial action then uses an empty number.
     */
    private String phone;
    /**
     * Raw intent extra; both the detail request and the refund check parse it with Long.valueOf.
     */
    private String outTradeNo;
    /**
     * Inflated once in intData and reused as the content of every map popup; its option text views
     * are cached in the fields below.
     */
    private View mMenuView;
    /**
     * Replaced by a new PopupWindow on each initMapPop call; the option listeners dismiss
     * whichever instance is current.
     */
    private PopupWindow MapPopupWindow;
    private TextView pop_cancel;
    private TextView pop_collection, pop_report;
    /**
     * Latitude kept as a string; navigation goes ahead only when both this and lng are non-null
     * and non-empty, and then parses them with Double.valueOf.
     */
    private String lat;
    private String lng;
    /**
     * Verification code, shown as text and also encoded into the QR image.
     */
    private String verifyCode;
    private String orderNumb;
    private String businessId;
    /**
     * String form of the order's group id; the chat button parses it back with Long.valueOf.
     */
    private String groupId;
    private String OrderCreateTime;
    /**
     * Group start time string, turned into a timestamp only when a refund is requested, to choose
     * the refund tier.
     */
    private String startTime;
    private String setaImg;
    private String groupName;
    private String setmealName;
    private String personNumbers;
    /**
     * Filled from the same getAmount value as amount; it labels the package quantity and is passed
     * on to the refund screen.
     */
    private String buyAmount;
    /**
     * Paid amount as a string; it is shown on screen, passed as ssMoney, and parsed as a Float to
     * compute partial refunds.
     */
    private String totalAmount;
    private String amount;
    private String businessAddress;
    /**
     * Holds the BusinessGroup id from the detail response; it is sent to the chat room as
     * receiveId.
     */
    private long setmeaId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers to this activity's views after the base
        // class has run its onCreate.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        baseTitle.setTextSize(18);
        baseTitle.setText("订单详情");
        baseTitle.setTextColor(Color.parseColor("#000000"));

        // Order number handed over by the launching screen.
        outTradeNo = getIntent().getStringExtra("outTradeNo");

        // With no extra, no request is made and the detail views keep their layout defaults.
        if (outTradeNo != null) {
            Log.e("订单便哈信息", outTradeNo + "**");
            httpgetOrderDetail(Long.valueOf(outTradeNo));
        }


    }

    @Override
    protected void intData() {
        // Inflates the shared popup layout and caches its option views; initMapPop reads these, so
        // it relies on this having run first.
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.take_pop, null);
        pop_collection = (mMenuView.findViewById(R.id.pop_collection));
        pop_report = (mMenuView.findViewById(R.id.pop_report));
        pop_cancel = (mMenuView.findViewById(R.id.pop_cancel));
        // The popup layout has a fourth option that this screen never uses, so it is hidden.
        mMenuView.findViewById(R.id.pop_delel).setVisibility(View.GONE);
    }


    /**
     * Fetches the order detail on the io scheduler and handles it on the main thread. On status 0
     * it fills the views and the fields that later actions read; on any other status it toasts the
     * server message. Only JsonSyntaxException is caught here, and a network failure shows a retry
     * toast.
     */
    private void httpgetOrderDetail(long longOut) {
        RetrofitUtils.getIntance().create(ApiServer.class)
                .getGroupOrderDetail(longOut)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {

                        try {
                            UserOrderDeactBean bean = new Gson().fromJson(responseBody.string(), UserOrderDeactBean.class);
                            if (bean.getStatus() == 0) {

                                // The group name goes on screen here and is stored again further
                                // down as groupName, for the chat title and refund extras.
                                nameTv.setText(bean.getData().getBusinessGroup().getGroupName());
                                businessAddress = bean.getData().getBusinessAddress().getBusinessAddress();
                                addressTv.setText(businessAddress);
                                phone = bean.getData().getBusinessAddress().getBusinessPhone();
                                lat = bean.getData().getBusinessAddress().getLat();
                                lng = bean.getData().getBusinessAddress().getLon();
                                verifyCode = bean.getData().getBusinessOrder().getVerifyCode();
                                orderNumb = bean.getData().getBusinessOrder().getOutTradeNo();
                                businessId = String.valueOf(bean.getData().getBusinessAddress().getBusinessId());
                                groupId = String.valueOf(bean.getData().getBusinessOrder().getGroupId());

                                // Shown as the order time and later sent to the refund screen as
                                // orderPayTime.
                                OrderCreateTime = bean.getData().getBusinessOrder().getOrderCreateTime();
                                tv_sqTime.setText("下单时间：" + OrderCreateTime);
                                totalAmount = bean.getData().getBusinessOrder().getTotalAmount();
                                amount = String.valueOf(bean.getData().getBusinessOrder().getAmount());
                                //组局开始时间保存下 判断是否可以退款

                                startTime = bean.getData().getBusinessGroup().getStartTime();

                                // With no end time only the start is shown; otherwise both are
                                // joined with 至, e.g. start "10:00" and end "12:00" give
                                // "10:00至12:00".
                                if (bean.getData().getBusinessGroup().getEndTime() == null) {
                                    timeTv.setText(bean.getData().getBusinessGroup().getStartTime());
                                } else {
                                    timeTv.setText(bean.getData().getBusinessGroup().getStartTime() + "至" + bean.getData().getBusinessGroup().getEndTime());
                                }


                                // setmealUrls is a comma-separated list and its first entry
                                // becomes the cover image, e.g. "a.jpg,b.jpg" gives "a.jpg"; a
                                // value without a comma is used whole.
                                final List split = Arrays.asList(bean.getData().getBusinessGroup().getSetmealUrls().split(","));

                                setaImg = (String) split.get(0);
                                Glide.with(UserOrderDeatilsActivity.this).load(setaImg).centerCrop().apply(new RequestOptions().placeholder(R.mipmap.imag_icon_square)).into(fiv);
                                groupName = bean.getData().getBusinessGroup().getGroupName();
                                setmealName = bean.getData().getBusinessGroup().getSetmealName();
                                personNumbers = String.valueOf(bean.getData().getBusinessGroup().getNumbers());
                                // buyAmount and amount come from the same getAmount call; one
                                // labels the purchase count and the other the package quantity.
                                buyAmount = String.valueOf(bean.getData().getBusinessOrder().getAmount());
                                zjnameTv.setText(setmealName);
                                tv_bayNumb.setText("购买数量：" + amount);
                                tv_ssMoney.setText("实收金额：" + totalAmount);
                                tv_orderNumb.setText(orderNumb);
                                tvCordNumb.setText(verifyCode);

                                // Stored for the chat room request, where it is sent as receiveId.
                                setmeaId = bean.getData().getBusinessGroup().getId();


                                //二维码扫码核验
                                tcnameTv.setText(bean.getData().getBusinessGroup().getSetmealName());
                                // Package card: name, content text and quantity with the 份 suffix.
                                tccontentTv.setText(bean.getData().getBusinessGroup().getSetmealContent());
                                tcfenNumb.setText(buyAmount + "份");
                                // Renders verifyCode as a 140 by 140 QR bitmap, black on white,
                                // for the merchant to scan.
                                Bitmap qrHaoFen = CreatZxingCord.createQRCodeBitmap(verifyCode, 140, 140,
                                        "UTF-8", "H", "1", Color.BLACK, Color.WHITE,
                                        null, 0.2F);
                                imgCord.setImageBitmap(qrHaoFen);


                                // Type 2 marks a group purchase: the member avatars, the chat room
                                // card and the extra code note are shown. Any other type hides all
                                // three.
                                if (bean.getData().getBusinessGroup().getTypes() == 2) {
                                    //拼团
                                    zujuPerson.setVisibility(View.VISIBLE);
                                    // Builds one GroupItemBean per IM member, in server order,
                                    // pairing an avatar with a user id.
                                    ArrayList<GroupItemBean> list = new ArrayList<>();
                                    for (int i = 0; i < bean.getData().getBusinessImMemberBOList().size(); i++) {
                                        // A member's avatar field may hold several comma-separated
                                        // URLs, and only the first is used.
                                        List<String> split1 = Arrays.asList(bean.getData().getBusinessImMemberBOList().get(i).getAvatarUrl().split(","));
                                        String avatarUrl = split1.get(0);

                                        list.add(new GroupItemBean(avatarUrl, bean.getData().getBusinessImMemberBOList().get(i).getUserId()));

                                    }


                                    // Members are laid out in one horizontal row.
                                    LinearLayoutManager logicDeliveryLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);

                                    group__recycleview.setLayoutManager(logicDeliveryLayoutManager);

                                    final GroupItemNotAdapter logicDeliveryAdapter = new GroupItemNotAdapter(mContext, list, 30);

                                    group__recycleview.setAdapter(logicDeliveryAdapter);

                                    // The chat room card is visible only for group purchases, so
                                    // bthAddChatRoom can only be reached in that case.
                                    LlAddChatRoom.setVisibility(View.VISIBLE);
                                    tvCordNumbIsShow.setVisibility(View.VISIBLE);

                                } else {
                                    //不是拼团 零购
                                    zujuPerson.setVisibility(View.GONE);
                                    // Non-group orders hide the member row, the chat card and the
                                    // code note, so views from an earlier state cannot show
                                    // through.
                                    LlAddChatRoom.setVisibility(View.GONE);
                                    tvCordNumbIsShow.setVisibility(View.GONE);
                                }


                            } else {
                                // A non-zero status shows the server message; the "" + turns a
                                // null message into the text "null" rather than failing.
                                ToastUtil.showShort(UserOrderDeatilsActivity.this, "" + bean.getMsg());
                            }

                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }

                    }


                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any request or transport error ends up here, and the user only sees a
                        // retry toast.
                        ToastUtil.showShort(UserOrderDeatilsActivity.this, "网络异常，请稍后重试");
                        System.out.print(throwable);
                    }
                });
    }

    /**
     * Builds and shows a new bottom popup offering two navigation apps, using the shared mMenuView
     * from intData. It dims the window to half opacity before showing, and the dismiss listener
     * restores it.
     */
    private void initMapPop() {
        pop_collection.setText("高德地图");
        pop_report.setText("百度地图");

        MapPopupWindow = new PopupWindow(this);
        MapPopupWindow.setOutsideTouchable(true);
        mMenuView.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                // The touch listener dismisses the popup when a finger lifts above the top of
                // pop_layout, that is, on the transparent area. It returns true, so it consumes
                // every touch on the content view.
                int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        MapPopupWindow.dismiss();
                    }
                }
                return true;
            }
        });

        pop_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MapPopupWindow.dismiss();
            }
        });

        pop_collection.setOnClickListener(view -> {

            // Each map option checks that the app is installed and that coordinates exist, then
            // hands over the business latitude, longitude and address. The popup is dismissed
            // whichever branch runs.
            if (MapUtil.isGdMapInstalled()) {
                if (lat != null && lng != null && !lat.isEmpty() && !lng.isEmpty()) {
                    //有经纬度
                    MapUtil.openGaoDeNavi(UserOrderDeatilsActivity.this, 0, 0, null, Double.valueOf(lat), Double.valueOf(lng), businessAddress);

                } else {
                    ToastUtil.showShort(UserOrderDeatilsActivity.this, "暂无法获取到地理位置");
                }

            } else {
                ToastUtil.showShort(UserOrderDeatilsActivity.this, "尚未安装高德地图");
            }

            MapPopupWindow.dismiss();

        });
        // Same flow as the first option, for the second navigation app.
        pop_report.setOnClickListener(view -> {

            if (MapUtil.isBaiduMapInstalled()) {
                if (lat != null && lng != null && !lat.isEmpty() && !lng.isEmpty()) {
                    //有经纬度
                    MapUtil.openBaiDuNavi(UserOrderDeatilsActivity.this, 0, 0, null, Double.valueOf(lat), Double.valueOf(lng), businessAddress);

                } else {
                    ToastUtil.showShort(UserOrderDeatilsActivity.this, "暂无法获取到地理位置");
                }

            } else {
                ToastUtil.showShort(UserOrderDeatilsActivity.this, "尚未安装百度地图");
            }

            MapPopupWindow.dismiss();

        });
        // Window alpha 0.5 dims the activity behind the popup; onDismiss sets it back to 1.
        darkenBackground(0.5f);
        MapPopupWindow.setContentView(mMenuView);
        MapPopupWindow.setClippingEnabled(false);
        MapPopupWindow.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The popup fills the whole screen, so taps outside the panel land on mMenuView and reach
        // the touch listener above.
        MapPopupWindow.setHeight(WindowManager.LayoutParams.FILL_PARENT);// 设置窗口显示的大小
        MapPopupWindow.setWidth(WindowManager.LayoutParams.FILL_PARENT);
        MapPopupWindow.setFocusable(true);
        // A transparent background keeps the dimmed activity visible around the panel.
        MapPopupWindow.setBackgroundDrawable(ContextCompat
                .getDrawable(mContext, R.color.transparent));
        MapPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackground(1f);
            }
        });

        MapPopupWindow.setAnimationStyle(R.style.take_photo_anim); // 设置动画

        // Anchored at bottom centre against the refreshs view.
        MapPopupWindow.showAtLocation((View) findViewById(R.id.refreshs),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); // 设置窗口显示位置

    }

    /**
     * Sets the activity window's alpha, e.g. 0.5 for half opacity while the popup is open and 1 to
     * restore it. FLAG_DIM_BEHIND is added on every call, and nothing in this class clears it.
     */
    private void darkenBackground(Float bgcolor) {
        WindowManager.LayoutParams lp = UserOrderDeatilsActivity.this
                .getWindow().getAttributes();
        lp.alpha = bgcolor;
        UserOrderDeatilsActivity.this.getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        UserOrderDeatilsActivity.this.getWindow().setAttributes(lp);
    }

    /**
     * One handler for every clickable view. The network and popup actions run only when
     * DontDobleClickUtils.isFastClick() returns true; the two copy actions skip that check.
     */
    @OnClick({R.id.base_back, R.id.bthAddChatRoom, R.id.mapTv, R.id.phoneTv, R.id.tvRefund, R.id.tv_orderNumbCopy, R.id.tvCordNumbcopy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                // Before finishing, asks MyApp.destoryActivity to close three screens by name;
                // onKeyDown repeats the same steps for the hardware back key.
                MyApp.destoryActivity("GroupBureauStactActivity");
                MyApp.destoryActivity("GroupBureauPayActivity");
                MyApp.destoryActivity("OrganizationDetailsActivity");
                finish();
                break;
            case R.id.bthAddChatRoom:
                if (DontDobleClickUtils.isFastClick()) {
                    httpgetGroupImList(Long.valueOf(groupId));
                }
                break;

            case R.id.mapTv:
                if (DontDobleClickUtils.isFastClick()) {
                    initMapPop();
                }

                break;

            case R.id.phoneTv:
                if (DontDobleClickUtils.isFastClick()) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    // ACTION_DIAL only opens the dialer with the number filled in and places no
                    // call; a null phone yields a bare "tel:" URI.
                    Uri data = Uri.parse("tel:" + (phone == null ? "" : phone));
                    intent.setData(data);
                    startActivity(intent);
                }
                break;

            case R.id.tvRefund:
                //申请退款

                //请求一个申请接口 判断是否能退款

                if (DontDobleClickUtils.isFastClick()) {
                    // Refund eligibility is decided by the server's refund record, not locally, so
                    // the response callback picks the next screen.
                    httpgetOrderDetails(Long.valueOf(outTradeNo));
                }
                break;

            case R.id.tv_orderNumbCopy:
                // Copies the displayed order number, trimmed, as plain text with no label.
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText(null, tv_orderNumb.getText().toString().trim()));
                ToastUtil.showShort(mContext, "已复制到粘贴板");
                break;
            case R.id.tvCordNumbcopy:
                ClipboardManager cmb1 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb1.setPrimaryClip(ClipData.newPlainText(null, tvCordNumb.getText().toString().trim()));
                ToastUtil.showShort(mContext, "已复制到粘贴板");
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key handling matches the back button; returning true stops the default back
        // handling from running as well.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            MyApp.destoryActivity("GroupBureauStactActivity");
            MyApp.destoryActivity("GroupBureauPayActivity");
            MyApp.destoryActivity("OrganizationDetailsActivity");
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Asks the server about the group's IM list. A "0" status string opens ChatRoomActivity titled
     * with the group name and the 的聊天室 suffix, with setmeaId as receiveId; any other status toasts
     * msg.
     */
    private void httpgetGroupImList(long groupIds) {
        RetrofitUtils.getIntance().create(ApiServer.class)
                .getGroupImList(groupIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        try {
                            // The body is read as raw JSON, and status is compared as a string, so
                            // a numeric 0 in the response also matches "0".
                            JSONObject jsonObject = new JSONObject(responseBody.string());
                            String status = jsonObject.getString("status");
                            String msg = jsonObject.getString("msg");
                            if (status.equals("0")) {
                                Intent intent = new Intent(UserOrderDeatilsActivity.this, ChatRoomActivity.class);
                                intent.putExtra("name", groupName + "的聊天室");
                                intent.putExtra("receiveId", String.valueOf(setmeaId));
                                startActivity(intent);

                            } else {
                                ToastUtil.showShort(mContext, msg);
                            }

                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }

                    }


                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.showShort(mContext, "网络异常，请稍后重试");
                        System.out.print(throwable);
                    }
                });
    }


    /**
     * Fetches the refund record for this order and picks the next screen from it. Any exception
     * while handling the response is only printed, and a network failure is printed with no toast.
     */
    private void httpgetOrderDetails(long longOut) {
        RetrofitUtils.getIntance().create(ApiServer.class)
                .getBusinessRefundDetail(longOut)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        try {
                            UserAndBuinessRefundDetailsBean bean = new Gson().fromJson(responseBody.string(), UserAndBuinessRefundDetailsBean.class);
                            if (bean.getStatus() == 0) {
                                // An existing record means a refund was already requested, so the
                                // user is sent to a status screen rather than the refund form.
                                if (bean.getData().getBusinessRefundApply() != null) {
                                    //非空的情况
                                    if (bean.getData().getBusinessRefundApply().getApplyStatus() == 2) {
                                        //退款成功 直接到详情
                                        MyApp.addDestoryActivity(UserOrderDeatilsActivity.this, "UserOrderDeatilsActivity");
                                        // Apply status 2 leads to the order detail screen with
                                        // orderStatus "10". This activity is first registered with
                                        // MyApp under its own class name.
                                        Intent intent = new Intent(UserOrderDeatilsActivity.this, MyOrderDetailsActivity.class);
                                        intent.putExtra("orderStatus", "10");
                                        intent.putExtra("outTradeNo", String.valueOf(longOut));
                                        startActivity(intent);


                                    } else {
                                        //非退款成功 直接跳转到 申请页的状态 显示退款中
                                        MyApp.addDestoryActivity(UserOrderDeatilsActivity.this, "UserOrderDeatilsActivity");
                                        // Any other status opens the refund progress screen,
                                        // passing the server's refund timeout.
                                        Intent intent = new Intent(UserOrderDeatilsActivity.this, UserRefundDealisActivity.class);
                                        intent.putExtra("outTradeNo", String.valueOf(longOut));
                                        // Timeout value from the server, passed through unchanged
                                        // for the next screen to use.
                                        intent.putExtra("timeout", bean.getData().getBusinessRefundApply().getRefundTimeOut());

                                        startActivity(intent);

                                    }

                                }else{
                                    //空的情况 跳转申请页
                                    Intent intent=new Intent(UserOrderDeatilsActivity.this,UserRefundActivity.class);
                                    // No record yet, so the refund form intent is prepared with
                                    // the order fields saved by httpgetOrderDetail; it is only
                                    // started below if a tier allows it, with ytMoney added.
                                    intent.putExtra("ssMoney",totalAmount);
                                    intent.putExtra("groupName",groupName);
                                    intent.putExtra("steaName",setmealName);
                                    intent.putExtra("orderPayTime",OrderCreateTime );
                                    intent.putExtra("PersonNumber",personNumbers );
                                    intent.putExtra("buyAmount", buyAmount);
                                    intent.putExtra("steaImg", setaImg);
                                    intent.putExtra("groupId", groupId);
                                    intent.putExtra("businessId", businessId);
                                    intent.putExtra("outTradeNo", orderNumb);

                                    //需要判断 组局时间

                                    //当前时间
                                    Long nows = TimeStampUtils.date2TimeStamp();
                                    // 组局开始时间
                                    Long startTimeStamp = Long.valueOf(TimeStampUtils.dateToStamp(startTime));
                                    //两个时间的时间戳差值（整小时）
                                    Log.e("时间判断",(float)((startTimeStamp-nows)/(3600000))+"**");
                                    // The difference is treated as milliseconds and divided by
                                    // 3,600,000, so integer division truncates toward zero to
                                    // whole hours, e.g. 7 h 40 min gives 27,600,000 / 3,600,000 =
                                    // 7.
                                    long hours = (startTimeStamp - nows) / (3600000);
                                    // Under two whole hours no refund is possible. A positive
                                    // difference shows the two-hour notice, e.g. 1 h 59 min gives
                                    // 1 with diff > 0. A zero or negative difference shows the
                                    // already-started notice, e.g. 30 minutes past the start gives
                                    // 0 with diff < 0.
                                    if (hours<2) {
                                        //这个时候 提示不能退款
                                        if ((startTimeStamp-nows)/(3600000)<2&&(startTimeStamp-nows)>0){
                                            // Group starts within two hours but has not started
                                            // yet.
                                            ToastUtil.showShort(UserOrderDeatilsActivity.this,"组局开始前两小时无法申请退款");

                                        }else{
                                            // Start time already reached or passed.
                                            ToastUtil.showShort(UserOrderDeatilsActivity.this,"组局已开始或已结束无法申请退款");

                                        }

                                    }else if ((startTimeStamp-nows)/(3600000)>=12){
                                        // Twelve or more whole hours ahead refunds the full paid
                                        // amount; exactly 12 lands here because this check comes
                                        // first.
                                        intent.putExtra("ytMoney",totalAmount);
                                        startActivity(intent);

                                    }else if ((startTimeStamp-nows)/(3600000)>=6&&(startTimeStamp-nows)/(3600000)<=12){
                                        // Six to eleven whole hours refunds 80 percent, e.g. "100"
                                        // gives 100 - 20 = 80 and is sent as "80.0". The float
                                        // cast keeps the string in float format.
                                        String afterzhe=String.valueOf((float)(Float.valueOf(totalAmount)-Float.valueOf(totalAmount)*0.2));
                                        intent.putExtra("ytMoney",afterzhe);
                                        startActivity(intent);

                                    } else if ((startTimeStamp-nows)/(3600000)>=2&&(startTimeStamp-nows)/(3600000)<=6){
                                        //扣除一半

                                        String afterzhe2=String.valueOf((float)(Float.valueOf(totalAmount)-Float.valueOf(totalAmount)*0.5));
                                        // Two to five whole hours refunds half, e.g. "100" gives
                                        // "50.0"; exactly 6 was already taken by the branch above.
                                        intent.putExtra("ytMoney",afterzhe2);
                                        startActivity(intent);

                                    }

                                }


                            } else {
                                // A non-zero status shows the server message and opens no screen.
                                ToastUtil.showShort(UserOrderDeatilsActivity.this.mContext, "" + bean.getMsg());
                            }
                        } catch (Exception e) {
                            // Catches every exception, including parse errors and nulls in the
                            // response, and only prints it, so the user sees no reaction.
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A transport failure is only printed to standard output, with no toast.
                        System.out.print(throwable);
                    }
                });
    }



    @Override
    public int getLayout() {
        // Layout resource for this screen, read through the BaseActivity getLayout contract.
        return R.layout.activity_user_order_deatils;
    }
}
