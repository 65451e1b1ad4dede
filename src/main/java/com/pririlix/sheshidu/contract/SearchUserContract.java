/*
 * Declares the roles for searching users by keyword, with an isRefresh flag passed into the model
 * and returned beside the SearchUserBean in the CallBack, matching the view's showSearchUserData.
 */
package com.pririlix.sheshidu.contract;

import com.pririlix.sheshidu.bean.SearchUserBean;

public interface SearchUserContract {

    interface ISearchUserView {
        //展示view
        void showSearchUserData(boolean isRefresh,SearchUserBean searchUserBean);
    }

    /**
     * The type parameter shadows the view interface's name, so attachView's argument type is set
     * by each implementation.
     */
    interface ISearchUserPresenter<ISearchUserView> {
        //绑定view
        void attachView(ISearchUserView view);

        void requestSearchUserData(boolean isRefresh,String keyword);

        //解绑view
        void detachView(ISearchUserView view);
    }

    interface ISearchUserModel {
        //获取数据
        void SearchUserData(boolean isRefresh,String key, CallBack callBack);

        interface CallBack {
            //请求数据返回
            void responseSearchUserData(boolean isRefresh,SearchUserBean searchUserBean);
        }
    }
}
