/*
 * Requests industry data with no arguments. The model's reply comes back through CallBack as a
 * String and reaches the view's IndustryData.
 */
package com.pririlix.sheshidu.contract;

public interface IndustryContract {
    interface IIndustryView{
        void IndustryData(String mainBeans);

    }
    /**
     * IndustryView is a type parameter, not a declared interface.
     */
    interface IIndustryPresenter<IndustryView>{
        /**
         * 请求数据
         */
        void requestIndustryData();


        /**
         * 绑定view
         * @param view
         */
        void attachView(IndustryView view);

        /**
         * 取消绑定
         * @param view
         */
        void detachView(IndustryView view);
    }
    interface IIndustryModel{
        /**
         * 获取数据
         * @param callBack 获取数据后的回调
         */
        void IndustryData(CallBack callBack);
        interface CallBack{
            void responseIndustryData(String data);
        }
    }
}
