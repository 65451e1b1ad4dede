/*
 * Requests free-ticket items with no arguments. The presenter triggers the model, whose CallBack
 * returns a FreeticketitemBean that the view receives in FreeticketshowData.
 */
package com.pririlix.sheshidu.contract;

import com.pririlix.sheshidu.bean.FreeticketitemBean;

public interface FreeticketContract {
    interface IFreeticketView{
        void FreeticketshowData(FreeticketitemBean commentsBean);

    }
    /**
     * requestFreeticketPassData declares no parameters, so the request takes no inputs from its
     * caller.
     */
    interface IFreeticketPresenter<FreeticketView>{
        /**
         * 请求数据
         */
        void requestFreeticketPassData();


        /**
         * 绑定view
         * @param view
         */
        void attachView(FreeticketView view);

        /**
         * 取消绑定
         * @param view
         */
        void detachView(FreeticketView view);
    }
    interface IFreeticketModel{
        /**
         * 获取数据
         * @param callBack 获取数据后的回调
         */
        void FreeticketData(CallBack callBack);
        interface CallBack{
            void responseData(FreeticketitemBean bean);
        }
    }
}
