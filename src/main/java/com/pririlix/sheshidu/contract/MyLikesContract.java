/*
 * Declares the view, presenter and model roles for a paged list of liked items, where an isRefresh
 * flag travels with each request from presenter to model.
 */
package com.pririlix.sheshidu.contract;

import com.pririlix.sheshidu.bean.MyLikesBean;

public interface MyLikesContract {

    interface IMyLikesView {
        //展示view
        void showMyLikesData(boolean isRefresh,MyLikesBean myLikesBean);

        void httpError(Throwable throwable);
    }

    interface IMyLikesPresenter<IMyLikesView> {
        //绑定view
        void attachView(IMyLikesView view);

        void requestMyLikesData(boolean isRefresh,String userid);

        //解绑view
        void detachView(IMyLikesView view);
    }

    interface IMyLikesModel {
        //获取数据
        void containMyLikesData(boolean isRefresh,String userid, CallBack callBack);

        /**
         * The success callback carries no isRefresh, so the caller must keep that flag to pass on
         * to showMyLikesData.
         */
        interface CallBack {
            //请求数据返回
            void responseMyLikesData(MyLikesBean myLikesBean);
            void responseHttpMessage(Throwable e);

        }
    }
}
