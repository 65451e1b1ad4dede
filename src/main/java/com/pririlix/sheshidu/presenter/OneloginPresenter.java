/*
 * Ties a one-login view to a OneloginModel. attachView records the view and builds the model.
 * requestOneloginData hands its string to the model and shows the string the callback returns
 * through showOneloginData. Calling the request before attachView would hit a null model field.
 */
package com.pririlix.sheshidu.presenter;

import com.pririlix.sheshidu.contract.OneloginContract;
import com.pririlix.sheshidu.model.OneloginModel;

import java.lang.ref.SoftReference;

public class OneloginPresenter implements OneloginContract.IOneloginPresenter<OneloginContract.IOneloginView> {


    OneloginContract.IOneloginView IOneloginView;
    private SoftReference<OneloginContract.IOneloginView> iOneloginViewSoftReference;
    OneloginContract.IOneloginModel IOneloginModel;

    @Override
    public void attachView(OneloginContract.IOneloginView view) {
        IOneloginView = view;
        iOneloginViewSoftReference = new SoftReference<>(IOneloginView);
        IOneloginModel = new OneloginModel();
    }

    @Override
    public void detachView(OneloginContract.IOneloginView view) {
        iOneloginViewSoftReference.clear();

    }

    @Override
    public void requestOneloginData(String pwdLoginData) {
        IOneloginModel.OneloginData(pwdLoginData, new OneloginContract.IOneloginModel.CallBack() {

            @Override
            public void responseData(String data) {
                // Reads the plain field rather than the soft reference that detachView clears.
                IOneloginView.showOneloginData(data);
            }
        });
    }
}
