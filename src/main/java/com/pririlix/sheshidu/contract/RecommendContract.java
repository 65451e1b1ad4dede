/*
 * Declares the roles for a recommendation request with no arguments, whose result reaches the
 * model's CallBack as a plain string for the view's showData.
 */
package com.pririlix.sheshidu.contract;

public interface RecommendContract {


    interface IRecommendView {
        //展示view
        void showData(String data);
    }

    /**
     * The type parameter shadows the view interface's name, so the attached type is set by each
     * implementation.
     */
    interface IRecommendPresenter<IRecommendView> {
        //绑定view
        void attachView(IRecommendView view);

        void requestRecommendData();

        //解绑view
        void detachView(IRecommendView view);
    }

    interface IRecommendModel {
        //获取数据
        void RecommendData(CallBack callBack);

        interface CallBack {
            //请求数据返回
            void responseData(String data);
        }
    }
}
