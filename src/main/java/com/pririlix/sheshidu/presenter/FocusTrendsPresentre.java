/*
 * Loads HomeFollowBeans, either as a first load or as a further page after lastId, and hands them
 * to the view together with an isLoadMore flag. attachView sets up the view, the soft reference
 * and the model. The model answers through one of two callbacks: one carries data, the other a
 * Throwable.
 */
package com.pririlix.sheshidu.presenter;

import com.pririlix.sheshidu.bean.HomeFollowBeans;
import com.pririlix.sheshidu.contract.FocusTrendsContract;
import com.pririlix.sheshidu.model.FocusTrendsModel;

import java.lang.ref.SoftReference;

public class FocusTrendsPresentre implements FocusTrendsContract.IFocusTrendsPresenter<FocusTrendsContract.IFocusTrendsView> {
    FocusTrendsContract.IFocusTrendsView IFocusTrendsView;
    FocusTrendsContract.IFocusTrendsModel IFocusTrendsModel;

    private SoftReference<FocusTrendsContract.IFocusTrendsView> iFocusTrendsViewSoftReference;

    @Override
    public void attachView(FocusTrendsContract.IFocusTrendsView IFocusTrendsView) {
        this.IFocusTrendsView = IFocusTrendsView;
        iFocusTrendsViewSoftReference = new SoftReference<>(IFocusTrendsView);
        this.IFocusTrendsModel = new FocusTrendsModel();
    }

    @Override
    public void detachView(FocusTrendsContract.IFocusTrendsView IFocusTrendsView) {
        iFocusTrendsViewSoftReference.clear();
    }

    @Override
    public void requestFocusTrendsData(Boolean isLoadMore, String lastId) {
        IFocusTrendsModel.FocusTrendsData(isLoadMore, lastId, new FocusTrendsContract.IFocusTrendsModel.CallBack() {
            @Override
            public void responseData(Boolean isLoadMore, HomeFollowBeans beans) {
                // The isLoadMore parameter here shadows the outer one. The view therefore receives
                // the flag the model reports alongside the beans, not the value the request was
                // made with.
                IFocusTrendsView.showData(isLoadMore, beans);
            }
            @Override
            public void responseHttpMessage(Throwable e) {
                IFocusTrendsView.httpError(e);
            }
        });
    }
}
