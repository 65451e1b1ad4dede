/*
 * Submits login parameters as a String-to-String map to a LoginModelImpl and passes the returned
 * MyLoginBean to the view's loginData. attachView must run first because it creates loginModel.
 */
package com.pririlix.sheshidu.presenter;

import com.pririlix.sheshidu.bean.MyLoginBean;
import com.pririlix.sheshidu.contract.ILoginContract;
import com.pririlix.sheshidu.model.LoginModelImpl;

import java.lang.ref.SoftReference;
import java.util.HashMap;

public class LoginPresenterImpl implements ILoginContract.ILoginPresenter<ILoginContract.ILoginView>{
    private SoftReference<ILoginContract.ILoginView> iLoginViewSoftReference;
    private ILoginContract.ILoginModel loginModel;
    ILoginContract.ILoginView ILoginView;
    @Override
    public void attachView(ILoginContract.ILoginView view) {
        this.ILoginView = view;
        iLoginViewSoftReference=new SoftReference<>(view);
        loginModel=new LoginModelImpl();
    }

    @Override
    public void detachView(ILoginContract.ILoginView view) {
        iLoginViewSoftReference.clear();
        // Nulling the field makes the callback below drop a login result that arrives after
        // detach.
        this.ILoginView = null;
    }

    @Override
    public void requestLoginData(HashMap<String, String> map) {
        loginModel.contextLoginData(map, new ILoginContract.ILoginModel.CallBackListenter() {
            @Override
            public void responseData(MyLoginBean bean) {
                if (ILoginView != null) {
                    ILoginView.loginData(bean);
                }
            }
        });
    }
}
