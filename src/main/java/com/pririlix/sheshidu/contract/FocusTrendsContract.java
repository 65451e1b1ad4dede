/*
 * Loads the followed-users feed with refresh and load-more. The presenter gets a refresh flag and
 * the last loaded id, the model fetches from there, and its CallBack returns either data or a
 * Throwable.
 */
package com.pririlix.sheshidu.contract;

import com.pririlix.sheshidu.bean.HomeFollowBeans;

public interface FocusTrendsContract {
    interface IFocusTrendsView{
        void showData(Boolean isRefresh, HomeFollowBeans homeFollowBeans);
        void httpError(Throwable errorMsg);
    }
    interface IFocusTrendsPresenter<FocusTrendsView>{
        /**
         * 请求数据
         */
        void requestFocusTrendsData(Boolean isRefresh, String lastId);


        /**
         * 绑定view
         * @param view
         */
        void attachView(FocusTrendsView view);

        /**
         * 取消绑定
         * @param view
         */
        void detachView(FocusTrendsView view);
    }
    interface IFocusTrendsModel{
        /**
         * 获取数据
         * @param callBack 获取数据后的回调
         */
        void FocusTrendsData(Boolean isRefresh, String lastId, CallBack callBack);
        interface CallBack{
            void responseHttpMessage(Throwable errorMsg);
            /**
             * isRefresh comes back with the data, so the flag given at request time can reach
             * showData without the presenter storing it.
             */
            void responseData(Boolean isRefresh, HomeFollowBeans LsBean);
        }
    }
}
