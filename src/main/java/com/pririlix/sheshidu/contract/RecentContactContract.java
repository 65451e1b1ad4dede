/*
 * Declares the roles for a paged recent-contacts list: page and page size go from presenter to
 * model, whose CallBack returns a ChatListBean or signals an error without a cause, each matching
 * a view method.
 */
package com.pririlix.sheshidu.contract;

import com.pririlix.sheshidu.bean.ChatListBean;

public interface RecentContactContract {


    interface IRecentContactView {
        //展示数据
        void showData(ChatListBean data);

        void showErrorData();
    }

    interface IRecentContactPresenter<RecentContactView> {
        //绑定view
        void attachView(RecentContactView view);

        //去网络请求数据
        void requestRecentContactData(int page, int pageSize);

        //解绑view
        void detachView(RecentContactView view);
    }

    interface IRecentContactModel {
        //获取数据
        void RecentContactData(int page, int pageSize, CallBack callBack);

        interface CallBack {

            //返回数据
            void responseData(ChatListBean bean);

            //返回数据
            void responseErrorData();

        }
    }
}
