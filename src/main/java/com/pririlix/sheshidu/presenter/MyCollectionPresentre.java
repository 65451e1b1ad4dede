/*
 * Requests collection data for a String argument through a MyCollectionModel and shows the
 * resulting CollectionBean via the view's showData. attachView creates the model and must run
 * before requestMyCollectionData.
 */
package com.pririlix.sheshidu.presenter;

import com.pririlix.sheshidu.bean.CollectionBean;
import com.pririlix.sheshidu.contract.MyCollectionContract;
import com.pririlix.sheshidu.model.MyCollectionModel;

import java.lang.ref.SoftReference;

public class MyCollectionPresentre implements MyCollectionContract.IMyCollectionPresenter<MyCollectionContract.IMyCollectionView>{
    private SoftReference<MyCollectionContract.IMyCollectionView> iMyCollectionViewSoftReference;
    MyCollectionContract.IMyCollectionModel IMyCollectionModel;
    MyCollectionContract.IMyCollectionView IMyCollectionView;
    @Override
    public void attachView(MyCollectionContract.IMyCollectionView view) {
        this.IMyCollectionView = view;
        iMyCollectionViewSoftReference = new SoftReference<>(IMyCollectionView);
        IMyCollectionModel =   new MyCollectionModel();
    }

    @Override
    public void detachView(MyCollectionContract.IMyCollectionView view) {
        // Clears the soft reference only; the callback uses the IMyCollectionView field, which
        // stays set.
        iMyCollectionViewSoftReference.clear();
    }

    @Override
    public void requestMyCollectionData(String s) {
        // s is passed to the model unchanged; the presenter adds no check, so an empty or null
        // value reaches the model as it is.
        IMyCollectionModel.MyCollectionData(s, new MyCollectionContract.IMyCollectionModel.CallBack() {
            @Override
            public void responseMyCollectionData(CollectionBean bean) {
                IMyCollectionView.showData(bean);
            }
        });
    }
}
