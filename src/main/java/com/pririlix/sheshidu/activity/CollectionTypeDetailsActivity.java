/*
 * Displays the two values passed in the launching intent under the extras name and numberCode. Its
 * button opens WalletUnboundAliPayActivity with those same values plus the phone number saved
 * under userphone, and the back button finishes the screen.
 */
package com.pririlix.sheshidu.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.DontDobleClickUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.api.MyApp;

public class CollectionTypeDetailsActivity extends BaseActivity {

    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.TvName)
    TextView TvName;
    @BindView(R.id.TvNumberCode)
    TextView TvNumberCode;


    private String name;
    private String numberCode;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        baseTitle.setTextSize(18);
        baseTitle.setText("收款方式详情");
        baseTitle.setTextColor(Color.parseColor("#000000"));
        Intent intent = getIntent();
        // getStringExtra returns null for a missing extra, and that null is passed straight to the
        // text views.
        name = intent.getStringExtra("name");
        numberCode = intent.getStringExtra("numberCode");
        TvName.setText(name);
        TvNumberCode.setText(numberCode);
    }


    @Override
    public int getLayout() {
        return R.layout.activity_collection_type_details;
    }

    @Override
    protected void intData() {

    }


    @OnClick({R.id.base_back, R.id.Tv_btu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.Tv_btu:
                // The next screen is opened only when DontDobleClickUtils.isFastClick returns
                // true. Before launching, this screen registers itself with MyApp under its own
                // class name, and it forwards the values read in initView.
                if (DontDobleClickUtils.isFastClick()) {
                    MyApp.addDestoryActivity(this,"CollectionTypeDetailsActivity");
                    Intent intent = new Intent(this, WalletUnboundAliPayActivity.class);
                    startActivity(intent.putExtra("name",name).putExtra("numberCode",numberCode).putExtra("phone", SpUtils.getString(this,"userphone")));
                }

                break;
        }
    }
}
