/*
 * Fetches dynamics for one user id. The presenter passes the id to the model, whose CallBack
 * reports a MyDyamicsBean or a Throwable, matching the view's showData and httpError.
 */
package com.pririlix.sheshidu.contract;

import com.pririlix.sheshidu.bean.MyDyamicsBean;

public interface MyDyamicsContract {
    interface IMyDyamicsView{
        void showData(MyDyamicsBean commBean);
        void httpError(Throwable errorMsg);
    }
    /**
     * MyDyamicsView is a type parameter, so it is not bound to IMyDyamicsView.
     */
    interface IMyDyamicsPresenter<MyDyamicsView>{
        /**
         * 请求数据
         */
        void requestMyDyamicsData(String userid);


        /**
         * 绑定view
         * @param view
         */
        void attachView(MyDyamicsView view);

        /**
         * 取消绑定
         * @param view
         */
        void detachView(MyDyamicsView view);
    }
    interface IMyDyamicsModel{
        /**
         * 获取数据
         * @param callBack 获取数据后的回调
         */
        void MyDyamicsData(String userid, CallBack callBack);
        interface CallBack{
            void responseHttpMessage(Throwable errorMsg);
            void responseMyDyamicsData(MyDyamicsBean LsBean);
        }
    }
}
