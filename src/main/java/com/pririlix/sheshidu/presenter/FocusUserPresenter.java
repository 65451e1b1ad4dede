/*
 * Sends a string of other users' ids to the model and reports either the FocusUserBean or a
 * Throwable to the attached view. attachView must be called first, because it creates the model
 * and sets the view field, and the callback uses both. detachView clears only the soft reference.
 */
package com.pririlix.sheshidu.presenter;

import com.pririlix.sheshidu.bean.FocusUserBean;
import com.pririlix.sheshidu.contract.FocusUserContract;
import com.pririlix.sheshidu.model.FocusUserModel;

import java.lang.ref.SoftReference;

public class FocusUserPresenter implements FocusUserContract.IFocusUserPresenter<FocusUserContract.IFocusUserView> {
    FocusUserContract.IFocusUserView IFocusUserView;
    FocusUserContract.IFocusUserModel IFocusUserModel;

    private SoftReference<FocusUserContract.IFocusUserView> iFocusUserViewSoftReference;

    @Override
    public void attachView(FocusUserContract.IFocusUserView IFocusUserView) {
        this.IFocusUserView = IFocusUserView;
        iFocusUserViewSoftReference = new SoftReference<>(IFocusUserView);
        this.IFocusUserModel = new FocusUserModel();
    }

    @Override
    public void detachView(FocusUserContract.IFocusUserView IFocusUserView) {
        iFocusUserViewSoftReference.clear();
    }

    @Override
    public void requestFocusUserData(String otherUserIds) {
        IFocusUserModel.containFocusUserData(otherUserIds, new FocusUserContract.IFocusUserModel.CallBack() {
            @Override
            public void responseData(FocusUserBean bean) {
                IFocusUserView.showData(bean);
            }
            @Override
            public void responseHttpMessage(Throwable e) {
                // Success and failure go to separate view methods, showData and httpError, so the
                // view handles each outcome on its own path.
                IFocusUserView.httpError(e);
            }
        });
    }
}
