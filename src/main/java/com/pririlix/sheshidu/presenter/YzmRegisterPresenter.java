/*
 * Presenter that sends a phone number to a YzmRegisterModel and passes the string reply to the
 * view's showYzmRegisterData. attachView must come before requestYzmRegisterData because it
 * creates the model; it also stores the view strongly and in a soft reference. detachView clears
 * only the soft reference, and the callback reads the strong field.
 */
package com.pririlix.sheshidu.presenter;

import com.pririlix.sheshidu.contract.YzmRegisterContract;
import com.pririlix.sheshidu.model.YzmRegisterModel;

import java.lang.ref.SoftReference;

public class YzmRegisterPresenter implements YzmRegisterContract.IYzmRegisterPresenter<YzmRegisterContract.IYzmRegisterView> {
    YzmRegisterContract.IYzmRegisterView IYzmRegisterView;
    YzmRegisterContract.IYzmRegisterModel IYzmRegisterModel;

    @Override
    public void attachView(YzmRegisterContract.IYzmRegisterView view) {
        this.IYzmRegisterView=view;
        iYzmRegisterViewSoftReference=new SoftReference<YzmRegisterContract.IYzmRegisterView>(IYzmRegisterView);
        IYzmRegisterModel=new YzmRegisterModel();
    }

    @Override
    public void detachView(YzmRegisterContract.IYzmRegisterView view) {
        iYzmRegisterViewSoftReference.clear();
    }

    @Override
    public void requestYzmRegisterData(String phoneNumber) {
        // phoneNumber is forwarded without any format or null check.
        IYzmRegisterModel.YzmRegisterData(phoneNumber, new YzmRegisterContract.IYzmRegisterModel.CallBack(){
            @Override
            public void responseData(String user) {
                IYzmRegisterView.showYzmRegisterData(user);
            }
        });
    }
    private SoftReference<YzmRegisterContract.IYzmRegisterView> iYzmRegisterViewSoftReference;
}
