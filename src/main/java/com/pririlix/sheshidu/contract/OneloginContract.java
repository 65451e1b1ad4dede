/*
 * Declares the roles for a one-step login: the presenter receives a token string, the model takes
 * it as key and returns a string result through its single CallBack method.
 */
package com.pririlix.sheshidu.contract;

public interface OneloginContract {


    interface IOneloginView {
        //展示view
        void showOneloginData(String data);
    }

    interface IOneloginPresenter<OneloginView> {
        //绑定view
        void attachView(OneloginView view);

        void requestOneloginData(String token);

        //解绑view
        void detachView(OneloginView view);
    }

    interface IOneloginModel {
        //获取数据
        void OneloginData(String key, CallBack callBack);

        interface CallBack {
            //请求数据返回
            void responseData(String loginBean);
        }
    }
}
