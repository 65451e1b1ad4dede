/*
 * Presenter that sends a login code to a WxLoginModel and forwards the string reply to
 * showWxLoginData on the attached view. The model is created in attachView, so requestWxLoginData
 * needs attachView to have run first.
 */
package com.pririlix.sheshidu.presenter;

import com.pririlix.sheshidu.contract.WxLoginContract;
import com.pririlix.sheshidu.model.WxLoginModel;

import java.lang.ref.SoftReference;

public class WxLoginPresenter implements WxLoginContract.IWxLoginPresenter<WxLoginContract.IWxLoginView> {

    WxLoginContract.IWxLoginView IWxLoginView;
    /**
     * The field has the same name as the model class. In requestWxLoginData the WxLoginModel
     * prefix resolves to this field, not to the class, while new WxLoginModel() in attachView
     * names the class.
     */
    WxLoginContract.IWxLoginModel WxLoginModel;

    @Override
    public void attachView(WxLoginContract.IWxLoginView view) {
        this.IWxLoginView=view;
        iWxLoginViewSoftReference=new SoftReference<WxLoginContract.IWxLoginView>(IWxLoginView);
        WxLoginModel=new WxLoginModel();
    }

    @Override
    public void detachView(WxLoginContract.IWxLoginView view) {
        iWxLoginViewSoftReference.clear();
    }

    @Override
    public void requestWxLoginData(String code) {
        WxLoginModel.WxLoginData(code,new WxLoginContract.IWxLoginModel.CallBack() {
            @Override
            public void responseData(String user) {
                IWxLoginView.showWxLoginData(user);
            }
        });
    }

    private SoftReference<WxLoginContract.IWxLoginView> iWxLoginViewSoftReference;
}
