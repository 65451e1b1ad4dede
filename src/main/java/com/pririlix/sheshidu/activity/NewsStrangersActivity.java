/*
 * Screen for stranger messages: it binds the shared title bar, sets its title text, size and
 * colour, and closes when the back image is tapped.
 */
package com.pririlix.sheshidu.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririlix.sheshidu.R;

public class NewsStrangersActivity extends BaseActivity {


    @BindView(R.id.base_backimg)
    ImageView baseBackimg;
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.baseright_img)
    ImageView baserightImg;
    @BindView(R.id.base_back)
    FrameLayout baseBack;
    @BindView(R.id.base_right)
    TextView baseRight;
    @BindView(R.id.baseright_layout)
    FrameLayout baserightLayout;
    @BindView(R.id.include_id)
    RelativeLayout includeId;

    @Override
    public int getLayout() {
        return R.layout.activity_news_strangers;
    }

    @Override
    protected void intData() {

    }

    @Override
    protected void initView() {
        // Binding here in initView fills the title bar fields before they are styled below.
        ButterKnife.bind(this);
        // TextView.setTextSize(float) takes the value in sp, so the title is 18sp.
        baseTitle.setTextSize(18);
        baseTitle.setText("陌生人消息");
        baseTitle.setTextColor(Color.parseColor("#000000"));
    }

    /**
     * Both the back image and its surrounding frame are wired; only the base_backimg branch calls
     * finish.
     */
    @OnClick({R.id.base_backimg, R.id.base_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back:
              break;

            case R.id.base_backimg:
                finish();
                break;
        }
    }

}
