/*
 * Fills a result page from three string extras. It picks the title text, icon and headline, shows
 * the money line only when that extra is present, and closes the page from either back control.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pririlix.sheshidu.R;

/**
 * Result page after a coupon scan or an order comment: successType "0" (核销成功, with the income
 * line "SumMoney") and "111" (评价成功) are successes, "1" a failure; "tvmessage" is the headline.
 */
public class ScaneSuccessOfErroeActivity extends BaseActivity {

    @Override
    public int getLayout() {
        return R.layout.activity_scane_success_erroe;
    }

    @Override
    protected void initView() {
        String successType = getIntent().getStringExtra("successType");
        String tvmessage = getIntent().getStringExtra("tvmessage");
        String sumMoney = getIntent().getStringExtra("SumMoney");
        // A missing or unknown successType counts as failure, so it gets the failure icon and the
        // 核销结果 title.
        boolean success = "0".equals(successType) || "111".equals(successType);
        ((TextView) findViewById(R.id.base_title)).setText("111".equals(successType) ? "评价结果" : "核销结果");
        ((ImageView) findViewById(R.id.img_sucess_filed)).setImageResource(success ? R.mipmap.authenticatio_true : R.mipmap.authenticatio_false);
        ((TextView) findViewById(R.id.tv_message)).setText(tvmessage);
        TextView tvContent = findViewById(R.id.tv_content);
        // Only a missing extra hides the line; an empty string leaves it visible and blank.
        if (sumMoney != null) {
            tvContent.setText(sumMoney);
        } else {
            tvContent.setVisibility(View.GONE);
        }
        // One listener serves both base_back and tv_back, so either of them simply finishes the
        // page.
        View.OnClickListener back = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        findViewById(R.id.base_back).setOnClickListener(back);
        findViewById(R.id.tv_back).setOnClickListener(back);
    }

    @Override
    protected void intData() {

    }
}
