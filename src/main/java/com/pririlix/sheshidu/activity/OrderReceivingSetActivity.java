/*
 * Shows an order-receiving settings screen with week and time text views and three clickable
 * areas, all dispatched through onViewClicked. View fields are filled by ButterKnife.bind in
 * onCreate, after the superclass call; only the back control takes an action, closing the screen.
 */
package com.pririlix.sheshidu.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririlix.sheshidu.R;

public class OrderReceivingSetActivity extends BaseActivity {
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.orderreceset_week)
    TextView orderrecesetWeek;
    @BindView(R.id.orderreceset_time)
    TextView orderrecesetTime;

    @Override
    protected void intData() {

    }

    @Override
    protected void initView() {
        // The title is styled in code: setTextSize takes scaled pixels, so 18 here means 18sp, and
        // the colour string parses to opaque black.
        baseTitle.setTextSize(18);
        baseTitle.setText("接单设置");
        baseTitle.setTextColor(Color.parseColor("#000000"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding needs the content view to exist, so it comes after super.onCreate.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_orderreceivingset;
    }


    @OnClick({R.id.base_back, R.id.orderreceset_weeklayout, R.id.orderreceset_timelayout})
    public void onViewClicked(View view) {
        // One handler serves all three ids listed in the annotation, so it branches on the clicked
        // view's id.
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.orderreceset_weeklayout:
                break;
            case R.id.orderreceset_timelayout:
                break;
            default:
                break;
        }
    }
}
