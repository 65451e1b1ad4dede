/*
 * Declares the roles for a request taking an int type, a phone and a code, passed from presenter
 * to model in that order, with a string result returned through the CallBack for the view.
 */
package com.pririlix.sheshidu.contract;

public interface VerifyYzmContract {

    interface IVerifyYzmView {
        //展示view
        void showVerifyYzmData(String data);
    }

    interface IVerifyYzmPresenter<VerifyYzmView> {
        //绑定view
        void attachView(VerifyYzmView view);

        void requestVerifyYzmData(int type, String phone, String code);

        //解绑view
        void detachView(VerifyYzmView view);
    }

    interface IVerifyYzmModel {
        //获取数据
        void VerifyYzmData(int type,String phone,String code, CallBack callBack);

        interface CallBack {
            //请求数据返回
            void responseData(String loginBean);
        }
    }
}
