/*
 * Declares the roles for binding a new phone number: the presenter passes the phone string to the
 * model, whose CallBack returns a string for the view's showData.
 */
package com.pririlix.sheshidu.contract;

public interface NewBindPhoneContract {

    interface INewBindPhoneView {
        //展示view
        void showData(String data);

    }

    interface INewBindPhonePresenter<NewBindPhoneView> {
        //绑定view
        void attachView(NewBindPhoneView view);

        void requestNewBindPhoneData(String phone);

        //解绑view
        void detachView(NewBindPhoneView view);
    }

    interface INewBindPhoneModel {
        //获取数据
        void NewBindPhoneData(String phone, CallBack callBack);

        interface CallBack {
            void responseData(String loginBean);
        }
    }
}
