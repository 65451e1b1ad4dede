/*
 * Requests likes data through a MyLikesModel and returns the MyLikesBean, together with the isresh
 * flag, to the view's showMyLikesData. On failure it sends a Throwable to httpError. attachView
 * creates the model, so it must run before requestMyLikesData.
 */
package com.pririlix.sheshidu.presenter;

import com.pririlix.sheshidu.bean.MyLikesBean;
import com.pririlix.sheshidu.contract.MyLikesContract;
import com.pririlix.sheshidu.model.MyLikesModel;

import java.lang.ref.SoftReference;

public class MyLikesPresenter implements MyLikesContract.IMyLikesPresenter<MyLikesContract.IMyLikesView>{
    private SoftReference<MyLikesContract.IMyLikesView> iMyLikesViewSoftReference;
    MyLikesContract.IMyLikesModel IMyLikesModel;
    MyLikesContract.IMyLikesView IMyLikesView;
    @Override
    public void attachView(MyLikesContract.IMyLikesView view) {
        this.IMyLikesView = view;
        iMyLikesViewSoftReference = new SoftReference<>(view);
        IMyLikesModel = new MyLikesModel();
    }

    @Override
    public void detachView(MyLikesContract.IMyLikesView view) {
        // Only the soft reference is cleared; both callbacks use the IMyLikesView field directly.
        iMyLikesViewSoftReference.clear();
    }

    @Override
    public void requestMyLikesData(final boolean isresh, String s) {
        IMyLikesModel.containMyLikesData(isresh,s, new MyLikesContract.IMyLikesModel.CallBack() {
            @Override
            public void responseMyLikesData(MyLikesBean bean) {
                IMyLikesView.showMyLikesData(isresh,bean);
            }

            @Override
            public void responseHttpMessage(Throwable e) {
                IMyLikesView.httpError(e);
            }
        });
    }
}
