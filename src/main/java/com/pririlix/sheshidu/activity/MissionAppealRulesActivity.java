/*
 * Shows the appeal rules screen: a fixed title and two paragraphs of rule text rendered from HTML
 * strings, with both back views closing the screen. The views are bound in onCreate, and the text
 * is set in initView.
 */
package com.pririlix.sheshidu.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririlix.sheshidu.R;

/**
 * 申诉规则页面
 */

public class MissionAppealRulesActivity extends BaseActivity {


    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.Tv_text1)
    TextView TvText1;
    @BindView(R.id.Tv_text2)
    TextView TvText2;


    @Override
    public int getLayout() {
        return R.layout.activity_mission_appeal_rules;
    }

    @Override
    protected void intData() {


    }

    @Override
    protected void initView() {
        baseTitle.setTextSize(18);
        baseTitle.setText("申诉规则");
        baseTitle.setTextColor(Color.parseColor("#000000"));

        // Html.fromHtml renders <b> as bold and <br> as a line break; the breaks are fixed in the
        // string, so lines break at those points and not only where the view width runs out.
        TvText1.setText(Html.fromHtml("<b>申诉被提交至后台后将由后台来判定该次申诉是否合<br>理，</b>若平台判定申诉合理则表示认领者所提交的认领<br>结果符合发布者原定标准，认领者提交任务成功可获<br>得相应赏金；若平台判定申诉不合理则表示认领者的<br>认领结果未达到发布者原定的标准，认领者提交任务<br>失败，无法获得相应赏金。"));
        TvText2.setText(Html.fromHtml("<b>每个提交任务只有一次提交申诉机会，且全由平台定<br>夺。</b>因此为了避免伤害感情的行为发生请发布者清晰<br>描述提交要求，认领者提前确认发布提交要求，<b>模棱<br>两可的描述导致的判定结果，平台一律不负责！</b>"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound fields are null until this call, and initView writes to them.
        ButterKnife.bind(this);

    }


    /**
     * Both the back image and its frame close the screen.
     */
    @OnClick({R.id.base_backimg, R.id.base_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_backimg:
            case R.id.base_back:
                finish();
                break;
        }
    }
}
