/*
 * Screen that shows a fixed black 18 sp title and a back control that closes it with finish(). It
 * binds a list, a refresh layout, a data block and an empty-state layout from activity_blacklist,
 * but its initView and intData put nothing into them, so those views keep whatever the layout
 * declares.
 */
package com.pririlix.sheshidu.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririlix.sheshidu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BlackList extends BaseActivity {

    @BindView(R.id.base_back)
    FrameLayout baseBack;
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.blacklist_recycle)
    RecyclerView blacklistRecycle;
    @BindView(R.id.blacklist_smart)
    SmartRefreshLayout blacklistSmart;
    @BindView(R.id.blacklist_data)
    LinearLayout blacklistData;
    @BindView(R.id.null_blacklist)
    RelativeLayout nullBlacklist;

    @Override
    protected void initView() {
        baseTitle.setText("黑名单");
        baseTitle.setTextSize(18);
        baseTitle.setTextColor(Color.parseColor("#000000"));

        // The back control only closes the screen; no result is set for the caller.
        baseBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the views of this activity's window.
        ButterKnife.bind(this);
    }
    @Override
    protected void intData() {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_blacklist;
    }
}
