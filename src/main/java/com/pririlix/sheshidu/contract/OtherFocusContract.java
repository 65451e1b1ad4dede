/*
 * Groups inside a class the public roles for fetching the users another user follows, with the
 * model's CallBack returning an OtherFocusUserBean of the type the view takes.
 */
package com.pririlix.sheshidu.contract;

import com.pririlix.sheshidu.bean.OtherFocusUserBean;

public class OtherFocusContract {

    /**
     * Nested types of a class default to package access, so public is what lets other packages
     * implement these.
     */
    public interface IOtherFocusView {

        void OtherFocusdata(OtherFocusUserBean otherFocusUserBean);
    }

    public interface IOtherFocusPresenter<OtherFocusView> {
        //绑定view
        void attachView(OtherFocusView view);

        void requestOtherFocusData(String userId);

        //解绑view
        void detachView(OtherFocusView view);
    }

    public interface IOtherFocusModel {
        //获取关注数据
        void ContainOtherFocusData(String userId, CallBack callBack);

        interface CallBack {
            //请求数据返回
            void responseOtherFocusData(OtherFocusUserBean otherFocusUserBean);
        }
    }
}
