/*
 * Runs a password-login request for a view. attachView stores the view and a PwdLoginModle.
 * requestPwdLoginData passes its string to the model and hands the string result from the callback
 * to showPwdLoginData.
 */
package com.pririlix.sheshidu.presenter;

import com.pririlix.sheshidu.contract.PwdLoginContract;
import com.pririlix.sheshidu.model.PwdLoginModle;

import java.lang.ref.WeakReference;

public class PwdLoginPresenter implements PwdLoginContract.IPwdLoginPresenter<PwdLoginContract.IPwdLoginView> {

    PwdLoginContract.IPwdLoginView IPwdLoginView;
    /**
     * This is a WeakReference, unlike the SoftReference used by the other presenters here.
     * detachView clears it, while IPwdLoginView still keeps the view.
     */
    private WeakReference<PwdLoginContract.IPwdLoginView> iPwdLoginViewWeakReference;
    PwdLoginContract.IPwdLoginModel PwdLoginModle;

    @Override
    public void attachView(PwdLoginContract.IPwdLoginView view) {
        IPwdLoginView = view;
        iPwdLoginViewWeakReference = new WeakReference<>(IPwdLoginView);
        PwdLoginModle = new PwdLoginModle();
    }

    @Override
    public void detachView(PwdLoginContract.IPwdLoginView view) {
        iPwdLoginViewWeakReference.clear();
    }

    @Override
    public void requestPwdLoginData(String pwdLoginData) {
        PwdLoginModle.PwdLoginData(pwdLoginData, new PwdLoginContract.IPwdLoginModel.CallBack() {

            @Override
            public void responseData(String data) {
                IPwdLoginView.showPwdLoginData(data);
            }
        });
    }
}
