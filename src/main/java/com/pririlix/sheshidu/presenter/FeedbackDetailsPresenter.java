/*
 * Loads a page of feedback records by page and pageSize and shows the FeedbackDetailsBean on the
 * attached view. attachView sets the view field, its soft reference and the model.
 * requestFeedbackDetailsData calls the model's SubmitFeedbackDetails with the paging values, and
 * the callback hands the bean to the view field.
 */
package com.pririlix.sheshidu.presenter;

import com.pririlix.sheshidu.bean.FeedbackDetailsBean;
import com.pririlix.sheshidu.contract.FeedbackDetailsContract;
import com.pririlix.sheshidu.model.FeedbackDetailsModel;

import java.lang.ref.SoftReference;

public class FeedbackDetailsPresenter implements FeedbackDetailsContract.IFeedbackDetailsPresenter<FeedbackDetailsContract.IFeedbackDetailsView> {
    FeedbackDetailsContract.IFeedbackDetailsView IFeedbackDetailsView;
    FeedbackDetailsContract.IFeedbackDetailsModel IFeedbackDetailsModel;

    private SoftReference<FeedbackDetailsContract.IFeedbackDetailsView>  iFeedbackDetailsViewSoftReference;

    @Override
    public void attachView(FeedbackDetailsContract.IFeedbackDetailsView IFeedbackDetailsView) {
        this.IFeedbackDetailsView = IFeedbackDetailsView;
        this.iFeedbackDetailsViewSoftReference  = new SoftReference<>(IFeedbackDetailsView);
        this.IFeedbackDetailsModel = new FeedbackDetailsModel();
    }

    @Override
    public void detachView(FeedbackDetailsContract.IFeedbackDetailsView IFeedbackDetailsView) {
        iFeedbackDetailsViewSoftReference.clear();

    }

    @Override
    public void requestFeedbackDetailsData(int page, int pageSize) {
        IFeedbackDetailsModel.SubmitFeedbackDetails(page, pageSize, new FeedbackDetailsContract.IFeedbackDetailsModel.CallBack() {
            @Override
            public void responseData(FeedbackDetailsBean bean) {
                // The presenter keeps no list of earlier pages, so each reported bean is passed on
                // by itself.
                IFeedbackDetailsView.showData(bean);
            }
        });
    }
}
