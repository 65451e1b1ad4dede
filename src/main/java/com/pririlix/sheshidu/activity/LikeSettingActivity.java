/*
 * Reminder settings screen with a back control, three mutually exclusive rows and a switch.
 * initView binds the fields through ButterKnife and sets the title. onViewClicked is wired by the
 * @OnClick list. It closes the screen for either back view, shows the check image of the tapped
 * row while hiding the other two, and for the switch shows a toast naming its new state. Nothing
 * here stores the chosen row or the switch state.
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

public class LikeSettingActivity extends BaseActivity {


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
    protected void intData() {

    }

    @Override
    protected void initView() {
        // Binding must come before the title calls below, because baseTitle stays null until then.
        ButterKnife.bind(this);
        baseTitle.setTextSize(18);
        baseTitle.setText("提醒设置");
        baseTitle.setTextColor(Color.parseColor("#000000"));
    }

    @Override
    public int getLayout() {
        return R.layout.activity_like_setting;
    }


    /**
     * An id does something only if it is listed here and has a case below. base_back and
     * base_backimg share the finish branch.
     */
    @OnClick({R.id.all_ll, R.id.i_care_ll, R.id.base_backimg, R.id.base_back, R.id.care_i_ll, R.id.switch_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back:
            case R.id.base_backimg:
                finish();
                break;
            // The rows work as a radio group: exactly one check image is VISIBLE. INVISIBLE,
            // unlike GONE, keeps the hidden images' space, so the rows do not shift.
            case R.id.all_ll:
                allImage.setVisibility(View.VISIBLE);
                iCareImage.setVisibility(View.INVISIBLE);
                careIImage.setVisibility(View.INVISIBLE);
                break;
            case R.id.care_i_ll:
                allImage.setVisibility(View.INVISIBLE);
                iCareImage.setVisibility(View.INVISIBLE);
                careIImage.setVisibility(View.VISIBLE);
                break;
            case R.id.i_care_ll:
                allImage.setVisibility(View.INVISIBLE);
                iCareImage.setVisibility(View.VISIBLE);
                careIImage.setVisibility(View.INVISIBLE);
                break;
            case R.id.switch_image:
                // The Switch has already toggled when its click listener runs, so isChecked
                // returns the new state; switching it on shows the enable message.
                if (switchImage.isChecked()){
                    //开启数字提醒
                    ToastUtil.showShort(LikeSettingActivity.this,"开启数字提醒");
                }else {
                    //关闭数字提醒
                    ToastUtil.showShort(LikeSettingActivity.this,"关闭数字提醒");
                }

                break;
        }
    }
}
