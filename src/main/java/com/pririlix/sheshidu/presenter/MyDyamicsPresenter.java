/*
 * Requests data for a String argument from a MyDyamicsModel and sends the resulting MyDyamicsBean
 * to the view's showData. On failure it sends the Throwable to httpError instead. attachView
 * creates the model and must come first.
 */
package com.pririlix.sheshidu.presenter;

import com.pririlix.sheshidu.bean.MyDyamicsBean;
import com.pririlix.sheshidu.contract.MyDyamicsContract;
import com.pririlix.sheshidu.model.MyDyamicsModel;

import java.lang.ref.SoftReference;

public class MyDyamicsPresenter implements MyDyamicsContract.IMyDyamicsPresenter<MyDyamicsContract.IMyDyamicsView>{
    private SoftReference<MyDyamicsContract.IMyDyamicsView> iMyDyamicsViewSoftReference;
    MyDyamicsContract.IMyDyamicsModel IMyDyamicsModel;
    MyDyamicsContract.IMyDyamicsView IMyDyamicsView;
    @Override
    public void attachView(MyDyamicsContract.IMyDyamicsView view) {
        this.IMyDyamicsView = view;
        iMyDyamicsViewSoftReference = new SoftReference<>(IMyDyamicsView);
        IMyDyamicsModel = new MyDyamicsModel();
    }

    @Override
    public void detachView(MyDyamicsContract.IMyDyamicsView view) {
        // Only the soft reference is cleared; both callbacks still use the IMyDyamicsView field.
        iMyDyamicsViewSoftReference.clear();
    }

    @Override
    public void requestMyDyamicsData(String s) {
        // Each response is forwarded unchanged; the presenter keeps no result state between
        // requests.
        IMyDyamicsModel.MyDyamicsData(s, new MyDyamicsContract.IMyDyamicsModel.CallBack() {
            @Override
            public void responseMyDyamicsData(MyDyamicsBean bean) {
                IMyDyamicsView.showData(bean);
            }

            @Override
            public void responseHttpMessage(Throwable e) {
                IMyDyamicsView.httpError(e);
            }
        });
    }
}
