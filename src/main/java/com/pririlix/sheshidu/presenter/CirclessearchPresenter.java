/*
 * Runs a paged keyword search through the model and shows the CommBean result on the attached
 * view. attachView creates the model and records the view both directly and in a soft reference.
 * requestCirclessearchData forwards key, page and pageSize unchanged, and the callback passes the
 * result straight to the view field.
 */
package com.pririlix.sheshidu.presenter;

import com.pririlix.sheshidu.bean.CommBean;
import com.pririlix.sheshidu.contract.CirclessearchContract;
import com.pririlix.sheshidu.model.CirclessearchModel;

import java.lang.ref.SoftReference;

public class CirclessearchPresenter implements CirclessearchContract.ICirclessearchPresenter<CirclessearchContract.ICirclessearchView> {
    CirclessearchContract.ICirclessearchView ICirclessearchView;
    CirclessearchContract.ICirclessearchModel ICirclessearchModel;

    private SoftReference<CirclessearchContract.ICirclessearchView> iCirclessearchViewSoftReference;

    @Override
    public void attachView(CirclessearchContract.ICirclessearchView ICirclessearchView) {
        this.ICirclessearchView = ICirclessearchView;
        iCirclessearchViewSoftReference = new SoftReference<>(ICirclessearchView);
        this.ICirclessearchModel = new CirclessearchModel();
    }

    @Override
    public void detachView(CirclessearchContract.ICirclessearchView ICirclessearchView) {
        iCirclessearchViewSoftReference.clear();
    }

    @Override
    public void requestCirclessearchData(String key, int page, int pageSize) {
        // The key and paging values are not validated here. The model receives them exactly as
        // given, including a null or empty key.
        ICirclessearchModel.containCirclessearchData(key, page, pageSize, new CirclessearchContract.ICirclessearchModel.CallBack() {
            @Override
            public void responseCirclessearchData(CommBean bean) {
                ICirclessearchView.showCirclessearchData(bean);
            }
        });
    }
}
