/*
 * Shows the refund details of one order. It reads an order status code and a trade number from the
 * launching intent, sets a status icon and label from the code, then fetches the refund detail
 * from the server and fills one of two detail layouts plus a list of progress steps. The detail
 * response also caches the business phone and several group, order and apply values that later
 * clicks rely on. The dial button uses that phone. The appeal button works only for status "10":
 * it asks the server about an appeal and opens one of two screens with the cached values. The
 * detail request is kept in a disposable that onDestroy releases; the appeal request is not kept.
 */
package com.pririlix.sheshidu.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.DontDobleClickUtils;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.api.MyApp;
import com.pririlix.sheshidu.bean.QueryRefundAppealBean;
import com.pririlix.sheshidu.bean.UserAndBuinessRefundDetailsBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * Views come from activity_my_order_details through getLayout and are bound by ButterKnife in
 * onCreate. Loading starts in initView, an override of BaseActivity.
 */
public class MyOrderDetailsActivity extends BaseActivity {
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.tv_Refundedname)
    TextView tvRefundedname;
    @BindView(R.id.tv_RefundedTime)
    TextView tvRefundedTime;
    @BindView(R.id.tv_RefundedAccount)
    TextView tvRefundedAccount;
    @BindView(R.id.tv_Refundedorderids)
    TextView tvRefundedorderids;
    @BindView(R.id.tv_RefundedMoney)
    TextView tvRefundedMoney;
    @BindView(R.id.tv_RefundedCopy)
    TextView tvRefundedCopy;
    @BindView(R.id.HdName)
    TextView HdName;
    @BindView(R.id.orderNumb)
    TextView orderNumb;
    @BindView(R.id.orderNumbCopy)
    TextView orderNumbCopy;
    @BindView(R.id.orderRefundNumb)
    TextView orderRefundNumb;
    @BindView(R.id.orderRefundNumbCopy)
    TextView orderRefundNumbCopy;
    @BindView(R.id.bayNumb)
    TextView bayNumb;
    @BindView(R.id.Account)
    TextView Account;
    @BindView(R.id.Times)
    TextView Times;
    @BindView(R.id.Way)
    TextView Way;
    @BindView(R.id.Money)
    TextView Money;
    @BindView(R.id.ErrorWay)
    TextView ErrorWay;
    @BindView(R.id.zjName)
    TextView zjName;
    @BindView(R.id.zjNames)
    TextView zjNames;
    @BindView(R.id.btnCommit)
    TextView btnCommit;
    @BindView(R.id.tv_jindu1)
    TextView tvJindu1;
    @BindView(R.id.tv_jindus1)
    TextView tvJindus1;
    @BindView(R.id.tv_jindu21)
    TextView tvJindu21;
    @BindView(R.id.tv_jindus21)
    TextView tvJindus21;
    @BindView(R.id.tv_jindu22)
    TextView tvJindu22;
    @BindView(R.id.tv_jindus22)
    TextView tvJindus22;
    /**
     * jindu1, jindu2 and jindu3 hold progress lists of one, two and three steps. The detail
     * callback shows the one that matches the list size and hides the other two.
     */
    @BindView(R.id.jindu1)
    LinearLayout jindu1;
    @BindView(R.id.jindu2)
    LinearLayout jindu2;
    @BindView(R.id.tv_jindu31)
    TextView tvJindu31;
    @BindView(R.id.tv_jindus31)
    TextView tvJindus31;
    @BindView(R.id.tv_jindu32)
    TextView tvJindu32;
    @BindView(R.id.tv_jindus32)
    TextView tvJindus32;
    @BindView(R.id.tv_jindu33)
    TextView tvJindu33;
    @BindView(R.id.tv_jindus33)
    TextView tvJindus33;
    @BindView(R.id.jindu3)
    LinearLayout jindu3;
    /**
     * SdLl is used for refund way "1" and also when the refund way is missing, while ZdLl is used
     * for the other refund ways. The detail callback shows one of them and hides the other.
     */
    @BindView(R.id.SdLl)
    LinearLayout SdLl;
    @BindView(R.id.ZdLl)
    LinearLayout ZdLl;
    /**
     * initView hides this button row for status "7" and shows it for status "10".
     */
    @BindView(R.id.butll)
    LinearLayout butll;
    /**
     * Wraps the progress section. It is shown only when the progress list has at least one step.
     */
    @BindView(R.id.success_ll)
    LinearLayout successLl;
    @BindView(R.id.imgStact)
    ImageView imgStact;
    @BindView(R.id.tv_Stact)
    TextView tvStact;
    @BindView(R.id.refreshs)
    LinearLayout refreshs;
    @BindView(R.id.btn_cancel)
    TextView btnCancel;
    /**
     * Business phone from the detail response. It stays null until the response arrives, and also
     * when the response has no business address.
     */
    private String phone;
    /**
     * Status code string from the intent extra "orderStatus". It picks the status banner in
     * initView and gates the appeal query in onViewClicked.
     */
    private String orderType;
    private String outTradeNo;
    /**
     * The fields from businessName to applyRefundTime are filled by the detail callback only
     * inside the refund way "1" branch, so they stay null for any other refund way or if the
     * response never arrives.
     */
    private String businessName;
    private String startTime;
    private String groupName;
    private String types;
    private String setmealPrice;
    private String setmealUrl;
    private String groupId;
    private String numbers;
    private String businessId;
    private String applyRefundTime;
    /**
     * Subscription of the detail request, kept so onDestroy can dispose it and its callbacks are
     * no longer delivered to this destroyed activity.
     */
    private Disposable detailDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // The null check covers the case where initView never started the request.
        if (detailDisposable != null && !detailDisposable.isDisposed()) {
            detailDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected void initView() {
        baseTitle.setTextSize(18);
        baseTitle.setText("退款详情");
        baseTitle.setTextColor(Color.parseColor("#000000"));
        // Both extras are required. Switching on a null orderType throws NullPointerException, and
        // Long.valueOf throws NumberFormatException when outTradeNo is null or not a decimal long.
        orderType = getIntent().getStringExtra("orderStatus");
        // The detail request starts before the switch below, but its result is posted through the
        // main looper. It therefore cannot run until initView returns, so the banner is set first.
        outTradeNo = getIntent().getStringExtra("outTradeNo");
        //再次查询
        httpgetOrderDetail(Long.valueOf(outTradeNo));
        // Codes other than the four cases leave the icon, the label and the button row untouched.
        switch (orderType) {
            case "6":
                imgStact.setImageDrawable(getDrawable(R.mipmap.ordersuccessimg));
                tvStact.setText("退款成功");
                break;
            case "5":
                imgStact.setImageDrawable(getDrawable(R.mipmap.ordernotimg));
                tvStact.setText("退款中");
                break;
            case "7":
                imgStact.setImageDrawable(getDrawable(R.mipmap.ordererroeimg));
                tvStact.setText("退款失败");
                butll.setVisibility(View.GONE);
                break;
            // Only status "10" makes the appeal button visible. onViewClicked checks for the same
            // code again before it queries.
            case "10":
                imgStact.setImageDrawable(getDrawable(R.mipmap.ordererroeimg));
                tvStact.setText("退款申请失败");
                butll.setVisibility(View.VISIBLE);
                btnCommit.setVisibility(View.VISIBLE);
                break;

        }

    }

    @Override
    public int getLayout() {
        return R.layout.activity_my_order_details;
    }

    @Override
    protected void intData() {

    }

    /**
     * Dispatches the four bound clicks. The dial and appeal branches act only when
     * DontDobleClickUtils.isFastClick() returns true.
     */
    @OnClick({R.id.base_back, R.id.btn_cancel, R.id.btnCommit, R.id.tv_RefundedCopy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.btn_cancel:
                if (DontDobleClickUtils.isFastClick()) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    // If the detail response has not arrived, or had no business address, the
                    // dialer opens with "tel:" and no number. ACTION_DIAL only opens the dialer
                    // with the number filled in; it does not place the call.
                    Uri data = Uri.parse("tel:" + (phone == null ? "" : phone)); //此处的电话号码;
                    intent.setData(data);
                    startActivity(intent);
                }
                break;
            case R.id.btnCommit:
                //申诉
                if (DontDobleClickUtils.isFastClick()) {
                    // Repeats the initView rule, so only status "10" can start the appeal query.
                    if (orderType.equals("10")) {
                        httpgetRefundAppeal(Long.valueOf(outTradeNo));
                    }
                }
                break;
            case R.id.tv_RefundedCopy:
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE); //获取剪贴板管理器：
                // Copies the refund-number view's text. The detail callback sets that text with
                // its label prefix, so the clipboard gets the label followed by the number. Before
                // the response arrives it copies whatever text the view already had.
                ClipData mClipData = ClipData.newPlainText(null, tvRefundedorderids.getText().toString().trim());
                // 将ClipData内容放到系统剪贴板里。
                cmb.setPrimaryClip(mClipData);
                ToastUtil.showShort(mContext, "已复制到粘贴板");
                break;
        }
    }

    /**
     * 退款详情
     */
    private void httpgetOrderDetail(long outTradeNo) {
        // Loads the refund detail and fills the screen on the main thread; the body is also read
        // and parsed there. Any exception inside accept is caught, printed and reported with a
        // short message, so a failure partway leaves every view after that point at its previous
        // state. Network errors are printed and reported the same way.
        detailDisposable = RetrofitUtils.getIntance().create(ApiServer.class)
                .getBusinessRefundDetail(outTradeNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        try {
                            // A body that is not JSON matching the bean makes Gson throw, and the
                            // catch below turns that into the load-failed toast.
                            UserAndBuinessRefundDetailsBean userAndBuinessRefundDetailsBean = new Gson().fromJson(responseBody.string(), UserAndBuinessRefundDetailsBean.class);
                            // Status 0 counts as success here. For any other status the server's
                            // msg is shown, and the + "" turns a null msg into the text "null".
                            if (userAndBuinessRefundDetailsBean.getStatus() == 0) {
                                if (userAndBuinessRefundDetailsBean.getData().getBusinessAddress() != null) {
                                    phone = userAndBuinessRefundDetailsBean.getData().getBusinessAddress().getBusinessPhone();
                                }
                                // Only order statuses 5, 6 and 7 change the error line. Status 7
                                // shows a fixed system-error reason rather than one taken from the
                                // response.
                                if (userAndBuinessRefundDetailsBean.getData().getBusinessOrder().getOrderStatus() == 5) {
                                    ErrorWay.setVisibility(View.GONE);
                                } else if (userAndBuinessRefundDetailsBean.getData().getBusinessOrder().getOrderStatus() == 6) {
                                    ErrorWay.setVisibility(View.GONE);
                                } else if (userAndBuinessRefundDetailsBean.getData().getBusinessOrder().getOrderStatus() == 7) {
                                    ErrorWay.setVisibility(View.VISIBLE);
                                    ErrorWay.setText("失败原因：系统错误");
                                }
                                // A null refund way falls to the outer else, which shows SdLl
                                // without filling any of its views.
                                if (userAndBuinessRefundDetailsBean.getData().getBusinessOrder().getRefundWay() != null) {
                                    // Way "1" fills SdLl and caches the group, order and apply
                                    // values for the appeal flow. Any other non-null way fills
                                    // ZdLl instead.
                                    if (userAndBuinessRefundDetailsBean.getData().getBusinessOrder().getRefundWay().equals("1")) {
                                        SdLl.setVisibility(View.VISIBLE);
                                        ZdLl.setVisibility(View.GONE);
                                        if (userAndBuinessRefundDetailsBean.getData().getBusinessAddress() != null) {
                                            zjNames.setText(userAndBuinessRefundDetailsBean.getData().getBusinessAddress().getBusinessName());
                                            businessName = userAndBuinessRefundDetailsBean.getData().getBusinessAddress().getBusinessName();
                                        }

                                        // Each value from the group is cached as text;
                                        // String.valueOf turns numeric ids and counts into
                                        // strings, for example 12 becomes "12".
                                        if (userAndBuinessRefundDetailsBean.getData().getBusinessGroup() != null) {
                                            tvRefundedname.setText("组局名称：" + userAndBuinessRefundDetailsBean.getData().getBusinessGroup().getGroupName());
                                            numbers = String.valueOf(userAndBuinessRefundDetailsBean.getData().getBusinessGroup().getNumbers());
                                            businessId = String.valueOf(userAndBuinessRefundDetailsBean.getData().getBusinessGroup().getBusinessId());
                                            groupId = String.valueOf(userAndBuinessRefundDetailsBean.getData().getBusinessGroup().getId());
                                            groupName = userAndBuinessRefundDetailsBean.getData().getBusinessGroup().getGroupName();
                                            types = String.valueOf(userAndBuinessRefundDetailsBean.getData().getBusinessGroup().getTypes());
                                            startTime = userAndBuinessRefundDetailsBean.getData().getBusinessGroup().getStartTime();
                                            setmealPrice = userAndBuinessRefundDetailsBean.getData().getBusinessGroup().getSetmealPrice();
                                            // Only the first of the comma-separated set-meal URLs
                                            // is kept. For example, "a.jpg,b.jpg" gives "a.jpg",
                                            // and a string without commas is kept whole.
                                            String imagUrls = userAndBuinessRefundDetailsBean.getData().getBusinessGroup().getSetmealUrls();
                                            List<String> imgList = Arrays.asList(imagUrls.split(","));
                                            setmealUrl = imgList.get(0);

                                        }
                                        if (userAndBuinessRefundDetailsBean.getData().getBusinessOrder() != null) {
                                            tvRefundedorderids.setText("退款编号：" + userAndBuinessRefundDetailsBean.getData().getBusinessOrder().getOutTradeNo());
                                            // payWay 1 is labelled WeChat, and every other value
                                            // is labelled the Alipay account.
                                            if (userAndBuinessRefundDetailsBean.getData().getBusinessOrder().getPayWay() == 1) {
                                                tvRefundedAccount.setText("退款账户：微信");
                                            } else {
                                                tvRefundedAccount.setText("退款账户：支付宝账户");

                                            }
                                        }
                                        if (userAndBuinessRefundDetailsBean.getData().getBusinessRefundApply() != null) {
                                            tvRefundedTime.setText("申请时间：" + userAndBuinessRefundDetailsBean.getData().getBusinessRefundApply().getApplyRefundTime());
                                            tvRefundedMoney.setText("退款金额：" + userAndBuinessRefundDetailsBean.getData().getBusinessRefundApply().getApplyRefundAmount());
                                            // applyRefundTime is the value httpgetRefundAppeal
                                            // later sends under the "startTime" key.
                                            applyRefundTime = userAndBuinessRefundDetailsBean.getData().getBusinessRefundApply().getApplyRefundTime();
                                        }
                                    } else {
                                        ZdLl.setVisibility(View.VISIBLE);
                                        SdLl.setVisibility(View.GONE);
                                        // Refund ways "2" and "3" each get their own reason text.
                                        // Any other value leaves Way as it was.
                                        if (userAndBuinessRefundDetailsBean.getData().getBusinessOrder().getRefundWay().equals("2")) {
                                            Way.setText("退款原因：商家取消组局");
                                        } else if (userAndBuinessRefundDetailsBean.getData().getBusinessOrder().getRefundWay().equals("3")) {
                                            Way.setText("退款原因：成团失败，取消组局");
                                        }
                                        // In this branch the address, group and order are read
                                        // without null checks. A missing one throws into the
                                        // catch, and every view after that point keeps its old
                                        // text.
                                        zjName.setText(userAndBuinessRefundDetailsBean.getData().getBusinessAddress().getBusinessName());
                                        HdName.setText("活动名称：" + userAndBuinessRefundDetailsBean.getData().getBusinessGroup().getGroupName());
                                        orderNumb.setText(userAndBuinessRefundDetailsBean.getData().getBusinessOrder().getOutTradeNo());
                                        orderRefundNumb.setText(userAndBuinessRefundDetailsBean.getData().getBusinessOrder().getRefundNo());
                                        Times.setText("退款时间：" + userAndBuinessRefundDetailsBean.getData().getBusinessOrder().getOrderRefundTime());
                                        // The total amount is shown exactly as returned, with no
                                        // label, unlike the neighbouring lines.
                                        Money.setText(userAndBuinessRefundDetailsBean.getData().getBusinessOrder().getTotalAmount());
                                        bayNumb.setText("购买数量：" + userAndBuinessRefundDetailsBean.getData().getBusinessOrder().getAmount());
                                        // Same payWay rule as the other branch, except this label
                                        // says Alipay without the word account.
                                        if (userAndBuinessRefundDetailsBean.getData().getBusinessOrder().getPayWay() == 1) {
                                            Account.setText("退款账户：微信");
                                        } else {
                                            Account.setText("退款账户：支付宝");
                                        }
                                    }
                                } else {
                                    SdLl.setVisibility(View.VISIBLE);
                                    ZdLl.setVisibility(View.GONE);

                                }

                                //退款进度
                                if (userAndBuinessRefundDetailsBean.getData().getBusinessRefundProgressList() != null) {
                                    if (userAndBuinessRefundDetailsBean.getData().getBusinessRefundProgressList().size() > 0) {
                                        successLl.setVisibility(View.VISIBLE);
                                        // Each step fills a describe and remark pair. Step 0 goes
                                        // into the first pair of the chosen layout, step 1 into
                                        // the second, and step 2 into the third.
                                        if (userAndBuinessRefundDetailsBean.getData().getBusinessRefundProgressList().size() == 1) {
                                            jindu1.setVisibility(View.VISIBLE);
                                            jindu2.setVisibility(View.GONE);
                                            jindu3.setVisibility(View.GONE);
                                            tvJindu1.setText(userAndBuinessRefundDetailsBean.getData().getBusinessRefundProgressList().get(0).getRefundDescribe());
                                            tvJindus1.setText(userAndBuinessRefundDetailsBean.getData().getBusinessRefundProgressList().get(0).getRemark());
                                        } else if (userAndBuinessRefundDetailsBean.getData().getBusinessRefundProgressList().size() == 2) {
                                            jindu2.setVisibility(View.VISIBLE);
                                            jindu1.setVisibility(View.GONE);
                                            jindu3.setVisibility(View.GONE);
                                            tvJindu21.setText(userAndBuinessRefundDetailsBean.getData().getBusinessRefundProgressList().get(0).getRefundDescribe());
                                            tvJindus21.setText(userAndBuinessRefundDetailsBean.getData().getBusinessRefundProgressList().get(0).getRemark());
                                            tvJindu22.setText(userAndBuinessRefundDetailsBean.getData().getBusinessRefundProgressList().get(1).getRefundDescribe());
                                            tvJindus22.setText(userAndBuinessRefundDetailsBean.getData().getBusinessRefundProgressList().get(1).getRemark());
                                        } else if (userAndBuinessRefundDetailsBean.getData().getBusinessRefundProgressList().size() == 3) {
                                            jindu3.setVisibility(View.VISIBLE);
                                            jindu1.setVisibility(View.GONE);
                                            jindu2.setVisibility(View.GONE);
                                            tvJindu31.setText(userAndBuinessRefundDetailsBean.getData().getBusinessRefundProgressList().get(0).getRefundDescribe());
                                            tvJindus31.setText(userAndBuinessRefundDetailsBean.getData().getBusinessRefundProgressList().get(0).getRemark());
                                            tvJindu32.setText(userAndBuinessRefundDetailsBean.getData().getBusinessRefundProgressList().get(1).getRefundDescribe());
                                            tvJindus32.setText(userAndBuinessRefundDetailsBean.getData().getBusinessRefundProgressList().get(1).getRemark());
                                            tvJindu33.setText(userAndBuinessRefundDetailsBean.getData().getBusinessRefundProgressList().get(2).getRefundDescribe());
                                            tvJindus33.setText(userAndBuinessRefundDetailsBean.getData().getBusinessRefundProgressList().get(2).getRemark());
                                        }
                                    } else {
                                        successLl.setVisibility(View.GONE);
                                    }
                                } else {
                                    successLl.setVisibility(View.GONE);
                                }

                            } else {
                                ToastUtil.showShort(mContext, userAndBuinessRefundDetailsBean.getMsg() + "");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showShort(mContext, "退款详情加载失败");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Transport or HTTP errors end here. The throwable is printed without a
                        // newline, and a generic network toast is shown.
                        System.out.print(throwable);
                        ToastUtil.showShort(mContext, "网络异常，请稍后重试");
                    }
                });

    }

    /**
     * 查询是否已申述
     *
     * @param outTradeNo
     */
    private void httpgetRefundAppeal(long outTradeNo) {
        // Asks the server about an appeal for this trade number and routes on whether the data
        // field is present. Only status 0 leads anywhere; any other status does nothing and shows
        // no message.
        RetrofitUtils.getIntance().create(ApiServer.class)
                .getRefundAppeal(outTradeNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        try {

                            QueryRefundAppealBean queryRefundAppealBean = new Gson().fromJson(responseBody.string(), QueryRefundAppealBean.class);
                            if (queryRefundAppealBean.getStatus() == 0) {
                                // Non-null data opens FeedbackResultsActivity. Null data opens
                                // RefundAppealActivity, which also receives groupId and
                                // businessId.
                                if (queryRefundAppealBean.getData() != null) {
                                    // The activity registers itself with MyApp under the name
                                    // "MyOrderDetailsActivity" before the next screen starts. It
                                    // does not finish itself here.
                                    MyApp.addDestoryActivity(MyOrderDetailsActivity.this, "MyOrderDetailsActivity");
                                    Intent intent=new Intent(MyOrderDetailsActivity.this,FeedbackResultsActivity.class);
                                    intent.putExtra("groupName", groupName);
                                    // Both intents send applyRefundTime under the key "startTime".
                                    // Every cached value arrives as null if the detail response
                                    // never reached the refund way "1" branch.
                                    intent.putExtra("startTime", applyRefundTime);
                                    intent.putExtra("businessName", businessName);
                                    intent.putExtra("types", types);
                                    intent.putExtra("setmealPrice", setmealPrice);
                                    intent.putExtra("setmealUrl", setmealUrl);
                                    intent.putExtra("numbers", numbers);
                                    // This outTradeNo is the long parameter, which shadows the
                                    // field, turned back into text; for example, 1001 becomes
                                    // "1001".
                                    intent.putExtra("outTradeNo", String.valueOf(outTradeNo));
                                    startActivity(intent);
                                } else {
                                    MyApp.addDestoryActivity(MyOrderDetailsActivity.this, "MyOrderDetailsActivity");
                                    Intent intent = new Intent(MyOrderDetailsActivity.this, RefundAppealActivity.class);
                                    intent.putExtra("groupName", groupName);
                                    intent.putExtra("startTime", applyRefundTime);
                                    intent.putExtra("types", types);
                                    intent.putExtra("setmealPrice", setmealPrice);
                                    intent.putExtra("setmealUrl", setmealUrl);
                                    intent.putExtra("groupId", groupId);
                                    intent.putExtra("numbers", numbers);
                                    intent.putExtra("businessId", businessId);
                                    intent.putExtra("outTradeNo", String.valueOf(outTradeNo));
                                    intent.putExtra("businessName", businessName);
                                    startActivity(intent);
                                }
                            }
                        } catch (Exception e) {
                            // A failure while reading or parsing the appeal response ends here
                            // with the appeal-query-failed toast, and no screen is opened.
                            e.printStackTrace();
                            ToastUtil.showShort(mContext, "申诉查询失败");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        System.out.print(throwable);
                        // Network errors on the appeal query get the same generic toast as the
                        // detail request.
                        ToastUtil.showShort(mContext, "网络异常，请稍后重试");
                    }
                });

    }
}
