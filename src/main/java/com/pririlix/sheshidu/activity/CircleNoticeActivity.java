/*
 * Shows a circle's announcement text, passed in through the notify intent extra, or an empty-state
 * layout when the extra carries the placeholder 暂无公告. Views are bound with ButterKnife in
 * onCreate, initView styles the header title, and the back view closes the screen.
 */
package com.pririlix.sheshidu.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririlix.sheshidu.R;

public class CircleNoticeActivity extends BaseActivity {


    @BindView(R.id.base_backimg)
    ImageView baseBackimg;
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.notify_text)
    TextView notifyText;
    @BindView(R.id.nullcircle_image)
    LinearLayout nullcircleImage;

    @Override
    public int getLayout() {
        return R.layout.activity_circle_notice;
    }

    @Override
    protected void intData() {

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        baseTitle.setVisibility(View.VISIBLE);
        baseTitle.setText("公告");
        baseTitle.setTextSize(18);
        baseTitle.setTextColor(Color.parseColor("#000000"));

        // With no notify extra, neither view's visibility is changed, so both keep whatever the
        // layout declares.
        if (getIntent().getStringExtra("notify") != null) {
            // Only this exact placeholder string selects the empty state. Any other text,
            // including an empty string, is shown as it is.
            if (getIntent().getStringExtra("notify").equals("暂无公告")) {
                notifyText.setVisibility(View.GONE);
                nullcircleImage.setVisibility(View.VISIBLE);
            } else {
                notifyText.setVisibility(View.VISIBLE);
                nullcircleImage.setVisibility(View.GONE);
                notifyText.setText(getIntent().getStringExtra("notify"));
            }
        }

    }

    @OnClick({R.id.base_backimg})
    public void onViewClicked() {
        finish();
    }
}
