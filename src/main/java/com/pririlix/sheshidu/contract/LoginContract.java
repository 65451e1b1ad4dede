/*
 * Requests login data with no arguments. The model answers through CallBack with a String that the
 * view shows.
 */
package com.pririlix.sheshidu.contract;

public interface LoginContract {
    interface ILoginView{
        void showData(String loginBean);

    }
    /**
     * This ILoginPresenter is separate from the one in ILoginContract, and its type parameter
     * shadows the ILoginView above.
     */
    interface ILoginPresenter<ILoginView>{
        /**
         * 请求数据
         */
        void requestLoginData();


        /**
         * 绑定view
         * @param view
         */
        void attachView(ILoginView view);

        /**
         * 取消绑定
         * @param view
         */
        void detachView(ILoginView view);
    }
    interface ILoginModel{
        /**
         * 获取数据
         * @param callBack 获取数据后的回调
         */
        void containLoginData(CallBack callBack);
        interface CallBack{
            void responseData(String LsBean);
        }
    }
}
