/*
 * Splits a paged fan-picking screen into view, presenter and model. The presenter takes a page
 * number and size, the model fetches that page and answers through its CallBack, and the view
 * shows the resulting bean.
 */
package com.pririlix.sheshidu.contract;

import com.pririlix.sheshidu.bean.FansBean;

public interface AiteChooseFansContract {
    interface IAiteChooseFansView{
        void showData(FansBean chooseFansBean);

    }
    /**
     * AiteChooseFansView here is a type parameter, so implementers pick the type the view methods
     * take.
     */
    interface IAiteChooseFansPresenter<AiteChooseFansView>{
        /**
         * 请求数据
         */
        void requestAiteChooseFansData(int pageNum,int pageSize);


        /**
         * 绑定view
         * @param view
         */
        void attachView(AiteChooseFansView view);

        /**
         * 取消绑定
         * @param view
         */
        void detachView(AiteChooseFansView view);
    }
    interface IAiteChooseFansModel{
        /**
         * 获取数据
         * @param callBack 获取数据后的回调
         */
        void AiteChooseFansData(int pageNum,int pageSize, CallBack callBack);
        interface CallBack{
            void responseData(FansBean LsBean);
        }
    }
}
