/*
 * Merchant screen that inflates layout_exclusive_business and keeps references to five views bound
 * by ButterKnife. Taps on ten controls all reach a single click handler, which branches on the
 * tapped view's id.
 */
package com.pririlix.sheshidu.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.activity.MerchantSettingsActivity;

/**
 * 专属商家详情页
 */
public class ExclusiveBusinessFragment extends MyFragment {
    private static final int REQUEST_CODE = 1001;
    @BindView(R.id.business_username)
    TextView businessUsername;
    @BindView(R.id.business_userid)
    TextView businessUserid;
    @BindView(R.id.business_bi_sum)
    TextView businessBiSum;
    @BindView(R.id.business_branch_sum)
    TextView businessBranchSum;
    @BindView(R.id.business_sponsor_recycle)
    RecyclerView businessSponsorRecycle;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_exclusive_business;
    }

    @Override
    protected void initData() {

    }

    /**
     * One handler serves every id listed in the annotation, and the switch chooses the branch by
     * view.getId(). The business_merchant_settings branch opens MerchantSettingsActivity through
     * the inherited skipActivity.
     */
    @OnClick({R.id.business_down, R.id.business_scan, R.id.bureau_management, R.id.evaluation_management, R.id.business_sponsor_question,
            R.id.business_sponsor, R.id.business_bureau_question, R.id.business_bureau, R.id.business_merchant_settings, R.id.business_package_settings})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.business_down:
                break;
            case R.id.business_scan:
                break;
            case R.id.bureau_management:
                break;
            case R.id.evaluation_management:
                break;
            case R.id.business_sponsor_question:
                break;
            case R.id.business_sponsor:
                break;
            case R.id.business_bureau_question:
                break;
            case R.id.business_bureau:
                break;
            case R.id.business_merchant_settings:
                skipActivity(MerchantSettingsActivity.class);
                break;
            case R.id.business_package_settings:
                break;
        }
    }
}
