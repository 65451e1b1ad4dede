/*
 * Declares the roles for loading tags with no arguments; the presenter's TagData starts it and the
 * model's TagData answers through a CallBack with a TagBean.
 */
package com.pririlix.sheshidu.contract;

import com.pririlix.sheshidu.bean.TagBean;

public interface TagContract {

    interface TagView {
        //展示view
        void TagshowData(TagBean CylinderBeans);
    }

    interface ITagPresenter<TagView> {
        //绑定view
        void attachView(TagView view);

        void TagData();

        //解绑view
        void detachView(TagView view);
    }

    interface ITagModel {
        //获取数据
        void TagData(CallBack callBack);

        interface CallBack {
            //请求数据返回
            void responseData(TagBean CylinderBeans);
        }
    }
}
