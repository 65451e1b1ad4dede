/*
 * Uses the same view, presenter and model split for choosing among followed users. A page request
 * goes from presenter to model, whose CallBack returns a ChooseFansBean that the view displays.
 */
package com.pririlix.sheshidu.contract;

import com.pririlix.sheshidu.bean.ChooseFansBean;

/**
 * 关注选人界面
 */

public interface AiteChooseFollowContract {
    interface IAiteChooseFollowView{
        void showData(ChooseFansBean chooseFansBean);

    }
    /**
     * The name in angle brackets is a type parameter that hides IAiteChooseFollowView inside this
     * interface, so attachView and detachView take whatever type an implementer binds.
     */
    interface IAiteChooseFollowPresenter<AiteChooseFollowView>{
        /**
         * 请求数据
         */
        void requestAiteChooseFollowData(int pageNum,int pageSize);


        /**
         * 绑定view
         * @param view
         */
        void attachView(AiteChooseFollowView view);

        /**
         * 取消绑定
         * @param view
         */
        void detachView(AiteChooseFollowView view);
    }
    interface IAiteChooseFollowModel{
        /**
         * 获取数据
         * @param callBack 获取数据后的回调
         */
        void AiteChooseFollowData(int pageNum,int pageSize, CallBack callBack);
        interface CallBack{
            void responseData(ChooseFansBean LsBean);
        }
    }
}
