/*
 * Lists feedback entries page by page. The presenter takes page number and size, and the model
 * fetches that page and returns a FeedbackDetailsBean through CallBack for the view.
 */
package com.pririlix.sheshidu.contract;

import com.pririlix.sheshidu.bean.FeedbackDetailsBean;

public interface FeedbackDetailsContract {
    interface IFeedbackDetailsView{
        void showData(FeedbackDetailsBean feedbackDetailsBean);

    }
    interface IFeedbackDetailsPresenter<FeedbackDetailsView>{
        /**
         * 请求数据
         */
        void requestFeedbackDetailsData(int pageNum, int pageSize);


        /**
         * 绑定view
         * @param view
         */
        void attachView(FeedbackDetailsView view);

        /**
         * 取消绑定
         * @param view
         */
        void detachView(FeedbackDetailsView view);
    }
    /**
     * Although its method is named SubmitFeedbackDetails, it takes only paging values and a
     * callback, the same inputs the presenter's request receives.
     */
    interface IFeedbackDetailsModel{
        /**
         * 获取数据
         * @param callBack 获取数据后的回调
         */
        void SubmitFeedbackDetails(int pageNum, int pageSize, CallBack callBack);
        interface CallBack{
            void responseData(FeedbackDetailsBean bean);
        }
    }
}
