/*
 * Handles a phone register/login request for a view. attachView stores the view and creates a
 * PhoneRegisterLoginModel. requestPhoneRegisterLoginData sends its string to the model and passes
 * the string response to PhoneRegistershowData. Only a success callback is defined, so the view
 * hears nothing from this presenter unless the model calls responseData.
 */
package com.pririlix.sheshidu.presenter;

import com.pririlix.sheshidu.contract.PhoneRegisterLoginContract;
import com.pririlix.sheshidu.model.PhoneRegisterLoginModel;

import java.lang.ref.SoftReference;

public class PhoneRegisterLoginPresenter implements PhoneRegisterLoginContract.IPhoneRegisterLoginPresenter<PhoneRegisterLoginContract.IPhoneRegisterLoginView> {

    PhoneRegisterLoginContract.IPhoneRegisterLoginView IPhoneRegisterLoginView;

    private SoftReference<PhoneRegisterLoginContract.IPhoneRegisterLoginView> iPhoneRegisterLoginViewSoftReference;

    PhoneRegisterLoginContract.IPhoneRegisterLoginModel IPhoneRegisterLoginModel;

    @Override
    public void attachView(PhoneRegisterLoginContract.IPhoneRegisterLoginView view) {

        IPhoneRegisterLoginView = view;

        iPhoneRegisterLoginViewSoftReference = new SoftReference<>(IPhoneRegisterLoginView);

        // A fresh model is created on every attachView call, replacing any earlier one.
        IPhoneRegisterLoginModel = new PhoneRegisterLoginModel();

    }

    @Override
    public void detachView(PhoneRegisterLoginContract.IPhoneRegisterLoginView view) {

        iPhoneRegisterLoginViewSoftReference.clear();

    }

    @Override
    public void requestPhoneRegisterLoginData(String PhoneRegisterLoginData) {

        IPhoneRegisterLoginModel.PhoneRegisterLoginData(PhoneRegisterLoginData, new PhoneRegisterLoginContract.IPhoneRegisterLoginModel.CallBack() {

            @Override
            public void responseData(String data) {

                IPhoneRegisterLoginView.PhoneRegistershowData(data);
            }

        });

    }
}
