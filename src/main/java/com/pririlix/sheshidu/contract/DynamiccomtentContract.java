/*
 * Loads dynamic content. Coordinates, a dynamic id, paging values and a type go from presenter to
 * model, whose CallBack reports either the bean or a Throwable, matching the view's success and
 * error methods.
 */
package com.pririlix.sheshidu.contract;

import com.pririlix.sheshidu.bean.DynamiccomtentBean;

public interface DynamiccomtentContract {
    interface IDynamiccomtentView{
        void DynamiccomtentData(DynamiccomtentBean dynamiccomtentBean);

        void DynamiccomtentErrorData(Throwable bcBean);
    }
    /**
     * In the request, latitude and longitude are boxed Doubles that may be null, unlike the
     * primitive id and paging values.
     */
    interface IDynamiccomtentPresenter<DynamiccomtentView>{
        /**
         * 请求数据
         */
        void requestDynamiccomtentData(Double latitude ,Double longitude,long dynamicId,int pageNum,int pageSize,int type);


        /**
         * 绑定view
         * @param view
         */
        void attachView(DynamiccomtentView view);

        /**
         * 取消绑定
         * @param view
         */
        void detachView(DynamiccomtentView view);
    }
    interface IDynamiccomtentModel{
        /**
         * 获取数据
         * @param callBack 获取数据后的回调
         */
        void DynamiccomtentData(Double latitude ,Double longitude,long dynamicId,int pageNum,int pageSize,int type, CallBack callBack);
        interface CallBack{
            void responseDynamiccomtentData(DynamiccomtentBean orderBean);

            void responseDynamiccomtentErrorData(Throwable bcBean);
        }
    }
}
