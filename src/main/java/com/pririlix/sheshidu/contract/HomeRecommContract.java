/*
 * Loads home recommendations with refresh and load-more. The presenter gets a refresh flag and the
 * last id, the model fetches, and its CallBack reports Beans or a Throwable.
 */
package com.pririlix.sheshidu.contract;

import com.pririlix.sheshidu.bean.Beans;

public interface HomeRecommContract {
    interface IHomeRecommView{
        void showHomeRecommData(boolean isRefresh, Beans beans);
        void httpError(Throwable errorMsg);

    }
    interface IHomeRecommPresenter<HomeRecommView>{
        /**
         * 请求数据
         */
        void requestHomeRecommData(boolean isRefresh, String lastId);


        /**
         * 绑定view
         * @param view
         */
        void attachView(HomeRecommView view);

        /**
         * 取消绑定
         * @param view
         */
        void detachView(HomeRecommView view);
    }
    interface IHomeRecommModel{
        /**
         * 获取数据
         * @param callBack 获取数据后的回调
         */
        void HomeRecommData(boolean isRefresh,String lastId, CallBack callBack);
        interface CallBack{
            /**
             * responseData carries no refresh flag, so the boolean that showHomeRecommData needs
             * has to come from the presenter, such as the value given to requestHomeRecommData.
             */
            void responseData(Beans LsBean);
            void responseHttpMessage(Throwable errorMsg);
        }
    }
}
