/*
 * Declares the roles for loading another user's profile: a long id passes from presenter to model,
 * and the model's CallBack returns an OtherInfoBean of the type the view's showData takes.
 */
package com.pririlix.sheshidu.contract;

import com.pririlix.sheshidu.bean.OtherInfoBean;

public interface OtherInfoContract {

    interface IOtherInfoView {
        //展示个人数据
        void showData(OtherInfoBean personalInfoBean);
    }

    interface IOtherInfoPresenter<OtherInfoView> {
        //绑定view
        void attachView(OtherInfoView view);

        void requestOtherInfoData(long info);

        //解绑view
        void detachView(OtherInfoView view);
    }

    interface IOtherInfoModel {
        //获取个人信息
        void OtherInfoData(long info, CallBack callBack);

        interface CallBack {
            //请求数据返回
            void responseData(OtherInfoBean otherInfoBean);
        }
    }
}
