/*
 * Presenter that sends a login code to a WechatQqLoginModel and passes the string reply to the
 * attached view's showData. attachView stores the view, keeps a soft reference to it and builds
 * the model. It must come before requestWechatQqLoginData, which uses that model.
 */
package com.pririlix.sheshidu.presenter;

import com.pririlix.sheshidu.contract.WechatQqLoginContract;
import com.pririlix.sheshidu.model.WechatQqLoginModel;

import java.lang.ref.SoftReference;

public class WechatQqLoginPresenter implements WechatQqLoginContract.IWechatQqLoginPresenter<WechatQqLoginContract.IWechatQqLoginView> {

    WechatQqLoginContract.IWechatQqLoginView IWechatQqLoginView;
    WechatQqLoginContract.IWechatQqLoginModel IWechatQqLoginModel;

    @Override
    public void attachView(WechatQqLoginContract.IWechatQqLoginView view) {
        this.IWechatQqLoginView=view;
        iWechatQqLoginViewSoftReference=new SoftReference<WechatQqLoginContract.IWechatQqLoginView>(IWechatQqLoginView);
        IWechatQqLoginModel=new WechatQqLoginModel();
    }

    @Override
    public void detachView(WechatQqLoginContract.IWechatQqLoginView view) {
        iWechatQqLoginViewSoftReference.clear();
    }

    @Override
    public void requestWechatQqLoginData(String code) {
        IWechatQqLoginModel.WechatQqLoginData(code, new WechatQqLoginContract.IWechatQqLoginModel.CallBack(){
            @Override
            public void responseData(String user) {
                // This uses the strong field rather than the soft reference, so clearing the soft
                // reference in detachView does not stop the call.
                IWechatQqLoginView.showData(user);
            }
        });
    }
    private SoftReference<WechatQqLoginContract.IWechatQqLoginView> iWechatQqLoginViewSoftReference;
}
