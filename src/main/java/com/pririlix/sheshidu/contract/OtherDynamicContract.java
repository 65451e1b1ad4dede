package com.pririlix.sheshidu.contract;

import com.pririlix.sheshidu.bean.OtherDynamicBean;

public interface OtherDynamicContract {

    interface IOtherDynamicView {
        //展示view
        void showOtherDynamicData(OtherDynamicBean otherDynamicbean);
    }

    interface IOtherDynamicPresenter<OtherDynamicView> {
        //绑定view
        void attachView(OtherDynamicView view);

        void requestOtherDynamicData(String userId);

        /**
         * The older paging form: the same request as a JSON body of userId, pageNum and pageSize.
         */
        default void requestOtherDynamicData(long userId, int pageNum, int pageSize) {
            requestOtherDynamicData("{\"userId\":" + userId + ",\"pageNum\":" + pageNum + ",\"pageSize\":" + pageSize + "}");
        }

        //解绑view
        void detachView(OtherDynamicView view);
    }

    interface IOtherDynamicModel {
        //获取数据
        void OtherDynamicData(String userId, CallBack callBack);

        /**
         * No failure method is declared, so the model reports only through
         * responseOtherDynamicData.
         */
        interface CallBack {
            //请求数据返回
            void responseOtherDynamicData(OtherDynamicBean otherDynamicbean);
        }
    }
}
