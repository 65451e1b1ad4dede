/*
 * Shows a static screen with a styled header. initView fills in the title and the right-hand
 * texts, and getLayout names the layout. The bound click handler either closes the screen or opens
 * ApplicationRecordActivity.
 */
package com.pririlix.sheshidu.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririlix.sheshidu.R;

public class UnderReviewActivity extends BaseActivity {


    @BindView(R.id.base_backimg)
    ImageView baseBackimg;
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.base_right)
    TextView baseRight;

    @Override
    protected void intData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the click handler to this activity's views once the base
        // class has run onCreate.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        baseTitle.setText("申请社区");
        baseRight.setText("申请记录");
        baseRight.setVisibility(View.VISIBLE);
        baseTitle.setTextSize(18);
        baseTitle.setTextColor(Color.parseColor("#000000"));
        baseRight.setTextSize(14);
    }


    /**
     * The back image and the right-hand text share this handler, which tells them apart by view
     * id.
     */
    @OnClick({R.id.base_backimg, R.id.base_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_backimg:
                finish();
                break;
            case R.id.base_right:
                skipActivity(ApplicationRecordActivity.class);
                break;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_under_review;
    }

}
