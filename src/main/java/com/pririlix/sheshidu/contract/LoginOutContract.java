/*
 * Sends a no-argument request from presenter to model, whose String reply returns through CallBack
 * to the view's showData.
 */
package com.pririlix.sheshidu.contract;

public interface LoginOutContract {
    interface ILoginOutView{
        void showData(String commBean);

    }
    interface ILoginOutPresenter<LoginOutView>{
        /**
         * 请求数据
         */
        void requestLoginOutData();


        /**
         * 绑定view
         * @param view
         */
        void attachView(LoginOutView view);

        /**
         * 取消绑定
         * @param view
         */
        void detachView(LoginOutView view);
    }
    interface ILoginOutModel{
        /**
         * 获取数据
         * @param callBack 获取数据后的回调
         */
        void LoginOutData(CallBack callBack);
        /**
         * No error callback is declared, so only a String reply is reported.
         */
        interface CallBack{
            void responseData(String LsBean);
        }
    }
}
