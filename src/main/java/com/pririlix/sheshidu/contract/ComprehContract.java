/*
 * Fetches comprehensive data for one user. The presenter hands the user id to the model, whose
 * CallBack returns a ComprehBean that the view shows via showData.
 */
package com.pririlix.sheshidu.contract;

import com.pririlix.sheshidu.bean.ComprehBean;

public interface ComprehContract {
    interface IComprehView{
        void showData(ComprehBean comprehBean);

    }
    /**
     * IComprehView in angle brackets is a new type parameter, so attachView is not bound to the
     * view interface above.
     */
    interface IComprehPresenter<IComprehView>{
        /**
         * 请求数据
         */
        void requestComprehData(String userId);


        /**
         * 绑定view
         * @param view
         */
        void attachView(IComprehView view);

        /**
         * 取消绑定
         * @param view
         */
        void detachView(IComprehView view);
    }
    interface IComprehModel{
        /**
         * 获取数据
         * @param callBack 获取数据后的回调
         */
        void containComprehData(String userId, CallBack callBack);
        interface CallBack{
            void responseComprehData(ComprehBean LsBean);
        }
    }
}
