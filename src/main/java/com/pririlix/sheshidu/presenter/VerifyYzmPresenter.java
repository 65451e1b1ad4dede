/*
 * Presenter that passes a type, telephone and yzm to a VerifyYzmModel and forwards the string
 * result to the view's showVerifyYzmData. attachView must run first, because it creates the model.
 * detachView clears only the soft reference, so the strong IVerifyYzmView used by the callback
 * still receives results.
 */
package com.pririlix.sheshidu.presenter;

import com.pririlix.sheshidu.contract.VerifyYzmContract;
import com.pririlix.sheshidu.model.VerifyYzmModel;

import java.lang.ref.SoftReference;

public class VerifyYzmPresenter implements VerifyYzmContract.IVerifyYzmPresenter<VerifyYzmContract.IVerifyYzmView> {
    VerifyYzmContract.IVerifyYzmView IVerifyYzmView;
    VerifyYzmContract.IVerifyYzmModel IVerifyYzmModel;

    @Override
    public void attachView(VerifyYzmContract.IVerifyYzmView view) {
        this.IVerifyYzmView=view;
        iVerifyYzmViewSoftReference=new SoftReference<VerifyYzmContract.IVerifyYzmView>(IVerifyYzmView);
        IVerifyYzmModel=new VerifyYzmModel();
    }

    @Override
    public void detachView(VerifyYzmContract.IVerifyYzmView view) {
        iVerifyYzmViewSoftReference.clear();
    }

    @Override
    public void requestVerifyYzmData(int type,String telephone,String yzm) {
        // All three arguments go to the model in the same order without checks; the presenter
        // never reads type itself.
        IVerifyYzmModel.VerifyYzmData(type,telephone,yzm,new VerifyYzmContract.IVerifyYzmModel.CallBack(){
            @Override
            public void responseData(String user) {
                IVerifyYzmView.showVerifyYzmData(user);
            }
        });
    }

    private SoftReference<VerifyYzmContract.IVerifyYzmView> iVerifyYzmViewSoftReference;
}
