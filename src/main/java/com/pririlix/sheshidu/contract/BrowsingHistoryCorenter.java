/*
 * Provides a second browsing-history contract, keyed by a user id instead of a page. The presenter
 * passes the id to the model, and the result travels back to the view as a plain String.
 */
package com.pririlix.sheshidu.contract;

public interface BrowsingHistoryCorenter {
    interface IBrowsingHistoryView{
        void showData(String mainBeans);

    }
    interface IBrowsingHistoryPresenter<BrowsingHistoryView>{
        /**
         * 请求数据
         */
        void requestBrowsingHistoryData(String userId);


        /**
         * 绑定view
         * @param view
         */
        void attachView(BrowsingHistoryView view);

        /**
         * 取消绑定
         * @param view
         */
        void detachView(BrowsingHistoryView view);
    }
    interface IBrowsingHistoryModel{
        /**
         * 获取数据
         * @param callBack 获取数据后的回调
         */
        void BrowsingHistoryData( String userId,CallBack callBack);
        interface CallBack{
            /**
             * The data arrives as a String, so any parsing happens outside this contract.
             */
            void responseData(String data);
        }
    }
}
