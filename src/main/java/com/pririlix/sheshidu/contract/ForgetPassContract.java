/*
 * Sends a phone number from presenter to model, whose String reply returns through CallBack to the
 * view's showData.
 */
package com.pririlix.sheshidu.contract;

public interface ForgetPassContract {
    interface IForgetPassView{
        void showData(String commentsBean);

    }
    interface IForgetPassPresenter<ForgetPassView>{
        /**
         * 请求数据
         */
        void requestForgetPassData(String phone);


        /**
         * 绑定view
         * @param view
         */
        void attachView(ForgetPassView view);

        /**
         * 取消绑定
         * @param view
         */
        void detachView(ForgetPassView view);
    }
    interface IForgetPassModel{
        /**
         * 获取数据
         * @param callBack 获取数据后的回调
         */
        void ForgetPassData(String phone, CallBack callBack);
        /**
         * The reply stays a raw String, and this contract declares no error callback.
         */
        interface CallBack{
            void responseData(String data);
        }
    }
}
