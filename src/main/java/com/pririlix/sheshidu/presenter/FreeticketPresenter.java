/*
 * Connects a free-ticket view to a FreeticketModel. attachView stores the view and creates the
 * model, and requestFreeticketPassData asks that model for data. The model's callback then hands
 * the FreeticketitemBean to the view. attachView must run before any request, because it is what
 * creates the model.
 */
package com.pririlix.sheshidu.presenter;

import com.pririlix.sheshidu.bean.FreeticketitemBean;
import com.pririlix.sheshidu.contract.FreeticketContract;
import com.pririlix.sheshidu.model.FreeticketModel;

import java.lang.ref.SoftReference;

public class FreeticketPresenter implements FreeticketContract.IFreeticketPresenter<FreeticketContract.IFreeticketView>{
    private SoftReference<FreeticketContract.IFreeticketView> iFreeticketViewSoftReference;
    FreeticketContract.IFreeticketModel IFreeticketModel;
    FreeticketContract.IFreeticketView IFreeticketView;

    @Override
    public void attachView(FreeticketContract.IFreeticketView view) {
        this.IFreeticketView = view;
        iFreeticketViewSoftReference = new SoftReference<>(IFreeticketView);
        IFreeticketModel = new FreeticketModel();
    }

    @Override
    public void detachView(FreeticketContract.IFreeticketView view) {
        // Clears only the soft reference; the IFreeticketView field still holds the view, and the
        // callback calls that field.
        iFreeticketViewSoftReference.clear();
    }

    @Override
    public void requestFreeticketPassData() {
        IFreeticketModel.FreeticketData(new FreeticketContract.IFreeticketModel.CallBack() {
            @Override
            public void responseData(FreeticketitemBean bean) {
                IFreeticketView.FreeticketshowData(bean);
            }
        });

    }
}
