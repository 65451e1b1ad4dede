/*
 * Logs in with a map of string fields. The presenter hands the whole HashMap to the model, which
 * answers through CallBackListenter with a MyLoginBean that the view gets in loginData.
 */
package com.pririlix.sheshidu.contract;

import com.pririlix.sheshidu.bean.MyLoginBean;

import java.util.HashMap;

/**
 * 登陆
 */

public interface ILoginContract {
    interface ILoginView{
        void loginData(MyLoginBean myLoginBean);

    }
    /**
     * The HashMap in the request is passed by reference, so changing it after the call can affect
     * a model that is still reading it.
     */
    interface ILoginPresenter<ILoginView>{
        /**
         * 请求数据
         */
        void requestLoginData(HashMap<String,String> hashMap);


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
        void contextLoginData(HashMap<String,String> hashMap, CallBackListenter callBack);
        interface CallBackListenter{
            void responseData(MyLoginBean loginBean);
        }
    }
}
