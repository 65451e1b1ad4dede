/*
 * Shows the details of one order whose trade number arrives as the intent extra "outTradeNo".
 * initView sets the title and calls httpgetOrderDetail, which requests the order from ApiServer on
 * an IO thread and fills the views on the main thread. The layout holds two panels, OverTimeLl and
 * CancleLl. The response handler acts only when orderStatus is "1": it shows CancleLl, hides
 * OverTimeLl and fills the Cancle views. onViewClicked, wired by ButterKnife to the back button
 * and both copy buttons, either closes the screen or puts an order number on the clipboard.
 */
package com.pririlix.sheshidu.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.HomeRetrofitUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.api.ApiServer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class OrderMangerOverTimeAndCancleActivity extends BaseActivity {


    /**
     * ButterKnife.bind injects these views from ids in the activity's layout; they are null until
     * bind runs and are set to null again by the binding's unbind.
     */
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.TvOrderType)
    TextView TvOrderType;
    @BindView(R.id.tvOverTime_HdName)
    TextView tvOverTimeHdName;
    @BindView(R.id.tvOverTime_orderNumb)
    TextView tvOverTimeOrderNumb;
    @BindView(R.id.tvOverTime_orderNumbCopy)
    TextView tvOverTimeOrderNumbCopy;
    @BindView(R.id.tvOverTime_Time)
    TextView tvOverTimeTime;
    @BindView(R.id.tvOverTime_bayNumb)
    TextView tvOverTimeBayNumb;
    @BindView(R.id.tvOverTime_Money)
    TextView tvOverTimeMoney;
    @BindView(R.id.tvOverTime_UserName)
    TextView tvOverTimeUserName;
    @BindView(R.id.OverTimeLl)
    LinearLayout OverTimeLl;
    @BindView(R.id.tvCancle_HdName)
    TextView tvCancleHdName;
    @BindView(R.id.tvCancle_orderNumb)
    TextView tvCancleOrderNumb;
    @BindView(R.id.tvCancle_orderNumbCopy)
    TextView tvCancleOrderNumbCopy;
    @BindView(R.id.tvCancle_Time)
    TextView tvCancleTime;
    @BindView(R.id.tvCancle_bayNumb)
    TextView tvCancleBayNumb;
    @BindView(R.id.tvCancle_Money)
    TextView tvCancleMoney;
    @BindView(R.id.tvCancle_UserName)
    TextView tvCancleUserName;
    @BindView(R.id.CancleLl)
    LinearLayout CancleLl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind searches the window's decor view, so the content must already be set. It must also
        // come before any code that reads the @BindView fields.
        ButterKnife.bind(this);

    }

    @Override
    public int getLayout() {
        // Layout that must contain every id used in the @BindView and @OnClick annotations, or
        // binding throws.
        return R.layout.activity_order_manger_over_time_and_cancle;
    }


    @Override
    protected void initView() {
        // The one-argument setTextSize uses scaled pixels, so 18 means 18sp.
        baseTitle.setTextSize(18);
        // Sets the title to the Chinese text for "order details" and colours it opaque black.
        baseTitle.setText("订单详情");
        baseTitle.setTextColor(Color.parseColor("#000000"));
        // Long.valueOf throws NumberFormatException when the extra is missing or is not a decimal
        // number. For example, "12345" parses but "A123" does not, and a value above
        // Long.MAX_VALUE also fails.
        httpgetOrderDetail(Long.valueOf(getIntent().getStringExtra("outTradeNo")));
    }

    @Override
    protected void intData() {

    }

    /**
     * Runs the call on an io scheduler thread and delivers the result on the Android main thread,
     * which the success Consumer needs because it updates views; nothing is returned to the
     * caller.
     */
    private void httpgetOrderDetail(long orderNo) {
        HomeRetrofitUtils
                .getIntance()
                .create(ApiServer.class)
                .getOrderDetail(orderNo)
                .subscribeOn(Schedulers.io())//子线程
                .observeOn(AndroidSchedulers.mainThread())//主线程
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        try {
                            // An OkHttp response body can be read only once, so the text is kept
                            // in json and parsed from there.
                            String json = responseBody.string();
                            JSONObject jsonObject = new JSONObject(json);
                            // getString throws JSONException when a key is absent and converts
                            // numbers to text, so a numeric status 0 still equals "0". Because msg
                            // is read before the status check, a response without msg goes to the
                            // catch block even on success.
                            String status = jsonObject.getString("status");
                            String msg = jsonObject.getString("msg");
                            if (status.equals("0")) {
                                // data is fetched as text and parsed again; for an object value
                                // getString returns its JSON text. Example:
                                // {"status":"0","msg":"","data":{"orderStatus":"1",...}} reaches
                                // the cancelled branch.
                                String data = jsonObject.getString("data");
                                JSONObject jsonData = new JSONObject(data);
                                String orderStatus = jsonData.getString("orderStatus");
                                // Only orderStatus "1" changes the screen; any other value leaves
                                // both panels as the layout defines them. In this branch the
                                // status line reads "Order status: cancelled".
                                if (orderStatus.equals("1")) {
                                    TvOrderType.setText("订单状态：已取消");
                                    CancleLl.setVisibility(View.VISIBLE);
                                    OverTimeLl.setVisibility(View.GONE);
                                    // Each label is a Chinese prefix joined to a raw field value;
                                    // the order number and totalAmount are shown without a prefix.
                                    // A missing key throws partway through, leaving the views set
                                    // before it already filled.
                                    tvCancleHdName.setText("活动名称：" + jsonData.getString("groupName"));
                                    tvCancleOrderNumb.setText(jsonData.getString("outTradeNo"));
                                    tvCancleTime.setText("下单时间：" + jsonData.getString("orderCreateTime"));
                                    tvCancleBayNumb.setText("购买数量：" + jsonData.getString("amount"));
                                    tvCancleMoney.setText(jsonData.getString("totalAmount"));
                                    tvCancleUserName.setText("用户昵称：" + jsonData.getString("nickName"));
                                }
                            } else {
                                // Any status other than "0" shows the server's msg as a short
                                // toast.
                                ToastUtil.showShort(mContext, "" + msg);
                            }

                        } catch (Exception e) {
                            // Parse failures are only logged; the screen keeps whatever it showed
                            // before.
                            e.printStackTrace();

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network and stream errors are printed to standard output without a
                        // trailing newline, and the user sees nothing.
                        System.out.print(throwable);
                    }
                });
    }


    /**
     * Only the ids listed here reach this method; the binding attaches a debouncing listener to
     * each one.
     */
    @OnClick({R.id.base_back, R.id.tvOverTime_orderNumbCopy, R.id.tvCancle_orderNumbCopy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.tvOverTime_orderNumbCopy:
                ClipboardManager overTimeCm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // Copies the trimmed text of the order-number view, not of the copy button itself;
                // the ClipData label is null.
                ClipData overTimeClipData = ClipData.newPlainText(null, tvOverTimeOrderNumb.getText().toString().trim());
                overTimeCm.setPrimaryClip(overTimeClipData);
                ToastUtil.showShort(mContext, "已复制到粘贴板");
                break;
            case R.id.tvCancle_orderNumbCopy:
                ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // Same as above, using the text of the Cancle order-number view.
                ClipData mClipData = ClipData.newPlainText(null, tvCancleOrderNumb.getText().toString().trim());
                cm.setPrimaryClip(mClipData);
                ToastUtil.showShort(mContext, "已复制到粘贴板");
                break;
        }
    }

}
