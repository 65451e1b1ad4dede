/*
 * Sends a phone number and an int type through the presenter to the model, which returns a raw
 * String response via CallBackListenter for the view to handle.
 */
package com.pririlix.sheshidu.contract;

import org.json.JSONException;

public interface BindingphoneContract {
    interface IBindingphoneView{
        /**
         * This method is declared to throw the checked JSONException, so code that calls it has to
         * catch or declare it.
         */
        void BindingphoneData(String  registerBean) throws JSONException;

    }
    interface IBindingphonePresenter<IBindingphoneView>{
        /**
         * 请求数据
         */
        void requestBindingphoneData(String phoneNum, int type);


        /**
         * 绑定view
         * @param view
         */
        void attachView(IBindingphoneView view);

        /**
         * 取消绑定
         * @param view
         */
        void detachView(IBindingphoneView view);
    }
    interface IBindingphoneModel{
        /**
         * 获取数据
         * @param callBack 获取数据后的回调
         */
        void contexBindingphoneData(String phoneNum, int type, CallBackListenter callBack);
        interface CallBackListenter{
            void responseData(String  loginBean);
        }
    }
}
