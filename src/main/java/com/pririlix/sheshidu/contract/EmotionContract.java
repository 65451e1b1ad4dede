/*
 * Requests emotion configuration with no arguments. The presenter asks the model, and a
 * GetConfigReq returned through CallBack goes to the view's EmotionData.
 */
package com.pririlix.sheshidu.contract;

import com.pririlix.sheshidu.bean.GetConfigReq;

public interface EmotionContract {
    interface IEmotionView{
        void EmotionData(GetConfigReq mainBeans);

    }
    interface IEmotionPresenter<EmotionView>{
        /**
         * 请求数据
         */
        void requestEmotionData();


        /**
         * 绑定view
         * @param view
         */
        void attachView(EmotionView view);

        /**
         * 取消绑定
         * @param view
         */
        void detachView(EmotionView view);
    }
    /**
     * The model's EmotionData has the same name as the view method but takes a CallBack instead of
     * the result.
     */
    interface IEmotionModel{
        /**
         * 获取数据
         * @param callBack 获取数据后的回调
         */
        void EmotionData(CallBack callBack);
        interface CallBack{
            void responseEmotionData(GetConfigReq bean);
        }
    }
}
