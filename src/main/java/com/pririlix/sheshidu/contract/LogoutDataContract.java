/*
 * Follows the same no-argument pattern: the presenter triggers the model, whose String reply
 * returns through CallBack to the view's showLogoutDataData.
 */
package com.pririlix.sheshidu.contract;

public interface LogoutDataContract {
    interface ILogoutDataView{
        void showLogoutDataData(String mainBeans);

    }
    /**
     * LogoutDataView is a type parameter of this interface, so attachView is not tied to
     * ILogoutDataView.
     */
    interface ILogoutDataPresenter<LogoutDataView>{
        /**
         * 请求数据
         */
        void requestLogoutDataData();


        /**
         * 绑定view
         * @param view
         */
        void attachView(LogoutDataView view);

        /**
         * 取消绑定
         * @param view
         */
        void detachView(LogoutDataView view);
    }
    interface ILogoutDataModel{
        /**
         * 获取数据
         * @param callBack 获取数据后的回调
         */
        void LogoutDataData(CallBack callBack);
        interface CallBack{
            void responseData(String data);
        }
    }
}
