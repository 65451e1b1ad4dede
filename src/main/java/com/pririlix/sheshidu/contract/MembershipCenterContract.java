/*
 * Loads membership center data with no arguments. The presenter triggers the model, whose CallBack
 * returns a MembershipCenterBean that the view shows.
 */
package com.pririlix.sheshidu.contract;

import com.pririlix.sheshidu.bean.MembershipCenterBean;

public interface MembershipCenterContract {
    interface IMembershipCenterView{
        void showMembershipCenterData(MembershipCenterBean membershipCenterBean);

    }
    /**
     * MembershipCenterView in angle brackets is this interface's own type parameter, so
     * implementers decide which view type attachView and detachView accept.
     */
    interface IMembershipCenterPresenter<MembershipCenterView>{
        /**
         * 请求数据
         */
        void requestMembershipCenterData();


        /**
         * 绑定view
         * @param view
         */
        void attachView(MembershipCenterView view);

        /**
         * 取消绑定
         * @param view
         */
        void detachView(MembershipCenterView view);
    }
    interface IMembershipCenterModel{
        /**
         * 获取数据
         * @param callBack 获取数据后的回调
         */
        void MembershipCenterData( CallBack callBack);
        interface CallBack{
            void responseMembershipCenterData(MembershipCenterBean LsBean);
        }
    }
}
