/*
 * Loads homepage news with a refresh flag and the last id, passed from presenter to model. The
 * model returns a HomepagenewsBean through CallBack.
 */
package com.pririlix.sheshidu.contract;

import com.pririlix.sheshidu.bean.HomepagenewsBean;

public interface HomepagenewsContract {
    interface IHomepagenewsView{
        void showhomepagenewsData(boolean isRefresh, HomepagenewsBean homepagenewsBean);

    }
    interface IHomepagenewsPresenter<IHomepagenewsView>{
        /**
         * 请求数据
         */
        void requestHomepagenewsData( boolean isRefresh, String lastId);


        /**
         * 绑定view
         * @param view
         */
        void attachView(IHomepagenewsView view);

        /**
         * 取消绑定
         * @param view
         */
        void detachView(IHomepagenewsView view);
    }
    interface IHomepagenewsModel{
        /**
         * 获取数据
         * @param callBack 获取数据后的回调
         */
        void containHomepagenewsData(boolean isRefresh,String lastId , CallBack callBack);
        interface CallBack{
            /**
             * This callback has no refresh flag, but showhomepagenewsData takes one, so the
             * presenter has to provide it.
             */
            void responseData(HomepagenewsBean LsBean);
        }
    }
}
