/*
 * Sends a memo string from presenter to model, whose String reply goes back through CallBack to
 * the view's showJudgeRegisterData.
 */
package com.pririlix.sheshidu.contract;

import org.json.JSONException;

public interface JudgeRegisterContract {
    interface IJudgeRegisterView{
        void showJudgeRegisterData(String  registerBean) throws JSONException;

    }
    interface IJudgeRegisterPresenter<JudgeRegisterView>{
        /**
         * 请求数据
         */
        void requestJudgeRegisterData(String memo);


        /**
         * 绑定view
         * @param view
         */
        void attachView(JudgeRegisterView view);

        /**
         * 取消绑定
         * @param view
         */
        void detachView(JudgeRegisterView view);
    }
    interface IJudgeRegisterModel{
        /**
         * 获取数据
         * @param callBack 获取数据后的回调
         */
        void JudgeRegisterData( String memo, CallBack callBack);
        interface CallBack{
            /**
             * This callback and the view method both declare JSONException, so the code that
             * invokes it must catch or declare that checked exception.
             */
            void responseData(String loginBean) throws JSONException;
        }
    }
}
