/*
 * Presenter that sends an id to a SetstateModel and forwards the SetstateBean it returns to the
 * attached view. attachView must come first, since it creates the model that requestSetstateData
 * calls. The callback uses the strong view field, and detachView clears only the soft reference.
 */
package com.pririlix.sheshidu.presenter;

import com.pririlix.sheshidu.bean.SetstateBean;
import com.pririlix.sheshidu.contract.SetstateContract;
import com.pririlix.sheshidu.model.SetstateModel;

import java.lang.ref.SoftReference;

public class SetstatePresenter  implements SetstateContract.ISetstatePresenter<SetstateContract.ISetstateView> {

    SetstateContract.ISetstateView ISetstateView;
    private SetstateContract.ISetstateModel setstateModel;

    @Override
    public void attachView(SetstateContract.ISetstateView view) {
        this.ISetstateView=view;
        iSetstateViewSoftReference=new SoftReference<SetstateContract.ISetstateView>(ISetstateView);
        setstateModel=new SetstateModel();
    }

    @Override
    public void detachView(SetstateContract.ISetstateView view) {
        iSetstateViewSoftReference.clear();
    }

    @Override
    public void requestSetstateData(long id) {
        setstateModel.SetstateData(id, new SetstateContract.ISetstateModel.CallBack(){

            @Override
            public void responseData(SetstateBean SeetstateBean) {
                // This reaches the view even after detachView, since ISetstateView is never reset.
                ISetstateView.showSetstateData(SeetstateBean);
            }
        });
    }

    private SoftReference<SetstateContract.ISetstateView> iSetstateViewSoftReference;
}
