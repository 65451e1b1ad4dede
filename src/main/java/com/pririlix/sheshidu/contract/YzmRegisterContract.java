/*
 * Declares the roles for a registration request carrying one string from presenter to model, with
 * a string result returned through the model's single CallBack method for the view.
 */
package com.pririlix.sheshidu.contract;

public interface YzmRegisterContract {

    interface IYzmRegisterView {
        //展示view
        void showYzmRegisterData(String data);
    }

    interface IYzmRegisterPresenter<YzmRegisterView> {
        //绑定view
        void attachView(YzmRegisterView view);

        void requestYzmRegisterData(String code);

        //解绑view
        void detachView(YzmRegisterView view);
    }

    interface IYzmRegisterModel {
        //获取数据
        void YzmRegisterData(String phone, CallBack callBack);

        interface CallBack {
            //请求数据返回
            void responseData(String data);
        }
    }
}
