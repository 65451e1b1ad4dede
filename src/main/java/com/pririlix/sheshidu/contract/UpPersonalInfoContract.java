/*
 * Declares the roles for uploading profile data as one string; the model returns a string result
 * through its CallBack for the view's showData, with no failure callback.
 */
package com.pririlix.sheshidu.contract;

public interface UpPersonalInfoContract {

    interface IUpPersonalInfoView {
        //展示view
        void showData(String data);
    }

    interface IUpPersonalInfoPresenter<UpPersonalInfoView> {
        //绑定view
        void attachView(UpPersonalInfoView view);

        void requestUpPersonalInfoData(String info);

        //解绑view
        void detachView(UpPersonalInfoView view);
    }

    interface IUpPersonalInfoModel {
        //上传个人信息
        void UpPersonalInfoData(String info, CallBack callBack);

        interface CallBack {
            //请求数据返回
            void responseData(String data);
        }
    }
}
