/*
 * Declares the roles for password login, passing one string from presenter to model and one string
 * back through the CallBack; no failure callback is declared.
 */
package com.pririlix.sheshidu.contract;

public interface PwdLoginContract {

    interface IPwdLoginView {
        //展示view
        void showPwdLoginData(String data);
    }

    interface IPwdLoginPresenter<PwdLoginView> {
        //绑定view
        void attachView(PwdLoginView view);

        void requestPwdLoginData(String token);

        //解绑view
        void detachView(PwdLoginView view);
    }

    interface IPwdLoginModel {
        //获取数据
        void PwdLoginData(String key, CallBack callBack);

        interface CallBack {
            //请求数据返回
            void responseData(String loginBean);
        }
    }
}
