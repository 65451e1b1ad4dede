/*
 * Requests comment data for a custom class id and an industry id through a MyCommentsModel.
 * Success is routed to the view's showData and failure to httpError. attachView creates the model
 * and must be called before requestMyCommentsData.
 */
package com.pririlix.sheshidu.presenter;

import com.pririlix.sheshidu.bean.MyCommentsBean;
import com.pririlix.sheshidu.contract.MyCommentsContract;
import com.pririlix.sheshidu.model.MyCommentsModel;

import java.lang.ref.SoftReference;

public class MyCommentsPresenter implements MyCommentsContract.IMyCommentsPresenter<MyCommentsContract.IMyCommentsView>{
    private SoftReference<MyCommentsContract.IMyCommentsView> iMyCommentsViewSoftReference;
    MyCommentsContract.IMyCommentsModel IMyCommentsModel;
    MyCommentsContract.IMyCommentsView IMyCommentsView;
    @Override
    public void attachView(MyCommentsContract.IMyCommentsView view) {
        this.IMyCommentsView = view;
        iMyCommentsViewSoftReference = new SoftReference<>(IMyCommentsView);
        IMyCommentsModel = new MyCommentsModel();
    }

    @Override
    public void detachView(MyCommentsContract.IMyCommentsView view) {
        iMyCommentsViewSoftReference.clear();
    }

    @Override
    public void requestMyCommentsData(int customClassId, int industryId) {
        IMyCommentsModel.MyCommentsData(customClassId,industryId, new MyCommentsContract.IMyCommentsModel.CallBack() {
            @Override
            public void responseMyCommentsData(MyCommentsBean bean) {
                IMyCommentsView.showData(bean);
            }

            // Errors reach the view as the raw Throwable, so turning it into a message is left to
            // httpError.
            @Override
            public void responseHttpMessage(Throwable e) {
                IMyCommentsView.httpError(e);
            }
        });
    }
}
