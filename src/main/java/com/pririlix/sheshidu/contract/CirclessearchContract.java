/*
 * Searches circles page by page. The presenter takes a source string with page number and size,
 * the model receives a keyword with the same paging values, and a CommBean comes back through
 * CallBack to the view.
 */
package com.pririlix.sheshidu.contract;

import com.pririlix.sheshidu.bean.CommBean;

public interface CirclessearchContract {
    interface ICirclessearchView{
        void showCirclessearchData(CommBean commBean);

    }
    interface ICirclessearchPresenter<ICirclessearchView>{
        /**
         * 请求数据
         */
        void requestCirclessearchData(String source, int pageNum, int pageSize);


        /**
         * 绑定view
         * @param view
         */
        void attachView(ICirclessearchView view);

        /**
         * 取消绑定
         * @param view
         */
        void detachView(ICirclessearchView view);
    }
    /**
     * pageNum and pageSize are plain ints, and neither layer declares bounds on them.
     */
    interface ICirclessearchModel{
        /**
         * 获取数据
         * @param callBack 获取数据后的回调
         */
        void containCirclessearchData(String keyword, int pageNum, int pageSize, CallBack callBack);
        interface CallBack{
            void responseCirclessearchData(CommBean LsBean);
        }
    }
}
