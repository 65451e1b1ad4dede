/*
 * Reminder settings screen whose three rows behave as a single-choice group: tapping a row shows
 * its check image and hides the other two. The choice is neither stored nor sent anywhere in this
 * code, so it lasts only while the screen is open. initView binds the views and styles the title.
 * Both back controls close the screen.
 */
package com.pririlix.sheshidu.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririlix.sheshidu.R;

/**
 * 提醒设置
 */

public class AlterSettingActivity extends BaseActivity {

    @BindView(R.id.base_backimg)
    ImageView baseBackimg;
    @BindView(R.id.base_back)
    FrameLayout baseBack;
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.base_right)
    TextView baseRight;
    @BindView(R.id.baseright_img)
    ImageView baserightImg;
    @BindView(R.id.baseright_layout)
    FrameLayout baserightLayout;
    @BindView(R.id.include_id)
    RelativeLayout includeId;
    @BindView(R.id.all_image)
    ImageView allImage;
    @BindView(R.id.all_ll)
    LinearLayout allLl;
    @BindView(R.id.i_care_image)
    ImageView iCareImage;
    @BindView(R.id.i_care_ll)
    LinearLayout iCareLl;
    @BindView(R.id.care_i_image)
    ImageView careIImage;
    @BindView(R.id.care_i_ll)
    LinearLayout careILl;

    @Override
    protected void initView() {
        // Binding has to come before the title is styled below, because the annotated fields stay
        // null until this call.
        ButterKnife.bind(this);
        baseTitle.setTextSize(18);
        baseTitle.setText("提醒设置");
        baseTitle.setTextColor(Color.parseColor("#000000"));
    }

    @OnClick({R.id.all_ll, R.id.base_backimg, R.id.i_care_ll, R.id.care_i_ll, R.id.base_back})
    public void onViewClicked(View view) {
        // Each row case sets all three images explicitly, so the result does not depend on the
        // previous selection. For example, tapping i_care_ll shows only iCareImage whichever image
        // was showing before. base_backimg falls through to base_back, so both finish the
        // activity.
        switch (view.getId()) {
            case R.id.all_ll:
                allImage.setVisibility(View.VISIBLE);
                iCareImage.setVisibility(View.INVISIBLE);
                careIImage.setVisibility(View.INVISIBLE);
                break;
            case R.id.i_care_ll:
                allImage.setVisibility(View.INVISIBLE);
                iCareImage.setVisibility(View.VISIBLE);
                careIImage.setVisibility(View.INVISIBLE);
                break;
            case R.id.care_i_ll:
                allImage.setVisibility(View.INVISIBLE);
                iCareImage.setVisibility(View.INVISIBLE);
                careIImage.setVisibility(View.VISIBLE);
                break;
            case R.id.base_backimg:
            case R.id.base_back:
                finish();
                break;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_alter_setting;
    }

    @Override
    protected void intData() {

    }
}
