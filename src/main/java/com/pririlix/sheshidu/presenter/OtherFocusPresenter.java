/*
 * Relays other-focus data to a view. attachView saves the view and builds an OtherFocusModel.
 * requestOtherFocusData calls ContainOtherFocusData with its string and passes the resulting
 * OtherFocusUserBean to OtherFocusdata. attachView must be called before any request, or the model
 * field is still null.
 */
package com.pririlix.sheshidu.presenter;

import com.pririlix.sheshidu.bean.OtherFocusUserBean;
import com.pririlix.sheshidu.contract.OtherFocusContract;
import com.pririlix.sheshidu.model.OtherFocusModel;

import java.lang.ref.SoftReference;

public class OtherFocusPresenter implements OtherFocusContract.IOtherFocusPresenter<OtherFocusContract.IOtherFocusView> {


    OtherFocusContract.IOtherFocusView IOtherFocusView;
    private SoftReference<OtherFocusContract.IOtherFocusView> iOtherFocusViewSoftReference;
    OtherFocusContract.IOtherFocusModel IOtherFocusModel;

    @Override
    public void attachView(OtherFocusContract.IOtherFocusView view) {

        IOtherFocusView = view;
        // Wraps the parameter directly, which is the same object just stored in IOtherFocusView.
        iOtherFocusViewSoftReference = new SoftReference<>(view);
        IOtherFocusModel = new OtherFocusModel();
    }

    @Override
    public void detachView(OtherFocusContract.IOtherFocusView view) {

        iOtherFocusViewSoftReference.clear();
    }

    @Override
    public void requestOtherFocusData(String pwdLoginData) {
        IOtherFocusModel.ContainOtherFocusData(pwdLoginData, new OtherFocusContract.IOtherFocusModel.CallBack() {
            @Override
            public void responseOtherFocusData(OtherFocusUserBean data) {
                IOtherFocusView.OtherFocusdata(data);

            }
        });
    }
}
