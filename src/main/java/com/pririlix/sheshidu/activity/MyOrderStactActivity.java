/*
 * Shows one order's details: it takes the order id from the "outTradeNo" intent extra, fetches the
 * order through ApiServer.getOrderDetail on an io thread, and fills the text views on the main
 * thread from the JSON reply. onCreate binds the annotated views through ButterKnife. intData
 * reads the id that initView stores, so initView must run before intData. The back view finishes
 * the activity, and the copy view puts the displayed order number on the clipboard.
 */
package com.pririlix.sheshidu.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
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

public class MyOrderStactActivity extends BaseActivity {

    @BindView(R.id.base_back)
    FrameLayout baseBack;

    @BindView(R.id.base_title)
    TextView baseTitle;

    @BindView(R.id.TvOrderType)
    TextView TvOrderType;

    @BindView(R.id.myorder_HdName)
    TextView myorderHdName;

    @BindView(R.id.myorder_orderNumb)
    TextView myorderOrderNumb;

    @BindView(R.id.myorder_Times)
    TextView myorderTimes;

    @BindView(R.id.myorder_bayNumb)
    TextView myorderBayNumb;

    @BindView(R.id.myorder_Money)
    TextView myorderMoney;

    @BindView(R.id.myorder_UserName)
    TextView myorderUserName;

    @BindView(R.id.myorder_orderNumbCopy)
    TextView myorderOrderNumbCopy;

    /**
     * The order id as passed in the intent; it stays a string until intData parses it.
     */
    private String outTradeNo;

    @Override
    public int getLayout() {
        return R.layout.activity_my_order_stact;
    }

    @Override
    protected void initView() {
        baseTitle.setTextSize(18);
        baseTitle.setText("订单详情");//头部名字
        baseTitle.setTextColor(Color.parseColor("#000000"));
        // Null if the launching intent did not put an "outTradeNo" extra.
        outTradeNo = getIntent().getStringExtra("outTradeNo");
    }

    @Override
    protected void intData() {
        // outTradeNo must be a decimal number string that fits in a long; Long.valueOf throws
        // NumberFormatException on null or any other text, before the request is sent.
        httpgetOrderDetail(Long.valueOf(outTradeNo));
    }

    private void httpgetOrderDetail(long orderId) {
        ApiServer api = HomeRetrofitUtils.getIntance().create(ApiServer.class);

        // The request and body read run on an io thread, and both consumers run on the main
        // thread, so they can touch views and show toasts directly.
        api.getOrderDetail(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        try {
                            String string = responseBody.string();
                            // The reply is expected to carry "status" and "msg"; a missing key
                            // makes getString throw, which lands in the catch below.
                            JSONObject jsonObject = new JSONObject(string);
                            String status = jsonObject.getString("status");
                            String msg = jsonObject.getString("msg");
                            // "0" is the only success value; for any other status the server's msg
                            // text is shown as a toast.
                            if (status.equals("0")) {
                                String data = jsonObject.getString("data");
                                // data is read as text and then parsed a second time into its own
                                // object.
                                JSONObject jsonObject3 = new JSONObject(data);
                                // Only two codes change the status line, for example "1" shows
                                // cancelled and "4" shows reviewed; any other code leaves
                                // TvOrderType with its layout text.
                                if (jsonObject3.getString("orderStatus").equals("1")) {
                                    TvOrderType.setText("订单状态：已取消");
                                } else if (jsonObject3.getString("orderStatus").equals("4")) {
                                    TvOrderType.setText("订单状态：已评价");
                                }
                                myorderHdName.setText("活动名称：" + jsonObject3.getString("groupName"));
                                myorderOrderNumb.setText(jsonObject3.getString("outTradeNo"));
                                myorderTimes.setText("下单时间：" + jsonObject3.getString("orderCreateTime"));
                                myorderBayNumb.setText("购买数量：" + jsonObject3.getString("amount"));
                                // Unlike the other lines, the amount and the order number are set
                                // without a label prefix.
                                myorderMoney.setText(jsonObject3.getString("totalAmount"));
                                myorderUserName.setText("用户昵称：" + jsonObject3.getString("nickName"));
                            } else {
                                ToastUtil.showShort(mContext, "" + msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showShort(mContext, "订单详情加载失败");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        System.out.print(throwable);
                        ToastUtil.showShort(mContext, "网络请求失败，请稍后重试");
                    }


                });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires @OnClick through MyOrderStactActivity_ViewBinding,
        // which searches the window's decor view.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.base_back,  R.id.myorder_orderNumbCopy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.myorder_orderNumbCopy:
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the text of myorderOrderNumb, the number view, not the copy button's own
                // text; surrounding whitespace is trimmed.
                ClipData mClipData = ClipData.newPlainText(null, myorderOrderNumb.getText().toString().trim());
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                ToastUtil.showShort(mContext, "已复制到粘贴板");
                break;
        }
    }


}
