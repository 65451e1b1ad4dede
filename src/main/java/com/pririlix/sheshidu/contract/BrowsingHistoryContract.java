/*
 * Pages through browsing history. Page number and size travel from presenter to model, the model
 * answers with a BrowsingHistoryBean through CallBack, and the view shows it.
 */
package com.pririlix.sheshidu.contract;

import com.pririlix.sheshidu.bean.BrowsingHistoryBean;

public interface BrowsingHistoryContract {
    /**
     * The parameter is named followUserBean, but its type is BrowsingHistoryBean, the same bean
     * the model callback delivers.
     */
    interface IBrowsingHistoryView{
        void showBrowsingHistoryData(BrowsingHistoryBean followUserBean);

    }
    interface IBrowsingHistoryPresenter<IBrowsingHistoryView>{
        /**
         * 请求数据
         */
        void requestBrowsingHistoryData(int pageNum, int pageSize);


        /**
         * 绑定view
         * @param view
         */
        void attachView(IBrowsingHistoryView view);

        /**
         * 取消绑定
         * @param view
         */
        void detachView(IBrowsingHistoryView view);
    }
    interface IBrowsingHistoryModel{
        /**
         * 获取数据
         * @param callBack 获取数据后的回调
         */
        void containBrowsingHistoryData(int pageNum, int pageSize, CallBack callBack);
        interface CallBack{
            void responseBrowsingHistoryData(BrowsingHistoryBean LsBean);
        }
    }
}
