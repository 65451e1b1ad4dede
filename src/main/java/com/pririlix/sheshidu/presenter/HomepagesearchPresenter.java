/*
 * Fetches home-page search data via a HomepagesearchModel and delivers the HomepagesearchBean to
 * the attached view's showData. attachView stores the view and creates the model.
 * requestHomepagesearchData depends on both, so it must follow attachView.
 */
package com.pririlix.sheshidu.presenter;

import com.pririlix.sheshidu.bean.HomepagesearchBean;
import com.pririlix.sheshidu.contract.HomepagesearchContract;
import com.pririlix.sheshidu.model.HomepagesearchModel;

import java.lang.ref.SoftReference;

public class HomepagesearchPresenter implements HomepagesearchContract.IHomepagesearchPresenter<HomepagesearchContract.IHomepagesearchView>{
    private SoftReference<HomepagesearchContract.IHomepagesearchView> iHomepagesearchViewSoftReference;
    HomepagesearchContract.IHomepagesearchModel IHomepagesearchModel;
    HomepagesearchContract.IHomepagesearchView IHomepagesearchView;
    @Override
    public void attachView(HomepagesearchContract.IHomepagesearchView view) {
        this.IHomepagesearchView = view;
        iHomepagesearchViewSoftReference = new SoftReference<>(IHomepagesearchView);
        IHomepagesearchModel = new HomepagesearchModel();
    }

    @Override
    public void detachView(HomepagesearchContract.IHomepagesearchView view) {
        // Only the soft reference is cleared; the callback calls the IHomepagesearchView field
        // directly.
        iHomepagesearchViewSoftReference.clear();
    }

    @Override
    public void requestHomepagesearchData() {
        // The model takes no arguments here; the anonymous callback is the only path back to the
        // view.
        IHomepagesearchModel.containHomepagesearchData(new HomepagesearchContract.IHomepagesearchModel.CallBack() {
            @Override
            public void responseData(HomepagesearchBean bean) {
                IHomepagesearchView.showData(bean);
            }
        });
    }
}
