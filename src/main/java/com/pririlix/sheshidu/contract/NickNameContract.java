/*
 * Declares the roles for submitting a nickname: the model takes it as a key and answers through
 * one of two CallBack methods, which mirror the view's success and error methods.
 */
package com.pririlix.sheshidu.contract;

public interface NickNameContract {

    interface INickNameView {
        //展示view
        void showNickNameData(String showNickNameData);
        void showErrorData();
    }

    interface INickNamePresenter<NickNameView> {
        //绑定view
        void attachView(NickNameView view);

        void requestNickNameData(String nickname);

        //解绑view
        void detachView(NickNameView view);
    }

    interface INickNameModel {
        //获取数据
        void NickNameData(String key, CallBack callBack);

        /**
         * The error callback carries no cause.
         */
        interface CallBack {
            //请求数据返回
            void NickNameorsresponseData(String loginBean);

            //请求数据返回
            void responseErrorData();
        }
    }
}
