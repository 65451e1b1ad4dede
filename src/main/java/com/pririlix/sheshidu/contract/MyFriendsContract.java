/*
 * Declares the view, presenter and model roles for a friend list request: a user id goes to the
 * model, whose CallBack returns either a FriendListBeans or a Throwable, each matching one view
 * method.
 */
package com.pririlix.sheshidu.contract;

import com.pririlix.sheshidu.adapter.FriendListBeans;

public interface MyFriendsContract {


    interface IMyFriendsView {
        //展示数据
        void showData(FriendListBeans data);

        void httpError(Throwable throwable);
    }

    /**
     * The type parameter shadows the view interface's name, so attachView takes whatever type an
     * implementation binds.
     */
    interface IMyFriendsPresenter<IMyFriendsView> {
        //绑定view
        void attachView(IMyFriendsView view);

        //去网络请求数据
        void requestMyFriendsData(String userId);

        //解绑view
        void detachView(IMyFriendsView view);
    }

    interface IMyFriendsModel {
        //获取数据
        void containMyFriendsData(String userId, CallBack callBack);

        interface CallBack {

            //返回数据
            void responseData(FriendListBeans bean);

            void responseHttpMessage(Throwable e);

        }
    }
}
