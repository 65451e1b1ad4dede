/*
 * Declares the roles for a paged recent-visitor list, where isRefresh travels with page and page
 * size into the model and comes back alongside the RecentVisitorsBean in the success callback.
 */
package com.pririlix.sheshidu.contract;

import com.pririlix.sheshidu.bean.RecentVisitorsBean;

public interface RecentVisitorsContract {


    interface IRecentVisitorsView {
        //展示 view
        void showRecentVisitorsData(boolean isRefresh,RecentVisitorsBean data);
        void showErrorData();
    }

    interface IRecentVisitorsPresenter<RecentVisitorsView> {
        //绑定view
        void attachView(RecentVisitorsView view);

        void requestRecentVisitorsData(boolean isRefresh,int page, int pageSize);

        //解绑view
        void detachView(RecentVisitorsView view);
    }

    interface IRecentVisitorsModel {
        //获取数据
        void RecentVisitorsData(boolean isRefresh,int page,int pageSize, CallBack callBack);

        interface CallBack {
            //请求数据返回
            void RecentVisitorsresponseData(boolean isRefresh,RecentVisitorsBean data);

            /**
             * The error callback carries neither a cause nor the isRefresh flag.
             */
            void responseErrorData();
        }
    }
}
