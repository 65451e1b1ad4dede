/*
 * Declares the roles for fetching another user's community page: a user id, a type and a page
 * number pass from presenter to model, whose CallBack hands back an OtherCommunityBean for the
 * view.
 */
package com.pririlix.sheshidu.contract;

import com.pririlix.sheshidu.bean.OtherCommunityBean;

public interface OtherCommunityContract {

    interface IOtherCommunityView {
        //展示个人数据
        void showOtherCommunityData(OtherCommunityBean otherCommunitybean);
    }

    interface IOtherCommunityPresenter<OtherCommunityView> {
        //绑定view
        void attachView(OtherCommunityView view);

        /**
         * Parameters keep the same order as the model's method.
         */
        void requestOtherCommunityData(long user, int type, int page);

        //解绑view
        void detachView(OtherCommunityView view);
    }

    interface IOtherCommunityModel {
        //获取其它人社区页数据
        void OtherCommunityData(long user, int type, int page, CallBack callBack);

        interface CallBack {
            //请求数据返回
            void responseOtherCommunityData(OtherCommunityBean otherCommunitybean);
        }
    }
}
