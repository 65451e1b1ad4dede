/*
 * Triggers a LoginOutModel request with no arguments and passes the String it returns to the
 * view's showData. attachView creates the model and must run before requestLoginOutData.
 */
package com.pririlix.sheshidu.presenter;

import com.pririlix.sheshidu.contract.LoginOutContract;
import com.pririlix.sheshidu.model.LoginOutModel;

import java.lang.ref.SoftReference;

public class LoginOutPresenter implements LoginOutContract.ILoginOutPresenter<LoginOutContract.ILoginOutView>{
    private SoftReference<LoginOutContract.ILoginOutView> iLoginOutViewSoftReference;
    LoginOutContract.ILoginOutModel ILoginOutModel;
    LoginOutContract.ILoginOutView ILoginOutView;
    @Override
    public void attachView(LoginOutContract.ILoginOutView view) {
        this.ILoginOutView = view;
        iLoginOutViewSoftReference = new SoftReference<>(ILoginOutView);
        ILoginOutModel = new LoginOutModel();
    }

    @Override
    public void detachView(LoginOutContract.ILoginOutView view) {
        // Clears the soft reference only; the ILoginOutView field used by the callback keeps its
        // value.
        iLoginOutViewSoftReference.clear();
    }

    @Override
    public void requestLoginOutData() {
        // The result reaches the view only through this callback.
        ILoginOutModel.LoginOutData(new LoginOutContract.ILoginOutModel.CallBack() {
            @Override
            public void responseData(String s) {
                ILoginOutView.showData(s);
            }
        });
    }
}
