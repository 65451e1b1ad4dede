/*
 * Shows the user's membership level and growth points. initView attaches a presenter and asks it
 * for the membership-centre data, which comes back through showMembershipCenterData. That method
 * fills the grade, growth value, upgrade hint and a disabled seek bar. The back button closes the
 * screen, the right-hand icon opens a grade description dialog, and onDestroy detaches the
 * presenter.
 */
package com.pririlix.sheshidu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririlix.sheshidu.Dialog.GradeDescriptionDialog;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.bean.MembershipCenterBean;
import com.pririlix.sheshidu.contract.MembershipCenterContract;
import com.pririlix.sheshidu.presenter.MembershipCenterPresenter;

public class MemberGrowthActivity extends BaseActivity implements MembershipCenterContract.IMembershipCenterView {
    @BindView(R.id.menber_vip_grade)
    TextView menberVipGrade;
    @BindView(R.id.menber_value)
    TextView menberValue;
    @BindView(R.id.menber_upgrade)
    TextView menberUpgrade;
    @BindView(R.id.menber_day)
    TextView menberDay;
    @BindView(R.id.menber_vip_seekbar)
    SeekBar menberVipSeekbar;
    @BindView(R.id.menber_vip_sum)
    TextView menberVipSum;
    @BindView(R.id.menber_seekbar_sum)
    TextView menberSeekbarSum;
    @BindView(R.id.baseright_img)
    ImageView baserightImg;
    @BindView(R.id.base_back)
    FrameLayout baseBack;
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.vip_Growthvalue)
    LinearLayout vipGrowthvalue;
    private GradeDescriptionDialog gradeDescriptionDialog;
    /**
     * Created and attached in initView and detached in onDestroy, so it holds this view only
     * between those two calls.
     */
    MembershipCenterContract.IMembershipCenterPresenter IMembershipCenterPresenter;

    @Override
    protected void initView() {
        baseTitle.setText("会员成长体系");
        baserightImg.setImageDrawable(getResources().getDrawable(R.mipmap.icon_mem_explain));
        IMembershipCenterPresenter = new MembershipCenterPresenter();
        // Attaches before requesting, so the presenter has this view to return the result to
        // through showMembershipCenterData.
        IMembershipCenterPresenter.attachView(this);
        IMembershipCenterPresenter.requestMembershipCenterData();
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
    public int getLayout() {
        return R.layout.member_growth_layout;
    }

    @OnClick({R.id.base_back, R.id.baseright_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.baseright_img:
                // Each tap on the icon builds and shows a new dialog; the field keeps only the
                // latest one.
                gradeDescriptionDialog = new GradeDescriptionDialog(this);
                gradeDescriptionDialog.show();
                break;
        }
    }

    @Override
    public void showMembershipCenterData(MembershipCenterBean membershipCenterBean) {
        // Status 0 fills the views. Any other status shows the server message as a toast and
        // leaves the views unchanged.
        int status = membershipCenterBean.getStatus();
        String msg = membershipCenterBean.getMsg();
        if (status == 0) {
            MembershipCenterBean.DataBean data = membershipCenterBean.getData();
            // All three branches set the same views and differ only in the upgrade hint. Below 450
            // at level 9 it reads "还需N点升级满级". Below 450 at any other level it names the next
            // level. At 450 or more it shows only the next level's name.
            if (data.getGrow() < 450) {
                if (data.getMemberLevel() == 9) {
                    vipGrowthvalue.setVisibility(View.VISIBLE);
                    menberVipGrade.setText(data.getMemberLevelName());
                    menberValue.setText("成长值: " + data.getGrow());
                    // For example leftGrow 150 gives "还需150点升级满级".
                    menberUpgrade.setText("还需" + data.getLeftGrow() + "点升级满级");
                    menberSeekbarSum.setText(data.getGrow() + "/" + data.getFullGrow() + ">");
                    menberVipSum.setText(data.getMemberLevelName());
                    // Sets the bar's range before its position. For example, fullGrow 450 with
                    // grow 300 fills two thirds of the bar.
                    menberVipSeekbar.setMax(Integer.valueOf(data.getFullGrow()));
                    menberVipSeekbar.setProgress(Integer.valueOf(data.getGrow()));
                    // Disabled so the bar only shows progress and cannot be dragged.
                    menberVipSeekbar.setEnabled(false);
                } else {
                    vipGrowthvalue.setVisibility(View.VISIBLE);
                    menberVipGrade.setText(data.getMemberLevelName());
                    menberValue.setText("成长值: " + data.getGrow());
                    // For example leftGrow 150 followed by the next level's name gives "还需150点升级"
                    // and then that name.
                    menberUpgrade.setText("还需" + data.getLeftGrow() + "点升级" + data.getAfterMemberLevelName());
                    menberSeekbarSum.setText(data.getGrow() + "/" + data.getFullGrow() + ">");
                    menberVipSum.setText(data.getMemberLevelName());
                    menberVipSeekbar.setMax(Integer.valueOf(data.getFullGrow()));
                    menberVipSeekbar.setProgress(Integer.valueOf(data.getGrow()));
                    menberVipSeekbar.setEnabled(false);
                }
            } else {
                vipGrowthvalue.setVisibility(View.VISIBLE);
                menberVipGrade.setText(data.getMemberLevelName());
                menberValue.setText("成长值: " + data.getGrow());
                // At 450 growth or more the hint is just the next level's name, with no point
                // count.
                menberUpgrade.setText(data.getAfterMemberLevelName());
                menberSeekbarSum.setText(data.getGrow() + "/" + data.getFullGrow() + ">");
                menberVipSum.setText(data.getMemberLevelName());
                menberVipSeekbar.setMax(Integer.valueOf(data.getFullGrow()));
                menberVipSeekbar.setProgress(Integer.valueOf(data.getGrow()));
                menberVipSeekbar.setEnabled(false);
            }
        } else {
            ToastUtil.showShort(this, msg);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the presenter attached in initView.
        IMembershipCenterPresenter.detachView(this);
    }
}
