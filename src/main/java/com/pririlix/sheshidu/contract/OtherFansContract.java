/*
 * Declares the roles for fetching another user's fans: the presenter takes a user id, the model's
 * CallBack returns an OtherFansBean, and the view's OtherFansdata receives that bean type.
 */
package com.pririlix.sheshidu.contract;

import com.pririlix.sheshidu.bean.OtherFansBean;

public interface OtherFansContract {

    interface IOtherFansView {

        void OtherFansdata(OtherFansBean otherFansBean);
    }

    interface IOtherFansPresenter<OtherFansView> {
        //绑定view
        void attachView(OtherFansView view);

        void requestOtherFansData(String userId);

        //解绑view
        void detachView(OtherFansView view);
    }

    interface IOtherFansModel {
        //获取粉丝数据
        void ContainOtherFansData(String userId, CallBack callBack);

        interface CallBack {
            //请求数据返回
            void responseOtherFansData(OtherFansBean otherFansBean);
        }
    }
}
