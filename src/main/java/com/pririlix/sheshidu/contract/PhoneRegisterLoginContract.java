/*
 * Declares the roles for a phone-number registration or login step: the phone string goes from
 * presenter to model, whose single CallBack method returns a string result for the view's
 * PhoneRegistershowData.
 */
package com.pririlix.sheshidu.contract;

public interface PhoneRegisterLoginContract {

    interface IPhoneRegisterLoginView {
        //展示view
        void PhoneRegistershowData(String data);
    }

    interface IPhoneRegisterLoginPresenter<PhoneRegisterLoginView> {
        //绑定view
        void attachView(PhoneRegisterLoginView view);

        void requestPhoneRegisterLoginData(String phone);

        //解绑view
        void detachView(PhoneRegisterLoginView view);
    }

    interface IPhoneRegisterLoginModel {
        //获取数据
        void PhoneRegisterLoginData(String phone, CallBack callBack);

        interface CallBack {
            //请求数据返回
            void responseData(String loginBean);
        }
    }
}
