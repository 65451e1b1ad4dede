/*
 * Loads membership-center data through a MembershipCenterModel and shows the MembershipCenterBean
 * via the view's showMembershipCenterData. attachView creates the model and must precede
 * requestMembershipCenterData.
 */
package com.pririlix.sheshidu.presenter;

import com.pririlix.sheshidu.bean.MembershipCenterBean;
import com.pririlix.sheshidu.contract.MembershipCenterContract;
import com.pririlix.sheshidu.model.MembershipCenterModel;

import java.lang.ref.SoftReference;

public class MembershipCenterPresenter implements MembershipCenterContract.IMembershipCenterPresenter<MembershipCenterContract.IMembershipCenterView>{
    private SoftReference<MembershipCenterContract.IMembershipCenterView> iMembershipCenterViewSoftReference;
    MembershipCenterContract.IMembershipCenterModel IMembershipCenterModel;
    MembershipCenterContract.IMembershipCenterView IMembershipCenterView;
    @Override
    public void attachView(MembershipCenterContract.IMembershipCenterView view) {
        this.IMembershipCenterView = view;
        iMembershipCenterViewSoftReference = new SoftReference<>(IMembershipCenterView);
        IMembershipCenterModel = new MembershipCenterModel();
    }

    @Override
    public void detachView(MembershipCenterContract.IMembershipCenterView view) {
        // Only the soft reference is cleared; the IMembershipCenterView field still refers to the
        // view, and the callback calls it without a null check.
        iMembershipCenterViewSoftReference.clear();
    }

    @Override
    public void requestMembershipCenterData() {
        // This contract's CallBack reports results through responseMembershipCenterData, and no
        // error path is handled here.
        IMembershipCenterModel.MembershipCenterData(new MembershipCenterContract.IMembershipCenterModel.CallBack() {
            @Override
            public void responseMembershipCenterData(MembershipCenterBean bean) {
                IMembershipCenterView.showMembershipCenterData(bean);
            }
        });
    }
}
