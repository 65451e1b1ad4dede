/*
 * Declares the roles for loading the user's own profile with a request that takes no arguments;
 * the model's CallBack reports either a MyPersonalBean or a Throwable, and the view has one method
 * for each.
 */
package com.pririlix.sheshidu.contract;

import com.pririlix.sheshidu.bean.MyPersonalBean;

public interface PersonalInfoContract {

    interface IPersonalInfoView {
        //展示个人数据
        void showPersonalData(MyPersonalBean personalInfoBean);

        //展示失败数据
        void showPersonalErrorData(Throwable personalerrorinfo);
    }

    interface IPersonalInfoPresenter<PersonalInfoView> {
        //绑定view
        void attachView(PersonalInfoView view);

        void requestPersonalInfoData();

        //解绑view
        void detachView(PersonalInfoView view);
    }

    interface IPersonalInfoModel {
        //获取个人信息
        void PersonalInfoData(CallBack callBack);

        interface CallBack {
            //请求数据返回
            void responseData(MyPersonalBean personalInfoBean);

            //请求数据返回失败
            void responseErrorData(Throwable personalerrorinfo);
        }
    }
}
