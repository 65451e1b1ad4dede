/*
 * Looks up a single feedback entry by id and shows the FeedbackDetailBean on the attached view.
 * attachView must come first, because it creates the model that requestFeedbackDetailData calls.
 * The id is passed through unchanged, and the callback forwards the result to the view field.
 */
package com.pririlix.sheshidu.presenter;

import com.pririlix.sheshidu.bean.FeedbackDetailBean;
import com.pririlix.sheshidu.contract.FeedbackDetailContract;
import com.pririlix.sheshidu.model.FeedbackDetailModel;

import java.lang.ref.SoftReference;

public class FeedbackDetailPresenter implements FeedbackDetailContract.IFeedbackDetailPresenter<FeedbackDetailContract.IFeedbackDetailView> {
    FeedbackDetailContract.IFeedbackDetailView IFeedbackDetailView;
    FeedbackDetailContract.IFeedbackDetailModel IFeedbackDetailModel;

    private SoftReference<FeedbackDetailContract.IFeedbackDetailView> iFeedbackDetailViewSoftReference;

    @Override
    public void attachView(FeedbackDetailContract.IFeedbackDetailView IFeedbackDetailView) {
        this.IFeedbackDetailView = IFeedbackDetailView;
        iFeedbackDetailViewSoftReference = new SoftReference<>(IFeedbackDetailView);
        this.IFeedbackDetailModel = new FeedbackDetailModel();
    }

    @Override
    public void detachView(FeedbackDetailContract.IFeedbackDetailView IFeedbackDetailView) {
        iFeedbackDetailViewSoftReference.clear();
    }

    @Override
    public void requestFeedbackDetailData(long id ) {
        // The callback implemented here has only responseData. When the model reports no result,
        // this presenter passes nothing to the view.
        IFeedbackDetailModel.FeedbackDetailData(id, new FeedbackDetailContract.IFeedbackDetailModel.CallBack() {
            @Override
            public void responseData(FeedbackDetailBean bean) {
                IFeedbackDetailView.showFeedbackDetailData(bean);
            }
        });
    }
}
