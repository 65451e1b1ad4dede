/*
 * Shows one of seven membership help topics, picked by the string extra "vipsum" on the launching
 * intent, by filling a title bar, a question heading and a body text. The binding class in the
 * same package injects the four views. The back frame in the title bar closes the screen.
 */
package com.pririlix.sheshidu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririlix.sheshidu.R;

public class HelpCenterActivity extends BaseActivity {

    @BindView(R.id.base_back)
    FrameLayout baseBack;
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.help_title)
    TextView helpTitle;
    @BindView(R.id.help_text)
    TextView helpText;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the four annotated fields by looking them up in the window's decor view, so the
        // layout must already be attached when this runs.
        ButterKnife.bind(this);

    }

    @Override
    public int getLayout() {
        return R.layout.helpcenter_layout;
    }

    @Override
    protected void intData() {

    }

    @Override
    protected void initView() {
        // The extra has to be present, because equals is called on it directly; callers are
        // expected to pass one of the codes "1" to "7".
        String vipsum = getIntent().getStringExtra("vipsum");
        baseBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // These are separate ifs, not else-if, but the codes all differ, so at most one block
        // runs. For example, "3" runs only the third block. A code outside "1" to "7" leaves the
        // three text views with whatever the layout defines.
        if (vipsum.equals("1")){
            baseTitle.setText("帮助中心");
            helpTitle.setText("什么是会员权益？");
            helpText.setText("成为会员享有四种特权，聊天气泡、个性装扮、身份标识炫彩的昵称等各项权益");
        }
        if (vipsum.equals("2")){
            baseTitle.setText("聊天气泡");
            helpTitle.setText("什么是聊天气泡？");
            helpText.setText("成为会员方可设置专属的聊天气泡，在摄氏度的全部会话中场景中突出展示，让聊天的存在感飙升。");
        }
        if (vipsum.equals("3")){
            baseTitle.setText("查看访客");
            helpTitle.setText("什么是查看访客？");
            helpText.setText("成为会员，可以查看会员期内谁看过我的主页的访客记录，谁对你有兴趣一目了然，回访对方，缘分迅速降临，会员到期后，将无法查看近期访客，可以在会员设置中，查看访客记录在“我的”页面点击“近期访客”，查看访客记录.");
        }
        if (vipsum.equals("4")){
            baseTitle.setText("身份标识");
            helpTitle.setText("什么是身份标识？");
            helpText.setText("身份标识，尽显会员尊贵身份；效果可以体现在您发布的动态和您的介绍等区域，让你拥有独特的身份展示标志，更突出，快速获得更多关注。会员身份标识出现在摄氏度APP中姓名的后面，资料卡、客人页等处都会出现会员专属标识。\n" +
                    "注：无需设置，开通服务后自动会点亮。");
        }
        if (vipsum.equals("5")){
            baseTitle.setText("炫彩昵称");
            helpTitle.setText("什么是炫彩昵称？");
            helpText.setText("在会员期内方可对自己的昵称进行选择不同的色彩进行炫酷，此设置将通用到所有的场景中，让你的存在感得到一定的飙升。");
        }
        if (vipsum.equals("6")){
            baseTitle.setText("专属背景");
            helpTitle.setText("什么是专属背景？");
            helpText.setText("成为会员后将可以对当前聊天或者全部聊天设置不同的背景作为聊天背景、在会员期内可通过系统自带或者自定义将其设置。");
        }
        if (vipsum.equals("7")){
            baseTitle.setText("增加匹配次数");
            helpTitle.setText("什么是增加匹配次数？");
            helpText.setText("在会员期内将无限量的进行匹配、在开通会员后将享受不限制次数的匹配，在首页进行匹配即可，在会员失效后即恢复每日10次免费机会。");
        }
    }
}
