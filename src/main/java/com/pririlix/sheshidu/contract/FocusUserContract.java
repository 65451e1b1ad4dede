/*
 * Fetches the followed-user list. The presenter passes a string to the model, and the CallBack
 * answers with a FocusUserBean or a Throwable, matching the view's showData and httpError.
 */
package com.pririlix.sheshidu.contract;

import com.pririlix.sheshidu.bean.FocusUserBean;

/**
 * describe :关注界面
 */
public interface FocusUserContract {
    interface IFocusUserView{
        void showData(FocusUserBean loginBean);
        void httpError(Throwable errorMsg);
    }
    /**
     * IFocusUserView in angle brackets is this interface's type parameter, and it shadows the view
     * interface above.
     */
    interface IFocusUserPresenter<IFocusUserView>{
        /**
         * 请求数据
         */
        void requestFocusUserData(String phone);


        /**
         * 绑定view
         * @param view
         */
        void attachView(IFocusUserView view);

        /**
         * 取消绑定
         * @param view
         */
        void detachView(IFocusUserView view);
    }
    interface IFocusUserModel{
        /**
         * 获取数据
         * @param callBack 获取数据后的回调
         */
        void containFocusUserData(String phone, CallBack callBack);
        interface CallBack{
            void responseHttpMessage(Throwable errorMsg);
            void responseData(FocusUserBean LsBean);
        }
    }
}
