/*
 * Runs a help screen with five text tabs over one shared container, showing one question fragment
 * at a time. initView wires the tabs to onClick, opens tab 0 and bolds the user tab. Each click
 * then calls displayFragment with that tab's index and restyles all five tabs, so only the chosen
 * one has the login_bg background and bold text. displayFragment keeps each tab's fragment in a
 * field, finds existing ones by tag, hides every known fragment and then adds or shows the chosen
 * one. Fragments are therefore created on first use and stay alive while hidden.
 */
package com.pririlix.sheshidu.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.fragment.QuestionBusiness_Fragment;
import com.pririlix.sheshidu.fragment.QuestionCenterOther_Fragment;
import com.pririlix.sheshidu.fragment.QuestionCenterUser_Fragment;
import com.pririlix.sheshidu.fragment.QuestionCenter_Playwith_Fragment;
import com.pririlix.sheshidu.fragment.QuestionCenter_reward_Fragment;

public class QuestionCenterActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These three are filled by ButterKnife.bind in onCreate. The other tab views are looked up by
     * hand in initView.
     */
    @BindView(R.id.base_backimg)
    ImageView baseBackimg;
    @BindView(R.id.base_back)
    FrameLayout baseBack;
    @BindView(R.id.base_title)
    TextView baseTitle;
    private FrameLayout Question_Center_frameLayout;
    private TextView Question_Center_user;
    private TextView Question_Center_business;
    private TextView Question_Center_other;
    private TextView Question_Center_reward;
    private TextView Question_Center_Playwith;
    /**
     * Per-tab fragments, each null until displayFragment finds it by tag or creates it. Once set,
     * a fragment is reused and only hidden or shown.
     */
    private QuestionCenterUser_Fragment questionCenterUser_fragment;
    private QuestionBusiness_Fragment questionBusiness_fragment;
    private QuestionCenterOther_Fragment questionCenterOther_fragment;
    private QuestionCenter_reward_Fragment questionCenter_reward_Fragment;
    private QuestionCenter_Playwith_Fragment questionCenter_playwith_fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the three @BindView fields through this activity's ViewBinding class.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_questioncenter;
    }

    @Override
    protected void intData() {

    }

    @Override
    protected void initView() {
        // Sets the shared header to the screen title in black at 18 sp. The back frame closes the
        // activity.
        baseTitle.setText("疑问中心");
        baseTitle.setTextSize(18f);
        baseTitle.setTextColor(Color.parseColor("#000000"));
        baseBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        Question_Center_frameLayout = (FrameLayout) findViewById(R.id.Question_Center_frameLayout);
        Question_Center_user = (TextView) findViewById(R.id.Question_Center_user);
        Question_Center_business = (TextView) findViewById(R.id.Question_Center_business);
        Question_Center_other = (TextView) findViewById(R.id.Question_Center_other);
        Question_Center_reward = (TextView) findViewById(R.id.Question_Center_reward);
        Question_Center_Playwith = (TextView) findViewById(R.id.Question_Center_Playwith);
        // All five tabs share this activity as their listener, and onClick tells them apart by
        // view id.
        Question_Center_user.setOnClickListener(this);
        Question_Center_business.setOnClickListener(this);
        Question_Center_other.setOnClickListener(this);
        Question_Center_reward.setOnClickListener(this);
        Question_Center_Playwith.setOnClickListener(this);
        // Opens the user tab first. Only that tab is restyled here, so the other tabs keep the
        // look the layout gives them until a tab is clicked.
        displayFragment(0);
        Question_Center_user.setBackground(getResources().getDrawable(R.drawable.login_bg));
        Question_Center_user.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    /**
     * Each case shows its tab's fragment, gives the chosen tab login_bg and bold text, and resets
     * the other four to tv_bgcancerpay and normal text. Clicking the tab that is already chosen
     * repeats the same steps with no visible change.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.Question_Center_user:
                //个人用户
                displayFragment(0);
                Question_Center_user.setBackground(getResources().getDrawable(R.drawable.login_bg));
                Question_Center_business.setBackground(getResources().getDrawable(R.drawable.tv_bgcancerpay));
                Question_Center_other.setBackground(getResources().getDrawable(R.drawable.tv_bgcancerpay));
                Question_Center_reward.setBackground(getResources().getDrawable(R.drawable.tv_bgcancerpay));
                Question_Center_Playwith.setBackground(getResources().getDrawable(R.drawable.tv_bgcancerpay));
                Question_Center_user.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                Question_Center_business.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                Question_Center_other.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                Question_Center_reward.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                Question_Center_Playwith.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            case R.id.Question_Center_business:
                //商家用户
                displayFragment(1);
                Question_Center_business.setBackground(getResources().getDrawable(R.drawable.login_bg));
                Question_Center_user.setBackground(getResources().getDrawable(R.drawable.tv_bgcancerpay));
                Question_Center_other.setBackground(getResources().getDrawable(R.drawable.tv_bgcancerpay));
                Question_Center_reward.setBackground(getResources().getDrawable(R.drawable.tv_bgcancerpay));
                Question_Center_Playwith.setBackground(getResources().getDrawable(R.drawable.tv_bgcancerpay));
                Question_Center_business.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                Question_Center_user.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                Question_Center_other.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                Question_Center_reward.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                Question_Center_Playwith.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            // The index is not the on-screen order: the other tab passes 3 and the reward tab
            // passes 2, matching the tags tab3 and tab2 that displayFragment uses for those
            // fragments.
            case R.id.Question_Center_other:
                displayFragment(3);
                Question_Center_other.setBackground(getResources().getDrawable(R.drawable.login_bg));
                Question_Center_user.setBackground(getResources().getDrawable(R.drawable.tv_bgcancerpay));
                Question_Center_business.setBackground(getResources().getDrawable(R.drawable.tv_bgcancerpay));
                Question_Center_reward.setBackground(getResources().getDrawable(R.drawable.tv_bgcancerpay));
                Question_Center_Playwith.setBackground(getResources().getDrawable(R.drawable.tv_bgcancerpay));
                Question_Center_other.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                Question_Center_user.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                Question_Center_business.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                Question_Center_reward.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                Question_Center_Playwith.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            case R.id.Question_Center_reward:
                //悬赏者
                displayFragment(2);
                Question_Center_reward.setBackground(getResources().getDrawable(R.drawable.login_bg));
                Question_Center_other.setBackground(getResources().getDrawable(R.drawable.tv_bgcancerpay));
                Question_Center_user.setBackground(getResources().getDrawable(R.drawable.tv_bgcancerpay));
                Question_Center_business.setBackground(getResources().getDrawable(R.drawable.tv_bgcancerpay));
                Question_Center_Playwith.setBackground(getResources().getDrawable(R.drawable.tv_bgcancerpay));
                Question_Center_reward.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                Question_Center_other.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                Question_Center_user.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                Question_Center_business.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                Question_Center_Playwith.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            // Resets the tabs the same way as the other cases, but styles the chosen tab last
            // instead of first.
            case R.id.Question_Center_Playwith:
                displayFragment(4);
                Question_Center_reward.setBackground(getResources().getDrawable(R.drawable.tv_bgcancerpay));
                Question_Center_other.setBackground(getResources().getDrawable(R.drawable.tv_bgcancerpay));
                Question_Center_user.setBackground(getResources().getDrawable(R.drawable.tv_bgcancerpay));
                Question_Center_business.setBackground(getResources().getDrawable(R.drawable.tv_bgcancerpay));
                Question_Center_Playwith.setBackground(getResources().getDrawable(R.drawable.login_bg));
                Question_Center_reward.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                Question_Center_other.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                Question_Center_user.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                Question_Center_business.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                Question_Center_Playwith.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
        }

    }

    /**
     * Changes which fragment is visible and returns nothing. The tag lookups run first so that
     * fragments the fragment manager already holds are reused instead of being added a second time
     * under the same tag. This includes fragments it restored after the activity was recreated.
     * Example: the first call with type 0 finds no tags, hides nothing, and adds a new user
     * fragment as tab0. A later call with type 1 hides tab0 and adds tab1. Calling type 0 again
     * hides both and shows tab0.
     */
    private void displayFragment(int type) {
        if (questionCenterUser_fragment == null) questionCenterUser_fragment = (QuestionCenterUser_Fragment) getSupportFragmentManager().findFragmentByTag("tab0");
        if (questionBusiness_fragment == null) questionBusiness_fragment = (QuestionBusiness_Fragment) getSupportFragmentManager().findFragmentByTag("tab1");
        if (questionCenter_reward_Fragment == null) questionCenter_reward_Fragment = (QuestionCenter_reward_Fragment) getSupportFragmentManager().findFragmentByTag("tab2");
        if (questionCenterOther_fragment == null) questionCenterOther_fragment = (QuestionCenterOther_Fragment) getSupportFragmentManager().findFragmentByTag("tab3");
        if (questionCenter_playwith_fragment == null) questionCenter_playwith_fragment = (QuestionCenter_Playwith_Fragment) getSupportFragmentManager().findFragmentByTag("tab4");
        // Hiding comes before the switch because commits are queued in order. The chosen
        // fragment's hide therefore runs before its show, and it ends up visible. A type outside 0
        // to 4 leaves every fragment hidden.
        hideFragment();
        switch (type) {
            case 0:
                // A null field at this point means no fragment has this tag yet. It is created and
                // added to the container under the tag that later lookups search for.
                if (questionCenterUser_fragment == null) {
                    questionCenterUser_fragment = new QuestionCenterUser_Fragment();
                    getSupportFragmentManager().beginTransaction().add(R.id.Question_Center_frameLayout, questionCenterUser_fragment, "tab0").commit();
                } else {
                    getSupportFragmentManager().beginTransaction().show(questionCenterUser_fragment).commit();
                }
                break;
            case 1:
                if (questionBusiness_fragment == null) {
                    questionBusiness_fragment = new QuestionBusiness_Fragment();
                    getSupportFragmentManager().beginTransaction().add(R.id.Question_Center_frameLayout, questionBusiness_fragment, "tab1").commit();
                } else {
                    getSupportFragmentManager().beginTransaction().show(questionBusiness_fragment).commit();
                }
                break;
            case 2:
                if (questionCenter_reward_Fragment == null) {
                    questionCenter_reward_Fragment = new QuestionCenter_reward_Fragment();
                    getSupportFragmentManager().beginTransaction().add(R.id.Question_Center_frameLayout, questionCenter_reward_Fragment, "tab2").commit();
                } else {
                    getSupportFragmentManager().beginTransaction().show(questionCenter_reward_Fragment).commit();
                }
                break;
            case 3:
                if (questionCenterOther_fragment == null) {
                    questionCenterOther_fragment = new QuestionCenterOther_Fragment();
                    getSupportFragmentManager().beginTransaction().add(R.id.Question_Center_frameLayout, questionCenterOther_fragment, "tab3").commit();
                } else {
                    getSupportFragmentManager().beginTransaction().show(questionCenterOther_fragment).commit();
                }
                break;
            case 4:
                if (questionCenter_playwith_fragment == null) {
                    questionCenter_playwith_fragment = new QuestionCenter_Playwith_Fragment();
                    getSupportFragmentManager().beginTransaction().add(R.id.Question_Center_frameLayout, questionCenter_playwith_fragment, "tab4").commit();
                } else {
                    getSupportFragmentManager().beginTransaction().show(questionCenter_playwith_fragment).commit();
                }
                break;
        }
    }

    /**
     * Hides every fragment created so far, each in its own transaction. Fields that are still null
     * are skipped, so the first call commits nothing.
     */
    private void hideFragment() {
        if (questionCenterUser_fragment != null) {
            getSupportFragmentManager().beginTransaction().hide(questionCenterUser_fragment).commit();
        }
        if (questionBusiness_fragment != null) {
            getSupportFragmentManager().beginTransaction().hide(questionBusiness_fragment).commit();
        }
        if (questionCenterOther_fragment != null) {
            getSupportFragmentManager().beginTransaction().hide(questionCenterOther_fragment).commit();
        }
        if (questionCenter_reward_Fragment != null) {
            getSupportFragmentManager().beginTransaction().hide(questionCenter_reward_Fragment).commit();
        }
        if (questionCenter_playwith_fragment != null) {
            getSupportFragmentManager().beginTransaction().hide(questionCenter_playwith_fragment).commit();
        }
    }


}
