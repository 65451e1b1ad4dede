/*
 * Presenter that sends a signature string to an UpPersonalInfoModel and shows the model's string
 * reply on the attached view. attachView stores the view, wraps it in a soft reference and creates
 * the model. requestUpPersonalInfoData dereferences the model, so calling it before attachView
 * throws a NullPointerException. Replies go through the strong view field, which detachView does
 * not touch.
 */
package com.pririlix.sheshidu.presenter;

import com.pririlix.sheshidu.contract.UpPersonalInfoContract;
import com.pririlix.sheshidu.model.UpPersonalInfoModel;

import java.lang.ref.SoftReference;

public class UpPersonalInfoPresenter implements UpPersonalInfoContract.IUpPersonalInfoPresenter<UpPersonalInfoContract.IUpPersonalInfoView> {

    UpPersonalInfoContract.IUpPersonalInfoView IUpPersonalInfoView;
    UpPersonalInfoContract.IUpPersonalInfoModel IUpPersonalInfoModel;

    @Override
    public void attachView(UpPersonalInfoContract.IUpPersonalInfoView view) {
        this.IUpPersonalInfoView=view;
        iUpPersonalInfoViewSoftReference=new SoftReference<UpPersonalInfoContract.IUpPersonalInfoView>(IUpPersonalInfoView);
        IUpPersonalInfoModel=new UpPersonalInfoModel();
    }

    @Override
    public void detachView(UpPersonalInfoContract.IUpPersonalInfoView view) {
        iUpPersonalInfoViewSoftReference.clear();
    }

    @Override
    public void requestUpPersonalInfoData(String signature) {
        // signature is passed on as given; the presenter adds no validation.
        IUpPersonalInfoModel.UpPersonalInfoData(signature, new UpPersonalInfoContract.IUpPersonalInfoModel.CallBack(){
            @Override
            public void responseData(String user) {
                IUpPersonalInfoView.showData(user);
            }
        });
    }
    private SoftReference<UpPersonalInfoContract.IUpPersonalInfoView> iUpPersonalInfoViewSoftReference;
}
