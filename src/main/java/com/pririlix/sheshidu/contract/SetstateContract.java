/*
 * Declares the roles for a request keyed by a long user id, whose model CallBack returns a
 * SetstateBean of the type the view's showSetstateData takes.
 */
package com.pririlix.sheshidu.contract;

import com.pririlix.sheshidu.bean.SetstateBean;

public interface SetstateContract {

    interface ISetstateView {
        //展示view
        void showSetstateData(SetstateBean SetstateBean);
    }

    interface ISetstatePresenter<ISetstateView> {
        //绑定view
        void attachView(ISetstateView view);

        void requestSetstateData(long userId);

        //解绑view
        void detachView(ISetstateView view);
    }

    interface ISetstateModel {
        //获取数据
        void SetstateData(long key, CallBack callBack);

        interface CallBack {
            //请求数据返回
            void responseData(SetstateBean SetstateBean);
        }
    }
}
