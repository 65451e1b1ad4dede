/*
 * Fetches banner data for a given code and shows it on the attached view. attachView creates the
 * model and wraps the view in a soft reference. requestBannerData hands the code to the model,
 * whose callback passes the BananaBean on only if the reference still returns a view.
 */
package com.pririlix.sheshidu.presenter;

import com.pririlix.sheshidu.bean.BananaBean;
import com.pririlix.sheshidu.contract.BannerContract;
import com.pririlix.sheshidu.model.BannerModel;

import java.lang.ref.SoftReference;

public class BannerPresenter implements BannerContract.IBannerPresenter<BannerContract.IBannerView> {
    BannerContract.IBannerView IBannerView;
    BannerContract.IBannerModel IBannerModel;

    private SoftReference<BannerContract.IBannerView> iBannerViewSoftReference;
    @Override
    public void attachView(BannerContract.IBannerView IBannerView) {
        this.IBannerView = IBannerView;
        iBannerViewSoftReference = new SoftReference<>(IBannerView);
        this.IBannerModel = new BannerModel();
    }

    @Override
    public void detachView(BannerContract.IBannerView IBannerView) {
            iBannerViewSoftReference.clear();
            this.IBannerView = null;
    }
    @Override
    public void requestBannerData(int code) {
        IBannerModel.BannerData(code, new BannerContract.IBannerModel.CallBack() {
            @Override
            public void responseData(BananaBean bean) {
                // This is null once detachView has cleared the reference, so late responses are
                // dropped rather than shown.
                BannerContract.IBannerView view = iBannerViewSoftReference.get();
                if (view != null) {
                    view.showData(bean);
                }
            }
        });
    }
}
