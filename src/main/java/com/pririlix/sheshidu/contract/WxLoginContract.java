/*
 * Declares the roles for a login step where the presenter takes a token string, the model takes a
 * data string, and the CallBack returns a string for showWxLoginData.
 */
package com.pririlix.sheshidu.contract;

public interface WxLoginContract {

    interface IWxLoginView {
        //展示view
        void showWxLoginData(String loginResultBean);
    }

    interface IWxLoginPresenter<WxloginView> {
        //绑定view
        void attachView(WxloginView view);

        void requestWxLoginData(String token);

        //解绑view
        void detachView(WxloginView view);
    }

    interface IWxLoginModel {
        //获取数据
        void WxLoginData( String data, CallBack callBack);

        interface CallBack {
            //请求数据返回
            void responseData(String data);
        }
    }
}
