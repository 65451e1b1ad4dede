/*
 * Declares the roles for a version lookup: the presenter takes a platform string, which the model
 * receives as key, and the CallBack returns a VersionBean for the view.
 */
package com.pririlix.sheshidu.contract;

import com.pririlix.sheshidu.bean.VersionBean;

public interface SelectBySystemContract {

    interface ISelectBySystemView {
        //展示view
        void showSelectBySystemData(VersionBean versionBean);
    }

    interface ISelectBySystemPresenter<ISelectBySystemView> {
        //绑定view
        void attachView(ISelectBySystemView view);

        void requestSelectBySystemData(String platform);

        //解绑view
        void detachView(ISelectBySystemView view);
    }

    interface ISelectBySystemModel {
        //获取数据
        void SelectBySystemData(String key, CallBack callBack);

        interface CallBack {
            //请求数据返回
            void responseData(VersionBean versionBean);
        }
    }
}
