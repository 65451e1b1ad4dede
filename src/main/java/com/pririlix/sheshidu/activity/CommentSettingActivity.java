/*
 * Runs the reminder-settings screen. Three rows act as one exclusive choice: tapping a row shows
 * that row's check image and hides the other two. A Switch toggles the numeric reminder, and each
 * tap shows a toast naming the new state. All click handling goes through one @OnClick method
 * switched on view id, and nothing in the shown code saves the choice.
 */
package com.pririlix.sheshidu.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.ToastUtil;

public class CommentSettingActivity extends BaseActivity {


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
    @BindView(R.id.switch_image)
    Switch switchImage;

    @Override
    public int getLayout() {
        return R.layout.activity_comment_setting;
    }

    @Override
    protected void intData() {

    }

    @Override
    protected void initView() {
        // The binding happens here, not in onCreate, so every bound field is ready only from this
        // line on.
        ButterKnife.bind(this);
        baseTitle.setTextSize(18);
        baseTitle.setText("提醒设置");
        baseTitle.setTextColor(Color.parseColor("#000000"));
    }

    /**
     * Every id listed here gets a listener that ends up in this one method, so each needs a
     * matching case below.
     */
    @OnClick({R.id.base_backimg, R.id.base_back, R.id.all_ll, R.id.i_care_ll, R.id.care_i_ll, R.id.switch_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both the back image and the back frame close the screen.
            case R.id.base_backimg:
            case R.id.base_back:
                finish();
                break;
            case R.id.all_ll:
                // Exactly one check image is visible after each row tap; the three cases differ
                // only in which image is made visible.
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
            case R.id.switch_image:
               // The Switch has already toggled itself when the click arrives, so isChecked gives
               // the new state: turning it on shows the "enable" toast.
               if (switchImage.isChecked()){
                   ToastUtil.showShort(this,"开启数字提醒");
               }else{
                   ToastUtil.showShort(this,"关闭数字提醒");
               }
                break;
        }
    }
}
