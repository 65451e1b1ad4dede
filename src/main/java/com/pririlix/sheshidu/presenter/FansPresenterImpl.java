/*
 * Loads fan data for a user id and reports either the FansBean or a Throwable to the attached
 * view. attachView sets the view, its soft reference and the model. requestLoginData passes the
 * user id to the model's containFansData, and the model replies through one of two callback
 * methods.
 */
package com.pririlix.sheshidu.presenter;

import com.pririlix.sheshidu.bean.FansBean;
import com.pririlix.sheshidu.contract.FansContract;
import com.pririlix.sheshidu.model.FansModelImpl;

import java.lang.ref.SoftReference;

public class FansPresenterImpl implements FansContract.IFansPresenter<FansContract.IFansView> {


    FansContract.IFansView IFansView;
    private FansContract.IFansModel IFansModel;
    private SoftReference<FansContract.IFansView> reference;



    @Override
    public void attachView(FansContract.IFansView iFansView) {
        this.IFansView =iFansView;
        reference = new SoftReference<>(IFansView);
        this.IFansModel = new FansModelImpl();
    }

    @Override
    public void detachView(FansContract.IFansView iFansView) {
        reference.clear();
    }

    @Override
    public void requestLoginData(String userid) {
        IFansModel.containFansData(userid, new FansContract.IFansModel.CallBack() {
            @Override
            public void responseData(FansBean bean) {
                IFansView.showData(bean);
            }
            @Override
            public void responseHttpMessage(Throwable e) {
                // Errors reach the view as the raw Throwable through httpError, so any message
                // formatting happens in the view.
                IFansView.httpError(e);
            }
        });
    }
}
