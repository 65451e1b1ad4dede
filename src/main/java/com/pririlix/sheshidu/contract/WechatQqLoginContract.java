/*
 * Declares the roles for a login step driven by a code string: the presenter receives the code,
 * the model takes a data string, and one string result returns through the CallBack.
 */
package com.pririlix.sheshidu.contract;

public interface WechatQqLoginContract {

    interface IWechatQqLoginView {
        //展示view
        void showData(String qqLoginBean);
    }

    interface IWechatQqLoginPresenter<WechatQqLoginView> {
        //绑定view
        void attachView(WechatQqLoginView view);

        void requestWechatQqLoginData(String code);

        //解绑view
        void detachView(WechatQqLoginView view);
    }

    interface IWechatQqLoginModel {
        //获取数据
        void WechatQqLoginData( String data, CallBack callBack);

        interface CallBack {
            //请求数据返回
            void responseData(String data);
        }
    }
}
