/*
 * Shows the message-settings screen: a title bar and five setting rows, each of which opens its
 * own settings screen through skipActivity. Both the back image and the back frame close the
 * screen. ButterKnife.bind runs inside initView, and the title styling after it relies on that
 * order.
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
 * 消息设置页
 */

public class MessageSettingActivity extends BaseActivity {


    /**
     * Several of these fields are never read here, yet binding still requires every id to exist in
     * the layout with the declared type.
     */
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
    @BindView(R.id.at_setting)
    LinearLayout atSetting;
    @BindView(R.id.comment_setting)
    LinearLayout commentSetting;
    @BindView(R.id.like_setting)
    LinearLayout likeSetting;
    @BindView(R.id.sixin_setting)
    LinearLayout sixinSetting;
    @BindView(R.id.blacklist_setting)
    LinearLayout blacklistSetting;


    @Override
    public int getLayout() {
        return R.layout.activity_message_setting;
    }

    @Override
    protected void initView() {
        // Binding has to come first, because the title calls below use baseTitle.
        ButterKnife.bind(this);

        // The one-argument setTextSize takes sp, matching the explicit unit used in
        // MessageInteractionActivity.
        baseTitle.setTextSize(18);

        baseTitle.setText("消息设置");
        baseTitle.setTextColor(Color.parseColor("#000000"));
    }

    @Override
    protected void intData() {

    }

    /**
     * Both back views fall through to finish. No row here has a double-tap check of its own beyond
     * the binding's debouncing.
     */
    @OnClick({R.id.base_backimg, R.id.base_back, R.id.at_setting, R.id.comment_setting, R.id.like_setting, R.id.sixin_setting,  R.id.blacklist_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_backimg:
            case R.id.base_back:
                finish();
                break;
            case R.id.at_setting:
                skipActivity(AlterSettingActivity.class);
                break;
            case R.id.comment_setting:
                skipActivity(CommentSettingActivity.class);
                break;
            case R.id.like_setting:
                skipActivity(LikeSettingActivity.class);
                break;
            case R.id.sixin_setting:
                skipActivity(PrivateLetterSettingActivity.class);
                break;
            case R.id.blacklist_setting:
                skipActivity(BlacklistSettingActivity.class);
                break;

        }
    }
}
