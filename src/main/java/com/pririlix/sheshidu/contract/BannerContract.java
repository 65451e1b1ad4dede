/*
 * Loads banner data by an int type. The presenter forwards the type to the model, whose CallBack
 * delivers a BananaBean that the view shows.
 */
package com.pririlix.sheshidu.contract;

import com.pririlix.sheshidu.bean.BananaBean;

public interface BannerContract {
    interface IBannerView{
        void showData(BananaBean bannerBean);

    }
    interface IBannerPresenter<BannerView>{
        /**
         * 请求数据
         */
        void requestBannerData(int type);


        /**
         * 绑定view
         * @param view
         */
        void attachView(BannerView view);

        /**
         * 取消绑定
         * @param view
         */
        void detachView(BannerView view);
    }
    interface IBannerModel{
        /**
         * 获取数据
         * @param callBack 获取数据后的回调
         */
        void BannerData(int type, CallBack callBack);
        interface CallBack{
            void responseData(BananaBean LsBean);
        }
    }
}
