/*
 * Requests homepage search data with no arguments. The presenter triggers the model, and the
 * HomepagesearchBean its CallBack returns goes to the view's showData.
 */
package com.pririlix.sheshidu.contract;

import com.pririlix.sheshidu.bean.HomepagesearchBean;

public interface HomepagesearchContract {
    interface IHomepagesearchView{
        void showData(HomepagesearchBean commBean);

    }
    /**
     * IHomepagesearchView here is a type parameter, so attachView takes whatever type the
     * implementing presenter chooses.
     */
    interface IHomepagesearchPresenter<IHomepagesearchView>{
        /**
         * 请求数据
         */
        void requestHomepagesearchData();


        /**
         * 绑定view
         * @param view
         */
        void attachView(IHomepagesearchView view);

        /**
         * 取消绑定
         * @param view
         */
        void detachView(IHomepagesearchView view);
    }
    interface IHomepagesearchModel{
        /**
         * 获取数据
         * @param callBack 获取数据后的回调
         */
        void containHomepagesearchData( CallBack callBack);
        interface CallBack{
            void responseData(HomepagesearchBean LsBean);
        }
    }
}
