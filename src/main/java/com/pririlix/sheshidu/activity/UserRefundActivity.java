/*
 * Shows a refund request form for one order and submits it to the server. initView copies the
 * order details from the launching Intent into fields and fills the summary views, and intData
 * builds the fixed list of refund reasons offered by the option picker on tv_refundTypes.
 * Submitting requires a chosen reason. httpinsertApply then serializes the amount, ids, order
 * number, explanation and reason as JSON and posts it off the main thread. A reply with status "0"
 * opens the refund detail screen with the same order number and an empty timeout, then closes this
 * form.
 */
package com.pririlix.sheshidu.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.DontDobleClickUtils;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.Utils.saveimage.RadiuImageView;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.PostRefundBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 申請退款
 */

public class UserRefundActivity extends BaseActivity {


    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.fiv)
    RadiuImageView fiv;
    @BindView(R.id.zjnameTv)
    TextView zjnameTv;
    @BindView(R.id.timeTv)
    TextView timeTv;
    @BindView(R.id.personTv)
    TextView personTv;
    @BindView(R.id.numbTv)
    TextView numbTv;
    @BindView(R.id.tv_refundTypes)
    TextView tvRefundTypes;
    @BindView(R.id.tv_refundmoney)
    TextView tvRefundmoney;
    @BindView(R.id.etd_text)
    EditText etdText;
    @BindView(R.id.moneyTv)
    TextView moneyTv;

    /**
     * Order details read from the launching Intent's string extras in initView; a missing extra
     * leaves the field null, and string concatenation then shows the text "null" in its view.
     */
    private String PersonNumber;

    private String ssMoney;
    private String groupName;
    private String steaName;
    private String orderPayTime;
    private String buyAmount;
    private String ytMoney;
    private String steaImg;
    /**
     * Rebuilt on every tap of tv_refundTypes; the custom layout's confirm and cancel listeners
     * read this field, so it has to be assigned before they can be clicked.
     */
    private OptionsPickerView personalpicker;
    private ArrayList<String> refundWaylist;
    /**
     * outTradeNo is sent as orderId and later handed to the detail screen; businessId and groupId
     * are parsed with Long.valueOf only at submit time, so they must hold decimal integers by
     * then.
     */
    private String outTradeNo;
    private String businessId;
    private String groupId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        baseTitle.setTextSize(18);
        baseTitle.setText("申请退款");
        baseTitle.setTextColor(Color.parseColor("#000000"));

        ssMoney = getIntent().getStringExtra("ssMoney");
        groupName = getIntent().getStringExtra("groupName");
        steaName = getIntent().getStringExtra("steaName");
        orderPayTime = getIntent().getStringExtra("orderPayTime");
        PersonNumber = getIntent().getStringExtra("PersonNumber");
        buyAmount = getIntent().getStringExtra("buyAmount");
        ytMoney = getIntent().getStringExtra("ytMoney");
        steaImg = getIntent().getStringExtra("steaImg");
        outTradeNo = getIntent().getStringExtra("outTradeNo");
        businessId = getIntent().getStringExtra("businessId");
        groupId = getIntent().getStringExtra("groupId");


        // Glide shows the placeholder until steaImg loads, and centerCrop scales the image to fill
        // fiv.
        Glide.with(this).load(steaImg).centerCrop().apply(new RequestOptions()
                .placeholder(R.mipmap.imag_icon_square)).into(fiv);
        nameTv.setText(groupName);
        zjnameTv.setText(steaName);
        timeTv.setText("下单时间：" + orderPayTime);
        personTv.setText("人数：" + PersonNumber + "人局");
        numbTv.setText("数量：" + buyAmount);
        // moneyTv shows ssMoney and tvRefundmoney shows ytMoney; only ytMoney is later submitted
        // as the refund amount.
        moneyTv.setText("¥" + ssMoney);
        tvRefundmoney.setText("¥" + ytMoney);


    }

    @Override
    protected void intData() {

        // Entry order matters because the picker reports only an index, which onOptionsSelect maps
        // back through refundWaylist.get.
        refundWaylist = new ArrayList<>();
        refundWaylist.add("计划有变，没时间消费");
        refundWaylist.add("去过了，不太满意");
        refundWaylist.add("朋友/网上评论不好");
        refundWaylist.add("后悔了，不想要了");
        refundWaylist.add("买多了/买错了");
        refundWaylist.add("就是不想要了，没有理由");
        refundWaylist.add("其他");
    }

    @Override
    public int getLayout() {
        return R.layout.activity_user_refund;
    }

    /**
     * btn_left and btn_right are the ids that the binding class routes to onViewClicked.
     */
    @OnClick({R.id.base_back, R.id.tv_refundTypes, R.id.btn_left, R.id.btn_right})
    public void onViewClicked(View view) {
        // base_back and btn_left both just close the form without sending anything.
        switch (view.getId()) {
            case R.id.base_back:
            case R.id.btn_left:
                finish();
                break;
            case R.id.btn_right:

                // The submit path runs only when isFastClick returns true, on top of the
                // debouncing listener the binding class installs.
                if (DontDobleClickUtils.isFastClick()) {

                    // The chosen reason is read back from tvRefundTypes' own text, so the view is
                    // the selection state; text that is blank after trimming blocks the request.
                    if (TextUtils.isEmpty(tvRefundTypes.getText().toString().trim())) {
                        ToastUtil.showShort(UserRefundActivity.this, "请选择退款原因");
                        return;
                    }

                    // Arguments follow httpinsertApply's order: amount, businessId, groupId, order
                    // number, free-text explanation (which may be empty), reason.
                    httpinsertApply(ytMoney, Long.valueOf(businessId), Long.valueOf(groupId), outTradeNo, etdText.getText().toString().trim(), tvRefundTypes.getText().toString().trim());
                }

                break;
            case R.id.tv_refundTypes:


                // A new picker is built on each tap with no saved selection, so an earlier choice
                // is not restored in the wheel.
                personalpicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {

                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {


                        // Red text marks that a reason was picked; choosing the third row gives
                        // options1 = 2 and shows refundWaylist.get(2).
                        tvRefundTypes.setTextColor(Color.RED);
                        tvRefundTypes.setText(refundWaylist.get(options1));

                    }
                }).setLayoutRes(R.layout.pickerview_custom_personal, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView confirm = (TextView) v.findViewById(R.id.presonal_finish);
                        TextView cancel = (TextView) v.findViewById(R.id.presonal_cancel);
                        // Confirm calls returnData, which fires onOptionsSelect with the current
                        // wheel index, before dismissing; cancel only dismisses, leaving
                        // tvRefundTypes as it was.
                        confirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                personalpicker.returnData();
                                personalpicker.dismiss();
                            }
                        });
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                personalpicker.dismiss();
                            }
                        });
                    }
                })
                        .setLineSpacingMultiplier(2f)
                        .setDividerColor(Color.parseColor("#F6F6F6"))
                        .setDividerType(WheelView.DividerType.FILL)
                        .setTextColorCenter(Color.parseColor("#FC6600"))
                        .setContentTextSize(16)
                        .isDialog(false)
                        .setOutSideCancelable(false)
                        .build();
                // Only the first level is filled; the null second and third levels leave a single
                // wheel.
                personalpicker.setPicker(refundWaylist, null, null);

                personalpicker.show();


                break;
        }
    }


    /**
     * Builds a PostRefundBean, turns it into a JSON request body and posts it through
     * ApiServer.insertApply; the call runs on the io scheduler while both callbacks run on the
     * main thread, so they can show toasts and start activities.
     */
    private void httpinsertApply(String applyRefundAmount, long businessId, long groupId, String orderId, String refundExplain, String refundReason) {

        PostRefundBean postRefundBean = new PostRefundBean();

        Gson gson = new Gson();
        postRefundBean.setApplyRefundAmount(applyRefundAmount);
        postRefundBean.setBusinessId(businessId);
        postRefundBean.setGroupId(groupId);
        postRefundBean.setOrderId(orderId);
        postRefundBean.setRefundExplain(refundExplain);
        postRefundBean.setRefundReason(refundReason);


        String s = gson.toJson(postRefundBean);

        // The charset in the media type makes the body encode the Chinese reason text as UTF-8.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);

        RetrofitUtils.getIntance()
                .create(ApiServer.class)
                .insertApply(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody body) throws Exception {
                        try {
                            // The reply must be a JSON object with readable msg and status keys;
                            // any status other than "0" only shows msg and keeps the form open for
                            // another try.
                            JSONObject jsonObject = new JSONObject(body.string().toString());
                            String msg = jsonObject.getString("msg");
                            String status = jsonObject.getString("status");
                            if (status.equals("0")) {

                                Intent intent = new Intent(UserRefundActivity.this, UserRefundDealisActivity.class);
                                intent.putExtra("outTradeNo", outTradeNo);
                                // An empty timeout makes the detail screen start its default
                                // three-hour countdown.
                                intent.putExtra("timeout","");
                                startActivity(intent);
                                // Finishing here removes the form, so going back from the detail
                                // screen does not return to it.
                                finish();

                            } else {
                                ToastUtil.showShort(UserRefundActivity.this, msg);
                            }


                        } catch (JsonSyntaxException e) {
                            ToastUtil.showShort(UserRefundActivity.this, e.getMessage());
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network and HTTP failures arrive here and show the throwable's message
                        // instead of a server msg.
                        ToastUtil.showShort(UserRefundActivity.this, throwable.getMessage());
                        System.out.print(throwable);
                    }
                });
    }
}
