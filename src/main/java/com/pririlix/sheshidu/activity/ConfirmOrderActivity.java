/*
 * Order confirmation for one player's game skill. initView reads the ids, price, images, names and
 * unit from the extras and shows a count of 1 with its total. intData loads the available D-coin
 * balance. The click handler changes the count, toggles agreement, picks the time and places the
 * order. The shared state is simple: number and price drive showNumber, the time view's text is
 * also the service time that is sent, and the selected state of confirmoderblackimag is the
 * agreement flag. placeOrder posts through getUsergameorder and opens PlayOrderActivity when the
 * status is 0.
 */
package com.pririlix.sheshidu.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.pririlix.sheshidu.Dialog.CustomDatePickers;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.CustomRoundAngleImageView;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.activity.playwithview.activity.PlayOrderActivity;
import com.pririlix.sheshidu.api.ApiServer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 确认订单 of a play-with skill (from OtherGameDetailsActivity / OtherGameAdapter): the player and
 * game from the extras, the number of rounds or hours, the service time, the total in D-coins and
 * the available balance (getUserAvailableDcoin). Placing the order sends insertOrder; the backend
 * pays it from the D-coin balance and answers with the outcome.
 */
public class ConfirmOrderActivity extends BaseActivity {

    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.confirmoder_haderimg)
    CustomRoundAngleImageView confirmoderHaderimg;
    @BindView(R.id.confirmoder_name)
    TextView confirmoderName;
    @BindView(R.id.confirmoder_money)
    TextView confirmoderMoney;
    @BindView(R.id.confirmoder_unit)
    TextView confirmoderUnit;
    @BindView(R.id.confirmoder_gameimag)
    CustomRoundAngleImageView confirmoderGameimag;
    @BindView(R.id.confirmoder_gamename)
    TextView confirmoderGamename;
    @BindView(R.id.confirmoder_time)
    TextView confirmoderTime;
    @BindView(R.id.confirmoder_summoney)
    TextView confirmoderSummoney;
    @BindView(R.id.confirmoder_blackimag)
    ImageView confirmoderblackimag;
    @BindView(R.id.confirmoder_dubi)
    TextView confirmoderDubi;
    @BindView(R.id.confirmoder_fuwu)
    RelativeLayout confirmoderfuwu;
    @BindView(R.id.text_number)
    TextView textNumber;
    @BindView(R.id.text_reduce)
    TextView textReduce;

    /**
     * Kept as strings made with String.valueOf, so a missing extra becomes the text "null" and
     * fails to parse only when the order is placed.
     */
    private String manitoId;
    private String classifyId;
    /**
     * A missing or null price extra defaults to "0", and an unparseable one is set to 0, so the
     * total then shows 0.00.
     */
    private double price;
    /**
     * The count starts at 1 and is never lowered below 1.
     */
    private int number = 1;

    @Override
    public int getLayout() {
        return R.layout.activity_confirm_order;
    }

    @Override
    protected void initView() {
        baseTitle.setText("确认订单");
        // With no extras at all, an empty Bundle is used so the reads below return null instead of
        // throwing.
        Bundle extras = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        // Bundle.get is used so an id of any stored type, such as a Long, can be turned into text.
        manitoId = String.valueOf(extras.get("gamedetaid"));
        classifyId = String.valueOf(extras.get("detagameid"));
        try {
            price = Double.parseDouble(extras.getString("gamedetaprice", "0"));
        } catch (NumberFormatException e) {
            price = 0;
        }
        Glide.with(mContext).load(extras.getString("gamedetahand")).placeholder(R.mipmap.imag_icon_square).into(confirmoderHaderimg);
        Glide.with(mContext).load(extras.getString("datagamenamehand")).placeholder(R.mipmap.imag_icon_square).into(confirmoderGameimag);
        confirmoderName.setText(extras.getString("gamedetaname"));
        confirmoderGamename.setText(extras.getString("datagamename"));
        // Shows the raw price extra, while the total below uses the parsed number.
        confirmoderMoney.setText(extras.getString("gamedetaprice"));
        // Unit 1 is per round, any other value per hour, as on the player rows.
        confirmoderUnit.setText(String.valueOf(extras.get("gamedetaUnit")).equals("1") ? "币/局" : "币/时");
        // Fills in the count, the reduce button state and the total for the starting count of 1.
        showNumber();
    }

    @Override
    protected void intData() {
        RetrofitUtils.getIntance().create(ApiServer.class).getUserAvailableDcoin()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        JSONObject jsonObject = new JSONObject(responseBody.string());
                        if (jsonObject.optInt("status") == 0) {
                            // The balance is shown as the server's text. A non-zero status leaves
                            // the view as the layout set it.
                            confirmoderDubi.setText("可用D币：" + jsonObject.optString("data"));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures are only printed, so the balance line stays unchanged.
                        System.out.print(throwable);
                    }
                });
    }

    /**
     * The single place where the count, the reduce button and the total are refreshed together.
     * For example, a price of 12.5 and a count of 3 show "37.50". Locale.CHINA gives a dot as the
     * decimal separator.
     */
    private void showNumber() {
        textNumber.setText(String.valueOf(number));
        // At a count of 1 the reduce button is disabled, which backs up the guard in the click
        // handler.
        textReduce.setEnabled(number > 1);
        confirmoderSummoney.setText(String.format(Locale.CHINA, "%.2f", price * number));
    }

    @OnClick({R.id.confirmoder_fuwu, R.id.text_reduce, R.id.base_back, R.id.text_add, R.id.confirmoder_timelayout, R.id.confirmoder_placeorder})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.text_reduce:
                if (number > 1) {
                    number--;
                    showNumber();
                }
                break;
            case R.id.text_add:
                // The count has no upper limit here.
                number++;
                showNumber();
                break;
            case R.id.confirmoder_fuwu:
                // The image's selected state is the only record of whether the user agreed, and
                // placeOrder reads it.
                confirmoderblackimag.setSelected(!confirmoderblackimag.isSelected());
                break;
            case R.id.confirmoder_timelayout:
                // The current minute is used as the picker's lower bound and its starting value,
                // so no past time can be chosen.
                String now = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
                CustomDatePickers picker = new CustomDatePickers(this, new CustomDatePickers.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        confirmoderTime.setText(time);
                    }
                }, now, "2080-01-01 23:59", now, null);
                picker.showSpecificTime(true);
                picker.show(now);
                break;
            case R.id.confirmoder_placeorder:
                placeOrder();
                break;
        }
    }

    private void placeOrder() {
        // The time is checked before the agreement, and each failed check stops with its own
        // toast.
        if (TextUtils.isEmpty(confirmoderTime.getText())) {
            ToastUtil.showShort(this, "请选择服务时间");
            return;
        }
        if (!confirmoderblackimag.isSelected()) {
            ToastUtil.showShort(this, "请阅读并同意服务协议");
            return;
        }
        // If building the JSON throws, for example on an id of "null", json stays empty and that
        // empty body is what gets posted.
        String json = "";
        try {
            JSONObject order = new JSONObject();
            // Both ids are sent as JSON numbers, not strings.
            order.put("manitoId", Long.parseLong(manitoId));
            order.put("classifyId", Long.parseLong(classifyId));
            order.put("number", number);
            // Seconds are added to the shown time, so a value ending in HH:mm is sent as HH:mm:00.
            order.put("serviceTime", confirmoderTime.getText().toString() + ":00");
            json = order.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        RetrofitUtils.getIntance().create(ApiServer.class)
                .getUsergameorder(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        JSONObject jsonObject = new JSONObject(responseBody.string());
                        // The server's msg is shown whether the order succeeded or failed.
                        ToastUtil.showShort(mContext, jsonObject.optString("msg"));
                        if (jsonObject.optInt("status") == 0) {
                            // mBundle is never set in this class, so PlayOrderActivity opens
                            // without extras, and then this screen closes.
                            skipActivity(PlayOrderActivity.class);
                            finish();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Parse errors thrown in the success consumer also land here.
                        ToastUtil.showShort(mContext, "网络请求失败");
                    }
                });
    }
}
