/*
 * Fetches a fan list and also reports failures. The presenter passes a string on to the model, and
 * the model's CallBack ends in either responseData with a FansBean or responseHttpMessage with a
 * Throwable, matching the view's showData and httpError.
 */
package com.pririlix.sheshidu.contract;

import com.pririlix.sheshidu.bean.FansBean;

/**
 * describe :粉丝界面
 */
public interface FansContract {
    interface IFansView{
        void showData(FansBean loginBean);
        void httpError(Throwable errorMsg);
    }
    interface IFansPresenter<IFansView>{
        /**
         * 请求数据
         */
        void requestLoginData(String userId);


        /**
         * 绑定view
         * @param view
         */
        void attachView(IFansView view);

        /**
         * 取消绑定
         * @param view
         */
        void detachView(IFansView view);
    }
    interface IFansModel{
        /**
         * 获取数据
         * @param callBack 获取数据后的回调
         */
        void containFansData(String phone, CallBack callBack);
        interface CallBack{
            void responseHttpMessage(Throwable errorMsg);
            void responseData(FansBean LsBean);
        }
    }
}
