/*
 * Sends a phone number to the model and shows the model's string reply on the attached view.
 * attachView creates the model and sets the view field and the soft reference, so it must precede
 * requestForgetPassData.
 */
package com.pririlix.sheshidu.presenter;

import com.pririlix.sheshidu.contract.ForgetPassContract;
import com.pririlix.sheshidu.model.ForgetPassModel;

import java.lang.ref.SoftReference;

public class ForgetPassPresenter  implements ForgetPassContract.IForgetPassPresenter<ForgetPassContract.IForgetPassView>{
    ForgetPassContract.IForgetPassView IForgetPassView;
    ForgetPassContract.IForgetPassModel IForgetPassModel;

    private SoftReference<ForgetPassContract.IForgetPassView> iForgetPassViewSoftReference;
    @Override
    public void attachView(ForgetPassContract.IForgetPassView IForgetPassView) {
        this.IForgetPassView = IForgetPassView;
        iForgetPassViewSoftReference = new SoftReference<>(IForgetPassView);
        this.IForgetPassModel = new ForgetPassModel();
    }

    @Override
    public void detachView(ForgetPassContract.IForgetPassView IForgetPassView) {
        iForgetPassViewSoftReference.clear();
    }

    @Override
    public void requestForgetPassData(String phoneNumber) {
        IForgetPassModel.ForgetPassData(phoneNumber, new ForgetPassContract.IForgetPassModel.CallBack() {
            @Override
            public void responseData(String bean) {
               // The reply arrives as a plain String, not a bean, and is passed to showData
               // without parsing. Interpreting it is up to the view.
               IForgetPassView.showData(bean);
            }
        });
    }
}
