/*
 * Requests recommendation data without arguments. attachView stores the view and creates a
 * RecommendModelImpl. requestRecommendData asks the model for data and forwards the string result
 * from the callback to showData.
 */
package com.pririlix.sheshidu.presenter;

import com.pririlix.sheshidu.contract.RecommendContract;
import com.pririlix.sheshidu.model.RecommendModelImpl;

import java.lang.ref.SoftReference;

public class RecommendPresenterImpl implements RecommendContract.IRecommendPresenter<RecommendContract.IRecommendView> {
    RecommendContract.IRecommendView IRecommendView;
    SoftReference<RecommendContract.IRecommendView> softReference;
    /**
     * Typed as the concrete RecommendModelImpl rather than a contract interface, while the
     * callback type still comes from RecommendContract.
     */
    RecommendModelImpl recommendModel;

    @Override
    public void attachView(RecommendContract.IRecommendView view) {
        IRecommendView = view;
        softReference = new SoftReference<RecommendContract.IRecommendView>(IRecommendView);
        recommendModel = new RecommendModelImpl();
    }

    @Override
    public void detachView(RecommendContract.IRecommendView view) {

        // Only the soft reference is cleared, and IRecommendView keeps the view.
        softReference.clear();
    }

    @Override
    public void requestRecommendData() {
        recommendModel.RecommendData(new RecommendContract.IRecommendModel.CallBack() {
            @Override
            public void responseData(String data) {
                IRecommendView.showData(data);
            }
        });
    }
}
