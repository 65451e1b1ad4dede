package com.pririlix.sheshidu.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.api.MyApp;

/**
 * 组局支付结果: payType "0" paid, "1" failed, "3" timed out (GroupBureauPayActivity). After a payment
 * the button opens the order (UserOrderDeatilsActivity closes this flow by the registered keys);
 * otherwise it returns to the pay screen.
 */
public class GroupBureauStactActivity extends BaseActivity {

    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.img_sucess_filed)
    ImageView imgSucessFiled;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_back)
    TextView tvBack;

    private String payType;
    private String orderNo;

    @Override
    public int getLayout() {
        return R.layout.activity_groupbureau_stact;
    }

    @Override
    protected void initView() {
        payType = getIntent().getStringExtra("payType");
        orderNo = getIntent().getStringExtra("orderNo");
        MyApp.addDestoryActivity(this, "GroupBureauStactActivity");
        baseTitle.setText("支付结果");
        if ("0".equals(payType)) {
            imgSucessFiled.setImageResource(R.mipmap.authenticatio_true);
            tvMessage.setText("支付成功");
            tvContent.setText("订单号：" + orderNo);
            tvBack.setText("查看订单");
        } else {
            imgSucessFiled.setImageResource(R.mipmap.authenticatio_false);
            tvMessage.setText("3".equals(payType) ? "订单已超时" : "支付失败");
            tvContent.setText("3".equals(payType) ? "订单超时未支付，请重新下单" : "请返回重新支付");
            tvBack.setText("返回");
        }
    }

    @Override
    protected void intData() {

    }

    @OnClick({R.id.tv_back, R.id.base_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                if ("0".equals(payType)) {
                    Intent intent = new Intent(this, UserOrderDeatilsActivity.class);
                    intent.putExtra("outTradeNo", orderNo);
                    startActivity(intent);
                } else {
                    finish();
                }
                break;
            case R.id.base_back:
                finish();
                break;
        }
    }
}
