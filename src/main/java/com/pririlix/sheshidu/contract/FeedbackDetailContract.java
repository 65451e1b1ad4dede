/*
 * Fetches a single feedback entry by its long id. The presenter passes the id to the model, and
 * the view shows the FeedbackDetailBean returned through CallBack.
 */
package com.pririlix.sheshidu.contract;

import com.pririlix.sheshidu.bean.FeedbackDetailBean;

public interface FeedbackDetailContract {
        interface IFeedbackDetailView{
            void showFeedbackDetailData(FeedbackDetailBean feedbackBean);

        }
        /**
         * FeedbackDetailView is a type parameter declared here, so any type can be bound to
         * attachView and detachView.
         */
        interface IFeedbackDetailPresenter<FeedbackDetailView>{
            /**
             * 请求数据
             */
            void requestFeedbackDetailData(long feedbackId);


            /**
             * 绑定view
             * @param view
             */
            void attachView(FeedbackDetailView view);

            /**
             * 取消绑定
             * @param view
             */
            void detachView(FeedbackDetailView view);
        }
        interface IFeedbackDetailModel{
            /**
             * 获取数据
             * @param callBack 获取数据后的回调
             */
            void FeedbackDetailData(long feedbackId, CallBack callBack);
            interface CallBack{
                void responseData(FeedbackDetailBean orderBean);
            }
        }
    }
