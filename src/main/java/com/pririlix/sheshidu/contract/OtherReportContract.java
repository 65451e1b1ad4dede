/*
 * Declares the roles for a report request about another user: the presenter takes a user id
 * string, the model's CallBack returns an OtherReportBean, and the view has one method for that
 * bean.
 */
package com.pririlix.sheshidu.contract;

import com.pririlix.sheshidu.bean.OtherReportBean;

public interface OtherReportContract {


    interface IOtherReportView {
        //展示view
        void showOtherReportData(OtherReportBean otherReportbean);
    }

    interface IOtherReportPresenter<OtherReportView> {
        //绑定view
        void attachView(OtherReportView view);

        void requestOtherReportData(String userId);

        //解绑view
        void detachView(OtherReportView view);
    }

    interface IOtherReportModel {
        //获取数据
        void OtherReportData(String userId, CallBack callBack);

        interface CallBack {
            //请求数据返回
            void responseOtherReportData(OtherReportBean otherReportbean);
        }
    }
}
