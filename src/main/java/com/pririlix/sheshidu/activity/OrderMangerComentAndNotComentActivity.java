/*
 * Shows the details of one order, identified by the "outTradeNo" intent extra. initView requests
 * the order detail and reads the reply as a JSONObject. When orderStatus is "3" the reply fills a
 * not-yet-commented panel; when it is "4" it fills a commented panel and reveals the confirm
 * button. That button requests the merchant's comment for the same order and opens
 * MerchatCommentDetailsActivity with it. The copy labels put the displayed order number on the
 * clipboard, and all requests are held in a CompositeDisposable that onDestroy disposes.
 */
package com.pririlix.sheshidu.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.DontDobleClickUtils;
import com.pririlix.sheshidu.Utils.HomeRetrofitUtils;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.OrderManagerCommentBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class OrderMangerComentAndNotComentActivity extends BaseActivity {

    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.TvOrderType)
    TextView TvOrderType;
    @BindView(R.id.tvNotComent_HdName)
    TextView tvNotComentHdName;
    @BindView(R.id.tvNotComent_orderNumb)
    TextView tvNotComentOrderNumb;
    @BindView(R.id.tvNotComent_Time)
    TextView tvNotComentTime;
    @BindView(R.id.tvNotComent_Times)
    TextView tvNotComentTimes;
    @BindView(R.id.tvNotComent_UserName)
    TextView tvNotComentUserName;
    /**
     * Panel filled for status "3" orders; each reply makes only one of this panel and ComentLl
     * visible.
     */
    @BindView(R.id.NotComentLl)
    LinearLayout NotComentLl;
    @BindView(R.id.ComentLl)
    LinearLayout ComentLl;

    @BindView(R.id.tvNotComent_bayNumb)
    TextView tvNotComentBayNumb;
    @BindView(R.id.tvNotComent_Money)
    TextView tvNotComentMoney;
    @BindView(R.id.tvNotComent_orderNumbCopy)
    TextView tvNotComentOrderNumbCopy;


    @BindView(R.id.tvComent_HdName)
    TextView tvComentHdName;
    @BindView(R.id.tvComent_orderNumb)
    TextView tvComentOrderNumb;
    @BindView(R.id.tvComent_Time)
    TextView tvComentTime;
    @BindView(R.id.tvComent_Times)
    TextView tvComentTimes;
    @BindView(R.id.tvComent_bayNumb)
    TextView tvComentBayNumb;
    @BindView(R.id.tvComent_Money)
    TextView tvComentMoney;
    @BindView(R.id.tvComent_orderNumbCopy)
    TextView tvComentOrderNumbCopy;
    @BindView(R.id.tvComent_UserName)
    TextView tvComentUserName;
    /**
     * Made visible only for status "4" orders, and it is the only trigger for the comment lookup.
     */
    @BindView(R.id.btn_confirm)
    TextView btnConfirm;
    /**
     * Kept as the raw intent extra; every use converts it with Long.valueOf, which throws
     * NumberFormatException if it is missing or not numeric.
     */
    private String outTradeNo;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Disposing first stops pending replies from updating views of a destroyed activity.
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    protected void initView() {
        baseTitle.setTextSize(18);
        baseTitle.setText("订单详情");
        baseTitle.setTextColor(Color.parseColor("#000000"));
        outTradeNo = getIntent().getStringExtra("outTradeNo");
        // The detail is the only request started automatically; the comment request waits for the
        // confirm button.
        httpgetOrderDetail(Long.valueOf(outTradeNo));
    }

    private void httpgetOrderDetail(long outTradeNo) {
        // Detail requests go through HomeRetrofitUtils, while the comment lookup below uses
        // RetrofitUtils.
        disposables.add(HomeRetrofitUtils.getIntance().create(ApiServer.class)
                .getOrderDetail(outTradeNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        try {
                            String string = responseBody.string();
                            JSONObject jsonObject = new JSONObject(string);
                            // getString turns a numeric status into text, so a status of 0
                            // compares equal to "0". msg is read before the status check, so a
                            // reply without msg throws here and goes to the catch below, which
                            // leaves the screen unfilled.
                            String status = jsonObject.getString("status");
                            String msg = jsonObject.getString("msg");
                            if (status.equals("0")) {
                                // data is read as text and then parsed again as its own object.
                                String data = jsonObject.getString("data");
                                JSONObject jsonObject1 = new JSONObject(data);
                                String orderStatus = jsonObject1.getString("orderStatus");
                                // Only statuses "3" and "4" change the screen; any other
                                // orderStatus leaves both panels as the layout defines them.
                                if (orderStatus.equals("3")) {//待评价
                                    TvOrderType.setText("订单状态：待评价");
                                    NotComentLl.setVisibility(View.VISIBLE);
                                    ComentLl.setVisibility(View.GONE);
                                    tvNotComentHdName.setText("活动名称：" + jsonObject1.getString("groupName"));
                                    // The order number is set without a label, and the copy
                                    // handlers read this view's text back.
                                    tvNotComentOrderNumb.setText(jsonObject1.getString("outTradeNo"));
                                    tvNotComentTime.setText("下单时间：" + jsonObject1.getString("orderCreateTime"));
                                    tvNotComentTimes.setText("核销时间：" + jsonObject1.getString("orderVerifyTime"));
                                    tvNotComentBayNumb.setText("购买数量：" + jsonObject1.getString("amount"));
                                    tvNotComentMoney.setText(jsonObject1.getString("totalAmount"));
                                    tvNotComentUserName.setText("用户昵称：" + jsonObject1.getString("nickName"));
                                } else if (orderStatus.equals("4")) {//评价
                                    // Status "4" also reveals btn_confirm, which is the only path
                                    // into httgetBusinessCommentByOutTradeNo.
                                    btnConfirm.setVisibility(View.VISIBLE);
                                    TvOrderType.setText("订单状态：已评价");
                                    ComentLl.setVisibility(View.VISIBLE);
                                    NotComentLl.setVisibility(View.GONE);
                                    tvComentHdName.setText("活动名称：" + jsonObject1.getString("groupName"));
                                    tvComentOrderNumb.setText(jsonObject1.getString("outTradeNo"));
                                    tvComentTime.setText("下单时间：" + jsonObject1.getString("orderCreateTime"));
                                    tvComentTimes.setText("核销时间：" + jsonObject1.getString("orderVerifyTime"));
                                    tvComentBayNumb.setText("购买数量：" + jsonObject1.getString("amount"));
                                    tvComentMoney.setText(jsonObject1.getString("totalAmount"));
                                    tvComentUserName.setText("用户昵称：" + jsonObject1.getString("nickName"));

                                }

                            } else {
                                // Any status other than "0" only shows msg as a toast.
                                ToastUtil.showShort(mContext, msg + "");
                            }
                        } catch (Exception e) {
                            // Any exception, including a key missing from the JSON, is printed and
                            // the screen stays as it was.
                            e.printStackTrace();
                        }


                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Transport errors are only printed, and nothing is shown to the user.
                        System.out.print(throwable);
                    }
                }));
    }

    /**
     * Looks up the merchant's comment on this order. On status 0 with data, it opens
     * MerchatCommentDetailsActivity with types "3" and the comment object under "rowbeans".
     */
    private void httgetBusinessCommentByOutTradeNo(long outTradeNo) {
        disposables.add(RetrofitUtils.getIntance().create(ApiServer.class)
                .getBusinessCommentByOutTradeNo(outTradeNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        try {
                            Gson gson = new Gson();
                            OrderManagerCommentBean httpShopDetailsBean = gson.fromJson(responseBody.string(), OrderManagerCommentBean.class);
                            if (httpShopDetailsBean.getStatus() == 0) {
                                // Status 0 with null data means no comment exists for this order,
                                // and this is reported with a toast.
                                if (httpShopDetailsBean.getData() != null) {

                                    Intent intent = new Intent(OrderMangerComentAndNotComentActivity.this, MerchatCommentDetailsActivity.class);
                                    intent.putExtra("types", "3");
                                    intent.putExtra("rowbeans", httpShopDetailsBean.getData());
                                    startActivity(intent);

                                } else {
                                    ToastUtil.showShort(OrderMangerComentAndNotComentActivity.this, "该评论已不存在");
                                }

                            } else {

                                ToastUtil.showShort(mContext, httpShopDetailsBean.getMsg());
                            }

                        } catch (JsonSyntaxException e) {
                            // Only malformed JSON is caught here; RxJava routes other exceptions
                            // thrown in this callback to the error consumer below.
                            e.printStackTrace();

                        }

                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        System.out.print(throwable);
                    }
                }));
    }

    @Override
    public int getLayout() {
        return R.layout.activity_order_manger_coment_and_not_coment;
    }

    @Override
    protected void intData() {

    }

    @OnClick({R.id.base_back, R.id.btn_confirm, R.id.tvNotComent_orderNumbCopy, R.id.tvComent_orderNumbCopy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.btn_confirm:
                // The request is sent only when isFastClick returns true; otherwise the tap does
                // nothing.
                if (DontDobleClickUtils.isFastClick()) {
                    httgetBusinessCommentByOutTradeNo(Long.valueOf(outTradeNo));
                }
                break;
            // Copies the trimmed order number shown in the status "3" panel as plain text with no
            // label.
            case R.id.tvNotComent_orderNumbCopy://待评价复制
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText(null, tvNotComentOrderNumb.getText().toString().trim());
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                ToastUtil.showShort(mContext, "已复制到粘贴板");
                break;
            // Same as above, but for the order number in the status "4" panel.
            case R.id.tvComent_orderNumbCopy://评价复制
                //获取剪贴板管理器：
                ClipboardManager cms = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                ClipData mClipDataa = ClipData.newPlainText(null, tvComentOrderNumb.getText().toString().trim());
                // 将ClipData内容放到系统剪贴板里。
                cms.setPrimaryClip(mClipDataa);
                ToastUtil.showShort(mContext, "已复制到粘贴板");
                break;
        }
    }
}
