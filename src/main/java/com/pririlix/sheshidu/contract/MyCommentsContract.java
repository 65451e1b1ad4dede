/*
 * Pages through comments. Page number and size go from presenter to model, whose CallBack reports
 * a MyCommentsBean or a Throwable, matching the view's showData and httpError.
 */
package com.pririlix.sheshidu.contract;

import com.pririlix.sheshidu.bean.MyCommentsBean;

public interface MyCommentsContract {
    interface IMyCommentsView{
        void showData(MyCommentsBean commentsBean);
        void httpError(Throwable errorMsg);

    }
    /**
     * pageNum and pageSize are plain ints with no bounds declared here.
     */
    interface IMyCommentsPresenter<MyCommentsView>{
        /**
         * 请求数据
         */
        void requestMyCommentsData(int pageNum ,int pageSize);


        /**
         * 绑定view
         * @param view
         */
        void attachView(MyCommentsView view);

        /**
         * 取消绑定
         * @param view
         */
        void detachView(MyCommentsView view);
    }
    interface IMyCommentsModel{
        /**
         * 获取数据
         * @param callBack 获取数据后的回调
         */
        void MyCommentsData( int pageNum ,int pageSize,CallBack callBack);
        interface CallBack{
            void responseHttpMessage(Throwable errorMsg);
            void responseMyCommentsData(MyCommentsBean bean);
        }
    }
}
