/*
 * Shows an order's merchant name, item name with start time, price and order date, taken from
 * Intent extras, and lets the merchant confirm verification of that order with the server.
 * initView reads the extras into fields and intData writes them into the bound views, so intData
 * depends on initView having run first. The confirm button sends orderId through
 * ApiServer.confirmVerify on an IO thread and handles the JSON reply on the main thread. On status
 * "0" it opens ScaneSuccessOfErroeActivity with earnings and platform-fee texts; otherwise it
 * toasts the server's msg.
 */
package com.pririlix.sheshidu.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.DontDobleClickUtils;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.api.MyApp;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class SureConsumptionActivity extends BaseActivity {
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.pdnameTv)
    TextView pdnameTv;
    @BindView(R.id.pricenameTv)
    TextView pricenameTv;
    @BindView(R.id.priceTv)
    TextView priceTv;
    @BindView(R.id.timeTv)
    TextView timeTv;
    /**
     * These fields hold the Intent extras read in initView; getStringExtra leaves a field null
     * when its extra is absent.
     */
    private String scanerType;
    private String sjName;
    private String zjName;
    private String startTime;
    private String money;
    private String orderTime;
    private String orderId;

    @Override
    public int getLayout() {
        return R.layout.activity_sure_consumption;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind looks up views in the window's decor view, so the layout must be in
        // place by this line or the required-view lookups throw.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        baseTitle.setTextSize(18);
        baseTitle.setText("确认消费");
        baseTitle.setTextColor(Color.parseColor("#000000"));
        scanerType = getIntent().getStringExtra("scanerType");
        sjName = getIntent().getStringExtra("sjName");
        zjName = getIntent().getStringExtra("zjName");
        startTime = getIntent().getStringExtra("startTime");
        money = getIntent().getStringExtra("money");
        orderTime = getIntent().getStringExtra("orderTime");
        orderId = getIntent().getStringExtra("orderId");
    }

    @Override
    protected void intData() {
        nameTv.setText(sjName);
        // zjName and startTime are joined directly, with no separator.
        pdnameTv.setText(zjName + startTime);
        // money is shown exactly as received, after a ￥ sign, with no number formatting.
        priceTv.setText("￥" + money);
        timeTv.setText("下单日期：" + orderTime);
    }

    /**
     * btn_left closes the screen and btn_right submits.
     */
    @OnClick({R.id.base_back, R.id.btn_left, R.id.btn_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                if (scanerType.equals("1")) {
                    finish();
                } else {
                    finish();
                }
                break;
            case R.id.btn_left:
                if (scanerType.equals("1")) {
                    finish();
                } else {
                    finish();
                }
                break;
            case R.id.btn_right:
                // The request is sent only when DontDobleClickUtils.isFastClick() returns true;
                // otherwise the tap does nothing.
                if (DontDobleClickUtils.isFastClick()) {
                    // Long.valueOf throws NumberFormatException if the orderId extra is null or
                    // not a whole number, and nothing here catches it.
                    httpgetconfirmVerify(Long.valueOf(orderId));
                }
                break;
        }
    }

    private void httpgetconfirmVerify(long orderId) {
        // The call runs on Schedulers.io and both callbacks run on the Android main thread, so
        // they can show toasts and start activities directly.
        RetrofitUtils.getIntance().create(ApiServer.class).confirmVerify(orderId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody responseBody) throws Exception {
                try {
                    // string() reads the whole body in one go. The text is expected to be a JSON
                    // object with status, msg and data keys.
                    String string = responseBody.string();
                    JSONObject jsonObject = new JSONObject(string);
                    // getString throws JSONException when a key is missing. The catch below only
                    // prints it, so the user sees no message in that case.
                    String status = jsonObject.getString("status");
                    String msg = jsonObject.getString("msg");
                    if (status.equals("0")) {
                        // data is read as a string and parsed again. This works whether the server
                        // sends it as a nested object or as a JSON-encoded string.
                        JSONObject data = new JSONObject(jsonObject.getString("data"));
                        data.getString("serviceCharge"); //平台费用
                        // Registers this screen with MyApp under the name
                        // "SureConsumptionActivity" before the result screen is started.
                        MyApp.addDestoryActivity(SureConsumptionActivity.this, "SureConsumptionActivity");
                        Intent intent = new Intent(mContext, ScaneSuccessOfErroeActivity.class);
                        intent.putExtra("successType", "0");
                        intent.putExtra("tvmessage", "核销成功");
                        intent.putExtra("SumMoney", "本单收益" + data.getString("totalAmount") + "元");
                        // serviceCharge is a percentage: it is scaled by 0.01 as a double, then
                        // multiplied by totalAmount and cut to two decimals. Example: totalAmount
                        // "88.88" and serviceCharge "10" give a rate of 0.1, then 8.888, then a
                        // fee of "8.88".
                        String multiply = multiply(data.getString("totalAmount"), String.valueOf(Double.valueOf(data.getString("serviceCharge")) * 0.01));
                        // The bracketed rate is serviceCharge itself cut to two decimals, so "10"
                        // shows as "10.00" and the text reads 平台费8.88元（费率10.00%）.
                        intent.putExtra("serviceCharge", "平台费" + multiply + "元（费率" + truncateToTwoDecimals(data.getString("serviceCharge")) + "%）");
                        startActivity(intent);
                    } else {
                        ToastUtil.showShort(SureConsumptionActivity.this, msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                System.out.print(throwable);
                ToastUtil.showShort(SureConsumptionActivity.this, "网络请求失败，请重试");
            }
        });
    }

    /**
     * Multiplies two decimal strings exactly with BigDecimal, then drops every digit after the
     * second decimal without rounding; e.g. "2.5" × "0.333" = 0.8325 → "0.83". A non-numeric
     * argument throws NumberFormatException.
     */
    public static String multiply(String v1, String v2) {
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        //相乘之后设置小数点为两位，并且不四舍五入
        BigDecimal result = b1.multiply(b2).setScale(2, BigDecimal.ROUND_DOWN);
        // On a scale-2 value the "0.00#" pattern always prints two decimals and at least one
        // integer digit, so 0.5 comes out as "0.50".
        DecimalFormat myFormatter = new DecimalFormat("0.00#");
        return myFormatter.format(result);
    }

    /**
     * Applies the same two-decimal cut without a multiplication: "7.899" becomes "7.89" and "3"
     * becomes "3.00".
     */
    private static String truncateToTwoDecimals(String value) {
        BigDecimal bigDecimal = new BigDecimal(value);
        BigDecimal result = bigDecimal.setScale(2, BigDecimal.ROUND_DOWN);
        DecimalFormat myFormatter = new DecimalFormat("0.00#");
        return myFormatter.format(result);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so super.onKeyDown never sees it; the screen
        // closes through finish instead.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (scanerType.equals("1")) {
                finish();
            } else {
                finish();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
